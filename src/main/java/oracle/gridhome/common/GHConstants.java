/*
 * Holds the shared constants for the gridhome code as fields of one interface. They cover sizes,
 * timeouts and multipliers; the key strings under which state, command-line and persisted entity
 * attributes are stored and read; and separators, file names, relative paths and option strings. A
 * field declared in an interface is implicitly public, static and final, so the modifiers written
 * here add nothing, and callers read a value as GHConstants.NAME or by implementing the interface.
 * Most values are compile-time constants that the compiler copies into each class reading them.
 * The few built from File.separator are instead computed when the interface is first initialized,
 * and they reuse fields declared above them.
 */
package oracle.gridhome.common;

import java.io.File;

/**
 * Defines constants and other string to be used through out GH
 */

public interface GHConstants
{

    /**
     * Declared as double while the sizes below are int, so arithmetic with it stays in floating
     * point; multiplied by HOMESPACE_OVERHEAD_MULTIPLIER it gives 20.0, not an int.
     */
    static final double GH_IMAGE_SIZE               = 10.0;     // 10GB size for a Gold Image
    static final double GH_VOLUME_SIZE              = 50.0;     // 50GB default volume size
    /**
     * As an int compile-time constant its value is inlined into every class that reads it, so a
     * changed number takes effect only in classes compiled again against this interface.
     */
    static final int DEFAULT_VOLUME_SIZE            = 15;       // minimum storage sized used by storagevalidation
    static final int HOMESPACE_OVERHEAD_MULTIPLIER  = 2;        // 2 times the size of ORACLE_HOME required

// ********************
// Use below values as overhead multipliers for limits on
// storage to create on behalf of GH instead of any fixed sizes
// ********************

    static final int DBHOME_OVERHEAD_MULTIPLIER     = 2 ;       // 2 times the size required by DBHOME creation


    /**
     * None of these timeout or interval values carries a unit in its type; only the comment on
     * EXECUTION_TIMEOUT ties one of them to seconds, and each waiting caller applies them itself.
     */
    static final int ROOTSCRIPT_EXECUTION_TIMEOUT   = 6000;      // time to wait for rootscript execution
    static final int EXECUTION_TIMEOUT              = 30000;      // try to wait for a command/script execution for 30 seconds
    /**
     * Shares the value 30000 with EXECUTION_TIMEOUT but is a separate constant, so changing one
     * leaves the other as is; it spans 30000 / 3000 = 10 intervals of SLEEP_INTERVAL_QUERY_GNS.
     */
    static final int MAX_WAIT_FOR_RHPS_ADVERTISE    = 30000;
    static final int SLEEP_INTERVAL_QUERY_GNS       = 3000;      // interval between queries for GNS entries advertised for RHP service
    static final int CHECKPT_VOL_SIZE               = 5;        // 5 GB default checkpoint volume size
    static final String SIZE_TYPE                   = "MB";

    /**
     * String constants like this are interned, but text read back from files, properties or users
     * is not, so comparisons against these values must use equals rather than ==.
     */
    static final String NOT_SPECIFIED               = "NOT_SPECIFIED";
    /**
     * Here the key string equals the constant's own name, the same pattern as GHC_SITE_NAME and
     * the two GNS_ strings below, so renaming the constant while leaving its value would make the
     * two differ.
     */
    static final String GHS_SITE_NAME               = "GHS_SITE_NAME";
    /**
     * System property for GHC site name. Set this property for RHP
     * server to use the supplied name in place of the hosname as GH site.
     */
    static final String GHC_SITE_NAME               = "GHC_SITE_NAME";
    static final String GNS_DISCOVERY_STRING        = "GNS_DISCOVERY_STRING";
    static final String GNS_SUBDOMAIN_STRING        = "GNS_SUBDOMAIN_STRING";
    /**
     * The leading dot is part of the value, so "site" + DATA_FILE_EXT gives "site.xml" with no DOT
     * added.
     */
    static final String DATA_FILE_EXT               = ".xml";

    /**
     * If used with String.split, "@" and "%" match literally because neither is a regex
     * metacharacter, unlike DOT and CKPT_MOVEUPGR_NAME_SEP further down.
     */
    static final String OSUSER_SEP                  = "@";

    static final String XML_STRING_SEP              = "%";


    static final String ROOT_USER                   = "root";
    /**
     * The trailing underscore is included, so "ghc_" + "x" gives "ghc_x" with no separate
     * UNDERSCORE needed.
     */
    static final String USERNAME_PREFIX             = "ghc_";

    /**
     * The lower-camel-case strings from here on act as attribute keys; each must differ from every
     * other key written to the same map or file, since two constants with equal strings would read
     * and overwrite one shared entry.
     */
    static final String GHOP_UID                    = "ghopuid";
    static final String HAVIP_NAME                  = "havipname";

    static final String EXPORT_PATH                 = "expPath";
    static final String DB_NAME                     = "dbname";
    static final String MOUNT_PATH                  = "mntPath";

    static final String USER_NAME                   = "uname";
    static final String SITE_NAME                   = "siteName";
    static final String SITE_VERSION                = "siteVersion";
    static final String SITE_RHPENABLED             = "siteRHPEnabled";
    static final String IMAGE_TYPE                  = "imageType";
    static final String BASE_TYPE                   = "baseType";
    static final String UA_COUNT                    = "uacount";
    static final String USERACTION                  = "useraction";
    static final String BASE_UA_COUNT               = "uabasecount";
    static final String BASE_USERACTION             = "baseuseraction";
    static final String ACE_COUNT                   = "acecount";
    static final String ACE                         = "ace";
    static final String USERACTION_NAME             = "useractionName";

    static final String ISPRE                       = "isPre";
    static final String FORCE                       = "force";
    static final String ONERROR                     = "onerror";
    static final String RUNSCOPE                    = "runscope";
    static final String ACTIONSCRIPT                = "actionScript";
    static final String ACTIONFILE                  = "actionFile";
    static final String OPTYPE                      = "opType";

    static final String CREATOR                     = "creator";
    static final String CREATEDATE                  = "createdate";
    static final String VERSION                     = "version";
    static final String STORED                      = "stored";

    static final String DB_NAMES                    = "dbnames";

// User committed values
    static final String CKPT_STATE                  = "ckptState";
    static final String WC_VER                      = "wcver";
    static final String WC_OBASE                    = "obase";      // working copy as oracle base value returned by install_RH
    static final String ORAINVENTORY                = "oraInventory";
    static final String WC_NODELIST                 = "wcnodelist";
    static final String IS_COMP                     = "isComplete";
    static final String IS_FS_RUNNING               = "isFSRunning";
    static final String IMG_VER                     = "imver";
    static final String GROUPS                      = "groups";

// GIMI - FS Device Name
    static final String IMG_FS_DEV                  = "imFSdev";
    static final String IMG_FS_NAME                 = "imFSname";
    static final String TMPL_PATH                   = "tmplPath";
    /**
     * externally provided storage size
     */
    static final String IMG_SIZE                    = "imgSize";

    /**
     * Only the key is fixed here; the storage type values stored under it are not constrained by
     * this interface.
     */
    static final String STORAGE_TYPE                = "storageType";

    static final String LOCAL_DG                    = "localDG";
    static final String LOCAL_VOL                   = "localVol";
    static final String LOCAL_ACFS                  = "localACFS";
    static final String HOME_SHARED                 = "homeShared";

// local FS existence on private nodes
    static final String LOCAL_SHARED                = "localShared";

    static final String LOCAL_FSEXIST               = "localFSExist";

    static final String LOCAL_LAST_SNAP             = "localLastSnap";

    static final String WORKINGCOPY_EXISTS          = "workingCopyExists";

// Attributes for capabilities

    static final String HOME_PATH                   = "homePath";
    static final String IMAGE_NAME                  = "imageName";
    static final String PLATFORM                    = "platform";
    static final String ID_PATCHES                  = "idPatches";
    static final String NONROLLING_PATCHES          = "nonrollingPatchList";
    static final String IS_DB_EXIST_WC              = "isDbExistOnWC";

// Attributes for Source Home
    static final String SRCHOME_SHARED             = "srcHomeShared";
    static final String SRCHOME_USER                = "srcHomeUser";
    static final String SRCHOME_VER                 = "srcHomeVer";
    static final String SRCHOME_GROUPS              = "srcHomeGroups";
    static final String SRCHOME_CLNODES             = "srcHomeClusterNodes";
    static final String SRCHOME_CLNAME              = "srcHomeClusterName";
    static final String SRCHOME_HUBNODES            = "srcHomeHubNodes";
    static final String SRCHOME_OBASE               = "srcHomeOBase";
    static final String SRCHOME_BUGNUMS             = "srcHomeBugNums";

// Attributes for move DB state
    static final String IMG_BUG_NUMS               = "imgBugNumbers";
    static final String WC_BUG_NUMS                = "wcBugNumbers";


// Command line values
    static final String CL_STORAGE_TYPE             = "cmdLineStorageType";
    static final String STYPE_COMMITTED             = "sTypeCommitted";

    static final String CL_USER                     = "cmdLineUser";
    static final String USER_COMMITTED              = "userCommitted";

    static final String CL_PATH                     = "cmdLinePath";
    static final String PATH_COMMITTED              = "pathCommitted";

    static final String CL_SITE                     = "cmdLineSite";
    static final String SITE_COMMITTED              = "siteCommitted";

    static final String CL_IMAGE                    = "cmdLineImage";
    static final String IMAGE_COMMITTED             = "imageCommitted";

    static final String SNAP_NAME                   = "snapName";

    /**
     * CLUSTER_NODES "clusterNodes" differs from both CLUSTERNODES "CLUSTERNODES" and
     * CAP_S_CLUSTER_NODES "cluster_nodes", and string keys are case-sensitive, so none of them can
     * stand in for another.
     */
    static final String CLUSTER_NODES               = "clusterNodes";
    static final String ALL_CLUSTER_NODES           = "allClusterNodes";
    static final String CLUSTER_NODES_ROLES         = "clusterNodesRoles";
    static final String TARGET                      = "target";

    static final String EXCEPTION_MSGS              = "exceptionMsgs";

    static final String CLUSTER_TYPE                = "clusterType";
    static final String CLUSTER_MODE                = "clusterMode";
    static final String CLUSTER_CLASS               = "clusterClass";

    /**
     * The move keys carry a "moveDBState", "moveDB", "move" or "isMove" prefix in their values,
     * which separates them from the general keys above; a new move key needs a value used nowhere
     * else in this interface.
     */
    static final String MOVE_SRCHOME = "moveDBStateSrcHomePath";
    static final String MOVE_DSTHOME = "moveDBStateDstHomePath";
    static final String MOVE_SRCWC = "moveDBStateSrcWC";
    static final String MOVE_DSTWC = "moveDBStateDstWC";
    static final String MOVE_CLUSTERNAME = "moveDBStateClusterName";
    static final String MOVE_TARGETSITE = "moveDBStateTargetSite";
    //ClusterNodesRoles contains:
    //Source Home Nodes
    //Destination Home Nodes
    //Source and Destination Home Nodes
    static final String MOVE_IS_DBSTATE4DST = "isMoveDBState4Dst";//boolean, whether is called by move upgr -ddb opertion
    static final String MOVE_DBNAMES = "moveDBStateDBNames"; //comma seperated, filelist db names
    static final String MOVE_CURRBATCH  = "moveDBStateCurrBatch";//boolean, flag indicate whether current move run should complete all batches
    /**
     * MOVE_IS_COMPLETE "isMoveComplete" and IS_COMP "isComplete" are different keys, so the
     * general completion flag and the move flag are stored apart.
     */
    static final String MOVE_IS_COMPLETE = "isMoveComplete";
    static final String MOVE_IS_LAST_BATCH = "isMoveLastBatch";
    static final String MOVE_SMARTMOVE = "moveDBIsSmart";
    static final String MOVE_DEFAULTGIMOVE = "moveIsDefaultGIMove";
    static final String MOVE_BUG_NUMS_SAME = "moveBugNumbersSame";
    static final String MOVE_IS_ROLLBACK = "moveIsRollback";
    static final String MOVE_IS_NONROLLING = "moveIsNonrolling";
    static final String MOVE_IS_REVERT = "moveDBIsRevert";

    //attributes from MDS
    static final String MOVE_KEEPLACEMENT = "moveDBStateKeepplacement";
    static final String MOVE_STOPOPTION = "moveDBStateStopOption";
    static final String MOVE_DISCONNECT = "moveDBStateDisconnect";
    static final String MOVE_NOREPLAY = "moveDBStateNoreplay";
    static final String MOVE_DRAINTIME = "moveDBStateDrainTime";
    static final String MOVE_SVC_STATE = "moveDBSingletonSvcState";
    /**
     * Readers and writers find an entry only through the exact string, spelling included, so
     * editing any key value here changes which stored entry every caller reaches.
     */
    static final String MOVE_DB_STATE = "moveDBInitalState";

    /**
     * The value under this key is a count, but its type is not set here; whoever reads it must
     * parse the stored form.
     */
    static final String MOVE_NUM_BATCHES_COMPLETED = "moveNumBatchesCompleted";
    static final String MOVE_IS_NODATAPATCH = "moveNoDataPatch";
    static final String MOVE_COMPLETED_NODES = "moveCompletedNodes";


    /**
     * LOCALNODE_COMMITTED, CLUSTERNODES_COMMITTED and RSPFILE_COMMITTED follow the lower-camel
     * "Committed" naming of the paired keys above but have no cmdLine counterpart in this
     * interface.
     */
    static final String LOCALNODE_COMMITTED         = "localnodeCommitted";

    static final String CLUSTERNODES_COMMITTED      = "clusternodesCommitted";
    static final String RSPFILE_COMMITTED           = "rspfileCommitted";

    static final String EMAIL_ADDRESS               = "email";
    static final String OWNER_EMAIL_ADDRESS         = "ownerEmail";
    static final String CREATOR_EMAIL_ADDRESS       = "creatorEmail";

    static final String SERIES_NAME                 = "series";

    /**
     * The version digits appear only in the constant's name; the stored key is simply
     * "SAClusterName".
     */
    static final String STANDALONE_11204_CLUSTERNAME= "SAClusterName";

    static final String OBASE_COMMITTED             = "obaseCommitted";

    static final String WC_TARGET_TYPE              = "wcTargetType";

    static final String WC_NODE                     = "wcNode";

    // attribute depicting externally modified operation state of a backend provider
    static final String ACTIVE_OPERATION_TABLE      = "activeOperationTable";

    /**
     * Boolean-looking keys such as this one and ISSWONLY hold their value as text, in the same way
     * that TRUE and FALSE below are strings.
     */
    static final String IS_DHCP_ENABLED             = "isDHCPEnabled";
    static final String ISSWONLY                    = "isSWOnly";

    static final String CPLSNR_HOST                 = "cpLsnrHost";
    static final String CPLSNR_PORT                 = "cpLsnrPort";

    static final String AUPATH                      = "aupath";
    static final String AGPATH                      = "agpath";



// *********************************
// Defines common String used through out GridHome
// *********************************

    // shared constants used across multiple classes
    static final String UNDERSCORE                   = "_";
    static final String COMMA                        = ",";
    /**
     * When passed to String.split, "." is a regex that matches any character, and splitting "a.b"
     * on it yields an empty array. Splitting on a literal dot needs Pattern.quote(DOT) or "\\.".
     */
    static final String DOT                          = ".";
    /**
     * Appending ".." to a directory path names its parent only after a separator is placed between
     * them, for example "home" + FWD_SLASH + PARENT_DIR.
     */
    static final String PARENT_DIR                   = "..";
    static final String EQUALS                       = "=";
    static final String SPACE                        = " ";
    static final String DASH                         = "-";


    static final String TCP_NAME                     = "tcp";
    static final String GH_STRING                    = "GH";
    static final String GHS_STRING                   = "GHS";

    /**
     * Both service strings start with a dot, so "host" + GHS_SVC gives "host._OraGhs._tcp" with no
     * DOT added.
     */
    static final String GHS_SVC                      = "._OraGhs._tcp";
    static final String GHC_SVC                      = "._OraGhc._tcp";




    static final String DNS_PREFIX                   = "dns://";
    static final String FWD_SLASH                    = "/";
    static final String SRV_REC_STRING               = "SRV";
    static final String COLON                        = ":";

// property file name where all GH related/config params are stored
    static final String PROP_FILE_PATH               = "/opsm/admin/ghconfig.properties";

// GHC GH_HOME
    static final String GRIDHOME_GHC                 = "GRIDHOME_GHC";

// GHS GH_HOME
    static final String GRIDHOME_GHS                 = "GRIDHOME_GHS";

    static final String HOSTNAME_STR                 = "HOSTNAME";
    static final String PORT_STR                     = "PORT";
    /**
     * Unlike DEFAULT_MNT_PATH "/mnt", this value ends with a slash, so "/tmp/" + "x" gives
     * "/tmp/x" while "/mnt" + "x" gives "/mntx".
     */
    static final String TMPMNT                       = "/tmp/";

    static final String JDK                          = "jdk";
    static final String OUI                          = "oui";
    static final String OPATCH                       = "opatch";
    static final String PRODUCT                      = "product";
    static final String ORADATA                      = "oradata";
    static final String RHPBOOT_DIR                  = "rhpboot";
    /**
     * Boolean.parseBoolean ignores case, so "TRUE" parses to true, but "TRUE".equals("true") is
     * false; text compared against these needs equalsIgnoreCase or the exact casing.
     */
    static final String FALSE                        = "FALSE";
    static final String TRUE                         = "TRUE";
    /**
     * These hold the same strings as CAP_S_ENTITY_WORKINGCOPY and CAP_S_ENTITY_IMAGE, so equals
     * between the pairs is true even though they are separate constants.
     */
    static final String CKPT_OP_WC                   = "WORKINGCOPY";
    static final String CKPT_OP_IMAGE                = "IMAGE";
    /**
     * "+" is a regex quantifier, so String.split("+") throws PatternSyntaxException; splitting on
     * this separator needs Pattern.quote or "\\+".
     */
    static final String CKPT_MOVEUPGR_NAME_SEP             = "+";

    // Key for accessing DB names value from MultiValueMap
    static final String DBLIST                       = "DBLIST";
    static final String CLUSTERNODES                 = "CLUSTERNODES";

    // generic os user to be used to perform certain operations defined by internal user
    static final String USER_NAME_INTERNAL           = "internal-user";

// Commonly used strings in path names
    static final String DEFAULT_MNT_PATH                  = "/mnt";
    static final String IM_NAME_PREFIX                    = "i";
    static final String WC_NAME_PREFIX                    = "w";
    static final String DEFAULT_MNT_TYPE                  =  "rw";
    static final String CANCEL_OP_STATE                   = "cancelOpState";

    static final String IMAGES_PATH                       = "images";
    /**
     * File.separator is not a compile-time constant, so this value is computed at interface
     * initialization and is not inlined. It gives ".ACFS/snaps" where the separator is "/" and
     * ".ACFS\snaps" where it is "\".
     */
    static final String SNAPSHOT_PATH                     = ".ACFS" + File.separator + "snaps";

    /**
     * GH_DBCA and GH_DBUA equal ROLE_PREFIX + "DBCA" and ROLE_PREFIX + "DBUA"; GH_ADDNODE uses
     * mixed case "GH_Addnode", so a case-sensitive match needs that exact form.
     */
    static final String ROLE_PREFIX                       = "GH_";
    static final String GH_DBCA                           = "GH_DBCA";
    static final String GH_DBUA                           = "GH_DBUA";
    static final String GH_ADDNODE                        = "GH_Addnode";
    /**
     * A relative path written with literal "/", meant to be joined under a home directory, with a
     * separator added by the caller.
     */
    static final String OHOME_PROP_PATH                   = "inventory/ContentsXML/oraclehomeproperties.xml";
    static final String ARU_ID                            = "ARU_ID";
    static final String IS_VALID_DB_TMPL_PATH             = "isValiddbTmplPath";

    /**
     * The first three exclude-list paths begin with "/" and join to a home by concatenation;
     * EXCLUDE_LIST_FILE_MERGE + EXCLUDE_LIST_FILE_SUFFIX gives "install_merge.excl".
     */
    static final String EXCLUDE_LIST_FILE_102             = "/install/install.excl";
    static final String EXCLUDE_LIST_FILE_GI              = "/crs/install/install.excl";
    static final String EXCLUDE_LIST_FILE_RHP             = "/crs/install/install_gi.excl";
    static final String EXCLUDE_LIST_FILE_MERGE           = "install_merge";
    static final String EXCLUDE_LIST_FILE_SUFFIX          = ".excl";
    /**
     * The leading and trailing spaces are part of each option, so "x" + OPTION_SILENT + "y" reads
     * "x -silent y"; trimming them would run the tokens together.
     */
    static final String OPTION_SILENT                     = " -silent ";
    static final String OPTION_RESPONSEFILE               = " -responseFile ";
    static final String OPTION_EXEC_CONFIGTOOL            = " -executeConfigTools ";
    /**
     * Unlike the options above, this value carries no surrounding spaces, so the caller has to add
     * its own spacing.
     */
    static final String GH_CREATED_SRVCTL                 = "-gh";

    static final String TNSNAMES_FILE                     = "tnsnames.ora";
    static final String TNSNAMES_FILE_DIR                 = File.separator + "network" + File.separator + "admin";
    /**
     * Keep TNSNAMES_FILE_DIR declared above the three _PATH fields. They reference it by qualified
     * name, so the compiler would accept a later declaration, but the field would still be null
     * during initialization and the path would begin with "null". Here it gives
     * "/network/admin/tnsnames.ora" where the separator is "/".
     */
    static final String TNSNAMES_FILE_PATH                = GHConstants.TNSNAMES_FILE_DIR + File.separator + GHConstants.TNSNAMES_FILE;

    static final String LISTENER_FILE                     = "listener.ora";
    /**
     * Built the same way at initialization: "/network/admin/listener.ora" where the separator is
     * "/".
     */
    static final String LISTENER_FILE_PATH                = GHConstants.TNSNAMES_FILE_DIR + File.separator + GHConstants.LISTENER_FILE;

    static final String SQLNET_FILE                       = "sqlnet.ora";
    /**
     * Likewise "/network/admin/sqlnet.ora"; all three paths start with a separator, so they join
     * to a home path by concatenation.
     */
    static final String SQLNET_FILE_PATH                  = GHConstants.TNSNAMES_FILE_DIR + File.separator + GHConstants.SQLNET_FILE;
    /**
     * Prefix and suffix bracket a name: "fileList" + "x" + ".data" gives "fileListx.data", since
     * neither adds a separator.
     */
    static final String FILELIST_PREFIX                   = "fileList";
    static final String FILELIST_SUFFIX                   = ".data";
    static final String PREREQ_BUGS_UPG_GI_11_2_0_4_TO_12_2 = "17617807";

    static final String ORACLE                            = "oracle";
    static final String CRSD                              = "crsd.bin";
    static final String BIN_DIR                           = "bin";
    static final String DBUA_EXEC                         = "dbua";
    /**
     * The values starting with "/" join to a home by concatenation, while BIN_DIR, DBUA_EXEC,
     * CRSD, ROOTSH and ORAROOTSH are bare names that need a separator added.
     */
    static final String RHPPROV                           = "/crs/install/rhpdata";
    static final String ROOTSH                            = "root.sh";
    static final String ORAROOTSH                         = "orainstRoot.sh";
    static final String RHPTMP                            = "rhptemp";
    static final String RHPHELPER_FILE                    = "/srvm/admin/rhphelper";
    static final String RHPHELPER12102_JAR                = "/jlib/rhphelper12102.jar";
    static final String RHPHELPER122_JAR                  = "/jlib/rhphelper122.jar";
    static final String RHPHELPER112_JAR                  = "/jlib/rhphelper112.jar";

    /***
     * Constants for RHP capabilities
     */
    static final String BUSY                         = "busy";
    static final String DOMAIN                       = "DOMAIN";
    static final String MEMBERDB                     = "MEMBERDB";
    static final String MEMBERAPP                    = "MEMBERAPP";
    static final String FLEX                         = "FLEX";
    static final String STANDARD                     = "STANDARD";
    static final String MEMBER                       = "MEMBER";
    static final String APPLICATION                  = "APPLICATION";
    static final String STANDALONE                   = "STANDALONE";
    /**
     * Adding a char to a String appends the character itself, not its numeric code, so this value
     * is "STANDALONE$".
     */
    static final String STANDALONE_SITE              = "STANDALONE" + '$';

    /**
     * Like TRUE and FALSE, these are uppercase strings, so only an exact-case or equalsIgnoreCase
     * comparison matches "yes" or "no".
     */
    static final String YES                         = "YES";
    static final String NO                          = "NO";

    static final String NODELIST                    = "node";
    /**
     * Holds the same string as RHPBOOT_DIR; the two are separate constants, so changing one does
     * not change the other.
     */
    static final String RHPBOOT                     = "rhpboot";

    static final String RHPS_TO_RHPS                = "RHPS_TO_RHPS";
    static final String RHPS_TO_RHPC                = "RHPS_TO_RHPC";
    static final String RHPC_TO_RHPC                = "RHPC_TO_RHPC";
    static final String RHPC_12102                  = "RHPC_12102";
    static final String SNP_TYPE                    = "SNP_TYPE";


    /***
     * Constants for Persistence
     */
    static final String SINGLE                       = "SINGLE";
    static final String BY_PATH_NODE                 = "fetch_by_homePath_nodeName";
    /**
     * The lowercase "gridhome" differs from DOMAIN "DOMAIN", so the two never compare equal.
     */
    static final String RHP_DEFAULT_DOMAIN           = "gridhome";

    /***
     * Client ASM Storage option
     */
    static final String ASMCLIENT_STORAGE_OPT        = "CLIENT_ASM_STORAGE";

    /***
     * Persistence tags
     */
    // entity type codes
    static final String CAP_S_ENTITY_IMAGE             = "IMAGE";
    static final String CAP_S_ENTITY_SERIES            = "SERIES";
    static final String CAP_S_ENTITY_WORKINGCOPY       = "WORKINGCOPY";


    // image attributes
    static final String CAP_S_ENTITY_TYPE             = "entity_type";
    static final String CAP_S_IMAGE_NAME              = "image_name";
    static final String CAP_S_OWNER                   = "owner";
    static final String CAP_S_SITE                    = "site";
    static final String CAP_S_PARENT_IMAGE            = "parent_image";
    static final String CAP_S_SOFTWARE_HOME_PATH      = "software_home_path";
    static final String CAP_S_IMAGE_STATE             = "image_state";
    static final String CAP_S_IMAGE_SIZE              = "image_size";
    static final String CAP_S_IMAGE_TYPE              = "image_type";
    static final String CAP_S_IMAGE_VERSION           = "image_version";
    static final String CAP_S_IMAGE_GROUPS            = "image_groups";
    static final String CAP_S_IMAGE_PLATFORM          = "image_platform";
    static final String CAP_S_PATCHES                 = "patches";
    static final String CAP_S_COMPLETE                = "complete";
    static final String CAP_S_ACCESS_CONTROL          = "access_control";

    /**
     * Both values end in the singular "data_file", and callers must match that exact text.
     */
    static final String CAP_S_TEMPLATE_WITH_DATA_FILES        = "template_with_data_file";
    static final String CAP_S_TEMPLATE_WITHOUT_DATA_FILES     = "template_without_data_file";

    // image series attributes
    static final String CAP_S_IMAGE_SERIES            = "image_series";


    // workingcopy attributes
    static final String CAP_S_WORKINGCOPY_NAME        = "workingcopy_name";
    static final String CAP_S_WORKINGCOPY_GROUPS      = "workingcopy_groups";
    static final String CAP_S_STANDALONE              = "standalone";
    static final String CAP_S_STORAGE_TYPE            = "storage_type";
    static final String CAP_S_GOLD_IMAGE_PATH         = "gold_image_path";
    static final String CAP_S_SILVER_IMAGE_PATH       = "silver_image_path";

    static final String CAP_S_ORACLE_BASE             = "oraclebase";
    static final String CAP_S_CONFIGURED_DBS          = "configured_dbs";
    static final String CAP_S_AVAILABLE_PATCHES       = "available_patches";

    static final String CAP_S_CLUSTER_NAME            = "cluster_name";
    static final String CAP_S_CLUSTER_TYPE            = "cluster_type";
    static final String CAP_S_CLUSTER_NODES           = "cluster_nodes";
    static final String CAP_S_PATCHES_DELTA           = "patches_delta";
    static final String CAP_S_BUGNUMS_DELTA           = "bugnums_delta";
    static final String CAP_S_CLUSTER_MODE            = "cluster_mode";
    static final String CAP_S_CLUSTER_CLASS           = "cluster_class";

    static final String CAP_S_IS_SOFTWARE_ONLY        = "is_sw_only";


    /***
     * Command Line and User action XSD attributes
     */
    static final String UA_OPTYPE                     = "RHP_OPTYPE";
    static final String UA_PHASE                      = "RHP_PHASE";
    static final String UA_WORKINGCOPY                = "RHP_WORKINGCOPY";
    static final String UA_CLIENT                     = "RHP_CLIENT";
    static final String UA_PLSNRHOST                  = "RHP_PROGRESSLISTENERHOST";
    static final String UA_PLSNRPORT                  = "RHP_PROGRESSLISTENERPORT";
    static final String UA_IMAGE                      = "RHP_IMAGE";
    static final String UA_IMAGETYPE                  = "RHP_IMAGETYPE";
    static final String UA_USERACTIONDATA             = "RHP_USERACTIONDATA";
    static final String UA_DBNAME                     = "RHP_DBNAME";
    static final String UA_SOURCEWC                   = "RHP_SOURCEWC";
    static final String UA_SOURCEPATH                 = "RHP_SOURCEPATH";
    static final String UA_DESTWC                     = "RHP_DESTINATIONWC";
    static final String UA_DESTPATH                   = "RHP_DESTINATIONPATH";
    static final String UA_VERSION                    = "RHP_VERSION";
    static final String UA_CLI                        = "RHP_CLI";
    static final String UA_PATH                       = "RHP_PATH";
    static final String UA_PATHOWNER                  = "RHP_PATHOWNER";
    static final String UA_STORAGETYPE                = "RHP_STORAGETYPE";
    static final String UA_USER                       = "RHP_USER";
    static final String UA_NODES                      = "RHP_NODES";
    static final String UA_ORACLEBASE                 = "RHP_ORACLEBASE";
    static final String UA_DATAPATCH                  = "RHP_DATAPATCH";
    /**
     * PRE and POST have no "RHP_" prefix and are uppercase, unlike the "isPre" key ISPRE, so each
     * is compared only against its own exact text.
     */
    static final String PRE                           = "PRE";
    static final String POST                          = "POST";
}
