package oracle.ops.mgmt.cluster;

import java.io.File;

/**
 * Stand-in for the cluster software's constants: the file separator of this machine and the
 * place of the perl interpreter inside a software home.
 */
public class Constants
{
    public static final String FILE_SEPARATOR = File.separator;

    /** perl inside a home, relative to the home. */
    public static final String PERL = "perl" + File.separator + "bin" + File.separator + "perl";
}
