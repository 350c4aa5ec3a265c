/*
 * Checked failure of a srvmhelper action; the constructors take a message, a cause whose message
 * is reused, or a cause with a separate message.
 */
package oracle.gridhome.impl.common;

/**
 * Failure of a srvmhelper action run through GHSRVMHELPERUtil.
 */
public class GHSRVMHELPERException extends Exception
{
    private static final long serialVersionUID = 1L;

    public GHSRVMHELPERException(String msg)
    {
        super(msg);
    }

    public GHSRVMHELPERException(Throwable cause)
    {
        super(cause.getMessage(), cause);
    }

    public GHSRVMHELPERException(Throwable cause, String msg)
    {
        super(msg, cause);
    }
}
