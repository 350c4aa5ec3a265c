package oracle.cluster.cmdtools;

import java.util.List;

import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's server control tool queries. It answers from the recorded
 * cluster state: the management listener (listener record MGMTLSNR: running nodes, ports), the
 * management database's PDB (database record -MGMTDB, field pdb), and the disk groups of the
 * provisioning server (settings key gh.diskgroup).
 */
public class SRVCTLUtil
{
    public SRVCTLUtil(String crsHome)
    {
    }

    private static String mgmtLsnr()
    {
        String l = ClusterState.find("listener", ResourceLiterals.MGMTLSNR.toString());
        return l == null ? ResourceLiterals.MGMTLSNR.toString() : l;
    }

    /** The node where the management listener runs, "" when it runs nowhere. */
    public String getMgmtLsnrNode() throws CmdToolUtilException
    {
        List<String> running = ClusterState.getList("listener", mgmtLsnr(), "running");
        return running.isEmpty() ? "" : running.get(0);
    }

    public String[] getMgmtLsnrPorts() throws CmdToolUtilException
    {
        List<String> ports = ClusterState.getList("listener", mgmtLsnr(), "ports");
        if (ports.isEmpty())
        {
            throw new CmdToolUtilException("the management listener has no port");
        }
        return ports.toArray(new String[0]);
    }

    public String getMgmtDBPDB() throws CmdToolUtilException
    {
        String db = ClusterState.find("database", ResourceLiterals.MGMTDB_INST_NAME.toString());
        String pdb = db == null ? null : ClusterState.get("database", db, "pdb");
        if (pdb == null)
        {
            throw new CmdToolUtilException("the management database has no PDB");
        }
        return pdb;
    }

    public String[] getRHPDiskgroups() throws CmdToolUtilException
    {
        List<String> dgs = ClusterState.split(Settings.get("gh.diskgroup"));
        if (dgs.isEmpty())
        {
            throw new CmdToolUtilException("the provisioning server has no disk group");
        }
        return dgs.toArray(new String[0]);
    }
}
