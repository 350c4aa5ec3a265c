/*
 * Carries out the image type commands against the repository, or sends them to the server through
 * invokeRHPS when no repository is reachable from this side. Each public command runs preOp, an
 * internal dispatcher and postOp, so the tracing and result formatting in preOp and postOp always
 * surround the work. The *InternalRHPS methods guard on the GHS container, check the caller's
 * privilege through OperationAccess, and then read, change and store ImageType objects through
 * ImageTypeFactory. fetchImageTypeInfo flattens an image type, its whole base-type chain of user
 * actions and its access entries into a string map for ImageTypeInfo.
 */
package oracle.gridhome.impl.operation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.impl.repository.ACEImpl;
import oracle.gridhome.operation.ImageTypeOperation;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.StoreException;
import oracle.gridhome.repository.UserAction;
import oracle.gridhome.repository.UserActionException;
import oracle.gridhome.repository.UserActionFactory;
import oracle.gridhome.repository.UserActionGetter;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs the image type commands (add, modify, query, allow, disallow, delete) and gives the image
 * type information (ImageTypeInfo) that the other operations read the user actions and the access
 * control entries of an image type from. Each public entry point wraps an internal method in
 * preOp/postOp, then either forwards the request to the server through invokeRHPS or works on the
 * local repository.
 */
public class ImageTypeOperationImpl extends BaseOperationImpl implements ImageTypeOperation
{
  /**
   * The privileges that allow gives a user or a role, the same as the built-in GH_IMGTYPE_ALLOW
   * role has on every image type.
   */
  private static final Privilege[] ALLOW_PRIVS = {Privilege.READ, Privilege.EXECUTE};

  ImageTypeOperationImpl(GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl, String params, String args)
    throws OperationException
  {
    super(ghOpCommImpl, msgBndl, params, args);
  }

  /**
   * postOp runs on success and failure alike. On failure it gets the exception output, but the
   * caller sees the rethrown OperationException, because the throw outlasts the assignment in
   * finally. Exceptions other than OperationException skip the catch, so postOp receives a null
   * result.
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
    // With no repository here, the whole request goes to the server under the ADD_IMAGETYPE method
    // and its output is returned as it is.
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.ADD_IMAGETYPE);
    return addInternalRHPS();
  }

  /**
   * Adds the image type given by -imagetype on the base type given by -basetype, with the user
   * actions given by -useractions.
   */
  String addInternalRHPS() throws OperationException
  {
    // The container check comes before any argument is read or any access is checked.
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "ITOI_addInternalRHPS-01");
    String userName = getParamValue(InternalParameter.USERNAME.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String typeName = getArgValue(GridHomeOption.IMAGETYPE.toString());
    // There is no image type yet, so the privilege is checked against the user and cluster alone,
    // without an access list.
    if (!(new OperationAccess(m_repository)).allowOperation(
        OperationAccess.OperationType.ADD_IMAGETYPE, userName, clusterName, getArgumentsMap()))
    {
      throw new OperationException(m_msgBndl.getMessage("1425", true, new Object[] {userName, typeName}));
    }
    try
    {
      ImageTypeFactory itfact = ImageTypeFactory.getInstance(m_repository);
      try
      {
        // A successful fetch means the name is taken. The OperationException thrown here is not
        // caught by the EntityNotExistsException handler, so it leaves the method.
        itfact.fetchImageType(typeName);
        throw new OperationException(m_msgBndl.getMessage("1426", true, new Object[] {typeName}));
      }
      catch (EntityNotExistsException e)
      {
        // Not finding the type is the expected path, so adding goes on.
        Trace.out("Image type " + typeName + " does not exist yet");
      }
      BaseImageType baseType = BaseImageType.getEnumMember(getArgValue(GridHomeOption.BASETYPE.toString()));
      // Every named user action is checked before anything is built, so an unknown action stops
      // the add before any store.
      List<UserAction> userActions = fetchUserActions(getArgValue(GridHomeOption.USERACTIONS.toString()));

      ImageType imageType = itfact.buildImageType(typeName);
      imageType.setBaseImageType(baseType);
      // A new type starts from the factory's default access list. Later allow and disallow calls
      // edit that list.
      imageType.setACEList(itfact.getDefaultAceList());
      imageType.setUserActionList(userActions);
      // The creator is recorded as the client ID built from the caller's user and cluster, the
      // same form allow uses for user entries.
      imageType.setCreator(getClientID(userName, clusterName));
      // If the same name was stored after the check above, the resulting
      // EntityAlreadyExistsException is caught below and wrapped.
      itfact.storeImageType(imageType);
      Trace.out("Image type " + typeName + " added");
      return GridHomeActionResult.genSuccessOutput(new String[] {});
    }
    catch (ImageTypeException | UserActionException | ACEException | RoleException
           | RepositoryException | EntityAlreadyExistsException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      // Repository-layer failures reach the caller only as OperationException.
      throw new OperationException(e);
    }
  }

  /**
   * Same wrapper as add, around the modify dispatch.
   */
  @Override
  public String modify() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalModify();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalModify() throws OperationException
  {
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.MODIFY_IMAGETYPE);
    return modifyInternalRHPS();
  }

  /**
   * Replaces the user actions of the image type given by -imagetype with those given by
   * -useractions.
   */
  String modifyInternalRHPS() throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "ITOI_modifyInternalRHPS-01");
    String typeName = getArgValue(GridHomeOption.IMAGETYPE.toString());
    try
    {
      ImageTypeFactory itfact = ImageTypeFactory.getInstance(m_repository);
      // A missing type is reported with message 1530 and the type name, not as a raw repository
      // exception.
      ImageType imageType = fetchImageType(typeName, "1530");
      // Unlike add, the privilege is checked against this type's own access list.
      checkAccess(OperationAccess.OperationType.MODIFY_IMAGETYPE, imageType, "1435");
      // The whole list is replaced. An absent or blank -useractions gives an empty list, so modify
      // without it clears every user action of the type.
      imageType.setUserActionList(fetchUserActions(getArgValue(GridHomeOption.USERACTIONS.toString())));
      itfact.updateImageType(imageType);
      Trace.out("Image type " + typeName + " modified");
      return GridHomeActionResult.genSuccessOutput(new String[] {});
    }
    catch (ImageTypeException | UserActionException | ACEException | RepositoryException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Same wrapper as add, around the query dispatch.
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
      return invokeRHPS(ServerProxy.ServerMethod.QUERY_IMAGETYPE);
    return queryInternalRHPS();
  }

  /**
   * With -imagetype, shows that image type, its base type, user actions and images; otherwise lists
   * every image type.
   */
  String queryInternalRHPS() throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "ITOI_queryInternalRHPS-01");
    String userName = getParamValue(InternalParameter.USERNAME.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String typeName = getArgValue(GridHomeOption.IMAGETYPE.toString());
    try
    {
      ImageTypeFactory itfact = ImageTypeFactory.getInstance(m_repository);
      // The output begins with an empty success header, and each field of the answer is appended
      // after it as its own row.
      StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[] {}));
      if (typeName == null)
      {
        // Listing all types has no single access list to check, so the privilege is judged on user
        // and cluster only.
        if (!(new OperationAccess(m_repository)).allowOperation(
            OperationAccess.OperationType.QUERY_IMAGETYPE, userName, clusterName, getArgumentsMap()))
        {
          throw new OperationException(m_msgBndl.getMessage("1455", true, new Object[] {userName}));
        }
        List<ImageType> types = itfact.fetchAllImageTypes();
        if (types.isEmpty())
        {
          // With no types, only the 1430 message is returned, without the header built above.
          return GridHomeActionResult.genSuccessOutput(new String[] {m_msgBndl.getMessage("1430", false)});
        }
        for (ImageType type : types)
        {
          // One 1431 row per type name, in the order the factory returns them.
          retVal.append(GridHomeActionResult.generateOutput("PrGo", "1431", false,
              new String[] {type.getImageTypeName()}));
        }
        return retVal.toString();
      }

      // A missing type gives message 1456.
      ImageType imageType = fetchImageType(typeName, "1456");
      checkAccess(OperationAccess.OperationType.QUERY_IMAGETYPE, imageType, "1444");
      List<String> userActions = new ArrayList<String>();
      for (UserActionGetter ua : imageType.getUserActionList())
      {
        userActions.add(ua.getUserActionName());
      }
      retVal.append(GridHomeActionResult.generateOutput("PrGo", "1431", false, new String[] {typeName}));
      retVal.append(GridHomeActionResult.generateOutput("PrGo", "1432", false,
          new String[] {imageType.getBaseType().toString()}));
      retVal.append(GridHomeActionResult.generateOutput("PrGo", "1433", false,
          new String[] {String.join(",", userActions)}));
      retVal.append(GridHomeActionResult.generateOutput("PrGo", "1434", false,
          new String[] {String.join(",", imagesOfType(typeName))}));
      return retVal.toString();
    }
    catch (ImageTypeException | ImageException | ACEException | RepositoryException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Same wrapper as add, around the allow dispatch.
   */
  @Override
  public String allow() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalAllow();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalAllow() throws OperationException
  {
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.ALLOW_IMAGETYPE);
    return allowInternalRHPS();
  }

  /**
   * Allows the user given by -user (of -client, by default of the caller's cluster) or the role
   * given by -role to use the image type given by -imagetype.
   */
  String allowInternalRHPS() throws OperationException
  {
    return allowOrDisallow(true);
  }

  /**
   * Same wrapper as add, around the disallow dispatch.
   */
  @Override
  public String disallow() throws OperationException
  {
    String retval = null;
    try {
      preOp();
      retval = internalDisallow();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    } finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalDisallow() throws OperationException
  {
    if (!isRepositoryAvailable())
      return invokeRHPS(ServerProxy.ServerMethod.DISALLOW_IMAGETYPE);
    return disallowInternalRHPS();
  }

  /**
   * Takes back what allow gave the user given by -user (of -client, by default of the caller's
   * cluster) or the role given by -role on the image type given by -imagetype.
   */
  String disallowInternalRHPS() throws OperationException
  {
    return allowOrDisallow(false);
  }

  private String allowOrDisallow(boolean isAllow) throws OperationException
  {
    // The check ID names the command that actually ran, allow or disallow.
    validateContainer(GHOperationCommonImpl.ContainerType.GHS,
        isAllow ? "ITOI_allowInternalRHPS-01" : "ITOI_disallowInternalRHPS-01");
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String typeName = getArgValue(GridHomeOption.IMAGETYPE.toString());
    String user = getArgValue(GridHomeOption.USER.toString());
    String role = getArgValue(GridHomeOption.ROLE.toString());
    try
    {
      ImageTypeFactory itfact = ImageTypeFactory.getInstance(m_repository);
      // A missing type here is not turned into a message. Its EntityNotExistsException is caught
      // at the end and wrapped.
      ImageType imageType = itfact.fetchImageType(typeName);
      checkAccess(isAllow ? OperationAccess.OperationType.ALLOW_IMAGETYPE
                          : OperationAccess.OperationType.DISALLOW_IMAGETYPE,
                  imageType, isAllow ? "1436" : "1437");

      // USER wins over ROLE when both are given.
      String aceName;
      ACEType aceType;
      String client = null;
      if (user != null)
      {
        String clientOpt = getArgValue(GridHomeOption.CLIENT.toString());
        // Without -client the user is taken to belong to the caller's own cluster.
        client = (clientOpt == null) ? clusterName : clientOpt;
        // User entries are named by the client ID, so one user name on two clusters gives two
        // separate entries.
        aceName = getClientID(user, client);
        aceType = ACEType.USER;
        // The fetched site is not used. The call only makes an unknown client fail before the
        // access list is touched.
        SiteFactory.getInstance(m_repository).fetchSite(client);
        OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
        try
        {
          // On allow, a user the repository lacks is created first. On disallow there is nothing
          // to take back, so the not-found error goes on to the caller.
          ofact.fetchUser(aceName);
        }
        catch (EntityNotExistsException e)
        {
          if (!isAllow)
            throw e;
          Trace.out("Adding user " + aceName + " to the repository...");
          try
          {
            ofact.storeUser(ofact.buildUser(aceName));
          }
          catch (EntityAlreadyExistsException aee)
          {
            Trace.out(aceName + " already exists.");
          }
        }
      }
      else if (role != null)
      {
        aceName = role;
        aceType = ACEType.ROLE;
        // An unknown role fails here, before the built-in check.
        RoleFactory.getInstance(m_repository).fetchRole(role);
        // The built-in image type roles keep the privileges the repository gave them.
        if (isImageTypeRole(role))
        {
          throw new OperationException(m_msgBndl.getMessage(isAllow ? "1439" : "1443", true,
              new Object[] {role, typeName}));
        }
      }
      else
      {
        Trace.out("Error out as neither client user or role was specified");
        // Message 1019 is for allow and 1020 for disallow.
        throw new OperationException(m_msgBndl.getMessage(isAllow ? "1019" : "1020", true));
      }

      List<ACE> acelist = imageType.getACEList();
      ACE found = null;
      for (ACE ace : acelist)
      {
        // Matching uses both type and name, so a user entry and a role entry with the same name
        // are kept apart.
        if (ace.getACEType() == aceType && ace.getName().equals(aceName))
        {
          found = ace;
          break;
        }
      }
      if (isAllow)
      {
        if (found != null)
        {
          // A second allow of the same user or role is refused with 1438 or 1440, not stored
          // twice.
          throw new OperationException((aceType == ACEType.USER)
              ? m_msgBndl.getMessage("1438", true, new Object[] {user, client, typeName})
              : m_msgBndl.getMessage("1440", true, new Object[] {role, typeName}));
        }
        ACE ace = ACEFactory.getInstance(m_repository).buildACE(aceName);
        ace.setACEType(aceType);
        List<Privilege> privs = new ArrayList<Privilege>();
        // Each new entry gets its own list copied from ALLOW_PRIVS, so no two entries share one.
        Collections.addAll(privs, ALLOW_PRIVS);
        ace.setPrivileges(privs);
        acelist.add(ace);
      }
      else
      {
        if (found == null)
        {
          throw new OperationException((aceType == ACEType.USER)
              ? m_msgBndl.getMessage("1441", true, new Object[] {user, client, typeName})
              : m_msgBndl.getMessage("1442", true, new Object[] {role, typeName}));
        }
        // The entry found above is removed as an object, leaving every other entry as it was.
        acelist.remove(found);
      }
      imageType.setACEList(acelist);
      // The changed list is written back through updateImageType. The local edit alone does not
      // reach the repository.
      itfact.updateImageType(imageType);
      Trace.out("Image type %s %s %s", typeName, isAllow ? "allowed for" : "disallowed for", aceName);
      return GridHomeActionResult.genSuccessOutput(new String[] {});
    }
    catch (ImageTypeException | ACEException | RoleException | OSUserException | SiteException
           | RepositoryException | EntityNotExistsException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Same wrapper as add, around the delete dispatch.
   */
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
      return invokeRHPS(ServerProxy.ServerMethod.DELETE_IMAGETYPE);
    return deleteInternalRHPS();
  }

  /**
   * Deletes the image type given by -imagetype unless it is built in or images are of that type.
   */
  String deleteInternalRHPS() throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "ITOI_deleteInternalRHPS-01");
    String typeName = getArgValue(GridHomeOption.IMAGETYPE.toString());
    try
    {
      ImageTypeFactory itfact = ImageTypeFactory.getInstance(m_repository);
      // A missing type gives message 1454.
      ImageType imageType = fetchImageType(typeName, "1454");
      checkAccess(OperationAccess.OperationType.DELETE_IMAGETYPE, imageType, "1428");
      // Built-in types are refused even for a caller with the delete privilege, because the access
      // check comes first and this test still runs after it.
      if (imageType.isBuiltIn())
      {
        throw new OperationException(m_msgBndl.getMessage("1448", true, new Object[] {typeName}));
      }
      List<String> images = imagesOfType(typeName);
      if (!images.isEmpty())
      {
        throw new OperationException(m_msgBndl.getMessage("1429", true,
            new Object[] {typeName, String.join(",", images)}));
      }
      itfact.deleteImageType(imageType);
      Trace.out("Image type " + typeName + " deleted");
      return GridHomeActionResult.genSuccessOutput(new String[] {});
    }
    catch (ImageTypeException | ImageException | ACEException | RepositoryException
           | EntityNotExistsException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * The information of an image type: from the repository where there is one, otherwise from the
   * server. It holds the type's user actions and those of every base type down to BASESOFTWARE, the
   * deepest base's first.
   *
   * @param imageTypeName  the image type
   * @throws EntityNotExistsException  when there is no such image type
   */
  ImageTypeInfo fetchImageTypeInfo(String imageTypeName) throws EntityNotExistsException, OperationException
  {
    if (!isRepositoryAvailable())
    {
      Trace.out("Fetching image type info from GHS ...");
      // The type name is sent as the argument, and the server's answer is parsed as a
      // GridHomeActionResult.
      String retVal = invokeRHPS(ServerProxy.ServerMethod.FETCH_IMAGETYPE_INFO, imageTypeName);
      try
      {
        GridHomeActionResult result = new GridHomeActionResult(retVal);
        if (!result.isSuccess())
        {
          // The repository reports a missing image type with PRGR-1042 (NO_SUCH_IMAGETYPE).
          if (retVal.contains("PRGR-1042"))
            throw new EntityNotExistsException(result.getAllOutputs());
          throw new OperationException(result.getAllOutputs());
        }
        // On success, the server's return values become the attribute map, the same shape the
        // repository path builds below.
        return new ImageTypeInfo(imageTypeName, result.getReturnValues());
      }
      catch (GridHomeActionException e)
      {
        Trace.out("GridHomeActionException " + e.getMessage());
        throw new OperationException(e);
      }
    }

    Trace.out("Fetching image type info from repository ...");
    try
    {
      ImageTypeFactory itfact = ImageTypeFactory.getInstance(m_repository);
      ImageType imageType = itfact.fetchImageType(imageTypeName);
      Map<String, String> attrs = new HashMap<String, String>();
      attrs.put(GHConstants.IMAGE_TYPE, imageTypeName);
      attrs.put(GHConstants.BASE_TYPE, imageType.getBaseType().toString());

      List<UserActionGetter> userActions = imageType.getUserActionList();
      attrs.put(GHConstants.UA_COUNT, String.valueOf(userActions.size()));
      // Indexed keys are USERACTION0, USERACTION1 and so on, with UA_COUNT telling a reader how
      // many to read back.
      for (int i = 0; i < userActions.size(); i++)
      {
        attrs.put(GHConstants.USERACTION + i, userActions.get(i).cvt2String());
      }

      // Each base level's list is reversed and appended and the whole list reversed at the end,
      // so the deepest base's actions come first and each level keeps its own order.
      List<UserActionGetter> baseUserActions = new ArrayList<UserActionGetter>();
      ImageType level = imageType;
      // For type T with base B, and B with base BASESOFTWARE, whose actions are b1,b2 and s1,s2:
      // the loop appends b2,b1, then s2,s1, and the reverse below gives s1,s2,b1,b2. A type that
      // is itself BASESOFTWARE gets an empty base list.
      while (!level.getImageTypeName().equals(BaseImageType.BASESOFTWARE.toString()))
      {
        level = itfact.fetchImageType(level.getBaseImageType().toString());
        List<UserActionGetter> levelActions = level.getUserActionList();
        Collections.reverse(levelActions);
        baseUserActions.addAll(levelActions);
      }
      Collections.reverse(baseUserActions);
      attrs.put(GHConstants.BASE_UA_COUNT, String.valueOf(baseUserActions.size()));
      for (int i = 0; i < baseUserActions.size(); i++)
      {
        attrs.put(GHConstants.BASE_USERACTION + i, baseUserActions.get(i).cvt2String());
      }

      List<ACE> aces = imageType.getACEList();
      attrs.put(GHConstants.ACE_COUNT, String.valueOf(aces.size()));
      for (int i = 0; i < aces.size(); i++)
      {
        // Every access entry must be an ACEImpl, or the cast throws ClassCastException.
        attrs.put(GHConstants.ACE + i, ((ACEImpl) aces.get(i)).ACE2String());
      }

      // Version and creation time are optional and left out of the map when absent. Creator is
      // always put, even when null.
      Version version = imageType.getVersion();
      if (version != null)
        attrs.put(GHConstants.VERSION, version.toString());
      attrs.put(GHConstants.CREATOR, imageType.getCreator());
      if (imageType.getCreationTime() != null)
        attrs.put(GHConstants.CREATEDATE, new SimpleDateFormat().format(imageType.getCreationTime()));
      attrs.put(GHConstants.STORED, imageType.isStored() ? "TRUE" : "FALSE");
      return new ImageTypeInfo(imageTypeName, attrs);
    }
    catch (RepositoryException | StoreException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Fetches the image type, reporting a missing one with the given message.
   */
  private ImageType fetchImageType(String typeName, String notExistsMsgId)
    throws OperationException, ImageTypeException, RepositoryException
  {
    try
    {
      return ImageTypeFactory.getInstance(m_repository).fetchImageType(typeName);
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      // The caller's message ID lets each command report a missing type in its own words, with the
      // type name as argument.
      throw new OperationException(m_msgBndl.getMessage(notExistsMsgId, true, new Object[] {typeName}));
    }
  }

  /**
   * Checks the caller's privilege for the operation against the image type's access control list.
   */
  private void checkAccess(OperationAccess.OperationType opType, ImageType imageType, String msgId)
    throws OperationException, ACEException
  {
    String userName = getParamValue(InternalParameter.USERNAME.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    // The check is made on an image type holder against that type's own access list. On refusal
    // the message gets the user and the type name.
    if (!(new OperationAccess(m_repository)).allowOperation(opType, userName, clusterName,
        getArgumentsMap(), HolderType.IMAGETYPE, imageType.getACEList()))
    {
      Trace.out("ERROR: Insufficient privileges to run " + opType);
      throw new OperationException(m_msgBndl.getMessage(msgId, true,
          new Object[] {userName, imageType.getImageTypeName()}));
    }
  }

  /**
   * The user actions named in the comma-separated list, all of which must exist; an absent list
   * gives none.
   */
  private List<UserAction> fetchUserActions(String names)
    throws OperationException, UserActionException, RepositoryException
  {
    List<UserAction> userActions = new ArrayList<UserAction>();
    // Null or blank input gives an empty list, which modify then stores as "no user actions".
    if (names == null || names.trim().isEmpty())
      return userActions;
    UserActionFactory uafact = UserActionFactory.getInstance(m_repository);
    List<String> invalid = new ArrayList<String>();
    // Names are split on commas and trimmed, so " a, b" looks up "a" and "b".
    for (String name : names.split(","))
    {
      try
      {
        userActions.add(uafact.fetchUserAction(name.trim()));
      }
      catch (EntityNotExistsException e)
      {
        // Unknown names are collected, not thrown at once, so one message lists all of them, for
        // example "x,y".
        invalid.add(name.trim());
      }
    }
    if (!invalid.isEmpty())
    {
      throw new OperationException(m_msgBndl.getMessage("1427", true, new Object[] {String.join(",", invalid)}));
    }
    return userActions;
  }

  private List<String> imagesOfType(String typeName)
    throws ImageException, ImageTypeException, RepositoryException
  {
    List<String> images = new ArrayList<String>();
    for (Image image : ImageFactory.getInstance(m_repository).fetchAllImages())
    {
      // Images without a type are skipped, and the name match is exact and case-sensitive.
      if (image.getImageType() != null && image.getImageType().getImageTypeName().equals(typeName))
      {
        images.add(image.getImageName());
      }
    }
    return images;
  }

  private static boolean isImageTypeRole(String roleName)
  {
    try
    {
      // A name that is no built-in role throws EnumConstantNotPresentException and counts as an
      // ordinary role. OTHER is treated as an image type role here.
      BuiltInRoles brole = BuiltInRoles.getEnumMember(roleName);
      return brole == BuiltInRoles.GH_IMGTYPE_ADMIN || brole == BuiltInRoles.GH_IMGTYPE_ALLOW
          || brole == BuiltInRoles.GH_IMGTYPE_OPER || brole == BuiltInRoles.OTHER;
    }
    catch (EnumConstantNotPresentException e)
    {
      return false;
    }
  }
}
