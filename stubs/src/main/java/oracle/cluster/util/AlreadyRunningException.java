package oracle.cluster.util;

import oracle.cluster.common.CommonBaseException;

/**
 * Stand-in for the cluster software's error that a resource to start runs already. Here the stand-
 * ins raise it with the message (and cause) of what they met.
 */
public class AlreadyRunningException extends CommonBaseException
{
    public AlreadyRunningException(String msg)
    {
        super(msg);
    }

    public AlreadyRunningException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public AlreadyRunningException(Throwable cause)
    {
        super(cause);
    }
}
