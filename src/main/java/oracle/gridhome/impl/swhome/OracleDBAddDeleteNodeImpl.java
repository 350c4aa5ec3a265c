package oracle.gridhome.impl.swhome;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.RemoteListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseStopArgs;
import oracle.cluster.database.StopOptions;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Extends a RAC database to more nodes or shrinks it: instances of a RAC database are added and
 * deleted with dbca, the candidate servers of a RAC One Node database are changed with srvctl.
 * The commands run as the home's owner, through the remote executor when remote user info is
 * given (a client cluster reached from here), else through the privileged helper.
 */
public class OracleDBAddDeleteNodeImpl
{
    private static final int TIMEOUT = 36000;

    private ProgressListener m_plsnr;

    public OracleDBAddDeleteNodeImpl(ProgressListener plsnr)
    {
        m_plsnr = plsnr;
    }

    /**
     * Adds one instance of the database on each of nodes; dbca runs on runNode.
     */
    public void addInstanceOnNode(String dbHome, String dbName, String[] nodes,
                                  RemoteUserInfo uinfo, String user, String runNode)
        throws SoftwareHomeException, CompositeOperationException
    {
        for (String node : nodes)
        {
            Trace.out("adding an instance of %s on node %s", dbName, node);
            dbca(dbHome, new String[] { "-addInstance", "-silent", "-gdbName " + dbName,
                                        "-nodeName " + node }, uinfo, user, runNode, dbName);
        }
    }

    /**
     * Stops and deletes the given instances (name to node) of the database; dbca runs on a node
     * that keeps its instance.
     */
    public void deleteInstances(String dbHome, String dbName, Map<String, String> instances,
                                RemoteUserInfo uinfo, String user, DatabaseStopArgs stopArgs)
        throws SoftwareHomeException, CompositeOperationException
    {
        for (Map.Entry<String, String> inst : instances.entrySet())
        {
            Trace.out("deleting instance %s of %s on node %s", inst.getKey(), dbName,
                      inst.getValue());
            List<String> stop = new ArrayList<String>(Arrays.asList(
                "stop instance", "-d", dbName, "-i", inst.getKey()));
            if (stopArgs != null)
            {
                if (stopArgs.getStopModes() != null)
                {
                    for (StopOptions mode : stopArgs.getStopModes())
                    {
                        stop.add("-o");
                        stop.add(mode.toString());
                    }
                }
                if (stopArgs.getForceFlag())
                {
                    stop.add("-force");
                }
                if (stopArgs.getFailoverFlag())
                {
                    stop.add("-failover");
                }
                if (stopArgs.getDrainTimeout() >= 0)
                {
                    stop.add("-drain_timeout");
                    stop.add(String.valueOf(stopArgs.getDrainTimeout()));
                }
            }
            srvctl(dbHome, stop.toArray(new String[0]), uinfo, user, inst.getValue(), dbName);
            dbca(dbHome, new String[] { "-deleteInstance", "-silent", "-gdbName " + dbName,
                                        "-instanceName " + inst.getKey(),
                                        "-nodeName " + inst.getValue() },
                 uinfo, user, survivingNode(dbHome, dbName, instances.values(), uinfo, user,
                                            inst.getValue()), dbName);
        }
    }

    /**
     * A node where the database still runs an instance that is not being deleted; node when
     * there is none.
     */
    private String survivingNode(String dbHome, String dbName, Collection<String> deleted,
                                 RemoteUserInfo uinfo, String user, String node)
        throws SoftwareHomeException
    {
        try
        {
            List<String> running = new RHPHELPERUtil(dbHome, uinfo, user).getRunningNodes(node)
                                                                          .get(dbName);
            if (running != null)
            {
                for (String n : running)
                {
                    if (!deleted.contains(n))
                    {
                        return n;
                    }
                }
            }
            return node;
        }
        catch (CmdToolUtilException | InvalidArgsException e)
        {
            throw new SoftwareHomeException(e, PrGhMsgID.EXTEND_DBHOME_FAILED, dbName, dbHome);
        }
    }

    /**
     * Makes nodes candidate servers of the RAC One Node database, after the current ones.
     */
    public void addCandidateServers(String dbHome, String dbName, List<String> nodes,
                                    List<String> currCandServ, RemoteUserInfo uinfo, String user)
        throws SoftwareHomeException, CompositeOperationException
    {
        List<String> servers = new ArrayList<String>(currCandServ);
        for (String node : nodes)
        {
            if (!servers.contains(node))
            {
                servers.add(node);
            }
        }
        setCandidateServers(dbHome, dbName, servers, uinfo, user, nodes.get(0));
    }

    /**
     * Removes nodes from the candidate servers of the RAC One Node database.
     */
    public void deleteCandidateServers(String dbHome, String dbName, List<String> nodes,
                                       List<String> currCandServ, RemoteUserInfo uinfo,
                                       String user) throws SoftwareHomeException, CompositeOperationException
    {
        List<String> servers = new ArrayList<String>(currCandServ);
        servers.removeAll(nodes);
        String runNode = servers.isEmpty() ? nodes.get(0) : servers.get(0);
        setCandidateServers(dbHome, dbName, servers, uinfo, user, runNode);
    }

    private void setCandidateServers(String dbHome, String dbName, List<String> servers,
                                     RemoteUserInfo uinfo, String user, String runNode)
        throws SoftwareHomeException, CompositeOperationException
    {
        Trace.out("candidate servers of %s become %s", dbName, servers);
        srvctl(dbHome, new String[] { "modify database", "-d", dbName, "-server",
                                      String.join(",", servers) },
               uinfo, user, runNode, dbName);
    }

    private void dbca(String dbHome, String[] args, RemoteUserInfo uinfo, String user,
                      String node, String dbName) throws SoftwareHomeException, CompositeOperationException
    {
        run(dbHome, "dbca", "GH_DBCA", args, uinfo, user, node, dbName);
    }

    private void srvctl(String dbHome, String[] args, RemoteUserInfo uinfo, String user,
                        String node, String dbName) throws SoftwareHomeException, CompositeOperationException
    {
        run(dbHome, "srvctl", "GH_SRVCTL", args, uinfo, user, node, dbName);
    }

    /**
     * Runs &lt;dbHome&gt;/bin/&lt;tool&gt; on node as user. The privileged helper takes the home as its
     * first argument.
     */
    private void run(String dbHome, String tool, String keyword, String[] args,
                     RemoteUserInfo uinfo, String user, String node, String dbName)
        throws SoftwareHomeException, CompositeOperationException
    {
        try
        {
            if (uinfo != null)
            {
                ExecCommandNoUserEq execcmd = RemoteFactory.getInstance().getExecCommandNoUserEq(
                    uinfo, user, m_plsnr == null ? null : new RemoteListener(m_plsnr));
                List<String> cmdArgs = new ArrayList<String>();
                for (String a : args)
                {
                    cmdArgs.addAll(Arrays.asList(a.split(" ")));
                }
                execcmd.runCmd(dbHome + "/bin/" + tool, cmdArgs.toArray(new String[0]),
                               new String[] { "ORACLE_HOME=" + dbHome }, new String[] { node },
                               TIMEOUT);
            }
            else
            {
                List<String> cmdArgs = new ArrayList<String>();
                cmdArgs.add(dbHome);
                cmdArgs.addAll(Arrays.asList(args));
                SuperUserCmd su = new SuperUserCmd();
                su.submit(user, Arrays.asList(node), keyword, cmdArgs.toArray(new String[0]),
                          m_plsnr);
            }
        }
        catch (ExecException | InvalidArgsException | AdminHelperException | NotExistsException
               | UtilException e)
        {
            Trace.out("%s %s failed: %s", tool, Arrays.toString(args), e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.EXTEND_DBHOME_FAILED, dbName, dbHome);
        }
        catch (SoftwareModuleException e)
        {
            throw new SoftwareHomeException(e, PrGhMsgID.EXTEND_DBHOME_FAILED, dbName, dbHome);
        }
    }
}
