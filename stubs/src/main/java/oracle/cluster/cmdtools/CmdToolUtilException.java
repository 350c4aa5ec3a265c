package oracle.cluster.cmdtools;

/**
 * Stand-in for the cluster software's failure of a command-line tool run (the tool is missing,
 * exits non-zero, or its input is refused).
 */
public class CmdToolUtilException extends Exception
{
    private boolean m_warning;

    public CmdToolUtilException(String message)
    {
        super(message);
    }

    /** A run that completed with warnings only. */
    public CmdToolUtilException(String message, boolean warning)
    {
        super(message);
        m_warning = warning;
    }

    public boolean isWarning()
    {
        return m_warning;
    }

    public CmdToolUtilException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
