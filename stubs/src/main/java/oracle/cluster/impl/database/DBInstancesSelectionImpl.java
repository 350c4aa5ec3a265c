package oracle.cluster.impl.database;

import java.util.ArrayList;

import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import java.util.List;

import oracle.cluster.database.DBInstancesSelection;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseStopArgs;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;

/**
 * Stand-in for the cluster software's selection of the instances of some databases on some
 * nodes: stop takes the nodes off the databases' running nodes in ClusterState, start puts them
 * back (on the configured nodes among them).
 */
public class DBInstancesSelectionImpl implements DBInstancesSelection
{
    private final List<String> m_dbs;
    private final List<String> m_nodes;

    public DBInstancesSelectionImpl(List<String> dbs, List<String> nodes)
    {
        m_dbs = dbs;
        m_nodes = nodes;
    }

    private boolean selected(String node)
    {
        for (String n : m_nodes)
        {
            if (n.equalsIgnoreCase(node))
            {
                return true;
            }
        }
        return false;
    }

    public void stop(DatabaseStopArgs args)
        throws DatabaseException, CompositeOperationException, AlreadyStoppedException
    {
        boolean stopped = false;
        for (String db : m_dbs)
        {
            List<String> running = new ArrayList<String>();
            for (String n : ClusterState.getList(Database.KIND, db, "running"))
            {
                if (!selected(n))
                {
                    running.add(n);
                }
                else
                {
                    stopped = true;
                }
            }
            ClusterState.setList(Database.KIND, db, "running", running);
        }
        if (!stopped)
        {
            throw new AlreadyStoppedException("the instances of " + m_dbs + " are not running");
        }
    }

    /** Starts the instances on the selected nodes (the list names instances to leave down). */
    public void start(ArrayList<String> skip)
        throws DatabaseException, CompositeOperationException, AlreadyRunningException
    {
        boolean started = false;
        for (String db : m_dbs)
        {
            List<String> running = ClusterState.getList(Database.KIND, db, "running");
            for (String node : new Database(db).getAdminDBConfiguredNodes())
            {
                if (selected(node) && !skip.contains(node) && !running.contains(node))
                {
                    ClusterState.addToList(Database.KIND, db, "running", node);
                    started = true;
                }
            }
        }
        if (!started)
        {
            throw new AlreadyRunningException("the instances of " + m_dbs + " are running");
        }
    }
}
