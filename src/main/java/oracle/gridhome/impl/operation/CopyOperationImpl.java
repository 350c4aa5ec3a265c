package oracle.gridhome.impl.operation;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.concurrency.ParallelCommand;
import oracle.cluster.concurrency.ParallelCommandFactory;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.CopyListener;
import oracle.cluster.remote.CopyListenerException;
import oracle.cluster.remote.ExecCommand;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.ConcurrencyException;
import oracle.cluster.util.ConcurrencyTimeoutException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleHomeImpl;
import oracle.gridhome.operation.CopyOperation;
import oracle.gridhome.repository.UserActionException;
import oracle.gridhome.repository.UserActionGetter;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Implementation of CopyOperation
 */
public class CopyOperationImpl extends BaseOperationImpl implements CopyOperation {

   private static final int COPY_TIMEOUT = 300;

   CopyOperationImpl(GHOperationCommonImpl ghOpCommImpl, MessageBundle msgBndl,
         String params, String args) throws OperationException {
      super(ghOpCommImpl, msgBndl, params, args);
   }

   // Copy srcPath on fromNode to destPath on the server through its copy listener
   @Override
   public String copyTo(String fromNode, String srcPath, String destPath)
         throws OperationException {

      validateContainer(GHOperationCommonImpl.ContainerType.GHC, "COI_copyTo-01");

      String username = getParamValue(InternalParameter.USERNAME.toString());

      if (srcPath.contains(",")) {
         List<String> srcPaths = Utils.convertStringToList(srcPath);
         return this.copyTo(fromNode, srcPaths, destPath);
      }

      String host = null;
      int port = -1;

      try {
         Trace.out("Performing RHPS side operations for copyTo");
         String retVal = invokeRHPS(ServerProxy.ServerMethod.FETCH_CPLSNRINFO, destPath);
         GridHomeActionResult result = new GridHomeActionResult(retVal);
         if (!result.isSuccess()) {
            Trace.out("Error in fetching host and port of CopyListener from GHS");
            throw new OperationException(result.getAllOutputs());
         } else {
            Trace.out("Fetched host and port info from GHS");
         }

         Map<String, String> retArgs = result.getReturnValues();
         host = retArgs.get("cpLsnrHost");
         String portStr = retArgs.get("cpLsnrPort");
         port = Integer.valueOf(portStr);

      } catch (GridHomeActionException e) {
         Trace.out("GridHomeActionException " + e.getMessage());
         throw new OperationException(e);
      }

      String source = srcPath;
      String destination = destPath;

      String cmd = "-copyFrom";
      String[] cmdArgs = { cmd, host, String.valueOf(port), source, destination };

      String nodeToCopyFrom = fromNode;
      

      Trace.out("Copy file from node " + nodeToCopyFrom);
      Map<String, AdminResult> rslt = null;

      try {

         SuperUserCmd su = new SuperUserCmd();
         List<String> nodeList = new ArrayList<String>();
         nodeList.add(nodeToCopyFrom);

         rslt = su.submit(username, nodeList, "GH_SRVMHELPER", cmdArgs);

      } catch (UtilException e) {
         Trace.out("GridHomeActionException " + e.getMessage());
         throw new OperationException(e);
      } catch (AdminHelperException e) {
         Trace.out("AdminHelperException " + e.getMessage());
         throw new OperationException(e);
      } catch (SoftwareModuleException e) {
         Trace.out("SoftwareModuleException " + e.getMessage());
         throw new OperationException(e);
      } catch (NotExistsException e) {
         Trace.out("NotExistsException " + e.getMessage());
         throw new OperationException(e);
      }

      if (rslt.get(nodeToCopyFrom).getStatus() == 0) {
         Trace.out("Copy was successful ...");
         return GridHomeActionResult.genSuccessOutput(new String[] {});

      } else {
         Trace.out("Copy failed");
         throw new OperationException(m_msgBndl.getMessage("1531", true,
               new Object[] { srcPath, rslt.get(nodeToCopyFrom).getMsg() }));
      }

   }

   // Copy srcPath from the server to destPath on the local node and, if given, to other nodes
   @Override
   public String copyFrom(String srcPath, String destPath, String nodes) throws OperationException {

      validateContainer(GHOperationCommonImpl.ContainerType.GHC, "COI_copyFrom-01");

      String username = getParamValue(InternalParameter.USERNAME.toString());
      
      if (srcPath.contains(",") && destPath.contains(",")) {
         List<String> srcPaths = Utils.convertStringToList(srcPath);
         List<String> destPaths = Utils.convertStringToList(destPath);
         if (srcPaths.size() != destPaths.size()) {
            return GridHomeActionResult.generateOutput("PrGo", "1069", true, new String[]{"copyFrom-err1"});
         }

         return copyFrom(srcPaths, destPaths, nodes);
      } 
      

      String host = null;
      int port = -1;

      try {
         Trace.out("Performing RHPS side operations for copyFrom");
         String retVal = invokeRHPS(ServerProxy.ServerMethod.FETCH_CPLSNRINFO, srcPath);
         GridHomeActionResult result = new GridHomeActionResult(retVal);
         if (!result.isSuccess()) {
            Trace.out("Error in fetching host and port of CopyListener from GHS");
            throw new OperationException(result.getAllOutputs());
         } else {
            Trace.out("Fetched host and port info from GHS");
         }
         Map<String, String> retArgs = result.getReturnValues();
         host = retArgs.get("cpLsnrHost");
         String portStr = retArgs.get("cpLsnrPort");
         port = Integer.valueOf(portStr);

      } catch (GridHomeActionException e) {
         Trace.out("GridHomeActionException " + e.getMessage());
         throw new OperationException(e);
      }

      String source = srcPath;

      Trace.out("Copying " + source + " in GHS to " + destPath + " in GHC...");

      String cmd = "-copyTo";
      String[] cmdArgs = { cmd, host, String.valueOf(port), source, destPath };

      try {
         // Perform the copy
         SuperUserCmd su = new SuperUserCmd();
         List<String> nodeList = new ArrayList<String>();
         nodeList.add(Cluster.getLocalNode());

         Map<String, AdminResult> rslt = su.submit(username, nodeList, "GH_SRVMHELPER", cmdArgs);

         if (rslt.get(nodeList.get(0)).getStatus() != 0) {
            Trace.out("Copy failed");
            throw new OperationException(m_msgBndl.getMessage("1531", true,
                  new Object[] { srcPath, rslt.get(nodeList.get(0)).getMsg() }));
         } else {
            Trace.out("Copy was successful ...");
         }
      

         String dirStr = new File(destPath).getParent();
        
         String[] nodesArr = null;

         //if nodes is not null or empty, copy to nodes
         if (nodes != null && !nodes.isEmpty()) {
         
            Trace.out("Copying useraction file at " + destPath + " to other nodes on cluster");

            // Convert comma delimited string of cluster nodes to array of strings
            nodesArr = nodes.split("\\s*,\\s*");

            // Create the destination directory on remote nodes
            FileAndDirectoryUtil dirToCreate = new FileAndDirectoryUtil(dirStr);
            dirToCreate.createDir(username, nodesArr);

            // Copy the srcPath file to other nodes on cluster
            FileAndDirectoryUtil fileToCopy = new FileAndDirectoryUtil(destPath);
            fileToCopy.copyFileToNodes(nodesArr);
         }

         // Get target owner
         String owner = this.getOwner();

         //Change ownership of file in GHC to target user
         if (owner != username) {
            String chownCmd = "/bin/chown";
            String[] chownCmdArgs = { "-R", owner, dirStr };
            ExecCommand execCmd = RemoteFactory.getInstance().getExecCommand();
            if (nodesArr == null) {
               nodesArr = new String[] { Cluster.getLocalNode() };
            }
            execCmd.runCmd(chownCmd, chownCmdArgs, new String[] {}, nodesArr);
         }

         return GridHomeActionResult.genSuccessOutput(new String[] {});

      } catch (UtilException | FileAndDirectoryException | ClusterException | AdminHelperException
            | NotExistsException | CompositeOperationException | ExecException e) {
         Trace.out(e.getClass().getName() + " : " + e.getMessage());
         throw new OperationException(e);
      } catch (SoftwareModuleException e) {
         Trace.out(e.getClass().getName() + " : " + e.getMessage());
         throw new OperationException(e);
      }

   }// end copyFrom(srcPath, destPath, nodes);

   String fetchCopyListenerInfo(String filePath) throws OperationException {

      validateContainer(GHOperationCommonImpl.ContainerType.GHS, "COI_fetchCopyListenerInfo-01");

      try {
         Trace.out("Fetching copy listener info");
         String uaBaseDir = getUserActionBaseLocation();

         RemoteFactory remoteFactory = RemoteFactory.getInstance();
         CopyListener copyListener = null;
         if (filePath.startsWith(File.separator)) {
            // An absolute path must lie under the user action directory too.
            if (!Paths.get(filePath).normalize().startsWith(Paths.get(uaBaseDir).normalize())) {
               Trace.out("Path " + filePath + " is outside of " + uaBaseDir);
               return GridHomeActionResult.generateOutput("PrGo", "1069", true,
                     new String[]{"COI_fetchCopyListenerInfo-02"});
            }
            copyListener = remoteFactory.getCopyListener(filePath);
         } else {            
            Path basePath = Paths.get(uaBaseDir + File.separator).normalize();
            Path targetPath = Paths.get(uaBaseDir + File.separator + filePath).normalize();
            if (!targetPath.startsWith(basePath)) {
               Trace.out("Path " + filePath + " is outside of " + uaBaseDir);
               return GridHomeActionResult.generateOutput("PrGo", "1069", true,
                     new String[]{"COI_fetchCopyListenerInfo-02"});
            }
            copyListener = remoteFactory.getCopyListener(uaBaseDir + File.separator + filePath);
         }
         // get host and port
         String host = copyListener.getHostName();
         int port = copyListener.getPort();

         String portStr = String.valueOf(port);

         // start the listener thread
         Thread listenerThread = new Thread(copyListener);
         listenerThread.start();

         return GridHomeActionResult.genSuccessRetValue(new String[] { "cpLsnrHost=" + host, "cpLsnrPort=" + portStr });

      } catch (CopyListenerException e) {
         Trace.out("CopyListenerException: " + e.getMessage());
         throw new OperationException(e);
      }

   }

   public String copyTo(String fromNode, List<String> srcPaths, String destPath) throws OperationException {

      CopyToCommand[] cmdArr = new CopyToCommand[srcPaths.size()];

      List<String> failedNodes = new ArrayList<String>();
      Map<String, CommandResult> resultMap = new HashMap<String, CommandResult>();

      for (int i = 0; i < srcPaths.size(); i++) {
         String[] srcPathArr = srcPaths.get(i).split(File.separator);
         String srcName = srcPathArr[srcPathArr.length - 1];
         cmdArr[i] = new CopyToCommand(fromNode, srcPaths.get(i), destPath + File.separator + srcName);
      }

      try {
         Trace.out("Executing copyTo in parallel ...");
         String[] sourcePaths = new String[srcPaths.size()];
         sourcePaths = srcPaths.toArray(sourcePaths);
         parallelExecute(cmdArr, COPY_TIMEOUT, sourcePaths, failedNodes, resultMap);
         if (!failedNodes.isEmpty()) {
            Trace.out("copyTo failed for " + Utils.strListToList2(failedNodes));
            throw new OperationException(resultMap.get(failedNodes.get(0)).getErrorString());
         }
      } catch (ConcurrencyException e) {
         Trace.out("ConcurrencyException: " + e.getMessage());
         throw new OperationException(e);
      } catch (ConcurrencyTimeoutException e) {
         Trace.out("ConcurrencyTimeoutException: " + e.getMessage());
         throw new OperationException(e);
      } catch (CompositeOperationException e) {
         Trace.out("CompositeOperationException: " + e.getMessage());
         throw new OperationException(e);
      }// end catch

      return GridHomeActionResult.genSuccessOutput(new String[] {});

   }// end copyTo(String, List<String>, String)

   String copyFrom(List<String> srcPaths, List<String> destPath, String nodes) throws OperationException {

      CopyFromCommand[] cmdArr = new CopyFromCommand[srcPaths.size()];

      List<String> failedNodes = new ArrayList<String>();
      Map<String, CommandResult> resultMap = new HashMap<String, CommandResult>();

      for (int i = 0; i < srcPaths.size(); i++) {
         cmdArr[i] = new CopyFromCommand(srcPaths.get(i), destPath.get(i), nodes);
      }

      try {
         Trace.out("Executing copyFrom in parallel ...");
         String[] sourcePaths = new String[srcPaths.size()];
         sourcePaths = srcPaths.toArray(sourcePaths);
         parallelExecute(cmdArr, COPY_TIMEOUT, sourcePaths, failedNodes, resultMap);
         if (!failedNodes.isEmpty()) {
            Trace.out("copyFrom failed for " + Utils.strListToList2(failedNodes));
            throw new OperationException(resultMap.get(failedNodes.get(0)).getErrorString());
         }
      } catch (ConcurrencyException e) {
         Trace.out("ConcurrencyException: " + e.getMessage());
         e.printStackTrace();
         throw new OperationException(e);
      } catch (ConcurrencyTimeoutException e) {
         Trace.out("ConcurrencyTimeoutException: " + e.getMessage());
         throw new OperationException(e);
      } catch (CompositeOperationException e) {
         Trace.out("CompositeOperationException: " + e.getMessage());
         throw new OperationException(e);
      }// end catch

      return GridHomeActionResult.genSuccessOutput(new String[] {});

   }// end copyFrom(List<String>, List<String>, String)

   /*
    * Copy useraction files to a particular dir structure on remote machine
    */
   String copyFrom(List<UserActionGetter> uaList, String uaDir, String ghcName)
         throws OperationException {
      return this.copyFrom(uaList, uaDir, ghcName, null, false);
   }

   String copyFrom(List<UserActionGetter> uaList, String uaDir, String ghcName, List<String> nodeList)
         throws OperationException {
      return this.copyFrom(uaList, uaDir, ghcName, nodeList, false);
   }

   String copyFrom(List<UserActionGetter> uaList, String uaDir, String ghcName, boolean isShared)
         throws OperationException {
      return this.copyFrom(uaList, uaDir, ghcName, null, isShared);
   }

   String copyFrom(List<UserActionGetter> uaList, String uaDir, String ghcName, List<String> nodeList, boolean isShared)
         throws OperationException {

      List<String> sourcePaths = new ArrayList<>();
      List<String> destPaths = new ArrayList<>();

      List<String> sourcePathsForAllNodes = new ArrayList<>();
      List<String> destPathsForAllNodes = new ArrayList<>();

      boolean allNodes = false;
      ClientProxy proxy = null;
      OperationException oe = null;

      try {
         Trace.out("Copying useraction related files to remote node ...");

         Trace.out("Number of useractions: " + uaList.size());

         for (UserActionGetter uaInfo : uaList) {
            UserActionOperationType opType = uaInfo.getOpType();
            String srcPath = null;
            String destPath = null;
            String[] srcPathArr = null;

            // Add executable script to sources and destinations
            Trace.out("Adding action script for " + uaInfo.getUserActionName());
            srcPathArr = uaInfo.getActionScript().split(File.separator);
            srcPath = uaInfo.getUserActionName() + File.separator + srcPathArr[srcPathArr.length - 1];
            destPath = uaDir + File.separator + uaInfo.getUserActionName() + File.separator
                  + srcPathArr[srcPathArr.length - 1];

            allNodes = UserActionOperationImpl.getRunOnAllNodes(uaInfo.getRunScope(), opType, uaInfo.isPre(), isShared);

            if ((opType == UserActionOperationType.MOVE_DATABASE) && (nodeList == null)) {
               allNodes = true;
            }

            Trace.out(uaInfo.getUserActionName() + " will be copied on " + (allNodes ? "all nodes..." : "one node..."));
            if (allNodes) {
               sourcePathsForAllNodes.add(srcPath);
               destPathsForAllNodes.add(destPath);
            } else {
               sourcePaths.add(srcPath);
               destPaths.add(destPath);
            }

            // Add action file if present to sources and destinations
            if (uaInfo.getActionFile() != null) {
               srcPathArr = uaInfo.getActionFile().split(File.separator);
               srcPath = uaInfo.getUserActionName() + File.separator + srcPathArr[srcPathArr.length - 1];
               destPath = uaDir + File.separator + uaInfo.getUserActionName() + File.separator
                     + srcPathArr[srcPathArr.length - 1];
               if (allNodes) {
                  sourcePathsForAllNodes.add(srcPath);
                  destPathsForAllNodes.add(destPath);
               } else {
                  sourcePaths.add(srcPath);
                  destPaths.add(destPath);
               }
            }

         }// end for loop
         String localNode = Cluster.getLocalNode();

         Trace.out("Number of files to be copied: " + (sourcePaths.size() + sourcePathsForAllNodes.size()));

         if (sourcePaths.size() > 0) {
            Trace.out(Utils.strListToList2(sourcePaths) + " will be copied to " + Utils.strListToList2(destPaths));
         }
         if (sourcePathsForAllNodes.size() > 0) {
            Trace.out(Utils.strListToList2(sourcePathsForAllNodes) + " will be copied to "
                  + Utils.strListToList2(destPathsForAllNodes));
         }

         if (m_containerType == GHOperationCommonImpl.ContainerType.GHS) {
            Trace.out("Calling JMX copyFrom on GHC");

            proxy = m_ghOpCommonImpl.connectGHC(ghcName);

            String nodeToCopy = "";

            if (nodeList != null) {
               nodeToCopy = nodeList.get(0);
            } 

            if (sourcePaths.size() > 0) { 
               String retVal = proxy.invokeAction(ClientProxy.ClientMethod.COPY_FROM.toString(), new Object[] {
                     parametersToString(),
                     argumentsToString(),
                     Utils.strListToList2(sourcePaths),
                     Utils.strListToList2(destPaths), nodeToCopy }, new String[] {
                     "java.lang.String", 
                     "java.lang.String", 
                     "java.lang.String", 
                     "java.lang.String", 
                     "java.lang.String" });

               if (!new GridHomeActionResult(retVal).isSuccess()) {
                  return retVal;
               }
            }

            String clusterNodes = null;

            if (nodeList == null) {
               String retVal = invokeRHPC(ghcName, ClientProxy.ClientMethod.FETCH_GIINFO);
               GridHomeActionResult result = new GridHomeActionResult(retVal);
               if (!result.isSuccess()) {
                  Trace.out("Fetch of GI Info failed: " + retVal);
                  return retVal;
               } 
               clusterNodes = (String) result.getReturnValues().get("clusterNodes");
               Trace.out("Cluster nodes: " + clusterNodes);
            } else {
               clusterNodes = Utils.strListToList2(nodeList);
            }

            if (sourcePathsForAllNodes.size() > 0) {
               String retVal = proxy.invokeAction(ClientProxy.ClientMethod.COPY_FROM.toString(), new Object[] {
                     parametersToString(),
                     argumentsToString(),
                     Utils.strListToList2(sourcePathsForAllNodes),
                     Utils.strListToList2(destPathsForAllNodes), clusterNodes }, new String[] {
                     "java.lang.String",
                     "java.lang.String",
                     "java.lang.String",
                     "java.lang.String",
                     "java.lang.String" });

               if (!new GridHomeActionResult(retVal).isSuccess()) {
                  return retVal;
               }
            }
         } else {
            Trace.out("Calling copyFrom from GHC...");
            if (sourcePaths.size() > 0) {
               String retVal = copyFrom(sourcePaths, destPaths, localNode);
               Trace.out("retVal = " + retVal);
            }

            String[] nodeArr = null;

            if (nodeList == null) {
               nodeArr = new OracleHomeImpl().getClusterNodes();
            } else {
               nodeArr = Utils.convertListToStringArray(nodeList);
            }

            if (sourcePathsForAllNodes.size() > 0) {
               String retVal = copyFrom(sourcePathsForAllNodes,
                     destPathsForAllNodes, Utils.strArrToString(nodeArr, ","));
               Trace.out("retVal = " + retVal);
            }

         }
         return GridHomeActionResult.genSuccessOutput(new String[] {});

      } catch (ClusterException | GridHomeActionException
             | OperationException | SoftwareHomeException
             | UserActionException e) {
         Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(), e.getMessage()});
         oe = new OperationException(e);
         return null;
      } finally {
         closeClientProxy(proxy, oe);
      }
   }

   public class CopyToCommand extends Command {
      private String m_fromNode = null;
      private String m_srcPath = null;
      private String m_destPath = null;

      public CopyToCommand(String fromNode, String srcPath, String destPath) {
         m_fromNode = fromNode;
         m_srcPath = srcPath;
         m_destPath = destPath;
         commandResult = new CommandResult();

      }

      public boolean execute() {
         try {
            String result = CopyOperationImpl.this.copyTo(m_fromNode, m_srcPath, m_destPath);
            Trace.out("Result of copyTo: " + result);
            commandResult.setOutputString(new String[] {
                  result });
            commandResult.setStatus(true);
            return true;
         } catch (OperationException e) {
            Trace.out("OperationException caught in CopyToCommand.execute: " + e.getMessage());
            commandResult.setException(e);
            commandResult.setStatus(false);
            return false;
         }
      }
   }

   public class CopyFromCommand extends Command {

      private String m_nodes = null;
      private String m_destPath = null;
      private String m_srcPath = null;

      public CopyFromCommand(String srcPath, String destPath, String nodes) {

         m_destPath = destPath;
         m_srcPath = srcPath;
         m_nodes = nodes;
         commandResult = new CommandResult();
      }

      public boolean execute() {
         try {
            Trace.out("Copying file in copyFrom ...");
            String result = CopyOperationImpl.this.copyFrom(m_srcPath, m_destPath, m_nodes);
            Trace.out("Result of copyTo: " + result);
            commandResult.setOutputString(new String[] {
                  result });
            commandResult.setStatus(true);
            return true;
         } catch (OperationException e) {
            Trace.out("OperationException caught in CopyToCommand.execute: " + e.getMessage());
            commandResult.setException(e);
            commandResult.setStatus(false);
            return false;
         }
      }
   }

   private void parallelExecute(Command[] cmdArr, int timeout, String[] srcPaths, List<String> failedNodes, Map resultMap)
         throws ConcurrencyException, CompositeOperationException, ConcurrencyTimeoutException {

      ParallelCommand threadExec = ParallelCommandFactory.getParallelCommand(cmdArr, timeout, srcPaths, new Version());

      threadExec.submit();

      for (int i = 0; i < cmdArr.length; i++) {
         CommandResult cr = cmdArr[i].getCommandResult();

         // Put command result in the map
         resultMap.put(srcPaths[i], cr);// source path is the key
         Trace.out("OS Error code for node " + srcPaths[i] + ":" + cr.getOSErrCode());

         if (!cr.getStatus() || cr.getOSErrCode() != 0) {
            Trace.out("Command failed for node " + srcPaths[i]);
            failedNodes.add(srcPaths[i]);
         }
      }
   }

   private String getOwner() {
      String owner = getArgValue(GridHomeOption.USER.toString());

      if (owner == null) {
         owner = getParamValue(InternalParameter.USERNAME.toString());
      }
      return owner;
   }

}
