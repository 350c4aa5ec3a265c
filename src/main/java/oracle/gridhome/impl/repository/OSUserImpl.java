/*
 * Persists an OS user whose key is its full ID, together with a built-in flag, an e-mail address
 * and a many-to-many link to roles. The role list is copied on the way out and replaced on the way
 * in. makeAdminUser and makeInternalUser fill in the two built-in users that OSUserFactoryImpl
 * seeds.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Role;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;

/**
 * Persisted in OSUSERS and keyed by the user's ID, "user@cluster".
 */
@Entity(name = "OSUserImpl")
@Table(name = "OSUSERS")
public class OSUserImpl extends StoreImpl implements OSUser
{
  /**
   * The key is the whole "user@cluster" string, so the same OS user name on two clusters makes two
   * separate rows.
   */
  @Id
  @Column(name = "USERNAME")
  private String m_userName;

  @Basic
  @Column(name = "BUILTIN")
  private boolean m_builtIn = false;

  /**
   * The links live in OSUSER_ROLES as USERNAME and ROLENAME pairs. Only RoleImpl instances can be
   * held here.
   */
  @ManyToMany
  @JoinTable(name = "OSUSER_ROLES", joinColumns = { @JoinColumn(name = "USERNAME") }, inverseJoinColumns = { @JoinColumn(name = "ROLENAME") })
  private List<RoleImpl> m_roles = new ArrayList<RoleImpl>();

  @Basic
  @Column(name = "EMAIL")
  private String m_emailAddress;

  public OSUserImpl()
  {
  }

  public OSUserImpl(String userName)
  {
    m_userName = userName;
  }

  @Override
  public String getUserName()
  {
    return m_userName;
  }

  @Override
  public void setUserName(String userName) throws OSUserException
  {
    if (userName == null || userName.trim().length() == 0)
    {
      throw new OSUserException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-OSUserImpl-setUserName-error_1");
    }
    m_userName = userName;
  }

  @Override
  public void setBuiltIn(boolean isBuiltIn)
  {
    m_builtIn = isBuiltIn;
  }

  @Override
  public boolean isBuiltIn()
  {
    return m_builtIn;
  }

  @Override
  public List<Role> getRoles()
  {
    // Returns a copy, so changes to the returned list do not reach the user until setRoles is
    // called.
    return new ArrayList<Role>(m_roles);
  }

  @Override
  public void setRoles(List<Role> roles) throws OSUserException
  {
    if (roles == null)
    {
      throw new OSUserException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-OSUserImpl-setRoles-error_1");
    }
    // Clears before adding, so the user ends up with exactly the given roles. An empty list
    // removes them all. Any Role that is not a RoleImpl throws ClassCastException at the cast.
    m_roles.clear();
    for (Role r : roles)
    {
      m_roles.add((RoleImpl) r);
    }
  }

  @Override
  public String getEmailAddress()
  {
    return m_emailAddress;
  }

  @Override
  public void setEmailAddress(String emailAddr)
  {
    m_emailAddress = emailAddr;
  }

  @Override
  public String toString()
  {
    return m_userName;
  }

  /**
   * Makes this the built-in administrator: the Grid Infrastructure user of this cluster
   * ("user@cluster"), holding the GH_SA role.
   */
  public void makeAdminUser() throws OSUserException
  {
    String clusterName;
    String crsUser;
    try
    {
      // Both lookups must succeed before any field is changed. If either fails, the object stays
      // as it was.
      clusterName = new ClusterUtil().getClusterName();
    }
    catch (ClusterUtilException ue)
    {
      throw new OSUserException(ue, PrGrMsgID.FAIL_GET_CLUSTER_NAME);
    }
    try
    {
      crsUser = new Util().getCRSUser();
    }
    catch (UtilException ue)
    {
      throw new OSUserException(ue, PrGrMsgID.FAIL_GET_CURRENT_USER);
    }
    // The ID is built from the CRS user, then OSUSER_SEP, then the cluster name, which is the same
    // form the key uses elsewhere.
    m_userName = crsUser + GHConstants.OSUSER_SEP + clusterName;
    m_builtIn = true;
    // The role is only built in memory. Because the repository stores by merge, the GH_SA role
    // must already be stored, which is why initRepos stores the roles first.
    RoleImpl adminRole = new RoleImpl();
    adminRole.makeAdminRole();
    m_roles.clear();
    m_roles.add(adminRole);
  }

  /**
   * Makes this the built-in internal user, "internal-user@GHS", which takes over what removed
   * users owned.
   */
  public void makeInternalUser()
  {
    // The cluster part is the fixed text "GHS" rather than a looked-up cluster name, so this ID is
    // the same on every cluster. No roles are set.
    m_userName = GHConstants.USER_NAME_INTERNAL + GHConstants.OSUSER_SEP + "GHS";
    m_builtIn = true;
  }
}
