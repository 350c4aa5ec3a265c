package oracle.cluster.cmdtools;

import java.util.HashMap;

import oracle.cluster.gridhome.credentials.Credentials;
import oracle.cluster.gridhome.credentials.CredentialsFactory;

/**
 * Stand-in for the cluster software's helper tool of the CRS home, used where the credentials
 * cannot be exported in process: exportClientData writes the client's data (site names, GNS
 * discovery address and subdomain) through the credential store, like the in-process path.
 */
public class SRVMHELPERUtil
{
    public SRVMHELPERUtil(String crsHome)
    {
    }

    public String exportClientData(String serverName, String client, String vipAddr,
                                   String subdomain, String credFile, String version)
        throws CmdToolUtilException
    {
        HashMap<String, String> props = new HashMap<String, String>();
        props.put("GHS_SITE_NAME", serverName);
        props.put("GHC_SITE_NAME", client);
        props.put("GNS_DISCOVERY_STRING", vipAddr);
        props.put("GNS_SUBDOMAIN_STRING", subdomain);
        try
        {
            Credentials cred = new Credentials();
            cred.setProperties(props);
            return CredentialsFactory.getInstance().exportClientDataBuf(client, cred, credFile,
                                                                        version);
        }
        catch (Exception e)
        {
            throw new CmdToolUtilException("export of the data of client " + client
                                           + " failed: " + e.getMessage(), e);
        }
    }
}
