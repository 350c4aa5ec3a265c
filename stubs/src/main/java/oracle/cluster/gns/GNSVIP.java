package oracle.cluster.gns;

import oracle.ops.mgmt.has.VIPNotFoundException;

/**
 * Stand-in for the cluster software's GNS VIP resource: its address.
 */
public class GNSVIP
{
    private final String m_address;

    GNSVIP(String address)
    {
        m_address = address;
    }

    public String getIPAddress() throws GNSVIPException, VIPNotFoundException
    {
        if (m_address.trim().isEmpty())
        {
            throw new VIPNotFoundException("the GNS VIP has no address");
        }
        return m_address;
    }
}
