/*
 * Signals that a client cluster is disabled; it is a checked exception, so callers must catch or
 * declare it.
 */
package oracle.gridhome.operation;

/**
 * The client cluster that sent an operation is disabled on the server, so the operation is
 * refused. The message says so.
 */
public class ClientDisabledException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ClientDisabledException(String msg)
    {
        super(msg);
    }

    public ClientDisabledException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
