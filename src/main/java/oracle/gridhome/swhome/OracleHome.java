/*
 * Declares operations shared by Oracle software homes on top of SoftwareHome: detaching,
 * attaching, removing and deleting homes, reading patch and bug lists, running root scripts,
 * creating directories, instantiating and relinking files, and updating node lists. Many
 * operations have a short form and a longer form that adds a String[] of nodes and RemoteUserInfo.
 * A few set methods take per-run flags.
 */
package oracle.gridhome.swhome;

import java.util.EnumMap;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.gridhome.repository.StorageType;
import oracle.ops.mgmt.cluster.Version;

public interface OracleHome extends SoftwareHome {

	public void detachHome(String homeName, String homePath,
			String nodeName, boolean remoteCMD, boolean ignoreNMError)
			throws SoftwareHomeException;

	/**
	 * This longer detachHome adds a node array, an inventory-update flag and RemoteUserInfo. Its
	 * third String is a user, whereas in the form above it is a node name.
	 */
	public void detachHome(String homeName, String homePath,
			String user, boolean remoteCMD, String[] nodes,
			boolean updateInventory, RemoteUserInfo userInfo)
			throws SoftwareHomeException;

	void detachHome(String homeName, String homePath)
			throws SoftwareHomeException;

	void attachHome(String homeName, String homePath, String user)
			throws SoftwareHomeException;

	void attachHome(String homeName, String homePath, String user,
			boolean ignoreNMError) throws SoftwareHomeException;

	void removeHome(String homeName, String homePath, String user,
			boolean failedInstall, Version version, StorageType storageType,
			RemoteUserInfo userInfo, String[] allNodes, String node)
			throws SoftwareHomeException;

	void deleteHome(String homeName, String homePath, String user,
			Version version) throws SoftwareHomeException;

	public String getIdPatches(String oracleHome, Version version,
			String nodeName) throws SoftwareHomeException;

	public String getIdPatches(String oracleHome, Version version,
			String nodeName, boolean useOrachk)
			throws SoftwareHomeException;

	/**
	 * Unlike the two forms above, this getIdPatches puts nodeName before Version. Because the
	 * types differ, passing them in the wrong order fails to compile instead of handing over the
	 * wrong value.
	 */
	public String getIdPatches(String oracleHome, String nodeName,
			Version version, String forRHPC, boolean rhpcOne)
			throws SoftwareHomeException;

	public void executeRootScript(final String fileLoc)
			throws SoftwareHomeException;

	public void executeRootScript(String fileLoc, String[] nodes,
			RemoteUserInfo remoteUser, String asmHome, String localHost)
			throws SoftwareHomeException;

	public void createDir(String path, String fullPath)
			throws SoftwareHomeException;

	public String getPathPlatform(String nodeName)
			throws SoftwareHomeException;

	public String getPathPlatform(String fullPath, String user,
			String nodeName) throws SoftwareHomeException;

	public String getBugNumbers(String oracleHome, Version version,
			String nodeName) throws SoftwareHomeException;

	public String getBugNumbers(String oracleHome, Version version,
			String nodeName, boolean useOrachk)
			throws SoftwareHomeException;

	/**
	 * Follows the same order split as getIdPatches: this form takes nodeName before Version.
	 */
	public String getBugNumbers(String oracleHome, String nodeName,
			Version version, String forRHPC, boolean rhpcOne)
			throws SoftwareHomeException;

	public void instantiateAndRelinkFiles(String user, String hname,
			String ohome, String nodes, String groupName, boolean reuse,
			Version version, String[] nname, RemoteUserInfo userInfo,
			String nodeList) throws SoftwareHomeException;

	/**
	 * Matches the form above except that the fifth String is named GIOwner and a trailing EnumMap
	 * of groups is added. Leaving the EnumMap out selects the form above.
	 */
	public void instantiateAndRelinkFiles(String user, String hname,
			String ohome, String nodes, String GIOwner, boolean reuse,
			Version version, String[] nname, RemoteUserInfo userInfo,
			String nodeList, EnumMap<OracleGroupsEnum, String> groupMap)
			throws SoftwareHomeException;

	public void instantiateAndRelinkFiles(String user, String hname,
			String ohome, String nodeT, String nname, boolean reuse,
			Version version, String[] inventoryNodes,
			RemoteUserInfo userInfo, String nodeName, String addLocal,
			String idlePatches) throws SoftwareHomeException;

	/**
	 * Extends the four-argument attachHome with a String[] of nodes and RemoteUserInfo.
	 */
	void attachHome(String homeName, String homePath, String user,
			boolean ignoreNMError, String[] homeNodes,
			RemoteUserInfo remoteUserInfo)
			throws SoftwareHomeException;

	public void createDir(String path, String fullPath, String[] nodes,
			RemoteUserInfo remoteUserInfo) throws SoftwareHomeException;

	public void setDatabaseType(String databasename);

	public void setIsSingleNodeProv(boolean singleNodeProv);

	public void set11204TC(boolean versionI);

	/**
	 * Because this is a varargs method, a call with no sub-directories passes an empty subDirs
	 * array, not null.
	 */
	public String createPath(String path, String... subDirs);

	/**
	 * Takes the whole AdminHelperException rather than only its message text.
	 */
	public boolean isWarningOnly(AdminHelperException warntext);

	void updateNodeList(String homePath, String hostName, String[] nodes,
			boolean freshInstall, boolean logging, RemoteUserInfo userInfo)
			throws SoftwareHomeException;

	public void setRemClusterOrNode(String nodeName, boolean remClusterOrNode);
}
