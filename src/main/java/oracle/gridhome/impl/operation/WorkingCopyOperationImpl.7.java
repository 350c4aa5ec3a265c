package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

public class WorkingCopyOperationImpl extends BaseOperationImpl implements WorkingCopyOperation
{
  /**
   * Copies the working copy in up to three steps: a checkpointed local copy, a local snapshot when
   * no path was given, then a checkpointed copy to remote nodes. A targetPath that is not null
   * replaces the PATH argument as the destination.
   */
  private void internalCopyHelper(String mtPath, boolean isShared,
                                  boolean isRemoteCopy, boolean isClusterCopy, String copyToNode, String targetPath)
    throws OperationException, InvalidActionArgumentException
  {
    boolean localFSExist = false;

    Trace.out("Proceeding on local copying if needed");
    try {
      String dgName = this.getParamValue(oracle.cluster.impl.gridhome.client.
                                         InternalParameter.LOCAL_DG.toString());
      String volName = this.getParamValue(oracle.cluster.impl.gridhome.client.
                                          InternalParameter.LOCAL_VOL.
                                          toString());
      String localFSExistStr = this.getParamValue(oracle.cluster.impl.gridhome.client.
                                                  InternalParameter.
                                                  LOCAL_FSEXIST.toString());
      Trace.out("dgName = " + dgName);
      Trace.out("volName = " + volName);
      Trace.out("localFSExistStr = " + localFSExistStr);

      // Only the exact, case-sensitive string "TRUE" marks the local file system as existing. Null
      // or any other value leaves it false.
      if (localFSExistStr != null && localFSExistStr.equals("TRUE")) {
        localFSExist = true;
      }

      String swOnly = getArgValue(oracle.cluster.gridhome.client.GridHomeOption.
                                  SOFTWARE_ONLY.toString());
      String baseTypeStr = this.getParamValue(oracle.cluster.impl.gridhome.client.
                                              InternalParameter.BASE_TYPE.
                                              toString());
      // Without a BASE_TYPE parameter the home is treated as database software.
      BaseImageType baseType = BaseImageType.ORACLEDBSOFTWARE;
      if (baseTypeStr != null) {
        baseType = BaseImageType.getEnumMember(baseTypeStr);
      }
      String imgName = this.getArgValue(oracle.cluster.gridhome.client.
                                        GridHomeOption.IMAGE.toString());

      String swHomePath = new Util().getCRSHome();
      String owner = new Util().getCRSUser();

      String userPath =
        this.getArgValue(oracle.cluster.gridhome.client.GridHomeOption.PATH.
                         toString());

      if (targetPath != null) {
        userPath = targetPath;
      }

      // prepare to copy to destination path

      SoftwareHomeFactory swfact =
        SoftwareHomeFactory.getInstance();
      SoftwareHome swHome =
        swfact.getSoftwareHome(baseType, m_plsnr, userPath);

      // A software-only copy targets every configured node. Otherwise only the active nodes are
      // targeted.
      String[] nodeList = (swOnly == null) ? (new ClusterUtil()).getActiveNodes() : (new ClusterUtil()).getNodeNames();
      String localNode = Cluster.getLocalNode();
      String ckptname = null;
      String ckptState = null;
      boolean isCopyToNodeLocal = false;

      // When the local node is unknown, copyToNode is never taken as local.
      if (null != localNode) {
        isCopyToNodeLocal = localNode.equals(copyToNode);
      }

      Trace.out("Checking whether local copying has already being done");

      // local copy: needed for a non-remote copy, a single-node cluster copy
      // or a copy to the local node, unless the image already lives on an
      // existing local file system and no path was given
      if ((!isRemoteCopy || (nodeList.length == 1 && isClusterCopy) ||
           isCopyToNodeLocal) && (userPath != null || !localFSExist)) {
        writeMessage(m_msgBndl.getMessage("1252", false));
        ckptname = GHOperationType.WC_ADD.GH_WC_LOCAL_COPY.toString();
        ckptState = this.writeCkptStart(ckptname);
        // The copy runs only when the checkpoint state is "FALSE". Any other state skips it, so a
        // rerun does not repeat a local copy already recorded as done.
        if (ckptState.equals("FALSE")) {
          Trace.out("Preparing to do local copy of workingcopy");
          String destPath = userPath;
          // With no path, the destination is built under the storage path as images, then the
          // internal image name, then swhome. The directory is created here only when no local
          // file system holds it.
          if (userPath == null) {
            String storagePath = m_ghc.getStoragePath();
            destPath = storagePath + File.separator + "images";
            destPath +=
              File.separator + getInternalName(imgName, true) + File.separator +
              "swhome";
            if (!localFSExist) {
              File hPathFile = new File(destPath);
              hPathFile.mkdir();
            }
          }
          Trace.out("destPath = " + destPath);
          swHome.setHomePath(destPath);
          //copy working copy to destination location
          //by default the owner of the copy is the owner of this grid home
          String isSingleNodeProvStr =
            this.getParamValue(oracle.cluster.impl.gridhome.client.
                               InternalParameter.IS_SINGLE_NODE_PROV.toString());
          Trace.out("Single Node Provisioning status is: " +
                    isSingleNodeProvStr);
          // cluster copy or single node provisioning: copy as the requested user
          if ("TRUE".equals(this.getParamValue(oracle.cluster.
                                               impl.gridhome.client.
                                               InternalParameter.
                                               ADD_WC_CLUSTER_COPY.
                                               toString())) ||
              (isSingleNodeProvStr != null &&
               !isSingleNodeProvStr.equals("FALSE"))) {
            String userOverride =
              getArgValue(oracle.cluster.gridhome.client.GridHomeOption.USER.
                          toString());
            owner = userOverride;
            if (owner == null) {
              owner =
                  this.getParamValue(oracle.cluster.impl.gridhome.client.
                                     InternalParameter.USERNAME.toString());
            }
            Trace.out("copying as user : %s ...", owner);
          }

          swHome.scrapeHome(swHomePath, mtPath, destPath, localNode, owner);
          writeCkptSuc(ckptname);
        }
      }
      // create local snapshot only if this copy is not user specified
      // in a copyToPath, if path specified, no convert to cloned oh
      if (userPath == null) {
        createLocalSnapshot();
      }
      if (isRemoteCopy && !isShared) {
        // Remote copying is needed when no target node was named and there is more than one node,
        // or when the named node is not the local one.
        if ((null == copyToNode && nodeList.length > 1) ||
            (null != copyToNode && !isCopyToNodeLocal)) {
          Trace.out("Preparing to do remote copying");
          writeMessage(m_msgBndl.getMessage("1253", false));
          ckptname =
              GHOperationType.WC_ADD.GH_WC_LOCAL_REMCOPY.toString();
          ckptState = this.writeCkptStart(ckptname);
          if (ckptState.equals("FALSE")) {
            // copy to remote nodes
            List<String> remoteNodes = new ArrayList<String>();
            if (null == copyToNode) {
              for (String node : nodeList) {
                // The local node already holds the local copy, so it is skipped unless this is a
                // cluster copy.
                if (!node.equals(localNode) || isClusterCopy) {
                  remoteNodes.add(node);
                }
              }
            }
            else {
              // copy to remote node
              Trace.out("Copy to remote node");
              remoteNodes.add(copyToNode);
            }
            String userOverride =
              getArgValue(oracle.cluster.gridhome.client.GridHomeOption.USER.
                          toString());
            owner = userOverride;
            if (owner == null) {
              owner =
                  this.getParamValue(oracle.cluster.impl.gridhome.client.
                                     InternalParameter.USERNAME.toString());
            }
            // Without a cluster copy or a named node, the local copy at userPath is the source and
            // is pushed from the local node. Otherwise the source is mtPath, taken from the named
            // node or, failing that, the local node.
            if (!isClusterCopy && null == copyToNode) {
              swHome.scrapeHome(swHomePath, userPath, userPath, null, null,
                                localNode, remoteNodes, owner, false);
            }
            else {
              swHome.scrapeHome(swHomePath, mtPath, userPath, null, null,
                                copyToNode == null ? localNode : copyToNode,
                                remoteNodes, owner, false);
            }
          }
          writeCkptSuc(ckptname);

        }
        else {
          Trace.out("no remote nodes copying needed as there is only one node");
        }
      }
      else {
        Trace.
            out("do not need to copy to remote nodes as it is on local shared file system");
      }
    }
    catch (ClusterException clusterExp) {
      Trace.out("ClusterException: " + clusterExp.getMessage());
      throw new OperationException(clusterExp);
    }
    catch (GridHomeActionException ghActionExp) {
      Trace.out("GridHomeActionException: " + ghActionExp.getMessage());
      throw new OperationException(ghActionExp);
    }
    catch (GridHomeClientException ghClientExp) {
      Trace.out("GridHomeClient Exception: " + ghClientExp.getMessage());
      throw new OperationException(ghClientExp);
    }
    catch (ImageTypeException itExp) {
      Trace.out("ImageTypeException: " + itExp.getMessage());
      throw new OperationException(itExp);
    }
    catch (SoftwareModuleException smExp) {
      Trace.out("SoftwareModuleException: " + smExp.getMessage());
      throw new OperationException(smExp);
    }
    catch (SoftwareHomeException shExp) {
      Trace.out("SoftwareHomeException: " + shExp.getMessage());
      throw new OperationException(shExp);
    }
    catch (UtilException utExp) {
      Trace.out("UtilException: " + utExp.getMessage());
      throw new OperationException(utExp);
    }
    catch (ClusterUtilException cuExp) {
      Trace.out("ClusterUtilException: " + cuExp.getMessage());
      throw new OperationException(cuExp);
    }
  }

  /**
   * Provisions the full home by passing false for the database-only flag.
   */
  void provHome()
    throws OperationException, SoftwareHomeException,
           GridHomeActionException, GridHomeClientException
  {
    boolean isOnlyDB = false;
    provHome(isOnlyDB);
  }
}
