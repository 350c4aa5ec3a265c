package oracle.gridhome.impl.operation;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.common.GHOperationType.METHOD;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

class DBPatchUpgradeOperationImpl extends BaseOperationImpl
{
  private void createPatchedWC(
    boolean isSrcShared,
    StorageType srcStType,
    String srcBaseImgtype,
    String srcVer,
    EnumMap<OracleGroupsEnum, String> srcGroups,
    String srcBugNums,
    METHOD action)
    throws OperationException
  {
    String  swcName         = null;
    String  srcHomePath     = null;
    String  srcSiteName     = null;
    String  pwcName         = null;
    String  oraBase         = null;
    String  pwcPath         = null;
    String  dbName          = null;
    String  dstBugNums      = null;
    String  dstVer          = null;
    String  ckptFileName    = null;
    String  ckptName        = null;
    String  retVal          = null;
    String  user            = null;
    String  dstImgName      = null;
    String  dstBaseImgtype  = null;
    String  clusterName     = null;
    String  client          = null;
    
    try
    {
      // DBNAME is taken out of the arguments before they are copied into the image and working
      // copy operations below. The finally block puts it back on both success and failure.
      dbName = getArgValue(GridHomeOption.DBNAME.toString());
      removeArgument(GridHomeOption.DBNAME.toString());
      clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
      swcName     = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
      srcHomePath = getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());
      srcSiteName = getParamValue(InternalParameter.SRCHOME_SITE.toString());
      pwcName     = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
      // WORKINGCOPY is set to the new working copy name, so the add below creates the patched copy
      // and not the old one.
      setArgument(GridHomeOption.WORKINGCOPY.toString(), pwcName);
      pwcPath     = getArgValue(GridHomeOption.PATH.toString());
      oraBase     = getArgValue(GridHomeOption.ORACLEBASE.toString());
      client      = getArgValue(GridHomeOption.CLIENT.toString());
      Trace.out("Client is %s", client);
      dstImgName  = getArgValue(GridHomeOption.IMAGE.toString());
      valOptImg(dstImgName, action);
      user        = getArgValue(GridHomeOption.USER.toString());
      // This stays true when none of the sharedness checks below runs.
      boolean isDstShared = true;
      boolean isManagedHome = swcName != null ? true : false;
      ImageInfo imgInfo;
      String grpStr = null;

      // The new working copy keeps the source home's OS groups. The argument is set only when a
      // group string is produced.
      grpStr = OracleProvGroupsImpl.alterGroupsStrFormat(
        Utils.enumMap2String(srcGroups));

      if (grpStr != null) 
      {
        setArgument(GridHomeOption.GROUPS.toString(), grpStr);
      }
  
      // Without a source working copy, an Oracle base must be given for the new working copy.
      if (swcName == null && oraBase == null)
      {
        throw new OperationException(m_msgBndl.getMessage(
                                 "1304", true,
                                 new Object[] {pwcName}));
      }

      Trace.out("check the sharedness of path of patched working copy");
      // On the client with no path given: with ACFS the new copy goes on shared storage, otherwise
      // under the Oracle base, and that location's sharedness is checked.
      if (isGHC() && pwcPath == null)
      {
        if (isACFSConfiguredOnGHC(client))
        {
          Trace.out("GHC is configured with disk group, patched "
            + "workingcopy will be on shared storage.");
        }
        else
        {
          Trace.out("GHC is not configured with disk group, hence path "
            + "needs to be set to a default value under Oracle base.");
          isDstShared = isSharedPath(oraBase, user);
          Trace.out("oraclebase = %s as user %s isShared %s",
                    new Object[] {oraBase, user, Boolean.valueOf(isDstShared)});
          // If source is on a shared storage and target DB path is on 
          // non shared storage, throw an error.
          if (isSrcShared && !isDstShared)
          {
            if (action.equals(METHOD.MOVE_DATABASE))
            { 
              throw new OperationException(m_msgBndl.getMessage(
                "1312", true));
            }
            else if (action.equals(METHOD.UPGRADE_DATABASE))
            { 
              throw new OperationException(m_msgBndl.getMessage(
                "1361", true));
            }
          }
        }
      }
      else if (isGHS() && !clusterName.equalsIgnoreCase(srcSiteName))
      {
        setParameter(InternalParameter.SRC_STORAGE_TYPE.toString(),
                     srcStType.toString());
        setParameter(InternalParameter.IS_SRC_SHARED.toString(),
                     isSrcShared ? "TRUE" : "FALSE");
        writeMessage(m_msgBndl.getMessage("_014", false));
        if (action.equals(METHOD.MOVE_DATABASE))
        {
          writeMessage(m_msgBndl.getMessage("1296", false));
        }
        else if (action.equals(METHOD.UPGRADE_DATABASE))
        {
          writeMessage(m_msgBndl.getMessage("1363", false));
        }
        retVal = invokeRHPC(srcSiteName, ClientProxy.ClientMethod.MOVEDB_SHAREDCHECK);
        writeMessage(m_msgBndl.getMessage("1297", false));
        // A failed remote check stops the operation with the remote output as the message.
        GridHomeActionResult result = new GridHomeActionResult(retVal);
        if (!result.isSuccess()) {
          throw new OperationException(result.getAllOutputs());
        }
      }
      else if (pwcPath != null)
      {
        isDstShared = isSharedPath(pwcPath, user);
        Trace.out("path = %s as user %s isShared %s",
                  new Object[] {pwcPath, user, Boolean.valueOf(isDstShared)});
        valWcSharedness(srcStType, isSrcShared, StorageType.LOCAL, isDstShared,
                        swcName != null ? swcName : srcHomePath,
                        pwcName, isManagedHome, action);
      }
      
      // validate the details of patch image
      ImageOperationImpl imgOp = new ImageOperationImpl(m_ghOpCommonImpl,
                                  m_msgBndl, parametersToString(),
                                  argumentsToString());

      imgInfo = imgOp.fetchImageInfo(dstImgName);
      dstVer = imgInfo.getVersion();
      dstBaseImgtype = imgInfo.getBaseType();
      dstBugNums = imgInfo.getImgBugNumbers();
      
      // The image type is checked first, then the version, then the bug numbers.
      valImgtype(srcBaseImgtype, dstBaseImgtype, action);
      valImgver(srcVer, dstVer, action);

      Trace.out("4 valBugNumsDelta");
      valBugNumsDelta(srcBugNums, dstBugNums, action);

      WorkingCopyOperationImpl wcOp = 
        new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, 
                                     parametersToString(), argumentsToString());
      // The checkpoint file name joins the source working copy name, or the hash code of the
      // source home path when there is none, to the new working copy name with '_'. For example,
      // "wc1" and "wc2" give "wc1_wc2". A home path whose hash is -12345 gives "-12345_wc2", so
      // the name can start with a minus sign.
      ckptFileName = (swcName != null ? swcName : srcHomePath.hashCode()).toString() + '_' + pwcName;
      Trace.out("Checkpoint file name is...%s", ckptFileName);
      ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE_PWC_CREATION.toString();
      setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
      // The start record is written only when no checkpoint exists yet. A rerun therefore keeps
      // the state of the earlier attempt.
      boolean isCkptExists = "TRUE".equals(isGHCheckpointExists(ckptName));
      if (!isCkptExists) 
      {
        writeCkptStart(ckptName);
      }
      // When the checkpoint already records success, the working copy is not added again. Success
      // is written only after add reports success, so a failed add is retried on the next run.
      boolean isCkptSuc = "TRUE".equals(readGHCheckpoint(ckptName));
      if (!isCkptSuc)
      {
        Trace.out("Creating pwc %s ...", pwcName);
        retVal = wcOp.add();
        GridHomeActionResult result = new GridHomeActionResult(retVal);
        if (!result.isSuccess()) {
          throw new OperationException(result.getAllOutputs());
        }
        writeCkptSuc(ckptName);
      }
    }
    catch (AdminHelperException|ClusterException|ClusterUtilException|
           EntityNotExistsException|GridHomeActionException|
           NotExistsException|UtilException e)
    {
      Trace.out("attempt to create patched wc failed with exception %s : %s",
                new Object[] {e.getClass().getName(), e});
      throw new OperationException(e);
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("attempt to create patched wc failed with SoftwareModuleException : %s",
                new Object[] {e});
      throw new OperationException(e);
    }
    finally
    {
      // DBNAME is restored only if it was present. If it was absent, the argument list stays
      // without it.
      if (dbName != null)
      {
        setArgument(GridHomeOption.DBNAME.toString(), dbName);
      }
    }
  }
  
  /**
   * Pre-12.2 cluster variant. The copy is created as a standalone home on the given node. There is
   * no checkpoint, so every call runs add again.
   */
  private void createPatchedWC112GI(
    boolean isSrcShared,
    StorageType srcStType,
    String srcBaseImgtype,
    String srcVer,
    EnumMap<OracleGroupsEnum, String> srcGroups,
    String srcBugNums,
    String node,
    METHOD action)
      throws OperationException
  {
    String  swcName         = null;
    String  srcHomePath     = null;
    String  pwcName         = null;
    String  oraBase         = null;
    String  pwcPath         = null;
    String  dbName          = null;
    String  dstBugNums      = null;
    String  dstVer          = null;
    String  user            = null;
    String  dstImgName      = null;
    String  dstBaseImgtype  = null;
    String  grpStr          = null;

    try
    {
      dbName      = getArgValue(GridHomeOption.DBNAME.toString());
      removeArgument(GridHomeOption.DBNAME.toString());
      swcName     = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
      srcHomePath = getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());
      getParamValue(InternalParameter.SRCHOME_SITE.toString());
      pwcName     = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
      setArgument(GridHomeOption.WORKINGCOPY.toString(), pwcName);
      // Target node and a STANDALONE cluster type are set before the argument snapshot taken for
      // the working copy operation.
      setArgument(GridHomeOption.TARGETNODE.toString(), node);
      setArgument(GridHomeOption.TARGET_CLUSTER_TYPE.toString(), "STANDALONE");
      grpStr = OracleProvGroupsImpl.alterGroupsStrFormat(
                 Utils.enumMap2String(srcGroups));

      if (grpStr != null)
      {
        setArgument(GridHomeOption.GROUPS.toString(), grpStr);
      }

      pwcPath     = getArgValue(GridHomeOption.PATH.toString());
      oraBase     = getArgValue(GridHomeOption.ORACLEBASE.toString());
      dstImgName  = getArgValue(GridHomeOption.IMAGE.toString());
      valOptImg(dstImgName, action);
      user        = getArgValue(GridHomeOption.USER.toString());
      boolean isDstShared = true;
      boolean isManagedHome = swcName != null ? true : false;
      ImageInfo imgInfo;

      if (swcName == null && oraBase == null)
      {
        throw new OperationException(m_msgBndl.getMessage(
                                 "1304", true,
                                 new Object[] {pwcName}));
      }
      
      // Sharedness is checked on the target node only when a path is given. Otherwise the
      // destination counts as shared.
      if (pwcPath != null)
      {
        Trace.out("check the sharedness of path of patched working copy");
        RemoteUserInfo uinfo = getRemoteUserInfo();
        RHPHELPERUtil rhphelper = new RHPHELPERUtil(srcHomePath, uinfo, user);
        isDstShared = rhphelper.isSharedPath(pwcPath, node);
        valWcSharedness(srcStType, isSrcShared, StorageType.LOCAL, isDstShared,
                        swcName != null ? swcName : srcHomePath,
                        pwcName, isManagedHome, action);
      }

      // validate the details of patch image
      ImageOperationImpl imgOp = new ImageOperationImpl(m_ghOpCommonImpl,
                                  m_msgBndl, parametersToString(),
                                  argumentsToString());

      imgInfo = imgOp.fetchImageInfo(dstImgName);
      dstVer = imgInfo.getVersion();
      dstBaseImgtype = imgInfo.getBaseType();
      dstBugNums = imgInfo.getImgBugNumbers();

      valImgtype(srcBaseImgtype, dstBaseImgtype, action);
      valImgver(srcVer, dstVer, action);

      Trace.out("5 valBugNumsDelta");
      valBugNumsDelta(srcBugNums, dstBugNums, action);

      Trace.out("Creating pwc %s ...", pwcName);
      WorkingCopySAOperationImpl wcOp =
        new WorkingCopySAOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                                       parametersToString(), argumentsToString());
      String retVal = wcOp.add();
      GridHomeActionResult result = new GridHomeActionResult(retVal);
      if (!result.isSuccess())
      {
        throw new OperationException(result.getAllOutputs());
      }
    }
    catch (ClusterUtilException|CmdToolUtilException|
           EntityNotExistsException|GridHomeActionException|
           InvalidArgsException e)
    {
      Trace.out("attempt to create patched wc on pre-12.2 cluster failed with exception %s : %s",
                new Object[] {e.getClass().getName(), e});
      throw new OperationException(e);
    }
    finally
    {
      if (dbName != null)
      {
        setArgument(GridHomeOption.DBNAME.toString(), dbName);
      }
    }
  }
  
  /**
   * Single-instance variant. Oracle base is required even when a source working copy is named.
   */
  private void createSIDBPatchedWC(
    String srcBaseImgtype,
    String srcVer,
    String node,
    EnumMap<OracleGroupsEnum, String> srcGroups,
    String srcBugNums,
    METHOD action)
      throws OperationException
  {
    String  swcName     = null;
    String  srcHome     = null;
    String  pwcName     = null;
    String  oraBase     = null;
    String  dbName      = null;
    String  dstBugNums  = null;
    String  dstVer      = null;
    String  ckptFileName= null;
    String  dstImgName      = null;
    String  dstBaseImgtype  = null;

    try
    {
      dbName = getArgValue(GridHomeOption.DBNAME.toString());
      removeArgument(GridHomeOption.DBNAME.toString());
      // The node is passed as NODE, and TARGETNODE is removed so that the working copy add does
      // not see both.
      setArgument(GridHomeOption.NODE.toString(), node);
      removeArgument(GridHomeOption.TARGETNODE.toString());
      pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
      setArgument(GridHomeOption.WORKINGCOPY.toString(), pwcName);
      getArgValue(GridHomeOption.PATH.toString());
      oraBase = getArgValue(GridHomeOption.ORACLEBASE.toString());
      dstImgName  = getArgValue(GridHomeOption.IMAGE.toString());
      swcName     = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
      srcHome     = getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());
      valOptImg(dstImgName, action);
      String grpStr = null;

      grpStr = OracleProvGroupsImpl.alterGroupsStrFormat(
        Utils.enumMap2String(srcGroups));

      if (grpStr != null)
      {
        setArgument(GridHomeOption.GROUPS.toString(), grpStr);
      }

      if (oraBase == null)
      {
        throw new OperationException(m_msgBndl.getMessage(
                                 "1304", true,
                                 new Object[] {pwcName}));
      }

      ImageInfo imgInfo;

      // validate the details of patch image
      ImageOperationImpl imgOp = new ImageOperationImpl(m_ghOpCommonImpl,
                                  m_msgBndl, parametersToString(),
                                  argumentsToString());

      imgInfo = imgOp.fetchImageInfo(dstImgName);
      dstBaseImgtype = imgInfo.getBaseType();
      dstVer = imgInfo.getVersion();
      dstBugNums = imgInfo.getImgBugNumbers();

      valImgtype(srcBaseImgtype, dstBaseImgtype, action);
      valImgver(srcVer, dstVer, action);

      Trace.out("6 valBugNumsDelta");
      valBugNumsDelta(srcBugNums, dstBugNums, action);

      WorkingCopySAOperationImpl wcOp =
        new WorkingCopySAOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                                       parametersToString(), argumentsToString());
      // Same name form as the cluster variant, for example "wc1_wc2". The same checkpoint stage is
      // used, so the two variants share the record for an equal name.
      ckptFileName = (swcName != null ? swcName : srcHome.hashCode()).toString() + '_' + pwcName;
      Trace.out("Checkpoint file name is...%s", ckptFileName);
      String ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE_PWC_CREATION.toString();
      setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
      boolean isCkptExists = "TRUE".equals(isGHCheckpointExists(ckptName));
      if (!isCkptExists)
      {
        writeCkptStart(ckptName);
      }
      boolean isCkptSuc = "TRUE".equals(readGHCheckpoint(ckptName));
      if (!isCkptSuc)
      {
        Trace.out("Creating pwc %s ...", pwcName);
        String retVal = wcOp.add();
        GridHomeActionResult result = new GridHomeActionResult(retVal);
        if (!result.isSuccess())
        {
          throw new OperationException(result.getAllOutputs());
        }
        writeCkptSuc(ckptName);
      }
    }
    catch (EntityNotExistsException | GridHomeActionException e)
    {
      Trace.out("attempt to create SIDB patched wc failed with exception %s : %s",
                new Object[] {e.getClass().getName(), e});
      throw new OperationException(e);
    }
    finally
    {
      if (dbName != null)
      {
        setArgument(GridHomeOption.DBNAME.toString(), dbName);
      }
    }
  }
  
  /**
   * Returns the names of registered databases whose home resolves to the same canonical path as
   * srcHome. Returns an empty list when none match.
   */
  private List<String> getDBListOnHome(String srcHome)
    throws OperationException
  {
    List<String> dbList         = new ArrayList<String>();

    try
    {
      // Canonical paths let relative and symlinked forms of one home compare equal.
      String srcHomeCanonicalPath = new File(srcHome).getCanonicalPath();

      DatabaseFactory df = DatabaseFactory.getInstance();
      Map<String, LinkedList> dbInfos = df.getDatabaseInfos();
      if (dbInfos.size()!=0)
      {
        for (String dbName : dbInfos.keySet())
        {
          Trace.out("db name is...."+dbName);
          LinkedList infos = dbInfos.get(dbName);
          // The first entry of each database's info list is taken as its home path.
          String oHomePath  =
            new File((String)infos.getFirst()).getCanonicalPath();
          Trace.out("OHOMEPATH is...."+oHomePath);
          if (oHomePath.equals(srcHomeCanonicalPath))
          {
            Trace.out("db name(srcHOme) is...."+dbName);
            dbList.add(dbName);
          }
        }
      }
    }
    catch(IOException ie)
    {
      Trace.out("IO Exception : " + ie.getMessage());
      throw new OperationException(ie);
    }
    catch(DatabaseException de)
    {
      Trace.out("Database Exception : " + de.getMessage());
      throw new OperationException(de);
    }
    catch (SoftwareModuleException ue)
    {
      Trace.out("Software Module Exception :" + ue.getMessage());
      throw new OperationException(ue);
    }
    return dbList;
  }
 
  /**
   * Fails when the source home has no databases, unless an unfinished move of the same source and
   * target is recorded in a checkpoint.
   */
  private void validateWcHasDb(String srcHome) throws OperationException, SoftwareHomeException
  {
    OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
    List<String> dbNameList     = dbHomeImpl.getDatabaseNames(srcHome);
    String ckptFileName         = null;
    String ckptName             = null;
    boolean isSuccess           = true;

    if (dbNameList.size() == 0)
    {
      // An empty home is only accepted when an earlier move of it is
      // recorded as unfinished in the checkpoint.
      String swcName    = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
      String pwcName    = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
      // This builds the same file name as the patched working copy step, for example "wc1_wc2".
      // The stage here is GH_DB_MOVE rather than GH_DB_MOVE_PWC_CREATION.
      ckptFileName      = (swcName != null ? swcName : srcHome.hashCode()) + "_" + pwcName;
      Trace.out("Checkpoint file name is..." + ckptFileName);
      ckptName          = GHOperationType.DATABASE_MOVE.GH_DB_MOVE.toString();
      setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
      String isCkptExists = isGHCheckpointExists(ckptName);
      if (isCkptExists.equals("TRUE"))
      {
        Trace.out("Check point Name is...." + ckptName);
        if (!readGHCheckpoint(ckptName).equals("TRUE"))
        {
          isSuccess = false;
        }
      }
      // The error is raised when no move checkpoint exists or the existing one reads "TRUE". An
      // empty home passes only while a GH_DB_MOVE checkpoint exists and is not marked successful.
      if (isSuccess)
      {
        // Throw an exception the working copy/home path has no databases.
        if (swcName != null)
        {
          Trace.out("The specified working copy " + swcName + " has no " +
                     "databases to move.");
          throw new OperationException(m_msgBndl.getMessage(
                                       "1204",
                                       true));
        }
        else
        {
          Trace.out("The specified home path " + srcHome + " has no " +
                     "databases to move.");
          throw new OperationException(m_msgBndl.getMessage(
                                       "1319",
                                       true));
        }
      }
    }
  }
  
  /**
   * Both names are resolved before they are compared, so a short name and a full name of the same
   * host are accepted. A name that cannot be resolved fails the operation.
   */
  private void valSIDBNode(String srcNode, String dstNode, METHOD action)
    throws OperationException
  {
    try
    {
      InetAddress srcNodeAddr = InetAddress.getByName(srcNode);
      InetAddress dstNodeAddr = InetAddress.getByName(dstNode);

      if (!srcNodeAddr.equals(dstNodeAddr))
      {
        throw new OperationException(m_msgBndl.getMessage(
                                     "1489",
                                     true));
      }
    }
    catch (UnknownHostException e)
    {
      Trace.out(e);
      throw new OperationException(e);
    }
  }

  /**
   * Check if the image type for the image is a DB software image type
   */
  private void validateSrcimgtype(String srcImgtype, METHOD action)
    throws OperationException
  {
    // A non-DB image type is rejected only for move and upgrade. Other actions pass.
    if (!srcImgtype.equals(BaseImageType.ORACLEDBSOFTWARE.toString()))
    { 
      if (action.equals(METHOD.MOVE_DATABASE))
      {
        throw new OperationException(m_msgBndl.getMessage(
               "1205", true));
      }
      else if (action.equals(METHOD.UPGRADE_DATABASE))
      {
        throw new OperationException(m_msgBndl.getMessage(
               "1343", true));
      }
    }
  }
 
  /*
   * Require the non rolling option when the source database version
   * is older than 11.2.
   */ 
  private void valProv(String dbVer, String nonRolling)
    throws OperationException
  {
    Version ver         = null;
    try
    {
      // A version string that cannot be parsed fails the operation instead of skipping the check.
      ver = Version.getVersion(dbVer);
    } 
    catch (ConfigurationException ce)
    {
      Trace.out("Got Configuration Exception " + ce.getMessage());
      throw new OperationException(ce);
    }

    if (Version.isPre112(ver) && nonRolling == null)
    {
      throw new OperationException(m_msgBndl.getMessage(
      "1294", true));
    }
  }
 
  /**
   * The image is mandatory for move and upgrade, each with its own message. Other actions accept a
   * missing image.
   */
  private void valOptImg(String dstImgName, METHOD action)
    throws OperationException
  { 
    if ( dstImgName == null )
    {
      if (action.equals(METHOD.MOVE_DATABASE))
      {
        throw new OperationException(m_msgBndl.getMessage(
                                     "1196",
                                     true));
      }
      else if (action.equals(METHOD.UPGRADE_DATABASE))
      {
        throw new OperationException(m_msgBndl.getMessage(
                                     "1352",
                                     true));
      }
    }
  }
 
} /* end of DBPatchUpgradeOperationImpl */
/******************************************************************************/
