/*
 * Declares what an implementation does to a software home on one or more cluster nodes. It copies
 * a source tree to a destination, changes a tree's owner and group, removes a tree, copies a
 * single file, and sets up or removes a layered file system over a gold image. Forms without a
 * node argument act on the local node. Forms with a node list or array act on those nodes, and a
 * RemoteUserInfo, when given, sends the work through the remote executor. The home path and
 * whether the home is on a cluster file system are instance state given through setters; none of
 * the action methods take them as parameters. Every action reports failure as the checked
 * SoftwareHomeException.
 */
package oracle.gridhome.swhome;

import java.util.List;

import oracle.cluster.remote.RemoteUserInfo;
import oracle.ops.mgmt.cluster.Version;

/**
 * A software home: a directory tree that is copied ("scraped") from a source home to a
 * destination, handed to its owner and removed.
 */
public interface SoftwareHome
{
    /**
     * Instance state rather than a parameter of any action method. Together with setIsHomeOnACFS,
     * it is one of only two setters here, so an implementation can learn the home path only
     * through this call.
     */
    void setHomePath(String homePath);

    /**
     * Copies sourceHome to destHome on nodeName, as ownerName.
     * @param oracleHome the home whose helper does the copy
     */
    void scrapeHome(String oracleHome, String sourceHome, String destHome, String nodeName,
                    String ownerName) throws SoftwareHomeException;

    /**
     * Copies sourceHome to destHome on nodeName, as ownerName, for a home of the given version.
     */
    void scrapeHome(String oracleHome, String sourceHome, String destHome, String nodeName,
                    String ownerName, Version version) throws SoftwareHomeException;

    /**
     * Copies sourceHome on execNode to destHome on each of nodeList, as ownerName; the include
     * and exclude list files, when given, select the files.
     */
    void scrapeHome(String oracleHome, String sourceHome, String destHome,
                    String includeListFile, String excludeListFile, String execNode,
                    List<String> nodeList, String ownerName) throws SoftwareHomeException;

    /**
     * As the form above; with isLocal the copy is made on execNode itself and nodeList is not
     * used.
     */
    void scrapeHome(String oracleHome, String sourceHome, String destHome,
                    String includeListFile, String excludeListFile, String execNode,
                    List<String> nodeList, String ownerName, boolean isLocal)
        throws SoftwareHomeException;

    /**
     * Gives the tree at path to user.
     */
    void changeOwner(String path, String user) throws SoftwareHomeException;

    /**
     * Gives the tree at path to user and the user's primary group.
     */
    void changeOwnerAndGroup(String path, String user) throws SoftwareHomeException;

    /**
     * As above, on the given nodes.
     */
    void changeOwnerAndGroup(String path, String user, String[] nodes)
        throws SoftwareHomeException;

    /**
     * Removes the tree at path as user.
     */
    void deleteHomeDir(String path, String user) throws SoftwareHomeException;

    /**
     * Removes the tree at path on the nodes; as user through the privileged helper, or through
     * the remote executor with the remote user info when it is given.
     */
    void deleteHomeDir(String path, String user, String[] nodes, RemoteUserInfo uinfo)
        throws SoftwareHomeException;

    /**
     * Says whether the home is on a cluster file system.
     */
    void setIsHomeOnACFS(boolean isHomeOnACFS);

    /**
     * Copies the file into the directory destDir on this node.
     */
    void copyLocal(String file, String destDir) throws SoftwareHomeException;

    /**
     * Sets up the layered file system that shows the gold image at auPath, with its writes kept
     * at agPath, at localPath on this node.
     */
    void setupLPM(String auPath, String agPath, String localPath) throws SoftwareHomeException;

    /**
     * As above, on the nodes; through the remote executor as root when remote user info is given.
     */
    void setupLPM(String auPath, String agPath, String localPath, String[] nodes,
                  RemoteUserInfo uinfo) throws SoftwareHomeException;

    /**
     * Removes the layered file system set up for the gold image at auPath on the nodes.
     */
    void removeLPM(String auPath, String[] nodes, RemoteUserInfo uinfo)
        throws SoftwareHomeException;
}
