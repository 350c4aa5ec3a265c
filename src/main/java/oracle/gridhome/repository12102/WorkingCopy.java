/*
 * Read-only JPA mapping of a working copy row. It holds the owner, site and source image, the
 * roles and access entries, and where the home sits on server and client storage. Collection
 * getters return copies, or freshly parsed objects for the entries. The site and image are held by
 * name as text rather than as mapped links, so they are not checked against the Site and Image
 * rows.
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

/**
 * A working copy of the 12.1.0.2 repository, keyed by its name. The core attributes declare
 * WorkingCopyException; the storage attributes declare none.
 */
@Entity
public class WorkingCopy extends Store {

  @Id
  private String workingCopyName;

  /**
   * Many working copies may share one OSUser row as owner.
   */
  @ManyToOne
  private OSUser owner;

  private String siteName;

  /**
   * Joined through a link table, so one role row may be shared with images and other working
   * copies.
   */
  @ManyToMany
  private List<Role> roles = new ArrayList<>();

  private boolean onACFS;

  private String imageName;

  private String homePath;

  private String serverPath;

  private String clientPath;

  private int workingCopySize;

  private String diskGroup;

  private String volume;

  @ElementCollection
  private List<String> aces = new ArrayList<>();

  private String oBase;

  private String mntPath;

  private boolean complete;

  /**
   * Stored by constant name. A null column comes back as null, not as UNSPECIFIED.
   */
  @Enumerated(EnumType.STRING)
  private StorageType storageType;

  /**
   * Kept separately from diskGroup, volume and onACFS, so the two sides may hold different values.
   */
  private String clientDiskGroup;

  private String clientVolume;

  private boolean clientOnACFS;

  private boolean shared;

  public String getWorkingCopyName()
    throws WorkingCopyException {
    return workingCopyName;
  }

  public OSUser getOwner()
    throws WorkingCopyException {
    return owner;
  }

  public String getSiteName()
    throws WorkingCopyException {
    return siteName;
  }

  public List<Role> getRoles()
    throws WorkingCopyException {
    return new ArrayList<>(roles);
  }

  public boolean isOnACFS()
    throws WorkingCopyException {
    return onACFS;
  }

  public String getImageName()
    throws WorkingCopyException {
    return imageName;
  }

  public String getHomePath()
    throws WorkingCopyException {
    return homePath;
  }

  public String getServerPath()
    throws WorkingCopyException {
    return serverPath;
  }

  public String getClientPath()
    throws WorkingCopyException {
    return clientPath;
  }

  public int getWorkingCopySize()
    throws WorkingCopyException {
    return workingCopySize;
  }

  public String getDiskGroup() {
    return diskGroup;
  }

  public String getVolume() {
    return volume;
  }

  /**
   * Parsed on every call, so a bad entry string throws ACEException here even though the row
   * itself loaded.
   */
  public List<ACE> getACEList()
    throws ACEException {
    return ACE.toACEList(aces);
  }

  public String getOBase() {
    return oBase;
  }

  public String getMntPath() {
    return mntPath;
  }

  public boolean isComplete() {
    return complete;
  }

  public StorageType getStorageType() {
    return storageType;
  }

  public String getClientDiskGroup() {
    return clientDiskGroup;
  }

  public String getClientVolume() {
    return clientVolume;
  }

  public boolean isClientOnACFS() {
    return clientOnACFS;
  }

  public boolean isShared() {
    return shared;
  }

  @Override
  public String toString() {
    return workingCopyName;
  }
}
