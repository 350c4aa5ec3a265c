/*
 * Gives the server one shared entry point for holders. It covers building a holder for a
 * HolderType, storing, fetching, updating, deleting and listing holders, and storing the built-in
 * set. Callers first get the instance through getInstance with a Repository. Each method then
 * forwards its arguments to the implementation and passes results and exceptions back unchanged.
 */
package oracle.gridhome.repository;

import java.util.List;

import oracle.gridhome.impl.repository.HolderFactoryImpl;

/**
 * Holders: the access control entries of each kind of entity.
 * Process-wide single instance; every call is passed to one HolderFactoryImpl, rebound by
 * getInstance to the repository passed last.
 */
public class HolderFactory {

  private static HolderFactory s_instance = null;

  private HolderFactoryImpl s_factoryImpl = null;

  private Repository m_rep = null;

  private HolderFactory(final Repository rep) {
    m_rep = rep;
    s_factoryImpl = new HolderFactoryImpl(rep);
  }

  /**
   * The method is synchronized on the class, so only one instance is ever built. A later call with
   * another repository retargets the instance that every existing caller shares.
   */
  public static synchronized HolderFactory getInstance(final Repository rep)
    throws HolderException {
    if (s_instance == null) {
      s_instance = new HolderFactory(rep);
    }
    else {
      s_instance.update(rep);
    }
    return s_instance;
  }

  /**
   * Rebinds the kept repository and the implementation together, so neither lags behind after
   * getInstance.
   */
  private void update(final Repository rep) {
    m_rep = rep;
    s_factoryImpl.update(rep);
  }

  /**
   * Holders are addressed by HolderType, not by free text. Build, fetch and delete all take the
   * enum member.
   */
  public Holder buildHolder(HolderType name)
    throws HolderException {
    return s_factoryImpl.buildHolder(name);
  }

  public void storeHolder(Holder holder)
    throws HolderException, RepositoryException, EntityAlreadyExistsException {
    s_factoryImpl.storeHolder(holder);
  }

  public Holder fetchHolder(HolderType holderName)
    throws HolderException, RepositoryException, EntityNotExistsException {
    return s_factoryImpl.fetchHolder(holderName);
  }

  public void deleteHolder(HolderType holderName)
    throws HolderException, RepositoryException, EntityNotExistsException {
    s_factoryImpl.deleteHolder(holderName);
  }

  /**
   * Unlike storeHolder, this returns a holder and declares no EntityAlreadyExistsException.
   */
  public Holder updateHolder(Holder holder)
    throws HolderException, RepositoryException {
    return s_factoryImpl.updateHolder(holder);
  }

  public List<Holder> fetchAllHolders()
    throws HolderException, RepositoryException {
    return s_factoryImpl.fetchAllHolders();
  }

  /**
   * Besides the holder and repository errors, this also declares ACEException and RoleException,
   * so callers must handle failures of those types here too.
   */
  public void storeBuiltInHolders()
    throws HolderException, ACEException, RoleException, RepositoryException {
    s_factoryImpl.storeBuiltInHolders();
  }
}
