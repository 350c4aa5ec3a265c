package oracle.cluster.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import oracle.cluster.common.ManageableEntityException;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Stand-in for the cluster software's error of an operation run for several identifiers (nodes,
 * databases) that failed for some of them. It holds the error of each failed identifier and, when
 * built from the results of a command run, the result of every identifier. Its message is the
 * failed identifiers' messages, one per line.
 */
public class CompositeOperationException extends ManageableEntityException
{
    private final Map<Object, Exception> m_errors;
    private final Map<Object, NativeResult> m_results;

    /** From the error of each failed identifier. */
    public CompositeOperationException(Map<Object, Exception> errors)
    {
        this(null, new LinkedHashMap<Object, Exception>(errors),
             new LinkedHashMap<Object, NativeResult>());
    }

    /**
     * From the results of a command run: an identifier failed when its result has a non-zero exit
     * code or an exception; its error is that exception, else one with the output of the run.
     */
    public CompositeOperationException(String msg, Map<Object, NativeResult> results)
    {
        this(msg, errorsOf(results), new LinkedHashMap<Object, NativeResult>(results));
    }

    private CompositeOperationException(String msg, Map<Object, Exception> errors,
                                        Map<Object, NativeResult> results)
    {
        super(msg == null ? messages(errors) : msg + System.lineSeparator() + messages(errors));
        m_errors = errors;
        m_results = results;
    }

    private static Map<Object, Exception> errorsOf(Map<Object, NativeResult> results)
    {
        Map<Object, Exception> errors = new LinkedHashMap<Object, Exception>();
        for (Map.Entry<Object, NativeResult> e : results.entrySet())
        {
            NativeResult r = e.getValue();
            if (r.getException() != null)
            {
                errors.put(e.getKey(), r.getException());
            }
            else if (r.getOSErrCode() != 0)
            {
                errors.put(e.getKey(), new Exception(String.join(System.lineSeparator(),
                                                                 r.getOutputString())));
            }
        }
        return errors;
    }

    private static String messages(Map<Object, Exception> errors)
    {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Object, Exception> e : errors.entrySet())
        {
            if (sb.length() > 0)
            {
                sb.append(System.lineSeparator());
            }
            sb.append(e.getKey()).append(": ").append(e.getValue().getMessage());
        }
        return sb.toString();
    }

    /** The identifiers that failed. */
    public Set<Object> getFailures()
    {
        return m_errors.keySet();
    }

    /** The identifiers that failed, each with an error (getException). */
    public Set<Object> getOperationIdentifier()
    {
        return m_errors.keySet();
    }

    public Exception getException(Object id) throws NoSuchIdentifierException
    {
        Exception e = m_errors.get(id);
        if (e == null)
        {
            throw new NoSuchIdentifierException("No failure is recorded for " + id);
        }
        return e;
    }

    public String getErrorMessage(String id) throws NoSuchIdentifierException
    {
        return getException(id).getMessage();
    }

    /** The messages of the failed identifiers, one per line. */
    public String getCompositeMessages()
    {
        return messages(m_errors);
    }

    /** The result of each identifier of the command run (empty when built from errors only). */
    @SuppressWarnings("unchecked")
    public <K, R> Map<K, R> getResultMap()
    {
        return (Map<K, R>) (Map<?, ?>) m_results;
    }
}
