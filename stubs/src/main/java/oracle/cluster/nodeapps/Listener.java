/*
 * Listener state lives in ClusterState records keyed by the listener name. The force flag of both
 * stop methods is ignored. stop(nodes) drops matching names case-insensitively and does not check
 * that the listener was running on them.
 */
package oracle.cluster.nodeapps;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;

/**
 * Stand-in for the cluster software's listener resource: a "listener" record of ClusterState with
 * its home, TCP ports (field ports), addresses (field addresses, else this node's address) and
 * the nodes where it runs; stop takes nodes off the running nodes.
 */
public class Listener
{
    public static final String KIND = "listener";

    /** The listener's end points. */
    public static class Endpoints
    {
        private final int[] m_ports;

        Endpoints(int[] ports)
        {
            m_ports = ports;
        }

        public int[] getTCPPortArr()
        {
            return m_ports;
        }
    }

    private final String m_name;

    Listener(String name)
    {
        m_name = name;
    }

    public CRSResource crsResource()
    {
        return new CRSResource(KIND, m_name);
    }

    public Endpoints getEndpoints() throws ListenerException
    {
        List<String> ports = ClusterState.getList(KIND, m_name, "ports");
        if (ports.isEmpty())
        {
            throw new ListenerException("listener " + m_name + " has no recorded port");
        }
        int[] out = new int[ports.size()];
        for (int i = 0; i < out.length; i++)
        {
            out[i] = Integer.parseInt(ports.get(i));
        }
        return new Endpoints(out);
    }

    public InetAddress[] getMgmtListenerAddresses() throws ListenerException
    {
        List<String> addrs = ClusterState.getList(KIND, m_name, "addresses");
        List<InetAddress> out = new ArrayList<InetAddress>();
        try
        {
            if (addrs.isEmpty())
            {
                out.add(InetAddress.getByName(ClusterState.localNode()));
            }
            for (String a : addrs)
            {
                out.add(InetAddress.getByName(a));
            }
        }
        catch (UnknownHostException e)
        {
            throw new ListenerException("address of listener " + m_name + ": " + e.getMessage(), e);
        }
        return out.toArray(new InetAddress[0]);
    }

    public void stop(List<Node> nodes, boolean force)
        throws AlreadyStoppedException, CompositeOperationException, SoftwareModuleException
    {
        List<String> running = ClusterState.getList(KIND, m_name, "running");
        if (running.isEmpty())
        {
            throw new AlreadyStoppedException("listener " + m_name + " is not running");
        }
        for (Node n : nodes)
        {
            running.removeIf(r -> r.equalsIgnoreCase(n.getName()));
        }
        ClusterState.setList(KIND, m_name, "running", running);
    }

    public void stop(boolean force)
        throws AlreadyStoppedException, CompositeOperationException, SoftwareModuleException
    {
        if (ClusterState.getList(KIND, m_name, "running").isEmpty())
        {
            throw new AlreadyStoppedException("listener " + m_name + " is not running");
        }
        ClusterState.set(KIND, m_name, "running", "");
    }
}
