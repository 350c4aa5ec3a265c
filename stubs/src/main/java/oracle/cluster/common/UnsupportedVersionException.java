package oracle.cluster.common;

/**
 * Stand-in for the cluster software's UnsupportedVersionException: a version that the call does not
 * serve.
 */
public class UnsupportedVersionException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public UnsupportedVersionException(String msg)
    {
        super(msg);
    }

    public UnsupportedVersionException(Throwable cause)
    {
        super(cause);
    }

    public UnsupportedVersionException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
