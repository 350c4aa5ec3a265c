package oracle.cluster.cmdtools;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.cluster.remote.LocalExec;
import oracle.ops.mgmt.trace.Trace;

/**
 * Stand-in for the cluster software's management database configuration tool: migrateRHPSchema
 * renames the repository schema of the old version to the current version's name in the
 * management database (the repository's H2 database, see DataPumpUtil). A database without
 * either schema keeps the repository in its default schema and needs no rename.
 */
public class MGMTCAUtil
{
    private final String m_node;

    public MGMTCAUtil(String crsHome, String dbNode)
    {
        m_node = dbNode;
    }

    public void migrateRHPSchema(String oldSchema, String newSchema) throws CmdToolUtilException
    {
        if (!LocalExec.isLocalNode(m_node))
        {
            throw new CmdToolUtilException("node " + m_node + " is not a node of this cluster");
        }
        if (oldSchema.equalsIgnoreCase(newSchema))
        {
            return;
        }
        try (Connection c = DataPumpUtil.connect(); Statement st = c.createStatement())
        {
            boolean hasOld = DataPumpUtil.schemaExists(c, oldSchema);
            boolean hasNew = DataPumpUtil.schemaExists(c, newSchema);
            if (hasOld && hasNew)
            {
                throw new CmdToolUtilException("schemas " + oldSchema + " and " + newSchema
                                               + " both exist");
            }
            if (hasOld)
            {
                st.execute("ALTER SCHEMA " + DataPumpUtil.identifier(oldSchema) + " RENAME TO "
                           + DataPumpUtil.identifier(newSchema));
            }
            else
            {
                Trace.out("no schema %s: the repository stays where it is", oldSchema);
            }
        }
        catch (SQLException e)
        {
            throw new CmdToolUtilException("migration of schema " + oldSchema + " to "
                                           + newSchema + " failed: " + e.getMessage(), e);
        }
    }
}
