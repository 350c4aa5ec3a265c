/*
 * Holds one shared factory whose builder is pointed at a repository on every getInstance call.
 */
package oracle.gridhome.repository;


import oracle.gridhome.impl.repository.ACEFactoryImpl;

/**
 * Builds access control entries.
 * Process-wide single instance; every call is passed to one ACEFactoryImpl, rebound by
 * getInstance to the repository passed last.
 */
public class ACEFactory {

  /**
   * Created on the first getInstance call and kept for the life of the process.
   */
  private static ACEFactory s_instance = null;

  /**
   * Despite its prefix, this is an instance field: one impl, made in the constructor and reused on
   * every rebind.
   */
  private ACEFactoryImpl s_factoryImpl = null;

  private Repository m_rep = null;

  private ACEFactory(final Repository rep) {
    m_rep = rep;
    s_factoryImpl = new ACEFactoryImpl(rep);
  }

  public static synchronized ACEFactory getInstance(final Repository rep)
    throws ACEException {
    if (s_instance == null) {
      s_instance = new ACEFactory(rep);
    }
    else {
      s_instance.update(rep);
    }
    return s_instance;
  }

  /**
   * Rebinds in place instead of making a new impl, so earlier holders of the instance also see the
   * new repository.
   */
  private void update(final Repository rep) {
    m_rep = rep;
    s_factoryImpl.update(rep);
  }

  public ACE buildACE(String name)
    throws ACEException {
    return s_factoryImpl.buildACE(name);
  }
}
