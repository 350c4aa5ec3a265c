package oracle.cluster.jwccred.common;

/**
 * Stand-in for the cluster software's credential store error. Here it reports a failure of the
 * file-backed credential store (oracle.cluster.jwccred.users.CRSCredManager) or of reading a
 * stored value.
 */
public class StoreException extends Exception
{
    public StoreException(String msg)
    {
        super(msg);
    }

    public StoreException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
