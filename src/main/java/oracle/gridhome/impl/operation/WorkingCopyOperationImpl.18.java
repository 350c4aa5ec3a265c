package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.Map;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.IDInfo;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.VerificationException;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.common.Transfer;
import oracle.gridhome.impl.common.TransferException;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.MaxSnapReachedException;
import oracle.gridhome.storage.MountType;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Adds a working copy. The m_ fields carry the request's image, working copy, user, node list,
 * client cluster and groups between steps, and addGISWOnly may overwrite m_user and m_groups from
 * a source GI home.
 */
public class WorkingCopyOperationImpl extends BaseOperationImpl implements WorkingCopyOperation {

	String m_imgName = null;	
	String m_wcName = null;
	String m_user = null;
	String m_nodeListStr = null;
	String m_ghcName = null;
	String m_groups = null;
	
	protected UserActionOperationImpl m_uaOp = null;	
	protected ImageTypeInfo m_imageTypeInfo = null;

	/**
	 * Provisions grid software only. In a GHC container the request is forwarded to the server.
	 * Otherwise a missing user, groups or Oracle base is taken from the client cluster's GI home
	 * if a client is named, from the target node's cluster if a target node is named, and from the
	 * local GI home if neither is.
	 */
	private String addGISWOnly(String imgTypeStr, String verstr) throws OperationException{

		Trace.out ("m_groups: " + m_groups);
		Trace.out ("m_user: %s", m_user);
		Trace.out ("USER arg: %s", getArgValue(GridHomeOption.USER.toString()));

		String targetnodeName = getArgValue(GridHomeOption.TARGETNODE.toString());

		// log obase
		String obase = getArgValue(GridHomeOption.ORACLEBASE.toString());
		Trace.out ("oraclebase: %s", obase);

		String verb = getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
		String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());

		// check for local and path 
		final String local = getArgValue(GridHomeOption.LOCAL.toString());
		final String path = getArgValue(GridHomeOption.PATH.toString());

		boolean isSrcWCLPM = false;

		String srcWCLPM = getParamValue(InternalParameter.USE_LPM.toString());
		// Only the exact string "TRUE" marks an LPM source; "true" or any other value leaves the
		// flag false.
		if (null != srcWCLPM && srcWCLPM.equals("TRUE"))
		{
			isSrcWCLPM = true;
		}

		Trace.out ("isSrcWCLPM: " + isSrcWCLPM);

		// Without local, a path is required unless the source is an LPM home.
		if ((local == null) && (path == null) && !isSrcWCLPM) {
			Trace.out ("path option is mandatory if source wc is not an LPM home");
			throw new OperationException(m_msgBndl.getMessage("1724", true)) ;
		}

		// For a new gihome (verb neither move nor upgrade), an Oracle base is accepted only on a
		// local request outside a GHC container with no client or target node. verb and noun must
		// be set by this point.
		if ((!verb.equals("move")) && (!verb.equals("upgrade")) && (noun.equals("gihome")) &&
				((m_containerType == GHOperationCommonImpl.ContainerType.GHC) || (m_ghcName != null) || (targetnodeName != null) || (local == null)) && (obase != null)) {
			Trace.out ("oraclebase option is not allowed");
			throw new OperationException(m_msgBndl.getMessage("1721", true));
		}

		// read groups from the active GI home if not passed in
		if (m_containerType == GHOperationCommonImpl.ContainerType.GHC) {
			// CLIENT and IMAGE_TYPE are set before forwarding so the server request names this
			// cluster and the image type.
			Trace.out("provisioning software only on GHC");
			Trace.out("local arg is " + local);
			
			String groups = getArgValue(GridHomeOption.GROUPS.toString());
			String ghcClustName = getParamValue(InternalParameter.CLUSTERNAME.toString());
			Trace.out("GHC cluster name is : "+ghcClustName);

			setArgument(GridHomeOption.CLIENT.toString(), ghcClustName);
			setParameter(InternalParameter.IMAGE_TYPE.toString(), imgTypeStr); 

			if (null != local)
			{
				// With local, the node comes from CLIENT_NODE, and groups and Oracle base are not
				// filled in from the GI home.
				String localNode = getParamValue(InternalParameter.CLIENT_NODE.toString());
				setArgument(GridHomeOption.NODE.toString(), localNode);
			}
			else if ((groups == null) || (obase == null))
			{
				String srcHome = null;
				try {
					srcHome = new Util().getCRSHome();
				} catch (UtilException ue) {
					throw new OperationException(ue);
				}

				Map<String, String> srcInfo = fetchSRCHomeInfo(srcHome);
				// no group, default to active GI stack
				if (groups == null) {
					// get info about active grid home
					m_groups  = OracleProvGroupsImpl.alterGroupsStrFormat(srcInfo.get("srcHomeGroups"));
					// This branch also writes the groups back as the GROUPS argument; the branches
					// below update only m_groups.
					setArgument(GridHomeOption.GROUPS.toString(),  m_groups);
					Trace.out("groups from active gi home "+  m_groups);					
				}
				// if no oraclebase, pass the src oracle base
				if (obase == null)
				{
					setArgument(GridHomeOption.ORACLEBASE.toString(), srcInfo.get("srcHomeOBase"));
					Trace.out("set oracle base to "+srcInfo.get("srcHomeOBase"));
				}
			}

			Trace.out("Now make the call to the GHS to perform actions");
			return invokeRHPS(ServerProxy.ServerMethod.ADD_WORKINGCOPY);			
		}
		else {			
			String groups = getArgValue(GridHomeOption.GROUPS.toString());
			RemoteUserInfo uinfo = null;
			String srcHomeUsr = null;

			if (m_ghcName != null) 
			{
				Trace.out("Setting m_user to crsUser of GI stack on remote clust");

				// The client cluster's CRS user replaces m_user and the USER argument. If the site
				// is not in the repository, the request's user is kept.
				try {
					// get the crsuser
					SiteFactory sFact = SiteFactory.getInstance(m_repository);
					Site site = sFact.fetchSite(m_ghcName);
					String crsUser = site.getCRSUser();
					Trace.out("crsUser = "+crsUser);

					if (crsUser != null) {
						m_user = crsUser;
						setArgument(GridHomeOption.USER.toString(), crsUser);
					}

				} catch (RepositoryException | SiteException e) {
					Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
					throw new OperationException(e);
				} catch (EntityNotExistsException e) {
					Trace.out("Ignoring EntityNotExistsException: " + e.getMessage());
				}

				// fetch src home info if necessary
				// if oraclebase is null or groups is null but local is not set
				if (((groups == null) && (local == null)) || (obase == null))
				{
					// Source home info is fetched only when groups must be defaulted (no groups
					// and no local) or no Oracle base was given.
					try {
						String retVal = invokeRHPC(m_ghcName, ClientProxy.ClientMethod.FETCH_SRCHOMEINFO);
						GridHomeActionResult result = new GridHomeActionResult(retVal);
						// cmd failed, give up and propogate the error through 
						if (!result.isSuccess()) {
							// A failed remote fetch is returned as this method's result rather
							// than thrown.
							return retVal;
						}

						Map<String, String> srcInfo = result.getReturnValues();
						// no group, default to active GI stack
						if (groups == null  && local == null) {
							// get info about active grid home
							m_groups  = OracleProvGroupsImpl.alterGroupsStrFormat(srcInfo.get("srcHomeGroups"));
							Trace.out("groups from active gi home "+  m_groups);
						}
						// if no oraclebase, pass the src oracle base
						if (obase == null)
						{
							setArgument(GridHomeOption.ORACLEBASE.toString(), srcInfo.get("srcHomeOBase"));
							Trace.out("set oracle base to "+srcInfo.get("srcHomeOBase"));
						}
					}
					catch (GridHomeActionException ghe) {
						throw new OperationException(ghe);
					}
				}

			}
			if (targetnodeName != null) 
			{
				Trace.out("Setting m_user to remote cluster's site user");
				try	{
					uinfo = getRemoteUserInfo();
					RemoteFactory rfact = RemoteFactory.getInstance();
					// Without remote user info nothing is fetched, srcHomeUsr stays null and
					// m_user is left unchanged.
					if (uinfo != null)
					{
						String remoteClusterHome = rfact.getCRSHomeOfRemoteCluster(targetnodeName, uinfo,false);
						Map<String, String> srcInfo = fetchRemoteSRCHomeInfo(remoteClusterHome, uinfo, targetnodeName, true);

						srcHomeUsr = srcInfo.get("srcHomeUser");

						// no group, default to active GI stack
						if ((groups == null) && (local == null)) {
							// get info about active grid home
							m_groups  = OracleProvGroupsImpl.alterGroupsStrFormat(srcInfo.get("srcHomeGroups"));
							Trace.out("groups from active gi home "+  m_groups);
						}
						// if no oraclebase, pass the src oracle base
						if (obase == null)
						{
							setArgument(GridHomeOption.ORACLEBASE.toString(), srcInfo.get("srcHomeOBase"));
							Trace.out("set oracle base to "+srcInfo.get("srcHomeOBase"));
						}
					}
					Trace.out("srcHomeUsr in addGIswonly= "+ srcHomeUsr);
					if (srcHomeUsr != null)
					{
						// This runs after the client-cluster block, so when both are given the
						// target node's home user wins over the client's CRS user.
						m_user = srcHomeUsr;
						setArgument(GridHomeOption.USER.toString(), srcHomeUsr);
					}

				} catch (InvalidArgsException | ExecException e) {
					Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
					throw new OperationException(e);
				}
			}

			// local cluster: if oraclebase is null or groups is null but local is not set
			if ((targetnodeName == null) && (m_ghcName == null) && 
					(((groups == null) && (local == null)) || (obase == null)))
			{
				// Reached only when neither a client cluster nor a target node is named.
				String srcHome = null;
				try {
					srcHome = new Util().getCRSHome();
				} catch (UtilException ue) {
					throw new OperationException(ue);
				}

				Map<String, String> srcInfo = fetchSRCHomeInfo(srcHome);
				if ((groups == null) && (local == null)) {
					// get info about active grid home
					m_groups  = OracleProvGroupsImpl.alterGroupsStrFormat(srcInfo.get("srcHomeGroups"));
					Trace.out("groups from active gi home "+  m_groups);
				}
				// if no oraclebase, pass the src oracle base
				if (obase == null)
				{
					setArgument(GridHomeOption.ORACLEBASE.toString(), srcInfo.get("srcHomeOBase"));
					Trace.out("set oracle base to "+srcInfo.get("srcHomeOBase"));
				}				
			}
			// true selects the software-only path of internalAddGI; addGI and addSoftwareType pass
			// false.
			return internalAddGI(imgTypeStr, verstr, true);
		}
	}

	private String addSoftwareType(String imgTypeStr) throws OperationException {
		// No version is passed for a software type.
		return internalAddGI(imgTypeStr, null, false);
	}

	private String addGI(String imgTypeStr, String verstr) throws OperationException {
		return internalAddGI(imgTypeStr, verstr, false);
	}

	/**
	 * Snapshots and exports the image and the rhpboot area, chowns both to user, mounts them under
	 * /mnt on remoteNode, copies to remotePath, then unmounts and deletes the snapshots. Commit
	 * flags are stored in the repository as each stage completes.
	 */
	private String addSoftware(ImageTypeInfo imageType, 
			String[] nodeList,
			String remoteNode, String remotePath, String user, RemoteUserInfo userInfo) throws OperationException
	{
		// Initialize internal variables

		GridHomeActionResult result = null;
		GHStorageFactory storageFact = null;

		String imgHavip = null;
		String imgExpPath = null;
		String imgSnapName = null;

		String rhpBootHavip = null;
		String rhpBootSnapName = null;
		String rhpBootExpPath = null;
		WorkingCopyFactory wcfact = null;
		WorkingCopy wc = null;
		boolean isImgMounted = false;
		boolean isRhpBootMounted = false;

		new Transfer();

		String[] remoteNodeArr = new String[] {remoteNode};

		try
		{
			wcfact = WorkingCopyFactory.getInstance(m_repository);
			wc = wcfact.fetchWorkingCopy(m_wcName);
		}
		catch (RepositoryException|WorkingCopyException|EntityNotExistsException e)
		{
			Trace.out (e.getClass().getName() + " : " + e.getMessage());
			throw new OperationException(e);
		}

		// Create temporary mount points, snapshot and referenced paths

		try
		{
			Trace.out("Creating temporary snapshot of image path  and exporting it");
			// Image "img1" and working copy "wc1" give "tmpimg1wc1"; the rhpboot snapshot below
			// appends "rhpboot".
			String tmpSnapName = "tmp" + m_imgName + m_wcName;
			String retVal = createSnapandExport(m_imgName, tmpSnapName, false, remoteNode);
			result = new GridHomeActionResult(retVal);
			if (!result.isSuccess()) {
				Trace.out("Error exporting snapshot");
				// A failed export is returned as output before any repository flag is set.
				return retVal;
			}
			Map<String,String> retArgs = result.getReturnValues();
			imgHavip = retArgs.get("havipname");
			imgExpPath = retArgs.get("tmplPath");
			imgSnapName = retArgs.get("snapName");
			try
			{
				// Image, site and local node are marked committed only after the image snapshot is
				// exported.
				wc.setImageCommitted(true);
				wc.setSiteCommitted(true);
				wc.setlocalnodeCommitted(true);
				wcfact.updateWorkingCopy(wc);
			}
			catch (WorkingCopyException | ACEException | RepositoryException e)
			{
				Trace.out (e.getClass().getName() + " : " + e.getMessage());
				throw new OperationException(e);
			}
		}
		catch (GridHomeActionException e)
		{
			Trace.out (e.getClass().getName() + " : " + e.getMessage());
			throw new OperationException(e);
		}

		try
		{

			Trace.out("Creating snapshot and exporting rhpboot area...");
			String rhpbootdir = getRHPBootArea();

			String tmpSnapName = "tmp" + m_imgName + m_wcName + "rhpboot";
			String homePath = null;
			AsmClusterFileSystem acfs = null;
			writeMessage(this.m_msgBndl.getMessage("1325", false, new Object[] {tmpSnapName}));

			// create a snapshot of the 'rhpboot' area
			try {
				acfs = findACFS(rhpbootdir);
				Trace.out("Creating snapshot " + tmpSnapName);
				homePath = createSnapShot(acfs, tmpSnapName, null, this.getImageSizeToBeCreated(m_serverCommon.getDirSize(rhpbootdir), BaseImageType.SOFTWARE));
				Trace.out("Snapshot created.");
				homePath += File.separator + "rhpboot";
				Trace.out("Snapshot created and homepath is: " + homePath);
			} catch (AlreadyExistsException e) {				
				// snapshot already exists, reuse its path
				Trace.out("snapshot for db template image already created");
				// This matches the path of a fresh snapshot (mount point, snapshot directory,
				// snapshot name, rhpboot), so a snapshot left from an earlier run is reused.
				homePath = acfs.getMountPoint() + File.separator + GHConstants.SNAPSHOT_PATH + File.separator + tmpSnapName + File.separator + "rhpboot";
			}

			// start exporting the file system
			String expName = getInternalName(m_imgName, true) + '_' + tmpSnapName;
			// The export name is the image's internal name, then '_', then the snapshot name.
			rhpBootHavip = startExportFS(expName, homePath, remoteNode).getHostAddress();
			rhpBootExpPath = homePath;
			rhpBootSnapName = tmpSnapName;
		}

		catch (NotExistsException|SoftwareModuleException|MaxSnapReachedException|VerificationException|InvalidPathException|UtilException|ResultValuesUnavailableException e)
		{
			Trace.out(e.getClass().getName()+ " : "+ e.getMessage());
			throw new OperationException(e);
		}

		// change owner of snapshot

		try
		{	
			writeMessage(this.m_msgBndl.getMessage(PrGhMsgID.CHANGING_OWNER, false, new Object[] {user}));
			RemoteFactory rfact = RemoteFactory.getInstance();
			IDInfo idInfo = rfact.getIDInfo(user, remoteNode, userInfo);

			// IDs are resolved on remoteNode, so the exported trees get the numeric uid and
			// primary gid known there.
			int uid = idInfo.getUserIDInfo().getID();
			int groupid = idInfo.getPrimaryGroupIDInfo().getID();
			Trace.out("User ID: " + uid + " Group ID: " + groupid);

			Trace.out("Changing ownership of the snapshots...");
			Trace.out("Paths that need to be chowned are: " + imgExpPath + ", " + rhpBootExpPath);

			Transfer.changeOwnerAndGroupId(imgExpPath, String.valueOf(uid), String.valueOf(groupid), null, null);
			Transfer.changeOwnerAndGroupId(rhpBootExpPath, String.valueOf(uid), String.valueOf(groupid), null, null);
			// The user is marked committed only after both paths are chowned.
			wc.setUserCommitted(true);
			wcfact.updateWorkingCopy(wc);
		}
		catch (ExecException|TransferException|InvalidArgsException|WorkingCopyException|ACEException|RepositoryException e)
		{

			Trace.out (e.getClass().getName() + " : " + e.getMessage());
			throw new OperationException(e);
		}

		String mntPath = "/mnt" + File.separator + m_wcName;
		FileAndDirectoryUtil dir = new FileAndDirectoryUtil(mntPath);
		// This name is fixed, unlike the image mount point, which is per working copy.
		String rhpBootMntPath = "/mnt" + File.separator + "rhpboot";
		FileAndDirectoryUtil rhpbootdir         =       new FileAndDirectoryUtil(rhpBootMntPath);

		MountType mnttype = MountType.RW;

		try
		{
			// Create the mount path directories
			try
			{
				Trace.out("Creating mount path: " + mntPath);
				// The directories are created as root on remoteNode only, not on the other nodes
				// of nodeList.
				dir.createDir("root", remoteNodeArr, userInfo);
				rhpbootdir.createDir("root", remoteNodeArr, userInfo);
			}
			catch (FileAndDirectoryException | CompositeOperationException e)
			{
				Trace.out (e.getClass().getName() + " : " + e.getMessage());
				throw new OperationException (e);
			}

			// Mount the exported snapshot
			Trace.out("Mounting snapshots ...");
			writeMessage(m_msgBndl.getMessage("_004", false));
			storageFact = GHStorageFactory.getInstance();
			storageFact.mountFileSystem(imgHavip, imgExpPath, mntPath, mnttype, remoteNodeArr, userInfo);
			isImgMounted = true;
			storageFact.mountFileSystem(rhpBootHavip, rhpBootExpPath, rhpBootMntPath, mnttype, remoteNodeArr, userInfo);
			isRhpBootMounted = true;
		}

		catch (GHCommonException e)
		{
			Trace.out (e.getClass().getName() + " : " + e.getMessage());
			throw new OperationException (e);
		}

		try
		{
			// The node list is stored before the copy starts.
			wc.setNodeList(m_nodeListStr);
			wcfact.updateWorkingCopy(wc);
		}
		catch (WorkingCopyException|ACEException|RepositoryException e)
		{
			Trace.out (e.getClass().getName() + " : " + e.getMessage());
			throw new OperationException(e);
		}

		try
		{
			writeMessage(m_msgBndl.getMessage("_022", false));
			// A single target node uses the regular rhpboot copy; several nodes use the copy without user equivalence
			if (nodeList == null || nodeList.length < 2) {
				// remoteNodeArr holds only remoteNode; nodeList is used only when it has two or
				// more nodes.
				Transfer.copyUsingRHPBoot(rhpBootMntPath, mntPath, userInfo, user, remotePath, remoteNodeArr, remoteNode);
			} else {
				Transfer.copyNoUserEqRHPBoot(rhpBootMntPath, mntPath, userInfo, user, remotePath, nodeList, remoteNode);
			}
			Trace.out("Copy of files are completed...");
		}

		catch (TransferException e)
		{
			Trace.out (e.getClass().getName() + " : " + e.getMessage());
			throw new OperationException(e);
		}

		finally
		{
			// This cleanup covers only the copy step, so failures before it leave mounts,
			// snapshots and exports in place. Each mount is released before its directory is
			// removed, and both before the snapshots and exports are deleted. An exception thrown
			// here replaces one from the copy.
			try {
				// Unmount temporary snapshot
				storageFact.unmountFileSystem(mntPath, remoteNodeArr, userInfo);
				// Removing mount path directories
				Trace.out("Removing mount path: " + mntPath);
				dir.removeDir(remoteNodeArr, userInfo);

				storageFact.unmountFileSystem(rhpBootMntPath, remoteNodeArr, userInfo);
				Trace.out("Removing mount path: " + rhpBootMntPath);
				rhpbootdir.removeDir(remoteNodeArr, userInfo);

				deleteSnapandExport(m_imgName, imgSnapName);
				deleteRHPBootSnapandExport(m_imgName,rhpBootSnapName);

			} catch (GHCommonException |FileAndDirectoryException |CompositeOperationException e) {
				Trace.out (e.getClass().getName() + " : " + e.getMessage());
				throw new OperationException (e);
			}
		}			

		// set wc status
		setWCComplete();
		// Completion is recorded after cleanup and before user actions. Actions run only if the
		// image type defines ADD_WORKINGCOPY actions and an operation was prepared; it is then
		// cleaned up and cleared so it runs once.
		if ((!imageType.getAllUserActionList(UserActionOperationType.ADD_WORKINGCOPY).isEmpty()) && (m_uaOp != null)) {
			
			m_uaOp.execute(m_imageTypeInfo, UserActionOperationType.ADD_WORKINGCOPY, false);
			m_uaOp.cleanup();
			m_uaOp = null;
		}
		writeMessage(m_msgBndl.getMessage("_031", false));
		return GridHomeActionResult.genSuccessOutput();
	}

}
