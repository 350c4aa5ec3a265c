package oracle.cluster.crs;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's RelocateException: a resource could not be relocated.
 */
public class RelocateException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public RelocateException(String msg)
    {
        super(msg);
    }

    public RelocateException(Throwable cause)
    {
        super(cause);
    }

    public RelocateException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
