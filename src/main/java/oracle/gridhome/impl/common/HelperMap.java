/*
 * Tracks privileged AdminHelper resources in one process-wide instance, counting per helper how
 * many reservations each node holds and when the helper was last touched. getFreeResource and
 * releaseResource are called in pairs around an action, raising and lowering the per-node counts.
 * updateHelper, removeIdleResources and syncNodeList prune the maps. Every method that touches the
 * maps synchronizes on the instance, so counts and timestamps change together.
 */
package oracle.gridhome.impl.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelper;
import oracle.cluster.adminhelper.AdminHelperFactory;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * The privileged helper resources that SuperUserCmd runs its actions through, with the nodes
 * each is reserved for and when it was last used. A reserved helper is released after the
 * action; one that failed is dropped so the next reservation asks the helper factory again; one
 * unused for IDLE_MILLIS is dropped by removeIdleResources; reservations on nodes that left the
 * cluster are dropped by syncNodeList.
 */
public class HelperMap
{
    /** Ten minutes: the interval at which the operations' poller removes idle helpers. */
    static final long IDLE_MILLIS = 10L * 60L * 1000L;

    /**
     * Created lazily by getInstance under the class lock.
     */
    private static HelperMap s_instance;

    /** Per helper: the reservations on each node. */
    private final Map<AdminHelper, Map<String, Integer>> m_reserved =
        new HashMap<AdminHelper, Map<String, Integer>>();

    /** Per helper: when it was last reserved or released. */
    private final Map<AdminHelper, Long> m_lastUsed = new HashMap<AdminHelper, Long>();

    /**
     * Private, so getInstance is the only way to obtain the map.
     */
    private HelperMap()
    {
    }

    public static synchronized HelperMap getInstance() throws HelperMapException
    {
        if (s_instance == null)
        {
            s_instance = new HelperMap();
        }
        return s_instance;
    }

    /**
     * Reserves a helper for the nodes: one already known, else a new one from the helper
     * factory.
     */
    public synchronized AdminHelper getFreeResource(List<String> nodeList)
        throws HelperMapException
    {
        // A null or empty list is refused before any helper is created, so no reservation is ever
        // recorded without a node.
        if (nodeList == null || nodeList.isEmpty())
        {
            throw new HelperMapException("no nodes to reserve a helper for");
        }
        AdminHelper helper;
        // The factory is asked only while no helper is known; once one is held, every later
        // reservation picks among the known ones by leastReserved.
        if (m_reserved.isEmpty())
        {
            helper = AdminHelperFactory.getInstance().getAdminHelper();
            if (helper == null)
            {
                throw new HelperMapException("no privileged helper on this cluster");
            }
            m_reserved.put(helper, new HashMap<String, Integer>());
        }
        else
        {
            helper = leastReserved(nodeList);
        }
        Map<String, Integer> nodes = m_reserved.get(helper);
        for (String node : nodeList)
        {
            // Each node's count goes up by one, so reserving n1 and n2 twice leaves n1=2 and n2=2
            // until two releases.
            nodes.merge(node, 1, Integer::sum);
        }
        // The timestamp is refreshed so that removeIdleResources does not drop a helper that was
        // just reserved.
        m_lastUsed.put(helper, System.currentTimeMillis());
        Trace.out("reserved helper %s for %s", helper.getAdminHelperResourceName(), nodeList);
        return helper;
    }

    /**
     * Ends the reservation of the helper for the nodes.
     */
    public synchronized void releaseResource(AdminHelper helper, List<String> nodeList)
    {
        // An unknown or already dropped helper, such as one removed by updateHelper during the
        // action, is ignored.
        Map<String, Integer> nodes = m_reserved.get(helper);
        if (nodes == null)
        {
            return;
        }
        for (String node : nodeList)
        {
            Integer n = nodes.get(node);
            if (n != null)
            {
                // Counts fall by one, and a node at 1 is removed rather than kept at 0, so an
                // emptied map marks the helper as unreserved for removeIdleResources.
                if (n > 1)
                {
                    nodes.put(node, n - 1);
                }
                else
                {
                    nodes.remove(node);
                }
            }
        }
        m_lastUsed.put(helper, System.currentTimeMillis());
        Trace.out("released helper %s for %s", helper.getAdminHelperResourceName(), nodeList);
    }

    /**
     * Drops a helper whose action failed, with its reservations.
     */
    public synchronized void updateHelper(AdminHelper helper) throws HelperMapException
    {
        if (helper == null)
        {
            throw new HelperMapException("no helper to update");
        }
        Trace.out("dropping helper %s after a failure", helper.getAdminHelperResourceName());
        // Both maps lose the helper; if it was the only one, the next getFreeResource finds the
        // map empty and asks the factory again.
        m_reserved.remove(helper);
        m_lastUsed.remove(helper);
    }

    /**
     * Drops the helpers that hold no reservation and were not used for IDLE_MILLIS.
     */
    public synchronized void removeIdleResources() throws HelperMapException
    {
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<AdminHelper, Map<String, Integer>>> it = m_reserved.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<AdminHelper, Map<String, Integer>> e = it.next();
            Long last = m_lastUsed.get(e.getKey());
            // Example: a helper with no reservations that was last used 11 minutes ago is removed;
            // one still holding any node count is kept however old it is.
            if (e.getValue().isEmpty() && (last == null || now - last >= IDLE_MILLIS))
            {
                Trace.out("removing idle helper %s", e.getKey().getAdminHelperResourceName());
                m_lastUsed.remove(e.getKey());
                // Removing through the iterator keeps the loop over m_reserved valid.
                it.remove();
            }
        }
    }

    /**
     * Drops the reservations on nodes that are no longer active nodes of the cluster.
     */
    public synchronized void syncNodeList() throws HelperMapException
    {
        List<String> active;
        try
        {
            active = new ArrayList<String>(Arrays.asList(new ClusterUtil().getActiveNodes()));
        }
        catch (ClusterUtilException e)
        {
            throw new HelperMapException(e.getMessage(), e);
        }
        for (Map<String, Integer> nodes : m_reserved.values())
        {
            // Removing keys from keySet drops those nodes' counts from the helper's map; a helper
            // left empty becomes eligible for idle removal.
            nodes.keySet().retainAll(active);
        }
    }

    /** The known helper with the fewest reservations on the nodes. */
    private AdminHelper leastReserved(List<String> nodeList)
    {
        AdminHelper best = null;
        // Starting at Integer.MAX_VALUE makes the first helper win at once, so a non-empty map
        // always yields a helper; on a tie the one met earlier in the map's iteration order is
        // kept.
        int bestCount = Integer.MAX_VALUE;
        for (Map.Entry<AdminHelper, Map<String, Integer>> e : m_reserved.entrySet())
        {
            int count = 0;
            for (String node : nodeList)
            {
                count += e.getValue().getOrDefault(node, 0);
            }
            if (count < bestCount)
            {
                best = e.getKey();
                bestCount = count;
            }
        }
        return best;
    }
}
