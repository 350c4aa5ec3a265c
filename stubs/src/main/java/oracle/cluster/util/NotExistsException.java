package oracle.cluster.util;

import oracle.cluster.common.ManageableEntityException;

/**
 * Stand-in for the cluster software's error that an entity (resource, disk group, volume, file
 * system, ...) does not exist. Here the stand-ins raise it with the message (and cause) of what
 * they met.
 */
public class NotExistsException extends ManageableEntityException
{
    public NotExistsException(String msg)
    {
        super(msg);
    }

    public NotExistsException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public NotExistsException(Throwable cause)
    {
        super(cause);
    }
}
