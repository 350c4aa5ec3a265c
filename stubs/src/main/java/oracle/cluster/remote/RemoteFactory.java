/*
 * The node checks accept only names that LocalExec realizes here, and the work itself then happens
 * once on this machine whatever nodes are named. The uinfo credentials are passed on only to
 * SQLPLUSUtil for a further node's version, and asUser, isCluster, isDir and timeout change
 * nothing.
 */
package oracle.cluster.remote;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.regex.Pattern;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.SQLPLUSUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.stub.Settings;
import oracle.cluster.util.CompositeOperationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;

/**
 * Stand-in for the cluster software's entry to other nodes and clusters. The only node is this
 * machine: commands run here, files are looked at and copied here, and the facts of the "remote"
 * cluster are this cluster's, from the settings (crs.home, cluster.name, cluster.siha, the
 * software version). A further node of the settings key remote.nodes stands for another machine
 * realized here: the facts of its cluster are the key's (its cluster name, CRS home - or the one
 * the cluster state records for it after an upgrade - and the version in that home's inventory),
 * or it has no cluster. Any other node name is refused with ExecException.
 */
public class RemoteFactory
{
    private static final RemoteFactory s_instance = new RemoteFactory();

    private RemoteFactory()
    {
    }

    public static RemoteFactory getInstance()
    {
        return s_instance;
    }

    private static void checkNode(String node) throws ExecException
    {
        if (node != null)
        {
            // checkNode splits on commas, so "a,b" checks both names. A null node passes here and
            // is treated as this machine by isLocalNode.
            for (String n : node.split(","))
            {
                if (!LocalExec.isRealizedNode(n))
                {
                    throw new ExecException("node " + n + " is not reachable from this cluster");
                }
            }
        }
    }

    private static void checkNodes(String[] nodes) throws ExecException, InvalidArgsException
    {
        if (nodes == null || nodes.length == 0)
        {
            throw new InvalidArgsException("no nodes given");
        }
        for (String n : nodes)
        {
            checkNode(n);
        }
    }

    public ExecCommand getExecCommand()
    {
        return new ExecCommand();
    }

    public ExecCommandNoUserEq getExecCommandNoUserEq(RemoteArgs args)
    {
        return new ExecCommandNoUserEq(args);
    }

    public ExecCommandNoUserEq getExecCommandNoUserEq(RemoteUserInfo uinfo, String asUser)
    {
        RemoteArgs args = new RemoteArgs(uinfo, asUser);
        return new ExecCommandNoUserEq(args);
    }

    public ExecCommandNoUserEq getExecCommandNoUserEq(RemoteUserInfo uinfo, String asUser,
                                                      NodeProgressListener listener)
    {
        RemoteArgs args = new RemoteArgs(uinfo, asUser);
        args.setListener(listener);
        return new ExecCommandNoUserEq(args);
    }

    public ExecCommandNoUserEq getExecCommandNoUserEq(RemoteUserInfo uinfo, String asUser,
                                                      String[] stdin)
    {
        RemoteArgs args = new RemoteArgs(uinfo, asUser);
        args.setStdin(stdin);
        return new ExecCommandNoUserEq(args);
    }

    public Transfer getTransfer()
    {
        return new Transfer();
    }

    public CopyListener getCopyListener(String file) throws CopyListenerException
    {
        return new CopyListener(file);
    }

    public IDInfo getIDInfo(String user, String node, RemoteUserInfo uinfo)
        throws ExecException, InvalidArgsException
    {
        checkNode(node);
        return IDInfo.of(user);
    }

    public IDInfo getIDInfo(String user, String node)
        throws ExecException, InvalidArgsException
    {
        return getIDInfo(user, node, null);
    }

    /** Fails with ExecException when the user does not exist here. */
    public void isValidUser(String user, String[] nodes, RemoteUserInfo uinfo)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        checkNodes(nodes);
        if (user != null)
        {
            IDInfo.of(user);
        }
    }

    /** The CRS home of the cluster that node belongs to (settings key crs.home). */
    public String getCRSHomeOfRemoteCluster(String node, RemoteUserInfo uinfo, boolean isCluster)
        throws ExecException, InvalidArgsException
    {
        checkNode(node);
        String home = LocalExec.isLocalNode(node) ? Settings.get("crs.home") : remoteHome(node);
        if (home == null)
        {
            throw new ExecException("no Grid Infrastructure home is configured on node " + node);
        }
        return home;
    }

    /** The nodes of the cluster of crsHome, comma-separated. */
    public String getRemoteClusterNodes(String crsHome, String node, RemoteUserInfo uinfo)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        checkNode(node);
        checkCRSHome(crsHome, node);
        // Index 1 of Settings.remoteNode is the further node's cluster name. A further node
        // without one never gets here, because checkCRSHome throws when remoteHome gives null.
        return LocalExec.isLocalNode(node) ? Settings.nodeName()
               : String.join(",", Settings.remoteClusterNodes(Settings.remoteNode(node)[1]));
    }

    public String getRemoteClusterName(String crsHome, String node, RemoteUserInfo uinfo)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        checkNode(node);
        checkCRSHome(crsHome, node);
        return LocalExec.isLocalNode(node) ? Settings.get("cluster.name", Settings.nodeName())
               : Settings.remoteNode(node)[1];
    }

    public String getClusterwareVersion(String crsHome, String node, RemoteUserInfo uinfo)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        checkNode(node);
        checkCRSHome(crsHome, node);
        if (LocalExec.isLocalNode(node))
        {
            // The local version comes from a default Version, not from crsHome. A further node's
            // version is read through SQLPLUSUtil on the given home.
            return new Version().toString();
        }
        try
        {
            return new SQLPLUSUtil(crsHome, uinfo).getSQLPLUSVersion(node).toString();
        }
        catch (CmdToolUtilException e)
        {
            throw new ExecException(e.getMessage(), e);
        }
    }

    public String getSIHAVersion(String home, String node, RemoteUserInfo uinfo)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        return getClusterwareVersion(home, node, uinfo);
    }

    /** The CRS home of a further node's cluster: the one recorded for it, else the key's. */
    private static String remoteHome(String node)
    {
        String[] r = Settings.remoteNode(node);
        String recorded = ClusterState.get("node", r[0], "crshome");
        // A node with no cluster name (r[1] null) has no home, even if one is recorded. Otherwise
        // the crshome recorded in ClusterState wins over the key's r[2].
        return r[1] == null ? null : recorded != null ? recorded : r[2];
    }

    private static void checkCRSHome(String crsHome, String node) throws ExecException
    {
        String home = LocalExec.isLocalNode(node) ? Settings.get("crs.home") : remoteHome(node);
        // Paths are compared as absolute but not canonical strings, so a symlink or a "./" segment
        // leading to the same home is refused.
        if (crsHome == null || home == null
            || !new File(crsHome).getAbsoluteFile().equals(new File(home).getAbsoluteFile()))
        {
            throw new ExecException(crsHome + " is not the Grid Infrastructure home of this node");
        }
    }

    private static boolean isSIHA()
    {
        return Boolean.parseBoolean(Settings.get("cluster.siha", "false"));
    }

    public boolean isRemoteNodePartOfCluster(String node, RemoteUserInfo uinfo)
        throws ExecException, InvalidArgsException
    {
        checkNode(node);
        if (!LocalExec.isLocalNode(node))
        {
            return remoteHome(node) != null;
        }
        // The local node is part of a cluster only when crs.home is set and cluster.siha is not
        // true. isRemoteNodeSIHA is never true for a further node.
        return Settings.get("crs.home") != null && !isSIHA();
    }

    public boolean isRemoteNodeSIHA(String node, RemoteUserInfo uinfo)
        throws ExecException, InvalidArgsException
    {
        checkNode(node);
        return LocalExec.isLocalNode(node) && Settings.get("crs.home") != null && isSIHA();
    }

    public String getFileOwner(String path, String node, RemoteUserInfo uinfo)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        checkNode(node);
        try
        {
            return Files.getOwner(Paths.get(path)).getName();
        }
        catch (IOException e)
        {
            throw new ExecException("cannot get the owner of " + path + ": " + e, e);
        }
    }

    public boolean isFileExists(String path, String node, RemoteUserInfo uinfo)
        throws ExecException, InvalidArgsException
    {
        checkNode(node);
        return new File(path).exists();
    }

    public boolean isDirExists(String path, String node, RemoteArgs args)
        throws ExecException, InvalidArgsException
    {
        checkNode(node);
        return new File(path).isDirectory();
    }

    public boolean isDirEmpty(String path, String node, RemoteArgs args)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        checkNode(node);
        String[] names = new File(path).list();
        if (names == null)
        {
            throw new ExecException("cannot list " + path);
        }
        return names.length == 0;
    }

    public boolean isDirExistsAndWritable(String path, String node, RemoteUserInfo uinfo,
                                          String asUser)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        checkNode(node);
        File f = new File(path);
        return f.isDirectory() && f.canWrite();
    }

    public void deleteFileOnRemoteNode(String path, String node, RemoteArgs args)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        checkNode(node);
        try
        {
            Files.deleteIfExists(Paths.get(path));
        }
        catch (IOException e)
        {
            throw new ExecException("cannot delete " + path + ": " + e, e);
        }
    }

    public void copyFileToNodes(String src, String[] nodes, String dst, boolean isDir,
                                RemoteUserInfo uinfo, int timeout)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        copyFileToNodes(src, nodes, dst, isDir, uinfo, null, timeout);
    }

    public void copyFileToNodes(String src, String[] nodes, String dst, boolean isDir,
                                RemoteUserInfo uinfo, String asUser, int timeout)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        checkNodes(nodes);
        try
        {
            // One copy to dst serves every node named, and a dst that is already the same file as
            // src is left alone.
            LocalExec.copyPath(src, dst);
        }
        catch (IOException e)
        {
            throw new ExecException("copy of " + src + " to " + dst + " failed: " + e, e);
        }
    }

    /**
     * Creates dir on the nodes with the permission digits given (777, 755: read as octal), owned
     * by the current user (ownership changes need the privileged helper).
     */
    public void createDirOnNodes(String[] nodes, String dir, String owner, RemoteUserInfo uinfo,
                                 int perms)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        checkNodes(nodes);
        // Example: perms 755 gives "755", whose digits 7, 5, 5 become rwxr-xr-x. An octal literal
        // 0755 arrives as 493, and the 9 fails the check. The owner is only traced.
        String mode = String.valueOf(perms);
        if (!mode.matches("[0-7]{3}"))
        {
            throw new InvalidArgsException("invalid permissions " + perms);
        }
        try
        {
            Path p = Files.createDirectories(Paths.get(dir));
            StringBuilder sb = new StringBuilder();
            for (char c : mode.toCharArray())
            {
                int d = c - '0';
                sb.append((d & 4) != 0 ? 'r' : '-').append((d & 2) != 0 ? 'w' : '-')
                  .append((d & 1) != 0 ? 'x' : '-');
            }
            Files.setPosixFilePermissions(p, PosixFilePermissions.fromString(sb.toString()));
            Trace.out("created %s with mode %s for %s", dir, mode, owner);
        }
        catch (IOException | UnsupportedOperationException e)
        {
            throw new ExecException("cannot create " + dir + ": " + e, e);
        }
    }

    /** Creates dir on the nodes with the default permissions. */
    public void createDirOnNodes(String[] nodes, String dir, String owner, RemoteUserInfo uinfo)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        checkNodes(nodes);
        try
        {
            Files.createDirectories(Paths.get(dir));
        }
        catch (IOException e)
        {
            throw new ExecException("cannot create " + dir + ": " + e, e);
        }
    }

    /** The whole content of the file as one string. */
    public String[] getFileContents(String path, String node, RemoteUserInfo uinfo)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        checkNode(node);
        try
        {
            return new String[] { new String(Files.readAllBytes(Paths.get(path)),
                                              StandardCharsets.UTF_8) };
        }
        catch (IOException e)
        {
            throw new ExecException("cannot read " + path + ": " + e, e);
        }
    }

    /** Replaces every match of regex (per line) in file (relative to home unless absolute). */
    public void replaceTextInFile(String node, String home, String file, String regex,
                                  String replacement, RemoteUserInfo uinfo)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        checkNode(node);
        Path p = new File(file).isAbsolute() ? Paths.get(file) : Paths.get(home, file);
        try
        {
            String text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            // MULTILINE lets ^ and $ match at each line. The replacement follows
            // Matcher.replaceAll rules, so $1 names a group and a literal $ or backslash must be
            // escaped.
            String out = Pattern.compile(regex, Pattern.MULTILINE).matcher(text)
                                .replaceAll(replacement);
            Files.write(p, out.getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            throw new ExecException("cannot edit " + p + ": " + e, e);
        }
    }
}
