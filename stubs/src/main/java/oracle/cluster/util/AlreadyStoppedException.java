package oracle.cluster.util;

import oracle.cluster.common.CommonBaseException;

/**
 * Stand-in for the cluster software's error that a resource to stop is stopped already. Here the
 * stand-ins raise it with the message (and cause) of what they met.
 */
public class AlreadyStoppedException extends CommonBaseException
{
    public AlreadyStoppedException(String msg)
    {
        super(msg);
    }

    public AlreadyStoppedException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public AlreadyStoppedException(Throwable cause)
    {
        super(cause);
    }
}
