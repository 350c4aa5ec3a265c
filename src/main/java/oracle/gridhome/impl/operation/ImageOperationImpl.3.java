package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.NodeRole;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.install.InstallException;
import oracle.cluster.nfs.NFS;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.nfs.NFSFactory;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.impl.swhome.OracleHomeImpl;
import oracle.gridhome.operation.ImageOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.swhome.OracleHome;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Imports a software home as an image. The user action operation and image type info are kept in
 * fields so that the pre and post hooks of one import share the same copied user action files.
 */
public class ImageOperationImpl extends BaseOperationImpl implements ImageOperation
{
  /**
   * Non-null only when the image type defines IMPORT_IMAGE user actions. It is reset to null after
   * the post hooks and cleanup, so the next import builds it again.
   */
  protected UserActionOperationImpl m_uaOp = null;
  protected ImageTypeInfo m_imageTypeInfo = null;

  // Imports an image: validates the client, privileges, image type, path,
  // owner and platform, reads version, groups, patches and size of the
  // source, then creates the storage, scrapes the home and records the image.
  String internalImportInto()
    throws OperationException
  {
    String client = getArgValue(GridHomeOption.CLIENT.toString());
    // On the server with a non-blank -client, the whole import is handed to the client cluster
    // over JMX, and nothing below runs. A site whose version is unknown or older than 12.2 is
    // rejected with 1373, because such a cluster needs credentials and a target node instead.
    if (isGHS() && client != null && !client.trim().isEmpty())
    {
      Trace.out("%s was specified for -client", client);
      try
      {
        Trace.out("retrieving the target cluster's version ...");
        SiteFactory sFact = SiteFactory.getInstance(m_repository);
        Site site = sFact.fetchSite(client);
        Version siteVersion = site.getClusterVersion();
        if (siteVersion == null || Version.isPre122(siteVersion))
        {
          Trace.out("credentials and target node are required for performing remote operation ...");
          throw new OperationException(m_msgBndl.getMessage("1373", true));
        }
        Trace.out("connecting to client %s through JMX to import image on RHPC ...", client);
        return invokeRHPC(client, ClientProxy.ClientMethod.IMPORT_IMAGE);
      }
      catch (EntityNotExistsException | SiteException | RepositoryException e)
      {
        Trace.out(e.getClass().getName());
        Trace.out(e);
        throw new OperationException(e);
      }
    }
    try
    {
      // The user action setup runs only once per instance. A missing image type is only logged
      // here. The same name is fetched again further down, where the failure is raised.
      if (m_uaOp == null)
      {
        String imageTypeName = getArgValue(GridHomeOption.IMAGETYPE.toString());
        if (imageTypeName == null)
        {
          imageTypeName = BaseImageType.ORACLEDBSOFTWARE.toString();
        }
        ImageTypeOperationImpl imgTypOp =
          new ImageTypeOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                                     parametersToString(), argumentsToString());
        m_imageTypeInfo = imgTypOp.fetchImageTypeInfo(imageTypeName);
        if (!m_imageTypeInfo.getAllUserActionList(UserActionOperationType.IMPORT_IMAGE).isEmpty())
        {
          m_uaOp = new UserActionOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                                               parametersToString(),
                                               argumentsToString());
          m_uaOp.copyUserActionFiles(m_imageTypeInfo, UserActionOperationType.IMPORT_IMAGE);
        }
      }
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      Trace.out("Imagetype does not exist. Exception will be caught later ...");
    }
    String ghopIntrupt = null;
    getParamValue(InternalParameter.CLUSTERNAME.toString());
    String uidstr = getParamValue(InternalParameter.GHOP_UID.toString());
    Trace.out("UID STR is..." + uidstr);
    // A missing or non-numeric UID ends the import here with NumberFormatException, before it is
    // registered for cancellation.
    Integer ghuid = Integer.parseInt(uidstr);
    Trace.out("GHUID is...." + ghuid);
    // Registers the operation so that the later checkAndInterrupt calls can see a cancel request.
    m_cancelOp.insertIntoCancelTable(ghuid);
    Image image = null;
    String homePath = null;
    String srcPath = getArgValue(GridHomeOption.PATH.toString());
    String type = getArgValue(GridHomeOption.IMAGETYPE.toString());
    String pathOwner = getArgValue(GridHomeOption.PATHOWNER.toString());
    String srcVer = null;
    String mtPath = null;
    String ckptname = null;
    String ckptState = null;
    String user = getArgValue(GridHomeOption.USER.toString());
    String ghctlNode = getParamValue(InternalParameter.CLIENT_NODE.toString());
    String tgtNode = getArgValue(GridHomeOption.TARGETNODE.toString());
    // -targetnode overrides the client node for every node-specific step: platform, version,
    // groups, patches, size, mount and scrape.
    if (tgtNode != null && !tgtNode.trim().isEmpty())
    {
      ghctlNode = tgtNode;
    }
    Version ver = null;
    String exclfile = null;

    String sqlverstr = null;
    Version sqlver = null;

    List<String> patches = new ArrayList<String>();
    List<String> bugNumbers = new ArrayList<String>();

    Map<OracleGroupsEnum, String> groups = null;
    String grpStr = null;
    if (user == null)
    {
      user = getParamValue(InternalParameter.USERNAME.toString());
    }
    BaseImageType baseType = null;
    try
    {
      // The IMAGETYPE holder is checked only when -imagetype was given.
      String retVal =
        validateUserPrivs(OperationAccess.OperationType.IMPORT_IMAGE.toString(),
                          type != null ? HolderType.IMAGETYPE.toString() : null);
      GridHomeActionResult result = new GridHomeActionResult(retVal);
      if (!result.isSuccess())
      {
        // A privilege failure is returned as a status and output string for the user. It is not
        // thrown.
        String status =
          GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
        String output =
          GridHomeActionResult.generateOutput("PrGo", "1037", true, new String[] { user });
        return status + output;
      }
      if (type != null)
      {
        ImageTypeOperationImpl itOp =
          new ImageTypeOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                                     parametersToString(), argumentsToString());
        ImageTypeInfo imageTypeInfo = itOp.fetchImageTypeInfo(type);
        baseType = imageTypeInfo.getBaseType();
      }
      else
      {
        baseType = BaseImageType.ORACLEDBSOFTWARE;
        // Records the default type as an argument so that later steps and server calls see an
        // explicit image type.
        setArgument(GridHomeOption.IMAGETYPE.toString(),
                    BaseImageType.ORACLEDBSOFTWARE.toString());
      }
      ClusterwareInfo clwInfo = new ClusterwareInfo();
      // With sudo or root credentials, a -targetnode in a 12.2 or later cluster is always refused.
      // The message is 1669 if that cluster's RHPC site is enabled, 1670 if it is disabled, and
      // 1671 if it has no site. Only pre-12.2 clusters, or no target node, go on to the credential
      // path.
      if (getArgValue(GridHomeOption.SUDOUSER.toString()) != null
          || getArgValue(GridHomeOption.ROOT.toString()) != null)
      {
        RemoteUserInfo uinfo = getRemoteUserInfo();
        RemoteFactory rf = RemoteFactory.getInstance();
        if (tgtNode != null && !tgtNode.trim().isEmpty()
            && rf.isRemoteNodePartOfCluster(tgtNode, uinfo))
        {
          Trace.out("Validating use of credentials with -targetnode");
          try
          {
            String crsHome = rf.getCRSHomeOfRemoteCluster(tgtNode, uinfo, false);
            String crsVersion = rf.getClusterwareVersion(crsHome, tgtNode, uinfo);
            if (!Version.isPre122(Version.getVersion(crsVersion)))
            {
              String clName = clwInfo.getRemoteClusterName(tgtNode, crsHome);
              SiteFactory sFact = SiteFactory.getInstance(m_repository);
              try
              {
                Site site = sFact.fetchSite(clName);
                Trace.out("Node belongs to a 12.2+ RHPC");
                if (site.isEnabled())
                {
                  // These OperationExceptions are not in the inner catch list. They reach the
                  // outer OperationException handler and are wrapped as 1257.
                  throw new OperationException(m_msgBndl.getMessage("1669", true,
                                                                    new Object[] { tgtNode, clName }));
                }
                Trace.out("RHPC is disabled");
                throw new OperationException(m_msgBndl.getMessage("1670", true,
                                                                  new Object[] { tgtNode, clName }));
              }
              catch (EntityNotExistsException e)
              {
                Trace.out("12.2+ cluster without RHPC");
                throw new OperationException(m_msgBndl.getMessage("1671", true,
                                                                  new Object[] { tgtNode, clName }));
              }
            }
            Trace.out("Node belongs to a pre-12.2 cluster");
          }
          catch (CompositeOperationException | ConfigurationException | ExecException
                 | InstallException | InvalidArgsException | RepositoryException
                 | SiteException e)
          {
            Trace.out("%s: %s", new Object[] { e.getClass().getSimpleName(), e.getMessage() });
            throw new OperationException(e);
          }
        }
        Trace.out("performing remote operation using credentials");
        // The credential path does all of its own work. Nothing below this point runs for it.
        return internalImportInto(uinfo, baseType);
      }
      String clientOpt = getArgValue(GridHomeOption.CLIENT.toString());
      if (null != clientOpt)
      {
        // A -client value that reaches this point (not on the server, or blank) makes the local
        // host the node for path work.
        ghctlNode = new Util().getLocalHostName();
      }
      pathValidation(srcPath, baseType);
      // The validated owner may differ from -pathowner. The returned value is used for the hooks
      // and for every command below.
      pathOwner = ownerValidation(pathOwner, srcPath, baseType);
      if (m_uaOp != null)
      {
        Trace.out("Running pre hooks ...");
        // Pre hooks (flag true) run after path and owner validation but before the platform and
        // version checks. Post hooks (flag false) run only after the image is recorded.
        if (!m_imageTypeInfo.getAllUserActionList(UserActionOperationType.IMPORT_IMAGE, true).isEmpty())
        {
          m_uaOp.setArgument(GridHomeOption.PATHOWNER.toString(), pathOwner);
          m_uaOp.execute(m_imageTypeInfo, UserActionOperationType.IMPORT_IMAGE, true);
        }
      }
      Trace.out("New pathOwner = " + pathOwner);
      // SOFTWARE images skip the platform, version, group and patch checks. Only their size is
      // measured.
      if (baseType != BaseImageType.SOFTWARE)
      {
        try
        {
          SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
          OracleHome oHome = swfact.getOracleHome();
          // The home's platform must equal this server's platform. Otherwise 1309 names the image,
          // the home platform and the current platform.
          int platformID =
            Integer.parseInt(oHome.getPathPlatform(ghctlNode, srcPath, pathOwner));
          if (!GHValidation.equalsPlatform(platformID))
          {
            String imageName = getArgValue(GridHomeOption.IMAGE.toString());
            String homePl = GHValidation.getPlatName(platformID);
            int currPlID = GHValidation.getCurrentPlatID();
            String currPl = GHValidation.getPlatName(currPlID);
            throw new OperationException(m_msgBndl.getMessage("1309", true,
                                                              new Object[] { imageName, homePl, currPl }));
          }
        }
        catch (SoftwareHomeException e)
        {
          Trace.out("SoftwareHomeException: " + e.getMessage());
          String site = getParamValue(InternalParameter.CLUSTERNAME.toString());
          int currPlID = GHValidation.getCurrentPlatID();
          String currPl = GHValidation.getPlatName(currPlID);
          throw new OperationException(m_msgBndl.getMessage("1320", true,
                                                            new Object[] { srcPath, site, currPl }),
                                       e);
        }
        catch (SoftwareModuleException e)
        {
          Trace.out("SoftwareModuleException: " + e.getMessage());
          throw new OperationException(e);
        }
        try
        {
          SuperUserCmd sCmd = new SuperUserCmd();
          String cmd = "getdbswVer";
          String[] cmdArgs = { cmd, srcPath };
          Trace.out("Command is ..." + cmd);
          Trace.out("command arguments are ..." + Arrays.toString(cmdArgs));
          List<String> nodeList = new ArrayList<String>();
          nodeList.add(ghctlNode);
          // Runs as the path owner on the single node. The result is looked up by that node name,
          // and only the first output line is parsed.
          Map<String, AdminResult> resultMap =
            sCmd.submit(pathOwner, nodeList, "GH_SRVMHELPER", cmdArgs);
          int status = resultMap.get(ghctlNode).getStatus();
          Trace.out("Status of getdbswVer is " + status);
          String output = (String) resultMap.get(ghctlNode).getOutput().get(0);
          Trace.out("output = " + output);
          String parsedOutput = parseSRVMOutput(output);
          // The parsed output is the version on success and the error text on failure.
          if (status != 0)
          {
            Trace.out("Failed to retrieve DBSW_VER: " + parsedOutput);
            throw new OperationException(m_msgBndl.getMessage("1556", true,
                                                              new Object[] { srcPath, ghctlNode }),
                                         new AdminHelperException(parsedOutput));
          }
          Trace.out("DBSW_VER= " + parsedOutput);
          srcVer = parsedOutput;
          ver = Version.getVersion(srcVer);
        }
        catch (ConfigurationException | NotExistsException | SoftwareModuleException
               | UtilException e)
        {
          Trace.out("Exception while retrieving DBSW_VER: " + e.getMessage());
          throw new OperationException(m_msgBndl.getMessage("1556", true,
                                                            new Object[] { srcPath, ghctlNode }),
                                       e);
        }
        Version dbVer = null;
        if (baseType == BaseImageType.ORACLEDBSOFTWARE)
        {
          if (Version.isPre112(ver))
          {
            if (!Version.isPre11i(ver))
            {
              throw new OperationException(m_msgBndl.getMessage("1266", true,
                                                                new Object[] { srcVer }));
            }
            if (Version.isPre10205(ver))
            {
              throw new OperationException(m_msgBndl.getMessage("1265", true,
                                                                new Object[] { srcVer }));
            }
            Trace.out("Version of image source path is " + srcVer);
            dbVer = ver;
            setParameter(InternalParameter.DBSW_VER.toString(), srcVer);
          }
          else
          {
            Trace.out("Version of image source path is " + srcVer);
            dbVer = ver;
            setParameter(InternalParameter.DBSW_VER.toString(), srcVer);
          }
        }
        else
        {
          if (Version.isPre112(ver))
          {
            throw new OperationException(m_msgBndl.getMessage("1324", true,
                                                              new Object[] { srcVer }));
          }
          Trace.out("Version of GI image source path is " + srcVer);
          dbVer = ver;
          setParameter(InternalParameter.DBSW_VER.toString(), srcVer);
        }
        try
        {
          // Groups are read from the bin directory of the source home, on the chosen node.
          groups = clwInfo.getOracleGroups(srcPath + File.separator + "bin", ver, ghctlNode);
        }
        catch (InstallException ie)
        {
          Trace.out("Failed to retrieve groups using OSDBAGRPUtil from path "
                    + srcPath + "/bin : Error: " + ie.getMessage());
          throw new OperationException(ie);
        }
        grpStr = Utils.enumMap2String(groups);
        Trace.out("Oracle groups from the image are " + grpStr);
        setParameter(InternalParameter.GROUPS.toString(), grpStr);
        patches = getIdPatchesImage(ghctlNode, srcPath, dbVer, pathOwner);
        bugNumbers = getBugNumbersImage(ghctlNode, srcPath, dbVer, pathOwner);
        // Blank IDs and rolling patches are skipped. For example, patches 101, 102 and 103 with
        // 102 rolling give "101,103". The parameter is set only when at least one patch is
        // non-rolling.
        if (patches != null && !patches.isEmpty())
        {
          StringBuilder nonrollingIDs = new StringBuilder();
          OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
          for (String patch : patches)
          {
            if (patch != null && !patch.trim().isEmpty()
                && !dbHomeImpl.isRollingPatch(patch, srcPath, pathOwner, ghctlNode))
            {
              nonrollingIDs.append(patch + ",");
            }
          }
          if (nonrollingIDs.length() > 0)
          {
            // drop the trailing comma
            setParameter(InternalParameter.NONROLLING_PATCH_IDS.toString(),
                         nonrollingIDs.substring(0, nonrollingIDs.length() - 1));
          }
        }
      }
      int srcSize = 0;
      try
      {
        srcSize = m_serverCommon.getDirSize(ghctlNode, srcPath, pathOwner);
      }
      catch (OperationException oe)
      {
        Trace.out("Caught Operation Exception for getDirSize : " + oe.getMessage());
        throw new OperationException(m_msgBndl.getMessage("1311", true,
                                                          new Object[] { srcPath,
                                                          getArgValue(GridHomeOption.IMAGE.toString()) }),
                                     oe);
      }
      Trace.out("Size of the source path: " + srcSize);
      setParameter(InternalParameter.IMAGE_SIZE.toString(), new Integer(srcSize).toString());
      // A non-null value means the operation was cancelled. That value is returned as the result.
      // The same check sits between each long step below.
      ghopIntrupt = checkAndInterrupt(ghuid);
      if (ghopIntrupt != null)
      {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }
    }
    catch (EntityNotExistsException | ExecException | GridHomeActionException
           | ImageTypeException | InvalidArgsException | SoftwareHomeException
           | UtilException e)
    {
      Trace.out("%s: %s", new Object[] { e.getClass().getSimpleName(), e.getMessage() });
      throw new OperationException(e);
    }
    catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1257", true,
                                                        new Object[] { getArgValue(GridHomeOption.IMAGE.toString()) }),
                                   e);
    }
    // On a client container (GHC) the server creates the storage and export. Its return values
    // give the HA VIP name and export path, which are mounted locally over NFS as the home path.
    // Elsewhere, storage is added directly.
    if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
    {
      try
      {
        String retVal = invokeRHPS(ServerProxy.ServerMethod.IMPORT_IMAGE);
        GridHomeActionResult result = new GridHomeActionResult(retVal);
        if (!result.isSuccess())
        {
          Trace.out("Exception encountered at server side: " + retVal);
          // A server-side failure string is passed back unchanged.
          return retVal;
        }
        Map<String, String> retArgs = result.getReturnValues();
        String havipName = retArgs.get("havipname");
        String expPath = retArgs.get("expPath");
        mtPath = getArgValue(GridHomeOption.MOUNTPATH.toString());
        ghopIntrupt = checkAndInterrupt(ghuid);
        if (ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }
        NFSFactory nfsFact = NFSFactory.getInstance();
        Trace.out("before mount file system ");
        String imgName = getInternalName(getArgValue(GridHomeOption.IMAGE.toString()), true);
        ckptname = GHOperationType.IMG_CREATE.GH_IMG_MNT.toString();
        ckptState = writeCkptStart(ckptname);
        NFS nfs;
        // "FALSE" means the mount step has not completed before. On a rerun, the existing NFS
        // resource is looked up by the internal image name, and its mount point replaces
        // -mountpath.
        if (ckptState.equals("FALSE"))
        {
          new Util().getCRSHome();
          String cmd = "addnfs";
          // The quoted empty string is passed as the value of -fsoptions.
          String[] mntargs = { cmd, mtPath, imgName, havipName, expPath,
                               "-fsoptions", "''", pathOwner };
          Trace.out("Command is ..." + cmd);
          Trace.out("mount arguments are :..." + Arrays.toString(mntargs));
          SuperUserCmd sCmd = new SuperUserCmd();
          sCmd.submit("GH_SRVMHELPER", mntargs);
          writeCkptSuc(ckptname);
          nfs = nfsFact.getNFS(mtPath);
          Trace.out("Setting Gridhome created resource flag to true");
          // Flags the resource as created by this operation.
          nfs.setGHCreated(true);
        }
        else
        {
          Trace.out("NFS resource already exists(its rerun case)...");
          Trace.out("START: Fetching NFS resource with name..." + imgName);
          nfs = nfsFact.getNFSbyName(imgName);
          mtPath = nfs.getMountPointPath();
          Trace.out("NFS mountpath is...." + mtPath);
        }
        try
        {
          // A resource that is already running is accepted.
          nfs.start(new ArrayList(Arrays.asList(new Node[] {
                      ServerFactory.getInstance().getNode(ghctlNode) })));
        }
        catch (AlreadyRunningException e)
        {
          Trace.out("AlreadyRunningException: " + e.getMessage());
        }
        Trace.out("after mount file system ");
        ghopIntrupt = checkAndInterrupt(ghuid);
        if (ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }
        homePath = mtPath;
      }
      catch (GridHomeClientException e)
      {
        Trace.out("GridHomeClient Exception: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (GridHomeActionException e)
      {
        Trace.out("GridHomeActionException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (UtilException e)
      {
        Trace.out("UtilException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (NotExistsException e)
      {
        Trace.out("NotExistsException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (CompositeOperationException | NFSException | NodeException
             | ServerException e)
      {
        Trace.out("attempt to export and mount failed with exception %s : %s",
                  new Object[] { e.getClass().getName(), e.getMessage() });
        throw new OperationException(e);
      }
      catch (SoftwareModuleException e)
      {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        throw new OperationException(e);
      }
    }
    else
    {
      try
      {
        ghopIntrupt = checkAndInterrupt(ghuid);
        if (ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }
        // Creates the storage and adds the image to the metadata. The home path comes from that
        // image.
        image = addStorage();
        ghopIntrupt = checkAndInterrupt(ghuid);
        if (ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }
        Trace.out("After creation of storage and adding image to the meta data");
        homePath = image.getHomePath();
        Trace.out("home path = " + homePath);
      }
      catch (ImageException e)
      {
        Trace.out("ImageException: " + e.getMessage());
        throw new OperationException(e);
      }
    }
    try
    {
      String swHomePath = new Util().getCRSHome();
      SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
      SoftwareHome swHome = swfact.getSoftwareHome(baseType, m_plsnr, homePath);
      ghopIntrupt = checkAndInterrupt(ghuid);
      if (ghopIntrupt != null)
      {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }
      Trace.out("Before scraping the home owner " + pathOwner);
      ckptname = GHOperationType.IMG_CREATE.GH_IMG_COPY.toString();
      // On a rerun, a completed copy checkpoint skips the scrape.
      ckptState = writeCkptStart(ckptname);
      writeMessage(m_msgBndl.getMessage("_018", false));
      if (ckptState.equals("FALSE"))
      {
        Map<String, NodeRole> roleMap =
          new ClusterwareInfo().getClusterNodeActiveRoles(swHomePath);
        Trace.out("Got node active roles");
        // For a RIM node the scrape runs from the local host, with the chosen node as the source.
        // Other nodes use the overload that also takes the version.
        if (roleMap.get(ghctlNode) == NodeRole.RIM)
        {
          List<String> nodeList = new ArrayList<String>();
          String localHostName = new Util().getLocalHostName();
          nodeList.add(localHostName);
          swHome.scrapeHome(swHomePath, srcPath, homePath, null, null,
                            ghctlNode, nodeList, pathOwner);
        }
        else
        {
          swHome.scrapeHome(swHomePath, srcPath, homePath, ghctlNode, pathOwner, ver);
        }
        writeCkptSuc(ckptname);
      }
      else
      {
        Trace.out("ractrans operation for image already completed");
      }
      Trace.out("After scraping the home");
      ghopIntrupt = checkAndInterrupt(ghuid);
      if (ghopIntrupt != null)
      {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }
      ckptname = GHOperationType.IMG_CREATE.GH_IMG_CREATE.toString();
      // Marked successful directly, with no start entry written.
      writeCkptSuc(ckptname);
      if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
      {
        try
        {
          // A missing NFS resource is ignored so that the rerun can still finish.
          removeNFS(mtPath);
        }
        catch (NotExistsException nee)
        {
          Trace.out("NotExistsException: " + nee.getMessage());
        }
        // Patch and bug lists go to the server as parameters for the cleanup call. The server's
        // result string is returned after the post hooks.
        setParameter(InternalParameter.ID_PATCHES.toString(), Utils.strListToList(patches));
        setParameter(InternalParameter.BUG_NUMS.toString(), Utils.strListToList(bugNumbers));
        String retVal = invokeRHPS(ServerProxy.ServerMethod.CLEANUP_IMG_EXPORTFS);
        if (m_uaOp != null
            && !m_imageTypeInfo.getAllUserActionList(UserActionOperationType.IMPORT_IMAGE, false).isEmpty())
        {
          m_uaOp.execute(m_imageTypeInfo, UserActionOperationType.IMPORT_IMAGE, false);
          Trace.out("Execution complete. Now cleaning up useraction directory...");
          m_uaOp.cleanup();
          m_uaOp = null;
        }
        return retVal;
      }
      // Ownership of the copy moves to the CRS user before the image is recorded.
      swHome.changeOwner(homePath, new Util().getCRSUser());
      String imgSizeStr = getParamValue(InternalParameter.IMAGE_SIZE.toString());
      // Platform is recorded only for non-SOFTWARE images. Otherwise it is null.
      Integer imgPl = baseType != BaseImageType.SOFTWARE
                      ? Integer.valueOf(new OracleHomeImpl().getPathPlatform(homePath))
                      : null;
      // The size comes from IMAGE_SIZE, which was set during validation.
      updateImage(getArgValue(GridHomeOption.IMAGE.toString()),
                  Integer.valueOf(imgSizeStr), imgPl, patches, bugNumbers,
                  Boolean.TRUE);
      String imageName = getArgValue(GridHomeOption.IMAGE.toString());
      createRHPMarkerFile(homePath, imageName);
      // Post hooks, then user action cleanup. The field is cleared afterwards.
      if (m_uaOp != null
          && !m_imageTypeInfo.getAllUserActionList(UserActionOperationType.IMPORT_IMAGE, false).isEmpty())
      {
        m_uaOp.execute(m_imageTypeInfo, UserActionOperationType.IMPORT_IMAGE, false);
        Trace.out("Execution complete. Now cleaning up useraction directory...");
        m_uaOp.cleanup();
        m_uaOp = null;
      }
      // Success with no return values.
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    }
    catch (ClusterException e)
    {
      Trace.out("ClusterException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (ClusterUtilException e)
    {
      Trace.out("ClusterUtilException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (InstallException e)
    {
      Trace.out("InstallException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (GridHomeClientException e)
    {
      Trace.out("GridHomeClient Exception: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (UtilException e)
    {
      Trace.out("UtilException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (SoftwareHomeException e)
    {
      Trace.out("SoftwareHomeException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (AlreadyRunningException e)
    {
      Trace.out("AlreadyRunningException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (NFSException e)
    {
      Trace.out("NFSException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e)
    {
      Trace.out("ImageException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e)
    {
      Trace.out("ACEException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      throw new OperationException(e);
    }
  }
}
