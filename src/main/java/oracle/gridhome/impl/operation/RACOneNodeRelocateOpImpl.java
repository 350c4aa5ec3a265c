/*
 * Relocates a batch of RAC One Node databases, each to the target node named for it in a plan, in
 * rounds of bounded size. relocate groups the plan by target node and, in each round, takes up to
 * the stagger size of each node's pending databases. It wraps each one in a RACOneRelocateCommand
 * and runs that round's commands together through parallelExecute. Each command runs srvctl
 * relocate, either over a remote execution session when user info was supplied or through the
 * privileged helper otherwise. Failures are collected per database and thrown together only after
 * every round has run.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.RemoteListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.concurrency.ParallelCommand;
import oracle.cluster.concurrency.ParallelCommandFactory;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.ConcurrencyException;
import oracle.cluster.util.ConcurrencyTimeoutException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class RACOneNodeRelocateOpImpl extends BaseOperationImpl 
{
  /**
   * These fields are overwritten by each relocate call and read by the commands it builds, so one
   * instance should not run two relocations at once.
   */
  private String m_dbHome = null;
  private String m_owner = null;
  private Version m_version = null;
  /**
   * relocate replaces this with the caller's map itself, keyed by database name with the target
   * node as value.
   */
  private Map<String, String> m_plan = new HashMap<String, String>();
  /**
   * Stays -1 until relocate accepts a positive stagger size.
   */
  private int m_staggerSize = -1;
  private String m_rhpcName = null;
  /**
   * Null selects the privileged helper path in RACOneRelocateCommand; non-null selects remote
   * execution as this user.
   */
  private RemoteUserInfo m_uInfo = null;
  
  /**
   * Passed unchanged to ParallelCommandFactory as the timeout for each round's parallel run.
   */
  private final static int TIMEOUT = 6000;
  
  
  RACOneNodeRelocateOpImpl( GHOperationCommonImpl ghOpCommImpl, 
                            MessageBundle msgBndl, 
                            String params, 
                            String args)
                            throws OperationException
  { 
    super( ghOpCommImpl, msgBndl, params, args);
  }
  
  /**
   * Builds an instance whose relocations run srvctl remotely with the given credentials; null
   * credentials are rejected so that this path is never taken without them.
   */
  RACOneNodeRelocateOpImpl( RemoteUserInfo uInfo,
                            GHOperationCommonImpl ghOpCommImpl, 
                            MessageBundle msgBndl, 
                            String params, 
                            String args)
                            throws OperationException
  { 
    super( ghOpCommImpl, msgBndl, params, args);
    if (uInfo == null)
    {
      throw new OperationException(m_msgBndl.getMessage("1069", 
                                   true, new Object[]{"RONRelocate-constr4-uInfo"}));
    }
    m_uInfo = uInfo;
  }
  
  /**
   * Each database stays in the error map under its own name, so one failure does not stop the
   * others or later rounds.
   */
  public void relocate( String dbHome,
                        String dbOwner,
                        Version dbVersion,
                        Map<String, String> plan, // <dbname, targetNode>
                        int staggerSize )
  throws CompositeOperationException, OperationException
  {
    if (null == dbHome || dbHome.trim().isEmpty())
    {
      throw new OperationException(m_msgBndl.getMessage("1069", 
                                   true, new Object[]{"RONRelocate-home"}));
    }
    if (null == dbOwner || dbOwner.trim().isEmpty())
    {
      throw new OperationException(m_msgBndl.getMessage("1069", 
                                   true, new Object[]{"RONRelocate-user"}));
    }
    if (null == dbVersion)
    {
      throw new OperationException(m_msgBndl.getMessage("1069", 
                                   true, new Object[]{"RONRelocate-version"}));
    }
    if (staggerSize <= 0)
    {
      throw new OperationException(m_msgBndl.getMessage("1069", 
                                   true, new Object[]{"RONRelocate-stagger"}));
    }
    // A null key or value would later be used as a database name or a node key, so such plans are
    // rejected up front.
    if (plan == null || plan.isEmpty() || plan.containsKey(null) || plan.containsValue(null))
    {
      throw new OperationException(m_msgBndl.getMessage("1069", 
                                   true, new Object[]{"RONRelocate-plan"}));
    }

    this.m_dbHome = dbHome;
    this.m_owner = dbOwner;
    this.m_version = dbVersion;
    this.m_staggerSize = staggerSize;
    this.m_plan = plan;
    
    Trace.out("RONs will be relocated according to plan : %s", this.m_plan.toString());
           
    // Example: plan {db1:n1, db2:n1, db3:n1, db4:n2} gives {n1:[db1,db2,db3], n2:[db4]}; the order
    // inside a list follows the plan map's iteration order.
    Map<String, List<String>> planByNodes = new HashMap<String, List<String>>();
    // Prepare a Map keyed by nodes, each containing RONs to relocate
    for(String dbName : m_plan.keySet())
    {
      String node = m_plan.get(dbName);
      Trace.out("RON %s will be relocated to %s", new Object[]{dbName, node} );
      if( !planByNodes.containsKey(node))
      {
        List<String> ronDBs = new ArrayList<String>();
        ronDBs.add(dbName);
        planByNodes.put(node, ronDBs);
        continue;
      }
      planByNodes.get(node).add(dbName);
    }
    Trace.out("RONs will be relocated according to plan : %s", planByNodes.toString());
    
    
    // Keys are database names; values come from command construction, from a failed command result
    // or from a failed parallel run.
    Map<Object, Exception> errMap = new HashMap<Object, Exception>();
    
    boolean isRelocate = true;
    // With stagger 2 and the grouping above, round 1 runs db1, db2 and db4 (n2 empties, one node
    // done) and round 2 runs db3 (n1 empties, n2 already empty), so the loop ends after two
    // rounds.
    while( isRelocate )
    {
      // Reset every round, because a node emptied earlier is counted again through the empty-list
      // check below.
      int numNodesDone = 0; // count of target nodes for which all RONs are relocate
      List<String> dbs2Relocate = new ArrayList<String>(); // List of RONs to be relocated
      List<RACOneRelocateCommand> cmdList = new ArrayList<RACOneRelocateCommand>(); // List of commands submitted for execution
      
      // Stagger logic
      // if stagger size is 3, each target node '<nodename>' will contain at most 3 RACOneRelocateCommand 
      // associated to RONs that are defined to be relocated to that node.
      // Each stagger loop, each node takes up to staggerSize of its RONs 
      // that still need to be relocated to this node.
      
      // constructing relocate commands
      for(String node : planByNodes.keySet())
      {
        Trace.out("retrieving databases that need to be relocated to node %s ...", node);
        List<String> ronDBs = planByNodes.get(node);
        // A node whose list ran out in an earlier round contributes nothing this round but still
        // counts toward completion.
        if( ronDBs.isEmpty())
        {
          Trace.out("no databases to relocate to node %s ...", node);
          numNodesDone++;
          continue;
        }
          
        // Make ready a command to be executed for each RON
        // to be relocated to the target node, up to the stagger size
        for(int i =0 ; i< m_staggerSize ; i++)
        {
          // Removing from the front consumes the grouped list, so every database is taken in
          // exactly one round and never retried, whether or not it fails.
          String ronDB = ronDBs.remove(0);
          dbs2Relocate.add(ronDB);
          
          // A database whose command cannot be built is still added to this round's key list.
          try
          {
            // construct a command to relocate the RON to the target node
            if (m_uInfo != null)
            {
              Trace.out("constructing command to relocate RON %s to target node %s using jsch", 
                        new Object[]{ronDB, node} );
              cmdList.add(new RACOneRelocateCommand(m_dbHome, m_owner, m_version, ronDB, node, m_uInfo));
            }
            else
            {
              Trace.out("constructing command to relocate RON %s to target node %s", 
                        new Object[]{ronDB, node} );
              cmdList.add(new RACOneRelocateCommand(m_dbHome, m_owner, m_version, ronDB, node));
            }
          }
          catch(OperationException e)
          {
            Trace.out("failed to construct command to relocate RON %s to target node %s : %s", 
                      new Object[]{ronDB, node, e.getMessage()});
            errMap.put(ronDB, e);
          }
          // Stopping here keeps a node with fewer pending databases than the stagger size from
          // removing from an empty list.
          if(ronDBs.isEmpty())
          {
            Trace.out("completed constructing commands for target node %s", node);
            numNodesDone++;
            break;
          } 
        }
      }
      
      // Execute the commands for this stagger iteration in parallel
      RACOneRelocateCommand[] cmdArr = cmdList.toArray(new RACOneRelocateCommand[0]);
      Trace.out("Executing relocations in parallel ...");
      // These keys are matched to the commands by array index in parallelExecute.
      String[] dbsArr = dbs2Relocate.toArray(new String[0]);
      List<String> failedDBs = new ArrayList<String>();
      Map<String, CommandResult> resultMap = new HashMap<String, CommandResult>();
      try
      {
        // Fills failedDBs and resultMap for this round only; every failed key also has an entry in
        // resultMap, so the lookup below returns a result.
        parallelExecute(cmdArr, TIMEOUT, dbsArr, failedDBs, resultMap);
        if (!failedDBs.isEmpty())
        {
          for (String failedDB : failedDBs)
          {
            Trace.out("relocation of RON %s failed", failedDB);
            CommandResult cr = resultMap.get(failedDB);
            Trace.out("exit status for RON %s is %s", 
                      new Object[]{failedDB, cr.getOSErrCode()} );
            Trace.out("error for RON %s is %s", new Object[]{failedDB, cr.getErrorString()} );
            // The recorded exception is kept when there is one; otherwise the error text is kept.
            Exception relocateErr = (cr.getException() != null) ? cr.getException()
                                                                : new Exception(cr.getErrorString());
            errMap.put(failedDB, relocateErr);
          }
        }
      }
      catch(ConcurrencyException | ConcurrencyTimeoutException e)
      {
        Trace.out("failed to execute relocate RONs due to %s : %s", 
                  new Object[]{e.getClass().getName(), e.getMessage()} );
        // When the parallel run itself fails, every database in this round is charged with that
        // same exception, and later rounds still run.
        for (String failedDB : dbsArr)
        {
          errMap.put(failedDB, e);
        }
      }
         
      // The loop ends once every target node has an empty list; failed relocations do not keep it
      // running.
      if(planByNodes.keySet().size() == numNodesDone)
      {
        Trace.out("all relocations have been completed");
        isRelocate = false;
      } 
    }
    // All rounds have run before this point, so the exception lists every database that failed in
    // any round.
    if (!errMap.isEmpty())
    {
      Trace.out("relocation partially failed ... throwing CompositeOperationException");
      throw new CompositeOperationException(errMap);
    }
  }
  
  
  /**
   * One relocation of one database to one node, shaped as a Command so that ParallelCommand can
   * run several at once and each result can be read through its CommandResult.
   */
  class RACOneRelocateCommand extends Command
  {
    private String m_dbName = null;
    private String m_dbHome = null;
    private String m_dbOwner = null;
    private Version m_dbVersion = null;
    private String m_targetNode = null;
    private RemoteUserInfo m_uInfo = null;
    private String m_stopOption = null;
    private int m_drainTimeout = -1;
     
    RACOneRelocateCommand(  String dbHome, 
                            String owner, 
                            Version version, 
                            String dbName,
                            String targetNode)
                            throws OperationException
    {
      this.m_dbName = dbName;
      this.m_dbHome = dbHome;
      this.m_dbOwner = owner;
      this.m_dbVersion = version;
      this.m_targetNode = targetNode;
      commandResult = new CommandResult();
      // The inherited node field holds the database name, not the target node.
      super.m_node = m_dbName;
    }
    
    RACOneRelocateCommand(  String dbHome, 
                            String owner, 
                            Version version, 
                            String dbName,
                            String targetNode,
                            RemoteUserInfo uInfo)
                            throws OperationException
    {
      this.m_dbName = dbName;
      this.m_dbHome = dbHome;
      this.m_dbOwner = owner;
      this.m_dbVersion = version;
      this.m_targetNode = targetNode;
      this.m_uInfo = uInfo;
      commandResult = new CommandResult();
      super.m_node = m_dbName;
    }
    
    /**
     * Returns true only when relocate completes; on failure the exception is kept in the result
     * with status false, which parallelExecute treats as a failed command.
     */
    public boolean execute()
    {
      try
      {
        Trace.out("executing relocate ..." );
        String result = relocate();
        Trace.out("Result of relocation : " + result);
        this.commandResult.setOutputString(new String[] { result });
        this.commandResult.setStatus(true);
        return true;
      } 
      catch (OperationException e)
      {
        Trace.out("failed to relocate due to : %s", e.getMessage());
        this.commandResult.setException(e);
        this.commandResult.setStatus(false);
      }
      return false;
    }
    
    /**
     * Returns the success output from GridHomeActionResult; every listed checked exception is
     * wrapped in an OperationException for execute to record.
     */
    private String relocate() throws OperationException
    {
      try
      {
        Trace.out( "relocating RON %s to node %s using home %s as user %s ...", 
                   new Object[]{m_dbName, m_targetNode, m_dbHome, m_dbOwner} );
        RACOneNodeRelocateOpImpl.this.writeMessage( RACOneNodeRelocateOpImpl.this.m_msgBndl.getMessage( "2114", false, new Object[]{m_dbName, m_targetNode}) );
        
        // The arguments form srvctl relocate database -d <db> -n <node> -v.
        List<String> cmdArgs = new ArrayList<String>();
        cmdArgs.add("relocate");
        cmdArgs.add("database");
        cmdArgs.add("-d");
        cmdArgs.add(m_dbName);
        cmdArgs.add("-n");
        cmdArgs.add(m_targetNode);
        cmdArgs.add("-v");
        // The remote path runs srvctl from the home's bin directory on the target node as the
        // database owner, with ORACLE_HOME set to that home.
        if (m_uInfo != null)
        {
          String[] envs = {"ORACLE_HOME=" + m_dbHome};
          String cmd = m_dbHome + File.separator + "bin" + File.separator + "srvctl";
          
          Trace.out("executing %s %s on node %s using jsch ...", 
                    new Object[]{cmd, cmdArgs.toString(), m_targetNode} );          
          RemoteArgs remArgs = new RemoteArgs(m_uInfo);
          remArgs.setAsUser(m_dbOwner);
          remArgs.setListener(new RemoteListener(RACOneNodeRelocateOpImpl.this.m_plsnr));
          RemoteFactory rf = RemoteFactory.getInstance();
          ExecCommandNoUserEq execCmd = rf.getExecCommandNoUserEq(remArgs);
          execCmd.runCmd(cmd, cmdArgs.toArray(new String[0]), envs, new String[]{m_targetNode}, 36000);
        }
        else
        {
          // The helper path passes the home as the first argument before the srvctl arguments,
          // then submits the command as the database owner on the target node.
          String cmd = "GH_SRVCTL";
          cmdArgs.add(0, m_dbHome);
          Trace.out("executing %s through Helper with args : %s", 
                    new Object[]{cmd, cmdArgs.toString()});
          SuperUserCmd su = new SuperUserCmd();
          su.submit(m_dbOwner, Arrays.asList(new String[]{m_targetNode}), cmd, cmdArgs.toArray(new String[0]), RACOneNodeRelocateOpImpl.this.m_plsnr);
        }
        Trace.out("finished relocating RON %s", m_dbName );
        return GridHomeActionResult.genSuccessOutput(new String[] {});
      } 
      catch ( AdminHelperException | ExecException | CompositeOperationException | 
              NotExistsException | InvalidArgsException | UtilException e)
      {
        Trace.out("RAC One relocation failed due to %s : %s", new Object[]{e.getClass().getName(), e.getMessage()} );
        throw new OperationException(e);
      }
      catch (SoftwareModuleException e)
      {
        Trace.out("RAC One relocation failed due to %s : %s", new Object[]{e.getClass().getName(), e} );
        throw new OperationException(e);
      }
      
    } 
  }
  
  /**
   * Runs every command, then records each CommandResult in resultMap under the key at the same
   * index; cmdArr and keys must therefore have the same length and order.
   */
  private void parallelExecute( Command[] cmdArr,
                                int timeout,
                                String[] keys,
                                List<String> failedDBs,
                                Map resultMap )
  throws ConcurrencyException, CompositeOperationException, ConcurrencyTimeoutException
  {
    ParallelCommand threadExec = ParallelCommandFactory.getParallelCommand(cmdArr, timeout, keys, new Version());
    threadExec.submit();
    for (int i = 0; i < cmdArr.length; i++)
    {
      CommandResult cr = cmdArr[i].getCommandResult();
      resultMap.put(keys[i], cr);
      Trace.out("OS Error code for key %s : %s", new Object[]{keys[i], cr.getOSErrCode()});
      // A command counts as failed if its status is false or its OS error code is non-zero, so a
      // true status with exit code 1 is still a failure.
      if ( !(cr.getStatus() && (cr.getOSErrCode() == 0)) )
      {
        Trace.out("Command failed for DB %s", keys[i]);
        failedDBs.add(keys[i]);
      }
    }
  }
}
