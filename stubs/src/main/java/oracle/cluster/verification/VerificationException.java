package oracle.cluster.verification;

/**
 * Stand-in for the cluster software's failure of a verification check (for example the size of a directory).
 */
public class VerificationException extends Exception
{
    public VerificationException(String message)
    {
        super(message);
    }

    public VerificationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
