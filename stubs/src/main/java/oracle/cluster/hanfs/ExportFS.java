package oracle.cluster.hanfs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;

/**
 * Stand-in for the cluster software's export file system resource: a record
 * &lt;state.dir&gt;/hanfs/exports/&lt;name&gt;.properties of the exported path, the HAVIP it is served
 * on, its clients and options, and whether it runs.
 */
public class ExportFS
{
    private final File m_record;

    ExportFS(File record)
    {
        m_record = record;
    }

    public String getName()
    {
        String n = m_record.getName();
        return n.substring(0, n.length() - ".properties".length());
    }

    public String getExportPath() throws SoftwareModuleException
    {
        return load().getProperty("path");
    }

    public String getHAVIPName() throws SoftwareModuleException
    {
        return load().getProperty("havip");
    }

    public boolean isRunning() throws SoftwareModuleException
    {
        return Boolean.parseBoolean(load().getProperty("running"));
    }

    public void start() throws AlreadyRunningException, SoftwareModuleException
    {
        if (isRunning())
        {
            throw new AlreadyRunningException("export file system " + getName()
                                              + " is already running");
        }
        set("running", "true");
    }

    public void stop(boolean force) throws AlreadyStoppedException, SoftwareModuleException
    {
        if (!isRunning())
        {
            throw new AlreadyStoppedException("export file system " + getName()
                                              + " is already stopped");
        }
        set("running", "false");
    }

    /** Drops the resource; the exported directory stays. */
    public void remove() throws SoftwareModuleException
    {
        if (m_record.exists() && !m_record.delete())
        {
            throw new SoftwareModuleException("cannot remove export file system " + getName());
        }
    }

    Properties load() throws SoftwareModuleException
    {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(m_record))
        {
            p.load(in);
        }
        catch (IOException e)
        {
            throw new SoftwareModuleException("cannot read export file system " + getName(), e);
        }
        return p;
    }

    void store(Properties p) throws SoftwareModuleException
    {
        m_record.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(m_record))
        {
            p.store(out, "export file system");
        }
        catch (IOException e)
        {
            throw new SoftwareModuleException("cannot write export file system " + getName(), e);
        }
    }

    private void set(String key, String value) throws SoftwareModuleException
    {
        Properties p = load();
        p.setProperty(key, value);
        store(p);
    }
}
