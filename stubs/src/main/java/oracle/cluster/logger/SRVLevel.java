package oracle.cluster.logger;

/**
 * Stand-in for the cluster software's trace levels. Each level carries the trace level number
 * that TraceLogger.convertToTraceLevel gives for it (oracle.ops.mgmt.trace.Trace's level).
 */
public class SRVLevel
{
    /** Tracing of method entries and exits, and everything below them. */
    public static final SRVLevel ENTRY_EXIT = new SRVLevel("ENTRY_EXIT", 2);

    private final String m_name;
    private final int m_traceLevel;

    private SRVLevel(String name, int traceLevel)
    {
        m_name = name;
        m_traceLevel = traceLevel;
    }

    int traceLevel()
    {
        return m_traceLevel;
    }

    @Override
    public String toString()
    {
        return m_name;
    }
}
