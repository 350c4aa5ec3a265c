package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.ClusterClassification;
import oracle.cluster.common.ClusterMode;
import oracle.cluster.common.ClusterType;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.Service;
import oracle.cluster.database.ServiceException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Node;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.MoveDBState;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageBundleList;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Batch move operation: helpers for service and database status, summary
 * building, working copy updates, interruption checks and RON database
 * relocation planning.
 */
class BatchMoveOpImpl extends BaseOperationImpl
{
    private String m_pwcName = null;
    // WorkingCopyInfo for the patched WC
    private WCInfo m_pwcInfo = null;
    /**
     * Stays "NOT_SPECIFIED" until setPWCInfo fetches the patched copy, as does m_pwcSite.
     */
    private String m_pwcPath = "NOT_SPECIFIED";
    private String m_pwcSite = "NOT_SPECIFIED";
    
    private boolean m_isGIMove = false;
    private String m_summaryReport = null;
    /**
     * When set, createSummary reports an exception result instead of a success.
     */
    private OperationException m_dbRestartException = null;
    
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
        // Null lists, empty lists and lists containing null are rejected before any CRS query.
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
                // Services not running on any node are left out, so a missing key means the
                // service is not running.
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
        // Applies the same input rule as the local variant before any remote call.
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
            RHPHELPERUtil rhphelper = new RHPHELPERUtil(
                    home, uInfo, owner, true, false, version);
            Map<String, List<List<String>>> svcInfo = rhphelper.getServiceInfo(node, dbs);
            for (String key : svcInfo.keySet())
            {
                // Index 1 of each service's info list holds its running nodes. Services with none
                // are left out.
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
     * Flattens a map into one string and is the inverse of string2Map. Null keys or values are
     * rejected, and an empty map gives "". Keys and values must not contain ";;;;;" or "#####", or
     * the string cannot be split back into the same map.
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
            // Drops the separator left after the last entry, so {a=x, b=y} becomes
            // "a;;;;;x#####b;;;;;y". Entry order follows the HashMap and is not fixed.
            result = sb.substring(0, sb.length() - "#####".length());
        }
        Trace.out("String : %s", result);
        return result;
    }
    
    /**
     * Parses the map2String form. A null or blank string yields an empty map, and a non-blank
     * string without any ";;;;;" is rejected.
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
            // If a key repeats, the value from its last entry wins.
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
        // The checkpoint reaches modifyMoveDBState only through this parameter. It is removed
        // afterwards so later state updates do not carry it.
        setParameter(InternalParameter.CHKPT_STATE.toString(), ckpt.toString());
        modifyMoveDBState();
        removeParameter(InternalParameter.CHKPT_STATE.toString());
        Trace.out("updated curr batch's ckpt to : %s", ckpt.toString());
        try
        {
            Trace.out("retrieving metadata ...");
            // Re-reads the stored state so the caller sees the checkpoint as persisted.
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
        return m_summaryReport;
    }
    
    /**
     * Creates a summary report
     */
    void createSummary() throws OperationException
    {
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
            // On a revert the databases move back, so source and destination are swapped to report
            // the direction of this run.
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
                // Emits one indexed EM block per database, numbered from 0.
                summaryReport.append(GridHomeActionResult.generateEMOutput(oemindex, oemval));
                oemindex++;
            }
            else
            {
                // Groups databases by their pair of source and destination homes. Each name is
                // followed by a comma, so db1 and db2 moving between the same two homes build
                // "db1,db2," under one key.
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
                    // Removes the trailing comma left by the grouping loop.
                    val.deleteCharAt(val.length()-1);
                    summaryReport.append(m_msgBndl.getMessage("1753", false, 
                        new Object[] {key.split(SEMICOLON)[0], key.split(SEMICOLON)[1], val.toString()}));
                }
            }
        }
        List<String> displayMsgs = new ArrayList<String>();
        if (m_dbRestartException != null) { displayMsgs.add(m_dbRestartException.getMessage()); }
        if (summaryReport.length() > 0) { displayMsgs.add(summaryReport.toString()); }
        // A database restart failure turns the whole result into exception output, with its
        // message placed ahead of the summary.
        m_summaryReport = m_dbRestartException != null ? 
            GridHomeActionResult.genExceptionOutput(displayMsgs.toArray(new String[]{})) :
                GridHomeActionResult.genSuccessOutput(displayMsgs.toArray(new String[]{}));
    }
    
    /**
     * Retrieves information about the patched working copy.
     **/
    void setPWCInfo() throws OperationException
    {
        // The info is fetched only once. Later calls keep the cached info even if m_pwcName has
        // changed.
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
                // Only a grid infrastructure image sets the ORACLE_BASE parameter from the patched
                // copy.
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
            // A null uInfo means the local cluster, which is queried through CRS. Otherwise
            // rhphelper runs on the given node as dbOwner.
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
                        // Databases not running anywhere are left out of the result, so a missing
                        // key means the database is not running.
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
    	         // The patched copy becomes the cluster home, so it is no longer software-only and
    	         // has no node list.
    	         pwc.setSWOnly(false);
    	         pwc.setNodeList(null);
    	         // Cluster type, mode and classification are copied from the source home's
    	         // parameters. A 12.1 source carries only the mode, and older sources carry none.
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
                 
                // The source copy becomes software-only on the cluster nodes and loses its cluster
                // attributes. This step is skipped when no old working copy was given.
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
	             // Off the server, RHPS updates the working copies, and UPDATE_WC_ACTION tells it
	             // which update to apply. The parameter is removed only after RHPS reports
	             // success.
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
    
    private void isInterrupted() throws 
            InterruptedException, OperationException
    {
        String uidstr = getParamValue(InternalParameter.GHOP_UID.toString());
        Trace.out("UID STR is..." + uidstr);
        // GHOP_UID must be a decimal integer, or parseInt throws NumberFormatException.
        Integer ghuid = Integer.parseInt(uidstr);
        Trace.out("GHUID is...." + ghuid);
        // A non-null result is the interruption message and is raised as an InterruptedException.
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
        // Missing or empty input gives an empty plan.
        if (dbList == null || dbList.isEmpty() || dbStatus == null || dbStatus.isEmpty())
        {
            Trace.out("RON DB relocation plan : %s", new Object[] {plan});
            return plan;
        }
        
        // key is node name, value is list of database running on that node
        Map<String, List<String>> statusByNodes = new HashMap<String, List<String>>();
        List<String> dbs2Relocate = new ArrayList<String>();
        for (String dbName : dbStatus.keySet())
        {
            // looping so as to get the dbs2Relocate for the current batch and update the statusbyNode
            for (String node : dbStatus.get(dbName))
            {
                // A database is relocated only if it is in dbList and runs on a node of the
                // current batch. A database running on two batch nodes is added once per node.
                if (currBatch.contains(node) && dbList.contains(dbName))
                {
                    dbs2Relocate.add(dbName);
                }
                // The load per node counts every database in dbStatus, not only those in dbList.
                // Spare-node detection therefore sees all running databases.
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
        if(uInfo != null) //remote cluster deployment 
        {
        	   try 
        	   {
        		   RemoteFactory rf = RemoteFactory.getInstance();
        		   // The first node known to run a database is used to find the remote cluster's
        		   // CRS home and node list. Targets can therefore include nodes running none of
        		   // these databases.
        		   String crsHome = rf.getCRSHomeOfRemoteCluster(targetNodes.get(0),uInfo, false);
    	           String crsNodes = rf.getRemoteClusterNodes(crsHome, targetNodes.get(0), uInfo);
    	           targetNodes = new ArrayList<String>(Arrays.asList(crsNodes.split(",")));
        	   }
        	   catch (ExecException | CompositeOperationException | InvalidArgsException e)
               {
                   Trace.out("RON DB relocation plan failed due to %s : %s", 
                       new Object[] {e.getClass().getName(), ((ManageableEntityException)e).getMessage()});
                   throw new OperationException(e);
               }
        }
        else
        {	
	        try 
	        {
	           // Locally, the targets are the active cluster nodes, so nodes that are down receive
	           // nothing.
	           targetNodes = new ArrayList<String>(Arrays.asList(new ClusterUtil().getActiveNodes()));
	        }
	        catch (ClusterUtilException e)
	        {
	           Trace.out("RON DB relocation plan failed due to %s : %s", 
	               new Object[] {e.getClass().getName(), e.getMessage()});
	           throw new OperationException(e);
	        }
      }
      // Batch nodes are never relocation targets. If every candidate node is in the batch, the
      // plan stays empty.
      targetNodes.removeAll(currBatch);
      
      // support easy exit from method when no other nodes are available
      if (targetNodes.isEmpty())
      {
          return plan;
      }
        
      Trace.out("checking if cluster has a spare node ...");
      String targetNode = null;
      // The first target node with no running database, in list order, receives every relocated
      // database.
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
          // With no spare node, databases are spread round robin. For example, a, b and c with
          // targets n1 and n2 give a to n1, b to n2 and c to n1.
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
