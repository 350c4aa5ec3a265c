package oracle.cluster.stub;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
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

    /**
     * A further node that the key remote.nodes names ("name" for a node of no cluster,
     * "name=cluster:crshome" for a node of another cluster; comma-separated): {name, cluster, CRS
     * home}, the last two null for a node of no cluster; null for a name the key does not list.
     */
    public static String[] remoteNode(String node)
    {
        String n = node == null ? "" : node.trim();
        n = n.indexOf('.') > 0 ? n.substring(0, n.indexOf('.')) : n;
        for (String e : get("remote.nodes", "").split(","))
        {
            String[] f = e.trim().split("[=:]", 3);
            if (!n.isEmpty() && f[0].trim().equalsIgnoreCase(n))
            {
                return new String[] { f[0].trim(), f.length > 2 ? f[1].trim() : null,
                                      f.length > 2 ? f[2].trim() : null };
            }
        }
        return null;
    }

    /** The nodes that remote.nodes puts in the cluster. */
    public static List<String> remoteClusterNodes(String cluster)
    {
        List<String> nodes = new ArrayList<String>();
        for (String e : get("remote.nodes", "").split(","))
        {
            String[] r = remoteNode(e.split("=")[0]);
            if (r != null && r[1] != null && r[1].equalsIgnoreCase(cluster))
            {
                nodes.add(r[0]);
            }
        }
        return nodes;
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
