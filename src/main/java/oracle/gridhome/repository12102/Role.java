/*
 * JPA mapping of a role row. Its privileges sit in a collection table by name, and its included
 * roles in a self-referencing link table; all of them are returned as copies.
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

/**
 * A role of the 12.1.0.2 repository, keyed by its name: its privileges, the roles it includes and
 * the roles that include it.
 */
@Entity
public class Role extends Store {

  @Id
  private String roleName;

  @ElementCollection
  @Enumerated(EnumType.STRING)
  private List<Privilege> privileges = new ArrayList<>();

  /**
   * The owning side of the role-to-role link, so only this list decides which rows the link table
   * holds.
   */
  @ManyToMany
  private List<Role> roles = new ArrayList<>();

  /**
   * The inverse of roles, filled from the same link table: if role A includes role B, then B's
   * parentRoles contains A.
   */
  @ManyToMany(mappedBy = "roles")
  private List<Role> parentRoles = new ArrayList<>();

  public String getRoleName() {
    return roleName;
  }

  public List<Privilege> getPrivileges()
    throws ACEException {
    return new ArrayList<>(privileges);
  }

  public List<Role> getRoles()
    throws RoleException {
    return new ArrayList<>(roles);
  }

  public List<Role> getParentRoles()
    throws RoleException {
    return new ArrayList<>(parentRoles);
  }

  @Override
  public String toString() {
    return roleName;
  }
}
