package oracle.ops.mgmt.trace;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;

/**
 * Stand-in for the cluster software's trace facility. Each line goes, with a time stamp and the
 * thread name, to the trace file that the container names (through the logger's FileOutput or
 * enableLogging); with no file set the lines are dropped.
 */
public class Trace
{
    private static Writer s_out;
    private static boolean s_enabled = true;
    private static int s_level;
    private static final int s_uid = (int) ProcessHandle.current().pid();

    /** Sends the trace lines to the given writer from now on (null drops them). */
    public static synchronized void setOutput(Writer out)
    {
        s_out = out;
    }

    public static synchronized void enableLogging(String fileName, boolean append)
    {
        try
        {
            java.io.File f = new java.io.File(fileName);
            if (f.getParentFile() != null)
            {
                f.getParentFile().mkdirs();
            }
            s_out = new java.io.OutputStreamWriter(new FileOutputStream(f, append),
                                                   StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            s_out = null;
        }
    }

    public static void traceEnabled(boolean on)
    {
        s_enabled = on;
    }

    public static void setTraceLevel(int level)
    {
        s_level = level;
    }

    public static int getTraceLevel()
    {
        return s_level;
    }

    /** An ID of this process, used to make file names unique. */
    public static int getUID()
    {
        return s_uid;
    }

    public static void out(String msg)
    {
        write(msg);
    }

    public static void out(String format, Object... args)
    {
        String msg;
        try
        {
            msg = String.format(format, args);
        }
        catch (java.util.IllegalFormatException e)
        {
            msg = format + " " + java.util.Arrays.toString(args);
        }
        write(msg);
    }

    public static void out(Object o)
    {
        if (o instanceof Throwable)
        {
            StringWriter sw = new StringWriter();
            ((Throwable) o).printStackTrace(new PrintWriter(sw));
            write(sw.toString());
        }
        else
        {
            write(String.valueOf(o));
        }
    }

    public static synchronized void close()
    {
        if (s_out != null)
        {
            try
            {
                s_out.close();
            }
            catch (IOException e)
            {
                // nothing left to write to
            }
            s_out = null;
        }
    }

    private static synchronized void write(String msg)
    {
        if (s_out == null || !s_enabled)
        {
            return;
        }
        try
        {
            s_out.write("[" + LocalDateTime.now() + "] [" + Thread.currentThread().getName() + "] "
                        + msg + System.lineSeparator());
            s_out.flush();
        }
        catch (IOException e)
        {
            s_out = null;
        }
    }
}
