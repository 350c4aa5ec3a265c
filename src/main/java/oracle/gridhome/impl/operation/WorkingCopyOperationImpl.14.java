package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPoints;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.common.GHCheckPointsImpl;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

public class WorkingCopyOperationImpl extends BaseOperationImpl
        implements WorkingCopyOperation {

    /**
     * When true, removeStorageForWC skips snapshot deletion and ACFS user removal and only cleans
     * the repository and checkpoints.
     */
    boolean m_isStandalone = false;

    /**
     * Deletes the working copy's ACFS snapshot if one was created, then drops its owner from the
     * volume device unless still needed, deletes the repository record, its checkpoint directory
     * and, for non-SOFTWARE images, matching move/upgrade checkpoints. Every listed failure is
     * wrapped in OperationException.
     */
    private void removeStorageForWC()
            throws OperationException {
        getParamValue(InternalParameter.CLUSTERNAME.toString());
        try {
            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
            Trace.out("Workingcopy Name = " + wcName);

            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            if (!m_isStandalone) {
                String serverPath = wc.getServerPath();
                String ckptName = GHOperationType.WC_ADD.GH_WC_CRSNAP.toString();
                Trace.out("Check point Name is...." + ckptName);
                boolean isACFSCreated = false;
                // The snapshot is deleted only when the working copy add operation recorded its
                // create-snapshot checkpoint as "TRUE"; for any other value this block does
                // nothing.
                if ((readGHCheckpoint(ckptName)).equals("TRUE")) {
                    Trace.out("Check point create snapshot. SUCCESS...");
                    isACFSCreated = true;
                }
                if (isACFSCreated) {
                    Trace.out("storage type = " + wc.getStorageType().toString());
                    Trace.out("ACFS snapshot was created.....");
                    AsmClusterFileSystem acfs = findACFS(serverPath);
                    Trace.out(String.format("PLSNR: Deleting snapshot for working copy %s with working copy path %s...",
                            wcName, serverPath));
                    writeMessage(m_msgBndl.getMessage("1174", false, new Object[]{wcName, serverPath}));
                    // The snapshot is looked up by the internal name, the same name that keys the
                    // checkpoint directory below.
                    m_serverCommon.deleteSnapShot(acfs, getInternalName(wcName, false));

                    Trace.out("PLSNR: Snapshot deleted.");

                    ClusterUtil clusterUtil = new ClusterUtil();
                    String ghsClusterName = clusterUtil.getClusterName();
                    // ACFS user cleanup runs only when this server's cluster is the working copy's
                    // site (compared case-insensitively) and storage is NFS or RHP_MANAGED.
                    if (ghsClusterName.equalsIgnoreCase(wc.getSiteName()) &&
                            (wc.getStorageType() == StorageType.NFS || wc.getStorageType() == StorageType.RHP_MANAGED)) {
                        boolean isOtherSnapshotsOwner = false;
                        List<WorkingCopy> wcList = wcfact.fetchAllWorkingCopies();
                        String user = wc.getOwner().toString();
                        String splitUser = splitClientID(user)[0];
                        // When the owner's user part is the CRS user, the user is never removed
                        // from the ACFS device.
                        if (splitUser.equals(new Util().getCRSUser())) {
                            isOtherSnapshotsOwner = true;
                        } else {
                            // Another working copy, not this one, with the same full owner string
                            // on the same disk group (compared case-insensitively) and the same
                            // volume still needs the owner's access, so the user is kept.
                            for (WorkingCopy everyWc : wcList) {
                                if (wcName.equals(everyWc.getWorkingCopyName()))
                                    continue;
                                if (user.equals(everyWc.getOwner().toString()) &&
                                        wc.getDiskGroup().equalsIgnoreCase(everyWc.getDiskGroup()) &&
                                        wc.getVolume().equals(everyWc.getVolume())) {
                                    isOtherSnapshotsOwner = true;
                                    break;
                                }
                            }
                        }

                        if (!isOtherSnapshotsOwner) {
                            // The removal command takes the bare user part of the client ID, not
                            // the full owner string compared above.
                            user = splitClientID(user)[0];
                            String volDev = acfs.getVolumeDevice();
                            writeMessage(m_msgBndl.getMessage("_020", false, new Object[]{user, volDev}));
                            SuperUserCmd sCmd = new SuperUserCmd();
                            String cmd = "removeUserFromACFS";
                            String[] exportArgs = {cmd, user, volDev};
                            Trace.out("Remove ACFS User Command is ..." + cmd);
                            sCmd.submit("GH_SRVMHELPER", exportArgs);
                            Trace.out("User " + user + "has been removed from ACFS device" + volDev);
                        }
                    }
                }
            }

            ImageFactory ifact = ImageFactory.getInstance(m_repository);
            Image img = ifact.fetchImage(wc.getImageName());
            ImageType imgType = img.getImageType();
            Trace.out("deleting workingcopy from repository");
            wcfact.deleteWorkingCopy(wcName);

            Trace.out("deleting the checkpoint file");
            GHCheckPoints wcCkpt;
            wcCkpt = new GHCheckPointsImpl(getInternalName(wcName, false));

            // The file name is read before the cache is cleared; a null name means no checkpoint
            // directory is removed.
            String ckptFname = wcCkpt.getGHCkptfname();
            wcCkpt.clearGHCkptCache();

            Trace.out("check existence of  ckpt file " + ckptFname);
            if (ckptFname != null) {
                // Removes the parent directory of the checkpoint file, that is the working copy's
                // whole checkpoint base, on the local node only.
                String dirPath = (new File(ckptFname)).getParentFile().getAbsolutePath();
                Trace.out("Deleting ckpt base of this wc " + dirPath);
                String[] localNode = new String[]{Cluster.getLocalNode()};
                FileAndDirectoryUtil dir;
                dir = new FileAndDirectoryUtil(dirPath);
                dir.removeDir(null, localNode);
                Trace.out("Removed successfuly");
            }
            /*
             * remove the ghckpt of move upgrade  as well
             */
            if (imgType.getBaseType() != BaseImageType.SOFTWARE) {
                removeMoveUpgrChkPtFilePath(wcName);
            }
        } catch (AsmClusterFileSystemException |
                AdminHelperException |
                ClusterUtilException |
                ClusterException |
                FileAndDirectoryException |
                UtilException |
                EntityNotExistsException |
                ACEException |
                WorkingCopyException |
                RepositoryException |
                NotExistsException |
                ImageException |
                ImageTypeException |
                GHCommonException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        } catch (SoftwareModuleException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        }
    }

    /**
     * Remove the move/upgrade checkpoint directories
     * of the given wc
     * @param wcName
     * @throws OperationException
     */
    private void removeMoveUpgrChkPtFilePath(String wcName)
            throws OperationException {
        File ckptFilePath;
        try {
            String dirPath;

            GridHomeFactory ghFac = GridHomeFactory.getInstance();
            GridHomeServer ghs = ghFac.getGridHomeServer();
            String ckptBase = ghs.getCkptBase(); // get the ckptBase path

            // get the list of file names in the ckpt base directory
            ckptFilePath = new File(ckptBase);
            // File.list returns null when the checkpoint base is not a directory or cannot be
            // read; that case removes nothing.
            String[] filesPath = ckptFilePath.list();
            if (filesPath == null) {
                return;
            }

            /*
             * A move/upgrade checkpoint directory is named after its
             * source and destination working copies joined by '+'.
             * Remove those whose source or destination is wcName.
             */
            String[] localNode = new String[]{Cluster.getLocalNode()};
            for (String fpath : filesPath ) {
                dirPath = ckptBase + File.separator + fpath;
                File file = new File(dirPath);
                Trace.out("directory path = " + dirPath);

                // check whether file is directory
                if (file.isDirectory()) {
                    // working copy directory are appended with +
                    int index = fpath.lastIndexOf("+");
                    if (index != -1) {
                        String srcName = fpath.substring(0, index);
                        String destName = fpath.substring(index + 1);
                        Trace.out("srcName = " + srcName + ", destName = " + destName);
                        // delete the directory only if the directory corresponds to wcName
                        if (srcName.equals(wcName) || destName.equals(wcName)) {
                            GHCheckPoints wcCkpt;
                            wcCkpt = new GHCheckPointsImpl(fpath);
                            String ckptFname = wcCkpt.getGHCkptfname();
                            wcCkpt.clearGHCkptCache();

                            // A matching directory is removed only when its checkpoint file name
                            // is non-null.
                            if (ckptFname != null) {
                                Trace.out("Deleting ckpt base of previous move/upgrade operation: " + ckptFname);

                                FileAndDirectoryUtil dir;
                                dir = new FileAndDirectoryUtil(dirPath);
                                dir.removeDir(null, localNode);
                                Trace.out("Removed successfuly");
                            }
                        }
                    }
                }
            }
        } catch (ClusterException |
                FileAndDirectoryException |
                GHCommonException |
                GridHomeServerException |
                NotExistsException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        } catch (SoftwareModuleException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        }
    }

    /**
     * Fetches the working copy name based on the Source Home Path and Target Node if
     * specified.
     *
     * @param option fetch option
     * @return working copy name corresponding to the Source Home Path
     * @throws OperationException
     */
    String fetchWCName(String option)
            throws OperationException {
        // The empty string is the "no working copy found" result.
        String wcName = "";
        // Without a repository, the server is asked instead; a failed result is thrown with all
        // its outputs, and a missing WORKINGCOPY return value yields null.
        if (!isRepositoryAvailable()) {
            Trace.out("Fetching working copy name from GHS ...");
            try {
                String retVal =
                        invokeRHPS(ServerProxy.ServerMethod.FETCH_WC_NAME, option);
                Trace.out("retVal = " + retVal);
                GridHomeActionResult result = new GridHomeActionResult(retVal);
                if (!result.isSuccess()) {
                    throw new OperationException(result.getAllOutputs());
                }
                Map<String, String> retArgs = result.getReturnValues();
                wcName = retArgs.get(GridHomeOption.WORKINGCOPY.toString());
                Trace.out("Fetched working copy name from GHS: " + wcName);

                return wcName;

            } catch (GridHomeActionException e) {
                Trace.out("GridHomeActionException " + e.getMessage());
                throw new OperationException(e);
            }
        }

        Trace.out("Fetching working copy from repository ...");
        WorkingCopy wc = null;
        String clusterName = null;
        try {
            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);

            // Only this option performs a lookup; any other option returns the empty name.
            if (option.equals("fetch_by_homePath_nodeName")) {
                String homePath = getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());
                String nodeName = getArgValue(GridHomeOption.TARGETNODE.toString());

                if (homePath == null) {
                    Trace.out("Home path is not specified, no working copy is found");
                    return wcName;
                }

                homePath = homePath.trim();
                // get rid of trailing separator if any
                if (homePath.endsWith(File.separator) && homePath.length() > 1) {
                    homePath = homePath.substring(0, homePath.length() - 1);
                }

                // With no target node, the cluster name comes from the internal parameter and a
                // null node is passed to the lookup.
                if (nodeName == null) {
                    clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
                } else {
                    // Only the first of a comma-separated list is used: "n1,n2" gives "n1".
                    nodeName = nodeName.split(",")[0];
                    RemoteUserInfo uinfo = getRemoteUserInfo();
                    // The helper runs as the owner of bin/oracle in the home and reports the
                    // cluster name seen on that node.
                    String srcHomeUsr = RemoteFactory.getInstance().getFileOwner(homePath + File.separator +
                                    "bin" + File.separator + "oracle",
                            nodeName, uinfo);
                    Trace.out("Home user is..." + srcHomeUsr);
                    RHPHELPERUtil rhphelper = new RHPHELPERUtil(homePath, uinfo, srcHomeUsr);
                    clusterName = rhphelper.getClusterName(nodeName);
                }

                Trace.out("homePath: " + homePath + ", site: " + clusterName +
                        ", node: " + nodeName);

                wc = wcfact.fetchWorkingCopyByNode(homePath, clusterName, nodeName);
            }

            if (wc != null ) {
                wcName = wc.getWorkingCopyName();
            }
            Trace.out("working copy name is: " + wcName);

            return wcName;
        } catch (RepositoryException |
                WorkingCopyException |
            InvalidArgsException |
            CmdToolUtilException |
            CompositeOperationException |
            ExecException e) {
            Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(), e.getMessage()});
            throw new OperationException(e);
        }
    }

    /**
     * Fetches the info corresponding to the specified workingCopy name
     *
     * @param wcName working copy name
     * @return wc info object
     * @throws EntityNotExistsException if wcName doesn't exist
     * @throws OperationException       if an error occurs during fetching
     */
    WCInfo fetchWCInfo(String wcName)
            throws EntityNotExistsException, OperationException {
        // The WORKINGCOPY argument is replaced by wcName for the call and restored in finally, so
        // the caller's value is back in place whether the fetch succeeds or throws.
        String wcArg = getArgValue(GridHomeOption.WORKINGCOPY.toString());
        setArgument(GridHomeOption.WORKINGCOPY.toString(), wcName);
        try {
            return internalFetchWCInfo(wcName);
        } catch (EntityNotExistsException | OperationException e) {
            throw e;
        } finally {
            setArgument(GridHomeOption.WORKINGCOPY.toString(), wcArg);
        }
    }
}
