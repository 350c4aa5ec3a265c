package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.DBServicesSelection;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.Service;
import oracle.cluster.database.ServiceException;
import oracle.cluster.database.ServiceStopArgs;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.NotRunningException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageBundleList;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Per-batch steps of a batch move: checks the move state, restores service placement, chooses
 * databases for sqlpatch, runs move user actions and orders nodes by batch.
 */
class BatchMoveOpImpl extends BaseOperationImpl {

    private String                 m_pwcName           = null;

    private boolean                m_isGIMove          = false;

    // handler for user actions
    private UserActionOperationImpl m_uaOp             = null;

    /**
     * Separate handler for GI user actions, kept apart from m_uaOp.
     */
    private UserActionOperationImpl m_giuaOp           = null;
    
    /**
     * Holds a post-move user action failure, recorded here instead of being thrown.
     */
    private OperationException     m_userActionException = null;

    MoveDBStateInfo valMoveDBState() throws OperationException {
        setPWCInfo();

        MoveDBStateInfo state = null;

        try {
            Trace.out("Fetching MoveDBStateInfo ..");
            state = getMoveDBStateInfo();
            Trace.out("Fetched MoveDBStateInfo");
        } catch (EntityNotExistsException e) {
            // err {name}, batchmove was not initiated for the specified WC
            Trace.out("batch-move was not initiated for %s : %s", 
                m_pwcName, e.getMessage());
            // Message 1758 is used for a GI move and 1759 otherwise. The same message covers
            // missing state and a WC that is not the destination.
            throw new OperationException(m_msgBndl.getMessage(
                (m_isGIMove ? "1758" : "1759"), true, 
                new Object[] { m_pwcName }));
        }

        // State can exist for a WC that is only the source. Only the destination WC may continue.
        if (!state.isDestOracleHome()) {
            // err {name}, batchmove was not initiated for the specified WC
            Trace.out("WC %s is not dest WC in a batch-move op", m_pwcName);
            throw new OperationException(m_msgBndl.getMessage(
                (m_isGIMove ? "1758" : "1759"), true, 
                new Object[] { m_pwcName }));
        }

        return state;
    }

    /*
     * Returns a list of non-existent DBs from the specified list
     */
    private List<String> getNonExistentDBs(List<String> dbNames)
        throws OperationException {

        List<String> nonExistentDBs = new ArrayList<String>();

        try {
            // get an instance of DatabaseFactory
            DatabaseFactory df = DatabaseFactory.getInstance();

            Map<String, LinkedList> dbInfos = df.getDatabaseInfos();

            // With no registered databases the input list itself is returned, so every name counts
            // as missing.
            if(dbInfos.isEmpty()) {
                return dbNames;
            } 
            else {
                for (String dbName : dbNames) {
                    Trace.out("db name is " + dbName);
                    // Names must match the registered keys exactly.
                    if (!dbInfos.containsKey(dbName)) {
                        nonExistentDBs.add(dbName);
                    }
                }
            }

            return nonExistentDBs;

        } catch (DatabaseException de) {
            Trace.out("Database Exception : " + de);
            throw new OperationException(de);
        } catch (SoftwareModuleException ue) {
            Trace.out("Software Module Exception : " + ue);
            throw new OperationException(ue);
        }
    }

    /**
     * Restores services to their pre-move placement state.
     * preMvSvcState contains services' original placement state.
     * Only services of databases in dbList are handled;
     * for other services no action is taken.
     */
    void keepPlacement(Map<String, String> preMvSvcState, List<String> dbList,
        List<String> ronDBs, String dbHome, Version dbVersion, 
        String dbOwner, ServiceStopArgs args) throws OperationException {

        // No recorded pre-move placement means there is nothing to restore.
        if(preMvSvcState == null || preMvSvcState.isEmpty()) {
            return;
        }

        Trace.out("services' original state was %s ...", 
            preMvSvcState.toString());

        DatabaseFactory df = null;
        try {
            df = DatabaseFactory.getInstance();
        } catch (SoftwareModuleException e) {
            Trace.out("DatabaseFactory.getInstance()" +
                " failed with SoftwareModuleException : %s", e);
            throw new OperationException(e);
        }

        // map of exceptions
        Map<Object, Exception> errMap = new HashMap<Object, Exception>();

        // source node to target node to DB services list map
        Map<String, List<Service>> svcs2Relocate = 
            new HashMap<String, List<Service>>();

        // target node to RAC one DBs list map
        Map<String, List<String>> ronDBs2Relocate = 
            new HashMap<String, List<String>>();

        Trace.out("creating plan ...");

        for(String resName : preMvSvcState.keySet()) {

            Trace.out("processing resource %s ...", resName);

            // ora.{dbname}.{service name(s)}.svc
            String dup = new String(resName);

            // remove "ora." prefix
            dup = dup.replaceFirst("^ora\\.", "");

            // remove ".svc" suffix
            dup = dup.substring(0, dup.lastIndexOf('.'));

            // The database name is the text before the first dot once prefix and suffix are gone.
            // E.g. "ora.sales.hr.svc" gives "sales.hr", so the database is "sales" and the service
            // "hr". A name with no dot left throws StringIndexOutOfBoundsException.
            String dbName = dup.substring(0, dup.indexOf('.'));

            // skip services of databases not in the given list
            if(!dbList.contains(dbName)) {
                Trace.out("keepplacement is not required for services of database %s", 
                    dbName);
                continue;
            }

            String svcName = dup.substring(dup.indexOf('.') + 1);

            Trace.out("processing service %s of database %s ...", svcName, 
                dbName);

            try {
                List<String> preMvOnlineNodes = 
                    new ArrayList<String>(Arrays.asList(
                    preMvSvcState.get(resName).split(",")));

                dbVersion = df.getDatabaseVersion(dbName);

                // get service object
                Service svc = df.getService(dbName, svcName, dbVersion);

                // get current online nodes for this service
                List<String> postMvOnlineNodes = new ArrayList<String>(
                    Arrays.asList(Utils.nodeList2String(
                    svc.crsResource().fetchRunningNodes(), ",").split(",")));

                Trace.out("service %s was originally running on %s" +
                    " and is now running on %s", resName, 
                    preMvOnlineNodes.toString(), postMvOnlineNodes.toString());

                // Equal size plus containsAll treats the lists as the same node set, so [n1,n2]
                // and [n2,n1] match and order alone never causes a relocation.
                if(postMvOnlineNodes.size() == preMvOnlineNodes.size() && 
                   postMvOnlineNodes.containsAll(preMvOnlineNodes)) {
                    // there is no difference in pre-move and post-move
                    // online nodes
                    Trace.out("service is running on same nodes" +
                        " before and after the move");
                    continue;
                }

                // startNodes are nodes the service ran on before the move but not now, and
                // stopNodes are the reverse. E.g. pre [n1,n2] and post [n2,n3] give start [n1] and
                // stop [n3].
                List<String> startNodes = new ArrayList<String>(preMvOnlineNodes);
                startNodes.removeAll(postMvOnlineNodes);

                List<String> stopNodes = new ArrayList<String>(postMvOnlineNodes);
                stopNodes.removeAll(preMvOnlineNodes);

                // for each stop node of the current service, 
                // relocate service to a start node that was 
                // originally running this service
                for(String stopNode : stopNodes) {

                    // relocate service from this stop node to a start node
                    if (!startNodes.isEmpty()) {

                        // Each start node is used once, pairing stop and start nodes in list
                        // order. Stop nodes left over after start nodes run out keep the service.
                        // E.g. stop [n3,n4] with start [n1] plans only n3 to n1.
                        String tgtNode = startNodes.remove(0);

                        // A RAC One database is moved as a whole to the target node, not per
                        // service. It is recorded once per target node and no service relocation
                        // is planned for it.
                        if (ronDBs.contains(dbName)) {
                            // this is a RAC One

                            Trace.out("RAC One %s will be relocated to %s ...",
                                      dbName, tgtNode);

                            if (ronDBs2Relocate.containsKey(tgtNode)) {
                                if (!ronDBs2Relocate.get(tgtNode).contains(
                                    dbName)) {
                                    ronDBs2Relocate.get(tgtNode).add(dbName);
                                }
                                continue;
                            } 
                            else {
                                List<String> val = 
                                    new ArrayList<String>(Arrays.asList(
                                    new String[] {dbName}));
                                
                                ronDBs2Relocate.put(tgtNode, val);
                                continue;
                            }
                        }

                        Trace.out("%s will be relocated from %s to %s ...", 
                            resName, stopNode, tgtNode);

                        // The pair is packed as "stopNode,tgtNode" and split back on the comma
                        // further down, so node names must not contain commas.
                        String key = stopNode + "," + tgtNode;

                        // key is "stopNode,tgtNode" and value is 
                        // list of services to be relocated from stopNode to tgtNode
                        if(svcs2Relocate.containsKey(key)) {
                            // add this service to the list
                            svcs2Relocate.get(key).add(svc);
                        } else {
                            // put as the first element
                            List<Service> val = 
                                new ArrayList<Service>(Arrays.asList(
                                new Service[] { svc }));
                            
                            svcs2Relocate.put(key, val);
                        }
                    }
                }

            } catch (InvalidArgsException | 
                     NotExistsException | 
                     NodeException | 
                     CRSException | 
                     DatabaseException | 
                     ServiceException e) {
                Trace.out("failed to create service relocation plan" +
                    " due to %s : %s", e.getClass().getName(), e.getMessage());
                // A planning failure is recorded per resource and the loop moves on to the next
                // service. All failures are reported together at the end.
                errMap.put(resName, e);
            }
        }

        Trace.out("created plan");

        if (!ronDBs2Relocate.isEmpty()) {
            // relocate RAC Ones using plan

            // set default value for stagger
            int stagger = Integer.MAX_VALUE;
            String staggerArg = getArgValue(GridHomeOption.STAGGER.toString());
            if(staggerArg != null && !staggerArg.trim().isEmpty()) {
                stagger = Integer.parseInt(staggerArg);
            }

            for (String tgtNode : ronDBs2Relocate.keySet()) {
                List<String> dbNames = ronDBs2Relocate.get(tgtNode);

                Trace.out("relocating RAC Ones %s to %s ...", 
                    dbNames, tgtNode);

                Map<String, String> relocatePlan = new HashMap<String, String>();
                for (String ronDB: dbNames) {
                    relocatePlan.put(ronDB, tgtNode);
                }

                Trace.out("relocation plan : %s", relocatePlan.toString());

                try {
                    RACOneNodeRelocateOpImpl ronRelocateOp = 
                        new RACOneNodeRelocateOpImpl(m_ghOpCommonImpl, 
                        m_msgBndl, parametersToString(), argumentsToString());

                    ronRelocateOp.relocate(dbHome, dbOwner, dbVersion, 
                        relocatePlan, stagger);
                } catch (CompositeOperationException e) {
                    Trace.out("RAC1 relocation failed due to %s", 
                        e.getMessage());
                    errMap.put(tgtNode, e);
                }
            }
        }

        if(svcs2Relocate.isEmpty()) {
            Trace.out("nothing to done");
            return;
        }

        for(String key : svcs2Relocate.keySet()) {

            List<Service> val = svcs2Relocate.get(key);
            String[] splitVals = key.split(",");
            String srcNode = splitVals[0];
            String dstNode = splitVals[1];

            Trace.out("relocating services from %s to %s ...", 
                srcNode, dstNode);

            try {
                // Services are relocated in one call per source/target pair, limited to the source
                // node.
                DBServicesSelection coll = df.getDBServicesSelection(val, 
                    new ArrayList(Arrays.asList(new String[] { srcNode } )));

                //Relocate the services from srcNode to dstNode,
                //ignoring not-running errors
                coll.relocate(dstNode, args);
            } catch (InvalidArgsException | NotRunningException e) {
                //Ignored; continue with the next relocation.
                Trace.out("ignoring %s", e);
            } catch (CompositeOperationException | ServiceException e) {
                Trace.out("service relocation failed due to %s : %s", 
                    e.getClass().getName(), ((ManageableEntityException)e).getMessage());
                errMap.put(key, e);
            }
        }

        // Failures from planning, RAC One relocation and service relocation are thrown as one
        // OperationException built from the composite messages.
        if(!errMap.isEmpty()) {
            CompositeOperationException coe = new CompositeOperationException(errMap);
            throw new OperationException(coe.getCompositeMessages());
        }
    }

    /**
     * Restores services to their pre-move placement state.
     * preMvSvcInfo contains services' original placement state.
     * postMvSvcInfo contains services' current placement state.
     * Only services of databases in dbList are handled;
     * for other services no action is taken.
     */
    void keepPlacement(Map<String, String> preMvSvcInfo, 
        Map<String, String> postMvSvcInfo, List<String> dbList, List<String> ronDBs, 
        String home, String owner, Version version, RemoteUserInfo uinfo, String node) 
        throws OperationException {

        // Both the pre-move and the post-move placement are required; if either is missing or
        // empty, nothing is restored.
        if(preMvSvcInfo == null || preMvSvcInfo.isEmpty() || 
            postMvSvcInfo == null || postMvSvcInfo.isEmpty()) {
            return;
        }

        Trace.out("services' original state was %s and current state is %s ...", 
            preMvSvcInfo.toString(), postMvSvcInfo.toString());

        RHPHELPERUtil rhphelper = null;

        try {
            rhphelper = new RHPHELPERUtil(home, uinfo, owner, true, false, version);
        } catch (CmdToolUtilException | InvalidArgsException e) {
            Trace.out("failed to initialize RHPHELPERUtil due to %s : %s", 
                e.getClass().getName(), ((ManageableEntityException)e).getMessage());
            throw new OperationException(e);
        }

        // map of exceptions
        Map<Object, Exception> errMap = new HashMap<Object, Exception>();

        // target node to RAC one DBs list map
        Map<String, List<String>> ronDBs2Relocate = 
            new HashMap<String, List<String>>();

        for(String resName : preMvSvcInfo.keySet()) {

            // ora.{dbname}.{service name(s)}.svc
            String dup = new String(resName);

            // remove "ora." prefix
            dup = dup.replaceFirst("^ora\\.", "");

            // remove ".svc" suffix
            dup = dup.substring(0, dup.lastIndexOf('.'));

            String dbName = dup.substring(0, dup.indexOf('.'));

            // skip services of databases not in the given list
            if(!dbList.contains(dbName)) {
                Trace.out("keepplacement is not required for services of database %s", 
                    dbName);
                continue;
            }
            String svcName = dup.substring(dup.indexOf('.') + 1);

            Trace.out("processing service %s of database %s ...", 
                svcName, dbName);

            List<String> preMvOnlineNodes = 
                new ArrayList<String>(Arrays.asList(
                preMvSvcInfo.get(resName).split(",")));

            String val = postMvSvcInfo.get(resName);
            // A service with no post-move entry is skipped without recording an error.
            if(val == null) {
                Trace.out("cannot perform keepplacement as no" +
                    " post-move info was found");
                continue;
            }
            
            List<String> postMvOnlineNodes = 
                new ArrayList<String>(Arrays.asList(val.split(",")));

            if(postMvOnlineNodes.size() == preMvOnlineNodes.size() 
                && postMvOnlineNodes.containsAll(preMvOnlineNodes)) {
                // there is no difference in pre-move and post-move
                // online nodes
                Trace.out("service is running on same nodes before" +
                    " and after the move");
                continue;
            }

            List<String> startNodes = new ArrayList<String>(preMvOnlineNodes);
            startNodes.removeAll(postMvOnlineNodes);

            List<String> stopNodes = new ArrayList<String>(postMvOnlineNodes);
            stopNodes.removeAll(preMvOnlineNodes);

            // for each stop node of the current service, 
            // relocate service to a start node that was 
            // originally running this service
            for(String stopNode : stopNodes) {

                // relocate service from this stop node to a start node
                if(!startNodes.isEmpty()) {

                    String tgtNode = startNodes.remove(0);

                    if (ronDBs.contains(dbName)) {
                        // this is a RAC One

                        Trace.out("RAC One %s will be relocated to %s ...",
                                  dbName, tgtNode);

                        if (ronDBs2Relocate.containsKey(tgtNode)) {
                            if (!ronDBs2Relocate.get(tgtNode).contains(dbName)){
                                ronDBs2Relocate.get(tgtNode).add(dbName);
                            }
                            continue;
                        } else {
                            ronDBs2Relocate.put(tgtNode, 
                                new ArrayList<String>(Arrays.asList(
                                new String[] {dbName})));
                            continue;
                        }
                    }

                    Trace.out("relocating %s from %s to %s ...", 
                        resName, stopNode, tgtNode);

                    try {
                        // Unlike the other overload, each service is relocated on its own through
                        // the helper. A failure is keyed "resource:stop:target" and processing
                        // continues.
                        rhphelper.relocateService(dbName, svcName, stopNode, tgtNode);
                    } catch (CmdToolUtilException | InvalidArgsException e) {
                        Trace.out("service relocation failed due to %s : %s", 
                            e.getClass().getName(), ((ManageableEntityException)e).getMessage());
                        errMap.put(resName + ":" + stopNode + ":" + tgtNode, e);
                    }

                    Trace.out("relocated %s from %s to %s", 
                        resName, stopNode, tgtNode);
                }
            }
        }

        if (!ronDBs2Relocate.isEmpty()) {
            // relocate RAC Ones using plan
            
            // set default value for stagger
            int stagger = Integer.MAX_VALUE;
            String staggerArg = getArgValue(GridHomeOption.STAGGER.toString());
            if(staggerArg != null && !staggerArg.trim().isEmpty()) {
                stagger = Integer.parseInt(staggerArg);
            }

            for (String tgtNode : ronDBs2Relocate.keySet()) {
                List<String> dbNames = ronDBs2Relocate.get(tgtNode);

                Trace.out("relocating RAC Ones %s to %s ...", 
                    dbNames, tgtNode);

                Map<String, String> relocatePlan = new HashMap<String, String>();
                for (String ronDB: dbNames) {
                    relocatePlan.put(ronDB, tgtNode);
                }

                Trace.out("relocation plan : %s", relocatePlan.toString());

                try {
                    RACOneNodeRelocateOpImpl ronRelocateOp = 
                        new RACOneNodeRelocateOpImpl(uinfo, m_ghOpCommonImpl, 
                        m_msgBndl, parametersToString(), argumentsToString());

                    ronRelocateOp.relocate(home, owner, version, relocatePlan, 
                        stagger);
                } catch (CompositeOperationException e) {
                    Trace.out("RAC1 relocation failed due to %s", 
                        e.getMessage());
                    errMap.put(tgtNode, e);
                }
            }
        }

        if(!errMap.isEmpty()) {
            CompositeOperationException coe = new CompositeOperationException(errMap);
            throw new OperationException(coe.getCompositeMessages());
        }
    }

    private List<String> getDBs4SqlPatch(MoveDBStateInfo moveInfo) 
        throws OperationException {

        // get DB info
        List<String> dbNames = moveInfo.getDBNames();
        List<MoveDBStateInfo.DBInfo> dbInfos = moveInfo.getDBInfos();

        Map<String, MoveDBStateInfo.DBInfo> dbInfosMap = 
            new HashMap<String, MoveDBStateInfo.DBInfo>();

        for (MoveDBStateInfo.DBInfo dbInfo : dbInfos) {
            String dbName = dbInfo.getDBName();
            dbInfosMap.put(dbName, dbInfo);
        }

        boolean isNonrolling = moveInfo.isNonrolling();
        boolean isLastBatch = moveInfo.isLastBatch();
        boolean isRevert = moveInfo.isRevert();

        Map<String, List<String>> dbStateMap = moveInfo.getInitalDBState();

        List<String> currBatch = moveInfo.getCurrBatch();

        Trace.out("current batch : %s", currBatch);

        List<String> dbs2Patch = new ArrayList<String>();

        // simple case, nonrolling case. Run sqlpatch for DBs on last batch
        if (!isRevert && isNonrolling && isLastBatch) {
            Trace.out("non-rolling mode ... sqlpatch will be" +
                " applied for all dbs in last batch");
            dbs2Patch = new ArrayList<String>(dbNames);
        }
        // rolling case: run sqlpatch when the current batch holds
        // the DB's last online instance node
        else if (!isRevert) {
            Trace.out("rolling mode ... identifying last node for databases ...");

            for (String db : dbNames) {
                // DB was globally offline
                if (!dbStateMap.containsKey(db) && isLastBatch) {
                    Trace.out("database %s is globally offline ...", db);
                    dbs2Patch.add(db);
                }
                // DB was not globally offline
                else if (dbStateMap.containsKey(db)) {
                    MoveDBStateInfo.DBInfo dbInfo = dbInfosMap.get(db);

                    // DB's online nodes
                    List<String> dbNodes = dbStateMap.get(db);

                    // if DB's last online instance & not patched yet
                    if (currBatch.contains(dbNodes.get(dbNodes.size() - 1)) && 
                        !dbInfo.isPatched()) {
                        Trace.out("%s is the last batch for database %s", currBatch.toString(), db);
                        dbs2Patch.add(db);
                    }
                    // if DB not the last online instance, check if all online instances 
                    // are running from patched home
                    else if (!dbInfo.isPatched()) {
                        Trace.out("checking if all online instances are running from patched home");

                        List<String> completedNodes = moveInfo.getCompletedNodes();
                        
                        Trace.out("already patched nodes : %s", completedNodes);

                        Trace.out("DB online nodes : %s", dbNodes);
                        
                        // Also patch when every initial online node has already completed, which
                        // covers a last node that finished in an earlier batch.
                        if (completedNodes.containsAll(dbNodes)) {
                            Trace.out("database %s has been completely moved", db);
                            dbs2Patch.add(db);
                        }
                    }
                }
            }
        }
        // this is revert case. On the last batch, roll back sqlpatches
        // of all patched databases
        else if (isRevert) {
            // In revert mode, every patched database is selected for rollback on the last batch
            // only. Otherwise the list stays empty.
            for (MoveDBStateInfo.DBInfo dbInfo : dbInfos) {
                if (dbInfo.isPatched() && isLastBatch) {
                    Trace.out("REVERT: rolling back sqlpatches for database %s", 
                        dbInfo.getDBName());
                    dbs2Patch.add(dbInfo.getDBName());
                }
            }
        }

        return dbs2Patch;
    }

    /**
     * @brief Creates the user action handler.
     * @throws OperationException on failure.
     */
    private void createUserActionHandler() throws OperationException {

        m_uaOp = new UserActionOperationImpl(
                        m_ghOpCommonImpl, m_msgBndl,
                        parametersToString(),
                        argumentsToString()
                        );
    }

    /**
     * @brief Creates the GI user action handler.
     * @throws OperationException on failure.
     */
    private void createGIUserActionHandler() throws OperationException {

        m_giuaOp = new UserActionOperationImpl(
                        m_ghOpCommonImpl, m_msgBndl,
                        parametersToString(),
                        argumentsToString()
                        );
    }

    /**
     * This is the pre user action for database move operation.
     *
     * @throws OperationException
     */
    private void executePreMoveDBUseraction(MoveDBStateInfo state,
        String nodes, List<String> dbNames, WCInfo destwc) throws OperationException {

        // cant have pre-action here in revert mode
        if (state.isRevert()) 
            return;

        // don't execute any user actions if destWC is null
        if (destwc == null)
            return;

        // get a user action list.
        if(destwc.getAllUserActionList(UserActionOperationType.MOVE_DATABASE).isEmpty()){     
            return;
        }

        Trace.out("Executing pre-useraction for MOVE_DATABASE on nodes: %s ...", 
            nodes);

        // The handler is created once and reused. The post-move action runs only if this pre-move
        // step created it.
        if (m_uaOp == null) {
            createUserActionHandler();
        }

        Trace.out("Copying useraction files to nodes: %s ...", nodes);
        // copy the user action files
        m_uaOp.setNodeList(nodes);
        // Files are copied to the target nodes before any action runs, and UA_BASEDIR is then set
        // from the handler's directory.
        m_uaOp.copyUserActionFiles(destwc, UserActionOperationType.MOVE_DATABASE);

        // setting ua base dir in RA configuration
        setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaOp.getUADirPath());

        Trace.out("Done copying useraction files to nodes: %s", nodes);

        Map<String, List<String>> dbMap = state.getInitalDBState();
        dbMap.keySet();
                
        for (String db : dbNames) {

            Trace.out("Executing useraction for db %s on node %s ...", db, nodes);

            // execute the user action list using the dest oracle home
            m_uaOp.setDBName(db);
            // true selects the pre-move phase. The first-batch flag is passed on to the action.
            m_uaOp.execute(destwc,
                  UserActionOperationType.MOVE_DATABASE,
                  true,
                  nodes,
                  state.isFirstBatch()
                  );
        }
    }

    /**
     * This is the post user action for database move operation.
     *
     * @throws OperationException
     */
    private void executePostMoveDBUseraction(MoveDBStateInfo state,
        String nodes, List<String> dbNames, List<String> dbs2Patch,
        WCInfo destwc) throws OperationException {

        // A post-action failure is not thrown but kept in m_userActionException, so the move goes
        // on and the caller has to check that field.
        try {

        // handler is not active from pre-move if revert
        if ((m_uaOp == null) || state.isRevert()) 
            return;

        // don't execute any user actions if destWC is null
        if (destwc == null)
            return;

        // get a user action list.
        if(destwc.getAllUserActionList(UserActionOperationType.MOVE_DATABASE).isEmpty()){
            return;
        }

        Trace.out("Executing post useraction for MOVE_DATABASE on nodes: %s ...", 
            nodes);

        for (String db : dbNames) {

            Boolean isFirstNode = state.isFirstBatch();

            // execute the user action list using the dest oracle home
            m_uaOp.setIsRHPDataPatch(Boolean.FALSE);
            // The data-patch flag is raised only for databases picked for sqlpatch. It is cleared
            // again after each run so it never carries over to the next database.
            if (dbs2Patch.contains(db))
                m_uaOp.setIsRHPDataPatch(Boolean.TRUE);
            m_uaOp.setDBName(db);
            // false selects the post-move phase.
            m_uaOp.execute(destwc,
                  UserActionOperationType.MOVE_DATABASE,
                  false,
                  nodes,
                  isFirstNode
                  );
            m_uaOp.setIsRHPDataPatch(Boolean.FALSE);
        }

        } catch (OperationException e) {
            Trace.out("failed to execute db post-useraction due to : %s", e.getMessage());
            m_userActionException = e;
        }
    }

    /**
     * Sort nodes based on corresponding batches
     */
    static List<String> sortNodesByBatches(List<List<String>> batches, 
        List<String> nodes) throws OperationException {

        MessageBundle msgBndl = MessageBundle.getMessageBundle(
            MessageBundleList.FacilityList.PrGo);

        // Null lists, and lists holding null elements, are rejected before any indexOf lookup.
        if (batches == null || batches.contains(null) || 
            nodes == null || nodes.contains(null)) {

            throw new OperationException(msgBndl.getMessage(
                "1069", true, 
                new Object[] { "batchmove-sortNodes-error1" }));
        }

        Trace.out("sorting nodes : %s corresponding to batches : %s", 
            nodes.toString(), batches.toString());

        List<String> nodesInBatches = new ArrayList<String>();

        for (List<String> batch : batches)
            nodesInBatches.addAll(batch);

        List<Integer> indices = new ArrayList<Integer>();

        // indexOf gives the node's first position in the batches joined in order. A node found in
        // no batch gets -1 and is dropped below. A node listed twice in nodes is output twice.
        // E.g. batches [[n3,n1],[n2]] and nodes [n2,n1,n4] give indices [2,1,-1], then [1,2], then
        // [n1,n2].
        for (String node : nodes)
            indices.add(nodesInBatches.indexOf(node));

        Trace.out("indices : %s", indices.toString());

        // remove(Object) with a boxed -1 deletes matching elements; remove(-1) with a plain int
        // would be taken as a position and throw instead.
        while (indices.contains(new Integer(-1)))
            indices.remove(new Integer(-1));

        Collections.sort(indices);

        Trace.out("sorted indices : %s", indices.toString());

        List<String> sortedNodes = new ArrayList<String>();

        for (Integer index : indices)
            sortedNodes.add(nodesInBatches.get(index));

        Trace.out("sorted nodes : %s", sortedNodes.toString());

        return sortedNodes;
    }
}
