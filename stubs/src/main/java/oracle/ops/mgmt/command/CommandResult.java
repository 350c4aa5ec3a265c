package oracle.ops.mgmt.command;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Stand-in for the cluster software's result of one command run on one node: its success flag,
 * exit code, output lines and error. Filled from a real local process run or by a Command.
 */
public class CommandResult extends NativeResult
{
    private boolean m_status;

    public boolean getStatus()
    {
        return m_status;
    }

    public void setStatus(boolean status)
    {
        m_status = status;
    }

    /** The whole output as one string (its lines joined by new lines). */
    public String[] getResultString()
    {
        return new String[] { String.join("\n", m_output) };
    }

    /** The error: the exception's message, else the output of a failed run. */
    public String getErrorString()
    {
        if (m_exception != null && m_exception.getMessage() != null)
        {
            return m_exception.getMessage();
        }
        return m_status && m_osErrCode == 0 ? "" : String.join("\n", m_output);
    }
}
