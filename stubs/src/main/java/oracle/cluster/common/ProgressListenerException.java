package oracle.cluster.common;

/**
 * Stand-in for the cluster software's ProgressListenerException: a progress listener could not be
 * opened or reached.
 */
public class ProgressListenerException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public ProgressListenerException(String msg)
    {
        super(msg);
    }

    public ProgressListenerException(Throwable cause)
    {
        super(cause);
    }

    public ProgressListenerException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
