/*
 * Builds and runs the command for each user action of an operation, and separately deletes the
 * copied action files. executeUserActions goes through the map once and picks target nodes from
 * the map value and isFirstNode. It builds the script and argument paths under baseDir and runs
 * each action through a new remote executor. cleanup is a separate call that removes the whole
 * directory. The only shared state is the progress listener given at construction.
 */
package oracle.gridhome.impl.swhome;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.RemoteListener;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.repository.UserAction;
import oracle.gridhome.repository.UserActionGetter;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs the user actions of an operation on the nodes and removes their files afterwards. The
 * files of a user action are in &lt;base dir&gt;/&lt;user action name&gt;/; its script is run as the
 * owner with the operation's arguments, followed by the path of its action file when it has
 * one. An action that runs on one node runs on the first node given. The scripts run through
 * the remote executor, with the remote user info when it is given.
 */
public class UserActionExec
{
    /**
     * Passed unchanged as the timeout argument of every runCmd call in executeUserActions.
     */
    private static final int TIMEOUT = 36000;

    /**
     * May be null; then the executor gets no RemoteListener, and CONTINUE failures go only to the
     * trace.
     */
    private ProgressListener m_plsnr;

    public UserActionExec(ProgressListener plsnr)
    {
        m_plsnr = plsnr;
    }

    /**
     * @param uaInfoMap each user action and whether it runs on all nodes
     */
    public void executeUserActions(Map<UserActionGetter, Boolean> uaInfoMap, String owner,
                                   String baseDir, String[] args, String[] nodes,
                                   RemoteUserInfo uinfo) throws SoftwareHomeException
    {
        // Passing TRUE means each action that runs on one node runs here, on nodes[0].
        executeUserActions(uaInfoMap, owner, baseDir, args, nodes, uinfo, Boolean.TRUE);
    }

    /**
     * As above; a user action that runs on one node runs only when isFirstNode is not FALSE,
     * so an operation that calls this once per node runs it once.
     */
    public void executeUserActions(Map<UserActionGetter, Boolean> uaInfoMap, String owner,
                                   String baseDir, String[] args, String[] nodes,
                                   RemoteUserInfo uinfo, Boolean isFirstNode)
        throws SoftwareHomeException
    {
        // Actions run in the map's iteration order; a failure whose setting is not CONTINUE throws
        // and leaves the later entries unrun.
        for (Map.Entry<UserActionGetter, Boolean> e : uaInfoMap.entrySet())
        {
            UserActionGetter ua = e.getKey();
            String[] targets;
            // The map value is unboxed, so a null value throws NullPointerException; true sends
            // the action to every node in nodes.
            if (e.getValue())
            {
                targets = nodes;
            }
            else if (Boolean.FALSE.equals(isFirstNode))
            {
                Trace.out("user action %s already ran on the first node", ua.getUserActionName());
                continue;
            }
            else
            {
                // nodes must be non-empty here, or nodes[0] throws ArrayIndexOutOfBoundsException.
                targets = new String[] { nodes[0] };
            }
            String dir = baseDir + File.separator + ua.getUserActionName();
            // Only the last name of the stored script path is kept, so a script stored as
            // /stage/x/run.sh for action A with baseDir /ua runs as /ua/A/run.sh.
            String script = dir + File.separator
                            + Paths.get(ua.getActionScript()).getFileName().toString();
            List<String> cmdArgs = new ArrayList<String>();
            // A null args array adds nothing, so the action file path, if there is one, becomes
            // the only argument.
            if (args != null)
            {
                cmdArgs.addAll(Arrays.asList(args));
            }
            if (ua.getActionFile() != null)
            {
                // The action file goes last, after all operation arguments, and is resolved by its
                // last name under the same action directory.
                cmdArgs.add(dir + File.separator
                            + Paths.get(ua.getActionFile()).getFileName().toString());
            }
            Trace.out("running user action %s: %s %s on %s", ua.getUserActionName(), script,
                      cmdArgs, Arrays.toString(targets));
            try
            {
                // A new executor is fetched for each action; the listener is wrapped only when one
                // was given.
                ExecCommandNoUserEq execCmd = RemoteFactory.getInstance().getExecCommandNoUserEq(
                    uinfo, owner, m_plsnr == null ? null : new RemoteListener(m_plsnr));
                execCmd.runCmd(script, cmdArgs.toArray(new String[0]), new String[0], targets,
                               TIMEOUT);
            }
            catch (ExecException | InvalidArgsException | CompositeOperationException ex)
            {
                // With OnError CONTINUE the failure is only reported and the loop moves to the
                // next action; any other setting wraps the cause and stops the loop.
                if (ua.getOnError() == UserAction.OnError.CONTINUE)
                {
                    String msg = "user action " + ua.getUserActionName() + " failed: "
                                 + ex.getMessage();
                    Trace.out(msg);
                    if (m_plsnr != null)
                    {
                        // Writes the same message the trace got, so the caller sees which action
                        // failed and why.
                        m_plsnr.write(msg);
                    }
                }
                else
                {
                    throw new SoftwareHomeException(ex);
                }
            }
        }
    }

    /**
     * Removes the directory of the user action files on the nodes: as owner through the
     * privileged helper, or through the remote executor with the remote user info.
     */
    public void cleanup(String owner, String uaDirPath, String[] nodes, RemoteUserInfo uinfo)
        throws SoftwareHomeException
    {
        Trace.out("removing user action files %s of %s on %s", uaDirPath, owner,
                  Arrays.toString(nodes));
        try
        {
            // Both branches remove the same path on all given nodes; owner is used only when uinfo
            // is null.
            FileAndDirectoryUtil dir = new FileAndDirectoryUtil(uaDirPath);
            if (uinfo == null)
            {
                dir.removeDir(owner, nodes);
            }
            else
            {
                dir.removeDirTree(nodes, uinfo);
            }
        }
        catch (FileAndDirectoryException | CompositeOperationException e)
        {
            // Failures from either branch are wrapped, so callers only handle
            // SoftwareHomeException.
            throw new SoftwareHomeException(e);
        }
    }
}
