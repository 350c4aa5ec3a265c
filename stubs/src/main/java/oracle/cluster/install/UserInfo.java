package oracle.cluster.install;

/**
 * Stand-in for the cluster software's description of an installation user; its callers only
 * declare a variable of this type.
 */
public class UserInfo
{
}
