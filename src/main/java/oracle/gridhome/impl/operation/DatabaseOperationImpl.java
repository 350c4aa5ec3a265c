/*
 * Creates, deletes, moves, upgrades and adds or removes instances of databases that run from a
 * working copy home. The add path runs in one of two ways: in a GHC container it provisions from
 * this cluster, and otherwise it resolves the working copy from the repository and then provisions
 * here, on a standalone node, or through an RHPC. Add-node and delete-node route to the local
 * cluster, to an RHP-enabled client over a proxy call, or to an older remote cluster reached with
 * remote credentials. State passes between steps as named parameters and arguments. Each helper
 * operation receives the current parameters and arguments as strings when it is constructed, so
 * values must be set before that helper is built.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.common.UnsupportedVersionException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseInstance;
import oracle.cluster.database.DatabaseStopArgs;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.InstanceException;
import oracle.cluster.database.StopOptions;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.IDInfo;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Node;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.VerificationException;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.common.Transfer;
import oracle.gridhome.impl.common.TransferException;
import oracle.gridhome.impl.swhome.OracleDBAddDeleteNodeImpl;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.DatabaseOperation;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.RemoteNodeTargetType;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.TargetType;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.MaxSnapReachedException;
import oracle.gridhome.storage.MountType;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Most methods depend on inherited state: the operation context, the message bundle, the
 * repository, the container type, the cancel table and the progress listener. Nearly every failure
 * is wrapped in an OperationException. Some validation failures are instead returned as a result
 * string.
 */
public class DatabaseOperationImpl extends BaseOperationImpl implements DatabaseOperation
{
  /**
   * Holds the working copy fetched by internalAddDeleteNode. The add-node and delete-node methods
   * read it to decide whether user actions must run. It stays null if one of those methods is
   * called without going through internalAddDeleteNode, and then no user actions run.
   */
  private WCInfo m_wcInfo = null;

  /**
   * Created lazily by createUserActionHandler when a working copy has user actions for the current
   * operation type. It is reset to null after the post tasks and cleanup run, so the next
   * operation builds a fresh handler from the parameters current at that time.
   */
  protected UserActionOperationImpl m_uaOp = null;

  /**
   * The params and args strings are the serialized parameter and argument sets that getParamValue
   * and getArgValue read through the base class.
   */
  DatabaseOperationImpl(GHOperationCommonImpl ghOpCommImpl,
      MessageBundle msgBndl, String params, String args) throws OperationException
  {
    super(ghOpCommImpl, msgBndl, params, args);
  }

  @Override
  public String add() throws OperationException
  {
    String retval=null;
    try{
      preOp();
      retval =  internalAdd();
    }catch(OperationException e)
    {
      Trace.out("OperationException: "+e.getMessage());
      // When the add fails, retval is replaced with exception-formatted output so that postOp sees
      // a failure result. The original exception is still rethrown to the caller.
      retval = GridHomeActionResult.genExceptionOutput(e.getMessage()); 
      throw e;
    }finally{
      // Whatever postOp returns becomes the result on success. When an exception is propagating,
      // the reassignment has no effect on what the caller gets.
      retval = postOp(retval);
    }
    return retval;
  }

  /**
   * Provisions a database in an existing working copy. It validates privileges and arguments, sets
   * the parameters that provisioning reads, and finally calls provHome on a freshly built
   * WorkingCopyOperationImpl or hands the request to an RHPC. A result string that describes a
   * failure is returned for interruption, failed privilege checks and some storage states. Other
   * failures throw OperationException.
   */
  private String internalAdd() throws OperationException
  {
    Trace.out("Running add database operation");
    boolean isACFS = false;
    // This is set before any helper is constructed, so every later parametersToString snapshot
    // carries the add-database marker.
    setParameter(InternalParameter.IS_ADD_DB.toString(), "TRUE");
    String retVal = null;
    String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String dbName = getArgValue(GridHomeOption.DBNAME.toString());
    String dbtmpl = getArgValue(GridHomeOption.DBTEMPLATE.toString());
    String dbType = getArgValue(GridHomeOption.DBTYPE.toString());
    String node = getArgValue(GridHomeOption.NODE.toString());
    String tgtNode = getArgValue(GridHomeOption.TARGETNODE.toString());
    String isTmplImgComp = null;
    String tmplImgPath = null;
    String imVerStr = "";
    // dbtmpl consists of zip name and the actual dbTemplate name separated by :
    String[] tmpArray = null;
    RemoteUserInfo uinfo = null;

    // The template argument is only used when it splits into exactly two parts. For example,
    // "tmplimg:my.dbt" gives the image name "tmplimg" and the template name "my.dbt". A value such
    // as "a:b:c" produces three parts and is ignored by the length checks further down.
    if(dbtmpl!=null && dbtmpl.contains(":"))
    {   
      tmpArray = dbtmpl.split(":"); 
    }

    // This records whether the user gave the node option, before the NODE argument may be
    // overwritten with the working copy's node list for single-node or standalone provisioning.
    if(node != null)
    {
      setParameter(InternalParameter.IS_CMDLINE_NODE_SET.toString(),"TRUE");
    }
    else
    {
      setParameter(InternalParameter.IS_CMDLINE_NODE_SET.toString(),"FALSE");
    }
    boolean isStandalone = false;

    // fetch working copy information
    WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
    WCInfo wcInfo = null;
    try
    {
      // The working copy info is needed by both the GHC branch and the remote branch, because the
      // remote branch still reads the site version from it. A missing working copy aborts the
      // whole add.
      wcInfo = wcOp.fetchWCInfo(wcName);
    }catch(EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: "+e.getMessage());
      throw new OperationException(e);
    }
    // This runs before the single-node provisioning parameter is read below, so that the flags are
    // derived from the working copy just fetched.
    updateSNPParams(wcInfo);

    // Get single node provisioning parameters
    String isSingleNodeProvStr = getParamValue(InternalParameter.IS_SINGLE_NODE_PROV.toString());
    
    // Any non-null value other than "FALSE" counts as single-node provisioning. For example,
    // "RHPS_TO_RHPC" sets isSingleNodeProv and isSNPRHPSToRHPC to true and leaves the other three
    // flags false. A null value leaves every flag false.
    boolean isSingleNodeProv = (isSingleNodeProvStr != null && !isSingleNodeProvStr.equals("FALSE")) ? true : false;

    boolean isSNPRHPSToRHPS = (isSingleNodeProvStr != null && isSingleNodeProvStr.equals("RHPS_TO_RHPS")) 
                             ? true : false;
    
    boolean isSNPRHPSToRHPC= (isSingleNodeProvStr != null && isSingleNodeProvStr.equals("RHPS_TO_RHPC")) 
                            ? true : false;

    boolean isSNPRHPCToRHPC = (isSingleNodeProvStr != null && isSingleNodeProvStr.equals("RHPC_TO_RHPC")) 
                             ? true : false;
    
    boolean isSNPTo12102RHPC = (isSingleNodeProvStr != null && isSingleNodeProvStr.equals("RHPC_12102")) 
                               ? true : false;
    Trace.out("isSingleNodeProv: "+isSingleNodeProv+" isSNPRHPSToRHPS: "+isSNPRHPSToRHPS+" isSNPRHPSToRHPC: "+isSNPRHPSToRHPC+" isSNPRHPCToRHPC: "+isSNPRHPCToRHPC+" isSNPTo12102RHPC: "+isSNPTo12102RHPC);

    String ghopIntrupt = null;
    String uidstr = getParamValue(InternalParameter.GHOP_UID.toString());
    Trace.out("UID STR is..."+uidstr);
    // The operation UID parameter must hold an integer string. It keys this operation in the
    // cancel table.
    Integer ghuid = Integer.parseInt(uidstr);
    Trace.out("GHUID is...."+ghuid);
    // key is created before validation
    m_cancelOp.insertIntoCancelTable(ghuid);

    try
    {
      // Cancellation is checked both before and after the privilege check. An interrupt returns
      // the output produced by checkAndInterrupt instead of throwing.
      ghopIntrupt = checkAndInterrupt(ghuid);
      if(ghopIntrupt!=null)
      {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }
      // A failed privilege check is returned to the caller unchanged as a result string, not
      // thrown as an exception.
      retVal = validateUserPrivs(OperationAccess.OperationType.ADD_DB.toString(), HolderType.WORKINGCOPY.toString());
      GridHomeActionResult result = new GridHomeActionResult(retVal);
      if(!result.isSuccess())
        return retVal;
      ghopIntrupt = checkAndInterrupt(ghuid);
      if(ghopIntrupt!=null)
      {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }
    }catch(GridHomeActionException e)
    {
      Trace.out("GridHomeActionException "+e.getMessage());
      throw new OperationException(e);
    }

    // This is the GHC container branch. Every path inside it either returns or throws, so the
    // remote-mode code below only runs in other containers.
    if(m_containerType == GHOperationCommonImpl.ContainerType.GHC)
    {
      //add on RHP local mode.
      try
      {
        boolean isValiddbTmplPath=false;
        // In GHC mode the template image is looked up through ImageOperationImpl. Its completeness
        // flag and template-validity flag are then passed on as parameters.
        if(tmpArray !=null && tmpArray.length ==2)
        {
          setParameter(InternalParameter.TMPLPATH.toString(), dbtmpl);
          ImageOperationImpl imgOp= new ImageOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
          ImageInfo imgInfo = imgOp.fetchImageInfo(tmpArray[0]);
          isTmplImgComp = imgInfo.isComplete() ? "TRUE" : "FALSE";
          isValiddbTmplPath = imgInfo.isValiddbtempl();
        } 
        Trace.out("Is db template path exists...."+String.valueOf(isValiddbTmplPath));  
        setParameter(InternalParameter.IS_VALID_TMPL_PATH.toString(), isValiddbTmplPath ? "TRUE" : "FALSE"); 
        // isTmplImgComp stays null when no valid two-part template was given, so the parameter is
        // then set to null.
        setParameter(InternalParameter.TMPL_IMG_COMP.toString(),isTmplImgComp);  
        wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
        String wcImgName = wcInfo.getImageName();
        String stTypeStr = wcInfo.getStorageType();
        String wcSite = wcInfo.getSiteName();
        String wcUser = parseUser(wcInfo.getUserName());
        String wcImgTypeStr = wcInfo.getImageType();
        String wcBaseImgTypeStr = wcInfo.getBaseType();
        String wcTarget = wcInfo.getTarget();
        String wcNodeList = wcInfo.getNodeList();
        BaseImageType wcBaseImgType = BaseImageType.getEnumMember(wcBaseImgTypeStr);

        StorageType stType = StorageType.getEnumMember(stTypeStr);
        // Only RHP_MANAGED storage counts as ACFS here. The IS_ACFS parameter below is derived
        // from this flag.
        if( stType == StorageType.RHP_MANAGED)
        {
          isACFS = true;
        }
        imVerStr = wcInfo.getVersion();
        setParameter(InternalParameter.DBSW_VER.toString(), imVerStr);

        // The effective user is the client ID built from the working copy owner and its site.
        // WC_OWNER holds the bare user name parsed from the stored user name.
        setParameter(InternalParameter.EFFECTIVE_USER.toString(),getClientID(wcUser, wcSite));
        setParameter(InternalParameter.WC_OWNER.toString(), wcUser);
        setParameter(InternalParameter.IS_ACFS.toString(),isACFS ? "TRUE" : "FALSE");

        Trace.out("WC NAME is....."+wcName);
        Trace.out("WC OWNER is....."+wcUser);
        Trace.out("WC SITE is....."+wcSite);
        Trace.out("CLUSTERNAME is...."+clusterName);
        Trace.out("WC IMAGE TYPE is..."+wcImgTypeStr);
        Trace.out("wcTarget: "+wcTarget);

        // This passes isStandalone as false, so the working copy site must equal the cluster name.
        // Working copies whose base type is SOFTWARE are also rejected.
        validateDBArgs(wcName, wcSite, clusterName, wcBaseImgType, wcImgTypeStr, false);
        // For single-node provisioning the NODE argument is replaced by the working copy's own
        // node list. The original command-line choice survives only in IS_CMDLINE_NODE_SET.
        if (isSingleNodeProv)
          setArgument(GridHomeOption.NODE.toString(), wcNodeList);

        // validate common arguments with wc
        Trace.out("Before validating args for wc");
        validateArgsForWC();

        ImageOperationImpl imgOp;
        ImageInfo imgInfo = null;
        String homePath = wcInfo.getHomePath();
        // Prerequisite bugs are first checked against the bug numbers recorded on the image. If
        // that check throws SoftwareHomeException, a second check runs without a bug list. An
        // exception from the second check becomes an OperationException in the catch blocks below.
        if(wcBaseImgType == BaseImageType.ORACLEDBSOFTWARE)
        {
          OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
          imgOp= new ImageOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
          imgInfo = imgOp.fetchImageInfo(wcImgName);
          String imgBugNumbers = imgInfo.getImgBugNumbers();
          Version siteVer = wcInfo.getSiteVersion();
          try
          {
            dbHomeImpl.checkPrereqBugs(imVerStr, wcUser, homePath, dbName, siteVer, true, imgBugNumbers, null);
          }catch(SoftwareHomeException e)
          {
            dbHomeImpl.checkPrereqBugs(imVerStr, wcUser, homePath, dbName, siteVer, false, null, null);
          }
        }
        // set the default values of options before launching dbca
        Trace.out("Before setting default values for args: "+argumentsToString());
        // Defaults must be filled in after validation and before the WorkingCopyOperationImpl that
        // provisions the home is built. Otherwise that helper would not receive them in its
        // argument snapshot.
        setDefaultValuesArgs(GHOperationType.METHOD.ADD_DATABASE);
        Trace.out("After setting default values for args: "+argumentsToString()); 

        // NFS storage needs its file system running. If it is not running, an exception status and
        // a message are returned instead of throwing. The message carries the database name,
        // working copy name, file system name and volume device.
        if(  stType == StorageType.NFS)
        {
          imgOp= new ImageOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
          imgInfo = imgOp.fetchImageInfo(wcImgName);
          if(!imgInfo.isFSRunning())
          {
            String volDev = imgInfo.getFSvolDev();
            String acfsName = imgInfo.getFSname();
            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo", "1267", true, dbName, wcName, acfsName, volDev);  
            return (status+output);
          }
          String mtPath = wcInfo.getMountPath();
          // startNFS is given the working copy's mount path so that the home is reachable before
          // provisioning starts.
          startNFS(mtPath);
        }
        else if( stType == StorageType.RHP_MANAGED)
        { 
          homePath = wcInfo.getHomePath();
          // checkACFSRunning returns null when provisioning can go on. Otherwise it returns a
          // ready-made result string that is handed back unchanged.
          retVal = checkACFSRunning(homePath, dbName, wcName, GHOperationType.METHOD.ADD_DATABASE);
          if(retVal != null)
            return retVal;
        } 
        // The helper is rebuilt here so that it sees every parameter and argument set above,
        // including the defaults. provHome(true) then does the provisioning.
        wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
        wcOp.provHome(true);
        return GridHomeActionResult.genSuccessOutput();
      }catch(EntityNotExistsException e)
      {
        Trace.out("EntityNotExistsException: "+e);
        throw new OperationException(e);
      }catch(SoftwareHomeException e)
      {
        Trace.out("SoftwareHomeException: "+e.getMessage());
        throw new OperationException(e);
      }catch(ImageTypeException e)
      {
        Trace.out("ImageTypeException: "+e.getMessage());
        throw new OperationException(e);
      }catch(GridHomeClientException e)
      {
        Trace.out("GridHomeClientException: "+e.getMessage());
        throw new OperationException(e);
      }catch(GridHomeActionException e)
      {
        Trace.out("GridHomeActionException: "+e.getMessage());
        throw new OperationException(e);
      }catch(GHValidationException e)
      {
        Trace.out("GHValidationException ..."+e.getMessage());
        throw new OperationException(e);
      }
    }

    //remote mode
    try 
    {
      String wcNodeList = null;
      // Remote mode reads the working copy and its image directly from the repository.
      // ghsClusterName is the name of the cluster this code runs on, and the site comparisons
      // below test it against the working copy's site.
      WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
      ImageFactory ifact = ImageFactory.getInstance(m_repository);
      WorkingCopy swc = wcfact.fetchWorkingCopy(wcName);
      String imageName = swc.getImageName();
      Image img = ifact.fetchImage(imageName);
      String wcTarget = swc.getTarget();
      String wcSiteName = swc.getSiteName();
      String wcUser = parseUser(swc.getOwner().getUserName());
      String ghsClusterName=  (new ClusterUtil()).getClusterName(); 
      StorageType stType = swc.getStorageType();
      ImageType wcImgType = img.getImageType();
      Trace.out("wcTarget: "+wcTarget);
      Trace.out("node: "+node);
      
      Trace.out("wcSiteName = "+wcSiteName);
      Trace.out("wcNodeList = "+wcNodeList);

      // The database type defaults to RAC. An unknown value returns the enum lookup's message as
      // the whole result, without status markup.
      DatabaseType dbTypeEnum = DatabaseType.RAC;
      if (dbType != null)
      {
        try
        {
          dbTypeEnum = DatabaseType.getEnumMember(dbType);
        }
        catch(EnumConstNotFoundException e)
        {
          Trace.out("EnumConstNotFoundException: "+e.getMessage());
          return e.getMessage();
        }
      }

      isStandalone = (wcTarget !=null && wcTarget.equals(TargetType.STANDALONE.toString()));
      Trace.out("isStandalone: "+isStandalone);

      // Example: without single-node provisioning, a non-standalone target uses the node option,
      // or else the target node option. A standalone target whose site name does not contain
      // "STANDALONE_" is handled the same way. In every other case the working copy's stored node
      // list is used and also written back into the NODE argument and the local node variable.
      if((isSingleNodeProv == false) && ((isStandalone == false) || (wcSiteName.contains("STANDALONE_") == false)) )
      {
        wcNodeList = (node != null) ? node : tgtNode;
        Trace.out("provisioning RAC on %s ...", wcNodeList);
      }
      else
      {
        wcNodeList = swc.getNodeList();
        node = wcNodeList;
        Trace.out("provisioning SIDB on %s ...", wcNodeList);
        setArgument(GridHomeOption.NODE.toString(), wcNodeList);
      }
      String sudoUser = getArgValue(GridHomeOption.SUDOUSER.toString());
      String root = getArgValue(GridHomeOption.ROOT.toString());

      // When a two-part template was given, its image's completeness and home path are read from
      // the repository.
      if ((tmpArray !=null) && (tmpArray.length == 2))
      {
        // set the db template path to param
        Image tmpImage = ifact.fetchImage(tmpArray[0]);
        isTmplImgComp = tmpImage.isComplete() ? "TRUE" : "FALSE";
        tmplImgPath = tmpImage.getHomePath();
        // When adding on this cluster in the non-standalone, non-client case, only the template
        // image path is passed on. Otherwise the template file must exist at
        // imagePath/templateName on this host, for example "/imgs/t1" plus "/" plus "my.dbt".
        // Standalone provisioning also receives the image path for its own validation.
        if(ghsClusterName.equalsIgnoreCase(wcSiteName) && isStandalone == false && isSNPRHPSToRHPC == false && isSNPTo12102RHPC == false)
        {
          Trace.out("Add database on GHS....");
          setParameter(InternalParameter.TMPL_IMG_PATH.toString(), tmplImgPath);
        }
	else
        {
          Trace.out("Remote provisioning or Standalone Provisioning validating db template path...");
          boolean isValiddbTmplPath=false;
          String tmplpath = tmplImgPath+File.separator+tmpArray[1];  
          File tmplFile = new File(tmplpath);
          if(tmplFile.exists())
          {
            isValiddbTmplPath=true;
            Trace.out("Template file path "+tmplpath+" exists");
          }
          setParameter(InternalParameter.IS_VALID_TMPL_PATH.toString(), isValiddbTmplPath ? "TRUE" : "FALSE"); 
          if(isStandalone)
          {
            Trace.out("Setting tmpl image pathh ...");
            //setting tmpl image path for standalone rhpop validation
            setParameter(InternalParameter.TMPL_IMG_PATH.toString(), tmplImgPath);
          }
        }
        setParameter(InternalParameter.TMPL_IMG_COMP.toString(),isTmplImgComp);
      }
      if(swc.isOnACFS())
      {
        isACFS = true;
      }

      // If the image has no recorded version, DBSW_VER is set to the empty string that imVerStr
      // started with.
      Version ver = img.getdbswVersion();
      if(ver!=null)
      {
        imVerStr=ver.toString4();
      }
      Trace.out("Image version is..."+imVerStr);
      setParameter(InternalParameter.DBSW_VER.toString(), imVerStr);

      setParameter(InternalParameter.EFFECTIVE_USER.toString(), getClientID(wcUser, wcSiteName));
      setParameter(InternalParameter.WC_OWNER.toString(), wcUser);
      setParameter(InternalParameter.IS_ACFS.toString(),isACFS ? "TRUE" : "FALSE");

      Trace.out("WC NAME is....."+wcName);
      Trace.out("WC OWNER is....."+wcUser);
      Trace.out("WC SITE is....."+wcSiteName);
      Trace.out("CLUSTERNAME is...."+clusterName);
      Trace.out("WC NODELIST is...."+wcNodeList);
      Trace.out("WC IMAGE TYPE is..."+wcImgType.toString());

      // Initialize the variables to false so that they are not used from prev op.
      setParameter(InternalParameter.IS_STANDALONE_PROVISIONING.toString(), "FALSE");
      setParameter(InternalParameter.IS_STANDALONE_11204_CLUSTER.toString(), "FALSE");
      // The CRS home is cleared as well, so a value left from a previous standalone run is never
      // reused.
      setParameter(InternalParameter.STANDALONE_CRSHOME.toString(), null);

      // Standalone provisioning, and single-node provisioning to the RHPC_12102 case, reach the
      // node directly. They therefore need either a sudo user or root credentials.
      if ((isStandalone == true) || (isSNPTo12102RHPC == true))
      {
        if ((sudoUser ==null) && (root==null))
        {
          Trace.out("Credentials required for connecting to remote node are provided.");
          throw new OperationException(m_msgBndl.getMessage("1373", true));
        }
        setParameter(InternalParameter.IS_STANDALONE_PROVISIONING.toString(), "TRUE");

        if ((wcNodeList == null) || (wcNodeList.trim().isEmpty()))
        {
          Trace.out("Node should be specified for creating admin-managed non-SIDB on pre-12.2 cluster.");
          throw new OperationException(m_msgBndl.getMessage("1483", true));
        }

        // Only the first node in the comma-separated list is used to probe the remote cluster. In
        // the RHPC_12102 case the probe is skipped and isSACluster stays false.
        String[] wcNodeListArr = wcNodeList.split(",");
        RemoteFactory rfact = RemoteFactory.getInstance();
        uinfo = getRemoteUserInfo();
        
        // Check if the node is part of cluster.
        boolean isSACluster = false;
        if (isSNPTo12102RHPC == false)
          isSACluster = rfact.isRemoteNodePartOfCluster(wcNodeListArr[0], uinfo);
        
        Trace.out("isSACluster: "+isSACluster);
        if (isSACluster == true)
        {
          // Make sure that only pre-12.2 clusters are considered.
          Version.get11204Version();
          // For a remote node that belongs to a cluster, the CRS home and clusterware version are
          // fetched through the first node. A pre-12.2 version sets the 11204 flag. A SIDB given
          // more than one node, such as "n1,n2", is then rejected.
          String crsHome = rfact.getCRSHomeOfRemoteCluster(wcNodeListArr[0], uinfo, true);
          Trace.out("crsHome: "+crsHome);
          setParameter(InternalParameter.STANDALONE_CRSHOME.toString(), crsHome);
          String clusterVerStr = rfact.getClusterwareVersion(crsHome, wcNodeListArr[0], uinfo);
          Trace.out("clusterVerStr: "+clusterVerStr);
          Version siteVer = Version.getVersion(clusterVerStr);
          if (Version.isPre122(siteVer))
          {
            setParameter(InternalParameter.IS_STANDALONE_11204_CLUSTER.toString(), "TRUE");
            if ((dbTypeEnum == DatabaseType.SIDB) && (node.split(",").length > 1))
            {
              Trace.out("Only 1 node should be specified for SIDB..");
              throw new OperationException(m_msgBndl.getMessage("1484", true));
            }
          }
        }
        // The user argument becomes the working copy owner. The NODE argument is overwritten with
        // the full node list for RAC, or when no node was given at all.
        setArgument(GridHomeOption.USER.toString(), wcUser);
        if ((node == null) || (dbTypeEnum == DatabaseType.RAC))
        {
          setArgument(GridHomeOption.NODE.toString(), wcNodeList);
        }
        setParameter(InternalParameter.REMOTE_NODE_TARGET_TYPE.toString(), RemoteNodeTargetType.STANDALONE.toString());
      }
      else if(sudoUser !=null || root!=null)
      {
        Trace.out("Credentials provided for non-standalone provisioning.");
        throw new OperationException(m_msgBndl.getMessage("1374", true));   
      }
      
      else if( ! ghsClusterName.equalsIgnoreCase(wcSiteName))
      {
        setArgument(GridHomeOption.CLIENT.toString(), wcSiteName);

        //passing the clusterName as the wc cluster name
        clusterName = wcSiteName; 
      }

      validateDBArgs(wcName, wcSiteName, clusterName, wcImgType.getBaseType(), wcImgType.getImageTypeName(), isStandalone);

      // validate common arguments with wc
      validateArgsForWC();

      // The site version comes from the WCInfo fetched at the start, because the repository
      // objects used in this branch do not supply it here.
      Version siteVer = wcInfo.getSiteVersion();
      if (wcImgType.isType( BaseImageType.ORACLEDBSOFTWARE))
      {
        OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
        String imgBugNumbers = list2String(img.getBugNumbersList());
        String homePath = swc.getHomePath();
        try
        {
          // When the check against the image's bug list fails, the fallback depends on where the
          // home is. On this cluster the check reruns without a list. On a standalone node the
          // boot area is mounted there for the check. For any other client the check is delegated
          // to the RHPC.
          dbHomeImpl.checkPrereqBugs(imVerStr, wcUser, homePath, dbName, siteVer, true, imgBugNumbers, null);
        }catch(SoftwareHomeException e)
        {
          //if site is RHP local mode, get the patched bugs from RHP and check.
          if(wcSiteName.equalsIgnoreCase(ghsClusterName))
            dbHomeImpl.checkPrereqBugs(imVerStr, wcUser, homePath, dbName, siteVer, false, null, null);
          else if (isStandalone == true)
          {
            // The home object is switched to remote mode so that the prerequisite check runs on
            // the standalone node with the remote credentials.
            dbHomeImpl.setStandAlone(isStandalone);
            dbHomeImpl.setRemoteUserInfo(uinfo);
            dbHomeImpl.setNodelist(wcNodeList);

            // mount rhpboot and call checkPrereqBugs for the standalone case.
            String rhpBootHavip = null;
            String rhpBootSnapName = null;
            String rhpBootExpPath = null;

            // The array holds the whole comma-separated node list as a single element. Every
            // remote call below receives it in that form.
            String[] remoteNodeArr = {wcNodeList};
            GHStorageFactory storageFact = null;
            try
            {
              Trace.out("Creating snapshot and exporting rhpboot area...");
              String rhpbootdir = getRHPBootArea();

              // Example: image "img1" and working copy "wc1" give the snapshot name
              // "img1wc1rhpboot". The same name is later passed to deleteRHPBootSnapandExport for
              // cleanup.
              String tmpSnapName = imageName + wcName + "rhpboot";
              AsmClusterFileSystem acfs = null;
              String rhpBootHomePath;
    
              String snapLog = this.m_msgBndl.getMessage("1325", false,
                  new Object[]{tmpSnapName});
              writeMessage(snapLog);

              try
              {
                acfs = findACFS(rhpbootdir);
                Trace.out("Creating snapshot " + tmpSnapName);
                // The snapshot size comes from the size of the boot area directory. The returned
                // snapshot path is then extended with "rhpboot" to reach the exported directory.
                rhpBootHomePath = createSnapShot(acfs, tmpSnapName, null,
                    getImageSizeToBeCreated(m_serverCommon.getDirSize(rhpbootdir),
                    BaseImageType.SOFTWARE));
                Trace.out("Snapshot created.");
                rhpBootHomePath = rhpBootHomePath + File.separator+"rhpboot";
                Trace.out("Snapshot created and homepath is: %s", rhpBootHomePath);
              }
              catch(AlreadyExistsException ae)
              {
                Trace.out("snapshot for db template image already created");
                rhpBootHomePath = acfs.getMountPoint() +
                                   File.separator +
                                   GHConstants.SNAPSHOT_PATH +
                                   File.separator +
                                   tmpSnapName +
                                   File.separator + "swhome";
              }
              // The export name joins the image's internal name, an underscore and the snapshot
              // name. startExportFS exports the path to the node list and returns the address used
              // as the mount source.
              String expName = getInternalName(imageName, true) + '_' + tmpSnapName;
              rhpBootHavip = startExportFS(expName, rhpBootHomePath, wcNodeList).getHostAddress();
            
              rhpBootExpPath = rhpBootHomePath;
              rhpBootSnapName = tmpSnapName;

            } catch (NotExistsException | SoftwareModuleException | MaxSnapReachedException | VerificationException | InvalidPathException | UtilException | ResultValuesUnavailableException ne)
            {
              Trace.out("%s : %s", ne.getClass().getSimpleName(), ne.getMessage());
              throw new OperationException(ne);
            }
            try
            {
              // The snapshot is given to the working copy owner. That owner's numeric user and
              // primary group IDs are looked up on the remote node list, so that files are owned
              // correctly when mounted there.
              String chgOwnerMsg = MessageBundle.getMessage(PrGhMsgID.CHANGING_OWNER, false, new Object[]{wcUser});
              writeMessage(chgOwnerMsg);

              RemoteFactory rfact = RemoteFactory.getInstance();
              IDInfo idInfo = rfact.getIDInfo(wcUser, wcNodeList, uinfo);
              int uid = idInfo.getUserIDInfo().getID();
              int groupid = idInfo.getPrimaryGroupIDInfo().getID();
              Trace.out("User ID: %s Group ID: %s", uid, groupid);

              Trace.out("Changing ownership of the snapshot...");
              Transfer.changeOwnerAndGroupId(rhpBootExpPath,String.valueOf(uid),
                    String.valueOf(groupid), null, null);
            }
            catch (ExecException | TransferException | InvalidArgsException e1)
            {
              Trace.out("%s : %s", e1.getClass().getSimpleName(), e1.getMessage());
              throw new OperationException(e1);
            }
            
            // The boot area is mounted at a fixed path on the remote node. The directory is
            // created as root before mounting.
            String rhpBootMntPath = "/mnt" + File.separator+"rhpboot";

            FileAndDirectoryUtil rhpbootdir = new FileAndDirectoryUtil(rhpBootMntPath);
            MountType mnttype = MountType.RW;
            try
            {
              try 
              {
                rhpbootdir.createDir("root", remoteNodeArr, uinfo);
              }
              catch (FileAndDirectoryException | CompositeOperationException e1)
              {
                Trace.out("%s : %s", e1.getClass().getSimpleName(), e1.getMessage());
                throw new OperationException(e1);
              }
              String mountmsg = m_msgBndl.getMessage("_004", false);
              Trace.out("Mounting snapshot ...");
              writeMessage(mountmsg);

              storageFact = GHStorageFactory.getInstance();
              // The export is mounted read-write on the remote node. The prerequisite check is
              // then run with the mount path as its last argument, and the image bug list is not
              // passed.
              storageFact.mountFileSystem(rhpBootHavip, rhpBootExpPath, rhpBootMntPath, mnttype, remoteNodeArr, uinfo);
              dbHomeImpl.checkPrereqBugs(imVerStr, wcUser, homePath, dbName, siteVer, false, null, rhpBootMntPath);
            } catch(GHCommonException ne)
            {
              Trace.out("%s : %s", ne.getClass().getSimpleName(), ne.getMessage());
              throw new OperationException(ne);
            } finally
            {
              // Cleanup always runs: it unmounts when a mount was attempted, removes the mount
              // directory, and deletes the snapshot and its export. A cleanup failure throws an
              // OperationException that supersedes any exception already propagating from the try
              // block.
              try
              {
                // nothing was mounted if the mount directory could not be created
                if (storageFact != null)
                  storageFact.unmountFileSystem(rhpBootMntPath, remoteNodeArr, uinfo);              
                Trace.out("Removing mount path: %s", rhpBootMntPath);
                rhpbootdir.removeDir(remoteNodeArr, uinfo);

                deleteRHPBootSnapandExport(imageName, rhpBootSnapName);
              } catch(GHCommonException | FileAndDirectoryException | CompositeOperationException  ne)
              {
                Trace.out("%s : %s", ne.getClass().getSimpleName(), ne.getMessage());
                throw new OperationException(ne);
              }
            }
          }
          else
          {
            // For an RHPC site, the home path and site version are passed as parameters. The bug
            // check then runs on the client through a FETCH_DBINFO call that carries the bug-check
            // flag.
            setParameter(InternalParameter.DB_HOME.toString(), homePath);
            setParameter(InternalParameter.SITE_VERSION.toString(), siteVer.toString());
            Trace.out("wcSiteName: "+wcSiteName);
            Trace.out("wcSiteVersion: "+siteVer.toString());
            checkPatchedBugsRHPC(wcSiteName);
          }
        }
      }

      // set the default values of options before launching dbca
      Trace.out("Before setting default values for args: "+argumentsToString());
      // Defaults are applied after every argument rewrite above, including NODE, USER and CLIENT.
      // This ensures that the provisioning helper or the RHPC call sees the final argument set.
      setDefaultValuesArgs(GHOperationType.METHOD.ADD_DATABASE);
      Trace.out("After setting default values for args: "+argumentsToString());

      // If the working copy lives on another site, its NFS export is started first. That call
      // returns success if the file system is already running. The mount path, storage type, home
      // path and local file system flag are then passed on, and addInternalRHPC reads the first
      // three on the client side.
      if(!ghsClusterName.equalsIgnoreCase(wcSiteName))
      {
        // we need to start the file system corresponding to wc name. If acfs is running, this call returns success
        if(stType == StorageType.NFS )
        {
          String expName = getInternalName(wcName, false);
          startExportFS(expName);
        }

        // start acfs if adding db on remote.
        setParameter(InternalParameter.MOUNT_PATH.toString(), swc.getMntPath());
        setParameter(InternalParameter.STORAGE_TYPE.toString(), swc.getStorageType().toString());
        setParameter(InternalParameter.SRCHOME.toString(), swc.getHomePath());

        String isLocalACFSstr= null;
        isLocalACFSstr = (swc.isClientOnACFS()) ? "TRUE" : "FALSE";
        setParameter(InternalParameter.LOCAL_FSEXIST.toString(), isLocalACFSstr);

        // Standalone and RHPC_12102 targets are provisioned from this host. Every other remote
        // site gets the request forwarded through invokeRHPC, whose result string becomes the
        // return value.
        if(isStandalone == true || isSNPTo12102RHPC == true)
        {
          wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
          wcOp.provHome(true);
          retVal = GridHomeActionResult.genSuccessOutput();
        }
        else
        {
          Trace.out("wcSiteName before conencting to GHC: "+wcSiteName);
          Trace.out("Remote provisioning Connecting to GHC");
          retVal = invokeRHPC(wcSiteName, ClientProxy.ClientMethod.ADD_DATABASE);
        }
      }
      else
      {
        // On this cluster, NFS-backed working copies must pass the ACFS running check before the
        // home is provisioned. A non-null result from that check ends the add.
        if(stType == StorageType.NFS )
        {
          retVal = checkACFSRunning(swc.getHomePath(), dbName, wcName, GHOperationType.METHOD.ADD_DATABASE);
          if(retVal != null)
            return retVal;
        }
        wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
        wcOp.provHome(true);
        retVal = GridHomeActionResult.genSuccessOutput();
      }
    }catch(InvalidArgsException e)
    {
      Trace.out("InvalidArgsException: "+e.getMessage());
      throw new OperationException(e);
    }catch(ExecException e)
    {
      Trace.out("ExecException: "+e.getMessage());
      throw new OperationException(e);
    }catch(CompositeOperationException e)
    {
      Trace.out("ExecException: "+e.getMessage());
      throw new OperationException(e);
    }catch(ConfigurationException e)
    {
      throw new OperationException(e);
    }
    catch(OSUserException e)
    {
      // An OS user problem is returned as an exception-status result built inline, not thrown as
      // an exception.
      return "<STATUS>"+GridHomeActionResult.ActionStatus.EXCEPTION.toString()+"</STATUS>"+
        "<OUTPUT>"+e.getMessage()+"</OUTPUT>";
    }
    catch(SoftwareHomeException e)
    {
      Trace.out("SoftwareHomeException: "+e.getMessage());
      throw new OperationException(e);
    }
    catch(ImageException e)
    {
      Trace.out("Image Exception: "+e.getMessage());
      throw new OperationException(e);
    }
    catch(ImageTypeException e)
    {
      Trace.out("ImageTypeException: "+e.getMessage());
      throw new OperationException(e);
    }
    catch(WorkingCopyException e)
    {
      Trace.out("WorkingCopyException: "+e.getMessage());
      throw new OperationException(e);
    }catch(RepositoryException e)
    {
      Trace.out("RepositoryException: "+e.getMessage());
      throw new OperationException(e);
    }catch(EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: "+e.getMessage());
      throw new OperationException(e);
    }catch(GridHomeActionException e)
    {
      Trace.out("GridHomeActionException: "+e.getMessage());
      throw new OperationException(e);
    }catch(GridHomeClientException e)
    {
      Trace.out("GridHomeClientException: "+e.getMessage());
      throw new OperationException(e);
    }catch(ClusterUtilException e)
    {
      Trace.out("ClusterUtilException: "+e.getMessage());
      throw new OperationException(e);
    }catch(GHValidationException e)
    {
      Trace.out("GHValidationException ..."+e.getMessage());
      throw new OperationException(e);
    }
    return retVal;
  }

  /**
   * Runs on the client when the server forwards an add request. The storage type, mount path and
   * source home parameters used here are the ones the server sets before invoking the client. The
   * container check rejects calls made outside a GHC container.
   */
  String addInternalRHPC() throws OperationException
  {
    validateContainer(GHOperationCommonImpl.ContainerType.GHC, "DOI_addInternalRHPC-01");

    try
    {
      String stTypeStr = getParamValue(InternalParameter.STORAGE_TYPE.toString());
      StorageType stType = StorageType.getEnumMember(stTypeStr);
      // NFS storage starts the mount path. RHP_MANAGED storage must pass the ACFS running check.
      // Any other storage type goes straight to provisioning.
      if( stType == StorageType.NFS)
      {
        String mtPath = getParamValue(InternalParameter.MOUNT_PATH.toString());
        startNFS(mtPath);
      }
      else if( stType == StorageType.RHP_MANAGED)
      {
        String dbName = getArgValue(GridHomeOption.DBNAME.toString());
        String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
        String homePath = getParamValue(InternalParameter.SRCHOME.toString());
        String retVal  = checkACFSRunning(homePath, dbName, wcName, GHOperationType.METHOD.ADD_DATABASE);
        if(retVal != null)
          return retVal;
      }

      WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
      wcOp.provHome(true);
      return GridHomeActionResult.genSuccessOutput();
    }catch(SoftwareHomeException e)
    {
      Trace.out("SoftwareHomeException: "+e.getMessage());
      throw new OperationException(e);
    }catch(GridHomeActionException e)
    {
      Trace.out("GridHomeActionException: "+e.getMessage());
      throw new OperationException(e);
    }catch(GridHomeClientException e)
    {
      Trace.out("GridHomeClientException: "+e.getMessage());
      throw new OperationException(e);
    }
  }

  @Override	
  public String delete() throws OperationException
  {
    // Delete is delegated to the working copy operation. Afterwards its active operation flags are
    // copied onto this object, whether the delete succeeded or failed.
    WorkingCopyOperationImpl wcOp = null;
    String retval = null;
    String errMsg = null;
    try {
      wcOp  = new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
      retval = wcOp.delete();
    }catch(OperationException oe)
    {
      errMsg = oe.getMessage();
      Trace.out("OperationException: "+errMsg);
      // The value returned here is discarded, because the finally block throws a new
      // OperationException that carries only the message whenever errMsg is set.
      return retval;
    }finally
    {
      if (wcOp != null)
      {
        // Copying the flags in the finally block lets callers of this operation see that an RHPS
        // or RHPC operation was active, even when the delegate failed.
        if (wcOp.isInRHPSActiveOT())
        {
          Trace.out("Setting isInRHPSActiveOT");
          setInRHPSActiveOT(true);
        }
        if (wcOp.isInRHPCActiveOT())
        {
          Trace.out("Setting isInRHPCActiveOT");
          setInRHPCActiveOT(true);
        }
      }
      if(errMsg != null)
        throw new OperationException(errMsg);
    }
    return retval;
  }

  @Override
  public String move() throws OperationException
  {
    // Move follows the same delegate-and-propagate pattern as delete, using the patch and upgrade
    // operation with MOVE_DATABASE.
    DBPatchUpgradeOperationImpl mvDBOp = null;
    String retval = null;
    String errMsg = null;
    try {
      mvDBOp  = new DBPatchUpgradeOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
      retval = mvDBOp.move(GHOperationType.METHOD.MOVE_DATABASE);
    }catch(OperationException oe)
    {
      errMsg = oe.getMessage();
      Trace.out("OperationException: "+errMsg);
      return retval;
    }finally 
    {
      if (mvDBOp != null)
      {
        if (mvDBOp.isInRHPSActiveOT())
        {
          Trace.out("Setting isInRHPSActiveOT");
          setInRHPSActiveOT(true);
        }
        if (mvDBOp.isInRHPCActiveOT())
        {
          Trace.out("Setting isInRHPCActiveOT");
          setInRHPCActiveOT(true);
        }
      }
      if(errMsg != null)
        throw new OperationException(errMsg);
    }
    return retval;
  }

  @Override
  public String upgrade() throws OperationException
  {
    // Upgrade delegates with UPGRADE_DATABASE. Unlike move and delete, it does not copy any active
    // operation flags back.
    DBPatchUpgradeOperationImpl mvDBOp = new DBPatchUpgradeOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
    return mvDBOp.move(GHOperationType.METHOD.UPGRADE_DATABASE); 
  }

  /**
   * Enforces two rules. The working copy site must equal the target cluster name, compared
   * case-insensitively, unless provisioning is standalone. The working copy's base image type must
   * not be SOFTWARE.
   */
  private void validateDBArgs(String wcName, String wcSite, String clusterName, BaseImageType wcBaseImageType, String wcImageTypeStr, boolean isStandalone) throws OperationException
  {
    if(!isStandalone && !wcSite.equalsIgnoreCase(clusterName))
    {
      Trace.out("Verifying wc site is same as cluster where db is creating");
      String errmsg = m_msgBndl.getMessage("1191", true, new Object[]{wcName, clusterName});
      throw new OperationException(errmsg);
    }

    Trace.out("Verifying wc image is type is SOFTWARE when db is creating");
    if(wcBaseImageType == BaseImageType.SOFTWARE)
    {
      String errmsg = m_msgBndl.getMessage("1189", true, new Object[]{wcImageTypeStr});
      throw new OperationException(errmsg);
    }
  }

  /**
   * Asks the RHPC for database info and returns the "wcBugNumbers" entry from the result values.
   * That entry is null if the client did not send it. A non-success result is thrown with the raw
   * result string as its message.
   */
  private String getWCbugsFromRHPC(String wcSite) throws OperationException,GridHomeActionException
  {
    String retVal = invokeRHPC(wcSite, ClientProxy.ClientMethod.FETCH_DBINFO);
    GridHomeActionResult result = new GridHomeActionResult(retVal);
    Trace.out("RHPC retval: "+retVal);
    if(!result.isSuccess())
    {
      Trace.out("Fetch of DB info failed: "+retVal);
      throw new OperationException(retVal);
    }
    Map<String, String> retArgs = result.getReturnValues();
    return retArgs.get("wcBugNumbers");
  }

  // This command is invoked with check bugs param.
  private void checkPatchedBugsRHPC(String wcSite) throws OperationException,GridHomeActionException
  {
    setParameter(InternalParameter.BUG_CHECK.toString(), "TRUE");
    String retVal = invokeRHPC(wcSite, ClientProxy.ClientMethod.FETCH_DBINFO);
    GridHomeActionResult result = new GridHomeActionResult(retVal);
    Trace.out("RHPC retval: "+retVal);
    if(!result.isSuccess())
    {
      Trace.out("Fetch of DB info failed: "+retVal);
      throw new OperationException(retVal);
    }
  }

  // add node API (calls internal API for both add and delete)
  @Override
  public String addnode() throws OperationException
  {
    return internalAddDeleteNode(true);
  }

  // delete node API (calls internal API for both add and delete)
  @Override
  public String deletenode() throws OperationException
  {
    return internalAddDeleteNode(false);
  }
  
  // internal add/delete node helper API
  public String internalAddDeleteNode(boolean isAdd) throws OperationException
  {
    Trace.out("%s instance ...", isAdd ? "adding" : "deleting");
    String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
    String dbName = getArgValue(GridHomeOption.DBNAME.toString());
    Trace.out("wcName " + wcName);
    Trace.out("dbName " + dbName);
    WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl, 
        m_msgBndl, parametersToString(), argumentsToString());
    WCInfo wcInfo = null;
    try
    {
      wcInfo = wcOp.fetchWCInfo(wcName);
      // set this value so UA stuff can be executed
      m_wcInfo = wcInfo;
    }catch(EntityNotExistsException e)
    {
      Trace.out("attempt to add/delete instance failed b/c WC doesn't exist " +
                ": %s", e);
      throw new OperationException(e);
    }

    // validate that WC type is ORACLEDBSOFTWARE
    if (!wcInfo.getBaseType().equals(BaseImageType.ORACLEDBSOFTWARE.toString()))
    {
      throw new OperationException(m_msgBndl.getMessage("1649", true,
          new Object[]{wcInfo.getBaseType(), wcName}));
    }
    
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    Trace.out("command is being executed on cluster : %s", clusterName);

    String siteName = wcInfo.getSiteName();
    Trace.out("DB working copy is located on cluster : %s", siteName);
    boolean isSiteRHPEnabled = wcInfo.isSiteRHPEnabled();

    Version siteVer = wcInfo.getSiteVersion();
    // A working copy without a recorded site version is rejected before any routing decision is
    // made.
    if (siteVer == null)
      throw new OperationException(m_msgBndl.getMessage("1648", true, new Object[]{wcName}));

    // check that -client specified if being run from RHPC
    if (isGHC() && !clusterName.equalsIgnoreCase(siteName))
      throw new OperationException(m_msgBndl.getMessage("1646", true, new Object[]{wcName}));

    // get/check db version
    Version dbVer = null;
    try
    {
      dbVer = Version.getVersion(wcInfo.getVersion());
      Trace.out("version of database: %s", dbVer.toString());
    }
    catch(ConfigurationException e)
    {
      Trace.out("failed to add/delete instance b/c db version couldn't be id'ed : %s", e);
      throw new OperationException(e);
    }
    
    // add/delete db instance only supported on 12c or above
    if (Version.isPre12c(dbVer))
    {
      return GridHomeActionResult.genExceptionOutput(m_msgBndl.getMessage("1661", true, new Object[]{dbVer}));
    }

    // drain timeout is not supported if version < 12.2
    Trace.out("Version of cluster %s is %s", siteName, siteVer.toString());
    String dbHome = wcInfo.getHomePath();
    Trace.out("DB home path is : %s",dbHome);
    // The drain timeout is rejected only for deletes on databases older than 12.2. Adds ignore the
    // option.
    if (!isAdd && Version.isPre122(dbVer) && (getArgValue(GridHomeOption.DRAINTIMEOUT.toString()) != null))
    {
      throw new OperationException(m_msgBndl.getMessage("1335", true,
          new Object[]{GridHomeOption.DRAINTIMEOUT.toString(),
            dbHome,
            dbVer.toString()}));
    }
    
    // fetch db owner from wc info
    String clientID = wcInfo.getUserName();
    // The database owner is the first part of the stored client ID, as returned by splitClientID.
    String user = splitClientID(clientID)[0];
    Trace.out("DB owner is %s", user);
    // Example: running on cluster "c1" for a working copy on site "C1" goes local, because the
    // comparison ignores case. For site "c2" the request goes to the RHPC when running in a GHS
    // and the site is RHP-enabled. In every other case the remote path is used.
    if (clusterName.equalsIgnoreCase(siteName))
    {
        Trace.out("database exists on local cluster");
        return addDeleteNodeLocal(dbName, dbHome, user, isAdd);
    }
    else if (isGHS() && isSiteRHPEnabled)
    {
        Trace.out("database exists on an RHPC");
        return addDeleteNodeRHPC(dbName, dbHome, user, siteName, isAdd);
    }
    else
    {
      Trace.out("database exists on a pre-12.2 cluster");
      return addDeleteNodeRemote(dbName, dbHome, user, isAdd);
    }
  }
  
  // add/delete node for local rhpc db
  String addDeleteNodeLocal(String dbName, String dbHome, 
                            String user, boolean isAdd) throws OperationException
  {
    Trace.out("%s instance for database on local cluster", 
        isAdd ? "adding" : "deleting");
    String nodeListStr = getArgValue(GridHomeOption.NODE.toString());
    Trace.out("user-specified value for -nodes : %s", nodeListStr);
    String[] nodeList = nodeListStr.split(",");

    // validate that db belongs to wc home
    try
    {
      // Before any change is made, the database must be registered to this working copy's home.
      OracleDBHomeImpl dbHomeObj = new OracleDBHomeImpl(dbHome);
      if (!dbHomeObj.isDBBelongsToDBHome(dbHome, dbName))
      {
        String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
        throw new OperationException(m_msgBndl.getMessage("1667", true,
            new Object[]{dbName, wcName}));
      }
    }
    catch(SoftwareHomeException e)
    {
      Trace.out("attempt to check if specified database belongs to specified home " +
                "failed with SoftwareHomeException : %s", e);
      throw new OperationException(e);
    }
    
    // validate db belongs to local cluster, is RAC/RAC One Node, and is administrator-managed
    DatabaseFactory df = null;
    Database db=null;
    DatabaseType dbtype=null;
    try
    {
      df = DatabaseFactory.getInstance();
      // The database must be RAC or RAC One Node and admin-managed. Other databases are rejected
      // before any node change.
      db= df.getDatabase(dbName, df.getSupportedDatabaseVersion(dbName));
      dbtype = db.databaseType();

      if(dbtype != DatabaseType.RAC && dbtype != DatabaseType.RACOneNode)
        throw new OperationException(m_msgBndl.getMessage("1647", true,
            new Object[]{dbName}));
      if (!db.isAdminManaged())
        throw new OperationException(m_msgBndl.getMessage("1651", true,
            new Object[]{dbName}));
    }
    catch(DatabaseException|InvalidArgsException|NotExistsException|UnsupportedVersionException e)
    {
      Trace.out("attempt to validate the specified db on local cluster failed " +
                "with exception %s : %s", e.getClass().getName(), e);
      throw new OperationException(e);
    }
    catch(SoftwareModuleException e)
    {
      Trace.out("attempt to validate the specified db on local cluster failed " +
                "with SoftwareModuleException : %s", e);
      throw new OperationException(e);
    }

    // add or delete node
    OracleDBAddDeleteNodeImpl dbAddDeleteNode =
      new OracleDBAddDeleteNodeImpl(m_plsnr);
    try
    {
      // The first running node, if any, is where the add command executes. For RAC One Node
      // deletes, it is also the node that must not be removed.
      List<Node> runningNodes = db.crsResource().fetchRunningNodes();
      String runNode = (runningNodes != null && !runningNodes.isEmpty()) 
                       ? runningNodes.get(0).getName()
                       : null;
      List<String> currCandServ = new ArrayList<String>();
      // For RAC One Node, the current candidate servers are the configured servers of the first
      // server group. They are joined with commas and split back into a list.
      if (dbtype == DatabaseType.RACOneNode)
      {
        List<ServerGroup> sglist = db.serverGroups();
        List<Server> candServers = sglist.get(0).configuredServers();
        currCandServ.addAll(Arrays.asList(Utils.list2String(candServers, ",").split(",")));
        Trace.out("current candidate servers : %s", currCandServ.toString());
      }
      
      if (isAdd)
      {
        // Adding requires the database to be running on at least one node. Otherwise there would
        // be no node on which to run the add.
        if (runningNodes == null || runningNodes.isEmpty())
        {
          throw new OperationException(m_msgBndl.getMessage("1650", true, new Object[]{dbName}));
        }
        
        Trace.out("dbca command will be executed on %s", runNode);

        //Execute useractions. Add useractions to copy and execute tasks that run at this stage.
        Trace.out("Executing pre-useraction for ADDNODE_DATABASE if configured.");
        // Pre-tasks run only when the working copy defines user actions of this type. The handler
        // is given the node list, copies its files, runs the pre-tasks, and records its directory
        // in UA_BASEDIR for the post step.
        if(m_wcInfo != null && !m_wcInfo.getAllUserActionList(UserActionOperationType.ADDNODE_DATABASE).isEmpty())
        {
          Trace.out("Executing pre-useraction for ADDNODE_DATABASE");
          if(m_uaOp==null)
            createUserActionHandler();

           m_uaOp.setNodeList(nodeListStr);
           Trace.out("Node list for useractions: " + nodeListStr);
          //copy the useraction files
           m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.ADDNODE_DATABASE);    
    
          //execute the pre-tasks
           m_uaOp.execute(m_wcInfo, UserActionOperationType.ADDNODE_DATABASE, true);
    
           //set the UA base dir. will be used by post method. This is stored on RHP storage
           setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaOp.getUADirPath());
        }
        
        if (dbtype == DatabaseType.RAC)
        {
           Trace.out("dbca command to add inst to RAC db will be executed on %s", runNode);
           dbAddDeleteNode.addInstanceOnNode(dbHome, dbName, nodeList, null, user, runNode);
        }
        else
        {
           Trace.out("adding cadidate servers to RAC One Node db %s ...", dbName);
           dbAddDeleteNode.addCandidateServers(dbHome, dbName, Arrays.asList(nodeList),
                                             currCandServ, null, user);
        }

        //Post useractions. Check if any add_instance type useractions are defined and execute post tasks
        if(m_uaOp !=null && m_wcInfo != null && !m_wcInfo.getAllUserActionList(UserActionOperationType.ADDNODE_DATABASE).isEmpty())
        {
          Trace.out("Executing post useraction for ADDNODE_DATABASE...");
          //execute the useraction
          m_uaOp.execute(m_wcInfo, UserActionOperationType.ADDNODE_DATABASE, false);
          //delete the useraction dir on RHP storage
          m_uaOp.cleanup();
          m_uaOp = null;
        }

      }
      else
      {
        Map<String, String> insts2Delete = new HashMap<String, String>();
        DatabaseStopArgs stopArgs = new DatabaseStopArgs();
        List<String> nodes = Arrays.asList(nodeList);
        // A RAC One Node database cannot lose a candidate server that it is currently running on.
        if (dbtype == DatabaseType.RACOneNode && runNode != null && 
            nodes.contains(runNode))
        {
          Trace.out("RAC One Node db %s is running on %s", dbName, runNode);
          throw new OperationException(m_msgBndl.getMessage("1725", true, new Object[]{runNode, dbName}));
        }
          
        if (dbtype == DatabaseType.RAC)
        {
          // Instances are mapped by name to their configured node, and those on the requested
          // nodes are selected. Example: {a=n1, b=n2} with nodes [n1] selects {a=n1}.
          Map<String, String> instances = new HashMap<String, String>();
          List<DatabaseInstance> configInsts = db.configuredInstances();
          for (DatabaseInstance inst : configInsts)
          {
             instances.put(inst.getUserAssignedName(), inst.node().getName());
          }
          
          Trace.out("configured instances are : %s", instances.toString());
          for (String inst : instances.keySet())
          {
             if (nodes.contains(instances.get(inst)))
             {
                 insts2Delete.put(inst, instances.get(inst));
             }
          }
          // Removing every configured instance is refused. Example: {a=n1, b=n2} with nodes [n1,
          // n2] selects the whole map, which fails this check. An empty configuration also
          // matches, because two empty maps are equal.
          if (insts2Delete.equals(instances))
          {
            throw new OperationException(m_msgBndl.getMessage("1666", true, new Object[]{dbName}));
          }
            
          Trace.out("instances that will be deleted : %s", insts2Delete.toString());
          // Stop options apply only to RAC instance deletion. The force and failover flags are set
          // when their options are present, and the drain timeout must be an integer string.
          stopArgs.setForceFlag(getArgValue(GridHomeOption.FORCE.toString()) != null);
          stopArgs.setFailoverFlag(getArgValue(GridHomeOption.FAILOVER.toString()) != null);
          String stopOption = getArgValue(GridHomeOption.STOPOPTION.toString());
          if (stopOption != null)
            stopArgs.setStopMode(StopOptions.getEnumMember(stopOption));
          String drainTime = getArgValue(GridHomeOption.DRAINTIMEOUT.toString());
          if (drainTime != null)
            stopArgs.setDrainTimeout(Integer.parseInt(drainTime));
        }
        
        //Execute useractions. Add useractions to copy and execute tasks that run at this stage.
        Trace.out("Executing pre-useraction for DELETENODE_DATABASE if configured.");
        // The delete user actions follow the same pre-task, change, post-task order as the add
        // path, keyed by DELETENODE_DATABASE.
        if(m_wcInfo != null && !m_wcInfo.getAllUserActionList(UserActionOperationType.DELETENODE_DATABASE).isEmpty())
        {
          Trace.out("Executing pre-useraction for DELETENODE_DATABASE");
          if(m_uaOp==null)
            createUserActionHandler();

          m_uaOp.setNodeList(nodeListStr);
          //copy the useraction files
          m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.DELETENODE_DATABASE);

          //execute the pre-tasks
          m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETENODE_DATABASE, true);

          //set the UA base dir. will be used by post method. This is stored on RHP storage
          setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaOp.getUADirPath());
        }

        if (dbtype == DatabaseType.RAC)
        {
          Trace.out("removing insts for RAC db %s ...", dbName);
          // A null remote user info makes the delete run against the local cluster.
          dbAddDeleteNode.deleteInstances(dbHome, dbName, insts2Delete, null, user, stopArgs);
        }
        else
        {
          Trace.out("removing cadidate servers for RAC One Node db %s ...", dbName);
          dbAddDeleteNode.deleteCandidateServers(dbHome, dbName, nodes,
                                               currCandServ, null, user);
        }

        //Post useractions. Check if any delete_instance type useractions are defined and execute post tasks
        if(m_uaOp !=null && m_wcInfo != null && !m_wcInfo.getAllUserActionList(UserActionOperationType.DELETENODE_DATABASE).isEmpty())
        {
          Trace.out("Executing post useraction for DELETENODE_DATABASE...");
          //execute the useraction
          m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETENODE_DATABASE, false);
          //delete the useraction dir on RHP storage
          m_uaOp.cleanup();
          m_uaOp = null;
        }
      }
    }
    catch (CRSException|DatabaseException|InstanceException|NodeException|
           NotExistsException|ServerGroupException|SoftwareHomeException|
           CompositeOperationException e)
    {
      Trace.out("attempt to add or delete instance on local cluster failed with " +
                "exception %s : %s", e.getClass().getName(), e);
      throw new OperationException(e);
    }

    return GridHomeActionResult.genSuccessOutput();
  }
  
  // add/delete node for RHP client db
  private String addDeleteNodeRHPC(String dbName, String dbHome, String user, 
                                   String client, boolean isAdd) 
                                       throws OperationException
  {
    // Forwards the add or delete to the named RHPC. The client receives the whole request through
    // the serialized parameters and arguments. A non-success result is turned into an exception
    // whose message joins the output lines with the platform line separator.
    try
    {
      // This is only allowed inside a GHS container, and the container check throws otherwise.
      validateContainer(GHOperationCommonImpl.ContainerType.GHS, "DB_addDeleteNodeJMX-1");
      
      Trace.out("connecting to RHPC %s ...", client);
      // connecting message
      String msg = m_msgBndl.getMessage("_014", false);
      writeMessage(msg);
  
      ClientProxy proxy = m_ghOpCommonImpl.connectGHC(client);
      String retVal = proxy.invokeAction(
          ClientProxy.ClientMethod.ADD_DELETE_NODES_DB.toString(), 
          new Object[]{ parametersToString(), argumentsToString()}, 
          new String[]{String.class.getName(), String.class.getName()});
      Trace.out("JMX to RHPC has completed with return value : %s", retVal);
      
      // will throw exception if needed
      GridHomeActionResult result = new GridHomeActionResult(retVal);
      if(!result.isSuccess())
        throw new OperationException(new Exception(Utils.strArrToString(result.getOutput(), 
                                                                        System.lineSeparator())));
      return retVal;
    }
    catch(GridHomeActionException e)
    {
      Trace.out("attempt to add/delete db instance on an RHPC failed with " +
                "GridHomeActionException. Details : %s", e);
      throw new OperationException(e);
    }
  }
  
  // add/delete node for remote (pre-12.2 rhpc) db
  private String addDeleteNodeRemote(String dbName, String dbHome, 
                                     String user, boolean isAdd) 
                                        throws OperationException
  {
    // Works against an older remote cluster using sudo or root credentials. Every remote query is
    // directed at the first node of the NODE argument.
    Trace.out("%s instance for database on a pre-12.2 cluster", isAdd ? "adding" : "deleting");
    // credentials required
    if ((getArgValue(GridHomeOption.SUDOUSER.toString()) == null) && 
        (getArgValue(GridHomeOption.ROOT.toString()) ==null))
    {
      Trace.out("Credentials are required for connecting to remote node");
      throw new OperationException(m_msgBndl.getMessage("1373", true));
    }
    
    // get node list input
    String nodeListStr = getArgValue(GridHomeOption.NODE.toString());
    Trace.out("user-specified value for -nodes : %s", nodeListStr);
    String[] nodeList = nodeListStr.split(",");
    RemoteUserInfo uinfo = getRemoteUserInfo();
    
    // validate that db belongs to wc home
    try
    {
      OracleDBHomeImpl dbHomeObj = new OracleDBHomeImpl();
      // Home ownership is checked on the first node as the database owner, using the remote
      // credentials.
      dbHomeObj.setNodelist(nodeList[0]);
      dbHomeObj.setRemoteUserInfo(uinfo);
      if (!dbHomeObj.isDBBelongsToDBHome(dbHome, dbName, user))
      {
          String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
          throw new OperationException(m_msgBndl.getMessage("1667", true,
              new Object[]{dbName, wcName}));
      }
    }
    catch(SoftwareHomeException e)
    {
      Trace.out("attempt to check if specified database belongs to specified home " +
                "failed with SoftwareHomeException : %s", e);
      throw new OperationException(e);
    }
    
    // validate db is RAC/RAC One Node and is AdminManaged
    RHPHELPERUtil rhphelper = null;
    DatabaseType dbtype = null;
    try
    {
      // The helper runs commands from the database home as the owner. It supplies the database
      // type and the admin-managed check that the local path gets from the cluster API.
      rhphelper = new RHPHELPERUtil(dbHome, uinfo, user);
      dbtype = rhphelper.getDBType(dbName, nodeList[0]);

      if(dbtype != DatabaseType.RAC && dbtype != DatabaseType.RACOneNode)
        throw new OperationException(m_msgBndl.getMessage("1647", true,
            new Object[]{dbName}));
      
      if (!rhphelper.getAdminManagedDatabases(nodeList[0], Arrays.asList(new String[]{dbName})).contains(dbName))
          throw new OperationException(m_msgBndl.getMessage("1651", true,
              new Object[]{dbName}));
    }
    catch(InvalidArgsException|CmdToolUtilException e)
    {
      Trace.out("attempt to validate the specified db failed with exception " +
                "%s : %s", e.getClass().getName(), e);
      throw new OperationException(e);
    }
    
    // add or delete db instances
    OracleDBAddDeleteNodeImpl dbAddDeleteNode =
       new OracleDBAddDeleteNodeImpl(m_plsnr);
    try
    {
      List<String> currCandServ = new ArrayList<String>();
      if (dbtype == DatabaseType.RACOneNode)
      {
        List<String> info = getDatabaseInfo(dbHome, dbName, 
                                            user, nodeList[0], uinfo);
        Trace.out("database info : %s", info.toString());
        // For RAC One Node, the current candidate servers are parsed from the database info lines.
        // The entry at a fixed index is taken, the text after its first colon is trimmed, and that
        // text is split on commas.
        currCandServ.addAll(Arrays.asList(info.get(18).split(":")[1].trim().split(",")));
        Trace.out("current candidate servers : %s", currCandServ.toString());
      }
      
      // Running nodes come back keyed by database name. A missing or empty entry leaves runNode
      // null, which blocks adds and skips the RAC One Node delete check.
      Map<String, List<String>> runningNodes = rhphelper.getRunningNodes(nodeList[0]);
      List<String> runningNodesDatabase = runningNodes.get(dbName);
      String runNode = (runningNodesDatabase != null && !runningNodesDatabase.isEmpty()) 
                       ? runningNodesDatabase.get(0)
                       : null;
      
      if (isAdd)
      {
        if (runningNodesDatabase == null || runningNodesDatabase.isEmpty())
        {
          throw new OperationException(m_msgBndl.getMessage("1650", true, new Object[]{dbName}));
        }

        //Execute useractions. Add useractions to copy and execute tasks that run at this stage.
        Trace.out("Executing pre-useraction for ADDNODE_DATABASE if configured.");
        if(m_wcInfo != null && !m_wcInfo.getAllUserActionList(UserActionOperationType.ADDNODE_DATABASE).isEmpty())
        {
          Trace.out("Executing pre-useraction for ADDNODE_DATABASE");
          if(m_uaOp==null)
            createUserActionHandler();

           m_uaOp.setNodeList(nodeListStr);
           Trace.out("Node list for useractions: " + nodeListStr);
          //copy the useraction files
           m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.ADDNODE_DATABASE);    

           //execute the pre-tasks
           m_uaOp.execute(m_wcInfo, UserActionOperationType.ADDNODE_DATABASE, true);

           //set the UA base dir. will be used by post method. This is stored on RHP storage
           setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaOp.getUADirPath());
        }
       
       
        if (dbtype == DatabaseType.RAC)
        {
          Trace.out("dbca command to add inst to RAC db will be executed on %s", runNode);
          dbAddDeleteNode.addInstanceOnNode(dbHome, dbName, nodeList, uinfo, user, runNode);
        }
        else
        {
          Trace.out("adding cadidate servers to RAC One Node db %s ...", dbName);
          dbAddDeleteNode.addCandidateServers(dbHome, dbName, Arrays.asList(nodeList),
                                               currCandServ, uinfo, user);
        }
                 
        //Post useractions. Check if any add_instance type useractions are defined and execute post tasks
        if(m_uaOp !=null && m_wcInfo != null && !m_wcInfo.getAllUserActionList(UserActionOperationType.ADDNODE_DATABASE).isEmpty())
        {
          Trace.out("Executing post useraction for ADDNODE_DATABASE...");
          //execute the useraction
          m_uaOp.execute(m_wcInfo, UserActionOperationType.ADDNODE_DATABASE, false);
          //delete the useraction dir on RHP storage
          m_uaOp.cleanup();
          m_uaOp = null;
        }

      }
      else
      {
        Map<String, String> insts2Delete = new HashMap<String, String>();
        DatabaseStopArgs stopArgs = new DatabaseStopArgs();
        List<String> nodes = Arrays.asList(nodeList);
        if (dbtype == DatabaseType.RACOneNode && runNode != null && 
            nodes.contains(runNode))
        {
          Trace.out("RAC One Node db %s is running on %s", dbName, runNode);
          throw new OperationException(m_msgBndl.getMessage("1725", true, new Object[]{runNode, dbName}));
        }
          
        if (dbtype == DatabaseType.RAC)
        {
          Map<String, String> instances = new HashMap<String, String>();
          List<String> statusDB =
            getDBStatus(dbHome, dbName, user, nodes.get(0), uinfo);
          Trace.out("'srvctl status database' output : %s", statusDB.toString());
          for (String inst : statusDB)
          {
            Trace.out("processing line : %s ...", inst);
            // Only status lines that split into exactly eleven whitespace-separated tokens are
            // parsed. The third and fourth tokens are read as key=value pairs with braces removed.
            // For example, a token "x={inst1}" yields "inst1".
            String[] instDetails = inst.split("\\s+");
            if (instDetails.length == 11)
            {
              String sid = instDetails[2].split("=")[1].replaceAll("\\{|\\}", "");
              String node = instDetails[3].split("=")[1].replaceAll("\\{|\\}", "");
              Trace.out("instance %s is configured on node %s", sid, node);
              instances.put(sid, node);
            }
          }
          
          Trace.out("configured instances are : %s", instances.toString());
          for (String inst : instances.keySet())
          {
            if (nodes.contains(instances.get(inst)))
            {
              insts2Delete.put(inst, instances.get(inst));
            }
          }
          // As on the local cluster, the request is refused when the selected instances would be
          // all of them.
          if (insts2Delete.equals(instances))
          {
            throw new OperationException(m_msgBndl.getMessage("1666", true, new Object[]{dbName}));
          }
            
          Trace.out("instances that will be deleted : %s", insts2Delete.toString());
          stopArgs.setForceFlag(getArgValue(GridHomeOption.FORCE.toString()) != null);
          stopArgs.setFailoverFlag(getArgValue(GridHomeOption.FAILOVER.toString()) != null);
          String stopOption = getArgValue(GridHomeOption.STOPOPTION.toString());
          if (stopOption != null)
            stopArgs.setStopMode(StopOptions.getEnumMember(stopOption));
          String drainTime = getArgValue(GridHomeOption.DRAINTIMEOUT.toString());
          if (drainTime != null)
            stopArgs.setDrainTimeout(Integer.parseInt(drainTime));
        }

        //Execute useractions. Add useractions to copy and execute tasks that run at this stage.
        Trace.out("Executing pre-useraction for DELETENODE_DATABASE if configured.");
        if(m_wcInfo != null && !m_wcInfo.getAllUserActionList(UserActionOperationType.DELETENODE_DATABASE).isEmpty())
        {
          Trace.out("Executing pre-useraction for DELETENODE_DATABASE");
          if(m_uaOp==null)
            createUserActionHandler();

          m_uaOp.setNodeList(nodeListStr);
          //copy the useraction files
          m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.DELETENODE_DATABASE);

          //execute the pre-tasks
          m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETENODE_DATABASE, true);

          //set the UA base dir. will be used by post method. This is stored on RHP storage
          setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaOp.getUADirPath());
        }

        if (dbtype == DatabaseType.RAC)
        {
          Trace.out("removing insts for RAC db %s ...", dbName);
          // Passing the remote user info makes the delete run on the remote cluster.
          dbAddDeleteNode.deleteInstances(dbHome, dbName, insts2Delete, uinfo, user, stopArgs);
        }
        else
        {
          Trace.out("removing cadidate servers for RAC One Node db %s ...", dbName);
          dbAddDeleteNode.deleteCandidateServers(dbHome, dbName, nodes,
                                               currCandServ, uinfo, user);
        }

        //Post useractions. Check if any delete_instance type useractions are defined and execute post tasks
        if(m_uaOp !=null && m_wcInfo != null && !m_wcInfo.getAllUserActionList(UserActionOperationType.DELETENODE_DATABASE).isEmpty())
        {
          Trace.out("Executing post useraction for DELETENODE_DATABASE...");
          //execute the useraction
          m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETENODE_DATABASE, false);
          //delete the useraction dir on RHP storage
          m_uaOp.cleanup();
          m_uaOp = null;
        }
      }
    }
    catch (InvalidArgsException|CmdToolUtilException|DatabaseException|
          SoftwareHomeException|CompositeOperationException e)
    {
      Trace.out("attempt to add or delete instance failed with " +
                "exception %s : %s", e.getClass().getName(), e);
      throw new OperationException(e);
    }

    return GridHomeActionResult.genSuccessOutput();
  }

  /**
   * The handler receives the parameters and arguments current at creation. Parameters set
   * afterwards, such as UA_BASEDIR, are not in its snapshot.
   */
  private void createUserActionHandler() throws OperationException
  {
    m_uaOp = new UserActionOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
  }

}
