package oracle.gridhome.impl.operation;
import java.util.ArrayList;
import java.util.List;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.gridhome.operation.ImageOperation;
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
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.ops.mgmt.trace.Trace;

/**
 * Operation implementation for image resources
 */
public class ImageOperationImpl extends BaseOperationImpl implements ImageOperation {

  /**
   * preOp always runs first. On OperationException the message is turned into exception output so
   * postOp in finally still sees it, but the original exception is rethrown and postOp's result is
   * then discarded. Other exceptions reach postOp with a null result. On success the caller gets
   * postOp's result.
   */
  public String modify() throws OperationException {
    String retval = null;
    try {
      preOp();
      retval = internalModify();
    }
    catch(OperationException e) {
      Trace.out("OperationException: "+ e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    }
    finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalModify() throws OperationException {
    // On a GHC container the request is forwarded to the server as MODIFY_IMAGE. Anywhere else it
    // runs locally, where validateContainer then requires GHS.
    if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
      return invokeRHPS(ServerProxy.ServerMethod.MODIFY_IMAGE);
    else
      return modifyInternalRHPS();
  }

  /**
   * Sets a new image type on an existing image after the access and base-type checks, then
   * persists the image.
   */
  String modifyInternalRHPS() throws OperationException {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_promoteInternalRHPS-01");
    String  imageName = getArgValue(GridHomeOption.IMAGE.toString());
    String imageTypeName = getArgValue(GridHomeOption.IMAGETYPE.toString());
    try {
      // Image and image type are both looked up before the access check, which needs the image's
      // ACE list. A failing lookup ends the call before any permission is evaluated.
      ImageFactory imageFact = ImageFactory.getInstance(m_repository);
      Image image = imageFact.fetchImage(imageName);
      ImageTypeFactory itfact = ImageTypeFactory.getInstance(m_repository);
      ImageType imageType = itfact.fetchImageType(imageTypeName);
      
      //New Access Control 
      String userName = getParamValue(InternalParameter.USERNAME.toString()); 
      String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString()); 
      // USERNAME and CLUSTERNAME identify the caller for the access check. They are separate from
      // the USER, CLIENT and ROLE arguments that name the grantee in the visibility operations.
      if(!new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.MODIFY_IMAGE, 
                                                           userName, 
                                                           clusterName,
                                                           getArgumentsMap(), 
                                                           HolderType.IMAGE,
                                                           image.getACEList()))
      { 
        throw new OperationException(m_msgBndl.getMessage("1445", true, new Object[]{userName}));
      }

      // The requested type must match the base type of the image's current type. Otherwise 1446 is
      // thrown and nothing is stored.
      BaseImageType baseType = image.getImageType().getBaseType();
      if (!imageType.isType(baseType)) {
        Trace.out("Image type "+imageType.toString()+" did not match base type");
        throw new OperationException(m_msgBndl.getMessage("1446",true, new Object[]{imageTypeName} ));
      }
      image.setImageType(imageType);
      imageFact.updateImage(image);
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } 
    catch (EntityNotExistsException e) {
      Trace.out("EntityNotExistsException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageTypeException e) {
      Trace.out("ImageTypeException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e) {
      Trace.out("ImageException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e) {
      Trace.out("ACEException: "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e) {
      Trace.out("RepositoryException:  "+ e.getMessage());
      throw new OperationException(e);
    }
  }
  //================================
  // implements API interface
  //================================
  public String addVisibility() throws OperationException {              
    // Same preOp/postOp wrapping as modify.
    String retval = null;
    try {
      preOp();
      retval = internalAddVisibility();
    }
    catch(OperationException e) {
      Trace.out("OperationException: "+ e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    }
    finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalAddVisibility() throws OperationException {
    // GHC forwards as ALLOW_IMAGE; other containers run the grant locally.
    if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
      return invokeRHPS(ServerProxy.ServerMethod.ALLOW_IMAGE);
    else
      return addVisibilityInternalRHPS();
  }

  /**
   * Grants READ on an image to either a client user or a role, as chosen by the arguments.
   */
  String addVisibilityInternalRHPS() throws OperationException { 
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_addVisibilityInternalRHPS-01");
    String image = getArgValue(GridHomeOption.IMAGE.toString());
    ImageFactory ifact = null;
    try {
      ifact = ImageFactory.getInstance(m_repository);
      Image imageFile = ifact.fetchImage(image);

      //New Access control 
      String userName = getParamValue(InternalParameter.USERNAME.toString()); 
      String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString()); 
      // The caller needs ALLOW_IMAGE permission against this image's ACE list; otherwise 1040 is
      // raised with the caller and image names.
      if(!new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.ALLOW_IMAGE, 
                                                           userName, 
                                                           clusterName,
                                                           getArgumentsMap(), 
                                                           HolderType.IMAGE,
                                                           imageFile.getACEList()))
      { 
        throw new OperationException(m_msgBndl.getMessage("1040", true, new Object[]{userName, image}));
      }


      // USER wins over ROLE when both are given. Without CLIENT the user is taken from the
      // caller's own cluster, the CLUSTERNAME internal parameter. With neither USER nor ROLE the
      // call fails with 1019.
      String user = getArgValue(GridHomeOption.USER.toString());
      Trace.out("USER NAME IS>>>>>>> "+user);
      if (user != null) {
        String client = getArgValue(GridHomeOption.CLIENT.toString());
        Trace.out("CLIENT NAME IS>>>>>>> "+client);
        if (client == null) {
          return addVisibilityToUser(imageFile, user, clusterName);
        } else {
          return addVisibilityToUser(imageFile, user, client);
        }
       } else {
         String role = getArgValue(GridHomeOption.ROLE.toString());
         if (role == null) {
           Trace.out("Error out as neither client user or role was specified");
           throw new OperationException(m_msgBndl.getMessage("1019",true));
         }
         return addVisibilityToRole(imageFile, role);
       }
    } 
    catch (EntityNotExistsException e) {
      Trace.out("EntityNotExistsException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e) {
      Trace.out("ACEException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e) {
      Trace.out("ImageException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e) {
      Trace.out("RepositoryException:  "+ e.getMessage());
      throw new OperationException(e);
    }
  }
    
  /**
   * Adds a USER entry with READ for the client ID, creating the OS user record when needed.
   */
  private String addVisibilityToUser(Image image, String user, String clusterName) 
    throws OperationException {   
    try {
      // The ACE name is the client ID built from user and cluster, not the bare user name, so
      // grant and revoke must derive it the same way. fetchSite is called only for its exceptions:
      // a failed lookup aborts before anything is written.
      String cuser = getClientID(user,clusterName);
      Trace.out("CUSER NAME is....."+cuser);
      SiteFactory sf = SiteFactory.getInstance(m_repository);
      sf.fetchSite(clusterName);
      Trace.out("CLUSTER NAME is....."+clusterName);

      OSUserFactory of = null;
      // The OS user record is created on first grant. EntityAlreadyExistsException from storeUser
      // is tolerated because the user may have been stored between the failed fetch and the store;
      // either way the record exists afterwards.
      try {
        of = OSUserFactory.getInstance(m_repository);
        of.fetchUser(cuser);
      }
      catch(EntityNotExistsException e) {
        Trace.out("Adding user "+cuser+" to the repository...");
        OSUser owner = of.buildUser(cuser);
        try {
          of.storeUser(owner);
        }
        catch(EntityAlreadyExistsException aee) {
          Trace.out(owner +" already exists.");
        }
      }
      Trace.out("AFTER FETCHE USER is....."+cuser);
      List<ACE> acelist = image.getACEList();
      // A null ACE list is replaced by an empty one, so the first grant on an image creates its
      // list.
      if (acelist == null) {
        acelist = new ArrayList<ACE>();
      }
      else {
        // Only an existing USER entry for the same client ID that already holds READ counts as a
        // duplicate (1082). An entry for that ID without READ does not stop a second entry from
        // being appended below.
        for (ACE acentry : acelist) {
          if (acentry.getACEType() == ACEType.USER) {
            if (acentry.getName().equals(cuser)) {
              List<Privilege> acePrivs = acentry.getPrivileges();
              for (Privilege p : acePrivs) {
                if (p == Privilege.READ) {
                   throw new OperationException(m_msgBndl.getMessage("1082", true, 
                     new Object[]{user, clusterName, image.getImageName()}));
                }
              }
            }
          }
        }
      }
      ACEFactory acefact = ACEFactory.getInstance(m_repository);
      // Each grant appends a new entry holding exactly one privilege, READ. delVisibilityFromRole
      // matches role entries on this single-READ shape.
      ACE ace = acefact.buildACE(cuser);
      ace.setACEType(ACEType.USER);
      List<Privilege> privs = new ArrayList<Privilege>(1);
      privs.add(Privilege.READ);
      ace.setPrivileges(privs);
      acelist.add(ace);
      image.setACEList(acelist);
      ImageFactory ifact = ImageFactory.getInstance(m_repository);
      ifact.updateImage(image);
      String retVal = GridHomeActionResult.genSuccessOutput(new String[0]);

      return retVal;
    }
    catch (EntityNotExistsException e) {
      Trace.out("Entity not exists exception : "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (OSUserException e) {
      Trace.out("OSUSER  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (SiteException e) {
      Trace.out("SITE EXCEPTION  : "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e) {
      Trace.out("ACE  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e) {
      Trace.out("IMAGE  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e) {
      Trace.out("REPOSITORY  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Adds a ROLE entry with READ, refusing built-in image roles.
   */
  private String addVisibilityToRole(Image image, String roleName) 
    throws OperationException {   
    try {
      RoleFactory rfact = RoleFactory.getInstance(m_repository);
      rfact.fetchRole(roleName);
      try {
        // Built-in image roles and OTHER cannot be given visibility (1247). For names that are not
        // built-in, a null result or a swallowed EnumConstantNotPresentException lets custom roles
        // go through. fetchRole above has already required the role to exist.
        BuiltInRoles brole = BuiltInRoles.getEnumMember(roleName);
        if (brole != null) {
          if (brole == BuiltInRoles.GH_IMG_PUBLISH ||
              brole == BuiltInRoles.GH_IMG_VISIBILITY ||
              brole == BuiltInRoles.GH_IMG_ADMIN ||
              brole == BuiltInRoles.GH_IMG_RESTRICT ||
              brole == BuiltInRoles.GH_IMG_TESTABLE ||
              brole == BuiltInRoles.OTHER) {
            throw new OperationException(m_msgBndl.getMessage("1247", true, 
              new Object[]{roleName, image.getImageName()}));
          }
        }
      }
      catch(EnumConstantNotPresentException e) {}
      List<ACE> acelist = image.getACEList();
      if (acelist == null) {
        acelist = new ArrayList<ACE>();
      }
      else {
        for (ACE acentry : acelist) {
          if (acentry.getACEType() == ACEType.ROLE) {
            if (acentry.getName().equals(roleName)) {
              List<Privilege> acePrivs = acentry.getPrivileges();
              for (Privilege p : acePrivs) {
                if (p == Privilege.READ) {
                   throw new OperationException(m_msgBndl.getMessage("1083", true, 
                     new Object[]{(roleName), image.getImageName()}));
                }
              }
            }
          }
        }
      }
      ACEFactory acefact = ACEFactory.getInstance(m_repository);
      // Same single-READ entry as for users, which delVisibilityFromRole expects when revoking.
      ACE ace = acefact.buildACE(roleName);
      ace.setACEType(ACEType.ROLE);
      List<Privilege> privs = new ArrayList<Privilege>(1);
      privs.add(Privilege.READ);
      ace.setPrivileges(privs);
      acelist.add(ace);
      image.setACEList(acelist);
      ImageFactory ifact = ImageFactory.getInstance(m_repository);
      ifact.updateImage(image);
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } 
    catch (EntityNotExistsException e) {
      Trace.out("EntityNotExistsException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e) {
      Trace.out("ACEException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e) {
      Trace.out("ImageException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RoleException e) {
      Trace.out("RoleException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e) {
      Trace.out("RepositoryException:  "+ e.getMessage());
      throw new OperationException(e);
    }  
  }

  public String delVisibility() throws OperationException {              
    // Same preOp/postOp wrapping as modify.
    String retval = null;
    try {
      preOp();
      retval = internalDelVisibility();
    }
    catch(OperationException e) {
      Trace.out("OperationException: "+ e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    }
    finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalDelVisibility() throws OperationException {
    // GHC forwards as DISALLOW_IMAGE; other containers run the revoke locally.
    if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
      return invokeRHPS(ServerProxy.ServerMethod.DISALLOW_IMAGE);
    else
      return delVisibilityInternalRHPS();
  }

  String delVisibilityInternalRHPS() throws OperationException { 
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_delVisibilityInternalRHPS-01");
    String imageName = getArgValue(GridHomeOption.IMAGE.toString());
    try {
      ImageFactory imageFact = ImageFactory.getInstance(m_repository);
      Image image = imageFact.fetchImage(imageName);
      
      //New Access Control 
      String userName = getParamValue(InternalParameter.USERNAME.toString()); 
      String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString()); 
      // The caller needs DISALLOW_IMAGE permission against the image's ACE list; otherwise 1041.
      if(!new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.DISALLOW_IMAGE, 
                                                           userName, 
                                                           clusterName,
                                                           getArgumentsMap(), 
                                                           HolderType.IMAGE,
                                                           image.getACEList()))
      { 
        throw new OperationException(m_msgBndl.getMessage("1041", true, new Object[]{userName, imageName}));
      }

      // Same target selection as addVisibilityInternalRHPS, failing with 1020 when neither USER
      // nor ROLE is given.
      String user = getArgValue(GridHomeOption.USER.toString());
      if (user != null) {
        String client = getArgValue(GridHomeOption.CLIENT.toString());
        if (client == null) {
          return delVisibilityFromUser(image, user, clusterName);
        } 
        else {
          return delVisibilityFromUser(image, user, client);
        }
      } 
      else {
        String role = getArgValue(GridHomeOption.ROLE.toString());
        if (role == null) {
          Trace.out("error out as neither client user or role was specified");
          throw new OperationException(m_msgBndl.getMessage("1020", true));
        }
        return delVisibilityFromRole(image, role);
      }
    }
    catch (EntityNotExistsException e) {
      Trace.out("EntityNotExistsException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e) {
      Trace.out("ACEException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e) {
      Trace.out("ImageException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e) {
      Trace.out("RepositoryException:  "+ e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Removes the first USER entry for the client ID, whatever privileges it holds.
   */
  private String delVisibilityFromUser(Image image, String user, String clusterName) 
    throws OperationException {   
    try {
      // Must derive the same client ID as addVisibilityToUser, or the matching entry will not be
      // found.
      String cuser = getClientID(user,clusterName);
      Trace.out("CUSER NAME is....."+cuser);

      SiteFactory sf = SiteFactory.getInstance(m_repository);
      sf.fetchSite(clusterName);
      Trace.out("CLUSTER NAME is....."+clusterName);

      OSUserFactory of = OSUserFactory.getInstance(m_repository);
      // Unlike the grant path, the OS user is not created here. A failing fetch aborts the revoke
      // with the wrapped exception.
      of.fetchUser(cuser);

      Trace.out("AFTER FETCHE USER is....."+cuser);
      List<ACE> acelist = image.getACEList();

      boolean isExist = false;
      if (acelist != null) {
        for (ACE acentry : acelist) {
          if (acentry.getACEType() == ACEType.USER) {
            if (acentry.getName().equals(cuser)) {
              // The image creator's own entry can never be removed (1245). This is checked only
              // once a matching USER entry exists, so a creator with no entry gets 1084 instead.
              if ( cuser.equals(image.getCreator()) ) {
                throw new OperationException(m_msgBndl.getMessage("1245", true,
                  new Object[]{user, clusterName, image.getImageName()}));
              }

              isExist = true;
              // The break right after the remove ends the for-each loop before it advances over
              // the changed list. The image is saved only when a matching entry was found.
              acelist.remove(acentry);
              image.setACEList(acelist);
              ImageFactory ifact = ImageFactory.getInstance(m_repository);
              ifact.updateImage(image);
              break;
            }
          }
        }
      } 
      else {
        acelist = new ArrayList<ACE>();
      }

      if(!isExist) {
        throw new OperationException(m_msgBndl.getMessage("1084", true, 
          new Object[]{user, clusterName, image.getImageName()}));
      }

      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } 
    catch (EntityNotExistsException e) {
      Trace.out("Entity not exists exception : "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (SiteException e) {
      Trace.out("SITE EXCEPTION  : "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (OSUserException e) {
      Trace.out("OSUSER  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e) {
      Trace.out("ACE  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e) {
      Trace.out("IMAGE  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e) {
      Trace.out("REPOSITORY  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Removes a ROLE entry granted by addVisibilityToRole, refusing built-in image roles.
   */
  private String delVisibilityFromRole(Image image, String roleName) 
    throws OperationException {   
    try {
      RoleFactory rfact = RoleFactory.getInstance(m_repository);
      rfact.fetchRole(roleName);
      try {
        // Same built-in role guard as in addVisibilityToRole, failing here with 1246.
        BuiltInRoles brole = BuiltInRoles.getEnumMember(roleName);
        if (brole != null) {
          if (brole == BuiltInRoles.GH_IMG_PUBLISH ||
              brole == BuiltInRoles.GH_IMG_VISIBILITY ||
              brole == BuiltInRoles.GH_IMG_ADMIN ||
              brole == BuiltInRoles.GH_IMG_RESTRICT ||
              brole == BuiltInRoles.GH_IMG_TESTABLE ||
              brole == BuiltInRoles.OTHER) {
            throw new OperationException(m_msgBndl.getMessage("1246", true, 
              new Object[]{roleName, image.getImageName()}));
          }
        }
      }
      catch(EnumConstantNotPresentException e) {}

      List<ACE> acelist = image.getACEList();
      boolean isExist = false;
      if (acelist != null) {
        for (ACE acentry : acelist) {
          if (acentry.getACEType() == ACEType.ROLE) {
            if (acentry.getName().equals(roleName)) {
              List<Privilege> acePrivs = acentry.getPrivileges();
              // Only a role entry whose privileges are exactly one READ is removed, which is the
              // shape addVisibilityToRole writes. A same-named role entry with any other privilege
              // set is left alone, and the call then fails with 1085.
              if (acePrivs.size() == 1 && acePrivs.get(0) == Privilege.READ) {
                isExist = true;
                // As in delVisibilityFromUser, the break below stops iteration right after the
                // removal.
                acelist.remove(acentry);
                image.setACEList(acelist);
                ImageFactory ifact = ImageFactory.getInstance(m_repository);
                ifact.updateImage(image);
                break;
              }
            }
          }
        }
      } 
      else {
        acelist = new ArrayList<ACE>();
      }
      if (!isExist) {
        throw new OperationException(m_msgBndl.getMessage("1085", true, 
          new Object[]{(roleName), image.getImageName()}));
      }  
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    }
    catch (EntityNotExistsException e) {
      Trace.out("EntityNotExistsException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e) {
      Trace.out("ACEException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e) {
      Trace.out("ImageException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RoleException e) {
      Trace.out("RoleException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e) {
      Trace.out("RepositoryException:  "+ e.getMessage());
      throw new OperationException(e);
    }
  }
 
} // class
