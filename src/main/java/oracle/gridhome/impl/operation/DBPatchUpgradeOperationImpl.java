/*
 * Moves or upgrades Oracle databases from a source database home into a patched target working
 * copy, and creates that target from an image when it does not exist yet. The source can be a
 * registered working copy or an unmanaged home path. move wraps internalMove in preOp/postOp.
 * internalMove resolves the source and target, validates them pairwise, then sends the work to
 * this cluster, to a client cluster through invokeRHPC, to the pre-12.2 path or to the
 * single-instance path. The steps pass data through the inherited argument and parameter maps, and
 * helper operations are built from their serialized strings, so the order of
 * setArgument/setParameter calls matters. Named checkpoints let an interrupted run resume, and
 * m_uaOp and m_wcInfo carry user-action state from the pre hooks to the post hooks.
 */
package oracle.gridhome.impl.operation;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OPATCHUtil;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.cmdtools.SQLPLUSUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.RemoteListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.DBRole;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.MoveDatabaseOptionalArgs;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.database.StopOptions;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult.ActionStatus;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Node;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHOperationType.DATABASE_MOVE;
import oracle.gridhome.common.GHOperationType.METHOD;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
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
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.NodeException;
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
        // Only delegates to the base class. This class sets nothing else at construction, so
        // m_uaOp, m_imageTypeInfo and m_wcInfo start as null. Whichever path runs later fills
        // m_uaOp and m_wcInfo.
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

        // Public entry point. A null action is rejected with message 1069 before any work starts.
        // The DBNAME argument is captured first because internalMove and its helpers remove and
        // rewrite it; the finally block puts it back. On OperationException, retval becomes
        // exception output and postOp still runs with it, but the exception is then rethrown, so
        // the caller gets the exception and not that string. Any other runtime failure also passes
        // through the finally block before leaving.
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
            // Restores DBNAME to the value captured on entry. This undoes the per-database
            // rewrites and the joined lists written by helpers such as createPatchedWC,
            // moveDatabase and the client validation loop, so postOp sees the user's original
            // value.
            setArgument(GridHomeOption.DBNAME.toString(),
                    dbNameOpt);
            retval = postOp(retval);
        }

        return retval;
    } // end move(GHOperationType.METHOD)

    /**
     * Does the real work of move and returns a result string. Many validation failures are
     * returned as status-plus-output strings rather than thrown. The phases run in this order:
     * register the operation UID for cancellation, handle -continue/-revert/-abort, detect a rerun
     * or revert, resolve the source home, check privileges, fetch or create the patched working
     * copy, validate the pair, and finally move or upgrade locally or on a client. The result then
     * goes through sendMail.
     */
    private String internalMove(GHOperationType.METHOD action)
            throws OperationException {
        Trace.out("Inserting the UID into the cancel table ...");
        String ghopIntrupt = null;

        // insert the ghop uid into cancel table
        String uidstr = getParamValue(
                InternalParameter.GHOP_UID.toString());
        Trace.out("UID STR is..." + uidstr);
        // Integer.parseInt throws NumberFormatException if the GHOP_UID parameter is absent or not
        // numeric, so this method expects preOp or the caller to have supplied it. The parsed id
        // is the key that the later checkAndInterrupt calls use.
        Integer ghuid = Integer.parseInt(uidstr);
        Trace.out("GHUID is...." + ghuid);
        // Registers the UID so that a cancel request for this operation can be seen by the two
        // checkAndInterrupt calls made while the source is resolved.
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
        // Starts as DB software so that an unmanaged source home, which has no working-copy
        // record, still passes the base-type checks made later by valImgtype and
        // BaseImageType.getEnumMember.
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
        // Unmanaged homes keep LOCAL storage. Only the managed-source branch replaces this value
        // from the working copy's stored storage type.
        StorageType srcStType = StorageType.LOCAL;
        StorageType dstStType = null;
        boolean isSrcLocalACFS = false;
        boolean isDbExistonWC = false;
        // Both sharedness flags start as true and are overwritten only for LOCAL storage. NFS and
        // RHP_MANAGED homes therefore count as shared when valWcSharedness compares source and
        // target.
        boolean isSrcShared = true;
        boolean isDstShared = true;
        boolean isManagedHome = false;
        String dstHomeOwner = null;

        // For an upgrade the target is given as DESTWORKINGCOPY. Copying it into NEWWORKINGCOPY
        // lets every later step and helper read a single option name. A move instead marks
        // IS_MOV_DB in the parameters.
        if (action.equals(GHOperationType.METHOD.UPGRADE_DATABASE)) {
            setArgument(GridHomeOption.NEWWORKINGCOPY.toString(),
                    getArgValue(GridHomeOption.DESTWORKINGCOPY.toString()));
        } else if (action.equals(GHOperationType.METHOD.MOVE_DATABASE)) {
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
        // Example: -dbname "db1,db2" gives [db1, db2]. No -dbname leaves an empty list, which
        // later means every database of the source home. A fresh ArrayList is made because
        // Arrays.asList returns a fixed-size list.
        List<String> dbs = new ArrayList<String>();
        if (dbName != null) {
            dbs = new ArrayList<String>(Arrays.asList(dbName.split(",")));
        }
        String notify = getArgValue(GridHomeOption.NOTIFY.toString());

        // These three flags only test whether the option is present; any non-null value counts,
        // including an empty string.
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
            // A default GI move, whose one-node-per-batch plan was generated by this class, cannot
            // be resumed with -continue and fails with message 1719. A missing state record is
            // tolerated here because endMove and continueMove report that case themselves.
            try {
                MoveDBStateInfo state = batchMove.getMoveDBStateInfo();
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
            // -abort deletes the stored move states and reports plain success. -continue and
            // -revert share the continueMove path, and the batch move's summary becomes the
            // result. Neither path reaches the source-resolution code below.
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
            // Only a move checks for a rerun or a revert. A non-null result means isRerunOrRevert
            // has already resumed or reverted an earlier batch move, and its summary is returned
            // unchanged.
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
                // An upgrade may name neither a source working copy nor a source path. The source
                // is then derived from the database's configured Oracle home, read from this
                // cluster or from the client's FETCH_DBINFO. It becomes OLDWORKINGCOPY when a
                // working copy is registered at that path and site, and SOURCEHOME_PATH otherwise.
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
                        // Reads the database's Oracle home from this cluster's configuration
                        // through the DB software home object. A null or empty answer is reported
                        // below as message 1534.
                        oracleHome = dbHome.getOracleHome(dbName);
                    } else if (isGHS()) {
                        Trace.out("Client is not null, db should be configured "
                                + "in client");
                        Map<String, String> dbInfo = null;
                        // The client replies with a result string. A failed result is handed
                        // straight back to the caller; on success, homePath is taken from the
                        // return values.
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
                    // When a client is named but this node is not a server, neither lookup runs,
                    // so oracleHome stays null and message 1534 is thrown with the client as the
                    // site.
                    site = (client == null) ? clusterName : client;
                    if (oracleHome == null || oracleHome.isEmpty()) {
                        Trace.out("DB %s does not exist in %s", dbName, site);
                        throw new OperationException(m_msgBndl.getMessage(
                                "1534", true,
                                new Object[]{dbName, site}));
                    } else {
                        Trace.out("Oracle home is %s", oracleHome);
                    } // end if/else(oracleHome == null)
                    // The lookup matches on both path and site, so a working copy registered at
                    // the same path on another site is not picked up. No match means the home is
                    // unmanaged.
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
                // A non-null value means a cancel was requested for this UID, and the operation
                // stops with that value as its result. The same check is repeated after the
                // privilege check, so a cancel issued in between is also honoured.
                if (ghopIntrupt != null) {
                    Trace.out("Interrrupted ...");
                    return ghopIntrupt;
                }
                // validate user privs
                Trace.out(
                        "Checking if the user has privilege to perform operation ...");
                // Privileges are checked as a MOVE_DB operation on a working-copy holder for both
                // move and upgrade. A non-success result string is returned unchanged.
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
                // isManagedHome is fixed only here, after the upgrade lookup above may have filled
                // swcName from the database's home.
                isManagedHome = swcName != null;
                // Source and target must differ. Naming the same working copy gives an EXCEPTION
                // status with message 1161 for a move or 1342 for an upgrade, returned rather than
                // thrown.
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
                    // With several databases, DBNAME is dropped while WorkingCopyOperationImpl is
                    // built, so fetchWCInfo sees no comma list. Afterwards it is written back as a
                    // joined list. A single database name stays in place throughout.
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

                    // An incomplete source working copy is refused with message 1198 for a move or
                    // 1357 for an upgrade, returned as a status string.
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
                    // A source working copy bound to a node is a single-instance home and goes to
                    // moveSIDB. Everything after this point assumes a RAC home.
                    if (node != null && !node.trim().isEmpty()) {
                        Trace.out("SIDB src wc is on node %s", node);
                        return moveSIDB(swc, action);
                    } // end if(swc.getNode() != null)            

                    // A site without RHP enabled goes to the pre-12.2 path. That path reaches a
                    // node directly with credentials and needs -targetnode or -batches.
                    boolean isSiteRHPEnabled = swc.isSiteRHPEnabled();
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
                    // SRCHOME_VER is read back from the parameters by moveDBPre122GI and
                    // moveSIDBHelper, so it must be set before either runs.
                    setParameter(InternalParameter.SRCHOME_VER.toString(),
                            srcVer);
                    srcGroups = swc.getGroups();
                    srcImgtype = swc.getImageType();
                    srcBaseImgtype = swc.getBaseType();
                    srcImgName = swc.getImageName();
                    srcStTypeStr = swc.getStorageType();
                    // Maps the stored storage-type string back to the enum. The LOCAL, NFS and
                    // RHP_MANAGED comparisons below and in the later move phase depend on it.
                    srcStType = StorageType.getEnumMember(srcStTypeStr);
                    isSrcLocalACFS = swc.isLocalACFS();
                    srcBugNums = swc.getWCBugNumbers();
                    if (srcStType == StorageType.LOCAL) {
                        isSrcShared = swc.isShared();
                    }
                    // Any base type other than DB software is refused (message 1205 or 1343). For
                    // a move, valProv then requires -nonrolling when the source version is older
                    // than 11.2.
                    validateSrcimgtype(srcBaseImgtype, action);

                    // validate provisioning options
                    if (action.equals(GHOperationType.METHOD.MOVE_DATABASE)) {
                        valProv(srcVer, nonRolling);
                    }

                    validateSitePriv(srcsiteName, action, true);

                    // The patched working copy inherits the source's Oracle base. createPatchedWC
                    // later reads ORACLEBASE from the arguments. The user's own -oraclebase value
                    // was already captured in oraBase for valPatchedWC.
                    setArgument(GridHomeOption.ORACLEBASE.toString(),
                            wcbase);

                    // remote operation when the source wc is on a client
                    if (isGHC() || (isGHS() && !clusterName.equalsIgnoreCase(srcsiteName))) {
                        // The source is on another site, either seen from a client or from a
                        // server whose cluster name differs. CLIENT is set to that site for
                        // createPatchedWC and the remote calls.
                        Trace.out("Client is %s; remote provisioning ...",
                                srcsiteName);
                        setArgument(GridHomeOption.CLIENT.toString(), srcsiteName);
                    } // end if(isGHC)               

                    // Element 0 of the split client id is used both as the destination home owner
                    // and as the USER argument that later creation and user checks read.
                    dstHomeOwner = ServerCommon.splitClientID(srcUser)[0];
                    setArgument(GridHomeOption.USER.toString(), dstHomeOwner);
                } // end if(swcName != null)         
                else {
                    Map<String, String> srcInfo = null;
                    // Unmanaged source: srcHome is the given path, and every attribute is read
                    // from the home itself, because the repository has no record of it.
                    srcHome = srcHomePath;
                    String node = getArgValue(GridHomeOption.TARGETNODE.toString());
                    // With -batches, the first node of the first batch takes the place of
                    // -targetnode. For example, batches [[n1,n2],[n3]] select n1, which is also
                    // written back as TARGETNODE.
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
                    // For a client site, the site record decides. An RHP-enabled site supplies its
                    // cluster version. A site that is not RHP-enabled requires -targetnode, and
                    // without it message 1595 is thrown.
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
                        // No client and no node means the home is on this cluster. siteVersion
                        // gets a new Version instance, so it is non-null for the later isPre122
                        // checks.
                        Trace.out("source home exists on local cluster");
                        siteVersion = new Version();
                    } // end if/else(client != null)
                    boolean isActiveNode = false;
                    RemoteUserInfo uInfo = null;
                    if (node != null) {
                        // A node in this cluster needs no credentials, and -sudouser or -root with
                        // it fails with message 1374. A remote node whose site version is unknown
                        // or pre-12.2 needs them, otherwise message 1373 is thrown.
                        isActiveNode = isActiveNode(node);
                        if (isActiveNode) {
                            Trace.out("node %s belongs to this cluster", node);
                            siteVersion = new Version();
                        } // end if(isActiveNode)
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
                        // When credentials exist but the version is still unknown, the node is
                        // probed. A cluster member yields its clusterware version and cluster
                        // name. Otherwise an Oracle Restart node yields its version. A node that
                        // is neither leaves siteVersion null, and null is later treated as "not in
                        // a cluster".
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
                    // Source details come from one of three places: the remote node when
                    // credentials exist, the client through FETCH_SRCHOMEINFO, or this cluster.
                    // Each must supply the map keys srcHomeVer, srcHomeBugNums, srcHomeGroups,
                    // srcHomeUser and srcHomeShared, which are read below.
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
                    // Groups are optional. When present they are reformatted and parsed against
                    // the source version into the OracleGroupsEnum map that valWcGroups and the
                    // creation helpers use.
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

                    // A pre-12.2 site is sent to the pre-12.2 path before the node-based SIDB
                    // check. SRCHOME_SITE is set first for the code on that path.
                    if ((siteVersion != null) && (Version.isPre122(siteVersion))) {
                        setParameter(InternalParameter.SRCHOME_SITE.toString(), srcsiteName);
                        Trace.out("unmanaged home exists on a pre 12.2 cluster");
                        return moveDBPre122GI(srcHome, node,
                                BaseImageType.ORACLEDBSOFTWARE.toString(), srcStType,
                                oraBase, srcGroups, srcBugNums, siteVersion,
                                action);
                    } // end if(site version pre 12.2)                    
                    // Any remaining node-based unmanaged home is handled as a single-instance home
                    // on that node, using the Oracle base from the command line.
                    if (node != null) {
                        Trace.out("unmanaged home %s is an SIDB home on node %s",
                                srcHome, node);
                        return moveSIDBHelper(srcHome, node,
                                BaseImageType.ORACLEDBSOFTWARE.toString(),
                                oraBase, siteVersion, srcGroups, srcBugNums, action);
                    } // end if(node != null)            

                    // Builds the client-qualified user id that valWcuser compares with the target
                    // working copy's stored user.
                    srcUser = ServerCommon.getClientID(srcHomeUsr, srcsiteName);
                    Trace.out("Source user name is...." + srcUser);
                    // shared attribute of unmanaged home
                    String isSharedPath = srcInfo.get("srcHomeShared");
                    Trace.out(
                            "Unmanaged home is shared path..." + isSharedPath);
                    // Only the exact string TRUE counts as shared. The srcHomeShared entry must be
                    // present in the map for this comparison.
                    isSrcShared = (isSharedPath).equals("TRUE");
                    Trace.out("Unmanaged home is shared path..." + Boolean.toString(isSrcShared));
                } // end if/else(swcName != null)         

                // sets source home and source cluster name in ghop params    
                setParameter(InternalParameter.SRCHOME.toString(), srcHome);
                // SRCHOME and SRCHOME_SITE go into the parameters so that helpers built from
                // parametersToString(), such as createPatchedWC, see the resolved source.
                setParameter(InternalParameter.SRCHOME_SITE.toString(),
                        srcsiteName);
            } // end try{}   
            catch (ConfigurationException ce) {
                // Every checked failure while the source is resolved is logged and wrapped in
                // OperationException, so callers only ever see one exception type. The same
                // pattern repeats for each catch below.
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
            // Smart move is refused for pre-12.2 sites. isPre122 is evaluated only when -smartmove
            // is given, so a null siteVersion passes when the option is absent.
            valOptions4GIVersion(siteVersion);

            try {
                // Checks -disconnect, -noreplay and -draintimeout against the source home's own
                // version, which can be older than the cluster version checked above.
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
            // Credentials are only meaningful for pre-12.2 targets. Giving -sudouser or -root for
            // any other target fails here with message 1374.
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
                // Source on a client cluster. An NFS working copy is exported first, and each
                // named database is validated remotely one at a time with DBNAME set to just that
                // name. For example [db1, db2] is checked as db1, then db2, and DBNAME is then
                // reset to the joined list.
                if (isGHS() && !clusterName.equalsIgnoreCase(srcsiteName)) {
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
                            // A client answer of FALSE means the database is not in the source
                            // home. Message 1298 names the working copy and 1318 names the home
                            // path.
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
                        // Without -dbname, the client lists the home's databases. On pre-12.2
                        // sites, -root is reset to an empty value and the superuser password is
                        // set again after the call.
                        String supwrd = getArgValue(
                                GridHomeOption.SUPERUSER_PASSWORD.toString());
                        String rootOp = getArgValue(GridHomeOption.ROOT.toString());
                        Trace.out("-dbname option was not specified");
                        retVal = invokeRHPC(ghcName,
                                ClientProxy.ClientMethod.FETCH_DBINFO);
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
                        // An empty list "[]" is treated as an error only when a database-move
                        // checkpoint for this pair already exists (message 1204); otherwise the
                        // flow continues. This checkpoint name joins source and target with "+",
                        // for example wc1+wc2.
                        if (dbNames.equals("[]")) {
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
                    // On this cluster, each named database must belong to the source home. With
                    // none named, validateWcHasDb refuses an empty home unless an unfinished
                    // checkpoint exists, and dbNames keeps the list's string form for the result
                    // mail.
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

            // Checkpoint file for creating the patched working copy. A managed source wc1 moving
            // to wc2 gives wc1_wc2; an unmanaged source uses the home path's hashCode in place of
            // the name. createPatchedWC and moveSIDBHelper build the same name, so they share this
            // checkpoint.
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
                // A creation checkpoint that exists but is not marked successful means an earlier
                // run stopped during creation, so creation is retried before the fetch. Otherwise
                // the copy must already exist and pass valPatchedWC, which refuses -path, -image
                // and -oraclebase for an existing copy.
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
                // isShared is read only for LOCAL target storage; other types keep the default
                // true.
                if (dstStType == StorageType.LOCAL) {
                    isDstShared = pwc.isShared();
                } // end if(dstStType == LOCAL)
                dstNode = pwc.getNode();
            } // end try{}
            catch (EntityNotExistsException ene) { // retry wc creation
                Trace.out("Workingcopy %s does not exist" + ene, pwcName);
                // A missing patched working copy is created from -image. retry makes the fetch
                // below run once more, and a second miss there is fatal.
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

            // The target must be a RAC home, one not bound to a node, or message 1488 is thrown.
            // The pair is then compared on base type, version, site, user, bug numbers and groups,
            // and each val* call throws on a mismatch.
            try {
                Trace.out("validating source and target working copies ...");                

                // unsupported if target wc is not a RAC home
                if (dstNode != null && !dstNode.trim().isEmpty()) {
                    Trace.out("Target wc %s is not a RAC home", pwcName);
                    throw new OperationException(m_msgBndl.getMessage(
                            "1488", true,
                            new Object[]{pwcName}));
                } // end if(dstNode != null)                     
                valImgtype(srcBaseImgtype, dstBaseImgtype, action);
                valImgver(srcVer, dstVer, action);
                valWcsite(srcsiteName, dstsiteName, action);
                valWcuser(srcUser, dstUser, swcName, pwcName, action);
                Trace.out("1 valBugNumsDelta");
                valBugNumsDelta(srcBugNums, dstBugNums, action);
                valWcGroups(srcGroups, dstGroups, action);
                Trace.out(
                        "finished validating source and target working copies");
                // Sharedness is checked here only when this is not a server or the source is on
                // this cluster. For a client source, the storage facts are passed as parameters,
                // the client runs MOVEDB_SHAREDCHECK, and any non-SUCCESS result is returned.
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
            // Recipients are resolved before the move, so a target owner without a mail id under
            // -notify fails early with message 1402.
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

            // -eval only evaluates. Progress messages are suppressed, and moveDatabase returns
            // before it changes anything.
            boolean isEval = (getArgValue(GridHomeOption.EVAL.toString()) != null);

            try {
                // Source on a client cluster. Everything the client needs travels as parameters
                // before MOVE_DATABASE is invoked on it. The upgrade uses the same client method;
                // moveInternalRHPC in this class tells the two apart by the command-line verb.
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
                    // The image type is converted for the client's software version by
                    // getImageTypeForClient.
                    setParameter(InternalParameter.IMAGE_TYPE.toString(),
                            getImageTypeForClient(srcImgtype, srcBaseImgtype, version)); 
                    setParameter(InternalParameter.BASE_TYPE.toString(),
                            srcBaseImgtype);
                    setParameter(InternalParameter.MOUNT_PATH.toString(),
                            srcHome);
                    setParameter(InternalParameter.STORAGE_TYPE.toString(),
                            srcStType.toString());
                    setParameter(InternalParameter.DBSW_VER.toString(), srcVer);
                    // LOCAL_FSEXIST is set only for a managed source, because swc is null for an
                    // unmanaged one.
                    if (swcName != null) {
                        String isLocalACFSstr = null;
                        isLocalACFSstr = (swc.isLocalACFS()) ? "TRUE" : "FALSE";
                        setParameter(InternalParameter.LOCAL_FSEXIST.toString(),
                                isLocalACFSstr);
                    }
                    writeMessage(m_msgBndl.getMessage("_014", false));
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
                    // Source on the server's own cluster. An NFS-backed source working copy first
                    // needs its file system checked; checkACFSRunning returns a non-null failure
                    // result that ends the operation.
                    Trace.out(
                            "Performing move database operation on GHS ...");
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
                        // The closing message is skipped when -batches was given or under -eval.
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
                        // Pre and post user actions run only when the patched working copy defines
                        // any for UPGRADE_DATABASE. The pre hook creates m_uaOp, and the post hook
                        // uses and clears it. The single -dbname value is wrapped as a one-element
                        // list.
                        if (!(m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE).isEmpty())) {
                            Trace.out("Executing pre-useraction for UPGRADE database");
                            List<String> tempDbs = new ArrayList<>();
                            tempDbs.add(dbName);
                            preUserActionMove(pwcName, false, tempDbs, srcHome, UserActionOperationType.UPGRADE_DATABASE);
                        }
                        dbHomeUpgrade.upgradeDatabase(srcHome, dstHome, dstHomeOwner, dbName, srcVrsn);
                        if (!(m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE, false).isEmpty())) {
                            Trace.out("Executing post-useraction for UPGRADE database");
                            executePostUserActionMove(UserActionOperationType.UPGRADE_DATABASE);
                        }
                        writeMessage(m_msgBndl.getMessage("1360", false));
                        retVal = GridHomeActionResult.genSuccessOutput();
                    } // end if/else(action == MOVE_DATABASE)                    
                } // end if/else(isGHS)
                else {
                    // Running on a client. An NFS source needs its image's file system running;
                    // otherwise message 1271 (move) or 1353 (upgrade) is returned with the ACFS
                    // name and volume device, and startNFS is called on the home. An RHP_MANAGED
                    // source is checked with checkACFSRunning instead.
                    Trace.out("Performing move database operation on GHC ...");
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
                // The result string is passed to sendMail together with -notify and the
                // recipients, and sendMail's return value becomes the result. The mail text uses
                // -dbname when given, else the discovered database list.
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
    }

    /**
     * Client-side handler for a move or upgrade requested by the server. It fails outside a GHC
     * container. Apart from the command-line verb and noun, every input comes from parameters the
     * server set before invoking it: SRCHOME, DESTHOME, DESTHOMEOWNER, DBSW_VER, STORAGE_TYPE and
     * MOUNT_PATH.
     */
    String moveInternalRHPC() throws OperationException
    {
        validateContainer(GHOperationCommonImpl.ContainerType.GHC, "DOI_moveInternalRHPC-01");

        try {
            GHOperationType.METHOD action = null;
            String verb    = getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
            String noun    = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());

            // The noun must be database and the verb move or upgrade, because action is
            // dereferenced below.
            if (noun.equals("database"))
            {
                if (verb.equals("move"))
                    action = GHOperationType.METHOD.MOVE_DATABASE;
                else if (verb.equals("upgrade"))
                    action = GHOperationType.METHOD.UPGRADE_DATABASE;
            }

            // Here -revert is also resumed through continueMove, the same as -continue.
            boolean isContinue = getArgValue(GridHomeOption.CONTINUE.toString()) != null ||
                getArgValue(GridHomeOption.REVERT.toString()) != null;

            String srcHome = getParamValue(InternalParameter.SRCHOME.toString());
            if (isContinue) {
                BatchMoveOpImpl batchMove=new BatchMoveOpImpl(m_ghOpCommonImpl, parametersToString(), argumentsToString());
                batchMove.continueMove();
                return batchMove.getSummary();
            }

            //destFolder and dstHomeOwner Attributes
            String pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());

            String dstHome = getParamValue(InternalParameter.DESTHOME.toString());
            String dstUser = getParamValue(InternalParameter.DESTHOMEOWNER.toString());
            String dbName = getArgValue(GridHomeOption.DBNAME.toString());
            String wcVerstr = getParamValue(InternalParameter.DBSW_VER.toString()); 
            // DESTHOMEOWNER can carry a suffix after "@", and element 0 is the plain owner. For
            // example, dbuser@site1 gives dbuser.
            String userarr[] = dstUser.split("@");
            String stTypeStr = getParamValue(InternalParameter.STORAGE_TYPE.toString());
            StorageType stType = StorageType.getEnumMember(stTypeStr);
            // An NFS home gets startNFS on MOUNT_PATH, which the server sets to the source home.
            // An RHP_MANAGED source is checked for ACFS only when a source working copy is named.
            if (stType == StorageType.NFS) {
                String mtPath = getParamValue(InternalParameter.MOUNT_PATH.toString());
                startNFS(mtPath);
            }
            else if (stType == StorageType.RHP_MANAGED) {
                String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
                if (swcName != null)
                {
                    String retVal = checkACFSRunning(srcHome, dbName, swcName, action);
                    if (retVal != null)
                        return retVal;
                }
            }

            if (action.equals(GHOperationType.METHOD.MOVE_DATABASE)) {
                //Move database
                return moveDatabase(srcHome, dstHome, userarr[0], wcVerstr);
            }
            else if (action.equals(GHOperationType.METHOD.UPGRADE_DATABASE)) {
                OracleDBHomeUpgrade dbHomeUpgrade  = new 
                                 OracleDBHomeUpgradeImpl(m_plsnr);
                // upgrade database
                Version srcVrsn = Version.getVersion(wcVerstr);
                // m_wcInfo is null in a fresh client-side instance, so the patched working copy is
                // fetched to read its user-action lists.
                if (m_wcInfo == null) {
                    try
                    {
                        Trace.out("Fetching WCInfo for pwc %s ...", pwcName);
                        WorkingCopyOperationImpl wcOp =
                            new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(),
                            argumentsToString());
                        m_wcInfo  = wcOp.fetchWCInfo(pwcName);
                    }
                    catch (EntityNotExistsException e)
                    {
                        Trace.out("EntityNotExistsException: " + e.getMessage());
                        throw new OperationException(e);
                    }
                }
                //specify the event type in repo, and get and start useractionthread
                if (!m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE).isEmpty() )
                {
                    Trace.out("Executing pre useraction for UPGRADE database");
                    List <String> dbs = new ArrayList<String>();
                    dbs.add(dbName);
                    preUserActionMove(pwcName, false, dbs, srcHome, UserActionOperationType.UPGRADE_DATABASE);
                }

                dbHomeUpgrade.upgradeDatabase(srcHome, dstHome, userarr[0], dbName, srcVrsn);
                if (!m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE, false).isEmpty())
                {
                    Trace.out("Executing post useraction for UPGRADE database");
                    executePostUserActionMove(UserActionOperationType.UPGRADE_DATABASE);
                }
            }
            return GridHomeActionResult.genSuccessOutput();
        } catch (ConfigurationException | SoftwareHomeException | PatchHomeException | GridHomeActionException
            | GridHomeClientException e)
        {
            Trace.out("attempt to process 'move database' JMX request from RHPS failed with exception "
                + "%s : %s", e.getClass().getName(), e);
            throw new OperationException(e);
        }
    }

    /**
     * Handles a managed source on a site without RHP enabled. A node-bound copy goes to moveSIDB.
     * A RAC copy needs -targetnode or -batches, whose first node is used. Base, user, version and
     * site come from the working copy, while bug numbers and the cluster version are read from the
     * node with credentials. moveDBPre122GI then does the work.
     */
    private String moveDBpre122GI(WCInfo swc, GHOperationType.METHOD action) throws OperationException
    {
        if (swc == null) {
            throw new OperationException(m_msgBndl.getMessage("1069",
                    true, new Object[] {"dbpatchUpgrade-SIDBMove1-error1"}));
        }
        if (action == null) {
            throw new OperationException(m_msgBndl.getMessage("1069",
                    true, new Object[] {"dbpatchUpgrade-SIDBMove1-error2"}));
        }
        String node = swc.getNode();
        //handle SIDB homes
        if (node != null && !node.trim().isEmpty()) {
            Trace.out("Src wc is an SIDB home on node %s", node);
            return moveSIDB(swc, action);
        }

        //handle RAC homes
        String srcHome = swc.getHomePath();
        
        Trace.out("Src wc is a RAC home on a pre-12.2 cluster");
        node = getArgValue(GridHomeOption.TARGETNODE.toString());
        // with user-specified batches, the first node of the first batch is the target node
        if (getArgValue(GridHomeOption.BATCHES.toString()) != null) {
            Trace.out("user-specified batches");
            BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl, parametersToString(), argumentsToString());
            node = (String) ((List<?>) batchMove.retrieveUserSpecifiedBatches().get(0)).get(0);
            setArgument(GridHomeOption.TARGETNODE.toString(), node);
        }

        if (node == null) {
            Trace.out("-targetnode is required for performing move operation on pre-12.2 cluster");
            throw new OperationException(m_msgBndl.getMessage("1595",
                    true, new Object[] {GridHomeOption.TARGETNODE.toString()}));
        }

        String wcbase= swc.getOracleBase();
        setArgument(GridHomeOption.ORACLEBASE.toString(), wcbase);
        String srcUser = swc.getUserName();
        String userarr[] = ServerCommon.splitClientID(srcUser);
        setArgument(GridHomeOption.USER.toString(), userarr[0]);
        String dstHomeOwner = userarr[0];
        String srcVer = swc.getVersion();
        setParameter(InternalParameter.SRCHOME_VER.toString(), srcVer);
        String srcSite = swc.getSiteName();
        setParameter(InternalParameter.SRCHOME_SITE.toString(), srcSite);

        String srcBugNums = "";
        // getRemoteUserInfo reads the credential options. The same credentials serve the opatch
        // query and the cluster-version lookup.
        RemoteUserInfo uInfo = getRemoteUserInfo();
        try
        {
            srcBugNums = getBugNumbers(srcHome, uInfo, dstHomeOwner, srcVer, node);
        } catch (InvalidArgsException | CmdToolUtilException | ConfigurationException e)
        {
            Trace.out("Attempt to fetch sourceHome bug numbers failed with exception %s : %s", e.getClass().getName(),
                    e.getMessage());
            throw new OperationException(e);
        }

        EnumMap<OracleGroupsEnum , String> srcGroups= swc.getGroups();
        Version siteVer = getRemoteClusterVersion(node, uInfo);

        String srcStTypeStr = swc.getStorageType();
        StorageType srcStType = StorageType.getEnumMember(srcStTypeStr);
        
        String srcBaseImgtype = swc.getBaseType();
        //baseimgtype validation
        validateSrcimgtype(srcBaseImgtype, action);
        // oraBase is passed as null, so an existing target is not checked for -oraclebase by
        // valPatchedWC on this path.
        return moveDBPre122GI(srcHome, node, srcBaseImgtype, srcStType, null,
            srcGroups, srcBugNums, siteVer, action);
    }

    private String getBugNumbers(String srcHome, RemoteUserInfo uInfo, 
        String dstHomeOwner, String srcVer, String node)
        throws InvalidArgsException, ConfigurationException,
        CmdToolUtilException
    {
        List<String> srcBugNumbersLst;
        
        OPATCHUtil opatchUtil = new OPATCHUtil(srcHome, uInfo, dstHomeOwner);
        if (!Version.isPre11204(Version.getVersion(srcVer)))
            srcBugNumbersLst = opatchUtil.getBugNumbersLspatches(srcHome, null, node);
        else   // Support lsinventory for pre-11.2.0.4 src homes
            srcBugNumbersLst = opatchUtil.getBugNumbersLsinventory(srcHome, null, node);
        String srcBugNums = Utils.strListToList2(srcBugNumbersLst);
        return srcBugNums;
    }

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
      // This path always connects to the node directly, so -sudouser or -root is mandatory
      // (message 1373).
      Trace.out("Credentials required for connecting to remote node");
      throw new OperationException(m_msgBndl.getMessage("1373", true));
    }

    // Flow: check options against the site version, gather the databases, and hand off to the SIDB
    // helper when every one runs as a single instance on one node. Otherwise validate or create
    // the target, then either upgrade one database or store move states and run a rolling batch
    // move over every node of the target cluster.
    valOptions4GIVersion(siteVer);

    Trace.out("Retrieving root credentials ...");
    RemoteUserInfo uInfo = getRemoteUserInfo();
    RemoteFactory rf = RemoteFactory.getInstance();

    // retrieve src working copy
    String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
    // retrieve patched working copy
    String pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());

    // WORKINGCOPY is set to the target so that the working-copy operations built later act on the
    // patched copy.
    setArgument(GridHomeOption.WORKINGCOPY.toString(), pwcName);
    getArgValue(GridHomeOption.PATH.toString());

    getArgValue(GridHomeOption.IMAGE.toString());
    getParamValue(InternalParameter.CLUSTERNAME.toString());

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

    // CLIENT is removed because this path reaches the node with credentials and not through a
    // client.
    removeArgument(GridHomeOption.CLIENT.toString());

    // retrieve field home owner
    String srcUser = getArgValue(GridHomeOption.USER.toString());

    // get the version of the home containing the database

    String srcVer = getParamValue(InternalParameter.SRCHOME_VER.toString());

    // Source sharedness starts false and is read from the node only after the SIDB test.
    // Destination sharedness defaults to true.
    boolean isSrcShared = false, isDestShared = true;
    
    Version srcver = null;

    try
    {
      // check if the specified options are supported for the db version
      Trace.out("checking if specified options are supported for db version %s ...",
        srcVer);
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
      // Without -dbname, RHPHELPER lists the node's databases with their homes. Only those whose
      // home string equals srcHome exactly are moved, so a differently written path for the same
      // home does not match.
      try
      {
        Trace.out("identifying DBs in home %s",srcHome);

        RHPHELPERUtil rhphelper = new RHPHELPERUtil(srcHome,
       uInfo, srcUser,true,false,srcver);
        Map<String, String> dbsInfo = rhphelper.getDBInfo(node);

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

    Trace.out("DBs %s will be moved",dbs);

    List<String> racDBs = new ArrayList<String>();
    Map<String, List<String>> onlineInsts = null;

    try 
    {
      Trace.out("verifying that the specified databases belong to"+
      " the source home ...");
      RHPHELPERUtil rhphelper = new RHPHELPERUtil(srcHome,
       uInfo, srcUser, true, false,srcver);
      // isSIDBMove stays true only when every database is a single-instance database and all
      // running ones run on one node. For example, db1 and db2 both on n1 keep it true, while db2
      // on n2 turns it false. A single-instance database with no running instance leaves it
      // unchanged. Any other type turns it false, and RAC databases are collected in racDBs.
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
            // Takes the first node in that database's list of running nodes.
            String onlineNode = new ArrayList<String>(onlineInsts.get(db)).get(0);
            Trace.out("SIDB %s is running on %s",db,onlineNode);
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
        // Passes false for isSrcWCSIDBHome, so the target is not required to be bound to the node.
        return moveSIDBHelper(false, srcHome, node, srcBaseImgtype, oraBase, siteVer, srcGroups, srcBugNums, action);
      }
      Trace.out("source home is a RAC home");
      // Reached only for the RAC case; the source home's sharedness is read on the node through
      // RHPHELPER.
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
      // dstUser is the plain user part. The target's bug numbers are read from the node with
      // opatch, not from the repository.
      dstUser = splitClientID(pwc.getUserName())[0];
      dstImgtype = pwc.getImageType();
      dstBaseImgtype = pwc.getBaseType();
      dstNode = pwc.getNode();
      dstBugNums = getBugNumbers(dstHome, uInfo, dstUser, dstVerStr, node);
      dstGroups = pwc.getGroups();
      String dstStTypeStr = pwc.getStorageType();
      if(StorageType.getEnumMember(dstStTypeStr)==StorageType.LOCAL)
        isDestShared = pwc.isShared();

      // The target is checked as LOCAL storage here, using its own isShared flag when the record
      // says LOCAL.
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
      // Missing target: SOURCEHOME_PATH is set to srcHome because createPatchedWC112GI builds
      // RHPHELPER on it. The copy is created as a standalone copy on the node, and the fetch is
      // repeated below.
      retry = true;
      Trace.out("Patched WC %s doesn't exist and will be created",pwcName);

      setArgument(GridHomeOption.SOURCEHOME_PATH.toString(), srcHome);
      createPatchedWC112GI(isSrcShared,srcStType,srcBaseImgtype,srcVer,srcGroups,srcBugNums,node,action);
    }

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
    // The target must be a RAC home not bound to a node, or message 1488 is thrown.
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
    // Checked remotely because uInfo is set. -nonrolling becomes mandatory when a patch reported
    // for the target is not rolling.
    validateNonrollingOption(srcHome,dstHome,srcver,srcUser,node,uInfo);

    // check if same valid groups or subset
    valWcGroups(srcGroups, dstGroups, action);
    
    Trace.out("finished validating source and target working copies");

    // Defaults to exception output; only the upgrade branch or the batch summary replaces it.
    String retVal = GridHomeActionResult.genExceptionOutput(new String[0]);
  
    try
    {
      // upgrade case

      if(action.equals(GHOperationType.METHOD.UPGRADE_DATABASE))
      {
        // Upgrade: the target version must not be newer than the cluster version, and the database
        // must belong to the source home. The upgrade runs as the source user on the node
        // RHPHELPER reports for stopping the database. Only the single -dbname value is used.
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
        // m_wcInfo is set first because the user-action helpers read the action lists and files
        // from it.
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
      
      // RHPHELPER is built on the destination home for the type and admin-managed queries that
      // follow.
      RHPHELPERUtil rhphelper = new RHPHELPERUtil(dstHome, uInfo, srcUser,true, false,srcver);

      List<MoveDBStateInfo.DBInfo> dbInfos = new ArrayList<MoveDBStateInfo.DBInfo>();
      List<String> dbInfoStrList = new ArrayList<String>();

      // Each database is checked against the source home and becomes a DBInfo record holding
      // names, homes, user, version, type and admin-managed flag. The string forms are stored in
      // DB_NAMES for the batch move.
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

      // The node list comes from the target cluster's GI home, found through the given node.
      String tgtGIHome = rf.getCRSHomeOfRemoteCluster(node,uInfo,true);
      Trace.out("GI home of target cluster : %s",tgtGIHome);
      List<String> clusterNodes = new ArrayList<String>(rhphelper.getClusterNodes(node));
      Trace.out("Nodes in target cluster : %s",clusterNodes.toString());

      writeMessage(m_msgBndl.getMessage("1308", false, new Object[]{ Utils.strListToList2(dbs) }));
      List<List<String>> batchesList = new ArrayList<List<String>>();
      // User batches are kept, and every cluster node they leave out is appended as its own batch.
      // For example, nodes n1, n2, n3 with -batches [[n1,n2]] give [[n1,n2],[n3]]. Without
      // -batches each node is a batch, and SMARTMOVE plus DEFAULT_MOVE_GI mark the plan as a
      // default move.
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
        setArgument(GridHomeOption.SMARTMOVE.toString(), "TRUE");
        setParameter(InternalParameter.DEFAULT_MOVE_GI.toString(), "TRUE");
      }

      Trace.out("batches : %s",batchesList.toString());
      // The plan and move settings are written to the arguments and parameters before
      // BatchMoveOpImpl is built, because it reads them from the serialized strings. Options not
      // given become NOT_SPECIFIED, and the drain timeout becomes -1.
      setArgument(GridHomeOption.BATCHES.toString(), 
      BatchMoveOpImpl.batches2String(batchesList));
      setParameter(InternalParameter.DB_NAMES.toString(), Utils.strListToList2(dbInfoStrList));
      setParameter(InternalParameter.SRCHOME.toString(),srcHome);
      setParameter(InternalParameter.DESTHOME.toString(),dstHome);
      setParameter(InternalParameter.DESTHOMEOWNER.toString(),srcUser);
      setArgument(GridHomeOption.DISCONNECT.toString(), isDisconnect? Boolean.TRUE.toString():"NOT_SPECIFIED");
      setArgument(GridHomeOption.NOREPLAY.toString(), isNoreplay ? Boolean.TRUE.toString(): "NOT_SPECIFIED");
      setArgument(GridHomeOption.DRAINTIMEOUT.toString(),Integer.toString(-1));
      setArgument(GridHomeOption.STOPOPTION.toString(), stopOption !=null? stopOption:"NOT_SPECIFIED");

      try
      {
        // CONTINUE is set so the batch object runs as a continuation. storeMoveDBStates must come
        // before continueMove so the stored states can drive a later rerun, revert or abort.
        setArgument(GridHomeOption.CONTINUE.toString(),"TRUE");
        BatchMoveOpImpl batchMove = new BatchMoveOpImpl(m_ghOpCommonImpl,
       parametersToString(),argumentsToString());
        // upsert MoveDBState resources in backend repo
        Trace.out("Storing MoveDBStates in backend repository ...");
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
      
    // The summary or exception output goes through sendMail, whose return value is the result.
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

    // For example, a 12.1 cluster with a 12.2 target is refused with message 1716, while equal
    // versions pass. An unparsable target version is wrapped as OperationException.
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
    // Handles a managed single-instance working copy. Null inputs and a copy without a node fail
    // with message 1069. -targetnode is refused (1596) because the node comes from the copy. Base,
    // user, version and CLIENT are set from the copy. The site version comes from the repository
    // for RHP sites, and otherwise from the node using credentials.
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
    Version siteVersion = isSiteRHPEnabled ? swc.getSiteVersion() : getRemoteClusterVersion(srcNode, getRemoteUserInfo());

    // get the image
    String imgName = swc.getImageName();

    // get the image type
    String srcImageType = swc.getImageType();

    String srcBaseImgtype = swc.getBaseType();

    String srcBugnums = swc.getWCBugNumbers();
    EnumMap<OracleGroupsEnum, String> srcGroups = swc.getGroups();

    validateSrcimgtype(srcBaseImgtype,action);

    // oraBase is passed as null, so an existing target skips valPatchedWC's -oraclebase check.
    return moveSIDBHelper(srcHome,srcNode,srcBaseImgtype,null,siteVersion,srcGroups,srcBugnums,action);
  }

  private String moveSIDBHelper(String srcHome, String srcNode,
  String srcBaseImgtype, String oraBase, Version siteVer, EnumMap<OracleGroupsEnum, String> srcGroups,
    String srcBugNums, GHOperationType.METHOD action)
    throws OperationException
  {
    // Overload for a source that is itself a single-instance home. Passing true makes
    // moveSIDBHelper require a node-bound target on the same host.
    return moveSIDBHelper(true, srcHome, srcNode, srcBaseImgtype, oraBase, siteVer,srcGroups,srcBugNums,action);
  }

  // Moves (or upgrades) a single-instance database from its source home to a patched working copy,
  // creating the patched working copy first if needed, and sends the result mail.
  private String moveSIDBHelper(boolean isSrcWCSIDBHome, String srcHome, String srcNode, String srcBaseImgtype,
      String oraBase, Version siteVer, EnumMap<OracleGroupsEnum, String> srcGroups, String srcBugNums,
      GHOperationType.METHOD action) throws OperationException {
    Trace.out("Beginning of moveSIDBHelper");
    String dbName = getArgValue(GridHomeOption.DBNAME.toString());
    String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
    String pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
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
    boolean isManagedHome = swcName != null;
    // isActiveNode tells whether the node is in this cluster. siteVer is null when no cluster
    // version was found for the node, as the trace below reports.
    boolean isActiveNode = isActiveNode(srcNode);

    Trace.out("Does node %s belong to a cluster? %b", new Object[] { srcNode, Boolean.valueOf(siteVer != null) });
    // valOptions4SIDBMove refuses batch-only options, options the node's GI cannot use, and
    // credentials that are not needed, and it requires -dbname.
    valOptions4SIDBMove(siteVer);

    if (isManagedHome) {
      validateSitePriv(client, action, true);
    }

    // Credentials are read only for a node with no known cluster or a pre-12.2 cluster, the cases
    // that are reached directly.
    if ((siteVer == null) || (Version.isPre122(siteVer))) {
      Trace.out("Retrieving root credentials ...");
      uInfo = getRemoteUserInfo();
    }

    // CLIENT is dropped for remote nodes reached with credentials and for local nodes on a server.
    // It stays for a remote 12.2+ site, which is later invoked by that name.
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

    // Same creation checkpoint name as internalMove and createPatchedWC, for example wc1_wc2, so
    // an unfinished creation from either path is seen here.
    String ckptFileName = (swcName != null ? swcName : Integer.valueOf(srcHome.hashCode())).toString() + '_'
        + pwcName;
    Trace.out("Checkpoint file name is...%s", ckptFileName);
    String ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE_PWC_CREATION.toString();
    setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
    try {
      WorkingCopyOperationImpl wcOp = new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(),
          argumentsToString());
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
      // A missing target is not an error here. retry creates it using the same mode selection and
      // fetches it again, and a second miss is fatal.
      retry = true;
    }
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
    // Recipients are resolved before the move, and m_wcInfo is set for the user-action hooks that
    // follow.
    emailIds = getEmailIDs(pwc);

    this.m_wcInfo = pwc;
    Trace.out("validating source and target working copies ...");
    // With a single-instance source, the target must also be node-bound (else message 1598) and on
    // the same host. valSIDBNode compares resolved addresses, so two names for one host match.
    if ((isSrcWCSIDBHome) && ((dstNode == null) || (dstNode.trim().isEmpty()))) {
      Trace.out("Patched WC %s is a RAC home", pwcName);
      throw new OperationException(this.m_msgBndl.getMessage("1598", true, new Object[] { pwcName }));
    }
    if ((isSrcWCSIDBHome) && (dstNode != null) && (!dstNode.trim().isEmpty())) {
      Trace.out("Source and Patched WC's are SIDB homes");
      valSIDBNode(srcNode, dstNode, action);
    }
    valImgtype(srcBaseImgtype, dstBaseImgtype, action);
    valWcuser(srcUser, dstUser, swcName, pwcName, action);
    valImgver(srcVer, dstVerStr, action);
    Trace.out("3 valBugNumsDelta");
    valBugNumsDelta(srcBugNums, dstBugNums, action);
    valWcGroups(srcGroups, dstGroups, action);
    Trace.out("finished validating source and target working copies");

    String retVal = GridHomeActionResult.genExceptionOutput(new String[0]);
    try {
      // Upgrade is delegated completely to upgradeSIDB, which follows the same three routes as the
      // move below.
      if (action.equals(GHOperationType.METHOD.UPGRADE_DATABASE)) {
        return upgradeSIDB(srcHome, srcNode, srcVer, dstHome, dstUser, isActiveNode, siteVer, uInfo);
      }

      // A move takes one of three routes: a local node through moveDatabase, a 12.2+ remote site
      // through the client's MOVE_DATABASE method, or a direct connection with credentials, one
      // database at a time. Setting NODE to the single source node is what makes moveDatabase take
      // its single-instance branch.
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
        // valOptions4SIDBMove has already ensured that -dbname is present, so the split is safe
        // here.
        List<String> dbs = new ArrayList<>(Arrays.asList(dbName.split(",")));
        writeMessage(this.m_msgBndl.getMessage("1308", false, new Object[] { Utils.strListToList2(dbs) }));
        Version dbVer = Version.getVersion(srcVer);
        RHPHELPERUtil rhphelper = new RHPHELPERUtil(dstHome, uInfo, srcUser, true, false, dbVer);
        for (String db : dbs) {
          if (siteVer != null) {
            Trace.out("verifying that database %s belongs to the source home", db);
            // Membership in the source home is verified only when the node is in a cluster.
            valDBBelongs2Home(srcHome, db, srcNode, uInfo);
          }
        }
        Trace.out("copying config files ...");
        // Configuration files for every listed database are copied to the target before any
        // database is restarted.
        new OracleDBHomeImpl().copyWCConfig(srcHome, dstHome, srcUser, dbVer, Arrays
            .asList(new String[] { srcNode }), dbs, uInfo);
        Trace.out("finished copying config files");

        // Only options the user gave are applied; the rest keep MoveDatabaseOptionalArgs defaults.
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

        for (String db : dbs) {
          this.m_wcInfo = pwc;
          if (!this.m_wcInfo.getAllUserActionList(UserActionOperationType.MOVE_DATABASE).isEmpty()) {
            Trace.out("executing pre-useractions for db %s ...", db);
            setArgument(GridHomeOption.TARGETNODE.toString(), srcNode);
            executePreUserActionNoRHPC(pwcName, db, UserActionOperationType.MOVE_DATABASE);
            Trace.out("executed pre-useractions for db %s", db);
          }
          // Per-database checkpoint, for example wc1_wc2_db1. A checkpoint already marked
          // successful skips that database, so a rerun resumes at the first unfinished one.
          ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE.toString();
          ckptFileName = ((swcName != null ? swcName : Integer.valueOf(srcHome.hashCode())) + "_"
              + pwcName + "_" + db);
          Trace.out("Checkpoint file name is %s ...", ckptFileName);
          setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
          boolean isCkptExists = "TRUE".equals(isGHCheckpointExists(ckptName));
          Trace.out("Does checkpoint file %s exist? %s", new Object[] { ckptFileName,
              Boolean.toString(isCkptExists) });
          if (!isCkptExists) {
            Trace.out("creating checkpoint %s", ckptName);
            writeCkptStart(ckptName);
          }
          boolean isCkptSuc = "TRUE".equals(readGHCheckpoint(ckptName));
          if (!isCkptSuc) {
            Trace.out("remote node is either in a 11.2.0.x or 12.1.0.2 cluster, or not in a cluster");
            writeMessage(this.m_msgBndl.getMessage("1658", false, new Object[] { db }));

            // In a pre-12.2 cluster, RHPHELPER switches the database's home and restarts it. With
            // no cluster, the database is stopped immediately from the source home, started from
            // the destination home, and its oratab entry is updated.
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
            // sqlpatch runs only for 12c and later targets; older ones get message 1490 instead.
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
              // Before the post actions run, the data-patch flag is set on m_uaOp, which the pre
              // hook created.
              this.m_uaOp.setIsRHPDataPatch(Boolean.TRUE);
              executePostUserActionNoRHPC(db, UserActionOperationType.MOVE_DATABASE);
              Trace.out("executed post-useractions for db %s", db);
            }
            // CHKPT_STATE and CHKPT_PROPS are cleared so that writeCkptSuc records a plain success
            // for this database.
            removeParameter(InternalParameter.CHKPT_STATE.toString());
            removeParameter(InternalParameter.CHKPT_PROPS.toString());
            writeCkptSuc(ckptName);
          }
        }
        Trace.out("all specified dbs have been moved ... removing checkpoints ...");
        // After every database, per-database checkpoints marked successful are deleted. Unfinished
        // ones remain for a rerun.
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
      Trace.out("attempt to move SIDB failed with exception %s : %s", new Object[] { ex.getClass().getName(), ex });
      throw new OperationException(ex);
    }
  }

  /**
   * Moves databases on this cluster from srcHome to dstHome. A single NODE value means a
   * single-instance move done here, using checkpoints, srvmhelper and sqlpatch. Otherwise a batch
   * plan (smart, user-given, or one node per batch) is stored and run through BatchMoveOpImpl.
   * Returns success output or the batch summary.
   */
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
          // For example, NODE "n1" is single-instance, while "n1,n2" or no NODE at all is
          // multi-node.
          boolean isSIDBHome     = nodesStr !=null && nodesStr.split(",").length == 1;
          batches                = getArgValue(GridHomeOption.BATCHES.toString());
          boolean isSmartmove    = getArgValue(GridHomeOption.SMARTMOVE.toString()) != null;

          Trace.out("swcName is..."+swcName + "  pwcName is..." + pwcName);
          if (isSIDBHome)
          {
             ckptFileName = (((swcName!=null) ? swcName : srcHome.hashCode()) + "_" + pwcName);
             Trace.out("Checkpoint file name is..." + ckptFileName);
             setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
             ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE.toString();
          }

         List<String> dbs2Move = new ArrayList<>();
         // Rerun: an existing checkpoint means an earlier single-instance move. Databases that
         // failed before, recorded in its DBLIST property, are added to the list. For example,
         // [db1] plus failed "db2,db1" gives [db1, db2]. A property value of FALSE means nothing
         // is recorded.
         if (isSIDBHome && "TRUE".equals(isGHCheckpointExists(ckptName))) {
              isRerun = true;
              setParameter(InternalParameter.CHKPT_PROPS.toString(), "DBLIST");
              dbs2Move = dbs.isEmpty()?getDBListOnHome(srcHome):dbs;
              // append failed databases from previous checkpoint
              // to the db list to move
              failedDB = readGHCheckpointPropertyData(ckptName);
              if (failedDB!=null && !failedDB.equals("FALSE")) {
                 String[] failedDbs = failedDB.split(",");
                 Trace.out("Failed dbs: %s", Arrays.toString(failedDbs));
                 for (String db : failedDbs) {
                      if (!dbs2Move.contains(db))
                          dbs2Move.add(db);
                 }
              }
          }
          else {
                 // An evaluation-only move leaves no checkpoint for a later run to resume.
                 if (isSIDBHome && !isEval)
                     writeCkptStart(ckptName);
                 // if no dbname specified, use all the databases
                 dbs2Move = dbs.isEmpty()?getDBListOnHome(srcHome):dbs;
          }

          // DBNAME is rewritten to the final list because later helpers and the srvmhelper call
          // read it.
          setArgument(GridHomeOption.DBNAME.toString(), Utils.strListToList2(dbs2Move));
          String nonrollingFlag = getArgValue(GridHomeOption.NONROLLING.toString());
          srcver = Version.getVersion(srcVer);
          // Sharedness and the non-rolling check apply only to multi-node moves.
          if (!isSIDBHome) {
          isDstShared = isSharedPath(dstHome, dstHomeOwner);
          isSrcShared = isSharedPath(srcHome, dstHomeOwner);
          Trace.out("checking if non-rolling option is required ...");
          validateNonrollingOption(srcHome, dstHome, srcver, dstHomeOwner, null, null);
          }

          boolean isDisconnect = getArgValue(GridHomeOption.DISCONNECT.toString()) != null;
          boolean isNoreplay   = getArgValue(GridHomeOption.NOREPLAY.toString()) != null;
          // Drain timeout is -1 when not given, and saf defaults to 50. Both are parsed with
          // Integer.parseInt, so non-numeric values throw NumberFormatException.
          int drainTimeout     = -1;
          if (getArgValue(GridHomeOption.DRAINTIMEOUT.toString()) != null )
              drainTimeout = Integer.parseInt(getArgValue(GridHomeOption.DRAINTIMEOUT.toString()));
          String stopOption    = getArgValue(GridHomeOption.STOPOPTION.toString());
          if (stopOption == null || stopOption.trim().isEmpty())
              stopOption = "NOT_SPECIFIED";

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

              // Smart move computes the plan from the databases and saf and shows it. Under -eval
              // it returns after showing the plan, before anything is stored.
              if (isSmartmove) {
                  Trace.out("smartmove : generating batches");
                  // generate batches for smart move
                  SmartMoveOpImpl smu = new SmartMoveOpImpl(dbs2Move, saf);
                  writeMessage(m_msgBndl.getMessage("1461", false));
                  batchesList = smu.getPlan();
                  writeMessage(m_msgBndl.getMessage("1460", false,
                                new Object[] { BatchMoveOpImpl.batches2String(batchesList) }));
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

              // An empty database list is refused with message 1069 only after the plan has been
              // built and written to BATCHES.
              if (dbs2Move.isEmpty()) {
                  throw new OperationException(m_msgBndl.getMessage("1069", true,
                            new Object[] {"movedb-dblist"} ));
              }
              BatchMoveOpImpl.validateBatches(batchesList);

              List<MoveDBStateInfo.DBInfo> dbInfos = new ArrayList<>();
              List<String> dbInfoStrList = new ArrayList<>();
              DatabaseFactory dbFactory = DatabaseFactory.getInstance();
              // Each database's type and admin-managed flag are read through DatabaseFactory at
              // the source version and stored as DBInfo strings in DB_NAMES.
              for (String db2Move : dbs2Move) {
                  Trace.out("retrieving info about database %s ...", db2Move);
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
              // Stores the states first, so the rolling restart that follows can be resumed,
              // reverted or aborted from the repository.
              batchMove.storeMoveDBStates();
              Trace.out("Stored MoveDBStates in backend repository");

              // execute the smart or rolling move restart
              Trace.out("restarting dbs in rolling fashion ...");
              batchMove.continueMove();

              // return the summary of the batch move
              return batchMove.getSummary();

          } else {

              // move home for single node
              if (isSIDBHome) {
                  // m_wcInfo is still null when this is reached from moveInternalRHPC's move
                  // branch, so the patched working copy is fetched here.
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

                 // Each database must belong to the source home; an empty list skips the check.
                 if (!dbs2Move.isEmpty()) {
                     for (String db : dbs2Move) {
                         valDBBelongs2Home(srcHome, db, null, null);
                    }
                }
             }

             String node = getArgValue(GridHomeOption.NODE.toString());

             // An evaluation-only move stops here, after validation and before any change.
             if (isEval) {
                 // Under -eval the run stops after validation and the pre hook, and before any
                 // change.
                 return GridHomeActionResult.genSuccessOutput(new String[]{});
             }

             /*
              * Copy working copy config data for all dbs, move all dbs to
              * the destination and run sql patch
              */

             setParameter(InternalParameter.CHKPT_PROPS.toString(), "DBLIST");
             // The DBLIST property marks the srvmhelper step as done. When it is set, a rerun
             // skips copying configuration and moving, and goes straight to sqlpatch.
             String propVal = readGHCheckpointPropertyData(ckptName);

             boolean isPropSet = (propVal != null && !propVal.equals("FALSE")) ? true : false;

             if (!isPropSet) {
                 List<String> nodes = new ArrayList<>(Arrays.asList(new String[] { node }));

                 for (String db : dbs2Move) {
                     dbHomeImpl.copyWCConfig(srcHome, dstHome, dstHomeOwner,
                                             srcver, nodes, db);
                 }
                 String dbLstStr = Utils.strListToList2(dbs2Move);
                 writeMessage(m_msgBndl.getMessage("1308", false,
                           new Object[] {dbLstStr}));
                 // srvmhelper runs the move as the owner on this host. The rerun flag lets it
                 // swallow errors that the previous run already got past.
                 executeMoveDBsSRVMHelperCmd(dbs2Move, dstHome, dstHomeOwner, (nonrollingFlag != null), isRerun);

                 setParameter(InternalParameter.CHKPT_PROPS.toString(), "DBLIST");
                 setParameter(InternalParameter.CHKPT_STATE.toString(),
                         dbLstStr);
                 // Records the moved list in the checkpoint so that a rerun skips this step.
                 writeGHCheckpointPropertyData(ckptName);
              } /* end of !isPropSet */

              if (isSIDBHome) {
                 // Only single-instance moves reach this point: sqlpatch runs, the checkpoint is
                 // marked successful and deleted, then post actions run.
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
          throw new OperationException(e);
      }
      catch (PatchHomeException e1) {
          Trace.out("attempt to move database on local cluster failed with PatchHomeException : %s", e1);
          // for pre-11.2 sources, mark the checkpoint as succeeded before rethrowing
          if (Version.isPre112(srcver)) {
          // For a source older than 11.2, a PatchHomeException still marks the checkpoint property
          // and the checkpoint as successful and deletes the file. The exception is rethrown in
          // every case.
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
    // Creates the patched working copy from -image for a RAC move. DBNAME is removed during
    // creation and restored in finally. Source groups become -groups. Target sharedness is checked
    // locally, on the client, or for -path. The image's type, version and bug numbers are compared
    // with the source. The shared creation checkpoint keeps a succeeded creation from being
    // repeated.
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
      dbName = getArgValue(GridHomeOption.DBNAME.toString());
      removeArgument(GridHomeOption.DBNAME.toString());
      clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
      swcName     = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
      srcHomePath = getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());
      srcSiteName = getParamValue(InternalParameter.SRCHOME_SITE.toString());
      pwcName     = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
      setArgument(GridHomeOption.WORKINGCOPY.toString(), pwcName);
      pwcPath     = getArgValue(GridHomeOption.PATH.toString());
      oraBase     = getArgValue(GridHomeOption.ORACLEBASE.toString());
      client      = getArgValue(GridHomeOption.CLIENT.toString());
      Trace.out("Client is %s", client);
      dstImgName  = getArgValue(GridHomeOption.IMAGE.toString());
      valOptImg(dstImgName, action);
      user        = getArgValue(GridHomeOption.USER.toString());
      boolean isDstShared = true;
      boolean isManagedHome = swcName != null ? true : false;
      ImageInfo imgInfo;
      String grpStr = null;

      // The source groups map is turned into the -groups string so the new copy gets the same OS
      // groups.
      grpStr = OracleProvGroupsImpl.alterGroupsStrFormat(
        Utils.enumMap2String(srcGroups));

      if (grpStr != null) 
      {
        setArgument(GridHomeOption.GROUPS.toString(), grpStr);
      }
  
      // Without a source working copy there is no Oracle base to inherit, so -oraclebase is
      // mandatory (message 1304).
      if (swcName == null && oraBase == null)
      {
        throw new OperationException(m_msgBndl.getMessage(
                                 "1304", true,
                                 new Object[] {pwcName}));
      }

      Trace.out("check the sharedness of path of patched working copy");
      // On a client without -path: with ACFS configured, the copy goes on shared storage.
      // Otherwise it goes under the Oracle base, and a shared source with a non-shared base is
      // refused (1312 for a move, 1361 for an upgrade).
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
        // A client-hosted source on a server: the client runs the sharedness check, and a failed
        // result is thrown with all of its outputs.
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
        GridHomeActionResult result = new GridHomeActionResult(retVal);
        if (!result.isSuccess()) {
          throw new OperationException(result.getAllOutputs());
        }
      }
      else if (pwcPath != null)
      {
        // With -path, the sharedness of that path is checked as the home user and compared with
        // the source.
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

      // The image gives the target's version, base type and bug numbers, which are compared with
      // the source before anything is created.
      imgInfo = imgOp.fetchImageInfo(dstImgName);
      dstVer = imgInfo.getVersion();
      dstBaseImgtype = imgInfo.getBaseType();
      dstBugNums = imgInfo.getImgBugNumbers();
      
      valImgtype(srcBaseImgtype, dstBaseImgtype, action);
      valImgver(srcVer, dstVer, action);

      Trace.out("4 valBugNumsDelta");
      valBugNumsDelta(srcBugNums, dstBugNums, action);

      WorkingCopyOperationImpl wcOp = 
        new WorkingCopyOperationImpl(m_ghOpCommonImpl, m_msgBndl, 
                                     parametersToString(), argumentsToString());
      ckptFileName = (swcName != null ? swcName : srcHomePath.hashCode()).toString() + '_' + pwcName;
      Trace.out("Checkpoint file name is...%s", ckptFileName);
      ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE_PWC_CREATION.toString();
      setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
      // A new checkpoint is started when none exists. add runs only if the checkpoint is not yet
      // successful, and success is recorded only after add returns a successful result.
      boolean isCkptExists = "TRUE".equals(isGHCheckpointExists(ckptName));
      if (!isCkptExists) 
      {
        writeCkptStart(ckptName);
      }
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
      if (dbName != null)
      {
        setArgument(GridHomeOption.DBNAME.toString(), dbName);
      }
    }
  }
  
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
    // Pre-12.2 variant. It targets the node as a STANDALONE copy with TARGETNODE set, checks -path
    // sharedness on the node through RHPHELPER, compares with the image, and creates the copy with
    // WorkingCopySAOperationImpl. No checkpoint guards this creation.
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
      
      if (pwcPath != null)
      {
        Trace.out("check the sharedness of path of patched working copy");
        // Credentials are needed to read the path's sharedness on the node.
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
  
  private void createSIDBPatchedWC(
    String srcBaseImgtype,
    String srcVer,
    String node,
    EnumMap<OracleGroupsEnum, String> srcGroups,
    String srcBugNums,
    METHOD action)
      throws OperationException
  {
    // Single-instance variant. It sets NODE and removes TARGETNODE so the copy is bound to the
    // node, requires -oraclebase (1304), compares with the image, and creates the copy through
    // WorkingCopySAOperationImpl under the shared creation checkpoint.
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
      // Same creation checkpoint name as the other paths, for example wc1_wc2, with the source
      // path's hashCode in place of the name for an unmanaged source.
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
  
  private List<String> getDBListOnHome(String srcHome)
    throws OperationException
  {
    // Lists the databases configured on this cluster whose home matches srcHome once both are
    // turned into canonical paths. For example, /u01/db/../db and /u01/db both resolve to /u01/db.
    // The first element of each info list is taken as the home path.
    List<String> dbList         = new ArrayList<String>();

    try
    {
      String srcHomeCanonicalPath = new File(srcHome).getCanonicalPath();

      DatabaseFactory df = DatabaseFactory.getInstance();
      Map<String, LinkedList> dbInfos = df.getDatabaseInfos();
      if (dbInfos.size()!=0)
      {
        for (String dbName : dbInfos.keySet())
        {
          Trace.out("db name is...."+dbName);
          LinkedList infos = dbInfos.get(dbName);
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
 
  private void validateWcHasDb(String srcHome) throws OperationException, SoftwareHomeException
  {
    OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
    List<String> dbNameList     = dbHomeImpl.getDatabaseNames(srcHome);
    String ckptFileName         = null;
    String ckptName             = null;
    boolean isSuccess           = true;

    // For example, an empty home with no checkpoint, or with one marked successful, fails with
    // 1204 for a working copy or 1319 for a path. A checkpoint that is not yet successful lets the
    // move go on.
    if (dbNameList.size() == 0)
    {
      // An empty home is only accepted when an earlier move of it is
      // recorded as unfinished in the checkpoint.
      String swcName    = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
      String pwcName    = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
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
  
  private void valSIDBNode(String srcNode, String dstNode, METHOD action)
    throws OperationException
  {
    try
    {
      // Both names are resolved, so a short name and the fully qualified name of one host compare
      // equal. Different hosts fail with message 1489, and a name that cannot be resolved is
      // wrapped as OperationException.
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
    // The rejection message depends on the action: 1205 for a move, 1343 for an upgrade.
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
      // For example, an 11.1 source without -nonrolling fails with message 1294, while 11.2
      // passes.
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
 
  private void valOptImg(String dstImgName, METHOD action)
    throws OperationException
  { 
    // An image is needed to create the target. Without one, the operation fails with message 1196
    // for a move or 1352 for an upgrade.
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

	private String upgradeSIDB(String srcHome, String srcNode, String srcVer, String dstHome, String dstUser,
			boolean isActiveNode, Version tgtGIVersion, RemoteUserInfo uInfo)
			throws ExecException, ConfigurationException, SoftwareHomeException, OperationException,
			InvalidArgsException {
		// Upgrades one single-instance database by the same three routes as moveSIDBHelper:
		// locally through OracleDBHomeUpgrade, through the 12.2+ client's MOVE_DATABASE method, or
		// directly on the node with credentials. The caller must have set m_wcInfo for the
		// user-action checks.
		String retVal = null;

		String dbName = getArgValue(GridHomeOption.DBNAME.toString());
		String client = getArgValue(GridHomeOption.CLIENT.toString());

		String pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());

		if (isActiveNode) {
			// the user is upgrading a database on the current cluster
			Trace.out("Upgrading db on current cluster");

			// NODE carries the source node to the local upgrade and to the client.
			setArgument(GridHomeOption.NODE.toString(), srcNode);

			writeMessage(this.m_msgBndl.getMessage(this.isGHS() ? "1359" : "1355", false,
					new Object[] { srcHome, dstHome }));

			OracleDBHomeUpgrade dbHomeUpgrade = new OracleDBHomeUpgradeImpl(m_plsnr);

			Version srcVrsn = Version.getVersion(srcVer);

			if (!m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE).isEmpty()) {
				Trace.out("Executing pre useraction for UPGRADE database");

				List<String> dbs = new ArrayList<String>();
				dbs.add(dbName);
				preUserActionMove(pwcName, false, dbs, srcHome, UserActionOperationType.UPGRADE_DATABASE);
			}

			dbHomeUpgrade.upgradeDatabase(srcHome, dstHome, dstUser, dbName, srcVrsn);

			if (!m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE, false).isEmpty()) {
				Trace.out("Executing post useraction for UPGRADE database");
				executePostUserActionMove(UserActionOperationType.UPGRADE_DATABASE);
			}

			writeMessage(this.m_msgBndl.getMessage(this.isGHS() ? "1360" : "1356", false));

			retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
		} else if ((tgtGIVersion != null) && !Version.isPre122(tgtGIVersion)) {
			Trace.out("Connecting to 12.2 RHPC to upgrade database");

			setArgument(GridHomeOption.NODE.toString(), srcNode);

			setParameter(InternalParameter.SRCHOME.toString(), srcHome);
			setParameter(InternalParameter.DESTHOME.toString(), dstHome);
			setParameter(InternalParameter.DESTHOMEOWNER.toString(), dstUser);
			setParameter(InternalParameter.STORAGE_TYPE.toString(), StorageType.LOCAL.toString());
			setParameter(InternalParameter.DBSW_VER.toString(), srcVer);

			writeMessage(this.m_msgBndl.getMessage("_014", false));

			writeMessage(this.m_msgBndl.getMessage("1355", false, new Object[] { srcHome, dstHome }));

			retVal = invokeRHPC(client, ClientProxy.ClientMethod.MOVE_DATABASE);

			writeMessage(this.m_msgBndl.getMessage("1356", false));
		} else if ((tgtGIVersion == null) || Version.isPre122(tgtGIVersion)) {
			// the request is for an old GI ... either
			// 1) pre-12.2 cluster or None
			Trace.out("remote node is either in a pre-12.2 cluster or not in a cluster");

			// Direct route: database membership is checked only inside a cluster, and the upgrade
			// runs on the node with the given credentials. TARGETNODE is set before each hook
			// because the no-RHPC hooks use it.
			writeMessage(this.m_msgBndl.getMessage("_025", false, new Object[] { srcNode }));

			if (tgtGIVersion != null) {
				Trace.out("verifying that the specified database belongs to the source home");

				valDBBelongs2Home(srcHome, dbName, srcNode, uInfo);
			}

			OracleDBHomeUpgrade dbHomeUpgrade = new OracleDBHomeUpgradeImpl(m_plsnr);

			RemoteArgs rmtArgs = new RemoteArgs(uInfo);

			writeMessage(
					this.m_msgBndl.getMessage("1532", false, new Object[] { srcHome, dstHome, srcNode }));

			if (!m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE).isEmpty()) {
				Trace.out("Executing pre useraction for UPGRADE database");
				setArgument(GridHomeOption.TARGETNODE.toString(), srcNode);
				executePreUserActionNoRHPC(pwcName, dbName, UserActionOperationType.UPGRADE_DATABASE);
			}

			dbHomeUpgrade.upgradeDatabase(srcHome, dstHome, dstUser, dbName, srcNode, rmtArgs);

			if (!m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE, false).isEmpty()) {
				Trace.out("Executing post useraction for UPGRADE database");
				setArgument(GridHomeOption.TARGETNODE.toString(), srcNode);
				executePostUserActionNoRHPC(dbName, UserActionOperationType.UPGRADE_DATABASE);
			}

			writeMessage(this.m_msgBndl.getMessage("1533", false));

			retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
		}

		return retVal;
	}

	private Map<String, AdminResult> executeMoveDBsSRVMHelperCmd(String srcHome, String destHome, String dstHomeOwner)
			throws OperationException {
		// Runs srvmhelper -moveDatabases as dstHomeOwner on this host only, always with the
		// rolling flag false, and returns submit's result map.
		try {
			String cmd = "-moveDatabases";
			String rollingFlag = Boolean.FALSE.toString();

			String[] cmdArgs = new String[] { cmd, srcHome, destHome, rollingFlag };

			List<String> localNodeList = new ArrayList<String>();

			String localHostName = new Util().getLocalHostName();

			localNodeList.add(localHostName);

			SuperUserCmd su = new SuperUserCmd();

			return (su.submit(dstHomeOwner, localNodeList, "GH_SRVMHELPER", cmdArgs));
		} catch (AdminHelperException | NotExistsException | UtilException e) {
			Trace.out("attempt to execute 'srvmhelper -moveDatabases' failed with exception %s : %s",
					new Object[] { e.getClass().getName(), e });
			throw new OperationException(e);
		} catch (SoftwareModuleException e) {
			Trace.out("attempt to execute 'srvmhelper -moveDatabases' failed with SoftwareModuleException : %s",
					new Object[] { e });
			throw new OperationException(e);
		}
	}

	private Map<String, AdminResult> executeMoveDBsSRVMHelperCmd(List<String> dbs, String destHome,
			String dstHomeOwner, boolean nonrolling, boolean isRerun) throws OperationException {
		// Builds the -moveDatabases2 arguments in a fixed order: database list, destination home,
		// a flag that is true with -nonrolling, stop option, disconnect, noreplay, drain time, and
		// listener host:port. Blank options become NOT_SPECIFIED so every position is filled, for
		// example [db1,db2] with nothing else set.
		try {
			String stopOption = getArgValue(GridHomeOption.STOPOPTION.toString());
			if ((stopOption == null) || stopOption.trim().isEmpty()) {
				stopOption = "NOT_SPECIFIED";
			}

			String disconnect = getArgValue(GridHomeOption.DISCONNECT.toString());
			if ((disconnect == null) || disconnect.trim().isEmpty()) {
				disconnect = "NOT_SPECIFIED";
			}

			String noreplay = getArgValue(GridHomeOption.NOREPLAY.toString());
			if ((noreplay == null) || noreplay.trim().isEmpty()) {
				noreplay = "NOT_SPECIFIED";
			}

			String drainTime = getArgValue(GridHomeOption.DRAINTIMEOUT.toString());
			if ((drainTime == null) || drainTime.trim().isEmpty()) {
				drainTime = "NOT_SPECIFIED";
			}

			String rollingFlag = nonrolling ? Boolean.TRUE.toString() : Boolean.FALSE.toString();

			String plsnrArg = m_plsnr.getListenerHost() + ":" + Integer.toString(m_plsnr.getListenerPort());

			String cmd = "-moveDatabases2";

			String[] cmdArgs = new String[] { cmd, Utils.strListToList2(dbs), destHome, rollingFlag, stopOption,
					disconnect, noreplay, drainTime, plsnrArg };

			List<String> localNodeList = new ArrayList<String>();

			String localHostName = new Util().getLocalHostName();

			localNodeList.add(localHostName);

			SuperUserCmd su = new SuperUserCmd();

			return (su.submit(dstHomeOwner, localNodeList, "GH_SRVMHELPER", cmdArgs));
		} catch (AdminHelperException | NotExistsException | UtilException e) {
			Trace.out("attempt to execute 'srvmhelper -moveDatabases2' failed with exception %s : %s",
					new Object[] { e.getClass().getName(), e });
			String errMsg = e.getMessage();
			// On a rerun, an error whose message contains one of these three codes is logged as
			// already moved, and an empty result map is returned. Any other error is wrapped and
			// thrown.
			if (isRerun
					&& (errMsg.contains("PRCD-1336") || errMsg.contains("PRCD-1344") || errMsg.contains("PRCD-1354"))) {
				Trace.out("ignoring already move exception in case of rerun ...");
				return (new HashMap<String, AdminResult>()); // no result is produced
			} else {
				throw new OperationException(e);
			}
		} catch (SoftwareModuleException e) {
			Trace.out("attempt to execute 'srvmhelper -moveDatabases2' failed with SoftwareModuleException : %s",
					new Object[] { e });
			throw new OperationException(e);
		}
	}

	private void valDBBelongs2Home(String srcHome, String dbName, String node, RemoteUserInfo uInfo)
			throws OperationException {
		String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());

		// Without a node the check is local. With a node, the home is queried as standalone on
		// that node with credentials and the USER argument. A failure names the working copy
		// (1190) or the path (1318).
		try {
			boolean isDBBelongs = false;

			OracleDBHomeImpl dbHome = new OracleDBHomeImpl();

			if (node == null) {
				isDBBelongs = dbHome.isDBBelongsToDBHome(srcHome, dbName);
			} else {
				dbHome.setStandAlone(true);
				dbHome.setNodelist(node);
				dbHome.setRemoteUserInfo(uInfo);

				String user = getArgValue(GridHomeOption.USER.toString());

				isDBBelongs = dbHome.isDBBelongsToDBHome(srcHome, dbName, user);
			}

			if (!isDBBelongs) {
				if (swcName != null) {
					throw new OperationException(
							this.m_msgBndl.getMessage("1190", true, new Object[] { dbName, swcName }));
				} else {
					throw new OperationException(
							this.m_msgBndl.getMessage("1318", true, new Object[] { dbName, srcHome }));
				}
			}
		} catch (SoftwareHomeException e) {
			Trace.out("attempt to check if specified database belongs to specified home failed with SoftwareHomeException : %s",
					new Object[] { e });
			throw new OperationException(e);
		}
	}

	private void validateNonrollingOption(String srcHome, String destHome, Version destVer, String destOwner,
			String node, RemoteUserInfo uInfo) throws OperationException {
		// Requires -nonrolling when a patch that getDelta reports for the target against the
		// source is not rolling (message 1693). The check is local without credentials and through
		// opatch on the node with them. A local target with no patches skips the check entirely.
		boolean isNonrollingSpecified = (getArgValue(GridHomeOption.NONROLLING.toString()) != null);

		Trace.out("-nonrolling was %s specified", isNonrollingSpecified ? "" : "not");

		if (uInfo == null) {
			try {
				Trace.out("getting ids of patches of home %s on local cluster ...", destHome);

				OracleDBHomeImpl dbHome = new OracleDBHomeImpl(destHome);

				String result1 = dbHome.getIdPatches(destHome, destVer, destOwner);

				if ((result1 == null) || result1.trim().isEmpty()) {
					Trace.out("home %s has no patches ... no need to check -nonrolling option", destHome);
					return;
				}

				Trace.out("patches in home %s are : %s", new Object[] { destHome, result1 });

				List<String> patches = new ArrayList<String>(Arrays.asList(result1.trim().split(",")));

				Trace.out("getting ids of patches of home %s on local cluster ...", srcHome);

				dbHome = new OracleDBHomeImpl(srcHome);

				String result2 = dbHome.getIdPatches(srcHome, destVer, destOwner);

				if ((result2 == null) || result2.trim().isEmpty()) {
					Trace.out("home %s has no patches", srcHome);
				} else {
					Trace.out("patches in home %s are : %s", new Object[] { srcHome, result2 });

					// When the source has patches, the list is replaced by getDelta's
					// comma-separated result. Otherwise every target patch is checked.
					patches = Arrays.asList(getDelta(patches, new ArrayList<String>(Arrays.asList(result2.trim().split(",")))).split(","));
				}

				Trace.out("delta of patches : %s", patches.toString());

				for (String patch : patches) {
					// Empty entries are skipped, for example the single empty entry from splitting
					// an empty delta.
					if ((patch == null) || patch.trim().isEmpty()) {
						continue;
					}

					Trace.out("checking if patch %s is rolling ...", patch);

					boolean isRolling = dbHome.isRollingPatch(patch, destHome, destOwner);

					Trace.out("patch %s is %srolling ...", new Object[] { patch, isRolling ? "" : "non-" });

					if (!isRolling && !isNonrollingSpecified) {
						Trace.out("missing mandatory -nonrolling option");
						throw new OperationException(this.m_msgBndl.getMessage("1693", true, new Object[] { patch }));
					}
				}
			} catch (SoftwareHomeException e) {
				Trace.out("attempt to check if -nonrolling is required failed with SoftwareHomeException: %s",
						e.getMessage());
				throw new OperationException(e);
			}
		} else {
			try {
				Trace.out("getting ids of patches of home %s on remote node %s ...", new Object[] { srcHome, node });

				OPATCHUtil opatchUtil = new OPATCHUtil(srcHome, uInfo, destOwner);

				List<String> srcpatches = opatchUtil.getIDPatchesLspatches(srcHome, null, node);

				Trace.out("patches in home %s are : %s", new Object[] { srcHome, srcpatches.toString() });

				Trace.out("getting ids of patches of home %s on remote node %s ...", new Object[] { destHome, node });

				opatchUtil = new OPATCHUtil(destHome, uInfo, destOwner);

				List<String> dstpatches = opatchUtil.getIDPatchesLspatches(destHome, null, node);

				Trace.out("patches in home %s are : %s", new Object[] { destHome, dstpatches.toString() });

				List<String> patches = Arrays.asList(getDelta(dstpatches, srcpatches).split(","));

				Trace.out("delta of patches : %s", patches.toString());

				for (String patch : patches) {
					if ((patch == null) || patch.trim().isEmpty()) {
						continue;
					}

					Trace.out("checking if patch %s is rolling ...", patch);

					boolean isRolling = opatchUtil.isRollingPatch(destHome, patch, node);

					Trace.out("patch %s is %srolling ...", new Object[] { patch, isRolling ? "" : "non-" });

					if (!isRolling && !isNonrollingSpecified) {
						Trace.out("missing mandatory -nonrolling option");
						throw new OperationException(this.m_msgBndl.getMessage("1693", true, new Object[] { patch }));
					}
				}
			} catch (InvalidArgsException | CmdToolUtilException e) {
				Trace.out("attempt to check if -nonrolling is required failed with exception %s : %s",
						new Object[] { e.getClass().getName(), e.getMessage() });
				throw new OperationException(e);
			}
		}
	}

	private void valOptions4Version(String home, Version version) throws OperationException {
		String invalidOpt = null;

		// Only the first invalid option is reported. For example, an 11.1 home with both
		// -disconnect and -draintimeout reports -disconnect. Message 1335 names the option, the
		// home and the version.
		if (Version.isPre112(version) && (getArgValue(GridHomeOption.DISCONNECT.toString()) != null)) {
			invalidOpt = GridHomeOption.DISCONNECT.toString();
		} else if (Version.isPre12101(version) && (getArgValue(GridHomeOption.NOREPLAY.toString()) != null)) {
			invalidOpt = GridHomeOption.NOREPLAY.toString();
		} else if (Version.isPre122(version) && (getArgValue(GridHomeOption.DRAINTIMEOUT.toString()) != null)) {
			invalidOpt = GridHomeOption.DRAINTIMEOUT.toString();
		}

		if (invalidOpt != null) {
			throw new OperationException(
					this.m_msgBndl.getMessage("1335", true, new Object[] { invalidOpt, home, version }));
		}
	}

	private void valOptions4SIDBMove(Version tgtGIVersion) throws OperationException {
		Trace.out("checking for forbidden options ...");

		// Checks in stages, each throwing on its first hit: batch-only options (1493), options
		// that need a cluster when the version is null (1486), options too new for the GI version
		// (1492), credentials given for 12.2+ (1374), missing -dbname (1487), and missing
		// credentials for pre-12.2 or no cluster (1373).
		String invalidOpt = null;

		if (getArgValue(GridHomeOption.REVERT.toString()) != null) {
			invalidOpt = GridHomeOption.REVERT.toString();
		} else if (getArgValue(GridHomeOption.ABORT.toString()) != null) {
			invalidOpt = GridHomeOption.ABORT.toString();
		} else if (getArgValue(GridHomeOption.NONROLLING.toString()) != null) {
			invalidOpt = GridHomeOption.NONROLLING.toString();
		} else if (getArgValue(GridHomeOption.BATCHES.toString()) != null) {
			invalidOpt = GridHomeOption.BATCHES.toString();
		} else if (getArgValue(GridHomeOption.SMARTMOVE.toString()) != null) {
			invalidOpt = GridHomeOption.SMARTMOVE.toString();
		} else if (getArgValue(GridHomeOption.KEEPPLACEMENT.toString()) != null) {
			invalidOpt = GridHomeOption.KEEPPLACEMENT.toString();
		}

		if (invalidOpt != null) {
			throw new OperationException(this.m_msgBndl.getMessage("1493", true, new Object[] { invalidOpt }));
		}

		if ((tgtGIVersion == null) && (getArgValue(GridHomeOption.STOPOPTION.toString()) != null)) {
			invalidOpt = GridHomeOption.STOPOPTION.toString();
		} else if ((tgtGIVersion == null) && (getArgValue(GridHomeOption.DISCONNECT.toString()) != null)) {
			invalidOpt = GridHomeOption.DISCONNECT.toString();
		} else if ((tgtGIVersion == null) && (getArgValue(GridHomeOption.DRAINTIMEOUT.toString()) != null)) {
			invalidOpt = GridHomeOption.DRAINTIMEOUT.toString();
		} else if ((tgtGIVersion == null) && (getArgValue(GridHomeOption.DRAINTIMEOUT.toString()) != null)) {
			invalidOpt = GridHomeOption.DRAINTIMEOUT.toString();
		}

		if (invalidOpt != null) {
			throw new OperationException(this.m_msgBndl.getMessage("1486", true, new Object[] { invalidOpt }));
		}

		if ((tgtGIVersion != null) && Version.isPre112(tgtGIVersion)
				&& (getArgValue(GridHomeOption.DISCONNECT.toString()) != null)) {
			invalidOpt = GridHomeOption.DISCONNECT.toString();
		}

		if ((tgtGIVersion != null) && Version.isPre12102(tgtGIVersion)
				&& (getArgValue(GridHomeOption.NOREPLAY.toString()) != null)) {
			invalidOpt = GridHomeOption.NOREPLAY.toString();
		} else if ((tgtGIVersion != null) && Version.isPre122(tgtGIVersion)
				&& (getArgValue(GridHomeOption.DRAINTIMEOUT.toString()) != null)) {
			invalidOpt = GridHomeOption.DRAINTIMEOUT.toString();
		}

		if (invalidOpt != null) {
			throw new OperationException(
					this.m_msgBndl.getMessage("1492", true, new Object[] { invalidOpt, tgtGIVersion }));
		}

		if ((tgtGIVersion != null) && !Version.isPre122(tgtGIVersion)
				&& ((getArgValue(GridHomeOption.SUDOUSER.toString()) != null)
						|| (getArgValue(GridHomeOption.ROOT.toString()) != null))) {
			Trace.out("Credentials are not required");
			throw new OperationException(this.m_msgBndl.getMessage("1374", true));
		}

		Trace.out("checking for required options ...");

		if (getArgValue(GridHomeOption.DBNAME.toString()) == null) {
			throw new OperationException(
					this.m_msgBndl.getMessage("1487", true, new Object[] { GridHomeOption.DBNAME.toString() }));
		}

		if (((tgtGIVersion == null) || Version.isPre122(tgtGIVersion))
				&& (getArgValue(GridHomeOption.SUDOUSER.toString()) == null)
				&& (getArgValue(GridHomeOption.ROOT.toString()) == null)) {
			Trace.out("Credentials required for connecting to remote node");
			throw new OperationException(this.m_msgBndl.getMessage("1373", true));
		}
	}

	private void valOptions4GIVersion(Version tgtGIVersion) throws OperationException {
		// Smart move requires a 12.2 or later target; message 1612 names the option and the
		// version.
		String invalidOpt = null;

		if ((getArgValue(GridHomeOption.SMARTMOVE.toString()) != null) && Version.isPre122(tgtGIVersion)) {
			Trace.out("smart move is only supported for 12.2+ clients");
			invalidOpt = GridHomeOption.SMARTMOVE.toString();
		}

		if (invalidOpt != null) {
			throw new OperationException(
					this.m_msgBndl.getMessage("1612", true, new Object[] { invalidOpt, tgtGIVersion.toString() }));
		}
	}
  private String[] getEmailIDs(WCInfo wcInfo) throws OperationException {

    // Recipients are built only with -notify. The order is the cc list when given, then the owner,
    // then the creator; they are comma-joined and split by strToArr. Without -notify the result is
    // an empty array. A missing owner mail id under -notify fails with message 1402.
    String notify = getArgValue(GridHomeOption.NOTIFY.toString());
    String cclist = getArgValue(GridHomeOption.CC.toString());
    String[] emailIds = new String[0];
    StringBuilder emailIdStr = new StringBuilder();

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

  private void valPatchedWC(WCInfo pwc, String oraBase, GHOperationType.METHOD action) throws OperationException {
    // An existing target must be complete (1258 or 1358). It may not be given -oraclebase (1305)
    // or -path or -image (1307 or 1345), which the creation helpers use.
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

  void executeSqlPatch(String srcHome, String dstHome, String dstHomeOwner, List<String> dbs, Version srcver)
      throws PatchHomeException {
    // Sources before 12c run checkPre12cPatches once for the joined list. Newer sources run
    // sqlpatch once per database.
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
    // Thin wrapper that builds an OracleDBHomeImpl with this operation's listener and container
    // type.
    OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl(m_plsnr, m_containerType);
    Trace.out("Executing SQL patches.....");
    dbHomeImpl.applySqlPatch(home, sid, owner, node, uInfo);
  }

  void executeSqlPatch(String home, String dbName, String owner, String node, RemoteUserInfo uInfo)
      throws OperationException {
    // Runs sqlpatch only for a primary database. Element 9 of the info list is read as
    // "label:value", and the value is mapped to DBRole. The first SID in the online-instance map's
    // iteration order picks the instance and its node.
    Trace.out("executing sqlpatch for db %s in home %s on node %s as user %s ...", dbName, home, node, owner);
    try {
      List<String> info = getDatabaseInfo(home, dbName, owner, node, uInfo);
      Trace.out("database info : %s", info.toString());

      if (info.size() > 10 && DBRole.getEnumMember(info.get(9).split(":")[1].trim()) == DBRole.PRIMARY) {
        Map<String, String> insts = getOnlineInstances(home, dbName, owner, node, uInfo);
        Trace.out("online instances of database %s are : %s", dbName, insts.toString());
        // run sqlpatch through the first online instance
        if (!insts.isEmpty()) {
          Trace.out("executing sqlpatch ...");
          String sid = new ArrayList<String>(insts.keySet()).get(0);
          Trace.out("SID : %s", sid);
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

  private void executePostUserActionMove(UserActionOperationType type) throws OperationException {
    // Does nothing unless the pre hook left m_uaOp set. For each database from -dbname, or else on
    // the target home, the node list is set to the running nodes, else the admin-configured nodes,
    // else the first server group's servers. For example, running nodes n1 and n2 give "n1,n2".
    // Finally m_uaOp is cleaned up and cleared.
    if (m_uaOp != null) {
      Trace.out("Executing post-hook for MOVE_DATABASE");

      try {
        String destHome = m_wcInfo.getHomePath();
        String dbname = getArgValue(GridHomeOption.DBNAME.toString());
        List<String> dbs = new ArrayList<String>();

        if (dbname != null) {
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
            // If the database cannot be read, the post actions run on this host.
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
      m_uaOp.cleanup();
      m_uaOp = null;
    }
  }

  private void preUserActionMove(String pwcName, boolean isEval, List<String> dbs, String srcHome,
      UserActionOperationType type) throws OperationException {
    // Runs only when no m_uaOp exists yet and not under -eval. It creates m_uaOp, copies the
    // action files, and runs the pre actions for each database with the same node choice as the
    // post hook. A database lookup failure is fatal here.
    if (!(m_uaOp != null || isEval)) {
      try {
        Trace.out("Executing pre-hook for MOVE / UPGRADE DATABASE");
        m_uaOp = new UserActionOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
        DatabaseFactory df = DatabaseFactory.getInstance();

        m_uaOp.copyUserActionFiles(m_wcInfo, type);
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

  private void executePreUserActionNoRHPC(String pwcName, String dbname, UserActionOperationType type)
      throws OperationException {
    // Variant for nodes reached directly, with one database and no cluster lookups. Callers set
    // TARGETNODE beforehand when it is needed. m_uaOp is kept for executePostUserActionNoRHPC.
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
    // Runs the post actions only when the pre hook created m_uaOp, then cleans it up and clears it
    // so the next pre hook starts fresh.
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
    // For example, src wc1, pwc wc2 and dbs [db1, db2] check wc1_wc2_db1 and wc1_wc2_db2. Only
    // checkpoints marked successful are deleted; null inputs fail with message 1069.
    if (src == null || pwcName == null || dbs == null) {
      throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "dbPatchUpgrade-rmChkpts-error1" }));
    }

    String ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE.toString();

    for (String db : dbs) {
      String ckptFileName = src + '_' + pwcName + '_' + db;
      Trace.out("Checkpoint file name is %s", ckptFileName);
      setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
      if ("TRUE".equals(isGHCheckpointExists(ckptName))) {
        if ("TRUE".equals(readGHCheckpoint(ckptName))) {
          Trace.out("deleting checkpoint file %s ...", ckptFileName);
          deleteGHCkptFile(ckptFileName);
        }
      }
    }
  }

  /***************** REMOTE CLUSTER *******************/
  private String isRerunOrRevert() throws OperationException {
    // Decides whether a move continues an earlier batch move. It resolves the source and target
    // home paths and the site, then looks up stored move states for both homes. It returns null
    // for a fresh move, a summary after resuming or reverting, or throws when either home belongs
    // to another ongoing move.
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
        // DBNAME is dropped while fetching the source working copy and restored only when it was
        // non-blank.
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
    // destHome keeps NOT_SPECIFIED when the patched copy does not exist yet; the site then comes
    // from the source or from the node.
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
            // If the remote cluster name cannot be read, null lets the caller proceed as a fresh
            // move.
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
      // For example, after moving wc1 to wc2, a move from wc2 back to wc1 matches: the new source
      // home was the earlier destination, and its recorded source name equals the new target wc1.
      // The last constructor argument names the working copy to revert.
      Trace.out("revert ...");
      batchMove =
          new BatchMoveOpImpl(m_ghOpCommonImpl, parametersToString(), argumentsToString(),
              !srcState.isRevert() ? srcState.getDestWorkingCopyName() : srcState.getSourceWorkingCopyName());
      batchMove.revertMove();
      return batchMove.getSummary();
    }

    // destination check.

    if ((srcState != null && srcState.isDestOracleHome()) || (dstState != null && dstState.isDestOracleHome())) {
      // Any other match is a conflict: 1717 for a managed source and 1718 for a path, naming the
      // other move's databases and working copies. For a home used as a source, the database list
      // is left empty.
      Trace.out("home is already involved in another move operation as destination");
      MoveDBStateInfo state = (srcState != null && srcState.isDestOracleHome()) ? srcState : dstState;
      String srcwc = state.getSourceWorkingCopyName();
      boolean isManaged = srcwc != null && !srcwc.trim().isEmpty();
      srcwc = isManaged ? srcwc : state.getSourceOracleHome();
      String destwc = state.getDestWorkingCopyName();
      dbNamesStr = Utils.strListToList2(state.getDBNames());
      String errID = isManaged ? "1717" : "1718";
      throw new OperationException(m_msgBndl.getMessage(errID, true, new Object[] { dbNamesStr, srcwc, destwc }));
    }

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

    // Reached only when the state lookups found no usable match.
    return null;
  } // end internalMove(GHOperationType.METHOD)

}
