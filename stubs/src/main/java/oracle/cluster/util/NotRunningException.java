package oracle.cluster.util;

import oracle.cluster.common.CommonBaseException;

/**
 * Stand-in for the cluster software's error that a resource is not running. Here the stand-ins
 * raise it with the message (and cause) of what they met.
 */
public class NotRunningException extends CommonBaseException
{
    public NotRunningException(String msg)
    {
        super(msg);
    }

    public NotRunningException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public NotRunningException(Throwable cause)
    {
        super(cause);
    }
}
