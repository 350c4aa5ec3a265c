/*
 * Declares the accessor contract for a working copy that is persisted as a Store, and carries no
 * behaviour of its own. WorkingCopyFactory builds, stores, fetches, updates and deletes objects of
 * this type. The properties fall into a few groups: identity and ownership (name, owner, site,
 * roles), placement (image, home, server and client paths, disk group, volume, mount path, size),
 * OS groups and ACEs, and meta attributes. The meta attributes pair values given on the command
 * line with boolean committed flags, and also hold the target, node list and cluster details.
 * Implementations decide how these values relate; the interface itself enforces nothing between
 * them.
 */
package oracle.gridhome.repository;

import java.util.EnumMap;
import java.util.List;

import oracle.cluster.common.ClusterClassification;
import oracle.cluster.common.ClusterMode;
import oracle.cluster.common.ClusterType;
import oracle.cluster.database.OracleGroupsEnum;

/**
 * Interface for a Oracle database Working copy type object
 *
 */

public interface WorkingCopy extends Store {

  /**
   * Most core accessors declare WorkingCopyException, so a caller must handle it on reads as well
   * as writes.
   */
  public void setWorkingCopyName(String workingCopyName) throws WorkingCopyException;
  public String getWorkingCopyName() throws WorkingCopyException;
  public void setOwner(OSUser owner) throws WorkingCopyException;
  public OSUser getOwner() throws WorkingCopyException;
  public void setSiteName(String siteName) throws WorkingCopyException;
  public String getSiteName() throws WorkingCopyException;
  public void setRoles(List<Role> roles) throws WorkingCopyException;
  public List<Role> getRoles() throws WorkingCopyException;
  public void setIsOnACFS(boolean isOnACFS) throws WorkingCopyException;
  public boolean isOnACFS() throws WorkingCopyException;

  public void setImageName(String imageName) throws WorkingCopyException; 
  public String getImageName() throws WorkingCopyException;
  public void setHomePath(String homePath) throws WorkingCopyException;
  public String getHomePath() throws WorkingCopyException;
  public void setServerPath(String serverPath) throws WorkingCopyException;
  public String getServerPath() throws WorkingCopyException;
  public void setClientPath(String clientPath) throws WorkingCopyException;
  public String getClientPath() throws WorkingCopyException;
  
  /**
   * The size is a plain int; the interface sets no unit and no range.
   */
  public void setWorkingCopySize(int size) throws WorkingCopyException;
  public int getWorkingCopySize() throws WorkingCopyException;

  /**
   * The groups map is keyed by OracleGroupsEnum, so each group kind holds at most one name.
   */
  public void setGroups(EnumMap<OracleGroupsEnum, String> groups);
  public EnumMap<OracleGroupsEnum, String> getGroups() throws WorkingCopyException;

  public void setDiskGroup(String diskGroup);
  public String getDiskGroup();

  public void setVolume(String volume);
  public String getVolume();

  public void setACEList(List<ACE> aceList);
  /**
   * Reading the ACE list can fail with ACEException rather than WorkingCopyException, unlike most
   * getters here.
   */
  public List<ACE> getACEList() throws ACEException;

  public void setOBase(String oBase);
  public String getOBase();
  
  public void setOraInventory(String oraInventory);
  public String getOraInventory();
  
  public void setMntPath(String mntPath);
  public String getMntPath();
  
  @Override
  public String toString();
  
  // Meta Attributes

  public void setComplete(boolean complete);
  /**
   * Completion is a plain flag with no exception, like the other meta attributes below.
   */
  public boolean isComplete();
  
  /**
   * StorageType.getEnumMember turns null, empty or "null" text into UNSPECIFIED, so callers
   * parsing stored text can still get a value here.
   */
  public void setStorageType(StorageType storageType);
  public StorageType getStorageType();
  
  /**
   * This holds the storage type given on the command line, kept apart from the one in use; the
   * committed flag that follows is set on its own.
   */
  public void setCmdLineStorageType(StorageType cmdLineStorageType);
  public StorageType getCmdLineStorageType();

  public void setStorageTypeCommitted(boolean committed);
  public boolean isStorageTypeCommitted();

  public void setClientDiskGroup(String clientDiskGroup);
  public String getClientDiskGroup();

  public void setClientVolume(String clientVolume);
  public String getClientVolume();

  public void setClientOnACFS(boolean clientOnACFS);
  public boolean isClientOnACFS();

  public void setShared(boolean shared);
  public boolean isShared();
  
  public void setCmdLineUser(String cmdLineUser);
  public String getCmdLineUser();

  public void setUserCommitted(boolean userCommitted);
  public boolean isUserCommitted();
  
  public void setCmdLinePath(String cmdLinePath);
  public String getCmdLinePath();

  public void setPathCommitted(boolean pathCommitted);
  public boolean isPathCommitted();
  
  /**
   * Unlike the plain command-line setters around them, the AU and AG path setters can throw
   * WorkingCopyException.
   */
  public void setCmdLineAUPath(String cmdLineAUPath) throws WorkingCopyException;
  public String getCmdLineAUPath();

  public void setAUPathCommitted(boolean AUPathCommitted);
  public boolean isAUPathCommitted();
  
  public void setCmdLineAGPath(String cmdLineAGPath) throws WorkingCopyException;
  public String getCmdLineAGPath();

  public void setAGPathCommitted(boolean AGPathCommitted);
  public boolean isAGPathCommitted();
  
  public void setAUPath(String AUPath) throws WorkingCopyException;
  public String getAUPath() throws WorkingCopyException;

  public void setAGPath(String AGPath) throws WorkingCopyException;
  public String getAGPath() throws WorkingCopyException;
  
  public void setCmdLineSite(String cmdLineSite);
  public String getCmdLineSite();

  public void setSiteCommitted(boolean siteCommitted);
  public boolean isSiteCommitted();
  
  public void setCmdLineImage(String cmdLineImage);
  public String getCmdLineImage();

  public void setImageCommitted(boolean imageCommitted);
  public boolean isImageCommitted();
  
  public void setTarget(String target);
  public String getTarget();
  
  public void setNodeList(String nodeList);
  public String getNodeList();
  
  /**
   * The cluster getters declare EnumConstantNotPresentException, the same exception StorageType
   * and TargetType lookups throw for unknown text.
   */
  public ClusterType getClusterType() throws EnumConstantNotPresentException;
  public void setClusterType(ClusterType clusterType);
  
  public ClusterClassification getClusterClassification() throws EnumConstantNotPresentException;
  public void setClusterClassification(ClusterClassification clusterClassification);
  
  public ClusterMode getClusterMode() throws EnumConstantNotPresentException;
  public void setClusterMode(ClusterMode clusterMode);
  
  public boolean isTargetCommitted();
  public void setTargetCommitted(boolean targetCommitted);
  
  /**
   * These lower-case flag accessors pair a committed state with a value the interface does not
   * declare.
   */
  public void setlocalnodeCommitted(boolean localnodeCommitted);
  public boolean islocalnodeCommitted();
  
  public void setclusternodesCommitted(boolean clusternodesCommitted);
  public boolean isclusternodesCommitted();
  
  public void setrspfileCommitted(boolean rspfileCommitted);
  public boolean isrspfileCommitted();
  
  public void setOracleBaseCommitted(boolean oracleBaseCommitted);
  public boolean isOracleBaseCommitted();
  
  public void setSWOnly(boolean swOnly);
  public boolean isSWOnly();
  
  /**
   * The single-node provisioning type is kept as free text, not as an enum.
   */
  public String getSingleNodeProvisioningType();
  public void setSingleNodeProvisioningType(String singleNodeProvisioningType);
}
