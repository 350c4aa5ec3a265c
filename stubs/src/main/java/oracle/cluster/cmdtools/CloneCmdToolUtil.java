package oracle.cluster.cmdtools;

import java.io.File;
import java.io.IOException;

import oracle.cluster.remote.LocalExec;
import oracle.ops.mgmt.command.CommandResult;

/**
 * Stand-in for the cluster software's runner of a home's clone tool: runs the tool (a path
 * relative to the home, e.g. its perl) here with the arguments and environment given; a
 * non-zero exit fails with the tool's output.
 */
public class CloneCmdToolUtil
{
    private final String m_tool;

    public CloneCmdToolUtil(String tool, String home)
    {
        m_tool = new File(tool).isAbsolute() ? tool : home + File.separator + tool;
    }

    public void executeLocally(String[] args, String[] env) throws CmdToolUtilException
    {
        CommandResult r;
        try
        {
            r = LocalExec.run(m_tool, args, env, null, 0);
        }
        catch (IOException e)
        {
            throw new CmdToolUtilException("cannot run " + m_tool + ": " + e.getMessage(), e);
        }
        if (r.getOSErrCode() != 0)
        {
            throw new CmdToolUtilException(m_tool + " failed (" + r.getOSErrCode() + "): "
                                           + String.join("\n", r.getOutputString()));
        }
    }
}
