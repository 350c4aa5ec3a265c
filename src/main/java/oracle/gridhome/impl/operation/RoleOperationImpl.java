/*
 * Every command runs the same way: the public method calls preOp, then the internal method, then
 * postOp. The internal method either forwards to the server through invokeRHPS or calls the
 * matching *InternalRHPS method on the local repository. Each *InternalRHPS method checks the
 * container, asks OperationAccess about the caller, validates the arguments against RoleFactory
 * and OSUserFactory, and only then writes. Repository exceptions are wrapped in
 * OperationException. mapRoles returns exception output instead of throwing.
 */
package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.gridhome.operation.RoleOperation;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Role;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs the role commands (add, query, delete, grant, revoke) and maps roles to the users of a
 * client. Each public entry point wraps an internal method in preOp/postOp, then either forwards
 * the request to the server through invokeRHPS or works on the local repository.
 *
 * A role holds its associated roles (getRoles) and knows the roles it is associated to
 * (getParentRoles); granting role R to role G makes R an associated role of G. Built-in roles
 * (BuiltInRoles) cannot be deleted nor changed, and only a holder of GH_SA may hand out or take
 * back GH_SA; GH_CA needs GH_SA, or both GH_CA and GH_ROLE_ADMIN.
 */
public class RoleOperationImpl extends BaseOperationImpl implements RoleOperation
{
  /**
   * The check is made only on grant, and by exact user name on any client, so revoking roles from
   * root still works.
   */
  private static final String ROOT_USER = "root";

  RoleOperationImpl(GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl, String params, String args)
    throws OperationException
  {
    super(ghOpCommImpl, msgBndl, params, args);
  }

  /**
   * On failure the exception output is built so that postOp in the finally block sees it, but the
   * exception is still rethrown, so the value postOp returns is not returned to the caller. query,
   * delete, grant and revoke follow the same pattern.
   */
  @Override
  public String add() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalAdd();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalAdd() throws OperationException
  {
    // Without a local repository the request goes to the server under the method that matches the
    // command; with one, it is handled here.
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.ADD_ROLE);
    return addInternalRHPS();
  }

  /**
   * Adds the role given by -role with the associated roles given by -hasRoles.
   */
  String addInternalRHPS() throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "ROI_addInternalRHPS-01");
    String userName = getParamValue(InternalParameter.USERNAME.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    // ADD_ROLE is granted only by GH_ROLE_ADMIN (or GH_SA). GH_CA is left out because the granting
    // set contains GH_ROLE_ADMIN.
    if (!(new OperationAccess(m_repository)).allowOperation(
        OperationAccess.OperationType.ADD_ROLE, userName, clusterName, getArgumentsMap()))
    {
      throw new OperationException(m_msgBndl.getMessage("1031", true, new Object[] {userName}));
    }

    String roleName = getArgValue(GridHomeOption.ROLE.toString());
    String hasRoles = getArgValue(GridHomeOption.HASROLES.toString());
    // The prefix is kept for the built-in roles.
    if (roleName.toUpperCase().startsWith("GH_"))
    {
      throw new OperationException(m_msgBndl.getMessage("1251", true, new Object[] {roleName}));
    }
    try
    {
      RoleFactory rfact = RoleFactory.getInstance(m_repository);
      // The "already exists" exception is not caught by the inner catch, which takes only
      // EntityNotExistsException, nor by the outer multi-catch. It therefore reaches the caller
      // unchanged.
      try
      {
        rfact.fetchRole(roleName);
        throw new OperationException(m_msgBndl.getMessage("1060", true, new Object[] {roleName}));
      }
      catch (EntityNotExistsException e)
      {
        Trace.out("Role " + roleName + " does not exist yet");
      }

      // Every associated role must exist; the unknown ones are reported together.
      List<Role> children = new ArrayList<Role>();
      List<String> invalid = new ArrayList<String>();
      if (hasRoles != null)
      {
        for (String child : hasRoles.split(","))
        {
          try
          {
            children.add(rfact.fetchRole(child.trim()));
          }
          catch (EntityNotExistsException e)
          {
            invalid.add(child.trim());
          }
        }
      }
      if (!invalid.isEmpty())
      {
        throw new OperationException(m_msgBndl.getMessage("1000", true,
            new Object[] {String.join(",", invalid)}));
      }
      // Built-in roles passed on through the associated roles need the same right as a grant.
      List<String> passedOn = new ArrayList<String>();
      // collectRoles returns the named roles themselves plus everything they hold. For example,
      // -hasRoles R1 where R1 holds GH_CA yields [R1, GH_CA, ...], so the caller needs GH_SA, or
      // both GH_CA and GH_ROLE_ADMIN.
      collectRoles(children, passedOn);
      for (String passed : passedOn)
      {
        String builtIn = protectedRole(passed);
        if (builtIn != null && !mayHandOut(builtIn, getClientID(userName, clusterName)))
        {
          boolean isSA = builtIn.equals(BuiltInRoles.GH_SA.toString());
          throw new OperationException(m_msgBndl.getMessage(isSA ? "1147" : "1148", true,
              new Object[] {userName, clusterName}));
        }
      }

      // The link runs both ways: the new role lists its children, and each child records the new
      // role as a parent. Both sides are written here, the new role first.
      Role role = rfact.buildRole(roleName);
      role.setCreator(getClientID(userName, clusterName));
      role.setRoles(children);
      rfact.storeRole(role);
      for (Role child : children)
      {
        child.setParentRole(role);
        rfact.updateRole(child);
      }
      Trace.out("Role " + roleName + " added");
      return GridHomeActionResult.genSuccessOutput(new String[] {});
    }
    catch (RoleException | RepositoryException | EntityAlreadyExistsException
           | EntityNotExistsException | OSUserException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e);
    }
  }

  @Override
  public String query() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalQuery();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalQuery() throws OperationException
  {
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.CONFIG_ROLE);
    return queryInternalRHPS();
  }

  /**
   * With -role, shows that role, its associated roles and its users; otherwise lists every role.
   */
  String queryInternalRHPS() throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "ROI_queryInternalRHPS-01");
    String userName = getParamValue(InternalParameter.USERNAME.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    // CONFIG_ROLE has no granting roles, so the role check passes for every caller. Only a failure
    // while reading the caller's roles stops the query at this point.
    if (!(new OperationAccess(m_repository)).allowOperation(
        OperationAccess.OperationType.CONFIG_ROLE, userName, clusterName, getArgumentsMap()))
    {
      throw new OperationException(m_msgBndl.getMessage("1032", true, new Object[] {userName}));
    }

    String roleName = getArgValue(GridHomeOption.ROLE.toString());
    try
    {
      RoleFactory rfact = RoleFactory.getInstance(m_repository);
      // Output always starts with the success header; each role's block is then appended in turn.
      StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[] {}));
      if (roleName != null)
      {
        Role role = rfact.fetchRole(roleName);
        retVal.append(outputRole(role));
        // Only users who hold the role directly are listed, not users who get it through another
        // role.
        List<String> users = usersWithRole(role.getRoleName());
        if (!users.isEmpty())
        {
          retVal.append(GridHomeActionResult.generateOutput("PrGo", "1127", false,
              new String[] {String.join(",", users)}));
        }
        return retVal.toString();
      }

      List<Role> roles = rfact.fetchAllRoles();
      if (roles.isEmpty())
      {
        // With no roles at all, the result is a plain success carrying a message instead of an
        // empty listing.
        return GridHomeActionResult.genSuccessOutput(new String[] {m_msgBndl.getMessage("1008", false)});
      }
      for (Role role : roles)
      {
        retVal.append(outputRole(role));
      }
      return retVal.toString();
    }
    catch (RoleException | RepositoryException | EntityNotExistsException | OSUserException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e);
    }
  }

  @Override
  public String delete() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalDelete();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalDelete() throws OperationException
  {
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.DELETE_ROLE);
    return deleteInternalRHPS();
  }

  /**
   * Deletes a user-defined role that is neither associated to another role nor granted to a user.
   */
  String deleteInternalRHPS() throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "ROI_deleteInternalRHPS-01");
    String userName = getParamValue(InternalParameter.USERNAME.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    if (!(new OperationAccess(m_repository)).allowOperation(
        OperationAccess.OperationType.DELETE_ROLE, userName, clusterName, getArgumentsMap()))
    {
      throw new OperationException(m_msgBndl.getMessage("1033", true, new Object[] {userName}));
    }

    String roleName = getArgValue(GridHomeOption.ROLE.toString());
    try
    {
      RoleFactory rfact = RoleFactory.getInstance(m_repository);
      // The fetch comes first, so an unknown name fails as EntityNotExistsException before the
      // built-in test runs.
      Role role = rfact.fetchRole(roleName);
      if (isBuiltIn(roleName))
      {
        throw new OperationException(m_msgBndl.getMessage("1134", true, new Object[] {roleName}));
      }
      // Parent roles are checked before users, and each refusal names every blocker, so the caller
      // can clear them all in one pass.
      List<String> parents = roleNames(role.getParentRoles());
      if (!parents.isEmpty())
      {
        throw new OperationException(m_msgBndl.getMessage("1125", true,
            new Object[] {roleName, String.join(",", parents)}));
      }
      List<String> users = usersWithRole(role.getRoleName());
      if (!users.isEmpty())
      {
        throw new OperationException(m_msgBndl.getMessage("1126", true,
            new Object[] {roleName, String.join(",", users)}));
      }
      // The associated roles no longer count this role among their parents.
      for (Role child : role.getRoles())
      {
        // Each child is fetched again, and the removal of this parent is applied to that stored
        // copy before it is written back.
        Role stored = rfact.fetchRole(child.getRoleName());
        stored.unsetParentRole(role);
        rfact.updateRole(stored);
      }
      // The role's access entries on images, image types and working copies go with it.
      Predicate<ACE> ofRole = a -> a.getACEType() == ACEType.ROLE && a.getName().equals(roleName);
      ImageFactory ifact = ImageFactory.getInstance(m_repository);
      for (Image i : ifact.fetchAllImages())
      {
        List<ACE> aces = i.getACEList();
        // removeIf returns true only when it removed something, so only the entities that changed
        // are written back.
        if (aces.removeIf(ofRole))
        {
          i.setACEList(aces);
          ifact.updateImage(i);
        }
      }
      ImageTypeFactory itfact = ImageTypeFactory.getInstance(m_repository);
      for (ImageType t : itfact.fetchAllImageTypes())
      {
        List<ACE> aces = t.getACEList();
        if (aces.removeIf(ofRole))
        {
          t.setACEList(aces);
          itfact.updateImageType(t);
        }
      }
      WorkingCopyFactory wfact = WorkingCopyFactory.getInstance(m_repository);
      for (WorkingCopy w : wfact.fetchAllWorkingCopies())
      {
        List<ACE> aces = w.getACEList();
        if (aces.removeIf(ofRole))
        {
          w.setACEList(aces);
          wfact.updateWorkingCopy(w);
        }
      }
      // The role itself goes last, after every reference to it is gone. Nothing here undoes the
      // updates already written if a later step fails.
      rfact.deleteRole(roleName);
      Trace.out("Role " + roleName + " deleted");
      return GridHomeActionResult.genSuccessOutput(new String[] {});
    }
    catch (RoleException | RepositoryException | EntityNotExistsException | OSUserException
           | ImageException | ImageTypeException | WorkingCopyException | ACEException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e);
    }
  }

  @Override
  public String grant() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalGrant();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalGrant() throws OperationException
  {
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.GRANT_ROLE);
    return grantInternalRHPS();
  }

  /**
   * Grants the role given by -role to the user given by -user (of -client, by default of the
   * caller's cluster) or to the role given by -grantee.
   */
  String grantInternalRHPS() throws OperationException
  {
    return grantOrRevoke(true);
  }

  @Override
  public String revoke() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalRevoke();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalRevoke() throws OperationException
  {
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.REVOKE_ROLE);
    return revokeInternalRHPS();
  }

  /**
   * Revokes the role given by -role from the user given by -user (of -client, by default of the
   * caller's cluster) or from the role given by -grantee.
   */
  String revokeInternalRHPS() throws OperationException
  {
    return grantOrRevoke(false);
  }

  private String grantOrRevoke(boolean isGrant) throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS,
                      isGrant ? "ROI_grantInternalRHPS-01" : "ROI_revokeInternalRHPS-01");
    String userName = getParamValue(InternalParameter.USERNAME.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    if (!(new OperationAccess(m_repository)).allowOperation(
        isGrant ? OperationAccess.OperationType.GRANT_ROLE : OperationAccess.OperationType.REVOKE_ROLE,
        userName, clusterName, getArgumentsMap()))
    {
      throw new OperationException(m_msgBndl.getMessage(isGrant ? "1034" : "1035", true,
          new Object[] {userName}));
    }

    String roleName = getArgValue(GridHomeOption.ROLE.toString());
    String user = getArgValue(GridHomeOption.USER.toString());
    String grantee = getArgValue(GridHomeOption.GRANTEE.toString());
    // At least one target is required. If both -user and -grantee are given, -user wins.
    if (user == null && grantee == null)
    {
      throw new OperationException(m_msgBndl.getMessage(isGrant ? "1003" : "1004", true));
    }
    try
    {
      RoleFactory rfact = RoleFactory.getInstance(m_repository);
      Role role = rfact.fetchRole(roleName);
      // Only GH_SA and GH_CA are protected here; every other role, built-in or not, needs only
      // GRANT_ROLE or REVOKE_ROLE.
      String builtIn = protectedRole(roleName);
      if (builtIn != null && !mayHandOut(builtIn, getClientID(userName, clusterName)))
      {
        String msgId;
        Object[] msgArgs;
        boolean isSA = builtIn.equals(BuiltInRoles.GH_SA.toString());
        // The message depends on three things: a user or a role as target, grant or revoke, and
        // GH_SA or GH_CA. Only a revoke from a role also names the grantee.
        if (user != null)
        {
          msgId = isGrant ? (isSA ? "1145" : "1146") : (isSA ? "1158" : "1159");
          msgArgs = new Object[] {userName, clusterName};
        }
        else if (isGrant)
        {
          msgId = isSA ? "1147" : "1148";
          msgArgs = new Object[] {userName, clusterName};
        }
        else
        {
          msgId = isSA ? "1143" : "1144";
          msgArgs = new Object[] {grantee, userName, clusterName};
        }
        throw new OperationException(m_msgBndl.getMessage(msgId, true, msgArgs));
      }

      if (user != null)
      {
        String client = getArgValue(GridHomeOption.CLIENT.toString());
        if (client != null)
        {
          // The fetch only proves the client exists; an unknown client fails as
          // EntityNotExistsException and is wrapped.
          SiteFactory.getInstance(m_repository).fetchSite(client);
        }
        return grantOrRevokeUser(isGrant, role, user, (client == null) ? clusterName : client);
      }
      return grantOrRevokeRole(isGrant, role, grantee);
    }
    catch (RoleException | RepositoryException | EntityNotExistsException | OSUserException
           | SiteException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e);
    }
  }

  private String grantOrRevokeUser(boolean isGrant, Role role, String user, String client)
    throws OperationException, RoleException, RepositoryException, EntityNotExistsException,
           OSUserException
  {
    String roleName = role.getRoleName();
    if (isGrant && user.equals(ROOT_USER))
    {
      throw new OperationException(m_msgBndl.getMessage("1244", true));
    }
    String cuser = getClientID(user, client);
    OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
    OSUser osUser;
    // A grant adds a missing user, with the caller's client ID as its creator. A revoke needs the
    // user to exist already.
    if (isGrant)
    {
      osUser = fetchOrAddUser(cuser, getClientID(getParamValue(InternalParameter.USERNAME.toString()),
          getParamValue(InternalParameter.CLUSTERNAME.toString())));
    }
    else
    {
      osUser = ofact.fetchUser(cuser);
    }

    List<Role> roles = osUser.getRoles();
    // roleNames keeps the list order, so index is also the position used by roles.remove below.
    int index = roleNames(roles).indexOf(roleName);
    if (isGrant)
    {
      if (index >= 0)
      {
        throw new OperationException(m_msgBndl.getMessage("1097", true, new Object[] {roleName, cuser}));
      }
      roles.add(role);
    }
    else
    {
      if (index < 0)
      {
        throw new OperationException(m_msgBndl.getMessage("1098", true, new Object[] {roleName, cuser}));
      }
      // The Grid Infrastructure user keeps the administrator role of its cluster.
      if (osUser.isBuiltIn() && roleName.equals(BuiltInRoles.GH_SA.toString()))
      {
        throw new OperationException(m_msgBndl.getMessage("1141", true, new Object[] {user}));
      }
      if (osUser.isBuiltIn() && roleName.equals(BuiltInRoles.GH_CA.toString()))
      {
        throw new OperationException(m_msgBndl.getMessage("1142", true, new Object[] {user, client}));
      }
      roles.remove(index);
    }
    osUser.setRoles(roles);
    ofact.updateUser(osUser);
    Trace.out("Role %s %s user %s", roleName, isGrant ? "granted to" : "revoked from", cuser);
    return GridHomeActionResult.genSuccessOutput(new String[] {});
  }

  private String grantOrRevokeRole(boolean isGrant, Role role, String grantee)
    throws OperationException, RoleException, RepositoryException, EntityNotExistsException
  {
    String roleName = role.getRoleName();
    RoleFactory rfact = RoleFactory.getInstance(m_repository);
    Role granteeRole = rfact.fetchRole(grantee);
    if (isBuiltIn(grantee))
    {
      throw new OperationException(m_msgBndl.getMessage(isGrant ? "1248" : "1249", true,
          new Object[] {roleName, grantee}));
    }
    List<Role> roles = granteeRole.getRoles();
    int index = roleNames(roles).indexOf(roleName);
    if (isGrant)
    {
      // Granting a role the grantee already holds adds nothing, but both roles are still written
      // and success is returned.
      if (index < 0)
      {
        roles.add(role);
        role.setParentRole(granteeRole);
      }
    }
    else
    {
      if (index < 0)
      {
        throw new OperationException(m_msgBndl.getMessage("1280", true, new Object[] {roleName, grantee}));
      }
      // A user-defined role keeps at least one associated role.
      if (roles.size() == 1)
      {
        throw new OperationException(m_msgBndl.getMessage("1250", true, new Object[] {roleName, grantee}));
      }
      roles.remove(index);
      role.unsetParentRole(granteeRole);
    }
    granteeRole.setRoles(roles);
    rfact.updateRole(granteeRole);
    // The granted role is written too, because its set of parent roles has changed.
    rfact.updateRole(role);
    Trace.out("Role %s %s role %s", roleName, isGrant ? "granted to" : "revoked from", grantee);
    return GridHomeActionResult.genSuccessOutput(new String[] {});
  }

  /**
   * Grants roles to the users of a client, as the -maproles option of add client and modify
   * client gives them: "role=user[+user...][,role=user[+user...]...]".
   *
   * @param maproles    the option value
   * @param createUsers whether users not yet in the repository are added (with creator as their
   *                    creator) instead of being refused
   * @param client      the client cluster of the users
   * @param creator     client ID of the caller
   * @return success output, or the exception output of the first refusal
   */
  String mapRoles(String maproles, boolean createUsers, String client, String creator)
    throws OperationException
  {
    try
    {
      RoleFactory rfact = RoleFactory.getInstance(m_repository);
      OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
      // "GH_WC_USER=alice+bob,R1=carol" becomes three grants on the client. "R=a=b", "R=" and
      // "R=+a" are all refused, but "R=a+" is accepted, because split drops trailing empty parts.
      for (String map : maproles.split(","))
      {
        String[] roleUsers = map.split("=");
        if (roleUsers.length != 2 || roleUsers[0].trim().isEmpty() || roleUsers[1].trim().isEmpty())
        {
          throw new OperationException(m_msgBndl.getMessage("1076", true, new Object[] {maproles}));
        }
        Role role = rfact.fetchRole(roleUsers[0].trim());
        for (String user : roleUsers[1].split("\\+"))
        {
          if (user.trim().isEmpty())
          {
            throw new OperationException(m_msgBndl.getMessage("1076", true, new Object[] {maproles}));
          }
          String cuser = getClientID(user.trim(), client);
          OSUser osUser = createUsers ? fetchOrAddUser(cuser, creator) : ofact.fetchUser(cuser);
          List<Role> roles = osUser.getRoles();
          // A user who already holds the role is skipped, so running the same map twice writes
          // nothing new.
          if (!roleNames(roles).contains(role.getRoleName()))
          {
            roles.add(role);
            osUser.setRoles(roles);
            ofact.updateUser(osUser);
            Trace.out("Role %s mapped to user %s", role.getRoleName(), cuser);
          }
        }
      }
      return GridHomeActionResult.genSuccessOutput(new String[] {});
    }
    catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
    catch (RoleException | RepositoryException | EntityNotExistsException | OSUserException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
    }
  }

  private OSUser fetchOrAddUser(String cuser, String creator)
    throws OSUserException, RepositoryException, EntityNotExistsException
  {
    OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
    try
    {
      return ofact.fetchUser(cuser);
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("Adding user " + cuser + " to the repository...");
      OSUser osUser = ofact.buildUser(cuser);
      osUser.setCreator(creator);
      try
      {
        // When the user was stored by someone else in the meantime, storeUser reports it as
        // existing. The final fetch returns the stored copy in either case.
        ofact.storeUser(osUser);
      }
      catch (EntityAlreadyExistsException aee)
      {
        Trace.out(cuser + " already exists.");
      }
      return ofact.fetchUser(cuser);
    }
  }

  /**
   * GH_SA or GH_CA when roleName names one of them, otherwise null.
   */
  private static String protectedRole(String roleName)
  {
    if (roleName.equals(BuiltInRoles.GH_SA.toString()) || roleName.equals(BuiltInRoles.GH_CA.toString()))
      return roleName;
    return null;
  }

  /**
   * Whether the caller may grant or revoke the built-in role: GH_SA needs GH_SA; GH_CA needs GH_SA,
   * or GH_CA together with GH_ROLE_ADMIN. Roles held through other roles count.
   */
  private boolean mayHandOut(String builtIn, String callerID)
    throws OSUserException, RepositoryException, RoleException, EntityNotExistsException
  {
    // A caller the repository does not know holds nothing and is refused. For example, a caller
    // whose role R holds GH_CA and GH_ROLE_ADMIN may hand out GH_CA but not GH_SA.
    List<String> held = new ArrayList<String>();
    try
    {
      OSUser caller = OSUserFactory.getInstance(m_repository).fetchUser(callerID);
      collectRoles(caller.getRoles(), held);
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("caller " + callerID + " holds no role");
    }
    if (held.contains(BuiltInRoles.GH_SA.toString()))
      return true;
    return builtIn.equals(BuiltInRoles.GH_CA.toString())
        && held.contains(BuiltInRoles.GH_CA.toString())
        && held.contains(BuiltInRoles.GH_ROLE_ADMIN.toString());
  }

  private void collectRoles(List<Role> roles, List<String> held)
    throws RoleException, RepositoryException, EntityNotExistsException
  {
    RoleFactory rfact = RoleFactory.getInstance(m_repository);
    for (Role r : roles)
    {
      // held also serves as the visited list, which stops cycles. Each role is fetched again so
      // that its stored associated roles are followed; order is depth-first, parent before
      // children.
      if (!held.contains(r.getRoleName()))
      {
        held.add(r.getRoleName());
        collectRoles(rfact.fetchRole(r.getRoleName()).getRoles(), held);
      }
    }
  }

  private static boolean isBuiltIn(String roleName)
  {
    try
    {
      // Any name that getEnumMember maps to a BuiltInRoles member counts as built-in, and OTHER is
      // one of them.
      BuiltInRoles.getEnumMember(roleName);
      return true;
    }
    catch (EnumConstantNotPresentException e)
    {
      return false;
    }
  }

  private static List<String> roleNames(List<Role> roles)
  {
    List<String> names = new ArrayList<String>();
    for (Role r : roles)
    {
      names.add(r.getRoleName());
    }
    return names;
  }

  /**
   * The names of the users that hold the role directly.
   */
  private List<String> usersWithRole(String roleName)
    throws OSUserException, RepositoryException
  {
    List<String> users = new ArrayList<String>();
    for (OSUser user : OSUserFactory.getInstance(m_repository).fetchAllUsers())
    {
      if (roleNames(user.getRoles()).contains(roleName))
      {
        users.add(user.getUserName());
      }
    }
    return users;
  }

  private StringBuilder outputRole(Role role) throws RoleException
  {
    // Each role's block is its name, followed by a line of its associated roles only when it has
    // any.
    StringBuilder retVal = new StringBuilder(GridHomeActionResult.generateOutput("PrGo", "1009", false,
        new String[] {role.getRoleName()}));
    List<String> children = roleNames(role.getRoles());
    if (!children.isEmpty())
    {
      retVal.append(GridHomeActionResult.generateOutput("PrGo", "1010", false,
          new String[] {String.join(",", children)}));
    }
    return retVal;
  }
}
