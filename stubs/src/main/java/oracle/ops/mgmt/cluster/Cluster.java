package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.IOException;

import oracle.cluster.remote.LocalExec;
import oracle.cluster.stub.Settings;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ParallelServer;

/**
 * Stand-in for the cluster software's view of the cluster: one node, this machine. The local
 * node is the settings' node name, the version is the running software version, a path is shared
 * when it lies on the cluster's shared storage (the directory tree under the settings' storage
 * root), and a pre-11.2 database is the recorded database of that name.
 */
public class Cluster
{
    public static String getLocalNode() throws ClusterException
    {
        return Settings.nodeName();
    }

    public static Version getVersion()
    {
        return new Version();
    }

    public static boolean isSharedPath(String path, String[] nodes)
        throws InvalidNodeListException, SharedDeviceException, ClusterException
    {
        if (nodes == null || nodes.length == 0)
        {
            throw new InvalidNodeListException("no nodes given");
        }
        for (String node : nodes)
        {
            if (!LocalExec.isLocalNode(node))
            {
                throw new InvalidNodeListException("node " + node
                                                   + " is not a node of this cluster");
            }
        }
        String root = Settings.get("storage.root",
                                   new File(Settings.stateDir(), "storage").getPath());
        try
        {
            File p = new File(path).getAbsoluteFile();
            while (p != null && !p.exists())
            {
                p = p.getParentFile();
            }
            if (p == null)
            {
                throw new SharedDeviceException("no existing directory for " + path);
            }
            String canon = p.getCanonicalPath();
            String croot = new File(root).getCanonicalPath();
            return canon.equals(croot) || canon.startsWith(croot + File.separator);
        }
        catch (IOException e)
        {
            throw new SharedDeviceException(e.getMessage(), e);
        }
    }

    public static ParallelServer getParallelServer(String dbName, String nodeName, Version version)
        throws ConfigurationException
    {
        try
        {
            return new ParallelServer(dbName, version);
        }
        catch (DatabaseException e)
        {
            throw new ConfigurationException(e.getMessage(), e);
        }
    }
}
