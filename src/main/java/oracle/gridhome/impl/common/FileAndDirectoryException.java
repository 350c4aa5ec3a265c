/*
 * Wraps the failure of a file or directory action as a ManageableEntityException, keeping the
 * cause's message and the cause itself.
 */
package oracle.gridhome.impl.common;

import oracle.cluster.common.ManageableEntityException;

/**
 * Failure of a file or directory action of FileAndDirectoryUtil; carries the failure it wraps.
 */
public class FileAndDirectoryException extends ManageableEntityException
{
    private static final long serialVersionUID = 1L;

    public FileAndDirectoryException(Throwable cause)
    {
        super(cause.getMessage(), cause);
    }
}
