package oracle.gridhome.impl.common;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.helper.HelperUtil;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NoSuchIdentifierException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * This class provides utilities to execute actions on gridhome
 * Specifically it can perform a copyDir() from a srcNode to dest nodes
 * It will act as client for srvmhelper.
 */
public class GHSRVMHELPERUtil
{
  public RemoteUserInfo     m_uinfo          = null;
  public String             m_oHome          = null;
  public String             m_owner          = null;

  private MessageBundle     m_msgBndl;

  private static final String SRVMHELPER_COPYDIR = "copydir";
  private static final int REMOTE_TIMEOUT = 12000;


  /**
   * This constructor sets only the owner and the message bundle; the remote user info stays
   * null, so execute always takes the AdminHelper path.
   */
  public GHSRVMHELPERUtil(String owner) 
  {
    m_owner = owner;

    m_msgBndl       = MessageBundle.getMessageBundle(PrCrMsgID.facility);
    m_msgBndl.setPackage("oracle.cluster.resources");
  }

  public GHSRVMHELPERUtil(String oHome, RemoteUserInfo uInfo, String owner)
  {
    m_oHome = oHome;
    m_uinfo = uInfo;
    m_owner = owner;  

    m_msgBndl       = MessageBundle.getMessageBundle(PrCrMsgID.facility);
    m_msgBndl.setPackage("oracle.cluster.resources");  }


  /**
   * This copy action will issue the copyDir command to copy from srcNode to destNodes
   * @param sourcePath path of the source from where you need to copy the files
   * @param destPath   path of the destination where you need to copy the files
   * @param srcNode    name of the node on which the copy is run
   * @param destNodes  names of the destination nodes to which the files need to be copied
   * @param pls        progress listener that should be notified about the progress of the remote actions.
   * @exception GHSRVMHELPERException if the copy is requested onto the same path on the source node,
   *            or if the file copy is unsuccessful.
   */
  public void copyDir(String sourcePath, String destPath, String includeList, String excludeList, String srcNode,  String[] destNodes, ProgressListener pls, String databaseName )
                   throws GHSRVMHELPERException
  {
    // Reject a copy onto the same path on the source node
    boolean isPresent = false;
    if (destNodes != null)
    {
      for (String node : destNodes)
      {
         // Node names compare ignoring case, but paths compare exactly. A copy to other nodes, or
         // to a different path on the source node, is allowed.
         if (node.equalsIgnoreCase(srcNode))
         {
            isPresent = true;
            break;
         }
      }
    }

    if ((isPresent) && (sourcePath.equals(destPath)))
    {
       Trace.out("INVALID: Source path and dest path are same and local node copy is asked for");

       throw new GHSRVMHELPERException ( m_msgBndl.getMessage(PrCrMsgID.SRVMHELPER_COPYDIR_INVALID,
                  true, new Object[] { sourcePath , srcNode}));
    }

    // Always eight positional arguments. A missing value is sent as the literal string "null" so
    // later arguments keep their positions. For example, a copy to n1 and n2 with no lists,
    // listener or database name gives copydir, src, dst, null, null, "n1,n2", null, null.
    String[] args = new String[8];

    args[0] = SRVMHELPER_COPYDIR;
    args[1] = sourcePath;
    args[2] = destPath;
    args[3] = ( includeList == null ? "null" : includeList);
    args[4] = ( excludeList == null ? "null" : excludeList);
    args[5] = (destNodes == null || destNodes.length == 0) ? "null" : Utils.strArrToString(destNodes, ",");
    args[6] = ( pls == null ? "null" : pls.getListenerHost() + ":" + Integer.toString(pls.getListenerPort())) ;
    args[7] = ( databaseName == null ? "null" : databaseName);

    try
    {
      // The copy runs on srcNode. Its returned output is not used; only a failure matters here.
      execute(srcNode,args);
    } catch (GHSRVMHELPERException e)
    {
      Trace.out("GHSRVMHELPERException: " + e.getMessage());
      throw new GHSRVMHELPERException (e, m_msgBndl.getMessage(PrCrMsgID.SRVMHELPER_COPYDIR_FAILED,
                  true, new Object[] { sourcePath}));
    }
  }

  /**
   * Runs srvmhelper with args on one node and returns its output. When the output holds
   * <HLP_OUT>...</HLP_OUT>, only the trimmed text between the tags is returned; otherwise the
   * whole string is returned. Every checked failure is wrapped in GHSRVMHELPERException.
   */
  private String execute (String remoteNode, String[] args)
                   throws GHSRVMHELPERException
  {
    // Without remote user info, the action is run through AdminHelper
    if (m_uinfo == null)
    {
      try
      {
        SuperUserCmd sCmd = new SuperUserCmd();
        List<String> nodeList = new ArrayList<String>();
        nodeList.add(remoteNode);
        // The GH_SRVMHELPER keyword makes SuperUserCmd append the tracing id and the language
        // settings to args before they are capped at ten.
        Map<String, AdminResult> adminResult = sCmd.submit(m_owner, nodeList, "GH_SRVMHELPER", args);
        // Only the first output entry for this node is read.
        String outputStr = (String) adminResult.get(remoteNode).getOutput().get(0);
        Trace.out("AdminHelper output string: " + outputStr);

        if (!outputStr.contains("<HLP_OUT>"))
        {
          return outputStr;
        }

         // Parse result
        int startIndexOutput = outputStr.indexOf("<HLP_OUT>") +
                                      "<HLP_OUT>".length();
        int endIndexOutput = outputStr.indexOf("</HLP_OUT>");
       
        String outputRes = outputStr.substring(startIndexOutput, endIndexOutput).trim();
       	Trace.out("AdminResult parsed output: " + outputRes);
      
        return outputRes;
      } catch (AdminHelperException e )
      {
        Trace.out("AdminHelperException: " + e.getMessage());
        throw new GHSRVMHELPERException (e);
      } catch (NotExistsException e )
      {
        Trace.out("NotExistsException: " + e.getMessage());
        throw new GHSRVMHELPERException (e);
      } catch (SoftwareModuleException e )
      {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        throw new GHSRVMHELPERException (e);
      }catch (UtilException e )
      {
        Trace.out("UtilException: " + e.getMessage());
        throw new GHSRVMHELPERException (e);
      }

    }
    // Otherwise srvmhelper is run on the node through the remote executor
    else
    {
      String[] execNode = null;
      execNode = new String[] { remoteNode };

      try
      {
        Trace.out("Remote execution of SRVMHELPER");
        // Create a remote factory
        RemoteFactory rFact = RemoteFactory.getInstance();
        ExecCommandNoUserEq execCmd = rFact.getExecCommandNoUserEq(m_uinfo, m_owner);

        // The binary is taken from the home given at construction: <oHome>/srvm/admin/srvmhelper.
        String cmd = m_oHome + File.separator + "srvm" + File.separator + "admin"
            + File.separator + "srvmhelper";
        String[] env = new String[0];
        int timeout = REMOTE_TIMEOUT;

        // execute the command on remote node

        Map<String, CommandResult> resultMap = execCmd.runCmd(cmd, args, env,
            execNode, REMOTE_TIMEOUT);


        String outputStr = resultMap.get(remoteNode).getResultString()[0];
        Trace.out("SRVMHELPER output string: " + outputStr);

        if (!outputStr.contains("<HLP_OUT>"))
        {
          return outputStr;
        } else
        {

          // Parse result
          int startIndexOutput = outputStr.indexOf("<HLP_OUT>") +
                                        "<HLP_OUT>".length();
          int endIndexOutput = outputStr.indexOf("</HLP_OUT>");

          String outputRes = outputStr.substring(startIndexOutput, endIndexOutput).trim();
        	Trace.out("AdminResult parsed output: " + outputRes);
        
          return outputRes;
       }

      } catch (InvalidArgsException e)
      {
        Trace.out("InvalidArgsException: " + e.getMessage());
        throw new GHSRVMHELPERException(e);
      } catch (ExecException e)
      {
        Trace.out("ExecException: " + e.getMessage());
        throw new GHSRVMHELPERException(e);
      } catch (CompositeOperationException e)
      {
        Trace.out("CompositeOperationException: " + e.getMessage());
        e.getResultMap();
 
        // build our own Map
        Map<Object, Exception> errMap = new HashMap<Object, Exception>();

        // Every node that failed gets its own exception in a new map keyed by the same identifier,
        // so the caller sees one entry per node.
        for (Object node : e.getOperationIdentifier())
        {
          try
          {
            String errorMessage = e.getException(node).getMessage();
            String formattedMessage = HelperUtil
                .formatExceptionMessage(errorMessage).trim();

            GHSRVMHELPERException nodeErr = null;
            // An unchanged message from formatExceptionMessage is taken to mean there are no tags,
            // so the raw text is reported together with the node name. Otherwise the formatted
            // text becomes the cause under a per-node failure message.
            if (formattedMessage.equals(errorMessage))
            {
              Trace.out("Tags not found...");
              nodeErr = new GHSRVMHELPERException(m_msgBndl
                .getMessage(PrCrMsgID.SRVMHELPER_EXEC_FAILED_DETAILS, true, new Object[] {
                     node.toString(),
                    errorMessage }));
            } else
            {
              Trace.out("Tags are found so creating error stack");
              GHSRVMHELPERException cause = new GHSRVMHELPERException(
                  formattedMessage);
              nodeErr = new GHSRVMHELPERException(cause, m_msgBndl
                  .getMessage(PrCrMsgID.SRVMHELPER_EXEC_FAILED, true,
                       new Object[] { node.toString() }));
            }
            errMap.put(node, nodeErr);

          } catch (NoSuchIdentifierException nsie)
          {
            Trace.out("NSIE: " + nsie);
            throw new GHSRVMHELPERException(nsie);
          }
        }
        CompositeOperationException compOp = new CompositeOperationException(
            errMap);
        throw new GHSRVMHELPERException(compOp);
      }
    }
  } 
}
