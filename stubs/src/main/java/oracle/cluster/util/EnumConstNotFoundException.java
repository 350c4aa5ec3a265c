package oracle.cluster.util;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Stand-in for the cluster software's error that a name matches no constant of an enumeration.
 * Here the stand-ins raise it with the message (and cause) of what they met. It is unchecked:
 * some callers of the enums' lookups catch it and others neither catch nor declare it.
 */
public class EnumConstNotFoundException extends RuntimeException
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
        super(MessageBundle.getMessage(key, true, args));
    }
}
