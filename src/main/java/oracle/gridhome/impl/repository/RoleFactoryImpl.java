/*
 * Builds, stores, fetches, updates and deletes roles through the shared Repository, with
 * role-specific messages for not-found and duplicate errors. fetchAllRoles(String) reads a user's
 * roles directly from the stored OS user. storeBuiltInRoles seeds every BuiltInRoles member,
 * stores GH_SA last so the roles it contains are already stored, and skips any role that already
 * exists.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Role;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.ops.mgmt.trace.Trace;

/**
 * factory class for Role
 */
public class RoleFactoryImpl
{
  private Repository m_rep;

  public RoleFactoryImpl(Repository rep)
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

  public Role buildRole(String roleName) throws RoleException
  {
    if (roleName == null || roleName.trim().length() == 0)
    {
      throw new RoleException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "GHRepos-buildRole-error_1");
    }
    return new RoleImpl(roleName);
  }

  public void storeRole(Role role)
    throws RoleException, RepositoryException, EntityAlreadyExistsException
  {
    try
    {
      m_rep.store(role);
    }
    catch (EntityAlreadyExistsException eaee)
    {
      // Reports the duplicate by the role's own name, under ROLE_ALREADY_EXISTS.
      throw new EntityAlreadyExistsException(eaee, PrGrMsgID.ROLE_ALREADY_EXISTS, role.getRoleName());
    }
  }

  public Role fetchRole(String roleName)
    throws RoleException, RepositoryException, EntityNotExistsException
  {
    try
    {
      // The role name is the key.
      return (Role) m_rep.fetch(RoleImpl.class, roleName);
    }
    catch (EntityNotExistsException enee)
    {
      throw new EntityNotExistsException(enee, PrGrMsgID.NO_SUCH_ROLE, roleName);
    }
  }

  public Role updateRole(Role role) throws RoleException, RepositoryException
  {
    return (Role) m_rep.update(role);
  }

  /**
   * A missing role is reported by the fetch before anything is deleted.
   */
  public void deleteRole(String roleName)
    throws RoleException, RepositoryException, EntityNotExistsException
  {
    // An unknown role throws NO_SUCH_ROLE from the fetch before delete is reached.
    m_rep.delete(fetchRole(roleName));
  }

  public List<Role> fetchAllRoles() throws RoleException, RepositoryException
  {
    // Passes the entity name, which matches @Entity(name = "RoleImpl").
    List<Object> olist = m_rep.fetchAll("RoleImpl");
    List<Role> rlist = new ArrayList<Role>();
    for (Object obj : olist)
    {
      rlist.add((Role) obj);
    }
    return rlist;
  }

  /**
   * The roles granted to the given user. An unknown user throws RoleException with
   * NO_SUCH_OSUSER.
   */
  public List<Role> fetchAllRoles(String userName) throws RoleException, RepositoryException
  {
    try
    {
      // Fetches the user from the repository directly rather than through OSUserFactoryImpl, so
      // the error is reported as a RoleException.
      OSUser user = (OSUser) m_rep.fetch(OSUserImpl.class, userName);
      return user.getRoles();
    }
    catch (EntityNotExistsException | OSUserException e)
    {
      // Both a missing user and an OSUserException from the cast path are reported the same way,
      // as NO_SUCH_OSUSER.
      throw new RoleException(e, PrGrMsgID.NO_SUCH_OSUSER, userName);
    }
  }

  /**
   * Stores every role BuiltInRoles names; GH_SA, stored last, holds all the others but OTHER.
   * Roles already stored are left as they are.
   */
  public void storeBuiltInRoles() throws RoleException, RepositoryException
  {
    Trace.out("Storing built in roles ...");
    // Collects every role built in the loop except OTHER, and only after they are stored. These
    // become the roles contained in GH_SA.
    List<Role> saRoles = new ArrayList<Role>();
    for (BuiltInRoles br : BuiltInRoles.values())
    {
      // GH_SA is skipped here and built after the loop, because it needs the other roles to be
      // stored first.
      if (br == BuiltInRoles.GH_SA)
      {
        continue;
      }
      Role role = buildRole(br.toString());
      storeBuiltInRole(role);
      if (br != BuiltInRoles.OTHER)
      {
        // The in-memory role is added even when storeBuiltInRole found an existing one, so GH_SA
        // is given the role by name.
        saRoles.add(role);
      }
    }
    Role sa = buildRole(BuiltInRoles.GH_SA.toString());
    // setRoles comes before the store, so the contained roles are saved together with GH_SA in the
    // same merge.
    sa.setRoles(saRoles);
    storeBuiltInRole(sa);
  }

  private void storeBuiltInRole(Role role) throws RoleException, RepositoryException
  {
    try
    {
      // Only a duplicate is swallowed. An existing GH_SA keeps its stored roles, even if the new
      // list differs from them.
      storeRole(role);
    }
    catch (EntityAlreadyExistsException eae)
    {
      Trace.out("Built in role " + role.getRoleName() + " already exists.");
    }
  }
}
