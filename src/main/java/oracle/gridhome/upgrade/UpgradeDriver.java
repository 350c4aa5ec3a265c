/*
 * Command-line driver that moves the grid home server's repository data between schema versions
 * with four commands: export, import, upgrade and upgradeSchema. main parses the arguments and
 * dispatches to doExport, doImport and doUpgrade. Export and import both end in doExpImp, which
 * writes a temporary connect descriptor, creates a database directory object, grants privileges
 * and runs DataPumpUtil against the PDB. doUpgrade loads version-specific repository classes by
 * reflection, opens the old and current repositories, fills the static factory fields from the
 * current one, then calls the copy methods by name in a fixed order. Checked failures become
 * RepositoryException, and main ends through exit with status 0 or 1.
 */
package oracle.gridhome.upgrade;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.StringJoiner;

import oracle.cluster.asm.DiskGroup;
import oracle.cluster.cmdtools.ASMCMDUtil;
import oracle.cluster.cmdtools.CRSCTLUtil;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.DataPumpUtil;
import oracle.cluster.cmdtools.MGMTCAUtil;
import oracle.cluster.cmdtools.SQLPLUSUtil;
import oracle.cluster.cmdtools.SRVCTLUtil;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.install.InstallException;
import oracle.cluster.nodeapps.Listener;
import oracle.cluster.nodeapps.ListenerException;
import oracle.cluster.nodeapps.NodeAppsFactory;
import oracle.cluster.resources.PrCgMsgID;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.AuditException;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.GHSPersistence;
import oracle.gridhome.repository.Holder;
import oracle.gridhome.repository.HolderException;
import oracle.gridhome.repository.HolderFactory;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.PersistenceException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RepositoryFactory;
import oracle.gridhome.repository.RepositoryFactoryException;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.repository12102.Privilege;
import oracle.gridhome.repository12102.Role;
import oracle.gridhome.repository12102.StoreException;
import oracle.gridhome.repository12102.WorkingCopyException;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

/**
 *  UpgradeDriver
 *
 *    DESCRIPTION
 *      Driver class for the import, export, and upgrade options
 */
public class UpgradeDriver
{

  
  /**
   * Factories bound to the current-version repository. They stay null until doUpgrade assigns
   * them, and the copy methods and upgradeACEs12102 read them, so those must run only after that
   * assignment.
   */
  private static ACEFactory aFact = null;
  private static HolderFactory hFact = null;
  private static SiteFactory sFact = null;
  private static RoleFactory rFact = null;
  private static OSUserFactory uFact = null;
  private static ImageFactory iFact = null;
  private static ImageSeriesFactory isFact = null;
  private static WorkingCopyFactory wcFact = null;
  /**
   * Used only by copyImages12102, which looks up image types by name through it instead of
   * converting an enum.
   */
  private static ImageTypeFactory itFact = null;


  /**
   * Prefix for reflective class names. Appending a compact version such as 12102 gives that
   * release's package, oracle.gridhome.repository12102, and appending an empty string gives the
   * current package.
   */
  private static final String PACKAGE = "oracle.gridhome.repository";
  /**
   * Folder under the disk group path that holds the dump. Both the -crshome export and the
   * version-driven import build their path from ResourceLiterals.PLUS, the first disk group each
   * of them reads, PATHSEP and this name.
   */
  private static final String RHP_DMP_DIR = "rhpdata";
  /**
   * Fixed dump name used whenever the dump lives in the disk group rather than at a user-given
   * path.
   */
  private static final String DMP_FILE = "rhprepos.dmp";
  
  /**
   * Bundle for the usage texts only; progress messages come from the PrGrMsgID facility and some
   * errors from the PrGo bundle, each fetched at the call.
   */
  private static final MessageBundle msgBndl = MessageBundle.getMessageBundle(PrCgMsgID.facility);
  /**
   * All user-facing output goes here: usage, progress lines, the shutdown hook's stack traces and
   * the final error message.
   */
  private static final PrintStream m_ps = System.out;


  /**
   * Process entry point. It leaves only through exit, which closes the trace and ends the JVM with
   * 1 on bad usage or on any RepositoryException from a command, and with 0 otherwise.
   */
  public static void main(String[] args) throws RepositoryException {
		
    // Tracing is set up first so that the argument dump below reaches the trace file when tracing
    // is enabled.
    setInternalDebugLevel();

    // printFullUsage ends the process through exit, so args[0] is never read on an empty array.
    if(args.length == 0)
    {
      Trace.out("Missing command");
      printFullUsage();
    }
    
    // Each argument is followed by one space, so export -expfile /tmp/a.dmp is traced as "export
    // -expfile /tmp/a.dmp " with a trailing blank.
    StringBuilder sb = new StringBuilder();
    for(String arg : args) {
      sb.append(arg).append(" ");
    }
    Trace.out("Arguments received: %s", sb.toString());
    
    

    try
    {
      // These final locals have literal initializers, which makes them constants that are allowed
      // as case labels in the string switches below.
      final String EXPORT = "export";
      final String IMPORT = "import";
      final String UPGRADE = "upgrade";
      final String UPGRADE_SCHEMA = "upgradeSchema";
      
      final String CRSHOME_OPT = "-crshome";
      final String EXPFILE_OPT = "-expfile";
      final String FROMVERSION_OPT = "-fromversion";
      final String IMPFILE_OPT = "-impfile";
      
      // A string switch compares with equals, so command names are case sensitive. An unknown
      // command prints the full usage and exits with 1.
      switch(args[0])
      { 
        case EXPORT:
        {
          // Every command takes exactly two more words, an option and its value, as in export
          // -crshome <home>. Any other count prints that command's usage and exits before the
          // option is read.
          if(args.length != 3)
          {
            Trace.out("Unexpected number of arguments: %d", args.length);
            printExpUsage();
          }
          
          String crshome = null;
          String expfile = null;
          
          // Only one of crshome and expfile gets set. doExport picks its mode from whether crshome
          // is null: -expfile leads to the file mode and -crshome to the disk-group mode.
          switch(args[1])
          {
            case CRSHOME_OPT:
              
              crshome = args[2];
              break;
            
            case EXPFILE_OPT:
              
              expfile = args[2];
              break;
            
            default:
            
              // An unknown option prints export usage and exits, so doExport is never called with
              // both values null.
              Trace.out("Invalid option: %s", args[1]);
              printExpUsage();
              break;
          }
          
          doExport(crshome, expfile);

          break;
        }
            
        case IMPORT:
        {
          if(args.length != 3)
          {
            Trace.out("Unexpected number of arguments: %d", args.length);
            printImpUsage();
          }
          
          String fromver = null;
          String impfile = null;
          
          // -fromversion leaves impfile null, and doImport then reads the dump from the server's
          // disk group. -impfile leaves the version null, so doImport takes the version from the
          // CRS home and the dump from the given file.
          switch(args[1])
          {
            case FROMVERSION_OPT:
              
              fromver = args[2];
              break;
            
            case IMPFILE_OPT:
              
              impfile = args[2];
              break;
            
            default:
            
              Trace.out("Invalid option: %s", args[1]);
              printImpUsage();
              break;
          }
          
          doImport(fromver, impfile);

          break;
        }
        
        case UPGRADE:
        {
          
          if(args.length != 3)
          {
            Trace.out("Unexpected number of arguments: %d", args.length);
            printUpgUsage();
          }
          
          // Unlike upgradeSchema, this path passes args[2] to doUpgrade unchanged. The value must
          // therefore already be in the compact form, such as 12102, that doUpgrade appends to
          // package and method names.
          if(!args[1].equals(FROMVERSION_OPT))
          {
            Trace.out("Invalid option: %s", args[1]);
            printUpgUsage();
          }
          
          doUpgrade(args[2]);
          
          break;
        }
        
        case UPGRADE_SCHEMA:
        {
          
          if(args.length != 3)
          {
            Trace.out("Unexpected number of arguments: %d", args.length);
            printUpgUsage();
          }
          
          if(!args[1].equals(FROMVERSION_OPT))
          {
            Trace.out("Invalid option: %s", args[1]);
            printUpgUsage();
          }
          
          // upgradeSchema runs import and then upgrade with one version string, then starts the
          // server. The import loads the old dump into the old version's schema, and the upgrade
          // copies from there into the current schema.
          try
          {
            GridHomeFactory ghFac = GridHomeFactory.getInstance();
            GridHomeServer ghs = ghFac.getGridHomeServer();
            // Version.getVersion parses the dotted text and processVersion compacts it, so
            // 12.1.0.2.0 becomes 12102 for both calls below.
            String ver = processVersion(Version.getVersion(args[2]));
            // Passing a non-null version makes doImport use the disk-group dump location, so the
            // null file is never read.
            doImport(ver, null);
            doUpgrade(ver);
            ghs.start(); // never stopped when checkRHPSOffline is called
            
          }
          catch(NotExistsException e)
          {
            // A server that is not configured is not an error here: the case only traces, breaks,
            // and the process exits with 0.
            Trace.out("No RHPS configured. Nothing to upgrade.");
          }
          catch(AlreadyRunningException e)
          {
            // A server that is already running when start is called is ignored, and the run still
            // exits with 0.
            Trace.out("Ignoring AlreadyRunningException");
          }
          catch(ConfigurationException | GridHomeServerException e)
          {
            Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
            // Configuration and server failures keep only their message when rethrown, and the
            // outer catch reports that message.
            throw new RepositoryException(e.getMessage());
          }
          catch(SoftwareModuleException e)
          {
            Trace.out("SoftwareModuleException: %s", e.getMessage());
            throw new RepositoryException(e.getMessage());
          }
          
          break;
        }
        
        default:
        {
          printFullUsage();
          break;
        }
      }
      
    }
    catch(RepositoryException e)
    {
      // The trace receives the message followed by the full stack, one frame per line. Only the
      // message goes to standard output. A null message gives a stack-only trace entry, and
      // println prints the text null.
      sb = e.getMessage() == null? new StringBuilder() : 
           new StringBuilder(e.getMessage()).append(ResourceLiterals.LINESEP);
      for(StackTraceElement element : e.getStackTrace())
      {
        sb.append(element.toString()).append(ResourceLiterals.LINESEP);
      }
      Trace.out("RepositoryException: %s", sb.toString());

      m_ps.println(e.getMessage());
      Trace.close();
      exit(1);
    }

    // Reached after any command that returned normally, including the no-server case of
    // upgradeSchema.
    exit(0);
  }
  
  /**
   * Prints export purpose, syntax and option help, then exits with 1, so a caller never continues
   * past it.
   */
  private static void printExpUsage()
  {

    m_ps.println(msgBndl.getMessage(PrCgMsgID.EXPORT_PURPOSE, false));
    m_ps.println(msgBndl.getMessage(PrCgMsgID.EXPORT_USAGE, false));
    m_ps.println(msgBndl.getMessage(PrCgMsgID.EXPFILE_OPTION, false));
    
    exit(1);
  }

  /**
   * Import counterpart of printExpUsage. It also ends the process with status 1.
   */
  private static void printImpUsage()
  {
    
    m_ps.println(msgBndl.getMessage(PrCgMsgID.IMPORT_PURPOSE, false));
    m_ps.println(msgBndl.getMessage(PrCgMsgID.IMPORT_USAGE, false));
    m_ps.println(msgBndl.getMessage(PrCgMsgID.IMPFILE_OPTION, false));
    
    exit(1);
  }
  
  /**
   * Shared by upgrade and upgradeSchema. It prints the -fromversion help and exits with 1.
   */
  private static void printUpgUsage()
  {
    
    m_ps.println(msgBndl.getMessage(PrCgMsgID.UPG_PURPOSE, false));
    m_ps.println(msgBndl.getMessage(PrCgMsgID.UPG_USAGE, false));
    m_ps.println(msgBndl.getMessage(PrCgMsgID.FROMVER_OPTION, false));
    
    exit(1);
  }
  
  /**
   * Shows only the export and import syntax lines, then exits with 1. It is used for a missing or
   * unknown command.
   */
  private static void printFullUsage()
  {

    m_ps.println(msgBndl.getMessage(PrCgMsgID.EXPORT_USAGE, false));
    m_ps.println(msgBndl.getMessage(PrCgMsgID.IMPORT_USAGE, false));
    
    exit(1);
  }
  
  /**
   * Exports the repository schema to a dump file. With crshome null, the target is the -expfile
   * path, which must not exist yet; a plain name is placed in the current directory. Otherwise the dump goes to
   * rhprepos.dmp under rhpdata in the first RHP disk group, replacing any earlier dump there.
   */
  private static void doExport(String crshome, String file)
    throws RepositoryException
  {
    
    try
    {
      SRVCTLUtil srvctlUtil;
    
      String fName;
      String fPath;
      
      // Only this -expfile mode checks that the server is offline; the -crshome mode makes no such
      // check.
      if(crshome == null)
      {
        
        // An existing file is rejected before any other step runs, using message 1698 of the PrGo
        // bundle with the file name filled in.
        if(Files.exists(Paths.get(file)))
        {
          Trace.out("File %s already exists", file);
          throw new RepositoryException(
            MessageBundle.getMessageBundle("PrGo").getMessage("1698", true, 
            new Object[]{file}));
        }
        
        checkRHPSOffline();
        
        // The CRS home is read from the local installation, since this mode has no -crshome
        // argument.
        crshome = new Util().getCRSHome();

        srvctlUtil = new SRVCTLUtil(crshome);
        
        // split file into name and path
        int lastFSep = file.lastIndexOf(ResourceLiterals.PATHSEP.toString());
        
        // For example, "/tmp/x/rhp.dmp" gives fName "rhp.dmp" and fPath "/tmp/x". A name without a
        // separator makes lastFSep -1, and fPath is then the current directory.
        fName = file.substring(lastFSep + 1);
        fPath = lastFSep < 0 ? System.getProperty("user.dir") : file.substring(0, lastFSep);
      }
      else
      {
        
        srvctlUtil = new SRVCTLUtil(crshome);

        fName = UpgradeDriver.DMP_FILE;
        // Only the first disk group returned is used, and an empty array raises
        // ArrayIndexOutOfBoundsException. The result has the form PLUS + diskgroup + PATHSEP +
        // rhpdata.
        fPath = ResourceLiterals.PLUS + srvctlUtil.getRHPDiskgroups()[0] + ResourceLiterals.PATHSEP + 
                UpgradeDriver.RHP_DMP_DIR;
        
        ASMCMDUtil asmcmdutil = new ASMCMDUtil(crshome);
        
        // The directory is created and any earlier dump removed before the export runs, so the
        // export writes into an existing folder with no old DMP_FILE there.
        asmcmdutil.mkdir(fPath);
        asmcmdutil.rm(fPath + ResourceLiterals.PATHSEP + fName);
      }
      
			Trace.out("Gathering required info. for export");
      UpgradeDriver.m_ps.println(MessageBundle.
                                 getMessageBundle(PrGrMsgID.facility).
                                 getMessage(PrGrMsgID.GATHERING_INFO, 
                                 false));
      
      
      // The listener node is passed to every SQLPLUSUtil call in doExpImp. An empty name stops the
      // export with message 1100 of PrGo, the same message doImport uses when no node is running.
      String node = srvctlUtil.getMgmtLsnrNode();
      if(node.isEmpty())
      {
        throw new RepositoryException(
          MessageBundle.getMessageBundle("PrGo").getMessage("1100", true));
      }
      
      // Address and port are the first entries of their lists. They go into the connect descriptor
      // that doExpImp writes.
      String addr = new CRSCTLUtil(crshome).getMgmtLsnrAddrs()[0];
      String port = srvctlUtil.getMgmtLsnrPorts()[0];
      
      String pdb = srvctlUtil.getMgmtDBPDB();
      
      // The version comes from the home being exported, so the dump holds that version's schema,
      // for example GHSUSER for 12102.
      String ver = UpgradeDriver.processVersion(Utils.getHomeVer(crshome, false));
      String schema = UpgradeDriver.getSchemaName(ver);
      
      // The last argument, true, selects the export branch of doExpImp.
      UpgradeDriver.doExpImp(crshome, pdb, schema, ver, fName, fPath, node, addr, port, true);
    }
    catch(CmdToolUtilException | InstallException | UtilException e)
    {
      // Tool, install and utility failures keep only their message when rethrown as
      // RepositoryException.
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new RepositoryException(e.getMessage());
    }
  }
  
  /**
   * Loads a dump into the schema of version ver. With ver null, the dump is the given file and the
   * version is that of the installed CRS home. Otherwise the dump is DMP_FILE under RHP_DMP_DIR in
   * the server's first disk group. Connection details come from the running management listener,
   * not from SRVCTLUtil as in doExport.
   */
  private static void doImport(String ver, String file)
    throws RepositoryException
  {
    
    try
    {
      // Import requires the server to be down or unconfigured, and it checks this in both modes,
      // unlike export.
      checkRHPSOffline();

			Trace.out("Gathering required info. for import");
      UpgradeDriver.m_ps.println(MessageBundle.
                                 getMessageBundle(PrGrMsgID.facility).
                                 getMessage(PrGrMsgID.GATHERING_INFO, 
                                 false));

      
      Listener lsnr = NodeAppsFactory.getInstance().
        getListener(ResourceLiterals.MGMTLSNR.toString());
      // Only the first running node is used. With no running node the import stops with message
      // 1100 of PrGo.
      List<Node> nodes = lsnr.crsResource().fetchRunningNodes();

      if(nodes.isEmpty())
      {
        throw new RepositoryException(
          MessageBundle.getMessageBundle("PrGo").getMessage("1100", true));
      }

      String node = nodes.get(0).getName();
      // The address's string form is split on '/' and element 1 kept, the text between the first
      // and second slash; a host/literal form yields the literal. A string without '/' raises
      // ArrayIndexOutOfBoundsException.
      String addr = lsnr.getMgmtListenerAddresses()[0].toString().split("/")[1];
      // Only the first TCP port of the listener endpoints is used, converted to text for the
      // descriptor.
      String port = String.valueOf(lsnr.getEndpoints().getTCPPortArr()[0]);
      
      new ClusterUtil().getClusterName();
      
      DatabaseFactory dbFact = DatabaseFactory.getInstance();
      
      // The PDB name here comes from DatabaseFactory, whereas doExport gets it from SRVCTLUtil.
      String pdb = dbFact.getPDBName();

      String crshome = new Util().getCRSHome();
      
      String fName;
      String fPath;
      
      if(ver == null)
      {
        // In file mode the version is that of the installed home, so the dump is loaded into the
        // current schema name.
        ver = UpgradeDriver.processVersion(Utils.getHomeVer(crshome, false));
        
        // split file into name and path
        int lastFSep = file.lastIndexOf(ResourceLiterals.PATHSEP.toString());

        // Same split as in doExport: "/tmp/x/rhp.dmp" gives "rhp.dmp" and "/tmp/x", and a plain
        // name uses the current directory.
        fName = file.substring(lastFSep + 1);
        fPath = lastFSep < 0 ? System.getProperty("user.dir") : file.substring(0, lastFSep);
      }
      else
      {
        GridHomeFactory ghFac = GridHomeFactory.getInstance();
        GridHomeServer ghs = ghFac.getGridHomeServer();
      
        fName = UpgradeDriver.DMP_FILE;
        // The first disk group's user-assigned name forms the dump path. An empty list raises
        // IndexOutOfBoundsException.
        fPath = ResourceLiterals.PLUS + ((DiskGroup) ghs.diskGroups().get(0)).getUserAssignedName() +
                ResourceLiterals.PATHSEP + UpgradeDriver.RHP_DMP_DIR;
      }
      
      // The schema comes from ver, so upgradeSchema imports into the old version's schema, which
      // doUpgrade then reads.
      String schema = UpgradeDriver.getSchemaName(ver);
      
      // The last argument, false, selects the import branch of doExpImp.
      UpgradeDriver.doExpImp(crshome, pdb, schema, ver, fName, fPath, node, addr, port, false);
    }
    catch(ClusterUtilException | CRSException | InstallException |
      ListenerException | NodeException | NotExistsException | UtilException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new RepositoryException(e.getMessage());
    }
    catch(SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException: %s", e.getMessage());
      throw new RepositoryException(e.getMessage());
    }
    
  }
  
  /**
   * Runs one DataPumpUtil export or import of schema through the PDB pdb. The steps, in order:
   * create directory object DATAPMP_DIR for path, write a temporary tnsnames.ora, build the
   * parameter lines, grant privileges, and run the tool with TNS_ADMIN set to the temp directory.
   * The directory object is dropped afterwards whether or not the run succeeds. node, addr and
   * port locate the management database listener.
   */
  private static void doExpImp(String oHome, String pdb, String schema, String ver,
                               String fName, String path, String node, String addr,
                               String port, boolean export)
    throws RepositoryException
  {
  
    // Name of the directory object. The DIRECTORY= parameter and the read,write grant both use it,
    // so all three must stay in step.
    final String DIR_NAME = "DATAPMP_DIR";
    final String RW_ON_DATAPMP_DIR = "read,write on directory DATAPMP_DIR";
    final String CREATE_ANY_DIR = "create any directory";
    final String CONNECT_RESOURCE = "connect,resource";
    final String UNLIMITED_TABLESPACE = "unlimited tablespace";
    final String TNSNAMES_FILE = "tnsnames.ora";
    
    // The four pieces wrap host, port and service into one descriptor. For pdb P, host h1 and port
    // 1521 the line is
    // P=(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=h1)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=P))).
    final String CONN_STRING_1 = "=(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=";
    final String CONN_STRING_2 = ")(PORT=";
    final String CONN_STRING_3 = ")))(CONNECT_DATA=(SERVICE_NAME=";
    final String CONN_STRING_4 = ")))";
    
    final String SCHEMAS_OPT = "SCHEMAS=";
    final String DIRECTORY_OPT = "DIRECTORY=";
    final String DUMPFILE_OPT = "DUMPFILE=";
    final String NOLOGFILE_OPT = "NOLOGFILE=YES";
    final String TNS_ADMIN_VAR = "TNS_ADMIN=";
    final String TABLE_EXISTS_ACTION_OPT = "TABLE_EXISTS_ACTION=REPLACE";
    
    // Text searched for in an exception message. A match means the tool finished, and the
    // exception is then ignored.
    final String SUCCESS_STR = "successfully completed";
        
    SQLPLUSUtil sqlplusUtil = null;
    
    try
    {
      
      Trace.out("Setting up Data Pump");
      UpgradeDriver.m_ps.println(MessageBundle.
                                 getMessageBundle(PrGrMsgID.facility).
                                 getMessage(PrGrMsgID.DATAPMP_SETUP, 
                                 false));

      // Once this is set, the finally block drops the directory object, even when createDir or a
      // later step fails.
      sqlplusUtil = new SQLPLUSUtil(oHome, false);
      // Points DATAPMP_DIR at path on instance MGMTDB_INST_NAME of node. In export file mode path
      // is the folder part of -expfile; otherwise it is the disk-group folder.
      sqlplusUtil.createDir(node, ResourceLiterals.MGMTDB_INST_NAME.toString(), pdb, DIR_NAME, path);
      
      // create a temp directory for tnsnames.ora
      final Path dir = Files.createTempDirectory("");
      final Path tnsnamesFile = Files.createFile(dir.resolve(TNSNAMES_FILE));
      // The hook deletes the file and then the folder when the JVM ends, which the System.exit in
      // exit triggers. The folder must be empty before it can be deleted, hence that order.
      // Failures print their stack to standard output.
      Runtime.getRuntime().addShutdownHook(new Thread()
                                           {
                                             @Override
                                             public void run()
                                             {
                                               try
                                               {
                                                 Files.delete(tnsnamesFile);
                                                 Files.delete(dir);
                                               }
                                               catch(IOException e)
                                               {
                                                 e.printStackTrace(m_ps);
                                               }
                                             }
                                           });


      List<String> lines = new ArrayList<>(1);
      lines.add(pdb + CONN_STRING_1 + addr + CONN_STRING_2 + port +
                CONN_STRING_3 + pdb + CONN_STRING_4);
      // WRITE without CREATE needs an existing file, which createFile above provides. The file
      // holds the single descriptor line.
      Files.write(tnsnamesFile, lines, Charset.defaultCharset(), StandardOpenOption.WRITE);

      // Tool parameters, in order: schema joined to pdb by ResourceLiterals.AT, resolved through
      // the tnsnames entry named pdb, then SCHEMAS, DIRECTORY, DUMPFILE and NOLOGFILE; import
      // later appends TABLE_EXISTS_ACTION. For version 12201 this gives SCHEMAS=GHSUSER12201 and
      // DUMPFILE=rhprepos.dmp, or the -expfile name.
      lines = new ArrayList<String>(6);
      lines.add(schema + ResourceLiterals.AT + pdb);
      lines.add(SCHEMAS_OPT + schema);
      lines.add(DIRECTORY_OPT + DIR_NAME);
      lines.add(DUMPFILE_OPT + fName);
      lines.add(NOLOGFILE_OPT);

      // The password comes from the GHSPersistence class of version ver, so export and import sign
      // in as that version's schema.
      final String pwd = UpgradeDriver.getSchemaPwd(ver);

      // The environment entry passed to the tool sets TNS_ADMIN to the temporary folder, so the
      // connect target above resolves there.
      String[] env = new String[]{TNS_ADMIN_VAR + dir.toString()};
        
      DataPumpUtil datapmpUtl;
      
      if(export)
      {
        // The boolean given to DataPumpUtil matches the export flag: true here, false in the
        // import branch.
        datapmpUtl = new DataPumpUtil(oHome, true);

				Trace.out("Exporting");
        UpgradeDriver.m_ps.println(MessageBundle.
                                   getMessageBundle(PrGrMsgID.facility).
                                   getMessage(PrGrMsgID.EXPORTING, 
                                   false));
      }
      else
      {
        // Import only: before loading, the schema is granted connect,resource, the one grant that
        // also receives the password, and then unlimited tablespace.
        sqlplusUtil.grantPermission(node, ResourceLiterals.MGMTDB_INST_NAME.toString(), pdb,
                                    schema, CONNECT_RESOURCE, pwd);
        sqlplusUtil.grantPermission(node, ResourceLiterals.MGMTDB_INST_NAME.toString(), pdb,
                                    schema, UNLIMITED_TABLESPACE);
        lines.add(TABLE_EXISTS_ACTION_OPT); // only for import
        
        datapmpUtl = new DataPumpUtil(oHome, false);

				Trace.out("Importing");
        UpgradeDriver.m_ps.println(MessageBundle.
                                   getMessageBundle(PrGrMsgID.facility).
                                   getMessage(PrGrMsgID.IMPORTING, 
                                   false));

      }

      // Both modes grant these last, after the mode-specific grants, so the schema can create and
      // use DATAPMP_DIR for the dump.
      sqlplusUtil.grantPermission(node, ResourceLiterals.MGMTDB_INST_NAME.toString(), pdb,
                                  schema, CREATE_ANY_DIR);
      sqlplusUtil.grantPermission(node, ResourceLiterals.MGMTDB_INST_NAME.toString(), pdb,
                                  schema, RW_ON_DATAPMP_DIR);

      // The password travels in its own array, apart from the argument list built from lines.
      String[] args = lines.toArray(new String[0]);
      datapmpUtl.runCmd(args, new String[]{pwd}, env);
      
    }
    catch(CmdToolUtilException | IOException | RepositoryException | SoftwareModuleException e)
    {
      // An exception whose message contains "successfully completed" counts as success and is
      // swallowed. Any other, including one with a null message, becomes a RepositoryException
      // with the same message.
      if(e.getMessage() != null && e.getMessage().contains(SUCCESS_STR))
      {
        Trace.out("Output reported success. Ignoring exception.");
      }
      else
      {
        Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
        throw new RepositoryException(e.getMessage());
      }
    }
    finally
    {      
      // The directory object is dropped on success and on failure. If dropDir fails, its
      // RepositoryException replaces any exception already leaving the try.
      if(sqlplusUtil != null)
      {
        try
        {
          sqlplusUtil.dropDir(node, ResourceLiterals.MGMTDB_INST_NAME.toString(), pdb, DIR_NAME);
        }
        catch(CmdToolUtilException | InvalidArgsException e)
        {
          Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
          throw new RepositoryException(e.getMessage());
        }
      }
    }
  }
  
  /**
   * Reads the schema password of version ver by reflection from that version's GHSPersistence. For
   * the running version the suffix is emptied, so the class loaded is
   * oracle.gridhome.repository.GHSPersistence; for ver 12102 on a newer release it is
   * oracle.gridhome.repository12102.GHSPersistence. invoke with a null receiver requires
   * getDBSchemaPassword to be static.
   */
  private static String getSchemaPwd(String ver) throws RepositoryException 
  {
    final String currVer = processVersion(new Version());
    
    if(ver.equals(currVer))
    {
      ver = "";
    }
    
    try
    {
      final Class clsGHSPersistence = Class.forName(PACKAGE + ver + '.' + "GHSPersistence");
      
      return (String)clsGHSPersistence.getMethod("getDBSchemaPassword").invoke(null);
    }
    catch(ClassNotFoundException | IllegalAccessException | 
      InvocationTargetException | NoSuchMethodException e)
    {
      // A missing class or method, or a failure inside the call, ends as RepositoryException with
      // that message.
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new RepositoryException(e.getMessage());
    }
    
  }

  private static String processVersion(Version ver)
  {
    // Version.toString() returns version in the form of XX.Y.Z.K.Q
    // the last component is dropped and the dots are removed,
    // for example, for version 12.1.0.2.0
    // we want 12102; for version 12.2.0.1.0 we want 12201

    final String verStr = ver.toString(); // XX.Y.Z.K.Q
    final int aux = verStr.lastIndexOf('.');

    // replaceAll takes a regular expression, so the dot is escaped; an unescaped dot would match
    // every character.
    return verStr.substring(0, aux).replaceAll("\\.", "");
  }
  
  /**
   * Maps a compact version to its schema name. 12102 keeps the bare GHSUSER, and every other value
   * gets the version appended, so 12201 gives GHSUSER12201. doExport, doImport, doExpImp's callers
   * and doUpgrade all use it, so the names agree.
   */
  private static String getSchemaName(String ver)
  {
    final String ver121 = "12102";
    final String baseName = "GHSUSER";
    
    if(ver.equals(ver121))
    {
      return baseName;
    }
    else
    {
      return baseName + ver;
    }
  }
  
  /**
   * Moves repository content from version ver's schema to the current one. In order, it requires
   * the server offline, has MGMTCAUtil migrate oldSchema to currSchema on the management database
   * node, loads ver's repository classes, initialises both repositories, binds the static
   * factories to the current one, then copies each entity kind with a method named for ver. ver is
   * the compact form, such as 12102.
   */
  private static void doUpgrade(String ver) 
    throws RepositoryException
  {
    try
    {
			
      checkRHPSOffline();

			// create new schema
			Trace.out("Creating new schema");
      String oldSchema = getSchemaName(ver);
      // The current schema name comes from the running code's version, so an upgrade from 12102
      // pairs GHSUSER with GHSUSER followed by the current digits.
      String currSchema = getSchemaName(processVersion(new Version()));

      String crshome = new Util().getCRSHome();
      String dbnode = new ClusterwareInfo().getMgmtDBNodeName();

      MGMTCAUtil mgmtcaUtil = new MGMTCAUtil(crshome, dbnode);
      mgmtcaUtil.migrateRHPSchema(oldSchema, currSchema);

      // Each name is PACKAGE plus ver plus a simple class name, such as
      // oracle.gridhome.repository12102.HolderFactory. A version with no such package fails here
      // with ClassNotFoundException, which is reported as UPG_INVALID_VER.
      final Class clsGHSPersistence = 
        Class.forName(PACKAGE + ver + '.' + "GHSPersistence");
      final Class clsRepository =
        Class.forName(PACKAGE + ver + '.' + "Repository");
      final Class clsRepositoryFactory =
        Class.forName(PACKAGE + ver + '.' + "RepositoryFactory");
      final Class clsHolderFactory = 
        Class.forName(PACKAGE + ver + '.' + "HolderFactory");
      final Class clsSiteFactory = 
        Class.forName(PACKAGE + ver + '.' + "SiteFactory");
      final Class clsRoleFactory = 
        Class.forName(PACKAGE + ver + '.' + "RoleFactory");
      final Class clsOSUserFactory = 
        Class.forName(PACKAGE + ver + '.' + "OSUserFactory");
      final Class clsImageFactory = 
        Class.forName(PACKAGE + ver + '.' + "ImageFactory");
      final Class clsImageSeriesFactory = 
        Class.forName(PACKAGE + ver + '.' + "ImageSeriesFactory");
      final Class clsWorkingCopyFactory = 
        Class.forName(PACKAGE + ver + '.' + "WorkingCopyFactory");
      
      // get old and current repository information
      final Properties props1 =  
        (Properties)clsGHSPersistence.getMethod("getPersistenceProperties").invoke(null);
      // The old unit name and properties come from the old GHSPersistence, so the old repository
      // connects with its own settings.
      final String puName1 = 
        (String)clsGHSPersistence.getMethod("getPersistenceName").invoke(null);

      Trace.out("puName1: %s", puName1);

      // getInstance takes the unit name and properties. getRepository then returns the object
      // passed to every old factory's getInstance below.
      final Object repoFact =
        clsRepositoryFactory.getMethod("getInstance", String.class, Properties.class).
        invoke(null, puName1, props1);
      final Object oldRepos =
        clsRepositoryFactory.getMethod("getRepository").invoke(repoFact);
      
      Trace.out("Initing oldRepos");
      // The old repository is initialised before any old factory is created from it.
      clsRepository.getMethod("initRepos").invoke(oldRepos);
      Trace.out("oldRepos inited");

      // The current repository is built in the same way, but directly through the compiled types.
      final Properties props2 = GHSPersistence.getPersistenceProperties();
      final String puName2 =  GHSPersistence.getPersistenceName();
      
      Trace.out("puName2: %s", puName2);

      final Repository repos = RepositoryFactory.getInstance(puName2, props2).getRepository();

      Trace.out("Initing repos");
      repos.initRepos();
      Trace.out("repos inited");
      // get factories
      
      final Object oldHFact = clsHolderFactory.
        getMethod("getInstance", clsRepository).invoke(clsHolderFactory, oldRepos);

      final Object oldSFact = clsSiteFactory.
        getMethod("getInstance", clsRepository).invoke(clsSiteFactory, oldRepos);
      
      final Object oldRFact = clsRoleFactory.
        getMethod("getInstance", clsRepository).invoke(clsRoleFactory, oldRepos);
      
      final Object oldUFact = clsOSUserFactory.
        getMethod("getInstance", clsRepository).invoke(clsOSUserFactory, oldRepos);
      
      final Object oldIFact = clsImageFactory.
        getMethod("getInstance", clsRepository).invoke(clsImageFactory, oldRepos);
      
      final Object oldISFact = clsImageSeriesFactory.
        getMethod("getInstance", clsRepository).invoke(clsImageSeriesFactory, oldRepos);
      
      final Object oldWCFact = clsWorkingCopyFactory.
        getMethod("getInstance", clsRepository).invoke(clsWorkingCopyFactory, oldRepos);
      
      // The current factories go into static fields because the copy methods, called reflectively
      // with only the old factory as argument, read them from there. aFact and itFact have no old
      // counterpart.
      aFact = ACEFactory.getInstance(repos);
      hFact = HolderFactory.getInstance(repos);
      sFact = SiteFactory.getInstance(repos);
      rFact = RoleFactory.getInstance(repos);
      uFact = OSUserFactory.getInstance(repos);
      iFact = ImageFactory.getInstance(repos);
      isFact = ImageSeriesFactory.getInstance(repos);
      wcFact = WorkingCopyFactory.getInstance(repos);
      itFact = ImageTypeFactory.getInstance(repos);
      
      // copy all the objects
      
      Trace.out("Copying objects");

      // Method names end in ver, such as copyHolders12102. getMethod also matches the parameter
      // type loaded for ver and finds only public methods, so each supported version needs public
      // static copy methods with exactly these signatures.
      final String mtdCopyHolders = "copyHolders" + ver;
      final String mtdCopySites = "copySites" + ver;
      final String mtdCopyRoles = "copyRoles" + ver;
      final String mtdCopyUsers = "copyUsers" + ver;
      final String mtdCopyImages = "copyImages" + ver;
      final String mtdCopySeries = "copySeries" + ver;
      final String mtdCopyWorkingCopies = "copyWorkingCopies" + ver;

      // Order matters: roles must exist before users, images and working copies fetch them; users
      // before images, series and working copies fetch owners; images before series fetch them. A
      // failing copy stops the rest, because its RepositoryException arrives here as
      // InvocationTargetException.
      UpgradeDriver.class.getMethod(mtdCopyHolders, clsHolderFactory).invoke(null, oldHFact);
      UpgradeDriver.class.getMethod(mtdCopySites, clsSiteFactory).invoke(null, oldSFact);
      UpgradeDriver.class.getMethod(mtdCopyRoles, clsRoleFactory).invoke(null, oldRFact);
      UpgradeDriver.class.getMethod(mtdCopyUsers, clsOSUserFactory).invoke(null, oldUFact);
      UpgradeDriver.class.getMethod(mtdCopyImages, clsImageFactory).invoke(null, oldIFact);
      UpgradeDriver.class.getMethod(mtdCopySeries, clsImageSeriesFactory).invoke(null, oldISFact);
      UpgradeDriver.class.getMethod(mtdCopyWorkingCopies, clsWorkingCopyFactory).invoke(null, oldWCFact);
      
      Trace.out("Done");

    }
    catch(ACEException | AuditException | CmdToolUtilException | HolderException |
          IllegalAccessException | ImageException | ImageSeriesException | ImageTypeException |
          InstallException | NoSuchMethodException |OSUserException | PersistenceException | 
          RepositoryException | RepositoryFactoryException | RoleException | SiteException |
          UtilException e)
    {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new RepositoryException(e.getMessage());
    }
    catch(ClassNotFoundException e)
    {
      Trace.out("ClassNotFoundException: %s", e.getMessage());
      // A class that cannot be loaded is reported as an unsupported source version, naming ver.
      throw new RepositoryException(e, PrGrMsgID.UPG_INVALID_VER, ver);
    }
    catch(InvocationTargetException e)
    {
      Trace.out("InvocationTargetException: %s", e.getMessage());
      // The real failure, such as a copy method's UPG_FAILED, is the cause. Its class, message and
      // stack go to the trace, joined with newline and indent, and only its message goes into the
      // new RepositoryException.
      final Throwable t = e.getCause();
      final StringJoiner origEx = new StringJoiner("\n  ");
      
      origEx.add(t.getClass().getSimpleName() + ": " + t.getMessage());
      for(final StackTraceElement ste : t.getStackTrace())
      {
        origEx.add(ste.toString());
      }
      Trace.out("Original Exception:\n%s", origEx.toString());
      throw new RepositoryException(t.getMessage());
    }
    
  }
  
  /**
   * Tracing turns on only when system property TRACING.ENABLED is true, ignoring case, and
   * srvm.rhprepos.tracefile names a file. TRACING.LEVEL defaults to 16 and is parsed as a decimal
   * integer even when tracing stays off, so a non-numeric value throws NumberFormatException.
   */
  private static void setInternalDebugLevel()
  {
    final boolean tracingOn = Boolean.getBoolean("TRACING.ENABLED");
    final int tracingLvl = Integer.parseInt(System.getProperty("TRACING.LEVEL", "16"), 10);
    final String traceFileName = System.getProperty("srvm.rhprepos.tracefile");
    
    if(tracingOn && traceFileName != null)
    {
      Trace.traceEnabled(tracingOn);
      Trace.setTraceLevel(tracingLvl);
      Trace.enableLogging(traceFileName, true);
      Trace.out("Tracing level: %d", tracingLvl);
    }
  }
  
  /**
   * Throws UPG_RHPS_RUNNING when the grid home server is running. A server that is not configured
   * counts as offline and is only traced; other failures become RepositoryException. Every command
   * path except the -crshome export calls this before touching the repository.
   */
  private static void checkRHPSOffline() throws RepositoryException
  {
    try
    {
      GridHomeFactory ghFac = GridHomeFactory.getInstance();
      GridHomeServer ghs = ghFac.getGridHomeServer();

      if(ghs.isRunning())
      {
        throw new RepositoryException(PrGrMsgID.UPG_RHPS_RUNNING);
      }
    }
    catch(NotExistsException e)
    {
      Trace.out("NotExistsException: %s", e.getMessage());
    }
    catch(GridHomeServerException e)
    {
      Trace.out("GridHomeServerException: %s", e.getMessage());
      throw new RepositoryException(e.getMessage());
    }
    catch(SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException: %s", e.getMessage());
      throw new RepositoryException(e.getMessage());
    }

  }
  
  /**
   * Copies every 12102 holder into the current repository through hFact, matched by holder type.
   * An existing holder is updated; a missing one is built and stored first. Per-holder failures
   * are collected, not thrown, so the rest still copy, and at the end one UPG_FAILED lists every
   * failing holder. An empty list copies nothing and returns normally.
   */
  public static void copyHolders12102(oracle.gridhome.repository12102.HolderFactory oldHFact) 
    throws RepositoryException
  {
    
    Trace.out("Copying holders");
    
    String enumStr = null;
    
    StringBuilder err = new StringBuilder("");
    boolean newObj = false;
    
    Version ver = null;
    String creator = null;
    Date date = null;
    HolderType hType = null;
    List<ACE> aces = null;
    
    Holder holder = null;
    
    List<oracle.gridhome.repository12102.Holder> hList = null;

    try
    {
      // A failure while reading the old list stops the whole copy at once, unlike per-holder
      // failures.
      hList = oldHFact.fetchAllHolders();
    }
    catch(oracle.gridhome.repository12102.HolderException | 
          oracle.gridhome.repository12102.RepositoryException e)
    {
      Trace.out("%s: %s", e.getClass(), e.getMessage());
      throw new RepositoryException(e.getMessage());
    }

    for (oracle.gridhome.repository12102.Holder h : hList)
    {
      try
      {
        Trace.out("  Holder %s", h.toString());

        ver = h.getVersion();
        creator = h.getCreator();
        date = h.getCreationTime();
        enumStr = h.getHolderType().toString();
        // The old enum's name is looked up in the new enum. getHolderTypeStr12102 returns it
        // unchanged, so member names must match.
        hType = HolderType.getEnumMember(getHolderTypeStr12102(enumStr));

        aces = upgradeACEs12102(h.getACEList());
        
        try
        {
          Trace.out("    Fetching holder");
          // Holders are keyed by type, so a second old holder of the same type finds the first
          // one's copy and overwrites its fields.
          holder = hFact.fetchHolder(hType);
          Trace.out("    Fetched");
          
          newObj = false;
        }
        catch(EntityNotExistsException e)
        {
          // EntityNotExistsException is the normal signal for a first copy, and newObj carries it
          // to the store step.
          newObj = true;
          
          Trace.out("    Building holder");
          holder = hFact.buildHolder(hType);
        }
        
        holder.setCreator(creator);
        holder.setStored(true);
        holder.setHolderType(hType);
        holder.setACEList(aces);
        
        if(newObj)
        {
          Trace.out("    Storing");
          hFact.storeHolder(holder);
          Trace.out("    Stored");
        }
        
        // Version and creation time are set only after the store step and then written by
        // updateHolder, so new and existing holders both end up with the old values.
        holder.setVersion(ver);
        holder.setCreationTime(date);

        Trace.out("    Updating");
        hFact.updateHolder(holder);
        Trace.out("    Updated");

      }
      catch(ACEException | EntityAlreadyExistsException | HolderException e)
      {
        Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
        // Each entry is a line separator, the old object's toString, a colon and the message. The
        // same format is used in every copy method.
        err.append(ResourceLiterals.LINESEP).
           append(h.toString()).append(": ").append(e.getMessage());
      }
      catch(oracle.gridhome.repository12102.ACEException |
            oracle.gridhome.repository12102.HolderException e)
      {
        Trace.out("%s: %s", e.getClass(), e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(h.toString()).append(": ").append(e.getMessage());
      }
      catch(StoreException e)
      {
        Trace.out("repository12102.StoreException: %s", e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(h.toString()).append(": ").append(e.getMessage());
      }
    }

    if(err.length() > 0)
    {
      Trace.out("Throwing exception with concatenated errors");
      throw new RepositoryException(PrGrMsgID.UPG_FAILED, "Holder", err.toString());
    }
  }

  
  /**
   * Same fetch-or-build, store, then update pattern as copyHolders12102, keyed by site name. Host,
   * port, cluster GUID, subnet, disk group, CRS user and the flags are copied as they are, and the
   * site type is mapped by enum name. Errors are gathered per site and raised together as
   * UPG_FAILED for Site.
   */
  public static void copySites12102(oracle.gridhome.repository12102.SiteFactory oldSFact)
    throws RepositoryException
  {

    Trace.out("Copying sites");
    
    String enumStr = null;
    
    StringBuilder err = new StringBuilder("");
    boolean newObj = false;
    
    Version ver = null;
    String creator = null;
    Date date = null;
    String name = null;
    SiteType sType = null;
    boolean isAux = false;
    boolean acfsAvail = false;
    boolean hasNFSServ = false;
    boolean hasNFSClient = false;
    boolean enabled = false;
    String hostName = null;
    String port = null;
    String guid = null;
    String ghcVer = null;
    String subnet = null;
    String dgName = null;
    String user = null;
    
    Site site = null;
    
    List<oracle.gridhome.repository12102.Site> sList = null;

    try
    {
      sList = oldSFact.fetchAllSites();
    }
    catch(oracle.gridhome.repository12102.RepositoryException | 
          oracle.gridhome.repository12102.SiteException e)
    {
      Trace.out("%s: %s", e.getClass(), e.getMessage());
      throw new RepositoryException(e.getMessage());
    }

    for (oracle.gridhome.repository12102.Site s : sList)
    {
      try
      {
        Trace.out("  Site %s", s.toString());

        ver = s.getVersion();
        creator = s.getCreator();
        date = s.getCreationTime();
        name = s.getSiteName();
        enumStr = s.getSiteType().toString();
        sType = SiteType.getEnumMember(getSiteTypeStr12102(enumStr));
        isAux = s.isAuxiliary();
        acfsAvail = s.isACFSAvailable();
        hasNFSServ = s.hasNFSServer();
        hasNFSClient = s.hasNFSClient();
        enabled = s.isEnabled();
        hostName = s.getHostName();
        port = s.getPort();
        guid = s.getClusterGUID();
        ghcVer = s.getghcVersion();
        subnet = s.getSubnet();
        dgName = s.getDiskGroupName();
        user = s.getCRSUser();
        
        try
        {
          Trace.out("    Fetching site");
          // Sites are keyed by name, so a site already in the current repository, such as one
          // copied by an earlier run, is updated rather than duplicated.
          site = sFact.fetchSite(name);
          Trace.out("    Fetched");
          
          newObj = false;
        }
        catch(EntityNotExistsException e)
        {
          newObj = true;
          
          Trace.out("    Building site");
          site = sFact.buildSite(name);
        }
        
        site.setCreator(creator);
        site.setStored(true);
        site.setSiteType(sType);
        site.setAuxiliary(isAux);
        site.setACFSAvailable(acfsAvail);
        site.setHasNFSServer(hasNFSServ);
        site.setHasNFSClient(hasNFSClient);
        site.setEnabled(enabled);
        site.setHostName(hostName);
        site.setPort(port);
        site.setClusterGUID(guid);
        site.setghcVersion(ghcVer);
        site.setSubnet(subnet);
        site.setDiskGroupName(dgName);
        site.setCRSUser(user);
        
        if(newObj)
        {
          Trace.out("    Storing");
          sFact.storeSite(site);
          Trace.out("    Stored");
        }
        
        // As with holders, version and creation time are applied after the store and saved by
        // updateSite.
        site.setVersion(ver);
        site.setCreationTime(date);
        
        Trace.out("    Updating");
        sFact.updateSite(site);
        Trace.out("    Updated");
      }
      catch(EntityAlreadyExistsException | EntityNotExistsException | 
            RepositoryException | SiteException e)
      {
        Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(s.toString()).append(": ").append(e.getMessage());
      }
      catch(oracle.gridhome.repository12102.SiteException e)
      {
        Trace.out("repository12102.SiteException: %s", e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(s.toString()).append(": ").append(e.getMessage());
      }
      catch(StoreException e)
      {
        Trace.out("repository12102.StoreException: %s", e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(s.toString()).append(": ").append(e.getMessage());
      }
    }

    if(err.length() > 0)
    {
      Trace.out("Throwing exception with concatenated errors");
      throw new RepositoryException(PrGrMsgID.UPG_FAILED, "Site", err.toString());
    }

  }
  
  /**
   * Copies roles in two passes because roles refer to other roles. Pass one creates or updates
   * every role by name with creator and privileges, and any failure raises UPG_FAILED before links
   * are made. Pass two fetches each new role again, resolves child and parent roles by name in the
   * current repository, which needs all of them from pass one, and sets version, creation time and
   * both lists.
   */
  public static void copyRoles12102(oracle.gridhome.repository12102.RoleFactory oldRFact)
    throws RepositoryException
  {

    Trace.out("Copying roles");
    
    List<Privilege> oldPrivs = null;
    List<Role> oldRoles = null;
    List<Role> oldPRoles = null;
    
    String enumStr = null;
    
    StringBuilder err = new StringBuilder("");
    boolean newObj = false;
    
    Version ver = null;
    String creator = null;
    Date date = null;
    String name = null;
    List<oracle.gridhome.repository.Privilege> privs = null;
    List<oracle.gridhome.repository.Role> roles = null;
    List<oracle.gridhome.repository.Role> pRoles = null;
    
    oracle.gridhome.repository.Role role = null;
    
    List<Role> rList = null;

    try
    {
      rList = oldRFact.fetchAllRoles();
    }
    catch(oracle.gridhome.repository12102.EntityNotExistsException |
          oracle.gridhome.repository12102.RepositoryException |
          oracle.gridhome.repository12102.RoleException e)
    {
      Trace.out("%s: %s", e.getClass(), e.getMessage());
      throw new RepositoryException(e.getMessage());
    }

    // first pass
    for (Role r : rList)
    {
      try
      {
        Trace.out("  First pass for role %s", r.toString());

        creator = r.getCreator();
        name = r.getRoleName();
        
        oldPrivs = r.getPrivileges();
        
        privs = new ArrayList<>();
        // Each old privilege is mapped by enum name. An empty list gives an empty privilege list.
        for(Privilege p : oldPrivs)
        {
          enumStr = p.toString();
          privs.add(oracle.gridhome.repository.Privilege.getEnumMember(
            getPrivilegeStr12102(enumStr)));
        }
        
        try
        {
          Trace.out("    Fetching role");
          role = rFact.fetchRole(name);
          Trace.out("    Fetched");
          
          newObj = false;
        }
        catch(EntityNotExistsException e)
        {
          newObj = true;
          
          Trace.out("    Building role");
          role = rFact.buildRole(name);
        }
        
        role.setCreator(creator);
        role.setStored(true);
        role.setPrivileges(privs);
        
        // Unlike the other copies, pass one does not update a newly stored role; version and date
        // wait for pass two.
        if(newObj)
        {
          Trace.out("    Storing");
          rFact.storeRole(role);
          Trace.out("    Stored");
        }
        else
        {
          Trace.out("    Updating");
          rFact.updateRole(role);
          Trace.out("    Updated");
        }
      }
      catch(ACEException | EntityAlreadyExistsException | RepositoryException | 
            RoleException e)
      {
        Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(r.toString()).append(": ").append(e.getMessage());
      }
      catch(StoreException e)
      {
        Trace.out("repository12102.StoreException: %s", e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(r.toString()).append(": ").append(e.getMessage());
      }
    }

    // Stopping here keeps the second pass from fetching roles that were never created.
    if(err.length() > 0)
    {
      Trace.out("Throwing exception with concatenated errors");
      throw new RepositoryException(PrGrMsgID.UPG_FAILED, "Role", err.toString());
    }

    // second pass
    for (Role r : rList)
    {
      try
      {
        Trace.out("  Second pass for role %s", r.toString());

        ver = r.getVersion();
        date = r.getCreationTime();
        
        oldRoles = r.getRoles();
        oldPRoles = r.getParentRoles();
        
        roles = new ArrayList<>();
        pRoles = new ArrayList<>();

        // Lookups go by name into the current repository. A missing role raises
        // EntityNotExistsException, which is recorded against this role.
        for(Role rl : oldRoles)
        {
          roles.add(rFact.fetchRole(rl.getRoleName()));
        }
        
        for(Role pR : oldPRoles)
        {
          pRoles.add(rFact.fetchRole(pR.getRoleName()));
        }

        role = rFact.fetchRole(r.getRoleName());

        role.setVersion(ver);
        role.setCreationTime(date);
        
        role.setRoles(roles);
        role.setParentRoles(pRoles);

        Trace.out("    Updating");
        rFact.updateRole(role);
        Trace.out("    Updated");
      }
      catch(EntityNotExistsException | RepositoryException | RoleException e)
      {
        Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(r.toString()).append(": ").append(e.getMessage());
      }
      catch(oracle.gridhome.repository12102.RoleException e)
      {
        Trace.out("repository12102.RoleException: %s", e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(r.toString()).append(": ").append(e.getMessage());
      }
      catch(StoreException e)
      {
        Trace.out("repository12102.StoreException: %s", e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(r.toString()).append(": ").append(e.getMessage());
      }
    }

    // err is empty on entry to pass two, since a non-empty buffer threw above, so only second-pass
    // errors are listed here.
    if(err.length() > 0)
    {
      Trace.out("Throwing exception with concatenated errors");
      throw new RepositoryException(PrGrMsgID.UPG_FAILED, "Role", err.toString());
    }

  }
  
  /**
   * Copies OS users by name after the roles exist, since each user's roles are looked up by name
   * through rFact. Name, built-in flag and roles are set, a new user is stored, then version and
   * creation time are saved by updateUser. Failures gather into one UPG_FAILED for OSUser.
   */
  public static void copyUsers12102(oracle.gridhome.repository12102.OSUserFactory oldUFact)
    throws RepositoryException
  {

    Trace.out("Copying users");
    
    List<Role> oldRoles = null;
    
    StringBuilder err = new StringBuilder("");
    boolean newObj = false;
    
    Version ver = null;
    String creator = null;
    Date date = null;
    String name = null;
    boolean builtIn = false;
    List<oracle.gridhome.repository.Role> roles = null;
    
    OSUser user = null;
    
    List<oracle.gridhome.repository12102.OSUser> uList = null;

    try
    {
      uList = oldUFact.fetchAllUsers();
    }
    catch(oracle.gridhome.repository12102.OSUserException |
          oracle.gridhome.repository12102.RepositoryException e)
    {
      Trace.out("%s: %s", e.getClass(), e.getMessage());
      throw new RepositoryException(e.getMessage());
    }

    for (oracle.gridhome.repository12102.OSUser u : uList)
    {
      try
      {
        Trace.out("  User %s", u.toString());

        ver = u.getVersion();
        creator = u.getCreator();
        date = u.getCreationTime();
        name = u.getUserName();
        builtIn = u.isBuiltIn();

        oldRoles = u.getRoles();
        
        roles = new ArrayList<>();
        // A role missing from the current repository fails this user before the user is fetched or
        // built.
        for(Role r : oldRoles)
        {
          roles.add(rFact.fetchRole(r.getRoleName()));
        }

        try
        {
          Trace.out("    Fetching user");
          user = uFact.fetchUser(name);
          Trace.out("    Fetched");
          
          newObj = false;
        }
        catch(EntityNotExistsException e)
        {
          newObj = true;
          
          Trace.out("    Building user");
          user = uFact.buildUser(name);
        }
        
        user.setCreator(creator);
        user.setStored(true);
        user.setBuiltIn(builtIn);
        user.setRoles(roles);
        
        if(newObj)
        {
          Trace.out("    Storing");
          uFact.storeUser(user);
          Trace.out("    Stored");
        }
        
        user.setVersion(ver);
        user.setCreationTime(date);

        Trace.out("    Updating");
        uFact.updateUser(user);
        Trace.out("    Updated");
      }
      catch(EntityAlreadyExistsException | EntityNotExistsException | OSUserException |
            RepositoryException | RoleException e)
      {
        Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(u.toString()).append(": ").append(e.getMessage());
      }
      catch(oracle.gridhome.repository12102.OSUserException |
            oracle.gridhome.repository12102.RepositoryException e)
      {
        Trace.out("%s: %s", e.getClass(), e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(u.toString()).append(": ").append(e.getMessage());
      }
      catch(StoreException e)
      {
        Trace.out("repository12102.StoreException: %s", e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(u.toString()).append(": ").append(e.getMessage());
      }
    }

    if(err.length() > 0)
    {
      Trace.out("Throwing exception with concatenated errors");
      throw new RepositoryException(PrGrMsgID.UPG_FAILED, "OSUser", err.toString());
    }

  }
  
  /**
   * Copies images by name and depends on earlier copies: the owner is fetched through uFact, roles
   * through rFact, and the image type through itFact by name. ACEs are rebuilt by
   * upgradeACEs12102. Per-image errors gather into UPG_FAILED for Image.
   */
  public static void copyImages12102(oracle.gridhome.repository12102.ImageFactory oldIFact)
    throws RepositoryException
  {

    Trace.out("Copying images");
    
    List<Role> oldRoles = null;
    
    String enumStr = null;
    
    StringBuilder err = new StringBuilder("");
    boolean newObj = false;
    
    Version ver = null;
    String creator = null;
    Date date = null;
    String name = null;
    String site = null;
    List<oracle.gridhome.repository.Role> roles = null;
    List<ACE> aces = null;
    List<String> patchList = null;
    List<String> bugNumList = null;
    boolean onACFS = false;
    String prevImage = null;
    String homePath = null;
    ImageState state = null;
    ImageType imgType = null;
    int size = 0;
    String dg = null;
    String vol = null;
    Version imgVer = null;
    OSUser owner = null;
    boolean complete = false;
    String plat = null;
    
    Image image = null;
    
    List<oracle.gridhome.repository12102.Image> iList = null;

    try
    {
      iList = oldIFact.fetchAllImages();
    }
    catch(oracle.gridhome.repository12102.ImageException |
          oracle.gridhome.repository12102.RepositoryException e)
    {
      Trace.out("%s: %s", e.getClass(), e.getMessage());
      throw new RepositoryException(e.getMessage());
    }

    for (oracle.gridhome.repository12102.Image i : iList)
    {
      try
      {
        Trace.out("  Image %s", i.toString());

        ver = i.getVersion();
        creator = i.getCreator();
        date = i.getCreationTime();
        name = i.getImageName();
        site = i.getSiteName();

        patchList = i.getPatchesList();
        bugNumList = i.getBugNumbersList();

        onACFS = i.isOnACFS();
        prevImage = i.getPrevImage();
        homePath = i.getHomePath();

        enumStr = i.getImageState().toString();
        state = ImageState.getEnumMember(getImageStateStr12102(enumStr));

        enumStr = i.getImageType().toString();
        // The type name goes to itFact.fetchImageType, so that type must already exist in the
        // current repository.
        imgType = itFact.fetchImageType(getImageTypeStr12102(enumStr));

        size = i.getImageSize();

        dg = i.getDiskGroup();
        vol = i.getVolume();

        imgVer = i.getdbswVersion();

        // The owner is matched by user name in the current repository, so copyUsers12102 must have
        // stored that user.
        owner = uFact.fetchUser(i.getOwner().getUserName());

        complete = i.isComplete();
        plat = i.getPlatform();

        oldRoles = i.getRoles();
        
        roles = new ArrayList<>();
        for(Role r : oldRoles)
        {
          roles.add(rFact.fetchRole(r.getRoleName()));
        }
        
        aces = upgradeACEs12102(i.getACEList());

        try
        {
          Trace.out("    Fetching image");
          image = iFact.fetchImage(name);
          Trace.out("    Fetched");
          
          newObj = false;
        }
        catch(EntityNotExistsException e)
        {
          newObj = true;
          
          Trace.out("    Building image");
          image = iFact.buildImage(name);
        }
        
        image.setCreator(creator);
        image.setStored(true);
        image.setSiteName(site);
        image.setRoles(roles);
        image.setACEList(aces);
        image.setPatchesList(patchList);
        image.setBugNumbersList(bugNumList);
        image.setIsOnACFS(onACFS);
        image.setPrevImage(prevImage);
        image.setHomePath(homePath);
        image.setImageState(state);
        image.setImageType(imgType);
        image.setImageSize(size);
        image.setDiskGroup(dg);
        image.setVolume(vol);
        
        // dbswVersion is copied only when it is present and the old type is not SOFTWARE.
        // Otherwise the image keeps whatever value buildImage or the existing record gives it.
        if(imgVer != null &&
           i.getImageType() != oracle.gridhome.repository12102.ImageType.SOFTWARE)
        {
          image.setdbswVersion(imgVer);
        }
        
        image.setOwner(owner);
        image.setComplete(complete);
        image.setPlatform(plat);
        
        if(newObj)
        {
          Trace.out("    Storing");
          iFact.storeImage(image);
          Trace.out("    Stored");
        }
        
        // Version and creation time follow the store step and are saved by updateImage, the same
        // as in the other copies.
        image.setVersion(ver);
        image.setCreationTime(date);

        Trace.out("    Updating");
        iFact.updateImage(image);
        Trace.out("    Updated");
      }
      catch(ACEException | EntityAlreadyExistsException | EntityNotExistsException |
            ImageException | ImageTypeException | OSUserException | RepositoryException |
            RoleException e)
      {
        Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(i.toString()).append(": ").append(e.getMessage());
      }
      catch(oracle.gridhome.repository12102.ACEException | 
            oracle.gridhome.repository12102.ImageException |
            oracle.gridhome.repository12102.OSUserException e)
      {
        Trace.out("%s: %s", e.getClass(), e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(i.toString()).append(": ").append(e.getMessage());
      }
      catch(StoreException e)
      {
        Trace.out("repository12102.StoreException: %s", e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(i.toString()).append(": ").append(e.getMessage());
      }
    }

    if(err.length() > 0)
    {
      Trace.out("Throwing exception with concatenated errors");
      throw new RepositoryException(PrGrMsgID.UPG_FAILED, "Image", err.toString());
    }

  }
  
  /**
   * Copies image series by name. Owner and subscribed users are fetched through uFact and member
   * images through iFact, so it runs after copyUsers12102 and copyImages12102. An image or user
   * missing from the current repository fails that series. Per-series errors gather into
   * UPG_FAILED for ImageSeries.
   */
  public static void copySeries12102(oracle.gridhome.repository12102.ImageSeriesFactory oldISFact)
    throws RepositoryException
  {

    Trace.out("Copying image series");
    
    List<oracle.gridhome.repository12102.Image> oldImages = null;
    List<oracle.gridhome.repository12102.OSUser> oldUsers = null;
    
    StringBuilder err = new StringBuilder("");
    boolean newObj = false;
    
    Version ver = null;
    String creator = null;
    Date date = null;
    String name = null;
    OSUser owner = null;
    List<Image> images = null;
    List<OSUser> users = null;
    
    ImageSeries series = null;
    
    List<oracle.gridhome.repository12102.ImageSeries> isList = null;

    try
    {
      isList = oldISFact.fetchAllImageSeries();
    }
    catch(oracle.gridhome.repository12102.ImageSeriesException |
          oracle.gridhome.repository12102.RepositoryException e)
    {
      Trace.out("%s: %s", e.getClass(), e.getMessage());
      throw new RepositoryException(e.getMessage());
    }

    for (oracle.gridhome.repository12102.ImageSeries is : isList)
    {
      try
      {
        Trace.out("  Image series %s", is.toString());

        ver = is.getVersion();
        creator = is.getCreator();
        date = is.getCreationTime();
        name = is.getSeriesName();
        owner = uFact.fetchUser(is.getOwner().getUserName());

        oldImages = is.getImages();
        
        images = new ArrayList<>();
        for(oracle.gridhome.repository12102.Image i : oldImages)
        {
          // Images are resolved by name in the current repository, keeping the old list order.
          images.add(iFact.fetchImage(i.getImageName()));
        }
        
        oldUsers = is.getSubscribedUsers();
        
        users = new ArrayList<>();
        for(oracle.gridhome.repository12102.OSUser u : oldUsers)
        {
          users.add(uFact.fetchUser(u.getUserName()));
        }

        try
        {
          Trace.out("    Fetching image series");
          series = isFact.fetchImageSeries(name);
          Trace.out("    Fetched");
          
          newObj = false;
        }
        catch(EntityNotExistsException e)
        {
          newObj = true;
          
          Trace.out("    Building image series");
          series = isFact.buildImageSeries(name);
        }
        
        series.setCreator(creator);
        series.setStored(true);
        series.setOwner(owner);
        series.setImages(images);
        series.setSubscribedUsers(users);
        
        if(newObj)
        {
          Trace.out("    Storing");
          isFact.storeImageSeries(series);
          Trace.out("    Stored");
        }
        
        series.setVersion(ver);
        series.setCreationTime(date);

        Trace.out("    Updating");
        isFact.updateImageSeries(series);
        Trace.out("    Updated");
      }
      catch(EntityAlreadyExistsException | EntityNotExistsException |
            ImageException | ImageSeriesException | OSUserException |
            RepositoryException e)
      {
        Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(is.toString()).append(": ").append(e.getMessage());
      }
      catch(oracle.gridhome.repository12102.ImageException |
            oracle.gridhome.repository12102.ImageSeriesException |
            oracle.gridhome.repository12102.OSUserException e)
      {
        Trace.out("%s: %s", e.getClass(), e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(is.toString()).append(": ").append(e.getMessage());
      }
      catch(StoreException e)
      {
        Trace.out("repository12102.StoreException: %s", e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(is.toString()).append(": ").append(e.getMessage());
      }
    }

    if(err.length() > 0)
    {
      Trace.out("Throwing exception with concatenated errors");
      throw new RepositoryException(PrGrMsgID.UPG_FAILED, "ImageSeries", err.toString());
    }

  }

  /**
   * Copies working copies by name, last of all. The owner comes through uFact and roles through
   * rFact, the storage type is mapped by enum name, and the image is kept only as its name string
   * without a lookup. Per-copy errors gather into UPG_FAILED for WorkingCopy.
   */
  public static void copyWorkingCopies12102(oracle.gridhome.repository12102.WorkingCopyFactory oldWCFact)
    throws RepositoryException
  {

    Trace.out("Copying working copies");
    
    List<Role> oldRoles = null;
    
    String enumStr = null;
    
    StringBuilder err = new StringBuilder("");
    boolean newObj = false;
    
    Version ver = null;
    String creator = null;
    Date date = null;
    String name = null;
    OSUser owner = null;
    String site = null;
    List<oracle.gridhome.repository.Role> roles = null;
    boolean onACFS = false;
    String imgName = null;
    String homePath = null;
    String serverPath = null;
    String clientPath = null;
    int size = 0;
    String dg = null;
    String vol = null;
    List<ACE> aces = null;
    String obase = null;
    String mntPath = null;
    boolean complete = false;
    StorageType sType = null;
    String clientDG = null;
    String clientVol = null;
    boolean clientOnACFS = false;
    boolean shared = false;
    
    WorkingCopy workingCopy = null;
    
    List<oracle.gridhome.repository12102.WorkingCopy> wcList = null;

    try
    {
      // The WorkingCopyException caught here is the imported 12102 type; the per-item catch below
      // names the current one by its full name.
      wcList = oldWCFact.fetchAllWorkingCopies();
    }
    catch(oracle.gridhome.repository12102.RepositoryException |
          WorkingCopyException e)
    {
      Trace.out("%s: %s", e.getClass(), e.getMessage());
      throw new RepositoryException(e.getMessage());
    }

    for (oracle.gridhome.repository12102.WorkingCopy wc : wcList)
    {
      try
      {
        Trace.out("  Working copy %s", wc.toString());

        ver = wc.getVersion();
        creator = wc.getCreator();
        date = wc.getCreationTime();
        name = wc.getWorkingCopyName();

        owner = uFact.fetchUser(wc.getOwner().getUserName());

        site = wc.getSiteName();
        onACFS = wc.isOnACFS();
        imgName = wc.getImageName();
        homePath = wc.getHomePath();
        serverPath = wc.getServerPath();
        clientPath = wc.getClientPath();
        size = wc.getWorkingCopySize();
        dg = wc.getDiskGroup();
        vol = wc.getVolume();
        obase = wc.getOBase();
        mntPath = wc.getMntPath();
        complete = wc.isComplete();
        
        enumStr = wc.getStorageType().toString();
        // Mapped by enum name through getStorageTypeStr12102, so old and new member names must
        // match.
        sType = StorageType.getEnumMember(getStorageTypeStr12102(enumStr));
        
        clientDG = wc.getClientDiskGroup();
        clientVol = wc.getClientVolume();
        clientOnACFS = wc.isClientOnACFS();
        shared = wc.isShared();
        
        oldRoles = wc.getRoles();
        
        roles = new ArrayList<>();
        for(Role r : oldRoles)
        {
          roles.add(rFact.fetchRole(r.getRoleName()));
        }

        aces = upgradeACEs12102(wc.getACEList());

        try
        {
          Trace.out("    Fetching working copy");
          workingCopy = wcFact.fetchWorkingCopy(name);
          Trace.out("    Fetched");
          
          newObj = false;
        }
        catch(EntityNotExistsException e)
        {
          newObj = true;
          
          Trace.out("    Building working copy");
          workingCopy = wcFact.buildWorkingCopy(name);
        }
        
        workingCopy.setCreator(creator);
        workingCopy.setStored(true);
        
        workingCopy.setOwner(owner);
        workingCopy.setSiteName(site);
        workingCopy.setRoles(roles);
        workingCopy.setIsOnACFS(onACFS);
        workingCopy.setImageName(imgName);
        workingCopy.setHomePath(homePath);
        workingCopy.setServerPath(serverPath);
        workingCopy.setClientPath(clientPath);
        workingCopy.setWorkingCopySize(size);
        workingCopy.setDiskGroup(dg);
        workingCopy.setVolume(vol);
        workingCopy.setACEList(aces);
        workingCopy.setOBase(obase);
        workingCopy.setMntPath(mntPath);
        workingCopy.setComplete(complete);
        
        workingCopy.setStorageType(sType);
        workingCopy.setClientDiskGroup(clientDG);
        workingCopy.setClientVolume(clientVol);
        workingCopy.setClientOnACFS(clientOnACFS);
        workingCopy.setShared(shared);
        
        if(newObj)
        {
          Trace.out("    Storing");
          wcFact.storeWorkingCopy(workingCopy);
          Trace.out("    Stored");
        }
        
        workingCopy.setVersion(ver);
        workingCopy.setCreationTime(date);

        Trace.out("    Updating");
        wcFact.updateWorkingCopy(workingCopy);
        Trace.out("    Updated");
      }
      catch(ACEException | EntityAlreadyExistsException | EntityNotExistsException |
            OSUserException | RepositoryException | RoleException |
            oracle.gridhome.repository.WorkingCopyException e)
      {
        Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(wc.toString()).append(": ").append(e.getMessage());
      }
      catch(oracle.gridhome.repository12102.ACEException | 
            oracle.gridhome.repository12102.OSUserException e)
      {
        Trace.out("%s: %s", e.getClass(), e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(wc.toString()).append(": ").append(e.getMessage());
      }
      catch(StoreException e)
      {
        Trace.out("repository12102.StoreException: %s", e.getMessage());
        err.append(ResourceLiterals.LINESEP).
           append(wc.toString()).append(": ").append(e.getMessage());
      }
    }

    if(err.length() > 0)
    {
      Trace.out("Throwing exception with concatenated errors");
      throw new RepositoryException(PrGrMsgID.UPG_FAILED, "WorkingCopy", err.toString());
    }

  }
  
  // returns just the status string of the enum member
  // for a different implementation the enum element in the
  // old version must match exactly the same enum element in
  // the new version. This is a message in case this not true
  // in the future.
  private static String getHolderTypeStr12102(String enumStr)
  {
    
    return enumStr;
  }
  
  // returns just the status string of the enum member
  // for a different implementation the enum element in the
  // old version must match exactly the same enum element in
  // the new version. This is a message in case this not true
  // in the future.
  private static String getACETypeStr12102(String enumStr)
  {
    
    // Used only by upgradeACEs12102.
    return enumStr;
  }
  
  // returns just the status string of the enum member
  // for a different implementation the enum element in the
  // old version must match exactly the same enum element in
  // the new version. This is a message in case this not true
  // in the future.
  private static String getPrivilegeStr12102(String enumStr)
  {
    
    // Used by both copyRoles12102 and upgradeACEs12102, so a change here affects role privileges
    // and ACE privileges alike.
    return enumStr;
  }
  
  // returns just the status string of the enum member
  // for a different implementation the enum element in the
  // old version must match exactly the same enum element in
  // the new version. This is a message in case this not true
  // in the future.
  private static String getSiteTypeStr12102(String enumStr)
  {
    
    return enumStr;
  }

  // returns just the status string of the enum member
  // for a different implementation the enum element in the
  // old version must match exactly the same enum element in
  // the new version. This is a message in case this not true
  // in the future.
  private static String getImageStateStr12102(String enumStr)
  {
    
    return enumStr;
  }
  
  // returns just the status string of the enum member
  // for a different implementation the enum element in the
  // old version must match exactly the same enum element in
  // the new version. This is a message in case this not true
  // in the future.
  private static String getImageTypeStr12102(String enumStr)
  {
    
    // Its result is passed to itFact.fetchImageType, not to an enum's getEnumMember.
    return enumStr;
  }
  
  // returns just the status string of the enum member
  // for a different implementation the enum element in the
  // old version must match exactly the same enum element in
  // the new version. This is a message in case this not true
  // in the future.
  private static String getStorageTypeStr12102(String enumStr)
  {
    
    return enumStr;
  }


  /**
   * Turns old ACEs into current ACE objects in the same order. The type and each privilege are
   * mapped by enum name, the name is copied, and the object is built through aFact, so doUpgrade
   * must have set aFact first. An empty input gives an empty list. Nothing is stored here; callers
   * attach the list to their entity.
   */
  private static List<ACE> upgradeACEs12102(List<oracle.gridhome.repository12102.ACE> oldAces)
    throws ACEException, oracle.gridhome.repository12102.ACEException
  {
    String enumStr = null;
    
    ACEType aceType = null;
    String aceName = null;
    List<Privilege> oldPrivs = null;
    List<oracle.gridhome.repository.Privilege> privs = null;
    
    ACE ace = null;
    
    List<ACE> aces = new ArrayList<>();
    
    for(oracle.gridhome.repository12102.ACE a : oldAces)
    {
      enumStr = a.getACEType().toString();
      aceType = ACEType.getEnumMember(getACETypeStr12102(enumStr));
      aceName = a.getName();
      
      oldPrivs = a.getPrivileges();
        
      privs = new ArrayList<>();
      for(Privilege p : oldPrivs)
      {
        enumStr = p.toString();
        privs.add(oracle.gridhome.repository.Privilege.getEnumMember(
          getPrivilegeStr12102(enumStr)));
      }
      
      ace = UpgradeDriver.aFact.buildACE(aceName);
      ace.setACEType(aceType);
      ace.setPrivileges(privs);
      
      aces.add(ace);
    }
    
    return aces;
  }
  
  /**
   * Every ending path goes through here, so the trace is closed before System.exit. System.exit
   * also runs the shutdown hook that deletes doExpImp's temporary tnsnames.ora and its folder.
   */
  private static void exit(int status)
  {
    Trace.close();
    System.exit(status);
  }
}
