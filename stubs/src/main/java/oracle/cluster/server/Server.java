package oracle.cluster.server;

import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's server: a node as a member of server pools, with its role
 * (RIM when the setting node.role is LEAF, else HUB).
 */
public class Server
{
    public enum ServerRole
    {
        HUB,
        RIM
    }

    private final Node m_node;

    public Server(Node node)
    {
        m_node = node;
    }

    public Node node() throws ServerException
    {
        return m_node;
    }

    public ServerRole role()
    {
        return "LEAF".equalsIgnoreCase(Settings.get("node.role", "HUB"))
            ? ServerRole.RIM : ServerRole.HUB;
    }
}
