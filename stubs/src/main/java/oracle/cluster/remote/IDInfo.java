package oracle.cluster.remote;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.command.CommandResult;

/**
 * Stand-in for the cluster software's identity of an operating system user on a node: the user,
 * its primary group and all its groups, read from this machine with the id command.
 */
public class IDInfo
{
    private final NameAndID m_user;
    private final NameAndID m_primaryGroup;
    private final List<NameAndID> m_groups;

    private IDInfo(NameAndID user, NameAndID primaryGroup, List<NameAndID> groups)
    {
        m_user = user;
        m_primaryGroup = primaryGroup;
        m_groups = groups;
    }

    /** Reads the identity of user here; an unknown user fails with ExecException. */
    static IDInfo of(String user) throws ExecException
    {
        int uid = Integer.parseInt(id(user, "-u"));
        String uname = id(user, "-un");
        int gid = Integer.parseInt(id(user, "-g"));
        String gname = id(user, "-gn");
        String[] gids = id(user, "-G").split("\\s+");
        String[] gnames = id(user, "-Gn").split("\\s+");
        List<NameAndID> groups = new ArrayList<NameAndID>();
        for (int i = 0; i < gids.length && i < gnames.length; i++)
        {
            groups.add(new NameAndID(gnames[i], Integer.parseInt(gids[i])));
        }
        return new IDInfo(new NameAndID(uname, uid), new NameAndID(gname, gid), groups);
    }

    private static String id(String user, String opt) throws ExecException
    {
        try
        {
            CommandResult r = LocalExec.run("id", new String[] { opt, user }, null, null, 60);
            if (r.getOSErrCode() != 0 || r.getOutputString().length == 0)
            {
                throw new ExecException("id " + opt + " " + user + " failed: "
                                        + String.join("\n", r.getOutputString()));
            }
            return r.getOutputString()[0].trim();
        }
        catch (IOException e)
        {
            throw new ExecException(e.getMessage(), e);
        }
    }

    public NameAndID getUserIDInfo()
    {
        return m_user;
    }

    public NameAndID getPrimaryGroupIDInfo()
    {
        return m_primaryGroup;
    }

    public List<NameAndID> getGroupsInfo()
    {
        return m_groups;
    }
}
