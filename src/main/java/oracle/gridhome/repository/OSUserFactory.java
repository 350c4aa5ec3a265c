/*
 * Gives the server one shared entry point for OS users. It covers building a user from a name,
 * storing, fetching, updating, deleting and listing users, and storing the built-in ones.
 * getInstance with a Repository must come first. Each method then forwards its arguments to the
 * implementation and passes results and exceptions back unchanged.
 */
package oracle.gridhome.repository;

import java.util.List;

import oracle.gridhome.impl.repository.OSUserFactoryImpl;

/**
 * OS users known to the server, "user@cluster".
 * Process-wide single instance; every call is passed to one OSUserFactoryImpl, rebound by
 * getInstance to the repository passed last.
 */
public class OSUserFactory {

  private static OSUserFactory s_instance = null;

  private OSUserFactoryImpl s_factoryImpl = null;

  private Repository m_rep = null;

  private OSUserFactory(final Repository rep) {
    m_rep = rep;
    s_factoryImpl = new OSUserFactoryImpl(rep);
  }

  /**
   * The method is synchronized on the class, so only one instance is ever created. A later call
   * with another repository moves that shared instance for every caller already using it.
   */
  public static synchronized OSUserFactory getInstance(final Repository rep)
    throws OSUserException {
    if (s_instance == null) {
      s_instance = new OSUserFactory(rep);
    }
    else {
      s_instance.update(rep);
    }
    return s_instance;
  }

  /**
   * Rebinds the kept repository and the implementation in the same step.
   */
  private void update(final Repository rep) {
    m_rep = rep;
    s_factoryImpl.update(rep);
  }

  /**
   * Users are addressed by a single name string in build, fetch and delete.
   */
  public OSUser buildUser(String name)
    throws OSUserException {
    return s_factoryImpl.buildUser(name);
  }

  public void storeUser(OSUser user)
    throws OSUserException, RepositoryException, EntityAlreadyExistsException {
    s_factoryImpl.storeUser(user);
  }

  public OSUser fetchUser(String name)
    throws OSUserException, RepositoryException, EntityNotExistsException {
    return s_factoryImpl.fetchUser(name);
  }

  /**
   * Unlike storeUser, this returns a user and declares no EntityAlreadyExistsException.
   */
  public OSUser updateUser(OSUser user)
    throws OSUserException, RepositoryException {
    return s_factoryImpl.updateUser(user);
  }

  public void deleteUser(String name)
    throws OSUserException, RepositoryException, EntityNotExistsException {
    s_factoryImpl.deleteUser(name);
  }

  public List<OSUser> fetchAllUsers()
    throws OSUserException, RepositoryException {
    return s_factoryImpl.fetchAllUsers();
  }

  public void storeBuiltInUsers()
    throws OSUserException, RepositoryException {
    s_factoryImpl.storeBuiltInUsers();
  }
}
