package oracle.cluster.adminhelper;

/**
 * Stand-in for the cluster software's factory of the privileged helper resource: gives the one
 * helper of this node.
 */
public class AdminHelperFactory
{
    private static final AdminHelperFactory s_instance = new AdminHelperFactory();

    public static AdminHelperFactory getInstance()
    {
        return s_instance;
    }

    public AdminHelper getAdminHelper()
    {
        return new AdminHelper();
    }
}
