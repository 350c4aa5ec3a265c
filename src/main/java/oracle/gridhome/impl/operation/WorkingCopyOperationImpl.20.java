package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Working copy operations: adding nodes to a database home working copy, or to a cluster,
 * depending on the command noun.
 */
public class WorkingCopyOperationImpl 
       extends BaseOperationImpl 
       implements WorkingCopyOperation
{

    private static String NODE_ROLE_HUB = "HUB";
    private static String NODE_ROLE_LEAF = "LEAF";
    protected UserActionOperationImpl   m_uaOp = null;
    protected WCInfo m_wcInfo = null;

/* 
 * Get the Hub nodes
 */
    private List<String> getHubNodes(HashMap <String, String> nodeRoleMap) 
    {
        // Returns null, not an empty list, for a null or empty map. A node whose role is null
        // throws here. Role matching is case-sensitive.
        if (nodeRoleMap == null || nodeRoleMap.size() == 0) 
            return null;

        List<String> hubNodelist = new ArrayList<>();
        for (String node: nodeRoleMap.keySet()) {
            String role = nodeRoleMap.get(node);
            if (role.equals(NODE_ROLE_HUB)) {
                hubNodelist.add(node);
             } 
        }

        return hubNodelist;
    }

    /*
     * Get the leaf nodes
     */
    private List<String> getLeafNodes(HashMap <String, String> nodeRoleMap) 
    {
        // Same contract as getHubNodes: null for a null or empty map, and only exact "LEAF" roles
        // are kept.
        if (nodeRoleMap == null || nodeRoleMap.size() == 0) 
            return null;

        List<String> leafNodelist = new ArrayList<>();
        for (String node: nodeRoleMap.keySet()) {
            String role = nodeRoleMap.get(node);
            if (role.equals(NODE_ROLE_LEAF)) {
                leafNodelist.add(node);
             } 
        }

        return leafNodelist;
    }


    @Override
    public String addnodes() throws OperationException {
        
        String retval = null;

        try {
            preOp(false);
            retval = internalAddNodes();
        }catch(OperationException e) {
            Trace.out("OperationException: "+e.getMessage());
            retval = GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});         
            throw e;
        }finally {
            // postOp runs on success and on failure. On failure it receives the generated error
            // output rather than null, and the exception is still rethrown.
            retval = postOp(retval);
        }
        return retval;
    }

    private String internalAddNodes() throws OperationException {
            
        Trace.out("Performing addnodes operation ...");
        WCInfo wc = null;
        String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
        // Default error result. Each branch below overwrites it.
        String retval = GridHomeActionResult.genExceptionOutput(new String[]{"WorkingCopyOp-addnodes-error0"});
        String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
        String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());

        // make sure noun is workingcopy or we are in GHS
        if (! (GridHomeOption.WORKINGCOPY.toString().equals(noun)) && ! isGHS() ) {
            throw new OperationException(m_msgBndl.getMessage("1654", true));
        }
      
        // validate if working copy exists or not
        if (wcName != null) {
            wc = validateWC4AddDeleteNodes(wcName);
        }

        // check if we are adding node to database home
        if (GridHomeOption.WORKINGCOPY.toString().equals(noun)) {

            Trace.out("Adding nodes to a database home ...");
            Version siteVersion = wc.getSiteVersion();
            String siteName = wc.getSiteName();

            if (Version.isPre122(siteVersion)) {
                // pre12.2
                retval = addnodesDBHome(false);
            } else {
                // 12.2
                // check if we are in GHS and run the database add nodes through JMX
                if (isGHS() && !clusterName.equalsIgnoreCase(siteName)) {
                    Trace.out("Connecting to 12.2 RHPC through JMX ...");
                    writeMessage(m_msgBndl.getMessage("_014",false));
                    retval = invokeRHPC(siteName, ClientProxy.ClientMethod.ADDNODES_DBHOME);
                } else {
                    retval = addnodesDBHome(true);
                }
            }
        } else {
            // we are adding nodes to a cluster - This should be GHS
            Trace.out("Adding nodes to a cluster ...");
            setClientWorkingCopy();
            retval = addnodesGI();
        }

        return retval;
    }
    
    
    /**
     * Pre-12.2 sites (is122RHP false) need a superuser password to get root credentials, and every
     * new node must already be a cluster member. For 12.2 a password is rejected and uinfo stays
     * null. Every listed failure is reported as message 1540 with the working copy name and the
     * node argument, either of which may still be null if the failure came early.
     */
    String addnodesDBHome(boolean is122RHP) throws OperationException {
        String               wcName = null, nodeArg = null;        
    
        try {
            OracleDBHomeImpl dbHome = new OracleDBHomeImpl(m_plsnr);
            Trace.out("Adding nodes to database home ...");
            String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
            String client = getArgValue(GridHomeOption.CLIENT.toString());
            // set the cluster or node based on client if specified else targetnode
            if (client != null) {
                dbHome.setRemClusterOrNode(client, true);
            } else {
                dbHome.setRemClusterOrNode(targetNode, false);
            }
    
            wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
          
            WCInfo wc = fetchWCInfo(wcName);
            // Kept in the field so the user-action steps below work on this same working copy.
            m_wcInfo = wc;
            String wcPath = wc.getHomePath();
            String auPath = wc.getAUPath();
            String agPath = wc.getAGPath();
            String wcUser = ServerCommon.splitClientID(wc.getUserName())[0];
            String wcStgTypeStr = wc.getStorageType();   
            StorageType wcStorageType = StorageType.getEnumMember(wcStgTypeStr);

            nodeArg = getArgValue(GridHomeOption.NODE.toString());
            // Split on commas with no trimming, so "n1, n2" yields " n2" with a leading space.
            String[] newNodes = nodeArg.split(",");
    
            String password = getArgValue(GridHomeOption.SUPERUSER_PASSWORD.toString());
    
            RemoteUserInfo uinfo = null;
            RemoteArgs remArgs = null;
            boolean isIgnorePrereq = getArgValue(GridHomeOption.IGNOREPREREQ.toString()) != null;
            List<String> clusterNodes = null;
            
            if (! is122RHP) {
                if (password == null)
                     throw new OperationException(m_msgBndl.getMessage("1373", true));
                     
                targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
    
                Trace.out("Retrieving root credentials ...");
                 // get the user information
                uinfo = getRemoteUserInfo();
                remArgs = new RemoteArgs(uinfo);
                remArgs.setAsUser(wcUser);
    
                // retrieve nodes of the cluster
                RHPHELPERUtil rhphelper = new RHPHELPERUtil(wcPath, uinfo, wcUser);
                clusterNodes = rhphelper.getClusterNodes(targetNode);
                // Confirm that all new_nodes are member of the target cluster
                for (String newNode : newNodes) {
                    if (!clusterNodes.contains(newNode)) {
                        Trace.out("node %s doesn't belong to target cluster", newNode);
                        String clusterName = rhphelper.getClusterName(targetNode);
                        throw new OperationException (m_msgBndl.getMessage("1679", true, newNode, clusterName));
                    }
                }
            } else {
                // 12.2 RHP
                if (password != null) 
                    throw new OperationException(m_msgBndl.getMessage("1374", true));
                 
                clusterNodes = Arrays.asList(dbHome.getClusterNodes());

                // pick an existing node that is a member of the target cluster.
                List<String> existingNodes = new ArrayList<String>(clusterNodes);
                existingNodes.removeAll(Arrays.<String>asList(newNodes));
                targetNode = existingNodes.get(0);
            }
    
            Version imver = Version.getVersion(wc.getVersion());   
            // call setup ssh for all nodes including new_nodes
            boolean isSetupSSH = getArgValue (GridHomeOption.SETUPSSH.toString()) != null; 
            if (isSetupSSH)
            {
                // Copied for the same reason: clusterNodes may be a fixed-size list, so add would
                // fail on it.
                List<String> allNodes = new ArrayList<String>(clusterNodes);
                for (String newNode : newNodes)
                    allNodes.add(newNode);
                Trace.out ("Setting up SSH for nodes " + Utils.strListToList(allNodes));
                setupPasswordlessSSH(Utils.convertListToStringArray(allNodes)
                    , uinfo, wcUser);
                Trace.out ("Done setting up SSH.");
            }


            Trace.out("Executing pre-useraction for ADDNODE_WORKINGCOPY if configured");
            // Pre user actions run before any home setup on the new nodes. Post actions run only
            // after the root script succeeds.
            if (m_wcInfo != null) {
                if (!m_wcInfo.getAllUserActionList(UserActionOperationType.ADDNODE_WORKINGCOPY).isEmpty()) {
                    Trace.out("Executing pre-useraction for ADDNODE_WORKINGCOPY");
                    if (m_uaOp == null)
                        createUserActionHandler();
                    m_uaOp.setNodeList(nodeArg);
                    m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.ADDNODE_WORKINGCOPY);
                    m_uaOp.execute(m_wcInfo, UserActionOperationType.ADDNODE_WORKINGCOPY, true);
                    setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaOp.getUADirPath());                      
                }
            }

            // Layered home: create the three directories on the new nodes, copy the home from this
            // host, and mount the layers before attaching and adding the nodes. The order matters
            // because attach needs the mounted path.
            if (auPath != null) {
                // create directory path for added nodes
                dbHome.createDir(wcUser, auPath, newNodes, uinfo);
                dbHome.createDir(wcUser, agPath, newNodes, uinfo);
                dbHome.createDir(wcUser, wcPath, newNodes, uinfo);
                String node = new Util().getLocalHostName();
                dbHome.copyHome(wcPath, wcPath, auPath, node, wcUser, newNodes, uinfo, imver);
                GHStorageFactory storageFact = GHStorageFactory.getInstance();
                storageFact.mountLayeredFileSystem(auPath, agPath, wcPath,  newNodes, wcUser);
                Trace.out("Call add db home to use LPM");         
                dbHome.attachHome(wcPath, wcName, wcUser, wc.isShared(), 
                                  newNodes, /*setup*/true, uinfo);
                dbHome.addNode(wcPath, wcUser, newNodes, /*dynamic addition to cluster*/ false, targetNode, uinfo, imver, isIgnorePrereq);
            } else if(wcStorageType == StorageType.LOCAL) {
                // Local storage uses dynamic addition to the cluster, with no separate attach
                // step.
                dbHome.addNode(wcPath, wcUser, newNodes, /*dynamic addition to cluster*/ true, targetNode, uinfo, imver, isIgnorePrereq);
            } else {
                // Other storage: the home path is assumed reachable on the new nodes, so the home
                // is only attached and then the nodes are added.
                dbHome.attachHome(wcPath, wcName, wcUser, wc.isShared(), 
                                  newNodes, /*setup*/true, uinfo);
                dbHome.addNode(wcPath, wcUser, newNodes, /*dynamic addition to cluster*/ false, targetNode, uinfo, imver, isIgnorePrereq);
            }
            // Root scripts run on the new nodes in every storage case, after addNode.
            dbHome.executeRootScript(wcPath, newNodes, uinfo, null, null);

            if (m_uaOp != null) { 
                if (m_wcInfo != null) {
                    if (!m_wcInfo.getAllUserActionList(UserActionOperationType.ADDNODE_WORKINGCOPY).isEmpty()) {
                        Trace.out("Executing post useraction for ADDNODE_WORKINGCOPY...");
                        m_uaOp.execute(m_wcInfo, UserActionOperationType.ADDNODE_WORKINGCOPY, false);
                        m_uaOp.cleanup();
                        // Cleared so a later call creates a fresh handler instead of reusing this
                        // one.
                        m_uaOp = null;
                     }
                 }
            }
        } catch (EntityNotExistsException e) {
            Trace.out("Attempt to extend DB home failed with exception %s : %s"
                      , e.getClass().getName(), e.getMessage());
            throw new OperationException(m_msgBndl.getMessage("1540", true, wcName, nodeArg), e);            
        } catch (EnumConstantNotPresentException e) {
                Trace.out("Attempt to extend DB home failed with exception %s : %s"
                          , e.getClass().getName(), e.getMessage());
                throw new OperationException(m_msgBndl.getMessage("1540", true, wcName, nodeArg), e);
        } catch (UtilException | GHCommonException | CmdToolUtilException
                | ExecException | OperationException e) {
            Trace.out ("Attempt to extend DB home failed with exception %s : %s"
                       , e.getClass().getName(), e.getMessage());
            throw new OperationException(m_msgBndl.getMessage("1540", true, wcName, nodeArg), e);
        }
        catch (InvalidArgsException e) {
            Trace.out ("Attempt to extend DB home failed with exception %s : %s"
                       , e.getClass().getName(), e.getMessage());
            throw new OperationException(m_msgBndl.getMessage("1540", true, wcName, nodeArg), e);
        } catch (SoftwareHomeException e) {
            Trace.out ("Attempt to extend DB home failed with exception %s : %s"
                       , e.getClass().getName(), e.getMessage());
            throw new OperationException(m_msgBndl.getMessage("1540", true, wcName, nodeArg), e);
        } catch (ConfigurationException e) {
            Trace.out ("Attempt to extend DB home failed with exception %s : %s"
                       , e.getClass().getName(), e.getMessage());
            throw new OperationException(m_msgBndl.getMessage("1540", true, wcName, nodeArg), e);
        }
        return GridHomeActionResult.genSuccessOutput(new String[0]);
    }

}
