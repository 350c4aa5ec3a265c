package oracle.cluster.cmdtools;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Stand-in for the cluster software's line of the network interface listing: an interface, its
 * subnet number and mask, built from one of this machine's interface addresses.
 */
public class OIFCFGResult
{
    private final String m_ifName;
    private final InetAddress m_subnet;
    private final int m_prefix;

    public OIFCFGResult(String ifName, InetAddress address, int prefix)
    {
        m_ifName = ifName;
        m_prefix = prefix;
        byte[] b = address.getAddress();
        for (int i = 0; i < b.length; i++)
        {
            int bits = Math.max(0, Math.min(8, prefix - i * 8));
            b[i] &= (byte) (0xff << (8 - bits));
        }
        try
        {
            m_subnet = InetAddress.getByAddress(b);
        }
        catch (UnknownHostException e)
        {
            throw new IllegalArgumentException(e);
        }
    }

    /** The subnet number (the address with the host bits cleared). */
    public InetAddress getSubnet()
    {
        return m_subnet;
    }

    /** The mask in dotted form for IPv4 (255.255.252.0), the prefix length for IPv6. */
    public String getSubnetMaskAsString()
    {
        byte[] a = m_subnet.getAddress();
        if (a.length != 4)
        {
            return String.valueOf(m_prefix);
        }
        long mask = m_prefix == 0 ? 0 : (0xffffffffL << (32 - m_prefix)) & 0xffffffffL;
        return ((mask >> 24) & 0xff) + "." + ((mask >> 16) & 0xff) + "." + ((mask >> 8) & 0xff)
               + "." + (mask & 0xff);
    }
}
