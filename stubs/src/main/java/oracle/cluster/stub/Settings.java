package oracle.cluster.stub;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Properties;

/**
 * Part of the stand-ins for the cluster software: the one-node cluster's settings, read from the
 * properties file that the system property rhp.settings names (README lists the keys). Every
 * stand-in that needs a fact of the cluster (its name, the CRS home, the data directories, the
 * ports) reads it here.
 */
public final class Settings
{
    private static Properties s_props;
    private static String s_loadedFrom;

    private Settings()
    {
    }

    public static synchronized Properties props()
    {
        String file = System.getProperty("rhp.settings");
        if (s_props == null || (file != null && !file.equals(s_loadedFrom)))
        {
            Properties p = new Properties();
            if (file != null)
            {
                try (InputStream in = new FileInputStream(file))
                {
                    p.load(in);
                }
                catch (IOException e)
                {
                    throw new IllegalStateException("cannot read settings file " + file + ": "
                                                    + e.getMessage(), e);
                }
            }
            s_props = p;
            s_loadedFrom = file;
        }
        return s_props;
    }

    public static String get(String key, String dflt)
    {
        String v = props().getProperty(key);
        return v == null || v.trim().isEmpty() ? dflt : v.trim();
    }

    public static String get(String key)
    {
        return get(key, null);
    }

    public static int getInt(String key, int dflt)
    {
        String v = get(key);
        return v == null ? dflt : Integer.parseInt(v);
    }

    /** The directory that holds the recorded cluster state and the credential store. */
    public static File stateDir()
    {
        File d = new File(get("state.dir", System.getProperty("java.io.tmpdir") + "/rhp-state"));
        d.mkdirs();
        return d;
    }

    /** The name of this node: the local host name unless the settings name it. */
    public static String nodeName()
    {
        String n = get("node.name");
        if (n != null)
        {
            return n;
        }
        try
        {
            String h = InetAddress.getLocalHost().getHostName();
            int dot = h.indexOf('.');
            return dot > 0 ? h.substring(0, dot) : h;
        }
        catch (IOException e)
        {
            return "localhost";
        }
    }
}
