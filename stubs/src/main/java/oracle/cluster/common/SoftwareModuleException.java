package oracle.cluster.common;

/**
 * Stand-in for the cluster software's SoftwareModuleException: failure of a cluster software
 * module; the base of the database, server pool, GNS, listener and network exceptions here
 * (the CRS and server exceptions are managed-entity exceptions beside it).
 */
public class SoftwareModuleException extends ManageableEntityException
{
    private static final long serialVersionUID = 1L;

    public SoftwareModuleException(String msg)
    {
        super(msg);
    }

    public SoftwareModuleException(Throwable cause)
    {
        super(cause);
    }

    public SoftwareModuleException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
