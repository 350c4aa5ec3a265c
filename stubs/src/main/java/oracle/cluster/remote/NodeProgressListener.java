package oracle.cluster.remote;

/**
 * Stand-in for the cluster software's per-node progress callback of a remote run: receives each
 * output line of the command with the node it ran on.
 */
public interface NodeProgressListener
{
    default void progress(String node, String line)
    {
    }
}
