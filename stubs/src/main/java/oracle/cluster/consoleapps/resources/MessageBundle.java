package oracle.cluster.consoleapps.resources;

import java.text.MessageFormat;

/**
 * Stand-in for the cluster software's messages of its console programs (ghappconsole). It holds
 * the messages the program shows, formats one with its arguments and prefixes its number.
 */
public class MessageBundle
{
    public MessageBundle()
    {
    }

    /** Message number, then its text ({0} is the first argument). */
    private static final String[][] MESSAGES =
    {
        { "1000", "Invalid option \"{0}\". Usage: ghappconsole -autogenerate | -help" },
        { "1001", "Wrong number of arguments for option \"{0}\"; it takes none." },
    };

    /** "number : text" of the message, formatted with args. */
    public String getErrorMessage(String id, Object[] args)
    {
        for (String[] m : MESSAGES)
        {
            if (m[0].equals(id))
            {
                return id + " : "
                       + new MessageFormat(m[1]).format(args == null ? new Object[0] : args);
            }
        }
        throw new IllegalArgumentException("No console message " + id);
    }
}
