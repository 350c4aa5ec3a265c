package oracle.cluster.gridhome;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's exception of the client resource (GridHomeClient): a fact
 * of the client that cannot be read or recorded. Like the other module failures it is a
 * SoftwareModuleException.
 */
public class GridHomeClientException extends SoftwareModuleException
{
    public GridHomeClientException(String message)
    {
        super(message);
    }

    public GridHomeClientException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
