/*
 * Supplies the container MBeans with the local software version and the cluster-derived system ID.
 * Failures of the cluster utilities are turned into GHException.
 */
package oracle.gridhome.container;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;

/**
 * What the container's MBeans have in common: the version of the software that runs here, which
 * the MBean names and the serverVersion operation give, and the system ID of this container, the
 * name of the cluster it runs on (the name of the server's own site).
 */
public class GHMBeanCommon
{
    /**
     * Set only by the constructor, so getSystemID always gives the name read then, without asking
     * the cluster again.
     */
    private final String m_systemID;

    /** Reads the system ID, the cluster name, once. */
    public GHMBeanCommon() throws GHException
    {
        try
        {
            m_systemID = new ClusterUtil().getClusterName();
        }
        catch (ClusterUtilException e)
        {
            throw new GHException(e);
        }
    }

    /** The version of the software that runs here, for example "12.2.0.1.0". */
    public String getGHVersion() throws GHException
    {
        try
        {
            // A new Version is built on each call; an IllegalArgumentException while building it
            // is rethrown as GHException with the same message.
            return new Version().toString();
        }
        catch (IllegalArgumentException e)
        {
            throw new GHException(e);
        }
    }

    public String getSystemID()
    {
        return m_systemID;
    }
}
