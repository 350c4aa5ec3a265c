package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.List;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.Volume;
import oracle.gridhome.swhome.OracleDBHome;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

public class WorkingCopyOperationImpl extends BaseOperationImpl 
  	                       implements WorkingCopyOperation
{
    boolean m_isSingleNodeProv = false;
    boolean m_isAttachPerformed = false;

    /* Database user post-hook action related members */
    protected UserActionOperationImpl m_uaOpForDatabase = null;
    protected WCInfo m_wcInfo = null;

    /**
     * Deletes a working copy on the GHC and returns a formatted result string. User-level refusals
     * come back as an EXCEPTION status string instead of being thrown. Checked failures from the
     * storage and cluster layers are wrapped in OperationException.
     */
    String deleteInternalRHPC() throws OperationException {
        validateContainer(GHOperationCommonImpl.ContainerType.GHC, 
                                                "WCOI_deleteInternalRHPC-01");
        String wcImgTypeStr = getParamValue(InternalParameter.IMAGE_TYPE.toString());
        String wcBaseImgTypeStr = getParamValue(InternalParameter.BASE_TYPE.toString());
        String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
        String homePath = null;
        BaseImageType baseType = null;
        try {
            // IMAGE_TYPE is tried first and BASE_TYPE is the fallback. If both fail to map, the
            // thrown exception wraps the first failure, not the second.
            baseType = BaseImageType.getEnumMember(wcImgTypeStr);
        } catch (ImageTypeException e) {
            try {
               baseType = BaseImageType.getEnumMember(wcBaseImgTypeStr);
            } catch (ImageTypeException ie) {
               Trace.out("ImageTypeException: " + ie.getMessage());
               throw new OperationException(e);
            }
        }
        // Software-only GI copies use their own cleanup path and return here, so none of the NFS,
        // ACFS or volume handling below runs for them.
        if (baseType == BaseImageType.ORACLEGISOFTWARE) {
           Trace.out("Perform operations for cleanup of s/w only GI WC on GHC");
           String clusterNodesStr = getParamValue(InternalParameter.CLUSTERNODES.toString());
           homePath = getParamValue(InternalParameter.HOMEPATH.toString());
           Trace.out("ClusterNodes is " + clusterNodesStr);
           // The first listed node performs the detach, and every listed node has its home
           // directories deleted.
           String[] clusterNodes = clusterNodesStr.split(",");
           String mtPath = "/mnt" + File.separator + getInternalName(wcName, false);
           String isWcComplete = getParamValue(InternalParameter.WC_COMPLETE.toString());
           String auPath = getParamValue(InternalParameter.AUPATH.toString());
           // An AUPATH value takes precedence over the completion flag and sends cleanup through
           // cleanupLPM alone.
           if (null != auPath) {
                   cleanupLPM(true, null, true);
           } else if ("TRUE".equals(isWcComplete)) {
              detachOracleHome(wcName, clusterNodes[0], null);
              deleteOracleHomeDirs(clusterNodes, null, true, null);
           } else {
              try {
                 detachOracleHome(wcName, clusterNodes[0], null);
              } catch (OperationException oe) { 
                 Trace.out("Ignored: Operation exception " + oe.getMessage());
                 writeMessage(m_msgBndl.getMessage("1547", false, new String[]{oe.getMessage()}));
              }
              try {
                 deleteOracleHomeDirs(clusterNodes, null, true, null);
              } catch (OperationException oe) {
                 Trace.out("Ignored: Operation exception " + oe.getMessage());
                 writeMessage(m_msgBndl.getMessage("1546", false, new String[]{oe.getMessage()}));
              }
              Trace.out("Remove mount point :" + mtPath);
              try {
                 removeNFS(mtPath);
              } catch (NFSException ne) {
                 Trace.out("Ignored: NFS Exception " + ne.getMessage());
                 writeMessage(m_msgBndl.getMessage("1549", false, new String[]{ne.getMessage()}));
              } catch (AlreadyRunningException ne) {
                 Trace.out("Ignored: AlreadyRunningException " + ne.getMessage());
              } catch (NotExistsException ne) {
                 Trace.out("Ignored: NotExistsException " + ne.getMessage());
              } catch (SoftwareModuleException ne) {
                 Trace.out("Ignored: SoftwareModuleException " + ne.getMessage());
                 writeMessage(m_msgBndl.getMessage("1549", false, new String[]{ne.getMessage()}));
              } catch (ClusterException ne) {
                 Trace.out("Ignored: ClusterException " + ne.getMessage());
                 writeMessage(m_msgBndl.getMessage("1549", false, new String[]{ne.getMessage()}));
              } catch (ClusterUtilException ne) {
                 Trace.out("Ignored: ClusterUtilException " + ne.getMessage());
                 writeMessage(m_msgBndl.getMessage("1549", false, new String[]{ne.getMessage()}));
              } catch (UtilException ne) {
                 Trace.out("Ignored: UtilException " + ne.getMessage());
                 writeMessage(m_msgBndl.getMessage("1549", false, new String[]{ne.getMessage()}));
              }
           }
           return GridHomeActionResult.genSuccessOutput(new String[0]);
        }
        String ckptState = GHCheckPointState.CKPTSTART.toString();
        boolean isDbExistonWC = false;
	try {
	    String dbName = getArgValue(GridHomeOption.DBNAME.toString());
	    String forceFlag = getArgValue(GridHomeOption.FORCE.toString());
            String mtPath = getParamValue(InternalParameter.MOUNT_PATH.toString());
            homePath = getParamValue(InternalParameter.HOMEPATH.toString());
            String username = getParamValue(InternalParameter.USERNAME.toString());
            String wcOwner = getParamValue(InternalParameter.WC_OWNER.toString());
            String wcNodeList = getParamValue(InternalParameter.WC_NODELIST.toString());
            String imageName = getParamValue(InternalParameter.IMAGE_NAME.toString());
            String isSingleNodeProvStr = getParamValue(InternalParameter.IS_SINGLE_NODE_PROV.toString());
            // This local variable, not the field of the same name, decides single-node handling in
            // the rest of this method.
            boolean m_isSingleNodeProv = (isSingleNodeProvStr != null && isSingleNodeProvStr.equals("TRUE"));
            String stTypeStr = getParamValue(InternalParameter.STORAGE_TYPE.toString());
            StorageType stType = StorageType.getEnumMember(stTypeStr);
            String localDG = getParamValue(InternalParameter.LOCAL_DG.toString());
            String localVol = getParamValue(InternalParameter.LOCAL_VOL.toString());
            boolean isLocalACFS = (localVol != null);
            String isSharedStr = getParamValue(InternalParameter.HOME_SHARED.toString());
            boolean isShared = (isSharedStr != null && isSharedStr.equals("TRUE"));
            String isLastSnapStr = getParamValue(InternalParameter.IS_LAST_SNAP.toString());
            boolean isLastSnap = (isLastSnapStr != null && isLastSnapStr.equals("TRUE"));
            String workingCopyExistsStr = getParamValue(InternalParameter.WORKINGCOPY_EXISTS.toString());
            boolean workingCopyExists = (workingCopyExistsStr != null && workingCopyExistsStr.equals("TRUE"));
            String wcVerstr = getParamValue(InternalParameter.DBSW_VER.toString());
            String clusterName = (new ClusterUtil()).getClusterName();
            String auPath = getParamValue(InternalParameter.AUPATH.toString());
            String agPath = getParamValue(InternalParameter.AGPATH.toString());

            /*
             * If -dbname is used along with a RHPC SI working copy, throw an exception.
             */
            if (dbName != null && baseType == BaseImageType.SOFTWARE) {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1189", true, new String[]{wcImgTypeStr});
                return (status + output);
            }
            Trace.out("Starting oraclehome deletion");
            if (stType == StorageType.NFS) {
               try {
                  startNFS(mtPath);
               } catch (OperationException e) {
                 if (e.getCause() instanceof NotExistsException) 
                    Trace.out("NotExistsException: " + e.getMessage());
                 else
                    throw e;
               }
            } else if (stType == StorageType.RHP_MANAGED) {

                // check to see if acfs is running
                String retVal = checkACFSRunning(homePath, dbName, wcName, GHOperationType.METHOD.DELETE_WORKINGCOPY);
                // A non-null value is already a complete formatted result and is returned
                // unchanged.
                if (retVal != null) {
                   return retVal;
                }
            }
            // acquire sw home, it should exists
            SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
            SoftwareHome swHome = swHomeFact.getSoftwareHome(baseType,
                                                             m_plsnr, homePath);
            if (baseType == BaseImageType.ORACLEDBSOFTWARE) {
                // The version parsed here is passed to the database delete, the running-database
                // check and the home removal.
                Version wcver = Version.getVersion(wcVerstr);
                /*
                 * Acuire and populate OracleDBHome entity with home and version info.
                 */
                OracleDBHome dbHome = (OracleDBHome) swHome;
                if (m_isSingleNodeProv) {
                    // This is a single node provisioning.
                    Trace.out("Setting isSingleNodeProv flag");
                    dbHome.setIsSingleNodeProv(true);
                    dbHome.setNodelist(wcNodeList);
                }

	    // With -dbname, only that database is deleted and the method returns before the home is
	    // removed. A database not registered under this home is refused with 1190.
	    if (dbName != null) {
                /*
                 * Delete the database if it belongs to this working copy home.
                 */
                isDbExistonWC = dbHome.isDBBelongsToDBHome(homePath, dbName);
                if (!isDbExistonWC) {
                    String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                    String output = GridHomeActionResult.generateOutput("PrGo", "1190", true,
                                                       new String[]{dbName, wcName});
                    return (status + output);
                }
                try {
                    // Working copy info is fetched at most once. If the entity is missing,
                    // m_wcInfo stays null and both DELETE_DATABASE hooks are skipped.
                    if (m_wcInfo == null)
                        m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));
                } catch (EntityNotExistsException e) {
                    Trace.out("EntityNotExistsException: " + e.getMessage());
                    Trace.out("Will be handled later");
                }
                if (m_wcInfo != null &&
                   !m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_DATABASE).isEmpty()) {
                   executePreDeleteDBUserAction(dbName, dbHome);
                }
                dbHome.deleteDatabase(homePath, dbName, wcOwner, wcver);
                if (m_wcInfo != null &&
                    !m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_DATABASE).isEmpty() &&
                    m_uaOpForDatabase != null) {
                    Trace.out("Executing post-hook for DELETE_DATABASE");
                    m_uaOpForDatabase.execute(m_wcInfo, UserActionOperationType.DELETE_DATABASE, false);
                    m_uaOpForDatabase.cleanup();
                    // The post-hook runner is cleaned up and cleared after one run.
                    m_uaOpForDatabase = null;
                }
                return GridHomeActionResult.genSuccessOutput(new String[0]);
            }
            //check if there are dbs still exist on this wc
            List<String> dbNameList = dbHome.getDatabaseNames(homePath);
            //if dblist is not empty, remove the wc_home only
            //when -force flag is specified.
            if (dbNameList.size() != 0) {
                // Registered databases block removal unless -force is given (1209). Even with
                // -force, any running database blocks it (1210). The running check looks under
                // mtPath, not homePath.
                if (forceFlag == null) {
                    String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                    String output = GridHomeActionResult.generateOutput("PrGo", "1209", true,
                                                          new String[]{wcName});
                    return (status + output);
                } else { //if -force specified, check if all dbs are shutdown.
                    List<String> dblist = dbHome.getRunningDBList(mtPath, wcver);
                    if (dblist.size() != 0) {
                        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                        String output = GridHomeActionResult.generateOutput("PrGo", "1210", true,
                                                                 new String[]{wcName});
                        return (status + output);
                    }
                }
            }
            // Attach status decides whether the home directory itself is removed. If the directory
            // is missing and -force is set, this is overridden to false so that only the metadata
            // goes.
            boolean isHomeRemovable = checkAttachStatus();
            Trace.out("checking if %s exists ...", homePath);
            ClusterCmd clusterCmd = new ClusterCmd();
            // For single-node provisioning, the node list value is used directly as one node name.
            String node2Check =  m_isSingleNodeProv ? wcNodeList :
                                                      Cluster.getLocalNode();
            Trace.out("checking if %s exists on node %s in RHPC ...", new Object[]{homePath, node2Check});
            if (!clusterCmd.dirExists(node2Check, homePath)) {
                Trace.out("%s does not exist on %s", new Object[]{homePath, node2Check});
                if (forceFlag == null) {
                    Trace.out("-force was not specified ... cannot ignore error");
                    throw new OperationException(m_msgBndl.getMessage("1685", true,
                                                new Object[]{homePath, node2Check}));
                } else {
                    Trace.out("-force was specified ... proceed with deleting wc metadata");
                    isHomeRemovable = false;
                }
            }
            /*
             * Remove the working copy home.
             */
            Trace.out("PLSNR: Removing working copy home...");
            writeMessage(m_msgBndl.getMessage("1409", false));
            dbHome.removeHome(homePath, wcOwner, wcName, 
                              isHomeRemovable, wcver, stType, auPath);
            if (m_isAttachPerformed) {
               // mark the attach and clone checkpoints as failed
              writeCkptFail(GHOperationType.WC_ADD.GH_WC_ATTACHHOME.toString());
              writeCkptFail(GHOperationType.WC_ADD.GH_WC_CLONE.toString());
            }
            // For an LPM home, the file system is unmounted on every target node before the au, ag
            // and home directories are deleted from those nodes.
            if (auPath != null) {
               Trace.out("Cleanup the LPM DB Home and delete au and ag path");
               String[] execNodes = null;
               if (m_isSingleNodeProv) {
                  execNodes = new String[] {node2Check};
               } else {
                  execNodes = (new ClusterUtil()).getActiveNodes();
               }
               Trace.out("Nodes extracted are :" + arrToStr(execNodes));
               GHStorageFactory storageFact =
                  GHStorageFactory.getInstance();
               storageFact.unmountFileSystem(homePath, execNodes, null);
               Trace.out("Going ahead with deletion of aupath and agpath");
               dbHome.deleteHomeDir(auPath, wcOwner, execNodes, null);
               dbHome.deleteHomeDir(agPath, wcOwner, execNodes,null);
               dbHome.deleteHomeDir(homePath, wcOwner, execNodes,null);
            }
        } else if (stType == StorageType.LOCAL) {
            Trace.out("PLSNR: Removing working copy home...");
            writeMessage(m_msgBndl.getMessage("1409", false));
            swHome.deleteHomeDir(homePath, wcOwner);
        }

        // The snapshot for this copy is always dropped when its ACFS exists. The whole file system
        // and volume are removed only for the last snapshot, or when no ACFS was found.
        if (stType == StorageType.RHP_MANAGED) {

            ASMFactory asmFact = ASMFactory.getInstance();

            AsmClusterFileSystem acfs = null;
            try {
                acfs = findACFS(homePath);
            } catch (NotExistsException e) {
                Trace.out("ACFS resource does not exist");
            }

            if(acfs != null) {
                Trace.out("acfs resource = " + acfs.getName());

                m_serverCommon.deleteSnapShot(acfs, getInternalName(wcName, false));
                Trace.out("successfully deleted the snapshot");
            }

            /*
             * If this was the last snapshot, or no ACFS was found,
             * delete the ACFS and its volume.
             */
            if (isLastSnap || acfs == null) {
                // have to delete entire acfs
                if(acfs != null) {
                    // stop the acfs running on the local node
                    String imgPath = acfs.getMountPoint();
                    Trace.out("image path = " + imgPath);

                    try {
                        // The resource is stopped before its device is removed. An already stopped
                        // resource counts as done.
                        acfs.stop(true);
                    }
                    catch (AlreadyStoppedException e) {
                        // we can ignore this exception
                        Trace.out("AlreadyStoppedException encounted, ok to ignore");
                    }
                    Trace.out("stopped the local acfs resource");

                    SuperUserCmd su = new SuperUserCmd();
                    su.submit("GH_RemoveFS", new String[]{"-device", 
                acfs.getVolumeDevice(), "-force"}, m_plsnr);

                    Trace.out("deleted the acfs resource");

                    File imgPathFile = new File(imgPath);
                    // File.delete removes only an empty directory. A non-empty mount point stays
                    // in place, and no error is raised.
                    imgPathFile.delete();
                }
                // deleting volume
                Trace.out("Deleting volume storage");
                GHStorageFactory storageFact =
                                    GHStorageFactory.getInstance();
                try {
                    // The volume is deleted even when no ACFS was found, using the LOCAL_DG and
                    // LOCAL_VOL parameters. A volume that no longer exists is tolerated.
                    Volume volStorage = storageFact.getVolume( 
                             asmFact.getDiskGroup(localDG), localVol);
                    if (null != volStorage) {
                        volStorage.delete();
                    }
                    Trace.out("deleted the volume storage");
                }
                catch (NotExistsException nee){
                    // already deleted, ok to ignore
                    Trace.out("ok to ignore since cannot delete volume if it does not exist");
                }
            } 
        }

        if( stType == StorageType.LOCAL || 
                                 stType == StorageType.RHP_MANAGED) {
            // For LOCAL and RHP_MANAGED storage, the NFS export lives under /mnt with the copy's
            // internal name, so the path is switched before removeNFS. NFS storage keeps HOMEPATH.
            homePath = "/mnt" + File.separator +
                        getInternalName(wcName, false);
        }

        // remove the NFS mount of the home
        Trace.out("unmounting the file system");
        try {
            // A missing export is tolerated, so a repeated delete still reports success.
            removeNFS(homePath);
            Trace.out("OracleHome deleted");

        } catch (NotExistsException e) {
                Trace.out("NotExistsException: " + e.getMessage());
        }
        // The GHC's working-copy flag is set from the WORKINGCOPY_EXISTS parameter. A missing or
        // non-TRUE value sets it to false.
        m_ghc.setWorkingCopyExists(workingCopyExists);
        Trace.out("OracleHome deleted");

        return GridHomeActionResult.genSuccessOutput(new String[0]);
	} catch (SoftwareHomeException e) {
		Trace.out("SoftwareHomeException: " + e.getMessage());
		throw new OperationException(e);
	} catch (GHCommonException e) {
		Trace.out("GHCommonException: " + e.getMessage());
		throw new OperationException(e);
	} catch (AlreadyRunningException e) {
		Trace.out("AlreadyRunningException: " + e.getMessage());
		throw new OperationException(e);
	} catch (NotExistsException e) {
		Trace.out("NotExistsException: " + e.getMessage());
		throw new OperationException(e);
	} catch (NFSException e) {
		Trace.out("NFSException: " + e.getMessage());
		throw new OperationException(e);
	} catch (UtilException e) {
		Trace.out("SRVMHelper-removenfs failed with UtilException"
				+ e.getMessage());
		throw new OperationException(e);
	} catch (ClusterException e) {
		Trace.out("ClusterException: " + e.getMessage());
		throw new OperationException(e);
	} catch (ClusterUtilException e) {
		Trace.out("ClusterUtilException: " + e.getMessage());
		throw new OperationException(e);
	} catch (SoftwareModuleException e) {
		Trace.out("SoftwareModuleException: " + e.getMessage());
		throw new OperationException(e);
	} catch (ConfigurationException e) {
		Trace.out("ConfigurationException: " + e.getMessage());
		throw new OperationException(e);

	}
   }
}
