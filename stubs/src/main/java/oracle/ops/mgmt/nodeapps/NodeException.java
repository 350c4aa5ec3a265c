package oracle.ops.mgmt.nodeapps;

/**
 * Stand-in for the cluster software's NodeException: a node is not part of the cluster.
 */
public class NodeException extends oracle.cluster.common.CommonBaseException
{
    private static final long serialVersionUID = 1L;

    public NodeException(String msg)
    {
        super(msg);
    }

    public NodeException(Throwable cause)
    {
        super(cause);
    }

    public NodeException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
