package oracle.ops.mgmt.cluster;

/**
 * Stand-in for the cluster software's exception for the failure of a cluster command (a copy, a check or a command run on the nodes).
 */
public class ClusterException extends Exception
{
    public ClusterException(String message)
    {
        super(message);
    }

    public ClusterException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
