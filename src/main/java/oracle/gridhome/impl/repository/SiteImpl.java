/*
 * Holds one cluster's registration as a flat persisted record. Flags and free-text attributes map
 * one-to-one to columns, while the site type and cluster version are kept as strings and converted
 * on each read. The getters and setters only move values in and out: no setter validates or links
 * fields, so nothing here keeps flags such as enabled, managed or stand-alone consistent with each
 * other. SiteFactoryImpl creates these objects and drives their storage through the Repository.
 */
package oracle.gridhome.impl.repository;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;

/**
 * Persisted in SITES and keyed by site (cluster) name: the server's own cluster (GHS) and the
 * client clusters it serves.
 */
@Entity(name = "SiteImpl")
@Table(name = "SITES")
public class SiteImpl extends StoreImpl implements Site
{
  /**
   * The primary key. setSiteName changes it, which makes the object stand for a different row.
   */
  @Id
  @Column(name = "SITENAME")
  private String m_siteName;

  /**
   * The SiteType's string form as written by setSiteType. getSiteType maps it back through
   * SiteType.getEnumMember, so it must stay a value that method accepts.
   */
  @Basic
  @Column(name = "SITETYPE")
  private String m_siteType;

  @Basic
  @Column(name = "AUXILIARY")
  private boolean m_auxiliary;

  @Basic
  @Column(name = "RHPENABLED")
  private boolean m_rhpEnabled;

  @Basic
  @Column(name = "STANDALONE")
  private boolean m_standAlone;

  @Basic
  @Column(name = "MANAGED")
  private boolean m_managed;

  @Basic
  @Column(name = "ACFS")
  private boolean m_acfsAvailable;

  @Basic
  @Column(name = "NFSSERVER")
  private boolean m_nfsServer;

  @Basic
  @Column(name = "NFSCLIENT")
  private boolean m_nfsClient;

  @Basic
  @Column(name = "ENABLED")
  private boolean m_enabled;

  @Basic
  @Column(name = "HOSTNAME")
  private String m_hostName;

  /**
   * Kept as text, so no numeric range is checked here.
   */
  @Basic
  @Column(name = "PORT")
  private String m_port;

  /**
   * Free text; nothing in this class checks its format.
   */
  @Basic
  @Column(name = "GUID")
  private String m_clusterGUID;

  @Basic
  @Column(name = "GHCVERSION")
  private String m_ghcVersion;

  /**
   * The text form of a Version; getClusterVersion parses it on every call.
   */
  @Basic
  @Column(name = "CLUSTERVERSION")
  private String m_clusterVersion;

  @Basic
  @Column(name = "SUBNET")
  private String m_subnet;

  @Basic
  @Column(name = "DISKGROUP")
  private String m_diskGroupName;

  @Basic
  @Column(name = "CRSUSER")
  private String m_crsUser;

  /**
   * No-argument constructor for the persistence provider, which fills the fields on load.
   */
  public SiteImpl()
  {
  }

  public SiteImpl(String siteName)
  {
    m_siteName = siteName;
  }

  @Override
  public String getSiteName()
  {
    return m_siteName;
  }

  @Override
  public void setSiteName(String siteName)
  {
    m_siteName = siteName;
  }

  @Override
  public SiteType getSiteType() throws SiteException
  {
    return SiteType.getEnumMember(m_siteType);
  }

  @Override
  public void setSiteType(SiteType siteType)
  {
    // A null type fails here with NullPointerException, since toString is called on it.
    m_siteType = siteType.toString();
  }

  @Override
  public boolean isAuxiliary()
  {
    return m_auxiliary;
  }

  @Override
  public void setAuxiliary(boolean value)
  {
    m_auxiliary = value;
  }

  @Override
  public boolean isRHPEnabled()
  {
    return m_rhpEnabled;
  }

  @Override
  public void setIsRHPEnabled(boolean value)
  {
    m_rhpEnabled = value;
  }

  @Override
  public boolean isStandAlone()
  {
    return m_standAlone;
  }

  @Override
  public void setIsStandAlone(boolean value)
  {
    m_standAlone = value;
  }

  @Override
  public boolean isManaged()
  {
    return m_managed;
  }

  @Override
  public void setIsManaged(boolean value)
  {
    m_managed = value;
  }

  @Override
  public boolean isACFSAvailable()
  {
    return m_acfsAvailable;
  }

  @Override
  public void setACFSAvailable(boolean value)
  {
    m_acfsAvailable = value;
  }

  @Override
  public boolean hasNFSServer()
  {
    return m_nfsServer;
  }

  @Override
  public void setHasNFSServer(boolean value)
  {
    m_nfsServer = value;
  }

  @Override
  public boolean hasNFSClient()
  {
    return m_nfsClient;
  }

  @Override
  public void setHasNFSClient(boolean value)
  {
    m_nfsClient = value;
  }

  @Override
  public boolean isEnabled()
  {
    return m_enabled;
  }

  @Override
  public void setEnabled(boolean value)
  {
    m_enabled = value;
  }

  @Override
  public String getHostName()
  {
    return m_hostName;
  }

  @Override
  public void setHostName(String value)
  {
    m_hostName = value;
  }

  @Override
  public String getPort()
  {
    return m_port;
  }

  @Override
  public void setPort(String value)
  {
    m_port = value;
  }

  @Override
  public String getClusterGUID()
  {
    return m_clusterGUID;
  }

  @Override
  public void setClusterGUID(String value)
  {
    m_clusterGUID = value;
  }

  @Deprecated
  @Override
  public String getghcVersion()
  {
    // Still mapped to GHCVERSION, so rows keep this value even though the accessors are
    // deprecated.
    return m_ghcVersion;
  }

  @Deprecated
  @Override
  public void setghcVersion(String value)
  {
    m_ghcVersion = value;
  }

  @Override
  public String getSubnet()
  {
    return m_subnet;
  }

  @Override
  public void setSubnet(String value)
  {
    m_subnet = value;
  }

  @Override
  public String getDiskGroupName()
  {
    return m_diskGroupName;
  }

  @Override
  public void setDiskGroupName(String value)
  {
    m_diskGroupName = value;
  }

  @Override
  public String getCRSUser()
  {
    return m_crsUser;
  }

  @Override
  public void setCRSUser(String value)
  {
    m_crsUser = value;
  }

  /**
   * A site stored without a cluster version gives null.
   */
  @Override
  public Version getClusterVersion() throws SiteException
  {
    if (m_clusterVersion == null)
    {
      return null;
    }
    try
    {
      // Parsing runs on every call. A malformed string becomes a SiteException carrying
      // INVALID_VERSION and the raw text.
      return Version.getVersion(m_clusterVersion);
    }
    catch (ConfigurationException ce)
    {
      throw new SiteException(ce, PrGrMsgID.INVALID_VERSION, m_clusterVersion);
    }
  }

  @Override
  public void setClusterVersion(String clusterVersion)
  {
    // The string is stored unchecked; a bad value is only noticed when getClusterVersion parses
    // it.
    m_clusterVersion = clusterVersion;
  }

  @Override
  public String toString()
  {
    // Returns the site name, which SiteFactoryImpl.storeSite puts into its already-exists message.
    return m_siteName;
  }
}
