package oracle.gridhome.impl.operation;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OPATCHUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.swhome.OracleDBHomeUpgradeImpl;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.swhome.OracleDBHomeUpgrade;
import oracle.gridhome.swhome.PatchHomeException;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Handles database move and upgrade requests for working copies, including the pre-12.2 cluster
 * move path.
 */
class DBPatchUpgradeOperationImpl extends BaseOperationImpl
{
    protected WCInfo m_wcInfo = null;

    String moveInternalRHPC() throws OperationException
    {
        // This operation may only run in the GHC container; the string tags this check in error
        // output.
        validateContainer(GHOperationCommonImpl.ContainerType.GHC, "DOI_moveInternalRHPC-01");

        try {
            GHOperationType.METHOD action = null;
            String verb    = getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
            String noun    = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());

            // The action is set only for the noun "database" with the verb "move" or "upgrade".
            if (noun.equals("database"))
            {
                if (verb.equals("move"))
                    action = GHOperationType.METHOD.MOVE_DATABASE;
                else if (verb.equals("upgrade"))
                    action = GHOperationType.METHOD.UPGRADE_DATABASE;
            }

            boolean isContinue = getArgValue(GridHomeOption.CONTINUE.toString()) != null ||
                getArgValue(GridHomeOption.REVERT.toString()) != null;

            String srcHome = getParamValue(InternalParameter.SRCHOME.toString());
            // A continue or revert request resumes the batch move and returns its summary, so the
            // destination parameters below are never read on this path.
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
            // The owner may arrive as "user@..."; only the part before the first "@" is used, or
            // the whole string if there is no "@".
            String userarr[] = dstUser.split("@");
            String stTypeStr = getParamValue(InternalParameter.STORAGE_TYPE.toString());
            StorageType stType = StorageType.getEnumMember(stTypeStr);
            // NFS storage is started at the mount path before the database is moved or upgraded.
            if (stType == StorageType.NFS) {
                String mtPath = getParamValue(InternalParameter.MOUNT_PATH.toString());
                startNFS(mtPath);
            }
            else if (stType == StorageType.RHP_MANAGED) {
                String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());
                if (swcName != null)
                {
                    // On RHP-managed storage with a named old working copy, a non-null result ends
                    // the operation and becomes its output.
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
                // The working copy info is fetched once and reused; an unknown working copy
                // becomes an OperationException.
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
                // The list is checked again after the upgrade using the two-argument form; post
                // actions run only when that list is non-empty.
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
            // Every listed checked exception is traced and rethrown as an OperationException.
            Trace.out("attempt to process 'move database' JMX request from RHPS failed with exception "
                + "%s : %s", e.getClass().getName(), e);
            throw new OperationException(e);
        }
    }

    /**
     * Moves a database off working copy swc. A null swc or action fails with message 1069. A
     * non-blank node marks a single-instance home, which goes to moveSIDB; otherwise the home is
     * treated as RAC on a pre-12.2 cluster.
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

        // Reached with no -targetnode and no batches; fails with message 1595.
        if (node == null) {
            Trace.out("-targetnode is required for performing move operation on pre-12.2 cluster");
            throw new OperationException(m_msgBndl.getMessage("1595",
                    true, new Object[] {GridHomeOption.TARGETNODE.toString()}));
        }

        // The source working copy's base, owner, version and site are stored as arguments and
        // parameters before the move reads them.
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
        RemoteUserInfo uInfo = getRemoteUserInfo();
        try
        {
            // Any failure to read the source home's patches aborts the move.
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

}
