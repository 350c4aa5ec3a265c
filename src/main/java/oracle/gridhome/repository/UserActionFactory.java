package oracle.gridhome.repository;

import java.util.List;

import oracle.gridhome.impl.repository.UserActionFactoryImpl;
import oracle.ops.mgmt.trace.Trace;

/**
 * Factory class for building a UserAction object
 *
 */
public class UserActionFactory {

  /**
   * One shared factory; every getInstance call rebinds it, and its impl, to the repository passed
   * last.
   */
  private static UserActionFactory s_instance;
  private UserActionFactoryImpl    s_factoryImpl;
  private Repository               m_rep;

  private UserActionFactory() {}

  private UserActionFactory(Repository rep) {
    m_rep = rep;

    Trace.out("Instantiating new UserActionFactoryImpl...");
    // The impl is bound to the repository here; later repositories reach it only through update.
    s_factoryImpl = new UserActionFactoryImpl(rep);
    Trace.out("New UserActionFactoryImpl instantiated.");
  }	

  /**
   * Returns an instance of UserActionFactory
   * 
   * @return UserActionFactory
   */
  public static UserActionFactory getInstance(Repository rep) throws UserActionException {
    Trace.out("Instantiating new UserActionFactory - getInstance...");
    // The first call builds the factory. Later calls keep the same object but rebind it to rep, so
    // references obtained earlier also switch to the new repository.
    if (s_instance == null) {
      s_instance = new UserActionFactory(rep);
    } else {
      s_instance.update(rep);
    }
    return s_instance;
  }

  /**
   * m_rep and the impl must be switched together or they would refer to different repositories.
   */
  private void update(Repository rep) {
    m_rep = rep;
    s_factoryImpl.update(rep);
  }

  /**
   * Builds a UserAction object with the given name
   * 
   * @param name name of the user action
   * @return Customized UserAction object
   */
  public UserAction buildUserAction(String name) throws UserActionException {
    // Every operation forwards to the impl, so it uses the repository from the latest getInstance
    // call.
    return s_factoryImpl.buildUserAction(name);
  }

  /**
   * Stores a UserAction object in the repository
   * 
   * @param ua UserAction object to be stored
   */
  public void storeUserAction(UserAction ua) throws UserActionException, RepositoryException, EntityAlreadyExistsException {
    s_factoryImpl.storeUserAction(ua);
  }

  /**
   * Fetches a UserAction object from the repository given a name
   * 
   * @param name The name of the UserAction object to fetch
   * @return Fetched UserAction object
   */
  public UserAction fetchUserAction(String name) throws UserActionException, RepositoryException, EntityNotExistsException {
    return s_factoryImpl.fetchUserAction(name);
  }

  /**
   * Updates a UserAction object in the repository
   * 
   * @param ua UserAction object to be updated
   */
  public UserAction updateUserAction(UserAction ua) throws UserActionException, RepositoryException {
    return s_factoryImpl.updateUserAction(ua);
  }
  
  /**
   * Deletes a UserAction object from the repository 
   * 
   * @param name The name of the UserAction object to delete
   */
  public void deleteUserAction(String name) throws UserActionException, RepositoryException, EntityNotExistsException {
    s_factoryImpl.deleteUserAction(name);
  }

  /**
   * Deletes a UserAction object from the repository 
   * 
   * @param userAction The UserAction object to delete
   */
  public void deleteUserAction(UserAction userAction) throws UserActionException, RepositoryException, EntityNotExistsException {
    // Overload taking the object instead of its name.
    s_factoryImpl.deleteUserAction(userAction);
  }

  /**
   * Fetches all user actions from repository.
   * 
   * @return user actions list
   * @throws UserActionException
   */
  public List<UserAction> fetchAllUserActions() throws UserActionException, RepositoryException {
    return s_factoryImpl.fetchAllUserActions();
  }
}
