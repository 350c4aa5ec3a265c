package oracle.cluster.remote;

/**
 * Stand-in for the cluster software's command runner over user equivalence. On this one-node
 * cluster it runs the command here like ExecCommandNoUserEq, as the current user.
 */
public class ExecCommand extends ExecCommandNoUserEq
{
    ExecCommand()
    {
        super(null);
    }
}
