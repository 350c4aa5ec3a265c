package oracle.cluster.remote;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.util.CompositeOperationException;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Stand-in for the cluster software's command runner that reaches nodes with given credentials
 * (no user equivalence). The cluster is this machine: the command runs here once for each node
 * named (once under this node's name when none is named) and the results are keyed by node. A
 * run that exits non-zero on any node raises CompositeOperationException with all the results.
 * The output lines also go to the node progress listener, if any. The command runs as the user
 * of this process; the credentials and the user to run as are kept but not switched to.
 */
public class ExecCommandNoUserEq
{
    protected final RemoteArgs m_args;

    ExecCommandNoUserEq(RemoteArgs args)
    {
        m_args = args;
    }

    public Map<String, CommandResult> runCmd(String cmd, String[] args, String[] env,
                                             String[] nodes)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        return runCmd(cmd, args, env, nodes, 0);
    }

    public Map<String, CommandResult> runCmd(String cmd, String[] args, String[] nodes,
                                             int timeout)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        return runCmd(cmd, args, null, nodes, timeout);
    }

    public Map<String, CommandResult> runCmd(String cmd, String[] args, String[] env,
                                             String[] nodes, int timeout, boolean isRemote,
                                             String remClusterOrNode)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        return runCmd(cmd, args, env, nodes, timeout);
    }

    /** @param timeout seconds per node, 0 for no limit */
    public Map<String, CommandResult> runCmd(String cmd, String[] args, String[] env,
                                             String[] nodes, int timeout)
        throws ExecException, InvalidArgsException, CompositeOperationException
    {
        if (cmd == null || cmd.trim().isEmpty())
        {
            throw new InvalidArgsException("no command to run");
        }
        String[] targets = nodes == null || nodes.length == 0
                           ? new String[] { oracle.cluster.stub.Settings.nodeName() } : nodes;
        Map<String, CommandResult> results = new LinkedHashMap<String, CommandResult>();
        boolean failed = false;
        for (String node : targets)
        {
            if (!LocalExec.isLocalNode(node))
            {
                throw new ExecException("node " + node + " is not a node of this cluster");
            }
            CommandResult res;
            try
            {
                res = LocalExec.run(cmd, args, env,
                                    m_args == null ? null : m_args.getStdin(), timeout);
            }
            catch (IOException e)
            {
                throw new ExecException(e.getMessage(), e);
            }
            NodeProgressListener lsnr = m_args == null ? null : m_args.getListener();
            if (lsnr != null)
            {
                for (String line : res.getOutputString())
                {
                    lsnr.progress(node, line);
                }
            }
            results.put(node, res);
            failed |= res.getOSErrCode() != 0;
        }
        if (failed)
        {
            Map<Object, NativeResult> all = new LinkedHashMap<Object, NativeResult>(results);
            Trace.out("%s failed on some node", cmd);
            throw new CompositeOperationException(cmd + " failed", all);
        }
        return results;
    }
}
