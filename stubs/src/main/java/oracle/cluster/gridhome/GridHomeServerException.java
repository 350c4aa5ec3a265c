package oracle.cluster.gridhome;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's exception of the server resource (GridHomeServer): a fact
 * of the server that cannot be read or recorded. Like the other module failures it is a
 * SoftwareModuleException.
 */
public class GridHomeServerException extends SoftwareModuleException
{
    public GridHomeServerException(String message)
    {
        super(message);
    }

    public GridHomeServerException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
