package oracle.cluster.util;

import oracle.cluster.stub.Settings;

/**
 * Stand-in for the cluster software's process context, which a container sets up before it uses
 * the cluster software and ends on shutdown. Here init loads the settings (a settings file that
 * cannot be read fails the start) and makes the state directory; term has nothing to release.
 */
public class SRVMContext
{
    private static SRVMContext s_instance;

    private SRVMContext()
    {
    }

    public static synchronized SRVMContext getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new SRVMContext();
        }
        return s_instance;
    }

    public void init()
    {
        Settings.props();
        Settings.stateDir();
    }

    public void term()
    {
    }
}
