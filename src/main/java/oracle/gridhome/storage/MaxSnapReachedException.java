/*
 * Declared by ACFSSnapShot.create so callers can catch a full snapshot count apart from other
 * storage failures. It forwards the key and arguments to GHStorageException.
 */
package oracle.gridhome.storage;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * A snapshot could not be created because the file system already holds the most snapshots it
 * can.
 */
public class MaxSnapReachedException extends GHStorageException
{
    private static final long serialVersionUID = 1L;

    public MaxSnapReachedException(MessageKey key, Object... args)
    {
        super(key, args);
    }
}
