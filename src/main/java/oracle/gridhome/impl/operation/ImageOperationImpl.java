package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OFSUtil;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.VerificationException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.ImageOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.storage.MaxSnapReachedException;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Image operations. Adding an image builds it from a working copy, takes a
 * snapshot, and records its patch and owner details.
 */
public class ImageOperationImpl extends BaseOperationImpl implements ImageOperation {

	protected UserActionOperationImpl m_uaOp = null;
	protected ImageTypeInfo m_imageTypeInfo = null;
	private static final String RHPMARKERFILE = ".provisioned_by_rhp";


	ImageOperationImpl(GHOperationCommonImpl ghOpCommImpl,
			MessageBundle msgBndl, String params, String args)
					throws OperationException {
		super(ghOpCommImpl,msgBndl,params,args);
	}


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
			// postOp runs on both paths. When an exception is rethrown, its output is still passed
			// to postOp, but it is not returned.
			retval = postOp (retval);
		}
		return retval;
	}

	private String internalAdd() throws OperationException {

		Trace.out("Running add image operation");

		// The flag is set before the container check, so it is present whether the work is
		// forwarded or done here.
		setParameter(InternalParameter.IS_ADD_IMG.toString(), "TRUE");

		// A client container forwards the whole add to the server and sends no mail itself.
		if (m_containerType == GHOperationCommonImpl.ContainerType.GHC) {
			return invokeRHPS(ServerProxy.ServerMethod.ADD_IMAGE);
		}

		String retVal = addInternalRHPS();

		String seriesName = getArgValue(GridHomeOption.SERIES.toString());

		// Mail goes out only when a series was named. The server's result is included in it.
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
	 * Builds the image on the server. It checks access and storage, collects patch details, takes
	 * and converts the snapshot, changes ownership and stores the image. If a series is given, the
	 * result carries its subscribers' addresses.
	 */
	String addInternalRHPS() throws OperationException {

		// Adding an image runs only on a server container.
		validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_addInternalRHPS-01");

		String ckptName = null;
		String homePath = null;
		String retVal = null;
		EnumMap<OracleGroupsEnum, String> wcGroups = null;

		String wcBugNumbers = "";
		String wcHomePath = null;
		String wcIDPatches = "";
		String wcSite = null;
		String wcUser = null;

		ImageType prevImgType = null;
		ImageType wcImgType = null;
		Version imVer = null;

		boolean containsNonrollingPatch = false;

		try {
			String userName = getParamValue(InternalParameter.USERNAME.toString());
			String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());

			WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
			String wcName = getArgValue (GridHomeOption.WORKINGCOPY.toString());
			Trace.out("Working copy name = " + wcName);

			WorkingCopy wc = wcFact.fetchWorkingCopy(wcName);
			wcSite = wc.getSiteName();

			// user access check
			if (!new OperationAccess (m_repository).allowOperation (
					OperationAccess.OperationType.ADD_IMAGE, userName, clusterName, getArgumentsMap (),
					HolderType.WORKINGCOPY, wc.getACEList())) {
				throw new OperationException (m_msgBndl.getMessage("1036", true, new Object[]{userName}));
			}

			ImageFactory fact = ImageFactory.getInstance(m_repository);
			String imageName = getArgValue (GridHomeOption.IMAGE.toString());
			Trace.out("image name = " + imageName);

			// Images can be taken only from a working copy that is complete.
			if (!wc.isComplete()) {
				throw new OperationException (m_msgBndl.getMessage("1201", true, new Object[]{imageName, wcName}));
			}

			// Check site name of WC for LOCAL and RHP_MANAGED SS type
			// To add an image in Server, WC must be on the same Server
			String ghsClusterName = (new ClusterUtil()).getClusterName();
			// LOCAL working copies are always refused. RHP_MANAGED ones are refused only when
			// their site differs from this server's cluster. Any other storage type passes
			// whatever its site.
			if ((wc.getStorageType() == StorageType.LOCAL) || (!wcSite.equalsIgnoreCase(ghsClusterName)
					&& (wc.getStorageType() == StorageType.RHP_MANAGED))) {
				throw new OperationException(m_msgBndl.getMessage("1234", true,
						new Object[]{imageName, wcName}));
			}

			// Collect patch and bug details if DB/GI src software
			ImageFactory ifact = ImageFactory.getInstance(m_repository);
			Image img = ifact.fetchImage(wc.getImageName());
			wcImgType = img.getImageType();

			//get corresponding image type for which the image should be added
			String imageTypeName = getArgValue (GridHomeOption.IMAGETYPE.toString());
			ImageType imageType = null;
			if (imageTypeName != null) {
				ImageTypeFactory imageTypeFactory;
				imageTypeFactory = ImageTypeFactory.getInstance(m_repository);
				imageType = imageTypeFactory.fetchImageType(imageTypeName);

				// An explicit image type must share its base type with the working copy's image
				// type.
				if (imageType.getBaseType() != wcImgType.getBaseType()) {
					throw new OperationException (m_msgBndl.getMessage("1453", true, new Object[]{imageTypeName}));
				}
			}

			Trace.out("Previous image type name = " + wcImgType.getImageTypeName());

			wcUser = parseUser(wc.getOwner().getUserName());
			wcHomePath = wc.getHomePath();

			if (wcImgType.isType(BaseImageType.ORACLEDBSOFTWARE) ||
					wcImgType.isType(BaseImageType.ORACLEGISOFTWARE)) {

				imVer = img.getdbswVersion();
				OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();

				// The site is compared with the requesting cluster's name, not with the server
				// cluster name read above.
				if (wcSite.equalsIgnoreCase(clusterName)) {
					// Working copy is on this cluster: read its patches here
					String wcNodeListStr = wc.getNodeList();

					// Without a node list the home is read directly. Otherwise only the first node
					// is queried, e.g. "n1,n2" gives "n1".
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
						// Blank entries such as the middle of "101,,202" are skipped. The scan
						// stops at the first patch that is not rolling.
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
					setParameter (InternalParameter.DB_HOME.toString(), wcHomePath);
					setParameter (InternalParameter.DBSW_VER.toString(), imVer.toString4 ());
					setParameter (InternalParameter.WC_OWNER.toString(), wcUser);
					// The working copy sits on another cluster, so its patch and bug details are
					// fetched by the client at that site. If that fetch fails, the client's result
					// is returned as this method's output and no snapshot is taken.
					retVal = invokeRHPC(wcSite, ClientProxy.ClientMethod.FETCH_DBINFO);
					GridHomeActionResult result = new GridHomeActionResult(retVal);
					Trace.out("RHPC retval: " + retVal);
					if (!result.isSuccess()) {
						Trace.out("Fetch of DB info failed: " + retVal);
						return retVal;
					}
					Map<String, String> retArgs = result.getReturnValues();
					wcIDPatches = retArgs.get("idPatches");
					// A non-blank nonrolling patch list from the client means the image contains
					// at least one nonrolling patch.
					containsNonrollingPatch = !retArgs.get("nonrollingPatchList").trim().isEmpty();
					wcBugNumbers = retArgs.get("wcBugNumbers");
				}

				// The patch and bug strings are kept as parameters and read back when the image's
				// lists are set after the snapshot is converted.
				setParameter(InternalParameter.ID_PATCHES.toString(), wcIDPatches);
				setParameter(InternalParameter.BUG_NUMS.toString(), wcBugNumbers);
			}

			ImageSeriesFactory isfact = null;
			ImageSeries series = null;
			String seriesName = getArgValue (GridHomeOption.SERIES.toString());
			if (seriesName != null) {
				Trace.out("series name = " + seriesName);
				isfact = ImageSeriesFactory.getInstance(m_repository);
				series = isfact.fetchImageSeries(seriesName);
			}

			String prevImgName = wc.getImageName();
			Image prevImage = fact.fetchImage(prevImgName);
			String imgPl = prevImage.getPlatform();
			setParameter(InternalParameter.PLATFORM.toString(), imgPl);

			Image image = populate(userName, clusterName, imageName);
			image.setPrevImage(prevImgName);

			// Find the acfs for the home associated with prevImgName
			Trace.out("PLSNR: Finding ACFS of previous image " + prevImgName + "...");
			writeMessage(m_msgBndl.getMessage("_006", false, new Object[]{prevImgName}));
			AsmClusterFileSystem acfs = findACFS(prevImage.getHomePath());
			Trace.out("PLSNR: ACFS file system found.");

			try {
				try {
					// Create SnapShot checkpoint
					ckptName = GHOperationType.IMG_CREATE.GH_IMG_CRSNAP.toString();
					// Each step is guarded by a checkpoint. If a rerun reads "TRUE", the step
					// already succeeded and is skipped, so a failed add can resume without taking
					// a second snapshot.
					writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
					if (!readGHCheckpoint(ckptName).equals("TRUE")) {
						Trace.out("PLSNR: Creating snapshot for image " +
								imageName + " from working copy " + wcName);
						writeMessage(m_msgBndl.getMessage("1181", false,
								new Object[]{imageName, wcName}));
						// Create snapshot sized after the previous image
						homePath = createSnapShot(acfs, getInternalName (imageName, true),
								getInternalName (wcName, false),
								getImageSizeToBeCreated (prevImage.getImageSize(),
										prevImage.getImageType().getBaseType ()));
						Trace.out("PLSNR: Snapshot created.");
						// The software home lives under the snapshot root, e.g. /snap/img becomes
						// /snap/img/swhome.
						homePath += File.separator + "swhome";
						Trace.out("homepath is: " + homePath);

						// Success is recorded only after the snapshot exists. A failure before
						// this line leaves the checkpoint unset, so the snapshot is retried on the
						// next run.
						writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
					}
					else {
						Trace.out("snapshot for add image already created");
						// On a resumed run the home path comes from the image record, which
						// already includes the "swhome" suffix added below.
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

				// The new image lives on the same ACFS as the previous image, so its disk group
				// and volume come from there.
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

				// Only images whose type is not plain SOFTWARE carry a database software version,
				// copied from the previous image.
				if (!prevImgType.isType (BaseImageType.SOFTWARE)) {
					Version ver = prevImage.getdbswVersion();
					Trace.out("Previous Image: " + prevImgName + " version is: " + ver.toString());
					image.setdbswVersion(ver);
				}

				Trace.out("Entering set groups in add image");
				wcGroups = wc.getGroups();

				image.setGroups(wcGroups);
				// The record is saved before the ownership change, then saved again once the image
				// is complete.
				fact.updateImage(image);

				Trace.out("PLSNR: Changing the home ownership to GHS owner");
				writeMessage(m_msgBndl.getMessage("1185", false));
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

			ckptName = GHOperationType.IMG_CREATE.GH_IMG_CREATE.toString();
			// Creation is recorded as done before the snapshot conversion and the patch lists are
			// set, so a failure in those steps leaves this checkpoint marked successful.
			writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);

			// To display snap shot name in 'advm/acfsutil' commands
			// instead of 'imgGUID+Timestamp' string, it is required to
			// remove the parent identifier of the snapshot using this command
			try {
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

			List<String> patchesLst = new ArrayList<String>();
			List<String> bugNumbersLst = new ArrayList<String>();

			if (prevImgType.isType(BaseImageType.ORACLEDBSOFTWARE) ||
					prevImgType.isType(BaseImageType.ORACLEGISOFTWARE)) {

				String patches = getParamValue (InternalParameter.ID_PATCHES.toString ());
				String bugNums = getParamValue (InternalParameter.BUG_NUMS.toString ());

				// Comma-separated values become fixed-size lists, e.g. "101,202" gives [101, 202].
				patchesLst = Arrays.asList(patches.split(","));
				bugNumbersLst = Arrays.asList(bugNums.split(","));
			}

			image.setPatchesList(patchesLst);
			Trace.out("Image patches were set successfully");

			image.setContainsNonrollingPatch(containsNonrollingPatch);

			image.setBugNumbersList(bugNumbersLst);
			Trace.out("Image bug numers were set successfully");

			// The image is marked complete only here. A failure at any earlier point leaves it
			// incomplete.
			image.setComplete(true);
			fact.updateImage(image);

			if (series != null) {
				Trace.out("Series is not null, sending email notification");
				List<OSUser> usrList = series.getSubscribedUsers();
				String[] emailAddress = getEmailAddresses (usrList);
				// Subscribed users' addresses go back to the caller as "email=a,b" for the
				// notification sent in internalAdd.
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

			// Repository and storage failures are all rethrown as OperationException.
			Trace.out ("%s: %s ", new Object[]{e.getClass ().getSimpleName (), e.getMessage ()});
			throw new OperationException(e);
		}
		catch (SoftwareModuleException e)
		{
			Trace.out ("SoftwareModuleException: %s ", e.getMessage ());
			throw new OperationException(e);
		}
	}


}
