/*
 * Wraps one path and acts on it either locally or across cluster nodes. It reads and writes the
 * file with plain Java I/O, creates and removes directories through a super-user helper request or
 * a remote command runner, and copies or probes the file through ClusterCmd. The path is fixed at
 * construction and is the only state shared by the operations. Checked failures from the
 * underlying libraries are traced and rethrown wrapped in FileAndDirectoryException, so callers
 * mostly handle one exception type.
 */
package oracle.gridhome.impl.common;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

public class FileAndDirectoryUtil
{

	/**
	 * The single target of every operation. It is not validated here, so a bad or null path only
	 * shows up when an operation uses it.
	 */
	private String m_path = null;
	
	/**
	 * Public class that provides a handle to a directory or file in the local filesystem.
	 * @param path
	 */
	public FileAndDirectoryUtil(String path)
	{
		m_path = path;
	}

	/**
	 * Returns the contents of the local file
	 * @return String
	 * @throws FileAndDirectoryException
	 */
	public String readFile() throws FileAndDirectoryException
	{
		try
		{
			// Loads the whole file into memory and decodes it with the platform default charset,
			// so a file in another encoding may decode differently.
			byte[] encoded = Files.readAllBytes(Paths.get(m_path));
			return new String(encoded, Charset.defaultCharset());
		}
		catch (IOException ioe)
		{
			Trace.out("IOException: " + ioe.getMessage());
			// Only IOException is wrapped; unchecked exceptions pass through to the caller
			// unchanged.
			throw new FileAndDirectoryException(ioe);
		}
	}

	/**
	 * Writes the input String to the local file
	 * @param javaStr
	 * @throws FileAndDirectoryException
	 */
	public void writeFile(String javaStr) throws FileAndDirectoryException
	{
		PrintWriter out = null;
		try
		{
			// Opening a PrintWriter on a path creates the file or truncates an existing one, so
			// the previous contents are replaced by javaStr.
			out = new PrintWriter(m_path);
			out.print(javaStr);
			out.close();
		}
		catch (FileNotFoundException ioe)
		{
			Trace.out("IOException: " + ioe.getMessage());
			throw new FileAndDirectoryException(ioe);
		}
	}

	/**
	 * Creates the directory by submitting a "makedir" request to the GH_SRVMHELPER super-user
	 * helper on the local host only. The target nodes travel as one comma-joined argument, so for
	 * nodes {"n1","n2"} the arguments are {"makedir","n1,n2",path}.
	 */
	public void createDir(String userName, String[] nodeList) throws FileAndDirectoryException
	{
		String[] env = new String[0];
		/* Username is the caller; the command is run in SUPER USER mode
		 * passing the caller as a parameter.
		 */
		int timeout = 300;
		String cmd = null;
		try
		{
			List<String> localNodeList = new ArrayList<String>();
			String localHostName = new Util().getLocalHostName();
			localNodeList.add(localHostName);
			StringBuilder sb = null;
			// nodeList must be non-empty: with no entries sb stays null, and the trace call below
			// throws NullPointerException, which is not wrapped.
			for(final String node : nodeList)
			{
				if(sb == null)
				{
					sb = new StringBuilder(node);
				}
				else
				{
					sb.append("," + node);
				}
			}
			Trace.out("nodeList: " + sb.toString());
			Trace.out("userName: " + userName);
			SuperUserCmd su = new SuperUserCmd();
			
			cmd = "makedir";
			String[] cmdArgs =
			{ cmd, sb.toString(), m_path };
			su.submit(userName, localNodeList, 
					"GH_SRVMHELPER", cmdArgs);
		}
		catch (AdminHelperException e)
		{
			Trace.out("AdminHelperException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
		catch (UtilException e)
		{
			Trace.out("UtilException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
		catch (SoftwareModuleException e)
		{
			Trace.out("SoftwareModuleException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
		catch (NotExistsException e)
		{
			Trace.out("NotExistsException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
	}

	/**
	 * Runs "/bin/mkdir -p path" directly on every node in nodeList through the remote runner
	 * instead of the helper. With -p, missing parent directories are created and an existing
	 * directory is not an error.
	 */
	public void createDir(String userName, String[] nodeList, RemoteUserInfo uinfo) throws FileAndDirectoryException, CompositeOperationException
	{
		String[] env = new String[0];
		int timeout = 300;
		// Splitting on whitespace yields exactly {"/bin/mkdir", "-p"}, so the first element is the
		// program and the second is its first argument.
		String[] mkdirStr = "/bin/mkdir -p".split("\\s+");
		String cmd = mkdirStr[0];
		String[] cmdArgs =
		{ mkdirStr[1], m_path };
		try
		{
			RemoteFactory rFact = RemoteFactory.getInstance();
			ExecCommandNoUserEq execcmd = null;
			// For "root" the given RemoteUserInfo is used as-is. Any other name is passed
			// alongside it so the command runs as that user. A null userName throws
			// NullPointerException here.
			if(userName.equals("root")) // in case of root, we use the 
				                        // given RemoteUserInfo object directly
			{
				
				RemoteArgs remArgs = new RemoteArgs(uinfo);
				execcmd = rFact.getExecCommandNoUserEq(remArgs);
			}
			else
			{
				// Run as the given user with the given RemoteUserInfo object.
				execcmd = rFact.getExecCommandNoUserEq(uinfo, userName);
			}
			execcmd.runCmd(cmd, cmdArgs, env, nodeList, timeout);
		}
		catch (ExecException e)
		{
			Trace.out("ExecException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
		catch (InvalidArgsException e)
		{
			Trace.out("InvalidArgsException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
	}

	/**
	 * Convenience form that targets only the local host and goes through the super-user helper
	 * path.
	 */
	public void createDir(String userName) throws FileAndDirectoryException
	{
		try
		{
			String localNode = new Util().getLocalHostName();
			String[] nodeList =
			{ localNode };
			createDir(userName, nodeList);
		}
		catch (UtilException e)
		{
			Trace.out("UtilException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
	}

	
	/**
	 * Deletes through the helper's "deleteDir" request. As in createDir, nodeList must be
	 * non-empty, or building the comma-joined list fails.
	 */
	public void removeDir(String userName, String[] nodeList) 
			throws FileAndDirectoryException
	{
		String[] env = new String[0];
		int timeout = 5000;
		String cmd = null;
		try
		{
			List<String> localNodeList = new ArrayList<String>();
			String localHostName = new Util().getLocalHostName();
			localNodeList.add(localHostName);
			StringBuilder sb = null;
			for(final String node : nodeList)
			{
				if(sb == null)
				{
					sb = new StringBuilder(node);
				}
				else
				{
					sb.append("," + node);
				}
			}
			Trace.out("nodeList: " + sb.toString());
			Trace.out("userName: " + userName);
			SuperUserCmd su = new SuperUserCmd();
			cmd = "deleteDir";
			
			String[] cmdArgs = new String[3];
			
			cmdArgs[0] = cmd;
			cmdArgs[2] = m_path;
			
			// With no user, the node slot holds the literal "+null" and the request is submitted
			// to every node in nodeList, so each node runs its own process. Otherwise a single
			// local submission carries the comma-joined node list.
			if (null == userName)
			{
				Trace.out("Executing as root user, forking separate process on each node");
				cmdArgs[1] = "+null";
				su.submit(userName, Arrays.asList(nodeList), 
						"GH_SRVMHELPER", cmdArgs);
			} else {
				Trace.out("Executing the delete operation as " + userName);
				cmdArgs[1] = sb.toString();
				su.submit(userName, localNodeList, 
						"GH_SRVMHELPER", cmdArgs);
			}
		}
		catch (AdminHelperException e)
		{
			Trace.out("AdminHelperException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
		catch (UtilException e)
		{
			Trace.out("UtilException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
		catch (SoftwareModuleException e)
		{
			Trace.out("SoftwareModuleException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
		catch (NotExistsException e)
		{
			Trace.out("NotExistsException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
	}
	
	/**
	 * Calls the private method, removeDir to remove the 
	 * directory with the help of 
	 * rm -rf [directory tree]
	 * and pass a third argument removeDirTree, as true
	 */
	public void removeDirTree(String[] nodeList, RemoteUserInfo uinfo) throws FileAndDirectoryException, CompositeOperationException
	{
		removeDir(nodeList, uinfo, true);
	}
	
	/**
	 * Calls the private method, removeDir to remove the empty 
	 * directory with the help of /bin/rmdir and pass a third argument 
	 * removeDirTree, as false. This deletes only the empty directory
	 */
	public void removeDir(String[] nodeList, RemoteUserInfo uinfo) throws FileAndDirectoryException, CompositeOperationException
	{
		removeDir(nodeList, uinfo, false);
	}
	
	/**
	 * Unlike createDir, there is no per-user branch: the command always runs with RemoteArgs built
	 * from uinfo, on every node in nodeList.
	 */
	private void removeDir(String[] nodeList, RemoteUserInfo uinfo, final boolean removeDirTree) throws FileAndDirectoryException, CompositeOperationException
	{
		String[] env = new String[0];
		int timeout = 5000;
		String cmd = "/bin/rmdir";
		String[] cmdArgs = null;
		// The tree form uses "rm -rf", which removes the path and everything under it. The default
		// form uses rmdir with just the path, which fails unless the directory is empty.
		if (removeDirTree)
		{
			Trace.out("Deleting the entire directory tree with/without files");
			cmd = "/bin/rm";
			cmdArgs = new String[2];
			cmdArgs[0] = "-rf";
			cmdArgs[1] = m_path;
		} else
		{
			cmdArgs = new String[1];
			cmdArgs[0] = m_path;
		}
		try
		{
			RemoteFactory rFact = RemoteFactory.getInstance();
			
			RemoteArgs remArgs = new RemoteArgs(uinfo);
			ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(remArgs);
			execcmd.runCmd(cmd, cmdArgs, env, nodeList, timeout);
		}
		catch (ExecException e)
		{
			Trace.out("ExecException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
		catch (InvalidArgsException e)
		{
			Trace.out("InvalidArgsException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
	}

	/**
	 * Copies m_path to destFile on this same host, resolving the local host name first.
	 * UtilException from that lookup is wrapped like ClusterException.
	 */
	public void copyLocal(String destFile) throws FileAndDirectoryException
	{
		try
		{
			Trace.out("Copying " + m_path + " to destination " + destFile + "...");
			ClusterCmd clusterCmd = new ClusterCmd();
			String localHostName = new Util().getLocalHostName();
			clusterCmd.copyFileToNode(m_path, localHostName, destFile, true);
		}
		catch (ClusterException e)
		{
			Trace.out("ClusterException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
		catch (UtilException ce)
		{
			Trace.out("UtilException: " + ce.getMessage());
			throw new FileAndDirectoryException(ce);
		}
	}

	/**
	 * Copies m_path to the given nodes, keeping the same path on each; ClusterCmd receives no
	 * separate destination.
	 */
	public void copyFileToNodes(String[] nodes) throws FileAndDirectoryException
	{
		try
		{
			Trace.out("Copying " + m_path + "...");
			ClusterCmd clusterCmd = new ClusterCmd();
			clusterCmd.copyFileToNodes(m_path, nodes);
		}
		catch (ClusterException e)
		{
			Trace.out("ClusterException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
	}
	
	/**
	 * Copies m_path to destFile on all cluster nodes; ClusterCmd resolves the node list itself.
	 */
	public void copyCluster(String destFile) throws FileAndDirectoryException
	{
		try
		{
			Trace.out("Copying " + m_path + " to " + destFile + " on all nodes in the cluster ...");
			ClusterCmd clusterCmd = new ClusterCmd();
			clusterCmd.copyFileCluster(m_path, destFile);
		}
		catch (ClusterException e)
		{
			Trace.out("ClusterException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
	}
	
	/**
	 * Same as the destination form but keeps m_path as the destination on every node.
	 */
	public void copyCluster() throws FileAndDirectoryException
	{
		try
		{
			Trace.out("Copying " + m_path + " to all nodes in the cluster ...");
			ClusterCmd clusterCmd = new ClusterCmd();
			clusterCmd.copyFileCluster(m_path);
		}
		catch (ClusterException e)
		{
			Trace.out("ClusterException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
	}
	
	/**
	 * Returns ClusterCmd's answer for m_path on a single node; a failed check is thrown, not
	 * reported as false.
	 */
	public boolean exists(String node) throws FileAndDirectoryException
	{
		try
		{
			Trace.out("Checking if file exists at path " + m_path + " on node " + node + "...");
			ClusterCmd clusterCmd = new ClusterCmd();
			return clusterCmd.fileExists(node, m_path);
		}
		catch (ClusterException e)
		{
			Trace.out("ClusterException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
	}

	/**
	 * Copies the path from the given remote node to destFile, the reverse direction of copyLocal.
	 */
	public void copyFrom(String node, String destFile) throws FileAndDirectoryException
	{
		try
		{
			ClusterCmd clusterCmd = new ClusterCmd();
			clusterCmd.copyFileFromNode(node, m_path, destFile, true);
		}
		catch (ClusterException e)
		{
			Trace.out("ClusterException: " + e.getMessage());
			throw new FileAndDirectoryException(e);
		}
	}

}
