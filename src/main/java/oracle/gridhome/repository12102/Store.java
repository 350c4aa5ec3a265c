/*
 * Mapped superclass whose three columns land in each entity's own table. The entities only read
 * them, and only the version needs parsing.
 */
package oracle.gridhome.repository12102;

import java.util.Date;

import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;

/**
 * What every entity of the 12.1.0.2 repository carries: the version of the software that wrote it
 * (kept as its text), its creator and its creation time.
 */
@MappedSuperclass
public abstract class Store {

  /**
   * Kept as text so that any version string loads. It is parsed only when getVersion is called, so
   * a bad value fails there rather than when the row loads.
   */
  private String version;

  private String creator;

  @Temporal(TemporalType.TIMESTAMP)
  private Date creationTime;

  public Version getVersion()
    throws StoreException {
    // A missing version yields null rather than an exception.
    if (version == null) {
      return null;
    }
    try {
      return Version.getVersion(version);
    }
    catch (ConfigurationException e) {
      throw new StoreException(e.getMessage(), e);
    }
  }

  public String getCreator() {
    return creator;
  }

  public Date getCreationTime() {
    return creationTime;
  }
}
