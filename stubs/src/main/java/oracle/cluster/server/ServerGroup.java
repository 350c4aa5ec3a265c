package oracle.cluster.server;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.impl.common.ClusterState;

/**
 * Stand-in for the cluster software's server group: a recorded server pool ("pool" records of
 * ClusterState) and the servers assigned to it, or the group of its own of an admin-managed
 * database, whose servers are the database's configured nodes. The built-in Free pool holds the
 * nodes that no other pool holds.
 */
public class ServerGroup
{
    static final String KIND = "pool";

    protected final String m_name;

    private final List<String> m_servers;

    ServerGroup(String name)
    {
        this(name, null);
    }

    /** A group whose configured servers are the given nodes. */
    public ServerGroup(String name, List<String> servers)
    {
        m_name = name;
        m_servers = servers;
    }

    public String getName()
    {
        return m_name;
    }

    public List<Server> configuredServers() throws ServerGroupException
    {
        List<Server> out = new ArrayList<Server>();
        for (String n : m_servers != null ? m_servers : assigned(m_name))
        {
            out.add(new Server(new Node(n)));
        }
        return out;
    }

    /** The nodes the state assigns to the named pool. */
    static List<String> assigned(String pool)
    {
        if (ServerFactory.BuiltinServerGroup.DEFAULT_SERVER_GROUP.toString().equalsIgnoreCase(pool))
        {
            List<String> free = new ArrayList<String>();
            String local = ClusterState.localNode();
            for (String p : ClusterState.names(KIND))
            {
                if (ClusterState.getList(KIND, p, "servers").contains(local))
                {
                    return free;
                }
            }
            free.add(local);
            return free;
        }
        return ClusterState.getList(KIND, pool, "servers");
    }
}
