/*
 * Models a role as a persisted node in a role graph. Each RoleImpl lists its direct child roles
 * and the privileges granted to it, and the persistence provider loads the reverse links into
 * m_parentRoles. Privileges are written as their names and rebuilt as Privilege constants on every
 * read, so only names that Privilege.getEnumMember accepts survive a round trip. Roles are
 * identified by name alone, both as the table key and in equals. The string forms walk the child
 * links, with toStringAll following them transitively.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.Role;
import oracle.gridhome.repository.RoleException;

/**
 * Persisted in ROLES and keyed by role name. A role holds child roles (m_roles, saved from this
 * side) and privileges, kept as their names.
 */
@Entity(name = "RoleImpl")
@Table(name = "ROLES")
public class RoleImpl extends StoreImpl implements Role
{
  /**
   * The key of the row. setRoleName rejects null or blank values, but the constructors store any
   * value as given.
   */
  @Id
  @Column(name = "ROLENAME")
  private String m_roleName;

  /**
   * Each element must be a RoleImpl, since setRoles casts every Role it is given.
   */
  @ManyToMany
  @JoinTable(name = "ROLE_ROLES", joinColumns = { @JoinColumn(name = "ROLENAME") }, inverseJoinColumns = { @JoinColumn(name = "CHILDNAME") })
  private List<RoleImpl> m_roles = new ArrayList<RoleImpl>();

  /**
   * Inverse side of m_roles: the provider fills it from ROLE_ROLES, but JPA writes that table only
   * from the owning m_roles. So setParentRoles, setParentRole and unsetParentRole change just this
   * in-memory list.
   */
  @ManyToMany(mappedBy = "m_roles")
  private List<RoleImpl> m_parentRoles = new ArrayList<RoleImpl>();

  @ElementCollection
  @CollectionTable(name = "ROLEPRIVS")
  private List<String> m_privileges = new ArrayList<String>();

  public RoleImpl()
  {
  }

  public RoleImpl(String roleName)
  {
    m_roleName = roleName;
  }

  @Override
  public void setRoleName(String roleName) throws RoleException
  {
    if (roleName == null || roleName.trim().length() == 0)
    {
      throw new RoleException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-RoleImpl-setRoleName-error_1");
    }
    m_roleName = roleName;
  }

  @Override
  public String getRoleName()
  {
    return m_roleName;
  }

  @Override
  public void setRoles(List<Role> roles) throws RoleException
  {
    if (roles == null)
    {
      throw new RoleException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-RoleImpl-setRoles-error_1");
    }
    // Clearing first makes this a replacement, not a merge; a Role that is not a RoleImpl fails
    // the cast with ClassCastException.
    m_roles.clear();
    for (Role r : roles)
    {
      m_roles.add((RoleImpl) r);
    }
  }

  @Override
  public List<Role> getRoles()
  {
    // Returns a copy, so callers can alter the returned list without touching the mapped
    // collection.
    return new ArrayList<Role>(m_roles);
  }

  @Override
  public void setParentRoles(List<Role> roles)
  {
    m_parentRoles.clear();
    for (Role r : roles)
    {
      m_parentRoles.add((RoleImpl) r);
    }
  }

  @Override
  public void setParentRole(Role role)
  {
    // There is no duplicate check: adding the same role twice lists it twice.
    m_parentRoles.add((RoleImpl) role);
  }

  @Override
  public void unsetParentRole(Role role)
  {
    for (RoleImpl r : m_parentRoles)
    {
      // Here role is typed Role, so this calls the equals(Role) overload and matches by role name,
      // not by identity.
      if (r.equals(role))
      {
        m_parentRoles.remove(r);
        // Stopping at the first match removes one entry only, and ends the loop before the
        // iterator can see the changed list, which would otherwise throw
        // ConcurrentModificationException.
        break;
      }
    }
  }

  @Override
  public List<Role> getParentRoles()
  {
    return new ArrayList<Role>(m_parentRoles);
  }

  @Override
  public void setPrivileges(List<Privilege> privileges)
  {
    m_privileges.clear();
    for (Privilege p : privileges)
    {
      m_privileges.add(p.toString());
    }
  }

  @Override
  public List<Privilege> getPrivileges() throws ACEException
  {
    List<Privilege> plist = new ArrayList<Privilege>();
    for (String p : m_privileges)
    {
      // A stored name that getEnumMember cannot map makes the whole call fail with ACEException.
      plist.add(Privilege.getEnumMember(p));
    }
    return plist;
  }

  @Override
  public boolean equals(Role roleObj)
  {
    // Two roles with null names are never equal, even to each other.
    return roleObj != null && m_roleName != null && m_roleName.equals(roleObj.getRoleName());
  }

  /**
   * The role name followed by the names of its direct child roles, e.g. "GH_SA: GH_CA, GH_WC_ADMIN".
   */
  @Override
  public String toRoleString()
  {
    StringBuilder sb = new StringBuilder(m_roleName);
    sb.append(":");
    for (int i = 0; i < m_roles.size(); i++)
    {
      // With no children the result is just the name and a colon, with no trailing space.
      sb.append(i == 0 ? " " : ", ").append(m_roles.get(i).getRoleName());
    }
    return sb.toString();
  }

  @Override
  public String toString()
  {
    return m_roleName;
  }

  /**
   * The role name followed by every role it holds, directly or through its child roles, each
   * named once.
   */
  @Override
  public String toStringAll()
  {
    List<String> names = new ArrayList<String>();
    collectRoles(this, names);
    StringBuilder sb = new StringBuilder(m_roleName);
    sb.append(":");
    for (int i = 0; i < names.size(); i++)
    {
      sb.append(i == 0 ? " " : ", ").append(names.get(i));
    }
    return sb.toString();
  }

  private static void collectRoles(RoleImpl role, List<String> names)
  {
    for (RoleImpl child : role.m_roles)
    {
      // The name check lists each role once, and it stops recursion at a role already visited, so
      // a cycle cannot loop forever. For example, if A has children B and C, and B has children C
      // and D, the result is "A: B, C, D"; C is skipped the second time.
      if (!names.contains(child.getRoleName()))
      {
        names.add(child.getRoleName());
        collectRoles(child, names);
      }
    }
  }

  /**
   * Makes this the built-in administrator role, GH_SA.
   */
  public void makeAdminRole()
  {
    // Because the name is the @Id, this changes which row the object stands for.
    m_roleName = BuiltInRoles.GH_SA.toString();
  }
}
