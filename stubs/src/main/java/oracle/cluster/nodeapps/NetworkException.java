package oracle.cluster.nodeapps;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's NetworkException: a network is not recorded.
 */
public class NetworkException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public NetworkException(String msg)
    {
        super(msg);
    }

    public NetworkException(Throwable cause)
    {
        super(cause);
    }

    public NetworkException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
