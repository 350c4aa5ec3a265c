package oracle.cluster.util;

import oracle.cluster.common.CommonBaseException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Stand-in for the cluster software's error that a name matches no constant of an enumeration.
 * Here the stand-ins raise it with the message (and cause) of what they met.
 */
public class EnumConstNotFoundException extends CommonBaseException
{
    public EnumConstNotFoundException(String msg)
    {
        super(msg);
    }

    public EnumConstNotFoundException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public EnumConstNotFoundException(Throwable cause)
    {
        super(cause);
    }

    /** The message of the message ID, formatted with args. */
    public EnumConstNotFoundException(MessageKey key, Object... args)
    {
        super(key, args);
    }
}
