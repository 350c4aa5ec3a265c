package oracle.ops.util;

import java.util.List;

/**
 * Stand-in for the cluster software's general utilities: the container is Tomcat (useTomcat),
 * the development environment is the one that sets HAS_DEVELOPMENT_ENVIRONMENT, and strings are
 * joined and split on a given separator.
 */
public class Utils
{
    private Utils()
    {
    }

    /** The servlet container here is Tomcat. */
    public static boolean useTomcat()
    {
        return true;
    }

    /** True when the environment variable HAS_DEVELOPMENT_ENVIRONMENT is set. */
    public static boolean isDevelopmentEnv()
    {
        return System.getenv("HAS_DEVELOPMENT_ENVIRONMENT") != null;
    }

    /** The elements joined by sep; null gives null. */
    public static String getString(String[] arr, String sep)
    {
        return arr == null ? null : String.join(sep, arr);
    }

    public static String getString(List<String> list, String sep)
    {
        return list == null ? null : String.join(sep, list);
    }

    /** The string split on sep (taken literally); null gives an empty array. */
    public static String[] getStringArray(String str, String sep)
    {
        if (str == null || str.isEmpty())
        {
            return new String[0];
        }
        return str.split(java.util.regex.Pattern.quote(sep));
    }
}
