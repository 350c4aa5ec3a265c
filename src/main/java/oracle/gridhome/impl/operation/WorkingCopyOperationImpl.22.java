package oracle.gridhome.impl.operation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.storage.GHStorageException;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;

public class WorkingCopyOperationImpl extends BaseOperationImpl  implements WorkingCopyOperation {

  // Get working copy name from client for addnode and deletenodes API
  private void setClientWorkingCopy() throws OperationException {
    final String client = getArgValue(GridHomeOption.CLIENT.toString());
    if (client == null) {
      // Client was not supplied. 
      return;
    }

    try {
      // Fails through SiteException or EntityNotExistsException if the client is not a known site,
      // before any working copy is looked up.
      SiteFactory sFact = SiteFactory.getInstance(m_repository);
      sFact.fetchSite(client);

      WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
      List<WorkingCopy> wclist = wcFact.fetchWorkingCopiesByClient(client);

      // Only the first complete, non-software-only working copy whose image is of type
      // ORACLEGISOFTWARE is taken. It replaces any WORKINGCOPY argument already set.
      for (WorkingCopy wcopy : wclist) {
        ImageType imgType = m_serverCommon.getImage(wcopy.getWorkingCopyName()).getImageType();
        if (!wcopy.isSWOnly() && wcopy.isComplete() && imgType != null
            && imgType.isType(BaseImageType.ORACLEGISOFTWARE)) {
          setArgument(GridHomeOption.WORKINGCOPY.toString(), wcopy.getWorkingCopyName());
          break;
        }
      }

      // This also passes when a WORKINGCOPY argument was set before the call and no copy on the
      // client matched.
      String wcopyName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
      // The missing-copy message depends on the verb: 1624 for addnode, 1638 for anything else.
      if (null == wcopyName) {
        String verb = getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
        if (verb.equals("addnode"))
          throw new OperationException(m_msgBndl.getMessage("1624", true, client));
        else
          throw new OperationException(m_msgBndl.getMessage("1638", true, client));
      } else {
        Trace.out("Working copy %s  found on the client %s", wcopyName, client);
      }
    } catch (WorkingCopyException | EntityNotExistsException | SiteException | RepositoryException 
          | ImageException | ImageTypeException e) {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e); 
    }
  }

  @Override
  public String deletenodes() throws OperationException {
    String retval = null;

    try {
      preOp(false);
      retval = internalDeleteNodes();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
      throw e;
    } finally {
      // postOp runs on both success and failure. On failure it receives the generated exception
      // output, but the OperationException is still rethrown.
      retval = postOp(retval);
    }

    return retval;
  }

  private String internalDeleteNodes() throws OperationException {
    Trace.out("Performing deletenodes operation ...");
    WorkingCopyOperationImpl.WCInfo wc = null;
    // This placeholder error output is replaced on every path that returns normally.
    String retval =
        GridHomeActionResult.genExceptionOutput(new String[] { "WorkingCopyOp-deletenodes-error0" });
    String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());

    // Only the working copy noun is served everywhere. Cluster deletenodes is accepted only when
    // isGHS() is true.
    if (!GridHomeOption.WORKINGCOPY.toString().equals(noun) && !isGHS()) {
      throw new OperationException(m_msgBndl.getMessage("1654", true));
    }

    if (wcName != null) {
      wc = validateWC4AddDeleteNodes(wcName);
    }
    // This API supports deletenodes from both database and cluster working copy.
    if (GridHomeOption.WORKINGCOPY.toString().equals(noun)) {
      // Delete nodes from a database working copy
      Trace.out("Deleting nodes from a database home ...");
      Version siteVersion = wc.getSiteVersion();
      String siteName = wc.getSiteName();
      // Pre-12.2 sites are handled locally with root credentials. A 12.2 or later site on another
      // cluster is forwarded to that cluster's RHPC. Otherwise it is handled locally without
      // credentials.
      if (Version.isPre122(siteVersion)) {
        // The database home to be deleted is on a pre-12.2 site.
        retval = deletenodesDBHome(false);
      } else if (isGHS() && !clusterName.equalsIgnoreCase(siteName)) {
        // If site is greater than or equal to 12.2 and this RHPC is
        // different from the RHPC on which deletenodes is
        // being requested, invokeRHPC is used. 
        Trace.out("Connecting to 12.2 RHPC through JMX ...");
        writeMessage(m_msgBndl.getMessage("_014", false));
        retval = invokeRHPC(siteName, ClientProxy.ClientMethod.DELETENODES_DBHOME);
      } else {
        retval = deletenodesDBHome(true);
      }
    } else {
      // Delete nodes from a cluster working copy
      Trace.out("Deleting nodes from a cluster ...");
      // Resolves the cluster working copy from the client before deletenodesGI runs.
      setClientWorkingCopy();
      retval = deletenodesGI();
    }

    return retval;
  }

  String deletenodesDBHome(boolean is122RHP) throws OperationException {
    String wcName = null;
    String nodeArg = null;
    
    try {
      // Extract arguments
      OracleDBHomeImpl dbHome = new OracleDBHomeImpl(m_plsnr);

      Trace.out("Deleting nodes from database home ...");
      final String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
      final String client = getArgValue(GridHomeOption.CLIENT.toString());
      if (client != null) {
        dbHome.setRemClusterOrNode(client, true);
      } else {
        dbHome.setRemClusterOrNode(targetNode, false);
      }

      wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
      final WCInfo wc = fetchWCInfo(wcName);
      final String wcPath = wc.getHomePath();
      final String auPath = wc.getAUPath();
      final String agPath = wc.getAGPath();
      // Only the user part of the client-qualified user name is used for running commands.
      final String wcUser = ServerCommon.splitClientID(wc.getUserName())[0];
      final String wcStgTypeStr = wc.getStorageType();
      final StorageType wcStorageType = StorageType.getEnumMember(wcStgTypeStr);
      final Version wcVer = Version.getVersion(wc.getVersion());

      nodeArg = getArgValue(GridHomeOption.NODE.toString());
      // Node names are split on commas with no trimming, so " n2" will not match "n2" in the
      // cluster node list. nodes[0] is also the node used below to query the cluster through the
      // helper.
      final String[] nodes = nodeArg.split(",");
      final List<String> nodeList = new ArrayList<String>(Arrays.asList(nodes));
      // The superuser password is required for pre-12.2 sites and rejected otherwise.
      final String superUser = getArgValue(GridHomeOption.SUPERUSER_PASSWORD.toString());
      RemoteUserInfo uinfo = null;
      RHPHELPERUtil rhphelper = null;
      // Pre-12.2 sites need the superuser password to get root credentials. On 12.2 or later it is
      // rejected with 1374.
      if (!is122RHP) {
        if (superUser == null) {
          throw new OperationException(m_msgBndl.getMessage("1373", true));
        }
        // Retrieve Root password, if any
        Trace.out("Retrieving root credentials ...");
        uinfo = getRemoteUserInfo();
      } else if (superUser != null) {
        throw new OperationException(m_msgBndl.getMessage("1374", true));
      }
      List<String> clusterNodes = null;
      // uinfo stays null for 12.2 or later, or when no root credentials are found. In that case
      // cluster membership and running instances are read through dbHome directly, not through the
      // RHPHELPER utility on nodes[0].
      if (uinfo == null) {
        clusterNodes = Arrays.asList(dbHome.getClusterNodes());
      } else {
        rhphelper = new RHPHELPERUtil(wcPath, uinfo, wcUser);
        clusterNodes = rhphelper.getClusterNodes(nodes[0]);
      }
      // Refuses to remove every node of the home. With cluster nodes n1,n2,n3, "n2,n3" leaves [n1]
      // and proceeds, but "n1,n2,n3" leaves nothing and fails with 1537.
      final List<String> remainingNodes = new ArrayList<String>(clusterNodes);
      remainingNodes.removeAll(nodeList);
      if (remainingNodes.isEmpty()) {
        throw new OperationException(m_msgBndl.getMessage("1537", true, wcName));
      }

      Trace.out("Deleting DB Home on nodes: " + nodeList);
      Trace.out("remainingNodes: " + remainingNodes);

      // Check for running database instances from node list
      Map<String, List<String>> dbNodes = null;
      if (uinfo == null) {
        dbNodes = dbHome.getRunningNodes(wcPath);
      } else {
        dbNodes = dbHome.getRunningNodes(wcPath, nodes[0], uinfo,
            wcUser);
      }
      // A node that runs several databases from this home is listed only once in the 1538 message.
      List<String> errNodes = new ArrayList<String>();
      for (String db : dbNodes.keySet()) {
        for (String node : dbNodes.get(db)) {
          if (nodeList.contains(node) && !errNodes.contains(node)) {
            errNodes.add(node);
          }
        }
      }
      if (!errNodes.isEmpty()) {
        throw new OperationException(m_msgBndl.getMessage("1538", true, wcName,
            Utils.strListToList2(errNodes)));
      }

      // Stop the listener on the nodes being deleted.
      dbHome.stopListener(wcPath, wcUser, nodes, uinfo);

      // update inventory of each node being deleted
      // need to update inventory before actually removing the node
      for (String node : nodes) {
        Trace.out("updating inventory on node being deleted.." + node);
        dbHome.updateNodeList(wcPath, wcUser, new String[] { node }, true, wc.isShared(), uinfo);
      }

      // A local home with no AU path is deinstalled on the deleted nodes. Any other home is only
      // detached, because its files may still serve the remaining nodes.
      if (wcStorageType == StorageType.LOCAL && auPath == null) {
        Trace.out("Executing 'deinstall -local' on nodes :" + nodeList);
        dbHome.deleteHome(wcPath, wcName, wcUser, wcVer, true, nodes, uinfo);
      } else {
        Trace.out("Detaching home ...");
        dbHome.detachHome(wcPath, wcName, wcUser, false, nodes, true,
            uinfo);
        if (auPath != null) {
          // Acfs mounted home unmount from the nodes being deleted
          final GHStorageFactory storageFact = GHStorageFactory.getInstance();
          storageFact.unmountFileSystem(wcPath, nodes, uinfo);

          FileAndDirectoryUtil dir = new FileAndDirectoryUtil(wcPath);
          dir.removeDir(null, nodes);
          dir = new FileAndDirectoryUtil(auPath);
          dir.removeDir(null, nodes);
          dir = new FileAndDirectoryUtil(agPath);
          dir.removeDir(null, nodes);
        }
      }

      Trace.out("updating inventory on remaining nodes ...");
      // update inventory of remaining nodes in the cluster :
      dbHome.updateNodeList(wcPath, wcUser, remainingNodes.toArray(new String[remainingNodes
          .size()]), true, wc.isShared(), uinfo);
    } catch (FileAndDirectoryException | CmdToolUtilException | GHStorageException e) {
      Trace.out("Attempt to delete DB home failed with exception %s : %s", 
           e.getClass().getName(), e.getMessage());
      // Every failure is reported with message 1541. wcName or nodeArg is null if the failure
      // happens before that argument is read.
      throw new OperationException(m_msgBndl.getMessage("1541", true, new Object[] { wcName,
          nodeArg }), e);
    } catch (ConfigurationException | GHCommonException e) {
      Trace.out("Attempt to delete DB home failed with exception %s : %s",
            e.getClass().getName(), e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1541", true, new Object[] { wcName,
            nodeArg }), e);
    } catch (EntityNotExistsException e) {
      Trace.out("Attempt to delete DB home failed with exception %s : %s",
            e.getClass().getName(), e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1541", true, new Object[] { wcName,
            nodeArg }), e);
    } catch (EnumConstantNotPresentException e) {
      Trace.out("Attempt to delete DB home failed with exception %s : %s",
            e.getClass().getName(), e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1541", true, new Object[] { wcName,
            nodeArg }), e);
    } catch (InvalidArgsException e) {
      Trace.out("Attempt to delete DB home failed with exception %s : %s",
            e.getClass().getName(), e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1541", true, new Object[] { wcName,
            nodeArg }), e);
    } catch (SoftwareHomeException e) {
      Trace.out("Attempt to delete DB home failed with exception %s : %s",
            e.getClass().getName(), e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1541", true, new Object[] { wcName,
            nodeArg }), e);
    }

    return GridHomeActionResult.genSuccessOutput(new String[] {});
  }
}
