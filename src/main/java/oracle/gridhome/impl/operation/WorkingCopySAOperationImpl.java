/*
 * Provisions a working copy (a software home built from a stored image) onto a standalone node or
 * onto the nodes of a remote cluster, extending the base working-copy operation. add() reads the
 * node arguments and, for standalone targets, probes the first node's clusterware, possibly
 * widening the node list to the whole cluster. It then runs the base add, records or looks up the
 * repository metadata, copies the image home to the target path and calls provHome, with
 * checkpoints so a rerun can skip finished steps. updateRepository() validates the image, the
 * caller's access and any path overlap, then either builds and stores a new WorkingCopy or
 * re-applies uncommitted fields on a rerun. The internal parameters written in add() (standalone
 * flags, cluster name, command-line nodes) are read back by updateRepository(), so add() must set
 * them before the repository update runs.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.deployment.ractrans.RACTransfer;
import oracle.cluster.deployment.ractrans.RemoteFileOpException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.install.InstallException;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.common.Transfer;
import oracle.gridhome.impl.common.TransferException;
import oracle.gridhome.impl.repository.ImageTypeImpl;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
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
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.RemoteNodeTargetType;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.TargetType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Standalone variant of the working-copy operation: it reports every remote node as STANDALONE and
 * drives both the remote copy and the repository record itself.
 */
public class WorkingCopySAOperationImpl extends WorkingCopyOperationImpl

{

	/**
	 * Calls setMemberVariables right after the base constructor, so the inherited fields used by
	 * add and updateRepository are filled before any operation method is invoked.
	 */
	WorkingCopySAOperationImpl(GHOperationCommonImpl GhOpCommImpl,
			MessageBundle bndl, String params, String args)
			throws OperationException {
		super(GhOpCommImpl, bndl, params, args);
		/* setup common parameters */
		setMemberVariables();
		Trace.out("End Of Constructor of WorkingCopyStandaloneImpl");
	}

	@Override
	public String add() throws OperationException {
		// The NODE argument takes precedence over TARGETNODE; either value is a comma list, e.g.
		// "n1,n2" becomes m_nodeList ["n1","n2"].
		String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
		String node = getArgValue(GridHomeOption.NODE.toString());
		m_nodeListStr = node;
		if (m_nodeListStr == null)
			m_nodeListStr = targetNode;
		m_nodeList = m_nodeListStr.split(",");
		String wcTarget = getArgValue(GridHomeOption.TARGET_CLUSTER_TYPE.toString());
		boolean skipcopy = (getArgValue(GridHomeOption.SKIPCOPY.toString()) != null);

		/* reset input parameters first */
		setParameter(InternalParameter.IS_STANDALONE_11204_CLUSTER.toString(),
				"FALSE");
		setParameter(InternalParameter.STANDALONE_CRSHOME.toString(), null);
		setParameter(
				InternalParameter.STANDALONE_11204_CLUSTERNAME.toString(), null);
		setParameter(InternalParameter.IS_CMDLINE_NODE_SET.toString(), "TRUE");

		// Any non-null mode other than "FALSE" means single-node provisioning, and the specific
		// values pick a sub-mode, e.g. "RHPC_12102" sets both m_isSingleNodeProv and
		// m_isSNPTo12102RHPC.
		String isSingleNodeProvStr = getParamValue(InternalParameter.IS_SINGLE_NODE_PROV
				.toString());
		Trace.out("Setting the boolean values... ");
		m_isSingleNodeProv = (isSingleNodeProvStr != null && !isSingleNodeProvStr
				.equals("FALSE"));
		m_isSNPRHPSToRHPS = (isSingleNodeProvStr != null && isSingleNodeProvStr
				.equals("RHPS_TO_RHPS"));
		m_isSNPRHPSToRHPC = (isSingleNodeProvStr != null && isSingleNodeProvStr
				.equals("RHPS_TO_RHPC"));
		m_isSNPRHPCToRHPC = (isSingleNodeProvStr != null && isSingleNodeProvStr
				.equals("RHPC_TO_RHPC"));
		m_isSNPTo12102RHPC = (isSingleNodeProvStr != null && isSingleNodeProvStr
				.equals("RHPC_12102"));
		// Here the standalone flag comes from the target cluster type argument; updateRepository
		// recomputes it from IS_STANDALONE_PROVISIONING, which Step 1 sets.
		m_isStandalone = (wcTarget != null && wcTarget.equals("STANDALONE"));
		GridHomeActionResult result = null;

		String retval = null;
		String ckptName = null;
		String ghopIntrupt = null;

		String uidstr = getParamValue(InternalParameter.GHOP_UID.toString());
		Trace.out("UID STR is..." + uidstr);
		/* fetch the uuid that we put in the request start */
		Integer ghuid = Integer.parseInt(uidstr);
		Trace.out("GHUID is...." + ghuid);
		m_cancelOp.insertIntoCancelTable(ghuid);
		String currUser = getParamValue(InternalParameter.USERNAME.toString());
		// For single-node provisioning with no explicit owner, the requesting user becomes the
		// owner of the home.
		if (m_isSingleNodeProv && m_user == null) {
			Trace.out("Setting m_user to current user for Single node provisioning: "
					+ currUser);
			m_user = currUser;
		}
		RemoteUserInfo uinfo = null;
		try {
			int cmdLineNodeCount = m_nodeListStr.split(",").length;

			/*** Step1: Find the RemoteNodeTargetType and updateRepository ***/
			if (m_isStandalone || m_isSNPTo12102RHPC) {
				/* Find the basic remote node info */
				setParameter(
						InternalParameter.IS_STANDALONE_PROVISIONING
								.toString(), "TRUE");
				String pw = getArgValue(GridHomeOption.SUPERUSER_PASSWORD.toString());

				RemoteFactory rfact = RemoteFactory.getInstance();
				uinfo = getRemoteUserInfo();

				// Only the first listed node is probed; if it is not in a cluster, none of the
				// standalone cluster parameters are set and the list is kept as given.
				if (m_isStandalone) {
					/* rhps clusterware installation on 11.2 cluster */
					boolean isSACluster = rfact.isRemoteNodePartOfCluster(
							m_nodeList[0],uinfo);
					Version ver11204 = Version.get11204Version();
					Version ver12102 = Version.get12102Version();

					Trace.out("isSACluster:: " + isSACluster);

					if (isSACluster) {
						String crsHome = rfact.getCRSHomeOfRemoteCluster(
								m_nodeList[0], uinfo,true);
						Trace.out("crsHome on remote SA Cluster: " + crsHome);
						String clusterVerStr = rfact
								.getClusterwareVersion(crsHome,
										m_nodeList[0], uinfo);
						Trace.out("clusterVerStr :: " + clusterVerStr);
						Version clusterVer = Version
								.getVersion(clusterVerStr);

						// Only clusterware whose version equals get11204Version or get12102Version
						// is treated as a standalone cluster; for other versions a TARGETNODE
						// argument or more than one node is rejected.
						if (clusterVer.equals(ver11204)
								|| clusterVer.equals(ver12102)) {
							setParameter(
									InternalParameter.IS_STANDALONE_11204_CLUSTER
											.toString(), "TRUE");
							/* Write the version of CW in the input as well */
							setParameter(
									InternalParameter.STANDALONE_CRS_VERSION
											.toString(), clusterVerStr);
							String newNodeListStr = null;
							// split always yields at least one element, so this block runs
							// whenever the version matched.
							if (targetNode != null
									|| m_nodeList.length >= 1) {
								setParameter(InternalParameter.STANDALONE_CRSHOME
										.toString(), crsHome);
								// Example: NODE "n1" alone keeps the list "n1", while TARGETNODE
								// "n1" or NODE "n1,n2" is replaced by every cluster node reported
								// from n1, such as "n1,n2,n3".
								if (targetNode == null
										&& m_nodeList.length == 1) {
									newNodeListStr = m_nodeList[0];
								} else {
									newNodeListStr = getRemoteClusterNodes(
											crsHome, m_nodeList[0],uinfo);
								}
								Trace.out("RemoteClusterNodes: "
										+ newNodeListStr);
								for (String cmdNode : m_nodeList)
									Trace.out("CommandLine node(s): "
											+ cmdNode);
								Trace.out("Setting CMD_LINE_NODES to the node list specified at the command line.");
								// The list typed on the command line is saved in CMD_LINE_NODES
								// before m_nodeListStr is replaced, and the NODE argument is
								// rewritten so the base add sees the widened list.
								setParameter(InternalParameter.CMD_LINE_NODES
												.toString(), m_nodeListStr);
								m_nodeListStr = newNodeListStr;
								m_nodeList = m_nodeListStr.split(",");
								setArgument(GridHomeOption.NODE.toString(),newNodeListStr);
							}

							// After the rewrite, m_nodeList[0] is the first node reported by the
							// cluster, which is then asked for the cluster name.
							String SAClusterName = rfact
									.getRemoteClusterName(crsHome,
											m_nodeList[0],uinfo);
							Trace.out("SAClusterName: " + SAClusterName);
							setParameter(
									InternalParameter.STANDALONE_11204_CLUSTERNAME
											.toString(), SAClusterName);

						} else if (targetNode != null) {
							Trace.out("targetNode should be specified only for connection to 11204 cluster");
							throw new OperationException(m_msgBndl.getMessage(
									"1568", true));
						} else if (m_nodeList.length > 1) {
							Trace.out("More than 1 node was specified fo standalone provisioning.");
							throw new OperationException(m_msgBndl.getMessage(
									"1484", true));
						}

					}

				}
			}

			// getRemoteNodeTargetType in this class ignores the node list and always yields
			// STANDALONE.
			setParameter(
					InternalParameter.REMOTE_NODE_TARGET_TYPE.toString(),
					getRemoteNodeTargetType(m_nodeListStr).toString());

			// The base add runs the common flow; a failed result or any of the three RHPS/RHPC
			// transfer modes ends here with that output, skipping the copy below.
			retval = super.add();

			result = new GridHomeActionResult(retval);

			/*
			 * Download phase only. All information is already avail in the
			 * repository
			 */
			if (!result.isSuccess() || m_isSNPRHPSToRHPC
					|| m_isSNPRHPCToRHPC || m_isSNPRHPSToRHPS) {
				Trace.out("Done with WorkingCopySaOperationImpl. Exiting ...");
				return retval;
			}

			String oracleBase = getArgValue(GridHomeOption.ORACLEBASE
					.toString());
			String path = getArgValue(GridHomeOption.PATH.toString());
			StorageType stType = StorageType.LOCAL;

			ImageType wcImgType = null;
			String imgHomePath = null;

			// On a GHS container the repository record is written now and the image is read
			// directly; otherwise the record already exists and image details come through an
			// ImageOperationImpl built from the current parameters and arguments.
			if (m_containerType == GHOperationCommonImpl.ContainerType.GHS) {
				Trace.out(" RHPS: update the repository with the necessary information of the workingcopy");
				updateRepository();
				ImageFactory ifact = ImageFactory
						.getInstance(m_repository);
				Image img = ifact.fetchImage(m_imgName);
				wcImgType = img.getImageType();
				imgHomePath = img.getHomePath();

			} else {
				Trace.out("Repository already updated.");
				ImageOperationImpl imgOp = new ImageOperationImpl(
						m_ghOpCommonImpl, m_msgBndl, parametersToString(),
						argumentsToString());
				ImageInfo imgInfo = imgOp.fetchImageInfo(m_imgName);
				String imgTypeStr = imgInfo.getImageType();
				wcImgType = new ImageTypeImpl(imgTypeStr);
				imgHomePath = imgInfo.getHomePath();
			}

			String imgVerStr = getParamValue(InternalParameter.VERSION
					.toString());
			Version imver = null;
			// An empty VERSION parameter leaves imver null; the value only selects the CRS home
			// used as the source for the copy.
			imver = (imgVerStr.equals("")) ? null
					: Version.getVersion(imgVerStr);

			// With SKIPCOPY the GH_WC_ADD checkpoint is marked successful and the method returns
			// without copying or calling provHome; updateRepository also marks such a working copy
			// complete.
			if (skipcopy) {
				Trace.out("Exiting after repo update as skipcopy is supplied");
				String retVal = GridHomeActionResult
						.genSuccessOutput(new String[] {});
				ckptName = GHOperationType.WC_ADD.GH_WC_ADD.toString();
				writeCkptSuc(ckptName);
				return retVal;
			}
			/*** Step 2: Transfer the image to working copy home path ***/

			Trace.out("Connecting to REMOTE machine...");
			writeMessage(m_msgBndl.getMessage("_025", false, new Object[] { m_nodeList[0] }));

			// remove part of the fqdn from the user name
			Trace.out("m_user before split: " + m_user);
			// Keeps only the part before the first '@', e.g. "grid@site1" becomes "grid", so the
			// copy runs as the bare OS user.
			String[] wcUserArr = m_user.split("@");
			if (wcUserArr.length > 0)
				m_user = wcUserArr[0];
			Trace.out("m_user after split: " + m_user);

			// A cancel request is honoured before the copy starts, returning the interrupt output
			// instead of continuing.
			ghopIntrupt = checkAndInterrupt(ghuid);

			if (ghopIntrupt != null) {
				Trace.out("INterrupted ....");
				return ghopIntrupt;
			}
			// The copy and its success checkpoint are skipped when writeCkptStart returns "TRUE";
			// provHome runs in either case.
			ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_REMCOPY.toString();
			String ckptState = writeCkptStart(ckptName);

			if (!ckptState.equals("TRUE")) {
				writeMessage(m_msgBndl.getMessage("1253", false));
				ClusterwareInfo ci = new ClusterwareInfo();
				String crsHome = ci.getCRSHome(imver);

				// fill the string onto an array
				String[] nodeArr = new String[1];
				nodeArr[0] = m_nodeList[0];

				Date dNow = new Date();
				// The date format is used only to time-stamp the trace lines around the copy.
				SimpleDateFormat ft = new SimpleDateFormat(
						"E yyyy.MM.dd 'at' hh:mm:ss a zzz");
				Trace.out("Copying from " + imgHomePath + "to "
						+ path + " for m_user " + m_user
						+ " Time starting at: " + ft.format(dNow));

				if (m_isLocalCopy || m_isSingleNodeProv) {
					if (m_isStandalone || m_isSNPTo12102RHPC) {
						RACTransfer rt = new RACTransfer();
						rt.transferDirStructureToNodes(crsHome,
								nodeArr, imgHomePath, null, false, null,
								false, "/tmp/", new String[] { path},uinfo,m_user);
					}
				} else {

					Transfer mfTransfer = new Transfer();
					setParameter(InternalParameter.ADD_WC_CLUSTER_COPY.toString(), "TRUE");
					Trace.out("copying home contents to nodes %s in parallel ...", Arrays.toString(m_nodeList));
					Transfer.copy(crsHome, imgHomePath, uinfo, m_user, path, m_nodeList);
					Trace.out("finished copying home contents to nodes %s in parallel", Arrays.toString(m_nodeList));

				}
				dNow = new Date();
				Trace.out("Completed the copy to " + path
						+ " for m_user" + m_user + ". Stopping time: "
						+ ft.format(dNow));

				writeCkptSuc(ckptName);
			}

			// provHome runs after the copy step, whether the copy ran now or on an earlier run.
			provHome();
			Trace.out("End of WorkingCopySAOperationImpl: add()");
		} catch (TransferException | SoftwareHomeException | InstallException
						| CompositeOperationException | ImageException | RepositoryException 
						| ConfigurationException | EntityNotExistsException | RemoteFileOpException 
						| ClusterException | ExecException | InvalidArgsException e) {

			// Every listed checked exception is wrapped in OperationException, so callers only
			// handle that type; the class name is traced first.
			Trace.out("attempt to add a standalone wc failed with exception %s : %s",
					new Object[] { e.getClass().getSimpleName(), e });
			throw new OperationException(e);
		}catch (SoftwareModuleException e) {
				Trace.out("attempt to add a standalone wc failed with SoftwareModuleException : %s", new Object[] { e });
				throw new OperationException(e);
		}

		// The final GH_WC_ADD success checkpoint is written before the last cancel check, so an
		// interrupt at this point still returns the interrupt output.
		ckptName = GHOperationType.WC_ADD.GH_WC_ADD.toString();
		writeCkptSuc(ckptName);

		ghopIntrupt = checkAndInterrupt(ghuid);

		if (ghopIntrupt != null) {
			Trace.out("INterrupted ....");
			return ghopIntrupt;
		}
		retval = GridHomeActionResult.genSuccessOutput(new String[] {});
		return retval;
	}

	/**
	 * Writes the repository record on its own; ExecException, InvalidArgsException and
	 * CompositeOperationException are turned into an exception output string instead of being
	 * thrown, while OperationException still propagates.
	 */
	public String updateRepositoryOnRHPS() throws OperationException {
		Trace.out("Method: updateRepositoryOnRHPS..");
		String retVal;

		try {
			updateRepository();
			retVal = GridHomeActionResult.genSuccessOutput(new String[] {});
			Trace.out("retVal: " + retVal);
		} catch (ExecException e) {
			Trace.out("Exception: " + e.getMessage());
			retVal = GridHomeActionResult.genExceptionOutput(new String[] { e
					.getMessage() });
		} catch (InvalidArgsException e) {
			Trace.out("Exception: " + e.getMessage());
			retVal = GridHomeActionResult.genExceptionOutput(new String[] { e
					.getMessage() });
		} catch (CompositeOperationException e) {
			Trace.out("Exception: " + e.getMessage());
			retVal = GridHomeActionResult.genExceptionOutput(new String[] { e
					.getMessage() });
		}

		return retVal;
	}

	/**
	 * Creates or repairs the WorkingCopy record and returns it, relying on the parameters add()
	 * set earlier.
	 */
	private WorkingCopy updateRepository() throws OperationException,
			InvalidArgsException, CompositeOperationException, ExecException {
		Trace.out("MethodName: updateRepository");
		String oracleBase = getArgValue(GridHomeOption.ORACLEBASE.toString());
		String mtPath = getArgValue(GridHomeOption.PATH.toString());
		String cmdClient = getArgValue(GridHomeOption.CLIENT.toString());
		String userName = getParamValue(InternalParameter.USERNAME.toString());
		String clusterName = getParamValue(InternalParameter.CLUSTERNAME
				.toString());
		String nodeClusterName;
		String SAClusterName = getParamValue(InternalParameter.STANDALONE_11204_CLUSTERNAME
				.toString());
		// The site defaults to "STANDALONE"; RHPS_TO_RHPS and RHPC_TO_RHPC use CLUSTERNAME, while
		// RHPS_TO_RHPC, RHPC_12102 and a standalone cluster use cmdClient.
		nodeClusterName = "STANDALONE";

		String 		isSingleNodeProvStr = getParamValue(InternalParameter.IS_SINGLE_NODE_PROV
				.toString());
		String isStandaloneStr = getParamValue(InternalParameter.IS_STANDALONE_PROVISIONING
				.toString());
		String isSA11204ClusterStr = getParamValue(InternalParameter.IS_STANDALONE_11204_CLUSTER
				.toString());
		String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
		String cmdLineNodesStr = getParamValue(InternalParameter.CMD_LINE_NODES
				.toString());

		m_isSingleNodeProv = (isSingleNodeProvStr != null && !isSingleNodeProvStr
				.equals("FALSE"));
		m_isSNPRHPSToRHPS = (isSingleNodeProvStr != null && isSingleNodeProvStr
				.equals("RHPS_TO_RHPS"));
		m_isSNPRHPSToRHPC = (isSingleNodeProvStr != null && isSingleNodeProvStr
				.equals("RHPS_TO_RHPC"));
		m_isSNPRHPCToRHPC = (isSingleNodeProvStr != null && isSingleNodeProvStr
				.equals("RHPC_TO_RHPC"));
		m_isSNPTo12102RHPC = (isSingleNodeProvStr != null && isSingleNodeProvStr
				.equals("RHPC_12102"));
		m_isStandalone = (isStandaloneStr != null && isStandaloneStr
				.equals("TRUE"));
		boolean isSA11204Cluster = (isSA11204ClusterStr != null && isSA11204ClusterStr
				.equals("TRUE"));
		boolean skipcopy = (getArgValue(GridHomeOption.SKIPCOPY.toString()) != null);

		Trace.out("m_isSNPRHPSToRHPS:" + m_isSNPRHPSToRHPS
				+ " m_isSNPRHPSToRHPC:" + m_isSNPRHPSToRHPC
				+ "m_isSNPRHPCToRHPC:" + m_isSNPRHPCToRHPC
				+ " m_isStandalone: " + m_isStandalone
				+ " m_isSingleNodeProv: " + m_isSingleNodeProv
				+ " m_isSNPTo12102RHPC: " + m_isSNPTo12102RHPC);

		// For a matched standalone cluster, the client name is replaced by the remote cluster name
		// found in add(), e.g. a cluster "sa1" makes both cmdClient and the site "sa1".
		if (isSA11204Cluster)
			cmdClient = SAClusterName;

		// if no user was specified, use the current user
		if (m_isSingleNodeProv && m_user == null) {
			String currUser = getParamValue(InternalParameter.USERNAME
					.toString());
			Trace.out("Setting m_user to current user for Single node provisioning: "
					+ currUser);
			m_user = currUser;
		}

		// remove part of the fqdn from the user name
		m_user = (m_user.split("@"))[0];

		if (m_isSNPRHPSToRHPS || m_isSNPRHPCToRHPC) {
			Trace.out("Setting nodeClusterName to " + clusterName);
			nodeClusterName = clusterName;
		} else if (m_isSNPRHPSToRHPC || m_isSNPTo12102RHPC || isSA11204Cluster) {
			Trace.out("Setting nodeClusterName to " + cmdClient);
			nodeClusterName = cmdClient;
		}

		WorkingCopy wc = null;
		try {
			WorkingCopyFactory wcfact = WorkingCopyFactory
					.getInstance(m_repository);
			ImageFactory ifact = ImageFactory.getInstance(m_repository);
			Trace.out("image name = " + m_imgName);
			Image image = ifact.fetchImage(m_imgName);
			String verStr = image.getVersionStr();

			/* check if the image is complete */
			if (!image.isComplete()) {
				String errmsg = m_msgBndl.getMessage("1203", true, new Object[] { m_imgName });
				throw new OperationException(errmsg);
			}
			/* verify that the user has privileges on the image */
			OperationAccess oa = new OperationAccess(m_repository);
			// The requesting user and cluster must hold ADD_WC access on the image's ACE list,
			// otherwise the operation fails naming the user.
			if (!oa.allowOperation(OperationAccess.OperationType.ADD_WC,
					userName, clusterName, getArgumentsMap(),
					HolderType.IMAGE, image.getACEList())) {
				String errmsg = m_msgBndl.getMessage("1136", true, new Object[] { userName });
				throw new OperationException(errmsg);
			}
			oracleBase = getArgValue(GridHomeOption.ORACLEBASE.toString());
			image.getImageType();

			WorkingCopyFactory wcFact = WorkingCopyFactory
					.getInstance(m_repository);
			// get all workingcopies
			List<WorkingCopy> WCList = wcFact.fetchAllWorkingCopies();
			String oracleHomePath = getArgValue(GridHomeOption.PATH
					.toString());

			// Path overlap is checked only when a PATH argument is given; a conflict needs another
			// complete working copy with a different name and an equal or enclosing home path.
			// Example: existing /u01/db and new /u01/db/x conflict, but /u01/db2 does not, because
			// the separator is appended before startsWith.
			if (oracleHomePath != null) {
				for (WorkingCopy wcopy : WCList) {
					String homePath = wcopy.getHomePath();
					String wcNodeListStr = wcopy.getNodeList();
					String wcTarget = wcopy.getTarget();
					String wcSiteName = wcopy.getSiteName();

					if (m_isSingleNodeProv) {
						Trace.out("m_wcName: " + m_wcName);

						// In single-node mode the other copy must also be on the same site, and
						// either have no node list or exactly the same node list string.
						if ((!m_wcName.equals(wcopy.getWorkingCopyName()))
								&& wcopy.isComplete()
								&& wcSiteName
										.equalsIgnoreCase(nodeClusterName)
								&& ((wcNodeListStr == null) || (wcNodeListStr
										.equals(m_nodeListStr)))
								&& (homePath.equals(oracleHomePath) || oracleHomePath
										.startsWith(homePath + File.separator))) {
							String errmsg = m_msgBndl
									.getMessage("1371", true,
											new Object[] { oracleHomePath,
											wcopy.getWorkingCopyName(),
											m_nodeListStr });
							throw new OperationException(errmsg);
						}
					} else {
						String wcClusterName = wcopy.getSiteName();
						Image img = m_serverCommon.getImage(wcopy
								.getWorkingCopyName());
						BaseImageType baseType = null;

						// Each existing copy's image is read only to learn its base type; an
						// ImageTypeException aborts the whole add.
						try {
							baseType = img.getImageType().getBaseType();
						} catch (ImageTypeException ite) {
							Trace.out("Excetpion msg: " + ite.getMessage());
							throw new OperationException(ite);
						}

						// Outside single-node mode a conflict needs an existing STANDALONE copy on
						// the same node list or the same standalone cluster, or a GI software
						// image whose site is that cluster, plus the overlapping path.
						if ((!m_wcName.equals(wcopy.getWorkingCopyName()))
								&& wcopy.isComplete()
								&& ((wcTarget != null
										&& wcTarget
												.equals(TargetType.STANDALONE
														.toString()) && ((wcNodeListStr != null && wcNodeListStr
										.equals(m_nodeListStr)) || (wcClusterName != null
										&& SAClusterName != null && wcClusterName
											.equalsIgnoreCase(SAClusterName)))) || ((baseType == BaseImageType.ORACLEGISOFTWARE) && wcSiteName
										.equalsIgnoreCase(SAClusterName)))
								&& (homePath.equals(oracleHomePath) || oracleHomePath
										.startsWith(homePath + File.separator))) {
							String errmsg = m_msgBndl
									.getMessage("1371", true,
											new Object[] { oracleHomePath,
											wcopy.getWorkingCopyName(),
											m_nodeListStr });
							throw new OperationException(errmsg);
						}
					}
				}
			}

			/* check if the working copy exists */
			String creator = getClientID(userName, clusterName);
			String ckptName = null;
			String grpStr = getParamValue(InternalParameter.GROUPS.toString());
			Trace.out("Groups received: " + grpStr);

			try {
				// A successful fetch means a rerun: each uncommitted part is re-applied and saved
				// at once, so progress from earlier runs is kept.
				wc = wcfact.fetchWorkingCopy(m_wcName);
				// rerun: set again whatever has not been committed yet
				Trace.out("Workingcopy already exists in the repository");

				if (!wc.isStorageTypeCommitted()) {
					Trace.out("Setting storagetype again on rerun");
					wc.setStorageType(StorageType.LOCAL);
					wc.setCmdLineStorageType(StorageType.LOCAL);
					wc.setClientOnACFS(false);
					wc.setMntPath(mtPath);
					wc.setHomePath(mtPath);
					wcfact.updateWorkingCopy(wc);
				}
				if (!wc.isSiteCommitted()) {
					Trace.out("Setting site again on rerun");
					if (m_isSingleNodeProv) {
						if (cmdClient == null && !m_isSNPRHPSToRHPS
								&& !m_isSNPRHPCToRHPC) {
							Trace.out("SIDB home is being provisioned on a node that doesn't belong to a cluster.");
							// A node outside any cluster gets a synthetic site, e.g. node "n1"
							// gives "STANDALONE_n1", registered with the image version and the
							// true flag.
							String site = "STANDALONE_" + m_nodeList[0];
							Trace.out("Setting site %s ...", site);
							wc.setSiteName(site);
							wc.setCmdLineSite(site);

							registerCluster(site, verStr, true);
						} else {
							/*
							 * scenario of creating a SIDB home on a cluster
							 * node
							 */
							Trace.out("SIDB home is being provisioned on a node in cluster %s",nodeClusterName);
							wc.setSiteName(nodeClusterName);
							wc.setCmdLineSite(nodeClusterName);
							
							registerCluster(nodeClusterName, null, false);

						}

					} else if (m_isStandalone) {
						Trace.out("setting site for RAC home on 11.2 cluster ...");
						Trace.out("Setting site %s ...", cmdClient);
						wc.setSiteName(cmdClient);
						wc.setCmdLineSite(cmdClient);
						/* creating the site */
						registerCluster(cmdClient, null, false);
					}

					wcfact.updateWorkingCopy(wc);
				}
				if (!wc.isUserCommitted()) {
					Trace.out("Setting user again on rerun");

					if (cmdClient == null && !m_isSNPRHPSToRHPS
							&& !m_isSNPRHPCToRHPC) {
						Trace.out("SIDB home is being provisioned on a node that doesn't belong to a cluster.");
						String site = "STANDALONE_" + m_nodeList[0];
						// The owner id is rebuilt against the same site rule as the first run, so
						// it matches what was stored then.
						m_user = getClientID(m_user, site);
					} else {
						/*
						 * scenario of creating a SIDB home on a cluster node
						 */
						m_user = getClientID(m_user, nodeClusterName);
					}
					wc.setCmdLineUser(m_user);
					wc.setCreator(creator);
					wcfact.updateWorkingCopy(wc);

					// If the rebuilt owner id differs from the stored one, the ACE list and owner
					// are reset to the new user with the creator kept.
					if (!wc.getOwner().equals(m_user)) {
						Trace.out("On rerun of the command, m_user@client changed.");
						setACEListOfWC(m_wcName, m_user, creator);
						setOwnerOfWC(m_wcName, m_user);
					}
				}
				if (!wc.isImageCommitted()) {
					Trace.out("Setting image again on rerun");
					wc.setImageName(m_imgName);
					wc.setCmdLineImage(m_imgName);
					wcfact.updateWorkingCopy(wc);
				}

				if (!wc.isOracleBaseCommitted()) {
					Trace.out("Setting oraclebase again on rerun");
					wc.setOBase(oracleBase);
					wcfact.updateWorkingCopy(wc);
				}
			} catch (EntityNotExistsException e) {
				// first call
				ckptName = GHOperationType.WC_ADD.GH_WC_ADD.toString();
				writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
				wc = wcfact.buildWorkingCopy(m_wcName);
				wc.setImageName(m_imgName);
				wc.setCmdLineImage(m_imgName);
				wc.setOBase(oracleBase);
				Trace.out("Set groups");
				EnumMap<OracleGroupsEnum,String> groupMap = null;
				try {
					// The GROUPS string is mapped to OracleGroupsEnum keys; an unknown group name
					// aborts with message 1069.
					groupMap = OracleProvGroupsImpl.grpStr2EnumMap(grpStr);
				}
				catch(EnumConstNotFoundException ee) {
					throw new OperationException(m_msgBndl.getMessage("1069", true,
							new Object[] { "WorkingCopySAOp-getOracleGroupsEnumMember-1" }));
				}

				wc.setGroups(groupMap);

				if (mtPath != null) {
					wc.setMntPath(mtPath);
					wc.setHomePath(mtPath);
					wc.setCmdLinePath(mtPath);
				}

				if (m_isSingleNodeProv) {
					Trace.out("setting node to %s for SIDB home ...",m_nodeListStr);
					wc.setNodeList(m_nodeListStr);

					Trace.out("setting site and owner for SIDB home ...");
					if (cmdClient == null && !m_isSNPRHPSToRHPS
							&& !m_isSNPRHPCToRHPC) {
						Trace.out("SIDB home is being provisioned on a node that doesn't belong to a cluster.");
						String site = "STANDALONE_" + m_nodeList[0];
						m_user = getClientID(m_user, site);
						Trace.out("siteName is %s", site);
						wc.setSiteName(site);
						wc.setCmdLineSite(site);
						wc.setTarget(TargetType.STANDALONE.toString());

						registerCluster(site, verStr, true);
					} else {
						/*
						 * scenario of creating a SIDB home on a cluster node
						 */
						Trace.out("SIDB home is being provisioned on a node in cluster %s",nodeClusterName);
						
						m_user = getClientID(m_user, nodeClusterName);
						wc.setSiteName(nodeClusterName);
						wc.setCmdLineSite(nodeClusterName);
						
						if (isSA11204Cluster) {
							Trace.out("target cluster is of version 11.2");
							wc.setTarget(TargetType.STANDALONE.toString());
						}
						registerCluster(nodeClusterName, null, false);

					}

					// The sub-mode is persisted for later steps; plain single-node provisioning
					// with none of these values leaves it unset.
					if (m_isSNPTo12102RHPC)
						wc.setSingleNodeProvisioningType("RHPC_12102");
					else if (m_isSNPRHPSToRHPC)
						wc.setSingleNodeProvisioningType("RHPS_TO_RHPC");
					else if (m_isSNPRHPSToRHPS)
						wc.setSingleNodeProvisioningType("RHPS_TO_RHPS");
					else if (m_isSNPRHPCToRHPC)
						wc.setSingleNodeProvisioningType("RHPC_TO_RHPC");

					Trace.out("wc.getSingleNodeProvisioningType(): "
							+ wc.getSingleNodeProvisioningType());

				} else if (m_isStandalone) {
					Trace.out("setting site and owner for RAC home on 11.2 cluster ...");
					wc.setTarget(TargetType.STANDALONE.toString());
					m_user = getClientID(m_user, cmdClient);
					Trace.out("Setting siteName: " + cmdClient);
					wc.setSiteName(cmdClient);
					wc.setCmdLineSite(cmdClient);

					registerCluster(cmdClient, null, false);
				}

				wc.setStorageType(StorageType.LOCAL);
				wc.setCmdLineStorageType(StorageType.LOCAL);
				wc.setCreator(creator);
				wc.setCmdLineUser(m_user);

				/* ACL list of working copy */
				ACEFactory acefact = ACEFactory.getInstance(m_repository);
				// The owner, the creator when different, and the GH_WC_ADMIN role each receive
				// every Privilege value, sharing one privilege list.
				List<ACE> ACEs = new ArrayList<ACE>();
				ACE ace = acefact.buildACE(m_user);
				ace.setACEType(ACEType.USER);
				List<Privilege> privs = new ArrayList<Privilege>();

				for (Privilege p : Privilege.values()) {
					privs.add(p);
				}
				ace.setPrivileges(privs);
				ACEs.add(ace);

				/* if user != creator, add creator (with all privileges) */
				if (!creator.equals(m_user)) {
					Trace.out("Adding creator " + creator
							+ " to the access list");
					ace = acefact.buildACE(creator);
					ace.setACEType(ACEType.USER);
					ace.setPrivileges(privs);
					ACEs.add(ace);
				}

				ace = acefact.buildACE(BuiltInRoles.GH_WC_ADMIN
						.toString());
				ace.setACEType(ACEType.ROLE);
				ace.setPrivileges(privs);
				ACEs.add(ace);

				Trace.out("Before setting ACEList: " + ACEs.toString());
				wc.setACEList(ACEs);
				Trace.out("wc.getACEList: " + wc.getACEList().toString());

				OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
				OSUser owner = null;
				// The OS user is reused if present, otherwise built and stored; an already-exists
				// error during storing is treated as success.
				try {
					owner = ofact.fetchUser(m_user);
					Trace.out("User already exists in the repository");
				} catch (EntityNotExistsException ene) {
					owner = ofact.buildUser(m_user);

					try {
						ofact.storeUser(owner);
					} catch (EntityAlreadyExistsException aee) {
						Trace
								.out("User already stored in the repository. Not an error");
					}
				}

				Trace.out("Set the owner to " + m_user);
				wc.setOwner(owner);
				wc.setShared(false);

				
				Trace.out("PLSNR: Storing WC metadata in repository for working copy "+wc.getWorkingCopyName() + "...");
				writeMessage(m_msgBndl.getMessage("_008", false, new Object[] { wc.getWorkingCopyName() }));
				// The record is stored first and then updated with the committed flags, which tell
				// a rerun which fields need no repair; the target flag is committed only for
				// standalone provisioning.
				wcfact.storeWorkingCopy(wc);
				Trace.out("PLSNR: WC metadata stored.");

				if (m_isStandalone)
					wc.setTargetCommitted(true);
				wc.setPathCommitted(true);
				wc.setStorageTypeCommitted(true);
				wc.setUserCommitted(true);
				wc.setImageCommitted(true);
				wc.setSiteCommitted(true);
				wcfact.updateWorkingCopy(wc);
			}

			// With SKIPCOPY no copy will follow, so the record is marked complete at this point.
			if (skipcopy) {
				Trace.out("set complete flag to true for skipcopy");
				wc.setComplete(true);
				wcfact.updateWorkingCopy(wc);
			}

			return wc;

		} catch (EntityNotExistsException e) {
			// Repository, image, ACE, working-copy and OS-user failures are all rethrown as
			// OperationException.
			throw new OperationException(e);
		} catch (EntityAlreadyExistsException e) {
			throw new OperationException(e);
		} catch (ImageException e) {
			Trace.out("Image Exception: " + e.getMessage());
			throw new OperationException(e);
		} catch (ACEException e) {
			Trace.out("ACE Exception: " + e.getMessage());
			throw new OperationException(e);
		} catch (RepositoryException e) {
			throw new OperationException(e);
		} catch (WorkingCopyException e) {
			throw new OperationException(e);
		} catch (OSUserException e) {
			throw new OperationException(e);
		}

	}

	RemoteNodeTargetType getRemoteNodeTargetType(String node) {
		return RemoteNodeTargetType.STANDALONE;
	}

	/**
	 * Converts the newline-separated node list from the remote clusterware into a comma list, e.g.
	 * "n1\nn2\nn3" becomes "n1,n2,n3".
	 */
	private String getRemoteClusterNodes(String crsHome, String node,RemoteUserInfo uInfo)
			throws InvalidArgsException, ExecException,
			CompositeOperationException {

		RemoteFactory rfact = RemoteFactory.getInstance();
		String newNodeList = rfact.getRemoteClusterNodes(crsHome, node,uInfo);
		String[] newNodeArr = newNodeList.split("\\n");
		int index = 0;
		StringBuilder sb = new StringBuilder();
		for(index = 0; index < newNodeArr.length-1; index++)
			sb.append(newNodeArr[index]+",");
		
		// After the loop index is the last position, so the final node is appended without a
		// trailing comma.
		sb.append(newNodeArr[index]);
		String retVal = sb.toString();
		return retVal;
	}

	/**
	 * When m_user differs from the requesting user, the home path on the first node is first given
	 * to m_user through the GH_Chowner superuser command with -RP; provHome then runs and a
	 * success output is returned.
	 */
	@Override
	public String addInternalRHPC() throws OperationException{
		try
		{

			Trace.out("Method addInternalRHPC in WorkingCopySAOperationImpl...");
			
			String currUser = getParamValue(InternalParameter.USERNAME
					.toString());
	
			if (!m_user.equals(currUser)) {
				try {
					Trace.out("Changing the dir owner to user " + m_user);
					String[] cmdArgs = new String[3];
					cmdArgs[0] = "-RP";
					cmdArgs[1] = m_user;
					cmdArgs[2] = getArgValue(GridHomeOption.PATH.toString());
	
					List<String> nodeList = new ArrayList<String>();
					nodeList.add(m_nodeList[0]);
					SuperUserCmd su = new SuperUserCmd();
					su.submit(nodeList, "GH_Chowner", cmdArgs, m_plsnr);
				} catch (UtilException ee) {
					Trace.out("failed to change the path ownership: %s: %s",
							new Object[] { ee.getClass().getSimpleName(), ee.getMessage() });
					throw new OperationException(ee);
				} catch (NotExistsException ne) {
					Trace.out("failed to change the path ownership: %s: %s",
							new Object[] { ne.getClass().getSimpleName(), ne.getMessage() });
					throw new OperationException(ne);
				}
	
			}
	
			provHome();
			String retVal = GridHomeActionResult
					.genSuccessOutput(new String[] {});
			Trace.out("retVal: " + retVal);
			return retVal;
		}
		
		catch (SoftwareHomeException e) {
			// Software home and module failures are traced with their class name and rethrown as
			// OperationException.
			Trace.out("%s: %s", new Object[] { e.getClass().getSimpleName(), e.getMessage() });

			throw new OperationException(e);
		}
		catch (SoftwareModuleException e) {
			Trace.out("%s: %s", new Object[] { e.getClass().getSimpleName(), e.getMessage() });

			throw new OperationException(e);
		}
	}
}
