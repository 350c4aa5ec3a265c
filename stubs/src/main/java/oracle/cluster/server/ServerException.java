package oracle.cluster.server;

import oracle.cluster.common.ManageableEntityException;

/**
 * Stand-in for the cluster software's ServerException: a server (node) is not known or cannot be
 * changed.
 */
public class ServerException extends ManageableEntityException
{
    private static final long serialVersionUID = 1L;

    public ServerException(String msg)
    {
        super(msg);
    }

    public ServerException(Throwable cause)
    {
        super(cause);
    }

    public ServerException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
