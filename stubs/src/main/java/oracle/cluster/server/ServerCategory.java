package oracle.cluster.server;

import oracle.cluster.common.NodeRole;

/**
 * Stand-in for the cluster software's server category: the role of the servers it selects
 * (recorded with the server pool).
 */
public class ServerCategory
{
    public enum ServerCategoryType
    {
        HUB_CATEGORY,
        LEAF_CATEGORY
    }

    private final ServerCategoryType m_type;

    public ServerCategory(ServerCategoryType type)
    {
        m_type = type;
    }

    public NodeRole activeCSSRole()
    {
        return m_type == ServerCategoryType.LEAF_CATEGORY ? NodeRole.RIM : NodeRole.HUB;
    }
}
