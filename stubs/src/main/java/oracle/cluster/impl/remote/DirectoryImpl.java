package oracle.cluster.impl.remote;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.remote.LocalExec;
import oracle.cluster.util.CompositeOperationException;
import oracle.ops.mgmt.cluster.ClusterException;

/**
 * Stand-in for the cluster software's directory operations on nodes. The node is this machine:
 * a directory is created (with the permission digits given) or removed here.
 */
public class DirectoryImpl
{
    public void createDirOnNodes(String[] nodes, String dir, String owner, RemoteUserInfo uinfo,
                                 int perms)
        throws ClusterException, CompositeOperationException
    {
        try
        {
            RemoteFactory.getInstance().createDirOnNodes(nodes, dir, owner, uinfo, perms);
        }
        catch (ExecException | InvalidArgsException e)
        {
            throw new ClusterException(e.getMessage(), e);
        }
    }

    public void removeDirOnNodes(String[] nodes, String dir, RemoteUserInfo uinfo, String user,
                                 boolean recursive)
        throws ClusterException, CompositeOperationException
    {
        for (String node : nodes)
        {
            if (!LocalExec.isLocalNode(node))
            {
                throw new ClusterException("node " + node + " is not a node of this cluster");
            }
        }
        Path p = Paths.get(dir);
        if (!Files.exists(p))
        {
            return;
        }
        try
        {
            if (recursive)
            {
                try (Stream<Path> walk = Files.walk(p))
                {
                    for (Path q : (Iterable<Path>) walk.sorted(Comparator.reverseOrder())::iterator)
                    {
                        Files.delete(q);
                    }
                }
            }
            else
            {
                Files.delete(p);
            }
        }
        catch (IOException e)
        {
            throw new ClusterException("cannot remove " + dir + File.separator + ": " + e, e);
        }
    }
}
