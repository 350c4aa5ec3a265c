package oracle.cluster.database;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's ServiceException: a database service is not recorded or
 * cannot be changed.
 */
public class ServiceException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public ServiceException(String msg)
    {
        super(msg);
    }

    public ServiceException(Throwable cause)
    {
        super(cause);
    }

    public ServiceException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
