package oracle.cluster.adminhelper;

import java.util.Map;

/**
 * Stand-in for the cluster software's warning outcome of the privileged helper: the action ended
 * with exit code 2 where the caller counts that as a warning; the per-node results come with it.
 */
public class AdminHelperWarningException extends AdminHelperException
{
    public AdminHelperWarningException(String message, Map<String, AdminResult> errorMap)
    {
        super(message, errorMap);
    }

    /** The output of the nodes that warned, each line prefixed with its node. */
    public String getNodeOutputError()
    {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, AdminResult> e : getErrorMap().entrySet())
        {
            if (e.getValue().getStatus() != 0 && e.getValue().getOutput() != null)
            {
                for (String line : e.getValue().getOutput())
                {
                    if (sb.length() > 0)
                    {
                        sb.append(System.lineSeparator());
                    }
                    sb.append(e.getKey()).append(": ").append(line);
                }
            }
        }
        return sb.toString();
    }
}
