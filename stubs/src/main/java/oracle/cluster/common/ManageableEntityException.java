package oracle.cluster.common;

/**
 * Stand-in for the cluster software's ManageableEntityException: failure of an operation on a
 * managed entity of the cluster (a resource, a node, a pool).
 */
public class ManageableEntityException extends CommonBaseException
{
    private static final long serialVersionUID = 1L;

    public ManageableEntityException(String msg)
    {
        super(msg);
    }

    public ManageableEntityException(Throwable cause)
    {
        super(cause);
    }

    public ManageableEntityException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
