/*
 * Process-wide entry point for site operations that passes each call unchanged to one
 * SiteFactoryImpl. getInstance is synchronized and builds the single instance on its first call.
 * Later calls rebind both this object and its implementation to the newly given repository, so
 * every caller already holding the instance works against the repository passed most recently.
 */
package oracle.gridhome.repository;

import java.util.List;

import oracle.gridhome.impl.repository.SiteFactoryImpl;

/**
 * Sites: the server cluster and its client clusters.
 * Process-wide single instance; every call is passed to one SiteFactoryImpl, rebound by
 * getInstance to the repository passed last.
 */
public class SiteFactory {

  private static SiteFactory s_instance = null;

  /**
   * Despite its s_ prefix this is an instance field. It lives as long as the single instance, and
   * update rebinds it instead of replacing it.
   */
  private SiteFactoryImpl s_factoryImpl = null;

  private Repository m_rep = null;

  private SiteFactory(final Repository rep) {
    m_rep = rep;
    s_factoryImpl = new SiteFactoryImpl(rep);
  }

  /**
   * Never returns null. The repository given here replaces the one from any earlier call, and
   * callers that got the instance before are affected too.
   */
  public static synchronized SiteFactory getInstance(final Repository rep)
    throws SiteException {
    if (s_instance == null) {
      s_instance = new SiteFactory(rep);
    }
    else {
      s_instance.update(rep);
    }
    return s_instance;
  }

  private void update(final Repository rep) {
    m_rep = rep;
    s_factoryImpl.update(rep);
  }

  public Site buildSite(String name)
    throws SiteException {
    return s_factoryImpl.buildSite(name);
  }

  public void storeSite(Site site)
    throws SiteException, RepositoryException, EntityAlreadyExistsException {
    s_factoryImpl.storeSite(site);
  }

  public Site fetchSite(String name)
    throws SiteException, RepositoryException, EntityNotExistsException {
    return s_factoryImpl.fetchSite(name);
  }

  public Site updateSite(Site site)
    throws SiteException, RepositoryException, EntityNotExistsException {
    return s_factoryImpl.updateSite(site);
  }

  public void deleteSite(String name)
    throws SiteException, RepositoryException, EntityNotExistsException {
    s_factoryImpl.deleteSite(name);
  }

  public List<Site> fetchAllSites()
    throws SiteException, RepositoryException {
    return s_factoryImpl.fetchAllSites();
  }

  public void storeBuiltInSites()
    throws SiteException, RepositoryException {
    s_factoryImpl.storeBuiltInSites();
  }
}
