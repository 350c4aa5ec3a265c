package oracle.cluster.jwccred.users;

import java.net.PasswordAuthentication;

import oracle.cluster.jwccred.common.StoreException;

/**
 * Stand-in for the cluster software's credential backend: a store of user name and password
 * pairs. CRSCredManager keeps them in a file; CredentialsCtlImpl works through this interface.
 */
public interface CredentialsManager
{
    /** The stored credential of the user, or null when there is none. */
    PasswordAuthentication read(String user) throws StoreException;

    /** Stores the credential, replacing one of the same user. */
    void write(PasswordAuthentication credential) throws StoreException;
}
