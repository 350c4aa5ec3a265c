package oracle.ops.mgmt.nativesystem;

/**
 * Stand-in for the cluster software's factory of operating system helpers: gives the helper for
 * this machine (a UnixSystem; these machines are Unix-like).
 */
public class SystemFactory
{
    public Object CreateSystem()
    {
        return new UnixSystem();
    }
}
