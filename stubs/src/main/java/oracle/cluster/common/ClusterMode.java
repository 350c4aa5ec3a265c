package oracle.cluster.common;

import java.util.Locale;

import oracle.cluster.util.EnumConstNotFoundException;

/**
 * Stand-in for the cluster software's ClusterMode enum: the constants the project names, and
 * getEnumMember, which maps a name (in any case) to its constant.
 */
public enum ClusterMode
{
    STANDARD, FLEX;

    public static ClusterMode getEnumMember(String name) throws EnumConstNotFoundException
    {
        for (ClusterMode m : values())
        {
            if (name != null && m.name().equals(name.trim().toUpperCase(Locale.ENGLISH)))
            {
                return m;
            }
        }
        throw new EnumConstNotFoundException("ClusterMode: no constant " + name);
    }
}
