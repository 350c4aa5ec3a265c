package oracle.ops.verification.framework.util;

/**
 * Stand-in for the cluster software's failure to find the central inventory from the inventory pointer file (oraInst.loc).
 */
public class InvalidOUIInventoryDataException extends Exception
{
    public InvalidOUIInventoryDataException(String message)
    {
        super(message);
    }

    public InvalidOUIInventoryDataException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
