/*
 * Wraps the Repository for UserAction entities. It builds unsaved UserActionImpl objects, and
 * stores, fetches, updates, deletes and lists them, turning the repository's duplicate and missing
 * exceptions into messages that name the action. Delete by name fetches first, while update and
 * delete of an object go straight to the repository. The Repository reference can be swapped with
 * update, and every later call uses the new one.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.UserAction;
import oracle.gridhome.repository.UserActionException;
import oracle.gridhome.resources.PrGrMsgID;

/**
 * factory class for UserAction
 */
public class UserActionFactoryImpl
{
  private Repository m_rep;

  public UserActionFactoryImpl(Repository rep)
  {
    m_rep = rep;
  }

  /**
   * updates the repository ref
   */
  public void update(Repository rep)
  {
    m_rep = rep;
  }

  public UserAction buildUserAction(String name) throws UserActionException
  {
    if (name == null || name.trim().length() == 0)
    {
      // Names are checked only for null or blank; no other format rule applies here.
      throw new UserActionException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-buildUserAction-error_1");
    }
    return new UserActionImpl(name);
  }

  public void storeUserAction(UserAction ua)
    throws UserActionException, RepositoryException, EntityAlreadyExistsException
  {
    try
    {
      m_rep.store(ua);
    }
    catch (EntityAlreadyExistsException eaee)
    {
      // The rethrown exception keeps the original as its cause and names the action.
      throw new EntityAlreadyExistsException(eaee, PrGrMsgID.USERACTION_ALREADY_EXISTS, ua.getUserActionName());
    }
  }

  public UserAction fetchUserAction(String name)
    throws UserActionException, RepositoryException, EntityNotExistsException
  {
    try
    {
      return (UserAction) m_rep.fetch(UserActionImpl.class, name);
    }
    catch (EntityNotExistsException enee)
    {
      throw new EntityNotExistsException(enee, PrGrMsgID.NO_SUCH_USERACTION, name);
    }
  }

  public UserAction updateUserAction(UserAction ua) throws UserActionException, RepositoryException
  {
    // No existence check is made here, so a missing action is handled only by m_rep.update.
    return (UserAction) m_rep.update(ua);
  }

  /**
   * A missing action is reported by the fetch before anything is deleted.
   */
  public void deleteUserAction(String name)
    throws UserActionException, RepositoryException, EntityNotExistsException
  {
    // Deletes the instance the repository returned rather than one built by the caller.
    deleteUserAction(fetchUserAction(name));
  }

  public void deleteUserAction(UserAction ua)
    throws UserActionException, RepositoryException, EntityNotExistsException
  {
    m_rep.delete(ua);
  }

  public List<UserAction> fetchAllUserActions() throws UserActionException, RepositoryException
  {
    // This string must match the entity name in UserActionImpl's @Entity annotation. An empty
    // table gives an empty list.
    List<Object> olist = m_rep.fetchAll("UserActionImpl");
    List<UserAction> ualist = new ArrayList<UserAction>();
    for (Object obj : olist)
    {
      ualist.add((UserAction) obj);
    }
    return ualist;
  }
}
