package oracle.cluster.jwccred.common;

/**
 * Stand-in for the cluster software's error of a client of its key and certificate store. Here
 * it reports that the cluster's TLS key material is not set up (see
 * oracle.cluster.jwccred.seckeys.KeytoolUtilFactory).
 */
public class ClientException extends Exception
{
    public ClientException(String msg)
    {
        super(msg);
    }

    public ClientException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
