package oracle.cluster.util;

import oracle.cluster.common.CommonBaseException;

/**
 * Stand-in for the cluster software's error that an identifier has no entry in a composite result.
 * Here the stand-ins raise it with the message (and cause) of what they met.
 */
public class NoSuchIdentifierException extends CommonBaseException
{
    public NoSuchIdentifierException(String msg)
    {
        super(msg);
    }

    public NoSuchIdentifierException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public NoSuchIdentifierException(Throwable cause)
    {
        super(cause);
    }
}
