package oracle.cluster.impl.network;

import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.cluster.network.Subnet;
import oracle.ops.mgmt.nodeapps.IPAddressException;

/**
 * Stand-in for the cluster software's subnet: built from an address and a dotted (or numeric)
 * mask; the name is the network address (address AND mask) and the prefix the mask's length.
 */
public class SubnetImpl implements Subnet
{
    private final String m_name;
    private final int m_prefix;

    public SubnetImpl(String address, String mask) throws IPAddressException, UnknownHostException
    {
        byte[] a = InetAddress.getByName(address).getAddress();
        int prefix;
        byte[] m;
        if (mask.matches("\\d+"))
        {
            prefix = Integer.parseInt(mask);
            m = new byte[a.length];
            for (int i = 0; i < prefix && i < a.length * 8; i++)
            {
                m[i / 8] |= (byte) (0x80 >>> (i % 8));
            }
        }
        else
        {
            m = InetAddress.getByName(mask).getAddress();
            prefix = 0;
            for (byte b : m)
            {
                prefix += Integer.bitCount(b & 0xff);
            }
        }
        if (m.length != a.length || prefix > a.length * 8)
        {
            throw new IPAddressException("mask " + mask + " does not fit address " + address);
        }
        byte[] net = new byte[a.length];
        for (int i = 0; i < a.length; i++)
        {
            net[i] = (byte) (a[i] & m[i]);
        }
        m_name = InetAddress.getByAddress(net).getHostAddress();
        m_prefix = prefix;
    }

    public String getName()
    {
        return m_name;
    }

    public int getSubnetPrefix()
    {
        return m_prefix;
    }
}
