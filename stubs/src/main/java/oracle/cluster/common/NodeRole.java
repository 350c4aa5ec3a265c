package oracle.cluster.common;

/**
 * Stand-in for the cluster software's node role: HUB or RIM (leaf); getRoleStr gives the role as
 * the cluster's tools print it.
 */
public enum NodeRole
{
    HUB("HUB"),
    RIM("LEAF");

    private final String m_str;

    NodeRole(String str)
    {
        m_str = str;
    }

    public String getRoleStr()
    {
        return m_str;
    }
}
