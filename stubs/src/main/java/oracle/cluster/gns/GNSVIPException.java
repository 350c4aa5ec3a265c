package oracle.cluster.gns;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's GNSVIPException: the GNS VIP is not configured.
 */
public class GNSVIPException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public GNSVIPException(String msg)
    {
        super(msg);
    }

    public GNSVIPException(Throwable cause)
    {
        super(cause);
    }

    public GNSVIPException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
