package oracle.cluster.gns;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's GNSException: GNS is not configured or a GNS record is not
 * found.
 */
public class GNSException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public GNSException(String msg)
    {
        super(msg);
    }

    public GNSException(Throwable cause)
    {
        super(cause);
    }

    public GNSException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
