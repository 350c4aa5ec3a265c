package oracle.cluster.asm;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;

import oracle.cluster.stub.Settings;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;

/**
 * Stand-in for the cluster software's ACFS file system. The file system made on a volume is its
 * mount point directory (recorded in the volume's record with its running state); a snapshot is
 * a copy of the file system's files, or of a parent snapshot, under
 * &lt;mount point&gt;/.ACFS/snaps/&lt;name&gt;. The most snapshots a file system holds come from the
 * settings (acfs.snapshot.limit, default 1023).
 */
public class AsmClusterFileSystem
{
    private static final String SNAPS = ".ACFS" + File.separator + "snaps";

    private final Volume m_vol;

    AsmClusterFileSystem(Volume vol)
    {
        m_vol = vol;
    }

    /** The resource name, ora.&lt;disk group&gt;.&lt;volume&gt;.acfs. */
    public String getName() throws AsmClusterFileSystemException
    {
        return "ora." + m_vol.getDiskGroupName().toLowerCase() + "." + m_vol.getName() + ".acfs";
    }

    public String getMountPoint() throws AsmClusterFileSystemException
    {
        String mp = m_vol.get(Volume.FS_MOUNTPOINT);
        if (mp == null)
        {
            throw new AsmClusterFileSystemException("no file system on volume device "
                                                    + m_vol.getVolumeDevice());
        }
        return mp;
    }

    public String getDiskGroup() throws AsmClusterFileSystemException
    {
        return m_vol.getDiskGroupName();
    }

    public String getVolumeName() throws AsmClusterFileSystemException
    {
        return m_vol.getName();
    }

    public String getVolumeDevice() throws AsmClusterFileSystemException
    {
        return m_vol.getVolumeDevice();
    }

    public boolean isGHCreated() throws AsmClusterFileSystemException
    {
        return Boolean.parseBoolean(m_vol.get(Volume.FS_GHCREATED));
    }

    public boolean isRunning() throws AsmClusterFileSystemException
    {
        return Boolean.parseBoolean(m_vol.get(Volume.FS_RUNNING));
    }

    public void start() throws AlreadyRunningException, AsmClusterFileSystemException
    {
        if (isRunning())
        {
            throw new AlreadyRunningException(getName() + " is already running");
        }
        setState(Volume.FS_RUNNING, "true");
    }

    public void stop(boolean force) throws AlreadyStoppedException, AsmClusterFileSystemException
    {
        if (!isRunning())
        {
            throw new AlreadyStoppedException(getName() + " is already stopped");
        }
        setState(Volume.FS_RUNNING, "false");
    }

    /** Drops the file system from its volume; the mount point directory and its files go. */
    public void remove() throws AsmClusterFileSystemException
    {
        String mp = getMountPoint();
        try
        {
            Volume.removeTree(new File(mp).toPath());
        }
        catch (IOException e)
        {
            throw new AsmClusterFileSystemException("cannot remove " + mp + ": " + e.getMessage());
        }
        setState(Volume.FS_MOUNTPOINT, null);
        setState(Volume.FS_RUNNING, null);
        setState(Volume.FS_GHCREATED, null);
    }

    /** The most snapshots this file system holds. */
    public int getMaxSnapshots()
    {
        return Settings.getInt("acfs.snapshot.limit", 1023);
    }

    /** The names of the snapshots the file system holds. */
    public List<String> getSnapshotNames() throws AsmClusterFileSystemException
    {
        List<String> res = new ArrayList<String>();
        String[] names = new File(getMountPoint(), SNAPS).list();
        if (names != null)
        {
            for (String n : names)
            {
                res.add(n);
            }
        }
        return res;
    }

    /** The directory of the snapshot of that name. */
    public String getSnapshotPath(String name) throws AsmClusterFileSystemException
    {
        return new File(new File(getMountPoint(), SNAPS), name).getPath();
    }

    /**
     * Takes the snapshot: copies the file system's files (without its .ACFS directory), or those
     * of the parent snapshot when one is named, to the snapshot's directory. A parent that is no
     * snapshot but the name of the file system's mount directory is the file system.
     */
    public void createSnapshot(String name, String parentName)
        throws AlreadyExistsException, NotExistsException, AsmClusterFileSystemException
    {
        final Path target = new File(getSnapshotPath(name)).toPath();
        if (Files.exists(target, LinkOption.NOFOLLOW_LINKS))
        {
            throw new AlreadyExistsException("snapshot " + name + " already exists on "
                                             + getMountPoint());
        }
        // a parent named as the file system's mount directory (the image it was made for) is
        // the file system itself
        final Path source = parentName == null || (!new File(getSnapshotPath(parentName)).exists()
                                && parentName.equals(new File(getMountPoint()).getName()))
                            ? new File(getMountPoint()).toPath()
                            : new File(getSnapshotPath(parentName)).toPath();
        if (!Files.isDirectory(source))
        {
            throw new NotExistsException("snapshot " + parentName + " does not exist on "
                                         + getMountPoint());
        }
        final Path skip = source.resolve(".ACFS");
        try
        {
            Files.createDirectories(target.getParent());
            Files.walkFileTree(source, new SimpleFileVisitor<Path>()
            {
                @Override
                public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs)
                    throws IOException
                {
                    if (dir.equals(skip))
                    {
                        return FileVisitResult.SKIP_SUBTREE;
                    }
                    Files.copy(dir, target.resolve(source.relativize(dir).toString()),
                               StandardCopyOption.COPY_ATTRIBUTES);
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
                    throws IOException
                {
                    Files.copy(file, target.resolve(source.relativize(file).toString()),
                               StandardCopyOption.COPY_ATTRIBUTES, LinkOption.NOFOLLOW_LINKS);
                    return FileVisitResult.CONTINUE;
                }
            });
        }
        catch (IOException e)
        {
            try
            {
                Volume.removeTree(target);
            }
            catch (IOException ignore)
            {
                // the failure reported below is the copy's
            }
            throw new AsmClusterFileSystemException("cannot create snapshot " + name + ": "
                                                    + e.getMessage());
        }
    }

    /** Removes the snapshot's directory. */
    public void deleteSnapshot(String name) throws NotExistsException, AsmClusterFileSystemException
    {
        Path p = new File(getSnapshotPath(name)).toPath();
        if (!Files.isDirectory(p))
        {
            throw new NotExistsException("snapshot " + name + " does not exist on "
                                         + getMountPoint());
        }
        try
        {
            Volume.removeTree(p);
        }
        catch (IOException e)
        {
            throw new AsmClusterFileSystemException("cannot delete snapshot " + name + ": "
                                                    + e.getMessage());
        }
    }

    private void setState(String key, String value) throws AsmClusterFileSystemException
    {
        try
        {
            m_vol.set(key, value);
        }
        catch (ASMException e)
        {
            throw new AsmClusterFileSystemException(e.getMessage());
        }
    }
}
