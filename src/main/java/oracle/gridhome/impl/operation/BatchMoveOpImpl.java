/*
 * Moves databases or a GI home from a source home to a patched working copy one node batch at a
 * time, checkpointing each step so a stopped batch resumes where it left off. storeMoveDBStates
 * records the plan; continueMove then runs continueSmartMove, revertMove or one
 * internalContinueMove pass, the first two looping until it reports completion or a restart
 * failure. Steps act locally through CRS, remotely through RHPHELPERUtil with root credentials, or
 * forward the batch to the target's RHPC. Stored changes go through modifyMoveDBState, which takes
 * its request from the shared parameters and arguments that callers set and then clear.
 */
package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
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
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.DBInstancesSelection;
import oracle.cluster.database.DBServicesSelection;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseStopArgs;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.Service;
import oracle.cluster.database.ServiceException;
import oracle.cluster.database.ServiceStopArgs;
import oracle.cluster.database.StopOptions;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.database.DBInstancesSelectionImpl;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.install.InstallException;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.NotRunningException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.impl.swhome.OracleGIHomeImpl;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.MoveDBState;
import oracle.gridhome.repository.MoveDBStateException;
import oracle.gridhome.repository.MoveDBStateFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.swhome.PatchHomeException;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageBundleList;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;


/**
 * The parameter and argument accessors inherited from BaseOperationImpl act as shared mutable
 * state. Steps set a value, then call modifyMoveDBState, a remote proxy, or a helper operation
 * built from parametersToString and argumentsToString, and then remove or reset the value. The
 * values present at each call decide what gets stored or sent, so the set-call-clear order around
 * each such call must be kept when code is moved or added.
 */
class BatchMoveOpImpl extends BaseOperationImpl
{
    // Data fields
    
    /**
     * Delimiter between a key and its value in serialized state strings.
     */
    static final String KEY_VAL_DELIM = ";;;;;";
    
    /**
     * Delimiter between entries in serialized state strings.
     */
    static final String DELIM = "#####";
    
    // Default value for stagger option
    static final int STAGGER_DEFAULT = Integer.MAX_VALUE;
    
    /**
     * The new working copy name for the operation.
     */
    private String m_pwcName = null;
    
    /**
     * The new working copy info.
     */
    private WCInfo m_pwcInfo = null;
    /**
     * Home path of the patched working copy; it keeps this placeholder until setPWCInfo fetches
     * the WCInfo. Together with m_pwcSite it forms the path and site pair that fetches and updates
     * the destination-side MoveDBState, and modifyMoveDBState may replace it from the DESTHOME
     * parameter.
     */
    private String m_pwcPath = "NOT_SPECIFIED";
    
    /**
     * The site of the new working copy for the operation. 
     */
    private String m_pwcSite = "NOT_SPECIFIED";
    
    /**
     * Indicates if this is a grid home move for GI (Grid Infrastructure)
     */
    private boolean m_isGIMove = false;
    /**
     * Set when restarting database instances on the current batch fails. While it is non-null the
     * START_DB_SUCCESS checkpoint is not written, createSummary produces exception output that
     * starts with its message, and internalContinueMove returns true, which ends the loops in
     * continueSmartMove and revertMove after that batch.
     */
    private OperationException m_dbRestartException = null;
    
    /**
     * Summary report of the operation, used in the case of a user interrupt.
     */
    private String m_summaryReport = null;
    
    /**
     * The operation impl used to perform cluster wide user actions.
     */
    private UserActionOperationImpl m_uaOp = null;

    /**
     * Handler for GI useractions of the patched copy; createGIUserActionHandler sets it before the
     * pre-useractions, and the post-useraction step cleans it up and clears it. The
     * post-useractions run only when it is non-null, that is, when the pre-step ran earlier in the
     * same instance.
     */
    private UserActionOperationImpl m_giuaOp           = null;
    /**
     * Failure of a GI or database post-useraction, kept so the batch can still advance to its last
     * checkpoint; internalContinueMove throws it only after the whole move is complete and its
     * metadata deleted.
     */
    private OperationException m_userActionException = null;
    
    /**
     * Node list used for user actions.   
     */
    private List<String> m_uaNodeList;
    
    /**
     * Constructor.
     * 
     * @param ghOpCommImpl Common implementation for all operations.
     * @param params RHPS parameters.
     * @param args RHPS arguments.
     * @throws OperationException If the constructor fails to initialize successfully.
     */
    public BatchMoveOpImpl(GHOperationCommonImpl ghOpCommImpl, String params, String args)
            throws OperationException
    {
        // Passing null makes the other constructor read the patched working copy name from the
        // NEWWORKINGCOPY argument.
        this(ghOpCommImpl, params, args, null);
    }
    
    /**
     * Uses the given patched working copy name unless it is null or blank, then falls back to the
     * NEWWORKINGCOPY argument; if that is also missing or blank construction fails, so m_pwcName
     * is non-blank for every constructed instance. The other fields are filled lazily by
     * setPWCInfo.
     */
    public BatchMoveOpImpl(GHOperationCommonImpl ghOpCommImpl, String params, String args,
            String pwcName) throws OperationException
    {
        super(ghOpCommImpl,
              MessageBundle.getMessageBundle(MessageBundleList.FacilityList.PrGo),
              params, args);
        
        if ((pwcName == null) || pwcName.trim().isEmpty())
        {
            pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
            if ((pwcName == null) || pwcName.trim().isEmpty())
            {
                throw new OperationException(
                    m_msgBndl.getMessage("1069", true, new Object[]{"batchMvOp-constr-1"}));
            }
        }
        
        m_pwcName = pwcName;
    }
    
    /**
     * Stores the move state entities in the repository, or forwards the request
     * to the server when no repository is available.
     * 
     * @throws OperationException 
     */
    void storeMoveDBStates() throws OperationException
    {
        // Without a reachable repository the request is forwarded to the server's
        // MOVE_STORE_STATES action, carrying the whole parameter and argument set as two strings;
        // a reply that is not a success turns its outputs into the thrown OperationException.
        if (!isRepositoryAvailable())
        {
            ServerProxy proxy = null;
            try
            {
                proxy = m_ghOpCommonImpl.connect();
                
                String retVal = proxy.invokeAction(
                        ServerProxy.ServerMethod.MOVE_STORE_STATES.toString(),
                        new Object[]{parametersToString(), argumentsToString()},
                        new String[]{"java.lang.String", "java.lang.String"});
                GridHomeActionResult result = new GridHomeActionResult(retVal);
                
                if (!result.isSuccess())    { throw new OperationException(result.getAllOutputs()); }
            }
            catch (GridHomeClientException | GridHomeActionException e)
            {
                Trace.out("store JMX request to RHPS failed with exception %s : %s",
                          new Object[]{e.getClass().getName(), e});
                throw new OperationException(e);
            }
            finally
            {
                // Runs on success and on failure, so the connection is released even when the
                // reply is unsuccessful; proxy is still null when connect itself threw.
                closeServerProxy(proxy, null);
            }
        }
        else // repository is available
        {
            // m_pwcInfo is dereferenced below, so setPWCInfo must run first; it fetches the
            // patched copy's WCInfo once and also fills m_pwcPath, m_pwcSite and m_isGIMove.
            setPWCInfo();
            try
            {
                MoveDBStateFactory moveDBfact = MoveDBStateFactory.getInstance(m_repository);
                
                // create DB state entity for dest home
                Trace.out("Creating MoveDBState entity for dst Home ...");
                // Parses the BATCHES argument, e.g. (n1,n2),(n3) into [[n1,n2],[n3]]; the same
                // list is stored as the batch plan and used below to sort each database's node
                // list.
                List<List<String>> batches = retrieveUserSpecifiedBatches();
                
                // The destination-side entity holds everything later continues need: the
                // comma-separated DB_NAMES split into a list, the batch plan, a smart-move flag
                // true only when SMARTMOVE is given without SEPARATE, keepplacement, stop option,
                // disconnect and noreplay flags, and the drain timeout. Boolean.valueOf treats a
                // missing flag as false; a missing or non-numeric DRAINTIMEOUT makes
                // Integer.parseInt throw NumberFormatException, which the catch below wraps.
                MoveDBState state = moveDBfact.createMoveDBState(
                    getParamValue(InternalParameter.SRCHOME.toString()),
                    m_pwcInfo.getHomePath(),
                    m_pwcName,
                    getParamValue(InternalParameter.CLUSTERNAME.toString()),
                    m_pwcSite,
                    Arrays.asList(getParamValue(InternalParameter.DB_NAMES.toString()).split(",")),
                    batches,
                    (getArgValue(GridHomeOption.SMARTMOVE.toString()) != null) &&
                    (getArgValue(GridHomeOption.SEPARATE.toString()) == null),
                    getArgValue(GridHomeOption.KEEPPLACEMENT.toString()) != null,
                    getArgValue(GridHomeOption.STOPOPTION.toString()),
                    Boolean.valueOf(getArgValue(GridHomeOption.DISCONNECT.toString())).booleanValue(),
                    Boolean.valueOf(getArgValue(GridHomeOption.NOREPLAY.toString())).booleanValue(),
                    Integer.parseInt(getArgValue(GridHomeOption.DRAINTIMEOUT.toString())));
                
                // optional source Working Copy
                String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
                // A blank OLDWORKINGCOPY is treated like none; later code treats a move with a
                // recorded source copy name as managed.
                if ((swcName != null) && !swcName.trim().isEmpty())
                {
                    Trace.out("source working copy is %s", swcName);
                    state.setSourceWorkingCopyName(swcName);
                }
                
                // pre-move initial states for admin-managed services
                String adminSvcInfo = getParamValue(InternalParameter.MOVE_SVC_STATE.toString());
                // MOVE_SVC_STATE holds service-to-nodes entries in the map2String format, key and
                // value split by KEY_VAL_DELIM and entries by DELIM; string2Map turns it back into
                // a map.
                if ((adminSvcInfo != null) && !adminSvcInfo.trim().isEmpty())
                {
                    Trace.out("pre-move online state of admin-managed services : %s", adminSvcInfo);
                    state.setInitialSvcState(BatchMoveOpImpl.string2Map(adminSvcInfo));
                }
                
                // pre-move initial states for DB instances
                String dbInstInfo = getParamValue(InternalParameter.MOVE_DB_INIT_STATE.toString());
                if ((dbInstInfo != null) && !dbInstInfo.trim().isEmpty())
                {
                    Trace.out("pre-move online status of databases : %s", dbInstInfo);
                    // Each database's saved node list is reordered into batch order, e.g. batches
                    // [[n1],[n2,n3]] turn n3,n1 into [n1,n3]. Its last element is then the node in
                    // the latest batch, which getDBs4SqlPatch treats as the database's last online
                    // node; nodes outside every batch are dropped.
                    Map<String, String> dbStateMap = BatchMoveOpImpl.string2Map(dbInstInfo);
                    Map<String, List<String>> dbStateMap2 = new HashMap<String, List<String>>();
                    for (String db : dbStateMap.keySet())
                    {
                        Trace.out("pre-move online status of database %s : %s",
                            new Object[]{db, dbStateMap.get(db)});
                        List<String> dbNodes =
                            new ArrayList<String>(Arrays.asList(dbStateMap.get(db).split(",")));
                        List<String> sortedDBNodes = BatchMoveOpImpl.sortNodesByBatches(
                            batches, dbNodes);
                        Trace.out("sorted node list : %s", sortedDBNodes.toString());
                        dbStateMap2.put(db, sortedDBNodes);
                    }
                    state.setInitialDBState(dbStateMap2);
                }
                
                // These parameters count only when they equal TRUE exactly; any other value,
                // lowercase included, leaves the flag unset in the stored state.
                if ("TRUE".equals(getParamValue(InternalParameter.DEFAULT_MOVE_GI.toString())))
                {
                    state.setIsDefaultGIMove(true);
                }
                
                if ("TRUE".equals(getParamValue(InternalParameter.BUG_NUMS_SAME.toString())))
                {
                    state.setAreBugNumbersSame(true);
                }
                
                if ("TRUE".equals(getArgValue(GridHomeOption.ROLLBACK.toString())))
                {
                    state.setRollback(true);
                }
                
                // Unlike ROLLBACK, the NONROLLING and NODATAPATCH arguments count as set whenever
                // present, whatever their value.
                if (getArgValue(GridHomeOption.NONROLLING.toString()) != null)
                {
                    state.setNonrolling(true);
                }
                
                if (getArgValue(GridHomeOption.NODATAPATCH.toString()) != null)
                {
                    state.setNoDataPatch(true);
                }
                
                // The destination-side entity is written first; valMoveDBState and
                // modifyMoveDBState work with this one and reject an entity that is not the
                // destination side.
                moveDBfact.storeMoveDBState(state);
                Trace.out("Stored MoveDBState entity for dst Home");
                
                // create DB state entity for src home unless LPM is used
                if (!"TRUE".equals(getParamValue(InternalParameter.USE_LPM.toString())))
                {
                    Trace.out("Creating MoveDBState entity for src Home ...");
                    // A shorter entity for the source side, linking the source home and optional
                    // source copy to the patched copy's path, name and site, is stored unless
                    // USE_LPM is TRUE; endMove later deletes the move's entities by home path.
                    state = moveDBfact.createMoveDBState(
                        getParamValue(InternalParameter.SRCHOME.toString()),
                        ((swcName == null) ? "" : swcName),
                        m_pwcInfo.getHomePath(),
                        m_pwcName,
                        m_pwcSite);
                    moveDBfact.storeMoveDBState(state);
                    Trace.out("Stored MoveDBState entity for src Home");
                }
            }
            catch (InvalidArgsException | NumberFormatException | RepositoryException 
                   |EntityAlreadyExistsException e)
            {
                Trace.out("attempt to store failed with exception %s : %s",
                          new Object[]{e.getClass().getName(), e});
                throw new OperationException(e);
            }
        }
    }
        
    /**
     * Core logic for continued movement. Continues a smart move, reverts the
     * move, or continues the batch move on the next batch.
     * 
     * @throws OperationException
     */
    void continueMove() throws OperationException
    {
        Trace.out("validating MoveDBState repos entry for WC %s ...", m_pwcName);
        // valMoveDBState runs setPWCInfo, so m_isGIMove and m_pwcInfo are ready for every branch;
        // it throws when no move was started for this working copy or when the copy is not the
        // destination of one.
        MoveDBStateInfo state = BatchMoveOpImpl.this.valMoveDBState(); // validate state
        Trace.out("validated MoveDBState repos entry for WC %s", m_pwcName);
        
        // REVERT and CONTINUE count as given whenever present, whatever their value.
        boolean isRevert = (BatchMoveOpImpl.this.getArgValue(GridHomeOption.REVERT.toString()) != null);
        boolean isContinue = (BatchMoveOpImpl.this.getArgValue(GridHomeOption.CONTINUE.toString()) != null);
        
        // Branch order decides the outcome: CONTINUE on a stored smart move processes all
        // remaining batches; an explicit REVERT, or CONTINUE on a move already flagged as
        // reverting, goes through revertMove; anything else processes one batch. E.g. CONTINUE on
        // a smart move that is also flagged reverting takes the first branch and runs
        // continueSmartMove.
        if (isContinue && state.isSmartmove())
        {
            Trace.out("Continuing smart move on remaining batches ...");
            BatchMoveOpImpl.this.continueSmartMove();
        }
        else if (isRevert || (isContinue && state.isRevert()))
        {        
            Trace.out("Reverting move ...");
            BatchMoveOpImpl.this.revertMove();
        }
        else
        {
            try
            {
                Trace.out("Continuing batch move on next batch ...");
                BatchMoveOpImpl.this.internalContinueMove();
            }
            catch (InterruptedException interruptErr)
            {
                // An interrupt is not reported as an error: its message becomes the summary
                // returned by getSummary and this method returns normally, leaving the stored
                // checkpoint at the last completed step for a later continue.
                Trace.out("operation has been interrupted : %s", interruptErr.getMessage());
                // Store report along with the interrupt error
                m_summaryReport = interruptErr.getMessage();
            }
        }
    }
    
    /**
     * Core logic for continued smart movement.
     * 
     * @throws OperationException 
     */
    void continueSmartMove() throws OperationException
    {
        Trace.out("validating MoveDBState repos entry for WC %s ...", m_pwcName);
        BatchMoveOpImpl.this.valMoveDBState(); // validate state        
        Trace.out("validated MoveDBState repos entry for WC %s", m_pwcName);
        
        Trace.out("Continuing smart move for %s ...", m_pwcName);
        
        boolean isContinue = true;
        
        try
        {
            // keep moving batches until internalContinueMove reports completion
            while (isContinue)
            {
                // SKIP is removed before each pass, so no batch is skipped inside this loop;
                // internalContinueMove would otherwise skip the current batch on every pass that
                // still sees the argument.
                BatchMoveOpImpl.this.removeArgument(GridHomeOption.SKIP.toString());
                // internalContinueMove returns true when the move is complete or a database
                // restart failed, so either ends the loop; a restart failure thus stops the smart
                // move after the batch where it happened, with that batch not marked done.
                isContinue = !internalContinueMove();            
            }
        }
        catch (InterruptedException interruptErr)
        {
            Trace.out("operation has been interrupted : %s", interruptErr.getMessage());
            // Store report along with the interrupt error
            m_summaryReport = interruptErr.getMessage();
        }
    }
    
    /**
     * Core logic to revert a move. Marks the stored move state as reverting and
     * then continues the move until it completes.
     * 
     * @throws OperationException If revert fails validation or the state cannot be updated.
     */
    void revertMove() throws OperationException
    {
        Trace.out("Reverting move for %s ...", m_pwcName);
        
        Trace.out("validating MoveDBState repos entry for WC %s ...", m_pwcName);
        BatchMoveOpImpl.this.valMoveDBState(); // validate state        
        Trace.out("validated MoveDBState repos entry for WC %s", m_pwcName);
                
        // clear the checkpoint and flag the stored state as reverting
        removeParameter(InternalParameter.CHKPT_STATE.toString());
        // CHKPT_STATE is removed and REVERT set to TRUE just before modifyMoveDBState so that call
        // matches its revert request (no skip, no batch success, no checkpoint) and flags the
        // stored move as reverting.
        setArgument(GridHomeOption.REVERT.toString(), "TRUE");
        
        Trace.out("Updating MoveDBState for %s ...", m_pwcName);
        BatchMoveOpImpl.this.modifyMoveDBState();        
        Trace.out("Updated MoveDBState for %s ", m_pwcName);
        
        // REVERT is reset to FALSE rather than removed; modifyMoveDBState compares it with TRUE,
        // so the checkpoint updates made while reverting are not taken as further revert requests.
        setArgument(GridHomeOption.REVERT.toString(), "FALSE");
        
        boolean isContinue = true;
        
        try
        {
            // keep moving batches until internalContinueMove reports completion
            while (isContinue)
            {
                BatchMoveOpImpl.this.removeArgument(GridHomeOption.SKIP.toString());
                // Batches are processed one after another until the move completes, a database
                // restart fails, or an interrupt or error ends the loop.
                isContinue = !internalContinueMove();
            }      
        }
        catch (InterruptedException interruptErr)
        {
            Trace.out("operation has been interrupted : %s", interruptErr.getMessage());
            // Store report along with the interrupt error
            m_summaryReport = interruptErr.getMessage();
        }
    }

    /**
     * Continues a batch move from the checkpoint saved in the MoveDBState repository entry.
     * Returns true when the move is complete or a database restart failed.
     */
    private boolean internalContinueMove()
        throws InterruptedException, OperationException
    {
        // remove the parameter if it exists
        removeParameter(InternalParameter.CHKPT_STATE.toString());

        // The CHKPT_STATE removal just before this must come first: a leftover checkpoint
        // parameter would stop the skip request below from matching its modifyMoveDBState case,
        // and that call would throw.
        Trace.out("Continuing batch move for WC %s ...", m_pwcName);

        // read the data from the MoveDBState repos entry
        Trace.out("validating MoveDBState repos entry for WC %s ...", m_pwcName);
        // Validation also guarantees m_pwcInfo is set, which the owner, version and site checks
        // below read.
        MoveDBStateInfo state = valMoveDBState();
        Trace.out("validated MoveDBState repos entry for WC %s", m_pwcName);

        //
        // retrieve constant data
        //
        String clusterName              = this.getParamValue(InternalParameter.CLUSTERNAME.toString());
        // The owner of the destination home is element 0 of the patched copy's split client id; it
        // is passed on as DESTHOMEOWNER and used for the inventory update of GI homes.
        String destOwner                = ServerCommon.splitClientID(m_pwcInfo.getUserName())[0];
        Version srcver                  = null;

        try {

            // srcver is parsed from the patched working copy's version; it decides the pre-12.2
            // and pre-12c branches below and is sent as SRCHOME_VER.
            srcver = Version.getVersion(m_pwcInfo.getVersion());

        } catch (ConfigurationException e) {
            Trace.out("attempt to continue batch move failed due to error while retrieving Version object : %s", e);
	    throw new OperationException(e);
        }

        // Read once from the patched copy's metadata; when false, batches may hold only one node
        // and the server fetches root credentials.
        boolean isSiteRHPEnabled        = m_pwcInfo.isSiteRHPEnabled();

        // isInterrupted is polled between steps; it throws InterruptedException when the operation
        // has a pending interrupt, which the calling method turns into the summary while the last
        // stored checkpoint stays intact.
        isInterrupted();

        //
        // reset the skip option, if specified
        //
        if (getArgValue(GridHomeOption.SKIP.toString()) != null) {

           Trace.out("Current batch is being skipped");
           // SKIP is normalised to TRUE because modifyMoveDBState treats the argument as a skip
           // only when it equals TRUE; the request moves the stored move past the current batch
           // before any work is done.
           setArgument(GridHomeOption.SKIP.toString(), "TRUE");
           modifyMoveDBState();
           Trace.out("Current batch has been skipped");
           // Removing SKIP prevents the checkpoint updates later in this run from being read as
           // further skip requests.
           removeArgument(GridHomeOption.SKIP.toString());

        }

        isInterrupted();

        //
        // retrieve the new batch list, if provided by the user
        //
        if (!state.isRevert() && getArgValue(GridHomeOption.BATCHES.toString()) != null) {

            // New batches are accepted only while moving forward; during a revert any BATCHES
            // argument is ignored here.
            Trace.out("resetting the batches ...");

            List<List<String>> userSpecBatches = retrieveUserSpecifiedBatches();
            Trace.out("user-specified batches : %s", userSpecBatches.toString());

            // validate the user-specified batch list
            for (List<String> batch : userSpecBatches) {
                // When isSiteRHPEnabled is false every batch must hold exactly one node, e.g.
                // (n1),(n2) is accepted but (n1,n2) throws before anything is stored.
                if (!isSiteRHPEnabled && batch.size() > 1) {
                    Trace.out("ERROR : batch contains more than one node for pre-12.2 target cluster ...");
                    throw new OperationException(m_msgBndl.getMessage("1750", true, new Object[0]));
                }
            }

            // set the new batch list
            Trace.out("updating repos with new batch list ...");

            try {

                // modifyMoveDBState sees BATCHES and rebuilds the plan: completed batches first,
                // then the user's batches minus completed nodes, then what remains of the old
                // pending batches. BATCHES is removed only after the update succeeded.
                modifyMoveDBState();
                Trace.out("finished resetting batches");
                removeArgument(GridHomeOption.BATCHES.toString());

            } catch (OperationException batchUpdateErr) {
                Trace.out("attempt to update batch list failed due to : %s", batchUpdateErr.getMessage());
                throw batchUpdateErr;
            }
        }

        isInterrupted();

        //
        // re-fetch the state from the repository
        //
        try {

            // Read again because a skip or batch reset above changes the current batch, the batch
            // list and the completed count.
            state = this.getMoveDBStateInfo();

        } catch (EntityNotExistsException e) {
            Trace.out("attempt to continue batch move failed due to EntityNotExistsException : %s", e);
	        throw new OperationException(e);
        }

        state.getClusterName();
        String targetSite = state.getTargetSite();
        List<String> dbNames = new ArrayList<>(state.getDBNames());
        List<MoveDBStateInfo.DBInfo> dbInfos = new ArrayList<>(state.getDBInfos());
        String srcHome = state.getSourceOracleHome();
        String swcName = state.getSourceWorkingCopyName();
        // The move counts as managed when a non-blank source working copy name was recorded;
        // remote GI moves of unmanaged homes need root credentials below.
        boolean isManaged = (swcName != null && !swcName.trim().isEmpty());
        String destHome = state.getDestOracleHome();
        // The stored NODATAPATCH flag inverts into isDatapatch, which later decides whether
        // sqlpatches are run.
        boolean isDatapatch = !state.isNoDataPatch();
        boolean isDisconnect = state.isDisconnect();
        boolean isNoreplay = state.isNoreplay();

        // check whether the site of the destination working copy is an RHPC

        boolean isRHPCWithNoGIWC = false;

        // Only for GI moves run on the server: when the patched copy's site is of type GHC, the
        // target counts as an RHPC without a GI working copy, which exempts it from the GI
        // root-credential rule below. Any lookup failure is traced and leaves the flag false.
        if (m_isGIMove && isGHS()){
            Trace.out("Try to get the RHPC name from destination working copy, if RHPC exists ");
            try {
                String siteName = WorkingCopyFactory.getInstance(m_repository).fetchWorkingCopy(m_pwcName).getSiteName();
                Site site = SiteFactory.getInstance(m_repository).fetchSite(siteName);
                if(site.getSiteType() == SiteType.GHC){
                    isRHPCWithNoGIWC = true;
                }
                Trace.out("Site name is " + siteName);
            } catch (EntityNotExistsException | WorkingCopyException | SiteException | RepositoryException e) {
                // ignore the exception and continue
                Trace.out("Ignore exception :" + e.getMessage());
            }

       }

        // determine whether this moveDBs op is being performed locally or remotely
        boolean isLocal                 = (isGHS() && clusterName.equalsIgnoreCase(targetSite)) || isGHC();

        // fetch root credentials, if necessary
        RemoteUserInfo uInfo            = null;

        // isLocal, computed just above, is true when the server patches its own cluster (names
        // compared ignoring case) or when running on the client, e.g. server cluster c1 with
        // target C1 is local and target c2 is not. Root credentials are fetched on the server for
        // a GI move of a non-GHC site whose srcver is pre-12.2 or that is remote and unmanaged,
        // and for any site not RHP-enabled; elsewhere uInfo stays null.
        if ((isGHS() && m_isGIMove && !isRHPCWithNoGIWC && (Version.isPre122(srcver) || (!isLocal && !isManaged))) ||
            (isGHS() && !isSiteRHPEnabled)) {

            Trace.out("retrieving root credentials ...");
            uInfo = getRemoteUserInfo();
        }

        // Work is forwarded to the target's RHPC only from the server, without root credentials,
        // for another cluster; with credentials the remote steps run directly through
        // RHPHELPERUtil and the parallel operations instead.
        boolean isJMX                   = (isGHS() && (uInfo == null) && (!clusterName.equalsIgnoreCase(targetSite)));

        // check if root credentials have been passed even when not required
        if (isLocal && uInfo != null) {
            Trace.out("root credentials are not required");
            // Credentials obtained for a local operation are rejected rather than ignored.
            throw new OperationException(m_msgBndl.getMessage("1374", true));
        }

        //
        // continue the batched processing
        //
        isInterrupted();
        // Stays empty when the move is already complete, in which case no batch work runs and
        // control goes straight to the exit checks.
        List<String> currBatch          = new ArrayList<>();

        if (!state.isMoveComplete()) {

            // get the next batch to be processed
            currBatch   = state.getCurrBatch();

            //
            // Set certain parameters before starting each batch
            //
            if (state.areBugNumbersSame()) {
                // Settings stored when the move began are pushed back into the parameters and
                // arguments on each run, because the helper operations built below receive them as
                // strings; ROLLBACK is set or removed to match the stored flag.
                setParameter(InternalParameter.BUG_NUMS_SAME.toString(), "TRUE");
            }

            if (state.isRollback()) {
                setArgument(GridHomeOption.ROLLBACK.toString(), "TRUE");
            } else {
                removeArgument(GridHomeOption.ROLLBACK.toString());
            }

            // Both values are read by the helper operations created for this batch.
            setParameter(InternalParameter.DESTHOMEOWNER.toString(), destOwner);
            setParameter(InternalParameter.SRCHOME_VER.toString(), srcver.toString());

            // database attributes
            boolean isDBPatching        = (dbInfos != null && !dbInfos.isEmpty());
            // Per destination home, dbSrcDestHomesMap holds the source home, dbsMap the databases
            // moving there and dbWCInfosMap the destination copy's WCInfo; racDBs and ronDBs split
            // the databases by type. Every later database step loops over the dbsMap keys.
            Map<String, String> dbSrcDestHomesMap   = new HashMap<>();
            Map<String, List<String>> dbsMap        = new HashMap<>();
            Map<String, WCInfo> dbWCInfosMap        = new HashMap<>();
            List<String> racDBs                     = new ArrayList<>();
            List<String> ronDBs                     = new ArrayList<>();

            if (isDBPatching) {

                // get dblist and excludedblist args
                List<String> dbListArg              = (getArgValue(GridHomeOption.DBLIST.toString()) == null) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(getArgValue(GridHomeOption.DBLIST.toString()).split(",")));
                List<String> exclDBListArg          = (getArgValue(GridHomeOption.EXCLUDEDBLIST.toString()) == null) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(getArgValue(GridHomeOption.EXCLUDEDBLIST.toString()).split(",")));
                List<String> dbNamesArg             = (getArgValue(GridHomeOption.DBNAME.toString()) == null) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(getArgValue(GridHomeOption.DBNAME.toString()).split(",")));

                // filter db names based on -dblist and -excludedblist
                if (!state.isRevert() && !dbListArg.isEmpty()) {

                    // The name filters apply only while moving forward and in priority order:
                    // DBLIST, else EXCLUDEDBLIST, else DBNAME. E.g. stored [a,b,c] with DBLIST a,c
                    // and EXCLUDEDBLIST c gives [a,c], because the exclusion is not applied once
                    // DBLIST is given.
                    Trace.out("-dblist value : %s", dbListArg.toString());
                    dbNames.retainAll(dbListArg);

                } else if (!state.isRevert() && !exclDBListArg.isEmpty()) {

                    Trace.out("-excludedblist value : %s", exclDBListArg.toString());
                    dbNames.removeAll(exclDBListArg);

                // for batch DB patching, filter db names based on -dbname
                } else if (!state.isRevert() && !dbNamesArg.isEmpty()) {

                    Trace.out("-dbname value : %s", dbNamesArg.toString());
                    dbNames.retainAll(dbNamesArg);
                }

                // if op is being run locally, check if any of the DBs have been deleted
                if (isLocal) {

                    // Only local runs check this; getNonExistentDBs returns every name when no
                    // database information is reported at all, which leaves dbNames empty.
                    Trace.out("checking if any DBs have been deleted since the patching op was initiated");
                    dbNames.removeAll(getNonExistentDBs(dbNames));
                }

                Trace.out("dbs that will be moved : %s", dbNames.toString());

                // During revert the source and destination roles swap, so each database moves back
                // to its original home. E.g. a and b moving from /h1 to /h2 give dbsMap
                // {/h2:[a,b]} and dbSrcDestHomesMap {/h2:/h1}; reverting the same move gives
                // {/h1:[a,b]} and {/h1:/h2}.
                for (MoveDBStateInfo.DBInfo dbInfo : dbInfos) {

                    Trace.out("processing DB info : %s", dbInfo.toString());

                    String dbName = dbInfo.getDBName();

                    // check if user wishes to move this database or not
                    if (!dbNames.contains(dbName)) {

                        Trace.out("DB %s has been excluded by user", dbName);
                        continue;
                    }

                    String dbSrcHome = (!state.isRevert()) ? dbInfo.getSrcHome() : dbInfo.getDestHome();
                    String dbDstHome = (!state.isRevert()) ? dbInfo.getDestHome() : dbInfo.getSrcHome();

                    Trace.out("DB %s will be moved from home %s to home %s ...", dbName, dbSrcHome, dbDstHome);

                    // When databases sharing a destination home came from different source homes,
                    // the first source seen is the one kept for that home.
                    if (!dbSrcDestHomesMap.containsKey(dbDstHome)) {
                        dbSrcDestHomesMap.put(dbDstHome, dbSrcHome);
                    }

                    if (!dbsMap.containsKey(dbDstHome)) {
                        dbsMap.put(dbDstHome, new ArrayList<>(Arrays.asList(new String[] {dbName})));
                    } else {
                        dbsMap.get(dbDstHome).add(dbName);
                    }

                    // check if metadata has been retrieved for this DB info's dest working copy
                    String dbDstWC      = dbInfo.getDestWCName();

                    // The WCInfo is fetched once per destination home, using the destination copy
                    // name of the first database seen for it; a missing copy aborts the batch.
                    if (!dbWCInfosMap.containsKey(dbDstHome)) {

                        try {

                            Trace.out("retrieving metadata of WC %s ...", dbDstWC);
                            WorkingCopyOperationImpl wcOp  = new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, this.parametersToString(), this.argumentsToString());
                            dbWCInfosMap.put(dbDstHome, wcOp.fetchWCInfo(dbDstWC));
                            Trace.out("finished retrieving metadata of WC %s", dbDstWC);

                        } catch (EntityNotExistsException e) {
                            Trace.out("failed to retrieve metadata of WC %s : %s", dbDstWC, e);
                            throw new OperationException(e);
                        }
                    }

                    // RAC One Node databases go to ronDBs and every other type to racDBs; ronDBs
                    // gates the relocation step, racDBs the service and instance stop and start
                    // steps.
                    if (DatabaseType.RACOneNode == dbInfo.getDatabaseType()) {
                        ronDBs.add(dbName);
                    } else {
                        racDBs.add(dbName);
                    }

                    Trace.out("RAC DBs : %s", racDBs.toString());
                    Trace.out("RON DBs : %s", ronDBs.toString());
                }
            }

            isInterrupted();

            // DB move through an RHPC: the whole batch is handed to the RHPC's MOVE_DATABASE
            // method with SRCHOME, CONTINUE and the patched copy name set, and a successful reply
            // becomes the summary.
            if (!m_isGIMove && isJMX) {

                //
                // start of DB patching on a remote cluster connected through RHPC
                //
                Trace.out("connecting to RHPC for DB patching ...");

                //set mandatory parameters here
                setParameter(InternalParameter.SRCHOME.toString(), srcHome);
                setArgument(GridHomeOption.CONTINUE.toString(), "TRUE");

                writeMessage(m_msgBndl.getMessage("_014", false));

                // The caller's NEWWORKINGCOPY value is saved here and restored in finally, since
                // m_pwcName is substituted only for the remote call.
                String pwcArg = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());

                try {

                    setArgument(GridHomeOption.NEWWORKINGCOPY.toString(), m_pwcName);

                    String retVal = invokeRHPC(targetSite, ClientProxy.ClientMethod.MOVE_DATABASE);

                    // create a GridHomeActionResult object using the return value from RHPC
                    GridHomeActionResult result = null;
                    try {
                      result = new GridHomeActionResult(retVal);
                    } catch (GridHomeActionException e) {
                      Trace.out("JMX to RHPC to continue DB patching failed with GridHomeActionException : %s", e.getMessage());
                      throw new OperationException(e);
                    }

                    // validate the return value
                    if (!result.isSuccess()) {
                        Trace.out("JMX to RHPC to continue DB failed with return value : %s", retVal);
                        throw new OperationException(result.getAllOutputs());
                    } else {
                        // The raw reply string is kept as the summary that getSummary returns.
                        m_summaryReport = retVal;
                    }

                } catch (OperationException jmxErr) {
                    Trace.out("JMX to RHPC to continue DB patching failed with OperationException : %s", jmxErr.getMessage());
                    throw jmxErr;
                } finally {
                      setArgument(GridHomeOption.NEWWORKINGCOPY.toString(), pwcArg);
                }

            } else if (m_isGIMove && isJMX) {

                //
                // start of GI patching on a remote cluster connected through RHPC
                //
                String rhpHost = null;
                // GI move through an RHPC. Patching may take down the node running the RHPC
                // itself, so a local internal progress listener can be started to learn the
                // post-patch result when the remote call fails.
                ProgressListener internalPlsnr = null;

                // check if container node can go down or not
                Trace.out("retrieving RHPC %s host ...", targetSite);

                try {

                    SiteFactory sFact   = SiteFactory.getInstance(m_repository);
                    Site site           = sFact.fetchSite(targetSite);
                    // The RHPC host is cut to its short name, the text before the first dot, so it
                    // can be compared with node names in the batch, e.g. n1.dom becomes n1. If the
                    // site lookup fails rhpHost stays null.
                    rhpHost             = site.getHostName().split("\\.")[0];
                    Trace.out("RHPC %s is running on node %s", targetSite, rhpHost);

                } catch (EntityNotExistsException | SiteException | RepositoryException se) {
                    Trace.out("attempt to retrieve RHPC %s host failed with exception %s : %s", targetSite, se.getClass().getName(), se);
                }

                // An unknown host is treated like a host in this batch, so the listener is started
                // in both cases.
                if (rhpHost == null || currBatch.contains(rhpHost)) {

                    Trace.out("container node has not been patched ... starting IPLSNR ...");

                    // if this fails, throw exception
                    try {

                        CommonFactory commonFactory = CommonFactory.getInstance();
                        internalPlsnr = commonFactory.getProgressListener(true);
                        internalPlsnr.start();

                    } catch (IllegalThreadStateException itse) {

                        // A listener that is already running is kept: internalPlsnr was assigned
                        // before start threw, so its host and port are still used below.
                        Trace.out("ProgressListener is already running : %s", itse);
                        // do nothing

                    } catch (ProgressListenerException pe) {

                        Trace.out("attempt to get ProgressListener failed with ProgressListenerException : %s", pe);
                        throw new OperationException(pe);

                    } catch (ManageableEntityException me) {

                        Trace.out("attempt to get ProgressListener failed with ManageableEntityException : %s", me);
                        throw new OperationException(me);
                    }

                    // pass the IPLSNR info that will be used during the moveGI phase
                    String intPlsnrArg = internalPlsnr.getListenerHost() + ":" + Integer.toString(internalPlsnr.getListenerPort());
                    Trace.out("Internal Plsnr details are : %s", intPlsnrArg);
                    // The listener's host:port goes into IPLSNR_INFO, so it is sent to the RHPC
                    // with the request below.
                    setParameter(InternalParameter.IPLSNR_INFO.toString(), intPlsnrArg);

                } else {

                    // for a restart of GI patching op, the container node might have been
                    // already patched.  in this case if an old IPLSNR info attribute value
                    // is obtained from the repos, it will point to an unreachable IPLSNR
                    Trace.out("container node has been patched ... no need for IPLSNR info ...");
                    removeParameter(InternalParameter.IPLSNR_INFO.toString());
                }

                //
                // perform call to RHPC
                //
                Trace.out("source working copy is on 12.2 RHPC ... performing JMX request ...");
                writeMessage(m_msgBndl.getMessage("_014", false));

                String retVal = null;
                String pwcArg = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());

                try {
                    //prep up call to RHPC
                    setParameter(InternalParameter.SRCHOME.toString(), srcHome);
                    setArgument(GridHomeOption.CONTINUE.toString(), "TRUE");
                    setArgument(GridHomeOption.NEWWORKINGCOPY.toString(), m_pwcName);

                    // GI move on the RHPC through MOVE_GIHOME; on success retVal holds the reply
                    // that is validated after the finally block.
                    retVal = invokeRHPC(targetSite, ClientProxy.ClientMethod.MOVE_GIHOME);

                } catch (Exception jmxe) {

                    // A failed call is fatal unless the RHPC host is in this batch, where losing
                    // the connection during post-patch is expected; with an unknown host
                    // contains(null) is false and the error is rethrown.
                    if (!currBatch.contains(rhpHost)) {
                        Trace.out("JMX to RHPC %s failed with : %s", targetSite, jmxe);
                        throw new OperationException(jmxe);
                    }

                    Trace.out("RHPC %s went offline during postpatch execution on RHPC host");

                    // Without a listener there is no other way to learn the post-patch result, so
                    // this case fails.
                    if (internalPlsnr == null)  {
                        throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "gimovejmx-firstnode-iplsnr" }));
                    }

                    // monitor internal plsnr to ensure that post-patching completes successfully.
                    boolean isDone = false;
                    String exitVal = null;
                    // The wait is bounded at 3000 polls with a 500 ms sleep each, about 25
                    // minutes, before giving up.
                    int loopcount = 3000;

                    while (!isDone && (loopcount > 0)) {

                        Trace.out("inside iplsnr loop ... loop count is %d", loopcount);
                        String msgstr = internalPlsnr.getMsgString();
                        Trace.out("received message : %s", msgstr);

                        // Only a message containing EXITED ends the wait; it is split on colons,
                        // field 2 is taken as the exit value and field 0 as a node. Other
                        // messages, or none, just count down.
                        if (msgstr != null && msgstr.contains("EXITED")) {
                            String[] msgArr = msgstr.split(String.valueOf(":"));
                            String node     = msgArr[0];
                            exitVal         = msgArr[2];
                            Trace.out("exitVal of post-patch on node %s is %s", rhpHost, exitVal);
                            isDone = true;
                        }

                        Trace.out("decrementing wait loop for detached process");
                        loopcount--;

                        try {
                             // Interrupts during the sleep are only traced, so the loop keeps
                             // waiting.
                             Thread.sleep(500);
                        } catch(InterruptedException ie) {
                              Trace.out("Got interrupted : %s", ie);
                        }
                    }

                    // check post-patch exit code
                    if ((exitVal == null) || !(exitVal.equals("0"))) {
                        // A timeout leaves exitVal null and fails here, as does any exit value
                        // other than "0".
                        throw new OperationException(m_msgBndl.getMessage("1479", true, new Object[] { targetSite }));
                    }

                    // reconnect to RHPC to do all post-patch-related tasks in moveGI
                    Trace.out("reconnecting to RHPC ...");
                    // After a clean exit the RHPC is called again with CONTINUE so it finishes the
                    // remaining post-patch tasks; its reply replaces retVal and is validated
                    // below.
                    setArgument(GridHomeOption.CONTINUE.toString(), "TRUE");
                    retVal = invokeRHPC(targetSite, ClientProxy.ClientMethod.MOVE_GIHOME);

                    if (!isDone) {
                        throw new OperationException(m_msgBndl.getMessage("1479", true, new Object[] { targetSite }));
                    }

                } finally {
                      // Restores the caller's NEWWORKINGCOPY and stops the listener whether the
                      // RHPC call succeeded, failed or was retried.
                      setArgument(GridHomeOption.NEWWORKINGCOPY.toString(), pwcArg);
                      if (internalPlsnr != null) {
                          internalPlsnr.stopListener();
                      }
                }

                // create a GridHomeActionResult object using the return value from RHPC
                GridHomeActionResult result = null;
                try {
                  result = new GridHomeActionResult(retVal);
                } catch (GridHomeActionException e) {
                  Trace.out("JMX to RHPC to continue GI patching failed with GridHomeActionException : %s", e);
                  throw new OperationException(e);
                }

                // validate the return value
                if (!result.isSuccess()) {
                    Trace.out("JMX to RHPC to continue GI patching failed with return value : %s", retVal);
                    throw new OperationException(result.getAllOutputs());
                } else {
                    m_summaryReport = retVal;
                }

            } else if ((isGHS() && m_isGIMove && (Version.isPre122(srcver) || !isManaged)) ||
                       (isGHS() && !isSiteRHPEnabled) || isLocal) {

                //
                // start of post-DB-patching-specific steps
                //
                boolean isAbort = (getArgValue(GridHomeOption.ABORT.toString()) != null);

                // ABORT is honoured only for GI moves: locally the server or client
                // patch-in-progress flag is cleared when set, endMove deletes the move metadata,
                // an empty success summary is set and the method returns false without processing
                // the batch.
                if (m_isGIMove && isAbort) {

                    Trace.out("Batch GI move is being aborted");

                    try {

                        if (isLocal) {
                            if (isGHS() && isRHPSPatchinProgress()) {
                                Trace.out("setting GHS GIPatchinProgress to false ...");
                                m_ghs.setGIPatchinProgress(false);
                            } else if (isGHC() && isRHPCPatchinProgress()) {
                                Trace.out("setting GHC GIPatchinProgress to false ...");
                                m_ghc.setGIPatchinProgress(false);
                            }
                        }

                    } catch (GridHomeClientException | GridHomeServerException e) {

                        Trace.out("failed to reset GIPATCH_IN_PROGRESS resource attribute due to %s : %s", e.getClass().getName(), e.getMessage());
                        throw new OperationException(e);
                    }

                    Trace.out("Deleting metadata from repository ...");
                    this.endMove();
                    Trace.out("Deleted metadata from repository");

                    m_summaryReport = GridHomeActionResult.genSuccessOutput(new String[0]);

                    return false;
                }

                // Direct path, taken on the server for a GI move whose srcver is pre-12.2 or which
                // is unmanaged, for any site not RHP-enabled, and for every local run. From here
                // each block runs only when the stored checkpoint equals the value the previous
                // block writes, and each block except a failed database restart writes its own
                // checkpoint, so a resumed run skips steps already done.
                Trace.out("patching batch %s on %s ...", currBatch.toString(), (isLocal) ? "local" : "remote cluster through jsch");
                isInterrupted();

                // identify node on which RHP resource is running
                boolean isRHPHost = false;

                if (m_isGIMove && isLocal) {

                    Trace.out("identifying node on which RHP resource is running ...");
                    String rhpHost = (isGHS()) ? getGHSHostName() : getGHCHostName();
                    Trace.out("RHP resource is running on node %s", rhpHost);

                    // With the RHP resource host in this batch the node patches itself:
                    // IPLSNR_INFO is kept and the post-patch step later checks whether it already
                    // completed.
                    isRHPHost = (rhpHost != null && currBatch.contains(rhpHost));

                    // if the node does not host the RHP resource, remove IPLSNR info attribute
                    if (!isRHPHost) {
                        removeParameter(InternalParameter.IPLSNR_INFO.toString());
                    }
                }

                // if starting afresh in the dummy or 'start' checkpoint stage: execute pre-patching useractions
                if (!state.isRevert() &&
                    state.getBatchCkpt() == MoveDBState.BatchCheckpoint.START) {

                    // Pre-useractions run only on a forward batch at START; the checkpoint then
                    // advances to GI_PREUA_SUCCESS even for database-only moves or when there are
                    // no GI useractions. During revert a batch at START matches none of the blocks
                    // below and is marked done at the end of this branch.
                    if (m_isGIMove && m_pwcInfo != null &&
                        !m_pwcInfo.getAllUserActionList(UserActionOperationType.MOVE_GIHOME).isEmpty()) {

                        Trace.out("executing GI pre-useractions ...");

                        createGIUserActionHandler();

                        // copy the useraction files to the current batch before
                        // performing the pre-useractions.
                        Trace.out("Copying useraction files to %s ...", currBatch.toString());
                        // Useraction files are copied to the batch nodes before the actions run,
                        // and their directory is passed on as UA_BASEDIR.
                        m_giuaOp.setNodeList(Utils.strListToList2(currBatch));
                        m_giuaOp.copyUserActionFiles(m_pwcInfo, UserActionOperationType.MOVE_GIHOME);
                        setParameter(InternalParameter.UA_BASEDIR.toString(), m_giuaOp.getUADirPath());
                        Trace.out("Done copying useraction files to all nodes");

                        // now run the pre-patching useractions
                        Boolean isFirstNode = state.isFirstBatch();
                        // The first-batch flag tells the useractions whether this batch is the
                        // first of the move.
                        m_giuaOp.execute(m_pwcInfo, UserActionOperationType.MOVE_GIHOME, true, Utils.strListToList2(currBatch), isFirstNode);
                        Trace.out("done executing GI pre-useractions");
                    }

                    // mark the 'pre-useractions done' checkpoint
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.GI_PREUA_SUCCESS);
                }

                isInterrupted();

                if (!dbNames.isEmpty()) {
                    Trace.out("moving databases %s on batch %s", dbNames.toString(), currBatch.toString());
                    writeMessage(m_msgBndl.getMessage("1760", false, new Object[] {Utils.strListToList2(dbNames), Utils.strListToList2(currBatch)}));
                }

                // if restarting at the dummy or 'start' or 'pre-ua done' stage: execute the pre-db-moving useractions
                if (!state.isRevert() &&
                    state.getBatchCkpt() == MoveDBState.BatchCheckpoint.GI_PREUA_SUCCESS) {

                    // Pre-useractions of each destination copy run once per destination home for
                    // the databases moving there; the checkpoint still advances to
                    // DB_PREUA_SUCCESS when no databases are selected.
                    if (!dbNames.isEmpty()) {

                        Trace.out("executing pre-useractions for DB patching ...");

                        // The checkpoint is written only after the pre-useractions of every home
                        // succeeded, so a failure makes a later continue run them again for every
                        // home.
                        for (String dbDestHome : dbsMap.keySet()) {

                            List<String> dbList = new ArrayList<>(dbsMap.get(dbDestHome));

                            if (dbList == null || dbList.isEmpty()) {
                                Trace.out("DB PRE UA: db list cannot be null or empty ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_PREUA-NULL_DBNAMES" }));
                            }

                            Trace.out("executing pre-useractions for databases %s being moved to dest home %s ...", dbList.toString(), dbDestHome);

                            // retrieve the user actions from the dest WC info
                            WCInfo dbDestWCInfo = dbWCInfosMap.get(dbDestHome);

                            if (dbDestWCInfo == null) {
                                Trace.out("DB PRE UA: WCInfo object cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_PREUA-NULL_WCINFO" }));
                            }

                            // run the pre-moveDB useractions
                            executePreMoveDBUseraction(state, Utils.strListToList2(currBatch), dbList, dbDestWCInfo);

                            Trace.out("done executing pre-useractions for databases %s being moved to dest home %s", dbList.toString(), dbDestHome);
                        }

                        Trace.out("done executing pre-useractions for DB patching");
                    }

                    // mark the 'pre-useractions done' checkpoint
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.DB_PREUA_SUCCESS);
                }

                isInterrupted();

                // if revert: set the batch checkpoint
                if (state.isRevert() &&
                    state.getBatchCkpt() != MoveDBState.BatchCheckpoint.START) {

                    // During a revert past START the checkpoint goes back to DB_PREUA_SUCCESS, so
                    // an interrupted revert at e.g. STOP_DB_SUCCESS repeats the batch's steps from
                    // the config copy onward instead of resuming.
                    Trace.out("resetting batch checkpoint for revert operation ...");
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.DB_PREUA_SUCCESS);

                    // determine the value of rollback option for GI patching op
                    if (m_isGIMove) {

                        Trace.out("checking if ROLLBACK needs to be set ...");
                        Map<String, String> srcHomeInfo = null;
                        Map<String, String> dstHomeInfo = null;

                        // For GI, ROLLBACK is set when hasSrcHomeMoreBugsFixed finds the original
                        // source home has more fixes than the patched home; the bug lists are read
                        // from the homes locally, or through the first node of the batch with
                        // uInfo.
                        if (isLocal) {

                            Trace.out("retrieving bug numbers of source home %s on local cluster ...", srcHome);
                            srcHomeInfo = fetchSRCHomeInfo(srcHome);

                            Trace.out("retrieving bug numbers of dest home %s on local cluster ...", destHome);
                            dstHomeInfo = fetchSRCHomeInfo(destHome);

                        } else {

                            Trace.out("retrieving bug numbers of source home %s on remote cluster ...", srcHome);
                            srcHomeInfo = fetchRemoteSRCHomeInfo(srcHome, uInfo, currBatch.get(0), false);

                            Trace.out("retrieving bug numbers of dest home %s on remote cluster ...", destHome);
                            dstHomeInfo = fetchRemoteSRCHomeInfo(destHome, uInfo, currBatch.get(0), false);
                        }

                        // fetchSRCHomeInfo returns the bug numbers under the srcHomeBugNums key
                        // for whichever home it is given.
                        String srcBugNums = srcHomeInfo.get("srcHomeBugNums");
                        String dstBugNums = dstHomeInfo.get("srcHomeBugNums");

                        Trace.out("source home bugs : %s", srcBugNums);
                        Trace.out("dest home bugs : %s", dstBugNums);

                        if (hasSrcHomeMoreBugsFixed(srcBugNums, dstBugNums)) {

                            Trace.out("setting ROLLBACK to true ...");
                            setArgument(GridHomeOption.ROLLBACK.toString(), "TRUE");

                        } else {

                            removeArgument(GridHomeOption.ROLLBACK.toString());
                        }
                    }
                }

                // copy database configuration files, if required
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.DB_PREUA_SUCCESS) {

                    // Forward moves only: each database's config files are copied from its source
                    // home to the destination home; during revert the step is skipped but its
                    // checkpoint still advances.
                    if (!state.isRevert() && !dbNames.isEmpty()) {

                        Trace.out("copying database config files ...");

                        for (String dbDestHome : dbsMap.keySet()) {

                            List<String> dbList = new ArrayList<>(dbsMap.get(dbDestHome));

                            if (dbList == null || dbList.isEmpty()) {
                                Trace.out("COPY CONFIG FILES: db list cannot be null or empty ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_COPY_CONFIG-NULL_DBNAMES" }));
                            }

                            // retrieve db metadata from the dest WC info
                            WCInfo dbDestWCInfo = dbWCInfosMap.get(dbDestHome);

                            if (dbDestWCInfo == null) {
                                Trace.out("COPY CONFIG FILES: WCInfo object cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_COPY_CONFIG-NULL_WCINFO" }));
                            }

                            // The source home kept for this destination home during grouping; a
                            // missing one aborts the copy.
                            String dbSrcHome = dbSrcDestHomesMap.get(dbDestHome);

                            if (dbSrcHome == null || dbSrcHome.trim().isEmpty()) {
                                Trace.out("COPY CONFIG FILES: DB source home path cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_COPY_CONFIG-NULL_SRCHOME" }));
                            }

                            // Owner and version come from the destination copy and are reused for
                            // every database of the home.
                            String dbOwner = ServerCommon.splitClientID(dbDestWCInfo.getUserName())[0];
                            Version dbVersion = dbDestWCInfo.getVersionObject();

                            if (isLocal) {

                                Trace.out("copying DB config files on local cluster ...");

                                try {

                                    // perform this copy step only for the first node for a shared home's first batch
                                    boolean isSharedPath = isSharedPath(dbDestHome, dbOwner);

                                    // On a shared destination home the copy runs once, on the
                                    // first node of the first batch; otherwise on every node of
                                    // each batch. E.g. a later batch [n3,n4] on a shared home
                                    // copies nothing, while on a non-shared home it copies to n3
                                    // and n4.
                                    if (!isSharedPath || (isSharedPath && state.isFirstBatch())) {

                                        OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl(m_plsnr, m_containerType);

                                        writeMessage(m_msgBndl.getMessage("1744", false, new Object[] { dbSrcHome, dbDestHome }));

                                        for (String dbName : dbList) {
                                            Trace.out("copying config files for database %s ...", dbName);
                                            // Locally the copy is done per database; the remote
                                            // branch copies all databases of the home in one call.
                                            dbHomeImpl.copyWCConfig(dbSrcHome, dbDestHome, dbOwner, dbVersion,
                                                                    (isSharedPath) ? currBatch.subList(0, 1) : currBatch, dbName);
                                            Trace.out("done copying config files for database %s", dbName);
                                        }
                                    }

                                } catch (AdminHelperException | ClusterException | ClusterUtilException | NotExistsException | SoftwareHomeException | UtilException e) {
                                    Trace.out("failed to copy config files due to %s : %s", e.getClass().getName(), e.getMessage());
                                    throw new OperationException(e);

                                } catch (SoftwareModuleException copyexp) {
                                    Trace.out("failed to copy config files due to SoftwareModuleException : %s", copyexp.getMessage());
                                    throw new OperationException(copyexp);
                                }

                            } else {

                                Trace.out("copying DB config files on remote cluster using jsch ...");

                                try {

                                    // The helper is bound to the destination home, root
                                    // credentials, owner and version; the remote database steps
                                    // below build it the same way.
                                    RHPHELPERUtil dbhelper  = new RHPHELPERUtil(dbDestHome, uInfo, dbOwner, true, false, dbVersion);
                                    Trace.out("checking if Oracle home %s is a shared path ...", dbDestHome);
                                    // Remotely, whether the home is shared is checked on the first
                                    // node of the batch.
                                    boolean isSharedPath    = dbhelper.isSharedPath(dbDestHome, currBatch.get(0));
                                    Trace.out("Is Oracle home %s a shared path: %s", dbDestHome, Boolean.toString(isSharedPath));

                                    // perform this copy step only for the first node for a shared home's first batch
                                    if (!isSharedPath || (isSharedPath && state.isFirstBatch())) {

                                        OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl(m_plsnr);

                                        Trace.out("copying config files for databases %s from home %s to home %s ...", dbList.toString(), dbSrcHome, dbDestHome);
                                        writeMessage(m_msgBndl.getMessage("1744", false, new Object[] { dbSrcHome, dbDestHome }));

                                        dbHomeImpl.copyWCConfig(dbSrcHome, dbDestHome, dbOwner, dbVersion,
                                                                (isSharedPath) ? currBatch.subList(0, 1) : currBatch, dbList, uInfo);

                                        Trace.out("done copying database config files from home %s to home %s", dbSrcHome, dbDestHome);
                                    }

                                } catch (InvalidArgsException | CmdToolUtilException | SoftwareHomeException e) {
                                    Trace.out("failed to copy db config files due to %s : %s", e.getClass().getName(), e.getMessage());
                                    throw new OperationException(e);
                                }
                            }
                        }

                        Trace.out("done copying database config files");
                    }

                    // mark checkpoint for copying database config files
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.COPY_DB_CONFIG_SUCCESS);
                }

                isInterrupted();

                // modify ORACLE_HOME attribute of the databases, if required
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.COPY_DB_CONFIG_SUCCESS) {

                    // The ORACLE_HOME attribute of each database is changed on the first forward
                    // batch and on every revert batch, through the first node of the batch; other
                    // forward batches skip the change but still advance the checkpoint.
                    if (!dbNames.isEmpty()) {

                        Trace.out("modifying ORACLE_HOME attribute of databases ...");

                        for (String dbDestHome : dbsMap.keySet()) {

                            List<String> dbList = new ArrayList<>(dbsMap.get(dbDestHome));

                            if (dbList == null || dbList.isEmpty()) {
                                Trace.out("MODIFY ORA HOME: db list cannot be null or empty ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MODIFY_HOME-NULL_DBNAMES" }));
                            }

                            // retrieve db metadata from the dest WC info
                            WCInfo dbDestWCInfo = dbWCInfosMap.get(dbDestHome);

                            if (dbDestWCInfo == null) {
                                Trace.out("MODIFY ORA HOME: WCInfo object cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MODIFY_HOME-NULL_WCINFO" }));
                            }

                            String dbSrcHome = dbSrcDestHomesMap.get(dbDestHome);

                            if (dbSrcHome == null || dbSrcHome.trim().isEmpty()) {
                                Trace.out("MODIFY ORA HOME: DB source home path cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MODIFY_HOME-NULL_SRCHOME" }));
                            }

                            String dbOwner = ServerCommon.splitClientID(dbDestWCInfo.getUserName())[0];
                            Version dbVersion = dbDestWCInfo.getVersionObject();
                            OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl(m_plsnr);

                            if ((!state.isRevert() && state.isFirstBatch()) || (state.isRevert())) {

                                Trace.out("modifying ORACLE_HOME of databases %s from home %s to home %s ...", dbList.toString(), dbSrcHome, dbDestHome);

                                try {

                                    for (String modifyDB : dbList) {
                                          Trace.out("modifying ORACLE_HOME of database %s from %s to %s ...", modifyDB, dbSrcHome, dbDestHome);
                                          dbHomeImpl.modifyOracleHome(dbSrcHome, dbDestHome, modifyDB, dbOwner, dbVersion, currBatch.get(0), uInfo);
                                          Trace.out("modified ORACLE_HOME attr of database %s", modifyDB);
                                    }

                                } catch (SoftwareHomeException modifyHomeErr) {
                                    Trace.out("failed to modify ORACLE_HOME attribute due to %s : %s", modifyHomeErr.getClass().getName(), modifyHomeErr.getMessage());
                                    throw new OperationException(modifyHomeErr);
                                }

                                Trace.out("done modifying ORACLE_HOME of databases %s", dbList.toString());
                            }
                        }

                        Trace.out("done modifying ORACLE_HOME of databases");
                    }

                    // mark checkpoint for modify ora home
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.MODIFY_DB_HOME_SUCCESS);
                }

                isInterrupted();

                // get current status of databases, if required
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.MODIFY_DB_HOME_SUCCESS) {

                    // Forward only: before anything is stopped, the nodes where each database runs
                    // are captured and stored as MOVE_DB_INIT_STATE, which modifyMoveDBState sorts
                    // into batch order. Databases running nowhere are left out, so a database
                    // missing from the stored map was globally offline at this batch.
                    if (!state.isRevert() && !dbNames.isEmpty()) {

                        Trace.out("retrieving current status of databases ...");
                        Map<String, String> dbStateMap = new HashMap<>();

                        for (String dbDestHome : dbsMap.keySet()) {

                            List<String> dbList = new ArrayList<>(dbsMap.get(dbDestHome));
                            Trace.out("retrieving status of databases in home %s ...", dbDestHome);

                            if (dbList == null || dbList.isEmpty()) {
                                Trace.out("GET DB STATUS: db list cannot be null or empty ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_GET_DB_STATUS-NULL_DBNAMES" }));

                            }

                            // retrieve db metadata from the dest WC info
                            WCInfo dbDestWCInfo = dbWCInfosMap.get(dbDestHome);

                            if (dbDestWCInfo == null) {
                                Trace.out("GET DB STATUS: WCInfo object cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_GET_DB_STATUS-NULL_WCINFO" }));
                            }

                            String dbOwner = ServerCommon.splitClientID(dbDestWCInfo.getUserName())[0];
                            Version dbVersion = dbDestWCInfo.getVersionObject();

                            writeMessage(m_msgBndl.getMessage("1742", false, new Object[] { Utils.strListToList2(dbList) }));
                            // getDBStatus queries CRS when uInfo is null and otherwise runs the
                            // helper on the first node of the batch.
                            Map<String, List<String>> onlineInsts = getDBStatus(dbList, dbDestHome, dbOwner, dbVersion, uInfo, currBatch.get(0));

                            for (String db : dbList) {

                                Trace.out("getting status of database %s ...", db);

                                if (onlineInsts != null && !onlineInsts.isEmpty() && onlineInsts.containsKey(db)) {

                                    List<String> dbNodes    = new ArrayList<>(onlineInsts.get(db));

                                    if (dbNodes != null && !dbNodes.isEmpty()) {

                                        Trace.out("database %s is running on nodes: %s", db, dbNodes.toString());
                                        dbStateMap.put(db, Utils.strListToList2(dbNodes));
                                    }
                                }
                            }
                        }

                        Trace.out("done retrieving status of databases : %s", dbStateMap.toString());

                        if (!dbStateMap.isEmpty()) {

                            // save this information in repos
                            Trace.out("storing database status in repos ...");
                            // The parameter exists only for this modify call and is removed right
                            // after, so it does not travel with the parameters copied into later
                            // helpers and requests.
                            setParameter(InternalParameter.MOVE_DB_INIT_STATE.toString(), BatchMoveOpImpl.map2String(dbStateMap));
                            modifyMoveDBState();
                            removeParameter(InternalParameter.MOVE_DB_INIT_STATE.toString());
                            Trace.out("done storing database status in repos");
                        }
                    }

                    // mark checkpoint for retrieval of database status
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.GET_DB_STATUS_SUCCESS);
                }

                isInterrupted();

                // get current status of services, if required
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.GET_DB_STATUS_SUCCESS) {

                    // Same capture for services, stored as MOVE_SVC_STATE and read back through
                    // getAdminServiceInfo for keepplacement and service restart. Locally the CRS
                    // running nodes of each service are read; remotely the helper's
                    // getServiceInfo, whose element 1 per service holds the running nodes.
                    if (!state.isRevert() && !dbNames.isEmpty()) {

                        Trace.out("retrieving current status of services ...");
                        Map<String, String> svcState    = new HashMap<>();

                        for (String dbDestHome : dbsMap.keySet()) {

                            List<String> dbList = new ArrayList<>(dbsMap.get(dbDestHome));
                            Trace.out("retrieving status of services of databases %s ...", dbList.toString());

                            if (dbList == null || dbList.isEmpty()) {
                                Trace.out("GET SVC STATUS: db list cannot be null or empty ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_GET_SVC_STATUS-NULL_DBNAMES" }));
                            }

                            // retrieve db metadata from the dest WC info
                            WCInfo dbDestWCInfo = dbWCInfosMap.get(dbDestHome);

                            if (dbDestWCInfo == null) {
                                Trace.out("GET SVC STATUS: WCInfo object cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_GET_SVC_STATUS-NULL_WCINFO" }));
                            }

                            String dbOwner                      = ServerCommon.splitClientID(dbDestWCInfo.getUserName())[0];
                            Version dbVersion                   = dbDestWCInfo.getVersionObject();

                            Map<String, List<List<String>>> preMvSvcInfo = new HashMap<>();

                            writeMessage(m_msgBndl.getMessage("1743", false, new Object[] { Utils.strListToList2(dbList) }));

                            try {

                                if (isLocal) {

                                    Trace.out("retrieving service status by querying CRS ...");
                                    DatabaseFactory dbFactory = DatabaseFactory.getInstance();
                                    DBServicesSelection svcsCollection = dbFactory.getDBServicesSelectionByDBs(dbList);
                                    List<Service> services = svcsCollection.getServices();

                                    for (Service svcObj : services) {

                                        // Services whose resource runs on no node are not
                                        // recorded.
                                        List<Node> svcNodes = svcObj.crsResource().fetchRunningNodes();

                                        if (svcNodes != null && !svcNodes.isEmpty()) {

                                            String nodesStr = Utils.nodeList2String(svcNodes, ",");
                                            Trace.out("Service %s is running on nodes: %s", svcObj.getName(), nodesStr);

                                            // Local results are shaped like the helper's: element
                                            // 0 empty and element 1 the running nodes, so one
                                            // conversion loop handles both.
                                            List<List<String>> val = new ArrayList<>();
                                            val.add(new ArrayList<String>());
                                            val.add(Arrays.asList(nodesStr.split(",")));
                                            preMvSvcInfo.put(svcObj.getName(), val);
                                        }
                                    }

                                } else {

                                    Trace.out("retrieving service status by executing rhphelper ...");
                                    RHPHELPERUtil dbhelper  = new RHPHELPERUtil(dbDestHome, uInfo, dbOwner, true, false, dbVersion);
                                    preMvSvcInfo = dbhelper.getServiceInfo(currBatch.get(0), dbList);
                                }

                            } catch (InvalidArgsException | CmdToolUtilException | CRSException | DatabaseException | NotExistsException
                                     | NodeException svcStatusErr) {
                                Trace.out("failed to service status due to %s : %s", svcStatusErr.getClass().getName(), svcStatusErr.getMessage());
                                throw new OperationException(svcStatusErr);

                            } catch (SoftwareModuleException svcStatusErr) {
                                Trace.out("failed to retrieve service status due to SoftwareModuleException : %s", svcStatusErr.getMessage());
                                throw new OperationException(svcStatusErr);
                            }

                            Trace.out("status of services of databases %s : %s", dbList.toString(), preMvSvcInfo.toString());

                            // convert the service state to a repr that our repos can handle
                            for (String key : preMvSvcInfo.keySet()) {

                                // Services with no running nodes are left out of the stored map.
                                List<String> val = preMvSvcInfo.get(key).get(1);

                                if (val != null && !val.isEmpty()) {

                                    Trace.out("service %s is running on nodes: %s", key, val.toString());
                                    svcState.put(key, Utils.strListToList2(val));
                                }
                            }
                        }

                        Trace.out("done retrieving status of database services : %s", svcState.toString());

                        if (!svcState.isEmpty()) {

                            // save this information in repos
                            Trace.out("storing database service status in repos ...");
                            setParameter(InternalParameter.MOVE_SVC_STATE.toString(), BatchMoveOpImpl.map2String(svcState));
                            modifyMoveDBState();
                            removeParameter(InternalParameter.MOVE_SVC_STATE.toString());
                            Trace.out("done storing database service status in repos");
                        }
                    }

                    // mark checkpoint for retrieval of services status and storing it in repository
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.GET_SERVICE_STATUS_SUCCESS);
                }

                isInterrupted();

                // relocate one node databases, if required
                // Note: do not relocate ron dbs from curr batch in non-rolling mode of DB patching.
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.GET_SERVICE_STATUS_SUCCESS) {

                    // RAC One Node databases are moved off the batch before it goes down, in every
                    // GI move and in rolling database moves; in non-rolling database moves they
                    // are not relocated.
                    if (!ronDBs.isEmpty() &&
                        (m_isGIMove || !state.isNonrolling())) {

                        Trace.out("relocating RAC One Node databases from current batch ...");

                        // Relocation targets are planned from the stored initial database state,
                        // which the status step of each forward batch refreshes.
                        Map<String, List<String>> dbStatus = state.getInitalDBState();

                        for (String dbDestHome : dbsMap.keySet()) {

                            List<String> dbList = new ArrayList<>(dbsMap.get(dbDestHome));

                            if (dbList == null || dbList.isEmpty()) {
                                Trace.out("RELOCATE RON DB: db list cannot be null or empty ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_RELOCATE_RONDB-NULL_DBNAMES" }));
                            }

                            // retrieve db metadata from the dest WC info
                            WCInfo dbDestWCInfo = dbWCInfosMap.get(dbDestHome);

                            if (dbDestWCInfo == null) {
                                Trace.out("RELOCATE RON DB: WCInfo object cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_RELOCATE_RONDB-NULL_WCINFO" }));
                            }

                            String dbOwner          = ServerCommon.splitClientID(dbDestWCInfo.getUserName())[0];
                            Version dbVersion       = dbDestWCInfo.getVersionObject();

                            // do not perform relocation of DBs patched/relocated.
                            dbList.retainAll(ronDBs);
                            // Databases already flagged patched or relocated are dropped, e.g.
                            // [r1,r2] with r2 relocated in an earlier batch leaves [r1].
                            for (MoveDBStateInfo.DBInfo dbinfo : dbInfos) {
                                if (!dbinfo.isPatched() && !dbinfo.isRelocated()) { continue; }
                                dbList.remove(dbinfo.getDBName());
                            }

                            Trace.out("RELOCATE RON DB: DBs that have not been patched : %s", dbList);

                            // check user-provided stagger value
                            int stagger = Integer.MAX_VALUE;
                            // STAGGER, when given, overrides the unlimited default and is passed
                            // to the relocation; a non-numeric value makes Integer.parseInt throw.
                            String staggerArg = getArgValue(GridHomeOption.STAGGER.toString());

                            if (staggerArg != null && !staggerArg.trim().isEmpty()) {
                                stagger = Integer.parseInt(staggerArg);
                            }

                            // get source and dest node lists
                            Map<String, String> relocatePlan = getPlan4RONRelocation(dbList, dbStatus, currBatch, uInfo);

                            // An empty plan means nothing in this home needs relocating or no
                            // other node is available, and the step is skipped for the home.
                            if (!relocatePlan.isEmpty()) {

                                // relocate ron dbs to dest nodes
                                List<String> rons2Relocate = new ArrayList<>(relocatePlan.keySet());
                                Trace.out("RELOCATE RON DB: relocating RON DBs %s ...", rons2Relocate.toString());
                                writeMessage(m_msgBndl.getMessage("1763", false, new Object[] { Utils.strListToList2(rons2Relocate) }));

                                try {

                                    // Locally the relocation operation is built without
                                    // credentials; the remote branch passes uInfo to it.
                                    if (isLocal) {

                                        Trace.out("relocating RON DBs on local cluster ...");
                                        RACOneNodeRelocateOpImpl ronRelocateOp = new RACOneNodeRelocateOpImpl(m_ghOpCommonImpl,
                                                                                                              m_msgBndl,
                                                                                                              this.parametersToString(),
                                                                                                              this.argumentsToString());
                                        ronRelocateOp.relocate(dbDestHome, dbOwner, dbVersion, relocatePlan, stagger);

                                    } else {

                                        Trace.out("relocating RON DBs on non-RHPC cluster ...");
                                        RACOneNodeRelocateOpImpl ronRelocateOp = new RACOneNodeRelocateOpImpl(uInfo,
                                                                                                              m_ghOpCommonImpl,
                                                                                                              m_msgBndl,
                                                                                                              this.parametersToString(),
                                                                                                              this.argumentsToString());
                                        ronRelocateOp.relocate(dbDestHome, dbOwner, dbVersion, relocatePlan, stagger);
                                    }

                                    Trace.out("done relocating RON DBs %s", rons2Relocate.toString());

                                } catch (CompositeOperationException ronErr) {
                                    Trace.out("omotion failed : %s", ronErr.getMessage());
                                    // On partial failure the failed databases reported by the
                                    // exception are dropped from rons2Relocate, so finally records
                                    // only the rest as relocated before the error is rethrown.
                                    List<String> failedDBs = Arrays.asList(ronErr.getOperationIdentifier().toArray(new String[0]));
                                    Trace.out("omotion failed for DBs : %s", failedDBs);
                                    rons2Relocate.removeAll(failedDBs);
                                    throw new OperationException(ronErr);

                                } catch (OperationException ronErr) {
                                    Trace.out("omotion failed for all DBs: %s", ronErr.getMessage());
                                    // On total failure no database is recorded as relocated.
                                    rons2Relocate = new ArrayList<String>();
                                    throw ronErr;

                                } finally {

                                    // record relocated DBs in DBInfo repository and update it
                                    List<String> dbInfoStrList = new ArrayList<>();

                                    // DBInfos, including the new relocated flags, are written back
                                    // through DB_NAMES; modifyMoveDBState splits the value on
                                    // commas and replaces the stored DBInfos.
                                    for (MoveDBStateInfo.DBInfo dbInfo : dbInfos) {
                                        String dbName = dbInfo.getDBName();
                                        if (rons2Relocate.contains(dbName)) { dbInfo.setIsRelocated(); }
                                        dbInfoStrList.add(dbInfo.toString());
                                    }

                                    Trace.out("OMOTION: updating DB info in repos ...");
                                    setParameter(InternalParameter.DB_NAMES.toString(), Utils.strListToList2(dbInfoStrList));
                                    modifyMoveDBState();
                                    removeParameter(InternalParameter.DB_NAMES.toString());
                                    Trace.out("OMOTION: finished updating DB info in repos ...");
                                }
                            }
                        }
                    }

                    // mark checkpoint for ron omotion
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.RELOCATE_RONDB_SUCCESS);
                }

                isInterrupted();

                // relocate database services, if required
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.RELOCATE_RONDB_SUCCESS) {

                    // Services of RAC databases on the batch are relocated away in GI moves and
                    // rolling database moves, using a forced stop with the stored disconnect,
                    // noreplay and drain timeout settings. Failures are only traced, so the
                    // checkpoint still advances.
                    if (!racDBs.isEmpty() &&
                        (m_isGIMove || !state.isNonrolling())) {

                        Trace.out("relocating database services from current batch ...");

                        // build stopOption
                        ServiceStopArgs stopArgs = new ServiceStopArgs();

                        if (isDisconnect) {
                            stopArgs.setDisconnectOpt(isDisconnect);
                        }

                        if (isNoreplay) {
                            stopArgs.setNoreplay(isNoreplay);
                        }

                        // set drain timeout
                        int drainTime = state.getDrainTimeout();

                        // A negative stored drain timeout means none was given, and no timeout is
                        // set on the stop arguments.
                        if (drainTime >= 0) {
                            stopArgs.setDrainTimeout(drainTime);
                        }

                        stopArgs.setForceFlag(true);

                        for (String dbDestHome : dbsMap.keySet()) {

                            List<String> dbList = new ArrayList<>(dbsMap.get(dbDestHome));
                            Trace.out("relocating services of databases: %s ...", dbList.toString());

                            if (dbList == null || dbList.isEmpty()) {
                                Trace.out("RELOCATE SERVICES: db list cannot be null or empty ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_RELOCATE_SVCS-NULL_DBNAMES" }));
                            }

                            // retrieve db metadata from the dest WC info
                            WCInfo dbDestWCInfo = dbWCInfosMap.get(dbDestHome);

                            if (dbDestWCInfo == null) {
                                Trace.out("RELOCATE SERVICES: WCInfo object cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_RELOCATE_SVCS-NULL_WCINFO" }));
                            }

                            String dbOwner = ServerCommon.splitClientID(dbDestWCInfo.getUserName())[0];
                            Version dbVersion = dbDestWCInfo.getVersionObject();
                            writeMessage(m_msgBndl.getMessage("1745", false, new Object[] { Utils.strListToList2(dbList) }));

                            try {

                                if (isLocal) {

                                    Trace.out("relocating services on local cluster ...");
                                    DatabaseFactory dbFactory = DatabaseFactory.getInstance();
                                    // Locally only services of these databases running on batch
                                    // nodes are selected and relocated off those nodes.
                                    DBServicesSelection svcsCollection = dbFactory.getDBServicesSelectionByDBsAndNodes(dbList, currBatch);
                                    svcsCollection.relocate(currBatch, stopArgs);

                                } else {

                                    Trace.out("relocating services on remote cluster ...");
                                    RHPHELPERUtil dbhelper  = new RHPHELPERUtil(dbDestHome, uInfo, dbOwner, true, false, dbVersion);
                                    dbhelper.relocateServices(dbList, stopArgs, currBatch.get(0));
                                }

                                Trace.out("done relocating services of databases %s", dbList.toString());

                            } catch (CompositeOperationException | DatabaseException | ServiceException | NotRunningException | InvalidArgsException
                                     | CmdToolUtilException e) {
                                Trace.out("service relocation failed due to %s : %s", e.getClass().getName(), e.getMessage());

                            } catch (SoftwareModuleException relocateErr) {
                                Trace.out("service relocation failed due to SoftwareModuleException : %s", relocateErr.getMessage());
                            }
                        }
                    }

                    // mark checkpoint for service relocation
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.RELOCATE_SERVICE_SUCCESS);
                }

                isInterrupted();

                // stop the databases services, if required
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.RELOCATE_SERVICE_SUCCESS) {

                    // Services are stopped on the batch in GI moves and rolling database moves; in
                    // a non-rolling database move only on the last batch, so earlier batches keep
                    // everything running. Remotely the non-rolling flag is passed to the helper.
                    // Errors are traced and ignored.
                    if (!racDBs.isEmpty() &&
                        (m_isGIMove || !state.isNonrolling() ||
                        (state.isNonrolling() && state.isLastBatch()))) {

                        Trace.out("stopping database services on current batch ...");

                        // build stopOption
                        ServiceStopArgs stopArgs = new ServiceStopArgs();

                        if (isDisconnect) {
                            stopArgs.setDisconnectOpt(isDisconnect);
                        }

                        if (isNoreplay) {
                            stopArgs.setNoreplay(isNoreplay);
                        }

                        // set drain timeout
                        int drainTime = state.getDrainTimeout();

                        if (drainTime >= 0) {
                            stopArgs.setDrainTimeout(drainTime);
                        }

                        stopArgs.setForceFlag(true);

                        for (String dbDestHome : dbsMap.keySet()) {

                            List<String> dbList = new ArrayList<>(dbsMap.get(dbDestHome));
                            Trace.out("stopping services of databases: %s ...", dbList.toString());

                            if (dbList == null || dbList.isEmpty()) {
                                Trace.out("STOP SERVICES: db list cannot be null or empty ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_STOP_SVCS-NULL_DBNAMES" }));
                            }

                            // retrieve db metadata from the dest WC info
                            WCInfo dbDestWCInfo = dbWCInfosMap.get(dbDestHome);

                            if (dbDestWCInfo == null) {
                                Trace.out("STOP SERVICES: WCInfo object cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_STOP_SVCS-NULL_WCINFO" }));
                            }

                            String dbOwner = ServerCommon.splitClientID(dbDestWCInfo.getUserName())[0];
                            Version dbVersion = dbDestWCInfo.getVersionObject();
                            writeMessage(m_msgBndl.getMessage("1746", false, new Object[] { Utils.strListToList2(dbList) }));

                            try {

                                if (isLocal) {

                                    Trace.out("stopping services on local cluster ...");
                                    DatabaseFactory dbFactory = DatabaseFactory.getInstance();
                                    DBServicesSelection svcsCollection = dbFactory.getDBServicesSelectionByDBsAndNodes(dbList, currBatch);
                                    svcsCollection.stop(stopArgs);

                                } else {

                                    Trace.out("stopping services on remote cluster ...");
                                    RHPHELPERUtil dbhelper  = new RHPHELPERUtil(dbDestHome, uInfo, dbOwner, true, false, dbVersion);
                                    dbhelper.stopServices(dbList, stopArgs, currBatch.get(0), (!m_isGIMove && state.isNonrolling()));
                                }

                                Trace.out("done stopping services of databases: %s", dbList.toString());

                            } catch (CompositeOperationException | DatabaseException | ServiceException | AlreadyStoppedException | InvalidArgsException
                                     | CmdToolUtilException e) {
                                Trace.out("service stop failed due to %s : %s", e.getClass().getName(), e.getMessage());

                            } catch (SoftwareModuleException stopSvcErr) {
                                Trace.out("service stop failed due to SoftwareModuleException : %s", stopSvcErr.getMessage());
                            }
                        }
                    }

                    // mark checkpoint for stop of services
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.STOP_SERVICE_SUCCESS);
                }

                isInterrupted();

                // stop the databases, if required
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.STOP_SERVICE_SUCCESS) {

                    if (!racDBs.isEmpty() &&
                        (m_isGIMove || !state.isNonrolling() ||
                         (state.isNonrolling() && state.isLastBatch()))) {

                        Trace.out("stopping databases on current batch ...");
                        // The stored stop option is used unless blank or NOT_SPECIFIED, in which
                        // case no stop mode is set and the remote helper is called without one.
                        String stopOptionStr = state.getStopOption();

                        StopOptions stopOption = null;

                        if (stopOptionStr != null && !stopOptionStr.trim().isEmpty() && !stopOptionStr.equals("NOT_SPECIFIED")) {

                            Trace.out("retrieving StopOptions enum for %s", stopOptionStr);

                            try {

                                stopOption = StopOptions.getEnumMember(stopOptionStr);

                            } catch (DatabaseException stopoptsErr) {
                                throw new OperationException(stopoptsErr);
                            }
                        }

                        for (String dbDestHome : dbsMap.keySet()) {

                            List<String> dbList = new ArrayList<>(dbsMap.get(dbDestHome));
                            Trace.out("stopping databases: %s ...", dbList.toString());

                            if (dbList == null || dbList.isEmpty()) {
                                Trace.out("STOP DBS: db list cannot be null or empty ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_STOP_DBS-NULL_DBNAMES" }));
                            }

                            // retrieve db metadata from the dest WC info
                            WCInfo dbDestWCInfo = dbWCInfosMap.get(dbDestHome);

                            if (dbDestWCInfo == null) {
                                Trace.out("STOP DBS: WCInfo object cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_STOP_DBS-NULL_WCINFO" }));
                            }

                            String dbOwner = ServerCommon.splitClientID(dbDestWCInfo.getUserName())[0];
                            Version dbVersion = dbDestWCInfo.getVersionObject();
                            writeMessage(m_msgBndl.getMessage("1747", false, new Object[] { Utils.strListToList2(dbList) }));

                            try {

                                if (isLocal) {

                                    Trace.out("stopping instances on local cluster ...");
                                    DatabaseFactory dbFactory = DatabaseFactory.getInstance();
                                    // Only instances of these databases on the batch nodes are
                                    // stopped.
                                    DBInstancesSelection dbsCollection = dbFactory.getDBInstancesSelection(dbList, currBatch);
                                    DatabaseStopArgs stopArgs = new DatabaseStopArgs();

                                    if (stopOption != null) {
                                        stopArgs.setStopModes(new StopOptions[] {stopOption});
                                    }

                                    dbsCollection.stop(stopArgs);

                                } else {

                                    Trace.out("stopping instances on remote cluster ...");
                                    RHPHELPERUtil dbhelper  = new RHPHELPERUtil(dbDestHome, uInfo, dbOwner, true, false, dbVersion);

                                    if (stopOption != null) {
                                        dbhelper.stopDatabases(dbList, currBatch.get(0), stopOption, (!m_isGIMove && state.isNonrolling()));
                                    } else {
                                        dbhelper.stopDatabases(dbList, currBatch.get(0), (!m_isGIMove && state.isNonrolling()));
                                    }
                                }

                                Trace.out("done stopping databases %s on curr batch", dbList.toString());

                            } catch (AlreadyStoppedException stopdbErr) {
                                // Instances already stopped are not an error; other failures abort
                                // the batch and leave the checkpoint at STOP_SERVICE_SUCCESS, so a
                                // continue repeats the stop.
                                Trace.out("ignoring AlreadyStoppedException : %s", stopdbErr.getMessage());

                            } catch (CompositeOperationException | DatabaseException | InvalidArgsException | CmdToolUtilException e) {
                                Trace.out("database stop failed due to %s : %s", e.getClass().getName(), e.getMessage());
                                throw new OperationException(e);

                            } catch (SoftwareModuleException stopdbErr) {
                                Trace.out("database stop failed due to SoftwareModuleException : %s", stopdbErr.getMessage());
                                throw new OperationException(stopdbErr);
                            }
                        }
                    }

                    // mark checkpoint for stop of databases
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.STOP_DB_SUCCESS);
                }

                isInterrupted();

                // execute the GI pre-patching steps, if required
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.STOP_DB_SUCCESS) {

                    // GI pre-patch on the batch nodes: local runs build the parallel operation
                    // without credentials and pass false for the pre-12.2 flag; remote runs pass
                    // uInfo and whether srcver is pre-12.2. The last argument true selects the
                    // pre-patch phase.
                    if (m_isGIMove) {

                        writeMessage( m_msgBndl.getMessage("1604", false, new Object[] {Utils.strListToList2(currBatch)} ));

                        GIPatchParallelOpImpl parallelOp = (isLocal) ? new GIPatchParallelOpImpl(m_ghOpCommonImpl, m_msgBndl, this.parametersToString(), this.argumentsToString())
                                                                     : new GIPatchParallelOpImpl(m_ghOpCommonImpl, m_msgBndl, uInfo, this.parametersToString(), this.argumentsToString());

                        if (isLocal) {

                            Trace.out("executing pre-patch ...");
                            parallelOp.move(srcHome, destHome, currBatch, false, true);

                        } else {
                            Trace.out("executing pre-patch using jsch ...");
                            parallelOp.move(srcHome, destHome, currBatch, Version.isPre122(srcver), true);
                        }

                        Trace.out("successfully executed pre-patch ... updating metadata ...");
                    }

                    // mark checkpoint for successful execution of GI pre-patch steps
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.GI_PREPATCH_SUCCESS);
                }

                isInterrupted();

                // execute the GI post-patching steps, if required
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.GI_PREPATCH_SUCCESS) {

                    // Post-patch uses the same call with the last argument false.
                    if (m_isGIMove) {

                        GIPatchParallelOpImpl parallelOp = (isLocal) ? new GIPatchParallelOpImpl(m_ghOpCommonImpl, m_msgBndl, this.parametersToString(), this.argumentsToString())
                                                                     : new GIPatchParallelOpImpl(m_ghOpCommonImpl, m_msgBndl, uInfo, this.parametersToString(), this.argumentsToString());

                        if (isLocal) {

                            // if self-patching, check if post-patch has been completed out-of-band
                            boolean isAlreadyPatched = false;

                            // When the local batch hosts the RHP resource, post-patch may have
                            // completed out of band; if the current CRS home already equals the
                            // destination home the step is skipped and IPLSNR_INFO cleared.
                            if (isRHPHost) {

                                Trace.out("self-patching : checking if post-patch has already been completed ...");

                                try {

                                    ClusterwareInfo clusterInfo = new ClusterwareInfo();
                                    String crsHome = clusterInfo.getCRSHome(srcver);
                                    Trace.out("self-patching : current CRS home is : %s", crsHome);
                                    isAlreadyPatched = destHome.equals(crsHome);

                                } catch (InstallException getcrshomeErr) {
                                    Trace.out("failed to retrieve CRS home due to %s : %s", getcrshomeErr.getClass().getName(), getcrshomeErr.getMessage());
                                    throw new OperationException(getcrshomeErr);
                                }
                            }

                            if (isAlreadyPatched) {

                                Trace.out("self-patching : current batch has already been patched");

                                // clear iplsnr info attribute
                                removeParameter(InternalParameter.IPLSNR_INFO.toString());

                            } else {

                                Trace.out("executing post-patch ...");
                                parallelOp.move(srcHome, destHome, currBatch, false, false);
                            }

                        } else {
                            Trace.out("executing post-patch using jsch ...");
                            parallelOp.move(srcHome, destHome, currBatch, Version.isPre122(srcver), false);
                        }

                        Trace.out("successfully executed post-patch ... updating metadata ...");
                    }

                    // mark checkpoint for successful execution of GI post-patch steps
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.GI_POSTPATCH_SUCCESS);
                }

                isInterrupted();

                // restart the databases, if required
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.GI_POSTPATCH_SUCCESS) {

                    // Instances are restarted only for databases recorded as running on a node of
                    // this batch, under the same GI and rolling rules as the stop step.
                    if (!racDBs.isEmpty() &&
                        (m_isGIMove || !state.isNonrolling() ||
                        (state.isNonrolling() && state.isLastBatch()))) {

                        Trace.out("starting database instances on current batch ...");

                        for (String dbDestHome : dbsMap.keySet()) {

                            List<String> dbList = new ArrayList<>(dbsMap.get(dbDestHome));
                            Trace.out("starting databases: %s ...", dbList.toString());

                            if (dbList == null || dbList.isEmpty()) {
                                Trace.out("START DBS: db list cannot be null or empty ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_START_DBS-NULL_DBNAMES" }));
                            }

                            // retrieve db metadata from the dest WC info
                            WCInfo dbDestWCInfo = dbWCInfosMap.get(dbDestHome);

                            if (dbDestWCInfo == null) {
                                Trace.out("START DBS: WCInfo object cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_START_DBS-NULL_WCINFO" }));
                            }

                            String dbOwner = ServerCommon.splitClientID(dbDestWCInfo.getUserName())[0];
                            Version dbVersion = dbDestWCInfo.getVersionObject();

                            // start only those dbs that were running on the current batch before patching
                            Map<String, List<String>> initDBStatus = state.getInitalDBState();

                            Trace.out("initial database status : %s", initDBStatus.toString());
                            List<String> dbs2Start = new ArrayList<>();

                            // check for the databases that were running on the current batch before patching.
                            for (String dbName : initDBStatus.keySet()) {

                                List<String> dbNodes  =  initDBStatus.get(dbName);

                                // A DB is restarted if its saved nodes include any node of the
                                // batch; e.g. saved [n1, n2] and batch [n1, n3] restarts it, while
                                // saved [n2] and batch [n1, n3] leaves it stopped.
                                if (dbList.contains(dbName) && !Collections.disjoint(dbNodes, currBatch)) {
                                    Trace.out("database %s was previously running on curr batch", dbName);
                                    dbs2Start.add(dbName);
                                }
                            }

                            // Nothing is started, checked or recorded for a home when none of its
                            // databases ran on the batch.
                            if (!dbs2Start.isEmpty()) {

                                writeMessage(m_msgBndl.getMessage("1748", false, new Object[] { Utils.strListToList2(dbs2Start) }));

                                try {

                                    if (isLocal) {

                                        Trace.out("starting instances on local cluster ...");
                                        DatabaseFactory dbFactory = DatabaseFactory.getInstance();
                                        // The local selection covers only these databases on the
                                        // batch nodes; start receives an empty list.
                                        DBInstancesSelectionImpl dbsCollection = (DBInstancesSelectionImpl) dbFactory.getDBInstancesSelection(dbs2Start, currBatch);
                                        dbsCollection.start(new ArrayList<String>());

                                    } else {

                                        Trace.out("starting instances on remote cluster ...");
                                        RHPHELPERUtil dbhelper  = new RHPHELPERUtil(dbDestHome, uInfo, dbOwner, true, false, dbVersion);
                                        dbhelper.startDatabases(dbs2Start, currBatch.get(0), (!m_isGIMove && state.isNonrolling()));
                                    }

                                    Trace.out("done starting databases %s on curr batch", dbList.toString());

                                } catch (AlreadyRunningException startdbErr) {
                                    // A database already running is not a failure.
                                    Trace.out("ignoring AlreadyRunningException : %s", startdbErr.getMessage());

                                } catch (CompositeOperationException | DatabaseException | InvalidArgsException | CmdToolUtilException e) {
                                    Trace.out("database start failed due to %s : %s", e.getClass().getName(), e.getMessage());
                                    // Start failures are kept in m_dbRestartException instead of
                                    // thrown, so the status check and DBInfo update below still
                                    // run; the START_DB_SUCCESS checkpoint is then not written and
                                    // the batch is not marked done.
                                    m_dbRestartException = new OperationException(e);

                                } catch (SoftwareModuleException startdbErr) {
                                    Trace.out("database start failed due to SoftwareModuleException : %s", startdbErr.getMessage());
                                    m_dbRestartException = new OperationException(startdbErr);
                                }

                                // if database has not started on the current batch, mark it as stalled
                                Map<String, List<String>> currDBStatus = getDBStatus(dbList, dbDestHome, dbOwner, dbVersion, uInfo, currBatch.get(0));
                                // Current status is compared with the saved nodes restricted to
                                // the batch, e.g. saved [n1,n2], batch [n1], now running only on
                                // n2: n1 is not covered, so the database is marked failed on this
                                // batch.
                                List<String> failedDBs = new ArrayList<>();

                                for (String dbName : initDBStatus.keySet()) {

                                    if (!dbs2Start.contains(dbName)) { continue; }

                                    Trace.out("checking status of database %s ...", dbName);

                                    List<String> preNodes   = new ArrayList<>(initDBStatus.get(dbName));

                                    // A database absent from the current status runs nowhere and
                                    // counts as failed.
                                    if (!currDBStatus.containsKey(dbName)) {

                                        Trace.out("database %s failed to start and is currently globally offline", dbName);
                                        failedDBs.add(dbName);
                                        continue;
                                    }

                                    List<String> currNodes  = new ArrayList<>(currDBStatus.get(dbName));

                                    // retain only those nodes that the op is currently patching
                                    preNodes.retainAll(currBatch);
                                    currNodes.retainAll(currBatch);

                                    if (!preNodes.isEmpty() && !currNodes.containsAll(preNodes)) {

                                        Trace.out("database %s failed to start", dbName);
                                        failedDBs.add(dbName);
                                    }
                                }

                                // update DBInfo objects for DBs that failed to start on this node
                                List<String> dbInfoStrList = new ArrayList<>();

                                for (MoveDBStateInfo.DBInfo dbInfo : dbInfos) {

                                    String dbName = dbInfo.getDBName();

                                    // Databases that started have this batch's nodes removed from
                                    // their failed list, so a retried batch clears earlier
                                    // failures.
                                    if (failedDBs.contains(dbName)) {
                                        Trace.out("adding nodes %s to 'failed nodes' list for database %s", currBatch.toString(), dbName);
                                        dbInfo.addFailedNodes(currBatch);
                                    } else {
                                        Trace.out("removing nodes %s from 'failed nodes' list for database %s", currBatch.toString(), dbName);
                                        dbInfo.removeFailedNodes(currBatch);
                                    }

                                    dbInfoStrList.add(dbInfo.toString());
                                }

                                Trace.out("updating DB info in repos ...");
                                setParameter(InternalParameter.DB_NAMES.toString(), Utils.strListToList2(dbInfoStrList));
                                modifyMoveDBState();
                                removeParameter(InternalParameter.DB_NAMES.toString());
                                Trace.out("finished updating DB info in repos ...");
                            }
                        }

                        Trace.out("done starting databases instances");
                    }

                    // mark checkpoint for restart of databases only if no database restart failed
                    if (m_dbRestartException == null) {
                        state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.START_DB_SUCCESS);
                    }
                }

                isInterrupted();

                // perform keepplacement prior to starting all services, if required
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.START_DB_SUCCESS) {

                    // Forward moves with keepplacement: for admin-managed RAC and RAC One Node
                    // databases, services are put back on the nodes where they ran before. Errors
                    // are traced and ignored, so the checkpoint still advances.
                    if (!state.isRevert() &&
                        state.isKeepPlacement() && !dbNames.isEmpty()) {

                        Trace.out("performing keepplacement ...");

                        // build stopOption
                        ServiceStopArgs stopArgs = new ServiceStopArgs();

                        if (isDisconnect) {
                            stopArgs.setDisconnectOpt(isDisconnect);
                        }

                        if (isNoreplay) {
                            stopArgs.setNoreplay(isNoreplay);
                        }

                        // set drain timeout
                        int drainTime = state.getDrainTimeout();

                        if (drainTime >= 0) {
                            stopArgs.setDrainTimeout(drainTime);
                        }

                        stopArgs.setForceFlag(true);

                        // Admin-managed databases are split by type; databases of other types take
                        // no part in keepplacement.
                        List<String> adminDBs      = new ArrayList<>();
                        List<String> adminRACDBs   = new ArrayList<>();
                        List<String> adminRONDBs   = new ArrayList<>();

                        // fetch admin-managed DBs
                        for (MoveDBStateInfo.DBInfo dbInfo : dbInfos) {

                            String dbName = dbInfo.getDBName();

                            if (dbInfo.isAdminManaged() && dbInfo.getDatabaseType() == DatabaseType.RAC) {

                                Trace.out("database %s is admin-managed RAC", dbName);
                                adminRACDBs.add(dbName);
                                adminDBs.add(dbName);
                            }

                            if (dbInfo.isAdminManaged() && dbInfo.getDatabaseType() == DatabaseType.RACOneNode) {

                                Trace.out("database %s is admin-managed RAC One Node", dbName);
                                adminRONDBs.add(dbName);
                                adminDBs.add(dbName);
                            }
                        }

                        for (String dbDestHome : dbsMap.keySet()) {

                            List<String> dbList = new ArrayList<>(dbsMap.get(dbDestHome));

                            if (dbList == null || dbList.isEmpty()) {
                                Trace.out("KEEPPLACEMENT: db list cannot be null or empty ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_KEEPPLACEMENT-NULL_DBNAMES" }));
                            }

                            // keepplacement is valid only for admin-managed databases. retain only the admin-managed DBs in current wc
					        dbList.retainAll(adminDBs);

					        // Homes without admin-managed databases need no keepplacement.
					        if (dbList.isEmpty()) {
						        Trace.out("keepplacement not required");
						        continue;
                            }

					        Trace.out("performing keepplacement for services of RAC DBs: %s ...", dbList.toString());

                            // retrieve db metadata from the dest WC info
                            WCInfo dbDestWCInfo = dbWCInfosMap.get(dbDestHome);

                            if (dbDestWCInfo == null) {
                                Trace.out("KEEPPLACEMENT: WCInfo object cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_KEEPPLACEMENT-NULL_WCINFO" }));
                            }

                            String dbOwner = ServerCommon.splitClientID(dbDestWCInfo.getUserName())[0];
                            Version dbVersion = dbDestWCInfo.getVersionObject();

                            // check if any admin-managed services are running on current batch
                            Map<String, String> preSvcState = state.getAdminServiceInfo();
                            Trace.out("initial status of services : %s", preSvcState.toString());

                            // Nothing to restore when no service state was captured.
                            if (preSvcState == null || preSvcState.isEmpty() || dbList.isEmpty()) { continue; }

                            // initiate call to keep db service placement.
                            // any errors are traced and we let the patching continue.
                            writeMessage(m_msgBndl.getMessage("1659", false, new Object[]{Utils.strListToList2(dbList)}));

                            try {

                                if (isLocal) {

                                    // Locally keepPlacement reads current placement from CRS;
                                    // remotely it is read first through the helper on the first
                                    // node and converted to the same name-to-nodes form.
                                    keepPlacement(preSvcState, dbList, adminRONDBs, dbDestHome, dbVersion, dbOwner, stopArgs);

                                } else {

                                    RHPHELPERUtil dbhelper = new RHPHELPERUtil(dbDestHome, uInfo, dbOwner, true, false, dbVersion);
                                    Map<String, List<List<String>>> currSvcInfo = dbhelper.getServiceInfo(currBatch.get(0), dbList);

                                    if (currSvcInfo != null && !currSvcInfo.isEmpty()) {

                                        Map<String, String> currSvcState = new HashMap<>();

                                        // convert the service state to a repr that our repos can handle
                                        for (String key : currSvcInfo.keySet()) {

                                            List<String> val = currSvcInfo.get(key).get(1);

                                            if (val != null && !val.isEmpty()) {

                                                Trace.out("service %s is running on nodes: %s", key, val.toString());
                                                currSvcState.put(key, Utils.strListToList2(val));
                                            }
                                        }

                                        keepPlacement(preSvcState, currSvcState, dbList, adminRONDBs, dbDestHome, dbOwner, dbVersion, uInfo, currBatch.get(0));
                                    }
                                }

                            } catch (InvalidArgsException | CmdToolUtilException | OperationException keepPlaceErr) {
                                Trace.out("attempt to perform keepplacement failed with %s : %s", keepPlaceErr.getClass().getName(), keepPlaceErr.getMessage());
                            }
                        }
                    }

                    // mark checkpoint for keepplacement
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.KEEPPLACEMENT_SUCCESS);
                }

                isInterrupted();

                // restart the services, if required
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.KEEPPLACEMENT_SUCCESS) {

                    // Services are restarted here only for remote clusters, under the same GI and
                    // rolling rules as the stop step; local runs skip the per-home work but still
                    // advance the checkpoint.
                    if (!racDBs.isEmpty() &&
                        (m_isGIMove || !state.isNonrolling() ||
                        (state.isNonrolling() && state.isLastBatch()))) {

                        Trace.out("starting database services on current batch ...");

                        for (String dbDestHome : dbsMap.keySet()) {

                            List<String> dbList = new ArrayList<>(dbsMap.get(dbDestHome));
                            Trace.out("starting services of databases: %s ...", dbList.toString());

                            if (dbList == null || dbList.isEmpty()) {
                                Trace.out("START SERVICES: db list cannot be null or empty ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_START_SVCS-NULL_DBNAMES" }));
                            }

                            // retrieve db metadata from the dest WC info
                            WCInfo dbDestWCInfo = dbWCInfosMap.get(dbDestHome);

                            if (dbDestWCInfo == null) {
                                Trace.out("START SERVICES: WCInfo object cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_START_SVCS-NULL_WCINFO" }));
                            }

                            String dbOwner = ServerCommon.splitClientID(dbDestWCInfo.getUserName())[0];
                            Version dbVersion = dbDestWCInfo.getVersionObject();

                            // check which services were not running on this node previously
                            // and start only those
                            Map<String, String> preSvcState = state.getAdminServiceInfo();
                            Trace.out("initial status of services : %s", preSvcState.toString());

                            // the logic below is required only for remote clusters
                            if (preSvcState.isEmpty() || isLocal) { continue; }

                            // retrieve the current status of the services
                            RHPHELPERUtil dbhelper = null;
                            Trace.out("retrieving current status of services ...");
                            Map<String, String> currSvcState            = new HashMap<>();
                            Map<String, List<List<String>>> currSvcInfo = new HashMap<>();

                            try {

                                dbhelper = new RHPHELPERUtil(dbDestHome, uInfo, dbOwner, true, false, dbVersion);
                                currSvcInfo = dbhelper.getServiceInfo(currBatch.get(0), dbList);

                            } catch (InvalidArgsException | CmdToolUtilException e) {

                                Trace.out("failed to retrieve service status due to %s : %s", e.getClass().getName(), e.getMessage());
                                throw new OperationException(e);
                            }

                            // convert the service state to a repr that our repos can handle
                            for (String key : currSvcInfo.keySet()) {

                                List<String> val = currSvcInfo.get(key).get(1);

                                if (val != null && !val.isEmpty()) {

                                    Trace.out("service %s is running on nodes: %s", key, val.toString());
                                    currSvcState.put(key, Utils.strListToList2(val));
                                }
                            }

                            Trace.out("current state of db services : %s", currSvcState.toString());
                            List<String> svcs2Start = new ArrayList<>();

                            for (String resName : preSvcState.keySet()) {

                                Trace.out("checking status of service %s ...", resName);
                                List<String> preNodes   = new ArrayList<>(Arrays.asList(preSvcState.get(resName).split(",")));
                                // Services whose saved nodes include any node of this batch are
                                // skipped. Of the rest, those now offline everywhere, or running
                                // on fewer nodes than saved, are started; e.g. saved n2,n3 for
                                // batch [n1] and now running on n2 only means the service is
                                // started.
                                preNodes.retainAll(currBatch);

                                if (!preNodes.isEmpty()) {
                                    Trace.out("service %s was previously not running on curr batch", resName);
                                    continue;
                                }

                                preNodes                = new ArrayList<>(Arrays.asList(preSvcState.get(resName).split(",")));

                                if (!currSvcState.containsKey(resName)) {
                                    Trace.out("service %s is currently globally offline and will be started ...", resName);
                                    svcs2Start.add(resName);
                                    continue;
                                }

                                List<String> currNodes  = new ArrayList<>(Arrays.asList(currSvcState.get(resName).split(",")));

                                // Only the number of nodes is compared, not which nodes they are.
                                if (currNodes.size() < preNodes.size()) {
                                    Trace.out("service %s will be started on curr batch", resName);
                                    svcs2Start.add(resName);
                                }
                            }

                            if (!svcs2Start.isEmpty()) {

                                try {

                                    writeMessage(m_msgBndl.getMessage("1749", false, new Object[] { Utils.strListToList2(dbList) }));
                                    Trace.out("starting services %s on curr batch ...", svcs2Start.toString());
                                    // Start errors are only traced; the status check below decides
                                    // which services failed.
                                    dbhelper.startServices(svcs2Start, currBatch.get(0), (!m_isGIMove && state.isNonrolling()));
                                    Trace.out("done starting services on curr batch");

                                } catch (InvalidArgsException | CmdToolUtilException e) {
                                    Trace.out("service start failed due to %s : %s", e.getClass().getName(), e.getMessage());
                                }

                                // if service has not started on the current batch, mark it as stalled
                                Trace.out("retrieving current status of services ...");
                                currSvcState = new HashMap<>();

                                try {

                                    // Status is read again and each started service is checked as
                                    // before: still offline, or on fewer nodes than saved, counts
                                    // as failed.
                                    currSvcInfo = dbhelper.getServiceInfo(currBatch.get(0), dbList);

                                } catch (InvalidArgsException | CmdToolUtilException e) {
                                    Trace.out("failed to retrieve service status due to %s : %s", e.getClass().getName(), e.getMessage());
                                    throw new OperationException(e);
                                }

                                // convert the service state to a repr that our repos can handle
                                for (String key : currSvcInfo.keySet()) {

                                    List<String> val = currSvcInfo.get(key).get(1);

                                    if (val != null && !val.isEmpty()) {

                                        Trace.out("service %s is running on nodes: %s", key, val.toString());
                                        currSvcState.put(key, Utils.strListToList2(val));
                                    }
                                }

                                Trace.out("current state of db services : %s", currSvcState.toString());
                                List<String> failedSvcs = new ArrayList<>();

                                for (String resName : preSvcState.keySet()) {

                                    if (!svcs2Start.contains(resName)) { continue; }

                                    Trace.out("checking status of service %s ...", resName);
                                    List<String> preNodes   = new ArrayList<>(Arrays.asList(preSvcState.get(resName).split(",")));

                                    if (!currSvcState.containsKey(resName)) {

                                        Trace.out("service %s failed to start and is currently globally offline", resName);
                                        failedSvcs.add(resName);
                                        continue;
                                    }

                                    List<String> currNodes  = new ArrayList<>(Arrays.asList(currSvcState.get(resName).split(",")));

                                    if (currNodes.size() < preNodes.size()) {

                                        Trace.out("service %s failed to start", resName);
                                        failedSvcs.add(resName);
                                    }
                                }

                                Trace.out("services that failed to start : %s", failedSvcs.toString());

                                // update DBInfo object for stalled services
                                if (!failedSvcs.isEmpty()) {

                                    for (String failedSvc : failedSvcs) {

                                        // update the stalled DB's info
                                        Trace.out("updating DBInfo for failed service  %s ...", failedSvc);
                                        // Resource names are split on dots and element 1 is taken
                                        // as the database name, e.g. ora.db1.s1.svc gives db1.
                                        String[] vals = failedSvc.split("\\.");
                                        Trace.out("db name : %s and service name : %s", vals[1], vals[2]);

                                        for (MoveDBStateInfo.DBInfo dbInfo : dbInfos) {

                                            if (dbInfo.getDBName().equals(vals[1])) {
                                                dbInfo.addFailedServices(Arrays.asList(failedSvc));
                                            }
                                        }

                                        List<String> dbInfoStrList = new ArrayList<>();

                                        for (MoveDBStateInfo.DBInfo dbInfo : dbInfos) {
                                            dbInfoStrList.add(dbInfo.toString());
                                        }

                                        Trace.out("updating DB info in repos ...");
                                        // The DBInfos are written once per failed service, each
                                        // write carrying every DBInfo.
                                        setParameter(InternalParameter.DB_NAMES.toString(), Utils.strListToList2(dbInfoStrList));
                                        modifyMoveDBState();
                                        removeParameter(InternalParameter.DB_NAMES.toString());
                                        Trace.out("finished updating DB info in repos ...");
                                    }
                                }

                            }
                        }

                        Trace.out("done starting database services");
                    }

                    // mark checkpoint for restart of services
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.START_SERVICE_SUCCESS);
                }

                isInterrupted();
                List<String> dbs2Patch = new ArrayList<>();

                // apply sqlpatches, if required
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.START_SERVICE_SUCCESS) {

                    // Applies sqlpatches for databases whose datapatch step is due at this batch,
                    // as chosen by getDBs4SqlPatch; the choice is narrowed to the current home's
                    // databases and homes with a pre-12c version are skipped.
                    if (!dbNames.isEmpty()) {

                        Trace.out("applying sqlpatches for databases ...");

                        for (String dbDestHome : dbsMap.keySet()) {

                            List<String> dbList = new ArrayList<>(dbsMap.get(dbDestHome));

                            if (dbList == null || dbList.isEmpty()) {
                                Trace.out("SQLPATCH: db list cannot be null or empty ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_SQLPATCH-NULL_DBNAMES" }));
                            }

                            // retrieve db metadata and src home from dest WC info
                            WCInfo dbDestWCInfo = dbWCInfosMap.get(dbDestHome);

                            if (dbDestWCInfo == null) {
                                Trace.out("SQLPATCH: WCInfo object cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_SQLPATCH-NULL_WCINFO" }));
                            }

                            String dbSrcHome = dbSrcDestHomesMap.get(dbDestHome);

                            if (dbSrcHome == null || dbSrcHome.trim().isEmpty()) {
                                Trace.out("SQLPATCH: DB source home path cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_SQLPATCH-NULL_SRCHOME" }));
                            }

                            String dbOwner = ServerCommon.splitClientID(dbDestWCInfo.getUserName())[0];
                            Version dbVersion = dbDestWCInfo.getVersionObject();

                            Trace.out("identifying dbs for which sqlpatch needs to be executed ...");
                            // Recomputed per home from the whole state and narrowed below; after
                            // the loop it holds the last home's list, which the post-useraction
                            // step receives.
                            dbs2Patch = getDBs4SqlPatch(state);

                            if (!dbs2Patch.isEmpty()) {

                                // This continue also skips the DBInfo update below for that home.
                                if (Version.isPre12c(dbVersion)) {
                                    continue;
                                }

                                DBPatchUpgradeOperationImpl dbMove  = new DBPatchUpgradeOperationImpl(m_ghOpCommonImpl, m_msgBndl, this.parametersToString(), this.argumentsToString());
                                Map<Object, Exception> errMap       = new HashMap<>();

                                // execute sqlpatch only for databases in the current dest home
                                dbs2Patch.retainAll(dbList);
                                Trace.out("dbs for which sqlpatch needs to be executed : %s", dbs2Patch.toString());

                                // apply the sqlpatches, if user has not skipped the datapatch op
                                if (isDatapatch) {

                                    // With NODATAPATCH stored nothing is run, yet the selected
                                    // databases are still flagged as patched below.
                                    for (String db2Patch : dbs2Patch) {

                                        Trace.out("executing sqlpatch for database %s ...", db2Patch);

                                        try {

                                            if (isLocal) {
                                                // Locally the patch runs with the source and
                                                // destination homes; remotely it runs through the
                                                // first node of the batch with root credentials.
                                                dbMove.executeSqlPatch(dbSrcHome, dbDestHome, dbOwner, Arrays.asList(db2Patch), dbVersion);
                                            } else {
                                                dbMove.executeSqlPatch(dbDestHome, db2Patch, dbOwner, currBatch.get(0), uInfo);
                                            }

                                            Trace.out("executed sqlpatch for database %s", db2Patch);

                                        } catch (PatchHomeException | OperationException patchErr) {

                                            // collect the errors for this dest home and continue
                                            Trace.out("datapatch execution failed : %s", patchErr.getMessage());
                                            // Errors are collected per database so the others in
                                            // the home are still patched.
                                            errMap.put(db2Patch, patchErr);
                                        }
                                    }
                                }

                                // update DBInfo repository
                                List<String> dbInfoStrList = new ArrayList<>();

                                for (MoveDBStateInfo.DBInfo dbInfo : dbInfos) {

                                    String dbName = dbInfo.getDBName();

                                    // Only databases whose patch succeeded are flagged patched, so
                                    // a retried batch does not select them again in rolling mode.
                                    if (dbs2Patch.contains(dbName) && !errMap.containsKey(dbName)) {
                                        dbInfo.setIsPatched(true);
                                    }

                                    dbInfoStrList.add(dbInfo.toString());
                                }

                                Trace.out("SQLPATCH: updating DB info in repos ...");
                                setParameter(InternalParameter.DB_NAMES.toString(), Utils.strListToList2(dbInfoStrList));
                                modifyMoveDBState();
                                removeParameter(InternalParameter.DB_NAMES.toString());
                                Trace.out("SQLPATCH: finished updating DB info in repos ...");

                                // After the DBInfos are saved, collected errors end the batch
                                // here, leaving the checkpoint at START_SERVICE_SUCCESS for a
                                // later continue.
                                if (!errMap.isEmpty()) {
                                    throw new OperationException(new CompositeOperationException(errMap).toString());
                                }
                            }
                        }

                        Trace.out("done applying sqlpatch");
                    }

                    // mark checkpoint for applying sql patches
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.DB_APPLY_SQLPATCH_SUCCESS);
                }

                isInterrupted();

                // if GI patching, update CRS flag in inventory
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.DB_APPLY_SQLPATCH_SUCCESS) {

                    // For GI moves the CRS flag in the inventory is switched off for the source
                    // home and on for the destination home on the batch nodes, as the destination
                    // home owner.
                    if (m_isGIMove) {

                        try {

                            OracleGIHomeImpl gihomeImpl = new OracleGIHomeImpl(m_plsnr);

                            // turn off CRS flag for src home
                            Trace.out("updating CRS flag in inventory for source home %s ...", srcHome);
                            gihomeImpl.updateInvCRS(srcHome, destOwner, currBatch.toArray(new String[0]), true, false, uInfo, "false");

                            // turn on CRS flag for dest home
                            Trace.out("updating CRS flag in inventory for patched home %s ", destHome);
                            gihomeImpl.updateInvCRS(destHome, destOwner, currBatch.toArray(new String[0]), true, false, uInfo, "true");

					    } catch (SoftwareHomeException updateInvErr) {

					        Trace.out("inventory update for GI homes failed due to %s : %s", updateInvErr.getClass().getName(), updateInvErr.getMessage());
					        throw new OperationException(updateInvErr);
					    }
                    }

                    // mark checkpoint for inventory update
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.INVENTORY_UPDATE_SUCCESS);
                }

                isInterrupted();

                // if MoveGI, set softwareOnly to FALSE for both src and dest wc
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.INVENTORY_UPDATE_SUCCESS) {

                    if (m_isGIMove) {

                        // Only on the last forward batch of a GI move: cluster nodes, type, mode
                        // and classification are gathered and handed through parameters to
                        // updateWCInfoAfterMoveGI, with m_pwcName set as both the new and the
                        // current working copy.
                        if (!state.isRevert() &&
                            state.isLastBatch()) {

                            try {

                                Trace.out("updating software-only flag for source and dest working copies ...");
                                setArgument(GridHomeOption.NEWWORKINGCOPY.toString(), m_pwcName);
                                setArgument(GridHomeOption.WORKINGCOPY.toString(), m_pwcName);

                                if (isManaged) {
                                    setArgument(GridHomeOption.OLDWORKINGCOPY.toString(), swcName);
                                }

                                if (isLocal) {

                                    Trace.out("retrieving active cluster nodes ...");
                                    ClusterUtil clUtil  = new ClusterUtil();
                                    // Locally the active nodes come from ClusterUtil and the type,
                                    // mode and class are read for the destination home.
                                    String activeNodes  = Utils.strListToList2(Arrays.asList(clUtil.getActiveNodes()));

                                    Trace.out("setting internal param CLUSTER_NODES to ", activeNodes);
                                    setParameter(InternalParameter.CLUSTER_NODES.toString(), activeNodes);

                                    Trace.out("retrieving cluster type ...");
                                    String clusterType = getClusterType(null, srcver, destHome).toString();
                                    Trace.out("cluster type is : %s", clusterType);
                                    setParameter(InternalParameter.CLUSTER_TYPE.toString(), clusterType);

                                    Trace.out("retrieving cluster mode ...");
                                    String clusterMode = getClusterMode(null, srcver, destHome).toString();
                                    Trace.out("cluster mode is : %s", clusterMode);
                                    setParameter(InternalParameter.CLUSTER_MODE.toString(), clusterMode);

                                    Trace.out("retrieving cluster class ...");
                                    String clusterClass = getClusterClassification(null, srcver, destHome).toString();
                                    Trace.out("cluster class is : %s", clusterClass);
                                    setParameter(InternalParameter.CLUSTER_CLASS.toString(), clusterClass);

                                } else {

                                    Trace.out("retrieving active cluster nodes of remote cluster ...");
                                    RemoteFactory remoteFactory = RemoteFactory.getInstance();
                                    // Remotely the node list is read through the first node of the
                                    // batch; type and class need a srcver of 12.2 or later, and
                                    // the 12.1 case reads only the mode.
                                    String activeNodes  = remoteFactory.getRemoteClusterNodes(destHome, currBatch.get(0), uInfo);

                                    Trace.out("setting internal param CLUSTER_NODES to ", activeNodes);
                                    setParameter(InternalParameter.CLUSTER_NODES.toString(), activeNodes);

                                    // cluster type and class are retrieved only for 12.2 and later source versions
                                    if (!Version.isPre122(srcver)) {

                                        Trace.out("retrieving cluster type of remote cluster ...");
                                        String clusterType  = getClusterType(currBatch.get(0), srcver, destHome).toString();
                                        Trace.out("cluster type is : %s", clusterType);
                                        setParameter(InternalParameter.CLUSTER_TYPE.toString(), clusterType);

                                        Trace.out("retrieving cluster mode of remote cluster ...");
                                        String clusterMode  = getClusterMode(currBatch.get(0), srcver, destHome).toString();
                                        Trace.out("cluster mode is : %s", clusterMode);
                                        setParameter(InternalParameter.CLUSTER_MODE.toString(), clusterMode);

                                        Trace.out("retrieving cluster class of remote cluster ...");
                                        String clusterClass = getClusterClassification(currBatch.get(0), srcver, destHome).toString();
                                        Trace.out("cluster class is : %s", clusterClass);
                                        setParameter(InternalParameter.CLUSTER_CLASS.toString(), clusterClass);

                                    } else if (!Version.isPre12c(srcver)) {

                                        Trace.out("retrieving cluster mode of 12.1 cluster ...");
                                        String clusterMode = getClusterMode(currBatch.get(0), srcver, destHome).toString();
                                        Trace.out("cluster mode is %s", clusterMode);
                                        setParameter(InternalParameter.CLUSTER_MODE.toString(), clusterMode);
                                    }
                                }

                                // set software-only to FALSE
                                updateWCInfoAfterMoveGI(srcver, isGHS());
                                Trace.out("updated working copy metadata after GI patching");

                            } catch (InvalidArgsException | CompositeOperationException | ExecException | ClusterUtilException e) {
                                Trace.out("attempt to update dest WC's metadata failed due to %s : %s", e.getClass().getName(), e.getMessage());
                                throw new OperationException(e);
                            }
                        }
                    }

                    // mark checkpoint for update of softwareOnly flag
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.TOGGLE_GISWONLY_FLAG_SUCCESS);
                }

                isInterrupted();

                // execute useractions for DB patching, if required
                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.TOGGLE_GISWONLY_FLAG_SUCCESS) {

                    // Forward database moves run the post-useractions per destination home,
                    // telling them through dbs2Patch which databases got datapatch in this batch.
                    if (!state.isRevert() && !dbNames.isEmpty()) {

                        Trace.out("executing post-useractions for DB patching ...");

                        for (String dbDestHome : dbsMap.keySet()) {

                            List<String> dbList = new ArrayList<>(dbsMap.get(dbDestHome));

                            if (dbList == null || dbList.isEmpty()) {
                                Trace.out("DB POST UA: db list cannot be null or empty ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_POSTUA-NULL_DBNAMES" }));
                            }

                            // retrieve the user actions from the dest WC info
                            WCInfo dbDestWCInfo = dbWCInfosMap.get(dbDestHome);

                            if (dbDestWCInfo == null) {
                                Trace.out("DB POST UA: WCInfo object cannot be null ...");
                                throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "MOVE_DB_POSTUA-NULL_WCINFO" }));
                            }

                            Trace.out("executing post-useractions for databases %s being moved to dest home %s ...", dbList.toString(), dbDestHome);

                            executePostMoveDBUseraction(state, Utils.strListToList2(currBatch), dbList, dbs2Patch, dbDestWCInfo);

                            Trace.out("done executing post-useractions for databases %s being moved to dest home %s", dbList.toString(), dbDestHome);
                        }

                        Trace.out("done executing post-useractions for DB patching");

                        // free up the useraction resources
                        if (m_uaOp != null) {
                            // The handler is released after the batch, so the next batch creates a
                            // new one in its pre-useraction step.
                            m_uaOp.cleanup();
                            m_uaOp = null;
                        }
                    }

                    // mark checkpoint for execution of useractions
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.DB_POSTUA_SUCCESS);
                }

                isInterrupted();

                if (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.DB_POSTUA_SUCCESS) {

                    // execute post-patching actions for GI patching, if required
                    try {

                        // GI post-useractions run only when m_giuaOp was created by the pre-step
                        // in this same instance; a failure is kept in m_userActionException so the
                        // checkpoint still advances to GI_POSTUA_SUCCESS.
                        if (m_isGIMove && m_giuaOp != null &&
                             m_pwcInfo != null && !state.isRevert() &&
                             !m_pwcInfo.getAllUserActionList(UserActionOperationType.MOVE_GIHOME).isEmpty()) {

                            Trace.out("executing GI post-useractions, if any ...");

                            // now run the post-patching useractions
                             Boolean isFirstNode = state.isFirstBatch();
                             m_giuaOp.execute(m_pwcInfo, UserActionOperationType.MOVE_GIHOME, false, Utils.strListToList2(currBatch), isFirstNode);
                             m_giuaOp.cleanup();
                             m_giuaOp = null;

                             Trace.out("finished executing GI post-useractions, if any");
                        }

                    } catch (OperationException giuaexcp) {

                        Trace.out("GI post-useraction failed with : %s", giuaexcp.getMessage());
                        m_userActionException = giuaexcp;
                    }

                    // mark checkpoint for gi post-patch useractions
                    state = updateBatchCheckpoint(MoveDBState.BatchCheckpoint.GI_POSTUA_SUCCESS);
                }

                // Now create a summary for this batch
                createSummary();
            }

            // end current batch.
            if (!isJMX && (state.getBatchCkpt() == MoveDBState.BatchCheckpoint.GI_POSTUA_SUCCESS || (state.isRevert() && state.getBatchCkpt() == MoveDBState.BatchCheckpoint.START))) {

                // indicate success and save state in repos
                setParameter(InternalParameter.IS_BATCH_SUCCESS.toString(), "TRUE");
                // A batch is marked done by sending IS_BATCH_SUCCESS TRUE through
                // modifyMoveDBState, which records success for the current batch. This needs a
                // direct run and the GI_POSTUA_SUCCESS checkpoint, or START during a revert; after
                // a restart failure the checkpoint is short of it and the batch stays open.
                modifyMoveDBState();
                // Set to FALSE rather than removed; modifyMoveDBState compares with TRUE, so later
                // updates are not read as batch success.
                setParameter(InternalParameter.IS_BATCH_SUCCESS.toString(), "FALSE");
                Trace.out("Current batch completed successfully");
            }
        }

        //
        // exit checks
        //
        try {
           
            // Fetched once more to learn whether that batch finished the move.
            state = this.getMoveDBStateInfo();

        } catch (EntityNotExistsException e) {

            // When the entity is gone and the server targeted another cluster, true is returned as
            // though the move were complete; elsewhere a missing entity is an error.
            if (isGHS() && !clusterName.equalsIgnoreCase(targetSite)) { return true; }
            Trace.out("attempt to continue batch move failed due to EntityNotExistsException-2 : %s", e);
            throw new OperationException(e);
        }

        boolean isMoveComplete  = state.isMoveComplete();

        if (isMoveComplete) {

            Trace.out("All batches have been completed or skipped");

            // the move operation is complete..toggle GIPatchinProgress resource attribute and delete repos entries
            srcHome = state.getSourceOracleHome();

            // get the checkpoint file to be deleted
            String ckptFileName = ((swcName != null) ? swcName : Integer.valueOf(srcHome.hashCode())).toString() + '_' + m_pwcName;

            // The checkpoint file name is the source working copy name, or the hash code of the
            // source home path when none was recorded, joined with an underscore and the patched
            // copy name, e.g. swc1_pwc2.
            Trace.out("Deleting MoveDBStates from backend repository ...");
            // endMove validates and then deletes the metadata, so a second call would fail with
            // the not-initiated error.
            this.endMove();
            Trace.out("Deleted MoveDBStates from backend repository");

            if (m_isGIMove) {

                try {

                    // update gi patchin progress attribute for the RHP resource
                    if (!isGHS() && isRHPCPatchinProgress()) {

                        // GI completion clears the patch-in-progress flag of whichever side runs
                        // the move, when it is set, and deletes the checkpoint file.
                        Trace.out("Setting GIPatchinProgress attribute for RHPC to false ...");
                        m_ghc.setGIPatchinProgress(false);
                        Trace.out("Set GIPatchinProgress to false");

                    } else if (isGHS() && isRHPSPatchinProgress()) {

                        Trace.out("Setting GIPatchinProgress for RHPS to false ...");
                        m_ghs.setGIPatchinProgress(false);
                        Trace.out("Set GIPatchinProgress to false");
                    }

                    // delete the checkpoint file
                    Trace.out("deleting the checkpoint file %s...", ckptFileName);
                    deleteGHCkptFile(ckptFileName);

                    if (!isGHS()) { writeMessage(m_msgBndl.getMessage("1469", false, new Object[] {getParamValue(m_pwcSite)} )); }

                } catch (GridHomeClientException | GridHomeServerException e) {
                    Trace.out("attempt to update GIPatchinProgress attribute failed with exception %s : %s", e.getClass().getName(), e);
                    throw new OperationException(e);
                }
            }

            // throw useraction exception now
            if (m_userActionException != null) {

                // A deferred useraction failure is thrown only now, after the move metadata and
                // the patch flag have been cleared.
                Trace.out("Throwing useraction exception now: " + m_userActionException.getMessage());
                throw m_userActionException;
            }

            // write success message
            if ((isGHC()) || (isGHS() && !clusterName.equalsIgnoreCase(targetSite))) {

                // The client, or a server patching another cluster, reports GI completion for the
                // target site and database completion only without root credentials; otherwise a
                // message is written for GI moves and for database moves without credentials.
                if (m_isGIMove) {
                    writeMessage(m_msgBndl.getMessage("1606", false, new Object[] {targetSite}));
                } else if (uInfo == null) {
                    writeMessage(m_msgBndl.getMessage("1194", false));
                }

            } else if (m_isGIMove || uInfo == null) {

                writeMessage(m_msgBndl.getMessage( (m_isGIMove) ? "1607" : "1200", false));
            }

            // delete the checkpoint file
            if (!m_isGIMove && !isJMX && uInfo == null) {
                // Database moves delete the checkpoint file only for direct runs without root
                // credentials.
                Trace.out("deleting the checkpoint file %s...", ckptFileName);
                deleteGHCkptFile(ckptFileName);
            }

        } else if (!isJMX && !state.isSmartmove() && !state.isRevert()) {

            // Not complete, not forwarded, not smart and not reverting: the user must run continue
            // again for the next batch, since only smart and revert moves are looped by their
            // callers.
            Trace.out("Need to run '-continue' again");

            writeMessage(m_msgBndl.getMessage( (m_isGIMove) ? "1755" : "1761", false));
        }

        // True on completion or after a database restart failure; the loops in continueSmartMove
        // and revertMove stop on true.
        return ((isMoveComplete) || (m_dbRestartException != null)) ? true : false;
    }

  /**
   * Deletes the move's MoveDBState entities once the move is complete or aborted, after
   * valMoveDBState confirms a destination-side entity exists. Without a repository it calls the
   * server's MOVE_END with both home paths, setting NEWWORKINGCOPY to m_pwcName for the call and
   * restoring it afterwards; with one it deletes the entity for the source home and, unless
   * USE_LPM is TRUE, for the destination home, both at m_pwcSite.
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
      String pwcArg = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
      ServerProxy proxy = null;
      try {
        setArgument(GridHomeOption.NEWWORKINGCOPY.toString(), m_pwcName);
        proxy = m_ghOpCommonImpl.connect();
        String retVal = proxy.invokeAction(ServerProxy.ServerMethod.MOVE_END.toString(),
          new Object[] { parametersToString(), argumentsToString(), srcHome, destHome },
          new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" });
        Trace.out("end move JMX request to RHPS returned : %s", retVal);    
        GridHomeActionResult result = new GridHomeActionResult(retVal);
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
        closeServerProxy(proxy, null);
      }
    }
    else {
      Trace.out("Deleting move database info from repos ...");
      try {
        MoveDBStateFactory moveDBfact = MoveDBStateFactory.getInstance(m_repository);
        Trace.out("Deleting MoveDBState entity for srcHome %s from backend repository ...", srcHome);
        moveDBfact.deleteMoveDBState(srcHome, m_pwcSite);
        Trace.out("Deleted MoveDBState entity for srcHome %s from backend repository", srcHome);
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

  /**
   * Fetches the state for the patched copy; setPWCInfo fills m_pwcPath and m_pwcSite, the path and
   * site pair that identifies the destination-side entity.
   */
  MoveDBStateInfo getMoveDBStateInfo() throws EntityNotExistsException, OperationException {
    setPWCInfo();
    return getMoveDBStateInfo(m_pwcPath, m_pwcSite);
  }

  MoveDBStateInfo getMoveDBStateInfo(String path) throws EntityNotExistsException, OperationException {
    // A SRCHOME_SITE parameter takes precedence and also replaces m_pwcSite for later calls;
    // otherwise setPWCInfo supplies the site.
    if (getParamValue(InternalParameter.SRCHOME_SITE.toString()) != null) {
      m_pwcSite = getParamValue(InternalParameter.SRCHOME_SITE.toString());
    }
    else {
      setPWCInfo();
    }
    return getMoveDBStateInfo(path, m_pwcSite);
  }

  /**
   * Both sources produce a MoveDBStateInfo from a flat string map: the server's
   * MOVE_GET_STATE_DETAILS return values, or a map filled here from the repository entity.
   * EntityNotExistsException means no move exists for this path and site; other failures become
   * OperationException.
   */
  MoveDBStateInfo getMoveDBStateInfo(String path, String site) throws EntityNotExistsException, OperationException {
    MoveDBStateInfo mvDBInfo = null;
    if (!isRepositoryAvailable()) {
      Trace.out("Fetching move database info by connecting to RHPS ...");
      ServerProxy proxy = null;
      try {
        // The site travels to the server as SRCHOME_SITE and is removed once the reply is parsed.
        setParameter(InternalParameter.SRCHOME_SITE.toString(), site);
        proxy = m_ghOpCommonImpl.connect();  
        String retVal = proxy.invokeAction(ServerProxy.ServerMethod.MOVE_GET_STATE_DETAILS.toString(),
          new Object[] { parametersToString(), argumentsToString(), path },
          new String[] { "java.lang.String", "java.lang.String", "java.lang.String" });
        Trace.out("fetch metadata JMX request to RHPS returned : %s", retVal);      
        GridHomeActionResult result = new GridHomeActionResult(retVal);
        removeParameter(InternalParameter.SRCHOME_SITE.toString());
        if (!result.isSuccess()) {
          // A failed reply containing PRGR-110 is mapped to EntityNotExistsException so callers
          // can tell a missing move from other failures.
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
      finally {
        closeServerProxy(proxy, null);
      }
    }
    else {
      Trace.out("Fetching move database info from repos ...");
      try {
        MoveDBStateFactory moveDBfact = MoveDBStateFactory.getInstance(m_repository);
        Trace.out("Fetching MoveDBState from backend repository ...");
        // A missing entity surfaces as EntityNotExistsException, which the last catch rethrows
        // unchanged.
        MoveDBState state = moveDBfact.fetchMoveDBState(path, site);
        Trace.out("Fetched MoveDBState from backend repository");
        Map<String, String> mvDBArgs = new HashMap<String, String>();
        mvDBArgs.put("isMoveDBState4Dst", (state.isDestOracleHome() ? "TRUE" : "FALSE"));
        mvDBArgs.put("moveDBStateDstHomePath", state.getDestOracleHome());
        mvDBArgs.put("moveDBStateDstWC", state.getDestWorkingCopyName());
        mvDBArgs.put("moveDBStateSrcHomePath", state.getSourceOracleHome());
        mvDBArgs.put("moveDBStateSrcWC", state.getSourceWorkingCopyName());
        mvDBArgs.put("moveDBStateTargetSite", state.getTargetSite());
        // The fields beyond the two homes, copies and site exist only on the destination-side
        // entity.
        if (state.isDestOracleHome()) {
          mvDBArgs.put("moveDBStateClusterName", state.getClusterName());
          mvDBArgs.put("moveDBStateDBNames", Utils.strListToList2(state.getDBNames()));
          mvDBArgs.put("isMoveComplete", (state.isMoveComplete() ? "TRUE" : "FALSE"));
          // Forward: the current batch is last when the completed count equals the batch count
          // minus one, e.g. 2 of 3 done. During revert it is last when the completed count is 0.
          mvDBArgs.put("isMoveLastBatch", ((!state.isRevert() && ((state.getBatches().size() - 1) == state.getNumBatchesCompleted())) ||
            (state.isRevert() && (state.getNumBatchesCompleted() == 0)) ? "TRUE" : "FALSE"));
          // The current batch and its checkpoint are included only while the move is incomplete.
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
          // The service and database state maps are added only when non-empty; both are serialized
          // with map2String, database node lists first joined with Utils.strListToList2.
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
          if (!state.isRevert()) {
            // Completed nodes are the flattened first numBatchesDone batches, e.g. batches
            // [[n1],[n2,n3],[n4]] with 2 done give n1,n2,n3; getDBs4SqlPatch uses them. They are
            // listed only for forward moves.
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

  /**
   * Applies one change to the destination-side MoveDBState, chosen from the current parameters and
   * arguments. Accepted requests are SKIP alone, IS_BATCH_SUCCESS alone, REVERT alone or
   * CHKPT_STATE alone, the first three tested as TRUE and the last as present, or the presence of
   * BATCHES, DB_NAMES, MOVE_DB_INIT_STATE or MOVE_SVC_STATE; any other combination throws, e.g.
   * SKIP together with a leftover CHKPT_STATE and none of the last four.
   */
  void modifyMoveDBState() throws OperationException {
    boolean isSkip = "TRUE".equals(getArgValue(GridHomeOption.SKIP.toString()));
    boolean isBatchSuccess = "TRUE".equals(getParamValue(InternalParameter.IS_BATCH_SUCCESS.toString()));
    boolean isRevert = "TRUE".equals(getArgValue(GridHomeOption.REVERT.toString()));
    String batchCkpt = getParamValue(InternalParameter.CHKPT_STATE.toString());
    if ((isSkip && !isBatchSuccess && !isRevert && batchCkpt == null) || 
      (!isSkip && isBatchSuccess && !isRevert && batchCkpt == null) || 
      (!isSkip && !isBatchSuccess && isRevert && batchCkpt == null) ||
      (!isSkip && !isBatchSuccess && !isRevert && batchCkpt != null) ||
      getArgValue(GridHomeOption.BATCHES.toString()) != null || 
      getParamValue(InternalParameter.DB_NAMES.toString()) != null || 
      getParamValue(InternalParameter.MOVE_DB_INIT_STATE.toString()) != null || 
      getParamValue(InternalParameter.MOVE_SVC_STATE.toString()) != null) {
      // Without a repository the request goes to the server's MOVE_MODIFY_STATE with the full
      // parameter and argument strings; SRCHOME_SITE and DESTHOME carry the site and path of the
      // entity and are removed after a successful reply.
      if (!isRepositoryAvailable()) {
        Trace.out("Modifying move database info in GHS from GHC ...");
        ServerProxy proxy = null;
        try {
          setParameter(InternalParameter.SRCHOME_SITE.toString(), m_pwcSite);
          setParameter(InternalParameter.DESTHOME.toString(), m_pwcPath);
          proxy = m_ghOpCommonImpl.connect();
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
        finally {
          closeServerProxy(proxy, null);
        }
      }
      else { 
        try {
          // A present SRCHOME_SITE, with DESTHOME, replaces m_pwcSite and m_pwcPath, the same pair
          // the branch above sends.
          if (getParamValue(InternalParameter.SRCHOME_SITE.toString()) != null) {
            m_pwcSite = getParamValue(InternalParameter.SRCHOME_SITE.toString());
            m_pwcPath = getParamValue(InternalParameter.DESTHOME.toString());
          }
          MoveDBStateFactory moveDBfact = MoveDBStateFactory.getInstance(m_repository);
          Trace.out("Fetching MoveDBState from backend repository for WC %s ...", m_pwcName);
          MoveDBState state = moveDBfact.fetchMoveDBState(m_pwcPath, m_pwcSite);      
          // Only the destination-side entity may be modified.
          if (!state.isDestOracleHome()) {
            String errmsg = m_msgBndl.getMessage("1069", true, new Object[] { "mvDBImpl-modifyMoveDBState-error2" });
            throw new OperationException(errmsg);
          }
          Trace.out("Fetched MoveDBState from backend repository for WC %s", m_pwcName);
          // The first matching request wins, in this order: skip, batch success, revert,
          // checkpoint, batches, then DB infos and initial states, where the last group can apply
          // several updates together.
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
            // getEnumMember turns the CHKPT_STATE text back into the checkpoint value that
            // updateBatchCheckpoint wrote.
            state.setBatchCkpt(MoveDBState.BatchCheckpoint.getEnumMember(batchCkpt));
            Trace.out("updated current batch's ckpt"); 
          }
          else if (getArgValue(GridHomeOption.BATCHES.toString()) != null) {
            Trace.out("resetting the batches ...");
            List<List<String>> newBatchesList = new ArrayList<List<String>>();
            int numBatches = state.getBatches().size();
            int numBatchesDone = state.getNumBatchesCompleted();
            List<List<String>> batchesDone = ((numBatchesDone > 0) ? state.getBatches().
              subList(0, numBatchesDone) : new ArrayList<List<String>>());
            Trace.out("completed batches : %s", batchesDone.toString());
            // Worked example: old [[n1],[n2],[n3,n4]] with 1 done and user batches (n3),(n1,n2)
            // give completed [n1], then [n3] and [n2] from the user's list minus n1, then [n4]
            // left of the pending [n3,n4]; the result is [[n1],[n3],[n2],[n4]].
            newBatchesList.addAll(batchesDone);
            List<String> completedNodes = new ArrayList<String>();
            for (List<String> batch: batchesDone) {
              completedNodes.addAll(batch);
            }
            List<List<String>> userSpecBatches = retrieveUserSpecifiedBatches();
            Trace.out("user specified batches : %s", userSpecBatches.toString());
            List<String> userSpecNodes = new ArrayList<String>();
            for (List<String> batch: userSpecBatches) {
              List<String> innerBatch = new ArrayList<String>(batch);
              innerBatch.removeAll(completedNodes);
              Trace.out("user specified batch : %s", innerBatch.toString());
              if (!innerBatch.isEmpty()) {
                newBatchesList.add(innerBatch);
                userSpecNodes.addAll(innerBatch);
              }
            }
            Trace.out("checking if user specified an already completed batch ...");
            // Rejects a batch list naming only completed nodes.
            if (userSpecNodes.isEmpty()) {
              Trace.out("user specified already completed batch ...");
              throw new OperationException(m_msgBndl.getMessage("1754", true, 
                new Object[] { getArgValue(GridHomeOption.BATCHES.toString()) }));
            }
            // Nodes the user named are removed from the old pending batches and empty leftovers
            // dropped, so they are not repeated from the old plan.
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
              // DB_NAMES here carries DBInfo strings joined by commas, which replace the stored
              // DBInfos.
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
                List<String> dbNodes = new ArrayList<String>(Arrays.asList(dbStateMap.get(db).split(",")));
                // Each database's node list is reordered by the stored batch plan, as
                // storeMoveDBStates does at the start.
                List<String> sortedDBNodes = sortNodesByBatches(state.getBatches(), dbNodes);
                Trace.out("sorted node list : %s", sortedDBNodes.toString());
                dbStateMap2.put(db, sortedDBNodes);
              }
              state.setInitialDBState(dbStateMap2);
            }
          }
          Trace.out("Updating MoveDBState in backend repository ...");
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
    // Strips the outer parentheses, removes all whitespace and splits on "),(", e.g. " (n1,
    // n2),(n3) " gives "n1,n2),(n3", then ["n1,n2","n3"], then [[n1,n2],[n3]]. Each inner list
    // comes from Arrays.asList, so it is fixed-size and callers copy it before removing nodes. The
    // BATCHES argument must be present.
    String val = trimmedArgVal.substring(1, trimmedArgVal.length() - 1);
    Trace.out("Trimmed batches arg val : " + val);
    val = val.replaceAll("\\s+", "");
    Trace.out("batches arg val with no whitespaces : " + val);
    String vals[] = val.split(Pattern.quote(")") + "," + Pattern.quote("("));
    for (String batch: vals) {
      Trace.out("Batch : " + batch);
      batches.add(Arrays.asList(batch.split(",")));
    }
    return batches;
  }

  /**
   * Looks up every node of every batch and collects those raising NodeException, so all unknown
   * names are reported in one error, e.g. n9,n7; a name repeated in the batches is listed each
   * time. ServerException from the factory propagates.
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
   * Inverse of retrieveUserSpecifiedBatches: [[n1,n2],[],[n3]] gives (n1,n2),(n3), with null or
   * empty batches dropped. The final deleteCharAt removes the trailing comma, so at least one
   * non-empty batch must be present.
   */
  static String batches2String(List<List<String>> batches) throws OperationException {
    StringBuilder sb = new StringBuilder();
    for (List<String> batch: batches) {
      if (batch != null && !batch.isEmpty()) {
        sb.append("(");
        for (String node: batch) {
          sb.append(node + ",");
        }
        // Removes the comma after the batch's last node before closing it.
        sb.deleteCharAt(sb.length() - 1);
        sb.append("),");
      }
    }
    sb.deleteCharAt(sb.length() - 1);
    return sb.toString();
  }

    /**
     * Fetches the state for the patched copy and requires the destination-side entity; a missing
     * entity and a source-side one give the same message, picked by m_isGIMove, which setPWCInfo
     * sets first.
     */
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
            throw new OperationException(m_msgBndl.getMessage(
                (m_isGIMove ? "1758" : "1759"), true, 
                new Object[] { m_pwcName }));
        }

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

            // When no database information is reported at all, every requested name is returned as
            // non-existent.
            if(dbInfos.isEmpty()) {
                return dbNames;
            } 
            else {
                for (String dbName : dbNames) {
                    Trace.out("db name is " + dbName);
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

        // Local variant: the current placement of each service is read from CRS and services are
        // relocated in groups through DBServicesSelection, while RAC One Node databases are
        // relocated as a whole instead.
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

        // E.g. ora.db1.sales.svc gives database db1 and service sales; a service name containing
        // dots keeps them, since only the first and last dots are used.
        for(String resName : preMvSvcState.keySet()) {

            Trace.out("processing resource %s ...", resName);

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

            Trace.out("processing service %s of database %s ...", svcName, 
                dbName);

            try {
                List<String> preMvOnlineNodes = 
                    new ArrayList<String>(Arrays.asList(
                    preMvSvcState.get(resName).split(",")));

                // The dbVersion argument is overwritten with this database's own version, and the
                // RAC One Node relocation below uses the last value set.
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

                // The same node set before and after, ignoring order, needs nothing.
                if(postMvOnlineNodes.size() == preMvOnlineNodes.size() && 
                   postMvOnlineNodes.containsAll(preMvOnlineNodes)) {
                    // there is no difference in pre-move and post-move
                    // online nodes
                    Trace.out("service is running on same nodes" +
                        " before and after the move");
                    continue;
                }

                // Nodes to gain the service and nodes to lose it, e.g. before n1,n2 and now n2,n3
                // give start [n1] and stop [n3], so the service moves from n3 to n1. Each stop
                // node takes the next start node in order; stop nodes left without a start node
                // keep the service.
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

                        String tgtNode = startNodes.remove(0);

                        // For a RAC One Node database the database itself moves to the target
                        // node, so it is grouped by target node, at most once per node, and its
                        // services are not relocated separately.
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

                        // Services are grouped by their stopNode,tgtNode pair so each pair needs
                        // one relocate call.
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
                errMap.put(resName, e);
            }
        }

        Trace.out("created plan");

        // RAC One Node groups are relocated per target node with the STAGGER value when given;
        // failures are collected under the target node.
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

                // Each target node gets its own plan mapping each of its databases to that node.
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
                // Not-running and invalid-argument errors skip that pair; other failures are
                // collected under the pair key.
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
                    e.getClass().getName(), e.getMessage());
                errMap.put(key, e);
            }
        }

        // Collected failures, from planning or relocation, are reported together in one
        // OperationException.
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

        // Remote variant: the current placement comes in as postMvSvcInfo, and each service is
        // relocated on its own through the helper with the given credentials. Nothing happens
        // unless both maps have entries.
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

            // A service missing from the current map is running nowhere and is left alone here.
            String val = postMvSvcInfo.get(resName);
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
                        rhphelper.relocateService(dbName, svcName, stopNode, tgtNode);
                    } catch (CmdToolUtilException | InvalidArgsException e) {
                        Trace.out("service relocation failed due to %s : %s", 
                            e.getClass().getName(), ((ManageableEntityException)e).getMessage());
                        // Failures are keyed by resource, stop node and target node joined with
                        // colons, so several failed moves of one service are kept apart.
                        errMap.put(resName + ":" + stopNode + ":" + tgtNode, e);
                    }

                    Trace.out("relocated %s from %s to %s", 
                        resName, stopNode, tgtNode);
                }
            }
        }

        // RAC One Node groups are relocated through an operation built with the remote
        // credentials.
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

    /**
     * Chooses databases whose datapatch step is due at this batch. Non-rolling forward: every
     * database, on the last batch. Rolling forward: databases offline at the start wait for the
     * last batch; online ones are due when the batch holds the last node of their batch-sorted
     * node list, or when all their nodes are completed, and only if not yet patched. Revert:
     * patched databases, on the last batch.
     */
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
                    // Offline at the start means no stored node list, so the datapatch waits for
                    // the last batch.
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
                        // E.g. a database on [n1,n3] with batches [[n1],[n2],[n3]] is due at the
                        // third batch, whose nodes include n3.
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
                        
                        // Catches an unpatched database whose nodes have all completed even though
                        // its last node was not in this batch.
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
            // In revert mode nothing is selected before the last batch.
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

        // The handler is built from the parameters and arguments present now.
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

        // Same construction for GI useractions; kept apart from m_uaOp so the database and GI
        // handlers have independent lifetimes.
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
            // Returns early during revert, without destination WCInfo, or when the destination
            // copy has no MOVE_DATABASE useractions.
            return;
        }

        Trace.out("Executing pre-useraction for MOVE_DATABASE on nodes: %s ...", 
            nodes);

        // m_uaOp is created on first use and shared with executePostMoveDBUseraction, which runs
        // only when it exists.
        if (m_uaOp == null) {
            createUserActionHandler();
        }

        Trace.out("Copying useraction files to nodes: %s ...", nodes);
        // copy the user action files
        m_uaOp.setNodeList(nodes);
        // Files are copied to the batch nodes before any action runs, and their directory is
        // published as UA_BASEDIR.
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
            // Pre-actions run once per database, each with the database name set on the shared
            // handler.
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

        // Failures are kept in m_userActionException rather than thrown, so the batch still
        // advances; the error surfaces once the move completes.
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
            // The datapatch flag is set only for databases patched in this batch and reset after
            // each call, so it does not carry over to the next database.
            if (dbs2Patch.contains(db))
                m_uaOp.setIsRHPDataPatch(Boolean.TRUE);
            m_uaOp.setDBName(db);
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

        // Orders nodes by their first position in the flattened batches and drops nodes in no
        // batch, e.g. batches [[n1],[n2,n3]] and nodes [n3,x,n1] give indices [2,-1,0], then
        // [0,2], then [n1,n3]. A node given twice appears twice. Null lists or null entries throw.
        MessageBundle msgBndl = MessageBundle.getMessageBundle(
            MessageBundleList.FacilityList.PrGo);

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

        for (String node : nodes)
            indices.add(nodesInBatches.indexOf(node));

        Trace.out("indices : %s", indices.toString());

        // Nodes found in no batch have index -1 and are removed before sorting.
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
    
    /**
     * Returns the status of all services for a given list of DBs
     * @param dbs  input list of DBs
     * @return status
     *      The returned Map has service names as keys
     *      and node names on which that service is running as the value.
     * @throws OperationException
     */
    private Map<String, String> getServiceStatus(List<String> dbs) throws OperationException
    {
        // Requires a non-empty list without null entries.
        if (dbs == null || dbs.isEmpty() || dbs.contains(null))
        {
            throw new OperationException(
                m_msgBndl.getMessage("1069", true, 
                    new Object[] {"batchmove-getSvcStatus-dbs"}));
        }
        
        Map<String, String> svcStatus = new HashMap<String, String>();
        Trace.out("retrieving status of services on local cluster ...");
        try
        {
            DatabaseFactory df = DatabaseFactory.getInstance();
            List<Service> svcs = df.getDBServicesSelectionByDBs(dbs).getServices();
            for (Service svc : svcs)
            {
                Database db = svc.database();
                String dbName = db.getName();
                List<Node> nodes = svc.crsResource().fetchRunningNodes();
                // Services running nowhere are left out, so an absent service means offline
                // everywhere.
                if (nodes == null || nodes.isEmpty())
                {
                    continue;
                }
                String resName = svc.getName();
                String nodesStr = Utils.nodeList2String(nodes, ",");
                Trace.out("Service %s is running on nodes: %s", new Object[] {resName, nodesStr});
                svcStatus.put(resName, nodesStr);
            }
        }   
        catch (CRSException | InvalidArgsException | NotExistsException | NodeException | ServiceException e)
        {
            Trace.out("attempt to retrieve service status failed with exception %s : %s", 
                new Object[] {e.getClass().getName(), e});
            throw new OperationException(e);
        }
        catch (SoftwareModuleException e)
        {
            Trace.out("attempt to retrieve service status failed with SoftwareModuleException : %s",
                new Object[] {e});
            throw new OperationException(e);
        }
        Trace.out("service status : %s", svcStatus.toString());
        return svcStatus;
    }
    
    /**
     * Returns the status of all services for a given list of DBs in a remote cluster
     * @param dbs  input list of DBs
     * @return status
     *      The returned Map has service names as keys
     *      and node names on which that service is running as the value.
     * @throws OperationException
     */
    private Map<String, String> getServiceStatus(
            List<String> dbs, RemoteUserInfo uInfo, String node, String home, 
            Version version, String owner) 
    throws OperationException 
    {
        if (dbs == null || dbs.isEmpty() || dbs.contains(null))
        {
            throw new OperationException(
                m_msgBndl.getMessage("1069", true, 
                    new Object[] {"batchmove-getSvcStatus-dbs"}));
        }
        
        Map<String, String> svcStatus = new HashMap<String, String>();
        try
        {
            Trace.out("retrieving status of services on pre-12.2 cluster ...");
            // Remote form of the same query through the helper; element 1 of each service's value
            // holds its running nodes, and services without running nodes are left out.
            RHPHELPERUtil rhphelper = new RHPHELPERUtil(
                    home, uInfo, owner, true, false, version);
            Map<String, List<List<String>>> svcInfo = rhphelper.getServiceInfo(node, dbs);
            for (String key : svcInfo.keySet())
            {
                List<String> val = svcInfo.get(key).get(1);
                if (val == null || val.isEmpty())
                {
                    continue;
                }
                Trace.out("service %s is running on nodes: %s", new Object[] {key, val.toString()});
                svcStatus.put(key, Utils.strListToList2(val));
            }
        }
        catch (InvalidArgsException | CmdToolUtilException e)
        {
            Trace.out("attempt to retrieve service status on pre-12.2 cluster failed with exception %s : %s", 
                new Object[] {e.getClass().getName(), e});
            throw new OperationException(e);
        }
        Trace.out("service status : %s", svcStatus.toString());
        return svcStatus;
    }
    
    /**
     * Serializes as key;;;;;value entries joined by #####, the same strings as KEY_VAL_DELIM and
     * DELIM, e.g. {db1=n1,n2} gives db1;;;;;n1,n2. An empty map gives an empty string; a null map,
     * key or value throws. Entry order follows the map's iteration. Keys and values must not
     * contain either delimiter for string2Map to read them back.
     */
    static String map2String(Map<String, String> map) throws OperationException
    {
        MessageBundle msgBndl = MessageBundle.getMessageBundle(MessageBundleList.FacilityList.PrGo);
        if (map == null || map.containsKey(null) || map.containsValue(null))
        {
            throw new OperationException(msgBndl.getMessage("1069", true, 
                new Object[] {"dbPatchUpgrade-map2Str-error1"}));
        }
        Trace.out("processing map : %s", map.toString());
        StringBuilder sb = new StringBuilder();
        String result = "";
        if (!map.isEmpty())
        {
            for (String key : map.keySet())
            {
                String val = map.get(key);
                sb.append(key + ";;;;;" + val);
                sb.append("#####");
            }
            // Drops the trailing delimiter after the last entry.
            result = sb.substring(0, sb.length() - "#####".length());
        }
        Trace.out("String : %s", result);
        return result;
    }
    
    /**
     * Inverse of map2String: null or blank text gives an empty map, text without the key/value
     * delimiter throws, and each entry's first two parts become key and value, a repeated key
     * keeping its last value.
     */
    static Map<String, String> string2Map(String str) throws OperationException
    {
        Map<String, String> ret = new HashMap<String, String>();
        MessageBundle msgBndl = MessageBundle.getMessageBundle(MessageBundleList.FacilityList.PrGo);
        if (str == null || str.trim().isEmpty())
        {
            return ret;
        }
        Trace.out("processing string : %s ...", str);
        if (!str.contains(";;;;;"))
        {
            throw new OperationException(msgBndl.getMessage("1069", true, 
                new Object[] {"dbPatchUpgrade-str2Map-error1"}));
        }
        List<String> entries = Arrays.asList(str.split("#####"));
        for (String entry : entries)
        {
            Trace.out("entry : %s", entry);
            String [] vals = entry.split(";;;;;");
            ret.put(vals[0], vals[1]);
        }
        return ret;
    }   
    
    /**
     * Updates the currently executing batch's checkpoint
     * @param ckpt  new checkpoint
     */
    private MoveDBStateInfo updateBatchCheckpoint (MoveDBState.BatchCheckpoint ckpt)  
    throws OperationException
    {
        Trace.out("updating curr batch's ckpt to : %s ...", ckpt.toString());
        // CHKPT_STATE must be the only request present; modifyMoveDBState treats it as a
        // checkpoint update only when SKIP, batch success and REVERT are all off, and it is
        // removed afterwards so the next update is not read as one.
        setParameter(InternalParameter.CHKPT_STATE.toString(), ckpt.toString());
        modifyMoveDBState();
        removeParameter(InternalParameter.CHKPT_STATE.toString());
        Trace.out("updated curr batch's ckpt to : %s", ckpt.toString());
        try
        {
            Trace.out("retrieving metadata ...");
            // The stored state is read back so the caller compares the next step's checkpoint with
            // what was actually saved.
            return getMoveDBStateInfo();
        }
        catch (EntityNotExistsException e)
        {
            Trace.out("attempt to retrieve metadata failed due to EntityNotExistsException : %s", e.getMessage());
            throw new OperationException(e);
        }
    }
    
    /**
     * Returns summary of a DB batch move
     */
    String getSummary() throws OperationException
    {
        // Holds the last summary set by createSummary, an RHPC reply, an abort, or an interrupt
        // message; null if none was set.
        return m_summaryReport;
    }
    
    /**
     * Creates a summary report
     */
    void createSummary() throws OperationException
    {
        // Builds the result text from every DBInfo. With m_isCapSOutput each database becomes an
        // indexed generateEMOutput record of name, homes and failed nodes and services; otherwise
        // databases are grouped per source and destination home pair into one message each. Homes
        // swap during revert.
        StringBuilder summaryReport = new StringBuilder();
        MoveDBStateInfo state = null;
        try
        {
            Trace.out("retrieving metadata ...");
            state = getMoveDBStateInfo();
        }
        catch (EntityNotExistsException e)
        {
            Trace.out("attempt to retrieve metadata failed due to EntityNotExistsException : %s", e.getMessage());
            throw new OperationException(e);
        }
        int oemindex = 0;
        List<MoveDBStateInfo.DBInfo> dbInfos = state.getDBInfos();
        Map<String, StringBuilder> dbSummary = new HashMap<String, StringBuilder>();
        for (MoveDBStateInfo.DBInfo dbInfo : dbInfos)
        {
            String dbName = dbInfo.getDBName();
            String dbSrcHome = !state.isRevert() ? dbInfo.getSrcHome() : dbInfo.getDestHome();
            String dbDstHome = !state.isRevert() ? dbInfo.getDestHome() : dbInfo.getSrcHome();
            if (m_isCapSOutput)
            {
                // handle CAPS
                String oemval = 
                GridHomeActionResult.generateEMOutput("DB_NAME", dbName) +
                GridHomeActionResult.generateEMOutput("SRC_HOME", dbSrcHome) +
                GridHomeActionResult.generateEMOutput("DST_HOME", dbDstHome) +
                GridHomeActionResult.generateEMOutput("FAILED_NODES", Utils.strListToList2(dbInfo.getFailedNodes())) +
                GridHomeActionResult.generateEMOutput("FAILED_SERVICES", Utils.strListToList2(dbInfo.getFailedServices()));
                summaryReport.append(GridHomeActionResult.generateEMOutput(oemindex, oemval));
                oemindex++;
            }
            else
            {
                // The pair is joined with SEMICOLON and split on it again below, so home paths
                // must not contain it.
                String key = dbSrcHome + SEMICOLON + dbDstHome;
                if (dbSummary.containsKey(key))
                {
                    dbSummary.get(key).append(dbName + ",");
                }
                else
                {
                    dbSummary.put(key, new StringBuilder(dbName + ","));
                }
            }
        }
        if (!m_isCapSOutput) // handle CAPL
        {
            if (!dbSummary.isEmpty())
            {
                Trace.out("creating NLS output for summary : %s", dbSummary.toString());
                for (String key : dbSummary.keySet())
                {
                    StringBuilder val = dbSummary.get(key);
                    // Drops the trailing comma after the last database name.
                    val.deleteCharAt(val.length()-1);
                    summaryReport.append(m_msgBndl.getMessage("1753", false, 
                        new Object[] {key.split(SEMICOLON)[0], key.split(SEMICOLON)[1], val.toString()}));
                }
            }
        }
        List<String> displayMsgs = new ArrayList<String>();
        if (m_dbRestartException != null) { displayMsgs.add(m_dbRestartException.getMessage()); }
        if (summaryReport.length() > 0) { displayMsgs.add(summaryReport.toString()); }
        // A stored restart failure turns the whole result into exception output, its message first
        // and the summary after.
        m_summaryReport = m_dbRestartException != null ? 
            GridHomeActionResult.genExceptionOutput(displayMsgs.toArray(new String[]{})) :
                GridHomeActionResult.genSuccessOutput(displayMsgs.toArray(new String[]{}));
    }
    
    /**
     * Retrieves information about the patched working copy.
     **/
    void setPWCInfo() throws OperationException
    {
        // Fetches once per instance; later calls keep the cached values. It caches path and site
        // and sets m_isGIMove when the base image type is ORACLEGISOFTWARE, in which case
        // ORACLE_BASE is also set for later helpers.
        if (m_pwcInfo == null)
        {
            try
            {
                Trace.out("Fetching WCInfo for patched WC %s ...", m_pwcName);
                WorkingCopyOperationImpl wcOp = 
                    new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                    parametersToString(), argumentsToString());
                m_pwcInfo = wcOp.fetchWCInfo(m_pwcName);
                m_pwcPath = m_pwcInfo.getHomePath();
                m_pwcSite = m_pwcInfo.getSiteName();
                String baseImgtype = m_pwcInfo.getBaseType();
                m_isGIMove = BaseImageType.ORACLEGISOFTWARE.toString().equals(baseImgtype);
                if (m_isGIMove)
                {
                    setParameter(InternalParameter.ORACLE_BASE.toString(), 
                        m_pwcInfo.getOracleBase());
                }
                Trace.out("Fetched WCInfo for patched WC %s", m_pwcName);
            }   
            catch (EntityNotExistsException e)
            {
                Trace.out("Working copy %s does not exist : %s", new Object[] {m_pwcName, e.getMessage()});
                throw new OperationException(e);
            } 
        }
    }
    
    /**
     * Returns the status of all databases from a given list 
     */
    private Map<String, List<String>> getDBStatus(List<String> dbList, String dbHome, 
            String dbOwner, Version dbVersion, RemoteUserInfo uInfo, String node) 
    throws OperationException
    {
        Map<String, List<String>> currDBStatus = new HashMap<String, List<String>>();
        
        try
        {
            // uInfo decides the source: null queries the CRS running nodes of each database,
            // leaving out databases with none; otherwise the helper's getRunningNodes runs on the
            // given node. Either way a database missing from the map runs nowhere.
            if (uInfo == null)
            {
                Trace.out("retrieving DB status by querying CRS ...");
                DatabaseFactory dbFactory = DatabaseFactory.getInstance();
                for (String db : dbList)
                {
                    Database dbObj = dbFactory.getDatabase(db, dbVersion);
                    List<Node> nodes = dbObj.crsResource().fetchRunningNodes();
                    if (nodes == null || nodes.isEmpty())
                    {
                        continue;
                    }
                    String nodesStr = Utils.nodeList2String(nodes, ",");
                    Trace.out("Database %s is running on nodes: %s", new Object[] {db, nodesStr});
                    currDBStatus.put(db, Arrays.asList(nodesStr.split(",")));
                }
            }
            else
            {
                Trace.out("retrieving DB status by executing rhphelper using jsch ...");
                RHPHELPERUtil dbhelper = new RHPHELPERUtil(
                    dbHome, uInfo, dbOwner, true, false, dbVersion);
                currDBStatus = dbhelper.getRunningNodes(node);
            }
            return currDBStatus;
        }
        catch (InvalidArgsException | CmdToolUtilException | CRSException |
               DatabaseException | NotExistsException | NodeException dbStatusErr)
        {
            Trace.out("failed to retrieve database status due to %s : %s",
                new Object[] {dbStatusErr.getClass().getName(), dbStatusErr.getMessage()});
            throw new OperationException(dbStatusErr);
        }
        catch (SoftwareModuleException dbStatusErr)
        {
            Trace.out("failed to retrieve database status due to SoftwareModuleException : %s", dbStatusErr.getMessage());
            throw new OperationException(dbStatusErr);
        }
    }
    
    /**
     * After the last batch of a GI move, makes the patched copy the active one and the source copy
     * software-only. On the server it writes both working copies directly; on the client it asks
     * RHPS to do it through UPDATE_WC_INFO.
     */
    void updateWCInfoAfterMoveGI(Version srcver,boolean isGHS) 
    throws OperationException
    {
        
        String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
        String pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
        try
        {
        	String clusterNodes = getParamValue(InternalParameter.CLUSTER_NODES.toString());
            Trace.out("cluster Nodes to be set for swc :" + clusterNodes);
        	
            Trace.out("Update clusterType and isSWOnly for swc:" + swcName + ",pwc:" + pwcName);
            Trace.out("workingcopy version: "+ srcver.toString());
            if(isGHS)
            {
            	 WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            	 WorkingCopy pwc = wcfact.fetchWorkingCopy(pwcName);
    	         String clusterName = pwc.getSiteName();
    	         // The patched copy is no longer software-only; its node list is cleared and
    	         // cluster type, mode and class come from parameters for 12.2 or later, only the
    	         // mode for 12.1.
    	         pwc.setSWOnly(false);
    	         pwc.setNodeList(null);
    	         if (!Version.isPre122(srcver)) //Version >= 12.2
                 {
                     String clusterType = getParamValue(InternalParameter.CLUSTER_TYPE.toString());
                     Trace.out("pwc cluster type is copied from swc/srchome: "+ clusterType);
                     String clusterMode = getParamValue(InternalParameter.CLUSTER_MODE.toString());
                     String clusterClass = getParamValue(InternalParameter.CLUSTER_CLASS.toString());
                     pwc.setClusterType(clusterType != null ? ClusterType.getEnumMember(clusterType) : null);
                     pwc.setClusterMode(clusterMode != null ? ClusterMode.getEnumMember(clusterMode) : null);
                     pwc.setClusterClassification(clusterClass != null ?
                         ClusterClassification.getEnumMember(clusterClass) : null);
                 }
                 else if (!Version.isPre12c(srcver))
                 {    // 12.1 does not need clusterCategory, ClusterClassification flags
                     String clusterMode = getParamValue(InternalParameter.CLUSTER_MODE.toString());
                     pwc.setClusterMode(clusterMode != null ? ClusterMode.getEnumMember(clusterMode) : null);
                 }
                 wcfact.updateWorkingCopy(pwc);
                 Trace.out("updated pwc");
                 
                // The source copy, when named, is reset to software-only, loses its cluster
                // settings and takes the CLUSTER_NODES list gathered earlier.
                if(swcName!=null)
                {
                 WorkingCopy swc = wcfact.fetchWorkingCopy(swcName);
                 swc.setClusterType(null);
                 swc.setClusterMode(null);
                 swc.setClusterClassification(null);
                 swc.setSWOnly(true);
                 swc.setNodeList(clusterNodes);
                 wcfact.updateWorkingCopy(swc);
                 Trace.out("updated swc");
                }
                 
                String internalClusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
                //move gi to diff cluster - crs diff from swc cluster
                if(null != clusterName && !clusterName.equalsIgnoreCase(internalClusterName))
                {
                 // When the patched copy's site differs from CLUSTERNAME, that site is added as a
                 // client through SiteOperationImpl if it is not RHP-enabled and srcver is 12.2 or
                 // later, or otherwise flagged managed if it was not.
                 SiteFactory sfact = SiteFactory.getInstance(m_repository);
                 Site site = sfact.fetchSite(clusterName);   
                 if (!site.isRHPEnabled() && !Version.isPre122(srcver))
                 {
                    SiteOperationImpl siteOp =
                         new SiteOperationImpl(m_ghOpCommonImpl, m_msgBndl, 
                         parametersToString(), argumentsToString());
                    siteOp.internalAddClient();
                 } 
                 else if (!site.isManaged())
                 {
                    Trace.out("Update Site to managed , if it was initially unmanaged");
                    site.setIsManaged(true); 
                    sfact.updateSite(site);
                 }
                }
            }
            else
            {
	             // not on the server: let RHPS update the working copies
	             setParameter(InternalParameter.UPDATE_WC_ACTION.toString(), GHOperationType.METHOD.MOVE_GIHOME.toString());
	             // UPDATE_WC_ACTION tells the server which operation the update belongs to and is
	             // removed after a successful reply.
	             String retVal = invokeRHPS(ServerProxy.ServerMethod.UPDATE_WC_INFO);
	             GridHomeActionResult result = new GridHomeActionResult(retVal);
	             if (!result.isSuccess())
	             {
	                 Trace.out("Failed to update swc/pwc on RHPS: " + result.getAllOutputs());
	                 throw new OperationException(result.getAllOutputs());
	             }
	             removeParameter(InternalParameter.UPDATE_WC_ACTION.toString());
            }
                         
        }
        catch(GridHomeActionException | EntityNotExistsException | ACEException | 
              RepositoryException | WorkingCopyException | SiteException e)
        {
	        Trace.out("%s: %s", new Object[] {e.getClass().getSimpleName(), e.getMessage()});
	        throw new OperationException(e);
	    }
     }
    
    /**
     * Reads the operation id from GHOP_UID and asks checkAndInterrupt for a pending interrupt; a
     * non-null reply becomes the InterruptedException message, which callers store as the summary.
     * A missing or non-numeric id throws NumberFormatException.
     */
    private void isInterrupted() throws 
            InterruptedException, OperationException
    {
        String uidstr = getParamValue(InternalParameter.GHOP_UID.toString());
        Trace.out("UID STR is..." + uidstr);
        Integer ghuid = Integer.parseInt(uidstr);
        Trace.out("GHUID is...." + ghuid);
        String ghopIntrupt = checkAndInterrupt(ghuid);
        if(ghopIntrupt != null)
        {
            Trace.out("move operation has been interrrupted ...");       
            throw new InterruptedException(ghopIntrupt);
        }
    }
    
    /**
     * Generates a plan to relocate RON databases that are part of a given list
     * of databases.
     * 
     * @param dbList list of database names to determine which RON databases to relocate
     * @param dbStatus status of filtered list of databases - key is database name, value is list of node names
     * @param currBatch current batch of nodes for which RON databases have to be relocated
     * @return  key is database name, value is node name to which DB is to be relocated
     */
    private Map<String, String> getPlan4RONRelocation(List<String> dbList, 
            Map<String, List<String>> dbStatus, List<String> currBatch, 
            RemoteUserInfo uInfo)
    throws OperationException
    {
        Map<String, String> plan = new HashMap<String, String>();
        // Returns an empty plan when there are no databases or no stored status.
        if (dbList == null || dbList.isEmpty() || dbStatus == null || dbStatus.isEmpty())
        {
            Trace.out("RON DB relocation plan : %s", new Object[] {plan});
            return plan;
        }
        
        // key is node name, value is list of database running on that node
        Map<String, List<String>> statusByNodes = new HashMap<String, List<String>>();
        List<String> dbs2Relocate = new ArrayList<String>();
        // Selects databases of dbList with a stored node in the batch (a database with two such
        // nodes is listed twice, the plan keeping one entry) and counts, per node, how many stored
        // databases run there.
        for (String dbName : dbStatus.keySet())
        {
            // looping so as to get the dbs2Relocate for the current batch and update the statusbyNode
            for (String node : dbStatus.get(dbName))
            {
                if (currBatch.contains(node) && dbList.contains(dbName))
                {
                    dbs2Relocate.add(dbName);
                }
                if (!statusByNodes.containsKey(node))
                {
                    List<String> dbNames = new ArrayList<String>();
                    dbNames.add(dbName);
                    statusByNodes.put(node, dbNames);
                }
                else
                {
                    statusByNodes.get(node).add(dbName);
                }
            }
        }
        Trace.out("DB status by nodes : %s", statusByNodes.toString());
        Trace.out("RON DBs to relocate : %s", dbs2Relocate.toString());
         
        List<String> targetNodes = new ArrayList<String>(statusByNodes.keySet());
        // Candidate nodes are the remote cluster's nodes, read through the CRS home of the first
        // known node with the credentials, or the local active nodes; batch nodes are then
        // removed.
        if(uInfo != null) //remote cluster deployment 
        {
        	   try 
        	   {
        		   RemoteFactory rf = RemoteFactory.getInstance();
        		   String crsHome = rf.getCRSHomeOfRemoteCluster(targetNodes.get(0),uInfo, false);
    	           String crsNodes = rf.getRemoteClusterNodes(crsHome, targetNodes.get(0), uInfo);
    	           targetNodes = new ArrayList<String>(Arrays.asList(crsNodes.split(",")));
        	   }
        	   catch (ExecException | CompositeOperationException | InvalidArgsException e)
               {
                   Trace.out("RON DB relocation plan failed due to %s : %s", 
                       new Object[] {e.getClass().getName(), e.getMessage()});
                   throw new OperationException(e);
               }
        }
        else
        {	
	        try 
	        {
	           targetNodes = new ArrayList<String>(Arrays.asList(new ClusterUtil().getActiveNodes()));
	        }
	        catch (ClusterUtilException e)
	        {
	           Trace.out("RON DB relocation plan failed due to %s : %s", 
	               new Object[] {e.getClass().getName(), e.getMessage()});
	           throw new OperationException(e);
	        }
      }
      targetNodes.removeAll(currBatch);
      
      // support easy exit from method when no other nodes are available
      if (targetNodes.isEmpty())
      {
          // No candidate left means the databases stay where they are.
          return plan;
      }
        
      // The first candidate running none of the stored databases takes all of them.
      Trace.out("checking if cluster has a spare node ...");
      String targetNode = null;
      for (String node : targetNodes)
      {
          int currLoad = 0;
          if (statusByNodes.containsKey(node))
          {
             currLoad =  statusByNodes.get(node).size();
          }
          if (currLoad == 0)
          {
              targetNode = node;
              break;
          }
      }
         
      if (targetNode != null)
      {
          // put all databases on node with no users databases at present
          Trace.out("relocating RON DBs %s to node %s ...", new Object[] {dbs2Relocate, targetNode});
          for (String dbName : dbs2Relocate)
          {
              plan.put(dbName, targetNode);
          }
      }
      else
      {
          // distributing databases across remaining nodes
          Trace.out("distributing RON DBs across remaining nodes ...");
          // Otherwise databases are dealt round-robin, e.g. [r1,r2,r3] over [n5,n6] gives r1 to
          // n5, r2 to n6 and r3 to n5.
          while(!dbs2Relocate.isEmpty())
          {
             for (int i=0; i< targetNodes.size(); i++)
             {
                 String dbName = dbs2Relocate.remove(0);
                 Trace.out("relocating RON DB %s to node %s ...", new Object[] {dbName, targetNodes.get(i)});
                 plan.put(dbName, targetNodes.get(i));
                                  
                 if (dbs2Relocate.isEmpty())
                 {
                     break;
                 }
             }
         }
    }
    
    Trace.out("RON DB relocation plan : %s", new Object[] {plan});
    return plan;
    }

}
