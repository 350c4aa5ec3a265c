package oracle.cluster.jwccred.users;

import java.net.PasswordAuthentication;
import java.util.Arrays;
import java.util.List;

import oracle.cluster.jwccred.common.StoreException;

/**
 * Stand-in for the cluster software's credential control over one credential backend. Adding a
 * credential that exists, updating or reading one that does not, and changing a reserved user
 * (the names given at construction) throw StoreException. Passwords never appear in messages.
 */
public class CredentialsCtlImpl implements CredentialsControl
{
    private final CredentialsManager m_manager;
    private final List<String> m_reservedUsers;

    public CredentialsCtlImpl(CredentialsManager manager, String[] reservedUsers)
    {
        m_manager = manager;
        m_reservedUsers = Arrays.asList(reservedUsers == null ? new String[0] : reservedUsers);
    }

    @Override
    public boolean existsCredentialFor(String user) throws StoreException
    {
        return m_manager.read(user) != null;
    }

    @Override
    public PasswordAuthentication getAuthentication(String user) throws StoreException
    {
        PasswordAuthentication pa = m_manager.read(user);
        if (pa == null)
        {
            throw new StoreException("No credential is stored for user " + user);
        }
        return pa;
    }

    @Override
    public void addCredential(PasswordAuthentication credential) throws StoreException
    {
        checkNotReserved(credential.getUserName());
        if (existsCredentialFor(credential.getUserName()))
        {
            throw new StoreException("A credential for user " + credential.getUserName()
                                     + " already exists");
        }
        m_manager.write(credential);
    }

    @Override
    public void updateCredential(PasswordAuthentication credential) throws StoreException
    {
        checkNotReserved(credential.getUserName());
        getAuthentication(credential.getUserName());
        m_manager.write(credential);
    }

    private void checkNotReserved(String user) throws StoreException
    {
        if (m_reservedUsers.contains(user))
        {
            throw new StoreException("User " + user + " is reserved");
        }
    }
}
