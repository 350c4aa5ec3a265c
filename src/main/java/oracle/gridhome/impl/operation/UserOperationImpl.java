/*
 * Runs the user commands delete, query, register, modify and unregister against the repository, or
 * forwards them to the server through invokeRHPS. Each public method calls preOp, then a private
 * dispatcher, and always passes the result through postOp. Register, modify and unregister also
 * route their result through sendMail. Locally, register, modify and unregister maintain the
 * e-mail address on an OSUser record. Delete moves the user's images, image series and creator
 * fields to the internal user, and strips the user's ACEs, before removing the record. All state
 * is inherited: m_repository, m_msgBndl and m_containerType.
 */
package oracle.gridhome.impl.operation;

import java.util.Iterator;
import java.util.List;

import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.gridhome.operation.UserOperation;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Role;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Declares no fields of its own, so every method works only on the inherited repository handle,
 * message bundle, container type and parsed parameters and arguments.
 */
public class UserOperationImpl extends BaseOperationImpl implements UserOperation
{

  /**
   * Hands everything unchanged to the base class; any OperationException from parsing there
   * propagates to the creator of this object.
   */
  UserOperationImpl(GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl, String params, String args)
    throws OperationException
  {
    super(ghOpCommImpl, msgBndl, params, args); 
  }
  
  
  /**
   * 
   * {@inheritDoc}
   */
  @Override
  public String delete() throws OperationException
  {
    String retval = null;
    try {
      // preOp must run before the dispatcher, and postOp below runs whether or not the dispatcher
      // succeeds.
      preOp();
      retval = internalDelete();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      // Builds the exception output so that postOp in the finally block sees a result string on
      // failure too; the exception is then rethrown, so the caller gets the exception, not that
      // string.
      retval = GridHomeActionResult.genExceptionOutput (new String[] {e.getMessage()});
      throw e;
    }  finally {
      // On success the value returned by postOp is what delete returns; on failure it is computed
      // but discarded because the exception keeps propagating.
      retval = postOp(retval);
    }
    return retval;
  }    
  
  private String internalDelete() throws OperationException
  {
    // Unlike the other commands, delete chooses its path by container type rather than by
    // isRepositoryAvailable.
    if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
        return invokeRHPS(ServerProxy.ServerMethod.DELETE_USER);
    else
        return deleteInternalRHPS();    
  }
  
  String deleteInternalRHPS() throws OperationException
  {
    // Makes sure the local repository logic runs only in a GHS container; the label identifies
    // this call site in the resulting error.
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "UOI_deleteInternalRHPS-01");
    String user = getArgValue(GridHomeOption.USER.toString());
    String client = getArgValue(GridHomeOption.CLIENT.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    // userExec and clusterName identify the caller and are used for the access check in
    // valAndDelUser.
    String userExec = getParamValue(InternalParameter.USERNAME.toString());
    
    String retval;
    try 
    {
      if (client != null)
      {
        Trace.out("Option client it is set");
        SiteFactory sfact = SiteFactory.getInstance(m_repository);
        // fetchSite is called only to confirm that the client exists; an unknown client throws
        // EntityNotExistsException before any repository change.
        sfact.fetchSite(client);
        retval = valAndDelUser(user, client, userExec, clusterName);
      }
      else
      {
        // Without a client option, the target user is resolved in the caller's own cluster, so the
        // cluster name serves as both the target client and the executing client.
        retval = valAndDelUser(user, clusterName, userExec, clusterName);
      }
     return retval;
      
    } 
    catch (EntityNotExistsException e)
    {
      // Every checked repository exception is traced and wrapped, so callers of this method only
      // ever see OperationException.
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      throw new OperationException(e);
    } 
    catch (OSUserException e)
    {
      Trace.out("OSUserException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (SiteException e)
    {
      Trace.out("SiteException:  " + e.getMessage());
      throw new OperationException(e);
    } 
    catch (ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageSeriesException e)
    {
      Trace.out("ImageSeriesException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e)
    {
      Trace.out("ACEException:  " + e.getMessage());
      throw new OperationException(e);
    }
    
  }
  
 
  /**
   * Follows the same preOp, dispatch, postOp sequence as delete, rethrowing any OperationException
   * after building exception output.
   */
  @Override
  public String query() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalQuery();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput (new String[] {e.getMessage()});
      throw e;
    }  finally {
      retval = postOp(retval);
    }
    return retval;
  }  
  
  private String internalQuery() throws OperationException
  { 
    if (!isRepositoryAvailable())
    {
      // With no local repository, the query is forwarded as CONFIG_USER rather than a
      // query-specific server method.
      return invokeRHPS(ServerProxy.ServerMethod.CONFIG_USER);
    }
    else
      return queryInternalRHPS();
  }
  
  String queryInternalRHPS() throws OperationException
  {

    String role = null;
    String user = null;
    String client = null;
    String retval = null;

    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "UOI_queryInternalRHPS-01");
    user = getArgValue(GridHomeOption.USER.toString());
    client = getArgValue(GridHomeOption.CLIENT.toString());
    role = getArgValue(GridHomeOption.ROLE.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    try
    {     
      // The options are checked in a fixed order: role wins over everything, then user, then
      // client, then no option. For example, role plus user lists all users holding that role and
      // ignores the user option.
      if (role != null)
      {
        RoleFactory rfact = RoleFactory.getInstance(m_repository);
        Role rtoList = rfact.fetchRole(role);
        retval = fetchUsersHaveRole(rtoList);
      }
      else
      { 
        if (user != null)
        {
          // The user is looked up in the named client, or in the caller's cluster when no client
          // was given.
          if (client != null)
            retval = queryOutputClientUser(user, client);
          else
            retval = queryOutputClientUser(user, clusterName);
        }             
        else
        {  
          if (client != null)
          {
            SiteFactory sfact = SiteFactory.getInstance(m_repository);
            // The site is fetched first, so an unknown client fails with EntityNotExistsException
            // rather than producing an empty listing.
            Site sitetoList = sfact.fetchSite(client);
            retval = listUsersOfClient(sitetoList);
          }   
          else
            retval = listUsers();
        }
      }
      return retval;
      
    } 
    catch (EntityNotExistsException e)
    {
      // Covers an unknown role or site as well as repository failures; all are wrapped into
      // OperationException.
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      throw new OperationException(e);
    } 
    catch (RoleException e)
    {
      Trace.out("RoleException:  " + e.getMessage());
      throw new OperationException(e);
    } 
    catch (SiteException e)
    {
      Trace.out("SiteException:  " + e.getMessage());
      throw new OperationException(e);
    } 
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
 
  }    

  /**
   * 
   * {@inheritDoc}
   */
  @Override
  public String register() throws OperationException
  {
    String retval = null;
    
    try {
      preOp();
      retval = internalRegister();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput (new String[] {e.getMessage()});
      throw e;
    }  finally {   
      retval = postOp(retval);
    }   
    return retval;   
  }
  
  private String internalRegister()
     throws OperationException
  {
    String retVal = null;
    GridHomeActionResult result = null;
    
    // The server path and the local path both produce a result string, which then goes through
    // sendMail; the variable result is never used.
    if (!isRepositoryAvailable())
    {
      retVal = invokeRHPS(ServerProxy.ServerMethod.REGISTER_USER);
    }
    else
    {
      retVal = registerInternalRHPS();   
    }
    
    // sendMail gets the parameter and argument strings, two bundle texts and the command's
    // outcome, and whatever it returns becomes the command's result.
    return sendMail (parametersToString(), argumentsToString(),
                     m_msgBndl.getMessage("1393", false), m_msgBndl.getMessage("1394", false), retVal);
    
  }

  
  String registerInternalRHPS() throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "UOI_registerInternalRHPS-01");
    String userName = getParamValue(InternalParameter.USERNAME.toString());
    String clusterName =
        getParamValue(InternalParameter.CLUSTERNAME.toString());

    String clientOpt = getArgValue(GridHomeOption.CLIENT.toString());
    String userOpt = getArgValue(GridHomeOption.USER.toString());
    String emailOpt = getArgValue(GridHomeOption.EMAIL_ADDRESS.toString());

    // clientOpt is null if the option was not given; fall back to the cluster
    String client = (clientOpt == null ? clusterName : clientOpt);
    String user = getClientID(userOpt, client);
    Trace.out("User name is..." + user);
    // user is the target's ID in the chosen client, and creator is the caller's ID in its own
    // cluster; comparing the two below decides whether a privilege check is needed.
    String creator = getClientID(userName, clusterName);

    Trace.out("Validating that " + clientOpt + " exists ...");

    // Only an explicitly given client is checked for existence; the fallback cluster name is not
    // looked up.
    if (clientOpt != null)
    {
      try
      {
        SiteFactory sFact = SiteFactory.getInstance(m_repository);
        sFact.fetchSite(clientOpt);
      }
      catch (SiteException e)
      {
        Trace.out("SiteException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (RepositoryException e)
      {
        Trace.out("RepositoryException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (EntityNotExistsException e)
      {
        Trace.out("EntityNotExistsException: " + e.getMessage());
        throw new OperationException(e);
      }
    }

    Trace.out("Existence of " + clientOpt + " validated.");

    // The access check is skipped when both getClientID calls produce the same string, that is,
    // when callers register their own address. Registering anyone else requires REGISTER_USER
    // permission, or fails with message 1550 naming the caller.
    if (!user.equals(creator))
    {
      if (!(new OperationAccess(m_repository)).allowOperation(
          OperationAccess.OperationType.REGISTER_USER, userName, clusterName,
          getArgumentsMap()))
      {
        Trace.out("ERROR: Insufficient privileges to run"
            + " register user command");
        throw new OperationException(m_msgBndl.getMessage("1550", true,
            new Object[]
            { userName }));
      }
    }

    try
    {
      OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
      OSUser owner = null;

      try
      {
        // Uses the existing user record if there is one; otherwise a new record is built with the
        // caller as creator and stored.
        owner = ofact.fetchUser(user);
        Trace.out("user already exists");
      }
      catch (EntityNotExistsException e)
      {
        owner = ofact.buildUser(user);
        owner.setCreator(creator);

        try
        {
          // If storeUser reports that the user already exists, the freshly built object is kept
          // and processing continues as if the store had succeeded.
          ofact.storeUser(owner);
        }
        catch (EntityAlreadyExistsException aee)
        {
          // already stored; not an error
          Trace.out("user already stored in the repos; not an error");
        }
      }

      Trace.out("User email address is..." + owner.getEmailAddress());

      // Register refuses to replace an address that is already set and reports the raw user option
      // with the current address; modify is the command that overwrites. A record created just
      // above remains stored even when this check fails.
      if (owner.getEmailAddress() != null)
        throw new OperationException(m_msgBndl.getMessage("1391", true, new Object[]
        { userOpt, owner.getEmailAddress() }));
      owner.setEmailAddress(emailOpt);
      // The address is written back through updateUser, which is a separate step from the
      // storeUser call used for new records.
      ofact.updateUser(owner);

      String emails = owner.getEmailAddress();
      Trace.out("Email set is..." + emails);

      // The success value echoes the address that was set, as email=value.
      return GridHomeActionResult.genSuccessRetValue(new String[]
      { "email=" + emailOpt });

    }
    catch (OSUserException e)
    {
      Trace.out("OSUserException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
  }
  
  @Override
  public String modify() throws OperationException
  {
    String retval = null;

    try {
      preOp();
      retval = internalModify();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput (new String[] {e.getMessage()});
      throw e;
    }  finally {   
      retval = postOp(retval);
    }   
    return retval;   
  }
  
  private String internalModify() 
     throws OperationException
  {
    String retVal = null;
    GridHomeActionResult result = null;
    if (!isRepositoryAvailable())
    {
      // The same dispatch as register, but for MODIFY_USER, with its own notification texts passed
      // to sendMail.
      retVal = invokeRHPS(ServerProxy.ServerMethod.MODIFY_USER);
    }
    else
    {
      retVal = modifyInternalRHPS();
    }

    return sendMail (parametersToString(), argumentsToString(),
       m_msgBndl.getMessage("1395", false), m_msgBndl.getMessage("1394", false), retVal);

    
  }

  
  String modifyInternalRHPS() throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "UOI_modifyInternalRHPS-01");
    String clientOpt = getArgValue(GridHomeOption.CLIENT.toString());
    String userOpt = getArgValue(GridHomeOption.USER.toString());
    String emailOpt = getArgValue(GridHomeOption.EMAIL_ADDRESS.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String userName = getParamValue(InternalParameter.USERNAME.toString());
    
    // clientOpt is null if the option was not given; fall back to the cluster
    String client = (clientOpt == null ? clusterName : clientOpt);
    String user = getClientID(userOpt, client);
    Trace.out("User name is..." + user);
    String loggedInUser = getClientID(userName, clusterName);
    // As in register, changing your own address needs no permission; changing another user's
    // requires MODIFY_USER or fails with message 1551.
    if (!user.equals(loggedInUser))
    {
      if (!(new OperationAccess(m_repository)).allowOperation(
          OperationAccess.OperationType.MODIFY_USER, userName, clusterName,
          getArgumentsMap()))
      {
        Trace.out("ERROR: Insufficient privileges to run"
            + " modify user command");
        throw new OperationException(m_msgBndl.getMessage(
            "1551", true, new Object[]
            { userName }));
      }
    }
    try
    {
      OSUserFactory ofact = OSUserFactory.getInstance(m_repository);

      // Unlike register, modify does not create the user; a missing record surfaces as
      // EntityNotExistsException and is wrapped below.
      OSUser owner = ofact.fetchUser(user);
      Trace.out("user exists");

      // The previous address is overwritten with no check that one existed.
      owner.setEmailAddress(emailOpt);
      ofact.updateUser(owner);
      return GridHomeActionResult.genSuccessRetValue(new String[]
      { "email=" + emailOpt });

    } 
    
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      throw new OperationException(e);
    } 
    
    catch (OSUserException e)
    {
      Trace.out("OSUserException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
  }
  
  
  /**
   * 
   * {@inheritDoc}
   */
  @Override
  public String unregister() throws OperationException
  {
    String retval = null;

      try {
        preOp();
        retval = internalUnregister();
      } catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        retval = GridHomeActionResult.genExceptionOutput (new String[] {e.getMessage()});
        throw e;
      }  finally {   
        retval = postOp(retval);
      }   
      return retval;   
  }
  
  
  private String internalUnregister()
     throws OperationException
  {
    String retVal = null;
    GridHomeActionResult result = null;
    if (!isRepositoryAvailable())
    {
      retVal = invokeRHPS(ServerProxy.ServerMethod.UNREGISTER_USER);
    }
    else
    {
      retVal = unregisterInternalRHPS();
    }

    return sendMail (parametersToString(), argumentsToString(),
                     m_msgBndl.getMessage("1396", false), m_msgBndl.getMessage("1397", false), retVal);
  }

  String unregisterInternalRHPS() throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "UOI_unregisterInternalRHPS-01");
    String clientOpt = getArgValue(GridHomeOption.CLIENT.toString());
    String userOpt = getArgValue(GridHomeOption.USER.toString());
    String email = null;
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String userName = getParamValue(InternalParameter.USERNAME.toString());
    
    // clientOpt is null if the option was not given; fall back to the cluster
    String client = (clientOpt == null ? clusterName : clientOpt);
    String user = getClientID(userOpt, client);
    Trace.out("User name is..." + user);
    String loggedInUser = getClientID(userName, clusterName);
    // Callers may clear their own address freely; for anyone else UNREGISTER_USER permission is
    // needed, otherwise message 1552 names the caller.
    if (!user.equals(loggedInUser))
    {
      if (!(new OperationAccess(m_repository)).allowOperation(
          OperationAccess.OperationType.UNREGISTER_USER, userName,
          clusterName, getArgumentsMap()))
      {
        Trace.out("ERROR: Insufficient privileges to run"
            + " unregister user command");
        throw new OperationException(m_msgBndl.getMessage(
            "1552", true, new Object[]
            { userName }));
      }
    }

    OSUser owner = null;
    try
    {
      OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
      owner = ofact.fetchUser(user);
      Trace.out("user exists");
      email = owner.getEmailAddress();
      Trace.out("OWNer get email is...." + email);

      // Unregistering requires an address to be present; a user without one gets message 1387 with
      // the user option as given.
      if (email == null)
        throw new OperationException(m_msgBndl.getMessage("1387", true, new Object[]
        { userOpt }));

      // Clears the stored address and reports the removed value in the success output, e.g.
      // email=old@address.
      owner.setEmailAddress(null);
      ofact.updateUser(owner);

      return GridHomeActionResult.genSuccessRetValue(new String[]
      { "email=" + email });

    } 
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      throw new OperationException(e);
    } 
    catch (OSUserException e)
    {
      Trace.out("OSUserException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
  }
  

  /**
   * Deletes user in client after checks. userExec and clientExec identify the caller for the
   * access check. It throws the raw repository exceptions, which deleteInternalRHPS wraps.
   */
  private String valAndDelUser(String user, String client, String userExec, String clientExec) 
    throws ImageException, ImageSeriesException, WorkingCopyException, OSUserException, RepositoryException, 
           EntityNotExistsException, OperationException, ACEException
  {
    String userName = getClientID(user, client);
    // Unlike register, modify and unregister, deletion always needs DELETE_USER permission, even
    // when callers delete themselves; refusal reports the caller's ID with message 1211.
    if (!(new OperationAccess(m_repository)).allowOperation(
        OperationAccess.OperationType.DELETE_USER, userExec, clientExec,
        getArgumentsMap()))
    {
      throw new OperationException(m_msgBndl.getMessage("1211", true,
          new Object[] { getClientID(userExec, clientExec) }));
    }
    
    
    // user can be deleted regardless of been assigned to a Role or not
    
    OSUserFactory osfact = OSUserFactory.getInstance(m_repository);
    // A nonexistent user throws EntityNotExistsException here, before any ownership change is
    // made.
    OSUser userToDelete = osfact.fetchUser(userName);
    // Built-in users can never be deleted, regardless of the caller's permissions.
    if (userToDelete.isBuiltIn())
    {
      throw new OperationException(m_msgBndl.getMessage("1237", true,
          new Object[] { userName }));
    }
    
    String ownedWCs = getOwnedWorkingCopies(userName);
    // Any working copy the user owns blocks deletion; the message lists the working copies so they
    // can be dealt with first.
    if (!ownedWCs.isEmpty())
    {
      throw new OperationException(m_msgBndl.getMessage("1212", true,
          new Object[] { userName, ownedWCs }));
    }
    // Ownership and creator references are moved to the internal user before the user record is
    // deleted, so a failure here leaves the user in place.
    changeToInternalOwner(userName);
    changeToInternalCreator(userName);

    osfact.deleteUser(userName);
    Trace.out("User: " + userName + " deleted");

    return GridHomeActionResult.genSuccessOutput (new String[] {} );
  }
  
  
  /**
   * Returns the names of working copies owned by the user, joined by commas, or an empty string
   * when there are none. For example, copies wc1 and wc2 give "wc1,wc2".
   */
  private String getOwnedWorkingCopies(String userName)
      throws WorkingCopyException, RepositoryException, OSUserException
  {
    WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);

    List<WorkingCopy> ownedWorkingCopies = wcfact
        .fetchWorkingCopiesByOwner(userName);
    StringBuffer result = new StringBuffer();

    if (!ownedWorkingCopies.isEmpty())
    {
      for (WorkingCopy wp : ownedWorkingCopies)
      {
        result.append(wp.getWorkingCopyName());
        result.append(",");
      }
      // Removes the trailing comma; this is done only for a non-empty list, because
      // deleteCharAt(-1) on an empty buffer would throw.
      result.deleteCharAt(result.length() - 1);
    }
    return result.toString();
  }


  /**
   * Reassigns every image and image series owned by the user to the internal user, updating each
   * one in the repository.
   */
  private void changeToInternalOwner(String userName)
      throws ImageException, ImageSeriesException, RepositoryException,
      OSUserException, EntityNotExistsException, ACEException
  {
    ImageFactory ifact = ImageFactory.getInstance(m_repository);
    ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(m_repository);

    List<Image> ownedImages = ifact.fetchImagesByOwner(userName);

    List<ImageSeries> ownedImageSeries = isfact
        .fetchImageSeriesByOwner(userName);

    // The internal user is fetched before any update, so if it is missing,
    // EntityNotExistsException aborts the delete with nothing changed yet.
    OSUser internalUser = getInternalUser();
    String internalUserName = internalUser.getUserName();
    for (Image i : ownedImages)
    {
      Trace.out("Changing Image %s to %s",
          new Object[] { i.getImageName(), internalUserName });
      i.setOwner(internalUser);
      ifact.updateImage(i);
    }
    for (ImageSeries is : ownedImageSeries)
    {
      Trace.out("Changing ImageSerie %s to %s",
          new Object[] { is.getSeriesName(), internalUserName });
      is.setOwner(internalUser);
      isfact.updateImageSeries(is);
    }

  }


  /**
   * Removes the user's ACE from every image, then sets the creator to the internal user on the
   * images, image series and working copies that the factories return for this user.
   */
  private void changeToInternalCreator(String userName)
      throws ImageException, ImageSeriesException, WorkingCopyException,
      ACEException, RepositoryException, OSUserException,
      EntityNotExistsException
  {
    ImageFactory ifact = ImageFactory.getInstance(m_repository);
    ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(m_repository);
    WorkingCopyFactory wpfact = WorkingCopyFactory.getInstance(m_repository);

    List<Image> allImages = ifact.fetchAllImages();

    List<Image> createdImages = ifact.fetchAllImages(userName);

    List<ImageSeries> createdImageSeries = isfact
        .fetchImageSeriesForUser(userName);
    
    List<WorkingCopy> createdWorkingCopies = wpfact.fetchAllWorkingCopies(userName);
    // Fetched before any update, so a missing internal user fails the delete before images are
    // modified.
    String internalUserName = getInternalUser().getUserName();

    int j;
    ACE ace;

    for (Image i : allImages)
    {
      List<ACE> aceList = i.getACEList();
      int size = aceList.size();
      // size is read once before the loop, which is sound only because the loop breaks right after
      // a removal.
      for (j = 0; j < size; j++)
      {
        ace = aceList.get(j);
        if ((ace.getACEType().equals(ACEType.USER))
            && (ace.getName().equals(userName)))
        {
          // Only the first USER-type ACE carrying this name is removed from each image; a second
          // matching entry would stay.
          aceList.remove(j);
          break;
        }
      }

      // Every image is written back, including those whose ACE list did not change.
      i.setACEList(aceList);
      ifact.updateImage(i);
    }

    for (Image i : createdImages)
    {
      i.setCreator(internalUserName);
      ifact.updateImage(i);
    }
    Trace.out("Changed to %s the Images creator", internalUserName);

    for (ImageSeries is : createdImageSeries)
    {
      is.setCreator(internalUserName);
      isfact.updateImageSeries(is);
    }
    Trace.out("Changed to %s the ImagesSeries creator", internalUserName);
    
    // Working copies owned by the user have already blocked deletion, so these are copies the user
    // created but someone else owns.
    for (WorkingCopy wp : createdWorkingCopies)
    {
      wp.setCreator(internalUserName);
      wpfact.updateWorkingCopy(wp);
    }
    Trace.out("Changed to %s the WorkingCopies creator", internalUserName);

  }
  

  private OSUser getInternalUser() throws OSUserException, RepositoryException,
      EntityNotExistsException
  {
    // The internal user's ID is derived from the fixed name internal-user in client GHS.
    String internalUserName = getClientID("internal-user", "GHS");

    OSUserFactory ofact = OSUserFactory.getInstance(m_repository);

    return ofact.fetchUser(internalUserName);
  }
  
 /**
  * Scans every user's role list and, for each role whose name equals the given role's name,
  * appends the user's line after an empty success header. If no user matches, it returns message
  * 1123 naming the role instead.
  */
 private String fetchUsersHaveRole(Role rtoList) throws OperationException
  {

    boolean isUserFound = false;
    try
    {
      OSUserFactory osf = OSUserFactory.getInstance(m_repository);
      List<OSUser> userList = osf.fetchAllUsers();

      StringBuilder retVal = new StringBuilder(GridHomeActionResult
            .genSuccessOutput(new String[]
            {}));

      List<Role> roleList = null;

      for (OSUser user : userList)
      {
        roleList = user.getRoles();
        for (Role r : roleList)
        {          
          // Roles are matched by name, not by object identity, so the role fetched from
          // RoleFactory and a user's role objects need not be the same instances.
          if (r.getRoleName().equals(rtoList.getRoleName()))
          {
            isUserFound = true;
            retVal.append(outputUser(user));
          }
        }
      }
      if (!isUserFound)
      {
        return GridHomeActionResult.genSuccessOutput(new String[]
        { m_msgBndl.getMessage("1123", false, new Object[]
        { rtoList.getRoleName() }) }); 
      }
      return retVal.toString();
    }
    catch (OSUserException e)
    {
      Trace.out("OSUserException:  " + e.getMessage());
      throw new OperationException(e);
    } 
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
  }
  
  /**
   * Builds the role listing for one user. The second parameter is a client or cluster name,
   * depending on the caller.
   */
  private String queryOutputClientUser(String userName, String clusterName) 
    throws OperationException
  {
    OSUser user = null;

    List<Role> roleList = null;
    // The derived ID is used only for the lookup; the messages below show the raw user name and
    // client name as passed.
    String userStr = getClientID(userName, clusterName);

    try
    {
      OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
      user = ofact.fetchUser(userStr);
      Trace.out("User already exists in the repository");


      roleList = user.getRoles();
      StringBuilder retVal = new StringBuilder(GridHomeActionResult
          .genSuccessOutput(new String[]
          {}));
      
      // the user has not been assigned to any role
      if (roleList.size() == 0)
      {

        // With no roles, a single message 1124 names the user and client instead of role lines.
        retVal.append(GridHomeActionResult.generateOutput("PrGo", "1124", false, new String[]
        { userName, clusterName }));
      }
      else
      {
        for (Role role : roleList)
          retVal.append(outputUserRole(role));
      }
      
      // append email output if version is 12.2 or above
      String verStr = getParamValue(InternalParameter.VERSION.toString());
      // When the VERSION parameter is absent, no e-mail line is added. When it is present and not
      // pre-12.2, a user without an address gets an empty string rather than null.
      if (verStr !=  null && !Version.isPre122(Version.getVersion(verStr)))
      {
        retVal.append(GridHomeActionResult.generateOutput("PrGo", 
                      "1553", false,
                      new String[] { user.getEmailAddress() == null ?
                                      "" : user.getEmailAddress() }));
      }

      return retVal.toString();
    }
    catch (EntityNotExistsException | OSUserException | RepositoryException
           | ConfigurationException e)
    {
      // One multi-catch handles all four exception types, including a ConfigurationException from
      // parsing the version string, and traces the simple class name with the message.
      Trace.out("%s: %s",
          new Object[] { e.getClass().getSimpleName(), e.getMessage() });
      throw new OperationException(e);
    }
    
  }
  
  /**
   * Lists users whose stored name belongs to the given site. It returns message 1120 naming the
   * site when there are no users at all or none match.
   */
  private String listUsersOfClient(Site site) throws OperationException
  {
    boolean isUsersExist=false;
    try
    {
      String client = site.getSiteName();
      OSUserFactory osfact = OSUserFactory.getInstance(m_repository);
      
      List<OSUser> allUsers = osfact.fetchAllUsers();
      //if the list is empty
 
      if (allUsers.size() == 0)
        return GridHomeActionResult.genSuccessOutput(new String[]
        { m_msgBndl.getMessage("1120",false, new Object[] { site.getSiteName() }) });
      
      StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[] {}));
      for (OSUser user : allUsers)
      {
        String userName = user.getUserName();        
        // The text after the first at sign is compared with the site name, ignoring case. For
        // example, scott@ClusterA matches site clustera, while a name without an at sign never
        // matches.
        String[] uArray = userName.split("@");              
        if (uArray.length > 1 && uArray[1].equalsIgnoreCase(client)) 
        {             
            isUsersExist=true;    
            retVal.append(outputUser(user));
        }
      }
      
      if (!isUsersExist)
        return GridHomeActionResult.genSuccessOutput(new String[]
        { m_msgBndl.getMessage("1120",false, new Object[] { site.getSiteName() }) }); 
      return retVal.toString();
    } 
    catch (SiteException e)
    {
      Trace.out("SiteException encountered");
      throw new OperationException(e);
    }
    catch (OSUserException e)
    {
      Trace.out("OSUserException encountered");
      throw new OperationException(e);
    } 
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException encountered");
      throw new OperationException(e);
    }

  }
  
  
  /**
   * Lists every user except the internal one, one message 1121 line each, after an empty success
   * header.
   */
  private String listUsers() 
    throws OperationException
  { 
    try
    {
      OSUserFactory osfact = OSUserFactory.getInstance(m_repository);
      List<OSUser> allUsers = osfact.fetchAllUsers(); 
      OSUser internalUser = null;
      String internalUserName="";
      try {

        // If the internal user does not exist, its name stays an empty string, so the filter below
        // excludes nothing unless some user name is empty.
        internalUser = getInternalUser();
        internalUserName = internalUser.getUserName();
        
      } catch (EntityNotExistsException e) {
        //do nothing;
      }
      
      // Both an empty repository and one holding only the internal user produce message 1120. For
      // example, users internal and a@c give one line, for a@c.
      if ((allUsers.size() == 0) || 
          ((allUsers.size() == 1 ) && (allUsers.get(0).getUserName().equals(internalUserName))))  
      // the only user defined is the internal one, so we ignore it
        return GridHomeActionResult.genSuccessOutput(new String[]
        { m_msgBndl.getMessage("1120",false) });
  
      StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[] { }));
      OSUser user = null;
      Iterator <OSUser>it = allUsers.iterator();
      while (it.hasNext())
      {
        user = it.next();
        if (!user.getUserName().equals(internalUserName))
        {
          retVal.append(GridHomeActionResult.generateOutput("PrGo", "1121", false, new String[]
          { user.getUserName() }));
        }    	

      }
      
      return retVal.toString();
    } 
    catch (OSUserException e)
    {
      Trace.out("OSUserException:  " + e.getMessage());
      throw new OperationException(e);
    } 
    catch (RepositoryException e)
   {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
    

  }
  
  /**
   * Formats one role as message 1009 under the PrGo prefix; queryOutputClientUser appends one of
   * these per role.
   */
  private StringBuilder outputUserRole(Role role)
  {
    StringBuilder retVal = new StringBuilder(GridHomeActionResult
        .generateOutput("PrGo", "1009", false, new String[]
        { role.getRoleName() }));
    return retVal;
  }
  
  /**
   * Formats a user line with message 1121, the same format listUsers uses, so all user listings
   * look alike.
   */
  private StringBuilder outputUser(OSUser user) 
          throws OSUserException
  {
    StringBuilder retVal = new StringBuilder(GridHomeActionResult
            .generateOutput("PrGo", "1121", false, new String[]
              { user.getUserName() }));
        
    return retVal;
  }
    
}
