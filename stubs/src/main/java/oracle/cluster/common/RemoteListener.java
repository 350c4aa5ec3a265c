package oracle.cluster.common;

import oracle.cluster.remote.NodeProgressListener;

/**
 * Stand-in for the cluster software's RemoteListener: the per-node progress listener of a remote
 * command. Each line of output a node reports is passed on to the operation's ProgressListener,
 * prefixed with the node name.
 */
public class RemoteListener implements NodeProgressListener
{
    private final ProgressListener m_plsnr;

    public RemoteListener(ProgressListener plsnr)
    {
        m_plsnr = plsnr;
    }

    @Override
    public void progress(String node, String line)
    {
        if (m_plsnr != null)
        {
            m_plsnr.write(node + ": " + line);
        }
    }
}
