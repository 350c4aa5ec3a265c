package oracle.cluster.gridhome;

import java.io.File;
import java.util.List;

import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.RelocateException;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.server.Node;
import oracle.cluster.stub.Settings;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.NotRunningException;

/**
 * Stand-in for the cluster software's provisioning client resource (GHC) of this cluster. Its
 * record is "gridhome/rhpclient" in the recorded cluster state (ClusterState): the nodes it runs
 * on, whether a working copy exists on it and whether a Grid Infrastructure patch is in progress.
 * The settings give the rest: gh.server.cluster (the server's cluster), gh.port (the port of
 * this client's container), gh.storage.path (default &lt;state.dir&gt;/rhpclient), gh.diskgroup
 * (its disk group, if any) and gh.gns.address / gh.gns.subdomain (where the server is looked up;
 * default the loopback address and the cluster name).
 */
public class GridHomeClient
{
    static final String KIND = "gridhome";
    static final String NAME = "rhpclient";

    /** Records the resource in the cluster state when it is not recorded yet. */
    GridHomeClient() throws GridHomeClientException
    {
        try
        {
            if (!ClusterState.exists(KIND, NAME))
            {
                ClusterState.set(KIND, NAME, "node", Settings.nodeName());
            }
        }
        catch (IllegalStateException e)
        {
            throw new GridHomeClientException(e.getMessage(), e);
        }
    }

    public String getServerClusterName() throws GridHomeClientException
    {
        String name = Settings.get("gh.server.cluster");
        if (name == null)
        {
            throw new GridHomeClientException("the client names no server cluster"
                                              + " (gh.server.cluster)");
        }
        return name;
    }

    public int port() throws GridHomeClientException
    {
        String p = Settings.get("gh.port");
        try
        {
            return Integer.parseInt(p);
        }
        catch (NumberFormatException e)
        {
            throw new GridHomeClientException("the client's port (gh.port) is not a number: "
                                              + p, e);
        }
    }

    /** The directory of the client's storage; made when missing. */
    public String getStoragePath() throws GridHomeClientException
    {
        File dir = new File(Settings.get("gh.storage.path",
                                         new File(Settings.stateDir(), NAME).getPath()));
        if (!dir.isDirectory() && !dir.mkdirs())
        {
            throw new GridHomeClientException("cannot create the client storage path " + dir);
        }
        return dir.getPath();
    }

    /** The client's disk group; NotExistsException when the client has none. */
    public DiskGroup diskGroup() throws NotExistsException, GridHomeClientException
    {
        String name = Settings.get("gh.diskgroup");
        if (name == null)
        {
            throw new NotExistsException("the provisioning client has no disk group"
                                         + " (gh.diskgroup)");
        }
        try
        {
            return ASMFactory.getInstance().getDiskGroup(name);
        }
        catch (SoftwareModuleException e)
        {
            throw new GridHomeClientException(e.getMessage(), e);
        }
    }

    public String getGNSDiscoveryString() throws GridHomeClientException
    {
        return Settings.get("gh.gns.address", "127.0.0.1");
    }

    public String getGNSSubDomainString() throws GridHomeClientException
    {
        return Settings.get("gh.gns.subdomain", Settings.get("cluster.name", Settings.nodeName()));
    }

    public void setWorkingCopyExists(boolean exists) throws GridHomeClientException
    {
        record("workingCopyExists", Boolean.toString(exists));
    }

    public void setGIPatchinProgress(boolean inProgress) throws GridHomeClientException
    {
        record("giPatchInProgress", Boolean.toString(inProgress));
    }

    /** Whether setGIPatchinProgress(true) was recorded last. */
    public boolean isGIPatchinProgress() throws GridHomeClientException
    {
        return Boolean.parseBoolean(recorded("giPatchInProgress"));
    }

    /** Moves the running client resource to the given node, a node of this cluster. */
    public void relocateTo(Node node) throws NotRunningException, RelocateException
    {
        try
        {
            if (runningNodes().isEmpty())
            {
                throw new NotRunningException("the provisioning client is not running");
            }
            if (!node.getName().equalsIgnoreCase(Settings.nodeName()))
            {
                throw new RelocateException("node " + node.getName()
                                            + " is not a node of this cluster");
            }
            record("running", node.getName());
        }
        catch (GridHomeClientException e)
        {
            throw new RelocateException(e.getMessage(), e);
        }
    }

    private void record(String field, String value) throws GridHomeClientException
    {
        try
        {
            ClusterState.set(KIND, NAME, field, value);
        }
        catch (IllegalStateException e)
        {
            throw new GridHomeClientException(e.getMessage(), e);
        }
    }

    private String recorded(String field) throws GridHomeClientException
    {
        try
        {
            return ClusterState.get(KIND, NAME, field);
        }
        catch (IllegalStateException e)
        {
            throw new GridHomeClientException(e.getMessage(), e);
        }
    }

    private List<String> runningNodes() throws GridHomeClientException
    {
        try
        {
            return ClusterState.getList(KIND, NAME, "running");
        }
        catch (IllegalStateException e)
        {
            throw new GridHomeClientException(e.getMessage(), e);
        }
    }
}
