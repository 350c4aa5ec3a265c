package oracle.cluster.impl.gridhome.credentials;

/**
 * Stand-in for the cluster software's answer of a user to an authentication challenge: the user
 * name and the key the user gives back. UserAuthImpl checks it.
 */
public class UserAuthElem
{
    final String m_userName;
    final String m_authKey;

    public UserAuthElem(String userName, String authKey)
    {
        m_userName = userName;
        m_authKey = authKey;
    }
}
