package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.database.DatabaseType;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.gridhome.repository.MoveDBState;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * This is a helper class which makes it simple to get the <name,value> pairs stored with MoveDBState
 * by the move database state operation.
 *
 */
public class MoveDBStateInfo
{
  private Map<String, String> m_mvDBAttrs = null;

  /**
   * Separator between the fields of one DBInfo. DBInfo entries are joined by ',' and failed nodes
   * and services by '+', so no stored value may contain ';' or ',' without breaking the parse.
   */
  private static final String SEMICOLON = String.valueOf(';');
  
  public MoveDBStateInfo(Map<String, String> mvDBAttrs)
  {
    // The map is kept by reference, so later changes by the caller are seen by every getter. A
    // null map makes every getter throw NullPointerException.
    m_mvDBAttrs = mvDBAttrs;
  }

   /**
   * Returns Oracle Home which contained the databases before the first move.
   *
   * @return   String
   */
  public String getSourceOracleHome()
  {
    return m_mvDBAttrs.get("moveDBStateSrcHomePath");
  }

  /**
   * Returns Oracle Home where the databases are being moved to.
   *
   * @return   String
   */
  public String getDestOracleHome()
  {
    return m_mvDBAttrs.get("moveDBStateDstHomePath");
  }

  /**
   * Returns name of the working copy used during the first move.
   *
   * @return   String
   */
  public String getSourceWorkingCopyName()
  {
    return m_mvDBAttrs.get("moveDBStateSrcWC");
  }

  /**
   * Returns name of the working copy used to move the databases.
   *
   * @return   String
   */
  public String getDestWorkingCopyName()
  {
    return m_mvDBAttrs.get("moveDBStateDstWC");
  }

  /**
   * Returns String   name of the cluster in which the databases are being moved.
   *
   * @return   String
   */
  public String getClusterName()
  {
    return m_mvDBAttrs.get("moveDBStateClusterName");
  }


  /**
   * Returns name of the site to which the databases are being moved.
   *
   * @return   String
   */
  public String getTargetSite()
  {
    return m_mvDBAttrs.get("moveDBStateTargetSite");
  }


  /**
   * Returns a boolean indicating whether the Oracle HOME indicated by getDestOracleHome(),
   * is the destination Oracle Home of move database oppration or not.
   *
   * @return   boolean
   */
  public boolean isDestOracleHome()
  {
    // A flag counts as set only for the exact upper-case string "TRUE". An absent key, "true" or
    // any other value reads as false. The other boolean getters follow the same rule.
    return ("TRUE".equals(m_mvDBAttrs.get("isMoveDBState4Dst")));
  }

  /**
   * Returns list of names of databases being moved as part of the operation.
   *
   * @return   List&lt;String&gt;
   */
  public List<String> getDBNames()
  {
    List<String> retval = new ArrayList<String>();
    for(DBInfo dbInfo : getDBInfos())
    {
      retval.add(dbInfo.getDBName());
    }
    // The stored list is parsed again on every call, and entries dropped by getDBInfos are missing
    // here too.
    Trace.out("databases being moved : %s", retval.toString());
    return retval;
  }

   /**
   * Returns the list of {@link DBInfo} objects for the databases being moved. {@link DBInfo} 
   * objects contain information such as the current working copy of the database, owner etc.
   *
   * @return   List&lt;DBInfo&gt;
   */
  public List<DBInfo> getDBInfos()
  {
    String val = m_mvDBAttrs.get("moveDBStateDBNames");
    // An absent key and NOT_SPECIFIED both mean no databases and give an empty mutable list.
    if ((val == null) || ("NOT_SPECIFIED".equals(val)))
    {
      return new ArrayList<DBInfo>();
    }
    Trace.out("value retrieved from repository  : %s", val);

    //It is a comma-separated list of DBInfo (as a String). so break it down into a list of DBInfo objects.
    List<DBInfo> retval = new ArrayList<DBInfo>();
    // Entries are split on ',' only; DBInfo then splits each entry on ';'. For example, "db1,db2"
    // gives two name-only entries.
    String[] vals = val.split(",");
    for(String dbInfo : vals)
    {
      try
      {
        retval.add(new DBInfo(dbInfo));
      }
      catch (OperationException oe)
      {
        // A malformed entry is traced and dropped instead of failing the whole call, so the result
        // can be shorter than the stored list.
        Trace.out("failed to construct a DBInfo object : %s", oe.getMessage());
        // continue with the next String from the list
      }
    }
    return retval;
  }


  /**
   * Returns list of entries (as Strings) for databases in the current batch being processed.
   *
   * @return   List&lt;String&gt;
   */
  public List<String> getCurrBatch()
  {
    String val = m_mvDBAttrs.get("moveDBStateCurrBatch");
    if (val == null)
    {
      return new ArrayList<String>();
    }
    
    // val is a comma separated list of entries for databases in the current batch.
    // break it down into a list and return
    return Arrays.asList(val.split(","));
  }

  /**
   * Returns a boolean indicating the status of the move. If true, it indicates 
   * that all databases associated with the move op were moved successfully.
   *
   * @return   boolean
   */
  public boolean isMoveComplete()
  {
    return ("TRUE".equals(m_mvDBAttrs.get("isMoveComplete")));
  }

   /**
   * Returns a boolean indicating if the current batch is the last batch or not. 
   *
   * @return   boolean
   */
  public boolean isLastBatch()
  {
    return ("TRUE".equals(m_mvDBAttrs.get("isMoveLastBatch")));
  }

   /**
   * Returns a boolean indicating whether the move database operation is smart or not.
   *
   * @return   boolean
   */
  public boolean isSmartmove()
  {
    return ("TRUE".equals(m_mvDBAttrs.get("moveDBIsSmart")));
  }

  /**
   * Returns a boolean indicating whether the move database operation is a revert or not.
   *
   * @return   boolean
   */
  public boolean isRevert()
  {
    return ("TRUE".equals(m_mvDBAttrs.get("moveDBIsRevert")));
  }

  /**
   * Returns a boolean indicating whether -keepplacement option was used in the initial 
   * move database operation or not.
   *
   * @return   boolean
   */
  public boolean isKeepPlacement()
  {
    return ("TRUE".equals(m_mvDBAttrs.get("moveDBStateKeepplacement")));
  }

  
  /**
   * Returns a boolean indicating whether -disconnect option was used in the initial 
   * move database operation or not.
   *
   * @return   boolean
   */
  public boolean isDisconnect()
  {
    return ("TRUE".equals(m_mvDBAttrs.get("moveDBStateDisconnect")));
  }

  /**
   * Returns a boolean indicating whether -noreplay option was used in the initial 
   * move database operation or not.
   *
   * @return   boolean
   */
  public boolean isNoreplay()
  {
    return ("TRUE".equals(m_mvDBAttrs.get("moveDBStateNoreplay")));
  }

  /**
   * Returns the drain timeout which was specified with the initial move database operation.
   *
   * @return   int
   */
  public int getDrainTimeout()
  {
     // There is no default. parseInt throws NumberFormatException when the attribute is absent or
     // not a whole number.
     return Integer.parseInt(m_mvDBAttrs.get("moveDBStateDrainTime"));
  }

  /**
   * Returns the stop option which was specified with the initial move database operation.
   *
   * @return   String
   */
  public String getStopOption()
  {
     return m_mvDBAttrs.get("moveDBStateStopOption");
  }

  /**
   * Returns a Map of attr-val pairs for the admin-managed services.
   *
   * @return   Map&lt;String, String&gt;
   */
  public Map<String, String> getAdminServiceInfo() throws OperationException
  {
    Map<String, String> ret = new HashMap<String, String>();
    String svcInfo = m_mvDBAttrs.get("moveDBSingletonSvcState");
    // the attribute may be absent or empty
    if ((svcInfo == null) || (svcInfo.trim().isEmpty()))
    {
       return ret;
    }
    // string to map
    ret = BatchMoveOpImpl.string2Map(svcInfo);
    return ret;
  }

  /**
   * Returns a Map of <name,value> pairs for databases in the current batch where value is a ordered 
   * list of database states.
   *
   * @return   Map&lt;String, List&lt;String&gt;&gt;
   */
  public Map<String, List<String>> getInitalDBState() throws OperationException
  {
    Map<String, List<String>> ret = new HashMap<String, List<String>>();
    String dbInfo = m_mvDBAttrs.get("moveDBInitalState");
    // the attribute may be absent or empty
    if ((dbInfo == null) || (dbInfo.trim().isEmpty()))
    {
       return ret;
    }
    Map<String, String> dbStatusMap = BatchMoveOpImpl.string2Map(dbInfo);
    for(String db : dbStatusMap.keySet())
    {
      // Each value is split on ',' into an ordered list of states; for example, "A,B" gives [A,
      // B]. Each list is a new ArrayList that callers may change.
      ret.put(db , new ArrayList<String>(Arrays.asList(dbStatusMap.get(db).split(","))));
    }
    return ret;
  }

  /**
   * Returns a boolean value indicating if this is the first batch of the operation.
   *
   * @return   boolean
   */
  public boolean isFirstBatch()
  {
    // The attribute must be present and numeric, or parseInt throws NumberFormatException. Only a
    // value of 0 counts as the first batch.
    return (Integer.parseInt(m_mvDBAttrs.get("moveNumBatchesCompleted")) == 0);
  }

  /**
   * Returns a boolean value indicating if the Oracle Home into which databases were consolidated
   * in the previous GI move operation is default GI working copy or not.
   *
   * @return   boolean
   */
  public boolean isDefaultGIMove()
  {
    return ("TRUE".equals(m_mvDBAttrs.get("moveIsDefaultGIMove")));
  }

  /**
   * Returns a boolean value indicating if the bug numbers used to patch the image
   * that the databases are being moved to are the same as the ones used to patch the image
   * that the databases are moved away from.
   *
   * @return   boolean
   */
  public boolean areBugNumbersSame()
  {
    return ("TRUE".equals(m_mvDBAttrs.get("moveBugNumbersSame")));
  }

  /**
   * Returns a boolean value indicating if moveBatch operation was invoked from rollback or not.
   *
   * @return   boolean
   */
  public boolean isRollback()
  {
    return ("TRUE".equals(m_mvDBAttrs.get("moveIsRollback")));
  }

/**
   * Returns a boolean value indicating if the movebatch operation was invoked to 
   * non-rollingly move the databases or not.
   *
   * @return   boolean
   */
  public boolean isNonrolling()
  {
    return ("TRUE".equals(m_mvDBAttrs.get("moveIsNonrolling")));
  }
  
  /**
   * Returns {@link MoveDBState.BatchCheckpoint} corresponding to the batch operation which failed. The 
   * checkpoint is returned only if it was recorded; the API returns null otherwise.
   *
   * @return   MoveDBState.BatchCheckpoint
   */
  public MoveDBState.BatchCheckpoint getBatchCkpt()
  {
    String ckpt = m_mvDBAttrs.get("ckptState");
    // A blank or absent value gives null, so callers must check for null before using the
    // checkpoint.
    return ((ckpt == null) || (ckpt.trim().isEmpty())) ? null : MoveDBState.BatchCheckpoint.getEnumMember(ckpt);
  }

  /**
   * Returns a boolean indicating whether the all the databases specified with the current batch
   * had a non data-changing patch.
   *
   * @return   boolean
   */
  public boolean isNoDataPatch()
  {
    return ("TRUE".equals(m_mvDBAttrs.get("moveNoDataPatch")));
  }

  /**
   * Returns List of names of nodes which were patched successfully in the declustered
   * (non-rolling) mode when the failure happened.
   *
   * @return   List&lt;String&gt;
   */
  public List<String> getCompletedNodes()
  {
    String val = m_mvDBAttrs.get("moveCompletedNodes");
    if ((val == null) || (val.trim().isEmpty()))
    {
      return new ArrayList<String>();
    }
    
    // val is a comma separated list of node names.
    // break it down into a list and return
    return new ArrayList<String>(Arrays.asList(val.split(",")));
  }

  /**
   * Returns String representation of the non-null attributes of this object
   * as a success return value.
   * @return String
   */
  @Override
  public String toString()
  {
    List<String> args = new ArrayList<String>();
    // Pairs come out in the map's iteration order, which a HashMap does not define. Each pair is
    // written as key=value.
    for (String key: m_mvDBAttrs.keySet())
    {
      String val = m_mvDBAttrs.get(key);
      if (val != null)
      {
        // ignore null values
        args.add(key+"="+val);
      }
    }
    String[] argsArr = args.toArray(new String[0]);
    return GridHomeActionResult.genSuccessRetValue(argsArr);
  }
  
  /**
   * Move record for one database, persisted as 13 ';'-separated fields. Field 0 is the name;
   * strings left null are written as NOT_SPECIFIED and read back as null.
   */
  static class DBInfo
  {
    private String m_dbName = null;
    private String m_srcWC = null;
    private String m_srcHome = null;
    private String m_dstWC = null;
    private String m_dstHome = null;
    private String m_owner = null;
    private String m_version = null;
    private String m_dbType = null;
    private String m_failedNodes = null;
    private String m_failedServices = null;
    private boolean m_isAdminManaged = false;
    private boolean m_isPatched = false;
    private boolean m_isRelocated = false;

    private MessageBundle m_msgBndl = MessageBundle.getMessageBundle("PrGo");
    
    // Number of SEMICOLON separated fields in the String form of a DBInfo.
    // NOTE : The order of the fields written by toString() must match the order
    // read back by the DBInfo(String info) constructor.
    private static final int NUM_FIELDS = 13;


    /**
     * Single param constructor.
     * @param dbInfo
     * @throws OperationException
     */
    DBInfo(String dbInfo) throws OperationException
    {
      // Blank input is rejected with the same message, 1069, as a string with too few fields.
      if ((dbInfo == null) || (dbInfo.trim().isEmpty()))
      {
        throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[]{"dbinfo-constr2-args"}));
      }

      Trace.out("constructing DBInfo object using String : %s", dbInfo);
      // a String without SEMICOLON is just the database name;
      // otherwise convert the String form back into a DBInfo
      if (!dbInfo.contains(SEMICOLON))
      {
        m_dbName = dbInfo;
        return;
      }
      // ';' has no special meaning in a regex, so split treats it literally. split drops trailing
      // empty strings, so a value ending in empty fields counts as short and is rejected below.
      String[] vals = dbInfo.split(SEMICOLON);
      // Fields beyond the 13th are ignored; fewer than 13 is an error.
      if (vals.length < NUM_FIELDS)
      {
        Trace.out("info String is incomplete");
        throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[]{"dbinfo-constr2-args"}));
      }

      m_dbName = vals[0];
      for (int i = 1; i < NUM_FIELDS; i++)
      {
        // if not specified, ignore

        if ("NOT_SPECIFIED".equals(vals[i]))
        {
           continue;
        }

        switch( i )
        {
          case 1 :
                   m_srcWC = vals[i];
                   break;

          case 2 :
                   m_srcHome = vals[i];
                   break;

          case 3 :
                   m_dstWC = vals[i];
                   break;

          case 4 :
                   m_dstHome = vals[i];
                   break;

          case 5 :
                   m_owner = vals[i];
                   break;

          case 6 :
                   m_version = vals[i];
                   break;

          case 7 :
                   m_dbType = vals[i];
                   break;

          case 8 :
                   // Boolean.valueOf ignores case, unlike the exact "TRUE" checks in the outer
                   // class; any text other than "true" gives false.
                   m_isAdminManaged = Boolean.valueOf(vals[i]);
                   break;

          case 9 :
                   m_failedNodes = vals[i];
                   break;
                   
          case 10 :
                   m_failedServices = vals[i];
                   break;

          case 11 :
                   m_isPatched = Boolean.valueOf(vals[i]);
                   break;

          case 12 : 
                   m_isRelocated = Boolean.valueOf(vals[i]);
                   break;
                   
        }
      }
    }

    /**
     * @param dbName
     * @param srcWC
     * @param srcHome
     * @param dstWC
     * @param dstHome
     * @throws OperationException
     */
    DBInfo(String dbName, String srcWC, String srcHome, String dstWC, String dstHome, String owner, Version version, DatabaseType dbType, boolean isAdminManaged)
      throws OperationException
    {
      // srcWC alone may be null, but if given it must not be blank. All other arguments are
      // required and must be non-blank. Failed nodes and services start as null; patched and
      // relocated start as false.
      if ( (dbName == null) || (dbName.trim().isEmpty()) ||
           ((srcWC != null) && (srcWC.trim().isEmpty())) ||
                   (srcHome == null) || (srcHome.trim().isEmpty()) ||
                   (dstWC == null) || (dstWC.trim().isEmpty()) ||
                   (dstHome == null) || (dstHome.trim().isEmpty()) ||
                   (owner == null) || (owner.trim().isEmpty()) ||
                   (version == null) ||
                   (dbType == null))
      {
         throw new OperationException(m_msgBndl.getMessage("1069", true, new Object[]{"dbinfo-constr1-args"}));
      }

      Trace.out("constructing DBInfo object for db : %s, src home : %s, dest home : %s, owner : %s, version : %s",
                new Object[]{dbName, srcHome, dstHome, owner, version});

      m_dbName = dbName;
      m_srcWC = srcWC;
      m_srcHome = srcHome;
      m_dstWC = dstWC;
      m_dstHome = dstHome;
      m_owner = owner;
      // Version and type are kept as strings so toString can write them. getVersion and
      // getDatabaseType parse them back, so these toString forms must be accepted by
      // Version.getVersion and DatabaseType.getEnumMember.
      m_version = version.toString();
      m_dbType = dbType.toString();
      m_isAdminManaged = isAdminManaged;
    }


    /**
     * Returns the DB name for this instance
     * @return String
     */
    String getDBName()
    {
      return m_dbName;
    }

    /**
     * Returns the source working copy name for this instance
     * @return String
     */
    String getSrcWCName()
    {
      return m_srcWC;
    }

    /**
     * Returns the source home for this instance
     * @return String
     */
    String getSrcHome()
    {
      return m_srcHome;
    }

    /**
     * Returns the destination working copy name for this instance
     * @return String
     */
    String getDestWCName()
    {
      return m_dstWC;
    }

    /**
     * Returns the destination home for this instance
     * @return String
     */
    String getDestHome()
    {
      return m_dstHome;
    }

    /**
     * Returns the owner of the database
     * @return String
     */
    String getOwner()
    {
      return m_owner;
    }

    /**
     * Returns the version of the database
     * @return Version
     */
    Version getVersion() throws OperationException
    {
      // Null when the field was NOT_SPECIFIED or the object was built from a name alone.
      if (m_version == null)
      {
        return null;
      }

      try
      {
        return Version.getVersion(m_version);
      }
      catch (ConfigurationException e)
      {
        Trace.out("failed to identify version %s : %s", new Object[]{m_version, e.getMessage()});
        // The string constructor does not check the version, so a stored value that does not parse
        // is reported here, not when the object is built.
        throw new OperationException(e);
      }
    }

    /**
     * Returns the database type while registering the database.
     * @return DatabaseType
     */
    DatabaseType getDatabaseType() throws OperationException
    {
      if (m_dbType == null)
      {
        return null;
      }

      try
      {
        return DatabaseType.getEnumMember(m_dbType);
      }
      catch (EnumConstNotFoundException e)
      {
        Trace.out("failed to identify DB type %s : %s", new Object[]{m_dbType,e.getMessage()});
        throw new OperationException(e);
      }
    }

    /**
     * Returns a boolean indicating if the database is admin managed or not.
     * @return boolean
     */
    boolean isAdminManaged()
    {
      return m_isAdminManaged;
    }

    /**
     * Returns a boolean indicating if the database move succeeded or not.
     * @return boolean
     */
    boolean isPatched()
    {
      return m_isPatched;
    }

    /**
     * Sets whether the database move succeeded or not.
     * @param isPatched
     */
    void setIsPatched(boolean isPatched)
    {
      m_isPatched = isPatched;
    }

    /**
     * Returns a list of nodes where moving the database failed (if any)
     * @return List&lt;String&gt;
     */
    List<String> getFailedNodes()
    {
      List<String> failedNodes =  (m_failedNodes == null) ? new ArrayList<String>() : 
                        new ArrayList<String>(Arrays.asList(m_failedNodes.split("\\+")));
      return failedNodes;
    }

    /**
     * Appends without removing duplicates, then joins the list with '+' back into the single
     * field.
     */
    void addFailedNodes(List<String> nodes)
    {
      List<String> failedNodes = getFailedNodes();
      failedNodes.addAll(nodes);
      m_failedNodes = Utils.strArrToString(failedNodes.toArray(new String[0]), "+");
    }

    void removeFailedNodes(List<String> nodes)
    {
      List<String> failedNodes = new ArrayList<>(getFailedNodes());
      if (!failedNodes.isEmpty())
      {
        // removeAll drops every occurrence of each given node.
        failedNodes.removeAll(nodes);
        // When no node is left the field goes back to null, so toString writes NOT_SPECIFIED
        // rather than joining an empty list.
        m_failedNodes = (failedNodes.isEmpty()) ? null :
                        Utils.strArrToString(failedNodes.toArray(new String[0]), "+");
      }
    }

    /**
     * Returns a list of services where moving the database failed (if any)
     * @return List&lt;String&gt;
     */
    List<String> getFailedServices()
    {
      List<String> failedServices = (m_failedServices == null) ? new ArrayList<String>() :
                    new ArrayList<String>(Arrays.asList(m_failedServices.split("\\+")));
      return failedServices;
    }

    /**
     * Add resources to the list of failed services
     * @param resNames Names of the resources to be added.
     */
    void addFailedServices(List<String> resNames)
    {
      List<String> failedSvcs = getFailedServices();
      failedSvcs.addAll(resNames);
      m_failedServices = Utils.strArrToString(failedSvcs.toArray(new String[0]), "+");
    }

    /**
     * Returns boolean indicating if an attempt was made to relocate this database 
     * or not.
     * @return boolean
     */
    boolean isRelocated()
    {
      return m_isRelocated;
    }

    /**
     * To indicate that the database has been set for relocation
     */
    void setIsRelocated()
    {
      // Once set, this flag has no setter to clear it again.
      m_isRelocated = Boolean.TRUE;
    }

    /**
     * Returns String representation for this object that can be persisted as MoveDBState.
     * @return String
     */
    @Override
    public String toString()
    {
      // Always writes 13 fields. Null strings become NOT_SPECIFIED, so each position is kept.
      // Example: a name-only object for "db1" gives
      // "db1;NOT_SPECIFIED;NOT_SPECIFIED;NOT_SPECIFIED;NOT_SPECIFIED;NOT_SPECIFIED;NOT_SPECIFIED;NOT_SPECIFIED;false;NOT_SPECIFIED;NOT_SPECIFIED;false;false".
      StringBuilder retval = new StringBuilder();
      retval.append(m_dbName);
      retval.append(SEMICOLON);
      retval.append((m_srcWC == null) ? "NOT_SPECIFIED" : m_srcWC);
      retval.append(SEMICOLON);
      retval.append((m_srcHome == null) ? "NOT_SPECIFIED" : m_srcHome);
      retval.append(SEMICOLON);
      retval.append((m_dstWC == null) ? "NOT_SPECIFIED" : m_dstWC);
      retval.append(SEMICOLON);
      retval.append((m_dstHome == null) ? "NOT_SPECIFIED" : m_dstHome);
      retval.append(SEMICOLON);
      retval.append((m_owner == null) ? "NOT_SPECIFIED" : m_owner);
      retval.append(SEMICOLON);
      retval.append((m_version == null) ? "NOT_SPECIFIED" : m_version);
      retval.append(SEMICOLON);
      retval.append((m_dbType == null) ? "NOT_SPECIFIED" : m_dbType);
      retval.append(SEMICOLON);
      // Booleans are always written as "true" or "false", never NOT_SPECIFIED, so they are always
      // restored on read.
      retval.append(Boolean.toString(m_isAdminManaged));
      retval.append(SEMICOLON);
      retval.append((m_failedNodes == null) ? "NOT_SPECIFIED" : m_failedNodes);
      retval.append(SEMICOLON);
      retval.append((m_failedServices == null) ? "NOT_SPECIFIED" : m_failedServices);
      retval.append(SEMICOLON);
      retval.append(Boolean.toString(m_isPatched));
      retval.append(SEMICOLON);
      retval.append(Boolean.toString(m_isRelocated));

      Trace.out("returning String : %s", new Object[]{retval});
      return retval.toString();
    }
  }
}
