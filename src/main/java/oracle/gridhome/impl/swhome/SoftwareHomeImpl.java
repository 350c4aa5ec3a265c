package oracle.gridhome.impl.swhome;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.GroupPrincipal;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.UserPrincipal;
import java.nio.file.attribute.UserPrincipalLookupService;
import java.util.Arrays;
import java.util.List;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.common.GHSRVMHELPERException;
import oracle.gridhome.impl.common.GHSRVMHELPERUtil;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.resources.PrGsMsgID;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * A plain software home (image type SOFTWARE) and the base of the Oracle homes: copies a home
 * with the srvmhelper copydir action, hands a tree to its owner and removes it.
 */
public class SoftwareHomeImpl implements SoftwareHome
{
    private static final int LPM_TIMEOUT = 300;

    private ProgressListener m_plsnr = null;
    private String m_homePath = null;
    private BaseImageType m_homeType = BaseImageType.SOFTWARE;

    /** Whether the home path given at construction is on a cluster file system. */
    protected boolean m_isHomeOnACFS = false;

    public SoftwareHomeImpl()
    {
    }

    public SoftwareHomeImpl(String homePath) throws SoftwareHomeException
    {
        setHomePath(homePath);
        m_isHomeOnACFS = isOnACFS(homePath);
    }

    public SoftwareHomeImpl(ProgressListener plsnr)
    {
        m_plsnr = plsnr;
    }

    public SoftwareHomeImpl(ProgressListener plsnr, String homePath) throws SoftwareHomeException
    {
        m_plsnr = plsnr;
        setHomePath(homePath);
        m_isHomeOnACFS = isOnACFS(homePath);
    }

    public SoftwareHomeImpl(BaseImageType ht, ProgressListener plsnr)
    {
        m_homeType = ht;
        m_plsnr = plsnr;
    }

    public SoftwareHomeImpl(BaseImageType ht, ProgressListener plsnr, String homePath)
        throws SoftwareHomeException
    {
        m_homeType = ht;
        m_plsnr = plsnr;
        setHomePath(homePath);
        m_isHomeOnACFS = isOnACFS(homePath);
    }

    public void setHomePath(String homePath)
    {
        Trace.out("home path of this " + m_homeType + " home: " + homePath);
        m_homePath = homePath;
    }

    /**
     * Copies sourceHome to destHome on nodeName with no include or exclude list.
     */
    public void scrapeHome(String oracleHome, String sourceHome, String destHome, String nodeName)
        throws SoftwareHomeException
    {
        scrapeHome(oracleHome, sourceHome, destHome, null, null, nodeName);
    }

    public void scrapeHome(String oracleHome, String sourceHome, String destHome, String nodeName,
                           String ownerName) throws SoftwareHomeException
    {
        scrapeHome(oracleHome, sourceHome, destHome, null, null, nodeName, ownerName);
    }

    public void scrapeHome(String oracleHome, String sourceHome, String destHome, String nodeName,
                           String ownerName, Version version) throws SoftwareHomeException
    {
        Trace.out("scraping a home of version " + version);
        scrapeHome(oracleHome, sourceHome, destHome, null, null, nodeName, ownerName);
    }

    /**
     * Copies sourceHome to destHome on nodeName, as the owner of this process.
     */
    public void scrapeHome(String oracleHome, String sourceHome, String destHome,
                           String includeListFile, String excludeListFile, String nodeName)
        throws SoftwareHomeException
    {
        scrapeHome(oracleHome, sourceHome, destHome, includeListFile, excludeListFile, nodeName,
                   null);
    }

    public void scrapeHome(String oracleHome, String sourceHome, String destHome,
                           String includeListFile, String excludeListFile, String nodeName,
                           String ownerName) throws SoftwareHomeException
    {
        internalCopyHome(oracleHome, sourceHome, destHome, includeListFile, excludeListFile,
                         nodeName, null, ownerName, true, null, null, null);
    }

    public void scrapeHome(String oracleHome, String sourceHome, String destHome,
                           String includeListFile, String excludeListFile, String execNode,
                           List<String> nodeList, String ownerName) throws SoftwareHomeException
    {
        scrapeHome(oracleHome, sourceHome, destHome, includeListFile, excludeListFile, execNode,
                   nodeList, ownerName, false);
    }

    public void scrapeHome(String oracleHome, String sourceHome, String destHome,
                           String includeListFile, String excludeListFile, String execNode,
                           List<String> nodeList, String ownerName, boolean isLocal)
        throws SoftwareHomeException
    {
        internalCopyHome(oracleHome, sourceHome, destHome, includeListFile, excludeListFile,
                         execNode, nodeList, ownerName, isLocal, null, null, null);
    }

    /**
     * Runs the srvmhelper copydir action of oracleHome on execNode (this node when null). With
     * isLocal the copy stays on execNode; otherwise it goes to each node of nodeList. With remote
     * user info the helper is run through the remote executor as ownerName, else through the
     * privileged helper. remNodes, when given, are the nodes that receive the copy.
     */
    protected void internalCopyHome(String oracleHome, String sourceHome, String destHome,
                                    String includeListFile, String excludeListFile,
                                    String execNode, List<String> nodeList, String ownerName,
                                    boolean isLocal, String[] remNodes, RemoteUserInfo uinfo,
                                    Version ver) throws SoftwareHomeException
    {
        try
        {
            String srcNode = execNode != null ? execNode : new Util().getLocalHostName();
            String[] destNodes = null;
            if (!isLocal)
            {
                destNodes = remNodes != null ? remNodes
                            : (nodeList != null ? nodeList.toArray(new String[0]) : null);
            }
            Trace.out("copying %s on %s to %s (version %s)", sourceHome, srcNode, destHome, ver);
            writeProgress("Copying " + sourceHome + " to " + destHome);
            GHSRVMHELPERUtil helper = new GHSRVMHELPERUtil(oracleHome, uinfo, ownerName);
            helper.copyDir(sourceHome, destHome, includeListFile, excludeListFile, srcNode,
                           destNodes, m_plsnr, null);
        }
        catch (UtilException | GHSRVMHELPERException e)
        {
            Trace.out(e.getClass().getSimpleName() + ": " + e.getMessage());
            throw new SoftwareHomeException(e, PrGhMsgID.FILE_TRANSFER_FAILED, sourceHome,
                                            destHome);
        }
    }

    /**
     * Instantiates a home copied to oracleHome for userName, as a shared home.
     */
    public void instantiateAndRelinkFiles(String oracleHome, String destHomeName,
                                          String destHomeBase, String destHost, String userName,
                                          Version imver) throws SoftwareHomeException
    {
        instantiateAndRelinkFiles(oracleHome, destHomeName, destHomeBase, destHost, userName,
                                  true, imver);
    }

    /**
     * A plain software home has nothing to relink: instantiating it hands its files to userName
     * and the user's group, when a user is given.
     */
    public void instantiateAndRelinkFiles(String oracleHome, String destHomeName,
                                          String destHomeBase, String destHost, String userName,
                                          boolean isSharedHome, Version imver)
        throws SoftwareHomeException
    {
        Trace.out("instantiating %s home %s (%s) of version %s for %s", m_homeType, oracleHome,
                  destHomeName, imver, userName);
        if (userName != null)
        {
            changeOwnerAndGroup(oracleHome, userName);
        }
    }

    public void changeOwner(String path, String user) throws SoftwareHomeException
    {
        changeOwnership(path, user, false);
    }

    /**
     * Gives the tree at path to the primary group of user.
     */
    public void changeGroup(String path, String user) throws SoftwareHomeException
    {
        try
        {
            setOwnerTree(Paths.get(path), null, primaryGroup(path, user));
        }
        catch (IOException e)
        {
            throw new SoftwareHomeException(e);
        }
    }

    public void changeOwnerAndGroup(String path, String user) throws SoftwareHomeException
    {
        changeOwnership(path, user, true);
    }

    /**
     * Gives the tree at path on each of nodes to user and the user's login group, through the
     * privileged helper.
     */
    public void changeOwnerAndGroup(String path, String user, String[] nodes)
        throws SoftwareHomeException
    {
        try
        {
            new SuperUserCmd().submit(Arrays.asList(nodes), "GH_Chowner",
                                      new String[] { "-RP", user + ":", path }, m_plsnr);
        }
        catch (SoftwareModuleException | NotExistsException | UtilException e)
        {
            throw new SoftwareHomeException(e);
        }
    }

    /**
     * Removes the tree at path as user through the privileged helper on this node.
     */
    public void deleteHomeDir(String path, String user) throws SoftwareHomeException
    {
        try
        {
            FileAndDirectoryUtil dir = new FileAndDirectoryUtil(path);
            dir.removeDir(user, new String[] { new Util().getLocalHostName() });
        }
        catch (UtilException | FileAndDirectoryException e)
        {
            throw new SoftwareHomeException(e, PrGhMsgID.REMOVE_HOME_FAILED, path);
        }
    }

    public void deleteHomeDir(String path, String user, String[] nodes, RemoteUserInfo uinfo)
        throws SoftwareHomeException
    {
        try
        {
            FileAndDirectoryUtil dir = new FileAndDirectoryUtil(path);
            if (uinfo == null)
            {
                dir.removeDir(user, nodes);
            }
            else
            {
                dir.removeDirTree(nodes, uinfo);
            }
        }
        catch (FileAndDirectoryException | CompositeOperationException e)
        {
            throw new SoftwareHomeException(e, PrGhMsgID.REMOVE_HOME_FAILED, path);
        }
    }

    public void setIsHomeOnACFS(boolean isHomeOnACFS)
    {
        m_isHomeOnACFS = isHomeOnACFS;
    }

    public void copyLocal(String file, String destDir) throws SoftwareHomeException
    {
        String dest = destDir + File.separator + new File(file).getName();
        try
        {
            new FileAndDirectoryUtil(file).copyLocal(dest);
        }
        catch (FileAndDirectoryException e)
        {
            throw new SoftwareHomeException(e, PrGhMsgID.FILE_TRANSFER_FAILED, file, dest);
        }
    }

    public void setupLPM(String auPath, String agPath, String localPath)
        throws SoftwareHomeException
    {
        try
        {
            setupLPM(auPath, agPath, localPath,
                     new String[] { new Util().getLocalHostName() }, null);
        }
        catch (UtilException e)
        {
            throw new SoftwareHomeException(e, PrGsMsgID.LPM_SETUP_FAILED);
        }
    }

    /**
     * Runs the layered file system tool of the image (&lt;auPath&gt;/bin/olfscmd setup) as root on
     * the nodes: through the privileged helper's GH_SetupLPM action, or through the remote
     * executor when remote user info is given.
     */
    public void setupLPM(String auPath, String agPath, String localPath, String[] nodes,
                         RemoteUserInfo uinfo) throws SoftwareHomeException
    {
        Trace.out("setting up the layered file system of %s and %s at %s on %s", auPath, agPath,
                  localPath, Arrays.toString(nodes));
        runAsRoot("GH_SetupLPM", auPath, new String[] { "setup", auPath, agPath, localPath },
                  nodes, uinfo);
    }

    /**
     * Runs &lt;auPath&gt;/bin/olfscmd remove as root on the nodes, the same two ways as setupLPM.
     */
    public void removeLPM(String auPath, String[] nodes, RemoteUserInfo uinfo)
        throws SoftwareHomeException
    {
        Trace.out("removing the layered file system of %s on %s", auPath, Arrays.toString(nodes));
        runAsRoot("GH_RemoveLPM", auPath, new String[] { "remove", auPath }, nodes, uinfo);
    }

    private void runAsRoot(String keyword, String auPath, String[] args, String[] nodes,
                           RemoteUserInfo uinfo) throws SoftwareHomeException
    {
        try
        {
            if (uinfo == null)
            {
                SuperUserCmd su = new SuperUserCmd();
                su.submit(Arrays.asList(nodes), keyword,
                          Arrays.copyOfRange(args, 1, args.length), m_plsnr);
            }
            else
            {
                ExecCommandNoUserEq execcmd =
                    RemoteFactory.getInstance().getExecCommandNoUserEq(uinfo, "root");
                execcmd.runCmd(auPath + File.separator + "bin" + File.separator + "olfscmd",
                               args, new String[0], nodes, LPM_TIMEOUT);
            }
        }
        catch (AdminHelperException | NotExistsException | UtilException | ExecException
               | InvalidArgsException | CompositeOperationException e)
        {
            throw new SoftwareHomeException(e, PrGsMsgID.LPM_SETUP_FAILED_NODES,
                                            Arrays.toString(nodes));
        }
        catch (SoftwareModuleException e)
        {
            throw new SoftwareHomeException(e, PrGsMsgID.LPM_SETUP_FAILED_NODES,
                                            Arrays.toString(nodes));
        }
    }

    /**
     * The active nodes of the cluster.
     */
    protected String[] getNodes() throws SoftwareHomeException
    {
        try
        {
            return new ClusterUtil().getActiveNodes();
        }
        catch (ClusterUtilException e)
        {
            throw new SoftwareHomeException(e, PrGhMsgID.GET_CLUSTER_NODES_FAILED);
        }
    }

    /**
     * The text between the &lt;HLP_OUT&gt; tags of a helper's output, trimmed; the whole output
     * when it has no tags.
     */
    protected String parseOutput(String output)
    {
        if (output == null || !output.contains("<HLP_OUT>"))
        {
            return output;
        }
        int start = output.indexOf("<HLP_OUT>") + "<HLP_OUT>".length();
        int end = output.indexOf("</HLP_OUT>");
        return (end < start ? output.substring(start) : output.substring(start, end)).trim();
    }

    /**
     * Sends the message to the progress listener, if there is one.
     */
    protected void writeProgress(String msg)
    {
        Trace.out(msg);
        if (m_plsnr != null)
        {
            m_plsnr.write(msg);
        }
    }

    /** Whether path is at or under the mount point of a cluster file system. */
    private static boolean isOnACFS(String path) throws SoftwareHomeException
    {
        if (path == null)
        {
            return false;
        }
        try
        {
            Path p = Paths.get(path).toAbsolutePath().normalize();
            for (AsmClusterFileSystem fs : ASMFactory.getInstance().getAsmClusterFileSystems())
            {
                if (p.startsWith(Paths.get(fs.getMountPoint()).toAbsolutePath().normalize()))
                {
                    return true;
                }
            }
            return false;
        }
        catch (SoftwareModuleException e)
        {
            throw new SoftwareHomeException(e);
        }
    }

    private void changeOwnership(String path, String user, boolean withGroup)
        throws SoftwareHomeException
    {
        Trace.out("changing owner of %s to %s", path, user);
        try
        {
            UserPrincipalLookupService ls = Paths.get(path).getFileSystem()
                                                 .getUserPrincipalLookupService();
            setOwnerTree(Paths.get(path), ls.lookupPrincipalByName(user),
                         withGroup ? primaryGroup(path, user) : null);
        }
        catch (IOException e)
        {
            throw new SoftwareHomeException(e);
        }
    }

    /** The primary group of user, as the system's id command names it. */
    private static GroupPrincipal primaryGroup(String path, String user) throws IOException
    {
        Process p = new ProcessBuilder("id", "-gn", user).redirectErrorStream(true).start();
        String group;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream())))
        {
            group = r.readLine();
        }
        try
        {
            if (p.waitFor() != 0 || group == null)
            {
                throw new IOException("no primary group of user " + user + ": " + group);
            }
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return Paths.get(path).getFileSystem().getUserPrincipalLookupService()
                    .lookupPrincipalByGroupName(group.trim());
    }

    /** Sets owner and/or group of every file of the tree; links themselves are not followed. */
    private static void setOwnerTree(Path root, final UserPrincipal owner,
                                     final GroupPrincipal group) throws IOException
    {
        Files.walkFileTree(root, new SimpleFileVisitor<Path>()
        {
            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs)
                throws IOException
            {
                set(dir);
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
                throws IOException
            {
                set(file);
                return FileVisitResult.CONTINUE;
            }

            private void set(Path p) throws IOException
            {
                PosixFileAttributeView v = Files.getFileAttributeView(p,
                    PosixFileAttributeView.class, LinkOption.NOFOLLOW_LINKS);
                if (owner != null && !owner.equals(v.getOwner()))
                {
                    v.setOwner(owner);
                }
                if (group != null && !group.equals(v.readAttributes().group()))
                {
                    v.setGroup(group);
                }
            }
        });
    }
}
