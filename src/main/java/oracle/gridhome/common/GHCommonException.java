/*
 * Checked exception of the common gridhome layer; the cause-only constructor reuses the cause's
 * message, so callers see the underlying text.
 */
package oracle.gridhome.common;

/**
 * Base of the gridhome's own checked exceptions: carries the already formatted message and the
 * cause, if any.
 */
public class GHCommonException extends Exception
{
    private static final long serialVersionUID = 1L;

    public GHCommonException(String msg)
    {
        super(msg);
    }

    public GHCommonException(Throwable cause)
    {
        super(cause.getMessage(), cause);
    }

    public GHCommonException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
