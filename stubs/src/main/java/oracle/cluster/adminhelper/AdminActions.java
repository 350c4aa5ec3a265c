/*
 * Carries out each helper keyword on this machine alone. Node names are only checked to be this
 * machine, and the database and GI tools are played by edits to the recorded state instead of
 * being run. A database that dbca "creates" here therefore has no files, instance or listener, and
 * an srvctl start or stop only changes the list of nodes where it is recorded as running.
 */
package oracle.cluster.adminhelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.Volume;
import oracle.cluster.cmdtools.OPATCHUtil;
import oracle.cluster.cmdtools.SQLPLUSUtil;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.impl.common.ProgressListenerImpl;
import oracle.cluster.nfs.NFSFactory;
import oracle.cluster.remote.LocalExec;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Part of the stand-in for the cluster software's privileged helper: the actions it does itself
 * on this machine when no program is set for the keyword. Each works from its arguments, the
 * files here and the recorded state: databases (ClusterState database/&lt;name&gt;: home, type,
 * nodes, running, version), GI stack per node (node/&lt;node&gt;/crs, crshome), Oracle homes
 * (oraclehome/&lt;name&gt;/home, nodes, crs; and the HOME entries of the central inventory when
 * there is one), ACFS users (acfs/&lt;device&gt;/users), layered mounts (lpm/&lt;au path&gt;/path)
 * and the storage stand-ins (volumes, ACFS, export file systems, NFS mounts). The tools this
 * machine lacks (dbca, srvctl, dbua, datapatch, runInstaller, clone, deinstall, addnode, the GI
 * root and move scripts) change that state as the tools would. Query answers are printed as
 * &lt;HLP_OUT&gt;value&lt;/HLP_OUT&gt;; a failure prints its reason and ends with status 1.
 */
final class AdminActions
{
    private static final Set<String> KEYWORDS = new LinkedHashSet<String>(Arrays.asList(
        "GH_SRVMHELPER", "GH_DBCA", "GH_SRVCTL", "GH_DBUA", "GH_ROLLSQL", "GH_RUNINSTALLER",
        "GH_Clone", "GH_DeinstallHome", "GH_Addnode", "GH_ExecPatchRootScript", "GH_RHPMOVE",
        "GH_CreateFS", "GH_RemoveFS", "GH_MountFS", "GH_DismountFS", "GH_RemoveExportFS",
        "GH_StartExportFS", "GH_SetupLPM", "GH_RemoveLPM"));

    private AdminActions()
    {
    }

    static boolean handles(String keyword)
    {
        return KEYWORDS.contains(keyword);
    }

    /** A failed action: its message is the output, the status 1. */
    private static class Failed extends Exception
    {
        Failed(String msg)
        {
            super(msg);
        }
    }

    /** Runs the action on node (this machine); the status and the output lines. */
    static AdminResult run(String keyword, String user, String node, List<String> args)
    {
        List<String> out = new ArrayList<String>();
        int status = 0;
        try
        {
            if (keyword.equals("GH_SRVMHELPER"))
            {
                srvmhelper(user, node, args, out);
            }
            else
            {
                tool(keyword, node, args, out);
            }
        }
        catch (Exception e)
        {
            out.add(e.getMessage() == null ? e.toString() : e.getMessage());
            status = 1;
        }
        return new AdminResult(status, out.toArray(new String[0]));
    }

    // ---- arguments

    /** The words of the arguments (arguments may hold several), quotes dropped. */
    private static List<String> words(List<String> args, int from)
    {
        List<String> w = new ArrayList<String>();
        for (String a : args.subList(Math.min(from, args.size()), args.size()))
        {
            for (String s : a.trim().split("\\s+"))
            {
                if (!s.isEmpty())
                {
                    w.add(unquote(s));
                }
            }
        }
        return w;
    }

    private static String unquote(String s)
    {
        return s.replace("\"", "").replace("'", "");
    }

    /** The word after option (case-insensitive), or null. */
    private static String opt(List<String> w, String option)
    {
        int i = indexOf(w, option);
        return i < 0 || i + 1 >= w.size() ? null : w.get(i + 1);
    }

    private static int indexOf(List<String> w, String option)
    {
        for (int i = 0; i < w.size(); i++)
        {
            if (w.get(i).equalsIgnoreCase(option))
            {
                return i;
            }
        }
        return -1;
    }

    /** The value of a NAME=value word, or null. */
    private static String setting(List<String> w, String name)
    {
        for (String s : w)
        {
            if (s.toUpperCase().startsWith(name.toUpperCase() + "="))
            {
                return s.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static String arg(List<String> args, int i) throws Failed
    {
        if (i >= args.size() || args.get(i) == null)
        {
            throw new Failed("missing argument " + i + " of " + (args.isEmpty() ? "" : args.get(0)));
        }
        String a = args.get(i).trim();
        return a.equals("null") || a.equals("NOT_SPECIFIED") ? null : a;
    }

    private static List<String> list(String s)
    {
        return ClusterState.split(s == null ? null : s.replace("{", "").replace("}", ""));
    }

    private static void checkNodes(String nodes) throws Failed
    {
        for (String n : list(nodes))
        {
            if (!n.startsWith("+") && !LocalExec.isLocalNode(n))
            {
                throw new Failed("node " + n + " is not a node of this cluster");
            }
        }
    }

    private static void result(List<String> out, String value)
    {
        out.add("<HLP_OUT>" + value + "</HLP_OUT>");
    }

    // ---- files

    private static void copy(String src, String dst) throws Failed
    {
        try
        {
            LocalExec.copyPath(src, dst);
        }
        catch (IOException e)
        {
            throw new Failed("copy of " + src + " to " + dst + " failed: " + e.getMessage());
        }
    }

    private static void delete(Path p) throws IOException
    {
        if (Files.isDirectory(p) && !Files.isSymbolicLink(p))
        {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(p))
            {
                for (Path c : ds)
                {
                    delete(c);
                }
            }
        }
        Files.deleteIfExists(p);
    }

    /** Deletes path; a last element with * deletes the matching entries of its directory. */
    private static void deletePath(String path) throws IOException
    {
        Path p = Paths.get(path);
        String name = p.getFileName() == null ? "" : p.getFileName().toString();
        if (name.contains("*"))
        {
            if (Files.isDirectory(p.getParent()))
            {
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(p.getParent(), name))
                {
                    for (Path c : ds)
                    {
                        delete(c);
                    }
                }
            }
            return;
        }
        delete(p);
    }

    private static void exec(String cmd, String... args) throws Failed
    {
        try
        {
            CommandResult r = LocalExec.run(cmd, args, new String[0], null, 0);
            if (r.getOSErrCode() != 0)
            {
                throw new Failed(cmd + " " + String.join(" ", args) + " failed: "
                                 + String.join(" ", r.getOutputString()));
            }
        }
        catch (IOException e)
        {
            throw new Failed("cannot run " + cmd + ": " + e.getMessage());
        }
    }

    /** Adds the lines of src missing from dst. */
    private static void merge(String src, String dst) throws IOException
    {
        Path s = Paths.get(src);
        Path d = Paths.get(dst);
        if (!Files.exists(s))
        {
            return;
        }
        List<String> lines = Files.exists(d) ? new ArrayList<String>(Files.readAllLines(d))
                                             : new ArrayList<String>();
        for (String l : Files.readAllLines(s))
        {
            if (!l.trim().isEmpty() && !lines.contains(l))
            {
                lines.add(l);
            }
        }
        Files.createDirectories(d.toAbsolutePath().getParent());
        Files.write(d, lines);
    }

    /** Shows src in the writable layer dst: src's files dst lacks are copied in, link goes there. */
    private static void layer(String src, String dst, String link) throws Failed, IOException
    {
        Path s = Paths.get(src);
        Path d = Paths.get(dst);
        Files.createDirectories(d);
        if (Files.isDirectory(s))
        {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(s))
            {
                for (Path c : ds)
                {
                    if (!Files.exists(d.resolve(c.getFileName())))
                    {
                        copy(c.toString(), d.resolve(c.getFileName()).toString());
                    }
                }
            }
        }
        unlink(link);
        Files.createDirectories(Paths.get(link).toAbsolutePath().getParent());
        Files.createSymbolicLink(Paths.get(link), d.toAbsolutePath());
    }

    private static void unlink(String link) throws IOException
    {
        Path l = Paths.get(link);
        if (Files.isSymbolicLink(l))
        {
            Files.delete(l);
        }
        else if (Files.isDirectory(l))
        {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(l))
            {
                if (ds.iterator().hasNext())
                {
                    throw new IOException(link + " is in use");
                }
            }
            Files.delete(l);
        }
    }

    // ---- homes

    private static String homeVersion(String home, String node) throws Exception
    {
        return new SQLPLUSUtil(home, false).getSQLPLUSVersion(node).toString();
    }

    /** The home's version, null when it has none known (a database then records none). */
    private static String knownVersion(String home, String node)
    {
        try
        {
            return homeVersion(home, node);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    private static String homeName(String home)
    {
        for (String n : ClusterState.names("oraclehome"))
        {
            if (home.equals(ClusterState.get("oraclehome", n, "home")))
            {
                return n;
            }
        }
        return null;
    }

    /** Records the home (and its HOME entry of the central inventory, when there is one). */
    private static void attachHome(String name, String home, String nodes, String crs)
        throws IOException
    {
        ClusterState.set("oraclehome", name, "home", home);
        ClusterState.set("oraclehome", name, "nodes", nodes);
        ClusterState.set("oraclehome", name, "crs", crs);
        Path inv = inventory();
        if (inv != null)
        {
            String xml = dropHome(new String(Files.readAllBytes(inv), StandardCharsets.UTF_8),
                                  home);
            String entry = "<HOME NAME=\"" + name + "\" LOC=\"" + home + "\" TYPE=\"O\""
                           + ("true".equalsIgnoreCase(crs) ? " CRS=\"true\"" : "") + "/>";
            int at = xml.indexOf("</HOME_LIST>");
            Files.write(inv, (at < 0 ? xml + entry + "\n"
                                     : xml.substring(0, at) + entry + "\n" + xml.substring(at))
                                 .getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void detachHome(String home) throws IOException
    {
        String name = homeName(home);
        if (name != null)
        {
            ClusterState.remove("oraclehome", name);
        }
        Path inv = inventory();
        if (inv != null)
        {
            Files.write(inv, dropHome(new String(Files.readAllBytes(inv), StandardCharsets.UTF_8),
                                      home).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String dropHome(String xml, String home)
    {
        return xml.replaceAll("(?s)[ \\t]*<HOME\\s[^>]*LOC=\"" + Pattern.quote(home)
                              + "\"[^>]*?(/>|>.*?</HOME>)\\r?\\n?", "");
    }

    private static Path inventory()
    {
        try
        {
            Path p = Paths.get(VerificationUtil.getInventoryFileLocation());
            return Files.isRegularFile(p) ? p : null;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    // ---- databases

    private static String db(String name) throws Failed
    {
        String found = name == null ? null : ClusterState.find(Database.KIND, name);
        if (found == null && name != null)
        {
            for (String n : ClusterState.names(Database.KIND))
            {
                try
                {
                    for (oracle.cluster.database.DatabaseInstance i
                             : new Database(n).configuredInstances())
                    {
                        if (i.getUserAssignedName().equalsIgnoreCase(name))
                        {
                            return n;
                        }
                    }
                }
                catch (Exception e)
                {
                    // a record without instances
                }
            }
        }
        if (found == null)
        {
            throw new Failed("database " + name + " does not exist");
        }
        return found;
    }

    private static void moveDB(String name, String home) throws Failed
    {
        if (!new File(home).isDirectory())
        {
            throw new Failed("home " + home + " does not exist");
        }
        ClusterState.set(Database.KIND, db(name), "home", home);
    }

    // ---- the tools

    private static void tool(String keyword, String node, List<String> args, List<String> out)
        throws Exception
    {
        List<String> w = words(args, 0);
        switch (keyword)
        {
            case "GH_DBCA":
                dbca(arg(args, 0), node, words(args, 1), out);
                break;
            case "GH_SRVCTL":
                srvctl(arg(args, 0), node, words(args, 1), out);
                break;
            case "GH_DBUA":
            {
                // <new home>/bin/dbua -dbname <db> -oracleHome <old home>
                String home = new File(w.get(0)).getAbsoluteFile().getParentFile().getParent();
                // Unlike a real dbua run, which upgrades the database itself, this step only
                // points the database's record at the new home, which is the grandparent of the
                // dbua path in the first word. It then records that home's version, or no version
                // when the home's version cannot be read.
                String name = db(opt(w, "-dbname"));
                moveDB(name, home);
                ClusterState.set(Database.KIND, name, "version", knownVersion(home, node));
                out.add("database " + name + " upgraded to " + home);
                break;
            }
            case "GH_ROLLSQL":
            {
                // <src home> <dst home> <sid> <sfile> <dfile> apply|rollback: the SQL patches
                // of the database are those of the home it runs from after the step
                String name = db(arg(args, 2));
                // Unlike datapatch, this step runs no SQL against the database. It records as the
                // database's SQL patches the patch IDs that opatch reports for the destination
                // home on apply and for the source home on rollback. For example, with "rollback"
                // as argument 5, argument 0 is the home that is read.
                String home = arg(args, "rollback".equals(arg(args, 5)) ? 0 : 1);
                ClusterState.set(Database.KIND, name, "sqlpatches", String.join(",",
                    new OPATCHUtil(home, null, null).getIDPatchesLspatches(home, null, node)));
                break;
            }
            case "GH_RUNINSTALLER":
            {
                String home = arg(args, 0);
                String name = setting(w, "ORACLE_HOME_NAME");
                String nodes = list(setting(w, "CLUSTER_NODES")).isEmpty() ? node
                    : String.join(",", list(setting(w, "CLUSTER_NODES")));
                if (indexOf(w, "-detachHome") >= 0)
                {
                    detachHome(home);
                }
                else
                {
                    String known = homeName(home);
                    String crs = setting(w, "CRS");
                    attachHome(name != null ? name : known != null ? known
                                   : new File(home).getName(), home, nodes,
                               crs != null ? crs : known == null ? "false"
                                   : ClusterState.get("oraclehome", known, "crs"));
                }
                break;
            }
            case "GH_Clone":
            {
                // <home>[:] options ORACLE_HOME= ORACLE_HOME_NAME= ORACLE_BASE= CLUSTER_NODES=...
                String home = setting(w, "ORACLE_HOME");
                home = home != null ? home : w.get(0).replaceAll(":$", "");
                if (!new File(home, "bin").isDirectory())
                {
                    throw new Failed("no Oracle home at " + home);
                }
                String base = setting(w, "ORACLE_BASE");
                if (base != null)
                {
                    Files.createDirectories(Paths.get(base));
                }
                String name = setting(w, "ORACLE_HOME_NAME");
                attachHome(name != null ? name : new File(home).getName(), home,
                           list(setting(w, "CLUSTER_NODES")).isEmpty() ? node
                               : String.join(",", list(setting(w, "CLUSTER_NODES"))), "false");
                Path root = Paths.get(home, "root.sh");
                if (!Files.exists(root))
                {
                    Files.write(root, ("#!/bin/sh\n# root actions of " + home + "\ntest -d "
                                       + home + "\n").getBytes(StandardCharsets.UTF_8));
                    root.toFile().setExecutable(true);
                }
                out.add("home " + home + " cloned as " + name);
                break;
            }
            case "GH_DeinstallHome":
                deinstall(arg(args, 0), w, out);
                break;
            case "GH_Addnode":
                // the cluster is this machine: a node to add must be it
                checkNodes(setting(w, "CLUSTER_NEW_NODES"));
                break;
            case "GH_ExecPatchRootScript":
            case "GH_RHPMOVE":
                gi(keyword, node, args, w);
                break;
            default:
                storage(keyword, args, w);
        }
    }

    private static void dbca(String home, String node, List<String> w, List<String> out)
        throws Exception
    {
        String op = w.isEmpty() ? "" : w.get(0);
        if (op.equals("-createDatabase"))
        {
            Properties rsp = new Properties();
            if (opt(w, "-responseFile") != null)
            {
                try (InputStream in = new FileInputStream(opt(w, "-responseFile")))
                {
                    rsp.load(in);
                }
            }
            String name = opt(w, "-gdbName") != null ? opt(w, "-gdbName")
                                                     : unquote(rsp.getProperty("gdbName", ""));
            if (name.isEmpty())
            {
                throw new Failed("no database name given");
            }
            if (ClusterState.find(Database.KIND, name) != null)
            {
                throw new Failed("database " + name + " already exists");
            }
            String type = opt(w, "-databaseConfigType") != null ? opt(w, "-databaseConfigType")
                : unquote(rsp.getProperty("databaseConfigType", "SINGLE"));
            type = type.equalsIgnoreCase("RAC") ? DatabaseType.RAC.name()
                : type.equalsIgnoreCase("RACONENODE") ? DatabaseType.RACOneNode.name()
                : DatabaseType.SIDB.name();
            String nodes = opt(w, "-nodelist") != null ? opt(w, "-nodelist")
                : rsp.getProperty("nodelist", node);
            checkNodes(nodes);
            ClusterState.set(Database.KIND, name, "home", home);
            ClusterState.set(Database.KIND, name, "type", type);
            ClusterState.set(Database.KIND, name, "version", knownVersion(home, node));
            ClusterState.set(Database.KIND, name, "nodes", String.join(",", list(nodes)));
            ClusterState.set(Database.KIND, name, "running", String.join(",", list(nodes)));
            String pool = opt(w, "-serverPoolName");
            ClusterState.set(Database.KIND, name, "managed", pool == null ? "ADMIN" : "POLICY");
            ClusterState.set(Database.KIND, name, "pools", pool);
            out.add("database " + name + " created in " + home);
        }
        else if (op.equals("-deleteDatabase"))
        {
            ClusterState.remove(Database.KIND, db(opt(w, "-sourceDB")));
        }
        else if (op.equals("-addInstance") || op.equals("-deleteInstance"))
        {
            String name = db(opt(w, "-gdbName"));
            String n = opt(w, "-nodeName");
            checkNodes(n);
            if (op.equals("-addInstance"))
            {
                ClusterState.addToList(Database.KIND, name, "nodes", n);
                ClusterState.addToList(Database.KIND, name, "running", n);
            }
            else
            {
                ClusterState.removeFromList(Database.KIND, name, "nodes", n);
                ClusterState.removeFromList(Database.KIND, name, "running", n);
            }
        }
        else
        {
            throw new Failed("dbca: unknown operation " + op);
        }
    }

    private static void srvctl(String home, String node, List<String> w, List<String> out)
        throws Failed
    {
        String cmd = w.size() < 2 ? "" : w.get(0) + " " + w.get(1);
        String name = db(opt(w, "-d") != null ? opt(w, "-d") : opt(w, "-db"));
        // an instance runs on this node; the whole database on its configured nodes
        String where = opt(w, "-i") == null ? null : node;
        switch (cmd)
        {
            case "start database":
            case "start instance":
                List<String> nodes = ClusterState.getList(Database.KIND, name, "nodes");
                if (where == null && !nodes.isEmpty())
                {
                    ClusterState.setList(Database.KIND, name, "running", nodes);
                }
                else
                {
                    ClusterState.addToList(Database.KIND, name, "running",
                                           where == null ? node : where);
                }
                break;
            case "stop database":
            case "stop instance":
                if (where == null)
                {
                    ClusterState.set(Database.KIND, name, "running", null);
                }
                else
                {
                    ClusterState.removeFromList(Database.KIND, name, "running", where);
                }
                break;
            case "relocate database":
                checkNodes(opt(w, "-n"));
                ClusterState.set(Database.KIND, name, "running", opt(w, "-n"));
                break;
            case "modify database":
                if (opt(w, "-o") != null || opt(w, "-oraclehome") != null)
                {
                    moveDB(name, opt(w, "-o") != null ? opt(w, "-o") : opt(w, "-oraclehome"));
                }
                if (opt(w, "-server") != null)
                {
                    ClusterState.set(Database.KIND, name, "nodes",
                                     String.join(",", list(opt(w, "-server"))));
                }
                break;
            default:
                throw new Failed("srvctl: unknown command " + cmd);
        }
        out.add(cmd + " " + name + " done");
    }

    private static void deinstall(String home, List<String> w, List<String> out) throws Exception
    {
        if (indexOf(w, "-checkonly") >= 0)
        {
            // writes the response file deinstall_<home name>.rsp into the -o directory
            String name = homeName(home);
            if (name == null)
            {
                throw new Failed("home " + home + " is not in the inventory");
            }
            Path dir = Paths.get(opt(w, "-o"));
            Files.createDirectories(dir);
            Files.write(dir.resolve("deinstall_" + name + ".rsp"),
                        ("ORACLE_HOME=" + home + "\nORACLE_HOME_NAME=" + name + "\n")
                            .getBytes(StandardCharsets.UTF_8));
            out.add("response file " + dir.resolve("deinstall_" + name + ".rsp") + " written");
            return;
        }
        String target = home;
        if (opt(w, "-paramfile") != null)
        {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(opt(w, "-paramfile")))
            {
                p.load(in);
            }
            target = p.getProperty("ORACLE_HOME", home);
        }
        detachHome(target);
        delete(Paths.get(target));
        out.add("home " + target + " removed");
    }

    private static void gi(String keyword, String node, List<String> args, List<String> w)
        throws Exception
    {
        if (keyword.equals("GH_RHPMOVE"))
        {
            // <src home> <dst home> ...: the GI configuration moves into the new home
            File crs = new File(arg(args, 0), "crs");
            if (crs.isDirectory())
            {
                copy(crs.getPath(), new File(arg(args, 1), "crs").getPath());
            }
            return;
        }
        // <perl home> -prepatch|-unlock ... | -postpatch|-patch|-move ... -dstcrshome <home>
        String step = args.size() > 1 ? args.get(1).trim() : "";
        String dst = opt(w, "-dstcrshome");
        for (String s : w)
        {
            if (s.startsWith("-destcrshome="))
            {
                dst = s.substring("-destcrshome=".length());
            }
        }
        if (step.startsWith("-prepatch") || step.startsWith("-unlock"))
        {
            // the step's argument is kept under its name (prepatch, unlock)
            ClusterState.set("node", node, "crs", "OFFLINE");
            ClusterState.set("node", node, step.substring(1).split("\\s")[0], arg(args, 1));
        }
        else
        {
            startStack(node, dst);
        }
    }

    private static void startStack(String node, String home) throws Failed
    {
        if (home == null || !new File(home).isDirectory())
        {
            throw new Failed("GI home " + home + " does not exist");
        }
        ClusterState.set("node", node, "crs", "ONLINE");
        ClusterState.set("node", node, "crshome", home);
    }

    private static void storage(String keyword, List<String> args, List<String> w)
        throws Exception
    {
        switch (keyword)
        {
            case "GH_CreateFS":
            {
                // -d <volume device> -m <mount path> -u <user> -gh
                String dev = opt(w, "-d");
                AsmClusterFileSystem fs;
                try
                {
                    fs = ASMFactory.getInstance().getAsmClusterFileSystem(dev);
                }
                catch (oracle.cluster.util.NotExistsException e)
                {
                    List<Volume> vols = ASMFactory.getInstance().getVolumes(dev, null, null);
                    if (vols.isEmpty())
                    {
                        throw new Failed("volume device " + dev + " does not exist");
                    }
                    fs = vols.get(0).createFileSystem(opt(w, "-m"), indexOf(w, "-gh") >= 0);
                }
                try
                {
                    fs.start();
                }
                catch (AlreadyRunningException e)
                {
                    // mounted already
                }
                break;
            }
            case "GH_RemoveFS":
            {
                AsmClusterFileSystem fs = ASMFactory.getInstance()
                                                    .getAsmClusterFileSystem(opt(w, "-device"));
                try
                {
                    fs.stop(indexOf(w, "-force") >= 0);
                }
                catch (AlreadyStoppedException e)
                {
                    // not mounted
                }
                fs.remove();
                break;
            }
            case "GH_MountFS":
                // <au path> <mount path> "-t olfs -o <ag path>"
                layer(arg(args, 0), opt(w, "-o") != null ? opt(w, "-o") : arg(args, 0),
                      arg(args, 1));
                break;
            case "GH_DismountFS":
                unlink(arg(args, 0));
                Files.createDirectories(Paths.get(arg(args, 0)));
                break;
            case "GH_SetupLPM":
                // <au path> <ag path> <local path>
                layer(arg(args, 0), arg(args, 1), arg(args, 2));
                ClusterState.set("lpm", arg(args, 0), "path", arg(args, 2));
                break;
            case "GH_RemoveLPM":
            {
                String local = ClusterState.get("lpm", arg(args, 0), "path");
                if (local == null)
                {
                    throw new Failed("no layered mount of " + arg(args, 0));
                }
                unlink(local);
                ClusterState.remove("lpm", arg(args, 0));
                break;
            }
            case "GH_RemoveExportFS":
            case "GH_StartExportFS":
            {
                ExportFS exp = HANFSFactory.getInstance().getExportFS(opt(w, "-name"));
                if (keyword.equals("GH_StartExportFS"))
                {
                    try
                    {
                        exp.start();
                    }
                    catch (AlreadyRunningException e)
                    {
                        // started already
                    }
                    break;
                }
                try
                {
                    exp.stop(true);
                }
                catch (AlreadyStoppedException e)
                {
                    // not running
                }
                exp.remove();
                break;
            }
            default:
                throw new Failed("no action " + keyword + " on this node");
        }
    }

    // ---- the srvm helper

    private static void srvmhelper(String user, String node, List<String> args, List<String> out)
        throws Exception
    {
        String action = args.isEmpty() ? "" : args.get(0);
        switch (action)
        {
            case "makedir":
                checkNodes(arg(args, 1));
                Files.createDirectories(Paths.get(arg(args, 2)));
                break;
            case "deleteDir":
                checkNodes(arg(args, 1));
                deletePath(arg(args, 2));
                break;
            case "removeFiles":
                deletePath(arg(args, 1));
                break;
            case "isDirWritable":
            {
                checkNodes(arg(args, 1));
                File f = new File(arg(args, 2));
                if (!f.isDirectory() || !f.canWrite())
                {
                    throw new Failed(node);
                }
                break;
            }
            case "checkdbfile":
            {
                checkNodes(arg(args, 1));
                File f = new File(arg(args, 2));
                while (f != null && !f.exists())
                {
                    f = f.getParentFile();
                }
                if (f == null || !f.isDirectory() || !f.canWrite())
                {
                    throw new Failed("location " + arg(args, 2) + " is not writable on " + node);
                }
                out.add("location " + arg(args, 2) + " can hold database files");
                break;
            }
            case "checkdbinst":
                // <cvu version> <nodes> <home> <base> <groups>
                checkNodes(arg(args, 2));
                for (int i = 3; i <= 4; i++)
                {
                    File f = arg(args, i) == null ? null : new File(arg(args, i));
                    while (f != null && !f.exists())
                    {
                        f = f.getParentFile();
                    }
                    if (arg(args, i) != null && (f == null || !f.canWrite()))
                    {
                        throw new Failed("path " + arg(args, i) + " is not writable on " + node);
                    }
                }
                break;
            case "checkEnoughSpace":
            {
                // <crs home> <nodes> <path> <size in KB>
                checkNodes(arg(args, 2));
                File f = new File(arg(args, 3)).getAbsoluteFile();
                while (f != null && !f.exists())
                {
                    f = f.getParentFile();
                }
                long free = f == null ? 0 : f.getUsableSpace() >> 10;
                if (free < Long.parseLong(arg(args, 4)))
                {
                    throw new Failed("not enough space for " + arg(args, 3) + ": " + arg(args, 4)
                                     + " KB needed, " + free + " KB free");
                }
                break;
            }
            case "copydir":
            {
                // <src> <dst> <include> <exclude> <nodes> <listener> <db>
                checkNodes(arg(args, 5));
                copy(arg(args, 1), arg(args, 2));
                Set<String> excl = new LinkedHashSet<String>(list(arg(args, 4)));
                for (String x : excl)
                {
                    delete(Paths.get(arg(args, 2), x));
                }
                result(out, "copied " + arg(args, 1) + " to " + arg(args, 2));
                break;
            }
            case "copyAndChown":
            {
                // <uid> <gid> <files> <dir>
                Files.createDirectories(Paths.get(arg(args, 4)));
                for (String f : list(arg(args, 3)))
                {
                    String dst = new File(arg(args, 4), new File(f).getName()).getPath();
                    copy(f, dst);
                    exec("chown", arg(args, 1) + ":" + arg(args, 2), dst);
                }
                break;
            }
            case "chown":
                exec("chown", "-R", arg(args, 1), arg(args, 2));
                break;
            case "-copyFrom":
            case "-copyTo":
                // <host> <port> <src> <dst>: both ends are this machine
                copy(arg(args, 3), arg(args, 4));
                break;
            case "copyDBS":
            {
                // <src dbs> <dst dbs> <listener> [<db>]
                File[] files = new File(arg(args, 1)).listFiles();
                String name = args.size() > 4 ? arg(args, 4) : null;
                for (File f : files == null ? new File[0] : files)
                {
                    if (f.isFile() && (name == null
                            || f.getName().toLowerCase().contains(name.toLowerCase())))
                    {
                        copy(f.getPath(), new File(arg(args, 2), f.getName()).getPath());
                    }
                }
                break;
            }
            case "mergeListenerOra":
            case "mergeTnsnames":
            case "mergeSqlNetOra":
                merge(arg(args, 1), arg(args, 2));
                break;
            case "-moveDatabases":
            {
                // <src home> <dst home> <rolling>
                for (String n : ClusterState.names(Database.KIND))
                {
                    if (arg(args, 1).equals(ClusterState.get(Database.KIND, n, "home")))
                    {
                        moveDB(n, arg(args, 2));
                    }
                }
                break;
            }
            case "-moveDatabases2":
                for (String n : list(arg(args, 1)))
                {
                    moveDB(n, arg(args, 2));
                }
                break;
            case "-move1Database":
                moveDB(arg(args, 1), arg(args, 2));
                break;
            case "addnfs":
            {
                // <mount path> <name> <havip> <export path> -fsoptions <options> <owner>
                NFSFactory.getInstance().createNFS(arg(args, 1), arg(args, 2), arg(args, 3),
                                                   arg(args, 4), arg(args, 7));
                break;
            }
            case "addexportfs":
                // <havip> <name> <path> <clients> <options>
                HANFSFactory.getInstance().createExportFS(arg(args, 2), arg(args, 3),
                                                          arg(args, 1), arg(args, 4),
                                                          arg(args, 5));
                break;
            case "addUserToACFS":
                ASMFactory.getInstance().getAsmClusterFileSystem(arg(args, 2));
                ClusterState.addToList("acfs", arg(args, 2), "users", arg(args, 1));
                break;
            case "removeUserFromACFS":
                ClusterState.removeFromList("acfs", arg(args, 2), "users", arg(args, 1));
                break;
            case "getPlatformID":
            {
                Path p = Paths.get(arg(args, 1), "inventory", "ContentsXML",
                                   "oraclehomeproperties.xml");
                Matcher m = Pattern.compile("<ARU_ID>\\s*([0-9]+)\\s*</ARU_ID>").matcher(
                    Files.exists(p) ? new String(Files.readAllBytes(p), StandardCharsets.UTF_8)
                                    : "");
                if (!m.find())
                {
                    throw new Failed("no platform recorded in " + p);
                }
                result(out, m.group(1));
                break;
            }
            case "getdbswVer":
                out.add(homeVersion(arg(args, 1), node));
                break;
            case "getIdPatches":
                result(out, String.join(",", new OPATCHUtil(arg(args, 1), null, user)
                                                 .getIDPatchesLspatches(arg(args, 1), null, node)));
                break;
            case "getBugNumbers":
                result(out, String.join(",", new OPATCHUtil(arg(args, 1), null, user)
                                                 .getBugNumbersLspatches(arg(args, 1), null, node)));
                break;
            case "isRollingPatch":
                result(out, String.valueOf(new OPATCHUtil(arg(args, 1), null, user)
                                               .isRollingPatch(arg(args, 1), arg(args, 2), node)));
                break;
            case "getDeltaPatchesLspatches":
            case "getDeltaPatchesLsinventory":
            {
                // <dest home> <src home>: the patches of the source the destination lacks
                List<String> src = new OPATCHUtil(arg(args, 2), null, user)
                                       .getIDPatchesLspatches(arg(args, 2), null, node);
                src.removeAll(new OPATCHUtil(arg(args, 1), null, user)
                                  .getIDPatchesLspatches(arg(args, 1), null, node));
                result(out, String.join(",", src));
                break;
            }
            case "checkPatchedBugs":
            {
                // <home> <bugs> <node> <isDBHome>
                List<String> fixed = new OPATCHUtil(arg(args, 1), null, user)
                                         .getBugNumbersLspatches(arg(args, 1), null, node);
                List<String> missing = new ArrayList<String>(list(arg(args, 2)));
                missing.removeAll(fixed);
                if (!missing.isEmpty())
                {
                    throw new Failed("home " + arg(args, 1) + " lacks the fixes for bugs "
                                     + String.join(",", missing));
                }
                break;
            }
            case "execpatchaction":
                execpatchaction(node, words(args, 0));
                break;
            default:
                throw new Failed("srvmhelper: unknown action " + action);
        }
    }

    /**
     * Detached: execpatchaction &lt;GI home&gt; postpatch|move ... &lt;listener&gt; starts the stack
     * from the home and reports "node:EXITED:status" to the listener its last word names.
     */
    private static void execpatchaction(String node, List<String> w) throws Exception
    {
        int status = 0;
        try
        {
            startStack(node, w.get(1));
        }
        catch (Failed e)
        {
            status = 1;
        }
        new ProgressListenerImpl(w.get(w.size() - 1)).write(node + ":EXITED:" + status);
    }
}
