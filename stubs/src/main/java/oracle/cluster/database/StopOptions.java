package oracle.cluster.database;

/**
 * Stand-in for the cluster software's database stop options; getEnumMember maps the option as
 * the user gives it (any case) to its constant.
 */
public enum StopOptions
{
    NORMAL,
    TRANSACTIONAL,
    IMMEDIATE,
    ABORT;

    public static StopOptions getEnumMember(String name) throws DatabaseException
    {
        for (StopOptions o : values())
        {
            if (name != null && o.name().equalsIgnoreCase(name.trim()))
            {
                return o;
            }
        }
        throw new DatabaseException("StopOptions: no constant " + name);
    }
}
