package oracle.cluster.jwccred.users;

import java.net.PasswordAuthentication;

import oracle.cluster.jwccred.common.StoreException;

/**
 * Stand-in for the cluster software's credential control: adds, updates and reads the
 * credentials of users in a credential store (CredentialsCtlImpl).
 */
public interface CredentialsControl
{
    boolean existsCredentialFor(String user) throws StoreException;

    PasswordAuthentication getAuthentication(String user) throws StoreException;

    void addCredential(PasswordAuthentication credential) throws StoreException;

    void updateCredential(PasswordAuthentication credential) throws StoreException;
}
