/*
 * Checked failure of a Transfer copy or ownership change, built from a message alone or from a
 * message with the underlying cause.
 */
package oracle.gridhome.impl.common;

import oracle.cluster.common.ManageableEntityException;

/**
 * Failure of a copy or of an ownership change made by Transfer.
 */
public class TransferException extends ManageableEntityException
{
    private static final long serialVersionUID = 1L;

    public TransferException(String msg)
    {
        super(msg);
    }

    public TransferException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
