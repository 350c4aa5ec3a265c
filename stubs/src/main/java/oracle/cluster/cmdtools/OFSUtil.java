package oracle.cluster.cmdtools;

import java.io.File;

/**
 * Stand-in for the cluster software's ACFS utility. A snapshot of the file system mounted at a
 * mount point is the directory &lt;mount point&gt;/.ACFS/snaps/&lt;name&gt; (the storage stand-in's
 * layout); snapshots there are full copies and keep no link to a parent, so converting one only
 * checks that it exists.
 */
public class OFSUtil
{
    private static File snap(String name, String mountPoint)
    {
        return new File(new File(mountPoint, ".ACFS" + File.separator + "snaps"), name);
    }

    public boolean isSNAP(String name, String mountPoint) throws CmdToolUtilException
    {
        if (!new File(mountPoint).isDirectory())
        {
            throw new CmdToolUtilException(mountPoint + " is not a mounted file system");
        }
        return snap(name, mountPoint).isDirectory();
    }

    /** Detaches the snapshot from its parent; readOnly is kept as the snapshot is. */
    public void convertSNAP(String name, String mountPoint, boolean readOnly)
        throws CmdToolUtilException
    {
        if (!isSNAP(name, mountPoint))
        {
            throw new CmdToolUtilException("snapshot " + name + " does not exist on "
                                           + mountPoint);
        }
    }
}
