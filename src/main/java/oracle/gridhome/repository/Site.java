/*
 * Declares a stored site record: its name and SiteType, host name, port, cluster GUID, cluster
 * version, subnet, disk group and CRS user. It also holds flags for auxiliary, RHP-enabled,
 * standalone, managed and enabled, and for storage capabilities such as ACFS and NFS server or
 * client. Every accessor except getCRSUser and toString can raise SiteException.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.cluster.Version;

public interface Site extends Store {
  
  public String getSiteName()
    throws SiteException;

  public void setSiteName(String siteName)
    throws SiteException;

  public SiteType getSiteType()
    throws SiteException;

  public void setSiteType(SiteType siteType)
    throws SiteException;

  public boolean isAuxiliary()
      throws SiteException;

  public void setAuxiliary(boolean auxiliary)
      throws SiteException;

  public boolean isRHPEnabled()
      throws SiteException;

  public void setIsRHPEnabled(boolean enabled)
      throws SiteException;

  public boolean isStandAlone()
      throws SiteException;

  public void setIsStandAlone(boolean isStandAlone)
      throws SiteException;

  public boolean isManaged()
      throws SiteException;

  public void setIsManaged(boolean managed)
      throws SiteException;

  public boolean isACFSAvailable()
      throws SiteException;

  public void setACFSAvailable(boolean y) throws SiteException;

  public boolean hasNFSServer() throws SiteException;

  public void setHasNFSServer(boolean y) throws SiteException;

  public boolean hasNFSClient() throws SiteException;

  public void setHasNFSClient(boolean y) throws SiteException;

  public boolean isEnabled()
      throws SiteException;

  public void setEnabled(boolean enabled)
      throws SiteException;

  public String getHostName()
    throws SiteException;

  public void setHostName(String srcHostname)
    throws SiteException;

  /**
   * The port is held as a String, not a number.
   */
  public String getPort()
    throws SiteException;

  public void setPort(String port)
    throws SiteException;

  public String getClusterGUID()
    throws SiteException;

  public void setClusterGUID(String clusterGUID)
    throws SiteException;

  /**
   * Deprecated string version accessors; getClusterVersion and setClusterVersion are the
   * non-deprecated pair.
   */
  @Deprecated
  public String getghcVersion()
    throws SiteException;

  @Deprecated
  public void setghcVersion(String ghcVersion)
    throws SiteException;

  /**
   * The getter returns a Version object while the setter takes a String.
   */
  public Version getClusterVersion()
    throws SiteException;

  public void setClusterVersion(String clusterVersion)
    throws SiteException;

  public void setSubnet(String subnet) throws SiteException;

  public String getSubnet() throws SiteException;

  public String getDiskGroupName() throws SiteException;

  public void setDiskGroupName(String diskGroupName) throws SiteException;

  public String toString();

  /**
   * Unlike the other getters, reading the CRS user declares no SiteException, while setting it
   * does.
   */
  public String getCRSUser();
    
  public void setCRSUser(String _crsUser)
    throws SiteException;
}
