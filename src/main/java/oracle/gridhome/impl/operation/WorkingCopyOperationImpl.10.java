package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.List;
import oracle.cluster.common.ClusterClassification;
import oracle.cluster.common.ClusterMode;
import oracle.cluster.common.ClusterType;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.StoreException;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;

public class WorkingCopyOperationImpl extends BaseOperationImpl implements WorkingCopyOperation {
    protected UserActionOperationImpl m_uaOp = null;
    protected WCInfo m_wcInfo = null;

    private void validateCommittedArg(String arg, String valueAtFirst, String valueAtRerun) 
        throws OperationException {
        Trace.out("valueAtFirst: " + valueAtFirst + ", valueAtRerun: " + valueAtRerun);
        // Nothing is enforced for an option not given on the first run. Once given, the rerun must
        // pass it again with the same value. CLUSTERNODES is compared as a node list, and any
        // other option by exact, case-sensitive string match.
        if (valueAtFirst == null) {
            return;
        }

        if (valueAtRerun == null) {
            //throw exception
            throw new OperationException(m_msgBndl.getMessage("1293", true,
                                                              new Object[] {arg, valueAtFirst }));
        }

        if (arg.equals(GridHomeOption.CLUSTERNODES.toString())) {
            if (!isEqualNodeList(valueAtFirst, valueAtRerun)) {
                throw new OperationException(m_msgBndl.getMessage("1293", true,
                                                                  new Object[] {arg, 
                                                                                valueAtFirst }));
            }
        } else {
            if (!valueAtFirst.equals(valueAtRerun)) {
                //throw exception;
                throw new OperationException(m_msgBndl.getMessage("1293", true,
                                                                  new Object[] {arg, 
                                                                                valueAtFirst }));
            }
        }
    }
    
    /**
     * The oracle base may change between runs only until it has been committed.
     */
    private void verifyObaseOnRerunOfWC(boolean isObaseCommitted, String obaseAtFirst, String obaseAtRerun)
        throws OperationException {
        Trace.out("isObaseCommitted: " + isObaseCommitted + ", obaseAtFirst: " + obaseAtFirst + 
                  ", obaseAtRerun: " + obaseAtRerun);
        if (isObaseCommitted && (!obaseAtFirst.equals(obaseAtRerun))) {
            //throw exception
            Trace.out("Exception - oraclebase option changed at rerun after it was committed on the first run.");
            throw new OperationException(m_msgBndl.getMessage("1293", true,
                                                              new Object[] {GridHomeOption.ORACLEBASE.toString(), 
                                                                            obaseAtFirst }));
        }

        Trace.out("Exiting verify oraclebase on rerun.");        
    }
    
    /**
     * Applies one of three updates to the working copy named by WORKINGCOPY. They are the move of
     * a grid home, a commit-flags-only update, and a storage or path update. Each returns an empty
     * success output. Repository errors are wrapped in OperationException.
     */
    String updateWCInfo() throws OperationException {

        final String clusterName =
            getParamValue(InternalParameter.CLUSTERNAME.toString());

        try {
            WorkingCopyFactory wcfact =
                WorkingCopyFactory.getInstance(m_repository);
            String wcName =
                getArgValue(GridHomeOption.WORKINGCOPY.toString());
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            Trace.out("updating wc");

            final String action =
                getParamValue(InternalParameter.UPDATE_WC_ACTION.toString());

            if (action != null &&
                action.equals(GHOperationType.METHOD.MOVE_GIHOME.toString())) {

                Version wcVer;
                try {
                    wcVer = wc.getVersion();
                    Trace.out("workingcopy verison " + wcVer.toString());
                }
                catch (StoreException se) {
                    throw new OperationException(se);
                }

                // The patched working copy now serves the cluster, so it is no longer
                // software-only.
                wc.setSWOnly(false);

                // The cluster attributes saved depend on the working copy version. Version 12.2
                // and later stores type, mode and classification. 12c before 12.2 stores only the
                // mode. Anything older keeps none of them. A parameter that is not supplied sets
                // its attribute to null.
                if (!Version.isPre122(wcVer)) {

                    String clusterMode =
                        getParamValue(InternalParameter.CLUSTER_MODE.toString());
                    String clusterType =
                        getParamValue(InternalParameter.CLUSTER_TYPE.toString());
                    String clusterClass =
                        getParamValue(InternalParameter.CLUSTER_CLASS.toString());
                    wc.setClusterType(clusterType != null ? 
                                      ClusterType.getEnumMember(clusterType) : null);
                    Trace.out("updated cluster type:" + clusterType);

                    wc.setClusterMode(clusterMode != null ? 
                                      ClusterMode.getEnumMember(clusterMode) : null);
                    Trace.out("updated cluster mode:" + clusterMode);
                    wc.setClusterClassification(clusterClass != null ?
                            ClusterClassification.getEnumMember(clusterClass) : null);
                    Trace.out("updated cluster class:" + clusterClass);
                } else if (!Version.isPre12c(wcVer)) {
                    String clusterMode =
                        getParamValue(InternalParameter.CLUSTER_MODE.toString());
                    wc.setClusterMode(clusterMode != null ? 
                                      ClusterMode.getEnumMember(clusterMode) : null);
                    Trace.out("updated cluster mode:" + clusterMode);
                }
                wcfact.updateWorkingCopy(wc);
                Trace.out("updated wc(patched wc) after move gihome");

                String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());

                if (swcName != null) {
                    Trace.out("updating source wc after move gihome");
                    WorkingCopy wcs = wcfact.fetchWorkingCopy(swcName);
                    //update swc with swflag true and cluster nodes
                    String clusterNodes =
                        getParamValue(InternalParameter.CLUSTER_NODES.toString());
                    Trace.out("swc cluster nodes to be set is :" + clusterNodes);
                    // After the home moves, the source working copy becomes software-only. Its
                    // cluster attributes are cleared, and it keeps the node list passed for the
                    // move.
                    wcs.setClusterType(null);
                    wcs.setClusterMode(null);
                    wcs.setClusterClassification(null);
                    wcs.setSWOnly(true);
                    wcs.setNodeList(clusterNodes);
                    wcfact.updateWorkingCopy(wcs);
                    Trace.out("updated source wc");
                } 

                return GridHomeActionResult.genSuccessOutput(new String[0]);
            }

            SiteFactory sfact =
                SiteFactory.getInstance(m_repository);
            Site site = sfact.fetchSite(clusterName);

            final String updateOnlyCommit =
                getParamValue(InternalParameter.UPDATE_WC_COMMIT.toString());
            String isPathCommitted;
            String isSiteCommitted;
            String isSTypeCommitted;
            String isUserCommitted;
            String isImageCommitted;
            String isObaseCommitted;

            // In commit-only mode only the committed flags are written and the method returns. The
            // flags are only ever set to true here, never cleared, and a missing or non-"TRUE"
            // parameter leaves a flag unchanged.
            if (updateOnlyCommit != null && updateOnlyCommit.equals("TRUE")) {
                isPathCommitted =
                    getParamValue(InternalParameter.IS_PATH_COMMITTED.toString());
                if (isPathCommitted != null && isPathCommitted.equals("TRUE")) {
                    wc.setPathCommitted(true);
                }

                isSiteCommitted =
                    getParamValue(InternalParameter.IS_SITE_COMMITTED.toString());
                if (isSiteCommitted != null && isSiteCommitted.equals("TRUE")) {
                    wc.setSiteCommitted(true);
                }

                isSTypeCommitted =
                    getParamValue(InternalParameter.IS_STYPE_COMMITTED.toString());
                if (isSTypeCommitted != null && isSTypeCommitted.equals("TRUE")) {
                    wc.setStorageTypeCommitted(true);
                }

                isUserCommitted =
                    getParamValue(InternalParameter.IS_USER_COMMITTED.toString());
                if (isUserCommitted != null && isUserCommitted.equals("TRUE")) {
                    wc.setUserCommitted(true);
                }

                isImageCommitted =
                    getParamValue(InternalParameter.IS_IMAGE_COMMITTED.toString());
                if (isImageCommitted != null && isImageCommitted.equals("TRUE")) {
                    wc.setImageCommitted(true);
                }

                isObaseCommitted =
                    getParamValue(InternalParameter.IS_OBASE_COMMITTED.toString());
                if (isObaseCommitted != null && isObaseCommitted.equals("TRUE")) {
                    wc.setOracleBaseCommitted(true);
                }

                wcfact.updateWorkingCopy(wc);
                Trace.out("update wc done for committed flags");

                return GridHomeActionResult.genSuccessOutput(new String[0]);
            } 

            String localDG =
                getParamValue(InternalParameter.LOCAL_DG.toString());
            String localVol =
                getParamValue(InternalParameter.LOCAL_VOL.toString());
            String homeShared =
                getParamValue(InternalParameter.HOME_SHARED.toString());
            String localHomePath =
                getParamValue(InternalParameter.LOCAL_HOMEPATH.toString());
            String clusterNodes =
                getParamValue(InternalParameter.CLUSTERNODES.toString());

            Trace.out("localDG = "+localDG);
            Trace.out("localVol = "+localVol);
            Trace.out("homeShared = "+homeShared);
            Trace.out("localHomePath = "+localHomePath);
            Trace.out("clusternodes = "+clusterNodes);

            final String isWcComplete =
                getParamValue(InternalParameter.WC_COMPLETE.toString());
            // When WC_COMPLETE is "TRUE", the complete flag is set to false.
            if ("TRUE".equals(isWcComplete)) {
                wc.setComplete(false);
            }
            if (clusterNodes != null) {
                wc.setNodeList(clusterNodes);
            }
            // The disk group is also written to the site named by CLUSTERNAME, which is saved
            // right away, before the working copy update below.
            if (localDG != null) {
                wc.setClientDiskGroup(localDG);
                site.setDiskGroupName(localDG);
                sfact.updateSite(site);
            }
            if (localVol != null) {
                wc.setClientVolume(localVol);
            }
            // A home counts as on ACFS only when both the disk group and the volume are given. A
            // shared home without both only sets the shared flag.
            if (localDG != null && localVol != null) {
                wc.setClientOnACFS(true);
                wc.setShared(true);
            } else if (homeShared != null &&
                homeShared.equals("TRUE")) {
                wc.setShared(true);
            }
            // The local path becomes both the client path and the home path.
            if (localHomePath != null) {
                wc.setClientPath(localHomePath);
                wc.setHomePath(localHomePath);
            }
            wcfact.updateWorkingCopy(wc);
            Trace.out("update wc done");

            return GridHomeActionResult.genSuccessOutput(new String[0]);
        } catch (SiteException e) {
            Trace.out("SiteException: "+e.getMessage());
            throw new OperationException(e);
        } catch (ACEException e) {
            Trace.out("ACEException: "+e.getMessage());
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException: "+e.getMessage());
            throw new OperationException(e);
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException: "+e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e) {
            Trace.out("RepositoryException: "+e.getMessage());
            throw new OperationException(e);
        }
    }
    
    /**
     * Replaces the whole access list of the working copy. The user, the creator (added only when
     * different, so the same user is not listed twice) and the GH_WC_ADMIN role each get every
     * Privilege value.
     */
    protected void setACEListOfWC(String wcName, String user, String creator) throws OperationException {
        try {
            WorkingCopyFactory wcfact =
                WorkingCopyFactory.getInstance(m_repository);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            
            ACEFactory acefact = 
                ACEFactory.getInstance(m_repository);
            List<ACE> acelist = new ArrayList<ACE>();
            ACE ace = acefact.buildACE(user);
            ace.setACEType(ACEType.USER);
            List<Privilege> privs = new ArrayList<Privilege>();
            for(Privilege p : Privilege.values()) {
                privs.add(p);
            }
            ace.setPrivileges(privs);
            acelist.add(ace);
            if (!creator.equals(user)) {
                Trace.out("Adding creator " + creator + " to the access list");
                ace = acefact.buildACE(creator);
                ace.setACEType(ACEType.USER);
                ace.setPrivileges(privs);
                acelist.add(ace);
            }
            ace = acefact.buildACE(BuiltInRoles.GH_WC_ADMIN.toString());
            ace.setACEType(ACEType.ROLE);
            ace.setPrivileges(privs);
            acelist.add(ace);
            Trace.out("Updating ACEList of workingcopy " + wcName);
            wc.setACEList(acelist);
            wcfact.updateWorkingCopy(wc);
        } catch (ACEException e) {
            throw new OperationException(e);
        } catch (WorkingCopyException e) {
            throw new OperationException(e);
        } catch (RepositoryException e) {
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            throw new OperationException(e);
        }
    }
    
    protected void setOwnerOfWC(String wcName, String user) throws OperationException {
        try {
            WorkingCopyFactory wcfact =
                WorkingCopyFactory.getInstance(m_repository);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            
            OSUserFactory ofact = 
                OSUserFactory.getInstance(m_repository);
            OSUser owner = null;
            // The owner is fetched if already known. Otherwise it is built with itself as creator
            // and stored.
            try {
                owner = ofact.fetchUser(user);
                Trace.out("User already exists in the repository");
            }
            catch (EntityNotExistsException ene) {
                owner = ofact.buildUser(user);
                owner.setCreator(user);
                
                try {
                    ofact.storeUser(owner);
                }
                catch (EntityAlreadyExistsException aee) {
                    Trace.out("User already stored in the repository. Not an error");
                }
                
            }
            Trace.out("Set the owner to " + user);
            wc.setOwner(owner);
            wcfact.updateWorkingCopy(wc);
        } catch (ACEException e) {
            throw new OperationException(e);
        } catch (OSUserException e) {
            throw new OperationException(e);
        } catch (WorkingCopyException e) {
            throw new OperationException(e);
        } catch (RepositoryException e) {
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            throw new OperationException(e);
        }
    }
    
    @Override
    public String delete() throws OperationException {
        String retval = null;
        
        try {
            preOp();
            retval = internalDelete();
        } catch (OperationException e) {
            Trace.out("OperationException: "+e.getMessage());
            retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            throw e;
        } finally {
            // Runs on success and on failure alike. On failure retval already holds the exception
            // output built in the catch, so postOp sees that instead of null before the exception
            // is rethrown.
            retval = postOp(retval);
        }

        return retval;
    }
    
    /**
     * Runs the pre-hooks, removes the home directory tree on every node of the working copy,
     * deletes the repository record, then runs the post-hooks. Each step's failure surfaces as
     * OperationException and stops the steps after it.
     */
    private String deleteSoftware(WorkingCopy wc) throws OperationException {

        RemoteUserInfo uinfo = getRemoteUserInfo();
        String nodeList = null;
        String path = null;
        String owner = null;

        try {
            nodeList = wc.getNodeList();
            path = wc.getCmdLinePath();
            owner = wc.getOwner().getUserName();    
        } catch (WorkingCopyException | OSUserException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        }

        try {
            // The working copy info is fetched lazily and then cached in m_wcInfo. A value set
            // earlier by the caller is reused as is.
            if (m_wcInfo == null) {
                m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));
            }
            setImageTypeForUserAction(m_wcInfo.getImageType());
            createUserActionHandler();
        } catch (EntityNotExistsException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        }

        // The pre-hook runs only when DELETE_WORKINGCOPY user actions are registered and a handler
        // was created. The action files are copied to the same nodes the home is removed from.
        if (!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() 
            && m_uaOp != null) {
            Trace.out("Executing pre-hook for DELETE_WORKINGCOPY");
            m_uaOp.setNodeList(nodeList);
            m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY);
            m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, true);
        }
        
        // Files are removed on the nodes before the repository record is deleted. If the removal
        // throws, the method exits here and the working copy record is kept, so the delete can be
        // run again.
        try {
            writeMessage(m_msgBndl.getMessage("1409", false));
            FileAndDirectoryUtil swhome =
                new FileAndDirectoryUtil(path);
            // The node list is stored as one comma-separated string, e.g. "n1,n2" removes the tree
            // on n1 and n2.
            swhome.removeDirTree(nodeList.split(","), uinfo);
        } catch (FileAndDirectoryException | CompositeOperationException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        }

        try {
            writeMessage(m_msgBndl.getMessage("1173", false));
            WorkingCopyFactory wcfact =
                WorkingCopyFactory.getInstance(m_repository);
            wcfact.deleteWorkingCopy(wc.getWorkingCopyName());
        } catch (WorkingCopyException | RepositoryException |
            ACEException | EntityNotExistsException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        }

        // The post-hook runs only after both the directory removal and the repository delete
        // succeeded. The handler is then cleaned up and cleared so a later call does not reuse it.
        if (!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() 
            && m_uaOp != null) {
            Trace.out("Executing post-hook for DELETE_WORKINGCOPY");
            m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, false);
            m_uaOp.cleanup();
            m_uaOp = null;
        }

        return GridHomeActionResult.genSuccessOutput(new String[0]);
    }
}
