package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.Arrays;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.nfs.NFS;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.nfs.NFSFactory;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.swhome.OracleGIHome;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Working-copy operation. m_imgName and m_wcName build the internal names used for ACFS and NFS
 * paths. m_user falls back to the USERNAME parameter when it is not set.
 */
public class WorkingCopyOperationImpl extends BaseOperationImpl
        implements WorkingCopyOperation {

    String m_imgName = null;
    String m_wcName = null;
    String m_user = null;
    boolean m_isSingleNodeProv = false;



    /**
     * Adds a working copy on the client cluster and must run in the GHC container. Order: resolve
     * the base and storage type, create the mount point, commit the site and path on the server,
     * mount the server export over NFS, copy the home contents, provision the home, then remove
     * the NFS resource. Most steps are guarded by checkpoints so a rerun skips the ones already
     * recorded. Server-side update failures return the server output instead of throwing.
     */
    String addInternalRHPC() throws OperationException {
        validateContainer(GHOperationCommonImpl.ContainerType.GHC,
                "WCOI_addInternalRHPC-01");

        try {

            boolean isShared = true;

            String havipName = getParamValue(InternalParameter.HAVIPNAME
                    .toString());
            String expPath = getParamValue(InternalParameter.EXPORTPATH
                    .toString());
            String mtPath = getArgValue(GridHomeOption.PATH.toString());
            Trace.out("mtPath option value = "+mtPath);
            String localPath = getArgValue(GridHomeOption.PATH.toString());
            String auPath = getArgValue(GridHomeOption.AUPATH.toString());
            String node = getArgValue(GridHomeOption.NODE.toString());

            String stTypeStr = getArgValue(GridHomeOption.STORAGETYPE.toString());
            StorageType stType = StorageType.LOCAL;//default
            GridHomeFactory ghFact = GridHomeFactory.getInstance();
            GridHomeClient ghc = ghFact.getGridHomeClient();
            ghc.setWorkingCopyExists(true);

            String imgTypeStr = getParamValue(InternalParameter.IMAGE_TYPE
                    .toString());
            String baseTypeStr = getParamValue(InternalParameter.BASE_TYPE
                    .toString());

            OracleDBHomeImpl dbHomeImpl = null;
            
            String imgSizeStr = null;
            String[] clusterNodes = null;
            boolean isSingleNodeProv = false;
            
            String isSingleNodeProvStr = getParamValue(InternalParameter.IS_SINGLE_NODE_PROV.toString());
            Trace.out("Single Node Provisioning status is: "+isSingleNodeProvStr);
            // Any value other than exactly "FALSE" enables single-node provisioning, so "false" or
            // "TRUE" both count as single node. Only an absent parameter or exactly "FALSE" keeps
            // it off.
            if (isSingleNodeProvStr != null && !isSingleNodeProvStr.equals("FALSE")) {
                isSingleNodeProv = true;
            }

            // BASE_TYPE wins over IMAGE_TYPE; with neither set, the base type defaults to
            // ORACLEDBSOFTWARE.
            BaseImageType baseType = BaseImageType.ORACLEDBSOFTWARE;
            if (baseTypeStr != null) {
                baseType = BaseImageType.getEnumMember(baseTypeStr);
            } else if (imgTypeStr != null) {
                baseType = BaseImageType.getEnumMember(imgTypeStr);
            }
            // GI software is always placed on LOCAL storage, whatever storage type was requested.
            if (baseType == BaseImageType.ORACLEGISOFTWARE) {
                stTypeStr = StorageType.LOCAL.toString();
            }

            // Storage is auto-detected only when neither a storage type nor a path was given. A
            // client with a disk group gets RHP_MANAGED; without one, NotExistsException is caught
            // and LOCAL stays.
            if (stTypeStr == null && localPath == null) {
                try {
                    oracle.cluster.asm.DiskGroup ghcDg = ghc.diskGroup();
                    if (ghcDg != null) {
                        stType = StorageType.RHP_MANAGED;
                    }

                } catch (oracle.cluster.util.NotExistsException ex) {
                    // GHC not configured with disk group
                    // default to local
                    Trace.out("GHC is not configured with a disk group "
                            + ex.getMessage());
                }
            } else {
                stType = StorageType.getEnumMember(stTypeStr);
            }

            // mtPath and localPath both come from the PATH argument, so they are null together and
            // both fall back to MOUNT_PATH.
            if (mtPath == null) {
                // if mt path null get it from param.
                mtPath = getParamValue(InternalParameter.MOUNT_PATH.toString());
                localPath = getParamValue(InternalParameter.MOUNT_PATH.toString());
            }

            Trace.out("mtPath = "+mtPath);
            if (m_user == null) {
                m_user = getParamValue(InternalParameter.USERNAME.toString());
            }

            String effectiveUserClient = getParamValue(InternalParameter.EFFECTIVE_USER.toString());
            String effectiveUser = null;
            if (effectiveUserClient != null) {
                // Only the first field of the client ID is used as the effective user.
                effectiveUser = splitClientID(effectiveUserClient)[0];
            } else {
                Trace.out("effectiveUserClient cannot be null");
            }
            
            // if not already exists, create mount point on client cluster
	    	if (mtPath != null) {
				dbHomeImpl = new OracleDBHomeImpl(mtPath);
				Trace.out("if not already exists, creating path "+mtPath+" on client cluster with m_user: "+effectiveUser);
				// For single-node provisioning the mount directory is created only on the given
				// node; otherwise it is created on every node.
				if (isSingleNodeProv) {
			    	dbHomeImpl.createDir(effectiveUser, mtPath, new String[] {node});
			    	Trace.out("Now, path exists on node: "+node);
			    } else {
				    dbHomeImpl.createDir(effectiveUser, mtPath);
				    Trace.out("Now, path exists on all nodes.");
			    }
		   	}
            
	    	
	    	// check if space is available in local fs before LPM setup at client cluster side
	    	if (baseType == BaseImageType.ORACLEGISOFTWARE) {
	            // With no node given, CLUSTERNODES lists only the active nodes unless
	            // SOFTWARE_ONLY is present, in which case getNodeNames is used. With a node given,
	            // clusterNodes itself stays null, and that null is what reaches
	            // mountLayeredFileSystem later.
	            if (null == node) {
	                String swOnly = getArgValue(GridHomeOption.SOFTWARE_ONLY.toString());
	                clusterNodes = swOnly == null ? new ClusterUtil().getActiveNodes() :
	                    new ClusterUtil().getNodeNames();
	                    
	               setParameter(InternalParameter.CLUSTERNODES.toString(), arrToStr(clusterNodes));
	               Trace.out("clusternodes is being set to "+arrToStr(clusterNodes));
	            } else {
	                Trace.out("clusternodes is being set to "+node);
	                setParameter(InternalParameter.CLUSTERNODES.toString(), node);
	            }
	            
	            // Space is checked on the local path only when no auPath is given; with an auPath
	            // the check is done on the auPath before the copy.
	            if (localPath != null && auPath == null) {
                        Trace.out("Check if sufficient space is available for path :" + localPath);

                        try {
                            // Check if there is enough space in the partition
                            GHValidation ghval = new GHValidation(m_containerType, getParametersMap(),
                                    getArgumentsMap());
                            ghval.checkEnoughSpace(localPath);
                        } catch (GHValidationException ge) {
                            Trace.out("Hit exception while checking for space :" + ge.getMessage());
                            throw new OperationException(ge);
                        }
                    }
            }
            
			/*
			* commit the site and path of the working copy
			* on the server.
		 	*/
            setParameter(InternalParameter.IS_SITE_COMMITTED.toString(), "TRUE");
            setParameter(InternalParameter.IS_PATH_COMMITTED.toString(), "TRUE");
            // UPDATE_WC_COMMIT is TRUE only for this one server call and is reset right after.
            // Later UPDATE_WC_INFO calls therefore go out without the commit flag; if this call
            // throws, the flag is left TRUE.
            setParameter(InternalParameter.UPDATE_WC_COMMIT.toString(), "TRUE");

			Trace.out("Updating wc");
			try {
				String retVal = invokeRHPS(
						ServerProxy.ServerMethod.UPDATE_WC_INFO);
				GridHomeActionResult result = new GridHomeActionResult(retVal);
				if (!result.isSuccess()) {
					throw new OperationException(result.getAllOutputs());
				}
			} catch (GridHomeActionException e) {
				Trace.out("GridHomeActionException "+e.getMessage());
				throw new OperationException(e);
			}

            setParameter(InternalParameter.UPDATE_WC_COMMIT.toString(), "FALSE");

            String ckptname = null;
            String ckptState = null;
            // Example: with storage path /st, the home lands in /st/images/<internal image
            // name>/<SNAPSHOT_PATH>/<internal wc name>/swhome.
            if (stType == StorageType.RHP_MANAGED) {
                String localHomePath = getACFSHomePath(ghc.getStoragePath(),
                                m_imgName, m_wcName);
                setParameter(InternalParameter.LOCAL_HOMEPATH.toString(), localHomePath);
                writeMessage(m_msgBndl.getMessage("1326", false,
                                new Object[] { localHomePath }));
            }
            String localFSExistStr = getParamValue(InternalParameter.LOCAL_FSEXIST.toString());
            boolean localFSExist = (localFSExistStr != null &&
                                    localFSExistStr.equals("TRUE"));
            
            String wkcName = getInternalName(m_wcName, false);
            // For LOCAL and RHP_MANAGED the client path is replaced by the NFS mount point. If the
            // internal name were wc1, mtPath becomes /mnt/wc1.
            if (stType == StorageType.LOCAL ||
                    stType == StorageType.RHP_MANAGED) {
                mtPath = "/mnt"+File.separator + wkcName;
            }
            Trace.out("Does local fs exists? "+localFSExist);
            // The export is mounted only when LOCAL_FSEXIST is not exactly "TRUE". For GI the
            // working copy info is pushed to the server once more first.
            if (!localFSExist) {
                if (baseType == BaseImageType.ORACLEGISOFTWARE) {
                    // update the wc info again
                    String retVal = invokeRHPS(
                            ServerProxy.ServerMethod.UPDATE_WC_INFO);
                    GridHomeActionResult result = new GridHomeActionResult(retVal);
                    if (!result.isSuccess()) {
                        return retVal;
                    }
                }

                // mount the file system through srvm infra
                Trace.out("PLSNR: Mounting filesystem...");
                writeMessage(m_msgBndl.getMessage("_004", false));
                NFSFactory nfsFact = NFSFactory.getInstance();
                ckptname = GHOperationType.WC_ADD.GH_WC_MNT.toString();
                ckptState = writeCkptStart(ckptname);

                Trace.out("Checking check point file for mountfs..");
                NFS nfs;
                // "FALSE" means this step has not completed yet. In any other state the NFS
                // resource must already exist under the internal name, or the operation fails with
                // NotExistsException.
                if (ckptState.equals("FALSE")) {
                    (new Util()).getCRSHome();
                    Trace.out("Trying to fetch NFS resource with name ..." + wkcName);
                    try {
			// An existing resource with the same name is reused, and its own mount point replaces
			// /mnt/<name>.
			nfs = nfsFact.getNFSbyName(wkcName);
			mtPath = nfs.getMountPointPath();
                        Trace.out("NFS resource already exists..so changing mtPath to .." + mtPath);
		    } catch(oracle.cluster.util.NotExistsException e) {
		        Trace.out("NFS resource doesn't exists...create it...");
			String cmd = "addnfs";
			// Argument order is fixed for the helper: command, mount path, resource name, HAVIP,
			// export path, fsoptions flag with a literal pair of single quotes, then the user.
			String[] mntargs ={ cmd, mtPath, wkcName, havipName,
				expPath, "-fsoptions", "''", m_user};

			Trace.out("Command is ..." + cmd);
			Trace.out("mount arguments are ..." + Arrays.toString(mntargs));

			SuperUserCmd sCmd = new SuperUserCmd();
			sCmd.submit("GH_SRVMHELPER", mntargs);

			// The new resource is looked up by mount path and flagged as created here, which the
			// final cleanup relies on when it removes it.
			nfs = nfsFact.getNFS(mtPath);
                        Trace.out("Setting Gridhome created resource flag to true");
                        nfs.setGHCreated(true);
		    }

                    writeCkptSuc(ckptname);
                } else {
		    Trace.out("Fetching NFS resource with name " + wkcName);
		    try {
                        nfs = nfsFact.getNFSbyName(wkcName);
                        mtPath = nfs.getMountPointPath();
                        Trace.out("NFS resource already exists. Changing mtPath to .." + mtPath);
                    } catch(oracle.cluster.util.NotExistsException e) {
			Trace.out("NotExistsException "+e.getMessage());
			throw new OperationException(e);
		    }
		}
		try{
                    // A resource that is already running is accepted, so a rerun after a partial
                    // mount still proceeds.
                    nfs.start();
	        } catch(oracle.cluster.util.AlreadyRunningException ae) {
			Trace.out("Already Running Exception ..." + ae.getMessage());
		}
                Trace.out("after mount file system ");
            }

            String agPath = null;
            // if storage type is local or RHP managed
            if ((stType == StorageType.LOCAL || stType == StorageType.RHP_MANAGED)) {

                // The base type is resolved again from BASE_TYPE only. IMAGE_TYPE is not consulted
                // here, so without BASE_TYPE this block treats the image as ORACLEDBSOFTWARE.
                baseTypeStr = getParamValue(InternalParameter.BASE_TYPE
                        .toString());
                imgSizeStr = getParamValue(InternalParameter.IMAGE_SIZE
                        .toString());

                baseType = BaseImageType.ORACLEDBSOFTWARE;
                if (baseTypeStr != null) {
                    baseType = BaseImageType.getEnumMember(baseTypeStr);
                }
                // The mount path is handed to the CRS user only on a fresh mount, for a
                // cluster-wide, non-cluster-copy working copy.
                if (!localFSExist && !isSingleNodeProv && !"TRUE".equals(getParamValue(InternalParameter.ADD_WC_CLUSTER_COPY.toString()))) {
                    /* change the owner and group of the mount path */
                    SoftwareHomeFactory swHomeFact = SoftwareHomeFactory
                            .getInstance();
                    SoftwareHome swHome = swHomeFact.getSoftwareHome(baseType);
                    String crsUser = (new Util()).getCRSUser();
                    swHome.changeOwnerAndGroup(mtPath, crsUser);
                }
                if (localPath != null) {
                    Trace.out("non acfs path, checking for sharedness");
                    // Sharedness is recorded as HOME_SHARED and sent to the server before copying;
                    // a server failure returns its output.
                    isShared = isSharedPath(localPath, m_user);
                    Trace.out("isShared Path....." + isShared);
                    if (isShared) {
                        setParameter(InternalParameter.HOME_SHARED.toString(),
                                "TRUE");
                    } else {
                        setParameter(InternalParameter.HOME_SHARED.toString(),
                                "FALSE");
                    }
                    String retVal = invokeRHPS(
                            ServerProxy.ServerMethod.UPDATE_WC_INFO);
                    GridHomeActionResult result = new GridHomeActionResult(retVal);
                    if (!result.isSuccess()) {
                        return retVal;
                    }
                } else if (baseType != BaseImageType.ORACLEGISOFTWARE) {
                    Trace.out("creating local acfs copy");
                    // A missing or non-numeric IMAGE_SIZE raises NumberFormatException, which none
                    // of the catch blocks below handle.
                    int imgSize = new Integer(imgSizeStr);
                    Trace.out("imgSize = "+imgSize);
                    int imgSizeGB = getImageSizeToBeCreated(imgSize, baseType);
                    createLocalStorage(imgSizeGB);
                }

                // copy the home contents to the cluster nodes, the given node or the local node
		        String srcWCLPM;
                agPath = getArgValue(GridHomeOption.AGPATH.toString());
                if (baseType == BaseImageType.ORACLEGISOFTWARE) {
                    srcWCLPM = getParamValue(InternalParameter.USE_LPM.toString());
                    Trace.out("auPath is " + auPath);
                    Trace.out("srcWCLPM is "+srcWCLPM);
                    if (null == auPath) {
                        if (null == node) {
                            doClusterCopy(mtPath, isShared);
                        } else {
                            doCopyToNode(mtPath, isShared, node);
                        }
                    } else {
                        // GI with an auPath: create it, check its space, copy into it, then change
                        // its owner under a checkpoint.
                        try {
                            SoftwareHomeFactory swfact =
                                    SoftwareHomeFactory.getInstance();
                            OracleGIHome gihome =
                                    (OracleGIHome) swfact.getSoftwareHome(baseType,
                                            m_plsnr);
                            gihome.createDir(m_user, auPath);
                            GHValidation ghv = new GHValidation(m_containerType, getParametersMap(), getArgumentsMap());
                            ghv.checkEnoughSpace(auPath);
                            
                            doClusterCopy(mtPath, false, auPath);

                            ckptname = GHOperationType.WC_ADD.GH_WC_CHOWNGRP.toString();
                            ckptState = writeCkptStart(ckptname);

                            if (ckptState.equals("FALSE")) {
                                Trace.out("Change the owner and group of the auPath " + auPath);
                                gihome.changeOwnerAndGroup(auPath, m_user);
                                writeCkptSuc(ckptname);
                            }

                            // When USE_LPM is TRUE the NFS resource is removed and the method
                            // returns here. Layered FS setup, provHome and the final cleanup are
                            // all skipped.
                            if (null != srcWCLPM && srcWCLPM.equals("TRUE")) {
                                Trace.out("Return, nothing more to be done cleanup and exit");
                                NFSFactory nfsFact = NFSFactory.getInstance();
                                NFS nfs = nfsFact.getNFS(mtPath);
                                try {
                                    nfs.stop(true);
                                } catch (oracle.cluster.util.AlreadyStoppedException ase) {
                                    Trace.out("nfs resource for " + mtPath + " has already been stopped");
                                }
                                nfs.remove(true);
                                return GridHomeActionResult.genSuccessOutput(new String[]{});
                            }

                            /* Layered FS setup:                                         */
                            /* 1) create the agPath                                      */
                            /* 2) set up LPM for the auPath, agPath and local path       */
                            /* 3) mount the layered FS                                   */

                            Trace.out("Create the ag path");
                            gihome.createDir(m_user, agPath);

                            // Each layered FS step has its own checkpoint, so a rerun skips the
                            // steps already completed.
                            ckptname = GHOperationType.WC_GI_ADD.GH_GI_LPMSETUP.toString();
                            ckptState = writeCkptStart(ckptname);

                            if (ckptState.equals("FALSE")) {
                                gihome.setupLPM(auPath, agPath, localPath);
                                writeCkptSuc(ckptname);
                            }

                            ckptname = GHOperationType.WC_GI_ADD.GH_GI_LPMMOUNT.toString();
                            ckptState = writeCkptStart(ckptname);

                            if (ckptState.equals("FALSE")) {
                                GHStorageFactory storageFact =
                                        GHStorageFactory.getInstance();

                                storageFact.mountLayeredFileSystem(auPath, agPath,
                                        localPath, clusterNodes, m_user);
                                writeCkptSuc(ckptname);
                            }
			        } catch (SoftwareHomeException | GHCommonException | GHValidationException  e) {
                                Trace.out("Exception durng setup of LPM home : "
                                        + e.getMessage());
                                throw new OperationException(e);
                            }

		        }
                } else {
                    Trace.out ("auPath is " + auPath);
                    if (null == auPath) {
                        // Copy target for non-GI homes: all nodes when ADD_WC_CLUSTER_COPY is
                        // TRUE, else the given node when the m_isSingleNodeProv field is set, else
                        // only the local node. This reads the field, not the local flag computed
                        // from the parameter.
                        if ("TRUE".equals(getParamValue(InternalParameter.ADD_WC_CLUSTER_COPY.toString()))) {
                            Trace.out("copying home contents to all nodes in RHPC cluster ...");
                            doClusterCopy(mtPath, isShared);//GH - will copy contents to all nodes
                            Trace.out("finished copying home contents to all nodes in RHPC cluster");
                        } else if (m_isSingleNodeProv) {
                            Trace.out("copying home contents to node "+node+" in RHPC cluster ...");
                            doCopyToNode(mtPath, isShared, node); 
                            Trace.out("finished copying home contents to node "+node+" in RHPC cluster");
                        } else {
                            Trace.out("copying home contents to local node in RHPC cluster ...");
                            doLocalCopy(mtPath, isShared); // copy to only local node
                            Trace.out("finished copying home contents to local node in RHPC cluster");
                        }
                    } else {
                        try {
                            if ("TRUE".equals(getParamValue(InternalParameter.ADD_WC_CLUSTER_COPY.toString()))) {
                                Trace.out ("Create path on all nodes of the cluster");
                                dbHomeImpl.createDir(effectiveUser, auPath);
                                doClusterCopy(mtPath, false, auPath);
                                dbHomeImpl.createDir(effectiveUser, agPath);
                                // clusterNodes is set to exactly the nodes that received the copy,
                                // so the layered mount covers the same set.
                                clusterNodes = (new ClusterUtil()).getActiveNodes();
                            } else if (m_isSingleNodeProv) {
                                Trace.out ("Create path on node: "+node+" of the cluster");
                                dbHomeImpl.createDir(effectiveUser, auPath, new String[] {node});
                                doCopyToNode(mtPath, false, node, auPath);
                                dbHomeImpl.createDir(effectiveUser, agPath, new String[] {node});
                                clusterNodes = new String[]{node};
                            } else {
                                Trace.out ("Create path on local node of the cluster");
                                String localHostName = (new Util()).getLocalHostName();
                                dbHomeImpl.createDir(effectiveUser, auPath, new String[] {localHostName});
                                doLocalCopy(mtPath, false, auPath);
                                dbHomeImpl.createDir(effectiveUser, agPath, new String[] {localHostName});
                                clusterNodes = new String[]{localHostName};
                            }

                            ckptname = GHOperationType.WC_ADD.GH_WC_LPMMOUNT.toString();
                            ckptState = writeCkptStart(ckptname);

                            if (ckptState.equals("FALSE")) {
                                GHStorageFactory storageFact =
                                        GHStorageFactory.getInstance();

                                storageFact.mountLayeredFileSystem(auPath, agPath,
                                        localPath, clusterNodes, m_user);
                                writeCkptSuc(ckptname);
                            }
            		    } catch (UtilException | GHCommonException e) {
                                Trace.out("Exception during setup of LPM home : "
                                        + e.getMessage());
                                throw new OperationException(e);
                            }
                    } 
                    Trace.out("finished copying home contents to all nodes in RHPC cluster");
                }
            }

            Trace.out("PLSNR: Filesystem mounted.");
            Trace.out("PLSNR: Provisioning home...");
            writeMessage(m_msgBndl.getMessage("_005", false));
            // provision home here 
            provHome();
            Trace.out("PLSNR: OracleHome provisioned");
            writeMessage(m_msgBndl.getMessage("_003", false));
            // we are done with copy lets remove the file system
            if (baseType != BaseImageType.ORACLEGISOFTWARE) {
                ckptname = GHOperationType.WC_ADD.GH_WC_ADD.toString();
                writeCkptSuc(ckptname);
            }
            // The NFS resource is always removed for LOCAL storage, but for RHP_MANAGED only when
            // this run mounted it. An already-stopped resource is tolerated before removal.
            if (stType == StorageType.LOCAL || (stType == StorageType.RHP_MANAGED && !localFSExist)) {
                    NFSFactory nfsFact = NFSFactory.getInstance();
                    NFS nfs = nfsFact.getNFS(mtPath);
                    try {
                            nfs.stop(true);
                    } catch(oracle.cluster.util.AlreadyStoppedException ase) {
                            Trace.out("nfs resource for " + mtPath + " has already been stopped");
                    }
                    nfs.remove(true);
            }
            
            return GridHomeActionResult.genSuccessOutput(new String[]{});
        } catch (ImageTypeException e) {
            Trace.out("ImageTypeException: "+e.getMessage());
            throw new OperationException(e);
        } catch (SoftwareHomeException e) {
            Trace.out("SoftwareHomeException: "+e.getMessage());
            throw new OperationException(e);
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: "+e.getMessage());
            throw new OperationException(e);
        } catch (GridHomeClientException e) {
            Trace.out("GridHomeClientException: "+e.getMessage());
            throw new OperationException(e);
        } catch (ClusterException e) {
            Trace.out("ClusterException: "+e.getMessage());
            throw new OperationException(e);
        } catch (ClusterUtilException e) {
            Trace.out("ClusterUtilException: "+e.getMessage());
            throw new OperationException(e);
        } catch (UtilException e) {
            Trace.out("UtilException: "+e.getMessage());
            throw new OperationException(e);
        } catch (oracle.cluster.util.NotExistsException e) {
            Trace.out("NotExistsException: "+e.getMessage());
            throw new OperationException(e);
        } catch (oracle.cluster.util.AlreadyRunningException e) {
            Trace.out("AlreadyRunningException: "+e.getMessage());
            throw new OperationException(e);
        } catch (oracle.cluster.nfs.NFSException e) {
            Trace.out("NFSException: "+e.getMessage());
            throw new OperationException(e);
        } catch (oracle.cluster.common.SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: "+e.getMessage());
            throw new OperationException(e);
        } 
    }

    /**
     * Builds <storagePath>/images/<internal image name>/<SNAPSHOT_PATH>/<internal wc name>/swhome.
     * The two getInternalName calls pass different flags for the image and the working copy.
     */
    private String getACFSHomePath(String storagePath, String imgName,
            String wcName) {
        String imagePath = storagePath + File.separator + "images";
        String acfsMtPath = imagePath + File.separator
                + getInternalName(imgName, true);
        String homePath = acfsMtPath + File.separator + GHConstants.SNAPSHOT_PATH
                + File.separator + getInternalName(wcName, false)
                + File.separator + "swhome";
        Trace.out("local acfs homePath = " + homePath);
        return homePath;
    }

    /**
     * Storage for a non-GI working copy; the GI variant passes true.
     */
    private WorkingCopy addStorageForWC()
            throws OperationException {
        return internaladdStorageForWC(false);
    }

    private WorkingCopy addStorageForGIWC()
            throws OperationException {
        return internaladdStorageForWC(true);
    }

}
