/*
 * Keeps, for each cluster, a map from operation UID to operation name in one table that the whole
 * process shares, and every read and write takes the instance's lock. insert and remove maintain
 * the table as operations start and end, and getOperations hands out copies of it. startSync runs
 * sync on a daemon thread. sync lists the repository's sites, asks each reachable client for its
 * table through a ClientProxy and inserts every returned pair under that site's name. Each proxy
 * is closed even when its call fails.
 */
package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * The operations running for each cluster: an operation enters under its cluster and its UID
 * (GHOP_UID) when it starts (preOp) and leaves when it ends (postOp). The server fills its table
 * at start from the tables of its client clusters (startSync), and a client that starts clears
 * its entries on the server (removeAll).
 */
public class ActiveOperationTable
{
  /**
   * Every operation of the container reaches this one table, so an entry that one operation's
   * preOp makes is removed from the same table in its postOp.
   */
  private static ActiveOperationTable s_instance = null;

  /** cluster name (upper case) -> UID -> operation */
  private final Map<String, Map<String, String>> m_table =
    new LinkedHashMap<String, Map<String, String>>();
  /**
   * Read only by sync, to get the repository and to connect to client clusters.
   */
  private GHOperationCommonImpl m_ghOpCommImpl;
  private MessageBundle m_msgBndl;

  private ActiveOperationTable(GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl)
  {
    m_ghOpCommImpl = ghOpCommImpl;
    m_msgBndl = msgBndl;
  }

  /** The table of this container; the first call's arguments are kept. */
  public static synchronized ActiveOperationTable getInstance(GHOperationCommonImpl ghOpCommImpl,
                                                              MessageBundle msgBndl)
  {
    // The method is synchronized on the class, so two first calls made at the same time cannot
    // build two tables.
    if (s_instance == null)
    {
      s_instance = new ActiveOperationTable(ghOpCommImpl, msgBndl);
    }
    return s_instance;
  }

  private static String key(String cluster)
  {
    // Cluster names compare without regard to case, so "cl1" and "CL1" share one entry. A null
    // cluster maps to a key of its own instead of failing.
    return (cluster == null) ? "" : cluster.toUpperCase();
  }

  public synchronized void insert(String cluster, String uid, String operation)
  {
    Map<String, String> ops = m_table.get(key(cluster));
    // The per-cluster map is created on the first insert for that cluster. A second insert with
    // the same UID replaces the operation name.
    if (ops == null)
    {
      ops = new LinkedHashMap<String, String>();
      m_table.put(key(cluster), ops);
    }
    ops.put(uid, operation);
    Trace.out("Active operation %s (%s) of cluster %s entered", new Object[]{uid, operation, cluster});
  }

  public synchronized void remove(String cluster, String uid)
  {
    Map<String, String> ops = m_table.get(key(cluster));
    if (ops != null)
    {
      ops.remove(uid);
      // An emptied cluster entry is dropped, so the outer map only holds clusters with at least
      // one running operation. Removing an unknown cluster or UID does nothing.
      if (ops.isEmpty())
      {
        m_table.remove(key(cluster));
      }
    }
  }

  public synchronized void removeAll(String cluster)
  {
    // Drops every operation of the cluster at once, whether or not any was entered.
    m_table.remove(key(cluster));
    Trace.out("Active operations of cluster %s removed", cluster);
  }

  /** The running operations of the cluster by UID (a copy). */
  public synchronized Map<String, String> getOperations(String cluster)
  {
    Map<String, String> ops = m_table.get(key(cluster));
    // The copy lets callers iterate over or change the result without holding the lock or touching
    // the table. An unknown cluster gives an empty map, never null.
    return (ops == null) ? new LinkedHashMap<String, String>()
                         : new LinkedHashMap<String, String>(ops);
  }

  /**
   * Fills the table from the client clusters the repository knows, each asked for its table
   * (values "uid=operation") on a thread of its own, so a client that does not answer holds up
   * nothing.
   */
  public void startSync()
  {
    // A single thread contacts every client in turn, and startSync returns at once without waiting
    // for it.
    Thread t = new Thread("ActiveOperationTableSync")
    {
      @Override
      public void run()
      {
        sync();
      }
    };
    // Marked as a daemon thread, so an unfinished sync never keeps the JVM from exiting.
    t.setDaemon(true);
    t.start();
  }

  private void sync()
  {
    // If listing the sites fails, nothing is synced and the table keeps what it already holds.
    List<Site> sites = new ArrayList<Site>();
    try
    {
      Repository rep = m_ghOpCommImpl.getServerCommon().getRepository();
      sites.addAll(SiteFactory.getInstance(rep).fetchAllSites());
    }
    catch (Exception e)
    {
      Trace.out("%s while listing clients: %s",
                new Object[]{e.getClass().getSimpleName(), e.getMessage()});
      return;
    }
    // A failure with one client is traced, and the loop moves on to the next site.
    for (Site site : sites)
    {
      ClientProxy proxy = null;
      String name = null;
      try
      {
        name = site.getSiteName();
        // A site without a host or port is skipped. The finally block still runs, but proxy is
        // null then.
        if (site.getHostName() == null || site.getPort() == null)
        {
          continue;
        }
        proxy = m_ghOpCommImpl.connectGHC(name);
        String retVal = proxy.invokeAction(
          ClientProxy.ClientMethod.FETCH_ACTIVE_OPERATION_TABLE.toString(), new Object[0],
          new String[0]);
        GridHomeActionResult result = new GridHomeActionResult(retVal);
        // Each return value of the client's result is one UID mapped to its operation name, and it
        // is inserted under the site name, which key() upper-cases.
        for (Map.Entry<String, String> e : result.getReturnValues().entrySet())
        {
          insert(name, e.getKey(), e.getValue());
        }
      }
      catch (Exception e)
      {
        Trace.out("%s while syncing with client %s: %s",
                  new Object[]{e.getClass().getSimpleName(), name, e.getMessage()});
      }
      finally
      {
        // The proxy is closed whether the call succeeded or threw; a failure to close is only
        // traced.
        if (proxy != null)
        {
          try
          {
            proxy.close();
          }
          catch (OperationException e)
          {
            Trace.out("OperationException: " + e.getMessage());
          }
        }
      }
    }
  }
}
