package oracle.ops.mgmt.database;

/**
 * Stand-in for the cluster software's DatabaseException: a database of the older (pre-11.2)
 * configuration is not recorded.
 */
public class DatabaseException extends oracle.cluster.common.CommonBaseException
{
    private static final long serialVersionUID = 1L;

    public DatabaseException(String msg)
    {
        super(msg);
    }

    public DatabaseException(Throwable cause)
    {
        super(cause);
    }

    public DatabaseException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
