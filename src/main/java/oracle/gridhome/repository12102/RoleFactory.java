/*
 * Each getInstance builds a new factory over the given repository. fetchAllRoles runs a fresh
 * query over every role row and reports failures as RepositoryException.
 */
package oracle.gridhome.repository12102;

import java.util.List;

/**
 * Roles of the 12.1.0.2 repository, read by the upgrade.
 */
public class RoleFactory {

  private final Repository m_rep;

  private RoleFactory(final Repository rep) {
    m_rep = rep;
  }

  public static RoleFactory getInstance(final Repository rep) {
    return new RoleFactory(rep);
  }

  public List<Role> fetchAllRoles()
    throws RoleException, RepositoryException, EntityNotExistsException {
    return m_rep.fetchAll(Role.class);
  }
}
