package oracle.ops.mgmt.has;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's cluster facts. The cluster is one node, this machine: its
 * name is the settings' cluster.name (else the node name), its only node is Settings.nodeName(),
 * a hub node unless the settings' node.role is LEAF. The cluster GUID is made once and kept in the
 * file cluster.guid under Settings.stateDir().
 */
public class ClusterUtil
{
    public ClusterUtil()
    {
    }

    public String getClusterName() throws ClusterUtilException
    {
        return Settings.get("cluster.name", Settings.nodeName());
    }

    public String getLocalNodeName() throws ClusterUtilException
    {
        return Settings.nodeName();
    }

    /** The GUID of this cluster, made on first use and kept in the state directory. */
    public synchronized String getClusterGUID() throws ClusterUtilException
    {
        File f = new File(Settings.stateDir(), "cluster.guid");
        try
        {
            if (!f.exists())
            {
                Files.write(f.toPath(), UUID.randomUUID().toString().replace("-", "")
                                            .getBytes(StandardCharsets.UTF_8));
            }
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
        }
        catch (IOException e)
        {
            throw new ClusterUtilException("Cannot read the cluster GUID from " + f + ": "
                                           + e.getMessage(), e);
        }
    }

    /** All nodes of the cluster. */
    public String[] getNodeNames() throws ClusterUtilException
    {
        return new String[] { getLocalNodeName() };
    }

    /** The nodes where the cluster stack runs: this node, which runs the caller. */
    public String[] getActiveNodes() throws ClusterUtilException
    {
        return getNodeNames();
    }

    public String[] getHUBNodes() throws ClusterUtilException
    {
        return isLeaf() ? new String[0] : getNodeNames();
    }

    /** The leaf (RIM) nodes. */
    public String[] getRIMNodes() throws ClusterUtilException
    {
        return isLeaf() ? getNodeNames() : new String[0];
    }

    private static boolean isLeaf()
    {
        return "LEAF".equalsIgnoreCase(Settings.get("node.role", "HUB"));
    }
}
