package oracle.cluster.gridhome.credentials;

/**
 * Stand-in for the cluster software's error of the provisioning credential wallet
 * (CredentialsFactory): a record that cannot be read, written or found.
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
