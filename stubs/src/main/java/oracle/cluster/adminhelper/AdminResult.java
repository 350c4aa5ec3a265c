package oracle.cluster.adminhelper;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the cluster software's outcome of a privileged helper action on one node: the exit
 * status, the output lines (null when the action printed nothing) and the whole message.
 */
public class AdminResult
{
    private final int m_status;
    private final List<String> m_output;

    AdminResult(int status, String[] output)
    {
        m_status = status;
        m_output = output == null || output.length == 0 ? null : Arrays.asList(output);
    }

    public int getStatus()
    {
        return m_status;
    }

    public List<String> getOutput()
    {
        return m_output;
    }

    public String getMsg()
    {
        return m_output == null ? "" : String.join(System.lineSeparator(), m_output);
    }
}
