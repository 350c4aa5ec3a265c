package oracle.cluster.util;

import oracle.cluster.common.ManageableEntityException;

/**
 * Stand-in for the cluster software's error that a parallel command failed or was interrupted.
 * Here the stand-ins raise it with the message (and cause) of what they met.
 */
public class ConcurrencyException extends ManageableEntityException
{
    public ConcurrencyException(String msg)
    {
        super(msg);
    }

    public ConcurrencyException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public ConcurrencyException(Throwable cause)
    {
        super(cause);
    }
}
