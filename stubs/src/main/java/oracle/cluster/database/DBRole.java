package oracle.cluster.database;

/**
 * Stand-in for the cluster software's database role; getEnumMember maps the role as the database
 * configuration prints it ("PRIMARY", any case) to its constant.
 */
public enum DBRole
{
    PRIMARY;

    public static DBRole getEnumMember(String name) throws DatabaseException
    {
        for (DBRole r : values())
        {
            if (name != null && r.name().equalsIgnoreCase(name.trim()))
            {
                return r;
            }
        }
        throw new DatabaseException("DBRole: no constant " + name);
    }
}
