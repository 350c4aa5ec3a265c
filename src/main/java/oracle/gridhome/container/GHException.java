/*
 * Checked failure of a container MBean operation; when built from a cause alone, it takes that
 * cause's message and keeps the cause attached.
 */
package oracle.gridhome.container;

/**
 * The exception the container's MBean operations declare: an operation that could not be run or
 * answered. It carries the already formatted message and the cause, if any.
 */
public class GHException extends Exception
{
    private static final long serialVersionUID = 1L;

    public GHException(String msg)
    {
        super(msg);
    }

    public GHException(Throwable cause)
    {
        super(cause.getMessage(), cause);
    }
}
