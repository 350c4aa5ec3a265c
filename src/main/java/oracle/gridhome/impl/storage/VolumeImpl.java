/*
 * Creates, deletes and locates one named volume inside a disk group. create checks the group's
 * free space before asking ASM for the volume. delete and getVolumeDevice look the volume up again
 * through the ASM factory, by name and by the group's user-assigned name. ASM errors are rethrown
 * as GHStorageException, each with its own message id and the volume name.
 */
package oracle.gridhome.impl.storage;

import oracle.cluster.asm.ASMException;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.resources.PrGsMsgID;
import oracle.gridhome.storage.GHStorageException;
import oracle.gridhome.storage.InsufficientSpaceException;
import oracle.gridhome.storage.Volume;
import oracle.ops.mgmt.trace.Trace;

/**
 * A volume of the given name in the given disk group, created and deleted through ASM.
 */
public class VolumeImpl implements Volume
{
    /**
     * Bytes in one gibibyte. It is a long, so the product sizeGB * GB is computed in long and does
     * not overflow int.
     */
    private static final long GB = 1024L * 1024L * 1024L;

    private DiskGroup m_dg;
    private String m_name;

    public VolumeImpl(DiskGroup dg, String name)
    {
        m_dg = dg;
        m_name = name;
    }

    /**
     * The disk group must have sizeGB free; a volume of the same name is refused with
     * AlreadyExistsException.
     */
    public void create(int sizeGB)
        throws InsufficientSpaceException, AlreadyExistsException, GHStorageException
    {
        String dgName = m_dg.getUserAssignedName();
        Trace.out("Creating volume " + m_name + " of " + sizeGB + " GB in disk group " + dgName);
        // Free space is compared with sizeGB converted to bytes. For example, sizeGB 2 needs at
        // least 2147483648, a value past the int range that is still exact here.
        if (m_dg.getFreeSpace() < sizeGB * GB)
        {
            throw new InsufficientSpaceException(PrGsMsgID.DG_NOT_ENOUGH_SPACE, dgName);
        }
        try
        {
            // ASM receives the size still in GB; only the free-space check works in bytes.
            m_dg.createVolume(m_name, sizeGB);
        }
        catch (ASMException e)
        {
            throw new GHStorageException(PrGsMsgID.VOL_CREATE_FAIL, e, new Object[] {m_name});
        }
    }

    public void delete() throws NotExistsException, GHStorageException
    {
        Trace.out("Deleting volume " + m_name);
        try
        {
            // The volume is found by its name and the group's user-assigned name. A lookup
            // NotExistsException propagates unwrapped, as the method declares.
            ASMFactory.getInstance().getVolume(m_name, m_dg.getUserAssignedName()).delete();
        }
        catch (SoftwareModuleException e)
        {
            throw new GHStorageException(PrGsMsgID.VOL_DELETE_FAIL, e, new Object[] {m_name});
        }
    }

    public String getVolumeDevice() throws GHStorageException
    {
        try
        {
            // Each call performs a fresh lookup, so the device is read from ASM and never cached
            // in this object.
            return ASMFactory.getInstance().getVolume(m_name, m_dg.getUserAssignedName())
                             .getVolumeDevice();
        }
        catch (NotExistsException | SoftwareModuleException e)
        {
            throw new GHStorageException(PrGsMsgID.GET_VOLDEV_FAIL, e, new Object[] {m_name});
        }
    }
}
