package oracle.cluster.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the cluster software's helpers around the privileged helper's output:
 * fetchWarning picks the warning lines (those that carry WARNING) out of an action's output.
 */
public class HelperUtil
{
    public static String[] fetchWarning(String[] output)
    {
        List<String> warnings = new ArrayList<String>();
        if (output != null)
        {
            for (String line : output)
            {
                if (line != null && line.toUpperCase(Locale.ENGLISH).contains("WARNING"))
                {
                    warnings.add(line);
                }
            }
        }
        return warnings.toArray(new String[0]);
    }

    /**
     * The error text a helper put between &lt;HLP_ERR&gt; and &lt;/HLP_ERR&gt; in its message, each
     * such part on its own line; the message unchanged when it has no such tags.
     */
    public static String formatExceptionMessage(String message)
    {
        if (message == null || !message.contains("<HLP_ERR>"))
        {
            return message;
        }
        StringBuilder sb = new StringBuilder();
        int from = 0;
        int start;
        while ((start = message.indexOf("<HLP_ERR>", from)) >= 0)
        {
            int end = message.indexOf("</HLP_ERR>", start);
            String part = end < 0 ? message.substring(start + 9)
                                  : message.substring(start + 9, end);
            if (sb.length() > 0)
            {
                sb.append('\n');
            }
            sb.append(part.trim());
            if (end < 0)
            {
                break;
            }
            from = end + 10;
        }
        return sb.toString();
    }
}
