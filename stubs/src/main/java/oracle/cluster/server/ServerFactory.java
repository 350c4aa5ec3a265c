package oracle.cluster.server;

import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.stub.Settings;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.nodeapps.NodeException;

/**
 * Stand-in for the cluster software's server factory: the one node of the cluster and the
 * recorded server pools (ClusterState "pool" records); createServerPool records a new pool and
 * moves this node into it when the pool asks for servers and the node is free.
 */
public class ServerFactory
{
    public enum BuiltinServerGroup
    {
        DEFAULT_SERVER_GROUP("Free");

        private final String m_name;

        BuiltinServerGroup(String name)
        {
            m_name = name;
        }

        @Override
        public String toString()
        {
            return m_name;
        }
    }

    private static ServerFactory s_instance;

    private ServerFactory()
    {
    }

    public static synchronized ServerFactory getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new ServerFactory();
        }
        return s_instance;
    }

    public Node getNode(String name) throws ServerException, NodeException
    {
        return getNode(name, false);
    }

    /** The node of that name; only this machine's node belongs to the cluster. */
    public Node getNode(String name, boolean checkMember) throws ServerException, NodeException
    {
        String local = ClusterState.localNode();
        if (name == null || !(name.equalsIgnoreCase(local) || name.startsWith(local + ".")))
        {
            throw new NodeException("node " + name + " is not a node of this cluster");
        }
        return new Node(local);
    }

    public ServerPool getServerPool(String name)
        throws NotExistsException, ServerGroupException, ServerException
    {
        if (BuiltinServerGroup.DEFAULT_SERVER_GROUP.toString().equalsIgnoreCase(name))
        {
            return new ServerPool(BuiltinServerGroup.DEFAULT_SERVER_GROUP.toString());
        }
        String found = ClusterState.find(ServerGroup.KIND, name);
        if (found == null)
        {
            throw new NotExistsException("server pool " + name + " does not exist");
        }
        return new ServerPool(found);
    }

    public ServerGroup getServerGroup(String name)
        throws NotExistsException, ServerGroupException, ServerException
    {
        return getServerPool(name);
    }

    public int getDefaultImportance()
    {
        return Settings.getInt("serverpool.importance", 0);
    }

    public void createServerPool(boolean isPQPool, String name, int min, int max, int importance,
                                 String category)
        throws AlreadyExistsException, ServerGroupException, ServerException
    {
        if (name == null || name.isEmpty()
            || BuiltinServerGroup.DEFAULT_SERVER_GROUP.toString().equalsIgnoreCase(name)
            || ClusterState.find(ServerGroup.KIND, name) != null)
        {
            throw new AlreadyExistsException("server pool " + name + " already exists");
        }
        ClusterState.set(ServerGroup.KIND, name, "min", String.valueOf(min));
        ClusterState.set(ServerGroup.KIND, name, "max", String.valueOf(max));
        ClusterState.set(ServerGroup.KIND, name, "importance", String.valueOf(importance));
        ClusterState.set(ServerGroup.KIND, name, "category", category == null ? "" : category);
        ClusterState.set(ServerGroup.KIND, name, "pq", String.valueOf(isPQPool));
        if (min > 0 && !ServerGroup.assigned(
                BuiltinServerGroup.DEFAULT_SERVER_GROUP.toString()).isEmpty())
        {
            ClusterState.addToList(ServerGroup.KIND, name, "servers", ClusterState.localNode());
        }
        else
        {
            ClusterState.set(ServerGroup.KIND, name, "servers", "");
        }
    }
}
