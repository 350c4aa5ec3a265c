package oracle.cluster.cmdtools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.StopOptions;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.remote.LocalExec;
import oracle.cluster.remote.NodeProgressListener;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.stub.Settings;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.database.ConfigurationException;

/**
 * Stand-in for the cluster software's SQL*Plus runner on a home.
 * <ul>
 * <li>The home's version: its bin/sqlplus -V when that runs, else the first component version
 * (VER="...") of its inventory/ContentsXML/comps.xml, else, for the CRS home, the running
 * software version.</li>
 * <li>Starting and stopping a database records it as running or not on the node (database
 * record of the cluster state).</li>
 * <li>Directory objects and grants of the management database are kept in sqlplus.properties
 * under the state directory (dir.&lt;pdb&gt;.&lt;NAME&gt; = path, grant.&lt;pdb&gt;.&lt;schema&gt; =
 * privileges), where the Data Pump stand-in reads them.</li>
 * </ul>
 */
public class SQLPLUSUtil
{
    static final String STATE_FILE = "sqlplus.properties";

    private final String m_home;

    public SQLPLUSUtil(String home, boolean isRemote)
    {
        m_home = home;
    }

    public SQLPLUSUtil(String home, RemoteUserInfo uinfo)
    {
        m_home = home;
    }

    public SQLPLUSUtil(String home, RemoteUserInfo uinfo, NodeProgressListener listener)
    {
        m_home = home;
    }

    private static void checkNode(String node) throws CmdToolUtilException
    {
        if (!LocalExec.isRealizedNode(node))
        {
            throw new CmdToolUtilException("node " + node + " is not a node of this cluster");
        }
    }

    public Version getSQLPLUSVersion(String node) throws CmdToolUtilException
    {
        checkNode(node);
        String ver = null;
        File sqlplus = new File(m_home, "bin" + File.separator + "sqlplus");
        try
        {
            if (sqlplus.canExecute())
            {
                CommandResult r = LocalExec.run(sqlplus.getPath(), new String[] { "-V" },
                                                new String[] { "ORACLE_HOME=" + m_home }, null, 60);
                Matcher m = Pattern.compile("Release\\s+([0-9.]+)")
                                   .matcher(String.join("\n", r.getOutputString()));
                if (m.find())
                {
                    ver = m.group(1);
                }
            }
            File comps = new File(m_home, "inventory/ContentsXML/comps.xml");
            if (ver == null && comps.isFile())
            {
                Matcher m = Pattern.compile("<COMP\\s[^>]*VER=\"([0-9.]+)\"")
                                   .matcher(new String(Files.readAllBytes(comps.toPath()),
                                                       StandardCharsets.UTF_8));
                if (m.find())
                {
                    ver = m.group(1);
                }
            }
            if (ver == null && Settings.get("crs.home") != null
                && new File(m_home).getCanonicalFile()
                                   .equals(new File(Settings.get("crs.home")).getCanonicalFile()))
            {
                return new Version();
            }
            if (ver == null)
            {
                throw new CmdToolUtilException("cannot tell the version of home " + m_home);
            }
            return Version.getVersion(ver);
        }
        catch (IOException | ConfigurationException e)
        {
            throw new CmdToolUtilException("cannot tell the version of home " + m_home + ": "
                                           + e.getMessage(), e);
        }
    }

    public void startDatabase(String dbName, String node, String user)
        throws CmdToolUtilException, DatabaseException
    {
        checkNode(node);
        String name = ClusterState.find(Database.KIND, dbName);
        ClusterState.addToList(Database.KIND, name == null ? dbName : name, "running", node);
    }

    public void stopDatabase(String dbName, StopOptions option, String node, String user)
        throws CmdToolUtilException, DatabaseException
    {
        checkNode(node);
        String name = ClusterState.find(Database.KIND, dbName);
        if (name == null)
        {
            throw new DatabaseException("database " + dbName + " does not exist");
        }
        ClusterState.removeFromList(Database.KIND, name, "running", node);
    }

    // ---- directory objects and grants

    static synchronized Properties load() throws CmdToolUtilException
    {
        Properties p = new Properties();
        File f = new File(Settings.stateDir(), STATE_FILE);
        if (f.exists())
        {
            try (InputStream in = new FileInputStream(f))
            {
                p.load(in);
            }
            catch (IOException e)
            {
                throw new CmdToolUtilException("cannot read " + f + ": " + e, e);
            }
        }
        return p;
    }

    private static synchronized void store(Properties p) throws CmdToolUtilException
    {
        File f = new File(Settings.stateDir(), STATE_FILE);
        try (OutputStream out = new FileOutputStream(f))
        {
            p.store(out, "directory objects and grants of the management database");
        }
        catch (IOException e)
        {
            throw new CmdToolUtilException("cannot write " + f + ": " + e, e);
        }
    }

    public void createDir(String node, String inst, String pdb, String dirName, String path)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        if (dirName == null || dirName.isEmpty() || path == null || path.isEmpty())
        {
            throw new InvalidArgsException("directory object needs a name and a path");
        }
        Properties p = load();
        p.setProperty("dir." + pdb + "." + dirName.toUpperCase(), path);
        store(p);
    }

    public void dropDir(String node, String inst, String pdb, String dirName)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        Properties p = load();
        if (p.remove("dir." + pdb + "." + dirName.toUpperCase()) == null)
        {
            throw new CmdToolUtilException("directory " + dirName + " does not exist in " + pdb);
        }
        store(p);
    }

    public void grantPermission(String node, String inst, String pdb, String schema,
                                String privilege)
        throws CmdToolUtilException, InvalidArgsException
    {
        grantPermission(node, inst, pdb, schema, privilege, null);
    }

    /** Grants privilege to schema; with a password, the schema is created if new. */
    public void grantPermission(String node, String inst, String pdb, String schema,
                                String privilege, String password)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        if (schema == null || privilege == null)
        {
            throw new InvalidArgsException("grant needs a schema and a privilege");
        }
        Properties p = load();
        String key = "grant." + pdb + "." + schema.toUpperCase();
        Set<String> privs = new LinkedHashSet<String>(ClusterState.split(p.getProperty(key)));
        privs.add(privilege.toLowerCase().replace(',', ';'));
        p.setProperty(key, String.join(",", privs));
        store(p);
    }

    /** Whether schema holds privilege in pdb. */
    static boolean hasGrant(String pdb, String schema, String privilege)
        throws CmdToolUtilException
    {
        return ClusterState.split(load().getProperty("grant." + pdb + "." + schema.toUpperCase()))
                           .contains(privilege.toLowerCase().replace(',', ';'));
    }
}
