/*
 * Implements the image operations of a provisioning server: add, import, delete, query and list,
 * promote, modify, and granting or revoking visibility. Each operation first checks its container.
 * In the GHC container the request is forwarded with invokeRHPS; in the GHS container the work
 * runs against the repository. Add takes an ACFS snapshot of a complete working copy. Import
 * creates a new ACFS and copies a source home into it, either locally, over an NFS mount from a
 * client, or through remote credentials. Both paths finish by recording size, patches, bug numbers
 * and completeness on the Image record, and named checkpoints let a rerun after a failure skip the
 * steps it already finished.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.asm.Volume;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OFSUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.NodeRole;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.hanfs.HAVIP;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.install.InstallException;
import oracle.cluster.nfs.NFS;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.nfs.NFSFactory;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.IDInfo;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.VerificationException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCheckPoints;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.common.GHCheckPointsImpl;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.impl.swhome.OracleHomeImpl;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.operation.ImageOperation;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.UserActionGetter;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.MaxSnapReachedException;
import oracle.gridhome.swhome.OracleHome;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;


/**
 * Image operations. Adding an image builds it from a working copy, takes a
 * snapshot, and records its patch and owner details.
 */
public class ImageOperationImpl extends BaseOperationImpl implements ImageOperation {
  /**
   * Set by internalImportInto only when the chosen image type defines import user actions. Its
   * presence is what triggers pre and post hooks in both import paths. It is cleared after post
   * hooks run and cleanup is called, so a later import on the same object copies the user-action
   * files again.
   */
  protected UserActionOperationImpl m_uaOp = null;
  /**
   * Image type information fetched together with m_uaOp. Every read of it in this class is guarded
   * by a non-null m_uaOp, so it only has to be valid while m_uaOp is set.
   */
  protected ImageTypeInfo m_imageTypeInfo = null;
	private static final String RHPMARKERFILE = ".provisioned_by_rhp";


	/**
	 * Hands the message bundle and the raw parameter and argument strings to BaseOperationImpl.
	 * Every option lookup in this class then goes through getParamValue and getArgValue.
	 */
	ImageOperationImpl(GHOperationCommonImpl ghOpCommImpl,
			MessageBundle msgBndl, String params, String args)
					throws OperationException {
		super(ghOpCommImpl,msgBndl,params,args);
	}


	/**
	 * preOp runs first. If internalAdd throws OperationException, retval becomes exception output
	 * and the exception is rethrown. The finally block still passes retval through postOp, so
	 * postOp sees either the result or the exception output. On the throwing path the value postOp
	 * returns is discarded.
	 */
	@Override
	public String add() throws OperationException {
		String retval = null;

		try {
			preOp();
			retval = internalAdd();
		}
		catch (OperationException e) {
			Trace.out ("OperationException: " + e.getMessage ());
			retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage ()});
			throw e;
		}
		finally {
			retval = postOp (retval);
		}
		return retval;
	}

	private String internalAdd() throws OperationException {

		Trace.out("Running add image operation");

		// Set before the container branch, so the add-image flag is in the parameters both when
		// the request is forwarded with invokeRHPS and when addInternalRHPS runs locally.
		setParameter(InternalParameter.IS_ADD_IMG.toString(), "TRUE");

		// In the GHC container the server does the whole add. The series mail below is sent only
		// on the local path, where the result can carry the subscriber addresses.
		if (m_containerType == GHOperationCommonImpl.ContainerType.GHC) {
			return invokeRHPS(ServerProxy.ServerMethod.ADD_IMAGE);
		}

		String retVal = addInternalRHPS();

		// sendMail gets addInternalRHPS's result as its last argument. When a series was given and
		// the add succeeded, that result carries an email= value listing the series subscribers.
		String seriesName = getArgValue(GridHomeOption.SERIES.toString());

		if (seriesName != null) {
			sendMail (parametersToString (), argumentsToString (),
					m_msgBndl.getMessage("1398", false),
					m_msgBndl.getMessage("1399", false,
							new Object[]{getArgValue(GridHomeOption.IMAGE.toString()),
							getArgValue(GridHomeOption.SERIES.toString())}), retVal);
		}
		return retVal;
	}

	/**
	 * Builds a new image from a complete working copy on the server. It checks access and storage
	 * placement, collects patch data from the source home, and creates or reuses the record
	 * through populate. It then snapshots the working copy inside the parent image's ACFS, hands
	 * ownership to the CRS user, and records patches, bug numbers and completeness. Snapshot and
	 * ownership change are checkpointed, so a rerun skips them and reuses the stored home path.
	 */
	String addInternalRHPS() throws OperationException {

		validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_addInternalRHPS-01");

		String ckptName = null;
		String homePath = null;
		String retVal = null;
		EnumMap<OracleGroupsEnum, String> wcGroups = null;

		// Both stay empty strings for base types other than DB or GI software. The patch and bug
		// lists at the end are built from parameters only for those two types.
		String wcBugNumbers = "";
		String wcHomePath = null;
		String wcIDPatches = "";
		String wcSite = null;
		String wcUser = null;

		ImageType prevImgType = null;
		ImageType wcImgType = null;
		Version imVer = null;

		// Becomes true once any identity patch of the source home is found to be non-rolling. It
		// is written to the image only after the snapshot, ownership and series steps have
		// succeeded.
		boolean containsNonrollingPatch = false;

		try {
			String userName = getParamValue(InternalParameter.USERNAME.toString());
			String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());

			WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
			String wcName = getArgValue (GridHomeOption.WORKINGCOPY.toString());
			Trace.out("Working copy name = " + wcName);

			WorkingCopy wc = wcFact.fetchWorkingCopy(wcName);
			// The working copy's site decides two things: the storage check below, and whether
			// patch data is read on this server or fetched through the RHPC on that site.
			wcSite = wc.getSiteName();

			// user access check
			if (!new OperationAccess (m_repository).allowOperation (
					OperationAccess.OperationType.ADD_IMAGE, userName, clusterName, getArgumentsMap (),
					HolderType.WORKINGCOPY, wc.getACEList())) {
				// The access check uses the working copy's ACE list with HolderType.WORKINGCOPY.
				// The caller therefore needs rights on the source working copy, since the new
				// image has no record yet.
				throw new OperationException (m_msgBndl.getMessage("1036", true, new Object[]{userName}));
			}

			ImageFactory fact = ImageFactory.getInstance(m_repository);
			String imageName = getArgValue (GridHomeOption.IMAGE.toString());
			Trace.out("image name = " + imageName);

			// An incomplete working copy is refused before anything is created, with a message
			// naming both the image and the working copy.
			if (!wc.isComplete()) {
				throw new OperationException (m_msgBndl.getMessage("1201", true, new Object[]{imageName, wcName}));
			}

			// Check site name of WC for LOCAL and RHP_MANAGED SS type
			// To add an image in Server, WC must be on the same Server
			String ghsClusterName = (new ClusterUtil()).getClusterName();
			// A LOCAL working copy is refused on any site. An RHP_MANAGED one is refused when its
			// site differs, ignoring case, from this server's cluster name read from ClusterUtil;
			// other storage types pass. Example: an RHP_MANAGED copy on site "clA" passes when the
			// server cluster is "CLA" and fails when it is "clB".
			if ((wc.getStorageType() == StorageType.LOCAL) || (!wcSite.equalsIgnoreCase(ghsClusterName)
					&& (wc.getStorageType() == StorageType.RHP_MANAGED))) {
				throw new OperationException(m_msgBndl.getMessage("1234", true,
						new Object[]{imageName, wcName}));
			}

			// Collect patch and bug details if DB/GI src software
			ImageFactory ifact = ImageFactory.getInstance(m_repository);
			// The working copy's own image is the parent of the new one. Its type decides whether
			// patch data is collected, and the same record is fetched again below as prevImage.
			Image img = ifact.fetchImage(wc.getImageName());
			wcImgType = img.getImageType();

			//get corresponding image type for which the image should be added
			String imageTypeName = getArgValue (GridHomeOption.IMAGETYPE.toString());
			// An explicit -imagetype must share the parent type's base type. A type based on DB
			// software therefore cannot be applied to a working copy made from a GI image.
			ImageType imageType = null;
			if (imageTypeName != null) {
				ImageTypeFactory imageTypeFactory;
				imageTypeFactory = ImageTypeFactory.getInstance(m_repository);
				imageType = imageTypeFactory.fetchImageType(imageTypeName);

				if (imageType.getBaseType() != wcImgType.getBaseType()) {
					throw new OperationException (m_msgBndl.getMessage("1453", true, new Object[]{imageTypeName}));
				}
			}

			Trace.out("Previous image type name = " + wcImgType.getImageTypeName());

			// wcUser is the working copy owner passed through parseUser. It is handed to every
			// patch and bug query below and, on the remote branch, to the RHPC as WC_OWNER.
			wcUser = parseUser(wc.getOwner().getUserName());
			wcHomePath = wc.getHomePath();

			// Only DB and GI software homes have patch inventories read here. For other base types
			// the ID_PATCHES and BUG_NUMS parameters are not set by this method.
			if (wcImgType.isType(BaseImageType.ORACLEDBSOFTWARE) ||
					wcImgType.isType(BaseImageType.ORACLEGISOFTWARE)) {

				imVer = img.getdbswVersion();
				OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();

				// The comparison is with the caller's CLUSTERNAME parameter, ignoring case. A
				// working copy on that cluster is read directly; one on any other site is read by
				// the RHPC there.
				if (wcSite.equalsIgnoreCase(clusterName)) {
					// Working copy is on this cluster: read its patches here
					String wcNodeListStr = wc.getNodeList();

					// Without a node list the home is queried through the overloads that take no
					// node. Otherwise only the first listed node is used, so "n1,n2" is queried on
					// n1, with the trailing flag false.
					if (wcNodeListStr == null) {
						wcIDPatches = dbHomeImpl.getIdPatches(wcHomePath, imVer, wcUser);
						// gather bug numbers
						wcBugNumbers = dbHomeImpl.getBugNumbers(wcHomePath, imVer, wcUser);
					}
					else {
						// Extract first node from the nodeList
						String node = wcNodeListStr.split(",") [0];
						wcIDPatches = dbHomeImpl.getIdPatches(node, wcHomePath, imVer, wcUser, false);
						// gather bug numbers
						wcBugNumbers = dbHomeImpl.getBugNumbers(node, wcHomePath, imVer, wcUser, false);
					}

					// Go through the wcIDPatches for any nonrolling patches
					if (wcIDPatches != null && !wcIDPatches.trim ().isEmpty ()) {
						// Stops at the first non-rolling patch and skips blank entries, so
						// "101,,202" checks 101 and then 202. Each check is made against the
						// working copy home as its owner.
						for (String patch : wcIDPatches.split(",")) {
							if(patch != null && !patch.trim().isEmpty()) {
								if (!dbHomeImpl.isRollingPatch(patch,wcHomePath, wcUser)) {
									containsNonrollingPatch = true;
									break;
								}
							}
						}
					}

				}
				else {
					// The remote branch passes the home, the four-part version and the owner to
					// the RHPC as parameters. It reads idPatches, wcBugNumbers and
					// nonrollingPatchList back from the reply's return values.
					setParameter (InternalParameter.DB_HOME.toString(), wcHomePath);
					setParameter (InternalParameter.DBSW_VER.toString(), imVer.toString4 ());
					setParameter (InternalParameter.WC_OWNER.toString(), wcUser);
					retVal = invokeRHPC(wcSite, ClientProxy.ClientMethod.FETCH_DBINFO);
					GridHomeActionResult result = new GridHomeActionResult(retVal);
					Trace.out("RHPC retval: " + retVal);
					// A failed fetch is returned as this method's output rather than thrown. No
					// image record or checkpoint has been written at this point, so nothing is
					// left behind.
					if (!result.isSuccess()) {
						Trace.out("Fetch of DB info failed: " + retVal);
						return retVal;
					}
					Map<String, String> retArgs = result.getReturnValues();
					wcIDPatches = retArgs.get("idPatches");
					// Only whether the trimmed non-rolling list is empty matters here; its entries
					// are not kept.
					containsNonrollingPatch = !retArgs.get("nonrollingPatchList").trim().isEmpty();
					wcBugNumbers = retArgs.get("wcBugNumbers");
				}

				// Stored as parameters so the list building near the end reads them back.
				// prevImgType there is the same type as wcImgType, because both come from the
				// image named by wc.getImageName().
				setParameter(InternalParameter.ID_PATCHES.toString(), wcIDPatches);
				setParameter(InternalParameter.BUG_NUMS.toString(), wcBugNumbers);
			}

			ImageSeriesFactory isfact = null;
			ImageSeries series = null;
			String seriesName = getArgValue (GridHomeOption.SERIES.toString());
			// The series is fetched before populate, so a missing series fails the add before any
			// image record exists.
			if (seriesName != null) {
				Trace.out("series name = " + seriesName);
				isfact = ImageSeriesFactory.getInstance(m_repository);
				series = isfact.fetchImageSeries(seriesName);
			}

			String prevImgName = wc.getImageName();
			Image prevImage = fact.fetchImage(prevImgName);
			// The parent's platform goes into the PLATFORM parameter, which populate copies onto a
			// newly built record.
			String imgPl = prevImage.getPlatform();
			setParameter(InternalParameter.PLATFORM.toString(), imgPl);

			// populate either stores a new record or returns one left by an earlier failed run.
			// Setting the previous image marks the record as add-derived, which populate checks on
			// a later rerun to refuse reusing it for an import.
			Image image = populate(userName, clusterName, imageName);
			image.setPrevImage(prevImgName);

			// Find the acfs for the home associated with prevImgName
			Trace.out("PLSNR: Finding ACFS of previous image " + prevImgName + "...");
			writeMessage(m_msgBndl.getMessage("_006", false, new Object[]{prevImgName}));
			// The snapshot is taken inside the file system that holds the parent image's home. The
			// new image therefore shares that ACFS, disk group and volume.
			AsmClusterFileSystem acfs = findACFS(prevImage.getHomePath());
			Trace.out("PLSNR: ACFS file system found.");

			try {
				try {
					// Create SnapShot checkpoint
					ckptName = GHOperationType.IMG_CREATE.GH_IMG_CRSNAP.toString();
					// Checkpoint pattern used throughout: the start is written first, and a stored
					// TRUE means an earlier run finished the step. On that branch the home path is
					// read from the image record, which relies on the earlier run having saved it
					// with the first updateImage below.
					writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
					if (!readGHCheckpoint(ckptName).equals("TRUE")) {
						Trace.out("PLSNR: Creating snapshot for image " +
								imageName + " from working copy " + wcName);
						// The snapshot is named by the image's internal name, with the true flag,
						// and taken from the working copy's internal name, with the false flag.
						// Its size comes from getImageSizeToBeCreated applied to the parent's
						// recorded size and base type.
						writeMessage(m_msgBndl.getMessage("1181", false,
								new Object[]{imageName, wcName}));
						// Create snapshot sized after the previous image
						homePath = createSnapShot(acfs, getInternalName (imageName, true),
								getInternalName (wcName, false),
								getImageSizeToBeCreated (prevImage.getImageSize(),
										prevImage.getImageType().getBaseType ()));
						Trace.out("PLSNR: Snapshot created.");
						// The returned snapshot path P becomes P plus a separator plus "swhome".
						// The checkpoint is marked successful only after this, so a failure inside
						// createSnapShot leaves the step to be retried.
						homePath += File.separator + "swhome";
						Trace.out("homepath is: " + homePath);

						writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
					}
					else {
						Trace.out("snapshot for add image already created");
						homePath = image.getHomePath();
					}

				}
				catch (AlreadyExistsException e) {
					Trace.out("A snapshot has already been created for " + imageName);
					throw new OperationException (e);
				} catch (MaxSnapReachedException e) {
					Trace.out("MaxSnapReachedException: " + e.getMessage());
					throw new OperationException(m_msgBndl.getMessage("1166", true, new Object[]{imageName, wcName}));
				}

				// The image records the parent's disk group and volume. deleteInternalRHPS counts
				// images on the same pair to choose between deleting a snapshot and removing the
				// whole file system.
				image.setDiskGroup(acfs.getDiskGroup());
				image.setVolume(acfs.getVolumeName());
				image.setHomePath(homePath);
				prevImage.getImageType().toString();
				prevImgType = prevImage.getImageType();

				getParamValue(InternalParameter.CLIENT_NODE.toString ());

				//Associate properly the image type provided to the image
				if (imageTypeName != null) {
					image.setImageType(imageType);
				} else {
					image.setImageType(prevImgType);
				}

				// Types other than plain SOFTWARE carry a version, which is copied from the parent
				// because the snapshot holds the same software.
				if (!prevImgType.isType (BaseImageType.SOFTWARE)) {
					Version ver = prevImage.getdbswVersion();
					Trace.out("Previous Image: " + prevImgName + " version is: " + ver.toString());
					image.setdbswVersion(ver);
				}

				Trace.out("Entering set groups in add image");
				// Groups come from the working copy. This first updateImage saves the home path
				// and storage fields before the ownership change, and the snapshot-rerun branch
				// reads that saved home path.
				wcGroups = wc.getGroups();

				image.setGroups(wcGroups);
				fact.updateImage(image);

				Trace.out("PLSNR: Changing the home ownership to GHS owner");
				writeMessage(m_msgBndl.getMessage("1185", false));
				// Ownership of the whole snapshot home passes to the CRS user reported by Util.
				// The step is checkpointed like the snapshot, so a rerun does not repeat it.
				ckptName = GHOperationType.IMG_CREATE.GH_IMG_CHOWN.toString();
				writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
				if (!readGHCheckpoint(ckptName).equals("TRUE")) {
					SoftwareHomeFactory swfact =
							SoftwareHomeFactory.getInstance ();
					SoftwareHome swHome =
							swfact.getSoftwareHome (prevImgType.getBaseType ());
					// change owner to ghs user
					swHome.changeOwner(homePath, (new Util()).getCRSUser());

					writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
					Trace.out("PLSNR: Home ownership changed.");
				}
				else {
					Trace.out("Change owner for add image already performed");
				}

				// Mark the home as provisioned by RHP
				createRHPMarkerFile(homePath, imageName);

				// Calculate image size
				image.setImageSize(m_serverCommon.getDirSize (homePath));
			}
			catch (VerificationException e) {
				Trace.out("VerificationException: " + e.getMessage());
				throw new OperationException (e);
			}
			catch (InvalidPathException e) {
				Trace.out("InvalidPathException: " + e.getMessage());
				throw new OperationException (e);
			}
			catch (UtilException e) {
				Trace.out("UtilException: " + e.getMessage());
				throw new OperationException (e);
			}
			catch (ResultValuesUnavailableException e) {
				Trace.out("ResultValuesUnavailableException: " + e.getMessage());
				throw new OperationException (e);
			}

			if (prevImgType.isType(BaseImageType.ORACLEDBSOFTWARE)) {
			}

			if (series != null) {
				series.addImageToSeries(image);
				isfact.updateImageSeries(series);
			}

			// GH_IMG_CREATE is marked successful only after the storage, ownership, marker, size
			// and series steps. populate treats a TRUE checkpoint together with a complete record
			// as an image that already exists.
			ckptName = GHOperationType.IMG_CREATE.GH_IMG_CREATE.toString();
			writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);

			// To display snap shot name in 'advm/acfsutil' commands
			// instead of 'imgGUID+Timestamp' string, it is required to
			// remove the parent identifier of the snapshot using this command
			try {
				// This runs on every pass, after the create checkpoint, so on a rerun the
				// conversion may already have happened. Only errors carrying the ACFS-03204 code
				// are tolerated.
				OFSUtil acfsUtl = new OFSUtil();
				acfsUtl.convertSNAP(getInternalName (imageName, true),
						acfs.getMountPoint (), false);
			}
			catch (CmdToolUtilException e) {
				String msg = e.getMessage ();
				Trace.out("CmdToolUtilException: " + msg);
				if (!msg.contains ("ACFS-03204")) {
					// Ignore the error when the parent pointer of the
					// snapshot is already removed, which is exactly
					// what we want. For all other errors throw them back.
					throw new OperationException (e);
				}
			}

			// Software images get empty lists. For DB or GI images the stored strings are split on
			// commas, so "101,202" gives [101, 202] and an empty string gives a one-element list
			// holding "".
			List<String> patchesLst = new ArrayList<String>();
			List<String> bugNumbersLst = new ArrayList<String>();

			if (prevImgType.isType(BaseImageType.ORACLEDBSOFTWARE) ||
					prevImgType.isType(BaseImageType.ORACLEGISOFTWARE)) {

				String patches = getParamValue (InternalParameter.ID_PATCHES.toString ());
				String bugNums = getParamValue (InternalParameter.BUG_NUMS.toString ());

				patchesLst = Arrays.asList(patches.split(","));
				bugNumbersLst = Arrays.asList(bugNums.split(","));
			}

			image.setPatchesList(patchesLst);
			Trace.out("Image patches were set successfully");

			image.setContainsNonrollingPatch(containsNonrollingPatch);

			image.setBugNumbersList(bugNumbersLst);
			Trace.out("Image bug numers were set successfully");

			// Completeness is set last, after patches and the non-rolling flag, and saved with the
			// second updateImage. Listing output and populate both read this flag.
			image.setComplete(true);
			fact.updateImage(image);

			if (series != null) {
				Trace.out("Series is not null, sending email notification");
				List<OSUser> usrList = series.getSubscribedUsers();
				String[] emailAddress = getEmailAddresses (usrList);
				// With a series, the success value carries email= followed by the subscribers'
				// addresses joined by commas. internalAdd forwards this result to sendMail.
				return GridHomeActionResult.genSuccessRetValue(new String[]{"email="
						+ Utils.strArrToString (emailAddress, ",")});
			}

			Trace.out("Series is null, no need to send email notification");
			return GridHomeActionResult.genSuccessOutput(new String[0]);
		}
		catch (ACEException | AsmClusterFileSystemException | ClusterUtilException
				| ConfigurationException | EntityAlreadyExistsException
				| EntityNotExistsException | ImageException | ImageSeriesException
				| ImageTypeException | NotExistsException | OSUserException
				| RepositoryException | RoleException | SoftwareHomeException
				| WorkingCopyException e) {

			// Every repository and storage failure is traced by its simple class name and rethrown
			// wrapped, so the add wrapper turns it into exception output.
			Trace.out ("%s: %s ", new Object[]{e.getClass ().getSimpleName (), e.getMessage ()});
			throw new OperationException(e);
		}
		catch (SoftwareModuleException e)
		{
			Trace.out ("SoftwareModuleException: %s ", e.getMessage ());
			throw new OperationException(e);
		}
	}


  /**
   * Fetches the image from the repository or, if it does not exist yet,
   * builds it with its ACEs, owner and type and stores it.
   *
   * @return          Image object that was fetched or stored.
   */
  private Image populate(String userName, String clusterName, String imageName)
    throws ACEException, RoleException, RepositoryException, ImageException,
           OperationException, OSUserException, EntityAlreadyExistsException, ConfigurationException
  {
    ImageFactory ifact = ImageFactory.getInstance(m_repository);
    Image image = null;
    String ckptName = null;
    ImageType imgType = null;
    String wcName = null;
    Boolean isaddImgop = false;
    String prevImage = null;
 
    String type = getArgValue(GridHomeOption.IMAGETYPE.toString());
    wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
    String creator = getClientID(userName, clusterName);

      //If WORKINGCOPY value is set, it is Image "Add" Operation
    if(wcName != null)
    {
      // The WORKINGCOPY option tells an add apart from an import. The add path supplies it;
      // addStorage, used by the imports, is reached without it.
      isaddImgop = true; 
    }  
     
      // The create checkpoint start is written before the existence check, for new and existing
      // records alike.
      ckptName = GHOperationType.IMG_CREATE.GH_IMG_CREATE.toString();
      writeGHCheckpoint(ckptName,GHCheckPointState.CKPTSTART,true);

     
      //check if image name already exists
      try
      {
        Trace.out("Checking for existence of image " + imageName);
        image = ifact.fetchImage(imageName);
        
        // An existing record is an error when the create checkpoint reads TRUE and the record is
        // complete. Otherwise the existing record is returned for reuse, provided it was started
        // by the same kind of operation.
        if (readGHCheckpoint(ckptName).equals("TRUE") && image.isComplete())
        { 
          String errmsg = m_msgBndl.getMessage("1059", true, new Object[] {imageName});
          Trace.out("Throwing image exists exception: " + errmsg);
          throw new OperationException(errmsg);
        }
        else if(isaddImgop && image.getPrevImage() == null)
        {
          // An add that finds a record without a previous image means an import started it, so the
          // two cannot be mixed. The next branch refuses the reverse case.
          Trace.out("trying add image after failed import image is invalid");
          String errmsg = m_msgBndl.getMessage("1103", true, new Object[] {imageName});
          throw new OperationException(errmsg);
        }
        else if(!isaddImgop && image.getPrevImage() != null)
        {
          Trace.out("trying import image after failed add image is invalid");
          String errmsg = m_msgBndl.getMessage("1104", true, new Object[] {imageName});
          throw new OperationException(errmsg);
        }
      }
      catch (EntityNotExistsException ene)
      {
        // Only a missing record leads to building one. The creator is the caller's client ID on
        // the caller's cluster.
        image = ifact.buildImage(imageName);
        image.setCreator(creator); 

        // set the image state based on the state specified in the operation.
        // default value is PUBLISHED.
        String imgStateStr = getArgValue(GridHomeOption.STATE.toString());
        // A missing STATE option gives PUBLISHED. The chosen state also selects which role ACE is
        // added below.
        ImageState imgState =  (imgStateStr == null ? ImageState.PUBLISHED : 
                                ImageState.getEnumMember(imgStateStr));
        Trace.out("Setting image state to " + imgStateStr);
        image.setImageState(imgState);

        Trace.out("Creating ACEs for a newly created image");
        String creatingUser = getClientID(userName, clusterName); 
        image.setCreator(creatingUser);
        ACEFactory acefact = ACEFactory.getInstance(m_repository);
        List<ACE> acelist = new ArrayList<ACE> ();
        ACE ace;
        List<Privilege> privs;
        // create the user principal

        ace = acefact.buildACE(creatingUser);
        // The creator's USER ACE gets READ, EXECUTE and DELETE_CHILD. The ArrayList capacity is
        // only an initial size and grows as entries are added.
        ace.setACEType(ACEType.USER);
        privs = new ArrayList<Privilege> (1);
        privs.add(Privilege.READ);
        privs.add(Privilege.EXECUTE);
        privs.add(Privilege.DELETE_CHILD);
        ace.setPrivileges(privs);
        acelist.add(ace);

        // create the role principal/privs based on the state.
        switch (imgState)
        {
          // Exactly one state role is added, with READ only: GH_IMG_RESTRICT for RESTRICTED,
          // GH_IMG_TESTABLE for TESTABLE and OTHER for PUBLISHED. promoteInternalRHPS later
          // replaces this entry when the state changes.
          case RESTRICTED:
            ace = acefact.buildACE(BuiltInRoles.GH_IMG_RESTRICT.toString());
            ace.setACEType(ACEType.ROLE); 
            privs = new ArrayList<Privilege> (1);
            privs.add(Privilege.READ);
            ace.setPrivileges(privs);
            acelist.add(ace);
          break;

          case TESTABLE:
            ace = acefact.buildACE(BuiltInRoles.GH_IMG_TESTABLE.toString());
            ace.setACEType(ACEType.ROLE); 
            privs = new ArrayList<Privilege> (1);
            privs.add(Privilege.READ);
            ace.setPrivileges(privs);
            acelist.add(ace);
          break;

          case PUBLISHED:
            ace = acefact.buildACE(BuiltInRoles.OTHER.toString());
            ace.setACEType(ACEType.ROLE); 
            privs = new ArrayList<Privilege> (1);
            privs.add(Privilege.READ);
            ace.setPrivileges(privs);
            acelist.add(ace);
          break;

          // Any other state adds no state role, leaving the creator entry and the fixed roles
          // below.
          default:
          break;
        }

        // create the publish acl principal/privs
        ace = acefact.buildACE(BuiltInRoles.GH_IMG_PUBLISH.toString());
        // GH_IMG_PUBLISH gets READ, WRITE, DELETE, READ_ACL and WRITE_ACL.
        ace.setACEType(ACEType.ROLE);
        privs = new ArrayList<Privilege> (5);
        privs.add(Privilege.READ);
        privs.add(Privilege.WRITE);
        privs.add(Privilege.DELETE);
        privs.add(Privilege.READ_ACL);
        privs.add(Privilege.WRITE_ACL);
        ace.setPrivileges(privs);
        acelist.add(ace);

        // create the admin acl principal/privs
        ace = acefact.buildACE(BuiltInRoles.GH_IMG_ADMIN.toString());
        // GH_IMG_ADMIN gets every Privilege value, so it follows any privilege added to the enum.
        ace.setACEType(ACEType.ROLE);
        privs = new ArrayList<Privilege> ();
        for (Privilege p : Privilege.values())
          privs.add(p);
        ace.setPrivileges(privs);
        acelist.add(ace);

        // create the visibility acl principal/privs
        ace = acefact.buildACE(BuiltInRoles.GH_IMG_VISIBILITY.toString());
        // GH_IMG_VISIBILITY gets READ, READ_ACL and WRITE_ACL.
        ace.setACEType(ACEType.ROLE);
        privs = new ArrayList<Privilege> (3);
        privs.add(Privilege.READ);
        privs.add(Privilege.READ_ACL);
        privs.add(Privilege.WRITE_ACL);
        ace.setPrivileges(privs);
        acelist.add(ace);
 
        image.setACEList(acelist);  
 
        image.setSiteName(clusterName);
        image.setIsOnACFS(true);

        // For a new record the owner is the CRS user's client ID on this cluster, not the caller.
        // That OSUser is stored first if the repository lacks it.
        OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
        String CRSUser;
        try 
        {
          CRSUser = new Util().getCRSUser();
        }
        catch (UtilException ue) 
        {
          Trace.out("Failed to get CRSuser " + ue.getMessage());
          throw new OperationException(ue);
        }
        String user = getClientID(CRSUser, clusterName); 

        OSUser owner = null; 
        try 
        {
          owner = ofact.fetchUser(user);
          Trace.out("User already exists in the repository");
        }
        catch (EntityNotExistsException e) 
        {
          owner = ofact.buildUser(user);
          owner.setCreator(creator); 
          try 
          {
            ofact.storeUser(owner);
          }
          catch (EntityAlreadyExistsException aee)
          {
            // A concurrent store of the same user is not an error; the locally built owner object
            // is still set on the image.
            Trace.out("User already stored in the repository. Not an error");  
          }
        }

        Trace.out("Set the owner to " + user);
        image.setOwner(owner);

        //default the image size
        image.setImageSize(10485760);

        // The size set just above is a fixed default. The add path replaces it with the measured
        // home size, and the import paths replace it with the source size. Without -imagetype the
        // built-in DB software type is used.
        try
        {
          ImageTypeFactory itfact = ImageTypeFactory.getInstance(m_repository);

          if (type != null)
          {
            imgType = itfact.fetchImageType(type);
          }
          else
          {
            imgType = itfact.fetchImageType(BaseImageType.ORACLEDBSOFTWARE.toString());
          }
          image.setImageType(imgType);
        }
        catch (ImageTypeException e)
        {
          Trace.out("ImageTypeException: " + e.getMessage());
          throw new OperationException(e);
        }
        catch (RepositoryException e)
        {
          Trace.out("RepositoryException: " + e.getMessage());
          throw new OperationException(e);
        }
        catch (EntityNotExistsException e)
        {
          Trace.out("EntityNotExistsException: " + e.getMessage());
          throw new OperationException(e);
        }

        // The add path fills PLATFORM from the parent image. When it is absent the record gets its
        // platform later, from updateImage or cleanupImgExportFS.
        String plat = getParamValue(InternalParameter.PLATFORM.toString());
        if (plat != null)
          image.setPlatform(plat);

        // After storing, the server is told that an image exists. deleteInternalRHPS recomputes
        // this flag from the full image list.
        ifact.storeImage(image);
        
        try
        {
          m_ghs.setImageExists(true);
        }
        catch (GridHomeServerException e)
        {
          Trace.out("GridHomeActionException: " + e.getMessage());
          throw new OperationException(e);
        }
      } // image does not exist

    return image;
  }


  // adds the storage for this image
  private Image addStorage() 
    throws OperationException
  {
    try
    {
      // Reads the import state that earlier steps left in the parameters: DBSW_VER, GROUPS,
      // NONROLLING_PATCH_IDS and IMAGE_SIZE. Callers must set them before calling, as the import
      // paths do while inspecting the source home.
      String userName = getParamValue(InternalParameter.USERNAME.toString());
      String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
      String dbswVer = getParamValue(InternalParameter.DBSW_VER.toString());
      Trace.out("image sotware version is " + dbswVer);
      String type = getArgValue(GridHomeOption.IMAGETYPE.toString());
      String grpStr = getParamValue(InternalParameter.GROUPS.toString());
      Trace.out("Oracle groups from the image are " + grpStr);
      String nonrollingPatches =
              getParamValue(InternalParameter.NONROLLING_PATCH_IDS.toString());
      // Any non-blank NONROLLING_PATCH_IDS value marks the image as containing a non-rolling
      // patch.
      boolean containsNonrollingPatch =
            nonrollingPatches != null && !nonrollingPatches.trim().isEmpty();
      Trace.out("Contains non-rolling patch : %s",
              Boolean.toString(containsNonrollingPatch));
      
      Trace.out("clusterName = " + clusterName);
      ImageFactory fact = ImageFactory.getInstance(m_repository);
      String imageName = getArgValue(GridHomeOption.IMAGE.toString());
      Trace.out("image name = " + imageName);

      String seriesName = getArgValue(GridHomeOption.SERIES.toString());

      ImageSeriesFactory isfact = null;
      ImageSeries series = null;

      if (seriesName != null)
      {
        // The series is fetched before the record is created, so a missing series fails the import
        // before storage or metadata exist.
        Trace.out("series name = " + seriesName);
        isfact = ImageSeriesFactory.getInstance(m_repository);
        series = isfact.fetchImageSeries(seriesName);
      }

      // if the image already exists in the repository, mark this run as a rerun
      try
      {       
       // A record that already exists marks this run as an import rerun. populate then checks that
       // an import, not an add, started it.
       fact.fetchImage(imageName);

        setParameter(InternalParameter.IMPORT_IMAGE_RERUN.toString(),"TRUE");
      }
      catch (EntityNotExistsException ene)
      {
        Trace.out("Expected: image should not exists.");
      }
      
      Image image = populate(userName, clusterName, imageName);
 
    ImageType imgType = null;

    // populate sets a type only on new records. Fetching and setting it again here gives reused
    // records the requested type too.
    try
    {
      ImageTypeFactory itfact = ImageTypeFactory.getInstance(m_repository);

      if (type != null)
      {
        imgType = itfact.fetchImageType(type);
      }
      else
      {
        imgType = itfact.fetchImageType(BaseImageType.ORACLEDBSOFTWARE.toString());
      }
      image.setImageType(imgType);
    }
    catch (ImageTypeException e)
    {
      Trace.out("ImageTypeException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      throw new OperationException(e);
    }

     
      // use the default size of 15 GB when no image size is given
      String imgSizeStr = getParamValue(InternalParameter.IMAGE_SIZE.toString());
      Trace.out("image size string is " + imgSizeStr);

      // The size defaults to 15 when IMAGE_SIZE is absent. Otherwise getImageSizeToBeCreated
      // derives it from the source size and the base type, and the result is what createACFS
      // receives.
      int imgSizeGB = 15;
      if (imgSizeStr != null)
      {
        int imgSize = new Integer(imgSizeStr).intValue();
        imgSizeGB = getImageSizeToBeCreated(imgSize, imgType.getBaseType());
      }

      Trace.out("Size of image to be created in GB = " + imgSizeGB);

      Trace.out("PLSNR: Creating a new ACFS file system for image " + 
                image.getImageName() + "...");

      writeMessage(m_msgBndl.getMessage("1184", false, new Object[] {image.getImageName()}));
      // Unlike the add path, an import gets a new ACFS of its own. The home is an swhome directory
      // directly under its mount point.
      AsmClusterFileSystem acfs = createACFS(image, imgSizeGB);
      Trace.out("PLSNR: ACFS file system created.");
      String homePath = acfs.getMountPoint() + File.separator + 
                        "swhome";

      File hPathFile = new File(homePath);

      // mkdir's return value is not checked, so an swhome directory that already exists does not
      // stop the import.
      hPathFile.mkdir();
      Trace.out("Successfully created directory " + homePath);

      image.setDiskGroup(acfs.getDiskGroup());
      image.setVolume(acfs.getVolumeName());
      image.setHomePath(homePath);

      // DB and GI images take their version from DBSW_VER and their groups from the GROUPS string.
      // An unknown group name is reported with a fixed tag instead of the enum error.
      if (imgType.isType(BaseImageType.ORACLEGISOFTWARE) ||
          imgType.isType(BaseImageType.ORACLEDBSOFTWARE))
      {

        Trace.out("Entering set version");
        Version ver = Version.getVersion(dbswVer); 
        Trace.out("Setting image version to " + ver.toString());
        image.setdbswVersion(ver);


        Trace.out("Entering set groups");
        EnumMap<OracleGroupsEnum, String> groupMap = null;
        try
        {         
          groupMap= OracleProvGroupsImpl.grpStr2EnumMap(grpStr);
        }
        catch ( EnumConstNotFoundException ee )
        {
          throw new OperationException( m_msgBndl.getMessage("1069", true, new Object[] { "ImageOp-getOracleGroupsEnumMember-1"}));
        }
        image.setGroups(groupMap);
      }
      
      image.setContainsNonrollingPatch(containsNonrollingPatch);

      // One updateImage saves storage, type, version, groups and the non-rolling flag. The image
      // is not marked complete here; the import paths do that after the home has been copied.
      fact.updateImage(image);

      if (series != null)
      {
        series.addImageToSeries(image);
        isfact.updateImageSeries(series);
      }

      Trace.out("Successfully added image " + imageName + " to repository");
      return image;
      }
    catch (AsmClusterFileSystemException e)
    {
      throw new OperationException(e);
    }
    catch (EntityAlreadyExistsException e)
    {
      throw new OperationException(e);
    }
    catch (EntityNotExistsException e)
    {
      throw new OperationException(e);
    }
    catch (ACEException e)
    {
      throw new OperationException(e);
    }
    catch (ConfigurationException e)
     {
       throw new OperationException(e);
     }
    catch (ImageException e)
    {
      throw new OperationException(e);
    }
    catch (ImageTypeException e)
    {
      throw new OperationException(e);
    }
    catch (ImageSeriesException e)
    {
      throw new OperationException(e);
    }
    catch (RoleException e)
    {
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      throw new OperationException(e);
    }
    catch (OSUserException e)
    {
      throw new OperationException(e);
    }
  }

/**
   * Imports an image.
   *
   * @return The output of the import operation.
   * @throws OperationException  if the import fails.
   */
  @Override
  public String importInto() 
    throws OperationException
  {
    String retval = null;

    try
    {
      preOp();
      retval = internalImportInto();
    }
    catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    }
    finally
    {
        retval = postOp(retval);
    }
    return retval;
  }

  // Imports an image: validates the client, privileges, image type, path,
  // owner and platform, reads version, groups, patches and size of the
  // source, then creates the storage, scrapes the home and records the image.
  String internalImportInto()
    throws OperationException
  {
    String client = getArgValue(GridHomeOption.CLIENT.toString());
    // On the server with a non-blank -client, the whole import is delegated to that client's RHPC.
    // The client site must exist and report a known cluster version that is not pre-12.2, and
    // nothing below runs on this path.
    if (isGHS() && client != null && !client.trim().isEmpty())
    {
      Trace.out("%s was specified for -client", client);
      try
      {
        Trace.out("retrieving the target cluster's version ...");
        SiteFactory sFact = SiteFactory.getInstance(m_repository);
        Site site = sFact.fetchSite(client);
        Version siteVersion = site.getClusterVersion();
        if (siteVersion == null || Version.isPre122(siteVersion))
        {
          Trace.out("credentials and target node are required for performing remote operation ...");
          throw new OperationException(m_msgBndl.getMessage("1373", true));
        }
        Trace.out("connecting to client %s through JMX to import image on RHPC ...", client);
        return invokeRHPC(client, ClientProxy.ClientMethod.IMPORT_IMAGE);
      }
      catch (EntityNotExistsException | SiteException | RepositoryException e)
      {
        Trace.out(e.getClass().getName());
        Trace.out(e);
        throw new OperationException(e);
      }
    }
    try
    {
      // User-action setup runs only while m_uaOp is null. Without -imagetype the DB software type
      // is assumed. An operation object is created, and its files copied, only when that type
      // defines import user actions.
      if (m_uaOp == null)
      {
        String imageTypeName = getArgValue(GridHomeOption.IMAGETYPE.toString());
        if (imageTypeName == null)
        {
          imageTypeName = BaseImageType.ORACLEDBSOFTWARE.toString();
        }
        ImageTypeOperationImpl imgTypOp =
          new ImageTypeOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                                     parametersToString(), argumentsToString());
        m_imageTypeInfo = imgTypOp.fetchImageTypeInfo(imageTypeName);
        if (!m_imageTypeInfo.getAllUserActionList(UserActionOperationType.IMPORT_IMAGE).isEmpty())
        {
          m_uaOp = new UserActionOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                                               parametersToString(),
                                               argumentsToString());
          m_uaOp.copyUserActionFiles(m_imageTypeInfo, UserActionOperationType.IMPORT_IMAGE);
        }
      }
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      // A missing image type is only traced here; the privilege check or type lookup below reports
      // it.
      Trace.out("Imagetype does not exist. Exception will be caught later ...");
    }
    String ghopIntrupt = null;
    getParamValue(InternalParameter.CLUSTERNAME.toString());
    String uidstr = getParamValue(InternalParameter.GHOP_UID.toString());
    Trace.out("UID STR is..." + uidstr);
    // The operation UID must parse as an integer and is registered in the cancel table. Every
    // later checkAndInterrupt call with it may return non-null output, which is then returned as
    // this method's result.
    Integer ghuid = Integer.parseInt(uidstr);
    Trace.out("GHUID is...." + ghuid);
    m_cancelOp.insertIntoCancelTable(ghuid);
    Image image = null;
    String homePath = null;
    String srcPath = getArgValue(GridHomeOption.PATH.toString());
    String type = getArgValue(GridHomeOption.IMAGETYPE.toString());
    String pathOwner = getArgValue(GridHomeOption.PATHOWNER.toString());
    String srcVer = null;
    String mtPath = null;
    String ckptname = null;
    String ckptState = null;
    String user = getArgValue(GridHomeOption.USER.toString());
    String ghctlNode = getParamValue(InternalParameter.CLIENT_NODE.toString());
    String tgtNode = getArgValue(GridHomeOption.TARGETNODE.toString());
    // Commands on the source home run on the node the request came from, unless -targetnode names
    // another node.
    if (tgtNode != null && !tgtNode.trim().isEmpty())
    {
      ghctlNode = tgtNode;
    }
    Version ver = null;
    String exclfile = null;

    String sqlverstr = null;
    Version sqlver = null;

    List<String> patches = new ArrayList<String>();
    List<String> bugNumbers = new ArrayList<String>();

    Map<OracleGroupsEnum, String> groups = null;
    String grpStr = null;
    // Without -user, the calling user from the parameters is used.
    if (user == null)
    {
      user = getParamValue(InternalParameter.USERNAME.toString());
    }
    BaseImageType baseType = null;
    try
    {
      // The privilege check is made against the image type holder only when -imagetype is given. A
      // refusal returns exception status output naming the user instead of throwing.
      String retVal =
        validateUserPrivs(OperationAccess.OperationType.IMPORT_IMAGE.toString(),
                          type != null ? HolderType.IMAGETYPE.toString() : null);
      GridHomeActionResult result = new GridHomeActionResult(retVal);
      if (!result.isSuccess())
      {
        String status =
          GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
        String output =
          GridHomeActionResult.generateOutput("PrGo", "1037", true, new String[] { user });
        return status + output;
      }
      if (type != null)
      {
        ImageTypeOperationImpl itOp =
          new ImageTypeOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                                     parametersToString(), argumentsToString());
        ImageTypeInfo imageTypeInfo = itOp.fetchImageTypeInfo(type);
        baseType = imageTypeInfo.getBaseType();
      }
      else
      {
        // With no type, DB software is assumed and written back into the IMAGETYPE argument, which
        // addStorage and the later steps read.
        baseType = BaseImageType.ORACLEDBSOFTWARE;
        setArgument(GridHomeOption.IMAGETYPE.toString(),
                    BaseImageType.ORACLEDBSOFTWARE.toString());
      }
      ClusterwareInfo clwInfo = new ClusterwareInfo();
      // Either -sudouser or -root selects the credential-based import. It returns from
      // internalImportInto(uinfo, baseType) without running any of the local steps below.
      if (getArgValue(GridHomeOption.SUDOUSER.toString()) != null
          || getArgValue(GridHomeOption.ROOT.toString()) != null)
      {
        RemoteUserInfo uinfo = getRemoteUserInfo();
        RemoteFactory rf = RemoteFactory.getInstance();
        // This runs when -targetnode is set and isRemoteNodePartOfCluster returns true for it with
        // those credentials. If clusterware there is 12.2 or later, the request is refused in
        // every case, with a message that depends on whether the cluster is a registered site and
        // whether that site is enabled. Only a pre-12.2 cluster continues.
        if (tgtNode != null && !tgtNode.trim().isEmpty()
            && rf.isRemoteNodePartOfCluster(tgtNode, uinfo))
        {
          Trace.out("Validating use of credentials with -targetnode");
          try
          {
            String crsHome = rf.getCRSHomeOfRemoteCluster(tgtNode, uinfo, false);
            String crsVersion = rf.getClusterwareVersion(crsHome, tgtNode, uinfo);
            if (!Version.isPre122(Version.getVersion(crsVersion)))
            {
              String clName = clwInfo.getRemoteClusterName(tgtNode, crsHome);
              SiteFactory sFact = SiteFactory.getInstance(m_repository);
              try
              {
                Site site = sFact.fetchSite(clName);
                Trace.out("Node belongs to a 12.2+ RHPC");
                if (site.isEnabled())
                {
                  throw new OperationException(m_msgBndl.getMessage("1669", true,
                                                                    new Object[] { tgtNode, clName }));
                }
                Trace.out("RHPC is disabled");
                throw new OperationException(m_msgBndl.getMessage("1670", true,
                                                                  new Object[] { tgtNode, clName }));
              }
              catch (EntityNotExistsException e)
              {
                Trace.out("12.2+ cluster without RHPC");
                throw new OperationException(m_msgBndl.getMessage("1671", true,
                                                                  new Object[] { tgtNode, clName }));
              }
            }
            Trace.out("Node belongs to a pre-12.2 cluster");
          }
          catch (CompositeOperationException | ConfigurationException | ExecException
                 | InstallException | InvalidArgsException | RepositoryException
                 | SiteException e)
          {
            Trace.out("%s: %s", new Object[] { e.getClass().getSimpleName(), e.getMessage() });
            throw new OperationException(e);
          }
        }
        Trace.out("performing remote operation using credentials");
        return internalImportInto(uinfo, baseType);
      }
      String clientOpt = getArgValue(GridHomeOption.CLIENT.toString());
      // With -client, the local host replaces the caller's node for the checks and queries below;
      // pathValidation and ownerValidation make the same switch.
      if (null != clientOpt)
      {
        ghctlNode = new Util().getLocalHostName();
      }
      // pathValidation checks the binaries that identify a DB or GI home. ownerValidation then
      // resolves the owner, which for DB homes is read from the home itself and must not be given.
      pathValidation(srcPath, baseType);
      pathOwner = ownerValidation(pathOwner, srcPath, baseType);
      if (m_uaOp != null)
      {
        Trace.out("Running pre hooks ...");
        // Pre hooks run with the resolved owner set as the user-action operation's PATHOWNER
        // argument, and only if the type defines pre-phase import actions.
        if (!m_imageTypeInfo.getAllUserActionList(UserActionOperationType.IMPORT_IMAGE, true).isEmpty())
        {
          m_uaOp.setArgument(GridHomeOption.PATHOWNER.toString(), pathOwner);
          m_uaOp.execute(m_imageTypeInfo, UserActionOperationType.IMPORT_IMAGE, true);
        }
      }
      Trace.out("New pathOwner = " + pathOwner);
      // Non-SOFTWARE homes must match this server's platform. The home's platform ID is read on
      // the source node as the owner and compared with GHValidation.equalsPlatform.
      if (baseType != BaseImageType.SOFTWARE)
      {
        try
        {
          SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
          OracleHome oHome = swfact.getOracleHome();
          int platformID =
            Integer.parseInt(oHome.getPathPlatform(ghctlNode, srcPath, pathOwner));
          if (!GHValidation.equalsPlatform(platformID))
          {
            String imageName = getArgValue(GridHomeOption.IMAGE.toString());
            String homePl = GHValidation.getPlatName(platformID);
            int currPlID = GHValidation.getCurrentPlatID();
            String currPl = GHValidation.getPlatName(currPlID);
            throw new OperationException(m_msgBndl.getMessage("1309", true,
                                                              new Object[] { imageName, homePl, currPl }));
          }
        }
        catch (SoftwareHomeException e)
        {
          // A failure to read the platform is reported with the path, this cluster's name and the
          // current platform name.
          Trace.out("SoftwareHomeException: " + e.getMessage());
          String site = getParamValue(InternalParameter.CLUSTERNAME.toString());
          int currPlID = GHValidation.getCurrentPlatID();
          String currPl = GHValidation.getPlatName(currPlID);
          throw new OperationException(m_msgBndl.getMessage("1320", true,
                                                            new Object[] { srcPath, site, currPl }),
                                       e);
        }
        catch (SoftwareModuleException e)
        {
          Trace.out("SoftwareModuleException: " + e.getMessage());
          throw new OperationException(e);
        }
        try
        {
          // The software version is read by running getdbswVer through GH_SRVMHELPER as the path
          // owner on the single source node. That node's status and first output line are used. A
          // non-zero status fails, with the parsed output wrapped in an AdminHelperException.
          SuperUserCmd sCmd = new SuperUserCmd();
          String cmd = "getdbswVer";
          String[] cmdArgs = { cmd, srcPath };
          Trace.out("Command is ..." + cmd);
          Trace.out("command arguments are ..." + Arrays.toString(cmdArgs));
          List<String> nodeList = new ArrayList<String>();
          nodeList.add(ghctlNode);
          Map<String, AdminResult> resultMap =
            sCmd.submit(pathOwner, nodeList, "GH_SRVMHELPER", cmdArgs);
          int status = resultMap.get(ghctlNode).getStatus();
          Trace.out("Status of getdbswVer is " + status);
          String output = (String) resultMap.get(ghctlNode).getOutput().get(0);
          Trace.out("output = " + output);
          String parsedOutput = parseSRVMOutput(output);
          if (status != 0)
          {
            Trace.out("Failed to retrieve DBSW_VER: " + parsedOutput);
            throw new OperationException(m_msgBndl.getMessage("1556", true,
                                                              new Object[] { srcPath, ghctlNode }),
                                         new AdminHelperException(parsedOutput));
          }
          Trace.out("DBSW_VER= " + parsedOutput);
          srcVer = parsedOutput;
          ver = Version.getVersion(srcVer);
        }
        catch (ConfigurationException | NotExistsException | SoftwareModuleException
               | UtilException e)
        {
          Trace.out("Exception while retrieving DBSW_VER: " + e.getMessage());
          throw new OperationException(m_msgBndl.getMessage("1556", true,
                                                            new Object[] { srcPath, ghctlNode }),
                                       e);
        }
        Version dbVer = null;
        // DB homes older than 11.2 are accepted only when Version.isPre11i is true and
        // Version.isPre10205 is false. GI homes older than 11.2 are refused. Every accepted
        // version is stored as DBSW_VER for addStorage.
        if (baseType == BaseImageType.ORACLEDBSOFTWARE)
        {
          if (Version.isPre112(ver))
          {
            if (!Version.isPre11i(ver))
            {
              throw new OperationException(m_msgBndl.getMessage("1266", true,
                                                                new Object[] { srcVer }));
            }
            if (Version.isPre10205(ver))
            {
              throw new OperationException(m_msgBndl.getMessage("1265", true,
                                                                new Object[] { srcVer }));
            }
            Trace.out("Version of image source path is " + srcVer);
            dbVer = ver;
            setParameter(InternalParameter.DBSW_VER.toString(), srcVer);
          }
          else
          {
            Trace.out("Version of image source path is " + srcVer);
            dbVer = ver;
            setParameter(InternalParameter.DBSW_VER.toString(), srcVer);
          }
        }
        else
        {
          if (Version.isPre112(ver))
          {
            throw new OperationException(m_msgBndl.getMessage("1324", true,
                                                              new Object[] { srcVer }));
          }
          Trace.out("Version of GI image source path is " + srcVer);
          dbVer = ver;
          setParameter(InternalParameter.DBSW_VER.toString(), srcVer);
        }
        try
        {
          // Groups are read from the home's bin directory on the source node and stored as the
          // GROUPS string that addStorage parses.
          groups = clwInfo.getOracleGroups(srcPath + File.separator + "bin", ver, ghctlNode);
        }
        catch (InstallException ie)
        {
          Trace.out("Failed to retrieve groups using OSDBAGRPUtil from path "
                    + srcPath + "/bin : Error: " + ie.getMessage());
          throw new OperationException(ie);
        }
        grpStr = Utils.enumMap2String(groups);
        Trace.out("Oracle groups from the image are " + grpStr);
        setParameter(InternalParameter.GROUPS.toString(), grpStr);
        // Patch and bug lists are read on the source node as the owner. Each non-rolling patch is
        // collected as "id,", so non-rolling patches 101 and 202 give "101,202,", which is trimmed
        // to "101,202" and stored for addStorage.
        patches = getIdPatchesImage(ghctlNode, srcPath, dbVer, pathOwner);
        bugNumbers = getBugNumbersImage(ghctlNode, srcPath, dbVer, pathOwner);
        if (patches != null && !patches.isEmpty())
        {
          StringBuilder nonrollingIDs = new StringBuilder();
          OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
          for (String patch : patches)
          {
            if (patch != null && !patch.trim().isEmpty()
                && !dbHomeImpl.isRollingPatch(patch, srcPath, pathOwner, ghctlNode))
            {
              nonrollingIDs.append(patch + ",");
            }
          }
          if (nonrollingIDs.length() > 0)
          {
            // drop the trailing comma
            setParameter(InternalParameter.NONROLLING_PATCH_IDS.toString(),
                         nonrollingIDs.substring(0, nonrollingIDs.length() - 1));
          }
        }
      }
      int srcSize = 0;
      try
      {
        // The source size is stored as IMAGE_SIZE. addStorage sizes the new ACFS from it, and it
        // is later written as the image size.
        srcSize = m_serverCommon.getDirSize(ghctlNode, srcPath, pathOwner);
      }
      catch (OperationException oe)
      {
        Trace.out("Caught Operation Exception for getDirSize : " + oe.getMessage());
        throw new OperationException(m_msgBndl.getMessage("1311", true,
                                                          new Object[] { srcPath,
                                                          getArgValue(GridHomeOption.IMAGE.toString()) }),
                                     oe);
      }
      Trace.out("Size of the source path: " + srcSize);
      setParameter(InternalParameter.IMAGE_SIZE.toString(), new Integer(srcSize).toString());
      // First cancellation point, after all validation and before any storage is created.
      ghopIntrupt = checkAndInterrupt(ghuid);
      if (ghopIntrupt != null)
      {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }
    }
    catch (EntityNotExistsException | ExecException | GridHomeActionException
           | ImageTypeException | InvalidArgsException | SoftwareHomeException
           | UtilException e)
    {
      Trace.out("%s: %s", new Object[] { e.getClass().getSimpleName(), e.getMessage() });
      throw new OperationException(e);
    }
    catch (OperationException e)
    {
      // Any OperationException from the validation block is wrapped again under a message naming
      // the image, so callers see the specific cause nested inside it.
      Trace.out("OperationException: " + e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1257", true,
                                                        new Object[] { getArgValue(GridHomeOption.IMAGE.toString()) }),
                                   e);
    }
    // On a client, the server creates the storage and the export first. Its reply must carry
    // havipname and expPath, the two values importIntoInternalRHPS returns; a failed reply is
    // returned as this method's output.
    if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
    {
      try
      {
        String retVal = invokeRHPS(ServerProxy.ServerMethod.IMPORT_IMAGE);
        GridHomeActionResult result = new GridHomeActionResult(retVal);
        if (!result.isSuccess())
        {
          Trace.out("Exception encountered at server side: " + retVal);
          return retVal;
        }
        Map<String, String> retArgs = result.getReturnValues();
        String havipName = retArgs.get("havipname");
        String expPath = retArgs.get("expPath");
        mtPath = getArgValue(GridHomeOption.MOUNTPATH.toString());
        ghopIntrupt = checkAndInterrupt(ghuid);
        if (ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }
        NFSFactory nfsFact = NFSFactory.getInstance();
        Trace.out("before mount file system ");
        String imgName = getInternalName(getArgValue(GridHomeOption.IMAGE.toString()), true);
        // The NFS mount is checkpointed. The first run mounts the export at -mountpath through
        // addnfs as the path owner and flags the resource as created here. A rerun instead finds
        // the resource by the image's internal name and uses its mount point rather than the
        // argument.
        ckptname = GHOperationType.IMG_CREATE.GH_IMG_MNT.toString();
        ckptState = writeCkptStart(ckptname);
        NFS nfs;
        if (ckptState.equals("FALSE"))
        {
          new Util().getCRSHome();
          String cmd = "addnfs";
          String[] mntargs = { cmd, mtPath, imgName, havipName, expPath,
                               "-fsoptions", "''", pathOwner };
          Trace.out("Command is ..." + cmd);
          Trace.out("mount arguments are :..." + Arrays.toString(mntargs));
          SuperUserCmd sCmd = new SuperUserCmd();
          sCmd.submit("GH_SRVMHELPER", mntargs);
          writeCkptSuc(ckptname);
          nfs = nfsFact.getNFS(mtPath);
          Trace.out("Setting Gridhome created resource flag to true");
          nfs.setGHCreated(true);
        }
        else
        {
          Trace.out("NFS resource already exists(its rerun case)...");
          Trace.out("START: Fetching NFS resource with name..." + imgName);
          nfs = nfsFact.getNFSbyName(imgName);
          mtPath = nfs.getMountPointPath();
          Trace.out("NFS mountpath is...." + mtPath);
        }
        try
        {
          // The mount is started on the source node only. An already running mount is accepted,
          // which is the usual case on a rerun.
          nfs.start(new ArrayList(Arrays.asList(new Node[] {
                      ServerFactory.getInstance().getNode(ghctlNode) })));
        }
        catch (AlreadyRunningException e)
        {
          Trace.out("AlreadyRunningException: " + e.getMessage());
        }
        Trace.out("after mount file system ");
        ghopIntrupt = checkAndInterrupt(ghuid);
        if (ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }
        // The copy target is the mounted export, so the scrape below writes into the server's
        // storage over NFS.
        homePath = mtPath;
      }
      catch (GridHomeClientException e)
      {
        Trace.out("GridHomeClient Exception: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (GridHomeActionException e)
      {
        Trace.out("GridHomeActionException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (UtilException e)
      {
        Trace.out("UtilException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (NotExistsException e)
      {
        Trace.out("NotExistsException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (CompositeOperationException | NFSException | NodeException
             | ServerException e)
      {
        Trace.out("attempt to export and mount failed with exception %s : %s",
                  new Object[] { e.getClass().getName(), e.getMessage() });
        throw new OperationException(e);
      }
      catch (SoftwareModuleException e)
      {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        throw new OperationException(e);
      }
    }
    else
    {
      try
      {
        ghopIntrupt = checkAndInterrupt(ghuid);
        if (ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }
        // On the server, addStorage creates the ACFS and the image record directly, with a
        // cancellation check before and after.
        image = addStorage();
        ghopIntrupt = checkAndInterrupt(ghuid);
        if (ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }
        Trace.out("After creation of storage and adding image to the meta data");
        homePath = image.getHomePath();
        Trace.out("home path = " + homePath);
      }
      catch (ImageException e)
      {
        Trace.out("ImageException: " + e.getMessage());
        throw new OperationException(e);
      }
    }
    try
    {
      // swHome is bound to the destination home, and the copy is checkpointed under GH_IMG_COPY so
      // a rerun skips it.
      String swHomePath = new Util().getCRSHome();
      SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
      SoftwareHome swHome = swfact.getSoftwareHome(baseType, m_plsnr, homePath);
      ghopIntrupt = checkAndInterrupt(ghuid);
      if (ghopIntrupt != null)
      {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }
      Trace.out("Before scraping the home owner " + pathOwner);
      ckptname = GHOperationType.IMG_CREATE.GH_IMG_COPY.toString();
      ckptState = writeCkptStart(ckptname);
      writeMessage(m_msgBndl.getMessage("_018", false));
      if (ckptState.equals("FALSE"))
      {
        Map<String, NodeRole> roleMap =
          new ClusterwareInfo().getClusterNodeActiveRoles(swHomePath);
        Trace.out("Got node active roles");
        // When the source node's active role in this cluster is RIM, the scrape gets two null
        // arguments, the source node, a node list holding only the local host, and the owner.
        // Otherwise it runs with the source node, the owner and the source version, which stays
        // null for SOFTWARE types.
        if (roleMap.get(ghctlNode) == NodeRole.RIM)
        {
          List<String> nodeList = new ArrayList<String>();
          String localHostName = new Util().getLocalHostName();
          nodeList.add(localHostName);
          swHome.scrapeHome(swHomePath, srcPath, homePath, null, null,
                            ghctlNode, nodeList, pathOwner);
        }
        else
        {
          swHome.scrapeHome(swHomePath, srcPath, homePath, ghctlNode, pathOwner, ver);
        }
        writeCkptSuc(ckptname);
      }
      else
      {
        Trace.out("ractrans operation for image already completed");
      }
      Trace.out("After scraping the home");
      ghopIntrupt = checkAndInterrupt(ghuid);
      if (ghopIntrupt != null)
      {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }
      // The create checkpoint is marked successful once the copy is done, before ownership and
      // metadata are written.
      ckptname = GHOperationType.IMG_CREATE.GH_IMG_CREATE.toString();
      writeCkptSuc(ckptname);
      if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
      {
        try
        {
          // The client's NFS mount is removed before reporting back; a resource that is already
          // gone is ignored.
          removeNFS(mtPath);
        }
        catch (NotExistsException nee)
        {
          Trace.out("NotExistsException: " + nee.getMessage());
        }
        // Patch and bug lists travel to the server as parameters. cleanupImgExportFS reads
        // ID_PATCHES, BUG_NUMS and IMAGE_SIZE to finish the record there.
        setParameter(InternalParameter.ID_PATCHES.toString(), Utils.strListToList(patches));
        setParameter(InternalParameter.BUG_NUMS.toString(), Utils.strListToList(bugNumbers));
        String retVal = invokeRHPS(ServerProxy.ServerMethod.CLEANUP_IMG_EXPORTFS);
        // Post hooks run on the client after the server cleanup, and the server's reply is
        // returned unchanged.
        if (m_uaOp != null
            && !m_imageTypeInfo.getAllUserActionList(UserActionOperationType.IMPORT_IMAGE, false).isEmpty())
        {
          m_uaOp.execute(m_imageTypeInfo, UserActionOperationType.IMPORT_IMAGE, false);
          Trace.out("Execution complete. Now cleaning up useraction directory...");
          m_uaOp.cleanup();
          m_uaOp = null;
        }
        return retVal;
      }
      // On the server the home is handed to the CRS user. A single updateImage then sets size,
      // platform (none for SOFTWARE), patches, bug numbers and completeness.
      swHome.changeOwner(homePath, new Util().getCRSUser());
      String imgSizeStr = getParamValue(InternalParameter.IMAGE_SIZE.toString());
      Integer imgPl = baseType != BaseImageType.SOFTWARE
                      ? Integer.valueOf(new OracleHomeImpl().getPathPlatform(homePath))
                      : null;
      updateImage(getArgValue(GridHomeOption.IMAGE.toString()),
                  Integer.valueOf(imgSizeStr), imgPl, patches, bugNumbers,
                  Boolean.TRUE);
      String imageName = getArgValue(GridHomeOption.IMAGE.toString());
      // The marker file is written after the ownership change and the metadata update; post hooks
      // and the user-action cleanup follow.
      createRHPMarkerFile(homePath, imageName);
      if (m_uaOp != null
          && !m_imageTypeInfo.getAllUserActionList(UserActionOperationType.IMPORT_IMAGE, false).isEmpty())
      {
        m_uaOp.execute(m_imageTypeInfo, UserActionOperationType.IMPORT_IMAGE, false);
        Trace.out("Execution complete. Now cleaning up useraction directory...");
        m_uaOp.cleanup();
        m_uaOp = null;
      }
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    }
    catch (ClusterException e)
    {
      Trace.out("ClusterException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (ClusterUtilException e)
    {
      Trace.out("ClusterUtilException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (InstallException e)
    {
      Trace.out("InstallException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (GridHomeClientException e)
    {
      Trace.out("GridHomeClient Exception: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (UtilException e)
    {
      Trace.out("UtilException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (SoftwareHomeException e)
    {
      Trace.out("SoftwareHomeException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (AlreadyRunningException e)
    {
      Trace.out("AlreadyRunningException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (NFSException e)
    {
      Trace.out("NFSException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e)
    {
      Trace.out("ImageException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      throw new OperationException(e);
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
  }
    
    {
        // Instance initializer, run for every new object before the constructor body, so each
        // object starts with no user-action state.
        m_uaOp = null;
        m_imageTypeInfo = null;
    }

    /**
     * Credential-based import on the server. It reads the source home on a remote node with the
     * given user info, creates the ACFS and image record, then pulls the home into it. Steps come
     * from WorkflowTasks.IMPORT_REMOTE_IMAGE in list order. The result is the pull step's output,
     * or a warning output with an empty message when no pull step ran.
     */
    String internalImportInto(RemoteUserInfo uInfo, BaseImageType baseType) throws OperationException {
        validateContainer(GHOperationCommonImpl.ContainerType.GHS, "remoteImport-1");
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
        String pullDirRetVal = GridHomeActionResult.genWarningOutput(new String[] {""});

        try {
            // check if the owner is specified for any other base image type except software.
            if ((baseType != BaseImageType.SOFTWARE) && (pathOwner != null)) {
                
                // Only SOFTWARE images accept -pathowner here; for the other types the owner comes
                // from the home info.
                throw new OperationException(m_msgBndl.getMessage("1451", true, 
                        new Object[] {pathOwner, srcPath}));
                
            }
            
            Trace.out("validating path based on base image type ...");

            // The path kind is checked on the remote node before any workflow step runs.
            pathValidation(srcPath, baseType, tgtNode, uInfo);

            // These variables are used by actions for workflow description.
            HomeInfoOperationImpl homeInfo = null;
            IDInfo userID = null;

            // Tasks workflow description extraction
            Trace.out("starting workflow tasks ...");
            // Task workflow for source home fetch
            for (String task : WorkflowTasks.IMPORT_REMOTE_IMAGE) {
                Trace.out("performing task %s ...", task);
                WorkflowTasks.WorkflowDefinitions defn = WorkflowTasks.WorkflowDefinitions.getEnumMember(task);

                // Each case depends on state left by earlier ones. CREATE_ACFS needs the
                // parameters set by GET_HOME_INFO, and GET_USER_ID reads homeInfo when no owner
                // was given. CHOWN_DIR and PULL_DIR need userID and acfsPath, and the metadata
                // update after the loop reads homeInfo for non-SOFTWARE images.
                switch (defn) {
                    case GET_HOME_INFO:
                        Trace.out("retrieving home info ...");
                        // get source home info
                        homeInfo = getHomeInfo(srcPath, tgtNode, uInfo);

                        // check platform validity
                        int platformID = homeInfo.getPlatformID();

                        // Same platform rule as the local import, using the platform ID reported
                        // in the home info.
                        if (!GHValidation.equalsPlatform(platformID)) {
                            String homePl = GHValidation.getPlatName(platformID);
                            int currPlID = GHValidation.getCurrentPlatID();
                            String currPl = GHValidation.getPlatName(currPlID);

                            throw new OperationException(m_msgBndl.getMessage("1309", true, new Object[] {imageName, homePl, currPl}));

                        }

                        // Oracle groups
                        grpStr = Utils.enumMap2String(homeInfo.getGroups());
                        Trace.out("Oracle groups from the home are %s", grpStr);
                        setParameter(InternalParameter.GROUPS.toString(), grpStr);

                        // patch IDs
                        patches = homeInfo.getPatchIDs();
                        // Non-rolling patch IDs are stored only when there are some, joined by
                        // strListToList2, so addStorage can set the non-rolling flag from them.
                        List<String> nonrollingPatches = homeInfo.getNonrollingPatchIDs();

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
                        // The version is checked before being stored as DBSW_VER, so a refused
                        // version stops the workflow before any storage is created.
                        validateImageSourceVersion(srcVer, baseType);
                        Trace.out("Version of image source path is %s", srcVer.toString());
                        setParameter(InternalParameter.DBSW_VER.toString(), srcVer.toString());

                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null) {
                            Trace.out("interrrupted ...");
                            return ghopIntrupt;
                        }
                        Trace.out("retrieved home info");

                        // executing pre operation useractions
                        Trace.out("executing pre-operation useractions, if any ...");
                        
                        // Pre hooks run at the end of the home-info step, before the ACFS exists.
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
                        // addStorage reads the parameters set in the home-info step, sizes the
                        // ACFS from IMAGE_SIZE, and returns the record whose home path becomes the
                        // chown and pull target.
                        image = addStorage();
                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null) {
                            Trace.out("interrrupted ...");
                            return ghopIntrupt;
                        }
                        Trace.out("Created ACFS and image meta data");
                        acfsPath = image.getHomePath();
                        Trace.out("ACFS path = %s", acfsPath);
                        break;

                    case GET_USER_ID:
                        // source userid info
                        userID = getUserIDInfo(((pathOwner != null) ? pathOwner : homeInfo.getOwner()), tgtNode, uInfo);
                        Trace.out("source home path = %s", acfsPath);
                        break;

                    case CHOWN_DIR:
                        // While the pull runs, the ACFS home is owned by the source owner's
                        // numeric user ID. CHOWN_DIR_GIUSER hands it to the GI user afterwards.
                        int id = userID.getUserIDInfo().getID();
                        Trace.out("chowning ACFS path %s to %d", acfsPath, id);
                        chownDir(acfsPath, Integer.toString(id));
                        Trace.out("chowned ACFS path");
                        break;

                    case PULL_DIR:
                        // pull directory
                        Trace.out("pulling source home into ACFS path ...");
                        // The final argument is false. This task's output replaces the default
                        // warning output and becomes the method's result.
                        pullDirRetVal = pullDir(srcPath, tgtNode, uInfo, acfsPath, userID, false);
                        Trace.out("pulled source home into ACFS path");
                        break;

                    case CHOWN_DIR_GIUSER:
                        Trace.out("chowning ACFS path %s to GI user ...", acfsPath);
                        chownDir2GIUser(acfsPath);
                        Trace.out("chowned ACFS path");
                        break;
                }
            }
            Trace.out("completed all workflow tasks");

            // update image
            String imgSizeStr = getParamValue(InternalParameter.IMAGE_SIZE.toString());
            // For non-SOFTWARE images the platform comes from the home info. For SOFTWARE images
            // it stays unchanged, because updateImage skips null arguments.
            Integer platformID = (baseType != BaseImageType.SOFTWARE) ? new Integer(homeInfo.getPlatformID()) : null;
            updateImage(imageName, Integer.valueOf(imgSizeStr), platformID, patches, bugNumbers, Boolean.TRUE);

            // create the RHP marker file in the image home
            createRHPMarkerFile(acfsPath, imageName);

            // executing post operation useractions
            Trace.out("executing post operation useractions, if any ...");
            if (m_uaOp != null) {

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
            // Every failure, including OperationException from the steps, is rewrapped under a
            // message naming the image.
            throw new OperationException(m_msgBndl.getMessage("1257", true, new Object[] {imageName}), e);
        }

        return pullDirRetVal;
    }

    /*
     * method to create export fs for an image and run export on that fs
     */
    String importIntoInternalRHPS() throws OperationException {
        validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_importIntoInternalRHPS-01");
        String ckptName = null;
        try {
            String clientOpt = getArgValue(GridHomeOption.CLIENT.toString());
            String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
            SiteFactory sfact = SiteFactory.getInstance(m_repository);

            // With -client the export is made for that site instead of the caller's cluster. The
            // site's subnet, when set and non-blank, limits the export clients; otherwise "*" is
            // used.
            if (clientOpt != null) {
                clusterName = clientOpt;
            }

            Site site = sfact.fetchSite(clusterName);
            String subnet = site.getSubnet();
            String exportClients = (subnet != null && !subnet.trim().isEmpty()) ? subnet : "*";
            Trace.out(   "Export to clients " + exportClients  );
            Trace.out(   "ImportIntoImage Subnet: " + subnet  );

            //Filesystem resource creation
            String imgName = getArgValue(GridHomeOption.IMAGE.toString());
            Trace.out("PLSNR: Adding storage for image...");
            writeMessage(m_msgBndl.getMessage("1186", false));
            // addStorage relies on the DBSW_VER, GROUPS, NONROLLING_PATCH_IDS and IMAGE_SIZE
            // parameters being present in this request.
            Image image = addStorage();
            Trace.out("PLSNR: Storage added for image");

            //Export filesystem resource creation
            HANFSFactory nfsFact = HANFSFactory.getInstance();
            List<HAVIP> haVips = nfsFact.getHAVIPs();
            // An HA VIP is chosen at random from all configured ones. Random.nextInt throws
            // IllegalArgumentException when the list is empty.
            int randnum = new Random().nextInt(haVips.size());
            Trace.out("random number for vip = " + randnum);
            HAVIP havip = haVips.get(randnum);

            SuperUserCmd sCmd = new SuperUserCmd();
            String expopt = getExportOptions(subnet);
            
            // Export creation and export start are checkpointed separately, so a rerun after a
            // failed start retries only the start.
            ckptName = GHOperationType.IMG_CREATE.GH_IMG_ADDEXP.toString();  
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

            if ( ! (readGHCheckpoint(ckptName).equals("TRUE"))) {  

                String cmd = "addexportfs";
                // addexportfs receives, in order: the VIP's name, the image's internal name as the
                // export name, the image home, the client list, the options from getExportOptions
                // and the literal GH_EXPORT.
                String[] exportArgs = {cmd, havip.getUserAssignedName(), 
                                       getInternalName(imgName, true), image.getHomePath(),
                                       exportClients, expopt, "GH_EXPORT"};  
                Trace.out(   "Add ExportFS Command is ..." + cmd  );
                Trace.out( "PLSNR: Adding export file system for " + image.getImageName() + "...");
                writeMessage(m_msgBndl.getMessage("_011",false,new Object[] {image.getImageName()}));
                sCmd.submit("GH_SRVMHELPER", exportArgs);
                Trace.out("PLSNR: Export file system added.");

                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            } else {
                Trace.out("Add exportfs for import image  already performed") ;
            }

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

            // The reply gives the VIP's IP address text and the image home path, which the client
            // reads as havipname and expPath.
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

        // Asks the DB home implementation for identity patches on the given node as the owner,
        // with the final flag true, and splits the comma string. An empty string gives a
        // one-element list holding "", and the list from Arrays.asList cannot grow or shrink.
        OracleDBHomeImpl dbImpl = new OracleDBHomeImpl();
        String patches = dbImpl.getIdPatches(nodeName, homePath, dbVersion, homeOwner, true);
        return Arrays.asList(patches.split(","));

    }

    // get bug numbers
    private List<String> getBugNumbersImage(String nodeName, String homePath, Version dbVersion,
                                            String homeOwner) throws SoftwareHomeException {

        // Same shape as getIdPatchesImage, for bug numbers: a comma string split into a fixed-size
        // list.
        OracleDBHomeImpl dbImpl = new OracleDBHomeImpl();
        String bugNumbers = dbImpl.getBugNumbers(nodeName, homePath, dbVersion, homeOwner, true);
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
            // The export is looked up by the image's internal name, the same name
            // importIntoInternalRHPS created it under.
            String expName    = getInternalName(imageName, true);
            //Stop the exportFS and remove it.
            Trace.out("Stopping and removing Export file system");
            HANFSFactory nfsfact = HANFSFactory.getInstance();
            ExportFS expfs = nfsfact.getExportFS(expName);
            // Here an export that is already stopped aborts the cleanup, unlike in
            // deleteInternalRHPS, where that case is tolerated.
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
            // Ownership moves to the CRS user after the client-side copy, and the marker file is
            // written afterwards.
            swHome.changeOwner(homePath,new Util().getCRSUser());
            Trace.out("change owner done updating image");
            createRHPMarkerFile(homePath,imageName);
            String   imgSizeStr = getParamValue(InternalParameter.IMAGE_SIZE.toString());
            Trace.out("image size is " + imgSizeStr);
            // IMAGE_SIZE must be a valid integer string; it replaces the default size populate
            // set.
            image.setImageSize(Integer.parseInt(imgSizeStr));
            Trace.out("Image Size set successfully");

            List <String> patches = new ArrayList();
            List <String> bugNumbers = new ArrayList();
            // platform
            if (!imgType.isType(BaseImageType.SOFTWARE)) {
                // For non-SOFTWARE images the platform is read from the copied home, and the patch
                // and bug strings are split on commas, so an empty string becomes [""]. SOFTWARE
                // images keep empty lists.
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

            // Completeness is the last change and is saved with a single updateImage.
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
    ///////////////////////////////////////////////////////////////////
    ///////////////////    Delete operation    ////////////////////////
    ///////////////////////////////////////////////////////////////////
    private String internalDelete()
                    throws OperationException 
    {
        String retVal = null;
        String seriesName = null;

        // On a client, the local NFS mount found by the image's internal name is stopped and
        // removed before the server deletes the image. A missing mount is skipped, and a stop on
        // an already stopped mount is only traced.
        if (m_containerType == GHOperationCommonImpl.ContainerType.GHC ) {
            // delete at GHC side
            try {
                String imgName = getInternalName(getArgValue(GridHomeOption.IMAGE.toString()), true);
                Trace.out("Image Name is....." + imgName);
                NFSFactory nfsFact = NFSFactory.getInstance();
                try {
                    NFS nfs = nfsFact.getNFSbyName(imgName);
                    Trace.out("NFS resource exist...so stop and deleting it..");
                    try{
                        nfs.stop(true);
                    }
                    catch (AlreadyStoppedException ase)
                    {
                        Trace.out("AlreadyStoppedException: " + ase.getMessage());
                    }
                    try{
                        // A remove that raises AlreadyRunningException is traced, and the delete
                        // continues on the server.
                        nfs.remove(true);
                    }
                    catch (AlreadyRunningException ase)
                    {
                        Trace.out("AlreadyStoppedException: " + ase.getMessage());
                    }
                    Trace.out("NFS resource deleted..");
                } catch (NotExistsException e) {
                    Trace.out("NFS resource doesnot exists..." + e.getMessage());
                }
                retVal = invokeRHPS(ServerProxy.ServerMethod.DELETE_IMAGE);
            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                throw new OperationException(e);
            } catch (NFSException e) {
                Trace.out("OperationException: " + e.getMessage());
                throw new OperationException(e);
            } catch (SoftwareModuleException e){
                Trace.out("OperationException: " + e.getMessage());
                throw new OperationException(e);
            }
        } else {
            // delete at GHS side
            retVal = deleteInternalRHPS();
        }
        
        // Send metadata changed mail ... if ImageSeries is subscribed
        try {
            // Only a successful reply is read for the series name, which comes from
            // deleteInternalRHPS's series value.
            GridHomeActionResult result = new GridHomeActionResult(retVal);
            if (result.isSuccess()) {
                // get values returned
                Map<String, String> retArgs = result.getReturnValues();
                seriesName = retArgs.get("series");
                String email = retArgs.get("email"); 
            }
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            throw new OperationException(e);
        }       
        
        // Mail goes out only for a non-empty series name, and sendMail's result replaces the
        // delete result.
        if (seriesName != null && !seriesName.equals("")) {
            return sendMail(parametersToString(), argumentsToString(), 
                            m_msgBndl.getMessage("1400", false), 
                            m_msgBndl.getMessage("1401", false, 
                                                 new Object[] {
                                                    getArgValue(GridHomeOption.IMAGE.toString()), 
                                                    seriesName}),
                            retVal);
        }
       
        return retVal;
    }
    
    /**
     * Deletes one image on the server, in this order: access check, refusal while working copies
     * use it, export removal, storage removal, removal from every series, deletion of the record,
     * refresh of the image-exists flag, and removal of its checkpoint file. Returns series and
     * email values that internalDelete uses for mail.
     */
    String deleteInternalRHPS() throws OperationException 
    {
        validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_deleteInternalRHPS-01");
        String[] emailAddress = null;
        String seriesName = null;
        try {
            ImageFactory fact = ImageFactory.getInstance(m_repository);
            String imageName = getArgValue(GridHomeOption.IMAGE.toString());
            Trace.out("image name = " + imageName); 
            Image image = fact.fetchImage(imageName);
            
            // Step 0: check authorization
            String userName = getParamValue(InternalParameter.USERNAME.toString());
            String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
            if (!new OperationAccess(m_repository).allowOperation( OperationAccess.OperationType.DELETE_IMAGE, 
                                                                   userName, 
                                                                   clusterName, 
                                                                   getArgumentsMap(),
                                                                   HolderType.IMAGE, 
                                                                   image.getACEList() )) {
                throw new OperationException(
                                m_msgBndl.getMessage("1038", true, 
                                new Object[]{userName}));
            
            }
            
            // Step 1: image is referred by WC, return 1079
            // check if there's any WC based on the image
            List<WorkingCopy> wclist = getWorkingCopyForImage(image);
            // Names of all working copies based on the image are joined as "wc1,wc2". Any one of
            // them blocks the delete before storage is touched.
            StringBuilder sb = null;
            for (WorkingCopy wc : wclist) {
                if (sb == null) {
                    sb = new StringBuilder(wc.getWorkingCopyName());
                } else {
                    sb.append("," + wc.getWorkingCopyName());
                }
            }
            if (sb != null) {
                // throw exception
                throw new OperationException(m_msgBndl.getMessage("1079", true, new Object[]{imageName, sb.toString()}));
            }
            
            GHStorageFactory storageFact = GHStorageFactory.getInstance();
            SuperUserCmd su = new SuperUserCmd();
            
            // Step 2: remove nfs resource
            try {
                HANFSFactory nfsFact = HANFSFactory.getInstance();
                String expName = getInternalName(imageName, true);
                // lookup nfs
                ExportFS expfs = nfsFact.getExportFS(expName);
                // The export is stopped and then removed under the image's internal name. If it
                // does not exist or is already stopped, the removal submit is skipped as well,
                // because both exceptions leave the block.
                expfs.stop(true);
                // now delete
                su.submit("GH_RemoveExportFS", new String[]{"-name", expName});
            } catch (NotExistsException e) {
                Trace.out("ExportFS doesn't exist");
            } catch (AlreadyStoppedException e) {
                Trace.out("ExportFS alredy stopped");
            } 

            String imageHomePath=image.getHomePath();
            
            ASMFactory asmFact = ASMFactory.getInstance();

            // Storage is touched only when the record has both a disk group and a volume. ilist
            // counts every image on that pair, including this one, so a size of 1 means the file
            // system belongs to this image alone.
            if(null!=image.getDiskGroup()&&null!=image.getVolume()){
                List<Image> ilist = fact.fetchImagesByDgAndVolume(image.getDiskGroup(), image.getVolume());
                int ilistSize = ilist.size();
            
                if (null!=imageHomePath){
                    // Step 3: remove snapshot
                    Trace.out("PLSNR: Finding ACFS file system of the image " + imageName +" with imageHomePath "+imageHomePath+"...");   
                    writeMessage(m_msgBndl.getMessage("1180", false, 
                                                      new Object[]{imageName, imageHomePath}));
                    // lookup the cluster file system
                    AsmClusterFileSystem acfs = findACFS(imageHomePath);
                    // When this image is the only user, the file system is stopped and removed
                    // with GH_RemoveFS on its volume device with -force. When it is shared, as
                    // when an added image sits in its parent's file system, only this image's
                    // snapshot is deleted, if isSNAP finds it at the mount point. Example:
                    // deleting an added image while its parent remains gives a count of 2, so only
                    // the snapshot goes.
                    if (ilistSize == 1) {
                        if (acfs == null) {
                            Trace.out("ACFS file system does not exist. Skip Deletion.");
                        }
                        else {
                            Trace.out("ACFS file system found.");
                            acfs.stop(true);
                            
                            Volume volume = asmFact.getVolume(image.getVolume(), 
                                                              image.getDiskGroup());
                            storageFact.getACFS(volume);

                            su.submit("GH_RemoveFS", 
                                      new String[]{"-device", acfs.getVolumeDevice(), 
                                                   "-force"}, m_plsnr);
                        }
                    }
                    else {
                        if (acfs != null && storageFact.isSNAP(getInternalName(imageName, true),acfs.getMountPoint())) {
                            // need to clean snapshot first
                            Trace.out("PLSNR: Deleting snapshot for image " + imageName);
                            writeMessage(m_msgBndl.getMessage("1175", false, new Object[]{imageName}));
                            m_serverCommon.deleteSnapShot(acfs,getInternalName(imageName, true));
                            Trace.out("PLSNR: Snapshot deleted.");
                        }
                    }
                }
                // The volume is deleted only when no other image shares it; a volume that is
                // already gone is traced and skipped.
                if (ilistSize == 1) {
                    try {
                        Trace.out("Removing volume device");
                        String imageDiskGroup=image.getDiskGroup();
                        String imageVolume=image.getVolume();
                        if(null!=imageDiskGroup&&null!=imageVolume){
                            oracle.gridhome.storage.Volume volStorage = storageFact.getVolume(asmFact.getDiskGroup(imageDiskGroup),
                                                            imageVolume);                           
                            if(null!=volStorage)
                                volStorage.delete();
                        }

                    } catch (NotExistsException e) {
                        Trace.out("Volume device does not exist. Skip Deletion.");
                    }
                }
            }
            
            // Step4: remove the image from series.
            ImageSeriesFactory isFact = ImageSeriesFactory.getInstance(m_repository);
            // Every series holding the image loses it. The series name and subscriber addresses
            // returned are those of the last matching series.
            List<ImageSeries> allSeries = isFact.fetchAllImageSeries();
            for (ImageSeries is : allSeries) {
                if (m_serverCommon.isImageExistsinList(is.getImages(), image)) {
                    // if image belong to series,then remove image from series
                    Trace.out("PLSNR: Removing image from the series " + is.getSeriesName() + "...");    
                    writeMessage(m_msgBndl.getMessage("1176", false, new Object[]{is.getSeriesName()}));
                    is.removeImageFromSeries(image);
                    isFact.updateImageSeries(is);
                    Trace.out("PLSNR: Image removed from the series.");
                    // get subscribed user list in the series
                    List<OSUser> usrList = is.getSubscribedUsers();
                    emailAddress = getEmailAddresses(usrList);
                    // put series name in message
                    seriesName = is.getSeriesName();
                }
            }
 
            // Step5: delete the image from the repository
            Trace.out("PLSNR: Deleting image from the repository...");    
            writeMessage(m_msgBndl.getMessage("1177", false));
                   
            fact.deleteImage(imageName);           
            
            Trace.out("PLSNR: Image deleted.");
            
            try {
                // The image-exists flag is recomputed from the remaining images, the counterpart
                // of the flag populate sets.
                List<Image> allImagelist = fact.fetchAllImages();   
                if (allImagelist.size() > 0) {
                    m_ghs.setImageExists(true);
                } else {
                    m_ghs.setImageExists(false);
                }
            } 
            catch (GridHomeServerException e) {
                Trace.out("GridHomeActionException: " + e.getMessage());
                throw new OperationException(e);
                        
            }
            Trace.out("deleting the checkpoint file");
            // The image's checkpoint file, named from its internal name, is cleared from the cache
            // and deleted, so a later image with the same name starts with fresh checkpoints.
            GHCheckPoints wcCkpt = new  GHCheckPointsImpl(getInternalName(
                            imageName,true));
            String ckptFname = wcCkpt.getGHCkptfname();
            wcCkpt.clearGHCkptCache();
            Trace.out("check existence of  ckpt file "+ckptFname );
            if (ckptFname != null) {
                Trace.out("deleting ckpt file "+ckptFname);
                File reader = new File(ckptFname);
                reader.delete();
            }
           
            // series is an empty string when the image was in no series; internalDelete sends mail
            // only when it is not empty.
            String retVal= GridHomeActionResult.genSuccessRetValue(new String[]{
                                            "series=" + (seriesName != null ? seriesName : ""),                                            
                                            "email=" + Utils.strArrToString(emailAddress, ",")
            });
            return retVal;
        } catch (AlreadyStoppedException e) {
            Trace.out("AlreadyStoppedException:  " + e.getMessage());
            throw new OperationException(e);

        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            throw new OperationException(e);

        } catch (ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch (NotExistsException e) {
            Trace.out("NotExistsException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch (AdminHelperException e) {
            Trace.out("AdminHelperException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch (AsmClusterFileSystemException e) {
            Trace.out("AsmClusterFileSystemException:  " + e.getMessage());
            throw new OperationException(e);
            
        }  catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);
            
        }  catch (ImageSeriesException e) {
            Trace.out("ImageSeriesException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch (GHCommonException e) {
            Trace.out("GHCommonException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch (UtilException e){
            Trace.out("UtilException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e){
            Trace.out("RepositoryException encountered");
            throw new OperationException(e);
       }

    }
    
    /**
     * Deletes each image in turn by setting the IMAGE argument and calling deleteInternalRHPS, so
     * access checks and working-copy refusals apply per image. The first failure stops the loop
     * and leaves the remaining images in place, and the IMAGE argument keeps the last name tried.
     */
    public void deleteAllImagesRHPS()
                    throws OperationException
    {
        validateContainer(GHOperationCommonImpl.ContainerType.GHS, "deleteAllImagesRHPS-01");
        try {
            ImageFactory imageFact = ImageFactory.getInstance(m_repository);
            List<Image> imgList = imageFact.fetchAllImages();
            if (imgList.size() == 0) {
                Trace.out("No image is configured.");
            } else {
                Trace.out("number of images = " + imgList.size());
                for (Image image : imgList) {
                    setArgument(GridHomeOption.IMAGE.toString(), image.getImageName());

                    // Note: retVal of deleteInternal is not used
                    deleteInternalRHPS();
                    Trace.out("Image has been deleted: " + getArgValue(GridHomeOption.IMAGE.toString()));
                }
            }
            Trace.out("All images cleared.");

        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e){
            Trace.out("RepositoryException:  " + e.getMessage());
            throw new OperationException(e);
       }
    }
    
    ///////////////////////////////////////////////////////////////////
    ///////////////////    Query/List operation    ///////////////////
    //////////////////////////////////////////////////////////////////
    
    @Override
    public String query() throws OperationException {
        String retval = null;
        try {
            preOp();
            retval = internalQuery();
            

        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            
            retval = GridHomeActionResult.genExceptionOutput(new String[]{
                            e.getMessage()}
                            );
            throw e;
        } finally {

            retval = postOp(retval);

        }
        
        
        return retval;
    }
    
    private String internalQuery() throws OperationException {
        if (m_containerType == GHOperationCommonImpl.ContainerType.GHC ) {
            // query at GHC side
            return invokeRHPS(ServerProxy.ServerMethod.CONFIG_IMAGE);
        } else {
            // query at GHS side
            return queryInternalRHPS();
        }
    }
    String queryInternalRHPS() throws OperationException
    {
        validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_queryInternalRHPS-01");
        try {
            // check authorization
            String userName = getParamValue(InternalParameter.USERNAME.toString());
            String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
            String imageName = getArgValue(GridHomeOption.IMAGE.toString());
            boolean isAllow = false;

            OperationAccess opAcc = new OperationAccess(m_repository);
            // With -image, the access check uses that image's ACEs, and a missing image fails
            // here. Without -image, a general check is made for listing.
            if (imageName != null) {
                ImageFactory imageFact = ImageFactory.getInstance(m_repository);
                Image image = imageFact.fetchImage(imageName);
                isAllow = opAcc.allowOperation( OperationAccess.OperationType.CONFIG_IMAGE, 
                                                userName, 
                                                clusterName, 
                                                getArgumentsMap(),
                                                HolderType.IMAGE, 
                                                image.getACEList());
            } else {
                isAllow = opAcc.allowOperation( OperationAccess.OperationType.CONFIG_IMAGE, 
                             userName, clusterName, 
                             getArgumentsMap());
            }
            if (!isAllow) {
                throw new OperationException(
                                m_msgBndl.getMessage("1039", true, 
                                new Object[]{userName}));
            }

            if (imageName != null) {
                //find image
                boolean isDbTemplateSet = getArgValue(GridHomeOption.DBTEMPLATE.toString())!=null;
                if (!isDbTemplateSet) {
                    return find(imageName);
                } else {
                    return find(imageName, isDbTemplateSet);
                }
            } else {
                //list images                
                String type = getArgValue(GridHomeOption.IMAGETYPE.toString());
                String ver = getArgValue(GridHomeOption.VERSION.toString());
                // -version takes precedence; -dbversion is used as the version filter only when
                // -version is absent.
                if (ver == null) {
                    ver =getArgValue(GridHomeOption.DBVERSION.toString());
                }
                String plat = getArgValue(GridHomeOption.PLATFORM.toString());
                // A platform name is turned into its numeric ID as a string, the form stored on
                // image records. An unknown name yields -1 and an error listing the valid names.
                if (plat != null) {
                    int platID = GHValidation.getPlatID(plat);
                    if (platID == -1) {
                        throw new OperationException(
                                        m_msgBndl.getMessage("1315", true,
                                                             new Object[]{plat, GHValidation.getPlatNames()}));
                    }
                    plat = Integer.toString(platID);
                }

                return list(type, ver, plat);
            }
        }  catch ( ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch ( EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch ( ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e){
            Trace.out("RepositoryException:  " + e.getMessage());
            throw new OperationException(e);
       }
    }
    
    /**
     * find image information
     */
    private String find(String imgName)
                    throws OperationException
    {
        return find(imgName, false);
    }
    
    /**
     * Builds success output followed by the image details. When templates are requested, only DB
     * software images are accepted.
     */
    private String find(String imgName, boolean isDbTemplateSet)
                    throws OperationException
    {
        try {
            ImageFactory imageFact = ImageFactory.getInstance(m_repository);
            Image image = imageFact.fetchImage(imgName);
            StringBuilder retVal = new StringBuilder(
                            GridHomeActionResult.genSuccessOutput(new String[0]));
            if (isDbTemplateSet) {
                if (!image.getImageType().isType(BaseImageType.ORACLEDBSOFTWARE)) {
                    throw new OperationException(m_msgBndl.getMessage("1544", true));
                } else {
                    retVal.append(output(image, isDbTemplateSet));
                }
            } else {
                retVal.append(output(image));
            }

            return retVal.toString();

        } catch ( EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            throw new OperationException(e);
        
        } catch ( ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch ( ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch ( ImageTypeException e) {
            Trace.out("ImageTypeException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e){
            Trace.out("RepositoryException:  " + e.getMessage());
            throw new OperationException(e);
        } catch(java.lang.SecurityException e) {
            Trace.out("SecurityException:  " + e.getMessage());
            throw new OperationException(e); 
        }
    }

   /**
    * Lists DBCA template files under assistants/dbca/templates in the home: .dbc files go to the
    * first list, .dbt files to the second, and others are ignored. In EM output the names are
    * comma-joined without a leading separator, so a.dbc and b.dbc give "a.dbc,b.dbc". In text
    * output each name is preceded by a line separator and a four-space indent. A missing directory
    * produces output naming its absolute path.
    */
   private StringBuilder outputTemplates(String homePath) throws SecurityException {

       
       String defaultTemplatePath = 
           File.separator + "assistants" + File.separator + "dbca" + 
           File.separator + "templates";
       StringBuilder retVal = new StringBuilder();
       StringBuilder seedTemplateFileNames = new StringBuilder();
       StringBuilder noSeedTemplateFileNames = new StringBuilder();

       String indent = "    ";

       File dir = new File(homePath+defaultTemplatePath);
       Trace.out("template path" + homePath + defaultTemplatePath);
       String separator = "";
       
       if(m_isCapSOutput) separator = ",";
       else separator = LSEP + indent;
       
       if (dir.isDirectory()){
           String[] templateList = dir.list();
           if (templateList.length > 0) {
             for (String templateFileName : templateList) {
                 Trace.out(templateFileName.toString());
                 if (templateFileName.endsWith(".dbc")) {
                   if(seedTemplateFileNames.toString().equals("") && m_isCapSOutput)
                     seedTemplateFileNames.append(templateFileName.toString());
                   else
                     seedTemplateFileNames.append(separator + templateFileName.toString());
                 } else if (templateFileName.endsWith(".dbt")) {
                   if(noSeedTemplateFileNames.toString().equals("") && m_isCapSOutput)
                     noSeedTemplateFileNames.append(templateFileName.toString());
                   else
                     noSeedTemplateFileNames.append(separator + templateFileName.toString());
                 }
               }
             }
           
           if(m_isCapSOutput) {
               retVal.append(GridHomeActionResult.generateEMOutput("template_with_data_file", 
                                                                   seedTemplateFileNames.toString()));
               retVal.append(GridHomeActionResult.generateEMOutput("template_without_data_file", 
                                                                   noSeedTemplateFileNames.toString()));
           }
           else {
               retVal.append(GridHomeActionResult.generateOutput("PrGo", "1168", false, 
                                                                 new String[]{seedTemplateFileNames.toString()}));
               retVal.append(GridHomeActionResult.generateOutput("PrGo", "1169", false, 
                                                                 new String[]{noSeedTemplateFileNames.toString()}));
           }
       } else {
           String abPath = dir.getAbsolutePath();
           retVal.append(GridHomeActionResult.generateOutput("PrGo", "1170", true, new String[]{abPath}));
       }
       return retVal;
   }

   StringBuilder output(Image image) throws ACEException, ImageException, ImageTypeException {
       return output(image, 0, false);
   }
   
   StringBuilder output(Image image, int index) throws ACEException, ImageException, ImageTypeException {
       return output(image, index, false);
   }

   StringBuilder output(Image image, boolean isDbTemplateSet) throws ACEException, ImageException, ImageTypeException {
       return output(image, 0, isDbTemplateSet);
   }
   
   /**
    * Formats one image, as EM key-value output when m_isCapSOutput is set and as bundle message
    * lines otherwise. The EM form is finally wrapped with the given index so that list output can
    * number its entries. If the owner cannot be read, everything built so far is dropped and a new
    * exception status with one message is returned.
    */
   StringBuilder output(Image image, int index, boolean isDbTemplateSet) throws ACEException, ImageException, 
                                                                                ImageTypeException {

       StringBuilder retVal = new StringBuilder();
       
       if(m_isCapSOutput) {
           retVal.append(GridHomeActionResult.generateEMOutput("entity_type", "IMAGE"));
           retVal.append(GridHomeActionResult.generateEMOutput("image_name", image.getImageName()));
       }
       else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1012", false, new String[]{image.getImageName()}));

       try {
           String owner = 
               image.getOwner() != null ? image.getOwner().getUserName() : null;
           if(m_isCapSOutput) retVal.append(GridHomeActionResult.generateEMOutput("owner", owner));
           else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1089", false, new String[]{owner}));
       } catch (OSUserException e) {
           Trace.out("OSUserException:  " + e.getMessage());
           StringBuilder result =
               new StringBuilder(GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION));
           result.append(GridHomeActionResult.generateOutput("PrGo", "1090", true, 
                                                             new String[]{image.getImageName()}));
           return result;
       }

       if(m_isCapSOutput) retVal.append(GridHomeActionResult.generateEMOutput("site", image.getSiteName()));
       else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1013", false, new String[]{image.getSiteName()}));

       // ACE
       StringBuilder sb = null;
       
       List<ACE> acelist = image.getACEList();
       for (ACE ace : acelist) {
           String aceStr = ace.toString();
           // The privilege suffix is cut at the last colon, so "a:b:c" shows as "a:b". Each ACE
           // string needs at least one colon, because substring(0, -1) throws.
           String acePriv = aceStr.substring(0,aceStr.lastIndexOf(":"));
           Trace.out("CONFIG IMAGE: ACE String without privs is..." + acePriv);

           if(m_isCapSOutput) {
            if(sb == null) sb = new StringBuilder(acePriv);
            else sb.append("," + acePriv);
           } 
           else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1086", false, new String[]{acePriv}));
       }
       if(m_isCapSOutput) 
           retVal.append(GridHomeActionResult.generateEMOutput("access_control", 
                                                                sb == null ? "" : sb.toString()));

       String imageState = 
           image.getImageState() == null ? "" : image.getImageState().toString();
       // The stored size is divided by 1024 with integer division, so 5000 shows as 4.
       String imageSize = 
           new Integer(image.getImageSize() / 1024).toString().trim();
       String rhpctlVersion = 
           getParamValue(InternalParameter.VERSION.toString());
       // The type name is mapped for the caller's version taken from the VERSION parameter; a
       // record with no type shows an empty string.
       String imageType = 
           image.getImageType() == null ? "" : getImageTypeForClient(image.getImageType().toString(),
                                                            image.getImageType().getBaseType().toString(),
                                                            rhpctlVersion);

       if(m_isCapSOutput) {
           retVal.append(GridHomeActionResult.generateEMOutput("parent_image", 
                                                               image.getPrevImage() == null ? "" : image.getPrevImage()));
           retVal.append(GridHomeActionResult.generateEMOutput("software_home_path", image.getHomePath()));
           retVal.append(GridHomeActionResult.generateEMOutput("image_state", imageState));
           retVal.append(GridHomeActionResult.generateEMOutput("image_size", imageSize));
           retVal.append(GridHomeActionResult.generateEMOutput("image_type", imageType));
       } else {
           retVal.append(GridHomeActionResult.generateOutput("PrGo", "1015", false, 
                                                             new String[]{image.getPrevImage()}));
           retVal.append(GridHomeActionResult.generateOutput("PrGo", "1016", false, 
                                                             new String[]{image.getHomePath()}));
           retVal.append(GridHomeActionResult.generateOutput("PrGo", "1017", false, 
                                                             new String[]{imageState}));
           retVal.append(GridHomeActionResult.generateOutput("PrGo", "1018", false, 
                                                             new String[]{imageSize}));
           retVal.append(GridHomeActionResult.generateOutput("PrGo", "1066", 
                                                             false, new String[]{imageType}));
       }

       // Version, groups, platform and patches are shown only for DB and GI images, and the
       // non-rolling flag appears only in text output.
       if (image.getImageType().isType(BaseImageType.ORACLEGISOFTWARE) || 
           image.getImageType().isType(BaseImageType.ORACLEDBSOFTWARE)) {

           if(m_isCapSOutput) retVal.append(GridHomeActionResult.generateEMOutput("image_version", image.getVersionStr()));
           else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1080", false, new String[]{image.getVersionStr()}));

           // Display image groups
           String imgGroups = Utils.enumMap2String(image.getGroups());
           if (imgGroups != null) {
               imgGroups = 
                       OracleProvGroupsImpl.alterGroupsStrFormat(imgGroups);
               
               if(m_isCapSOutput) retVal.append(GridHomeActionResult.generateEMOutput("image_groups", imgGroups));
               else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1617", false, new String[]{imgGroups}));
           }

           // The stored platform is a numeric ID string, turned back into a name here; a record
           // with no platform shows an empty string.
           String platform = image.getPlatform() == null ? "" :
               GHValidation.getPlatName(Integer.parseInt(image.getPlatform()));

           if(m_isCapSOutput) retVal.append(GridHomeActionResult.generateEMOutput("image_platform", platform));
           else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1259", false, new String[]{platform}));

           List<String> patchesList = image.getPatchesList();
           sb = null;
           for (String IDp : patchesList) {
               if(sb == null) sb = new StringBuilder(IDp);
               else sb.append("," + IDp);
           }

           if(m_isCapSOutput) retVal.append(GridHomeActionResult.generateEMOutput("patches", 
                                                                                   sb == null ? "" : sb.toString()));
           else {
               retVal.append(GridHomeActionResult.generateOutput("PrGo", "1295", false, 
                                                                 new String[]{sb == null ? "" : sb.toString()}));
               retVal.append(GridHomeActionResult.generateOutput("PrGo", "1715", false, 
                                                                 new String[]{image.containsNonrollingPatch() ? "TRUE" : "FALSE"}));
           }
       }
       
       String isComplete = image.isComplete() ? "TRUE" : "FALSE";
       if(m_isCapSOutput) retVal.append(GridHomeActionResult.generateEMOutput("complete", isComplete));
       else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1154", false, new String[]{isComplete}));
       Trace.out("retVal: " + retVal.toString());
       if (isDbTemplateSet) {
           retVal.append(outputTemplates(image.getHomePath()));
       }
       if(m_isCapSOutput) retVal = new StringBuilder(GridHomeActionResult.generateEMOutput(index, retVal.toString()));
       Trace.out("retVal: " + retVal.toString());
       return retVal;
   }

    /**
     * Selects images by type; by the DB software base type when only -dbversion is given; or all
     * images. It then narrows the result by version and by platform ID. Text output lists names
     * only. EM output gives full details, numbered by a counter that advances only for images
     * formatted without an ACE error.
     */
    private String list(String type, String ver, String plat)
        throws OperationException {

        try {
            ImageFactory imageFact =
                ImageFactory.getInstance(m_repository);
            ImageTypeFactory imageTypeFact =
                ImageTypeFactory.getInstance(m_repository);
            List<Image> imgList;
            if (type != null) {
                ImageType imageType = imageTypeFact.fetchImageType(type);

                // A version filter is refused for plain SOFTWARE types, and -dbversion is refused
                // for GI types.
                if(ver != null && imageType.getBaseType() == BaseImageType.SOFTWARE) {
                    throw new OperationException(m_msgBndl.getMessage("1452", true));
                }

                if(getArgValue(GridHomeOption.DBVERSION.toString()) != null && 
                    imageType.getBaseType() == BaseImageType.ORACLEGISOFTWARE) {
                    throw new OperationException(m_msgBndl.getMessage("1632", true));
                }

                boolean isBuiltIn = false;
                try {
                	BaseImageType.getEnumMember(type);
                	isBuiltIn = true;
                } catch(ImageTypeException e) {
                	isBuiltIn = false;
                }
                
                isBuiltIn = false;
                
                if(isBuiltIn != false) {
                	imgList = imageFact.fetchImagesByType(type);
                }
                else {
                	imgList = imageFact.fetchImagesByBaseType(type);
                }
                
            } else if(getArgValue(GridHomeOption.DBVERSION.toString()) != null) {
            	imgList = imageFact.fetchImagesByBaseType(BaseImageType.ORACLEDBSOFTWARE.toString());
            }
            else {
                imgList = imageFact.fetchAllImages();
            }

            if (ver != null) {
                imgList = imageFact.fetchImagesByVersionFromList(ver, imgList);
            }

            // Platform filtering removes non-matching entries in place through the iterator,
            // comparing the ID string with each record's platform. Records without a platform are
            // removed too.
            if (plat != null) {
                Iterator<Image> iter = imgList.listIterator(); 
                while (iter.hasNext()) {
                    Image img = iter.next();
                    if (!plat.equals(img.getPlatform())) {
                        iter.remove();
                    }
                }
            }
            
            
            Trace.out("After querying all images");
            // An empty result is still success output: one message when no filter was given and
            // another when the filters matched nothing.
            if (imgList.size() == 0) {
                if(type == null && ver == null && plat == null)
                    return GridHomeActionResult.genSuccessOutput(new String [] 
                            { m_msgBndl.getMessage("1025", false) });
                return GridHomeActionResult.genSuccessOutput(new String [] 
                        { m_msgBndl.getMessage("1316", false) });
            }
            
            StringBuilder retVal = 
                new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[0]));
            Trace.out("number of images = " + imgList.size());
            
            int index = 0;
            
            for (Image image : imgList) {
                if(m_isCapSOutput) {
                    try { retVal.append(output(image, index)); index++;}
                    catch(ACEException e) {
                        Trace.out("ACEException for image "+image.getImageName()+": "+
                                  e.getMessage()); 
                    }
                } 
                else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1012", false, new String[]{image.getImageName()}));
            }

            return retVal.toString();
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (ImageTypeException e) {
            Trace.out("ImageTypeException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException caused because "+
                      "Image Type not found in validating version option: "+ e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            throw new OperationException(e);
        }
    }


    private String listSiteImages(String siteName) throws OperationException {
        try {
            SiteFactory siteFact =
                SiteFactory.getInstance(m_repository);
            siteFact.fetchSite(siteName);
            ImageFactory imageFact =
                ImageFactory.getInstance(m_repository);
            List<Image> allImages = imageFact.fetchAllImages();
            Trace.out("After querying all images");
            if (allImages.size() == 0) {
                return GridHomeActionResult.genSuccessOutput(new String [] 
                        { m_msgBndl.getMessage("1025", false) });
            }

            StringBuilder retVal =
                new StringBuilder(GridHomeActionResult.genSuccessOutput(new String [] 
                        { }));
            boolean imageFound = false;
            for (Image image : allImages) {
                if (image.getSiteName().equalsIgnoreCase(siteName)) {
                    imageFound = true;
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1012", false, 
                                                                      new String[]{image.getImageName()}));
                }
            }

            if (!imageFound) {
                return retVal.append(GridHomeActionResult.generateOutput("PrGo", "1061", false, new String[0])).toString();
            } 
            else return retVal.toString();
        } catch(EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            throw new OperationException(e);
        }
        catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (SiteException e) {
            Trace.out("SiteException:  " + e.getMessage());
            throw new OperationException(e);
        }
    }

    @Override
    public String promote() throws OperationException {

        String retval = null;
        try {
                preOp();
                retval = internalPromote();
            } 
        catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            retval = GridHomeActionResult.genExceptionOutput(new String [] { e.getMessage() });
            throw e;
        }
        finally {
                retval = postOp(retval);
            }
        return retval;
    }

    private String internalPromote() throws OperationException {
        if (m_containerType == GHOperationCommonImpl.ContainerType.GHC) {
            return invokeRHPS(ServerProxy.ServerMethod.PROMOTE_IMAGE);
        } else {
            return promoteInternalRHPS();
        }
    }

    /**
     * Changes an image's state and swaps its state role ACE. The new list keeps every USER entry
     * and every role except GH_IMG_TESTABLE, GH_IMG_RESTRICT and OTHER, compared ignoring case,
     * then adds the READ-only role for the new state. Example: a PUBLISHED image promoted to
     * TESTABLE loses OTHER and gains GH_IMG_TESTABLE, while GH_IMG_PUBLISH, GH_IMG_ADMIN and
     * GH_IMG_VISIBILITY stay.
     */
    String promoteInternalRHPS() throws OperationException {
        
        validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_promoteInternalRHPS-01");
        String imageName = getArgValue(GridHomeOption.IMAGE.toString());
        
        try {
            ImageFactory imageFact =
                ImageFactory.getInstance(m_repository);
            Image image = imageFact.fetchImage(imageName);

            String userName = getParamValue(InternalParameter.USERNAME.toString());
            String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
            OperationAccess opAcc = new OperationAccess(m_repository);
            boolean checkResult = 
            opAcc.allowOperation(OperationAccess.OperationType.PROMOTE_IMAGE, userName, clusterName,
                                 getArgumentsMap(), HolderType.IMAGE, image.getACEList());
            
            if(!checkResult) {
                throw new OperationException(m_msgBndl.getMessage("1133", true, new Object[]{userName}));
            }
            
            String state = getArgValue(GridHomeOption.STATE.toString());

            image.getImageState();
            // The STATE option is converted with ImageState.getEnumMember and set before the ACEs
            // are rebuilt. Both changes are saved by the single updateImage at the end.
            ImageState istate = ImageState.getEnumMember(state);
            image.setImageState(istate);
            image.getCreator();
            ACEFactory acefact = ACEFactory.getInstance(m_repository);
            List<ACE> acelist = new ArrayList<ACE>();
            
            getClientID(userName, clusterName);
            
            List<Privilege> allPrivs = new ArrayList<Privilege>();
            for(Privilege p : Privilege.values()) allPrivs.add(p);
            
            // Keep user entries and any role other than the state roles, which are replaced below
            List<ACE> currACEList = image.getACEList();
            for(ACE currACE : currACEList) {
                if(currACE.getACEType() == ACEType.USER) {
                    acelist.add(currACE);
                } else {
                    if(!currACE.getName().equalsIgnoreCase(BuiltInRoles.GH_IMG_TESTABLE.toString()) &&
                       !currACE.getName().equalsIgnoreCase(BuiltInRoles.GH_IMG_RESTRICT.toString()) &&
                       !currACE.getName().equalsIgnoreCase(BuiltInRoles.OTHER.toString())) {
                        acelist.add(currACE);
                    }
                }
            }
            

            // States other than the three listed add no state role, so such an image keeps only
            // its user entries and the remaining roles.
            switch(istate) {
            case RESTRICTED:
                ACE ace = acefact.buildACE(BuiltInRoles.GH_IMG_RESTRICT.toString());
                ace.setACEType(ACEType.ROLE);
                List<Privilege> privs = new ArrayList<Privilege>(1);
                privs.add(Privilege.READ);
                ace.setPrivileges(privs);
                acelist.add(ace);
                break;
            case TESTABLE:
                ace = acefact.buildACE(BuiltInRoles.GH_IMG_TESTABLE.toString());
                ace.setACEType(ACEType.ROLE);
                privs = new ArrayList<Privilege>(1);
                privs.add(Privilege.READ);
                ace.setPrivileges(privs);
                acelist.add(ace);
                break;
            case PUBLISHED:
                ace = acefact.buildACE(BuiltInRoles.OTHER.toString());
                ace.setACEType(ACEType.ROLE);
                privs = new ArrayList<Privilege>(1);
                privs.add(Privilege.READ);
                ace.setPrivileges(privs);
                acelist.add(ace);
            default:
            }
            
            image.setACEList(acelist);
            imageFact.updateImage(image);
            return GridHomeActionResult.genSuccessOutput(new String[0]);
        }  catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            throw new OperationException(e);
        }  catch (ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            throw new OperationException(e);
        }  catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);
        }  catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            throw new OperationException(e);
        }
    }

  public String modify() throws OperationException {
    String retval = null;
    try {
      preOp();
      retval = internalModify();
    }
    catch(OperationException e) {
      Trace.out("OperationException: "+ e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    }
    finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalModify() throws OperationException {
    if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
      return invokeRHPS(ServerProxy.ServerMethod.MODIFY_IMAGE);
    else
      return modifyInternalRHPS();
  }

  /**
   * Changes an image's type after fetching both records and checking access against the image's
   * ACEs. The new type must be of the image's current base type, so an image can move only between
   * types that share that base.
   */
  String modifyInternalRHPS() throws OperationException {
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_promoteInternalRHPS-01");
    String  imageName = getArgValue(GridHomeOption.IMAGE.toString());
    String imageTypeName = getArgValue(GridHomeOption.IMAGETYPE.toString());
    try {
      ImageFactory imageFact = ImageFactory.getInstance(m_repository);
      Image image = imageFact.fetchImage(imageName);
      ImageTypeFactory itfact = ImageTypeFactory.getInstance(m_repository);
      ImageType imageType = itfact.fetchImageType(imageTypeName);
      
      //New Access Control 
      String userName = getParamValue(InternalParameter.USERNAME.toString()); 
      String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString()); 
      if(!new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.MODIFY_IMAGE, 
                                                           userName, 
                                                           clusterName,
                                                           getArgumentsMap(), 
                                                           HolderType.IMAGE,
                                                           image.getACEList()))
      { 
        throw new OperationException(m_msgBndl.getMessage("1445", true, new Object[]{userName}));
      }

      BaseImageType baseType = image.getImageType().getBaseType();
      if (!imageType.isType(baseType)) {
        Trace.out("Image type "+imageType.toString()+" did not match base type");
        throw new OperationException(m_msgBndl.getMessage("1446",true, new Object[]{imageTypeName} ));
      }
      image.setImageType(imageType);
      imageFact.updateImage(image);
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } 
    catch (EntityNotExistsException e) {
      Trace.out("EntityNotExistsException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageTypeException e) {
      Trace.out("ImageTypeException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e) {
      Trace.out("ImageException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e) {
      Trace.out("ACEException: "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e) {
      Trace.out("RepositoryException:  "+ e.getMessage());
      throw new OperationException(e);
    }
  }
  //================================
  // implements API interface
  //================================
  public String addVisibility() throws OperationException {              
    String retval = null;
    try {
      preOp();
      retval = internalAddVisibility();
    }
    catch(OperationException e) {
      Trace.out("OperationException: "+ e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    }
    finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalAddVisibility() throws OperationException {
    if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
      return invokeRHPS(ServerProxy.ServerMethod.ALLOW_IMAGE);
    else
      return addVisibilityInternalRHPS();
  }

  /**
   * Grants READ on an image after checking access against its ACEs. With -user the grant goes to
   * that user on the -client site, or on the caller's cluster when -client is absent. Otherwise it
   * goes to the -role, which is then required.
   */
  String addVisibilityInternalRHPS() throws OperationException { 
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_addVisibilityInternalRHPS-01");
    String image = getArgValue(GridHomeOption.IMAGE.toString());
    ImageFactory ifact = null;
    try {
      ifact = ImageFactory.getInstance(m_repository);
      Image imageFile = ifact.fetchImage(image);

      //New Access control 
      String userName = getParamValue(InternalParameter.USERNAME.toString()); 
      String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString()); 
      if(!new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.ALLOW_IMAGE, 
                                                           userName, 
                                                           clusterName,
                                                           getArgumentsMap(), 
                                                           HolderType.IMAGE,
                                                           imageFile.getACEList()))
      { 
        throw new OperationException(m_msgBndl.getMessage("1040", true, new Object[]{userName, image}));
      }


      String user = getArgValue(GridHomeOption.USER.toString());
      Trace.out("USER NAME IS>>>>>>> "+user);
      if (user != null) {
        String client = getArgValue(GridHomeOption.CLIENT.toString());
        Trace.out("CLIENT NAME IS>>>>>>> "+client);
        if (client == null) {
          return addVisibilityToUser(imageFile, user, clusterName);
        } else {
          return addVisibilityToUser(imageFile, user, client);
        }
       } else {
         String role = getArgValue(GridHomeOption.ROLE.toString());
         if (role == null) {
           Trace.out("Error out as neither client user or role was specified");
           throw new OperationException(m_msgBndl.getMessage("1019",true));
         }
         return addVisibilityToRole(imageFile, role);
       }
    } 
    catch (EntityNotExistsException e) {
      Trace.out("EntityNotExistsException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e) {
      Trace.out("ACEException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e) {
      Trace.out("ImageException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e) {
      Trace.out("RepositoryException:  "+ e.getMessage());
      throw new OperationException(e);
    }
  }
    
  /**
   * Adds a USER ACE with READ for the user's client ID. The site must exist, and the user is
   * stored in the repository if missing. An existing entry for the same ID that already holds READ
   * is refused. The extended ACE list is saved with updateImage.
   */
  private String addVisibilityToUser(Image image, String user, String clusterName) 
    throws OperationException {   
    try {
      String cuser = getClientID(user,clusterName);
      Trace.out("CUSER NAME is....."+cuser);
      SiteFactory sf = SiteFactory.getInstance(m_repository);
      sf.fetchSite(clusterName);
      Trace.out("CLUSTER NAME is....."+clusterName);

      OSUserFactory of = null;
      try {
        of = OSUserFactory.getInstance(m_repository);
        of.fetchUser(cuser);
      }
      catch(EntityNotExistsException e) {
        Trace.out("Adding user "+cuser+" to the repository...");
        OSUser owner = of.buildUser(cuser);
        try {
          of.storeUser(owner);
        }
        catch(EntityAlreadyExistsException aee) {
          Trace.out(owner +" already exists.");
        }
      }
      Trace.out("AFTER FETCHE USER is....."+cuser);
      List<ACE> acelist = image.getACEList();
      // A record with no ACE list gets a new list holding only this entry.
      if (acelist == null) {
        acelist = new ArrayList<ACE>();
      }
      else {
        for (ACE acentry : acelist) {
          if (acentry.getACEType() == ACEType.USER) {
            if (acentry.getName().equals(cuser)) {
              List<Privilege> acePrivs = acentry.getPrivileges();
              for (Privilege p : acePrivs) {
                if (p == Privilege.READ) {
                   throw new OperationException(m_msgBndl.getMessage("1082", true, 
                     new Object[]{user, clusterName, image.getImageName()}));
                }
              }
            }
          }
        }
      }
      ACEFactory acefact = ACEFactory.getInstance(m_repository);
      ACE ace = acefact.buildACE(cuser);
      ace.setACEType(ACEType.USER);
      List<Privilege> privs = new ArrayList<Privilege>(1);
      privs.add(Privilege.READ);
      ace.setPrivileges(privs);
      acelist.add(ace);
      image.setACEList(acelist);
      ImageFactory ifact = ImageFactory.getInstance(m_repository);
      ifact.updateImage(image);
      String retVal = GridHomeActionResult.genSuccessOutput(new String[0]);

      return retVal;
    }
    catch (EntityNotExistsException e) {
      Trace.out("Entity not exists exception : "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (OSUserException e) {
      Trace.out("OSUSER  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (SiteException e) {
      Trace.out("SITE EXCEPTION  : "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e) {
      Trace.out("ACE  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e) {
      Trace.out("IMAGE  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e) {
      Trace.out("REPOSITORY  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Adds a READ-only ROLE ACE. The role must exist in the repository. The built-in roles that
   * populate and promoteInternalRHPS manage are refused, and so is a role that already holds READ
   * on the image.
   */
  private String addVisibilityToRole(Image image, String roleName) 
    throws OperationException {   
    try {
      RoleFactory rfact = RoleFactory.getInstance(m_repository);
      rfact.fetchRole(roleName);
      try {
        // A name that getEnumMember rejects with EnumConstantNotPresentException is treated as a
        // custom role and passes this check.
        BuiltInRoles brole = BuiltInRoles.getEnumMember(roleName);
        if (brole != null) {
          if (brole == BuiltInRoles.GH_IMG_PUBLISH ||
              brole == BuiltInRoles.GH_IMG_VISIBILITY ||
              brole == BuiltInRoles.GH_IMG_ADMIN ||
              brole == BuiltInRoles.GH_IMG_RESTRICT ||
              brole == BuiltInRoles.GH_IMG_TESTABLE ||
              brole == BuiltInRoles.OTHER) {
            throw new OperationException(m_msgBndl.getMessage("1247", true, 
              new Object[]{roleName, image.getImageName()}));
          }
        }
      }
      catch(EnumConstantNotPresentException e) {}
      List<ACE> acelist = image.getACEList();
      if (acelist == null) {
        acelist = new ArrayList<ACE>();
      }
      else {
        for (ACE acentry : acelist) {
          if (acentry.getACEType() == ACEType.ROLE) {
            if (acentry.getName().equals(roleName)) {
              List<Privilege> acePrivs = acentry.getPrivileges();
              for (Privilege p : acePrivs) {
                if (p == Privilege.READ) {
                   throw new OperationException(m_msgBndl.getMessage("1083", true, 
                     new Object[]{(roleName), image.getImageName()}));
                }
              }
            }
          }
        }
      }
      ACEFactory acefact = ACEFactory.getInstance(m_repository);
      ACE ace = acefact.buildACE(roleName);
      ace.setACEType(ACEType.ROLE);
      List<Privilege> privs = new ArrayList<Privilege>(1);
      privs.add(Privilege.READ);
      ace.setPrivileges(privs);
      acelist.add(ace);
      image.setACEList(acelist);
      ImageFactory ifact = ImageFactory.getInstance(m_repository);
      ifact.updateImage(image);
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } 
    catch (EntityNotExistsException e) {
      Trace.out("EntityNotExistsException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e) {
      Trace.out("ACEException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e) {
      Trace.out("ImageException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RoleException e) {
      Trace.out("RoleException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e) {
      Trace.out("RepositoryException:  "+ e.getMessage());
      throw new OperationException(e);
    }  
  }

  public String delVisibility() throws OperationException {              
    String retval = null;
    try {
      preOp();
      retval = internalDelVisibility();
    }
    catch(OperationException e) {
      Trace.out("OperationException: "+ e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
      throw e;
    }
    finally {
      retval = postOp(retval);
    }
    return retval;
  }

  private String internalDelVisibility() throws OperationException {
    if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
      return invokeRHPS(ServerProxy.ServerMethod.DISALLOW_IMAGE);
    else
      return delVisibilityInternalRHPS();
  }

  /**
   * Mirror of addVisibilityInternalRHPS. Access is checked against the image's ACEs. Then -user
   * removes a user entry on -client or on the caller's cluster; otherwise -role is required.
   */
  String delVisibilityInternalRHPS() throws OperationException { 
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_delVisibilityInternalRHPS-01");
    String imageName = getArgValue(GridHomeOption.IMAGE.toString());
    try {
      ImageFactory imageFact = ImageFactory.getInstance(m_repository);
      Image image = imageFact.fetchImage(imageName);
      
      //New Access Control 
      String userName = getParamValue(InternalParameter.USERNAME.toString()); 
      String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString()); 
      if(!new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.DISALLOW_IMAGE, 
                                                           userName, 
                                                           clusterName,
                                                           getArgumentsMap(), 
                                                           HolderType.IMAGE,
                                                           image.getACEList()))
      { 
        throw new OperationException(m_msgBndl.getMessage("1041", true, new Object[]{userName, imageName}));
      }

      String user = getArgValue(GridHomeOption.USER.toString());
      if (user != null) {
        String client = getArgValue(GridHomeOption.CLIENT.toString());
        if (client == null) {
          return delVisibilityFromUser(image, user, clusterName);
        } 
        else {
          return delVisibilityFromUser(image, user, client);
        }
      } 
      else {
        String role = getArgValue(GridHomeOption.ROLE.toString());
        if (role == null) {
          Trace.out("error out as neither client user or role was specified");
          throw new OperationException(m_msgBndl.getMessage("1020", true));
        }
        return delVisibilityFromRole(image, role);
      }
    }
    catch (EntityNotExistsException e) {
      Trace.out("EntityNotExistsException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e) {
      Trace.out("ACEException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e) {
      Trace.out("ImageException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e) {
      Trace.out("RepositoryException:  "+ e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Removes the USER ACE for the user's client ID. Unlike the add side, the user must already
   * exist in the repository. The image creator's own entry cannot be removed, and a missing entry
   * is an error.
   */
  private String delVisibilityFromUser(Image image, String user, String clusterName) 
    throws OperationException {   
    try {
      String cuser = getClientID(user,clusterName);
      Trace.out("CUSER NAME is....."+cuser);

      SiteFactory sf = SiteFactory.getInstance(m_repository);
      sf.fetchSite(clusterName);
      Trace.out("CLUSTER NAME is....."+clusterName);

      OSUserFactory of = OSUserFactory.getInstance(m_repository);
      of.fetchUser(cuser);

      Trace.out("AFTER FETCHE USER is....."+cuser);
      List<ACE> acelist = image.getACEList();

      boolean isExist = false;
      if (acelist != null) {
        for (ACE acentry : acelist) {
          if (acentry.getACEType() == ACEType.USER) {
            if (acentry.getName().equals(cuser)) {
              if ( cuser.equals(image.getCreator()) ) {
                throw new OperationException(m_msgBndl.getMessage("1245", true,
                  new Object[]{user, clusterName, image.getImageName()}));
              }

              isExist = true;
              // The removal inside the for-each is followed at once by break, so the loop does not
              // advance after the list changes; the image is saved before breaking.
              acelist.remove(acentry);
              image.setACEList(acelist);
              ImageFactory ifact = ImageFactory.getInstance(m_repository);
              ifact.updateImage(image);
              break;
            }
          }
        }
      } 
      else {
        acelist = new ArrayList<ACE>();
      }

      if(!isExist) {
        throw new OperationException(m_msgBndl.getMessage("1084", true, 
          new Object[]{user, clusterName, image.getImageName()}));
      }

      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } 
    catch (EntityNotExistsException e) {
      Trace.out("Entity not exists exception : "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (SiteException e) {
      Trace.out("SITE EXCEPTION  : "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (OSUserException e) {
      Trace.out("OSUSER  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e) {
      Trace.out("ACE  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e) {
      Trace.out("IMAGE  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e) {
      Trace.out("REPOSITORY  EXCEPTION: "+ e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Removes a role's entry only when its privileges are exactly [READ], the form
   * addVisibilityToRole creates. A role entry with any other privileges is left in place and
   * reported as not found. Built-in image roles are refused as on the add side.
   */
  private String delVisibilityFromRole(Image image, String roleName) 
    throws OperationException {   
    try {
      RoleFactory rfact = RoleFactory.getInstance(m_repository);
      rfact.fetchRole(roleName);
      try {
        BuiltInRoles brole = BuiltInRoles.getEnumMember(roleName);
        if (brole != null) {
          if (brole == BuiltInRoles.GH_IMG_PUBLISH ||
              brole == BuiltInRoles.GH_IMG_VISIBILITY ||
              brole == BuiltInRoles.GH_IMG_ADMIN ||
              brole == BuiltInRoles.GH_IMG_RESTRICT ||
              brole == BuiltInRoles.GH_IMG_TESTABLE ||
              brole == BuiltInRoles.OTHER) {
            throw new OperationException(m_msgBndl.getMessage("1246", true, 
              new Object[]{roleName, image.getImageName()}));
          }
        }
      }
      catch(EnumConstantNotPresentException e) {}

      List<ACE> acelist = image.getACEList();
      boolean isExist = false;
      if (acelist != null) {
        for (ACE acentry : acelist) {
          if (acentry.getACEType() == ACEType.ROLE) {
            if (acentry.getName().equals(roleName)) {
              List<Privilege> acePrivs = acentry.getPrivileges();
              if (acePrivs.size() == 1 && acePrivs.get(0) == Privilege.READ) {
                isExist = true;
                acelist.remove(acentry);
                image.setACEList(acelist);
                ImageFactory ifact = ImageFactory.getInstance(m_repository);
                ifact.updateImage(image);
                break;
              }
            }
          }
        }
      } 
      else {
        acelist = new ArrayList<ACE>();
      }
      if (!isExist) {
        throw new OperationException(m_msgBndl.getMessage("1085", true, 
          new Object[]{(roleName), image.getImageName()}));
      }  
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    }
    catch (EntityNotExistsException e) {
      Trace.out("EntityNotExistsException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ACEException e) {
      Trace.out("ACEException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e) {
      Trace.out("ImageException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RoleException e) {
      Trace.out("RoleException:  "+ e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e) {
      Trace.out("RepositoryException:  "+ e.getMessage());
      throw new OperationException(e);
    }
  }


    /**
     * Returns an ImageInfo built from a key-value map. Without a local repository the map comes
     * from the server's FETCH_IMG_INFO reply; with one it is assembled here from the image record,
     * its ACFS and its type chain. In both modes EntityNotExistsException reaches the caller
     * unwrapped, so a missing image can be told apart from other failures.
     */
    ImageInfo fetchImageInfo(String imgName) throws EntityNotExistsException, OperationException {
        if (!isRepositoryAvailable()) {
            Trace.out("Fetching image info from GHS ...");
            ImageInfo imgInfo = null;
            try {
                String retVal = invokeRHPS(ServerProxy.ServerMethod.FETCH_IMG_INFO, imgName);
                Trace.out("retVal = " + retVal);

                GridHomeActionResult result = new GridHomeActionResult(retVal);
                if (!result.isSuccess()) {
                    // A failed reply containing the PRGR-114 code becomes
                    // EntityNotExistsException; any other failure becomes an OperationException
                    // carrying all outputs.
                    if (retVal.contains("PRGR-114")) {
                        throw new EntityNotExistsException(result.getAllOutputs());
                    } else {
                        throw new OperationException(result.getAllOutputs());
                    }
                } else {
                    Trace.out("Fetched image info from GHS");
                    Map<String, String> retArgs = result.getReturnValues();
                    imgInfo = new ImageInfo(imgName,retArgs);
                    return imgInfo;
                }
            } catch (GridHomeActionException e) {
                Trace.out("GridHomeActionException " + e.getMessage());
                throw new OperationException(e);
            }
        } else {
            Trace.out("Fetching working copy info from repository ...");
            String callerVersion      = null;
            String imageType          = null;
            String baseType           = null;
            String imageSize          = null;
            String imver              = "";
            String groups             = null;
            String homePath           = null;
            String platform           = null;
            String volDev             = null;
            String acfsName           = null;
            String isComplete         = "FALSE";
            String isFSRunning        = null;
            String callMethod         = null;
            Image img                 = null;
            ImageType imgType         = null;
            BaseImageType baseImgType = null;
            String dbtmplPath         = null;
            String isValidDbTmplPath  = null;
            String bugNumbers         = null;
            String ownerMailId        = null;
            String creatorMailId      = null;
            String userActionCount    = null;
            String baseUserActionCount= null;
            int uaCount               = 0;
            List<String> userActionKeys = new ArrayList<String>();
            List<String> userActionValues = new ArrayList<String>();
            List<String> baseUserActionKeys = new ArrayList<String>();
            List<String> baseUserActionValues = new ArrayList<String>();            
            Map<String,String> paramsMap = ServerCommon.processParameters(parametersToString());
            dbtmplPath    = paramsMap.get(InternalParameter.TMPLPATH.toString());
            callerVersion = paramsMap.get(InternalParameter.VERSION.toString());
            Map<String,String> argsMap = null;
            try {
                Trace.out("Going to process arguments");
                argsMap = this.m_serverCommon.processArgs(argumentsToString());
            } catch (InvalidActionArgumentException e) {
                Trace.out("InvalidActionArgumentException: " + e);
                throw new OperationException(e);
            }
            String notifyOpt = argsMap.get(GridHomeOption.NOTIFY.toString());
            String userOpt   = argsMap.get(GridHomeOption.USER.toString());
            String clientOpt = argsMap.get(GridHomeOption.CLIENT.toString());
            String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
            String appUser     = paramsMap.get(InternalParameter.USERNAME.toString());
            // The e-mail owner is -user, or the caller when -user is absent, on -client or on the
            // caller's cluster. The creator is always the caller on the caller's own cluster.
            String client      = (clientOpt != null)?clientOpt:clusterName;
            String creator     = getClientID(appUser, clusterName);
            String user        = null;
            if (userOpt != null) {
                user = getClientID(userOpt,client);
            } else {
                user = getClientID(appUser,client);
            }
            try {
                ImageFactory ifact     = ImageFactory.getInstance(this.m_serverCommon.getRepository());
                ImageTypeFactory itfact= ImageTypeFactory.getInstance(m_repository);
                img = ifact.fetchImage(imgName);
                imgType = img.getImageType();
                baseImgType = imgType.getBaseType();
                Version ver = img.getdbswVersion();
                // imver stays an empty string when the record has no version.
                if (ver != null) {
                    imver = ver.toString4();
                }
                groups = Utils.enumMap2String(img.getGroups());
                imageType = img.getImageType().toString();
                baseType = img.getImageType().getBaseType().toString();
                imageSize = new Integer(img.getImageSize()).toString();
                homePath = img.getHomePath();
                platform = img.getPlatform();
                bugNumbers = list2String(img.getBugNumbersList());
                Trace.out("Bug numbers are: %s",bugNumbers);
                
                Trace.out("Fetching useraction info...");
                // The type's own user actions are stored under keys useraction0, useraction1 and
                // so on, in list order, with their count under uacount.
                List<UserActionGetter> userActionList = imgType.getUserActionList();
		String key = null; 
		String value = null; 
		userActionCount = String.valueOf(userActionList.size());
		Trace.out("UA_COUNT = "+userActionCount); 
		for(Integer i = 0; i<userActionList.size(); i++) {
			key = "useraction" + i.toString();
			value = userActionList.get(i).cvt2String();
                        userActionKeys.add(key);
                        userActionValues.add(value);                        
		}

                // Fetch the user actions of all the base image types as well
                List<UserActionGetter> baseUserActionList = null; 
                String baseImgTypeStr = null; 
                BaseImageType baseImgTypeCopy = baseImgType; 
                ImageType tempImgType = imgType; 
                Trace.out("Adding base user action list ...");
                // Walks the base chain from the type's base upward until BASESOFTWARE, reversing
                // each type's list and appending it, then reverses the whole result. Example: a
                // base B with actions x1, x2 and BASESOFTWARE with s1 gives x2, x1, s1, reversed
                // to s1, x1, x2. The most basic type's actions thus come first, each in its own
                // order, keyed baseuseraction0 onward.
                do { 
                         baseImgTypeCopy = tempImgType.getBaseImageType(); 
                         Trace.out("Adding user action list for imagetype " +  
                                   baseImgTypeCopy.toString()); 
	                 tempImgType = itfact.fetchImageType(baseImgTypeCopy.toString());
                         userActionList = tempImgType.getUserActionList(); 
                         Collections.reverse(userActionList);                          
                         if (baseUserActionList == null) { 
                                 baseUserActionList = userActionList; 
                         } else {
                                 baseUserActionList.addAll(userActionList); 
                         } 
                } while (baseImgTypeCopy != BaseImageType.BASESOFTWARE); 

                Collections.reverse(baseUserActionList);
                baseUserActionCount = String.valueOf(baseUserActionList.size());
		for(Integer i = 0; i<baseUserActionList.size(); i++) {
			key = "baseuseraction" + i.toString();
			value = baseUserActionList.get(i).cvt2String();
                        baseUserActionKeys.add(key);
                        baseUserActionValues.add(value);                        
		}
                Trace.out("Done fetching all useraction info...");

                List<String> bugNums = img.getBugNumbersList();
                StringBuilder bugs = new StringBuilder();
                // Bug numbers are joined without a trailing comma, so 1 and 2 give "1,2" and an
                // empty list gives "". This replaces the earlier list2String value.
                if (!bugNums.isEmpty()) {
                    for (String bug : bugNums) {
                        bugs.append(bug);
                        bugs.append(",");
                    }
                    bugs.deleteCharAt(bugs.length() - 1);
                }
                bugNumbers = bugs.toString();

                // ACFS device, name and running state are reported only for complete images. For
                // incomplete ones they stay null and isComplete stays FALSE.
                if (img.isComplete()) {
                    isComplete = "TRUE";
                    AsmClusterFileSystem acfs = findACFS(homePath);
                    volDev = acfs.getVolumeDevice();
                    acfsName = acfs.getName();
                    if (acfs.isRunning()) {
                        isFSRunning = "TRUE";
                    } else {
                        isFSRunning = "FALSE";
                    }
                }
                Trace.out("Validating db template path....");
                if (dbtmplPath != null) {
                    // A template path is checked only for complete images, and only when it splits
                    // on colons into exactly two parts. The second part is resolved under the
                    // image home, so "x:t/a.dbc" checks home/t/a.dbc. Any other form leaves the
                    // result null.
                    if (img.isComplete() && dbtmplPath.contains(":")) {
                            Trace.out("template path is......." + dbtmplPath);
                            String[] tmpArray = dbtmplPath.split(":");
                            if (tmpArray.length == 2) {
                                String tmplImgPath = img.getHomePath();
                                Trace.out("Image Home path: " +tmplImgPath);
                                String tmplpath = tmplImgPath + File.separator + tmpArray[1] ;
                                File tmplFile = new File(tmplpath);
                                Trace.out("Template path is..." + tmplpath);
                                if(!tmplFile.exists()) {
                                        Trace.out("Template file path "+tmplpath+ " does not exist" ); 
                                        isValidDbTmplPath="FALSE";
                                }
                                else
                                {
                                        Trace.out("Template file path "+tmplpath+" exists" );      
                                        isValidDbTmplPath="TRUE";     
                                }
                            }
                            Trace.out("Is template path exists value..." +isValidDbTmplPath);
                    }
                 }

                // With -notify, the creator's and owner's addresses are looked up; when both are
                // the same ID, one lookup serves both. A user missing from the repository just
                // leaves its address empty.
                if (notifyOpt != null) {
                    OSUserFactory ofact = OSUserFactory.getInstance(this.m_serverCommon.getRepository());
                    OSUser owner = null;
                    OSUser creatorUser = null;
                    try {
                        creatorUser = ofact.fetchUser(creator);
                        creatorMailId = creatorUser.getEmailAddress();
                        if ( !user.equals(creator)) {
                            Trace.out("owner and creator are not equal..");
                            owner = ofact.fetchUser(user);
                            Trace.out("User already exists in the repository");
                            ownerMailId = owner.getEmailAddress();
                        } else {
                            ownerMailId = creatorMailId;
                        }
                    } catch (EntityNotExistsException e) {
                        // Ignoring the Exception if user is not added.
                        // Not added user will not get the email notification.

                    }
                }
            } catch(ImageException e) {
                Trace.out("ImageException: " + e);
                throw new OperationException(e);
            } catch(ImageTypeException e) {
                Trace.out("ImageTypeException: " + e);
                throw new OperationException(e);
            } catch (RepositoryException e) {
                Trace.out("RepositoryException: " + e);
                throw new OperationException(e);
            } catch (EntityNotExistsException e) {
                Trace.out("EntityNotExistsException: " + e);
                // A missing image or type is rethrown as is, keeping it distinguishable for
                // callers.
                throw e; 
            } catch (SoftwareModuleException e) {
                Trace.out("SoftwareModuleException: " + e);
                throw new OperationException(e);            		
            } catch (NotExistsException e) {
                Trace.out("NotExistsException: " + e);
                throw new OperationException(e);            		
            } catch (OSUserException e) {
                Trace.out("OSUserException: " + e);
                throw new OperationException(e);            		
            } catch (OperationException e) {
                Trace.out("OperationException: " + e);
                throw new OperationException(e);
            }

            // These keys are what ImageInfo reads, the same keys the server reply carries in the
            // other mode. Null values are kept for the file system fields of incomplete images.
            Map<String,String> imgInfoArgs = new HashMap<String,String> ();
            imgInfoArgs.put("imageType", getImageTypeForClient(imageType, baseType, callerVersion));
            imgInfoArgs.put("baseType", baseType);
            imgInfoArgs.put("imver", imver); 
            imgInfoArgs.put("groups", groups);
            imgInfoArgs.put("imgSize", imageSize);
            imgInfoArgs.put("homePath", homePath);
            imgInfoArgs.put("platform", platform);
            imgInfoArgs.put("isValiddbTmplPath", isValidDbTmplPath);
            imgInfoArgs.put("imFSdev", volDev);
            imgInfoArgs.put("imFSname", acfsName);
            imgInfoArgs.put("isComplete", isComplete); 
            imgInfoArgs.put("isFSRunning", isFSRunning); 
            imgInfoArgs.put("imgBugNumbers", bugNumbers);
            imgInfoArgs.put("ownerEmail", (ownerMailId != null)?ownerMailId:"");
            imgInfoArgs.put("creatorEmail", (creatorMailId != null)?creatorMailId:"");
            imgInfoArgs.put("uacount", userActionCount);
            for (int i = 0; i<userActionKeys.size();i++) {
                        imgInfoArgs.put(userActionKeys.get(i),userActionValues.get(i));
            }
            imgInfoArgs.put("uabasecount",baseUserActionCount);
            for (int i = 0; i<baseUserActionKeys.size();i++) {
                        imgInfoArgs.put(baseUserActionKeys.get(i),baseUserActionValues.get(i));
            }
            
            return new ImageInfo(imgName,imgInfoArgs);
        }
    }




    /**
     * Checks on the validation node that a path is the right kind of home. A DB home needs
     * bin/oracle and must not have bin/crsd.bin; any other non-SOFTWARE type needs bin/crsd.bin;
     * SOFTWARE paths are not checked. With -client the local host is the validation node.
     */
    private void pathValidation(String path, BaseImageType baseType) throws OperationException {
        Trace.out("Validating path");
        String rhpctlNode = getParamValue(InternalParameter.CLIENT_NODE.toString());
        String clientOpt = getArgValue(GridHomeOption.CLIENT.toString());
        try {
            if ( null != clientOpt ) {
                rhpctlNode = new Util().getLocalHostName();
            }
        } catch (UtilException e) {
            Trace.out("Exception " + e.getMessage());
            throw new OperationException(e);
        }
        if (baseType == BaseImageType.SOFTWARE) {
            Trace.out("Nothing to validate since type is  not Oracle DB Home");
            return;
        }
        Trace.out("Validating path " + path + " is of type " + baseType.toString());
        String orclpath = path + File.separator + "bin" + File.separator + "oracle";
        String crsdpath = path + File.separator + "bin" + File.separator + "crsd.bin";
        FileAndDirectoryUtil orclfile = new FileAndDirectoryUtil(orclpath);
        FileAndDirectoryUtil crsdfile = new FileAndDirectoryUtil(crsdpath);
        Trace.out("oracle file path is " + orclpath);
        Trace.out("crsd file path is " + crsdpath);
        try {
            if (baseType == BaseImageType.ORACLEDBSOFTWARE) {
                if (!orclfile.exists(rhpctlNode)) {
                    Trace.out("Oracle binary does not exist");
                    Object[] msgArgs = {path};
                    throw new OperationException(m_msgBndl.getMessage("1449",true,msgArgs));
                } else if (crsdfile.exists(rhpctlNode)) {
                    Trace.out("CRS Home is specifh    ed for the path");
                    Object[] msgArgs = {path};
                    throw new OperationException(m_msgBndl.getMessage("1449",true,msgArgs));
                } else {
                    Trace.out("This is an Oracle db home");
                }
            } else {
                if (!crsdfile.exists(rhpctlNode)) {
                    Trace.out("Invalid CRS Home is specified for the path");
                    Object[] msgArgs = {path};
                    throw new OperationException(m_msgBndl.getMessage("1450",true,msgArgs));
                }
            }
        } catch (FileAndDirectoryException e) {
            Trace.out("FileAndDirectoryException: " + e.getMessage());
            throw new OperationException(e);
        }
    }

    /**
     * Resolves the owner used to read the source home. For DB homes an explicit owner is refused,
     * and the owner is read from the home on the source node. For other types a given owner is
     * kept, and a missing one becomes the current user reported by Util.
     */
    private String ownerValidation(String owner, String path, BaseImageType baseType) throws OperationException {
        Trace.out("Owner = " + owner);
        Trace.out("Path = " + path);
        Trace.out("BaseType = " + baseType.toString());
        try {
            if (baseType == BaseImageType.ORACLEDBSOFTWARE) {
                Trace.out("Specified owner = " + owner );
                if (owner != null) {
                    throw new OperationException(m_msgBndl.getMessage("1451",true,new Object[]{owner,path}));
                } else {
                    String ghctlNode = getParamValue(InternalParameter.CLIENT_NODE.toString());
                    String clientOpt = getArgValue(GridHomeOption.CLIENT.toString());
                    if ( null != clientOpt ) {
                        ghctlNode = new Util().getLocalHostName();
                    }                                          
                    owner = getOracleUser(path, ghctlNode);
                    Trace.out("Owner has been set to " + owner);
                }
            } else {
                if (owner == null) {
                    owner = new Util().getCurrentUser();
                    Trace.out("Owner has been set to " + owner);
                }
            }
        } catch (UtilException e) {
            Trace.out("UtilException: " + e.getMessage());
            throw new OperationException(e);                
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: " + e.getMessage());
            throw new OperationException(e);                
        } catch (NotExistsException e) {
            Trace.out("NotExistsException: " + e.getMessage());
            throw new OperationException(e);                
        }
        return owner;
    }

    /**
     * Same rules as the local pathValidation, checked on the remote node with
     * RemoteFactory.isFileExists using the caller's credentials.
     */
    private void pathValidation(String path, BaseImageType baseType, String node, RemoteUserInfo uInfo)
                                               throws OperationException {

        Trace.out("Validating path %s on remote node %s is of type %s ...",path, node, baseType.toString());
        if (baseType == BaseImageType.SOFTWARE) {
            Trace.out("Nothing to validate since type is  not Oracle DB Home");
            return;
        }
        String orclpath = path + File.separator + "bin" + File.separator + "oracle";
        String crsdpath = path + File.separator + "bin" + File.separator + "crsd.bin";
        Trace.out("oracle file path is %s",orclpath);
        Trace.out("crsd file path is %s",crsdpath);
        try {
            RemoteFactory rf = RemoteFactory.getInstance();
            if (baseType == BaseImageType.ORACLEDBSOFTWARE) {
                if (!rf.isFileExists(orclpath, node, uInfo)) {
                    Trace.out("Oracle binary does not exist");
                    throw new OperationException(m_msgBndl.getMessage("1449",true,new Object[]{path}));
                } else {
                    Trace.out("Oracle binary exists. Checking if crsd.bin exists ...");
                    if (rf.isFileExists(crsdpath, node, uInfo)) {
                        Trace.out("%s is not an Oracle DB home", path);
                        throw new OperationException(m_msgBndl.getMessage("1449",true,new Object[]{path}));
                    } else {
                        Trace.out("%s is an Oracle db home", path);
                    }
                }
            } else {
                if (!rf.isFileExists(crsdpath, node, uInfo)) {
                    Trace.out("%s is not a CRS home", path);
                    throw new OperationException(m_msgBndl.getMessage("1450",true,new Object[]{path}));
                }
            }
        } catch (ExecException|InvalidArgsException e) {
            Trace.out(e.getClass().getName());
            Trace.out(e);
            throw new OperationException(e);
        }
    }


    // This method validates the version information of the source image such as gold image, existing home path etc.
    private void validateImageSourceVersion(Version version, BaseImageType baseType) throws OperationException
    {
        // Used by the remote import's home-info step. The local import applies the same version
        // rules inline after reading the version.
        if(baseType == BaseImageType.ORACLEDBSOFTWARE)
        {
            // Pre 11.2 database versions are rejected, except 10.2.0.5 and later releases before 11i
            if(Version.isPre112(version)) // pre 11.2
            {
                if(!Version.isPre11i(version)) // 11i or above
                {
                    throw new OperationException(m_msgBndl.getMessage("1266", true, new Object[]{version}));
                }
                else // pre 11i
                {
                    if(Version.isPre10205(version)) // Pre 10.2.0.5 not allowed
                    {
                        throw new OperationException(m_msgBndl.getMessage("1265", true, new Object[]{version}));
                    }
                }
            }
        }
        else
        {
            // Reject the operation for the other homes since pre 11.2 versions are not allowed.
            if(Version.isPre112(version))
            {
                throw new OperationException(m_msgBndl.getMessage("1324", true, new Object[]{version}));
            }
        }
    }


    /**
     * Fetches the image once, changes only the fields whose arguments are non-null, and saves it
     * with one updateImage. Passing null for platformID, as is done for SOFTWARE images, keeps the
     * stored platform.
     */
    private void updateImage(String imgName,
                             Integer imgSize,
                             Integer platformID,
                             List<String> patches,
                             List<String> bugNumbers,
                             Boolean isComplete)
                             throws ACEException, ImageException, EntityNotExistsException, RepositoryException {
        Trace.out("updating metadata of image %s ...", imgName);
        ImageFactory imageFact = ImageFactory.getInstance(m_repository);
        Image image = imageFact.fetchImage(imgName);
        if(imgSize != null) {
            Trace.out("Setting image size to %d ...", imgSize);
            image.setImageSize(imgSize);
            Trace.out("set image size to %d", imgSize);
        }
        if(platformID != null) {
            image.setPlatform(platformID.toString());
            Trace.out("set image platform to %d", platformID.intValue());
        }
        if(patches != null) {
            image.setPatchesList(patches);
            Trace.out("set patches list to %s", patches.toString());
        }
        if(bugNumbers != null) {
            image.setBugNumbersList(bugNumbers);
            Trace.out("set bug numbers to %s", bugNumbers.toString());
        }
        if(isComplete != null) {
            image.setComplete(isComplete);
            Trace.out("isComplete = %s", isComplete.toString());
        }

        Trace.out("updating image metadata ...");
        imageFact.updateImage(image);
        Trace.out("updated image metadata");
    }


    /**
     * Writes the image name into .provisioned_by_rhp directly under the home. It is called after
     * the home's ownership has changed, by add and by every import path, and any file error fails
     * the operation.
     */
    private void createRHPMarkerFile(String homePath, String imageName) throws OperationException {
        try {
            Trace.out("Creating rhp marker file");
            String rhpMarkerPath =  homePath + File.separator + ".provisioned_by_rhp";
            FileAndDirectoryUtil rhpMarker = new FileAndDirectoryUtil(rhpMarkerPath);
            rhpMarker.writeFile(imageName);
            Trace.out("RHP marker file created");
        } catch (FileAndDirectoryException e) {
            Trace.out("FileAndDirectoryException: " + e.getMessage());
            throw new OperationException(e);
        }
    }


}
