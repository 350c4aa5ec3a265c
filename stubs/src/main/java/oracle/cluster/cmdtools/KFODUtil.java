/*
 * Finds disk groups by listing the storage root's subdirectories in path order and keeping those
 * whose full path matches a discovery glob, so "DATA" alone matches nothing. A real discovery
 * opens disk devices, but here none is read, and the constructor only checks that the tool
 * directory exists.
 */
package oracle.cluster.cmdtools;

import java.io.File;
import java.nio.file.FileSystems;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.remote.LocalExec;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's ASM disk discovery tool. The disk groups are the directories
 * of the storage root (settings key storage.root, else &lt;state dir&gt;/storage); a discovery
 * string (comma-separated glob patterns) keeps those whose directory path matches. A further node
 * of the settings key remote.nodes, realized here, sees the same disks.
 */
public class KFODUtil
{
    public KFODUtil()
    {
    }

    public KFODUtil(String binDir, RemoteUserInfo uinfo, boolean isRemote)
        throws InvalidArgsException
    {
        if (binDir == null || !new File(binDir).isDirectory())
        {
            throw new InvalidArgsException("tool directory " + binDir + " does not exist");
        }
    }

    private static List<File> diskGroupDirs() throws CmdToolUtilException
    {
        File root = new File(Settings.get("storage.root",
                                          new File(Settings.stateDir(), "storage").getPath()));
        File[] dirs = root.listFiles(File::isDirectory);
        if (dirs == null)
        {
            throw new CmdToolUtilException("no storage at " + root);
        }
        List<File> out = new ArrayList<File>(Arrays.asList(dirs));
        out.sort(null);
        return out;
    }

    public List<String> getDiskGroupNames() throws CmdToolUtilException
    {
        List<String> names = new ArrayList<String>();
        for (File d : diskGroupDirs())
        {
            names.add(d.getName());
        }
        return names;
    }

    public List<String> findDiskGroups(String node) throws CmdToolUtilException
    {
        if (!LocalExec.isRealizedNode(node))
        {
            throw new CmdToolUtilException("node " + node + " is not a node of this cluster");
        }
        return getDiskGroupNames();
    }

    public List<String> findDiskGroups(String discoveryString, String node)
        throws CmdToolUtilException
    {
        if (!LocalExec.isRealizedNode(node))
        {
            throw new CmdToolUtilException("node " + node + " is not a node of this cluster");
        }
        List<PathMatcher> matchers = new ArrayList<PathMatcher>();
        for (String glob : discoveryString.split(","))
        {
            if (!glob.trim().isEmpty())
            {
                matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + glob.trim()));
            }
        }
        List<String> names = new ArrayList<String>();
        for (File d : diskGroupDirs())
        {
            for (PathMatcher m : matchers)
            {
                if (m.matches(Paths.get(d.getPath())))
                {
                    names.add(d.getName());
                    break;
                }
            }
        }
        return names;
    }
}
