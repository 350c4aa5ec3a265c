/*
 * Parses a dotted release of one to five numbers (each 1–9 digits) into five ints, padding missing
 * trailing numbers with 0, and compares versions number by number, so "12.1" becomes 12.1.0.0.0
 * and isPre12102 reports it older than 12.1.0.2.0. On bad text, getVersion throws
 * ConfigurationException and the no-argument constructor throws IllegalArgumentException. The
 * no-argument constructor and getCurrentVersion read software.version on each call, falling back
 * to DEFAULT_VERSION.
 */
package oracle.ops.mgmt.cluster;

import java.util.Arrays;

import oracle.cluster.stub.Settings;
import oracle.ops.mgmt.database.ConfigurationException;

/**
 * Stand-in for the cluster software's release version. A version is five numbers
 * (major.minor.patch.bundle.update, e.g. 12.1.0.2.0) parsed from its dotted form, compared number
 * by number. The running software's version (new Version(), getCurrentVersion()) is the settings
 * key software.version.
 */
public class Version
{
    /** The running software's version when the settings name none. */
    private static final String DEFAULT_VERSION = "12.2.0.1.0";

    private static final int PARTS = 5;

    private final int[] m_parts;

    /** The version of the software that runs here (settings key software.version). */
    public Version()
    {
        this(parse(Settings.get("software.version", DEFAULT_VERSION)));
    }

    private Version(int[] parts)
    {
        if (parts == null)
        {
            throw new IllegalArgumentException("invalid software.version setting: "
                                               + Settings.get("software.version"));
        }
        m_parts = parts;
    }

    /** Parses a dotted version of one to five numbers; missing numbers are 0. */
    public static Version getVersion(String version) throws ConfigurationException
    {
        int[] parts = parse(version);
        if (parts == null)
        {
            throw new ConfigurationException("Invalid version: " + version);
        }
        return new Version(parts);
    }

    public static Version getCurrentVersion()
    {
        return new Version();
    }

    private static int[] parse(String version)
    {
        if (version == null)
        {
            return null;
        }
        String[] tok = version.trim().split("\\.", -1);
        if (tok.length == 0 || tok.length > PARTS)
        {
            return null;
        }
        int[] parts = new int[PARTS];
        for (int i = 0; i < tok.length; i++)
        {
            if (!tok[i].matches("[0-9]{1,9}"))
            {
                return null;
            }
            parts[i] = Integer.parseInt(tok[i]);
        }
        return parts;
    }

    private static Version of(int... parts)
    {
        return new Version(Arrays.copyOf(parts, PARTS));
    }

    public static Version get11202Version()
    {
        return of(11, 2, 0, 2, 0);
    }

    public static Version get11203Version()
    {
        return of(11, 2, 0, 3, 0);
    }

    public static Version get11204Version()
    {
        return of(11, 2, 0, 4, 0);
    }

    public static Version get12102Version()
    {
        return of(12, 1, 0, 2, 0);
    }

    public static Version get122Version()
    {
        return of(12, 2, 0, 1, 0);
    }

    /** True when ver is older than base. */
    public static boolean isPre(Version ver, Version base)
    {
        return compare(ver, base) < 0;
    }

    public static boolean isPre10205(Version ver)
    {
        return isPre(ver, of(10, 2, 0, 5));
    }

    /** Older than release 11 (11.1). */
    public static boolean isPre11i(Version ver)
    {
        return isPre(ver, of(11, 1));
    }

    public static boolean isPre112(Version ver)
    {
        return isPre(ver, of(11, 2));
    }

    public static boolean isPre11202(Version ver)
    {
        return isPre(ver, get11202Version());
    }

    public static boolean isPre11204(Version ver)
    {
        return isPre(ver, get11204Version());
    }

    /** Older than release 12 (12.1). */
    public static boolean isPre12c(Version ver)
    {
        return isPre(ver, of(12, 1));
    }

    public static boolean isPre12101(Version ver)
    {
        return isPre(ver, of(12, 1, 0, 1));
    }

    public static boolean isPre12102(Version ver)
    {
        return isPre(ver, get12102Version());
    }

    public static boolean isPre122(Version ver)
    {
        return isPre(ver, of(12, 2));
    }

    private static int compare(Version a, Version b)
    {
        for (int i = 0; i < PARTS; i++)
        {
            int c = Integer.compare(a.m_parts[i], b.m_parts[i]);
            if (c != 0)
            {
                return c;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof Version && Arrays.equals(m_parts, ((Version) o).m_parts);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(m_parts);
    }

    /** The five-number form, e.g. 12.1.0.2.0. */
    @Override
    public String toString()
    {
        return join(PARTS);
    }

    /** The four-number form, e.g. 12.1.0.2. */
    public String toString4()
    {
        return join(4);
    }

    private String join(int n)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++)
        {
            if (i > 0)
            {
                sb.append('.');
            }
            sb.append(m_parts[i]);
        }
        return sb.toString();
    }
}
