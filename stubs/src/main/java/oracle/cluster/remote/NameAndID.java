package oracle.cluster.remote;

/**
 * Stand-in for the cluster software's pair of an operating system user or group name and its
 * numeric id.
 */
public class NameAndID
{
    private final String m_name;
    private final int m_id;

    NameAndID(String name, int id)
    {
        m_name = name;
        m_id = id;
    }

    public String getName()
    {
        return m_name;
    }

    public int getID()
    {
        return m_id;
    }
}
