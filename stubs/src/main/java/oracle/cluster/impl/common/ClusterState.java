package oracle.cluster.impl.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import oracle.cluster.stub.Settings;

/**
 * Part of the stand-ins for the cluster software: the recorded state of the one-node cluster
 * (databases, instances, services, listeners, networks, GNS, server pools). Records live in the
 * properties file cluster-state.properties under Settings.stateDir(), one key per field, named
 * "kind/name/field" (for example "database/orcl/home"). Every call reads the file afresh and every
 * change writes it back, so what one call records the next call sees, also across processes.
 * Other stand-ins (the srvctl/dbca helpers) record what they add, start and stop through here.
 */
public final class ClusterState
{
    public static final String FILE_NAME = "cluster-state.properties";

    private ClusterState()
    {
    }

    private static File file()
    {
        return new File(Settings.stateDir(), FILE_NAME);
    }

    private static Properties load()
    {
        Properties p = new Properties();
        File f = file();
        if (f.exists())
        {
            try (InputStream in = new FileInputStream(f))
            {
                p.load(in);
            }
            catch (IOException e)
            {
                throw new IllegalStateException("cannot read cluster state " + f + ": "
                                                + e.getMessage(), e);
            }
        }
        return p;
    }

    private static void store(Properties p)
    {
        File f = file();
        File tmp = new File(f.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp))
        {
            p.store(out, "cluster state of the one-node cluster stand-in");
        }
        catch (IOException e)
        {
            throw new IllegalStateException("cannot write cluster state " + f + ": "
                                            + e.getMessage(), e);
        }
        if (!tmp.renameTo(f))
        {
            throw new IllegalStateException("cannot replace cluster state " + f);
        }
    }

    private static String key(String kind, String name, String field)
    {
        return kind + "/" + name + "/" + field;
    }

    /** The value of one field of a record, or null. */
    public static synchronized String get(String kind, String name, String field)
    {
        return load().getProperty(key(kind, name, field));
    }

    /** Sets one field of a record (a null value removes the field). */
    public static synchronized void set(String kind, String name, String field, String value)
    {
        Properties p = load();
        if (value == null)
        {
            p.remove(key(kind, name, field));
        }
        else
        {
            p.setProperty(key(kind, name, field), value);
        }
        store(p);
    }

    /** Whether a record of this kind and name exists (has any field). */
    public static synchronized boolean exists(String kind, String name)
    {
        String prefix = kind + "/" + name + "/";
        for (String k : load().stringPropertyNames())
        {
            if (k.startsWith(prefix))
            {
                return true;
            }
        }
        return false;
    }

    /** Finds a record name case-insensitively; null when there is none. */
    public static synchronized String find(String kind, String name)
    {
        for (String n : names(kind))
        {
            if (n.equalsIgnoreCase(name))
            {
                return n;
            }
        }
        return null;
    }

    /** The names of all records of a kind, sorted. */
    public static synchronized List<String> names(String kind)
    {
        Set<String> out = new TreeSet<String>();
        String prefix = kind + "/";
        for (String k : load().stringPropertyNames())
        {
            if (k.startsWith(prefix))
            {
                String rest = k.substring(prefix.length());
                int slash = rest.lastIndexOf('/');
                if (slash > 0)
                {
                    out.add(rest.substring(0, slash));
                }
            }
        }
        return new ArrayList<String>(out);
    }

    /** Removes a whole record. */
    public static synchronized void remove(String kind, String name)
    {
        Properties p = load();
        String prefix = kind + "/" + name + "/";
        for (String k : p.stringPropertyNames())
        {
            if (k.startsWith(prefix))
            {
                p.remove(k);
            }
        }
        store(p);
    }

    /** A comma-separated field as a list (empty when unset). */
    public static List<String> getList(String kind, String name, String field)
    {
        return split(get(kind, name, field));
    }

    public static void setList(String kind, String name, String field, List<String> values)
    {
        set(kind, name, field, values == null ? null : String.join(",", values));
    }

    /** Adds a value to a comma-separated field unless it is there. */
    public static synchronized void addToList(String kind, String name, String field, String value)
    {
        Set<String> s = new LinkedHashSet<String>(getList(kind, name, field));
        s.add(value);
        setList(kind, name, field, new ArrayList<String>(s));
    }

    /** Removes a value from a comma-separated field. */
    public static synchronized void removeFromList(String kind, String name, String field,
                                                   String value)
    {
        List<String> l = getList(kind, name, field);
        l.removeIf(v -> v.equalsIgnoreCase(value));
        setList(kind, name, field, l);
    }

    public static List<String> split(String s)
    {
        List<String> out = new ArrayList<String>();
        if (s != null)
        {
            for (String v : Arrays.asList(s.split(",")))
            {
                if (!v.trim().isEmpty())
                {
                    out.add(v.trim());
                }
            }
        }
        return out;
    }

    /** The local node's name (the cluster's only node). */
    public static String localNode()
    {
        return Settings.nodeName();
    }
}
