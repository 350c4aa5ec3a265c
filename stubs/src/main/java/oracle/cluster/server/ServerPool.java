package oracle.cluster.server;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.impl.common.ClusterState;

/**
 * Stand-in for the cluster software's server pool: a recorded pool with its maximum size and
 * server category; its candidates are the cluster's nodes (this node) of the pool's category.
 */
public class ServerPool extends ServerGroup
{
    ServerPool(String name)
    {
        super(name);
    }

    public List<Server> servers() throws ServerGroupException
    {
        return configuredServers();
    }

    public List<Server> candidateServers() throws ServerGroupException
    {
        List<Server> out = new ArrayList<Server>();
        Server local = new Server(new Node(ClusterState.localNode()));
        if (serverCategory().activeCSSRole() == oracle.cluster.common.NodeRole.RIM
            ? local.role() == Server.ServerRole.RIM : local.role() == Server.ServerRole.HUB)
        {
            out.add(local);
        }
        return out;
    }

    public int getMaxSize() throws ServerGroupException
    {
        String max = ClusterState.get(KIND, m_name, "max");
        return max == null ? -1 : Integer.parseInt(max);
    }

    public ServerCategory serverCategory() throws ServerGroupException
    {
        String cat = ClusterState.get(KIND, m_name, "category");
        return new ServerCategory(cat != null && cat.toUpperCase().contains("LEAF")
            ? ServerCategory.ServerCategoryType.LEAF_CATEGORY
            : ServerCategory.ServerCategoryType.HUB_CATEGORY);
    }
}
