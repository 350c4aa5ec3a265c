package oracle.cluster.database;

import oracle.cluster.common.ProgressListener;

/**
 * Stand-in for the cluster software's optional arguments of a database move to another home: the
 * stop option, the disconnect and noreplay options and the progress listener the caller sets.
 */
public class MoveDatabaseOptionalArgs
{
    private String m_stopOption;
    private Boolean m_disconnect;
    private Boolean m_noreplay;
    private ProgressListener m_plsnr;

    public void setStopOption(String stopOption)
    {
        m_stopOption = stopOption;
    }

    public void setDisconnectOption(Boolean disconnect)
    {
        m_disconnect = disconnect;
    }

    public void setNoreplayOption(Boolean noreplay)
    {
        m_noreplay = noreplay;
    }

    public void setProgressListener(ProgressListener plsnr)
    {
        m_plsnr = plsnr;
    }

    public String getStopOption()
    {
        return m_stopOption;
    }

    public Boolean getDisconnectOption()
    {
        return m_disconnect;
    }

    public Boolean getNoreplayOption()
    {
        return m_noreplay;
    }

    public ProgressListener getProgressListener()
    {
        return m_plsnr;
    }
}
