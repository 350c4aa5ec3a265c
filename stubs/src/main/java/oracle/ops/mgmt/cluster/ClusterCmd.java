package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.remote.LocalExec;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Stand-in for the cluster software's commands over the cluster nodes (copies, checks, listings).
 * The cluster is one node, this machine: a copy to or from a node copies the file here, a check
 * looks at this machine's file system, and a node that is not this machine is refused.
 */
public class ClusterCmd
{
    private static void checkNode(String node) throws ClusterException
    {
        if (!LocalExec.isLocalNode(node))
        {
            throw new ClusterException("node " + node + " is not a node of this cluster");
        }
    }

    private static void copy(String src, String dst) throws ClusterException
    {
        try
        {
            LocalExec.copyPath(src, dst);
        }
        catch (IOException e)
        {
            throw new ClusterException("copy of " + src + " to " + dst + " failed: " + e, e);
        }
    }

    public void copyFileToNode(String src, String node, String dst, boolean overwrite)
        throws ClusterException
    {
        checkNode(node);
        if (!overwrite && new File(dst).exists() && !new File(dst).equals(new File(src)))
        {
            throw new ClusterException(dst + " already exists on node " + node);
        }
        copy(src, dst);
    }

    public void copyFileToNode(String src, String node, String dst) throws ClusterException
    {
        copyFileToNode(src, node, dst, true);
    }

    /** Copies src to the same path on the nodes. */
    public void copyFileToNodes(String src, String[] nodes) throws ClusterException
    {
        copyFileToNodes(src, nodes, src);
    }

    public void copyFileToNodes(String src, String[] nodes, String dst) throws ClusterException
    {
        for (String node : nodes)
        {
            checkNode(node);
        }
        copy(src, dst);
    }

    /** Copies src to dst on every node of the cluster (this machine). */
    public void copyFileCluster(String src, String dst) throws ClusterException
    {
        copy(src, dst);
    }

    public void copyFileCluster(String src) throws ClusterException
    {
        copy(src, src);
    }

    public void copyFileFromNode(String node, String src, String dst, boolean overwrite)
        throws ClusterException
    {
        copyFileToNode(src, node, dst, overwrite);
    }

    public void copyFileFromNode(String node, String src, String dst) throws ClusterException
    {
        copyFileFromNode(node, src, dst, true);
    }

    public boolean fileExists(String node, String path) throws ClusterException
    {
        checkNode(node);
        return new File(path).exists();
    }

    public boolean dirExists(String node, String path) throws ClusterException
    {
        checkNode(node);
        return new File(path).isDirectory();
    }

    /** Free space (KB) of the file system that holds path, or its nearest existing parent. */
    public long getFreeSpace(String node, String path) throws ClusterException
    {
        checkNode(node);
        File f = new File(path).getAbsoluteFile();
        while (f != null && !f.exists())
        {
            f = f.getParentFile();
        }
        if (f == null)
        {
            throw new ClusterException("no existing directory for " + path);
        }
        return f.getUsableSpace() >> 10;
    }

    /**
     * Checks that path exists on the nodes: kind 1 asks for a directory, any other kind for any
     * file. Exists everywhere: returns. Exists nowhere: ClusterException. Otherwise
     * ClusterOperationException with status 1 (missing), 2 (check failed) or 0 per node.
     */
    public void pathExists(String[] nodes, String path, int kind)
        throws ClusterException, ClusterOperationException
    {
        ClusterOperationException coe = new ClusterOperationException("path " + path
                                                                      + " is missing on some nodes");
        int missing = 0;
        for (String node : nodes)
        {
            if (!LocalExec.isLocalNode(node))
            {
                coe.setNodeResult(node, 2, new ClusterException("node " + node
                                                                + " is not a node of this cluster"));
                continue;
            }
            File f = new File(path);
            boolean ok = kind == 1 ? f.isDirectory() : f.exists();
            coe.setNodeResult(node, ok ? 0 : 1, null);
            if (!ok)
            {
                missing++;
            }
        }
        if (missing == nodes.length)
        {
            throw new ClusterException("path " + path + " does not exist on any node");
        }
        for (String node : nodes)
        {
            try
            {
                if (coe.getStatus(node) != 0)
                {
                    throw coe;
                }
            }
            catch (NoSuchNodeException e)
            {
                // every node has a result
            }
        }
    }

    /** The entries of the directory on each node (empty for an empty directory). */
    public Map<String, String[]> listDirContents(String[] nodes, String path)
        throws ClusterException, ClusterOperationException
    {
        Map<String, String[]> res = new LinkedHashMap<String, String[]>();
        ClusterOperationException coe = new ClusterOperationException("cannot list " + path);
        boolean failed = false;
        for (String node : nodes)
        {
            String[] names = LocalExec.isLocalNode(node) ? new File(path).list() : null;
            if (names == null)
            {
                failed = true;
                coe.setNodeResult(node, 1, new ClusterException("cannot list " + path
                                                                + " on node " + node));
            }
            else
            {
                coe.setNodeResult(node, 0, null);
                res.put(node, names);
            }
        }
        if (failed && res.isEmpty())
        {
            throw new ClusterException("cannot list " + path + " on any node");
        }
        if (failed)
        {
            throw coe;
        }
        return res;
    }

    /** Every node must be reachable without a password: here, every node must be this one. */
    public void validateUserEquivalence(String[] nodes)
        throws ClusterException, RemoteFileOperationException
    {
        RemoteFileOperationException rfe = new RemoteFileOperationException(
            "user equivalence check failed");
        boolean failed = false;
        for (String node : nodes)
        {
            boolean ok = LocalExec.isLocalNode(node);
            failed |= !ok;
            rfe.setNodeResult(node, ok ? 0 : 2, ok ? null
                              : new ClusterException("node " + node + " is not reachable"));
        }
        if (failed)
        {
            throw rfe;
        }
    }

    /** Runs id for the user on the nodes; an unknown user fails. */
    public void runIDCmd(String user, String[] nodes) throws ClusterException
    {
        for (String node : nodes)
        {
            checkNode(node);
            try
            {
                CommandResult r = LocalExec.run("id", new String[] { user }, null, null, 60);
                if (r.getOSErrCode() != 0)
                {
                    throw new ClusterException(String.join("\n", r.getOutputString()));
                }
            }
            catch (IOException e)
            {
                throw new ClusterException(e.getMessage(), e);
            }
        }
    }

    /**
     * Copies the files that the include file lists (one path relative to baseDir per line) from
     * baseDir to destDirs[i] on nodes[i]; lines the exclude file lists are left out.
     */
    public void transferDirStructureToNodes(String srcHome, String[] nodes, String baseDir,
                                            String inclFile, String exclFile, String tmpPath,
                                            String[] destDirs)
        throws ClusterException, RemoteFileOperationException
    {
        List<String> incl;
        List<String> excl = java.util.Collections.emptyList();
        try
        {
            incl = Files.readAllLines(Paths.get(inclFile));
            if (exclFile != null)
            {
                excl = Files.readAllLines(Paths.get(exclFile));
            }
        }
        catch (IOException e)
        {
            throw new ClusterException("cannot read the file list: " + e, e);
        }
        String base = baseDir != null ? baseDir : srcHome;
        RemoteFileOperationException rfe = new RemoteFileOperationException(
            "transfer of " + base + " failed");
        boolean failed = false;
        for (int i = 0; i < nodes.length; i++)
        {
            String dest = destDirs[Math.min(i, destDirs.length - 1)];
            try
            {
                checkNode(nodes[i]);
                for (String line : incl)
                {
                    String rel = line.trim();
                    if (rel.isEmpty() || rel.startsWith("#") || excl.contains(rel))
                    {
                        continue;
                    }
                    File s = new File(base, rel);
                    if (s.exists())
                    {
                        copy(s.getPath(), new File(dest, rel).getPath());
                    }
                    else
                    {
                        Trace.out("transfer: %s does not exist, skipped", s.getPath());
                    }
                }
                rfe.setNodeResult(nodes[i], 0, null);
            }
            catch (ClusterException e)
            {
                failed = true;
                rfe.setNodeResult(nodes[i], 2, e);
            }
        }
        if (failed)
        {
            throw rfe;
        }
    }
}
