package oracle.cluster.credentials;

/**
 * Stand-in for the cluster software's error of its credential helpers (CredentialsFactory).
 */
public class CredentialsException extends Exception
{
    public CredentialsException(String msg)
    {
        super(msg);
    }

    public CredentialsException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
