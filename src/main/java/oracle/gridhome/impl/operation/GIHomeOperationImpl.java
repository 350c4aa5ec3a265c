/*
 * Moves or upgrades an Oracle Grid Infrastructure home from a source home to a destination working
 * copy. The source is either a registered working copy or an unmanaged path. The public move and
 * upgrade entry points wrap one shared routine between preOp and postOp. That routine checks
 * cancellation and privileges, collects source attributes (from the repository, the local
 * clusterware, a remote node or a client), validates them against the destination, and creates the
 * destination under a checkpoint when it is missing. It then runs the work here or forwards it to
 * a client. Options and parameters act as shared state: each helper is built from the current
 * parameter and argument strings, so values must be set before the helper that needs them is
 * created.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.ClusterClassification;
import oracle.cluster.common.ClusterMode;
import oracle.cluster.common.ClusterType;
import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.ProgressListenerException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.RelocateException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.install.InstallException;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.IDInfo;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.NotRunningException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.common.Transfer;
import oracle.gridhome.impl.common.TransferException;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.impl.swhome.OracleGIHomeImpl;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.operation.GIHomeOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.MountType;
import oracle.gridhome.swhome.OracleGIHome;
import oracle.gridhome.swhome.OracleProvGroups;
import oracle.gridhome.swhome.PatchHomeException;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Implementation of GIHomeOperation client interface
 *
 */
class GIHomeOperationImpl extends BaseOperationImpl implements GIHomeOperation
{
  // useraction handler
  protected UserActionOperationImpl   m_uaOp         = null;
  
  // working copy info 
  protected WCInfo              m_wcInfo        = null;
  protected ImageTypeInfo       m_imageTypeInfo = null;

  /**
   * Constructor 
   */
  GIHomeOperationImpl(
    GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl,
    String params, String args) throws OperationException
  {
    // Everything is passed to the base class; nothing else is initialised here, so m_uaOp,
    // m_wcInfo and m_imageTypeInfo start as null.
    super(ghOpCommImpl, msgBndl, params, args);
  }

  /**
   * Move GI 
   */
  @Override
  public String move() throws OperationException
  {
    String retval = null;

    // retval always reaches postOp in the finally block. On failure the catch first replaces it
    // with exception output, so postOp records the error text even though the exception is then
    // rethrown and the returned value is discarded.
    try
    {
      // Pre Operation 
      preOp();

      // Move software home
      retval = internalMoveUpgrade(GHOperationType.METHOD.MOVE_GIHOME);
      
    }
    catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      
      // Generate exception result
      retval = GridHomeActionResult.
        genExceptionOutput(new String[] {e.getMessage()});
      
      // Rethrowing keeps the failure visible to the caller, while the finally block still hands
      // the exception output built above to postOp.
      throw e;
    }
    finally
    {
      // Post operation
      retval = postOp(retval);      
    }
    
    // The value returned is whatever postOp made of the shared move routine's result, whether that
    // is a summary, a success output or an error result returned without throwing.
    return retval;
  }

  /**
   * Upgrade GI 
   */
  @Override
  public String upgrade() throws OperationException
  {
    String retval = null;

    try
    {      
      Trace.out("Checking if upgrade gridhome operation is permitted");      
      
      // Pre Operation 
      preOp();
      
      // upgrade is permitted on the server only
      if (m_containerType != GHOperationCommonImpl.ContainerType.GHS)
      {
        // The container check comes after preOp, so a rejected upgrade still goes through postOp.
        // Only the server container may upgrade; on a client this exception becomes the exception
        // output.
        throw new OperationException(
          m_msgBndl.getMessage("1006" /*rhps.badcontainer.exception*/,
                               true /*translate*/));
      }

      // Upgrade software home
      retval = internalMoveUpgrade(GHOperationType.METHOD.UPGRADE_GIHOME);
    }
    catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      
      // Generate exception result
      retval = GridHomeActionResult.
        genExceptionOutput(new String[] {e.getMessage()});
      
      throw e;
    }
    finally
    {
      // Post operation
      retval = postOp(retval);      
    }
    
    return retval;
  }

  /**
   * Move GI / Upgrade GI implementation 
   */
  private String internalMoveUpgrade(GHOperationType.METHOD action)
    throws OperationException
  {
    // A null action could not choose between the move and upgrade messages and paths below, so it
    // is rejected before any argument, parameter or cancel-table state is touched.
    if (action == null)
    {
      throw new OperationException(
        m_msgBndl.getMessage("1069"/*rhps.internalerror.exception*/,
                               true /*translate*/, new Object[] {"GIHomeOperation-move-error1"}));
    }

    String retVal = null;
    String ghopIntrupt=null;
    
    Trace.out("Checking if %s operation is permitted", action.toString());
    
    // Insert the UID as an Entity into the CancelTable
    Trace.out("Inserting the UID into the cancel table ...");
    // The operation UID arrives as a string parameter. Integer.parseInt throws
    // NumberFormatException if it is missing or not numeric, and that happens before anything is
    // registered.
    String uidstr = (String )getParamValue( InternalParameter.GHOP_UID.toString());
    Trace.out("UID STR is..."+uidstr);
    Integer ghuid = Integer.parseInt(uidstr);
    Trace.out("GHUID is...."+ghuid);
    // Registering the UID lets checkAndInterrupt detect a cancel request for this run. The check
    // is repeated after the privilege test, so a cancel issued while privileges were being
    // validated is also honoured.
    m_cancelOp.insertIntoCancelTable(ghuid);
    
    // Interrupt check
    try
    {
      // A non-null value from checkAndInterrupt is the result for a cancelled run; it is returned
      // as is, so no source or destination state has been changed yet.
      ghopIntrupt = (String)checkAndInterrupt(ghuid);
      if(ghopIntrupt !=null)
      {
        Trace.out("INterrrupted...");      
        return ghopIntrupt ;
      }    
      
      // the destination working copy is used as the new working copy
      setArgument(GridHomeOption.NEWWORKINGCOPY.toString(), 
        (String)getArgValue(GridHomeOption.DESTWORKINGCOPY.toString()));
      
      // Check whether the user has MOVE_GI privilege on this working copy
      // or not
      Trace.out("Checking if the user has privilege to perform operation ...");
       // The destination was just copied into NEWWORKINGCOPY because all later code reads only
       // that option. The privilege check for the GI move operation runs against working-copy
       // holders and returns a result string, and that string's status decides whether to go on.
       retVal = validateUserPrivs(OperationAccess.OperationType.MOVE_GI.toString(), HolderType.WORKINGCOPY.toString());      
      
      // Successfull if user has operation privilege
      GridHomeActionResult result = new GridHomeActionResult(retVal);
      
      // A failed privilege result is returned unchanged, so the caller sees the exact privilege
      // error text instead of a wrapped exception.
      if (!result.isSuccess())
      {                
        return retVal;
      }
      // Second cancellation check, covering the time spent on the privilege query.
      ghopIntrupt = (String)checkAndInterrupt(ghuid);
      if(ghopIntrupt !=null)
      {
        Trace.out("INterrrupted...");      
        return ghopIntrupt ;
      }    
    }
    catch (GridHomeActionException e)
    {
      Trace.out("GridHomeActionException " + e.getMessage()); 
      // Privilege failures that surface as exceptions are wrapped, so move and upgrade only ever
      // throw OperationException to their callers.
      throw new OperationException(e);
    }
    
    // Source and Destination Working copies
    String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
    String pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
    
    // Naming the same working copy as source and destination (for example wc1 and wc1) yields an
    // exception-status result rather than a thrown exception. The output message differs between
    // move and upgrade.
    if ((swcName != null) && (swcName.equals(pwcName)))
    {
      String status = GridHomeActionResult.generateStatus(
        GridHomeActionResult.ActionStatus.EXCEPTION);
      
      String output = null;
      if (action.equals(GHOperationType.METHOD.MOVE_GIHOME)) 
      {
        output = GridHomeActionResult.generateOutput(
          "PrGo", "1462", true, 
          new String[] {});
      }
      else if (action.equals(GHOperationType.METHOD.UPGRADE_GIHOME)) 
      {
        output = GridHomeActionResult.generateOutput(
          "PrGo", "1503", true, 
          new String[] {});
      }
      
      return status + output;
    }
    
    Trace.out("Running %s operation ...", action);
    
    // For validations
    String srcHome = null;  
    String srcHomeUsr = null;
    String srcBugNums = "";
    String dstBugNums = "";
    String dstHome = null;
    String srcVer = "";
    String dstVer = "";
    String srcUser = null;
    String dstUser = null;
    String dstsiteName = null;
    String wcbase = null; 
    Map<String, String> retArgs = null;

    // for site aggregation
    String srcClusterType  = null;
    String srcClusterMode  = null;
    String srcClusterClass = null;
    
    String srcsiteName = null;
    // These defaults describe an unmanaged GI source on local, shared storage. A managed source
    // overwrites them from its working copy, and sharedness is re-read only when the storage type
    // is LOCAL.
    String srcImgtype = BaseImageType.ORACLEGISOFTWARE.toString(); 
    String srcBaseImgType = srcImgtype;
    String srcImgName = null;  
    String dstImgtype = null;   
    String dstBaseImgType = null;   
    String srcStTypeStr = null;
    String dstStTypeStr = null;
    StorageType srcStType = StorageType.LOCAL;
    StorageType dstStType = null;
    boolean isDbExistonWC = false;
    boolean isSrcShared = true;
    boolean isDstShared = true;
    String dstHomeOwner = null;
    String sourceHubNodes = null;
           
    EnumMap<OracleGroupsEnum, String> srcGroups = null;
    EnumMap<OracleGroupsEnum, String> dstGroups = null;
    
    WorkingCopyOperationImpl wcOp = null;
    
    // For move/upgrade operation
    String srcHomePath = getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());
    String dstImgName =  getArgValue(GridHomeOption.IMAGE.toString());
    String pwcPath = getArgValue(GridHomeOption.PATH.toString());
    
    // wcName is the same as newworkingcopy arg
    setArgument(GridHomeOption.WORKINGCOPY.toString(), pwcName);
    String oraBase = getArgValue(GridHomeOption.ORACLEBASE.toString());
    String oraInventory = null;
    String clientName = getArgValue(GridHomeOption.CLIENT.toString());
    String clusterName = (String)getParamValue( InternalParameter.CLUSTERNAME.toString());
    // Managed means only that a source working copy was named on the command line. The value is
    // fixed here, before a working copy may be found from the home path below, so a copy found
    // that way is still reported as unmanaged in the sharedness check.
    boolean isManagedHome = (swcName != null)? true: false;
    String targetnode = getArgValue( GridHomeOption.TARGETNODE.toString());
    String uname = (String )getArgValue( GridHomeOption.ROOT.toString());
    
    // -continue, -revert and -abort act on a batch move recorded earlier. They skip all source and
    // destination discovery and hand off to the batch-move helper, whose summary becomes the
    // result.
    boolean isContinue = (getArgValue(GridHomeOption.CONTINUE.toString()) != null) ? true : false;
    boolean isRevert = (getArgValue(GridHomeOption.REVERT.toString()) != null) ? true : false;
    boolean isAbort = (getArgValue(GridHomeOption.ABORT.toString()) != null) ? true : false;
    if (isContinue || isRevert || isAbort)
    {
      BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                                      parametersToString(), argumentsToString());
       
      // -continue and -revert are not allowed for a default GI move
      try
      {
        // The stored move state shows whether the earlier run was a default (non-batch) GI move;
        // such a run accepts only -abort here. A missing state is ignored at this point because
        // continueMove reports it itself.
        MoveDBStateInfo state = batchMove.getMoveDBStateInfo();
        if (state.isDefaultGIMove() && (isContinue || isRevert))
        {
          Trace.out("cannot specify -continue or -revert  for non-batch/non-smartmove");
          throw new OperationException(m_msgBndl.getMessage("1678" /*rhps.continue.norollingcontinue.exception*/, true));
        }
      }
      catch (EntityNotExistsException e)
      {
        Trace.out("ignoring error here ... endMove and continueMove will report appropriate error");
      }
      
      Trace.out("Continuing batch move ...");
      batchMove.continueMove();
      return batchMove.getSummary();
    }     

    // Only a move looks for an existing move. isRerunOrRevert returns a summary when these homes
    // already form a rerun or revert of a move in progress, returns null to proceed, and throws
    // when they belong to an unrelated move.
    if (action.equals(GHOperationType.METHOD.MOVE_GIHOME))
    {
      Trace.out("checking if current op is rerun or revert ...");
      String retval = isRerunOrRevert();
      if (retval != null)
      {
        Trace.out("completed rerun or revert with summary : %s", retval);
        return retval;
      }
    }    

    // AG and AU path operation related
    String auPathArg = getArgValue(GridHomeOption.AUPATH.toString());
    String ghcName = null;
    
    // Set only on the server, for an unmanaged source without a target node whose destination
    // working copy belongs to a client site. Source details are then fetched through that client.
    boolean isRHPCWithNoGIWC = false;
      
    WCInfo swc = null ;
    // GI Getter variables
    String sourcegiNodes = null;      
    String sourceclName = null;
    String sourceoraBase = null;
    RemoteUserInfo uinfo = null;
    Map <String,String> srcInfo = null;
    String fileSep = System.getProperty("file.separator");
    boolean isFlex = false;
    // For MoveDBStates of old batches
    String agPath=null;
    MoveDBStateInfo stateSrc = null;

    
    // Root or sudo credentials mean remote commands will be needed, so the remote user info is
    // read now. Several branches below fetch it again where they use it.
    if ( getArgValue( GridHomeOption.ROOT.toString() ) != null || getArgValue( GridHomeOption.SUDOUSER.toString() ) != null )
    {
      // ssh credentials of this user will be in the default wallet
      uinfo = getRemoteUserInfo();
    }
    
    Trace.out("source workingcopy name is " + swcName);
    Trace.out("target workingcopy name is " + pwcName);
    Trace.out("move GI command issued on cluster " + clusterName);
    
    try
    {
      // Built from the current parameter and argument strings, so this helper already sees the
      // NEWWORKINGCOPY and WORKINGCOPY values set above.
      wcOp = new WorkingCopyOperationImpl(
        m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
        argumentsToString());

      // Get source oracle home from source working copy
      if ( swcName == null ) 
      {
        Trace.out("Fetching working copy with home path: "+srcHomePath+" and node name: "+targetnode);

        // Initialize retVal to null
        retVal = null; 
        // Take workingcopy from home path and node name
        try 
        {
          // Looks for a working copy registered for -sourcehome on -targetnode. A lookup failure
          // is treated the same as no match and leaves the source unmanaged.
          retVal = wcOp.fetchWCName("fetch_by_homePath_nodeName");
        } 
        catch ( OperationException e ) 
        {
          Trace.out( "Source working copy is not found. Ignore exception %s: %s", e.getClass().getSimpleName(),
                     e.getMessage());  
        }
        
        if (retVal != null && !retVal.isEmpty())
        {
          swcName = retVal;
          Trace.out( "Working copy associated with this home is "+swcName);
          // Recording the found name as OLDWORKINGCOPY lets createPatchedWC, moveGridHome and
          // upgradeGIHome, which read that option, treat the home as a working copy.
          setArgument(GridHomeOption.OLDWORKINGCOPY.toString(),swcName);
        }
        else
        {
          Trace.out( "The specified home is not associated with a working copy.");
          swcName = null;
        }

      }

      if (swcName != null)
      {

        Trace.out("retrieving source working copy info ...");          
        swc = wcOp.fetchWCInfo(swcName);
        // An incomplete source working copy is reported as an exception-status result naming it,
        // with different message text for move and upgrade.
        boolean isWCComp = swc.isComplete();
        Trace.out("source wc status " + isWCComp);
          
        if (!isWCComp)
        {
          Trace.out("source working copy is incomplete");          
          String status = GridHomeActionResult.generateStatus(
            GridHomeActionResult.ActionStatus.EXCEPTION);
          
          String output = null;
          if (action.equals(GHOperationType.METHOD.MOVE_GIHOME)) 
          {
            output = GridHomeActionResult.generateOutput("PrGo", 
              "1464", true, new String[]{swcName});
          }
          else if (action.equals(GHOperationType.METHOD.UPGRADE_GIHOME)) 
          {
            output = GridHomeActionResult.generateOutput("PrGo", 
              "1505", true, new String[]{swcName});
          }
          
          return status + output;
        }
        Trace.out("source workingcopy is complete");          
          
        // Get pertinent info from source working copy
        srcHome = swc.getHomePath();
        // Oracle base, inventory, owner, site, version, image and storage type all come from the
        // repository record of the source working copy. They replace the defaults above and are
        // later copied into options for the destination.
        wcbase = swc.getOracleBase();
       
        oraInventory = swc.getOraInventory();
        srcUser = swc.getUserName();
        srcsiteName = swc.getSiteName();
        srcVer = swc.getVersion();
        srcImgtype = swc.getImageType(); 
        srcBaseImgType = swc.getBaseType();
        srcImgName = swc.getImageName();
        srcStTypeStr = swc.getStorageType();
        srcStType = StorageType.getEnumMember(srcStTypeStr);
        
        // Initialize site aggregation attributes
        if (!Version.isPre122(Version.getVersion(srcVer)))
        {
          // Cluster type, mode and classification are read only for sources at 12.2 or later, and
          // only the mode for 12.1. For older sources all three stay null. These values feed the
          // site aggregation parameters set further down.
          srcClusterType = swc.getClusterType();
          Trace.out("srcClusterType "+srcClusterType);
          srcClusterMode = swc.getClusterMode();
          Trace.out("srcClusterMode "+srcClusterMode);
          srcClusterClass = swc.getClusterClassification();
          Trace.out("srcClusterClass "+srcClusterClass);
        }
        else if (!Version.isPre12c(Version.getVersion(srcVer)))
        {
          srcClusterMode = swc.getClusterMode();
          Trace.out("srcClusterMode "+srcClusterMode);          
        }

        sourcegiNodes = swc.getClusterNodes();
        srcBugNums = swc.getWCBugNumbers();
        Trace.out("srcBugNums: "+srcBugNums);
        srcGroups = swc.getGroups();
        Trace.out("srcGroups " + Utils.enumMap2String( srcGroups));
        
        // Sharedness applies only to LOCAL storage; other storage types keep the default of true.
        if (srcStType == StorageType.LOCAL)
        {
          isSrcShared = swc.isShared();
        }
        // SRCHOME_SITE is set early so a createPatchedWC call reached through the checkpoint paths
        // sees the source site; it is set again once the source discovery has finished.
        setParameter(InternalParameter.SRCHOME_SITE.toString(), srcsiteName);
        
        // Cannot move/upgrade software only GI
        if (swc.isSWOnly())
        {
          // A software-only working copy is not a running cluster home, so it is refused before
          // any target-node or path option is examined.
          Trace.out("Software only GI can not be moved or upgraded");          
          throw new OperationException (
            m_msgBndl.getMessage("1664"/*rhps.swonly.op.exception*/, 
                                 true /*translate*/, new Object[] {swcName}));
        }
        
        // pre-12.2 source needs a target node, taken from the batches if not given
        if (Version.isPre122(Version.getVersion(srcVer)) && targetnode == null)
        {          
          // A pre-12.2 source without -targetnode borrows the first node of the first batch from
          // retrieveUserSpecifiedBatches as its target node. With no -batches either, an
          // exception-status result names the source version.
          String batchesArg = (String )getArgValue(GridHomeOption.BATCHES.toString());

          if (batchesArg == null || batchesArg.trim().isEmpty())
          {          
            Trace.out("pre 122 wc needs targetnode for gihome move operation");          
            String status = GridHomeActionResult.generateStatus(
              GridHomeActionResult.ActionStatus.EXCEPTION);        
            String output = GridHomeActionResult.generateOutput("PrGo", 
              "1554", true, new String[] {srcVer});
            return status + output;
          }
  
          // get the first node of the batch
          Trace.out("internally setting -targetnode option ...");
          BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                                          parametersToString(), argumentsToString());
          targetnode = batchMove.retrieveUserSpecifiedBatches().get(0).get(0);
          setArgument(GridHomeOption.TARGETNODE.toString(), targetnode);
          Trace.out("-targetnode option was internally set to : %s", targetnode);
          
          // The bug numbers stored with the working copy are replaced by the ones returned for the
          // home on that node, and the later comparison with the destination uses these.
          uinfo = getRemoteUserInfo();
         
          Trace.out("retrieving bug numbers of source home %s ...", srcHome);
          srcInfo = fetchRemoteSRCHomeInfo(srcHome,uinfo,targetnode,false);
          srcBugNums = srcInfo.get("srcHomeBugNums");
          Trace.out("source home's bug nums are : %s", srcBugNums);
        }
          
        // Only GI software images can be the source; any other base type throws here.
        validateSrcimgtype(srcBaseImgType);
        
        // check if -agpath and -aupath options are invalid
        agPath = swc.getAGPath();
      
        Trace.out("Source ag path is "+agPath);
        
        String agPathArg = getArgValue(GridHomeOption.AGPATH.toString());
        String pathArg = getArgValue(GridHomeOption.PATH.toString());
        Trace.out("AU path is "+auPathArg);
        Trace.out("AG path is "+agPathArg);
        Trace.out("Path is "+pathArg);

        // A source with an AG path takes the LPM path. -agpath and -path must not be given, and
        // clients may not run it. USE_LPM, AGPATH and SRCHOME are set for the single-hub check and
        // for moveGridHome. Without an AG path, -aupath needs both -agpath and -path.
        if (null != agPath)
        {
          if (null != agPathArg) 
          {
            throw new OperationException(m_msgBndl.getMessage("1587" /*smartmove.invalidoption*/, true /*translate*/));
          }

          if (null != pathArg)
          {
            throw new OperationException(m_msgBndl.getMessage("1588" /*smartmove.invalidoption.aupath*/, true /*translate*/));
          }
          
          if (isGHC()) {
            throw new OperationException(m_msgBndl.getMessage("1686"/*rhps.notforghc.exception*/, true));
          }
            
          Trace.out("Setting useLPM and agPAth param");
          setParameter(InternalParameter.USE_LPM.toString(), "TRUE");            
          setParameter(InternalParameter.AGPATH.toString(), agPath);
          setParameter(InternalParameter.SRCHOME.toString(), srcHome);
          
        } 
        else if (null != auPathArg)
        { 
          if (null == agPathArg) 
          {
           throw new OperationException(m_msgBndl.getMessage("1601" /*smartmove.aupath*/, true /*translate*/));
          } 

          if (null == pathArg)
          {
            throw new OperationException(m_msgBndl.getMessage("1602" /*smartmove.path*/, true /*translate*/));
          } 

        }
 
        // on a client, the source working copy must belong to this cluster
        if (isGHC() && !clusterName.equalsIgnoreCase(srcsiteName))
        {
          // A client can move only working copies of its own cluster. The site comparison ignores
          // case, and a mismatch returns an exception-status result naming this cluster.
          Trace.out("working copy was not created on client " + clusterName);
          
          String status = GridHomeActionResult.generateStatus(
            GridHomeActionResult.ActionStatus.EXCEPTION);
          
          String output = null;
          if (action.equals(GHOperationType.METHOD.MOVE_GIHOME)) 
          {
            output = GridHomeActionResult.generateOutput("PrGo", 
              "1463", true, new String[] {clusterName});
          }
          else if (action.equals(GHOperationType.METHOD.UPGRADE_GIHOME)) 
          {
            output = GridHomeActionResult.generateOutput("PrGo", 
              "1504", true, new String[] {clusterName});
          }           
          
          return status + output;
        }
          
        // Set source oracle base and source user

        setArgument(GridHomeOption.ORACLEBASE.toString(), wcbase);
        setArgument(GridHomeOption.INVENTORY.toString(), oraInventory);
        setArgument(GridHomeOption.CLIENT.toString(), srcsiteName);

        // The stored owner is a client ID. Only its user part becomes -user and the destination
        // owner; the site part is dropped.
        String[] userarr = ServerCommon.splitClientID(srcUser);
        setArgument(GridHomeOption.USER.toString(), userarr[0]);
        dstHomeOwner = userarr[0];
                  
        // Set site aggregation attributes
        setParameter(InternalParameter.CLUSTER_TYPE.toString(),  srcClusterType);
        setParameter(InternalParameter.CLUSTER_MODE.toString(),  srcClusterMode);
        setParameter(InternalParameter.CLUSTER_CLASS.toString(), srcClusterClass);
        setParameter(InternalParameter.CLUSTER_NODES.toString(), sourcegiNodes);
      }
      else
      {
        // Unmanaged software home
        ClusterwareInfo clwInfo = new ClusterwareInfo();
        // The local CRS home is the default source of an unmanaged move. When -sourcehome equals
        // it, no target node is needed.
        String crsHome = clwInfo.getCRSHome(new Version());
        Trace.out("crsHome is %s", crsHome);
        
        // An unmanaged source has nothing to fall back on, so an empty or blank -sourcehome
        // returns an exception-status result.
        if (srcHomePath == null || srcHomePath.trim().isEmpty())
        {
          String status = GridHomeActionResult.generateStatus(
            GridHomeActionResult.ActionStatus.EXCEPTION);        
          String output = GridHomeActionResult.generateOutput("PrGo", 
            "1634", true, new String[] {});
          return status + output;
        }

        // target node is required unless the source home is the local crs
        // home, a GI patch is in progress or the pwc is associated with an RHPC
        if (targetnode == null)
        {
          // With -batches, the first batch node decides between local and remote. A node that is
          // not active in this cluster becomes the target node, which moves source discovery to
          // that remote cluster.
          String batchesArg = (String )getArgValue(GridHomeOption.BATCHES.toString());
          if (batchesArg != null && !batchesArg.trim().isEmpty())
          {
            Trace.out("checking if user-specified nodes belong to local cluster ...");
            
            BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                                            parametersToString(), argumentsToString());
            String batchNode = batchMove.retrieveUserSpecifiedBatches().get(
              0).get(0);
            
            if (!isActiveNode(batchNode))
            {
              Trace.out("setting targetnode for remote unmanaged gihome move operation");          
              
              // a node of the remote cluster was specified
              targetnode = batchNode;
              setArgument(GridHomeOption.TARGETNODE.toString(), targetnode);
            }
          }
          
          // check if pwc is associated with an RHPC
          if (isGHS())
          {
            // On the server, the site of the destination working copy shows whether the target
            // cluster has a client. If it does, source details are fetched through that client.
            // Missing entities are ignored and leave the flag false.
            Trace.out("Try to get the RHPC name from destination working copy, if RHPC exists ");
            
            try
            {
              String siteName = WorkingCopyFactory.getInstance(
                m_repository).fetchWorkingCopy(pwcName).getSiteName();
              Site site = SiteFactory.getInstance(m_repository).fetchSite(
                siteName);
              if (site.getSiteType() == SiteType.GHC)
              {
                isRHPCWithNoGIWC = true;
                srcsiteName = siteName;
              }
              
              Trace.out("Site name is " + siteName);
            }
            catch (EntityNotExistsException | WorkingCopyException
                | SiteException | RepositoryException e)
            {
              Trace.out("Ignore exception :" + e.getMessage());
            }
          }

          // Fails unless at least one of these holds: the source is the local CRS home, a GI patch
          // is in progress on this server or client, a target node is known, or the destination
          // belongs to a client site.
          if (!crsHome.equals(srcHomePath) && (!isGHS() || !isRHPSPatchinProgress()) && (!isGHC() || !isRHPCPatchinProgress())
                && targetnode == null && !isRHPCWithNoGIWC)
          {
            Trace.out("unmanaged home needs targetnode for gihome move operation");
            String status = GridHomeActionResult.generateStatus(
              GridHomeActionResult.ActionStatus.EXCEPTION);        
            String output = GridHomeActionResult.generateOutput("PrGo", 
              "1572", true, new String[] {});
            return status + output;
          }
        }
        
        // fetch necessary info of source GI home
        if (targetnode != null)
        {
          // remote GI home
          Trace.out("It is a remote unmanaged home %s", srcHomePath);
          
          // A remote unmanaged home is read over the remote connection on the target node. The
          // returned map supplies the keys read further down.
          srcHome = srcHomePath;

          uinfo = getRemoteUserInfo();          
          srcInfo = fetchRemoteSRCHomeInfo(srcHome,uinfo,targetnode,true);
        }
        else if (isRHPCWithNoGIWC)
        {
          // target cluster has an RHPC but no source working copy
          Trace.out(
            "Found out target cluster with no source wc, but with RHPC %s , and dest WC %s", 
            srcsiteName, pwcName);
          
          srcHome = srcHomePath;
          
          // The client runs the source lookup on its own cluster. A failed client result is
          // returned unchanged; otherwise its return values fill the same map keys as the other
          // branches.
          retVal = invokeRHPC(srcsiteName, ClientProxy.ClientMethod.FETCH_SRCHOMEINFO);
          GridHomeActionResult result = new GridHomeActionResult(retVal);
          if (!result.isSuccess())
          {
            return retVal;
          }
          srcInfo = result.getReturnValues();           
        }
        else
        {
          // local GI home
          if ((isGHS() && isRHPSPatchinProgress()) || (isGHC() && isRHPCPatchinProgress())) {
        	  // While a GI patch is in progress the given path is inspected; otherwise the local
        	  // CRS home is used, even if -sourcehome names a different path.
        	  srcHome = srcHomePath;
          }
          else {
        	  srcHome = crsHome;
          }
          Trace.out("It is a unmanaged src home in the local cluster %s", srcHome);

          srcInfo = fetchSRCHomeInfo(srcHome);
          srcsiteName = (String)getParamValue( InternalParameter.CLUSTERNAME.toString());
        } 
              
        // All three branches fill srcInfo with the same keys. These values stand in for the
        // working-copy attributes that a managed source would supply.
        srcVer = srcInfo.get("srcHomeVer");
        Trace.out("Unmanaged home version is..."+srcVer);
        
        oraInventory = srcInfo.get("oraInventory");        
        Trace.out("Unmanaged home inventory path is..."+oraInventory);
        
        srcHomeUsr = srcInfo.get("srcHomeUser");
        Trace.out("Unmanaged home src user is..."+srcHomeUsr);
        dstHomeOwner=srcHomeUsr;
        Trace.out("Unmanaged home dst user is..."+dstHomeOwner);
        
        // The cluster name reported for the home overrides any site chosen earlier, including the
        // client site found for the destination. Owner and cluster name are combined into the
        // client ID that is later compared with the destination owner.
        srcsiteName = srcInfo.get("srcHomeClusterName");         
        srcUser = ServerCommon.getClientID(srcHomeUsr, srcsiteName);
        Trace.out("Source user name is...."+ srcUser);
        
        String isSharedPath = srcInfo.get("srcHomeShared");        
        Trace.out("Unmanaged home is shared path..."+isSharedPath);
        
        // Only the exact string TRUE counts as shared; any other value leaves the source unshared.
        isSrcShared = isSharedPath.equals("TRUE");
        Trace.out("Unmanaged home is shared path..."+Boolean.toString(isSrcShared));
        
        srcBugNums = srcInfo.get( "srcHomeBugNums");
        Trace.out("Unmanaged home bug nums are...%s", srcBugNums);        
        
        // site aggregation
        if (isRHPCWithNoGIWC)
        {
          Trace.out("For the target cluster with RHPC read value of cluster type, class and mode from map");       
          // A client reply already carries cluster type, mode and class. Otherwise they are
          // derived from the home by version: all three from 12.2, only the mode for 12.1, none
          // for older releases.
          srcClusterType = srcInfo.get("clusterType");
          srcClusterMode = srcInfo.get("clusterMode");
          srcClusterClass = srcInfo.get("clusterClass");
        }
        else if (!Version.isPre122(Version.getVersion(srcVer)))
        {
          srcClusterType = getClusterType(targetnode, 
                                                  Version.getVersion(srcVer), srcHome).toString();
          Trace.out("Unmanaged home cluster type is...%s", srcClusterType);
          
          srcClusterMode = getClusterMode(targetnode, 
                                                  Version.getVersion(srcVer), srcHome).toString();
          Trace.out("Unmanaged home cluster mode is...%s", srcClusterMode);
          
          srcClusterClass = getClusterClassification(targetnode, 
                                                             Version.getVersion(srcVer), srcHome).toString();
          Trace.out("Unmanaged home cluster class is...%s", srcClusterClass);
        }
        else if (!Version.isPre12c(Version.getVersion(srcVer)))
        {
          srcClusterMode = getClusterMode(targetnode, 
                                                  Version.getVersion(srcVer), srcHome).toString();
          Trace.out("Unmanaged home cluster mode is...%s", srcClusterMode);          
        }

        String srcGroupsStr = srcInfo.get("srcHomeGroups");
        Trace.out("Groups retrieved from unmanaged home are..."+srcGroupsStr);
        // The groups string from the home is reformatted and parsed for this GI version, so that
        // it can be compared as an enum map with the destination's groups.
        if (srcGroupsStr != null)
        {
          String grpStr = OracleProvGroupsImpl.alterGroupsStrFormat(
            srcGroupsStr);
          
          SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
          OracleProvGroups provGrps = swHomeFact.getOracleProvGroups(
            BaseImageType.ORACLEGISOFTWARE, Version.getVersion(srcVer), 
            grpStr, true);
          srcGroups = provGrps.getGroups();
        }

        sourcegiNodes = srcInfo.get("srcHomeClusterNodes");
        sourceoraBase = srcInfo.get("srcHomeOBase");
        sourceHubNodes = srcInfo.get("srcHomeHubNodes");    
        sourceclName = srcInfo.get( "srcHomeClusterName");
        Trace.out("Unmanaged home sourcegiNodes..."+sourcegiNodes);
        Trace.out("Unmanaged home sourceoraBase..."+sourceoraBase);
        Trace.out("Unmanaged home sourceclName..."+sourceclName);
        Trace.out("Unmanaged home srcsiteName..."+srcsiteName);
        Trace.out("Unmanaged home srcHubNodes..."+sourceHubNodes);

        // Source owner, base, inventory and site overwrite the user's options, so the destination
        // working copy is created and validated with the source's values.
        setArgument( GridHomeOption.USER.toString(),srcHomeUsr);
        setArgument(GridHomeOption.ORACLEBASE.toString(), sourceoraBase);
        setArgument(GridHomeOption.INVENTORY.toString(), oraInventory);
        setArgument(GridHomeOption.CLIENT.toString(), srcsiteName);
        setParameter(InternalParameter.CLUSTER_NODES.toString(), sourcegiNodes);
        setParameter(InternalParameter.HUB_NODES.toString(), sourceHubNodes);

        // Set site aggregation attributes
        setParameter(InternalParameter.CLUSTER_TYPE.toString(),  srcClusterType);
        setParameter(InternalParameter.CLUSTER_MODE.toString(),  srcClusterMode);
        setParameter(InternalParameter.CLUSTER_CLASS.toString(), srcClusterClass);

      }
      
      // For a managed source with a target node, the node lists, hub nodes and base are read again
      // remotely. They replace the working-copy values and become the cluster and hub node
      // parameters.
      if (swcName != null && targetnode != null) {
    	  uinfo = getRemoteUserInfo();
          srcInfo = fetchRemoteSRCHomeInfo(srcHome,uinfo,targetnode,true);
          sourcegiNodes = srcInfo.get("srcHomeClusterNodes");
          sourceoraBase = srcInfo.get("srcHomeOBase");
          sourceHubNodes = srcInfo.get("srcHomeHubNodes");    
          sourceclName = srcInfo.get( "srcHomeClusterName");
          Trace.out("Unmanaged home sourcegiNodes..."+sourcegiNodes);
          Trace.out("Unmanaged home sourceoraBase..."+sourceoraBase);
          Trace.out("Unmanaged home sourceclName..."+sourceclName);
          Trace.out("Unmanaged home srcHubNodes..."+sourceHubNodes);
          setParameter(InternalParameter.CLUSTER_NODES.toString(), sourcegiNodes);
          setParameter(InternalParameter.HUB_NODES.toString(), sourceHubNodes);
      }
      
    }
    catch (EntityNotExistsException e)
    {
      // A missing entity or bad configuration here means the source path does not resolve to a
      // usable GI home. The message names that path and appends the cause.
      Trace.out("EntityNotExistsException: " + e);

      throw new OperationException(m_msgBndl.
        getMessage("1573" /*rhps.invalid.gridhomepath.exception*/,
                   true /*translate*/, new Object[] {srcHome}) + LSEP + e.getMessage());
    }
    catch (ConfigurationException e)
    {
      Trace.out("GridHomeActionException: " + e);

      throw new OperationException(m_msgBndl.
        getMessage("1573" /*rhps.invalid.gridhomepath.exception*/,
                   true /*translate*/, new Object[] {srcHome}) + LSEP + e.getMessage());
    }
    catch (InstallException e)
    {
      Trace.out("InstallException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (SoftwareHomeException e)
    {
      Trace.out("SoftwareHomeException: " + e.getMessage());
      throw new OperationException(e);
    }

    // Cache source GI attributes
    setParameter(InternalParameter.SRCHOME.toString(), srcHome);
    // Cached after discovery has finished, so helpers built later (createPatchedWC, the batch
    // move, client calls) all see the final source home, site and version.
    setParameter(InternalParameter.SRCHOME_SITE.toString(), srcsiteName);
    setParameter(InternalParameter.SRCHOME_VER.toString(), srcVer);

    Trace.out("retrieved source working copy info");
    
    Trace.out("validating options vs source home version ...");
    try
    {
      Version srcver = Version.getVersion(srcVer);
      // Rejects options that the source version does not support. Currently only -smartmove with a
      // pre-12.2 source.
      valOptions4Version(srcHome, srcver);
    }
    catch (ConfigurationException e)
    {
      Trace.out("ConfigurationException: " + e);
      throw new OperationException(e);
    }
    Trace.out("validated options vs source home version");
      
    // Retrieve the cluster and hub nodes of the target cluster
    try
    {
      Trace.out("Source home is...." + srcHome);
      Trace.out("Source image type is...." + srcImgtype);
            
      SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
      BaseImageType sImgType = BaseImageType.getEnumMember(srcBaseImgType);
      SoftwareHome swHome = swHomeFact.getSoftwareHome(sImgType);
      OracleGIHome giHome = (OracleGIHome)swHome;

      // On a client, or when the source is this server's own cluster, the active and hub node
      // lists from the local clusterware replace any discovered earlier. The join adds a comma
      // after each node and then drops the last one, for example n1 and n2 give n1,n2.
      if (!isGHS() || clusterName.equalsIgnoreCase(srcsiteName)) 
      {
        // local cluster
        String[] clusterNodes = new ClusterUtil().getActiveNodes();
        StringBuffer res = new StringBuffer();
        for (int i = 0; i < clusterNodes.length; i++)
        {
          res.append(clusterNodes[i]);
          res.append(",");
        }
        res.deleteCharAt(res.length() - 1);
        sourcegiNodes = res.toString();
        Trace.out("list of cluster nodes = " + sourcegiNodes);
        
        String[] hubNodes = new ClusterUtil().getHUBNodes();
        String hubNodesStr = Utils.strArrToString(hubNodes, ",");
        Trace.out("Hub noddes are " + hubNodesStr);
        sourceHubNodes = hubNodesStr;
        setParameter(InternalParameter.HUB_NODES.toString(), sourceHubNodes);
      }
      else
      {
        // An NFS-stored managed source on another cluster needs its file system export started
        // before the remote side uses it.
        if (swcName != null && srcStType == StorageType.NFS)
        {
          String expName = getInternalName(swcName, false);
          startExportFS(expName);          
        }
  
        // A managed source at 12.2 or later on another cluster, without a target node, is queried
        // through its client. The returned cluster nodes and hub nodes replace earlier values.
        if ((swcName != null) && (targetnode == null) && (!Version.isPre122
          (Version.getVersion(srcVer))))
        {        
          Trace.out("source wc is on GHC "+srcsiteName);
          setArgument(GridHomeOption.CLIENT.toString(),srcsiteName);           
          ghcName = srcsiteName;
          retVal = invokeRHPC(ghcName, ClientProxy.ClientMethod.FETCH_GIINFO);
          GridHomeActionResult result = new GridHomeActionResult(retVal);
          if (!result.isSuccess())
          {
            Trace.out("Error Fetching the GI Infomration");
            return retVal;
          } 
          retArgs = result.getReturnValues();
          sourcegiNodes = retArgs.get("clusterNodes");                
          Trace.out("cluster Nodes  = "+sourcegiNodes);           
          
          ArrayList<String> hubNodesList = new ArrayList<String>();
          String clusterNodesString = retArgs.get("clusterNodesRoles");
          Trace.out("cluster Nodes Roles string is "+clusterNodesString);           
          // Roles arrive as node:ROLE pairs separated by commas. For example n1:HUB,n2:LEAF yields
          // the hub list n1, lowercased. Entries without a role are never treated as hubs.
          String[] clusterNode = clusterNodesString.split(",");
          String[] clusterNodeArray = new String[clusterNode.length];
          int index = 0;
          for (String node : clusterNode)
          {
            String[] nodeWithRole = node.split(":");
            clusterNodeArray[index++] = nodeWithRole[0];
            if (nodeWithRole.length > 1)
            {
              if ("HUB".equalsIgnoreCase(nodeWithRole[1]))
                hubNodesList.add(nodeWithRole[0].toLowerCase());                
            }
          }
          sourceHubNodes = list2String(hubNodesList);        
          Trace.out("source hub nodes are "+sourceHubNodes);           
          setParameter(InternalParameter.HUB_NODES.toString(), sourceHubNodes);
        }
      }
    }
    catch (SoftwareHomeException e)
    {
      Trace.out("SoftwareHomeException: " + e);
      throw new OperationException(m_msgBndl.
        getMessage("1573"/*rhps.invalid.gridhomepath.exception*/,
                   true /*translate*/, new Object[] {srcHome}) + LSEP + e.getMessage());
    }     
    catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException: " + e);
      throw new OperationException(m_msgBndl.
        getMessage("1573"/*rhps.invalid.gridhomepath.exception*/,
                   true /*translate*/, new Object[] {srcHome}) + LSEP + e.getMessage());
    }     
    catch (ImageTypeException e)
    {
      Trace.out("ImageTypeException: " + e);
      throw new OperationException(m_msgBndl.
        getMessage("1573"/*rhps.invalid.gridhomepath.exception*/,
                   true /*translate*/, new Object[] {srcHome}) + LSEP + e.getMessage());
    }
    catch (ClusterUtilException e)
    {
      Trace.out("ClusterUtilException: " + e);
      throw new OperationException(m_msgBndl.
        getMessage("1573"/*rhps.invalid.gridhomepath.exception*/,
                   true /*translate*/, new Object[] {srcHome}) + LSEP + e.getMessage());
    }          
    catch (ConfigurationException e)
    {
      Trace.out("ConfigurationException: " + e);
      throw new OperationException(m_msgBndl.
        getMessage("1573"/*rhps.invalid.gridhomepath.exception*/,
                   true /*translate*/, new Object[] {srcHome}) + LSEP + e.getMessage());
    }          

    // with LPM, a single hub node requires -nonrolling
    String srcWCLPM = getParamValue(InternalParameter.USE_LPM.toString());
    Trace.out("srcWCLPM is " + srcWCLPM);
        
    // An LPM move on a single hub node needs -nonrolling. For example HUB_NODES n1 without
    // -nonrolling throws, while n1,n2 passes.
    if (action.equals(GHOperationType.METHOD.MOVE_GIHOME) && srcWCLPM!= null)
    {
      String hubNodesStr = (String)getParamValue(InternalParameter.HUB_NODES.toString());
      
      if (null != hubNodesStr)
      {
        String[] hubArr = hubNodesStr.split(",");
        
        if (hubArr != null && hubArr.length == 1)
        {
          Trace.out("Only one Hub Node found "+hubArr[0]);
          String nonRollingArg = (String )getArgValue(GridHomeOption.NONROLLING.toString());

          if (null == nonRollingArg)
          {
            throw new OperationException(m_msgBndl.getMessage("1655"/*rhps.fanout.norollingflag*/, true));
          }
        }
      }
    }
    
    // Checkpoint for creation of the patched working copy
    boolean retry = false;
    WCInfo pwc = null;
  
    // The checkpoint file name pairs the source with the destination, for example wc1 and wc2 give
    // wc1+wc2. An unmanaged source uses the decimal hash code of its home path in place of the
    // name.
    String ckptFileName=((swcName != null)? swcName: Integer.valueOf(srcHome.hashCode())).toString()+"+"+pwcName;
    Trace.out("Checkpoint file name is... %s",ckptFileName);

    String ckptName = GHOperationType.GIHOME_MOVE.GH_GI_PWC_CREATION.toString();
    // CHKPT_NAME selects the checkpoint file, so it must be set before the existence and read
    // calls below consult the checkpoint.
    setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
            
    // If the checkpoint exists but has not succeeded, create the patched
    // working copy again
    
    if (isGHCheckpointExists(ckptName).equals("TRUE")&& 
        !readGHCheckpoint(ckptName).equals("TRUE"))
    {      
      // There are three outcomes. A started but unfinished checkpoint recreates the destination.
      // No checkpoint means an existing destination is fetched and validated, or created if it is
      // missing. A successful checkpoint skips straight to re-reading the destination. Validation
      // against the destination happens only in the middle case.
      retry=true;
      createPatchedWC(isSrcShared, srcStType, srcImgtype, srcBaseImgType, srcVer, srcGroups, action);
      writeCkptSuc(ckptName);
    }
    else if(!isGHCheckpointExists(ckptName).equals("TRUE")){
    
      try 
      {
        // retrieve destination working copy info
        Trace.out("Fetching WCInfo for pwc %s ...", pwcName);
        wcOp = new WorkingCopyOperationImpl(
          m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
          argumentsToString());
          
        // EntityNotExistsException from this fetch is expected when the destination is new; the
        // catch below then creates it.
        pwc = wcOp.fetchWCInfo(pwcName);
        boolean isWCComp = pwc.isComplete();
        Trace.out("Fetched WCInfo for pwc %s", pwcName);

        if (!isWCComp)
        {
            String status = GridHomeActionResult.generateStatus(
              GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput(
              "PrGo", "1506", true, 
              new String[] {});
            return status + output;
        }
        Trace.out("pwc %s is complete", pwcName);

        dstHome = pwc.getHomePath();
        dstVer = pwc.getVersion();
        dstUser = pwc.getUserName(); 
        dstsiteName = pwc.getSiteName();
        dstImgtype = pwc.getImageType(); 
        dstBaseImgType = pwc.getBaseType();
        dstBugNums = pwc.getWCBugNumbers();
        Trace.out("dstBugNums: "+dstBugNums);
        dstGroups = pwc.getGroups();
        Trace.out("dstGroups " + Utils.enumMap2String( dstGroups));
        dstStTypeStr = pwc.getStorageType();
        dstStType = StorageType.getEnumMember(dstStTypeStr);
        String destOraBase = pwc.getOracleBase();
        String dstWCAUPath = pwc.getAUPath();
        
        if (dstStType == StorageType.LOCAL)
        {
          isDstShared = pwc.isShared();
        }

        // With an AG path and no -aupath, the destination's AU path is supplied as -aupath, so
        // moveGridHome can copy the helper script to it.
        if ( null != agPath && null == auPathArg ) 
        {
          setArgument(GridHomeOption.AUPATH.toString(), dstWCAUPath);
          Trace.out("Setting the AUPath argument "+dstWCAUPath);          
        }
        
        // validate only when no GI patch is in progress
        if (!"TRUE".equals(getParamValue(InternalParameter.GI_PATCH_PROGRESS.toString()))) {
            
          // These checks run only when no GI patch is in progress. An existing destination cannot
          // be combined with -aupath, and with an AG path it must already have an AU path.
          if ( null != auPathArg ) 
          {
            throw new OperationException(m_msgBndl.getMessage("1465"/*rhps.aupath.flag.exception*/, true ));
          }

          // with an AG path, the destination working copy needs an AU path
          if ( null != agPath && dstWCAUPath == null )
          {   
            throw new OperationException(m_msgBndl.getMessage("1642"/*rhps.smart.move.nowc.exception*/, true, new Object[] {pwcName} ));          
          }
  
          // An explicit -oraclebase cannot override the base of an existing destination working
          // copy.
          if (oraBase != null)
          {
              String errmsg = m_msgBndl.getMessage(
                  "1305"/*working.copy.override*/, true /*translate*/, new Object[] {pwcName});
              throw new OperationException(errmsg);
          }
          Trace.out("wc base (from repos) = " + wcbase);
          Trace.out("source oracle base = " + sourceoraBase);
          Trace.out("dest oracle base = " + destOraBase);
          
          // The repository base takes precedence over the base read from an unmanaged home. A move
          // needs both bases present and pointing to the same path according to isSamePath.
          String srcOraBase = (wcbase != null)? wcbase: sourceoraBase; 
          
          // for move, source and destination bases must be the same
          if (action.equals(GHOperationType.METHOD.MOVE_GIHOME) && (srcOraBase == null 
            || destOraBase == null || !isSamePath(srcOraBase, destOraBase)))
          {
            throw new OperationException (
              m_msgBndl.getMessage("1656"/*rhps.gimove.sameoraclebase*/, 
                                   true /*translate*/, new Object[] {destOraBase, srcOraBase}));
          }      
              
          // -path and -image describe a working copy to be created, so they conflict with an
          // existing destination. The message depends on the action.
          if ((pwcPath != null) || (dstImgName != null))
          {
            if (action.equals(GHOperationType.METHOD.MOVE_GIHOME))
            {
              throw new OperationException (
                m_msgBndl.getMessage("1465"/*rhps.gimove.aupath.exception*/, 
                                     true /*translate*/));
            }
            else if (action.equals(GHOperationType.METHOD.UPGRADE_GIHOME))
            {
              throw new OperationException (
                m_msgBndl.getMessage("1507"/*rhps.pwc.patchupgrade*/, 
                                     true /*translate*/));
            }
          }
              
          // Has the image type changed ?
          valImgtype(srcBaseImgType, dstBaseImgType);

          // Has the image version changed
          valImgver(srcVer, dstVer, action);
                  
          // Are the user and site of source and dest working copy the same
          valWcuser(srcUser, dstUser, swcName, pwcName);
          // Together with the image type, version and owner checks just above, this requires the
          // destination on the same site as the source, compared without case.
          valWcsite(srcsiteName, dstsiteName);
          
          // Do the source and destination workingcopy nodelist have same
          // nodes
          if (pwc.isSWOnly())
          {
            // Only a software-only destination carries its own node list, and it must match the
            // source's cluster nodes.
            valWCNodeList(action, sourcegiNodes, pwc.getNodeList());
          }
    
          // compare bug numbers
          valBugNumsDelta(srcBugNums, dstBugNums, action);
          
          // When the source has fixes the destination lacks, ROLLBACK is set for the later steps;
          // otherwise any ROLLBACK left from an earlier setting is removed.
          if (hasSrcHomeMoreBugsFixed(srcBugNums, dstBugNums)) {
              setArgument( GridHomeOption.ROLLBACK.toString(), "TRUE" );
          } else {
              removeArgument( GridHomeOption.ROLLBACK.toString() );
          }
                             
          valWcGroups(srcGroups, dstGroups, action);

          // validate sharedness locally, or remotely through the RHPC
          if ( null == agPath )
          {
            // Without an AG path, sharedness is checked here only when no target node is given and
            // the source is local or this is not the server. For a 12.2+ source on another
            // cluster, the storage values travel as parameters and that cluster's client runs the
            // check.
            if (!isGHS() || targetnode != null || clusterName.equalsIgnoreCase(srcsiteName))
            {
              if (targetnode == null)
              {
                valWcSharedness(srcStType, isSrcShared, dstStType, isDstShared,
                                swcName != null? swcName: srcHomePath,
                                pwcName, isManagedHome, GHOperationType.METHOD.MOVE_GIHOME);
              }
            }
            else if (!Version.isPre122 (Version.getVersion(srcVer)))
            {            
              setParameter(InternalParameter.SRC_STORAGE_TYPE.toString(),
                                  srcStType.toString());
              setParameter(InternalParameter.IS_SRC_SHARED.toString(), 
                                  isSrcShared? "TRUE": "FALSE");
              setParameter(InternalParameter.STORAGE_TYPE.toString(),
                                  dstStTypeStr);
              setParameter(InternalParameter.IS_DST_SHARED.toString(), 
                                  isDstShared? "TRUE": "FALSE");
                    
              writeMessage(m_msgBndl.getMessage("_014" /*progress"..."*/, false));
              writeMessage(m_msgBndl.getMessage("1466" /*rhps.sharedness.invoke*/, false));
                    
              retVal = invokeRHPC(srcsiteName, ClientProxy.ClientMethod.MOVEDB_SHAREDCHECK);

              writeMessage(m_msgBndl.getMessage("1467" /*rhps.sharedness.done*/, false));
                    
              GridHomeActionResult result = new GridHomeActionResult(retVal);
              if (result.getStatus() != GridHomeActionResult.ActionStatus.SUCCESS)
              {
                // A failed remote sharedness result is returned as the operation result.
                return retVal;
              }
            }
          }
        }
      } 
      catch (ClusterUtilException e)
      {
        Trace.out("CUE : " + e); 
        throw new OperationException(e);
      }
      catch (EntityNotExistsException e )
      {
        Trace.out("Workingcopy %s does not exist" + e, pwcName);                

        // no existing wc means that we do not know the destination attributes
        if ( null != agPath  && null == auPathArg ) 
        {
          // A new destination under AG-based moves cannot derive its AU path from an existing
          // copy, so -aupath is required.
          throw new OperationException(m_msgBndl.getMessage("1600" /*rhps.aupath.flag*/, true ));
        }
    
        // The checkpoint is started before creation and marked successful after it. A creation
        // that fails leaves a started checkpoint, and the next run takes the recreate branch.
        retry = true;
        
        writeCkptStart(ckptName);
        createPatchedWC(isSrcShared, srcStType, srcImgtype, srcBaseImgType, srcVer, srcGroups, action);
        writeCkptSuc(ckptName);
      } 
      catch (GridHomeActionException e)
      {
        Trace.out("GHAE : " + e); 
        throw new OperationException(e);
      }
       catch (ConfigurationException ce)
       {
         Trace.out("Got Configuration Exception "+ce.getMessage());
         throw new OperationException(ce);        
       }
    }else
    {
      // A succeeded checkpoint means an earlier run created the destination, so only the re-read
      // below is needed.
      retry=true;
    }
    

    // After any creation path, the destination is read again for its home, owner, site, version
    // and bug numbers. The bug-number delta is checked again because the new copy takes its fixes
    // from its image.
    if (retry) {
      try
      {
        // retrieve the created destination working copy info
        wcOp = new WorkingCopyOperationImpl(
          m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
          argumentsToString());
        
        pwc = wcOp.fetchWCInfo(pwcName);
        
        dstHome = pwc.getHomePath();
        dstUser = pwc.getUserName(); 
        dstsiteName = pwc.getSiteName();      
        dstVer = pwc.getVersion();
        dstImgtype = pwc.getImageType(); 
        dstBaseImgType = pwc.getBaseType();     
        dstBugNums = pwc.getWCBugNumbers();
    
        // compare bug numbers
        valBugNumsDelta(srcBugNums, dstBugNums, action);
      }
      catch (EntityNotExistsException e )
      {
        Trace.out("Workingcopy %s does not exist" + e, pwcName);                
        throw new OperationException(e);
      } 
    }

    Trace.out("retrieved destination working copy info");      

    // Run CVU prereq check for upgrade operation
    if (action.equals(GHOperationType.METHOD.UPGRADE_GIHOME))
    {
      // Upgrade only. Without -image, the destination's image and home path come from its
      // repository record. A failed CVU result is returned unchanged.
      Trace.out("Running CVU pre check for upgrade");
      try
      {
        String pwcImgName = dstImgName;
        String dstHomePath = pwcPath;
        if (pwcImgName == null) {
          Trace.out("Using the image of the workingcopy");
          WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
          WorkingCopy wc =  wcfact.fetchWorkingCopy(pwcName);
          pwcImgName = wc.getImageName();
          dstHomePath = wc.getHomePath();
        }
        retVal = verifyPreUpgradeCheck(uinfo, pwcImgName, dstHomeOwner, dstHomePath, dstVer );
        GridHomeActionResult ghr = new GridHomeActionResult(retVal);
        if (!ghr.isSuccess())
        {
          return retVal;
        }
      }
      catch (EntityNotExistsException | GridHomeActionException | RepositoryException | WorkingCopyException e )
      {
        Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());                
        throw new OperationException(e);
      }
    }

    Trace.out("source oracle home is " + srcHome);
    Trace.out("dest oracle home is " + dstHome);
    Trace.out("source oracle home version is " + srcVer);
    Trace.out("dest oracle home version is " + dstVer);
    Trace.out("source oracle home user is " + srcUser);
    Trace.out("dest oracle home user is " + dstUser);
    Trace.out("dest home owner is " + dstHomeOwner);
    Trace.out("source siteName is " + srcsiteName);
    Trace.out("dest siteName is " + dstsiteName);
    Trace.out("source bugNums is " + srcBugNums);
    Trace.out("dest bugNums is " + dstBugNums);
    
    // compare bug numbers 
    boolean bugNumsEq = false;
    // The comparison result is also kept as the BUG_NUMS_SAME parameter; the pre-12.2 move path
    // reads it only for presence.
    bugNumsEq = areBugNumsSame(srcBugNums, dstBugNums);
    Trace.out("bugNumsEq: "+bugNumsEq);
    
    // store result of bug number comparison for later
    if ( bugNumsEq)
    {
      setParameter(InternalParameter.BUG_NUMS_SAME.toString(), "TRUE");
    }

    if (action.equals(GHOperationType.METHOD.MOVE_GIHOME))
    {
      // with differing bug numbers, a single hub node requires -nonrolling
      if ( !bugNumsEq )
      { 
          // Same single-hub rule as the LPM case, but here triggered by differing bug numbers.
          String hubNodesStr = (String)getParamValue(InternalParameter.HUB_NODES.toString());
          
          if (null != hubNodesStr)
          {
              String[] hubArr = hubNodesStr.split(",");
              
              if (hubArr != null && hubArr.length == 1)
              {
                  Trace.out("Only one Hub Node found "+hubArr[0]);
                  String nonRollingArg = (String )getArgValue(GridHomeOption.NONROLLING.toString());
    
                  if (null == nonRollingArg)
                  {
                    throw new OperationException(m_msgBndl.getMessage("1655"/*rhps.fanout.norollingflag*/, true));
                  }
              }
          }
      }
    }
    
    try
    {
      // Source home is on a remote cluster
      if (isGHS() && !clusterName.equalsIgnoreCase(srcsiteName))
      {
        // The source is on another cluster. Everything the client needs travels as parameters,
        // because invokeRHPC builds its request from the current parameters.
        Trace.out("Performing remote operation to move the gihome");
              
        // Set source oracle home and dest oracle home
        setParameter(InternalParameter.SRCHOME.toString(), srcHome);
        setParameter(InternalParameter.DESTHOME.toString(), dstHome);
        setParameter(InternalParameter.DESTHOMEOWNER.toString(), dstHomeOwner);
    
        setParameter(InternalParameter.IMAGE_TYPE.toString(), srcImgtype);
        setParameter(InternalParameter.MOUNT_PATH.toString(), srcHome);
        setParameter(InternalParameter.STORAGE_TYPE.toString(), srcStType.toString());
        
        setParameter(InternalParameter.DBSW_VER.toString(), srcVer);
       
        // site aggregation
        setParameter(InternalParameter.CLUSTER_NODES.toString(), sourcegiNodes);
        
        setParameter(InternalParameter.BUG_NUMS.toString(), srcBugNums);
        
        ProgressListener internalPlsnr = null;
        try 
        {
          CommonFactory commonFactory = CommonFactory.getInstance();
          // The listener is started before any client call, so a process detached on the client
          // can send its exit status back while the connection is down.
          internalPlsnr = commonFactory.getProgressListener(true);
          internalPlsnr.start();
        }
        catch (ProgressListenerException pe)
        {
          Trace.out("ProgressListener Exception" + pe.getMessage());
          throw new OperationException(pe);
        }
        catch (ManageableEntityException me)
        {
          Trace.out("ManageableEntity Exception" + me.getMessage());
          throw new OperationException(me);
        }
        
        // The listener address is passed as host:port, for example h1:5000, through IPLSNR_INFO.
        String intPlsnrArg = internalPlsnr.getListenerHost()+":"+Integer.toString(internalPlsnr.getListenerPort());
        Trace.out("Internal Plsnr details are "+intPlsnrArg);
        setParameter(InternalParameter.IPLSNR_INFO.toString(), intPlsnrArg);
        try
        {

        // A move with a target node has no client to delegate to, so it runs here as a non-server
        // move. An upgrade on another cluster also runs here and ends with success output.
        if (action.equals(GHOperationType.METHOD.MOVE_GIHOME) && targetnode != null)
        {
          Trace.out("moving GI on cluster with no GHC ...");
          writeMessage(m_msgBndl.getMessage("1468"/*rhps.gi.move.invoke*/,
                                            false /*newline*/,
                                            new Object[] {srcHome, dstHome, srcsiteName}));
          
          return moveGridHome(srcHome, dstHome, dstHomeOwner, srcVer, 
                              sourcegiNodes, false, uinfo, sourceHubNodes);
        }
        else if (action.equals(GHOperationType.METHOD.UPGRADE_GIHOME))
        {
          writeMessage(m_msgBndl.getMessage("1508"/*rhps.giupgrade.invoke*/,
                                            false /*newline*/,
                                            new Object[] {srcHome, dstHome, srcsiteName}));
          
          upgradeGIHome(srcHome, dstHome, dstHomeOwner, srcVer, 
                        sourcegiNodes, false, uinfo, sourceoraBase, srcBugNums);
          
          writeMessage(m_msgBndl.getMessage("1509"/*rhps.giupgrade.success*/,
                                            false /*newline*/,
                                            new Object[] {srcsiteName}));
    
          return GridHomeActionResult.genSuccessOutput(new String[] {});
        }
        
        // relocate the RHPC to the first node, if one was specified
        String firstNode = getArgValue(GridHomeOption.FIRSTNODE.toString());
        // With -firstnode, the client is first asked only to relocate itself, flagged by
        // MOVE_GIHOME_PREP. Losing the connection during that call is handled by the wait loop
        // below.
        if (firstNode != null)
        {
          try
          {
            Trace.out("relocating RHPC to first-node %s ...", firstNode);
            setParameter(InternalParameter.MOVE_GIHOME_PREP.toString(), Boolean.TRUE.toString());
            retVal = invokeRHPC(srcsiteName, ClientProxy.ClientMethod.MOVE_GIHOME);
            GridHomeActionResult result = new GridHomeActionResult(retVal);
            if (!result.isSuccess())
            {
              return retVal;
            }          
          }            
          catch (OperationException ioe)
          {              
            Trace.out("lost connection to RHPC : %s", ioe);
            Trace.out("checking if RHPC is back online after relocation ...");
            
            // Each pass sleeps 500 ms and decrements count. The loop first waits until the site's
            // host address equals the first node's address, then until a probe succeeds. Breaking
            // out leaves count above zero; running down to zero throws a timeout error.
            boolean hasRelocated = false;
            // don't wait for more than 500 secs
            int count = 1000;
            try
            {
              Site site = null;
              SiteFactory sFact = SiteFactory.getInstance(m_repository);
              while (count > 0)
              {
                if (!hasRelocated)
                {
                  // The site record is re-read on each pass because the relocation updates the
                  // host name stored for the client.
                  site = sFact.fetchSite(srcsiteName);
                  
                  String rhpcHost = site.getHostName();
                  Trace.out("RHPC host : %s", rhpcHost);
                  
                  // The names are compared by resolved address, so a short name and a fully
                  // qualified name of the same host match.
                  hasRelocated = InetAddress.getByName(firstNode).equals(InetAddress.getByName(rhpcHost));
                  Trace.out("RHPC is %s relocated on first node %s", hasRelocated ? "" : "not", firstNode);
                } 
                else
                {
                  try
                  {
                    // fails until the rhpclient resource is online on the first node
                    retVal = invokeRHPC(srcsiteName, ClientProxy.ClientMethod.VALIDATE_GHC_NOT_RUNNING);
                    // Once relocated, the probe's first output line containing the expected
                    // message code shows the client resource is online; exceptions only mean it is
                    // not online yet.
                    GridHomeActionResult result = new GridHomeActionResult(retVal);
                    
                    String[] output = result.getOutput();
                    if (output.length != 0 && output[0].contains("PRGO-1276"))
                    {
                      Trace.out("ora.rhpclient resource is online");                    
                      break;                      
                    }                                              
                  }
                  catch (OperationException e)
                  {
                    Trace.out("ora.rhpclient resource is not online");                    
                  }
                }
                
                --count;
                Thread.sleep(500);
              }
            }
            catch (InterruptedException | SiteException | 
              RepositoryException | EntityNotExistsException | 
              UnknownHostException se)
            {
              Trace.out("errored out while waiting for RHPC to come back online");
              throw new OperationException(se);
            }
            
            if (count == 0)
            {
              Trace.out("Timed out waiting for RHPC to come back online");
              throw new OperationException(m_msgBndl.getMessage("1479"/*HOTFIX_PLSNR_ERR*/, 
                 true /*translate*/, new Object[] {srcsiteName}));
             }
          }            
          finally
          {
            // The prep flag is always removed, so the next MOVE_GIHOME call below performs the
            // real move.
            removeParameter(InternalParameter.MOVE_GIHOME_PREP.toString());
          }
        }
        Trace.out("First GHC connect");

        writeMessage(m_msgBndl.getMessage("_014" /*progress"..."*/, false));
        try
        {
          // A failed client call is treated as the client going down while it patches its own
          // home. The code then waits on the listener for the detached process instead of failing
          // at once.
          retVal = invokeRHPC(srcsiteName, ClientProxy.ClientMethod.MOVE_GIHOME);
        }
        catch(Exception oe)
        {
          Trace.out("caught Exception during moveGIHome"+oe.getMessage());
          
          Trace.out("Entering the self patch logic");
          // wait for the exit message of the detached process
          boolean isDone = false ;
          String exitVal = null;
          int loopcount = 3000;
          // Polls up to 3000 times at 500 ms intervals. A message containing EXITED is split on
          // colons into node, marker and exit value, for example n1:EXITED:0 gives node n1 and
          // exit value 0.
          while (!isDone && (loopcount > 0)) {
            
              Trace.out("Inside iplsnr loop");
            
              Trace.out("loop count is "+loopcount);
              
              String msgstr = internalPlsnr.getMsgString();
              Trace.out("Message string recvd is " + msgstr);
              if (msgstr != null && msgstr.contains("EXITED")) {            
                String[] msgArr = msgstr.split(String.valueOf(COLON));
                
                String node = msgArr[0];
                exitVal = msgArr[2];
                
                Trace.out("exitVal of post-patch on node %s is %s", node, exitVal);
                isDone = true;
              }
              Trace.out("decrementing wait loop for detached process");
              loopcount--;
              try {
              Thread.sleep(500);
              } catch (InterruptedException ie) {
                Trace.out("Got interrupted exception "+ie.getMessage());
              }
            }
            
            // If detached process on the GHC returned with normal exit value then
            // we continue with the final call to moveGI
            
            if (exitVal!= null && exitVal.equals("0")) {
              // Exit value 0 means the detached step finished, so the move is reissued with
              // -continue. Any other value, or no message at all, produces an exception-status
              // result.
              Trace.out("Executing the final move step");
              setArgument( GridHomeOption.CONTINUE.toString(), "TRUE" );
              // Now get the GHC to execute the last move.
              retVal = invokeRHPC(srcsiteName, ClientProxy.ClientMethod.MOVE_GIHOME);
            }
            else {
              retVal = GridHomeActionResult.generateStatus(
                  GridHomeActionResult.ActionStatus.EXCEPTION)+GridHomeActionResult.generateOutput(
                      "PrGo", "1479", true, new String [] {srcsiteName});               
              
            }
            
            if (!isDone) {
              retVal = GridHomeActionResult.generateStatus(
                  GridHomeActionResult.ActionStatus.EXCEPTION)+GridHomeActionResult.generateOutput(
                      "PrGo", "1479", true, new String [] {srcsiteName});               
            }
          
        }
        Trace.out("did not get Operation exception"+retVal);       
        return retVal;
        }
        finally
        {
          // The listener is stopped on every exit from the remote branch, including returns and
          // exceptions.
          internalPlsnr.stopListener();
        }
      }
      else if (isGHS())
      {
        Trace.out("Performing move gridhome operation on GHS ...");

        if (action.equals(GHOperationType.METHOD.MOVE_GIHOME))
        {
          writeMessage(m_msgBndl.getMessage("1470"/*rhps.gi.moveghs.invoke*/,
                                            false /*newline*/,
                                            new Object[] {srcHome, dstHome, srcsiteName}));
          
          // On the server for its own cluster, moveGridHome runs with isGHS true, so default
          // batches start with the server host. Its summary is replaced by plain success output.
          moveGridHome(srcHome, dstHome, dstHomeOwner, srcVer, sourcegiNodes, true, uinfo, sourceHubNodes);
          
          writeMessage(m_msgBndl.getMessage("1471"/*rhps.gi.moveghs.done*/,
              false /*newline*/,
              new Object[] {srcsiteName}));        
        }
        else if (action.equals(GHOperationType.METHOD.UPGRADE_GIHOME))
        {
          writeMessage(m_msgBndl.getMessage("1510"/*rhps.giupgrade.invokeghs*/,
                  false /*newline*/,
                  new Object[] {srcHome, dstHome, srcsiteName}));
          
          upgradeGIHome(srcHome, dstHome, dstHomeOwner, srcVer, 
                        sourcegiNodes, true, uinfo, sourceoraBase, srcBugNums);
        
          writeMessage(m_msgBndl.getMessage("1511"/*rhps.giupgrade.successghs*/,
                                            false /*newline*/,
                                            new Object[] {srcsiteName}));
        }
        
        return GridHomeActionResult.genSuccessOutput(new String[] {});
      }
      else
      {
        Trace.out("Performing move gridhome operation on GHC ...");
        
        if (action.equals(GHOperationType.METHOD.MOVE_GIHOME))
        {
          writeMessage(m_msgBndl.getMessage("1468"/*rhps.gi.move.invoke*/,
                                            false /*newline*/,
                                            new Object[] {srcHome, dstHome, srcsiteName}));
          
          // On a client the move summary from moveGridHome is returned directly, while an upgrade
          // reports plain success.
          return moveGridHome(srcHome, dstHome, dstHomeOwner, srcVer, 
                              sourcegiNodes, false, uinfo, sourceHubNodes);
        }
        else if (action.equals(GHOperationType.METHOD.UPGRADE_GIHOME))
        {
          writeMessage(m_msgBndl.getMessage("1508"/*rhps.giupgrade.invoke*/,
                                            false /*newline*/,
                                            new Object[] {srcHome, dstHome, srcsiteName}));
          
          upgradeGIHome(srcHome, dstHome, dstHomeOwner, srcVer, 
                        sourcegiNodes, false, uinfo, sourceoraBase, srcBugNums);
          
          writeMessage(m_msgBndl.getMessage("1509"/*rhps.giupgrade.success*/,
                                            false /*newline*/,
                                            new Object[] {srcsiteName}));
        }
        
        return GridHomeActionResult.genSuccessOutput(new String[] {});
      }
    }
    catch (GridHomeActionException e)
    {
      Trace.out("GHAE : " + e); 
      throw new OperationException(e);
    }
    catch (GridHomeClientException e)
    {
      Trace.out("GHCE : " + e); 
      throw new OperationException(e);
    }
    catch (PatchHomeException e)
    {
      Trace.out("PHE : " + e); 
      throw new OperationException(e);
    }
    catch (SoftwareHomeException e)
    {
      Trace.out("SHE : " + e); 
      throw new OperationException(e);
    }
  }
  
  /**
   * Client side of a move or upgrade requested by the server. It maps the verb move or upgrade on
   * noun gihome to the action. Then it either only relocates itself (prep call), resumes a batch
   * move, or runs moveGridHome or upgradeGIHome with the parameters the server set.
   */
  String moveInternalRHPC() throws OperationException
  {       
    // This should run on GHC only
    validateContainer(GHOperationCommonImpl.ContainerType.GHC, 
                      "DOI_moveInternalRHPC-01");

    try
    {
      // GHC Getter variables
      String srcHome = null; 
      String dstHome = null;
      String dstUser = null;
      String wcVerstr = null;
      String sourceoraBase = null;
      RemoteUserInfo uinfo = null;
      String sourcegiNodes = null;
      String sourceHubNodes = null;
      String sourceBugNums = null;
     
      GHOperationType.METHOD action = null;

      // Retrieve the command-line verb-noun
      String verb = (String)getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
      String noun = (String)getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
      
      if (noun.equals("gihome"))
      {
        if (verb.equals("move"))
        {
          action = GHOperationType.METHOD.MOVE_GIHOME;
        }
        else if (verb.equals("upgrade"))
        {
          action = GHOperationType.METHOD.UPGRADE_GIHOME;
        }
      }
      
      
      // In case a firstNode arg has been specified, relocate RHPC to that
      // node
      if (Boolean.valueOf(getParamValue(InternalParameter.MOVE_GIHOME_PREP.toString())))
      {
        // Prep call: the client moves itself to -firstnode if it is not already running there. The
        // server treats the dropped connection that follows as expected.
        String firstNode = getArgValue(GridHomeOption.FIRSTNODE.toString());
        if (firstNode != null)
        {
          Trace.out("checking if RHPC is running on first node %s ...",
                    firstNode);
          
          Node firstNodeObj = null;
          try
          {
            firstNodeObj = ServerFactory.getInstance().getNode(firstNode);
          }
          catch (ServerException | NodeException srve)
          {
            Trace.out("attempt to retrieve node %s failed with exception %s : %s", firstNode, srve.getClass().getName(), srve);         
            throw new OperationException(srve);
          }
          
          // The check compares exact strings with the client host name; relocation is skipped when
          // they are equal.
          if (!firstNode.equals(getGHCHostName()))
          {  
            try
            {
              Trace.out("relocating RHPC to first node %s ...", firstNode);
              m_ghc.relocateTo(firstNodeObj);
              Trace.out("relocated RHPC to first node %s", firstNode);
            }
            catch(NotRunningException | RelocateException e)
            {
              Trace.out("attempt to relocate RHPC to %s failed with exception %s : %s", firstNode, e.getClass().getName(), e);         
              throw new OperationException(e);
            }
          }
        }
        
        // The prep call returns success without moving anything. The server then calls again
        // without the prep flag.
        return GridHomeActionResult.genSuccessOutput(new String[] {});
      }
      

      // User specified -continue or -abort
      srcHome = (String)getParamValue(InternalParameter.SRCHOME.toString());
      // -continue or -abort from the server resumes or ends the recorded batch move and returns
      // its summary.
      boolean isContinue = (getArgValue(GridHomeOption.CONTINUE.toString()) != null) ? true : false;
      boolean isAbort = (getArgValue(GridHomeOption.ABORT.toString()) != null) ? true : false;
      if (isContinue || isAbort)
      {
        BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                                        parametersToString(), argumentsToString());
 
        batchMove.continueMove();
        return batchMove.getSummary();
      }
      
      // Contains GI Homepath
      dstHome = (String)getParamValue(InternalParameter.DESTHOME.toString());
      // All move inputs come from parameters the server set before calling; no repository
      // discovery is done on this side.
      dstUser =  (String)getParamValue(InternalParameter.DESTHOMEOWNER.toString());
      wcVerstr = (String)getParamValue(InternalParameter.DBSW_VER.toString());
      sourceoraBase = null;
      uinfo = null;
      sourcegiNodes = (String)getParamValue(InternalParameter.CLUSTER_NODES.toString());
      sourceHubNodes = (String)getParamValue(InternalParameter.HUB_NODES.toString());
      sourceBugNums = (String)getParamValue(InternalParameter.BUG_NUMS.toString());

      String nonRollingArg = (String )getArgValue(GridHomeOption.NONROLLING.toString());
      
      // -nonrolling is accepted here only for a single-node cluster. For example n1 passes, while
      // n1,n2 throws.
      if (nonRollingArg != null) {
          String[] clusterNodes = sourcegiNodes.split(",");
          // Non-rolling move not allowed on more than one node
          if (clusterNodes.length > 1) {
            throw new OperationException(m_msgBndl.getMessage("1690"/*rhps.non.rolling.morethan.one.node.exception*/,
                    true /*translate*/));
          }
      }
      
      // Only the part before the first @ is used as the owner, for example grid@c1 gives grid.
      String[] userarr = dstUser.split("@");
      
      if (action.equals(GHOperationType.METHOD.MOVE_GIHOME))
      {
        return moveGridHome(srcHome, dstHome, userarr[0], wcVerstr, 
                            sourcegiNodes, false, uinfo, sourceHubNodes);
      }
      else if (action.equals(GHOperationType.METHOD.UPGRADE_GIHOME))
      {
        upgradeGIHome(srcHome, dstHome, userarr[0], wcVerstr, 
                      sourcegiNodes, false, uinfo, sourceoraBase, sourceBugNums);
      }
      
      return GridHomeActionResult.genSuccessOutput(new String[] {});
    }
    catch (SoftwareHomeException e)
    {
      Trace.out("SoftwareHomeException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (PatchHomeException e)
    {
      Trace.out("PatchHomeException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (GridHomeActionException e)
    {
      Trace.out("GridHomeActionException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (GridHomeClientException e)
    {
      Trace.out("GridHomeClientException: " + e.getMessage());
      throw new OperationException(e);
    }
  }


  /**
   * Builds the batch plan for a GI move and runs it through the batch-move helper. It copies GI
   * files on each node, then branches: pre-12.2 puts a hub node first, while 12.2+ uses user
   * batches, a smart-move plan or default batches. Both branches optionally add databases for
   * -auto, store the move state with CONTINUE set, and return the helper's summary.
   */
  private String moveGridHome(String srcHome, String dstHome, 
                              String dstHomeOwner, String srcVer, 
                              String clNodes, boolean isGHS, 
                              RemoteUserInfo uinfo, String hubNodes) 
    throws OperationException, SoftwareHomeException, 
           PatchHomeException, GridHomeActionException, GridHomeClientException
  {       
    String targetNode = (String)getArgValue( GridHomeOption.TARGETNODE.toString());
    Trace.out("Running move GI home operation");
    WorkingCopyOperationImpl wcOp = null;     
    String srcWCLPM = null;
    boolean isDstShared = false;
    boolean isSrcShared = false;
    String ckptName = null;
    Version srcver = null;
    String ckptFileHead = (String)getParamValue(
      InternalParameter.CHKPT_NAME.toString());
    SoftwareHomeFactory swfact = null;
    OracleGIHomeImpl gihomeImpl = null;
    OracleDBHomeImpl dbHomeImpl = null;
    String[] sourcegiNodes;
    String[] sourcehubNodes;
    String rhpHost=null;
    String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
    String pwcName= getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
    String iPlsnrInfo = (String)getParamValue(
      InternalParameter.IPLSNR_INFO.toString());
    String nonRollingArg = (String )getArgValue(GridHomeOption.NONROLLING.toString());
    String batches = (String)getArgValue(GridHomeOption.BATCHES.toString());
    boolean isSmartmove = (getArgValue(GridHomeOption.SMARTMOVE.toString()) != null) ? true : false;
    boolean isKeepPlacement = (getArgValue(GridHomeOption.KEEPPLACEMENT.toString()) != null) ? true : false;
    // Default value passed to the smart-move planner. A non-numeric -saf makes Integer.parseInt
    // throw NumberFormatException.
    int saf =  50;
    boolean isRollback = ( getArgValue( GridHomeOption.ROLLBACK.toString() )  != null ) ? true : false;
    boolean isCleanPID = ( getArgValue( GridHomeOption.CLEANPIDS.toString() ) != null ) ? true : false;
    List<String> onlyDBs = null;
    // -dblist and -excludedblist are split on commas into mutable lists, for example db1,db2 gives
    // db1 and db2. getDestHomes4DBs filters the databases with them.
    if (getArgValue(GridHomeOption.DBLIST.toString()) != null) {
        onlyDBs = new ArrayList<String>(Arrays.asList(getArgValue(GridHomeOption.DBLIST.toString()).split(",")));
    }
    
    List<String> exceptDBs = null;
    if (getArgValue(GridHomeOption.EXCLUDEDBLIST.toString()) != null) {
        exceptDBs = new ArrayList<String>(Arrays.asList(getArgValue(GridHomeOption.EXCLUDEDBLIST.toString()).split(",")));
    }
    
    String ghopIntrupt=null;
    String ckptPropName = null;
    OperationException userActionException = null;

    String uidstr = (String )getParamValue( InternalParameter.GHOP_UID.toString());
    Trace.out("UID STR is..."+uidstr);
    Integer ghuid = Integer.parseInt(uidstr);
    Trace.out("GHUID is...."+ghuid);
    // The UID is registered again because this method can be entered on the client, where
    // internalMoveUpgrade did not run.
    m_cancelOp.insertIntoCancelTable(ghuid);

    if (getArgValue( GridHomeOption.SAF.toString() ) != null)
    {
      saf = Integer.parseInt(getArgValue( GridHomeOption.SAF.toString() ));
    }
    
    boolean isNonrolling = nonRollingArg != null;
    Trace.out("isNonRolling : "+ isNonrolling);
    Trace.out("isCleanPIDs : "+ isCleanPID);
    
    try
    {
      Trace.out("swc name is %s and pwc name is %s ...", swcName, pwcName);
      Trace.out("Cluster nodes are %s", clNodes);
      Trace.out("dest home is %s", dstHome);
      Trace.out("hub Nodes are %s", hubNodes);
      
      // for comparison later
      srcver = Version.getVersion(srcVer);
      sourcegiNodes = clNodes.split(",");
      
      swfact = SoftwareHomeFactory.getInstance();
      gihomeImpl = new OracleGIHomeImpl(m_plsnr);
      // Splitting an empty string yields one empty entry, so the hub array is never empty even
      // when no hubs were reported.
      sourcehubNodes = hubNodes.split(","); 
      dbHomeImpl = new OracleDBHomeImpl(m_plsnr);
      
      // retrieve destination working copy info
      wcOp = new WorkingCopyOperationImpl(
        m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
        argumentsToString());
      // Stored in m_wcInfo so that user actions run later by upgradeGIHome or
      // executePostUserActionMove find the destination record.
      WCInfo wcInfo = wcOp.fetchWCInfo(pwcName);
      m_wcInfo = wcInfo;
      isDstShared = wcInfo.isShared();
      String agPath = wcInfo.getAGPath();
      String auPath = getArgValue(GridHomeOption.AUPATH.toString());
      String oracleBase = wcInfo.getOracleBase();
      srcWCLPM = (String)getParamValue(InternalParameter.USE_LPM.toString());
      
      Trace.out("Before Calling move HOme "+dstHome);
      
      srcver = Version.getVersion(srcVer);
      
      // copy the GI files on all nodes of target cluster
      for (int i=0; i<sourcegiNodes.length;i++)
      {
        Trace.out("copying GI files on node %s ...", sourcegiNodes[i]);
        // GI files are copied from source to destination on each cluster node, in list order,
        // before any batch is planned.
        OracleGIHomeImpl.copyGIFiles(srcver, srcHome, dstHome, sourcegiNodes[i], uinfo, dstHomeOwner);
      }
      
      // pre-12.2 target clusters
      if (Version.isPre122(Version.getVersion(srcVer)))
      {
        Trace.out("target cluster is of version %s", srcVer);
        
        // list of cluster nodes, with a hub node first
        List<String> sourceGINodes = new ArrayList<String>(Arrays.asList(sourcegiNodes));          
        List<String> sourceHUBNodes = new ArrayList<String>(Arrays.
          asList(sourcehubNodes));
        // The first hub node is moved to the front. For example nodes n1,n2,n3 with hubs n2 give
        // n2,n1,n3.
        String hubNode = sourceHUBNodes.remove(0);          
        Trace.out("making HUB Node %s as first node", hubNode);
        sourceGINodes.remove(hubNode);
        sourceGINodes.add(0, hubNode);
        String[] movegiNodes = sourceGINodes.toArray(new String[sourceGINodes.
                                                                size()]);
          
        // Only the presence of BUG_NUMS_SAME matters; internalMoveUpgrade sets it to TRUE when the
        // bug lists match.
        boolean bugNumsEq = getParamValue(
          InternalParameter.BUG_NUMS_SAME.toString()) != null;
        Trace.out("bugNumsEq: "+bugNumsEq);
          
        Trace.out("retrieving batches ...");
        List<List<String>> batchesList = new ArrayList<List<String>>();
        BatchMoveOpImpl batchMove = null;
          
        // User batches are taken as given. -firstnode adds one more batch in front, and cluster
        // nodes missing from all batches are appended as single-node batches.
        if (batches != null)
        {
          Trace.out("user specified batches");
          List<String> userSpecNodes = new ArrayList<String>();

          batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                          parametersToString(), argumentsToString());
            
          // list of all nodes
          batchesList = batchMove.retrieveUserSpecifiedBatches();
            
          // create a list of all user-specified nodes
          for (List<String> batch : batchesList)
          {
            userSpecNodes.addAll(batch);
          }
            
          // first node specified (optional)
          String firstNode = (String)getArgValue(GridHomeOption.FIRSTNODE.toString());
          // The first node must be a hub node. It becomes its own first batch, for example batches
          // [n2],[n3] with -firstnode n1 give [n1],[n2],[n3].
          if (firstNode != null)
          {
            // check if firstNode is a HUB node
            if (!(new ArrayList<String>(Arrays.asList(sourcehubNodes)).contains(firstNode)))
            {
              Trace.out("first node is not a HUB node");                
              throw new OperationException(m_msgBndl.getMessage("1672" /*rhps.firstnode.not.hubnode*/,
                                                                true /*translate*/, new Object[] {firstNode}));
            }
                
            List<String> newBatchList = new ArrayList(Arrays.asList(new String[]{firstNode}));
            batchesList.add(0, newBatchList);
            userSpecNodes.add(firstNode);
          }
            
          // Nodes not named in any batch are appended one per batch, for example cluster n1,n2,n3
          // with only n1 named gets [n2] and [n3] added.
          List<String> clusterNodes = new ArrayList<String>(Arrays.asList(movegiNodes));
          clusterNodes.removeAll(userSpecNodes);
          if (!clusterNodes.isEmpty())
          {
            Trace.out("User-specified batches do not include nodes : %s", clusterNodes.toString());
            // add each node not specified as a batch of its own
            for (String giNode : clusterNodes)
            {
              Trace.out("adding node %s as a batch ...", giNode);
              batchesList.add(new ArrayList(Arrays.asList(new String[]{giNode})));
            }
          }
        }
        else 
        {
          // default move
          Trace.out("default move ...");
            
          // Default move: one batch per node, in hub-first order. SMARTMOVE is set so the helper
          // reads BATCHES in the same format as a smart move.
          setParameter(InternalParameter.DEFAULT_MOVE_GI.toString(), "TRUE");
            
          for (String node : movegiNodes)
          {
            batchesList.add(new ArrayList(Arrays.asList(new String[]{node})));
          }
          
          // pass along smartmove to ensure appropriate format of BATCHES
          setArgument(GridHomeOption.SMARTMOVE.toString(), "TRUE");
        }

        // The final plan is serialised into the BATCHES option, which the batch-move helper
        // created below reads.
        setArgument(GridHomeOption.BATCHES.toString(), 
                    BatchMoveOpImpl.batches2String(batchesList));    
        
        setParameter(InternalParameter.SRCHOME.toString(), srcHome);
        setParameter(InternalParameter.DESTHOME.toString(), dstHome);
        // The batch helper expects these move-database inputs; a GI move fills them with the
        // NOT_SPECIFIED marker and a drain timeout of -1.
        setParameter(InternalParameter.DB_NAMES.toString(), "NOT_SPECIFIED");
        setParameter(InternalParameter.DESTHOMEOWNER.toString(), "NOT_SPECIFIED");
        setArgument(GridHomeOption.STOPOPTION.toString(), "NOT_SPECIFIED");
        setArgument(GridHomeOption.DISCONNECT.toString(), "NOT_SPECIFIED");
        setArgument(GridHomeOption.NOREPLAY.toString(), "NOT_SPECIFIED");
        setArgument(GridHomeOption.DRAINTIMEOUT.toString(), Integer.toString( -1));
        
        RHPHELPERUtil rhphelper = new RHPHELPERUtil(srcHome, uinfo, dstHomeOwner);
  
        // combined GI/DB patching with -auto
        if ((getArgValue(GridHomeOption.AUTO.toString()) != null))
        {
            Trace.out("combined GI/DB patching");
             
            String targetSite = (String)getParamValue(InternalParameter.SRCHOME_SITE.toString()); 
            String execNode = sourcegiNodes[0];
            // With -auto, databases are discovered by rhphelper on the first cluster node. An
            // empty result throws, naming the target site.
            Map<String,String> dbInfo = rhphelper.getDBInfo(execNode);
            List<String> dbs = new ArrayList<String>(dbInfo.keySet()); 
            
            // no databases on the cluster
            if (dbs == null || dbs.isEmpty())
            {                
                 Trace.out("no db exists on cluster");
                 throw new OperationException(m_msgBndl.getMessage("1734" /*no.db.exists*/, 
                                                                   true /*translate*/, new Object[] {targetSite}));
            }
 
            List<MoveDBStateInfo.DBInfo> dbPlan = getDestHomes4DBs(targetSite, srcHome, dstHomeOwner, dbs, onlyDBs, exceptDBs);
            List<String> dbPlanStrList = new ArrayList<String>();
           
            writeMessage(m_msgBndl.getMessage("1738", false, new Object[0]));

            dbs = new ArrayList<String>();
            
            for (MoveDBStateInfo.DBInfo db : dbPlan)
            {
                Trace.out("processing : %s", db.toString());                
                dbPlanStrList.add(db.toString());
            }            
            
            Trace.out("dbs on target cluster : %s", dbs.toString());

            // The planned database moves are passed to the batch helper as a list through
            // DB_NAMES, replacing NOT_SPECIFIED.
            setParameter(InternalParameter.DB_NAMES.toString(), Utils.strListToList2(dbPlanStrList));            
            
        }
            
        // CONTINUE is set before the helper is built, so continueMove executes the stored plan in
        // the same call.
        setArgument(GridHomeOption.CONTINUE.toString(), "TRUE");
         
        batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                        parametersToString(), argumentsToString());
           
        Trace.out("Storing MoveDBStates in backend repository ...");
        // The state is stored before execution, so a failed continueMove can be resumed later with
        // -continue or ended with -abort.
        batchMove.storeMoveDBStates();
          
        Trace.out("Stored MoveDBStates in backend repository");

        batchMove.continueMove();
       
        writeMessage(m_msgBndl.getMessage("1469"/*rhps.gi.move.done*/, 
            false /*newline*/, 
                 new Object[] {getParamValue(InternalParameter.SRCHOME_SITE.toString())}));
           
        // return the summary of the command
        return batchMove.getSummary();           
      }
      // 12.2+ target cluster
      else
      {           
        Trace.out("target cluster is 12.2+");
                
        // with LPM, copy the srvmhelper of the destination home to the AU path
        if (null != srcWCLPM && srcWCLPM.equals("TRUE"))
        {           
          // For LPM, the srvmhelper script of the destination home is copied across the cluster to
          // the same relative path under the AU path.
          String srcFile = dstHome + "/srvm/admin/srvmhelper";
          FileAndDirectoryUtil helperScript = new FileAndDirectoryUtil(srcFile);
          String destFile = auPath + "/srvm/admin/srvmhelper";
          helperScript.copyCluster(destFile);
        }
        
        Trace.out("retrieving batches ...");
        // list of cluster nodes
        List<List<String>> batchesList = new ArrayList<List<String>>();
        BatchMoveOpImpl batchMove = null;
          
        // Same batch rules as pre-12.2, except that missing nodes are appended in the order of the
        // cluster node list.
        if (batches != null)
        {
          Trace.out("user specified batches");
            
          List<String> userSpecNodes = new ArrayList<String>();
          batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                          parametersToString(), argumentsToString());
            
          // list of all nodes
          batchesList = batchMove.retrieveUserSpecifiedBatches();
            
          // create a list of all user-specified nodes
          for (List<String> batch : batchesList)
          {
            userSpecNodes.addAll(batch);
          }
            
          // first node specified (optional)
          String firstNode = (String)getArgValue(GridHomeOption.FIRSTNODE.toString());
          if (firstNode != null)
          {
            // check if firstNode is a HUB node
            if (!(new ArrayList<String>(Arrays.asList(sourcehubNodes)).contains(firstNode)))
            {
              Trace.out("first node is not a HUB node");                
              throw new OperationException(m_msgBndl.getMessage("1672" /*rhps.firstnode.not.hubnode*/,
                                                                true /*translate*/, new Object[] {firstNode}));
            }
                
            List<String> newBatchList = new ArrayList(Arrays.asList(new String[]{firstNode}));
            batchesList.add(0, newBatchList);
            userSpecNodes.add(firstNode);
          }
            
          List<String> clusterNodes = new ArrayList<String>(Arrays.asList(sourcegiNodes));
          clusterNodes.removeAll(userSpecNodes);
          if (!clusterNodes.isEmpty())
          {
            Trace.out("User-specified batches do not include nodes : %s", clusterNodes.toString());
            // add each node not specified as a batch of its own
            for (String giNode : clusterNodes)
            {
              Trace.out("adding node %s as a batch ...", giNode);
              batchesList.add(new ArrayList(Arrays.asList(new String[]{giNode})));
            }
          }
        }
        else if (isSmartmove)
        {          
          if (targetNode != null)
          {
            Trace.out("12.2 target cluster is running from an unmanaged GI home");
            // A smart-move plan for an unmanaged cluster is computed through the target node with
            // remote credentials. A managed cluster is planned from the server or client host.
            SmartMoveOpImpl smu = new SmartMoveOpImpl(srcHome, dstHomeOwner, targetNode, 
              uinfo, saf, true);
            batchesList = smu.getPlan();
          }
          else
          {
            Trace.out("creating batches ...");
            
            rhpHost = isGHS? getGHSHostName(): getGHCHostName();
            
            SmartMoveOpImpl smu = new SmartMoveOpImpl(saf, rhpHost);        
            batchesList = smu.getPlan();
          }
          
          // -eval only prints the planned batches and returns success without storing state or
          // moving.
          if (getArgValue(GridHomeOption.EVAL.toString()) != null)
          {                   
            writeMessage(m_msgBndl.getMessage("1460"/*rhps.batches.info*/, false, 
                                              new Object[] {BatchMoveOpImpl.batches2String(batchesList)}));
            return GridHomeActionResult.genSuccessOutput(new String[] {});
          }
        }
        else
        {
          Trace.out("default move ...");
            
          setParameter(InternalParameter.DEFAULT_MOVE_GI.toString(), "TRUE");
        
          List<String> sourceGINodes = new ArrayList<String>(Arrays.asList(sourcegiNodes));          
          List<String> sourceHUBNodes = new ArrayList<String>(Arrays.asList(sourcehubNodes));  
          
          // Default 12.2+ plan. A managed cluster starts with the RHP host (server or client) as
          // its own batch; an unmanaged one starts with its first hub node. Then each remaining
          // node follows alone, for example host n2 and nodes n1,n2,n3 give [n2],[n1],[n3].
          if (targetNode == null)
          {
            Trace.out("target cluster is managed ...");
            rhpHost = isGHS? getGHSHostName(): getGHCHostName();
          
            sourceGINodes.remove(rhpHost);
            // First batch is the RHP host
            batchesList.add(new ArrayList(Arrays.asList(new String[]{rhpHost})));
          }
          else
          {
            Trace.out("target cluster is unmanaged ...");
            
            // First batch would be the HUB node
            String hubNode = sourceHUBNodes.remove(0);
            sourceGINodes.remove(hubNode);
            batchesList.add(new ArrayList(Arrays.asList(new String[]{hubNode})));
          }
          
          // Add other nodes one by one
          for (String node : sourceGINodes)
          {
            batchesList.add(new ArrayList(Arrays.asList(new String[]{node})));
          }
          
          // pass along smartmove to ensure appropriate format of BATCHES
          setArgument(GridHomeOption.SMARTMOVE.toString(), "TRUE");
        }
        
        setArgument(GridHomeOption.BATCHES.toString(), 
                    BatchMoveOpImpl.batches2String(batchesList));
                    
        // The patch-in-progress flag is set on the local server or client only for a managed
        // cluster. internalMoveUpgrade and upgradeGIHome consult it later.
        if (targetNode == null)
        {
          Trace.out("START: Setting the GIPatchinProgress to true...");
          if (isGHS())
          {
            m_ghs.setGIPatchinProgress(true);
          } 
          else 
          {
            m_ghc.setGIPatchinProgress(true);
          }
          Trace.out("END: Setting the GIPatchinProgress to true...");
        } 

        Trace.out("created list of batches ... storing move state");

        setParameter(InternalParameter.SRCHOME.toString(), srcHome);
        setParameter(InternalParameter.DESTHOME.toString(), dstHome);
        setParameter(InternalParameter.DB_NAMES.toString(), "NOT_SPECIFIED");
        // Unlike pre-12.2, the real destination owner is passed through instead of NOT_SPECIFIED.
        setParameter(InternalParameter.DESTHOMEOWNER.toString(), dstHomeOwner);
        setArgument(GridHomeOption.STOPOPTION.toString(), "NOT_SPECIFIED");
        setArgument(GridHomeOption.DISCONNECT.toString(), "NOT_SPECIFIED");
        setArgument(GridHomeOption.NOREPLAY.toString(), "NOT_SPECIFIED");
        setArgument(GridHomeOption.DRAINTIMEOUT.toString(), Integer.toString( -1));

        // combined GI/DB patching with -auto
        if ((getArgValue(GridHomeOption.AUTO.toString()) != null))
        {
            Trace.out("combined GI/DB patching");

            DatabaseFactory dbFact = DatabaseFactory.getInstance();
            String targetSite = (String)getParamValue(InternalParameter.SRCHOME_SITE.toString());            
            // For 12.2+, -auto reads the databases through the local database factory; an empty
            // map throws, naming the site.
            Map<String,LinkedList> dbInfo = dbFact.getDatabaseInfos();
            List<String> dbs = new ArrayList<String>(dbInfo.keySet()); 
            
            // no databases on the cluster
            if (dbs == null || dbs.isEmpty())
            {                
                 Trace.out("no db exists on cluster");
                 throw new OperationException(m_msgBndl.getMessage("1734" /*no.db.exists*/, 
                                                                   true /*translate*/, new Object[] {targetSite}));
            }
 
            List<MoveDBStateInfo.DBInfo> dbPlan = getDestHomes4DBs(targetSite, srcHome, dstHomeOwner, dbs, onlyDBs, exceptDBs);
            List<String> dbPlanStrList = new ArrayList<String>();
            String dbName;
           
            writeMessage(m_msgBndl.getMessage("1738", false, new Object[0]));

            dbs = new ArrayList<String>();
            
            for (MoveDBStateInfo.DBInfo db : dbPlan)
            {
                Trace.out("processing : %s", db.toString());                
                dbName = db.getDBName();
                
                dbs.add(dbName);
                dbPlanStrList.add(db.toString());
            }            
            
            setParameter(InternalParameter.DB_NAMES.toString(), Utils.strListToList2(dbPlanStrList));
        }
        

        // The AG path of the destination working copy, the cluster nodes and the destination's
        // Oracle base are passed to the batch helper.
        setArgument( GridHomeOption.AGPATH.toString(), agPath );
        setParameter(InternalParameter.CLUSTER_NODES.toString(), clNodes);
        setParameter(InternalParameter.ORACLE_BASE.toString(), oracleBase);
        
        setArgument(GridHomeOption.CONTINUE.toString(), "TRUE");
        batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                        parametersToString(), argumentsToString());
           
        Trace.out("Storing MoveDBStates in backend repository ...");
        batchMove.storeMoveDBStates();
          
        Trace.out("Stored MoveDBStates in backend repository");

        // The helper executes the stored plan batch by batch, and its summary becomes the command
        // output.
        batchMove.continueMove();
          
        // return the summary of the command
        return batchMove.getSummary();       
      }
    }
    catch (EntityNotExistsException | ConfigurationException |
           CmdToolUtilException | InvalidArgsException |
           AdminHelperException | FileAndDirectoryException e)
    {
      Trace.out("failed to move GI home due to %s : %s", e.getClass().getName(), e.getMessage());
      // These failures are reported as one move-failed message naming both homes, with the cause
      // attached.
      throw new OperationException(m_msgBndl.getMessage("1710"/*rhps.gi.move.failed*/, true, new Object[] {srcHome, dstHome}), e);
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("failed to move GI home due to SoftwareModuleException : %s", e.getClass().getName(), e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1710"/*rhps.gi.move.failed*/, true, new Object[] {srcHome, dstHome}), e);
    }
  }
  
  /**
   * Plans which databases move to which patched DB working copy for -auto. It lists the site's
   * working copies, keeps the DB homes, reads each database's home, and applies -dbhomes pairs and
   * the database filters. Each chosen database gets a validated destination, and the plan is
   * printed per source home.
   */
  private List<MoveDBStateInfo.DBInfo> getDestHomes4DBs(String site,String crsHome, String giUser, List<String> dbs, List<String> onlyDBs, List<String> exceptDBs)
    throws OperationException
  {
    List<MoveDBStateInfo.DBInfo> retval = new ArrayList<MoveDBStateInfo.DBInfo>();
    Map<String, List<String>> planSummary = new HashMap<String, List<String>>();
    
    Trace.out("identifying patched homes for dbs %s on cluster %s with CRS home %s owned by %s", dbs.toString(),
              site, crsHome, giUser);
    writeMessage(m_msgBndl.getMessage("1737" /*rhps.patched.db.home.discover*/, false, new Object[0]));
    
    // The local cluster name decides below whether the site version is read locally or from the
    // site record.
    String clusterName = (String)getParamValue(InternalParameter.CLUSTERNAME.toString());
    Trace.out("retrieving list of WCs on cluster %s ...", site);
    List<String> allWCs = new ArrayList<String>();
    String workingCopyArg = getArgValue(GridHomeOption.WORKINGCOPY.toString());
    String clientArg      = getArgValue(GridHomeOption.CLIENT.toString());
    String configWCOutput = null;
    String[] output;

    try
    {    
      // query the working copies of the site
      removeArgument(GridHomeOption.WORKINGCOPY.toString());
      // -workingcopy is removed and -client set to the site, so the query lists every working copy
      // of that site. The finally block puts both original values back even on failure.
      setArgument(GridHomeOption.CLIENT.toString(), site);

      if (isGHC())
      {
        Trace.out("connecting to RHPS to retrieve list of WCs ...");
        // A client asks the server to run the query; the server queries its own repository
        // directly.
        configWCOutput = invokeRHPS(ServerProxy.ServerMethod.CONFIG_WORKINGCOPY);
      }
      else
      {
        WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(
            m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());        
        configWCOutput = wcOp.queryInternalRHPS();
      }
      
      GridHomeActionResult result = new GridHomeActionResult(configWCOutput);
      Trace.out("result of query workingcopy : %s", result.getAllOutputs());
      
      if (!result.isSuccess())
      {
         throw new OperationException(result.getAllOutputs());
      }
      
      output = result.getOutput();
      List<String> tempWCList = new ArrayList<String>(Arrays.asList(output));
      for(String wc : tempWCList)
      {
        Trace.out("processing output line : %s", wc);
        
        // The second colon-separated field of each line is the working-copy name, trimmed; for
        // example x: wc1 gives wc1.
        allWCs.add(wc.split(":")[1].trim());
      }
      
      Trace.out("WCs on cluster %s : %s", site, allWCs.toString());
      
      // cluster has no working copies
      if (allWCs.isEmpty())
      {
        // No working copies at all means no patched DB home can be found, so the operation fails
        // naming the site.
        Trace.out("cluster %s has no working copies", site);
        throw new OperationException(m_msgBndl.getMessage("1732" /*no.sw.movedb*/, 
                                                          true /*translate*/, new Object[] {site}));
      }            
    }
    catch(GridHomeActionException e)
    {
      Trace.out("failed to retrieve working copies on cluster %s due to %s : %s", 
                site, e.getClass().getName(), e.getMessage()); 
      throw new OperationException(e);
    }
    finally
    {
      // done executing the query command
      setArgument(GridHomeOption.WORKINGCOPY.toString(), workingCopyArg);
      setArgument(GridHomeOption.CLIENT.toString(), clientArg);
    }
    
    Map<String, WCInfo> dbWCs = new HashMap<String, WCInfo>();
    Map<String, WCInfo> dbWCsByPath = new HashMap<String, WCInfo>();

    WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(
      m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
      argumentsToString());
    
    // Only DB software working copies are kept, indexed by name for -dbhomes lookups and by home
    // path for matching database homes.
    for (String wc : allWCs)
    {
      Trace.out("retrieving info about WC %s ...", wc);
      try
      {
        WCInfo wcInfo = wcOp.fetchWCInfo(wc);
        String wcBaseType = wcInfo.getBaseType();
        String wcHome = wcInfo.getHomePath();
        
        Trace.out("WC %s was created from image of base type %s", wc, wcBaseType);
        
        if (BaseImageType.ORACLEDBSOFTWARE.toString().equals(wcBaseType))
        {
          Trace.out("WC %s is a DB home", wc);          
          dbWCs.put(wc, wcInfo);
          dbWCsByPath.put(wcHome, wcInfo);
        }
      }
      catch (EntityNotExistsException enee)
      {
        Trace.out("could not find WC %s : %s", wc, enee.getMessage());
        throw new OperationException(enee);
      }
    }

    // cluster has no DB working copies
    if (dbWCs.isEmpty())
    {
      Trace.out("cluster %s has no DB working copies", site);
      throw new OperationException(m_msgBndl.getMessage("1732" /*no.sw.movedb*/, 
                                                        true /*translate*/, new Object[] {site}));
    }        
    
    // version of the cluster
    Version sitever = null;
    
    // A client or the server's own cluster uses the local version; another cluster uses the
    // version recorded in its site.
    if (isGHC() || (isGHS() && clusterName.equalsIgnoreCase(site)))
    {
      sitever = new Version();
    }
    else
    {
      Trace.out("retrieving version of client %s ...", site);
      try
      {
        SiteFactory sFact = SiteFactory.getInstance(m_repository);
        Site siteInfo = sFact.fetchSite(site);
        sitever = siteInfo.getClusterVersion();
      }
      catch (EntityNotExistsException | RepositoryException | 
             SiteException e)
      {
        Trace.out("failed to retrieve version of client %s due to %s : %s", 
                  site, e.getClass().getName(), e.getMessage()); 
        throw new OperationException(e);
      }
    }    
    
    // databases and their homes on the target cluster
    String tgtNode = (String )getArgValue( GridHomeOption.TARGETNODE.toString());
    Map<String, String> dbsInfo = new HashMap<String, String>();
    DatabaseFactory df = null;
    
    // Without a target node the databases come from the local database factory, and the first
    // element of each entry is taken as the home path.
    if (tgtNode == null)
    {          
      Trace.out("getting info about DBs on local cluster ...");
            
      try
      {
        df = DatabaseFactory.getInstance();
        Map<String,LinkedList> dbsMap = df.getDatabaseInfos();
        for (String db : dbsMap.keySet())
        {
          String dbHome = (String)dbsMap.get(db).getFirst();
          Trace.out("database %s belongs to home %s", db, dbHome);                
          
          dbsInfo.put(db, dbHome);
        }
      }
      catch (DatabaseException e)
      {
        Trace.out("getDatabaseInfos failed due to DatabaseException: %s", e.getMessage());
        throw new OperationException(e);
      }
      catch (SoftwareModuleException e)
      {
        Trace.out("getDatabaseInfos failed due to SoftwareModuleException: %s", e.getMessage());
        throw new OperationException(e);
      }
    }
    else
    {
      // use rhphelper on the remote cluster
      Trace.out("getting info about DBs on remote cluster ...");
      
      try
      {
        // With a target node, rhphelper reads database-to-home pairs on that node with the GI
        // owner's credentials.
        RemoteUserInfo uInfo = getRemoteUserInfo();
        RHPHELPERUtil rhphelper = new RHPHELPERUtil(crsHome, uInfo, giUser);
        dbsInfo = rhphelper.getDBInfo(tgtNode);
      }
      catch (CmdToolUtilException | InvalidArgsException e)
      {
        Trace.out("failed to execute 'rhphelper -getDBInfo' due to %s : %s", 
                  e.getClass().getName(), e.getMessage());
        throw new OperationException(e);
      }
    }
    
    // get user-specified source-dest home mappings first
    // for srcHome, -dbhomes accepts both an absolute path and a working copy name
    String dbHomesStr = (String )getArgValue( GridHomeOption.DBHOMES.toString());
    Map<String, String> dbHomesArg = new HashMap<String, String>();
    // -dbhomes is split into source=destination pairs, for example wc1=wc2,/u01/db=wc3 maps wc1 to
    // wc2 and /u01/db to wc3.
    String[] pairs = dbHomesStr.split(",");
    
    for (String pair : pairs)
    {
      Trace.out("user-specified source-destination wc pair : %s", pair);
      
      // get the srcWC -> can be absolute path too
      String srcWC = pair.split("=")[0];
      
      // source home is neither an absolute path nor a DB working copy on the
      // cluster -> it must be an existing working copy
      if ((!(new File(srcWC)).isAbsolute()) && (!dbWCs.containsKey(srcWC)))
      {
        // A relative source that is not a DB working copy of this site must still exist as a
        // working copy; fetchWCInfo throws otherwise.
        Trace.out("specified source WC %s does not exist", srcWC);
        try
        {
          wcOp.fetchWCInfo(srcWC);
        }
        catch (EntityNotExistsException swcErr)
        {
          Trace.out("source WC %s does not exist : %s", srcWC, swcErr.getMessage());
          throw new OperationException(swcErr);
        }
      }
      
      String dstWC = pair.split("=")[1];
      
      Trace.out("adding key : %s and value : %s to map", srcWC, dstWC);
      dbHomesArg.put(srcWC, dstWC);
    }
    
    Trace.out("user-specified homes' mapping : %s", dbHomesArg.toString());
    
    Map<String, List<String>> dbs2Move = new HashMap<String, List<String>>();
    Trace.out("identifying dbs that have to be moved ...");
    // Each database is checked against the filters and then matched to a source home, giving
    // either [home, working copy] or [home] for an unmanaged path.
    for (String db : dbsInfo.keySet())
    {
      Trace.out("checking if database %s has to be moved ...", db);
      
      // Filtering
      if (exceptDBs != null && exceptDBs.contains(db) || onlyDBs != null && !onlyDBs.contains(db)) {
    	  // A database is excluded when it is in -excludedblist, or when a -dblist exists and does
    	  // not contain it. && binds tighter than ||, so either condition alone excludes it.
    	  Trace.out("user excluded database %s", db);      	  
      }
      else
      {
        // database's home
        String dbHome = dbsInfo.get(db);
        Trace.out("database %s belongs to home %s", db, dbHome);                
      
        // a managed home is matched by working copy name, an unmanaged one
        // by absolute path
        if (dbWCsByPath.containsKey(dbHome))
        {
          // A database home that is a known DB working copy is matched by that working copy's name
          // in -dbhomes.
          WCInfo wcInfo = dbWCsByPath.get(dbHome);

          String wcName = wcInfo.getName();
          Trace.out("home %s is managed as working copy %s", dbHome, wcName);

          // A working copy named as a source moves its databases as [home, wc]. A working copy
          // named only as a destination maps the database to that pair's source: wc1=wc2 with a
          // database in wc2 records wc1's home and wc1, or just wc1 when wc1 is not a DB working
          // copy here.
          if (dbHomesArg.containsKey(wcName))
          {              
            Trace.out("working copy %s specified as src using -dbhomes ... db %s will be moved", wcName, db);
            dbs2Move.put(db, new ArrayList<String>(Arrays.asList(new String[]{dbHome, wcName})));
          }
          else if (dbHomesArg.containsValue(wcName))
          {
            Trace.out("working copy %s specified as dest using -dbhomes ...", wcName, db);
            for (String key : dbHomesArg.keySet())
            {
              if (dbHomesArg.get(key).equals(wcName))
              {
                List<String> val = new ArrayList<String>();
                if (dbWCs.containsKey(key))
                {
                  val.add(dbWCs.get(key).getHomePath());
                  val.add(key);
                }
                else
                {
                  val.add(key);
                }
                  
                dbs2Move.put(db, val);
                break;
              }
            }           
          }
        }
        // unmanaged home specified by absolute path in -dbhomes
        else if (dbHomesArg.containsKey(dbHome))
        {
          // An unmanaged database home is moved only when its absolute path is a -dbhomes source.
          Trace.out("unmanaged home %s specified as src home using -dbhomes ... db %s will be moved", dbHome, db);                

          dbs2Move.put(db, new ArrayList<String>(Arrays.asList(new String[]{dbHome})));
        }
      }
    }

    // fail if none of the dbs have to be moved
    if (dbs2Move.isEmpty())
    {
      Trace.out("none of the dbs in cluster %s are being moved", site);                

      // Fails when the filters and -dbhomes leave nothing to move.
      throw new OperationException(m_msgBndl.getMessage("1733" /*no.db.move*/, 
                                                        true /*translate*/, new Object[] {site}));
    }

    // try to identify a patched wc for each of the databases
    for (String db : dbs2Move.keySet())
    {
      Trace.out("finding patched wc for database %s ...", db);
      
      List<String> value = dbs2Move.get(db);
      String srcHome = value.get(0);
      // A second list entry marks a managed source; a single entry is an unmanaged path.
      String srcWC = (value.size() > 1)? value.get(1): null;
      boolean isManaged = srcWC != null;
      
      Trace.out("database %s currently belongs to home %s which is %s workingcopy %s", db, 
                srcHome, isManaged ? "" : "not a", isManaged? srcWC : ""); 

      DatabaseType dbType = null;
      boolean isAdminManaged = false;
      String dbOwner = null;
      WCInfo srcWCInfo = isManaged ? dbWCs.get(srcWC) : null; 
        
  
      // user has specified destination patched wc
      if ( (isManaged && dbHomesArg.containsKey(srcWC)) || (!isManaged && dbHomesArg.containsKey(srcHome)) )
      {
        // The -dbhomes key is the source working copy name when managed, or the home path
        // otherwise.
        String key = isManaged ? srcWC : srcHome;
        String dstWC = dbHomesArg.get(key);
        
        Trace.out("user specified patched WC %s for source home %s using -dbhomes", dstWC, key);
        WCInfo dstWCInfo = null;
        Version dstWCVersion = null;
        try
        {
          // A destination outside the site's DB working copies must still exist as a working copy;
          // fetchWCInfo throws otherwise.
          if (!dbWCs.containsKey(dstWC))
          {
            Trace.out("specified patched WC %s does not exist", dstWC);
            wcOp.fetchWCInfo(dstWC);                    
          }

          Trace.out("retrieving metadata of WC %s ...", dstWC);
          dstWCInfo = dbWCs.get(dstWC);

          if (isManaged)
          {
            Trace.out("validating user-specified source and patched WCs ...");
            // Managed pairs are validated working copy against working copy. Unmanaged sources are
            // read from the home itself, remotely when a target node is given.
            valWCs4PatchUpgrade(srcWCInfo, dstWCInfo, GHOperationType.METHOD.MOVE_DATABASE);
            Trace.out("WC %s is a valid patched WC for source WC %s", dstWC, srcWC);
          }
          else
          {
            Trace.out("validating user-specified source home and patched WC ...");                    
            HomeInfoOperationImpl srcHomeInfo = null;
                    
            if (tgtNode != null && !tgtNode.trim().isEmpty())
            {
              Trace.out("retrieving info about source home on remote cluster ...");              
              srcHomeInfo = getHomeInfo(srcHome, tgtNode, getRemoteUserInfo());
            }
            else
            {
              Trace.out("retrieving info about source home on local cluster ...");                          
              srcHomeInfo = getHomeInfo(srcHome);
            }
            valHomes4PatchUpgrade(srcHomeInfo, dstWCInfo, GHOperationType.METHOD.MOVE_DATABASE);
            Trace.out("WC %s is a valid patched WC for source home %s", dstWC, srcHome);
          }                    
          
          dstWCVersion = dstWCInfo.getVersionObject();
          // The database owner is the user part of the destination's client ID.
          dbOwner = ServerCommon.splitClientID(dstWCInfo.getUserName())[0];
          Trace.out("retrieving info about database %s ...", db);                          
          
          // Database type and admin-managed state come from rhphelper on the target node, or from
          // the local database factory, using the destination version.
          if (tgtNode != null && !tgtNode.trim().isEmpty())
          {                      
            RemoteUserInfo uInfo = getRemoteUserInfo();
            RHPHELPERUtil dbhelper = new RHPHELPERUtil(srcHome, uInfo, dbOwner, true, false, dstWCVersion);            
            dbType  = dbhelper.getDBType(db, tgtNode);
            isAdminManaged = dbhelper.getAdminManagedDatabases(tgtNode, Arrays.asList(new String[] {db})).contains(db);
          }
          else
          {
            Database dbObj = df.getDatabase(db, dstWCVersion);
            dbType = dbObj.databaseType();
            isAdminManaged = dbObj.isAdminManaged();
          }          
        }
        catch (InvalidArgsException | CmdToolUtilException | DatabaseException | NotExistsException | EntityNotExistsException | OperationException valexp)
        {          
          // Any lookup or validation failure becomes a message naming the destination and the
          // source working copy or home, with the cause attached.
          if (isManaged)
          {
            Trace.out("WC %s is NOT a valid patched WC for source WC %s : %s", dstWC, srcWC, valexp.getMessage());
            throw new OperationException(m_msgBndl.getMessage("1735" /*user.specified.patch.fail*/, 
                                                              true /*translate*/, new Object[] {dstWC, srcWC}), valexp);
          }
          else
          {
            Trace.out("WC %s is NOT a valid patched WC for source home %s : %s", dstWC, srcHome, valexp.getMessage());
            throw new OperationException(m_msgBndl.getMessage("1740" /*user.specified.patch.fail*/, 
                                                              true /*translate*/, new Object[] {dstWC, srcHome}), valexp);
          }          
        }                    
        
        retval.add(new MoveDBStateInfo.DBInfo(db, srcWC, srcHome, dstWCInfo.getName(), dstWCInfo.getHomePath(), dbOwner, dstWCVersion, dbType, isAdminManaged));
        // planSummary maps each source home to [destination home, databases], for example d1 and
        // d2 in /u01/db1 give [/u01/db2, d1, d2]. The first destination seen for a source home is
        // kept.
        if (planSummary.containsKey(srcHome))
        {
          planSummary.get(srcHome).add(db);
        }
        else
        {
          planSummary.put(srcHome, new ArrayList<String>(
            Arrays.asList(new String[]{dstWCInfo.getHomePath(), db})));  
        }

      }
    }
    
    Trace.out("plan : %s", planSummary.toString());
    for (String key: planSummary.keySet())
    {
      String srcHome = key;      
      List<String> mapval = planSummary.get(srcHome);
      // Removing the first element separates the destination home from the database names that are
      // printed with it.
      String destHome = mapval.remove(0);           
      writeMessage(m_msgBndl.getMessage("1741", false, 
                                 new Object[] {srcHome, destHome, Utils.strListToList2(mapval)}));                                                    
    }    
    
    return retval;    
  }

 
  /**
   * Runs the CVU upgrade prerequisite check on the target node. It snapshots and exports the
   * destination image, prepares and mounts it at /mnt/<pwc>, and runs rhphelper's verifyUpgrade
   * from that mount. The finally block always cleans up, and any failure becomes a
   * prerequisite-check failure.
   */
  private String verifyPreUpgradeCheck(RemoteUserInfo uinfo,
        String imgName, String giUser, String dstHomePath, String dstVer) throws OperationException
  {

    // -ignoreprereq skips everything, including the snapshot and the cleanup.
    String ignorePreReq = (String )getArgValue(GridHomeOption.IGNOREPREREQ.toString());
    if (ignorePreReq != null)
    {
      // this means that user does not want to do any prereq check
      // nothing to do in this case
      Trace.out("Ignoring CVU pre upgrade check");
      return GridHomeActionResult.genSuccessOutput(new String[] {});
     }
     
     Trace.out("Setting up CVU pre upgrade check");
     Trace.out("image name = %s, GI user = %s, dst homepath = %s", imgName, giUser, dstHomePath);
     
    String targetNode = (String )getArgValue(GridHomeOption.TARGETNODE.toString());
    String pwcName= getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
    String appuser = (String )getParamValue(InternalParameter.USERNAME.toString());
    String clusterNodes = (String )getParamValue( InternalParameter.CLUSTER_NODES.toString());
    
    Trace.out("target node = %s, dest wc = %s, user = %s, cluster nodes = %s", targetNode, pwcName, appuser, clusterNodes);
    
    // The temporary snapshot name joins tmp, the image and the destination, for example image gi19
    // and wc2 give tmpgi19wc2. The mount path is /mnt/wc2 on Unix.
    String tmpSnapName = "tmp" + imgName+ pwcName;
    Trace.out("Creating temporary snapshot and exporting it at %s", tmpSnapName);
    String mntPath = "/mnt" + File.separator + pwcName;
    String[] nodeList = { targetNode };
    String retVal = null;
    
    OperationException oe = null;
    try 
    {
      WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(
          m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
            argumentsToString());      
      // A non-success snapshot result is returned unchanged from the else branch, while the
      // finally block still runs cleanup.
      retVal = wcOp.createSnapandExport(imgName, tmpSnapName, false, targetNode);      
      GridHomeActionResult result = new GridHomeActionResult(retVal);           
      String havipName = null;
      String expPath = null;
      if (result.isSuccess())
      {
        
        // The snapshot result carries the HA VIP used for the NFS mount and the export path of the
        // snapshot.
        Map<String, String> retArgs = result.getReturnValues();
        havipName = retArgs.get("havipname");
        expPath = retArgs.get("tmplPath");
        Trace.out("havip value = " + havipName);
        Trace.out("export path is  = " + expPath);
        Trace.out("snap name is  = " + tmpSnapName);
          
        //get the crs user name
        String crsUser = new Util().getCRSUser();
        Trace.out("crsUser = " + crsUser);

        SoftwareHomeFactory swfact =    SoftwareHomeFactory.getInstance();
        //create the temp path as crs setup user
        OracleGIHome gihome = (OracleGIHome)swfact.getSoftwareHome(BaseImageType.ORACLEGISOFTWARE, m_plsnr);
        String temppath = expPath + File.separator +"/crs/install/rhpdata";
        Trace.out("creating temporary directory %s as RHPS crs user %s", temppath, crsUser);
        // The rhpdata directory is created as the CRS user before ownership of the snapshot is
        // handed to the GI user.
        gihome.createDir(crsUser, temppath);  
          
        // chown the snapshot to app user
        Trace.out("Chown the snapshot to user: " + giUser);
        RemoteFactory rfact = RemoteFactory.getInstance();

        // copy the script to the snapshot
        RHPHELPERUtil.copyScriptAndJars(expPath,false/*!!isCopyToSharedLoc*/);
        // Numeric user and group IDs of the GI user on the target node are used for the recursive
        // ownership change of the export.
        IDInfo idInfo = rfact.getIDInfo(giUser, targetNode, uinfo);
        int uid = (idInfo.getUserIDInfo().getID());
        int groupid = idInfo.getPrimaryGroupIDInfo().getID();
        Trace.out("User ID: " + uid + " Group ID: " + groupid);
                     
        Trace.out("Changing owner of the snapshot...");
        writeMessage(m_msgBndl.getMessage(PrGhMsgID.CHANGING_OWNER,
                                                    false /* newline */,
                                                    new Object[] { giUser }));
        new Transfer();
        Transfer.changeOwnerAndGroupId(expPath, String.valueOf(uid), 
                            String.valueOf(groupid), null, null);
        
          MountType mnttype = MountType.RW;
          
          Trace.out("Creating mount path %s on target node %s", mntPath, targetNode); 
          FileAndDirectoryUtil dir = new FileAndDirectoryUtil(mntPath);
          dir.createDir("root", nodeList, uinfo);
          
          Trace.out("Mounting snapshot " + tmpSnapName);          
          GHStorageFactory storageFact =
              GHStorageFactory.getInstance();
          // The snapshot is mounted read-write on the target node only, at the directory just
          // created there as root.
          storageFact.mountFileSystem(havipName, expPath, mntPath, mnttype, 
                                            nodeList, uinfo);
        
        Version dstVersion = Version.getVersion(dstVer);
        
        Trace.out("Execute the rhphelper script on target node");          
        // rhphelper runs from the mounted image with the destination version, so the checks come
        // from the new release's CVU.
        RHPHELPERUtil rhphelper = new RHPHELPERUtil( mntPath, uinfo, giUser, false, false, dstVersion );         
        Trace.out("Calling CVU to verify prerequisites for upgrade");
        rhphelper.verifyUpgrade(mntPath, targetNode, clusterNodes, dstHomePath);
        Trace.out("Successfully verified upgrade setup");
      }
      else
      {
        // there was a failure
        Trace.out("retVal = " + retVal);
        return retVal;
      }
    }
    catch (CmdToolUtilException | CompositeOperationException | ConfigurationException | ExecException 
        | FileAndDirectoryException | GHCommonException | GridHomeActionException | InvalidArgsException 
        | SoftwareHomeException | TransferException | UtilException e)
    {
      Trace.out("Encountered exception during setting up and processing CVU check");
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage()); 
      oe = new OperationException(e); 
    }
    catch (SoftwareModuleException ecx) 
    {
      Trace.out("SoftwareModuleException: " + ecx.getMessage());
      oe = new OperationException(ecx); 
    } finally 
    {
    
      Trace.out("cleaning up the env setup for performing CVU upgrade check");
      // Cleanup runs on every path, including the early return; exceptions from cleanup are only
      // traced.
      cleanupUpgradeCheckSetup (uinfo, mntPath, nodeList, imgName, tmpSnapName);

      // Exceptions from the check are held until cleanup has finished, then rethrown as the
      // prerequisite-check failure with the cause attached.
      if (oe != null)
      {
        Trace.out("Throwing exception: " + oe);
        throw new OperationException(m_msgBndl
          .getMessage("1707" /*rhps.preup.check.fail*/, true /*translate*/), oe);
      }
    }
    // On success retVal still holds the snapshot call's success result, and that is what is
    // returned.
    if (retVal != null) {
      // for debug and trace
      Trace.out("Return retval : " + retVal);
      return retVal;
    }
    Trace.out("Successfully perform CVU upgrade precheck");
    return GridHomeActionResult.genSuccessOutput(new String[] {});
  }
  
  /**
   * Best-effort teardown. It unmounts and removes the mount directory on the given nodes, then
   * deletes the temporary snapshot and export. Listed exceptions are only traced, and a failure
   * while unmounting skips the snapshot deletion.
   */
  private void cleanupUpgradeCheckSetup(RemoteUserInfo uinfo, String mntPath, String[] nodesArray, String imgName,
      String tmpSnapName)
  {
    try {
    WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(
        m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
          argumentsToString());
    if (null != mntPath)
    {
      GHStorageFactory storageFact = GHStorageFactory.getInstance();
      storageFact.unmountFileSystem(mntPath, nodesArray, uinfo);
      // Remove the mount path
      Trace.out("Removing mount path: " + mntPath);
      FileAndDirectoryUtil dir = new FileAndDirectoryUtil(mntPath);
      dir.removeDir(nodesArray, uinfo);
    }
    wcOp.deleteSnapandExport(imgName, tmpSnapName);
    }
    catch (GHCommonException | OperationException | FileAndDirectoryException | CompositeOperationException e )
    {
      // Ignore this exception for cleanup
      Trace.out("Ignoring %s: %s", e.getClass().getSimpleName(), e.getMessage()); 
      
    }
  }

  /**
   * Helper method used to upgrade GI 
   */
  private void upgradeGIHome(String srcHome, String dstHome, 
                              String dstHomeOwner, String srcVer, 
                              String clNodes, boolean isGHS, 
                              RemoteUserInfo uinfo, String srcOrabase,
                              String srcBugNums) 
    throws OperationException, SoftwareHomeException, 
           PatchHomeException, GridHomeActionException, GridHomeClientException
  {       
    // Upgrades GI from srcHome to dstHome in steps guarded by checkpoints. The steps are: the bug
    // prerequisite check, an optional leaf shutdown, pre user actions, the response and property
    // files, configuration on the first node, root scripts on the first, intermediate and last
    // nodes, the config tools, post user actions, client reconfiguration, then repository and
    // inventory updates. A second call while the patch flag is set only detaches the source.
    Trace.out("Running upgrade GI home operation");
    String ckptName = null;
    Version srcver = null;
    
    String ckptFileHead = null;
    String dstVerstr = null;
    Version dstVer = null;
    
    OracleGIHomeImpl gihomeImpl = null;
    OracleDBHomeImpl dbHomeImpl = null;
    String[] sourcegiNodes = null;
    
    String srcHomeUsr = getArgValue(GridHomeOption.USER.toString());
    Trace.out("srcHomeUsr = " + srcHomeUsr);
      
    // Without -user, the destination owner is assumed to own the source home too.
    if (srcHomeUsr == null)
      srcHomeUsr = dstHomeOwner;
    Trace.out("dstHomeOwner = " + dstHomeOwner);
    
    String clientName = getArgValue(GridHomeOption.CLIENT.toString());
    String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
    String pwcName= getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
    String ignorePreReq = (String )getArgValue(GridHomeOption.IGNOREPREREQ.toString());
    String ghopIntrupt=null;
    String dstHomePath = null;
    String clXmlName = null;
    String temppath = "/tmp/";
    RemoteFactory rf = RemoteFactory.getInstance();
    String upgrspFile = null;
    String propPath = null; 
    String clblobFile = null;
    boolean isRerun = false;
    // Timeout passed to each remote file copy below.
    int timeout = 200;
    
    // for site aggregation
        String clusterType    = (String)getParamValue( InternalParameter.CLUSTER_TYPE.toString());      
        String clusterMode    = (String)getParamValue( InternalParameter.CLUSTER_MODE.toString());     
        String clusterClass   = (String)getParamValue( InternalParameter.CLUSTER_CLASS.toString());

        Trace.out("cluster type = "+clusterType);      
        Trace.out("cluster mode = "+clusterMode);     
        Trace.out("cluster class = "+clusterClass);
        
        // Only FLEX mode triggers the hub/leaf analysis that may stop leaf nodes first.
        boolean isFlex =  clusterMode != null && clusterMode.equals(ClusterMode.FLEX.toString());
  
    try
    {
      // swc name would be null for unmanaged source home
      String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
      String iPlsnrInfo = (String)getParamValue(InternalParameter.IPLSNR_INFO.toString());
      
      dbHomeImpl = new OracleDBHomeImpl(m_plsnr);
      gihomeImpl = new OracleGIHomeImpl(m_plsnr);

      if (clientName != null) 
      {
       // Database home operations target the client cluster when -client is set, otherwise the
       // single target node.
       dbHomeImpl.setRemClusterOrNode(clientName,true);
      }
      else 
      {
        dbHomeImpl.setRemClusterOrNode(targetNode,false);
      }
      
      // retrieve patched working copy info
      WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(
        m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
        argumentsToString());
      // retrieve patched image info
      ImageOperationImpl imgOp = new ImageOperationImpl(
       m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
       argumentsToString());
       
      WCInfo wcInfo = wcOp.fetchWCInfo(pwcName);
      // Getting the WCInfo if it is not obtained yet in earlier phase
      if (m_wcInfo == null) {
        // m_wcInfo keeps the record set earlier in this object, if any. It is used for pre and
        // post user actions.
        m_wcInfo = wcInfo;
      }
      dstHomePath = wcInfo.getHomePath();
      dstVerstr  = wcInfo.getVersion();
      dstVer = Version.getVersion(dstVerstr);
      boolean isPre122 = Version.isPre122(dstVer);
      
      Trace.out("Before Calling upgrade Home "+dstHome+" Version: "+dstVerstr);
      String dstImgName = wcInfo.getImageName();
      ImageInfo dstimgInfo = imgOp.fetchImageInfo(dstImgName);

      // for comparison later
      srcver = Version.getVersion(srcVer);
      
      Trace.out("swcName is..."+swcName +"  pwcName is..."+pwcName );
      // Checkpoint file head, for example wc1 and wc2 give wc1_wc2. An unmanaged source uses its
      // home path's hash code.
      ckptFileHead = (swcName!=null ? swcName 
                          : Integer.valueOf(srcHome.hashCode())) + "_" + pwcName;

      Trace.out("Checkpoint file name is..."+ckptFileHead);
      
      setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileHead);

      ckptName = GHOperationType.GIHOME_UPGRADE.GH_GI_UPGRADE.toString();
      // The overall upgrade checkpoint is started on each run. A CONFIG checkpoint that already
      // succeeded marks this run as a rerun, which skips the prerequisite bug check and the leaf
      // shutdown.
      writeGHCheckpoint(ckptName,GHCheckPointState.CKPTSTART,true);
      
      ckptName = GHOperationType.GIHOME_UPGRADE.GH_GI_UPG_CONFIG.toString();
      if(readGHCheckpoint(ckptName).equals("TRUE")){
        Trace.out("setting rerun to true");
        isRerun = true;
      }

      
      if (!isRerun){
        Trace.out("Checking for prerequisite bugs");
        gihomeImpl.checkPrereqBugsUpg(srcver, dstVer, srcBugNums);
      }
      if (targetNode == null) 
      {
        // When the patch flag is already set (it is set below before the last node's root script),
        // this call only detaches the source home and clears the flag.
        if (!isGHS && isRHPCPatchinProgress())
        {
          Trace.out("Entering GHC upgrade second phase");
          dbHomeImpl.detachHome(srcHome, swcName, dstHomeOwner, false, true);
          
          Trace.out("START: Setting the GIPatchinProgress to false...");
          rhpcPatchinProgress(false);
          Trace.out("END: Setting the GIPatchinProgress to false...");          
          return;
        }
        else if (isGHS && isRHPSPatchinProgress())
        {
          Trace.out("Entering GHS move upgrade phase");
          dbHomeImpl.detachHome(srcHome, swcName, dstHomeOwner, false, true);
          
          Trace.out("START: Setting the GIPatchinProgress to false...");
          m_ghs.setGIPatchinProgress(false);
          Trace.out("END: Setting the GIPatchinProgress to false...");
          
          return;
        }
      }
      // Insert the UID as an Entity into the CancelTable
      String uidstr = (String )getParamValue( InternalParameter.GHOP_UID.toString());
      Trace.out("UID STR is..."+uidstr);
      Integer ghuid = Integer.parseInt(uidstr);
      Trace.out("GHUID is...."+ghuid);

      // The UID is registered here so the interrupt checks between root-script stages can see
      // cancellation.
      m_cancelOp.insertIntoCancelTable(ghuid);
      
      

      // For FLEX Cluster find out if clusterware on Leaf Nodes has to be shut down first
      List<String> hubNodesList = new ArrayList<String>();
      List<String> leafNodesList = new ArrayList<String>();
      List<String> histNodesList = new ArrayList<String>();
      if (!isRerun && isFlex)
      {
        // FLEX clusters with at most one hub and some leaves stop the leaves first. For example
        // roles n1 HUB, n2 LEAF, n3 LEAF stop n2 and n3, while two hubs stop nothing.
        Trace.out("Checking whether we need to shutdown leaf node if any for FLEX cluster");
        try {
          RHPHELPERUtil rhphelper = new RHPHELPERUtil(srcHome, uinfo, srcHomeUsr);
          Map<String,String> clusterNodeMap = rhphelper.getClusterNodesRoles(targetNode);
          for (String node: clusterNodeMap.keySet())
          {
            String role = clusterNodeMap.get(node);
            Trace.out("Node is "+node+" role is "+role);
            if ("HUB".equalsIgnoreCase(role)) {
              hubNodesList.add(node.toLowerCase());                
            }
            else 
            {
              leafNodesList.add(node.toLowerCase());
            }
          }
          Trace.out("Hub Nodes = "+hubNodesList.toString());
          Trace.out("Leaf Nodes = "+leafNodesList.toString());
                  
          if (hubNodesList.size() <= 1 && leafNodesList.size() > 0)
          {
            // Stop the leaf nodes before we start upgrading the home
            writeMessage(m_msgBndl.getMessage("1692"/*rhps.upg.leaf.node*/, 
                                false /*newline*/, new Object[]{leafNodesList.toString()}));

            rhphelper.stopCluster(leafNodesList);
          }
          
          // Historical nodes let nodes no longer in the cluster still get the upgrade root script
          // below.
          histNodesList = rhphelper.getHistoricalClusterNodes(targetNode);
          Trace.out("Historical nodes = "+histNodesList.toString());
          
        } catch (CmdToolUtilException e) {
          throw new OperationException (m_msgBndl.getMessage("1709"/*rhps.upgrade.fail*/, 
                                                              true /*translate*/), e);
        }
      }

      Trace.out("Cluster nodes are "+clNodes);       
      
      // Executing pre user actions
      if (m_uaOp == null)
      {
        // m_uaOp being null means no pre user actions have run in this object. They run only when
        // the destination has some registered for UPGRADE_GIHOME.
        Trace.out("Executing pre-useraction for UPGRADE_GIHOME...");
        if (m_wcInfo != null)
        {
          if(!m_wcInfo.getAllUserActionList(
            UserActionOperationType.UPGRADE_GIHOME, true).isEmpty()) 
          {
              m_uaOp = new UserActionOperationImpl(m_ghOpCommonImpl,
                                                   m_msgBndl, parametersToString(),
                                                   argumentsToString());
              m_uaOp.setNodeList(clNodes);
              m_uaOp.copyUserActionFiles(m_wcInfo, 
                UserActionOperationType.UPGRADE_GIHOME, Boolean.TRUE);
              m_uaOp.execute(m_wcInfo, UserActionOperationType.UPGRADE_GIHOME, 
                true);
              m_uaOp.cleanup();
          }
        }

      }
      // Generate the upgrade response file for the destination workingcopy
 
       String imgHomePath  = dstimgInfo.getHomePath();     
       // With this flag false, a config property file is always generated from the response file
       // and copied.
       boolean isbug23108094Fixed = false;
       
       try
       {
        upgrspFile = createupgrspFile(imgHomePath, dstHomePath, clNodes, srcOrabase, dstVer);
        if (!isPre122 && isbug23108094Fixed)
          {
            propPath = upgrspFile;
          } else
          {
            // The property file is derived from the response file for the destination, in the
            // pre-12.2 format when the destination is older than 12.2.
            propPath = gihomeImpl.createConfigPropertyFile(upgrspFile, pwcName, isPre122);
          }
       }
       catch (SoftwareHomeException e)
       {
         Trace.out("SoftwareHomeException: " + e.getMessage());
         throw new OperationException(e);
       }
      
       String upgrspFileName = (new File(upgrspFile)).getName();
       String rhpDataDir = dstHome + File.separator +"/crs/install/rhpdata"; 
       String tgtupgrspFile = rhpDataDir + File.separator + upgrspFileName;
       // The property file name uses the destination, for example wc2 gives
       // wc2ConfigToolProp.properties, under the destination's rhpdata directory.
       String cfgPropFileName = pwcName+"ConfigToolProp"+".properties";
       String tgtpropPath = rhpDataDir + File.separator + cfgPropFileName;
       Trace.out("upgrade nodes are " + clNodes);
       // copy the files to the first node of the cluster
       sourcegiNodes = clNodes.split(",");
       
      
       // The first node is the first hub from the FLEX analysis, or else the first cluster node.
       // It receives all files and runs configuration.
       String firstNode = hubNodesList.size() > 0 ? hubNodesList.get(0):sourcegiNodes[0];
       try 
       {
         // The rhpdata directory is created on the first node, owned by the destination owner,
         // only if it is missing.
         if (!rf.isDirExists(rhpDataDir, firstNode, new RemoteArgs(uinfo))) 
         {
           rf.createDirOnNodes(new String[] { firstNode }, rhpDataDir, 
                                             dstHomeOwner, uinfo, 
                                                  Integer.valueOf(755));
         }
         rf.copyFileToNodes(upgrspFile, new String[] { firstNode }, 
                              tgtupgrspFile, false, uinfo, timeout);
         // The property file is copied only when it was generated, which with the flag false is
         // every time.
         if (isPre122 || !isbug23108094Fixed) 
         {
           rf.copyFileToNodes(propPath, new String[] { firstNode }, 
                               tgtpropPath, false, uinfo, timeout);
         }
      }
      catch (InvalidArgsException | ExecException | CompositeOperationException e)
      {
       throw new OperationException (m_msgBndl.getMessage("1709"/*rhps.upgrade.fail*/, 
                                                           true /*translate*/), e);                                                             
      }
      // Intermediate nodes are all nodes except the first and the last one
      String[] firstnodeList = {firstNode};
      String[] lastnodeList = {sourcegiNodes[sourcegiNodes.length-1]};
      
      // The last node should not be the first node, unless the cluster has
      // a single node
      if (lastnodeList[0].equals(firstNode) && sourcegiNodes.length >= 2)
      {
        // When the last node equals the first one and there are at least two nodes, the last
        // becomes the first leaf or else the second-to-last node. For example nodes n1,n2 with hub
        // n2 give first n2 and last n1.
        if (leafNodesList.size() > 0)
        {
          lastnodeList[0] = leafNodesList.get(0); 
        }
        else
        {
          lastnodeList[0] = sourcegiNodes[sourcegiNodes.length-2];
        }
      }
      for (int i = 0 ; i < firstnodeList.length ; i++) {
        Trace.out(firstnodeList[i]);
      }
      for (int i = 0 ; i < lastnodeList.length ; i++) {
        Trace.out(lastnodeList[i]);
      }
      // With more than two nodes, every node other than first and last is intermediate and split
      // by the leaf list. For example first n1, last n4 and leaves n3,n4 give hub n2 and leaf n3.
      List<String> interHubNodes = new ArrayList<String>();
      List<String> interLeafNodes = new ArrayList<String>();
      
      // Consider only if there's more than two nodes
      if (sourcegiNodes.length > 2) 
      {
        // Make a list of interim nodes - first & last nodes excluded
        for (String sNode: sourcegiNodes)
        {
          if (!sNode.equals(firstNode) && !sNode.equals(lastnodeList[0]))
          {
            // Classify the interim nodes into Hub and Leaf nodes
            if (leafNodesList.contains(sNode))
            {
              interLeafNodes.add(sNode);
            }
            else 
            {
              interHubNodes.add(sNode);
            }
          }
        }
        
      }
      
      // Considering historical nodes if it contains any nodes which are not part of the current cluster
      if (histNodesList.size() > sourcegiNodes.length) 
      {
        // When more historical nodes exist than current ones, each one not yet placed is treated
        // as an intermediate leaf.
        for (String hNode: histNodesList)
        {
          if (!hNode.equals(firstNode) && !hNode.equals(lastnodeList[0]) &&
              !interHubNodes.contains(hNode) && !interLeafNodes.contains(hNode)) 
          {
            // This historical node is not part of current cluster, marking it to be at leafnode level
            interLeafNodes.add(hNode);
          }
        }
      }
      Trace.out("Intermediate Hub Nodes = "+interHubNodes.toString());
      Trace.out("Intermediate Leaf Nodes = "+interLeafNodes.toString());

      String[] interHubNodesArr = null;
      String[] interLeafNodesArr = null;
      
      // Empty groups become null, and the root script calls below skip them.
      interHubNodesArr = (interHubNodes.size() > 0)?Utils.convertListToStringArray(interHubNodes):null;
      interLeafNodesArr = (interLeafNodes.size() > 0)?Utils.convertListToStringArray(interLeafNodes):null;

      // Cancellation is checked before configuration starts and again after the last node, which
      // leaves a consistent stopping point.
      ghopIntrupt = (String)checkAndInterrupt(ghuid);
      if(ghopIntrupt !=null)
      {
        Trace.out("Interrupted ....");      
        throw new OperationException(ghopIntrupt);
      }    
      ckptName = GHOperationType.GIHOME_UPGRADE.GH_GI_UPG_CONFIG.toString();
      // Configuration runs only once: a succeeded CONFIG checkpoint skips it and also marks later
      // runs as reruns.
      writeGHCheckpoint(ckptName,GHCheckPointState.CKPTSTART,true);
      if(!readGHCheckpoint(ckptName).equals("TRUE")){
        try
        {
          gihomeImpl.giConfig(dstHome, pwcName, dstHomeOwner, upgrspFile, ignorePreReq, srcver, firstnodeList, uinfo);
        }
        catch (SoftwareHomeException e)
        {
          Trace.out("SoftwareHomeException: " + e.getMessage());
          throw new OperationException(e);
        }        
        writeGHCheckpoint(ckptName,GHCheckPointState.CKPTSUC,false);
      }
      // Root scripts run first on the first node, then intermediate hubs, then intermediate
      // leaves, then the last node. The listener info is passed only for the last node.
      Trace.out("Upgrading node"+firstnodeList[0]);
      // Run root upgrade script on first node
      gihomeImpl.executeUpgradeRootScript(srcHome, dstHome, srcVer,
                                              true, firstnodeList, uinfo, null);

      // Run root upgrade script on all interim nodes
      if (null != interHubNodesArr && interHubNodesArr.length != 0) 
      {
        gihomeImpl.executeUpgradeRootScript(srcHome, dstHome, srcVer,
                                                  true, interHubNodesArr, uinfo, null);
      }
      if (null != interLeafNodesArr && interLeafNodesArr.length != 0) 
      {
        gihomeImpl.executeUpgradeRootScript(srcHome, dstHome, srcVer,
                                                  true, interLeafNodesArr, 
                                                     uinfo, null);
      }
      
      if (targetNode == null) 
      {
        // The patch flag is set before the last node's root script. The call that follows then
        // takes the detach-only branch near the start.
        Trace.out("START: Setting the GIPatchinProgress to true...");

        if (isGHS) 
        {
          m_ghs.setGIPatchinProgress(true);
        } 
        else 
        {
          rhpcPatchinProgress(true);
        }
        Trace.out("END: Setting the GIPatchinProgress to true...");
      }
      // Run root upgrade script on last node
      gihomeImpl.executeUpgradeRootScript(srcHome, dstHome, srcVer,
                                              true, lastnodeList, uinfo, iPlsnrInfo);

      // The last node's root script has finished at this point; cancellation is checked again
      // before the config tools.
      ghopIntrupt = (String)checkAndInterrupt(ghuid);
      if(ghopIntrupt !=null)
      {
        Trace.out("Interrupted ....");      
        throw new OperationException(ghopIntrupt);
      }    
      
      // Running config tool commands
      ckptName = GHOperationType.GIHOME_UPGRADE.GH_GI_UPG_CFGTOOLCMD.toString();
      writeGHCheckpoint(ckptName,GHCheckPointState.CKPTSTART,true);      
      // If checkpoint already exists then don't run it again
    
     if (!readGHCheckpoint(ckptName).equals("TRUE"))
      {
        boolean iscfgRerun = false;
        // An earlier failed config-tool run recorded CFGTOOLRUNONCE=TRUE, so the retry passes
        // iscfgRerun as true.
        String iscfgtoolRerun = readGHCheckpointProperty(ckptName,"CFGTOOLRUNONCE",false);

        if (iscfgtoolRerun != null && iscfgtoolRerun.equals("TRUE"))
        {
          Trace.out("Setting config tool rerun to true");
          iscfgRerun = true;
        }
        try
        {
          gihomeImpl.executeConfigToolCommands(dstHome, firstnodeList, propPath, dstHomeOwner,
                             uinfo, iscfgRerun, srcver);
        }
        catch (SoftwareHomeException e)
        {
          Trace.out("SoftwareHomeException: " + e.getMessage());
          writeGHCheckpointProperty(ckptName,"CFGTOOLRUNONCE","TRUE");
          throw new OperationException(e);
        }
        
        writeGHCheckpoint(ckptName,GHCheckPointState.CKPTSUC,false);
      }
      // Running Post UserActions
      if (m_wcInfo != null)
       {
        // Executing post user action if user action is registered
        if (!m_wcInfo.getAllUserActionList(
          UserActionOperationType.UPGRADE_GIHOME, false).isEmpty()) 
        {
          // Post user actions run only when the destination registered some for UPGRADE_GIHOME;
          // the helper also resets m_uaOp.
          Trace.out("executing post user actions ...");
          executePostUserActionMove(
            UserActionOperationType.UPGRADE_GIHOME);
          Trace.out("executed post user actions");
        }
      }
      Trace.out("Configure RHPC if needed");
            
      // Configure the client blob
      clXmlName = clientName + ".xml";
      // The client blob goes to /tmp/<client>.xml, for example client c1 gives /tmp/c1.xml, and is
      // then copied to rhpdata on the first node.
      clblobFile = temppath + clXmlName;
      String tgtclFile = rhpDataDir + File.separator + clXmlName;
      
      ckptName = GHOperationType.GIHOME_UPGRADE.GH_GI_UPG_GHCCONFIG.toString();
      writeGHCheckpoint(ckptName,GHCheckPointState.CKPTSTART,true);
      if (!readGHCheckpoint(ckptName).equals("TRUE"))
      {      
        wcOp.setParameter(InternalParameter.CLIENTCRED_VERSION.toString(), 
                            dstVerstr);
        // The destination version is passed so that client credentials are generated for the new
        // release.
        wcOp.configureGHC(temppath, clXmlName);
        try 
        {
          rf.copyFileToNodes(clblobFile, new String[] { firstNode }, 
                              tgtclFile, false, uinfo, timeout);
        }
        catch (CompositeOperationException | ExecException | 
               InvalidArgsException e)
        {
          Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());      
          throw new OperationException (m_msgBndl.getMessage("1709"/*rhps.upgrade.fail*/, 
                                                              true /*translate*/), e);                                                            
        }
        writeGHCheckpoint(ckptName,GHCheckPointState.CKPTSUC,false);
      }
      
      // Add the RHPC client 
      ckptName = GHOperationType.GIHOME_UPGRADE.GH_GI_UPG_GHCADD.toString();
      writeGHCheckpoint(ckptName,GHCheckPointState.CKPTSTART,true);      
      if(!readGHCheckpoint(ckptName).equals("TRUE"))
      {
        // Client add and start each have their own checkpoint, so a rerun skips the steps that
        // already succeeded. Start applies only to 12.2+ destinations.
        gihomeImpl.addRHPC(dstHome, tgtclFile, firstnodeList, uinfo,true, isPre122 );
        writeGHCheckpoint(ckptName,GHCheckPointState.CKPTSUC,false);
      }
 
      // Start the RHPC client for 12.2+
      
      if (!isPre122){
      
      ckptName = GHOperationType.GIHOME_UPGRADE.GH_GI_UPG_GHCSTART.toString();
      writeGHCheckpoint(ckptName,GHCheckPointState.CKPTSTART,true);      
      if(!readGHCheckpoint(ckptName).equals("TRUE"))
      {
        gihomeImpl.startRHPC(dstHome, firstnodeList, uinfo);
        writeGHCheckpoint(ckptName,GHCheckPointState.CKPTSUC,false);
      }
      
      }
      
      // Update the site aggregation status
      WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(
        m_repository);

      // Update the destination workingcopy   
      WorkingCopy pwc = wcfact.fetchWorkingCopy(pwcName); 
      pwc.getSiteName();
      // The destination becomes the cluster's full GI home: no longer software-only and with no
      // separate node list.
      pwc.setSWOnly(false);
      pwc.setNodeList(null);
     
      // From a 12.2+ source the stored cluster attributes are copied. From an older source, a
      // pre-12.2 destination becomes STANDARD, while a 12.2+ destination becomes FLEX with FLEX
      // type and STANDALONE class.
      if (!Version.isPre122(srcver))
      {
        pwc.setClusterType ((clusterType != null)?
          ClusterType.getEnumMember(clusterType):null);      
        pwc.setClusterMode ((clusterMode != null)?
          ClusterMode.getEnumMember(clusterMode):null);
        pwc.setClusterClassification((clusterClass != null)?
          ClusterClassification.getEnumMember(clusterClass):null);
      }
      else 
      {
        if (isPre122) 
        {
          pwc.setClusterMode(ClusterMode.STANDARD);
        }
        else 
        {
          pwc.setClusterMode(ClusterMode.FLEX);

          // set type as FLEX and class as STANDALONE
          pwc.setClusterType(ClusterType.FLEX);
          pwc.setClusterClassification(ClusterClassification.STANDALONE_CLUSTER);
        }
      }
      
      wcfact.updateWorkingCopy(pwc);
      
      Trace.out("updated destination workingcopy");
      
      // Update the source working copy, if this was a named setup 
      if (swcName !=null) 
      {
        // A managed source is demoted to a software-only home that keeps the cluster's node list,
        // with its cluster attributes cleared.
        WorkingCopy swc = wcfact.fetchWorkingCopy(swcName);
        swc.setClusterType(null);
        swc.setClusterMode(null); 
        swc.setClusterClassification(null);
        swc.setSWOnly(true);
        swc.setNodeList(clNodes);
      
        // update WC in repository
        wcfact.updateWorkingCopy(swc);
      
        Trace.out("updated source workingcopy");
      }

      Trace.out("Updating CRS flag in inventory");
      // The CRS flag in the inventory is turned off for the source home and on for the destination
      // on all nodes.
      gihomeImpl.updateInvCRS(srcHome, dstHomeOwner, sourcegiNodes, true, false, uinfo, "false");
      gihomeImpl.updateInvCRS(dstHome, dstHomeOwner, sourcegiNodes, true, false, uinfo, "true");

      ckptName = GHOperationType.GIHOME_UPGRADE.GH_GI_UPGRADE.toString();
      writeGHCheckpoint(ckptName,GHCheckPointState.CKPTSUC,false);                                             
  
      Trace.out("deleting the checkpoint file %s...",ckptFileHead);
      // After the overall checkpoint succeeds, the checkpoint file is deleted, so the next upgrade
      // with these names starts fresh.
      deleteGHCkptFile(ckptFileHead);

    }
    catch (ACEException | ConfigurationException
           | EntityNotExistsException
           | RepositoryException | WorkingCopyException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());            
      throw new OperationException(e);
    } catch (SoftwareModuleException e) {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());      
      throw new OperationException (m_msgBndl.getMessage("1709"/*rhps.upgrade.fail*/, 
                                                          true /*translate*/), e);                                                            
    }
  }

  /**
   * Creates the destination working copy from -image. First it validates the Oracle base, path and
   * sharedness, the image type and version against the source, and copies the source groups. Then
   * wcOp.add runs, unless the creation checkpoint already succeeded.
   */
  private void createPatchedWC(boolean isSrcShared, StorageType srcStType,
  String srcImgtype, String srcBaseImgtype, String srcVer,
  EnumMap<OracleGroupsEnum, String> srcGroups, GHOperationType.METHOD action)
  throws OperationException
  {
    try
    {
      String clientName = null; 
      boolean isDstShared;
      String clusterName     = (String)getParamValue( InternalParameter.CLUSTERNAME.toString());
      String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
      String srcHomePath = getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());
      String srcSiteName = (String)getParamValue( InternalParameter.SRCHOME_SITE.toString());
      String pwcName= getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
      String pwcPath = getArgValue(GridHomeOption.PATH.toString());
      String oraBase = getArgValue(GridHomeOption.ORACLEBASE.toString());
      clientName = getArgValue(GridHomeOption.CLIENT.toString());
      String dstImgName = getArgValue(GridHomeOption.IMAGE.toString());
      String targetNode= getArgValue(GridHomeOption.TARGETNODE.toString());
      // an image name is required to create the patched working copy
      valOptImg(dstImgName);
      
      // USER is the source owner set earlier, so sharedness of the new path is checked as that
      // user.
      String user = getArgValue(GridHomeOption.USER.toString());
      isDstShared = true;
      boolean isManagedHome = (swcName != null)? true: false;
      String dstVer = null;
      String dstImgtype = null;
      String dstBaseImgType = null;
      
      if (swcName == null && oraBase == null)
      {
       // With no source working copy, ORACLEBASE (the user value or the base read from the source
       // home) must be present.
       throw new OperationException(
         m_msgBndl.getMessage("1304"/*working.copy.needoverride*/,
                                   true /*translate*/, new Object[] {pwcName}));
      }

      Trace.out("check the sharedness of path of patched working copy");
      String srcWCLPM = (String)getParamValue(InternalParameter.USE_LPM.toString());      
            
      // a path is required unless LPM is used
      if (pwcPath == null && srcWCLPM == null)
      {
        // A destination path is required unless LPM supplies the location.
        throw new OperationException(
          m_msgBndl.getMessage("1614"/*rhps.smart.move.srchome.dstpath.exception*/,
          true /*translate*/));
      }
          
      if (isGHS() && !clusterName.equalsIgnoreCase(srcSiteName)) 
      {
        // For a 12.2+ source on another cluster, sharedness is checked by that cluster's client
        // using the source values passed as parameters. Older remote sources are not checked.
        if (!Version.isPre122(Version.getVersion(srcVer)))
        {
          // storage type and sharedness attribute to be used for validation
          setParameter(InternalParameter.SRC_STORAGE_TYPE.toString(),
                              srcStType.toString());
          setParameter(InternalParameter.IS_SRC_SHARED.toString(),
                              isSrcShared? "TRUE": "FALSE"); 
              
          // proceed with remote validation     
          writeMessage(m_msgBndl.getMessage("_014" /*progress"..."*/, false));
          writeMessage(m_msgBndl.getMessage("1466" /*rhps.sharedness.invoke*/, false));
            
          String retVal = invokeRHPC(srcSiteName, ClientProxy.ClientMethod.MOVEDB_SHAREDCHECK);

          writeMessage(m_msgBndl.getMessage("1467" /*rhps.sharedness.done*/, false));
            
          GridHomeActionResult result = new GridHomeActionResult(retVal);
          if (!result.isSuccess())
          {
            throw new OperationException(result.getAllOutputs());
          }
        }
      }
      else 
      {
         if (srcWCLPM == null)
         {
          // Without LPM, the new path's sharedness is tested as the source owner and compared with
          // the source. The destination is treated as LOCAL storage.
          isDstShared = isSharedPath(pwcPath, user);
          Trace.out("path = %s as user %s isShared %s", pwcPath,
          user, isDstShared);
        
          valWcSharedness(srcStType, isSrcShared, StorageType.LOCAL,
          isDstShared, (swcName!=null)? swcName: srcHomePath,
          pwcName, isManagedHome, GHOperationType.METHOD.MOVE_GIHOME);
         } 
      }
                          
      // retrieve image type, base image type and version of the destination
      // image
      
       if (isRepositoryAvailable())
       {      
         // With the repository, the destination's type, base type and four-part version come from
         // the image record; otherwise an image query supplies them.
         ImageFactory ifact = ImageFactory.getInstance(m_repository);
         Image dstImg = ifact.fetchImage(dstImgName);
         dstImgtype = dstImg.getImageType().toString();
         dstBaseImgType = dstImg.getImageType().getBaseType().toString(); 
         Version ver = dstImg.getdbswVersion();
         if (ver != null) 
         {
           dstVer = ver.toString4();
         }
       }
       else
       {
         ImageOperationImpl imgOp = new ImageOperationImpl(
         m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
         argumentsToString());
         ImageInfo imgInfo = imgOp.fetchImageInfo(dstImgName);
         dstVer = imgInfo.getVersion();
         dstImgtype = imgInfo.getImageType();
         dstBaseImgType = imgInfo.getBaseType();
       }
          
        // 12.2+ sources compare base types, older sources the exact image types.
        if(!Version.isPre122 (Version.getVersion(srcVer))) {
            valImgtype(srcBaseImgtype, dstBaseImgType);  
        }
        else {
            valImgtype(srcImgtype, dstImgtype);  
        }
        
      // has image version changed
      valImgver(srcVer, dstVer, action);
         
      // the patched working copy gets the groups of the source home
      String grpStr = OracleProvGroupsImpl.alterGroupsStrFormat(
        Utils.enumMap2String(srcGroups));
      // The destination gets the source's groups, reformatted as a group option string, when any
      // exist.
      Trace.out("srcGroups " + grpStr);
      if (grpStr != null)
      {
        setArgument(GridHomeOption.GROUPS.toString(), grpStr);
      }
      
      // Submit workingcopy add command to create patched working copy
      WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(
        m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
        argumentsToString());
     
      // checkpoint for creation of the patched working copy
      String ckptFileName = ((swcName != null)? swcName: Integer.valueOf(srcHomePath.hashCode())).toString() + '_' + pwcName;
      Trace.out("Checkpoint file name is... %s", ckptFileName);
      String ckptName = GHOperationType.GIHOME_MOVE.GH_GI_PWC_CREATION.toString();
      setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
      
      // The checkpoint is started here only if the caller has not done so. A succeeded checkpoint
      // skips wcOp.add, so a rerun does not create the copy twice.
      boolean isCkptExists = "TRUE".equals(isGHCheckpointExists(ckptName));
      if (!isCkptExists)
      {
        writeCkptStart(ckptName);
      }
      
      boolean isCkptSuc = "TRUE".equals(readGHCheckpoint(ckptName));
      if (!isCkptSuc)
      {
        Trace.out("Creating pwc %s ...", pwcName);
        // A failed add is raised with all output lines. The caller marks the checkpoint successful
        // only after this returns.
        String retVal = wcOp.add();

        GridHomeActionResult result = new GridHomeActionResult(retVal);
        if (!result.isSuccess())
        {
          throw new OperationException(result.getAllOutputs());
        }
      }
    }
    catch (AdminHelperException e)
    {
      Trace.out("AdminHelperException : " + e); 
      throw new OperationException(e);
    }
    catch (ClusterException e)
    {
      Trace.out("ClusterException : " + e); 
      throw new OperationException(e);
    }
    catch (ClusterUtilException e)
    {
      Trace.out("ClusterUtilException : " + e); 
      throw new OperationException(e);
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException : " + e); 
      throw new OperationException(e);
    }
    catch (GridHomeActionException e)
    {
      Trace.out("GridHomeActionException : " + e); 
      throw new OperationException(e);
    }
    catch (ImageException | ImageTypeException e)
    {
      Trace.out(e.getClass().getName() + " " + e); 
      throw new OperationException(e);
    }
    catch (NotExistsException e)
    {
      Trace.out("NotExistsException : " + e); 
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException : " + e); 
      throw new OperationException(e);
    }
    catch (UtilException e)
    {
      Trace.out("UtilException : " + e); 
      throw new OperationException(e);
    }
    catch (SoftwareModuleException e) 
    {
      Trace.out("SoftwareModuleException : " + e); 
      throw new OperationException(e);
    }
     catch (ConfigurationException ce)
    {
      Trace.out("Got Configuration Exception "+ce.getMessage());
      throw new OperationException(ce);        
    }
  }
    
  
  /**
   * Exact, case-sensitive comparison; callers pass base types or full image types depending on the
   * source version.
   */
  private void valImgtype(String srcBaseImgtype, String dstBaseImgtype)
    throws OperationException
  {
    // Image type of source and destination must be same
    if (!srcBaseImgtype.equals(dstBaseImgtype))
    {
      throw new OperationException(
        m_msgBndl.getMessage("1472"/*rhps.gimove.image.unequal.*/,
                             true /*translate*/));                            
    }    
  }
  
    /**
     * Anything other than the GI software base type is refused as a move or upgrade source.
     */
    private void validateSrcimgtype(String srcBaseImgtype)
      throws OperationException
    {
      // Source image type must be GI software
      if (!srcBaseImgtype.equals(BaseImageType.ORACLEGISOFTWARE.toString()))
      {
        throw new OperationException(
          m_msgBndl.getMessage("1473"/*rhps.gimove.invalid.img*/,
                               true /*translate*/));
      }
    }

  /**
   * Compares the full client IDs. The message shows the users and destination only when the source
   * is unmanaged.
   */
  private void valWcuser(String srcUser, String dstUser, String swcName, 
    String dwcName) throws OperationException
  {
    // users of source and destination homes must be the same
    if (!srcUser.equals(dstUser))
    {
      Trace.out("user name mismatch for source and destination homes");
        
      if (swcName != null)
      {
        // source working copy was specified
        throw new OperationException(m_msgBndl.
          getMessage("1475"/*rhps.wcuser.mismatch*/, true /*translate*/));
      }
        
      // unmanaged source home
      throw new OperationException(m_msgBndl.
        getMessage("1476"/*rhps.wcuser.mismatch.unmanaged*/, true /*translate*/, 
                   new Object[] {srcUser, dstUser, dwcName}));
    }
      
  }
  /**
   * Sites are compared without case, for example C1 and c1 match.
   */
  private void valWcsite(String srcsiteName, String dstsiteName)
    throws OperationException
  {
    // sites of source and destination homes must be the same
    Trace.out("Site name mismatch for source and destination homes");
    if (!srcsiteName.equalsIgnoreCase(dstsiteName))
    {
        throw new OperationException(m_msgBndl.
          getMessage("1477"/*rhps.site.mismatch*/, true /*translate*/));
    }      
  }

  // Compare the nodelists of source and destination
  private void valWCNodeList(GHOperationType.METHOD action,
    String srcNodes, String dstNodes) throws OperationException
  {
    // The destination may not list more nodes than the source, and every source node must be in
    // the destination. Without duplicates this means the same set: source n1,n2 with destination
    // n1 fails on n2, while source n1 with destination n1,n2 fails the size test.
    Trace.out("Node list mismatch check for source and destination workingcopy");
    List<String> srcNodelist = Utils.convertStringToList(srcNodes);
    List<String> dstNodelist = Utils.convertStringToList(dstNodes);
      
    // length of destination nodelist cannot be greater than source
    // nodelist
    if (dstNodelist.size() > srcNodelist.size())
    {
      Trace.out("dest node list have different sizes");
        
      if (action.equals(GHOperationType.METHOD.MOVE_GIHOME))
        // error for move gihome
        throw new OperationException(
          m_msgBndl.getMessage("1578"/*rhps.pwc.move.srcnodelist*/,
                               true /*translate*/));
      else if (action.equals(GHOperationType.METHOD.UPGRADE_GIHOME))
        // error for upgrade gihome
        throw new OperationException(
          m_msgBndl.getMessage("1579"/*rhps.pwc.upgrade.srcnodelist*/,
                               true /*translate*/));
    }
      
    // every source node must be a destination node
    List<String> diffNodes = new ArrayList<String>();
    for (String srcNode : srcNodelist)
    {
      if (!dstNodelist.contains(srcNode))
      {
        diffNodes.add(srcNode); 
      }
    } 
      
    if (diffNodes.size() > 0) 
    {
      // generate error message
      if (action.equals(GHOperationType.METHOD.MOVE_GIHOME))
        // error for move gihome
        throw new OperationException(
          m_msgBndl.getMessage("1580"/*rhps.pwc.move.nodelist*/,
                               true /*translate*/, new Object[] {list2String(diffNodes)}));
      else if (action.equals(GHOperationType.METHOD.UPGRADE_GIHOME))
        // error for upgrade gihome
        throw new OperationException(
          m_msgBndl.getMessage("1581"/*rhps.pwc.upgrade.nodelist*/,
                               true /*translate*/, new Object[] {list2String(diffNodes)}));
    }    
  }
    
  /**
   * The destination can only be created from an image, so -image is required whenever the working
   * copy has to be created.
   */
  private void valOptImg(String dstImgName) throws OperationException
  {
    // Mandatory arguments for move gi
    Trace.out("Image name not provided to create destination working copy");      
    if (dstImgName == null)
    {
      throw new OperationException(
        m_msgBndl.getMessage("1478"/*rhps.imgname.notfound*/,
                             true /*translate*/));
    }
  }
  
  /**
   * Validate that only those command-options that are applicable to the 
   * specified target version have been specified 
   */
  private void valOptions4Version(String srcHome, Version version)
    throws OperationException
  {
    // Only -smartmove is limited by version: with a pre-12.2 source it is reported as invalid
    // together with the version.
    String invalidOpt = null;
    
    if (getArgValue(GridHomeOption.SMARTMOVE.toString()) != null && 
         Version.isPre122(version))
    {
      invalidOpt = GridHomeOption.SMARTMOVE.toString();
    }
    
    if (invalidOpt != null)
    {
      throw new OperationException(m_msgBndl.getMessage(
        "1612"/*gimove.options.by.version*/,
         true /*translate*/, new Object[] {invalidOpt, version}));       
    } 
  }
  
  /**
   * Reuses the pre-action handler or creates one, runs the post actions of the destination record
   * and then clears m_uaOp.
   */
  private void executePostUserActionMove(UserActionOperationType type) 
    throws OperationException 
  {
    Trace.out("Executing post-useraction for MOVE_GIHOME/UPGRADE_GIHOME...");
    if (m_uaOp == null)
    {
      m_uaOp = new UserActionOperationImpl(
        m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
        argumentsToString());
    }
      
    m_uaOp.copyUserActionFiles(m_wcInfo, type, Boolean.FALSE);
    m_uaOp.execute(m_wcInfo, type, false);
    m_uaOp.cleanup();
    m_uaOp = null;
  }
  
  private void createUserActionHandler() throws OperationException
  {
    m_uaOp = new UserActionOperationImpl(
        m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
        argumentsToString());
  }

  /**
   * Determine whether the current operation/command is a rerun or a revert 
   * @return   {@code null} if all of the specified homes are not involved
   *           in any existing move operation; summary otherwise
   */
  private String isRerunOrRevert() throws OperationException
  {
    // Resolves the source home from the source working copy or -sourcehome, and the destination
    // home and site from the destination. It then looks up stored move states for both homes on
    // that site and decides between proceeding, rerunning, reverting or refusing.
    Trace.out("checking if this is rerun or revert ...");
    
    String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
    String pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
    WCInfo swcInfo = null;
    String srcHome = null;
    // A missing source working copy fails here instead of being treated as unmanaged.
    if (swcName != null)
    {    
      try
      {
        Trace.out("Fetching WCInfo for swc %s ...", swcName);
        WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(
          m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
          argumentsToString());
      
        swcInfo = wcOp.fetchWCInfo(swcName);
        Trace.out("Fetched WCInfo for swc %s", swcName);
        srcHome = swcInfo.getHomePath();
      }
      catch (EntityNotExistsException enee)
      {
       Trace.out("Source WC %s does not exist : %s", swcName, enee.getMessage());
       throw new OperationException(enee);
      }
    }
    else
    {
      srcHome = getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());
    }
    Trace.out("source home path : %s", srcHome);
    
    String site = null;      
    // NOT_SPECIFIED stays as the destination home when the destination does not exist yet, so its
    // state lookup finds nothing.
    String destHome = "NOT_SPECIFIED";    
    try
    {
      Trace.out("Fetching WCInfo for pwc %s ...", pwcName);
    
      WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(
        m_ghOpCommonImpl, m_msgBndl, parametersToString(), 
        argumentsToString());
    
      WCInfo pwcInfo = wcOp.fetchWCInfo(pwcName);
      Trace.out("Fetched WCInfo for pwc %s", pwcName);
      destHome = pwcInfo.getHomePath();
      site = pwcInfo.getSiteName();
      Trace.out("dest home path : %s", destHome);
    }
    catch (EntityNotExistsException enee)
    {
      Trace.out("PWC %s does not exist : %s", pwcName, enee.getMessage());
      
      // Without a destination record, the site comes from the source working copy, a remote
      // cluster, -client or the local cluster, in that order.
      if (swcInfo != null)
      {
        Trace.out("retrieving site of source WC %s ...", swcName);
        site = swcInfo.getSiteName();
      }
      else
      {
        Trace.out("retrieving site of unmanaged source home %s ...", srcHome);
        // Remote credentials mean the unmanaged home is on another cluster. Its name is read
        // remotely through the target node, or through the first batch node when -batches is
        // given.
        if (this.getArgValue( GridHomeOption.SUDOUSER.toString()) != null || this.getArgValue( GridHomeOption.ROOT.toString()) != null)
        {
          String node = (String )getArgValue( GridHomeOption.TARGETNODE.toString());
          
          if (getArgValue(GridHomeOption.BATCHES.toString()) != null)
          {
            BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                                            parametersToString(), argumentsToString());
            node = batchMove.retrieveUserSpecifiedBatches().get(0).get(0);
          }
          
          Trace.out("retrieving remote cluster name using jsch and target node %s ...", node);
          try
          {          
            RemoteUserInfo uInfo = getRemoteUserInfo();
            Trace.out("retrieved ssh credentials");
                    
            RemoteFactory remoteFactory = RemoteFactory.getInstance();
            
            String crsHome = remoteFactory.getCRSHomeOfRemoteCluster(node, 
                                                                     uInfo, true);  
            Trace.out("CRS home of remote cluster : %s", crsHome);
            
            site = remoteFactory.getRemoteClusterName(crsHome, node, uInfo);
            Trace.out("name of remote cluster : %s", site);
            
          }
          catch (ExecException | InvalidArgsException | CompositeOperationException e)
          {
            Trace.out("failed to retrieve site name due to %s : %s",
                      e.getClass().getName(), e.getMessage());
            throw new OperationException(e);            
          }
        }                                      
        else if (getArgValue(GridHomeOption.CLIENT.toString()) != null)
        {
          Trace.out("user specified -client option");        
          site = getArgValue(GridHomeOption.CLIENT.toString());
        }
        else
        {
          Trace.out("local cluster");        
          site = (String)getParamValue(InternalParameter.CLUSTERNAME.toString());
        }
      }
    }
    Trace.out("target cluster name : %s ...", site);
    
    BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                                    parametersToString(), argumentsToString());
    Trace.out("Checking if move metadata exists for src home %s ...", srcHome);
    MoveDBStateInfo srcState = null;
    try
    {
      // Missing state for either home is normal and leaves that state null.
      srcState = batchMove.getMoveDBStateInfo(srcHome, site);
      Trace.out("move metadata already exists for src home %s", srcHome);
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("move metadata doesn't exist for src home %s", srcHome);
    }
    
    Trace.out("Checking if move metadata exists for dst home %s ...", destHome);
    MoveDBStateInfo dstState = null;
    try
    {          
      dstState = batchMove.getMoveDBStateInfo(destHome, site);          
      Trace.out("move metadata already exists for dst home %s", destHome);        
    }
    catch (EntityNotExistsException e)
    {        
      Trace.out("move metadata doesn't exist for dst home %s", destHome);
    }
    

    // Neither home takes part in a recorded move, so the caller goes on with a new move.
    if (srcState == null && dstState == null)
    {
      Trace.out("specified homes are not involved in an ongoing move op");
      return null;
    }
    else if (srcState != null && dstState != null
              && !srcState.isDestOracleHome()
              && dstState.isDestOracleHome()
              && srcState.getDestWorkingCopyName().equals(pwcName))
    {
      // Rerun: the source home is recorded as a source, the destination home as a destination, and
      // the recorded destination is this working copy. CONTINUE is set before the helper is
      // rebuilt, so continueMove resumes that move.
      Trace.out("rerun ...");
      setArgument(GridHomeOption.CONTINUE.toString(), "TRUE");

      batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                      parametersToString(), argumentsToString());
      
      batchMove.continueMove();

      // return the summary of the command
      return batchMove.getSummary();
    }
    else if (srcState != null && dstState != null
               && srcState.isDestOracleHome()
               && !dstState.isDestOracleHome()
               && (srcState.getSourceWorkingCopyName().equals(pwcName) ||
                    (srcState.isRevert() && srcState.getDestWorkingCopyName().equals(pwcName))))
    {
      // Revert: the given source was the earlier destination, and either the earlier source is
      // this working copy or the state is itself a revert targeting it. The helper gets the stored
      // destination name, or the source name when the state is already a revert.
      Trace.out("revert ...");
      batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                      parametersToString(), argumentsToString(), 
                                      !srcState.isRevert() ? srcState.getDestWorkingCopyName() : srcState.getSourceWorkingCopyName());
      batchMove.revertMove();      

      // return the summary of the command
      return batchMove.getSummary();      
    }
    else if ((srcState != null && srcState.isDestOracleHome()) || 
             (dstState != null && dstState.isDestOracleHome()))
    {
      // Any other case where a home is recorded as a destination belongs to another move. The
      // message variant depends on whether that move's source was a working copy or a path.
      Trace.out("home is already involved in another move operation as destination");
      MoveDBStateInfo state = (srcState != null)? srcState: dstState;
      String srcwc = state.getSourceWorkingCopyName();
      boolean isManaged = srcwc != null && !srcwc.trim().isEmpty();
      srcwc = isManaged ? srcwc : state.getSourceOracleHome();
      String destwc = state.getDestWorkingCopyName();
      String clusterName = state.getTargetSite();
      String errID = isManaged ? "1756" : "1757";
      throw new OperationException(
        m_msgBndl.getMessage(errID /*destwc.involved.move*/,
                              true /*translate*/, new Object[] {clusterName, srcwc, destwc}));
    }
    else if ((srcState != null && !srcState.isDestOracleHome()) || 
             (dstState != null && !dstState.isDestOracleHome()))
    {
      // Same refusal when a home is recorded only as the source of another move, reporting that
      // move's site, source and destination.
      Trace.out("home is already involved in another move operation as source");
      MoveDBStateInfo state = (srcState != null)? srcState: dstState;
      String srcwc = state.getSourceWorkingCopyName();
      boolean isManaged = srcwc != null && !srcwc.trim().isEmpty();
      srcwc = isManaged ? srcwc : state.getSourceOracleHome();
      String destwc = state.getDestWorkingCopyName();
      String clusterName = state.getTargetSite();
      String errID = isManaged ? "1756" : "1757";
      throw new OperationException(
        m_msgBndl.getMessage(errID /*destwc.involved.move*/,
                              true /*translate*/, new Object[] {clusterName, srcwc, destwc}));
    }
    
    return null;
  }
}
