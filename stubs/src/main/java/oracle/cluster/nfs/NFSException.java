package oracle.cluster.nfs;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's NFS mount resource exception: the resource's record could
 * not be read or written, or its mount point could not be changed.
 */
public class NFSException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public NFSException(String msg)
    {
        super(msg);
    }

    public NFSException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
