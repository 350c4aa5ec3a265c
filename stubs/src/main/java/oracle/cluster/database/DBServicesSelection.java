package oracle.cluster.database;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotRunningException;

/**
 * Stand-in for the cluster software's selection of database services, limited to a set of nodes
 * (all nodes when none are given): stop takes the selection's nodes off the services' running
 * nodes in ClusterState, relocate moves them to the target node.
 */
public class DBServicesSelection
{
    private final List<Service> m_services;
    private final List<String> m_nodes;

    DBServicesSelection(List<Service> services, List<String> nodes)
    {
        m_services = services;
        m_nodes = nodes;
    }

    public List<Service> getServices()
    {
        return m_services;
    }

    private boolean selected(String node)
    {
        if (m_nodes == null || m_nodes.isEmpty())
        {
            return true;
        }
        for (String n : m_nodes)
        {
            if (n.equalsIgnoreCase(node))
            {
                return true;
            }
        }
        return false;
    }

    /** Stops the services on the selected nodes. */
    public void stop(ServiceStopArgs args)
        throws ServiceException, CompositeOperationException, AlreadyStoppedException
    {
        boolean stopped = false;
        for (Service s : m_services)
        {
            String rec = s.database().getName() + "/" + s.getName();
            List<String> running = new ArrayList<String>();
            for (String n : ClusterState.getList(Service.KIND, rec, "running"))
            {
                if (!selected(n))
                {
                    running.add(n);
                }
                else
                {
                    stopped = true;
                }
            }
            ClusterState.setList(Service.KIND, rec, "running", running);
        }
        if (!stopped)
        {
            throw new AlreadyStoppedException("the services are not running on " + m_nodes);
        }
    }

    /** Moves the services running on the selected nodes to dstNode. */
    public void relocate(String dstNode, ServiceStopArgs args)
        throws ServiceException, CompositeOperationException, NotRunningException
    {
        List<String> dst = new ArrayList<String>();
        dst.add(dstNode);
        relocate(dst, args);
    }

    /** Moves the services running on the selected nodes to the first of the given nodes. */
    public void relocate(List<String> dstNodes, ServiceStopArgs args)
        throws ServiceException, CompositeOperationException, NotRunningException
    {
        if (dstNodes == null || dstNodes.isEmpty())
        {
            throw new ServiceException("no node to relocate the services to");
        }
        boolean moved = false;
        for (Service s : m_services)
        {
            String rec = s.database().getName() + "/" + s.getName();
            List<String> running = new ArrayList<String>();
            boolean moves = false;
            for (String n : ClusterState.getList(Service.KIND, rec, "running"))
            {
                if (selected(n))
                {
                    moves = true;
                }
                else
                {
                    running.add(n);
                }
            }
            if (moves)
            {
                if (!running.contains(dstNodes.get(0)))
                {
                    running.add(dstNodes.get(0));
                }
                ClusterState.setList(Service.KIND, rec, "running", running);
                moved = true;
            }
        }
        if (!moved && !m_services.isEmpty())
        {
            throw new NotRunningException("none of the services runs on " + m_nodes);
        }
    }
}
