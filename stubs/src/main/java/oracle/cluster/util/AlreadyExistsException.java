package oracle.cluster.util;

import oracle.cluster.common.CommonBaseException;

/**
 * Stand-in for the cluster software's error that an entity to create exists already. Here the
 * stand-ins raise it with the message (and cause) of what they met.
 */
public class AlreadyExistsException extends CommonBaseException
{
    public AlreadyExistsException(String msg)
    {
        super(msg);
    }

    public AlreadyExistsException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public AlreadyExistsException(Throwable cause)
    {
        super(cause);
    }
}
