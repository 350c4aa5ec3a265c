package oracle.cluster.remote;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import oracle.cluster.deployment.ractrans.RemoteFileOpException;
import oracle.ops.mgmt.cluster.ClusterException;

/**
 * Stand-in for the cluster software's directory transfer to a node: copies a directory tree (or
 * the entries an include file lists, less those an exclude file lists) to the destination
 * directory here, this machine being the node. The copy is written as the owner: it belongs to the
 * owner and the owner's primary group.
 */
public class Transfer
{
    Transfer()
    {
    }

    public void transferDirStructureToNode(String crsHome, String node, String srcDir,
                                           String inclFile, boolean inclIsList, String exclFile,
                                           boolean exclIsList, String tmpDir, String destDir,
                                           RemoteUserInfo uinfo, String owner)
        throws RemoteFileOpException, ClusterException
    {
        if (!LocalExec.isRealizedNode(node))
        {
            throw new ClusterException("node " + node + " is not a node of this cluster");
        }
        try
        {
            if (inclFile == null)
            {
                LocalExec.copyPath(srcDir, destDir);
                own(destDir, owner);
                return;
            }
            List<String> incl = Files.readAllLines(Paths.get(inclFile));
            List<String> excl = exclFile == null ? java.util.Collections.<String>emptyList()
                                                 : Files.readAllLines(Paths.get(exclFile));
            for (String line : incl)
            {
                String rel = line.trim();
                if (!rel.isEmpty() && !excl.contains(rel) && new File(srcDir, rel).exists())
                {
                    LocalExec.copyPath(new File(srcDir, rel).getPath(),
                                       new File(destDir, rel).getPath());
                    own(new File(destDir, rel).getPath(), owner);
                }
            }
        }
        catch (IOException | ExecException e)
        {
            throw new RemoteFileOpException("transfer of " + srcDir + " to " + destDir
                                            + " on node " + node + " failed: " + e, e);
        }
    }

    /** Gives the tree at path (links themselves, not what they name) to owner and its primary group. */
    private static void own(String path, String owner) throws IOException, ExecException
    {
        if (owner == null)
        {
            return;
        }
        IDInfo id = IDInfo.of(owner);
        try (Stream<Path> walk = Files.walk(Paths.get(path)))
        {
            for (Path p : (Iterable<Path>) walk::iterator)
            {
                Files.setAttribute(p, "unix:uid", id.getUserIDInfo().getID(), LinkOption.NOFOLLOW_LINKS);
                Files.setAttribute(p, "unix:gid", id.getPrimaryGroupIDInfo().getID(),
                                   LinkOption.NOFOLLOW_LINKS);
            }
        }
    }
}
