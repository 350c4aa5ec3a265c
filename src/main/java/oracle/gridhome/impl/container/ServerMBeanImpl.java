/*
 * Serves the server-side operations that client clusters call, returning every result as a string.
 * Most methods hand both strings unchanged to the shared GHOperationCommonImpl. The others parse
 * the internal parameters with ServerCommon.processParameters and act on checkpoint files, the
 * active operation table, the repository site or an operation from OperationFactory. They answer
 * through success, failure or ckptValue. Methods wrapped in try turn any exception into an
 * exception output the caller reads back; the rest, and any parsing done before a try, let the
 * exception reach the JMX caller.
 */
package oracle.gridhome.impl.container;

import java.util.Map;

import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCheckPoints;
import oracle.gridhome.impl.common.GHCheckPointsImpl;
import oracle.gridhome.impl.operation.ActiveOperationTable;
import oracle.gridhome.impl.operation.GHOperationCommonImpl;
import oracle.gridhome.impl.operation.ImageOperationImpl;
import oracle.gridhome.impl.operation.ServerCommon;
import oracle.gridhome.impl.operation.WorkingCopyOperationImpl;
import oracle.gridhome.impl.operation.WorkingCopySAOperationImpl;
import oracle.gridhome.mbean.ServerMBean;
import oracle.gridhome.operation.OperationFactory;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageBundleList;
import oracle.ops.mgmt.trace.Trace;

/**
 * The ServerMBean of a server (GHS), called by its client clusters through ServerProxy: command
 * is the caller's internal parameters and oplogId its options, each in the Map-toString form.
 * An operation that GHOperationCommonImpl holds under the name without the GHS suffix goes to
 * it; the others go to the code that does their work (the checkpoint files, the active
 * operation table, the repository branch of the operation that forwarded the call) and answer
 * in the form the caller reads back: a GridHomeActionResult with its outputs or return values.
 */
public class ServerMBeanImpl implements ServerMBean
{
    /**
     * Shared with GHOperationImpl, so server-side calls and command-line calls on this container
     * use one state.
     */
    private final GHOperationCommonImpl m_opCommon;
    /**
     * The same bundle is given to OperationFactory and ActiveOperationTable, so their messages use
     * the PrGo facility.
     */
    private final MessageBundle m_msgBndl =
        MessageBundle.getMessageBundle(MessageBundleList.FacilityList.PrGo);

    public ServerMBeanImpl(GHOperationCommonImpl opCommon)
    {
        m_opCommon = opCommon;
    }

    /**
     * Traces the exception's simple class name and message, then returns an exception output whose
     * one entry is the message; a null message is passed on as it is.
     */
    private static String failure(Exception e)
    {
        Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(), e.getMessage()});
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }

    /**
     * An empty success output, used where the caller only needs to know that the call completed.
     */
    private static String success()
    {
        return GridHomeActionResult.genSuccessOutput(new String[0]);
    }

    /**
     * Looked up on every call with this instance's common code and bundle; a failure here is
     * caught by the caller's try and returned as a failure output.
     */
    private OperationFactory factory() throws Exception
    {
        return OperationFactory.getInstance(m_opCommon, m_msgBndl);
    }

    /**
     * Role operations use the same common methods as the command line, so a forwarded call and a
     * local one follow one path and throw on failure.
     */
    @Override
    public String addRoleGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.addRole(command, oplogId);
    }

    @Override
    public String configRoleGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.configRole(command, oplogId);
    }

    @Override
    public String deleteRoleGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteRole(command, oplogId);
    }

    @Override
    public String grantRoleGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.grantRole(command, oplogId);
    }

    @Override
    public String revokeRoleGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.revokeRole(command, oplogId);
    }

    @Override
    public String configClientGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.configClient(command, oplogId);
    }

    /** The client gated the call already (gateOperationGHS); its user's key is the client's. */
    @Override
    public String configServerGHS(String command, String oplogId) throws Exception
    {
        // Unlike configClientGHS, this goes to ServerCommon rather than to
        // GHOperationCommonImpl.configServer, which GHOperationImpl uses.
        return m_opCommon.getServerCommon().configServer(command, oplogId);
    }

    /**
     * Image, series and working-copy operations below are plain pass-throughs and throw rather
     * than return an exception output.
     */
    @Override
    public String addImageGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.addImage(command, oplogId);
    }

    /** A client importing an image gets its storage and export here (havipname, expPath). */
    @Override
    public String importIntoImageGHS(String command, String oplogId) throws Exception
    {
        // Calls the separate importIntoImageGHS of the common code, not the importIntoImage behind
        // the command line.
        return m_opCommon.importIntoImageGHS(command, oplogId);
    }

    @Override
    public String deleteImageGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteImage(command, oplogId);
    }

    @Override
    public String configImageGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.configImage(command, oplogId);
    }

    @Override
    public String promoteImageGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.promoteImage(command, oplogId);
    }

    @Override
    public String modifyImageGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.modifyImage(command, oplogId);
    }

    @Override
    public String addImageVisibilityGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.addImageVisibility(command, oplogId);
    }

    @Override
    public String delImageVisibilityGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.delImageVisibility(command, oplogId);
    }

    @Override
    public String addSeriesGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.addSeries(command, oplogId);
    }

    @Override
    public String insertImageIntoSeriesGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.insertImageIntoSeries(command, oplogId);
    }

    @Override
    public String deleteSeriesGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteSeries(command, oplogId);
    }

    @Override
    public String deleteImageFromSeriesGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteImageFromSeries(command, oplogId);
    }

    @Override
    public String configSeriesGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.configSeries(command, oplogId);
    }

    @Override
    public String addWorkingCopyGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.addWorkingCopy(command, oplogId);
    }

    @Override
    public String deleteWorkingCopyGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteWorkingCopy(command, oplogId);
    }

    @Override
    public String configWorkingCopyGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.configWorkingCopy(command, oplogId);
    }

    /** The client has completed the user's authentication; the server's checks follow. */
    @Override
    public String gateOperationGHS(String command, String oplogId) throws Exception
    {
        try
        {
            // Any exception from the checks becomes an exception output instead of being thrown,
            // so the client reads a refusal like any other failed result.
            return m_opCommon.getServerCommon().gateOperation(command, oplogId);
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    /**
     * User, user-action and image-type operations below follow the same pass-through.
     */
    @Override
    public String configUserGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.configUser(command, oplogId);
    }

    @Override
    public String deleteUserGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteUser(command, oplogId);
    }

    @Override
    public String addUserActionGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.addUserAction(command, oplogId);
    }

    @Override
    public String modifyUserActionGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.modifyUserAction(command, oplogId);
    }

    @Override
    public String queryUserActionGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.queryUserAction(command, oplogId);
    }

    @Override
    public String deleteUserActionGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteUserAction(command, oplogId);
    }

    @Override
    public String addImageTypeGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.addImageType(command, oplogId);
    }

    @Override
    public String modifyImageTypeGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.modifyImageType(command, oplogId);
    }

    @Override
    public String queryImageTypeGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.queryImageType(command, oplogId);
    }

    @Override
    public String allowImageTypeGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.allowImageType(command, oplogId);
    }

    @Override
    public String disallowImageTypeGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.disallowImageType(command, oplogId);
    }

    @Override
    public String deleteImageTypeGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteImageType(command, oplogId);
    }

    @Override
    public String registerUserGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.registerUser(command, oplogId);
    }

    @Override
    public String modifyUserGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.modifyUser(command, oplogId);
    }

    @Override
    public String unregisterUserGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.unregisterUser(command, oplogId);
    }

    @Override
    public String subscribeSeriesGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.subscribeSeries(command, oplogId);
    }

    @Override
    public String unsubscribeSeriesGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.unsubscribeSeries(command, oplogId);
    }

    @Override
    public String queryAuditGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.queryAudit(command, oplogId);
    }

    @Override
    public String deleteAuditGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteAudit(command, oplogId);
    }

    @Override
    public String modifyAuditGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.modifyAudit(command, oplogId);
    }

    @Override
    public String writeAuditGHS(String command, String oplogId) throws Exception
    {
        // Uses writeRecord, as GHOperationImpl.writeAudit does.
        return m_opCommon.writeRecord(command, oplogId);
    }

    @Override
    public String cancelOperationGHS(String command, String oplogId)
    {
        // Declares no checked exception, so the common cancelOperation can throw only unchecked
        // ones.
        return m_opCommon.cancelOperation(command, oplogId);
    }

    /** The caller reads the return value cancelOpState ("TRUE" or "FALSE"). */
    @Override
    public String isUIDSetGHS(Integer uid) throws Exception
    {
        // The value of isUIDSet is appended as text to make the one key=value entry; there is no
        // try, so its exceptions are thrown to the caller.
        return GridHomeActionResult.genSuccessRetValue(
            new String[]{"cancelOpState=" + m_opCommon.isUIDSet(uid)});
    }

    @Override
    public String removeUIDGHS(Integer uid) throws Exception
    {
        // Success is returned whenever removeUID returns; nothing reports whether the uid was
        // present.
        m_opCommon.removeUID(uid);
        return success();
    }

    /** Takes the client's parameters (its cluster) in place of an oplog id. */
    @Override
    public String removeAllFromActiveOTGHS(String oplogId) throws Exception
    {
        try
        {
            // Only the parameters string is passed; any exception becomes an exception output.
            m_opCommon.removeAllFromActiveOT(oplogId);
            return success();
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    @Override
    public String insertIntoActiveOTGHS(String command, String oplogId) throws Exception
    {
        // A key missing from command gives null from the map. The operation text is the verb, a
        // space and the noun: verb add and noun image give "add image", and a missing noun leaves
        // the text null after the space.
        Map<String, String> params = ServerCommon.processParameters(command);
        // No try here, so a failure to get the table or to insert is thrown to the caller rather
        // than returned as a failure output.
        ActiveOperationTable.getInstance(m_opCommon, m_msgBndl).insert(
            params.get(InternalParameter.CLUSTERNAME.toString()),
            params.get(InternalParameter.GHOP_UID.toString()),
            params.get(InternalParameter.RHPCTL_CMDLINE_VERB.toString()) + " "
            + params.get(InternalParameter.RHPCTL_CMDLINE_NOUN.toString()));
        return success();
    }

    @Override
    public String removeFromActiveOTGHS(String command, String oplogId) throws Exception
    {
        Map<String, String> params = ServerCommon.processParameters(command);
        // Removes by cluster name and operation uid, the same pair that insert records.
        ActiveOperationTable.getInstance(m_opCommon, m_msgBndl).remove(
            params.get(InternalParameter.CLUSTERNAME.toString()),
            params.get(InternalParameter.GHOP_UID.toString()));
        return success();
    }

    /**
     * The end points that a client cluster sends when its container starts (RegsiterEndPoint):
     * host, port, version, subnet and GUID go to the client's site, where connectGHC reads them.
     */
    @Override
    public String updateGHCinfoGHS(String oplogId) throws Exception
    {
        // Parsed before the try, so an exception from parsing is thrown to the caller instead of
        // being returned as a failure output.
        Map<String, String> params = ServerCommon.processParameters(oplogId);
        try
        {
            // The setters only change the fetched Site object; updateSite at the end is the call
            // that hands all the new values back to the factory.
            SiteFactory sfact = SiteFactory.getInstance(m_opCommon.getServerCommon().getRepository());
            Site site = sfact.fetchSite(params.get(InternalParameter.CLUSTERNAME.toString()));
            site.setHostName(params.get(InternalParameter.GHC_HOST.toString()));
            site.setPort(params.get(InternalParameter.GHC_PORT.toString()));
            site.setghcVersion(params.get(InternalParameter.VERSION.toString()));
            // VERSION fills both the client container version and the cluster version, so the two
            // are written with the same value.
            site.setClusterVersion(params.get(InternalParameter.VERSION.toString()));
            site.setSubnet(params.get(InternalParameter.SUBNET.toString()));
            site.setClusterGUID(params.get(InternalParameter.CLUSTER_GUID.toString()));
            sfact.updateSite(site);
            return success();
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    // Checkpoints: the phaseId is the checkpoint, CHKPT_NAME the checkpoint file (the
    // operation's internal name), CHKPT_STATE and CHKPT_PROPS carry the state or the property
    // and its value, as BaseOperationImpl sends them from a client.

    private static GHCheckPoints checkPoints(Map<String, String> params) throws Exception
    {
        // A new checkpoint object for the named file is made on every call; nothing is cached
        // between calls.
        return new GHCheckPointsImpl(params.get(InternalParameter.CHKPT_NAME.toString()));
    }

    private static String ckptValue(String key, String value)
    {
        // A null value gives an empty return list, so the caller finds no key at all; otherwise
        // there is one entry, for example key ckptExists and value TRUE give ckptExists=TRUE.
        return GridHomeActionResult.genSuccessRetValue(
            (value == null) ? new String[0] : new String[]{key + "=" + value});
    }

    @Override
    public String writeGHCheckpointGHS(String command, String oplogId, String phaseId)
        throws Exception
    {
        Map<String, String> params = ServerCommon.processParameters(command);
        try
        {
            // CHKPT_STATE must be the exact name of a GHCheckPointState constant, because valueOf
            // throws on an unknown or null name and the catch returns that as a failure.
            // CHKPT_PROPS becomes the boolean, true only for "true" in any letter case, so an
            // absent value or "yes" gives false.
            checkPoints(params).writeGHCheckpoint(phaseId,
                GHCheckPointState.valueOf(params.get(InternalParameter.CHKPT_STATE.toString())),
                Boolean.parseBoolean(params.get(InternalParameter.CHKPT_PROPS.toString())));
            return success();
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    /** Writes the state given by CHKPT_STATE, replacing the one there. */
    @Override
    public String writeGHCheckpointPropertyGHS(String command, String oplogId, String phaseId)
        throws Exception
    {
        Map<String, String> params = ServerCommon.processParameters(command);
        try
        {
            // Same call as writeGHCheckpointGHS, but the boolean is always false, whatever
            // CHKPT_PROPS holds.
            checkPoints(params).writeGHCheckpoint(phaseId,
                GHCheckPointState.valueOf(params.get(InternalParameter.CHKPT_STATE.toString())),
                false);
            return success();
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    /** Writes the property named by CHKPT_PROPS with the value CHKPT_STATE. */
    @Override
    public String writeGHCheckpointPropertyDataGHS(String command, String oplogId, String phaseId)
        throws Exception
    {
        Map<String, String> params = ServerCommon.processParameters(command);
        try
        {
            // No GHCheckPointState conversion happens here, so any string is accepted as the
            // property value.
            checkPoints(params).writeGHCheckpointProperty(phaseId,
                params.get(InternalParameter.CHKPT_PROPS.toString()),
                params.get(InternalParameter.CHKPT_STATE.toString()));
            return success();
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    @Override
    public String deleteGHCkptFileGHS(String command, String oplogId, String phaseId)
        throws Exception
    {
        try
        {
            // phaseId is not used: the whole file named by CHKPT_NAME is removed, and parsing sits
            // inside the try, so a parse error also becomes a failure output.
            checkPoints(ServerCommon.processParameters(command)).deleteGHCkptFile();
            return success();
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    /** The caller reads ckptState: "TRUE" when the checkpoint succeeded. */
    @Override
    public String readGHCheckpointGHS(String command, String oplogId, String phaseId)
        throws Exception
    {
        try
        {
            // The result of readGHCheckpoint goes to ckptValue, so a null result gives a return
            // value with no ckptState key.
            return ckptValue("ckptState", checkPoints(ServerCommon.processParameters(command))
                                              .readGHCheckpoint(phaseId));
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    /** ckptProp: the value of the property named by CHKPT_PROPS, "FALSE" when never written. */
    @Override
    public String readGHCheckpointPropertyGHS(String command, String oplogId, String phaseId)
        throws Exception
    {
        Map<String, String> params = ServerCommon.processParameters(command);
        try
        {
            String value = checkPoints(params).readGHCheckpointProperty(phaseId,
                params.get(InternalParameter.CHKPT_PROPS.toString()));
            // A missing property becomes FALSE, so the caller always finds ckptProp; the Data
            // variant below leaves the key out instead.
            return ckptValue("ckptProp", (value == null) ? "FALSE" : value);
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    /** ckptProp: the value of the property named by CHKPT_PROPS, absent when never written. */
    @Override
    public String readGHCheckpointPropertyDataGHS(String command, String oplogId, String phaseId)
        throws Exception
    {
        Map<String, String> params = ServerCommon.processParameters(command);
        try
        {
            // A null property passes straight to ckptValue, so a property never written gives no
            // ckptProp entry.
            return ckptValue("ckptProp", checkPoints(params).readGHCheckpointProperty(phaseId,
                params.get(InternalParameter.CHKPT_PROPS.toString())));
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    /** The caller reads ckptExists: "TRUE" when the checkpoint was written. */
    @Override
    public String isGHCheckpointExistsGHS(String command, String oplogId, String phaseId)
        throws Exception
    {
        try
        {
            // The result of isGHCheckpointExists becomes the text after ckptExists=; exceptions,
            // parsing included, become a failure output.
            return ckptValue("ckptExists", checkPoints(ServerCommon.processParameters(command))
                                               .isGHCheckpointExists(phaseId));
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    /** role is the operation type, userName the holder type (both as the client's check names). */
    @Override
    public String validateUserPrivsGHS(String command, String oplogId, String role,
                                       String userName) throws Exception
    {
        // An empty userName becomes null, so the common code sees one form for an absent name; the
        // other arguments go through as given.
        return m_opCommon.validateUserPrivsGHS(command, oplogId, role,
                                               (userName == null || userName.isEmpty()) ? null
                                                                                        : userName);
    }

    @Override
    public String fetchWCInfoGHS(String command, String oplogId, String wcName) throws Exception
    {
        // The fetch methods pass their extra name argument unchanged as the third parameter.
        return m_opCommon.fetchWCInfoGHS(command, oplogId, wcName);
    }

    @Override
    public String fetchWCNameGHS(String command, String oplogId, String category) throws Exception
    {
        return m_opCommon.fetchWCNameGHS(command, oplogId, category);
    }

    /** The caller sends the image name. */
    @Override
    public String fetchImgInfoGHS(String command, String oplogId, String seriesName)
        throws Exception
    {
        return m_opCommon.fetchImgInfoGHS(command, oplogId, seriesName);
    }

    @Override
    public String fetchImageTypeInfoGHS(String command, String oplogId, String imageType)
        throws Exception
    {
        return m_opCommon.fetchImageTypeInfoGHS(command, oplogId, imageType);
    }

    @Override
    public String exporttmplPathGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.exporttmplPathGHS(command, oplogId);
    }

    @Override
    public String updateWCInfoGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.updateWCInfoGHS(command, oplogId);
    }

    @Override
    public String setWcCompleteGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.setWcCompleteGHS(command, oplogId);
    }

    @Override
    public String cleanupWCExportFSGHS(String command, String oplogId) throws Exception
    {
        try
        {
            // The factory's result is cast to WorkingCopyOperationImpl to reach cleanupWCExportFS;
            // if it is another implementation, the ClassCastException is caught and returned as a
            // failure output.
            return ((WorkingCopyOperationImpl) factory().getWorkingCopyOperation(command, oplogId))
                   .cleanupWCExportFS();
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    @Override
    public String cleanupImgExportFSGHS(String command, String oplogId) throws Exception
    {
        try
        {
            // Same pattern for images: cast to ImageOperationImpl, then cleanupImgExportFS.
            return ((ImageOperationImpl) factory().getImageOperation(command, oplogId))
                   .cleanupImgExportFS();
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    @Override
    public String updateRepositoryGHS(String command, String oplogId) throws Exception
    {
        try
        {
            // Cast to WorkingCopySAOperationImpl to reach updateRepositoryOnRHPS; any error,
            // including the cast, comes back as an exception output.
            return ((WorkingCopySAOperationImpl) factory().getWorkingCopyStandaloneOperation(
                        command, oplogId)).updateRepositoryOnRHPS();
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    /** The caller sends the path of the file to copy in place of ghuser. */
    @Override
    public String fetchCopyListenerInfoGHS(String command, String oplogId, String ghuser)
        throws Exception
    {
        return m_opCommon.fetchCopyListenerInfoGHS(command, oplogId, ghuser);
    }

    @Override
    public String storeMoveDBStatesGHS(String command, String oplogId) throws Exception
    {
        return m_opCommon.storeMoveDBStatesGHS(command, oplogId);
    }

    /** The homes are read again from the move state of NEWWORKINGCOPY. */
    @Override
    public String endBatchMoveGHS(String command, String oplogId, String sourceClientName,
                                  String destinationHome) throws Exception
    {
        // sourceClientName and destinationHome are not passed on; only the two strings reach the
        // common code.
        return m_opCommon.endBatchMoveGHS(command, oplogId);
    }

    /** The caller sends the home path; SRCHOME_SITE names its site. */
    @Override
    public String getMoveDBStateDetailsGHS(String command, String oplogId,
                                           String detailsRequested) throws Exception
    {
        return m_opCommon.getMoveDBStateDetailsGHS(command, oplogId, detailsRequested);
    }

    /** SRCHOME_SITE and DESTHOME of the parameters name the state to change. */
    @Override
    public String modifyMoveDBStateGHS(String command, String oplogId, String detailsToSet)
        throws Exception
    {
        // detailsToSet is not passed on; the common code works from the two strings alone.
        return m_opCommon.modifyMoveDBStateGHS(command, oplogId);
    }
}
