package oracle.cluster.jwccred.seckeys.impl;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.cluster.jwccred.common.StoreException;

/**
 * Stand-in for the cluster software's key and certificate tool of the cluster registry. Here
 * getClusterRootCert gives the text (PEM) of the cluster's root certificate file (see
 * oracle.cluster.jwccred.seckeys.KeytoolUtilFactory).
 */
public class CRSKeytoolUtil
{
    private final File m_rootCert;

    public CRSKeytoolUtil(File rootCert)
    {
        m_rootCert = rootCert;
    }

    public String getClusterRootCert() throws StoreException
    {
        try
        {
            String pem = new String(Files.readAllBytes(m_rootCert.toPath()),
                                    StandardCharsets.UTF_8);
            if (!pem.contains("-----BEGIN CERTIFICATE-----"))
            {
                throw new StoreException(m_rootCert + " holds no certificate");
            }
            return pem.trim();
        }
        catch (IOException e)
        {
            throw new StoreException("Cannot read the cluster root certificate " + m_rootCert
                                     + ": " + e.getMessage(), e);
        }
    }
}
