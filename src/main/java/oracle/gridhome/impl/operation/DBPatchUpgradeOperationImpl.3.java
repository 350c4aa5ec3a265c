package oracle.gridhome.impl.operation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.swhome.OracleDBHomeUpgradeImpl;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.swhome.OracleDBHomeUpgrade;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Moves or upgrades databases from a source home into a patched working copy, either through a
 * rolling batch move across the cluster or through the single-instance helper.
 */
class DBPatchUpgradeOperationImpl extends BaseOperationImpl
{

  protected WCInfo m_wcInfo = null;

  /**
   * Move or upgrade databases of a home on a cluster whose GI version is
   * older than 12.2
   * @return Summary Output
   * @throws OperationException
   */
  private String moveDBPre122GI(String srcHome, String node,
    String srcBaseImgtype, StorageType srcStType, String oraBase,
    EnumMap<OracleGroupsEnum, String> srcGroups, String srcBugNums,
    Version siteVer, GHOperationType.METHOD action)
    throws OperationException
  {
    // credentials are required to connect to the remote node
    if (getArgValue(GridHomeOption.SUDOUSER.toString()) == null
        && getArgValue(GridHomeOption.ROOT.toString()) == null)
    {
      Trace.out("Credentials required for connecting to remote node");
      throw new OperationException(m_msgBndl.getMessage("1373", true));
    }

    valOptions4GIVersion(siteVer);

    Trace.out("Retrieving root credentials ...");
    RemoteUserInfo uInfo = getRemoteUserInfo();
    RemoteFactory rf = RemoteFactory.getInstance();

    // retrieve src working copy
    String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
    // retrieve patched working copy
    String pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());

    // The patched copy is set as WORKINGCOPY so that the argument strings handed to the working
    // copy and batch operations carry it.
    setArgument(GridHomeOption.WORKINGCOPY.toString(), pwcName);
    getArgValue(GridHomeOption.PATH.toString());

    getArgValue(GridHomeOption.IMAGE.toString());
    getParamValue(InternalParameter.CLUSTERNAME.toString());

    // Without a source working copy name, the source home path stands in as the source name when
    // sharedness is validated.
    boolean isManagedHome = swcName != null;

    boolean isKeepPlacement = 
      getArgValue(GridHomeOption.KEEPPLACEMENT.toString()) != null;

    boolean isNonrolling =
      getArgValue(GridHomeOption.NONROLLING.toString()) != null;

    String stopOption =
      getArgValue(GridHomeOption.STOPOPTION.toString());
 
    boolean isDisconnect =
      getArgValue(GridHomeOption.DISCONNECT.toString())!=null;
    boolean isNoreplay =
      getArgValue(GridHomeOption.NOREPLAY.toString())!=null;

    removeArgument(GridHomeOption.CLIENT.toString());

    // retrieve field home owner
    String srcUser = getArgValue(GridHomeOption.USER.toString());

    // get the version of the home containing the database

    String srcVer = getParamValue(InternalParameter.SRCHOME_VER.toString());

    // isSrcShared stays false if the single-instance path returns early. isDestShared stays true
    // unless the patched copy uses LOCAL storage.
    boolean isSrcShared = false, isDestShared = true;
    
    Version srcver = null;

    try
    {
      // check if the specified options are supported for the db version
      Trace.out("checking if specified options are supported for db version %s ...",
        srcVer);
      // An unparsable source version aborts the whole operation as an OperationException before
      // any database is examined.
      srcver = Version.getVersion(srcVer);
      valOptions4Version(srcHome, srcver);
    }
    catch(ConfigurationException e)
    {
      Trace.out("attempt to check if specified options are valid for db's"+
      " version failed with ConfigurationException : %s",e);
      throw new OperationException(e);
    }
    
    String dbName = getArgValue(GridHomeOption.DBNAME.toString());

    List<String> dbs = new ArrayList<String>();
    
    // no database specified: move all databases of the source home
    if(dbName == null)
    {
      try
      {
        Trace.out("identifying DBs in home %s",srcHome);

        RHPHELPERUtil rhphelper = new RHPHELPERUtil(srcHome,
       uInfo, srcUser,true,false,srcver);
        Map<String, String> dbsInfo = rhphelper.getDBInfo(node);

        // A database is kept only when its reported home equals srcHome exactly as a string. If
        // none match, dbs is empty.
        for(String key : dbsInfo.keySet())
        {
          String dbHome = dbsInfo.get(key);
          Trace.out("DB %s belongs to home %s",key,dbHome);
          if(srcHome.equals(dbHome))
          {
            dbs.add(key);
          }
        }
      } 
      catch(InvalidArgsException|CmdToolUtilException e)
      {
        Trace.out("failed to retrieve DB info due to %s : %s",
        e.getClass().getName(),((ManageableEntityException) e).getMessage());
        throw new OperationException(e);
      }
    }
    // databases specified
    else
      dbs = new ArrayList<String>(Arrays.asList(dbName.split(",")));

    // Names given with -dbname are split on commas without trimming, so "db1, db2" yields "db1"
    // and " db2".
    Trace.out("DBs %s will be moved",dbs);

    List<String> racDBs = new ArrayList<String>();
    Map<String, List<String>> onlineInsts = null;

    try 
    {
      Trace.out("verifying that the specified databases belong to"+
      " the source home ...");
      RHPHELPERUtil rhphelper = new RHPHELPERUtil(srcHome,
       uInfo, srcUser, true, false,srcver);
      // This stays true for an empty list and for SIDBs that are not running. It is cleared by any
      // non-SIDB database or by running SIDBs on different nodes.
      boolean isSIDBMove = true;
      String sidbNode = null;

      for(String db : dbs)
      {
        Trace.out("determining if database %s is an SIDB ...",db);
        DatabaseType dbType = rhphelper.getDBType(db,node);
        if(dbType == DatabaseType.SIDB)
        {
          Trace.out("database %s is an SIDB",db);
          onlineInsts = rhphelper.getRunningNodes(node);
          if(onlineInsts != null && !onlineInsts.isEmpty()
          && onlineInsts.containsKey(db))
          {
            // Only the first node reported for the database is compared.
            String onlineNode = new ArrayList<String>(onlineInsts.get(db)).get(0);
            Trace.out("SIDB %s is running on %s",db,onlineNode);
            // The first running SIDB fixes the reference node that later ones must match.
            sidbNode = sidbNode == null ? onlineNode : sidbNode;
            if(!sidbNode.equals(onlineNode))
            {
              Trace.out("all specified dbs are not SIDBs running on the same node");
              isSIDBMove = false;
            }
          }
        }
        else
        {
          Trace.out("database %s is not an SIDB",db);
          isSIDBMove = false;
          if(dbType == DatabaseType.RAC)
            racDBs.add(db);
        }
      }
      if(isSIDBMove)
      {
        Trace.out("all specified dbs are SIDBs running on the same node");
        // This returns before the sharedness check and all patched working copy validation below.
        // It passes false, where the other overload passes true.
        return moveSIDBHelper(false, srcHome, node, srcBaseImgtype, oraBase, siteVer, srcGroups, srcBugNums, action);
      }
      Trace.out("source home is a RAC home");
      // Reached only when some database is not an SIDB, or when running SIDBs are spread over more
      // than one node.
      isSrcShared = rhphelper.isSharedPath(srcHome, node);
    } 
    catch (CmdToolUtilException|InvalidArgsException e)
    {
      Trace.out("attempt to verify if the specified database belonged to"+
      " the source home failed with exception %s : %s",
      e.getClass().getName(),e);
      throw new OperationException(e);
    }

    String notify = getArgValue(GridHomeOption.NOTIFY.toString());
    String emailIds[]= null;

    // home info
    String dstHome = null, dstVerStr = null, dstUser = null, 
    dstImgtype = null, dstBaseImgtype = null, dstNode = null, dstBugNums=null;
    EnumMap<OracleGroupsEnum, String> dstGroups= null;
    
    Trace.out("Fetching WCInfo for pwc %s ...",pwcName);
    WCInfo pwc = null;

    // retry is set only when the patched copy does not exist. It is then created and fetched again
    // below.
    boolean retry = false;
    try
    {
      WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl,
      m_msgBndl, parametersToString(),argumentsToString());
      pwc = wcOp.fetchWCInfo(pwcName);
      Trace.out("Fetched WCInfo for pwc %s", pwcName);
      valPatchedWC(pwc, oraBase, action);
      Trace.out("Patched WC %s is complete",pwcName);
      dstHome = pwc.getHomePath();
      dstVerStr = pwc.getVersion();
      dstUser = splitClientID(pwc.getUserName())[0];
      dstImgtype = pwc.getImageType();
      dstBaseImgtype = pwc.getBaseType();
      dstNode = pwc.getNode();
      dstBugNums = getBugNumbers(dstHome, uInfo, dstUser, dstVerStr, node);
      dstGroups = pwc.getGroups();
      String dstStTypeStr = pwc.getStorageType();
      // Only a LOCAL patched copy reports its own sharedness. Other storage types are treated as
      // shared.
      if(StorageType.getEnumMember(dstStTypeStr)==StorageType.LOCAL)
        isDestShared = pwc.isShared();

      valWcSharedness(srcStType, isSrcShared, StorageType.LOCAL, isDestShared,
      swcName != null ? swcName : srcHome, pwcName, isManagedHome, action);
    }
    catch (CmdToolUtilException|InvalidArgsException|ClusterUtilException|
    ConfigurationException e)
    {
      Trace.out("attempt to retrieve patched wc's info failed with Exception : %s", e);
      throw new OperationException(e);
    }
    catch (EntityNotExistsException e)
    {
      retry = true;
      Trace.out("Patched WC %s doesn't exist and will be created",pwcName);

      // The source home path is placed among the arguments before the patched copy is created from
      // it.
      setArgument(GridHomeOption.SOURCEHOME_PATH.toString(), srcHome);
      createPatchedWC112GI(isSrcShared,srcStType,srcBaseImgtype,srcVer,srcGroups,srcBugNums,node,action);
    }

    // On the second fetch, valPatchedWC and valWcSharedness are not repeated. They ran only for a
    // copy that already existed.
    if(retry)
    {
      try
      {
        WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl,
        m_msgBndl, parametersToString(),argumentsToString());
        pwc = wcOp.fetchWCInfo(pwcName);
        dstHome = pwc.getHomePath();
        dstVerStr = pwc.getVersion();
        dstUser = splitClientID(pwc.getUserName())[0];
        dstImgtype = pwc.getImageType();
        dstBaseImgtype = pwc.getBaseType();
        dstNode = pwc.getNode();
        dstBugNums = getBugNumbers(dstHome, uInfo, dstUser, dstVerStr, node);
        dstGroups = pwc.getGroups();
      }
      catch (EntityNotExistsException e)
      {
        Trace.out("Workingcopy %s does not exist"+e,pwcName);
        throw new OperationException(e);
      }
      catch(InvalidArgsException|CmdToolUtilException|ConfigurationException e)
      {
        Trace.out("Attempt to retrieve Bug numbers failed with Exception "+e);
        throw new OperationException(e);
      }
    }
    emailIds = getEmailIDs(pwc);
    Trace.out("validating source and target working copies ...");
    // A patched copy bound to a node is not a RAC home and is rejected before the other checks.
    if(dstNode != null &&
       !dstNode.trim().isEmpty())
    {
      Trace.out("Target wc %s is not a RAC home",pwcName);
      throw new OperationException(m_msgBndl.getMessage(
        "1488", true, new Object[]{ pwcName }));
    }
    valImgtype(srcBaseImgtype, dstBaseImgtype, action);
 
    valWcuser(srcUser, dstUser, swcName, pwcName,action);

    valImgver(srcVer, dstVerStr, action);

    // if dest home bug numbers - source home bug numbers != subset then error out
    Trace.out("checking if dest home contains same or more bug numbers as the src ...");
    valBugNumsDelta(srcBugNums,dstBugNums, action);

    // check rolling vs nonrolling
    Trace.out("checking if non-rolling option is required ...");
    validateNonrollingOption(srcHome,dstHome,srcver,srcUser,node,uInfo);

    // check if same valid groups or subset
    valWcGroups(srcGroups, dstGroups, action);
    
    Trace.out("finished validating source and target working copies");

    // Holds the exception output until the batch move produces its summary.
    String retVal = GridHomeActionResult.genExceptionOutput(new String[0]);
  
    try
    {
      // upgrade case

      if(action.equals(GHOperationType.METHOD.UPGRADE_DATABASE))
      {
        valUpgSiteVer(siteVer,dstVerStr);
        valDBBelongs2Home(srcHome,dbName,node,uInfo);

        RHPHELPERUtil rhphelper = new RHPHELPERUtil(srcHome,
       uInfo,srcUser,true, false,srcver);
        String execNode = rhphelper.getDBStopNode(dbName,node);

        OracleDBHomeUpgrade dbHomeUpgrade = new OracleDBHomeUpgradeImpl(m_plsnr); 
        RemoteArgs rmtArgs = new RemoteArgs(uInfo);
        rmtArgs.setAsUser(srcUser);
       
        /*Executing Useraction*/
        m_wcInfo = pwc;
        // Pre and post user actions run only when the patched copy defines actions for
        // UPGRADE_DATABASE.
        if(!m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE).isEmpty()){
        Trace.out("Executing pre useraction for UPGRADE database");
        executePreUserActionNoRHPC(pwcName, dbName, UserActionOperationType.UPGRADE_DATABASE);
        }

        dbHomeUpgrade.upgradeDatabase(srcHome, dstHome, srcUser, dbName, execNode, rmtArgs);

        /*Executing Useraction*/
        if(!m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE,false).isEmpty()){
        Trace.out("Executing post useraction for UPGRADE database");
        executePostUserActionNoRHPC(dbName, UserActionOperationType.UPGRADE_DATABASE);
        }

        writeMessage(m_msgBndl.getMessage("1360", false));
        return GridHomeActionResult.genSuccessOutput(new String[0]);
      }

      // move or upg_move case

      writeMessage(m_msgBndl.getMessage("1738", false, new Object[0]));
      
      // This helper is bound to the destination home but runs as the source owner with the source
      // version.
      RHPHELPERUtil rhphelper = new RHPHELPERUtil(dstHome, uInfo, srcUser,true, false,srcver);

      List<MoveDBStateInfo.DBInfo> dbInfos = new ArrayList<MoveDBStateInfo.DBInfo>();
      List<String> dbInfoStrList = new ArrayList<String>();

      for (String db : dbs)
      {
        // val if db exists in src home
        valDBBelongs2Home(srcHome,db,node,uInfo);
        Trace.out("retrieving database type for database %s ...",db);
        DatabaseType dbType = rhphelper.getDBType(db,node);

        Trace.out("checking if database %s is admin-managed ...",db);
        boolean isAdminManaged = rhphelper.getAdminManagedDatabases(node,
        Arrays.asList(db)).contains(db);

        MoveDBStateInfo.DBInfo dbInfo = new MoveDBStateInfo.DBInfo(db, swcName, srcHome, pwcName, dstHome, srcUser, srcver, 
        dbType, isAdminManaged);
        dbInfos.add(dbInfo);

        dbInfoStrList.add(dbInfo.toString());
      }

      String tgtGIHome = rf.getCRSHomeOfRemoteCluster(node,uInfo,true);
      Trace.out("GI home of target cluster : %s",tgtGIHome);
      // The cluster nodes are copied into a modifiable list because removeAll below changes it.
      List<String> clusterNodes = new ArrayList<String>(rhphelper.getClusterNodes(node));
      Trace.out("Nodes in target cluster : %s",clusterNodes.toString());

      writeMessage(m_msgBndl.getMessage("1308", false, new Object[]{ Utils.strListToList2(dbs) }));
      List<List<String>> batchesList = new ArrayList<List<String>>();
      if(getArgValue(GridHomeOption.BATCHES.toString()) != null)
      {
        Trace.out("user-specified batches");
        BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
        parametersToString(),argumentsToString());
        batchesList = batchMove.retrieveUserSpecifiedBatches();
        // nodes not covered by the user-specified batches become batches of their own
        List<String> userSpecNodes = new ArrayList<String>();
        for(List<String> batch : batchesList)
          userSpecNodes.addAll(batch);

        // Every node left over becomes its own single-node batch after the user's batches. With
        // nodes n1, n2, n3 and batches [[n1],[n2]], the result is [[n1],[n2],[n3]].
        clusterNodes.removeAll(userSpecNodes);

        if(!clusterNodes.isEmpty())
        {
          Trace.out("User-specified batches do not include nodes : %s",
           clusterNodes.toString());
         
          for(String giNode : clusterNodes)
          {
            Trace.out("adding node %s as a batch ...",giNode);

            batchesList.add(new ArrayList(Arrays.asList(giNode)));
          }
        } 
      }
      else
      {
        Trace.out("generating batches ...");
        for(String giNode : clusterNodes)
        {
          Trace.out("adding node %s as a batch ...",giNode);
          batchesList.add(new ArrayList(Arrays.asList(giNode)));
        }
        // Without user batches, each node is its own batch and the move is flagged as a smart,
        // default GI move.
        setArgument(GridHomeOption.SMARTMOVE.toString(), "TRUE");
        setParameter(InternalParameter.DEFAULT_MOVE_GI.toString(), "TRUE");
      }

      Trace.out("batches : %s",batchesList.toString());
      // All move settings must be in place before BatchMoveOpImpl is built below, because it is
      // built from the current parameter and argument strings.
      setArgument(GridHomeOption.BATCHES.toString(), 
      BatchMoveOpImpl.batches2String(batchesList));
      setParameter(InternalParameter.DB_NAMES.toString(), Utils.strListToList2(dbInfoStrList));
      setParameter(InternalParameter.SRCHOME.toString(),srcHome);
      setParameter(InternalParameter.DESTHOME.toString(),dstHome);
      setParameter(InternalParameter.DESTHOMEOWNER.toString(),srcUser);
      // Unset flags are written as "NOT_SPECIFIED" rather than left absent.
      setArgument(GridHomeOption.DISCONNECT.toString(), isDisconnect? Boolean.TRUE.toString():"NOT_SPECIFIED");
      setArgument(GridHomeOption.NOREPLAY.toString(), isNoreplay ? Boolean.TRUE.toString(): "NOT_SPECIFIED");
      // The drain timeout is always forced to -1 here, whatever was given.
      setArgument(GridHomeOption.DRAINTIMEOUT.toString(),Integer.toString(-1));
      setArgument(GridHomeOption.STOPOPTION.toString(), stopOption !=null? stopOption:"NOT_SPECIFIED");

      try
      {
        // CONTINUE is set before the batch operation is built, so the move runs as a continuation
        // of the stored states.
        setArgument(GridHomeOption.CONTINUE.toString(),"TRUE");
        BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
       parametersToString(),argumentsToString());
        // upsert MoveDBState resources in backend repo
        Trace.out("Storing MoveDBStates in backend repository ...");
        // The move states must be stored before continueMove, which restarts the databases batch
        // by batch.
        batchMove.storeMoveDBStates();
        Trace.out("Stored MoveDBStates in backend repository");
        Trace.out("restarting dbs in rolling fashion ...");

        batchMove.continueMove();

        retVal = batchMove.getSummary();
      }
      catch(OperationException e)
      {
        Trace.out("failed to move dbs on pre-12.2 cluster : %s",e.getMessage());
        throw e;
      }
    }
    catch(CmdToolUtilException|ExecException|InvalidArgsException
    |SoftwareHomeException e)
    {
      Trace.out("attempt to move database on pre-12.2 cluster failed" +
      " with exception %s : %s",e.getClass().getName(),e);
      throw new OperationException(e

      );
    }
      
    // Mail is sent only on the move path. dbName is null here when all databases of the home were
    // moved.
    return sendMail(parametersToString(),argumentsToString(),
    m_msgBndl.getMessage("1407", false),
    m_msgBndl.getMessage("1408", false, new Object[]{ dbName, pwcName }),
    retVal, notify,emailIds);
  }
    
  /**
   * Validate that the cluster version is not older than the version of the
   * target working copy
   * @param siteVer
   * @param dstVer
   * @throws OperationException
   */
  private void valUpgSiteVer(Version siteVer, String dstVer)
    throws OperationException
  {

    Version dstVersion = null;
    try
    {
      dstVersion = Version.getVersion(dstVer);
    }
    catch(ConfigurationException ce)
    {
      Trace.out("Got Configuration Exception "+ce.getMessage());
      throw new OperationException(ce);
    }
    // reject a target version newer than the cluster version
    if (Version.isPre(siteVer,dstVersion))
      throw new OperationException(m_msgBndl.getMessage(
        "1716", true, new Object[]{ siteVer, dstVer }));
  }

  /**
   * Move Single Instance Database
   * @param swc
   * @param action the operation being performed
   * @return
   * @throws OperationException
   */
  private String moveSIDB(WCInfo swc, GHOperationType.METHOD action)
    throws OperationException
  {
    // Each missing input gets its own error token so the failing check can be told apart.
    if (swc == null)
      throw new OperationException(m_msgBndl.getMessage("1069", true,
        new Object[]{ "dbpatchUpgrade-SIDBMove1-error1" }));
    if (action == null)
      throw new OperationException(m_msgBndl.getMessage("1069", true,
        new Object[]{ "dbpatchUpgrade-SIDBMove1-error2" }));

    String srcNode = swc.getNode();
    if (srcNode == null || srcNode.trim().isEmpty())
      throw new OperationException(m_msgBndl.getMessage("1069", true,
        new Object[]{ "dbpatchUpgrade-SIDBMove1-error3" }));

    // check if -targetnode is specified
    if (getArgValue(GridHomeOption.TARGETNODE.toString()) != null)
    {
      Trace.out("-targetnode is not required");
      throw new OperationException(m_msgBndl.getMessage("1596", true,
        new Object[]{ swc.getName() }));
    }

    String srcHome = swc.getHomePath();

    String wcbase = swc.getOracleBase();

    //set base, user for image, and client for authentication
    setArgument(GridHomeOption.ORACLEBASE.toString(), wcbase);

    String srcUser = swc.getUserName();

    // Only the user part of the client ID is used as the owner.
    String[] userarr = ServerCommon.splitClientID(srcUser);

    setArgument(GridHomeOption.USER.toString(), userarr[0]);

    String dstHomeOwner = userarr[0];

    String srcVer = swc.getVersion();
    setParameter(InternalParameter.SRCHOME_VER.toString(),srcVer);

    // set client from working copy
    String srcSite = swc.getSiteName();
    setArgument(GridHomeOption.CLIENT.toString(), srcSite);

    boolean isSiteRHPEnabled = swc.isSiteRHPEnabled();
    Trace.out("working copy exists on %sRHP cluster", isSiteRHPEnabled?"":"non-");
    // An RHP-enabled site has its version recorded. Otherwise the version is queried from the
    // remote node with the current credentials.
    Version siteVersion = isSiteRHPEnabled ? swc.getSiteVersion() : getRemoteClusterVersion(srcNode, getRemoteUserInfo());

    // get the image
    String imgName = swc.getImageName();

    // get the image type
    String srcImageType = swc.getImageType();

    String srcBaseImgtype = swc.getBaseType();

    String srcBugnums = swc.getWCBugNumbers();
    EnumMap<OracleGroupsEnum, String> srcGroups = swc.getGroups();

    validateSrcimgtype(srcBaseImgtype,action);

    // No Oracle base is passed on this path.
    return moveSIDBHelper(srcHome,srcNode,srcBaseImgtype,null,siteVersion,srcGroups,srcBugnums,action);
  }

  private String moveSIDBHelper(String srcHome, String srcNode,
  String srcBaseImgtype, String oraBase, Version siteVer, EnumMap<OracleGroupsEnum, String> srcGroups,
    String srcBugNums, GHOperationType.METHOD action)
    throws OperationException
  {
    // This overload always passes true as the leading flag. The pre-12.2 path calls the full form
    // with false.
    return moveSIDBHelper(true, srcHome, srcNode, srcBaseImgtype, oraBase, siteVer,srcGroups,srcBugNums,action);
  }

}
