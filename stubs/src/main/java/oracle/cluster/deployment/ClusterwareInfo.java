package oracle.cluster.deployment;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OIFCFGResult;
import oracle.cluster.cmdtools.OSDBAGRPUtil;
import oracle.cluster.cmdtools.SQLPLUSUtil;
import oracle.cluster.common.NodeRole;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.install.InstallException;
import oracle.cluster.remote.LocalExec;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.stub.Settings;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.Version;

/**
 * Stand-in for the cluster software's facts of the installed clusterware. The cluster is one node,
 * this machine: the CRS home, Oracle base and cluster name are the settings' (crs.home,
 * oracle.base, cluster.name); the one node has the role node.role (HUB or LEAF); a path is on ACFS when it lies on the
 * cluster's shared storage (under the storage root); the networks are this machine's interfaces;
 * a home's groups are read from the home (see OSDBAGRPUtil).
 */
public class ClusterwareInfo
{
    private static String setting(String key, String what) throws InstallException
    {
        String v = Settings.get(key);
        if (v == null)
        {
            throw new InstallException("no " + what + " is configured (settings key " + key + ")");
        }
        return v;
    }

    public String getCRSHome(Version version) throws InstallException
    {
        return setting("crs.home", "Grid Infrastructure home");
    }

    public String getOracleBaseLoc(String crsHome, Version version) throws InstallException
    {
        return setting("oracle.base", "Oracle base");
    }

    /** The cluster name (settings key cluster.name, else the node name). */
    public String getClusterName(String crsHome) throws InstallException
    {
        return Settings.get("cluster.name", Settings.nodeName());
    }

    /** The cluster of the node: this one, or the one the key remote.nodes puts a further node in. */
    public String getRemoteClusterName(String node, String crsHome) throws InstallException
    {
        if (LocalExec.isLocalNode(node))
        {
            return getClusterName(crsHome);
        }
        String[] r = Settings.remoteNode(node);
        if (r == null || r[1] == null)
        {
            throw new InstallException("node " + node + " is not a node of a known cluster");
        }
        return r[1];
    }

    /** The node that runs the management database: the one node. */
    public String getMgmtDBNodeName() throws InstallException
    {
        return Settings.nodeName();
    }

    public Map<String, NodeRole> getClusterNodeActiveRoles(String home) throws InstallException
    {
        Map<String, NodeRole> roles = new LinkedHashMap<String, NodeRole>();
        roles.put(Settings.nodeName(),
                  "LEAF".equalsIgnoreCase(Settings.get("node.role", "HUB")) ? NodeRole.RIM
                                                                             : NodeRole.HUB);
        return roles;
    }

    public boolean isPathOnACFS(String path) throws InstallException
    {
        try
        {
            return Cluster.isSharedPath(path, new String[] { Settings.nodeName() });
        }
        catch (Exception e)
        {
            throw new InstallException(e.getMessage(), e);
        }
    }

    public Map<OracleGroupsEnum, String> getOracleGroups(String binDir, Version version,
                                                         String node)
        throws InstallException
    {
        try
        {
            return new OSDBAGRPUtil(binDir, version, null).getOracleGroups(node);
        }
        catch (CmdToolUtilException e)
        {
            throw new InstallException(e.getMessage(), e);
        }
    }

    public Map<OracleGroupsEnum, String> getOracleGroups(String binDir, Version version)
        throws InstallException
    {
        return getOracleGroups(binDir, version, Settings.nodeName());
    }

    /** The version of the home's server control tool: the home's version (see SQLPLUSUtil). */
    public Version getSRVCTLVersion(String home) throws InstallException
    {
        try
        {
            return new SQLPLUSUtil(home, (RemoteUserInfo) null).getSQLPLUSVersion(
                Settings.nodeName());
        }
        catch (CmdToolUtilException e)
        {
            throw new InstallException(e.getMessage(), e);
        }
    }

    /** The networks of this machine's interfaces, the one holding host first. */
    public List<OIFCFGResult> getIPNetworks(String binDir, InetAddress host)
        throws InstallException
    {
        List<OIFCFGResult> nets = new ArrayList<OIFCFGResult>();
        try
        {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
            {
                if (!ni.isUp())
                {
                    continue;
                }
                for (InterfaceAddress ia : ni.getInterfaceAddresses())
                {
                    OIFCFGResult r = new OIFCFGResult(ni.getName(), ia.getAddress(),
                                                      ia.getNetworkPrefixLength());
                    if (ia.getAddress().equals(host))
                    {
                        nets.add(0, r);
                    }
                    else if (!ia.getAddress().isLoopbackAddress())
                    {
                        nets.add(r);
                    }
                }
            }
        }
        catch (SocketException e)
        {
            throw new InstallException("cannot list the network interfaces: " + e, e);
        }
        return nets;
    }
}
