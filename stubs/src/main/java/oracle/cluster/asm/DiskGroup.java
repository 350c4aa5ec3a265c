package oracle.cluster.asm;

import java.io.File;

import oracle.cluster.util.AlreadyExistsException;

/**
 * Stand-in for the cluster software's ASM disk group: the directory &lt;storage root&gt;/&lt;NAME&gt;.
 * Its free space is the real free space of the file system that holds it; a volume made in it is
 * a subdirectory with its record.
 */
public class DiskGroup
{
    private final File m_dir;

    DiskGroup(File dir)
    {
        m_dir = dir;
    }

    public String getUserAssignedName()
    {
        return m_dir.getName();
    }

    /** The bytes free for new volumes. */
    public long getFreeSpace()
    {
        return m_dir.getUsableSpace();
    }

    /** Makes the volume directory and its record with the size in GB. */
    public Volume createVolume(String name, int sizeGB) throws AlreadyExistsException, ASMException
    {
        File dir = new File(m_dir, name);
        if (new File(dir, Volume.RECORD).exists())
        {
            throw new AlreadyExistsException("Volume " + name + " already exists in disk group "
                                             + getUserAssignedName());
        }
        if (!dir.isDirectory() && !dir.mkdirs())
        {
            throw new ASMException("cannot create volume directory " + dir);
        }
        Volume v = new Volume(dir);
        v.set(Volume.SIZE, String.valueOf(sizeGB));
        return v;
    }
}
