package oracle.cluster.logger;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;

/**
 * Stand-in for the cluster software's trace logger. It drives oracle.ops.mgmt.trace.Trace: the
 * switch and level go to Trace, and an added FileOutput becomes where Trace writes its lines.
 * There is no native or JNI layer here, so those switches change nothing.
 */
public class TraceLogger
{
    private final List<FileOutput> m_outputs = new ArrayList<FileOutput>();

    TraceLogger()
    {
    }

    public int convertToTraceLevel(SRVLevel level)
    {
        return level.traceLevel();
    }

    public void traceEnabled(boolean on)
    {
        Trace.traceEnabled(on);
    }

    public void setLevel(int level)
    {
        Trace.setTraceLevel(level);
    }

    public void nativeTraceEnabled(boolean on)
    {
    }

    public void JNITraceEnabled(boolean on)
    {
    }

    /** Trace lines go to this output from now on. */
    public synchronized void addOutput(FileOutput out)
    {
        m_outputs.add(out);
        Trace.setOutput(out);
    }

    /** Stops tracing to the outputs and closes them. */
    public synchronized void close()
    {
        Trace.setOutput(null);
        for (FileOutput out : m_outputs)
        {
            out.close();
        }
        m_outputs.clear();
    }
}
