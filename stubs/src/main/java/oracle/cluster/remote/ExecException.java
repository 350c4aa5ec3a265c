package oracle.cluster.remote;

import oracle.cluster.common.SoftwareModuleException;

/**
 * Stand-in for the cluster software's failure to run a command on a node: the command could not
 * be started here, or the node is not this machine.
 */
public class ExecException extends SoftwareModuleException
{
    public ExecException(String message)
    {
        super(message);
    }

    public ExecException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
