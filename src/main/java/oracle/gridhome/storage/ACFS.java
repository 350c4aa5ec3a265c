package oracle.gridhome.storage;

/**
 * A cluster file system on a volume (GHStorageFactory.getACFS).
 */
public interface ACFS
{
    /**
     * Makes the file system on the volume with the given mount point.
     */
    void create(String mountPath) throws GHStorageException;
}
