/*
 * Adds two database-upgrade overloads to OracleDBHome. One takes a new home and a site, and the
 * other takes a node list and RemoteArgs.
 */
package oracle.gridhome.swhome;

import oracle.cluster.remote.RemoteArgs;
import oracle.ops.mgmt.cluster.Version;

public interface OracleDBHomeUpgrade extends OracleDBHome
{
    public void upgradeDatabase(String oracleHome,String nodeName,String newHome,String siteName,Version version)
            throws oracle.gridhome.swhome.SoftwareHomeException;

    public void upgradeDatabase(String homeName,String hostName,String ohome,String nname,String nodeList,RemoteArgs remoteArgs)
            throws oracle.gridhome.swhome.SoftwareHomeException;
}
