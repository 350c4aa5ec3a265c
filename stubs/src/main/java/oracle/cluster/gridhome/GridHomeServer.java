package oracle.cluster.gridhome;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.stub.Settings;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;

/**
 * Stand-in for the cluster software's provisioning server resource (GHS) of this cluster. Its
 * record is "gridhome/rhpserver" in the recorded cluster state (ClusterState): the nodes it runs
 * on (start adds this node), whether images and clients exist, whether it depends on GNS, whether
 * a Grid Infrastructure patch is in progress, and the key that passwords sent to it are
 * encrypted with (made at random on first use). Its storage path is the settings'
 * gh.storage.path (default &lt;state.dir&gt;/rhpserver), its disk groups those the settings'
 * gh.diskgroup names (comma-separated) under the ASM stand-in's storage root.
 */
public class GridHomeServer
{
    static final String KIND = "gridhome";
    static final String NAME = "rhpserver";

    /** Records the resource in the cluster state when it is not recorded yet. */
    GridHomeServer() throws GridHomeServerException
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
            throw new GridHomeServerException(e.getMessage(), e);
        }
    }

    /** The directory of the server's storage; made when missing. */
    public String getStoragePath() throws GridHomeServerException
    {
        File dir = new File(Settings.get("gh.storage.path",
                                         new File(Settings.stateDir(), NAME).getPath()));
        // the configured storage holds the checkpoint base
        File ckpt = new File(dir, "chkbase");
        if (!ckpt.isDirectory() && !ckpt.mkdirs())
        {
            throw new GridHomeServerException("cannot create the server storage path " + dir);
        }
        return dir.getPath();
    }

    /** The base directory of the operations' checkpoints: &lt;storage path&gt;/chkbase. */
    public String getCkptBase() throws GridHomeServerException
    {
        return getStoragePath() + File.separator + "chkbase";
    }

    /** The server's disk groups, as the settings name them; they must exist. */
    public List<DiskGroup> diskGroups() throws NotExistsException, GridHomeServerException
    {
        List<String> names = ClusterState.split(Settings.get("gh.diskgroup"));
        if (names.isEmpty())
        {
            throw new NotExistsException("the provisioning server has no disk group"
                                         + " (gh.diskgroup)");
        }
        List<DiskGroup> out = new ArrayList<DiskGroup>();
        try
        {
            for (String n : names)
            {
                out.add(ASMFactory.getInstance().getDiskGroup(n));
            }
        }
        catch (SoftwareModuleException e)
        {
            throw new GridHomeServerException(e.getMessage(), e);
        }
        return out;
    }

    public CRSResource crsResource()
    {
        return new CRSResource(KIND, NAME);
    }

    public boolean isRunning() throws GridHomeServerException
    {
        return !runningNodes().isEmpty();
    }

    /** Starts the server resource on this node (records it running here). */
    public void start() throws GridHomeServerException, AlreadyRunningException
    {
        try
        {
            if (ClusterState.getList(KIND, NAME, "running").contains(Settings.nodeName()))
            {
                throw new AlreadyRunningException("the provisioning server is already running on "
                                                  + Settings.nodeName());
            }
            ClusterState.addToList(KIND, NAME, "running", Settings.nodeName());
        }
        catch (IllegalStateException e)
        {
            throw new GridHomeServerException(e.getMessage(), e);
        }
    }

    public String getEncryptKey() throws GridHomeServerException
    {
        synchronized (GridHomeServer.class)
        {
            String key = recorded("encryptKey");
            if (key == null)
            {
                byte[] b = new byte[24];
                new SecureRandom().nextBytes(b);
                key = Base64.getEncoder().encodeToString(b);
                record("encryptKey", key);
            }
            return key;
        }
    }

    public boolean isClientExists() throws GridHomeServerException
    {
        return Boolean.parseBoolean(recorded("clientExists"));
    }

    public void setClientExists(boolean exists) throws GridHomeServerException
    {
        record("clientExists", Boolean.toString(exists));
    }

    public void setImageExists(boolean exists) throws GridHomeServerException
    {
        record("imageExists", Boolean.toString(exists));
    }

    public void setGNSDependencies(boolean depends) throws GridHomeServerException
    {
        record("gnsDependencies", Boolean.toString(depends));
    }

    public void setGIPatchinProgress(boolean inProgress) throws GridHomeServerException
    {
        record("giPatchInProgress", Boolean.toString(inProgress));
    }

    /** Whether setGIPatchinProgress(true) was recorded last. */
    public boolean isGIPatchinProgress() throws GridHomeServerException
    {
        return Boolean.parseBoolean(recorded("giPatchInProgress"));
    }

    private void record(String field, String value) throws GridHomeServerException
    {
        try
        {
            ClusterState.set(KIND, NAME, field, value);
        }
        catch (IllegalStateException e)
        {
            throw new GridHomeServerException(e.getMessage(), e);
        }
    }

    private String recorded(String field) throws GridHomeServerException
    {
        try
        {
            return ClusterState.get(KIND, NAME, field);
        }
        catch (IllegalStateException e)
        {
            throw new GridHomeServerException(e.getMessage(), e);
        }
    }

    private List<String> runningNodes() throws GridHomeServerException
    {
        try
        {
            return ClusterState.getList(KIND, NAME, "running");
        }
        catch (IllegalStateException e)
        {
            throw new GridHomeServerException(e.getMessage(), e);
        }
    }
}
