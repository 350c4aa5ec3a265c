package oracle.gridhome.repository;

import oracle.gridhome.impl.repository.RoleFactoryImpl;
import oracle.ops.mgmt.trace.Trace;

/**
 *
 * This is the factory for managing instances of Roles. It creates and 
 * delegates to an internal RoleFactoryImpl to do the real work.             
 *
 */
public class RoleFactory {

  /**
   * Instance of this factory.
   */
  private static RoleFactory     s_instance = null;

  /**
   * The factory impl. This will do all the real work.
   */
  private RoleFactoryImpl        s_factoryImpl = null;

  /**
   * The repository for this factory.
   */
  private Repository m_rep = null;

  /**
   * Default ctor.
   */
  private RoleFactory(){ }

  /**
   *
   * Private constructor.
   *
   * @param  rep  the Repository
   */
  private RoleFactory(final Repository rep)  {
    // m_rep is set before the impl is built, so both hold the same repository. The trace lines
    // show whether impl construction finished.
    m_rep = rep;
    Trace.out("Instantiating new RoleFactoryImpl...");
    s_factoryImpl = new RoleFactoryImpl(rep);
    Trace.out("New RoleFactoryImpl instantiated.");
  }

  /**
   *
   * Get an instance of this factory.
   *
   * @param  rep  the Repository
   */
  static public RoleFactory getInstance(final Repository rep) {

    // This trace line is written on every call, even when the existing instance is only rebound.
    Trace.out("Instantiating new RoleFactory - getInstance...");
    // Only the first call constructs the factory. Later calls rebind the shared instance to rep,
    // affecting every caller that already holds it.
    if (s_instance == null) {
      Trace.out("Instantiating new RoleFactory...");
      s_instance = new RoleFactory(rep);
      Trace.out("New RoleFactory instantiated.");
    }
    else {
        s_instance.update(rep);
    }

    return s_instance;
  }

  /**
   *
   * Set the new repository.
   *
   * @param  rep  the Repository
   */
  private void update(final Repository rep) {
    // m_rep and the impl are switched together so they never refer to different repositories.
    m_rep = rep;
    s_factoryImpl.update(rep);
  }

  public Role buildRole(final String roleName)
    throws RoleException {
    return s_factoryImpl.buildRole(roleName);
  }

  public void storeRole(Role rs)
    throws RoleException, RepositoryException, EntityAlreadyExistsException {
    s_factoryImpl.storeRole(rs);
  }

  public Role fetchRole(final String roleName)
    throws RoleException, RepositoryException, EntityNotExistsException {
    return s_factoryImpl.fetchRole(roleName);
  }
  
  public Role updateRole(Role role) 
    throws RoleException, RepositoryException {
    return s_factoryImpl.updateRole(role);
  }
  
  public void deleteRole(final String roleName)
    throws RoleException, RepositoryException, EntityNotExistsException {
    s_factoryImpl.deleteRole(roleName);
  }

  public java.util.List<Role> fetchAllRoles()
    throws RoleException, RepositoryException {
    return s_factoryImpl.fetchAllRoles();
  }

  /**
   * Overload returning the roles for the given user rather than all roles.
   */
  public java.util.List<Role> fetchAllRoles(final String userName) 
    throws RoleException, RepositoryException {
    return s_factoryImpl.fetchAllRoles(userName);
  }

  public void storeBuiltInRoles() 
    throws RoleException, RepositoryException {
    s_factoryImpl.storeBuiltInRoles();
  }
}
