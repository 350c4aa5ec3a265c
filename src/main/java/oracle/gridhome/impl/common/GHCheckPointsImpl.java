/*
 * Keeps an operation's checkpoints in a properties file under the server's checkpoint base, one
 * file per operation name. Reads and writes go through load, which parses the file once per
 * absolute path and then serves the same Properties object from a static cache shared by all
 * instances. Writes change that object and then rewrite the whole file with store. Instance
 * methods are synchronized, and all cache and file access also locks the cache, so instances for
 * the same name see each other's writes.
 */
package oracle.gridhome.impl.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCheckPoints;
import oracle.gridhome.common.GHCommonException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Checkpoints of one operation in the file &lt;checkpoint base&gt;/&lt;name&gt;/ghckpt.properties, where
 * the checkpoint base is the server's (GridHomeServer.getCkptBase) and name the operation's
 * internal name. A checkpoint's state is the entry &lt;ckpt&gt;.state, its properties the entries
 * &lt;ckpt&gt;.prop.&lt;property&gt;. The entries of each name are cached in memory and every write goes
 * to the file at once.
 */
public class GHCheckPointsImpl implements GHCheckPoints
{
    private static final String CKPT_FILE = "ghckpt.properties";
    private static final String STATE = ".state";
    private static final String PROP = ".prop.";

    /**
     * Keyed by the checkpoint file's absolute path, so two instances for the same operation name
     * share one Properties object; guarded by locking the map itself.
     */
    private static final Map<String, Properties> s_cache = new HashMap<String, Properties>();

    /**
     * Set once in the constructor; the file need not exist until the first write.
     */
    private File m_file;

    /**
     * @param name the internal name of the working copy, image or move whose checkpoints these are
     */
    public GHCheckPointsImpl(String name) throws GHCommonException
    {
        try
        {
            // Either failure while getting the checkpoint base is rethrown as GHCommonException
            // carrying the cause's message.
            String base = GridHomeFactory.getInstance().getGridHomeServer().getCkptBase();
            m_file = new File(new File(base, name), CKPT_FILE);
        }
        catch (NotExistsException | GridHomeServerException e)
        {
            throw new GHCommonException(e);
        }
    }

    public synchronized void writeGHCheckpoint(String ckptName, GHCheckPointState state,
                                               boolean createOnly) throws GHCommonException
    {
        Properties p = load();
        // Example: step COPY already recorded as CKPTSUC and written again as CKPTSTART with
        // createOnly stays CKPTSUC, and the file is not rewritten.
        if (createOnly && p.getProperty(ckptName + STATE) != null)
        {
            return;
        }
        Trace.out("Checkpoint " + ckptName + " = " + state);
        p.setProperty(ckptName + STATE, state.toString());
        store(p);
    }

    public synchronized String readGHCheckpoint(String ckptName) throws GHCommonException
    {
        String state = load().getProperty(ckptName + STATE);
        // A missing entry gives null, which never equals the CKPTSUC name, so an unknown
        // checkpoint reads as FALSE just like a started or failed one.
        return GHCheckPointState.CKPTSUC.toString().equals(state) ? "TRUE" : "FALSE";
    }

    public synchronized String isGHCheckpointExists(String ckptName) throws GHCommonException
    {
        return load().getProperty(ckptName + STATE) != null ? "TRUE" : "FALSE";
    }

    public synchronized void writeGHCheckpointProperty(String ckptName, String propName,
                                                       String value) throws GHCommonException
    {
        Properties p = load();
        // a null value (no node known yet) is kept as no value, which a read gives back as null
        if (value == null)
        {
            p.remove(ckptName + PROP + propName);
        }
        else
        {
            // Key example: checkpoint COPY and property node give the entry COPY.prop.node.
            p.setProperty(ckptName + PROP + propName, value);
        }
        store(p);
    }

    public synchronized String readGHCheckpointProperty(String ckptName, String propName)
        throws GHCommonException
    {
        return load().getProperty(ckptName + PROP + propName);
    }

    public synchronized void deleteGHCkptFile() throws GHCommonException
    {
        // The cache is cleared first, so the next read goes back to disk instead of reusing the
        // old entries.
        clearGHCkptCache();
        if (m_file.exists() && !m_file.delete())
        {
            throw new GHCommonException("cannot delete checkpoint file " + m_file);
        }
    }

    public String getGHCkptfname() throws GHCommonException
    {
        // Not synchronized and checks the disk only: the path appears once store has written the
        // file and goes away after deleteGHCkptFile.
        return m_file.exists() ? m_file.getAbsolutePath() : null;
    }

    public void clearGHCkptCache() throws GHCommonException
    {
        synchronized (s_cache)
        {
            // Only this path's entry is dropped, so every instance for the same file reloads on
            // its next read.
            s_cache.remove(m_file.getAbsolutePath());
        }
    }

    private Properties load() throws GHCommonException
    {
        synchronized (s_cache)
        {
            String key = m_file.getAbsolutePath();
            Properties p = s_cache.get(key);
            // On first access for this path the file is parsed if present, otherwise an empty set
            // is cached, so reads before any write give null.
            if (p == null)
            {
                p = new Properties();
                if (m_file.exists())
                {
                    try (InputStream in = new FileInputStream(m_file))
                    {
                        p.load(in);
                    }
                    catch (IOException e)
                    {
                        throw new GHCommonException("cannot read checkpoint file " + m_file, e);
                    }
                }
                s_cache.put(key, p);
            }
            // The cached object itself is returned, so a caller's change is seen by every instance
            // even before store persists it.
            return p;
        }
    }

    private void store(Properties p) throws GHCommonException
    {
        synchronized (s_cache)
        {
            // Creates the operation's directory under the checkpoint base on the first write.
            m_file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(m_file))
            {
                // Rewrites the whole file from all entries, not only the one that changed.
                p.store(out, null);
            }
            catch (IOException e)
            {
                throw new GHCommonException("cannot write checkpoint file " + m_file, e);
            }
        }
    }
}
