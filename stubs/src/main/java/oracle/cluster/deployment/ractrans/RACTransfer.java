package oracle.cluster.deployment.ractrans;

import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.ops.mgmt.cluster.ClusterException;

/**
 * Stand-in for the cluster software's transfer of a home's directory tree to nodes: copies the
 * source directory to destDirs[i] on nodes[i]; the nodes are this machine, so the copy is local.
 */
public class RACTransfer
{
    public void transferDirStructureToNodes(String crsHome, String[] nodes, String srcDir,
                                            String inclFile, boolean inclIsList, String exclFile,
                                            boolean exclIsList, String tmpDir, String[] destDirs,
                                            RemoteUserInfo uinfo, String owner)
        throws RemoteFileOpException, ClusterException
    {
        for (int i = 0; i < nodes.length; i++)
        {
            RemoteFactory.getInstance().getTransfer().transferDirStructureToNode(
                crsHome, nodes[i], srcDir, inclFile, inclIsList, exclFile, exclIsList, tmpDir,
                destDirs[Math.min(i, destDirs.length - 1)], uinfo, owner);
        }
    }
}
