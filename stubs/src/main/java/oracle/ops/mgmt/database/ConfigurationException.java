package oracle.ops.mgmt.database;

/**
 * Stand-in for the cluster software's ConfigurationException: a database configuration or version
 * string is not valid.
 */
public class ConfigurationException extends oracle.cluster.common.CommonBaseException
{
    private static final long serialVersionUID = 1L;

    public ConfigurationException(String msg)
    {
        super(msg);
    }

    public ConfigurationException(Throwable cause)
    {
        super(cause);
    }

    public ConfigurationException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
