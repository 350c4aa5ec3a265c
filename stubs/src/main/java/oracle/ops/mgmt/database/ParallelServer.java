package oracle.ops.mgmt.database;

import java.util.Vector;

import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseInstance;
import oracle.cluster.impl.common.ClusterState;
import oracle.ops.mgmt.cluster.Version;

/**
 * Stand-in for the older (pre-11.2) database handle, over the same "database" record of
 * ClusterState as oracle.cluster.database.Database: its instances and whether it runs.
 */
public class ParallelServer
{
    private final String m_name;

    /** The recorded database of that name; DatabaseException when none is recorded. */
    public ParallelServer(String name, Version version) throws DatabaseException
    {
        String found = name == null ? null : ClusterState.find(Database.KIND, name);
        if (found == null)
        {
            throw new DatabaseException("database " + name + " is not registered");
        }
        m_name = found;
    }

    public ParallelServerConfig getConfiguration() throws ConfigurationException
    {
        Vector<Instance> out = new Vector<Instance>();
        try
        {
            for (DatabaseInstance i : new Database(m_name).configuredInstances())
            {
                out.add(new Instance(i.getUserAssignedName(), i.node().getName()));
            }
        }
        catch (oracle.cluster.database.DatabaseException
               | oracle.cluster.database.InstanceException
               | oracle.cluster.util.NotExistsException e)
        {
            throw new ConfigurationException(e.getMessage(), e);
        }
        return new ParallelServerConfig(out);
    }

    public boolean isRunning() throws DatabaseException
    {
        return !ClusterState.getList(Database.KIND, m_name, "running").isEmpty();
    }
}
