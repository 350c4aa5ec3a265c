package oracle.cluster.cmdtools;

import java.util.List;

import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.impl.crs.ResourceLiterals;

/**
 * Stand-in for the cluster software's cluster control tool queries: the addresses of the
 * management listener, from its listener record (field addresses, else this node's name).
 */
public class CRSCTLUtil
{
    public CRSCTLUtil(String crsHome)
    {
    }

    public String[] getMgmtLsnrAddrs() throws CmdToolUtilException
    {
        String l = ClusterState.find("listener", ResourceLiterals.MGMTLSNR.toString());
        if (l == null)
        {
            throw new CmdToolUtilException("the management listener is not configured");
        }
        List<String> addrs = ClusterState.getList("listener", l, "addresses");
        if (addrs.isEmpty())
        {
            addrs.add(ClusterState.localNode());
        }
        return addrs.toArray(new String[0]);
    }
}
