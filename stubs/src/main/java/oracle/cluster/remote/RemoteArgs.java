package oracle.cluster.remote;

/**
 * Stand-in for the cluster software's arguments of a remote run: the credentials, the user to run
 * as, the progress listener and the lines to feed the command's standard input.
 */
public class RemoteArgs
{
    private final RemoteUserInfo m_uinfo;
    private String m_asUser;
    private NodeProgressListener m_listener;
    private String[] m_stdin;

    public RemoteArgs(RemoteUserInfo uinfo)
    {
        m_uinfo = uinfo;
    }

    public void setAsUser(String user)
    {
        m_asUser = user;
    }

    public void setListener(NodeProgressListener listener)
    {
        m_listener = listener;
    }

    public void setStdin(String[] stdin)
    {
        m_stdin = stdin;
    }

    RemoteUserInfo getUserInfo()
    {
        return m_uinfo;
    }

    String getAsUser()
    {
        return m_asUser;
    }

    NodeProgressListener getListener()
    {
        return m_listener;
    }

    String[] getStdin()
    {
        return m_stdin;
    }
}
