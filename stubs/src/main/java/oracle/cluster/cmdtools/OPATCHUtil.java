/*
 * Answers patch queries from the home's inventory directories instead of running the patch tool.
 * Patch ids are the all-digit entry names, sorted as strings, so "100" comes before "99". Bug
 * numbers come from every .xml file under each patch, without duplicates. lsinventory gives the
 * same list as lspatches. The opatchLoc, user and owner arguments are ignored.
 */
package oracle.cluster.cmdtools;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.remote.LocalExec;
import oracle.cluster.remote.RemoteUserInfo;

/**
 * Stand-in for the cluster software's patch tool queries on a home. It reads the home's own patch
 * inventory: each directory &lt;home&gt;/inventory/oneoffs/&lt;patch id&gt; is an applied patch,
 * the bug numbers it fixes are the &lt;bug number="..."&gt; entries of its metadata files, and it
 * installs rolling when its metadata says online_rac_installable true.
 */
public class OPATCHUtil
{
    public OPATCHUtil(String home, RemoteUserInfo uinfo, String owner) throws InvalidArgsException
    {
        if (home == null || home.trim().isEmpty())
        {
            throw new InvalidArgsException("no home given");
        }
    }

    private static File oneoffs(String home, String node) throws CmdToolUtilException
    {
        if (!LocalExec.isRealizedNode(node))
        {
            throw new CmdToolUtilException("node " + node + " is not a node of this cluster");
        }
        if (!new File(home).isDirectory())
        {
            throw new CmdToolUtilException("home " + home + " does not exist");
        }
        return new File(home, "inventory" + File.separator + "oneoffs");
    }

    private static String metadata(File patchDir) throws CmdToolUtilException
    {
        StringBuilder sb = new StringBuilder();
        try (Stream<Path> walk = Files.walk(patchDir.toPath()))
        {
            for (Path p : (Iterable<Path>) walk::iterator)
            {
                if (p.toString().endsWith(".xml"))
                {
                    sb.append(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
                }
            }
        }
        catch (IOException e)
        {
            throw new CmdToolUtilException("cannot read patch " + patchDir + ": " + e, e);
        }
        return sb.toString();
    }

    public List<String> getIDPatchesLspatches(String home, String opatchLoc, String node)
        throws CmdToolUtilException
    {
        List<String> ids = new ArrayList<String>();
        String[] names = oneoffs(home, node).list();
        if (names != null)
        {
            for (String n : names)
            {
                if (n.matches("[0-9]+"))
                {
                    ids.add(n);
                }
            }
        }
        java.util.Collections.sort(ids);
        return ids;
    }

    public List<String> getBugNumbersLspatches(String home, String opatchLoc, String node)
        throws CmdToolUtilException
    {
        List<String> bugs = new ArrayList<String>();
        File dir = oneoffs(home, node);
        for (String id : getIDPatchesLspatches(home, opatchLoc, node))
        {
            Matcher m = Pattern.compile("<bug\\s+number=\"([0-9]+)\"")
                               .matcher(metadata(new File(dir, id)));
            while (m.find())
            {
                if (!bugs.contains(m.group(1)))
                {
                    bugs.add(m.group(1));
                }
            }
        }
        return bugs;
    }

    public List<String> getBugNumbersLsinventory(String home, String opatchLoc, String node)
        throws CmdToolUtilException
    {
        return getBugNumbersLspatches(home, opatchLoc, node);
    }

    public boolean isRollingPatch(String home, String patch, String node)
        throws CmdToolUtilException
    {
        File dir = new File(oneoffs(home, node), patch);
        if (!dir.isDirectory())
        {
            throw new CmdToolUtilException("patch " + patch + " is not applied in " + home);
        }
        return Pattern.compile("<online_rac_installable>\\s*true", Pattern.CASE_INSENSITIVE)
                      .matcher(metadata(dir)).find();
    }
}
