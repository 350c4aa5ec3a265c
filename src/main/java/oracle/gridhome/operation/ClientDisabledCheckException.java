/*
 * Signals that looking up the disabled state of a client cluster failed; the two-argument
 * constructor keeps the underlying failure as the cause.
 */
package oracle.gridhome.operation;

/**
 * Whether the client cluster that sent an operation is disabled could not be found out, so the
 * operation is refused. The message says why.
 */
public class ClientDisabledCheckException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ClientDisabledCheckException(String msg)
    {
        super(msg);
    }

    public ClientDisabledCheckException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
