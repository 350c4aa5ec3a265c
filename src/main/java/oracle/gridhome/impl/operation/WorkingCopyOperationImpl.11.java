package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.TargetType;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.Volume;
import oracle.gridhome.swhome.OracleDBHome;
import oracle.gridhome.swhome.OracleGIHome;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Working copy operation. internalDelete runs on either the client (GHC container) or the server
 * and keeps node lists, provisioning flags and user-action handlers in fields while it runs.
 */
public class WorkingCopyOperationImpl extends BaseOperationImpl implements WorkingCopyOperation
{
  /**
   * Client path: m_nodeListStr is set from the client record. Server path: m_nodeList is set by
   * splitting the stored node list or the -targetnode value.
   */
  String m_nodeListStr = null;
  String[] m_nodeList = null;
  boolean m_isStandalone = false;
  boolean m_isSNPTo12102RHPC = false;
  boolean m_isSNPRHPSToRHPS = false;
  boolean m_isSNPRHPSToRHPC = false;
  boolean m_isSNPRHPCToRHPC = false;
  boolean m_isSingleNodeProv = false;
  boolean m_isAttachPerformed = false;
  /**
   * These handlers are cleared after their post-hook and cleanup, so each runs at most once per
   * operation.
   */
  protected UserActionOperationImpl m_uaOp = null;
  protected  UserActionOperationImpl m_uaOpForDatabase = null;
  protected WCInfo m_wcInfo = null;
  /**
   * Deletes a working copy, or with -dbname one of its databases. Refusals and cancellations are
   * returned as result strings; other failures are thrown as OperationException.
   */
  private String internalDelete () throws OperationException
  {
    Trace.out("Running delete workingcopy operation");
    String ghopIntrupt = null;
    String status = null;
    String output = null;
    GHCheckPointState.CKPTSTART.toString();
    boolean isDbExistonWC = false;
    getArgValue(GridHomeOption.CLIENT.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String notify = getArgValue(GridHomeOption.NOTIFY.toString());
    String cclist = getArgValue(GridHomeOption.CC.toString());
    String ownerMailId = null;
    String creatorMailId = null;

    String uidstr = getParamValue(InternalParameter.GHOP_UID.toString());
    Trace.out("UID STR is..."+uidstr);

    // A missing or non-numeric GHOP_UID throws NumberFormatException, which no catch below
    // handles.
    Integer ghuid = Integer.parseInt(uidstr);

    Trace.out("GHUID is...."+ghuid);

    // The operation id is registered for cancellation before any checkAndInterrupt call. Each
    // later call returns a non-null result string once a cancel is seen, and that string is
    // returned unchanged.
    m_cancelOp.insertIntoCancelTable(ghuid);

    GridHomeActionResult result = null;
    String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
    String forceFlag = getArgValue(GridHomeOption.FORCE.toString());
    String dbName = getArgValue(GridHomeOption.DBNAME.toString());

    Version wcver = null;
    String[] emailIds = null;

    WCInfo wcInfo = null;
    try
    {
      wcInfo = fetchWCInfo(wcName);
    }
    catch(EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      throw new OperationException(e);
    }

    updateSNPParams(wcInfo);

    String isSingleNodeProvStr = getParamValue(InternalParameter.IS_SINGLE_NODE_PROV.toString());
    // Any value other than null or exactly "FALSE" counts as single-node provisioning. Each
    // specific mode tested below therefore also sets this flag. All the comparisons are
    // case-sensitive.
    m_isSingleNodeProv = ((isSingleNodeProvStr == null) ? false : (!(isSingleNodeProvStr.equals("FALSE"))));
    m_isSNPRHPSToRHPS = ((isSingleNodeProvStr == null) ? false : (isSingleNodeProvStr.equals("RHPS_TO_RHPS")));
    m_isSNPRHPSToRHPC = ((isSingleNodeProvStr == null) ? false : (isSingleNodeProvStr.equals("RHPS_TO_RHPC")));
    m_isSNPRHPCToRHPC = ((isSingleNodeProvStr == null) ? false : (isSingleNodeProvStr.equals("RHPC_TO_RHPC")));
    m_isSNPTo12102RHPC = ((isSingleNodeProvStr == null) ? false : (isSingleNodeProvStr.equals("RHPC_12102")));

    Trace.out("m_isSingleNodeProv: " + m_isSingleNodeProv);
    Trace.out("m_isSNPRHPSToRHPS: " + m_isSNPRHPSToRHPS);
    Trace.out("m_isSNPRHPSToRHPC: " + m_isSNPRHPSToRHPC);
    Trace.out("m_isSNPRHPCToRHPC: " + m_isSNPRHPCToRHPC);
    Trace.out("m_isSNPTo12102RHPC: " + m_isSNPTo12102RHPC);

    try
    {

      ghopIntrupt = checkAndInterrupt(ghuid);
      if(ghopIntrupt != null)
      {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }

      String retVal = null;
      // Deleting a database needs DELETE_DB and deleting a working copy needs DELETE_WC, both
      // checked against the working copy holder.
      if (dbName == null)
        retVal = validateUserPrivs(OperationAccess.OperationType.DELETE_WC.toString(),
                                   HolderType.WORKINGCOPY.toString());
      else
        retVal = validateUserPrivs(OperationAccess.OperationType.DELETE_DB.toString(),
                                   HolderType.WORKINGCOPY.toString());

      ghopIntrupt = checkAndInterrupt(ghuid);
      if(ghopIntrupt != null)
      {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }


      result = new GridHomeActionResult(retVal);
      if(!result.isSuccess())
      {
        Trace.out("retVal = " + retVal);
        return retVal;
      }
    }
    catch (GridHomeActionException e)
    {
      Trace.out("GridHomeActionException: " + e.getMessage());
      throw new OperationException(e);
    }

    // The GHC branch runs on the client cluster and the else branch on the server. Both delete the
    // server record last, after local cleanup succeeds.
    if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
    {
      Trace.out("performing GHC actions");


      try
      {

        ghopIntrupt = checkAndInterrupt(ghuid);
        if(ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }


        String mtPath = wcInfo.getMountPath();

        String user = getParamValue(InternalParameter.USERNAME.toString());

        String wcImgTypeStr = wcInfo.getImageType();
        String wcBaseImgTypeStr = wcInfo.getBaseType();
        String wcUser = wcInfo.getUserName();
        wcUser = parseUser(wcUser);
        
        BaseImageType baseType = null;
        // The image type name may be a user-defined type. If it is not a base type, the stored
        // base type is used. If that also fails, ImageTypeException ends the delete.
        try 
        {
          baseType = BaseImageType.getEnumMember(wcImgTypeStr);
        }
        catch(ImageTypeException e)
        {
          baseType = BaseImageType.getEnumMember(wcBaseImgTypeStr);
        }

        if (baseType == BaseImageType.ORACLEGISOFTWARE)
        {
          String retVal = null;

          // Only software-only GI copies can be deleted from the client. Any other GI copy fails
          // with 1545.
          if(wcInfo.isSWOnly()) 
          {
            Trace.out("Deleting the sw only working copy from GHC");
            
            Trace.out("WC user is " + wcUser);
  
            // A complete working copy is first reported as complete to RHPS
            if(wcInfo.isComplete())
            {
              setParameter(InternalParameter.WC_COMPLETE.toString(), "TRUE");
              retVal = invokeRHPS(ServerProxy.ServerMethod.UPDATE_WC_INFO);
              result = new GridHomeActionResult(retVal);
              if(!result.isSuccess())
              {
                return retVal;
              }
            }

            setParameter(InternalParameter.HOMEPATH.toString(), wcInfo.getHomePath());
            setParameter(InternalParameter.CLUSTERNODES.toString(), wcInfo.getClusterNodes());
            setParameter(InternalParameter.WC_OWNER.toString(), wcUser);
            setParameter(InternalParameter.IMAGE_NAME.toString(), wcInfo.getImageName());
            setParameter(InternalParameter.IMAGE_TYPE.toString(), wcInfo.getImageType());
            setParameter(InternalParameter.BASE_TYPE.toString(), wcInfo.getBaseType());

            String checkPoint = GHOperationType.WC_ADD.GH_WC_MNT.toString();

            // Client-side cleanup runs only if the mount checkpoint was reached and the cluster
            // nodes are known. The server delete then always follows, and its result is returned
            // without mail.
            if (isGHCheckpointExists(checkPoint).equals("TRUE") &&  wcInfo.getClusterNodes() != null)
            {
              Trace.out("Performing client side delete actions");

              deleteInternalRHPC();
            }

            retVal = invokeRHPS(ServerProxy.ServerMethod.DELETE_WORKINGCOPY);

            return retVal;
          }

          throw new OperationException(m_msgBndl.getMessage("1545" , true, wcName));
          
        }

        String stTypeStr = wcInfo.getStorageType();
        String localDG = wcInfo.getLocalDG();
        String localVol = wcInfo.getLocalVol();
        boolean isLocalACFS = wcInfo.isLocalACFS();
        wcInfo.isShared();
        boolean isLastSnap = wcInfo.isLastSnap();
        String homePath = wcInfo.getHomePath();
        String imgName = wcInfo.getImageName();
        String imverstr = wcInfo.getVersion();
        String auPath = wcInfo.getAUPath(); 
        String agPath = wcInfo.getAGPath(); 
        m_nodeListStr = wcInfo.getNodeList();
        Trace.out("m_nodeListStr: " + m_nodeListStr);
        String wcTarget = wcInfo.getTarget();
        Trace.out("wcTarget: " + wcTarget);
        m_isStandalone = ((wcTarget == null) ? false : wcTarget.equals(TargetType.STANDALONE.toString()));
        Trace.out("m_isStandalone: " + m_isStandalone);
        if(m_isSNPRHPCToRHPC)
        {
          Trace.out("Setting m_isSingleNodeProv: " + m_isSingleNodeProv);
          m_isSingleNodeProv = true;
        }

        wcver = imverstr.equals("") ? null : Version.getVersion(imverstr);

        StorageType stType = StorageType.getEnumMember(stTypeStr);
        Trace.out("st type = " + stType.toString());

        ownerMailId = wcInfo.getOwnerMailId();
        creatorMailId = wcInfo.getCreatorMailId();
        Trace.out("Owner mail id is..."+ownerMailId);
        Trace.out("Creator mail id is..."+creatorMailId);

        if (notify != null) 
        {
          // The recipient list is the owner, then the creator if different, then the -cc text
          // verbatim. For example, owner O, creator C and cc L give "O,C,L", and creator equal to
          // owner gives "O,L". A missing owner address returns error 1402.
          StringBuilder sb = new StringBuilder();
          
          if(ownerMailId == null)
          {
            String ownerMailExcept = GridHomeActionResult.generateStatus(
              GridHomeActionResult.ActionStatus.EXCEPTION)
                    + GridHomeActionResult.generateOutput("PrGo", "1402", true, new String[]{user});
            return ownerMailExcept;
          }
          sb.append(ownerMailId);
          if (creatorMailId != null && !creatorMailId.equals(ownerMailId))
          {
            sb.append("," + creatorMailId);
          }
          if (cclist != null) 
          {
            sb.append("," + cclist);
          }

          emailIds = strToArr(sb.toString());
          Trace.out("Mail ids is..."+emailIds);
        }

        String siteName = wcInfo.getSiteName();
        
        Trace.out("siteName: " + siteName + " clusterName: " + clusterName);

        String retVal = validateSitePriv(siteName, GHOperationType.METHOD.DELETE_WORKINGCOPY, false);
        if (!new GridHomeActionResult(retVal).isSuccess())
          return retVal;

        if (stType == StorageType.NFS)
        {
          ImageOperationImpl imgOp = new ImageOperationImpl(m_ghOpCommonImpl, m_msgBndl,  parametersToString(), argumentsToString());
          ImageInfo imgInfo = imgOp.fetchImageInfo(imgName);

          // An NFS copy needs its image's ACFS to be running, or the delete returns 1269 naming
          // the file system and volume device.
          if (!imgInfo.isFSRunning())
          {
            String volDev = imgInfo.getFSvolDev();
            String acfsName = imgInfo.getFSname();
            status = GridHomeActionResult.generateStatus(
              GridHomeActionResult.ActionStatus.EXCEPTION);
            output = GridHomeActionResult.generateOutput("PrGo","1269", true, new String[]{wcName, acfsName, volDev});
            return status + output;
          }

          // Ignore if NotExistsException was thrown while starting NFS
          try
          {
            startNFS(mtPath);
          }
          catch (OperationException e)
          {
            // Only a NotExistsException cause is tolerated, meaning the export was never created.
            // Any other failure is rethrown.
            if (!(e.getCause() instanceof NotExistsException))
              throw e;
            else
              Trace.out("NFS was not created. NotExistsException can be ignored: " + e.getMessage());
          }
        }
        else if (stType == StorageType.RHP_MANAGED)
        {

          // checkACFSRunning returns null when the delete may go on and a ready result string
          // otherwise.
          retVal = checkACFSRunning(homePath, dbName, wcName, GHOperationType.METHOD.DELETE_WORKINGCOPY);
          if (retVal != null)
          {
            return retVal;
          }
        }

        SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
        SoftwareHome swHome = swHomeFact.getSoftwareHome(baseType, m_plsnr, homePath);

        ghopIntrupt = checkAndInterrupt(ghuid);
        if(ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }


        // With -dbname only that database is dropped and the working copy is kept. This needs a DB
        // software home (else 1189) that owns the database (else 1190).
        if (dbName != null)
        {
          if (baseType == BaseImageType.ORACLEDBSOFTWARE)
          { 
            OracleDBHome dbHome = (OracleDBHome)swHome;

            if(m_isSingleNodeProv)
              dbHome.setNodelist(m_nodeListStr);

            isDbExistonWC = dbHome.isDBBelongsToDBHome(homePath, dbName);
            if (!isDbExistonWC)
            {
              status = GridHomeActionResult.generateStatus(
                GridHomeActionResult.ActionStatus.EXCEPTION);
              output = GridHomeActionResult.generateOutput("PrGo","1190", true, new String[]{dbName, wcName});
              return status + output;
            }

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }


            // m_wcInfo is fetched once and reused by the hooks. It is separate from the local
            // wcInfo above.
            if (m_wcInfo == null)
              m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));

            if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_DATABASE).isEmpty())
            {
              executePreDeleteDBUserAction(dbName, dbHome);
            }
            dbHome.deleteDatabase(homePath, dbName, wcUser, wcver);
            // The post-hook runs only if the pre-hook step created m_uaOpForDatabase. The field is
            // cleared after cleanup so the hook cannot run twice.
            if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_DATABASE).isEmpty() && m_uaOpForDatabase != null )
            {
              Trace.out("Executing post-hook for DELETE_DATABASE");
              m_uaOpForDatabase.execute(m_wcInfo, UserActionOperationType.DELETE_DATABASE, false);
              m_uaOpForDatabase.cleanup();
              m_uaOpForDatabase = null;
            }


            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }

            return GridHomeActionResult.genSuccessOutput(new String[0]);
          }
          else
          {
            status = GridHomeActionResult.generateStatus(
              GridHomeActionResult.ActionStatus.EXCEPTION);
            output = GridHomeActionResult.generateOutput("PrGo","1189", true, new String[]{wcImgTypeStr});
            return status + output;
          }

        }

        else
        {

          Trace.out("In ghctl delete workingcopy section ...");
          if (m_wcInfo == null)
            m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));
  
          setImageTypeForUserAction(m_wcInfo.getImageType());
          createUserActionHandler();

          // The pre-hook runs before the database checks below, so it has already run if those
          // checks return 1209 or 1210.
          if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() && m_uaOp != null)
          {
            Trace.out("Executing pre-hook for DELETE_WORKINGCOPY");
            m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY);
            m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, true);
          }


          if (baseType == BaseImageType.ORACLEDBSOFTWARE)
          {
            OracleDBHome dbHome = (OracleDBHome)swHome;
            List<String> dbNameList = dbHome.getDatabaseNames(homePath); 

            // Databases on the home block the delete unless -force is given (1209). Even with
            // -force, any running database blocks it (1210).
            if (dbNameList.size() != 0)
            {
              if (forceFlag == null)
              {
                status = GridHomeActionResult.generateStatus(
                  GridHomeActionResult.ActionStatus.EXCEPTION);
                output = GridHomeActionResult.generateOutput("PrGo","1209", true, new String[]{wcName});
                return status + output;
              }
              else
              {
                List<String> dblist = dbHome.getRunningDBList(homePath, wcver);
                if (dblist.size() != 0)
                {
                  status = GridHomeActionResult.generateStatus(
                    GridHomeActionResult.ActionStatus.EXCEPTION);
                  output = GridHomeActionResult.generateOutput("PrGo","1210", true, new String[]{wcName});
                  return status + output;
                }
              } 
            }  

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }


            // With -force and a missing home directory, isHomeRemovable is set false below so that
            // only metadata and registrations are cleaned.
            boolean isHomeRemovable = checkAttachStatus();

            Trace.out("checking if %s exists ...", homePath);

            ClusterCmd clusterCmd = new ClusterCmd();
            // For single-node provisioning, the stored node list string is used as the single node
            // to check.
            String node2Check = m_isSingleNodeProv ? m_nodeListStr : Cluster.getLocalNode();
            Trace.out("checking if %s exists on node %s in RHPC ...", homePath, node2Check);
            if (!clusterCmd.dirExists(node2Check, homePath))
            {
              Trace.out("%s does not exist on %s", homePath, node2Check);
              if (forceFlag == null)
              {
                Trace.out("-force was not specified ... cannot ignore error");
                throw new OperationException(m_msgBndl.getMessage("1685", true, homePath, node2Check));
              }
              Trace.out("-force was specified ... proceed with deleting wc metadata");
              isHomeRemovable = false;
            }

            if(m_isSingleNodeProv)
            {
              dbHome.setIsSingleNodeProv(true);
              dbHome.setNodelist(m_nodeListStr);
            }

            Trace.out("PLSNR: Removing working copy home...");
            writeMessage(m_msgBndl.getMessage("1409", false));

            dbHome.removeHome(homePath, wcUser, wcName, isHomeRemovable, wcver, stType, auPath);

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }

            // After the home is removed, the attach and clone checkpoints of the add operation are
            // marked failed.
            if (m_isAttachPerformed)
            {
              writeCkptFail(GHOperationType.WC_ADD.GH_WC_ATTACHHOME.toString());
              writeCkptFail(GHOperationType.WC_ADD.GH_WC_CLONE.toString());
            }

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }

            // For LPM-managed homes, the file system at the home is unmounted first and then the
            // AU, AG and home directories are removed. Nodes are the single provisioned node or
            // all active cluster nodes.
            if (auPath != null )
            {
              Trace.out("Cleanup the LPM DB Home and delete au and ag path");
              String[] execNodes = null;
              if (m_isSingleNodeProv)
              {
                 execNodes = new String[]{node2Check};
              }
              else
              {
                 ClusterUtil cUtil = new ClusterUtil();
                 execNodes = cUtil.getActiveNodes();
              }
              Trace.out("Nodes extracted are :" + arrToStr(execNodes));
              GHStorageFactory storageFact = GHStorageFactory.getInstance();
              storageFact.unmountFileSystem(homePath, execNodes, null);
              Trace.out("Going ahead with deletion of aupath and agpath");
              dbHome.deleteHomeDir(auPath,wcUser,execNodes,null);
              dbHome.deleteHomeDir(agPath,wcUser,execNodes,null);
              dbHome.deleteHomeDir(homePath,wcUser,execNodes,null);
            } 
          }

          else if (stType == StorageType.LOCAL)
          {
            Trace.out("PLSNR: Removing working copy home...");
            writeMessage(m_msgBndl.getMessage("1409", false));

            swHome.deleteHomeDir(homePath, wcUser);
          }
          if (stType == StorageType.RHP_MANAGED)
          {
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }


            Trace.out("Is local on ACFS? = " + isLocalACFS);
            Trace.out("home path = " + homePath);

            ASMFactory asmFact = ASMFactory.getInstance();
            AsmClusterFileSystem acfs = null;

            try
            {
              acfs = findACFS(homePath);
            }
            catch (NotExistsException e)
            {
              // no ACFS file system for this home
            }
            ghopIntrupt = checkAndInterrupt(ghuid);
            if (ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }

            if (acfs != null)
            {
              Trace.out("acfs resource = " + acfs.getName());
              m_serverCommon.deleteSnapShot(acfs, getInternalName(wcName, false));
              Trace.out("successfully deleted the snapshot");
            }

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }

            // The ACFS file system and its volume are removed only with the last snapshot, or when
            // no ACFS was found for the home, since the file system is shared by other snapshots.
            if (isLastSnap || acfs == null)
            {
              if (acfs != null)
              {
                try
                {
                  // A file system that is already stopped is not an error.
                  acfs.stop(true);
                }
                catch (AlreadyStoppedException alse)
                {
                  Trace.out("AlreadyStoppedException: " + alse.getMessage());
                }
                Trace.out("stopped the local acfs resource");

                SuperUserCmd su = new SuperUserCmd();
                su.submit("GH_RemoveFS",
                          new String[]{"-device", acfs.getVolumeDevice(), "-force"},
                          m_plsnr);
                Trace.out("deleted the acfs resource");
              }

              ghopIntrupt = checkAndInterrupt(ghuid);
              if(ghopIntrupt != null)
              {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
              }

              Trace.out("Deleting volume storage");
              GHStorageFactory storageFact = GHStorageFactory.getInstance();

              //Since volumes cannot be deleted if they do not exist,
              //surround with a try-catch and ignore NotExistsException.
              try
              {
                Volume volStorage = storageFact.getVolume(asmFact.getDiskGroup(localDG), localVol);

                if (null != volStorage)
                  volStorage.delete();

                Trace.out("deleted the volume storage");

              }
              catch (NotExistsException nee)
              {
                Trace.out("ok to ignore since cannot delete volume if it does not exist");
              }

              ghopIntrupt = checkAndInterrupt(ghuid);
              if(ghopIntrupt != null)
              {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
              }

              // The image's mount directory is storage path/images/<internal image name>. Removal
              // failures are not checked.
              String imgPath = m_ghc.getStoragePath() + File.separator +
                               "images" + File.separator + getInternalName(imgName, true);
              Trace.out("image path = " + imgPath);

              File imgPathFile = new File(imgPath);
              imgPathFile.delete();

            }
          }


          try
          {

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }


            // Local and RHP-managed copies are exported from /mnt/<internal working copy name>.
            // NFS copies use their stored mount path. An export that does not exist is ignored.
            if (stType == StorageType.LOCAL || stType == StorageType.RHP_MANAGED)
            {
              mtPath = "/mnt" + File.separator + getInternalName(wcName, false);
            }
            removeNFS(mtPath);

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }

          }
          catch (NotExistsException e)
          {
            Trace.out("NotExistsException: " + e.getMessage());
          } 
          
        }

        
        ghopIntrupt = checkAndInterrupt(ghuid);
        if(ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }


        // The server record is removed only after every local step succeeded. The client's
        // working-copy-exists flag is then refreshed from wcInfo.
        retVal = invokeRHPS(ServerProxy.ServerMethod.DELETE_WORKINGCOPY);
       
        m_ghc.setWorkingCopyExists(wcInfo.workingCopyExists());

        ghopIntrupt = checkAndInterrupt(ghuid);
        if(ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }


        // The post-hook runs after the server record is gone. The handler is cleared after
        // cleanup.
        if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() && m_uaOp != null)
        {
          Trace.out("Executing post-hook for DELETE_WORKINGCOPY");
          m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, false);
          m_uaOp.cleanup();
          m_uaOp = null;
        }

        retVal =  sendMail(parametersToString(), argumentsToString(), m_msgBndl.getMessage("1405", false), m_msgBndl.getMessage("1406", false, getArgValue(GridHomeOption.WORKINGCOPY.toString())), retVal, notify, emailIds);

        return retVal;
      }
      catch (GridHomeClientException e)
      {
        Trace.out("GridHomeClient Exception: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (GHCommonException e)
      {
        Trace.out("GHCommException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (ClusterException e)
      {
        Trace.out("ClusterException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (ClusterUtilException e)
      {
        Trace.out("ClusterUtilException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (UtilException e)
      {
        Trace.out("UtilException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (AlreadyRunningException e)
      {
        Trace.out("AlreadyRunningException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (GridHomeActionException e)
      {
        Trace.out("GridHomeActionException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (SoftwareHomeException e)
      {
        Trace.out("SoftwareHomeException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (NotExistsException e)
      {
        Trace.out("NotExistsException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (NFSException e)
      {
        Trace.out("NFSException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (SoftwareModuleException e)
      {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (ImageTypeException e) 
      {
        Trace.out("ImageTypeException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (EntityNotExistsException e) 
      {
        Trace.out("EntityNotExistsException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch(ConfigurationException e)
      {
       Trace.out("ConfigurationException: " +e.getMessage());
       throw new OperationException(e);
      }

    }
    else
    {

      try
      {
        ghopIntrupt = checkAndInterrupt(ghuid);
        if(ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }


        Trace.out("Performing GHS actions for GHC");
        
        Trace.out("wc name is " + wcName);
  
        WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
        
        WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);

        boolean swOnly = wc.isSWOnly();
        String auPath = wc.getAUPath();
        String agPath = wc.getAGPath();
        String mtPath = wc.getMntPath();
        String homePath = wc.getHomePath();
        Trace.out("Home path is :" + homePath);

        String obase = wc.getOBase();
        String inventory = wc.getOraInventory();
  
        String wcImageName = wc.getImageName();
        String wcTarget = wc.getTarget();
        m_isStandalone = ((wcTarget == null) ? false : wcTarget.equals(TargetType.STANDALONE.toString()));
        Trace.out("m_isStandalone in delete: " + m_isStandalone);
        String wcNodeList = wc.getNodeList();
        // The stored node list is a comma-separated string. For example, "n1,n2" gives {"n1",
        // "n2"}.
        if (wcNodeList != null)
          m_nodeList = wcNodeList.split(",");

        String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());

        // A standalone copy with no recorded nodes takes its nodes from -targetnode. Without that
        // option the delete fails with 1584 for a database delete and 1583 for a working copy
        // delete.
        if(m_isStandalone && wcNodeList == null)
        {
          if(targetNode == null)
          {
            Trace.out("-targetnode Option is needed for deleting standalone RAC wc or RAC/RACONENODE db");
            if (dbName != null)
              throw new OperationException(m_msgBndl.getMessage("1584", true));
            else
              throw new OperationException(m_msgBndl.getMessage("1583", true));
          }
          m_nodeList = targetNode.split(",");
          wcNodeList = targetNode;
        }

        ImageFactory ifact = ImageFactory.getInstance(m_repository);
        Image wcImage = ifact.fetchImage(wcImageName);
        ImageType wcImgType = wcImage.getImageType();

        // Generic software copies with known nodes go to deleteSoftware. Without nodes they
        // continue through the common path.
        if (wcImgType.getBaseType() == BaseImageType.SOFTWARE && wcNodeList != null)
        {
          return deleteSoftware(wc);
        }

        SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
        SoftwareHome swHome = swHomeFact.getSoftwareHome(wcImgType.getBaseType(), m_plsnr, homePath);

        // The DB software version comes from the image of this working copy. With none, wcVerstr
        // stays "".
        Version ver = m_serverCommon.getImage(wcName).getdbswVersion();
        
        String wcVerstr = "";

        if(ver != null)
        {
          wcVerstr = ver.toString4();
        }
  
        String wcUser = wc.getOwner().getUserName();
        
        Trace.out("wcUser = " + wcUser);
        wcUser = parseUser(wcUser);
        Trace.out("after splitting, wcUser = " + wcUser);
  
        String uname = getParamValue(InternalParameter.USERNAME.toString());
        Trace.out("dbname is "+dbName);
  
        Trace.out("mtPath is  "+mtPath);
        Trace.out("uname  is  "+uname);
       
        String sudoUser = getArgValue(GridHomeOption.SUDOUSER.toString());
        String root = getArgValue(GridHomeOption.ROOT.toString());

        RemoteUserInfo ruinfo = null;
        RemoteArgs remArgs = null;
        RemoteFactory rfact = RemoteFactory.getInstance();

        if (wcImgType.getBaseType() != BaseImageType.ORACLEGISOFTWARE)
        {
          if (((m_isStandalone || m_isSNPTo12102RHPC) && sudoUser == null) && root == null)
          {
            Trace.out("Credentials required for connecting to remote node are provided.");
            throw new OperationException(m_msgBndl.getMessage("1373", true));
          }

          if ((!m_isStandalone && !m_isSNPTo12102RHPC) && (sudoUser != null || root != null))
          {
            Trace.out("Credentials provided for non-standalone provisioning.");
            throw new OperationException(m_msgBndl.getMessage("1374", true));
          }
        }

       String forceOpt = getArgValue(GridHomeOption.FORCE.toString());
       // -force is refused for GI copies with 1597.
       if (wcImgType.getBaseType() == BaseImageType.ORACLEGISOFTWARE && forceOpt != null)
       {
         throw new OperationException(m_msgBndl.getMessage("1597", true));
       }


       String wcSiteName =  wc.getSiteName();
       String ghsClusterName = new ClusterUtil().getClusterName();
       StorageType stType = wc.getStorageType();
      
       Trace.out("wc site name is "+wcSiteName);
       Trace.out("ghs cluster name is "+ghsClusterName);
      
       if (notify != null) 
       {
         try 
         {
           OSUserFactory osfact = OSUserFactory.getInstance(m_repository);

           OSUser wcowner = wc.getOwner();
           ownerMailId = wcowner.getEmailAddress();

           // A missing creator record is swallowed below, leaving creatorMailId null. A missing
           // owner address fails with 1402 once the block exits.
           String creator = wc.getCreator();
           OSUser cUser = osfact.fetchUser(creator);
           creatorMailId = cUser.getEmailAddress();
           Trace.out("owner mail id is...."+ownerMailId);
           Trace.out("creator mail id is...."+creatorMailId);

         }
         catch (EntityNotExistsException e) 
         {
         }
         Trace.out("Owner mail id is..."+ownerMailId);
         Trace.out("Creator mail id is..."+creatorMailId);
         StringBuilder sb = new StringBuilder();
         if(ownerMailId == null)
         {
           String ownerMailExcept = GridHomeActionResult.generateStatus(
             GridHomeActionResult.ActionStatus.EXCEPTION)
                   + GridHomeActionResult.generateOutput("PrGo", "1402", true, new String[]{wcUser});
           return ownerMailExcept;
         }
         sb.append(ownerMailId);
         if (creatorMailId != null && !creatorMailId.equals(ownerMailId))
         {
           sb.append("," + creatorMailId);
         }
         if (cclist != null) 
         {
           sb.append("," + cclist);
         }
         emailIds = strToArr(sb.toString());
         Trace.out("Mail ids is..."+emailIds);
       }
          

       SiteFactory sFact = SiteFactory.getInstance(m_repository);
       Site wcSite = null;
       String wcSiteVersion = null;
       // The site and its RHPC version are looked up only for non-standalone copies. For
       // standalone copies wcSiteVersion stays null.
       if (!m_isStandalone && wcSiteName != null)
       {
         try
         {
           wcSite = sFact.fetchSite(wcSiteName);
           wcSiteVersion = wcSite.getghcVersion();
         }
         catch(EntityNotExistsException e)
         {
           Trace.out("Entity not exists exception :" +e.getMessage());
           // A missing site is fatal except for a GI copy that never completed, whose client may
           // not have been registered.
           if (wcImgType.getBaseType() != BaseImageType.ORACLEGISOFTWARE || wc.isComplete())
             throw new OperationException(e);
         }
       }

       ghopIntrupt = checkAndInterrupt(ghuid);
       if(ghopIntrupt != null)
       {
         Trace.out("INterrrupted...");
         return ghopIntrupt;
       }


       if((wcImgType.getBaseType() == BaseImageType.ORACLEGISOFTWARE) ||
          (!m_isStandalone && ((!ghsClusterName.equalsIgnoreCase(wcSiteName)) && !m_isSNPTo12102RHPC)))
       {
         Trace.out("Remote Deletion of workingcopy");

         Trace.out("wcSiteName: " + wcSiteName);
         
         setParameter(InternalParameter.MOUNT_PATH.toString(), mtPath);
         setParameter(InternalParameter.HOMEPATH.toString(), homePath);
         setParameter(InternalParameter.WC_OWNER.toString(), wcUser);
         setParameter(InternalParameter.IMAGE_NAME.toString(), wcImageName);
         setParameter(InternalParameter.IMAGE_TYPE.toString(), getImageTypeForClient(wcImgType.toString(), wcImgType.getBaseType().toString(), wcSiteVersion));
         setParameter(InternalParameter.BASE_TYPE.toString(), wcImgType.getBaseType().toString()); 
         setParameter(InternalParameter.STORAGE_TYPE.toString(), stType.toString());
         setParameter(InternalParameter.HOME_SHARED.toString(),  ((wc.isShared())?"TRUE":"FALSE"));
         setParameter(InternalParameter.IS_LAST_SNAP.toString(), isLastSnapOnImage(wc, wcImage));
         setParameter(InternalParameter.AUPATH.toString(), auPath);
         setParameter(InternalParameter.AGPATH.toString(), agPath);
         if(null != wcSiteName)
            setParameter(InternalParameter.WORKINGCOPY_EXISTS.toString(), checkWorkingCopyExists(wcSiteName, true));
         setParameter(InternalParameter.DBSW_VER.toString(), wcVerstr);
         setParameter(InternalParameter.WC_NODELIST.toString(), wcNodeList);  
         if (m_isSingleNodeProv)
         {  
           setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "TRUE");
         } 
         else
         { 
             setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "FALSE");
         } 

         String localDG = wc.getClientDiskGroup();
         String localVol = wc.getClientVolume();
         if(localDG != null)
         {
           Trace.out("including local diskgroup");
           setParameter(InternalParameter.LOCAL_DG.toString(), localDG);
         }
         if(localVol != null)
         {
           Trace.out("including local volume");
           setParameter(InternalParameter.LOCAL_VOL.toString(), localVol);
         }

         ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         }


         String retVal = null;
         boolean deleteRHPCSucc = false;
         
         if (m_wcInfo == null)
           m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));
         setImageTypeForUserAction(m_wcInfo.getImageType());
         createUserActionHandler();
         // User-action hooks run only for whole working copy deletes. With -dbname they are
         // skipped on this path.
         if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() && dbName == null && m_uaOp != null)
         {
           Trace.out("Executing pre-hook for DELETE_WORKINGCOPY");
           // Both branches pass the stored node list. Only when none is recorded is the node list
           // asked from the cluster behind -targetnode. If that lookup fails, the hook runs with
           // whatever node list the handler already had.
           if (m_nodeList != null)
           {
             m_uaOp.setNodeList(wcNodeList);
           }
           else if (wcNodeList != null)
           {
             m_uaOp.setNodeList(wcNodeList);
           }
           else
           {
             try
             {
               RemoteUserInfo uinfo = getRemoteUserInfo();
               m_uaOp.setNodeList(rfact.getRemoteClusterNodes(homePath, targetNode, uinfo));
             }
             catch(CompositeOperationException | ExecException | OperationException e)
             {
               Trace.out("Non fatal error. Need to run useraction only on targetNode in this case");
             }
           }
           m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY);
           m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, true);
         }
         if (wcImgType.isType(BaseImageType.ORACLEGISOFTWARE))
         {
           Trace.out("Performing delete working copy for ORACLEGISOFTWARE image type workingcopy");
           String clusterNodes = null;
           String[] clusterNodeArray = null; 
           String[] remoteNodes = null;
           String[] invDelArr = null;
           RemoteUserInfo uinfo = null; 
           Version siteVer = null;

           if (null != wcSiteVersion)
           {
             siteVer = Version.getVersion(wcSiteVersion);
           } 
           // Remote credentials are needed for any copy that is not software-only. A software-only
           // copy needs them only when it sits on another cluster whose site version is unknown or
           // before 12.2, because then the server works on the nodes directly.
           if (!swOnly || (!ghsClusterName.equalsIgnoreCase(wcSiteName) && 
                           (siteVer == null || Version.isPre122(siteVer))))
           {
             uinfo = getRemoteUserInfo();
           }    

          if (!swOnly && wc.isComplete())
          {
            //check if any other site has this gi wc mapped
            //if yes, give the list of site names and quit.
            Trace.out("Checking if there are wcopies assciated with the site of this gi wc");
             WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
             List<WorkingCopy> wclist = wcFact.fetchWorkingCopiesByClient(wcSiteName);

             StringBuffer sb = null;
             for(WorkingCopy eachWC : wclist)
             {
               String eachWCSiteName = eachWC.getSiteName();
               if (wcSiteName != null && eachWCSiteName != null &&
                   wcSiteName.equalsIgnoreCase(eachWCSiteName))
               {
                 String eachWCName = eachWC.getWorkingCopyName();
                 Trace.out("wc " +  eachWCName + " exists for this site");
                 if (eachWCName.equalsIgnoreCase(wcName) || (!eachWC.isComplete()))
                 {
                   //ignore giwcopy itself of the site or of the software-only
                   Trace.out("ignore giwcopy itself of the site or of the software-only");
                 }
                 else
                 {
                   if (null == sb)
                      sb = new StringBuffer(eachWCName);
                   else
                   {
                     sb.append(",");
                     sb.append(eachWCName);
                   }
                 }  
               }
             }
             
             // Other complete copies on the same site block deletion of its GI copy. They are
             // listed comma-joined in error 1131.
             if (sb != null)
                throw new OperationException(m_msgBndl.getMessage("1131", true, new Object[]{wcSiteName, sb.toString()}));
          }
           OracleGIHome giHome = (OracleGIHome)swHomeFact.getSoftwareHome(wcImgType.getBaseType(), m_plsnr, homePath);

           setParameter(InternalParameter.ORACLE_BASE.toString(), obase);
           setParameter(InternalParameter.INVENTORY.toString(), inventory); 

           setParameter(InternalParameter.CLUSTERNODES.toString(), wcNodeList);
           Trace.out("Cluster Nodes is "+wcNodeList);

           boolean isWcComplete = wc.isComplete();
           Trace.out("is Working copy complete "+isWcComplete);

           String ckptName = GHOperationType.WC_GI_ADD.GH_GI_RSLOCAL.toString();

           // An incomplete copy takes the partial-cleanup path when it is software-only or when
           // the RSLOCAL checkpoint was never reached. An incomplete copy past RSLOCAL falls
           // through to the full deinstall below.
           if (!isWcComplete && (swOnly || !isGHCheckpointExists(ckptName).equals("TRUE")))
           {
              ckptName = GHOperationType.WC_ADD.GH_WC_MNT.toString();

              setParameter(InternalParameter.WC_COMPLETE.toString(), "FALSE");
              // Partial deletion runs here unless the copy is software-only on a site of version
              // 12.2 or later. Those copies are removed by the client itself through invokeRHPC. A
              // null site version counts as pre-12.2.
              if (!(swOnly && siteVer != null && !Version.isPre122(siteVer) ))
              {
                deletePartialWCGI(wcName, uinfo, swOnly);
                
                if (null != auPath)
                {
                  cleanupLPM(false, uinfo, false);
                } 
              }
              else //software only working copies on 12.2 or later clusters
              {

                // Delete on the client if the mount checkpoint exists or the home is LPM managed
                if ((isGHCheckpointExists(ckptName).equals("TRUE")) || (null != auPath))
                {
                   Trace.out("connect to GHC");
                   retVal = invokeRHPC(wcSiteName, ClientProxy.ClientMethod.DELETE_WORKINGCOPY);

                   result = new GridHomeActionResult(retVal);
                   Trace.out("GHC retval is....." + retVal);
                   if(!result.isSuccess())
                   {
                      return retVal;
                   }
                }
                
                // If the optional snapshot checkpoint exists, delete the temporary snapshot
                ckptName = GHOperationType.WC_GI_ADD.GH_GI_SNAPEXP.toString();

                // The temporary snapshot is removed only for non-LPM homes. Failure to remove it
                // is reported as warning 1548 and does not stop the delete.
                if (isGHCheckpointExists(ckptName).equals("TRUE") && 
                     (null == auPath))
                {
                   Trace.out("Snapshot checkpoint found to exist");
                   String tmpSnapName = readGHCheckpointProperty(ckptName, "TMPSNAP", false);
                   Trace.out("snap Name from checkpoint is :"+tmpSnapName);
                   try
                   {
                      deleteSnapandExport(wcImageName, tmpSnapName);
                   }
                   catch (OperationException oe)
                   {
                      //Ignore   
                      Trace.out("Ignored: OperationException :" + oe.getMessage());
                      writeMessage(m_msgBndl.getMessage("1548", false, wcImageName, oe.getMessage()));
                   }                   
                }
                
              }
           }
           else if (swOnly)
           {                
              //Mark the complete software only working copy as incomplete
              //so that the delete can be rerun.
              Trace.out("Mark out the complete s/w only working copy as incomplete to allow re-runs");
              wc.setComplete(false);
              wcfact.updateWorkingCopy(wc);

              // The record is now stored as incomplete, but the client is still told
              // WC_COMPLETE=TRUE so it treats the home as a finished copy.
              setParameter(InternalParameter.WC_COMPLETE.toString(), "TRUE");

              if ((siteVer != null && !Version.isPre122(siteVer)) 
                  && !ghsClusterName.equalsIgnoreCase(wcSiteName))
              {
                 Trace.out("connect to GHC");
                 retVal = invokeRHPC(wcSiteName, ClientProxy.ClientMethod.DELETE_WORKINGCOPY);

                 result = new GridHomeActionResult(retVal);
                 Trace.out("GHC retval is....." + retVal);
                 if(!result.isSuccess())
                 {
                    return retVal;
                 }
              }
              else
              {
                //detach and remove the home directly on the cluster nodes
                Trace.out("Delete the s/w only pre122 cluster");
                
                // With no recorded node list, neither detach nor directory removal happens here.
                // Detach runs once, on the first node; the directories are removed on every node.
                if (null != m_nodeList)
                {
                  detachOracleHome(wcName, m_nodeList[0], uinfo);
                  deleteOracleHomeDirs(m_nodeList, uinfo, swOnly, null);
                }
              }
           }
           else
           {
            try
            {
              if(!swOnly)
              {
                // A full GI deinstall needs -targetnode (error 1525) to reach the cluster.
                if(targetNode == null)
                {
                  throw new OperationException(m_msgBndl.getMessage("1525", true));
                }

                // A complete copy asks the live cluster for its nodes. An incomplete one uses the
                // list saved in the COPYLOCALNODE checkpoint by an earlier attempt.
                if (isWcComplete)
                {
                  Trace.out("extract cluster nodes");

                  clusterNodes = rfact.getRemoteClusterNodes(homePath, targetNode, uinfo);
                }
                else
                {
                  ckptName = GHOperationType.WC_GI_ADD.GH_GI_COPYLOCALNODE.toString();
                  clusterNodes = readGHCheckpointProperty(ckptName, "CLUSTERNODES", false);
                }
                Trace.out("Cluster nodes retrieved is " +clusterNodes);
                setParameter(InternalParameter.CLUSTERNODES.toString(), clusterNodes);

                if(null != clusterNodes)
                  clusterNodeArray = clusterNodes.split(",");
              }

              // The first cluster node is passed to deinstallGI as the local node and the rest as
              // remote nodes. For example, "n1,n2,n3" gives n1 and {n2, n3}. With a single node,
              // remoteNodes stays null and the directory cleanup after the deinstall is skipped.
              if(clusterNodeArray.length > 1)
              {
                remoteNodes = new String[clusterNodeArray.length -1];
                for(int i=1; i<clusterNodeArray.length;i++)
                 {
                   remoteNodes[i-1]=clusterNodeArray[i];
                 }

              }
              if(isWcComplete)
              {
                //Check that every node in the cluster uses this home as its CRS home

                String crsHome = null;
                StringBuffer sb = null;
                for (String clNode : clusterNodeArray)
                {
                  crsHome = rfact.getCRSHomeOfRemoteCluster(clNode, uinfo, false);
                  Trace.out("crsHome on node" + clNode +"is" + crsHome);
                  if (!crsHome.equalsIgnoreCase(homePath))
                  {
                    if (null == sb)
                       sb = new StringBuffer(clNode);
                    else 
                    {
                       sb.append(",");
                       sb.append(clNode);
                    }
                  }  
                }

                // Every node whose CRS home differs from this copy's home is listed, comma-joined,
                // in error 1722 (for example "n2,n3"), and nothing is removed.
                if (sb != null)
                {
                  throw new OperationException(m_msgBndl.getMessage("1722", true, wcName, sb.toString()));
                }

                // The copy is marked incomplete and its nodes are saved under the COPYLOCALNODE
                // checkpoint before the deinstall. If the deinstall fails, a rerun sees an
                // incomplete copy and reads the nodes back from that checkpoint (see the else
                // branch above) instead of querying a cluster that may be half removed.
                wc.setComplete(false);
                wcfact.updateWorkingCopy(wc);
                ckptName = GHOperationType.WC_GI_ADD.GH_GI_COPYLOCALNODE.toString();
                writeGHCheckpointProperty(ckptName, "CLUSTERNODES",
                                          arrToStr(clusterNodeArray));
              }
              else
              {
                invDelArr = getInventoryDeleteNodes(homePath, clusterNodeArray, uinfo, wcUser);
              }
              Trace.out("Setup bootstrap and delete remote nodes by invoking the deinstall tool");
              // LPM homes use the deinstallGI variant with extra flags. Both variants pass
              // !isWcComplete.
              if (null != auPath)
              {
                giHome.deinstallGI(homePath, wcUser, wcName, clusterNodeArray[0], remoteNodes,
                                   uinfo, false, true, !isWcComplete, ver);
              }
              else
              {
                giHome.deinstallGI(homePath, wcUser, wcName, clusterNodeArray[0], remoteNodes, uinfo,
                                !isWcComplete, ver);
              }
            }
            catch (CompositeOperationException e)
            {
              Trace.out(e.getMessage());
              throw new OperationException(e);

            }
            catch(SoftwareHomeException e)
            {
              Trace.out(e.getMessage());
              throw new OperationException(e);
            }
            // LPM cleanup runs after the deinstall whether or not the copy was complete.
            if(null != auPath)
            {
              cleanupLPM(isWcComplete, uinfo, false);
            }
            if(!isWcComplete && null != remoteNodes)
            {
              try
              {
                Trace.out("Cleanup software on all nodes, if not cleaned by deinstall tool");
                ckptName = GHOperationType.WC_GI_ADD.GH_GI_RSREMOTE.toString();

                // Directories are removed unless the RSREMOTE checkpoint both exists and reads
                // "TRUE". Failures here only produce warning 1546, so the metadata delete still
                // goes ahead.
                if (!((isGHCheckpointExists(ckptName).equals("TRUE")) && 
                       readGHCheckpoint(ckptName).equals("TRUE")))
                {
                   deleteOracleHomeDirs(clusterNodeArray, uinfo, false, invDelArr);
                }  
              }
              catch(OperationException oe)
              {
                //Ignore   
                Trace.out("Ignore Exception to delete files: " + oe.getMessage());
                writeMessage(m_msgBndl.getMessage("1546", false,  oe.getMessage()));
              }
             
            }
           }
           // Reaching here means every GI step succeeded or threw, so server cleanup may proceed.
           deleteRHPCSucc = true;
         }
         else
         {
           Trace.out("Connecting to RHPC to invoke DELETE_WORKINGCOPY...");
           retVal = invokeRHPC(wcSiteName, ClientProxy.ClientMethod.DELETE_WORKINGCOPY);

           result = new GridHomeActionResult(retVal);
           // Server-side metadata is removed only when the client reports success. Otherwise the
           // client's result string is still mailed and returned as the outcome.
           if(result.isSuccess())
           {
             deleteRHPCSucc = true;
           }
         }

         ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         }


         if(deleteRHPCSucc)
         {
           Trace.out("Performing GHS side actions");

           // A database-only delete leaves the working copy record on the server.
           if (dbName == null)
           {


             ghopIntrupt = checkAndInterrupt(ghuid);
             if(ghopIntrupt != null)
             {
               Trace.out("INterrrupted...");
               return ghopIntrupt;
             }


             retVal = deleteInternalRHPS();

             //for a GI working copy that is not software only,
             //also delete its site if the site exists
             if((wcImgType.isType(BaseImageType.ORACLEGISOFTWARE)) && !swOnly)
             {
               if (wcSite != null)
               {
                 Trace.out("Calling delete for giwcopysite "+wcSiteName);
                 setArgument(GridHomeOption.CLIENT.toString(), wcSiteName);
                 SiteOperationImpl siteOp = new SiteOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString()); 
                 siteOp.internalDeleteClient();
                 Trace.out("Site "+wcSiteName+" deleted");
               }

             }
             ghopIntrupt = checkAndInterrupt(ghuid);
             if(ghopIntrupt != null)
             {
               Trace.out("INterrrupted...");
               return ghopIntrupt;
             }

           }
         }
         if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() && dbName == null && m_uaOp != null)
         {
           Trace.out("Executing post-hook for DELETE_WORKINGCOPY");
           m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, false);
           m_uaOp.cleanup();
           m_uaOp = null;
         }
         retVal =  sendMail(parametersToString(), argumentsToString(), m_msgBndl.getMessage("1405", false), m_msgBndl.getMessage("1406", false, getArgValue(GridHomeOption.WORKINGCOPY.toString())), retVal, notify, emailIds);

         return retVal;
       }

       ghopIntrupt = checkAndInterrupt(ghuid);
       if(ghopIntrupt != null)
       {
         Trace.out("INterrrupted...");
         return ghopIntrupt;
       }

       String retVal = null;

       // NFS copies need their ACFS running before any local delete. A non-null result is returned
       // as is.
       if (stType == StorageType.NFS)
       {
         retVal = checkACFSRunning(homePath, dbName, wcName, GHOperationType.METHOD.DELETE_WORKINGCOPY);
         if (retVal != null)
         {
           return retVal;
         }
       }

       boolean isSA11204Cluster = false;
       String targetRHPHelperSHLoc = null;
       String targetRHPHelperJarLoc = null;

       // Standalone parameters are reset first, so stale values from the request do not reach
       // later steps.
       if (m_isStandalone || m_isSNPTo12102RHPC)
       {
         setParameter(InternalParameter.IS_STANDALONE_PROVISIONING.toString(), "TRUE");
         setParameter(InternalParameter.IS_STANDALONE_11204_CLUSTER.toString(), "FALSE");
         setParameter(InternalParameter.STANDALONE_CRSHOME.toString(), null);
         setParameter(InternalParameter.STANDALONE_11204_CLUSTERNAME.toString(), null);

         boolean isSACluster = false;
         String crsHome = null;
         String clusterVerStr = null;
         Version clusterVer = null;
         String SAClusterName = null;

         try
         {
           ruinfo = getRemoteUserInfo();
           remArgs = new RemoteArgs(ruinfo);
           if (!m_isSNPTo12102RHPC)
           {
              isSACluster = rfact.isRemoteNodePartOfCluster(m_nodeList[0], ruinfo);
           }
           Version _11204TargetVersion = Version.get11204Version();
           Trace.out("isSACluster:: " + isSACluster);

           if (isSACluster)
           {
             crsHome = rfact.getCRSHomeOfRemoteCluster(m_nodeList[0], ruinfo, true);
             Trace.out("crsHome on remote SA Cluster: " + crsHome);
             clusterVerStr = rfact.getClusterwareVersion(crsHome, m_nodeList[0], ruinfo);
             Trace.out("SAClusterVerStr :: " + clusterVerStr);
             clusterVer = Version.getVersion(clusterVerStr);
             // Only a clusterware version equal to Version.get11204Version() switches on the 11204
             // handling and passes that cluster's CRS home and name on to later steps.
             if (clusterVer.equals(_11204TargetVersion))
             {
               setParameter(InternalParameter.IS_STANDALONE_11204_CLUSTER.toString(), "TRUE");
               isSA11204Cluster = true;
               setParameter(InternalParameter.STANDALONE_CRSHOME.toString(), crsHome);
               SAClusterName = rfact.getRemoteClusterName(crsHome, m_nodeList[0], ruinfo);
               Trace.out("SAClusterName: " + SAClusterName);
               setParameter(InternalParameter.STANDALONE_11204_CLUSTERNAME.toString(), SAClusterName);
             }
           }
         }
         catch(CompositeOperationException e)
         {
           Trace.out(e);
           throw new OperationException(e);
         }
         catch(InvalidArgsException e)
         {
           Trace.out(e);
           throw new OperationException(e);
         }
         catch(ExecException e)
         {
           Trace.out(e);
           throw new OperationException(e);
         }
       }

       String wcPath = wc.getHomePath();

       if (dbName != null)
       {
         if (!wcImgType.isType(BaseImageType.ORACLEDBSOFTWARE))
         {
           status = GridHomeActionResult.generateStatus(
                GridHomeActionResult.ActionStatus.EXCEPTION);
           output = GridHomeActionResult.generateOutput("PrGo","1189", true, new String[]{wcImgType.toString()});
           return status + output;          
         } 

         wcver = Version.getVersion(wcVerstr);
         OracleDBHome dbHome = (OracleDBHome)swHome;
         dbHome.setSiteName(wcSiteName);
         if (m_isStandalone || m_isSingleNodeProv)
           dbHome.setNodelist(wcNodeList);

         if (m_isStandalone || m_isSNPTo12102RHPC)
         { 
           dbHome.setRemoteUserInfo(ruinfo);
           dbHome.setStandAlone(true);

           // Database membership is checked only on an 11204 cluster. Any other standalone target
           // assumes the database belongs to the home.
           if (isSA11204Cluster)
           { 
             dbHome.set11204TC(true);
             Trace.out("Checking if db: " + dbName + " belongs to specified home: " + wcPath);
             isDbExistonWC = dbHome.isDBBelongsToDBHome(wcPath, dbName, wcUser);
             Trace.out("Done with checking if db: " + dbName + " belongs to specified home: " + wcPath + " :: " + isDbExistonWC);
           }
           else
           {  
             Trace.out("Setting isDbExistonWC to true");
             isDbExistonWC = true;
           }
         }
         else
         {
           isDbExistonWC = dbHome.isDBBelongsToDBHome(wcPath, dbName);
         }
         
         if (!isDbExistonWC)
         {
           status = GridHomeActionResult.generateStatus(
                GridHomeActionResult.ActionStatus.EXCEPTION);
           output = GridHomeActionResult.generateOutput("PrGo","1190", true, new String[]{dbName, wcName});
           return status + output;
         }

         ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         }


         if (m_wcInfo == null)
           m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));

         if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_DATABASE).isEmpty())
         {
           executePreDeleteDBUserAction(dbName, dbHome);
         }
         Trace.out("Before Deleting database..");
         dbHome.deleteDatabase(wcPath, dbName, wcUser, wcver);
         if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_DATABASE).isEmpty() && m_uaOpForDatabase != null)
         {
           Trace.out("Executing post-hook for DELETE_DATABASE");
           m_uaOpForDatabase.execute(m_wcInfo, UserActionOperationType.DELETE_DATABASE, false);
           m_uaOpForDatabase.cleanup();
           m_uaOpForDatabase = null;
         }

         ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         } 
       }
       else 
       {
         ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         }


         Trace.out("In ghctl delete workingcopy section ...");
         if (m_wcInfo == null)
           m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));

         setImageTypeForUserAction(m_wcInfo.getImageType());
         createUserActionHandler();
         if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() && m_uaOp != null)
         {
           Trace.out("Executing pre-hook for DELETE_WORKINGCOPY");
           m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY);
           m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, true);
         }
         if(wcImgType.isType(BaseImageType.ORACLEDBSOFTWARE))
         {
           wcver = Version.getVersion(wcVerstr);
           List<String> dbNameList = new ArrayList<String>();
           OracleDBHome dbHome = (OracleDBHome)swHome;
           dbHome.setSiteName(wcSiteName);
           if (m_isStandalone || m_isSingleNodeProv)
           {
              Trace.out("Node is being set to value: " + wcNodeList);
              dbHome.setIsSingleNodeProv(true);
              dbHome.setNodelist(wcNodeList);
           }
           if (m_isStandalone || m_isSNPTo12102RHPC)
           {
              dbHome.setStandAlone(true);
              dbHome.setRemoteUserInfo(ruinfo);
              // On standalone targets, database names are listed only for an 11204 cluster with a
              // pre-12c home. Otherwise the list stays empty and the 1209/1210 checks are skipped.
              if (isSA11204Cluster)
              { 
                if (Version.isPre12c(wcver))
                {
                   dbNameList = dbHome.getDatabaseNames(wcPath, wcUser);
                }
              }
           }
           else
           {
             dbNameList = dbHome.getDatabaseNames(wcPath); 
           }

           if (dbNameList.size() != 0)
           {
             if (forceFlag == null)
             {
                status = GridHomeActionResult.generateStatus(
                  GridHomeActionResult.ActionStatus.EXCEPTION);
                output = GridHomeActionResult.generateOutput("PrGo","1209", true, new String[]{wcName});
                return status + output;
             }
             else
             {
                List<String> dblist;
                // Standalone targets check running databases against the listed names as the home
                // owner. Others check by home and version.
                if (m_isStandalone)
                {
                   Trace.out("gettign DB List from getRunningDBListSA...");
                   dblist = dbHome.getRunningDBListSA(wcPath , dbNameList, wcUser);
                   Trace.out("Done getting dbNamesList...");
                }
                else
                {
                   dblist = dbHome.getRunningDBList(wcPath, wcver);
                }

                if (dblist.size() != 0)
                {
                   status = GridHomeActionResult.generateStatus(
                      GridHomeActionResult.ActionStatus.EXCEPTION);
                   output = GridHomeActionResult.generateOutput("PrGo","1210", true, new String[]{wcName});
                   return status + output;
                }
             }
           }

           ghopIntrupt = checkAndInterrupt(ghuid);
           if(ghopIntrupt != null)
           {
             Trace.out("INterrrupted...");
             return ghopIntrupt;
           }

           boolean isHomeRemovable = checkAttachStatus();

           ghopIntrupt = checkAndInterrupt(ghuid);
           if(ghopIntrupt != null)
           {
             Trace.out("INterrrupted...");
             return ghopIntrupt;
           }


           // verify if homePath exists 
           if(!ghsClusterName.equalsIgnoreCase(wcSiteName))
           { 
             Trace.out("checking if %s exists on %s ...", wcPath, wcNodeList);
             if (!rfact.isDirExists(wcPath, wcNodeList, new RemoteArgs(ruinfo)))
             {
               Trace.out("%s does not exist on %s", wcPath, wcNodeList);
               if (forceFlag == null)
               {
                 Trace.out("-force was not specified ... cannot ignore error");
                 throw new OperationException(m_msgBndl.getMessage("1685", true, wcPath, wcNodeList));
               }
               Trace.out("-force was specified ... proceed with deleting wc metadata");
               isHomeRemovable = false;
             }
           }
           else
           {

             ClusterCmd clusterCmd = new ClusterCmd();
             // A blank or null node list falls back to the local node.
             String node2Check = (((wcNodeList != null) && (!wcNodeList.trim().isEmpty()))? (wcNodeList) : Cluster.getLocalNode());
             Trace.out("checking if %s exists on node %s in RHPS ...", wcPath, node2Check);
             if (!clusterCmd.dirExists(node2Check, wcPath))
             {
               Trace.out("%s does not exist on %s", wcPath, node2Check);
               if (forceFlag == null)
               {
                 Trace.out("-force was not specified ... cannot ignore error");
                 throw new OperationException(m_msgBndl.getMessage("1685", true, wcPath, node2Check));
               }
               Trace.out("-force was specified ... proceed with deleting wc metadata");
               isHomeRemovable = false;
             }
           }
          
           Trace.out("PLSNR: Removing working copy home...");
           writeMessage(m_msgBndl.getMessage("1409", false));

          dbHome.removeHome(wcPath, wcUser, wcName, isHomeRemovable, wcver, stType, auPath);
          Trace.out("Call to removeHome Completed...");

        ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         }

         
           // Only the ATTACHHOME checkpoint is marked failed on this path. The client path also
           // marks CLONE.
           if (m_isAttachPerformed)
           {
             writeCkptFail(GHOperationType.WC_ADD.GH_WC_ATTACHHOME.toString());
           }
         }
         else if (stType == StorageType.LOCAL)
         {
           Trace.out("PLSNR: Removing working copy home...");
           writeMessage(m_msgBndl.getMessage("1409", false));

           swHome.deleteHomeDir(wcPath, wcUser);
         }

         ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         }

         // Storage is removed for every image type, after the home itself.
         removeStorageForWC();

         ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         }

         if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() && m_uaOp != null)
         {
           Trace.out("Executing post-hook for DELETE_WORKINGCOPY");
           m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, false);
           m_uaOp.cleanup();
           m_uaOp = null;
         }
       } 
       
       // Reaching here always reports success. sendMail may still change the returned string.
       retVal = GridHomeActionResult.genSuccessOutput(new String[0]);

       retVal = sendMail(parametersToString(), argumentsToString(), m_msgBndl.getMessage("1405", false), m_msgBndl.getMessage("1406", false, getArgValue(GridHomeOption.WORKINGCOPY.toString())), retVal, notify, emailIds);
       return retVal;
     }
      catch(RepositoryException | ACEException | WorkingCopyException |
           SoftwareHomeException | OSUserException | EntityNotExistsException | 
           ClusterUtilException | GridHomeActionException | ImageException | ImageTypeException | 
           SiteException | InvalidArgsException | ConfigurationException | ClusterException e)
      {
        Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
        throw new OperationException(e);
      }
      catch(SoftwareModuleException e)
      {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        throw new OperationException(e);
      }
   }
  }
}
