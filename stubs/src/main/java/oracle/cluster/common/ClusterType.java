package oracle.cluster.common;

import java.util.Locale;

import oracle.cluster.util.EnumConstNotFoundException;

/**
 * Stand-in for the cluster software's ClusterType enum: the constants the project names, and
 * getEnumMember, which maps a name (in any case) to its constant.
 */
public enum ClusterType
{
    FLEX, APPLICATION;

    public static ClusterType getEnumMember(String name) throws EnumConstNotFoundException
    {
        for (ClusterType m : values())
        {
            if (name != null && m.name().equals(name.trim().toUpperCase(Locale.ENGLISH)))
            {
                return m;
            }
        }
        throw new EnumConstNotFoundException("ClusterType: no constant " + name);
    }
}
