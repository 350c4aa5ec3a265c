/*
 * Read-only JPA mapping of a gold image row. It holds scalar columns, collection tables for entry
 * strings, patches and bug numbers, and links to roles and to an owning user. Collection getters
 * hand out fresh copies, so callers cannot change the managed lists. getACEList parses the entry
 * strings anew on each call, and getdbswVersion parses the stored version text. Nothing here
 * writes the fields; JPA fills them when the repository loads the row.
 */
package oracle.gridhome.repository12102;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;

/**
 * A gold image of the 12.1.0.2 repository, keyed by its name.
 */
@Entity
public class Image extends Store {

  @Id
  private String imageName;

  /**
   * Plain text rather than a link to a Site row, so it is not checked against the stored sites.
   */
  private String siteName;

  /**
   * Joined through a link table, so one role row may be shared by many images.
   */
  @ManyToMany
  private List<Role> roles = new ArrayList<>();

  @ElementCollection
  private List<String> aces = new ArrayList<>();

  @ElementCollection
  private List<String> patches = new ArrayList<>();

  @ElementCollection
  private List<String> bugNumbers = new ArrayList<>();

  private boolean onACFS;

  private String prevImage;

  private String homePath;

  /**
   * Both enums are stored by constant name rather than ordinal, so reordering their constants does
   * not change how stored rows read.
   */
  @Enumerated(EnumType.STRING)
  private ImageState imageState;

  @Enumerated(EnumType.STRING)
  private ImageType imageType;

  private int imageSize;

  private String diskGroup;

  private String volume;

  /**
   * Kept as text and parsed only by getdbswVersion. An unparsable value therefore loads without
   * error and fails only when that getter is called.
   */
  private String dbswVersion;

  @ManyToOne
  private OSUser owner;

  private boolean complete;

  private String platform;

  public String getImageName()
    throws ImageException {
    return imageName;
  }

  public String getSiteName()
    throws ImageException {
    return siteName;
  }

  public List<Role> getRoles()
    throws ImageException {
    return new ArrayList<>(roles);
  }

  public List<ACE> getACEList()
    throws ACEException {
    return ACE.toACEList(aces);
  }

  public List<String> getPatchesList()
    throws ImageException {
    return new ArrayList<>(patches);
  }

  public List<String> getBugNumbersList()
    throws ImageException {
    return new ArrayList<>(bugNumbers);
  }

  public boolean isOnACFS()
    throws ImageException {
    return onACFS;
  }

  public String getPrevImage()
    throws ImageException {
    return prevImage;
  }

  public String getHomePath()
    throws ImageException {
    return homePath;
  }

  public ImageState getImageState()
    throws ImageException {
    return imageState;
  }

  public ImageType getImageType()
    throws ImageException {
    return imageType;
  }

  public int getImageSize()
    throws ImageException {
    return imageSize;
  }

  public String getDiskGroup()
    throws ImageException {
    return diskGroup;
  }

  public String getVolume()
    throws ImageException {
    return volume;
  }

  /**
   * The version of the software in the image; null when none is kept.
   */
  public Version getdbswVersion()
    throws ImageException {
    if (dbswVersion == null) {
      return null;
    }
    try {
      // Unparsable text surfaces as ImageException, which wraps the ConfigurationException and
      // keeps its message.
      return Version.getVersion(dbswVersion);
    }
    catch (ConfigurationException e) {
      throw new ImageException(e.getMessage(), e);
    }
  }

  public OSUser getOwner()
    throws ImageException {
    return owner;
  }

  public boolean isComplete()
    throws ImageException {
    return complete;
  }

  public String getPlatform()
    throws ImageException {
    return platform;
  }

  @Override
  public String toString() {
    return imageName;
  }
}
