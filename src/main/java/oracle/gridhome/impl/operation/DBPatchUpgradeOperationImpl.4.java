package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.cmdtools.SQLPLUSUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.RemoteListener;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.MoveDatabaseOptionalArgs;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.database.StopOptions;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.swhome.PatchHomeException;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Patch and upgrade operations on databases, moving them from a source home to a patched working
 * copy.
 */
class DBPatchUpgradeOperationImpl extends BaseOperationImpl {
  protected UserActionOperationImpl m_uaOp = null;
  protected WCInfo m_wcInfo = null;

  // Moves (or upgrades) a single-instance database from its source home to a patched working copy,
  // creating the patched working copy first if needed, and sends the result mail.
  private String moveSIDBHelper(boolean isSrcWCSIDBHome, String srcHome, String srcNode, String srcBaseImgtype,
      String oraBase, Version siteVer, EnumMap<OracleGroupsEnum, String> srcGroups, String srcBugNums,
      GHOperationType.METHOD action) throws OperationException {
    Trace.out("Beginning of moveSIDBHelper");
    String dbName = getArgValue(GridHomeOption.DBNAME.toString());
    String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
    String pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
    // This is set before any WorkingCopyOperationImpl is built from argumentsToString(), so those
    // operations target the patched working copy.
    setArgument(GridHomeOption.WORKINGCOPY.toString(), pwcName);
    String client = getArgValue(GridHomeOption.CLIENT.toString());
    getArgValue(GridHomeOption.PATH.toString());
    getArgValue(GridHomeOption.IMAGE.toString());
    getParamValue(InternalParameter.CLUSTERNAME.toString());
    String srcUser = getArgValue(GridHomeOption.USER.toString());
    String srcVer = getParamValue(InternalParameter.SRCHOME_VER.toString());
    String notify = getArgValue(GridHomeOption.NOTIFY.toString());
    String[] emailIds = null;

    RemoteUserInfo uInfo = null;
    RemoteFactory.getInstance();
    // A source given as a working copy name is a managed home. Only then are site privileges
    // validated.
    boolean isManagedHome = swcName != null;
    boolean isActiveNode = isActiveNode(srcNode);

    Trace.out("Does node %s belong to a cluster? %b", new Object[] { srcNode, Boolean.valueOf(siteVer != null) });
    valOptions4SIDBMove(siteVer);

    if (isManagedHome) {
      validateSitePriv(client, action, true);
    }

    // Root credentials are fetched only when the node is not in a cluster or the cluster is
    // pre-12.2. uInfo stays null otherwise.
    if ((siteVer == null) || (Version.isPre122(siteVer))) {
      Trace.out("Retrieving root credentials ...");
      uInfo = getRemoteUserInfo();
    }

    // CLIENT is kept only for the branches that call a client. The local variable already holds
    // its value, so only later argumentsToString() calls lose it.
    if (((!isActiveNode) && ((siteVer == null) || (Version.isPre122(siteVer))))
        || ((isActiveNode) && (isGHS()))) {
      removeArgument(GridHomeOption.CLIENT.toString());
    }

    try {
      valOptions4Version(srcHome, Version.getVersion(srcVer));
    }
    catch (ConfigurationException ex) {
      Trace.out(
        "attempt to check if specified options are valid for the db version failed with ConfigurationException : %s",
        new Object[] { ex });
      throw new OperationException(ex);
    }

    String dstNode = null;
    String dstHome = null;
    String dstVerStr = null;
    String dstUser = null;
    String dstImgtype = null;
    String dstBaseImgtype = null;
    String dstBugNums = null;
    EnumMap<OracleGroupsEnum, String> dstGroups = null;

    Trace.out("Fetching WCInfo for pwc %s ...", pwcName);
    WCInfo pwc = null;
    boolean retry = false;

    String ckptFileName = (swcName != null ? swcName : Integer.valueOf(srcHome.hashCode())).toString() + '_'
        + pwcName;
    Trace.out("Checkpoint file name is...%s", ckptFileName);
    String ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE_PWC_CREATION.toString();
    setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
    try {
      WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(),
          argumentsToString());
      // A creation checkpoint that exists but is not marked successful means an earlier run
      // stopped while creating the patched working copy, so it is created again. Otherwise the
      // existing copy is fetched and validated.
      if ((isGHCheckpointExists(ckptName).equals("TRUE"))
          && (!readGHCheckpoint(ckptName).equals("TRUE"))) {
        Trace.out("retry the creation of patched WC %s", pwcName);
        if ((isActiveNode) && (isGHS())) {
          setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "RHPS_TO_RHPS");
        }
        else if ((isActiveNode) && (isGHC())) {
          setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "RHPC_TO_RHPC");
        }
        else if ((siteVer != null) && (!Version.isPre122(siteVer))) {
          setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "RHPS_TO_RHPC");
        }
        else if ((siteVer != null) && (Version.get12102Version().equals(siteVer))) {
          setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "RHPC_12102");
          setArgument(GridHomeOption.TARGET_CLUSTER_TYPE.toString(), "STANDALONE");
        }
        else if ((siteVer == null) || (Version.isPre12c(siteVer))) {
          setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "TRUE");
          setArgument(GridHomeOption.TARGET_CLUSTER_TYPE.toString(), "STANDALONE");
        }
        Trace.out("IS_SINGLE_NODE_PROV = %s and TARGET_CLUSTER_TYPE = %s", new Object[] {
            getParamValue(InternalParameter.IS_SINGLE_NODE_PROV.toString()),
            getArgValue(GridHomeOption.TARGET_CLUSTER_TYPE.toString()) });
        createSIDBPatchedWC(srcBaseImgtype, srcVer, srcNode, srcGroups, srcBugNums, action);
        pwc = wcOp.fetchWCInfo(pwcName);
      }
      else {
        pwc = wcOp.fetchWCInfo(pwcName);
        valPatchedWC(pwc, oraBase, action);
        Trace.out("Patched WC %s is complete", pwcName);
      }
      Trace.out("Fetched WCInfo for pwc %s", pwcName);
      dstNode = pwc.getNode();
      dstHome = pwc.getHomePath();
      dstVerStr = pwc.getVersion();
      dstUser = splitClientID(pwc.getUserName())[0];
      dstImgtype = pwc.getImageType();
      dstBaseImgtype = pwc.getBaseType();
      dstBugNums = pwc.getWCBugNumbers();
      dstGroups = pwc.getGroups();
    }
    catch (EntityNotExistsException ex) {
      Trace.out("IGNORE : " + ex);
      retry = true;
    }
    // This cascade must stay in step with the one in the checkpoint-retry branch above.
    if (retry) {
      Trace.out("creating SIDB patched WC %s ...", pwcName);
      if ((isActiveNode) && (isGHS())) {
        setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "RHPS_TO_RHPS");
      }
      else if ((isActiveNode) && (isGHC())) {
        setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "RHPC_TO_RHPC");
      }
      else if ((siteVer != null) && (!Version.isPre122(siteVer))) {
        setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "RHPS_TO_RHPC");
      }
      else if ((siteVer != null) && (Version.get12102Version().equals(siteVer))) {
        setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "RHPC_12102");
        setArgument(GridHomeOption.TARGET_CLUSTER_TYPE.toString(), "STANDALONE");
      }
      else if ((siteVer == null) || (Version.isPre12c(siteVer))) {
        setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "TRUE");
        setArgument(GridHomeOption.TARGET_CLUSTER_TYPE.toString(), "STANDALONE");
      }
      Trace.out("IS_SINGLE_NODE_PROV = %s and TARGET_CLUSTER_TYPE = %s", new Object[] {
          getParamValue(InternalParameter.IS_SINGLE_NODE_PROV.toString()),
          getArgValue(GridHomeOption.TARGET_CLUSTER_TYPE.toString()) });
      createSIDBPatchedWC(srcBaseImgtype, srcVer, srcNode, srcGroups, srcBugNums, action);
      try {
        WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl,
            parametersToString(), argumentsToString());
        pwc = wcOp.fetchWCInfo(pwcName);
        dstNode = pwc.getNode();
        dstHome = pwc.getHomePath();
        dstVerStr = pwc.getVersion();
        dstUser = splitClientID(pwc.getUserName())[0];
        dstImgtype = pwc.getImageType();
        dstBaseImgtype = pwc.getBaseType();
        dstBugNums = pwc.getWCBugNumbers();
        dstGroups = pwc.getGroups();
      }
      catch (EntityNotExistsException e) {
        Trace.out("Workingcopy %s does not exist" + e, pwcName);
        throw new OperationException(e);
      }
    }
    // pwc is non-null here: either it was fetched, or an exception has already left the method.
    emailIds = getEmailIDs(pwc);

    this.m_wcInfo = pwc;
    Trace.out("validating source and target working copies ...");
    // An empty node on the patched working copy marks a RAC home, which a single-instance source
    // cannot be moved onto.
    if ((isSrcWCSIDBHome) && ((dstNode == null) || (dstNode.trim().isEmpty()))) {
      Trace.out("Patched WC %s is a RAC home", pwcName);
      throw new OperationException(this.m_msgBndl.getMessage("1598", true, new Object[] { pwcName }));
    }
    if ((isSrcWCSIDBHome) && (dstNode != null) && (!dstNode.trim().isEmpty())) {
      Trace.out("Source and Patched WC's are SIDB homes");
      valSIDBNode(srcNode, dstNode, action);
    }
    // All compatibility checks finish before any database is touched.
    valImgtype(srcBaseImgtype, dstBaseImgtype, action);
    valWcuser(srcUser, dstUser, swcName, pwcName, action);
    valImgver(srcVer, dstVerStr, action);
    Trace.out("3 valBugNumsDelta");
    valBugNumsDelta(srcBugNums, dstBugNums, action);
    valWcGroups(srcGroups, dstGroups, action);
    Trace.out("finished validating source and target working copies");

    // This stays the failure output unless a move branch replaces it.
    String retVal = GridHomeActionResult.genExceptionOutput(new String[0]);
    try {
      // An upgrade returns its own result and sends no mail here.
      if (action.equals(GHOperationType.METHOD.UPGRADE_DATABASE)) {
        return upgradeSIDB(srcHome, srcNode, srcVer, dstHome, dstUser, isActiveNode, siteVer, uInfo);
      }

      // The three branches are a local move on this cluster, delegation to a 12.2+ client, or a
      // move driven from here through helper tools.
      if (isActiveNode) {
        Trace.out("Moving db on current cluster ...");
        setArgument(GridHomeOption.NODE.toString(), srcNode);
        writeMessage(this.m_msgBndl.getMessage(isGHS() ? "1199" : "1193", false,
          new Object[] { srcHome, dstHome }));
        moveDatabase(srcHome, dstHome, dstUser, srcVer);
        writeMessage(this.m_msgBndl.getMessage(isGHS() ? "1200" : "1194", false));
        retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
      }
      else if ((siteVer != null) && (!Version.isPre122(siteVer))) {
        Trace.out("Connecting to 12.2 RHPC to move database ...");
        setArgument(GridHomeOption.NODE.toString(), srcNode);
        setParameter(InternalParameter.SRCHOME.toString(), srcHome);
        setParameter(InternalParameter.DESTHOME.toString(), dstHome);
        setParameter(InternalParameter.DESTHOMEOWNER.toString(), dstUser);
        setParameter(InternalParameter.STORAGE_TYPE.toString(), StorageType.LOCAL.toString());
        setParameter(InternalParameter.DBSW_VER.toString(), srcVer);
        writeMessage(this.m_msgBndl.getMessage("_014", false));

        writeMessage(this.m_msgBndl.getMessage("1193", false, new Object[] { srcHome, dstHome }));
        retVal = invokeRHPC(client, ClientProxy.ClientMethod.MOVE_DATABASE);
        writeMessage(this.m_msgBndl.getMessage("1194", false));
      }
      else {
        // dbName is a comma-separated list; e.g. "db1,db2" gives [db1, db2].
        List<String> dbs = new ArrayList<>(Arrays.asList(dbName.split(",")));
        writeMessage(this.m_msgBndl.getMessage("1308", false, new Object[] { Utils.strListToList2(dbs) }));
        Version dbVer = Version.getVersion(srcVer);
        RHPHELPERUtil rhphelper = new RHPHELPERUtil(dstHome, uInfo, srcUser, true, false, dbVer);
        // Membership is checked only inside a cluster. A node without a cluster skips it.
        for (String db : dbs) {
          if (siteVer != null) {
            Trace.out("verifying that database %s belongs to the source home", db);
            valDBBelongs2Home(srcHome, db, srcNode, uInfo);
          }
        }
        Trace.out("copying config files ...");
        // Config files for all listed databases are copied before any database is stopped.
        new OracleDBHomeImpl().copyWCConfig(srcHome, dstHome, srcUser, dbVer, Arrays
            .asList(new String[] { srcNode }), dbs, uInfo);
        Trace.out("finished copying config files");

        MoveDatabaseOptionalArgs mvDBargs = new MoveDatabaseOptionalArgs();
        String stopOption = getArgValue(GridHomeOption.STOPOPTION.toString());
        if (stopOption != null) {
          mvDBargs.setStopOption(stopOption);
        }
        String isDisconnect = getArgValue(GridHomeOption.DISCONNECT.toString());
        if (isDisconnect != null) {
          mvDBargs.setDisconnectOption(Boolean.valueOf(isDisconnect));
        }
        String isNoreplay = getArgValue(GridHomeOption.NOREPLAY.toString());
        if (isNoreplay != null) {
          mvDBargs.setNoreplayOption(Boolean.valueOf(isNoreplay));
        }
        mvDBargs.setProgressListener(this.m_plsnr);

        // Each database has its own checkpoint, so a rerun skips databases already moved and
        // resumes at the one that failed.
        for (String db : dbs) {
          // This is reset on each iteration so user-action lookups read the patched working copy.
          this.m_wcInfo = pwc;
          if (!this.m_wcInfo.getAllUserActionList(UserActionOperationType.MOVE_DATABASE).isEmpty()) {
            Trace.out("executing pre-useractions for db %s ...", db);
            setArgument(GridHomeOption.TARGETNODE.toString(), srcNode);
            executePreUserActionNoRHPC(pwcName, db, UserActionOperationType.MOVE_DATABASE);
            Trace.out("executed pre-useractions for db %s", db);
          }
          ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE.toString();
          // The per-database checkpoint adds the database name; e.g. "wc1_wc2_db1".
          ckptFileName = ((swcName != null ? swcName : Integer.valueOf(srcHome.hashCode())) + "_"
              + pwcName + "_" + db);
          Trace.out("Checkpoint file name is %s ...", ckptFileName);
          setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
          boolean isCkptExists = "TRUE".equals(isGHCheckpointExists(ckptName));
          Trace.out("Does checkpoint file %s exist? %s", new Object[] { ckptFileName,
              Boolean.toString(isCkptExists) });
          // The start marker is written only on the first run, so a rerun does not overwrite the
          // recorded state.
          if (!isCkptExists) {
            Trace.out("creating checkpoint %s", ckptName);
            writeCkptStart(ckptName);
          }
          // A successful checkpoint skips the whole database, including its user actions and
          // sqlpatch.
          boolean isCkptSuc = "TRUE".equals(readGHCheckpoint(ckptName));
          if (!isCkptSuc) {
            Trace.out("remote node is either in a 11.2.0.x or 12.1.0.2 cluster, or not in a cluster");
            writeMessage(this.m_msgBndl.getMessage("1658", false, new Object[] { db }));

            // Inside a cluster the helper changes the home attribute and restarts the database.
            // Otherwise the database is stopped with the source home's SQL*Plus and started with
            // the destination's, then oratab is updated.
            if (siteVer != null) {
              Trace.out("remote node is in a pre-12.2 cluster");
              rhphelper.moveDatabase(Arrays.asList(new String[] { db }), dstHome, mvDBargs, srcNode);
              Trace.out("modified ORCLE_HOME attribute and restarted database");
            }
            else {
              Trace.out("remote node doesn't belong to a cluster");
              RemoteListener remLsnr = new RemoteListener(this.m_plsnr);

              SQLPLUSUtil sqlplus = new SQLPLUSUtil(srcHome, uInfo, remLsnr);
              sqlplus.stopDatabase(db, StopOptions.IMMEDIATE, srcNode, srcUser);
              Trace.out("stopped database %s", db);

              sqlplus = new SQLPLUSUtil(dstHome, uInfo, remLsnr);
              sqlplus.startDatabase(db, srcNode, srcUser);
              Trace.out("started database %s", db);

              rhphelper.updateOratab(db, dstHome, srcNode);
              Trace.out("updated oratab");
            }
            // sqlpatch runs only for a 12c or later destination. Older versions get a message
            // instead.
            if (!Version.isPre12c(Version.getVersion(dstVerStr))) {
              Trace.out("executing sqlpatch for database %s ...", db);
              applySqlPatch(dstHome, db, srcUser, srcNode, uInfo);
              Trace.out("executed sqlpatch");
            }
            else {
              writeMessage(this.m_msgBndl.getMessage("1490", false));
            }

            if (!this.m_wcInfo.getAllUserActionList(UserActionOperationType.MOVE_DATABASE, false)
                .isEmpty()) {
              Trace.out("executing post-useractions for db %s ...", db);
              setArgument(GridHomeOption.TARGETNODE.toString(), srcNode);
              // Post user actions for this move are flagged as a data patch run.
              this.m_uaOp.setIsRHPDataPatch(Boolean.TRUE);
              executePostUserActionNoRHPC(db, UserActionOperationType.MOVE_DATABASE);
              Trace.out("executed post-useractions for db %s", db);
            }
            // The checkpoint state and properties are cleared before success is recorded. If
            // anything earlier throws, success is never written and the database is retried on the
            // next run.
            removeParameter(InternalParameter.CHKPT_STATE.toString());
            removeParameter(InternalParameter.CHKPT_PROPS.toString());
            writeCkptSuc(ckptName);
          }
        }
        Trace.out("all specified dbs have been moved ... removing checkpoints ...");
        // Checkpoints are removed only after every database succeeded. String.valueOf of the hash
        // gives the same text as the Integer form used above.
        removeCheckpoints(swcName != null ? swcName : String.valueOf(srcHome.hashCode()), pwcName, dbs);
        retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
      }
      return sendMail(parametersToString(), argumentsToString(),
          this.m_msgBndl.getMessage("1407", false), this.m_msgBndl.getMessage("1408", false, new Object[] { dbName,
              pwcName }), retVal, notify, emailIds);
    }
    catch (CmdToolUtilException | ConfigurationException | DatabaseException | ExecException
        | GridHomeActionException | GridHomeClientException | InvalidArgsException | PatchHomeException
        | SoftwareHomeException ex) {
      // Any of these failures leaves the current database's checkpoint without success, so a rerun
      // retries it.
      Trace.out("attempt to move SIDB failed with exception %s : %s", new Object[] { ex.getClass().getName(), ex });
      throw new OperationException(ex);
    }
  }
}
