/*
 * Maps one audit record to the GHAUDIT table through JPA annotations, with a generated integer id
 * and string columns for operation, entity, user, node, client and exit value. The command-line
 * argument map is kept in one string column. convertToString writes that column, and convertToMap
 * parses it back on every read. AuditFactoryImpl also keeps its row cap in one of these records,
 * in the client column.
 */
package oracle.gridhome.impl.repository;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.gridhome.repository.Audit;

/**
 * Class for fetching/storing data from/to the record
 * 
 */
@Entity
@Table(name = "GHAUDIT")
public class AuditImpl extends StoreImpl implements Audit
{
    /**
     * Assigned by the provider on persist; AuditFactoryImpl orders by it to tell oldest rows from
     * newest.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "ID")
    private int m_id;

    @Basic
    @Column(name = "INTERNAL_ID")
    private String m_internalID;

    @Basic
    @Column(name = "OPERATION")
    private String m_operation;

    @Basic
    @Column(name = "ENTITY")
    private String m_entity;

    /**
     * Holds the serialized argument map, up to 8192 characters.
     */
    @Basic
    @Column(name = "CLI_ARGS", length = 8192)
    private String m_cliArgs;

    @Basic
    @Column(name = "CLI", length = 8192)
    private String m_cli;

    @Basic
    @Column(name = "GH_USER")
    private String m_user;

    @Basic
    @Column(name = "NODE")
    private String m_nodeName;

    @Basic
    @Column(name = "CLIENT")
    private String m_client;

    @Basic
    @Column(name = "EXIT_VALUE")
    private String m_exitValue;

    @Basic
    @Column(name = "DATE_END")
    @Temporal(value = TemporalType.TIMESTAMP)
    private Date m_dateEnd;

    /*
     * Spare columns, currently unused.
     */
    @Basic
    @Column(name = "SPARE1")
    private String m_spare1=null;

    @Basic
    @Column(name = "SPARE2")
    private String m_spare2=null;

    @Basic
    @Column(name = "SPARE3")
    private String m_spare3=null;


    /** 
     * The string used to separate 2 literal string,
     * entries of map are stored as 'key=value#@'.
     */
    @Transient
    private static final String STRING_MAP_SEPARATOR = "#@";

    /**
     * No-argument constructor that JPA needs to build entities from rows.
     */
    public AuditImpl()
    {
    }

    public AuditImpl(String internalID)
    {
        this.m_internalID = internalID;
    }

    @Override
    public int getId()
    {
        return this.m_id;
    }

    public String getInternalID()
    {
        return this.m_internalID;
    }
    public void setId(int id)
    {
        this.m_id = id;
    }

    @Override
    public String getOperation()
    {
        return this.m_operation;
    }

    @Override
    public void setOperation(String operation)
    {
        this.m_operation = operation;
    }

    @Override
    public String getEntity()
    {
        return this.m_entity;
    }

    @Override
    public void setEntity(String entity)
    {
        this.m_entity = entity;
    }

    @Override
    public Map<String, String> getCliArgs()
    {
        return convertToMap(this.m_cliArgs);
    }

    private Map<String, String> convertToMap(String cliArgs)
    {
        Map<String, String> map = new HashMap<String, String>();
        if (cliArgs != null)
        {
            String strArr[] = cliArgs.split(STRING_MAP_SEPARATOR);

            for (String entry : strArr)
            {
                String key = null;
                String value = null;
                int index = entry.indexOf("=");
                if (index < 0)
                    map.put(entry.trim(), value);
                else
                {
                    key = entry.substring(0, index);
                    value = entry.substring(index + 1);
                    map.put(key.trim(), value.trim());
                }
            }
        }
        return map;
    }


    @Override
    public void setCliArgs(Map<String, String> map)
    {
        this.m_cliArgs = convertToString(map);
    }

    /**
     * Writes key=value#@ per entry, or key#@ when the value is null, so null values survive the
     * round trip through convertToMap. The map must be non-null, entry order follows its iteration
     * order, and keys with surrounding spaces come back trimmed.
     */
    private String convertToString(Map<String, String> map)
    {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet())
        {
            result.append(entry.getKey());
            if (entry.getValue() != null)
            {
                result.append("=");
                result.append(entry.getValue());
            }
            result.append(STRING_MAP_SEPARATOR);
        }
        return result.toString();
    }

    @Override
    public String getCli()
    {
        return this.m_cli;
    }

    @Override
    public void setCli(String cli)
    {
        this.m_cli = cli;
    }

    @Override
    public String getUser()
    {
        return this.m_user;
    }

    @Override
    public void setUser(String user)
    {
        this.m_user = user;
    }

    @Override
    public String getNodeName()
    {
        return this.m_nodeName;
    }

    @Override
    public void setNodeName(String nodeName)
    {
        this.m_nodeName = nodeName;
    }

    @Override
    public String getClient()
    {
        return this.m_client;
    }

    @Override
    public void setClient(String client)
    {
        this.m_client = client;
    }

    @Override
    public String getExitValue()
    {
        return this.m_exitValue;
    }

    @Override
    public void setExitValue(String exitValue)
    {
        this.m_exitValue = exitValue;
    }


    @Override
    public Date getDateEnd()
    {
        return this.m_dateEnd;
    }


    @Override
    public void setDateEnd(Date dateEnd)
    {
        this.m_dateEnd = dateEnd;
    }
    /**
     * Returns only the id, which is what the trace of fetched lists in AuditFactoryImpl prints.
     */
    @Override
    public String toString()
    {
        return String.valueOf(m_id);

    }

}
