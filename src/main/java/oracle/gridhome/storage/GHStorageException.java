/*
 * Hands GHCommonException one of three things: a ready string, a wrapped cause, or a text built by
 * MessageBundle.getMessage from a key and its arguments. Both keyed forms pass true as the second
 * argument.
 */
package oracle.gridhome.storage;

import oracle.gridhome.common.GHCommonException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Failure of a storage operation (volume, file system, snapshot, mount). The message is resolved
 * from the storage bundle (PrGs) when a key is given.
 */
public class GHStorageException extends GHCommonException
{
    private static final long serialVersionUID = 1L;

    public GHStorageException(String msg)
    {
        super(msg);
    }

    public GHStorageException(Throwable cause)
    {
        super(cause);
    }

    public GHStorageException(MessageKey key, Object... args)
    {
        super(MessageBundle.getMessage(key, true, args));
    }

    /**
     * Here args is a plain array placed after cause, not varargs, so callers must write it out,
     * e.g. new Object[] { name }. It reaches MessageBundle.getMessage the same way as in the form
     * above.
     */
    public GHStorageException(MessageKey key, Throwable cause, Object[] args)
    {
        super(MessageBundle.getMessage(key, true, args), cause);
    }
}
