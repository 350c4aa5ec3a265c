/*
 * Lets callers of Volume.create catch a space shortage apart from other GHStorageException
 * failures. It only forwards a key and arguments to the keyed parent constructor.
 */
package oracle.gridhome.storage;

import oracle.ops.mgmt.nls.MessageKey;

/**
 * The disk group has less free space than the volume to be created needs.
 */
public class InsufficientSpaceException extends GHStorageException
{
    private static final long serialVersionUID = 1L;

    public InsufficientSpaceException(MessageKey key, Object... args)
    {
        super(key, args);
    }
}
