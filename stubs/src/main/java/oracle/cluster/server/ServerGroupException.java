package oracle.cluster.server;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's ServerGroupException: a server pool cannot be read or
 * changed.
 */
public class ServerGroupException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public ServerGroupException(String msg)
    {
        super(msg);
    }

    public ServerGroupException(Throwable cause)
    {
        super(cause);
    }

    public ServerGroupException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
