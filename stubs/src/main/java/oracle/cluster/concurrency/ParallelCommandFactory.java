package oracle.cluster.concurrency;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;

/**
 * Stand-in for the cluster software's factory of parallel runs: builds a ParallelCommand that
 * runs the given commands on threads of this process.
 */
public class ParallelCommandFactory
{
    /**
     * @param timeout seconds the whole run may take
     * @param keys one name per command (node or database), used in messages
     */
    public static ParallelCommand getParallelCommand(Command[] commands, int timeout,
                                                     String[] keys, Version version)
    {
        return new ParallelCommand(commands, timeout, keys);
    }
}
