package oracle.cluster.common;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Stand-in for the root of the cluster software's checked exceptions: a message, given as text or
 * as a message ID with its arguments (formatted through MessageBundle), and an optional cause.
 */
public class CommonBaseException extends Exception
{
    private static final long serialVersionUID = 1L;

    public CommonBaseException(String msg)
    {
        super(msg);
    }

    public CommonBaseException(Throwable cause)
    {
        super(cause == null ? null : cause.getMessage(), cause);
    }

    public CommonBaseException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public CommonBaseException(MessageKey key, Object... args)
    {
        super(MessageBundle.getMessage(key, true, args));
    }
}
