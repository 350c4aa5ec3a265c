/*
 * Exposes the command-line operations as an MBean by passing each call's two strings, unchanged
 * and in the same order, to the shared GHOperationCommonImpl. Each method returns that call's
 * string as its result. Nothing is parsed, checked or caught here, so an exception from the common
 * code reaches the JMX caller as thrown. Any change in behaviour belongs in GHOperationCommonImpl.
 */
package oracle.gridhome.impl.container;

import oracle.gridhome.impl.operation.GHOperationCommonImpl;
import oracle.gridhome.mbean.GHOperation;

/**
 * The GHOperation MBean that the command-line client calls: each operation hands its options
 * and internal parameters to GHOperationCommonImpl, which holds the same list (writeAudit is its
 * writeRecord).
 */
public class GHOperationImpl implements GHOperation
{
    /**
     * The same instance that GHController hands to the server or client MBean, so state kept there
     * is shared between command-line calls and calls from other clusters.
     */
    private final GHOperationCommonImpl m_opCommon;

    /**
     * Stored as given, with no null check; GHController passes the instance it has just built.
     */
    public GHOperationImpl(GHOperationCommonImpl opCommon)
    {
        m_opCommon = opCommon;
    }

    /**
     * The only operation here that takes no arguments.
     */
    @Override
    public String serverVersion() throws Exception
    {
        return m_opCommon.serverVersion();
    }

    /**
     * Role operations: both arguments are plain strings, so swapping command and oplogId would
     * reach the common code without any error here.
     */
    @Override
    public String addRole(String command, String oplogId) throws Exception
    {
        return m_opCommon.addRole(command, oplogId);
    }

    @Override
    public String configRole(String command, String oplogId) throws Exception
    {
        return m_opCommon.configRole(command, oplogId);
    }

    @Override
    public String deleteRole(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteRole(command, oplogId);
    }

    @Override
    public String grantRole(String command, String oplogId) throws Exception
    {
        return m_opCommon.grantRole(command, oplogId);
    }

    @Override
    public String revokeRole(String command, String oplogId) throws Exception
    {
        return m_opCommon.revokeRole(command, oplogId);
    }

    /**
     * Image operations pass straight through; this calls importIntoImage, while the server MBean's
     * importIntoImageGHS calls the separate importIntoImageGHS of the common code.
     */
    @Override
    public String addImage(String command, String oplogId) throws Exception
    {
        return m_opCommon.addImage(command, oplogId);
    }

    @Override
    public String importIntoImage(String command, String oplogId) throws Exception
    {
        return m_opCommon.importIntoImage(command, oplogId);
    }

    @Override
    public String deleteImage(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteImage(command, oplogId);
    }

    @Override
    public String configImage(String command, String oplogId) throws Exception
    {
        return m_opCommon.configImage(command, oplogId);
    }

    @Override
    public String promoteImage(String command, String oplogId) throws Exception
    {
        return m_opCommon.promoteImage(command, oplogId);
    }

    @Override
    public String addImageVisibility(String command, String oplogId) throws Exception
    {
        return m_opCommon.addImageVisibility(command, oplogId);
    }

    @Override
    public String delImageVisibility(String command, String oplogId) throws Exception
    {
        return m_opCommon.delImageVisibility(command, oplogId);
    }

    @Override
    public String modifyImage(String command, String oplogId) throws Exception
    {
        return m_opCommon.modifyImage(command, oplogId);
    }

    @Override
    public String addSeries(String command, String oplogId) throws Exception
    {
        return m_opCommon.addSeries(command, oplogId);
    }

    @Override
    public String insertImageIntoSeries(String command, String oplogId) throws Exception
    {
        return m_opCommon.insertImageIntoSeries(command, oplogId);
    }

    @Override
    public String deleteSeries(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteSeries(command, oplogId);
    }

    @Override
    public String deleteImageFromSeries(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteImageFromSeries(command, oplogId);
    }

    @Override
    public String configSeries(String command, String oplogId) throws Exception
    {
        return m_opCommon.configSeries(command, oplogId);
    }

    @Override
    public String subscribeSeries(String command, String oplogId) throws Exception
    {
        return m_opCommon.subscribeSeries(command, oplogId);
    }

    @Override
    public String unsubscribeSeries(String command, String oplogId) throws Exception
    {
        return m_opCommon.unsubscribeSeries(command, oplogId);
    }

    /**
     * No role or container-type check is made in this class before any working-copy operation.
     */
    @Override
    public String addWorkingCopy(String command, String oplogId) throws Exception
    {
        return m_opCommon.addWorkingCopy(command, oplogId);
    }

    /**
     * Database operations can be called on a server or a client container, since GHController
     * registers this MBean for every container type.
     */
    @Override
    public String addDatabase(String command, String oplogId) throws Exception
    {
        return m_opCommon.addDatabase(command, oplogId);
    }

    @Override
    public String moveDatabase(String command, String oplogId) throws Exception
    {
        return m_opCommon.moveDatabase(command, oplogId);
    }

    @Override
    public String upgradeDatabase(String command, String oplogId) throws Exception
    {
        return m_opCommon.upgradeDatabase(command, oplogId);
    }

    @Override
    public String deleteWorkingCopy(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteWorkingCopy(command, oplogId);
    }

    /**
     * The returned string is passed back with no interpretation added here.
     */
    @Override
    public String isPromptPass(String command, String oplogId) throws Exception
    {
        return m_opCommon.isPromptPass(command, oplogId);
    }

    @Override
    public String deleteDatabase(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteDatabase(command, oplogId);
    }

    @Override
    public String configWorkingCopy(String command, String oplogId) throws Exception
    {
        return m_opCommon.configWorkingCopy(command, oplogId);
    }

    /**
     * Goes to GHOperationCommonImpl.configServer, whereas the server MBean's configServerGHS goes
     * to ServerCommon.configServer.
     */
    @Override
    public String configServer(String command, String oplogId) throws Exception
    {
        return m_opCommon.configServer(command, oplogId);
    }

    @Override
    public String resetServer(String command, String oplogId) throws Exception
    {
        return m_opCommon.resetServer(command, oplogId);
    }

    /**
     * Client operations keep the broad throws Exception of the interface, so any failure reaches
     * the command-line client as an exception.
     */
    @Override
    public String addClient(String command, String oplogId) throws Exception
    {
        return m_opCommon.addClient(command, oplogId);
    }

    @Override
    public String verifyClient(String command, String oplogId) throws Exception
    {
        return m_opCommon.verifyClient(command, oplogId);
    }

    @Override
    public String discoverClient(String command, String oplogId) throws Exception
    {
        return m_opCommon.discoverClient(command, oplogId);
    }

    @Override
    public String exportClient(String command, String oplogId) throws Exception
    {
        return m_opCommon.exportClient(command, oplogId);
    }

    @Override
    public String deleteClient(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteClient(command, oplogId);
    }

    @Override
    public String configClient(String command, String oplogId) throws Exception
    {
        return m_opCommon.configClient(command, oplogId);
    }

    @Override
    public String modifyClient(String command, String oplogId) throws Exception
    {
        return m_opCommon.modifyClient(command, oplogId);
    }

    /**
     * User configuration and deletion pass through unchanged.
     */
    @Override
    public String configUser(String command, String oplogId) throws Exception
    {
        return m_opCommon.configUser(command, oplogId);
    }

    @Override
    public String deleteUser(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteUser(command, oplogId);
    }

    @Override
    public String addnodesWorkingCopy(String command, String oplogId) throws Exception
    {
        return m_opCommon.addnodesWorkingCopy(command, oplogId);
    }

    @Override
    public String deletenodesWorkingCopy(String command, String oplogId) throws Exception
    {
        return m_opCommon.deletenodesWorkingCopy(command, oplogId);
    }

    /**
     * authStart and cancelOperation declare no checked exception, so the common methods they call
     * can throw only unchecked ones; adding a checked throws clause there would stop this class
     * compiling.
     */
    @Override
    public String authStart(String command, String oplogId)
    {
        return m_opCommon.authStart(command, oplogId);
    }

    @Override
    public String cancelOperation(String command, String oplogId)
    {
        return m_opCommon.cancelOperation(command, oplogId);
    }

    /**
     * Registration, modification and removal of users follow the same pass-through and throw on
     * failure.
     */
    @Override
    public String registerUser(String command, String oplogId) throws Exception
    {
        return m_opCommon.registerUser(command, oplogId);
    }

    @Override
    public String modifyUser(String command, String oplogId) throws Exception
    {
        return m_opCommon.modifyUser(command, oplogId);
    }

    @Override
    public String unregisterUser(String command, String oplogId) throws Exception
    {
        return m_opCommon.unregisterUser(command, oplogId);
    }

    /**
     * User actions: for queries too, the result is only the string the common code returns.
     */
    @Override
    public String addUserAction(String command, String oplogId) throws Exception
    {
        return m_opCommon.addUserAction(command, oplogId);
    }

    @Override
    public String modifyUserAction(String command, String oplogId) throws Exception
    {
        return m_opCommon.modifyUserAction(command, oplogId);
    }

    @Override
    public String queryUserAction(String command, String oplogId) throws Exception
    {
        return m_opCommon.queryUserAction(command, oplogId);
    }

    @Override
    public String deleteUserAction(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteUserAction(command, oplogId);
    }

    /**
     * Image types, including allow and disallow, follow the same pass-through.
     */
    @Override
    public String addImageType(String command, String oplogId) throws Exception
    {
        return m_opCommon.addImageType(command, oplogId);
    }

    @Override
    public String modifyImageType(String command, String oplogId) throws Exception
    {
        return m_opCommon.modifyImageType(command, oplogId);
    }

    @Override
    public String queryImageType(String command, String oplogId) throws Exception
    {
        return m_opCommon.queryImageType(command, oplogId);
    }

    @Override
    public String allowImageType(String command, String oplogId) throws Exception
    {
        return m_opCommon.allowImageType(command, oplogId);
    }

    @Override
    public String disallowImageType(String command, String oplogId) throws Exception
    {
        return m_opCommon.disallowImageType(command, oplogId);
    }

    @Override
    public String deleteImageType(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteImageType(command, oplogId);
    }

    /**
     * moveGIHome and upgradeGIHome call common methods of the same name.
     */
    @Override
    public String moveGIHome(String command, String oplogId) throws Exception
    {
        return m_opCommon.moveGIHome(command, oplogId);
    }

    @Override
    public String upgradeGIHome(String command, String oplogId) throws Exception
    {
        return m_opCommon.upgradeGIHome(command, oplogId);
    }

    /**
     * Audit query, delete and modify call common methods of the same name.
     */
    @Override
    public String queryAudit(String command, String oplogId) throws Exception
    {
        return m_opCommon.queryAudit(command, oplogId);
    }

    @Override
    public String deleteAudit(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteAudit(command, oplogId);
    }

    @Override
    public String modifyAudit(String command, String oplogId) throws Exception
    {
        return m_opCommon.modifyAudit(command, oplogId);
    }

    /**
     * The only method here whose target has a different name; renaming writeRecord must be
     * mirrored here and in ServerMBeanImpl.writeAuditGHS.
     */
    @Override
    public String writeAudit(String command, String oplogId) throws Exception
    {
        return m_opCommon.writeRecord(command, oplogId);
    }

    /**
     * Database node changes mirror addnodesWorkingCopy and deletenodesWorkingCopy.
     */
    @Override
    public String addnodesDatabase(String command, String oplogId) throws Exception
    {
        return m_opCommon.addnodesDatabase(command, oplogId);
    }

    @Override
    public String deletenodesDatabase(String command, String oplogId) throws Exception
    {
        return m_opCommon.deletenodesDatabase(command, oplogId);
    }
}
