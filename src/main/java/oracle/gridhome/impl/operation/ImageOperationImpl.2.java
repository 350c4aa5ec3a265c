package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.operation.ImageOperation;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RoleException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Image operations run against the repository, and importInto is the entry point. Each step is
 * written to be rerun: an image left by an interrupted run is found and reused, not built a second
 * time.
 */
public class ImageOperationImpl extends BaseOperationImpl
        implements ImageOperation
{


  /**
   * Fetches the image from the repository or, if it does not exist yet,
   * builds it with its ACEs, owner and type and stores it.
   *
   * @return          Image object that was fetched or stored.
   */
  private Image populate(String userName, String clusterName, String imageName)
    throws ACEException, RoleException, RepositoryException, ImageException,
           OperationException, OSUserException, EntityAlreadyExistsException, ConfigurationException
  {
    ImageFactory ifact = ImageFactory.getInstance(m_repository);
    Image image = null;
    String ckptName = null;
    ImageType imgType = null;
    String wcName = null;
    Boolean isaddImgop = false;
    String prevImage = null;
 
    String type = getArgValue(GridHomeOption.IMAGETYPE.toString());
    wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
    String creator = getClientID(userName, clusterName);

      //If WORKINGCOPY value is set, it is Image "Add" Operation
    if(wcName != null)
    {
      isaddImgop = true; 
    }  
     
      ckptName = GHOperationType.IMG_CREATE.GH_IMG_CREATE.toString();
      writeGHCheckpoint(ckptName,GHCheckPointState.CKPTSTART,true);

     
      //check if image name already exists
      try
      {
        Trace.out("Checking for existence of image " + imageName);
        image = ifact.fetchImage(imageName);
        
        // An existing image is rejected as a duplicate only when the checkpoint reads TRUE and the
        // image is complete. Any other existing image counts as a leftover of an interrupted run
        // and falls through to be reused.
        if (readGHCheckpoint(ckptName).equals("TRUE") && image.isComplete())
        { 
          String errmsg = m_msgBndl.getMessage("1059", true, new Object[] {imageName});
          Trace.out("Throwing image exists exception: " + errmsg);
          throw new OperationException(errmsg);
        }
        else if(isaddImgop && image.getPrevImage() == null)
        {
          Trace.out("trying add image after failed import image is invalid");
          String errmsg = m_msgBndl.getMessage("1103", true, new Object[] {imageName});
          throw new OperationException(errmsg);
        }
        else if(!isaddImgop && image.getPrevImage() != null)
        {
          Trace.out("trying import image after failed add image is invalid");
          String errmsg = m_msgBndl.getMessage("1104", true, new Object[] {imageName});
          throw new OperationException(errmsg);
        }
      }
      catch (EntityNotExistsException ene)
      {
        // Only a brand-new image is built here. A reused image comes back from populate without
        // its ACEs, owner, state or type being changed.
        image = ifact.buildImage(imageName);
        image.setCreator(creator); 

        // set the image state based on the state specified in the operation.
        // default value is PUBLISHED.
        String imgStateStr = getArgValue(GridHomeOption.STATE.toString());
        // The state defaults to PUBLISHED when STATE is absent, and it decides which role ACE is
        // added in the switch below.
        ImageState imgState =  (imgStateStr == null ? ImageState.PUBLISHED : 
                                ImageState.getEnumMember(imgStateStr));
        Trace.out("Setting image state to " + imgStateStr);
        image.setImageState(imgState);

        Trace.out("Creating ACEs for a newly created image");
        String creatingUser = getClientID(userName, clusterName); 
        image.setCreator(creatingUser);
        ACEFactory acefact = ACEFactory.getInstance(m_repository);
        List<ACE> acelist = new ArrayList<ACE> ();
        ACE ace;
        List<Privilege> privs;
        // create the user principal

        ace = acefact.buildACE(creatingUser);
        ace.setACEType(ACEType.USER);
        privs = new ArrayList<Privilege> (1);
        privs.add(Privilege.READ);
        privs.add(Privilege.EXECUTE);
        privs.add(Privilege.DELETE_CHILD);
        ace.setPrivileges(privs);
        acelist.add(ace);

        // create the role principal/privs based on the state.
        switch (imgState)
        {
          case RESTRICTED:
            ace = acefact.buildACE(BuiltInRoles.GH_IMG_RESTRICT.toString());
            ace.setACEType(ACEType.ROLE); 
            privs = new ArrayList<Privilege> (1);
            privs.add(Privilege.READ);
            ace.setPrivileges(privs);
            acelist.add(ace);
          break;

          case TESTABLE:
            ace = acefact.buildACE(BuiltInRoles.GH_IMG_TESTABLE.toString());
            ace.setACEType(ACEType.ROLE); 
            privs = new ArrayList<Privilege> (1);
            privs.add(Privilege.READ);
            ace.setPrivileges(privs);
            acelist.add(ace);
          break;

          case PUBLISHED:
            ace = acefact.buildACE(BuiltInRoles.OTHER.toString());
            ace.setACEType(ACEType.ROLE); 
            privs = new ArrayList<Privilege> (1);
            privs.add(Privilege.READ);
            ace.setPrivileges(privs);
            acelist.add(ace);
          break;

          // Any other state adds no state-specific role ACE, so only the user, publish, admin and
          // visibility ACEs apply.
          default:
          break;
        }

        // create the publish acl principal/privs
        ace = acefact.buildACE(BuiltInRoles.GH_IMG_PUBLISH.toString());
        ace.setACEType(ACEType.ROLE);
        privs = new ArrayList<Privilege> (5);
        privs.add(Privilege.READ);
        privs.add(Privilege.WRITE);
        privs.add(Privilege.DELETE);
        privs.add(Privilege.READ_ACL);
        privs.add(Privilege.WRITE_ACL);
        ace.setPrivileges(privs);
        acelist.add(ace);

        // create the admin acl principal/privs
        ace = acefact.buildACE(BuiltInRoles.GH_IMG_ADMIN.toString());
        ace.setACEType(ACEType.ROLE);
        privs = new ArrayList<Privilege> ();
        // The admin role takes every value of Privilege, so a privilege added to the enum is
        // granted here with no change to this code.
        for (Privilege p : Privilege.values())
          privs.add(p);
        ace.setPrivileges(privs);
        acelist.add(ace);

        // create the visibility acl principal/privs
        ace = acefact.buildACE(BuiltInRoles.GH_IMG_VISIBILITY.toString());
        ace.setACEType(ACEType.ROLE);
        privs = new ArrayList<Privilege> (3);
        privs.add(Privilege.READ);
        privs.add(Privilege.READ_ACL);
        privs.add(Privilege.WRITE_ACL);
        ace.setPrivileges(privs);
        acelist.add(ace);
 
        image.setACEList(acelist);  
 
        image.setSiteName(clusterName);
        image.setIsOnACFS(true);

        OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
        String CRSUser;
        try 
        {
          // The image is owned by the CRS user's client ID, not by the requesting user. A failure
          // to resolve that user aborts creation before anything is stored.
          CRSUser = new Util().getCRSUser();
        }
        catch (UtilException ue) 
        {
          Trace.out("Failed to get CRSuser " + ue.getMessage());
          throw new OperationException(ue);
        }
        String user = getClientID(CRSUser, clusterName); 

        OSUser owner = null; 
        try 
        {
          owner = ofact.fetchUser(user);
          Trace.out("User already exists in the repository");
        }
        catch (EntityNotExistsException e) 
        {
          owner = ofact.buildUser(user);
          owner.setCreator(creator); 
          try 
          {
            ofact.storeUser(owner);
          }
          catch (EntityAlreadyExistsException aee)
          {
            Trace.out("User already stored in the repository. Not an error");  
          }
        }

        Trace.out("Set the owner to " + user);
        image.setOwner(owner);

        //default the image size
        image.setImageSize(10485760);

        try
        {
          ImageTypeFactory itfact = ImageTypeFactory.getInstance(m_repository);

          // The image type defaults to ORACLEDBSOFTWARE when IMAGETYPE is not given.
          if (type != null)
          {
            imgType = itfact.fetchImageType(type);
          }
          else
          {
            imgType = itfact.fetchImageType(BaseImageType.ORACLEDBSOFTWARE.toString());
          }
          image.setImageType(imgType);
        }
        catch (ImageTypeException e)
        {
          Trace.out("ImageTypeException: " + e.getMessage());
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

        String plat = getParamValue(InternalParameter.PLATFORM.toString());
        if (plat != null)
          image.setPlatform(plat);

        // The image is stored before the server flag is set. If setImageExists fails, the stored
        // image stays and a rerun finds it through the resume path above.
        ifact.storeImage(image);
        
        try
        {
          m_ghs.setImageExists(true);
        }
        catch (GridHomeServerException e)
        {
          Trace.out("GridHomeActionException: " + e.getMessage());
          throw new OperationException(e);
        }
      } // image does not exist

    return image;
  }


  // adds the storage for this image
  private Image addStorage() 
    throws OperationException
  {
    try
    {
      String userName = getParamValue(InternalParameter.USERNAME.toString());
      String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
      String dbswVer = getParamValue(InternalParameter.DBSW_VER.toString());
      Trace.out("image sotware version is " + dbswVer);
      String type = getArgValue(GridHomeOption.IMAGETYPE.toString());
      String grpStr = getParamValue(InternalParameter.GROUPS.toString());
      Trace.out("Oracle groups from the image are " + grpStr);
      String nonrollingPatches =
              getParamValue(InternalParameter.NONROLLING_PATCH_IDS.toString());
      boolean containsNonrollingPatch =
            nonrollingPatches != null && !nonrollingPatches.trim().isEmpty();
      Trace.out("Contains non-rolling patch : %s",
              Boolean.toString(containsNonrollingPatch));
      
      Trace.out("clusterName = " + clusterName);
      ImageFactory fact = ImageFactory.getInstance(m_repository);
      String imageName = getArgValue(GridHomeOption.IMAGE.toString());
      Trace.out("image name = " + imageName);

      String seriesName = getArgValue(GridHomeOption.SERIES.toString());

      ImageSeriesFactory isfact = null;
      ImageSeries series = null;

      if (seriesName != null)
      {
        Trace.out("series name = " + seriesName);
        isfact = ImageSeriesFactory.getInstance(m_repository);
        // The series is looked up before the image is created, so a failed lookup aborts with
        // nothing stored.
        series = isfact.fetchImageSeries(seriesName);
      }

      // if the image already exists in the repository, mark this run as a rerun
      try
      {       
       // This check must come before populate, which stores the image. After populate the image
       // always exists, and every run would look like a rerun.
       fact.fetchImage(imageName);

        setParameter(InternalParameter.IMPORT_IMAGE_RERUN.toString(),"TRUE");
      }
      catch (EntityNotExistsException ene)
      {
        Trace.out("Expected: image should not exists.");
      }
      
      Image image = populate(userName, clusterName, imageName);
 
    ImageType imgType = null;

    // The type is resolved again here because populate leaves an existing image's type unchanged.
    // For a reused image this is the only place the type is set, and it is persisted by
    // updateImage below.
    try
    {
      ImageTypeFactory itfact = ImageTypeFactory.getInstance(m_repository);

      if (type != null)
      {
        imgType = itfact.fetchImageType(type);
      }
      else
      {
        imgType = itfact.fetchImageType(BaseImageType.ORACLEDBSOFTWARE.toString());
      }
      image.setImageType(imgType);
    }
    catch (ImageTypeException e)
    {
      Trace.out("ImageTypeException: " + e.getMessage());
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

     
      // use the default size of 15 GB when no image size is given
      String imgSizeStr = getParamValue(InternalParameter.IMAGE_SIZE.toString());
      Trace.out("image size string is " + imgSizeStr);

      // The size defaults to 15 GB. A non-numeric IMAGE_SIZE throws an unchecked
      // NumberFormatException, which none of the catches below handle.
      int imgSizeGB = 15;
      if (imgSizeStr != null)
      {
        int imgSize = new Integer(imgSizeStr).intValue();
        imgSizeGB = getImageSizeToBeCreated(imgSize, imgType.getBaseType());
      }

      Trace.out("Size of image to be created in GB = " + imgSizeGB);

      Trace.out("PLSNR: Creating a new ACFS file system for image " + 
                image.getImageName() + "...");

      writeMessage(m_msgBndl.getMessage("1184", false, new Object[] {image.getImageName()}));
      // The ACFS file system is created before any storage fields are written. If creation fails,
      // the stored image keeps no disk group, volume or home path.
      AsmClusterFileSystem acfs = createACFS(image, imgSizeGB);
      Trace.out("PLSNR: ACFS file system created.");
      String homePath = acfs.getMountPoint() + File.separator + 
                        "swhome";

      File hPathFile = new File(homePath);

      // The result of mkdir is not checked, so a swhome directory left by an earlier run does not
      // stop a rerun.
      hPathFile.mkdir();
      Trace.out("Successfully created directory " + homePath);

      image.setDiskGroup(acfs.getDiskGroup());
      image.setVolume(acfs.getVolumeName());
      image.setHomePath(homePath);

      // The version and groups are recorded only for grid infrastructure and database software
      // images. Other types keep them unset.
      if (imgType.isType(BaseImageType.ORACLEGISOFTWARE) ||
          imgType.isType(BaseImageType.ORACLEDBSOFTWARE))
      {

        Trace.out("Entering set version");
        Version ver = Version.getVersion(dbswVer); 
        Trace.out("Setting image version to " + ver.toString());
        image.setdbswVersion(ver);


        Trace.out("Entering set groups");
        EnumMap<OracleGroupsEnum, String> groupMap = null;
        try
        {         
          groupMap= OracleProvGroupsImpl.grpStr2EnumMap(grpStr);
        }
        catch ( EnumConstNotFoundException ee )
        {
          // An unknown group name in GROUPS turns into message 1069, and the enum error is not
          // passed along.
          throw new OperationException( m_msgBndl.getMessage("1069", true, new Object[] { "ImageOp-getOracleGroupsEnumMember-1"}));
        }
        image.setGroups(groupMap);
      }
      
      // The flag is true only when NONROLLING_PATCH_IDS holds non-blank text. A missing or
      // whitespace-only value gives false.
      image.setContainsNonrollingPatch(containsNonrollingPatch);

      // This single update persists the type, storage location, version, groups and patch flag
      // together.
      fact.updateImage(image);

      // The image is added to the series only after it is updated, so the series refers to the
      // completed image.
      if (series != null)
      {
        series.addImageToSeries(image);
        isfact.updateImageSeries(series);
      }

      Trace.out("Successfully added image " + imageName + " to repository");
      return image;
      }
    catch (AsmClusterFileSystemException e)
    {
      throw new OperationException(e);
    }
    catch (EntityAlreadyExistsException e)
    {
      throw new OperationException(e);
    }
    catch (EntityNotExistsException e)
    {
      throw new OperationException(e);
    }
    catch (ACEException e)
    {
      throw new OperationException(e);
    }
    catch (ConfigurationException e)
     {
       throw new OperationException(e);
     }
    catch (ImageException e)
    {
      throw new OperationException(e);
    }
    catch (ImageTypeException e)
    {
      throw new OperationException(e);
    }
    catch (ImageSeriesException e)
    {
      throw new OperationException(e);
    }
    catch (RoleException e)
    {
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      throw new OperationException(e);
    }
    catch (OSUserException e)
    {
      throw new OperationException(e);
    }
  }

/**
   * Imports an image.
   *
   * @return The output of the import operation.
   * @throws OperationException  if the import fails.
   */
  @Override
  public String importInto() 
    throws OperationException
  {
    String retval = null;

    try
    {
      // preOp must succeed before the import runs. Its failure takes the same error path as a
      // failed import.
      preOp();
      retval = internalImportInto();
    }
    catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      // The error output is placed in retval so that postOp receives it, and the exception is then
      // rethrown. The string postOp returns on this path never reaches the caller.
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    }
    finally
    {
        // postOp runs on every path. After an unchecked exception it receives null, because retval
        // was never assigned.
        retval = postOp(retval);
    }
    return retval;
  }


}
