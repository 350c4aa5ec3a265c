package oracle.gridhome.impl.operation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeActionResult.ActionStatus;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.common.GHOperationType.DATABASE_MOVE;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.impl.swhome.OracleDBHomeUpgradeImpl;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.swhome.OracleDBHome;
import oracle.gridhome.swhome.OracleDBHomeUpgrade;
import oracle.gridhome.swhome.OracleProvGroups;
import oracle.gridhome.swhome.PatchHomeException;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Carries out the move and upgrade database operations.
 */
class DBPatchUpgradeOperationImpl extends BaseOperationImpl {

    /**
     * m_uaOp is the UserActionOperationImpl instance that is used to
     * execute useractions
     */
    protected UserActionOperationImpl m_uaOp = null;

    /**
     * imageTypeInfo is a holder object that holds attributes relevant to
     * the image type of a wc
     */
    protected ImageTypeInfo m_imageTypeInfo = null;

    /**
     * m_wcInfo is the WCInfo instance pertaining to the patched (target)
     * working copy.
     */
    protected WCInfo m_wcInfo = null;


    //
    // Constructors
    //

    /**
     * Constructs a DBPatchUpgradeOperationImpl instance
     *
     * @param ghOpCommonImpl GHOperationCommonImpl instance
     * @param msgBndl        MessageBundle instance
     * @param params         Parameter section of the input command
     * @param args           Argument section of the input command
     * @throws OperationException wraps exceptions thrown during processing
     */
    DBPatchUpgradeOperationImpl(
            final GHOperationCommonImpl ghOpCommonImpl,
            final MessageBundle msgBndl,
            final String params,
            final String args) throws OperationException {
        super(ghOpCommonImpl, msgBndl, params, args);
    } // end DBPatchUpgradeOperationImpl(GHOperationCommonImpl, MessageBundle,
    // String, String) constructor

    //
    // Public instance methods
    //

    /**
     * move executes the move or upgrade database operation specified in the
     * command
     *
     * @param action enumerator defining whether operation is move or upgrade
     * @return move result
     * @throws OperationException when exceptions are thrown during processing
     */
    public String move(GHOperationType.METHOD action)
            throws OperationException {

        // A null action is rejected before preOp, so postOp does not run for it.
        if (action == null) {
            throw new OperationException(m_msgBndl.getMessage(
                    "1069", true,
                    new Object[]{"DBPatchUpgrade-move-error1"}));
        }

        String retval = null;
        String dbNameOpt = getArgValue(GridHomeOption.DBNAME.toString());
        try {
            preOp();
            retval = internalMove(action);
        } catch (OperationException oe) {
            Trace.out("attempt to move or upgrade database failed with "
                    + "OperationException : %s", oe);
            retval = GridHomeActionResult.genExceptionOutput(
                    new String[]{oe.getMessage()});
            throw oe;
        } finally {
            // DBNAME is saved before the call and put back here because internalMove removes it
            // and overwrites it with one database at a time; restoring it runs on success and
            // failure alike.
            setArgument(GridHomeOption.DBNAME.toString(),
                    dbNameOpt);
            // postOp runs even when an OperationException is being rethrown. In that case its
            // result is discarded and the caller receives the exception instead of the generated
            // exception output.
            retval = postOp(retval);
        }

        return retval;
    } // end move(GHOperationType.METHOD)

    /**
     * Handles a single move or upgrade request. Every exit returns an output string, such as
     * success, an early error status, or a client result, or throws OperationException wrapping
     * the cause.
     */
    private String internalMove(GHOperationType.METHOD action)
            throws OperationException {
        Trace.out("Inserting the UID into the cancel table ...");
        String ghopIntrupt = null;

        // insert the ghop uid into cancel table
        String uidstr = getParamValue(
                InternalParameter.GHOP_UID.toString());
        Trace.out("UID STR is..." + uidstr);
        // The operation uid must be numeric. A missing or non-numeric GHOP_UID parameter fails
        // here with NumberFormatException before anything is recorded.
        Integer ghuid = Integer.parseInt(uidstr);
        Trace.out("GHUID is...." + ghuid);
        // Registering the uid lets checkAndInterrupt below detect a cancel request for this
        // operation.
        m_cancelOp.insertIntoCancelTable(ghuid);

        Trace.out("Running %s operation ...", action);

        String srcHome = null;
        String srcHomeUsr = null;
        String dstHome = null;
        String retVal = null;
        String srcVer = "";
        String dstVer = "";
        String srcUser = null;
        String dstUser = null;
        String dstsiteName = null;
        String wcbase = null;
        String dbNames = null;
        String ownerMailId = null;
        String creatorMailId = null;
        String[] emailIds = null;
        Map<String, String> retArgs = null;
        EnumMap<OracleGroupsEnum, String> srcGroups = null;
        String srcsiteName = null;
        String srcImgtype = null;
        String srcBaseImgtype = BaseImageType.ORACLEDBSOFTWARE.toString();
        String srcImgName = null;
        String srcBugNums = null;
        Version siteVersion = null;
        String dstImgtype = null;
        String dstBaseImgtype = null;
        String dstBugNums = null;
        EnumMap<OracleGroupsEnum, String> dstGroups = null;
        String srcStTypeStr = null;
        String dstStTypeStr = null;
        StorageType srcStType = StorageType.LOCAL;
        StorageType dstStType = null;
        boolean isSrcLocalACFS = false;
        boolean isDbExistonWC = false;
        boolean isSrcShared = true;
        boolean isDstShared = true;
        boolean isManagedHome = false;
        String dstHomeOwner = null;

        // Upgrade names its target with -destwc. Copying it into NEWWORKINGCOPY lets the rest of
        // the method read the target the same way for both move and upgrade.
        if (action.equals(GHOperationType.METHOD.UPGRADE_DATABASE)) {
            setArgument(GridHomeOption.NEWWORKINGCOPY.toString(),
                    getArgValue(GridHomeOption.DESTWORKINGCOPY.toString()));
        } else if (action.equals(GHOperationType.METHOD.MOVE_DATABASE)) {
            // The IS_MOV_DB parameter marks this as a move for code that reads the parameters
            // later. Upgrade never sets it.
            setParameter(InternalParameter.IS_MOV_DB.toString(), "TRUE");
        }

        String pwcName
                = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
        String swcName
                = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
        String srcHomePath
                = getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());

        String imgFile = getArgValue(GridHomeOption.IMAGE.toString());
        String oiPath = getArgValue(GridHomeOption.PATH.toString());
        String nonRolling = getArgValue(GridHomeOption.NONROLLING.toString());
        String oraBase = getArgValue(GridHomeOption.ORACLEBASE.toString());
        String client = getArgValue(GridHomeOption.CLIENT.toString());
        String clusterName = getParamValue(
                InternalParameter.CLUSTERNAME.toString());
        String dbName
                = getArgValue(GridHomeOption.DBNAME.toString());
        List<String> dbs = new ArrayList<String>();
        // A comma-separated -dbname becomes one entry per database, so "db1,db2" gives [db1, db2].
        // Without -dbname the list stays empty, and the databases are discovered from the source
        // home later.
        if (dbName != null) {
            dbs = new ArrayList<String>(Arrays.asList(dbName.split(",")));
        }
        String notify = getArgValue(GridHomeOption.NOTIFY.toString());

        boolean isContinue = (getArgValue(
                GridHomeOption.CONTINUE.toString()) != null);
        boolean isRevert = (getArgValue(
                GridHomeOption.REVERT.toString()) != null);
        boolean isAbort = (getArgValue(
                GridHomeOption.ABORT.toString()) != null);

        // handle -continue, -revert or -abort of a batch move
        if (isContinue || isRevert || isAbort) {
            // identify default batch/smartmove    
            BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
                    parametersToString(),
                    argumentsToString());
            try {
                MoveDBStateInfo state = batchMove.getMoveDBStateInfo();
                // -continue only applies to a batch or smart move. A default GI move rejects it.
                // -abort and -revert are still allowed for such a move.
                if ((state.isDefaultGIMove()) && (isContinue)) {
                    Trace.out("cannot specify -continue for non-batch/"
                            + "non-smartmove");
                    throw new OperationException(m_msgBndl.getMessage(
                            "1719", true));
                }
            } catch (EntityNotExistsException enee) {
                Trace.out("ignoring error here ... endMove and continueMove "
                        + "will report appropriate error");
            }
            // -abort only deletes the stored move states and reports success. Both -continue and
            // -revert take the continueMove path.
            if (isAbort) {
                Trace.out("Batch move is being aborted");
                Trace.out("Deleting MoveDBStates from repository ...");
                batchMove.endMove();
                Trace.out("Deleted MoveDBStates from repository");
                return GridHomeActionResult.genSuccessOutput();
            } else {
                Trace.out("Continuing batch move ...");
                batchMove.continueMove();
                return batchMove.getSummary();
            }
        } // end if(-continue, -revert or -abort specified)
        else {
            // The rerun or revert check runs only for move. A non-null result means that run has
            // already finished and its summary is returned as is.
            if (action.equals(GHOperationType.METHOD.MOVE_DATABASE)) {
                Trace.out("checking if current op is rerun or revert ...");
                String retval = isRerunOrRevert();
                if (retval != null) {
                    Trace.out("completed rerun or revert with summary : %s",
                            retval);
                    return retval;
                } // end if(retval != null)
            } // end if(action == MOVE_DATABASE)

            String ghcName = null;
            WCInfo swc = null;

            Trace.out("source workingcopy name is " + swcName);
            Trace.out("target workingcopy name is " + pwcName);

            Trace.out("%s command issued on cluster %s", action, clusterName);

            try {
                // An upgrade given only -dbname has to find the source itself. The database's
                // Oracle home is located on this cluster (no -client) or on the named client
                // (server only). The home is then treated as managed if a working copy with that
                // path exists on that site, and as unmanaged otherwise.
                if (swcName == null && srcHomePath == null
                        && action.equals(GHOperationType.METHOD.UPGRADE_DATABASE)) {
                    String oracleHome = null;
                    String site = null;
                    WorkingCopy sourceWc = null;
                    WorkingCopyFactory wcfact
                            = WorkingCopyFactory.getInstance(m_repository);
                    if (client == null) {
                        Trace.out(
                                "DB %s should be configured in current cluster",
                                dbName);
                        SoftwareHomeFactory swHomeFact
                                = SoftwareHomeFactory.getInstance();
                        SoftwareHome swHome = swHomeFact.getSoftwareHome(
                                BaseImageType.ORACLEDBSOFTWARE);
                        OracleDBHome dbHome = (OracleDBHome) swHome;
                        oracleHome = dbHome.getOracleHome(dbName);
                    } else if (isGHS()) {
                        Trace.out("Client is not null, db should be configured "
                                + "in client");
                        Map<String, String> dbInfo = null;
                        retVal = invokeRHPC(client,
                                ClientProxy.ClientMethod.FETCH_DBINFO);
                        GridHomeActionResult result = new GridHomeActionResult(
                                retVal);
                        if (!result.isSuccess()) {
                            return retVal;
                        }
                        dbInfo = result.getReturnValues();
                        oracleHome = dbInfo.get("homePath");
                    } // end if(client == null)
                    site = (client == null) ? clusterName : client;
                    // The home stays null when -client is given on a non-server, because neither
                    // lookup ran. That case, like a database that is not found, fails with 1534.
                    if (oracleHome == null || oracleHome.isEmpty()) {
                        Trace.out("DB %s does not exist in %s", dbName, site);
                        throw new OperationException(m_msgBndl.getMessage(
                                "1534", true,
                                new Object[]{dbName, site}));
                    } else {
                        Trace.out("Oracle home is %s", oracleHome);
                    } // end if/else(oracleHome == null)
                    sourceWc = wcfact.fetchWorkingCopyBySoftwareHomePathAndSite(
                            oracleHome,
                            (client == null) ? clusterName : client);
                    if (sourceWc != null) {
                        Trace.out("Oracle home is managed contained in wc %s",
                                swcName);
                        swcName = sourceWc.getWorkingCopyName();
                        setArgument(GridHomeOption.OLDWORKINGCOPY.toString(),
                                swcName);
                    } else {
                        Trace.out("Oracle home is unmanaged");
                        srcHomePath = oracleHome;
                        setArgument(GridHomeOption.SOURCEHOME_PATH.toString(),
                                srcHomePath);
                    } // end if/else(sourceWc == null)
                } // end if(swcName == null && srcHomePath == null)      
                // check and interrupt the operation, if needed
                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                    Trace.out("Interrrupted ...");
                    return ghopIntrupt;
                }
                // validate user privs
                Trace.out(
                        "Checking if the user has privilege to perform operation ...");
                retVal = validateUserPrivs(
                        OperationAccess.OperationType.MOVE_DB.toString(),
                        HolderType.WORKINGCOPY.toString());

                GridHomeActionResult result = new GridHomeActionResult(retVal);
                if (!result.isSuccess()) {
                    return retVal;
                }
                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                    Trace.out("Interrrupted ...");
                    return ghopIntrupt;
                }
                // The source is managed exactly when a source working copy name is known at this
                // point, including one found for -dbname above.
                isManagedHome = swcName != null;
                // Moving or upgrading a database onto its own working copy is rejected, with a
                // message specific to move or upgrade.
                if (swcName != null && swcName.equals(pwcName)) {
                    String status = GridHomeActionResult.generateStatus(
                            ActionStatus.EXCEPTION);
                    String output = null;
                    if (action.equals(GHOperationType.METHOD.MOVE_DATABASE)) {
                        output = GridHomeActionResult.generateOutput("PrGo",
                                "1161", true);
                    } else if (action.equals(GHOperationType.METHOD.UPGRADE_DATABASE)) {
                        output = GridHomeActionResult.generateOutput("PrGo",
                                "1342", true);
                    }
                    return status + output;
                } // end if(swcName.equals(pwcName))

                if (swcName != null) {
                    Trace.out("retrieving source working copy info ...");
                    // With several databases, DBNAME is taken off the arguments while the source
                    // wc info is fetched, then restored as one joined list. fetchWCInfo therefore
                    // never sees a comma-separated name.
                    if (dbs.size() > 1) {
                        removeArgument(GridHomeOption.DBNAME.toString());
                    }
                    WorkingCopyOperationImpl wcOp
                            = new WorkingCopyOperationImpl(m_ghOpCommonImpl,
                                    m_msgBndl, parametersToString(),
                                    argumentsToString());
                    swc = wcOp.fetchWCInfo(swcName);
                    if (dbs.size() > 1) {
                        setArgument(GridHomeOption.DBNAME.toString(),
                                Utils.strListToList2(dbs));
                    }

                    boolean isWCComp = swc.isComplete();
                    Trace.out("source wc status " + isWCComp);

                    if (!isWCComp) {
                        Trace.out("source working copy is incomplete");
                        String status = GridHomeActionResult.generateStatus(
                                ActionStatus.EXCEPTION);
                        String output = null;
                        if (action.equals(GHOperationType.METHOD.MOVE_DATABASE)) {
                            output = GridHomeActionResult.generateOutput("PrGo",
                                    "1198", true);
                        } else if (action.equals(GHOperationType.METHOD.UPGRADE_DATABASE)) {
                            output = GridHomeActionResult.generateOutput("PrGo",
                                    "1357", true);
                        }
                        return status + output;
                    } // end if(!isWCComp)

                    Trace.out("source workingcopy is complete");
                    String node = swc.getNode();
                    // A source wc bound to one node is a single-instance home and takes its own
                    // path. The RAC checks below do not apply to it.
                    if (node != null && !node.trim().isEmpty()) {
                        Trace.out("SIDB src wc is on node %s", node);
                        return moveSIDB(swc, action);
                    } // end if(swc.getNode() != null)            

                    boolean isSiteRHPEnabled = swc.isSiteRHPEnabled();
                    // A source site without RHP enablement is treated as a pre-12.2 cluster and
                    // handled by the older flow.
                    if ((!isSiteRHPEnabled)) {
                        Trace.out(
                                "Src wc is a RAC home on a pre 12.2 cluster");
                        return moveDBpre122GI(swc, action);
                    } // end if(!isSiteRHPEnabled) 
                    siteVersion = swc.getSiteVersion();
                    srcsiteName = swc.getSiteName();
                    srcHome = swc.getHomePath();
                    wcbase = swc.getOracleBase();
                    srcUser = swc.getUserName();
                    srcVer = swc.getVersion();
                    setParameter(InternalParameter.SRCHOME_VER.toString(),
                            srcVer);
                    srcGroups = swc.getGroups();
                    srcImgtype = swc.getImageType();
                    srcBaseImgtype = swc.getBaseType();
                    srcImgName = swc.getImageName();
                    srcStTypeStr = swc.getStorageType();
                    srcStType = StorageType.getEnumMember(srcStTypeStr);
                    isSrcLocalACFS = swc.isLocalACFS();
                    srcBugNums = swc.getWCBugNumbers();
                    // Only LOCAL storage carries a per-home shared flag. For any other storage
                    // type, isSrcShared keeps its default of true.
                    if (srcStType == StorageType.LOCAL) {
                        isSrcShared = swc.isShared();
                    }
                    validateSrcimgtype(srcBaseImgtype, action);

                    // validate provisioning options
                    if (action.equals(GHOperationType.METHOD.MOVE_DATABASE)) {
                        valProv(srcVer, nonRolling);
                    }

                    validateSitePriv(srcsiteName, action, true);

                    setArgument(GridHomeOption.ORACLEBASE.toString(),
                            wcbase);

                    // remote operation when the source wc is on a client
                    if (isGHC() || (isGHS() && !clusterName.equalsIgnoreCase(srcsiteName))) {
                        Trace.out("Client is %s; remote provisioning ...",
                                srcsiteName);
                        setArgument(GridHomeOption.CLIENT.toString(), srcsiteName);
                    } // end if(isGHC)               

                    // The destination home owner is the user part of the source wc's
                    // client-qualified user name.
                    dstHomeOwner = ServerCommon.splitClientID(srcUser)[0];
                    setArgument(GridHomeOption.USER.toString(), dstHomeOwner);
                } // end if(swcName != null)         
                else {
                    Map<String, String> srcInfo = null;
                    srcHome = srcHomePath;
                    String node = getArgValue(GridHomeOption.TARGETNODE.toString());
                    // With -batches, the first node of the first batch stands in as the target
                    // node for locating the unmanaged home.
                    if (getArgValue(GridHomeOption.BATCHES.toString()) != null) {
                        Trace.out("user-specified batches");
                        BatchMoveOpImpl batchMove
                                = new BatchMoveOpImpl(m_ghOpCommonImpl,
                                        parametersToString(),
                                        argumentsToString());
                        node = batchMove.retrieveUserSpecifiedBatches().get(0).get(0);
                        setArgument(GridHomeOption.TARGETNODE.toString(),
                                node);
                    }

                    boolean isSiteRHPEnabled = false;
                    if ((client != null) && !client.trim().isEmpty()) {
                        Trace.out(
                                "retrieving the target cluster's version ...");
                        SiteFactory sFact = SiteFactory.getInstance(
                                m_repository);
                        Site site = sFact.fetchSite(client);
                        isSiteRHPEnabled = site.isRHPEnabled();
                        if (isSiteRHPEnabled) {
                            siteVersion = site.getClusterVersion();
                        } // end if(isSiteRHPEnabled)
                        // A client without RHP cannot be reached through the client, so a node is
                        // needed to work on it directly.
                        if (!isSiteRHPEnabled && node == null) {
                            Trace.out("-targetnode is required for performing "
                                    + "move operation on non-RHPC cluster");
                            throw new OperationException(m_msgBndl.getMessage(
                                    "1595", true, new Object[]{
                                        GridHomeOption.TARGETNODE.toString()
                                    }));
                        } // end if(!isSiteRHPEnabled)
                    } // end if(client != null)
                    else if ((client == null) && node == null) {
                        Trace.out("source home exists on local cluster");
                        siteVersion = new Version();
                    } // end if/else(client != null)
                    boolean isActiveNode = false;
                    RemoteUserInfo uInfo = null;
                    if (node != null) {
                        isActiveNode = isActiveNode(node);
                        if (isActiveNode) {
                            Trace.out("node %s belongs to this cluster", node);
                            siteVersion = new Version();
                        } // end if(isActiveNode)
                        // Nodes of this cluster are reached without credentials, so supplying
                        // -sudouser or -root for them is an error.
                        if (isActiveNode) {
                            if ((getArgValue(GridHomeOption.SUDOUSER.toString()) 
                                    != null) || (getArgValue(GridHomeOption.ROOT.toString()) != null)) {
                                Trace.out("Credentials are not required for "
                                        + "performing op on this cluster");
                                throw new OperationException(m_msgBndl.getMessage("1374", true));
                            } // end if(sudouser || root specified)
                        } // end if(isActiveNode)
                        else if (((siteVersion == null) || Version.isPre122(siteVersion))
                                && (getArgValue(GridHomeOption.SUDOUSER.toString()) == null)
                                && (getArgValue(GridHomeOption.ROOT.toString()) == null)) {
                            Trace.out("Credentials are required for connecting "
                                    + "to remote node");
                            throw new OperationException(m_msgBndl.getMessage("1373", true));
                        } // end if/else(isActiveNode(node))
                        if ((getArgValue(GridHomeOption.SUDOUSER.toString())
                                != null) || (getArgValue(GridHomeOption.ROOT.toString()) != null)) {
                            uInfo = getRemoteUserInfo();
                        } // end if(sudouser || root specified)
                        // If the version is still unknown and credentials exist, it is read from
                        // the node's clusterware or Oracle Restart home. A node in neither keeps a
                        // null version. For a cluster node, the cluster name also becomes the
                        // source site.
                        if ((uInfo != null) && (siteVersion == null)) {
                            RemoteFactory rf = RemoteFactory.getInstance();
                            Trace.out("Checking if node %s belongs to a cluster "
                                    + "...", node);
                            if (rf.isRemoteNodePartOfCluster(node, uInfo)) {
                                Trace.out("Node %s belongs to a cluster", node);
                                String tgtGIHome = rf.getCRSHomeOfRemoteCluster(
                                        node, uInfo, true);
                                Trace.out("GI home of target cluster : %s",
                                        tgtGIHome);
                                String tgtGIVersionStr = rf.getClusterwareVersion(
                                        tgtGIHome, node, uInfo);
                                Trace.out("version of target cluster : %s",
                                        tgtGIVersionStr);
                                siteVersion = Version.getVersion(tgtGIVersionStr);
                                srcsiteName = rf.getRemoteClusterName(
                                        tgtGIHome, node, uInfo);
                                Trace.out("target cluster name : %s", srcsiteName);
                            } // end if(isRemoteNodePartOfCluster())
                            else {
                                Trace.out("Checking if node %s is an Oracle "
                                        + "Restart Standalone Configuration SIHA", node);
                                boolean isNodeSIHA = rf.isRemoteNodeSIHA(node, uInfo);
                                if (isNodeSIHA) {
                                    Trace.out("Node %s is SIHA", node);
                                    String tgtSIHAHome = rf.getCRSHomeOfRemoteCluster(node, uInfo, false);
                                    Trace.out("SIHA home is : %s", tgtSIHAHome);
                                    String tgtSIHAVerStr = rf.getSIHAVersion(tgtSIHAHome, node, uInfo);
                                    Trace.out("version of target SIHA is : %s", tgtSIHAVerStr);
                                    siteVersion = Version.getVersion(tgtSIHAVerStr);
                                } // end if(isNodeSIHA)
                            } // end if/else(isRemoteNodePartOfCluster())
                        } // end if((uInfo != null) && (siteVersion == null))
                    } // end if(node != null)
                    // Source home details come from one of three places: the remote node
                    // (credentials given), the client, or this cluster.
                    if ((node != null) && (uInfo != null)) {
                        Trace.out("%s is an unmanaged home on remote node", srcHome);
                        srcInfo = fetchRemoteSRCHomeInfo(srcHome, uInfo, node, false);
                    } // end if(isNode)
                    else if (client != null) {
                        Trace.out("unmanaged home %s is on client %s", srcHome, client);
                        retVal = invokeRHPC(client,
                                ClientProxy.ClientMethod.FETCH_SRCHOMEINFO);
                        result = new GridHomeActionResult(retVal);
                        if (!result.isSuccess()) {
                            return retVal;
                        }
                        srcInfo = result.getReturnValues();
                        srcsiteName = client;
                    } // end if(client != null)
                    else {
                        Trace.out("%s is an unmanaged home", srcHome);
                        srcInfo = fetchSRCHomeInfo(srcHome);
                        srcsiteName
                                = getParamValue(
                                        InternalParameter.CLUSTERNAME.toString());
                    } // end if/else(isNode)
                    srcVer = srcInfo.get("srcHomeVer");
                    Trace.out("Unmanaged home version is..." + srcVer);
                    setParameter(InternalParameter.SRCHOME_VER.toString(),
                            srcVer);

                    // fetch bug nums for unmanaged home       
                    srcBugNums = srcInfo.get("srcHomeBugNums");
                    Trace.out("Unmanaged home bug nums are...%s", srcBugNums);

                    String srcGroupsStr = srcInfo.get("srcHomeGroups");
                    Trace.out(
                            "Groups retrieved from unmanaged home are..." + srcGroupsStr);
                    if (srcGroupsStr != null) {
                        String grpStr = OracleProvGroupsImpl.alterGroupsStrFormat(srcGroupsStr);
                        SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
                        OracleProvGroups provGrps = swHomeFact.getOracleProvGroups(
                                BaseImageType.ORACLEDBSOFTWARE,
                                Version.getVersion(srcVer), grpStr, true);
                        srcGroups = provGrps.getGroups();
                    } // end if(srcGroupsStr != null)
                    srcHomeUsr = srcInfo.get("srcHomeUser");
                    Trace.out("Unmanaged home user is..." + srcHomeUsr);
                    dstHomeOwner = srcHomeUsr;
                    Trace.out("Unmanaged home user is..." + dstHomeOwner);
                    setArgument(GridHomeOption.USER.toString(), srcHomeUsr);

                    // Unmanaged homes on pre-12.2 sites and single-instance homes on a node leave
                    // here. Past this point node is null and the site is 12.2 or later.
                    if ((siteVersion != null) && (Version.isPre122(siteVersion))) {
                        setParameter(InternalParameter.SRCHOME_SITE.toString(), srcsiteName);
                        Trace.out("unmanaged home exists on a pre 12.2 cluster");
                        return moveDBPre122GI(srcHome, node,
                                BaseImageType.ORACLEDBSOFTWARE.toString(), srcStType,
                                oraBase, srcGroups, srcBugNums, siteVersion,
                                action);
                    } // end if(site version pre 12.2)                    
                    if (node != null) {
                        Trace.out("unmanaged home %s is an SIDB home on node %s",
                                srcHome, node);
                        return moveSIDBHelper(srcHome, node,
                                BaseImageType.ORACLEDBSOFTWARE.toString(),
                                oraBase, siteVersion, srcGroups, srcBugNums, action);
                    } // end if(node != null)            

                    srcUser = ServerCommon.getClientID(srcHomeUsr, srcsiteName);
                    Trace.out("Source user name is...." + srcUser);
                    // shared attribute of unmanaged home
                    String isSharedPath = srcInfo.get("srcHomeShared");
                    Trace.out(
                            "Unmanaged home is shared path..." + isSharedPath);
                    // The home is shared only when the fetched flag is exactly "TRUE".
                    isSrcShared = (isSharedPath).equals("TRUE");
                    Trace.out("Unmanaged home is shared path..." + Boolean.toString(isSrcShared));
                } // end if/else(swcName != null)         

                // sets source home and source cluster name in ghop params    
                setParameter(InternalParameter.SRCHOME.toString(), srcHome);
                setParameter(InternalParameter.SRCHOME_SITE.toString(),
                        srcsiteName);
            } // end try{}   
            catch (ConfigurationException ce) {
                Trace.out("attempt to retrieve source home/wc info failed with "
                        + "exception %s : %s", ce.getClass().getName(), ce.getMessage());
                throw new OperationException(ce);
            } // end catch(ConfigurationException)
            catch (CompositeOperationException coe) {
                Trace.out("attempt to retrieve source home/wc info failed with "
                        + "exception %s : %s", coe.getClass().getName(), coe.getMessage());
                throw new OperationException(coe);
            } // end catch(CompositeOperationException)
            catch (EntityNotExistsException ene) {
                Trace.out("attempt to retrieve source home/wc info failed with "
                        + "exception %s : %s", ene.getClass().getName(), ene.getMessage());
                throw new OperationException(ene);
            } // end catch(EntityNotExistsException)
            catch (ExecException ee) {
                Trace.out("attempt to retrieve source home/wc info failed with "
                        + "exception %s : %s", ee.getClass().getName(), ee.getMessage());
                throw new OperationException(ee);
            } // end catch(ExecException)
            catch (GridHomeActionException ghae) {
                Trace.out("attempt to retrieve source home/wc info failed with "
                        + "exception %s : %s", ghae.getClass().getName(), ghae.getMessage());
                throw new OperationException(ghae);
            } // end catch(GridHomeActionException)
            catch (InvalidArgsException iae) {
                Trace.out("attempt to retrieve source home/wc info failed with "
                        + "exception %s : %s", iae.getClass().getName(), iae.getMessage());
                throw new OperationException(iae);
            } // end catch(InvalidArgsException)
            catch (RepositoryException re) {
                Trace.out("attempt to retrieve source home/wc info failed with "
                        + "exception %s : %s", re.getClass().getName(), re.getMessage());
                throw new OperationException(re);
            } // end catch(RepositoryException)
            catch (SiteException se) {
                Trace.out("attempt to retrieve source home/wc info failed with "
                        + "exception %s : %s", se.getClass().getName(), se.getMessage());
                throw new OperationException(se);
            } // end catch(SiteException)      
            catch (SoftwareHomeException se) {
                Trace.out("attempt to retrieve source home/wc info failed with "
                        + "exception %s : %s", se.getClass().getName(), se.getMessage());
                throw new OperationException(se);
            } // end catch(SoftwareHomeException)
            catch (WorkingCopyException wce) {
                Trace.out("attempt to retrieve source home/wc info failed with "
                        + "exception %s : %s", wce.getClass().getName(), wce.getMessage());
                throw new OperationException(wce);
            } // end catch(WorkingCopyException)
            catch (SoftwareModuleException sme) {
                Trace.out("attempt to retrieve source home/wc info failed with "
                        + "SoftwareModuleException : %s", sme);
                throw new OperationException(sme);
            } // end catch(SoftwareModuleException)

            Trace.out("retrieved source working copy info");

            Trace.out("validating options vs source home version ...");
            valOptions4GIVersion(siteVersion);

            try {
                Version srcver = Version.getVersion(srcVer);
                valOptions4Version(srcHome, srcver);
            } // end try{}
            catch (ConfigurationException ce) {
                Trace.out("attempt to retrieve Version object for source home/wc's "
                        + "version string failed with ConfigurationException :"
                        + " %s", ce);
                throw new OperationException(ce);
            } // end catch(ConfigurationException)

            Trace.out("validated options vs source home version");
            // -sudouser and -root are only valid against pre-12.2 sites. The unmanaged branch
            // already rejected them for nodes on this cluster.
            if (((getArgValue(GridHomeOption.SUDOUSER.toString()) != null)
                    || (getArgValue(GridHomeOption.ROOT.toString()) != null)) 
                    && (!Version.isPre122(siteVersion))) {
                throw new OperationException(m_msgBndl.getMessage("1374", true));
            } // end if(sudouser || root specified)
            GridHomeActionResult result;
            try {
                Trace.out("Source home is...." + srcHome);
                Trace.out("Source base image type is...." + srcBaseImgtype);
                // validates the base image type string
                BaseImageType.getEnumMember(srcBaseImgtype);
                if (isGHS() && !clusterName.equalsIgnoreCase(srcsiteName)) {
                    // An NFS-backed source wc on a client needs its export started before the
                    // client can use it.
                    if (swcName != null && srcStType == StorageType.NFS) {
                        String expName = getInternalName(swcName, false);
                        startExportFS(expName);
                    } // end if(srcStType == NFS)
                    Trace.out("source wc is on GHC " + srcsiteName);
                    setArgument(GridHomeOption.CLIENT.toString(),
                            srcsiteName);
                    ghcName = srcsiteName;
                    setParameter(InternalParameter.DB_HOME.toString(),
                            srcHome);
                    // Each database is checked on the client one at a time by narrowing DBNAME to
                    // that name before FETCH_DBINFO. The full list is restored after the loop. The
                    // first database the client reports as absent from the source ends the
                    // operation, with a message naming either the source wc or the source home
                    // path.
                    if (!dbs.isEmpty()) {
                        for (String db : dbs) {
                            Trace.out(
                                    "validating specified database ...");
                            setArgument(GridHomeOption.DBNAME.toString(), db);
                            retVal = invokeRHPC(ghcName,
                                    ClientProxy.ClientMethod.FETCH_DBINFO);
                            result = new GridHomeActionResult(retVal);

                            if (!result.isSuccess()) {
                                return retVal;
                            } // end if(!result.isSuccess())
                            retArgs = result.getReturnValues();
                            String isDbExist = retArgs.get("isDbExistOnWC");
                            if (isDbExist.equals("FALSE")) {
                                String status
                                        = GridHomeActionResult.generateStatus(
                                                ActionStatus.EXCEPTION);
                                String output = (swcName != null)
                                        ? GridHomeActionResult.generateOutput("PrGo",
                                                "1298", true,
                                                new String[] {db, swcName}) :
                                        GridHomeActionResult.generateOutput("PrGo",
                                                "1318", true,
                                                new String[] {db, srcHome});
                                return status + output;
                            } // end if(isDbExist.equals("FALSE"))
                        } // end for(db)
                        setArgument(GridHomeOption.DBNAME.toString(),
                                Utils.strListToList2(dbs));
                    } // end if(!dbs.isEmpty())
                    else {
                        String supwrd = getArgValue(
                                GridHomeOption.SUPERUSER_PASSWORD.toString());
                        String rootOp = getArgValue(GridHomeOption.ROOT.toString());
                        Trace.out("-dbname option was not specified");
                        retVal = invokeRHPC(ghcName,
                                ClientProxy.ClientMethod.FETCH_DBINFO);
                        // For a pre-12.2 client, the credentials read before the remote call are
                        // applied again afterwards. ROOT is left as an empty flag rather than its
                        // original value, so later remote calls in this run still carry them.
                        if (Version.isPre122(siteVersion)) {
                            if (rootOp != null) {
                                setArgument(GridHomeOption.ROOT.toString(),
                                        "");
                            } // end if(rootOp != null)
                            setArgument(GridHomeOption.SUPERUSER_PASSWORD.toString(),
                                    supwrd);
                        } // end if(isPre122)
                        result = new GridHomeActionResult(retVal);
                        if (!result.isSuccess()) {
                            return retVal;
                        } // end if(!result.isSuccess())
                        retArgs = result.getReturnValues();
                        dbNames = retArgs.get("dbnames");
                        if (dbNames.equals("[]")) {
                            // When the source has no databases, a GH_DB_MOVE checkpoint under
                            // "<source>+<patched wc>" (for example "wc1+wc2") shows that an
                            // earlier run already moved them. That case is reported as "no
                            // databases to move" rather than proceeding. An unmanaged home uses
                            // its path's hashCode, which may be negative, in place of a wc name.
                            String ckptFileName
                                    = ((swcName != null)
                                            ? swcName : srcHome.hashCode()) + "+"
                                    + pwcName;
                            Trace.out("Checkpoint file name is..." + ckptFileName);
                            String ckptName
                                    = DATABASE_MOVE.GH_DB_MOVE.toString();
                            setParameter(InternalParameter.CHKPT_NAME.toString(),
                                    ckptFileName);
                            String isCkptExists = isGHCheckpointExists(
                                    ckptName);
                            if (isCkptExists.equals("TRUE")) {
                                Trace.out("Check point Name is...." + ckptName);
                                Trace.out("The specified working copy has no "
                                        + "databases to move.");
                                String status
                                        = GridHomeActionResult.generateStatus(
                                                ActionStatus.EXCEPTION);
                                String output = GridHomeActionResult.generateOutput("PrGo",
                                        "1204", true);
                                return status + output;
                            } // end if(isCkptExists.equals("TRUE"))
                        } // end if(dbNames.equals("[]"))                
                    } // end if/else(!dbs.isEmpty())  
                } // end if(isGHS)               
                else {
                    // A local source validates each named database against the home. With no
                    // -dbname, the home must have at least one database, and their names are
                    // recorded for the mail.
                    if (!dbs.isEmpty()) {
                        for (String db : dbs) {
                            valDBBelongs2Home(srcHome, db, null, null);
                        } // end for(db)
                    } // end if(!dbs.isEmpty())
                    else {
                        validateWcHasDb(srcHome);
                        OracleDBHomeImpl dbHome = new OracleDBHomeImpl();
                        List<String> dbNamesList = dbHome.getDatabaseNames(srcHome);
                        dbNames = dbNamesList.toString();
                    } // end if/else(!dbs.isEmpty())
                } // end if/else(isGHS)
            } // end try{}
            catch (ImageTypeException ite) {
                Trace.out("attempt to validate that the specified databases belong"
                        + " to the source home failed with exception %s : %s",
                        ite.getClass().getName(), ite);
                throw new OperationException(ite);
            } // end catch(ImageTypeException)
            catch (SoftwareHomeException swhe) {
                Trace.out("attempt to validate that the specified databases belong"
                        + " to the source home failed with exception %s : %s",
                        swhe.getClass().getName(), swhe);
                throw new OperationException(swhe);
            } // end catch(SoftwareHomeException)
            catch (SoftwareModuleException sme) {
                Trace.out("attempt to validate that the specified databases belong"
                        + " to the source home failed with exception %s : %s",
                        sme.getClass().getName(), sme);
                throw new OperationException(sme);
            } // end catch(SoftwareModuleException)  

            boolean retry = false;
            String dstNode = null;
            WCInfo pwc = null;

            // This checkpoint key is "<source wc>_<patched wc>", or "<hash of source
            // home>_<patched wc>" for an unmanaged home. Source wc1 and target wc2 give "wc1_wc2".
            // The key differs from the "+" form used for the empty-database check above, so the
            // two checkpoints do not collide.
            String ckptFileName
                    = ((swcName != null)
                            ? swcName : srcHome.hashCode()).toString() + '_'
                    + pwcName;
            Trace.out("Checkpoint file name is...%s", ckptFileName);
            String ckptName = DATABASE_MOVE.GH_DB_MOVE_PWC_CREATION.toString();
            setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);

            try {
                Trace.out("Fetching WCInfo for pwc %s ...", pwcName);
                WorkingCopyOperationImpl wcOp
                        = new WorkingCopyOperationImpl(m_ghOpCommonImpl,
                                m_msgBndl, parametersToString(), argumentsToString());
                // A creation checkpoint whose value is not "TRUE" means an earlier run started
                // creating the patched working copy but did not finish. The creation is redone
                // before fetching it, and valPatchedWC is skipped on this path.
                if (isGHCheckpointExists(ckptName).equals("TRUE")
                        && !(readGHCheckpoint(ckptName).equals("TRUE"))) {
                    Trace.out("retry the creation of patched WC %s", pwcName);
                    createPatchedWC(isSrcShared, srcStType, srcBaseImgtype,
                            srcVer, srcGroups, srcBugNums, action);
                    pwc = wcOp.fetchWCInfo(pwcName);
                } // end if(isCkptExists)
                else {
                    pwc = wcOp.fetchWCInfo(pwcName);
                    valPatchedWC(pwc, oraBase, action);
                } // end if/else(isCkptExists)            
                Trace.out("Fetched WCInfo for pwc %s", pwcName);
                Trace.out("pwc %s is complete", pwcName);
                dstHome = pwc.getHomePath();
                dstVer = pwc.getVersion();
                dstUser = pwc.getUserName();
                dstsiteName = pwc.getSiteName();
                dstImgtype = pwc.getImageType();
                dstBaseImgtype = pwc.getBaseType();
                dstStTypeStr = pwc.getStorageType();
                dstStType = StorageType.getEnumMember(dstStTypeStr);
                dstBugNums = pwc.getWCBugNumbers();
                dstGroups = pwc.getGroups();
                if (dstStType == StorageType.LOCAL) {
                    isDstShared = pwc.isShared();
                } // end if(dstStType == LOCAL)
                dstNode = pwc.getNode();
            } // end try{}
            catch (EntityNotExistsException ene) { // retry wc creation
                Trace.out("Workingcopy %s does not exist" + ene, pwcName);
                retry = true;
                createPatchedWC(isSrcShared, srcStType, srcBaseImgtype,
                        srcVer, srcGroups, srcBugNums, action);
            } // end catch(EntityNotExistsException

            if (retry) {
                try {
                    Trace.out("Fetching WCInfo for pwc %s ...", pwcName);
                    WorkingCopyOperationImpl wcOp
                            = new WorkingCopyOperationImpl(m_ghOpCommonImpl,
                                    m_msgBndl, parametersToString(), argumentsToString());
                    pwc = wcOp.fetchWCInfo(pwcName);
                    Trace.out("Fetched WCInfo for pwc %s", pwcName);
                    dstHome = pwc.getHomePath();
                    dstUser = pwc.getUserName();
                    dstsiteName = pwc.getSiteName();
                    dstVer = pwc.getVersion();
                    dstImgtype = pwc.getImageType();
                    dstBaseImgtype = pwc.getBaseType();
                    dstStTypeStr = pwc.getStorageType();
                    dstStType = StorageType.getEnumMember(dstStTypeStr);
                    dstBugNums = pwc.getWCBugNumbers();
                    dstGroups = pwc.getGroups();
                    if (dstStType == StorageType.LOCAL) {
                        isDstShared = pwc.isShared();
                    } // end if(dstStType == LOCAL)
                    dstNode = pwc.getNode();
                } // end try{}   
                catch (EntityNotExistsException ene) {
                    Trace.out("Workingcopy %s does not exist" + ene, pwcName);
                    throw new OperationException(ene);
                } // end catch(EntityNotExistsException
            } // end if(retry)

            // keep wcInfo of pwc for the useraction lookups below
            m_wcInfo = pwc;

            try {
                Trace.out("validating source and target working copies ...");                

                // unsupported if target wc is not a RAC home
                if (dstNode != null && !dstNode.trim().isEmpty()) {
                    Trace.out("Target wc %s is not a RAC home", pwcName);
                    throw new OperationException(m_msgBndl.getMessage(
                            "1488", true,
                            new Object[]{pwcName}));
                } // end if(dstNode != null)                     
                // The checks run in this order: image type, version, site, user, bug fixes, then
                // OS groups. Each check is told whether it is validating a move or an upgrade.
                valImgtype(srcBaseImgtype, dstBaseImgtype, action);
                valImgver(srcVer, dstVer, action);
                valWcsite(srcsiteName, dstsiteName, action);
                valWcuser(srcUser, dstUser, swcName, pwcName, action);
                Trace.out("1 valBugNumsDelta");
                valBugNumsDelta(srcBugNums, dstBugNums, action);
                valWcGroups(srcGroups, dstGroups, action);
                Trace.out(
                        "finished validating source and target working copies");
                // The sharedness check runs here when the source is on this cluster. A source on a
                // client has its storage type and shared flags handed over as parameters, and the
                // client runs the check itself.
                if (!isGHS() || clusterName.equalsIgnoreCase(srcsiteName)) {
                    valWcSharedness(srcStType,
                            isSrcShared, dstStType, isDstShared,
                            (swcName != null) ? swcName : srcHomePath, pwcName,
                            isManagedHome, action);
                } // end if(!isGHS || source on this cluster)
                else {
                    setParameter(InternalParameter.SRC_STORAGE_TYPE.toString(),
                            srcStType.toString());
                    setParameter(InternalParameter.IS_SRC_SHARED.toString(),
                            (isSrcShared) ? "TRUE" : "FALSE");
                    setParameter(InternalParameter.STORAGE_TYPE.toString(),
                            dstStTypeStr);
                    setParameter(InternalParameter.IS_DST_SHARED.toString(),
                            (isDstShared) ? "TRUE" : "FALSE");
                    writeMessage(m_msgBndl.getMessage("_014", false));
                    writeMessage(m_msgBndl.getMessage("1296", false));
                    String supwrd = getArgValue(
                            GridHomeOption.SUPERUSER_PASSWORD.toString());
                    String rootOp = getArgValue(GridHomeOption.ROOT.toString());
                    retVal = invokeRHPC(srcsiteName,
                            ClientProxy.ClientMethod.MOVEDB_SHAREDCHECK);
                    writeMessage(m_msgBndl.getMessage("1297", false));
                    // This uses the same credential handling as the database lookup above: for a
                    // pre-12.2 client, ROOT and the superuser password are set again after the
                    // shared-storage check.
                    if (Version.isPre122(siteVersion)) {
                        if (rootOp != null) {
                            setArgument(GridHomeOption.ROOT.toString(), "");
                        } // end if(rootOp != null)
                        setArgument(GridHomeOption.SUPERUSER_PASSWORD.toString(),
                                supwrd);
                    } // end if(isPre122)
                    result = new GridHomeActionResult(retVal);
                    if (result.getStatus() != ActionStatus.SUCCESS) {
                        return retVal;
                    } // end if(status != SUCCESS)                
                } // end if/else(isGHS)
            } // end try{}
            catch (ClusterUtilException cue) {
                Trace.out("attempt to validate source and destination homes failed with "
                        + "exception %s : %s", cue.getClass().getName(), cue);
                throw new OperationException(cue);
            } // end catch(ClusterUtilException)
            catch (GridHomeActionException ghae) {
                Trace.out("attempt to validate source and destination homes failed with "
                        + "exception %s : %s", ghae.getClass().getName(), ghae);
                throw new OperationException(ghae);
            } // end catch(GridHomeActionException)
            emailIds = getEmailIDs(pwc);

            Trace.out("retrieved destination working copy info");
            Trace.out("source oracle home is " + srcHome);
            Trace.out("dest oracle home is " + dstHome);
            Trace.out("source oracle home version is " + srcVer);
            Trace.out("dest oracle home version is " + dstVer);
            Trace.out("source oracle home user is " + srcUser);
            Trace.out("dest oracle home user is " + dstUser);
            Trace.out("dest home owner is " + dstHomeOwner);
            Trace.out("source siteName is " + srcsiteName);
            Trace.out("dest siteName is " + dstsiteName);

            boolean isEval = (getArgValue(GridHomeOption.EVAL.toString()) != null);

            try {
                // A source on a client is moved by the client. It receives the source and
                // destination homes, owner, storage and version as parameters. The image type is
                // adjusted to the client's version.
                if (isGHS() && !clusterName.equalsIgnoreCase(srcsiteName)) {
                    SiteFactory sFact
                            = SiteFactory.getInstance(m_repository);
                    Site ghcSite = sFact.fetchSite(ghcName);
                    String version = ghcSite.getghcVersion();
                    Version clnVersion = Version.getVersion(version);
                    Trace.out("client cluster is of version %s", version);
                    Trace.out("Performing remote operation to move database");
                    setParameter(InternalParameter.SRCHOME.toString(),
                            srcHome);
                    setParameter(InternalParameter.DESTHOME.toString(),
                            dstHome);
                    setParameter(InternalParameter.DESTHOMEOWNER.toString(),
                            dstHomeOwner);
                    setParameter(InternalParameter.IMAGE_TYPE.toString(),
                            getImageTypeForClient(srcImgtype, srcBaseImgtype, version)); 
                    setParameter(InternalParameter.BASE_TYPE.toString(),
                            srcBaseImgtype);
                    setParameter(InternalParameter.MOUNT_PATH.toString(),
                            srcHome);
                    setParameter(InternalParameter.STORAGE_TYPE.toString(),
                            srcStType.toString());
                    setParameter(InternalParameter.DBSW_VER.toString(), srcVer);
                    // The local-ACFS flag is only known for a managed source, because swc stays
                    // null for an unmanaged home.
                    if (swcName != null) {
                        String isLocalACFSstr = null;
                        isLocalACFSstr = (swc.isLocalACFS()) ? "TRUE" : "FALSE";
                        setParameter(InternalParameter.LOCAL_FSEXIST.toString(),
                                isLocalACFSstr);
                    }
                    writeMessage(m_msgBndl.getMessage("_014", false));
                    // An evaluation-only move does not invoke the client move. Upgrade has no
                    // evaluation case here.
                    if (action.equals(GHOperationType.METHOD.MOVE_DATABASE) && !isEval) {
                        writeMessage(m_msgBndl.getMessage("1193", false,
                                new Object[]{srcHome, dstHome}));
                        retVal = invokeRHPC(srcsiteName, ClientProxy.ClientMethod.MOVE_DATABASE);
                        writeMessage(m_msgBndl.getMessage("1194", false));
                    } else if (action.equals(GHOperationType.METHOD.UPGRADE_DATABASE)) {
                        writeMessage(m_msgBndl.getMessage("1355", false,
                                new Object[]{srcHome, dstHome}));
                        retVal = invokeRHPC(srcsiteName, ClientProxy.ClientMethod.MOVE_DATABASE);
                    } // end if/else(action == MOVE_DATABASE)
                } // end if(isGHS && source on a client)
                else if (isGHS()) {
                    Trace.out(
                            "Performing move database operation on GHS ...");
                    // An NFS source wc on the server must have its file system running. A non-null
                    // result is the error to return.
                    if (swcName != null && srcStType == StorageType.NFS) {
                        retVal = checkACFSRunning(swc.getHomePath(), dbName,
                                swcName, GHOperationType.METHOD.MOVE_DATABASE);
                        if (retVal != null) {
                            return retVal;
                        } // end if(retval != null)
                    } // end if(srcStorageType == NFS)
                    if (action.equals(GHOperationType.METHOD.MOVE_DATABASE)) {
                        if (!isEval) {
                            writeMessage(m_msgBndl.getMessage(
                                    "1199", false,
                                    new Object[]{srcHome, dstHome}));
                        }
                        retVal = moveDatabase(srcHome, dstHome, dstHomeOwner, srcVer);
                        // The completion message is left out for batch moves and evaluations.
                        if ((getArgValue(GridHomeOption.BATCHES.toString()) == null) && !isEval) {
                            writeMessage(m_msgBndl.getMessage("1200", false));
                        } // end if(getArgValue(GridHomeOption.BATCHES.toString()) == null)
                    } // end if(action == MOVE_DATABASE)
                    else if (action.equals(GHOperationType.METHOD.UPGRADE_DATABASE)) { // start for upgrade database
                        OracleDBHomeUpgrade dbHomeUpgrade
                                = new OracleDBHomeUpgradeImpl(m_plsnr);
                        //message for upgrade database
                        writeMessage(m_msgBndl.getMessage("1359", false,
                                new Object[]{srcHome, dstHome}));

                        Version srcVrsn = Version.getVersion(srcVer);
                        // Pre user actions run only when the patched wc defines UPGRADE_DATABASE
                        // actions. They receive the -dbname value as one list entry.
                        if (!(m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE).isEmpty())) {
                            Trace.out("Executing pre-useraction for UPGRADE database");
                            List<String> tempDbs = new ArrayList<>();
                            tempDbs.add(dbName);
                            preUserActionMove(pwcName, false, tempDbs, srcHome, UserActionOperationType.UPGRADE_DATABASE);
                        }
                        dbHomeUpgrade.upgradeDatabase(srcHome, dstHome, dstHomeOwner, dbName, srcVrsn);
                        // Post actions are looked up separately with the false flag and run only
                        // after the upgrade itself returns.
                        if (!(m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE, false).isEmpty())) {
                            Trace.out("Executing post-useraction for UPGRADE database");
                            executePostUserActionMove(UserActionOperationType.UPGRADE_DATABASE);
                        }
                        writeMessage(m_msgBndl.getMessage("1360", false));
                        retVal = GridHomeActionResult.genSuccessOutput();
                    } // end if/else(action == MOVE_DATABASE)                    
                } // end if/else(isGHS)
                else {
                    Trace.out("Performing move database operation on GHC ...");
                    // On a client, an NFS source needs its image's file system running. Otherwise
                    // the operation fails naming the file system and volume device. RHP-managed
                    // storage is checked through checkACFSRunning instead.
                    if (swcName != null && srcStType == StorageType.NFS) {
                        ImageOperationImpl imgOp = new ImageOperationImpl(
                                m_ghOpCommonImpl, m_msgBndl,
                                parametersToString(), argumentsToString());
                        ImageInfo imgInfo = imgOp.fetchImageInfo(srcImgName);

                        if (!imgInfo.isFSRunning()) {
                            String volDev = imgInfo.getFSvolDev();
                            String acfsName = imgInfo.getFSname();
                            String status
                                    = GridHomeActionResult.generateStatus(
                                            ActionStatus.EXCEPTION);
                            String output = null;
                            if (action.equals(GHOperationType.METHOD.MOVE_DATABASE)) {
                                output = GridHomeActionResult.generateOutput("PrGo", "1271", true,
                                        new String[] {swcName, acfsName, volDev});
                            } else if (action.equals(GHOperationType.METHOD.UPGRADE_DATABASE)) {
                                output = GridHomeActionResult.generateOutput("PrGo", "1353", true,
                                        new String[] {swcName, acfsName, volDev});
                            }
                            return status + output;
                        } // end if(!isFSRunning())
                        // The NFS export of the source home is started only after its file system
                        // is confirmed running.
                        startNFS(srcHome);
                    } // end if(srcStorageType == NFS)
                    else if (swcName != null
                            && srcStType == StorageType.RHP_MANAGED) {
                        retVal = checkACFSRunning(srcHome, dbName, swcName,
                                action);
                        if (retVal != null) {
                            return retVal;
                        } // end if(retVal != null)
                    } // end if(srcStorageType == RHP_MANAGED)
                    if (action.equals(GHOperationType.METHOD.MOVE_DATABASE)) {
                        if (!isEval) {
                            writeMessage(m_msgBndl.getMessage(
                                    "1193", false,
                                    new Object[]{srcHome, dstHome}));
                        }
                        retVal = moveDatabase(srcHome, dstHome, dstHomeOwner, srcVer);
                        if (!isEval) {
                            writeMessage(m_msgBndl.getMessage(
                                    "1194", false));
                        }
                    } // end if(action == MOVE_DATABASE)              
                    else if (action.equals(GHOperationType.METHOD.UPGRADE_DATABASE)) { // start for upgrade database
                        OracleDBHomeUpgrade dbHomeUpgrade
                                = new OracleDBHomeUpgradeImpl(m_plsnr);
                        writeMessage(m_msgBndl.getMessage("1355", false,
                                new Object[]{srcHome, dstHome}));

                        Version srcVrsn = Version.getVersion(srcVer);
                        // This follows the same user-action rule as on the server: the pre actions
                        // run before the upgrade and the post actions after it, each only when
                        // defined.
                        if (!(m_wcInfo.getAllUserActionList
                                    (UserActionOperationType.UPGRADE_DATABASE).isEmpty())) {
                            Trace.out("Executing pre useraction for UPGRADE database");
                            List<String> tempDbs = new ArrayList<>();
                            tempDbs.add(dbName);
                            preUserActionMove(pwcName, false, tempDbs, srcHome,
                                    UserActionOperationType.UPGRADE_DATABASE);
                        }
                        dbHomeUpgrade.upgradeDatabase(srcHome, dstHome,
                                dstHomeOwner, dbName, srcVrsn);
                        if (!(m_wcInfo.getAllUserActionList
                                    (UserActionOperationType.UPGRADE_DATABASE, false).isEmpty())) {
                            Trace.out("Executing post useraction for UPGRADE database");
                            executePostUserActionMove(UserActionOperationType.UPGRADE_DATABASE);
                        }
                        writeMessage(m_msgBndl.getMessage("1356", false));
                        retVal = GridHomeActionResult.genSuccessOutput();
                    } // end if/else(action == MOVE_DATABASE)                            
                } // end if/else(isGHS)
                // Every path that reaches the actual move or upgrade ends here. The notification
                // result becomes the operation's return value, and retVal carries the outcome of
                // the move or upgrade into the mail. The mail body names the -dbname value when
                // one was given, otherwise the discovered list such as "[db1, db2]".
                return sendMail(parametersToString(),
                        argumentsToString(),
                        m_msgBndl.getMessage(
                                "1407", false),
                        m_msgBndl.getMessage(
                                "1408", false,
                                new Object[]{
                                    (dbName != null) ? dbName : dbNames,
                                    pwcName
                                }),
                        retVal, notify,
                        emailIds);
            } // end try{}
            catch (ConfigurationException ce) {
                Trace.out("attempt to move database failed with exception %s : %s",
                        ce.getClass().getName(), ce);
                throw new OperationException(ce);
            } // end catch(ConfigurationException)
            catch (EntityNotExistsException ene) {
                Trace.out("attempt to move database failed with exception %s : %s",
                        ene.getClass().getName(), ene);
                throw new OperationException(ene);
            } // end catch(EntityNotExistsException)
            catch (GridHomeActionException ghae) {
                Trace.out("attempt to move database failed with exception %s : %s",
                        ghae.getClass().getName(), ghae);
                throw new OperationException(ghae);
            } // end catch(GridHomeActionException)
            catch (GridHomeClientException ghce) {
                Trace.out("attempt to move database failed with exception %s : %s",
                        ghce.getClass().getName(), ghce);
                throw new OperationException(ghce);
            } // end catch(GridHomeClientException)
            catch (PatchHomeException phe) {
                Trace.out("attempt to move database failed with exception %s : %s",
                        phe.getClass().getName(), phe);
                throw new OperationException(phe);
            } // end catch(PatchHomeException)
            catch (RepositoryException re) {
                Trace.out("attempt to move database failed with exception %s : %s",
                        re.getClass().getName(), re);
                throw new OperationException(re);
            } // end catch(RepositoryException)
            catch (SiteException se) {
                Trace.out("attempt to move database failed with exception %s : %s",
                        se.getClass().getName(), se);
                throw new OperationException(se);
            } // end catch(SiteException)
            catch (SoftwareHomeException swe) {
                Trace.out("attempt to move database failed with exception %s : %s",
                        swe.getClass().getName(), swe);
                throw new OperationException(swe);
            } // end catch(SoftwareHomeException)
        } // end else(no -continue, -revert or -abort)
    } // end internalMove(GHOperationType.METHOD)

}
