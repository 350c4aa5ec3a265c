/*
 * Each getInstance builds a new factory over the given repository. fetchAllSites queries every
 * site row and reports failures as RepositoryException.
 */
package oracle.gridhome.repository12102;

import java.util.List;

/**
 * Sites of the 12.1.0.2 repository, read by the upgrade.
 */
public class SiteFactory {

  private final Repository m_rep;

  private SiteFactory(final Repository rep) {
    m_rep = rep;
  }

  public static SiteFactory getInstance(final Repository rep) {
    return new SiteFactory(rep);
  }

  public List<Site> fetchAllSites()
    throws SiteException, RepositoryException {
    return m_rep.fetchAll(Site.class);
  }
}
