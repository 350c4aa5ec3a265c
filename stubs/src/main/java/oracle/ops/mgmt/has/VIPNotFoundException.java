package oracle.ops.mgmt.has;

import oracle.cluster.common.CommonBaseException;

/**
 * Stand-in for the cluster software's error for a virtual IP address that is not configured. Here
 * it carries the message (and cause) of the failure that the stand-in met.
 */
public class VIPNotFoundException extends CommonBaseException
{
    public VIPNotFoundException(String msg)
    {
        super(msg);
    }

    public VIPNotFoundException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public VIPNotFoundException(Throwable cause)
    {
        super(cause);
    }
}
