package oracle.gridhome.impl.operation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.RemoteListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.DBRole;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Node;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.swhome.PatchHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Drives database patch and upgrade moves: notification addresses, checks on the patched working
 * copy, sqlpatch runs, pre and post user actions, checkpoint removal, and detecting whether a move
 * request is a rerun or a revert of one already in progress.
 */
class DBPatchUpgradeOperationImpl extends BaseOperationImpl {
  /**
   * Returns an empty array unless NOTIFY is given. CC entries come first, then the owner, then the
   * creator. For example, CC "c1,c2" with owner o and creator r gives "c1,c2,o,r" before
   * splitting.
   */
  private String[] getEmailIDs(WCInfo wcInfo) throws OperationException {

    String notify = getArgValue(GridHomeOption.NOTIFY.toString());
    String cclist = getArgValue(GridHomeOption.CC.toString());
    String[] emailIds = new String[0];
    StringBuilder emailIdStr = new StringBuilder();

    // CC only counts when NOTIFY is also given.
    if (notify == null || cclist == null) {
    }
    else {
      emailIdStr.append(cclist + ",");
    }

    if (notify != null) {
      String ownerMailId = wcInfo.getOwnerMailId();
      String creatorMailId = wcInfo.getCreatorMailId();
      String user = wcInfo.getUserName();

      Trace.out("Owner mail id is %s ...", ownerMailId);
      Trace.out("Creator mail id is %s ...", creatorMailId);
      // Once notification is requested the owner address is mandatory; the creator address is
      // optional.
      if (ownerMailId == null) {
        throw new OperationException(m_msgBndl.getMessage("1402", true, new Object[] { user }));
      }

      emailIdStr.append(ownerMailId);

      if (creatorMailId != null) {
        emailIdStr.append("," + creatorMailId);
      }
      Trace.out("Mail ids are %s ...", emailIdStr);
      emailIds = strToArr(emailIdStr.toString());
    }
    return emailIds;
  }

  /**
   * The patched working copy must be complete, must come with no Oracle base, and PATH and IMAGE
   * must both be absent. Message ids differ for MOVE_DATABASE and the other actions.
   */
  private void valPatchedWC(WCInfo pwc, String oraBase, GHOperationType.METHOD action) throws OperationException {
    String pwcPath = getArgValue(GridHomeOption.PATH.toString());
    String dstImgName = getArgValue(GridHomeOption.IMAGE.toString());
    String pwcName = pwc.getName();
    if (!pwc.isComplete()) {
      throw new OperationException(m_msgBndl.getMessage(
          action.equals(GHOperationType.METHOD.MOVE_DATABASE) ? "1258" : "1358", true));
    }
    Trace.out("pwc %s is complete", pwcName);
    if (oraBase != null) {
      throw new OperationException(m_msgBndl.getMessage("1305", true, new Object[] { pwcName }));
    }

    if (!(pwcPath == null && dstImgName == null)) {
      throw new OperationException(m_msgBndl.getMessage(
          action.equals(GHOperationType.METHOD.MOVE_DATABASE) ? "1307" : "1345", true));
    }
  }

  /**
   * Pre-12c sources go through a single checkPre12cPatches call for all databases, passed as one
   * joined string. Later versions run sqlpatch per database in list order, and the first failure
   * skips the rest.
   */
  void executeSqlPatch(String srcHome, String dstHome, String dstHomeOwner, List<String> dbs, Version srcver)
      throws PatchHomeException {
    OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl(m_plsnr, m_containerType);
    if (Version.isPre12c(srcver)) {
      Trace.out("Executing check pre12c patches....");
      dbHomeImpl.checkPre12cPatches(srcHome, dstHome, dstHomeOwner, Utils.strListToList2(dbs), srcver);
    }
    else {
      for (String db : dbs) {
        Trace.out("Executing SQL patches.....");
        dbHomeImpl.executeSqlPatch(srcHome, dstHome, dstHomeOwner, db, srcver);
      }
    }
  }

  void applySqlPatch(String home, String sid, String owner, String node, RemoteUserInfo uInfo)
      throws PatchHomeException {
    OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl(m_plsnr, m_containerType);
    Trace.out("Executing SQL patches.....");
    dbHomeImpl.applySqlPatch(home, sid, owner, node, uInfo);
  }

  void executeSqlPatch(String home, String dbName, String owner, String node, RemoteUserInfo uInfo)
      throws OperationException {
    Trace.out("executing sqlpatch for db %s in home %s on node %s as user %s ...", dbName, home, node, owner);
    try {
      List<String> info = getDatabaseInfo(home, dbName, owner, node, uInfo);
      Trace.out("database info : %s", info.toString());

      // Needs more than 10 entries. The role is the trimmed text between the first and second
      // colon of entry 9, e.g. "Database role: PRIMARY" gives "PRIMARY". Databases that are not
      // primary are left alone.
      if (info.size() > 10 && DBRole.getEnumMember(info.get(9).split(":")[1].trim()) == DBRole.PRIMARY) {
        Map<String, String> insts = getOnlineInstances(home, dbName, owner, node, uInfo);
        Trace.out("online instances of database %s are : %s", dbName, insts.toString());
        // run sqlpatch through the first online instance
        if (!insts.isEmpty()) {
          Trace.out("executing sqlpatch ...");
          // "First" means first in the key-set iteration order of the returned map. If no instance
          // is online, nothing runs.
          String sid = new ArrayList<String>(insts.keySet()).get(0);
          Trace.out("SID : %s", sid);
          // The instance's own node is passed on, not the node used for the lookup.
          String instNode = insts.get(sid);
          Trace.out("instance %s is running on %s", sid, instNode);
          RemoteListener lstnr = new RemoteListener(m_plsnr);
          applySqlPatch(home, sid, owner, instNode, uInfo);
          Trace.out("executed sqlpatch");
        }
      }
    }
    catch (PatchHomeException | DatabaseException e) {
      Trace.out("attempt to execute sqlpatch for database on pre-12.2 cluster failed with exception %s : %s", e
          .getClass().getName(), e);
      throw new OperationException(e);
    }
  }

  /************ USER ACTIONS ******************/
  protected UserActionOperationImpl m_uaOp = null;
  protected WCInfo m_wcInfo = null;

  /**
   * Runs only if a pre-hook created m_uaOp. The databases come from DBNAME or, failing that, from
   * every database on the destination home.
   */
  private void executePostUserActionMove(UserActionOperationType type) throws OperationException {
    if (m_uaOp != null) {
      Trace.out("Executing post-hook for MOVE_DATABASE");

      try {
        String destHome = m_wcInfo.getHomePath();
        String dbname = getArgValue(GridHomeOption.DBNAME.toString());
        List<String> dbs = new ArrayList<String>();

        if (dbname != null) {
          // Split on commas without trimming, so "db1, db2" yields " db2".
          dbs.addAll(Arrays.asList(dbname.split(",")));
        }
        else {
          dbs = getDBListOnHome(destHome);
        }
        for (String individualDB : dbs) {
          try {

            DatabaseFactory df = DatabaseFactory.getInstance();
            Database db = df.getDatabase(individualDB, df.getSupportedDatabaseVersion(individualDB));
            List<Node> runningNodes = db.crsResource().fetchRunningNodes();
            String nodes = "";
            // Node list order: running nodes, then the configured nodes of an admin-managed
            // database, then the servers of the first server group.
            if (!runningNodes.isEmpty()) {
              for (Node runningNode : runningNodes) {
                if (nodes.isEmpty()) {
                  nodes = runningNode.getName();
                }
                else {
                  nodes = nodes + "," + runningNode.getName();
                }
              }
            }
            else if (db.isAdminManaged()) {
              nodes = Utils.strListToList2(db.getAdminDBConfiguredNodes());
            }
            else {
              List<ServerGroup> sgList = db.serverGroups();
              if (sgList.size() > 0) {
                List<Server> servers = sgList.get(0).configuredServers();
                for (Server server : servers) {
                  if (nodes.isEmpty()) {
                    nodes = server.node().getName();
                  }
                  else {
                    nodes = nodes + "," + server.node().getName();
                  }
                }
              }
            }
            // An empty result leaves the node list from the previous database in place.
            if (!nodes.isEmpty()) {
              m_uaOp.setNodeList(nodes);
            }
          }
          catch (SoftwareModuleException e) {
            // In the post phase a lookup failure falls back to the local host. The pre phase
            // aborts instead.
            m_uaOp.setNodeList(new Util().getLocalHostName());
          }
          m_uaOp.setDBName(individualDB);
          m_uaOp.execute(m_wcInfo, type, false);
        }
      }
      catch (CRSException e) {
        Trace.out("CRSException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (ServerException e) {
        Trace.out("ServerException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (NodeException e) {
        Trace.out("NodeException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (UtilException e) {
        Trace.out("UtilException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (NotExistsException e) {
        Trace.out("NotExistsException: " + e.getMessage());
        throw new OperationException(e);
      }
      // Cleanup is reached only when every database succeeds. Any exception leaves m_uaOp set.
      m_uaOp.cleanup();
      m_uaOp = null;
    }
  }

  /**
   * Skipped in eval mode or when m_uaOp already exists, so a second call does not rerun the
   * pre-hook. m_uaOp is kept even when no actions exist, so the post-hook still runs.
   */
  private void preUserActionMove(String pwcName, boolean isEval, List<String> dbs, String srcHome,
      UserActionOperationType type) throws OperationException {
    if (!(m_uaOp != null || isEval)) {
      try {
        Trace.out("Executing pre-hook for MOVE / UPGRADE DATABASE");
        m_uaOp = new UserActionOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
        DatabaseFactory df = DatabaseFactory.getInstance();

        m_uaOp.copyUserActionFiles(m_wcInfo, type);
        // User action files are copied before this check. Node resolution and per-database
        // execution happen only when actions of this type exist.
        if (!m_wcInfo.getAllUserActionList(type, true).isEmpty()) {
          for (String individualDB : dbs) {
            try {
              Database db = df.getDatabase(individualDB, df.getSupportedDatabaseVersion(individualDB));
              List<Node> runningNodes = db.crsResource().fetchRunningNodes();
              String nodes = "";
              if (!runningNodes.isEmpty()) {
                for (Node runningNode : runningNodes) {
                  if (nodes.isEmpty()) {
                    nodes = runningNode.getName();
                  }
                  else {
                    nodes = nodes + "," + runningNode.getName();
                  }
                }
              }
              else if (db.isAdminManaged()) {
                nodes = Utils.strListToList2(db.getAdminDBConfiguredNodes());
              }
              else {
                List<ServerGroup> sgList = db.serverGroups();
                if (sgList.size() > 0) {
                  List<Server> servers = sgList.get(0).configuredServers();
                  for (Server server : servers) {
                    if (nodes.isEmpty()) {
                      nodes = server.node().getName();
                    }
                    else {
                      nodes = nodes + "," + server.node().getName();
                    }
                  }
                }
              }

              if (!nodes.isEmpty()) {
                m_uaOp.setNodeList(nodes);
              }
            }
            catch (SoftwareModuleException e) {
              Trace.out("SoftwareModuleException: " + e);
              throw new OperationException(e);
            }
            m_uaOp.setDBName(individualDB);
            m_uaOp.execute(m_wcInfo, type, true);
          }
        }
        else {
          Trace.out("No useractions to execute...");
        }
      }
      catch (CRSException e) {
        Trace.out("CRSException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (ServerException e) {
        Trace.out("ServerException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (NodeException e) {
        Trace.out("NodeException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (NotExistsException e) {
        Trace.out("NotExistsException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (SoftwareModuleException e) {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        throw new OperationException(e);
      }
    }
  }

  /**
   * Single database with no node resolution. m_uaOp is created even without actions, so the
   * matching post call still executes and cleans up.
   */
  private void executePreUserActionNoRHPC(String pwcName, String dbname, UserActionOperationType type)
      throws OperationException {
    if (m_uaOp == null) {
      Trace.out("Executing pre-hook for MOVE DATABASE");
      m_uaOp = new UserActionOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
      m_uaOp.copyUserActionFiles(m_wcInfo, type);
      m_uaOp.setDBName(dbname);
      if (m_wcInfo.getAllUserActionList(type, true).isEmpty()) {
        Trace.out("No pre useractions are configured");
      }
      else {
        writeMessage(m_msgBndl.getMessage("1665", false));
        m_uaOp.execute(m_wcInfo, type, true);
      }
    }
  }

  private void executePostUserActionNoRHPC(String dbname, UserActionOperationType type) throws OperationException {
    if (m_uaOp != null) {
      writeMessage(m_msgBndl.getMessage("1665", false));
      m_uaOp.setDBName(dbname);
      m_uaOp.execute(m_wcInfo, type, false);
      m_uaOp.cleanup();
      m_uaOp = null;
    }
  }

  /*************** CHECKPOINTS ********************/
  private void removeCheckpoints(String src, String pwcName, List<String> dbs) throws OperationException {
    // All three inputs are required.
    if (src == null || pwcName == null || dbs == null) {
      throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "dbPatchUpgrade-rmChkpts-error1" }));
    }

    String ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE.toString();

    for (String db : dbs) {
      // For example, source h1, working copy p2 and database orcl give "h1_p2_orcl".
      String ckptFileName = src + '_' + pwcName + '_' + db;
      Trace.out("Checkpoint file name is %s", ckptFileName);
      // This parameter is set before each existence check and read. Afterwards it still holds the
      // last database's name.
      setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
      if ("TRUE".equals(isGHCheckpointExists(ckptName))) {
        // A file is deleted only when the checkpoint exists and reads "TRUE".
        if ("TRUE".equals(readGHCheckpoint(ckptName))) {
          Trace.out("deleting checkpoint file %s ...", ckptFileName);
          deleteGHCkptFile(ckptFileName);
        }
      }
    }
  }

  /***************** REMOTE CLUSTER *******************/
  private String isRerunOrRevert() throws OperationException {
    // Returns null when a fresh move should go ahead, including when the remote site name cannot
    // be found. Returns the batch summary after continuing or reverting an ongoing move. Throws
    // when either home is tied up in some other move.
    Trace.out("checking if this is rerun or revert ...");
    String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
    String pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
    WCInfo swcInfo = null;
    String srcHome = null;
    // first, fetch the source home path.
    if (swcName != null) {
      try {
        Trace.out("Fetching WCInfo for swc %s ...", swcName);
        String dbNameArg = getArgValue(GridHomeOption.DBNAME.toString());
        // DBNAME is removed so that the working copy operation built from argumentsToString() does
        // not carry it. It is put back only if it was non-blank, so a blank DBNAME is dropped for
        // good.
        removeArgument(GridHomeOption.DBNAME.toString());
        WorkingCopyOperationImpl wcOp =
            new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
        swcInfo = wcOp.fetchWCInfo(swcName);
        if (dbNameArg == null || dbNameArg.trim().isEmpty()) {
        }
        else {
          setArgument(GridHomeOption.DBNAME.toString(), dbNameArg);
        }
        Trace.out("Fetched WCInfo for swc %s", swcName);
        srcHome = swcInfo.getHomePath();
      }
      catch (EntityNotExistsException enee) {
        Trace.out("Source WC %s does not exist : %s", swcName, enee.getMessage());
        throw new OperationException(enee);
      }
    }
    else {
      srcHome = getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());
    }
    Trace.out("source home path : %s", srcHome);

    // next, fetch the dest home path.
    String site = null;
    // Keeps this value when the patched working copy is not registered. It is then used as the
    // home for the destination metadata lookup.
    String destHome = "NOT_SPECIFIED";
    try {
      Trace.out("Fetching WCInfo for pwc %s ...", pwcName);
      WorkingCopyOperationImpl wcOp =
          new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
      WCInfo pwcInfo = wcOp.fetchWCInfo(pwcName);
      Trace.out("Fetched WCInfo for pwc %s", pwcName);
      destHome = pwcInfo.getHomePath();
      site = pwcInfo.getSiteName();
      Trace.out("dest home path : %s", destHome);
    }
    catch (EntityNotExistsException enee) {
      Trace.out("PWC %s does not exist : %s", pwcName, enee.getMessage());
      // lets now fetch the target cluster name.
      // if swc is fine, we should have already fetched the site name of swc.

      if (swcInfo != null) {
        Trace.out("retrieving site of source WC %s ...", swcName);
        site = swcInfo.getSiteName();
      }
      else {
        Trace.out("retrieving site of unmanaged source home %s ...", srcHome);
        // to fetch cluster name, we need to use jsch again.
        if (getArgValue(GridHomeOption.SUDOUSER.toString()) == null
            && getArgValue(GridHomeOption.ROOT.toString()) == null) {
          if (getArgValue(GridHomeOption.CLIENT.toString()) != null) {
            Trace.out("user specified -client option");
            site = getArgValue(GridHomeOption.CLIENT.toString());
          }
          else {
            Trace.out("local cluster");
            site = getParamValue(InternalParameter.CLUSTERNAME.toString());
          }
        }
        else {
          String node = getArgValue(GridHomeOption.TARGETNODE.toString());
          // OK. when batches is specified, we need to use the first node in the first batch.
          if (getArgValue(GridHomeOption.BATCHES.toString()) != null) {
            BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl, parametersToString(), argumentsToString());
            // With batches, the first node of the first batch stands in for TARGETNODE.
            node = batchMove.retrieveUserSpecifiedBatches().get(0).get(0);
          }
          Trace.out("retrieving remote cluster name using jsch and target node %s ...", node);
          try {
            RemoteUserInfo uInfo = getRemoteUserInfo();
            Trace.out("retrieved ssh credentials");
            RemoteFactory remoteFactory = RemoteFactory.getInstance();
            String crsHome = remoteFactory.getCRSHomeOfRemoteCluster(node, uInfo, true);
            Trace.out("CRS home of remote cluster : %s", crsHome);
            site = remoteFactory.getRemoteClusterName(crsHome, node, uInfo);
            Trace.out("name of remote cluster : %s", site);
          }
          catch (ExecException | InvalidArgsException | CompositeOperationException e) {
            Trace.out("failed to retrieve site name due to %s : %s", e.getClass().getName(), e.getMessage());
            // A null return here makes the caller treat the request as a fresh move.
            return null;
          }
        }
      }
    }
    Trace.out("target cluster name : %s ...", site);

    BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl, parametersToString(), argumentsToString());

    Trace.out("Checking if move metadata exists for src home %s ...", srcHome);
    MoveDBStateInfo srcState = null;
    try {
      // check for move metadata in source
      srcState = batchMove.getMoveDBStateInfo(srcHome, site);
      Trace.out("move metadata already exists for src home %s", srcHome);
    }
    catch (EntityNotExistsException e) {
      Trace.out("move metadata doesn't exist for src home %s", srcHome);
    }

    Trace.out("Checking if move metadata exists for dst home %s ...", destHome);
    MoveDBStateInfo dstState = null;
    try {
      // check for move metadata in dest
      dstState = batchMove.getMoveDBStateInfo(destHome, site);
      Trace.out("move metadata already exists for dst home %s", destHome);
    }
    catch (EntityNotExistsException e) {
      Trace.out("move metadata doesn't exist for dst home %s", destHome);
    }

    String dbNamesStr = getArgValue(GridHomeOption.DBNAME.toString());
    List<String> dbs = new ArrayList<String>();
    // Without DBNAME the list stays empty, and containsAll on an empty list is true, so the
    // database-name condition below always holds.
    if (dbNamesStr != null) {
      dbs = new ArrayList<String>(Arrays.asList(dbNamesStr.split(",")));
    }

    /**
     * situations where neither of the specified homes are involved in ongoing move operation, just do fresh
     * move:
     * 
     * neither of the homes have metadata, just move.
     */
    if (srcState == null && dstState == null) {
      Trace.out("specified homes are not involved in an ongoing move op");
      return null;
    }

    /**
     * scenarios where rerun is required. all the below criteria should be satisfied:
     * 
     * i. source is actual source ii. dest is actual dest iii. dest wc match iv. pdb/dbnames match.
     */
    if (srcState != null && dstState != null && !srcState.isDestOracleHome() && dstState.isDestOracleHome()
        && srcState.getDestWorkingCopyName().equals(pwcName) && dstState.getDBNames().containsAll(dbs)) {
      Trace.out("rerun ...");
      // we should not reset the batches, simply invoke continueMove.
      setArgument(GridHomeOption.CONTINUE.toString(), "TRUE");
      batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl, parametersToString(), argumentsToString());
      batchMove.continueMove();
      return batchMove.getSummary();
    }

    /**
     * scenarios where revert needs to be executed. following criteria should be satisfied:
     * 
     * I. src should be actual dest and viceversa. II. dest wc match. III. pdb/db names match.
     */
    if (srcState != null && dstState != null && srcState.isDestOracleHome() && !dstState.isDestOracleHome()
        && (srcState.getSourceWorkingCopyName().equals(pwcName)
            || (srcState.isRevert() && srcState.getDestWorkingCopyName().equals(pwcName)))
        && srcState.getDBNames().containsAll(dbs)) {
      Trace.out("revert ...");
      // If the source state is not yet a revert, the revert targets its destination working copy.
      // If it is already a revert, it targets its source working copy.
      batchMove =
          new BatchMoveOpImpl(m_ghOpCommonImpl, parametersToString(), argumentsToString(),
              !srcState.isRevert() ? srcState.getDestWorkingCopyName() : srcState.getSourceWorkingCopyName());
      batchMove.revertMove();
      return batchMove.getSummary();
    }

    // destination check.

    if ((srcState != null && srcState.isDestOracleHome()) || (dstState != null && dstState.isDestOracleHome())) {
      Trace.out("home is already involved in another move operation as destination");
      // Prefers the source-home state when that home is the destination. Otherwise the
      // destination-home state must be the one marked as destination.
      MoveDBStateInfo state = (srcState != null && srcState.isDestOracleHome()) ? srcState : dstState;
      String srcwc = state.getSourceWorkingCopyName();
      // A non-blank source working copy name means a managed home and message 1717. Otherwise the
      // source Oracle home path is reported with 1718.
      boolean isManaged = srcwc != null && !srcwc.trim().isEmpty();
      srcwc = isManaged ? srcwc : state.getSourceOracleHome();
      String destwc = state.getDestWorkingCopyName();
      dbNamesStr = Utils.strListToList2(state.getDBNames());
      String errID = isManaged ? "1717" : "1718";
      throw new OperationException(m_msgBndl.getMessage(errID, true, new Object[] { dbNamesStr, srcwc, destwc }));
    }

    // The destination check above has already failed, so any non-null state reaching here
    // describes a source. Unlike that branch, no database names are reported.
    if ((srcState != null && !srcState.isDestOracleHome()) || (dstState != null && !dstState.isDestOracleHome())) {
      Trace.out("home is already involved in another move operation as source");
      MoveDBStateInfo state = (srcState != null) ? srcState : dstState;
      String srcwc = state.getSourceWorkingCopyName();
      boolean isManaged = srcwc != null && !srcwc.trim().isEmpty();
      srcwc = isManaged ? srcwc : state.getSourceOracleHome();
      String destwc = state.getDestWorkingCopyName();
      dbNamesStr = "";
      String errID = isManaged ? "1717" : "1718";
      throw new OperationException(m_msgBndl.getMessage(errID, true, new Object[] { dbNamesStr, srcwc, destwc }));
    }

    return null;
  }
}
