package oracle.cluster.crs;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.server.Node;
import oracle.ops.mgmt.nodeapps.NodeException;

/**
 * Stand-in for the cluster software's view of a cluster resource (of a database, service or
 * listener): the nodes where the recorded state says it runs (each a node of this cluster).
 */
public class CRSResource
{
    private final String m_kind;
    private final String m_name;

    public CRSResource(String kind, String name)
    {
        m_kind = kind;
        m_name = name;
    }

    public List<Node> fetchRunningNodes() throws CRSException, NodeException
    {
        if (!ClusterState.exists(m_kind, m_name))
        {
            throw new CRSException("resource " + m_kind + " " + m_name + " is not registered");
        }
        List<Node> out = new ArrayList<Node>();
        for (String n : ClusterState.getList(m_kind, m_name, "running"))
        {
            if (!n.equalsIgnoreCase(ClusterState.localNode()))
            {
                throw new NodeException("node " + n + " of resource " + m_name
                                        + " is not a node of this cluster");
            }
            out.add(new Node(n));
        }
        return out;
    }
}
