package oracle.cluster.remote;

import java.io.File;

import oracle.cluster.common.InvalidArgsException;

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

    /**
     * Fails with InvalidArgsException without credentials, and with ExecException when the sudo
     * program named in them is not on this node.
     */
    public RemoteArgs(RemoteUserInfo uinfo) throws InvalidArgsException, ExecException
    {
        if (uinfo == null)
        {
            throw new InvalidArgsException("no credentials to reach the nodes");
        }
        if (uinfo.getSudoPath() != null && !new File(uinfo.getSudoPath()).canExecute())
        {
            throw new ExecException("sudo program " + uinfo.getSudoPath() + " not found");
        }
        m_uinfo = uinfo;
    }

    /** The arguments the factory builds for a run as asUser (credentials may be absent). */
    RemoteArgs(RemoteUserInfo uinfo, String asUser)
    {
        m_uinfo = uinfo;
        m_asUser = asUser;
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

    NodeProgressListener getListener()
    {
        return m_listener;
    }

    String[] getStdin()
    {
        return m_stdin;
    }
}
