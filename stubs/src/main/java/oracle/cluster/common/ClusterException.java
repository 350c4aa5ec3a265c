package oracle.cluster.common;

/**
 * Stand-in for the cluster software's ClusterException: the cluster's facts could not be read.
 */
public class ClusterException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public ClusterException(String msg)
    {
        super(msg);
    }

    public ClusterException(Throwable cause)
    {
        super(cause);
    }

    public ClusterException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
