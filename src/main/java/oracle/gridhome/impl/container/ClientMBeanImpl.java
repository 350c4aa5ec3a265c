/*
 * Answers the client MBean calls, each taking the server's parameters as strings and returning a
 * GridHomeActionResult string. Many calls hand command and oplogId straight to the shared
 * GHOperationCommonImpl and let its exceptions leave the MBean. The others parse the strings with
 * ServerCommon.processParameters, get an operation from OperationFactory or query the cluster
 * directly, and turn any exception into an exception output through failure. Answers that carry
 * data are built as key=value return values by retValues, in the order the entries were inserted.
 */
package oracle.gridhome.impl.container;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.gridhome.impl.operation.ActiveOperationTable;
import oracle.gridhome.impl.operation.DatabaseOperationImpl;
import oracle.gridhome.impl.operation.GHOperationCommonImpl;
import oracle.gridhome.impl.operation.GHValidation;
import oracle.gridhome.impl.operation.ServerCommon;
import oracle.gridhome.impl.operation.UserActionOperationImpl;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.impl.swhome.OracleGIHomeImpl;
import oracle.gridhome.impl.swhome.OracleHomeImpl;
import oracle.gridhome.mbean.ClientMBean;
import oracle.gridhome.operation.OperationFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageBundleList;
import oracle.ops.mgmt.trace.Trace;

/**
 * The ClientMBean of a client cluster (GHC), called by its server through ClientProxy: command
 * is the server's internal parameters and oplogId its options, each in the Map-toString form.
 * Each operation runs the client's part of the operation the server forwards (the RHPC branch
 * of the same operation class) and answers in the form the server reads back: a
 * GridHomeActionResult with its outputs or return values.
 */
public class ClientMBeanImpl implements ClientMBean
{
    /**
     * The container's shared operation object; every delegating method and every factory lookup
     * goes through it.
     */
    private final GHOperationCommonImpl m_opCommon;
    /**
     * Bundle of the PrGo facility, used for message 1276 and handed to the factory and to the
     * active operation table.
     */
    private final MessageBundle m_msgBndl =
        MessageBundle.getMessageBundle(MessageBundleList.FacilityList.PrGo);

    public ClientMBeanImpl(GHOperationCommonImpl opCommon)
    {
        m_opCommon = opCommon;
    }

    private static String failure(Exception e)
    {
        // The exception is traced with its class name, but only its message is passed on, so the
        // server sees the text and not the type.
        Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(), e.getMessage()});
        // Returning an exception output rather than throwing lets the server read the failure from
        // the answer like any other result.
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }

    private static String retValues(Map<String, String> values)
    {
        List<String> list = new ArrayList<String>();
        for (Map.Entry<String, String> e : values.entrySet())
        {
            // Example: entries dbnames=[orcl] and idPatches=null become the values dbnames=[orcl]
            // and idPatches=, in the map's iteration order.
            list.add(e.getKey() + "=" + ((e.getValue() == null) ? "" : e.getValue()));
        }
        return GridHomeActionResult.genSuccessRetValue(list.toArray(new String[0]));
    }

    private OperationFactory factory() throws Exception
    {
        // A fresh getInstance call on each use, always with this container's common object and
        // bundle.
        return OperationFactory.getInstance(m_opCommon, m_msgBndl);
    }

    private UserActionOperationImpl userActionOp(String command, String oplogId) throws Exception
    {
        // The cast to UserActionOperationImpl gives access to executeUserActions and cleanup; a
        // ClassCastException here is turned into an exception output by the callers.
        return (UserActionOperationImpl) factory().getUserActionOperation(command, oplogId);
    }

    @Override
    public String addWorkingCopyGHC(String command, String oplogId) throws Exception
    {
        // Delegates with both strings unparsed; any exception of the common object leaves the
        // MBean call instead of becoming an exception output.
        return m_opCommon.addWorkingCopyGHC(command, oplogId);
    }

    @Override
    public String deleteWorkingCopyGHC(String command, String oplogId) throws Exception
    {
        return m_opCommon.deleteWorkingCopyGHC(command, oplogId);
    }

    /** The single-node provisioning parameters the server sets select that path of the add. */
    @Override
    public String addWorkingCopySNPGHC(String command, String oplogId) throws Exception
    {
        return m_opCommon.addWorkingCopyGHC(command, oplogId);
    }

    @Override
    public String validateWCArgsGHC(String command, String oplogId) throws Exception
    {
        try
        {
            // Both strings are parsed into maps and validated as a GHC container; a validation
            // failure is reported through failure.
            new GHValidation(GHOperationCommonImpl.ContainerType.GHC,
                             ServerCommon.processParameters(command),
                             ServerCommon.processParameters(oplogId)).validateWCArgs();
            // An empty success output means the arguments passed.
            return GridHomeActionResult.genSuccessOutput(new String[0]);
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    @Override
    public String moveDBSharedCheckGHC(String command, String oplogId) throws Exception
    {
        return m_opCommon.moveDBSharedCheckGHC(command, oplogId);
    }

    @Override
    public String moveDatabaseGHC(String command, String oplogId) throws Exception
    {
        return m_opCommon.moveDatabaseGHC(command, oplogId);
    }

    @Override
    public String fetchSRCHomeInfoGHC(String command, String oplogId) throws Exception
    {
        return m_opCommon.fetchSRCHomeInfoGHC(command, oplogId);
    }

    /**
     * The bug fixes (wcBugNumbers) and patches (idPatches) of the home DB_HOME of version
     * DBSW_VER and owner WC_OWNER, read on the first node of WC_NODELIST or on this node.
     */
    private static void homeFixes(Map<String, String> params, OracleHomeImpl home,
                                  Map<String, String> info) throws Exception
    {
        // Without DB_HOME or DBSW_VER nothing is added, so the answer then lacks both keys.
        String homePath = params.get(InternalParameter.DB_HOME.toString());
        String ver = params.get(InternalParameter.DBSW_VER.toString());
        if (homePath == null || ver == null)
        {
            return;
        }
        String nodes = params.get(InternalParameter.WC_NODELIST.toString());
        // Example: WC_NODELIST n1,n2,n3 reads on n1; with no list, the local host name is used.
        String node = (nodes != null) ? nodes.split(",")[0] : new Util().getLocalHostName();
        // WC_OWNER may be absent and is then passed on as null.
        String owner = params.get(InternalParameter.WC_OWNER.toString());
        Version version = Version.getVersion(ver);
        info.put("wcBugNumbers", home.getBugNumbers(node, homePath, version, owner, false));
        info.put("idPatches", home.getIdPatches(node, homePath, version, owner, false));
    }

    /** The databases (dbnames) of the home DB_HOME with its bug fixes and patches. */
    @Override
    public String fetchDBInfoGHC(String command, String oplogId) throws Exception
    {
        try
        {
            Map<String, String> params = ServerCommon.processParameters(command);
            Map<String, String> info = new LinkedHashMap<String, String>();
            OracleDBHomeImpl dbHome = new OracleDBHomeImpl();
            String homePath = params.get(InternalParameter.DB_HOME.toString());
            // dbnames is reported only when DB_HOME was sent; its value is the string form of what
            // getDatabaseNames returns.
            if (homePath != null)
            {
                info.put("dbnames", dbHome.getDatabaseNames(homePath).toString());
            }
            homeFixes(params, dbHome, info);
            return retValues(info);
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    /**
     * The nodes of this cluster (clusterNodes: the active ones, this node first; allClusterNodes;
     * clusterNodesRoles: "node:HUB" or "node:LEAF") with the bug fixes and patches of DB_HOME.
     */
    @Override
    public String fetchGIInfoGHC(String command, String oplogId) throws Exception
    {
        try
        {
            Map<String, String> params = ServerCommon.processParameters(command);
            Map<String, String> info = new LinkedHashMap<String, String>();
            ClusterUtil cu = new ClusterUtil();
            String local = new Util().getLocalHostName();
            // Hub membership is looked up in this list, and every active node not in it is
            // labelled LEAF.
            List<String> hubs = Arrays.asList(cu.getHUBNodes());
            // Both node lists start with the local host, and the loops skip it, so it appears only
            // once in each.
            StringBuilder active = new StringBuilder(local);
            StringBuilder all = new StringBuilder(local);
            StringBuilder roles = new StringBuilder();
            // Example: local n1, active nodes n2,n1 and hubs n1 give clusterNodes n1,n2 and
            // clusterNodesRoles n2:LEAF,n1:HUB, since the roles keep the cluster's order.
            for (String n : cu.getActiveNodes())
            {
                active.append(n.equals(local) ? "" : "," + n);
                roles.append(roles.length() == 0 ? "" : ",").append(n)
                     .append(hubs.contains(n) ? ":HUB" : ":LEAF");
            }
            for (String n : cu.getNodeNames())
            {
                all.append(n.equals(local) ? "" : "," + n);
            }
            info.put("clusterNodes", active.toString());
            info.put("allClusterNodes", all.toString());
            info.put("clusterNodesRoles", roles.toString());
            // The fixes are read through the GI home object here, while fetchDBInfoGHC uses the DB
            // home object.
            homeFixes(params, new OracleGIHomeImpl(), info);
            return retValues(info);
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    @Override
    public String addDatabaseGHC(String command, String oplogId) throws Exception
    {
        return m_opCommon.addDatabaseGHC(command, oplogId);
    }

    /**
     * Answered by this client container, so the client runs: the refusal 1276 unless this
     * container is not a client.
     */
    @Override
    public String validateGHCNotRunningGHC(String command, String oplogId) throws Exception
    {
        if (m_opCommon.getContainerType() == GHOperationCommonImpl.ContainerType.GHC)
        {
            // The refusal is returned as an exception output, not thrown, so the server reads it
            // like other failures.
            return GridHomeActionResult.genExceptionOutput(
                new String[]{m_msgBndl.getMessage("1276", true)});
        }
        return GridHomeActionResult.genSuccessOutput(new String[0]);
    }

    /** The running operations of this cluster's table, each as "uid=operation". */
    @Override
    public String fetchActiveOperationTableGHC() throws Exception
    {
        try
        {
            // The table is read for this cluster's own name as given by ClusterUtil, not for any
            // name in the parameters.
            return retValues(ActiveOperationTable.getInstance(m_opCommon, m_msgBndl)
                             .getOperations(new ClusterUtil().getClusterName()));
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    @Override
    public String insertIntoActiveOTGHC(String command, String oplogId) throws Exception
    {
        // Not wrapped in try, so a parse or table failure leaves the MBean call as an exception.
        Map<String, String> params = ServerCommon.processParameters(command);
        // The operation is recorded under the cluster name and uid the server sent, described as
        // verb and noun joined by a space, for example add workingcopy.
        ActiveOperationTable.getInstance(m_opCommon, m_msgBndl).insert(
            params.get(InternalParameter.CLUSTERNAME.toString()),
            params.get(InternalParameter.GHOP_UID.toString()),
            params.get(InternalParameter.RHPCTL_CMDLINE_VERB.toString()) + " "
            + params.get(InternalParameter.RHPCTL_CMDLINE_NOUN.toString()));
        return GridHomeActionResult.genSuccessOutput(new String[0]);
    }

    @Override
    public String removeFromActiveOTGHC(String command, String oplogId) throws Exception
    {
        Map<String, String> params = ServerCommon.processParameters(command);
        // Removes the entry keyed by the same cluster name and uid that insertIntoActiveOTGHC
        // recorded.
        ActiveOperationTable.getInstance(m_opCommon, m_msgBndl).remove(
            params.get(InternalParameter.CLUSTERNAME.toString()),
            params.get(InternalParameter.GHOP_UID.toString()));
        return GridHomeActionResult.genSuccessOutput(new String[0]);
    }

    @Override
    public String moveGIHomeGHC(String command, String oplogId) throws Exception
    {
        return m_opCommon.moveGIHomeGHC(command, oplogId);
    }

    /** The server sends the source paths, the destination paths and the node to copy to. */
    @Override
    public String copyFromGHC(String command, String oplogId, String entity, String name,
                              String path) throws Exception
    {
        try
        {
            // The copy operation is built from both strings, and entity, name and path go to
            // copyFrom unchanged.
            return factory().getCopyOperation(command, oplogId).copyFrom(entity, name, path);
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    /** The server sends the image type, the operation type, its arguments and isPre. */
    @Override
    public String executeUserActionsGHC(String command, String oplogId, String entity,
                                        String name, String phase, Boolean isClusterWide)
        throws Exception
    {
        try
        {
            // isClusterWide is passed on exactly as the server sent it.
            return userActionOp(command, oplogId).executeUserActions(entity, name, phase,
                                                                    isClusterWide);
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    @Override
    public String cleanupGHC(String command, String oplogId) throws Exception
    {
        try
        {
            // cleanup's own answer string is returned, and its exceptions become exception outputs
            // here.
            return userActionOp(command, oplogId).cleanup();
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    /** Runs the user actions of the image type for the operation type before it (phase: args). */
    @Override
    public String runCommandGHC(String command, String oplogId, String entity, String name,
                                String phase) throws Exception
    {
        try
        {
            // Same path as executeUserActionsGHC, with isClusterWide fixed to TRUE.
            return userActionOp(command, oplogId).executeUserActions(entity, name, phase,
                                                                    Boolean.TRUE);
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    @Override
    public String addnodesDBHomeGHC(String command, String oplogId) throws Exception
    {
        // The true flag selects adding nodes; deletenodesDBHomeGHC passes false to the same
        // method.
        return m_opCommon.addnodesDBHomeGHC(command, oplogId, true);
    }

    @Override
    public String deletenodesDBHomeGHC(String command, String oplogId) throws Exception
    {
        // Deleting reuses the add method, with the flag false.
        return m_opCommon.addnodesDBHomeGHC(command, oplogId, false);
    }

    /** Adds, or for the command verb deletenodes deletes, the instance on this cluster. */
    @Override
    public String addOrDeleteNodes4DBGHC(String command, String oplogId) throws Exception
    {
        try
        {
            // The verb is compared ignoring case, so deletenodes or DELETENODES delete, while any
            // other verb, or none, adds.
            String verb = ServerCommon.processParameters(command)
                          .get(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
            // The cast to DatabaseOperationImpl exposes internalAddDeleteNode; a failing cast is
            // reported like any other exception.
            return ((DatabaseOperationImpl) factory().getDatabaseOperation(command, oplogId))
                   .internalAddDeleteNode(!"deletenodes".equalsIgnoreCase(verb));
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    @Override
    public String importIntoImageGHC(String command, String oplogId) throws Exception
    {
        return m_opCommon.importIntoImage(command, oplogId);
    }

    @Override
    public String addnodesClusterGHC(String command, String oplogId) throws Exception
    {
        return m_opCommon.addnodesClusterGHC(command, oplogId);
    }

    @Override
    public String fetchIDInfoGHC(String command, String oplogId) throws Exception
    {
        return m_opCommon.fetchIDInfoGHC(command, oplogId);
    }

    @Override
    public String mountGHC(String command, String oplogId) throws Exception
    {
        return m_opCommon.mountGHC(command, oplogId);
    }

    /** What the helper reads of the databases of DB_HOME (owner WC_OWNER) on this node. */
    @Override
    public String executeRHPHelperGHC(String command, String oplogId) throws Exception
    {
        try
        {
            Map<String, String> params = ServerCommon.processParameters(command);
            // The helper is built for DB_HOME and WC_OWNER and queried for the local host; a
            // missing parameter is passed on as null.
            RHPHELPERUtil helper =
                new RHPHELPERUtil(params.get(InternalParameter.DB_HOME.toString()), null,
                                  params.get(InternalParameter.WC_OWNER.toString()), true);
            // The map from getDBInfo is answered entry by entry as key=value return values.
            return retValues(helper.getDBInfo(new Util().getLocalHostName()));
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }

    /**
     * This cluster's GI-patch-in-progress flag as GI_PATCH_PROGRESS=TRUE or FALSE, set first to
     * the server's parameter GI_PATCH_PROGRESS when the server sends one.
     */
    @Override
    public String giPatchinProgressGHC(String command, String oplogId) throws Exception
    {
        try
        {
            String flag = InternalParameter.GI_PATCH_PROGRESS.toString();
            String value = ServerCommon.processParameters(command).get(flag);
            GridHomeClient ghc = GridHomeFactory.getInstance().getGridHomeClient();
            // The flag is set only when the server sent a value; any value other than exactly
            // TRUE, lower-case true included, clears it.
            if (value != null)
            {
                ghc.setGIPatchinProgress("TRUE".equals(value));
            }
            // The flag is read back after any update, so the answer reflects the value just set;
            // for example, a sent TRUE answers GI_PATCH_PROGRESS=TRUE.
            return GridHomeActionResult.genSuccessRetValue(new String[]{
                flag + "=" + (ghc.isGIPatchinProgress() ? "TRUE" : "FALSE")});
        }
        catch (Exception e)
        {
            return failure(e);
        }
    }
}
