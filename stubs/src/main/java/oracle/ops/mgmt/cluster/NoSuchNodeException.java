package oracle.ops.mgmt.cluster;

/**
 * Stand-in for the cluster software's exception for a per-node result asked for a node the operation did not cover.
 */
public class NoSuchNodeException extends Exception
{
    public NoSuchNodeException(String message)
    {
        super(message);
    }

    public NoSuchNodeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
