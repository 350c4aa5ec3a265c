package oracle.ops.verification.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oracle.ops.mgmt.nativesystem.UnixSystem;

/**
 * Stand-in for the cluster software's verification helpers: getInventoryFileLocation reads this
 * machine's inventory pointer file (oraInst.loc) and gives the central inventory's
 * ContentsXML/inventory.xml path under its inventory_loc.
 */
public class VerificationUtil
{
    public static String getInventoryFileLocation() throws InvalidOUIInventoryDataException
    {
        String loc = new UnixSystem().getOraInstLoc();
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(loc))
        {
            p.load(in);
        }
        catch (IOException e)
        {
            throw new InvalidOUIInventoryDataException("cannot read " + loc + ": " + e, e);
        }
        String inv = p.getProperty("inventory_loc");
        if (inv == null || inv.trim().isEmpty())
        {
            throw new InvalidOUIInventoryDataException("no inventory_loc in " + loc);
        }
        return inv.trim() + File.separator + "ContentsXML" + File.separator + "inventory.xml";
    }
}
