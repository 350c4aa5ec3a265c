package oracle.ops.mgmt.cluster;

/**
 * Stand-in for the cluster software's exception for a failure to tell whether a path is on shared storage.
 */
public class SharedDeviceException extends Exception
{
    public SharedDeviceException(String message)
    {
        super(message);
    }

    public SharedDeviceException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
