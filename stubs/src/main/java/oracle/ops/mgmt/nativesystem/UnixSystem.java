package oracle.ops.mgmt.nativesystem;

import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's Unix helper: where this machine keeps the inventory pointer
 * file oraInst.loc (settings key orainst.loc, else the platform's place for it).
 */
public class UnixSystem
{
    public String getOraInstLoc()
    {
        String os = DeterminePlatform.getOSName();
        String dflt = os.startsWith("SunOS") || os.startsWith("Solaris") || os.startsWith("HP-UX")
                      ? "/var/opt/oracle/oraInst.loc" : "/etc/oraInst.loc";
        return Settings.get("orainst.loc", dflt);
    }
}
