package oracle.cluster.install;

/**
 * Stand-in for the cluster software's failure to read a fact of the installed cluster software (its home, base, groups, networks).
 */
public class InstallException extends oracle.cluster.common.ManageableEntityException
{
    public InstallException(String message)
    {
        super(message);
    }

    public InstallException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
