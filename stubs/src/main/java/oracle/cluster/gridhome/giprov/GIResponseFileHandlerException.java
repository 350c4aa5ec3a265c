package oracle.cluster.gridhome.giprov;

/**
 * Stand-in for the cluster software's exception of the Grid Infrastructure response file handler:
 * a response file that cannot be read, is incomplete, has an unknown value, differs from the one
 * committed earlier, or cannot be written.
 */
public class GIResponseFileHandlerException extends Exception
{
    public GIResponseFileHandlerException(String message)
    {
        super(message);
    }

    public GIResponseFileHandlerException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
