/*
 * Wraps one ASM volume and builds a cluster file system on it. The volume is fixed at
 * construction, and create is the only operation. A failure from ASM is rethrown as a
 * GHStorageException that names the volume's device.
 */
package oracle.gridhome.impl.storage;

import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.gridhome.resources.PrGsMsgID;
import oracle.gridhome.storage.ACFS;
import oracle.gridhome.storage.GHStorageException;
import oracle.ops.mgmt.trace.Trace;

/**
 * The cluster file system made on one ASM volume.
 */
public class ACFSImpl implements ACFS
{
    private oracle.cluster.asm.Volume m_vol;

    public ACFSImpl(oracle.cluster.asm.Volume vol)
    {
        m_vol = vol;
    }

    /**
     * Makes the file system on the volume, mounted at mountPath, and marks it as made by this
     * product.
     */
    public void create(String mountPath) throws GHStorageException
    {
        Trace.out("Creating ACFS on " + m_vol.getVolumeDevice() + " at " + mountPath);
        try
        {
            // The volume's own call does the work. The second argument is passed as true on every
            // call.
            m_vol.createFileSystem(mountPath, true);
        }
        catch (AsmClusterFileSystemException e)
        {
            // The message carries the volume device, not the mount path, so the failing volume can
            // be found from the error alone.
            throw new GHStorageException(PrGsMsgID.CREATE_ACFS_FAIL, e,
                                         new Object[] {m_vol.getVolumeDevice()});
        }
    }
}
