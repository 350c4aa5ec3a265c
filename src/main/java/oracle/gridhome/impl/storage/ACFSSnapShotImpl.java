/*
 * Takes and removes one named snapshot on a cluster file system. Before a snapshot is taken, the
 * snapshot count is checked against the file system's limit, and the underlying volume is grown so
 * the copy has room. Volume errors and snapshot errors are reported under different message ids,
 * so a caller can tell which step failed. The name and parent are fixed at construction and are
 * shared by create, delete and getPath.
 */
package oracle.gridhome.impl.storage;

import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.resources.PrGsMsgID;
import oracle.gridhome.storage.ACFSSnapShot;
import oracle.gridhome.storage.GHStorageException;
import oracle.gridhome.storage.MaxSnapReachedException;
import oracle.ops.mgmt.trace.Trace;

/**
 * A snapshot of the given name on a cluster file system; with a parent name it is taken of that
 * snapshot instead of the whole file system.
 */
public class ACFSSnapShotImpl implements ACFSSnapShot
{
    private AsmClusterFileSystem m_acfs;
    private String m_name;
    /**
     * Null means the snapshot is taken of the whole file system; the one-argument-less constructor
     * sets it that way.
     */
    private String m_parentName;

    public ACFSSnapShotImpl(AsmClusterFileSystem acfs, String name)
    {
        this(acfs, name, null);
    }

    public ACFSSnapShotImpl(AsmClusterFileSystem acfs, String name, String parentName)
    {
        m_acfs = acfs;
        m_name = name;
        m_parentName = parentName;
    }

    /**
     * Refuses with MaxSnapReachedException when the file system holds its most snapshots, grows
     * the volume by sizeGB and takes the snapshot.
     */
    public String create(int sizeGB)
        throws MaxSnapReachedException, AlreadyExistsException, GHStorageException
    {
        Trace.out("Creating snapshot " + m_name + " of " + (m_parentName == null
                                                            ? "the file system" : m_parentName));
        String mountPoint = null;
        String volName = null;
        try
        {
            mountPoint = m_acfs.getMountPoint();
            // A count equal to the limit already refuses the new snapshot. For example, 5 existing
            // snapshots against a maximum of 5 throws before the volume is touched.
            if (m_acfs.getSnapshotNames().size() >= m_acfs.getMaxSnapshots())
            {
                throw new MaxSnapReachedException(PrGsMsgID.SNAP_LIMIT_REACHED, m_name);
            }
            volName = m_acfs.getVolumeName();
            oracle.cluster.asm.Volume vol =
                ASMFactory.getInstance().getVolume(volName, m_acfs.getDiskGroup());
            // The new size is the current size plus sizeGB. For example, a size of 10 and a sizeGB
            // of 2 resize the volume to 12.
            vol.resize(vol.getSize() + sizeGB);
        }
        catch (NotExistsException | SoftwareModuleException e)
        {
            // volName or mountPoint may still be null in this message when the failure came before
            // they were read.
            throw new GHStorageException(PrGsMsgID.VOL_RESIZE_FAIL, e,
                                         new Object[] {volName, mountPoint});
        }
        // This is a separate try block, so a snapshot failure gets SNAP_CREATE_FAIL rather than
        // the resize message. By this point the volume has already been resized.
        try
        {
            // A null parent name is passed through as is, which takes the snapshot of the file
            // system itself.
            m_acfs.createSnapshot(m_name, m_parentName);
            // The path is looked up again after creation, not built by hand, so it matches what
            // getPath returns later.
            return m_acfs.getSnapshotPath(m_name);
        }
        catch (NotExistsException | AsmClusterFileSystemException e)
        {
            throw new GHStorageException(PrGsMsgID.SNAP_CREATE_FAIL, e, new Object[] {m_name});
        }
    }

    public void delete() throws NotExistsException, GHStorageException
    {
        Trace.out("Deleting snapshot " + m_name);
        try
        {
            // NotExistsException is not caught here and reaches the caller unchanged; only file
            // system errors are wrapped.
            m_acfs.deleteSnapshot(m_name);
        }
        catch (AsmClusterFileSystemException e)
        {
            throw new GHStorageException(PrGsMsgID.SNAP_DELETE_FAIL, e, new Object[] {m_name});
        }
    }

    public String getPath() throws GHStorageException
    {
        try
        {
            return m_acfs.getSnapshotPath(m_name);
        }
        catch (AsmClusterFileSystemException e)
        {
            // Unlike the other methods, this wraps the error with no message id or snapshot name.
            throw new GHStorageException(e);
        }
    }
}
