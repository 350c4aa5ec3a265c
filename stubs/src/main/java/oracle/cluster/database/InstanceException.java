package oracle.cluster.database;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's InstanceException: a database instance is not recorded or
 * cannot be changed.
 */
public class InstanceException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public InstanceException(String msg)
    {
        super(msg);
    }

    public InstanceException(Throwable cause)
    {
        super(cause);
    }

    public InstanceException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
