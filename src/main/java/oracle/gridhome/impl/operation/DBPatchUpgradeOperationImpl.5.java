package oracle.gridhome.impl.operation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.server.ServerException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.swhome.PatchHomeException;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

class DBPatchUpgradeOperationImpl extends BaseOperationImpl {

  protected WCInfo m_wcInfo = null;

  private String moveDatabase(String srcHome, String dstHome, String dstHomeOwner,
          String srcVer) throws OperationException, SoftwareHomeException, PatchHomeException,
         GridHomeActionException, GridHomeClientException {

      Trace.out("Running move home operation");
      boolean isDstShared = false;
      boolean isSrcShared = false;
      String ckptName = null;
      String failedDB = null;
      Version srcver = null;
      String ckptFileName = null;
      String batches = null;
      boolean isEval = getArgValue(GridHomeOption.EVAL.toString()) != null;
      boolean isRerun = false;

      try
      {
          String dbnameOpt = getArgValue(GridHomeOption.DBNAME.toString());
          List<String> dbs = new ArrayList<>();
          if (dbnameOpt != null)
              dbs = new ArrayList<>(Arrays.asList(dbnameOpt.split(",")));

          String swcName         = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
          String pwcName         = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
          String nodesStr        = getArgValue(GridHomeOption.NODE.toString());
          // Single-node mode requires exactly one name, e.g. "n1". A null NODE, or "n1,n2", takes
          // the multi-node batch path. A trailing comma as in "n1," still counts as one, since
          // split drops trailing empty strings.
          boolean isSIDBHome     = nodesStr !=null && nodesStr.split(",").length == 1;
          batches                = getArgValue(GridHomeOption.BATCHES.toString());
          boolean isSmartmove    = getArgValue(GridHomeOption.SMARTMOVE.toString()) != null;

          Trace.out("swcName is..."+swcName + "  pwcName is..." + pwcName);
          if (isSIDBHome)
          {
             // The checkpoint file name pairs the source with the new working copy, e.g.
             // "wc1_wc2". When no old working copy is named, the source home's hashCode stands in,
             // which can be negative, e.g. "-1234567_wc2".
             ckptFileName = (((swcName!=null) ? swcName : srcHome.hashCode()) + "_" + pwcName);
             Trace.out("Checkpoint file name is..." + ckptFileName);
             setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
             ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE.toString();
          }

         List<String> dbs2Move = new ArrayList<>();
         // ckptName is only set in single-node mode; the && short-circuit keeps a null name from
         // reaching the checkpoint lookup.
         if (isSIDBHome && "TRUE".equals(isGHCheckpointExists(ckptName))) {
              isRerun = true;
              setParameter(InternalParameter.CHKPT_PROPS.toString(), "DBLIST");
              dbs2Move = dbs.isEmpty()?getDBListOnHome(srcHome):dbs;
              // append failed databases from previous checkpoint
              // to the db list to move
              failedDB = readGHCheckpointPropertyData(ckptName);
              // A null or "FALSE" property means no failed-database list was recorded.
              if (failedDB!=null && !failedDB.equals("FALSE")) {
                 String[] failedDbs = failedDB.split(",");
                 Trace.out("Failed dbs: %s", Arrays.toString(failedDbs));
                 for (String db : failedDbs) {
                      // Failed databases are appended after the requested ones, and only if not
                      // already present, so no database is moved twice.
                      if (!dbs2Move.contains(db))
                          dbs2Move.add(db);
                 }
              }
          }
          else {
                 if (isSIDBHome)
                     writeCkptStart(ckptName);
                 // if no dbname specified, use all the databases
                 dbs2Move = dbs.isEmpty()?getDBListOnHome(srcHome):dbs;
          }

          // DBNAME is overwritten with the resolved list so that the stored arguments reflect what
          // was actually moved.
          setArgument(GridHomeOption.DBNAME.toString(), Utils.strListToList2(dbs2Move));
          String nonrollingFlag = getArgValue(GridHomeOption.NONROLLING.toString());
          srcver = Version.getVersion(srcVer);
          if (!isSIDBHome) {
          isDstShared = isSharedPath(dstHome, dstHomeOwner);
          isSrcShared = isSharedPath(srcHome, dstHomeOwner);
          Trace.out("checking if non-rolling option is required ...");
          validateNonrollingOption(srcHome, dstHome, srcver, dstHomeOwner, null, null);
          }

          boolean isDisconnect = getArgValue(GridHomeOption.DISCONNECT.toString()) != null;
          boolean isNoreplay   = getArgValue(GridHomeOption.NOREPLAY.toString()) != null;
          // -1 stands for "no drain timeout given" and is stored as such below. A non-numeric
          // value makes parseInt throw NumberFormatException, which none of the catch blocks
          // handle.
          int drainTimeout     = -1;
          if (getArgValue(GridHomeOption.DRAINTIMEOUT.toString()) != null )
              drainTimeout = Integer.parseInt(getArgValue(GridHomeOption.DRAINTIMEOUT.toString()));
          String stopOption    = getArgValue(GridHomeOption.STOPOPTION.toString());
          if (stopOption == null || stopOption.trim().isEmpty())
              stopOption = "NOT_SPECIFIED";

          // Default 50 when SAF is absent; it is only passed to the smart-move planner.
          int saf              = 50;
          if (getArgValue(GridHomeOption.SAF.toString()) != null) 
              saf = Integer.parseInt(getArgValue(GridHomeOption.SAF.toString()));

          boolean isSeparate   = getArgValue(GridHomeOption.SEPARATE.toString())!=null;
          boolean isKeepPlacement = getArgValue(GridHomeOption.KEEPPLACEMENT.toString())!=null;

          OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl(m_plsnr, m_containerType);
          Trace.out("Databases are being moved to " + dstHome);

          if (!isSIDBHome) {
              // move home for multiple nodes
              // determine the move plan: batches

              // contains a list of batches for RAC DB multiinstance move
              boolean isDefaultMove = false;
              List<List<String>> batchesList = new ArrayList<>();
              // get cluster nodes
              List<String> clusterNodes = new ArrayList<>(Arrays.asList(new ClusterUtil().getActiveNodes()));

              if (isSmartmove) {
                  Trace.out("smartmove : generating batches");
                  // generate batches for smart move
                  SmartMoveOpImpl smu = new SmartMoveOpImpl(dbs2Move, saf);
                  writeMessage(m_msgBndl.getMessage("1461", false));
                  batchesList = smu.getPlan();
                  writeMessage(m_msgBndl.getMessage("1460", false,
                                new Object[] { BatchMoveOpImpl.batches2String(batchesList) }));
                  // Only the smart-move evaluation returns here, after printing the plan and
                  // before any move state is stored.
                  if (isEval) {
                      return GridHomeActionResult.genSuccessOutput(new String[0]);
                  }
              }
              else if (batches != null) {
                  Trace.out("user-specified batches");
                  // User specified move plan (batches)
                  // split, validate and use the user specified batches for move
                  BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                                                 parametersToString(), argumentsToString());
                  batchesList = batchMove.retrieveUserSpecifiedBatches();
                  List<String> userSpecNodes = new ArrayList<>();
                  for( List<String> batch : batchesList) {
                    userSpecNodes.addAll(batch);
                  }
                  // Active nodes missing from the user's batches are appended, one node per batch,
                  // after the user's batches. For example, active n1,n2,n3 with batches "n1,n2"
                  // gives [[n1,n2],[n3]].
                  clusterNodes.removeAll(userSpecNodes);
                  if (!clusterNodes.isEmpty()) {
                     Trace.out("User-specified batches do not include nodes : %s", clusterNodes.toString());
                      // User specified batches do not include all of the nodes.
                      // Include the nodes as batches.
                     for(String node : clusterNodes) {
                        Trace.out("adding node %s as a batch ...", node);
                        batchesList.add(new ArrayList<String>(Arrays.asList(new String[] {node})));
                     }
                  }
              }
              else {
                  isDefaultMove = true;
                  Trace.out("non-batch/non-smart");
                  // default move plan: one node at a time
                  for (String clNode : clusterNodes) {
                      batchesList.add(new ArrayList<String>(Arrays.asList(new String[] {clNode})));
                  }

                  // set the SMARTMOVE flag on the arguments list so that the default batching is stored
                  setArgument(GridHomeOption.SMARTMOVE.toString(), "TRUE");

                  // set flag to indicate that a DEFAULT MOVE plan must be executed ...
                  setParameter(InternalParameter.DEFAULT_MOVE_GI.toString(), "TRUE");
              }
              Trace.out("batches : %s", batchesList.toString());
              // convert the batches List<> to a String and store for later reuse
              setArgument(GridHomeOption.BATCHES.toString(), BatchMoveOpImpl.batches2String(batchesList));

              // An empty database list is rejected only after the plan has been stored, and before
              // any database lookup.
              if (dbs2Move.isEmpty()) {
                  throw new OperationException(m_msgBndl.getMessage("1069", true,
                            new Object[] {"movedb-dblist"} ));
              }
              BatchMoveOpImpl.validateBatches(batchesList);

              List<MoveDBStateInfo.DBInfo> dbInfos = new ArrayList<>();
              List<String> dbInfoStrList = new ArrayList<>();
              DatabaseFactory dbFactory = DatabaseFactory.getInstance();
              for (String db2Move : dbs2Move) {
                  Trace.out("retrieving info about database %s ...", db2Move);
                  // Databases are looked up at the source version, since they still run from the
                  // source home.
                  Database dbObj = dbFactory.getDatabase(db2Move, srcver);
                  DatabaseType  dbType = dbObj.databaseType();
                  boolean isAdminManaged = dbObj.isAdminManaged();
                  Trace.out("database %s is a %s database and is %s-managed ...",
                            db2Move, dbType.toString(),
                            (isAdminManaged ? "admin" : "policy"));
                  MoveDBStateInfo.DBInfo dbInfo = new MoveDBStateInfo.DBInfo(db2Move,
                                                          swcName, srcHome, pwcName, dstHome, dstHomeOwner,
                                                          srcver, dbType, isAdminManaged);
                  dbInfos.add(dbInfo);
                  dbInfoStrList.add(dbInfo.toString());
              }

              // store a list of DBInfo's in parameters that will be stored in repository
              setParameter(InternalParameter.DB_NAMES.toString(), Utils.strListToList2(dbInfoStrList));
              // store the source home in parameters that will be stored in repository
              setParameter(InternalParameter.SRCHOME.toString(), srcHome);
              // store the destination home in parameters that will be stored in repository
              setParameter(InternalParameter.DESTHOME.toString(), dstHome);
              // store the dstHomeOwner in parameters that will be stored in repository
              setParameter(InternalParameter.DESTHOMEOWNER.toString(), dstHomeOwner);
              // default the disconnect, noreplay, draintimeout and stopoption arguments
              setArgument(GridHomeOption.DISCONNECT.toString(), (isDisconnect ? java.lang.Boolean.TRUE.toString() : "NOT_SPECIFIED"));
              setArgument(GridHomeOption.NOREPLAY.toString(), (isNoreplay ? java.lang.Boolean.TRUE.toString() : "NOT_SPECIFIED"));
              setArgument(GridHomeOption.DRAINTIMEOUT.toString(), java.lang.Integer.toString(drainTimeout));
              setArgument(GridHomeOption.STOPOPTION.toString(), stopOption);

              // Set an argument to indicate that a "continue" action
              // follows this execution
              setArgument(GridHomeOption.CONTINUE.toString(), "TRUE");

              // construct a BatchMoveOpImpl       
              BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                                                 parametersToString(), argumentsToString());

              // Store the relevant information for restart/resume/rollback
              Trace.out("Storing MoveDBStates in backend repository ...");
              // The move states come from the parameter and argument strings captured when
              // batchMove was constructed. Every setParameter or setArgument that must be stored
              // has to come before that construction.
              batchMove.storeMoveDBStates();
              Trace.out("Stored MoveDBStates in backend repository");

              // execute the smart or rolling move restart
              Trace.out("restarting dbs in rolling fashion ...");
              // After the states are stored, a failed restart can be resumed or rolled back from
              // the repository.
              batchMove.continueMove();

              // return the summary of the batch move
              return batchMove.getSummary();

          } else {

              // move home for single node
              if (isSIDBHome) {
                  // The working copy info is fetched at most once per instance and reused for the
                  // post-move user actions.
                  if (m_wcInfo == null) {
                    try {
                      WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                                                               parametersToString(), argumentsToString());
                      m_wcInfo = wcOp.fetchWCInfo(pwcName);
                    } catch (EntityNotExistsException e) {
                      Trace.out("attempt to execute pre-user actions failed with EntityNotExistsException : %s", e);
                      throw new OperationException(e);
                    }
                  }
                  // pre-database move user actions
                  if (!m_wcInfo.getAllUserActionList(UserActionOperationType.MOVE_DATABASE).isEmpty()) {
                      preUserActionMove(pwcName, isEval, dbs2Move,srcHome,
                                UserActionOperationType.MOVE_DATABASE);
                  }

                 // Every database is checked against the source home before any config is copied
                 // or any database is moved.
                 if (!dbs2Move.isEmpty()) {
                     for (String db : dbs2Move) {
                         valDBBelongs2Home(srcHome, db, null, null);
                    }
                }
             }

             String node = getArgValue(GridHomeOption.NODE.toString());

             /*
              * Copy working copy config data for all dbs, move all dbs to
              * the destination and run sql patch
              */

             setParameter(InternalParameter.CHKPT_PROPS.toString(), "DBLIST");
             // On a rerun, this property holds the database list written after a completed move.
             // If it is present, the copy and move are skipped and only the SQL patch step runs
             // again.
             String propVal = readGHCheckpointPropertyData(ckptName);

             boolean isPropSet = (propVal != null && !propVal.equals("FALSE")) ? true : false;

             if (!isPropSet) {
                 // The singleton node list comes from the NODE argument, which held exactly one
                 // name in this path.
                 List<String> nodes = new ArrayList<>(Arrays.asList(new String[] { node }));

                 for (String db : dbs2Move) {
                     dbHomeImpl.copyWCConfig(srcHome, dstHome, dstHomeOwner,
                                             srcver, nodes, db);
                 }
                 String dbLstStr = Utils.strListToList2(dbs2Move);
                 writeMessage(m_msgBndl.getMessage("1308", false,
                           new Object[] {dbLstStr}));
                 // Any value for NONROLLING, even an empty one, turns on non-rolling mode.
                 executeMoveDBsSRVMHelperCmd(dbs2Move, dstHome, dstHomeOwner, (nonrollingFlag != null), isRerun);

                 setParameter(InternalParameter.CHKPT_PROPS.toString(), "DBLIST");
                 setParameter(InternalParameter.CHKPT_STATE.toString(),
                         dbLstStr);
                 // The list is recorded only after the move command returns. A failure before this
                 // point leaves the property unset, so a rerun repeats the copy and move.
                 writeGHCheckpointPropertyData(ckptName);
              } /* end of !isPropSet */

              if (isSIDBHome) {
                 // The checkpoint is marked succeeded and its parameters are removed only after
                 // the SQL patch completes. The checkpoint file is then deleted, so the next run
                 // starts fresh.
                 executeSqlPatch(srcHome, dstHome, dstHomeOwner, dbs2Move, srcver);
                 ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE.toString();
                 removeParameter(InternalParameter.CHKPT_STATE.toString());
                 removeParameter(InternalParameter.CHKPT_PROPS.toString());
                 writeCkptSuc(ckptName);

                 Trace.out("deleting the checkpoint file");
                 deleteGHCkptFile(ckptFileName);

                 // post-database user actions
                 if (!m_wcInfo.getAllUserActionList(UserActionOperationType.MOVE_DATABASE, false).isEmpty()) {

                     executePostUserActionMove(UserActionOperationType.MOVE_DATABASE);
                 }
              }
          }

             return GridHomeActionResult.genSuccessOutput(new String[]{});
      }
      catch (AdminHelperException | ClusterException  | ClusterUtilException | ConfigurationException | NotExistsException	|
                ServerException| UtilException e)
      {
          Trace.out("attempt to move database on local cluster failed with exception %s : %s",
                     e.getClass().getName(), e);
          // Cluster and helper failures are wrapped in OperationException; PatchHomeException
          // below is rethrown unchanged.
          throw new OperationException(e);
      }
      catch (PatchHomeException e1) {
          Trace.out("attempt to move database on local cluster failed with PatchHomeException : %s", e1);
          // for pre-11.2 sources, mark the checkpoint as succeeded before rethrowing
          if (Version.isPre112(srcver)) {
          setParameter(InternalParameter.CHKPT_STATE.toString(),
                        GHCheckPointState.CKPTSUC.toString());
          Trace.out("Writing chekcpoint to succ....");
          writeGHCheckpointProperty(ckptName);
          ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE.toString();
          removeParameter(InternalParameter.CHKPT_STATE.toString());
          removeParameter(InternalParameter.CHKPT_PROPS.toString());
          writeCkptSuc(ckptName);

          Trace.out("deleting the checkpoint file");
          deleteGHCkptFile(ckptFileName);
          }
          throw e1;
      }
      catch (SoftwareModuleException e) {
          Trace.out("attempt to move database on local cluster failed with SoftwareModuleException : %s", e);
          throw new OperationException(e);
      }    
  }
}
