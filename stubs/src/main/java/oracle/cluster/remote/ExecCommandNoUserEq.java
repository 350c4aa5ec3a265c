package oracle.cluster.remote;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.nfs.NFS;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.util.CompositeOperationException;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Stand-in for the cluster software's command runner that reaches nodes with given credentials
 * (no user equivalence). The cluster is this machine: the command runs here once for each node
 * named (once under this node's name when none is named; a further node of the settings key
 * remote.nodes is realized here too) and the results are keyed by node. The command and its
 * arguments, joined by blanks, are a line that /bin/sh runs, as the remote shell does with what
 * callers build for it ("-o rw,..." as one argument, quoted words). An NFS mount of
 * havip:export (mount -o ... havip:/path dir) or the unmount of such a mount goes through the
 * NFS stand-in (the mount point becomes a link to the exported directory), since this machine has
 * no NFS. A run that exits non-zero on any node raises CompositeOperationException with all the
 * results. The output lines also go to the node progress listener, if any. The command runs as
 * the user of this process; the credentials and the user to run as are kept but not switched to.
 */
public class ExecCommandNoUserEq
{
    private static final Pattern MOUNT = Pattern.compile(
        "\\S*/mount\\s+(?:-t\\s+nfs\\S*\\s+)?-o\\s+\\S+\\s+([^\\s:/]+):(/\\S*)\\s+(/\\S*)\\s*");
    private static final Pattern UMOUNT = Pattern.compile("\\S*/umount\\s+(/\\S*)\\s*");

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
        StringBuilder cmdLine = new StringBuilder(cmd.trim());
        for (String a : args == null ? new String[0] : args)
        {
            if (a != null)
            {
                cmdLine.append(' ').append(a);
            }
        }
        for (String node : targets)
        {
            if (!LocalExec.isRealizedNode(node))
            {
                throw new ExecException("node " + node + " is not a node of this cluster");
            }
            CommandResult res;
            try
            {
                res = nfsMount(cmdLine.toString());
                if (res == null)
                {
                    res = LocalExec.runLine(cmdLine.toString(), env,
                                            m_args == null ? null : m_args.getStdin(), timeout);
                }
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

    /** The result of an NFS mount or unmount of the line; null when the line is neither. */
    private static CommandResult nfsMount(String line)
    {
        Matcher mount = MOUNT.matcher(line);
        Matcher umount = UMOUNT.matcher(line);
        boolean isMount = mount.matches();
        if (!isMount && !(umount.matches() && Files.isSymbolicLink(Paths.get(umount.group(1)))))
        {
            return null;
        }
        CommandResult res = new CommandResult();
        try
        {
            Trace.out("NFS stand-in runs: " + line);
            if (isMount)
            {
                NFS.mount(mount.group(1), mount.group(2), mount.group(3));
            }
            else
            {
                NFS.unmount(umount.group(1));
            }
            res.setOutputString(new String[0]);
        }
        catch (NFSException e)
        {
            res.setOutputString(new String[] { e.getMessage() });
            res.setException(e);
            res.setOSErrCode(32);
        }
        res.setStatus(res.getOSErrCode() == 0);
        return res;
    }
}
