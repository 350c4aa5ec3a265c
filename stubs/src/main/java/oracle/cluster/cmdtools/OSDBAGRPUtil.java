/*
 * Reads the group names from the defines in the home's rdbms/lib/config.c instead of running the
 * reporting tool, skipping any that are empty. Without that file, only OSDBA is set, from the
 * POSIX group of the bin directory, and a file system without POSIX attributes fails. The version
 * and user arguments are ignored.
 */
package oracle.cluster.cmdtools;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Paths;
import java.nio.file.attribute.GroupPrincipal;
import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.remote.LocalExec;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.ops.mgmt.cluster.Version;

/**
 * Stand-in for the cluster software's tool that reports a database home's operating system
 * groups. It reads them from the home itself: the group defines (SS_DBA_GRP, SS_OPER_GRP, ...)
 * of &lt;home&gt;/rdbms/lib/config.c; a home without that file gives its bin directory's group
 * as OSDBA.
 */
public class OSDBAGRPUtil
{
    private static final String[][] DEFINES = {
        { "SS_DBA_GRP", "OSDBA" }, { "SS_OPER_GRP", "OSOPER" }, { "SS_ASM_GRP", "OSASM" },
        { "SS_BKP_GRP", "OSBACKUP" }, { "SS_DGD_GRP", "OSDG" }, { "SS_KMT_GRP", "OSKM" },
        { "SS_RAC_GRP", "OSRAC" } };

    private final String m_binDir;

    public OSDBAGRPUtil(String binDir, Version version, RemoteUserInfo uinfo)
    {
        m_binDir = binDir;
    }

    public Map<OracleGroupsEnum, String> getOracleGroups(String node) throws CmdToolUtilException
    {
        if (!LocalExec.isRealizedNode(node))
        {
            throw new CmdToolUtilException("node " + node + " is not a node of this cluster");
        }
        File bin = new File(m_binDir);
        if (!bin.isDirectory())
        {
            throw new CmdToolUtilException(m_binDir + " is not a directory");
        }
        Map<OracleGroupsEnum, String> groups = new EnumMap<OracleGroupsEnum, String>(
            OracleGroupsEnum.class);
        File config = new File(bin.getAbsoluteFile().getParentFile(),
                               "rdbms" + File.separator + "lib" + File.separator + "config.c");
        try
        {
            if (config.isFile())
            {
                String text = new String(Files.readAllBytes(config.toPath()));
                for (String[] d : DEFINES)
                {
                    Matcher m = Pattern.compile("#define\\s+" + d[0] + "\\s+\"([^\"]*)\"")
                                       .matcher(text);
                    if (m.find() && !m.group(1).isEmpty())
                    {
                        groups.put(OracleGroupsEnum.valueOf(d[1]), m.group(1));
                    }
                }
            }
            else
            {
                GroupPrincipal g = (GroupPrincipal) Files.getAttribute(
                    Paths.get(m_binDir), "posix:group", LinkOption.NOFOLLOW_LINKS);
                groups.put(OracleGroupsEnum.OSDBA, g.getName());
            }
        }
        catch (IOException | UnsupportedOperationException e)
        {
            throw new CmdToolUtilException("cannot read the groups of " + m_binDir + ": " + e, e);
        }
        return groups;
    }
}
