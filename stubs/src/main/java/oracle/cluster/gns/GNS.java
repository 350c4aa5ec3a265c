package oracle.cluster.gns;

import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's GNS resource. This cluster runs GNS when the settings name
 * its VIP (gns.vip) and subdomain (gns.subdomain); it is a GNS client cluster when they name the
 * listening addresses of another cluster's GNS (gns.client.addresses).
 */
public class GNS
{
    GNS()
    {
    }

    /** Whether GNS runs on this cluster. */
    public boolean isGNSConfigured() throws GNSException
    {
        return Settings.get("gns.vip") != null;
    }

    /** With server false: whether this cluster uses GNS at all, as server or as client. */
    public boolean isGNSConfigured(boolean server) throws GNSException
    {
        return isGNSConfigured() || (!server && Settings.get("gns.client.addresses") != null);
    }

    public String getSubdomain() throws GNSException
    {
        String s = Settings.get("gns.subdomain");
        if (s == null)
        {
            throw new GNSException("GNS has no subdomain configured (gns.subdomain)");
        }
        return s;
    }
}
