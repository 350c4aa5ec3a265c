package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import oracle.cluster.common.ClusterClassification;
import oracle.cluster.common.ClusterMode;
import oracle.cluster.common.ClusterType;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.impl.swhome.OracleGIHomeImpl;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.repository.TargetType;
import oracle.gridhome.repository.UserActionGetter;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

public class WorkingCopyOperationImpl extends BaseOperationImpl implements WorkingCopyOperation {

    /**
     * @return an object with all the information on working copy
     */
    private WCInfo internalFetchWCInfo(String wcName) throws EntityNotExistsException, OperationException {
        WCInfo wcInfo = null;   

        // Two sources give the same result type. Without a local repository the GHS is asked
        // through invokeRHPS; otherwise the WCInfo is built from the repository and from queries
        // on the home.
        if (!isRepositoryAvailable()) {
            Trace.out("Fetching working copy info from GHS ...");

            try {
                // Invoke the GHS fetch method for the working copy
                String retVal = invokeRHPS(ServerProxy.ServerMethod.FETCH_WC_INFO, wcName);
                Trace.out("retVal = " + retVal);

                GridHomeActionResult result = new GridHomeActionResult(retVal);

                // A failed result whose text contains PRGR-118 becomes EntityNotExistsException,
                // so callers can tell a missing working copy apart from other failures. Any other
                // failure becomes OperationException.
                if (!result.isSuccess()) {
                    // The operation failed
                    if (retVal.contains("PRGR-118")) {
                        // The working copy does not exist
                        throw new EntityNotExistsException(result.getAllOutputs());
                    } else {
                        throw new OperationException(result.getAllOutputs());
                    }
                }
                
                Trace.out("Fetched working copy info from GHS");

                Map<String, String> retArgs = result.getReturnValues();
                // The server's return values are used as the WCInfo map as they stand.
                wcInfo = new WCInfo(wcName, retArgs);

                return wcInfo;
            } catch (GridHomeActionException e) {
                Trace.out("GridHomeActionException " + e.getMessage());

                throw new OperationException(e);
            }
        } else {
            Trace.out("Fetching working copy info from repository ...");

            // Flags are carried as the strings "TRUE" and "FALSE" because everything ends up in a
            // String map. workingCopyExists defaults to "TRUE" and is only rechecked for cluster,
            // non-software-only copies. dbNames, patches, bugs and wcver start empty rather than
            // null.
            String dbNames = "";
            String mntPath = null;
            String uname = null;
            String siteName = null;
            Version siteVer = null;
            boolean isSiteRHPEnabled = false;
            String imageType = null;
            String baseTypeName = null;
            String wcver = "";
            WorkingCopy wc = null;
            Image img = null;
            ImageType imgType = null;
            BaseImageType baseType = null;
            String obase = null;
            String oraInventory = null;
            String isComplete = "FALSE";
            String storageType = null;
            String localDG = null;
            String localVol = null;
            String isLocalACFS = "FALSE";
            String homePath = null;
            String homeShared = "FALSE";
            String isLastSnap = "FALSE";
            String workingCopyExists = "TRUE";
            String imgName = null;
            String patches = "";
            String bugs = "";
            String isQueryWC = null;
            String isAddDB = null;
            String isAddImg = null;
            String isAddWC = null;
            String isMovDB = null;

            String isSTypeCommitted = "FALSE";
            String cmdLineSType = null;
            String isUserCommitted = "FALSE";
            String cmdLineUser = null;
            String isPathCommitted = "FALSE";
            String cmdLinePath = null;
            String isSiteCommitted = "FALSE";
            String cmdLineSite = null;
            String isImageCommitted = "FALSE";
            String cmdLineImage = null;
            String clusterNodes = null;
            String allClusterNodes = null;
            String wcTarget = null;
            boolean isSWOnly = false;
            String auPath=null;
            String agPath = null;
            String wcNodeListStr = null;
            String wcSNPType = null;
            StringBuilder errMsg = null;
            String groupsStr = null;
            String userActionCount = null;
            String baseUserActionCount = null;
            int uaCount = 0;
            List<String> userActionKeys = new ArrayList<String>();
            List<String> userActionValues = new ArrayList<String>();
            List<String> baseUserActionKeys = new ArrayList<String>();
            List<String> baseUserActionValues = new ArrayList<String>();
            String notify = null;
            String ownerMailId = null;
            String creatorMailId = null;
            String isObaseCommitted = "FALSE";
            String targetType = null;
            String node = null;

            // Check if notify option was given
            notify = getArgValue(GridHomeOption.NOTIFY.toString());

            String clusterType = null;
            String clusterMode = null;
            String clusterClass = null;

            // Get DB fetch information
            isQueryWC = getParamValue(InternalParameter.IS_QUERY_WC.toString());
            // Each flag counts as set only when its value is exactly "TRUE"; null means absent.
            isAddDB = getParamValue(InternalParameter.IS_ADD_DB.toString());
            isAddImg = getParamValue(InternalParameter.IS_ADD_IMG.toString());
            isAddWC = getParamValue(InternalParameter.IS_ADD_WC.toString());
            isMovDB = getParamValue(InternalParameter.IS_MOV_DB.toString());

            // First handle the fetching of working copy information from
            // the repository
            ImageTypeFactory itfact = null;
            // Assigned in the try below, where every catch throws, so it is definitely assigned.
            // Its real value is computed from the target further down.
            boolean isStandaloneWC; 
            
            // EntityNotExistsException is rethrown unchanged so the caller still sees "not found".
            // Every other repository failure is wrapped in OperationException.
            try {
                wc = m_serverCommon.getWorkingCopy(wcName);
                img = m_serverCommon.getImage(wcName);
                // The factory is needed later to fetch each base image type while collecting base
                // user actions.
                itfact=ImageTypeFactory.getInstance(m_repository);
                isStandaloneWC=false;
            } catch (EntityNotExistsException e) {
                Trace.out("EntityNotExistsException: " + e);
                throw e;
            } catch (ImageException e) {
                Trace.out("ImageException: " + e);
                throw new OperationException(e);
            } catch (ImageTypeException e) {
                Trace.out("ImageTypeException: " + e);
                throw new OperationException(e);
            } catch (RepositoryException e) {
                Trace.out("RepositoryException: " + e);
                throw new OperationException(e);
            } catch (WorkingCopyException e) {
                Trace.out("WorkingCopyException: " + e);
                throw new OperationException(e);
            }

            try {           
                Trace.out("wcName=%s", wcName);

                imgName = img.getImageName();
                imgType = img.getImageType();
                baseType = img.getImageType().getBaseType();
                mntPath = wc.getMntPath();

                Trace.out("imgName=%s, imageType=%s, baseType=%s, mntPath=%s",
                          imgName, imageType, baseTypeName, mntPath);
                
                // Fetch the cluster version of the site
                siteName = wc.getSiteName();
                Trace.out("siteName: " + siteName);
                node = wc.getNodeList();
                // A named, non-STANDALONE site is looked up for its version and RHP flag. A lookup
                // failure is fatal only for a complete working copy. For an incomplete one,
                // siteVer stays null and "siteVersion" is left out of the result. A failure
                // reading the version after the site is found is only traced.
                if (siteName != null && !siteName.trim().isEmpty() && !siteName.contains("STANDALONE")) {
                    
                    //Fetch Cluster Info
                    SiteFactory sFact = SiteFactory.getInstance(m_repository);
                    try {
                        Site site = sFact.fetchSite(siteName);
                        try {
                            siteVer = site.getClusterVersion();
                            // A GHS site counts as RHP enabled as well
                            isSiteRHPEnabled = site.isRHPEnabled() || (site.getSiteType() == SiteType.GHS);
                            Trace.out(
                                "Workingcopy exists on %sRHP cluster",
                                isSiteRHPEnabled ? "" : "non-");
                        } catch (SiteException e) {
                            Trace.out("Site exception while getting cluster version: " + e.getMessage());
                        }
                    } catch (SiteException e) {
                        Trace.out("Site exception while fetching the site: " + e.getMessage());
                        if (wc.isComplete()) {
                            throw new OperationException(e);
                        }
                    } catch (EntityNotExistsException e) {
                        Trace.out("Entity not exists " + e.getMessage());
                        if (wc.isComplete()) {
                            throw new OperationException(e);
                        }
                    }
                } else if (siteName != null && siteName.contains("STANDALONE") && (node == null || node.trim().isEmpty())) {
                        // This working copy is a RAC working copy
                        Trace.out("WC is a RAC home on a 11.2 cluster");
                        // Treat the site as an 11.2.0.4 cluster
                        siteVer = Version.get11204Version();
                }
                
                
                groupsStr = Utils.enumMap2String(wc.getGroups());
                Trace.out("groups= " + groupsStr);

                Version ver = img.getdbswVersion();

                if (ver != null) {
                    wcver = ver.toString4();
                }

                uname = wc.getOwner().getUserName();
                // Only the first element of the split owner name is passed as the owner to the
                // home queries.
                String[] usrArr = splitClientID(uname);
                String wcOwner = usrArr[0];


                imageType = imgType.toString();
                Trace.out("siteName=%s, wcver=%s, uname=%s, imageType=%s", siteName, wcver, uname, imageType);

                baseTypeName = imgType.getBaseType().toString();
                obase = wc.getOBase();
                oraInventory = wc.getOraInventory();
                Trace.out("baseTypeName=%s, obase=%s, oraInventory=%s", baseTypeName, obase, oraInventory);

                if (wc.isComplete()) {
                    isComplete = "TRUE";
                }
                
                storageType = wc.getStorageType().toString();
                localDG = wc.getClientDiskGroup();
                Trace.out("isComplete=%s, storageType=%s, localDG=%s", isComplete, storageType, localDG);
                
                localVol = wc.getClientVolume();
                if (wc.isClientOnACFS()) {
                    isLocalACFS = "TRUE";
                }
                
                homePath = wc.getHomePath();
                Trace.out("localVol=%s, isLocalACFS=%s, homePath=%s", localVol, isLocalACFS, homePath);
                
                if (wc.isShared()) {
                    homeShared = "TRUE";
                }

                wcTarget = wc.getTarget();
                // A working copy is standalone only when its target equals the STANDALONE target
                // type. A null target counts as not standalone.
                isStandaloneWC = ((wcTarget != null) && wcTarget.equals(TargetType.STANDALONE.toString())) ? true : false;
                Trace.out("isStandaloneWC = " + isStandaloneWC);
                
                wcSNPType = wc.getSingleNodeProvisioningType();
                wcNodeListStr = wc.getNodeList();
                if (wcNodeListStr != null) {
                    Trace.out("wcNodeListStr: " + wcNodeListStr);
                } else {
                    Trace.out("wcNodeListStr is null");
                }
                // The site name is compared with this cluster name to decide whether queries run
                // locally or through the client.
                String ghsClusterName = new ClusterUtil().getClusterName();
                Trace.out("ghs clustername = " + ghsClusterName);
                
                
                // First based on cluster name decide on local/remote handling
                // The queries should be run in the destination cluster
                if (!isStandaloneWC && imgType.isType(BaseImageType.ORACLEDBSOFTWARE)) {
                    // First see if the query target is local or remote
                    if (isTargetCluster(ghsClusterName, siteName)) {
                    // The node will be passed only for RAC configuration where
                    // we want to execute the query only on the node on which the working
                    // copy is registered
                    String wcLocalNode = null;
                    
                    // Only the first entry of the comma-separated node list is used, so "n1,n2"
                    // runs the queries on n1. Without a list the local node is used, and its
                    // ClusterException is handled at the end of this try.
                    if (wcNodeListStr != null) {
                        wcLocalNode = wcNodeListStr.split(",")[0];
                    } else {
                        wcLocalNode = Cluster.getLocalNode();
                    }
                    
                    Trace.out("The queries will be run on node: " + wcLocalNode);
                    
                    // Usual info fetch call
                    OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();

                    // A failure to list databases is tolerated only for a working copy query. The
                    // message is kept in errMsg and returned as "exceptionMsgs"; in every other
                    // case it aborts the fetch.
                    try {
                        List<String> dbNameList = dbHomeImpl.getDatabaseNames(homePath);
                        dbNames = dbNameList.toString();
                    } catch (SoftwareHomeException she) {
                        if ((isQueryWC != null) && isQueryWC.equals("TRUE")) {
                            // When doing a query wc, store the SoftwareHomeException
                            // message and relay it to the user at the end of query
                            errMsg = new StringBuilder(she.getMessage());
                        } else {
                            throw new OperationException(she);
                        }
                    }

                    // Patches are read only for query, add-database, move-database or add-image
                    // requests. Otherwise patches stays empty.
                    if (((isQueryWC != null) && isQueryWC.equals("TRUE")) ||
                        ((isAddDB != null) && isAddDB.equals("TRUE")) ||
                        ((isMovDB != null) && isMovDB.equals("TRUE")) ||
                        ((isAddImg != null) && isAddImg.equals("TRUE"))) {
                        // Get the patches
                        try {
                            patches = dbHomeImpl.getIdPatches(wcLocalNode, homePath, img.getdbswVersion(), wcOwner, false);
                        } catch (SoftwareHomeException she) {
                            Trace.out("SoftwareHomeException while getting patch info: %s", she.getMessage());
                            String err = m_msgBndl.getMessage("1364", true, wcName);

                            if ((isQueryWC != null) && isQueryWC.equals("TRUE")) {
                                // Errors are accumulated, separated by LSEP, so that a query
                                // reports every failed lookup rather than only the last one.
                                errMsg =
 (errMsg == null) ? new StringBuilder(err + LSEP + she.getMessage()) :
 errMsg.append(LSEP + err + LSEP + she.getMessage());
                            } else {
                                throw new OperationException(err,she);
                            } 
                        }
                    }

                    // Get the bugnumber
                    try {
                        // The same four request flags gate the bug-number lookup; without any of
                        // them bugs stays empty.
                        if (((isAddDB != null) && isAddDB.equals("TRUE")) ||
                            ((isAddImg != null) && isAddImg.equals("TRUE")) ||
                            ((isMovDB != null) && isMovDB.equals("TRUE")) || 
                            ((isQueryWC != null) && isQueryWC.equals("TRUE"))) {
                            bugs = dbHomeImpl.getBugNumbers(wcLocalNode, homePath, img.getdbswVersion(), wcOwner, false);
                        }
                    } catch (SoftwareHomeException she) {
                        Trace.out("SoftwareHomeException: while getting bug nums" + she.getMessage());
                        if ((isQueryWC != null) && isQueryWC.equals("TRUE")) {
                            errMsg = (errMsg == null) ?  new StringBuilder(she.getMessage()) : errMsg.append(LSEP + she.getMessage());
                        } else {
                            throw new OperationException(she);
                        }
                    } 
                    } else {
                    // remote querywc call
                    setParameter(InternalParameter.DB_HOME.toString(), homePath);
                    setParameter(InternalParameter.DBSW_VER.toString(), wcver);
                    
                    setParameter(InternalParameter.WC_OWNER.toString(), wcOwner);
                    // The node list is passed only when the working copy has one.
                    if (wcNodeListStr != null) {
                        setParameter(InternalParameter.WC_NODELIST.toString(), wcNodeListStr);
                    }

                    // Database names, patches and bugs are fetched from the client only for a
                    // complete working copy. Otherwise they stay empty.
                    if (wc.isComplete()) {

                        // Fetch the dbnames, bug numbers and patches through the client

                        String supwrd = getArgValue(GridHomeOption.SUPERUSER_PASSWORD.toString());
                        String rootOp = getArgValue(GridHomeOption.ROOT.toString());
                        // The superuser password and root option are read before unset122Args runs
                        // so they can be put back after the client call. They are restored only
                        // for a pre-12.2 site version. Root is restored as an empty value, and
                        // only if it was given at all.
                        unset122Args(siteVer);
                        String retVal = invokeRHPC(siteName, ClientProxy.ClientMethod.FETCH_DBINFO);
                        
                        // restore the sudo credentials
                        if (Version.isPre122(siteVer)) {
                            if (rootOp != null) {
                                setArgument(GridHomeOption.ROOT.toString(), "");
                            }
                            setArgument(GridHomeOption.SUPERUSER_PASSWORD.toString(), supwrd);
                        }
                        

                        GridHomeActionResult result = new GridHomeActionResult(retVal);
                        Trace.out("GHC retval: " + retVal);

                        // Consume the answer from the GHC
                        if (!result.isSuccess()) {
                            // && binds tighter than ||, so this means a query request or an
                            // add-database request. On this path errMsg is still null, so a new
                            // builder is started.
                            if ((isQueryWC != null) && isQueryWC.equals("TRUE") || ((isAddDB != null) && isAddDB.equals("TRUE"))) {
                                    // Store the failure and relay it to the user
                                    // at the end of query
                                    Trace.out("Fetch of DB info failed: " + retVal);
                                    errMsg = new StringBuilder(result.getAllOutputs());
                            } else {
                                throw new OperationException(result.getAllOutputs());
                            }
                        } else {

                            // Get back the dbnames, bugs and patches.
                            Map<String, String> retArgs = result.getReturnValues();
                            // A key missing from the client's reply yields null, and that null is
                            // returned under the same key.
                            dbNames = retArgs.get("dbnames");
                            patches= retArgs.get("idPatches");
                            bugs           = retArgs.get("wcBugNumbers");

                        } // result.isSuccess
                    }
                    }
                } else if (imgType.isType(BaseImageType.ORACLEDBSOFTWARE)) {
                        // querywc for standalone home
                        // get target node information from cmd line and use sudo process to fetch the bug fixes
                        String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
                        String supasswd = getArgValue(GridHomeOption.SUPERUSER_PASSWORD.toString());
                        if ((targetNode != null) && (supasswd != null)) {
                            RemoteUserInfo uinfo = getRemoteUserInfo();
                            Trace.out("retrieving bug fixes in home ...");
                            try {
                                Map<String, String> srcInfo = fetchRemoteSRCHomeInfo(homePath, uinfo, targetNode, false);
                                bugs = srcInfo.get("srcHomeBugNums");
                                Trace.out("Home contains bug fixes : %s",bugs);
                            } catch (OperationException e) {
                                Trace.out("OperationException thrown while  fetching bug fixes from home " + e.getMessage());
                            }
                        }
                    }
                    
                Trace.out("homeShared=%s, wcTarget=%s, bugs=%s, dbNames=%s, patches=%s", homeShared, wcTarget, bugs, dbNames, patches);
                
                //Get Cluster attributes
                ClusterType cType = wc.getClusterType();
                // A null cluster type, mode or class is stored as a null value under its key.
                if(null != cType) {
                    clusterType = cType.toString();
                }
                Trace.out("Cluster Type is :"+clusterType);
               
                
                ClusterMode cMode = wc.getClusterMode();
                if(null != cMode) {
                    clusterMode = cMode.toString();
                }
                Trace.out("Cluster Mode is :"+clusterMode);
                
                
                ClusterClassification cClass =  wc.getClusterClassification();
                if(null != cClass) {
                    clusterClass = cClass.toString();
                }
                Trace.out("Cluster Class is :"+clusterClass);
                
                
                auPath = wc.getAUPath();
                agPath = wc.getAGPath();
                
                // Get cluster nodes and bug nums and idPatches.
                // The name of the remote cluster is the one passed in. Applies to calls from GHC as well
                isSWOnly   = wc.isSWOnly();
                // For a software-only GI home, both node lists come straight from the working
                // copy's node list.
                if (imgType.isType(BaseImageType.ORACLEGISOFTWARE)) {
                    if(isSWOnly) {
                        clusterNodes = wc.getNodeList();
                        allClusterNodes = clusterNodes; 
                    }   
                    
                    String verStr = img.getVersionStr();
                    Trace.out("Version fetched from image is " + verStr);
                    
                    // From 12.2 on, GI data is read locally when the site is the GHS cluster and
                    // through FETCH_GIINFO otherwise. Older homes are read on the target node,
                    // using the given superuser credentials.
                    if(!Version.isPre122(Version.getVersion(verStr))) {
                        // get idPatches and cluster nodes locally or through the FETCH_GIINFO call
                        try {
                            setParameter(InternalParameter.DBSW_VER.toString(), verStr);
                            setParameter(InternalParameter.DB_HOME.toString(), homePath);
                            setParameter(InternalParameter.WC_OWNER.toString(), wcOwner); 
                            if (siteName.equalsIgnoreCase(ghsClusterName)) {
                    
                                if(!isSWOnly) {
                                    // Both node lists put the local host first, then every other
                                    // name in the order ClusterUtil returns them, and the trailing
                                    // comma is dropped. Example: local host n2, active nodes
                                    // [n1,n2,n3] gives "n2,n1,n3". With no other nodes the result
                                    // is just "n2". allClusterNodes uses getNodeNames, so it can
                                    // list nodes that are not active.
                                    Trace.out("Fetch clusternode information from GHS");
                                    //fetch Node list of CRS cluster
                                    String[] clNodes =  new ClusterUtil().getActiveNodes();
                                    String[] allClNodes = new ClusterUtil().getNodeNames();
                                    Trace.out("clNodes "+clNodes);
                                    Trace.out("allClNodes "+allClNodes);
                                    //appending local host to start of the string
                                    String localHostName = null;
                                    try {
                                        localHostName = new Util().getLocalHostName();
                                    } catch (UtilException e) {
                                        Trace.out("InvalidActionArgumentException: " + e.getMessage());
                                        throw new OperationException(m_msgBndl.getMessage("1713", true, wcName), e);
                                    }
                                    StringBuffer nodeResult = new StringBuffer();  
                                    nodeResult.append(localHostName).append(","); 
                                    for(int i=0;i<clNodes.length;i++) {
                                        if(!clNodes[i].equals(localHostName)){
                                            nodeResult.append(clNodes[i]).append(",");
                                        }
                                    }
                                    nodeResult.deleteCharAt(nodeResult.length()-1);
                                    clusterNodes = nodeResult.toString();
                                    Trace.out("list of cluster nodes = " + clusterNodes);
                                    nodeResult = new StringBuffer();  
                                    nodeResult.append(localHostName).append(","); 
                                    for(int i=0;i<allClNodes.length;i++) {
                                        if(!allClNodes[i].equals(localHostName)){
                                            nodeResult.append(allClNodes[i]).append(",");
                                        }
                                    }
                                    nodeResult.deleteCharAt(nodeResult.length()-1);
                                    allClusterNodes = nodeResult.toString();
                                    Trace.out("list of all cluster nodes = %s", allClusterNodes);
                                }
                                
                                if(verStr!=null) {
                                    Version versn = Version.getVersion(verStr); 
                                    OracleGIHomeImpl giHomeImpl = new OracleGIHomeImpl();
                                    try {
                                        // Without a node list the home is queried locally;
                                        // otherwise it is queried on the first listed node.
                                        if(wcNodeListStr == null) {
                                            bugs = giHomeImpl.getBugNumbers(homePath, versn, wcOwner);
                                            patches = giHomeImpl.getIdPatches(homePath, versn, wcOwner);
                                        } else {
                                            String wcNode = wcNodeListStr.split(",")[0];
                                            bugs = giHomeImpl.getBugNumbers(wcNode, homePath, versn, wcOwner, false);
                                            patches = giHomeImpl.getIdPatches(wcNode, homePath, versn, wcOwner, false);
                                        }
                                    } catch (SoftwareHomeException e) {
                                        Trace.out("SoftwareHomeException: " + e.getMessage());
                                        throw new OperationException(e);
                                    }
                                }
                            } else { // If different cluster name, we assume that the GHS is GHC. If not, we will fail later
                                Trace.out("Fetch clusternode information from GHC");
                                String retVal = invokeRHPC(siteName, ClientProxy.ClientMethod.FETCH_GIINFO);
                                GridHomeActionResult result = new GridHomeActionResult(retVal);
                                Trace.out("GHC retval is....." + retVal);
                                // Consume the answer from the GHC
                                if (!result.isSuccess()) {
                                    if ((isQueryWC != null) && isQueryWC.equals("TRUE")) {
                                        Trace.out("Fetch of GI info failed: " + retVal);
                                        errMsg = (errMsg == null) ? new StringBuilder(result.getAllOutputs()) :
 errMsg.append(LSEP + result.getAllOutputs());
                                    } else {
                                        throw new OperationException(result.getAllOutputs());
                                    }
                                } else {
                                    Map<String, String> retArgs = result.getReturnValues();
                                    // Get back the clusternode, bugs, patches
                                    if (!isSWOnly) {           
                                        clusterNodes = retArgs.get("clusterNodes");
                                        allClusterNodes = retArgs.get("allClusterNodes");
                                    } 
                                    bugs           = retArgs.get("wcBugNumbers");
                                    patches        = retArgs.get("idPatches");
                                }
                            }
                        } catch (OperationException oe) { // Catching the exception and we wont be displaying anything
                            Trace.out("Ignore operation exception.We won't display any clusternodes :" + oe.getMessage());
                        }
                    } else {
                        String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
                        String supasswd = getArgValue(GridHomeOption.SUPERUSER_PASSWORD.toString());
                        // This branch runs only when both a target node and a superuser password
                        // were given. Any failure inside it is traced and ignored, so clusterNodes
                        // and bugs may stay unset.
                        if ((targetNode != null) && (supasswd != null)) {
                            try {
                                RemoteFactory rfact = RemoteFactory.getInstance();
                                RemoteUserInfo uinfo = getRemoteUserInfo();
                                // invoke method for fetching cluster nodes if home is not SwOnly   
                                Trace.out("For pre122 releases extract cluster nodes");
                                // Cluster nodes are fetched only for a home that is not
                                // software-only.
                                if (!isSWOnly) {
                                    String clusterNodesRemote = rfact.getRemoteClusterNodes(homePath, targetNode, uinfo);
                                    Trace.out("ClusterNodesRemote accessed is  :" + clusterNodesRemote);
                                    if (null != clusterNodesRemote) {
                                        String[] clusterNodesArr = clusterNodesRemote.split(",");
                                        clusterNodes = arrToStr(clusterNodesArr);
                                        Trace.out("Cluster nodes retrieved is " + clusterNodes);
                                    }
                                }
                                Map<String, String> srcInfo = null;
                                srcInfo = fetchRemoteSRCHomeInfo(homePath, uinfo, targetNode, false);
                                bugs = srcInfo.get("srcHomeBugNums");
                                Trace.out("Home bug nums are...%s", bugs);
                            } catch (InvalidArgsException | ExecException | CompositeOperationException | OperationException e) {
                                Trace.out("Ignore errors during getting clusternodes: %s: %s", e.getClass().getSimpleName(), e.getMessage());
                                // Ignore errors while getting cluster nodes
                            }
                        }
                    }
                }

                Trace.out("isSWOnly=%b, patches=%s, clusterNodes=%s, bugs=%s", isSWOnly, patches, clusterNodes, bugs);
                isLastSnap = isLastSnapOnImage(wc, img);

                // Check to see if we can find a working copy for this image now on the
                // site.  This assumes all working copies are unique for this image and site.
                // We should probably allow for non-unique working copies and query for this
                // specific working copy.
                if (!isSWOnly && !isStandaloneWC) {
                    // Only cluster, non-software-only working copies are checked against the site;
                    // the others keep the default "TRUE".
                    workingCopyExists = checkWorkingCopyExists(siteName, true);
                }

                Trace.out("isLastSnap=%s, workingCopyExists=%s", isLastSnap, workingCopyExists);

                // A GI base type leaves cmdLineStorageType null and sTypeCommitted "FALSE".
                if ((baseType != BaseImageType.ORACLEGISOFTWARE)) {
                    cmdLineSType = wc.getCmdLineStorageType().toString();

                    if (wc.isStorageTypeCommitted()) {
                        isSTypeCommitted = "TRUE";
                    }
                }

                cmdLineUser = wc.getCmdLineUser().toString();
                Trace.out("cmdLineSType%s, isSTypeCommitted=%s, cmdLineUser=%s", cmdLineSType, isSTypeCommitted, cmdLineUser);

                if (wc.isUserCommitted()) {
                    isUserCommitted = "TRUE";
                }

                cmdLinePath = "";
                /*
                 * User may choose not to specify the help paths. Here,
                 * don't throw the NullpointerException. It should display nothing.
                 */
                if (null != wc.getCmdLinePath()) {
                    cmdLinePath = wc.getCmdLinePath().toString();
                }

                Trace.out("isUserCommitted=%s,  cmdLinePath=%s", isUserCommitted, cmdLinePath);

                if (wc.isPathCommitted()) {
                    isPathCommitted = "TRUE";
                }
                Trace.out("isPathCommitted: " + isPathCommitted);

                // For a software-only working copy, cmdLineSite is never set and is returned as
                // null.
                if (!isSWOnly && (wc.getCmdLineSite() != null)) {
                    cmdLineSite = wc.getCmdLineSite().toString();
                }
                
                Trace.out("isPathCommitted=%s, cmdLineSite=%s", isPathCommitted, cmdLineSite);
                
                if (wc.isSiteCommitted()) {
                    isSiteCommitted = "TRUE";
                }

                cmdLineImage = wc.getCmdLineImage().toString();
                Trace.out("isSiteCommitted=%s, cmdLineImage=%s", isSiteCommitted, cmdLineImage);

                if (wc.isImageCommitted()) {
                    isImageCommitted = "TRUE";
                }  

                Trace.out("isImageCommitted=%s", isImageCommitted);
                targetType = wc.getTarget();
                Trace.out("targetType: " + targetType);
                
                // Check if notify option was given
                if (notify != null) {
                    // Mail addresses are looked up only when notify was requested. If the creator
                    // is not found, ownerMailId keeps any value already read, and both addresses
                    // fall back to "" in the result.
                    try {
                        OSUserFactory osfact = OSUserFactory.getInstance(m_repository);
                        OSUser wcowner = wc.getOwner();
                        ownerMailId = wcowner.getEmailAddress();
                        String creator =  wc.getCreator();
                        OSUser cUser = osfact.fetchUser(creator);
                        creatorMailId = cUser.getEmailAddress();
                        Trace.out("ownerMailId=%s, creatorMailId=%s", ownerMailId, creatorMailId);
                    } catch (EntityNotExistsException ex) {
                        // Ignored: the missing mail addresses are sent back empty
                    }
                }

                if (wc.isOracleBaseCommitted()) {
                    isObaseCommitted = "TRUE";
                }
                Trace.out("isObaseCommitted=%s", isObaseCommitted);
                
                Trace.out("Fetching useraction info...");
                
                // Keys run "useraction0" to "useraction{n-1}", and "uacount" holds n.
                List<UserActionGetter> userActionList = imgType.getUserActionList();
                userActionCount = String.valueOf(userActionList.size());
                Trace.out("UA_COUNT = " + userActionCount);
                for (Integer i = 0 ; i < userActionList.size(); i++) {
                    String key = "useraction" + i.toString();
                    String value = userActionList.get(i).cvt2String();
                    userActionKeys.add(key);
                    userActionValues.add(value);
                }
                
                List<UserActionGetter> baseUserActionList = null;
                String baseImgTypeStr = null;
                BaseImageType baseImgTypeCopy = baseType;
                ImageType tempImgType = imgType;

                Trace.out("Adding base user action list ...");
                // Walks the base-type chain upward, one level per pass, and stops only after
                // handling the BASESOFTWARE level, so the body runs at least once. Each level's
                // list is reversed before it is appended, and the whole list is reversed once more
                // below. Example: the first base level has [a1,a2] and BASESOFTWARE has [b1,b2].
                // After the loop the list is [a2,a1,b2,b1]; after the final reverse it is
                // [b1,b2,a1,a2]. BASESOFTWARE actions come first, and each level keeps its own
                // order.
                do {
                    baseImgTypeCopy = tempImgType.getBaseImageType();
                    Trace.out("Adding user action list for imagetype " + baseImgTypeCopy.toString());
                    tempImgType = itfact.fetchImageType(baseImgTypeCopy.toString());
                    userActionList = tempImgType.getUserActionList();
                    Collections.reverse(userActionList);
                    
                    if (baseUserActionList == null) {
                        baseUserActionList = userActionList;
                    } else {
                        baseUserActionList.addAll(userActionList);
                    }
                } while (baseImgTypeCopy != BaseImageType.BASESOFTWARE);
                
                // Since we have gotten the userActionList in the reverse order starting from 
                // BASESOFTWARE, the baseUserActionList is in the REVERSE order.  Therefore,
                // we must reverse it to put it back in the proper order.
                Collections.reverse(baseUserActionList);
                    
                // Keys run "baseuseraction0" onward, and "uabasecount" holds the count.
                baseUserActionCount = String.valueOf(baseUserActionList.size());
                for (Integer i = 0 ; i < baseUserActionList.size(); i++) {
                    String key = "baseuseraction" + i.toString();
                    String value = baseUserActionList.get(i).cvt2String();
                    baseUserActionKeys.add(key);
                    baseUserActionValues.add(value);
                }
                
                Trace.out("Done fetching all useraction info...");
            } catch (ClusterException e) {
                Trace.out("ClusterException while trying Cluster.getLocalNode(): " + e);
                throw new OperationException(e);
            } catch (ClusterUtilException e) {
                Trace.out("ClusterUtilException: " + e);
                throw new OperationException(e);
            } catch (ConfigurationException e) {
                Trace.out("ConfigurationException: " + e);
                throw new OperationException(e);
            } catch (ImageException e) {
                Trace.out("ImageException: " + e);
                throw new OperationException(e);
            } catch (ImageTypeException e) {
                Trace.out("ImageTypeException: " + e);
                throw new OperationException(e);
            } catch (OSUserException e) {
                Trace.out("OSUserException: " + e);
                throw new OperationException(e);
            } catch (GridHomeActionException e) {
                Trace.out("GridHomeActionException: " + e);
                throw new OperationException(e);
            } catch (WorkingCopyException e) {
                Trace.out("WorkingCopyException: " + e);
                throw new OperationException(e);
            } catch (RepositoryException e) {
                Trace.out("WorkingCopyException: " + e);
                throw new OperationException(e);
            } catch (SiteException e) {
                Trace.out("SiteException: " + e);
                throw new OperationException(e);
            }

            // Many values are stored even when null. siteVersion, exceptionMsgs, wcTargetType,
            // aupath and agpath are added only when present.
            Map<String, String> wcInfoArgs = new HashMap<String, String>();

            String callerVersion = this.getParamValue(InternalParameter.VERSION.toString());
            
            String SAClusterName = this.getParamValue(InternalParameter.STANDALONE_11204_CLUSTERNAME.toString());
           // The image type is passed through getImageTypeForClient with the caller's version, so
           // the name returned depends on that version.
           wcInfoArgs.put("imageType", getImageTypeForClient(imageType, baseTypeName, callerVersion));
            wcInfoArgs.put("baseType", baseTypeName);
            wcInfoArgs.put("mntPath", mntPath);
            wcInfoArgs.put("uname", uname);
            wcInfoArgs.put("siteName", siteName);
            if (null != siteVer) {
                wcInfoArgs.put("siteVersion", siteVer.toString());
            }
            wcInfoArgs.put("siteRHPEnabled", Boolean.toString(isSiteRHPEnabled));
            wcInfoArgs.put("wcver", wcver);
            wcInfoArgs.put("groups", groupsStr);
            wcInfoArgs.put("obase", obase);
            wcInfoArgs.put("oraInventory", oraInventory);

            wcInfoArgs.put("storageType", storageType);
            wcInfoArgs.put("localDG", localDG);
            wcInfoArgs.put("localVol", localVol);
            wcInfoArgs.put("localACFS", isLocalACFS);
            wcInfoArgs.put("imageName", imgName);
            wcInfoArgs.put("homePath", homePath);
            wcInfoArgs.put("homeShared", homeShared);
            wcInfoArgs.put("localShared", homeShared); /* Duplicate of homeShared */
            wcInfoArgs.put("localLastSnap", isLastSnap);
            wcInfoArgs.put("workingCopyExists", workingCopyExists);
            wcInfoArgs.put("isComplete", isComplete);

            wcInfoArgs.put("dbnames", dbNames);
            wcInfoArgs.put("idPatches",patches);
            wcInfoArgs.put("wcBugNumbers", bugs);

            wcInfoArgs.put("cmdLineStorageType", cmdLineSType);
            wcInfoArgs.put("sTypeCommitted", isSTypeCommitted);
            wcInfoArgs.put("cmdLineUser", cmdLineUser);
            wcInfoArgs.put("userCommitted", isUserCommitted);
            wcInfoArgs.put("cmdLinePath", cmdLinePath);
            wcInfoArgs.put("pathCommitted", isPathCommitted);
            wcInfoArgs.put("cmdLineSite", cmdLineSite);
            wcInfoArgs.put("siteCommitted", isSiteCommitted);
            wcInfoArgs.put("cmdLineImage", cmdLineImage);
            wcInfoArgs.put("imageCommitted", isImageCommitted);
            wcInfoArgs.put("target", wcTarget);
            wcInfoArgs.put("SNP_TYPE", wcSNPType);
            wcInfoArgs.put("node", wcNodeListStr);
            wcInfoArgs.put("clusterType",clusterType);
            wcInfoArgs.put("clusterMode", clusterMode);
            wcInfoArgs.put("clusterClass",clusterClass);
            //Add clusternodes directly 
            wcInfoArgs.put("clusterNodes",clusterNodes);
            wcInfoArgs.put("allClusterNodes",allClusterNodes);
            wcInfoArgs.put("ownerEmail", ownerMailId != null? ownerMailId : "");
            wcInfoArgs.put("creatorEmail", creatorMailId != null? creatorMailId : "");
            wcInfoArgs.put("obaseCommitted", isObaseCommitted);
            if(errMsg != null) {
                wcInfoArgs.put("exceptionMsgs",errMsg.toString());
            } 
            wcInfoArgs.put("SAClusterName", SAClusterName != null ? SAClusterName : "");
            
            if (targetType != null) {
                wcInfoArgs.put("wcTargetType", targetType);
            }
            
            wcInfoArgs.put("wcNode", node);
            wcInfoArgs.put("SAClusterName", SAClusterName != null ? SAClusterName : "");
            wcInfoArgs.put("isSWOnly",isSWOnly ? "TRUE" : "FALSE");
            
            if(null!=auPath) {
                wcInfoArgs.put("aupath",auPath);
            }
            if(null!=agPath) {
                wcInfoArgs.put("agpath",agPath);
            }
            wcInfoArgs.put("uacount",userActionCount);
            for (int i = 0 ; i < userActionKeys.size() ; i++) {
                wcInfoArgs.put(userActionKeys.get(i), userActionValues.get(i));
            }
            wcInfoArgs.put("uabasecount",baseUserActionCount);
            for (int i = 0 ; i < baseUserActionKeys.size() ; i++) {
                wcInfoArgs.put(baseUserActionKeys.get(i), baseUserActionValues.get(i));
            }
            Trace.out("WCInfo = " + wcInfoArgs.toString());
            return new WCInfo(wcName, wcInfoArgs);
        }
    }
}
