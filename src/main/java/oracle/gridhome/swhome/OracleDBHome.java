/*
 * Declares database-home operations on top of OracleHome: laying down and relinking a home,
 * creating and deleting databases, listing databases, and checking which run in or belong to a
 * home. A group of set methods takes creation settings one call at a time instead of as extra
 * parameters, such as server pools, cardinality, container database options and node lists.
 * Several methods restate OracleHome signatures with @Override, sometimes under other parameter
 * names. Java matches overrides by parameter types, so the meaning of each position comes from the
 * type order, not the names.
 */
package oracle.gridhome.swhome;

import java.util.EnumMap;
import java.util.List;

import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.gridhome.repository.StorageType;
import oracle.ops.mgmt.cluster.Version;

public interface OracleDBHome extends OracleHome {

	public void instantiateAndRelinkFiles(String homeName,
			String homePath, String oracleBase, String ownerName,
			String groupName, Version version,
			EnumMap<OracleGroupsEnum, String> groupMap)
			throws SoftwareHomeException;

	/**
	 * Same as the overload above, with a reuse flag inserted between groupName and version.
	 */
	public void instantiateAndRelinkFiles(String homeName,
			String homePath, String oracleBase, String ownerName,
			String groupName, boolean reuse, Version version,
			EnumMap<OracleGroupsEnum, String> groupMap)
			throws SoftwareHomeException;

	/**
	 * The two createDatabase forms both return a String. This one takes a database name, data file
	 * and log history values and a node. The next one takes only a home, a site name and a node
	 * list.
	 */
	public String createDatabase(String homeName, String DBName,
			String oracleHame, String datafile, String loghistory,
			String node, Version version) throws SoftwareHomeException;

	public String createDatabase(String oracleHome, String siteName,
			String nodeList, Version version) throws SoftwareHomeException;

	public void deleteDatabase(String dbName, String nodeName, String homeName,
			Version version) throws SoftwareHomeException;

	/**
	 * Overrides OracleHome's five-argument detachHome, where the two booleans are named remoteCMD
	 * and ignoreNMError; the same positions are named logging and updateInventory here.
	 */
	@Override
	void detachHome(String homeName, String homePath, String user,
			boolean logging, boolean updateInventory)
			throws SoftwareHomeException;

	@Override
	void detachHome(String homeName, String homePath)
			throws SoftwareHomeException;

	@Override
	void attachHome(String homeName, String homePath, String user)
			throws SoftwareHomeException;

	@Override
	void attachHome(String homeName, String homePath, String user,
			boolean logging) throws SoftwareHomeException;

	public void removeHome(String homeName, String homePath, String user,
			boolean failedInstall, Version version, StorageType storageType,
			String node) throws SoftwareHomeException;

	/**
	 * Overrides OracleHome.deleteHome, in which the third String is named user rather than node.
	 */
	@Override
	public void deleteHome(String homeName, String homepath, String node,
			Version version) throws SoftwareHomeException;

	public void setsrvpool(String srvpool);

	public void setNodelist(String nodelist);

	public void setdbpath(String dbpath)
			throws oracle.gridhome.swhome.SoftwareHomeException;

	public void setnewpool(String newpool);

	public void setpqpool(String pqpool);

	public void setnewpqpool(String newpqpool);

	public void setpqCardinality(String pqCardinality);

	public void settemplatepath(String templatepath)
			throws oracle.gridhome.swhome.SoftwareHomeException;

	public void setCardinality(String cardinality);

	public void setcontainerdb(boolean containerdb);

	public void setpdbprefix(String pdbprefix);

	public void setnumpdb(int numpdb);

	public List<String> getDatabaseNames(String oracleHome)
			throws oracle.gridhome.swhome.SoftwareHomeException;

	public String getOracleHome(String dbname)
			throws oracle.gridhome.swhome.SoftwareHomeException;

	public boolean isDBBelongsToDBHome(String dbname, String oracleHome)
			throws oracle.gridhome.swhome.SoftwareHomeException;

	public List<String> getRunningDBList(String oracleHome, Version version)
			throws oracle.gridhome.swhome.SoftwareHomeException;

	public String[] getClusterNodes()
			throws oracle.gridhome.swhome.SoftwareHomeException;

	@Override
	public void executeRootScript(String fileLoc)
			throws SoftwareHomeException;

	@Override
	public void createDir(String dir, String user)
			throws SoftwareHomeException;

	/**
	 * Overrides OracleHome.getPathPlatform(String nodeName); the single String is named path here.
	 */
	@Override
	public String getPathPlatform(String path)
			throws SoftwareHomeException;

	@Override
	public String getPathPlatform(String path, String user, String nodeName)
			throws SoftwareHomeException;

	@Override
	public String getBugNumbers(String dbHome, Version version, String nodeName)
			throws SoftwareHomeException;

	@Override
	public String getBugNumbers(String dbHome, Version version,
			String nodeName, boolean useOrachk)
			throws SoftwareHomeException;

	@Override
	void scrapeHome(String homeName, String homePath, String user,
			String nodeName, String OracleBase, Version version)
			throws SoftwareHomeException;

	void setStandAlone(boolean isStandAlone);

	void setRemoteUserInfo(RemoteUserInfo userInfo);

	public boolean isDBBelongsToDBHome(String dbname, String dbhome,
			String nodeName) throws SoftwareHomeException;

	public List<String> getDatabaseNames(String oracleHome, String node)
			throws SoftwareHomeException;

	public List<String> getRunningDBListSA(String oracleHome,
			List<String> nodeNames, String user) throws SoftwareHomeException;

	public boolean isRemote();

	public void setSiteName(String sitename);

	/**
	 * Separate from OracleHome's four-argument createDir, which also takes RemoteUserInfo. This
	 * form adds a node name and a String[] of nodes.
	 */
	public void createDir(String dir, String nodename, String[] nodes)
			throws SoftwareHomeException;

	public void setDbcaNodes(String nodelist);
}
