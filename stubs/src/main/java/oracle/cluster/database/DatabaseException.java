package oracle.cluster.database;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's DatabaseException: a database is not recorded or its record
 * is not usable.
 */
public class DatabaseException extends SoftwareModuleException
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
