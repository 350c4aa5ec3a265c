package oracle.gridhome.impl.operation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.ClusterMode;
import oracle.cluster.common.ClusterType;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.NodeRole;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.install.InstallException;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.swhome.OracleGIHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;

public class WorkingCopyOperationImpl extends BaseOperationImpl implements
        WorkingCopyOperation
{
  boolean m_isAttachPerformed = false;
  protected UserActionOperationImpl m_uaOp = null;
  protected ImageTypeInfo m_imageTypeInfo = null;
  protected WCInfo m_wcInfo = null;
  protected ImageInfo m_imgInfo = null;

  /*
   * Delete the selected nodes in active cluster from the GI working copy
   */
  String deletenodesGI() throws OperationException
  {
    Trace.out("Deleting nodes from cluster ...");
    String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
    String nodeArg = getArgValue(GridHomeOption.NODE.toString());
    String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME
        .toString());
    WCInfo wc = null;
    boolean isFlex = false;
    int totalHubCount = 0;
    int index = 0;
    ArrayList<String> hubNodesList = new ArrayList<String>();
    RemoteUserInfo uinfo = this.getRemoteUserInfo();
    String[] clusterNodeArray = null;
    GridHomeActionResult result = null;
    String retVal = null;
    try
    {

      wc = this.fetchWCInfo(wcName);
      m_wcInfo = wc;
      String siteName = wc.getSiteName();
      Version wcVer = Version.getVersion(wc.getVersion());
      String homePath = wc.getHomePath();
      String auPath = wc.getAUPath();
      String agPath = wc.getAGPath();
      String user = parseUser(wc.getUserName());
      boolean isShared = wc.isShared();
      String cltypeStr = wc.getClusterType();
      Trace.out("Cluster type is :" + cltypeStr);
      ClusterType cltype = (cltypeStr != null ? ClusterType
          .getEnumMember(cltypeStr) : null);

      // Before 12.2 the node list is read through RHPHELPERUtil on targetNode, so targetNode is
      // required (message 1590). From 12.2 on, targetNode is rejected (message 1591).
      if (Version.isPre122(wcVer))
      {
        if (targetNode == null)
        {
          throw new OperationException(m_msgBndl.getMessage("1590", true));
        }

        // Releases before 12c are never treated as flex. From 12c up to 12.2 the cluster mode
        // decides, and from 12.2 on the cluster type decides.
        if (Version.isPre12c(wcVer))
        {
          isFlex = false;
        }
        else
        {
          String clmodeStr = wc.getClusterMode();
          Trace.out("Cluster mode is :" + clmodeStr);
          ClusterMode clmode = (clmodeStr != null ? ClusterMode
              .getEnumMember(clmodeStr) : null);
          if (clmode == ClusterMode.FLEX)
          {
            isFlex = true;
          }
          else
          {
            isFlex = false;
          }
        }
        Trace.out("For pre122 releases extract cluster nodes");
        RHPHELPERUtil rhphelper = new RHPHELPERUtil(homePath, uinfo, user);
        if (isFlex)
        {
          Map<String, String> clusterNodeMap = rhphelper
              .getClusterNodesRoles(targetNode);
          clusterNodeArray = new String[clusterNodeMap.size()];
          index = 0;
          for (String node : clusterNodeMap.keySet())
          {
            clusterNodeArray[index++] = node;
            String role = clusterNodeMap.get(node);
            Trace.out("Node is " + node + " role is " + role);
            if ("HUB".equalsIgnoreCase(role))
            {
              hubNodesList.add(node.toLowerCase());
            }
          }
        }
        else
        {
          List<String> clusterNodes = rhphelper.getClusterNodes(targetNode);
          Trace.out("Cluster nodes retrieved is "
              + list2String(clusterNodes));
          clusterNodeArray = clusterNodes.toArray(new String[clusterNodes
              .size()]);
        }
      }
      else
      // ver >=12.2
      {
        if (ClusterType.FLEX == cltype)
        {
          isFlex = true;
        }

        if (null != targetNode)
        {
          throw new OperationException(m_msgBndl.getMessage("1591", true));
        }

        // When the working copy's site is not this cluster, the node list and roles are fetched
        // from that site's client.
        if (!clusterName.equalsIgnoreCase(siteName))
        {
          // fetch-gi info
          Trace.out("connect to GHC " + siteName);
          retVal = invokeRHPC(siteName, ClientProxy.ClientMethod.FETCH_GIINFO);
          result = new GridHomeActionResult(retVal);
          Trace.out("GHC retval is....." + retVal);
          if (result.isSuccess())
          {
            Map<String, String> retArgs = result.getReturnValues();
            // The value has the form "node:role,node:role". A node with no role part is still
            // listed but is never counted as a hub.
            String clusterNodesString = retArgs.get("clusterNodesRoles");

            // Split array by delimiter ','
            String[] clusterNode = clusterNodesString.split(",");
            clusterNodeArray = new String[clusterNode.length];

            index = 0;
            for (String node : clusterNode)
            {
              // Split each cluster node by delimiter ':'
              String[] nodeWithRole = node.split(":");
              clusterNodeArray[index++] = nodeWithRole[0];
              if (nodeWithRole.length > 1
                  && "HUB".equalsIgnoreCase(nodeWithRole[1]))
              {
                hubNodesList.add(nodeWithRole[0].toLowerCase());
              }
            }
          }
          else
          {
            // A failed fetch returns the client's result string unchanged instead of throwing.
            return (retVal);
          }
        }
        else
        {
          // gridhome is local to the cluster
          // get the cluster nodes information
          Trace.out("retrieving cluster nodes for RHPS");
          ClusterwareInfo cInfo = new ClusterwareInfo();
          Map<String, NodeRole> nodesRolesMap = cInfo.getClusterNodeActiveRoles(homePath);
          clusterNodeArray = new String[nodesRolesMap.size()];

          index = 0;
          for (Map.Entry<String,NodeRole> nodeRoleMap : nodesRolesMap.entrySet()) 
          {
            String nodeKey = nodeRoleMap.getKey();
            String nodeValue = nodeRoleMap.getValue().getRoleStr();

            Trace.out("cluster node = " + nodeKey);
            Trace.out("cluster node role = " + nodeValue);

            clusterNodeArray[index++] = nodeKey;
            if (clusterNodeArray != null
                && "HUB".equalsIgnoreCase(nodeValue))
            {
              hubNodesList.add(nodeKey.toLowerCase());
            }
          }

        }
      }

      // Cluster node names are lowercased so that they compare equal to the lowercased,
      // domain-stripped names from the node argument.
      for (index = 0; index < clusterNodeArray.length; index++)
      {
        clusterNodeArray[index] = clusterNodeArray[index].toLowerCase();
      }

      String[] nodesToBeDeleted = nodeArg.split(",");
      for (index = 0; index < nodesToBeDeleted.length; index++)
      {
        // Only the part before the first dot is kept, so "Node2.dom" becomes "node2".
        String[] rawNodeArr = nodesToBeDeleted[index].split("\\.");
        nodesToBeDeleted[index] = rawNodeArr[0].toLowerCase();

      }
      // Total no of hub nodes, required for RAC Flex
      totalHubCount = hubNodesList.size();

      // clusterNode is local/modifiable cluster node list used for
      // deleteNode
      // operation
      ArrayList<String> clusterNodeList = new ArrayList<String>(Arrays
          .asList(clusterNodeArray));
      ArrayList<String> hubNodesToDel = new ArrayList<String>();
      ArrayList<String> notInClusterNodes = new ArrayList<String>();

      // A duplicate name in the node argument fails here: its first copy is removed from
      // clusterNodeList, so the second is no longer found and goes to notInClusterNodes, which
      // raises message 1592.
      for (String deleteNode : nodesToBeDeleted)
      {
        if (clusterNodeList.contains(deleteNode))
        {
          if (isFlex)
          {
            if (hubNodesList.contains(deleteNode))
            {
              hubNodesList.remove(deleteNode);
              hubNodesToDel.add(deleteNode);
            }
          }
          clusterNodeList.remove(deleteNode);
        }
        else
        {
          notInClusterNodes.add(deleteNode);
        }
      }

      // Checking list size for the case, when nodes in -node argument
      // doesn't present in Cluster nodes
      if (notInClusterNodes.size() > 0)
      {
        Trace.out("Error , node not present in the list of nodes of the given cluster");
        throw new OperationException(m_msgBndl.getMessage("1592", true,
            new Object[] { list2String(notInClusterNodes), wcName }));
      }

      // Checking list size for the case, when all hub nodes getting
      // deleted by user.
      if (isFlex && hubNodesList.size() == 0)
      {
        Trace.out("Error , cannot delete all hub nodes");
        throw new OperationException(m_msgBndl.getMessage("1593", true,
            new Object[] { list2String(hubNodesToDel) }));
      }

      // Checking list size for the case, when all nodes getting
      // deleted by user.
      if (clusterNodeList.size() == 0)
      {
        Trace.out("Error , all nodes cannot be deleted");
        throw new OperationException(m_msgBndl.getMessage("1594", true,
            new Object[] { nodeArg }));
      }

      Trace.out("Processed the node lists, current value of node lists are");
      Trace.out("Remaining cluster nodes:");
      for (String node : clusterNodeList)
      {
        Trace.out("NodeName: " + node);
      }

      Trace.out("Remaining HUB nodes:");
      for (String node : hubNodesList)
      {
        Trace.out("NodeName: " + node);
      }

      Trace.out("HUB nodes to be deleted:");
      for (String node : hubNodesToDel)
      {
        Trace.out("NodeName: " + node);
      }

      // Check if the Checkpoint exists or not
      String ckptFileName = siteName;
      Trace.out("Checkpoint file name is..." + ckptFileName);
      this.setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
      String ckptName = GHOperationType.ADDNODE_GI.GH_GI_ADD_NODE.toString();

      // Deleted nodes are dropped from the stored add-node checkpoint lists SUCNODES and NODELIST,
      // so that the checkpoint no longer names them.
      if (this.isGHCheckpointExists(ckptName).equals("TRUE"))
      {
        String sucNodes = this.readGHCheckpointProperty(ckptName, "SUCNODES",
            false);
        String storedNodes = this.readGHCheckpointProperty(ckptName,
            "NODELIST", false);

        // Arrays.asList returns a fixed-size list, so it is wrapped in an ArrayList; without the
        // copy, the remove calls below would throw UnsupportedOperationException.
        List<String> sucNodeList = new ArrayList<String>(Arrays.asList(sucNodes
            .split(",")));
        List<String> storedNodeList = new ArrayList<String>(Arrays
            .asList(storedNodes.split(",")));

        for (String deleteNode : nodesToBeDeleted)
        {
          if (sucNodeList.contains(deleteNode))
          {
            Trace.out("Removing %s from success node list", deleteNode);
            sucNodeList.remove(deleteNode);
          }
          if (storedNodeList.contains(deleteNode))
          {
            Trace.out("Removing %s from stored node list", deleteNode);
            storedNodeList.remove(deleteNode);
          }
        }

        this.writeGHCheckpointProperty(ckptName, "SUCNODES",
            list2String(sucNodeList));
        this.writeGHCheckpointProperty(ckptName, "NODELIST",
            list2String(storedNodeList));
      }

      // The pre user action runs only if the working copy defines DELETENODE_GIHOME actions. It
      // receives the nodes being deleted as a comma-separated list.
      Trace
          .out("Executing pre-useraction for DELETENODE_GIHOME if configured");
      if (!(m_wcInfo == null)
          && !m_wcInfo.getAllUserActionList(
              UserActionOperationType.DELETENODE_GIHOME).isEmpty())
      {
        Trace.out("Executing pre-useraction for DELETENODE_GIHOME");

        if (m_uaOp == null)
        {
          createUserActionHandler();
        }

        m_uaOp.setNodeList(Utils.strArrToString(nodesToBeDeleted, ","));
        m_uaOp.copyUserActionFiles(m_wcInfo,
            UserActionOperationType.DELETENODE_GIHOME);
        m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETENODE_GIHOME,
            true);
        this.setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaOp
            .getUADirPath());
      }

      SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
      OracleGIHome giHome = (OracleGIHome) swfact.getSoftwareHome(
          BaseImageType.ORACLEGISOFTWARE, m_plsnr);

      // Set for remote op
      String client = getArgValue(GridHomeOption.CLIENT.toString());
      // With a client argument the operation targets that remote cluster. Otherwise it targets
      // targetNode, which is always null from 12.2 on.
      if (client != null)
      {
        giHome.setRemClusterOrNode(client, true);

      }
      else
      {
        giHome.setRemClusterOrNode(targetNode, false);
      }

      // Unpinning is done only for releases before 12.2.
      if (Version.isPre122(wcVer))
      {
        // Unpin the nodes
        giHome.unPinNodes(homePath, nodesToBeDeleted, uinfo);
      }

      // Delete the nodes from Inventory
      for (String node : nodesToBeDeleted)
      {
        giHome.updateNodeList(homePath, user, new String[] { node }, false,
            false, uinfo);
      }

      if (isShared)
      {
        Trace.out("Home is on shared location");
        giHome.executeDeconfigRootScript(homePath, nodesToBeDeleted, uinfo);
        // Detach the home
        giHome.detachHome(homePath, wcName, user, false, nodesToBeDeleted,
            false, uinfo);
      }
      else
      {
        Trace.out("Home is non-shared , execute deinstall -local");
        Trace.out("AUPath is " + auPath);
        boolean skipDelete = false;
        // When an AU path is set, deinstall skips deletion, and the LPM cleanup below runs after
        // every node has been handled.
        if (auPath != null)
        {
          skipDelete = true;
        }
        for (String node : nodesToBeDeleted)
        {
          giHome.deinstallGI(homePath, user, wcName, node, uinfo, skipDelete,
              wcVer);
        }
      }

      // Both CRS delete calls below need a surviving node to run from. The 1593 check guarantees
      // that hubNodesList.get(0) exists for flex clusters, and the 1594 check guarantees that
      // clusterNodeList.get(0) exists otherwise. A flex delete that removes no hub node makes no
      // CRS delete call.
      if (isFlex && totalHubCount != hubNodesList.size())
      {
        // There are some hub nodes remaining in the cluster , hence update
        // the inventory with HUB nodes.
        giHome.updateNodeList(homePath, user, hubNodesList
            .toArray(new String[hubNodesList.size()]), false, isShared, uinfo);
      }
      else
      {
        // Otherwise update the inventory with the remaining cluster nodes.
        giHome.updateNodeList(homePath, user, clusterNodeList
            .toArray(new String[clusterNodeList.size()]), false, isShared,
            uinfo);
      }

      // Delete the node from CRS
      if (isFlex && hubNodesToDel.size() > 0)
      {
        // PreCondition is , at least 1hub node, which is present after
        // deleting all the hub nodes
        // present in the Hub node list to delete.
        giHome.deleteNode(homePath, hubNodesList.get(0), hubNodesToDel
            .toArray(new String[hubNodesToDel.size()]), uinfo);
      }
      else if (!isFlex)
      {
        // PreCondition is at least one node must be passed for Legacy
        // Gridhome, so that the command execution
        // doesn't happen on the node to be deleted. The 1st node present
        // in the list suffice > 0 nodes.
        giHome.deleteNode(homePath, clusterNodeList.get(0), nodesToBeDeleted,
            uinfo);
      }

      // Clean up LPM leftovers once all nodes have been processed
      if (auPath != null)
      {
        // The cleanup reads the node argument and the paths through parameters, so they are set
        // first.
        Trace.out("Cleanup LPM leftovers after all operations");
        this
            .setParameter(InternalParameter.CLUSTERNODES.toString(), nodeArg);
        setParameter(InternalParameter.AUPATH.toString(), auPath);
        setParameter(InternalParameter.AGPATH.toString(), agPath);
        setParameter(InternalParameter.HOMEPATH.toString(), homePath);
        cleanupLPM(true, uinfo, false);
      }

      // Executing user action post action.
      if (!(m_uaOp == null)
          && !(m_wcInfo == null)
          && !m_wcInfo.getAllUserActionList(
              UserActionOperationType.DELETENODE_GIHOME).isEmpty())
      {
        // The post action runs only when the pre action created the handler. The handler is then
        // cleaned up and cleared, so a later call builds a new one.
        Trace.out("Executing post useraction for DELETENODE_GIHOME...");
        m_uaOp
            .execute(m_wcInfo, UserActionOperationType.DELETENODE_GIHOME, false);
        m_uaOp.cleanup();
        m_uaOp = null;
      }

    }
    catch (CmdToolUtilException | ConfigurationException
        | EntityNotExistsException | GridHomeActionException
        | InstallException | InvalidArgsException | SoftwareHomeException e)
    {
      // The listed checked exceptions are all rethrown wrapped in OperationException.
      Trace
          .out("%s: %s", new Object[] { e.getClass().getSimpleName(),
              e.getMessage() });
      throw new OperationException(e);
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException " + e.getMessage());
      throw new OperationException(e);
    }

    // On success nothing is returned to the caller beyond the success marker.
    return GridHomeActionResult.genSuccessOutput(new String[0]);
  }

  /**
   * Returns false when the attach checkpoint exists and failed. When no attach checkpoint exists,
   * it also returns false if the clone checkpoint reads FALSE. m_isAttachPerformed becomes true
   * only for a successful attach checkpoint.
   */
  private boolean checkAttachStatus() throws OperationException
  {
    boolean isHomeRemovable = true;
    // This is reset on every call so that a result from an earlier call cannot carry over.
    m_isAttachPerformed = false;

    String ckptAttachName = GHOperationType.WC_ADD.GH_WC_ATTACHHOME
        .toString();
    String ckptCloneName = GHOperationType.WC_ADD.GH_WC_CLONE.toString();

    if (this.isGHCheckpointExists(ckptAttachName).equals("TRUE"))
    {
      if (this.readGHCheckpoint(ckptAttachName).equals("FALSE"))
      {
        Trace.out("Checkpoint status for " + ckptAttachName + " is FAIL");
        isHomeRemovable = false;
      }
      else
      {
        Trace.out("Checkpoint status for " + ckptAttachName + " is SUCCESS");
        m_isAttachPerformed = true;
      }
    }
    else
    {
      if (this.readGHCheckpoint(ckptCloneName).equals("FALSE"))
      {
        Trace.out("Checkpoint status for " + ckptCloneName + " is FAIL/NOT EXIST");
        isHomeRemovable = false;
      }
    }
    Trace.out("isHomeRemovable: " + isHomeRemovable + " isAttachPerformed: "
        + m_isAttachPerformed);
    return isHomeRemovable;
  }

  private WCInfo validateWC4AddDeleteNodes(String wcName)
      throws OperationException
  {
    // A null or blank name is rejected before any lookup.
    if (wcName == null || wcName.trim().isEmpty())
      throw new OperationException(m_msgBndl.getMessage("1069", true,
          new Object[] { "WorkingCopyOp-validateWC4AddDeleteNodes-error0" }));

    Trace.out("Validating working copy %s ...", wcName);
    WCInfo wc = null;
    try
    {
      wc = fetchWCInfo(wcName);
    } catch (EntityNotExistsException e)
    {
      Trace.out(e);
      throw new OperationException(e);
    }
    // An incomplete working copy, or a software-only one, cannot have nodes added or deleted.
    if (!wc.isComplete())
      throw new OperationException(m_msgBndl.getMessage("1499", true,
          new Object[] { wcName }));

    if (wc.isSWOnly())
      throw new OperationException(m_msgBndl.getMessage("1498", true,
          new Object[] { wcName }));

    // The command noun decides the expected base type: the WORKINGCOPY noun requires a database
    // home, and any other noun requires a GI home.
    String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN
        .toString());
    boolean isDBHomeOp = GridHomeOption.WORKINGCOPY.toString()
        .equals(noun);
    String baseImgtype = wc.getBaseType();
    if (isDBHomeOp
        && !baseImgtype.equals(BaseImageType.ORACLEDBSOFTWARE.toString()))
    {
      throw new OperationException(m_msgBndl.getMessage("1539", true,
          new Object[] { wcName, baseImgtype }));
    }

    if (!isDBHomeOp
        && !baseImgtype.equals(BaseImageType.ORACLEGISOFTWARE.toString()))
    {
      throw new OperationException(m_msgBndl.getMessage("1497", true,
          new Object[] { wcName, baseImgtype }));
    }

    String node = wc.getNode();
    // a dbhome working copy must not be bound to a node
    if (isDBHomeOp && node != null && !node.trim().isEmpty())
    {
      throw new OperationException(m_msgBndl.getMessage("1535", true,
          new Object[] { wcName }));
    }

    String site = wc.getSiteName();
    Trace.out("home is on site %s", site);
    validateSitePriv(site, GHOperationType.METHOD.ADDNODES_WC, true);

    return wc;
  }

  /**
   * The client argument overrides the cluster name, and the user argument overrides the username
   * parameter. For standalone provisioning the client ID is built from
   * STANDALONE_11204_CLUSTERNAME if it is set, otherwise from the node argument.
   */
  private String getEffectiveUser() throws OperationException
  {

    // Determine the clustername
    String clustername = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String client = getArgValue(GridHomeOption.CLIENT.toString());
    String effectiveCluster = (client == null ? clustername : client);
    String username = getParamValue(InternalParameter.USERNAME.toString());
    String user = getArgValue(GridHomeOption.USER.toString());
    String effectiveUser = (user == null ? username : user);

    Trace.out("Effective user: " + effectiveUser + ", effective cluster: "
        + effectiveCluster);

    String isStandalone = getParamValue(InternalParameter.IS_STANDALONE_PROVISIONING
        .toString());
    if (isStandalone != null && isStandalone.equals("TRUE"))
    {
      String SAClusterName = getParamValue(InternalParameter.STANDALONE_11204_CLUSTERNAME
          .toString());
      Trace.out("SAClusterName: " + SAClusterName);
      String effUser = null;

      if (SAClusterName != null)
      {
        effUser = getClientID(effectiveUser, SAClusterName);
      }
      else
      {
        // Get the node name from the command line
        String node = getArgValue(GridHomeOption.NODE.toString());
        effUser = getClientID(effectiveUser, node);
      }
      Trace.out("Effective User in standalone case: " + effUser);
      return effUser;
    }
    else
    {
      return getClientID(effectiveUser, effectiveCluster);
    }

  }

  private void setImageTypeForUserAction(String imageTypeName)
      throws OperationException, EntityNotExistsException
  {
    ImageTypeOperationImpl imgTypOp = new ImageTypeOperationImpl(
        m_ghOpCommonImpl, m_msgBndl, this.parametersToString(),
        this.argumentsToString());
    m_imageTypeInfo = imgTypOp.fetchImageTypeInfo(imageTypeName);
  }

  private void createUserActionHandler() throws OperationException
  {
    m_uaOp = new UserActionOperationImpl(
        m_ghOpCommonImpl, m_msgBndl, this.parametersToString(),
        this.argumentsToString());
  }

  /**
   * Runs at most once per handler: nothing happens if m_uaOp already exists. Image info is fetched
   * only when not already cached in m_imgInfo.
   */
  private void executePreAddWCUserAction(String imageName, boolean isShared)
      throws OperationException
  {
    try
    {
      if (m_uaOp == null)
      {
        Trace.out("Executing pre-useraction for ADD_WORKINGCOPY ...");

        // Fetch image information
        if (m_imgInfo == null)
        {
          ImageOperationImpl imgOp = new ImageOperationImpl(
              m_ghOpCommonImpl, m_msgBndl, this.parametersToString(),
              this.argumentsToString());
          m_imgInfo = imgOp.fetchImageInfo(imageName);
        }

        String imgVersionStr = m_imgInfo.getVersion();
        Version imgVersion = null;
        // A null or empty image version leaves imgVersion null when the user action files are
        // copied.
        if (imgVersionStr != null && !imgVersionStr.isEmpty())
        {
          imgVersion = Version.getVersion(m_imgInfo.getVersion());
        }
        Trace.out("Image version object retrieved");

        // Fetch details from image
        String imageTypeName = m_imgInfo.getImageType();
        // The image type must be loaded before the handler copies files, because
        // copyUserActionFiles reads m_imageTypeInfo.
        setImageTypeForUserAction(imageTypeName);
        createUserActionHandler();
        Trace.out("Fetched image type information");
        m_uaOp.setIsShared(isShared);

        // Copy user action files and execute pre-useraction
        Trace.out("User actions are ready to be initialized...");
        m_uaOp.copyUserActionFiles(m_imageTypeInfo,
            UserActionOperationType.ADD_WORKINGCOPY, imgVersion);
        m_uaOp.execute(m_imageTypeInfo, UserActionOperationType.ADD_WORKINGCOPY,
            true);
        this.setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaOp
            .getUADirPath());
      }
    }
    catch (EntityNotExistsException e)
    {
      // The image may not exist; log and continue, the error surfaces later.
      Trace.out("EntityNotExistsException: " + e.getMessage());
      // A missing image is logged but not rethrown, so the add working copy operation continues
      // without user actions.
      Trace.out("Image does not exist. Exception will be caught later ...");
    }
    catch (ConfigurationException e)
    {
      Trace.out("ConfigurationException: " + e.getMessage());
      throw new OperationException(e);
    }
  }
}
