package oracle.cluster.remote;

/**
 * Stand-in for the cluster software's failure to set up a copy listener (the file is missing or no
 * socket could be opened).
 */
public class CopyListenerException extends Exception
{
    public CopyListenerException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
