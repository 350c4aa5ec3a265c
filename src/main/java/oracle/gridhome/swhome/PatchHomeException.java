/*
 * Wraps patching failures in a checked exception whose message comes either from a cause or from
 * MessageBundle.getMessage for a key and its arguments. The third form keeps both the resolved
 * message and the cause.
 */
package oracle.gridhome.swhome;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Failure while patching a home: finding its patches or running the SQL patch step. The message
 * is resolved from the bundle of the key's facility when a key is given.
 */
public class PatchHomeException extends Exception
{
    private static final long serialVersionUID = 1L;

    /**
     * Calls cause.getMessage() at once, so a null cause throws NullPointerException here, and a
     * cause without a message leaves this exception's message null.
     */
    public PatchHomeException(Throwable cause)
    {
        super(cause.getMessage(), cause);
    }

    public PatchHomeException(MessageKey key, Object... args)
    {
        super(MessageBundle.getMessage(key, true, args));
    }

    public PatchHomeException(Throwable cause, MessageKey key, Object... args)
    {
        super(MessageBundle.getMessage(key, true, args), cause);
    }
}
