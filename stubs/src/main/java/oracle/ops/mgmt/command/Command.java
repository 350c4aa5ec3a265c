package oracle.ops.mgmt.command;

/**
 * Stand-in for the cluster software's unit of work of a parallel run: subclasses do the work in
 * execute() and record the outcome in commandResult.
 */
public abstract class Command
{
    protected CommandResult commandResult = new CommandResult();
    protected String m_node;

    public abstract boolean execute();

    public CommandResult getCommandResult()
    {
        return commandResult;
    }
}
