package oracle.cluster.gridhome.credentials;

import java.util.HashMap;

/**
 * Stand-in for the cluster software's credential record of a provisioning client: the client's
 * user name and password, the server's password, and site properties to export with them.
 * CredentialsFactory stores and exports it.
 */
public class Credentials
{
    String m_userName;
    String m_ghcPassword;
    String m_ghsPassword;
    HashMap<String, String> m_properties = new HashMap<String, String>();

    public Credentials()
    {
    }

    public void setUserName(String userName)
    {
        m_userName = userName;
    }

    public void setghcPassword(String password)
    {
        m_ghcPassword = password;
    }

    public void setghsPassword(String password)
    {
        m_ghsPassword = password;
    }

    public void setProperties(HashMap<String, String> properties)
    {
        m_properties = properties;
    }
}
