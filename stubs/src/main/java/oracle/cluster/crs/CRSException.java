package oracle.cluster.crs;

import oracle.cluster.common.ManageableEntityException;

/**
 * Stand-in for the cluster software's CRSException: a failure on a recorded cluster resource.
 */
public class CRSException extends ManageableEntityException
{
    private static final long serialVersionUID = 1L;

    public CRSException(String msg)
    {
        super(msg);
    }

    public CRSException(Throwable cause)
    {
        super(cause);
    }

    public CRSException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
