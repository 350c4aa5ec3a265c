package oracle.cluster.asm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.stub.Settings;
import oracle.cluster.util.NotExistsException;

/**
 * Stand-in for the cluster software's ASM factory. The one-node cluster's ASM storage is a
 * directory tree under the storage root (settings key storage.root, default
 * &lt;state.dir&gt;/storage): a disk group is a directory &lt;root&gt;/&lt;NAME&gt; made beforehand, a
 * volume a directory in it with its record (volume.properties), and the volume device is that
 * directory's path. Lookups read that tree; nothing is cached.
 */
public class ASMFactory
{
    private static ASMFactory s_instance;

    private ASMFactory()
    {
    }

    public static synchronized ASMFactory getInstance() throws SoftwareModuleException
    {
        if (s_instance == null)
        {
            s_instance = new ASMFactory();
        }
        return s_instance;
    }

    /** The storage root of the one-node cluster's ASM disk groups. */
    static File root()
    {
        File r = new File(Settings.get("storage.root",
                                       new File(Settings.stateDir(), "storage").getPath()));
        r.mkdirs();
        return r;
    }

    /** Client ASM mode (storage of another cluster's ASM) as the settings say (asm.client.mode). */
    public boolean isClientASMMode() throws ASMException
    {
        return Boolean.parseBoolean(Settings.get("asm.client.mode", "false"));
    }

    /** The disk group of that name ("+DATA" or "DATA"); its directory must exist. */
    public DiskGroup getDiskGroup(String name) throws NotExistsException, ASMException
    {
        if (name == null)
        {
            throw new ASMException("disk group name is null");
        }
        String n = name.startsWith("+") ? name.substring(1) : name;
        File dir = new File(root(), n);
        if (!dir.isDirectory())
        {
            throw new NotExistsException("Disk group " + n + " does not exist");
        }
        return new DiskGroup(dir);
    }

    /** The volume of that name in the disk group. */
    public Volume getVolume(String volName, String dgName) throws NotExistsException, ASMException
    {
        List<Volume> vols = getVolumes(null, volName, dgName);
        if (vols.isEmpty())
        {
            throw new NotExistsException("volume " + volName + " does not exist in disk group "
                                         + dgName);
        }
        return vols.get(0);
    }

    /**
     * The volumes matching the given device, name and disk group; a null argument matches any.
     */
    public List<Volume> getVolumes(String volDevice, String volName, String dgName)
        throws NotExistsException, ASMException
    {
        List<Volume> res = new ArrayList<Volume>();
        File[] dgs = root().listFiles(File::isDirectory);
        if (dgs == null)
        {
            return res;
        }
        for (File dg : dgs)
        {
            if (dgName != null && !dg.getName().equalsIgnoreCase(dgName.startsWith("+")
                                                                 ? dgName.substring(1) : dgName))
            {
                continue;
            }
            File[] vols = dg.listFiles(f -> new File(f, Volume.RECORD).isFile());
            if (vols == null)
            {
                continue;
            }
            for (File v : vols)
            {
                Volume vol = new Volume(v);
                if ((volName == null || v.getName().equalsIgnoreCase(volName))
                    && (volDevice == null || vol.getVolumeDevice().equals(volDevice)))
                {
                    res.add(vol);
                }
            }
        }
        return res;
    }

    /** The file systems made on the volumes of all disk groups. */
    public List<AsmClusterFileSystem> getAsmClusterFileSystems() throws AsmClusterFileSystemException
    {
        List<AsmClusterFileSystem> res = new ArrayList<AsmClusterFileSystem>();
        try
        {
            for (Volume vol : getVolumes(null, null, null))
            {
                if (vol.get(Volume.FS_MOUNTPOINT) != null)
                {
                    res.add(new AsmClusterFileSystem(vol));
                }
            }
        }
        catch (NotExistsException | ASMException e)
        {
            throw new AsmClusterFileSystemException(e.getMessage());
        }
        return res;
    }

    /** The file system made on the volume with that device. */
    public AsmClusterFileSystem getAsmClusterFileSystem(String volDevice)
        throws NotExistsException, AsmClusterFileSystemException
    {
        File dir = volDevice == null ? null : new File(volDevice);
        if (dir == null || !new File(dir, Volume.RECORD).isFile())
        {
            throw new NotExistsException("volume device " + volDevice + " does not exist");
        }
        Volume vol = new Volume(dir);
        if (vol.get(Volume.FS_MOUNTPOINT) == null)
        {
            throw new NotExistsException("no file system on volume device " + volDevice);
        }
        return new AsmClusterFileSystem(vol);
    }
}
