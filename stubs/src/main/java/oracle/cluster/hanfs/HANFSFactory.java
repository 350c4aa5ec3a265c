package oracle.cluster.hanfs;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.stub.Settings;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;

/**
 * Stand-in for the cluster software's highly available NFS factory. The HAVIPs are those the
 * settings name (hanfs.havips: comma-separated name or name=address, the address defaulting to
 * the loopback address); the export file systems are records under &lt;state.dir&gt;/hanfs/exports,
 * made with createExportFS (the privileged helper's addexportfs action calls it).
 */
public class HANFSFactory
{
    private static HANFSFactory s_instance;

    private HANFSFactory()
    {
    }

    public static synchronized HANFSFactory getInstance() throws SoftwareModuleException
    {
        if (s_instance == null)
        {
            s_instance = new HANFSFactory();
        }
        return s_instance;
    }

    public List<HAVIP> getHAVIPs() throws SoftwareModuleException
    {
        List<HAVIP> res = new ArrayList<HAVIP>();
        String list = Settings.get("hanfs.havips", "");
        for (String entry : list.split(","))
        {
            String e = entry.trim();
            if (e.isEmpty())
            {
                continue;
            }
            int eq = e.indexOf('=');
            try
            {
                InetAddress addr = eq < 0 ? InetAddress.getLoopbackAddress()
                                          : InetAddress.getByName(e.substring(eq + 1).trim());
                res.add(new HAVIP(eq < 0 ? e : e.substring(0, eq).trim(), addr));
            }
            catch (UnknownHostException ex)
            {
                throw new SoftwareModuleException("HAVIP " + e + " has no address", ex);
            }
        }
        return res;
    }

    public ExportFS getExportFS(String name) throws NotExistsException, SoftwareModuleException
    {
        File f = record(name);
        if (!f.isFile())
        {
            throw new NotExistsException("export file system " + name + " does not exist");
        }
        return new ExportFS(f);
    }

    /**
     * Records a new export of path on the HAVIP for the clients with the options; it is stopped.
     */
    public ExportFS createExportFS(String name, String path, String havipName, String clients,
                                   String options)
        throws AlreadyExistsException, SoftwareModuleException
    {
        File f = record(name);
        if (f.exists())
        {
            throw new AlreadyExistsException("export file system " + name + " already exists");
        }
        ExportFS exp = new ExportFS(f);
        Properties p = new Properties();
        p.setProperty("path", path);
        p.setProperty("havip", havipName);
        p.setProperty("clients", clients == null ? "" : clients);
        p.setProperty("options", options == null ? "" : options);
        p.setProperty("running", "false");
        exp.store(p);
        return exp;
    }

    private static File record(String name)
    {
        return new File(new File(new File(Settings.stateDir(), "hanfs"), "exports"),
                        name + ".properties");
    }
}
