/*
 * Declares a stored role that can contain child roles, have parent roles and carry privileges, so
 * roles form a hierarchy.
 */
package oracle.gridhome.repository;

public interface Role extends Store {

  public void setRoleName(String roleName)
      throws RoleException;

  public String getRoleName(); 

  public void setRoles(java.util.List<Role> roles)
      throws RoleException;

  public java.util.List<Role> getRoles()
      throws RoleException;

  public void setParentRoles(java.util.List<Role> roles);

  public void setParentRole(Role role);

  public void unsetParentRole(Role role);

  public java.util.List<Role> getParentRoles()
      throws RoleException;

  public void setPrivileges(java.util.List<Privilege> privileges);

  public java.util.List<Privilege> getPrivileges()
    throws ACEException;

  /**
   * Overloads rather than overrides Object.equals, so collections and lookups that call
   * equals(Object) do not use it.
   */
  public boolean equals(Role roleObj);

  public String toRoleString()
    throws ACEException, RoleException;

  public String toString();

  public String toStringAll();
}
