/*
 * Persists one software image record in the IMGS table through JPA and exposes it through the
 * Image interface. Setters cast interface arguments to their Impl classes, so callers must pass
 * those implementations or a ClassCastException follows. Several values are stored as text and
 * converted on every read: ACEs as strings, the group map as one string, the state as its name,
 * and the database software version together with a non-rolling patch flag in one "version|flag"
 * column. makeBootStrapImage fills a fresh instance with an admin role, an admin owner and the
 * local cluster's name and version.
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
import javax.persistence.OneToMany;
import javax.persistence.Table;

import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.resources.PrCgMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Role;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;

@Entity(name = "ImageImpl")
@Table(name = "IMGS")
public class ImageImpl extends StoreImpl implements Image
{

  /**
   * Primary key value given to the image that makeBootStrapImage builds.
   */
  private static final String BOOTSTRAP_IMAGE = "BOOTSTRAP_IMAGE";

  /**
   * The image name is the entity id and is also what toString returns.
   */
  @Id
  @Column(name = "NAME")
  private String m_imageName;

  @Basic
  @Column(name = "SITE")
  private String m_siteName;

  /**
   * Roles are linked through the IMAGE_ROLES join table, keyed by image name and role name.
   */
  @OneToMany
  @JoinTable(name = "IMAGE_ROLES", joinColumns = { @JoinColumn(name = "IMAGE_NAME") }, inverseJoinColumns = { @JoinColumn(name = "ROLE_NAME") })
  private List<RoleImpl> m_roleList = new ArrayList<RoleImpl>();

  /**
   * Each ACE is kept as the string produced by ACEImpl.ACE2String and is rebuilt with string2ACE
   * only when getACEList is called.
   */
  @ElementCollection
  @CollectionTable(name = "IMGACE")
  private List<String> m_aceList = new ArrayList<String>();

  @ElementCollection
  @CollectionTable(name = "IMGPATCHES")
  private List<String> m_patchesList = new ArrayList<String>();

  @ElementCollection
  @CollectionTable(name = "IMGBUGNUM")
  private List<String> m_bugNumbersList = new ArrayList<String>();

  @ManyToOne
  @JoinColumn(name = "OWNER")
  private OSUserImpl m_owner;

  @Basic
  private boolean m_onACFS;

  @Basic
  @Column(name = "PREVIMG")
  private String m_prevImageName;

  @Basic
  @Column(name = "HOME")
  private String m_homePath;

  @Column(name = "STATE")
  private String m_imageState;

  @ManyToOne
  @JoinColumn(name = "IMGTYPE")
  private ImageTypeImpl m_imageType;

  /**
   * Inverse side of ImageSeriesImpl.m_imagesList; the IMGSRS_IMAGES join table is written from the
   * series side, so changing only this list does not persist membership.
   */
  @ManyToMany(mappedBy = "m_imagesList")
  private List<ImageSeriesImpl> m_imgsrsList = new ArrayList<ImageSeriesImpl>();

  @Basic
  @Column(name = "IMGSIZE")
  private int m_imageSize;

  @Basic
  @Column(name = "DG")
  private String m_dg;

  @Basic
  @Column(name = "VOL")
  private String m_vol;

  /**
   * Packs two values joined by "|": the version text and the non-rolling patch flag, for example
   * "V|false". setdbswVersion rewrites the first half and setContainsNonrollingPatch the second,
   * each keeping the other half.
   */
  @Basic
  @Column(name = "DBSOFTWARE_VERSION")
  private String m_dbswversion;

  /**
   * Set to true as the last step of makeBootStrapImage.
   */
  @Basic
  @Column(name = "COMPLETE")
  private boolean m_complete = false;

  @Basic
  @Column(name = "PLATFORM")
  private String m_platformName;

  /**
   * The group map in the string form written by Utils.enumMap2String and read back by
   * OracleProvGroupsImpl.grpStr2EnumMap.
   */
  @Basic
  @Column(name = "GROUPS")
  private String m_groups;

  @Basic
  @Column(name = "SPARE1")
  private String m_spare1 = null;

  @Basic
  @Column(name = "SPARE2")
  private String m_spare2 = null;

  @Basic
  @Column(name = "SPARE3")
  private String m_spare3 = null;

  public ImageImpl()
  {

  }

  public ImageImpl(String name)
  {
    m_imageName = name;
  }

  public void setImageName(String imageName)
  {
    m_imageName = imageName;
  }

  public String getImageName()
  {
    return m_imageName;
  }

  @Override
  public void setOwner(OSUser owner) throws ImageException
  {
    m_owner = (OSUserImpl) owner;
  }

  @Override
  public OSUser getOwner() throws ImageException
  {
    return m_owner;
  }

  @Override
  public void setSiteName(String siteName)
  {
    m_siteName = siteName;
  }

  @Override
  public String getSiteName()
  {
    return m_siteName;
  }

  /**
   * A null list is rejected with an internal-error ImageException; otherwise the current roles are
   * replaced, and every element must be a RoleImpl.
   */
  public void setRoles(List<Role> roles) throws ImageException
  {
    if (null == roles)
    {
      throw new ImageException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,"GHRepos-ImageImpl-setRoles-error_1");
    }
    m_roleList.clear();
    for (Role rl : roles)
    {
      m_roleList.add((RoleImpl) rl);
    }
  }

  /**
   * Stores the caller's list itself rather than copying it, so later changes to that list show up
   * in this entity.
   */
  public void setRolesInternal(List<RoleImpl> roles)
  {
    m_roleList = roles;
  }

  /**
   * Returns a new list, so adding to or removing from it leaves the stored roles unchanged.
   */
  public List<Role> getRoles()
  {
    List<Role> rlist = new ArrayList<Role>();
    for (RoleImpl ri : m_roleList)
    {
      rlist.add(ri);
    }
    return rlist;
  }

  @Override
  public void setIsOnACFS(boolean onACFS)
  {
    m_onACFS = onACFS;
  }

  @Override
  public boolean isOnACFS()
  {
    return m_onACFS;
  }

  public void setPrevImage(String imageName)
  {
    m_prevImageName = imageName;
  }

  @Override
  public String getPrevImage()
  {
    return m_prevImageName;
  }

  @Override
  public void setHomePath(String homePath)
  {
    m_homePath = homePath;
  }

  @Override
  public String getHomePath()
  {
    return m_homePath;
  }

  /**
   * Returns null when no version was ever set; a ConfigurationException from parsing is rethrown
   * as an ImageException with INVALID_VERSION and the bad text.
   */
  @Override
  public Version getdbswVersion() throws ImageException
  {
    if (m_dbswversion == null)
    {
      return null;
    }
    // Only the part before "|" is the version; the flag after it is ignored here.
    String version = m_dbswversion.split("\\|")[0];
    try
    {
      return Version.getVersion(version);
    }
    catch (ConfigurationException ce)
    {
      throw new ImageException(ce, PrGrMsgID.INVALID_VERSION, version);
    }
  }

  public String getVersionStr()
  {
    // Yields an empty string rather than null when no version is stored.
    return m_dbswversion == null ? "" : m_dbswversion.split("\\|")[0];
  }

  /**
   * Keeps an existing flag: with "V|true" stored, setdbswVersion(W) gives "W|true". With nothing
   * stored, the flag starts as "false".
   */
  @Override
  public void setdbswVersion(Version v)
  {
    if (m_dbswversion != null)
    {
      m_dbswversion = v.toString() + "|" + m_dbswversion.split("\\|")[1];
    }
    else
    {
      m_dbswversion = v.toString() + "|" + Boolean.FALSE.toString();
    }
  }

  @Override
  public void setImageState(ImageState state)
  {
    m_imageState = state.toString();
  }

  /**
   * Converts the stored state name back to its ImageState member through ImageState.getEnumMember.
   */
  @Override
  public ImageState getImageState() throws ImageException
  {
    return ImageState.getEnumMember(m_imageState);
  }

  @Override
  public void setImageType(ImageType itype)
  {
    m_imageType = (ImageTypeImpl) itype;
  }

  @Override
  public ImageType getImageType() throws ImageException
  {
    return m_imageType;
  }

  @Override
  public void setImageSize(int size)
  {
    m_imageSize = size;
  }

  @Override
  public int getImageSize()
  {
    return m_imageSize;
  }

  /**
   * Replaces the stored ACEs with the string form of each entry; every element must be an ACEImpl.
   */
  public void setACEList(List<ACE> aceList)
  {
    m_aceList.clear();
    if (aceList.size() > 0)
    {
      for (ACE rl : aceList)
      {
        m_aceList.add(((ACEImpl) rl).ACE2String());
      }
    }
  }

  /**
   * Same replacement as setACEList, but takes ACEImpl elements directly, so no cast is needed.
   */
  public void setACEListInternal(List<ACEImpl> aceList)
  {
    m_aceList.clear();
    for (ACEImpl acei : aceList)
    {
      m_aceList.add(acei.ACE2String());
    }
  }

  /**
   * Builds fresh ACEImpl objects on each call; an ACEException from string2ACE propagates to the
   * caller.
   */
  public List<ACE> getACEList() throws ACEException
  {
    List<ACE> rlist = new ArrayList<ACE>();
    for (String ri : m_aceList)
    {
      ACEImpl aci = new ACEImpl();
      aci.string2ACE(ri);
      rlist.add(aci);
    }
    return rlist;
  }

  public void setPatchesList(List<String> patchesList)
  {
    m_patchesList.clear();
    if (patchesList.size() > 0)
    {
      for (String idP : patchesList)
      {
        m_patchesList.add(idP);
      }
    }
  }

  /**
   * Returns a copy, so callers cannot change the stored patch list through it.
   */
  public List<String> getPatchesList()
  {
    return new ArrayList<String>(m_patchesList);
  }

  /**
   * Keeps the version half: "V|false" becomes "V|true" for true. With nothing stored, a default
   * new Version() supplies the version text.
   */
  public void setContainsNonrollingPatch(boolean containsNonrollingPatch)
  {
    if (m_dbswversion != null)
    {
      m_dbswversion = m_dbswversion.split("\\|")[0] + "|" + Boolean.toString(containsNonrollingPatch);
    }
    else
    {
      m_dbswversion = new Version().toString() + "|" + Boolean.toString(containsNonrollingPatch);
    }

  }

  /**
   * Reports false when nothing is stored; otherwise Boolean.parseBoolean on the second half is
   * true only for the text "true", ignoring case.
   */
  public boolean containsNonrollingPatch()
  {
    if (m_dbswversion == null)
      return false;
    return Boolean.parseBoolean(m_dbswversion.split("\\|")[1]);
  }

  public void setBugNumbersList(List<String> bugNumbersList)
  {
    m_bugNumbersList.clear();
    if (bugNumbersList.size() > 0)
    {
      for (String bug : bugNumbersList)
      {
        m_bugNumbersList.add(bug);
      }
    }
  }

  public List<String> getBugNumbersList()
  {
    // Returns a copy of the stored bug numbers.
    return new ArrayList<String>(m_bugNumbersList);
  }

  /**
   * Create the bootstrap image
   * 
   * @throws ImageException
   */
  public void makeBootStrapImage() throws ImageException, OSUserException
  {
    // The steps run in order, and setComplete(true) is reached only when all earlier ones succeed,
    // so a failure to read cluster data leaves the image marked incomplete.
    setImageName(BOOTSTRAP_IMAGE);

    // Set Role
    List<RoleImpl> roleList = new ArrayList<RoleImpl>();
    RoleImpl adminRole = new RoleImpl();
    adminRole.makeAdminRole();
    roleList.add(adminRole);
    setRolesInternal(roleList);
    // Set Owner
    OSUserImpl owner = new OSUserImpl();
    owner.makeAdminUser();
    setOwner(owner);
    // Set Imagestate
    setImageState(ImageState.RESTRICTED);
    // Set site name and db sw version
    try
    {
      // The cluster name becomes the site name and the cluster version the software version.
      ClusterUtil cu = new ClusterUtil();
      String clusterName = cu.getClusterName();
      setSiteName(clusterName);
      Version ver = Cluster.getVersion();
      // On a new instance no version is stored yet, so the non-rolling patch flag is set to false.
      setdbswVersion(ver);
    }
    catch (ClusterUtilException ue)
    {
      // A ClusterUtilException from either call is wrapped as FAIL_GET_CLUSTER_NAME.
      throw new ImageException(ue, PrGrMsgID.FAIL_GET_CLUSTER_NAME);
    }
    // Set bootstrap Image to be completed
    setComplete(true);
  }

  @Override
  public void setDiskGroup(String dgName)
  {
    m_dg = dgName;
  }

  @Override
  public String getDiskGroup()
  {
    return m_dg;
  }

  @Override
  public void setVolume(String vol)
  {
    m_vol = vol;
  }

  @Override
  public String getVolume()
  {
    return m_vol;
  }

  public String toString()
  {
    return m_imageName;
  }

  @Override
  public void setComplete(boolean isComplete)
  {
    m_complete = isComplete;
  }

  @Override
  public boolean isComplete()
  {
    return m_complete;
  }

  @Override
  public void setPlatform(String platform)
  {
    m_platformName = platform;
  }

  @Override
  public String getPlatform()
  {
    return m_platformName;
  }

  @Override
  public void setGroups(EnumMap<OracleGroupsEnum, String> groups)
  {
    // Serializes the whole map into the single GROUPS column.
    m_groups = Utils.enumMap2String(groups);
  }

  @Override
  public EnumMap<OracleGroupsEnum, String> getGroups() throws ImageException
  {
    try
    {
      // Parses the stored group string back into a map; an EnumConstNotFoundException becomes an
      // internal-error ImageException.
      EnumMap<OracleGroupsEnum, String> groupMap = OracleProvGroupsImpl.grpStr2EnumMap(m_groups);
      return groupMap;
    }
    catch (EnumConstNotFoundException ee)
    {
      throw new ImageException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,"GHRepos-ImageImpl-setGroups-getOracleGroupsEnum-1");
    }
  }

}
