package oracle.gridhome.impl.common;

/**
 * The results of a privileged command run on the nodes. The homes declare one for the result of
 * their commands and read nothing from it yet.
 */
public class ResultSet
{
}
