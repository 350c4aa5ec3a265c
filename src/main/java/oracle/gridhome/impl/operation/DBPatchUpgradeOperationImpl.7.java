package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OPATCHUtil;
import oracle.cluster.common.CommonBaseException;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.impl.swhome.OracleDBHomeUpgradeImpl;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.swhome.OracleDBHomeUpgrade;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

class DBPatchUpgradeOperationImpl extends BaseOperationImpl {
	protected WCInfo m_wcInfo = null;

	private String upgradeSIDB(String srcHome, String srcNode, String srcVer, String dstHome, String dstUser,
			boolean isActiveNode, Version tgtGIVersion, RemoteUserInfo uInfo)
			throws ExecException, ConfigurationException, SoftwareHomeException, OperationException,
			InvalidArgsException {
		String retVal = null;

		String dbName = getArgValue(GridHomeOption.DBNAME.toString());
		String client = getArgValue(GridHomeOption.CLIENT.toString());

		String pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());

		if (isActiveNode) {
			// the user is upgrading a database on the current cluster
			Trace.out("Upgrading db on current cluster");

			setArgument(GridHomeOption.NODE.toString(), srcNode);

			writeMessage(this.m_msgBndl.getMessage(this.isGHS() ? "1359" : "1355", false,
					new Object[] { srcHome, dstHome }));

			OracleDBHomeUpgrade dbHomeUpgrade = new OracleDBHomeUpgradeImpl(m_plsnr);

			Version srcVrsn = Version.getVersion(srcVer);

			// Pre user actions run before the upgrade and post user actions after it. If
			// upgradeDatabase throws, the post actions never run.
			if (!m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE).isEmpty()) {
				Trace.out("Executing pre useraction for UPGRADE database");

				List<String> dbs = new ArrayList<String>();
				dbs.add(dbName);
				preUserActionMove(pwcName, false, dbs, srcHome, UserActionOperationType.UPGRADE_DATABASE);
			}

			dbHomeUpgrade.upgradeDatabase(srcHome, dstHome, dstUser, dbName, srcVrsn);

			if (!m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE, false).isEmpty()) {
				Trace.out("Executing post useraction for UPGRADE database");
				executePostUserActionMove(UserActionOperationType.UPGRADE_DATABASE);
			}

			writeMessage(this.m_msgBndl.getMessage(this.isGHS() ? "1360" : "1356", false));

			retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
		} else if ((tgtGIVersion != null) && !Version.isPre122(tgtGIVersion)) {
			Trace.out("Connecting to 12.2 RHPC to upgrade database");

			setArgument(GridHomeOption.NODE.toString(), srcNode);

			// These parameters travel with the MOVE_DATABASE call to the client. The storage type
			// is always LOCAL here.
			setParameter(InternalParameter.SRCHOME.toString(), srcHome);
			setParameter(InternalParameter.DESTHOME.toString(), dstHome);
			setParameter(InternalParameter.DESTHOMEOWNER.toString(), dstUser);
			setParameter(InternalParameter.STORAGE_TYPE.toString(), StorageType.LOCAL.toString());
			setParameter(InternalParameter.DBSW_VER.toString(), srcVer);

			writeMessage(this.m_msgBndl.getMessage("_014", false));

			writeMessage(this.m_msgBndl.getMessage("1355", false, new Object[] { srcHome, dstHome }));

			retVal = invokeRHPC(client, ClientProxy.ClientMethod.MOVE_DATABASE);

			writeMessage(this.m_msgBndl.getMessage("1356", false));
		} else if ((tgtGIVersion == null) || tgtGIVersion.equals(Version.get12102Version())) {
			// the request is for an old GI ... either
			// 1) 12.1.0.2 cluster or None
			Trace.out("remote node is either in a 12.1.0.2 cluster or not in a cluster");

			writeMessage(this.m_msgBndl.getMessage("_025", false, new Object[] { srcNode }));

			if (tgtGIVersion != null) {
				Trace.out("verifying that the specified database belongs to the source home");

				valDBBelongs2Home(srcHome, dbName, srcNode, uInfo);
			}

			OracleDBHomeUpgrade dbHomeUpgrade = new OracleDBHomeUpgradeImpl(m_plsnr);

			RemoteArgs rmtArgs = new RemoteArgs(uInfo);

			writeMessage(
					this.m_msgBndl.getMessage("1532", false, new Object[] { srcHome, dstHome, srcNode }));

			if (!m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE).isEmpty()) {
				Trace.out("Executing pre useraction for UPGRADE database");
				// TARGETNODE is set to the source node before each no-RHPC user action step.
				setArgument(GridHomeOption.TARGETNODE.toString(), srcNode);
				executePreUserActionNoRHPC(pwcName, dbName, UserActionOperationType.UPGRADE_DATABASE);
			}

			dbHomeUpgrade.upgradeDatabase(srcHome, dstHome, dstUser, dbName, srcNode, rmtArgs);

			if (!m_wcInfo.getAllUserActionList(UserActionOperationType.UPGRADE_DATABASE, false).isEmpty()) {
				Trace.out("Executing post useraction for UPGRADE database");
				setArgument(GridHomeOption.TARGETNODE.toString(), srcNode);
				executePostUserActionNoRHPC(dbName, UserActionOperationType.UPGRADE_DATABASE);
			}

			writeMessage(this.m_msgBndl.getMessage("1533", false));

			retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
		}

		return retVal;
	}

	/**
	 * Moves every database of srcHome to destHome by running GH_SRVMHELPER as dstHomeOwner, on the
	 * local node only. Every helper failure is wrapped in OperationException.
	 */
	private Map<String, AdminResult> executeMoveDBsSRVMHelperCmd(String srcHome, String destHome, String dstHomeOwner)
			throws OperationException {
		try {
			String cmd = "-moveDatabases";
			String rollingFlag = Boolean.FALSE.toString();

			String[] cmdArgs = new String[] { cmd, srcHome, destHome, rollingFlag };

			List<String> localNodeList = new ArrayList<String>();

			String localHostName = new Util().getLocalHostName();

			localNodeList.add(localHostName);

			SuperUserCmd su = new SuperUserCmd();

			return (su.submit(dstHomeOwner, localNodeList, "GH_SRVMHELPER", cmdArgs));
		} catch (AdminHelperException | NotExistsException | UtilException e) {
			Trace.out("attempt to execute 'srvmhelper -moveDatabases' failed with exception %s : %s",
					new Object[] { e.getClass().getName(), e });
			throw new OperationException(e);
		} catch (SoftwareModuleException e) {
			Trace.out("attempt to execute 'srvmhelper -moveDatabases' failed with SoftwareModuleException : %s",
					new Object[] { e });
			throw new OperationException(e);
		}
	}

	/**
	 * Moves the listed databases to destHome through GH_SRVMHELPER on the local node, passing the
	 * stop, disconnect, noreplay and drain-timeout options along.
	 */
	private Map<String, AdminResult> executeMoveDBsSRVMHelperCmd(List<String> dbs, String destHome,
			String dstHomeOwner, boolean nonrolling, boolean isRerun) throws OperationException {
		try {
			String stopOption = getArgValue(GridHomeOption.STOPOPTION.toString());
			// Each option has a fixed position in cmdArgs, so an absent or blank value is sent as
			// the marker NOT_SPECIFIED rather than null or an empty string that would leave the
			// slot ambiguous.
			if ((stopOption == null) || stopOption.trim().isEmpty()) {
				stopOption = "NOT_SPECIFIED";
			}

			String disconnect = getArgValue(GridHomeOption.DISCONNECT.toString());
			if ((disconnect == null) || disconnect.trim().isEmpty()) {
				disconnect = "NOT_SPECIFIED";
			}

			String noreplay = getArgValue(GridHomeOption.NOREPLAY.toString());
			if ((noreplay == null) || noreplay.trim().isEmpty()) {
				noreplay = "NOT_SPECIFIED";
			}

			String drainTime = getArgValue(GridHomeOption.DRAINTIMEOUT.toString());
			if ((drainTime == null) || drainTime.trim().isEmpty()) {
				drainTime = "NOT_SPECIFIED";
			}

			// The value sent is the nonrolling choice itself: "true" means non-rolling. The
			// source-home overload always sends "false".
			String rollingFlag = nonrolling ? Boolean.TRUE.toString() : Boolean.FALSE.toString();

			// The listener is passed as host:port, for example "host1:8896" for host host1 and
			// port 8896.
			String plsnrArg = m_plsnr.getListenerHost() + ":" + Integer.toString(m_plsnr.getListenerPort());

			String cmd = "-moveDatabases2";

			String[] cmdArgs = new String[] { cmd, Utils.strListToList2(dbs), destHome, rollingFlag, stopOption,
					disconnect, noreplay, drainTime, plsnrArg };

			List<String> localNodeList = new ArrayList<String>();

			String localHostName = new Util().getLocalHostName();

			localNodeList.add(localHostName);

			SuperUserCmd su = new SuperUserCmd();

			return (su.submit(dstHomeOwner, localNodeList, "GH_SRVMHELPER", cmdArgs));
		} catch (AdminHelperException | NotExistsException | UtilException e) {
			Trace.out("attempt to execute 'srvmhelper -moveDatabases2' failed with exception %s : %s",
					new Object[] { e.getClass().getName(), e });
			String errMsg = ((CommonBaseException) e).getMessage();
			// On a rerun, failures carrying PRCD-1336, PRCD-1344 or PRCD-1354 are read as
			// databases that were already moved, and an empty map is returned instead of an
			// exception. Callers must treat an empty map as "nothing ran", not as success per
			// database.
			if (isRerun
					&& (errMsg.contains("PRCD-1336") || errMsg.contains("PRCD-1344") || errMsg.contains("PRCD-1354"))) {
				Trace.out("ignoring already move exception in case of rerun ...");
				return (new HashMap<String, AdminResult>()); // no result is produced
			} else {
				throw new OperationException(e);
			}
		} catch (SoftwareModuleException e) {
			Trace.out("attempt to execute 'srvmhelper -moveDatabases2' failed with SoftwareModuleException : %s",
					new Object[] { e });
			throw new OperationException(e);
		}
	}

	/**
	 * Throws when dbName is not found in srcHome. A null node checks locally; otherwise the check
	 * runs standalone on that node as the USER argument.
	 */
	private void valDBBelongs2Home(String srcHome, String dbName, String node, RemoteUserInfo uInfo)
			throws OperationException {
		String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());

		try {
			boolean isDBBelongs = false;

			OracleDBHomeImpl dbHome = new OracleDBHomeImpl();

			if (node == null) {
				isDBBelongs = dbHome.isDBBelongsToDBHome(srcHome, dbName);
			} else {
				dbHome.setStandAlone(true);
				dbHome.setNodelist(node);
				dbHome.setRemoteUserInfo(uInfo);

				String user = getArgValue(GridHomeOption.USER.toString());

				isDBBelongs = dbHome.isDBBelongsToDBHome(srcHome, dbName, user);
			}

			if (!isDBBelongs) {
				// The error names the old working copy when one was given, and the home path
				// otherwise.
				if (swcName != null) {
					throw new OperationException(
							this.m_msgBndl.getMessage("1190", true, new Object[] { dbName, swcName }));
				} else {
					throw new OperationException(
							this.m_msgBndl.getMessage("1318", true, new Object[] { dbName, srcHome }));
				}
			}
		} catch (SoftwareHomeException e) {
			Trace.out("attempt to check if specified database belongs to specified home failed with SoftwareHomeException : %s",
					new Object[] { e });
			throw new OperationException(e);
		}
	}

	private void validateNonrollingOption(String srcHome, String destHome, Version destVer, String destOwner,
			String node, RemoteUserInfo uInfo) throws OperationException {
		// Only the presence of -nonrolling matters; its value is not read.
		boolean isNonrollingSpecified = (getArgValue(GridHomeOption.NONROLLING.toString()) != null);

		Trace.out("-nonrolling was %s specified", isNonrollingSpecified ? "" : "not");

		// With no remote user info the patches are read from the local cluster; otherwise opatch
		// runs on the given node with uInfo.
		if (uInfo == null) {
			try {
				Trace.out("getting ids of patches of home %s on local cluster ...", destHome);

				OracleDBHomeImpl dbHome = new OracleDBHomeImpl(destHome);

				String result1 = dbHome.getIdPatches(destHome, destVer, destOwner);

				// A destination home with no patches cannot bring in a non-rolling patch, so the
				// check ends here.
				if ((result1 == null) || result1.trim().isEmpty()) {
					Trace.out("home %s has no patches ... no need to check -nonrolling option", destHome);
					return;
				}

				Trace.out("patches in home %s are : %s", new Object[] { destHome, result1 });

				// The destination patch list is copied into an ArrayList before being compared
				// with the source list.
				List<String> patches = new ArrayList<String>(Arrays.asList(result1.trim().split(",")));

				Trace.out("getting ids of patches of home %s on local cluster ...", srcHome);

				dbHome = new OracleDBHomeImpl(srcHome);

				String result2 = dbHome.getIdPatches(srcHome, destVer, destOwner);

				if ((result2 == null) || result2.trim().isEmpty()) {
					Trace.out("home %s has no patches", srcHome);
				} else {
					Trace.out("patches in home %s are : %s", new Object[] { srcHome, result2 });

					patches = Arrays.asList(getDelta(patches, new ArrayList<String>(Arrays.asList(result2.trim().split(",")))).split(","));
				}

				Trace.out("delta of patches : %s", patches.toString());

				for (String patch : patches) {
					// Splitting an empty delta gives a one-element list holding "", since
					// "".split(",") yields [""]; blank entries are skipped so they are not looked
					// up as patches.
					if ((patch == null) || patch.trim().isEmpty()) {
						continue;
					}

					Trace.out("checking if patch %s is rolling ...", patch);

					boolean isRolling = dbHome.isRollingPatch(patch, destHome, destOwner);

					Trace.out("patch %s is %srolling ...", new Object[] { patch, isRolling ? "" : "non-" });

					// The first non-rolling patch found without -nonrolling stops the loop, and
					// error 1693 names only that patch.
					if (!isRolling && !isNonrollingSpecified) {
						Trace.out("missing mandatory -nonrolling option");
						throw new OperationException(this.m_msgBndl.getMessage("1693", true, new Object[] { patch }));
					}
				}
			} catch (SoftwareHomeException e) {
				Trace.out("attempt to check if -nonrolling is required failed with SoftwareHomeException: %s",
						e.getMessage());
				throw new OperationException(e);
			}
		} else {
			try {
				Trace.out("getting ids of patches of home %s on remote node %s ...", new Object[] { srcHome, node });

				OPATCHUtil opatchUtil = new OPATCHUtil(srcHome, uInfo, destOwner);

				List<String> srcpatches = opatchUtil.getIDPatchesLspatches(srcHome, null, node);

				Trace.out("patches in home %s are : %s", new Object[] { srcHome, srcpatches.toString() });

				Trace.out("getting ids of patches of home %s on remote node %s ...", new Object[] { destHome, node });

				opatchUtil = new OPATCHUtil(destHome, uInfo, destOwner);

				List<String> dstpatches = opatchUtil.getIDPatchesLspatches(destHome, null, node);

				Trace.out("patches in home %s are : %s", new Object[] { destHome, dstpatches.toString() });

				List<String> patches = Arrays.asList(getDelta(dstpatches, srcpatches).split(","));

				Trace.out("delta of patches : %s", patches.toString());

				for (String patch : patches) {
					if ((patch == null) || patch.trim().isEmpty()) {
						continue;
					}

					Trace.out("checking if patch %s is rolling ...", patch);

					boolean isRolling = opatchUtil.isRollingPatch(destHome, patch, node);

					Trace.out("patch %s is %srolling ...", new Object[] { patch, isRolling ? "" : "non-" });

					if (!isRolling && !isNonrollingSpecified) {
						Trace.out("missing mandatory -nonrolling option");
						throw new OperationException(this.m_msgBndl.getMessage("1693", true, new Object[] { patch }));
					}
				}
			} catch (InvalidArgsException | CmdToolUtilException e) {
				Trace.out("attempt to check if -nonrolling is required failed with exception %s : %s",
						new Object[] { e.getClass().getName(), e.getMessage() });
				throw new OperationException(e);
			}
		}
	}

	private void valOptions4Version(String home, Version version) throws OperationException {
		String invalidOpt = null;

		if (Version.isPre112(version) && (getArgValue(GridHomeOption.DISCONNECT.toString()) != null)) {
			invalidOpt = GridHomeOption.DISCONNECT.toString();
		} else if (Version.isPre12101(version) && (getArgValue(GridHomeOption.NOREPLAY.toString()) != null)) {
			invalidOpt = GridHomeOption.NOREPLAY.toString();
		} else if (Version.isPre122(version) && (getArgValue(GridHomeOption.DRAINTIMEOUT.toString()) != null)) {
			invalidOpt = GridHomeOption.DRAINTIMEOUT.toString();
		}

		if (invalidOpt != null) {
			throw new OperationException(
					this.m_msgBndl.getMessage("1335", true, new Object[] { invalidOpt, home, version }));
		}
	}

	/**
	 * Validation for a single-instance move. Forbidden options are checked first, then options
	 * that need a GI or a newer GI, then credentials, then required options.
	 */
	private void valOptions4SIDBMove(Version tgtGIVersion) throws OperationException {
		Trace.out("checking for forbidden options ...");

		String invalidOpt = null;

		if (getArgValue(GridHomeOption.REVERT.toString()) != null) {
			invalidOpt = GridHomeOption.REVERT.toString();
		} else if (getArgValue(GridHomeOption.ABORT.toString()) != null) {
			invalidOpt = GridHomeOption.ABORT.toString();
		} else if (getArgValue(GridHomeOption.NONROLLING.toString()) != null) {
			invalidOpt = GridHomeOption.NONROLLING.toString();
		} else if (getArgValue(GridHomeOption.BATCHES.toString()) != null) {
			invalidOpt = GridHomeOption.BATCHES.toString();
		} else if (getArgValue(GridHomeOption.SMARTMOVE.toString()) != null) {
			invalidOpt = GridHomeOption.SMARTMOVE.toString();
		} else if (getArgValue(GridHomeOption.KEEPPLACEMENT.toString()) != null) {
			invalidOpt = GridHomeOption.KEEPPLACEMENT.toString();
		}

		if (invalidOpt != null) {
			throw new OperationException(this.m_msgBndl.getMessage("1493", true, new Object[] { invalidOpt }));
		}

		// With no GI at all, the stop, disconnect and drain-timeout options are rejected.
		if ((tgtGIVersion == null) && (getArgValue(GridHomeOption.STOPOPTION.toString()) != null)) {
			invalidOpt = GridHomeOption.STOPOPTION.toString();
		} else if ((tgtGIVersion == null) && (getArgValue(GridHomeOption.DISCONNECT.toString()) != null)) {
			invalidOpt = GridHomeOption.DISCONNECT.toString();
		} else if ((tgtGIVersion == null) && (getArgValue(GridHomeOption.DRAINTIMEOUT.toString()) != null)) {
			invalidOpt = GridHomeOption.DRAINTIMEOUT.toString();
		} else if ((tgtGIVersion == null) && (getArgValue(GridHomeOption.DRAINTIMEOUT.toString()) != null)) {
			invalidOpt = GridHomeOption.DRAINTIMEOUT.toString();
		}

		if (invalidOpt != null) {
			throw new OperationException(this.m_msgBndl.getMessage("1486", true, new Object[] { invalidOpt }));
		}

		if ((tgtGIVersion != null) && Version.isPre112(tgtGIVersion)
				&& (getArgValue(GridHomeOption.DISCONNECT.toString()) != null)) {
			invalidOpt = GridHomeOption.DISCONNECT.toString();
		}

		if ((tgtGIVersion != null) && Version.isPre12102(tgtGIVersion)
				&& (getArgValue(GridHomeOption.NOREPLAY.toString()) != null)) {
			invalidOpt = GridHomeOption.NOREPLAY.toString();
		} else if ((tgtGIVersion != null) && Version.isPre122(tgtGIVersion)
				&& (getArgValue(GridHomeOption.DRAINTIMEOUT.toString()) != null)) {
			invalidOpt = GridHomeOption.DRAINTIMEOUT.toString();
		}

		if (invalidOpt != null) {
			throw new OperationException(
					this.m_msgBndl.getMessage("1492", true, new Object[] { invalidOpt, tgtGIVersion }));
		}

		// For GI 12.2 or later the RHPC client is used, so sudo or root credentials must not be
		// given.
		if ((tgtGIVersion != null) && !Version.isPre122(tgtGIVersion)
				&& ((getArgValue(GridHomeOption.SUDOUSER.toString()) != null)
						|| (getArgValue(GridHomeOption.ROOT.toString()) != null))) {
			Trace.out("Credentials are not required");
			throw new OperationException(this.m_msgBndl.getMessage("1374", true));
		}

		Trace.out("checking for required options ...");

		if (getArgValue(GridHomeOption.DBNAME.toString()) == null) {
			throw new OperationException(
					this.m_msgBndl.getMessage("1487", true, new Object[] { GridHomeOption.DBNAME.toString() }));
		}

		// For no GI, or a GI older than 12.2, the node is reached directly, so one of SUDOUSER or
		// ROOT is required.
		if (((tgtGIVersion == null) || Version.isPre122(tgtGIVersion))
				&& (getArgValue(GridHomeOption.SUDOUSER.toString()) == null)
				&& (getArgValue(GridHomeOption.ROOT.toString()) == null)) {
			Trace.out("Credentials required for connecting to remote node");
			throw new OperationException(this.m_msgBndl.getMessage("1373", true));
		}
	}

	/**
	 * When SMARTMOVE is given, tgtGIVersion is used in the version test and the message, so
	 * callers pass a non-null version.
	 */
	private void valOptions4GIVersion(Version tgtGIVersion) throws OperationException {
		String invalidOpt = null;

		if ((getArgValue(GridHomeOption.SMARTMOVE.toString()) != null) && Version.isPre122(tgtGIVersion)) {
			Trace.out("smart move is only supported for 12.2+ clients");
			invalidOpt = GridHomeOption.SMARTMOVE.toString();
		}

		if (invalidOpt != null) {
			throw new OperationException(
					this.m_msgBndl.getMessage("1612", true, new Object[] { invalidOpt, tgtGIVersion.toString() }));
		}
	}
}
