package oracle.cluster.gridhome.client;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's exception of the reply format and the client library: a
 * string that is no reply (GridHomeActionResult), or a value the client library cannot give. Like
 * the cluster software's other module failures it is a SoftwareModuleException.
 */
public class GridHomeActionException extends SoftwareModuleException
{
    public GridHomeActionException(String message)
    {
        super(message);
    }

    public GridHomeActionException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
