package oracle.cluster.verification;

/**
 * Stand-in for the cluster software's failure to get the values a verification check measures.
 */
public class ResultValuesUnavailableException extends Exception
{
    public ResultValuesUnavailableException(String message)
    {
        super(message);
    }

    public ResultValuesUnavailableException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
