/*
 * Keeps one repository for the persistence unit name and properties passed last. A call with a
 * different name or property set replaces the whole factory, so getRepository then returns a newly
 * built RepositoryImpl.
 */
package oracle.gridhome.repository;

import java.util.Properties;

import oracle.gridhome.impl.repository.RepositoryImpl;

/**
 * Gives the repository of a persistence unit. The repository is built once and kept while the
 * persistence unit name and properties stay the same; other ones build a new repository.
 */
public class RepositoryFactory {

  private static RepositoryFactory s_instance = null;

  private final String m_puName;

  private final Properties m_props;

  private final Repository m_rep;

  private RepositoryFactory(final String puName, final Properties props)
    throws RepositoryFactoryException {
    m_puName = puName;
    m_props = props;
    try {
      // The repository is built eagerly here, so a failure surfaces from getInstance rather than
      // from getRepository.
      m_rep = new RepositoryImpl(puName, props);
    }
    catch (RepositoryException e) {
      // Only the message text is carried over into RepositoryFactoryException; the original
      // exception is not attached as its cause.
      throw new RepositoryFactoryException(e.getMessage());
    }
  }

  public static synchronized RepositoryFactory getInstance(final String puName,
    final Properties props)
    throws RepositoryFactoryException {
    // Properties are compared by their entries, as Hashtable.equals does. Two separately built
    // objects with the same keys and values therefore reuse the kept repository, while any changed
    // entry builds a new one.
    if (s_instance == null || !s_instance.m_puName.equals(puName) ||
        !s_instance.m_props.equals(props)) {
      s_instance = new RepositoryFactory(puName, props);
    }
    return s_instance;
  }

  public Repository getRepository() {
    return m_rep;
  }
}
