package oracle.cluster.common;

import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's cluster handle: the one-node cluster's name (setting
 * cluster.name, else the node name) and CSS mode (cssBCCLUSTERED when the setting cluster.mode is
 * FLEX).
 */
public class Cluster
{
    Cluster()
    {
    }

    public String getName() throws ClusterException
    {
        return Settings.get("cluster.name", Settings.nodeName());
    }

    public CSSMode getCSSMode() throws ClusterException, oracle.cluster.server.ServerException
    {
        return "FLEX".equalsIgnoreCase(Settings.get("cluster.mode", "STANDARD"))
            ? CSSMode.cssBCCLUSTERED : CSSMode.cssNULL;
    }
}
