package oracle.cluster.database;

/**
 * Stand-in for the cluster software's arguments of a database or instance stop: the stop modes,
 * the force and failover flags and the drain timeout the caller sets.
 */
public class DatabaseStopArgs
{
    private StopOptions[] m_modes;
    private boolean m_force;
    private boolean m_failover;
    private int m_drainTimeout = -1;

    public void setStopModes(StopOptions[] modes)
    {
        m_modes = modes;
    }

    public void setStopMode(StopOptions mode)
    {
        m_modes = new StopOptions[] { mode };
    }

    public void setForceFlag(boolean force)
    {
        m_force = force;
    }

    public void setFailoverFlag(boolean failover)
    {
        m_failover = failover;
    }

    public void setDrainTimeout(int seconds)
    {
        m_drainTimeout = seconds;
    }

    public StopOptions[] getStopModes()
    {
        return m_modes;
    }

    public boolean getForceFlag()
    {
        return m_force;
    }

    public boolean getFailoverFlag()
    {
        return m_failover;
    }

    public int getDrainTimeout()
    {
        return m_drainTimeout;
    }
}
