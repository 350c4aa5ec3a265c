package oracle.gridhome.storage;

import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;

/**
 * A named snapshot of a cluster file system, taken of the whole file system or of a parent
 * snapshot (GHStorageFactory.getACFSSnapShot).
 */
public interface ACFSSnapShot
{
    /**
     * Creates the snapshot, growing the file system by sizeGB to hold it, and returns its path.
     * @throws MaxSnapReachedException if the file system holds the most snapshots it can
     * @throws AlreadyExistsException if a snapshot of this name exists
     */
    String create(int sizeGB)
        throws MaxSnapReachedException, AlreadyExistsException, GHStorageException;

    /**
     * @throws NotExistsException if there is no such snapshot
     */
    void delete() throws NotExistsException, GHStorageException;

    /**
     * The path under the file system's mount point where the snapshot's files are.
     */
    String getPath() throws GHStorageException;
}
