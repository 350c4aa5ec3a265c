package oracle.cluster.database;

import oracle.cluster.util.CompositeOperationException;

/**
 * Stand-in for the cluster software's selection of database instances on a set of nodes;
 * oracle.cluster.impl.database.DBInstancesSelectionImpl is the implementation.
 */
public interface DBInstancesSelection
{
    void stop(DatabaseStopArgs args)
        throws DatabaseException, CompositeOperationException, oracle.cluster.util.AlreadyStoppedException;
}
