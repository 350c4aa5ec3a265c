/*
 * Each check first expands the caller's client ID into the full set of role names with
 * getUserRoles. allowByRoles then compares those names with the roles that grantingRoles lists for
 * the operation. The overload that takes entries also asks neededPrivilege which privilege an
 * entry must carry and scans the entries for one that matches the caller. The only state kept is
 * the repository, and every call reads the roles afresh, so a change to a role counts from the
 * next check on.
 */
package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.Role;
import oracle.ops.mgmt.trace.Trace;

/**
 * Decides whether a user of a cluster may run an operation: through the roles the repository
 * gives the user ("user@cluster"), with the roles each role holds, and, for an operation on one
 * entity, through the entity's access control entries. GH_SA allows everything; GH_CA everything
 * but the administration of clients, roles and audit records.
 */
public class OperationAccess
{
  /**
   * Every constant needs a case in grantingRoles and in neededPrivilege. A constant that neither
   * switch names falls to both defaults: no granting roles, so every caller passes the role check,
   * and READ on entries.
   */
  public enum OperationType
  {
    ADD_ROLE, CONFIG_ROLE, DELETE_ROLE, GRANT_ROLE, REVOKE_ROLE,
    ADD_IMAGE, IMPORT_IMAGE, DELETE_IMAGE, CONFIG_IMAGE, PROMOTE_IMAGE, MODIFY_IMAGE,
    ALLOW_IMAGE, DISALLOW_IMAGE,
    ADD_SERIES, DELETE_SERIES, CONFIG_SERIES, INSERTIMAGE_SERIES, DELETEIMAGE_SERIES,
    SUBSCRIBE_SERIES, UNSUBSCRIBE_SERIES,
    ADD_WC, DELETE_WC, CONFIG_WC,
    ADD_DB, DELETE_DB, MOVE_DB, MOVE_GI,
    ADD_CLIENT, MODIFY_CLIENT, EXPORT_CLIENT, CONFIG_CLIENT, DELETE_CLIENT,
    REGISTER_USER, MODIFY_USER, UNREGISTER_USER, DELETE_USER,
    ADD_USERACTION, MODIFY_USERACTION, DELETE_USERACTION, QUERY_USERACTION, EXECUTE_USERACTION,
    ADD_IMAGETYPE, MODIFY_IMAGETYPE, DELETE_IMAGETYPE, QUERY_IMAGETYPE, ALLOW_IMAGETYPE,
    DISALLOW_IMAGETYPE,
    QUERY_AUDIT, MODIFY_AUDIT, DELETE_AUDIT
  }

  /**
   * Read only by getUserRoles, to look up the caller and the caller's roles.
   */
  private Repository m_repository;

  public OperationAccess(Repository repository)
  {
    m_repository = repository;
  }

  /**
   * The roles that allow the operation; empty for an operation every user may run.
   */
  static Set<BuiltInRoles> grantingRoles(OperationType type)
  {
    // Holding any one of the returned roles is enough. Each call builds a new EnumSet, so a caller
    // may change the result without affecting later calls.
    switch (type)
    {
      case ADD_ROLE: case DELETE_ROLE: case GRANT_ROLE: case REVOKE_ROLE:
        return EnumSet.of(BuiltInRoles.GH_ROLE_ADMIN);
      case ADD_IMAGE: case IMPORT_IMAGE: case DELETE_IMAGE: case MODIFY_IMAGE:
        return EnumSet.of(BuiltInRoles.GH_IMG_ADMIN);
      case PROMOTE_IMAGE:
        return EnumSet.of(BuiltInRoles.GH_IMG_ADMIN, BuiltInRoles.GH_IMG_PUBLISH);
      case ALLOW_IMAGE: case DISALLOW_IMAGE:
        return EnumSet.of(BuiltInRoles.GH_IMG_ADMIN, BuiltInRoles.GH_IMG_VISIBILITY);
      case CONFIG_IMAGE:
        // CONFIG_IMAGE is open to every image and working-copy role, so any of seven roles passes
        // the role check.
        return EnumSet.of(BuiltInRoles.GH_IMG_ADMIN, BuiltInRoles.GH_IMG_USER,
                          BuiltInRoles.GH_IMG_PUBLISH, BuiltInRoles.GH_IMG_VISIBILITY,
                          BuiltInRoles.GH_WC_ADMIN, BuiltInRoles.GH_WC_OPER,
                          BuiltInRoles.GH_WC_USER);
      case ADD_SERIES: case DELETE_SERIES:
        return EnumSet.of(BuiltInRoles.GH_SERIES_ADMIN);
      case INSERTIMAGE_SERIES: case DELETEIMAGE_SERIES:
        return EnumSet.of(BuiltInRoles.GH_SERIES_ADMIN, BuiltInRoles.GH_SERIES_CONTRIB);
      case SUBSCRIBE_SERIES: case UNSUBSCRIBE_SERIES:
        return EnumSet.of(BuiltInRoles.GH_SUBSCRIBE_ADMIN, BuiltInRoles.GH_SUBSCRIBE_USER);
      case ADD_WC: case DELETE_WC: case MOVE_GI:
        return EnumSet.of(BuiltInRoles.GH_WC_ADMIN, BuiltInRoles.GH_WC_OPER);
      case CONFIG_WC: case ADD_DB: case DELETE_DB: case MOVE_DB: case EXECUTE_USERACTION:
        return EnumSet.of(BuiltInRoles.GH_WC_ADMIN, BuiltInRoles.GH_WC_OPER,
                          BuiltInRoles.GH_WC_USER);
      case ADD_CLIENT: case MODIFY_CLIENT: case EXPORT_CLIENT: case CONFIG_CLIENT:
      case DELETE_CLIENT:
        return EnumSet.of(BuiltInRoles.GH_SITE_ADMIN);
      case DELETE_USER:
        return EnumSet.of(BuiltInRoles.GH_USER_ADMIN);
      case ADD_USERACTION: case MODIFY_USERACTION: case DELETE_USERACTION:
        return EnumSet.of(BuiltInRoles.GH_WC_ADMIN, BuiltInRoles.GH_IMG_ADMIN,
                          BuiltInRoles.GH_IMGTYPE_ADMIN);
      case ADD_IMAGETYPE: case MODIFY_IMAGETYPE: case DELETE_IMAGETYPE:
        return EnumSet.of(BuiltInRoles.GH_IMGTYPE_ADMIN);
      case ALLOW_IMAGETYPE: case DISALLOW_IMAGETYPE:
        return EnumSet.of(BuiltInRoles.GH_IMGTYPE_ADMIN, BuiltInRoles.GH_IMGTYPE_ALLOW);
      case QUERY_AUDIT: case MODIFY_AUDIT: case DELETE_AUDIT:
        return EnumSet.of(BuiltInRoles.GH_AUDIT_ADMIN);
      // An empty set makes allowByRoles return true for any caller, including a user the
      // repository does not know, whose role set is empty.
      default:
        // CONFIG_ROLE, CONFIG_SERIES, REGISTER_USER, MODIFY_USER, UNREGISTER_USER,
        // QUERY_USERACTION, QUERY_IMAGETYPE
        return EnumSet.noneOf(BuiltInRoles.class);
    }
  }

  /** The privilege an entity's entries must give for the operation on it. */
  static Privilege neededPrivilege(OperationType type)
  {
    // Consulted only by the overload that checks entries; the role-only overload never asks for a
    // privilege.
    switch (type)
    {
      case DELETE_IMAGE: case DELETE_WC: case DELETE_SERIES: case DELETE_IMAGETYPE:
      case DELETE_USERACTION: case DELETE_DB:
        return Privilege.DELETE;
      case MODIFY_IMAGE: case PROMOTE_IMAGE: case MODIFY_IMAGETYPE: case MODIFY_USERACTION:
        return Privilege.WRITE;
      case ALLOW_IMAGE: case DISALLOW_IMAGE: case ALLOW_IMAGETYPE: case DISALLOW_IMAGETYPE:
        return Privilege.WRITE_ACL;
      case ADD_DB: case MOVE_DB: case MOVE_GI: case EXECUTE_USERACTION:
        return Privilege.EXECUTE;
      default:
        return Privilege.READ;
    }
  }

  /** Whether the user of the cluster may run the operation. */
  public boolean allowOperation(OperationType type, String userName, String clusterName,
                                Map<String, String> args) throws OperationException
  {
    // No entry is consulted here, so the decision rests on the caller's roles alone.
    Set<String> roles = getUserRoles(ServerCommon.getClientID(userName, clusterName));
    boolean allowed = allowByRoles(type, roles);
    Trace.out("%s of %s@%s allowed by roles: %s",
              new Object[]{type, userName, clusterName, allowed});
    return allowed;
  }

  /**
   * Whether the user of the cluster may run the operation on the entity of type holderType whose
   * access control entries are aces: the user's roles must allow it, and, unless the user holds
   * GH_SA, an entry for the user, for one of the user's roles or for OTHER must give the needed
   * privilege.
   */
  public boolean allowOperation(OperationType type, String userName, String clusterName,
                                Map<String, String> args, HolderType holderType, List<ACE> aces)
    throws OperationException
  {
    String clientID = ServerCommon.getClientID(userName, clusterName);
    Set<String> roles = getUserRoles(clientID);
    if (!allowByRoles(type, roles))
    {
      return false;
    }
    // GH_SA skips the entry scan, and so does a null list, which leaves the roles as the only
    // check. GH_CA gets no such bypass: a GH_CA holder still needs a matching entry.
    if (roles.contains(BuiltInRoles.GH_SA.toString()) || aces == null)
    {
      return true;
    }
    Privilege needed = neededPrivilege(type);
    // The first entry that applies and carries the privilege decides. An empty list never matches,
    // so it refuses everyone except GH_SA. For example, DELETE_IMAGE needs GH_IMG_ADMIN (or GH_CA)
    // plus an entry with DELETE.
    for (ACE ace : aces)
    {
      boolean applies;
      if (ace.getACEType() == ACEType.USER)
      {
        // USER entries are compared with the whole "user@cluster" ID, ignoring case.
        applies = clientID.equalsIgnoreCase(ace.getName());
      }
      else
      {
        // Any other entry is matched by role name, with case significant, because roles.contains
        // is used. An OTHER entry is compared ignoring case and applies to every caller.
        applies = roles.contains(ace.getName())
                  || BuiltInRoles.OTHER.toString().equalsIgnoreCase(ace.getName());
      }
      // An entry whose privilege set is null is skipped, not treated as empty-but-valid.
      if (applies && ace.getPrivileges() != null && ace.getPrivileges().contains(needed))
      {
        return true;
      }
    }
    Trace.out("No entry of %s %s gives %s %s", new Object[]{holderType, aces, clientID, needed});
    return false;
  }

  /** Whether the user ("user@cluster") holds the role, directly or through another role. */
  public boolean hasRole(String clientID, BuiltInRoles role) throws OperationException
  {
    // Inherited roles count, because getUserRoles has already expanded nested roles.
    return getUserRoles(clientID).contains(role.toString());
  }

  /**
   * The checks run in a fixed order: GH_SA, then an operation open to all, then the GH_CA rule,
   * then any listed role. For example, PROMOTE_IMAGE with the role set {GH_IMG_PUBLISH} reaches
   * the loop and returns true.
   */
  private static boolean allowByRoles(OperationType type, Set<String> roles)
  {
    if (roles.contains(BuiltInRoles.GH_SA.toString()))
    {
      return true;
    }
    Set<BuiltInRoles> granting = grantingRoles(type);
    if (granting.isEmpty())
    {
      return true;
    }
    // GH_CA passes unless a site, role or audit administrator role is among the granting roles.
    // For ADD_CLIENT, whose granting set is {GH_SITE_ADMIN}, GH_CA alone falls through to the loop
    // and is refused.
    if (roles.contains(BuiltInRoles.GH_CA.toString())
        && !granting.contains(BuiltInRoles.GH_SITE_ADMIN)
        && !granting.contains(BuiltInRoles.GH_ROLE_ADMIN)
        && !granting.contains(BuiltInRoles.GH_AUDIT_ADMIN))
    {
      return true;
    }
    for (BuiltInRoles r : granting)
    {
      if (roles.contains(r.toString()))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * The names of the roles of the user, with the roles they hold, and so on; empty for a user the
   * repository does not know.
   */
  Set<String> getUserRoles(String clientID) throws OperationException
  {
    // This set doubles as the visited set, so each role is expanded once even when roles refer to
    // each other in a cycle.
    Set<String> names = new HashSet<String>();
    try
    {
      OSUser user;
      try
      {
        user = OSUserFactory.getInstance(m_repository).fetchUser(clientID);
      }
      catch (EntityNotExistsException e)
      {
        // An unknown user is not an error. The empty set it gets still passes operations that have
        // no granting roles.
        Trace.out("User %s is not known to the repository", clientID);
        return names;
      }
      // A list used as a stack replaces recursion. The nested roles come from the Role objects the
      // user fetch returned; they are not fetched again.
      List<Role> todo = new ArrayList<Role>(user.getRoles());
      while (!todo.isEmpty())
      {
        Role r = todo.remove(todo.size() - 1);
        // add returns false for a name already seen, which stops both repeats and cycles.
        if (names.add(r.getRoleName()) && r.getRoles() != null)
        {
          todo.addAll(r.getRoles());
        }
      }
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
    return names;
  }
}
