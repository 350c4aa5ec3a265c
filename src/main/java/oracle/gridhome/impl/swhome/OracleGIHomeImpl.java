/*
 * Drives the lifecycle of a Grid Infrastructure home on cluster nodes: scraping and copying it,
 * configuring it, running root scripts, patching, upgrading, moving, adding and deleting nodes,
 * deinstalling, and registering and starting RHPClient. Most operations build a script path and an
 * argument list from the home and a Version, then take one of two routes. With no RemoteUserInfo
 * they submit a named action to the privileged SuperUserCmd helper; with one they run the command
 * on the target nodes through RemoteFactory's ExecCommandNoUserEq. Progress messages go out before
 * and after many runs, and failures are rethrown as SoftwareHomeException with a message ID.
 * Shared state is the progress listener kept by the constructors. Some flows chain: scrapeHome
 * builds and then deletes a merged exclude file through getExcludeFile, and deinstallGI parses the
 * deinstall tool's output to find the root scripts it then runs through executeRootScript.
 */
package oracle.gridhome.impl.swhome;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.ProgressListenerException;
import oracle.cluster.common.RemoteListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.deployment.ractrans.RemoteFileOpException;
import oracle.cluster.gridhome.giprov.GIResponseFileHandlerException;
import oracle.cluster.gridhome.giprov122.GIResponseFileHandler122;
import oracle.cluster.impl.common.ProgressListenerImpl;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.NodeProgressListener;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.remote.Transfer;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.swhome.OracleGIHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.DeterminePlatform;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Methods called here but not defined here, such as changeOwner, internalCopyHome, the list-file
 * scrapeHome, writeProgress, getNodes and internalupdateNodeList, are inherited; this class adds
 * the GI-specific script handling on top of them.
 */
public class OracleGIHomeImpl extends OracleHomeImpl implements OracleGIHome {
    private MessageBundle m_msgBndl;
    /**
     * Set only by the constructors that take a listener. It is wrapped in RemoteListener for
     * per-node progress, and on the helper patch and upgrade paths its host and port are read, so
     * those paths need it non-null.
     */
    private ProgressListener m_plistener = null;
    /**
     * Set only by the two constructors that take a BaseImageType; every other constructor leaves
     * it null.
     */
    private BaseImageType m_ImType = null;

    /**
     * Configuration entry scripts relative to the home: gridSetup.sh for 12.2 and later,
     * crs/config/config.sh for earlier versions; giConfig chooses between them with
     * Version.isPre122.
     */
    private static final String CONFIG_122 = "/gridSetup.sh";
    private static final String CONFIG_PRE122 = "/crs/config/config.sh";
    /**
     * configToolAllCommands is used by a normal configuration run; runConfig.sh under oui/bin
     * replaces it when isRerun is set.
     */
    private static final String CFGCMD_122 = "/cfgtoollogs/configToolAllCommands";
    private static final String SRVCTL_LOC = "/bin/srvctl";
    private static final String CRSCTL_LOC = "/bin/crsctl";
    private static final String RERUNCFGCMD_122 = "/oui/bin/runConfig.sh";
    /**
     * rootcrs.pl runs through the home's own perl for both patch actions and deconfig, with
     * perl/lib and crs/install on its include path.
     */
    private static final String PATCHCMD_PERL = "/crs/install/rootcrs.pl";
    private static final String UPGRADECMD = "/rootupgrade.sh";
    private static final String DEINSTALL_CMD = "/deinstall/deinstall";
    private static final String ROOT_DEINSTALL_SCRIPT = "/rootdeinstall.sh";
    /**
     * copyGIFiles picks the move script by version: the 112 script before 12c, the
     * crs/install/rhpdata script for 12c before 12.2, and the srvm/admin script from 12.2 on the
     * remote path.
     */
    private static final String RHPMV_112 = "/crs/install/rhpdata/rhpmovegi112.pl";
    private static final String RHPMV_121 = "/crs/install/rhpdata/rhpmovegi.pl";
    private static final String RHPMV_122 = "/srvm/admin/rhpmovegi.pl";
    /**
     * Joins the result lines of a pre-12c configuration run into one string before it is searched
     * for [FATAL].
     */
    private static final String LSEP = System.getProperty("line.separator");
    private static final String ROOTSH_SCRIPT = "/crs/install/rootcrs.sh";
    private static final String AIX_ROOTPRESH_SCRIPT = "/clone/rootpre.sh";
    /**
     * Single line of standard input given to configuration runs on AIX.
     */
    private static final String LETTER_Y = "y";

    /**
     * Leaves the listener, message bundle and image type unset.
     */
    public OracleGIHomeImpl() {

    }

    /**
     * Keeps its own reference to the listener in addition to handing it to the parent, and loads
     * the gridhome message bundle.
     */
    public OracleGIHomeImpl(ProgressListener plistener) {
        super(plistener);
        m_plistener = plistener;
        m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
        m_msgBndl.setPackage("oracle.gridhome.resources");

    }

    /**
     * Only the home path is passed on; m_plistener and the message bundle stay null.
     */
    public OracleGIHomeImpl(String homePath) throws SoftwareHomeException {
        super(homePath);
    }

    public OracleGIHomeImpl(ProgressListener plistener, String homePath) throws SoftwareHomeException {
        super(plistener, homePath);
        m_plistener = plistener;
        m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
        m_msgBndl.setPackage("oracle.gridhome.resources");

    }

    /**
     * Same as the listener-only constructor, and also records the image type in m_ImType.
     */
    public OracleGIHomeImpl(BaseImageType imageType, ProgressListener plsnr) {
        super(imageType, plsnr);
        m_plistener = plsnr;
        m_ImType = imageType;
        m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
        m_msgBndl.setPackage("oracle.gridhome.resources");

    }

    /**
     * Combines the image-type constructor with a home path, which the parent may reject with
     * SoftwareHomeException.
     */
    public OracleGIHomeImpl(BaseImageType imageType, ProgressListener plistener, String homePath) throws SoftwareHomeException {
        super(imageType, plistener, homePath);
        m_plistener = plistener;
        m_ImType = imageType;
        m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
        m_msgBndl.setPackage("oracle.gridhome.resources");
    }

    /**
     * Delegates to the six-argument form with no destination host, user or database name.
     */
    @Override
    public void provisionHome(String oracleHome, String destHomeName, String destHomeBase) throws SoftwareHomeException {
        provisionHome(oracleHome, null, destHomeName, destHomeBase, null, null);

    }

    /**
     * Delegates with a null destination host; userName decides whether ownership changes.
     */
    @Override
    public void provisionHome(String oracleHome, String destHomeName, String destHomeBase, String userName, String dbname)
            throws SoftwareHomeException {
        provisionHome(oracleHome, null, destHomeName, destHomeBase, userName, dbname);
    }

    @Override
    public void provisionHome(String oracleHome, String destHomeName, String destHomeBase, String userName) throws SoftwareHomeException {
        provisionHome(oracleHome, null, destHomeName, destHomeBase, userName, null);
    }

    /**
     * Perform Provisioning
     * 
     * @param oracleHome
     * @param destHost
     * @param destHomeName
     * @param destHomeBase
     * @param userName
     * @param dbname
     * @throws SoftwareHomeException
     */
    public void provisionHome(String oracleHome, String destHost, String destHomeName, String destHomeBase, String userName, String dbname)
            throws SoftwareHomeException {
        // Ownership changes only for a user name with visible characters: null, empty or blank
        // names such as "  ", which trims to length 0, leave the home as it is.
        if (userName != null && userName.trim().length() > 0) {
            // change ownership of files
            changeOwner(oracleHome, userName);
        }
    }

    /**
     * Returns the exclude list for scraping sourceHome on nodeName. The result is either the
     * source's own crs/install/install.excl or a unique temp file in /tmp holding that file's
     * lines followed by the lines of install_gi.excl from the local CRS home. The merge always
     * happens on this node; for another node the install list is fetched first and the merged file
     * is copied back to the same path on nodeName, so the returned path is valid there.
     */
    private String getExcludeFile(String sourceHome, String nodeName) throws SoftwareHomeException {
        String crsHome = null;
        try {
            // The RHP list comes from the CRS home of the node running this code, not from
            // sourceHome, so it is the same for every scraped source.
            crsHome = (new Util()).getCRSHome();
        } catch (UtilException e) {
            Trace.out("UtilException : " + e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.FAILED_TO_GET_EXCLUDE_FILE);
        }
        String rhpExcl = crsHome + "/crs/install/install_gi.excl";
        String installExcl = sourceHome + "/crs/install/install.excl";
        Trace.out("RHP exclude file = " + rhpExcl);
        Trace.out("Install exclude file = " + installExcl);

        boolean copyOnRHPNode = true; 
        try 
        { 
          // Node names are compared ignoring case, so LOCAL1 and local1 both count as this node
          // and skip the copy steps.
          copyOnRHPNode = Cluster.getLocalNode().equalsIgnoreCase(nodeName); 
        } 
        catch (ClusterException ce) 
        { 
          Trace.out("Failed to get the local node: " + ce.getMessage()); 
          throw new SoftwareHomeException(ce, PrGhMsgID.FAILED_TO_GET_EXCLUDE_FILE); 
        } 
 
        // We need to get the exclude files on RHP node. If it's not the same node                                                                         
        // where RHP is currently running, we need to copy it locally and then                                                                              
        // merge them and then copy back to source node      
        String outFile = "/tmp/install_merge" + Integer.toString(Trace.getUID()) + ".excl";
        // outFile defaults to /tmp/install_merge<uid>.excl, so uid 1000 gives
        // /tmp/install_merge1000.excl. It is replaced by a unique temp file before any write.
        File tfile = null;
        if (!copyOnRHPNode) {
            try {
                // Local copy of the remote install list, named with the uid before the text, e.g.
                // /tmp/1000install_merge for uid 1000.
                String localInstallExcl = "/tmp/"+Integer.toString(Trace.getUID())+"install_merge";
                new ClusterCmd().copyFileFromNode(nodeName, installExcl, localInstallExcl);
                // From here installExcl names the local copy, so the reader below opens it rather
                // than the path on nodeName.
                installExcl = localInstallExcl;

                // In the remote case the output file is created before the RHP list is checked, so
                // its path can also serve as the destination on nodeName.
                tfile = File.createTempFile("install_merge", ".excl", new File("/tmp/"));
                outFile = tfile.getAbsolutePath();

            } catch (ClusterException | IOException ce) {
                Trace.out("Failed to copy install exclude file: " + ce.getMessage());
                throw new SoftwareHomeException(ce, PrGhMsgID.FAILED_TO_GET_EXCLUDE_FILE);
            }
        }

        // if RHP exclude file does not exist, just take install exclude file                                                                               
        File rfile = new File(rhpExcl);
        // Without an RHP exclude file, no merge happens. The install exclude path on the source
        // node is returned, and in the remote case the local copies made above are removed.
        if (!rfile.exists()) {
            Trace.out("RHP exclude file does not exist");
            if (!copyOnRHPNode) {
                // Both local files are removed, and the returned path is rebuilt from sourceHome
                // because installExcl now names the deleted copy.
                new File(installExcl).delete();
                tfile.delete();
                return sourceHome + "/crs/install/install.excl";
            }
            // Local case with no RHP list: installExcl is still the source path, which scrapeHome
            // recognises and leaves in place.
            return installExcl;
        }

        try {
            BufferedReader installReader = new BufferedReader(new FileReader(installExcl));
            BufferedReader rhpReader = new BufferedReader(new FileReader(rhpExcl));

            if (copyOnRHPNode) {
                // The local case creates its unique output only once a merge is certain, so no
                // temp file is made when the RHP list is absent.
                outFile = File.createTempFile("install_merge", ".excl", new File("/tmp/")).getAbsolutePath();
            }
            BufferedWriter writer = new BufferedWriter(new FileWriter(outFile));

            // combine the exclude files                                                                                                                    
            String installLine = null;
            String rhpLine = null;
            // The two lists are concatenated, install list first and RHP list second, with no
            // de-duplication, so an entry present in both appears twice.
            while ((installLine = installReader.readLine()) != null) {
                writer.write(installLine);
                writer.newLine();
            }

            while ((rhpLine = rhpReader.readLine()) != null) {
                writer.write(rhpLine);
                writer.newLine();
            }

            // Closing the writer flushes its buffer; the copy to nodeName below must come after
            // this or an incomplete file would be sent.
            installReader.close();
            rhpReader.close();
            writer.close();

            // if remote, copy the exclude file back to source nodes                                                                                        
            if (!copyOnRHPNode) {
                try {
                    // The same absolute path is the source and the destination, so the caller can
                    // use one name for the merged list on both nodes.
                    new ClusterCmd().copyFileToNode(outFile, nodeName, outFile);
                } catch (ClusterException ce) {
                    Trace.out("Failed to copy exclude file: " + ce.getMessage());
                    throw new SoftwareHomeException(ce, PrGhMsgID.FAILED_TO_COPY_EXCLUDE_FILE);
                }

                // delete the local merged temp file on exit.                                                                                                      
                tfile.deleteOnExit();
                // delete temp copy of install.excl.                                                                                                         
                File installfile = new File(installExcl);
                installfile.deleteOnExit();
            }

            // Path of the merged file, returned in both the local and the remote case; scrapeHome
            // deletes it when scraping ends.
            return outFile;
        } catch (IOException e) {
            Trace.out("Failed to generate exclude file: " + e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.FAILED_TO_GET_EXCLUDE_FILE);
        }
    }

    /**
     * Scrape a GI home from the source home, excluding the files listed in the
     * merged install and RHP exclude files.
     * 
     * @param oracleHome
     *            String Oracle Home path
     * @param sourceHome
     *            String Source Home Path from which the contents has to be
     *            scraped
     * @param destHome
     *            String Destination Path where the home has to be scraped
     * @param nodeName
     *            String Node Name
     * @param ownerName
     *            String Owner of the Oracle Home
     * @param ver
     *            Version of the GI home
     * @throws SoftwareHomeException
     *             .
     */
    @Override
    public void scrapeHome(String oracleHome, String sourceHome, String destHome, String nodeName, String ownerName, Version ver)
            throws SoftwareHomeException {
        Trace.out("executing scrape for GI home");
        String includeListFile = null;
        String excludeListFile = null;
        Trace.out("Version is " + ver.toString());
        // Exclusions come from getExcludeFile; the include list stays null, so the scrape is
        // controlled only by exclusions.
        excludeListFile = getExcludeFile(sourceHome, nodeName);
        Trace.out("exclude file is " + excludeListFile);
        try {
            // Delegates to the list-file form of scrapeHome; the finally block runs whether that
            // call returns or throws.
            scrapeHome(oracleHome, sourceHome, destHome, includeListFile, excludeListFile, nodeName, ownerName);
        } finally {
            // A merged exclude file is a temp file of this scrape only.
            if (!excludeListFile.equals(sourceHome + "/crs/install/install.excl")) {
                // The comparison matches the string getExcludeFile returns when no merge took
                // place, in both the local and the remote case, so only files it created with
                // createTempFile reach this delete.
                new File(excludeListFile).delete();
            }
        }

    }

    /**
     * Copy GI home image to destination GI home. Note RHP client could run in
     * different node than RHP driver node.
     */
    @Override
    public void copyHome(String oracleHome, String sourceHome, String destHome, String ownername, String[] remNodes, RemoteUserInfo uinfo)
            throws SoftwareHomeException {

        // Copies with sourceHome's own install list, without merging the RHP list; execNode and
        // the version are null. Arrays.asList needs remNodes non-null, and the same nodes go to
        // internalCopyHome as a list and as the array.
        Trace.out("executing scrape for GI home");
        String includeListFile = null;
        String excludeListFile = sourceHome + "/crs/install/install.excl";
        Trace.out("exclude file is " + excludeListFile);
        List<String> nodeList = Arrays.asList(remNodes);
        internalCopyHome(oracleHome, sourceHome, destHome, includeListFile, excludeListFile, null, nodeList, ownername, false, remNodes, uinfo,null);

    }
    
    /**
     * Copy GI home image to destination GI home. Note RHP client could run
     * in different node than RHP driver node.
     */
    @Override
    public void copyHome(String oracleHome, String sourceHome, String destHome, String execNode, String ownername, String[] remNodes,
            RemoteUserInfo uinfo, Version wcVer) throws SoftwareHomeException {
        // Same as the other copyHome forms, except that execNode and wcVer are forwarded to
        // internalCopyHome.
        Trace.out("executing scrape for GI home");
        String includeListFile = null;
        String excludeListFile = sourceHome + "/crs/install/install.excl";
        Trace.out("exclude file is " + excludeListFile);
        List<String> nodeList = Arrays.asList(remNodes);
        internalCopyHome(oracleHome, sourceHome, destHome, includeListFile, excludeListFile, execNode, nodeList, ownername, false, remNodes, uinfo,wcVer);
    }

    /**
     * Copy GI home image to destination GI home. Note RHP client could run in
     * different node than RHP driver node.
     */
    @Override
    public void copyHome(String oracleHome, String sourceHome, String destHome, String execNode, String ownername, String[] remNodes, RemoteUserInfo uinfo)
            throws SoftwareHomeException {

        // Forwards execNode but passes a null version, unlike the form that takes wcVer.
        Trace.out("executing scrape for GI home");
        String includeListFile = null;
        String excludeListFile = sourceHome + "/crs/install/install.excl";
        Trace.out("exclude file is " + excludeListFile);
        List<String> nodeList = Arrays.asList(remNodes);
        internalCopyHome(oracleHome, sourceHome, destHome, includeListFile, excludeListFile, execNode, nodeList, ownername, false, remNodes, uinfo,null);
    }

    /**
     * Copy GI home from RHPDriver node to remote nodes(rhpclient runs in remote
     * node than driver node)
     */
    @Override
    public void remoteCopyGIHome(String sourceHome, String destHome, String ownername, String[] remNodes, RemoteUserInfo uinfo)
            throws SoftwareHomeException {
        Trace.out("Copy GI Home to remote nodes");
        try {
            // A null remNodes copies nothing and the method returns normally.
            if (null != remNodes) {
	   	Util util = new Util();
		// The local CRS home is looked up once and passed as the first argument of every transfer.
		String crsHome = util.getCRSHome();
                Transfer rt = RemoteFactory.getInstance().getTransfer();
                // Nodes are copied one after another with /tmp/ as the staging argument; the first
                // failure ends the loop, so later nodes get no copy, and the error names the
                // source and destination paths.
                for (String node : remNodes) {
		    Trace.out("Copying to node : " + node);
                    rt.transferDirStructureToNode(crsHome, node, sourceHome, 
					null, false, null, false, 
					"/tmp/", destHome, uinfo, ownername);
                }
            }
	} catch(UtilException | RemoteFileOpException | ClusterException e) {
	    Trace.out("Caught UtilException during rmeote copy with message :"+e.getMessage());
            throw new SoftwareHomeException( e, PrGhMsgID.FILE_TRANSFER_FAILED, sourceHome, destHome);
        }
    }

    /**
     * Do configuration with RunInstaller or configToolAllCommands Assume the
     * silent responsefile parameters are set correctly.
     */
    @Override
    public void giConfig(String oracleHome, String wcName, String userName, String respFile, String ignorePreReq, Version ver,
            String[] nodeList, RemoteUserInfo uinfo) throws SoftwareHomeException {
        String cmd = null;
        String[] env = new String[0];
        // Timeout passed to runCmd; the configuration run gets a much longer one than the crsctl
        // or srvctl calls.
        int timeout = 4000;
        List<String> clusterNodeList = Arrays.asList(nodeList);
        // Only the file name of respFile is kept, and the file is expected in the home's
        // crs/install/rhpdata directory; for example /stage/gi.rsp is read as gi.rsp from that
        // directory.
        String rspFileName = (new File(respFile)).getName();
        String rspFilePath = oracleHome + File.separator + "/crs/install/rhpdata" + File.separator + rspFileName;
        // Both scripts take the same silent arguments; only the script path depends on the
        // version.
        if (Version.isPre122(ver)) {
            cmd = oracleHome + CONFIG_PRE122;
            Trace.out("Config Command used for pre 12.2 is " + cmd);
        } else {
            cmd = oracleHome + CONFIG_122;
            Trace.out("Config Command used for 12.2 is " + cmd);
        }
        String[] cmdArgs;
        // Any non-null ignorePreReq adds -ignorePrereq, whatever its text; only null leaves it
        // out.
        if (ignorePreReq != null) {
            cmdArgs = new String[] { "-silent", "-responseFile", rspFilePath, "-ignorePrereq" };
        } else {
            cmdArgs = new String[] { "-silent", "-responseFile", rspFilePath };
        }

        writeProgress(MessageBundle.getMessage(PrGhMsgID.EXECUTING_CONFIGSH, false, new Object[] { clusterNodeList.toString() }));
        try {
            RemoteFactory rFact = RemoteFactory.getInstance();
            ExecCommandNoUserEq execcmd = null;
            // AIX root script run waits for an user input. So we pass through
            // stdin.
            if (DeterminePlatform.getOSName().equals("AIX")) {
                String[] stdin = { LETTER_Y };
                execcmd = rFact.getExecCommandNoUserEq(uinfo, userName, stdin);
            } else {
                execcmd = rFact.getExecCommandNoUserEq(uinfo, userName);
            }

            // The script runs as userName on every node in nodeList; per-node exit codes of a
            // failed run are read from CompositeOperationException below.
            Map<String, CommandResult> resultMap = execcmd.runCmd(cmd, cmdArgs, env, nodeList, timeout);
            // For pre-12c only, and only from the first node's output: a run that returns normally
            // but prints [FATAL] is still a failure, with the joined output as the message text.
            if (Version.isPre12c(ver)) {
                CommandResult result = resultMap.get(nodeList[0]);
                String[] resultStr = result.getResultString();
                String resstr = Utils.strArrToString(resultStr, LSEP);
                if (resstr != null && resstr.contains("[FATAL]")) {
                    throw new SoftwareHomeException(PrGhMsgID.CONFIG_TOOL_FAIL, resstr);
                }
            }
        } catch (CompositeOperationException e) {
            Map<Object, NativeResult> errorMap = e.getResultMap();
            int exitStatus = 0;
            List<String> partialFailureNodes = new ArrayList<>();
            // Every node in nodeList is looked up in the result map. For example, nodes n1, n2 and
            // n3 where n2 exits 6 and n3 exits 1 give a message naming only n2; if no node exits
            // 6, the message lists all three.
            for (String node : nodeList) {
                exitStatus = errorMap.get(node).getOSErrCode();
                // config returns 6 error code when prerequistie check is ignored
                // or some failure
                if (exitStatus == 6) {
                    partialFailureNodes.add(node);
                }
            }

            if (!partialFailureNodes.isEmpty()) {
                String partialFailureNodesStr = oracle.ops.util.Utils.getString(partialFailureNodes, ",");
                throw new SoftwareHomeException(PrGhMsgID.OPT_PREREQ_FAIL, partialFailureNodesStr);
            } else {
                throw new SoftwareHomeException(e, PrGhMsgID.OPT_PREREQ_FAIL, clusterNodeList.toString());
            }
        } catch (ExecException | InvalidArgsException e) {
            // Execution and argument errors carry no per-node codes, so the message names the
            // whole node list.
            throw new SoftwareHomeException(e, PrGhMsgID.OPT_PREREQ_FAIL, clusterNodeList.toString());
        }
        writeProgress(MessageBundle.getMessage(PrGhMsgID.EXECUTED_CONFIGSH, false, new Object[] { clusterNodeList.toString() }));

    }

    @Override
    public Map<String, CommandResult> executeRootScript(String oracleGIHome, String scriptLoc, String[] nodeList, RemoteUserInfo uinfo)
            throws SoftwareHomeException {
        // Delegates with no script arguments.
        return executeRootScript(oracleGIHome, scriptLoc, nodeList, uinfo, null);
    }

    /**
     * Invoke the given root script on all the specified nodes
     * 
     */
    @Override
    public Map<String, CommandResult> executeRootScript(String oracleGIHome, String scriptLoc, String[] nodeList, RemoteUserInfo uinfo, String[] scriptArgs)
            throws SoftwareHomeException {
        String cmd = scriptLoc;
        Map<String, CommandResult> resultMap = null;
        // A null nodeList means every node returned by getNodes, which the progress messages then
        // list.
        if (nodeList == null) {
            nodeList = getNodes();
        }

        List<String> clusterNodeList = Arrays.asList(nodeList);

        Trace.out("Before executing root script...");
        writeProgress(MessageBundle.getMessage(PrGhMsgID.EXECUTING_ROOTSCRIPT, false, new Object[] { clusterNodeList.toString() }));

        try {
            // Without RemoteUserInfo the script runs through the helper action GH_ExecRootScript
            // with its path as the only argument. scriptArgs is not passed on this path and no
            // results are collected, so the method returns null.
            if (uinfo == null) {
                SuperUserCmd suCmd = new SuperUserCmd();
                suCmd.submit(clusterNodeList, "GH_ExecRootScript", new String[] { cmd }, m_plistener);
            } else {
                String[] args = new String[0];
                String[] env = new String[0];
                if (null != scriptArgs)
                    args = scriptArgs;
                int timeout = 6000;
                NodeProgressListener nplsnr = new RemoteListener(m_plistener);

                RemoteFactory rFact = RemoteFactory.getInstance();

                RemoteArgs remoteArgs = new RemoteArgs(uinfo);
                remoteArgs.setListener(nplsnr);
                // One executor built from uinfo with per-node progress reporting; the script runs
                // as the user that uinfo describes.
                ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(remoteArgs);

                // Results are keyed by node name and returned to the caller; deinstallGI reads the
                // output of the first entry.
                resultMap = execcmd.runCmd(cmd, args, env, nodeList, timeout);
            }
        } catch (AdminHelperException | CompositeOperationException | ExecException | InvalidArgsException | NotExistsException | UtilException e) {
            Trace.out("Exception: %s", e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.GI_ROOT_SCRIPTS_FAILED);
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: %s", e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.GI_ROOT_SCRIPTS_FAILED);
        }
        writeProgress(MessageBundle.getMessage(PrGhMsgID.EXECUTED_ROOTSCRIPT, false, new Object[] { clusterNodeList.toString() }));
        Trace.out("After executing root script...");
        return resultMap;
    }

    /**
     * Invokes rootpre.sh command on AIX platforms
     * 
     */
    @Override
    public void executeRootpre(String oracleHome, String[] nodeList, RemoteUserInfo uinfo) throws SoftwareHomeException {

        String[] env = new String[0];
        // Shortest timeout of the script runs here; rootpre.sh receives no arguments.
        int timeout = 500;
        List<String> clusterNodeList = Arrays.asList(nodeList);
        RemoteFactory rFact = RemoteFactory.getInstance();
        try {
            RemoteArgs remoteArgs = new RemoteArgs(uinfo);
            // plistener could be null
            if (m_plistener != null) {
                NodeProgressListener nplsnr = new RemoteListener(m_plistener);
                remoteArgs.setListener(nplsnr);
            }
            writeProgress(MessageBundle.getMessage(PrGhMsgID.EXECUTING_ROOTPRESCRIPT, false, new Object[] { clusterNodeList.toString() }));
            ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(remoteArgs);
            String cmd = oracleHome + AIX_ROOTPRESH_SCRIPT;
            Trace.out("The rootpre.sh command to execute is %s", cmd);
            // Runs on every node in nodeList; on success the results are not examined.
            execcmd.runCmd(cmd, new String[0], env, nodeList, timeout);
            Trace.out("The rootpre.sh command %s was executed", cmd);
        } catch (CompositeOperationException e) {
            // Exit code 6 is handled as in giConfig: nodes returning it are named, otherwise every
            // node is.
            Map<Object, NativeResult> errorMap = e.getResultMap();
            int exitStatus = 0;
            List<String> partialFailureNodes = new ArrayList<>();
            for (String node : nodeList) {
                exitStatus = errorMap.get(node).getOSErrCode();
                // config returns 6 error code when prerequistie check is ignored
                // or some failure
                if (exitStatus == 6) {
                    partialFailureNodes.add(node);
                }
            }

            if (!partialFailureNodes.isEmpty()) {
                String partialFailureNodesStr = oracle.ops.util.Utils.getString(partialFailureNodes, ",");
                throw new SoftwareHomeException(PrGhMsgID.ROOTPRE_EXECUTION_FAILED, partialFailureNodesStr);
            } else {
                throw new SoftwareHomeException(e, PrGhMsgID.ROOTPRE_EXECUTION_FAILED, clusterNodeList.toString());
            }
        } catch (ExecException | InvalidArgsException e) {
            throw new SoftwareHomeException(e, PrGhMsgID.ROOTPRE_EXECUTION_FAILED, clusterNodeList.toString());
        }
        writeProgress(MessageBundle.getMessage(PrGhMsgID.EXECUTED_ROOTPRESCRIPT, false, new Object[] { clusterNodeList.toString() }));
    }

    /**
     * Execute configToolAllCommands script with response file input.
     * 
     * @param oracleGIHome
     * @param nodeList
     * @param rspFile
     * @param asUser
     * @param uinfo
     * @param isRerun
     *            : While adding/extending current GI home is set to rerun as
     *            the existing clusterware is updated.
     * @param ver
     * @throws SoftwareHomeException
     */
    @Override
    public void executeConfigToolCommands(String oracleGIHome, String[] nodeList, String rspFile, String asUser, RemoteUserInfo uinfo, boolean isRerun,
            Version ver) throws SoftwareHomeException {
        String cmd = null;
        String[] args = null;
        String[] env = new String[0];
        boolean isbug23108094Fixed = false;

        // The response file is looked for in the home's crs/install/rhpdata directory, the same
        // way giConfig looks for it.
        String rspFileName = (new File(rspFile)).getName();
        String rspFilePath = oracleGIHome + File.separator + "/crs/install/rhpdata" + File.separator + rspFileName;
        String rspArg = null;
        if (Version.isPre122(ver) || (!isbug23108094Fixed)) {

            // Both scripts on this branch take arguments in KEY=value form rather than option
            // flags.
            rspArg = "RESPONSE_FILE=" + rspFilePath;
            if (isRerun) {
                // Argument details
                /*
                 * GI --> runConfig.sh MODE=perform
                 * ORACLE_HOME=${crshome_dir} ACTION=configure
                 * RERUN=FALSE RESPONSE_FILE=${giPath}
                 */
                cmd = oracleGIHome + RERUNCFGCMD_122;
                String ohomearg = "ORACLE_HOME=" + oracleGIHome;
                String modearg = "MODE=perform";
                String actarg = "ACTION=configure";
                String rerunarg = "RERUN=FALSE";
                args = new String[] { ohomearg, modearg, actarg, rerunarg, rspArg };
            } else {
                // Without isRerun, configToolAllCommands under cfgtoollogs takes the response file
                // as its single argument.
                cmd = oracleGIHome + CFGCMD_122;
                args = new String[] { rspArg };
            }
        } else {
            cmd = oracleGIHome + CONFIG_122;
            rspArg = " -responseFile " + rspFilePath;
            args = new String[] { " -executeConfigTools ", rspArg, " -silent " };
        }

        // The test variable is forwarded as CVU_TEST_ENV=true, whatever value it holds here;
        // otherwise the remote environment is empty.
        if (System.getenv("CVU_TEST_ENV") != null) {
            env = new String[] { "CVU_TEST_ENV=true" };
        }
        int timeout = 4000;
        List<String> clusterNodeList = Arrays.asList(nodeList);

        Trace.out("Before executing configtoolcommands...");
        writeProgress(MessageBundle.getMessage(PrGhMsgID.EXECUTING_CONFIGTOOLCMDS, false, new Object[] { clusterNodeList.toString() }));

        try {
            RemoteFactory rFact = RemoteFactory.getInstance();

            // Runs as asUser on every node in nodeList; every failure type maps to
            // CONFIG_GI_TOOL_FAILED.
            ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(uinfo, asUser);
            execcmd.runCmd(cmd, args, env, nodeList, timeout);

        } catch (CompositeOperationException | InvalidArgsException | ExecException e) {
            Trace.out("Exception: %s", e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.CONFIG_GI_TOOL_FAILED);
        }
        writeProgress(MessageBundle.getMessage(PrGhMsgID.EXECUTED_CONFIGTOOLCMDS, false, new Object[] { clusterNodeList.toString() }));
        Trace.out("After executing configtoolcommands...");
    }

    /**
     * 
     * Create the config property file with response file content. Since the
     * configToolallCmds has been passed with a custom response file -now, the
     * sensitive attributes are not being passed to configToolAllCmds for
     * configuration. Pass them using property file to configToolallCommands.
     * 
     */
    @Override
    public String createConfigPropertyFile(String respFile, String wcName, boolean isPre122) throws SoftwareHomeException {
        // Relative name, so the file is created in the process's working directory; wcName wc1
        // gives wc1ConfigToolProp.properties, returned as an absolute path.
        String propFileName = wcName + "ConfigToolProp" + ".properties";
        String propPath = null;
        File propFile = null;
        String rspasmpwd = null;
        String rspasmmonitorpwd = null;
        try {
            // Both ASM passwords are read from respFile through the 12.2 response-file handler; a
            // parse failure is rethrown without a message ID.
            GIResponseFileHandler122 girsphdlr = new GIResponseFileHandler122(respFile, false);
            rspasmpwd = girsphdlr.getASMpasswd();
            rspasmmonitorpwd = girsphdlr.getASMMonitorpasswd();
        } catch (GIResponseFileHandlerException e) {
            throw new SoftwareHomeException(e);
        }
        String propString = "oracle.crs";
        // The prefix of the two ASM lines depends on the version: oracle.crs from 12.2 and
        // oracle.assistants.asm before; the BMC line keeps oracle.crs in both cases.
        if (isPre122) {
            propString = "oracle.assistants.asm";
        }
        try {
            propFile = new File(propFileName);
            propPath = propFile.getAbsolutePath();
            // Permissions are narrowed before the writer opens the file, so the content goes into
            // a file already limited to its owner.
            restrictToOwner(propFile);
            BufferedWriter writer = new BufferedWriter(new FileWriter(propPath));
            // Each line has the form prefix|KEY=value, e.g. oracle.crs|S_ASMPASSWORD=<value>; the
            // BMC entry has an empty value and no trailing newline.
            writer.write(propString + "|S_ASMPASSWORD=" + rspasmpwd);
            writer.newLine();
            writer.write(propString + "|S_ASMMONITORPASSWORD=" + rspasmmonitorpwd);
            writer.newLine();
            writer.write("oracle.crs" + "|S_BMCPASSWORD=");
            writer.close();
        } catch (IOException ie) {
            throw new SoftwareHomeException(ie, PrGhMsgID.READ_WRITE_FILE_FAILED, propPath);
        }
        Trace.out("config property file path " + propPath);
        return propPath;
    }

    /**
     * Creates the file if it is absent, then clears read, write and execute for everyone and
     * afterwards grants read and write back to the owner alone. The order matters: the calls with
     * ownerOnly false clear the owner's bits too, so granting first would be undone.
     */
    private static void restrictToOwner(File file) throws IOException {
        file.createNewFile();
        file.setReadable(false, false);
        file.setWritable(false, false);
        file.setExecutable(false, false);
        file.setReadable(true, true);
        file.setWritable(true, true);
    }

    /**
     * Invoke the de install command with response file and execute root script
     * on local and remote nodes
     */
    @Override
    public void deinstallGI(String oracleGIHome, String asUser, String wcName, String localNode, RemoteUserInfo uinfo, boolean skipDelete, Version ver)
            throws SoftwareHomeException {
        // Local-only deinstall: no remote nodes, isLocal true, and failures are not ignored.
        deinstallGI(oracleGIHome, asUser, wcName, localNode, null, uinfo, true, skipDelete, false, ver);
    }

    /**
     * Invoke the de install command with response file and execute root script
     * on local and remote nodes
     */
    @Override
    public void deinstallGI(String oracleGIHome, String asUser, String wcName, String localNode, String[] remoteNodes, RemoteUserInfo uinfo,
            boolean ignoreFailure, Version ver) throws SoftwareHomeException {
        // Cluster-wide deinstall: isLocal false and home deletion not skipped.
        deinstallGI(oracleGIHome, asUser, wcName, localNode, remoteNodes, uinfo, false, false, ignoreFailure, ver);
    }

    /**
     * Invoke the de-install command with response file and execute root script
     * on local and remote nodes
     */
    @Override
    public void deinstallGI(String oracleGIHome, String asUser, String wcName, String localNode, String[] remoteNodes, RemoteUserInfo uinfo,
            boolean isLocal, boolean skipDelete, boolean ignoreFailure, Version ver) throws SoftwareHomeException {
        String[] env = new String[0];
        int timeout = 2000;
        Map<String, CommandResult> resultMap = null;
        String crsdcFileLoc = null;
        String pattern = null;

        String deinstallCmd = oracleGIHome + DEINSTALL_CMD;

        // The timestamp keeps the response directory distinct per run at one-second resolution,
        // giving /tmp/deinstall_ followed by yyyyMMddHHmmss.
        DateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String tmpRspDir = "/tmp/deinstall_" + sdf.format(new Date());
        try {

            Trace.out("Creating temporary path on remote node: " + tmpRspDir);
            FileAndDirectoryUtil dir = new FileAndDirectoryUtil(tmpRspDir);
            // The directory is created only on localNode and owned by asUser, since both deinstall
            // runs happen there.
            dir.createDir(asUser, new String[] { localNode }, uinfo);

            NodeProgressListener nplsnr = new RemoteListener(m_plistener);
            RemoteFactory rFact = RemoteFactory.getInstance();

            RemoteArgs remoteArgs = new RemoteArgs(uinfo);
            remoteArgs.setListener(nplsnr);
            remoteArgs.setAsUser(asUser);
            // One executor, running as asUser with per-node progress, serves both deinstall runs
            // on localNode.
            ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(remoteArgs);

            // Run with check only option to get the informatoin about files
            // which have been deleted.
            String[] checkOnlyArgs = null;
            // The check-only run writes its generated response file into tmpRspDir. When isLocal,
            // -local goes last: -silent -checkonly -o <dir> -local.
            if (isLocal) {
                checkOnlyArgs = new String[5];
                checkOnlyArgs[4] = "-local";
            } else {
                checkOnlyArgs = new String[4];
            }

            checkOnlyArgs[0] = "-silent";
            checkOnlyArgs[1] = "-checkonly";
            checkOnlyArgs[2] = "-o";
            checkOnlyArgs[3] = tmpRspDir;

	    Trace.out("Command being executed is: ");
	    for (String cmdStr : checkOnlyArgs) {
                Trace.out(cmdStr);
	    }

            // The result of this run is not examined; only the response file it leaves behind is
            // used.
            resultMap = execcmd.runCmd(deinstallCmd, checkOnlyArgs, env, new String[] { localNode }, timeout);

            // Name the check-only run is expected to produce; wcName gi1 gives
            // <tmpRspDir>/deinstall_gi1.rsp.
            String paramFile = tmpRspDir + File.separator + "deinstall_" + wcName + ".rsp";
            String[] cmdArgs = null;
            if (isLocal) {
                if (skipDelete) {
                    cmdArgs = new String[5];
                    cmdArgs[4] = "-skipLocalHomeDeletion";
                } else {
                    cmdArgs = new String[4];
                }

                cmdArgs[3] = "-local";
            } else {
                if (skipDelete) {
                    cmdArgs = new String[5];
                    cmdArgs[3] = "-skipLocalHomeDeletion";
                    cmdArgs[4] = "-skipRemoteHomeDeletion";
                } else {
                    cmdArgs = new String[3];
                }
            }

            cmdArgs[0] = "-silent";
            cmdArgs[1] = "-paramfile";
            cmdArgs[2] = paramFile;

	    Trace.out("Command being executed is: ");
	    for (String cmdStr : cmdArgs) {
                Trace.out(cmdStr);
	    }
            resultMap = execcmd.runCmd(deinstallCmd, cmdArgs, env, new String[] { localNode }, timeout);

            Collection<CommandResult> colCR = resultMap.values();
            // Only localNode was targeted, so the first result holds the deinstall output that is
            // searched below.
            CommandResult commandResult = colCR.iterator().next();
            String[] output = commandResult.getOutputString();
            for (String out : output) {
                // Pre-12.2 cluster-wide runs report a quoted crsdc.run path; all other runs report
                // a quoted rootdeinstall.sh path. The first matching line wins, and the
                // surrounding quotes are stripped, so "/tmp/x/rootdeinstall.sh" becomes
                // /tmp/x/rootdeinstall.sh.
                if (!isLocal && Version.isPre122(ver)) {
                    pattern = "\".*crsdc\\.run\"";
                } else {
                    pattern = "\"[^\"]*rootdeinstall\\.sh\"";
                }
                Pattern r = Pattern.compile(pattern);
                Matcher m = r.matcher(out);
                if (m.find()) {
                    crsdcFileLoc = m.group();
                    crsdcFileLoc = crsdcFileLoc.substring(1, (crsdcFileLoc.length()) - 1);
                    break;
                }
            }
            Trace.out("File path is " + crsdcFileLoc);
            // If neither path appears in the output, no root script runs and the method returns
            // normally after the deinstall tool itself.
            if (null != crsdcFileLoc) {
                // we get the handle to the bootstrap folder and execute
                // rootdeinstall.sh
                String bootstrapDir = (new File(crsdcFileLoc)).getParent();
                String rootDeinstallCmd = bootstrapDir + ROOT_DEINSTALL_SCRIPT;
                if (null != remoteNodes) {
                    // rootcrs.sh ran during deintall.sh need to be run
                    // on remote nodes.
                    Trace.out("Before executing deintall script...");
                    try {
                        // From 12.2, remote nodes run the home's rootcrs.sh with -force -deconfig
                        // and the response file named in the deinstall output; before 12.2 they
                        // run the reported crsdc.run file directly.
                        if (!Version.isPre122(ver)) {
                            String paramFileParsed = null;
                            for (String out : output) {
                                Trace.out("Searching paramater file in the string: " + out);
                                // Matches a quoted path containing deinstall_ and ending in .rsp;
                                // the first match, with its quotes removed, becomes the -paramfile
                                // value.
                                pattern = "\"[^\"]*deinstall_[^\"]*\\.rsp\"";
                                Trace.out("Pattern being serached is " + pattern);
                                Pattern r = Pattern.compile(pattern);
                                Matcher m = r.matcher(out);
                                if (m.find()) {
                                    paramFileParsed = m.group();
                                    paramFileParsed = paramFileParsed.substring(1, (paramFileParsed.length()) - 1);
                                    break;
                                }
                            }
                            Trace.out("Execute rootcrs.sh on remote nodes with paramfile " + paramFileParsed);
                            String rootScript = oracleGIHome + ROOTSH_SCRIPT;
                            String[] deinstArgs = new String[] { "-force", "-deconfig", "-paramfile", paramFileParsed };
                            executeRootScript(oracleGIHome, rootScript, remoteNodes, uinfo, deinstArgs);
                        } else {
                            executeRootScript(oracleGIHome, crsdcFileLoc, remoteNodes, uinfo);
                        }
                    } catch (SoftwareHomeException se) {
                        if (ignoreFailure) {
                            Trace.out("Ignore the exception while executing deinstall script: " + se.getMessage());
                            writeProgress(MessageBundle.getMessage(PrGhMsgID.DEINSTALL_TOOL_FAIL, false, new Object[] { se.getMessage() }));
                        } else {
                            throw se;
                        }
                    }
                    Trace.out("After executing deinstall script...");
                }
                else if (isLocal && Version.isPre12c(ver)) {
                    // This is the case for RHP Move:
                    // We need to patch rootdeinstall.sh to remove the "-lastnode" option
                    // in order to run deconfig on local host because the actual last node
                    // will be the node where GI software is moved to at the end.
                    RemoteFactory.getInstance().replaceTextInFile(localNode, oracleGIHome,
                                                         rootDeinstallCmd, " -lastnode$",
                                                         "", uinfo);
                }

                // Run rootdeinstall on the local node
                Trace.out("Before executing deinstall script on the last node");
                try {
                    // The local root script runs last, after any remote nodes. A null result means
                    // it went through the helper because uinfo was null, so there is no output to
                    // scan and the cleanup is skipped.
                    resultMap = executeRootScript(oracleGIHome, rootDeinstallCmd, new String[] { localNode }, uinfo);
                    Trace.out("After executing deinstall script...");
                    if (resultMap == null) {
                        return;
                    }

                    // now that the deconfig has run, attempt to remove the files
                    // which the deinstall script reports as left to be deleted
                    // on the listed nodes.

                    Trace.out("Attempt to remove the files listed by deinstall script for cleanup");
                    Collection<CommandResult> colCRD = resultMap.values();
                    commandResult = colCRD.iterator().next();
                    output = commandResult.getOutputString();
                    ArrayList<String> filesToDeleteList = new ArrayList<String>();
                    ArrayList<String[]> nodeArrList = new ArrayList<String[]>();
                    // Each cleanup hint is a quoted rm command followed by a quoted node list.
                    // Example: Run 'rm -rf /u01/app/grid' on nodes 'n1,n2' gives the file
                    // /u01/app/grid, the text after the last space with the closing quote dropped.
                    // The quoted pieces next to spaces fail the node pattern, so it lands on
                    // 'n1,n2' and yields n1 and n2.
                    String patternScript3 = "Run 'rm [^']+'";
                    String patternScript4 = "'\\S+'";
                    Pattern r = Pattern.compile(patternScript3);
                    Pattern nodePattern = Pattern.compile(patternScript4);

                    for (String out : output) {
                        Trace.out("String is " + out);
                        Matcher m = r.matcher(out);
                        while (m.find()) {
                            String fileToDelStr = m.group();
                            String fileToDel = fileToDelStr.substring(fileToDelStr.lastIndexOf(" ") + 1, fileToDelStr.length() - 1);
                            Trace.out("Files found to be deleted " + fileToDel);
                            filesToDeleteList.add(fileToDel);
                            int startIndex = m.start();
                            Trace.out("Start looking further from current match index " + startIndex);
                            String[] nodeArr = null;
                            Matcher nodeMatch = nodePattern.matcher(out);
                            // The node search starts at the rm match, so a node list earlier on
                            // the line is not picked up; a hint without one stores null to keep
                            // both lists aligned by position.
                            if (nodeMatch.find(startIndex)) {
                                String nodeStr = nodeMatch.group();
                                String nodeString = nodeStr.substring(1, nodeStr.length() - 1);
                                Trace.out("Captured nodeString " + nodeString);
                                nodeArr = nodeString.split(",");

                            }

                            nodeArrList.add(nodeArr);
                        }

                    }

                    FileAndDirectoryUtil dirs = null;
                    String[] deleteNodes = null;
                    int index = 0;
                    // Files and node arrays are paired by index; entries with null nodes are
                    // skipped, and a failed removal is logged while the loop goes on to the next
                    // file.
                    for (String file : filesToDeleteList) {
                        try {
                            Trace.out("Deleting file " + file);

                            dirs = new FileAndDirectoryUtil(file);
                            deleteNodes = nodeArrList.get(index);
                            index++;
                            if (null != deleteNodes) {
                                Trace.out("Deleting the file on nodes");
                                dirs.removeDirTree(deleteNodes, uinfo);
                            }
                        } catch (FileAndDirectoryException | CompositeOperationException e) {
                            // fail silently and continue with the cleanup
                            Trace.out("Ignore the failure to delete the files as part of cleanup. " + e.getMessage());
                        }
                    }
                    return;
                } catch (SoftwareHomeException se) {
                    // A local root-script failure with ignoreFailure becomes a progress message
                    // and the method ends; otherwise it is rethrown unchanged, because the outer
                    // catch does not list SoftwareHomeException.
                    if (ignoreFailure) {
                        Trace.out("Ignore the exception while executing deinstall script: " + se.getMessage());
                        writeProgress(MessageBundle.getMessage(PrGhMsgID.DEINSTALL_TOOL_FAIL, false, new Object[] { se.getMessage() }));
                    } else {
                        throw(se);
                    }
                }
            }
        } catch (FileAndDirectoryException | CompositeOperationException | InvalidArgsException | ExecException e) {
            // Failures of the directory setup or of either deinstall run map to DECONFIG_GI_FAILED
            // unless ignoreFailure turns them into a progress message.
            if (!ignoreFailure) {
                throw new SoftwareHomeException(e, PrGhMsgID.DECONFIG_GI_FAILED);
            } else {
                Trace.out("Ignore the exception while executing deinstall script: " + e.getMessage());
                writeProgress(MessageBundle.getMessage(PrGhMsgID.DEINSTALL_TOOL_FAIL, false, new Object[] { e.getMessage() }));
            }
        }
    }

    /**
     * Unpin nodes
     */
    @Override
    public void unPinNodes(String oracleGIHome, String[] nodes, RemoteUserInfo uinfo) throws SoftwareHomeException {
        String cmd = oracleGIHome + CRSCTL_LOC;
        String[] env = new String[0];
        int timeout = 300;
        try {
            RemoteFactory rFact = RemoteFactory.getInstance();

            ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(uinfo, "root");
            // Each node unpins itself: crsctl unpin css -n <node> runs as root on that node. Nodes
            // go one at a time, and the first failure ends the loop with a message naming every
            // requested node, e.g. n1,n2.
            for (String node : nodes) {
                String[] cmdArgs = new String[] { "unpin", "css", "-n", node };
                execcmd.runCmd(cmd, cmdArgs, env, new String[] { node }, timeout);

            }
        } catch (CompositeOperationException | ExecException | InvalidArgsException e) {
            Trace.out("Exception: %s", e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.UNPIN_NODE_FAILED, Utils.strArrToString(nodes, ","));
        }

    }

    /**
     * Delete nodes
     */
    @Override
    public void deleteNode(String oracleGIHome,  String execNode,  String[] nodes, RemoteUserInfo uinfo) throws SoftwareHomeException {
        String cmd = oracleGIHome + CRSCTL_LOC;
        String[] env = new String[0];
        int timeout = 300;
        try {
            RemoteFactory rFact = RemoteFactory.getInstance();

            ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(uinfo, "root");
            // Unlike unPinNodes, every crsctl delete node runs as root on execNode, with the node
            // being removed passed after -n.
            for (String node : nodes) {
                String[] cmdArgs = new String[] { "delete", "node", "-n", node };
                execcmd.runCmd(cmd, cmdArgs, env, new String[] { execNode }, timeout);

            }
        } catch (CompositeOperationException | ExecException | InvalidArgsException e) {
            Trace.out("Exception: %s", e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.DELETE_NODE_FAILED, Utils.strArrToString(nodes, ","));
        }

    }

    /**
     * Add RHPClient
     * 
     * @param oracleGIHome
     * @param clientFile
     * @param nodeList
     * @param uinfo
     * @param isUpgrade
     * @param isPre122
     * @throws SoftwareHomeException
     */
    @Override
    public void addRHPC(String oracleGIHome, String clientFile, String[] nodeList, RemoteUserInfo uinfo, boolean isUpgrade, boolean isPre122) throws SoftwareHomeException {
        String cmd = oracleGIHome + "/bin/srvctl";
        int timeout = 300;
        String[] env = new String[0];
        // Nothing is done for pre-12.2 clusters, so the upgrade cleanup below is skipped for them
        // as well.
        if (isPre122) {
            Trace.out("addRHPC is skipped on the pre-12.2 cluster");
            return;
        }

        // Cleanup RHPClient if this is the upgrade (the existing HAS does 
        // not know anything about RHPClient)
        if (isUpgrade) {
            // Cleanup the existing RHPClient first
            Trace.out("Attempting to cleanup the existing RHPclient");
            // One array is reused: the second slot stays rhpclient and the first switches from
            // stop to remove, giving srvctl stop rhpclient followed by srvctl remove rhpclient.
            String[] cleanArgs = new String[2];
            cleanArgs[1] = "rhpclient";
            RemoteFactory rFact = RemoteFactory.getInstance();

            // Stop RHPClient if it is running
            try {
                cleanArgs[0] = "stop";
                ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(uinfo, "root");
                execcmd.runCmd(cmd, cleanArgs, env, nodeList, timeout);
            } catch (ExecException | CompositeOperationException | InvalidArgsException e) {
                Trace.out("Exception: " + e.getMessage());
                // Ignore the failure - it is expected if RHPClient wasn't running
            }

            // Remove RHPClient if it is known to HAS
            try {
                cleanArgs[0] = "remove";
                ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(uinfo, "root");
                execcmd.runCmd(cmd, cleanArgs, env, nodeList, timeout);
            } catch (ExecException | CompositeOperationException | InvalidArgsException e) {
                Trace.out("Exception: " + e.getMessage());
                // Ignore the failure - it is ok if RHPClient wasn't registered in HAS
            }
        }

        String[] cmdArgs = new String[] { "add", "rhpclient", "-clientdata", clientFile };
        // SRVM_USE_TOMCAT, when set in this process, is forwarded with its value to the remote
        // srvctl; otherwise the environment is empty.
        String useTomcat = System.getenv("SRVM_USE_TOMCAT");
        if (useTomcat != null) {
            env = new String[] { "SRVM_USE_TOMCAT=" + useTomcat };
        }
        List<String> clusterNodeList = Arrays.asList(nodeList);

        Trace.out("Before executing add rhpclient...");
        writeProgress(MessageBundle.getMessage(PrGhMsgID.EXECUTING_ADDGHC, false, new Object[] { clusterNodeList.toString() }));
        try {
            RemoteFactory rFact = RemoteFactory.getInstance();

            ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(uinfo, "root");
            // srvctl add rhpclient -clientdata <clientFile> runs as root on every node in
            // nodeList; any failure maps to ADD_RHPCLIENT_FAILED.
            execcmd.runCmd(cmd, cmdArgs, env, nodeList, timeout);

        } catch (CompositeOperationException | ExecException | InvalidArgsException e) {
            Trace.out("Exception: %s", e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.ADD_RHPCLIENT_FAILED);
        }
        Trace.out("After executing add client...");

    }

    /**
     * Start RHPClient
     * 
     * @param oracleGIHome
     * @param nodeList
     * @param uinfo
     * @throws SoftwareHomeException
     */
    @Override
    public void startRHPC(String oracleGIHome, String[] nodeList, RemoteUserInfo uinfo) throws SoftwareHomeException {
        String cmd = oracleGIHome + "/bin/srvctl";
        String[] cmdArgs = new String[] { "start", "rhpclient" };
        String[] env = new String[0];
        // Uses the same SRVM_USE_TOMCAT forwarding as addRHPC, so start sees the same setting as
        // add.
        String useTomcat = System.getenv("SRVM_USE_TOMCAT");
        if (useTomcat != null) {
            env = new String[] { "SRVM_USE_TOMCAT=" + useTomcat };
        }

        int timeout = 300;
        List<String> clusterNodeList = Arrays.asList(nodeList);

        Trace.out("Before executing start rhpclient...");
        writeProgress(MessageBundle.getMessage(PrGhMsgID.EXECUTING_STARTGHC, false, new Object[] { clusterNodeList.toString() }));
        try {
            RemoteFactory rFact = RemoteFactory.getInstance();

            ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(uinfo, "root");
            // srvctl start rhpclient runs as root on every node given; any failure maps to
            // START_RHPCLIENT_FAILED.
            execcmd.runCmd(cmd, cmdArgs, env, nodeList, timeout);

        } catch (CompositeOperationException | ExecException | InvalidArgsException e) {
            Trace.out("Exception: %s", e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.START_RHPCLIENT_FAILED);
        }
        Trace.out("After executing start client...");

    }

    /**
     * get Nodes information
     * 
     */
    public String[] getClusterNodesInfo(String oracleGIHome, String execnode, RemoteUserInfo uinfo) throws SoftwareHomeException {
        String[] outPut = null;
        String cmd = oracleGIHome + "/bin/olsnodes";
        String[] nodeList = new String[] { execnode };
        // olsnodes -a -s runs as root only on execnode; the stdout lines of that node are returned
        // as they are, without parsing.
        String[] cmdArgs = new String[] { "-a", "-s" };
        String[] env = new String[0];
        int timeout = 600;
        List<String> clusterNodeList = Arrays.asList(nodeList);

        Trace.out("Before executing getClusterNodesInfo...");
        
        try {
            RemoteFactory rFact = RemoteFactory.getInstance();
            ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(uinfo, "root");
            Map<String, CommandResult> resultMap = execcmd.runCmd(cmd, cmdArgs, env, nodeList, timeout);
            
            outPut = resultMap.get(nodeList[0]).getOutputString();
	    
        } catch (CompositeOperationException | ExecException | InvalidArgsException e) {
            Trace.out("Exception: %s", e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.GET_CLUSTER_NODES_FAILED);
        }

        Trace.out("After executing getClusterNodesInfo...");
        return outPut;
        
    }

    /**
     * Execute patch action
     */
    @Override
    public void executePatchRootScript(String sourceGIHome, String destGIHome, String srcVer, boolean isPrePatch, String execnode, RemoteUserInfo uinfo,
            String iPlsnrInfo, boolean isRolling, boolean isRollback, boolean isBugNumsEq) throws SoftwareHomeException {

        // Short form: no move or add-node details, so auPath through oracleHomeName are null, and
        // isCleanPID is false.
        executePatchRootScript(sourceGIHome, destGIHome, srcVer, isPrePatch, execnode,
                               uinfo, iPlsnrInfo, null, null, null, null, null, null,
                               isRolling, isRollback, isBugNumsEq, false);
    }

    @Override
    public void executePatchRootScript(String sourceGIHome, String destGIHome, String srcVer, boolean isPrePatch, String execnode, RemoteUserInfo uinfo,
            String iPlsnrInfo, String auPath, String agPath, String clusterNodes, String giUser,
            String oracleBase, String oracleHomeName, boolean isRolling, boolean isRollback,
            boolean isBugNumsEq, boolean isCleanPID) throws SoftwareHomeException {
        String[] args = null;
        String[] env = new String[0];
        String[] nodeList = new String[] { execnode };
        int timeout = 36000;
        String[] submitargs = null;
        List<String> localNodeList = new ArrayList<String>();
        String cmd = null;
        ArrayList<String> argsLst = new ArrayList<String>();
        String prepatcharg = null;
        String dsthomearg = null;
        String postpatcharg = null;
        String patchRHPnode = "false";
        ProgressListenerImpl impl = null;
        Version ver = null;
        String rollingFlag = "";
        String helperrollingFlag = null;
        String rollbackOpt = "";
        String helperrollbackOpt = null;
        String perlHome = null;
        // Helper arguments are positional strings, so an unset flag is sent as the text null
        // rather than left out.
        String helperCleanPIDFlag = "null";

        if (isCleanPID) {
            helperCleanPIDFlag = "true";
        }

        try {
            // srcVer must parse as a Version; a ConfigurationException is rethrown without a
            // message ID.
            ver = Version.getVersion(srcVer);
        } catch (ConfigurationException ce) {
            Trace.out("Configuration Exception : " + ce.getMessage());
            throw new SoftwareHomeException(ce);
        }

        // If not rolling, add "-nonrolling" flag
        if (!isRolling) {
            rollingFlag = " -nonrolling";
        }

        // If rollback, add "-rollback" flag and run perl from the source home
        Trace.out("constructing perl command");
        if (isRollback) {
	    rollbackOpt = " -rollback";
	    perlHome = sourceGIHome;
	}
	else {
            perlHome = destGIHome;
	}

        Trace.out("constructing perl command");
        // Perl comes from the same home as rootcrs.pl, with that home's perl/lib and crs/install
        // on the include path.
        cmd = perlHome + Constants.FILE_SEPARATOR + Constants.PERL;
        Trace.out("cmd is " + cmd);
        argsLst.add("-I " + perlHome + "/perl/lib");
        argsLst.add("-I " + perlHome + "/crs/install");
        argsLst.add(perlHome + PATCHCMD_PERL);

        // Action words by version: pre-12c uses -unlock before and -patch after, with
        // -destcrshome=<dest>; 12c and later use -dstcrshome <dest> and choose the words by
        // isBugNumsEq.
        if (Version.isPre12c(ver)) {
            prepatcharg = "-unlock";
            postpatcharg = "-patch";
            dsthomearg = "-destcrshome=" + destGIHome;
        } else {
            // The rolling and rollback flags go inside the same argument, each with its leading
            // space. Example: a 12.1 source, non-rolling, rollback, isBugNumsEq false and prepatch
            // give -prepatch -nonrolling -rollback and -dstcrshome <dest>.
            if (isBugNumsEq) {
                prepatcharg = "-unlock" + rollingFlag + rollbackOpt;
            }
            else {
                prepatcharg = "-prepatch" + rollingFlag + rollbackOpt;
            }

            dsthomearg = "-dstcrshome " + destGIHome;

            // With isBugNumsEq the post step is -patch before 12.2 and -move from 12.2 on; without
            // it the post step is -postpatch.
            if (isBugNumsEq) {
                if (Version.isPre122(ver)) {
                    postpatcharg = "-patch" + rollingFlag + rollbackOpt;
                }
                else {
                    postpatcharg = "-move" + rollingFlag + rollbackOpt;
                }
            }
            else {
                postpatcharg = "-postpatch" + rollingFlag + rollbackOpt;
            }
        }

        Trace.out("prepatcharg:%s, postpatcharg:%s, isPrePatch:%b", prepatcharg, postpatcharg, isPrePatch);
        // Each call runs one step, chosen by isPrePatch, followed by the destination argument.
        if (isPrePatch) {
            argsLst.add(prepatcharg);
            argsLst.add(dsthomearg);
        } else {
            argsLst.add(postpatcharg);
            argsLst.add(dsthomearg);
        }

        args = argsLst.toArray(new String[argsLst.size()]);

        // The helper's prepatch action takes a shorter form, built only from 12.2 on: perl home,
        // action and destination argument, without the include paths.
        if (!Version.isPre122(ver)) {
            if (isPrePatch) {
                Trace.out("Executing prepatch actions for node" + execnode);
                submitargs = new String[] { perlHome, prepatcharg, dsthomearg };
            } else {
                Trace.out("Executing postpatch actions for node" + execnode);
                submitargs = new String[] { perlHome, postpatcharg, dsthomearg };
            }
        }

        List<String> clusterNodeList = Arrays.asList(nodeList);
        NodeProgressListener nplsnr = new RemoteListener(m_plistener);

        Trace.out("Before executing root script...");
        writeProgress(MessageBundle.getMessage(PrGhMsgID.EXECUTING_ROOTSCRIPT, false, new Object[] { clusterNodeList.toString() }));
        // With no RemoteUserInfo the step goes through the privileged helper on execnode rather
        // than a remote command.
        if (uinfo == null) {
            // Patch RHPClient
            // Use helper to submit patchaction to RHPClient
            String[] cmdArgs = null;
            if (!isPrePatch) {
                localNodeList.add(execnode);
                // The listener address is passed to the helper as host:port, e.g. host1:8896; this
                // reads m_plistener, so the postpatch helper path needs a listener.
                String rhpplsnrarg = m_plistener.getListenerHost() + ":" + Integer.toString(m_plistener.getListenerPort());
                // A listener description in iPlsnrInfo makes the detached helper report to that
                // listener and sets patchRHPnode to true; a description that cannot be parsed
                // aborts the step.
                if (iPlsnrInfo != null) {
                    try {
                        impl = new ProgressListenerImpl(iPlsnrInfo);
                        patchRHPnode = "true";

                    } catch (ProgressListenerException pe) {
                        throw new SoftwareHomeException(pe);
                    }
                }
		// Empty flags become " null", with a leading space, so the helper's argument positions
		// stay fixed.
		if (rollingFlag.equals("")) {
		    helperrollingFlag = " null";
		} else {
		    helperrollingFlag = rollingFlag;
		}

		if (rollbackOpt.equals("")) {
		    helperrollbackOpt = " null";
		} else {
		    helperrollbackOpt = rollbackOpt;
		}

		String postPatchOption = null;
		// isBugNumsEq picks move instead of postpatch, matching the move action chosen above.
		if (isBugNumsEq) {
                    postPatchOption = "move";
		} else {
		    postPatchOption = "postpatch";
		}

                Trace.out("postPatchOption: " + postPatchOption);

                // Helper layout, fifteen positions: action, destination home, post option,
                // listener, patchRHPnode, six move details, rolling flag, rollback flag, perl home
                // and cleanPID flag. Without auPath the six move details are the text null.
                if (auPath == null) {
                    cmdArgs = new String[] { "execpatchaction", destGIHome, postPatchOption, rhpplsnrarg, patchRHPnode, "null", "null", "null", "null", "null", "null", helperrollingFlag, helperrollbackOpt, perlHome, helperCleanPIDFlag };
                } else {
                    // Pass in the destGIHome so that it can be used in rhpmovegi.pl
                    cmdArgs = new String[] { "execpatchaction", destGIHome, postPatchOption, rhpplsnrarg, patchRHPnode, auPath, agPath, clusterNodes, giUser, oracleBase, oracleHomeName, helperrollingFlag, helperrollbackOpt, destGIHome, helperCleanPIDFlag };
                }
            }
            try {
                SuperUserCmd su = new SuperUserCmd();
                if (isPrePatch) {
                    // Prepatch goes through GH_ExecPatchRootScript with the progress listener;
                    // postpatch is launched as a detached GH_SRVMHELPER process that reports to
                    // impl, which stays null unless iPlsnrInfo was given.
                    su.submit(clusterNodeList, "GH_ExecPatchRootScript", submitargs, m_plistener);
                } else {
                    Trace.out("Launching detached process for postpatch");
                    su.submit(localNodeList, "GH_SRVMHELPER", cmdArgs, true, impl);
                }
            } catch (AdminHelperException | UtilException | NotExistsException e) {
                throw new SoftwareHomeException(e, PrGhMsgID.PATCH_GI_SCRIPT_FAILED);
            } catch (SoftwareModuleException se) {
                Trace.out("SoftwareModule Exception" + se.getMessage());
                throw new SoftwareHomeException(se, PrGhMsgID.PATCH_GI_SCRIPT_FAILED);
            }
        } else {
            try {
                RemoteFactory rFact = RemoteFactory.getInstance();
                RemoteArgs remoteArgs = new RemoteArgs(uinfo);
                remoteArgs.setListener(nplsnr);
                ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(remoteArgs);

                // With RemoteUserInfo the full perl command line runs on execnode, with the
                // longest timeout in this class.
                execcmd.runCmd(cmd, args, env, nodeList, timeout);

            } catch (CompositeOperationException | ExecException | InvalidArgsException e) {
                Trace.out("Exception: %s", e.getMessage());
                throw new SoftwareHomeException(e, PrGhMsgID.PATCH_GI_SCRIPT_FAILED);
            }
        }
        writeProgress(MessageBundle.getMessage(PrGhMsgID.EXECUTED_ROOTSCRIPT, false, new Object[] { clusterNodeList.toString() }));
        Trace.out("After executing root script...");

    }

    /**
     * Execute GI home upgrade
     */
    public void executeUpgradeRootScript(String sourceGIHome, String destGIHome, String srcVer, boolean isPrePatch, String[] nodeList, RemoteUserInfo uinfo,
            String iPlsnrInfo) throws SoftwareHomeException {
        String[] args = new String[0];
        String[] env = new String[0];
        int timeout = 8000;
        String[] submitargs = new String[0];
        // The upgrade script is destGIHome/rootupgrade.sh, run without arguments on the remote
        // path.
        String cmd = destGIHome + UPGRADECMD;
        String patchRHPnode = "false";
        ProgressListenerImpl impl = null;

        List<String> clusterNodeList = Arrays.asList(nodeList);
        NodeProgressListener nplsnr = new RemoteListener(m_plistener);

        Trace.out("Before executing root script...");
        writeProgress(MessageBundle.getMessage(PrGhMsgID.EXECUTING_ROOTSCRIPT, false, new Object[] { clusterNodeList.toString() }));
        // The helper path mirrors executePatchRootScript but targets every node in nodeList:
        // prepatch submits GH_ExecPatchRootScript with no arguments, and postpatch launches a
        // detached GH_SRVMHELPER with a five-argument postpatch action.
        if (uinfo == null) {
            // Upgrade RHPClient
            // Use helper to submit patchaction to RHPClient
            String[] cmdArgs = null;
            if (!isPrePatch) {
                String rhpplsnrarg = m_plistener.getListenerHost() + ":" + Integer.toString(m_plistener.getListenerPort());
                if (iPlsnrInfo != null) {
                    try {
                        impl = new ProgressListenerImpl(iPlsnrInfo);
                        patchRHPnode = "true";
                    } catch (ProgressListenerException pe) {
                        throw new SoftwareHomeException(pe);
                    }
                }
                cmdArgs = new String[] { "execpatchaction", destGIHome, "postpatch", rhpplsnrarg, patchRHPnode };
            }
            try {
                SuperUserCmd su = new SuperUserCmd();
                if (isPrePatch) {
                    su.submit(clusterNodeList, "GH_ExecPatchRootScript", submitargs, m_plistener);
                } else {
                    Trace.out("Launching detached process for postpatch");
                    su.submit(clusterNodeList, "GH_SRVMHELPER", cmdArgs, true, impl);
                }
            } catch (AdminHelperException | UtilException | NotExistsException e) {
                throw new SoftwareHomeException(e, PrGhMsgID.UPGRADE_GI_SCRIPT_FAILED);
            } catch (SoftwareModuleException se) {
                Trace.out("SoftwareModule Exception" + se.getMessage());
                throw new SoftwareHomeException(se, PrGhMsgID.UPGRADE_GI_SCRIPT_FAILED);
            }
        } else {
            try {
                RemoteFactory rFact = RemoteFactory.getInstance();
                RemoteArgs remoteArgs = new RemoteArgs(uinfo);
                remoteArgs.setListener(nplsnr);
                ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(remoteArgs);
                // Remote path: rootupgrade.sh runs on every node in nodeList through the same
                // executor form as the patch path; failures map to UPGRADE_GI_SCRIPT_FAILED.
                execcmd.runCmd(cmd, args, env, nodeList, timeout);
            } catch (CompositeOperationException | ExecException | InvalidArgsException e) {
                Trace.out("Exception: %s", e.getMessage());
                throw new SoftwareHomeException(e, PrGhMsgID.UPGRADE_GI_SCRIPT_FAILED);
            }
        }
        writeProgress(MessageBundle.getMessage(PrGhMsgID.EXECUTED_ROOTSCRIPT, false, new Object[] { clusterNodeList.toString() }));
        Trace.out("After executing root script...");

    }

    /**
     * Copy GI home files
     */

    public static void copyGIFiles(Version giver, String srcHome, String dstHome, String execnode, RemoteUserInfo uinfo, String srcOwner) throws SoftwareHomeException {
        int timeout = 200;
        String[] env = new String[0];
        String[] nodeList = new String[] { execnode };
        Trace.out("Entering OOP copy files Action");
        Trace.out("srcHome = " + srcHome);
        Trace.out("dstHome = " + dstHome);
        // choose the appropriate rhpmove script for the pre RHPServer case.
        String rhpgiscript = null;

        List<String> clusterNodeList = Arrays.asList(nodeList);

        // Script choice: rhpmovegi112.pl before 12c and the crs/install/rhpdata rhpmovegi.pl for
        // 12c; from 12.2 the srvm/admin script is used, on the remote path only.
        if (Version.isPre12c(giver)) {
            rhpgiscript = RHPMV_112;
        } else {
            rhpgiscript = RHPMV_121;
        }
        
        String cmd = srcHome + Constants.FILE_SEPARATOR + Constants.PERL;
        Trace.out("cmd is " + cmd);
        String[] cmdArgs;
        // Argument layouts: before 12c, perl includes, script, srcHome and dstHome; 12c before
        // 12.2 adds false; 12.2 and later add true, and the helper then gets only srcHome, dstHome
        // and true.
        if (Version.isPre12c(giver)) {
            cmdArgs = new String[] { ("-I " + srcHome + "/perl/lib"), ("-I " + srcHome + "/crs/install"), (srcHome + rhpgiscript), srcHome, dstHome };
        } else if (Version.isPre122(giver)) {
            cmdArgs = new String[] { ("-I " + srcHome + "/perl/lib"), ("-I " + srcHome + "/crs/install"), (srcHome + rhpgiscript), srcHome, dstHome, "false" };
        } else {
            if (uinfo == null) {
                cmdArgs = new String[] { srcHome, dstHome, "true" };
            } else {
                cmdArgs = new String[] { ("-I " + srcHome + "/perl/lib"), ("-I " + srcHome + "/crs/install"), (srcHome + RHPMV_122), srcHome, dstHome, "true" };
            }
        }

        Trace.out("cmd args are");
        for (int i = 0; i < cmdArgs.length; i++) {
            Trace.out(cmdArgs[i]);
        }

        // Pre-12.2 homes have the move set up on execnode through RHPHELPERUtil before the move
        // script runs; a failure there stops the copy.
        if (Version.isPre122(giver)) {
            // Set up the GI home move through RHPHELPER for pre 12.2 homes.
            try {
                RHPHELPERUtil rhphelper = new RHPHELPERUtil(srcHome, uinfo, srcOwner);
                rhphelper.setupGIMove(execnode);
            } catch (CmdToolUtilException | InvalidArgsException e) {
                Trace.out(e);
                throw new SoftwareHomeException(e, PrGhMsgID.COPY_GI_FILES_FAILED);
            }
        }

        // The helper path runs action GH_RHPMOVE on execnode; the remote path runs srcHome's perl
        // as root there, with a short timeout.
        if (uinfo == null) {
            Trace.out("Executing rhpmovegi using helper agent");
            try {
                SuperUserCmd suCmd = new SuperUserCmd();
                suCmd.submit(clusterNodeList, "GH_RHPMOVE", cmdArgs);
            } catch (AdminHelperException | UtilException | NotExistsException e) {
                throw new SoftwareHomeException(e, PrGhMsgID.COPY_GI_FILES_FAILED);
            } catch (SoftwareModuleException e) {
                Trace.out("SoftwareModuleException: %s", e.getMessage());
                throw new SoftwareHomeException(e, PrGhMsgID.COPY_GI_FILES_FAILED);
            }
        } else {
            try {
                RemoteFactory rFact = RemoteFactory.getInstance();

                ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(uinfo, "root");

                execcmd.runCmd(cmd, cmdArgs, env, nodeList, timeout);

            } catch (CompositeOperationException | ExecException | InvalidArgsException e) {
                Trace.out("CompositeOperationException: %s", e.getMessage());
                throw new SoftwareHomeException(e, PrGhMsgID.COPY_GI_FILES_FAILED);
            }
        }

    }

    /**
     * instantiateAddParams -- Instantiate the crsconfig_addparam.env file with new
     * node and vip lists
     */
    @Override
    public void instantiateAddParams(String node, String oHome, Version ver, String owner, String[] nodes, String[] vips, String[] roles) throws SoftwareHomeException {
	// Helper-only form: delegates with no RemoteUserInfo.
	instantiateAddParams(node, oHome, ver, owner, null, nodes, vips, roles);
    }

    @Override
    public void instantiateAddParams(String node, String oHome, Version ver, String owner, RemoteUserInfo uinfo, String[] nodes, String[] vips, String[] roles) throws SoftwareHomeException {
        Trace.out("Instantiating crsconfig_addparams");
        // Call addnode.sh: -silent

        String nodeList = Utils.strArrToString (nodes, ",");
        String vipList = Utils.strArrToString (vips, ",");

        String silentArg = "-silent";
	String noCopyArg = "-noCopy";
        String ignoreArg = "-ignorePrereq";
        String newNodesArg = "\"CLUSTER_NEW_NODES={"+nodeList+"}\"";
        String newVipsArg = "\"CLUSTER_NEW_VIRTUAL_HOSTNAMES={"+vipList+"}\"";
        String[] args = null;

        // Helper arguments start with the addnode.sh path because the helper gets no separate
        // command; remote arguments leave it out, and pre-12c remote runs also drop -noCopy.
        if (roles == null) {
	    if (uinfo == null) {
                String cmd = oHome+File.separator+"addnode"+File.separator+"addnode.sh";
                args = new String[] { cmd, silentArg, noCopyArg, ignoreArg, newNodesArg, newVipsArg };
            }
            else {
                if (Version.isPre12c(ver)) {
	            args = new String[] { silentArg, ignoreArg, newNodesArg, newVipsArg };
	        }
	        else {
	            args = new String[] { silentArg, noCopyArg, ignoreArg, newNodesArg, newVipsArg };
	        }
	    }
        }
        else {
            // With roles, CLUSTER_NEW_NODE_ROLES is added last in the same quoted, comma-joined
            // form.
            String roleList = Utils.strArrToString (roles, ",");
            String newRolesArg = "\"CLUSTER_NEW_NODE_ROLES={"+roleList+"}\"";

	    if (uinfo == null) {
                String cmd = oHome+File.separator+"addnode"+File.separator+"addnode.sh";
                args = new String[] { cmd, silentArg, noCopyArg, ignoreArg, newNodesArg, newVipsArg, newRolesArg };
            }
            else {
                if (Version.isPre12c(ver)) {
	            args = new String[] { silentArg, ignoreArg, newNodesArg, newVipsArg, newRolesArg };
	        }
	        else {
                    args = new String[] { silentArg, noCopyArg, ignoreArg, newNodesArg, newVipsArg, newRolesArg };
	        }
            }
        }

    try {
        if (uinfo == null)
        {
            List<String> execNode = new ArrayList<String>();
            execNode.add(node);
            SuperUserCmd suCmd = new SuperUserCmd();
            // Runs GH_Addnode as owner on the single given node.
            suCmd.submit(owner, execNode, "GH_Addnode", args, m_plistener);
        }
        else {
            int timeout = 2000;
            String cmd = oHome + File.separator + "addnode" + File.separator + "addnode.sh";
            String[] env = new String[0];
            // Pre-12c runs oui/bin/addNode.sh with IGNORE_PREADDNODE_CHECKS=Y in its environment;
            // later versions run addnode/addnode.sh with an empty environment.
            if (Version.isPre12c(ver)) {
                cmd = oHome + File.separator + "oui" + File.separator + "bin" + File.separator + "addNode.sh";
                env =  new String[] { "IGNORE_PREADDNODE_CHECKS=Y" };
            }
            RemoteFactory rFact = RemoteFactory.getInstance();
            ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(uinfo, owner);
            execcmd.runCmd(cmd,args,env,new String[]{node},timeout);
        }
    } catch (AdminHelperException | CompositeOperationException | ExecException | InvalidArgsException | NotExistsException | UtilException e) {
        Trace.out("Exception: %s", e.getMessage());
        throw new SoftwareHomeException(e,PrGhMsgID.INSTANTIATE_ADDNODE_PARAM_FAILED);
    } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: %s", e.getMessage());
        throw new SoftwareHomeException(e,PrGhMsgID.INSTANTIATE_ADDNODE_PARAM_FAILED);
    }
    }

    /**
     * Execute deconfig root script
     */
    @Override
    public void executeDeconfigRootScript(String crsHome, String[] nodeList, RemoteUserInfo uinfo) throws SoftwareHomeException {

        String cmd = crsHome + Constants.FILE_SEPARATOR + Constants.PERL;
        Trace.out("cmd is " + cmd);
        // Builds perl -I <home>/perl/lib -I <home>/crs/install <home>/crs/install/rootcrs.pl
        // -deconfig -force, run as root on every node in nodeList.
        String[] args = new String[5];
        args[0] = "-I " + crsHome + "/perl/lib";
        args[1] = "-I " + crsHome + "/crs/install";
        args[2] = crsHome + PATCHCMD_PERL;
        args[3] = "-deconfig";
        args[4] = "-force";
        String[] env = new String[0];
        int timeout = 300;

        try {
            RemoteFactory rFact = RemoteFactory.getInstance();

            ExecCommandNoUserEq execcmd = rFact.getExecCommandNoUserEq(uinfo, "root");
            execcmd.runCmd(cmd, args, env, nodeList, timeout);

        } catch (CompositeOperationException | ExecException | InvalidArgsException e) {
            Trace.out("Exception: %s", e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.DECONFIG_GI_FAILED);
        }

    }

    @Override
    public void updateInvCRS(String oracleHome, String userName, String[] nodes, boolean updateGlobally, boolean isShared, RemoteUserInfo uinfo, String setCRS)
            throws SoftwareHomeException {
        // Passes every argument through unchanged to internalupdateNodeList.
        internalupdateNodeList(oracleHome, userName, nodes, updateGlobally, isShared, uinfo, setCRS);

    }
    
    public void checkPrereqBugsUpg(Version giVer, Version giVerUpg, String bugNumbers) throws SoftwareHomeException {
        String[] prereqBugs = null;
        // bugNumbers is a comma list of fixed numbers and must be non-null; an empty string gives
        // an empty set rather than a set holding the empty string.
        HashSet<String> fixedBugs = bugNumbers.isEmpty() ? new HashSet<>() : new HashSet<>(Arrays.asList(bugNumbers.split(",")));
        StringJoiner bugsNeeded = new StringJoiner(",");

        Trace.out("source GI ver is: %s tarvet GI ver is %s", giVer, giVerUpg);

        // Only 11.2.0.3 and 11.2.0.4 source GI homes need the prerequisite bugs
        if (!(giVer.equals(Version.get11204Version()) ||
              giVer.equals(Version.get11203Version()))) {
            return;
        }

        // Bug 17617807 is required on GI 11.2.0.3 and 11.2.0.4 for the 12.2 GI upgrade
        if (giVerUpg.equals(Version.get122Version())) {
            // The required list has one entry, and each entry missing from fixedBugs is collected.
            // Example: bugNumbers 111,222 lacks it, so the exception names it; any target other
            // than 12.2 returns without a check.
            prereqBugs = "17617807".split(",");
            if (!prereqBugs[0].isEmpty()) {
                for (String b : prereqBugs) {
                    if (!fixedBugs.contains(b)) {
                        bugsNeeded.add(b);
                    }
                }
            }
            Trace.out("Bugs required: " + Arrays.toString(prereqBugs));
            Trace.out("Bugs fixed: " + fixedBugs.toString());
            Trace.out("Bugs needed to be fixed: " + bugsNeeded.toString());

            if (bugsNeeded.length() != 0) {
                throw new SoftwareHomeException(PrGhMsgID.NO_PATCHES_APPLIED_UPG_GI, bugsNeeded.toString());
            }
        }
    }

}
