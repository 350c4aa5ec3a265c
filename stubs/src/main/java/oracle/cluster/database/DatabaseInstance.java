package oracle.cluster.database;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.server.Node;
import oracle.ops.mgmt.nodeapps.NodeException;

/**
 * Stand-in for the cluster software's database instance: an instance of a recorded database on
 * a node; it runs when the database's record lists that node as running.
 */
public class DatabaseInstance
{
    private final Database m_db;
    private final String m_name;
    private final String m_node;

    DatabaseInstance(Database db, String name, String node)
    {
        m_db = db;
        m_name = name;
        m_node = node;
    }

    public String getUserAssignedName()
    {
        return m_name;
    }

    public Node node()
    {
        return new Node(m_node);
    }

    /** Whether the instance runs on node; the resource state is read through the helper. */
    public boolean isRunning(Node node)
        throws DatabaseException, NodeException, AdminHelperException
    {
        if (!node.getName().equalsIgnoreCase(ClusterState.localNode()))
        {
            throw new NodeException("node " + node.getName() + " is not a node of this cluster");
        }
        try
        {
            return node.getName().equalsIgnoreCase(m_node)
                && ClusterState.getList(Database.KIND, m_db.getName(), "running").contains(m_node);
        }
        catch (IllegalStateException e)
        {
            throw new AdminHelperException("cannot read the state of instance " + m_node + ": "
                                           + e.getMessage());
        }
    }
}
