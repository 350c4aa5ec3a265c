package oracle.gridhome.impl.operation;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.ClusterClassification;
import oracle.cluster.common.ClusterMode;
import oracle.cluster.common.ClusterType;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gns.GNS;
import oracle.cluster.gns.GNSException;
import oracle.cluster.gns.GNSFactory;
import oracle.cluster.gns.GNSVIP;
import oracle.cluster.gns.GNSVIPException;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.giprov.GIResponseFileHandler;
import oracle.cluster.gridhome.giprov.GIResponseFileHandlerException;
import oracle.cluster.gridhome.giprov122.GIResponseFileHandler112;
import oracle.cluster.gridhome.giprov122.GIResponseFileHandler12102;
import oracle.cluster.gridhome.giprov122.GIResponseFileHandler122;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.IDInfo;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Node;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.common.Transfer;
import oracle.gridhome.impl.common.TransferException;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Role;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.StoreException;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.gridhome.resources.PrGsMsgID;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.MountType;
import oracle.gridhome.swhome.OracleGIHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.has.VIPNotFoundException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.InvalidOUIInventoryDataException;
import oracle.ops.verification.framework.util.VerificationUtil;

public class WorkingCopyOperationImpl extends BaseOperationImpl implements WorkingCopyOperation {
    String m_imgName = null;
    String m_wcName = null;
    String m_wcCkptBase = null;
    String m_user = null;
    String[] m_nodeList = null;
    String m_ghcName = null;
    String m_groups = null;
    protected UserActionOperationImpl m_uaOp = null;
    protected ImageTypeInfo m_imageTypeInfo = null;

    /**
     * Adds a GI working copy. With swOnly set, a software only GI working copy
     * is added.
     */
    private String internalAddGI(String imgTypeStr,  String verstr, boolean swOnly)
    throws OperationException {
        // Returns a serialized GridHomeActionResult. Failure results from remote calls and
        // validation are returned as is, while local errors are thrown as OperationException. Each
        // step is checkpointed, so a rerun with the same working copy name skips the steps that
        // already succeeded.
        Trace.out("Running add workingcopy operation for GI");
        String retVal = null; //return value
        GridHomeActionResult result = null; //result object
        String remoteClName = m_ghcName;
        String giresponsefile = getArgValue(GridHomeOption.RESPONSEFILE.toString()); //path to local gi_response file
        String tmplResponseFilePath = null; //template response file inside the image
        String giuser = m_user;    //GI User
        String ginodelistopt = getArgValue(GridHomeOption.CLUSTERNODES.toString());   //Node list for GI silent install as supplied in cmdline
        String gihomePath = getArgValue(GridHomeOption.PATH.toString()); //absolute path where the working copy should be added
        String ignorePreReq = getArgValue(GridHomeOption.IGNOREPREREQ.toString());
        String appuser = getParamValue(InternalParameter.USERNAME.toString());    //App User
        String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString()); // clusterName
        String targetnodeName = getArgValue(GridHomeOption.TARGETNODE.toString()); //targetnode
        String havipName = "";    //vipName
        String expPath = "";      //ExportPath
        String oraclebase = getArgValue(GridHomeOption.ORACLEBASE.toString()); // OracleBase
        List<String> rspnodeList = null; //nodeList as in the responsefile
        List<String> ginodeList = null; //GI nodes on which oracleHome need to be installed
        HashMap<String, String> giNodeRoleMap = null; //GI node roles map provided in response file
        List<String> giHubNodelist = null; //List of hub nodes provided in the response file
        List<String> giLeafNodelist = null; //List of leaf nodes provided in the response file
        String giLocalHubNode = null; //GI local hub node
        String[] giRemHubNodes = null; //GI remote hub nodes
        String[] clusterNodesNoInventory = null; //Clusternodes that do not have an inventory.xml
        // Passed to the 12.2 handler so the install does not run the root scripts. This method
        // runs them itself as separate checkpointed steps.
        boolean executeRootScript = false; //Set it to false such that the RHP does not run the root script
        BaseImageType baseType = null;
        String rspHomePath = null; //HomePath as present in responsefile
        String rspclName = null; //Client name as supplied in responsefile
        RemoteUserInfo uinfo = null;
        GHStorageFactory storageFact = null;
        SoftwareHomeFactory swfact = null;
        OracleGIHome gihome = null;
        Version imver = null;
        String propPath = null;
        String scriptLoc = null;
        String tmpSnapName = null;
        ClusterType clusterType = null;
        ClusterMode clusterMode = null;
        ClusterClassification clusterClass = null;
        String srcgiNodes = getParamValue(InternalParameter.CLUSTER_NODES.toString());
        String ckptName = null; //Name of the checkpoint
        WorkingCopy wc = null;
        String ghopIntrupt = null;
        String localnodefirstrun = null;
        boolean isLocalnodeexist = false;
        String[] clusterNodes_final = null;  //cluster node list for GI silent install
        String remoteClusterHome = null;
        String asmClientData = getArgValue(GridHomeOption.ASMCLIENTDATA.toString());
        String gnsClientData = getArgValue(GridHomeOption.GNSCLIENTDATA.toString());
        String clusterManifestFile = getArgValue(GridHomeOption.CLUSTERMANIFEST.toString());
        String local = getArgValue(GridHomeOption.LOCAL.toString());
        String inventoryLoc = getArgValue(GridHomeOption.INVENTORY.toString());
        GIResponseFileHandler rspHandler = null;
        boolean isPre122 = false;
        boolean isPre12c = false;
        String gilocalnode = null;
        String[] clusterNodes = null;
        String[] remNodeList = null; // List of remaining nodes
        String[] nodeList = null;
        String mntPath = null; //MountPath
        String temppath = null;
        boolean isSwOnlyNoGHC = false;
        boolean isSwOnlyGHC = false;
        boolean isSwOnlyGHS = false;
        String committedRspFile = null;
        String remoteClusterNodesNoGHCStr = null;
        String versionStrNoGHC = null;
        boolean isOpMoveorUpg = false;
        boolean isOpUpg = false;
        Image img = null;
        boolean isLPMEnabled = false;
        boolean isSrcWCLPM = false;
        String aupath = getArgValue(GridHomeOption.AUPATH.toString()); // Absolute path for LPM golden image
        String agpath = getArgValue(GridHomeOption.AGPATH.toString()); // Absolute path for LPM silver image
        boolean isSoftwareType = false;
        boolean isNonrollingGIMove = false;
        // Only the presence of the option counts; its value is ignored.
        boolean skipcopy = getArgValue(GridHomeOption.SKIPCOPY.toString()) != null;
        // With a null or empty version, imver stays null and both pre-release flags stay false, so
        // the version checks below treat the image as 12.2 or later.
        if (verstr != null && ! verstr.isEmpty()) {
            try {
                imver = Version.getVersion(verstr);
                isPre122 = Version.isPre122(imver);
                isPre12c = Version.isPre12c(imver);
            } catch (ConfigurationException e) {
                Trace.out("ConfigurationException: " + e.getMessage());
                throw new OperationException(e);
            }
        }
        ImageTypeInfo imgType = null;
        try {
            ImageTypeOperationImpl imgTypeOp =
                new ImageTypeOperationImpl(m_ghOpCommonImpl, this.m_msgBndl,
                    parametersToString(), argumentsToString());
            imgType = imgTypeOp.fetchImageTypeInfo(imgTypeStr);
            baseType = imgType.getBaseType();
            if (BaseImageType.SOFTWARE == baseType)
                isSoftwareType = true;
        } catch (EntityNotExistsException | ImageTypeException e) {
            Trace.out(e.getClass().getName() + " : " + e);
            throw new OperationException(e);
        }

        // An AU path turns on LPM, which is rejected with message 1589 for images older than 12.2.
        if (aupath != null) {
            Trace.out("aupath = " + aupath);
            if (isPre122) {
                throw new OperationException(this.m_msgBndl.getMessage("1589", true));
            }
            isLPMEnabled = true;
        }
        // When the source working copy of a software only add uses LPM, the AG path and home path
        // come from the internal SRCHOME and AGPATH parameters, not from the command line.
        if (swOnly) {
            String srcWCLPM = getParamValue(InternalParameter.USE_LPM.toString());
            if (null != srcWCLPM && srcWCLPM.equals("TRUE")) {
                isSrcWCLPM = true;
            }
            if (isSrcWCLPM) {
                agpath = getParamValue(InternalParameter.AGPATH.toString());
                gihomePath = getParamValue(InternalParameter.SRCHOME.toString());
            }
        } else if (giresponsefile == null && !isSoftwareType) {
            throw new OperationException(this.m_msgBndl.getMessage("1615", true));
        }
        GHOperationType.METHOD action = GHOperationType.METHOD.ADD_WORKINGCOPY;
        String verb = getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
        String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
        // Check if gihome is moved or upgraded
        Trace.out("noun is " + noun);
        Trace.out("verb is " + verb);
        // Noun and verb must be set, because equals is called on them directly. "gihome move" and
        // "gihome upgrade" switch the action away from ADD_WORKINGCOPY.
        if (noun.equals("gihome")) {
            if (verb.equals("move")) {
                action = GHOperationType.METHOD.MOVE_GIHOME;
            } else if (verb.equals("upgrade")) {
                action = GHOperationType.METHOD.UPGRADE_GIHOME;
            }
        }
        // The nonrolling flag matters only for move/upgrade. There it allows a target node
        // together with a 12.2 or later GHC.
        if (action.equals(GHOperationType.METHOD.MOVE_GIHOME) || action.equals(GHOperationType.METHOD.UPGRADE_GIHOME)) {
            isOpMoveorUpg = true;
            String nonRollingArg = getArgValue(GridHomeOption.NONROLLING.toString());
            isNonrollingGIMove = (nonRollingArg != null);
            Trace.out("isNonRolling : " + isNonrollingGIMove);
        }
        if (action.equals(GHOperationType.METHOD.UPGRADE_GIHOME)) {
            isOpUpg = true;
        }

        setParameter(InternalParameter.IMAGE_TYPE.toString(), imgTypeStr);
        // Software only adds take one of three paths. With a client whose site is older than 12.2,
        // or a missing site during move/upgrade, there is no GHC, and a target node is required.
        // With a 12.2 or later client, a GHC is used, and a target node is rejected unless this is
        // a nonrolling move. With no client, a target node means no GHC, and otherwise the install
        // happens on the server itself.
        if (swOnly && !isSoftwareType) {
            if (null != remoteClName) {
                try {
                    SiteFactory sFact = SiteFactory.getInstance(m_repository);
                    Site site = sFact.fetchSite(remoteClName);
                    Version siteVer = Version.getVersion(site.getghcVersion());
                    if (Version.isPre122(siteVer)) {
                        if (null == targetnodeName) {
                            throw new OperationException(this.m_msgBndl.getMessage("1560", true));
                        }
                        isSwOnlyNoGHC = true;
                    } else {
                        if (null != targetnodeName && !isNonrollingGIMove) {
                            throw new OperationException(this.m_msgBndl.getMessage("1561", true));
                        }
                        isSwOnlyGHC = true;
                    }
                } catch (ConfigurationException e) {
                    Trace.out("ConfigurationException: " + e.getMessage());
                    throw new OperationException(e);
                } catch (EntityNotExistsException e) {
                    Trace.out("EntityNotExistsException :" + e.getMessage());
                    if (!isOpMoveorUpg) {
                        throw new OperationException(e);
                    }
                    Trace.out("Ignoring EntityNotExistsException for move or upgrade case");
                    isSwOnlyNoGHC = true;
                } catch (SiteException e) {
                    Trace.out("SiteException :" + e.getMessage());
                    throw new OperationException(e);
                } catch (RepositoryException e) {
                    Trace.out("RepositoryException :" + e.getMessage());
                    throw new OperationException(e);
                }
            } else if (null != targetnodeName) {
                isSwOnlyNoGHC = true;
            } else {
                isSwOnlyGHS = true;
            }
            Trace.out("Is software only , GHS : " + isSwOnlyGHS);
            Trace.out("Is software only , GHC : " + isSwOnlyGHC);
            Trace.out("Is software only , No GHC : " + isSwOnlyNoGHC);
            Trace.out("Is Source WC based on LPM for move operation " + isSrcWCLPM);
        }
        try {
            setParameter(InternalParameter.IMAGE_TYPE.toString(), imgType.toString());
            setParameter(InternalParameter.BASE_TYPE.toString(), imgType.getBaseType().toString());
            String imageTypeName = imgType.getImageTypeName();

            //Get the image type handler
            setImageTypeForUserAction(imageTypeName);
            // Execute the UA script for createworkingcopy op only if UA scripts are
            // configured for the given add_workingcopy op and this execution
            // has NOT happened previously.
            if (! m_imageTypeInfo.getAllUserActionList(
                    UserActionOperationType.ADD_WORKINGCOPY).isEmpty() && 
                    m_uaOp == null) {
                Trace.out("Executing pre-useraction for ADD_WORKINGCOPY ...");
                createUserActionHandler();
                m_uaOp.setSoftwareOnly(swOnly);
                m_uaOp.setNodeList(srcgiNodes);
                m_uaOp.copyUserActionFiles(m_imageTypeInfo,
                    UserActionOperationType.ADD_WORKINGCOPY, imver);
                m_uaOp.execute(m_imageTypeInfo,
                        UserActionOperationType.ADD_WORKINGCOPY, true);
                setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaOp.getUADirPath());
            }

        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException: " + e.getMessage());
            // not throwing an exception here, if image type does not exist,
            // it will be caught in a later stage
            Trace.out("Image does not exist. Exception will be caught later ...");
        } catch (ImageTypeException e) {
            Trace.out("ImageTypeException: " + e.getMessage());
            throw new OperationException(e);
        }
        //Registering the GHUID in the Cancel Table
        String uidstr = getParamValue(InternalParameter.GHOP_UID.toString());
        Trace.out("UID STR is..."+uidstr);
        // Integer.parseInt throws NumberFormatException on a null or non-numeric GHOP_UID. The id
        // is registered in the cancel table before any of the checkAndInterrupt calls that read
        // it.
        Integer ghuid = Integer.parseInt(uidstr);
        Trace.out("GHUID is...."+ghuid);
        m_cancelOp.insertIntoCancelTable(ghuid);

        // Remote user info is needed only where this server reaches the nodes itself: a full GI
        // install, or software only without a GHC. It is never needed for the software base type.
        if ((! swOnly || isSwOnlyNoGHC) && !isSoftwareType) {
            uinfo = getRemoteUserInfo();
        }
        // For the software base type, the first node in m_nodeList becomes the final node list,
        // and all of its nodes become the GI node list.
        if (isSoftwareType && m_nodeList != null) {
            clusterNodes_final = new String[] {m_nodeList[0]};
            ginodeList = Arrays.asList(m_nodeList);
            uinfo = getRemoteUserInfo();
        }
        // A software only add gets its nodes from the CLUSTER_NODES parameter, split on commas
        // without trimming. It is skipped when the software type already set ginodeList.
        if (swOnly && srcgiNodes != null && ginodeList == null) {
            Trace.out("Creating giNodeList from " + srcgiNodes);
            String[] tmpArray = srcgiNodes.split(",");
            ginodeList = new ArrayList<>();
            for (int i = 0; i < tmpArray.length; i++) {
                ginodeList.add(tmpArray[i]);
            }
        }

        int imageSizeGB;
        try {
            ImageFactory ifact = ImageFactory.getInstance(m_repository);
            img = ifact.fetchImage(m_imgName);
            // The size is divided by 1048576 (1024*1024) with integer division, and 1 is added, so
            // any remainder rounds up. Example: 3000000 / 1048576 = 2, plus 1 = 3. An exact
            // multiple also gains one extra unit. This value is later passed to the free space
            // checks on the cluster nodes and on the AU/AG paths.
            imageSizeGB = img.getImageSize() / 1048576 + 1;
            Trace.out("Size of image is " + imageSizeGB + " GB");
            setParameter(InternalParameter.IMAGE_SIZE.toString(),
                         new Integer(img.getImageSize()).toString());

        } catch(ImageException e) {
            Trace.out("ImageException: " + e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e) {
            Trace.out("RepositoryException: " + e.getMessage());
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException: " + e.getMessage());
            throw new OperationException(e);
        }

        EnumMap<OracleGroupsEnum, String> giGroups = null;

        if (!swOnly && ! isSoftwareType) {
            Trace.out("Processing response file " + giresponsefile);

            try {
                String imgHomePath = img.getHomePath();
                tmplResponseFilePath = imgHomePath + File.separator + "inventory" + 
                    File.separator + "response" +
                    File.separator + "grid_install.rsp";
                Trace.out("Template response file is at "+ tmplResponseFilePath);
                // The response file handler is picked by image version: before 12c, 12c before
                // 12.2, or 12.2 and later. Only the 12.2 handler supports the root script, cluster
                // type and manifest overrides.
                if (isPre12c) {
                    rspHandler = new GIResponseFileHandler112(giresponsefile, tmplResponseFilePath);
                } else if (isPre122) {
                    rspHandler = new GIResponseFileHandler12102(giresponsefile, tmplResponseFilePath);
                } else {
                    rspHandler = new GIResponseFileHandler122(giresponsefile, tmplResponseFilePath);
                }
                //do substitution
                rspHandler.overrideOracleHome(gihomePath);
                rspHandler.overrideOracleBase(oraclebase);
                rspHandler.overrideClient(remoteClName);
                rspHandler.overrideNodeList(ginodelistopt);
                if (rspHandler instanceof GIResponseFileHandler122) {
                    ((GIResponseFileHandler122) rspHandler).overrideExecuteRootScript(executeRootScript);
                }

                try {
                    GridHomeFactory ghFac = GridHomeFactory.getInstance();
                    GridHomeServer ghs = ghFac.getGridHomeServer();

                    // The checkpoint base for this working copy holds the response file and data
                    // files saved before root.sh. Reruns compare against those files and copy from
                    // them.
                    m_wcCkptBase = ghs.getCkptBase() + File.separator + 
                        getInternalName(m_wcName, false);
                    Trace.out("Checkpoint FS base is " + m_wcCkptBase);
                } catch(SoftwareModuleException | NotExistsException e) {
                    Trace.out(e.getClass().getSimpleName() + " : " +
                              ((ManageableEntityException) e).getMessage());
                    throw new OperationException(e);
                }

                if (asmClientData != null && asmClientData.length() >0) {
                    rspHandler.overrideASMClientData(asmClientData);
                }
                if (gnsClientData != null && gnsClientData.length() >0) {
                    rspHandler.overrideGNSClientData(gnsClientData);
                }
                if (!isPre122 && clusterManifestFile != null && !clusterManifestFile.trim().isEmpty()) {
                    ((GIResponseFileHandler122) rspHandler).overrideClusterManifestFile(clusterManifestFile);
                }

                try {
                    // Groups the user supplied replace those in the response file. Otherwise OSDBA
                    // and OSASM are taken from the file, and OSOPER only when the file sets one.
                    giGroups = getGIGroups(m_groups, img.getVersion());
                    // If OSDBA, OSOPER and OSASM groups are supplied by the user, use them,
                    // otherwise take them from the response file
                    if (giGroups.containsKey(OracleGroupsEnum.OSDBA)) {
                        rspHandler.overrideOSDbaGroup(giGroups.get(OracleGroupsEnum.OSDBA));
                    }else{
                        giGroups.put(OracleGroupsEnum.OSDBA,rspHandler.getDBAGroup()); 
                    }

                    if (giGroups.containsKey(OracleGroupsEnum.OSOPER)) {
                        rspHandler.overrideOSOperGroup(giGroups.get(OracleGroupsEnum.OSOPER).toString());
                    }else{
                        if( rspHandler.getOPERGroup() != null) {
                            giGroups.put(OracleGroupsEnum.OSOPER,rspHandler.getOPERGroup()); 
                        }
                    }

                    if (giGroups.containsKey(OracleGroupsEnum.OSASM)) {
                        rspHandler.overrideOSAsmGroup(giGroups.get(OracleGroupsEnum.OSASM).toString());
                    }else {
                        giGroups.put(OracleGroupsEnum.OSASM, rspHandler.getASMGroup());
                    }
                } catch (SoftwareHomeException se) {
                    Trace.out("SoftwareHomeException " + se.getMessage());
                    throw new OperationException(se);
                } catch (InvalidArgsException ie) {
                    Trace.out("InvalidArgsException " + ie.getMessage());
                    throw new OperationException(ie);
                } catch (StoreException ce) {
                    Trace.out("StoreException "+ ce.getMessage());
                    throw new OperationException(ce);
                } catch (SoftwareModuleException me) {
                    Trace.out("SoftwareModuleException "+ me.getMessage());
                    throw new OperationException(me);
                }

                // Validation runs after all overrides, so the command line values are checked too.
                rspHandler.isValidResponseFile();

                //get metadata info from the response file
                String grpStr = Utils.enumMap2String(giGroups);
                Trace.out("Oracle groups: " + grpStr);
                setParameter(InternalParameter.GROUPS.toString(), grpStr);
                // From here on the response file, with its overrides applied, is the source for
                // nodes, client, Oracle base, home path and inventory.
                ginodeList = rspHandler.getNodeList();
                remoteClName = rspHandler.getClient();
                oraclebase  = rspHandler.getOracleBase();
                gihomePath  = rspHandler.getOracleHome();
                inventoryLoc     = rspHandler.getInventoryLoc();
                if (rspHandler instanceof GIResponseFileHandler122) {
                    clusterType = ((GIResponseFileHandler122) rspHandler).getClusterType();
                    clusterMode = ClusterMode.getEnumMember(((GIResponseFileHandler122) rspHandler).getClusterMode());
                    clusterClass = ((GIResponseFileHandler122) rspHandler).getClusterClassification();
                } else if (rspHandler instanceof GIResponseFileHandler12102) {
                    clusterMode = ClusterMode.getEnumMember(((GIResponseFileHandler12102) rspHandler).getClusterMode());
                }
                boolean isASMClient = false;
                // The cluster is treated as an ASM client when ASM client data is given or the
                // file's storage option is CLIENT_ASM_STORAGE. That lets an existing site pass the
                // check below.
                if ((asmClientData != null && asmClientData.length() > 0) ||
                    (rspHandler.getASMStorageOption() != null &&
                     rspHandler.getASMStorageOption().equals("CLIENT_ASM_STORAGE"))) {
                    isASMClient = true;
                }
                Trace.out("Is ASM Client?: " + isASMClient);
                // Application clusters require a member cluster manifest in the response file.
                // Otherwise error 1688 is thrown.
                if (clusterType != null && clusterType.equals(ClusterType.APPLICATION)) {
                    Trace.out("Make sure member cluster manifest file was supplied for application cluster");
                    String manifestFile = ((GIResponseFileHandler122) rspHandler).getClusterManifestFile();
                    if (manifestFile == null || manifestFile.trim().length() == 0) {
                        throw new OperationException(this.m_msgBndl.getMessage("1688", true));
                    }
                }
                //check if the client is already registered in the repository
                //if yes, then throw an exception
                try {
                    // The client name must differ, ignoring case, from the name of the cluster
                    // this server runs on.
                    if (remoteClName.equalsIgnoreCase(clusterName)) {
                        throw new OperationException(MessageBundle.getMessage(
                                   PrGrMsgID.CLIENT_NAME_EQ_GHS, true, new Object[]{remoteClName}));
                    }
                    SiteFactory sfact = SiteFactory.getInstance(m_repository);
                    sfact.fetchSite(remoteClName);
                    boolean rerun = false;
                    // Dont fail on site if this is a rerun use case
                    try {
                        WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
                        wc = wcfact.fetchWorkingCopy(m_wcName);
                        rerun = true;
                        Trace.out("wc does exist - rerun");
                    } catch (EntityNotExistsException e) {
                        Trace.out("wc does not exist - expected");
                    } catch (WorkingCopyException we) {
                        throw new OperationException(we);
                    }

                    // An existing site is accepted only for an ASM client, a rerun of the same
                    // working copy, or when a cluster manifest is given.
                    if (!isASMClient && !rerun && clusterManifestFile == null) {
                        throw new OperationException(
                                   MessageBundle.getMessage(
                                      PrGrMsgID.SITE_ALREADY_EXISTS, true,
                                      new Object[] { remoteClName }));
                    }
                } catch (EntityNotExistsException e) {
                    Trace.out("Expected: Site does not exist, will have to be created :" + e.getMessage());
                } catch (SiteException | RepositoryException e) {
                      Trace.out("Exception hit while accessing site info: " + e.getMessage());
                      throw new OperationException(e);
                } 
                //Nodelist in the responsefile takes priority
                //unless user explicitly wants to override it.
                if (ginodelistopt == null) {
                    ginodelistopt = rspHandler.getClusterNodesStr();
                    if (ginodelistopt != null) {
                        setParameter(InternalParameter.CLUSTER_NODES.toString(), ginodelistopt);
                    }
                }

                // Now update AbstractOperation paramsList and argsList so
                // RHPC can use them 
                setArgument(GridHomeOption.CLIENT.toString(), remoteClName);
                setArgument(GridHomeOption.ORACLEBASE.toString(), oraclebase);
                Trace.out("Params: CLUSTER_NODES: " + ginodelistopt);

                if (!isSoftwareType)
                    setParameter(InternalParameter.IMAGE_VERSION.toString(), verstr);
                setParameter(InternalParameter.CLUSTER_TYPE.toString(), (clusterType != null) ? clusterType.toString() : null);
                setParameter(InternalParameter.CLUSTER_MODE.toString(), (clusterMode != null) ? clusterMode.toString() : null);
                setParameter(InternalParameter.CLUSTER_CLASS.toString(), (clusterClass != null) ? clusterClass.toString() : null);

                validateArgsForWC();
                //handle flex clusters: hub nodes first, then leaf nodes
                if ((!isPre122 && clusterType != null && clusterType.equals(ClusterType.FLEX)) ||
                      (!isPre12c && isPre122 && clusterMode != null && clusterMode.equals(ClusterMode.FLEX))) {
                    giNodeRoleMap = rspHandler.getClusterNodeRoles();
                    giHubNodelist = getHubNodes(giNodeRoleMap);
                    giLeafNodelist = getLeafNodes(giNodeRoleMap);
                    giLocalHubNode = getFirstNodeGI(giHubNodelist);
                    giRemHubNodes = getRemNodesGI(giHubNodelist);
                    ginodeList = new ArrayList<>();
                    ginodeList.add(giLocalHubNode);
                    Trace.out( "GI local HUB node = " + giLocalHubNode);
                    //test if HUB nodes are configured
                    if(giRemHubNodes !=null && giRemHubNodes.length > 0 ){
                        Trace.out( "Remote HUB nodes are:");
                        //add remote HUB node list to ginodeList
                        for (String hNode: giRemHubNodes) {
                            ginodeList.add(hNode);
                            Trace.out( "HUB node: " +hNode);
                        }
                    }
                    //test if LEAF nodes are configured
                    if (giLeafNodelist !=null && giLeafNodelist.size() > 0 ) {
                        Trace.out( "LEAF nodes are:");
                        //add LEAF node list to ginodeList
                        for (String lNode: giLeafNodelist) {
                            ginodeList.add(lNode);
                            Trace.out( "LEAF node: " +lNode);
                        }
                    }
                    Trace.out( "GI node list = " + ginodeList.toString());
                }

            } catch (GIResponseFileHandlerException e) {
                Trace.out("GIResponseFileHandlerException: " + e.getMessage());
                throw new OperationException(e);
            } catch (ImageException e) {
                Trace.out("ImageException: " + e.getMessage());
                throw new OperationException(e);
            } catch (GHValidationException e) {
                Trace.out("Exception: " + e.getMessage());
                throw new OperationException(e);
            }
            // The final node list keeps the response file order, or the hub-first order for a flex
            // cluster. Its first entry is the local node.
            clusterNodes_final = ginodeList.toArray(new String[ginodeList.size()]);
            for (int i=0; i<clusterNodes_final.length; i++) {
                Trace.out(clusterNodes_final[i]);
            }
            Trace.out( "Client Name is "+remoteClName);
            Trace.out( "GI Home Path is "+gihomePath);
            Trace.out("oracle base is "+oraclebase);
            Trace.out("Cluster Type is " + clusterType);
        } else if(! isSoftwareType){
            // This is a software only working copy

            // get the groups from the image
            EnumMap<OracleGroupsEnum, String> imgGroups = null;
            try {
                imgGroups = img.getGroups();
            } catch (ImageException ie) {
                Trace.out(ie);
                throw new OperationException(ie);
            }
            Trace.out("imgGroups: " + Utils.enumMap2String(imgGroups));
            boolean filterInput = true;

            // for local deployment or skipcopy, input groups are not filtered
            if ((null != getArgValue(GridHomeOption.LOCAL.toString())) || (null != getArgValue(GridHomeOption.SKIPCOPY.toString()))) {
                filterInput = false;
            }
            Trace.out("filterInput: " + filterInput);

            Trace.out("m_groups before calling getGISWGroups " + m_groups);
            try {
                giGroups = getGISWGroups(m_groups, imgGroups, img.getVersion(), filterInput );
            } catch (SoftwareHomeException se) {
                Trace.out("SoftwareHomeException " + se.getMessage());
                throw new OperationException(se);
            } catch (InvalidArgsException ie) {
                Trace.out("InvalidArgsException " + ie.getMessage());
                throw new OperationException(ie);
            } catch (StoreException ce) {
                Trace.out("StoreException "+ ce.getMessage());
                throw new OperationException(ce);
            } catch (SoftwareModuleException me) {
                Trace.out("SoftwareModuleException "+ me.getMessage());
                throw new OperationException(me);
            }
            String grpStr = Utils.enumMap2String(giGroups);
            Trace.out("Oracle groups: " + grpStr);
            setParameter(InternalParameter.GROUPS.toString(), grpStr);
        }

        Trace.out("Inventory Location is  " + inventoryLoc);

        // Without a GHC and outside move/upgrade, only the target node is installed.
        if (isSwOnlyNoGHC && !isOpMoveorUpg) {
            Trace.out("Setting ginodeList for swonlyNoGHC");
            clusterNodes_final = new String[] {targetnodeName};
            ginodeList = Arrays.asList(clusterNodes_final);
        }
        // Software only on the server: the client is this server's own cluster. A missing
        // inventory location is derived from the path of inventory.xml by going up two levels.
        // Example: /a/inv/x/inventory.xml gives /a/inv.
        if(isSwOnlyGHS) {
            remoteClName = clusterName;

            if (null == inventoryLoc) {
                String inventoryFile = null;
                try 
                {
                    inventoryFile = VerificationUtil.getInventoryFileLocation();
                }
                catch (InvalidOUIInventoryDataException e)
                {
                    Trace.out("InvalidOUIInventoryDataException caught " + e.getMessage());
                    throw new OperationException(e);
                }
                if ((inventoryFile != null) && (inventoryFile.length() > 0)) {
                    Trace.out("VerificationUtil returned inventory:" + inventoryFile);
                    // Compute the oraInventory directory from the returned path to the
                    // inventory.xml file.
                    File invFile = new File(inventoryFile);
                    String parentDir = invFile.getParent();
                    if (null != parentDir) {
                        invFile = new File(parentDir);
                        inventoryLoc = invFile.getParent();
                    }
                    Trace.out("OraInventory Path: " + inventoryLoc);
                }
            }
        } else if (isSwOnlyNoGHC) {
          // If inventory location, client name or nodes are not yet set, retrieve them
          if (null == inventoryLoc || null == remoteClName || (null == srcgiNodes)) {
            try {
                 RemoteFactory rfact = RemoteFactory.getInstance();
                 remoteClusterHome = rfact.getCRSHomeOfRemoteCluster(targetnodeName, uinfo, false);
                 Map<String, String> srcInfo = fetchRemoteSRCHomeInfo(remoteClusterHome, uinfo, targetnodeName, true);
                 if (null == inventoryLoc) 
                     inventoryLoc = srcInfo.get("oraInventory");
                 if (remoteClName == null) 
                     remoteClName = srcInfo.get("srcHomeClusterName");
                 Trace.out("Remote cluster name is set to " + remoteClName);
                 setArgument(GridHomeOption.CLIENT.toString(), remoteClName);
                 versionStrNoGHC = srcInfo.get("srcHomeVer");

                if (srcgiNodes == null) {
                  remoteClusterNodesNoGHCStr = srcInfo.get("srcHomeClusterNodes");
                  // put the target node first in the node list
                  if (targetnodeName != null) {
                    // Moves the target node to the front of the comma separated node list. A value
                    // of 0 means it is already first, and -1 means it is absent; both leave the
                    // list as it is. Example: for "n1,n2,n3" with target n2, the index is 3 and
                    // the next comma is at 5, giving "n2," + "n1," + "n3" = "n2,n1,n3".
                    int targetnodeIndex = remoteClusterNodesNoGHCStr.indexOf(targetnodeName);
                    if (targetnodeIndex > 0) {
                      int targetnodeEndIndex = remoteClusterNodesNoGHCStr.indexOf(",", targetnodeIndex+1);
                      if (targetnodeEndIndex > 0) {
                        remoteClusterNodesNoGHCStr = (targetnodeName + "," + remoteClusterNodesNoGHCStr.substring(0, targetnodeIndex) +
                                                      remoteClusterNodesNoGHCStr.substring(targetnodeEndIndex+1));
                      } else {
                        // No comma follows, so the target is the last entry, and the -1 drops the
                        // comma in front of it. Example: "n1,n2" with target n2 gives "n2," + "n1"
                        // = "n2,n1".
                        remoteClusterNodesNoGHCStr = (targetnodeName + "," + remoteClusterNodesNoGHCStr.substring(0, targetnodeIndex-1));
                      }
                    }
                  }
                  Trace.out("Remote cluster nodes retreived are " + remoteClusterNodesNoGHCStr);
                  setParameter(InternalParameter.CLUSTERNODES.toString(), remoteClusterNodesNoGHCStr);
                  String[] tmpArray = remoteClusterNodesNoGHCStr.split(",");
                  ginodeList = new ArrayList<>();
                  for (int i = 0; i < tmpArray.length; i++) {
                    ginodeList.add(tmpArray[i]);
                  }
                }

            } catch (InvalidArgsException| ExecException e) {
                Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(),
                          ((SoftwareModuleException) e).getMessage()});
                throw new OperationException(e);
            }
          }
        } else if (isSwOnlyGHC && null == inventoryLoc) {
            //connect to the client and fetch the oraInventory location
            try {
                Trace.out("Fetching the info from GHC");
                // The GHC is asked for its source home info. A failed result is returned as is and
                // is not thrown.
                retVal = invokeRHPC(remoteClName, ClientProxy.ClientMethod.FETCH_SRCHOMEINFO);
                result =  new GridHomeActionResult(retVal);
                if (! result.isSuccess()) {
                    return retVal;
                }

                Map<String, String> srcInfo = result.getReturnValues();
                inventoryLoc = srcInfo.get("oraInventory");
            } catch (GridHomeActionException ghe) {
                throw new OperationException(ghe);
            }
        }

        Trace.out("Inventory location is : " + inventoryLoc + " , client name is : " + remoteClName);
        try {
            // A complete working copy with this name returns error 1022 as output. An incomplete
            // one makes this a rerun, so the command options must match the first run.
            wc = m_serverCommon.getWorkingCopy(m_wcName);
            // A complete workingcopy with this name already exists
            if(wc.isComplete()) {
                String wcExistsErrMsg = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
                    + GridHomeActionResult.generateOutput("PrGo", "1022", true,
                                new String[] { m_wcName});
                Trace.out("Throwing wc name exists exception: "+wcExistsErrMsg);
                return wcExistsErrMsg;
            }
            // An incomplete workingcopy means a rerun: verify that the given
            // arguments are the same for both runs of the command.
            setParameter(InternalParameter.ADD_WC_RERUN.toString(), "TRUE");
            verifyRerunCommandOptions(wc);
            if (!swOnly) {
                ckptName = GHOperationType.WC_GI_ADD.GH_GI_RSLOCAL.toString();
                committedRspFile = readGHCheckpointProperty(ckptName, "RSPFILE", false);
                if ((null != committedRspFile) && !committedRspFile.equals("FALSE")) {
                    Trace.out("Committed responsefile : " + committedRspFile);
                    Trace.out("ckpt base : " + m_wcCkptBase);

                    // On a rerun of a full GI add, the response file must match the one committed
                    // at GH_GI_RSLOCAL. isModifiedResponseFile is expected to throw when it
                    // differs.
                    rspHandler.isModifiedResponseFile(committedRspFile, m_wcCkptBase);
                    Trace.out("On re-run the response file was found same as original");
                } else {
                    committedRspFile = null;
                    Trace.out("No response file committed yet, setup one later");
                }
            }
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException: " + e.getMessage());
            // Nothing to do, continue adding a new one
            // just check if there is already a grid home at the remote location
            if (!swOnly && ! isSoftwareType) {
                RemoteFactory rfact = RemoteFactory.getInstance();
                // For a new full GI add, every target node must be free of an existing CRS home.
                // An ExecException from the lookup is the expected no-home result; a home that is
                // found raises error 1562.
                for (String node : clusterNodes_final) {
                    Trace.out("Executing remote factory to check and get if there is cluster home on node " + node);
                    try {
                        remoteClusterHome = rfact.getCRSHomeOfRemoteCluster(node, uinfo, true);
                        Trace.out("Error : CRS Home on node " + node + " is at " + remoteClusterHome);
                        throw new OperationException(this.m_msgBndl.getMessage("1562", true,
                                new Object[]{node, remoteClusterHome}));
                    } catch(InvalidArgsException ie) {
                        Trace.out("Invalid Args exception :" + ie.getMessage());
                        throw new OperationException(ie);
                    } catch(ExecException ee){
                        // Expected: no cluster home on this node
                        Trace.out("Exec Exception, expected here :" + ee.getMessage());
                    }
                }
            }    
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopy Exception: " + e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException re) {
            Trace.out("Repository Exception: " + re.getMessage());
            throw new OperationException(re);
        } catch (GIResponseFileHandlerException e) {
            Trace.out("GIResponseFileHandlerException: " + e.getMessage());
            throw new OperationException(e);
        }

        ckptName = GHOperationType.WC_GI_ADD.GH_GI_ADD.toString();
        // GH_GI_ADD is started here and marked successful only at the end, after every step.
        // Software only on the server marks it earlier.
        writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

        // if there is an existing workingcopy, update it otherwise build a new one 
        WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);

        // Without a client name the working copy is recorded against this server's own cluster.
        String giClient = (remoteClName == null)? clusterName : remoteClName;

        try {
            Trace.out("gi home path is " + gihomePath);
            // Another working copy on the same client, compared case-insensitively, must not
            // already use this path or a parent of it. The separator is appended before the prefix
            // test, so an existing /u01/gi rejects /u01/gi and /u01/gi/sub but not /u01/gi2. A
            // source working copy on LPM skips this check, because its home path comes from
            // SRCHOME and is already in use.
            if (!isSrcWCLPM && gihomePath != null) {

                Trace.out("Checking if path %s is used by another wc on giclient %s",
                        new Object[]{gihomePath, giClient});
                WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
                List<WorkingCopy> WCList = wcFact.fetchAllWorkingCopies();

                // iterate all workingcopies
                for(WorkingCopy wcopy : WCList) {
                    Trace.out("wc: %s", wcopy.getWorkingCopyName());
                    String homePath = wcopy.getHomePath();
                    Trace.out("wc home path: %s, wc site: %s", new Object[]{homePath,
                            wcopy.getSiteName()});

                    // another wc on the same client must not use this path or a parent of it
                    if (! m_wcName.equals(wcopy.getWorkingCopyName())
                            && giClient.equalsIgnoreCase(wcopy.getSiteName())
                            && homePath != null
                            && (homePath.equals(gihomePath) ||
                                gihomePath.startsWith(homePath + File.separator))) {
                        throw new OperationException(this.m_msgBndl.getMessage("1273", true,
                                new Object[]{gihomePath, wcopy.getWorkingCopyName(), giClient}));
                    }
                }
            }
            // If the working copy exists, this is a rerun, and only fields not yet committed are
            // rewritten. If it does not, the EntityNotExistsException branch builds a new one.
            wc = wcfact.fetchWorkingCopy(m_wcName);

            Trace.out("Workingcopy already exists in the repository");
            boolean updateWC = false;

            // since wc exists on rerun, if commit flags are not set, set the values again
            if(! wc.isImageCommitted()) {
                Trace.out("Setting image again on rerun");
                wc.setImageName(m_imgName);
                wc.setCmdLineImage(m_imgName);
                updateWC = true;
            }

            if(! wc.isSiteCommitted()) {
                Trace.out("Setting site again on rerun");
                wc.setSiteName(remoteClName);
                wc.setCmdLineSite(remoteClName);
                updateWC = true;
            }

            if(! wc.isPathCommitted() && gihomePath != null) {
                Trace.out("Setting path again on rerun");
                wc.setHomePath(gihomePath);
                wc.setCmdLinePath(gihomePath);
                updateWC = true;
            }

            if(! wc.isOracleBaseCommitted()) {
                Trace.out("Setting oraclebase again on rerun");
                wc.setOBase(oraclebase);
                wc.setOraInventory(inventoryLoc);
                wcfact.updateWorkingCopy(wc);
            }

            if(! wc.isAUPathCommitted()) {
                Trace.out("Setting AU path again on rerun");
                wc.setAUPath(aupath);
                wc.setCmdLineAUPath(aupath);
                wcfact.updateWorkingCopy(wc);
            }

            if(! wc.isAGPathCommitted()) {
                Trace.out("Setting AG path again on rerun");
                wc.setAGPath(agpath);
                wc.setCmdLineAGPath(agpath);
                wcfact.updateWorkingCopy(wc);
            }

            // The owner is giuser@client, falling back to the requesting user. When that differs
            // from the stored owner, the access list and owner are replaced.
            if(! wc.isUserCommitted()) {
                Trace.out("Setting user again on rerun");
                String user = null;
                if (giuser != null) {
                    user = getClientID(giuser, giClient);
                } else {
                    user = getClientID(appuser, giClient);
                    giuser = appuser;
                }
                wc.setCmdLineUser(user);
                String creator = getClientID(appuser, clusterName);
                wc.setCreator(creator);
                updateWC = true;
                // If the owner changed, update the access list and set the new owner
                if(!wc.getOwner().equals(user)) { 
                    Trace.out("On rerun of the command, user@client changed.");
                    setACEListOfWC(m_wcName, user, creator);
                    setOwnerOfWC(m_wcName, user);
                }
            }

            // A non-empty GI node list replaces the stored node list on every rerun.
            if(ginodeList != null && ginodeList.size() > 0) {
                Trace.out( "GI node list = " + ginodeList.toString());
                String[] ginodeArr = ginodeList.toArray(new String[ginodeList.size()]);
                String ginodesStr = arrToStr(ginodeArr);
                Trace.out("Set the node list to " + ginodesStr);
                wc.setNodeList(ginodesStr);
                updateWC = true;
            }

            if(updateWC) {
                wcfact.updateWorkingCopy(wc);
            }
        } catch (WorkingCopyException we) {
            // System error, throw exception
            throw new OperationException(we);
        } catch (ACEException ae) {
            // System error, throw exception
            throw new OperationException(ae);
        } catch (RepositoryException re) {
            // System error, throw exception
            throw new OperationException(re);
        } catch (EntityNotExistsException e) {
            // Nothing exists in the repository, build a new working copy and store it
            try {
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

                wc = wcfact.buildWorkingCopy(m_wcName);
                wc.setCmdLinePath(gihomePath);
                wc.setHomePath(gihomePath);
                wc.setAUPath(aupath);
                wc.setCmdLineAUPath(aupath);
                wc.setAGPath(agpath);
                wc.setCmdLineAGPath(agpath);
                wc.setCmdLineSite(giClient);
                wc.setSiteName(giClient);
                wc.setCmdLineImage(m_imgName);
                wc.setImageName(m_imgName);
                wc.setOBase(oraclebase);
                wc.setOraInventory(inventoryLoc);
                // Cluster metadata depends on the version. 12c before 12.2 stores only the mode;
                // 12.2 and later store type, mode and classification; software only stores none
                // and sets the SW-only flag. A full add before 12c stores none here.
                if (!swOnly && !isPre12c && isPre122)
                {
                    wc.setClusterMode(clusterMode);
                }
                else if (!swOnly && !isPre122) 
                {
                   wc.setClusterType(clusterType);
                   wc.setClusterMode(clusterMode);
                   wc.setClusterClassification(clusterClass);
                }
                else if (swOnly) 
                {
                  wc.setSWOnly(true);
                  wc.setClusterType(null);
                  wc.setClusterMode(null);
                  wc.setClusterClassification(null);
                }
                // Set the groups
                Trace.out("Set groups");
                String grpStr = getParamValue(InternalParameter.GROUPS.toString());
                Trace.out("groups: " + grpStr);
                EnumMap<OracleGroupsEnum, String> groupMap;
                try {
                    // The groups come from the GROUPS parameter set from the response file or the
                    // image. A name that does not parse fails with message 1069.
                    groupMap = OracleProvGroupsImpl.grpStr2EnumMap(grpStr);
                } catch (EnumConstNotFoundException ee) {
                    throw new OperationException(this.m_msgBndl.getMessage("1069", true,
                                  new Object[]{"WorkingCopyOp-getOracleGroupsEnumMember-3"}));
                }
                wc.setGroups(groupMap);
                // Set the storagetype to local
                StorageType stType = StorageType.LOCAL;
                // a local software only deployment without a path is RHP managed
                if (swOnly && ((null != local)) && (null == gihomePath))
                    stType = StorageType.RHP_MANAGED;
                wc.setStorageType(stType);
                // Set user (aka owner)

                String user = null;
                if (giuser != null) {
                    user = getClientID(giuser, giClient);
                } else {
                    user = getClientID(appuser, giClient);
                    giuser = appuser;
                }
                wc.setCmdLineUser(user);
                String giowner = getClientID(giuser, giClient);
                String creator = getClientID(appuser, clusterName);

                Trace.out("GI Owner of the workingcopy is" + giowner);
                Trace.out("Creator of the GI workingcopy is" + creator);

                wc.setCreator(creator);

                // Set AccessList of the workingcopy
                ACEFactory acefact = ACEFactory.getInstance(m_repository);
                // The owner gets every privilege, and the creator gets the same if it is a
                // different user. The GH_WC_ADMIN role is always added.
                List<ACE> acelist = new ArrayList<>();

                // Add the user@client to the accesslist
                ACE ace = acefact.buildACE(user);
                ace.setACEType(ACEType.USER);
                List<Privilege> privs = new ArrayList<>();
                for (Privilege p : Privilege.values()) {
                    privs.add(p);
                }
                ace.setPrivileges(privs);
                acelist.add(ace);

                // If creator is different, add it to the access list
                if (! creator.equals(user)) {
                    Trace.out("Adding creator " + creator +
                              " to the access list");

                    ace = acefact.buildACE(creator);
                    ace.setACEType(ACEType.USER);
                    ace.setPrivileges(privs);
                    acelist.add(ace);
                }

                // Add GH_WC_ADMIN to the accesslist
                ace = acefact.buildACE(BuiltInRoles.GH_WC_ADMIN.toString());
                ace.setACEType(ACEType.ROLE);
                ace.setPrivileges(privs);
                acelist.add(ace);

                wc.setACEList(acelist);

                // The owner is the os user giuser@clientID.
                // if the owner is not registered add the os user and set this as the owner
                // of the workingcopy
                OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
                OSUser owner = null;
                try {
                    owner = ofact.fetchUser(giowner);
                    Trace.out("User already exists in the repository");
                } catch (EntityNotExistsException ene) {
                    // The fetch and the store are separate calls, so a user stored in between is
                    // accepted.
                    owner = ofact.buildUser(giowner);
                    // Another thread may have stored the user after the fetch above
                    try {
                        ofact.storeUser(owner);
                    } catch (EntityAlreadyExistsException aee) {
                        Trace.out("User already stored in the repository. Not an error");
                    }
                }
                Trace.out("Set the owner to " + giowner);
                wc.setOwner(owner);

                // Set GI node list 
                if (ginodeList != null && ginodeList.size() > 0) {
                    Trace.out( "GI node list = " + ginodeList.toString());
                    String[] ginodeArr = ginodeList.toArray(new String[ginodeList.size()]);
                    String ginodesStr = arrToStr(ginodeArr);
                    Trace.out("Set the node list to " + ginodesStr);
                    wc.setNodeList(ginodesStr);
                }

                // now store the workingcopy in the repository
                Trace.out("PLSNR: Storing WC metadata in repository for working copy " + wc.getWorkingCopyName() + "...");
                writeMessage(this.m_msgBndl.getMessage("_008", false, new Object[]{wc.getWorkingCopyName()}));
                wcfact.storeWorkingCopy(wc);
                Trace.out("PLSNR: WC metadata stored.");
            } catch (RepositoryException re) {
                // System error, throw exception
                throw new OperationException(re);
            } catch(WorkingCopyException we) {
                // System error, throw exception
                throw new OperationException(we);
            } catch (ACEException ae) {
                // system error, throw exception
                throw new OperationException(ae);
            } catch(OSUserException oe) {
                // system error, throw exception
                throw new OperationException(oe);
            } catch(EntityAlreadyExistsException eae) {
                // system error, throw exception
                throw new OperationException(eae);
            }
        } 

        // if skipcopy is set, the working copy is complete here
        if (skipcopy) {
            setWCComplete();
            retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
            String ckptname = GHOperationType.WC_ADD.GH_WC_ADD.toString();
            writeCkptSuc(ckptname);
            return retVal;
        }

        // SSH is set up for the GI node list when there is one, otherwise for m_nodeList, and for
        // neither when both are null.
        boolean isSetupSSH = getArgValue(GridHomeOption.SETUPSSH.toString()) != null;
        if (isSetupSSH) {
            //setup SSH
            if (ginodeList != null) {
                Trace.out("Setting up SSH for nodes " +
                          Utils.strListToList(ginodeList));
                setupPasswordlessSSH(Utils.convertListToStringArray(ginodeList), uinfo, giuser);
                Trace.out("Done setting up SSH.");
            } else if (m_nodeList != null) {
                Trace.out("Setting up SSH for nodes "+
                          Utils.strArrToList(m_nodeList));
                setupPasswordlessSSH(m_nodeList, uinfo, giuser);
                Trace.out("Done setting up SSH.");
            }
        }

        // The software base type finishes in addSoftware, with the first listed node as local
        // node.
        if (isSoftwareType && (m_nodeList != null)) {
          // Add software only working copy and return immediately
          return addSoftware(imgType, m_nodeList, m_nodeList[0], gihomePath, giuser, uinfo);
        }

        // ginodeList must be non-null here. Its first node is the local node, and the rest are the
        // remote nodes that run root.sh later.
        if (!swOnly || isSwOnlyNoGHC) {
            //Populate local and remote nodelist
            gilocalnode = getFirstNodeGI(ginodeList);
            clusterNodes = new String[ginodeList.size()];
            ginodeList.toArray(clusterNodes);
            remNodeList = getRemNodesGI(ginodeList);
            Trace.out( "GI Local node is " + gilocalnode);
            if(null != remNodeList ) {
                Trace.out( "Remote nodes are ");
                for (int i = 0; i<remNodeList.length; i++)
                    Trace.out(remNodeList[i]);
            }
        }

        // Software only on the server clones locally through addInternalRHPS. It skips the
        // snapshot, mount and remote steps and returns from here.
        if(isSwOnlyGHS) {
            // Case of software only on GHS: clone and configure it locally
            retVal = addInternalRHPS();
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_ADD.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);

            setWCComplete();

            // Execute the post UA script if UA scripts are configured for
            // add_workingcopy and the pre-useraction has run
            if (! m_imageTypeInfo.getAllUserActionList(
                     UserActionOperationType.ADD_WORKINGCOPY).isEmpty() &&
                        m_uaOp != null) {
                m_uaOp.execute(m_imageTypeInfo,
                        UserActionOperationType.ADD_WORKINGCOPY, false);
                m_uaOp.cleanup();
                m_uaOp = null;
            }

            writeMessage(this.m_msgBndl.getMessage("_031", false));

            return retVal;    
        }

        ckptName = GHOperationType.WC_GI_ADD.GH_GI_SNAPEXP.toString();
        writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
        // break out in between checks
        ghopIntrupt = checkAndInterrupt(ghuid);
        if(ghopIntrupt != null) 
          {
            Trace.out("Interrupted ....");
            // Each interrupt check throws the cancel message, so a rerun resumes from the last
            // successful checkpoint.
            throw new OperationException(ghopIntrupt);
          }

        // create temp snapshot and export it
        tmpSnapName = "tmp" + m_imgName + m_wcName;

     // This step is checkpointed. On the first run the snapshot is created and exported, and its
     // VIP, export path and snapshot name are stored as checkpoint properties. On a rerun after
     // success, those three values are read back instead, and nothing is recreated.
     if(!readGHCheckpoint(ckptName).equals("TRUE")) {
        writeGHCheckpointProperty(ckptName, "GILOCALNODE", gilocalnode);
        Trace.out("Creating temporary snapshot and exporting it");
        if (isSwOnlyGHC) {
          retVal = createSnapandExport(m_imgName, tmpSnapName, true, gilocalnode);
        }
        else {
          retVal = createSnapandExport(m_imgName, tmpSnapName, false, gilocalnode);
        }

        //deserialize result
        try {
            result =  new GridHomeActionResult(retVal);
        } catch (GridHomeActionException e) {
           Trace.out("GridHomeActionException: " + e.getMessage());
           throw new OperationException(e);
        }
        // On failure the snapshot name is still written to the checkpoint before the failure
        // result is returned to the caller, not thrown.
        if (! result.isSuccess()) {
            writeGHCheckpointProperty(ckptName, "TMPSNAP", tmpSnapName);
            Trace.out("retVal = " + retVal);
            return retVal;
        }

        // operation was succesful - parse the return results
        Map<String,String> retArgs = result.getReturnValues();
        havipName = retArgs.get("havipname");
        expPath = retArgs.get("tmplPath");
        tmpSnapName = retArgs.get("snapName");

        writeGHCheckpointProperty(ckptName, "TMPSNAP", tmpSnapName);
        writeGHCheckpointProperty(ckptName, "EXPPATH", expPath);
        writeGHCheckpointProperty(ckptName, "HAVIP", havipName);
        // update the workingcopy to indicate that the snapshot part is done.
        try {
            // Committing image, site and local node stops the rerun branch above from overwriting
            // these fields with values from a later command line.
            wc.setImageCommitted(true);
            wc.setSiteCommitted(true);
            wc.setlocalnodeCommitted(true);
            wcfact.updateWorkingCopy(wc);
        } catch(WorkingCopyException we) {
            Trace.out("WorkingCopyException: " + we.getMessage());
            throw new OperationException(we);
        } catch(ACEException ae) {
            Trace.out("ACEException: " + ae.getMessage());
            // system error, throw exception
            throw new OperationException(ae);
        } catch (RepositoryException re) {
            // System error, throw exception
            Trace.out("RepositoryException: " + re.getMessage());
            throw new OperationException(re);
        }
        writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
     } else {
       havipName = readGHCheckpointProperty(ckptName, "HAVIP", false);
       expPath = readGHCheckpointProperty(ckptName, "EXPPATH", false);
       tmpSnapName = readGHCheckpointProperty(ckptName, "TMPSNAP", false);
       // A rerun, except with a GHC, must still list the node that acted as local node on the
       // first run. The export and mount were prepared for that node, so a missing node returns
       // error 1340 as output instead of continuing.
       if (! isSwOnlyGHC) {
        localnodefirstrun = readGHCheckpointProperty(ckptName, "GILOCALNODE", false);
        // When the response file path did not fill clusterNodes_final, the list built from
        // ginodeList further up is used for the check.
        if (null == clusterNodes_final) {
          clusterNodes_final = clusterNodes;
        }
        for (int i=0; i< clusterNodes_final.length; i++) {
         Trace.out("node is "+clusterNodes_final[i].trim());
         Trace.out("localnode in first run is"+localnodefirstrun);
         if (clusterNodes_final[i].trim().equals(localnodefirstrun)) {
            Trace.out("local node exists on rerun "+localnodefirstrun);
            isLocalnodeexist = true;
         }
        }
        if (!isLocalnodeexist) {
          String wcExistsErrMsg = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
            + GridHomeActionResult.generateOutput("PrGo", "1340", true,
                                new String[] {localnodefirstrun});
          Trace.out("local node does not exist exception: "+wcExistsErrMsg);
          return wcExistsErrMsg;
        }  
       }
     }
     // Initialize gihome object
     try {
        swfact = SoftwareHomeFactory.getInstance();
        gihome = (OracleGIHome)swfact.getSoftwareHome(imgType.getBaseType(), m_plsnr);
        String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
        String client = getArgValue(GridHomeOption.CLIENT.toString());
        // The home targets the client cluster when a client is set, otherwise the target node.
        if (client != null)
           gihome.setRemClusterOrNode(client, true);
        else 
           gihome.setRemClusterOrNode(targetNode, false);

        setParameter(InternalParameter.IMAGE_SIZE.toString(), new Integer(img.getImageSize()).toString());

        //create temporary location on rhpservice node if it does not exist
        temppath = expPath + File.separator +"/crs/install/rhpdata";
        Trace.out("creating temporary directory as RHPS gi user "+temppath);
        String crsUser=new Util().getCRSUser();
        Trace.out("crs User of the RHPS: "+crsUser);
        //get one node of the RHPS 
        GridHomeFactory ghFact = GridHomeFactory.getInstance();
        GridHomeServer ghs       = ghFact.getGridHomeServer();

        List<Node> ghsNodes = ghs.crsResource().fetchRunningNodes();

        if (!ghsNodes.isEmpty()) {
           String nodeName = ghsNodes.get(0).getName();
           Trace.out("RHPS running node: " + nodeName);  
           String[] nList   = new String[]{nodeName};        
           FileAndDirectoryUtil dir = new FileAndDirectoryUtil(temppath);
           dir.createDir(crsUser,nList);
        }
     } catch(SoftwareHomeException e) {
        Trace.out("SoftwareHomeException: " + e.getMessage());
        throw new OperationException(e);
     } catch(SoftwareModuleException e) {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        throw new OperationException(e);
     } catch (ImageTypeException e) {
        Trace.out("ImageTypeException: " + e.getMessage());
        throw new OperationException(e);
     } catch(UtilException e){
        Trace.out("UtilException: "+e.getMessage());
        throw new OperationException(e);
     }catch(ImageException e){
        Trace.out("ImageException: "+e.getMessage());
        throw new OperationException(e);
     }catch(NotExistsException nee){
        Trace.out("NotExistsException: "+nee.getMessage());
        throw new OperationException(nee);
     }catch(FileAndDirectoryException fade){
        Trace.out("NodeException: "+fade.getMessage());
        throw new OperationException(fade);
     }catch(NodeException ne){
        Trace.out("NodeException: "+ne.getMessage());
        throw new OperationException(ne);
     }catch(CRSException ce){
        Trace.out("CRSException: "+ce.getMessage());
        throw new OperationException(ce);
     }

     Trace.out("havip value = " + havipName);
     Trace.out("export path is  = " + expPath);
     Trace.out("snap name is  = " + tmpSnapName);

     List<String> dataFiles = new ArrayList<>();

     // Mount path /mnt/<workingcopy name> on the nodes
     mntPath = "/mnt" + File.separator + m_wcName;

     // With a GHC, the client mounts and installs, using the VIP and export path passed in
     // parameters. A failed result from the client is returned unchanged.
     if (isSwOnlyGHC) {

        // Set the havip and export path and call RHP Client
        setParameter(InternalParameter.HAVIPNAME.toString(), havipName);
        setParameter(InternalParameter.EXPORTPATH.toString(), expPath);

        setParameter(InternalParameter.EFFECTIVE_USER.toString(), getEffectiveUser());

        Trace.out("Connecting to GHC...");
        writeMessage(this.m_msgBndl.getMessage("_014", false));
        writeMessage(this.m_msgBndl.getMessage("_015", false));

        retVal = invokeRHPC(remoteClName, ClientProxy.ClientMethod.ADD_WORKINGCOPY);
        writeMessage(this.m_msgBndl.getMessage("_002", false));

        //deserialize result
        try {
            result =  new GridHomeActionResult(retVal);
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            throw new OperationException(e);
        }

        if (! result.isSuccess()) {
            return retVal;
        } 
     } else if (! isSwOnlyNoGHC) {
            try {
                // copy the response file, asm client data, gns client data to temp location
             if(null == committedRspFile) {
              if(asmClientData != null && asmClientData.length() >0) {
                 rspHandler.overrideASMClientData(mntPath+"/crs/install/rhpdata"+File.separator+"asmclientdata.txt");
                Trace.out("copying asm client data " +asmClientData);
                dataFiles.add(asmClientData);
              }
              if(gnsClientData != null && gnsClientData.length() >0) {
                 rspHandler.overrideGNSClientData(mntPath+"/crs/install/rhpdata"+File.separator+"gnsclientdata.txt");
                Trace.out("copying gns client data " +gnsClientData);
                dataFiles.add(gnsClientData);
              }

              // The manifest keeps its file name but is read from the rhpdata directory under the
              // mount.
              if (!isPre122 && clusterManifestFile != null && !clusterManifestFile.trim().isEmpty()) {
                 String overrideFilePath = mntPath + "/crs/install/rhpdata" + File.separator +
                                           Paths.get(clusterManifestFile).getFileName().toString();
                 ((GIResponseFileHandler122)rspHandler).overrideClusterManifestFile(overrideFilePath);
                 Trace.out("overwrote clusterManifest param in response file with : %s", overrideFilePath);
                 Trace.out("copying cluster manifest file %s ...", clusterManifestFile) ; 
                 dataFiles.add(clusterManifestFile);
              }

              //Generate new response file
              giresponsefile = rspHandler.generateResponseFile(getRHPTempDir() + File.separator + 
                          new File(giresponsefile).getName());
              Trace.out("Responsefile generated is " + giresponsefile);
              dataFiles.add(giresponsefile);
             } else {
                //on re-run, use the committed responsefile
                giresponsefile = temppath + File.separator + committedRspFile;
                String rspFileAtFirst = m_wcCkptBase + File.separator + committedRspFile;
                Trace.out("copying responsefile " + rspFileAtFirst);
                dataFiles.add(rspFileAtFirst);
             }
             boolean isbug23108094Fixed = false;
             if (!isPre122 && isbug23108094Fixed) {
                propPath = giresponsefile;
             } else {
                propPath = gihome.createConfigPropertyFile(giresponsefile, m_wcName, isPre122);
             }
             Trace.out("copying propfile " + propPath);
             dataFiles.add(propPath);

             // check the checkpoint file to see if chown was done
             ckptName = GHOperationType.WC_GI_ADD.GH_GI_CHOWN.toString();

             // Before the chown checkpoint succeeds, the data files are copied with a plain local
             // copy. After it, the export already carries the GI user's numeric uid and primary
             // gid, so the files are copied and given the same ids through the GH_SRVMHELPER
             // superuser command.
             if(!readGHCheckpoint(ckptName).equals("TRUE")) {
               for (String copyFile: dataFiles) {
                  gihome.copyLocal(copyFile, temppath);
               }
             } else {
                Trace.out("First chown step is already done");
                // use numerical user and group ids for the gi user
                int uid = 0;
                int groupid = 0;

                try {
                    RemoteFactory rfact = RemoteFactory.getInstance();
                    IDInfo idInfo = rfact.getIDInfo(giuser, gilocalnode, uinfo);
                    uid = idInfo.getUserIDInfo().getID();
                    groupid = idInfo.getPrimaryGroupIDInfo().getID();

                    Trace.out("User ID: " + uid + " Group ID: " + groupid);

                    String cmd = "copyAndChown";
                    String[] cmdArgs = new String[] { cmd, String.valueOf(uid),
                                                      String.valueOf(groupid), Utils.strListToList2(dataFiles), temppath };

                    // execute superuser command
                    SuperUserCmd sCmd = new SuperUserCmd();
                    sCmd.submit("GH_SRVMHELPER", cmdArgs);
                } catch (NotExistsException | UtilException | InvalidArgsException | AdminHelperException | ExecException e) {
                    Trace.out("Exception: " + e);
                    throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                } catch(SoftwareModuleException e) {
                   Trace.out("Exception: " + e);
                   throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                }
             }
            } catch (SoftwareHomeException e) {
                Trace.out("SoftwareHomeException: " + e.getMessage());
                throw new OperationException(e);
            } catch (GIResponseFileHandlerException e) {
                Trace.out("GIResponseFileHandlerException: " + e.getMessage());
                throw new OperationException(e);
            }
     }

        // A full GI add and software only without a GHC mount the export on the local node only,
        // read-write.
        if(!swOnly || isSwOnlyNoGHC ) {
            // mount the RHPS directory on the local node
            nodeList = new String[1];
            nodeList[0] = gilocalnode;
            // Set the mount type to RW always.
            MountType mnttype = MountType.RW;

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }

            writeMessage(MessageBundle.getMessage(PrGhMsgID.CHANGING_OWNER, false, new Object[]{giuser}));
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_CHOWN.toString();

            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

            // The export is given the GI user's numeric uid and primary gid as looked up on the
            // local node, so those ids apply on the node that mounts it. After that, the user is
            // committed.
            if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                // use numerical user and group ids for the gi user
                int uid = 0;
                int groupid = 0;
                try {
                    RHPHELPERUtil.copyScriptAndJars(expPath, false, imver);
                    RemoteFactory rfact = RemoteFactory.getInstance();
                    IDInfo idInfo = rfact.getIDInfo(giuser, gilocalnode, uinfo);
                    uid = idInfo.getUserIDInfo().getID();
                    groupid = idInfo.getPrimaryGroupIDInfo().getID();

                    Trace.out("User ID: " + uid + " Group ID: " + groupid);
                    Trace.out("Changing owner of the snapshot...");
                    new Transfer();
                    Transfer.changeOwnerAndGroupId(expPath, String.valueOf(uid), String.valueOf(groupid), null, null);
                }catch(ExecException | TransferException | CmdToolUtilException | InvalidArgsException e)
                {
                    Trace.out("Exception: " + ((ManageableEntityException) e).getMessage());
                    throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                }
                try {
                    wc.setUserCommitted(true);
                    wcfact.updateWorkingCopy(wc);
                } catch (WorkingCopyException we) {
                    Trace.out("WorkingCopyException: " + we.getMessage());
                    throw new OperationException(we);
                } catch(ACEException ae) {
                    Trace.out("ACEException: " + ae.getMessage());
                    throw new OperationException(ae);
                } catch(RepositoryException re) {
                    Trace.out("RepositoryException: " + re.getMessage());
                    throw new OperationException(re);
                }
                // Remote cluster data found without a GHC is saved here, because a rerun reads it
                // back below instead of from the first run's variables.
                if (isSwOnlyNoGHC && srcgiNodes == null) {
                   writeGHCheckpointProperty(ckptName, "CLUSTERNODESTR", remoteClusterNodesNoGHCStr);
                   writeGHCheckpointProperty(ckptName, "CLUSTERNAME",       remoteClName);
                   writeGHCheckpointProperty(ckptName, "REMOTE_CRS_HOME",  remoteClusterHome);
                   writeGHCheckpointProperty(ckptName, "REMOTE_CRS_HOME_VER",  versionStrNoGHC);
                }
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            } else if (isSwOnlyNoGHC && srcgiNodes == null) {
               // on rerun, read back the remote cluster data
               remoteClusterNodesNoGHCStr =  readGHCheckpointProperty(ckptName, "CLUSTERNODESTR", false);
               remoteClName =  readGHCheckpointProperty(ckptName, "CLUSTERNAME", false);
               remoteClusterHome =  readGHCheckpointProperty(ckptName, "REMOTE_CRS_HOME", false);
               versionStrNoGHC =  readGHCheckpointProperty(ckptName, "REMOTE_CRS_HOME_VER", false);
               Trace.out("Extracted cluster nodes stirng " + remoteClusterNodesNoGHCStr);
               Trace.out("Extracted cluster name is " + remoteClName);
               Trace.out("Extracted remote cluster home is " + remoteClusterHome);
               Trace.out("Extracted remote cluster home version is " + versionStrNoGHC);
            }
            // break out in between checks
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
              {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
              }
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_MNT.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

            if (!readGHCheckpoint(ckptName).equals("TRUE")) {
                // create the mount path on the node list
                try {
                  // The mount path is created and mounted unless this is a non-NFS copy with
                  // prerequisites ignored and no GHC. That case copies directly from the image
                  // home.
                  if ( isNFSCopy() || (null == ignorePreReq) || (! isSwOnlyNoGHC)) {
                    Trace.out("Creating mount path: " + mntPath);
                    FileAndDirectoryUtil dir = new FileAndDirectoryUtil(mntPath);
                    dir.createDir("root", nodeList, uinfo);
                  }
                } catch(FileAndDirectoryException | CompositeOperationException e) {
                    Trace.out("FileAndDirectoryException: " +((ManageableEntityException) e).getMessage());
                    throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                }

                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }

            if (isNFSCopy() || (null == ignorePreReq) ||
                (! isSwOnlyNoGHC)) {
                writeMessage(this.m_msgBndl.getMessage("_004", false));
                try {
                  Trace.out("Mounting snapshot " + tmpSnapName);
                  storageFact = GHStorageFactory.getInstance();
                  storageFact.mountFileSystem(havipName, expPath, mntPath, mnttype, nodeList, uinfo);
                } catch(GHCommonException e) {
                  Trace.out("GHCommException: " + e.getMessage());
                  throw new OperationException(e);
                } 
            }
            // Redetermine the site information and gi nodes
            if (isSwOnlyNoGHC) {
              try {
                 if (srcgiNodes == null) {
                   Trace.out("setup the clusterNodes for the noGHC cluster");
                   clusterNodes_final = remoteClusterNodesNoGHCStr.split(",");
                   clusterNodes = clusterNodes_final;
                   wc.setNodeList(remoteClusterNodesNoGHCStr);
                   Version ver = Version.getVersion(versionStrNoGHC);
                   isPre12c = Version.isPre12c(ver);
                 }  else {
                   remoteClName = getParamValue(InternalParameter.SRCHOME_SITE.toString());
                   remoteClusterHome =  getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());
                   String versionStr = getParamValue(InternalParameter.SRCHOME_VER.toString());
                   Version ver = Version.getVersion(versionStr);
                   isPre12c = Version.isPre12c(ver);
                   clusterNodes_final = ginodeList.toArray(new String[ginodeList.size()]);
                 }
                 wc.setSiteName(remoteClName);
                 wcfact.updateWorkingCopy(wc);
                 setArgument(GridHomeOption.CLIENT.toString(), remoteClName);  
              } catch(WorkingCopyException we) {
                 Trace.out("WorkingCopyException: " + we.getMessage());
                 throw new OperationException(we);
              } catch(ACEException ae) {
                 Trace.out("ACEException: " + ae.getMessage());
                 throw new OperationException(ae);
              } catch(RepositoryException re) {
                  Trace.out("RepositoryException: " + re.getMessage());
                  throw new OperationException(re);
              } catch (ConfigurationException ce) {
                  Trace.out("ConfigurationException: " + ce.getMessage());
                  throw new OperationException(ce);
              }
            }

            // Validation runs on the server against the mounted response file, with the mount
            // path, export path and nodes passed as parameters. A failed result is returned as
            // output.
            if (null == ignorePreReq && !isSwOnlyNoGHC) {
                // validation
                try { 
                    validateArgsForVerifyDiscover(); 

                    String mntResponseFile = mntPath + "/crs/install/rhpdata"+ File.separator + new File(giresponsefile).getName();
                    Trace.out("Mounted resposneFile path is :" + mntResponseFile);
                    setArgument(GridHomeOption.RESPONSEFILE.toString(), mntResponseFile);

                    setParameter(InternalParameter.MOUNT_PATH.toString(), mntPath);
                    setParameter(InternalParameter.EXPORTPATH.toString(), expPath);
                    setParameter(InternalParameter.CLUSTERNODES.toString(), list2String(ginodeList) );
                    SiteOperationImpl siteOp = new SiteOperationImpl(m_ghOpCommonImpl, this.m_msgBndl,
                        parametersToString(), argumentsToString());
                    retVal = siteOp.RHPSValidateDiscover();

                    //deserialize result
                    GridHomeActionResult ghr = new GridHomeActionResult(retVal);

                    if (! ghr.isSuccess()) {
                      return retVal;
                    } 
                } catch (GridHomeActionException e) {
                    Trace.out("GridHomeActionException: " + e.getMessage());
                    throw new OperationException(e);
                } catch (GHValidationException e) {
                    Trace.out("GHValidationException: " + e.getMessage());
                    throw new OperationException(e);
                } 
            }

            // break out in between checks
            ghopIntrupt = checkAndInterrupt(ghuid);
            if (ghopIntrupt != null)
              {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
              }
            // Home, base and inventory directories are created on every cluster node, owned by the
            // GI user. The Oracle base is committed only after they exist.
            try {
                Trace.out("Creating oracle home path: " + gihomePath);
                FileAndDirectoryUtil dir = new FileAndDirectoryUtil(gihomePath);
                dir.createDir(giuser, clusterNodes, uinfo);

                Trace.out("Creating oracle base path: " + oraclebase);
                dir = new FileAndDirectoryUtil(oraclebase);
                dir.createDir(giuser, clusterNodes, uinfo);

                if (inventoryLoc != null) {
                     Trace.out("Creating inventory path location: " + inventoryLoc);
                     dir = new FileAndDirectoryUtil(inventoryLoc);
                     dir.createDir(giuser, clusterNodes, uinfo);
                }

                dir.createDir(giuser, clusterNodes, uinfo);
                try {
                    wc.setOracleBaseCommitted(true);
                    wcfact.updateWorkingCopy(wc);
                } catch (WorkingCopyException we) {
                    Trace.out("WorkingCopyException: " + we.getMessage());
                    throw new OperationException(we);
                } catch(ACEException ae) {
                    Trace.out("ACEException: " + ae.getMessage());
                    throw new OperationException(ae);
                } catch(RepositoryException re) {
                    Trace.out("RepositoryException: " + re.getMessage());
                    throw new OperationException(re);
                }

                if (isNFSCopy()  || (null == ignorePreReq) || 
                     (! isSwOnlyNoGHC)) {
                  Trace.out("mnt Path :"+ mntPath );
                  RHPHELPERUtil rhphelper = new RHPHELPERUtil(mntPath, uinfo, giuser, false,
                      false, imver);
                  //check if there is enough space on the clusterNodes to copy the image
                  if (!skipcopy && !isSwOnlyGHC && !isSwOnlyGHS) {
                      setParameter(InternalParameter.CLUSTERNODES.toString(), list2String(ginodeList));
                      Trace.out("Check on nodes " + clusterNodes + " if sufficient space is available on path " +gihomePath);
                      rhphelper.checkEnoughSpace(clusterNodes, gihomePath, imageSizeGB);
                  }
                }
                // LPM needs an AG and an AU directory on every node. A missing AU path is derived
                // from the AG path, and both need room for the image.
                if (isLPMEnabled) {
                    // For LPM, create two more directories - one for AU and one
                    // for AG
                    RHPHELPERUtil rhphelper = new RHPHELPERUtil(mntPath, uinfo, giuser, false,
                                                                false, imver);
                    // Create path for AG
                    try {
                        Trace.out("Creating directory " + agpath + " for silver image, AG");
                        dir = new FileAndDirectoryUtil(agpath);
                        dir.createDir(giuser, clusterNodes, uinfo);
                    } catch(FileAndDirectoryException ade) {
                        Trace.out("FileAndDirectoryException: " + ade.getMessage());
                        throw new OperationException("1566", ade);
                    }
                    // Create path for AU
                    try {
                        Trace.out("Creating directory " + aupath + " for gold image, AU");
                        if (aupath == null) {
                            aupath = getGoldImagePath(agpath);
                        }
                        dir = new FileAndDirectoryUtil(aupath);
                        dir.createDir(giuser, clusterNodes, uinfo);
                    } catch(FileAndDirectoryException ade) {
                        Trace.out("FileAndDirectoryException: " + ade.getMessage());
                        throw new OperationException("1565", ade);
                    }
                    Trace.out("Check if there is enough space " + imageSizeGB + " on" +
                              " AU and AG path filesystems");
                    rhphelper.checkEnoughSpace(clusterNodes, aupath, imageSizeGB);
                    rhphelper.checkEnoughSpace(clusterNodes, agpath, imageSizeGB);
                }
            } catch(FileAndDirectoryException | CompositeOperationException | InvalidArgsException | CmdToolUtilException e)
            {
                Trace.out("Exception: " + ((ManageableEntityException) e).getMessage());
                throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
            }

            // break out in between checks
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }

            // copy the image to the cluster nodes; the node list is stored in the
            // checkpoint so that a rerun can check it
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_COPYLOCALNODE.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            // A rerun after a full copy only syncs the rhpdata directory. First, the inventory,
            // Oracle base, path and node list must match the values committed on the first run;
            // validateCommittedArg checks each one that is committed.
            if(!skipcopy && readGHCheckpoint(ckptName).equals("TRUE")) {
                // on a rerun, some extra checks need to be done
                String isWCRerun = getParamValue(InternalParameter.ADD_WC_RERUN.toString());
                if(isWCRerun != null && isWCRerun.equals("TRUE")) {
                    // get the oraclebase from the workingcopy
                    String obaseAtFirst = wc.getOBase();
                    String obaseAtRerun = getArgValue(GridHomeOption.ORACLEBASE.toString());
                    boolean isObaseCommitted = wc.isOracleBaseCommitted();

                    String inventoryAtFirst = wc.getOraInventory();
                    if(isObaseCommitted) {
                        validateCommittedArg (GridHomeOption.INVENTORY.toString(), inventoryAtFirst, inventoryLoc);
                        validateCommittedArg(GridHomeOption.ORACLEBASE.toString(), obaseAtFirst, obaseAtRerun);
                    }

                    String pathAtFirst = wc.getCmdLinePath();

                    // get the committed info for path
                    boolean isPathCommitted = wc.isPathCommitted();

                    if(isPathCommitted) {
                        validateCommittedArg (GridHomeOption.PATH.toString(), pathAtFirst, gihomePath);
                    }

                    // check cluster nodes against the nodes stored in the checkpoint
                    boolean isNodesCommitted = wc.isclusternodesCommitted();
                    // These are the nodes recorded when the full copy started, in the CLUSTERNODES
                    // property written below.
                    String clusterNodesStr = readGHCheckpointProperty(ckptName, "CLUSTERNODES", false);
                    Trace.out("Cluster nodes extracted from checkpoint is :"+clusterNodesStr);

                    if (isNodesCommitted) {
                        validateCommittedArg (GridHomeOption.CLUSTERNODES.toString(), clusterNodesStr, list2String(ginodeList)); 
                    }

                    // sync only rhpdata
                    String srcPath = mntPath+File.separator+"/crs/install/rhpdata"; 
                    try {
                      String destPath;
                      if (isLPMEnabled) {
                          destPath = aupath + File.separator + "/crs/install/rhpdata";
                          Trace.out("Sync path " + srcPath + " and " + destPath);
                      } else {
                          destPath = gihomePath + File.separator + "/crs/install/rhpdata";
                          Trace.out("Sync path " + srcPath + " and " + destPath);
                      }
                      new Transfer();
                      // No GHC, non-NFS copies are the only case that copies straight from the
                      // image home. Every other case copies through the mounted export with the
                      // helper on the local node.
                      if (!isNFSCopy() && isSwOnlyNoGHC) {
                        Trace.out("Performing copy directly without NFS");
                        Transfer.copy(new Util().getCRSHome(), img.getHomePath(), uinfo, giuser, destPath, clusterNodes);  
                      } else {
                        Trace.out("Performing copy using rhphelper over NFS");
                        Transfer.copy(expPath,  mntPath,  uinfo,  giuser,  srcPath, destPath, clusterNodes, gilocalnode, imver);
                      }
                    } catch(TransferException | UtilException | ImageException e)
                    {
                        Trace.out(e.getClass().getName() + ": " + e.getMessage());
                        throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                    }
                }

            } else if (!skipcopy) {
                // fresh command run - copy everything from the mount path
                writeMessage(this.m_msgBndl.getMessage("_022", false));
                // The node list is stored before copying, so a rerun can compare its nodes with
                // the ones that received the first copy.
                writeGHCheckpointProperty(ckptName, "CLUSTERNODES", arrToStr(clusterNodes));
                try {
                  String destPath;
                  if (isLPMEnabled) {
                      destPath = aupath;
                  } else {
                      destPath = gihomePath;
                  }  
                  new Transfer();
                  if (!isNFSCopy() && isSwOnlyNoGHC) {
                    Trace.out("Performing copy directly without NFS");
                    Transfer.copy(new Util().getCRSHome(), img.getHomePath(), uinfo, giuser, destPath, clusterNodes);  
                  } else {
                    Trace.out("Performing copy using rhphelper over NFS");
                    Transfer.copy(expPath,  mntPath,  uinfo,  giuser,  mntPath, destPath, clusterNodes, gilocalnode, imver);
                  }
                } catch(TransferException | UtilException | ImageException e)
                {
                    Trace.out(e.getClass().getName() + ": " + e.getMessage());
                    throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                }
                // Path, AU path and cluster nodes are committed only after the copy succeeds. From
                // then on, a rerun must repeat the same values and no longer overwrites the path.
                try {
                    wc.setPathCommitted(true);
                    wc.setAUPathCommitted(true);
                    wc.setclusternodesCommitted(true);
                    wcfact.updateWorkingCopy(wc);
                } catch(WorkingCopyException we) {
                    Trace.out("WorkingCopyException: " + we.getMessage());
                    throw new OperationException(we);
                } catch(ACEException ae) {
                    Trace.out("ACEException: " + ae.getMessage());
                    throw new OperationException(ae);
                } catch(RepositoryException re) {
                    Trace.out("RepositoryException: " + re.getMessage());
                    throw new OperationException(re);
                }

                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }

            // LPM setup, if enabled on the command line
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_LPMSETUP.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            // The step runs if it has not succeeded, or if failed nodes were recorded. In the
            // second case it is limited to the recorded nodes. removeLPM is a cleanup run before
            // setup, and its errors are logged and ignored.
            if(!readGHCheckpoint(ckptName).equals("TRUE") ||
               readGHCheckpointProperty(ckptName, "FAILED_NODES", false).equals("TRUE")) {  
                if(readGHCheckpointProperty(ckptName, "FAILED_NODES", false).equals("TRUE"))
                {
                  String list = readGHCheckpointProperty(ckptName, "FAILED_NODES", true);
                  Trace.out("Re-running on failed nodes "+list);
                  clusterNodes = Utils.convertStringToArray(list);
                }   

                if (isLPMEnabled) {
                    try {
                        gihome.removeLPM(aupath, clusterNodes, uinfo);
                    } catch (SoftwareHomeException e) {
                        Trace.out(
                            "Hit %s while performing a precautionary cleanup of olfsdriver with %s. Exception Ignored...",
                            new Object[]{e.getClass().getSimpleName(), e.getMessage()});
                    }
                    try {
                        gihome.setupLPM(aupath, agpath, gihomePath, clusterNodes, uinfo);
                    } catch (SoftwareHomeException e) {
                        Trace.out("SoftwareHomeException: " + e.getMessage());
                        throw new OperationException(e);
                    }
                }
                writeGHCheckpointProperty(ckptName, "LPMSETUP", "TRUE");
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }

            // If LPM is enabled, then mount the layered filesystem
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_LPMMOUNT.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            // Mount failures on some nodes are stored as FAILED_NODES, and the operation fails. A
            // rerun repeats the layered mount only on those nodes.
            if(!readGHCheckpoint(ckptName).equals("TRUE") ||
               readGHCheckpointProperty(ckptName, "FAILED_NODES", false).equals("TRUE")) {  
                if(readGHCheckpointProperty(ckptName, "FAILED_NODES", false).equals("TRUE"))
                {
                  String list = readGHCheckpointProperty(ckptName, "FAILED_NODES", true);
                  Trace.out("Re-running on failed nodes "+list);
                  clusterNodes = Utils.convertStringToArray(list);
                }   

                if (isLPMEnabled) {
                    try {
                      storageFact = GHStorageFactory.getInstance();
                      storageFact.mountLayeredFileSystem(aupath, agpath, gihomePath, clusterNodes, uinfo, giuser);
                    } catch (GHCommonException e) {
                      Trace.out("SoftwareHomeException: " + e.getMessage());
                      throw new OperationException(e);
                    } catch (CompositeOperationException e) {
                        List<String> failedNodes = processCompOpException(e);
                        if (failedNodes.size() > 0) {
                          String failNodeList =
                              Utils.strArrToString(failedNodes.toArray(new String[failedNodes.size()]), ",");
                          writeGHCheckpointProperty(ckptName, "FAILED_NODES", failNodeList);
                          throw new OperationException(PrGsMsgID.MOUNT_OLFS_FAILED_NODES, e, aupath, agpath, gihomePath,
                              failNodeList);
                        }
                    }
                }
                // The AG path is committed even when LPM is not enabled, so the rerun branch stops
                // resetting it.
                try {
                    wc.setAGPathCommitted(true);
                    wcfact.updateWorkingCopy(wc);
                } catch (WorkingCopyException we) {
                    Trace.out("WorkingCopyException: " + we.getMessage());
                    throw new OperationException(we);
                } catch (ACEException ae) {
                    Trace.out("ACEException: " + ae.getMessage());
                    throw new OperationException(ae);
                } catch (RepositoryException re) {
                    Trace.out("RepositoryException: " + re.getMessage());
                    throw new OperationException(re);
                }
                writeGHCheckpointProperty(ckptName, "LPMMOUNT", "TRUE");
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_CLONE.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            // Clone failures that carry a CompositeOperationException store the failed nodes in
            // the checkpoint's CLUSTERNODES property. A rerun then clones only on those nodes. An
            // empty value and "FALSE" both mean none were recorded, so the full final node list is
            // used.
            if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                try {
                    // on rerun, clone only on the nodes that failed before
                    String failNodes = readGHCheckpointProperty(
                    ckptName, "CLUSTERNODES", false);
                    String[] execNode;
                    if (!failNodes.isEmpty() && !failNodes.equals("FALSE")) {
                        execNode = strToArr(failNodes);
                    } else {
                        execNode = clusterNodes_final;
                    } 
                    Trace.out("Executing clone in nodes: %s", Arrays.toString(execNode));
                    if(!swOnly) {
                        gihome.instantiateAndRelinkFiles(gihomePath, m_wcName, oraclebase,
                                null, giuser, false, imver, execNode,
                                uinfo, inventoryLoc, giresponsefile,
                                tmplResponseFilePath);
                    } else {
                        Trace.out("swonly clone action");
                        gihome.instantiateAndRelinkFiles(gihomePath, m_wcName, oraclebase,
                                null, giuser, false, imver, execNode,
                                uinfo, inventoryLoc, giGroups);
                    }
                } catch (SoftwareHomeException e) {
                    if (e.getCause() instanceof CompositeOperationException) {
                       Trace.out("need to save the fail nodes to rerun");
                       CompositeOperationException coe = (CompositeOperationException) e.getCause();
                       Set<Object> failNode = coe.getFailures();
                       String[] failNodeArr = failNode.toArray(new String[0]);
                       Trace.out("fail nodes are: %s", failNode.toString());
                       writeGHCheckpointProperty(ckptName, "CLUSTERNODES", arrToStr(failNodeArr));
                    }                 
                    Trace.out("SoftwareHomeException: " + e.getMessage());
                    throw new OperationException(e);
                }

                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }
        }

        // Without a GHC, root.sh runs on every final node in a single call, instead of local node
        // first.
        if (isSwOnlyNoGHC) {
            try {
                scriptLoc = gihomePath + File.separator + "root.sh";
                Trace.out("Executing root script");
                gihome.executeRootScript(gihomePath, scriptLoc, clusterNodes_final, uinfo);
            } catch (SoftwareHomeException e) {
                Trace.out("SoftwareHomeException: " + e.getMessage());
                throw new OperationException(e);
            }
        }

        if(!swOnly) {
            // break out in between checks
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }

            try {
                // execute orainstRoot as root on all the nodes
                scriptLoc = inventoryLoc + File.separator + "orainstRoot.sh";
                gihome.executeRootScript(gihomePath, scriptLoc, clusterNodes_final, uinfo);
            } catch (SoftwareHomeException e) {
                Trace.out("SoftwareHomeException: " + e.getMessage());
                throw new OperationException(e);
            }

            // break out in between checks
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }

            ckptName = GHOperationType.WC_GI_ADD.GH_GI_CONFIG.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                try {
                    gihome.giConfig(gihomePath, m_wcName, giuser, giresponsefile, ignorePreReq, imver, nodeList, uinfo);
                } catch (SoftwareHomeException e) {
                    Trace.out("SoftwareHomeException: " + e.getMessage());
                    throw new OperationException(e);
                }
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }

            //Now run the root script on the local node
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_RSLOCAL.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                committedRspFile = readGHCheckpointProperty(ckptName, "RSPFILE", false);
                // commit the response file before running the root script so that
                // reruns can use it
                if(null == committedRspFile || committedRspFile.equals("FALSE")) {
                    String rspFile = new File(giresponsefile).getName();
                    Trace.out("Committing response file " + rspFile);
                    writeGHCheckpointProperty(ckptName, "RSPFILE", rspFile);

                    // copy the files to the checkpoint base so that the reruns work properly
                    for (String copyFile : dataFiles) {
                        try {
                            gihome.copyLocal(copyFile, m_wcCkptBase);
                        } catch (SoftwareHomeException se) {
                            Trace.out(se.getClass().getSimpleName()
                                    + " : " + se.getMessage());
                            throw new OperationException(se);
                        }
                    }
                }
                // Execute root script of local node
                try {
                    scriptLoc = gihomePath + File.separator + "root.sh";
                    // In a flex cluster the first hub node runs root.sh first. Otherwise the first
                    // node of the GI node list does.
                    if (giLocalHubNode != null) {
                        Trace.out( "Executing root script on HUB node %s", giLocalHubNode);
                        gihome.executeRootScript(gihomePath, scriptLoc, new String[] { giLocalHubNode } , uinfo);
                    } else {
                        Trace.out( "Executing root script on node %s", gilocalnode);
                        gihome.executeRootScript(gihomePath, scriptLoc, new String[] { gilocalnode } , uinfo);
                    }
                } catch (SoftwareHomeException e) {
                    Trace.out("SoftwareHomeException: " + e.getMessage());
                    throw new OperationException(e);
                }
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }

            // run the root script on remote nodes
            if (null != remNodeList) { //If multinode cluster
                ghopIntrupt = checkAndInterrupt(ghuid);
                if(ghopIntrupt != null)
                {
                    Trace.out("Interrupted ....");
                    throw new OperationException(ghopIntrupt);
                }

                ckptName = GHOperationType.WC_GI_ADD.GH_GI_RSREMOTE.toString();
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
                if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                    try {
                        scriptLoc = gihomePath + File.separator +"root.sh";
                        // Flex clusters run the remaining hub nodes before any leaf node. This
                        // matches the hub-then-leaf order built from the response file.
                        if (null != giRemHubNodes) {
                            Trace.out( "Executing root script on remaining HUB nodes");
                            gihome.executeRootScript(gihomePath, scriptLoc, giRemHubNodes, uinfo);
                            if (giLeafNodelist !=null && giLeafNodelist.size() > 0) {
                                Trace.out( "Executing root script on remaining LEAF nodes");
                                String[] giLeafNodesArr = giLeafNodelist.toArray(new String[0]);
                                gihome.executeRootScript(gihomePath, scriptLoc, giLeafNodesArr, uinfo);
                            }
                        } else {
                            Trace.out( "Executing root script on remaining nodes");
                            gihome.executeRootScript(gihomePath, scriptLoc, remNodeList, uinfo);
                        }
                    } catch (SoftwareHomeException e) {
                        Trace.out("SoftwareHomeException: " + e.getMessage());
                        throw new OperationException(e);
                    }
                    writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
                }
            }

            // break out in between checks
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }

            // Run config tool commands
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_CFGTOOLCMD.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                boolean iscfgRerun = false;
                String isWCRerun = getParamValue(InternalParameter.ADD_WC_RERUN.toString());
                String iscfgtoolRerun = readGHCheckpointProperty(ckptName, "CFGTOOLRUNONCE", false);

                // Config tool commands are flagged as a rerun only when this run is a rerun and an
                // earlier attempt failed. The failure records CFGTOOLRUNONCE below.
                if(isWCRerun != null && isWCRerun.equals("TRUE") && iscfgtoolRerun != null && iscfgtoolRerun.equals("TRUE"))  {
                    iscfgRerun = true;
                }
                try {
                    gihome.executeConfigToolCommands(gihomePath, new String[] {gilocalnode},
                            propPath, giuser, uinfo, iscfgRerun, imver);
                } catch (SoftwareHomeException e) {
                    Trace.out("SoftwareHomeException: " + e.getMessage());
                    writeGHCheckpointProperty(ckptName, "CFGTOOLRUNONCE", "TRUE");
                    throw new OperationException(e);
                }
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }
        } 

        //delete the copy of the clusterManifest file from the temp path
        if (clusterManifestFile != null)
        {
             try {
                 String clusterManifestFileName = Paths.get(clusterManifestFile).getFileName().toString();
                 Trace.out("path "+ temppath + File.separator +clusterManifestFileName );
                 String cmd = "removeFiles";
                 String[] cmdArgs = new String[] { cmd,
                           temppath + File.separator +clusterManifestFileName,
                           "NOT_SPECIFIED" };
                 // execute superuser command
                 SuperUserCmd sCmd = new SuperUserCmd();
                 sCmd.submit("GH_SRVMHELPER", cmdArgs);
                 Trace.out("Deleted file "+ temppath + File.separator +clusterManifestFileName );
             } catch (NotExistsException| UtilException | SoftwareModuleException e) {
                 Trace.out("During delete of clusterManifestFile, Ignoring %s: %s",
                         new Object[]{e.getClass().getSimpleName(), e.getMessage()});
             }
        }

        boolean siteExists = true;
        // Without a GHC, the cluster is registered as a site only if it is not already one.
        if (isSwOnlyNoGHC) {
            // Check site availability
            try {
                SiteFactory sfact = SiteFactory.getInstance(m_repository);
                sfact.fetchSite(remoteClName);
            } catch (EntityNotExistsException e) {
                Trace.out("Site does not exist, will have to be created :" + e.getMessage());
                siteExists = false;
            } catch (SiteException e) {
                Trace.out("Site Exception:" + e.getMessage());
                throw new OperationException(e);
            } catch (RepositoryException e) {
                Trace.out("Repository Exception:" + e.getMessage());
                throw new OperationException(e);
            }
        } 

        if (!swOnly) {
            // For 12c and later, the GHC is configured from <client>.xml in temppath, and the
            // owner gets the GH_CA role if missing. Pre-12c clusters are registered instead.
            if (!isPre12c) {
                String clientXmlName = remoteClName + ".xml";
                String clientblobFile = temppath + File.separator + clientXmlName ;

                Trace.out("configuring GHC with client blob file " + clientblobFile);

                // break out in between checks
                ghopIntrupt = checkAndInterrupt(ghuid);
                if(ghopIntrupt != null) 
                {
                    Trace.out("Interrupted ....");
                    throw new OperationException(ghopIntrupt);
                }
                ckptName = GHOperationType.WC_GI_ADD.GH_GI_GHCCONFIG.toString();
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

                if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                    setParameter(InternalParameter.CLIENTCRED_VERSION.toString(), verstr);
                    configureGHC(temppath, clientXmlName);
                    writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
                }

                // add GH_CA role to the owner after configuring the client
                try {
                    OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
                    OSUser owner = wc.getOwner();
                    RoleFactory rfact = RoleFactory.getInstance(m_repository);

                    Role caRole = rfact.fetchRole(BuiltInRoles.GH_CA.toString());
                    List<Role> rolelist = owner.getRoles();

                    Trace.out("Setting GH_CA role for owner " + owner.toString());

                    if(! rolelist.contains(caRole)) {
                        rolelist.add(caRole);
                        owner.setRoles(rolelist);
                        ofact.updateUser(owner);
                    }
                } catch(EntityNotExistsException e) {
                    throw new OperationException(e);
                } catch (OSUserException e){
                    throw new OperationException(e);
                } catch (RepositoryException e){
                    throw new OperationException(e);
                } catch (RoleException e) {
                    throw new OperationException(e);
                } catch (WorkingCopyException e){
                    throw new OperationException(e);
                }
            } else {
                registerPre12cCluster(gihomePath, giuser, gilocalnode, uinfo);
            }
            try {
                // The cluster mode is read from the installed home, and the node list is cleared
                // once installation is done.
                wc.setClusterMode(getClusterMode(gilocalnode, imver, gihomePath));
                wc.setNodeList(null);
                wcfact.updateWorkingCopy(wc);
            } catch(WorkingCopyException | ACEException | RepositoryException we) {
                Trace.out("%s: %s", new Object[]{we.getClass().getSimpleName(), we.getMessage()});
                throw new OperationException(we);
            }
        } else if (isSwOnlyNoGHC && ! siteExists) {
            registerCluster(remoteClName, versionStrNoGHC, false);
        } 

        retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
        // Set the workingcopy to complete now that all op steps are done
        ckptName = GHOperationType.WC_GI_ADD.GH_GI_ADD.toString();
        writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);

        setWCComplete();

        // break out in between checks
        ghopIntrupt = checkAndInterrupt(ghuid);
        // From here on the working copy is already marked complete, so an interrupt returns its
        // message as output instead of throwing.
        if(ghopIntrupt != null) 
            {
              Trace.out("Interrrupted...");
              return ghopIntrupt;
            }

        // The RHP client is added and started only for a full GI add of 12.2 or later. If the
        // client is already running, the error is ignored.
        if (!swOnly && !isPre122) {
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_RHPC_ADD.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                // Do GNS Lookup Request here so that RHPC registration wont fail
                try {
                   GNSFactory gnsfact = GNSFactory.getInstance();
                   GNS gns = gnsfact.getGNS();
                   String vipAddr = null;
                   String subdomain = null;
                    boolean isgnsResExists = gns.isGNSConfigured(); 
                    Trace.out("Going to query GNS before adding client");
                    if (isgnsResExists) {
                      Trace.out("GNS Server Cluster");
                      // Get GNS server cluster VIP
                      GNSVIP vip = gnsfact.getVIP();
                      vipAddr = vip.getIPAddress();
                      Trace.out("GNS Server Cluster VIP address " + vipAddr);
                      subdomain = gns.getSubdomain();
                      Trace.out("Subdomain is :"+subdomain);

                      String svcName = "._OraGhs._tcp";

                      // look up the host/port of the GH Server GNS record, retrying for up to 30 seconds
                      Trace.out("svcName: " + svcName + ", clusterName: " + clusterName);

                      String[] hostPortArr = null;

                      long beginTime = System.currentTimeMillis();
                      long currentTime = beginTime;
                      GNSException gnsException = null;
                      boolean gnsQuerySuccess = false;
                      // The GNS lookup is retried for up to 30 seconds, with a 3 second pause
                      // after each failure, which gives about ten attempts. The loop always runs
                      // at least once, because the elapsed time starts at 0. When every attempt
                      // fails, the last GNSException is attached to error 1555.
                      while ((currentTime - beginTime) < 30000L)
                      {
                        try {
                          hostPortArr = gnsfact.executeDNSQueryForHostPort(
                              vipAddr,
                              subdomain,
                              svcName,
                              clusterName);
                          Trace.out("Host is...." + hostPortArr[0] + "  port is...." + hostPortArr[1]);
                          gnsQuerySuccess = true;
                          break;
                        }
                        catch(GNSException e)
                        {
                          Trace.out("GNSException OK: " + e.getMessage());
                          gnsException = e;
                          try
                          {
                            Thread.sleep(3000L);
                          }catch(InterruptedException e1)
                          {
                            Trace.out("InterruptedException: " + e1.getMessage());
                          }
                          currentTime = System.currentTimeMillis();
                        }
                      }
                      if (!gnsQuerySuccess)
                      {
                        Trace.out("OperationException: " + gnsException.getMessage());
                        throw new OperationException(this.m_msgBndl.getMessage("1555", true), gnsException);
                      }

                      Trace.out("Now can continue with adding client...");

                    } else {
                        Trace.out("No GNS resource");
                    }
                }
                catch (GNSVIPException |VIPNotFoundException | NotExistsException e) {
                    Trace.out("Exception: " + e.getMessage());
                    throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                }
                catch (GNSException e) {
                    Trace.out("Exception: " + e.getMessage());
                    throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                } catch(SoftwareModuleException e)
                {
                    Trace.out("SoftwareModuleException: " + e.getMessage());
                    throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                }
                // Get the clientdata xml path
                String clFile = mntPath + "/crs/install/rhpdata"+ File.separator + remoteClName + ".xml" ;
                Trace.out("adding GHC with client blob file " + clFile);  
                try {
                    gihome.addRHPC(gihomePath, clFile,
                            new String[] { gilocalnode }, uinfo,
                            false, isPre122);
                    writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
                } catch (SoftwareHomeException e) {
                    Trace.out("SoftwareHomeException: " + e.getMessage());
                    throw new OperationException(e);
                }
            }

            // break out in between checks
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
              {
                Trace.out("Interrrupted...");
                return ghopIntrupt;
              }

            try {
                gihome.startRHPC(gihomePath, new String[] {gilocalnode}, uinfo);
            } catch (SoftwareHomeException e) {
                Trace.out("Failed to start RHPC: %s", e.getMessage());
                if (!e.getMessage().contains("PRCC-1014")) {
                    throw new OperationException(e);
                } 
                // the client was already running, continue
                Trace.out("Ignore and continue: PRCC-1014 : rhpclient was already running");
            }
        }

        // unmount the temp mount point
        if ((isNFSCopy() || (null == ignorePreReq) || (! isSwOnlyNoGHC)) && !isSwOnlyGHC) {
          ckptName = GHOperationType.WC_GI_ADD.GH_GI_UNMNT.toString();
          writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

          if(!readGHCheckpoint(ckptName).equals("TRUE")) {
              Trace.out("Unmount the temp mount point");
              try {
                  storageFact = GHStorageFactory.getInstance();
                  storageFact.unmountFileSystem(mntPath, nodeList, uinfo); 
              } catch(GHCommonException e)
              {
                  Trace.out("GHCommException: " + e.getMessage());
                  throw new OperationException(e);
              } 
              writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
          }
        } 

        writeMessage(this.m_msgBndl.getMessage("_003", false));

        // The temporary snapshot created and exported at GH_GI_SNAPEXP is removed after all the
        // steps that read from the mount.
        deleteSnapandExport(m_imgName, tmpSnapName);

        // Execute the post UA script if UA scripts are configured for
        // add_workingcopy and the pre-useraction has run
        if (! m_imageTypeInfo.getAllUserActionList(
                 UserActionOperationType.ADD_WORKINGCOPY).isEmpty() &&
                    m_uaOp != null) {

            m_uaOp.execute(m_imageTypeInfo,
                    UserActionOperationType.ADD_WORKINGCOPY, false);
            m_uaOp.cleanup();
            m_uaOp = null;
        }

        writeMessage(this.m_msgBndl.getMessage("_031", false));

        return retVal;
    }
}
