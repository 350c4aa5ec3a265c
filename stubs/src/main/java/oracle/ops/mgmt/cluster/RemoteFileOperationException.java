package oracle.ops.mgmt.cluster;

/**
 * Stand-in for the cluster software's partial failure of a file operation (copy, transfer, user
 * equivalence check) over several nodes, with a status and error per node.
 */
public class RemoteFileOperationException extends ClusterOperationException
{
    public RemoteFileOperationException(String message)
    {
        super(message);
    }
}
