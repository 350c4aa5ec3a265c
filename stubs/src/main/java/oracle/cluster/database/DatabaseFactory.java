/*
 * Keeps one lazily created instance and answers every lookup from ClusterState. A given database
 * name is resolved through ClusterState.find to the recorded name, which then keys its fields and
 * prefixes its services' "db/service" records. Arguments first pass the required check, which
 * rejects null, blank text and empty lists with InvalidArgsException. Lookups that find nothing
 * raise NotExistsException. getDBServicesSelectionByDBsAndNodes and getDBInstancesSelection rewrap
 * it as a DatabaseException that keeps only the message. The two version methods parse the same
 * recorded field and differ only in the exception they raise when it does not parse.
 */
package oracle.cluster.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.UnsupportedVersionException;
import oracle.cluster.impl.common.ClusterState;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.impl.database.DBInstancesSelectionImpl;
import oracle.cluster.stub.Settings;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.ClusterOperationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;

/**
 * Stand-in for the cluster software's database factory: the databases and services recorded in
 * ClusterState ("database" and "service" records), looked up by name, by home, or as selections
 * of instances and services on some nodes.
 */
public class DatabaseFactory
{
    private static DatabaseFactory s_instance;

    private DatabaseFactory()
    {
    }

    public static synchronized DatabaseFactory getInstance() throws DatabaseException
    {
        if (s_instance == null)
        {
            s_instance = new DatabaseFactory();
        }
        return s_instance;
    }

    /** Fails when a database of that name (in any case) is recorded. */
    public static void validateUniqueness(String name) throws DatabaseException
    {
        if (ClusterState.find(Database.KIND, name) != null)
        {
            throw new DatabaseException("database " + name + " already exists");
        }
    }

    /** Whether the cluster offers PQ pools (setting cluster.pqpools, default false). */
    public static boolean isPQPoolSupported()
        throws oracle.ops.mgmt.cluster.ClusterException, ClusterOperationException,
               DatabaseException
    {
        return Boolean.parseBoolean(Settings.get("cluster.pqpools", "false"));
    }

    private static void required(String what, Object value) throws InvalidArgsException
    {
        if (value == null || value.toString().trim().isEmpty()
            || value instanceof List && ((List) value).isEmpty())
        {
            throw new InvalidArgsException("no " + what + " given");
        }
    }

    private static String recorded(String name) throws NotExistsException
    {
        String found = name == null ? null : ClusterState.find(Database.KIND, name);
        if (found == null)
        {
            throw new NotExistsException("database " + name + " does not exist");
        }
        return found;
    }

    public Database getDatabase(String name) throws NotExistsException, DatabaseException
    {
        return new Database(recorded(name));
    }

    public Database getDatabase(String name, Version version)
        throws NotExistsException, DatabaseException, InvalidArgsException
    {
        required("database name", name);
        return getDatabase(name);
    }

    /** All recorded databases; NotExistsException when there are none. */
    public List<Database> getDatabases() throws NotExistsException, DatabaseException
    {
        List<Database> out = new ArrayList<Database>();
        for (String n : ClusterState.names(Database.KIND))
        {
            out.add(new Database(n));
        }
        if (out.isEmpty())
        {
            throw new NotExistsException("no databases are registered");
        }
        return out;
    }

    /** The recorded databases of a home; NotExistsException when there are none. */
    public List<Database> getDatabases(String home) throws NotExistsException, DatabaseException
    {
        List<Database> out = new ArrayList<Database>();
        for (String n : ClusterState.names(Database.KIND))
        {
            if (home != null && home.equals(ClusterState.get(Database.KIND, n, "home")))
            {
                out.add(new Database(n));
            }
        }
        if (out.isEmpty())
        {
            throw new NotExistsException("no databases are registered in home " + home);
        }
        return out;
    }

    /** Per database: its home, type, version and running nodes, in that order. */
    public Map<String, LinkedList> getDatabaseInfos() throws DatabaseException
    {
        Map<String, LinkedList> out = new HashMap<String, LinkedList>();
        for (String n : ClusterState.names(Database.KIND))
        {
            LinkedList<String> info = new LinkedList<String>();
            info.add(ClusterState.get(Database.KIND, n, "home"));
            info.add(new Database(n).databaseType().toString());
            info.add(ClusterState.get(Database.KIND, n, "version"));
            info.add(String.join(",", ClusterState.getList(Database.KIND, n, "running")));
            out.put(n, info);
        }
        return out;
    }

    private static String recordedVersion(String name)
        throws NotExistsException, DatabaseException, InvalidArgsException
    {
        required("database name", name);
        String v = ClusterState.get(Database.KIND, recorded(name), "version");
        if (v == null)
        {
            throw new DatabaseException("database " + name + " has no recorded version");
        }
        return v;
    }

    /** The recorded version of a database. */
    public Version getDatabaseVersion(String name)
        throws NotExistsException, DatabaseException, InvalidArgsException
    {
        String v = recordedVersion(name);
        try
        {
            return Version.getVersion(v);
        }
        catch (ConfigurationException e)
        {
            throw new DatabaseException("database " + name + " has version " + v, e);
        }
    }

    /** The recorded version of a database, refused when it is not a version string. */
    public Version getSupportedDatabaseVersion(String name)
        throws NotExistsException, DatabaseException, InvalidArgsException,
               UnsupportedVersionException
    {
        String v = recordedVersion(name);
        try
        {
            return Version.getVersion(v);
        }
        catch (ConfigurationException e)
        {
            throw new UnsupportedVersionException("database " + name + " has version " + v, e);
        }
    }

    public Service getService(String db, String svc, Version version)
        throws NotExistsException, ServiceException, DatabaseException, InvalidArgsException
    {
        required("database name", db);
        required("service name", svc);
        String d = recorded(db);
        String rec = null;
        for (String n : ClusterState.names(Service.KIND))
        {
            if (n.equalsIgnoreCase(d + "/" + svc))
            {
                rec = n;
            }
        }
        if (rec == null)
        {
            throw new NotExistsException("service " + svc + " of database " + db
                                         + " does not exist");
        }
        return new Service(d, rec.substring(d.length() + 1));
    }

    private List<Service> servicesOf(List<String> dbs) throws NotExistsException
    {
        List<Service> out = new ArrayList<Service>();
        for (String db : dbs)
        {
            String d = recorded(db);
            for (String n : ClusterState.names(Service.KIND))
            {
                if (n.startsWith(d + "/"))
                {
                    out.add(new Service(d, n.substring(d.length() + 1)));
                }
            }
        }
        return out;
    }

    public DBServicesSelection getDBServicesSelectionByDBs(List<String> dbs)
        throws NotExistsException, ServiceException, DatabaseException, InvalidArgsException
    {
        required("database", dbs);
        return new DBServicesSelection(servicesOf(dbs), null);
    }

    public DBServicesSelection getDBServicesSelectionByDBsAndNodes(List<String> dbs,
                                                                   List<String> nodes)
        throws ServiceException, DatabaseException, InvalidArgsException
    {
        required("database", dbs);
        required("node", nodes);
        try
        {
            return new DBServicesSelection(servicesOf(dbs), nodes);
        }
        catch (NotExistsException e)
        {
            throw new DatabaseException(e.getMessage());
        }
    }

    public DBServicesSelection getDBServicesSelection(List<Service> services, List<String> nodes)
        throws ServiceException, InvalidArgsException
    {
        required("service", services);
        return new DBServicesSelection(services, nodes);
    }

    public DBInstancesSelection getDBInstancesSelection(List<String> dbs, List<String> nodes)
        throws DatabaseException, InvalidArgsException
    {
        required("database", dbs);
        required("node", nodes);
        List<String> names = new ArrayList<String>();
        for (String db : dbs)
        {
            try
            {
                names.add(recorded(db));
            }
            catch (NotExistsException e)
            {
                throw new DatabaseException(e.getMessage());
            }
        }
        return new DBInstancesSelectionImpl(names, nodes);
    }

    /** The pluggable database of the management database, as recorded with it (field pdb). */
    public String getPDBName() throws NotExistsException, DatabaseException
    {
        String pdb = ClusterState.get(Database.KIND,
            recorded(ResourceLiterals.MGMTDB_INST_NAME.toString()), "pdb");
        if (pdb == null)
        {
            throw new DatabaseException("the management database has no recorded PDB");
        }
        return pdb;
    }
}
