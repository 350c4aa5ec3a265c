package oracle.cluster.gridhome.client;

/**
 * Stand-in for the cluster software's exception for an option or parameter string of an operation
 * that cannot be read. It is unchecked: the project declares and catches it in some places and lets
 * it pass in others.
 */
public class InvalidActionArgumentException extends RuntimeException
{
    public InvalidActionArgumentException(String message)
    {
        super(message);
    }
}
