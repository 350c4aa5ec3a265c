package oracle.cluster.jwccred.seckeys;

import java.io.File;

import oracle.cluster.jwccred.common.ClientException;
import oracle.cluster.jwccred.seckeys.impl.CRSKeytoolUtil;
import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's factory of key and certificate tools. The cluster's TLS
 * root certificate is the PEM file that the settings' gh.tls.root.cert names; without it the
 * cluster has no key material and getCRSKeytoolUtilInstance throws ClientException.
 */
public class KeytoolUtilFactory
{
    private KeytoolUtilFactory()
    {
    }

    public static CRSKeytoolUtil getCRSKeytoolUtilInstance() throws ClientException
    {
        String cert = Settings.get("gh.tls.root.cert");
        if (cert == null)
        {
            throw new ClientException("The cluster has no TLS root certificate: the settings name"
                                      + " no gh.tls.root.cert");
        }
        return new CRSKeytoolUtil(new File(cert));
    }
}
