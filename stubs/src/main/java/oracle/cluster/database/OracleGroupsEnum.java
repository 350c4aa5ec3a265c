package oracle.cluster.database;

import oracle.cluster.util.EnumConstNotFoundException;

/**
 * Stand-in for the cluster software's enum of the operating system groups of a database home;
 * getEnumMember maps a group keyword as the user gives it (OSDBA, osdba, ...) to its constant.
 */
public enum OracleGroupsEnum
{
    OSDBA,
    OSOPER,
    OSASM,
    OSBACKUP,
    OSDG,
    OSKM,
    OSRAC;

    public static OracleGroupsEnum getEnumMember(String name) throws EnumConstNotFoundException
    {
        for (OracleGroupsEnum g : values())
        {
            if (name != null && g.name().equalsIgnoreCase(name.trim()))
            {
                return g;
            }
        }
        throw new EnumConstNotFoundException("OracleGroupsEnum: no constant " + name);
    }
}
