package oracle.cluster.gridhome.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Stand-in for the cluster software's reply format of an operation, the string that an MBean
 * operation returns to the command-line client and that the server and a client return each
 * other. Here it is plain text, one record a line, each line starting with a tag:
 * <pre>
 *   #STATUS:SUCCESS            the status (SUCCESS, WARNING or EXCEPTION)
 *   #OUTPUT:text               a line of output for the user (a message, "key=value" for -S)
 *   #RETVAL:name=value         a value handed back to the calling code
 * </pre>
 * A line without a tag continues the record before it (a message of several lines); a line
 * "&lt;OUTPUT&gt;text&lt;/OUTPUT&gt;" that a caller appends is an output record too. The static
 * methods build such pieces, which the callers join; the constructor reads a reply back.
 */
public class GridHomeActionResult
{
    public enum ActionStatus
    {
        SUCCESS, WARNING, EXCEPTION
    }

    private static final String NL = "\n";
    private static final String STATUS = "#STATUS:";
    private static final String OUTPUT = "#OUTPUT:";
    private static final String RETVAL = "#RETVAL:";

    private ActionStatus m_status;
    private final List<String> m_output = new ArrayList<String>();
    private final Map<String, String> m_retValues = new LinkedHashMap<String, String>();

    /**
     * Reads a reply. The first status line counts; a reply with no status line, or with an
     * unknown status, is not a reply and throws GridHomeActionException.
     */
    public GridHomeActionResult(String result) throws GridHomeActionException
    {
        if (result == null)
        {
            throw new GridHomeActionException("no result to read");
        }
        List<String> retLines = new ArrayList<String>();
        List<String> last = null;
        String text = result.endsWith(NL) ? result.substring(0, result.length() - 1) : result;
        for (String line : text.split("\r?\n", -1))
        {
            if (line.startsWith(STATUS))
            {
                String st = line.substring(STATUS.length()).trim();
                if (m_status == null)
                {
                    try
                    {
                        m_status = ActionStatus.valueOf(st);
                    }
                    catch (IllegalArgumentException e)
                    {
                        throw new GridHomeActionException("unknown result status \"" + st + "\"");
                    }
                }
                last = null;
            }
            else if (line.startsWith(OUTPUT))
            {
                m_output.add(line.substring(OUTPUT.length()));
                last = m_output;
            }
            else if (line.startsWith(RETVAL))
            {
                retLines.add(line.substring(RETVAL.length()));
                last = retLines;
            }
            else if (line.startsWith("<OUTPUT>") && line.endsWith("</OUTPUT>"))
            {
                // an output record that a caller appends in tag form (the client data blob)
                m_output.add(line.substring(8, line.length() - 9));
                last = null;
            }
            else if (last != null)
            {
                int i = last.size() - 1;
                last.set(i, last.get(i) + NL + line);
            }
        }
        if (m_status == null)
        {
            throw new GridHomeActionException("not an action result: \"" + result + "\"");
        }
        for (String rv : retLines)
        {
            int eq = rv.indexOf('=');
            if (eq < 0)
            {
                m_retValues.put(rv, "");
            }
            else
            {
                m_retValues.put(rv.substring(0, eq), rv.substring(eq + 1));
            }
        }
    }

    public ActionStatus getStatus()
    {
        return m_status;
    }

    /** A success, or a success with warnings. */
    public boolean isSuccess()
    {
        return m_status != ActionStatus.EXCEPTION;
    }

    /** The output lines, in order. */
    public String[] getOutput()
    {
        return m_output.toArray(new String[m_output.size()]);
    }

    /** All output lines as one text, one line each. */
    public String getAllOutputs()
    {
        return String.join(NL, m_output);
    }

    /** The output of a failed action: the messages that say why; null for a success. */
    public String getExceptionMessage()
    {
        return isSuccess() ? null : getAllOutputs();
    }

    /** The "name=value" values of the reply by name. */
    public Map<String, String> getReturnValues()
    {
        return new LinkedHashMap<String, String>(m_retValues);
    }

    public static String generateStatus(ActionStatus status)
    {
        return STATUS + status.name() + NL;
    }

    /**
     * One output line: the message with the given number of the facility's bundle (MessageBundle
     * looks it up in oracle.gridhome.resources), with its "PRGO-nnnn : " prefix when asked.
     */
    public static String generateOutput(String facility, String msgId, boolean withPrefix,
                                        String... args)
    {
        MessageBundle mb = MessageBundle.getMessageBundle(facility);
        return record(OUTPUT, mb.getMessage(msgId, withPrefix, (Object[]) args));
    }

    /** One output line of the -S (Enterprise Manager) form: "key=value". */
    public static String generateEMOutput(String key, String value)
    {
        return record(OUTPUT, key + "=" + (value == null ? "" : value));
    }

    /**
     * Numbers a block of -S output lines (one entity of a list): each output line of the block
     * gets the prefix "index.", so "image_name=x" of entity 2 becomes "2.image_name=x".
     */
    public static String generateEMOutput(int index, String block)
    {
        StringBuilder sb = new StringBuilder();
        for (String line : block.split(NL, -1))
        {
            if (line.startsWith(OUTPUT))
            {
                sb.append(OUTPUT).append(index).append('.').append(line.substring(OUTPUT.length()));
            }
            else
            {
                sb.append(line);
            }
            sb.append(NL);
        }
        // split keeps the empty piece after the block's last newline; drop the one added for it
        return sb.substring(0, sb.length() - NL.length());
    }

    public static String genSuccessOutput(String... output)
    {
        return generateStatus(ActionStatus.SUCCESS) + records(OUTPUT, output);
    }

    public static String genWarningOutput(String... output)
    {
        return generateStatus(ActionStatus.WARNING) + records(OUTPUT, output);
    }

    public static String genExceptionOutput(String... output)
    {
        return generateStatus(ActionStatus.EXCEPTION) + records(OUTPUT, output);
    }

    /** A success that hands back values, each given as "name=value". */
    public static String genSuccessRetValue(String... retValues)
    {
        return generateStatus(ActionStatus.SUCCESS) + records(RETVAL, retValues);
    }

    private static String records(String tag, String[] lines)
    {
        StringBuilder sb = new StringBuilder();
        if (lines != null)
        {
            for (String l : lines)
            {
                sb.append(record(tag, l));
            }
        }
        return sb.toString();
    }

    private static String record(String tag, String text)
    {
        String t = String.valueOf(text);
        if (t.endsWith(NL))
        {
            t = t.substring(0, t.length() - NL.length());
        }
        return tag + t + NL;
    }
}
