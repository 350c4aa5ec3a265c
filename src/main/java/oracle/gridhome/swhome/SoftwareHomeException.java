/*
 * A checked exception whose message is a plain string, a cause's message, or a key resolved with
 * its arguments through MessageBundle.getMessage, optionally kept alongside the cause.
 */
package oracle.gridhome.swhome;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Failure of an action on a software home. The message is resolved from the bundle of the key's
 * facility when a key is given.
 */
public class SoftwareHomeException extends Exception
{
    private static final long serialVersionUID = 1L;

    public SoftwareHomeException(String msg)
    {
        super(msg);
    }

    /**
     * Reads cause.getMessage() immediately, so passing null throws NullPointerException here, and
     * a cause whose message is null gives this exception a null message.
     */
    public SoftwareHomeException(Throwable cause)
    {
        super(cause.getMessage(), cause);
    }

    public SoftwareHomeException(MessageKey key, Object... args)
    {
        super(MessageBundle.getMessage(key, true, args));
    }

    public SoftwareHomeException(Throwable cause, MessageKey key, Object... args)
    {
        super(MessageBundle.getMessage(key, true, args), cause);
    }
}
