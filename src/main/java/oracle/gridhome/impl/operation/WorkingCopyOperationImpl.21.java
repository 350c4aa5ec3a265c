package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.Map;
import java.util.StringJoiner;
import oracle.cluster.common.ClusterMode;
import oracle.cluster.common.ClusterType;
import oracle.cluster.common.CommonBaseException;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gns.GNSFactory;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.swhome.OracleGIHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.has.VIPNotFoundException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs operations on working copies. addnodesGI extends a Grid Infrastructure cluster, resuming
 * interrupted runs from per-stage checkpoints.
 */
public class WorkingCopyOperationImpl extends BaseOperationImpl
                                      implements WorkingCopyOperation {
    /**
     * Node roles are compared ignoring case.
     */
    private static String NODE_ROLE_HUB = "HUB";
    private static String NODE_ROLE_LEAF = "LEAF";
    //used to perform useractions
    protected UserActionOperationImpl m_uaOp = null;
    /**
     * Set by addnodesGI to the fetched working copy. The user-action steps read it.
     */
    protected WCInfo m_wcInfo = null;

    /**
       Adds a set of nodes to a Grid Infrastructure cluster
       @return the success output of the operation
     **/
    String addnodesGI()
        throws OperationException {

        Trace.out("Adding nodes to cluster ...");
        String nodes[] = null;
        try {
            GHValidation ghv =
                new GHValidation(m_containerType,
                                 getParametersMap(),
                                 getArgumentsMap());
            ghv.preNodeAddVal(m_plsnr);

            String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
            String force = getArgValue(GridHomeOption.FORCE.toString());
            WCInfo wc = fetchWCInfo(wcName);
            m_wcInfo = wc;
            String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
            String siteName = wc.getSiteName();
            String verStr = wc.getVersion();
            Version ver = Version.getVersion(verStr);
            boolean isPre122 = Version.isPre122(ver);
            boolean isPre12c = Version.isPre12c(ver);
            String path = wc.getHomePath();

            boolean isGNSConfigured = false;

            // To determine the nodes which are already in the cluster
            String node = getArgValue(GridHomeOption.TARGETNODE.toString());
            // Without -targetnode the version must be 12.2 or later, and the reference node comes
            // from the site or the local host.
            if (node == null) {
                if (isPre122) {
                    // In "<12.2" path, '-targetnode' option is a pre-requisite
                    // for both 'Standard Cluster' type and 'Non-GI Standalone
                    // Cluster' type without GNS. In this path, it is 'Standard
                    // Cluster' type.
                    throw new OperationException(
                        m_msgBndl.getMessage("1496", true));
                }
                // A differing site name means the image's cluster is not the one running this
                // code, so node list and GNS state are fetched from that site's client.
                if (!clusterName.equalsIgnoreCase(siteName)) {
                    setParameter(InternalParameter.WC_HOME_PATH.toString(),
                                 path);
                    // This node does not belong to cluster attached to the
                    // Image
                    String retVal = invokeRHPC(siteName,
                                               ClientProxy.ClientMethod.FETCH_GIINFO);
                    GridHomeActionResult result =
                        new GridHomeActionResult(retVal);
                    Trace.out("GHC retval: %s", retVal);

                    if (!result.isSuccess()) {
                        Trace.out("Fetch of GI info failed: %s", retVal);
                        throw new OperationException(result.getAllOutputs());
                    }
                    Map<String, String> retArgs = result.getReturnValues();
                    String nodeList = retArgs.get("clusterNodes");
                    // The first node of the remote cluster serves as the reference node. Example:
                    // "n1,n2,n3" gives "n1", and a single name is used whole.
                    int index = nodeList.indexOf(",");
                    node = (index == -1 ) ? nodeList : nodeList.substring(0, index);

                    // Boolean.valueOf gives true only for "true" in any case. A missing key yields
                    // false.
                    isGNSConfigured = Boolean.valueOf(retArgs.get("isGNSConfigured"));
                } else {
                    // Pick any node of current cluster
                    node = new Util().getLocalHostName();
                    // Get the value of GNS for current cluster
                    GNSFactory gnsFact = GNSFactory.getInstance();
                    Trace.out("Getting GNS configuration");
                    isGNSConfigured = gnsFact.isGNSConfigured();
                    Trace.out("Is GNS Configured : %b ",
                              new Object[] { isGNSConfigured});
                }
            } else { // 'targetnode' option is specified
                // With -targetnode the version must be before 12.2, and that node must already
                // belong to the cluster.
                if (!isPre122) {
                    // In ">=12.2" path, '-targetnode' option is a pre-requisite
                    // for 'Domain Cluster' type
                    throw new OperationException(m_msgBndl.getMessage("1689",
                            true, new Object[]{verStr}));
                }
                // Validate whether 'targetnode' is part of this cluster
                RemoteUserInfo ruinfo;
                try {
                    ruinfo = getRemoteUserInfo();
                    RemoteFactory rfact = RemoteFactory.getInstance();
                    if (!rfact.isRemoteNodePartOfCluster(node, ruinfo)) {
                        throw new OperationException(
                                m_msgBndl.getMessage("1677", true,
                                        new Object[]{verStr}));
                    }
                } catch (InvalidArgsException | ExecException e) {
                    // Failures to reach or query the target node are reported with the same 1677
                    // message as a negative answer, keeping the cause.
                    Trace.out("failed to verify target node: %s: %s",
                            new Object[]{e.getClass().getSimpleName(),
                                         e.getMessage()});
                    throw new OperationException(
                            m_msgBndl.getMessage("1677", true,
                                    new Object[]{verStr}), e);
                }
            }

            // check if addnodes needs to be performed
            // based on cluster mode
            boolean isFlex = false;
            // Without working copy info, query the cluster mode from the home
            if (wc != null) {
                // A stored cluster type wins over the cluster mode. A type other than FLEX or
                // APPLICATION leaves isFlex false.
                String cltypeStr = wc.getClusterType();
                String clModeStr = wc.getClusterMode();
                Trace.out("Cluster type is :" + cltypeStr);
                // If the install carries a cluster type string in its
                // metadata, the install type is determined from there. Else
                // the cluster mode is used to determine it.
                if (cltypeStr != null) {
                    ClusterType cltype =
                        ClusterType.getEnumMember(cltypeStr);
                    if (ClusterType.FLEX == cltype) {
                        isFlex = true;
                    } else if (ClusterType.APPLICATION == cltype) {
                        isFlex = false;
                    }
                } else if (clModeStr != null) {
                    Trace.out("Cluster mode is :" + clModeStr);
                    ClusterMode clmode =
                        ClusterMode.getEnumMember(clModeStr);
                    if (clmode == ClusterMode.FLEX) {
                        isFlex = true;
                    } else {
                        isFlex = false;
                    }
                }
            } else {
                ClusterMode clmode = getClusterMode(node, ver, path);
                if (clmode == ClusterMode.FLEX) {
                    isFlex = true;
                } else {
                    isFlex = false;
                }
            }
            Trace.out("is Flex cluster " + isFlex);
            String clusternodes =
                getArgValue(GridHomeOption.NEWNODES.toString());

            // NEWNODES holds comma-separated entries of "name:vip" or "name:vip:role". Each entry
            // must carry at least a name and a VIP. Example: "n4:n4-vip:LEAF,n5:n5-vip" gives
            // nodes {n4,n5}, vips {n4-vip,n5-vip}, and on a flex cluster roles {LEAF,HUB}.
            String[] nodeInfoArr = clusternodes.split(",");
            String nodeInfo[] = nodeInfoArr[0].split(":");
            nodes = new String[nodeInfoArr.length];
            String vips[] = new String[nodeInfoArr.length];
            // roles stays null unless the cluster is flex. That null is passed on to
            // updateRolesArray and instantiateAddParams.
            String roles[] = null;

            // if flex, we must parse out the node roles in addition to the nodenames and VIP
            if (isFlex) {
                roles = new String[nodeInfoArr.length];
                if (nodeInfo.length == 3) {
                    roles[0] = nodeInfo[2];
                } else {
                    // to handle batch addnode where Node Role information is
                    // missing set role to HUB
                    roles[0] = NODE_ROLE_HUB;
                }
            } else {
                if (nodeInfo.length == 3) {
                    // User specified Node Role. This feature is applicable
                    // only on Domain clusters.
                    throw new OperationException(
                            m_msgBndl.getMessage("1495", true));
                }
            }

            // If GNS is not configured and newly added node
            // is a leaf node, we must throw exception.
            if (roles != null && roles[0].equalsIgnoreCase(NODE_ROLE_LEAF)
                        && !isGNSConfigured) {
                throw new OperationException(
                        m_msgBndl.getMessage("1687", true,
                        new Object[]{nodeInfo[0]}));
            }
            nodes[0] = nodeInfo[0];
            vips[0] = nodeInfo[1];
            // Starts at 1 because entry 0 was parsed and role-checked above.
            for (int i = 1; i < nodeInfoArr.length; i++) {
                nodeInfo = nodeInfoArr[i].split(":");
                nodes[i] = nodeInfo[0];
                vips[i] = nodeInfo[1];
                if (!isFlex) {
                    continue;
                }
                if (nodeInfo.length == 3) {
                    roles[i] = nodeInfo[2];
                    Trace.out("Node role :%s",roles[i]);
                    // If GNS is not configured and newly added node
                    // is a leaf node, we must throw exception.
                    if (roles[i].equalsIgnoreCase(NODE_ROLE_LEAF)
                            && !isGNSConfigured) {
                        throw new OperationException(
                                m_msgBndl.getMessage("1687", true,
                                        new Object[]{nodes[i]}));
                    }
                } else {
                    // to handle batch addnode where Node Role information is
                    // missing set role to HUB
                    roles[i] = NODE_ROLE_HUB;
                }
            }

            // When adding the local node, we have to throw an exception since the local node
            // should already exist in the cluster
            if (getArgValue(GridHomeOption.TARGETNODE.toString()) != null) {
                // Only with -targetnode is the reference node known to be a cluster member, so
                // none of the new nodes may equal it.
                for (String nodeName : nodes) {
                    if (nodeName.equalsIgnoreCase(node)) {
                        // Currently, GHC assumes that local node is already part of cluster
                        // Hence, we throw an exception.
                        throw new OperationException(
                                m_msgBndl.getMessage("1677", true, new Object[]{verStr}));
                    }
                }
            }

            // Set up passwordless SSH between the existing cluster nodes
            // and the new nodes
            boolean isSetupSSH = (getArgValue(GridHomeOption.SETUPSSH.toString())
                    != null) ? true : false;
            // The SETUPSSH option only needs to be present; its value is not read.
            if (isSetupSSH) {
                // Obtain the list of cluster nodes
                RemoteUserInfo uinfo = getRemoteUserInfo();
                RemoteFactory rf = RemoteFactory.getInstance();
                String remoteHome = rf.getCRSHomeOfRemoteCluster(node, uinfo, false);
                String nodelist = rf.getRemoteClusterNodes(remoteHome, node, uinfo);
                // The first field of the split client ID is the user name SSH is set up for.
                String forUser = splitClientID(wc.getUserName())[0];

                // Build a list of nodes where SSH has to be setup
                StringJoiner sjoin = new StringJoiner(",");
                // The existing cluster nodes and the new nodes are joined into one comma-separated
                // list. Duplicates are not removed.
                sjoin.add(nodelist);
                for (String nodeName : nodes) {
                    sjoin.add(nodeName);
                }
                nodelist = sjoin.toString();

                Trace.out("Setting up SSH for nodes " + nodelist);
                setupPasswordlessSSH(nodelist.split(","), uinfo, forUser);
                Trace.out("Done setting up SSH.");
            }

            //Executing pre useractions
            Trace.out("Executing pre-useraction for ADDNODE_GIHOME if configured");
            // Pre-step user actions run only when the working copy lists ADDNODE_GIHOME actions.
            // The handler is created lazily and reused for the post step.
            if(m_wcInfo != null && !m_wcInfo.getAllUserActionList(UserActionOperationType.ADDNODE_GIHOME).isEmpty()) {
              Trace.out("Executing pre-useraction for ADDNODE_GIHOME");
              if (m_uaOp == null) {
                  createUserActionHandler();
              }

             // User actions run on the new nodes only.
             m_uaOp.setNodeList(Utils.strArrToString(nodes, ","));
              //copying all UA files to the local Node UA location
              m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.ADDNODE_GIHOME);
              m_uaOp.execute(m_wcInfo, UserActionOperationType.ADDNODE_GIHOME, true);
              //set the UA directory path in plugin param folder
              //if the following steps failed, but continue
              //the operation with no 'Resume', the next
              //cleanup step will cleanup all the useraction files
              //across all nodes based on the param:UA_BASEDIR
              setParameter(InternalParameter.UA_BASEDIR.toString(),
                            m_uaOp.getUADirPath());
            }

            FileAndDirectoryUtil dir = new FileAndDirectoryUtil(path);
            SoftwareHomeFactory swFact = SoftwareHomeFactory.getInstance();
            OracleGIHome giHome =
                (OracleGIHome)swFact.getSoftwareHome(BaseImageType.ORACLEGISOFTWARE,
                                                     m_plsnr);
            String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
            String client = getArgValue(GridHomeOption.CLIENT.toString());
            // If client is not null, then we are acting on a remote node or cluster
            if (client != null) {
                // A client names a remote cluster or node. Otherwise the target node is used,
                // which is null on the 12.2-or-later path.
                giHome.setRemClusterOrNode(client, true);
            } else {
                giHome.setRemClusterOrNode(targetNode, false);
            }
            String obase = wc.getOracleBase();
            String oraInventory = wc.getOraInventory();
            String auPath = wc.getAUPath();
            String agPath = wc.getAGPath();
            String owner = splitClientID(wc.getUserName())[0];
            boolean isShared = wc.isShared();
            RemoteUserInfo uinfo = getRemoteUserInfo();

            // create the oracle home directory in all the nodes to be added
            Trace.out("Creating oracle home path: %s", path);
            // Home, base and inventory directories are created on the new nodes only, owned by the
            // working copy's user, before any copy step. LPM paths follow only when set.
            dir.createDir(owner, nodes, uinfo);

            // create the oracle base directory in all the nodes to be added
            Trace.out("Creating oracle base path: %s", obase);
            dir = new FileAndDirectoryUtil(obase);
            dir.createDir(owner, nodes, uinfo);

            // create the inventory directory in all the nodes to be added
            Trace.out("Creating inventory path: %s", oraInventory);
            dir = new FileAndDirectoryUtil(oraInventory);
            dir.createDir(owner, nodes, uinfo);

                  // create LPM local mount path
            if (null != auPath) {
                Trace.out("Creating auPath " + auPath);
                dir = new FileAndDirectoryUtil(auPath);
                dir.createDir(owner, nodes, uinfo);
            }

            // create LPM base image path
            if (null != agPath) {
                Trace.out("Creating agPath " + agPath);
                dir = new FileAndDirectoryUtil(agPath);
                dir.createDir(owner, nodes, uinfo);
            }

            String ckptName;
            String storedNodeList = null;
            String sucNodes = null;
            String allSucNodes = null;
            String[] nodesArray = null;
            String vipArray[] = null;
            String[] roleArray = null;

            // Verify if the checkpoint has to be used 
            // and the file is created based on the siteName
            String ckptFileName = siteName;
            Trace.out("Checkpoint file name is..." + ckptFileName);
            setParameter(InternalParameter.CHKPT_NAME.toString(),
                         ckptFileName);

            // Verify the checkpoint state of the addnode operation
            ckptName = GHOperationType.ADDNODE_GI.GH_GI_ADD_NODE.toString();
            // Checkpoint helpers answer with the strings "TRUE" or "FALSE", not booleans, so they
            // are compared as strings.
            if (isGHCheckpointExists(ckptName).equals("TRUE")) {
                // If addnode operation has to be forced 
                // delete the existing checkpoint state
                if (null != force) {
                    writeMessage(m_msgBndl.getMessage("1622", false));
                    Trace.out("deleting the checkpoint file");
                    deleteGHCkptFile(ckptFileName);
                } else {
                    sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
                    storedNodeList = readGHCheckpointProperty(ckptName, "NODELIST", false);
                    // Fast exit for a rerun: if every requested node is already in SUCNODES, the
                    // call returns success with no output. The file is deleted only when the
                    // stored list is complete too. Example: NODELIST "n4,n5", SUCNODES "n4",
                    // request "n4" returns success and keeps the file for n5.
                    if (isEqualNodeList(sucNodes, arrToStr(nodes))) {
                        if (isEqualNodeList(sucNodes, storedNodeList)) {
                            // Remove checkpoint file on all nodes
                            deleteGHCkptFile(ckptFileName);
                        }
                        // Operation was completed earlier but checkpoint
                        // file has not been deleted. Return with success.
                        // Note that the user will not be informed of the
                        // success info.  This is because this is a fresh
                        // invocation and should have been independent of
                        // the earlier successful execution.
                        return GridHomeActionResult.
                                genSuccessOutput(new String[] {});
                    }
                    // The checkpoint file was found, but the nodelist
                    // passed in is not a proper subset of the stored
                    // nodeList. This is an error and no further action
                    // should be taken.
                    if (!isProperSubset(storedNodeList, nodes)) {
                        Trace.out("a previously failed addnode operation "
                            + "detected and current node list is not a subset of "
                            + storedNodeList);
                        throw new OperationException(
                            m_msgBndl.getMessage("1623", true, new Object[] {storedNodeList}));
                    }
                }
            }


            // Write the ckpt state for addnode operation on all
            // nodes. The addnode operation has started...
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

            // Write the stored node list on all nodes. Actual nodes
            // to be added all need to be included from this edit forward
            if ((null == storedNodeList) ||
                storedNodeList.isEmpty() ||
                storedNodeList.equals("FALSE")) {
                // The first invocation fixes NODELIST, which every "done" check compares against.
                // Later runs may only pass a proper subset. A "FALSE" value is treated like an
                // absent one, as in each SUCNODES check below.
                storedNodeList = arrToStr(nodes);
                writeGHCheckpointProperty(ckptName, "NODELIST", arrToStr(nodes));
            }

            // For 12c and later, copy, optional LPM setup and mount, cloning and orainstRoot.sh
            // all run before crsconfig_addparams. Before 12c, orainstRoot.sh runs only after
            // addparams.
            if(!isPre12c) {
                ckptName = GHOperationType.ADDNODE_GI.GH_GI_COPY_HOME.toString();
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
                // Step to copy home from source (remote node) to destination(local) after
                // validating that the home is not already copied
                if (!readGHCheckpoint(ckptName).equals("TRUE")) {
                    // Every stage follows this resume pattern. A "TRUE" stage state means the
                    // stage is done and is skipped. Otherwise the stage's SUCNODES narrows the
                    // requested nodes to those not yet done, and a null array means none remain.
                    // After success the new nodes merge into SUCNODES, and the stage is marked
                    // done once that union equals the stored node list.
                    sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
                    Trace.out("Sucnodes is " + sucNodes);
                    if (!sucNodes.isEmpty() && !sucNodes.equals("FALSE")) {
                        nodesArray = updateNodesArray(nodes, sucNodes);
                    } else {
                        nodesArray = nodes;
                    }
                    // If all nodes have not been processed, continue.
                    if (null != nodesArray) {
                        Trace.out("Copying oracle home path: %s on nodes %s",
                                  new Object[] { path, arrToStr(nodesArray) });
                        if (auPath != null) { // do LPM install
                            // operates at a level of single image and node list
                            // We retry for the entire node list for the image
                            giHome.copyHome(path, path, auPath, node, owner, nodesArray, uinfo, ver);
                        } else {
                            // copyHome(source, image, dest...)
                            // regular install use path,path,sourceNode
                            giHome.copyHome(path, path, path, node, owner, nodesArray, uinfo, ver);
                        }

                        allSucNodes = mergeNodes(sucNodes, nodesArray);
                        Trace.out("Successful copy operation, update the checkpoint "
                                  + "with the list of all successful nodes: " + allSucNodes);
                        if (isEqualNodeList(allSucNodes, storedNodeList)) {
                            writeCkptSuc(ckptName);
                        } else {
                            writeGHCheckpointProperty
                            (ckptName,
                             "SUCNODES",
                             mergeNodes(sucNodes, nodesArray));
                        }
                    }
                }

                if (null != auPath) {
                    Trace.out("checkpoint the setup lpm operation");
                    ckptName = GHOperationType.ADDNODE_GI.GH_GI_SETUP_LPM.toString();
                    writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

                    if (!readGHCheckpoint(ckptName).equals("TRUE")) {
                        sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
                        Trace.out("sucNodes is = " + sucNodes);
                        if (!sucNodes.isEmpty() && !sucNodes.equals("FALSE")) {
                            nodesArray = updateNodesArray(nodes, sucNodes);
                        } else {
                            nodesArray = nodes;
                        }
                        // If all nodes have not been processed, continue.
                        if (null != nodesArray) {
                            try {

                                // Cleanup after previous incomplete attempt
                                // First drop the olfsdriver
                                giHome.removeLPM(auPath,
                                        nodesArray, uinfo);
                            } catch (SoftwareHomeException e) {
                                // Because we are calling cleanup in the above statement, any
                                // "could not lookup olfsdriver" errors returned by
                                // removeLPM() need to be ignored because they could
                                // have really taken place in previous attempts.
                                Trace.out("Hit %s while performing a precautionary cleanup"
                                          + " of olfsdriver with %s. Exception Ignored...",
                                          new Object[] { e.getClass().getSimpleName(), e.getMessage()
                                          });
                            }
                            try {
                                // We retry for the entire node list for the image
                                Trace.out("setup LPM on nodes %s", arrToStr(nodesArray));
                                giHome.setupLPM(auPath, agPath, path,
                                                nodesArray,
                                                uinfo);
                                allSucNodes = mergeNodes(sucNodes, nodesArray);
                                Trace.out("Successful setup LPM operation, update the checkpoint "
                                          + "with the list of all successful nodes: " + allSucNodes);
                                if (isEqualNodeList(allSucNodes, storedNodeList)) {
                                    writeCkptSuc(ckptName);
                                } else {
                                    writeGHCheckpointProperty
                                    (ckptName,
                                     "SUCNODES",
                                     mergeNodes(sucNodes, nodesArray));
                                }
                            } catch (SoftwareHomeException e) {
                                Trace.out("SoftwareHomeException: " + e.getMessage());
                                // A setup failure leaves this stage's SUCNODES unchanged, so the
                                // next attempt repeats setup for the whole nodesArray after the
                                // cleanup above.
                                throw new OperationException(e);
                            }
                        }
                    }

                    Trace.out("checkpoint the mount lpm operation");
                    ckptName = GHOperationType.ADDNODE_GI.GH_GI_MOUNT_LPM.toString();
                    writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
                    if (!readGHCheckpoint(ckptName).equals("TRUE")) {
                        sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
                        Trace.out("sucNodes is = " + sucNodes);
                        if (!sucNodes.isEmpty() && !sucNodes.equals("FALSE")) {
                            nodesArray = updateNodesArray(nodes, sucNodes);
                        } else {
                            nodesArray = nodes;
                        }
                        // If all nodes have not been processed, continue.
                        if (null != nodesArray) {
                            try {
                                Trace.out("mount LPM on nodes %s", arrToStr(nodesArray));
                                // We retry for the entire node list for the image
                                GHStorageFactory storageFact = GHStorageFactory.getInstance();
                                storageFact.mountLayeredFileSystem(auPath,
                                                                   agPath,
                                                                   path,
                                                                   nodesArray,
                                                                   uinfo,
                                                                   owner);
                                allSucNodes = mergeNodes(sucNodes, nodesArray);
                                Trace.out("Successful mount LPM operation, update the checkpoint "
                                          + "with the list of all successful nodes: " + allSucNodes);
                                if (isEqualNodeList(allSucNodes, storedNodeList)) {
                                    writeCkptSuc(ckptName);
                                } else {
                                    writeGHCheckpointProperty
                                    (ckptName,
                                     "SUCNODES",
                                     mergeNodes(sucNodes, nodesArray));
                                }
                            } catch (GHCommonException | CompositeOperationException e) {
                                Trace.out("Exception: " + e.getMessage());
                                throw new OperationException(e);
                            }
                        }
                    }
                }       // end if (null != auPath)
                Trace.out("Cloning home: %s", wcName);

                ckptName = GHOperationType.ADDNODE_GI.GH_GI_CLONE_HOME.toString();
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
                if (!readGHCheckpoint(ckptName).equals("TRUE")) {
                    sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
                    Trace.out("sucNodes is = " + sucNodes);
                    if (!sucNodes.isEmpty() && !sucNodes.equals("FALSE")) {
                        nodesArray = updateNodesArray(nodes, sucNodes);
                    } else {
                        nodesArray = nodes;
                    }

                    // If all nodes have not been processed, continue.
                    if (null != nodesArray) {
                        Trace.out("Cloning oracle home : %s on nodes %s",
                                  new Object[] { wcName, arrToStr(nodesArray) });
                        giHome.instantiateAndRelinkFiles(path, wcName, obase, null, owner, isShared,
                                                         ver, nodesArray, uinfo, oraInventory);

                        allSucNodes = mergeNodes(sucNodes, nodesArray);
                        Trace.out("Successful clone operation, update the checkpoint "
                                  + "with the list of all successful nodes: " + allSucNodes);
                        if (isEqualNodeList(allSucNodes, storedNodeList)) {
                            writeCkptSuc(ckptName);
                        } else {
                            writeGHCheckpointProperty (ckptName,"SUCNODES",mergeNodes(sucNodes, nodesArray));
                        }
                    }
                }
                // Root script orainstRoot.sh is to be executed before root.sh is applied
                // on new nodes
                String script = oraInventory + File.separator + "orainstRoot.sh";

                // Retry is not checkpointed for scripts
                Trace.out("Executing %s", script);
                // orainstRoot.sh is neither checkpointed nor narrowed. A resumed run executes it
                // again on every requested node.
                giHome.executeRootScript(path, script, nodes, uinfo);
            }

            Trace.out("Instantiating crsconfig_addparams");


            ckptName = GHOperationType.ADDNODE_GI.GH_GI_ADDNODE_SCRIPT.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            if (!readGHCheckpoint(ckptName).equals("TRUE")) {
                sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
                Trace.out("Suc nodes is " + sucNodes);
                if (!sucNodes.isEmpty() && !sucNodes.equals("FALSE")) {
                    nodesArray = updateNodesArray(nodes, sucNodes);
                    // The VIP and role arrays are narrowed with the same SUCNODES so their indexes
                    // stay aligned with nodesArray. For a non-flex cluster, roles is null.
                    vipArray = updateVIPArray(nodes, sucNodes, vips);
                    roleArray = updateRolesArray(nodes, sucNodes, roles);
                } else {
                    nodesArray = nodes;
                    vipArray = vips;
                    roleArray = roles;
                }

                // If all nodes have not been processed, continue.
                if (null != nodesArray) {
                    Trace.out("Instantiating crsconfig_addparams on nodes %s "
                              + "with vips %s ", new Object[]
                              { arrToStr(nodesArray), arrToStr(vipArray) });
                    // The reference node is an existing member; only nodesArray, vipArray and
                    // roleArray describe nodes being added.
                    giHome.instantiateAddParams(node, path, ver, owner, uinfo,
                                                nodesArray, vipArray, roleArray);
                    allSucNodes = mergeNodes(sucNodes, nodesArray);
                    Trace.out("Successful addnode operation, update the checkpoint "
                              + "with the list of all successful nodes: " + allSucNodes);
                    if (isEqualNodeList(allSucNodes, storedNodeList)) {
                        writeCkptSuc(ckptName);
                    } else {
                        writeGHCheckpointProperty (ckptName,"SUCNODES",mergeNodes(sucNodes, nodesArray));
                    }
                }
            }

            // Versions before 12c
            if (isPre12c) {
                // Root script orainstRoot.sh is to be executed before root.sh is applied
                // on new nodes
                String script = oraInventory + File.separator + "orainstRoot.sh";

                // Retry is not checkpointed for scripts
                Trace.out("Executing %s", script);
                // Use giHome.executeRootScript which has remote ops while executing scripts
                giHome.executeRootScript(path, script, nodes, uinfo);
            }

            // Now run the root.sh script on the new selected nodes
            String script = path + File.separator + "root.sh";
            Trace.out("Executing %s", script);

            ckptName = GHOperationType.ADDNODE_GI.GH_GI_ROOT_SCRIPT.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            if (!readGHCheckpoint(ckptName).equals("TRUE")) {
                sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
                Trace.out("Success nodes is " + sucNodes);
                if (!sucNodes.isEmpty() && !sucNodes.equals("FALSE")) {
                    nodesArray = updateNodesArray(nodes, sucNodes);
                } else {
                    nodesArray = nodes;
                }

                // If all nodes have not been processed, continue.
                if (null != nodesArray) {
                    Trace.out("Executing root script on nodes %s ",
                              arrToStr(nodesArray));
                    // Retry is acceptable for scripts
                    giHome.executeRootScript(path, script, nodesArray, uinfo);
                    allSucNodes = mergeNodes(sucNodes, nodesArray);
                    Trace.out("Successful root script execution operation, update the checkpoint "
                              + "with the list of all successful nodes: " + allSucNodes);

                    if (isEqualNodeList(allSucNodes, storedNodeList)) {
                        writeCkptSuc(ckptName);
                    } else {
                        writeGHCheckpointProperty
                        (ckptName,
                         "SUCNODES",
                         mergeNodes(sucNodes, nodesArray));
                    }
                }
            }

            // Write the new set of successful nodes to the ckpt successNodes list
            ckptName = GHOperationType.ADDNODE_GI.GH_GI_ADD_NODE.toString();
            // The overall SUCNODES collects every node named in any completed call. Example:
            // NODELIST "n4,n5", a first call finishing "n4", then a call with "n5" merges to
            // "n4,n5" and the checkpoint file is deleted.
            sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
            allSucNodes = mergeNodes(sucNodes, nodes);

            Trace.out("All successful nodes are " + allSucNodes);
            // If all nodes specified in the original addnodes call have been successfully
            // added, purge the checkpoint file.
            if (isEqualNodeList(allSucNodes, storedNodeList)) {
                Trace.out("deleting the checkpoint file");
                deleteGHCkptFile(ckptFileName);
            } else {
                // Write to checkpoint that allSucNodes have been completed
                writeGHCheckpointProperty(ckptName, "SUCNODES", allSucNodes);
            }
            Trace.out("Addnode operation completed");

            // Post validation runs after the checkpoint file has been deleted or updated.
            ghv.postNodeAddVal(m_plsnr);

            // Post-step user actions run only if the pre step created the handler. It is cleaned
            // up and cleared afterwards, so it is not reused.
            if (m_uaOp!=null && m_wcInfo!=null && !m_wcInfo.getAllUserActionList(UserActionOperationType.ADDNODE_GIHOME).isEmpty()) {
                Trace.out("Executing post useraction for ADDNODE_GIHOME...");
                m_uaOp.execute(m_wcInfo, UserActionOperationType.ADDNODE_GIHOME, false);
                m_uaOp.cleanup();
                m_uaOp = null;
            }
        } catch (EntityNotExistsException | GHValidationException
                    | SoftwareHomeException e) {
            Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(),
                                            e.getMessage()});
            // These exceptions are wrapped directly, so their own message reaches the caller.
            throw new OperationException(e);
        } catch (ConfigurationException
                    | CompositeOperationException
                    | UtilException
                    | FileAndDirectoryException
                    | VIPNotFoundException e) {
            Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(),
                                            ((CommonBaseException) (Object) e).getMessage()});
            // These failures are reported with the generic 1706 message listing the requested
            // nodes, with the original exception as the cause.
            throw new OperationException(
                    m_msgBndl.getMessage("1706", true, new Object[]{Utils.strArrToString(nodes, ",")}), e);
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: %s", e.getMessage());
            throw new OperationException(
                    m_msgBndl.getMessage("1706", true, new Object[]{Utils.strArrToString(nodes, ",")}), e);
        }
        // Success carries no output lines.
        return GridHomeActionResult.genSuccessOutput(new String[] {});
    }
}
