/*
 * Every query reads fields of the database's ClusterState record at call time, and the object
 * holds only the unique name. Missing fields fall back to defaults: the unique name as dbname,
 * SIDB as type, PRIMARY as role, and admin management unless managed is POLICY. Instances come
 * from the recorded instances field; an entry with no '@' goes on the local node. Without that
 * field, there is one instance per configured node, named from the dbname and type. For example,
 * RAC database ORCL on two nodes gives ORCL1 and ORCL2, and RACOneNode gives ORCL_1 and ORCL_2.
 */
package oracle.cluster.database;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.crs.CRSResource;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;

/**
 * Stand-in for the cluster software's database: a "database" record of ClusterState, by its
 * unique name. The record's fields: home, type (RAC, RACOneNode, SIDB), version, role, dbname,
 * managed (ADMIN or POLICY), nodes (configured nodes), pools, pqpools, running (nodes where it
 * runs) and instances ("instance@node,...").
 */
public class Database
{
    public static final String KIND = "database";

    private final String m_name;

    public Database(String name)
    {
        m_name = name;
    }

    private String field(String f)
    {
        return ClusterState.get(KIND, m_name, f);
    }

    public String getName()
    {
        return m_name;
    }

    public String getUserAssignedName()
    {
        return m_name;
    }

    public String getDBName()
    {
        String n = field("dbname");
        return n == null ? m_name : n;
    }

    public String getOracleHome() throws DatabaseException
    {
        String h = field("home");
        if (h == null)
        {
            throw new DatabaseException("database " + m_name + " has no recorded home");
        }
        return h;
    }

    public DatabaseType databaseType() throws DatabaseException
    {
        String t = field("type");
        try
        {
            return t == null ? DatabaseType.SIDB : DatabaseType.getEnumMember(t);
        }
        catch (EnumConstNotFoundException e)
        {
            throw new DatabaseException("database " + m_name + " has type " + t, e);
        }
    }

    public boolean isClusterDatabase() throws DatabaseException
    {
        return databaseType() != DatabaseType.SIDB;
    }

    public boolean isAdminManaged() throws DatabaseException
    {
        return !"POLICY".equalsIgnoreCase(field("managed"));
    }

    public DBRole getDBRole() throws DatabaseException
    {
        String r = field("role");
        return DBRole.getEnumMember(r == null ? DBRole.PRIMARY.name() : r);
    }

    public boolean isRunning() throws DatabaseException
    {
        return !ClusterState.getList(KIND, m_name, "running").isEmpty();
    }

    public CRSResource crsResource()
    {
        return new CRSResource(KIND, m_name);
    }

    /** The configured nodes of an admin-managed database. */
    public List<String> getAdminDBConfiguredNodes() throws DatabaseException
    {
        List<String> nodes = ClusterState.getList(KIND, m_name, "nodes");
        if (nodes.isEmpty())
        {
            for (DatabaseInstance i : instances())
            {
                nodes.add(i.node().getName());
            }
        }
        return nodes;
    }

    public List<Node> nodes() throws DatabaseException
    {
        List<Node> out = new ArrayList<Node>();
        for (String n : getAdminDBConfiguredNodes())
        {
            out.add(new Node(n));
        }
        return out;
    }

    /** An admin-managed database's own group of its configured nodes, else its recorded pools. */
    public List<ServerGroup> serverGroups() throws DatabaseException, ServerGroupException
    {
        List<ServerGroup> out = new ArrayList<ServerGroup>();
        if (isAdminManaged())
        {
            out.add(new ServerGroup(m_name, getAdminDBConfiguredNodes()));
            return out;
        }
        for (String p : ClusterState.getList(KIND, m_name, "pools"))
        {
            try
            {
                out.add(ServerFactory.getInstance().getServerGroup(p));
            }
            catch (NotExistsException | ServerException e)
            {
                throw new ServerGroupException("server pool " + p + " of database " + m_name
                                               + ": " + e.getMessage(), e);
            }
        }
        return out;
    }

    /** Records the PQ pools of the database (replacing them when replace is true). */
    public void setPQPools(List<ServerGroup> pools, boolean replace) throws DatabaseException
    {
        List<String> names = replace ? new ArrayList<String>()
                                     : ClusterState.getList(KIND, m_name, "pqpools");
        for (ServerGroup g : pools)
        {
            if (!names.contains(g.getName()))
            {
                names.add(g.getName());
            }
        }
        ClusterState.setList(KIND, m_name, "pqpools", names);
    }

    /** The instances as recorded ("name@node"), else one per configured node. */
    public List<DatabaseInstance> configuredInstances()
        throws DatabaseException, InstanceException, NotExistsException
    {
        if (!ClusterState.exists(KIND, m_name))
        {
            throw new NotExistsException("database " + m_name + " is not configured");
        }
        List<DatabaseInstance> out = new ArrayList<DatabaseInstance>();
        List<String> recorded = ClusterState.getList(KIND, m_name, "instances");
        if (!recorded.isEmpty())
        {
            for (String r : recorded)
            {
                int at = r.indexOf('@');
                if (at == 0 || at == r.length() - 1)
                {
                    throw new InstanceException("database " + m_name + " records instance " + r);
                }
                out.add(new DatabaseInstance(this, at < 0 ? r : r.substring(0, at),
                                             at < 0 ? ClusterState.localNode()
                                                    : r.substring(at + 1)));
            }
            return out;
        }
        List<String> nodes = ClusterState.getList(KIND, m_name, "nodes");
        if (nodes.isEmpty())
        {
            nodes.add(ClusterState.localNode());
        }
        DatabaseType type = databaseType();
        for (int i = 0; i < nodes.size(); i++)
        {
            String inst = type == DatabaseType.SIDB ? getDBName()
                : type == DatabaseType.RACOneNode ? getDBName() + "_" + (i + 1)
                : getDBName() + (i + 1);
            out.add(new DatabaseInstance(this, inst, nodes.get(i)));
        }
        return out;
    }

    public List<DatabaseInstance> instances() throws DatabaseException
    {
        try
        {
            return configuredInstances();
        }
        catch (InstanceException | NotExistsException e)
        {
            throw new DatabaseException(e.getMessage(), e);
        }
    }
}
