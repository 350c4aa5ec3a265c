/*
 * Serves the helper's queries and changes from this machine. Node checks go through
 * LocalExec.isRealizedNode, and database, service and listener facts are ClusterState records
 * whose running lists the start, stop and relocate methods edit. Network files, dbs files, oratab
 * and response files are read and written on local paths even when other nodes are named. Where
 * the real helper acts on the cluster, starting or stopping anything here only edits records. The
 * constructor keeps only the home and user, and ignores the remote user info, the home kind, the
 * boot flag and the version.
 */
package oracle.cluster.cmdtools;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseStopArgs;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.MoveDatabaseOptionalArgs;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.database.Service;
import oracle.cluster.database.ServiceStopArgs;
import oracle.cluster.database.StopOptions;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.LocalExec;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.stub.Settings;
import oracle.cluster.util.CompositeOperationException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.InvalidOUIInventoryDataException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Stand-in for the cluster software's helper tool that older clusters run from a home to read and
 * change the cluster (databases, services, listeners, nodes) and to prepare home moves. The
 * cluster is this machine: database, service and listener facts are the records of the cluster
 * state (ClusterState: database/&lt;db&gt;/home|type|managed|nodes|running,
 * service/&lt;db&gt;/&lt;svc&gt;/nodes|running, listener/&lt;name&gt;/home|running), which start,
 * stop, relocate and move change; node facts come from the settings (node name, node.role,
 * cluster.name; a further node of the key remote.nodes, realized here, is in the cluster the key
 * names, or in none); files (network configuration, database files, oratab, response files) are
 * read and written on this machine.
 */
public class RHPHELPERUtil
{
    private static final String SVC_PREFIX = "ora.";
    private static final String SVC_SUFFIX = ".svc";

    private final String m_home;
    private final String m_user;

    public RHPHELPERUtil(String home, RemoteUserInfo uinfo, String user)
        throws CmdToolUtilException, InvalidArgsException
    {
        this(home, uinfo, user, false, false, null);
    }

    public RHPHELPERUtil(String home, RemoteUserInfo uinfo, String user, boolean isDBHome)
        throws CmdToolUtilException, InvalidArgsException
    {
        this(home, uinfo, user, isDBHome, false, null);
    }

    public RHPHELPERUtil(String home, RemoteUserInfo uinfo, String user, boolean isDBHome,
                         boolean isRHPBoot)
        throws CmdToolUtilException, InvalidArgsException
    {
        this(home, uinfo, user, isDBHome, isRHPBoot, null);
    }

    public RHPHELPERUtil(String home, RemoteUserInfo uinfo, String user, boolean isDBHome,
                         boolean isRHPBoot, Version version)
        throws CmdToolUtilException, InvalidArgsException
    {
        if (home == null || home.trim().isEmpty())
        {
            throw new InvalidArgsException("no home given");
        }
        if (!new File(home).isDirectory())
        {
            throw new CmdToolUtilException("home " + home + " does not exist");
        }
        m_home = home;
        m_user = user;
    }

    // ---- nodes and cluster

    private static void checkNode(String node) throws InvalidArgsException
    {
        if (!LocalExec.isRealizedNode(node))
        {
            throw new InvalidArgsException("node " + node + " is not a node of this cluster");
        }
    }

    private static void checkNodes(List<String> nodes) throws InvalidArgsException
    {
        for (String n : nodes)
        {
            checkNode(n);
        }
    }

    public List<String> getClusterNodes(String node) throws CmdToolUtilException,
                                                            InvalidArgsException
    {
        return new ArrayList<String>(getClusterNodesRoles(node).keySet());
    }

    public List<String> getHistoricalClusterNodes(String node) throws CmdToolUtilException,
                                                                      InvalidArgsException
    {
        return getClusterNodes(node);
    }

    /** Node name to role (HUB or LEAF, settings key node.role). */
    public Map<String, String> getClusterNodesRoles(String node) throws CmdToolUtilException,
                                                                        InvalidArgsException
    {
        Map<String, String> roles = new LinkedHashMap<String, String>();
        // For a further node, every member of its cluster is reported as HUB, whereas a real
        // listing gives each node its own role; only the local node reads node.role.
        if (!LocalExec.isLocalNode(node))
        {
            for (String n : Settings.remoteClusterNodes(getClusterName(node)))
            {
                roles.put(n, "HUB");
            }
            return roles;
        }
        roles.put(Settings.nodeName(), Settings.get("node.role", "HUB").toUpperCase());
        return roles;
    }

    public String getClusterName(String node) throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        if (!LocalExec.isLocalNode(node))
        {
            String[] r = Settings.remoteNode(node);
            if (r[1] == null)
            {
                throw new CmdToolUtilException("node " + node + " runs no cluster");
            }
            return r[1];
        }
        return Settings.get("cluster.name", Settings.nodeName());
    }

    /** Stops the cluster stack on the nodes; the cluster state records them as stopped. */
    public void stopCluster(List<String> nodes) throws CmdToolUtilException, InvalidArgsException
    {
        checkNodes(nodes);
        // Only each node's crs field becomes OFFLINE; no process of the cluster stack is stopped.
        for (String n : nodes)
        {
            ClusterState.set("node", n, "crs", "OFFLINE");
        }
    }

    public boolean isSharedPath(String path, String node) throws CmdToolUtilException,
                                                                 InvalidArgsException
    {
        checkNode(node);
        try
        {
            return Cluster.isSharedPath(path, new String[] { node });
        }
        catch (Exception e)
        {
            throw new CmdToolUtilException(e.getMessage(), e);
        }
    }

    /** Each node must have sizeGB gigabytes free for path (its nearest existing directory). */
    public void checkEnoughSpace(String[] nodes, String path, int sizeGB)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNodes(Arrays.asList(nodes));
        File f = new File(path).getAbsoluteFile();
        while (f != null && !f.exists())
        {
            f = f.getParentFile();
        }
        // Space is measured on this machine's file system for every listed node, at the nearest
        // existing ancestor of path, rather than on each node. For example, sizeGB 5 needs 5 ×
        // 1024³ = 5368709120 bytes free, and the message gives free space in MB by shifting right
        // 20 bits. A path with no existing ancestor counts as 0 bytes free.
        long free = f == null ? 0 : f.getUsableSpace();
        if (free < (long) sizeGB * 1024L * 1024L * 1024L)
        {
            throw new CmdToolUtilException("not enough space for " + path + ": " + sizeGB
                                           + " GB needed, " + (free >> 20) + " MB free");
        }
    }

    // ---- databases

    private static Database db(String name) throws CmdToolUtilException
    {
        String found = ClusterState.find(Database.KIND, name);
        if (found == null)
        {
            throw new CmdToolUtilException("database " + name + " does not exist");
        }
        return new Database(found);
    }

    /** Database name to its home, for every database of the cluster. */
    public Map<String, String> getDBInfo(String node) throws CmdToolUtilException,
                                                             InvalidArgsException
    {
        checkNode(node);
        Map<String, String> info = new LinkedHashMap<String, String>();
        for (String name : ClusterState.names(Database.KIND))
        {
            info.put(name, ClusterState.get(Database.KIND, name, "home"));
        }
        return info;
    }

    public DatabaseType getDBType(String dbName, String node) throws CmdToolUtilException,
                                                                     InvalidArgsException
    {
        checkNode(node);
        try
        {
            return db(dbName).databaseType();
        }
        catch (DatabaseException e)
        {
            throw new CmdToolUtilException(e.getMessage(), e);
        }
    }

    /** Those of dbs that are administrator-managed. */
    public List<String> getAdminManagedDatabases(String node, List<String> dbs)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        List<String> out = new ArrayList<String>();
        try
        {
            for (String d : dbs)
            {
                if (db(d).isAdminManaged())
                {
                    out.add(d);
                }
            }
        }
        catch (DatabaseException e)
        {
            throw new CmdToolUtilException(e.getMessage(), e);
        }
        return out;
    }

    /** Database name to the nodes where it runs, for the running databases. */
    public Map<String, List<String>> getRunningNodes(String node) throws CmdToolUtilException,
                                                                         InvalidArgsException
    {
        checkNode(node);
        Map<String, List<String>> out = new LinkedHashMap<String, List<String>>();
        for (String name : ClusterState.names(Database.KIND))
        {
            List<String> running = ClusterState.getList(Database.KIND, name, "running");
            if (!running.isEmpty())
            {
                out.put(name, running);
            }
        }
        return out;
    }

    public boolean isDBRunning(String dbName, String node) throws CmdToolUtilException,
                                                                  InvalidArgsException
    {
        checkNode(node);
        return !ClusterState.getList(Database.KIND, db(dbName).getName(), "running").isEmpty();
    }

    /** The node to stop the database from: where it runs, else its first configured node. */
    public String getDBStopNode(String dbName, String node) throws CmdToolUtilException,
                                                                   InvalidArgsException
    {
        checkNode(node);
        String name = db(dbName).getName();
        List<String> running = ClusterState.getList(Database.KIND, name, "running");
        if (!running.isEmpty())
        {
            return running.get(0);
        }
        List<String> nodes = ClusterState.getList(Database.KIND, name, "nodes");
        return nodes.isEmpty() ? Settings.nodeName() : nodes.get(0);
    }

    public void startDatabases(List<String> dbs, String node, boolean nonrolling)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        // Only adds node to each database's running list; no instance is started, and nonrolling
        // is ignored.
        for (String d : dbs)
        {
            ClusterState.addToList(Database.KIND, db(d).getName(), "running", node);
        }
    }

    public void stopDatabases(List<String> dbs, String node, boolean nonrolling)
        throws CmdToolUtilException, InvalidArgsException
    {
        stopDatabases(dbs, node, (StopOptions) null, nonrolling);
    }

    /** Stops the databases on node, or everywhere when nonrolling. */
    public void stopDatabases(List<String> dbs, String node, StopOptions option,
                              boolean nonrolling)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        for (String d : dbs)
        {
            String name = db(d).getName();
            // The stop options are ignored. With nonrolling the whole running list is cleared, so
            // the database counts as stopped on all nodes; otherwise only node is removed.
            if (nonrolling)
            {
                ClusterState.set(Database.KIND, name, "running", null);
            }
            else
            {
                ClusterState.removeFromList(Database.KIND, name, "running", node);
            }
        }
    }

    /** Points the databases at dstHome. */
    public void moveDatabase(List<String> dbs, String dstHome, MoveDatabaseOptionalArgs args,
                             String node)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        if (!new File(dstHome).isDirectory())
        {
            throw new CmdToolUtilException("home " + dstHome + " does not exist");
        }
        // Only the home field of each record changes; the optional arguments are ignored, and no
        // file is moved or reconfigured.
        for (String d : dbs)
        {
            ClusterState.set(Database.KIND, db(d).getName(), "home", dstHome);
        }
    }

    /** Changes the database's home in the oratab file (settings key oratab, else /etc/oratab). */
    public void updateOratab(String dbName, String dstHome, String node)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        Path oratab = Paths.get(Settings.get("oratab", "/etc/oratab"));
        if (!Files.exists(oratab))
        {
            Trace.out("no oratab file %s: nothing to update", oratab);
            return;
        }
        try
        {
            List<String> out = new ArrayList<String>();
            for (String line : Files.readAllLines(oratab))
            {
                String[] f = line.split(":", -1);
                if (f.length >= 2 && f[0].equals(dbName))
                {
                    f[1] = dstHome;
                    line = String.join(":", f);
                }
                out.add(line);
            }
            Files.write(oratab, out);
        }
        catch (IOException e)
        {
            throw new CmdToolUtilException("cannot update " + oratab + ": " + e, e);
        }
    }

    // ---- services

    private static String resName(String db, String svc)
    {
        return SVC_PREFIX + db + "." + svc + SVC_SUFFIX;
    }

    /** The "service" records (db/svc) of the databases. */
    private static List<String[]> services(List<String> dbs)
    {
        List<String[]> out = new ArrayList<String[]>();
        for (String rec : ClusterState.names(Service.KIND))
        {
            int slash = rec.indexOf('/');
            if (slash > 0 && (dbs == null || containsIgnoreCase(dbs, rec.substring(0, slash))))
            {
                out.add(new String[] { rec.substring(0, slash), rec.substring(slash + 1) });
            }
        }
        return out;
    }

    private static boolean containsIgnoreCase(List<String> l, String s)
    {
        for (String v : l)
        {
            if (v.equalsIgnoreCase(s))
            {
                return true;
            }
        }
        return false;
    }

    /** The record (db/svc) of a resource name ora.db.svc.svc. */
    private static String svcRecord(String res) throws InvalidArgsException
    {
        String s = res.replaceFirst("^ora\\.", "");
        if (!s.endsWith(SVC_SUFFIX) || s.indexOf('.') == s.lastIndexOf('.'))
        {
            throw new InvalidArgsException("not a service resource: " + res);
        }
        s = s.substring(0, s.length() - SVC_SUFFIX.length());
        return s.substring(0, s.indexOf('.')) + "/" + s.substring(s.indexOf('.') + 1);
    }

    /**
     * Service resource (ora.db.svc.svc) to [configured nodes, running nodes], for the services of
     * the databases.
     */
    public Map<String, List<List<String>>> getServiceInfo(String node, List<String> dbs)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        Map<String, List<List<String>>> out = new LinkedHashMap<String, List<List<String>>>();
        for (String[] s : services(dbs))
        {
            String rec = s[0] + "/" + s[1];
            List<List<String>> info = new ArrayList<List<String>>();
            info.add(ClusterState.getList(Service.KIND, rec, "nodes"));
            info.add(ClusterState.getList(Service.KIND, rec, "running"));
            out.put(resName(s[0], s[1]), info);
        }
        return out;
    }

    public void startServices(List<String> resNames, String node, boolean nonrolling)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        for (String res : resNames)
        {
            String rec = svcRecord(res);
            if (!ClusterState.exists(Service.KIND, rec))
            {
                throw new CmdToolUtilException("service " + res + " does not exist");
            }
            ClusterState.addToList(Service.KIND, rec, "running", node);
        }
    }

    /** Stops the services of the databases on node (everywhere when nonrolling). */
    public void stopServices(List<String> dbs, ServiceStopArgs args, String node,
                             boolean nonrolling)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        for (String[] s : services(dbs))
        {
            String rec = s[0] + "/" + s[1];
            if (nonrolling)
            {
                ClusterState.set(Service.KIND, rec, "running", null);
            }
            else
            {
                ClusterState.removeFromList(Service.KIND, rec, "running", node);
            }
        }
    }

    /**
     * Moves the services of the databases off node to their other configured nodes; a service with
     * no other node to go to fails.
     */
    public void relocateServices(List<String> dbs, ServiceStopArgs args, String node)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        // The stop arguments are ignored. Each service running on node goes to the first
        // configured node that is neither node nor already running it. For example, with nodes
        // [n1, n2, n3] and running [n1, n2], moving off n1 picks n3.
        for (String[] s : services(dbs))
        {
            String rec = s[0] + "/" + s[1];
            List<String> running = ClusterState.getList(Service.KIND, rec, "running");
            if (!containsIgnoreCase(running, node))
            {
                continue;
            }
            String target = null;
            for (String n : ClusterState.getList(Service.KIND, rec, "nodes"))
            {
                if (!n.equalsIgnoreCase(node) && !containsIgnoreCase(running, n))
                {
                    target = n;
                    break;
                }
            }
            if (target == null)
            {
                throw new CmdToolUtilException("service " + resName(s[0], s[1])
                                               + " has no node to relocate to from " + node);
            }
            relocateService(s[0], s[1], node, target);
        }
    }

    public void relocateService(String dbName, String svcName, String fromNode, String toNode)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(toNode);
        String rec = dbName + "/" + svcName;
        if (!ClusterState.exists(Service.KIND, rec))
        {
            throw new CmdToolUtilException("service " + svcName + " of database " + dbName
                                           + " does not exist");
        }
        if (!containsIgnoreCase(ClusterState.getList(Service.KIND, rec, "running"), fromNode))
        {
            throw new CmdToolUtilException("service " + svcName + " is not running on "
                                           + fromNode);
        }
        ClusterState.removeFromList(Service.KIND, rec, "running", fromNode);
        ClusterState.addToList(Service.KIND, rec, "running", toNode);
    }

    // ---- listeners

    /** Stops the listeners that run from this home on the nodes. */
    public void stopListener(List<String> nodes) throws CmdToolUtilException,
                                                        InvalidArgsException, ExecException
    {
        checkNodes(nodes);
        for (String l : ClusterState.names("listener"))
        {
            String home = ClusterState.get("listener", l, "home");
            // Listener homes are compared as absolute paths without resolving links, so a linked
            // path to the same home does not match; only the running lists change.
            if (home != null && new File(home).getAbsoluteFile().equals(
                                    new File(m_home).getAbsoluteFile()))
            {
                for (String n : nodes)
                {
                    ClusterState.removeFromList("listener", l, "running", n);
                }
            }
        }
    }

    // ---- homes and files

    /** The Oracle homes of the central inventory (HOME entries of inventory.xml). */
    public String[] getOracleHomes(String node) throws CmdToolUtilException,
                                                       InvalidArgsException
    {
        checkNode(node);
        try
        {
            String inv = VerificationUtil.getInventoryFileLocation();
            String xml = new String(Files.readAllBytes(Paths.get(inv)), StandardCharsets.UTF_8);
            List<String> homes = new ArrayList<String>();
            Matcher m = Pattern.compile("<HOME\\s[^>]*LOC=\"([^\"]+)\"[^>]*>").matcher(xml);
            while (m.find())
            {
                if (!m.group(0).contains("REMOVED=\"T\""))
                {
                    homes.add(m.group(1));
                }
            }
            return homes.toArray(new String[0]);
        }
        catch (InvalidOUIInventoryDataException | IOException e)
        {
            throw new CmdToolUtilException("cannot read the central inventory: " + e.getMessage(),
                                           e);
        }
    }

    private static void copy(String src, String dst) throws CmdToolUtilException
    {
        try
        {
            LocalExec.copyPath(src, dst);
        }
        catch (IOException e)
        {
            throw new CmdToolUtilException("copy of " + src + " to " + dst + " failed: " + e, e);
        }
    }

    /** Copies the database's files (init, spfile, password file) from srcHome/dbs to dstHome/dbs. */
    public void copyDBs(String srcHome, String dstHome, String dbName, List<String> nodes)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNodes(nodes);
        File[] files = new File(srcHome, "dbs").listFiles();
        if (files == null)
        {
            return;
        }
        for (File f : files)
        {
            if (f.isFile() && f.getName().toLowerCase().contains(dbName.toLowerCase()))
            {
                copy(f.getPath(), new File(new File(dstHome, "dbs"), f.getName()).getPath());
            }
        }
    }

    /** Adds the lines of srcHome's network/admin/&lt;name&gt; missing from dstHome's. */
    private void mergeNetFile(String name, String srcHome, String dstHome, List<String> nodes)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNodes(nodes);
        Path src = Paths.get(srcHome, "network", "admin", name);
        Path dst = Paths.get(dstHome, "network", "admin", name);
        if (!Files.exists(src))
        {
            return;
        }
        try
        {
            List<String> out = Files.exists(dst) ? new ArrayList<String>(Files.readAllLines(dst))
                                                  : new ArrayList<String>();
            for (String line : Files.readAllLines(src))
            {
                if (!line.trim().isEmpty() && !out.contains(line))
                {
                    out.add(line);
                }
            }
            Files.createDirectories(dst.getParent());
            Files.write(dst, out);
        }
        catch (IOException e)
        {
            throw new CmdToolUtilException("cannot merge " + src + " into " + dst + ": " + e, e);
        }
    }

    public void mergeListeners(String srcHome, String dstHome, List<String> nodes)
        throws CmdToolUtilException, InvalidArgsException
    {
        mergeNetFile("listener.ora", srcHome, dstHome, nodes);
    }

    public void mergeTNSNames(String srcHome, String dstHome, List<String> nodes)
        throws CmdToolUtilException, InvalidArgsException
    {
        mergeNetFile("tnsnames.ora", srcHome, dstHome, nodes);
    }

    public void mergeSqlNet(String srcHome, String dstHome, List<String> nodes)
        throws CmdToolUtilException, InvalidArgsException
    {
        mergeNetFile("sqlnet.ora", srcHome, dstHome, nodes);
    }

    /** Puts the move scripts (crs/install/rhpdata of the CRS home) into this home. */
    private void setupMove(String node) throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        String crsHome = Settings.get("crs.home");
        File src = crsHome == null ? null : new File(crsHome, "crs/install/rhpdata");
        if (src == null || !src.isDirectory())
        {
            throw new CmdToolUtilException("no move scripts under the CRS home " + crsHome);
        }
        copy(src.getPath(), new File(m_home, "crs/install/rhpdata").getPath());
    }

    /** Prepares a database move on node; with checkFiles the two list files must exist there. */
    public void setupDBMove(String node, String sfile, String dfile, boolean checkFiles)
        throws CmdToolUtilException, InvalidArgsException
    {
        if (checkFiles)
        {
            for (String f : new String[] { sfile, dfile })
            {
                if (f == null || !new File(f).isFile())
                {
                    throw new InvalidArgsException("file " + f + " does not exist on " + node);
                }
            }
        }
        setupMove(node);
    }

    public void setupGIMove(String node) throws CmdToolUtilException, InvalidArgsException
    {
        setupMove(node);
    }

    /** Copies the home at path to destinations[i] for remoteNodes[i]. */
    public void transfer(String path, String[] remoteNodes, String[] destinations, String node)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        checkNodes(Arrays.asList(remoteNodes));
        // Each copy is made on this machine to a destination path rather than sent to the named
        // node. With fewer destinations than nodes, the last one is reused: with 3 nodes and 2
        // destinations, the third copy also goes to destinations[1].
        for (int i = 0; i < remoteNodes.length; i++)
        {
            copy(path, destinations[Math.min(i, destinations.length - 1)]);
        }
    }

    /** Each of the bugs (comma-separated) must be fixed in home (see OPATCHUtil). */
    public void checkPatchedBugs(String home, String bugs, String[] nodes, boolean isDBHome,
                                 String version)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNodes(Arrays.asList(nodes));
        List<String> fixed = new OPATCHUtil(home, null, m_user)
                                 .getBugNumbersLspatches(home, null, nodes[0]);
        List<String> missing = new ArrayList<String>();
        for (String b : bugs.split(","))
        {
            if (!b.trim().isEmpty() && !fixed.contains(b.trim()))
            {
                missing.add(b.trim());
            }
        }
        if (!missing.isEmpty())
        {
            throw new CmdToolUtilException("home " + home + " lacks the fixes for bugs "
                                           + String.join(",", missing));
        }
    }

    /**
     * Writes the response file of the Grid Infrastructure at path from this cluster's facts
     * (home, base, cluster name, nodes, groups); on a node of no cluster, from what the response
     * file already says, with the node as the cluster's node unless it names the nodes, and the
     * groups.
     */
    public void discover(String path, String responseFile, String node)
        throws CmdToolUtilException, InvalidArgsException
    {
        discover(path, responseFile, node, null);
    }

    public void discover(String path, String responseFile, String node,
                         EnumMap<OracleGroupsEnum, String> groups)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        // On the local node the response file starts empty and is filled from the settings. On a
        // further node the existing file is loaded and rewritten, keeping its clusterNodes if
        // present, else node:HUB.
        Properties p = LocalExec.isLocalNode(node) ? new Properties() : responseFile(responseFile);
        if (LocalExec.isLocalNode(node))
        {
            p.setProperty("ORACLE_HOME", path);
            p.setProperty("ORACLE_BASE", Settings.get("oracle.base", ""));
            p.setProperty("clusterName", Settings.get("cluster.name", Settings.nodeName()));
        }
        p.setProperty("clusterNodes", p.getProperty("clusterNodes", LocalExec.isLocalNode(node)
            ? Settings.nodeName() + ":" + Settings.get("node.role", "HUB").toUpperCase()
            : node + ":HUB"));
        if (groups != null)
        {
            for (Map.Entry<OracleGroupsEnum, String> g : groups.entrySet())
            {
                p.setProperty(g.getKey().name(), g.getValue());
            }
        }
        try (java.io.Writer w = Files.newBufferedWriter(Paths.get(responseFile)))
        {
            p.store(w, "discovered on node " + node);
        }
        catch (IOException e)
        {
            throw new CmdToolUtilException("cannot write " + responseFile + ": " + e, e);
        }
    }

    private static Properties responseFile(String file) throws CmdToolUtilException
    {
        Properties p = new Properties();
        try (java.io.Reader r = Files.newBufferedReader(Paths.get(file)))
        {
            p.load(r);
        }
        catch (IOException e)
        {
            throw new CmdToolUtilException("response file " + file + " cannot be read: " + e, e);
        }
        return p;
    }

    /**
     * Checks the home and response file of a Grid Infrastructure configuration on what the nodes
     * hold: the nodes the file lists (clusterNodes) are reachable, and the groups it names
     * (OSDBA, OSOPER, OSASM) exist there.
     */
    public void verify(String path, String responseFile, boolean ignoreWarn, boolean fixup,
                       boolean setupSSH, String node, int timeout)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        if (!new File(path).isDirectory())
        {
            throw new CmdToolUtilException("home " + path + " does not exist");
        }
        Properties rsp = responseFile(responseFile);
        List<String> failed = new ArrayList<String>();
        // Here a node counts as reachable only if it is realized for this process, and each group
        // is looked up with getent on this machine whichever node is named. ignoreWarn, fixup,
        // setupSSH and timeout are ignored.
        for (String n : ClusterState.split(rsp.getProperty("clusterNodes")))
        {
            if (!LocalExec.isRealizedNode(n.split(":")[0]))
            {
                failed.add("node " + n.split(":")[0] + " is not reachable");
            }
        }
        for (String g : new String[] { "OSDBA", "OSOPER", "OSASM" })
        {
            String group = rsp.getProperty(g, "").trim();
            try
            {
                if (!group.isEmpty() && LocalExec.run("getent", new String[] { "group", group },
                                                      null, null, 60).getOSErrCode() != 0)
                {
                    failed.add("group " + group + " (" + g + ") does not exist on node " + node);
                }
            }
            catch (IOException e)
            {
                throw new CmdToolUtilException(e.getMessage(), e);
            }
        }
        if (!failed.isEmpty())
        {
            throw new CmdToolUtilException(String.join("; ", failed));
        }
    }

    /** Checks that the new home at path can replace the cluster's home on the nodes (a list). */
    public void verifyUpgrade(String path, String node, String nodes, String dstHome)
        throws CmdToolUtilException, InvalidArgsException
    {
        checkNode(node);
        checkNodes(ClusterState.split(nodes));
        if (!new File(path).isDirectory())
        {
            throw new CmdToolUtilException("home " + path + " does not exist");
        }
        Version cur = new Version();
        if (!LocalExec.isLocalNode(node))
        {
            // a further node: the version of its cluster's CRS home
            try
            {
                RemoteFactory rf = RemoteFactory.getInstance();
                cur = Version.getVersion(rf.getClusterwareVersion(
                          rf.getCRSHomeOfRemoteCluster(node, null, true), node, null));
            }
            catch (ExecException | CompositeOperationException | ConfigurationException e)
            {
                throw new CmdToolUtilException(e.getMessage(), e);
            }
        }
        Version to = new SQLPLUSUtil(path, (RemoteUserInfo) null).getSQLPLUSVersion(node);
        if (Version.isPre(to, cur))
        {
            throw new CmdToolUtilException("home " + path + " (" + to + ") is older than the "
                                           + "cluster's version " + cur);
        }
    }

    /**
     * Puts the helper's own files (the crs/install/rhpdata scripts of the CRS home) under path.
     */
    public static void copyScriptAndJars(String path, boolean toSharedLoc)
        throws CmdToolUtilException
    {
        String crsHome = Settings.get("crs.home");
        File src = crsHome == null ? null : new File(crsHome, "crs/install/rhpdata");
        if (src == null || !src.isDirectory())
        {
            throw new CmdToolUtilException("no helper scripts under the CRS home " + crsHome);
        }
        // Only the rhpdata scripts directory is copied, to path/rhpdata; no jar file is copied,
        // and toSharedLoc is ignored.
        copy(src.getPath(), new File(path, "rhpdata").getPath());
    }

    public static void copyScriptAndJars(String path, boolean toSharedLoc, Version version)
        throws CmdToolUtilException
    {
        copyScriptAndJars(path, toSharedLoc);
    }
}
