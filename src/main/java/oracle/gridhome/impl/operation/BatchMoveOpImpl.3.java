package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.MoveDBState;
import oracle.gridhome.repository.MoveDBStateException;
import oracle.gridhome.repository.MoveDBStateFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageBundleList;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

class BatchMoveOpImpl extends BaseOperationImpl {

  /**
   * Path and site start as the string NOT_SPECIFIED rather than null, while the name starts as
   * null.
   */
  private String m_pwcName = null, m_pwcPath = "NOT_SPECIFIED", m_pwcSite = "NOT_SPECIFIED";

  /**
   * Deletes the move records for the working copy. Without a local repository the deletion goes
   * through a server request; otherwise it goes straight to the repository. Both paths need the
   * source and destination homes from the validated state.
   */
  void endMove() throws OperationException {
    Trace.out("validating MoveDBState repos entry for WC %s ...", m_pwcName);
    MoveDBStateInfo state = valMoveDBState();
    Trace.out("validated MoveDBState repos entry for WC %s", m_pwcName);
    String srcHome = state.getSourceOracleHome(), destHome = state.getDestOracleHome();
    boolean isRevert = state.isRevert();
    Trace.out("src home is %s; dst home is %s; is revert? %s",
      new Object[] { srcHome, destHome, String.valueOf(isRevert) });
    if (!isRepositoryAvailable()) {
      Trace.out("Deleting move database info by connecting to RHPS ...");
      // The original value is saved so the finally block can restore it. The argument is replaced
      // only for the request, so the server receives m_pwcName.
      String pwcArg = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
      try {
        setArgument(GridHomeOption.NEWWORKINGCOPY.toString(), m_pwcName);
        ServerProxy proxy = m_ghOpCommonImpl.connect();
        String retVal = proxy.invokeAction(ServerProxy.ServerMethod.MOVE_END.toString(),
          new Object[] { parametersToString(), argumentsToString(), srcHome, destHome },
          new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" });
        Trace.out("end move JMX request to RHPS returned : %s", retVal);    
        GridHomeActionResult result = new GridHomeActionResult(retVal);
        // An unsuccessful reply fails the whole end-move, with the server's outputs as the
        // message.
        if (!result.isSuccess()) {
          Trace.out("end move JMX request to RHPS was unsuccessful");
          throw new OperationException(result.getAllOutputs());
        }  
        else {
          Trace.out("Deleted move database info from GHS");
        }
      }
      catch (GridHomeClientException | GridHomeActionException e) {
        Trace.out("end move JMX request to RHPS failed with exception %s : %s",
          new Object[] { e.getClass().getName(), e });
        throw new OperationException(e);
      }
      finally {
        setArgument(GridHomeOption.NEWWORKINGCOPY.toString(), pwcArg);
      }
    }
    else {
      Trace.out("Deleting move database info from repos ...");
      try {
        MoveDBStateFactory moveDBfact = MoveDBStateFactory.getInstance(m_repository);
        Trace.out("Deleting MoveDBState entity for srcHome %s from backend repository ...", srcHome);
        moveDBfact.deleteMoveDBState(srcHome, m_pwcSite);
        Trace.out("Deleted MoveDBState entity for srcHome %s from backend repository", srcHome);
        // With USE_LPM set to TRUE only the source-home entry is deleted. Otherwise the
        // destination-home entry is deleted as well.
        if (!"TRUE".equals(getParamValue(InternalParameter.USE_LPM.toString()))) {
          Trace.out("Deleting MoveDBState entity for destHome %s from backend repository ...", destHome);
          moveDBfact.deleteMoveDBState(destHome, m_pwcSite);
        }        
        Trace.out("Deleted MoveDBStates from backend repository");
      }
      catch (InvalidArgsException | RepositoryException | EntityNotExistsException e) {
        Trace.out("attempt to delete metadata from repos failed with exception %s : %s",
          new Object[] { e.getClass().getName(), e });
        throw new OperationException(e);
      }
    }
  }

  MoveDBStateInfo getMoveDBStateInfo() throws EntityNotExistsException, OperationException {
    setPWCInfo();
    return getMoveDBStateInfo(m_pwcPath, m_pwcSite);
  }

  /**
   * The path comes from the caller. The site comes from the SRCHOME_SITE parameter when that is
   * set, and from setPWCInfo() otherwise.
   */
  MoveDBStateInfo getMoveDBStateInfo(String path) throws EntityNotExistsException, OperationException {
    if (getParamValue(InternalParameter.SRCHOME_SITE.toString()) != null) {
      m_pwcSite = getParamValue(InternalParameter.SRCHOME_SITE.toString());
    }
    else {
      setPWCInfo();
    }
    return getMoveDBStateInfo(path, m_pwcSite);
  }

  /**
   * Returns the move state for a home path and site, either from the server or from the
   * repository. Throws EntityNotExistsException when no entry exists.
   */
  MoveDBStateInfo getMoveDBStateInfo(String path, String site) throws EntityNotExistsException, OperationException {
    MoveDBStateInfo mvDBInfo = null;
    if (!isRepositoryAvailable()) {
      Trace.out("Fetching move database info by connecting to RHPS ...");
      try {
        // The site reaches the server only through this parameter. It is removed again once the
        // reply arrives.
        setParameter(InternalParameter.SRCHOME_SITE.toString(), site);
        ServerProxy proxy = m_ghOpCommonImpl.connect();  
        String retVal = proxy.invokeAction(ServerProxy.ServerMethod.MOVE_GET_STATE_DETAILS.toString(),
          new Object[] { parametersToString(), argumentsToString(), path },
          new String[] { "java.lang.String", "java.lang.String", "java.lang.String" });
        Trace.out("fetch metadata JMX request to RHPS returned : %s", retVal);      
        GridHomeActionResult result = new GridHomeActionResult(retVal);
        removeParameter(InternalParameter.SRCHOME_SITE.toString());
        if (!result.isSuccess()) {
          // A reply containing PRGR-110 is turned into EntityNotExistsException, so callers can
          // tell a missing entry apart from other failures.
          if (retVal.contains("PRGR-110")) {
            Trace.out("MoveDBState entity does not exist");
            throw new EntityNotExistsException(result.getAllOutputs());
          }
          else {
            Trace.out("getMoveDBState JMX to RHPS failed");
            throw new OperationException(result.getAllOutputs());
          }
        }
        else {
          Trace.out("Fetched move database info from GHS");
          Map<String, String> retArgs = result.getReturnValues();
          mvDBInfo = new MoveDBStateInfo(retArgs);
        }
        return mvDBInfo;
      }
      catch (GridHomeClientException | GridHomeActionException e) {
        Trace.out("fetch metadata JMX request to RHPS failed with exception %s : %s",
          new Object[] { e.getClass().getName(), e });
        throw new OperationException(e);
      }
    }
    else {
      Trace.out("Fetching move database info from repos ...");
      try {
        MoveDBStateFactory moveDBfact = MoveDBStateFactory.getInstance(m_repository);
        Trace.out("Fetching MoveDBState from backend repository ...");
        MoveDBState state = moveDBfact.fetchMoveDBState(path, site);
        Trace.out("Fetched MoveDBState from backend repository");
        Map<String, String> mvDBArgs = new HashMap<String, String>();
        // These keys are what the MoveDBStateInfo constructor receives, the same as the server's
        // return values in the other branch. Only destination entries carry the fields below.
        mvDBArgs.put("isMoveDBState4Dst", (state.isDestOracleHome() ? "TRUE" : "FALSE"));
        mvDBArgs.put("moveDBStateDstHomePath", state.getDestOracleHome());
        mvDBArgs.put("moveDBStateDstWC", state.getDestWorkingCopyName());
        mvDBArgs.put("moveDBStateSrcHomePath", state.getSourceOracleHome());
        mvDBArgs.put("moveDBStateSrcWC", state.getSourceWorkingCopyName());
        mvDBArgs.put("moveDBStateTargetSite", state.getTargetSite());
        if (state.isDestOracleHome()) {
          mvDBArgs.put("moveDBStateClusterName", state.getClusterName());
          mvDBArgs.put("moveDBStateDBNames", Utils.strListToList2(state.getDBNames()));
          mvDBArgs.put("isMoveComplete", (state.isMoveComplete() ? "TRUE" : "FALSE"));
          // For a forward move this is TRUE when the completed count is one less than the batch
          // count, so the current batch is the final one. For example, 3 batches with 2 completed
          // gives 3 - 1 == 2, so TRUE. For a revert it is TRUE only once the completed count is
          // back to 0.
          mvDBArgs.put("isMoveLastBatch", ((!state.isRevert() && ((state.getBatches().size() - 1) == state.getNumBatchesCompleted())) ||
            (state.isRevert() && (state.getNumBatchesCompleted() == 0)) ? "TRUE" : "FALSE"));
          // The current batch and its checkpoint are recorded only while the move is incomplete.
          if (!state.isMoveComplete()) {
            mvDBArgs.put("moveDBStateCurrBatch", Utils.strListToList2(state.getCurrBatch()));
            mvDBArgs.put("ckptState", state.getBatchCkpt().toString());
          }
          mvDBArgs.put("moveDBIsSmart", (state.isSmartmove() ? "TRUE" : "FALSE"));
          mvDBArgs.put("moveDBIsRevert", (state.isRevert() ? "TRUE" : "FALSE"));
          mvDBArgs.put("moveDBStateKeepplacement", (state.isKeepPlacement() ? "TRUE" : "FALSE"));
          mvDBArgs.put("moveDBStateStopOption", state.getStopOption());
          mvDBArgs.put("moveDBStateDisconnect", (state.isDisconnect() ? "TRUE" : "FALSE"));
          mvDBArgs.put("moveDBStateNoreplay", (state.isNoreplay() ? "TRUE" : "FALSE"));
          mvDBArgs.put("moveDBStateDrainTime", Integer.toString(state.getDrainTimeout()));
          mvDBArgs.put("moveIsDefaultGIMove", (state.isDefaultGIMove() ? "TRUE" : "FALSE"));
          mvDBArgs.put("moveBugNumbersSame", (state.areBugNumbersSame() ? "TRUE" : "FALSE"));
          mvDBArgs.put("moveIsRollback", (state.isRollback() ? "TRUE" : "FALSE"));
          mvDBArgs.put("moveIsNonrolling", (state.isNonrolling() ? "TRUE" : "FALSE"));
          mvDBArgs.put("moveNoDataPatch", (state.isNoDataPatch() ? "TRUE" : "FALSE"));
          Map<String, String> adminSvcInfo = state.getInitialSvcState();
          if (adminSvcInfo != null && !adminSvcInfo.isEmpty()) {
            mvDBArgs.put("moveDBSingletonSvcState", map2String(adminSvcInfo));
          }
          Map<String, List<String>> dbStateInfo = state.getInitialDBState();
          if (dbStateInfo != null && !dbStateInfo.isEmpty()) {
            Map<String, String> dbStateInfo2 = new HashMap<String, String>();
            for (String db: dbStateInfo.keySet()) {
              dbStateInfo2.put(db, Utils.strListToList2(dbStateInfo.get(db)));
            }
            mvDBArgs.put("moveDBInitalState", map2String(dbStateInfo2));
          }
          int numBatchesDone = state.getNumBatchesCompleted(); 
          mvDBArgs.put("moveNumBatchesCompleted", Integer.toString(numBatchesDone));  
          // Completed nodes are all nodes of the first numBatchesDone batches. For example,
          // [[a,b],[c],[d]] with 2 done gives a, b, c. This is not reported during a revert.
          if (!state.isRevert()) {
            List<List<String>> batchesDone = ((numBatchesDone > 0) ? state.getBatches().subList(0, numBatchesDone) : 
              new ArrayList<List<String>>());
            List<String> completedNodes = new ArrayList<String>();
            for (List<String> batch: batchesDone) {
              completedNodes.addAll(batch);
            }
            mvDBArgs.put("moveCompletedNodes", Utils.strListToList2(completedNodes));
          }
        }
        return new MoveDBStateInfo(mvDBArgs);
      }
      catch (InvalidArgsException | RepositoryException | MoveDBStateException e) {
        Trace.out("attempt to fetch metadata from repos failed with exception %s : %s",
          new Object[] { e.getClass().getName(), e });
        throw new OperationException(e);
      }
      catch (EntityNotExistsException e) {
        Trace.out("attempt to fetch metadata from repos failed with EntityNotExistsException : %s", new Object[] { e });
        throw e;
      }
    }
  }

  void modifyMoveDBState() throws OperationException {
    boolean isSkip = "TRUE".equals(getArgValue(GridHomeOption.SKIP.toString()));
    boolean isBatchSuccess = "TRUE".equals(getParamValue(InternalParameter.IS_BATCH_SUCCESS.toString()));
    boolean isRevert = "TRUE".equals(getArgValue(GridHomeOption.REVERT.toString()));
    String batchCkpt = getParamValue(InternalParameter.CHKPT_STATE.toString());
    // Valid requests are: exactly one of skip, batch success, revert or checkpoint with the others
    // unset; or any of batches, DB names, initial DB state or service state. Anything else falls
    // through to error 1069.
    if ((isSkip && !isBatchSuccess && !isRevert && batchCkpt == null) || 
      (!isSkip && isBatchSuccess && !isRevert && batchCkpt == null) || 
      (!isSkip && !isBatchSuccess && isRevert && batchCkpt == null) ||
      (!isSkip && !isBatchSuccess && !isRevert && batchCkpt != null) ||
      getArgValue(GridHomeOption.BATCHES.toString()) != null || 
      getParamValue(InternalParameter.DB_NAMES.toString()) != null || 
      getParamValue(InternalParameter.MOVE_DB_INIT_STATE.toString()) != null || 
      getParamValue(InternalParameter.MOVE_SVC_STATE.toString()) != null) {
      if (!isRepositoryAvailable()) {
        Trace.out("Modifying move database info in GHS from GHC ...");
        try {
          // The server reads the site and path from these parameters. Both are removed after a
          // successful reply.
          setParameter(InternalParameter.SRCHOME_SITE.toString(), m_pwcSite);
          setParameter(InternalParameter.DESTHOME.toString(), m_pwcPath);
          ServerProxy proxy = m_ghOpCommonImpl.connect();
          String retVal = proxy.invokeAction(ServerProxy.ServerMethod.MOVE_MODIFY_STATE.toString(),
            new Object[] { parametersToString(), argumentsToString(), m_pwcPath },
            new String[] { "java.lang.String", "java.lang.String", "java.lang.String" });
          Trace.out("retVal = " + retVal);
          GridHomeActionResult result = new GridHomeActionResult(retVal);
          if (!result.isSuccess()) {
            Trace.out("modifyMoveDBState JMX failed");
            throw new OperationException(result.getAllOutputs());
          }
          else {
            Trace.out("modified move database info in GHS from GHC");
          }
          removeParameter(InternalParameter.SRCHOME_SITE.toString());
          removeParameter(InternalParameter.DESTHOME.toString());
        }
        catch (GridHomeClientException | GridHomeActionException e) {
          Trace.out("update JMX request to RHPS failed with exception %s : %s",
            new Object[] { e.getClass().getName(), e });
          throw new OperationException(e);
        }
      }
      else { 
        try {
          // When these parameters are present they replace the fields. They are the same
          // parameters the server branch sets before sending its request, so both branches address
          // the same entry.
          if (getParamValue(InternalParameter.SRCHOME_SITE.toString()) != null) {
            m_pwcSite = getParamValue(InternalParameter.SRCHOME_SITE.toString());
            m_pwcPath = getParamValue(InternalParameter.DESTHOME.toString());
          }
          MoveDBStateFactory moveDBfact = MoveDBStateFactory.getInstance(m_repository);
          Trace.out("Fetching MoveDBState from backend repository for WC %s ...", m_pwcName);
          MoveDBState state = moveDBfact.fetchMoveDBState(m_pwcPath, m_pwcSite);      
          // Only the destination-home entry holds batch and move progress, so a source-home entry
          // cannot be modified.
          if (!state.isDestOracleHome()) {
            String errmsg = m_msgBndl.getMessage("1069", true, new Object[] { "mvDBImpl-modifyMoveDBState-error2" });
            throw new OperationException(errmsg);
          }
          Trace.out("Fetched MoveDBState from backend repository for WC %s", m_pwcName);
          // Only the first matching change is applied, in this order: skip, success, revert,
          // checkpoint, batches. The final branch may apply DB names, service state and DB state
          // together.
          if (isSkip) {
            state.skipCurrBatch();
            Trace.out("Skipped current batch");
          }
          else if (isBatchSuccess) {
            Trace.out("updating current batch status ...");
            state.updateCurrBatchStatus(true);
            Trace.out("updated current batch status");
          }
          else if (isRevert) {
            state.setRevert(isRevert);
            Trace.out("Reverted 'move database' operation");
          }
          else if (batchCkpt != null) {
            state.setBatchCkpt(MoveDBState.BatchCheckpoint.getEnumMember(batchCkpt));
            Trace.out("updated current batch's ckpt"); 
          }
          else if (getArgValue(GridHomeOption.BATCHES.toString()) != null) {
            // The new list keeps the completed batches unchanged. Then come the user's batches
            // minus any completed nodes, with empty ones dropped. Last come the remaining original
            // batches minus every node the user named. Example: [[a,b],[c,d],[e,f]] with 1 done
            // and "(c,e)" becomes [[a,b],[c,e],[d],[f]].
            Trace.out("resetting the batches ...");
            List<List<String>> newBatchesList = new ArrayList<List<String>>();
            int numBatches = state.getBatches().size();
            int numBatchesDone = state.getNumBatchesCompleted();
            List<List<String>> batchesDone = ((numBatchesDone > 0) ? state.getBatches().
              subList(0, numBatchesDone) : new ArrayList<List<String>>());
            Trace.out("completed batches : %s", batchesDone.toString());
            newBatchesList.addAll(batchesDone);
            List<String> completedNodes = new ArrayList<String>();
            for (List<String> batch: batchesDone) {
              completedNodes.addAll(batch);
            }
            List<List<String>> userSpecBatches = retrieveUserSpecifiedBatches();
            Trace.out("user specified batches : %s", userSpecBatches.toString());
            List<String> userSpecNodes = new ArrayList<String>();
            for (List<String> batch: userSpecBatches) {
              // The batch is copied so removeAll does not touch the parsed list.
              List<String> innerBatch = new ArrayList<String>(batch);
              innerBatch.removeAll(completedNodes);
              Trace.out("user specified batch : %s", innerBatch.toString());
              if (!innerBatch.isEmpty()) {
                newBatchesList.add(innerBatch);
                userSpecNodes.addAll(innerBatch);
              }
            }
            Trace.out("checking if user specified an already completed batch ...");
            // Every node the user named was already in a completed batch, so nothing would change
            // and the request is rejected.
            if (userSpecNodes.isEmpty()) {
              Trace.out("user specified already completed batch ...");
              throw new OperationException(m_msgBndl.getMessage("1754", true, 
                new Object[] { getArgValue(GridHomeOption.BATCHES.toString()) }));
            }
            List<List<String>> batchesTodo = ((numBatchesDone < numBatches) ? state.getBatches().
              subList(numBatchesDone, numBatches) : new ArrayList<List<String>>());
            Trace.out("batches yet to be completed : %s", batchesTodo.toString());
            for (List<String> batch: batchesTodo) {
              List<String> innerBatch = new ArrayList<String>(batch);
              innerBatch.removeAll(userSpecNodes);
              if (!innerBatch.isEmpty()) {
                newBatchesList.add(innerBatch);
              }
            }
            Trace.out("new batches list : %s", newBatchesList.toString());
            state.setBatches(newBatchesList);
          }
          else {
            String dbInfoStr = getParamValue(InternalParameter.DB_NAMES.toString());
            if (dbInfoStr != null && !dbInfoStr.trim().isEmpty()) {
              Trace.out("new db info : %s", dbInfoStr);
              state.setDBInfos(Arrays.asList(dbInfoStr.split(",")));
            }
            String adminSvcInfo = getParamValue(InternalParameter.MOVE_SVC_STATE.toString());
            if (adminSvcInfo != null && !adminSvcInfo.trim().isEmpty()) {
              Trace.out("pre-move online state of admin-managed services : %s", adminSvcInfo);
              state.setInitialSvcState(string2Map(adminSvcInfo));
            }
            String dbInstInfo = getParamValue(InternalParameter.MOVE_DB_INIT_STATE.toString());
            if (dbInstInfo != null && !dbInstInfo.trim().isEmpty()) {
              Trace.out("pre-move online status of databases : %s", dbInstInfo);
              Map<String, String> dbStateMap = string2Map(dbInstInfo);
              Map<String, List<String>> dbStateMap2 = new HashMap<String, List<String>>();
              for (String db: dbStateMap.keySet()) {
                Trace.out("pre-move online status of database %s : %s",
                  new Object[] { db, dbStateMap.get(db) });
                // Each database's comma-separated node list is ordered with sortNodesByBatches
                // against the current batches before it is stored.
                List<String> dbNodes = new ArrayList<String>(Arrays.asList(dbStateMap.get(db).split(",")));
                List<String> sortedDBNodes = sortNodesByBatches(state.getBatches(), dbNodes);
                Trace.out("sorted node list : %s", sortedDBNodes.toString());
                dbStateMap2.put(db, sortedDBNodes);
              }
              state.setInitialDBState(dbStateMap2);
            }
          }
          Trace.out("Updating MoveDBState in backend repository ...");
          // A single update persists whichever change the branches above made.
          moveDBfact.updateMoveDBState(state);
          Trace.out("Updated MoveDBState in backend repository");
        }
        catch (InvalidArgsException | RepositoryException | EntityNotExistsException | MoveDBStateException e) {
          Trace.out("update metadata in repos failed with exception %s : %s",
            new Object[] { e.getClass().getName(), e });
          throw new OperationException(e);
        }
      }
    }
    else {
      String errmsg = m_msgBndl.getMessage("1069", true, new Object[] { "mvDBImpl-modifyMoveDBState-error1" });
      throw new OperationException(errmsg);
    }
  }

  // Parses the batches argument of the form "(n1,n2),(n3,...)" into lists of node names
  List<List<String>> retrieveUserSpecifiedBatches() {
    List<List<String>> batches = new ArrayList<List<String>>();
    String argVal = getArgValue(GridHomeOption.BATCHES.toString());
    Trace.out("Batches arg val : " + argVal);
    String trimmedArgVal = argVal.trim();
    // After trimming, the first and last characters are dropped as the outer parentheses. This
    // assumes the value starts with "(" and ends with ")".
    String val = trimmedArgVal.substring(1, trimmedArgVal.length() - 1);
    Trace.out("Trimmed batches arg val : " + val);
    val = val.replaceAll("\\s+", "");
    Trace.out("batches arg val with no whitespaces : " + val);
    // Splitting on the literal "),(" separates batches. Example: " (n1, n2),(n3) " becomes
    // "n1,n2),(n3", which gives [n1,n2] and [n3].
    String vals[] = val.split(Pattern.quote(")") + "," + Pattern.quote("("));
    for (String batch: vals) {
      Trace.out("Batch : " + batch);
      // Arrays.asList gives fixed-size lists, so callers copy them before removing nodes.
      batches.add(Arrays.asList(batch.split(",")));
    }
    return batches;
  }

  /**
   * Every node name is checked, and all unknown ones are collected so a single error 1110 lists
   * them comma-separated. Any NodeException from getNode counts as unknown.
   */
  static void validateBatches(List<List<String>> batches) throws ServerException, OperationException {
    ServerFactory sf = ServerFactory.getInstance();
    StringBuilder invalidNodes = null;
    for (List<String> batch: batches) {
      for (String node: batch) {
        try {
          sf.getNode(node);
        }
        catch(NodeException e) {
          Trace.out("Node %s does not exist : " + e, node);
          if (invalidNodes == null) {
            invalidNodes = new StringBuilder(node);
          }
          else {
            invalidNodes.append("," + node);
          }
        }
      }
    }
    if (invalidNodes != null) {
      throw new OperationException(MessageBundle.
        getMessageBundle(MessageBundleList.FacilityList.PrGo).
        getMessage("1110", true, new Object[] { invalidNodes.toString()}));
    }    
  }

  /**
   * Produces the same "(n1,n2),(n3)" form that retrieveUserSpecifiedBatches parses. Null or empty
   * batches are skipped, so [[a,b],[],[c]] gives "(a,b),(c)".
   */
  static String batches2String(List<List<String>> batches) throws OperationException {
    StringBuilder sb = new StringBuilder();
    for (List<String> batch: batches) {
      if (batch != null && !batch.isEmpty()) {
        sb.append("(");
        for (String node: batch) {
          sb.append(node + ",");
        }
        // Drops the comma after the batch's last node.
        sb.deleteCharAt(sb.length() - 1);
        sb.append("),");
      }
    }
    // Drops the comma after the last batch.
    sb.deleteCharAt(sb.length() - 1);
    return sb.toString();
  }

}
