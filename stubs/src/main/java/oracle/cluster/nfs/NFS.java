package oracle.cluster.nfs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.cluster.server.Node;
import oracle.cluster.stub.Settings;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;

/**
 * Stand-in for the cluster software's NFS mount resource: a record
 * &lt;state.dir&gt;/nfs/&lt;name&gt;.properties of its mount point, the HAVIP and exported path it
 * mounts, its owner and whether it runs. The export is on this machine, so mounting it makes the
 * mount point a link to the exported directory; unmounting puts back an empty directory. A mount
 * or unmount that callers run as a command on a node (mount, umount) does the same (mount,
 * unmount).
 */
public class NFS
{
    private final File m_record;

    NFS(File record)
    {
        m_record = record;
    }

    public String getName()
    {
        String n = m_record.getName();
        return n.substring(0, n.length() - ".properties".length());
    }

    public String getMountPointPath() throws NFSException
    {
        return load().getProperty("mountpoint");
    }

    public void setGHCreated(boolean ghCreated) throws NFSException
    {
        set("ghcreated", String.valueOf(ghCreated));
    }

    public void start() throws AlreadyRunningException, NFSException
    {
        Properties p = load();
        if (Boolean.parseBoolean(p.getProperty("running")))
        {
            throw new AlreadyRunningException("NFS resource " + getName() + " is already running");
        }
        mount(p.getProperty("havip"), p.getProperty("exportpath"), p.getProperty("mountpoint"));
        set("running", "true");
    }

    /** Mounts havip:exportPath on mountPoint: the mount point, empty, becomes a link to the export. */
    public static void mount(String havip, String exportPath, String mountPoint)
        throws NFSException
    {
        Path mp = Paths.get(mountPoint);
        try
        {
            if (!Files.isDirectory(Paths.get(exportPath)))
            {
                throw new NFSException(havip + ":" + exportPath + " is not exported");
            }
            if (Files.isDirectory(mp) && !Files.isSymbolicLink(mp))
            {
                try (java.util.stream.Stream<Path> s = Files.list(mp))
                {
                    if (s.findAny().isPresent())
                    {
                        throw new NFSException("mount point " + mp + " is not empty");
                    }
                }
                Files.delete(mp);
            }
            if (!Files.isSymbolicLink(mp))
            {
                Files.createDirectories(mp.getParent());
                Files.createSymbolicLink(mp, Paths.get(exportPath));
            }
        }
        catch (IOException e)
        {
            throw new NFSException("cannot mount " + havip + ":" + exportPath + " on " + mp, e);
        }
    }

    /** The nodes all are this machine, so the mount is made once. */
    /** Starts the mount on the given nodes; this machine is the only node there is. */
    public void start(List<Node> nodes)
        throws AlreadyRunningException, NFSException, CompositeOperationException
    {
        Map<Object, Exception> failed = new HashMap<Object, Exception>();
        for (Node n : nodes)
        {
            if (!n.getName().equalsIgnoreCase(Settings.nodeName()))
            {
                failed.put(n.getName(),
                           new NFSException("node " + n.getName() + " is not a node of this cluster"));
            }
        }
        if (!failed.isEmpty())
        {
            throw new CompositeOperationException(failed);
        }
        start();
    }

    public void stop(boolean force) throws AlreadyStoppedException, NFSException
    {
        Properties p = load();
        if (!Boolean.parseBoolean(p.getProperty("running")))
        {
            throw new AlreadyStoppedException("NFS resource " + getName() + " is already stopped");
        }
        unmount(p.getProperty("mountpoint"));
        set("running", "false");
    }

    /** Unmounts mountPoint: the link to the export becomes an empty directory again. */
    public static void unmount(String mountPoint) throws NFSException
    {
        Path mp = Paths.get(mountPoint);
        try
        {
            if (Files.isSymbolicLink(mp))
            {
                Files.delete(mp);
                Files.createDirectories(mp);
            }
        }
        catch (IOException e)
        {
            throw new NFSException("cannot unmount " + mp, e);
        }
    }

    /** Drops the resource; it must be stopped unless force is given. */
    public void remove(boolean force) throws AlreadyRunningException, NFSException
    {
        if (Boolean.parseBoolean(load().getProperty("running")))
        {
            if (!force)
            {
                throw new AlreadyRunningException("NFS resource " + getName() + " is running");
            }
            try
            {
                stop(true);
            }
            catch (AlreadyStoppedException e)
            {
                // stopped meanwhile; nothing to undo
            }
        }
        if (!m_record.delete())
        {
            throw new NFSException("cannot remove NFS resource " + getName());
        }
    }

    Properties load() throws NFSException
    {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(m_record))
        {
            p.load(in);
        }
        catch (IOException e)
        {
            throw new NFSException("cannot read NFS resource " + getName(), e);
        }
        return p;
    }

    void store(Properties p) throws NFSException
    {
        m_record.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(m_record))
        {
            p.store(out, "NFS resource");
        }
        catch (IOException e)
        {
            throw new NFSException("cannot write NFS resource " + getName(), e);
        }
    }

    private void set(String key, String value) throws NFSException
    {
        Properties p = load();
        p.setProperty(key, value);
        store(p);
    }
}
