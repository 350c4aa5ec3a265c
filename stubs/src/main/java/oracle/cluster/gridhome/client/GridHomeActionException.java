package oracle.cluster.gridhome.client;

/**
 * Stand-in for the cluster software's exception of the reply format and the client library: a
 * string that is no reply (GridHomeActionResult), or a value the client library cannot give.
 */
public class GridHomeActionException extends Exception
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
