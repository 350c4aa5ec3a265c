package oracle.ops.mgmt.has;

import oracle.cluster.common.CommonBaseException;

/**
 * Stand-in for the cluster software's error of its node and home utilities (Util). Here it carries
 * the message (and cause) of the failure that the stand-in met.
 */
public class UtilException extends CommonBaseException
{
    public UtilException(String msg)
    {
        super(msg);
    }

    public UtilException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public UtilException(Throwable cause)
    {
        super(cause);
    }
}
