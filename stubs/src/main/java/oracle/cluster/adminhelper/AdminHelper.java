package oracle.cluster.adminhelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.ProgressListener;
import oracle.cluster.remote.LocalExec;
import oracle.cluster.stub.Settings;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Stand-in for the cluster software's privileged helper (the service that runs keyword actions as
 * root on the nodes). The node is this machine: the action's keyword names a program, which runs
 * here with the action's arguments, once per node. The program is the one the settings name for
 * the keyword (key adminhelper.&lt;KEYWORD&gt;), else &lt;crs.home&gt;/bin/&lt;KEYWORD&gt;, else, for
 * the actions whose arguments are those of a system command, that command (GH_Chowner: chown,
 * GH_Chmode: chmod, GH_ExecRootScript: sh, which runs the script named), else the helper does
 * the action itself here (AdminActions: the srvm helper's actions, the tools' effects on the
 * recorded state and files, the storage actions); another keyword fails with
 * AdminHelperException. The language and
 * trace settings the caller appends to the arguments (LANG=, NLS_LANG=, SRVM_TRACING_ID=) go to
 * the program's environment. The result per node carries the real exit
 * status and output; its output lines also go to the progress listener unless output is off. A
 * non-zero status fails the action with the results (AdminHelperException), or, where the caller
 * counts exit code 2 as a warning and every failed node gave 2, warns with them
 * (AdminHelperWarningException).
 */
public class AdminHelper
{
    private static final String RESOURCE_NAME = "ora.adminhelper";

    AdminHelper()
    {
    }

    public String getAdminHelperResourceName()
    {
        return RESOURCE_NAME;
    }

    private static final Map<String, String> SYSTEM_COMMANDS = new LinkedHashMap<String, String>();
    static
    {
        SYSTEM_COMMANDS.put("GH_Chowner", "chown");
        SYSTEM_COMMANDS.put("GH_Chmode", "chmod");
        SYSTEM_COMMANDS.put("GH_ExecRootScript", "sh");
    }

    private static final String ENV_ARG = "(LANG|NLS_LANG|SRVM_TRACING_ID)=\\S*";

    private static String program(String keyword) throws AdminHelperException
    {
        String prog = Settings.get("adminhelper." + keyword);
        if (prog == null && Settings.get("crs.home") != null)
        {
            File f = new File(Settings.get("crs.home") + File.separator + "bin", keyword);
            if (f.canExecute())
            {
                prog = f.getPath();
            }
        }
        if (prog == null)
        {
            prog = SYSTEM_COMMANDS.get(keyword);
        }
        if (prog == null && AdminActions.handles(keyword))
        {
            return null;
        }
        if (prog == null)
        {
            throw new AdminHelperException("no helper program for action " + keyword
                                           + " on this node");
        }
        return prog;
    }

    /**
     * Runs action keyword with the first argc of args on each node (this machine).
     * @param warningIsExit2 exit code 2 is a warning: the results come in an
     *        AdminHelperWarningException
     */
    public Map<String, AdminResult> executeAction(String user, List<String> nodes, int timeout,
                                                  String keyword, int argc, String[] args,
                                                  ProgressListener plsnr, boolean warningIsExit2,
                                                  boolean isOutputOff)
        throws AdminHelperException
    {
        String prog = program(keyword);
        List<String> argv = new ArrayList<String>();
        List<String> env = new ArrayList<String>();
        for (String a : Arrays.copyOf(args, Math.min(argc, args.length)))
        {
            if (a == null)
            {
                continue;
            }
            // settings appended to an argument (the caller joins arguments past the tenth)
            String[] tok = a.trim().split("\\s+");
            int n = tok.length;
            while (n > 0 && tok[n - 1].matches(ENV_ARG))
            {
                n--;
            }
            env.addAll(Arrays.asList(tok).subList(n, tok.length));
            if (n == tok.length)
            {
                argv.add(a);
            }
            else if (n > 0)
            {
                argv.add(String.join(" ", Arrays.asList(tok).subList(0, n)));
            }
        }
        Map<String, AdminResult> results = new LinkedHashMap<String, AdminResult>();
        boolean failed = false;
        boolean warning = true;
        for (String node : nodes)
        {
            if (!LocalExec.isLocalNode(node))
            {
                throw new AdminHelperException("node " + node + " is not a node of this cluster");
            }
            AdminResult r;
            try
            {
                Trace.out("admin helper action %s as %s on %s", keyword, user, node);
                if (prog == null)
                {
                    r = AdminActions.run(keyword, user, node, argv);
                }
                else
                {
                    CommandResult c = LocalExec.run(prog, argv.toArray(new String[0]),
                                                    env.toArray(new String[0]), null, 0);
                    r = new AdminResult(c.getOSErrCode(), c.getOutputString());
                }
            }
            catch (IOException e)
            {
                throw new AdminHelperException(e);
            }
            if (plsnr != null && !isOutputOff && r.getOutput() != null)
            {
                for (String line : r.getOutput())
                {
                    plsnr.write(line);
                }
            }
            results.put(node, r);
            if (r.getStatus() != 0)
            {
                failed = true;
                warning &= warningIsExit2 && r.getStatus() == 2;
            }
        }
        if (failed && warning)
        {
            throw new AdminHelperWarningException("action " + keyword + " ended with warnings",
                                                  results);
        }
        if (failed)
        {
            throw new AdminHelperException("action " + keyword + " failed", results);
        }
        return results;
    }
}
