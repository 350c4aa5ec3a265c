package oracle.cluster.deployment.ractrans;

/**
 * Stand-in for the cluster software's failure of a file transfer to a node.
 */
public class RemoteFileOpException extends Exception
{
    public RemoteFileOpException(String message)
    {
        super(message);
    }

    public RemoteFileOpException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
