package oracle.gridhome.impl.operation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.hanfs.HAVIP;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.IDInfo;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.ImageOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Image operations run on the server container. They import a remote home into a new ACFS-backed
 * image, export an image's file system over HA NFS, finish the image after that export is torn
 * down, and delete an image.
 */
public class ImageOperationImpl extends BaseOperationImpl implements ImageOperation {

    /**
     * When non-null, pre and post IMPORT_IMAGE user actions run during a remote import, and
     * m_imageTypeInfo is read as well, so the two must be set together.
     */
    protected UserActionOperationImpl m_uaOp;
    protected ImageTypeInfo m_imageTypeInfo;
    
    {
        m_uaOp = null;
        m_imageTypeInfo = null;
    }

    String internalImportInto(RemoteUserInfo uInfo, BaseImageType baseType) throws OperationException {
        // Every step below assumes the GHS container, so this check runs before any argument is
        // read.
        validateContainer(GHOperationCommonImpl.ContainerType.GHS, "remoteImport-1");
        // The operation uid is what checkAndInterrupt polls. A missing or non-numeric value throws
        // NumberFormatException here, outside the try block, so it is not wrapped as message 1257.
        Integer ghuid = Integer.parseInt(getParamValue(InternalParameter.GHOP_UID.toString()));
        String ghopIntrupt = null;
        GridHomeActionResult result = null;
        Image image = null;
        String acfsPath = null;
        String imageName = getArgValue(GridHomeOption.IMAGE.toString());
        String srcPath = getArgValue(GridHomeOption.PATH.toString());
        String pathOwner = getArgValue(GridHomeOption.PATHOWNER.toString());
        String tgtNode = getArgValue(GridHomeOption.TARGETNODE.toString());
        getParamValue(InternalParameter.USERNAME.toString());
        getParamValue(InternalParameter.CLUSTERNAME.toString());

        Version srcVer = null;
        int srcSize = 0;
        String mtPath = null;
        String exclfile = null;

        List<String> patches = new ArrayList();
        List<String> bugNumbers = new ArrayList();
        Map<OracleGroupsEnum, String> groups = null;
        String grpStr = null;
        String ckptname = null;
        String ckptState = null;
        // This is returned as is when the task list never reaches PULL_DIR.
        String pullDirRetVal = GridHomeActionResult.genWarningOutput(new String[] {""});

        try {
            // check if the owner is specified for any other base image type except software.
            if ((baseType != BaseImageType.SOFTWARE) && (pathOwner != null)) {
                
                throw new OperationException(m_msgBndl.getMessage("1451", true, 
                        new Object[] {pathOwner, srcPath}));
                
            }
            
            Trace.out("validating path based on base image type ...");

            // The path is validated before any task runs, so a bad source path fails before
            // storage is created.
            pathValidation(srcPath, baseType, tgtNode, uInfo);

            // These variables are used by actions for workflow description.
            HomeInfoOperationImpl homeInfo = null;
            IDInfo userID = null;

            // Tasks workflow description extraction
            Trace.out("starting workflow tasks ...");
            // Task workflow for source home fetch
            for (String task : WorkflowTasks.IMPORT_REMOTE_IMAGE) {
                Trace.out("performing task %s ...", task);
                // Tasks run in the order listed in IMPORT_REMOTE_IMAGE, and later cases depend on
                // it. GET_USER_ID falls back to homeInfo from GET_HOME_INFO, CHOWN_DIR needs
                // userID from GET_USER_ID, and CHOWN_DIR, PULL_DIR and CHOWN_DIR_GIUSER all use
                // acfsPath from CREATE_ACFS.
                WorkflowTasks.WorkflowDefinitions defn = WorkflowTasks.WorkflowDefinitions.getEnumMember(task);

                switch (defn) {
                    case GET_HOME_INFO:
                        Trace.out("retrieving home info ...");
                        // get source home info
                        homeInfo = getHomeInfo(srcPath, tgtNode, uInfo);

                        // check platform validity
                        int platformID = homeInfo.getPlatformID();

                        // The source home must match the server's platform, because the image is
                        // stored and served from here.
                        if (!GHValidation.equalsPlatform(platformID)) {
                            String homePl = GHValidation.getPlatName(platformID);
                            int currPlID = GHValidation.getCurrentPlatID();
                            String currPl = GHValidation.getPlatName(currPlID);

                            throw new OperationException(m_msgBndl.getMessage("1309", true, new Object[] {imageName, homePl, currPl}));

                        }

                        // Oracle groups
                        grpStr = Utils.enumMap2String(homeInfo.getGroups());
                        Trace.out("Oracle groups from the home are %s", grpStr);
                        // Groups, non-rolling patches, size and version are stored as parameters
                        // so later steps of the same operation can read them back.
                        setParameter(InternalParameter.GROUPS.toString(), grpStr);

                        // patch IDs
                        patches = homeInfo.getPatchIDs();
                        List<String> nonrollingPatches = homeInfo.getNonrollingPatchIDs();

                        // The non-rolling patch parameter is set only when at least one such patch
                        // exists.
                        if (!nonrollingPatches.isEmpty()) {
                            setParameter(InternalParameter.NONROLLING_PATCH_IDS.toString(), Utils.strListToList2(nonrollingPatches));
                        }

                        // bug numbers
                        bugNumbers = homeInfo.getBugNumbers();

                        // source size 
                        srcSize = homeInfo.getSize();
                        Trace.out("Size of the source path: %d", srcSize);
                        setParameter(InternalParameter.IMAGE_SIZE.toString(), Integer.toString(srcSize));

                        // validate version
                        srcVer = homeInfo.getVersion();
                        // The version is checked against the base type before any storage is
                        // created.
                        validateImageSourceVersion(srcVer, baseType);
                        Trace.out("Version of image source path is %s", srcVer.toString());
                        setParameter(InternalParameter.DBSW_VER.toString(), srcVer.toString());

                        // Interruption is checked only after home info and after ACFS creation. An
                        // early return here skips the post hooks and the image update.
                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null) {
                            Trace.out("interrrupted ...");
                            return ghopIntrupt;
                        }
                        Trace.out("retrieved home info");

                        // executing pre operation useractions
                        Trace.out("executing pre-operation useractions, if any ...");
                        
                        // Pre hooks run only after the source home passed the platform and version
                        // checks, and before storage is added.
                        if (m_uaOp != null) {

                            if (!m_imageTypeInfo.getAllUserActionList(UserActionOperationType.IMPORT_IMAGE, true).isEmpty()) {
                                Trace.out("running pre hooks ...");
                                m_uaOp.execute(m_imageTypeInfo, UserActionOperationType.IMPORT_IMAGE, true);
                            }

                        }
                        break;

                    case CREATE_ACFS:
                        Trace.out("creating ACFS ...");
                        writeMessage(m_msgBndl.getMessage("1186", false));
                        image = addStorage();
                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null) {
                            Trace.out("interrrupted ...");
                            return ghopIntrupt;
                        }
                        Trace.out("Created ACFS and image meta data");
                        // Later tasks use this path as the pull target and the chown target.
                        acfsPath = image.getHomePath();
                        Trace.out("ACFS path = %s", acfsPath);
                        break;

                    case GET_USER_ID:
                        // source userid info
                        userID = getUserIDInfo(((pathOwner != null) ? pathOwner : homeInfo.getOwner()), tgtNode, uInfo);
                        Trace.out("source home path = %s", acfsPath);
                        break;

                    case CHOWN_DIR:
                        // This gives ACFS to the source owner's uid, so the pull can write as that
                        // user.
                        int id = userID.getUserIDInfo().getID();
                        Trace.out("chowning ACFS path %s to %d", acfsPath, id);
                        chownDir(acfsPath, Integer.toString(id));
                        Trace.out("chowned ACFS path");
                        break;

                    case PULL_DIR:
                        // pull directory
                        Trace.out("pulling source home into ACFS path ...");
                        // The pull result replaces the default return value and becomes what this
                        // method returns.
                        pullDirRetVal = pullDir(srcPath, tgtNode, uInfo, acfsPath, userID, false);
                        Trace.out("pulled source home into ACFS path");
                        break;

                    case CHOWN_DIR_GIUSER:
                        Trace.out("chowning ACFS path %s to GI user ...", acfsPath);
                        // After the pull, ownership moves to the GI user.
                        chownDir2GIUser(acfsPath);
                        Trace.out("chowned ACFS path");
                        break;
                }
            }
            Trace.out("completed all workflow tasks");

            // update image
            String imgSizeStr = getParamValue(InternalParameter.IMAGE_SIZE.toString());
            // Only non-software images record a platform. This reads homeInfo, so GET_HOME_INFO
            // must be in the task list whenever the base type is not SOFTWARE.
            Integer platformID = (baseType != BaseImageType.SOFTWARE) ? new Integer(homeInfo.getPlatformID()) : null;
            // The size is read back from the parameter set during GET_HOME_INFO, not from the
            // local variable.
            updateImage(imageName, Integer.valueOf(imgSizeStr), platformID, patches, bugNumbers, Boolean.TRUE);

            // create the RHP marker file in the image home
            createRHPMarkerFile(acfsPath, imageName);

            // executing post operation useractions
            Trace.out("executing post operation useractions, if any ...");
            if (m_uaOp != null) {

                // Cleanup and releasing m_uaOp happen only when post hooks actually ran. Otherwise
                // the user action directory is left in place.
                if (!m_imageTypeInfo.getAllUserActionList(UserActionOperationType.IMPORT_IMAGE, false).isEmpty()) {
                    Trace.out("running post hooks ...");
                    m_uaOp.execute(m_imageTypeInfo, UserActionOperationType.IMPORT_IMAGE, false);

                    // Local cleanup               
                    Trace.out("cleaning up useraction directory ...");
                    m_uaOp.cleanup();
                    m_uaOp = null;
                }

            }

            Trace.out("imported remote home");
        } catch (ACEException | EntityNotExistsException | CompositeOperationException
                | ImageException | OperationException | RepositoryException e) {
            Trace.out(e.getClass().getName());
            Trace.out(e);
            // Only the listed checked exceptions are wrapped with message 1257 and the image name.
            // Runtime exceptions propagate unchanged.
            throw new OperationException(m_msgBndl.getMessage("1257", true, new Object[] {imageName}), e);
        }

        return pullDirRetVal;
    }

    /*
     * method to create export fs for an image and run export on that fs
     */
    String importIntoInternalRHPS() throws OperationException {
        // This creates storage for the image, adds an HA NFS export for it, starts that export,
        // and returns the HAVIP address and export path.
        validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_importIntoInternalRHPS-01");
        String ckptName = null;
        try {
            String clientOpt = getArgValue(GridHomeOption.CLIENT.toString());
            String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
            SiteFactory sfact = SiteFactory.getInstance(m_repository);

            // A CLIENT argument overrides the caller's cluster name when the site is looked up.
            if (clientOpt != null) {
                clusterName = clientOpt;
            }

            Site site = sfact.fetchSite(clusterName);
            String subnet = site.getSubnet();
            // When the site has no subnet, or only blanks, the export is opened to every client
            // ("*"). Export options are still derived from the raw subnet value.
            String exportClients = (subnet != null && !subnet.trim().isEmpty()) ? subnet : "*";
            Trace.out(   "Export to clients " + exportClients  );
            Trace.out(   "ImportIntoImage Subnet: " + subnet  );

            //Filesystem resource creation
            String imgName = getArgValue(GridHomeOption.IMAGE.toString());
            Trace.out("PLSNR: Adding storage for image...");
            writeMessage(m_msgBndl.getMessage("1186", false));
            Image image = addStorage();
            Trace.out("PLSNR: Storage added for image");

            //Export filesystem resource creation
            HANFSFactory nfsFact = HANFSFactory.getInstance();
            List<HAVIP> haVips = nfsFact.getHAVIPs();
            // Random.nextInt requires a positive bound, so an empty HAVIP list throws
            // IllegalArgumentException before any export is added.
            int randnum = new Random().nextInt(haVips.size());
            Trace.out("random number for vip = " + randnum);
            HAVIP havip = haVips.get(randnum);

            SuperUserCmd sCmd = new SuperUserCmd();
            String expopt = getExportOptions(subnet);
            
            ckptName = GHOperationType.IMG_CREATE.GH_IMG_ADDEXP.toString();  
            // START is written first, and the step is then skipped if the checkpoint already reads
            // TRUE. A rerun resumes after steps that finished in an earlier attempt.
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

            if ( ! (readGHCheckpoint(ckptName).equals("TRUE"))) {  

                String cmd = "addexportfs";
                String[] exportArgs = {cmd, havip.getUserAssignedName(), 
                                       getInternalName(imgName, true), image.getHomePath(),
                                       exportClients, expopt, "GH_EXPORT"};  
                Trace.out(   "Add ExportFS Command is ..." + cmd  );
                Trace.out( "PLSNR: Adding export file system for " + image.getImageName() + "...");
                writeMessage(m_msgBndl.getMessage("_011",false,new Object[] {image.getImageName()}));
                sCmd.submit("GH_SRVMHELPER", exportArgs);
                Trace.out("PLSNR: Export file system added.");

                // SUC is recorded only after the add succeeds, so a failed add is retried on the
                // next run.
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            } else {
                Trace.out("Add exportfs for import image  already performed") ;
            }

            // Starting the export needs the export added above, so the two checkpoints keep this
            // order.
            ckptName = GHOperationType.IMG_CREATE.GH_IMG_STREXP.toString();  
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

            if ( ! (readGHCheckpoint(ckptName).equals("TRUE"))) {  

                Trace.out("PLSNR: Starting export file system for image "
                          + image.getImageName() + "...");
                writeMessage(m_msgBndl.getMessage("1182",false,new Object[] {image.getImageName()}));
                sCmd.submit("GH_StartExportFS", new String[] {
                				"-name",  getInternalName(imgName, true)} );
                Trace.out("PLSNR: Export file system started.");

                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            } else {
                Trace.out("Start exportfs for import image already performed");
            }

            // The export is reached through the chosen HAVIP's IP address, not its name.
            String haName = havip.address().getHostAddress();

            return GridHomeActionResult.genSuccessRetValue(new String[]{"havipname=" + haName,
                               "expPath=" + image.getHomePath()});
        
        } catch (AsmClusterFileSystemException e) {
            Trace.out(   "AsmClusterFileSystemException:  " + e.getMessage()  );
            throw new OperationException(e);
        } catch (ImageException e) {
            Trace.out(   "ImageException:  " + e.getMessage()  );
            throw new OperationException(e);
        } catch (UtilException e) {
            Trace.out(   "UtilException:  " + e.getMessage()  );
            throw new OperationException(e);
        } catch (NotExistsException e) {
            Trace.out(   "NotExistsException:  " + e.getMessage()  );
            throw new OperationException(e);
        } catch (SoftwareModuleException e) {
            Trace.out(   "SoftwareModuleException:  " + e.getMessage()  );
            throw new OperationException(e);
        } catch (RepositoryException e) {
            Trace.out(   "RepositoryException:  " + e.getMessage()  );
            throw new OperationException(e);
        } catch (SiteException e) {
            Trace.out(   "SiteException:  " + e.getMessage()  );
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            Trace.out(   "EntityNotExistsException:  " + e.getMessage()  );
            throw new OperationException(e);
        }
    }

    // get identity updated patches
    private List<String> getIdPatchesImage(String nodeName, String homePath, Version dbVersion,
                                           String homeOwner) throws SoftwareHomeException {

        OracleDBHomeImpl dbImpl = new OracleDBHomeImpl();
        String patches = dbImpl.getIdPatches(nodeName, homePath, dbVersion, homeOwner, true);
        // The comma-separated result becomes a fixed-size list backed by the split array.
        return Arrays.asList(patches.split(","));

    }

    // get bug numbers
    private List<String> getBugNumbersImage(String nodeName, String homePath, Version dbVersion,
                                            String homeOwner) throws SoftwareHomeException {

        OracleDBHomeImpl dbImpl = new OracleDBHomeImpl();
        String bugNumbers = dbImpl.getBugNumbers(nodeName, homePath, dbVersion, homeOwner, true);
        // The comma-separated result becomes a fixed-size list backed by the split array.
        return Arrays.asList(bugNumbers.split(","));

    }

    /*
     * Stops and removes the image's export file system, then updates the
     * image home owner and metadata and marks the image complete.
     */
    public String cleanupImgExportFS() throws OperationException {
        validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_cleanupImgExportFS-01");
        try {
            String imageName  = getArgValue(GridHomeOption.IMAGE.toString());
            getArgValue(GridHomeOption.PATH.toString());
            getArgValue(GridHomeOption.PATHOWNER.toString());
            String expName    = getInternalName(imageName, true);
            //Stop the exportFS and remove it.
            Trace.out("Stopping and removing Export file system");
            HANFSFactory nfsfact = HANFSFactory.getInstance();
            ExportFS expfs = nfsfact.getExportFS(expName);
            // The export is stopped before it is removed. An export that is already stopped raises
            // AlreadyStoppedException, which ends the method before removal.
            expfs.stop(true);
            SuperUserCmd sCmd = new SuperUserCmd();
            sCmd.submit("GH_RemoveExportFS", new String[] {
                        "-name", expName}, m_plsnr);
            ImageFactory imageFact = ImageFactory.getInstance(m_repository);
            Image image = imageFact.fetchImage(imageName);

            ImageType imgType = image.getImageType();
            String homePath = image.getHomePath();
            Trace.out("changing ownership of image home" + homePath);
            SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
            SoftwareHome swHome = swfact.getSoftwareHome(imgType.getBaseType());
            // The image home is handed to the CRS user before metadata is written.
            swHome.changeOwner(homePath,new Util().getCRSUser());
            Trace.out("change owner done updating image");
            createRHPMarkerFile(homePath,imageName);
            String   imgSizeStr = getParamValue(InternalParameter.IMAGE_SIZE.toString());
            Trace.out("image size is " + imgSizeStr);
            // A missing or non-numeric IMAGE_SIZE throws NumberFormatException, which none of the
            // catches below wrap.
            image.setImageSize(Integer.parseInt(imgSizeStr));
            Trace.out("Image Size set successfully");

            List <String> patches = new ArrayList();
            List <String> bugNumbers = new ArrayList();
            // platform
            if (!imgType.isType(BaseImageType.SOFTWARE)) {
                OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
                String imgPl = dbHomeImpl.getPathPlatform(homePath);
                image.setPlatform(imgPl);
                Trace.out("Image platform is set successfully");

                String patchesStr = getParamValue(InternalParameter.ID_PATCHES.toString());
                String bugNumsStr = getParamValue(InternalParameter.BUG_NUMS.toString());
                patches = Arrays.asList(patchesStr.split(","));
                bugNumbers = Arrays.asList(bugNumsStr.split(","));
            }

            image.setPatchesList(patches);
            Trace.out("Image patches were set successfully");

            image.setBugNumbersList(bugNumbers);
            Trace.out("Image bugNumers were set successfully");

            // All setters above only change the in-memory image. The single updateImage call
            // persists them together with the complete flag.
            image.setComplete(true);
            imageFact.updateImage(image);
            Trace.out(   "update image done"  );

            return GridHomeActionResult.genSuccessOutput(new String[] {
                           });
        } catch (ACEException e) {
            Trace.out(   "ACEException: " + e.getMessage()  );
            throw new OperationException(e);
        } catch (AlreadyStoppedException e) {
            Trace.out(   "AlreadyStoppedException: " + e.getMessage()  );
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            Trace.out(   "EntityNotExistsException: " + e.getMessage()  );
            throw new OperationException(e);
        } catch (ImageException e) {
            Trace.out(   "ImageException: " + e.getMessage()  );
            throw new OperationException(e);
        } catch (ImageTypeException e) {
            Trace.out(   "ImageTypeException: " + e.getMessage()  );
            throw new OperationException(e);
        } catch (NotExistsException e) {
            Trace.out(   "NotExistsException: " + e.getMessage()  );
            throw new OperationException(e);
        } catch (RepositoryException e) {
            Trace.out(   "RepositoryException: " + e.getMessage()  );
            throw new OperationException(e);
        } catch (SoftwareModuleException e) {
            Trace.out(   "SoftwareModuleException: " + e.getMessage()  );
            throw new OperationException(e);
        } catch (UtilException e) {
            Trace.out(   "UtilException: " + e.getMessage()  );
            throw new OperationException(e);
        } catch (SoftwareHomeException e) {
            Trace.out(   "SoftwareHomeException: " + e.getMessage()  );
            throw new OperationException(e);
        }
    }

    @Override
    public  String delete() throws OperationException {
        String retval = null;
        try {
            preOp();
            retval = internalDelete();
        } catch (OperationException e) {
            Trace.out(   "OperationException: " + e.getMessage()  );
            retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            throw e;
        } finally {
            retval = postOp(retval);
        }
        return retval;
    }
}
