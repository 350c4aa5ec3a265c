package oracle.ops.mgmt.cluster;

/**
 * Stand-in for the cluster software's exception for a node list that names no node or a node that is not of this cluster.
 */
public class InvalidNodeListException extends Exception
{
    public InvalidNodeListException(String message)
    {
        super(message);
    }

    public InvalidNodeListException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
