package oracle.cluster.nodeapps;

import oracle.cluster.network.Subnet;

/**
 * Stand-in for the cluster software's network resource: a numbered network and its subnet.
 */
public class Network
{
    private final Subnet m_subnet;

    Network(Subnet subnet)
    {
        m_subnet = subnet;
    }

    public Subnet subnet() throws NetworkException
    {
        return m_subnet;
    }
}
