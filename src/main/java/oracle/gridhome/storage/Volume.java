package oracle.gridhome.storage;

import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;

/**
 * A volume in a disk group, named at construction (GHStorageFactory.getVolume).
 */
public interface Volume
{
    /**
     * Creates the volume with the given size in GB.
     * @throws InsufficientSpaceException if the disk group has less free space than that
     * @throws AlreadyExistsException if a volume of this name exists in the disk group
     */
    void create(int sizeGB)
        throws InsufficientSpaceException, AlreadyExistsException, GHStorageException;

    /**
     * @throws NotExistsException if there is no such volume
     */
    void delete() throws NotExistsException, GHStorageException;

    /**
     * The device path of the created volume.
     */
    String getVolumeDevice() throws GHStorageException;
}
