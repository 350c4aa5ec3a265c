package oracle.cluster.common;

import java.util.Locale;

import oracle.cluster.util.EnumConstNotFoundException;

/**
 * Stand-in for the cluster software's ClusterClassification enum: the constants the project names,
 * and
 * getEnumMember, which maps a name (in any case) to its constant.
 */
public enum ClusterClassification
{
    STANDALONE_CLUSTER;

    public static ClusterClassification getEnumMember(String name) throws EnumConstNotFoundException
    {
        for (ClusterClassification m : values())
        {
            if (name != null && m.name().equals(name.trim().toUpperCase(Locale.ENGLISH)))
            {
                return m;
            }
        }
        throw new EnumConstNotFoundException("ClusterClassification: no constant " + name);
    }
}
