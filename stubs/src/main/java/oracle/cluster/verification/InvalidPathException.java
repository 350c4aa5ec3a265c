package oracle.cluster.verification;

/**
 * Stand-in for the cluster software's refusal of a path given to a verification check (missing or not a directory).
 */
public class InvalidPathException extends Exception
{
    public InvalidPathException(String message)
    {
        super(message);
    }

    public InvalidPathException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
