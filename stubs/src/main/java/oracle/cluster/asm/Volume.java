/*
 * Keeps each volume as a plain directory with a properties record of its size and file system
 * fields; each change loads the whole record, edits one key and writes it all back. A real cluster
 * volume is a block device with storage set aside for it, but here the device path is the
 * directory itself, and resize and createFileSystem only rewrite the record, so no space is
 * reserved and nothing is mounted.
 */
package oracle.cluster.asm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Properties;
import java.util.stream.Stream;

import oracle.cluster.util.NotExistsException;

/**
 * Stand-in for the cluster software's ASM volume: a directory in its disk group's directory with
 * a record file (volume.properties) of its size and of the file system made on it. The volume
 * device is the directory's path.
 */
public class Volume
{
    static final String RECORD = "volume.properties";
    static final String SIZE = "size";
    static final String FS_MOUNTPOINT = "fs.mountpoint";
    static final String FS_RUNNING = "fs.running";
    static final String FS_GHCREATED = "fs.ghcreated";

    private final File m_dir;

    Volume(File dir)
    {
        m_dir = dir;
    }

    public String getName()
    {
        return m_dir.getName();
    }

    public String getDiskGroupName()
    {
        return m_dir.getParentFile().getName();
    }

    public String getVolumeDevice()
    {
        return m_dir.getAbsolutePath();
    }

    /** The size in GB. */
    public int getSize()
    {
        String s = get(SIZE);
        return s == null ? 0 : Integer.parseInt(s);
    }

    /** Sets the size in GB. */
    public void resize(int sizeGB) throws ASMException
    {
        setChecked(SIZE, String.valueOf(sizeGB));
    }

    /**
     * Makes a file system on the volume mounted at mountPath (the directory is made); ghCreated
     * marks it as made by the provisioning service.
     */
    public AsmClusterFileSystem createFileSystem(String mountPath, boolean ghCreated)
        throws AsmClusterFileSystemException
    {
        File mp = new File(mountPath);
        if (!mp.isDirectory() && !mp.mkdirs())
        {
            throw new AsmClusterFileSystemException("cannot create mount point " + mountPath);
        }
        try
        {
            Properties p = load();
            p.setProperty(FS_MOUNTPOINT, mp.getAbsolutePath());
            p.setProperty(FS_RUNNING, "false");
            p.setProperty(FS_GHCREATED, String.valueOf(ghCreated));
            store(p);
        }
        catch (IOException e)
        {
            throw new AsmClusterFileSystemException(e.getMessage());
        }
        return new AsmClusterFileSystem(this);
    }

    /** Removes the volume directory with all it holds. */
    public void delete() throws NotExistsException, ASMException
    {
        if (!new File(m_dir, RECORD).isFile())
        {
            throw new NotExistsException("volume " + getName() + " does not exist");
        }
        try
        {
            removeTree(m_dir.toPath());
        }
        catch (IOException e)
        {
            throw new ASMException("cannot delete volume " + getName() + ": " + e.getMessage());
        }
    }

    static void removeTree(Path p) throws IOException
    {
        if (!Files.exists(p, java.nio.file.LinkOption.NOFOLLOW_LINKS))
        {
            return;
        }
        try (Stream<Path> s = Files.walk(p))
        {
            for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator)
            {
                Files.delete(q);
            }
        }
    }

    String get(String key)
    {
        try
        {
            return load().getProperty(key);
        }
        catch (IOException e)
        {
            return null;
        }
    }

    void set(String key, String value) throws ASMException
    {
        setChecked(key, value);
    }

    private void setChecked(String key, String value) throws ASMException
    {
        try
        {
            Properties p = load();
            if (value == null)
            {
                p.remove(key);
            }
            else
            {
                p.setProperty(key, value);
            }
            store(p);
        }
        catch (IOException e)
        {
            throw new ASMException("cannot write volume record of " + getName() + ": "
                                   + e.getMessage());
        }
    }

    synchronized Properties load() throws IOException
    {
        Properties p = new Properties();
        File f = new File(m_dir, RECORD);
        if (f.isFile())
        {
            try (InputStream in = new FileInputStream(f))
            {
                p.load(in);
            }
        }
        return p;
    }

    synchronized void store(Properties p) throws IOException
    {
        try (OutputStream out = new FileOutputStream(new File(m_dir, RECORD)))
        {
            p.store(out, "volume " + getName());
        }
    }
}
