/*
 * Each getInstance builds a new factory and with it a new Repository and EntityManagerFactory, so
 * repeated calls open separate factories. Construction failures surface as RepositoryException.
 */
package oracle.gridhome.repository12102;

import java.util.Properties;

/**
 * Gives the 12.1.0.2 repository of a persistence unit.
 */
public class RepositoryFactory {

  private final Repository m_rep;

  private RepositoryFactory(final String puName, final Properties props)
    throws RepositoryException {
    m_rep = new Repository(puName, props);
  }

  public static RepositoryFactory getInstance(final String puName, final Properties props)
    throws RepositoryException {
    return new RepositoryFactory(puName, props);
  }

  public Repository getRepository() {
    return m_rep;
  }
}
