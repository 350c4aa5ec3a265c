package oracle.ops.mgmt.nativesystem;

/**
 * Stand-in for the cluster software's result of a native (operating system) command: the exit
 * code, the output lines and the exception of one run on one node. Here it holds what a local
 * process run gave.
 */
public class NativeResult
{
    protected int m_osErrCode;
    protected String[] m_output = new String[0];
    protected Exception m_exception;

    public int getOSErrCode()
    {
        return m_osErrCode;
    }

    public void setOSErrCode(int code)
    {
        m_osErrCode = code;
    }

    /** The output, one line per element. */
    public String[] getOutputString()
    {
        return m_output;
    }

    public void setOutputString(String[] output)
    {
        m_output = output == null ? new String[0] : output;
    }

    public Exception getException()
    {
        return m_exception;
    }

    public void setException(Exception e)
    {
        m_exception = e;
    }
}
