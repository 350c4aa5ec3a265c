/*
 * Serves the grid home commands in either the server (GHS) or a client (GHC) container, and the
 * constructor picks the role by whether GridHomeFactory hands back a server. Most public command
 * methods build an operation through OperationFactory from the raw params and args, run one action
 * on it, and return its result string. A GHCommonException or OperationException from that action
 * comes back as exception output rather than being thrown. Client paths forward work to the server
 * through connect() and invokeRHPS, which share the host and port cached in ghsHostAndPort; server
 * paths reach a client through connectGHC and invokeRHPC. Every command reads fields that only the
 * one-argument constructor fills in, such as m_serverCommon and m_msgBndl, and that constructor
 * also starts a thread that keeps the helper map in step with the cluster's nodes.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.management.ObjectName;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.cmdtools.OIFCFGResult;
import oracle.cluster.common.Cluster;
import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gns.GNSException;
import oracle.cluster.gns.GNSFactory;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.gridhome.credentials.CredentialsException;
import oracle.cluster.gridhome.credentials.CredentialsFactory;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.gridhome.credentials.UserAuthElem;
import oracle.cluster.impl.gridhome.credentials.UserAuthImpl;
import oracle.cluster.impl.network.SubnetImpl;
import oracle.cluster.install.InstallException;
import oracle.cluster.jwccred.common.ClientException;
import oracle.cluster.jwccred.common.StoreException;
import oracle.cluster.jwccred.seckeys.KeytoolUtilFactory;
import oracle.cluster.jwccred.seckeys.impl.CRSKeytoolUtil;
import oracle.cluster.network.Subnet;
import oracle.cluster.nodeapps.Network;
import oracle.cluster.nodeapps.NetworkException;
import oracle.cluster.nodeapps.NodeAppsFactory;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.resources.PrCgMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.container.GHException;
import oracle.gridhome.container.GHMBeanCommon;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.common.HelperMap;
import oracle.gridhome.impl.common.HelperMapException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.util.MBeanHelper;
import oracle.gridhome.operation.AuditOperation;
import oracle.gridhome.operation.ClientDisabledCheckException;
import oracle.gridhome.operation.ClientDisabledException;
import oracle.gridhome.operation.DatabaseOperation;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.gridhome.operation.GIHomeOperation;
import oracle.gridhome.operation.ImageOperation;
import oracle.gridhome.operation.ImageTypeOperation;
import oracle.gridhome.operation.OperationFactory;
import oracle.gridhome.operation.RoleOperation;
import oracle.gridhome.operation.SeriesOperation;
import oracle.gridhome.operation.SiteOperation;
import oracle.gridhome.operation.UserActionOperation;
import oracle.gridhome.operation.UserOperation;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.AuditException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.GHSPersistence;
import oracle.gridhome.repository.HolderException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.PersistenceException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RepositoryFactory;
import oracle.gridhome.repository.RepositoryFactoryException;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.TargetType;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.has.VIPNotFoundException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.IPAddressException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/**
 * One instance holds the container role, the server or client handle and the shared helpers, and
 * passes itself as the owner to every operation it builds, so those operations can reach
 * connect(), invokeRHPS and the accessors below.
 */
public class GHOperationCommonImpl implements GHOperationCommon {
  /**
   * The container role of this process. This class only ever assigns GHS or GHC to
   * m_containerType.
   */
  public static enum ContainerType {
    NONE("NONE"), GHS("GHS"), GHC("GHC");
    private String m_type;

    ContainerType(String type) {
      m_type = type;
    }

    public String toString() {
      return m_type;
    }

    /**
     * Matches the text against each member's string without regard to case, so "ghc" gives GHC. A
     * null or unknown value matches nothing and throws INVALID_PARAM_VALUE carrying that value.
     */
    public static ContainerType getEnumMember(String type)
      throws EnumConstNotFoundException {
      for (ContainerType ct : ContainerType.values()) {
        if (ct.m_type.equalsIgnoreCase(type)) {
          return ct;
        }
      }
      throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE,
                                           new Object[]{type});
    }
  };

  private String m_SystemID = null;
  private GHMBeanCommon m_GHMBeanCommon;
  /**
   * Set only on the server path of the constructor and left null on a client. connectGHC,
   * getGHCHostPort (through m_serverCommon) and the server branch of addWorkingCopy read it, so
   * they need a server container.
   */
  private Repository m_repository = null;
  private GridHomeServer m_ghs;
  private GridHomeClient m_ghc;
  /**
   * Read from ClusterUtil only on the client path. gateOperation adds it to the params it forwards
   * to the server.
   */
  private String m_clusterGUID = null;
  private MessageBundle m_msgBndl;
  /**
   * Starts as GHS and becomes GHC only after getGridHomeClient returns. A client whose
   * getGridHomeClient call throws therefore keeps the GHS value.
   */
  private ContainerType m_containerType = ContainerType.GHS;
  private ServerCommon m_serverCommon = null;
  private BaseCommonOperation m_BcOp = null;
  private CancelOperation m_CancelOp = null;
  private ServerProxy m_serverProxy = null;
  private static final String LSEP = System.getProperty("line.separator");
  private static final String CONTAINER_ADMIN = "jwcadmin";
  /**
   * Holds the server host at index 0 and the port text at index 1. connect() fills it on its first
   * call and replaces it after a failed attempt; every call on this instance reads the same array.
   */
  private String[] ghsHostAndPort = null;
  /**
   * The singleton HelperMap. The AdminHelperPoll thread prunes it and syncs its node list while
   * commands run.
   */
  private HelperMap m_helperMap = null;
  /**
   * Built and synced only in a server container; it stays null on a client.
   */
  private ActiveOperationTable m_activeOperationTable = null;
  /**
   * Path parts under the server storage path. <storage>/chkbase/rhpboot holds the boot files, and
   * its .rhpbootmeta file records the clusterware home they were copied from.
   * <storage>/chkbase/rhptemp is a directory created with mode rwxrwxr-x.
   */
  private static final String CHECKPT_BASE_DIR = "chkbase";
  private static final String RHPBOOT_DIR = "rhpboot";
  private static final String RHPBOOT_META_FILE = ".rhpbootmeta";
  /**
   * Relative to the clusterware home. The file it names lists what transferDirStructureToNodes
   * copies into the rhpboot area.
   */
  private static final String RHPBOOT_INCL_PATH = "srvm/admin/rhpboot.incl";
  private static final String RHPTEMP_DIR = "rhptemp";
  private static final String RHPTEMP_PERMS = "rwxrwxr-x";
  private static final String TMP_PATH = "/tmp";

  /**
   * Leaves every field at its initial value. The command methods read m_serverCommon and
   * m_msgBndl, so they need an instance built with the other constructor.
   */
  public GHOperationCommonImpl() {
    Trace.out("Empty constructor");
  }

  // Constructor
  public GHOperationCommonImpl (GHMBeanCommon GHMBeanCommon) {
        

    // Stored first because connect(), which the client path reaches through removeAllFromActiveOT,
    // reads the version from this object to name the server MBean.
    m_GHMBeanCommon = GHMBeanCommon;

    try {     
        
      // The bundle must be ready before either branch runs, because connect() and the host lookups
      // build their error messages from it.
      m_msgBndl = MessageBundle.getMessageBundle("PrGo");
      m_msgBndl.setPackage("oracle.gridhome.resources");      

      GridHomeFactory ghFact = GridHomeFactory.getInstance();

      // Server or client?
      try {

        // Server side. Will throw a NotExistsException if this is a client.
        m_ghs = ghFact.getGridHomeServer();

        // Reached only when getGridHomeServer returned without NotExistsException, so m_ghs is set
        // before getRHPBootArea and getRHPTempDir read it below.
        m_containerType = ContainerType.GHS;

        Trace.out("Trying to get persistence properties");

        // Get the persistence properties
        Properties props = GHSPersistence.getPersistenceProperties();

        Trace.out("Getting persistence name");

        // Get the persistence name
        String puName = GHSPersistence.getPersistenceName();

        Trace.out("persistence name=" + puName);

        Trace.out("Trying to get Repository");

        // Get the repository
        m_repository = RepositoryFactory.getInstance(puName, props).
          getRepository();

        Trace.out("Going to initialize repository");

        // Initialize the repository
        try {
          // An AuditException here is only traced and construction goes on. Any other repository
          // exception jumps to the outer catches, which skips every remaining step, the common
          // setup included.
          m_repository.initRepos();
        }
        catch (AuditException e) {
          Trace.out("AuditException: " + e.getMessage());
        }
        Trace.out("Complete initializing repository");
        //validate the rhpboot directory
        try{
            Util util = new Util();
            //rhpboot directory stuff
            String rhpBootDirStr = getRHPBootArea();
            // With a storage path of /s, this is /s/chkbase/rhpboot/.rhpbootmeta.
            String rhpBootMetaFileStr = rhpBootDirStr+File.separator+RHPBOOT_META_FILE;
            File rhpBootMetaFile = new File(rhpBootMetaFileStr);
            //Define meta file to check
            FileAndDirectoryUtil rhpBootMeta = new FileAndDirectoryUtil(rhpBootMetaFileStr);
            //Get variables necessary to perform check
            String crsHome = util.getCRSHome();
            String localHost = util.getLocalHostName();
            boolean rhpBootExists = false;

            //Define rhpBoot Object to be used in method calls
            FileAndDirectoryUtil rhpBootDir = new FileAndDirectoryUtil(rhpBootDirStr);
            //check for existence and contents of the meta file ".rhpbootmeta"
            Trace.out("Checking if rhp boot meta file exists...");
            // The boot area counts as current only when the meta file's trimmed text equals the
            // trimmed clusterware home. Any other content removes the directory as the CRS user on
            // this host, leaves rhpBootExists false, and falls through to a fresh copy.
            if(rhpBootMetaFile.exists())
            {
                //verify contents matches crs home
                String content = rhpBootMeta.readFile();
                if(content.trim().equals(crsHome.trim()))
                {
                    Trace.out("rhpBoot directory already exists. Continue...");
                    rhpBootExists = true;
                }
                else
                {
                    Trace.out("rhpBoot directory is out of date. Need to copy again");
                    rhpBootDir.removeDir(util.getCRSUser(), new String[]{localHost});
                }
            }
            // The meta file is written only after the transfer returns. If the transfer throws, no
            // meta file names this home, and the next construction copies again.
            if(!rhpBootExists)
            {
                //create and copy contents of rhpBoot to this area
                Trace.out("rhpboot directory will need to be created");
                File homeDirObj = new File(rhpBootDirStr);
                // mkdir creates only the last level. If the directory is already there without a
                // meta file, mkdir returns false and the copy goes into the existing directory.
                homeDirObj.mkdir();
                ClusterCmd cmd = new ClusterCmd();
                //copy over all files listed in the include file
                cmd.transferDirStructureToNodes(crsHome.trim(), new String[] {localHost}, crsHome, crsHome + File.separator + RHPBOOT_INCL_PATH, null, TMP_PATH, new String[] {rhpBootDirStr});
                //write cluster crs home into the ".rhpbootmeta" file
                rhpBootMeta.writeFile(crsHome);
            }
        } catch(FileAndDirectoryException|UtilException
                  |RemoteFileOperationException
                  |ClusterException
                  |OperationException e){
            // These failures are only traced. The server goes on to the temp directory and the
            // common setup with whatever boot area exists.
            Trace.out(e.getClass().getName()+" : "+e.getMessage());
        }

        //create temp dir
        try{
            String rhptempDirStr = getRHPTempDir();
            Path rhptempDirPath = Paths.get(rhptempDirStr);
            // Only the rhptemp level is created. If chkbase does not exist, createDirectory throws
            // an IOException, which is traced below.
            if(! Files.isDirectory(rhptempDirPath)){
                Trace.out("RHP temp dir needs to be created.");
                Files.createDirectory(rhptempDirPath);
                // The mode is set after creation, so the directory ends up rwxrwxr-x whatever the
                // process umask removed when it was created.
                Files.setPosixFilePermissions(rhptempDirPath, PosixFilePermissions.fromString(RHPTEMP_PERMS));
            }
            else{
                Trace.out("RHP temp dir is already present. Nothing to be done.");
            }
        }
        catch(IOException|OperationException e){
            Trace.out(e.getClass().getName()+" : "+e.getMessage());
        }
        //  Get GridHomeServer is successful. Already set the container type.
      } catch (NotExistsException e) {
        // Client side. Get GridHomeClient
        try {
     
          // Reached when no server exists on this cluster. m_ghc and the GHC role are set before
          // the registration data is gathered, and removeAllFromActiveOT below depends on both.
          m_ghc = ghFact.getGridHomeClient();

          m_containerType = ContainerType.GHC;

          CommonFactory commonFactory = CommonFactory.getInstance();
          Cluster curCluster = commonFactory.getCluster();
          String clusterName = curCluster.getName();

          String userName = new Util().getCurrentUser();
  
          String version = new Version().toString();
  
          String hostName = (InetAddress.getLocalHost()).
          getCanonicalHostName();
          
          // The local client port as text, so that every value in the registration map is a
          // string.
          String port = Integer.toString(m_ghc.port());
  
          // Gives "name/prefix" of the default network, or the local host subnet when there is
          // none; see getSubnet.
          String subnet = getSubnet();
          m_clusterGUID = new ClusterUtil().getClusterGUID();
  
          Trace.out("clusterName %s "+
                    "\n version  %s \n ghchostname %s \n ghcport %s"+
                    "\n Subnet %s \n Cluster GUID %s\n",
                    new Object[]{clusterName, version, hostName, port, subnet, 
                    m_clusterGUID});
            
          // Each key is an InternalParameter name. The server reads the same names back from the
          // map's toString form.
          HashMap<String,String> params = new HashMap<String,String>();
          
          params.put(InternalParameter.CLUSTERNAME.toString(), clusterName);
          params.put(InternalParameter.USERNAME.toString(), userName);
          params.put(InternalParameter.VERSION.toString(), version);
          params.put(InternalParameter.GHC_HOST.toString(), hostName);
          params.put(InternalParameter.GHC_PORT.toString(), port);
          params.put(InternalParameter.SUBNET.toString(), subnet);
          params.put(InternalParameter.CLUSTER_GUID.toString(), 
                                                   m_clusterGUID);
 
          // Add the cluster root CA as a parameter if TLS is enabled 
          if (ghFact.isTLSEnabled()) {
            // The cluster root certificate goes into the map only when TLS is enabled, so a
            // registration without TLS carries no CLUSTER_CERT key.
            CRSKeytoolUtil crsKeyTool = 
                     KeytoolUtilFactory.getCRSKeytoolUtilInstance();
            params.put(InternalParameter.CLUSTER_CERT.toString(),
                       crsKeyTool.getClusterRootCert());
          }
          try {
            // A client without a disk group either returns null or throws NotExistsException. In
            // both cases DISKGROUPNAME is left out, and registration goes ahead without it.
            DiskGroup diskGroup = m_ghc.diskGroup();
            // GHC might not be configured with the disk group
            if (diskGroup != null) {
              String diskGroupName = diskGroup.getUserAssignedName();  
              Trace.out("DiskGroupName is " + diskGroupName);
              params.put(InternalParameter.DISKGROUPNAME.toString(), 
                         diskGroupName);
            }
          } catch (NotExistsException ex) {
             Trace.out("GHC is not configured with a disk group " 
                           + ex.getMessage());
          }
          Trace.out("Calling Register Endpoints....");
          // Registration runs on its own thread with the map's toString form, so the constructor
          // does not wait for it. The removal of active operations below can therefore overlap
          // with it.
          final RegsiterEndPoint regEndpts = 
                         new RegsiterEndPoint(this, params.toString());
          Thread t = new Thread(regEndpts);
          t.start();
    
          // Removing any active ops for this cluster from active OT.
          removeAllFromActiveOT(params.toString());
          Trace.out("All active ops for this cluster got removed.");
        }
        catch (ClientException|ClusterUtilException|GHException|
                 IPAddressException|GridHomeClientException|
                 StoreException|UnknownHostException|UtilException|
                 oracle.cluster.common.ClusterException ex) {
          // Any of these ends the client setup with only a trace. Fields already set keep their
          // values, and construction carries on to the common part below.
          Trace.out("%s: %s", new Object[]{ex.getClass().getSimpleName(), ex.getMessage()});
        }
        catch (NotExistsException ex) {
          Trace.out("NotExistsException: %s", ex.getMessage());
        }
        catch (ManageableEntityException ex) {
          Trace.out("ManageableEntityException: %s", ex.getMessage());
        }
      }

      // Runs for both roles. It is skipped only when an exception reaches the outer catches, which
      // leaves m_BcOp, m_CancelOp, m_serverCommon and the helper map null.
      m_BcOp = new BaseCommonOperation(m_GHMBeanCommon, this);

      m_CancelOp = new CancelOperation(this);

      // Initialize the remaining instance variables
      m_serverCommon = new ServerCommon(m_repository, m_msgBndl, m_ghs, 
                                             m_BcOp, this);

      Trace.out("Initializing the helper map");

      // Initialize the helper map
      m_helperMap = HelperMap.getInstance();

      Trace.out("Start polling mechanism");

      // Start a thread to track helper map resources
      AdminHelperPoll poll = new AdminHelperPoll();
      // The poll thread starts in both roles. It loops until it is interrupted or the helper map
      // throws; see AdminHelperPoll.
      poll.start();

      Trace.out("Polling started");

      // Only the server keeps an active operation table. startSync begins syncing it with the
      // client clusters.
      if (m_containerType == ContainerType.GHS) {
        // Initialize the active operation table
        m_activeOperationTable = 
                ActiveOperationTable.getInstance(this, m_msgBndl);          

        Trace.out(
                 "Active ops table initialized, " +
                 "will sync the table from client clusters");

        m_activeOperationTable.startSync();

        Trace.out("Active ops table is being synced with client clusters.");
      }
    }
    catch (ImageException e) {
      // Each of these catches ends construction at the point where the exception was thrown and
      // only traces it. Fields meant to be set after that point stay null.
      Trace.out("ImageException: " + e.getMessage());
    }
    catch (ImageTypeException e) {
      Trace.out("ImageTypeException: " + e.getMessage());
    }
    catch (OSUserException e) {
      Trace.out("OSUserException: " + e.getMessage());
    }
    catch (RoleException e) {
      Trace.out("RoleException: " + e.getMessage());
    }
    catch (ACEException e) {
      Trace.out("ACEException: " + e.getMessage());
    }
    catch (HolderException e) {
      Trace.out("HolderException: " + e.getMessage());
    }
    catch (SiteException e) {
      Trace.out("SiteException: " + e.getMessage());
    }
    catch (PersistenceException e) {
      Trace.out("PersistenceException: " + e.getMessage());
    }
    catch (RepositoryException e) {
      Trace.out("RepositoryException: " + e.getMessage());
    }
    catch (RepositoryFactoryException e) {
      Trace.out("RepositoryFactoryException: " + e.getMessage());
    }
    catch (SoftwareModuleException e) {
      Trace.out("SoftwareModuleException: " + e.getMessage());
    }
    catch (HelperMapException e) {
      Trace.out("HelperMapException: " + e.getMessage());
    }
  }

  // Accessor methods
  public ServerCommon getServerCommon() {
    return m_serverCommon;
  }

  public BaseCommonOperation getBaseCommonOperation() {
    return m_BcOp;
  }

  public CancelOperation getCancelOperation() {
    return m_CancelOp;
  }

  /**
   * Commands branch on this value: GHC forwards through invokeRHPS, and GHS works locally through
   * m_serverCommon.
   */
  public ContainerType getContainerType() {
    return m_containerType;
  }

  /**
   * Null in a client container, where getGridHomeServer threw.
   */
  GridHomeServer getGridHomeServer() {
      return m_ghs;
  }

  /**
   * Null in a server container, since only the client branch sets it.
   */
  GridHomeClient getGridHomeClient() {
      return m_ghc;
  }

  /**
   * Null in a server container, since only the client branch reads it from ClusterUtil.
   */
  String getClusterGUID() {
      return m_clusterGUID;
  }
  
  GHMBeanCommon getGHMBeanCommon() {
    return m_GHMBeanCommon;
  }

  /**
   * This version is the one connect() and the connectGHC fallback use to build MBean names.
   */
  public synchronized String serverVersion() throws GHException {
    return m_GHMBeanCommon.getGHVersion();
  }

  /**
   * Index 0 of the cached pair from getGHSHostPort.
   */
  private String getGHSHostName(String[] ghsHostPort) throws OperationException {
    return ghsHostPort[0];
  }

  /**
   * Parses index 1 as a decimal int, so "7000" gives 7000.
   */
  private int getGHSPort(String[] ghsHostPort) throws OperationException {
    String ghsport = ghsHostPort[1];
    Trace.out("ghsport = " + ghsport);
    int ghsportnum = Integer.parseInt(ghsport);
    return ghsportnum;
  }

  /**
   * The container admin user depends only on Utils.useTomcat(): CONTAINER_ADMIN when it is true,
   * "oc4jadmin" otherwise.
   */
  private String getAdminUser() {
    return Utils.useTomcat() ? CONTAINER_ADMIN : "oc4jadmin";
  }

  /**
   * The server secret is stored under this client's own cluster name. Either lookup failure
   * becomes an OperationException, which connect() treats as a failed attempt and retries once.
   */
  private String getGHSAdminPasswd() throws OperationException {
    
    String passwd = null;
    try{
        // Get client cluster name
        String ghcClusterName = new ClusterUtil().getClusterName();
            
        Trace.out("Getting the GHS admin password for the the client"
                 + ghcClusterName);
        CredentialsFactory cfact = CredentialsFactory.getInstance();
        passwd = cfact.getServerSecret(ghcClusterName);
    } catch (CredentialsException e) {
        throw new OperationException(e);
    }
    catch(ClusterUtilException e)
    {
        throw new OperationException(e);
    }
    return passwd;
    
  }
  
  /**
   * Gives <storage path>/chkbase/rhpboot. It reads m_ghs, so it needs a server container; a
   * storage path error becomes an OperationException.
   */
  public String getRHPBootArea() throws OperationException{
      try{
        return m_ghs.getStoragePath() + File.separator + CHECKPT_BASE_DIR + File.separator + RHPBOOT_DIR;
      }
      catch(GridHomeServerException e)
      {
          Trace.out("GridHomeServerException: " + e.getMessage());
          throw new OperationException(e);
      }
  }  
  /**
   * Gives <storage path>/chkbase/rhptemp, built and checked the same way as the boot area.
   */
  public String getRHPTempDir() throws OperationException{
      try{
        return m_ghs.getStoragePath() + File.separator + CHECKPT_BASE_DIR + File.separator + RHPTEMP_DIR;
      }
      catch(GridHomeServerException e)
      {
          Trace.out("GridHomeServerException: " + e.getMessage());
          throw new OperationException(e);
      }
  }
  // Methods
  ServerProxy connect()
      throws OperationException, GridHomeClientException {

    // The server host and port are cached in ghsHostAndPort across calls. Any OperationException
    // on the first attempt, including a failed password lookup, triggers one fresh lookup and one
    // retry. A second failure throws message 1558. A non-numeric port throws
    // NumberFormatException, which is not caught here and so gets no retry. Each successful call
    // returns its own new proxy, which the caller closes.
    try {
        
      Trace.out("Connecting to GHS");

      // Get server cluster name
      String ghsClusterName = m_ghc.getServerClusterName();


      // The server MBean name uses this container's own version. connectGHC instead uses the
      // version recorded for the client.
      ObjectName mbeanName = 
                MBeanHelper.createServerMBeanName(
                               m_GHMBeanCommon.getGHVersion(), 
                               MBeanHelper.MBeanConstants.GHDOMAIN.value());

      // Added a retry loop, so that in case the port and host of the GHS 
      // changes after the client is setup and before client looks up 
      // agan for it, the GHC can re-lookup a new GHS port and host.

      boolean success = false;
      ServerProxy proxy = null;

      // Cache the host and port if it's the first time.
      if (ghsHostAndPort == null) {
          // This first lookup runs outside the retry loop, so its OperationException leaves
          // connect() as thrown, without message 1558.
          Trace.out("First time, so we call getGHSHostPort");
          ghsHostAndPort = getGHSHostPort(ghsClusterName);
      }

      // Method connect throws exception if connection 
      // to GHS fails. It is put in a do while loop 
      // here so that in case the port of the GHS changed
      // but the GHC haven't been notified of it the
      // GHC, will obtain a GHS port again and try again to 
      // connect to the GHS.

      int noOfException = 0;

      // For example, if attempt one throws, noOfException becomes 1, the cache is refreshed and
      // the loop runs again. If attempt two also throws, noOfException becomes 2 and 1558 is
      // thrown; if it succeeds, success ends the loop.
      do {

        try {

           // Obtain proxy to the GHS 
           proxy = ServerProxy.newInstance
                                  (
                                  getGHSHostName(ghsHostAndPort),
                                  getGHSPort(ghsHostAndPort),
                                  getAdminUser(),
                                  getGHSAdminPasswd(),
                                  mbeanName.toString()
                                  );
           success = true;
        } catch (OperationException oe) {

           noOfException++;
           if (noOfException == 2) {
              Trace.out("Operation exception: " + oe.getMessage());
              throw new OperationException(
                                        m_msgBndl.getMessage("1558", true),
                                        oe);
           }

           Trace.out("ghsHostAndPort is not uptodate");

              // An OperationException from this refresh is not caught by the inner catch, so it
              // leaves connect() directly with the lookup's own message.
              ghsHostAndPort = getGHSHostPort(ghsClusterName);
        }
    
      } while (!success && (noOfException == 1));

      Trace.out("Obtained proxy to GHS");

      return proxy;
    }
    catch (GHException e) {
      Trace.out("exception in connect: " + e.getMessage());
      // A GHException from the version or MBean name steps above becomes message 1558, the same
      // message as two failed attempts.
      throw new OperationException(m_msgBndl.getMessage("1558", true), e);
    }
  }

  /**
   * Runs on the server to reach one client. Its version and address come from the repository site
   * record or system properties, so m_repository must be set.
   */
  ClientProxy connectGHC(String ghcName)
      throws OperationException {
    
    try {
      SiteFactory sfact = SiteFactory.getInstance(m_repository);
      Site ghcSite = sfact.fetchSite(ghcName);
      String ghcVersion = ghcSite.getghcVersion();
      Trace.out("client version = " + ghcVersion);
      // Fall back to the server version if the client version is unknown
      ghcVersion = (ghcVersion == null) ? m_GHMBeanCommon.getGHVersion() 
                                          :ghcVersion;

      Trace.out("Connecting to GHC %s with version %s", new Object[]{ghcName, ghcVersion});

      ObjectName mbeanName = 
          MBeanHelper.createClientMBeanName(
              ghcVersion,
              MBeanHelper.MBeanConstants.GHDOMAIN.value());

      // Uses system properties when both are present, otherwise the site record; see
      // getGHCHostPort.
      String[] ghcHostPort = getGHCHostPort(ghcName);
      
      // Obtain proxy to the GHC
      ClientProxy clProxy = ClientProxy.newInstance
             (
              getGHCHostName(ghcHostPort), 
              getGHCPort(ghcHostPort),
              getGHCAdminUser(ghcName),
              getGHCAdminPasswd(ghcName),
              mbeanName.toString()
             );
      
      Trace.out("Obtained proxy to GHC");

      return clProxy;
    }
    catch (GHException e) {
      Trace.out("GHException in connect to GHC: " + e.getMessage());
      // All four failure kinds, whether reading the site, the version or the MBean name, end up as
      // message 1313 with the cause attached.
      throw new OperationException(m_msgBndl.getMessage("1313", true), e);
    }
    catch (EntityNotExistsException e) {
      Trace.out("EntityNotExistsException in connect to GHC: " + 
                e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1313", true), e);
    }
    catch (RepositoryException e) {
      Trace.out("RepositoryException in connect to GHC: " + e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1313", true), e);
    }
    catch (SiteException e) {
      Trace.out("SiteException in connect to GHC: "
              + e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1313", true), e);
    }
  }

  /**
   * Index 0 of the pair from getGHCHostPort.
   */
  private String getGHCHostName(String[] ghcHostPort) throws OperationException {
    return ghcHostPort[0];
  }

  /**
   * A null port falls back to 23795; "8000" parses to 8000.
   */
  private int getGHCPort(String[] ghcHostPort) throws OperationException {
    String ghcport = ghcHostPort[1];
    Trace.out("ghcport = " + ghcport);
    if(ghcport != null)
    {
      int ghcportnum = Integer.parseInt(ghcport);
      return ghcportnum;
    }
    return 23795; // default port.
  }

  private String getGHCAdminUser(String clientName) {

    return Utils.useTomcat() ? CONTAINER_ADMIN : "oc4jadmin";
  }

  /**
   * Returns the second ':'-separated field of the stored password. For "a:b:c", split gives three
   * parts and "b" is returned.
   */
  private String getGHCAdminPasswd(String clientName)
      throws OperationException {
    
    String password = m_serverCommon.getPassword(clientName, false);
    String[] passarr = password.split(":");
    return passarr[1];
  }

  /**
   * Each role command below builds a fresh factory and RoleOperation from the raw params and args
   * and returns the string from one action. The two caught exception kinds are traced and returned
   * as exception output instead of being thrown.
   */
  public String addRole(String params, String args)
    throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      RoleOperation roleOp = opFact.getRoleOperation(params, args);

      return roleOp.add();
    }
    catch (GHCommonException e) {
      Trace.out("GHCommonException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }
  
  /**
   * The config command maps onto the operation's query().
   */
  public String configRole(String params, String args)
    throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      RoleOperation roleOp = opFact.getRoleOperation(params, args);

      return roleOp.query();
    }
    catch (GHCommonException e) {
      Trace.out("GHCommonException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
 
  }
  
  /**
   * Same pattern as addRole, calling delete().
   */
  public String deleteRole(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      RoleOperation roleOp = opFact.getRoleOperation(params, args);

      return roleOp.delete();
    }
    catch (GHCommonException e) {
      Trace.out("GHCommonException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * Same pattern, calling grant().
   */
  public String grantRole(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      RoleOperation roleOp = opFact.getRoleOperation(params, args);

      return roleOp.grant();
    }
    catch (GHCommonException e) {
      Trace.out("GHCommonException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * Same pattern, calling revoke().
   */
  public String revokeRole(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      RoleOperation roleOp = opFact.getRoleOperation(params, args);

      return roleOp.revoke();
    }
    catch (GHCommonException e) {
      Trace.out("GHCommonException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  // Image Commands
  public String addImage(String params, String args)
      throws GHException {
    // The image commands below follow the role pattern: one ImageOperation per call, one action,
    // and failures returned as exception output.
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      ImageOperation imgOp = opFact.getImageOperation(params, args); 
      return imgOp.add();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String importIntoImage(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      // The factory result is cast to ImageOperationImpl because importInto is called on that
      // class.
      ImageOperationImpl imgOp = (ImageOperationImpl)opFact.
        getImageOperation(params, args);

      String retval = imgOp.importInto();
      return retval;
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String deleteImage(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      ImageOperation imgOp = opFact.getImageOperation(params, args);

      // Same pattern, calling delete().
      return imgOp.delete();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String configImage(String params, String args)
      throws GHException {
      try {

          OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
          ImageOperation imgOp = opFact.getImageOperation(params, args);

          // The config command maps onto query().
          return imgOp.query();
      }
      catch (GHCommonException e) {
          Trace.out("GHCommonException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (OperationException e) {
          Trace.out("OperationException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
  }

  public String promoteImage(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      ImageOperation imgOp = opFact.getImageOperation(params, args);

      // Same pattern, calling promote().
      return imgOp.promote();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String addImageVisibility(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      ImageOperation imgOp = opFact.getImageOperation(params, args);

      // Same pattern, calling addVisibility().
      return imgOp.addVisibility();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String delImageVisibility(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      ImageOperation imgOp = opFact.getImageOperation(params, args);

      // Same pattern, calling delVisibility().
      return imgOp.delVisibility();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String modifyImage(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      ImageOperation imgOp = opFact.getImageOperation(params, args);

      // Same pattern, calling modify().
      return imgOp.modify();
    }
    catch (GHCommonException e) {

      Trace.out("GHCommonException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  // Series Calls

  public String addSeries(String params, String args)
      throws GHException {
    // The series commands below build one SeriesOperation per call and return the string from a
    // single action.
    try {
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      SeriesOperation seriesOp = opFact.getSeriesOperation(params, args);

      return seriesOp.add();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }
 
  public String insertImageIntoSeries(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      SeriesOperation seriesOp = opFact.getSeriesOperation(params, args);

      // Same pattern, calling insertImage().
      return seriesOp.insertImage();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }
 
  public String deleteSeries(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      SeriesOperation seriesOp = opFact.getSeriesOperation(params, args);

      // Same pattern, calling delete().
      return seriesOp.delete();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String deleteImageFromSeries(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      SeriesOperation seriesOp = opFact.getSeriesOperation(params, args);

      // Same pattern, calling deleteImage().
      return seriesOp.deleteImage();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String configSeries(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      SeriesOperation seriesOp = opFact.getSeriesOperation(params, args);

      // The config command maps onto query().
      return seriesOp.query();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String subscribeSeries(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      SeriesOperation seriesOp = opFact.getSeriesOperation(params, args);

      // Same pattern, calling subscribe().
      return seriesOp.subscribe();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String unsubscribeSeries(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      SeriesOperation seriesOp = opFact.getSeriesOperation(params, args);

      // Same pattern, calling unsubscribe().
      return seriesOp.unsubscribe();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String registerUser(String params, String args)
      throws GHException {
    // The user commands build one UserOperation per call; this one runs register().
    try{
      OperationFactory opFact = OperationFactory.getInstance(this,m_msgBndl);
      UserOperation userOp = opFact.getUserOperation(params, args);

      return userOp.register();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String modifyUser(String params, String args)
      throws GHException {
    try{
      OperationFactory opFact = OperationFactory.getInstance(this,m_msgBndl);
      UserOperation userOp = opFact.getUserOperation(params, args);

      // Same pattern, calling modify().
      return userOp.modify();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String unregisterUser(String params, String args)
      throws GHException {
    try{
      OperationFactory opFact = OperationFactory.getInstance(this,m_msgBndl);
      UserOperation userOp = opFact.getUserOperation(params, args);

      // Same pattern, calling unregister().
      return userOp.unregister();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * Casts the factory's working copy operation to WorkingCopyOperationImpl and returns its add()
   * result. Failures become exception output.
   */
  private String addWorkingCopy(String params, String args, boolean ispatch)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      WorkingCopyOperationImpl wcOp = (WorkingCopyOperationImpl)opFact.getWorkingCopyOperation(params, args);

      String retval = wcOp.add();
      return retval;
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String addDatabase(String params, String args)
      throws GHException {
    try {
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      // Cast to DatabaseOperationImpl; add() is called on the result.
      DatabaseOperationImpl dbOp = 
            (DatabaseOperationImpl)opFact.getDatabaseOperation(params, args);

      String retval = dbOp.add();
      return retval;
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String moveDatabase(String params, String args)
      throws GHException {
    try {
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      DatabaseOperation dbOp = opFact.getDatabaseOperation(params, args);

      // Same pattern, calling move().
      return dbOp.move();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String upgradeDatabase(String params, String args)
      throws GHException {
    try {
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      DatabaseOperation dbOp = opFact.getDatabaseOperation(params, args);

      // Same pattern, calling upgrade().
      return dbOp.upgrade();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String moveGIHome(String params, String args)
      throws GHException {
    try {
      // -nonrolling is rejected on a client cluster
      if (m_containerType == ContainerType.GHC) {
        // processArgs can throw InvalidActionArgumentException for bad args text. The catch below
        // returns that as output too.
        Map<String, String> argsMap = m_serverCommon.processArgs(args);
        if (argsMap.get(GridHomeOption.NONROLLING.toString()) != null) {
          return GridHomeActionResult.genExceptionOutput(new String[]{
                   m_msgBndl.getMessage("1726", true, new Object[]{"nonrolling"})});
        }
      }
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      GIHomeOperation mvGIOp = opFact.getGIHomeOperation(params, args);

      return mvGIOp.move();
    }
    catch (GHCommonException|OperationException|InvalidActionArgumentException e) {
        Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(), e.getMessage()});
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String upgradeGIHome(String params, String args)
      throws GHException {
    try {
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      GIHomeOperation mvGIOp = opFact.getGIHomeOperation(params, args);

      // Same pattern, calling upgrade() on the GI home operation.
      return mvGIOp.upgrade();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String addWorkingCopy(String params, String args)
      throws GHException {

      try {
        OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
          
        // Both maps are parsed here so that the checks below can add keys. The maps are then
        // turned back into strings before dispatch.
        Map<String, String> argsMap = 
                     this.m_serverCommon.processArgs(args);

        Map<String, String> paramsMap = 
                     ServerCommon.processParameters(params);

        // Obtain the base type of the image
        BaseImageType baseType = BaseImageType.ORACLEDBSOFTWARE; 
        // Built up front because both branches below return this same 1203 output, naming the
        // image, when the image is not complete.
        String imgName = argsMap.get(GridHomeOption.IMAGE.toString());
        String imgCompExcept = 
           GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION) + 
           GridHomeActionResult.generateOutput("PrGo", "1203", true, new String[]{imgName});

        if (m_containerType == ContainerType.GHC)
        {
            // -client is rejected on a client cluster
            if (argsMap.get(GridHomeOption.CLIENT.toString()) != null)
            {
                return GridHomeActionResult.
                             genExceptionOutput(new String[]{m_msgBndl.getMessage(
                                                    "1684", true)});
            } // end if (argsMap.get(GridHomeOption.CLIEN... != null

            // A client has no repository (m_repository is null there), so the image is read
            // through the image operation's fetchImageInfo.
            ImageOperationImpl imgOp = (ImageOperationImpl)
                         opFact.getImageOperation(params, args); 
            ImageInfo imgInfo = imgOp.fetchImageInfo(imgName);

            if (!imgInfo.isComplete()) 
            {
               return imgCompExcept;
            }

            // A null base type leaves the default ORACLEDBSOFTWARE in place.
            String baseTypeStr = imgInfo.getBaseType();
            if (baseTypeStr != null) {
                baseType = BaseImageType.getEnumMember(baseTypeStr);
            }
        } // end if (m_containerType==ContainerType.GHC)
        else { // if GHS
          // On the server the image is read straight from the repository. A missing image throws
          // EntityNotExistsException, which is returned as output below.
          ImageFactory ifact = ImageFactory.getInstance(m_repository);
          Image img = ifact.fetchImage(imgName);

          if (!img.isComplete()) 
          {
            return imgCompExcept;
          }
          ImageType imgType = img.getImageType();
          baseType = imgType.getBaseType(); 
        } // end if GHS
        
        // This local is only ever "TRUE" or null. The value stored in paramsMap may be replaced
        // later with a more specific one.
        String isSingleNodeProv = null;
        String targetNode = argsMap.get(GridHomeOption.TARGETNODE.toString());
        
        // Only database software images get the single node and target checks. Any other base type
        // goes straight to dispatch with its args unchanged.
        if (baseType == BaseImageType.ORACLEDBSOFTWARE)
        {
            String node = argsMap.get(GridHomeOption.NODE.toString());
            String dbName = argsMap.get(GridHomeOption.DBNAME.toString());
            String dbType = argsMap.get(GridHomeOption.DBTYPE.toString());
            String sudoUser = argsMap.get(GridHomeOption.SUDOUSER.toString());
            String root = argsMap.get(GridHomeOption.ROOT.toString());
    
            // -node without -dbname, or with -dbtype SINGLE: single node provisioning
            if ((node != null) &&
                ((dbName == null) || ((dbType != null) && dbType.equals("SINGLE")))) 
            {
                // For example, -node n1 with no -dbname, or -node n1 -dbname d -dbtype SINGLE,
                // takes this branch.
                Trace.out("Single node provisioning case");
                isSingleNodeProv = "TRUE";
                paramsMap.put(InternalParameter.IS_SINGLE_NODE_PROV.toString(), 
                              "TRUE");
            }
            
            // -node and -dbname of a non SINGLE database with -sudouser or -root
            if (node != null && dbName != null && !("SINGLE".equals(dbType)) 
                  && (sudoUser != null || root != null))
            {
                // For example, -node n1,n2 -dbname d -root, with no -dbtype, splits into two nodes
                // and sets the target to STANDALONE.
                String[] nodeList = node.split(",");
    
                if (nodeList.length >= 1)
                {
                    // Set the -target option internally to STANDALONE
                    Trace.out("Setting the -target option internally...");
                    argsMap.put(GridHomeOption.TARGET_CLUSTER_TYPE.toString(), 
                                "STANDALONE");
                }
            }

            // -targetnode takes precedence, so the single node sub-cases below run only without
            // it.
            if (targetNode != null)
            {
                // -targetnode given: set the -target option internally to STANDALONE
                Trace.out("Setting the -target option internally...");
                argsMap.put(GridHomeOption.TARGET_CLUSTER_TYPE.toString(), 
                            "STANDALONE");
            }
            else if ("TRUE".equals(isSingleNodeProv))  // Single node Provisioning
            {             
                String client = argsMap.get(GridHomeOption.CLIENT.toString());
                WorkingCopyOperationImpl  wcOpImpl = (WorkingCopyOperationImpl)
                             opFact.getWorkingCopyOperation(params, args); 
    
                // Without -client, a node of this cluster is provisioned locally;
                // a node outside the cluster is only allowed on the server.
                if (client == null) 
                {
                    // A node that is active in this cluster is provisioned locally, and the value
                    // records which side is provisioning itself.
                    boolean isPartOfCluster = wcOpImpl.isActiveNode(node);
                    if (isPartOfCluster)
                    {
                        if (m_containerType == ContainerType.GHS)
                        {
                           Trace.out("Setting IS_SINGLE_NODE_PROV: " + 
                                              "RHPS_TO_RHPS");
                           paramsMap.put(InternalParameter.IS_SINGLE_NODE_PROV.toString(), 
                                      "RHPS_TO_RHPS");
                        }
                        else
                        {
                           Trace.out("Setting IS_SINGLE_NODE_PROV: " + 
                                              "RHPC_TO_RHPC");
                           paramsMap.put(InternalParameter.IS_SINGLE_NODE_PROV.toString(), 
                                      "RHPC_TO_RHPC");
                        }
                    } 
                    else 
                    {
                       if (m_containerType == ContainerType.GHS) {
                          Trace.out("Setting the -target option internally...");
                          argsMap.put(GridHomeOption.TARGET_CLUSTER_TYPE.toString(), 
                                      "STANDALONE");
                       }
                       else
                       {
                           // On a client, a node outside the cluster is refused with message 1006,
                           // which is returned as exception output.
                           throw new OperationException(
                                m_msgBndl.getMessage("1006", true));
                       }
                    }
                }
                else // client != null
                {
                    // Only reached on the server, because a client returned 1684 above for any
                    // -client. SiteFactory can therefore use m_repository here.
                    try {
                        SiteFactory sFact = SiteFactory.getInstance(m_repository);
                        // get the client
                        Site site = sFact.fetchSite(client);
    
                        // check the client version, 
                        Version ver = Version.getVersion(site.getghcVersion());
                        // When Version.isPre122 is true for the client's recorded version, the
                        // target is also forced to STANDALONE. Otherwise only the params value
                        // changes.
                        if (Version.isPre122(ver)) {
                            Trace.out("Setting IS_SINGLE_NODE_PROV: " + "RHPC_12102");
                            argsMap.put(GridHomeOption.TARGET_CLUSTER_TYPE.toString(), "STANDALONE");
                            paramsMap.put(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "RHPC_12102");
                        } else {
                            Trace.out("Setting IS_SINGLE_NODE_PROV: " + "RHPS_TO_RHPC");
                            paramsMap.put(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "RHPS_TO_RHPC");
                        }
                    } catch (SiteException oe) {
                        Trace.out("SiteException:" + oe.getMessage());
                        throw new OperationException(oe);
                    } catch (ConfigurationException oe) {
                        Trace.out("ConfigurationException :" + oe.getMessage());
                        throw new OperationException(oe);
                    }
                }
            }
        }
        // The edited maps are turned back into strings, so the operation built below parses the
        // added keys.
        args = argsMap.toString();
        params = paramsMap.toString(); 
        
        String target = argsMap.get(GridHomeOption.TARGET_CLUSTER_TYPE.toString());
        String retval = null;
    
        WorkingCopyOperationImpl wcOp = null;
        // Either a STANDALONE target or a single node case goes to the standalone working copy
        // operation. Since the local flag is only "TRUE" or null, the second test reduces to
        // whether the single node case applied.
        if (((target != null) && (target.equals(TargetType.STANDALONE.toString()))) 
            || ((isSingleNodeProv != null) && !isSingleNodeProv.equals("FALSE")))
        {
           // Single instance DB provisioning is handled by the standalone
           // working copy operation.
           Trace.out("Performing SIDB provisioning...");
    
           WorkingCopySAOperationImpl wcSa = (WorkingCopySAOperationImpl)
                                opFact.getWorkingCopyStandaloneOperation(params, args); 
           retval = wcSa.add();
        } 
        else 
        {
           // Every other case uses the regular working copy operation with the rebuilt params and
           // args.
           wcOp = (WorkingCopyOperationImpl)opFact.getWorkingCopyOperation(params, args);
           retval = wcOp.add();
        } 
        Trace.out("retval = " + retval);
        return retval;
      }
      catch (GHCommonException e) {
          // The repository-related catches below cover the image lookups in both branches and the
          // site lookup.
          Trace.out("GHCommonException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (OperationException e) {
          Trace.out("OperationException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (InvalidActionArgumentException e) {
          Trace.out("InvalidActionArgumentException: " + 
                  e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (EntityNotExistsException e) {
          Trace.out("EntityNotExistsException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (ImageTypeException e) {
          Trace.out("ImageTypeException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (ImageException e) {
          Trace.out("ImageException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (RepositoryException e) {
          Trace.out("RepositoryException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
    
  }

  public String deleteDatabase(String params, String args) throws GHException {

    Trace.out("Delete Database...");
    try {
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      // Cast to DatabaseOperationImpl; delete() is called on the result.
      DatabaseOperationImpl dbOp = 
            (DatabaseOperationImpl)opFact.getDatabaseOperation(params, args);

      String retval = dbOp.delete();
      return retval;
     
    } catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String deleteWorkingCopy(String params, String args)  throws GHException{
      
      try {
        OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
        // Cast to WorkingCopyOperationImpl; delete() is called on the result.
        WorkingCopyOperationImpl wcOp = (WorkingCopyOperationImpl)
                             opFact.getWorkingCopyOperation(params, args);

        String retval = wcOp.delete();
        return retval;
      } catch (GHCommonException e) {
          Trace.out("GHCommonException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (OperationException e) {
          Trace.out("OperationException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
  }
    

  public String isPromptPass(
    String params, String args)  throws GHException {
      
    try {
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      // Asks the working copy operation whether to prompt for a password, and returns its answer
      // string unchanged.
      WorkingCopyOperationImpl wcOp = (WorkingCopyOperationImpl)
                                        opFact.getWorkingCopyOperation(params, args);
      String retval = wcOp.isPromptPass();
      return retval;
   
    } catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String configWorkingCopy(String params, String args)
      throws GHException {
      try {
          OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
          // The config command maps onto query().
          WorkingCopyOperation wcOp = opFact.getWorkingCopyOperation(params, args);

          return wcOp.query();
      }
      catch (GHCommonException e) {
          Trace.out("GHCommonException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (OperationException e) {
          Trace.out("OperationException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
  }

  
  public String resetServer(String params, String args)
      throws GHException {

    // The caller must pass the gate before any reset step. A failing gate result is returned as
    // is.
    String ret = gateOperation(params, args);

    Trace.out("Return value from gateOperation: " + ret);

    GridHomeActionResult GHAresult;
    try {
      // The gate's string is parsed so that its success flag can be checked. If it cannot be
      // parsed, the parse error itself is returned as output.
      GHAresult = new GridHomeActionResult(ret);
    } catch (GridHomeActionException e) {
      Trace.out("GridHomeActionException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }

    // error in gateOperation return result from gateOperation  
    if(!GHAresult.isSuccess())
    {
          
      return ret;
    }
    
    // This works for the server side (not the client). 
    if (m_containerType == ContainerType.GHC) {

      // A client refuses the reset with message 1331 and deletes nothing.
      String retstatus = GridHomeActionResult.generateStatus(
                                                GridHomeActionResult.ActionStatus.EXCEPTION);
      String retoutput = GridHomeActionResult.generateOutput("PrGo", "1331",
                                                       true, new String[0]);
      return retstatus + retoutput;
    }

    // Delete all images
    ImageOperationImpl imgOp;
    try {
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      // All images are deleted before the checkpoint files, and message 1177 is written first. A
      // failure here returns before any file is touched.
      imgOp = (ImageOperationImpl)opFact.getImageOperation(params, args);
      imgOp.writeMessage(m_msgBndl.getMessage("1177", false));
      imgOp.deleteAllImagesRHPS();
    }
    catch (GHCommonException e) {

      Trace.out("GHCommonException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {

      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    // imgOp is always assigned at this point, because both catches above return.
    imgOp.writeMessage(m_msgBndl.getMessage("_021", false));

    try {
      // Delete the checkpoint files
      String cpfiles = m_ghs.getCkptBase() +
        File.separator + ResourceLiterals.STAR.toString();

      // The helper runs as the current user on the local node only.
      Util utl = new Util();
      String userName = utl.getCurrentUser();

      Trace.out("Deleting check point directory" + cpfiles);

      SuperUserCmd su = new SuperUserCmd();
      List<String> localNodeList = new ArrayList<String>();
      String localHostName = utl.getLocalHostName(); 

      localNodeList.add(localHostName);

      StringBuilder sb            = null;
      Map<String, AdminResult> result = null;
      String output               = null;
      // Asks the superuser helper to run deleteDir on this host for every entry under the
      // checkpoint base.
      result                      = su.submit(
                                       userName,
                                       localNodeList,
                                       "GH_SRVMHELPER",
                                       new String [] {"deleteDir",
                                                      localHostName,
                                                      cpfiles});

      // The result is keyed by host name, so the status is read back under the same local host
      // name that was submitted.
      int status = result.get(localHostName).getStatus();

      Trace.out("Status of deleting check point files is " + status);

      if (status != 0) {
        // A non-zero status reports the first output line, parsed by the image operation, as the
        // failure message.
        output = 
          imgOp.parseSRVMOutput(
            (String)result.get(localHostName).getOutput().get(0));
        Trace.out("Failed to delete check point files: " + output);
        return GridHomeActionResult.genExceptionOutput(new String[]{output});
      }
      Trace.out("Check point files have been deleted");
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    }
    catch (UtilException e) {
      Trace.out("UtilException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (AdminHelperException e) {
      Trace.out("AdminHelperException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } 
    catch (SoftwareModuleException e) {
      Trace.out("SoftwareModuleException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (NotExistsException e) {
      Trace.out("NotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String configServer(String params, String args)
      throws GHException {

    // Same gate check as resetServer. A failing gate result is returned unchanged.
    String ret = gateOperation(params, args);
    Trace.out("Return value from gateOperation: " + ret);

    GridHomeActionResult result;
    try {
      result = new GridHomeActionResult(ret);
    } catch (GridHomeActionException e) {
      Trace.out("GridHomeActionException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }

    // error in gateOperation return result from gateOperation  
    if(!result.isSuccess())
    {      
      return ret;      
    }

    if (m_containerType == ContainerType.GHC) {
      try {
        // On a client, the config request is forwarded to the server. A forwarding failure is
        // returned as output.
        return 
          invokeRHPS(params, args, ServerProxy.ServerMethod.CONFIG_SERVER);
      } catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
    }

    // On the server, m_serverCommon produces the config output directly.
    return m_serverCommon.configServer(params, args);
  }

  // Commands related to Site
  public String addClient(String params, String args)
      throws GHException {
    // The client (site) commands below build one SiteOperation per call; this one runs
    // addClient().
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      SiteOperation siteOp = opFact.getSiteOperation(params, args);

      return siteOp.addClient();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String exportClient(String params, String args) throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      SiteOperation siteOp = opFact.getSiteOperation(params, args);

      // Same pattern, calling exportClient().
      return siteOp.exportClient();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }
  
  public String deleteClient(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      SiteOperation siteOp = opFact.getSiteOperation(params, args);

      // Same pattern, calling deleteClient().
      return siteOp.deleteClient();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }
 
  public String configClient(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      SiteOperation siteOp = opFact.getSiteOperation(params, args);

      // The config command maps onto queryClient().
      return siteOp.queryClient();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }
 
  public String modifyClient(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      SiteOperation siteOp = opFact.getSiteOperation(params, args);
      // Same pattern, calling modifyClient().
      return siteOp.modifyClient();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }
 
  public String verifyClient(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      SiteOperation siteOp = opFact.getSiteOperation(params, args);

      // Same pattern, calling verifyClient().
      return siteOp.verifyClient();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String discoverClient(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      SiteOperation siteOp = opFact.getSiteOperation(params, args);

      // Same pattern, calling discoverClient().
      return siteOp.discoverClient();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
 
  }

  public String deleteUser(String params, String args)
      throws GHException {
    try {

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      UserOperation usrOp = opFact.getUserOperation(params, args);
      // Same pattern on UserOperation, calling delete().
      return usrOp.delete();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  } 
 
  public String configUser(String params, String args)
      throws GHException {
    try { 

      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      UserOperation usrOp = opFact.getUserOperation(params, args);

      // The config command maps onto query().
      return usrOp.query();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
 
  }


  public String addnodesWorkingCopy(String params, String args)
      throws GHException {
        

    try {
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      // Cast to WorkingCopyOperationImpl; addnodes() is called on the result.
      WorkingCopyOperationImpl wcOp = (WorkingCopyOperationImpl)opFact.getWorkingCopyOperation(params, args);
      //returns the String status
      String retval = wcOp.addnodes();
      return retval;
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: %s", e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: %s", e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String deletenodesWorkingCopy(String params, String args)
      throws GHException {
    try {
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      // Cast to WorkingCopyOperationImpl; deletenodes() is called on the result.
      WorkingCopyOperationImpl wcOp = (WorkingCopyOperationImpl)opFact.getWorkingCopyOperation(params, args);
      //returns the String status
      String retval = wcOp.deletenodes();
      return retval;
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: %s", e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: %s", e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String cancelOperation(String params, String args){
      
     
    ServerCommon m_serverCommon = this.m_serverCommon;
    // params must carry a numeric GHOP_UID; a missing or non-numeric value makes Integer.valueOf
    // throw NumberFormatException out of this method.
    Map<String, String> paramsMap = ServerCommon.processParameters(params);
    String strUID = paramsMap.get(InternalParameter.GHOP_UID.toString());
    Integer uInt = Integer.valueOf(strUID);
    int uid = uInt.intValue();
    Trace.out("cancelOperation...."+uid);
    
    // On a client, the cancel is forwarded to the server and the server's answer is returned.
    if (m_containerType == ContainerType.GHC) {
      try {
          // forward the request to the responsible RHPS
        String retVal =  invokeRHPS(params, args, 
                                    ServerProxy.ServerMethod.CANCEL_OPERATION);
        Trace.out("retVal = " + retVal);
        return retVal;
                   
      } catch (OperationException e) {
           Trace.out("OperationException: " + e.getMessage());
           return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
    } else {
        // Mark the operation with this UID as cancelled
        m_CancelOp.updateCancelValueOfUID(uid, true);
    }

    // The server returns success once the UID is flagged in the cancel table; it does not wait for
    // the operation to stop.
    return GridHomeActionResult.genSuccessOutput(new String[0]);
  }

  // isUIDSet method.
  public String isUIDSet(Integer uid) throws OperationException {
    // Answers "TRUE" or "FALSE" from the local cancel table on the server. On a client, it answers
    // whatever the server returns under cancelOpState.
    ServerProxy proxy = null;
    String retVal = null;
    GridHomeActionResult result = null;
    String isSet = "FALSE";
    OperationException oe = null;

    try {      
      if (getContainerType() == ContainerType.GHC) {
        Trace.out("Connecting to GHS");

        // GHC to GHS, so invoke the appropriate method
        proxy = connect();
      
        // The UID is passed boxed, with the type name java.lang.Integer, to match the server's
        // READ_UID signature.
        retVal =
          proxy.invokeAction(ServerProxy.ServerMethod.READ_UID.toString(), new Object [] {uid},
                             new String[] {"java.lang.Integer"});

        Trace.out("Processing Result obtained to GHS");

        result = new GridHomeActionResult(retVal);
        Map<String, String> retArgs  =  result.getReturnValues();

        Trace.out("Processing Canceloperation state..." + isSet);

        // If the server's return values have no cancelOpState key, this gives null.
        isSet = retArgs.get("cancelOpState");           
        Trace.out ("Checkpoint operation is..." + isSet);
      } else {
        CancelOperation cancelOp = this.getCancelOperation();

        if (cancelOp.isUIDSet(uid)) 
        {
          isSet = "TRUE";
        } else {
          isSet = "FALSE";
        }
      }  
    } catch (GridHomeActionException|GridHomeClientException|OperationException e) {
        Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(), e.getMessage()});
        oe = new OperationException(e);
        // This null never reaches the caller, because the finally block throws oe from
        // closeServerProxy.
        return null;
      } finally {
        closeServerProxy(proxy, oe);
      }
      return isSet;
   
  }
  //Remove UID.
  public void removeUID(Integer uid) throws OperationException {
    // Clears the UID from the cancel table: locally on the server, or through REMOVE_UID on the
    // server from a client.
    ServerProxy proxy = null;
    String retVal = null;
    GridHomeActionResult result = null;
    OperationException oe = null;
    try {
      if (getContainerType() == ContainerType.GHC) {
        Trace.out("Connecting to GHS");

        // GHC to GHS, so invoke the appropriate method
        proxy = connect();
      
        retVal =
          proxy.invokeAction(ServerProxy.ServerMethod.REMOVE_UID.toString(), new Object [] {uid},
                             new String[] {"java.lang.Integer"});

        Trace.out("Processing Result obtained from GHS");

        result = new GridHomeActionResult(retVal);
       
           
        // A non-success answer is thrown here and caught by the catch below, which wraps it again.
        // The finally block then rethrows it after closing the proxy.
        if (!result.isSuccess()){

          throw new OperationException(result.getAllOutputs());
        }
      } else {
        CancelOperation cancelOp = this.getCancelOperation();
        cancelOp.removeUID(uid);
      }
      Trace.out ("uid removed from cancel table");
    } catch (GridHomeActionException|GridHomeClientException|OperationException e) {
        Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(), e.getMessage()});
        oe = new OperationException(e);
        // The finally block still runs and throws oe, so a failure always ends in an
        // OperationException.
        return;
      } finally{
        closeServerProxy(proxy, oe);
      }

  }

  /**
   * Every caller's request is checked here first: the user name and auth key in params must
   * complete authentication before anything else runs.
   */
  public String gateOperation(String params, String args) throws GHException{

    ServerCommon m_serverCommon = this.m_serverCommon;
    Map<String, String> paramsMap = ServerCommon.processParameters(params);
    String userName = paramsMap.get(InternalParameter.USERNAME.toString());
    String authKey = paramsMap.get(InternalParameter.AUTHKEY.toString());

    UserAuthImpl userAuth = new UserAuthImpl();
    UserAuthElem userAuthElem = new UserAuthElem(userName, authKey);
    Trace.out("Completing auth. for " + userName);
    // A failed authentication returns message 1162 naming the user, and nothing is forwarded or
    // run.
    if(!userAuth.completeAuthResponse(userAuthElem)) {

      String exceptStatus = GridHomeActionResult.generateStatus(
                                                GridHomeActionResult.ActionStatus.EXCEPTION);
      String output =
        GridHomeActionResult.generateOutput(
                               "PrGo", "1162", true, new String[]{userName});
      return exceptStatus + output;
    } else {

        if (m_containerType == ContainerType.GHC) {

          // The client adds its cluster GUID and rebuilds params, so the server receives the key
          // along with the caller's other params.
          paramsMap.put(InternalParameter.CLUSTER_GUID.toString(), 
                                           m_clusterGUID);
          try {
            String clusterName = 
                   paramsMap.get(InternalParameter.CLUSTERNAME.toString());
            params = paramsMap.toString();

            return invokeRHPS(params, args, ServerProxy.ServerMethod.GATE_OPERATION);
          } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
          } 
        } 
      } //else ends here

      try {
          // Reached only on the server after authentication. Its client-disabled and operation
          // errors are returned as output.
          return m_serverCommon.gateOperation(params, args);
      } catch (ClientDisabledException e) {
          Trace.out("ClientDisabledException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      } catch (ClientDisabledCheckException e) {
          Trace.out("ClientDisabledCheckException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (OperationException e) {
          Trace.out("OperationException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
  }

  public String[] getGHCHostPort(String ghcName) throws OperationException {
    try {
      // For ghcName c1, these are GRIDHOME_GHCc1_HOSTNAME and GRIDHOME_GHCc1_PORT.
      String hostProp = "GRIDHOME_GHC"+ghcName+"_"+"HOSTNAME";
      String portProp = "GRIDHOME_GHC"+ghcName+"_"+"PORT";
      Trace.out("Looking for property values "+hostProp+" and "+portProp);

      String ghcHost = getPropertyValue(hostProp);
      String ghcPort = getPropertyValue(portProp);

      // Both properties must be set to be used. If either is missing, both values come from the
      // repository site record.
      if((ghcHost == null ) || (ghcPort == null)) {
        SiteFactory sfact = SiteFactory.getInstance(m_serverCommon.getRepository());
        Site site = sfact.fetchSite(ghcName);
        String hostname = site.getHostName();
        String port = site.getPort();
        Trace.out("Hostname %s Port %s", new Object[]{hostname, port});
        if((hostname == null) || (port == null))
        {
          // Neither catch below handles this OperationException, so message 1284 leaves the method
          // unchanged.
          throw new OperationException(m_msgBndl.getMessage("1284", true, new Object[]{ghcName}));
        }
        String[] hostportarr = new String[2];
        hostportarr[0] = hostname;
        hostportarr[1] = port;
        return hostportarr;
      }
      else {
        Trace.out("Property values are "+hostProp+":"+ghcHost+"and"+portProp+":"+ghcPort);
        // The property values are returned as set, and the port text is parsed later by
        // getGHCPort.
        String[] hostportarr = new String[2];
        hostportarr[0] = ghcHost;
        hostportarr[1] = ghcPort;
        return hostportarr;        
      }

    } catch (SiteException e) {
      Trace.out(e);
      // Repository lookup failures, including a missing site, all become message 1077.
      throw new OperationException(
              m_msgBndl.getMessage("1077", true), e);
    } catch (RepositoryException e) {
      Trace.out(e);
      throw new OperationException(
              m_msgBndl.getMessage("1077", true), e);
    } catch (EntityNotExistsException e) {
      Trace.out(e);
      throw new OperationException(
              m_msgBndl.getMessage("1077", true), e);
    }

  }

  // Gets host and port of GHS
  public String[] getGHSHostPort(String ghsName) throws OperationException
  {
    try {

      String hostProp = "GRIDHOME_GHS_HOSTNAME";
      String portProp = "GRIDHOME_GHS_PORT";
      Trace.out("Looking for property values " + hostProp +
                " and "+ portProp);
      // Both GRIDHOME_GHS_ properties must be set; otherwise the server is looked up through GNS.
      String ghsHost = getPropertyValue(hostProp);
      String ghsPort = getPropertyValue(portProp);
      if ((ghsHost == null) || (ghsPort == null)) {
          GridHomeFactory ghFact = GridHomeFactory.getInstance();
          // This takes its own client handle from the factory rather than m_ghc, for the GNS
          // discovery and subdomain strings.
          GridHomeClient ghc = ghFact.getGridHomeClient();
          String vipAddr = ghc.getGNSDiscoveryString();
          String subDomain = ghc.getGNSSubDomainString();
          String svcName = "._OraGhs._tcp";
          Trace.out("VIP Address : " + vipAddr + " SubDomain : " + subDomain);
          GNSFactory gnsfact = GNSFactory.getInstance();
          // Queries the service record for the named server through the client's GNS discovery
          // string and subdomain.
          String[] hostPortArr = gnsfact.executeDNSQueryForHostPort(
                                              vipAddr, subDomain, svcName,
                                              ghsName);
          Trace.out("Host is...." + hostPortArr[0]
                  + "  port is...." + hostPortArr[1]);
          // Only a two-element host and port answer leads to the address lookup below. Any other
          // answer is returned as given.
          if(hostPortArr.length != 2)
          {
              return hostPortArr;
          }
          else
          {
              Trace.out("Querying for A or AAAA record for the ghs host");
              // Only the first label of the host name is queried; for hostA.sub that is hostA.
              String[] hostNameArr = hostPortArr[0].split("[\\.]");
              String hostIPAddr = gnsfact.executeDNSQueryForHost(
                                              vipAddr, subDomain, svcName,
                                              ghsName, hostNameArr[0]);
              Trace.out("Host IP address is : " + hostIPAddr
                            + " and port is: " + hostPortArr[1]);

              // If no A or AAAA record is found, the host name itself is kept. Otherwise the
              // address replaces it and the port stays.
              if (hostIPAddr == null) {
                  return hostPortArr;
              } else {
                  return new String[]{hostIPAddr, hostPortArr[1]};
              }
          }
      }
      else {
          Trace.out("Property values are " + hostProp + ":" + ghsHost +
                    "and" + portProp + ":" + ghsPort);
          String[] hostportarr = new String[2];
          hostportarr[0] = ghsHost;
          hostportarr[1] = ghsPort;

          return hostportarr;
      }

    }
    catch (GNSException e) {
      Trace.out(e);
      // GNS, client, module, missing entity and VIP failures all become message 1078.
      throw new OperationException(
              m_msgBndl.getMessage("1078", true), e);
    }
    catch (GridHomeClientException e) {
      Trace.out(e);
      throw new OperationException(
              m_msgBndl.getMessage("1078", true), e);
    }
    catch (SoftwareModuleException e) {
      Trace.out(e);
      throw new OperationException(
              m_msgBndl.getMessage("1078", true), e);
    }
    catch (NotExistsException e) {
      Trace.out(e);
      throw new OperationException(
              m_msgBndl.getMessage("1078", true), e);
    }
    catch(VIPNotFoundException e)
    {
        Trace.out("VIPNotFoundException: " + e.getMessage());
        throw new OperationException(
              m_msgBndl.getMessage("1078", true), e);
    }
  }

  private String getPropertyValue(String key)
  {
    Trace.out("Reading Property " + key);
    // Returns null when the property is unset, which callers treat as "look it up elsewhere".
    String propVal = System.getProperty(key);
    Trace.out("Value of Property " + key + " is " + propVal);
    return propVal;
  }

  private String getSubnet() 
          throws InstallException, IPAddressException, NetworkException
                 , SoftwareModuleException, UnknownHostException, UtilException {
    String defNetwSubnet;

    try {
      // Getting the default network
      NodeAppsFactory naf = NodeAppsFactory.getInstance();

      // Reads the default network number, then that network's subnet.
      int netnum = naf.getDefaultNetworkNumber();

      Network netw = naf.getNetwork(netnum);
      Subnet subnetObj = netw.subnet();
      
      // The result has the form <subnet name>/<prefix length>.
      defNetwSubnet = subnetObj.getName() + "/" + subnetObj.getSubnetPrefix();
      
      // In a development environment, also add the local host (LH) subnet.
      if (Utils.isDevelopmentEnv())
      {

          // In a development environment, the local host subnet is appended after a comma.
          defNetwSubnet += "," + getLocalHostSubnet();
      }
    }
    catch (NotExistsException e) {
      Trace.out("NotExistsException: %s", e.getMessage());
      // There is no default Network, get the Subnet from LH IP
      Trace.out("Getting subnet from host IP");
      // With no default network, the result is the local host subnet alone, which may be the empty
      // string.
      defNetwSubnet = getLocalHostSubnet();
    }

    Trace.out("ClientSubnet: %s", defNetwSubnet);
    
    return defNetwSubnet;
  }

  private String getLocalHostSubnet() throws InstallException
           , IPAddressException, UnknownHostException, UtilException 
  {

      // oifcfg is run from <clusterware home>/bin.
      String bindir = (new Util()).getCRSHome() + File.separator + "bin";
      // Get the subnet and the IPaddress host string
      Trace.out("Calling " + bindir + File.separator + "oifcfg");
      
      List<OIFCFGResult> oifcfgResList =
              new ClusterwareInfo().getIPNetworks(bindir, 
                                          InetAddress.getLocalHost());    
      
      // Use the first network in the list
      OIFCFGResult oifcfgRes = oifcfgResList.isEmpty() ? 
                               null : oifcfgResList.get(0);

      if (oifcfgRes != null) 
      {
        // Only the first network that oifcfg lists for the local host is used.
        String subnetLHStr = oifcfgRes.getSubnet().toString();
                  
        // Since the Subnet string of an IP address 
        // for IPv6 is in the form: /2000::1/64
        // for IPv4 is in the form: /10.180.53.222/22
        // it is necessary to remove the first character if it is "/"

        if (subnetLHStr.charAt(0) == "/".charAt(0))
        {
            subnetLHStr = subnetLHStr.substring(1);
        }
                  
        // Obtain a subnet object
        Subnet subnetLHObj = 
                 new SubnetImpl(subnetLHStr, 
                                oifcfgRes.getSubnetMaskAsString());

        // The leading "/" has been removed, and SubnetImpl rebuilds the value from the address and
        // mask text, giving name/prefix.
        return subnetLHObj.getName() + "/" + subnetLHObj.getSubnetPrefix();
      }
      // An empty list gives the empty string.
      return "";
  }

  /**
   * Removes every active operation entry for the cluster described by params. A client sends the
   * request to the server, and the server removes them itself. A failed answer becomes a thrown
   * GHException.
   */
  public void removeAllFromActiveOT(String params) throws GHException {

      String retVal = null;
      if (m_containerType == ContainerType.GHC) {
          ServerProxy proxy = null;
          try {
              proxy = connect();
              retVal = proxy.invokeAction(ServerProxy.ServerMethod.REMOVE_ALL_FROM_ACTIVE_OT.toString(),
                             new Object [] {params}, new String[] {"java.lang.String"});
          } catch (GridHomeClientException|OperationException e) {
              Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(), e.getMessage()});
              throw new GHException(e);
          } finally {
               // Unlike closeServerProxy, a failure to close here is only traced and does not
               // replace the result.
               if (proxy != null) {
                  try {
                      proxy.close();
                  } catch (OperationException e) {
                      Trace.out("OperationException: " + e.getMessage());
                  }
              }
          }

       } else {

           // On the server, m_serverCommon does the removal and returns an action result string.
           retVal = m_serverCommon.removeAllFromActiveOT(params); 
       }

      // A null answer skips the check and counts as done.
      if (retVal != null) {
          try {
              GridHomeActionResult result = new GridHomeActionResult(retVal);
              if (!result.isSuccess()){
                throw new GHException(result.getAllOutputs());           
              } 
          } catch (GridHomeActionException e) {

              Trace.out("GridHomeActionException: " + e.getMessage());
              throw new GHException(e.getMessage());           
          }
      }

      Trace.out ("All removed from active OT for this cluster.");
  }

  /**
   * Passes straight through to m_serverCommon, with no gate and no role check.
   */
  public String authStart(String params, String args) {
     return m_serverCommon.authStart(params, args);
  }

  // Nested class
  private class AdminHelperPoll  extends  Thread {

    /**
     * Only this thread reads and writes count.
     */
    int count = 0;

    /**
     * Loops forever: it sleeps a minute, syncs the node list each time, and removes idle resources
     * on every tenth pass.
     */
    public void run () throws RuntimeException {

      Trace.out("inside AdminHelperPoll run method");
    
      try {

        while ( true ) {

          Trace.out("Will sleep for 1 min");

          // 60000 ms, so ten passes add up to the ten-minute idle sweep.
          Thread.sleep(60000);

          count ++;

          Trace.out("count: " + count);

          // Remove idle calls every 10 mins
          if ( count >= 10 ) {

            // count goes back to 0 before the sweep, so the next sweep comes after ten more passes
            // whether or not this one throws.
            count = 0;

            Trace.out("Removing idle resources...");

            m_helperMap.removeIdleResources();
          }

          Trace.out("Updating node list of helper map ...");

          // Update the helper map with current active nodes
          m_helperMap.syncNodeList(); 
        }
      }
      catch (InterruptedException e) {

        // An interrupt or a helper map failure ends the thread as a RuntimeException, and polling
        // stops for the rest of the process.
        throw new RuntimeException(e);
      }
      catch (HelperMapException e) {

        throw new RuntimeException(e);
      }
    }
  }

  // Commands related to UserAction
  public String addUserAction(String params, String args)
     throws GHException {
    // The user action commands build one UserActionOperation per call; this one runs add().
    try{

      OperationFactory opFact = OperationFactory.getInstance(this,m_msgBndl);
      UserActionOperation uaOp = opFact.getUserActionOperation(params, args);

      return uaOp.add();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String modifyUserAction(String params, String args)
      throws GHException {
    try{
      OperationFactory opFact = OperationFactory.getInstance(this,m_msgBndl);
      UserActionOperation uaOp = opFact.getUserActionOperation(params, args);

      // Same pattern, calling modify().
      return uaOp.modify();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String queryUserAction(String params, String args)
      throws GHException {
    try{
      OperationFactory opFact = OperationFactory.getInstance(this,m_msgBndl);
      UserActionOperation uaOp = opFact.getUserActionOperation(params, args);

      // Same pattern, calling query().
      return uaOp.query();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String deleteUserAction(String params, String args)
      throws GHException {
    try{
      OperationFactory opFact = OperationFactory.getInstance(this,m_msgBndl);
      UserActionOperation uaOp = opFact.getUserActionOperation(params, args);

      // Same pattern, calling delete().
      return uaOp.delete();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  // Commands related to ImageType

  public String addImageType(String params, String args)
      throws GHException {
    // The image type commands build one ImageTypeOperation per call; this one runs add().
    try{
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      ImageTypeOperation itOp = opFact.getImageTypeOperation(params, args);

      return itOp.add();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String modifyImageType(String params, String args)
     throws GHException {
    try{
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      ImageTypeOperation itOp = opFact.getImageTypeOperation(params, args);

      // Same pattern, calling modify().
      return itOp.modify();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String queryImageType(String params, String args)
      throws GHException {
    try{
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      ImageTypeOperation itOp = opFact.getImageTypeOperation(params, args);

      // Same pattern, calling query().
      return itOp.query();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String allowImageType(String params, String args)
      throws GHException {
    try{
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      ImageTypeOperation itOp = opFact.getImageTypeOperation(params, args);

      // Same pattern, calling allow().
      return itOp.allow();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String disallowImageType(String params, String args)
      throws GHException {
    try{
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      ImageTypeOperation itOp = opFact.getImageTypeOperation(params, args);

      // Same pattern, calling disallow().
      return itOp.disallow();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String deleteImageType(String params, String args)
      throws GHException {
    try{
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      ImageTypeOperation itOp = opFact.getImageTypeOperation(params, args);

      // Same pattern, calling delete().
      return itOp.delete();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  // Audit Operations

  public String queryAudit(String params, String args)
      throws GHException {
    // The audit commands build one AuditOperation per call; this one runs query().
    try{
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      AuditOperation auditOp = opFact.getAuditOperation(params, args);

      return auditOp.query();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String deleteAudit(String params, String args)
      throws GHException {
    try{
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      AuditOperation auditOp = opFact.getAuditOperation(params, args);

      // Same pattern, calling delete().
      return auditOp.delete();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  public String modifyAudit(String params, String args)
      throws GHException {
    try{
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      AuditOperation auditOp = opFact.getAuditOperation(params, args);

      // Same pattern, calling modify().
      return auditOp.modify();
    }
    catch (GHCommonException e) {
        Trace.out("GHCommonException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {
        Trace.out("OperationException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }    
  }

  // Audit Operations
  public String writeRecord(String params, String args)
      throws GHException {
    try{
      OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
      // Cast to AuditOperationImpl because writeRecord is called on that class.
      AuditOperationImpl auditOp = (AuditOperationImpl)opFact.getAuditOperation(params, args);

      return auditOp.writeRecord();
    }
    catch (GHCommonException e) {

      Trace.out("GHCommonException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e) {

      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  // Invoke RHPS
  protected String invokeRHPS(String params, String args,
                              ServerProxy.ServerMethod method) throws OperationException {
    // Sends params and args, both as strings, to the named server method through a new proxy, and
    // closes the proxy afterwards.
    ServerProxy proxy = null;
    OperationException oe = null;
    try {
      // GHC to GHS , so forward the request to the responsible RHPS
      proxy = connect();
      String retVal = 
        proxy.invokeAction(method.toString(), new Object [] {params,args},
                             new String[] {"java.lang.String", "java.lang.String"});
      return retVal;
    } catch (GridHomeClientException|OperationException e) {
        Trace.out("%s while invoking %s: %s", new Object[]{e.getClass().getSimpleName(),
                   method.toString(), e.getMessage()});
        oe = new OperationException(PrCgMsgID.INVOKE_RHPS_FAILED, e);
        // This null is never returned. The finally block throws oe as INVOKE_RHPS_FAILED, so
        // callers see either the server's answer or an exception.
        return null;
    } finally {
        closeServerProxy(proxy, oe);
    }
  }

  // Invoke RHPS with an extra argument
  protected String invokeRHPS(String params, String args,
                              ServerProxy.ServerMethod method, String arg) 
      throws OperationException {
    // Same as the two-argument form, but sends a third string argument to the server method.
    ServerProxy proxy = null;
    OperationException oe = null;
    try {
      // GHC to GHS , so forward the request to the responsible RHPS
      proxy = connect();
      String retVal = 
        proxy.invokeAction(method.toString(), new Object [] {params,args,arg},
                             new String[] {"java.lang.String", "java.lang.String", 
                             "java.lang.String"});
      return retVal;
    } catch (GridHomeClientException|OperationException e) {
        Trace.out("%s while invoking %s: %s", new Object[]{e.getClass().getSimpleName(),
                   method.toString(), e.getMessage()});
        oe = new OperationException(PrCgMsgID.INVOKE_RHPS_FAILED, e);
        // As above, the finally block turns this null into a thrown INVOKE_RHPS_FAILED.
        return null;
    } finally {
        closeServerProxy(proxy, oe);
    }
  }

  // Invoke RHPC
  protected String invokeRHPC(String params, String args, 
                              String client, ClientProxy.ClientMethod method) 
          throws OperationException {
      
    // Runs on the server: it connects to the named client and calls the client method with params
    // and args as strings.
    ClientProxy proxy = null;
    OperationException oe = null;

    try {

      // GHS to GHC, so invoke the appropriate method

      proxy = connectGHC(client);

      String retVal = 
        proxy.invokeAction(method.toString(), 
                           new Object [] {params, args}, 
                           new String[] {"java.lang.String", "java.lang.String"});
      return retVal;
    } 
    catch (OperationException e) {
      Trace.out("OperationException while invoking %s: %s",
                new Object[]{method.toString(), e.getMessage()});
      oe = new OperationException(PrCgMsgID.INVOKE_RHPC_FAILED, e);
      // The finally block throws oe as INVOKE_RHPC_FAILED, so this null is never returned.
      return null;
    }
    finally {
      closeClientProxy(proxy, oe);
    }
  }

  /**
   * Closes the proxy if there is one, then throws any pending error. Callers pass their own error
   * in oe, so closing happens before that error is thrown.
   */
  public void closeServerProxy(ServerProxy proxy, OperationException oe)
                               throws OperationException {
    if (proxy != null) {
      try {
        proxy.close();
      } catch (OperationException e) {
          Trace.out("OperationException: %s", e.getMessage());
          OperationException aux = 
                  new OperationException(PrCgMsgID.CLOSE_PROXY_FAILED, e);
          // If the call succeeded, a close failure alone becomes CLOSE_PROXY_FAILED. If the call
          // also failed, the thrown exception carries the close message with the call's error as
          // its cause.
          if (oe == null) {
              oe = aux;
          } else {
              oe = new OperationException(aux.getMessage(), oe);
          }
      }
    }
    if (oe !=null) {
        throw oe;
    }
  }

  /**
   * The same close-then-throw order as closeServerProxy, for a client proxy.
   */
  public void closeClientProxy(ClientProxy proxy, OperationException oe)
                              throws OperationException {
    if (proxy != null) {
      try {
        proxy.close();
      } catch (OperationException e) {
          Trace.out("OperationException: %s", e.getMessage());
          OperationException aux = 
                  new OperationException(PrCgMsgID.CLOSE_PROXY_FAILED, e);
          if (oe == null) {
              oe = aux;
          } else {
              oe = new OperationException(aux.getMessage(), oe);
          }
      }
    }
    if (oe !=null) {
        throw oe;
    }
  }

    @Override
    public String addnodesDatabase(String params, String args) throws GHException {
      // Cast to DatabaseOperationImpl; addnode() is called on the result.
      try {

          OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
          DatabaseOperationImpl dbOp = 
                (DatabaseOperationImpl)opFact.getDatabaseOperation(params, args);

          return dbOp.addnode();
      }  catch (GHCommonException e) {
          Trace.out("GHCommonException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (OperationException e) {
          Trace.out("OperationException: " + e.getMessage());
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
          
    }



    @Override
    public String deletenodesDatabase(String params, String args) throws GHException {
      try{
        OperationFactory opFact = OperationFactory.getInstance(this, m_msgBndl);
        DatabaseOperationImpl dbOp = (DatabaseOperationImpl)opFact.getDatabaseOperation(params, args);
        // Cast to DatabaseOperationImpl; deletenode() is called on the result. Both exception
        // kinds share one handler.
        return dbOp.deletenode();
    
      }catch (GHCommonException|OperationException  e) {
          Trace.out("attempt to delete db instance failed with exception %s : %s"
                                                         , new Object[]{e.getClass().getName(), e});
          return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
    }

  // The server's (GHS) and the client's (GHC) side of the ServerMBean and ClientMBean operations
  // whose work is done by operation code of this package. Each answers in the form its caller
  // reads back; a failure becomes an exception output carrying the message.
  private String mbeanFailure(Exception e) {
    // Traces the class name and message, and returns the message as exception output.
    Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(), e.getMessage()});
    return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
  }

  /**
   * Turns each entry into key=value, writing a null value as an empty value. For example, a=1 and
   * b=null give "a=1" and "b=", in the map's iteration order.
   */
  private static String retValues(Map<String, String> values) {
    List<String> list = new ArrayList<String>();
    for (Map.Entry<String, String> e : values.entrySet()) {
      list.add(e.getKey() + "=" + (e.getValue() == null ? "" : e.getValue()));
    }
    return GridHomeActionResult.genSuccessRetValue(list.toArray(new String[0]));
  }

  /**
   * Builds a new working copy operation for each call from this call's params and args.
   */
  private WorkingCopyOperationImpl wcOp(String params, String args) throws OperationException {
    return new WorkingCopyOperationImpl(this, m_msgBndl, params, args);
  }

  /**
   * Builds a new batch move operation for each call.
   */
  private BatchMoveOpImpl moveOp(String params, String args) throws OperationException {
    return new BatchMoveOpImpl(this, params, args);
  }

  /**
   * Checks the caller's privileges for the given operation and holder type. The checker's answer
   * is returned as is.
   */
  public String validateUserPrivsGHS(String params, String args, String opType,
                                     String holderType) {
    try {
      return new BaseOperationImpl(this, m_msgBndl, params, args)
               .validateUserPrivs(opType, holderType);
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * Returns the working copy info's string form, or exception output if the working copy does not
   * exist.
   */
  public String fetchWCInfoGHS(String params, String args, String wcName) {
    try {
      return wcOp(params, args).fetchWCInfo(wcName).toString();
    } catch (EntityNotExistsException|OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * Wraps the found name as WORKINGCOPY=<name>. A null name becomes the text "null" through string
   * concatenation.
   */
  public String fetchWCNameGHS(String params, String args, String option) {
    try {
      return GridHomeActionResult.genSuccessRetValue(new String[]{
               GridHomeOption.WORKINGCOPY.toString() + "=" + wcOp(params, args).fetchWCName(option)});
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * Returns the image info's string form, or exception output for a missing image.
   */
  public String fetchImgInfoGHS(String params, String args, String imgName) {
    try {
      return new ImageOperationImpl(this, m_msgBndl, params, args).fetchImageInfo(imgName)
               .toString();
    } catch (EntityNotExistsException|OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * Returns the image type info's string form, or exception output for a missing image type.
   */
  public String fetchImageTypeInfoGHS(String params, String args, String imageType) {
    try {
      return new ImageTypeOperationImpl(this, m_msgBndl, params, args)
               .fetchImageTypeInfo(imageType).toString();
    } catch (EntityNotExistsException|OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * Returns the export template path answer from the working copy operation unchanged.
   */
  public String exporttmplPathGHS(String params, String args) {
    try {
      return wcOp(params, args).exporttmplPath();
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * Returns the working copy operation's update answer unchanged.
   */
  public String updateWCInfoGHS(String params, String args) {
    try {
      return wcOp(params, args).updateWCInfo();
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * A plain success output with no messages confirms the working copy was marked complete.
   */
  public String setWcCompleteGHS(String params, String args) {
    try {
      wcOp(params, args).setWCComplete();
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /** The storage and export of the image that a client imports into; havipname and expPath. */
  public String importIntoImageGHS(String params, String args) {
    // The image operation's internal server import does the work, and its answer is returned
    // unchanged.
    try {
      return new ImageOperationImpl(this, m_msgBndl, params, args).importIntoInternalRHPS();
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * Asks the copy operation for listener info about filePath, and returns its answer unchanged.
   */
  public String fetchCopyListenerInfoGHS(String params, String args, String filePath) {
    try {
      return new CopyOperationImpl(this, m_msgBndl, params, args).fetchCopyListenerInfo(filePath);
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * Stores the move states, then answers with a success output that has no messages.
   */
  public String storeMoveDBStatesGHS(String params, String args) {
    try {
      moveOp(params, args).storeMoveDBStates();
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * Ends the batch move, then answers with a success output that has no messages.
   */
  public String endBatchMoveGHS(String params, String args) {
    try {
      moveOp(params, args).endMove();
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * Returns the state info's string form for path, or exception output when no state exists for
   * it.
   */
  public String getMoveDBStateDetailsGHS(String params, String args, String path) {
    try {
      return moveOp(params, args).getMoveDBStateInfo(path).toString();
    } catch (EntityNotExistsException|OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * Modifies the stored move state, then answers with a success output that has no messages.
   */
  public String modifyMoveDBStateGHS(String params, String args) {
    try {
      moveOp(params, args).modifyMoveDBState();
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * The client side of adding a working copy; the working copy operation's answer is returned
   * unchanged.
   */
  public String addWorkingCopyGHC(String params, String args) {
    try {
      return wcOp(params, args).addInternalRHPC();
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * The client side of deleting a working copy; the answer is returned unchanged.
   */
  public String deleteWorkingCopyGHC(String params, String args) {
    try {
      return wcOp(params, args).deleteInternalRHPC();
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * isAdd picks addnodesDBHome or deletenodesDBHome, and both are called with true.
   */
  public String addnodesDBHomeGHC(String params, String args, boolean isAdd) {
    try {
      return isAdd ? wcOp(params, args).addnodesDBHome(true)
                   : wcOp(params, args).deletenodesDBHome(true);
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * Adds nodes to the GI working copy on the client and returns the answer.
   */
  public String addnodesClusterGHC(String params, String args) {
    try {
      return wcOp(params, args).addnodesGI();
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * The database move runs through DBPatchUpgradeOperationImpl's client-side entry point.
   */
  public String moveDatabaseGHC(String params, String args) {
    try {
      return new DBPatchUpgradeOperationImpl(this, m_msgBndl, params, args).moveInternalRHPC();
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * The GI home move runs through GIHomeOperationImpl's client-side entry point.
   */
  public String moveGIHomeGHC(String params, String args) {
    try {
      return new GIHomeOperationImpl(this, m_msgBndl, params, args).moveInternalRHPC();
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /**
   * The database add runs through DatabaseOperationImpl's client-side entry point.
   */
  public String addDatabaseGHC(String params, String args) {
    try {
      return new DatabaseOperationImpl(this, m_msgBndl, params, args).addInternalRHPC();
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /** The home given by SOURCEHOME_PATH, else the clusterware home of this cluster. */
  public String fetchSRCHomeInfoGHC(String params, String args) {
    try {
      BaseOperationImpl op = new BaseOperationImpl(this, m_msgBndl, params, args);
      String home = op.getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());
      // The home's info map is returned as key=value return values through retValues. A failure to
      // read the clusterware home becomes exception output.
      return retValues(op.fetchSRCHomeInfo((home != null) ? home : new Util().getCRSHome()));
    } catch (OperationException|UtilException e) {
      return mbeanFailure(e);
    }
  }

  /** The sharedness the server sent (SRC_STORAGE_TYPE, IS_SRC_SHARED, ...) must allow the move. */
  public String moveDBSharedCheckGHC(String params, String args) {
    // Builds one operation to read both the args and the params the server sent.
    try {
      BaseOperationImpl op = new BaseOperationImpl(this, m_msgBndl, params, args);
      String src = op.getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());
      String dstShared = op.getParamValue(InternalParameter.IS_DST_SHARED.toString());
      String dstPath = op.getArgValue(GridHomeOption.PATH.toString());
      // Unless the server sent it, the destination's sharedness is that of its path here; a move
      // without a path (LPM) is not checked.
      boolean isDstShared = (dstShared != null) ? "TRUE".equals(dstShared)
        : (dstPath == null || op.isSharedPath(dstPath,
                                op.getParamValue(InternalParameter.USERNAME.toString())));
      // Source and destination storage types and sharedness go into one check, along with the
      // source home, the new working copy name and whether the source home is absent. A failing
      // check is returned as exception output.
      op.valWcSharedness(
        oracle.gridhome.repository.StorageType.getEnumMember(
          op.getParamValue(InternalParameter.SRC_STORAGE_TYPE.toString())),
        "TRUE".equals(op.getParamValue(InternalParameter.IS_SRC_SHARED.toString())),
        oracle.gridhome.repository.StorageType.getEnumMember(
          op.getParamValue(InternalParameter.STORAGE_TYPE.toString())),
        isDstShared,
        src, op.getArgValue(GridHomeOption.NEWWORKINGCOPY.toString()), src == null, null);
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } catch (OperationException|ClusterUtilException|SoftwareModuleException|ClusterException
             |NotExistsException|UtilException e) {
      return mbeanFailure(e);
    }
  }

  /** The IDs of the user given by USER (else the caller) on this node. */
  public String fetchIDInfoGHC(String params, String args) {
    // IDs are read for the USER argument if given, otherwise for the calling user from params.
    try {
      IDInfoOperationImpl op = new IDInfoOperationImpl(this, m_msgBndl, params, args);
      String user = op.getArgValue(GridHomeOption.USER.toString());
      oracle.cluster.remote.IDInfo id = op.getIDInfo(
        (user != null) ? user : op.getParamValue(InternalParameter.USERNAME.toString()));
      // Formats each entry as name(id); for example, user u with id 100 gives u(100), and the
      // groups are joined with commas.
      java.util.function.Function<oracle.cluster.remote.NameAndID, String> s =
        n -> n.getName() + "(" + n.getID() + ")";
      return GridHomeActionResult.genSuccessRetValue(new String[]{
               "userIDInfo=" + s.apply(id.getUserIDInfo()),
               "groupIDInfo=" + s.apply(id.getPrimaryGroupIDInfo()),
               "groupsInfo=" + id.getGroupsInfo().stream().map(s)
                                 .collect(java.util.stream.Collectors.joining(","))});
    } catch (OperationException e) {
      return mbeanFailure(e);
    }
  }

  /** Mounts the export EXPORTPATH of HAVIPNAME at PATH on the NODE nodes (else this node). */
  public String mountGHC(String params, String args) {
    // NODE is a comma-separated list: n1,n2 mounts on both nodes, and with no NODE, the local host
    // alone.
    try {
      BaseOperationImpl op = new BaseOperationImpl(this, m_msgBndl, params, args);
      String nodes = op.getArgValue(GridHomeOption.NODE.toString());
      // The export named by HAVIPNAME and EXPORTPATH is mounted read-write at PATH on each listed
      // node, and the last argument is null.
      op.mount(op.getParamValue(InternalParameter.HAVIPNAME.toString()),
               op.getParamValue(InternalParameter.EXPORTPATH.toString()),
               op.getArgValue(GridHomeOption.PATH.toString()),
               oracle.gridhome.storage.MountType.RW,
               java.util.Arrays.asList((nodes != null) ? nodes.split(",")
                                                       : new String[]{new Util().getLocalHostName()}),
               null);
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } catch (OperationException|UtilException e) {
      return mbeanFailure(e);
    }
  }
}
