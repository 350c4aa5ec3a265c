/*
 * Each getInstance builds a new factory over the given repository. fetchAllUsers runs a fresh
 * query over every user row and reports failures as RepositoryException.
 */
package oracle.gridhome.repository12102;

import java.util.List;

/**
 * OS users of the 12.1.0.2 repository, read by the upgrade.
 */
public class OSUserFactory {

  private final Repository m_rep;

  private OSUserFactory(final Repository rep) {
    m_rep = rep;
  }

  public static OSUserFactory getInstance(final Repository rep) {
    return new OSUserFactory(rep);
  }

  public List<OSUser> fetchAllUsers()
    throws OSUserException, RepositoryException {
    return m_rep.fetchAll(OSUser.class);
  }
}
