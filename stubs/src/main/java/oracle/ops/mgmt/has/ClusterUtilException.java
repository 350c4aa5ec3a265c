package oracle.ops.mgmt.has;

import oracle.cluster.common.CommonBaseException;

/**
 * Stand-in for the cluster software's error of its cluster facts utility (ClusterUtil). Here it
 * carries the message (and cause) of the failure that the stand-in met.
 */
public class ClusterUtilException extends CommonBaseException
{
    public ClusterUtilException(String msg)
    {
        super(msg);
    }

    public ClusterUtilException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public ClusterUtilException(Throwable cause)
    {
        super(cause);
    }
}
