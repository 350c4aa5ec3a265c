package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.storage.MaxSnapReachedException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

public class WorkingCopyOperationImpl extends BaseOperationImpl
	implements WorkingCopyOperation
{
  String m_wcName = null;
  String m_user = null;

	  /**
	   * Adds a working copy of an image, or resumes one whose earlier run stopped partway. An
	   * existing repository entry is reused and only its uncommitted fields are rewritten; a new
	   * entry is built, stored, then given storage. With isGISW set, an existing entry is left as
	   * it is.
	   */
	  private WorkingCopy internaladdStorageForWC(boolean isGISW )
	    throws OperationException
	  {
	    String userName = getParamValue(InternalParameter.USERNAME.toString());
	    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
	    String ckptName = null;
	    String ghopIntrupt = null;
	    String uidstr = getParamValue(InternalParameter.GHOP_UID.toString());
	    // Throws NumberFormatException if the GHOP_UID parameter is absent or not numeric; it is
	    // not caught or wrapped here.
	    Integer ghuid = Integer.parseInt(uidstr);
	    
	    
	    Trace.out("GHUID is...." + ghuid);
	    String site = getArgValue(GridHomeOption.CLIENT.toString());
	    boolean skipcopy = (getArgValue(GridHomeOption.SKIPCOPY.toString()) != null);
	    // With no CLIENT argument, the working copy belongs to the requesting cluster.
	    String client = (site == null) ? clusterName : site;
	   
	    m_wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
	    m_user = getArgValue(GridHomeOption.USER.toString());
	    try
	    {
	      WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
	      Trace.out("Workingcopy Name = " + m_wcName);
	      WorkingCopy wc = null;
	      ImageFactory ifact = ImageFactory.getInstance(m_repository);
	      String imageName = getArgValue(GridHomeOption.IMAGE.toString());
	      Trace.out("image name = " + imageName);
	      Image image = ifact.fetchImage(imageName);
	      // Only a complete image may be used as a source.
	      if (!image.isComplete())
	      {
	        String errmsg = m_msgBndl.getMessage("1203", true, new Object[] { imageName });
	        
	        throw new OperationException(errmsg);
	      }
	      if (!new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.ADD_WC,
				                                                        userName, clusterName,
	                                                        getArgumentsMap(), HolderType.IMAGE,
	                                                        image.getACEList()))
	      {
	        String errmsg = m_msgBndl.getMessage("1136", true, new Object[] { userName });
	        
	        throw new OperationException(errmsg);
	      }
	      String oracleBase = getArgValue(GridHomeOption.ORACLEBASE.toString());
	      


	      image.getImageType();
	      WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
	      List<WorkingCopy> WCList = wcFact.fetchAllWorkingCopies();
	      String oracleHomePath = getArgValue(GridHomeOption.PATH.toString());
	      if (oracleHomePath != null) {
	        // Rejects a path equal to or below the home of another complete working copy on the
	        // same client. Appending the separator keeps "/u01/app" from matching "/u01/app2"
	        // while still matching "/u01/app/db". Incomplete copies and the copy of the same name
	        // are ignored, so a rerun never conflicts with itself.
	        for (WorkingCopy wcopy : WCList)
	        {
	          String homePath = wcopy.getHomePath();
	          if ((!m_wcName.equals(wcopy.getWorkingCopyName())) && 
	            (wcopy.isComplete()) && (client.equalsIgnoreCase(wcopy.getSiteName())) && 
	            ((homePath.equals(oracleHomePath)) || (oracleHomePath.startsWith(homePath + File.separator))))
	          {
	            String errmsg = m_msgBndl.getMessage("1273", 
	              true, new Object[] { oracleHomePath, 
	              wcopy.getWorkingCopyName(), client });
	            
	            throw new OperationException(errmsg);
	          }
	        }
	      }
		   
	      ckptName = GHOperationType.WC_ADD.GH_WC_ADD.toString();
	      try {
	        // If the fetch succeeds, this is a rerun. EntityNotExistsException sends a first run
	        // to the creation path below.
	        wc = wcfact.fetchWorkingCopy(m_wcName);
	        Trace.out("Workingcopy already exists in the repository");
	        if (!isGISW) {
	          if (!wc.isStorageTypeCommitted()) {
	            Trace.out("Setting storagetype again on rerun");
	            String stTypeStr = getArgValue(GridHomeOption.STORAGETYPE.toString());
	            String mtPath = getArgValue(GridHomeOption.PATH.toString());
	            StorageType stType = getStorageType(stTypeStr, client, mtPath);
	            Trace.out("storage type = " + stType.toString());
	            wc.setStorageType(stType);
	            wc.setCmdLineStorageType(stType);
	            if (mtPath != null)
	              wc.setClientOnACFS(false);
	            wc.setMntPath(mtPath);
	            wc.setHomePath(mtPath);
	            wcfact.updateWorkingCopy(wc);
	          }
	          if (!wc.isSiteCommitted()) {
	            Trace.out("Setting site again on rerun");
	            wc.setSiteName(client);
	            wc.setCmdLineSite(client);
	            wcfact.updateWorkingCopy(wc);
	          }
	          if (!wc.isUserCommitted()) {
	            Trace.out("Setting user again on rerun");
	            String user = null;
	            if (m_user != null) {
	              user = getClientID(m_user, client);
	            }
	            else {
	              user = getClientID(userName, client);
	            }
	            wc.setCmdLineUser(user);
	            String creator = getClientID(userName, clusterName);
	            wc.setCreator(creator);
	            wcfact.updateWorkingCopy(wc);
	            // If the resolved user@client differs from the stored owner, the ACL and owner are
	            // rebuilt for the new user.
	            if (!wc.getOwner().equals(user)) {
	              Trace.out("On rerun of the command, user@client changed.");
	              	            
	              setACEListOfWC(m_wcName, user, creator);
				  setOwnerOfWC(m_wcName, user);
	            }
	          }
	          if (!wc.isPathCommitted()) {
	            Trace.out("Setting path again on rerun");
	            String stTypeStr = getArgValue(GridHomeOption.STORAGETYPE.toString());
	            String mtPath = getArgValue(GridHomeOption.PATH.toString());
	            StorageType stType = getStorageType(stTypeStr, client, mtPath);
	            Trace.out("storage type = " + stType.toString());
	            // A committed RHP_MANAGED storage type keeps the home path set earlier from the
	            // snapshot; otherwise the paths are taken from the command line again.
	            if ((wc.isStorageTypeCommitted()) && 
	              (stType == StorageType.RHP_MANAGED)) {
	              Trace.out("homepath is: " + wc.getHomePath());
	            }
	            else
	            {
	              String localHomePath = getParamValue(InternalParameter.LOCAL_HOMEPATH.toString());
	              
	              wc.setMntPath(mtPath);wc.setHomePath(mtPath);wc.setCmdLinePath(mtPath);
	              Trace.out("localHomePath = " + localHomePath + "homePath= " + mtPath);
	              wc.setClientPath(localHomePath);
	              // The local home path replaces the home and command-line paths only when no PATH
	              // was given.
	              if ((mtPath == null) && (localHomePath != null)) {
	                wc.setHomePath(localHomePath);
	                wc.setCmdLinePath(localHomePath);
	              }
	              wcfact.updateWorkingCopy(wc);
	            }
	          }
	          if (!wc.isImageCommitted()) {
	            Trace.out("Setting image again on rerun");
	            wc.setImageName(imageName);
	            wc.setCmdLineImage(imageName);
	            wcfact.updateWorkingCopy(wc);
	          }
	          if (!wc.isOracleBaseCommitted()) {
	            Trace.out("Setting oraclebase again on rerun");
	            wc.setOBase(oracleBase);
	            wcfact.updateWorkingCopy(wc);
	          }
	        }
	      } catch (EntityNotExistsException e) {
	        ckptName = GHOperationType.WC_ADD.GH_WC_ADD.toString();
	        // The WC_ADD start checkpoint is written only when the entry is first built.
	        writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
	        
	        wc = wcfact.buildWorkingCopy(m_wcName);
	        wc.setImageName(imageName);
	        wc.setCmdLineImage(imageName);
	        wc.setOBase(oracleBase);
	        String mtPath = getArgValue(GridHomeOption.PATH.toString());
	        if (mtPath != null) {
	          wc.setMntPath(mtPath);
	          wc.setHomePath(mtPath);
	          wc.setCmdLinePath(mtPath);
	        }
	        String auPath = getArgValue(GridHomeOption.AUPATH.toString());
	        String agPath = getArgValue(GridHomeOption.AGPATH.toString());
	        if (auPath != null) {
	          wc.setAUPath(auPath);
	        }
	        if (agPath != null) {
	          wc.setAGPath(agPath);
	        }
	        wc.setSiteName(client);
	        wc.setCmdLineSite(client);
	        
	        String isSingleNodeProvStr = getParamValue(InternalParameter.IS_SINGLE_NODE_PROV.toString());
	        Trace.out("Single Node Provisioning status is: " + isSingleNodeProvStr);
			  // Any value other than exactly "FALSE" turns on single-node provisioning and records
			  // the NODE argument.
			  if((isSingleNodeProvStr != null) && (!isSingleNodeProvStr.equals("FALSE"))){
				String node = getArgValue(GridHomeOption.NODE.toString());
			   wc.setNodeList(node);
				Trace.out("Set the node list to: " + node);
			   wc.setSingleNodeProvisioningType(isSingleNodeProvStr);
			  }
	        String stTypeStr = getArgValue(GridHomeOption.STORAGETYPE.toString());
	        StorageType stType = getStorageType(stTypeStr, client, mtPath);
	        Trace.out("storage type = " + stType.toString());
	        wc.setStorageType(stType);
	        wc.setCmdLineStorageType(stType);

	        String localHomePath = getParamValue(InternalParameter.LOCAL_HOMEPATH.toString());
	        // A local home path overrides the home and command-line paths set from PATH above; the
	        // mount path keeps the PATH value.
	        if (localHomePath != null) {
	          Trace.out("localHomePath = " + localHomePath);
	          wc.setHomePath(localHomePath);
	          wc.setClientPath(localHomePath);
	          wc.setCmdLinePath(localHomePath);
	        }
			  
			  Trace.out("Set groups in addStorage");
			  String grpStr = getParamValue(InternalParameter.GROUPS.toString());
			  EnumMap<OracleGroupsEnum, String> groupMap = null;
			  try {
				  groupMap = OracleProvGroupsImpl.grpStr2EnumMap(grpStr);
			  }
			  catch(EnumConstNotFoundException ee){
				  // An unknown group name in the GROUPS parameter ends the operation.
				  throw new OperationException(m_msgBndl.getMessage("1069",true,
	        					  new Object []{"WorkingCopyOp-getOracleGroupsEnumMember-1"}));
			  }
			  wc.setGroups(groupMap);
	        
	        String user = null;
	        if (m_user != null) {
	          user = getClientID(m_user, client);
	        }
	        else {
	          user = getClientID(userName, client);
	        }
	        
	        wc.setCmdLineUser(user);
	        
	        String creator = getClientID(userName, clusterName);
	        wc.setCreator(creator);
	        

	         ACEFactory acefact = ACEFactory.getInstance(m_repository);




	        // The owner, the creator if different, and the GH_WC_ADMIN role each get every
	        // Privilege value, sharing one list.
	        List<ACE> acelist = new ArrayList<>();
	        ACE ace = acefact.buildACE(user);
	        ace.setACEType(ACEType.USER);
	        List<Privilege> privs = new ArrayList<>();
	        for (Privilege p : Privilege.values()) {
	          privs.add(p);
	        }
	        ace.setPrivileges(privs);
	        acelist.add(ace);
	        if (!creator.equals(user)) {
	          Trace.out("Adding creator " + creator + " to the access list");
	          
	          ace = acefact.buildACE(creator);
	          ace.setACEType(ACEType.USER);
	          ace.setPrivileges(privs);
	          acelist.add(ace);
	        }
	        ace = acefact.buildACE(BuiltInRoles.GH_WC_ADMIN.toString());
	        ace.setACEType(ACEType.ROLE);
	        ace.setPrivileges(privs);
	        acelist.add(ace);
	        wc.setACEList(acelist);
	        OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
	        OSUser owner = null;
	        try {
	          // Reuses an existing OS user entry. If another store wins the race between fetch and
	          // store, the duplicate is ignored.
	          owner = ofact.fetchUser(user);
	          Trace.out("User already exists in the repository");
	        }
	        catch (EntityNotExistsException ene) {
	          owner = ofact.buildUser(user);
	          try {
	            ofact.storeUser(owner);
	          }
	          catch (EntityAlreadyExistsException aee) {
	            Trace.out("User already stored in the repository. Not an error");
	          }
	        }
	        Trace.out("Set the owner to " + user);
	        wc.setOwner(owner);
	        
	        Trace.out("PLSNR: Storing WC metadata in repository for working copy "
	          + wc.getWorkingCopyName() + "...");
	        writeMessage(m_msgBndl.getMessage("_008", false, new Object[] { wc.getWorkingCopyName() }));
	        
	        wcfact.storeWorkingCopy(wc);
	        Trace.out("PLSNR: WC metadata stored.");
	      }
	      
	      // With SKIPCOPY, the copy is marked complete and the WC_ADD checkpoint succeeds with no
	      // storage work. No committed flags are set.
	      if (skipcopy) {
	        wc.setComplete(true);
	            
	        wcfact.updateWorkingCopy(wc);
	        String ckptname = GHOperationType.WC_ADD.GH_WC_ADD.toString();
	        writeCkptSuc(ckptname);
	        
	        return wc;
	      }
	      boolean localFSExist = false;
	      String ghsClustName = new ClusterUtil().getClusterName();
	      // For an RHP_MANAGED copy on a client other than this cluster, another copy of the same
	      // image on that client already on ACFS shares its file system. Its disk group and volume
	      // are copied once; the isClientOnACFS guard skips the update on reruns.
	      if(!wc.getSiteName().equalsIgnoreCase(ghsClustName) &&
				  (wc.getStorageType() == StorageType.RHP_MANAGED)){
	      Trace.out("checking if local filesystem already exists");
	      List<WorkingCopy> wcList = getWorkingCopyForImage(image);
			  // another working copy of the image on the same client already has its file system
			  for (WorkingCopy imgWC : wcList) {
			    if(!imgWC.getWorkingCopyName().equals(wc.getWorkingCopyName()) &&
					  imgWC.getSiteName().equalsIgnoreCase(client) && 
					  imgWC.isClientOnACFS()){
					  Trace.out("local filesystem exists already");
					  localFSExist = true;
					  if(!wc.isClientOnACFS()){
						  Trace.out("updating repo data if not done yet");
						  wc.setClientDiskGroup(imgWC.getClientDiskGroup());
						  wc.setClientVolume(imgWC.getClientVolume());		  
						  wc.setClientOnACFS(true);
						  wc.setShared(true);			
						  wcfact.updateWorkingCopy(wc);
					  }
					  break;
	        }
			  }
		  }
		  // A reused client file system needs no snapshot, so this returns before the committed
		  // flags and the CRSNAP checkpoint.
		  if(localFSExist){
			  Trace.out("if local filesystem exists, does not have to do anything");
			  return wc;
		  }	 
		   // Every storage type other than LOCAL is marked shared.
		   if (wc.getStorageType() != StorageType.LOCAL){
	        wc.setShared(true);
		   }
	      else
	      {
	        // LOCAL storage on this cluster takes no snapshot. It reuses the image's disk group
	        // and volume, takes the image home as server path, and returns without setting
	        // committed flags.
	        if (ghsClustName.equalsIgnoreCase(wc.getSiteName()))
	        {
	          Trace.out("Local storage type chosen for GHS");
	          
	          String user = m_user == null ? userName : m_user;
	          Trace.out("user %s will execute isSharePath cmd", new Object[] { user });
	          boolean isShrd = isSharedPath(oracleHomePath, user);
	          Trace.out("is oracle home shared: " + isShrd);
	          wc.setShared(isShrd);
	          wc.setDiskGroup(image.getDiskGroup());
	          wc.setVolume(image.getVolume());
	          wc.setServerPath(image.getHomePath());
	          wcfact.updateWorkingCopy(wc);
	          return wc;
	        }
	        String isShared = getParamValue(InternalParameter.HOME_SHARED.toString());
	        if (isShared != null) {
	          // Only exactly "TRUE" marks the home shared. A null parameter leaves the earlier
	          // value.
	          wc.setShared(isShared.equals("TRUE"));
	        }
	      }
	      // Committing these fields stops a rerun from resetting storage type, user and image.
	      // Site, path and Oracle base are not committed here.
	      wc.setStorageTypeCommitted(true);
	      wc.setUserCommitted(true);
	      wc.setImageCommitted(true);
	      wcfact.updateWorkingCopy(wc);
	      // CRSNAP is checkpointed apart from WC_ADD, so a rerun can tell whether the snapshot
	      // step finished.
	      ckptName = GHOperationType.WC_ADD.GH_WC_CRSNAP.toString();
	      writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
	      



	      // Honours an interrupt request before the snapshot is created.
	      ghopIntrupt = checkAndInterrupt(ghuid);
	      if (ghopIntrupt != null) {
	        Trace.out("Interrupted ....");
	        throw new OperationException(ghopIntrupt);
	      }

	      // A rerun whose CRSNAP checkpoint already reads "TRUE" skips snapshot creation and the
	      // ACFS user step.
	      if (!readGHCheckpoint(ckptName).equals("TRUE"))
	      {
	        Trace.out("PLSNR: Finding ACFS file system of the image " + imageName + "...");
	        writeMessage(m_msgBndl.getMessage("_009", false, new Object[] { imageName }));
	        
	        AsmClusterFileSystem acfs = findACFS(image.getHomePath());
	        String user = m_user == null ? userName : m_user;
	        Trace.out("PLSNR: ACFS file system found.");
	        String homePath = null;
	        String volDev = null;
	        try
	        {
	          Trace.out("PLSNR: Creating snapshot...");
	          writeMessage(m_msgBndl.getMessage("_010", false));
	          
	          homePath = createSnapShot(acfs,
	            getInternalName(m_wcName, false),
	            getInternalName(imageName, true),
	            getImageSizeToBeCreated(image.getImageSize(), image.getImageType().getBaseType()));
	          Trace.out("PLSNR: Snapshot created.");
	        } catch (AlreadyExistsException e) {
	          // An existing snapshot is accepted only when the ADD_WC_RERUN parameter is "TRUE".
	          // The home path is then rebuilt as mount point, SNAPSHOT_PATH and internal name
	          // instead of being returned by createSnapShot.
	          String isWCRerun = getParamValue(InternalParameter.ADD_WC_RERUN.toString());
	          if ((isWCRerun == null) || (!isWCRerun.equals("TRUE"))) {
	            throw new OperationException(e);
	          }
	          Trace.out("A snapshot has already been created for " + m_wcName);
	          try {
	            homePath = acfs.getMountPoint() + File.separator + GHConstants.SNAPSHOT_PATH + File.separator + getInternalName(m_wcName, false);
	            Trace.out("HomePath set to: " + homePath + "on rerun.");
	          } catch (AsmClusterFileSystemException acfse) {
	            throw new OperationException(acfse);
	          }
	        } catch (OperationException e) {
	          // Only failures whose message contains PRCT-1116 are reported with message 1225;
	          // others are rethrown unchanged.
	          if (e.getMessage().indexOf("PRCT-1116") == -1) {
	            throw e;
	          }
	          





	          String acfsName = acfs.getName();
	          String errmsg = m_msgBndl.getMessage("1225", true, new Object[] { imageName, acfsName, volDev });
	          

	          throw new OperationException(errmsg, e);
	        } catch (MaxSnapReachedException e) {
	          Trace.out("Maximum snapshot reached!");
	          String errmsg = m_msgBndl.getMessage("1163", true, new Object[] { m_wcName, imageName });
	          

	          Trace.out("Throwing snapshot reached exception: " + errmsg);
	          throw new OperationException(errmsg);
	        }
	        try {
	          // Adds the user to the ACFS volume device only when the client is this cluster.
	          if (client.equalsIgnoreCase(ghsClustName)) {
	            volDev = acfs.getVolumeDevice();
	            writeMessage(m_msgBndl.getMessage("_019", false, new Object[] { user, volDev }));
	            
	            SuperUserCmd sCmd = new SuperUserCmd();
	            String cmd = "addUserToACFS";
	            String[] exportArgs = { cmd, user, volDev };
	            Trace.out("Add ACFS User Command is ..." + cmd);
	            sCmd.submit("GH_SRVMHELPER", exportArgs);
	            Trace.out("User " + user + "has been added to ACFS device" + volDev);
	          }
	        }
	        catch (AsmClusterFileSystemException|AdminHelperException|UtilException e) {
	          throw new OperationException(m_msgBndl.getMessage("1700", true, new Object[] { user, volDev }), e);
	        }
	        catch (SoftwareModuleException e) {
	          throw new OperationException(m_msgBndl.getMessage("1700", true, new Object[] { user, volDev }), e);
	        }
	        
	        wc.setDiskGroup(acfs.getDiskGroup());
	        wc.setVolume(acfs.getVolumeName());
	        // The server path is the snapshot directory plus "swhome": a snapshot at "/m/s/wc"
	        // gives "/m/s/wc/swhome".
	        homePath = homePath + File.separator + "swhome";
	        Trace.out("setting serverPath to: " + homePath);
	        wc.setServerPath(homePath);
	        // The home path is replaced by the snapshot path only for RHP_MANAGED copies on this
	        // cluster.
	        if ((ghsClustName.equalsIgnoreCase(wc.getSiteName())) && 
	          (wc.getStorageType() == StorageType.RHP_MANAGED)) {
	          wc.setHomePath(homePath);
	          writeMessage(m_msgBndl.getMessage("1326", false, new Object[] { homePath }));
	        }
	        

	        user = getClientID(user, client);
	        String creator = getClientID(userName, clusterName);
	        wc.setCreator(creator);
	        wcfact.updateWorkingCopy(wc);
	        // The success checkpoint is written last, after the repository update. A failure
	        // before it makes a rerun repeat the snapshot step, which then depends on the
	        // ADD_WC_RERUN handling above.
	        writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
	      }
	      return wc;
	    } catch (AdminHelperException e) {
	      Trace.out("AdminHelperException: " + e.getMessage());
	      throw new OperationException(e);
	    } catch (ClusterException e) {
	      Trace.out("ClusterException: " + e.getMessage());
	      throw new OperationException(e);
	    } catch (EntityNotExistsException e) {
	      
	      throw new OperationException(e);
	    }
	    catch (ClusterUtilException e) {
	      Trace.out("ClusterUtilException: " + e.getMessage());
	      throw new OperationException(e);
	    } catch (ACEException e) {
	      
	      throw new OperationException(e);
	    } catch (ImageException e) {
	      
	      throw new OperationException(e);
	    } catch (ImageTypeException e) {
	      
	      throw new OperationException(e);
	    } catch (WorkingCopyException e) {
	      
	      throw new OperationException(e);
	    } catch (RepositoryException e) {
	      
	      throw new OperationException(e);
	    } catch (OSUserException e) {
	      
	      throw new OperationException(e);
	    } catch (NotExistsException e) {
	      
	      throw new OperationException(e);
	    } catch (EntityAlreadyExistsException e) {
	      
	      throw new OperationException(e);
	    } catch (SoftwareModuleException e) {
	      Trace.out("SoftwareModuleException: " + e.getMessage());
	      throw new OperationException(e);
	    } catch (UtilException e) {
	      Trace.out("UtilException: " + e.getMessage());
	      throw new OperationException(e);
	    }
	  }
	  
  
}
