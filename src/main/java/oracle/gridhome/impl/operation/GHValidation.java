/*
 * Checks the user options and internal parameters of a provisioning request before it runs, and
 * reports every problem it finds in one GHValidationException. The constructors store the
 * container type (GHS or GHC), the internal parameter map and the user option map. They also read
 * the cluster's CSS mode once, so each check can branch on flex-cluster status. validateWCArgs is
 * the main entry: it picks a standalone, single-node or cluster path, then calls private checks
 * that mostly return null on success or a message on failure, and buildErrString joins those
 * messages with the line separator. validateVerifyDiscoverArgs runs a smaller set of checks for
 * client discovery. Static helpers map the JVM's OS name and architecture to numeric platform IDs
 * and compare them with an image's platform.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.asm.ASMException;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.KFODUtil;
import oracle.cluster.common.CSSMode;
import oracle.cluster.common.Cluster;
import oracle.cluster.common.ClusterException;
import oracle.cluster.common.ClusterType;
import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.NodeRole;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.helper.HelperUtil;
import oracle.cluster.impl.database.DatabaseImpl;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.install.InstallException;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerCategory;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.CryptoUtil;
import oracle.cluster.util.CryptoUtilException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.RemoteNodeTargetType;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.TargetType;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterOperationException;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.IPAddressException;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/**
 * One instance serves one request: the checks only read m_params and m_args and never write them.
 * The only other state is m_isBigCluster, which is fixed at construction.
 */
public class GHValidation {
  /**
   * Set by both constructors. GHS versus GHC decides several branches: hub-node-only lists and
   * server category checks apply on GHS, while disk-group and client ASM checks apply on GHC.
   */
  private GHOperationCommonImpl.ContainerType m_ghConType = GHOperationCommonImpl.ContainerType.NONE;

  /**
   * Internal values keyed by InternalParameter names. Flags in it are compared against the literal
   * strings "TRUE" or "FALSE", and a missing key is read as null, meaning not set.
   */
  private Map<String, String> m_params = null;

  /**
   * User-supplied options keyed by GridHomeOption names. Throughout the class a null value means
   * the option was not given. For flag-like options such as SKIPCOPY, only the presence of the key
   * matters.
   */
  private Map<String, String> m_args = null;

  private MessageBundle m_msgBndl;

  /**
   * Cached result of isBigCluster(), taken once in the constructor. It decides whether node lists
   * are split into hub and RIM nodes and whether pool checks look at server roles.
   */
  private boolean m_isBigCluster = false;

  /**
   * Separator placed between accumulated error messages and between a message and the exception
   * text appended to it.
   */
  private static final String LSEP = System.getProperty("line.separator");

  /**
   * Platform ID to display name for image platforms. getPlatName, getPlatID and getPlatNames read
   * it. IDs that getCurrentPlatID can return but that are not keys here, such as 46, get the name
   * UNKNOWN_PLAT.
   */
  public static final Map<Integer, String> platMap;

  public static final String UNKNOWN_PLAT = "UNKNOWN";

  // platform IDs of the supported image platforms and their names
  static {
    // Filled as a plain HashMap and then wrapped at the end of the block, so the public field
    // cannot be changed by callers. Iteration order follows the HashMap, not the order of these
    // puts.
    Map<Integer, String> auxMap = new HashMap<Integer, String>();
    auxMap.put(226, "Linux_AMD64");
    auxMap.put(211, "Linux_S390");
    auxMap.put(227, "Linux_PPC");
    auxMap.put(249, "Linux_LOP");
    auxMap.put(214, "Linux_Itanium");
    auxMap.put(23, "Solaris_SPARC64");
    auxMap.put(267, "Intel_Solaris_AMD64");
    auxMap.put(212, "IBM_AIX_PPC64");
    auxMap.put(197, "HP_IA64");
    platMap = Collections.unmodifiableMap(auxMap);
  }

  /**
   * Construction fails with GHValidationException if the cluster object or its CSS mode cannot be
   * read, because isBigCluster runs here and its failure is not caught.
   */
  public GHValidation(GHOperationCommonImpl.ContainerType containerType, Map<String, String> params, Map<String, String> args) throws GHValidationException {
    m_ghConType = containerType;
    m_params = params;
    m_args = args;

    // Every message in this class comes from this bundle. getMessage is called with a message ID
    // and its arguments.
    m_msgBndl = MessageBundle.getMessageBundle("PrGo");
    m_msgBndl.setPackage("oracle.gridhome.resources");
    // check if the cluster is a flex cluster
    m_isBigCluster = isBigCluster();
  }

  /**
   * Same as the other constructor, but the container type is fixed to GHC.
   */
  public GHValidation(Map<String, String> params, Map<String, String> args) throws GHValidationException {
    m_ghConType = GHOperationCommonImpl.ContainerType.GHC;
    m_params = params;
    m_args = args;

    m_msgBndl = MessageBundle.getMessageBundle("PrGo");
    m_msgBndl.setPackage("oracle.gridhome.resources");
    // check if the cluster is a flex cluster
    m_isBigCluster = isBigCluster();
  }

  /**
   * Joins with commas, so {"n1", "n2"} gives "n1,n2". A null array gives an empty string;
   * otherwise the array must hold at least one element.
   */
  private String arrToString(String[] arr) {
    if (arr == null) {
      return "";
    }
    // sb stays null until the first element is read. That is why the javadoc requires a non-empty
    // array when the array is not null.
    StringBuilder sb = null;
    for (String str : arr) {

      if (sb == null) {
        sb = new StringBuilder(str);
      } else {
        sb.append("," + str);
      }
    }
    return sb.toString();
  }

  /**
    * Method to determine if the cluster is a flex cluster
    * Checks if the CSS mode is bigcluster
    */
  public static boolean isBigCluster() throws GHValidationException {
    // The starting value is replaced by the cluster's real mode before it is compared. If the
    // lookup throws, the method throws instead of returning false.
    CSSMode cssmode = CSSMode.cssNULL;
    try {
      CommonFactory cf = CommonFactory.getInstance();
      Cluster clstr = cf.getCluster();

      cssmode = clstr.getCSSMode();
      // Only the cssBCCLUSTERED mode counts as a flex cluster; every other mode, including an
      // unset one, returns false.
      if (cssmode == CSSMode.cssBCCLUSTERED){
        return true;
      }
      else
        return false;
    }

    catch (ClusterException e) {
      throw new GHValidationException(e);

    }
    catch (ManageableEntityException e) {
      throw new GHValidationException(e);

    }
  }

  /**
   * The first message starts a new buffer; later ones are appended after LSEP. Callers must assign
   * the return value back, because a null input produces a new object. Example: null plus "A"
   * gives "A", then adding "B" gives "A", a line separator, then "B".
   */
  private StringBuffer buildErrString(StringBuffer retVal, String errStr) {
    if (retVal == null) {
      return new StringBuffer(errStr);
    } else {
      return retVal.append(LSEP + errStr);
    }
  }

  /**
   * Passes a null listener. In cvuValidation, a null listener means a status-2 result is not
   * written as warnings. It falls to the branch that turns any non-zero status with output into
   * message 1260.
   */
  public void validateWCArgs() throws GHValidationException {
    validateWCArgs((ProgressListener) null);
  }

  /**
   * Some failures throw at once: setting up standalone credentials, validateSAProv, user checks,
   * storage type, and a new working copy without an image. All other failures are collected in
   * retVal and thrown together at the end, so the caller sees every remaining problem in one
   * message.
   */
  public void validateWCArgs(ProgressListener plsnr) throws GHValidationException {
    Trace.out("Going to validate args...");
    StringBuffer retVal = null;
    String tempStr = null;

    String oracleBase = m_args.get(GridHomeOption.ORACLEBASE.toString());
    String path = m_args.get(GridHomeOption.PATH.toString());
    String dbName = m_args.get(GridHomeOption.DBNAME.toString());
    String dbfile = m_args.get(GridHomeOption.DBFILE.toString());
    String nodeList = m_args.get(GridHomeOption.NODE.toString());
    String srvPool = m_args.get(GridHomeOption.SERVERPOOL.toString());
    String newSrvPool = m_args.get(GridHomeOption.NEWPOOL.toString());
    String pqPool = m_args.get(GridHomeOption.PQPOOL.toString());
    String newPQPool = m_args.get(GridHomeOption.NEWPQPOOL.toString());
    String user = m_args.get(GridHomeOption.USER.toString());
    String pwcName = m_args.get(GridHomeOption.NEWWORKINGCOPY.toString());
    String client = m_args.get(GridHomeOption.CLIENT.toString());
    String imgName = m_args.get(GridHomeOption.IMAGE.toString());
    String dbtmplName = m_args.get(GridHomeOption.DBTEMPLATE.toString());
    String dbType = m_args.get(GridHomeOption.DBTYPE.toString());
    String stTypeStr = m_args.get(GridHomeOption.STORAGETYPE.toString());
    String wcName = m_args.get(GridHomeOption.WORKINGCOPY.toString());
    String ignoreFlag = m_args.get(GridHomeOption.IGNOREPREREQ.toString());
    String cdb = m_args.get(GridHomeOption.CONTAINERDB.toString());
    String pdbPrefix = m_args.get(GridHomeOption.PDB_PREFIX.toString());
    String pdbCount = m_args.get(GridHomeOption.PDB_COUNT.toString());
    String target = m_args.get(GridHomeOption.TARGET_CLUSTER_TYPE.toString());
    EnumMap<OracleGroupsEnum, String> dbGroups = null;
    Trace.out("groups: " + m_params.get(InternalParameter.GROUPS.toString()));
    String grpStr = m_params.get(InternalParameter.GROUPS.toString());
    Trace.out("grpStr: "+grpStr);
    // check if skipCopy is passed
    boolean skipcopy = ((m_args.get(GridHomeOption.SKIPCOPY.toString())) != null);

    try {
      // A group string holding a name that is not an OracleGroupsEnum member stops validation here
      // with message 1069, before any other option is checked.
      dbGroups = OracleProvGroupsImpl.grpStr2EnumMap(grpStr);
    } catch (EnumConstNotFoundException e) {
      throw new GHValidationException(m_msgBndl.getMessage("1069", true, "GHValidation-getOracleGroupsEnumMember-1"));
    }

    String sudoUser = m_args.get(GridHomeOption.SUDOUSER.toString());
    String encryptedPassword = m_args.get(GridHomeOption.SUPERUSER_PASSWORD.toString());
    String sudoLocation = m_args.get(GridHomeOption.SUDOPATH.toString());
    String rootUser = m_args.get(GridHomeOption.ROOT.toString());
    String isStandAloneProvisioning = m_params.get(InternalParameter.IS_STANDALONE_PROVISIONING.toString());
    Trace.out("isStandAloneProvisioning :: " + isStandAloneProvisioning);
    // Standalone mode needs the exact string "TRUE"; any other value, including "true", means
    // cluster provisioning.
    boolean isStandaloneProvisioning = (isStandAloneProvisioning != null && isStandAloneProvisioning.equals("TRUE"));
    String crsHomeOnRemoteCluster = m_params.get(InternalParameter.STANDALONE_CRSHOME.toString());
    String isSA11204Cluster = m_params.get(InternalParameter.IS_STANDALONE_11204_CLUSTER.toString());
    RemoteUserInfo uinfo = null;
    RemoteArgs remArgs = null;
    // Marks standalone provisioning onto a remote cluster, as flagged by
    // IS_STANDALONE_11204_CLUSTER. It allows several nodes in -node and turns the server pool
    // checks back on even though the run is standalone.
    boolean isValidSAClusterProv = (isStandaloneProvisioning
        && isSA11204Cluster != null && isSA11204Cluster.equals("TRUE"));
    String isSingleNodeProvStr = m_params.get(InternalParameter.IS_SINGLE_NODE_PROV.toString());
    // Unlike the standalone flag, any value other than "FALSE" turns this on. For example, "TRUE"
    // or "yes" both give true; only a missing key or "FALSE" gives false.
    boolean isSingleNodeProv = (isSingleNodeProvStr != null && !isSingleNodeProvStr.equals("FALSE")) ? true : false;
    String rhpctl_cmdLine_verb = m_params.get(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
    String rhpctl_cmdLine_noun = m_params.get(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
    //checks only for standalone provisioning on un-managed server
    if (isStandaloneProvisioning) {
      try {
        // The superuser password arrives encrypted and is decrypted with the server's key. The
        // resulting RemoteUserInfo uinfo, and remArgs built from it, are what later checks use to
        // reach the remote target. A non-null uinfo or remArgs is what switches those checks to
        // their remote branches.
        String encryptKey = GridHomeFactory.getInstance().getGridHomeServer().getEncryptKey();
        CryptoUtil cu = new CryptoUtil();
        String decryptedPassword = cu.getDecryptedPassword(encryptKey, encryptedPassword);
        // Without a sudo user, the RemoteUserInfo carries only the decrypted password. With one,
        // it also carries the sudo user name and the sudo path from SUDOPATH.
        if (sudoUser == null) {
          uinfo = new RemoteUserInfo(decryptedPassword);
        }
        else{
          uinfo = new RemoteUserInfo(sudoUser, decryptedPassword, sudoLocation);
        }
        remArgs = new RemoteArgs(uinfo);
      }
      catch (InvalidArgsException e) {
        Trace.out("InvalidArgsException occured while invoking the contructor of RemoteArgs");
        throw new GHValidationException(e);
      }
      catch (ExecException e) {
        Trace.out("ExecException occured while invoking the contructor of RemoteArgs");
        throw new GHValidationException(e);
      }
      catch (CryptoUtilException e) {
        Trace.out(e.getMessage());
        throw new GHValidationException(e);
      }
      catch (GridHomeServerException e) {
        Trace.out(e.getMessage());
        throw new GHValidationException(e);
      }
      catch (SoftwareModuleException e) {
        Trace.out(e.getMessage());
        throw new GHValidationException(e);
      }
      catch (NotExistsException e) {
        Trace.out(e.getMessage());
        throw new GHValidationException(e);
      }

      // Standalone option conflicts end validation at once; image and storage checks then never
      // run. isValidSAClusterProv relaxes the SIDB-only and no-pool rules inside validateSAProv.
      tempStr = validateSAProv(isValidSAClusterProv, false);
      if (tempStr != null) {
        retVal = buildErrString(retVal, tempStr);
        throw new GHValidationException(retVal.toString());
      }
    } else if(isSingleNodeProv) {
      // Single-node provisioning gets the same restrictions as standalone provisioning on a
      // non-cluster target: SIDB only and no pools. Its messages use ID 1543 instead of 1480, and
      // -user is not required.
      tempStr = validateSAProv(false, true);
      if (tempStr != null) {
        retVal = buildErrString(retVal, tempStr);
        throw new GHValidationException(retVal.toString());
      }
    } else {
      // On the cluster path, rhpctl_cmdLine_verb and rhpctl_cmdLine_noun are compared without a
      // null check, so both parameters must be set here. For "add workingcopy" or "add database",
      // -dbname needs a placement option. For example, -dbname db1 with none of -node, -serverpool
      // or -newpool fails with 1542.
      if ((rhpctl_cmdLine_verb.equals("add") && (rhpctl_cmdLine_noun.equals("workingcopy") || rhpctl_cmdLine_noun.equals("database")))) {
        if (dbName != null && nodeList == null && srvPool == null && newSrvPool == null) {
          Trace.out("Either of node, serverpool or newpool is mandatory for dbname option if it is not standalone provisioning");
          throw new GHValidationException(m_msgBndl.getMessage("1542", true, "-node", "-serverpool", "-newpool"));
        }
      }
    }

    // IMAGE_TYPE & BASE_TYPE substitutions.
    String imgTyp = m_params.get(InternalParameter.IMAGE_TYPE.toString());
    String baseTyp = m_params.get(InternalParameter.BASE_TYPE.toString());
    Trace.out("Image type = " + imgTyp);
    Trace.out("Base type = " + baseTyp);

    ImageType type = null;
    // ORACLEGISOFTWARE images only get the cluster node list and client name checks. Every
    // database-related check below sits in the else branch and is skipped for them.
    if (null != baseTyp && baseTyp.equals(BaseImageType.ORACLEGISOFTWARE.toString())) {
      String verStr = m_params.get(InternalParameter.IMAGE_VERSION.toString());
      String clusterNodes = m_args.get(GridHomeOption.CLUSTERNODES.toString());

      // validate cluster nodes
      if((tempStr = validateClusterNodesArg(clusterNodes, verStr)) != null) {
        retVal = buildErrString(retVal, tempStr);
      }
      if((tempStr = validateClientName()) != null) {
        retVal = buildErrString(retVal, tempStr);
      }
    } else {

      String verStr = m_params.get(InternalParameter.DBSW_VER.toString());
      String effectiveUserClient = m_params.get(InternalParameter.EFFECTIVE_USER.toString());
      // The effective user is the part of EFFECTIVE_USER before the first '@'. For example,
      // "dbusr@c1" gives "dbusr". If that parameter is missing, USERNAME is used instead. The
      // value is only used as the account that cvuValidation runs the helper as.
      String effectiveUser = effectiveUserClient != null ? effectiveUserClient.split("@")[0] : m_params.get(InternalParameter.USERNAME.toString());
      // Check for a valid user on remote nodes for standalone provisioning on either
      // 11.2.0.4. cluster or in non-cluster machines
      if (isStandaloneProvisioning && user != null) {
        // In standalone mode the -user account is checked on the remote node through uinfo.
        // Otherwise isValidUser runs an id command for it on the local node. Either failure throws
        // at once.
        if ((tempStr = isValidUserOnRemoteNode(uinfo)) != null) {
          retVal = buildErrString(retVal, tempStr);
          throw new GHValidationException(retVal.toString());
        }
      }
      if (!isStandaloneProvisioning && user != null) {
        if ((tempStr = isValidUser(user)) != null) {
          retVal = buildErrString(retVal, tempStr);
          throw new GHValidationException(retVal.toString());
        }
      }

      // storageValidation only acts when the type is RHP_MANAGED and the container is GHC. For
      // other types or containers it returns null.
      if (stTypeStr != null) {
        StorageType stType = StorageType.getEnumMember(stTypeStr);
        tempStr = storageValidation(stType,path);
        if (tempStr != null) {
          retVal = buildErrString(retVal, tempStr);
          throw new GHValidationException(retVal.toString());
        }
      }

      // A new working copy named by NEWWORKINGCOPY cannot be created without -image; this throws
      // message 1196 at once.
      if (pwcName != null && imgName == null) {
        tempStr = m_msgBndl.getMessage("1196", true);
        retVal = buildErrString(retVal, tempStr);
        throw new GHValidationException(retVal.toString());
      }

      // The base-type comparisons below call equals on baseTyp directly, so BASE_TYPE must be
      // present whenever an image is named.
      if (imgName != null) {
        //checking for insufficient image
        if (isStandaloneProvisioning && baseTyp.equals(BaseImageType.SOFTWARE.toString())) {
          Trace.out("Image type is not suitable for standAlone Provisioning.");
          retVal = buildErrString(retVal, m_msgBndl.getMessage("1365", true, imgTyp));
        }

        // The platform comparison only applies to ORACLEDBSOFTWARE images; other base types skip
        // isValidPlatform.
        if (baseTyp.equals(BaseImageType.ORACLEDBSOFTWARE.toString())) {
          if ((tempStr = isValidPlatform(imgName)) != null) {
            retVal = buildErrString(retVal, tempStr);
          }
        }

        // For a SOFTWARE working copy the user can't specify
        // ORACLE_BASE or a database name, for an ORACLEDBSOFTWARE
        // working copy the user must specify ORACLE_BASE
        if (wcName != null) {
          // SOFTWARE images may not take -oraclebase (1206) or -dbname (1189). ORACLEDBSOFTWARE
          // images need -oraclebase (1101). Each problem is added to retVal, and checking
          // continues.
          if (baseTyp.equals(BaseImageType.SOFTWARE.toString())) {
            if (oracleBase != null) {
              tempStr = m_msgBndl.getMessage("1206", true, wcName, imgName);
              retVal = buildErrString(retVal, tempStr);

            }
            if (dbName != null) {
              tempStr = m_msgBndl.getMessage("1189", true, imgTyp);
              retVal = buildErrString(retVal, tempStr);
            }
          } else if (baseTyp.equals(BaseImageType.ORACLEDBSOFTWARE.toString())) {
            if (oracleBase == null) {
              tempStr = m_msgBndl.getMessage("1101", true, wcName, imgName, imgTyp);
              retVal = buildErrString(retVal, tempStr);
            }
          }
        }
      }
      // isValidPDBandCDB returns at once when none of the container database, PDB prefix or PDB
      // count options is given. So this only matters when a CDB or PDB option comes with -dbname.
      if (dbName != null) {
        if ((tempStr = isValidPDBandCDB(cdb, pdbPrefix, pdbCount, verStr, dbName)) != null) {
          retVal = buildErrString(retVal, tempStr);
        }
      }

      if ((tempStr = isValidOracleDBforASM(verStr, imgTyp, baseTyp)) != null) {
        retVal = buildErrString(retVal, tempStr);
      }

      // A missing base type leaves isSoftware false, so the pre-11.2 and CVU checks below still
      // run for it.
      boolean isSoftware = false;
      if (baseTyp != null) {
        isSoftware = (baseTyp.equals(BaseImageType.SOFTWARE.toString()));
      }
      // Checks and exceptions for pre 11.2 database
      if (wcName != null && (imgName != null || dbName != null) && !isSoftware) {
        if ((tempStr = isValidProv(verStr, stTypeStr)) != null) {
          retVal = buildErrString(retVal, tempStr);
        }
      }

      // The PQ pool checks compare this value with "TRUE" by calling equals on it, so IS_ACFS must
      // be present whenever -pqpool or -newpqpool is given.
      String isACFS = m_params.get(InternalParameter.IS_ACFS.toString());
      // User equivalence is checked across the active cluster nodes on every non-GI path,
      // standalone runs included.
      if ((tempStr = validateUserEquivalence()) != null) {
        retVal = buildErrString(retVal, tempStr);
      }

      // Check for writable oracle base path for non-standalone provisioning, this is a cluster wide operation
      if (!isStandaloneProvisioning && oracleBase != null) {
        if ((tempStr = isWritableOracleBasePath(oracleBase)) != null) {
          retVal = buildErrString(retVal, tempStr);
        }
      }

      // The mount path check is skipped with -skipcopy. Otherwise it runs locally across the
      // cluster, or on the remote node when remArgs was built for standalone mode.
      if (!skipcopy && path != null) {
        if ((tempStr = mountPathValidation(stTypeStr,path,wcName,remArgs)) != null) {
          retVal = buildErrString(retVal, tempStr);
        }
      }

      // When the database comes from a new working copy (NEWWORKINGCOPY), the name syntax and
      // uniqueness checks are skipped.
      if (dbName != null && pwcName == null) {
        if ((tempStr = isValidDBName(dbName)) != null) {
          retVal = buildErrString(retVal, tempStr);
        }
      }

      // dbfile is read either as an absolute directory or as a disk group name; checkDBStoragePath
      // decides which by whether the path is absolute.
      if (dbfile != null) {
        if ((tempStr = checkDBStoragePath(dbfile,dbType,verStr, uinfo)) != null) {
          retVal = buildErrString(retVal, tempStr);
        }
      }

      // Standalone runs only resolve and ping the first listed node. Cluster runs match every
      // listed node against the cluster's active nodes, or against hub and RIM nodes on a flex
      // cluster.
      if (isStandaloneProvisioning && nodeList != null) {
        if ((tempStr = checkNodeValidity(nodeList,isValidSAClusterProv)) != null) {
          retVal = buildErrString(retVal, tempStr);
        }
      } else if (!isStandaloneProvisioning && nodeList != null) {
        if ((tempStr = checkNodeListValidity(nodeList,dbType)) != null) {
          retVal = buildErrString(retVal, tempStr);
        }
      }

      // Pool checks are skipped for standalone runs on non-cluster targets. uinfo is passed so a
      // standalone run on a remote cluster queries the remote pool instead of the local server
      // factory.
      if ((!isStandaloneProvisioning || isValidSAClusterProv) && srvPool != null) {
        if ((tempStr = validServerPool(srvPool,dbType,dbName,uinfo)) != null) {
          retVal = buildErrString(retVal, tempStr);
        }
      }

      // For -newpool, validPool is called with isNewPool set: the pool must not exist yet, and the
      // default server group must offer a usable server.
      if ((!isStandaloneProvisioning || isValidSAClusterProv) && newSrvPool != null) {
        if ((tempStr = validPool(newSrvPool,true,true,uinfo)) != null) {
          retVal = buildErrString(retVal, tempStr);
        }
      }

      // For -pqpool, the pool must already exist; isValidPQPool checks it.
      if (pqPool != null) {
        if ((tempStr = isValidPQPool(pqPool, isACFS)) != null) {
          retVal = buildErrString(retVal, tempStr);
        }
      }

      // For -newpqpool, the pool must not exist yet; isValidNewPQPool checks it.
      if (newPQPool != null) {
        if ((tempStr = isValidNewPQPool(newPQPool, isACFS)) != null) {
          retVal = buildErrString(retVal, tempStr);
        }

      }

      // uinfo decides whether the template file is looked up through remote calls or with the
      // local cluster command.
      if (dbtmplName != null) {
        if ((tempStr = isValiddbtmpl(dbtmplName,uinfo)) != null) {
          retVal = buildErrString(retVal, tempStr);
        }

      }
      // cvu validation is skipped if the user passed the ignore prereq option
      Trace.out("Entering cvu validation");
      // The CVU prerequisite check needs all of the following: no -skipcopy, cluster provisioning
      // (not standalone or single-node), no -ignoreprereq, a working copy and an image, and a base
      // type other than SOFTWARE.
      if (!skipcopy && !isStandaloneProvisioning && !isSingleNodeProv && ignoreFlag == null && wcName!=null && imgName !=null && !isSoftware) {
        if ((tempStr = cvuValidation(path, oracleBase, dbGroups, wcName,effectiveUser, plsnr)) != null) {
          retVal = buildErrString(retVal, tempStr);
        }
      }

    }

    // All messages gathered on the chosen path are thrown together here. retVal stays null when
    // every check passed, and the method returns normally.
    if (retVal != null && retVal.length() != 0) {
      throw new GHValidationException(retVal.toString());
    }
  }

  private String storageTypeValidation(String stTypeStr, String path, String obase, boolean isStandaloneProvisioning) {
    try {
      if (stTypeStr != null) {
        StorageType stType = StorageType.getEnumMember(stTypeStr);
        if (stType == StorageType.NFS) {
          return null;
        }
        if (stType == StorageType.RHP_MANAGED) {
          return storageValidation(stType, path);
        }
      } else if (path == null
          && ((m_ghConType == GHOperationCommonImpl.ContainerType.GHS && !(isStandaloneProvisioning))
              || m_ghConType == GHOperationCommonImpl.ContainerType.GHC && isACFSConfiguredOnGHC())) {
        Trace.out("Unspecified Storage type in this case is by default: RHP_MANAGED");
        if (m_isBigCluster) {
          Trace.out("the storage type is RHP_MANAGED, checking for Leaf Nodes");
          // checking for leaf nodes
          String[] nodeList = new ClusterUtil().getRIMNodes();
          if (nodeList != null && nodeList.length > 0) {
            return m_msgBndl.getMessage("1500", true);
          }
        }
        return null;
      }

      ClusterwareInfo clustInfo = new ClusterwareInfo();

      if (m_isBigCluster) {
        Trace.out("checking for Leaf Nodes");
        // checking for leaf nodes
        String[] nodeList = new ClusterUtil().getRIMNodes();
        if (nodeList != null && nodeList.length > 0) {
          //found leaf nodes, checking if the local path is on ACFS
          Trace.out("The flex cluster contains leaf nodes, checking if path is on ACFS");
          if (path == null && obase != null) {
            path = obase;
          }
          if (path == null) {
            return null;
          }
          File f = new File(path);
          while (!f.exists()) {
            int lastIndex = path.lastIndexOf("/");
            if (lastIndex == 0) {
              path = path.substring(0, lastIndex + 1);
              break;
            }

            path = path.substring(0, lastIndex);
            f = new File(path);
          }
          Trace.out("The local path (or its parent diretory) is..." + path);
          if (clustInfo.isPathOnACFS(path)) {
            //found leaf nodes, but the path is on ACFS
            return m_msgBndl.getMessage("1500", true);
          }
        }
      }
    } catch (ClusterUtilException e) {
      return e.getMessage();
    } catch (OperationException e) {
      return e.getMessage();
    } catch (InstallException e) {
      return e.getMessage();
    }

    return null;
  }

  /**
   * Only RHP_MANAGED storage on a GHC container is checked. GHS, and every other storage type,
   * return null. path is not read.
   */
  private String storageValidation(StorageType stType, String path) {
    String retVal = null;
    // Both GHC conditions are tested in order, each assigning retVal. If ACFS is missing and the
    // node is in client ASM mode, only message 1282 is returned.
    if (stType == StorageType.RHP_MANAGED) {
      if (m_ghConType == GHOperationCommonImpl.ContainerType.GHC) {
        try {
          if (!isACFSConfiguredOnGHC()) {
            retVal = m_msgBndl.getMessage("1321", true);
          }
          ASMFactory af = ASMFactory.getInstance();
          if (af.isClientASMMode()) {
            retVal = m_msgBndl.getMessage("1282", true);
          }
        } catch (GridHomeClientException e) {
          retVal = e.getMessage();
        } catch (SoftwareModuleException e) {
          retVal = e.getMessage();
        } catch (OperationException e) {
          retVal = e.getMessage();
        }
      }
    }
    return retVal;
  }

  private String localStorageValidation(StorageType stType, String path) {
    if (stType == StorageType.NFS) {
      return null;
    }
    if (path == null) {
      return null;
    }

    try {
      ClusterwareInfo clustInfo = new ClusterwareInfo();
      if (clustInfo.isPathOnACFS(path)) {
        String[] msgArgs = { path };
        return m_msgBndl.getMessage("1233", true, msgArgs);
      }

      String[] nodeList = new ClusterUtil().getActiveNodes();
      String localNode = m_params.get(InternalParameter.CLIENT_NODE.toString());
      boolean isShared = oracle.ops.mgmt.cluster.Cluster.isSharedPath(path, nodeList);
      if (isShared) {

        nodeList = new String[] { localNode };
      }
      SuperUserCmd sCmd = new SuperUserCmd();
      String user = m_args.get(GridHomeOption.USER.toString());
      if (user == null) {
        user = m_params.get(InternalParameter.USERNAME.toString());

      }

      List<String> runNodes = new ArrayList<String>();
      runNodes.add(localNode);
      String[] args = new String[3];
      args[0] = "isDirWritable";
      args[1] = oracle.ops.util.Utils.getString(nodeList, ",");

      args[2] = path;

      Map<String, AdminResult> result = sCmd.submit(user, runNodes, "GH_SRVMHELPER", args);
      List<String> output = (result.get(localNode)).getOutput();
      if (output != null) {
        String[] msgArgs = { path, user };
        return m_msgBndl.getMessage("1235", true, msgArgs);
      }
      Trace.out("Check directory writable completed ");

      String imgSizeStr = m_params.get(InternalParameter.IMAGE_SIZE.toString());
      long imgSize = (new Long(imgSizeStr)).longValue();

      ClusterCmd cmd = new ClusterCmd();
      //get free space
      List<String> badNodes = new ArrayList<String>();
      for (String node : nodeList) {
        long freeSpace = cmd.getFreeSpace(node, path);
        if (imgSize >= freeSpace) {
          badNodes.add(node);
        }
      }
      if (badNodes.size() > 0) {
        String badNodesStr = badNodes.toString();
        String[] msgArgs = { path, imgSizeStr, badNodesStr.substring(1, badNodesStr.length() - 1) };
        return m_msgBndl.getMessage("1236", true, msgArgs);
      }

    } catch (AdminHelperException e) {
      return e.getMessage();
    } catch (oracle.ops.mgmt.cluster.ClusterException e) {
      return e.getMessage();
    } catch (ClusterUtilException e) {
      return e.getMessage();
    } catch (InstallException e) {
      return e.getMessage();
    } catch (InvalidNodeListException e) {
      return e.getMessage();
    } catch (NotExistsException e) {
      return e.getMessage();
    } catch (SharedDeviceException e) {
      return e.getMessage();
    } catch (SoftwareModuleException e) {
      return e.getMessage();
    } catch (UtilException e) {
      return e.getMessage();
    }

    return null;
  }

  /**
   * Returns null when the helper reports the directory writable, or message 1105 otherwise. The
   * message lists every cluster node name, not only the nodes that failed.
   */
  private String isWritableOracleBasePath(String oracleBasePath) {
    StringBuilder failNodes = null;
    String retVal = null;
    String[] nodeList = null;

    // A separate copy is trimmed while searching for an existing ancestor; oracleBasePath keeps
    // the user's value for the message.
    String oracleBase = new String(oracleBasePath);

    Trace.out("GOing to validate oraclebase option.." + oracleBase);

    try {
      // The node list is read before the path search, so arrToString in the catch blocks has names
      // to print unless this call itself failed.
      nodeList = new ClusterUtil().getNodeNames();
      File f = new File(oracleBase);
      // Walks up to the nearest ancestor that exists on this node. Example: for "/u01/app/ob" with
      // only "/u01" present, it tries "/u01/app/ob", then "/u01/app", then stops at "/u01". For
      // "/x" the index of the last '/' is 0, so it uses "/" and stops.
      while (!f.exists()) {
        int lastIndex = oracleBase.lastIndexOf("/");
        if (lastIndex == 0) {
          oracleBase = oracleBase.substring(0, lastIndex + 1);
          break;
        }

        oracleBase = oracleBase.substring(0, lastIndex);
        f = new File(oracleBase);
      }

      Trace.out("oracle Base path is..." + oracleBase);

      SuperUserCmd sCmd = new SuperUserCmd();
      String user = m_args.get(GridHomeOption.USER.toString());
      if (user == null) {
        user = m_params.get(InternalParameter.USERNAME.toString());
        
      }
      // The superuser helper runs only on the local node; args[1] passes it the comma-joined
      // cluster node list, and it checks the directory across those nodes.
      String localNode = (new Util()).getLocalHostName();

      List<String> runNodes = new ArrayList<String>();
      runNodes.add(localNode);

      String[] args = new String[3];
      args[0] = "isDirWritable";
      args[1] = oracle.ops.util.Utils.getString(nodeList, ",");

      args[2] = oracleBase;
      Map<String, AdminResult> result = sCmd.submit(user, runNodes, "GH_SRVMHELPER", args);

      // Only the local node's entry in the result map is read, because that is the only node the
      // command ran on. Any non-zero status counts as not writable.
      int status = (result.get(localNode)).getStatus();
      List<String> output = (result.get(localNode)).getOutput();
      if (status != 0) {
        if (output != null) {
          Trace.out("Oracle Home is not writable on node: " + output.get(0));
        }
        String[] msgArgs = { oracleBasePath, arrToString(nodeList) };
        retVal = m_msgBndl.getMessage("1105", true, msgArgs);
      }
      Trace.out("Check Oracle Base writable completed ");

    } catch (AdminHelperException e) {
      Trace.out("admin helper exception while checking for writable oracle base path");
      // Every failure to run the check is reported with the same 1105 message as a directory that
      // is not writable.
      Object[] msgArgs = { oracleBasePath, arrToString(nodeList) };
      retVal = m_msgBndl.getMessage("1105", true, msgArgs);

    } catch (ClusterUtilException cue) {
      Trace.out("clusterutil exception while checking for writable oracle base path");
      // Got unexpected error,
      Object[] msgArgs = { oracleBasePath, arrToString(nodeList) };
      retVal = m_msgBndl.getMessage("1105", true, msgArgs);
    }

    catch (SoftwareModuleException e) {
      Trace.out("software module exception while checking for writable oracle base path");
      // Got unexpected error,
      Object[] msgArgs = { oracleBasePath, arrToString(nodeList) };
      retVal = m_msgBndl.getMessage("1105", true, msgArgs);

    }
    catch (UtilException e) {
      Trace.out("util exception while checking for writable oracle base path");
      // Got unexpected error,
      Object[] msgArgs = { oracleBasePath, arrToString(nodeList) };
      retVal = m_msgBndl.getMessage("1105", true, msgArgs);

    }
    catch (NotExistsException e) {
      Trace.out("not exist exception while checking for writable oracle base path");
      // Got unexpected error,
      Object[] msgArgs = { oracleBasePath, arrToString(nodeList) };
      retVal = m_msgBndl.getMessage("1105", true, msgArgs);
    }
    return retVal;

  }

  /**
   * Returns null when the mount path can be used, or a message when it is reserved, not empty,
   * inside a GH-created ACFS, or cannot be checked.
   */
  private String mountPathValidation(String stTypeStr, String mpath, String wcName, RemoteArgs remArgs) {
    String retVal = null;
    // internal mount path of the working copy: /mnt/w<wcName>
    String internalMpath = "/mnt" + File.separator + "w" + wcName;
    // The working copy's internal mount path is refused. For example, with wcName "wc1" on a '/'
    // separator it is "/mnt/wwc1", and -path /mnt/wwc1 gives message 1241.
    if (mpath.equals(internalMpath)) {
      Object[] msgArgs = { mpath };
      retVal = m_msgBndl.getMessage("1241", true, msgArgs);
      return retVal;
    }

    String[] nodeList = null;
    StringBuilder nonEmptyDirNodes = null;
    StringBuilder pathExistsNodes = null;
    boolean isPathExistsOnAll = false;
    // A non-null remArgs means a standalone run. Only the first node of -node, or -targetnode when
    // -node is absent, is checked. A missing directory or an empty one is accepted, and a
    // non-empty one gives 1366.
    if (remArgs != null) {
      String nodeListStr = m_args.get(GridHomeOption.NODE.toString());
      String tgtNode = m_args.get(GridHomeOption.TARGETNODE.toString());
      nodeList = (nodeListStr != null) ? nodeListStr.split(",") : new String[]{tgtNode};
      try {

        RemoteFactory rFact = RemoteFactory.getInstance();
        boolean isMpathExists = rFact.isDirExists(mpath, nodeList[0], remArgs);
        if(isMpathExists){
          boolean isMpathEmpty = rFact.isDirEmpty(mpath, nodeList[0], remArgs);
          Trace.out("mpath exists.");
          if(isMpathEmpty){
            Trace.out("mpath exists and empty");
            return null;
          }
          else{
            Trace.out("mpath exists and non empty");
            Object[] msgArgs = { mpath };
            return m_msgBndl.getMessage("1366", true, msgArgs);
          }
        }
        else{
          Trace.out("mpath does not exist");
        }
      }
      catch (ExecException e) {
        retVal = e.getMessage();
      }
      catch (InvalidArgsException e) {
        retVal = e.getMessage();
      } catch (CompositeOperationException e){
        retVal = e.getMessage();
      }
      Trace.out("Returning :: "+retVal);
      return retVal;

    }

    // Cluster branch: the first step finds out on which active nodes the path exists, the second
    // checks it is not inside a managed ACFS, and the third checks it is empty on the nodes where
    // it exists.
    try {
      nodeList = new ClusterUtil().getActiveNodes();
      ClusterCmd clusterCmd = new ClusterCmd();

      AsmClusterFileSystem acfs = null;
      try {
          // If this returns without throwing, the path exists on every active node. A
          // ClusterException means it exists on none. A ClusterOperationException carries a
          // separate status for each node.
          clusterCmd.pathExists(nodeList, mpath, 1);
          Trace.out("Mount point path exists on the specified nodelist");
          isPathExistsOnAll = true;
      } catch (oracle.ops.mgmt.cluster.ClusterException ce) {
          Trace.out("Path does not exist in any of the nodes.");
          pathExistsNodes = null;
      } catch (ClusterOperationException coe) {
          Trace.out("clusteroperation exception while checking for path existence");
          StringBuilder errorNodes = null;

          StringBuilder errMsg = null;
          StringBuilder finalErrMsg = null;
          // Per-node status 1 means the path is absent and is ignored. Status 2 means the command
          // failed on that node. Any other status means the path exists there, and the node is
          // recorded for the emptiness check.
          for (int i = 0; i < nodeList.length; i++) {
              try {

                  int status = coe.getStatus(nodeList[i]);
                  Trace.out("mount path check on node " + nodeList[i]);
                  Trace.out("mount path check status is " + status);

                 if (1 == status) {
                      Trace.out("Path doesn't exist on node " + nodeList[i]);
                  } else if (2 == status) {
                      //error occured.
                      Trace.out("Error while executing the command node " + nodeList[i]);
                      if (errorNodes == null) {
                          errorNodes = new StringBuilder(nodeList[i]);
                      } else {
                          errorNodes.append("," + nodeList[i]);
                      }
                      String errorMsg = coe.getException(nodeList[i]).getMessage();
                      if (errorMsg != null) {
                          if (errMsg == null) {
                              errMsg = new StringBuilder(errorMsg);
                          } else {
                              errMsg.append(LSEP + errorMsg);
                          }
                      }
                  } else {
                      if (pathExistsNodes == null) {
                          pathExistsNodes = new StringBuilder(nodeList[i]);
                      } else {
                          pathExistsNodes.append("," + nodeList[i]);
                      }
                  }
              } catch (NoSuchNodeException ns) {
                  Trace.out("\n UNEXPECTED::: \n" + ns);
              }
          }
          // Any node where the command failed ends the method with 1106 naming those nodes,
          // followed by the per-node exception messages.
          if (errorNodes != null) {
              Trace.out("error exists while checking for mount path on nodes " + errorNodes.toString());
              Object[] msgArgs = { mpath, errorNodes.toString() };
              Trace.out("Exception while checking the path existence on nodes : " + errorNodes.toString());
              String errStr = m_msgBndl.getMessage("1106", true, msgArgs);
              finalErrMsg = new StringBuilder(errStr);
              finalErrMsg.append(errMsg != null ? LSEP + errMsg.toString() : "");
              return finalErrMsg.toString();
          }
      }

      try {
          // findACFS throws NotExistsException when the path is not on an ACFS, and that case is
          // accepted silently. Only an ACFS whose isGHCreated() is true is rejected, with 1567.
          acfs = BaseOperationImpl.findACFS(mpath);
          Trace.out("mpath is on a ACFS");
          if ((acfs != null) && (acfs.isGHCreated())) {
              String acfsName = acfs.getName();
              Trace.out("mpath is on a managed ACFS %s", acfsName);
              Object[] msgArgs = { mpath, acfsName };
              return m_msgBndl.getMessage("1567", true, msgArgs);
          }
      } catch (NotExistsException e) {
          // mpath is not on an ACFS
      } catch (AsmClusterFileSystemException e) {
          Trace.out("AsmClusterFileSystemException while checking for mount path");
          return e.getMessage();
      } catch (OperationException e) {
          Trace.out("OperationException while checking for mount path");
          return e.getMessage();
      }

      // check for mount point emptiness
      Trace.out("Checking for specified mountpoint path is empty or not...");
      // If the path exists nowhere, the method returns retVal, which is still null. If it exists
      // on only some nodes, only those nodes are listed for emptiness.
      if (!isPathExistsOnAll) {
          if (pathExistsNodes == null) {
              return retVal;
          } else {
              // do the emptiness check only on these nodes.
              Trace.out("Doing emptiness check only on nodes: " + pathExistsNodes.toString());
              nodeList = pathExistsNodes.toString().split(",");
          }
      }

      // Any node whose listing holds at least one entry counts as non-empty. Example: {n1:[],
      // n2:["a"]} gives "n2".
      Map<String, String[]> dirList = clusterCmd.listDirContents(nodeList, mpath);
      for (String node : dirList.keySet()) {
          String[] dirs = dirList.get(node);

          if (dirs.length > 0) {
              if (nonEmptyDirNodes == null) {
                  nonEmptyDirNodes = new StringBuilder(node);
              } else {
                  nonEmptyDirNodes.append("," + node);
              }
          }
      }
      if (nonEmptyDirNodes != null) {
        // On a rerun of add working copy (ADD_WC_RERUN set), a non-empty directory is accepted,
        // because a previous attempt may already have filled it.
        String isWCRerun = m_params.get(InternalParameter.ADD_WC_RERUN.toString());
        if(isWCRerun ==  null){
          Object[] msgArgs = { mpath, nonEmptyDirNodes.toString() };
          retVal = m_msgBndl.getMessage("1274", true, msgArgs);
          // Works out the storage type only to choose the message. On GHC a missing type means
          // LOCAL; on GHS it means NFS. LOCAL storage gets 1277 instead of 1274.
          StorageType stType = StorageType.NFS;
          if (m_ghConType == GHOperationCommonImpl.ContainerType.GHC) {
            stType = (stTypeStr == null ? StorageType.LOCAL : StorageType.getEnumMember(stTypeStr));
          } else if (stTypeStr != null) {
            stType = StorageType.getEnumMember(stTypeStr);
          }
          if (stType == StorageType.LOCAL) {
            retVal = m_msgBndl.getMessage("1277", true, msgArgs);
          }
        }
      }
    }
    catch (oracle.ops.mgmt.cluster.ClusterException ce) {
      Trace.out("cluster exception while checking if path is empty or not");
      Object[] msgArgs = { mpath, arrToString(nodeList) };
      retVal = m_msgBndl.getMessage("1106", true, msgArgs);
    } catch (ClusterOperationException coe) {
        // This handler covers the listing step. Status 1 nodes and status 2 nodes each produce
        // message 1275 with their own node list, and the per-node messages follow each one.
        Trace.out("clusteroperation exception while checking if path is empty or not");
        StringBuilder failNodes = null;

        StringBuilder failMsg = null;

        StringBuilder errorNodes = null;
        StringBuilder errMsg = null;
        StringBuilder finalErrMsg = null;

        for (int i = 0; i < nodeList.length; i++) {
            try {

                int status = coe.getStatus(nodeList[i]);
                Trace.out("mount path check on node " + nodeList[i]);
                Trace.out("mount path check status is " + status);

                if (1 == status) {
                    // path check failed, mention this and continue with next node
                    Trace.out("mount Path check failed on node" + nodeList[i]);
                    if (failNodes == null) {
                        failNodes = new StringBuilder(nodeList[i]);
                    } else {
                        failNodes.append("," + nodeList[i]);
                    }
                    String errorMsg = coe.getErrorMessage(nodeList[i]);
                    if (errorMsg != null) {
                        if (failMsg == null) {
                            failMsg = new StringBuilder(errorMsg);
                        } else {
                            failMsg.append(LSEP + errorMsg);
                        }
                    }
                }
                if (2 == status) {
                    //error occured.
                    Trace.out("Error while executing the command on node" + nodeList[i]);
                    if (errorNodes == null) {
                        errorNodes = new StringBuilder(nodeList[i]);
                    } else {
                        errorNodes.append("," + nodeList[i]);
                    }
                    String errorMsg = coe.getException(nodeList[i]).getMessage();
                    if (errorMsg != null) {
                        if (errMsg == null) {
                            errMsg = new StringBuilder(errorMsg);
                        } else {
                            errMsg.append(LSEP + errorMsg);
                        }
                    }
                }

            } catch (NoSuchNodeException ns) {
                Trace.out("\n UNEXPECTED::: \n" + ns);
            }
        }
        if (failNodes != null) {
            Trace.out("Validation of empty Path failed on nodes : " + failNodes.toString());
            Object[] msgArgs = { mpath, failNodes.toString() };
            finalErrMsg = new StringBuilder(m_msgBndl.getMessage("1275", true, msgArgs));
            finalErrMsg.append(failMsg != null ? (LSEP + failMsg.toString()) : "");
        }
        if (errorNodes != null) {
            Trace.out("Exception while checking the path is empty or not on nodes : " + errorNodes.toString());
            Object[] msgArgs = { mpath, errorNodes.toString() };
            String errStr = m_msgBndl.getMessage("1275", true, msgArgs);
            if (finalErrMsg == null) {
                finalErrMsg = new StringBuilder(errStr);
            } else {
                finalErrMsg.append(LSEP + errStr);
            }
            finalErrMsg.append(errMsg != null ? (LSEP + errMsg.toString()) : "");
        }
        // Returns null when no node had status 1 or 2, so a failure that reports no per-node
        // status lets validation pass.
        return (finalErrMsg != null ? finalErrMsg.toString() : null);
    } catch (ClusterUtilException cue) {
        Trace.out("clusterutil exception while checking for mount path");
        return cue.getMessage();
    }

    return retVal;

  }

  /**
   * Returns null when the name is valid and unused. It returns the exception text when the syntax
   * or uniqueness check fails, and 1107 when a registered database already has the name.
   */
  private String isValidDBName(String dbName) {

    Trace.out("DBNAME IS...." + dbName);
    String retVal = null;
    String isStandAloneProvisioning = m_params.get(InternalParameter.IS_STANDALONE_PROVISIONING.toString());
    boolean isStandaloneProvisioning = (isStandAloneProvisioning != null && isStandAloneProvisioning.equals("TRUE"));
    try {
      // Syntax is checked in every mode. DatabaseFactory uniqueness is checked only outside
      // standalone mode, because the database would live on a different target there.
      DatabaseImpl.validateName(dbName, false);

      if (!isStandaloneProvisioning) {
        // check if database not already present.
        DatabaseFactory.validateUniqueness(dbName);
      }
    } catch (DatabaseException e) {
      // toString is used here rather than getMessage, so the returned text also carries the
      // exception's class name.
      retVal = e.toString();
      Trace.out("Invalid dbname...." + retVal);
      return retVal;
    }

// check if database already exist
    try {
      if (isStandaloneProvisioning) {
        return null;
      }

      // Compares every registered database name exactly, case included. NotExistsException, as
      // when nothing is registered, leaves retVal null.
      boolean isDBExist = false;
      DatabaseFactory dbf = DatabaseFactory.getInstance();
      List<Database> dbList = dbf.getDatabases();

      for (Database dblocal : dbList) {
        String dbname = dblocal.getDBName();
        Trace.out("Database Name is ..." + dbname);
        if (dbname.equals(dbName)) {
          isDBExist = true;
        }
      }

      if (isDBExist) {
        retVal = m_msgBndl.getMessage("1107", true, dbName);
      }

    } catch (NotExistsException e) {
      Trace.out("NotExistsException: " + e.getMessage());

    } catch (DatabaseException e) {
      Trace.out("DatabaseException: " + e.getMessage());
      return e.getMessage();
    } catch (SoftwareModuleException e) {
      Trace.out("SoftwareModuleException: " + e.getMessage());
      return e.getMessage();
    }

    return retVal;

  }

  /**
   * An absolute dbfilePath is treated as a directory and a relative one as a disk group name. For
   * example, "/u02/data" is a directory and "+DATA" or "DATA" is a disk group. A bad version
   * string or dbtype returns early, before either branch.
   */
  private String checkDBStoragePath(String dbfilePath, String dbType, String verStr, RemoteUserInfo uinfo) throws GHValidationException {
    String retVal = null;
    String[] nodeList = null;
    Version ver = null;
    File f = new File(dbfilePath);
    String nodeListStr = m_args.get(GridHomeOption.NODE.toString());
    String isStandAloneProvisioning = m_params.get(InternalParameter.IS_STANDALONE_PROVISIONING.toString());
    boolean isStandaloneProvisioning = (isStandAloneProvisioning != null && isStandAloneProvisioning.equals("TRUE"));
    String asUser = m_args.get(GridHomeOption.USER.toString());
    Trace.out("asUser: "+asUser);
    DatabaseType dbTypeEnum = DatabaseType.RAC;

    try {
      // The version is parsed first because the disk group branch refuses databases older than
      // 11.2 (message 1286).
      ver = Version.getVersion(verStr);
    } catch (ConfigurationException ce) {
      Trace.out("Got Configuration Exception " + ce.getMessage());
      return ce.getMessage();
    }

    // With no -dbtype the database is treated as RAC, so the shared-directory helper check runs by
    // default.
    if (dbType != null) {
      try {
        dbTypeEnum = DatabaseType.getEnumMember(dbType);
      } catch (EnumConstNotFoundException e) {
        Trace.out("EnumConstNotFoundException: " + e.getMessage());
        return e.getMessage();
      }
    }

    if (f.isAbsolute()) {
      try {
         // if standaloneProvisioning (only) do the folllwing <start>
        if(isStandaloneProvisioning){
          // Standalone runs check only the first target node: the directory must exist and be
          // writable for -user. A negative answer gives 1208 naming that node, and an execution
          // error returns the exception text.
          String tgtNode =m_args.get(GridHomeOption.TARGETNODE.toString());
          nodeList = (nodeListStr != null) ? nodeListStr.split(",") : new String[] { tgtNode };
          RemoteFactory rFact = RemoteFactory.getInstance();
          try{
            boolean isDFDWritable = rFact.isDirExistsAndWritable(dbfilePath, nodeList[0], uinfo, asUser);
            if(isDFDWritable){
              Trace.out("Verified that the directory is writable");
              return null;
            }
            else{
              Trace.out("Failed to verify the dbfilePath");
              return m_msgBndl.getMessage("1208", true, dbfilePath,nodeList[0]);
            }
          } catch (ExecException e) {
            retVal = e.getMessage();
          }
          catch (InvalidArgsException ive){
            retVal = ive.getMessage();
          } catch (CompositeOperationException ive){
            retVal = ive.getMessage();
          }
          return retVal;
        }
        // if standaloneProvisioning (only) do the follwing <end>
        if (dbTypeEnum != DatabaseType.SIDB) {
          // checks if the directory is readable and writable
          if (m_isBigCluster && m_ghConType == GHOperationCommonImpl.ContainerType.GHS) {
            // get only hub nodes
            nodeList = (new ClusterUtil()).getHUBNodes();
          } else {
            // get all active nodes
            nodeList = (new ClusterUtil()).getActiveNodes();

          }
          // The helper runs as the working copy owner, falling back to USERNAME. It checks the
          // directory on all hub nodes (GHS on a flex cluster) or on all active nodes.
          SuperUserCmd sCmd = new SuperUserCmd();
          String user = m_params.get(InternalParameter.WC_OWNER.toString());
          if (user == null) {
            user = m_params.get(InternalParameter.USERNAME.toString());
            
          }
          //invoke superuser cmd for checkdbfile action from srvm helper
          String localNode = (new Util()).getLocalHostName();
          List<String> runNodes = new ArrayList<String>();
          runNodes.add(localNode);
          String[] args = new String[3];
          args[0] = "checkdbfile";
          args[1] = oracle.ops.util.Utils.getString(nodeList, ",");
          args[2] = dbfilePath;
          Map<String, AdminResult> result = sCmd.submit(user, runNodes, "GH_SRVMHELPER", args);
          int status = (result.get(localNode)).getStatus();
          Trace.out("Status of checkdbfile is " + status);
          String outputStr = (String)(result.get(localNode)).getOutput().get(0);
          // A non-zero status gives 1208 with the helper's first output line, or an empty string
          // when that line is null. SIDB databases in cluster mode skip this helper check and
          // reach the final return null.
          if (status != 0) {
            if (outputStr == null) {
              outputStr = "";
            }
            return m_msgBndl.getMessage("1208", true, dbfilePath,outputStr);
          }
          Trace.out("Verified that the directory is writable and shared");
        }

        // if standaloneProvisioning (only) do the folllwing <start>
        else if(isStandaloneProvisioning ){
          String tgtNode =m_args.get(GridHomeOption.TARGETNODE.toString());
          nodeList = (nodeListStr != null) ? nodeListStr.split(",") : new String[] { tgtNode };
          RemoteFactory rFact = RemoteFactory.getInstance();
          try{
            boolean isDFDWritable = rFact.isDirExistsAndWritable(dbfilePath, nodeList[0], uinfo, asUser);
            if(isDFDWritable){
              Trace.out("Verified that the directory is writable");
              return null;
            }
            else{
              Trace.out("Failed to verify the dbfilePath");
              return m_msgBndl.getMessage("1208", true, dbfilePath,nodeList[0]);
            }
          } catch (ExecException e) {
            retVal = e.getMessage();
          }
          catch (InvalidArgsException ive){
            retVal = ive.getMessage();
          } catch (CompositeOperationException ive){
            retVal = ive.getMessage();
          }
          return retVal;
        }
        // if standaloneProvisioning (only) do the follwing <end>

      } catch (AdminHelperException e) {
        Trace.out("SRVM Helper throwed exception in checking the DBStoragePath.");
        return m_msgBndl.getMessage("1208", true, dbfilePath, e.getMessage());
      } catch (UtilException e) {
        Trace.out("util exception while getting local node name");
        return m_msgBndl.getMessage("1208", true, dbfilePath, e.getMessage());
      } catch (ClusterUtilException cue) {
        Trace.out("clusterutil exception while getting active nodes");
        return m_msgBndl.getMessage("1208", true, dbfilePath, cue.getMessage());
      } catch (SoftwareModuleException sme){
        Trace.out("clusterutil exception while checking for sharedness of DBHome path");
        return m_msgBndl.getMessage("1208", true, dbfilePath, sme.getMessage());
      } catch (NotExistsException e) {
        Trace.out("VerificationException while calling SRVM Helper "+e.getMessage());
        return m_msgBndl.getMessage("1208", true, dbfilePath, e.getMessage());
      }
    } else {
      // Disk group storage is refused for databases older than 11.2.
      if (!Version.isPre112(ver)) {
        String dgName = dbfilePath;

        // if standaloneProvisioning (only) do the folllwing <start>
        if(isStandaloneProvisioning ){
          String tgtNode =m_args.get(GridHomeOption.TARGETNODE.toString());
          nodeList = (nodeListStr != null) ? nodeListStr.split(",") : new String[] { tgtNode };
          String remoteNodeTargetType = m_params.get(InternalParameter.REMOTE_NODE_TARGET_TYPE.toString());
          // In standalone mode only the STANDALONE remote target type is checked. Every other
          // target type returns null without looking at the disk group.
          if (remoteNodeTargetType != null && remoteNodeTargetType.equals(RemoteNodeTargetType.STANDALONE.toString())) {
            String crsHome = m_params.get(InternalParameter.STANDALONE_CRSHOME.toString());
            Trace.out("crsHome: "+crsHome);
            // Without a remote CRS home there is nothing to host a disk group, so the request is
            // refused with 1582.
            if(crsHome == null){
              Trace.out("Disk group is specified for provisioning on a non-cluster node.");
              retVal = m_msgBndl.getMessage("1582", true, dgName);
              return retVal;
            }
            // else check if diskgroup specified is running or not on the cluster
            Trace.out("dgName: "+dgName);
            Trace.out("nodeList[0]: "+nodeList[0]);
            Trace.out("uinfo = "+uinfo);
            boolean dgStatus = false;
            // Runs srvctl on the first target node. Only an exact "running on" answer accepted by
            // isValidDGOnRemoteCluster counts as success.
            dgStatus =  isValidDGOnRemoteCluster(dgName, crsHome, nodeList[0], uinfo);
            if(!dgStatus){
              Trace.out("Diskgroup is not configured on the stanalone node/cluster.");
              retVal = m_msgBndl.getMessage("1481", true, dgName);
              return retVal;
            }
            return null;
          }
          Trace.out("remoteNodeTargetType: "+remoteNodeTargetType);
          return null;
        }
        // if standaloneProvisioning (only) do the folllwing <end>

        try {
          // Outside client ASM mode, the disk group is looked up directly, and a
          // NotExistsException becomes 1108. In client ASM mode the names come from kfod instead.
          ASMFactory af = ASMFactory.getInstance();
          if (!af.isClientASMMode()) {
            af.getDiskGroup(dgName);
          } else {
            // For Client ASM mode, look up the disk group through kfod
            Trace.out("Checking disk groups for Client ASM Mode");
            List<String> diskGrps = new ArrayList<String>();
            KFODUtil kfod = new KFODUtil();
            diskGrps = kfod.getDiskGroupNames();
            String diskGrp;
            boolean isDiskGroupFound = false;
            Iterator i = diskGrps.iterator();
            while (i.hasNext()) {
              diskGrp = (String) i.next();
              Trace.out("available disk group: " + diskGrp);
              // Names are compared ignoring case, so "data" matches a disk group listed as "DATA".
              if (dgName.equalsIgnoreCase(diskGrp)) {
                isDiskGroupFound = true;
                break;
              }
            }
            if (!isDiskGroupFound) {
              Trace.out("Disk groups are fetched but the disk group with the same name is not found.");
              retVal = m_msgBndl.getMessage("1108", true, dgName);
              return retVal;
            } else {
              Trace.out("The specified disk group is found.");
              return null;
            }
          }
        } catch (CmdToolUtilException e) {
          Trace.out("Fail to check disk groups for client ASM storage: " + e.getMessage());
          return e.getMessage();
        } catch (NotExistsException e) {
          Trace.out("NotExistsException: " + e.getMessage());
          retVal = m_msgBndl.getMessage("1108", true, dgName);
          return retVal;

        } catch (ASMException e) {
          Trace.out("ASMException: " + e.getMessage());
          return e.getMessage();
        } catch (SoftwareModuleException e) {
          Trace.out("SoftwareModuleException: " + e.getMessage());
          return e.getMessage();
        }

      } else {
        // Pre-11.2 databases cannot use ASM
        retVal = m_msgBndl.getMessage("1286", true);
        return retVal;
      }
    }
    return null;

  }

  /**
   * Resolves and pings only the first listed node. More than one node is refused with 1224 unless
   * the target is a remote cluster.
   */
  private String checkNodeValidity(String nodeListStr, boolean isValidSAClusterProv) throws GHValidationException {
    Trace.out("Checking whether the node is reachable or not");
    boolean status = false;
    String retVal = null;

    String[] nodeList = nodeListStr.split(",");
    if(!isValidSAClusterProv && nodeList.length >1) {
      retVal = m_msgBndl.getMessage("1224", true, nodeListStr);
      return retVal;
    }

    try{
      InetAddress inetAddr = InetAddress.getByName(nodeList[0]);
      status = IPAddressUtil.isPingable(inetAddr);

      // A false ping result is only traced. The method returns a message only when name resolution
      // fails (1372) or the ping call throws.
      if(status){
      Trace.out("Reachable node.");
      }
    }
    catch(IPAddressException ipe){
      retVal = ipe.getMessage();
      Trace.out(retVal);
    }
    catch(UnknownHostException uhe){
      Trace.out("UnknownHostException :: Host does not exist");
      retVal = m_msgBndl.getMessage("1372", true);
    }
    return retVal;
  }

  /**
   * Returns null when every listed node is usable for the database type. It returns 1224, 1110 or
   * 1111 otherwise, or the exception text when the node lists cannot be read.
   */
  private String checkNodeListValidity(String nodeListStr, String dbType) throws GHValidationException {

    boolean isFound = false;
    String retVal = null;
    StringBuilder notFoundNodes = null;
    String[] nodeList = nodeListStr.split(",");
    DatabaseType dbTypeEnum = DatabaseType.RAC;

    if (dbType != null) {
      try {
        dbTypeEnum = DatabaseType.getEnumMember(dbType);
      } catch (EnumConstNotFoundException e) {
        Trace.out("EnumConstNotFoundException: " + e.getMessage());
        return e.getMessage();
      }
    }

    // SIDB allows one node only. For example, "-node n1,n2" with dbtype SIDB gives 1224 and skips
    // the membership checks.
    if (dbTypeEnum == DatabaseType.SIDB && (nodeList.length > 1)) {
      retVal = m_msgBndl.getMessage("1224", true, nodeListStr);
      return retVal;
    }
    try {
      // On a normal cluster, each listed node is matched against the active nodes ignoring case,
      // and every unmatched node is named in one 1110 message, e.g. "x,y".
      if (!m_isBigCluster) {
        String[] clusterNodes = new ClusterUtil().getActiveNodes();

        StringBuilder notExistNodes = null;
        for (String nodeStr : nodeList) {
          for (String cluStr : clusterNodes) {
            if (cluStr.equalsIgnoreCase(nodeStr)) {
              isFound = true;
            }
          }
          if (!isFound) {
            if (notFoundNodes == null) {
              notFoundNodes = new StringBuilder(nodeStr);
            } else {
              notFoundNodes.append("," + nodeStr);
            }
          }
          // The flag is reset after each listed node, so a match for one node does not carry over
          // to the next.
          isFound = false;
        }
        if (notFoundNodes != null) {
          retVal = m_msgBndl.getMessage("1110", true, notFoundNodes.toString());
        }
      } else {
        // its a flex cluster
        // for the command to succeed, all the specified nodes should be hub nodes
        // if any of the nodes is a leaf node, the operation fails with a message
        // that the given node is a leaf node

        String[] hubNodes = new ClusterUtil().getHUBNodes();

        // On a flex cluster, list membership is tested with contains, which is case-sensitive. A
        // node in neither the hub nor the RIM list is not a cluster member.
        String[] rimNodes = (new ClusterUtil()).getRIMNodes();
        boolean isRNodeFound = false;

        List<String> hubList = Arrays.asList(hubNodes);
        List<String> rimList = Arrays.asList(rimNodes);
        StringBuffer notFHub = null;
        StringBuffer foundInRim = null;
        for (String node : nodeList) {
          if (!hubList.contains(node)) {
            if (rimList.contains(node)) {
              if (foundInRim == null) {
                foundInRim = new StringBuffer(node);
              } else {
                foundInRim.append("," + node);
              }
            } else {
              //not found in rim neither in hub. Not a member of cluster
              if(notFHub == null)
                notFHub = new StringBuffer(node);
              else
                notFHub.append("," + node);
            }
          }
        }
        // RIM nodes take priority over nodes outside the cluster. For example, with hub {h1} and
        // RIM {l1}, "-node h1,l1,x" reports only l1 with 1111, and x is not mentioned in that
        // message.
        if (foundInRim != null && foundInRim.length() > 0) {
          retVal = m_msgBndl.getMessage("1111", true, foundInRim);
          return retVal;
        } else if (notFHub != null && notFHub.length() > 0) {
          retVal = m_msgBndl.getMessage("1110", true, notFHub);
          return retVal;
        }
      }
    } catch (ClusterUtilException e) {
      return e.getMessage();
    }

    return retVal;
  }

  /**
   * First checks existence and available servers through validPool. Then, for local clusters only,
   * it checks hub membership on flex GHS and the single-server rules for SIDB.
   */
  private String validServerPool(String srvPoolName, String dbType, String dbName, RemoteUserInfo uinfo) throws GHValidationException {
    ServerPool sp = null;
    ServerCategory sg = null;
    StringBuilder retVal = null;
    String retmsg = validPool(srvPoolName, false, true, uinfo);
    if(retmsg != null)
      return retmsg;
    // For standalone runs on a remote cluster, the pool's existence and servers were already
    // checked through crsctl, and nothing further is checked.
    if(uinfo != null)  //pool exists on standalone provisioning
      return null;
    DatabaseType dbTypeEnum = DatabaseType.RAC;

    if (dbType != null) {
      try {
        dbTypeEnum = DatabaseType.getEnumMember(dbType);
      } catch (EnumConstNotFoundException e) {
        Trace.out("EnumConstNotFoundException: " + e.getMessage());
        return e.getMessage();
      }
    }

    try {
      ServerFactory sf = ServerFactory.getInstance();
      sp = sf.getServerPool(srvPoolName);

      //if the local host is flex cluster
      if (m_isBigCluster && m_ghConType == GHOperationCommonImpl.ContainerType.GHS) {
        //check if the pool is a server group of HUB nodes
        sg = sp.serverCategory();
        // On a flex GHS cluster, the pool's server category must have the HUB role; otherwise 1113
        // is recorded and checking continues.
        if ((sg.activeCSSRole() != NodeRole.HUB)) {
          //hence the pool does not contain any HUB  nodes, raise error
          retVal = new StringBuilder(m_msgBndl.getMessage("1113", true, srvPoolName));
        }
      }
      List<Server> nodeList = sp.candidateServers();
      // An SIDB database needs exactly one candidate server and a maximum pool size of exactly
      // one. Example: SIDB with two candidates and max size 3 gives 1240 and 1239, joined by LSEP.
      if (dbTypeEnum == DatabaseType.SIDB) {
        int nodeListSize = nodeList.size();

        if (nodeListSize == 0) {
          String msg = m_msgBndl.getMessage("1238", true, srvPoolName, dbName);
          if (retVal == null) {
            retVal = new StringBuilder(msg);
          } else {
            retVal = retVal.append(LSEP + msg);
          }
        } else if (nodeListSize > 1) {
          String msg = m_msgBndl.getMessage("1240", true, srvPoolName);
          if (retVal == null) {
            retVal = new StringBuilder(msg);
          } else {
            retVal = retVal.append(LSEP + msg);
          }
        }
        int maxSize = sp.getMaxSize();
        if (maxSize != 1) {
          String msg = m_msgBndl.getMessage("1239", true, srvPoolName, maxSize, dbName);
          if (retVal == null) {
            retVal = new StringBuilder(msg);
          } else {
            retVal = retVal.append(LSEP + msg);
          }
        }
      }
      return (retVal == null ? null : retVal.toString());

    } catch (NotExistsException e) {
      Trace.out("NotExistsException: " + e.getMessage());
      retVal = new StringBuilder(m_msgBndl.getMessage("1112", true, srvPoolName));
      return retVal.toString();
    }

    catch (ServerGroupException e) {
      Trace.out("ServerGroupException: " + e.getMessage());
      return e.getMessage();
    }
    catch (ServerException e) {
      Trace.out("ServerException: " + e.getMessage());
      return e.getMessage();
    }

  }

  /**
   * Checks either an existing pool (isNewPool false) or a pool still to be created (isNewPool
   * true). isSrvPool picks a server pool, which needs any server or a hub on a flex cluster, or a
   * PQ pool, which needs a RIM server.
   */
  private String validPool(String poolName, boolean isNewPool, boolean isSrvPool, RemoteUserInfo uinfo) throws GHValidationException {
    ServerPool sp = null;
    String retVal = null;
    if(uinfo != null){
      //check for the presence of server pool on the remote node
      String crsHome = m_params.get(InternalParameter.STANDALONE_CRSHOME.toString());
      String nodeListStr = m_args.get(GridHomeOption.NODE.toString());
      String tgtNode = m_args.get(GridHomeOption.TARGETNODE.toString());
      String[] nodeList = (nodeListStr != null) ? nodeListStr.split(",") : new String[]{tgtNode};
      // Asks crsctl on the first target node for the pool's active servers. The answer is null,
      // the error text starting with a code, or the server names separated by spaces.
      String srvPool = getPoolNodes(crsHome, poolName, nodeList[0], uinfo);
      String errorStr = "PRCZ-2009";
      // A null result, or output starting with either code, is taken to mean the pool does not
      // exist. For a pool that is to be created, the default server group's servers are used
      // instead, since that is where its servers would come from.
      if((srvPool == null) || srvPool.startsWith(errorStr) || srvPool.startsWith("CRS-2615")){
        if(!isNewPool){
          retVal = m_msgBndl.getMessage("1112", true, poolName);
          return retVal;
        }
        else{
          Trace.out("The specified pool does not exist and will be created.");
          srvPool = getPoolNodes(crsHome, ServerFactory.BuiltinServerGroup.DEFAULT_SERVER_GROUP.toString(), nodeList[0], uinfo);
        }
      }
      else{
        if(isNewPool){
          retVal = m_msgBndl.getMessage("1323", true, poolName);
          return retVal;
        }
      }
      // The server names are separated by whitespace. For example, "n1 n2" gives two candidates
      // and the pool is accepted. A null answer gives none, and the pool is refused with 1322.
      String[] candidateServers = (srvPool == null) ? new String[0] : srvPool.split("\\s+");
      if(candidateServers.length > 0 )
        return null;
      retVal = m_msgBndl.getMessage("1322", true, poolName);
      return retVal;
    }

    try {
      ServerFactory sf = ServerFactory.getInstance();
      try {
        // Finding the pool is an error only when a new pool was requested (1323). Not finding it
        // is an error only for an existing pool (1112).
        sp = sf.getServerPool(poolName);
        if (isNewPool) {
          retVal = m_msgBndl.getMessage("1323", true, poolName);
          return retVal;
        }
      } catch (NotExistsException e) {
        //serverpool not found. Check if it has to be created
        if (!isNewPool) {
          Trace.out("NotExistsException: " + e.getMessage());
          retVal = m_msgBndl.getMessage("1112", true, poolName);
          return retVal;
        }
        Trace.out("The specified pool does not exist and will be created.");
        // For a pool that does not exist yet, the servers of the default server group are
        // examined, since that is where its servers would come from.
        sp = sf.getServerPool(ServerFactory.BuiltinServerGroup.DEFAULT_SERVER_GROUP.toString());
      }
      //serverpool exists. Now check for available servers for the pool
      Trace.out("Check for available servers for the pool");
      // One suitable server is enough. On a cluster that is not flex, any server satisfies a
      // server pool. A PQ pool needs a server with role RIM, whatever the cluster mode.
      List<Server> nodeList = sp.servers();
      for (Server node : nodeList) {
        // a server pool needs a hub node on a flex cluster, a PQ pool needs a leaf node
        if (isSrvPool && (!m_isBigCluster || node.role() == Server.ServerRole.HUB)) {
          return null;
        }
        if (!isSrvPool && node.role() == Server.ServerRole.RIM) {
          return null;
        }
      }
      retVal = m_msgBndl.getMessage("1322", true, poolName);
      return retVal;

    } catch (ServerGroupException e) {
      Trace.out("ServerGroupException: " + e.getMessage());
      return e.getMessage();

    } catch (ServerException e) {
      Trace.out("ServerException: " + e.getMessage());
      return e.getMessage();

    } catch (NotExistsException e) {
      Trace.out("Default server pool /Free server pool cannot be found. NotExistsException: " + e.getMessage());
      return e.getMessage();

    }
  }

  /**
   * Returns null when PQ pools are not supported, so the option is then accepted without further
   * checks. Outside a development environment, support is read from DatabaseFactory; in one it is
   * assumed.
   */
  private String isValidPQPool(String pqPoolName, String isACFS) throws GHValidationException {
    String retVal = null;
    ServerPool sp = null;
    boolean isPQSupported = true;
    ServerCategory sg = null;
    try {
      if(!Utils.isDevelopmentEnv()){
        isPQSupported = DatabaseFactory.isPQPoolSupported();
      }
      if(!isPQSupported)
        return retVal;
      // validate pq pool

      if (!m_isBigCluster) {
        // A PQ pool needs a flex cluster. Message 1301 is filled in with the -client value, which
        // may be null.
        retVal = m_msgBndl.getMessage("1301", true, m_args.get(GridHomeOption.CLIENT.toString()));
      }

      else if (!isACFS.equals("TRUE")) {

        // On a flex cluster without ACFS, the PQ pool must exist and contain a RIM server. With
        // ACFS, the option is refused with 1303.
        retVal = validPool(pqPoolName, false, false, null);
      }

      else {
        retVal = m_msgBndl.getMessage("1303", true);
      }

    }

    catch (oracle.ops.mgmt.cluster.ClusterException ce) {
      // A ClusterException from the support check is reported as message 1299, and a
      // ClusterOperationException passes its own text through.
      String finalMsg = null;
      Trace.out("Exadata Environment not found on the target cluster.");
      finalMsg = m_msgBndl.getMessage("1299", true);
      return finalMsg;
    }

    catch(ClusterOperationException coe) {
      Trace.out("Partial Failure while checking for existance of Exadata environment on the target cluster.");
      return coe.getMessage();
    } catch(DatabaseException dbe) {
      Trace.out("DatabaseException: " + dbe.getMessage());
      return dbe.getMessage();
    }

    return retVal;
  }

  private String isValidNewPQPool(String newPQPool, String isACFS) throws GHValidationException {
    String retVal = null;
    boolean isPQSupported = true;
    try {
      if(!Utils.isDevelopmentEnv()){
        isPQSupported = DatabaseFactory.isPQPoolSupported();
      }
      if(!isPQSupported)
        return retVal;
      // validate new pq pool
      if (!m_isBigCluster) {
        // A new PQ pool needs a flex cluster (1302). On a flex cluster, validPool checks the pool
        // does not exist yet and the default group has a RIM server.
        retVal = m_msgBndl.getMessage("1302", true);
      }

      else {
        retVal = validPool(newPQPool, true, false, null);
      }

      // The ACFS restriction is added only when the pool checks passed, so there is at most one
      // message.
      if (retVal == null) {
        if (isACFS.equals("TRUE")) {
          retVal = m_msgBndl.getMessage("1303", true);
        }
      }

      return retVal;
    }
    catch (oracle.ops.mgmt.cluster.ClusterException ce) {
      String finalMsg = null;
      Trace.out("Exadata Environment is not found on the target cluster.");
      finalMsg = m_msgBndl.getMessage("1300", true);
      return finalMsg;
    }

    catch(ClusterOperationException coe) {
      Trace.out("Partial Failure has occurred while checking for existance of Exadata environment on the target cluster.");
      return coe.getMessage();

    } catch(DatabaseException dbe) {
      Trace.out("DatabaseException: " + dbe.getMessage());
      return dbe.getMessage();

    }

  }

  /**
   * Returns null when the -user account is accepted on the target nodes. Otherwise it returns 1376
   * naming the nodes, directly followed by the exception text with no separator in between.
   */
  private String isValidUserOnRemoteNode(RemoteUserInfo uinfo) {
    String excepMsg = null;
    Trace.out("In validateUserEquivalenceOnRemoteNode ");
    String nodeListStr = m_args.get(GridHomeOption.NODE.toString());
    String tgtNode = m_args.get(GridHomeOption.TARGETNODE.toString());
    String asUser = m_args.get(GridHomeOption.USER.toString());
    // Uses every node in -node, or only -targetnode when -node is absent.
    String[] nodeList = (nodeListStr != null) ? nodeListStr.split(",") : new String[]{tgtNode};
    try {

      RemoteFactory rFact = RemoteFactory.getInstance();
      rFact.isValidUser(asUser, nodeList, uinfo);
      return null;
    }

    catch (ExecException e) {
      excepMsg = e.getMessage();
    }
    catch (InvalidArgsException e) {
      excepMsg = e.getMessage();
    }
    catch (CompositeOperationException e) {
      excepMsg = e.getMessage();
    }

    String retVal = m_msgBndl.getMessage("1376", true, arrToString(nodeList));
    return retVal + excepMsg;
  }

  /**
   * Returns null when user equivalence holds on all active nodes. Otherwise it returns 1116
   * listing all active nodes, or the exception text if the node list cannot be read.
   */
  private String validateUserEquivalence() {
    String retVal = null;
    StringBuilder failNodes = null;
    String[] nodeList = null;

    try {
        nodeList = new ClusterUtil().getActiveNodes();

        ClusterCmd cmd = new ClusterCmd();
        cmd.validateUserEquivalence(nodeList);

    } catch (oracle.ops.mgmt.cluster.ClusterException e) {
        Trace.out("cluster exception while checking for user equivalence");
        // Got unexpected error,
        retVal = m_msgBndl.getMessage("1116", true, arrToString(nodeList));
    } catch (RemoteFileOperationException coe) {
        Trace.out("clusteroperation exception while checking for user Equivalance");

        // Nodes with status 1 or 2 are gathered only for the trace output. The returned message
        // names every active node.
        for (int i = 0; i < nodeList.length; i++) {
            try {

                int status = coe.getStatus(nodeList[i]);
                Trace.out("path check on node " + nodeList[i]);
                Trace.out("path check status is " + status);

                if (2 == status || 1 == status)
                {
                    Trace.out("Got clusteroperation exception for node" + nodeList[i]);
                    if (failNodes == null) {
                        failNodes = new StringBuilder(nodeList[i]);
                    } else {
                        failNodes.append("," + nodeList[i]);
                    }
                }
            } catch (NoSuchNodeException ns) {
                Trace.out("\n UNEXPECTED::: \n" + ns);
            }
        }
        Trace.out("path check failed on nodes " + failNodes.toString());

        retVal = m_msgBndl.getMessage("1116", true, arrToString(nodeList));
    } catch (ClusterUtilException e) {
        Trace.out("ClusterUtilException: " + e.getMessage());
        return e.getMessage();
    }

    return retVal;
  }

  /**
   * Check if the current platform is just as the platform
   * specified in the platformID.
   *
   * @param platformID The platformID field to be compared with the
   * platform of the client where this code will be run.
   * @return {@code true} if the platform is the same, {@code false} otherwise.
   */
  public static boolean equalsPlatform(int platformID) {
    // Starts from true and sets false only when the IDs differ, the pair is not a 32-on-64 pair,
    // and either the current platform is known or allow() rejects the image ID.
    boolean result = true;

     // Get current platform ID to compare with imges platform ID
     int currPlID = getCurrentPlatID();

     Trace.out("platformID: " + platformID + ". Curr plat: " + currPlID + ".");
     //x86 can execute x86 code on 64-bit platforms
     if( (platformID != currPlID) && (!is86on64(platformID, currPlID)) )
     {
       // An unknown current platform (ID 0) falls back to allow(). Example: image 226 on current
       // 226 is accepted, and so is image 46 on current 226. Image 226 on current 46 is refused,
       // because is86on64 takes the image ID first.
       if (currPlID == 0) { // if current platform is unknown
         if (!allow(platformID)) {
           result = false;
         }
       }
       else
       {
         result = false;
       }
     }
    return result;
  }

  private String isValidPlatform(String imgName) {
    // PLATFORM must hold a decimal integer; Integer.parseInt throws NumberFormatException
    // otherwise, and this method does not catch it.
    int imgPlID = Integer.parseInt(m_params.get(InternalParameter.PLATFORM.toString()));

    // Get current platform ID to compare with imges platform ID
    int currPlID = getCurrentPlatID();

    Trace.out("Img plat: " + imgPlID + ". Curr plat: " + currPlID + ".");
    // Both IDs are turned into names only for the message, so IDs missing from platMap appear as
    // UNKNOWN in 1243.
    if(!GHValidation.equalsPlatform(imgPlID))
    {
      String imgPl = getPlatName(imgPlID);
      String currPl = getPlatName(currPlID);
      return m_msgBndl.getMessage("1243",
                                  true,
                                  imgName,
                                  imgPl,
                                  currPl);
    }

    return null;
  }

  // platform IDs accepted on Linux and Solaris hosts whose own platform is unknown
  private static boolean allow(int imgPlID) {
    // Consulted only when the current platform ID is 0. Each OS name accepts its own fixed set of
    // image IDs, and any other OS name, including an empty one, accepts none.
    String osname = System.getProperty("os.name", "");
    Trace.out("osname: " + osname);
    Trace.out("imgPlID: " + imgPlID);

    return ( (osname.equals("Linux")) &&
             (imgPlID == 209 ||
              imgPlID == 523 ||
              imgPlID == 525) )
          ||
          ( (osname.equals("Solaris") || osname.equals("SunOS")) &&
            (imgPlID == 313 ||
             imgPlID == 506 ||
             imgPlID == 508) );
  }

  /**
   * Returns the ID forced by the oracle.installer.platformID system property when it is set and
   * not empty. Otherwise it maps os.name and os.arch to an ID, and returns 0 when no mapping
   * matches.
   */
  public static int getCurrentPlatID(){
       // Check if forced platform id is specified. In this case return the specified id
    String forcedPlatIDString = System.getProperty("oracle.installer.platformID");
    if (forcedPlatIDString != null && !forcedPlatIDString.isEmpty())
    {
      // new Integer(String) throws NumberFormatException for a value that is not numeric. The null
      // test after it is always passed, because a constructor never returns null.
      Integer forcedPlatID = new Integer(forcedPlatIDString);
      if (forcedPlatID != null)
      {
        int platID = forcedPlatID.intValue();
        Trace.out("Forced platform: " + platID);
        return platID;
      }
    }

    // Only a few of these constants become return values. The rest exist so each branch compares
    // against a named string or ID.
    final int UNKNOWN = 0;

    final String X86_ARCH = "x86";
    final String AMD64_ARCH = "amd64";
    final String IA64_ARCH = "ia64";
    final String PPC_ARCH = "ppc";
    final String PPC64_ARCH = "ppc64";
    final String S390_ARCH = "s390";
    final String SPARC_ARCH = "sparc";
    final String SPARC64_ARCH = "sparcv9";

    final String LINUX_OS_NAME = "Linux";
    final int LINUX = 46;
    final int LINUX_AMD64 = 226;
    final int LINUX_S390 = 211;
    final int LINUX_PPC = 227;
    final int LINUX_LOP = 249;
    final int LINUX_ITANIUM = 214;

    final String SOLARIS_OS_NAME = "Solaris";
    final String SUNOS_OS_NAME = "SunOS";
    final int SOLARIS = 453;
    final int SOLARIS_SPARC64 = 23;
    final int SOLARIS_INTEL = 173;
    final int SOLARIS_INTEL_AMD64 = 267;

    final String AIX_OS_NAME = "AIX";
    final int AIX = 319;
    final int AIX_PPC64 = 212;

    final int HP_UX = 2;
    final String HP_UX_OS_NAME = "HP-UX";
    final String HP_UX_ARCH = "PA_RISC2.0";
    final String HP_UX_ARCH_OLD = "PA_RISC";
    final String HP_UX_ARCH_64 = "PA_RISC2.0W";

    final int HP_IA64 = 197;
    final String HP_IA64_ARCH = "IA64W";
    final String HP_IA64_ARCH_OLD = "IA64";
    final String HP_IA64_ARCH64 = "IA64N";

    final int WINDOWS_95 = 615;
    final String WINDOWS_95_OS_NAME = "Windows 95";
    final String WINDOWS_ME_OS_NAME = "Windows Me";

    final int WINDOWS_98 = 50;
    final String WINDOWS_98_OS_NAME = "Windows 98";

    final int WINDOWS_64 = 208;

    final int WINDOWS_AMD64 = 233;

    final int WINDOWS_NT = 912;
    final int DEC_ALPHA_NT = 601;
    final String DEC_ALPHA_NT_ARCH = "Alpha";
    final String WINDOWS_GENERIC_OS_NAME = "Windows";
    final String WINDOWS_NT_OS_NAME = "Windows NT";
    final String WINDOWS_2000_OS_NAME = "Windows 2000";
    final String WINDOWS_2003_OS_NAME = "Windows 2003";
    final String WINDOWS_2003_SERVER_OS_NAME = "Windows Server 2003";
    final String WINDOWS_VISTA_OS_NAME = "Windows Vista";
    final String WINDOWS_XP_64_OS_NAME = "Windows XP";
    final String WINDOWS_XP_64_DATA_MODEL = "64";

    final int MACOSX  = 421;
    final String MAC_OS_NAME = "Mac OS X";

    final int DEC_ALPHA_VMS = 913;
    final String DEC_ALPHA_VMS_OS_NAME = "OpenVMS";

    final int Z_OS = 30;
    final String Z_OS_OS_NAME = "z/OS";
    final String OS_390_OS_NAME = "OS/390";

    final String osname = System.getProperty("os.name", "");
    final String osarch = System.getProperty("os.arch", "");
    int platID = UNKNOWN;

    Trace.out("osname: " + osname);
    Trace.out("osarch: " + osarch);

    // Linux examples: "amd64" gives 226, and "i686" ends with "86" and gives 46. "s390x" starts
    // with "s390" and gives 211, and "ppc64" gives 249.
    if (osname.equals(LINUX_OS_NAME)) {
      if (osarch.equals(X86_ARCH) || osarch.endsWith("86"))
        platID = LINUX;
      else if (osarch.equals(AMD64_ARCH))
        platID = LINUX_AMD64;
      else if (osarch.startsWith(S390_ARCH))
        platID = LINUX_S390;
      else if (osarch.equals(PPC_ARCH))
        platID = LINUX_PPC;
      else if (osarch.equals(PPC64_ARCH))
        platID = LINUX_LOP;
      else if (osarch.equals(IA64_ARCH))
        platID = LINUX_ITANIUM;
    } else if (osname.equals(SOLARIS_OS_NAME) || osname.equals(SUNOS_OS_NAME)) {
      // Solaris and SunOS share one mapping. For example, "sparcv9" gives 23 and "amd64" gives
      // 267.
      if (osarch.equals(SPARC_ARCH))
        platID = SOLARIS;
      else if (osarch.equals(SPARC64_ARCH))
        platID = SOLARIS_SPARC64;
      else if (osarch.equals(X86_ARCH))
        platID = SOLARIS_INTEL;
      else if (osarch.equals(AMD64_ARCH))
        platID = SOLARIS_INTEL_AMD64;
    } else if (osname.equals(AIX_OS_NAME)) {
      if (osarch.equals(PPC_ARCH))
        platID = AIX;
      else if (osarch.equals(PPC64_ARCH))
        platID = AIX_PPC64;
    } else if (osname.equals(HP_UX_OS_NAME)) {
      // HP-UX has three PA-RISC architecture strings, all giving HP_UX, and three IA64 strings,
      // all giving HP_IA64.
      if (osarch.equals(HP_UX_ARCH) || osarch.equals(HP_UX_ARCH_OLD) ||
          osarch.equals(HP_UX_ARCH_64))
        platID = HP_UX;
      else if (osarch.equals(HP_IA64_ARCH)
               || osarch.equals(HP_IA64_ARCH_OLD)
               || osarch.equals(HP_IA64_ARCH64))
        platID = HP_IA64;
    } else if (osname.equals(WINDOWS_95_OS_NAME) || osname.equals(WINDOWS_ME_OS_NAME)) {
      platID = WINDOWS_95;
    } else if (osname.equals(WINDOWS_98_OS_NAME)) {
      platID = WINDOWS_98;
    } else if(osname.equals(WINDOWS_XP_64_OS_NAME)) {
      // "Windows XP" reads sun.arch.data.model; with "64" the architecture chooses WINDOWS_64 or
      // WINDOWS_AMD64. It calls equals on the property value, so that property must be set on this
      // branch.
      String osdatamodel = System.getProperty("sun.arch.data.model");
      if(osdatamodel.equals(WINDOWS_XP_64_DATA_MODEL)) {
        if(osarch.equals(IA64_ARCH)) {
          platID = WINDOWS_64;
        } else if(osarch.equals(AMD64_ARCH)) {
          platID = WINDOWS_AMD64;
        }
      } else {
         if(osarch.equals(X86_ARCH)) {
            platID = WINDOWS_NT;
         } else {
            platID = WINDOWS_64;
         }
      }
    } else if (osname.equals(WINDOWS_2000_OS_NAME) ||
               osname.equals(WINDOWS_2003_OS_NAME) ||
               osname.equals(WINDOWS_2003_SERVER_OS_NAME) ||
               osname.startsWith(WINDOWS_VISTA_OS_NAME) ||
               osname.startsWith(WINDOWS_NT_OS_NAME) ||
               osname.startsWith(WINDOWS_GENERIC_OS_NAME) ) {
      //Note: this has to be the last Windows "if" otherwise this prevails
      //over the more specific ones.
      if (osarch.equals(X86_ARCH))
        platID = WINDOWS_NT;
      else if (osarch.equals(DEC_ALPHA_NT_ARCH))
        platID = DEC_ALPHA_NT;
      else if(osarch.equals(IA64_ARCH)) {
        platID = WINDOWS_64;
      } else if(osarch.equals(AMD64_ARCH)) {
        platID = WINDOWS_AMD64;
      }
    } else if (osname.equals(MAC_OS_NAME)) {
      platID = MACOSX;
    } else if (osname.equals(DEC_ALPHA_VMS_OS_NAME)) {
      platID = DEC_ALPHA_VMS;
    } else if (osname.equals(Z_OS_OS_NAME) || osname.equals(OS_390_OS_NAME)) {
      platID = Z_OS;
    }

    // Unmatched combinations, such as Linux on an unlisted architecture, return 0, which
    // equalsPlatform treats as unknown.
    Trace.out("platID: " + platID);
    return platID;
  }
  /**
   * IDs that are not keys in platMap return "UNKNOWN". For example, 46 gives "UNKNOWN" and 226
   * gives "Linux_AMD64".
   */
  public static String getPlatName(int platID) {
    String platName = platMap.get(platID);
    return (platName == null ? UNKNOWN_PLAT : platName);
  }
  /**
  * Return the platform ID of the platform named as specified.
  * If the platform name does not exist it returns '-1'.
  */
 public static int getPlatID(String platName) {
   // A linear, case-sensitive search of the values. For example, "Linux_AMD64" gives 226, while
   // "linux_amd64" gives -1.
   for (int platID : platMap.keySet())
     if (platMap.get(platID).equals(platName))
       return platID;
   return -1;
 }
 /**
 * Return a list of all platformId names supported.
 */
public static String getPlatNames() {
  // The collection's toString gives "[a, b]", and the brackets are cut off to leave "a, b". The
  // order follows the HashMap's iteration, not the order the entries were put in.
  String platNames = platMap.values().toString();
  return platNames.substring(1, platNames.length() - 1);
}
 /**
 * Return whether the combination of the supposed 32 and 64
 * bit platforms that has to be compared actually is one
 * 32-bit architecture running on a 64-bit one.
 */
public static boolean is86on64(int platID86, int platID64) {
  // Argument order matters: the 32-bit ID comes first. For example, (46, 226) is true and (226,
  // 46) is false. The final false only closes the chain of alternatives.
  return ((platID86 == 46 && platID64 == 226) ||
           (platID86 == 227 && platID64 == 249) ||
           (platID86 == 453 && platID64 == 23) ||
           (platID86 == 173 && platID64 == 267) ||
           (platID86 == 319 && platID64 == 212) ||
           (platID86 == 912 && platID64 == 233) ||
           false);
}

  /**
   * Returns null when an id command for the user succeeds on the local node, 1117 when it fails
   * with a ClusterException, and the exception text when the local host name cannot be read.
   */
  private String isValidUser(String userName) {
    String retVal = null;
    try {
      String localNode = (new Util()).getLocalHostName();
      ClusterCmd cCmd = new ClusterCmd();
      cCmd.runIDCmd(userName, new String[]{localNode});
    } catch (oracle.ops.mgmt.cluster.ClusterException e) {
      Trace.out("ClusterException: " + e.getMessage());
      retVal = m_msgBndl.getMessage("1117", true, userName);
    }
    catch (UtilException e) {
      Trace.out("UtilException: " + e.getMessage());
      return e.getMessage();
    }

    return retVal;
  }

  /**
   * Method performs validation to fail fast if the client information is incomplete or
   * incorrect.
   *
   * @param plsnr progress listener to report status
   */
  public void validateVerifyDiscoverArgs(ProgressListener plsnr) throws GHValidationException {
    // Errors collect in retVal and are thrown together at the end, as in validateWCArgs.
    StringBuffer retVal = null;
    String tempStr = null;

    String imgName = m_args.get(GridHomeOption.IMAGE.toString());

    String imgTyp = m_params.get(InternalParameter.IMAGE_TYPE.toString());
    String baseTyp = m_params.get(InternalParameter.BASE_TYPE.toString());
    //validate the base type
    if (!baseTyp.equals(BaseImageType.ORACLEGISOFTWARE.toString())) {
      // A non-GI image gets 1332 and skips the version and cluster node checks, but the client
      // name is still checked below.
      tempStr = m_msgBndl.getMessage("1332", true, imgName);
      retVal = buildErrString(retVal, tempStr);
    } else {
      //validate the version String
      String versionStr = m_params.get(InternalParameter.IMAGE_VERSION.toString());
      Trace.out("version String is:" + versionStr);
      if (null != versionStr) {
        // Only exact 11.2.0.3.0, 11.2.0.4.0 and 12.1.0.2.0, or anything starting with "12.2", are
        // accepted. For example, "12.1.0.1.0" gives 1378. A missing version skips this test.
        if (!versionStr.equals("11.2.0.3.0") &&
            !versionStr.equals("11.2.0.4.0") &&
            !versionStr.equals("12.1.0.2.0") &&
            !versionStr.startsWith("12.2")) {
          tempStr = m_msgBndl.getMessage("1378", true, versionStr);
          Trace.out("Invalid version String is :" + tempStr);
          retVal = buildErrString(retVal, tempStr);
        }
      }
      //validate clusterNds String
      String clusterNodes = m_args.get(GridHomeOption.CLUSTERNODES.toString());
      // validateClusterNodesArg throws, rather than returning a message, when the version string
      // cannot be parsed.
      if ((tempStr = validateClusterNodesArg(clusterNodes, versionStr)) != null) {
        retVal = buildErrString(retVal, tempStr);
      }
    }

    // Checked for every base type, so a bad -client name is reported even when the base type was
    // also wrong.
    if ((tempStr = validateClientName()) != null) {
      retVal = buildErrString(retVal, tempStr);
    }

    if (retVal != null && retVal.length() != 0) {
      throw new GHValidationException(retVal.toString());
    }

  }

  /**
   * Returns null when no -client is given or the name is well formed, and 1586 otherwise.
   */
  private String validateClientName() {
    String client = m_args.get(GridHomeOption.CLIENT.toString());

    String errorMsgStr = null;

    if (null != client) {
      Trace.out("Client supplied is " + client);
      // A letter followed by up to 14 letters, digits or hyphens, so 1 to 15 characters in all.
      // For example, "c1-a" passes, while "1abc" and any 16-character name fail.
      String patternString = "[a-zA-Z][a-zA-Z\\d-]{0,14}";
      Pattern p = Pattern.compile(patternString);
      Matcher m = p.matcher(client);

      // matches() requires the whole name to fit the pattern; a valid prefix alone is not enough.
      boolean validClient = m.matches();

      if (!validClient) {
        errorMsgStr = m_msgBndl.getMessage("1586", true, client);
      }
    }

    return errorMsgStr;
  }

  public void preNodeAddVal(ProgressListener plsnr) throws GHValidationException {
  }

  public void postNodeAddVal(ProgressListener plsnr) throws GHValidationException {
  }

  /**
   * Two forms are accepted. "image:relative/path" names a template inside an image. A path with no
   * colon names a file that must exist on the target nodes. Returns null or a message.
   */
  private String isValiddbtmpl(String dbtmplPath, RemoteUserInfo uinfo) {
    Trace.out("Validating db template path...." + m_params.toString());
    if (dbtmplPath.contains(":")) {
      String[] tmpArray = dbtmplPath.split(":");
      // Exactly one colon is allowed. For example, "img1:tmpl/a.dbc" splits into "img1" and
      // "tmpl/a.dbc", while "a:b:c" gives 1217. "img1:" splits into one part, since trailing empty
      // strings are dropped, and also gives 1217.
      if (tmpArray.length != 2) {
        return m_msgBndl.getMessage("1217", true, dbtmplPath);
      }

      // TMPL_IMG_COMP must be set for the colon form; "FALSE" refuses the request with 1220,
      // naming the image part.
      String isImgComplete = m_params.get(InternalParameter.TMPL_IMG_COMP.toString());
      if (isImgComplete.equals("FALSE")) {
        return m_msgBndl.getMessage("1220", true, tmpArray[0]);
      } else {
        String tmplImgPath = m_params.get(InternalParameter.TMPL_IMG_PATH.toString());

        Trace.out("Image Home path: " + tmplImgPath);

        // The relative part is joined to the image home path TMPL_IMG_PATH, found elsewhere, to
        // give the full template path checked below.
        String tmplpath = tmplImgPath + File.separator + tmpArray[1];

        // On GHS the file is tested on this server's own file system. On GHC the answer comes from
        // IS_VALID_TMPL_PATH, which must then be present.
        if (m_ghConType == GHOperationCommonImpl.ContainerType.GHS) {
          Trace.out("Container type is GHS...");

          File tmplFile = new File(tmplpath);

          if (!tmplFile.exists()) {
            Trace.out("Template file path " + tmplpath + " does not exist");
            return m_msgBndl.getMessage("1222", true, tmplpath);
          }
        } else {
          Trace.out("Container type is GHC...");
          String isValiddbtmplPath = m_params.get(InternalParameter.IS_VALID_TMPL_PATH.toString());
          Trace.out("Is valid template path at GHC....." + isValiddbtmplPath);
          if (isValiddbtmplPath.equals("FALSE")) {
            Trace.out("Template file path " + tmplpath + " does not exist");
            return m_msgBndl.getMessage("1222", true, tmplpath);
          } else {
            return null;
          }
        }

      }

    } else {
      //checking if template file present on grid home cluster
      String[] nodeList = null;
      try {

        // -node picks the nodes if given. Otherwise hub nodes are used on a flex cluster and
        // active nodes elsewhere.
        String nodeListStr = m_args.get(GridHomeOption.NODE.toString());
        if (nodeListStr == null) {
          if (m_isBigCluster) {
            nodeList = new ClusterUtil().getHUBNodes();
          } else {
            nodeList = new ClusterUtil().getActiveNodes();
          }
        } else {
          nodeList = nodeListStr.split(",");
        }
        // Without remote credentials, one cluster command checks the path on all nodes; it throws
        // to report missing or failing nodes. With credentials, each node is asked separately and
        // the missing ones are listed in 1223.
        if(uinfo == null) {
          ClusterCmd clusterCmd = new ClusterCmd();
          clusterCmd.pathExists(nodeList, dbtmplPath, 2);
        }
        else{
          RemoteFactory rFact = RemoteFactory.getInstance();
          List<String> errNodes = new ArrayList<String>();
          for(String node : nodeList){
          if(!rFact.isFileExists(dbtmplPath, node, uinfo))
              errNodes.add(node);
          }
          if(errNodes.isEmpty() )
            return null;
          return  m_msgBndl.getMessage("1223", true, dbtmplPath, BaseOperationImpl.list2String(errNodes));
        }
      }
      catch (InvalidArgsException | ExecException e) {
        Trace.out("%s exception while checking for template path", e.getClass());
        return e.getMessage();
      }
      catch (oracle.ops.mgmt.cluster.ClusterException ce) {
        Trace.out("cluster exception while checking for template file existence for node " + nodeList[0]);
        // Got unexpected error,
        StringBuilder sb = new StringBuilder(m_msgBndl.getMessage(
            "1223",
            true,
            dbtmplPath,
            arrToString(nodeList)));
        sb.append(LSEP + ce.getMessage());

        return sb.toString();
      }

      catch (ClusterOperationException coe) {
        StringBuilder failNodes = null;
        StringBuilder failMsg = null;
        StringBuilder errorNodes = null;
        StringBuilder errMsg = null;
        StringBuilder finalErrMsg = null;
        Trace.out("clusteroperation exception while checking template file existence for node " + arrToString(nodeList));
        for (int i = 0; i < nodeList.length; i++) {
          try {

            // Status 1 means the file is missing on that node (1223). Status 2 means the check
            // itself failed there (1262). Both groups are reported in one returned text, each
            // followed by its per-node messages.
            int status = coe.getStatus(nodeList[i]);
            Trace.out("path check on node " + nodeList[i]);
            Trace.out("path check status is " + status);

            if (1 == status) {
              // path doesn't exist, Mention this and continue with next node
              Trace.out("Path doesn't exist on node" + nodeList[i]);
              if (failNodes == null)
                failNodes = new StringBuilder(nodeList[i]);
              else
                failNodes.append("," + nodeList[i]);
              String errorMsg = coe.getErrorMessage(nodeList[i]);
              if (errorMsg != null) {
                if (failMsg == null)
                  failMsg = new StringBuilder(errorMsg);
                else
                  failMsg.append(LSEP + errorMsg);
              }
            }
            if (2 == status) {
              // errro occured.
              Trace.out("Error while executing the command node" + nodeList[i]);
              if (errorNodes == null)
                errorNodes = new StringBuilder(nodeList[i]);
              else
                errorNodes.append("," + nodeList[i]);
              String errorMsg = coe.getException(nodeList[i]).getMessage();
              if (errorMsg != null) {
                if (errMsg == null)
                  errMsg = new StringBuilder(errorMsg);
                else
                  errMsg.append(LSEP + errorMsg);
              }
            }

          } catch (NoSuchNodeException ns) {
            Trace.out("\n UNEXPECTED::: \n" + ns);
          }
        }
        if (failNodes != null) {
          Trace.out("path check failed on nodes " + failNodes.toString());

          Object[] msgArgs = { dbtmplPath, failNodes.toString() };
          finalErrMsg = new StringBuilder(m_msgBndl.getMessage("1223", true, msgArgs));
          finalErrMsg.append(failMsg != null ? (LSEP + failMsg.toString()) : "");
        }
        if (errorNodes != null) {
          Trace.out("erorr exists while checking for path on nodes " + errorNodes.toString());
          Object[] msgArgs = { dbtmplPath, errorNodes.toString() };
          if (finalErrMsg == null) {
            finalErrMsg = new StringBuilder(m_msgBndl.getMessage("1262", true, msgArgs));
          } else {
            finalErrMsg.append(LSEP + m_msgBndl.getMessage("1262", true, msgArgs));
          }
          finalErrMsg.append(errMsg != null ? (LSEP + errMsg.toString()) : "");
        }
        return (finalErrMsg != null ? finalErrMsg.toString() : null);
      }

      catch (ClusterUtilException cue) {
        Trace.out("clusterutil exception while checking for mount path");

        // Got unexpected error,
        return cue.getMessage();
      }
    }

    return null;

  }

  /**
   * Runs the helper's CVU check through the superuser command on the local node, as the given
   * user, for all active nodes. Returns null on success or warning, and 1260 for the working copy
   * on failure.
   */
  private String cvuValidation(String ohomepath, String oracleBase, EnumMap<OracleGroupsEnum, String> dbGroups, String wcName, String user, ProgressListener plsnr) {

    String verStr = m_params.get(InternalParameter.DBSW_VER.toString());
    String retVal = null;
    Trace.out("wcName is "+wcName);
    Trace.out("cvu version is"+verStr);
    // DBSW_VER must have at least two dot-separated parts; only the first two are used. For
    // example, "12.1.0.2.0" gives cvuver "12.1".
    String[] ver = verStr.split("\\.");
    Trace.out("ver length is "+ver.length);
    String cvuver = ver[0] + '.' + ver[1];
    Trace.out("cvu version after split is"+cvuver);
    String oracleGroupsStr = null;
    Trace.out("dbGroups "+dbGroups);
    if ((dbGroups != null) && (!dbGroups.isEmpty())) {
      // Seven slots in a fixed order: OSDBA, OSOPER, OSASM, OSBACKUP, OSDG, OSKM, OSRAC. A group
      // that is not set stays an empty string, so the groups after it keep their positions.
      String[] oracleGroups = new String[7];
      for (int i = 0; i < 7; i++)
        oracleGroups[i] = "";
      if (dbGroups.containsKey(OracleGroupsEnum.OSDBA)) {
        oracleGroups[0] = dbGroups.get(OracleGroupsEnum.OSDBA);
        Trace.out("OSDBA GROUP: " + oracleGroups[0]);
      }
      if (dbGroups.containsKey(OracleGroupsEnum.OSOPER)) {
        oracleGroups[1] = dbGroups.get(OracleGroupsEnum.OSOPER);
        Trace.out("OSOPER GROUP: " + oracleGroups[1]);
      }
      if (dbGroups.containsKey(OracleGroupsEnum.OSASM)) {
        oracleGroups[2] = dbGroups.get(OracleGroupsEnum.OSASM);
        Trace.out("OSASM GROUP: " + oracleGroups[2]);
      }
      if (dbGroups.containsKey(OracleGroupsEnum.OSBACKUP)) {
        oracleGroups[3] = dbGroups.get(OracleGroupsEnum.OSBACKUP);
        Trace.out("OSBACKUP GROUP: " + oracleGroups[3]);
      }
      if (dbGroups.containsKey(OracleGroupsEnum.OSDG)) {
        oracleGroups[4] = dbGroups.get(OracleGroupsEnum.OSDG);
        Trace.out("OSDG GROUP: " + oracleGroups[4]);
      }
      if (dbGroups.containsKey(OracleGroupsEnum.OSKM)) {
        oracleGroups[5] = dbGroups.get(OracleGroupsEnum.OSKM);
        Trace.out("OSKM GROUP: " + oracleGroups[5]);
      }
      if (dbGroups.containsKey(OracleGroupsEnum.OSRAC)) {
        oracleGroups[6] = dbGroups.get(OracleGroupsEnum.OSRAC);
        Trace.out("OSRAC GROUP: " + oracleGroups[6]);
      }
      oracleGroupsStr = oracle.cluster.impl.util.Utils.strArrToList(oracleGroups);
    }

    try {
      // get node list
      String[] nodeList = (new ClusterUtil()).getActiveNodes();

      List<String> runNodes = new ArrayList<String>();
      String localNode = (new Util()).getLocalHostName();
      runNodes.add(localNode);

      // Six positional arguments: action, CVU version, comma-joined nodes, home path, base path
      // and groups. A missing path or base is sent as the literal string "null" so the positions
      // stay fixed.
      String[] args = new String[6];
      args[0] = "checkdbinst";
      args[1] = cvuver;
      args[2] = oracle.ops.util.Utils.getString(nodeList, ",");
      if (ohomepath != null) {
        Trace.out("ohomepath is " + ohomepath);
        args[3] = ohomepath;
      } else {
        args[3] = "null";
      }
      if (oracleBase != null) {
        Trace.out("oracleBase is " + oracleBase);
        args[4] = oracleBase;
      } else {
        args[4] = "null";
      }
      if (oracleGroupsStr != null) {
        Trace.out("OracleGroups are " + oracleGroupsStr);
        args[5] = oracleGroupsStr;

      } else {
        args[5] = "2d7428a6b58c406";

      }
      Trace.out("local node is " + localNode);

      SuperUserCmd sCmd = new SuperUserCmd();
      Map<String, AdminResult> result = sCmd.submit(user, runNodes, "GH_SRVMHELPER", args, (ProgressListener) null, true, false);

      int status = (result.get(localNode)).getStatus();
      Trace.out("Status of cvu check is " + status);
      // Status 2 with a listener counts as warnings: they are taken from the message text and
      // written to the listener, and the check passes.
      if ((status == 2) && (null != plsnr)) {
        String[] output = oracle.ops.util.Utils.getStringArray((result.get(localNode)).getMsg(), LSEP);
        plsnr.write(oracle.ops.util.Utils.getString(HelperUtil.fetchWarning(output),LSEP));
      } else {
        // Any other non-zero status fails with 1260 only when the helper returned output; a
        // non-zero status with null output passes.
        List<String> output = (result.get(localNode)).getOutput();
        if (status != 0) {
          if (output != null) {
            String[] msgArgs = { wcName };
            return m_msgBndl.getMessage("1260", true, msgArgs);
          }
        }
      }
      Trace.out("CVU checks for provisioning completed ");

    } catch (UtilException | ClusterUtilException | AdminHelperException | NotExistsException e) {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      String err = m_msgBndl.getMessage("1260", true, new String[]{wcName});
      return err + LSEP + e.getMessage();
    } catch (SoftwareModuleException e) {
      Trace.out("SoftwareModuleException: %s", e.getMessage());
      String err = m_msgBndl.getMessage("1260", true, new String[]{wcName});
      return err + LSEP + e.getMessage();
    }

    return retVal;
  }

  /**
   * For databases older than 11.2: returns 1264 naming every pool option given. With no pool
   * options, it rejects only dbtype RACOneNode (1310).
   */
  private String checkIncompatibleOptionsForPre112() {
    String retVal = null;

    String srvPool = m_args.get(GridHomeOption.SERVERPOOL.toString());
    String pqPool = m_args.get(GridHomeOption.PQPOOL.toString());
    String newPQPool = m_args.get(GridHomeOption.NEWPQPOOL.toString());
    String newPool = m_args.get(GridHomeOption.NEWPOOL.toString());
    String dbType = m_args.get(GridHomeOption.DBTYPE.toString());
    if (srvPool == null && pqPool == null && newPQPool == null && newPool == null) {
      if (dbType != null) {
        try {
          DatabaseType dbTypeEnum = DatabaseType.getEnumMember(dbType);
          if (dbTypeEnum == DatabaseType.RACOneNode) {
            retVal = m_msgBndl.getMessage("1310", true);
          }
        } catch (EnumConstNotFoundException e) {
          Trace.out("EnumConstNotFoundException: " + e.getMessage());
          retVal = e.getMessage();
        }

      }
      return retVal;
    }

    // Each given option is written as '-' plus its name in single quotes, joined by ", ", in this
    // order: serverpool, pqpool, newpqpool, newpool.
    StringBuilder optionMsg = null;
    if (srvPool != null) {
      optionMsg = new StringBuilder("'-" + GridHomeOption.SERVERPOOL.toString() + "'");
    }
    if (pqPool != null) {
      if (optionMsg == null) {
        optionMsg = new StringBuilder("'-" + GridHomeOption.PQPOOL.toString() + "'");
      } else {
        optionMsg.append(", " + "'-" + GridHomeOption.PQPOOL.toString() + "'");
      }
    }
    if (newPQPool != null) {
      if (optionMsg == null) {
        optionMsg = new StringBuilder("'-" + GridHomeOption.NEWPQPOOL.toString() + "'");
      } else {
        optionMsg.append(", " + "'-" + GridHomeOption.NEWPQPOOL.toString() + "'");
      }
    }
    if (newPool != null) {
      if (optionMsg == null) {
        optionMsg = new StringBuilder("'-" + GridHomeOption.NEWPOOL.toString() + "'");
      } else {
        optionMsg.append(", " + "'-" + GridHomeOption.NEWPOOL.toString() + "'");
      }
    }
    String[] msgArgs = { optionMsg.toString() };
    retVal = m_msgBndl.getMessage("1264", true, msgArgs);
    return retVal;
  }

  /**
   * First applies the pre-11.2 option limits. Then, for "add workingcopy", "move database" and
   * "upgrade database" without NEWWORKINGCOPY, it works out the storage type and checks it against
   * the version and the flex cluster layout.
   */
  private String isValidProv(String verStr, String stTypeStr) {
    String retVal = null;

    String srvPool = m_args.get(GridHomeOption.SERVERPOOL.toString());
    String pqPool = m_args.get(GridHomeOption.PQPOOL.toString());
    String newPQPool = m_args.get(GridHomeOption.NEWPQPOOL.toString());
    String newPool = m_args.get(GridHomeOption.NEWPOOL.toString());
    String pwcName = m_args.get(GridHomeOption.NEWWORKINGCOPY.toString());
    String path = m_args.get(GridHomeOption.PATH.toString());
    String target = m_args.get(GridHomeOption.TARGET_CLUSTER_TYPE.toString());

    String noun = m_params.get(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
    String verb = m_params.get(InternalParameter.RHPCTL_CMDLINE_VERB.toString());

    Trace.out("Entering ValidProv check");
    try {
      Version ver = Version.getVersion(verStr);
      Trace.out("Verb "+verb);
      Trace.out("Noun: "+noun);

      if (Version.isPre112(ver)) {
        retVal = checkIncompatibleOptionsForPre112();
      }
      if (retVal != null)
        return retVal;

      // storage checks for add workingcopy, move database and upgrade database
      if (verb != null && noun != null && ((verb.equals("add") && noun.equals("workingcopy")) || (verb.equals("move") && noun.equals("database"))
          || (verb.equals("upgrade") && noun.equals("database"))) && pwcName == null) {
        //Throwing error if storage type is rhp_managed and flex cluster contains leaf nodes
        StorageType stType = StorageType.RHP_MANAGED; // default storage type is RHP_MANAGED
        // The default is RHP_MANAGED, or LOCAL when the target cluster type is STANDALONE. An
        // explicit storage type replaces either default.
        if ((target != null) && (target.equals(TargetType.STANDALONE.toString()))) {
          stType = StorageType.LOCAL; // default storage type is LOCAL for target node type STANDALONE
        }

        if (stTypeStr != null) {
          stType = StorageType.getEnumMember(stTypeStr);
        } else if (m_ghConType == GHOperationCommonImpl.ContainerType.GHC) {
          //depending on the ghc configuration, assign the storage type
          // ghc is configured with disk group and no path given, storage type is managed
          boolean isACFSConfiguredOnGHC = false;
          GridHomeFactory ghFact = GridHomeFactory.getInstance();
          GridHomeClient ghc = ghFact.getGridHomeClient();
          try {
            ghc.diskGroup();
            isACFSConfiguredOnGHC = true;
            Trace.out("GHC is configured with disk group");
          } catch (NotExistsException e) {
            Trace.out("GHC is not configured with disk group");
          } catch (GridHomeClientException e) {
            Trace.out("Grid Home Client Exception: " + e.getMessage());
            return e.getMessage();
          }
          // On GHC with no explicit type, storage is LOCAL unless the client has a disk group and
          // no -path is given. For example, a disk group plus -path still gives LOCAL.
          if (!isACFSConfiguredOnGHC || (isACFSConfiguredOnGHC && path != null)) {
            stType = StorageType.LOCAL;
          }

        } else {
          // a specified path means local storage
          if (path != null) {
            stType = StorageType.LOCAL;
          }
        }
        // Pre-11.2 databases need LOCAL storage (1263) and skip the flex cluster check below.
        if (Version.isPre112(ver)) {
          if (stType != StorageType.LOCAL) {
            return m_msgBndl.getMessage("1263", true);
          } else
            return retVal;
        }

        // With RHP_MANAGED storage on a flex cluster that has RIM nodes, -serverpool or -newpool
        // is refused with 1613. Without pool options the request passes.
        if (m_isBigCluster && stType == StorageType.RHP_MANAGED) {
          String[] nodeList = new ClusterUtil().getRIMNodes();
          if (nodeList != null && nodeList.length > 0) {
            if (srvPool != null || newPool != null) {
              return m_msgBndl.getMessage("1613", true);
            }
          }
        }

      }

    }
    catch (ClusterUtilException e) {
      Trace.out("ClusterUtilException: " + e.getMessage());
      return e.getMessage();
    }
    catch (ConfigurationException ce) {
      Trace.out("Got Coonfiguration Exception " + ce.getMessage());
      return ce.getMessage();
    }
    catch (SoftwareModuleException sme) {
      Trace.out("SoftwareModuleException "+sme.getMessage());
      return sme.getMessage();
    }

    catch (NotExistsException nee){
      Trace.out("Got NotExistsException "+nee.getMessage());
      return nee.getMessage();
    }

    return retVal;
  }

  private String isValidOracleDBforASM(String strVersion, String imgTypeStr, String baseTypeStr) {

    String retVal = null;
    try {
      if (imgTypeStr != null && baseTypeStr != null) {
        if (baseTypeStr.equals(BaseImageType.ORACLEDBSOFTWARE.toString()) ) {
          Version version = Version.getVersion(strVersion);
          if (Version.isPre12102(version)) {
            ASMFactory asmFact = ASMFactory.getInstance();
            if (asmFact.isClientASMMode()) {
              //error ASM not possible for clustered ASM on standalone using pre 12.1.0.2 db software
              retVal = m_msgBndl.getMessage("1281", true);
            }
          }
        }
      }
    }
    catch (ASMException ae) {
      Trace.out("ASMException: " + ae.getMessage());
      retVal = ae.getMessage();
    }
    catch (SoftwareModuleException sme) {
      Trace.out("SoftwareModuleException: " + sme.getMessage());
      retVal = sme.getMessage();
    }
    catch (ConfigurationException ce) {
      Trace.out("Configuration Exception " + ce.getMessage());
      retVal = ce.getMessage();
    }
    return retVal;
  }

  private String isValidPDBandCDB(String cdb, String pdbPrefix, String pdbCount, String verStr, String dbName) {
    String retVal = null;
    Version ver = null;
    // When none of the three options is given, the version string is not parsed at all.
    if (cdb == null && pdbPrefix == null && pdbCount == null) {
      return retVal;
    }

    try {
      ver = Version.getVersion(verStr);
    } catch (ConfigurationException ce) {
      Trace.out("Got Configuration Exception " + ce.getMessage());
      return ce.getMessage();
    }

    if (Version.isPre12101(ver)) {
      retVal = m_msgBndl.getMessage("1285", true, dbName, ver.toString());
    }
    return retVal;
  }

  /** Check if the GHC is configured with a disk group
   *
   * @return true if the GHC is configured with a disk group, false on GHS
   */
  private boolean isACFSConfiguredOnGHC() throws OperationException{

    // Reports whether this GHC has a disk group configured. GHS returns false without a lookup.
    boolean ACFSConfiguredOnGHC = false;
    // on GHS system
    if (m_ghConType == GHOperationCommonImpl.ContainerType.GHS) {
      Trace.out("GHS is always configured with disk groups.");
      return false;
    }
    try {
      GridHomeFactory ghFact = GridHomeFactory.getInstance();
      GridHomeClient ghc = ghFact.getGridHomeClient();
      // diskGroup() is called only for what it throws. NotExistsException means no disk group and
      // gives false; other client errors become OperationException.
      ghc.diskGroup();
      ACFSConfiguredOnGHC = true;
      Trace.out("GHC is configured with disk group");
    } catch (NotExistsException e) {
      Trace.out("GHC is not configured with disk group");
    } catch (GridHomeClientException e) {
      Trace.out("Grid Home Client Exception: " + e.getMessage());
      throw new OperationException(e.getMessage());
    } catch (SoftwareModuleException e) {
      Trace.out("SoftwareModuleException " + e.getMessage());
      throw new OperationException(e.getMessage());
    }
    return ACFSConfiguredOnGHC;
  }

  /**
   * Runs srvctl from the remote CRS home on one node and returns true only for the single-line
   * "running" answer. Execution and argument errors throw, and a composite failure gives false.
   */
  private boolean isValidDGOnRemoteCluster(String diskGroup, String crsHome, String node, RemoteUserInfo uinfo) throws GHValidationException{
    try{
      //remove + from the beginning as given by the user
      if(diskGroup.startsWith("+"))
        diskGroup = diskGroup.substring(1);
      Trace.out("diskGroup: "+diskGroup);
      // One leading '+' is stripped first. For example, "+DATA" becomes "DATA", both in the
      // command and in the expected text.
      String cmd = crsHome+"/bin/srvctl";
      String[] args = new String[]{"status", "diskgroup", "-g", diskGroup};
      String[] env = new String[0];
      RemoteFactory rfact = RemoteFactory.getInstance();
      RemoteArgs remArgs = new RemoteArgs(uinfo);
      ExecCommandNoUserEq execcmd = rfact.getExecCommandNoUserEq(remArgs);
      // The command runs only on the given node, with 120 as the last argument of runCmd.
      Map<String, CommandResult> resultMap = execcmd.runCmd(cmd, args, env, new String[]{node}, 120);
      CommandResult result = resultMap.get(node);
      String[] resultStr = result.getResultString();

      if(resultStr == null)
        return false; //we dont know the output, hence return false
      if(resultStr.length != 1)
        return false;
      //Disk Group DATA is running on <node>
      String expectedSuccStr1 = "Disk Group "+diskGroup+" is running on";
      Trace.out("Expected output: "+expectedSuccStr1);
      Trace.out("Obtained Output: "+resultStr[0]);
      // The output must be exactly one line containing "Disk Group DATA is running on" (for disk
      // group DATA) and the node name. Any other output, including several lines, gives false.
      if(resultStr[0].contains(expectedSuccStr1) && resultStr[0].contains(node))
        return true;
    } catch (ExecException e) {
        Trace.out("ExecException: "+e.getMessage());
        throw new GHValidationException(e);
    }
    catch (InvalidArgsException e) {
        Trace.out("InvalidArgsException: "+e.getMessage());
        throw new GHValidationException(e);
    } catch (CompositeOperationException e){
        Trace.out("CompositeOperationException: "+e.getMessage());
        return false;
    }
    return false;
  }

  /**
   * Returns the active server names of pool poolName on node from crsctl. It returns the raw line
   * when that line starts with "CRS-2615", the exception text on a composite failure, or null when
   * the output is not a single line.
   */
  private String getPoolNodes(String crsHome, String poolName, String node, RemoteUserInfo uinfo) throws GHValidationException{

      RemoteFactory rfact = RemoteFactory.getInstance();
      String cmd = crsHome+"/bin/crsctl";
      // The pool is queried under the "ora." prefix; for example, pool "p1" becomes "ora.p1".
      String[] args = new String[]{"stat", "sp", "ora."+poolName};
      String[] env = new String[0];
      String serverStr = null;
      try{
        RemoteArgs remArgs = new RemoteArgs(uinfo);
        ExecCommandNoUserEq execcmd = rfact.getExecCommandNoUserEq(remArgs);
        Map<String, CommandResult> resultMap = execcmd.runCmd(cmd, args, env, new String[]{node}, 120);
        CommandResult result = resultMap.get(node);
        String[] resultStr = result.getResultString();

        if(resultStr == null)
          return serverStr;
        if(resultStr.length != 1)
          return serverStr;
        String errorStr = "CRS-2615";
        // The "CRS-2615" line is returned unchanged so validPool can recognise it by its prefix.
        if(resultStr[0].startsWith(errorStr)) {
          return resultStr[0];
        }
        // Takes the text after "ACTIVE_SERVERS=" and trims it. For example, "...ACTIVE_SERVERS=n1
        // n2 " gives "n1 n2".
        serverStr =  resultStr[0].split("ACTIVE_SERVERS=")[1].trim();

        Trace.out("serverStr: " + serverStr);
      } catch (ExecException e) {
          Trace.out("ExecException: "+e.getMessage());
          throw new GHValidationException(e);
      }
      catch (InvalidArgsException e) {
          Trace.out("InvalidArgsException: "+e.getMessage());
          throw new GHValidationException(e);
      } catch (CompositeOperationException e){
          Trace.out("CompositeOperationException: "+e.getMessage());
          return e.getMessage();
      }
    return serverStr;
  }

  /** validateSAProv: Standalone provisioning specific validations
   */
  private String validateSAProv(boolean isSA11204Cluster, boolean isSingleNodeProv) throws GHValidationException {
    // Returns the joined messages, or null when no rule is broken. Only a -dbtype that is not a
    // DatabaseType name throws.
    String srvPool = m_args.get(GridHomeOption.SERVERPOOL.toString());
    String newSrvPool = m_args.get(GridHomeOption.NEWPOOL.toString());
    String dbName = m_args.get(GridHomeOption.DBNAME.toString());
    String dbType = m_args.get(GridHomeOption.DBTYPE.toString());
    String nodeListStr = m_args.get(GridHomeOption.NODE.toString());
    String user = m_args.get(GridHomeOption.USER.toString());
    String isAddDBStr = m_params.get(InternalParameter.IS_ADD_DB.toString());
    // Set from IS_ADD_DB; only the exact string "TRUE" marks an add database request.
    boolean isAddDB =  (isAddDBStr != null && isAddDBStr.equals("TRUE"));

    String[] nodeList = null;
    if(nodeListStr != null)
      nodeList = nodeListStr.split(",");
    StringBuffer retVal = null;
    String tempStr = null;
    DatabaseType dbTypeEnum = DatabaseType.RAC;
    String cmd_nodeStr = m_params.get(InternalParameter.IS_CMDLINE_NODE_SET.toString());
    boolean cmd_node = (cmd_nodeStr!=null) && (cmd_nodeStr.equals("TRUE"));

    // -dbtype is parsed only together with -dbname. Otherwise dbTypeEnum keeps its RAC default.
    if (dbName != null && dbType != null) {
      try {
        dbTypeEnum = DatabaseType.getEnumMember(dbType);
      } catch (EnumConstNotFoundException e) {
        throw new GHValidationException(e);
      }
    }

    // The dbtype must be SIDB if it is standalone provisioning
    // serverpool or newpool must not be specified
    // user option must be called with standalone provisioning option
    // above checks are performed with or without addDB option.

    if (!isSA11204Cluster) {
      if (dbType != null && (dbTypeEnum != DatabaseType.SIDB)) {
        Trace.out("Only SIDB Provisioning allowed.");
        String option = "dbtype RAC";
        if(dbTypeEnum == DatabaseType.RACOneNode)
          option = "dbtype RACONENODE";
        // Each rule uses one of two message IDs: 1543 for single-node provisioning and 1480 for
        // standalone provisioning. The offending option text is passed as the message argument.
        if(isSingleNodeProv)
          tempStr = m_msgBndl.getMessage("1543", true, option);
        else
          tempStr = m_msgBndl.getMessage("1480", true, option);
        retVal = buildErrString(retVal, tempStr);
      }

      if(srvPool != null) {
        Trace.out("serverpool option should not be specified");
        if(isSingleNodeProv)
          tempStr = m_msgBndl.getMessage("1543", true, GridHomeOption.SERVERPOOL.toString());
        else
          tempStr = m_msgBndl.getMessage("1480", true, GridHomeOption.SERVERPOOL.toString());
        retVal = buildErrString(retVal, tempStr);
      }

      if(newSrvPool != null) {
        Trace.out("new serverpool option should not be specified");
        if(isSingleNodeProv)
          tempStr = m_msgBndl.getMessage("1543", true, GridHomeOption.NEWPOOL.toString());
        else
          tempStr = m_msgBndl.getMessage("1480", true, GridHomeOption.NEWPOOL.toString());
        retVal = buildErrString(retVal, tempStr);
      }

      // -user is required for standalone provisioning on a target that is not a cluster, but not
      // for single-node provisioning.
      if(user == null && !isSingleNodeProv){
        tempStr = m_msgBndl.getMessage("1569", true);
        retVal = buildErrString(retVal, tempStr);
      }
    }

    // validate cmd option linked to an action

    // if addDB option is specified
    if(isAddDB) {
      Trace.out("Cmd: add database");
      // IS_CMDLINE_NODE_SET tells whether -node was typed on the command line. For add database it
      // is refused unless the target is a remote cluster.
      if(!isSA11204Cluster && cmd_node) {
        //"-node" option should not be specified
        Trace.out("node option should not be specified.");
        if(isSingleNodeProv)
          tempStr = m_msgBndl.getMessage("1543", true, GridHomeOption.NODE.toString());
        else
          tempStr = m_msgBndl.getMessage("1480", true, GridHomeOption.NODE.toString());
        retVal = buildErrString(retVal, tempStr);
      }
    }

    if (retVal != null) {
      return retVal.toString();
    }

    return null;
  }

  /**
   * validateClusterNodesArg - validates cluster_nodes(-clusterNodes) argument against the oracleGrid version supplied
   * @throws GHValidationException
   */

  private String validateClusterNodesArg(String nodesStr, String versionStr) throws GHValidationException {
    // Returns every malformed entry in one text, or null. A version string that cannot be parsed
    // throws GHValidationException.
    StringBuffer retVal = null;
    String tempStr = null;
    String clusterNodes = nodesStr;
    String clusterType = m_params.get(InternalParameter.CLUSTER_TYPE.toString());
    // An empty or missing -clusternodes falls back to the CLUSTER_NODES parameter; if both are
    // missing, nothing is checked.
    if (clusterNodes == null || clusterNodes.length() == 0) {
      clusterNodes = m_params.get(InternalParameter.CLUSTER_NODES.toString());
    }

    if (null != clusterNodes) {
      Trace.out("CLUSTER_NODES : " + clusterNodes);

      // Entries are separated by commas, and each entry is split on ':' into name, VIP part and
      // optional role.
      String[] nodes = clusterNodes.split(",");

      for (String node : nodes) {
        String[] nodeArray = node.split(Character.toString(':'));
        try {
          Trace.out("Cluster type is " + clusterType + " and node is " + node);
          // For 12.2 or later with an APPLICATION cluster, entries must be bare names: "n1" passes
          // and "n1:vip" gives 1527. Before 12c, exactly two parts are needed, for example
          // "n1:n1-vip".
          if (!Version.isPre122(Version.getVersion(versionStr))
              && clusterType != null
              && ClusterType.APPLICATION.toString().equalsIgnoreCase(clusterType)) {
            //No : and no role allowed for cloud application cluster
            if (nodeArray.length > 1 || node.endsWith(Character.toString(':'))) {
              // The check for a trailing ':' is needed because split drops trailing empty strings,
              // so "n1:" would otherwise look like the bare name "n1".
              tempStr = m_msgBndl.getMessage("1527", true, node);
              retVal = buildErrString(retVal, tempStr);
              continue;
            }
          } else if (Version.isPre12c(Version.getVersion(versionStr))) {
            //only one : required for pre 12.1 databses
            if (nodeArray.length != 2 || node.endsWith(Character.toString(':'))) {
              tempStr = m_msgBndl.getMessage("1527", true, node);
              retVal = buildErrString(retVal, tempStr);
              continue;
            }
          } else {
            // From 12c on, outside application clusters, entries need two or three parts. For
            // example, "n1" gives 1668, while "n1:vip" and "n1:vip:LEAF" pass.
            if (nodeArray.length < 2 || nodeArray.length > 3 || node.endsWith(Character.toString(':'))) {
              tempStr = m_msgBndl.getMessage("1668", true, node);
              retVal = buildErrString(retVal, tempStr);
              continue;
            }
            // The third part must be HUB or LEAF, ignoring case. For example, "n1:vip:hub" passes
            // and "n1:vip:X" gives 1526.
            if (nodeArray.length > 2 && (!nodeArray[2].equalsIgnoreCase("HUB")
                && !nodeArray[2].equalsIgnoreCase("LEAF"))) {
              tempStr = m_msgBndl.getMessage("1526", true,
                  nodeArray[2]);
              retVal = buildErrString(retVal, tempStr);
              continue;
            }
          }
        } catch (ConfigurationException e) {
          Trace.out("Configuration exception thrown :" + e.getMessage());
          throw new GHValidationException(e);
        }
      }
    }

    if (null != retVal) {
      return retVal.toString();

    }

    return null;

  }

  /**
   * Checks free space with the superuser helper before the image copy. A null path throws 1069 at
   * once.
   */
  public void checkEnoughSpace(String path) throws GHValidationException {
    String imgSizeStr = m_params.get(InternalParameter.IMAGE_SIZE.toString());
    String clusternodesStr = m_params.get(InternalParameter.CLUSTERNODES.toString());
    String user = m_args.get(GridHomeOption.USER.toString());
    if (path == null) {
      throw new GHValidationException(m_msgBndl.getMessage("1069", true, "checkEnoughSpace-pathNull"));
    }
    if (user == null) {
      user = m_params.get(InternalParameter.USERNAME.toString());
    }
    Trace.out("Check for enuogh space before copy");
    // The check runs only when both IMAGE_SIZE and CLUSTERNODES are set; otherwise the method
    // returns without checking.
    if (imgSizeStr != null && clusternodesStr != null) {
      Trace.out("Check if " + imgSizeStr + "  is available in the file path " + path);
      try {
        String crsHome = (new Util()).getCRSHome();
        List<String> runNodes = new ArrayList<String>();
        String localNode = (new Util()).getLocalHostName();
        runNodes.add(localNode);
        // Five positional arguments: action, CRS home, node list, path and image size as given in
        // IMAGE_SIZE.
        String[] args = new String[5];
        args[0] = "checkEnoughSpace";
        args[1] = crsHome;
        args[2] = clusternodesStr;
        args[3] = path;
        args[4] = imgSizeStr;
        SuperUserCmd sCmd = new SuperUserCmd();
        // The returned result map is not read, so this method fails only when the helper call or
        // the host and home lookups throw.
        sCmd.submit(user, runNodes, "GH_SRVMHELPER", args);
      } catch (SoftwareModuleException | UtilException | NotExistsException e) {
        Trace.out("admin helper exception while checking for sufficient space on the filesystem");
        throw new GHValidationException(e);
      }
    }

  }

}
