/*
 * Upgrades a named database by running dbua from the destination home's bin directory in silent
 * mode, with the source home as -oracleHome and EM configuration turned off. The first overload
 * runs dbua on a node the caller names, through a remote exec as the given user. The second
 * overload picks the launch node itself from the database name and version, then submits dbua
 * through SuperUserCmd. Both overloads turn low-level failures into SoftwareHomeException, but
 * dbua warnings may be reported as progress instead of being thrown.
 */
package oracle.gridhome.impl.swhome;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminHelperWarningException;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.RemoteListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.NodeProgressListener;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.swhome.OracleDBHomeUpgrade;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Upgrades a database to a new Oracle DB home by running dbua.
 */
public class OracleDBHomeUpgradeImpl extends OracleDBHomeImpl implements OracleDBHomeUpgrade 
{
  public OracleDBHomeUpgradeImpl()
  {
    super();
  }

  public OracleDBHomeUpgradeImpl(ProgressListener plsnr)
  {
    super(plsnr);
  }


  @Override
  public void upgradeDatabase(String srcHome, String dstHome, String userName, 
      String dbName, String node, RemoteArgs rmtArgs) throws SoftwareHomeException
  {
    try {
      Trace.out("Arguments - srcHome=%s dstHome=%s userName=%s dbName=%s node=%s", 
                srcHome, dstHome, userName, dbName, node);
      // Setting the listener and the run-as user changes the caller's rmtArgs object, so both
      // values remain on it after this method returns.
      NodeProgressListener nplsnr = new RemoteListener(m_plsnr);
      rmtArgs.setListener(nplsnr);
      rmtArgs.setAsUser(userName);

      // build command
      String cmd = createPath(dstHome, "bin", "dbua");
      Trace.out("Total command is : %s", cmd);

      // The dbua path goes to runCmd separately, and these are only its options; each option and
      // its value form one element, e.g. "-dbname orcl".
      String[] args = {"-silent",
                       "-dbname " + dbName,
                       "-oracleHome " + srcHome,
                       "-emConfiguration NONE"
                      };
      for (String arg: args) Trace.out("cmdArgs: %s", arg);

      // No extra environment is passed, and dbua runs on exactly one node.
      String[] env = {};
      String[] nodeList = {node};


      // Instantiate the ExecCommand object
      RemoteFactory rFact = RemoteFactory.getInstance();
      ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(rmtArgs);
      execcmd.runCmd(cmd, args, env, nodeList, 30000);
    }
    catch (ExecException e) {
      throw new SoftwareHomeException(e);
    }
    catch (InvalidArgsException e) {
      throw new SoftwareHomeException(e);
    }
    catch (CompositeOperationException e) {
      // The composite failure goes to processCOEforDB with a warning and a failure message ID,
      // plus the node, database and source home used in the message text.
      processCOEforDB(e, PrGhMsgID.DBUA_WARNING, PrGhMsgID.UPGRADE_DB_FAILED, node, dbName, srcHome);
    }
  }

  @Override
  public void upgradeDatabase(String srcHome, String dstHome, String userName, 
                              String dbName, Version dbVersion) throws SoftwareHomeException
  {
    try {
      Trace.out("Arguments - srcHome=%s dstHome=%s userName=%s dbName=%s dbVersion=%s", 
                srcHome, dstHome, userName, dbName, dbVersion);

      // node on which dbua is launched
      String dbuaLaunchNode = getStopDBNode( dbName, dbVersion );

      List<String> nodeList = new ArrayList<String>();
      nodeList.add(dbuaLaunchNode);

      writeProgress(
          MessageBundle.getMessage(
              PrGhMsgID.STARTING_DB_UPGRADE, false, new Object[] {dbuaLaunchNode}));

      // run dbua
      SuperUserCmd sCmd = new SuperUserCmd();

      // Here the dbua path is the first array element, followed by the same options the other
      // overload uses.
      String[] cmdArgs = {
          createPath(dstHome, "bin", "dbua"),
          "-silent",
          "-dbname " + dbName,
          "-oracleHome " + srcHome,
          "-emConfiguration NONE"
      };
      // Submits as userName on the single-node list under the tag "GH_DBUA", with output going to
      // this home's progress listener.
      sCmd.submit(userName, nodeList, "GH_DBUA", cmdArgs, m_plsnr);
    }
    catch(AdminHelperWarningException e)
    {
      // A warning is not rethrown, so the method returns normally after reporting the node output
      // error as a DBUA_WARNING progress message.
      writeProgress(
          MessageBundle.getMessage(
              PrGhMsgID.DBUA_WARNING,
            true,
            new Object[] {dbName, srcHome, e.getNodeOutputError() }));
    }
    catch(AdminHelperException e)
    {
      Trace.out("Admin Helper Exception: " + e.getMessage());
      // Only this catch keeps the original exception as the cause; the four catches below trace
      // its message and throw UPGRADE_DB_FAILED without it.
      throw new SoftwareHomeException (e, PrGhMsgID.UPGRADE_DB_FAILED, dbName, srcHome);
    }
    catch (NodeException ne) {
      Trace.out("NodeException database: %s home %s...%s",  dbName, srcHome, ne.getMessage());
      throw new SoftwareHomeException (PrGhMsgID.UPGRADE_DB_FAILED, dbName, srcHome);
    }
    catch (NotExistsException nee) {
      Trace.out("NotExistsException database: %s home %s...%s",  dbName, srcHome, nee.getMessage());
      throw new SoftwareHomeException (PrGhMsgID.UPGRADE_DB_FAILED, dbName, srcHome);
    }
    catch (SoftwareModuleException sme) {
      Trace.out("SoftwareModuleException database: %s home %s...%s",  dbName, srcHome, sme.getMessage());
      throw new SoftwareHomeException (PrGhMsgID.UPGRADE_DB_FAILED, dbName, srcHome);
    }
    catch (UtilException ue) {
      Trace.out("UtilException database: %s home %s...%s",  dbName, srcHome, ue.getMessage());
      throw new SoftwareHomeException (PrGhMsgID.UPGRADE_DB_FAILED, dbName, srcHome);
    }
  }


}
