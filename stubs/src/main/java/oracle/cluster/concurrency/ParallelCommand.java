package oracle.cluster.concurrency;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.ConcurrencyException;
import oracle.cluster.util.ConcurrencyTimeoutException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.trace.Trace;

/**
 * Stand-in for the cluster software's parallel run of commands: submit() runs every command's
 * execute() on its own thread and waits for all of them within the timeout. Each command keeps
 * its outcome in its own CommandResult; a command that throws gets the exception recorded there.
 */
public class ParallelCommand
{
    private final Command[] m_commands;
    private final int m_timeout;
    private final String[] m_keys;

    ParallelCommand(Command[] commands, int timeout, String[] keys)
    {
        m_commands = commands;
        m_timeout = timeout;
        m_keys = keys;
    }

    public void submit() throws ConcurrencyException, CompositeOperationException,
                                ConcurrencyTimeoutException
    {
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(1, m_commands.length));
        try
        {
            List<Future<Boolean>> futures = new ArrayList<Future<Boolean>>();
            for (final Command cmd : m_commands)
            {
                futures.add(pool.submit(() -> cmd.execute()));
            }
            long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(m_timeout);
            for (int i = 0; i < futures.size(); i++)
            {
                String key = m_keys != null && i < m_keys.length ? m_keys[i] : String.valueOf(i);
                try
                {
                    long left = Math.max(0, deadline - System.currentTimeMillis());
                    boolean ok = futures.get(i).get(left, TimeUnit.MILLISECONDS);
                    Trace.out("parallel command for %s returned %b", key, ok);
                }
                catch (ExecutionException e)
                {
                    Throwable cause = e.getCause();
                    Exception ex = cause instanceof Exception ? (Exception) cause : e;
                    m_commands[i].getCommandResult().setException(ex);
                    m_commands[i].getCommandResult().setStatus(false);
                }
                catch (TimeoutException e)
                {
                    throw new ConcurrencyTimeoutException("command for " + key
                                                          + " did not finish within "
                                                          + m_timeout + " seconds");
                }
                catch (InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                    throw new ConcurrencyException("interrupted waiting for command of " + key);
                }
            }
        }
        finally
        {
            pool.shutdownNow();
        }
    }
}
