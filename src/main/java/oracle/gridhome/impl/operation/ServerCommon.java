/*
 * Collects the server-side steps that the operations share, over a repository, message bundle,
 * server and operation helper that are fixed at construction and never reassigned. Call strings in
 * the Map-toString form are turned back into ordered maps by processParameters, and every entry
 * point here reads its inputs that way. gateOperation takes the cluster name and GUID from those
 * maps and checks them against the repository's site record. The rest are lookups and helpers: a
 * working copy leads to its image, directory sizes are walked locally, snapshots are checked
 * before they are deleted, and each outcome becomes either an output string or an
 * OperationException.
 */
package oracle.gridhome.impl.operation;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.gridhome.credentials.CredentialsException;
import oracle.cluster.gridhome.credentials.CredentialsFactory;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.gridhome.credentials.UserAuthImpl;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.operation.ClientDisabledCheckException;
import oracle.gridhome.operation.ClientDisabledException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * What the server side of every operation shares: reading back the options and parameters of a
 * call (the Map-toString form {name=value, other=value}), the gate every request of a client
 * passes (gateOperation), the start of a user's authentication, the repository and the helpers on
 * images, working copies and snapshots that several operations use.
 */
public class ServerCommon
{
  /**
   * Where a new entry starts in the Map-toString form: ", " followed by a name and '='. A value
   * may itself hold ", " (a list) or '=' (an assignment), as long as no ", name=" follows.
   */
  private static final Pattern ENTRY_SEP = Pattern.compile(", (?=[A-Za-z0-9_.\\-]+=)");

  /**
   * Used by gateOperation's site lookup and by the working copy and image lookups, and returned as
   * is by getRepository.
   */
  private Repository m_repository;
  /**
   * Source of every error text here (1069, 1073, 1314, 1162, 1056).
   */
  private MessageBundle m_msgBndl;
  /**
   * Gives configServer its storage path, checkpoint base and disk groups.
   */
  private GridHomeServer m_ghs;
  private BaseCommonOperation m_BcOp;
  /**
   * Passed with the message bundle to ActiveOperationTable.getInstance in removeAllFromActiveOT.
   */
  private GHOperationCommonImpl m_ghOpCommImpl;

  public ServerCommon(Repository repository, MessageBundle msgBndl, GridHomeServer ghs,
                      BaseCommonOperation bcOp, GHOperationCommonImpl ghOpCommImpl)
  {
    m_repository = repository;
    m_msgBndl = msgBndl;
    m_ghs = ghs;
    m_BcOp = bcOp;
    m_ghOpCommImpl = ghOpCommImpl;
  }

  public Repository getRepository()
  {
    return m_repository;
  }

  /**
   * The map that a Map's toString gave ("{a=1, b=x,y}" gives a=1 and b=x,y), in its order. An
   * entry without '=' gets the empty value; null or "{}" gives an empty map.
   */
  public static Map<String, String> processParameters(String params)
  {
    Map<String, String> map = new LinkedHashMap<String, String>();
    if (params == null)
    {
      return map;
    }
    String s = params.trim();
    if (s.startsWith("{") && s.endsWith("}"))
    {
      // Braces are stripped only when both are present, so "{a=1" keeps its brace in the first
      // name.
      s = s.substring(1, s.length() - 1);
    }
    // After stripping, "{}" or "{  }" leaves only blanks and gives an empty map.
    if (s.trim().isEmpty())
    {
      return map;
    }
    // For example, "a=1, b=x, y, c=k=v" splits into "a=1", "b=x, y" and "c=k=v", because ", y" is
    // not followed by a name and '='.
    for (String entry : ENTRY_SEP.split(s))
    {
      // Only the first '=' separates, so "c=k=v" gives name c and value "k=v".
      int eq = entry.indexOf('=');
      if (eq < 0)
      {
        map.put(entry.trim(), "");
      }
      else
      {
        String value = entry.substring(eq + 1);
        // Names are trimmed but values are not. The text "null", which Map.toString prints for a
        // null value, becomes a real null, so get returns null both for a missing name and for a
        // null value.
        map.put(entry.substring(0, eq).trim(), "null".equals(value) ? null : value);
      }
    }
    return map;
  }

  /**
   * The options of a call as a map (see processParameters); options that are neither empty nor
   * in the Map-toString form are refused.
   */
  public Map<String, String> processArgs(String args) throws InvalidActionArgumentException
  {
    if (args != null)
    {
      String s = args.trim();
      // A null or blank string passes. Text such as "a=1" without braces is refused here, although
      // processParameters alone would accept it.
      if (!s.isEmpty() && !(s.startsWith("{") && s.endsWith("}")))
      {
        throw new InvalidActionArgumentException(m_msgBndl.getMessage("1069", true,
                                                 new Object[]{"processArgs: " + args}));
      }
    }
    return processParameters(args);
  }

  /** The repository's name of a user of a cluster: "user@cluster". */
  public static String getClientID(String user, String cluster)
  {
    if (cluster == null || cluster.isEmpty())
    {
      // With no cluster the ID is the bare user, so splitClientID then returns a one-element
      // array.
      return user;
    }
    return user + GHConstants.OSUSER_SEP + cluster;
  }

  /** {user, cluster} of "user@cluster" (split at the last '@'); {user} without a cluster. */
  public static String[] splitClientID(String clientID)
  {
    if (clientID == null)
    {
      return new String[]{null};
    }
    // The split is at the last separator, so only the cluster part is free of it. Callers must
    // check the array length: it is 1 for an ID without a separator and 2 otherwise.
    int at = clientID.lastIndexOf(GHConstants.OSUSER_SEP);
    if (at < 0)
    {
      return new String[]{clientID};
    }
    return new String[]{clientID.substring(0, at), clientID.substring(at + 1)};
  }

  /**
   * Lets a request of a client cluster through: the client must be registered (a site of the
   * repository), enabled, and give the cluster GUID the repository holds for it (1314). A request
   * of the server's own cluster always passes.
   */
  public String gateOperation(String params, String args)
    throws ClientDisabledException, ClientDisabledCheckException, OperationException
  {
    Map<String, String> paramsMap = processParameters(params);
    // Both values are null when the parameters lack these names.
    String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
    String guid = paramsMap.get(InternalParameter.CLUSTER_GUID.toString());
    try
    {
      String ownCluster = new ClusterUtil().getClusterName();
      // The cluster name is compared without regard to case, and a call that names no cluster
      // counts as the server's own. Any failure while reading the local cluster name is wrapped as
      // an OperationException.
      if (clusterName == null || clusterName.equalsIgnoreCase(ownCluster))
      {
        return GridHomeActionResult.genSuccessOutput(new String[0]);
      }
    }
    catch (Exception e)
    {
      throw new OperationException(e);
    }
    Site site;
    try
    {
      // An unregistered client ends as an OperationException. A failed lookup ends as a
      // ClientDisabledCheckException, so callers can tell "not a client" from "could not check".
      site = SiteFactory.getInstance(m_repository).fetchSite(clusterName);
    }
    catch (EntityNotExistsException e)
    {
      throw new OperationException(e);
    }
    catch (SiteException | RepositoryException e)
    {
      throw new ClientDisabledCheckException(e.getMessage(), e);
    }
    try
    {
      if (!site.isEnabled())
    {
      Trace.out("Client %s is disabled", clusterName);
      throw new ClientDisabledException(m_msgBndl.getMessage("1073", true,
                                        new Object[]{clusterName}));
      }
      // A null stored GUID means none is recorded, and any GUID passes. Otherwise the match must
      // be exact and case-sensitive, and a call without a GUID fails with 1314.
      String storedGUID = site.getClusterGUID();
      if (storedGUID != null && !storedGUID.equals(guid))
      {
        throw new OperationException(m_msgBndl.getMessage("1314", true,
                                     new Object[]{clusterName, guid, storedGUID}));
      }
    }
    catch (SiteException e)
    {
      throw new ClientDisabledCheckException(e.getMessage(), e);
    }
    return GridHomeActionResult.genSuccessOutput(new String[0]);
  }

  /**
   * Starts the authentication of the user of the call: issues a new key and returns, as the
   * value "authfile", the file that holds it.
   */
  public String authStart(String params, String args)
  {
    // The user is null when the parameters do not name one, and is passed on unchanged.
    String user = processParameters(params).get(InternalParameter.USERNAME.toString());
    try
    {
      String file = new UserAuthImpl().startAuth(user);
      return GridHomeActionResult.genSuccessRetValue(new String[]{"authfile=" + file});
    }
    catch (IOException e)
    {
      // An I/O failure is returned as exception output naming the user, not thrown.
      Trace.out("IOException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{
               m_msgBndl.getMessage("1162", true, new Object[]{user})});
    }
  }

  /**
   * The server's configuration: its storage path, checkpoint base and disk groups.
   */
  public String configServer(String params, String args)
  {
    try
    {
      // The success header comes first, and each value is appended after it.
      StringBuilder sb = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[0]));
      sb.append(GridHomeActionResult.generateEMOutput("storagePath", m_ghs.getStoragePath()));
      sb.append(GridHomeActionResult.generateEMOutput("checkpointBase", m_ghs.getCkptBase()));
      StringBuilder dgs = new StringBuilder();
      try
      {
        for (oracle.cluster.asm.DiskGroup dg : m_ghs.diskGroups())
        {
          // Names are joined by commas with none in front, for example "A,B".
          dgs.append(dgs.length() == 0 ? "" : ",").append(dg.getUserAssignedName());
        }
      }
      catch (NotExistsException e)
      {
        // With no disk groups the loop adds nothing, and an empty list is still reported under
        // 1056.
        Trace.out("No disk group: " + e.getMessage());
      }
      sb.append(GridHomeActionResult.generateOutput("PrGo", "1056", false,
                                                    new String[]{dgs.toString()}));
      return sb.toString();
    }
    catch (Exception e)
    {
      // Any other failure becomes exception output carrying the exception's message.
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * "user:password" of the container admin credential stored for the client, with the client's
   * password (or the server's when isGHSPassword).
   */
  public String getPassword(String client, boolean isGHSPassword) throws OperationException
  {
    try
    {
      return CredentialsFactory.getInstance().getClientCredentials(client, isGHSPassword);
    }
    catch (CredentialsException e)
    {
      // Credential failures reach the caller as OperationException.
      throw new OperationException(e);
    }
  }

  /** Takes every active operation of the cluster named in params out of the table. */
  public String removeAllFromActiveOT(String params)
  {
    // The cluster is null when the parameters lack its name, and is passed on as is.
    String cluster = processParameters(params).get(InternalParameter.CLUSTERNAME.toString());
    ActiveOperationTable.getInstance(m_ghOpCommImpl, m_msgBndl).removeAll(cluster);
    return GridHomeActionResult.genSuccessOutput(new String[0]);
  }

  /** The image of the working copy of the given name (every caller passes a working copy's name). */
  public Image getImage(String wcName)
    throws ImageException, RepositoryException, EntityNotExistsException
  {
    try
    {
      // Two lookups: first the working copy, then the image by the name the working copy stores. A
      // working copy failure is rethrown as an ImageException carrying its message.
      return ImageFactory.getInstance(m_repository).fetchImage(getWorkingCopy(wcName).getImageName());
    }
    catch (WorkingCopyException e)
    {
      throw new ImageException(e.getMessage());
    }
  }

  public WorkingCopy getWorkingCopy(String wcName)
    throws WorkingCopyException, RepositoryException, EntityNotExistsException
  {
    return WorkingCopyFactory.getInstance(m_repository).fetchWorkingCopy(wcName);
  }

  /** True when the list holds an image of the same name. */
  public boolean isImageExistsinList(List<Image> images, Image image) throws ImageException
  {
    if (images == null || image == null)
    {
      return false;
    }
    for (Image i : images)
    {
      // Images match by exact, case-sensitive name only.
      if (i.getImageName().equals(image.getImageName()))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * The size of the files under dir, in KB rounded up; a dir that does not exist or is no
   * directory gives InvalidPathException.
   */
  public int getDirSize(String dir)
    throws VerificationException, InvalidPathException, UtilException,
           ResultValuesUnavailableException
  {
    // A one-element array, so that the anonymous visitor can add to a value declared outside it.
    final long[] size = {0};
    Path p = Paths.get(dir);
    // Files.isDirectory is false both for a missing path and for a regular file, so both cases end
    // here.
    if (!Files.isDirectory(p))
    {
      throw new InvalidPathException(m_msgBndl.getMessage("1069", true,
                                     new Object[]{"getDirSize-" + dir}));
    }
    try
    {
      Files.walkFileTree(p, new SimpleFileVisitor<Path>()
      {
        @Override
        public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
        {
          // Only entries visited as files are summed; the directories' own sizes are not counted.
          size[0] += attrs.size();
          return FileVisitResult.CONTINUE;
        }

        @Override
        public FileVisitResult visitFileFailed(Path file, IOException e)
        {
          // A file that cannot be read is skipped, so the total can be lower than what is on disk.
          return FileVisitResult.CONTINUE;
        }
      });
    }
    catch (IOException e)
    {
      throw new VerificationException(e.getMessage(), e);
    }
    // Rounding up: 0 bytes gives 0, 1 to 1024 bytes give 1, and 1025 bytes give 2.
    return (int) ((size[0] + 1023) / 1024);
  }

  /**
   * The size in KB (rounded up) of the directory path on node, read as owner: on this cluster's
   * nodes the local directory.
   */
  public int getDirSize(String node, String path, String owner) throws OperationException
  {
    Trace.out("Size of %s on %s as %s", new Object[]{path, node, owner});
    try
    {
      // The node and owner appear only in the trace; the size is that of the path on this host.
      return getDirSize(path);
    }
    catch (VerificationException | InvalidPathException | UtilException
           | ResultValuesUnavailableException e)
    {
      // The four checked failures of the local walk are folded into one OperationException.
      throw new OperationException(e);
    }
  }

  /**
   * Deletes the snapshot of the file system; one that is gone already (a client's working copy
   * add removes its snapshot, its delete asks again) is done.
   */
  public void deleteSnapShot(AsmClusterFileSystem acfs, String snapName)
    throws OperationException, NotExistsException
  {
    try
    {
      // The names are checked first, so a repeated delete returns quietly instead of failing on a
      // missing snapshot.
      if (!acfs.getSnapshotNames().contains(snapName))
      {
        Trace.out("snapshot " + snapName + " is already deleted");
        return;
      }
      // The delete goes through the snapshot object that the storage factory builds for this file
      // system and name.
      GHStorageFactory.getInstance().getACFSSnapShot(acfs, snapName).delete();
    }
    catch (oracle.cluster.asm.AsmClusterFileSystemException e)
    {
      throw new OperationException(e);
    }
    catch (GHCommonException e)
    {
      throw new OperationException(e);
    }
  }
}
