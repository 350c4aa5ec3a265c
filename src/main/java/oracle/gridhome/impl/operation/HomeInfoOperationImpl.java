package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OPATCHUtil;
import oracle.cluster.cmdtools.OSDBAGRPUtil;
import oracle.cluster.cmdtools.SQLPLUSUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.gridhome.repository.BaseImageType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Impl class for HomeInfoOperation
 * 
 */
public class HomeInfoOperationImpl extends BaseOperationImpl
{

	/**
	 * local home
	 */
	private String m_path = null;

	/**
	 * local node
	 */
	private String m_node = null;

	/**
	 * Image type of home
	 */
	private BaseImageType m_baseType = null;

	/**
	 * m_uInfo object
	 */
	private RemoteUserInfo m_uInfo = null;

	/**
	 * home's owner
	 */
	private String m_owner = null;

	/**
	 * home's version
	 */
	private Version m_version = null;

	/**
	 * patches installed on the home
	 */
	private List<String> m_patches = new ArrayList<String>();

	/**
	 * bug numbers from patches installed on the home
	 */
	private List<String> m_bugNumbers = new ArrayList<String>();

	/**
	 * oracle groups
	 */
	private Map<OracleGroupsEnum, String> m_groups = new HashMap<OracleGroupsEnum, String>();

	/**
	 * size of the home
	 */
	private int m_size = 0;

	/**
	 * home's platform
	 */
	private int m_platformID = -1;

	/**
	 * non-rolling patches
	 */
	private List<String> m_nonrollingPatches = new ArrayList<String>();

	/**
	 * cluster name
	 */
	private String m_siteName = null;

	/**
	 * Creates a HomeInfoOperationImpl object.
	 * 
	 * @param home
	 *            Oracle home of software.
	 * @param ghOpCommImpl
	 *            The object of GHOperationCommonImpl
	 * @param msgBndl
	 *            Instance of MessageBundle
	 * @param params
	 *            Parameters of this operation.
	 * @param args
	 *            Arguments of this operation.
	 * @throws OperationException
	 *             If any error occurs during the operation.
	 */
	HomeInfoOperationImpl(String home, GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl, String params,
			String args) throws OperationException
	{
		// The home path is checked only after the superclass constructor runs, because the error
		// text comes from m_msgBndl. A null, empty or all-blank home is rejected.
		super(ghOpCommImpl, msgBndl, params, args);
		if (home == null || home.trim().isEmpty())
		{
			throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "HomeInfoOp-constr1-home" }));
		}
		m_path = home;
		try
		{
			Trace
					.out("retrieving home's version ...");
			// This constructor inspects the home on the local file system. Patches, bug numbers,
			// size and platform are left at their initial values: empty lists, 0 and -1.
			ClusterwareInfo clusterInfo = new ClusterwareInfo();
			m_version = clusterInfo
					.getSRVCTLVersion(home);
			Trace.out("home version : %s", m_version.toString());

			Trace.out("identifying type of home ...");
			String crsdbinPath = home + File.separator + "bin" + File.separator + "crsd.bin";
			String orclbinPath = home + File.separator + "bin" + File.separator + "oracle";
			File crsdfile = new File(crsdbinPath);
			File orclfile = new File(orclbinPath);

			// crsd.bin is tested before bin/oracle, so a home with both files counts as a Grid
			// Infrastructure home. A home with neither file becomes plain SOFTWARE.
			if (crsdfile.exists())
			{
				Trace.out("home %s is a CRS home", home);
				m_baseType = BaseImageType.ORACLEGISOFTWARE;
			}
			else if (orclfile.exists())
			{
				Trace.out("home %s is a DB home", home);
				m_baseType = BaseImageType.ORACLEDBSOFTWARE;
			}
			else
			{
				m_baseType = BaseImageType.SOFTWARE;
			}
			Trace.out("type of home : %s", m_baseType.toString());
			
			Trace.out("identifying owner of home ...");
			m_owner = new Util().getOracleUser(home, null);
			Trace.out("owner of home : %s", m_owner);
			
			
			Trace.out("retrieving home groups ...");
			// Groups are read with the version retrieved above, so the version step must stay
			// first.
			m_groups = clusterInfo.getOracleGroups(home + File.separator + "bin", m_version);
			Trace.out("retrieved home groups");
			
			Trace.out("retrieving cluster name ...");
			// The cluster name comes from the local CRS home, not from the inspected home.
			String crsHome = clusterInfo.getCRSHome(new Version());
			m_siteName = clusterInfo.getClusterName(crsHome);
			Trace.out("cluster name : %s", m_siteName);
		}
		catch (InstallException | UtilException e)
		{
			Trace
					.out(
							"failed to instantiate HomeInfo object due to %s : %s",
							e.getClass().getName(),
							e.getMessage());
			throw new OperationException(e);
		}
	}

	/**
	 * Creates a HomeInfoOperationImpl object.
	 * 
	 * @param home
	 *            Path of Oracle home
	 * @param client
	 *            Name of install client
	 * @param ghOpCommImpl
	 *            The object of GHOperationCommonImpl
	 * @param msgBndl
	 *            Instance of MessageBundle
	 * @param params
	 *            Parameters of this operation.
	 * @param args
	 *            Arguments of this operation.
	 * @throws OperationException
	 *             If any error occurs during the operation.
	 */
	HomeInfoOperationImpl(String home, String client, GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl,
			String params, String args) throws OperationException
	{
		super(ghOpCommImpl, msgBndl, params, args);
		throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "HomeInfoOp-constr2" }));
	}

	/**
	 * Creates a HomeInfoOperationImpl object.
	 * 
	 * @param home
	 *            Path of Oracle home
	 * @param ghOpCommImpl
	 *            The object of GHOperationCommonImpl
	 * @param msgBndl
	 *            Instance of MessageBundle
	 * @param params
	 *            Parameters of this operation.
	 * @param args
	 *            Arguments of this operation.
	 * @param node
	 *            node on which the home is provisioned
	 * @throws OperationException
	 *             If any error occurs during the operation.
	 */
	HomeInfoOperationImpl(String home, GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl, String params,
			String args, String node) throws OperationException
	{
		super(ghOpCommImpl, msgBndl, params, args);
		throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "HomeInfoOp-constr3" }));
	}

	/**
	 * Creates a HomeInfoOperationImpl object.
	 * 
	 * @param home
	 *            Path of Oracle home
	 * @param node
	 *            node on which the home is provisioned
	 * @param client
	 *            Name of install client
	 * @param ghOpCommImpl
	 *            The object of GHOperationCommonImpl
	 * @param msgBndl
	 *            Instance of MessageBundle
	 * @param params
	 *            Parameters of this operation.
	 * @param args
	 *            Arguments of this operation.
	 * @throws OperationException
	 *             If any error occurs during the operation.
	 */
	HomeInfoOperationImpl(String home, String node, String client, GHOperationCommonImpl ghOpCommImpl,
			MessageBundle msgBndl, String params, String args) throws OperationException
	{
		super(ghOpCommImpl, msgBndl, params, args);
		throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "HomeInfoOp-constr4" }));
	}

	/**
	 * Creates a HomeInfo object.
	 * 
	 * @param home
	 *            Path of Oracle home
	 * @param uInfo
	 *            User info object
	 * @param ghOpCommImpl
	 *            the object of GHOperationCommonImpl
	 * @param params
	 *            Parameters of this operation.
	 * @param args
	 *            Arguments of this operation.
	 * @param node
	 *            node on which the home is provisioned
	 * @param msgBndl
	 *            instance of MessageBundle
	 * @throws OperationException
	 *             If any error occurs during the operation.
	 */
	HomeInfoOperationImpl(String home, String node, RemoteUserInfo uInfo, GHOperationCommonImpl ghOpCommImpl,
			MessageBundle msgBndl, String params, String args) throws OperationException
	{
		super(ghOpCommImpl, msgBndl, params, args);
		// The arguments are checked in the order uInfo, home, node. Each failure carries its own
		// tag in message 1069.
		if (uInfo == null)
		{
			throw new OperationException(m_msgBndl.getMessage("1069",
					true,
					new Object[] { "HomeInfoOp-constr5-uInfo" }));
		}
		if (home == null || home.trim().isEmpty())
		{
			throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "HomeInfoOp-constr5-home" }));
		}
		if (node == null || node.trim().isEmpty())
		{
			throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "HomeInfoOp-constr5-node" }));
		}
		m_node = node;
		m_path = home;
		m_uInfo = uInfo;
		try
		{
			// retrieve home's version
			Trace.out("retrieving home's version ...");
			// The version is read first because the OPatch query style and the group lookup below
			// both depend on it.
			m_version = new SQLPLUSUtil(home, uInfo).getSQLPLUSVersion(node);
			Trace.out(
					"home's version is %s",
					m_version.toString());

			Trace.out("retrieving home's owner ...");
			RemoteFactory rf = RemoteFactory.getInstance();
			// The owner is the owner of bin/oracle on the target node. OPATCHUtil below is built
			// with it, so this step must come before it.
			m_owner = rf.getFileOwner(home + "/bin/oracle", node, uInfo);
			Trace.out("home's owner is %s", m_owner);
			
			// identify type of home
			Trace.out(
					"identifying type of home ...");
			String orclpath = home + File.separator + "bin" + File.separator + "oracle";
			String crsdpath = home + File.separator + "bin" + File.separator + "crsd.bin";
			Trace.out(
					"oracle file path is %s",
					orclpath);
			Trace.out(
					"crsd file path is %s",
					crsdpath);
			// The same precedence as the local constructor applies: crsd.bin wins over bin/oracle,
			// and neither gives SOFTWARE.
			if (rf.isFileExists(crsdpath, node, uInfo))
			{
				Trace.out("home %s is a CRS home", home);
				m_baseType = BaseImageType.ORACLEGISOFTWARE;
			}
			else if (rf.isFileExists(orclpath, node, uInfo))
			{
				Trace.out("home %s is a DB home", home);
				m_baseType = BaseImageType.ORACLEDBSOFTWARE;
			}
			else
			{
				m_baseType = BaseImageType.SOFTWARE;
			}
			Trace.out("type of home : %s", m_baseType.toString());
			
			// check if the node belongs to a cluster
			Trace.out(
					"checking if target node belongs to a cluster ...");
			// If the node is not part of a cluster, m_siteName stays null.
			if (rf.isRemoteNodePartOfCluster(node, uInfo))
			{
				// retrieve cluster name of the target designator
				Trace.out(
						"retrieving target cluster's name ...");
				String crsHome = rf.getCRSHomeOfRemoteCluster(node, uInfo,false);
				Trace.out("CRS home of target cluster : %s", crsHome);
				m_siteName = rf.getRemoteClusterName(crsHome, node, uInfo);
				Trace.out("target cluster's name : %s", m_siteName);
			}

			// retrieve bug numbers installed on the home
			Trace.out(
					"retrieving bug numbers ...");
			OPATCHUtil opatchUtil = new OPATCHUtil(home, uInfo, m_owner);
			// When Version.isPre11204 holds, bug numbers come from lsinventory output; otherwise
			// they come from lspatches.
			m_bugNumbers = Version.isPre11204(m_version) ? opatchUtil.getBugNumbersLsinventory(home, null, node)
					: opatchUtil.getBugNumbersLspatches(home, null, node);
			Trace.out(
					"bug numbers are %s ...",
					m_bugNumbers.toString());
			
			// retrieve patch IDs installed on the home
			Trace.out(
					"retrieving patch IDs ...");
			m_patches = opatchUtil.getIDPatchesLspatches(home, null, node);
			Trace.out("patch IDs are %s ...", m_patches.toString());
			
			// check if any patches is non-rolling
			Trace.out("checking if any patch is non-rolling ...");
			// Null or blank patch IDs are skipped. The loop stops at the first non-rolling patch,
			// so m_nonrollingPatches holds at most one entry.
			for (String patch : m_patches)
			{
				if (patch == null || patch.trim().isEmpty())
				{
					continue;
				}
				Trace.out(
						"checking if patch %s is non-rolling ...",
						patch);
				if (!opatchUtil.isRollingPatch(home, patch, node))
				{
					Trace.out(
							"patch %s is non-rolling ...",
							patch);
					m_nonrollingPatches.add(patch);
					break;
				}
			}
			Trace.out("non-rolling patches : %s", m_nonrollingPatches.toString());

			// retrieve groups
			Trace.out(
					"retrieving groups ...");
			m_groups = new OSDBAGRPUtil(home + "/bin", m_version, uInfo).getOracleGroups(node);
			Trace.out("retrieved groups");
			
			// retrieve home's size
			Trace.out(
					"retrieving size ...");
			// du -s -k prints one summary line in kilobytes, for example "1048576<TAB>/u01/home".
			// The first field becomes m_size, here 1048576 KB.
			String cmd = "/usr/bin/du";
			String blockSizeArg = "-k";
			String[] duArgs = new String[]
			{ "-s", blockSizeArg, home };
			String[] env = new String[0];
			RemoteArgs remArgs = new RemoteArgs(uInfo);
			Map<String, CommandResult> resultMap = rf.getExecCommandNoUserEq(remArgs).runCmd(cmd,
					duArgs,
					env,
					new String[]
					{ node },
					120);
			String[] resultStr = resultMap.get(node).getResultString();
			// Anything other than exactly one output line fails construction, because the size
			// cannot be read unambiguously.
			if (resultStr == null || resultStr.length != 1)
			{
				throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "HomeInfo-constr5-size" }));
			}
			Trace.out("result is %s", resultStr[0]);
			String sizeStr = resultStr[0].trim().split("\\s+")[0];
			m_size = Integer.valueOf(sizeStr.trim());
			Trace.out(
					"home's size is %d",
					m_size);

			// retrieve home's platform id
			Trace.out(
					"retrieving home's platform ...");
			String[] propXML = rf
					.getFileContents(home + "/" + "inventory/ContentsXML/oraclehomeproperties.xml", node, uInfo);
			// The properties file must come back as a single string. Otherwise m_platformID stays
			// -1 and the check below fails construction.
			if (propXML != null && propXML.length == 1)
			{
				String content = propXML[0];
				Trace.out(
						"content of oraclehomeproperties.xml : %s",
						content);
				if (content.contains("<ARU_ID>"))
				{
					int indx1 = content.indexOf("ARU_ID");
					// For "<ARU_ID>123</ARU_ID>", indx1 points just after the first "<". Adding
					// "ARU_ID".length() + 1 skips "ARU_ID>", and the next "<" ends the value, so
					// id is "123".
					String id = content.substring(indx1 + "ARU_ID".length() + 1, content.indexOf("<", indx1));
					Trace.out(
							"platform id is %s",
							id);
					m_platformID = Integer.valueOf(id);
				}
			}
			// -1 means no ARU_ID was found, and the home is then reported as an error rather than
			// given a default platform.
			if (m_platformID == -1)
			{
				Trace.out(
						"couldn't find platform ID from oraclehomeproperties.xml");
				int currPlID = GHValidation.getCurrentPlatID();
				GHValidation.getPlatName(currPlID);
				throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[] { "HomeInfo-constr5-platform" }));
			}
			Trace.out(
					"home's platform is %d",
					m_platformID);
		}
		catch (InvalidArgsException | ExecException | CompositeOperationException | CmdToolUtilException e)
		{
			Trace
					.out(
							"failed to instantiate HomeInfo object due to %s : %s",
							e.getClass().getName(),
							e.getMessage());
			throw new OperationException(e);
		}
	}

	public String getOwner() throws OperationException
	{
		return m_owner;
	}

	public Version getVersion() throws OperationException
	{
		return m_version;
	}

	public BaseImageType getBaseType() throws OperationException
	{
		return m_baseType;
	}

	public String getSiteName() throws OperationException
	{
		return m_siteName;
	}

	/**
	 * The internal list is returned as is, so a caller that changes it also changes this object's
	 * state.
	 */
	public List<String> getPatchIDs() throws OperationException
	{
		return m_patches;
	}

	public List<String> getNonrollingPatchIDs() throws OperationException
	{
		return m_nonrollingPatches;
	}

	public Map<OracleGroupsEnum, String> getGroups() throws OperationException
	{
		return m_groups;
	}

	public List<String> getBugNumbers() throws OperationException
	{
		return m_bugNumbers;
	}

	/**
	 * The size is in kilobytes. It is set only by the remote constructor; the local constructor
	 * leaves it at 0.
	 */
	public int getSize() throws OperationException
	{
		return m_size;
	}

	/**
	 * This returns -1 for an object built by the local constructor.
	 */
	public int getPlatformID() throws OperationException
	{
		return m_platformID;
	}

}
