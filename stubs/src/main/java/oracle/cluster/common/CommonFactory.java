package oracle.cluster.common;

import oracle.cluster.impl.common.ProgressListenerImpl;

/**
 * Stand-in for the cluster software's common factory: hands out the one-node cluster and new
 * progress listeners (ProgressListenerImpl on this machine's loopback address).
 */
public class CommonFactory
{
    private static CommonFactory s_instance;

    private CommonFactory()
    {
    }

    public static synchronized CommonFactory getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new CommonFactory();
        }
        return s_instance;
    }

    public Cluster getCluster() throws ClusterException
    {
        return new Cluster();
    }

    /**
     * A new listener, not yet started; keepMessages says whether received lines are kept for
     * getMsgString (otherwise they are only traced).
     */
    public ProgressListener getProgressListener(boolean keepMessages)
        throws ProgressListenerException, ManageableEntityException
    {
        return new ProgressListenerImpl(keepMessages);
    }
}
