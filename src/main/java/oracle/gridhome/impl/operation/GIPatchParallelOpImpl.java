/*
 * Runs a Grid Infrastructure home patch root script on a set of nodes at the same time, one
 * command per node. The constructor reads the operation's parameters and arguments into fields.
 * move builds one GIPatchCommand per node, picking the LPM or plain constructor and either
 * listener info or RemoteUserInfo. parallelExecute submits every command through ParallelCommand
 * and collects each CommandResult by node name. Nodes whose status is false or whose OS error code
 * is non-zero are gathered, and their error strings are joined into one OperationException; if
 * none fail, a success output is returned.
 */
package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.concurrency.ParallelCommand;
import oracle.cluster.concurrency.ParallelCommandFactory;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.ConcurrencyException;
import oracle.cluster.util.ConcurrencyTimeoutException;
import oracle.gridhome.impl.swhome.OracleGIHomeImpl;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * This class contains classes and APIs which can be leveraged for executing
 * move for GI home during GI patching. The per-node commands are run in
 * parallel.
 * 
 */

class GIPatchParallelOpImpl extends BaseOperationImpl
{
	private String m_srcGIHome = null;

	private String m_destGIHome = null;

	private List<String> m_nodes = null;

	private RemoteUserInfo m_uInfo = null;

	/**
	 * True only when the USE_LPM parameter is exactly "TRUE" (case-sensitive); move uses it to
	 * choose between the LPM and plain command constructors.
	 */
	private boolean m_isLPM = false;

	private boolean m_nonRolling = false;

	private String m_agPath = null;

	private String m_auPath = null;

	private String m_pwcName = null;

	private String m_clNodes = null;

	private String m_dstHomeOwner = null;

	private String m_oracleBase = null;

	private String m_srcVer = null;

	private boolean m_rollBack = false;
	
	private boolean m_isCleanPID = false;

	// timeout for GI Patching command operations
	private static final int TIMEOUT = 6000;

	/**
	 * Reads every value whether LPM is on or not; the LPM-only values are checked for null or
	 * blank only later, when the LPM GIPatchCommand constructor runs.
	 */
	GIPatchParallelOpImpl(GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl,
			String params, String args) throws OperationException
	{
		super(ghOpCommImpl, msgBndl, params, args);

		String srcWCLPM = getParamValue(InternalParameter.USE_LPM.toString());

		m_isLPM = ((srcWCLPM != null) && (srcWCLPM.equals("TRUE")));

		m_agPath = getArgValue(GridHomeOption.AGPATH.toString());
		m_auPath = getArgValue(GridHomeOption.AUPATH.toString());
		m_pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
		m_clNodes = getParamValue(InternalParameter.CLUSTER_NODES.toString());
		m_dstHomeOwner = getParamValue(InternalParameter.DESTHOMEOWNER.toString());
		m_oracleBase = getParamValue(InternalParameter.ORACLE_BASE.toString());
		m_srcVer = getParamValue(InternalParameter.SRCHOME_VER.toString());
		// Only the presence of the argument counts: NONROLLING, ROLLBACK and CLEANPIDS become true
		// for any value, including an empty one, and false only when the argument is absent.
		m_nonRolling = ((getArgValue(GridHomeOption.NONROLLING.toString()) == null) ? false
				: true);
		m_rollBack = ((getArgValue(GridHomeOption.ROLLBACK.toString()) == null) ? false
				: true);
		m_isCleanPID = ((getArgValue(GridHomeOption.CLEANPIDS.toString()) == null) ? false
				: true);
	}

	/*
	 * This constructor also sets the remote user info
	 */
	GIPatchParallelOpImpl(GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl,
			RemoteUserInfo uInfo, String params, String args) throws OperationException
	{
		this(ghOpCommImpl, msgBndl, params, args);

		// Set after the delegating constructor has read all other values; a non-null m_uInfo sends
		// move down the RemoteUserInfo branch instead of the listener-info branch.
		m_uInfo = uInfo;
	}

	/**
	 * Delegates with pre122 set to false.
	 */
	String move(String srcPath, String destPath, List<String> nodes, boolean isPrepatch)
			throws OperationException
	{

		return move(srcPath, destPath, nodes, false, isPrepatch);
	}

	/**
	 * An OperationException thrown by a GIPatchCommand constructor for a missing value is not
	 * caught here, so it leaves move before any command on any node has run.
	 */
	String move(String srcPath, String destPath, List<String> nodes, boolean pre122,
			boolean isPrepatch) throws OperationException
	{

		// cmdArr[i] is built for nodes.get(i), and parallelExecute depends on that pairing to map
		// each result back to nodesArr[i].
		GIPatchCommand[] cmdArr = new GIPatchCommand[nodes.size()];
		List<String> failedNodes = new ArrayList<String>();
		Map<String, CommandResult> resultMap = new HashMap<String, CommandResult>();

		try
		{
			// Without remote user info, the IPLSNR_INFO parameter is passed to every node's
			// command; with it, the same RemoteUserInfo is shared by all commands.
			if (m_uInfo == null)
			{
				String iPlsnrInfo = getParamValue(InternalParameter.IPLSNR_INFO.toString());

				for (int i = 0; i < nodes.size(); ++i)
				{
					// The LPM constructor adds checks on the new working copy name, agPath,
					// auPath, cluster nodes, destination home owner and Oracle base, so those must
					// all be non-blank when m_isLPM is true.
					cmdArr[i] = (m_isLPM ? new GIPatchCommand(srcPath, m_srcVer, m_pwcName,
							destPath, nodes.get(i), m_agPath, m_auPath,
							m_clNodes, m_dstHomeOwner, m_oracleBase, iPlsnrInfo,
							m_nonRolling, m_rollBack, m_isCleanPID, isPrepatch)
							: new GIPatchCommand(srcPath, m_srcVer, destPath, nodes.get(i),
									iPlsnrInfo, m_nonRolling, m_rollBack, isPrepatch));
				}

				Trace.out("Executing 'move gihome' in parallel ...");

				String[] nodesArr = new String[nodes.size()];
				// The array is already sized to the list, so toArray fills it and returns the same
				// array.
				nodesArr = nodes.toArray(nodesArr);

				parallelExecute(cmdArr, TIMEOUT, nodesArr, failedNodes, resultMap);

			} else
			{
				for (int i = 0; i < nodes.size(); ++i)
				{
					cmdArr[i] = (m_isLPM ? new GIPatchCommand(srcPath, m_srcVer, m_pwcName,
							destPath, nodes.get(i), m_agPath, m_auPath,
							m_clNodes, m_dstHomeOwner, m_oracleBase, m_uInfo,
							m_nonRolling, m_rollBack, m_isCleanPID, isPrepatch)
							: new GIPatchCommand(srcPath, m_srcVer, destPath, nodes.get(i),
									m_uInfo, m_nonRolling, m_rollBack, isPrepatch));
				}

				Trace.out("Executing 'move gihome' in parallel ...");

				String[] nodesArr = new String[nodes.size()];
				nodesArr = nodes.toArray(nodesArr);

				parallelExecute(cmdArr, TIMEOUT, nodesArr, failedNodes, resultMap);
			}

			// Each failed node has a CommandResult in resultMap, because parallelExecute stores
			// every node's result before deciding whether it failed.
			if (!failedNodes.isEmpty())
			{
				StringBuilder errMsg = new StringBuilder();

				for (String failedNode : failedNodes)
				{
					Trace.out("rootcrs patch command failed on node %s", failedNode);

					CommandResult cr = resultMap.get(failedNode);

					Trace.out("exit status for node %s is %s",
							new Object[] { failedNode, Integer.valueOf(cr.getOSErrCode()) });

					// Error strings are joined one per line; for example, two failed nodes give a
					// message of two lines in the order they failed.
					errMsg.append(cr.getErrorString());
					errMsg.append("\n");
				}

				throw new OperationException(errMsg.toString());
			}

		} catch (ConcurrencyException | ConcurrencyTimeoutException e)
		{
			// Concurrency and timeout failures of the parallel run are wrapped as
			// OperationException, so callers handle a single exception type.
			Trace.out("failed to execute rootcrs command due to %s : %s", new Object[] {
					e.getClass().getName(), e.getMessage() });
			throw new OperationException(e);
		} catch (CompositeOperationException e)
		{
			Trace.out("failed to execute rootcrs command due to %s : %s", new Object[] {
					e.getClass().getName(), e.getMessage() });
			throw new OperationException(e);
		}
		// Reached only when no node failed; the success output carries an empty string array.
		return GridHomeActionResult.genSuccessOutput(new String[0]);
	}

	// Inner class for executing the movement operation
	class GIPatchCommand extends Command
	{
		private String m_srcPath = null;

		private String m_destPath = null;

		private String m_node = null;

		private RemoteUserInfo m_uInfo = null;

		private String m_srcVer = null;

		private boolean m_isLPM = false;

		private boolean m_nonRolling = false;

		private String m_agPath = null;

		private String m_auPath = null;

		private String m_pwcName = null;

		private String m_clNodes = null;

		private String m_dstHomeOwner = null;

		private String m_oracleBase = null;

		/**
		 * Stays null in the constructors that take RemoteUserInfo, which pass (String) null into
		 * the base constructor.
		 */
		private String m_iPlsnrInfo = null;

		private boolean m_rollBack = false;
		
		private boolean m_isCleanPID = false;
		
		private boolean m_isPrepatch = false;
		
		/**
		 * Checks srcPath, srcVer, destPath and node in that order and reports only the first blank
		 * one. iPlsnrInfo is not checked and may be null.
		 */
		GIPatchCommand(String srcPath, String srcVer, String destPath, String node,
				String iPlsnrInfo, boolean nonRolling, boolean rollBack, boolean isPrepatch)
				throws OperationException
		{
			if (srcPath == null || srcPath.trim().isEmpty())
			{
				throw new OperationException(m_msgBndl.getMessage("1069", true,
						new Object[] { "GIPatchCmd-setSrcPath-1" }));
			} else if ((srcVer == null) || srcVer.trim().isEmpty())
			{
				throw new OperationException(m_msgBndl.getMessage("1069", true,
						new Object[] { "GIPatchCmd-setSrcVer-1" }));
			} else if ((destPath == null) || (destPath.trim().isEmpty()))
			{
				throw new OperationException(m_msgBndl.getMessage("1069", true,
						new Object[] { "GIPatchCmd-setDstPath-1" }));
			} else if ((node == null) || (node.trim().isEmpty()))
			{
				throw new OperationException(m_msgBndl.getMessage("1069", true,
						new Object[] { "GIPatchCmd-setNode-1" }));
			}

			m_srcPath = srcPath;
			m_srcVer = srcVer;
			m_destPath = destPath;
			m_node = node;
			m_iPlsnrInfo = iPlsnrInfo;
			m_nonRolling = nonRolling;
			m_rollBack = rollBack;
			m_isPrepatch = isPrepatch;

			// Each command gets its own CommandResult, which parallelExecute reads after the run
			// to decide whether this node failed.
			commandResult = new CommandResult();
		}

		/*
		 * Variant taking RemoteUserInfo instead of listener info.
		 */
		GIPatchCommand(String srcPath, String srcVer, String destPath, String node,
				RemoteUserInfo uInfo, boolean nonRolling, boolean rollBack, boolean isPrepatch)
				throws OperationException
		{
			// The (String) cast tells the compiler which overload to call, since a bare null would
			// match both the String and the RemoteUserInfo constructor.
			this(srcPath, srcVer, destPath, node, (String) null, nonRolling, rollBack, isPrepatch);

			// The base checks run first, so a blank path or node is reported before a missing
			// uInfo.
			if (uInfo == null)
			{
				throw new OperationException(m_msgBndl.getMessage("1069", true,
						new Object[] { "GIPatchCmd-uInfo-1" }));
			}

			m_uInfo = uInfo;
		}

		/*
		 * Constructor for LPM patching with listener info.
		 */
		GIPatchCommand(String srcPath, String srcVer, String pwcName, String destPath,
				String node, String agPath, String auPath, String clNodes,
				String dstHomeOwner, String oracleBase, String iPlsnrInfo,
				boolean nonRolling, boolean rollBack, boolean cleanpid, boolean isPrepatch)
				throws OperationException
		{
			// The shared checks run first, then the LPM-only checks in a fixed order; as with the
			// base constructor, only the first missing value is reported.
			this(srcPath, srcVer, destPath, node, iPlsnrInfo, nonRolling, rollBack, isPrepatch);

			if ((pwcName == null) || (pwcName.trim().isEmpty()))
			{
				throw new OperationException(m_msgBndl.getMessage("1069", true,
						new Object[] { "GIPatchCmd-pwcName-1" }));
			} else if ((agPath == null) || (agPath.trim().isEmpty()))
			{
				throw new OperationException(m_msgBndl.getMessage("1069", true,
						new Object[] { "GIPatchCmd-agPath-1" }));
			} else if ((auPath == null) || (auPath.trim().isEmpty()))
			{
				throw new OperationException(m_msgBndl.getMessage("1069", true,
						new Object[] { "GIPatchCmd-auPath-1" }));
			} else if ((clNodes == null) || (clNodes.trim().isEmpty()))
			{
				throw new OperationException(m_msgBndl.getMessage("1069", true,
						new Object[] { "GIPatchCmd-clNodes-1" }));
			} else if ((dstHomeOwner == null) || (dstHomeOwner.trim().isEmpty()))
			{
				throw new OperationException(m_msgBndl.getMessage("1069", true,
						new Object[] { "GIPatchCmd-dstHomeOwner-1" }));
			} else if ((oracleBase == null) || (oracleBase.trim().isEmpty()))
			{
				throw new OperationException(m_msgBndl.getMessage("1069", true,
						new Object[] { "GIPatchCmd-oracleBase-1" }));
			}

			// Only this constructor sets m_isLPM, so a command is LPM exactly when it was built
			// through this constructor or the one delegating to it.
			m_isLPM = true;
			m_agPath = agPath;
			m_auPath = auPath;
			m_pwcName = pwcName;
			m_clNodes = clNodes;
			m_dstHomeOwner = dstHomeOwner;
			m_oracleBase = oracleBase;
			m_isCleanPID = cleanpid;
		}

		/*
		 * Constructor for LPM patching with RemoteUserInfo.
		 */
		GIPatchCommand(String srcPath, String srcVer, String pwcName, String destPath,
				String node, String agPath, String auPath, String clNodes,
				String dstHomeOwner, String oracleBase, RemoteUserInfo uInfo,
				boolean nonRolling, boolean rollBack, boolean cleanpid, boolean isPrepatch)
				throws OperationException
		{
			// Passes no listener info, so this command carries only the RemoteUserInfo set below.
			this(srcPath, srcVer, pwcName, destPath, node, agPath, auPath, clNodes,
					dstHomeOwner, oracleBase, (String) null, nonRolling, rollBack,
					cleanpid, isPrepatch);

			if (uInfo == null)
			{
				throw new OperationException(m_msgBndl.getMessage("1069", true,
						new Object[] { "GIPatchCmd-uInfo-1" }));
			}

			m_uInfo = uInfo;
		}

		/*
		 * Note: Even if move returns error output, this function will not raise
		 * error as it does not check the output.
		 */
		public boolean execute()
		{
			// Does not throw; a failure is recorded as status false plus the exception in
			// commandResult, and parallelExecute treats false status as a failed node.
			try
			{
				Trace.out("Performing move operation on node %s ...", m_node);
				String result = move();
				Trace.out("Result of move : %s", result);
				commandResult.setOutputString(new String[] { result });
				commandResult.setStatus(true);

				return true;
			} catch (OperationException e)
			{
				Trace.out("failed to execute patching commands due to %s : %s", new Object[] {
						e.getClass().getName(), e.getMessage() });
				commandResult.setException(e);
				commandResult.setStatus(false);
			}

			return false;
		}

		String move() throws OperationException
		{
			try
			{
				Trace.out("Patching node %s ...", m_node);

				OracleGIHomeImpl gihomeImpl = new OracleGIHomeImpl(m_plsnr);
				// True when the BUG_NUMS_SAME parameter is present, with any value.
				boolean bugNumsEq = (getParamValue(InternalParameter.BUG_NUMS_SAME
						.toString()) != null);

				Trace.out("bugNumsEq: " + bugNumsEq);

				// Branch choice: LPM and not prepatch runs the long form with the prepatch flag
				// false; non-LPM and prepatch runs the short form with true; non-LPM and not
				// prepatch runs the short form with false. For LPM with prepatch, no script runs
				// and success is returned.
				if (m_isLPM && !m_isPrepatch)
				{
					Trace.out("LMP patching: executing 'rootcrs -postpatch' ...");

					// !m_nonRolling is passed, so the script gets a rolling flag that is true
					// unless NONROLLING was given.
					gihomeImpl.executePatchRootScript(m_srcPath, m_destPath, m_srcVer, false,
							m_node, m_uInfo, m_iPlsnrInfo, m_auPath, m_agPath, m_clNodes,
							m_dstHomeOwner, m_oracleBase, m_pwcName, !m_nonRolling,
							m_rollBack, bugNumsEq, m_isCleanPID);

				} else if (!m_isLPM && m_isPrepatch)
				{
					Trace.out("executing 'rootcrs -postpatch' ...");
					gihomeImpl.executePatchRootScript(m_srcPath, m_destPath, m_srcVer, true,
							m_node, m_uInfo, m_iPlsnrInfo, !m_nonRolling, m_rollBack,
							bugNumsEq);
				} else if (!m_isLPM && !m_isPrepatch)
				{
					Trace.out("executing 'rootcrs -postpatch' ...");
					gihomeImpl.executePatchRootScript(m_srcPath, m_destPath, m_srcVer, false,
							m_node, m_uInfo, m_iPlsnrInfo, !m_nonRolling, m_rollBack,
							bugNumsEq);
				}

				// Returned whenever executePatchRootScript does not throw; failures come only
				// through SoftwareHomeException, which is rethrown as OperationException.
				return GridHomeActionResult.genSuccessOutput(new String[0]);
			} catch (SoftwareHomeException e)
			{
				Trace.out("failed to execute patching commands due to %s : %s", new Object[] {
						e.getClass().getName(), e.getMessage() });
				throw new OperationException(e);
			}
		}

	};

	/**
	 * cmdArr and nodes must be index-aligned and the same length, since nodes[i] names the result
	 * of cmdArr[i].
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void parallelExecute(Command[] cmdArr, int timeout, String[] nodes,
			List<String> failedNodes, Map resultMap) throws ConcurrencyException,
			CompositeOperationException, ConcurrencyTimeoutException
	{
		// The same timeout and node list go to the factory, which builds one parallel executor for
		// all the commands.
		ParallelCommand threadExec = ParallelCommandFactory.getParallelCommand(cmdArr,
				timeout, nodes, new Version());

		// submit command for execution
		threadExec.submit();

		// Runs after submit returns and reads each command's result in array order, so results and
		// failures follow the order of the nodes.
		for (int i = 0; i < cmdArr.length; ++i)
		{
			CommandResult cr = cmdArr[i].getCommandResult();

			// Keyed by node name, so a node listed twice keeps only its last result, while
			// failedNodes may list it twice.
			resultMap.put(nodes[i], cr);

			Trace.out("OS Error code for node %s : %s",
					new Object[] { nodes[i], Integer.valueOf(cr.getOSErrCode()) });

			// A node fails when either check fails; for example, status true with OS error code 1
			// still marks the node as failed.
			if ((!cr.getStatus()) || (cr.getOSErrCode() != 0))
			{
				Trace.out("Command failed for node %s", nodes[i]);
				failedNodes.add(nodes[i]);
			}

		}
	}
}
