/*
 * Declares the fields of a gold image as getter and setter pairs. These include name, owner, site,
 * roles, state, type, size, access control entries, storage location, version, platform, patches,
 * bug numbers and OS groups. Nearly every accessor declares ImageException, so callers handle one
 * checked type for most reads and writes.
 */
package oracle.gridhome.repository;

import java.util.EnumMap;
import java.util.List;

import oracle.cluster.database.OracleGroupsEnum;
import oracle.ops.mgmt.cluster.Version;

/**
 * A gold image of a software home: its type, owner, state, roles and access control entries,
 * where it is stored and what version and patches it holds.
 */
public interface Image extends Store {

  public void setImageName(String imageName)
    throws ImageException;

  public String getImageName()
    throws ImageException;

  public void setOwner(OSUser owner)
    throws ImageException;

  public OSUser getOwner()
    throws ImageException;

  public void setSiteName(String siteName)
    throws ImageException;

  public String getSiteName()
    throws ImageException;

  public void setRoles(List<Role> roles)
    throws ImageException;

  public List<Role> getRoles()
    throws ImageException;

  public void setIsOnACFS(boolean onACFS)
    throws ImageException;

  public boolean isOnACFS()
    throws ImageException;

  /**
   * The previous image is linked by its name as a String, not by an Image object, so reading it
   * back takes a separate lookup.
   */
  public void setPrevImage(String imageName)
    throws ImageException;

  public String getPrevImage()
    throws ImageException;

  public void setHomePath(String homePath)
    throws ImageException;

  public String getHomePath()
    throws ImageException;

  /**
   * The version is set as a Version object and read either as that object or through getVersionStr
   * as text. There is no setter for the text form.
   */
  public Version getdbswVersion()
    throws ImageException;

  public String getVersionStr()
    throws ImageException;

  public void setdbswVersion(Version v)
    throws ImageException;

  public void setImageState(ImageState state)
    throws ImageException;

  public ImageState getImageState()
    throws ImageException;

  public void setImageType(ImageType itype)
    throws ImageException;

  public ImageType getImageType()
    throws ImageException;

  /**
   * The size is held as an int.
   */
  public void setImageSize(int size)
    throws ImageException;

  public int getImageSize()
    throws ImageException;

  public void setACEList(List<ACE> aceList)
    throws ImageException;

  /**
   * Only this getter declares ACEException instead of ImageException, so code reading the entries
   * must catch that type.
   */
  public List<ACE> getACEList()
    throws ACEException;

  /**
   * Patches and bug numbers are kept as two separate lists of strings, each replaced as a whole by
   * its setter.
   */
  public void setPatchesList(List<String> patchesList)
    throws ImageException;

  public List<String> getPatchesList()
    throws ImageException;

  public void setContainsNonrollingPatch(boolean containsNonrollingPatch)
    throws ImageException;

  public boolean containsNonrollingPatch()
    throws ImageException;

  public void setBugNumbersList(List<String> bugNumbersList)
    throws ImageException;

  public List<String> getBugNumbersList()
    throws ImageException;

  /**
   * Disk group and volume are plain strings set independently of each other and of the ACFS flag.
   */
  public void setDiskGroup(String dgName)
    throws ImageException;

  public String getDiskGroup()
    throws ImageException;

  public void setVolume(String vol)
    throws ImageException;

  public String getVolume()
    throws ImageException;

  public void setComplete(boolean isComplete)
    throws ImageException;

  public boolean isComplete()
    throws ImageException;

  public void setPlatform(String platform)
    throws ImageException;

  public String getPlatform()
    throws ImageException;

  /**
   * The map is keyed by OracleGroupsEnum, and EnumMap keeps its entries in that enum's declaration
   * order.
   */
  public void setGroups(EnumMap<OracleGroupsEnum, String> groups)
    throws ImageException;

  public EnumMap<OracleGroupsEnum, String> getGroups()
    throws ImageException;

  public String toString();
}
