/*
 * Checked failure of HelperMap work, with a message alone or a message plus the cause it wraps.
 */
package oracle.gridhome.impl.common;

/**
 * Failure to reserve, release or refresh a privileged helper in the HelperMap.
 */
public class HelperMapException extends Exception
{
    private static final long serialVersionUID = 1L;

    public HelperMapException(String msg)
    {
        super(msg);
    }

    public HelperMapException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
