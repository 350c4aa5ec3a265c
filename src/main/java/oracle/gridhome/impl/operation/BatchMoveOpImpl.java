package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.MoveDBState;
import oracle.gridhome.repository.MoveDBStateFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageBundleList;
import oracle.ops.mgmt.trace.Trace;

/**
 * Drives a move of databases to a new working copy in batches: records the move state, then
 * continues it batch by batch, as a smart move that runs all remaining batches, or as a revert.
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
     * Path of the new working copy for the operation.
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
     * Exception thrown while restarting the databases.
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
     * The operation impl used to perform GI specific user actions.
     */
    private UserActionOperationImpl m_giuaOp = null;
    
    /**
     * Container for an exception thrown during a user action step.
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
        // Passing null makes the other constructor take the working copy name from the
        // NEWWORKINGCOPY argument.
        this(ghOpCommImpl, params, args, null);
    }
    
    public BatchMoveOpImpl(GHOperationCommonImpl ghOpCommImpl, String params, String args,
            String pwcName) throws OperationException
    {
        super(ghOpCommImpl,
              MessageBundle.getMessageBundle(MessageBundleList.FacilityList.PrGo),
              params, args);
        
        // An explicit name wins; a null or blank one falls back to the NEWWORKINGCOPY argument,
        // and if that is also null or blank, construction fails with message 1069.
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
        // Without a repository, the serialized parameters and arguments go to the server through
        // the proxy, and any failed result becomes an OperationException carrying all its outputs.
        if (!isRepositoryAvailable())
        {
            try
            {
                ServerProxy proxy = m_ghOpCommonImpl.connect();
                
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
        }
        else // repository is available
        {
            // m_pwcInfo starts as null, so this must run before m_pwcInfo.getHomePath() is read
            // below.
            setPWCInfo();
            try
            {
                MoveDBStateFactory moveDBfact = MoveDBStateFactory.getInstance(m_repository);
                
                // create DB state entity for dest home
                Trace.out("Creating MoveDBState entity for dst Home ...");
                // Read once so that the stored state and the per-database node ordering below use
                // the same batches.
                List<List<String>> batches = retrieveUserSpecifiedBatches();
                
                // Smart move is recorded only when SMARTMOVE is given and SEPARATE is absent.
                // DISCONNECT and NOREPLAY are false unless their value is "true" in any case. A
                // missing or non-numeric DRAINTIMEOUT throws NumberFormatException, which is
                // wrapped below.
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
                // A null or blank source working copy name leaves the state unchanged.
                if ((swcName != null) && !swcName.trim().isEmpty())
                {
                    Trace.out("source working copy is %s", swcName);
                    state.setSourceWorkingCopyName(swcName);
                }
                
                // pre-move initial states for admin-managed services
                String adminSvcInfo = getParamValue(InternalParameter.MOVE_SVC_STATE.toString());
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
                    Map<String, String> dbStateMap = BatchMoveOpImpl.string2Map(dbInstInfo);
                    Map<String, List<String>> dbStateMap2 = new HashMap<String, List<String>>();
                    for (String db : dbStateMap.keySet())
                    {
                        Trace.out("pre-move online status of database %s : %s",
                            new Object[]{db, dbStateMap.get(db)});
                        // Each value is a comma-separated node list. It is copied into an
                        // ArrayList and reordered to follow the batch order before it is stored.
                        List<String> dbNodes =
                            new ArrayList<String>(Arrays.asList(dbStateMap.get(db).split(",")));
                        List<String> sortedDBNodes = BatchMoveOpImpl.sortNodesByBatches(
                            batches, dbNodes);
                        Trace.out("sorted node list : %s", sortedDBNodes.toString());
                        dbStateMap2.put(db, sortedDBNodes);
                    }
                    state.setInitialDBState(dbStateMap2);
                }
                
                // These flags are set only for the exact value "TRUE", compared case-sensitively.
                // NONROLLING and NODATAPATCH below are set by presence alone, whatever their
                // value.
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
                
                if (getArgValue(GridHomeOption.NONROLLING.toString()) != null)
                {
                    state.setNonrolling(true);
                }
                
                if (getArgValue(GridHomeOption.NODATAPATCH.toString()) != null)
                {
                    state.setNoDataPatch(true);
                }
                
                // The destination entity is stored before the source entity is created, so a
                // failure while storing the source leaves the destination entity in the
                // repository.
                moveDBfact.storeMoveDBState(state);
                Trace.out("Stored MoveDBState entity for dst Home");
                
                // create DB state entity for src home unless LPM is used
                if (!"TRUE".equals(getParamValue(InternalParameter.USE_LPM.toString())))
                {
                    // The source home entity is written only when LPM is not in use. A missing
                    // source working copy name is stored as "".
                    Trace.out("Creating MoveDBState entity for src Home ...");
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
                // Repository, argument and number parsing failures all surface as
                // OperationException.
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
        // The validated state decides below whether this is a smart continue or a revert.
        MoveDBStateInfo state = BatchMoveOpImpl.this.valMoveDBState(); // validate state
        Trace.out("validated MoveDBState repos entry for WC %s", m_pwcName);
        
        // Both flags depend only on whether the argument is present, so a value of "FALSE" still
        // counts as set.
        boolean isRevert = (BatchMoveOpImpl.this.getArgValue(GridHomeOption.REVERT.toString()) != null);
        boolean isContinue = (BatchMoveOpImpl.this.getArgValue(GridHomeOption.CONTINUE.toString()) != null);
        
        // A continue on a smart move wins even if REVERT is also given. Otherwise, REVERT, or a
        // continue on a state already marked as reverting, leads to a revert. Anything else
        // advances a single batch.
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
            // An interrupt is not rethrown. Its message is kept as the summary report, and the
            // method returns normally.
            try
            {
                Trace.out("Continuing batch move on next batch ...");
                BatchMoveOpImpl.this.internalContinueMove();
            }
            catch (InterruptedException interruptErr)
            {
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
        // The state is validated again even when continueMove has just validated it, and the
        // result is discarded.
        BatchMoveOpImpl.this.valMoveDBState(); // validate state        
        Trace.out("validated MoveDBState repos entry for WC %s", m_pwcName);
        
        Trace.out("Continuing smart move for %s ...", m_pwcName);
        
        boolean isContinue = true;
        
        try
        {
            // keep moving batches until internalContinueMove reports completion
            while (isContinue)
            {
                // SKIP is cleared before every batch, including the first, so no batch run by this
                // loop sees it.
                BatchMoveOpImpl.this.removeArgument(GridHomeOption.SKIP.toString());
                // The loop ends when internalContinueMove returns true. An OperationException
                // leaves the loop and propagates, while an interrupt is caught below.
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
        // REVERT is "TRUE" only while modifyMoveDBState runs, so the stored state records the
        // revert. If that call throws, the argument stays "TRUE".
        setArgument(GridHomeOption.REVERT.toString(), "TRUE");
        
        Trace.out("Updating MoveDBState for %s ...", m_pwcName);
        BatchMoveOpImpl.this.modifyMoveDBState();        
        Trace.out("Updated MoveDBState for %s ", m_pwcName);
        
        // This is set to "FALSE" rather than removed, so checks that look only for presence, such
        // as the one in continueMove, still treat REVERT as given.
        setArgument(GridHomeOption.REVERT.toString(), "FALSE");
        
        boolean isContinue = true;
        
        try
        {
            // keep moving batches until internalContinueMove reports completion
            while (isContinue)
            {
                // As in continueSmartMove, SKIP is cleared before every batch, including the
                // first.
                BatchMoveOpImpl.this.removeArgument(GridHomeOption.SKIP.toString());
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

}
