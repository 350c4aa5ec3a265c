package oracle.cluster.gns;

import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.stub.Settings;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.has.VIPNotFoundException;

/**
 * Stand-in for the cluster software's GNS factory: GNS and its VIP from the settings (see GNS),
 * and name look-ups in the GNS records of ClusterState ("gnsrecord" records named
 * "<name><service>", for example "ghs1._OraGhs._tcp", with fields host, port and address).
 */
public class GNSFactory
{
    public static final String RECORD_KIND = "gnsrecord";

    private static GNSFactory s_instance;

    private GNSFactory()
    {
    }

    public static synchronized GNSFactory getInstance() throws GNSException
    {
        if (s_instance == null)
        {
            s_instance = new GNSFactory();
        }
        return s_instance;
    }

    public GNS getGNS() throws GNSException
    {
        return new GNS();
    }

    public GNSVIP getVIP() throws GNSVIPException, NotExistsException
    {
        String vip = Settings.get("gns.vip");
        if (vip == null)
        {
            throw new NotExistsException("no GNS VIP is configured on this cluster (gns.vip)");
        }
        return new GNSVIP(vip);
    }

    /** Whether GNS is in use; a GNS subdomain with no VIP to reach it by is an error. */
    public boolean isGNSConfigured() throws GNSException, VIPNotFoundException
    {
        boolean configured = new GNS().isGNSConfigured(false);
        if (!configured && Settings.get("gns.subdomain") != null)
        {
            throw new VIPNotFoundException("GNS subdomain " + Settings.get("gns.subdomain")
                                           + " has no VIP (gns.vip)");
        }
        return configured;
    }

    public String query(GNSQueryTypes type) throws GNSException
    {
        String v = type == GNSQueryTypes.SUBDOMAIN ? Settings.get("gns.subdomain")
            : Settings.get("gns.client.addresses", Settings.get("gns.vip"));
        if (v == null)
        {
            throw new GNSException("GNS is not configured for " + type);
        }
        return v;
    }

    private static String record(String subdomain, String svcName, String name)
        throws GNSException
    {
        if (!new GNS().isGNSConfigured(false))
        {
            throw new GNSException("GNS is not configured on this cluster");
        }
        String found = ClusterState.find(RECORD_KIND, name + svcName);
        if (found == null)
        {
            throw new GNSException("no GNS record for " + name + svcName + " in " + subdomain);
        }
        return found;
    }

    /** A query goes to the GNS VIP: without one there is nobody to ask. */
    private static void requireVIP(String vip) throws VIPNotFoundException
    {
        if (vip == null || vip.trim().isEmpty())
        {
            throw new VIPNotFoundException("no GNS VIP address to query");
        }
    }

    /** The host and port of a service record. */
    public String[] executeDNSQueryForHostPort(String vip, String subdomain, String svcName,
                                               String name)
        throws GNSException, VIPNotFoundException
    {
        requireVIP(vip);
        String rec = record(subdomain, svcName, name);
        return new String[] { ClusterState.get(RECORD_KIND, rec, "host"),
                              ClusterState.get(RECORD_KIND, rec, "port") };
    }

    /** The address of a host named by a service record; null when none is recorded. */
    public String executeDNSQueryForHost(String vip, String subdomain, String svcName,
                                         String name, String host)
        throws GNSException, VIPNotFoundException
    {
        requireVIP(vip);
        String rec = record(subdomain, svcName, name);
        String h = ClusterState.get(RECORD_KIND, rec, "host");
        return h != null && h.split("[.]")[0].equalsIgnoreCase(host)
            ? ClusterState.get(RECORD_KIND, rec, "address") : null;
    }
}
