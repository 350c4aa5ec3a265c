/*
 * Builds, stores, fetches, updates and deletes OS users through the shared Repository. Not-found
 * and duplicate errors are rethrown with user-specific messages. storeBuiltInUsers seeds the
 * administrator and the internal user and tolerates either one already being there, so it can run
 * on every start.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.ops.mgmt.trace.Trace;

/**
 * factory class for OSUser
 */
public class OSUserFactoryImpl
{
  private Repository m_rep;

  public OSUserFactoryImpl(Repository rep)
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

  /**
   * Builds an unstored OSUser; a null or blank name is rejected.
   */
  public OSUser buildUser(String name) throws OSUserException
  {
    if (name == null || name.trim().length() == 0)
    {
      throw new OSUserException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-buildUser-error_1");
    }
    return new OSUserImpl(name);
  }

  public void storeUser(OSUser obj)
    throws OSUserException, RepositoryException, EntityAlreadyExistsException
  {
    try
    {
      m_rep.store(obj);
    }
    catch (EntityAlreadyExistsException eaee)
    {
      // Reports the duplicate under OSUSER_ALREADY_EXISTS, using the user's name from toString.
      throw new EntityAlreadyExistsException(eaee, PrGrMsgID.OSUSER_ALREADY_EXISTS, obj.toString());
    }
  }

  public OSUser fetchUser(String name)
    throws OSUserException, RepositoryException, EntityNotExistsException
  {
    try
    {
      // The key is the full user ID string, in the "user@cluster" form.
      return (OSUser) m_rep.fetch(OSUserImpl.class, name);
    }
    catch (EntityNotExistsException enee)
    {
      throw new EntityNotExistsException(enee, PrGrMsgID.NO_SUCH_OSUSER, name);
    }
  }

  public OSUser updateUser(OSUser obj)
    throws OSUserException, RepositoryException
  {
    return (OSUser) m_rep.update(obj);
  }

  /**
   * A missing entry is reported by the fetch before anything is deleted.
   */
  public void deleteUser(String name)
    throws OSUserException, RepositoryException, EntityNotExistsException
  {
    // The fetch throws NO_SUCH_OSUSER for an unknown name before delete is called.
    m_rep.delete(fetchUser(name));
  }

  public List<OSUser> fetchAllUsers()
    throws OSUserException, RepositoryException
  {
    List<Object> olist = m_rep.fetchAll("OSUserImpl");
    List<OSUser> list = new ArrayList<OSUser>();
    for (Object obj : olist)
    {
      list.add((OSUser) obj);
    }
    return list;
  }

  /**
   * Stores the built-in users: the administrator (the OS user the server runs as, with GH_SA)
   * and the internal user that takes over what removed users owned. Users already stored are
   * left as they are.
   */
  public void storeBuiltInUsers()
    throws OSUserException, RepositoryException
  {
    // makeAdminUser looks up the cluster name and CRS user and can throw OSUserException. If that
    // happens, neither built-in user is stored.
    OSUserImpl admin = new OSUserImpl();
    admin.makeAdminUser();
    OSUserImpl internal = new OSUserImpl();
    internal.makeInternalUser();
    // Each user is stored on its own, so an existing administrator does not stop the internal user
    // from being stored.
    for (OSUserImpl user : new OSUserImpl[] { admin, internal })
    {
      try
      {
        storeUser(user);
      }
      catch (EntityAlreadyExistsException eae)
      {
        // Only a duplicate is ignored; any other repository failure still propagates. The stored
        // copy is left unchanged, even if its roles differ from the ones built here.
        Trace.out("Built-in user " + user + " already exists.");
      }
    }
  }
}
