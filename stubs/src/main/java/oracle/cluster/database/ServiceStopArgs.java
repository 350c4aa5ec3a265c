package oracle.cluster.database;

/**
 * Stand-in for the cluster software's arguments of a service stop or relocation: the disconnect,
 * noreplay and force flags and the drain timeout the caller sets.
 */
public class ServiceStopArgs
{
    private boolean m_disconnect;
    private boolean m_noreplay;
    private boolean m_force;
    private int m_drainTimeout = -1;

    public void setDisconnectOpt(boolean disconnect)
    {
        m_disconnect = disconnect;
    }

    public void setNoreplay(boolean noreplay)
    {
        m_noreplay = noreplay;
    }

    public void setForceFlag(boolean force)
    {
        m_force = force;
    }

    public void setDrainTimeout(int seconds)
    {
        m_drainTimeout = seconds;
    }

    public boolean getDisconnectOpt()
    {
        return m_disconnect;
    }

    public boolean getNoreplay()
    {
        return m_noreplay;
    }

    public boolean getForceFlag()
    {
        return m_force;
    }

    public int getDrainTimeout()
    {
        return m_drainTimeout;
    }
}
