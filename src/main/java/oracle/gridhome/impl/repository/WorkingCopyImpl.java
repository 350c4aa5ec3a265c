/*
 * Records one working copy as a persisted entity: where it lives, what it was built from, who owns
 * it and may access it, and what kind of cluster it targets. Alongside the current values it keeps
 * pairs of a command-line value and a committed flag, plus a complete flag, all set independently
 * by callers. Structured and enum values are kept as strings: ACEs via ACEImpl.ACE2String, groups
 * via Utils.enumMap2String, cluster settings by constant name. Each getter decodes its string
 * again on every call. WorkingCopyFactoryImpl stores these objects and searches them by site,
 * image, home path, node list, creator and owner.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import oracle.cluster.common.ClusterClassification;
import oracle.cluster.common.ClusterMode;
import oracle.cluster.common.ClusterType;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.resources.PrCgMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.Role;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;

/**
 * Persisted in WCS and keyed by working copy name. Besides the copy itself it keeps the
 * command-line values of an addition that has not finished yet and which of them are committed.
 */
@Entity(name = "WorkingCopyImpl")
@Table(name = "WCS")
public class WorkingCopyImpl extends StoreImpl implements WorkingCopy
{
  /**
   * The key of the row, set by the constructor or setWorkingCopyName. toString and the factory's
   * messages use it.
   */
  @Id
  @Column(name = "WCNAME")
  private String m_workingCopyName;

  /**
   * Many working copies may share one OSUserImpl row, referenced through the OWNER column. Null
   * means no owner, and fetchWorkingCopiesByOwner skips such copies.
   */
  @ManyToOne
  @JoinColumn(name = "OWNER")
  private OSUserImpl m_owner;

  /**
   * The owning side of WC_ROLES, which links WCNAME to the roles' ROLENAME keys. setRoles replaces
   * it and getRoles returns a copy.
   */
  @ManyToMany
  @JoinTable(name = "WC_ROLES", joinColumns = { @JoinColumn(name = "WCNAME") }, inverseJoinColumns = { @JoinColumn(name = "ROLENAME") })
  private List<RoleImpl> m_roleList = new ArrayList<RoleImpl>();

  /**
   * Each element is one ACE in the text form produced by ACEImpl.ACE2String; getACEList parses
   * them back.
   */
  @ElementCollection
  @CollectionTable(name = "WCACE")
  private List<String> m_aceList = new ArrayList<String>();

  /**
   * One string encoding the whole group map; only getGroups decodes it.
   */
  @Basic
  @Column(name = "OSGROUPS")
  private String m_groups;

  /**
   * The StorageType's text form, or null. m_cmdLineStorageType below is stored the same way, and
   * both are decoded by StorageType.getEnumMember.
   */
  @Basic
  @Column(name = "STORAGETYPE")
  private String m_storageType;

  @Basic
  @Column(name = "CMDLINE_STORAGETYPE")
  private String m_cmdLineStorageType;

  /**
   * Compared exactly by the factory's by-client, path-and-site and node lookups.
   */
  @Basic
  @Column(name = "SITE")
  private String m_siteName;

  @Basic
  @Column(name = "ONACFS")
  private boolean m_onACFS;

  /**
   * Compared exactly by fetchWorkingCopiesByImageAndClient.
   */
  @Basic
  @Column(name = "IMAGE")
  private String m_imageName;

  /**
   * Compared exactly, together with the site, by the factory's path and node lookups.
   */
  @Basic
  @Column(name = "HOME")
  private String m_homePath;

  @Basic
  @Column(name = "SERVERPATH")
  private String m_serverPath;

  @Basic
  @Column(name = "CLIENTPATH")
  private String m_clientPath;

  /**
   * A primitive, so an unset size reads as 0.
   */
  @Basic
  @Column(name = "WCSIZE")
  private int m_workingCopySize;

  /**
   * m_diskGroup, m_volume and m_onACFS have separate client counterparts further down, in
   * CLIENTDG, CLIENTVOL and CLIENTONACFS. Each of them is set on its own.
   */
  @Basic
  @Column(name = "DG")
  private String m_diskGroup;

  @Basic
  @Column(name = "VOL")
  private String m_volume;

  @Basic
  @Column(name = "OBASE")
  private String m_oBase;

  @Basic
  @Column(name = "ORAINVENTORY")
  private String m_oraInventory;

  @Basic
  @Column(name = "MNTPATH")
  private String m_mntPath;

  /**
   * Stays false until setComplete(true); nothing in this class sets it.
   */
  @Basic
  @Column(name = "COMPLETE")
  private boolean m_complete;

  @Basic
  @Column(name = "STORAGETYPE_COMMITTED")
  private boolean m_storageTypeCommitted;

  @Basic
  @Column(name = "CLIENTDG")
  private String m_clientDiskGroup;

  @Basic
  @Column(name = "CLIENTVOL")
  private String m_clientVolume;

  @Basic
  @Column(name = "CLIENTONACFS")
  private boolean m_clientOnACFS;

  @Basic
  @Column(name = "ISSHARED")
  private boolean m_shared;

  /**
   * Like the other CMDLINE_ fields, this is paired with a *_COMMITTED flag. Setting one of the
   * pair here never changes the other.
   */
  @Basic
  @Column(name = "CMDLINE_USER")
  private String m_cmdLineUser;

  @Basic
  @Column(name = "USER_COMMITTED")
  private boolean m_userCommitted;

  @Basic
  @Column(name = "CMDLINE_PATH")
  private String m_cmdLinePath;

  @Basic
  @Column(name = "PATH_COMMITTED")
  private boolean m_pathCommitted;

  @Basic
  @Column(name = "CMDLINE_AUPATH")
  private String m_cmdLineAUPath;

  @Basic
  @Column(name = "AUPATH_COMMITTED")
  private boolean m_AUPathCommitted;

  @Basic
  @Column(name = "CMDLINE_AGPATH")
  private String m_cmdLineAGPath;

  @Basic
  @Column(name = "AGPATH_COMMITTED")
  private boolean m_AGPathCommitted;

  /**
   * Separate from m_cmdLineAUPath. Committing that value does not copy it here; each field has its
   * own accessors.
   */
  @Basic
  @Column(name = "AUPATH")
  private String m_AUPath;

  @Basic
  @Column(name = "AGPATH")
  private String m_AGPath;

  @Basic
  @Column(name = "CMDLINE_SITE")
  private String m_cmdLineSite;

  @Basic
  @Column(name = "SITE_COMMITTED")
  private boolean m_siteCommitted;

  @Basic
  @Column(name = "CMDLINE_IMAGE")
  private String m_cmdLineImage;

  @Basic
  @Column(name = "IMAGE_COMMITTED")
  private boolean m_imageCommitted;

  @Basic
  @Column(name = "TARGETNAME")
  private String m_target;

  /**
   * Comma-separated node names, which fetchWorkingCopyByNode splits, trims and compares ignoring
   * case. A null list hides the copy from that lookup whenever a node is given.
   */
  @Basic
  @Column(name = "NODELIST")
  private String m_nodeList;

  @Basic
  @Column(name = "TARGET_COMMITTED")
  private boolean m_targetCommitted;

  /**
   * Unlike the flags above, these four committed flags have no CMDLINE_ value beside them in this
   * class.
   */
  @Basic
  @Column(name = "LOCALNODE_COMMITTED")
  private boolean m_localnodeCommitted;

  @Basic
  @Column(name = "CLUSTERNODES_COMMITTED")
  private boolean m_clusternodesCommitted;

  @Basic
  @Column(name = "RSPFILE_COMMITTED")
  private boolean m_rspfileCommitted;

  @Basic
  @Column(name = "ORACLEBASE_COMMITTED")
  private boolean m_oracleBaseCommitted;

  @Basic
  @Column(name = "SWONLY")
  private boolean m_swOnly;

  @Basic
  @Column(name = "SINGLENODE_PROVTYPE")
  private String m_singleNodeProvisioningType;

  /**
   * Holds ClusterType.name(), not toString, so getClusterType can match it exactly. The two fields
   * below are stored the same way for their own enums.
   */
  @Basic
  @Column(name = "CLUSTERTYPE")
  private String m_clusterType;

  @Basic
  @Column(name = "CLUSTERCLASS")
  private String m_clusterClassification;

  @Basic
  @Column(name = "CLUSTERMODE")
  private String m_clusterMode;

  /**
   * Used by the persistence provider, which fills the fields on load. m_roleList and m_aceList
   * start empty rather than null.
   */
  public WorkingCopyImpl()
  {
  }

  public WorkingCopyImpl(String name)
  {
    m_workingCopyName = name;
  }

  @Override
  public void setWorkingCopyName(String workingCopyName)
  {
    m_workingCopyName = workingCopyName;
  }

  @Override
  public String getWorkingCopyName()
  {
    return m_workingCopyName;
  }

  @Override
  public void setOwner(OSUser owner)
  {
    // Through the cast, only OSUserImpl owners are accepted. Null passes the cast and clears the
    // owner.
    m_owner = (OSUserImpl) owner;
  }

  @Override
  public OSUser getOwner()
  {
    // Returns the mapped object itself, not a copy.
    return m_owner;
  }

  /**
   * A null list is rejected; every element must be a RoleImpl.
   */
  @Override
  public void setRoles(List<Role> roles) throws WorkingCopyException
  {
    if (roles == null)
    {
      throw new WorkingCopyException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-WorkingCopyImpl-setRoles-error_1");
    }
    // Replaces the whole list. A non-RoleImpl element fails the cast with ClassCastException.
    m_roleList.clear();
    for (Role r : roles)
    {
      m_roleList.add((RoleImpl) r);
    }
  }

  @Override
  public List<Role> getRoles()
  {
    // A copy; changing it does not change the mapped roles.
    return new ArrayList<Role>(m_roleList);
  }

  @Override
  public void setGroups(EnumMap<OracleGroupsEnum, String> groups)
  {
    // Stored as one string and decoded again by getGroups.
    m_groups = Utils.enumMap2String(groups);
  }

  @Override
  public EnumMap<OracleGroupsEnum, String> getGroups() throws WorkingCopyException
  {
    try
    {
      // Decodes the stored string on every call.
      return OracleProvGroupsImpl.grpStr2EnumMap(m_groups);
    }
    catch (EnumConstNotFoundException ee)
    {
      // The failed lookup is reported under a fixed internal-error key.
      throw new WorkingCopyException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-WorkingCopyImpl-getGroups-1");
    }
  }

  @Override
  public void setACEList(List<ACE> aceList)
  {
    // Clearing first makes this a replacement. Every element must be an ACEImpl, since ACE2String
    // is reached through a cast.
    m_aceList.clear();
    for (ACE ace : aceList)
    {
      m_aceList.add(((ACEImpl) ace).ACE2String());
    }
  }

  @Override
  public List<ACE> getACEList() throws ACEException
  {
    List<ACE> rlist = new ArrayList<ACE>();
    for (String ri : m_aceList)
    {
      // A fresh ACEImpl is filled by string2ACE for each string. A string it cannot parse ends the
      // call with ACEException, and no partial list is returned.
      ACEImpl aci = new ACEImpl();
      aci.string2ACE(ri);
      rlist.add(aci);
    }
    return rlist;
  }

  @Override
  public void setStorageType(StorageType storageType)
  {
    // Null is kept as null rather than the text "null".
    m_storageType = (storageType == null) ? null : storageType.toString();
  }

  @Override
  public StorageType getStorageType()
  {
    // The stored text, possibly null, is passed to StorageType.getEnumMember as is;
    // getCmdLineStorageType does the same with its own column.
    return StorageType.getEnumMember(m_storageType);
  }

  @Override
  public void setCmdLineStorageType(StorageType cmdLineStorageType)
  {
    m_cmdLineStorageType = (cmdLineStorageType == null) ? null : cmdLineStorageType.toString();
  }

  @Override
  public StorageType getCmdLineStorageType()
  {
    return StorageType.getEnumMember(m_cmdLineStorageType);
  }

  @Override
  public String getSiteName()
  {
    return m_siteName;
  }

  @Override
  public void setSiteName(String value)
  {
    m_siteName = value;
  }

  @Override
  public boolean isOnACFS()
  {
    return m_onACFS;
  }

  @Override
  public void setIsOnACFS(boolean value)
  {
    m_onACFS = value;
  }

  @Override
  public String getImageName()
  {
    return m_imageName;
  }

  @Override
  public void setImageName(String value)
  {
    m_imageName = value;
  }

  @Override
  public String getHomePath()
  {
    return m_homePath;
  }

  @Override
  public void setHomePath(String value)
  {
    m_homePath = value;
  }

  @Override
  public String getServerPath()
  {
    return m_serverPath;
  }

  @Override
  public void setServerPath(String value)
  {
    m_serverPath = value;
  }

  @Override
  public String getClientPath()
  {
    return m_clientPath;
  }

  @Override
  public void setClientPath(String value)
  {
    m_clientPath = value;
  }

  @Override
  public int getWorkingCopySize()
  {
    return m_workingCopySize;
  }

  @Override
  public void setWorkingCopySize(int value)
  {
    m_workingCopySize = value;
  }

  @Override
  public String getDiskGroup()
  {
    return m_diskGroup;
  }

  @Override
  public void setDiskGroup(String value)
  {
    m_diskGroup = value;
  }

  @Override
  public String getVolume()
  {
    return m_volume;
  }

  @Override
  public void setVolume(String value)
  {
    m_volume = value;
  }

  @Override
  public String getOBase()
  {
    return m_oBase;
  }

  @Override
  public void setOBase(String value)
  {
    m_oBase = value;
  }

  @Override
  public String getOraInventory()
  {
    return m_oraInventory;
  }

  @Override
  public void setOraInventory(String value)
  {
    m_oraInventory = value;
  }

  @Override
  public String getMntPath()
  {
    return m_mntPath;
  }

  @Override
  public void setMntPath(String value)
  {
    m_mntPath = value;
  }

  @Override
  public boolean isComplete()
  {
    return m_complete;
  }

  @Override
  public void setComplete(boolean value)
  {
    m_complete = value;
  }

  @Override
  public boolean isStorageTypeCommitted()
  {
    return m_storageTypeCommitted;
  }

  @Override
  public void setStorageTypeCommitted(boolean value)
  {
    m_storageTypeCommitted = value;
  }

  @Override
  public String getClientDiskGroup()
  {
    return m_clientDiskGroup;
  }

  @Override
  public void setClientDiskGroup(String value)
  {
    m_clientDiskGroup = value;
  }

  @Override
  public String getClientVolume()
  {
    return m_clientVolume;
  }

  @Override
  public void setClientVolume(String value)
  {
    m_clientVolume = value;
  }

  @Override
  public boolean isClientOnACFS()
  {
    return m_clientOnACFS;
  }

  @Override
  public void setClientOnACFS(boolean value)
  {
    m_clientOnACFS = value;
  }

  @Override
  public boolean isShared()
  {
    return m_shared;
  }

  @Override
  public void setShared(boolean value)
  {
    m_shared = value;
  }

  @Override
  public String getCmdLineUser()
  {
    return m_cmdLineUser;
  }

  @Override
  public void setCmdLineUser(String value)
  {
    m_cmdLineUser = value;
  }

  @Override
  public boolean isUserCommitted()
  {
    return m_userCommitted;
  }

  @Override
  public void setUserCommitted(boolean value)
  {
    m_userCommitted = value;
  }

  @Override
  public String getCmdLinePath()
  {
    return m_cmdLinePath;
  }

  @Override
  public void setCmdLinePath(String value)
  {
    m_cmdLinePath = value;
  }

  @Override
  public boolean isPathCommitted()
  {
    return m_pathCommitted;
  }

  @Override
  public void setPathCommitted(boolean value)
  {
    m_pathCommitted = value;
  }

  @Override
  public String getCmdLineAUPath()
  {
    return m_cmdLineAUPath;
  }

  @Override
  public void setCmdLineAUPath(String value)
  {
    m_cmdLineAUPath = value;
  }

  @Override
  public boolean isAUPathCommitted()
  {
    return m_AUPathCommitted;
  }

  @Override
  public void setAUPathCommitted(boolean value)
  {
    m_AUPathCommitted = value;
  }

  @Override
  public String getCmdLineAGPath()
  {
    return m_cmdLineAGPath;
  }

  @Override
  public void setCmdLineAGPath(String value)
  {
    m_cmdLineAGPath = value;
  }

  @Override
  public boolean isAGPathCommitted()
  {
    return m_AGPathCommitted;
  }

  @Override
  public void setAGPathCommitted(boolean value)
  {
    m_AGPathCommitted = value;
  }

  @Override
  public String getAUPath()
  {
    return m_AUPath;
  }

  @Override
  public void setAUPath(String value)
  {
    m_AUPath = value;
  }

  @Override
  public String getAGPath()
  {
    return m_AGPath;
  }

  @Override
  public void setAGPath(String value)
  {
    m_AGPath = value;
  }

  @Override
  public String getCmdLineSite()
  {
    return m_cmdLineSite;
  }

  @Override
  public void setCmdLineSite(String value)
  {
    m_cmdLineSite = value;
  }

  @Override
  public boolean isSiteCommitted()
  {
    return m_siteCommitted;
  }

  @Override
  public void setSiteCommitted(boolean value)
  {
    m_siteCommitted = value;
  }

  @Override
  public String getCmdLineImage()
  {
    return m_cmdLineImage;
  }

  @Override
  public void setCmdLineImage(String value)
  {
    m_cmdLineImage = value;
  }

  @Override
  public boolean isImageCommitted()
  {
    return m_imageCommitted;
  }

  @Override
  public void setImageCommitted(boolean value)
  {
    m_imageCommitted = value;
  }

  @Override
  public String getTarget()
  {
    return m_target;
  }

  @Override
  public void setTarget(String value)
  {
    m_target = value;
  }

  @Override
  public String getNodeList()
  {
    return m_nodeList;
  }

  @Override
  public void setNodeList(String value)
  {
    m_nodeList = value;
  }

  @Override
  public boolean isTargetCommitted()
  {
    return m_targetCommitted;
  }

  @Override
  public void setTargetCommitted(boolean value)
  {
    m_targetCommitted = value;
  }

  @Override
  public boolean islocalnodeCommitted()
  {
    return m_localnodeCommitted;
  }

  @Override
  public void setlocalnodeCommitted(boolean value)
  {
    m_localnodeCommitted = value;
  }

  @Override
  public boolean isclusternodesCommitted()
  {
    return m_clusternodesCommitted;
  }

  @Override
  public void setclusternodesCommitted(boolean value)
  {
    m_clusternodesCommitted = value;
  }

  @Override
  public boolean isrspfileCommitted()
  {
    return m_rspfileCommitted;
  }

  @Override
  public void setrspfileCommitted(boolean value)
  {
    m_rspfileCommitted = value;
  }

  @Override
  public boolean isOracleBaseCommitted()
  {
    return m_oracleBaseCommitted;
  }

  @Override
  public void setOracleBaseCommitted(boolean value)
  {
    m_oracleBaseCommitted = value;
  }

  @Override
  public boolean isSWOnly()
  {
    return m_swOnly;
  }

  @Override
  public void setSWOnly(boolean value)
  {
    m_swOnly = value;
  }

  @Override
  public String getSingleNodeProvisioningType()
  {
    return m_singleNodeProvisioningType;
  }

  @Override
  public void setSingleNodeProvisioningType(String value)
  {
    m_singleNodeProvisioningType = value;
  }

  /**
   * Stored as the constant's name; null when none is stored.
   */
  @Override
  public ClusterType getClusterType() throws EnumConstantNotPresentException
  {
    if (m_clusterType == null)
    {
      return null;
    }
    // A linear search over the constants by exact name. If a constant is renamed or removed, rows
    // holding the old name fail here with the unchecked EnumConstantNotPresentException, which
    // names the stored text.
    for (ClusterType v : ClusterType.values())
    {
      if (v.name().equals(m_clusterType))
      {
        return v;
      }
    }
    throw new EnumConstantNotPresentException(ClusterType.class, m_clusterType);
  }

  @Override
  public void setClusterType(ClusterType value)
  {
    // Stores name(), the text that getClusterType compares against; null clears the column.
    m_clusterType = (value == null) ? null : value.name();
  }

  /**
   * Stored as the constant's name; null when none is stored.
   */
  @Override
  public ClusterClassification getClusterClassification() throws EnumConstantNotPresentException
  {
    if (m_clusterClassification == null)
    {
      return null;
    }
    // The same exact-name search as getClusterType, over ClusterClassification.
    for (ClusterClassification v : ClusterClassification.values())
    {
      if (v.name().equals(m_clusterClassification))
      {
        return v;
      }
    }
    throw new EnumConstantNotPresentException(ClusterClassification.class, m_clusterClassification);
  }

  @Override
  public void setClusterClassification(ClusterClassification value)
  {
    // Stores name() so that getClusterClassification can find the constant; null clears the
    // column.
    m_clusterClassification = (value == null) ? null : value.name();
  }

  /**
   * Stored as the constant's name; null when none is stored.
   */
  @Override
  public ClusterMode getClusterMode() throws EnumConstantNotPresentException
  {
    if (m_clusterMode == null)
    {
      return null;
    }
    // The same exact-name search, over ClusterMode; unknown text throws
    // EnumConstantNotPresentException.
    for (ClusterMode v : ClusterMode.values())
    {
      if (v.name().equals(m_clusterMode))
      {
        return v;
      }
    }
    throw new EnumConstantNotPresentException(ClusterMode.class, m_clusterMode);
  }

  @Override
  public void setClusterMode(ClusterMode value)
  {
    // Stores name() so that getClusterMode can find the constant; null clears the column.
    m_clusterMode = (value == null) ? null : value.name();
  }

  @Override
  public String toString()
  {
    // Returns the working copy name, which is null for an object made by the no-argument
    // constructor until a name is set.
    return m_workingCopyName;
  }
}
