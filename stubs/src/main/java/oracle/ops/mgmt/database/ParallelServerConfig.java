package oracle.ops.mgmt.database;

import java.util.Vector;

/**
 * Stand-in for the older (pre-11.2) database configuration: the database's instances.
 */
public class ParallelServerConfig
{
    private final Vector<Instance> m_instances;

    ParallelServerConfig(Vector<Instance> instances)
    {
        m_instances = instances;
    }

    public Vector getInstances()
    {
        return m_instances;
    }

    /** The instance configured on a node. */
    public String getInstanceName(String node) throws ConfigurationException
    {
        for (Instance i : m_instances)
        {
            if (i.getNode().equalsIgnoreCase(node))
            {
                return i.getName();
            }
        }
        throw new ConfigurationException("no instance is configured on node " + node);
    }
}
