package oracle.cluster.gridhome;

import oracle.cluster.stub.Settings;
import oracle.cluster.util.NotExistsException;

/**
 * Stand-in for the cluster software's factory of the provisioning server and client resources.
 * Whether this node runs the server (GHS) or a client (GHC) is the settings' gh.role; the other
 * lookup reports NotExistsException, as it does on a cluster without that resource. Whether the
 * container's JMX connections use TLS is the settings' gh.tls (default false).
 */
public class GridHomeFactory
{
    static final String ROLE_KEY = "gh.role";

    private static GridHomeFactory s_instance;

    private GridHomeFactory()
    {
    }

    public static synchronized GridHomeFactory getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new GridHomeFactory();
        }
        return s_instance;
    }

    /** The server resource of this cluster; NotExistsException unless the role is GHS. */
    public GridHomeServer getGridHomeServer() throws NotExistsException, GridHomeServerException
    {
        String role = Settings.get(ROLE_KEY, "");
        if (!"GHS".equalsIgnoreCase(role))
        {
            throw new NotExistsException("no provisioning server is configured on this cluster"
                                         + " (" + ROLE_KEY + "=" + role + ")");
        }
        return new GridHomeServer();
    }

    /** The client resource of this cluster; NotExistsException unless the role is GHC. */
    public GridHomeClient getGridHomeClient() throws NotExistsException, GridHomeClientException
    {
        String role = Settings.get(ROLE_KEY, "");
        if (!"GHC".equalsIgnoreCase(role))
        {
            throw new NotExistsException("no provisioning client is configured on this cluster"
                                         + " (" + ROLE_KEY + "=" + role + ")");
        }
        return new GridHomeClient();
    }

    public boolean isTLSEnabled()
    {
        return Boolean.parseBoolean(Settings.get("gh.tls", "false"));
    }
}
