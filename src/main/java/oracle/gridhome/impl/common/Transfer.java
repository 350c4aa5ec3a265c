/*
 * Wraps the cluster's remote directory transfer to copy a home tree to each target node, and
 * changes numeric ownership of local paths through the Unix file attribute view. Every copy
 * variant ends in transfer; they differ only in what they pass as its first argument and as the
 * source path. Failures of the remote layer or the file system become TransferException.
 */
package oracle.gridhome.impl.common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.stream.Stream;

import oracle.cluster.deployment.ractrans.RemoteFileOpException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;

/**
 * Copies a home to nodes through the cluster's directory transfer, and hands trees to numeric
 * owner and group ids.
 */
public class Transfer
{
    /**
     * Passed unchanged to every transferDirStructureToNode call.
     */
    private static final String TMP_DIR = "/tmp/";

    public Transfer()
    {
    }

    /**
     * Copies srcPath to destPath on each node, owned by user, with the transfer of crsHome.
     */
    public static void copy(String crsHome, String srcPath, RemoteUserInfo uinfo, String user,
                            String destPath, String[] nodes) throws TransferException
    {
        // crsHome is passed on as the first argument of transfer, ahead of the source path.
        transfer(crsHome, srcPath, uinfo, user, destPath, nodes);
    }

    /**
     * Copies srcPath, which is at or under the mount point mntPath of the export expPath, to
     * destPath on each node, owned by user; localNode is the node the copy is driven from. The
     * files are read from the export itself, which is what the mount shows.
     */
    public static void copy(String expPath, String mntPath, RemoteUserInfo uinfo, String user,
                            String srcPath, String destPath, String[] nodes, String localNode,
                            Version version) throws TransferException
    {
        Trace.out("copying %s (export %s mounted at %s) of version %s from %s", srcPath, expPath,
                  mntPath, version, localNode);
        String source = srcPath;
        // The separator check keeps a sibling such as /mnt/h2 from matching the mount /mnt/h; a
        // srcPath outside the mount is copied as given.
        if (srcPath.equals(mntPath) || srcPath.startsWith(mntPath + File.separator))
        {
            // Example: export /exp/h, mount /mnt/h and source /mnt/h/db give /exp/h/db.
            source = expPath + srcPath.substring(mntPath.length());
        }
        // The mount point, not the export, goes as the first argument of transfer.
        transfer(mntPath, source, uinfo, user, destPath, nodes);
    }

    /**
     * Copies the home mounted at mntPath to destPath on each node, with the helper mounted at
     * rhpBootPath on remoteNode.
     */
    public static void copyUsingRHPBoot(String rhpBootPath, String mntPath, RemoteUserInfo uinfo,
                                        String user, String destPath, String[] nodes,
                                        String remoteNode) throws TransferException
    {
        Trace.out("copying %s with the helper at %s on %s", mntPath, rhpBootPath, remoteNode);
        // rhpBootPath goes as transfer's first argument and the mount point as the source, so the
        // tree under mntPath is what gets copied.
        transfer(rhpBootPath, mntPath, uinfo, user, destPath, nodes);
    }

    /**
     * As copyUsingRHPBoot, for nodes reached without user equivalence among them.
     */
    public static void copyNoUserEqRHPBoot(String rhpBootPath, String mntPath,
                                           RemoteUserInfo uinfo, String user, String destPath,
                                           String[] nodes, String remoteNode)
        throws TransferException
    {
        Trace.out("copying %s node by node with the helper at %s on %s", mntPath, rhpBootPath,
                  remoteNode);
        // One transfer per node, so a failure on one node stops the copy before the later nodes
        // are tried.
        for (String node : nodes)
        {
            transfer(rhpBootPath, mntPath, uinfo, user, destPath, new String[] { node });
        }
    }

    /**
     * Gives the tree at path (all of it) to the numeric uid and gid.
     */
    public static void changeOwnerAndGroupId(String path, String uid, String gid, String[] nodes,
                                             RemoteUserInfo uinfo) throws TransferException
    {
        changeOwnerAndGroupId(path, uid, gid, nodes, uinfo, true);
    }

    /**
     * Gives path, and with recursive everything under it, to the numeric uid and gid. The nodes
     * of this cluster share the machine, so the change is made once.
     */
    public static void changeOwnerAndGroupId(String path, String uid, String gid, String[] nodes,
                                             RemoteUserInfo uinfo, boolean recursive)
        throws TransferException
    {
        Trace.out("changing owner of %s to %s:%s%s", path, uid, gid, recursive ? " recursively" : "");
        try
        {
            // Non-numeric ids fail here with NumberFormatException, which is rethrown as
            // TransferException before any file is touched.
            int u = Integer.parseInt(uid);
            int g = Integer.parseInt(gid);
            Path root = Paths.get(path);
            if (!recursive)
            {
                setIds(root, u, g);
                return;
            }
            // Files.walk includes the root itself and does not follow symbolic links, so
            // directories reached only through a link are not changed.
            try (Stream<Path> s = Files.walk(root))
            {
                for (Path p : (Iterable<Path>) s::iterator)
                {
                    setIds(p, u, g);
                }
            }
        }
        catch (IOException | NumberFormatException | UnsupportedOperationException e)
        {
            // UnsupportedOperationException comes where the unix attribute view is not available;
            // it and I/O failures end the walk at the first path that fails.
            throw new TransferException("cannot change owner of " + path + " to " + uid + ":"
                                        + gid + ": " + e.getMessage(), e);
        }
    }

    private static void setIds(Path p, int uid, int gid) throws IOException
    {
        // NOFOLLOW_LINKS reads and sets a symbolic link's own ids, not its target's, and each id
        // is written only when it differs, so files already owned correctly are left alone.
        if (((Integer) Files.getAttribute(p, "unix:uid", LinkOption.NOFOLLOW_LINKS)) != uid)
        {
            Files.setAttribute(p, "unix:uid", uid, LinkOption.NOFOLLOW_LINKS);
        }
        if (((Integer) Files.getAttribute(p, "unix:gid", LinkOption.NOFOLLOW_LINKS)) != gid)
        {
            Files.setAttribute(p, "unix:gid", gid, LinkOption.NOFOLLOW_LINKS);
        }
    }

    private static void transfer(String helperHome, String srcPath, RemoteUserInfo uinfo,
                                 String user, String destPath, String[] nodes)
        throws TransferException
    {
        Trace.out("copying %s to %s on %s as %s", srcPath, destPath, Arrays.toString(nodes), user);
        try
        {
            // One transfer object serves every node of the call; the first failing node ends the
            // loop and the rest are not copied.
            oracle.cluster.remote.Transfer rt = RemoteFactory.getInstance().getTransfer();
            for (String node : nodes)
            {
                rt.transferDirStructureToNode(helperHome, node, srcPath, null, false, null, false,
                                              TMP_DIR, destPath, uinfo, user);
            }
        }
        catch (RemoteFileOpException | ClusterException e)
        {
            throw new TransferException("copy of " + srcPath + " to " + destPath + " failed: "
                                        + e.getMessage(), e);
        }
    }
}
