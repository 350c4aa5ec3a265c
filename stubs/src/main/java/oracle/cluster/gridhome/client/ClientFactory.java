package oracle.cluster.gridhome.client;

import java.net.PasswordAuthentication;

import oracle.cluster.jwccred.common.StoreException;
import oracle.cluster.jwccred.users.CRSCredManager;
import oracle.cluster.jwccred.users.CredentialsControl;
import oracle.cluster.jwccred.users.CredentialsCtlImpl;
import oracle.cluster.gridhome.GridHomeClientException;

/**
 * Stand-in for the cluster software's client library factory. getAdminPasswd reads the password
 * of the container admin (jwcadmin) from the credential store of the "rhp" container, where
 * ghappconsole -autogenerate stored it; with no such credential it fails.
 */
public class ClientFactory
{
    private static final String RHP_JWC_INSTANCE = "rhp";
    private static final String RHP_JWC_ADMIN = "jwcadmin";

    private static ClientFactory s_instance;

    private ClientFactory()
    {
    }

    public static synchronized ClientFactory getInstance() throws GridHomeClientException
    {
        if (s_instance == null)
        {
            s_instance = new ClientFactory();
        }
        return s_instance;
    }

    public char[] getAdminPasswd() throws GridHomeActionException
    {
        try
        {
            CredentialsControl ctl =
                new CredentialsCtlImpl(new CRSCredManager(RHP_JWC_INSTANCE), new String[0]);
            if (!ctl.existsCredentialFor(RHP_JWC_ADMIN))
            {
                throw new GridHomeActionException("no credential stored for " + RHP_JWC_ADMIN);
            }
            PasswordAuthentication pa = ctl.getAuthentication(RHP_JWC_ADMIN);
            return pa.getPassword();
        }
        catch (StoreException e)
        {
            throw new GridHomeActionException(e.getMessage(), e);
        }
    }
}
