package oracle.cluster.cmdtools;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.cluster.stub.Settings;
import oracle.ops.mgmt.trace.Trace;

/**
 * Stand-in for the cluster software's Data Pump export and import of a schema of the management
 * database. The management database is the repository's H2 database (settings jdbc.url,
 * jdbc.user, jdbc.password; by default the file database ghsrepos under data.dir). Export writes
 * the schema (the whole database when H2 has no schema of that name) with H2's SCRIPT DROP TO
 * into the dump file; import runs the dump with RUNSCRIPT FROM. The arguments are Data Pump's:
 * the connect identifier schema@pdb first, then SCHEMAS=, DIRECTORY=, DUMPFILE=, and for import
 * TABLE_EXISTS_ACTION=; the dump file lies in the directory object's path (see SQLPLUSUtil),
 * which the schema must hold read,write on.
 */
public class DataPumpUtil
{
    private final boolean m_export;

    public DataPumpUtil(String home, boolean export)
    {
        m_export = export;
    }

    static Connection connect() throws SQLException
    {
        String dataDir = Settings.get("data.dir", Settings.stateDir().getPath());
        String url = Settings.get("jdbc.url",
                                  "jdbc:h2:file:" + new File(dataDir, "ghsrepos").getAbsolutePath());
        return DriverManager.getConnection(url, Settings.get("jdbc.user", "sa"),
                                           Settings.get("jdbc.password", ""));
    }

    /** A schema name as an SQL identifier (letters, digits, _ $ #). */
    static String identifier(String schema) throws CmdToolUtilException
    {
        if (schema == null || !schema.matches("[A-Za-z][A-Za-z0-9_$#]*"))
        {
            throw new CmdToolUtilException("invalid schema name " + schema);
        }
        return "\"" + schema.toUpperCase() + "\"";
    }

    static boolean schemaExists(Connection c, String schema) throws SQLException
    {
        try (PreparedStatement ps = c.prepareStatement(
                 "SELECT COUNT(*) FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = ?"))
        {
            ps.setString(1, schema.toUpperCase());
            try (ResultSet rs = ps.executeQuery())
            {
                return rs.next() && rs.getInt(1) > 0;
            }
        }
    }

    public void runCmd(String[] args, String[] stdin, String[] env) throws CmdToolUtilException
    {
        if (args == null || args.length == 0 || !args[0].contains("@"))
        {
            throw new CmdToolUtilException("no connect identifier schema@pdb");
        }
        String schema = args[0].substring(0, args[0].indexOf('@'));
        String pdb = args[0].substring(args[0].indexOf('@') + 1);
        String dir = null;
        String dumpFile = null;
        boolean replace = false;
        for (int i = 1; i < args.length; i++)
        {
            String a = args[i];
            if (a.startsWith("DIRECTORY="))
            {
                dir = a.substring("DIRECTORY=".length());
            }
            else if (a.startsWith("DUMPFILE="))
            {
                dumpFile = a.substring("DUMPFILE=".length());
            }
            else if (a.startsWith("SCHEMAS="))
            {
                // The whole value is taken as one schema name, and a later SCHEMAS= replaces an
                // earlier one, unlike Data Pump, whose SCHEMAS takes a comma-separated list of
                // schemas.
                schema = a.substring("SCHEMAS=".length());
            }
            else if (a.equals("TABLE_EXISTS_ACTION=REPLACE"))
            {
                // Only REPLACE is recognized, so without it an existing schema fails the import.
                // Data Pump instead defaults TABLE_EXISTS_ACTION to SKIP, leaving existing tables
                // and loading the rest, and also accepts APPEND and TRUNCATE.
                replace = true;
            }
        }
        if (dir == null || dumpFile == null)
        {
            throw new CmdToolUtilException("DIRECTORY and DUMPFILE are required");
        }
        String dirPath = SQLPLUSUtil.load().getProperty("dir." + pdb + "." + dir.toUpperCase());
        if (dirPath == null)
        {
            throw new CmdToolUtilException("directory " + dir + " does not exist in " + pdb);
        }
        if (!SQLPLUSUtil.hasGrant(pdb, schema, "read,write on directory " + dir))
        {
            throw new CmdToolUtilException(schema + " may not read and write directory " + dir);
        }
        File dump = new File(ASMCMDUtil.localPath(dirPath), dumpFile);
        try (Connection c = connect())
        {
            boolean hasSchema = schemaExists(c, schema);
            if (m_export)
            {
                if (dump.exists())
                {
                    throw new CmdToolUtilException("dump file " + dump + " already exists");
                }
                // A schema H2 does not hold makes this export the whole database, while Data Pump
                // reports a schema it cannot find and exports nothing for it.
                try (PreparedStatement ps = c.prepareStatement(
                         "SCRIPT DROP TO ?"
                         + (hasSchema ? " SCHEMA " + identifier(schema) : "")))
                {
                    ps.setString(1, dump.getPath());
                    ps.execute();
                }
            }
            else
            {
                if (!dump.isFile())
                {
                    throw new CmdToolUtilException("dump file " + dump + " does not exist");
                }
                if (!replace && hasSchema)
                {
                    throw new CmdToolUtilException("schema " + schema + " already exists");
                }
                try (PreparedStatement ps = c.prepareStatement("RUNSCRIPT FROM ?"))
                {
                    ps.setString(1, dump.getPath());
                    ps.execute();
                }
            }
            Trace.out("Job \"%s\" successfully completed (%s %s)", schema,
                      m_export ? "export to" : "import from", dump);
        }
        catch (SQLException e)
        {
            throw new CmdToolUtilException((m_export ? "export" : "import") + " of " + schema
                                           + " failed: " + e.getMessage(), e);
        }
    }
}
