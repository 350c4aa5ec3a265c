package oracle.cluster.remote;

/**
 * Stand-in for the cluster software's credentials for reaching other nodes: the root password, or
 * a sudo user with its password and sudo path. Nodes are this machine, so they only say who the
 * caller would connect as; the password is kept, never printed.
 */
public class RemoteUserInfo
{
    private final String m_username;
    private final String m_password;
    private final String m_sudoPath;

    /** Connects as root with the given password. */
    public RemoteUserInfo(String password)
    {
        this(null, password, null);
    }

    public RemoteUserInfo(String sudoUser, String password, String sudoPath)
    {
        m_username = sudoUser;
        m_password = password;
        m_sudoPath = sudoPath;
    }

    /** The sudo user, or null when connecting as root. */
    public String getUsername()
    {
        return m_username;
    }

    String getSudoPath()
    {
        return m_sudoPath;
    }
}
