package oracle.cluster.util;

import oracle.cluster.common.CommonBaseException;

/**
 * Stand-in for the cluster software's error that a password could not be decrypted. Here the
 * stand-ins raise it with the message (and cause) of what they met.
 */
public class CryptoUtilException extends CommonBaseException
{
    public CryptoUtilException(String msg)
    {
        super(msg);
    }

    public CryptoUtilException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public CryptoUtilException(Throwable cause)
    {
        super(cause);
    }
}
