package oracle.cluster.database;

import oracle.cluster.util.EnumConstNotFoundException;

/**
 * Stand-in for the cluster software's database type: RAC, RAC One Node or single instance;
 * getEnumMember maps the name (in any case) to its constant.
 */
public enum DatabaseType
{
    RAC,
    RACOneNode,
    SIDB;

    public static DatabaseType getEnumMember(String name) throws EnumConstNotFoundException
    {
        for (DatabaseType t : values())
        {
            if (name != null && t.name().equalsIgnoreCase(name.trim()))
            {
                return t;
            }
        }
        throw new EnumConstNotFoundException("DatabaseType: no constant " + name);
    }
}
