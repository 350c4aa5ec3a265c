package oracle.cluster.util;

import oracle.cluster.common.ManageableEntityException;

/**
 * Stand-in for the cluster software's error that a parallel command did not end in time. Here the
 * stand-ins raise it with the message (and cause) of what they met.
 */
public class ConcurrencyTimeoutException extends ManageableEntityException
{
    public ConcurrencyTimeoutException(String msg)
    {
        super(msg);
    }

    public ConcurrencyTimeoutException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public ConcurrencyTimeoutException(Throwable cause)
    {
        super(cause);
    }
}
