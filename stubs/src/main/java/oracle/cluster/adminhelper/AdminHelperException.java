package oracle.cluster.adminhelper;

import java.util.Collections;
import java.util.Map;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's failure of the privileged helper: the action could not be
 * run here (no program for its keyword, a node not of this cluster), or it ended with a non-zero
 * status on some node; then the per-node results come with it (getErrorMap).
 */
public class AdminHelperException extends SoftwareModuleException
{
    private final Map<String, AdminResult> m_errorMap;

    public AdminHelperException(String message)
    {
        this(message, Collections.<String, AdminResult>emptyMap());
    }

    public AdminHelperException(Throwable cause)
    {
        super(cause == null ? null : cause.getMessage(), cause);
        m_errorMap = Collections.emptyMap();
    }

    public AdminHelperException(String message, Map<String, AdminResult> errorMap)
    {
        super(message);
        m_errorMap = errorMap;
    }

    /** The result of each node of the failed action (empty when it did not run). */
    public Map<String, AdminResult> getErrorMap()
    {
        return m_errorMap;
    }
}
