package oracle.ops.mgmt.nls;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the cluster software's message bundle. It looks a message up in the bundle
 * {package}.{facility}Msg (package oracle.gridhome.resources unless setPackage says otherwise)
 * through java.util.ResourceBundle, formats it with MessageFormat and, when asked, prefixes it
 * with "FACILITY-number : ". A message ID enum's bundle is the one beside it, in the enum's
 * package. A facility with no bundle on the class path (the cluster software's own, PrCr, PrCc,
 * ...) gives "FACILITY-number : arguments", asked with a prefix or not. A key missing from an
 * existing bundle throws MissingResourceException, as ResourceBundle does.
 */
public class MessageBundle
{
    private static final Map<String, MessageBundle> s_bundles = new ConcurrentHashMap<>();

    private final String m_facility;
    private volatile String m_package = "oracle.gridhome.resources";

    private MessageBundle(String facility)
    {
        m_facility = facility;
    }

    public static MessageBundle getMessageBundle(String facility)
    {
        return s_bundles.computeIfAbsent(facility, MessageBundle::new);
    }

    public static MessageBundle getMessageBundle(MessageKey facility)
    {
        return getMessageBundle(facility.toString());
    }

    public static MessageBundle getMessageBundle(MessageBundleList.FacilityList facility)
    {
        return getMessageBundle(facility.name());
    }

    public void setPackage(String pkg)
    {
        m_package = pkg;
    }

    public String getFacility()
    {
        return m_facility;
    }

    /** The message with the given key of this bundle; the key is also its number. */
    public String getMessage(String key, boolean withPrefix)
    {
        return getMessage(key, withPrefix, new Object[0]);
    }

    public String getMessage(String key, boolean withPrefix, Object... args)
    {
        return format(m_package, m_facility, key, key, withPrefix, args);
    }

    /** The message of a message ID enum, looked up in its facility's bundle beside the enum. */
    public static String getMessage(MessageKey key, boolean withPrefix, Object... args)
    {
        return format(key.getClass().getPackage().getName(), key.getFacility(), key.getName(),
                      key.getID(), withPrefix, args);
    }

    public static String getStrLang()
    {
        String lang = System.getenv("LANG");
        return lang == null ? "" : lang;
    }

    public static String getStrNlsLang()
    {
        String lang = System.getenv("NLS_LANG");
        return lang == null ? "" : lang;
    }

    private static String format(String pkg, String facility, String key, String number,
                                 boolean withPrefix, Object[] args)
    {
        if (args == null)
        {
            args = new Object[0];
        }
        String text;
        ResourceBundle rb = null;
        try
        {
            rb = ResourceBundle.getBundle(pkg + "." + facility + "Msg", Locale.getDefault());
        }
        catch (MissingResourceException e)
        {
            // the cluster software's own facilities have no bundle here
        }
        if (rb != null)
        {
            Object entry = rb.getObject(key);
            String pattern = entry instanceof String[] ? ((String[]) entry)[0] : entry.toString();
            text = new MessageFormat(pattern).format(args);
        }
        else
        {
            // no text to find: the facility, the number and the arguments tell what happened
            StringBuilder sb = new StringBuilder();
            for (Object a : args)
            {
                sb.append(sb.length() == 0 ? "" : ", ").append(a);
            }
            return facility.toUpperCase(Locale.ROOT) + "-" + number
                   + (sb.length() == 0 ? "" : " : " + sb);
        }
        if (!withPrefix)
        {
            return text;
        }
        return facility.toUpperCase(Locale.ROOT) + "-" + number + " : " + text;
    }
}
