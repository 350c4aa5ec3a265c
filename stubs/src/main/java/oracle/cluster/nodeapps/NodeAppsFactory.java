/*
 * One lazily created instance serves all callers, and each call reads listeners and networks
 * afresh from ClusterState.
 */
package oracle.cluster.nodeapps;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.impl.network.SubnetImpl;
import oracle.cluster.stub.Settings;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.nodeapps.IPAddressException;

/**
 * Stand-in for the cluster software's node applications factory: the recorded listeners
 * ("listener" records of ClusterState) and the networks ("network" records with fields address
 * and mask; without a record, the default network is the subnet of this host's own address).
 */
public class NodeAppsFactory
{
    private static NodeAppsFactory s_instance;

    private NodeAppsFactory()
    {
    }

    public static synchronized NodeAppsFactory getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new NodeAppsFactory();
        }
        return s_instance;
    }

    public int getDefaultNetworkNumber() throws NetworkException
    {
        return Settings.getInt("network.default", 1);
    }

    public Network getNetwork(int num) throws NotExistsException, NetworkException
    {
        String n = String.valueOf(num);
        try
        {
            if (ClusterState.exists("network", n))
            {
                return new Network(new SubnetImpl(ClusterState.get("network", n, "address"),
                                                  ClusterState.get("network", n, "mask")));
            }
            // Without a record, only the default number falls back to this host's interface. Any
            // other number, or a local address with no interface, ends in NotExistsException.
            if (num == getDefaultNetworkNumber())
            {
                InetAddress local = InetAddress.getLocalHost();
                NetworkInterface nif = NetworkInterface.getByInetAddress(local);
                if (nif != null)
                {
                    for (InterfaceAddress ia : nif.getInterfaceAddresses())
                    {
                        if (ia.getAddress().equals(local))
                        {
                            return new Network(new SubnetImpl(local.getHostAddress(),
                                String.valueOf(ia.getNetworkPrefixLength())));
                        }
                    }
                }
            }
        }
        catch (IPAddressException | UnknownHostException | SocketException e)
        {
            throw new NetworkException("network " + num + ": " + e.getMessage(), e);
        }
        throw new NotExistsException("network " + num + " does not exist");
    }

    public Listener getListener(String name) throws NotExistsException, ListenerException
    {
        String found = ClusterState.find(Listener.KIND, name);
        if (found == null)
        {
            throw new NotExistsException("listener " + name + " does not exist");
        }
        return new Listener(found);
    }

    /** The listeners recorded for a home; NotExistsException when there are none. */
    public List<Listener> getListeners(String home) throws NotExistsException, ListenerException
    {
        List<Listener> out = new ArrayList<Listener>();
        for (String n : ClusterState.names(Listener.KIND))
        {
            // A null home matches no listener, so getListeners(null) always ends in
            // NotExistsException.
            if (home != null && home.equals(ClusterState.get(Listener.KIND, n, "home")))
            {
                out.add(new Listener(n));
            }
        }
        if (out.isEmpty())
        {
            throw new NotExistsException("no listener is registered in home " + home);
        }
        return out;
    }
}
