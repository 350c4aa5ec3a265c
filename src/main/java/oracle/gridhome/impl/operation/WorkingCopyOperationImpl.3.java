package oracle.gridhome.impl.operation;
import java.util.List;
import java.util.Random;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.hanfs.HAVIP;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.swhome.OracleGIHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Adds a working copy on the server. Non-GI images get storage exported over NFS through a HAVIP;
 * GI images are copied to cluster or local nodes and provisioned.
 */
public class WorkingCopyOperationImpl extends BaseOperationImpl implements WorkingCopyOperation
{
  String m_wcName = null;
  boolean m_isSingleNodeProv = false;

  /**
   * Returns an encoded success value. Every listed checked exception is wrapped in
   * OperationException, so callers see only that type.
   */
  String addInternalRHPS()
    throws OperationException
  {
    Site site = null;
    SiteFactory sfact;
    String subnet = null;
    String expopt = null;
    String client = null;
    WorkingCopyFactory wcfact;
    WorkingCopy wc = null;
    String ckptName = null;
    String cmd = null;

    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "WCOI_addInternalRHPS-01");
    try
    {

      String imgTypeStr = getParamValue(InternalParameter.IMAGE_TYPE.toString());
      String baseTypeStr = getParamValue(InternalParameter.BASE_TYPE.toString());
      BaseImageType imgType = null;
      // ORACLEDBSOFTWARE is the default. BASE_TYPE wins over IMAGE_TYPE when both are set.
      imgType = BaseImageType.ORACLEDBSOFTWARE;

      if (baseTypeStr != null)
      {
        imgType = BaseImageType.getEnumMember(baseTypeStr);
      }
      else if (imgTypeStr != null)
      {
        imgType = BaseImageType.getEnumMember(imgTypeStr);
      }
      client = getArgValue(GridHomeOption.CLIENT.toString());
      wcfact = WorkingCopyFactory.getInstance(m_repository);
      if (imgType != BaseImageType.ORACLEGISOFTWARE)
      {
        String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
        sfact = SiteFactory.getInstance(m_repository);
        if (client == null)
        {
          // With no CLIENT argument, the site is looked up by the cluster name.
          client = clusterName;
        }
        site = sfact.fetchSite(client);
        subnet = site.getSubnet();
        expopt = null;
        String allSubnet = "*";
        HAVIP havip = null;
        ExportFS exportFS = null;
        SuperUserCmd sCmd = null;
        Trace.out("Export to world");
        // Seven slots, filled in the order the addexportfs helper command takes them.
        String[] exportArgs = new String[7];

        Trace.out("PLSNR: Adding storage for workingcopy...");
        writeMessage(m_msgBndl.getMessage("1187", false));
        wc = addStorageForWC();
        Trace.out("PLSNR: Storage added for workingcopy.");
        // The export path is chowned only for single-node provisioning or when ADD_WC_CLUSTER_COPY
        // is exactly "TRUE" (case-sensitive).
        if (m_isSingleNodeProv || "TRUE".equals(getParamValue(InternalParameter.ADD_WC_CLUSTER_COPY.toString())))
        {

          String user = getArgValue(GridHomeOption.USER.toString());
          if (user == null)
          {
            user = getParamValue(InternalParameter.USERNAME.toString());
          }
          Trace.out("retrieving ID of user : %s ...", user);
          // The numeric user ID is resolved on the client, so ownership matches the client's ID
          // rather than a name that may map differently on the server.
          int id = new IDInfoOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(),
                                           argumentsToString()).getIDInfo(user,
                                                                          client).getUserIDInfo().
                   getID();
          Trace.out("ID of user %s is : %d", new Object[]{user, Integer.valueOf(id)});
          String userID = Integer.toString(id);
          Trace.out("chowning export path to user : %s ...", userID);
          chownDir(wc.getServerPath(), userID);
          Trace.out("finished chowning export path to user : %s", userID);
        }

        boolean localFSExist = wc.isClientOnACFS();
        String haName = null;
        // export the working copy through a randomly chosen HAVIP unless it lives on the client's ACFS
        if (!localFSExist)
        {
          HANFSFactory nfsFact = HANFSFactory.getInstance();
          List<HAVIP> haVips = nfsFact.getHAVIPs();
          // nextInt throws IllegalArgumentException when no HAVIPs exist. It is not in the catch
          // list below, so it propagates unwrapped.
          int randnum = new Random().nextInt(haVips.size());
          Trace.out("random number for vip = " + randnum);
          havip = haVips.get(randnum);
          sCmd = new SuperUserCmd();
          expopt = getExportOptions(subnet);
          Trace.out("PLSNR: Adding the exportfs...");

          Trace.out("AddWorkingCopy Subnet: " + subnet);
          Trace.out("PLSNR: Adding the export file system for " +
                    wc.getWorkingCopyName() + "...");
          writeMessage(m_msgBndl.getMessage("_011", false,
                                            new Object[]{wc.getWorkingCopyName()}));
          ckptName = GHOperationType.WC_ADD.GH_WC_ADDEXP.toString();
          // The checkpoint read right after the start entry returns "TRUE" only if an earlier run
          // completed this step, so a rerun skips addexportfs.
          writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
          if (!readGHCheckpoint(ckptName).equals("TRUE"))
          {
            cmd = "addexportfs";
            exportArgs[0] = cmd;
            exportArgs[1] = havip.getUserAssignedName();
            exportArgs[2] = getInternalName(m_wcName, false);
            exportArgs[3] = wc.getServerPath();
            exportArgs[4] = allSubnet;
            exportArgs[5] = expopt;
            exportArgs[6] = "GH_EXPORT";
            Trace.out("Add ExportFS Command is ..." + cmd);
            sCmd.submit("GH_SRVMHELPER", exportArgs);
            Trace.out("PLSNR: ExportFS added.");
            // Success is recorded only after submit returns, so a failed submit is retried on the
            // next run.
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
          }
          else
          {
            Trace.out("Add exportfs for working copy already performed");
          }
  
          ckptName = GHOperationType.WC_ADD.GH_WC_STREXP.toString();
          writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
          if (!readGHCheckpoint(ckptName).equals("TRUE"))
          {
            Trace.out("PLSNR: Starting exportFS...");
            writeMessage(m_msgBndl.getMessage("_012", false));
            exportFS = nfsFact.getExportFS(getInternalName(m_wcName, false));
            // The isRunning check and the tolerated AlreadyRunningException both cover a start
            // that is already running.
            if (!exportFS.isRunning())
            {
              try
              {
                exportFS.start();
              }
              catch (AlreadyRunningException e)
              {
                Trace.out("AlreadyRunningException is OK: " + e.getMessage());
              }
            }
            Trace.out("PLSNR: ExportFS started.");
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
          }
          else
          {
            // The checkpoint only shows the export was started once, and it may have stopped
            // since. It is restarted if needed, and no checkpoint is written.
            Trace.out("Will start exportFS...");
            exportFS = nfsFact.getExportFS(getInternalName(m_wcName, false));
            if (!exportFS.isRunning())
            {
              try
              {
                exportFS.start();
              }
              catch (AlreadyRunningException e)
              {
                Trace.out("AlreadyRunningException is OK: " + e.getMessage());
              }
              Trace.out("PLSNR: ExportFS started.");
            }
            else
            {
              Trace.out("Start exportfs for working copy already performed");
            }
          }
          haName = havip.address().getHostAddress();
        }
        // Absent fields become empty strings. haName, however, is concatenated as is, giving
        // "havipname=null" on the ACFS path.
        String[] outstr = {
          "havipname=" + haName, "expPath=" + wc.getServerPath(),
          wc.getMntPath() != null ? ("mntPath=" + wc.getMntPath()) : "",
          wc.isClientOnACFS() ? ("localDG=" + wc.getClientDiskGroup()) : "",
          wc.isClientOnACFS() ? ("localVol=" + wc.getClientVolume()) : "",
          wc.isClientOnACFS() ?
          ("localFSExist=" + (localFSExist ? "TRUE" : "FALSE")) : ""};
        return GridHomeActionResult.genSuccessRetValue(outstr);
      }

      // handling GISOFTWARE
      // 1. First read home path from image
      String local = getArgValue(GridHomeOption.LOCAL.toString());
      String localNode = getParamValue(InternalParameter.CLIENT_NODE.toString());
      String path = getArgValue(GridHomeOption.PATH.toString());
      ImageFactory ifact = ImageFactory.getInstance(m_repository);

      String imgName = getArgValue(GridHomeOption.IMAGE.toString());
      Image img = ifact.fetchImage(imgName);
      String imgHome = img.getHomePath();
      Trace.out("In GI SW prov RHPS");
      SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
      OracleGIHome gihome =
        (OracleGIHome) swfact.getSoftwareHome(imgType, m_plsnr);
      String user = getArgValue(GridHomeOption.USER.toString());

      if (user == null)
      {
        user = getParamValue(InternalParameter.USERNAME.toString());
      }
      // A CLIENT argument means remote software-only provisioning. It returns before any storage,
      // node list or copy work.
      if (client != null) // handle remote server SW only provisioning
      {
        setMemberVariables();
        String verstr = img.getVersionStr();
        return addGISWOnly(imgTypeStr, verstr);
      }

      // New storage is created only for a local add without a path. Otherwise the working copy
      // named m_wcName must already exist in the repository.
      if (null != local && path == null)
      {
        Trace.out("PLSNR: Adding storage for workingcopy...");
        writeMessage(m_msgBndl.getMessage("1187", false));
        wc = addStorageForGIWC();
        Trace.out("PLSNR: Storage added for workingcopy.");
      }
      else
      {
        wc = wcfact.fetchWorkingCopy(m_wcName);
      }
      if (null == local)
      {
        String swOnly =
          getArgValue(GridHomeOption.SOFTWARE_ONLY.toString());
        // Software-only targets every configured node. A normal add targets only the currently
        // active nodes.
        String[] clusterNodes =
          swOnly == null ? new ClusterUtil().getActiveNodes() : new ClusterUtil().getNodeNames();
        // The node list is stored on both the working copy and the CLUSTERNODES parameter, so
        // later steps see the same set.
        wc.setNodeList(arrToStr(clusterNodes));
        setParameter(InternalParameter.CLUSTERNODES.toString(),
                     arrToStr(clusterNodes));
      }
      else
      {
        wc.setNodeList(localNode);
        setParameter(InternalParameter.CLUSTERNODES.toString(),
                     localNode);
      }

      // The node list is persisted before any copy, so the repository reflects the targets even if
      // copying fails.
      wcfact.updateWorkingCopy(wc);

      GHValidation ghv = new GHValidation(m_containerType, getParametersMap(),
                                          getArgumentsMap());

      if (path != null)
      {
        if (null != local)
        {
          gihome.createDir(user, path, new String[]{localNode}, null);
          // ----Validation----
          Trace.out("Check if sufficient space is available for GHS");
          // Space is checked on the newly created directory before copying the image home into it.
          ghv.checkEnoughSpace(path);
          Trace.out("Perform local copy of the files to node :"+localNode+", if local option has been provided");
          doCopyToNode(imgHome, false,localNode);
        }
        else
        {
          Trace.out("Perform both local and remote copy");
          gihome.createDir(user, path);
          // ----Validation----
          Trace.out("Check if sufficient space is available for GHS");
          ghv.checkEnoughSpace(path);
          doClusterCopy(imgHome, false);
        }
      }
      Trace.out("PLSNR: Provisioning home...");
      writeMessage(m_msgBndl.getMessage("_005", false));
      // Runs even when no path was given, in which case no copy is made first.
      provHome();

      Trace.out("PLSNR: OracleHome provisioned");
      writeMessage(m_msgBndl.getMessage("_003", false));

      return GridHomeActionResult.genSuccessOutput(new String[]{});
    }
    catch (SoftwareHomeException | GHValidationException | ImageException | WorkingCopyException
           | AdminHelperException | UtilException | RepositoryException | SiteException
           | EntityNotExistsException | ImageTypeException | ClusterUtilException | ACEException e)
    {
      Trace.out(e.getClass().getName() + " on add workingcopy: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (NotExistsException e)
    {
      Trace.out("NotExistsException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException:  " + e.getMessage());
      throw new OperationException(e);
    }
  }
}
