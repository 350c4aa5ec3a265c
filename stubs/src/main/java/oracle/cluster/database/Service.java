package oracle.cluster.database;

import oracle.cluster.crs.CRSResource;

/**
 * Stand-in for the cluster software's database service: a "service" record of ClusterState named
 * "database/service", with the nodes where it runs (field running).
 */
public class Service
{
    public static final String KIND = "service";

    private final String m_db;
    private final String m_name;

    public Service(String db, String name)
    {
        m_db = db;
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    public Database database()
    {
        return new Database(m_db);
    }

    public CRSResource crsResource()
    {
        return new CRSResource(KIND, m_db + "/" + m_name);
    }
}
