package oracle.cluster.nfs;

import java.io.File;
import java.util.Properties;

import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.stub.Settings;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;

/**
 * Stand-in for the cluster software's NFS mount resource factory: the resources are records
 * under &lt;state.dir&gt;/nfs, made with createNFS (the privileged helper's addnfs action calls it)
 * and found by name or by mount point.
 */
public class NFSFactory
{
    private static NFSFactory s_instance;

    private NFSFactory()
    {
    }

    public static synchronized NFSFactory getInstance() throws NFSException
    {
        if (s_instance == null)
        {
            s_instance = new NFSFactory();
        }
        return s_instance;
    }

    /** The resource of that name; the client names it after its image or working copy. */
    public NFS getNFSbyName(String name)
        throws NotExistsException, NFSException, GridHomeClientException
    {
        if (name == null || name.trim().isEmpty())
        {
            throw new GridHomeClientException("no NFS resource name was given");
        }
        File f = new File(dir(), name + ".properties");
        if (!f.isFile())
        {
            throw new NotExistsException("NFS resource " + name + " does not exist");
        }
        return new NFS(f);
    }

    public NFS getNFS(String mountPath) throws NotExistsException, NFSException
    {
        File[] records = dir().listFiles((d, n) -> n.endsWith(".properties"));
        if (records != null)
        {
            String want = new File(mountPath).getAbsolutePath();
            for (File f : records)
            {
                NFS nfs = new NFS(f);
                if (want.equals(new File(nfs.getMountPointPath()).getAbsolutePath()))
                {
                    return nfs;
                }
            }
        }
        throw new NotExistsException("no NFS resource is mounted on " + mountPath);
    }

    /**
     * Records a stopped NFS resource that mounts havip:exportPath on mountPath for owner.
     */
    public NFS createNFS(String mountPath, String name, String havip, String exportPath,
                         String owner) throws AlreadyExistsException, NFSException
    {
        File f = new File(dir(), name + ".properties");
        if (f.exists())
        {
            throw new AlreadyExistsException("NFS resource " + name + " already exists");
        }
        NFS nfs = new NFS(f);
        Properties p = new Properties();
        p.setProperty("mountpoint", new File(mountPath).getAbsolutePath());
        p.setProperty("havip", havip);
        p.setProperty("exportpath", exportPath);
        p.setProperty("owner", owner == null ? "" : owner);
        p.setProperty("ghcreated", "false");
        p.setProperty("running", "false");
        nfs.store(p);
        return nfs;
    }

    private static File dir()
    {
        File d = new File(Settings.stateDir(), "nfs");
        d.mkdirs();
        return d;
    }
}
