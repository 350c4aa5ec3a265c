package oracle.cluster.hanfs;

import java.net.InetAddress;

/**
 * Stand-in for the cluster software's highly available VIP of the NFS exports. Here a HAVIP is a
 * name from the settings (hanfs.havips) with the address given there, else this node's loopback
 * address, which is where a VIP of a one-node cluster runs.
 */
public class HAVIP
{
    private final String m_name;
    private final InetAddress m_address;

    HAVIP(String name, InetAddress address)
    {
        m_name = name;
        m_address = address;
    }

    public String getUserAssignedName()
    {
        return m_name;
    }

    public InetAddress address()
    {
        return m_address;
    }
}
