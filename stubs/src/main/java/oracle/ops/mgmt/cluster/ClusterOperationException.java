package oracle.ops.mgmt.cluster;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the cluster software's partial failure of an operation over several nodes: it
 * carries, per node, a status (0 success; the operation defines the others, 1 and 2 in the
 * checks of ClusterCmd), the error text and the exception of that node.
 */
public class ClusterOperationException extends Exception
{
    private final Map<String, Integer> m_status = new LinkedHashMap<String, Integer>();
    private final Map<String, Exception> m_errors = new LinkedHashMap<String, Exception>();

    public ClusterOperationException(String message)
    {
        super(message);
    }

    /** Records the outcome on one node; error may be null for a node without failure. */
    void setNodeResult(String node, int status, Exception error)
    {
        m_status.put(node, Integer.valueOf(status));
        if (error != null)
        {
            m_errors.put(node, error);
        }
    }

    public int getStatus(String node) throws NoSuchNodeException
    {
        Integer s = m_status.get(node);
        if (s == null)
        {
            throw new NoSuchNodeException("no result for node " + node);
        }
        return s.intValue();
    }

    public Exception getException(String node) throws NoSuchNodeException
    {
        getStatus(node);
        Exception e = m_errors.get(node);
        return e != null ? e : new Exception((String) null);
    }

    public String getErrorMessage(String node) throws NoSuchNodeException
    {
        return getException(node).getMessage();
    }
}
