package oracle.cluster.gridhome.client;

/**
 * Stand-in for the cluster software's exception for an option or parameter string of an operation
 * that cannot be read.
 */
public class InvalidActionArgumentException extends Exception
{
    public InvalidActionArgumentException(String message)
    {
        super(message);
    }
}
