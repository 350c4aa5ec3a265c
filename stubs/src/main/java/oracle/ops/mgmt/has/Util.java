package oracle.ops.mgmt.has;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's node and home utilities. The node is this machine: the CRS
 * home and the CRS user come from the settings (crs.home, crs.user), the local host name is
 * Settings.nodeName(), the current user is the user this JVM runs as, and the owner of a home is
 * the owner of its directory on this machine.
 */
public class Util
{
    public Util()
    {
    }

    /** The CRS home from the settings (crs.home). */
    public String getCRSHome() throws UtilException
    {
        String home = Settings.get("crs.home");
        if (home == null)
        {
            throw new UtilException("The CRS home is not set: the settings name no crs.home");
        }
        return home;
    }

    /** The CRS user from the settings (crs.user), else the owner of the CRS home. */
    public String getCRSUser() throws UtilException
    {
        String user = Settings.get("crs.user");
        return user != null ? user : getOracleUser(getCRSHome(), null);
    }

    /** The OS user this process runs as. */
    public String getCurrentUser() throws UtilException
    {
        String user = System.getProperty("user.name");
        if (user == null || user.isEmpty())
        {
            throw new UtilException("The current user is not known");
        }
        return user;
    }

    public String getLocalHostName() throws UtilException
    {
        return Settings.nodeName();
    }

    /**
     * The owner of the home directory. The node is this machine whatever node is named (callers
     * pass null for the local node).
     */
    public String getOracleUser(String home, String node) throws UtilException
    {
        if (home == null)
        {
            throw new UtilException("No home given");
        }
        Path p = Paths.get(home);
        try
        {
            return Files.getOwner(p).getName();
        }
        catch (IOException e)
        {
            throw new UtilException("Cannot find the owner of " + home + ": " + e.getMessage(), e);
        }
    }

    /**
     * Passes when the current user owns the home directory, else throws UtilException naming both
     * users. The flag is taken as callers pass it (false); it changes nothing here.
     */
    public void checkOracleUser(String home, boolean flag) throws UtilException
    {
        String owner = getOracleUser(home, null);
        String user = getCurrentUser();
        if (!owner.equals(user))
        {
            throw new UtilException("User \"" + user + "\" is not the owner (\"" + owner
                                    + "\") of the CRS home " + home);
        }
    }
}
