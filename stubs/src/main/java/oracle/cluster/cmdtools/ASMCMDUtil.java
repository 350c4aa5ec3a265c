package oracle.cluster.cmdtools;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's ASM command tool. An ASM path +DG/a/b is the file a/b in
 * the disk group DG, which here is the directory &lt;storage root&gt;/DG (settings key
 * storage.root, else &lt;state dir&gt;/storage): mkdir makes the directory, rm removes the file.
 */
public class ASMCMDUtil
{
    public ASMCMDUtil(String crsHome)
    {
    }

    /** The local path of an ASM path (+DG/...); other paths stay as they are. */
    static String localPath(String path) throws CmdToolUtilException
    {
        if (path == null || !path.startsWith("+"))
        {
            return path;
        }
        String rest = path.substring(1);
        int slash = rest.indexOf('/');
        String dg = slash < 0 ? rest : rest.substring(0, slash);
        File dgDir = new File(Settings.get("storage.root",
                                           new File(Settings.stateDir(), "storage").getPath()),
                              dg.toUpperCase());
        if (!dgDir.isDirectory())
        {
            throw new CmdToolUtilException("disk group " + dg + " does not exist");
        }
        return slash < 0 ? dgDir.getPath() : new File(dgDir, rest.substring(slash + 1)).getPath();
    }

    public void mkdir(String path) throws CmdToolUtilException
    {
        try
        {
            Files.createDirectories(Paths.get(localPath(path)));
        }
        catch (IOException e)
        {
            throw new CmdToolUtilException("cannot create " + path + ": " + e, e);
        }
    }

    public void rm(String path) throws CmdToolUtilException
    {
        try
        {
            Files.deleteIfExists(Paths.get(localPath(path)));
        }
        catch (IOException e)
        {
            throw new CmdToolUtilException("cannot remove " + path + ": " + e, e);
        }
    }
}
