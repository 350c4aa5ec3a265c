package oracle.ops.mgmt.nodeapps;

/**
 * Stand-in for the cluster software's IPAddressException: an address could not be checked.
 */
public class IPAddressException extends oracle.cluster.common.CommonBaseException
{
    private static final long serialVersionUID = 1L;

    public IPAddressException(String msg)
    {
        super(msg);
    }

    public IPAddressException(Throwable cause)
    {
        super(cause);
    }

    public IPAddressException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
