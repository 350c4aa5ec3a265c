/*
 * Declares Grid Infrastructure home operations on top of OracleHome: provisioning and copying
 * homes, running configuration tools and root scripts, patching, adding and deleting nodes,
 * deinstalling and updating the inventory. Many methods take a String[] of nodes together with
 * RemoteUserInfo. Several operations come as overloads that differ only in trailing parameters, so
 * the compile-time types of the arguments decide which one is called.
 */
package oracle.gridhome.swhome;

import java.util.Map;

import oracle.cluster.remote.RemoteUserInfo;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.CommandResult;

public interface OracleGIHome extends OracleHome {

	public void provisionHome(String homeName, String homepath, String node)
			throws SoftwareHomeException;

	/**
	 * This five-String form adds a node list and a logging value. The form below drops those two
	 * and takes filesToYank instead. A call with three Strings reaches the form above, and a call
	 * with four reaches the one below.
	 */
	public void provisionHome(String homeName, String homepath, String node,
			String nodeList, String logging) throws SoftwareHomeException;

	public void provisionHome(String homeName, String homePath,
			String nodeName, String filesToYank) throws SoftwareHomeException;

	@Override
	void scrapeHome(String homeName, String homePath, String nodeName,
			String filesNotToYank, String destHome, Version version)
			throws SoftwareHomeException;

	public void giConfig(String homeName, String homepath, String hostName,
			String configToolCmds, String nodeList, Version version,
			String[] grConfig, RemoteUserInfo userInfo)
			throws SoftwareHomeException;

	/**
	 * Returns a Map keyed by String. These two overloads have different parameter lists from
	 * OracleHome's executeRootScript forms, and that is what lets them return a Map while those
	 * return void.
	 */
	Map<String, CommandResult> executeRootScript(final String scriptPath,
			final String nodeList, final String[] nodes,
			final RemoteUserInfo userInfo, final String[] args)
			throws SoftwareHomeException;

	Map<String, CommandResult> executeRootScript(final String scriptPath,
			final String user, final String[] nodes,
			final RemoteUserInfo userInfo)
			throws SoftwareHomeException;

	public void executeRootpre(final String scriptPath,
			final String[] nodes, final RemoteUserInfo userInfo)
			throws SoftwareHomeException;

	public void executeConfigToolCommands(final String homepath,
			final String[] configToolCmds, final String node, final String user,
			final RemoteUserInfo userInfo, final boolean force,
			final Version version) throws SoftwareHomeException;

	public void copyHome(String srcLoc, String destLoc, String cvu,
			String node1, String[] nodeList, RemoteUserInfo userInfo)
			throws SoftwareHomeException;

	/**
	 * Differs from the next copyHome only by the trailing Version, so passing a Version selects
	 * this form. The fifth String is named gname here and nodeList there.
	 */
	public void copyHome(String srcLoc, String destLoc, String nodeName,
			String user, String gname, String[] nodeList,
			RemoteUserInfo userInfo, Version version)
			throws SoftwareHomeException;

	public void copyHome(String srcLoc, String destLoc, String nodeName,
			String homeName, String nodeList, String[] nodes,
			RemoteUserInfo userInfo)
			throws SoftwareHomeException;

	void remoteCopyGIHome(String oracleHome, String ownerName,
			String nodeList, String[] gArgs, RemoteUserInfo userInfo)
			throws SoftwareHomeException;

	String createConfigPropertyFile(String paramfile, String filename,
			boolean remove) throws SoftwareHomeException;

	void addRHPC(String giv, String logging, String[] nodelist,
			RemoteUserInfo userInfo, boolean rollingPatch, boolean addNode)
			throws SoftwareHomeException;

	void startRHPC(String nodeName, String[] nodes, RemoteUserInfo userInfo)
			throws SoftwareHomeException;

	/**
	 * The long form adds nodeName, saon, ntapGroup, pread, addNodeFlag, pnode and bool3 to the
	 * short form below. The flags force, bool1, bool2 and bool3 are all positional booleans, so
	 * swapping adjacent ones still compiles; callers must keep the declared order.
	 */
	public void executePatchRootScript(final String homePath,
			final String patchdir, final String patchList, boolean rolling,
			final String patchstage, RemoteUserInfo userInfo, final String logging,
			String nodeName, String saon, String ntapGroup, String pread,
			String addNodeFlag, String pnode, boolean force, boolean bool1,
			boolean bool2, boolean bool3)
			throws SoftwareHomeException;

	public void executePatchRootScript(final String homePath,
			final String patchdir, final String patchList, boolean rolling,
			final String patchstage, RemoteUserInfo userInfo, final String logging,
			boolean force, boolean bool1, boolean bool2)
			throws SoftwareHomeException;

	public void instantiateAddParams(final String ohome, final String node,
			final Version version, String nodeName, final String[] params,
			final String[] addNodes, final String[] instantiateAddParams)
			throws SoftwareHomeException;

	/**
	 * Compared with the form above, this one adds RemoteUserInfo after the user String. Otherwise
	 * both take a home, a node, a Version and three String arrays.
	 */
	public void instantiateAddParams(final String oracleHome, final String node,
			final Version version, String oUser,  RemoteUserInfo userInfo, final String[] params,
			final String[] addNodes, final String[] instantiateAddParams) throws SoftwareHomeException;

	public void deinstallGI(String oracleHome, String siteName, String node,
			String hnames, RemoteUserInfo userInfo, boolean logging,
			Version version) throws SoftwareHomeException;

	/**
	 * The first deinstallGI takes RemoteUserInfo with no String[]. This one adds three booleans
	 * after RemoteUserInfo, and the next one takes a single force flag, so the number of booleans
	 * chooses between these two.
	 */
	public void deinstallGI(String oracleHome, String siteName, String hnames,
			String hname, String[] gargs, RemoteUserInfo userInfo,
			boolean nouserMsg, boolean logging, boolean verbose,
			Version version) throws SoftwareHomeException;

	public void deinstallGI(String oracleHome, String siteName, String units,
			String hgri, String[] gargs, RemoteUserInfo userInfo,
			boolean force, Version version) throws SoftwareHomeException;

	public void executeDeconfigRootScript(String homepath, String[] nodes,
			RemoteUserInfo userInfo) throws SoftwareHomeException;

	public void unPinNodes(String nodeList, String[] nodes,
			RemoteUserInfo userInfo)
			throws SoftwareHomeException;

	public void deleteNode(String homePath, String host,
			String[] nodes, RemoteUserInfo userInfo) throws SoftwareHomeException;

	public void updateInvCRS(String hname, String ihtype, final String[] nodes,
			boolean cluster, boolean verbose, RemoteUserInfo userInfo, String info)
			throws SoftwareHomeException;

}
