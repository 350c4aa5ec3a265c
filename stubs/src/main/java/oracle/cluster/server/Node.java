package oracle.cluster.server;

/**
 * Stand-in for the cluster software's node handle: a node of the cluster, by name.
 */
public class Node
{
    private final String m_name;

    public Node(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    @Override
    public String toString()
    {
        return m_name;
    }
}
