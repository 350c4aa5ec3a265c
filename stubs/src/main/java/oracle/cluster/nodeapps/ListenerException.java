package oracle.cluster.nodeapps;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's ListenerException: a listener is not recorded or cannot be
 * changed.
 */
public class ListenerException extends SoftwareModuleException
{
    private static final long serialVersionUID = 1L;

    public ListenerException(String msg)
    {
        super(msg);
    }

    public ListenerException(Throwable cause)
    {
        super(cause);
    }

    public ListenerException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
