/*
 * Read-only JPA mapping of a site row. It holds the site's kind, its feature flags, its host and
 * cluster identity, and its storage and user details, all loaded by the repository and returned
 * exactly as stored. Most getters declare SiteException, while getCRSUser declares nothing.
 */
package oracle.gridhome.repository12102;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;

/**
 * A site (cluster) known to the 12.1.0.2 repository, keyed by its name.
 */
@Entity
public class Site extends Store {

  @Id
  private String siteName;

  /**
   * Stored by constant name, so reordering the SiteType constants leaves existing rows readable.
   */
  @Enumerated(EnumType.STRING)
  private SiteType siteType;

  private boolean auxiliary;

  private boolean acfsAvailable;

  private boolean nfsServer;

  private boolean nfsClient;

  private boolean enabled;

  private String hostName;

  /**
   * Kept as text rather than as a number, so it is returned exactly as written.
   */
  private String port;

  private String clusterGUID;

  /**
   * Version text as stored. Unlike Store.getVersion, it is never parsed here, so any text loads
   * and is returned.
   */
  private String ghcVersion;

  private String subnet;

  /**
   * Plain text and not a link to another row.
   */
  private String diskGroupName;

  private String crsUser;

  public String getSiteName()
    throws SiteException {
    return siteName;
  }

  public SiteType getSiteType()
    throws SiteException {
    return siteType;
  }

  public boolean isAuxiliary()
    throws SiteException {
    return auxiliary;
  }

  public boolean isACFSAvailable()
    throws SiteException {
    return acfsAvailable;
  }

  public boolean hasNFSServer()
    throws SiteException {
    return nfsServer;
  }

  public boolean hasNFSClient()
    throws SiteException {
    return nfsClient;
  }

  public boolean isEnabled()
    throws SiteException {
    return enabled;
  }

  public String getHostName()
    throws SiteException {
    return hostName;
  }

  public String getPort()
    throws SiteException {
    return port;
  }

  public String getClusterGUID()
    throws SiteException {
    return clusterGUID;
  }

  public String getghcVersion()
    throws SiteException {
    return ghcVersion;
  }

  public String getSubnet()
    throws SiteException {
    return subnet;
  }

  public String getDiskGroupName()
    throws SiteException {
    return diskGroupName;
  }

  public String getCRSUser() {
    return crsUser;
  }

  @Override
  public String toString() {
    return siteName;
  }
}
