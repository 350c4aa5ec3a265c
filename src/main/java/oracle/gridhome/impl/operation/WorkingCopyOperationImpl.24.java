package oracle.gridhome.impl.operation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.cmdtools.SQLPLUSUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.IDInfo;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Node;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.common.Transfer;
import oracle.gridhome.impl.common.TransferException;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.swhome.OracleDBHome;
import oracle.gridhome.swhome.OracleGIHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

public class WorkingCopyOperationImpl extends BaseOperationImpl implements WorkingCopyOperation {

    String m_user = null;
    protected UserActionOperationImpl m_uaOpForDatabase = null;

    protected WCInfo m_wcInfo = null;

    /*
     * Executes DELETE_DATABASE useraction for a given dbName.
     */
    private void executePreDeleteDBUserAction(String dbName, OracleDBHome dbHome) throws OperationException {
        // Lazy create the user action ops if absent
        if (m_uaOpForDatabase == null) {
            // The pre-delete user action runs only while m_uaOpForDatabase is null. Once it has
            // been built, later calls skip the hook entirely, whichever database they name.
            try
            {
                // Pass the args to UserAction
                Trace.out("Executing pre-hook for DELETE_DATABASE");
                setImageTypeForUserAction(m_wcInfo.getImageType());
                m_uaOpForDatabase = new UserActionOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                        parametersToString(), argumentsToString());
                String nodes = "";
                if (!dbHome.isRemote())
                {
                    Trace.out("Getting info for local database...");
                    DatabaseFactory df = DatabaseFactory.getInstance();
                    Database db = df.getDatabase(dbName, df.getSupportedDatabaseVersion(dbName));
                    // Get nodes for run preDelete User actions
                    List<Node> runningNodes = db.crsResource().fetchRunningNodes();
                    // Nodes where the database is running take priority. Only when none are
                    // running does the method fall back to configured nodes: the admin-configured
                    // list, or the servers of a server group.
                    if (!runningNodes.isEmpty())
                    {
                        for (Node runningNode : runningNodes)
                        {
                            // Names are joined with commas, so running nodes n1 and n2 give
                            // "n1,n2".
                            if (nodes.isEmpty())
                                nodes = runningNode.getName();
                            else
                                nodes += "," + runningNode.getName();
                        }
                    }
                    else
                    {
                        if (db.isAdminManaged())
                            nodes = Utils.strListToList2(db.getAdminDBConfiguredNodes());
                        else
                        {
                            List<ServerGroup> sgList = db.serverGroups();

                            if (sgList.size() > 0)
                            {
                                // Only the first server group is used. With no server group, nodes
                                // stays empty.
                                ServerGroup sg = sgList.get(0);
                                List<Server> servers = sg.configuredServers();

                                for (Server server : servers)
                                {
                                    if (nodes.isEmpty())
                                        nodes = server.node().getName();
                                    else
                                        nodes += "," + server.node().getName();
                                }
                            }
                        }
                    }
                }
                else
                {
                    // contact remote homes for nodes info
                    if(m_wcInfo.getNode() != null)
                    {
                        nodes = m_wcInfo.getNode();
                    }
                    else
                    {
                        // execute remote command
                        String targetNode = this.getArgValue(GridHomeOption.TARGETNODE.toString());
                        RemoteUserInfo uinfo = this.getRemoteUserInfo();
                        Map<String, List<String> > dbMap =
                                ((OracleDBHomeImpl) dbHome).getRunningNodes(m_wcInfo.getHomePath(), targetNode, uinfo,
                                                                splitClientID(m_wcInfo.getUserName())[0]);
                        List<String> nodelist = dbMap.get(dbName);
                        nodes = Utils.strListToList2(nodelist);
                    }
                }
                Trace.out("Nodelist for pre delete db useraction: " + nodes);
                // An empty node list is never passed on, so the user action keeps whatever node
                // list it would otherwise use.
                if (!nodes.isEmpty())
                    m_uaOpForDatabase.setNodeList(nodes);

                // Set the the DB Name.
                m_uaOpForDatabase.setDBName(dbName);

                // The user action files are copied before the action is executed for
                // DELETE_DATABASE.
                m_uaOpForDatabase.copyUserActionFiles(m_wcInfo,
                        UserActionOperationType.DELETE_DATABASE);
                m_uaOpForDatabase.execute(m_wcInfo,
                        UserActionOperationType.DELETE_DATABASE, true);
            }
            catch (CRSException | ServerException | NodeException | NotExistsException | EntityNotExistsException
                    | SoftwareHomeException e)
            {
                Trace.out(e.getClass().getSimpleName() + ": " + e.getMessage());
                // Both catch blocks report the same message 1714 naming the database and the home,
                // with the cause chained.
                throw new OperationException(
                        m_msgBndl.getMessage("1714", true, new Object[] {dbName, dbHome}),
                        e);
            }
            catch (SoftwareModuleException e)
            {
                Trace.out("SoftwareModuleException: " + e.getMessage());
                throw new OperationException(
                        m_msgBndl.getMessage("1714", true, new Object[] {dbName, dbHome}),
                        e);
            }
            
        }

    }
    
    /**
     * Deletes the export and the ACFS snapshot taken for the given image
     * @param imgName
     * @param snapName
     * @throws OperationException
     */
    void deleteSnapandExport(final String imgName, final String snapName) throws OperationException 
    {
        // The export name is the internal image name joined to the snapshot name with an
        // underscore. An internal name "ab" and snapshot "s1" give "ab_s1".
        String imgName2 = getInternalName( imgName, true ) ;
        String expName = imgName2 + '_' + snapName  ;
        Trace.out( "export path name is " + expName ) ;

        try 
        {
            // The export is removed before the snapshot. If deleteExport throws, the snapshot is
            // left in place.
            deleteExport( expName ) ;
            ImageFactory ifact = ImageFactory.getInstance( m_repository ) ;
            // The image is fetched by the name as given, not the internal name. Its home path
            // locates the ACFS that holds the snapshot.
            Image img = ifact.fetchImage( imgName ) ;
            String imgHomePath = img.getHomePath() ;
            Trace.out( "image home path " + imgHomePath ) ;
            AsmClusterFileSystem acfs = findACFS( imgHomePath ) ;
            m_serverCommon.deleteSnapShot( acfs, snapName ) ;
        }
        catch (ImageException ie) 
        {
            throw new OperationException(ie);
        }
        catch (RepositoryException ie) 
        {
            throw new OperationException(ie);
        }
        catch (NotExistsException ie) 
        {
            throw new OperationException(ie);
        }
        catch (EntityNotExistsException ie) 
        {
            throw new OperationException(ie);
        }
    }
    void configureGHC(String temppath, String clXmlName) throws OperationException
    {
        // The blob is written directly under temppath. For example, "/tmp/x" and "c.xml" give
        // "/tmp/x/c.xml", using the platform separator.
        String blobFile = temppath+File.separator+clXmlName; 
        String retVal=null;
        Trace.out("blobFile = "+blobFile);
        try
        {    
            SiteOperationImpl siteOp = new SiteOperationImpl(m_ghOpCommonImpl,
            m_msgBndl, parametersToString(), argumentsToString());
            retVal = siteOp.addInternalRHPS();
            Trace.out("retVal = "+retVal);
            GridHomeActionResult result = new GridHomeActionResult(retVal);
            String[] outputArr = result.getOutput();
            // If addInternalRHPS reports failure, nothing is written and the method returns
            // without throwing.
            if(result.isSuccess())
            {   
                // The first output element is the credential text that becomes the blob file
                // content.
                Trace.out(outputArr[0]);
                IDInfo idInfo;
                Transfer trans = new Transfer();
                boolean ownerChanged = false;
                
                try
                {
                    // The caller's own user and group IDs are read first so ownership can be
                    // handed back afterwards. A failure here is reported as message 1635 with
                    // m_user, or the USERNAME parameter when m_user is null.
                    idInfo = getUserGroups();
                }
                catch (OperationException e)
                {
                    String username;
                    // Give a more appropriate message
                    if (m_user != null)
                        username = m_user;
                    else
                    {
                        username = this.getParamValue(
                                InternalParameter.USERNAME.toString());
                    }
                    throw new OperationException(
                            m_msgBndl.getMessage("1635", true,
                            new Object[] {username}), e);
                }
                int uid = idInfo.getUserIDInfo().getID();
                int groupid = idInfo.getPrimaryGroupIDInfo().getID();
                Trace.out("User ID: " + uid + " Group ID: " + groupid);
                
                try
                {   
                    IDInfoOperationImpl idInfoOp = 
                                    new IDInfoOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                                    parametersToString(), argumentsToString());
                    String appuser = this.getParamValue(
                            InternalParameter.USERNAME.toString());
                    IDInfo appidInfo;
                    appidInfo = idInfoOp.getIDInfo(appuser);
                    int appuid = appidInfo.getUserIDInfo().getID();
                    int appgroupid = appidInfo.getPrimaryGroupIDInfo().getID(); 
                    Trace.out("appuser ID: " + appuid + " appuser group ID: " + appgroupid);
                        
                        
                    Trace.out("Changing owner of the blobFile directory...");
                    // Ownership of temppath moves to the USERNAME account before the blob is
                    // written, non-recursively. The finally block restores the caller's uid and
                    // gid recursively, so the new blob file ends up owned by the caller too.
                    Transfer.changeOwnerAndGroupId(temppath, 
                        String.valueOf(appuid), String.valueOf(appgroupid), null, null, false);
                    // Set only after the change succeeds, so the finally block restores ownership
                    // only when it was actually changed.
                    ownerChanged = true;
                    PrintWriter pw = new PrintWriter(blobFile);
                    pw.print(outputArr[0]);
                    pw.close();
                    Trace.out("Completed generating blobFile = "+blobFile);
                }
                catch (OperationException | FileNotFoundException e)
                {
                    Trace.out("Failed to export the client credential %s: %s",
                            new Object[] {e.getClass().getSimpleName(), e.getMessage()});
                    throw new OperationException(e);
                }
                finally
                {
                    if (ownerChanged)
                    {
                        Trace.out("Changing the owner of the blobFile directory recursively...");
                        Transfer.changeOwnerAndGroupId(temppath, 
                            String.valueOf(uid), String.valueOf(groupid), null, null, true);
                    }
                }
            }
        }
        catch(GridHomeActionException | TransferException e)
        {
            Trace.out("%s: %s", new Object[] {e.getClass().getSimpleName(), 
                    ((ManageableEntityException) e).getMessage()});
            throw new OperationException(e);
        }
    }
    
    /*
     * Registers the cluster as a Site. For a standalone home call with isStandalone
     * as true and the version of the home. Otherwise call with isStandalone as false;
     * the version may then be null, in which case it is fetched from the cluster home
     * on the target node.
     */
    protected void registerCluster(final String clusterName, String versionStr, boolean isStandalone)
            throws OperationException {
        try {
            Trace.out("Registering %s cluster with version %s as a Site ...", new Object[] {clusterName, versionStr});
            SiteFactory sfact = SiteFactory.getInstance(m_repository);
            // An EntityAlreadyExistsException from storing the site is swallowed, so an existing
            // registration counts as success.
            Site site = sfact.buildSite(clusterName);
            if (isStandalone) {
                site.setSiteType(SiteType.STANDALONE);
            } else {                              // non rhp user
                site.setSiteType(SiteType.NORHP);
                String targetnode = getArgValue(GridHomeOption.TARGETNODE.toString());
                // With no target node but a root or sudo user given, the first entry of the NODE
                // option is used. "n1,n2" gives "n1".
                if (targetnode == null && ((getArgValue(GridHomeOption.ROOT.toString()) != null) || getArgValue(GridHomeOption.SUDOUSER.toString()) != null))
                {
                    targetnode = getArgValue(GridHomeOption.NODE.toString());
                    targetnode = targetnode!=null ? targetnode.split(",")[0] : null; 
                }
                    
                // The version and CRS user are fetched remotely only when no version was passed
                // and a node is known. Otherwise versionStr is stored as passed, possibly null,
                // and no CRS user is set.
                if (versionStr == null && targetnode != null)
                {
                    RemoteUserInfo uinfo = getRemoteUserInfo();
                    Trace.out("Executing remote factory to get cluster home on targetnode");
                    RemoteFactory rfact = RemoteFactory.getInstance();
                    String remoteClusterHome = rfact.getCRSHomeOfRemoteCluster(targetnode, uinfo, false);
                    Trace.out("Cluster Home is " + remoteClusterHome);
                    Map<String, String> homeInfo = fetchRemoteSRCHomeInfo(remoteClusterHome, uinfo, targetnode, true, true);
                    versionStr = homeInfo.get("srcHomeVer");
                    Trace.out("versionString is " + versionStr);
                    String user = homeInfo.get("srcHomeUser");
                    Trace.out("user is " + user);
                    site.setCRSUser(user);
                }
            }
            // Clusters registered here are always stored as not RHP-enabled and not managed.
            site.setIsRHPEnabled(false);
            site.setIsManaged(false);
            site.setClusterVersion(versionStr);
            sfact.storeSite(site);
        } catch (EntityAlreadyExistsException e) {
            // If someone else has done that just ignore this
            // exception.
            Trace.out("ignoring EntityAlreadyExistsException during register cluster");
        } catch (InvalidArgsException | ExecException | RepositoryException | SiteException e) {
            Trace.out("failed to register cluster due to %s : %s", new Object[] {e.getClass().getName(), e.getMessage()});
            // Failures are reported as message 1705 naming the cluster.
            throw new OperationException(m_msgBndl.getMessage("1705", true, new Object[] {clusterName}), e);
        }
    }

    void registerPre12cCluster(final String gihomePath, final String giuser, final String targetNode,
            final RemoteUserInfo uinfo) throws OperationException {
        String clusterName = null;
        try {
            Trace.out("Registering 11.2 cluster as a Site ...");
            // The cluster name comes from the RHP helper on the target node. The version comes
            // from the SQL*Plus version of the GI home.
            RHPHELPERUtil rhphelper = new RHPHELPERUtil(gihomePath, uinfo, giuser);
            clusterName = rhphelper.getClusterName(targetNode);
            Trace.out("Cluster name  is " + clusterName);

            SQLPLUSUtil sqlplus = new SQLPLUSUtil(gihomePath, uinfo);
            Version clusterVersion = sqlplus.getSQLPLUSVersion(targetNode);
            Trace.out("Cluster version  is " + clusterVersion.toString());
            SiteFactory sfact = SiteFactory.getInstance(m_repository);
            Site site = sfact.buildSite(clusterName);
            site.setSiteType(SiteType.NORHP);

            site.setIsRHPEnabled(false);
            // Unlike registerCluster, this site is stored as managed, with the given GI user as
            // its CRS user.
            site.setIsManaged(true);
            site.setClusterVersion(clusterVersion.toString());
            Trace.out("Setting site user to ", giuser);
            site.setCRSUser(giuser);

            sfact.storeSite(site);
        } catch (InvalidArgsException | CmdToolUtilException e) {
            Trace.out(e);
            // clusterName is still null in this message if looking up the name itself failed.
            throw new OperationException(m_msgBndl.getMessage("1705", true, new Object[] {clusterName}), e);
        } catch (EntityAlreadyExistsException e) {
            // If someone else has done that just ignore this
            // exception.
            Trace.out(e);
        } catch (RepositoryException | SiteException e) {
            Trace.out(e);
            // Repository and site errors are wrapped without a message from the bundle.
            throw new OperationException(e);
        }
    }

    /**
     * Cleanup additional component of GI partially created working copy
     * 
     * @param wcName
     *            Working copy name
     * @param uinfo
     *            Userinfo to execute remote commands
     * @param isSwOnly
     *            Shows whether s/w only GI or not
     * 
     */
    private void deletePartialWCGI(String wcName, RemoteUserInfo uinfo, boolean isSwOnly) {
        String imageName = getParamValue(InternalParameter.IMAGE_NAME.toString());
        String homePath = getParamValue(InternalParameter.HOMEPATH.toString());
        String user = getParamValue(InternalParameter.WC_OWNER.toString());
        // The mount point is fixed under /mnt. Working copy "wc1" gives "/mnt/wc1".
        String mntPath = "/mnt" + File.separator + wcName;
        String clusterNodes[] = null;
        String clusterNodesStr = null;
        String ckptNameMnt = GHOperationType.WC_ADD.GH_WC_MNT.toString();
        String ckptName = GHOperationType.WC_GI_ADD.GH_GI_SNAPEXP.toString();
        String localNode=null;

        // get cluster nodes from InternalParameters and split to list
        if (isSwOnly)
            clusterNodesStr = getParamValue(InternalParameter.CLUSTERNODES.toString());

        if (null != clusterNodesStr)
            clusterNodes = clusterNodesStr.split(",");

        // Every cleanup step catches its own failure, traces it and writes a warning, so later
        // steps still run. A failure while reading a checkpoint ends the cleanup quietly. This
        // method never throws.
        try
        {
            // Cleanup is driven by the snapshot checkpoint. It records the local node and the
            // temporary snapshot name used later.
            if (isGHCheckpointExists(ckptName).equals("TRUE"))
            {
                Trace.out("Snapshot checkpoint found to exist");

                localNode = readGHCheckpointProperty(ckptName,
                        "GILOCALNODE",
                        false);
                Trace.out("Extracted local node from checkpoint is " + localNode);

                String tmpSnapName = readGHCheckpointProperty(ckptName,
                        "TMPSNAP",
                        false);
                // ckptName is reused here. Home and mount cleanup runs if either the GI mount
                // checkpoint or the working-copy mount checkpoint exists.
                ckptName = GHOperationType.WC_GI_ADD.GH_GI_MNT.toString();
                if (isGHCheckpointExists(ckptName).equals("TRUE") || isGHCheckpointExists(ckptNameMnt).equals("TRUE"))
                {
                    Trace.out("Mount checkpoint found");

                    try
                    {
                        // The home is detached before its directories are deleted.
                        detachOracleHome(wcName, localNode, uinfo);
                    }
                    catch (OperationException oe)
                    {
                        Trace.out("Ignored: Operation exception during detach oracle home :" +
                                oe.getMessage());
                        writeMessage(m_msgBndl.getMessage("1547", false, new String[] {oe.getMessage()}));
                    }
                    
                    try 
                    {
                        String invDelArr[] = null;
                        if (!isSwOnly) 
                        {
                            // get the name of copylocalnode chkpoint
                            ckptName = GHOperationType.WC_GI_ADD.GH_GI_COPYLOCALNODE.toString();
                            // we find the above checkpoint already created
                            if (isGHCheckpointExists(ckptName).equals("TRUE")) 
                            {
                                Trace.out("Copy check point found, extract cluster nodes to delete oracle home directories");
                                clusterNodesStr = readGHCheckpointProperty(ckptName, 
                                        "CLUSTERNODES", false);
                                Trace.out("Cluster nodes extracted from checkpoint is :" + clusterNodesStr);
                                if (null != clusterNodesStr)
                                    clusterNodes = clusterNodesStr.split(",");
                            }
                            Trace.out("Homepath is " + homePath + " and user is " + user);
                            invDelArr = getInventoryDeleteNodes(homePath, clusterNodes, uinfo, user);
                        }
                        deleteOracleHomeDirs(clusterNodes, uinfo, isSwOnly, invDelArr);
                    }
                    catch (OperationException oe)
                    {
                        Trace.out("Ignored: Operation exception during delete oracle home :" +
                                oe.getMessage());
                        writeMessage(m_msgBndl.getMessage("1546", false, new String[] {oe.getMessage()}));
                    }
                    
                    try
                    {
                        Trace.out("Unmount the remote mount directory");
    
                        // For a software-only home, the first cluster node replaces the local node
                        // read from the checkpoint.
                        if (isSwOnly && null!=clusterNodes)
                            localNode = clusterNodes[0];
    
                        // With no local node, the unmount and mount-directory removal are skipped.
                        if (localNode != null)
                        {
                            GHStorageFactory storageFact = GHStorageFactory.getInstance();
                            // The file system is unmounted before its mount directory is removed
                            // on the same node.
                            storageFact.unmountFileSystem(mntPath, new String[] {localNode}, uinfo);
                            FileAndDirectoryUtil dir = new FileAndDirectoryUtil(mntPath);
                            dir.removeDir(new String[] {localNode}, uinfo);
                        }
                    }
                    catch(GHCommonException e)
                    {
                        Trace.out("Ignored: GHCommonException during unmount: " +
                                e.getMessage());
                        writeMessage(m_msgBndl.getMessage("1549", false, new String[] {e.getMessage()}));
                    }
                    catch(FileAndDirectoryException fe)
                    {
                        Trace.out("Ignored: FileAndDirectory exception during deletion of mount path:" +
                        fe.getMessage());
                        writeMessage(m_msgBndl.getMessage("1549", false, new String[] {fe.getMessage()}));
                    }
                    catch(CompositeOperationException ce)
                    {
                        Trace.out("Ignored: CompositeOperationexception during unmount of mount path:" +
                                ce.getMessage());
                        writeMessage(m_msgBndl.getMessage("1549", false, new String[] {ce.getMessage()}));
                    }
                }
                try
                {
                    // The snapshot and export are removed last, whether or not a mount checkpoint
                    // was found.
                    deleteSnapandExport(imageName, tmpSnapName);
                }
                catch (OperationException oe)
                {
                    Trace.out("Ignored: OperationException during delete snapshot : " +
                            oe.getMessage());
                    writeMessage(m_msgBndl.getMessage("1548", false, new String[] {imageName, oe.getMessage()}));
                }
            }
            else    
            {
                // Since there are no checkpoints, we are dealing with partial s/w only gi wc at GHS that needs to be cleaned
                Trace.out("Deleting partial s/w only GI WC on GHS");
                try
                {
                    // With no snapshot checkpoint, the partial copy is treated as software-only.
                    // Detach runs against the first cluster node from the parameters.
                    detachOracleHome(wcName, clusterNodes[0], uinfo);
                }
                catch (OperationException oe)
                {
                    Trace.out("Ignored: Operation exception during detach oracle home :" +
                            oe.getMessage());
                    writeMessage(m_msgBndl.getMessage("1547", false, new String[] {oe.getMessage()}));
                }
                try
                {
                    deleteOracleHomeDirs(clusterNodes, uinfo, isSwOnly, null);
                }
                catch (OperationException oe)
                {
                    Trace.out("Ignored: Operation exception during delete oracle home :" +
                            oe.getMessage());
                    writeMessage(m_msgBndl.getMessage("1546", false, new String[] {oe.getMessage()}));
                }
            }
        }
        catch (OperationException oe)
        {
            // Errors while reading the checkpoints are ignored
            Trace.out("Ignored: Operation exception during read of checkpoints for cleanup of " +
                   "partial GI :" + oe.getMessage());
        }
    }

    /**
     * Detach the earlier attached Oracle Home, if the clone checkpoint exists
     * 
     * @param wcName
     *            Working copy name
     * @param localNode
     *            Local node
     * @param uinfo
     *            Userinfo
     * 
     */
    private void detachOracleHome(String wcName, String localNode, RemoteUserInfo uinfo)
            throws OperationException
    {
        Trace.out("trying to detach oracle home on the remote local node at:" + localNode);
        String userName = getParamValue(InternalParameter.WC_OWNER.toString());
        String homePath = getParamValue(InternalParameter.HOMEPATH.toString());
        String ckptName = GHOperationType.WC_GI_ADD.GH_GI_CLONE.toString();

        // Detach does nothing unless the clone checkpoint exists.
        if (isGHCheckpointExists(ckptName).equals("TRUE"))
        {
            Trace.out("clone checkpoint found, go ahead with detach home");
            try
            {
                SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
                OracleGIHome gihome = (OracleGIHome) swfact.getSoftwareHome(BaseImageType.ORACLEGISOFTWARE, m_plsnr);
                String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
                String client = getArgValue(GridHomeOption.CLIENT.toString());
                // A CLIENT value takes precedence over TARGETNODE, and the true flag is passed
                // only in that case.
                if (client != null)
                {
                    gihome.setRemClusterOrNode(client, true);
                }
                else
                {
                    gihome.setRemClusterOrNode(targetNode, false);
                }
                // The home is detached only on the given local node.
                gihome.detachHome(homePath, wcName, userName, false, new String[]
                    {localNode}, false, uinfo);
            }
            catch (SoftwareHomeException se)
            {
                Trace.out("Software Home exception during detach home : " + se.getMessage());
                throw new OperationException(se);
            }
            catch (SoftwareModuleException sm)
            {
                Trace.out("Software module exception during detach home : " + sm.getMessage());
                throw new OperationException(sm);
            }
        }
    }
}
