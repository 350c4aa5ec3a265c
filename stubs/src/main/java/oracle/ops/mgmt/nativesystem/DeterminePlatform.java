package oracle.ops.mgmt.nativesystem;

/**
 * Stand-in for the cluster software's platform probe: the name of this machine's operating
 * system, from the JVM's os.name (for example "Linux", "AIX", "SunOS", "HP-UX").
 */
public class DeterminePlatform
{
    public static String getOSName()
    {
        return System.getProperty("os.name");
    }
}
