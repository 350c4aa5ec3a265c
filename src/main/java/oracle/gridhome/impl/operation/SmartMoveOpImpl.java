/*
 * Produces an ordered list of node batches for a rolling move. One of three constructors fixes the
 * data source and scope, and nothing changes afterwards, so getPlan can be called again. getPlan
 * gathers the nodes to move and a map from each database to the nodes its instances run on. plan
 * then turns the per-database limit from the availability percentage into batches, adding nodes
 * greedily.
 */
package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Node;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageBundleList;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

/**
 * The smart-move planner. It splits the nodes to patch into batches (a list of node lists) that
 * are moved one batch at a time, so that while a batch is down at least the share given by the
 * service availability factor (-saf, a percentage) of the running instances of every database
 * stays up. The nodes and the running instances come from the local cluster, or, when a target
 * node is given, from rhphelper on that node of an unmanaged cluster.
 */
public class SmartMoveOpImpl
{
  private MessageBundle m_msgBndl = MessageBundle.getMessageBundle(MessageBundleList.FacilityList.PrGo);

  /**
   * A percentage. At 100 every database has zero nodes to spare, and plan always refuses; at 0
   * every instance of a database may go down at once.
   */
  private int m_saf;

  /** databases to move; null means every database of the cluster */
  private List<String> m_dbs = null;

  /** node that runs this RHPS or RHPC: it is moved first, in a batch of its own */
  private String m_rhpHost = null;

  // unmanaged target cluster, reached with rhphelper
  private String m_srcHome = null;
  private String m_homeOwner = null;
  /**
   * When set, getPlan asks rhphelper on this node; only the unmanaged-cluster constructor sets it.
   */
  private String m_targetNode = null;
  private RemoteUserInfo m_uinfo = null;
  /**
   * Read only on the rhphelper path. On the local path, a null m_dbs instead decides whether all
   * active nodes are moved.
   */
  private boolean m_isGI = false;

  /**
   * Plan for the move of the Oracle Grid Infrastructure home of an unmanaged cluster.
   *
   * @param srcHome     the home rhphelper runs from
   * @param homeOwner   the user rhphelper runs as
   * @param targetNode  the node of the target cluster to query
   * @param uinfo       credentials for the target node
   * @param saf         service availability factor, in percent
   * @param isGI        true: every node of the cluster is moved; false: only the nodes that run
   *                    the databases
   */
  public SmartMoveOpImpl(String srcHome, String homeOwner, String targetNode,
                         RemoteUserInfo uinfo, int saf, boolean isGI)
  {
    m_srcHome = srcHome;
    m_homeOwner = homeOwner;
    m_targetNode = targetNode;
    m_uinfo = uinfo;
    m_saf = saf;
    m_isGI = isGI;
  }

  /**
   * Plan for the move of the Oracle Grid Infrastructure home of the local cluster: every active
   * node is moved, the RHP host first, keeping every database of the cluster available.
   *
   * @param saf      service availability factor, in percent
   * @param rhpHost  node running this RHPS or RHPC
   */
  public SmartMoveOpImpl(int saf, String rhpHost)
  {
    m_saf = saf;
    m_rhpHost = rhpHost;
    m_isGI = true;
  }

  /**
   * Plan for the move of the given databases on the local cluster: the nodes that run them are
   * moved, keeping the given databases available.
   *
   * @param dbs  names of the databases to move
   * @param saf  service availability factor, in percent
   */
  public SmartMoveOpImpl(List<String> dbs, int saf)
  {
    m_dbs = dbs;
    m_saf = saf;
  }

  /**
   * Returns the batches of nodes, in the order they are to be moved.
   */
  public List<List<String>> getPlan() throws OperationException
  {
    List<String> nodes;
    Map<String, List<String>> dbNodes;
    if (m_targetNode != null)
    {
      Trace.out("retrieving nodes and running databases on %s ...", m_targetNode);
      try
      {
        // rhphelper runs from the source home as the home owner, with the given credentials.
        RHPHELPERUtil rhphelper = new RHPHELPERUtil(m_srcHome, m_uinfo, m_homeOwner);
        dbNodes = rhphelper.getRunningNodes(m_targetNode);
        // For a GI move every cluster node is taken, including nodes that run no database.
        nodes = m_isGI ? rhphelper.getClusterNodes(m_targetNode) : runningNodes(dbNodes);
      }
      catch (InvalidArgsException | CmdToolUtilException e)
      {
        Trace.out("%s: %s", e.getClass().getName(), e.getMessage());
        throw new OperationException(e);
      }
    }
    else
    {
      Trace.out("retrieving nodes and running databases on the local cluster ...");
      // Stays null unless every active node is taken, and the null later marks a database-only
      // move.
      nodes = null;
      try
      {
        DatabaseFactory dbFactory = DatabaseFactory.getInstance();
        List<String> dbs = m_dbs;
        if (dbs == null)
        {
          // Whole-cluster move: all active nodes, and every database the factory knows of.
          nodes = new ArrayList<String>(Arrays.asList(new ClusterUtil().getActiveNodes()));
          dbs = new ArrayList<String>(dbFactory.getDatabaseInfos().keySet());
        }
        dbNodes = new LinkedHashMap<String, List<String>>();
        for (String db : dbs)
        {
          List<Node> running = dbFactory.getDatabase(db).crsResource().fetchRunningNodes();
          // A database that runs nowhere has nothing to keep up.
          if (running == null || running.isEmpty())
          {
            continue;
          }
          // The running nodes are joined with commas and split again into a list of names.
          dbNodes.put(db, Arrays.asList(Utils.nodeList2String(running, ",").split(",")));
        }
      }
      catch (ClusterUtilException | CRSException | DatabaseException | NotExistsException
             | NodeException e)
      {
        Trace.out("%s: %s", e.getClass().getName(), e.getMessage());
        throw new OperationException(e);
      }
      // Moving databases: the nodes to move are those their instances run on.
      if (nodes == null)
      {
        // None of the given databases runs anywhere, so there are no nodes to move and 1459 is
        // raised.
        if (dbNodes.isEmpty())
        {
          throw new OperationException(m_msgBndl.getMessage("1459", true));
        }
        nodes = runningNodes(dbNodes);
      }
    }
    Trace.out("nodes : %s, running databases : %s", nodes.toString(), dbNodes.toString());
    return plan(nodes, dbNodes);
  }

  /**
   * The nodes on which any of the databases runs, each once.
   */
  private static List<String> runningNodes(Map<String, List<String>> dbNodes)
  {
    List<String> nodes = new ArrayList<String>();
    for (List<String> running : dbNodes.values())
    {
      for (String node : running)
      {
        if (!nodes.contains(node))
        {
          nodes.add(node);
        }
      }
    }
    return nodes;
  }

  /**
   * Builds the batches: the RHP host alone first (when it is one of the nodes), then each batch
   * takes, in node order, every remaining node that can go down with it without taking any
   * database below its share. A database with n running instances may lose
   * n - ceil(n * saf / 100) of them at once; where that is none, no plan exists.
   */
  List<List<String>> plan(List<String> nodes, Map<String, List<String>> dbNodes)
    throws OperationException
  {
    Map<String, Integer> maxDown = new LinkedHashMap<String, Integer>();
    for (Map.Entry<String, List<String>> entry : dbNodes.entrySet())
    {
      int running = entry.getValue().size();
      // Adding 99 makes the integer division round up. With 4 instances and saf 50: keepUp =
      // (200+99)/100 = 2, so 2 may go down. With saf 60: (240+99)/100 = 3, so only 1 may. With 1
      // instance and any saf above 0, keepUp is 1 and 1458 is raised.
      int keepUp = (running * m_saf + 99) / 100;
      if (running - keepUp <= 0)
      {
        Trace.out("SAF %s not feasible for database %s on %s nodes",
                  new Object[] {m_saf, entry.getKey(), running});
        throw new OperationException(m_msgBndl.getMessage("1458", true,
                  new Object[] {Integer.toString(m_saf), entry.getKey()}));
      }
      maxDown.put(entry.getKey(), running - keepUp);
    }

    List<List<String>> batches = new ArrayList<List<String>>();
    // The plan works on a copy, so the caller's list is untouched.
    List<String> remaining = new ArrayList<String>(nodes);
    // remove returns false when the host is not among the nodes, and then there is no batch of its
    // own.
    if (m_rhpHost != null && remaining.remove(m_rhpHost))
    {
      batches.add(new ArrayList<String>(Arrays.asList(new String[] {m_rhpHost})));
    }
    // The loop always ends: every database may lose at least one instance, so the first remaining
    // node always fits an empty batch.
    while (!remaining.isEmpty())
    {
      List<String> batch = new ArrayList<String>();
      // Counts how many nodes of each database this batch already takes down; it is reset for
      // every batch.
      Map<String, Integer> down = new LinkedHashMap<String, Integer>();
      for (String node : remaining)
      {
        boolean fits = true;
        for (Map.Entry<String, List<String>> entry : dbNodes.entrySet())
        {
          Integer cnt = down.get(entry.getKey());
          // For example, with n1 to n4 all running database A and a limit of 2, batch one is n1
          // and n2 and batch two is n3 and n4. Nodes that run no database always fit.
          if (entry.getValue().contains(node)
              && (cnt == null ? 0 : cnt) + 1 > maxDown.get(entry.getKey()))
          {
            fits = false;
            break;
          }
        }
        if (!fits)
        {
          continue;
        }
        batch.add(node);
        for (Map.Entry<String, List<String>> entry : dbNodes.entrySet())
        {
          if (entry.getValue().contains(node))
          {
            Integer cnt = down.get(entry.getKey());
            down.put(entry.getKey(), (cnt == null ? 0 : cnt) + 1);
          }
        }
      }
      // Removal waits until after the loop, because the loop still iterates over remaining.
      remaining.removeAll(batch);
      batches.add(batch);
    }
    Trace.out("batches : %s", batches.toString());
    return batches;
  }
}
