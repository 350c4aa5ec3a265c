package oracle.cluster.gns;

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

    public String getIPAddress() throws GNSVIPException
    {
        return m_address;
    }
}
