package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.List;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.storage.ACFS;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.InsufficientSpaceException;
import oracle.gridhome.storage.Volume;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Working copy operation. The steps shown here create local ACFS storage and a snapshot for a
 * working copy, remove its export file system, and route the copy variants to internalCopyHelper
 * with fixed flag combinations.
 */
public class WorkingCopyOperationImpl extends BaseOperationImpl
		implements
			WorkingCopyOperation
{

	String	m_imgName		= null;
	String	m_wcName		= null;
	String	m_nodeListStr	= null;
	String[] m_nodeList		= null;

	
	/**
	 * Helper method to create local storage.
	 * @param volSize Size of the volume to be created.
	 */
	private void createLocalStorage(final int volSize)
			throws OperationException, InvalidActionArgumentException
	{
		Trace.out("Entering creation of local storage");
		String dgName = getParamValue(InternalParameter.LOCAL_DG.toString());
		String volName = getParamValue(InternalParameter.LOCAL_VOL.toString());
		String localFSExistStr = getParamValue(InternalParameter.LOCAL_FSEXIST
				.toString());
		Trace.out("dgName = " + dgName);
		Trace.out("volName = " + volName);
		Trace.out("localFSExistStr = " + localFSExistStr);
		// Exact, case-sensitive match: only "TRUE" skips storage creation; null, "true" or any
		// other value creates it.
		boolean localFSExist = (localFSExistStr != null && localFSExistStr
				.equals("TRUE"))
				? true
				: false;
		DiskGroup diskGroup = null;
		Volume volStorage = null;
		ASMFactory asmFact = null;
		AsmClusterFileSystem acfs = null;
		GHStorageFactory storageFact = null;
		String ckptName = null;
		String ckptState = null;
		try
		{
			asmFact = ASMFactory.getInstance();
			storageFact = GHStorageFactory.getInstance();
			
			// create local storage only local filesytem doesn't exist
			if (!localFSExist)
			{
				Trace.out("Local filesystem does not exist");
				// Create a volume resource
				String storagePath = m_ghc.getStoragePath() + File.separator
						+ "images";
				// Mount path is <storage path>/images/<internal image name>, so each image gets
				// its own ACFS mount point.
				String acfsMtPath = storagePath + File.separator
						+ getInternalName(m_imgName, true);
				Trace.out("acfs mount path = " + acfsMtPath);
				//Start the creation of volume resource
				Trace.out("creating local storage ");
				writeMessage(m_msgBndl.getMessage("1254", false));
				ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_CRVOL.toString();
				ckptState = writeCkptStart(ckptName);
				// Each step runs only when writeCkptStart returns "FALSE", and writeCkptSuc is
				// called only after the step succeeds. A rerun after a failure therefore skips
				// finished steps and repeats the failed one.
				if (ckptState.equals("FALSE"))
				{
					Trace.out("getting local diskgroup");
					diskGroup = m_ghc.diskGroup();
					if (diskGroup == null)
					{
						String errmsg = m_msgBndl.getMessage("1229", true);
						throw new OperationException(errmsg);
					}
					// The disk group's user-assigned name replaces the LOCAL_DG value read above,
					// and it is what gets stored back below.
					dgName = diskGroup.getUserAssignedName();
					boolean isVolCreated = false;
					int numTries = 1;
					while (!isVolCreated)
					{
						// Random names run from ghvol0 to ghvol999998. A name collision retries
						// with a new name; after the 10th AlreadyExistsException numTries reaches
						// 11 and the loop gives up, so at most 10 create attempts are made.
						volName = "ghvol"
								+ (int) (java.lang.Math.random() * 999999);
						Trace.out("Volume Name = " + volName);
						volStorage = storageFact
								.getVolume(diskGroup, volName);
						try
						{
							Trace.out("Volume size = " + volSize);
							volStorage.create(volSize);
							isVolCreated = true;
						}
						catch (InsufficientSpaceException e)
						{
							// Lack of space is not retried; a different volume name would not
							// help.
							throw new OperationException(e.getMessage());
						}
						catch (AlreadyExistsException e)
						{
							Trace.out("The volume " + volName
									+ " already exists, " + "number of tries = "
									+ numTries);
							++numTries;
							
							if (numTries > 10)
							{
								String errmsg = m_msgBndl.getMessage("1165",
										true);
								throw new OperationException(errmsg);
							}
						}
					}

					// Home path is <acfsMtPath>/<SNAPSHOT_PATH>/<internal working copy
					// name>/swhome, inside the snapshot created later for this working copy.
					String homePath = acfsMtPath + File.separator
							+ GHConstants.SNAPSHOT_PATH + File.separator
							+ getInternalName(m_wcName, false) + File.separator
							+ "swhome";

					Trace.out("homePath = " + homePath);
					// Disk group, volume and home path are sent to the server before the
					// checkpoint is marked. When this step is skipped on a rerun, dgName and
					// volName keep the parameter values read at the top, so these saved values are
					// what the later steps use.
					setParameter(InternalParameter.LOCAL_DG.toString(), dgName);
					setParameter(InternalParameter.LOCAL_VOL.toString(), volName);
					setParameter(InternalParameter.LOCAL_HOMEPATH.toString(),
							homePath);

					String retVal = invokeRHPS(ServerProxy.ServerMethod.UPDATE_WC_INFO);
					GridHomeActionResult result = new GridHomeActionResult(
							retVal);

					if (!result.isSuccess())
					{
						String excptMsg = result.getAllOutputs();
						Trace.out("Failing in updating local storage information, exception is: "
								+ excptMsg);
						throw new OperationException(excptMsg);
					}
					//Update successful

					writeCkptSuc(ckptName);
					
				}

				// Find the volume to create the filesystem:

				Trace.out("Getting the volume with volname " + volName
						+ " and diskgroup " + dgName);
				List<oracle.cluster.asm.Volume> volList = asmFact.getVolumes(null, volName, dgName);
				// Only the first matching volume is used; the lookup by volume name and disk group
				// must return at least one.
				oracle.cluster.asm.Volume volume = volList.get(0);
				Trace.out("volume resource = " + volume.getName());
				String volDevice = volume.getVolumeDevice();
				Trace.out("volume device = " + volDevice);
				
				//create the filesystem
				Trace.out("Preparing to create local ACFS filesystem and its resource if needed");
				writeMessage(m_msgBndl.getMessage("1255", false));
				ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_CRFS.toString();
				ckptState = writeCkptStart(ckptName);
				if (ckptState.equals("FALSE"))
				{

					ACFS acfsStorage = storageFact.getACFS(volume);

					Trace.out("Creating ACFS filesystem using mt path: "
							+ acfsMtPath);
					acfsStorage.create(acfsMtPath);
					
					(new Util()).getCRSHome();
					// The file system is created through a privileged command. It gets the volume
					// device, the mount path and the CRS user.
					String[] CmdArgs = { " -d ", volDevice, " -m ", acfsMtPath,
							" -u ", (new Util()).getCRSUser(), "-gh"};
					SuperUserCmd sCmd = new SuperUserCmd();
					sCmd.submit("GH_CreateFS", CmdArgs, null);
					writeCkptSuc(ckptName);
				}
				
				//create start the resource	
				writeMessage(m_msgBndl.getMessage("1256", false));	
				ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_STFS.toString();
				ckptState = writeCkptStart(ckptName);
				if (ckptState.equals("FALSE"))
				{
					// The file system resource is looked up by volume device, so this step needs
					// volDevice from the lookup above even when the earlier steps were skipped.
					acfs = asmFact.getAsmClusterFileSystem(volDevice);
					acfs.start();
					writeCkptSuc(ckptName);
					
				}
			}
		}
		catch (AdminHelperException e)
		{
			throw new OperationException(e);
		}
		catch (AlreadyRunningException e)
		{
			throw new OperationException(e);
		}
		catch (NotExistsException e)
		{
			throw new OperationException(e);
		}
		catch (GridHomeServerException e)
		{
			throw new OperationException(e);
		}
		catch (GHCommonException e)
		{
			throw new OperationException(e);
		}
		catch (SoftwareModuleException e)
		{
			throw new OperationException(e);
		}
		catch (UtilException e)
		{
			throw new OperationException(e);
		}

	}
	
	/**
	 * Creates the snapshot of the working copy on the local storage and adds
	 * the user to the ACFS device.
	 * 
	 * @throws OperationException
	 * @throws InvalidActionArgumentException
	 */
	private void createLocalSnapshot() throws OperationException,
			InvalidActionArgumentException
	{
		Trace.out("Preparing to create snapshot if needed");
		try
		{
			String ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_CRSNAP
					.toString();
			String ckptState = writeCkptStart(ckptName);
			if (ckptState.equals("FALSE"))
			{
				Trace.out("PLSNR: Creating snapshot...");
				writeMessage(m_msgBndl.getMessage("_010", false));
				ASMFactory asmFact = ASMFactory.getInstance();
				GHStorageFactory storageFact = GHStorageFactory.getInstance();

				String dgName = getParamValue(InternalParameter.LOCAL_DG
						.toString());
				String volName = getParamValue(InternalParameter.LOCAL_VOL
						.toString());

				getParamValue(InternalParameter.IMAGE_TYPE.toString());

				String baseTypeStr = 
					getParamValue(InternalParameter.BASE_TYPE.toString());
				
				// With no BASE_TYPE parameter, the base type defaults to ORACLEDBSOFTWARE.
				BaseImageType baseType = BaseImageType.ORACLEDBSOFTWARE;
				
				if (baseTypeStr != null)
					baseType = BaseImageType.getEnumMember(baseTypeStr);
				
				String imgSizeStr = getParamValue(InternalParameter.IMAGE_SIZE
						.toString());

				// IMAGE_SIZE must be a decimal integer string; a null or non-numeric value throws
				// NumberFormatException, which none of the catch blocks wrap.
				int imgSize = new Integer(imgSizeStr);
				Volume volStorage = storageFact.getVolume(asmFact
						.getDiskGroup(dgName), volName);
				AsmClusterFileSystem acfs = asmFact
						.getAsmClusterFileSystem(volStorage.getVolumeDevice());

				String wcName = getArgValue(GridHomeOption.WORKINGCOPY
						.toString());
				String imgName = getArgValue(GridHomeOption.IMAGE.toString());
				// A non-empty -user option wins; an absent or empty one falls back to the USERNAME
				// parameter.
				String user = (getArgValue(GridHomeOption.USER.toString()) != null && getArgValue(
						GridHomeOption.USER.toString()).length() > 0)
						? getArgValue(GridHomeOption.USER.toString())
						: getParamValue(InternalParameter.USERNAME.toString());
				String volDev = volStorage.getVolumeDevice();
				// The first update carries all commit flags plus UPDATE_WC_COMMIT=TRUE. It is sent
				// before the snapshot exists, so a failed update stops the step before any storage
				// change.
				setParameter(InternalParameter.IS_STYPE_COMMITTED.toString(),
						"TRUE");
				setParameter(InternalParameter.IS_USER_COMMITTED.toString(),
						"TRUE");
				setParameter(InternalParameter.IS_IMAGE_COMMITTED.toString(), "TRUE");
				setParameter(InternalParameter.UPDATE_WC_COMMIT.toString(), "TRUE");
				Trace.out("Updating wc");
				try
				{
					String retVal = invokeRHPS(ServerProxy.ServerMethod.UPDATE_WC_INFO);
					GridHomeActionResult result = new GridHomeActionResult(
							retVal);

					if (!result.isSuccess())
					{
						throw new OperationException(result.getAllOutputs());
					}
				}
				catch (GridHomeActionException e)
				{
					Trace.out("GridHomeActionException " + e.getMessage());
					throw new OperationException(e);
				}
				// UPDATE_WC_COMMIT is reset so the second update, after the snapshot and ACFS user
				// are added, is sent without it.
				setParameter(InternalParameter.UPDATE_WC_COMMIT.toString(),
						"FALSE");

				// Snapshot size comes from the image size adjusted for the base type by
				// getImageSizeToBeCreated.
				createSnapShot(acfs, getInternalName(wcName, false),
						getInternalName(imgName, true), getImageSizeToBeCreated(
								imgSize, baseType));
				Trace.out("PLSNR: Snapshot created for local WC storage");
				writeMessage(m_msgBndl.getMessage("_019", false, new Object[]{
						user, volDev}));
				SuperUserCmd sCmd = new SuperUserCmd();
				String cmd = "addUserToACFS";
				String[] exportArgs = { cmd, user, volDev};
				Trace.out("Add ACFS User Command is ..." + cmd);
				// The user is added to the ACFS device through the privileged helper, with
				// arguments: command name, user, volume device.
				sCmd.submit("GH_SRVMHELPER", exportArgs);
				Trace.out("User " + user + "has been added to ACFS device"
						+ volDev);
				
				Trace.out("Updating wc");
				try
				{
					String retVal = invokeRHPS(ServerProxy.ServerMethod.UPDATE_WC_INFO);
					GridHomeActionResult result = new GridHomeActionResult(
							retVal);

					if (!result.isSuccess())
					{
						throw new OperationException(result.getAllOutputs());
					}
				}
				catch (GridHomeActionException e)
				{
					Trace.out("GridHomeActionException " + e.getMessage());
					throw new OperationException(e);
				}

				// The checkpoint is marked only after both server updates succeed, so a failure
				// anywhere above repeats the whole snapshot step on rerun.
				writeCkptSuc(ckptName);
			}
		}
		catch (AlreadyExistsException e)
		{
			Trace.out("AlreadyExistsException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (ImageTypeException e)
		{
			Trace.out("ImageTypeException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (GridHomeActionException e)
		{
			Trace.out("GridHomeActionException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (SoftwareModuleException e)
		{
			Trace.out("SoftwareModuleException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (GHCommonException e)
		{
			throw new OperationException(e);
		}
		
		catch (NotExistsException e)
		{
			Trace.out("NotExistsException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (UtilException e)
		{
			Trace.out("UtilException: " + e.getMessage());
			throw new OperationException(e);
		}

	}

	/**
	 * Stops and removes the export file system of the working copy and
	 * deletes its snapshot.
	 * 
	 * @throws OperationException
	 */
	public String cleanupWCExportFS() throws OperationException
	{
		// Runs only inside the GHS container; any other container is rejected by
		// validateContainer.
		validateContainer(GHOperationCommonImpl.ContainerType.GHS,"WCOI_cleanupWCExportFS-01");

		// Find the working copy
		// Unexport it first
		//the filesystem
		String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());

		try
		{
			String wcInternalName = getInternalName(wcName, false);
			Trace.out("Stopping and removing Export file system "
					+ wcInternalName);
			
			HANFSFactory nfsfact = HANFSFactory.getInstance();
			ExportFS expfs = nfsfact.getExportFS(wcInternalName);
			try
			{
				// An export that is already stopped is tolerated, so removal still runs after a
				// partial earlier cleanup.
				expfs.stop(true);
			}
			catch (AlreadyStoppedException e)
			{
				Trace.out("exportfs has already been stopped as shown: "
						+ e.getMessage());
			}

			SuperUserCmd sCmd = new SuperUserCmd();

			sCmd.submit("GH_RemoveExportFS", new String[]{"-name",
					wcInternalName}, m_plsnr);
		}
		// The export is already gone; nothing to remove
		catch (NotExistsException e)
		{
			Trace.out("exportfs has already been removed as shown: "
					+ e.getMessage());
		}
		catch (SoftwareModuleException e)
		{

			Trace.out("SoftwareModuleException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (UtilException e)
		{

			Trace.out("UtilException: " + e.getMessage());
			throw new OperationException(e);
		}
		// Now remove the snapshot
		try
		{
			WorkingCopyFactory wcfact = WorkingCopyFactory
					.getInstance(m_repository);
			WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
			Trace.out("workingcopy homePath = " + wc.getHomePath());
			// For a client not on ACFS, the home path is reset to the mount path. This is saved in
			// the repository before the snapshot is deleted.
			if (!wc.isClientOnACFS())
			{
				wc.setHomePath( wc.getMntPath());
			}
			wcfact.updateWorkingCopy(wc);

			ImageFactory ifact = ImageFactory.getInstance(m_repository);
			String imageName = wc.getImageName();
			Trace.out("workingcopy's image name = " + imageName);
			Image image = ifact.fetchImage(imageName);
			String imgHomePath = image.getHomePath();
			Trace.out("image home path " + imgHomePath);
			// The snapshot lives on the image's ACFS, located from the image home path, and is
			// named by the working copy's internal name.
			AsmClusterFileSystem acfs = findACFS(imgHomePath);
			m_serverCommon.deleteSnapShot(acfs, getInternalName(wcName, false));
			// Success carries no output lines.
			return GridHomeActionResult.genSuccessOutput(new String[0]);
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
		catch (ImageException e)
		{
			Trace.out("ImageException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (NotExistsException e)
		{
			Trace.out("NotExistsException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (RepositoryException e)
		{
			Trace.out("RepositoryException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (WorkingCopyException e)
		{
			Trace.out("WorkingCopyException: " + e.getMessage());
			throw new OperationException(e);
		}

	}

	/**
	 * Helper API to do remote copy
	 */
	private void doRemoteCopy(String mtPath) throws OperationException,
			InvalidActionArgumentException
	{
		Trace.out("START: Do Remotecopy......");
		boolean isShared = false;
		boolean isRemoteCopy = true;
		// Remote copy: not shared, not clusterwide, no target node, default destination.
		internalCopyHelper(mtPath, isShared, isRemoteCopy, false, (String) null,
				(String) null);
		Trace.out("END: Do Remotecopy......");
	}

	/**
	 * Helper API to do a local copy
	 */
	private void doLocalCopy(String mtPath, boolean isShared)
			throws OperationException, InvalidActionArgumentException
	{
		Trace.out("START: Do Local copy....");
		boolean isRemoteCopy = false;
		// Local copy: no remote or clusterwide copy, no target node, default destination.
		internalCopyHelper(mtPath, isShared, isRemoteCopy, false, (String) null,
				(String) null);
		Trace.out("END: Do Local copy....");
	}

	/**
	 * Helper API to do a local copy to a destination path
	 */
	private void doLocalCopy(String mtPath, boolean isShared, String destPath)
			throws OperationException, InvalidActionArgumentException
	{
		Trace.out("START: Do Local copy....");
		boolean isRemoteCopy = false;
		internalCopyHelper(mtPath, isShared, isRemoteCopy, false, (String) null,
				destPath);
		Trace.out("END: Do Local copy....");
	}
	
	/**
	 * Helper api to do remote copy on a 11.2.0.4 remote GI cluster 
	 * @param mtPath : ACFS path of client
	 * @throws OperationException
	 */
	private void internalCopyHelperStandalone(String mtPath,
			RemoteUserInfo uinfo, String user)
			throws OperationException
	{
		Trace.out("Proceeding for remote copy on remote 11.2.0.4 GI cluster...");

		String crsHomeOnRemoteCluster	= 
				getParamValue(InternalParameter.STANDALONE_CRSHOME.toString());
		Trace.out("crsHomeOnRemoteCluster: " +  crsHomeOnRemoteCluster);
		Trace.out("mtPath ="+mtPath);
		Trace.out("nodelist[0] = " + m_nodeList[0]);
		Trace.out("nodeliststr = " + m_nodeListStr);
		// m_nodeListStr must be non-null and m_nodeList non-empty. The split does no trimming:
		// "n1,n2" gives {"n1","n2"} with destinations {mtPath, mtPath}, while "n1, n2" gives " n2"
		// as the second node.
		String[] remoteNodes = m_nodeListStr.split(",");
		String[] destinations= 	new String[remoteNodes.length];
		
		for (int i = 0; i < remoteNodes.length; i++)
		{
			destinations[i]	= mtPath;
			Trace.out("destination["+i+"]="+destinations[i]);
		}
		try
		{
			
			RHPHELPERUtil rhphelper	= 
				new RHPHELPERUtil(mtPath,uinfo,user);
			
			// Every remote node receives the copy at the same path as the source mount path.
			rhphelper.transfer(mtPath,remoteNodes,destinations,m_nodeList[0]);
			
		}
		catch (CmdToolUtilException | InvalidArgsException e)
		{

			Trace.out(e);
			// Both failure types map to message 1701 with the mount path and the node list string.
			throw new OperationException(m_msgBndl.getMessage("1701", true,
					new Object[]{mtPath, m_nodeListStr}), e);
		}
	}

	/**
	 * Helper API to do a clusterwide copy
	 */
	private void doClusterCopy(String mtPath, boolean isShared)
			throws OperationException, InvalidActionArgumentException
	{
		Trace.out("START: Do Cluster wide copy....");
		doClusterCopy(mtPath, isShared, null);
	}

	/**
	 * Helper API to do a clusterwide copy to a destination path
	 */
	private void doClusterCopy(String mtPath, boolean isShared, String destPath)
			throws OperationException, InvalidActionArgumentException
	{
		Trace.out("START: Do Cluster wide copy....");
		boolean isRemoteCopy = true;
		// A clusterwide copy is always remote; destPath null means the default destination.
		boolean isClusterCopy = true;
		internalCopyHelper(mtPath, isShared, isRemoteCopy, isClusterCopy, null,
				destPath);
		Trace.out("END: Do cluster wide copy....");
	}

	/**
	 * Helper API to do copy on a node
	 * @param copyToNode Node on which this copy operation is executing
	 */
	private void doCopyToNode(String mtPath, boolean isShared, String copyToNode)
			throws OperationException, InvalidActionArgumentException
	{
		Trace.out("START: Do copy on node ...." + copyToNode);
		// Copy to one named node: remote, not clusterwide, default destination.
		boolean isRemoteCopy = true;
		internalCopyHelper(mtPath, isShared, isRemoteCopy, false, copyToNode,
				(String) null);
		Trace.out("END: Do copy on node ...." + copyToNode);
	}

	/**
	 * Helper API to do copy on a node to a destination path
	 * @param copyToNode Node on which this copy operation is executing
	 */
	private void doCopyToNode(String mtPath, boolean isShared,
			String copyToNode, String destPath) throws OperationException,
			InvalidActionArgumentException
	{
		Trace.out("START: Do copy on node ...." + copyToNode);
		// Same as the three-argument form, but copies to destPath on copyToNode.
		boolean isRemoteCopy = true;
		internalCopyHelper(mtPath, isShared, isRemoteCopy, false, copyToNode,
				destPath);
		Trace.out("END: Do copy on node ...." + copyToNode);
	}
}
