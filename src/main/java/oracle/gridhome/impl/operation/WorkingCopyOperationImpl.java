package oracle.gridhome.impl.operation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.StringJoiner;
import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.RHPHELPERUtil;
import oracle.cluster.cmdtools.SQLPLUSUtil;
import oracle.cluster.common.ClusterClassification;
import oracle.cluster.common.ClusterMode;
import oracle.cluster.common.ClusterType;
import oracle.cluster.common.CommonBaseException;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.NodeRole;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gns.GNS;
import oracle.cluster.gns.GNSException;
import oracle.cluster.gns.GNSFactory;
import oracle.cluster.gns.GNSVIP;
import oracle.cluster.gns.GNSVIPException;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.gridhome.giprov.GIResponseFileHandler;
import oracle.cluster.gridhome.giprov.GIResponseFileHandlerException;
import oracle.cluster.gridhome.giprov122.GIResponseFileHandler112;
import oracle.cluster.gridhome.giprov122.GIResponseFileHandler12102;
import oracle.cluster.gridhome.giprov122.GIResponseFileHandler122;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.hanfs.HAVIP;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.remote.DirectoryImpl;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.install.InstallException;
import oracle.cluster.nfs.NFS;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.nfs.NFSFactory;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.IDInfo;
import oracle.cluster.remote.NameAndID;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.server.Node;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.VerificationException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCheckPoints;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.impl.common.GHCheckPointsImpl;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.common.Transfer;
import oracle.gridhome.impl.common.TransferException;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.impl.swhome.OracleGIHomeImpl;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Role;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.StoreException;
import oracle.gridhome.repository.TargetType;
import oracle.gridhome.repository.UserActionGetter;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.gridhome.resources.PrGsMsgID;
import oracle.gridhome.storage.ACFS;
import oracle.gridhome.storage.GHStorageException;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.InsufficientSpaceException;
import oracle.gridhome.storage.MaxSnapReachedException;
import oracle.gridhome.storage.MountType;
import oracle.gridhome.storage.Volume;
import oracle.gridhome.swhome.OracleDBHome;
import oracle.gridhome.swhome.OracleGIHome;
import oracle.gridhome.swhome.OracleProvGroups;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.has.VIPNotFoundException;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nativesystem.UnixSystem;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.InvalidOUIInventoryDataException;
import oracle.ops.verification.framework.util.VerificationUtil;


// Sets up the working copy operation's fields from the command-line arguments
// and parameters, and runs the add action.
public class WorkingCopyOperationImpl extends BaseOperationImpl
        implements WorkingCopyOperation {
    /**
     * Node roles are compared ignoring case.
     */
    private static String NODE_ROLE_HUB = "HUB";
    
    private static String NODE_ROLE_LEAF = "LEAF";
    
    String m_imgName  = null;
   String    m_wcName                = null;
    String m_wcCkptBase = null;
    String m_dbName   = null;

    // m_user, m_nodeListStr, m_nodeList, m_ghcName, m_isRoot and m_sudouser
    // decide which user and node are used when looking up user groups
    String m_user = null;         // oracle software owner    
    /**
     * m_nodeListStr and m_nodeList hold the same nodes as text and as an array; getUserGroups
     * relies on both being set together.
     */
    String m_nodeListStr = null;

  /**
   * Null when no nodes were given. A non-null list sends SOFTWARE images to addSoftwareType.
   */
  String[] m_nodeList = null;
  /**
   * Set from the CLIENT option as a side effect of verifyUserOptionOnRerun.
   */
  String m_ghcName = null;

  /**
   * local or rhpmanaged or NFS
   */
  String m_storageType = null;

  /**
   * Only checked against null, as a sign that root credentials were given.
   */
  String m_isRoot = null;

  /**
   * Only checked against null, as a sign that sudo credentials were given.
   */
  String m_sudouser = null;
    String m_sudopath = null;
    String m_target = null;
    String m_groups = null;

    /**
     * When true, removeStorageForWC skips snapshot deletion and ACFS user removal and only cleans
     * the repository and checkpoints.
     */
    boolean m_isStandalone = false;
   boolean   m_isSNPTo12102RHPC      = false;
    boolean m_isSNPRHPSToRHPS = false;
    boolean m_isSNPRHPSToRHPC = false;
    boolean m_isSNPRHPCToRHPC = false;
   boolean   m_isSingleNodeProv      = false;
    
    boolean m_isAttachPerformed = false;

    boolean m_isLocalCopy    = false;
  /**
   * These handlers are cleared after their post-hook and cleanup, so each runs at most once per
   * operation.
   */
  protected UserActionOperationImpl m_uaOp = null;

    /* Database user post-hook action related members */
    protected UserActionOperationImpl m_uaOpForDatabase = null;
    protected ImageTypeInfo m_imageTypeInfo = null;
    /**
     * Set by addnodesGI to the fetched working copy. The user-action steps read it.
     */
    protected WCInfo m_wcInfo = null;

  /**
   * ImgInfo's reference
   */
  protected ImageInfo m_imgInfo = null;
    
    WorkingCopyOperationImpl(GHOperationCommonImpl ghOpCommImpl, MessageBundle mb,
                             String cmdLine, String args)
        throws OperationException
    {
        super(ghOpCommImpl, mb, cmdLine, args);    
        // This runs after super so that getArgValue and getParamValue are called on a fully
        // constructed base.
        setMemberVariables();
    }

    void setMemberVariables()
    {
        m_imgName    = getArgValue(GridHomeOption.IMAGE.toString());
        m_storageType = getArgValue(GridHomeOption.STORAGETYPE.toString());
        m_ghcName    = getArgValue(GridHomeOption.CLIENT.toString());
        m_dbName     = getArgValue(GridHomeOption.DBNAME.toString());
        m_wcName     = getArgValue(GridHomeOption.WORKINGCOPY.toString());
        m_user       = getArgValue(GridHomeOption.USER.toString());
        m_nodeListStr    = getArgValue(GridHomeOption.NODE.toString());
        m_sudouser        = getArgValue(GridHomeOption.SUDOUSER.toString());
        m_sudopath        = getArgValue(GridHomeOption.SUDOPATH.toString());
        m_isRoot        = getArgValue(GridHomeOption.ROOT.toString());
        m_target    = getArgValue(GridHomeOption.TARGET_CLUSTER_TYPE.toString());

        Trace.out("imgName=%s, storageType=%s, ghcName=%s, dbName=%s",
                  new Object[] {m_imgName, m_storageType, m_ghcName, m_dbName});
        Trace.out("wcName=%s, user=%s, nodelistStr=%s, sudouser=%s, sudopath=%s",
                  new Object[] {m_wcName, m_user, m_nodeListStr, m_sudouser, m_sudopath});
        Trace.out("isRoot=%s, target=%s", new Object[] {m_isRoot, m_target});

        m_groups    = getArgValue(GridHomeOption.GROUPS.toString());
        Trace.out("groups from the command line " + m_groups);
        
        // A missing target, or any value other than the STANDALONE name, leaves this false.
        m_isStandalone = (m_target != null && m_target.equals(TargetType.STANDALONE.toString()));
        Trace.out("is standalone = " + m_isStandalone);

        // single node provisioning status
        String isSingleNodeProvStr = 
            getParamValue(InternalParameter.IS_SINGLE_NODE_PROV.toString());
        Trace.out("Single Node Provisioning status is: " + isSingleNodeProvStr);
        // Any value other than null or exactly "FALSE" counts as single-node provisioning, so this
        // can be true while none of the four specific flags below is set. The comparisons are
        // case-sensitive.
        m_isSingleNodeProv = (isSingleNodeProvStr == null || isSingleNodeProvStr.equals("FALSE")) ?
            false : true;
        m_isSNPRHPSToRHPS = (isSingleNodeProvStr != null && isSingleNodeProvStr.equals("RHPS_TO_RHPS"));
        m_isSNPRHPSToRHPC = (isSingleNodeProvStr != null && isSingleNodeProvStr.equals("RHPS_TO_RHPC"));
        m_isSNPRHPCToRHPC = (isSingleNodeProvStr != null && isSingleNodeProvStr.equals("RHPC_TO_RHPC"));
        m_isSNPTo12102RHPC = (isSingleNodeProvStr != null && isSingleNodeProvStr.equals("RHPC_12102"));
        Trace.out("isSingleNodeProv=%s, isSNPRHPSToRHPS=%s",
                  new Object[] {m_isSingleNodeProv, m_isSNPRHPSToRHPS});
        Trace.out("isSNPRHPSToRHPC=%s, isSNPRHPCToRHPC=%s",
                  new Object[] {m_isSNPRHPSToRHPC, m_isSNPRHPCToRHPC});
        Trace.out("isSNPTo12102RHPC=" + m_isSNPTo12102RHPC);
        
        if (m_nodeListStr != null)
        {
            // Entries are not trimmed, so "n1, n2" yields "n1" and " n2". Trailing empty entries
            // are dropped by split, and an empty string yields one empty entry.
            m_nodeList = m_nodeListStr.split(",");
        }
        else
        {
            m_nodeList = null;
        }
        
        // Only the exact value "FALSE" makes this a local copy. A missing parameter leaves it
        // false.
        m_isLocalCopy = "FALSE".equals(
            getParamValue(InternalParameter.ADD_WC_CLUSTER_COPY.toString()));
    }

    @Override
    public String add() throws OperationException
    {
        String retval = null;
        try {
            String noun = getParamValue(
                              InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
            // The noun parameter must be present. A null value throws NullPointerException here,
            // which the catch below does not handle, though postOp still runs.
            if (noun.equals("workingcopy"))
                preOp();
            else
                preOp(false);
            retval = internalAdd();
        } catch (OperationException oe) {
            Trace.out("OperationException: " + oe.getMessage());
            retval = GridHomeActionResult.genExceptionOutput(
                new String[] {oe.getMessage()});
            // The exception output is only passed to postOp in the finally block. Because the
            // exception is rethrown, postOp's result is discarded and the caller never receives
            // it.
            throw oe;
        } finally {
            retval = postOp(retval);
        }

        return retval;
    }

  /**
   * Runs "add working copy" in two phases. The first validates the request and fills the internal
   * parameters. The second does the work, split by container type. User-level rejections come back
   * as an EXCEPTION result string, not thrown. An interrupt at any checkpoint returns the
   * interrupt result at once. Library and repository failures are wrapped in OperationException.
   * GI images and SOFTWARE images with a node list are handed off and return early.
   */
  private String internalAdd() throws OperationException {
    Trace.out("Running add workingcopy operation");
    GridHomeActionResult result = null;
    boolean isACFS = false;
    String ghopIntrupt = null;

    if (m_user != null) {
      setParameter(InternalParameter.WC_OWNER.toString(), m_user);
    }
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String path = getArgValue(GridHomeOption.PATH.toString());
    String notify = getArgValue(GridHomeOption.NOTIFY.toString());
    String cclist = getArgValue(GridHomeOption.CC.toString());
    String responseFile = getArgValue(GridHomeOption.RESPONSEFILE.toString());
    String softwareOnly = getArgValue(GridHomeOption.SOFTWARE_ONLY.toString());
    String local = getArgValue(GridHomeOption.LOCAL.toString());
    boolean skipcopy = (getArgValue(GridHomeOption.SKIPCOPY.toString()) != null) ? true : false;
    GHOperationType.METHOD action = null;
    String verb = getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
    String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
    getArgValue(GridHomeOption.TARGET_CLUSTER_TYPE.toString());
    Trace.out("noun is " + noun);
    Trace.out("verb is " + verb);
    ImageFactory ifact = null;
    Image img = null;
    setParameter(InternalParameter.IS_ADD_WC.toString(), "TRUE");

    String uidstr = getParamValue(InternalParameter.GHOP_UID.toString());
    Trace.out("UID STR is..." + uidstr);
    // GHOP_UID must be a decimal integer. Integer.parseInt throws NumberFormatException otherwise.
    Integer ghuid = Integer.parseInt(uidstr);
    Trace.out("GHUID is...." + ghuid);
    // The operation id is entered in the cancel table before the first checkAndInterrupt, so a
    // cancel request can find it.
    m_cancelOp.insertIntoCancelTable(ghuid);
    String appuser = getParamValue(InternalParameter.USERNAME.toString());
    String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
    // This message names m_wcName, the field. Later messages use the WORKINGCOPY argument.
    String userExcept = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
        + GridHomeActionResult.generateOutput("PrGo", "1099", true, new String[] { m_wcName });

    Trace.out("m_isStandalone: " + m_isStandalone);
    // Outside standalone mode the standalone flags are forced off, so later steps see FALSE and no
    // standalone CRS home.
    if (m_isStandalone != true) {
      setParameter(InternalParameter.IS_STANDALONE_11204_CLUSTER.toString(), "FALSE");
      setParameter(InternalParameter.STANDALONE_CRSHOME.toString(), null);
    }
    ImageInfo imgInfo = null;
    String imgCompExcept = GridHomeActionResult
        .generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
        + GridHomeActionResult.generateOutput("PrGo", "1203", true, new String[] { m_imgName });
    int imgSize = 0;
    String verstr = "";
    String imgBugNumbers = null;
    String imgHomePath = null;
    String ownerMailId = null;
    String creatorMailId = null;

    String[] emailIds = null;

    BaseImageType baseType = BaseImageType.ORACLEDBSOFTWARE;
    ImageType imgType = null;
    String imgTypeStr = null;
    EnumMap<OracleGroupsEnum, String> imgGroups = null;
    try {
      ghopIntrupt = checkAndInterrupt(ghuid);
      if (ghopIntrupt != null) {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }
      // validate user privileges for adding working copy
      String retVal = this.validateUserPrivs(OperationAccess.OperationType.ADD_WC.toString(),
          HolderType.IMAGE.toString());
      result = new GridHomeActionResult(retVal);
      if (!result.isSuccess()) {
        return retVal;
      }

      ghopIntrupt = checkAndInterrupt(ghuid);
      if (ghopIntrupt != null) {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }
      // On a client cluster the image comes through ImageOperationImpl. On the server it comes
      // from the repository directly. Both paths fill the same local variables.
      if (m_containerType == GHOperationCommonImpl.ContainerType.GHC) {
        ImageOperationImpl imgOp = new ImageOperationImpl(m_ghOpCommonImpl, m_msgBndl,
            parametersToString(), argumentsToString());
        imgInfo = imgOp.fetchImageInfo(m_imgName);
        // An incomplete image cannot be provisioned. The result is error 1203 naming m_imgName.
        if (imgInfo.isComplete() != true) {
          return imgCompExcept;
        }
        imgTypeStr = imgInfo.getImageType();
        String baseTypeStr = imgInfo.getBaseType();
        imgBugNumbers = imgInfo.getImgBugNumbers();
        imgHomePath = imgInfo.getHomePath();
        verstr = imgInfo.getVersion();
        imgGroups = imgInfo.getGroups();
        Trace.out("imgGroups" + Utils.enumMap2String(imgGroups));
        // An empty mail id becomes null, so the notify check below treats it as missing.
        ownerMailId = imgInfo.getOwnerMailId().equals("") ? (null) : imgInfo.getOwnerMailId();
        creatorMailId = imgInfo.getCreatorMailId().equals("") ? (null) : imgInfo.getCreatorMailId();

        Trace.out("owner mail id is...." + ownerMailId);
        Trace.out("creator mail id is...." + creatorMailId);
        if (baseTypeStr != null) {
          baseType = BaseImageType.getEnumMember(baseTypeStr);
        }
        imgSize = imgInfo.getImageSize();
        Trace.out("imgSize = " + imgSize);
      } else {
        ifact = ImageFactory.getInstance(m_repository);
        img = ifact.fetchImage(m_imgName);
        if (img.isComplete() != true) {
          return imgCompExcept;
        }
        imgType = img.getImageType();
        imgTypeStr = imgType.toString();
        baseType = imgType.getBaseType();
        imgSize = img.getImageSize();
        Version ver = img.getdbswVersion();
        if (ver != null) {
          verstr = ver.toString4();
        }
        imgGroups = img.getGroups();
        Trace.out("imgGroups: " + Utils.enumMap2String(imgGroups));
        List<String> bugNums = img.getBugNumbersList();

        StringBuilder bugs = new StringBuilder();
        // Bug numbers are joined with commas and the trailing comma is removed. For example,
        // ["123","456"] gives "123,456", and an empty list gives "".
        if (!bugNums.isEmpty()) {
          for (String bug : bugNums) {
            bugs.append(bug);
            bugs.append(",");
          }
          bugs.deleteCharAt(bugs.length() - 1);
        }
        imgBugNumbers = bugs.toString();
        imgHomePath = img.getHomePath();

      }
      // Images other than SOFTWARE are not allowed to be deployed
      // as root user
      if (baseType != BaseImageType.SOFTWARE) {
        if (m_user != null && m_user.equals("root")) {
          return userExcept;
        } else if (appuser.equals("root") && m_user == null) {
          return userExcept;
        }
      }

      // The software-only, response file and local options are accepted only for GI images. The
      // first one present decides the error: 1603, 1633 or 1660.
      if (baseType != BaseImageType.ORACLEGISOFTWARE) {
        if (softwareOnly != null) {
          Trace.out("softwareonly option is not need");
          return GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
              + GridHomeActionResult.generateOutput("PrGo", "1603", true, new String[] { wcName });
        } else if (responseFile != null) {
          Trace.out("response file option is not need");
          return GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
              + GridHomeActionResult.generateOutput("PrGo", "1633", true, new String[] { wcName });
        } else if (local != null) {
          Trace.out("local option is not needed");
          return GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
              + GridHomeActionResult.generateOutput("PrGo", "1660", true, new String[] { wcName });
        }
      }

      // Moving or upgrading a GI home provisions software only. This is decided before any of the
      // GI checks below.
      if (((verb.equals("move")) || (verb.equals("upgrade"))) && (noun.equals("gihome"))) {
        Trace.out("Performing software only GI Provisioning for move operation");
        return addGISWOnly(imgTypeStr, verstr);
      }

      getArgValue(GridHomeOption.TARGETNODE.toString());

      // GI images never reach the rest of this method. A client cluster may only do a
      // software-only GI add. Anything else there gets 1327.
      if (baseType == BaseImageType.ORACLEGISOFTWARE) {
        // validate GI image and not allow provisioning to RHPC
        if (m_containerType == GHOperationCommonImpl.ContainerType.GHC && null == softwareOnly){
          String invOPExcept = GridHomeActionResult
              .generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
              + GridHomeActionResult.generateOutput("PrGo", "1327", true,
                  new String[] {});
          return invOPExcept;
        }
        // perform validations on add wc arguments for GI provisioning
        validateArgsForWC();
        Trace.out("Performing GI provisioning actions");
        if (null == softwareOnly) {
          return addGI(imgTypeStr, verstr);
        } else {
          return addGISWOnly(imgTypeStr, verstr);
        }
      }
      else if (baseType == BaseImageType.SOFTWARE && m_nodeList != null) {
        if (m_containerType == GHOperationCommonImpl.ContainerType.GHC){
          String invOPExcept = GridHomeActionResult
              .generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
              + GridHomeActionResult.generateOutput("PrGo", "1327", true,
                  new String[] {});
          return invOPExcept;
        }
        return addSoftwareType(imgTypeStr);
      } else if (baseType == BaseImageType.ORACLEDBSOFTWARE) {
        // A single-node home without a database name may name only one node, or the add fails with
        // 1699.
        if (m_isSingleNodeProv && (m_dbName == null & (m_nodeList != null))) {
          // only one node should be passed.
          if (m_nodeList.length > 1) {
            Trace.out("SIDB home is to be provisioned but multiple nodes are provided");
            throw new OperationException(m_msgBndl.getMessage("1699", true));
          }
        }
      }

      // Provisioning from the server to a pre-12.2 client needs a sudo user or root credentials. A
      // site missing from the repository is not an error here.
      if (m_containerType == GHOperationCommonImpl.ContainerType.GHS && m_ghcName != null) {
        /* Credentials not needed for RHPC 12.2 */
        try {
          SiteFactory sFact = SiteFactory.getInstance(m_repository);
          Site site = sFact.fetchSite(m_ghcName);
          Version siteVersion = site.getClusterVersion();
          Trace.out("siteversion " + siteVersion.toString());
          if (Version.isPre122(siteVersion) && (m_sudouser == null) && (m_isRoot == null)) {
            Trace.out("Credentials are needed for db provisioning to pre 12.2 cluster");
            throw new OperationException(m_msgBndl.getMessage("1373", true));
          }
        } catch (SiteException | RepositoryException e) {
          Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
          throw new OperationException(e);
        } catch (EntityNotExistsException e) {
          Trace.out("Ignore the non existence of the site: " + e.getMessage());
        }
      }

      boolean isSetupSSH = getArgValue(GridHomeOption.SETUPSSH.toString()) != null;
      if (isSetupSSH) {
        RemoteUserInfo uinfo = getRemoteUserInfo();
        Trace.out("Setting up SSH for nodes " + Utils.strArrToList(m_nodeList));
        setupPasswordlessSSH(m_nodeList, uinfo, m_user);
        Trace.out("Done setting up SSH.");
      }

      // MAPPING AND VALIDATING OS GROUPS
      EnumMap<OracleGroupsEnum, String> dbGroups = null;
      // If you are moving database home, we need to skip certain validations.
      boolean filterInput = Boolean.valueOf(getParamValue(InternalParameter.IS_MOV_DB.toString()));
      Trace.out("filterInput: " + filterInput);
      try {
        // The image version is passed only when it is not blank. The repository path leaves verstr
        // empty when the image has no version.
        if (verstr != null && !verstr.trim().isEmpty()) {
          dbGroups = getDBGroups(m_groups, imgGroups, Version.getVersion(verstr), filterInput);
        } else {
          dbGroups = getDBGroups(m_groups, imgGroups, null, filterInput);
        }
        Trace.out("dbGroups " + Utils.enumMap2String(dbGroups));
      } catch (SoftwareHomeException se) {
        Trace.out("SoftwareHomeException " + se.getMessage());
        throw new OperationException(se);
      } catch (InvalidArgsException ie) {
        Trace.out("InvalidArgsException " + ie.getMessage());
        throw new OperationException(ie);
      } catch (ConfigurationException ce) {
        Trace.out("ConfigurationException " + ce.getMessage());
        throw new OperationException(ce);
      } catch (SoftwareModuleException me) {
        Trace.out("SoftwareModuleException " + me.getMessage());
        throw new OperationException(me);
      }
      String grpStr = Utils.enumMap2String(dbGroups);
      setParameter(InternalParameter.GROUPS.toString(), grpStr);
      String dbtmpl = getArgValue(GridHomeOption.DBTEMPLATE.toString());
      String isTmplImgComp = null;
      String tmplImgPath = null;

      String tmpArray[] = null;
      // A database template is "image:relative path". For example, "img1:dbs/t.dbt" gives
      // ["img1","dbs/t.dbt"]. Values without a colon, or with more than one, are not used as
      // templates.
      if (dbtmpl != null) {
        if (dbtmpl.contains(":")) {
          tmpArray = dbtmpl.split(":");
        }
      }
      if (m_containerType == GHOperationCommonImpl.ContainerType.GHC) {
        boolean isValiddbTmplPath = false;
        if (tmpArray != null && tmpArray.length == 2) {
          setParameter(InternalParameter.TMPLPATH.toString(), dbtmpl);
          ImageOperationImpl imgOp = new ImageOperationImpl(m_ghOpCommonImpl, m_msgBndl,
              parametersToString(), argumentsToString());
          // imgInfo is reused here and now holds the template image, not the working copy image.
          imgInfo = imgOp.fetchImageInfo(tmpArray[0]);
          isTmplImgComp = imgInfo.isComplete() ? "TRUE" : "FALSE";
          tmplImgPath = imgInfo.getHomePath();
          isValiddbTmplPath = imgInfo.isValiddbtempl();
        }

        Trace.out("Is db template path exists...." + String.valueOf(isValiddbTmplPath));
        setParameter(InternalParameter.IS_VALID_TMPL_PATH.toString(), (isValiddbTmplPath) ? "TRUE"
            : "FALSE");

        // Duplicate rule. A complete working copy without a database name is rejected with 1022.
        // An incomplete one marks the run as a rerun, and its earlier options are checked against
        // the current ones.
        try {
          WCInfo wcInfo = fetchWCInfo(m_wcName);
          if (wcInfo.isComplete()) {
            if (m_dbName == null) {
              String wcExistsErrMsg = GridHomeActionResult
                  .generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
                  + GridHomeActionResult.generateOutput("PrGo", "1022", true,
                      new String[] { m_wcName });
              Trace.out("Throwing wc name exists exception: " + wcExistsErrMsg);
              return wcExistsErrMsg;

            } else {
              String ckptName = GHOperationType.WC_ADD.GH_WC_ADD.toString();
              // The working copy is complete but a database name was given. Reuse is allowed
              // unless the GH_WC_ADD checkpoint reads TRUE. That would mean this add already ran
              // to the end.
              if (this.readGHCheckpoint(ckptName).equals("TRUE")) {
                String errmsg = GridHomeActionResult
                    .generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
                    + GridHomeActionResult.generateOutput("PrGo", "1261", true,
                        new String[] { m_dbName, m_wcName });
                Trace.out("Throwing wc name exists exception: " + errmsg);
                return errmsg;
              }
            }
          }
          String isWCRerun = (wcInfo.isComplete()) ? "FALSE" : "TRUE";
          setParameter(InternalParameter.ADD_WC_RERUN.toString(), isWCRerun);
          verifyRerunCommandOptions(wcInfo);
        } catch (EntityNotExistsException e) {
          // do nothing for this exception
          Trace.out("EntityNotExistsException: " + e);
        } catch (OperationException e) {
          Trace.out("Opearation Exception....." + e.getMessage());
          // An OperationException carrying PRGR-118 is ignored and validation carries on. Any
          // other message is rethrown wrapped.
          if (!e.getMessage().contains("PRGR-118")) {
            throw new OperationException(e);
          }
        }
      } else {
        if (tmpArray != null && tmpArray.length == 2) {
          Image tmpImage = ifact.fetchImage(tmpArray[0]);
          isTmplImgComp = tmpImage.isComplete() ? "TRUE" : "FALSE";
          tmplImgPath = tmpImage.getHomePath();
          // for rhps snp to rhps scenario, client knows the validity
          if (m_ghcName != null || m_isStandalone) {
            Trace.out("Remote provisioning or Standalone provisioning, validating db template path...");
            boolean isValiddbTmplPath = false;
            // For example, the template image home "/imgs/db" with "dbs/t.dbt" gives
            // "/imgs/db/dbs/t.dbt".
            String tmplpath = tmplImgPath + File.separator + tmpArray[1];
            File tmplFile = new File(tmplpath);
            if (tmplFile.exists()) {
              isValiddbTmplPath = true;
              Trace.out("Template file path " + tmplpath + " exists");
            }
            setParameter(InternalParameter.IS_VALID_TMPL_PATH.toString(), (isValiddbTmplPath) ? "TRUE"
                : "FALSE");
          }
        }
        // Check for duplicate entry for working copy
        try {
          WorkingCopy wc = m_serverCommon.getWorkingCopy(m_wcName);
          if (wc.isComplete()) {
            if (m_dbName == null) {
              String wcExistsErrMsg = GridHomeActionResult
                  .generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
                  + GridHomeActionResult.generateOutput("PrGo", "1022", true,
                      new String[] { m_wcName });
              Trace.out("Throwing wc name exists exception: " + wcExistsErrMsg);
              return wcExistsErrMsg;

            } else {
              String ckptName = GHOperationType.WC_ADD.GH_WC_ADD.toString();
              if (this.readGHCheckpoint(ckptName).equals("TRUE")) {
                String errmsg = GridHomeActionResult
                    .generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
                    + GridHomeActionResult.generateOutput("PrGo", "1261", true,
                        new String[] { m_dbName, m_wcName });
                Trace.out("Throwing wc name exists exception: " + errmsg);
                return errmsg;
              }
            }
          }
          String isWCRerun = (wc.isComplete()) ? "FALSE" : "TRUE";
          setParameter(InternalParameter.ADD_WC_RERUN.toString(), isWCRerun);
          verifyRerunCommandOptions(wc);
        } catch (EntityNotExistsException e) {
          // do nothing for this exception
          Trace.out("EntityNotExistsException: " + e.getMessage());
        } catch (WorkingCopyException e) {
          Trace.out("WorkingCopy Exception: " + e.getMessage());
          throw new OperationException(e);
        }
      }
      // Validating DB patches and Bug fixes
      if (baseType == BaseImageType.ORACLEDBSOFTWARE && m_dbName != null) {
        OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
        Version siteVer = null;
        try {
          if (m_containerType == GHOperationCommonImpl.ContainerType.GHS && m_ghcName != null) {
            SiteFactory sFact = SiteFactory.getInstance(m_repository);
            Site site = sFact.fetchSite(m_ghcName);
            siteVer = site.getClusterVersion();
          } else if (m_isStandalone) {
            String clusterTarVerStr = getParamValue(InternalParameter.STANDALONE_CRS_VERSION.toString());
            if (clusterTarVerStr != null && !clusterTarVerStr.trim().isEmpty()) {
              siteVer = Version.getVersion(clusterTarVerStr);
            }
          } else {
            siteVer = Version.getCurrentVersion();
          }
          dbHomeImpl.checkPrereqBugs(verstr, m_user, imgHomePath, m_dbName, siteVer, true,
              imgBugNumbers, null);
        } catch (SiteException | SoftwareHomeException | ConfigurationException e) {
          Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
          throw new OperationException(e);
        }
      }
      // Default storage type when none was chosen. On a client, or on the server for a client, it
      // is RHP_MANAGED when ACFS is there and no path was given. It is LOCAL for standalone and
      // single-node adds. Locally on the server, a path means LOCAL and no path means RHP_MANAGED.
      if (m_storageType == null) {
        if (m_containerType == GHOperationCommonImpl.ContainerType.GHC
            || (m_containerType == GHOperationCommonImpl.ContainerType.GHS && m_ghcName != null)) {
          if (m_isStandalone != true && m_isSingleNodeProv != true) {
            boolean ACFSConfiguredOnGHC = isACFSConfiguredOnGHC(m_ghcName);
            // If local path provided in the options
            if (ACFSConfiguredOnGHC && path == null) {
              m_storageType = StorageType.RHP_MANAGED.toString();
            } else {
              m_storageType = StorageType.LOCAL.toString();
            }
          } else {
            m_storageType = StorageType.LOCAL.toString();
          }
        } else if (m_containerType == GHOperationCommonImpl.ContainerType.GHS && m_isStandalone) {
          m_storageType = StorageType.LOCAL.toString();
        } else {
          if (path == null) {
            m_storageType = StorageType.RHP_MANAGED.toString();
          } else {
            m_storageType = StorageType.LOCAL.toString();
          }
        }

      }
      StorageType stType = StorageType.getEnumMember(m_storageType);

      if (stType == StorageType.RHP_MANAGED) {
        isACFS = true;
      }

      // set callback variables
      setParameter(InternalParameter.IS_ACFS.toString(), (isACFS) ? "TRUE" : "FALSE");
      setParameter(InternalParameter.IMAGE_SIZE.toString(), imgSize + "");
      setParameter(InternalParameter.DBSW_VER.toString(), verstr);
      if (tmpArray != null && tmpArray.length == 2) {
        setParameter(InternalParameter.TMPL_IMG_PATH.toString(), tmplImgPath);
        setParameter(InternalParameter.TMPL_IMG_COMP.toString(), isTmplImgComp);
      }
      setParameter(InternalParameter.EFFECTIVE_USER.toString(), getEffectiveUser());

      ghopIntrupt = checkAndInterrupt(ghuid);
      if (ghopIntrupt != null) {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }

      setParameter(InternalParameter.IS_STANDALONE_PROVISIONING.toString(), "FALSE");
      if (m_isStandalone || m_isSNPTo12102RHPC) {
        setParameter(InternalParameter.IS_STANDALONE_PROVISIONING.toString(), "TRUE");
      }
      validateArgsForWC();

      // If -notify is to be sent to creator and owner
      // fetch the mail ids of creator and user from the repository
      if (m_containerType == GHOperationCommonImpl.ContainerType.GHS) {
        if (notify != null) {
          String client = (m_ghcName != null) ? m_ghcName : clusterName;
          String creator = ServerCommon.getClientID(appuser, clusterName);
          Trace.out("CREATOR is...." + creator);
          String userAtClient = null;
          if (m_user != null) {
            userAtClient = ServerCommon.getClientID(m_user, client);
          } else {
            userAtClient = ServerCommon.getClientID(appuser, client);
          }
          Trace.out("workingcopy user is......" + m_user);
          try {
            OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
            Trace.out("fetching creator..." + creator);
            OSUser creatorUser = ofact.fetchUser(creator);
            Trace.out("DONE: fetching creator..." + creator);
            creatorMailId = creatorUser.getEmailAddress();
            Trace.out("EMAIID: fetching creator..." + creatorMailId);
            // find if user different from creator
            if (!creator.equals(userAtClient)) {
              Trace.out("Creator and user are not same..." + userAtClient);
              OSUser ownerUser = ofact.fetchUser(userAtClient);
              Trace.out("User already exists in the repository");
              ownerMailId = ownerUser.getEmailAddress();
              Trace.out("EMAIL: fetching owner..." + ownerMailId);
            } else {
              Trace.out("Creator equals to user..." + userAtClient);
              ownerMailId = creatorMailId;
            }
            Trace.out("owner mail id is...." + ownerMailId);
            Trace.out("creator mail id is...." + creatorMailId);
          } catch (EntityNotExistsException | OSUserException e) {
          }

        }
      }

      // set default values for arguments
      Trace.out("Before setting default values for args: "
          + pwdFilterForArgs(argumentsToString()));
      setDefaultValuesArgs(GHOperationType.METHOD.ADD_WORKINGCOPY);
      Trace.out("After setting default values for args: " + pwdFilterForArgs(argumentsToString()));

      ghopIntrupt = checkAndInterrupt(ghuid);
      if (ghopIntrupt != null) {
        Trace.out("Interrrupted...");
        return ghopIntrupt;
      }
    } catch (GHValidationException e) {
      Trace.out("GHValidationException ..." + e.getMessage());
      throw new OperationException(e);

    } catch (GridHomeActionException e) {
      Trace.out("GridHomeActionException: " + e.getMessage());
      throw new OperationException(e);
    } catch (EntityNotExistsException e) {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      throw new OperationException(e);
    } catch (ImageException e) {
      Trace.out("ImageException: " + e.getMessage());
      throw new OperationException(e);
    } catch (ImageTypeException e) {
      Trace.out("ImageException: " + e.getMessage());
      throw new OperationException(e);
    } catch (RepositoryException e) {
      Trace.out("RespositoryException: " + e.getMessage());
      throw new OperationException(e);
    }
    Trace.out("Owner mail id is..." + ownerMailId);
    Trace.out("Creator mail id is..." + creatorMailId);

    // Now check for notification mails.
    if (notify != null) {
      StringBuilder sb = new StringBuilder();
      // if owner mail id is null throw exception
      if (ownerMailId == null) {
        Trace.out("Owner mail id is null...");
        String ownerMailExcept = (GridHomeActionResult
            .generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION))
            + GridHomeActionResult.generateOutput("PrGo", "1402", true,
                new String[] { m_user != null ? m_user : appuser });
        return ownerMailExcept;
      }
      // Recipients are the owner, then the creator if different, then the cc list. For example,
      // owner "a@x", creator "b@x" and cc "c@x" give "a@x,b@x,c@x".
      sb.append(ownerMailId);
      if ((creatorMailId != null)
          && (!creatorMailId.equals(ownerMailId))) {
        sb.append("," + creatorMailId);
      }
      if (cclist != null) {
        sb.append("," + cclist);
      }
      emailIds = strToArr(sb.toString());
      Trace.out("Mail ids is..." + emailIds);
    }
    String ckptname = null;
    String ckptstart = GHCheckPointState.CKPTSTART.toString();
    String ckptsuc = GHCheckPointState.CKPTSUC.toString();
    String isckptExist = null;
    String ckptState = null;

    // The storage type here is read again from the STORAGETYPE argument, not from m_storageType.
    // Without the argument, a given path means LOCAL and no path means RHP_MANAGED.
    String localPath = getArgValue(GridHomeOption.PATH.toString());
    String stTypeStr = getArgValue(GridHomeOption.STORAGETYPE.toString());
    StorageType stType;
    if (stTypeStr == null) {
      if (localPath == null) {
        stType = StorageType.RHP_MANAGED;
      } else {
        stType = StorageType.LOCAL;
      }
    } else {
      stType = StorageType.getEnumMember(stTypeStr);
    }
    boolean isShared = true;
    if (m_containerType == GHOperationCommonImpl.ContainerType.GHC) {
      /*
       * For RHP managed storage, the home path is derived from the storage
       * path of the GHC. For local storage, check whether the local path is
       * shared. The home is then exported by the server and temporarily
       * mounted under /mnt on the client.
       */
      try {
        if (stType == StorageType.RHP_MANAGED) {
          try {
            // Called only for its NotExistsException. With no disk group on the client, storage
            // falls back to LOCAL. On that fallback the sharing check below is not run, so
            // isShared stays true.
            m_ghc.diskGroup();

            String localHomePath = this.getACFSHomePath(m_ghc.getStoragePath(), m_imgName,
                m_wcName);
            setParameter(InternalParameter.LOCAL_HOMEPATH.toString(), localHomePath);
            writeMessage(m_msgBndl.getMessage("1326", false, new Object[] { localHomePath }));
          } catch (NotExistsException ex) {
            Trace.out("GHC is not configured with a disk group " + ex.getMessage());
            stType = StorageType.LOCAL;
          }
        } else if (stType == StorageType.LOCAL) {
          // If user has provided localPath, check whether the
          // path provided is shared or not. if it is not shared, server
          // operationn has to ignore mounting nfs for it
          String usr = (m_user != null) ? m_user : getParamValue(InternalParameter.USERNAME
              .toString());
          isShared = this.isSharedPath(localPath, usr);
          Trace.out("is oracle home shared: " + isShared);
        }
        setParameter(InternalParameter.HOME_SHARED.toString(), (isShared) ? "TRUE" : "FALSE");
        // check intr here
        ghopIntrupt = checkAndInterrupt(ghuid);
        if (ghopIntrupt != null) {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }

        // The image info is fetched once and kept in m_imgInfo for the later user action checks.
        if (m_imgInfo == null) {
          try {
            ImageOperationImpl imgOp = new ImageOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                parametersToString(), argumentsToString());
            m_imgInfo = imgOp.fetchImageInfo(m_imgName);
          } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException: " + e.getMessage());
            Trace.out("Image does not exist. Exception will be caught later ...");
          }
        }
        // Pre-add user actions run only when the image defines actions for ADD_WORKINGCOPY.
        if (!m_imgInfo.getAllUserActionList(UserActionOperationType.ADD_WORKINGCOPY).isEmpty()) {
          executePreAddWCUserAction(m_imgName, isShared);
        } 

        writeMessage(m_msgBndl.getMessage("_013", false));
        String retVal = null;
        Trace.out("Perform operations on server for performing add working copy on client");
        /**
         * Copy files to all nodes of RHPC cluster if the storage is local
         * and the path is not shared.
         */
        if (!m_isSingleNodeProv && !m_isLocalCopy && stType == StorageType.LOCAL && (!isShared)) {
          Trace.out("setting ADD_WC_CLUSTER_COPY internal parameter to true ...");
          setParameter(InternalParameter.ADD_WC_CLUSTER_COPY.toString(), "TRUE");
        }
        retVal = invokeRHPS(ServerProxy.ServerMethod.ADD_WORKINGCOPY);
        // Marked before the result is examined, so the flag is set even when the server call
        // failed.
        m_ghc.setWorkingCopyExists(true);
        writeMessage(m_msgBndl.getMessage("_001", false));

        ghopIntrupt = checkAndInterrupt(ghuid);
        if (ghopIntrupt != null) {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }
        result = new GridHomeActionResult(retVal);

        // only if provisioning working copy is successful
        // provision home.
        // mount file system.
        if (result.isSuccess()) {
          Map<String, String> retArgs = result.getReturnValues();
          String havipName = retArgs.get("havipname");
          String expPath = retArgs.get("expPath");
          String mtPath = getArgValue(GridHomeOption.PATH.toString());
          String localFSExistStr = retArgs.get("localFSExist");
          // Only the exact string "TRUE" counts as an existing local file system.
          boolean localFSExist = (localFSExistStr != null && localFSExistStr.equals("TRUE"));
          Trace.out("mtPath option value = " + mtPath);
          // Without a user path, the mount path from the server becomes both the mount path and
          // the local path.
          if (mtPath == null) {
            mtPath = retArgs.get("mntPath");
            // set localPath also
            localPath = retArgs.get("mntPath");
          }

          String wkcName = getInternalName(m_wcName, false);
          // For LOCAL and RHP_MANAGED storage the user's path is replaced by a temporary mount
          // point, "/mnt" plus the separator plus the internal working copy name. The user path
          // survives only in localPath. mtPath can be replaced again by an existing NFS resource's
          // mount point.
          if ((stType == StorageType.LOCAL) || (stType == StorageType.RHP_MANAGED)) {
            mtPath = "/mnt" + File.separator + wkcName;
          }

          Trace.out("mtPath = " + mtPath);
          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
            Trace.out("INterrupted ....");
            return ghopIntrupt;
          }
          // create path
          Trace.out("Before creating path directory");
          String effectiveUserClient = getParamValue(InternalParameter.EFFECTIVE_USER.toString());
          String effectiveUser = null;
          if (effectiveUserClient != null) {
            // The user name is the first part of the client id. effectiveUser stays null if the
            // parameter is missing.
            effectiveUser = this.splitClientID(effectiveUserClient)[0];
          } else {
            Trace.out("effectiveUserClient cannot be null now.");
          }
          // Create the path provided by the user on target machine
          String auPath = getArgValue(GridHomeOption.AUPATH.toString());
          String agPath = getArgValue(GridHomeOption.AGPATH.toString());
          if (localPath != null) {
            OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl(localPath);
            Trace.out("if not already exists, creating path " + localPath
                + " on client cluster with m_user: " + effectiveUser);
            // For a single-node add the directories are created only on the NODE argument's host.
            // Otherwise they are created on all nodes.
            if (m_isSingleNodeProv) {
              String node = getArgValue(GridHomeOption.NODE.toString());
              dbHomeImpl.createDir(effectiveUser, localPath, new String[] { node });
              Trace.out("Now, path exists on node: " + node);
              //Create auPath if it is to be provisioned
              if (auPath != null) {
                dbHomeImpl.createDir(effectiveUser, auPath, new String[] { node });
              }
              //Create agPath if it is to be provisioned
              if (agPath != null) {
                dbHomeImpl.createDir(effectiveUser, agPath, new String[] { node });
              }
            } else {
              dbHomeImpl.createDir(effectiveUser, localPath);
              //Create auPath if it is to be provisioned
              if (auPath != null) {
                dbHomeImpl.createDir(effectiveUser, auPath);
              }
              //Create agPath if it is to be provisioned
              if (agPath != null) {
                dbHomeImpl.createDir(effectiveUser, agPath);
              }
              Trace.out("Now, path exists on all nodes.");
            }
          }

          Trace.out("Update committed flags for site and path");
          // The committed flags are set before UPDATE_WC_INFO so the server records them.
          // UPDATE_WC_COMMIT is reset to FALSE right after, so the later UPDATE_WC_INFO call runs
          // without it.
          setParameter(InternalParameter.IS_SITE_COMMITTED.toString(), "TRUE");
          setParameter(InternalParameter.IS_PATH_COMMITTED.toString(), "TRUE");
          // Now update the working copy info
          setParameter(InternalParameter.UPDATE_WC_COMMIT.toString(), "TRUE");
          Trace.out("Updating wc");
          try {
            retVal = this.invokeRHPS(ServerProxy.ServerMethod.UPDATE_WC_INFO);
            result = new GridHomeActionResult(retVal);
            if (!result.isSuccess()) {
              throw new OperationException(result.getAllOutputs());
            }
          } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException " + e.getMessage());
            throw new OperationException(e);
          }
          setParameter(InternalParameter.UPDATE_WC_COMMIT.toString(), "FALSE");

          // mount the file system if no local file system exists
          if (!localFSExist) {
            Trace.out("before mount file system ");
            writeMessage(m_msgBndl.getMessage("_004", false));
            NFSFactory nfsFact = NFSFactory.getInstance();
            NFS nfs;
            // If the mount checkpoint start returns "FALSE", the NFS resource is reused or created
            // here. Any other state means an earlier run got past this step, so the resource must
            // already exist, or NotExistsException is wrapped and thrown.
            ckptname = GHOperationType.WC_ADD.GH_WC_MNT.toString();
            ckptState = writeCkptStart(ckptname);
            Trace.out("Checking check point file for mountfs..");
            if (ckptState.equals("FALSE")) {
              Trace.out("Trying to fetch NFS resource with name ..." + wkcName);
              try {
                // An NFS resource already registered under the internal name wins. Its mount point
                // replaces mtPath.
                nfs = nfsFact.getNFSbyName(wkcName);
                mtPath = nfs.getMountPointPath();
                Trace.out("NFS resource already exists..so changing mtPath to .." + mtPath);
              } catch (NotExistsException e) {
                Trace.out("NFS resource doesn't exists...create it...");
                new Util().getCRSHome();

                String cmd = "addnfs";
                // m_user is defaulted to the calling user, and it stays set for the rest of the
                // method.
                m_user = (m_user == null) ? (getParamValue(InternalParameter.USERNAME.toString()))
                    : m_user;
                // Argument order for the "addnfs" helper command: mount path, resource name,
                // HAVIP, export path, empty file system options, owner.
                String[] mntargs = { cmd, mtPath, wkcName, havipName, expPath, "-fsoptions", "''",
                    m_user };
                Trace.out("Command is ..." + cmd);
                Trace.out("mount arguments are ..." + Arrays.toString(mntargs));
                SuperUserCmd sCmd = new SuperUserCmd();
                sCmd.submit("GH_SRVMHELPER", mntargs);

                // The resource just added is looked up by mount path and flagged as created by
                // this operation.
                nfs = nfsFact.getNFS(mtPath);
                Trace.out("Setting Gridhome created resource flag to true");
                nfs.setGHCreated(true);
              }
              writeCkptSuc(ckptname);
            } else {
              Trace.out("Fetching NFS resource with name " + wkcName);
              try {
                nfs = nfsFact.getNFSbyName(wkcName);
                mtPath = nfs.getMountPointPath();
                Trace.out("NFS resource already exists. Changing mtPath to .." + mtPath);
              } catch (NotExistsException e) {
                Trace.out("NotExistsException " + e.getMessage());
                throw new OperationException(e);
              }
            }
            // Starting a resource that is already running is accepted, so a rerun does not fail
            // here.
            try {
              nfs.start();
            } catch (AlreadyRunningException e) {
              Trace.out("Already Running Exception ..." + e.getMessage());
            }
            Trace.out("after mount file system ");
          }

          // copy home files if local or RHP managed.
          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
            Trace.out("INterrupted ....");
            return ghopIntrupt;
          }
          if ((stType == StorageType.LOCAL)
              || (stType == StorageType.RHP_MANAGED)) {

            // Ownership of a freshly mounted file system goes to the CRS user. That happens only
            // when the add is not single-node and no cluster copy will take place.
            if (!(localFSExist) && (!m_isSingleNodeProv) && (!"TRUE".equals(getParamValue(InternalParameter.ADD_WC_CLUSTER_COPY.toString())))) {
              /**
               * Set the ownership of newly created fs to
               * crsUser(CRSOwner). This is not
               * needed if we are copying files to multiple nodes of the cluster.
               */
              SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
              BaseImageType sBaseImgType = BaseImageType.getEnumMember(imgInfo.getBaseType());              
              SoftwareHome swHome = swHomeFact.getSoftwareHome(sBaseImgType);
              String crsUser = new Util().getCRSUser();
              swHome.changeOwnerAndGroup(mtPath, crsUser);
            }
            Trace.out("creating local filesystem if needed");
            String localDG = retArgs.get("localDG");
            String localVol = retArgs.get("localVol");
            // set variables
            if (localDG != null) {
              Trace.out("including local diskgroup");
              setParameter(InternalParameter.LOCAL_DG.toString(), localDG);
            }
            if (localVol != null) {
              Trace.out("including local volume");
              setParameter(InternalParameter.LOCAL_VOL.toString(), localVol);
            }
            if (localFSExistStr != null) {
              Trace.out("Setting existence of local FS");
              setParameter(InternalParameter.LOCAL_FSEXIST.toString(), localFSExistStr);
            }
            ghopIntrupt = checkAndInterrupt(ghuid);
            if (ghopIntrupt != null) {
              Trace.out("INterrupted ....");
              return ghopIntrupt;
            }
            Trace.out("local diskgroup = " + localDG);
            Trace.out("local volume = " + localVol);
            Trace.out("local FS exist? = " + localFSExistStr);
            // If the user gave a path, the working copy info is sent again and a failure is
            // returned as is. Otherwise local storage is created with the size worked out from the
            // image size and base type.
            if (localPath != null) {
              // update the workingcopy info
              // as localHomePath is not set if user has provided localPath.
              if (m_user == null) {
                m_user = getParamValue(InternalParameter.USERNAME.toString());
              }
              // Update wc info on server side
              retVal = this.invokeRHPS(ServerProxy.ServerMethod.UPDATE_WC_INFO);
              result = new GridHomeActionResult(retVal);
              if (!result.isSuccess()) {
                return retVal;
              }
              ghopIntrupt = checkAndInterrupt(ghuid);
              if (ghopIntrupt != null) {
                Trace.out("INterrupted ....");
                return ghopIntrupt;
              }
            } else {
              int imgSizeGB = this.getImageSizeToBeCreated(imgSize, baseType);
              createLocalStorage(imgSizeGB);
            }

            // check intr here - checkpoint
            ghopIntrupt = checkAndInterrupt(ghuid);
            if (ghopIntrupt != null) {
              Trace.out("INterrupted ....");
              return ghopIntrupt;
            }
            // The copy mode follows the same choice as the directory creation: every node for
            // cluster copy, the NODE argument for single-node, else the local node. auPath is
            // passed on when it is set.
            if ("TRUE".equals(getParamValue(InternalParameter.ADD_WC_CLUSTER_COPY.toString()))) {
              Trace.out("copying home contents to all nodes in RHPC cluster ...");
              if (auPath != null) {
                doClusterCopy(mtPath, isShared, auPath);
              } else {
                doClusterCopy(mtPath, isShared);
              }
              Trace.out("finished copying home contents to all nodes in RHPC cluster");
            } else if (m_isSingleNodeProv) {
              String node = getArgValue(GridHomeOption.NODE.toString());
              Trace.out("copying home contents to node " + node + " in RHPC cluster ...");
              if (auPath != null) {
                doCopyToNode(mtPath, isShared, node, auPath);
              } else {
                doCopyToNode(mtPath, isShared, node);
              }
              Trace.out("finished copying home contents to node " + node + " in RHPC cluster");
            } else {
              Trace.out("copying home contents to local node in RHPC cluster ...");
              if (auPath != null) {
                doLocalCopy(mtPath, isShared, auPath);
              } else {
                doLocalCopy(mtPath, isShared);
              }
              Trace.out("finished copying home contents to local node in RHPC cluster");
            }

            ghopIntrupt = checkAndInterrupt(ghuid);
            if (ghopIntrupt != null) {
              Trace.out("INterrupted ....");
              return ghopIntrupt;
            }

          }

          // check intr here - checkpoint
          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
            Trace.out("INterrupted ....");
            return ghopIntrupt;
          }
          // The layered file system over auPath and agPath is mounted on the same set of nodes the
          // home was copied to. It is guarded by its own checkpoint, so a rerun does not mount
          // twice.
          if (auPath != null) {
            // mount the auPath and agPath to path provisioned
            String[] clusterNodes = null;
            if ("TRUE".equals(getParamValue(InternalParameter.ADD_WC_CLUSTER_COPY.toString()))) {
              clusterNodes = new ClusterUtil().getActiveNodes();

            } else if (m_isSingleNodeProv) {
              String node = getArgValue(GridHomeOption.NODE.toString());
              clusterNodes = new String[] { node };
            } else {
              String localHostName = new Util().getLocalHostName();
              clusterNodes = new String[] { localHostName };
            }
            ckptname = GHOperationType.WC_ADD.GH_WC_LPMMOUNT.toString();
            ckptState = writeCkptStart(ckptname);
            if (ckptState.equals("FALSE")) {
              GHStorageFactory storageFact = GHStorageFactory.getInstance();
              storageFact.mountLayeredFileSystem(auPath, agPath, localPath, clusterNodes,
                  effectiveUser);
              writeCkptSuc(ckptname);
            }
          }
          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
            Trace.out("INterrupted ....");
            return ghopIntrupt;
          }

          // The GH_WC_ADD checkpoint is marked successful only after provHome returns. The
          // duplicate check during validation reads this checkpoint. So a rerun with a database
          // name is refused with 1261 once a previous add got this far.
          provHome();

          ckptname = GHOperationType.WC_ADD.GH_WC_ADD.toString();
          writeCkptSuc(ckptname);

          // check intr here - checkpoint
          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
            Trace.out("INterrupted ....");
            return ghopIntrupt;
          }
          // remove the temporarily mounted nfs resource
          if ((stType == StorageType.LOCAL) || 
              ((stType == StorageType.RHP_MANAGED) && !localFSExist)) {
            Trace.out("Stopping and Removing temporarily mounted nfs resource");
            NFSFactory nfsFact = NFSFactory.getInstance();
            NFS nfs = nfsFact.getNFS(mtPath);
            try {
              nfs.stop(true);
            } catch (AlreadyStoppedException e) {
              Trace.out("NFS resource has already been stopped, okay to ignore");
            }
            nfs.remove(true);
            Trace.out("Calling server side api to remove temporarily export fs");
            retVal = this.invokeRHPS(ServerProxy.ServerMethod.CLEANUP_WC_EXPORTFS);
          }
        }
        // The mail reports retVal as it stands at this point. That can be the add result, an
        // update result or the export cleanup result.
        String mailBody = m_msgBndl.getMessage("1404", false,
            new Object[] { getArgValue(GridHomeOption.WORKINGCOPY.toString()) });
        return sendMail(parametersToString(), argumentsToString(),
            m_msgBndl.getMessage("1403", false), mailBody, retVal, notify, emailIds);
      } catch (AlreadyRunningException | ClusterException | ClusterUtilException
          | GridHomeActionException | GridHomeClientException | ImageTypeException
          | NotExistsException | NFSException | SoftwareHomeException | UtilException
          | GHStorageException e) {
        Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
        throw new OperationException(e);
      } catch (GHCommonException e) {
        Trace.out("GHCommonException : " + e.getMessage());
        throw new OperationException(e);
      } catch (SoftwareModuleException e) {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        throw new OperationException(e);
      }
    } else {
      try {
        String retVal = "";
        WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
        // m_wcName is taken again from the WORKINGCOPY argument for the execution phase.
        m_wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
        WorkingCopy wc = null;
        // check intr here.
        ghopIntrupt = checkAndInterrupt(ghuid);
        if (ghopIntrupt != null) {
          Trace.out("INterrupted ....");
          return ghopIntrupt;
        }
        if (m_ghcName != null) {// consumer
          // A single-node add that does not target a client cluster returns success here, and the
          // rest is done elsewhere.
          if (m_isSingleNodeProv && (m_isSNPRHPSToRHPC != true)) {
            Trace.out("Resume Operation from WorkingCopySAOperationImpl");
            retVal = GridHomeActionResult.genSuccessOutput(new String[] {});
            return retVal;
          }
          stType = getStorageType(stTypeStr, m_ghcName, localPath);
          //Check if ACFS is configured on RHPC if storage type is RHP managed
          if (stType == StorageType.RHP_MANAGED) {
            SiteFactory sFact = SiteFactory.getInstance(m_repository);
            Site rhpcSite = sFact.fetchSite(m_ghcName);  
            Version rhpcVersion = rhpcSite.getClusterVersion();
            boolean isACFSAvailableOnRHPC = rhpcSite.isACFSAvailable();
            Trace.out("isACFSAvailableOnRHPC: " + isACFSAvailableOnRHPC + ", rhpcVersion: " + rhpcVersion.toString());
            // RHP managed storage on a client is refused with 1321 only when the client lacks ACFS
            // and is older than 12.2.
            if ( isACFSAvailableOnRHPC != true && Version.isPre122(rhpcVersion))
            {
              Trace.out("RHPC does not have ACFS available but storagtype is RHP managed");
              throw new OperationException(m_msgBndl.getMessage("1321", true));
            }
          }
          // On the server-to-client path, LOCAL storage alone turns on cluster copy for
          // multi-node, non-local-copy adds. Sharing is not checked here.
          if ((!m_isSingleNodeProv) && (!m_isLocalCopy) && (stType == StorageType.LOCAL)) {
            Trace.out("setting ADD_WC_CLUSTER_COPY internal parameter to true ...");
            setParameter(InternalParameter.ADD_WC_CLUSTER_COPY.toString(), "TRUE");
          }
          retVal = this.addInternalRHPS();
          result = new GridHomeActionResult(retVal);
          // check intr here.
          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
            Trace.out("INterrupted ....");
            return ghopIntrupt;
          }
          if (result.isSuccess()) {
            wc = wcfact.fetchWorkingCopy(m_wcName);
            // Invoke preAddWCUserAction method.
            if (m_imgInfo == null) {
              try {
                ImageOperationImpl imgOp = new ImageOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                    parametersToString(), argumentsToString());
                m_imgInfo = imgOp.fetchImageInfo(m_imgName);
              } catch (EntityNotExistsException e) {
                Trace.out("EntityNotExistsException: " + e.getMessage());
                Trace.out("Image does not exist. Exception will be caught later ...");
              }
            }
            if (!m_imgInfo.getAllUserActionList(UserActionOperationType.ADD_WORKINGCOPY).isEmpty()) {
              executePreAddWCUserAction(m_imgName, wc.isShared());
            } 
            Map<String, String> retArgs = result.getReturnValues();
            String havipName = retArgs.get("havipname");
            String expPath = retArgs.get("expPath");
            Trace.out("havip name is " + havipName);
            Trace.out("export path name is " + expPath);
            // Update workingcopy mount path if user has not provided the same.
            if (getArgValue(GridHomeOption.PATH.toString()) == null) {
              String mtPath = retArgs.get("mntPath");
              if (mtPath != null) {
                setParameter(InternalParameter.MOUNT_PATH.toString(), mtPath);
              }
            }
            setParameter(InternalParameter.HAVIPNAME.toString(), havipName);
            setParameter(InternalParameter.EXPORTPATH.toString(), expPath);
            // If  NFS had been configured during AddWC then
            // it doesn't make sense to add a disk group, volume
            // and access control file system to the ghc.
            if (stType != StorageType.NFS) {
              String localDG = retArgs.get("localDG");
              String localVol = retArgs.get("localVol");
              String localFSExistStr = retArgs.get("localFSExist");
              if (localDG != null) {
                Trace.out("including local diskgroup");
                setParameter(InternalParameter.LOCAL_DG.toString(), localDG);
              }
              if (localVol != null) {
                Trace.out("including local volume");
                setParameter(InternalParameter.LOCAL_VOL.toString(), localVol);
              }
              if (localFSExistStr != null) {
                Trace.out("Setting existence of local FS");
                setParameter(InternalParameter.LOCAL_FSEXIST.toString(), localFSExistStr);
              }

              ifact = ImageFactory.getInstance(m_repository);
              img = ifact.fetchImage(m_imgName);
              SiteFactory sFact = SiteFactory.getInstance(m_repository);
              Site site = sFact.fetchSite(m_ghcName);
              String ghcVersion = site.getghcVersion();
              // image type as understood by the client version
              setParameter(InternalParameter.IMAGE_TYPE.toString(),
                  getImageTypeForClient(img.getImageType().toString(), img.getImageType()
                      .getBaseType().toString(), ghcVersion));
              setParameter(InternalParameter.BASE_TYPE.toString(), img.getImageType()
                  .getBaseType().toString());
              setParameter(InternalParameter.IMAGE_SIZE.toString(), new Integer(img
                  .getImageSize()).toString());
            }
            Trace.out("Connecting to GHC...");
            writeMessage(m_msgBndl.getMessage("_014", false));
            writeMessage(m_msgBndl.getMessage("_015", false));
            retVal = this.invokeRHPC(m_ghcName, ClientProxy.ClientMethod.ADD_WORKINGCOPY);

            writeMessage(m_msgBndl.getMessage("_002", false));
            // check for interrupt here after op has completed on ghc.
            ghopIntrupt = checkAndInterrupt(ghuid);
            if (ghopIntrupt != null) {
              Trace.out("INterrupted ....");
              return ghopIntrupt;
            }
            result = new GridHomeActionResult(retVal);
            // After the client succeeds, a non-NFS add removes the server export and deletes the
            // working copy snapshot. An export that is already gone is skipped.
            if (result.isSuccess() && stType != StorageType.NFS) {
              // remove the export fs
              String expName = getInternalName(m_wcName, false);
              HANFSFactory nfsfact = HANFSFactory.getInstance();
              try {
                ExportFS expfs = nfsfact.getExportFS(expName);
                try {
                  expfs.stop(true);
                } catch (AlreadyStoppedException e) {
                  Trace.out("exportfs already stopped for " + expName);
                }
                SuperUserCmd sCmd = new SuperUserCmd();
                sCmd.submit("GH_RemoveExportFS", new String[] { "-name", expName }, m_plsnr);
              } catch (NotExistsException e) {
                Trace.out("Export " + expName + " have already been removed");
              }
              // delete the snapshot of the working copy
              ifact = ImageFactory.getInstance(m_repository);
              String imageName = wc.getImageName();
              Trace.out("workingcopy's image name = " + imageName);
              img = ifact.fetchImage(imageName);
              imgHomePath = img.getHomePath();
              Trace.out("image home path " + imgHomePath);
              Trace.out("wc server path " + wc.getServerPath());
              AsmClusterFileSystem acfs = findACFS(imgHomePath);
              m_serverCommon.deleteSnapShot(acfs, getInternalName(m_wcName, false));

            }
          }
        } else {

          // A standalone add, or a single-node add other than server to server, runs the user
          // actions as unshared and returns success. The rest of the work happens elsewhere.
          if (m_isStandalone || (m_isSingleNodeProv && (!m_isSNPRHPSToRHPS))) {
            // single instance db and standalone cluster: the operation is
            // resumed from WorkingCopySAOperationImpl
            if (m_imgInfo == null) {
              try {
                ImageOperationImpl imgOp = new ImageOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                    parametersToString(), argumentsToString());
                m_imgInfo = imgOp.fetchImageInfo(m_imgName);
              } catch (EntityNotExistsException e) {
                Trace.out("EntityNotExistsException: " + e.getMessage());
                Trace.out("Image does not exist. Exception will be caught later ...");
              }
            }
            if (!m_imgInfo.getAllUserActionList(UserActionOperationType.ADD_WORKINGCOPY).isEmpty()) {
              executePreAddWCUserAction(m_imgName, false);
            }
            Trace.out("resume the operation from WorkingCopySAOperationImpl");
            retVal = GridHomeActionResult.genSuccessOutput(new String[] {});
            return retVal;
          }
          // check intr here.
          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
            Trace.out("INterrupted ....");
            return ghopIntrupt;
          }

          wc = addStorageForWC();

          // Invoke preAddWCUserAction method.
          if (m_imgInfo == null) {
            try {
              ImageOperationImpl imgOp = new ImageOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                  parametersToString(), argumentsToString());
              m_imgInfo = imgOp.fetchImageInfo(m_imgName);
            } catch (EntityNotExistsException e) {
              Trace.out("EntityNotExistsException: " + e.getMessage());
              Trace.out("Image does not exist. Exception will be caught later ...");
            }
          }
          if (!m_imgInfo.getAllUserActionList(UserActionOperationType.ADD_WORKINGCOPY).isEmpty()) {
            executePreAddWCUserAction(m_imgName, wc.isShared());
          }

          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
            Trace.out("INterrupted ....");
            return ghopIntrupt;
          }
          if (wc.getStorageType() == StorageType.LOCAL) {
            // LOCAL TO LOCAL COPY USING FILE UTILS
            SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
            String swHomePath = new Util().getCRSHome();
            String destPath = wc.getHomePath();
            SoftwareHome swHome = swfact.getSoftwareHome(baseType, m_plsnr, destPath);
            String owner = new Util().getCRSUser();
            String localNode = Cluster.getLocalNode();
            String srcPath = wc.getServerPath();
            if (m_user == null) {
              m_user = getParamValue(InternalParameter.USERNAME.toString());
            }
            String mtPath = getArgValue(GridHomeOption.PATH.toString());
            String effectiveUserClient = getParamValue(InternalParameter.EFFECTIVE_USER.toString());
            String effectiveUser = null;
            if (effectiveUserClient != null) {
              effectiveUser = this.splitClientID(effectiveUserClient)[0];
            } else {
              Trace.out("effectiveUserClient cannot be null now");
            }
            // With a path given, the directory is created on the NODE argument's host for
            // single-node adds, using localPath. Otherwise mtPath is created on all nodes.
            if (mtPath != null) {
              OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl(mtPath);
              if (m_isSingleNodeProv) {
                String node = getArgValue(GridHomeOption.NODE.toString());
                dbHomeImpl.createDir(effectiveUser, localPath, new String[] { node });
                Trace.out("Now, path exists on node: " + node);
              } else {
                Trace.out("if not already exists, creating path " + mtPath
                    + " on ghs with m_user: " + effectiveUser);
                dbHomeImpl.createDir(effectiveUser, mtPath);
                Trace.out("Now, path exists on all nodes.");
              }

            }
            // set committed flags true- for GHS
            Trace.out("updating site and path commmitted flags for wc");
            // These flags are stored before any files are copied.
            wc.setSiteCommitted(true);
            wc.setPathCommitted(true);
            wc.setStorageTypeCommitted(true);
            wc.setUserCommitted(true);
            // Set image commited before you copy files.
            wc.setImageCommitted(true);
            wcfact.updateWorkingCopy(wc);
            Trace.out("update wc done");
            // scrape home if local

            if (!skipcopy) {
              writeMessage(m_msgBndl.getMessage("1252", false));

              ckptname = GHOperationType.WC_ADD.GH_WC_LOCAL_COPY.toString();
              ckptState = writeCkptStart(ckptname);

              ghopIntrupt = checkAndInterrupt(ghuid);
              if (ghopIntrupt != null) {
                Trace.out("INterrupted ....");
                return ghopIntrupt;
              }
              // The copy runs only when its checkpoint has not recorded it. The target is the NODE
              // argument's host for single-node adds, else the local node.
              if (ckptState.equals("FALSE")) {
                // Copy Home to target Node only if its a single node
                // provisioning
                if (m_isSingleNodeProv) {
                  String node = getArgValue(GridHomeOption.NODE.toString());
                  Trace.out("Copy Files to Node " + node);
                  swHome.scrapeHome(swHomePath, srcPath, destPath, node, owner);
                  Trace.out("Done Copying Files to Node " + node);
                } else {
                  swHome.scrapeHome(swHomePath, srcPath, destPath, localNode, owner);
                }
                writeCkptSuc(ckptname);
              }

            }
          }

          // set committed flags for site and path as well.
          if (wc.getStorageType() != StorageType.LOCAL) {
            wc.setSiteCommitted(true);
            wc.setPathCommitted(true);
            wcfact.updateWorkingCopy(wc);
          }

          if (!skipcopy) {
            Trace.out("Before provisioning home, wc home path is: " + wc.getHomePath());
            provHome();
          } else {
            Trace.out("set the wc to complete for existing home");
            this.setWCComplete();
          }
          ckptname = GHOperationType.WC_ADD.GH_WC_ADD.toString();
          writeCkptSuc(ckptname);
          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
            Trace.out("INterrupted ....");
            return ghopIntrupt;
          }
          retVal = GridHomeActionResult.genSuccessOutput(new String[] {});
        }

        String mailBody = m_msgBndl.getMessage("1404", false,
            new Object[] { getArgValue(GridHomeOption.WORKINGCOPY.toString()) });
        return sendMail(parametersToString(), argumentsToString(),
            m_msgBndl.getMessage("1403", false), mailBody, retVal, notify, emailIds);
      } catch (ACEException | AdminHelperException | ClusterException | EntityNotExistsException
          | GridHomeActionException | GridHomeClientException | ImageException | ImageTypeException
          | NotExistsException | NFSException | RepositoryException | SiteException
          | SoftwareHomeException | UtilException | WorkingCopyException e) {
        Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
        throw new OperationException(e);
      } catch (SoftwareModuleException e) {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        throw new OperationException(e);
      }
    }
  }

  /**
   * Returns an encoded success value. Every listed checked exception is wrapped in
   * OperationException, so callers see only that type.
   */
  String addInternalRHPS()
    throws OperationException
  {
    Site site = null;
    SiteFactory sfact;
    String subnet = null;
    String expopt = null;
    String client = null;
    WorkingCopyFactory wcfact;
    WorkingCopy wc = null;
    String ckptName = null;
    String cmd = null;

    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "WCOI_addInternalRHPS-01");
    try
    {

      String imgTypeStr = getParamValue(InternalParameter.IMAGE_TYPE.toString());
      String baseTypeStr = getParamValue(InternalParameter.BASE_TYPE.toString());
      BaseImageType imgType = null;
      // ORACLEDBSOFTWARE is the default. BASE_TYPE wins over IMAGE_TYPE when both are set.
      imgType = BaseImageType.ORACLEDBSOFTWARE;

      if (baseTypeStr != null)
      {
        imgType = BaseImageType.getEnumMember(baseTypeStr);
      }
      else if (imgTypeStr != null)
      {
        imgType = BaseImageType.getEnumMember(imgTypeStr);
      }
      client = getArgValue(GridHomeOption.CLIENT.toString());
      wcfact = WorkingCopyFactory.getInstance(m_repository);
      if (imgType != BaseImageType.ORACLEGISOFTWARE)
      {
        String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
        sfact = SiteFactory.getInstance(m_repository);
        if (client == null)
        {
          // With no CLIENT argument, the site is looked up by the cluster name.
          client = clusterName;
        }
        site = sfact.fetchSite(client);
        subnet = site.getSubnet();
        expopt = null;
        String allSubnet = "*";
        HAVIP havip = null;
        ExportFS exportFS = null;
        SuperUserCmd sCmd = null;
        Trace.out("Export to world");
        // Seven slots, filled in the order the addexportfs helper command takes them.
        String[] exportArgs = new String[7];

        Trace.out("PLSNR: Adding storage for workingcopy...");
        writeMessage(m_msgBndl.getMessage("1187", false));
        wc = addStorageForWC();
        Trace.out("PLSNR: Storage added for workingcopy.");
        // The export path is chowned only for single-node provisioning or when ADD_WC_CLUSTER_COPY
        // is exactly "TRUE" (case-sensitive).
        if (m_isSingleNodeProv || "TRUE".equals(getParamValue(InternalParameter.ADD_WC_CLUSTER_COPY.toString())))
        {

          String user = getArgValue(GridHomeOption.USER.toString());
          if (user == null)
          {
            user = getParamValue(InternalParameter.USERNAME.toString());
          }
          Trace.out("retrieving ID of user : %s ...", user);
          // The numeric user ID is resolved on the client, so ownership matches the client's ID
          // rather than a name that may map differently on the server.
          int id = new IDInfoOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(),
                                           argumentsToString()).getIDInfo(user,
                                                                          client).getUserIDInfo().
                   getID();
          Trace.out("ID of user %s is : %d", new Object[]{user, Integer.valueOf(id)});
          String userID = Integer.toString(id);
          Trace.out("chowning export path to user : %s ...", userID);
          chownDir(wc.getServerPath(), userID);
          Trace.out("finished chowning export path to user : %s", userID);
        }

        boolean localFSExist = wc.isClientOnACFS();
        String haName = null;
        // export the working copy through a randomly chosen HAVIP unless it lives on the client's ACFS
        if (!localFSExist)
        {
          HANFSFactory nfsFact = HANFSFactory.getInstance();
          List<HAVIP> haVips = nfsFact.getHAVIPs();
          // nextInt throws IllegalArgumentException when no HAVIPs exist. It is not in the catch
          // list below, so it propagates unwrapped.
          int randnum = new Random().nextInt(haVips.size());
          Trace.out("random number for vip = " + randnum);
          havip = haVips.get(randnum);
          sCmd = new SuperUserCmd();
          expopt = getExportOptions(subnet);
          Trace.out("PLSNR: Adding the exportfs...");

          Trace.out("AddWorkingCopy Subnet: " + subnet);
          Trace.out("PLSNR: Adding the export file system for " +
                    wc.getWorkingCopyName() + "...");
          writeMessage(m_msgBndl.getMessage("_011", false,
                                            new Object[]{wc.getWorkingCopyName()}));
          ckptName = GHOperationType.WC_ADD.GH_WC_ADDEXP.toString();
          // The checkpoint read right after the start entry returns "TRUE" only if an earlier run
          // completed this step, so a rerun skips addexportfs.
          writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
          if (!readGHCheckpoint(ckptName).equals("TRUE"))
          {
            cmd = "addexportfs";
            exportArgs[0] = cmd;
            exportArgs[1] = havip.getUserAssignedName();
            exportArgs[2] = getInternalName(m_wcName, false);
            exportArgs[3] = wc.getServerPath();
            exportArgs[4] = allSubnet;
            exportArgs[5] = expopt;
            exportArgs[6] = "GH_EXPORT";
            Trace.out("Add ExportFS Command is ..." + cmd);
            sCmd.submit("GH_SRVMHELPER", exportArgs);
            Trace.out("PLSNR: ExportFS added.");
            // Success is recorded only after submit returns, so a failed submit is retried on the
            // next run.
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
          }
          else
          {
            Trace.out("Add exportfs for working copy already performed");
          }
  
          ckptName = GHOperationType.WC_ADD.GH_WC_STREXP.toString();
          writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
          if (!readGHCheckpoint(ckptName).equals("TRUE"))
          {
            Trace.out("PLSNR: Starting exportFS...");
            writeMessage(m_msgBndl.getMessage("_012", false));
            exportFS = nfsFact.getExportFS(getInternalName(m_wcName, false));
            // The isRunning check and the tolerated AlreadyRunningException both cover a start
            // that is already running.
            if (!exportFS.isRunning())
            {
              try
              {
                exportFS.start();
              }
              catch (AlreadyRunningException e)
              {
                Trace.out("AlreadyRunningException is OK: " + e.getMessage());
              }
            }
            Trace.out("PLSNR: ExportFS started.");
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
          }
          else
          {
            // The checkpoint only shows the export was started once, and it may have stopped
            // since. It is restarted if needed, and no checkpoint is written.
            Trace.out("Will start exportFS...");
            exportFS = nfsFact.getExportFS(getInternalName(m_wcName, false));
            if (!exportFS.isRunning())
            {
              try
              {
                exportFS.start();
              }
              catch (AlreadyRunningException e)
              {
                Trace.out("AlreadyRunningException is OK: " + e.getMessage());
              }
              Trace.out("PLSNR: ExportFS started.");
            }
            else
            {
              Trace.out("Start exportfs for working copy already performed");
            }
          }
          haName = havip.address().getHostAddress();
        }
        // Absent fields become empty strings. haName, however, is concatenated as is, giving
        // "havipname=null" on the ACFS path.
        String[] outstr = {
          "havipname=" + haName, "expPath=" + wc.getServerPath(),
          wc.getMntPath() != null ? ("mntPath=" + wc.getMntPath()) : "",
          wc.isClientOnACFS() ? ("localDG=" + wc.getClientDiskGroup()) : "",
          wc.isClientOnACFS() ? ("localVol=" + wc.getClientVolume()) : "",
          wc.isClientOnACFS() ?
          ("localFSExist=" + (localFSExist ? "TRUE" : "FALSE")) : ""};
        return GridHomeActionResult.genSuccessRetValue(outstr);
      }

      // handling GISOFTWARE
      // 1. First read home path from image
      String local = getArgValue(GridHomeOption.LOCAL.toString());
      String localNode = getParamValue(InternalParameter.CLIENT_NODE.toString());
      String path = getArgValue(GridHomeOption.PATH.toString());
      ImageFactory ifact = ImageFactory.getInstance(m_repository);

      String imgName = getArgValue(GridHomeOption.IMAGE.toString());
      Image img = ifact.fetchImage(imgName);
      String imgHome = img.getHomePath();
      Trace.out("In GI SW prov RHPS");
      SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
      OracleGIHome gihome =
        (OracleGIHome) swfact.getSoftwareHome(imgType, m_plsnr);
      String user = getArgValue(GridHomeOption.USER.toString());

      if (user == null)
      {
        user = getParamValue(InternalParameter.USERNAME.toString());
      }
      // A CLIENT argument means remote software-only provisioning. It returns before any storage,
      // node list or copy work.
      if (client != null) // handle remote server SW only provisioning
      {
        setMemberVariables();
        String verstr = img.getVersionStr();
        return addGISWOnly(imgTypeStr, verstr);
      }

      // New storage is created only for a local add without a path. Otherwise the working copy
      // named m_wcName must already exist in the repository.
      if (null != local && path == null)
      {
        Trace.out("PLSNR: Adding storage for workingcopy...");
        writeMessage(m_msgBndl.getMessage("1187", false));
        wc = addStorageForGIWC();
        Trace.out("PLSNR: Storage added for workingcopy.");
      }
      else
      {
        wc = wcfact.fetchWorkingCopy(m_wcName);
      }
      if (null == local)
      {
        String swOnly =
          getArgValue(GridHomeOption.SOFTWARE_ONLY.toString());
        // Software-only targets every configured node. A normal add targets only the currently
        // active nodes.
        String[] clusterNodes =
          swOnly == null ? new ClusterUtil().getActiveNodes() : new ClusterUtil().getNodeNames();
        // The node list is stored on both the working copy and the CLUSTERNODES parameter, so
        // later steps see the same set.
        wc.setNodeList(arrToStr(clusterNodes));
        setParameter(InternalParameter.CLUSTERNODES.toString(),
                     arrToStr(clusterNodes));
      }
      else
      {
        wc.setNodeList(localNode);
        setParameter(InternalParameter.CLUSTERNODES.toString(),
                     localNode);
      }

      // The node list is persisted before any copy, so the repository reflects the targets even if
      // copying fails.
      wcfact.updateWorkingCopy(wc);

      GHValidation ghv = new GHValidation(m_containerType, getParametersMap(),
                                          getArgumentsMap());

      if (path != null)
      {
        if (null != local)
        {
          gihome.createDir(user, path, new String[]{localNode}, null);
          // ----Validation----
          Trace.out("Check if sufficient space is available for GHS");
          // Space is checked on the newly created directory before copying the image home into it.
          ghv.checkEnoughSpace(path);
          Trace.out("Perform local copy of the files to node :"+localNode+", if local option has been provided");
          doCopyToNode(imgHome, false,localNode);
        }
        else
        {
          Trace.out("Perform both local and remote copy");
          gihome.createDir(user, path);
          // ----Validation----
          Trace.out("Check if sufficient space is available for GHS");
          ghv.checkEnoughSpace(path);
          doClusterCopy(imgHome, false);
        }
      }
      Trace.out("PLSNR: Provisioning home...");
      writeMessage(m_msgBndl.getMessage("_005", false));
      // Runs even when no path was given, in which case no copy is made first.
      provHome();

      Trace.out("PLSNR: OracleHome provisioned");
      writeMessage(m_msgBndl.getMessage("_003", false));

      return GridHomeActionResult.genSuccessOutput(new String[]{});
    }
    catch (SoftwareHomeException | GHValidationException | ImageException | WorkingCopyException
           | AdminHelperException | UtilException | RepositoryException | SiteException
           | EntityNotExistsException | ImageTypeException | ClusterUtilException | ACEException e)
    {
      Trace.out(e.getClass().getName() + " on add workingcopy: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (NotExistsException e)
    {
      Trace.out("NotExistsException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException:  " + e.getMessage());
      throw new OperationException(e);
    }
  }



    /**
     * Adds a working copy on the client cluster and must run in the GHC container. Order: resolve
     * the base and storage type, create the mount point, commit the site and path on the server,
     * mount the server export over NFS, copy the home contents, provision the home, then remove
     * the NFS resource. Most steps are guarded by checkpoints so a rerun skips the ones already
     * recorded. Server-side update failures return the server output instead of throwing.
     */
    String addInternalRHPC() throws OperationException {
        validateContainer(GHOperationCommonImpl.ContainerType.GHC,
                "WCOI_addInternalRHPC-01");

        try {

            boolean isShared = true;

            String havipName = getParamValue(InternalParameter.HAVIPNAME
                    .toString());
            String expPath = getParamValue(InternalParameter.EXPORTPATH
                    .toString());
            String mtPath = getArgValue(GridHomeOption.PATH.toString());
            Trace.out("mtPath option value = "+mtPath);
            String localPath = getArgValue(GridHomeOption.PATH.toString());
            String auPath = getArgValue(GridHomeOption.AUPATH.toString());
            String node = getArgValue(GridHomeOption.NODE.toString());

            String stTypeStr = getArgValue(GridHomeOption.STORAGETYPE.toString());
            StorageType stType = StorageType.LOCAL;//default
            GridHomeFactory ghFact = GridHomeFactory.getInstance();
            GridHomeClient ghc = ghFact.getGridHomeClient();
            ghc.setWorkingCopyExists(true);

            String imgTypeStr = getParamValue(InternalParameter.IMAGE_TYPE
                    .toString());
            String baseTypeStr = getParamValue(InternalParameter.BASE_TYPE
                    .toString());

            OracleDBHomeImpl dbHomeImpl = null;
            
            String imgSizeStr = null;
            String[] clusterNodes = null;
            boolean isSingleNodeProv = false;
            
            String isSingleNodeProvStr = getParamValue(InternalParameter.IS_SINGLE_NODE_PROV.toString());
            Trace.out("Single Node Provisioning status is: "+isSingleNodeProvStr);
            // Any value other than exactly "FALSE" enables single-node provisioning, so "false" or
            // "TRUE" both count as single node. Only an absent parameter or exactly "FALSE" keeps
            // it off.
            if (isSingleNodeProvStr != null && !isSingleNodeProvStr.equals("FALSE")) {
                isSingleNodeProv = true;
            }

            // BASE_TYPE wins over IMAGE_TYPE; with neither set, the base type defaults to
            // ORACLEDBSOFTWARE.
            BaseImageType baseType = BaseImageType.ORACLEDBSOFTWARE;
            if (baseTypeStr != null) {
                baseType = BaseImageType.getEnumMember(baseTypeStr);
            } else if (imgTypeStr != null) {
                baseType = BaseImageType.getEnumMember(imgTypeStr);
            }
            // GI software is always placed on LOCAL storage, whatever storage type was requested.
            if (baseType == BaseImageType.ORACLEGISOFTWARE) {
                stTypeStr = StorageType.LOCAL.toString();
            }

            // Storage is auto-detected only when neither a storage type nor a path was given. A
            // client with a disk group gets RHP_MANAGED; without one, NotExistsException is caught
            // and LOCAL stays.
            if (stTypeStr == null && localPath == null) {
                try {
                    oracle.cluster.asm.DiskGroup ghcDg = ghc.diskGroup();
                    if (ghcDg != null) {
                        stType = StorageType.RHP_MANAGED;
                    }

                } catch (oracle.cluster.util.NotExistsException ex) {
                    // GHC not configured with disk group
                    // default to local
                    Trace.out("GHC is not configured with a disk group "
                            + ex.getMessage());
                }
            } else {
                stType = StorageType.getEnumMember(stTypeStr);
            }

            // mtPath and localPath both come from the PATH argument, so they are null together and
            // both fall back to MOUNT_PATH.
            if (mtPath == null) {
                // if mt path null get it from param.
                mtPath = getParamValue(InternalParameter.MOUNT_PATH.toString());
                localPath = getParamValue(InternalParameter.MOUNT_PATH.toString());
            }

            Trace.out("mtPath = "+mtPath);
            if (m_user == null) {
                m_user = getParamValue(InternalParameter.USERNAME.toString());
            }

            String effectiveUserClient = getParamValue(InternalParameter.EFFECTIVE_USER.toString());
            String effectiveUser = null;
            if (effectiveUserClient != null) {
                // Only the first field of the client ID is used as the effective user.
                effectiveUser = splitClientID(effectiveUserClient)[0];
            } else {
                Trace.out("effectiveUserClient cannot be null");
            }
            
            // if not already exists, create mount point on client cluster
	    	if (mtPath != null) {
				dbHomeImpl = new OracleDBHomeImpl(mtPath);
				Trace.out("if not already exists, creating path "+mtPath+" on client cluster with m_user: "+effectiveUser);
				// For single-node provisioning the mount directory is created only on the given
				// node; otherwise it is created on every node.
				if (isSingleNodeProv) {
			    	dbHomeImpl.createDir(effectiveUser, mtPath, new String[] {node});
			    	Trace.out("Now, path exists on node: "+node);
			    } else {
				    dbHomeImpl.createDir(effectiveUser, mtPath);
				    Trace.out("Now, path exists on all nodes.");
			    }
		   	}
            
	    	
	    	// check if space is available in local fs before LPM setup at client cluster side
	    	if (baseType == BaseImageType.ORACLEGISOFTWARE) {
	            // With no node given, CLUSTERNODES lists only the active nodes unless
	            // SOFTWARE_ONLY is present, in which case getNodeNames is used. With a node given,
	            // clusterNodes itself stays null, and that null is what reaches
	            // mountLayeredFileSystem later.
	            if (null == node) {
	                String swOnly = getArgValue(GridHomeOption.SOFTWARE_ONLY.toString());
	                clusterNodes = swOnly == null ? new ClusterUtil().getActiveNodes() :
	                    new ClusterUtil().getNodeNames();
	                    
	               setParameter(InternalParameter.CLUSTERNODES.toString(), arrToStr(clusterNodes));
	               Trace.out("clusternodes is being set to "+arrToStr(clusterNodes));
	            } else {
	                Trace.out("clusternodes is being set to "+node);
	                setParameter(InternalParameter.CLUSTERNODES.toString(), node);
	            }
	            
	            // Space is checked on the local path only when no auPath is given; with an auPath
	            // the check is done on the auPath before the copy.
	            if (localPath != null && auPath == null) {
                        Trace.out("Check if sufficient space is available for path :" + localPath);

                        try {
                            // Check if there is enough space in the partition
                            GHValidation ghval = new GHValidation(m_containerType, getParametersMap(),
                                    getArgumentsMap());
                            ghval.checkEnoughSpace(localPath);
                        } catch (GHValidationException ge) {
                            Trace.out("Hit exception while checking for space :" + ge.getMessage());
                            throw new OperationException(ge);
                        }
                    }
            }
            
			/*
			* commit the site and path of the working copy
			* on the server.
		 	*/
            setParameter(InternalParameter.IS_SITE_COMMITTED.toString(), "TRUE");
            setParameter(InternalParameter.IS_PATH_COMMITTED.toString(), "TRUE");
            // UPDATE_WC_COMMIT is TRUE only for this one server call and is reset right after.
            // Later UPDATE_WC_INFO calls therefore go out without the commit flag; if this call
            // throws, the flag is left TRUE.
            setParameter(InternalParameter.UPDATE_WC_COMMIT.toString(), "TRUE");

			Trace.out("Updating wc");
			try {
				String retVal = invokeRHPS(
						ServerProxy.ServerMethod.UPDATE_WC_INFO);
				GridHomeActionResult result = new GridHomeActionResult(retVal);
				if (!result.isSuccess()) {
					throw new OperationException(result.getAllOutputs());
				}
			} catch (GridHomeActionException e) {
				Trace.out("GridHomeActionException "+e.getMessage());
				throw new OperationException(e);
			}

            setParameter(InternalParameter.UPDATE_WC_COMMIT.toString(), "FALSE");

            String ckptname = null;
            String ckptState = null;
            // Example: with storage path /st, the home lands in /st/images/<internal image
            // name>/<SNAPSHOT_PATH>/<internal wc name>/swhome.
            if (stType == StorageType.RHP_MANAGED) {
                String localHomePath = getACFSHomePath(ghc.getStoragePath(),
                                m_imgName, m_wcName);
                setParameter(InternalParameter.LOCAL_HOMEPATH.toString(), localHomePath);
                writeMessage(m_msgBndl.getMessage("1326", false,
                                new Object[] { localHomePath }));
            }
            String localFSExistStr = getParamValue(InternalParameter.LOCAL_FSEXIST.toString());
            boolean localFSExist = (localFSExistStr != null &&
                                    localFSExistStr.equals("TRUE"));
            
            String wkcName = getInternalName(m_wcName, false);
            // For LOCAL and RHP_MANAGED the client path is replaced by the NFS mount point. If the
            // internal name were wc1, mtPath becomes /mnt/wc1.
            if (stType == StorageType.LOCAL ||
                    stType == StorageType.RHP_MANAGED) {
                mtPath = "/mnt"+File.separator + wkcName;
            }
            Trace.out("Does local fs exists? "+localFSExist);
            // The export is mounted only when LOCAL_FSEXIST is not exactly "TRUE". For GI the
            // working copy info is pushed to the server once more first.
            if (!localFSExist) {
                if (baseType == BaseImageType.ORACLEGISOFTWARE) {
                    // update the wc info again
                    String retVal = invokeRHPS(
                            ServerProxy.ServerMethod.UPDATE_WC_INFO);
                    GridHomeActionResult result = new GridHomeActionResult(retVal);
                    if (!result.isSuccess()) {
                        return retVal;
                    }
                }

                // mount the file system through srvm infra
                Trace.out("PLSNR: Mounting filesystem...");
                writeMessage(m_msgBndl.getMessage("_004", false));
                NFSFactory nfsFact = NFSFactory.getInstance();
                ckptname = GHOperationType.WC_ADD.GH_WC_MNT.toString();
                ckptState = writeCkptStart(ckptname);

                Trace.out("Checking check point file for mountfs..");
                NFS nfs;
                // "FALSE" means this step has not completed yet. In any other state the NFS
                // resource must already exist under the internal name, or the operation fails with
                // NotExistsException.
                if (ckptState.equals("FALSE")) {
                    (new Util()).getCRSHome();
                    Trace.out("Trying to fetch NFS resource with name ..." + wkcName);
                    try {
			// An existing resource with the same name is reused, and its own mount point replaces
			// /mnt/<name>.
			nfs = nfsFact.getNFSbyName(wkcName);
			mtPath = nfs.getMountPointPath();
                        Trace.out("NFS resource already exists..so changing mtPath to .." + mtPath);
		    } catch(oracle.cluster.util.NotExistsException e) {
		        Trace.out("NFS resource doesn't exists...create it...");
			String cmd = "addnfs";
			// Argument order is fixed for the helper: command, mount path, resource name, HAVIP,
			// export path, fsoptions flag with a literal pair of single quotes, then the user.
			String[] mntargs ={ cmd, mtPath, wkcName, havipName,
				expPath, "-fsoptions", "''", m_user};

			Trace.out("Command is ..." + cmd);
			Trace.out("mount arguments are ..." + Arrays.toString(mntargs));

			SuperUserCmd sCmd = new SuperUserCmd();
			sCmd.submit("GH_SRVMHELPER", mntargs);

			// The new resource is looked up by mount path and flagged as created here, which the
			// final cleanup relies on when it removes it.
			nfs = nfsFact.getNFS(mtPath);
                        Trace.out("Setting Gridhome created resource flag to true");
                        nfs.setGHCreated(true);
		    }

                    writeCkptSuc(ckptname);
                } else {
		    Trace.out("Fetching NFS resource with name " + wkcName);
		    try {
                        nfs = nfsFact.getNFSbyName(wkcName);
                        mtPath = nfs.getMountPointPath();
                        Trace.out("NFS resource already exists. Changing mtPath to .." + mtPath);
                    } catch(oracle.cluster.util.NotExistsException e) {
			Trace.out("NotExistsException "+e.getMessage());
			throw new OperationException(e);
		    }
		}
		try{
                    // A resource that is already running is accepted, so a rerun after a partial
                    // mount still proceeds.
                    nfs.start();
	        } catch(oracle.cluster.util.AlreadyRunningException ae) {
			Trace.out("Already Running Exception ..." + ae.getMessage());
		}
                Trace.out("after mount file system ");
            }

            String agPath = null;
            // if storage type is local or RHP managed
            if ((stType == StorageType.LOCAL || stType == StorageType.RHP_MANAGED)) {

                // The base type is resolved again from BASE_TYPE only. IMAGE_TYPE is not consulted
                // here, so without BASE_TYPE this block treats the image as ORACLEDBSOFTWARE.
                baseTypeStr = getParamValue(InternalParameter.BASE_TYPE
                        .toString());
                imgSizeStr = getParamValue(InternalParameter.IMAGE_SIZE
                        .toString());

                baseType = BaseImageType.ORACLEDBSOFTWARE;
                if (baseTypeStr != null) {
                    baseType = BaseImageType.getEnumMember(baseTypeStr);
                }
                // The mount path is handed to the CRS user only on a fresh mount, for a
                // cluster-wide, non-cluster-copy working copy.
                if (!localFSExist && !isSingleNodeProv && !"TRUE".equals(getParamValue(InternalParameter.ADD_WC_CLUSTER_COPY.toString()))) {
                    /* change the owner and group of the mount path */
                    SoftwareHomeFactory swHomeFact = SoftwareHomeFactory
                            .getInstance();
                    SoftwareHome swHome = swHomeFact.getSoftwareHome(baseType);
                    String crsUser = (new Util()).getCRSUser();
                    swHome.changeOwnerAndGroup(mtPath, crsUser);
                }
                if (localPath != null) {
                    Trace.out("non acfs path, checking for sharedness");
                    // Sharedness is recorded as HOME_SHARED and sent to the server before copying;
                    // a server failure returns its output.
                    isShared = isSharedPath(localPath, m_user);
                    Trace.out("isShared Path....." + isShared);
                    if (isShared) {
                        setParameter(InternalParameter.HOME_SHARED.toString(),
                                "TRUE");
                    } else {
                        setParameter(InternalParameter.HOME_SHARED.toString(),
                                "FALSE");
                    }
                    String retVal = invokeRHPS(
                            ServerProxy.ServerMethod.UPDATE_WC_INFO);
                    GridHomeActionResult result = new GridHomeActionResult(retVal);
                    if (!result.isSuccess()) {
                        return retVal;
                    }
                } else if (baseType != BaseImageType.ORACLEGISOFTWARE) {
                    Trace.out("creating local acfs copy");
                    // A missing or non-numeric IMAGE_SIZE raises NumberFormatException, which none
                    // of the catch blocks below handle.
                    int imgSize = new Integer(imgSizeStr);
                    Trace.out("imgSize = "+imgSize);
                    int imgSizeGB = getImageSizeToBeCreated(imgSize, baseType);
                    createLocalStorage(imgSizeGB);
                }

                // copy the home contents to the cluster nodes, the given node or the local node
		        String srcWCLPM;
                agPath = getArgValue(GridHomeOption.AGPATH.toString());
                if (baseType == BaseImageType.ORACLEGISOFTWARE) {
                    srcWCLPM = getParamValue(InternalParameter.USE_LPM.toString());
                    Trace.out("auPath is " + auPath);
                    Trace.out("srcWCLPM is "+srcWCLPM);
                    if (null == auPath) {
                        if (null == node) {
                            doClusterCopy(mtPath, isShared);
                        } else {
                            doCopyToNode(mtPath, isShared, node);
                        }
                    } else {
                        // GI with an auPath: create it, check its space, copy into it, then change
                        // its owner under a checkpoint.
                        try {
                            SoftwareHomeFactory swfact =
                                    SoftwareHomeFactory.getInstance();
                            OracleGIHome gihome =
                                    (OracleGIHome) swfact.getSoftwareHome(baseType,
                                            m_plsnr);
                            gihome.createDir(m_user, auPath);
                            GHValidation ghv = new GHValidation(m_containerType, getParametersMap(), getArgumentsMap());
                            ghv.checkEnoughSpace(auPath);
                            
                            doClusterCopy(mtPath, false, auPath);

                            ckptname = GHOperationType.WC_ADD.GH_WC_CHOWNGRP.toString();
                            ckptState = writeCkptStart(ckptname);

                            if (ckptState.equals("FALSE")) {
                                Trace.out("Change the owner and group of the auPath " + auPath);
                                gihome.changeOwnerAndGroup(auPath, m_user);
                                writeCkptSuc(ckptname);
                            }

                            // When USE_LPM is TRUE the NFS resource is removed and the method
                            // returns here. Layered FS setup, provHome and the final cleanup are
                            // all skipped.
                            if (null != srcWCLPM && srcWCLPM.equals("TRUE")) {
                                Trace.out("Return, nothing more to be done cleanup and exit");
                                NFSFactory nfsFact = NFSFactory.getInstance();
                                NFS nfs = nfsFact.getNFS(mtPath);
                                try {
                                    nfs.stop(true);
                                } catch (oracle.cluster.util.AlreadyStoppedException ase) {
                                    Trace.out("nfs resource for " + mtPath + " has already been stopped");
                                }
                                nfs.remove(true);
                                return GridHomeActionResult.genSuccessOutput(new String[]{});
                            }

                            /* Layered FS setup:                                         */
                            /* 1) create the agPath                                      */
                            /* 2) set up LPM for the auPath, agPath and local path       */
                            /* 3) mount the layered FS                                   */

                            Trace.out("Create the ag path");
                            gihome.createDir(m_user, agPath);

                            // Each layered FS step has its own checkpoint, so a rerun skips the
                            // steps already completed.
                            ckptname = GHOperationType.WC_GI_ADD.GH_GI_LPMSETUP.toString();
                            ckptState = writeCkptStart(ckptname);

                            if (ckptState.equals("FALSE")) {
                                gihome.setupLPM(auPath, agPath, localPath);
                                writeCkptSuc(ckptname);
                            }

                            ckptname = GHOperationType.WC_GI_ADD.GH_GI_LPMMOUNT.toString();
                            ckptState = writeCkptStart(ckptname);

                            if (ckptState.equals("FALSE")) {
                                GHStorageFactory storageFact =
                                        GHStorageFactory.getInstance();

                                storageFact.mountLayeredFileSystem(auPath, agPath,
                                        localPath, clusterNodes, m_user);
                                writeCkptSuc(ckptname);
                            }
			        } catch (SoftwareHomeException | GHCommonException | GHValidationException  e) {
                                Trace.out("Exception durng setup of LPM home : "
                                        + e.getMessage());
                                throw new OperationException(e);
                            }

		        }
                } else {
                    Trace.out ("auPath is " + auPath);
                    if (null == auPath) {
                        // Copy target for non-GI homes: all nodes when ADD_WC_CLUSTER_COPY is
                        // TRUE, else the given node when the m_isSingleNodeProv field is set, else
                        // only the local node. This reads the field, not the local flag computed
                        // from the parameter.
                        if ("TRUE".equals(getParamValue(InternalParameter.ADD_WC_CLUSTER_COPY.toString()))) {
                            Trace.out("copying home contents to all nodes in RHPC cluster ...");
                            doClusterCopy(mtPath, isShared);//GH - will copy contents to all nodes
                            Trace.out("finished copying home contents to all nodes in RHPC cluster");
                        } else if (m_isSingleNodeProv) {
                            Trace.out("copying home contents to node "+node+" in RHPC cluster ...");
                            doCopyToNode(mtPath, isShared, node); 
                            Trace.out("finished copying home contents to node "+node+" in RHPC cluster");
                        } else {
                            Trace.out("copying home contents to local node in RHPC cluster ...");
                            doLocalCopy(mtPath, isShared); // copy to only local node
                            Trace.out("finished copying home contents to local node in RHPC cluster");
                        }
                    } else {
                        try {
                            if ("TRUE".equals(getParamValue(InternalParameter.ADD_WC_CLUSTER_COPY.toString()))) {
                                Trace.out ("Create path on all nodes of the cluster");
                                dbHomeImpl.createDir(effectiveUser, auPath);
                                doClusterCopy(mtPath, false, auPath);
                                dbHomeImpl.createDir(effectiveUser, agPath);
                                // clusterNodes is set to exactly the nodes that received the copy,
                                // so the layered mount covers the same set.
                                clusterNodes = (new ClusterUtil()).getActiveNodes();
                            } else if (m_isSingleNodeProv) {
                                Trace.out ("Create path on node: "+node+" of the cluster");
                                dbHomeImpl.createDir(effectiveUser, auPath, new String[] {node});
                                doCopyToNode(mtPath, false, node, auPath);
                                dbHomeImpl.createDir(effectiveUser, agPath, new String[] {node});
                                clusterNodes = new String[]{node};
                            } else {
                                Trace.out ("Create path on local node of the cluster");
                                String localHostName = (new Util()).getLocalHostName();
                                dbHomeImpl.createDir(effectiveUser, auPath, new String[] {localHostName});
                                doLocalCopy(mtPath, false, auPath);
                                dbHomeImpl.createDir(effectiveUser, agPath, new String[] {localHostName});
                                clusterNodes = new String[]{localHostName};
                            }

                            ckptname = GHOperationType.WC_ADD.GH_WC_LPMMOUNT.toString();
                            ckptState = writeCkptStart(ckptname);

                            if (ckptState.equals("FALSE")) {
                                GHStorageFactory storageFact =
                                        GHStorageFactory.getInstance();

                                storageFact.mountLayeredFileSystem(auPath, agPath,
                                        localPath, clusterNodes, m_user);
                                writeCkptSuc(ckptname);
                            }
            		    } catch (UtilException | GHCommonException e) {
                                Trace.out("Exception during setup of LPM home : "
                                        + e.getMessage());
                                throw new OperationException(e);
                            }
                    } 
                    Trace.out("finished copying home contents to all nodes in RHPC cluster");
                }
            }

            Trace.out("PLSNR: Filesystem mounted.");
            Trace.out("PLSNR: Provisioning home...");
            writeMessage(m_msgBndl.getMessage("_005", false));
            // provision home here 
            provHome();
            Trace.out("PLSNR: OracleHome provisioned");
            writeMessage(m_msgBndl.getMessage("_003", false));
            // we are done with copy lets remove the file system
            if (baseType != BaseImageType.ORACLEGISOFTWARE) {
                ckptname = GHOperationType.WC_ADD.GH_WC_ADD.toString();
                writeCkptSuc(ckptname);
            }
            // The NFS resource is always removed for LOCAL storage, but for RHP_MANAGED only when
            // this run mounted it. An already-stopped resource is tolerated before removal.
            if (stType == StorageType.LOCAL || (stType == StorageType.RHP_MANAGED && !localFSExist)) {
                    NFSFactory nfsFact = NFSFactory.getInstance();
                    NFS nfs = nfsFact.getNFS(mtPath);
                    try {
                            nfs.stop(true);
                    } catch(oracle.cluster.util.AlreadyStoppedException ase) {
                            Trace.out("nfs resource for " + mtPath + " has already been stopped");
                    }
                    nfs.remove(true);
            }
            
            return GridHomeActionResult.genSuccessOutput(new String[]{});
        } catch (ImageTypeException e) {
            Trace.out("ImageTypeException: "+e.getMessage());
            throw new OperationException(e);
        } catch (SoftwareHomeException e) {
            Trace.out("SoftwareHomeException: "+e.getMessage());
            throw new OperationException(e);
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: "+e.getMessage());
            throw new OperationException(e);
        } catch (GridHomeClientException e) {
            Trace.out("GridHomeClientException: "+e.getMessage());
            throw new OperationException(e);
        } catch (ClusterException e) {
            Trace.out("ClusterException: "+e.getMessage());
            throw new OperationException(e);
        } catch (ClusterUtilException e) {
            Trace.out("ClusterUtilException: "+e.getMessage());
            throw new OperationException(e);
        } catch (UtilException e) {
            Trace.out("UtilException: "+e.getMessage());
            throw new OperationException(e);
        } catch (oracle.cluster.util.NotExistsException e) {
            Trace.out("NotExistsException: "+e.getMessage());
            throw new OperationException(e);
        } catch (oracle.cluster.util.AlreadyRunningException e) {
            Trace.out("AlreadyRunningException: "+e.getMessage());
            throw new OperationException(e);
        } catch (oracle.cluster.nfs.NFSException e) {
            Trace.out("NFSException: "+e.getMessage());
            throw new OperationException(e);
        } catch (oracle.cluster.common.SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: "+e.getMessage());
            throw new OperationException(e);
        } 
    }

    /**
     * Builds <storagePath>/images/<internal image name>/<SNAPSHOT_PATH>/<internal wc name>/swhome.
     * The two getInternalName calls pass different flags for the image and the working copy.
     */
    private String getACFSHomePath(String storagePath, String imgName,
            String wcName) {
        String imagePath = storagePath + File.separator + "images";
        String acfsMtPath = imagePath + File.separator
                + getInternalName(imgName, true);
        String homePath = acfsMtPath + File.separator + GHConstants.SNAPSHOT_PATH
                + File.separator + getInternalName(wcName, false)
                + File.separator + "swhome";
        Trace.out("local acfs homePath = " + homePath);
        return homePath;
    }

    /**
     * Storage for a non-GI working copy; the GI variant passes true.
     */
    private WorkingCopy addStorageForWC()
            throws OperationException {
        return internaladdStorageForWC(false);
    }

    private WorkingCopy addStorageForGIWC()
            throws OperationException {
        return internaladdStorageForWC(true);
    }

	  /**
	   * Adds a working copy of an image, or resumes one whose earlier run stopped partway. An
	   * existing repository entry is reused and only its uncommitted fields are rewritten; a new
	   * entry is built, stored, then given storage. With isGISW set, an existing entry is left as
	   * it is.
	   */
	  private WorkingCopy internaladdStorageForWC(boolean isGISW )
	    throws OperationException
	  {
	    String userName = getParamValue(InternalParameter.USERNAME.toString());
	    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
	    String ckptName = null;
	    String ghopIntrupt = null;
	    String uidstr = getParamValue(InternalParameter.GHOP_UID.toString());
	    // Throws NumberFormatException if the GHOP_UID parameter is absent or not numeric; it is
	    // not caught or wrapped here.
	    Integer ghuid = Integer.parseInt(uidstr);
	    
	    
	    Trace.out("GHUID is...." + ghuid);
	    String site = getArgValue(GridHomeOption.CLIENT.toString());
	    boolean skipcopy = (getArgValue(GridHomeOption.SKIPCOPY.toString()) != null);
	    // With no CLIENT argument, the working copy belongs to the requesting cluster.
	    String client = (site == null) ? clusterName : site;
	   
	    m_wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
	    m_user = getArgValue(GridHomeOption.USER.toString());
	    try
	    {
	      WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
	      Trace.out("Workingcopy Name = " + m_wcName);
	      WorkingCopy wc = null;
	      ImageFactory ifact = ImageFactory.getInstance(m_repository);
	      String imageName = getArgValue(GridHomeOption.IMAGE.toString());
	      Trace.out("image name = " + imageName);
	      Image image = ifact.fetchImage(imageName);
	      // Only a complete image may be used as a source.
	      if (!image.isComplete())
	      {
	        String errmsg = m_msgBndl.getMessage("1203", true, new Object[] { imageName });
	        
	        throw new OperationException(errmsg);
	      }
	      if (!new OperationAccess(m_repository).allowOperation(OperationAccess.OperationType.ADD_WC,
				                                                        userName, clusterName,
	                                                        getArgumentsMap(), HolderType.IMAGE,
	                                                        image.getACEList()))
	      {
	        String errmsg = m_msgBndl.getMessage("1136", true, new Object[] { userName });
	        
	        throw new OperationException(errmsg);
	      }
	      String oracleBase = getArgValue(GridHomeOption.ORACLEBASE.toString());
	      


	      image.getImageType();
	      WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
	      List<WorkingCopy> WCList = wcFact.fetchAllWorkingCopies();
	      String oracleHomePath = getArgValue(GridHomeOption.PATH.toString());
	      if (oracleHomePath != null) {
	        // Rejects a path equal to or below the home of another complete working copy on the
	        // same client. Appending the separator keeps "/u01/app" from matching "/u01/app2"
	        // while still matching "/u01/app/db". Incomplete copies and the copy of the same name
	        // are ignored, so a rerun never conflicts with itself.
	        for (WorkingCopy wcopy : WCList)
	        {
	          String homePath = wcopy.getHomePath();
	          if ((!m_wcName.equals(wcopy.getWorkingCopyName())) && 
	            (wcopy.isComplete()) && (client.equalsIgnoreCase(wcopy.getSiteName())) && 
	            ((homePath.equals(oracleHomePath)) || (oracleHomePath.startsWith(homePath + File.separator))))
	          {
	            String errmsg = m_msgBndl.getMessage("1273", 
	              true, new Object[] { oracleHomePath, 
	              wcopy.getWorkingCopyName(), client });
	            
	            throw new OperationException(errmsg);
	          }
	        }
	      }
		   
	      ckptName = GHOperationType.WC_ADD.GH_WC_ADD.toString();
	      try {
	        // If the fetch succeeds, this is a rerun. EntityNotExistsException sends a first run
	        // to the creation path below.
	        wc = wcfact.fetchWorkingCopy(m_wcName);
	        Trace.out("Workingcopy already exists in the repository");
	        if (!isGISW) {
	          if (!wc.isStorageTypeCommitted()) {
	            Trace.out("Setting storagetype again on rerun");
	            String stTypeStr = getArgValue(GridHomeOption.STORAGETYPE.toString());
	            String mtPath = getArgValue(GridHomeOption.PATH.toString());
	            StorageType stType = getStorageType(stTypeStr, client, mtPath);
	            Trace.out("storage type = " + stType.toString());
	            wc.setStorageType(stType);
	            wc.setCmdLineStorageType(stType);
	            if (mtPath != null)
	              wc.setClientOnACFS(false);
	            wc.setMntPath(mtPath);
	            wc.setHomePath(mtPath);
	            wcfact.updateWorkingCopy(wc);
	          }
	          if (!wc.isSiteCommitted()) {
	            Trace.out("Setting site again on rerun");
	            wc.setSiteName(client);
	            wc.setCmdLineSite(client);
	            wcfact.updateWorkingCopy(wc);
	          }
	          if (!wc.isUserCommitted()) {
	            Trace.out("Setting user again on rerun");
	            String user = null;
	            if (m_user != null) {
	              user = getClientID(m_user, client);
	            }
	            else {
	              user = getClientID(userName, client);
	            }
	            wc.setCmdLineUser(user);
	            String creator = getClientID(userName, clusterName);
	            wc.setCreator(creator);
	            wcfact.updateWorkingCopy(wc);
	            // If the resolved user@client differs from the stored owner, the ACL and owner are
	            // rebuilt for the new user.
	            if (!wc.getOwner().equals(user)) {
	              Trace.out("On rerun of the command, user@client changed.");
	              	            
	              setACEListOfWC(m_wcName, user, creator);
				  setOwnerOfWC(m_wcName, user);
	            }
	          }
	          if (!wc.isPathCommitted()) {
	            Trace.out("Setting path again on rerun");
	            String stTypeStr = getArgValue(GridHomeOption.STORAGETYPE.toString());
	            String mtPath = getArgValue(GridHomeOption.PATH.toString());
	            StorageType stType = getStorageType(stTypeStr, client, mtPath);
	            Trace.out("storage type = " + stType.toString());
	            // A committed RHP_MANAGED storage type keeps the home path set earlier from the
	            // snapshot; otherwise the paths are taken from the command line again.
	            if ((wc.isStorageTypeCommitted()) && 
	              (stType == StorageType.RHP_MANAGED)) {
	              Trace.out("homepath is: " + wc.getHomePath());
	            }
	            else
	            {
	              String localHomePath = getParamValue(InternalParameter.LOCAL_HOMEPATH.toString());
	              
	              wc.setMntPath(mtPath);wc.setHomePath(mtPath);wc.setCmdLinePath(mtPath);
	              Trace.out("localHomePath = " + localHomePath + "homePath= " + mtPath);
	              wc.setClientPath(localHomePath);
	              // The local home path replaces the home and command-line paths only when no PATH
	              // was given.
	              if ((mtPath == null) && (localHomePath != null)) {
	                wc.setHomePath(localHomePath);
	                wc.setCmdLinePath(localHomePath);
	              }
	              wcfact.updateWorkingCopy(wc);
	            }
	          }
	          if (!wc.isImageCommitted()) {
	            Trace.out("Setting image again on rerun");
	            wc.setImageName(imageName);
	            wc.setCmdLineImage(imageName);
	            wcfact.updateWorkingCopy(wc);
	          }
	          if (!wc.isOracleBaseCommitted()) {
	            Trace.out("Setting oraclebase again on rerun");
	            wc.setOBase(oracleBase);
	            wcfact.updateWorkingCopy(wc);
	          }
	        }
	      } catch (EntityNotExistsException e) {
	        ckptName = GHOperationType.WC_ADD.GH_WC_ADD.toString();
	        // The WC_ADD start checkpoint is written only when the entry is first built.
	        writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
	        
	        wc = wcfact.buildWorkingCopy(m_wcName);
	        wc.setImageName(imageName);
	        wc.setCmdLineImage(imageName);
	        wc.setOBase(oracleBase);
	        String mtPath = getArgValue(GridHomeOption.PATH.toString());
	        if (mtPath != null) {
	          wc.setMntPath(mtPath);
	          wc.setHomePath(mtPath);
	          wc.setCmdLinePath(mtPath);
	        }
	        String auPath = getArgValue(GridHomeOption.AUPATH.toString());
	        String agPath = getArgValue(GridHomeOption.AGPATH.toString());
	        if (auPath != null) {
	          wc.setAUPath(auPath);
	        }
	        if (agPath != null) {
	          wc.setAGPath(agPath);
	        }
	        wc.setSiteName(client);
	        wc.setCmdLineSite(client);
	        
	        String isSingleNodeProvStr = getParamValue(InternalParameter.IS_SINGLE_NODE_PROV.toString());
	        Trace.out("Single Node Provisioning status is: " + isSingleNodeProvStr);
			  // Any value other than exactly "FALSE" turns on single-node provisioning and records
			  // the NODE argument.
			  if((isSingleNodeProvStr != null) && (!isSingleNodeProvStr.equals("FALSE"))){
				String node = getArgValue(GridHomeOption.NODE.toString());
			   wc.setNodeList(node);
				Trace.out("Set the node list to: " + node);
			   wc.setSingleNodeProvisioningType(isSingleNodeProvStr);
			  }
	        String stTypeStr = getArgValue(GridHomeOption.STORAGETYPE.toString());
	        StorageType stType = getStorageType(stTypeStr, client, mtPath);
	        Trace.out("storage type = " + stType.toString());
	        wc.setStorageType(stType);
	        wc.setCmdLineStorageType(stType);

	        String localHomePath = getParamValue(InternalParameter.LOCAL_HOMEPATH.toString());
	        // A local home path overrides the home and command-line paths set from PATH above; the
	        // mount path keeps the PATH value.
	        if (localHomePath != null) {
	          Trace.out("localHomePath = " + localHomePath);
	          wc.setHomePath(localHomePath);
	          wc.setClientPath(localHomePath);
	          wc.setCmdLinePath(localHomePath);
	        }
			  
			  Trace.out("Set groups in addStorage");
			  String grpStr = getParamValue(InternalParameter.GROUPS.toString());
			  EnumMap<OracleGroupsEnum, String> groupMap = null;
			  try {
				  groupMap = OracleProvGroupsImpl.grpStr2EnumMap(grpStr);
			  }
			  catch(EnumConstNotFoundException ee){
				  // An unknown group name in the GROUPS parameter ends the operation.
				  throw new OperationException(m_msgBndl.getMessage("1069",true,
	        					  new Object []{"WorkingCopyOp-getOracleGroupsEnumMember-1"}));
			  }
			  wc.setGroups(groupMap);
	        
	        String user = null;
	        if (m_user != null) {
	          user = getClientID(m_user, client);
	        }
	        else {
	          user = getClientID(userName, client);
	        }
	        
	        wc.setCmdLineUser(user);
	        
	        String creator = getClientID(userName, clusterName);
	        wc.setCreator(creator);
	        

	         ACEFactory acefact = ACEFactory.getInstance(m_repository);




	        // The owner, the creator if different, and the GH_WC_ADMIN role each get every
	        // Privilege value, sharing one list.
	        List<ACE> acelist = new ArrayList<>();
	        ACE ace = acefact.buildACE(user);
	        ace.setACEType(ACEType.USER);
	        List<Privilege> privs = new ArrayList<>();
	        for (Privilege p : Privilege.values()) {
	          privs.add(p);
	        }
	        ace.setPrivileges(privs);
	        acelist.add(ace);
	        if (!creator.equals(user)) {
	          Trace.out("Adding creator " + creator + " to the access list");
	          
	          ace = acefact.buildACE(creator);
	          ace.setACEType(ACEType.USER);
	          ace.setPrivileges(privs);
	          acelist.add(ace);
	        }
	        ace = acefact.buildACE(BuiltInRoles.GH_WC_ADMIN.toString());
	        ace.setACEType(ACEType.ROLE);
	        ace.setPrivileges(privs);
	        acelist.add(ace);
	        wc.setACEList(acelist);
	        OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
	        OSUser owner = null;
	        try {
	          // Reuses an existing OS user entry. If another store wins the race between fetch and
	          // store, the duplicate is ignored.
	          owner = ofact.fetchUser(user);
	          Trace.out("User already exists in the repository");
	        }
	        catch (EntityNotExistsException ene) {
	          owner = ofact.buildUser(user);
	          try {
	            ofact.storeUser(owner);
	          }
	          catch (EntityAlreadyExistsException aee) {
	            Trace.out("User already stored in the repository. Not an error");
	          }
	        }
	        Trace.out("Set the owner to " + user);
	        wc.setOwner(owner);
	        
	        Trace.out("PLSNR: Storing WC metadata in repository for working copy "
	          + wc.getWorkingCopyName() + "...");
	        writeMessage(m_msgBndl.getMessage("_008", false, new Object[] { wc.getWorkingCopyName() }));
	        
	        wcfact.storeWorkingCopy(wc);
	        Trace.out("PLSNR: WC metadata stored.");
	      }
	      
	      // With SKIPCOPY, the copy is marked complete and the WC_ADD checkpoint succeeds with no
	      // storage work. No committed flags are set.
	      if (skipcopy) {
	        wc.setComplete(true);
	            
	        wcfact.updateWorkingCopy(wc);
	        String ckptname = GHOperationType.WC_ADD.GH_WC_ADD.toString();
	        writeCkptSuc(ckptname);
	        
	        return wc;
	      }
	      boolean localFSExist = false;
	      String ghsClustName = new ClusterUtil().getClusterName();
	      // For an RHP_MANAGED copy on a client other than this cluster, another copy of the same
	      // image on that client already on ACFS shares its file system. Its disk group and volume
	      // are copied once; the isClientOnACFS guard skips the update on reruns.
	      if(!wc.getSiteName().equalsIgnoreCase(ghsClustName) &&
				  (wc.getStorageType() == StorageType.RHP_MANAGED)){
	      Trace.out("checking if local filesystem already exists");
	      List<WorkingCopy> wcList = getWorkingCopyForImage(image);
			  // another working copy of the image on the same client already has its file system
			  for (WorkingCopy imgWC : wcList) {
			    if(!imgWC.getWorkingCopyName().equals(wc.getWorkingCopyName()) &&
					  imgWC.getSiteName().equalsIgnoreCase(client) && 
					  imgWC.isClientOnACFS()){
					  Trace.out("local filesystem exists already");
					  localFSExist = true;
					  if(!wc.isClientOnACFS()){
						  Trace.out("updating repo data if not done yet");
						  wc.setClientDiskGroup(imgWC.getClientDiskGroup());
						  wc.setClientVolume(imgWC.getClientVolume());		  
						  wc.setClientOnACFS(true);
						  wc.setShared(true);			
						  wcfact.updateWorkingCopy(wc);
					  }
					  break;
	        }
			  }
		  }
		  // A reused client file system needs no snapshot, so this returns before the committed
		  // flags and the CRSNAP checkpoint.
		  if(localFSExist){
			  Trace.out("if local filesystem exists, does not have to do anything");
			  return wc;
		  }	 
		   // Every storage type other than LOCAL is marked shared.
		   if (wc.getStorageType() != StorageType.LOCAL){
	        wc.setShared(true);
		   }
	      else
	      {
	        // LOCAL storage on this cluster takes no snapshot. It reuses the image's disk group
	        // and volume, takes the image home as server path, and returns without setting
	        // committed flags.
	        if (ghsClustName.equalsIgnoreCase(wc.getSiteName()))
	        {
	          Trace.out("Local storage type chosen for GHS");
	          
	          String user = m_user == null ? userName : m_user;
	          Trace.out("user %s will execute isSharePath cmd", new Object[] { user });
	          boolean isShrd = isSharedPath(oracleHomePath, user);
	          Trace.out("is oracle home shared: " + isShrd);
	          wc.setShared(isShrd);
	          wc.setDiskGroup(image.getDiskGroup());
	          wc.setVolume(image.getVolume());
	          wc.setServerPath(image.getHomePath());
	          wcfact.updateWorkingCopy(wc);
	          return wc;
	        }
	        String isShared = getParamValue(InternalParameter.HOME_SHARED.toString());
	        if (isShared != null) {
	          // Only exactly "TRUE" marks the home shared. A null parameter leaves the earlier
	          // value.
	          wc.setShared(isShared.equals("TRUE"));
	        }
	      }
	      // Committing these fields stops a rerun from resetting storage type, user and image.
	      // Site, path and Oracle base are not committed here.
	      wc.setStorageTypeCommitted(true);
	      wc.setUserCommitted(true);
	      wc.setImageCommitted(true);
	      wcfact.updateWorkingCopy(wc);
	      // CRSNAP is checkpointed apart from WC_ADD, so a rerun can tell whether the snapshot
	      // step finished.
	      ckptName = GHOperationType.WC_ADD.GH_WC_CRSNAP.toString();
	      writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
	      



	      // Honours an interrupt request before the snapshot is created.
	      ghopIntrupt = checkAndInterrupt(ghuid);
	      if (ghopIntrupt != null) {
	        Trace.out("Interrupted ....");
	        throw new OperationException(ghopIntrupt);
	      }

	      // A rerun whose CRSNAP checkpoint already reads "TRUE" skips snapshot creation and the
	      // ACFS user step.
	      if (!readGHCheckpoint(ckptName).equals("TRUE"))
	      {
	        Trace.out("PLSNR: Finding ACFS file system of the image " + imageName + "...");
	        writeMessage(m_msgBndl.getMessage("_009", false, new Object[] { imageName }));
	        
	        AsmClusterFileSystem acfs = findACFS(image.getHomePath());
	        String user = m_user == null ? userName : m_user;
	        Trace.out("PLSNR: ACFS file system found.");
	        String homePath = null;
	        String volDev = null;
	        try
	        {
	          Trace.out("PLSNR: Creating snapshot...");
	          writeMessage(m_msgBndl.getMessage("_010", false));
	          
	          homePath = createSnapShot(acfs,
	            getInternalName(m_wcName, false),
	            getInternalName(imageName, true),
	            getImageSizeToBeCreated(image.getImageSize(), image.getImageType().getBaseType()));
	          Trace.out("PLSNR: Snapshot created.");
	        } catch (AlreadyExistsException e) {
	          // An existing snapshot is accepted only when the ADD_WC_RERUN parameter is "TRUE".
	          // The home path is then rebuilt as mount point, SNAPSHOT_PATH and internal name
	          // instead of being returned by createSnapShot.
	          String isWCRerun = getParamValue(InternalParameter.ADD_WC_RERUN.toString());
	          if ((isWCRerun == null) || (!isWCRerun.equals("TRUE"))) {
	            throw new OperationException(e);
	          }
	          Trace.out("A snapshot has already been created for " + m_wcName);
	          try {
	            homePath = acfs.getMountPoint() + File.separator + GHConstants.SNAPSHOT_PATH + File.separator + getInternalName(m_wcName, false);
	            Trace.out("HomePath set to: " + homePath + "on rerun.");
	          } catch (AsmClusterFileSystemException acfse) {
	            throw new OperationException(acfse);
	          }
	        } catch (OperationException e) {
	          // Only failures whose message contains PRCT-1116 are reported with message 1225;
	          // others are rethrown unchanged.
	          if (e.getMessage().indexOf("PRCT-1116") == -1) {
	            throw e;
	          }
	          





	          String acfsName = acfs.getName();
	          String errmsg = m_msgBndl.getMessage("1225", true, new Object[] { imageName, acfsName, volDev });
	          

	          throw new OperationException(errmsg, e);
	        } catch (MaxSnapReachedException e) {
	          Trace.out("Maximum snapshot reached!");
	          String errmsg = m_msgBndl.getMessage("1163", true, new Object[] { m_wcName, imageName });
	          

	          Trace.out("Throwing snapshot reached exception: " + errmsg);
	          throw new OperationException(errmsg);
	        }
	        try {
	          // Adds the user to the ACFS volume device only when the client is this cluster.
	          if (client.equalsIgnoreCase(ghsClustName)) {
	            volDev = acfs.getVolumeDevice();
	            writeMessage(m_msgBndl.getMessage("_019", false, new Object[] { user, volDev }));
	            
	            SuperUserCmd sCmd = new SuperUserCmd();
	            String cmd = "addUserToACFS";
	            String[] exportArgs = { cmd, user, volDev };
	            Trace.out("Add ACFS User Command is ..." + cmd);
	            sCmd.submit("GH_SRVMHELPER", exportArgs);
	            Trace.out("User " + user + "has been added to ACFS device" + volDev);
	          }
	        }
	        catch (AsmClusterFileSystemException|AdminHelperException|UtilException e) {
	          throw new OperationException(m_msgBndl.getMessage("1700", true, new Object[] { user, volDev }), e);
	        }
	        catch (SoftwareModuleException e) {
	          throw new OperationException(m_msgBndl.getMessage("1700", true, new Object[] { user, volDev }), e);
	        }
	        
	        wc.setDiskGroup(acfs.getDiskGroup());
	        wc.setVolume(acfs.getVolumeName());
	        // The server path is the snapshot directory plus "swhome": a snapshot at "/m/s/wc"
	        // gives "/m/s/wc/swhome".
	        homePath = homePath + File.separator + "swhome";
	        Trace.out("setting serverPath to: " + homePath);
	        wc.setServerPath(homePath);
	        // The home path is replaced by the snapshot path only for RHP_MANAGED copies on this
	        // cluster.
	        if ((ghsClustName.equalsIgnoreCase(wc.getSiteName())) && 
	          (wc.getStorageType() == StorageType.RHP_MANAGED)) {
	          wc.setHomePath(homePath);
	          writeMessage(m_msgBndl.getMessage("1326", false, new Object[] { homePath }));
	        }
	        

	        user = getClientID(user, client);
	        String creator = getClientID(userName, clusterName);
	        wc.setCreator(creator);
	        wcfact.updateWorkingCopy(wc);
	        // The success checkpoint is written last, after the repository update. A failure
	        // before it makes a rerun repeat the snapshot step, which then depends on the
	        // ADD_WC_RERUN handling above.
	        writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
	      }
	      return wc;
	    } catch (AdminHelperException e) {
	      Trace.out("AdminHelperException: " + e.getMessage());
	      throw new OperationException(e);
	    } catch (ClusterException e) {
	      Trace.out("ClusterException: " + e.getMessage());
	      throw new OperationException(e);
	    } catch (EntityNotExistsException e) {
	      
	      throw new OperationException(e);
	    }
	    catch (ClusterUtilException e) {
	      Trace.out("ClusterUtilException: " + e.getMessage());
	      throw new OperationException(e);
	    } catch (ACEException e) {
	      
	      throw new OperationException(e);
	    } catch (ImageException e) {
	      
	      throw new OperationException(e);
	    } catch (ImageTypeException e) {
	      
	      throw new OperationException(e);
	    } catch (WorkingCopyException e) {
	      
	      throw new OperationException(e);
	    } catch (RepositoryException e) {
	      
	      throw new OperationException(e);
	    } catch (OSUserException e) {
	      
	      throw new OperationException(e);
	    } catch (NotExistsException e) {
	      
	      throw new OperationException(e);
	    } catch (EntityAlreadyExistsException e) {
	      
	      throw new OperationException(e);
	    } catch (SoftwareModuleException e) {
	      Trace.out("SoftwareModuleException: " + e.getMessage());
	      throw new OperationException(e);
	    } catch (UtilException e) {
	      Trace.out("UtilException: " + e.getMessage());
	      throw new OperationException(e);
	    }
	  }

	
	/**
	 * Helper method to create local storage.
	 * @param volSize Size of the volume to be created.
	 */
	private void createLocalStorage(final int volSize)
			throws OperationException, InvalidActionArgumentException
	{
		Trace.out("Entering creation of local storage");
		String dgName = getParamValue(InternalParameter.LOCAL_DG.toString());
		String volName = getParamValue(InternalParameter.LOCAL_VOL.toString());
		String localFSExistStr = getParamValue(InternalParameter.LOCAL_FSEXIST
				.toString());
		Trace.out("dgName = " + dgName);
		Trace.out("volName = " + volName);
		Trace.out("localFSExistStr = " + localFSExistStr);
		// Exact, case-sensitive match: only "TRUE" skips storage creation; null, "true" or any
		// other value creates it.
		boolean localFSExist = (localFSExistStr != null && localFSExistStr
				.equals("TRUE"))
				? true
				: false;
		DiskGroup diskGroup = null;
		Volume volStorage = null;
		ASMFactory asmFact = null;
		AsmClusterFileSystem acfs = null;
		GHStorageFactory storageFact = null;
		String ckptName = null;
		String ckptState = null;
		try
		{
			asmFact = ASMFactory.getInstance();
			storageFact = GHStorageFactory.getInstance();
			
			// create local storage only local filesytem doesn't exist
			if (!localFSExist)
			{
				Trace.out("Local filesystem does not exist");
				// Create a volume resource
				String storagePath = m_ghc.getStoragePath() + File.separator
						+ "images";
				// Mount path is <storage path>/images/<internal image name>, so each image gets
				// its own ACFS mount point.
				String acfsMtPath = storagePath + File.separator
						+ getInternalName(m_imgName, true);
				Trace.out("acfs mount path = " + acfsMtPath);
				//Start the creation of volume resource
				Trace.out("creating local storage ");
				writeMessage(m_msgBndl.getMessage("1254", false));
				ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_CRVOL.toString();
				ckptState = writeCkptStart(ckptName);
				// Each step runs only when writeCkptStart returns "FALSE", and writeCkptSuc is
				// called only after the step succeeds. A rerun after a failure therefore skips
				// finished steps and repeats the failed one.
				if (ckptState.equals("FALSE"))
				{
					Trace.out("getting local diskgroup");
					diskGroup = m_ghc.diskGroup();
					if (diskGroup == null)
					{
						String errmsg = m_msgBndl.getMessage("1229", true);
						throw new OperationException(errmsg);
					}
					// The disk group's user-assigned name replaces the LOCAL_DG value read above,
					// and it is what gets stored back below.
					dgName = diskGroup.getUserAssignedName();
					boolean isVolCreated = false;
					int numTries = 1;
					while (!isVolCreated)
					{
						// Random names run from ghvol0 to ghvol999998. A name collision retries
						// with a new name; after the 10th AlreadyExistsException numTries reaches
						// 11 and the loop gives up, so at most 10 create attempts are made.
						volName = "ghvol"
								+ (int) (java.lang.Math.random() * 999999);
						Trace.out("Volume Name = " + volName);
						volStorage = storageFact
								.getVolume(diskGroup, volName);
						try
						{
							Trace.out("Volume size = " + volSize);
							volStorage.create(volSize);
							isVolCreated = true;
						}
						catch (InsufficientSpaceException e)
						{
							// Lack of space is not retried; a different volume name would not
							// help.
							throw new OperationException(e.getMessage());
						}
						catch (AlreadyExistsException e)
						{
							Trace.out("The volume " + volName
									+ " already exists, " + "number of tries = "
									+ numTries);
							++numTries;
							
							if (numTries > 10)
							{
								String errmsg = m_msgBndl.getMessage("1165",
										true);
								throw new OperationException(errmsg);
							}
						}
					}

					// Home path is <acfsMtPath>/<SNAPSHOT_PATH>/<internal working copy
					// name>/swhome, inside the snapshot created later for this working copy.
					String homePath = acfsMtPath + File.separator
							+ GHConstants.SNAPSHOT_PATH + File.separator
							+ getInternalName(m_wcName, false) + File.separator
							+ "swhome";

					Trace.out("homePath = " + homePath);
					// Disk group, volume and home path are sent to the server before the
					// checkpoint is marked. When this step is skipped on a rerun, dgName and
					// volName keep the parameter values read at the top, so these saved values are
					// what the later steps use.
					setParameter(InternalParameter.LOCAL_DG.toString(), dgName);
					setParameter(InternalParameter.LOCAL_VOL.toString(), volName);
					setParameter(InternalParameter.LOCAL_HOMEPATH.toString(),
							homePath);

					String retVal = invokeRHPS(ServerProxy.ServerMethod.UPDATE_WC_INFO);
					GridHomeActionResult result = new GridHomeActionResult(
							retVal);

					if (!result.isSuccess())
					{
						String excptMsg = result.getAllOutputs();
						Trace.out("Failing in updating local storage information, exception is: "
								+ excptMsg);
						throw new OperationException(excptMsg);
					}
					//Update successful

					writeCkptSuc(ckptName);
					
				}

				// Find the volume to create the filesystem:

				Trace.out("Getting the volume with volname " + volName
						+ " and diskgroup " + dgName);
				List<oracle.cluster.asm.Volume> volList = asmFact.getVolumes(null, volName, dgName);
				// Only the first matching volume is used; the lookup by volume name and disk group
				// must return at least one.
				oracle.cluster.asm.Volume volume = volList.get(0);
				Trace.out("volume resource = " + volume.getName());
				String volDevice = volume.getVolumeDevice();
				Trace.out("volume device = " + volDevice);
				
				//create the filesystem
				Trace.out("Preparing to create local ACFS filesystem and its resource if needed");
				writeMessage(m_msgBndl.getMessage("1255", false));
				ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_CRFS.toString();
				ckptState = writeCkptStart(ckptName);
				if (ckptState.equals("FALSE"))
				{

					ACFS acfsStorage = storageFact.getACFS(volume);

					Trace.out("Creating ACFS filesystem using mt path: "
							+ acfsMtPath);
					acfsStorage.create(acfsMtPath);
					
					(new Util()).getCRSHome();
					// The file system is created through a privileged command. It gets the volume
					// device, the mount path and the CRS user.
					String[] CmdArgs = { " -d ", volDevice, " -m ", acfsMtPath,
							" -u ", (new Util()).getCRSUser(), "-gh"};
					SuperUserCmd sCmd = new SuperUserCmd();
					sCmd.submit("GH_CreateFS", CmdArgs, null);
					writeCkptSuc(ckptName);
				}
				
				//create start the resource	
				writeMessage(m_msgBndl.getMessage("1256", false));	
				ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_STFS.toString();
				ckptState = writeCkptStart(ckptName);
				if (ckptState.equals("FALSE"))
				{
					// The file system resource is looked up by volume device, so this step needs
					// volDevice from the lookup above even when the earlier steps were skipped.
					acfs = asmFact.getAsmClusterFileSystem(volDevice);
					acfs.start();
					writeCkptSuc(ckptName);
					
				}
			}
		}
		catch (AdminHelperException e)
		{
			throw new OperationException(e);
		}
		catch (AlreadyRunningException e)
		{
			throw new OperationException(e);
		}
		catch (NotExistsException e)
		{
			throw new OperationException(e);
		}
		catch (GridHomeServerException e)
		{
			throw new OperationException(e);
		}
		catch (GHCommonException e)
		{
			throw new OperationException(e);
		}
		catch (SoftwareModuleException e)
		{
			throw new OperationException(e);
		}
		catch (UtilException e)
		{
			throw new OperationException(e);
		}

	}
	
	/**
	 * Creates the snapshot of the working copy on the local storage and adds
	 * the user to the ACFS device.
	 * 
	 * @throws OperationException
	 * @throws InvalidActionArgumentException
	 */
	private void createLocalSnapshot() throws OperationException,
			InvalidActionArgumentException
	{
		Trace.out("Preparing to create snapshot if needed");
		try
		{
			String ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_CRSNAP
					.toString();
			String ckptState = writeCkptStart(ckptName);
			if (ckptState.equals("FALSE"))
			{
				Trace.out("PLSNR: Creating snapshot...");
				writeMessage(m_msgBndl.getMessage("_010", false));
				ASMFactory asmFact = ASMFactory.getInstance();
				GHStorageFactory storageFact = GHStorageFactory.getInstance();

				String dgName = getParamValue(InternalParameter.LOCAL_DG
						.toString());
				String volName = getParamValue(InternalParameter.LOCAL_VOL
						.toString());

				getParamValue(InternalParameter.IMAGE_TYPE.toString());

				String baseTypeStr = 
					getParamValue(InternalParameter.BASE_TYPE.toString());
				
				// With no BASE_TYPE parameter, the base type defaults to ORACLEDBSOFTWARE.
				BaseImageType baseType = BaseImageType.ORACLEDBSOFTWARE;
				
				if (baseTypeStr != null)
					baseType = BaseImageType.getEnumMember(baseTypeStr);
				
				String imgSizeStr = getParamValue(InternalParameter.IMAGE_SIZE
						.toString());

				// IMAGE_SIZE must be a decimal integer string; a null or non-numeric value throws
				// NumberFormatException, which none of the catch blocks wrap.
				int imgSize = new Integer(imgSizeStr);
				Volume volStorage = storageFact.getVolume(asmFact
						.getDiskGroup(dgName), volName);
				AsmClusterFileSystem acfs = asmFact
						.getAsmClusterFileSystem(volStorage.getVolumeDevice());

				String wcName = getArgValue(GridHomeOption.WORKINGCOPY
						.toString());
				String imgName = getArgValue(GridHomeOption.IMAGE.toString());
				// A non-empty -user option wins; an absent or empty one falls back to the USERNAME
				// parameter.
				String user = (getArgValue(GridHomeOption.USER.toString()) != null && getArgValue(
						GridHomeOption.USER.toString()).length() > 0)
						? getArgValue(GridHomeOption.USER.toString())
						: getParamValue(InternalParameter.USERNAME.toString());
				String volDev = volStorage.getVolumeDevice();
				// The first update carries all commit flags plus UPDATE_WC_COMMIT=TRUE. It is sent
				// before the snapshot exists, so a failed update stops the step before any storage
				// change.
				setParameter(InternalParameter.IS_STYPE_COMMITTED.toString(),
						"TRUE");
				setParameter(InternalParameter.IS_USER_COMMITTED.toString(),
						"TRUE");
				setParameter(InternalParameter.IS_IMAGE_COMMITTED.toString(), "TRUE");
				setParameter(InternalParameter.UPDATE_WC_COMMIT.toString(), "TRUE");
				Trace.out("Updating wc");
				try
				{
					String retVal = invokeRHPS(ServerProxy.ServerMethod.UPDATE_WC_INFO);
					GridHomeActionResult result = new GridHomeActionResult(
							retVal);

					if (!result.isSuccess())
					{
						throw new OperationException(result.getAllOutputs());
					}
				}
				catch (GridHomeActionException e)
				{
					Trace.out("GridHomeActionException " + e.getMessage());
					throw new OperationException(e);
				}
				// UPDATE_WC_COMMIT is reset so the second update, after the snapshot and ACFS user
				// are added, is sent without it.
				setParameter(InternalParameter.UPDATE_WC_COMMIT.toString(),
						"FALSE");

				// Snapshot size comes from the image size adjusted for the base type by
				// getImageSizeToBeCreated.
				createSnapShot(acfs, getInternalName(wcName, false),
						getInternalName(imgName, true), getImageSizeToBeCreated(
								imgSize, baseType));
				Trace.out("PLSNR: Snapshot created for local WC storage");
				writeMessage(m_msgBndl.getMessage("_019", false, new Object[]{
						user, volDev}));
				SuperUserCmd sCmd = new SuperUserCmd();
				String cmd = "addUserToACFS";
				String[] exportArgs = { cmd, user, volDev};
				Trace.out("Add ACFS User Command is ..." + cmd);
				// The user is added to the ACFS device through the privileged helper, with
				// arguments: command name, user, volume device.
				sCmd.submit("GH_SRVMHELPER", exportArgs);
				Trace.out("User " + user + "has been added to ACFS device"
						+ volDev);
				
				Trace.out("Updating wc");
				try
				{
					String retVal = invokeRHPS(ServerProxy.ServerMethod.UPDATE_WC_INFO);
					GridHomeActionResult result = new GridHomeActionResult(
							retVal);

					if (!result.isSuccess())
					{
						throw new OperationException(result.getAllOutputs());
					}
				}
				catch (GridHomeActionException e)
				{
					Trace.out("GridHomeActionException " + e.getMessage());
					throw new OperationException(e);
				}

				// The checkpoint is marked only after both server updates succeed, so a failure
				// anywhere above repeats the whole snapshot step on rerun.
				writeCkptSuc(ckptName);
			}
		}
		catch (AlreadyExistsException e)
		{
			Trace.out("AlreadyExistsException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (ImageTypeException e)
		{
			Trace.out("ImageTypeException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (GridHomeActionException e)
		{
			Trace.out("GridHomeActionException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (SoftwareModuleException e)
		{
			Trace.out("SoftwareModuleException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (GHCommonException e)
		{
			throw new OperationException(e);
		}
		
		catch (NotExistsException e)
		{
			Trace.out("NotExistsException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (UtilException e)
		{
			Trace.out("UtilException: " + e.getMessage());
			throw new OperationException(e);
		}

	}

	/**
	 * Stops and removes the export file system of the working copy and
	 * deletes its snapshot.
	 * 
	 * @throws OperationException
	 */
	public String cleanupWCExportFS() throws OperationException
	{
		// Runs only inside the GHS container; any other container is rejected by
		// validateContainer.
		validateContainer(GHOperationCommonImpl.ContainerType.GHS,"WCOI_cleanupWCExportFS-01");

		// Find the working copy
		// Unexport it first
		//the filesystem
		String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());

		try
		{
			String wcInternalName = getInternalName(wcName, false);
			Trace.out("Stopping and removing Export file system "
					+ wcInternalName);
			
			HANFSFactory nfsfact = HANFSFactory.getInstance();
			ExportFS expfs = nfsfact.getExportFS(wcInternalName);
			try
			{
				// An export that is already stopped is tolerated, so removal still runs after a
				// partial earlier cleanup.
				expfs.stop(true);
			}
			catch (AlreadyStoppedException e)
			{
				Trace.out("exportfs has already been stopped as shown: "
						+ e.getMessage());
			}

			SuperUserCmd sCmd = new SuperUserCmd();

			sCmd.submit("GH_RemoveExportFS", new String[]{"-name",
					wcInternalName}, m_plsnr);
		}
		// The export is already gone; nothing to remove
		catch (NotExistsException e)
		{
			Trace.out("exportfs has already been removed as shown: "
					+ e.getMessage());
		}
		catch (SoftwareModuleException e)
		{

			Trace.out("SoftwareModuleException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (UtilException e)
		{

			Trace.out("UtilException: " + e.getMessage());
			throw new OperationException(e);
		}
		// Now remove the snapshot
		try
		{
			WorkingCopyFactory wcfact = WorkingCopyFactory
					.getInstance(m_repository);
			WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
			Trace.out("workingcopy homePath = " + wc.getHomePath());
			// For a client not on ACFS, the home path is reset to the mount path. This is saved in
			// the repository before the snapshot is deleted.
			if (!wc.isClientOnACFS())
			{
				wc.setHomePath( wc.getMntPath());
			}
			wcfact.updateWorkingCopy(wc);

			ImageFactory ifact = ImageFactory.getInstance(m_repository);
			String imageName = wc.getImageName();
			Trace.out("workingcopy's image name = " + imageName);
			Image image = ifact.fetchImage(imageName);
			String imgHomePath = image.getHomePath();
			Trace.out("image home path " + imgHomePath);
			// The snapshot lives on the image's ACFS, located from the image home path, and is
			// named by the working copy's internal name.
			AsmClusterFileSystem acfs = findACFS(imgHomePath);
			m_serverCommon.deleteSnapShot(acfs, getInternalName(wcName, false));
			// Success carries no output lines.
			return GridHomeActionResult.genSuccessOutput(new String[0]);
		}
		catch (ACEException e)
		{
			Trace.out("ACEException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (EntityNotExistsException e)
		{
			Trace.out("EntityNotExistsException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (ImageException e)
		{
			Trace.out("ImageException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (NotExistsException e)
		{
			Trace.out("NotExistsException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (RepositoryException e)
		{
			Trace.out("RepositoryException: " + e.getMessage());
			throw new OperationException(e);
		}
		catch (WorkingCopyException e)
		{
			Trace.out("WorkingCopyException: " + e.getMessage());
			throw new OperationException(e);
		}

	}

	/**
	 * Helper API to do remote copy
	 */
	private void doRemoteCopy(String mtPath) throws OperationException,
			InvalidActionArgumentException
	{
		Trace.out("START: Do Remotecopy......");
		boolean isShared = false;
		boolean isRemoteCopy = true;
		// Remote copy: not shared, not clusterwide, no target node, default destination.
		internalCopyHelper(mtPath, isShared, isRemoteCopy, false, (String) null,
				(String) null);
		Trace.out("END: Do Remotecopy......");
	}

	/**
	 * Helper API to do a local copy
	 */
	private void doLocalCopy(String mtPath, boolean isShared)
			throws OperationException, InvalidActionArgumentException
	{
		Trace.out("START: Do Local copy....");
		boolean isRemoteCopy = false;
		// Local copy: no remote or clusterwide copy, no target node, default destination.
		internalCopyHelper(mtPath, isShared, isRemoteCopy, false, (String) null,
				(String) null);
		Trace.out("END: Do Local copy....");
	}

	/**
	 * Helper API to do a local copy to a destination path
	 */
	private void doLocalCopy(String mtPath, boolean isShared, String destPath)
			throws OperationException, InvalidActionArgumentException
	{
		Trace.out("START: Do Local copy....");
		boolean isRemoteCopy = false;
		internalCopyHelper(mtPath, isShared, isRemoteCopy, false, (String) null,
				destPath);
		Trace.out("END: Do Local copy....");
	}
	
	/**
	 * Helper api to do remote copy on a 11.2.0.4 remote GI cluster 
	 * @param mtPath : ACFS path of client
	 * @throws OperationException
	 */
	private void internalCopyHelperStandalone(String mtPath,
			RemoteUserInfo uinfo, String user)
			throws OperationException
	{
		Trace.out("Proceeding for remote copy on remote 11.2.0.4 GI cluster...");

		String crsHomeOnRemoteCluster	= 
				getParamValue(InternalParameter.STANDALONE_CRSHOME.toString());
		Trace.out("crsHomeOnRemoteCluster: " +  crsHomeOnRemoteCluster);
		Trace.out("mtPath ="+mtPath);
		Trace.out("nodelist[0] = " + m_nodeList[0]);
		Trace.out("nodeliststr = " + m_nodeListStr);
		// m_nodeListStr must be non-null and m_nodeList non-empty. The split does no trimming:
		// "n1,n2" gives {"n1","n2"} with destinations {mtPath, mtPath}, while "n1, n2" gives " n2"
		// as the second node.
		String[] remoteNodes = m_nodeListStr.split(",");
		String[] destinations= 	new String[remoteNodes.length];
		
		for (int i = 0; i < remoteNodes.length; i++)
		{
			destinations[i]	= mtPath;
			Trace.out("destination["+i+"]="+destinations[i]);
		}
		try
		{
			
			RHPHELPERUtil rhphelper	= 
				new RHPHELPERUtil(mtPath,uinfo,user);
			
			// Every remote node receives the copy at the same path as the source mount path.
			rhphelper.transfer(mtPath,remoteNodes,destinations,m_nodeList[0]);
			
		}
		catch (CmdToolUtilException | InvalidArgsException e)
		{

			Trace.out(e);
			// Both failure types map to message 1701 with the mount path and the node list string.
			throw new OperationException(m_msgBndl.getMessage("1701", true,
					new Object[]{mtPath, m_nodeListStr}), e);
		}
	}

	/**
	 * Helper API to do a clusterwide copy
	 */
	private void doClusterCopy(String mtPath, boolean isShared)
			throws OperationException, InvalidActionArgumentException
	{
		Trace.out("START: Do Cluster wide copy....");
		doClusterCopy(mtPath, isShared, null);
	}

	/**
	 * Helper API to do a clusterwide copy to a destination path
	 */
	private void doClusterCopy(String mtPath, boolean isShared, String destPath)
			throws OperationException, InvalidActionArgumentException
	{
		Trace.out("START: Do Cluster wide copy....");
		boolean isRemoteCopy = true;
		// A clusterwide copy is always remote; destPath null means the default destination.
		boolean isClusterCopy = true;
		internalCopyHelper(mtPath, isShared, isRemoteCopy, isClusterCopy, null,
				destPath);
		Trace.out("END: Do cluster wide copy....");
	}

	/**
	 * Helper API to do copy on a node
	 * @param copyToNode Node on which this copy operation is executing
	 */
	private void doCopyToNode(String mtPath, boolean isShared, String copyToNode)
			throws OperationException, InvalidActionArgumentException
	{
		Trace.out("START: Do copy on node ...." + copyToNode);
		// Copy to one named node: remote, not clusterwide, default destination.
		boolean isRemoteCopy = true;
		internalCopyHelper(mtPath, isShared, isRemoteCopy, false, copyToNode,
				(String) null);
		Trace.out("END: Do copy on node ...." + copyToNode);
	}

	/**
	 * Helper API to do copy on a node to a destination path
	 * @param copyToNode Node on which this copy operation is executing
	 */
	private void doCopyToNode(String mtPath, boolean isShared,
			String copyToNode, String destPath) throws OperationException,
			InvalidActionArgumentException
	{
		Trace.out("START: Do copy on node ...." + copyToNode);
		// Same as the three-argument form, but copies to destPath on copyToNode.
		boolean isRemoteCopy = true;
		internalCopyHelper(mtPath, isShared, isRemoteCopy, false, copyToNode,
				destPath);
		Trace.out("END: Do copy on node ...." + copyToNode);
	}
  /**
   * Copies the working copy in up to three steps: a checkpointed local copy, a local snapshot when
   * no path was given, then a checkpointed copy to remote nodes. A targetPath that is not null
   * replaces the PATH argument as the destination.
   */
  private void internalCopyHelper(String mtPath, boolean isShared,
                                  boolean isRemoteCopy, boolean isClusterCopy, String copyToNode, String targetPath)
    throws OperationException, InvalidActionArgumentException
  {
    boolean localFSExist = false;

    Trace.out("Proceeding on local copying if needed");
    try {
      String dgName = this.getParamValue(oracle.cluster.impl.gridhome.client.
                                         InternalParameter.LOCAL_DG.toString());
      String volName = this.getParamValue(oracle.cluster.impl.gridhome.client.
                                          InternalParameter.LOCAL_VOL.
                                          toString());
      String localFSExistStr = this.getParamValue(oracle.cluster.impl.gridhome.client.
                                                  InternalParameter.
                                                  LOCAL_FSEXIST.toString());
      Trace.out("dgName = " + dgName);
      Trace.out("volName = " + volName);
      Trace.out("localFSExistStr = " + localFSExistStr);

      // Only the exact, case-sensitive string "TRUE" marks the local file system as existing. Null
      // or any other value leaves it false.
      if (localFSExistStr != null && localFSExistStr.equals("TRUE")) {
        localFSExist = true;
      }

      String swOnly = getArgValue(oracle.cluster.gridhome.client.GridHomeOption.
                                  SOFTWARE_ONLY.toString());
      String baseTypeStr = this.getParamValue(oracle.cluster.impl.gridhome.client.
                                              InternalParameter.BASE_TYPE.
                                              toString());
      // Without a BASE_TYPE parameter the home is treated as database software.
      BaseImageType baseType = BaseImageType.ORACLEDBSOFTWARE;
      if (baseTypeStr != null) {
        baseType = BaseImageType.getEnumMember(baseTypeStr);
      }
      String imgName = this.getArgValue(oracle.cluster.gridhome.client.
                                        GridHomeOption.IMAGE.toString());

      String swHomePath = new Util().getCRSHome();
      String owner = new Util().getCRSUser();

      String userPath =
        this.getArgValue(oracle.cluster.gridhome.client.GridHomeOption.PATH.
                         toString());

      if (targetPath != null) {
        userPath = targetPath;
      }

      // prepare to copy to destination path

      SoftwareHomeFactory swfact =
        SoftwareHomeFactory.getInstance();
      SoftwareHome swHome =
        swfact.getSoftwareHome(baseType, m_plsnr, userPath);

      // A software-only copy targets every configured node. Otherwise only the active nodes are
      // targeted.
      String[] nodeList = (swOnly == null) ? (new ClusterUtil()).getActiveNodes() : (new ClusterUtil()).getNodeNames();
      String localNode = Cluster.getLocalNode();
      String ckptname = null;
      String ckptState = null;
      boolean isCopyToNodeLocal = false;

      // When the local node is unknown, copyToNode is never taken as local.
      if (null != localNode) {
        isCopyToNodeLocal = localNode.equals(copyToNode);
      }

      Trace.out("Checking whether local copying has already being done");

      // local copy: needed for a non-remote copy, a single-node cluster copy
      // or a copy to the local node, unless the image already lives on an
      // existing local file system and no path was given
      if ((!isRemoteCopy || (nodeList.length == 1 && isClusterCopy) ||
           isCopyToNodeLocal) && (userPath != null || !localFSExist)) {
        writeMessage(m_msgBndl.getMessage("1252", false));
        ckptname = GHOperationType.WC_ADD.GH_WC_LOCAL_COPY.toString();
        ckptState = this.writeCkptStart(ckptname);
        // The copy runs only when the checkpoint state is "FALSE". Any other state skips it, so a
        // rerun does not repeat a local copy already recorded as done.
        if (ckptState.equals("FALSE")) {
          Trace.out("Preparing to do local copy of workingcopy");
          String destPath = userPath;
          // With no path, the destination is built under the storage path as images, then the
          // internal image name, then swhome. The directory is created here only when no local
          // file system holds it.
          if (userPath == null) {
            String storagePath = m_ghc.getStoragePath();
            destPath = storagePath + File.separator + "images";
            destPath +=
              File.separator + getInternalName(imgName, true) + File.separator +
              "swhome";
            if (!localFSExist) {
              File hPathFile = new File(destPath);
              hPathFile.mkdir();
            }
          }
          Trace.out("destPath = " + destPath);
          swHome.setHomePath(destPath);
          //copy working copy to destination location
          //by default the owner of the copy is the owner of this grid home
          String isSingleNodeProvStr =
            this.getParamValue(oracle.cluster.impl.gridhome.client.
                               InternalParameter.IS_SINGLE_NODE_PROV.toString());
          Trace.out("Single Node Provisioning status is: " +
                    isSingleNodeProvStr);
          // cluster copy or single node provisioning: copy as the requested user
          if ("TRUE".equals(this.getParamValue(oracle.cluster.
                                               impl.gridhome.client.
                                               InternalParameter.
                                               ADD_WC_CLUSTER_COPY.
                                               toString())) ||
              (isSingleNodeProvStr != null &&
               !isSingleNodeProvStr.equals("FALSE"))) {
            String userOverride =
              getArgValue(oracle.cluster.gridhome.client.GridHomeOption.USER.
                          toString());
            owner = userOverride;
            if (owner == null) {
              owner =
                  this.getParamValue(oracle.cluster.impl.gridhome.client.
                                     InternalParameter.USERNAME.toString());
            }
            Trace.out("copying as user : %s ...", owner);
          }

          swHome.scrapeHome(swHomePath, mtPath, destPath, localNode, owner);
          writeCkptSuc(ckptname);
        }
      }
      // create local snapshot only if this copy is not user specified
      // in a copyToPath, if path specified, no convert to cloned oh
      if (userPath == null) {
        createLocalSnapshot();
      }
      if (isRemoteCopy && !isShared) {
        // Remote copying is needed when no target node was named and there is more than one node,
        // or when the named node is not the local one.
        if ((null == copyToNode && nodeList.length > 1) ||
            (null != copyToNode && !isCopyToNodeLocal)) {
          Trace.out("Preparing to do remote copying");
          writeMessage(m_msgBndl.getMessage("1253", false));
          ckptname =
              GHOperationType.WC_ADD.GH_WC_LOCAL_REMCOPY.toString();
          ckptState = this.writeCkptStart(ckptname);
          if (ckptState.equals("FALSE")) {
            // copy to remote nodes
            List<String> remoteNodes = new ArrayList<String>();
            if (null == copyToNode) {
              for (String node : nodeList) {
                // The local node already holds the local copy, so it is skipped unless this is a
                // cluster copy.
                if (!node.equals(localNode) || isClusterCopy) {
                  remoteNodes.add(node);
                }
              }
            }
            else {
              // copy to remote node
              Trace.out("Copy to remote node");
              remoteNodes.add(copyToNode);
            }
            String userOverride =
              getArgValue(oracle.cluster.gridhome.client.GridHomeOption.USER.
                          toString());
            owner = userOverride;
            if (owner == null) {
              owner =
                  this.getParamValue(oracle.cluster.impl.gridhome.client.
                                     InternalParameter.USERNAME.toString());
            }
            // Without a cluster copy or a named node, the local copy at userPath is the source and
            // is pushed from the local node. Otherwise the source is mtPath, taken from the named
            // node or, failing that, the local node.
            if (!isClusterCopy && null == copyToNode) {
              swHome.scrapeHome(swHomePath, userPath, userPath, null, null,
                                localNode, remoteNodes, owner, false);
            }
            else {
              swHome.scrapeHome(swHomePath, mtPath, userPath, null, null,
                                copyToNode == null ? localNode : copyToNode,
                                remoteNodes, owner, false);
            }
          }
          writeCkptSuc(ckptname);

        }
        else {
          Trace.out("no remote nodes copying needed as there is only one node");
        }
      }
      else {
        Trace.
            out("do not need to copy to remote nodes as it is on local shared file system");
      }
    }
    catch (ClusterException clusterExp) {
      Trace.out("ClusterException: " + clusterExp.getMessage());
      throw new OperationException(clusterExp);
    }
    catch (GridHomeActionException ghActionExp) {
      Trace.out("GridHomeActionException: " + ghActionExp.getMessage());
      throw new OperationException(ghActionExp);
    }
    catch (GridHomeClientException ghClientExp) {
      Trace.out("GridHomeClient Exception: " + ghClientExp.getMessage());
      throw new OperationException(ghClientExp);
    }
    catch (ImageTypeException itExp) {
      Trace.out("ImageTypeException: " + itExp.getMessage());
      throw new OperationException(itExp);
    }
    catch (SoftwareModuleException smExp) {
      Trace.out("SoftwareModuleException: " + smExp.getMessage());
      throw new OperationException(smExp);
    }
    catch (SoftwareHomeException shExp) {
      Trace.out("SoftwareHomeException: " + shExp.getMessage());
      throw new OperationException(shExp);
    }
    catch (UtilException utExp) {
      Trace.out("UtilException: " + utExp.getMessage());
      throw new OperationException(utExp);
    }
    catch (ClusterUtilException cuExp) {
      Trace.out("ClusterUtilException: " + cuExp.getMessage());
      throw new OperationException(cuExp);
    }
  }

  /**
   * Provisions the full home by passing false for the database-only flag.
   */
  void provHome()
    throws OperationException, SoftwareHomeException,
           GridHomeActionException, GridHomeClientException
  {
    boolean isOnlyDB = false;
    provHome(isOnlyDB);
  }
   /**
    * Provisions the working copy home and, when DBNAME is given for an existing copy, creates a
    * database in it. With isOnlyDB set, the clone, root script, detach/attach and user-action
    * steps are skipped and the copy must already be complete. Each provisioning step is wrapped in
    * a named checkpoint, so a rerun skips the steps that already succeeded.
    */
   void provHome(boolean isOnlyDB)
      throws OperationException, SoftwareHomeException, GridHomeActionException, GridHomeClientException
   {
      Trace.out("Running provision home operation");
      String ghopIntrupt = null;
      String ckptname = null;
      String ckptStrt = GHCheckPointState.CKPTSTART.toString();
      String ckptSuc = GHCheckPointState.CKPTSUC.toString();
      String isckptExist = null;
      String ckptState = null;
      Site clSite = null;
      String oracleHome = null;
      String imgHome = null;
      String tmplmntPath = null;
      String dbtmplPath = null;
      String havipName = null;
      boolean isComplete = false;
      Image wcImage = null;
      Version imver = null;
      //check for standalone and rhpc provisioning
      String is11204ClusterStr = getParamValue(InternalParameter.IS_STANDALONE_11204_CLUSTER.toString());
      // Only the exact string "TRUE" enables 11204 cluster handling.
      boolean is11204Cluster = is11204ClusterStr != null && is11204ClusterStr.equals("TRUE");
      String dbtype = getArgValue(GridHomeOption.DBTYPE.toString());
      // RAC is assumed when DBTYPE is not given.
      DatabaseType dbTypeEnum = DatabaseType.RAC;
      try {
          //convert dbtype enum in string to pre-defined enum dbType in SoftwareModule
          if (dbtype != null) {
              dbTypeEnum = DatabaseType.getEnumMember(dbtype);
          }
      } catch (EnumConstNotFoundException e) {
          Trace.out("EnumConstNotFoundException: " + e.getMessage());
          throw new OperationException(m_msgBndl.getMessage("1069", true,
                  new Object[] {"WorkingCopyOp-getOracleGroupsEnumMember-3"}));
      } 
      String uidstr = getParamValue(InternalParameter.GHOP_UID.toString());
      // uidstr must be a decimal integer; a null or non-numeric value makes parseInt throw
      // NumberFormatException.
      Integer ghuid = Integer.parseInt(uidstr);
      Trace.out("GHUID is...." + ghuid);
      String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
      // WORKINGCOPY is preferred, falling back to NEWWORKINGCOPY.
      if (wcName == null)
      {
        wcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
      }
      String user = getArgValue(GridHomeOption.USER.toString());
      String client = getArgValue(GridHomeOption.CLIENT.toString());
      String dbname = getArgValue(GridHomeOption.DBNAME.toString());
      String clName = getParamValue(InternalParameter.CLUSTERNAME.toString());
      String grpStr = getParamValue(InternalParameter.GROUPS.toString());
      Trace.out ("Oracle groups: " + grpStr);
      EnumMap<OracleGroupsEnum, String> groups;
      try {
          groups = OracleProvGroupsImpl.grpStr2EnumMap(grpStr);
      } catch (EnumConstNotFoundException ee) {
          throw new OperationException(m_msgBndl.getMessage("1069", true,
                  new Object[] {"WorkingCopyOp-getOracleGroupsEnumMember-4"}));
      }
      String wcUser = null;
      String wcSite = null;
      String wcTarget = null;
      String imgName = null;
      // pwcName is non-null only when the copy was named through NEWWORKINGCOPY; it blocks
      // database creation below.
      String pwcName = getArgValue(GridHomeOption.NEWWORKINGCOPY.toString());
      StorageType stType = StorageType.NFS;
      boolean isShared = false;
      // Client and user fall back to the cluster name and the invoking user name.
      if (client == null)
        client = getParamValue(InternalParameter.CLUSTERNAME.toString());
      if (user == null)
        user = getParamValue(InternalParameter.USERNAME.toString());
      
      m_user = user;
      
      boolean detachHomeDoneAtCurrentRun = false;
      String isWCRerun = getParamValue(
                  InternalParameter.ADD_WC_RERUN.toString());
      ImageType wcImgType = null;
      BaseImageType baseType = null;
      SoftwareHomeFactory swHomeFact = null;
      ImageFactory ifact = null;
      // A non-null return is the interruption message. Throwing it stops the operation between
      // steps. The same check is repeated after each long-running step.
      ghopIntrupt = checkAndInterrupt(ghuid);
      if(ghopIntrupt != null)
      {  
         Trace.out("Interrrupted...");
         throw new OperationException(ghopIntrupt);
      }
      Trace.out("Getting ImageType");
      try
      {
         swHomeFact = SoftwareHomeFactory.getInstance();
         // On GHC the working copy details come from the server through fetchWCInfo. On GHS they
         // are read from the repository.
         if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
         {
            String retVal                      = null;
            GridHomeActionResult result        = null;
            WCInfo wcInfo = fetchWCInfo(wcName);
            String wcImgTypeStr = wcInfo.getImageType();
            String wcBaseImgTypeStr = wcInfo.getBaseType();
            // The WC image type is tried first as a base type. If it is not one, the WC's recorded
            // base type is used instead.
            try{
              baseType= BaseImageType.getEnumMember(wcImgTypeStr);
            } catch (ImageTypeException e) {
              baseType = BaseImageType.getEnumMember(wcBaseImgTypeStr);
            }
            String imverstr = wcInfo.getVersion();
            // An empty version string means no version, leaving imver null.
            imver = imverstr.equals("") ? null : Version.getVersion(imverstr);
            if (isOnlyDB) {
                isComplete = wcInfo.isComplete();
                Trace.out("Is WC complete..." + String.valueOf(isComplete));
            }
            wcUser = wcInfo.getUserName();
            wcSite = wcInfo.getSiteName();
            Trace.out("GHC WC SITE ..." + wcSite);
            String stTypeStr = wcInfo.getStorageType();
            stType = StorageType.getEnumMember(stTypeStr);
            isShared = wcInfo.isShared();
            oracleHome = wcInfo.getHomePath();
            Trace.out("GHC oracle home...." + oracleHome);
         } 
         else
         {
            ifact = ImageFactory.getInstance(m_repository);
            imgName = getArgValue(GridHomeOption.IMAGE.toString());
            Trace.out("FETCHING WORKINGCOPY FROM REPOSITORY....");
            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            // The repository lookup uses the WORKINGCOPY option directly, not the NEWWORKINGCOPY
            // fallback held in wcName.
            WorkingCopy wc = wcfact.fetchWorkingCopy(getArgValue(GridHomeOption.WORKINGCOPY.toString()));
            if (isOnlyDB) {
                // For a database-only run, the image recorded on the working copy replaces the
                // IMAGE option.
                imgName = wc.getImageName();
                isComplete = wc.isComplete();
                Trace.out("Is WC complete..." + String.valueOf(isComplete));
            }
            wcUser = wc.getOwner().getUserName();
            oracleHome = wc.getHomePath();
            Trace.out("GHS WC HOME is...." + oracleHome);
            wcSite = wc.getSiteName();
            Trace.out("GHS WC SITE is...." + wcSite);
            wcTarget = wc.getTarget();
            Trace.out("WC TARGET is...." + wcTarget);
            wcImage = ifact.fetchImage(imgName);
            wcImgType = wcImage.getImageType();
            baseType = wcImgType.getBaseType();
            Trace.out("ImageType: " + wcImgType.toString());
            imver = wcImage.getdbswVersion();
            Trace.out("ImageVersion: " + (imver == null ? "null" : imver.toString()));
            stType = wc.getStorageType();
            isShared = wc.isShared();
         }
      }
      catch(RepositoryException re)
      {
         Trace.out("RepositoryException " + re.getMessage());
         throw new OperationException(re);
      }
      catch(ImageException ie)
      {
         Trace.out("ImageException " + ie.getMessage());
         throw new OperationException(ie);
      }
      catch(ImageTypeException ie)
      {
         Trace.out("ImageTypeException " + ie.getMessage());
         throw new OperationException(ie);
      }
      catch(WorkingCopyException wce)
      {
         Trace.out("WorkingCopyException " + wce.getMessage());
         throw new OperationException(wce);
      }
      catch(EntityNotExistsException ene)
      {
         Trace.out("EntityNotExistsException " + ene.getMessage());
         throw new OperationException(ene);
      }
      catch(OSUserException ose)
      {
         Trace.out("OSUSERException " + ose.getMessage());
         throw new OperationException(ose);
      }
      catch(SoftwareModuleException sme)
      {
         Trace.out("SoftwareModuleException: " + sme.getMessage());
         throw new OperationException(sme);
      }
      catch(ConfigurationException ce)
      {
         Trace.out("ConfigurationException: " + ce.getMessage());
         throw new OperationException(ce);
      }

      boolean isClusterCopy = "TRUE".equals(getParamValue(InternalParameter.ADD_WC_CLUSTER_COPY.toString()));

      ghopIntrupt = checkAndInterrupt(ghuid);
      if(ghopIntrupt != null)
      {  
         Trace.out("Interrrupted...");
         throw new OperationException(ghopIntrupt);
      }
     
      // wcTarget is only read on the repository (GHS) path, so on GHC isStandalone is always
      // false. The match against "STANDALONE" is exact and case-sensitive.
      boolean isStandalone = (wcTarget != null && wcTarget.equals("STANDALONE")) ? true : false;
      String sudouser = getArgValue(GridHomeOption.SUDOUSER.toString());
      String sudopath = getArgValue(GridHomeOption.SUDOPATH.toString());
      String invLoc = getArgValue(GridHomeOption.INVENTORY.toString());
      RemoteUserInfo ruinfo = null;
      RemoteArgs remArgs = null;
      if (isStandalone || m_isSNPTo12102RHPC) 
      {
        try
        {
            ruinfo = getRemoteUserInfo();
            remArgs = new RemoteArgs(ruinfo);
        }
        catch (InvalidArgsException | ExecException e)
        {
            Trace.out("InvalidArgsException occured while invoking the contructor of RemoteArgs");
            throw new OperationException(
                m_msgBndl.getMessage("1702", true), e);
        }
      }
      // Keeps only the part before the first '@', e.g. "oracle@site1" becomes "oracle". A value
      // made only of '@' characters splits to an empty array and is left unchanged.
      String[] wcUserArr = wcUser.split("@");
      if (wcUserArr.length > 0) {
         wcUser = wcUserArr[0];
      }
      SoftwareHome swHome = swHomeFact.getSoftwareHome(baseType, m_plsnr);
      // A database can only be added to a working copy whose provisioning completed.
      if (isOnlyDB && !isComplete) {
          Trace.out("Woking copy: " + wcName + " is not complete");
          String errmsg = m_msgBndl.getMessage("1192", true, new Object[]
                                                                        {
                                                                                dbname
                                                                        });
          throw new OperationException(errmsg);
      }
      ghopIntrupt = checkAndInterrupt(ghuid);
      if(ghopIntrupt != null)
      {  
         Trace.out("Interrrupted...");
         throw new OperationException(ghopIntrupt);
      }
      m_nodeListStr = getArgValue(GridHomeOption.NODE.toString());
      String auPath = getArgValue(GridHomeOption.AUPATH.toString());
      if (m_nodeListStr != null) {
          // m_nodeList stays null when NODE is absent. The standalone, SNP and single-node paths
          // below index m_nodeList[0] and need it set.
          m_nodeList = m_nodeListStr.split(",");
      }
      // The chown step is skipped for database-only runs, when AUPATH is given, and for standalone
      // targets.
      if (!isOnlyDB && auPath == null && !isStandalone)
      {
         if (m_containerType == GHOperationCommonImpl.ContainerType.GHS)
         {
            Trace.out("checking if chown operation is needed on GHS");
            try
            {
               String ghsClusterName                = (new ClusterUtil()).getClusterName();
               SiteFactory sf                       = SiteFactory.getInstance(m_repository);
               clSite                               = sf.fetchSite(ghsClusterName);
            }
            catch (SiteException e)
            {
               throw new OperationException(e);
            }
            catch (ClusterUtilException e)
            {
               throw new OperationException(e);
            } catch (RepositoryException e) {
               throw new OperationException(e);
            } catch (EntityNotExistsException e) {
               throw new OperationException(e);
            }
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {  
               Trace.out("Interrrupted...");
               throw new OperationException(ghopIntrupt);
            }
            // Ownership changes only when the requested user differs from the CRS user of the
            // server's own site.
            if (!clSite.getCRSUser().equals(user))
            {
               Trace.out("performing chown and chgrp operation on GHS");
               ckptname              = GHOperationType.WC_ADD.GH_WC_CHOWNGRP.toString();
               // A step runs only when writeCkptStart returns "FALSE"; any other value skips it.
               // writeCkptSuc is written only after the step returns, so a step that threw is
               // attempted again on rerun.
               ckptState             = writeCkptStart(ckptname);

               if (ckptState.equals("FALSE"))
               {
                  //change owner of home and group
                  swHome.changeOwnerAndGroup(oracleHome, user);
                  writeCkptSuc(ckptname);
               }
            }
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {  
               Trace.out("Interrrupted...");
               throw new OperationException(ghopIntrupt);
            } 
         }
         else if (!isClusterCopy)
         {
            ckptname              = GHOperationType.WC_ADD.GH_WC_CHOWNGRP.toString();
            ckptState             = writeCkptStart(ckptname);

            if (ckptState.equals("FALSE"))
            {
                // Single-node provisioning changes ownership only on the first node in the list.
                if (m_isSingleNodeProv) {
                    Trace.out("chown on node " + m_nodeList[0] + " in RHPC cluster ...");
                    swHome.changeOwnerAndGroup(oracleHome, user, new String[] {m_nodeList[0]});
                } else swHome.changeOwnerAndGroup(oracleHome, user); 
                writeCkptSuc(ckptname);
            }
         }
      }
      ghopIntrupt = checkAndInterrupt(ghuid);
      if(ghopIntrupt != null)
      {  
         Trace.out("Interrrupted...");
         throw new OperationException(ghopIntrupt);
      }
      boolean isType = (baseType == BaseImageType.ORACLEDBSOFTWARE);
      String clientName = getArgValue (GridHomeOption.CLIENT.toString() );
      if (isType) 
      {
         OracleDBHome dbHome = (OracleDBHome) swHomeFact.getSoftwareHome(baseType, m_plsnr,
                                                                         m_containerType, oracleHome);
         String targetNode = getArgValue (GridHomeOption.TARGETNODE.toString());
         // CLIENT takes precedence; TARGETNODE is used only when no client is given.
         if (clientName != null)
         {
            dbHome.setRemClusterOrNode (clientName, true);  
         }
         else
         { 
            dbHome.setRemClusterOrNode (targetNode, false); 
         }
         String obase = getArgValue(GridHomeOption.ORACLEBASE.toString());
         String dbtmplopt = getArgValue(GridHomeOption.DBTEMPLATE.toString());
         
         // RHP_MANAGED storage is treated as a home on ACFS.
         if (stType == StorageType.RHP_MANAGED) {
            Trace.out("Indicating that the home is RHP managed");
            dbHome.setIsHomeOnACFS(true);
         }
         // Database-only runs skip straight to database creation.
         if (!isOnlyDB)
         {
            ckptname   = GHOperationType.WC_ADD.GH_WC_CLONE.toString();
            ckptState = writeCkptStart(ckptname);
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {  
               Trace.out("Interrrupted...");
               throw new OperationException(ghopIntrupt);
            } 
            int nodeNum = 0;
            if (ckptState.equals("FALSE"))
            {
               if (isStandalone || m_isSNPTo12102RHPC)
               {
                 Trace.out("Instantiate and relink for standalone/single node 12102 RHPC provisioning ..");
                 dbHome.setStandAlone (true);
                 dbHome.setRemoteUserInfo (ruinfo);
                 // nodeNum is set only on this path and only when the clone checkpoint runs.
                 // Otherwise it stays 0, so the later nodeNum > 1 tests (remote copy, attach) are
                 // false, including on a rerun that skips the clone.
                 nodeNum = m_nodeList.length;
                 dbHome.setNodelist(m_nodeListStr);
                 dbHome.set11204TC (is11204Cluster);
                 // A cluster copy instantiates on every listed node; otherwise only the first node
                 // in the list is used.
                 dbHome.instantiateAndRelinkFiles(oracleHome, m_wcName, obase,null, m_user, 
                                                  false, imver, isClusterCopy?m_nodeList:new String[] {m_nodeList[0]},
                                                  ruinfo, invLoc, groups);
               }
               else if (m_isSingleNodeProv) {
                    Trace.out("Instantiate and relink for single node provisioning ..");
                    dbHome.setIsSingleNodeProv(true);
                    dbHome.instantiateAndRelinkFiles(oracleHome, m_wcName, obase, 
                            m_nodeList[0], m_user, false, imver, m_nodeList, null, null, groups);
               }
               else if(isClusterCopy) 
               {
                  Trace.out("Cloning on all nodes ...");
                  Trace.out("oracleHome: %s, wcName: %s, obase: %s, user: %s",
                            new Object[] {oracleHome, wcName, obase, user});
                  
                  // An empty node string is passed here, where the local and one-node paths below
                  // pass null.
                  dbHome.instantiateAndRelinkFiles(oracleHome, wcName, obase, "", user, 
                                                                                      false, imver, groups);
                  Trace.out("finished cloning on all nodes");
               }
               else
               {
                  // A local, unshared home is instantiated with the full overload. Other storage
                  // uses the overload without the boolean, which relinks on one node only.
                  if (stType == StorageType.LOCAL && !isShared)
                  {
                     //for synchronous
                     Trace.out("relinking on local node");
                     Trace.out("START : Cloning on local node.....");
                     Trace.out("oracleHome: " + oracleHome + ", wcName: " + wcName + ", obase: " + obase + ", user: " + user);
                     dbHome.instantiateAndRelinkFiles (oracleHome, wcName, obase,null, user, false, imver, groups);
                     Trace.out("END: Cloning on local node.....");
                  }
                  else
                  {
                     Trace.out("relinking only on one node");
                     Trace.out("oracleHome: " + oracleHome + ", wcName: " + wcName + ", obase: " + obase + ", user: " + user);
                     dbHome.instantiateAndRelinkFiles(oracleHome, wcName, obase,null,user,imver, groups);
                  }
               }
               
               if (m_containerType == GHOperationCommonImpl.ContainerType.GHC) {
                  Trace.out("Update committed flags for oraclebase");
                  // UPDATE_WC_COMMIT is TRUE only for the duration of the server update. If the
                  // update throws, it is left TRUE.
                  setParameter(InternalParameter.IS_OBASE_COMMITTED.toString(), "TRUE");                 
                  setParameter(InternalParameter.UPDATE_WC_COMMIT.toString(), "TRUE");
                  Trace.out("Updating wc");
                  try
                  {
                     String retVal                    = invokeRHPS(ServerProxy.ServerMethod.UPDATE_WC_INFO);
                     GridHomeActionResult result      = new GridHomeActionResult(retVal);   
                     if (!result.isSuccess()){
                        throw new OperationException(result.getAllOutputs());
                     }
                  }
                  catch (GridHomeActionException e)
                  {
                     Trace.out("GridHomeActionException " + e.getMessage());
                     throw new OperationException(e);
                  }
                  setParameter(InternalParameter.UPDATE_WC_COMMIT.toString(), "FALSE");
               } 
               else {
                  try {
                     WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
                     // The repository copy is fetched again so the committed flag is written to
                     // the current record.
                     WorkingCopy wc = wcfact.fetchWorkingCopy(getArgValue(GridHomeOption.WORKINGCOPY.toString()));
                     wc.setOracleBaseCommitted(true);
                     wcfact.updateWorkingCopy(wc);
                  }
                  catch(WorkingCopyException wce)
                  {
                     Trace.out("WorkingCopyException " + wce.getMessage());
                     throw new OperationException(wce);
                  }
                  catch(RepositoryException re)
                  {
                     Trace.out("RepositoryException " + re.getMessage());
                     throw new OperationException(re);
                  }
                  catch(EntityNotExistsException enee)
                  {
                     Trace.out("EntityNotExistsException " + enee.getMessage());
                     throw new OperationException(enee);
                  }
                  catch(ACEException ae)
                  {
                     Trace.out("ACEException " + ae.getMessage());
                     throw new OperationException(ae);
                  }
               }
               writeCkptSuc(ckptname);
            }
            //for synchronous case, first copy the binaries to remote node and then run root script
            if (!isClusterCopy && (isStandalone && dbTypeEnum != DatabaseType.SIDB && is11204Cluster && nodeNum > 1 ||
                (!isStandalone && !m_isSingleNodeProv && stType == StorageType.LOCAL && !isShared)))
            {
               try
               {
                  Trace.out("START: Remote copy .....");
                  if (isStandalone && is11204Cluster)
                     internalCopyHelperStandalone(oracleHome, ruinfo, user);
                  else
                     doRemoteCopy(oracleHome); 
                  Trace.out("END: Remote copy .....");
               } 
               catch(InvalidActionArgumentException e)
               {
                  throw new OperationException(e);
               }
            }            

            Trace.out("Before executing root script");
            ckptname = GHOperationType.WC_ADD.GH_WC_ROOTSCRIPT.toString();
            ckptState = writeCkptStart(ckptname);
            if (ckptState.equals("FALSE")) {
                Trace.out("START: Executing root script...");
                if (isStandalone || m_isSNPTo12102RHPC)  {
                    Trace.out("Executing rootscripts for standalone provisioning");
                      // A single-instance database runs the root script only on the first node.
                      // Other types run it on every node in the list.
                      if (dbTypeEnum != DatabaseType.SIDB) {
                          dbHome.setNodelist(m_nodeListStr);
                          dbHome.executeRootScript(oracleHome, m_nodeList, ruinfo, obase, invLoc);
                      }else {
                          dbHome.setNodelist(m_nodeList[0]);
                          dbHome.executeRootScript(oracleHome, new String[] {m_nodeList[0]}, ruinfo, obase, invLoc);
                      }
                }else if (m_isSingleNodeProv) {
                    Trace.out("Executing rootscripts for single node provisioning");
                    dbHome.executeRootScript (oracleHome, new String[] {m_nodeList[0]},
                            null, null, null);
                 }else {
                    dbHome.executeRootScript (oracleHome);
                 }
                 writeCkptSuc(ckptname);
                 Trace.out("END: Execting root script...");
             }
             
             ghopIntrupt = checkAndInterrupt(ghuid);
             if(ghopIntrupt != null)
             {  
                Trace.out("Interrrupted...");
                throw new OperationException(ghopIntrupt);
             }               
             // Detach runs only for pre-12c images outside cluster copy and single-node
             // provisioning.
             if (!isClusterCopy && Version.isPre12c(imver) && !m_isSingleNodeProv) {
                ckptname = GHOperationType.WC_ADD.GH_WC_DETACHHOME.toString();
                ckptState = writeCkptStart(ckptname);
                if (ckptState.equals("FALSE"))
                {
                   dbHome.setStandAlone(isStandalone);
                   dbHome.detachHome(oracleHome, wcName, user, true, false);
                   detachHomeDoneAtCurrentRun = true;
                   writeCkptSuc(ckptname);
                }
             }
             ghopIntrupt = checkAndInterrupt(ghuid);
             if(ghopIntrupt != null)
             {  
                Trace.out("Interrrupted...");
                throw new OperationException(ghopIntrupt);
             }               
             // Attach covers regular cluster provisioning. For standalone it also needs a pre-12.2
             // image, a non-SIDB type, an 11204 cluster and more than one node.
             if (!isClusterCopy && ((!isStandalone && !m_isSingleNodeProv) || (isStandalone && Version.isPre122(imver) && dbTypeEnum != DatabaseType.SIDB && is11204Cluster && nodeNum > 1)))
             {
                ckptname = GHOperationType.WC_ADD.GH_WC_ATTACHHOME.toString();
                ckptState = writeCkptStart(ckptname);
                if (ckptState.equals("FALSE"))
                {
                   // On a pre-12c rerun where the detach checkpoint was skipped, an earlier run
                   // may have attached some nodes, so they are detached first. Failure here is
                   // only traced, because nothing may be attached yet. detachHomeDoneAtCurrentRun
                   // prevents a second detach in the same run.
                   if (Version.isPre12c(imver) && isWCRerun != null && !detachHomeDoneAtCurrentRun) {
                      try {
                         Trace.out("Detaching homes because some nodes were attached on the first run");
                         dbHome.detachHome(oracleHome, wcName, user, true, true);
                      }
                      catch (SoftwareHomeException she) {
                         Trace.out("Ignoring this SoftwareHomeException: " + she);
                      }
                   }
                   // Non-LOCAL storage attaches the default way; LOCAL storage attaches according
                   // to whether the home is shared.
                   if (stType != StorageType.LOCAL)
                   {
                      Trace.out("Attaching home the default way");
                      dbHome.attachHome(oracleHome, wcName, user);
                   }
                   else
                   {
                      Trace.out("Attaching home based on sharedness : " + isShared);
                      dbHome.attachHome(oracleHome, wcName, user, isShared);
                   }
                   writeCkptSuc(ckptname);
                }
             }
             //mark the workingcopy home as complete
             setWCComplete();
             
             // Image info is fetched lazily and kept in m_imgInfo. The user-action handler is set
             // up only when either piece is missing.
             if (m_imageTypeInfo == null || m_imgInfo == null) {
                 try {
                     if (m_imgInfo == null) {
                         //instantiate image operation class with same as the current one
                         ImageOperationImpl imgOp = 
                             new ImageOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
                         m_imgInfo = imgOp.fetchImageInfo(getArgValue(GridHomeOption.IMAGE.toString())); 
                     }
                     String imageTypeName = m_imgInfo.getImageType();
                     setImageTypeForUserAction(imageTypeName);
                     createUserActionHandler();
                 } catch (EntityNotExistsException e) {
                     Trace.out("EntityNotExistsException: " + e.getMessage());
                     throw new OperationException(e);
                 }
             }
             
             //call UserAction
             if (!(m_imgInfo.getAllUserActionList(UserActionOperationType.ADD_WORKINGCOPY).isEmpty()) && m_uaOp != null) {
                 m_uaOp.execute(m_imageTypeInfo, UserActionOperationType.ADD_WORKINGCOPY, false);
                 m_uaOp.cleanup();
                 m_uaOp = null;
             }
             
             writeMessage(m_msgBndl.getMessage("_031", false));
             ghopIntrupt = checkAndInterrupt(ghuid);
             if(ghopIntrupt != null)
             {  
                Trace.out("Interrrupted...");
                throw new OperationException(ghopIntrupt);
             }               
         }
      
         Trace.out("Before Calling Provision HOme " + wcName);
         if (!isStandalone && !m_isSNPTo12102RHPC){
           if (m_isSingleNodeProv) {
            Trace.out("wcSite: " + wcSite);
            dbHome.setSiteName(wcSite);
            dbHome.setIsSingleNodeProv(true);
            dbHome.setNodelist(m_nodeListStr);
          }
         }else {
           dbHome.setRemoteUserInfo (ruinfo);
           dbHome.set11204TC (is11204Cluster);
           // On an 11204 cluster, DBCA is given the command-line node list instead of the NODE
           // argument.
           if (is11204Cluster == false) dbHome.setNodelist(m_nodeListStr);
           else {
              String dbca_nodes = getParamValue(InternalParameter.CMD_LINE_NODES.toString());
              dbHome.setDbcaNodes(dbca_nodes);
           }
         }
         //First create the dbfile directory if the user created any
         String dbFileSetDefault = getParamValue(InternalParameter.DEFAULTDBFILESET.toString());
         // Only the exact string "TRUE" requests creation of the default database file directory.
         if ("TRUE".equals(dbFileSetDefault))
         {
            String dbFileDir  = getArgValue(GridHomeOption.DBFILE.toString());
            Trace.out("Creating default dbFile directory " + dbFileDir + " with user: " + wcUser);
            if (dbFileDir != null)
            {
               dbHome.createDir(wcUser, dbFileDir,m_nodeList);
               Trace.out("After default dbFile is created.");
            }
            else//should not come here
            {
               Trace.out ("Should never come here");
            }
         }
         // A database is created only when DBNAME is given and the copy was named through
         // WORKINGCOPY rather than NEWWORKINGCOPY.
         if (dbname != null && pwcName == null)
         {
            dbHome.setCardinality(getArgValue(GridHomeOption.CARDINALITY.toString()));
            dbHome.setNodelist(getArgValue(GridHomeOption.NODE.toString()));
            dbHome.setsrvpool(getArgValue(GridHomeOption.SERVERPOOL.toString()));
            dbHome.setnewpool(getArgValue(GridHomeOption.NEWPOOL.toString()));
            dbHome.setpqpool(getArgValue(GridHomeOption.PQPOOL.toString()));
            dbHome.setnewpqpool(getArgValue(GridHomeOption.NEWPQPOOL.toString()));
            dbHome.setpqCardinality(getArgValue(GridHomeOption.PQCARDINALITY.toString()));
            if (m_isSNPTo12102RHPC || isStandalone) 
              dbHome.setStandAlone (true);  
            dbHome.setdbpath(getArgValue(GridHomeOption.DBFILE.toString()));
            if (getArgValue(GridHomeOption.CONTAINERDB.toString()) != null || getArgValue(GridHomeOption.PDB_PREFIX.toString()) != null) {
               dbHome.setcontainerdb(true);
            }
            dbHome.setpdbprefix(getArgValue(GridHomeOption.PDB_PREFIX.toString()));
            // PDB_PREFIX alone implies one PDB. PDB_COUNT must be a decimal integer or parseInt
            // throws.
            if (getArgValue(GridHomeOption.PDB_PREFIX.toString()) != null && getArgValue(GridHomeOption.PDB_COUNT.toString()) == null)
            {
               dbHome.setnumpdb(1);
            }
            else if (getArgValue(GridHomeOption.PDB_COUNT.toString()) != null) {
               dbHome.setnumpdb(Integer.parseInt(getArgValue(GridHomeOption.PDB_COUNT.toString())));
            }
            
            try {
                ghopIntrupt = checkAndInterrupt(ghuid);
                if(ghopIntrupt != null)
                {  
                   Trace.out("Interrrupted...");
                   throw new OperationException(ghopIntrupt);
                }            
                String tmplImgPath = null;
                String snapName = null;
                //set the db template
                if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
                {
                   // A template of the form "image:relative/path" is served from the image's
                   // export on the server. Everything after the first colon is resolved under the
                   // mount point. Any other value is passed through as a literal path.
                   if (dbtmplopt != null && dbtmplopt.contains(":")) 
                   {
                      NFSFactory nfsFact         = NFSFactory.getInstance();
                      Trace.out("Trying to fetch NFS resource with name ..." + dbname);
                      String retVal              = invokeRHPS(ServerProxy.ServerMethod.EXPORT_TMPL_PATH);
                      GridHomeActionResult result = new GridHomeActionResult(retVal);
                      if (!result.isSuccess())
                      {
                         Trace.out("export of template image on GHS failed");
                         String[] output = result.getOutput();
                         StringBuilder sb = null;
                         for (String out : output) {
                            if (sb == null) {
                               sb = new StringBuilder(out);
                            } else  {
                               sb.append (LSEP + out);
                            }
                         }
                        throw new OperationException(sb.toString());
                      }
                      Map<String, String> retArgs = result.getReturnValues();
                      havipName = retArgs.get("havipname");
                      dbtmplPath = retArgs.get("tmplPath");
                      Trace.out("havip value = " + havipName);
                      Trace.out("db template value = " + dbtmplPath);
                      ghopIntrupt = checkAndInterrupt(ghuid);
                      if(ghopIntrupt != null)
                      {  
                         Trace.out("Interrrupted...");
                         throw new OperationException(ghopIntrupt);
                      } 
                      NFS nfs;
                      try
                      {
                        // An NFS resource already named after the database is reused. If none
                        // exists, a new one is added through the superuser helper, mounted at a
                        // fresh /tmp path.
                        nfs = nfsFact.getNFSbyName(dbname);
                        tmplmntPath  = nfs.getMountPointPath();
                        Trace.out("NFS resource already exists at" + tmplmntPath);
                      }
                      catch (NotExistsException e)
                      {
                         // The mount name is dbname plus a random integer from 0 to 999998. For
                         // example, "orcl" and 4711 give the mount point "/tmp/orcl4711".
                         String mntName = dbname +
                            (int) (Math.random() * 999999);
                         tmplmntPath = "/tmp/" + mntName;
                         //add NFS
                         String cmd = "addnfs";
                         // The user falls back to the invoking user name, and the working copy
                         // owner falls back to that user.
                         user = user == null ? getParamValue(InternalParameter.USERNAME.toString()) : user;
                         wcUser = wcUser == null ? user : wcUser;
                         String[] mntargs       = new String[]
                                                      {
                            cmd, tmplmntPath, mntName,
                            havipName, dbtmplPath,
                            "-fsoptions", "''",
                            wcUser
                                                      };
                         Trace.out("Command is ..." + cmd);
                         Trace.out("mount arguments are ..." + Arrays.toString(mntargs));
                         SuperUserCmd sCmd     = new SuperUserCmd();
                         sCmd.submit("GH_SRVMHELPER", mntargs);
                         nfs     = nfsFact.getNFS(tmplmntPath);
                      }
                      ghopIntrupt = checkAndInterrupt(ghuid);
                      if(ghopIntrupt != null)
                      {  
                         Trace.out("Interrrupted...");
                         throw new OperationException(ghopIntrupt);
                      }               
                      Trace.out("Setting Gridhome created resource flag to true");
                      // The flag is set whether the NFS resource was just created or already
                      // existed.
                      nfs.setGHCreated(true);   
                      String[] tmpArray = dbtmplopt.split(":");
                      // For example, "img1:dbs/t.dbc" with mount "/tmp/orcl4711" gives
                      // "/tmp/orcl4711/dbs/t.dbc".
                      String tmplpath   = tmplmntPath + "/" + tmpArray[1];
                      Trace.out("db template is set to " + tmplpath);
                      dbHome.settemplatepath(tmplpath);

                      try
                      {
                         nfs.start();
                      }
                      catch (AlreadyRunningException e)
                      {
                         Trace.out("Already Running Exception ..." + e.getMessage());
                      }
                      ghopIntrupt = checkAndInterrupt(ghuid);
                      if(ghopIntrupt != null)
                      {  
                         Trace.out("Interrrupted...");
                         throw new OperationException(ghopIntrupt);
                      }
 
                      Trace.out("Changing the db template owner to the workingcopy owner");
                      // The template is handed to the working copy owner, the same user passed to
                      // createDatabase.
                      dbHome.changeOwner(tmplpath, wcUser);
                      Trace.out("Db template ownership changed.");
                      
                  }
                  else
                  {
                     Trace.out("db template is set to specified path");
                     dbHome.settemplatepath(getArgValue(GridHomeOption.DBTEMPLATE.toString()));                  
                  }
              }
              else
              {
                 if (dbtmplopt != null && dbtmplopt.contains(":")) {
                    ifact = ImageFactory.getInstance(m_repository);
                    String[] tmpArray = dbtmplopt.split(":");
                    Image tmpImage = ifact.fetchImage(tmpArray[0]);
                    tmplImgPath = tmpImage.getHomePath();
                    Trace.out("Image Home path: " + tmplImgPath);
                    String tmplpath = null;
                    if (isStandalone || m_isSNPTo12102RHPC) {
                            //call image export here
                            String nodesStr = getArgValue(GridHomeOption.NODE.toString());
                            String [] nodesArr = nodesStr.split(",");
                            // The snapshot name is the image name and the database name joined by
                            // "_". It is created and exported from the first node in the NODE
                            // list.
                            snapName = imgName + "_" + dbname;
                            Trace.out("Creating temporary snapshot and exporting it");
                            String retVal = createSnapandExport(tmpArray[0], snapName, false, nodesArr[0]);
                            GridHomeActionResult result = null;
                            try {
                               result = new GridHomeActionResult(retVal);
                            }catch(GridHomeActionException e) {
                               Trace.out("GridHomeActionException: " + e.getMessage());
                               throw new OperationException(e);
                            }
                            if (!result.isSuccess()) {
                                Trace.out("export of template image on GHS failed");
                                String[] output = result.getOutput();
                                StringBuilder sb = null;
                                for (String out : output) {
                                   if (sb == null) {
                                      sb = new StringBuilder(out);
                                   } else  {
                                      sb.append (LSEP + out);
                                   }
                                }
                               throw new OperationException(sb.toString());
                            }
                            Map<String, String> retArgs = result.getReturnValues();
                            havipName = retArgs.get("havipname");
                            String expPath = retArgs.get("tmplPath");
                            // mount the export on the nodes under /tmp/<mntName>
                            String mntName = dbname + (int) (Math.random() * 999999);
                            tmplmntPath = "/tmp/" + mntName;
                            try {
                               DirectoryImpl di = new DirectoryImpl ();
                               // create the mount point
                               di.createDirOnNodes(nodesArr, tmplmntPath, wcUser, ruinfo, 777);
                               //mount the havip at mount point
                               GHStorageFactory ghsfact = GHStorageFactory.getInstance();
                               ghsfact.mountFileSystem(havipName, expPath, tmplmntPath, MountType.RW, nodesArr, ruinfo);
                               Trace.out("Mounted: " + expPath + " at " + tmplmntPath);
                               tmplpath   = tmplmntPath + "/" + tmpArray[1];
                            }catch (GHStorageException e) {
                               throw new OperationException (e);
                            }
                      } 
                    else {
                      tmplpath   = tmplImgPath + "/" + tmpArray[1];
                    }
                    Trace.out("db template is set to " + tmplpath);
                    dbHome.settemplatepath(tmplpath);
                  } else {
                     Trace.out("db template is set to specified path");
                     dbHome.settemplatepath(getArgValue(GridHomeOption.DBTEMPLATE.toString()));
                  }
               }
               dbHome.setDatabaseType (getArgValue (GridHomeOption.DBTYPE.toString()));
               Trace.out("Create database " + dbname);
               // The database step is recorded as started, with its properties, before
               // createDatabase runs. proplist.toString() gives e.g. "[orcl]" for dbname "orcl".
               setParameter(InternalParameter.CHKPT_STATE.toString(), ckptStrt);
               List<String> proplist = new ArrayList<String>();
               proplist.add(dbname);
               setParameter(InternalParameter.CHKPT_PROPS.toString(), proplist.toString());
               Trace.out("Workingcopy user name........." + wcUser);
               
               // execute userAction for ADD_DATABASE, pre-hook
               if (m_wcInfo == null) {
                   m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));
               }
               setImageTypeForUserAction(m_wcInfo.getImageType());
               // The pre-hook runs only when no database user-action handler exists yet. The
               // post-hook below reuses that handler, or creates one, and nulls it after cleanup
               // so the next call starts fresh.
               if(!(m_wcInfo.getAllUserActionList(UserActionOperationType.ADD_DATABASE, true).isEmpty()) && m_uaOpForDatabase == null)  {
                   Trace.out("Executing pre-hook for ADD_DATABASE");
                   //instantiate user action operation class with the current parameters and arguments
                   m_uaOpForDatabase = 
                       new UserActionOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
                   m_uaOpForDatabase.copyUserActionFiles(m_wcInfo, UserActionOperationType.ADD_DATABASE, Boolean.TRUE);
                   m_uaOpForDatabase.execute(m_wcInfo, UserActionOperationType.ADD_DATABASE, true);
                   m_uaOpForDatabase.cleanup();
               }
               //create the database
               String dbcaNode = dbHome.createDatabase(oracleHome,dbname,wcUser,imver);
               
               // execute userAction for ADD_DATABASE, post-hook
               if(!(m_wcInfo.getAllUserActionList(UserActionOperationType.ADD_DATABASE, false).isEmpty()) )
               {
                   if (m_uaOpForDatabase == null) {
                      m_uaOpForDatabase =
                        new UserActionOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
                   }
                   // Always true after the assignment above.
                   if (m_uaOpForDatabase != null)
                   {
                      Trace.out("Executing post-hook for ADD_DATABASE");
                      m_uaOpForDatabase.setNodeList(getArgValue(GridHomeOption.NODE.toString()));
                      m_uaOpForDatabase.setDBCANode(dbcaNode);
                      m_uaOpForDatabase.copyUserActionFiles(m_wcInfo, UserActionOperationType.ADD_DATABASE, Boolean.FALSE);
                      m_uaOpForDatabase.execute(m_wcInfo, UserActionOperationType.ADD_DATABASE, false);
                      m_uaOpForDatabase.cleanup(); 
                      m_uaOpForDatabase = null;
                   }
               }
               // tmplmntPath is set only when a template was mounted. Non-standalone runs remove
               // the NFS resource and the server-side export. Standalone runs unmount, remove the
               // directory on each node and delete the temporary snapshot and its export.
               if (tmplmntPath != null) {
                 Trace.out("unmounting dbtemplate path");
                 if (!isStandalone && !m_isSNPTo12102RHPC){ 
                     try {
                       removeNFS(tmplmntPath);
                     }
                     catch(NotExistsException nee) {
                       Trace.out("NotExistsException " + nee.getMessage());
                     }
                     ghopIntrupt = checkAndInterrupt(ghuid);
                     if(ghopIntrupt != null)
                     {
                        Trace.out("Interrrupted...");
                        throw new OperationException(ghopIntrupt);
                     }   
                     Trace.out("stop and remove the tmpl export path on GHS");
                     String retVal = invokeRHPS(ServerProxy.ServerMethod.DELETE_WORKINGCOPY);
                     ghopIntrupt = checkAndInterrupt(ghuid);
                     if(ghopIntrupt != null)
                     {
                        Trace.out("Interrrupted...");
                        throw new OperationException(ghopIntrupt);
                     }   
                     GridHomeActionResult result = new GridHomeActionResult(retVal);
                     // The export is reported removed only when the server call succeeds;
                     // otherwise the operation fails.
                     if (result.isSuccess())
                     {
                        Trace.out("done: stop and remove the tmpl export path on GHS");
                     }
                     else
                     {
                        String errmsg = m_msgBndl.getMessage("1219", true);
                        throw new OperationException(errmsg);
                     }
                 }
                  else {
                    try {
                     String nodesStr = getArgValue(GridHomeOption.NODE.toString());
                     String[] nodesArr = nodesStr.split(",");
                     GHStorageFactory ghsfact = GHStorageFactory.getInstance();
                     ghsfact.unmountFileSystem(tmplmntPath, nodesArr, ruinfo);
                     DirectoryImpl di = new DirectoryImpl();
                     di.removeDirOnNodes(nodesArr, tmplmntPath, ruinfo, wcUser, true);
                        
                     //delete the temporary snapshot created for exporting acfs
                     AsmClusterFileSystem acfs = null;
                     try {
                        acfs = findACFS(tmplImgPath);
                     }catch (NotExistsException e) {
                        //acfs is null
                     }
                     if (acfs != null) {
                        Trace.out("acfs resource = " + acfs.getName());
                        deleteSnapandExport(dbtmplopt.split(":")[0], snapName);
                        Trace.out("successfully deleted the snapshot");
                     }
                    }
                    catch(GHStorageException e) {
                      throw new OperationException(e);
                    }
                  }
                }
              } 
              catch(GHCommonException e)
              {
                  Trace.out("GHCommonException: " + e.getMessage());
                  throw new OperationException(e);
              } 
              catch(CompositeOperationException e)
              {
                  Trace.out("CompositeOperationException: " + e.getMessage());
                  throw new OperationException(e);
              } 
              catch(ClusterException e)
              {
                  Trace.out("ClusterException: " + e.getMessage());
                  throw new OperationException(e);
              }
              catch(ClusterUtilException e)
              {
                  Trace.out("ClusterUtilException: " + e.getMessage());
                  throw new OperationException(e);
              } 
              catch(InvalidArgsException e)
              {
                  Trace.out("InvalidArgsOperationException: " + e.getMessage());
                  throw new OperationException(e);
              }
              catch(ExecException e)
              {
                  Trace.out("ExecException: " + e.getMessage());
                  throw new OperationException(e);
              } catch(NotExistsException ase) {
                   throw new OperationException(ase);
              }
              catch(SoftwareModuleException ase)
              {
                   throw new OperationException(ase);
              }
              catch(AlreadyRunningException ase)
              {
                   throw new OperationException(ase);
              }
              catch (UtilException ase)
              {
                   throw new OperationException(ase);
              } catch (ImageException ie) {
                   throw new OperationException (ie);
              } catch (RepositoryException ie) {
                   throw new OperationException (ie);
              } catch (EntityNotExistsException ie) {
                   throw new OperationException (ie);
              }
          }
      }
      else if(baseType == BaseImageType.ORACLEGISOFTWARE)
      {
         String oracleBase = getArgValue(GridHomeOption.ORACLEBASE.toString());
         String path = oracleHome;
         String local = getArgValue(GridHomeOption.LOCAL.toString());
         String nodeName = getArgValue(GridHomeOption.NODE.toString());
         Trace.out("In GI SW prov RHPC");
         Trace.out("oracle base is " + oracleBase);
         Trace.out("Image version is " + imver);
         Trace.out("Oracle GI sw path is " + path);
         String remNodes[] = null;
         try
         {
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {  
               Trace.out("Interrrupted...");
               throw new OperationException(ghopIntrupt);
            }
            ckptname   = GHOperationType.WC_GI_ADD.GH_GI_CLONE.toString();
            ckptState = writeCkptStart(ckptname);
            if (ckptState.equals("FALSE")) 
            {
               String localNode = getParamValue(InternalParameter.CLIENT_NODE.toString());
               SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
               OracleGIHome gihome = (OracleGIHome) swfact.getSoftwareHome(baseType, m_plsnr); 
               String targetNode = getArgValue (GridHomeOption.TARGETNODE.toString());
               if (clientName != null)
               {
                  gihome.setRemClusterOrNode (clientName, true);  
               }
               else
               { 
                  gihome.setRemClusterOrNode (targetNode, false); 
               }
               if (m_containerType == GHOperationCommonImpl.ContainerType.GHS)
               {
                  if (null != local)
                  {
                     remNodes = new String[1];
                     remNodes[0] = localNode; 
                  }
               }
               else if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
               {
                  Trace.out("Performing setup for clone on GHC");
                  if (null != nodeName)
                  {
                     remNodes = new String[1];
                     remNodes[0] = nodeName;
                  }
               } 
               // remNodes stays null unless GHS is given LOCAL or GHC is given NODE; only those
               // cases name a single node.
               gihome.instantiateAndRelinkFiles(path, wcName, oracleBase, null, user, false, imver, remNodes, null, null, groups);
               // The clone checkpoint is marked successful before root.sh runs, and root.sh is
               // inside the same checkpoint block. A rerun after a root.sh failure therefore skips
               // both the clone and the root script.
               writeCkptSuc(ckptname);
               
               //call root script
               try {
                  // For example, path "/u01/app/gi" gives "/u01/app/gi/root.sh".
                  String scriptLoc = path + File.separator + "root.sh";
                  Trace.out("Executing root script");
                  if (null != local) {
                     // With LOCAL, root.sh runs on the CLIENT_NODE value split on commas;
                     // otherwise on m_nodeList, which is null when NODE was not given.
                     String[] rootNodeList = localNode.split(",");
                     gihome.executeRootScript(path, scriptLoc, rootNodeList, null);
                  }
                  else
                  {
                     gihome.executeRootScript(path, scriptLoc, m_nodeList, null);
                  }
              }catch(SoftwareHomeException e) {
                 Trace.out("SoftwareHomeException: " + e.getMessage());
                 throw new OperationException(e);
              }
           }
         }catch(SoftwareHomeException e)
         {
            Trace.out("SoftwareHomeException: " + e.getMessage());
            throw new OperationException(e);
         } catch(SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: " + e.getMessage());
            throw new OperationException(e);
         }
      } 
      else 
      {
         // for any other image type, copy the binaries to the remote nodes
         if (stType == StorageType.LOCAL && !isShared)
         {
            //for synchronous
            try
            {
               Trace.out("START: Remote copy .....");
               doRemoteCopy(oracleHome);
               Trace.out("END: Remote copy .....");
            } 
            catch(InvalidActionArgumentException e)
            {
               throw new OperationException(e);
            }
         }
         //mark the workingcopy home as complete
         setWCComplete();
         
         if (m_imageTypeInfo == null || m_imgInfo == null) {
             try {
                 if (m_imgInfo == null) {
                     //instantiate image operation class with same as the current one
                     ImageOperationImpl imgOp = 
                         new ImageOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString());
                     m_imgInfo = imgOp.fetchImageInfo(getArgValue(GridHomeOption.IMAGE.toString())); 
                 }
                 String imageTypeName = m_imgInfo.getImageType();
                 setImageTypeForUserAction(imageTypeName);
                 createUserActionHandler();
             } catch (EntityNotExistsException e) {
                 Trace.out("EntityNotExistsException: " + e.getMessage());
                 throw new OperationException(e);
             }
         }
         
         //call UserAction
         if (!(m_imgInfo.getAllUserActionList(UserActionOperationType.ADD_WORKINGCOPY).isEmpty()) && m_uaOp != null) {
             m_uaOp.execute(m_imageTypeInfo, UserActionOperationType.ADD_WORKINGCOPY, false);
             m_uaOp.cleanup();
             m_uaOp = null;
         }
                
         writeMessage(m_msgBndl.getMessage("_031", false));
      }
   } 
 
  // Set WC complete
  //
  protected void setWCComplete() throws OperationException 
  {
    Trace.out("Setting WC to complete status");
   
    try 
    {
      // On a GHC container, the server marks the working copy complete. Elsewhere the repository
      // record is updated directly.
      if (m_containerType == GHOperationCommonImpl.ContainerType.GHC )
      {
        invokeRHPS(ServerProxy.ServerMethod.SET_WC_COMPLETE);
      }
      else
      {
        WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
        WorkingCopy wc = wcfact.fetchWorkingCopy(getArgValue(GridHomeOption.WORKINGCOPY.toString()));

        // The flag is persisted only by the following updateWorkingCopy call.
        wc.setComplete(true);
        wcfact.updateWorkingCopy(wc);
      }
    } catch(WorkingCopyException wce) {
       Trace.out("WorkingCopyException " + wce.getMessage());
       throw new OperationException(wce);
    } catch(RepositoryException re) {
       Trace.out("RepositoryException " + re.getMessage());
       throw new OperationException(re);
    } catch(EntityNotExistsException ene) {
      Trace.out("EntityNotExistsException " + ene.getMessage());
      throw new OperationException(ene);
    } catch(ACEException ace) {
      Trace.out("ACEException " + ace.getMessage());
      throw new OperationException(ace);
    } 
  }


  // Create ACFS snap shot and export file system.
  //
  String createSnapandExport(String imgName, String snapName, boolean isremoteGHC, String remoteNode)
         throws OperationException
  {
    try {
      ImageFactory ifact = ImageFactory.getInstance(m_repository);
      Image img = ifact.fetchImage(imgName);
      String homePath = img.getHomePath();
      String subnet = "";
      String client = getArgValue(GridHomeOption.CLIENT.toString());

      // For a remote GHC, the subnet comes from the client's site, or from the local cluster's
      // site when no client is given. Otherwise the caller's remoteNode is passed to the export in
      // place of a subnet.
      if (isremoteGHC == true) 
      {
        String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
        SiteFactory sfact = SiteFactory.getInstance(m_repository);
        if(null != client)
        {
          // Get the subnet from the client name.
          Site clientSite = sfact.fetchSite(client);
          subnet = clientSite.getSubnet();
        } 
        else 
        {
          // Client was not specified. Get the local site.

          Site site = sfact.fetchSite(clusterName);
          subnet = site.getSubnet();
          client = clusterName;
        }
      } 
      else
      {
        Trace.out("No subnet needed for GI prov");   
        subnet = remoteNode;
      }

      // find the ACFS file system where the image is stored.
      //
      AsmClusterFileSystem acfs = findACFS(homePath);
      Trace.out("ACFS file system for the image is found.");

      // create the snapshot of the image.
      //
      try {
         Trace.out("Creating snapshot " + snapName);
         writeMessage(m_msgBndl.getMessage("1325", false, new Object[] { snapName }));
         // createSnapShot returns the snapshot root, and the software home lives in its swhome
         // subdirectory.
         homePath = createSnapShot(acfs, snapName, getInternalName(imgName, true), 
                                   getImageSizeToBeCreated(img.getImageSize(), 
                                   img.getImageType().getBaseType()));
         Trace.out("Snapshot created.");
         homePath += File.separator + "swhome";
         Trace.out("Snapshot create, homepath is: " + homePath);
      } catch(MaxSnapReachedException e){
         Trace.out("MaxSnapReachedException: " + e.getMessage());
         String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
         String output = GridHomeActionResult.generateOutput("PrGo", "1290", true, new String[] { imgName });
         return (status+output);
      } catch (AlreadyExistsException e) {
         Trace.out("snapshot for db template image already created");
         homePath = acfs.getMountPoint()+File.separator+GHConstants.SNAPSHOT_PATH +
                    File.separator + snapName + File.separator + "swhome";
      }

      // The export name joins the internal image name and the snapshot name with '_'. For example,
      // internal name "IMG" and snapshot "c1db1" give "IMG_c1db1".
      String expName = getInternalName(imgName, true) + '_' + snapName;
      String haName = startExportFS(expName, homePath, subnet).getHostAddress();
      // The success value carries three key=value pairs: the HA VIP address, the template home
      // path and the snapshot name.
      return (GridHomeActionResult.genSuccessRetValue(new String[] {
                                           "havipname="+haName,
                                           "tmplPath="+homePath, 
                                           "snapName="+snapName }));
    } catch(ImageException e) {
      Trace.out("ImageException:  "+e.getMessage());
      throw(new OperationException(e));
    } catch(ImageTypeException e) {
      Trace.out("ImageTypeException:  "+e.getMessage());
      throw(new OperationException(e));
    } catch(NotExistsException e) {
      Trace.out("NotExistsException:  "+e.getMessage());
      throw(new OperationException(e));
    } catch(SoftwareModuleException e) {
      Trace.out("SoftwareModuleException:  "+e.getMessage());
      throw(new OperationException(e));
    } catch(RepositoryException e) { 
      Trace.out("RepositoryException:  "+e.getMessage());
      throw(new OperationException(e));
    } catch(SiteException e) {
      Trace.out("SiteException:  "+e.getMessage());
      throw(new OperationException(e));
    } catch(EntityNotExistsException e) {
      Trace.out("EntityNotExistsException:  "+e.getMessage());
      throw(new OperationException(e));
    } 
  }

  // Export template path for remote GHC
  //
  String exporttmplPath() throws OperationException  
  {
    // Image name is the first ':'-separated field of the dbtemplate option.
    String dbtmplpath = getArgValue(GridHomeOption.DBTEMPLATE.toString());
    // Without a ':' in the option, the whole value is taken as the image name.
    String[] tmpArray = dbtmplpath.split(":");
    String imgName = tmpArray[0];
    String client = getArgValue(GridHomeOption.CLIENT.toString());
    String dbname = getArgValue(GridHomeOption.DBNAME.toString());
    if (client == null) {
       client = getParamValue(InternalParameter.CLUSTERNAME.toString());
    }
    // Client and database name are concatenated with no separator. For example, "c1" and "db1"
    // give "c1db1", so the same client and database reuse the same snapshot name.
    String snapName = client + dbname;
    return (createSnapandExport(imgName, snapName, true, null));
  }


  // Verify user and target cluster on rerun
  //
  private void verifyUserOptionOnRerun(boolean isUserCommitted, String userOptionAtFirstRun) throws OperationException 
  {
     // The first-run value is expected as "user@target"; index 1 must exist. The target part
     // either names a cluster or client, or is "STANDALONE_<node>".
     String[] userOptionAtFirstRunVals = userOptionAtFirstRun.split("@");
  
     String userAtFirst  = userOptionAtFirstRunVals[0]; 
     Trace.out("userOptionAtFirstRunVals[1] = %s", userOptionAtFirstRunVals[1]);
     String userOpt = getArgValue(GridHomeOption.USER.toString());
     String userName = getParamValue(InternalParameter.USERNAME.toString());
     String userOptionAtRerun  = (userOpt == null)?userName:userOpt;
     String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
     String targetClusterAtFirst = null;
     String targetClusterAtReRun = null;
  
     m_ghcName = getArgValue(GridHomeOption.CLIENT.toString());
  
     String isSA11204ClusterStr = 
       getParamValue(InternalParameter.IS_STANDALONE_11204_CLUSTER.toString());
     boolean isSA11204Cluster = "TRUE".equals(isSA11204ClusterStr);
    targetClusterAtFirst = userOptionAtFirstRunVals[1];
    // A "STANDALONE_" prefix marks a single-instance working copy on a node outside any cluster.
    // The text after the first '_' is the node, compared with m_nodeListStr. For example,
    // "STANDALONE_node1" gives "node1".
    boolean isSIDBProv = targetClusterAtFirst.contains("STANDALONE_");
    if (isSIDBProv) {
       Trace.out("provisioning SIDB working copy on a node that doesn't belong to a cluster ...");
       targetClusterAtFirst =
                targetClusterAtFirst.split(String.valueOf('_'))[1];
      targetClusterAtReRun = m_nodeListStr;
    } 
     else
     {
      // The rerun target is chosen in this precedence: standalone node, then the
      // IS_STANDALONE_11204_CLUSTER cluster name, then the client, then the local cluster.
      if (isSA11204Cluster) {
         Trace.out("provisioning working copy on 11.2 cluster ...");
         targetClusterAtReRun = 
           getParamValue(InternalParameter.STANDALONE_11204_CLUSTERNAME.toString());
      }
      else {
         if (m_ghcName != null) {
           Trace.out("provisioning working copy on an RHPC ...");
           targetClusterAtReRun = m_ghcName;
      }
      else {
        Trace.out("provisioning working copy on same cluster ...");
        targetClusterAtReRun = clusterName;
      }
    }
    }
     Trace.out("User at first run was "+userAtFirst);
     Trace.out("User at rerun is "+userOptionAtRerun);
     Trace.out("Target cluster/node at first run was "+targetClusterAtFirst);
     Trace.out("Target cluster/node at rerun is "+targetClusterAtReRun);
  
     getArgValue(GridHomeOption.PATH.toString());

     Trace.out("isUserCommitted: "+isUserCommitted);
  
     // Changes are rejected only when the user was committed on the first run. The user is
     // compared case-sensitively and the target case-insensitively. A null rerun target skips the
     // target check.
     if (isUserCommitted) 
     {
        // comparison based on cluster
        // don't allow change in user option on rerun if committed on the first run
        //
        if (!userOptionAtRerun.equals(userAtFirst)) 
        {
           Trace.out("Exception - user input changed at rerun after it was committed on the first run.");
           throw(new OperationException(m_msgBndl.getMessage("1293", true, new Object[] { 
                  GridHomeOption.USER.toString(),  userAtFirst }) ));
        } 
        else if ((targetClusterAtReRun != null) && 
                 (!targetClusterAtReRun.equalsIgnoreCase(targetClusterAtFirst))) 
        {
           Trace.out("Exception - target cluster changed at rerun after it was committed on the first run.");
           throw(new OperationException(m_msgBndl.getMessage("1293", true, new Object[] { 
                  GridHomeOption.CLIENT.toString(),  targetClusterAtFirst }) ));
        }
     }
     // Also reached when nothing was committed, in which case any change is allowed.
     Trace.out("Same user - or it is OK to change user option at rerun.");
  }
 
  private void verifyRerunCommandOptions(WCInfo wcInfo) throws OperationException 
  {
     String stTypeStr = getArgValue(GridHomeOption.STORAGETYPE.toString());
     String path = getArgValue(GridHomeOption.PATH.toString());
     // A missing storage type means LOCAL. An unrecognised value depends on getEnumMember.
     StorageType stTypeAtRerun = (stTypeStr == null)?StorageType.LOCAL:StorageType.getEnumMember(stTypeStr);
  
     // With neither storage type nor path given, a GHC configured with a disk group implies
     // RHP_MANAGED. NotExistsException leaves LOCAL in place.
     if (stTypeStr == null && path == null) 
     {
       try {
         m_ghc.diskGroup();
         Trace.out("GHC is configured with disk group");
         stTypeAtRerun = StorageType.RHP_MANAGED;
      } catch(NotExistsException e) {
           Trace.out("GHC is not configured with disk group");
      } catch(GridHomeClientException e) {
         Trace.out("Grid Home Client Exception: "+e.getMessage());
           throw(new OperationException(e.getMessage()));
         }
     }
  
     String stTypeAtFirstStr = wcInfo.getCmdLineStorageType();
     boolean isStorageTypeCommitted = wcInfo.isStorageTypeCommitted();
     verifyRerunStorageTypeOption(isStorageTypeCommitted, stTypeAtFirstStr, stTypeAtRerun.toString());

     String userOptionAtFirstRun = wcInfo.getUserName();
     boolean isUserCommitted = wcInfo.isUserCommitted();
     verifyUserOptionOnRerun(isUserCommitted, userOptionAtFirstRun);
  
     String siteAtFirst = wcInfo.getCmdLineSite();
     String client = getArgValue(GridHomeOption.CLIENT.toString());
     String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
     // With no client option, the site is the local cluster name, matching how the first run
     // recorded it.
     String siteAtRerun = (client == null)?clusterName:client;
     boolean isSiteCommitted = wcInfo.isSiteCommitted();
      verifySiteOnRerun(isSiteCommitted, siteAtFirst, siteAtRerun);  
  
     // skip the path check when either run uses RHP managed storage
     StorageType stTypeAtFirst = StorageType.getEnumMember(stTypeAtFirstStr);
     // Paths are not compared when either run uses RHP managed storage.
     if( stTypeAtFirst != StorageType.RHP_MANAGED && stTypeAtRerun != StorageType.RHP_MANAGED )
     {
         if (path == null) 
         {
            // No path specified on command line; derive the default home path
            //
            boolean pathRequired = isPathRequired(false, stTypeAtRerun.toString()); 
            String oracleBase = getArgValue(GridHomeOption.ORACLEBASE.toString());
            String versionStr = getParamValue(InternalParameter.DBSW_VER.toString());
            String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());

            // A default path is derived only when a path is required and an Oracle base is given.
            // The version comes from DBSW_VER, or else from the image's info.
            if (pathRequired == true && oracleBase != null) 
            { 
               if (versionStr == null) 
               {
                  String imgName = getArgValue(GridHomeOption.IMAGE.toString());
                  ImageOperationImpl imgOp = new ImageOperationImpl(m_ghOpCommonImpl, m_msgBndl, 
                    parametersToString(), argumentsToString());
    
                  ImageInfo imgInfo = null;
                  try {
                     imgInfo= imgOp.fetchImageInfo(imgName);
                  }
                  catch(EntityNotExistsException e) {
                     Trace.out("EntityNotExistsException: " + e);
                     throw(new OperationException(e));
                  }
    
                  versionStr = imgInfo.getVersion();    
               }
               path = getDefaultHomePath(oracleBase, versionStr, wcName); 
            }
         }
  
         String pathAtFirst = wcInfo.getCmdLinePath();
         boolean isPathCommitted = wcInfo.isPathCommitted();
         // The path may still be null here. If it was committed, a null rerun path never equals
         // the first value, so the rerun is rejected.
         verifyPathOnRerun(isPathCommitted, pathAtFirst, path);
      }
  
     String imageOptionAtFirst = wcInfo.getCmdLineImage();
     String imageOptionAtRerun = getArgValue(GridHomeOption.IMAGE.toString());
     boolean isImageCommitted = wcInfo.isImageCommitted();
     verifyImageOptionOnRerunOfWC(isImageCommitted, imageOptionAtFirst, imageOptionAtRerun);
  
     String obaseAtFirst = wcInfo.getOracleBase();
     String obaseAtRerun = getArgValue(GridHomeOption.ORACLEBASE.toString());
     boolean isObaseCommitted = wcInfo.isOracleBaseCommitted();
     verifyObaseOnRerunOfWC(isObaseCommitted, obaseAtFirst, obaseAtRerun);
  }
 
  private void verifyRerunCommandOptions(WorkingCopy wc) throws OperationException 
  {
     try {
       String stTypeStr = getArgValue(GridHomeOption.STORAGETYPE.toString());
       String client = getArgValue(GridHomeOption.CLIENT.toString());
       String mtPath = getArgValue(GridHomeOption.PATH.toString());
       String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
       String siteAtRerun = (client == null)?clusterName:client;
       StorageType stTypeAtRerun = null;
       StorageType stTypeAtFirst = null;
       boolean isStorageTypeCommitted = false;
       ImageFactory ifact = null;
       ImageType imgType = null;
       ifact = ImageFactory.getInstance(m_repository);
       String imageName = wc.getImageName();
       Image img  = ifact.fetchImage(imageName);
       imgType = img.getImageType();
       // Storage type checks apply only to DB software images. For other types stTypeAtFirst and
       // stTypeAtRerun stay null.
       if (imgType.isType(BaseImageType.ORACLEDBSOFTWARE))
       {
         // standalone or single node provisioning defaults to LOCAL storage
         // unless a storage type is given
         //
         if (m_isStandalone == true  || m_isSingleNodeProv == true) {
           if (stTypeStr == null) {
             Trace.out("rerun st type is LOCAL");
             stTypeAtRerun = StorageType.LOCAL;
           }
           else {
              stTypeAtRerun = getStorageType(stTypeStr, siteAtRerun, mtPath);
               Trace.out("rerun st type is " + stTypeAtRerun.toString());
            }
         }
         else {
           stTypeAtRerun = getStorageType(stTypeStr, siteAtRerun, mtPath);
           Trace.out("rerun st type is " + stTypeAtRerun.toString());
         }
         // don't allow change in storagetype option on rerun if committed on the first run
         stTypeAtFirst = wc.getCmdLineStorageType();
         isStorageTypeCommitted = wc.isStorageTypeCommitted();
         verifyRerunStorageTypeOption(isStorageTypeCommitted, stTypeAtFirst.toString(), stTypeAtRerun.toString());
       } 
  
       // The owner's string form must follow the "user@target" layout that verifyUserOptionOnRerun
       // splits.
       String userOptionAtFirstRun = wc.getOwner().toString();
       boolean isUserCommitted = wc.isUserCommitted();
       verifyUserOptionOnRerun(isUserCommitted, userOptionAtFirstRun);
       String siteAtFirst = wc.getSiteName();
       boolean isSiteCommitted = wc.isSiteCommitted();
  
       String target = getArgValue(GridHomeOption.TARGET_CLUSTER_TYPE.toString());
       // A STANDALONE target cluster type replaces the client or cluster name as the rerun site.
       if (target != null && target.equals(TargetType.STANDALONE.toString()))
         siteAtRerun = "STANDALONE";
  
      // The site is compared only when the first run recorded one and a client is given on rerun.
      if (siteAtFirst != null && client != null) {
         Trace.out("verify Site on rerun");
         verifySiteOnRerun(isSiteCommitted, siteAtFirst, siteAtRerun);
      }
      // skip deriving the default path when either run uses RHP managed storage
      if (imgType.isType(BaseImageType.ORACLEDBSOFTWARE) && stTypeAtFirst != StorageType.RHP_MANAGED && stTypeAtRerun != StorageType.RHP_MANAGED )
      {
         if (mtPath == null) 
         {
           // No client means the target is the GHS itself, which affects whether a path is
           // required.
           boolean isTargetGhs = (client == null);
           boolean pathRequired = isPathRequired(isTargetGhs, stTypeAtRerun.toString()); 
           String oracleBase = getArgValue(GridHomeOption.ORACLEBASE.toString());
           String versionStr = getParamValue(InternalParameter.DBSW_VER.toString());
           String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
    
          if (pathRequired == true && oracleBase != null) 
          { 
              if (versionStr == null) 
              {
                 String imgName = getArgValue(GridHomeOption.IMAGE.toString());
                 ifact = ImageFactory.getInstance(m_repository);
                 img  = ifact.fetchImage(imgName);
                 // A null DB software version leaves versionStr null for getDefaultHomePath.
                 Version ver = img.getdbswVersion();
                 if( ver != null )
                   versionStr = ver.toString4();
              }
              mtPath = getDefaultHomePath(oracleBase, versionStr, wcName); 
          }
         }
      }

      // Unlike the WCInfo variant, the path is compared only when one was given or derived.
      if( mtPath != null )
      {      
        String pathAtFirst = wc.getCmdLinePath();
        boolean isPathCommitted = wc.isPathCommitted();
        verifyPathOnRerun(isPathCommitted, pathAtFirst, mtPath);
      } 
     
      String imageOptionAtFirst = wc.getCmdLineImage();
      String imageOptionAtRerun = getArgValue(GridHomeOption.IMAGE.toString());
      boolean isImageCommitted = wc.isImageCommitted();
      verifyImageOptionOnRerunOfWC(isImageCommitted, imageOptionAtFirst, imageOptionAtRerun);
      String obaseAtFirst = wc.getOBase();
      String obaseAtRerun = getArgValue(GridHomeOption.ORACLEBASE.toString());
      boolean isObaseCommitted = wc.isOracleBaseCommitted();
      verifyObaseOnRerunOfWC(isObaseCommitted, obaseAtFirst, obaseAtRerun);
     } catch(WorkingCopyException e) {
         Trace.out("WorkingCopy Exception: " + e.getMessage());
         throw new OperationException(e.getMessage());
     } catch(ImageException e) {
        Trace.out("Image Exception: " + e.getMessage());
        throw new OperationException(e.getMessage());
     } catch(ImageTypeException e) {
       Trace.out("ImageTypeException: " + e.getMessage());
        throw new OperationException(e.getMessage());
     } catch(RepositoryException e) {
        Trace.out("Repository Exception: " + e.getMessage());
        throw new OperationException(e.getMessage());
     } catch(EntityNotExistsException e) {
        Trace.out("EntityNotExistsException: " + e.getMessage());
        throw new OperationException(e.getMessage());
     }
  }
 
  private void verifyRerunStorageTypeOption(boolean isStorageTypeCommitted, String stTypeAtFirst, String stTypeAtRerun) 
         throws OperationException
  {
    Trace.out("isStorageTypeCommitted: "+isStorageTypeCommitted+", stTypeAtFirst: "+stTypeAtFirst+
                 ", stTypeAtRerun: "+stTypeAtRerun);
 
     // don't allow change in storagetype option on rerun if committed on the first run
     if (isStorageTypeCommitted && !stTypeAtFirst.equals(stTypeAtRerun)) 
     {
       Trace.out("Exception - Storagetype changed at rerun after it was committed on the first run.");
        throw(new OperationException(m_msgBndl.getMessage("1293", true, new Object[] { 
               GridHomeOption.STORAGETYPE.toString(),  
               stTypeAtFirst }) ));
    }
    Trace.out("Exiting verify rerun storagetype option.");
  }
 
  private void verifySiteOnRerun(boolean isSiteCommitted, String siteAtFirst, String siteAtRerun) 
         throws OperationException 
  {
     Trace.out("isSiteCommitted: "+isSiteCommitted+", siteAtFirst: "+siteAtFirst+
                 ", siteAtRerun: "+siteAtRerun);
 
    // Site names are compared case-insensitively. Message 1293 names the CLIENT option and the
    // first-run site.
    if (isSiteCommitted && !siteAtFirst.equalsIgnoreCase(siteAtRerun)) {
       Trace.out("Exception - Site changed at rerun after it was committed on the first run.");
       throw(new OperationException(m_msgBndl.getMessage("1293", true, new Object[] { 
              GridHomeOption.CLIENT.toString(),  
              siteAtFirst }) ));
    }
    Trace.out("Exiting verify site on rerun.");
  }

  private void verifyPathOnRerun(boolean isPathCommitted, String pathAtFirst, String pathAtRerun) 
         throws OperationException 
  {
     Trace.out("isPathCommitted: "+isPathCommitted+", pathAtFirst: "+pathAtFirst+
                 ", pathAtRerun: "+pathAtRerun);
 
     // Paths are compared exactly, so a trailing separator or case difference counts as a change.
     if (isPathCommitted && !pathAtFirst.equals(pathAtRerun)) 
     {
       Trace.out("Exception - Path changed at rerun after it was committed on the first run.");
        throw(new OperationException(m_msgBndl.getMessage("1293", true, new Object[] { 
               GridHomeOption.PATH.toString(),  
               pathAtFirst }) ));
    }
    Trace.out("Exiting verify path on rerun.");
  }
  private void verifyImageOptionOnRerunOfWC(boolean isImageCommitted, String imageOptionAtFirst, String imageOptionAtRerun) 
          throws OperationException 
  {
     Trace.out("isImageCommitted: "+isImageCommitted+", imageOptionAtFirst: "+imageOptionAtFirst+
                    ", imageOptionAtRerun: "+imageOptionAtRerun);
  
     // Image names are compared exactly. When committed, imageOptionAtFirst must be non-null.
     if (isImageCommitted && !imageOptionAtFirst.equals(imageOptionAtRerun)) 
     {
        Trace.out("Exception - Image option changed at rerun after it was committed on the first run.");
        throw(new OperationException(m_msgBndl.getMessage("1293", true, new Object[] { 
              GridHomeOption.IMAGE.toString(),  
              imageOptionAtFirst }) ));
     }
     Trace.out("Exiting verify image option on rerun.");
   }

    private void validateCommittedArg(String arg, String valueAtFirst, String valueAtRerun) 
        throws OperationException {
        Trace.out("valueAtFirst: " + valueAtFirst + ", valueAtRerun: " + valueAtRerun);
        // Nothing is enforced for an option not given on the first run. Once given, the rerun must
        // pass it again with the same value. CLUSTERNODES is compared as a node list, and any
        // other option by exact, case-sensitive string match.
        if (valueAtFirst == null) {
            return;
        }

        if (valueAtRerun == null) {
            //throw exception
            throw new OperationException(m_msgBndl.getMessage("1293", true,
                                                              new Object[] {arg, valueAtFirst }));
        }

        if (arg.equals(GridHomeOption.CLUSTERNODES.toString())) {
            if (!isEqualNodeList(valueAtFirst, valueAtRerun)) {
                throw new OperationException(m_msgBndl.getMessage("1293", true,
                                                                  new Object[] {arg, 
                                                                                valueAtFirst }));
            }
        } else {
            if (!valueAtFirst.equals(valueAtRerun)) {
                //throw exception;
                throw new OperationException(m_msgBndl.getMessage("1293", true,
                                                                  new Object[] {arg, 
                                                                                valueAtFirst }));
            }
        }
    }
    
    /**
     * The oracle base may change between runs only until it has been committed.
     */
    private void verifyObaseOnRerunOfWC(boolean isObaseCommitted, String obaseAtFirst, String obaseAtRerun)
        throws OperationException {
        Trace.out("isObaseCommitted: " + isObaseCommitted + ", obaseAtFirst: " + obaseAtFirst + 
                  ", obaseAtRerun: " + obaseAtRerun);
        if (isObaseCommitted && (!obaseAtFirst.equals(obaseAtRerun))) {
            //throw exception
            Trace.out("Exception - oraclebase option changed at rerun after it was committed on the first run.");
            throw new OperationException(m_msgBndl.getMessage("1293", true,
                                                              new Object[] {GridHomeOption.ORACLEBASE.toString(), 
                                                                            obaseAtFirst }));
        }

        Trace.out("Exiting verify oraclebase on rerun.");        
    }
    
    /**
     * Applies one of three updates to the working copy named by WORKINGCOPY. They are the move of
     * a grid home, a commit-flags-only update, and a storage or path update. Each returns an empty
     * success output. Repository errors are wrapped in OperationException.
     */
    String updateWCInfo() throws OperationException {

        final String clusterName =
            getParamValue(InternalParameter.CLUSTERNAME.toString());

        try {
            WorkingCopyFactory wcfact =
                WorkingCopyFactory.getInstance(m_repository);
            String wcName =
                getArgValue(GridHomeOption.WORKINGCOPY.toString());
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            Trace.out("updating wc");

            final String action =
                getParamValue(InternalParameter.UPDATE_WC_ACTION.toString());

            if (action != null &&
                action.equals(GHOperationType.METHOD.MOVE_GIHOME.toString())) {

                Version wcVer;
                try {
                    wcVer = wc.getVersion();
                    Trace.out("workingcopy verison " + wcVer.toString());
                }
                catch (StoreException se) {
                    throw new OperationException(se);
                }

                // The patched working copy now serves the cluster, so it is no longer
                // software-only.
                wc.setSWOnly(false);

                // The cluster attributes saved depend on the working copy version. Version 12.2
                // and later stores type, mode and classification. 12c before 12.2 stores only the
                // mode. Anything older keeps none of them. A parameter that is not supplied sets
                // its attribute to null.
                if (!Version.isPre122(wcVer)) {

                    String clusterMode =
                        getParamValue(InternalParameter.CLUSTER_MODE.toString());
                    String clusterType =
                        getParamValue(InternalParameter.CLUSTER_TYPE.toString());
                    String clusterClass =
                        getParamValue(InternalParameter.CLUSTER_CLASS.toString());
                    wc.setClusterType(clusterType != null ? 
                                      ClusterType.getEnumMember(clusterType) : null);
                    Trace.out("updated cluster type:" + clusterType);

                    wc.setClusterMode(clusterMode != null ? 
                                      ClusterMode.getEnumMember(clusterMode) : null);
                    Trace.out("updated cluster mode:" + clusterMode);
                    wc.setClusterClassification(clusterClass != null ?
                            ClusterClassification.getEnumMember(clusterClass) : null);
                    Trace.out("updated cluster class:" + clusterClass);
                } else if (!Version.isPre12c(wcVer)) {
                    String clusterMode =
                        getParamValue(InternalParameter.CLUSTER_MODE.toString());
                    wc.setClusterMode(clusterMode != null ? 
                                      ClusterMode.getEnumMember(clusterMode) : null);
                    Trace.out("updated cluster mode:" + clusterMode);
                }
                wcfact.updateWorkingCopy(wc);
                Trace.out("updated wc(patched wc) after move gihome");

                String swcName = getArgValue(GridHomeOption.OLDWORKINGCOPY.toString());

                if (swcName != null) {
                    Trace.out("updating source wc after move gihome");
                    WorkingCopy wcs = wcfact.fetchWorkingCopy(swcName);
                    //update swc with swflag true and cluster nodes
                    String clusterNodes =
                        getParamValue(InternalParameter.CLUSTER_NODES.toString());
                    Trace.out("swc cluster nodes to be set is :" + clusterNodes);
                    // After the home moves, the source working copy becomes software-only. Its
                    // cluster attributes are cleared, and it keeps the node list passed for the
                    // move.
                    wcs.setClusterType(null);
                    wcs.setClusterMode(null);
                    wcs.setClusterClassification(null);
                    wcs.setSWOnly(true);
                    wcs.setNodeList(clusterNodes);
                    wcfact.updateWorkingCopy(wcs);
                    Trace.out("updated source wc");
                } 

                return GridHomeActionResult.genSuccessOutput(new String[0]);
            }

            SiteFactory sfact =
                SiteFactory.getInstance(m_repository);
            Site site = sfact.fetchSite(clusterName);

            final String updateOnlyCommit =
                getParamValue(InternalParameter.UPDATE_WC_COMMIT.toString());
            String isPathCommitted;
            String isSiteCommitted;
            String isSTypeCommitted;
            String isUserCommitted;
            String isImageCommitted;
            String isObaseCommitted;

            // In commit-only mode only the committed flags are written and the method returns. The
            // flags are only ever set to true here, never cleared, and a missing or non-"TRUE"
            // parameter leaves a flag unchanged.
            if (updateOnlyCommit != null && updateOnlyCommit.equals("TRUE")) {
                isPathCommitted =
                    getParamValue(InternalParameter.IS_PATH_COMMITTED.toString());
                if (isPathCommitted != null && isPathCommitted.equals("TRUE")) {
                    wc.setPathCommitted(true);
                }

                isSiteCommitted =
                    getParamValue(InternalParameter.IS_SITE_COMMITTED.toString());
                if (isSiteCommitted != null && isSiteCommitted.equals("TRUE")) {
                    wc.setSiteCommitted(true);
                }

                isSTypeCommitted =
                    getParamValue(InternalParameter.IS_STYPE_COMMITTED.toString());
                if (isSTypeCommitted != null && isSTypeCommitted.equals("TRUE")) {
                    wc.setStorageTypeCommitted(true);
                }

                isUserCommitted =
                    getParamValue(InternalParameter.IS_USER_COMMITTED.toString());
                if (isUserCommitted != null && isUserCommitted.equals("TRUE")) {
                    wc.setUserCommitted(true);
                }

                isImageCommitted =
                    getParamValue(InternalParameter.IS_IMAGE_COMMITTED.toString());
                if (isImageCommitted != null && isImageCommitted.equals("TRUE")) {
                    wc.setImageCommitted(true);
                }

                isObaseCommitted =
                    getParamValue(InternalParameter.IS_OBASE_COMMITTED.toString());
                if (isObaseCommitted != null && isObaseCommitted.equals("TRUE")) {
                    wc.setOracleBaseCommitted(true);
                }

                wcfact.updateWorkingCopy(wc);
                Trace.out("update wc done for committed flags");

                return GridHomeActionResult.genSuccessOutput(new String[0]);
            } 

            String localDG =
                getParamValue(InternalParameter.LOCAL_DG.toString());
            String localVol =
                getParamValue(InternalParameter.LOCAL_VOL.toString());
            String homeShared =
                getParamValue(InternalParameter.HOME_SHARED.toString());
            String localHomePath =
                getParamValue(InternalParameter.LOCAL_HOMEPATH.toString());
            String clusterNodes =
                getParamValue(InternalParameter.CLUSTERNODES.toString());

            Trace.out("localDG = "+localDG);
            Trace.out("localVol = "+localVol);
            Trace.out("homeShared = "+homeShared);
            Trace.out("localHomePath = "+localHomePath);
            Trace.out("clusternodes = "+clusterNodes);

            final String isWcComplete =
                getParamValue(InternalParameter.WC_COMPLETE.toString());
            // When WC_COMPLETE is "TRUE", the complete flag is set to false.
            if ("TRUE".equals(isWcComplete)) {
                wc.setComplete(false);
            }
            if (clusterNodes != null) {
                wc.setNodeList(clusterNodes);
            }
            // The disk group is also written to the site named by CLUSTERNAME, which is saved
            // right away, before the working copy update below.
            if (localDG != null) {
                wc.setClientDiskGroup(localDG);
                site.setDiskGroupName(localDG);
                sfact.updateSite(site);
            }
            if (localVol != null) {
                wc.setClientVolume(localVol);
            }
            // A home counts as on ACFS only when both the disk group and the volume are given. A
            // shared home without both only sets the shared flag.
            if (localDG != null && localVol != null) {
                wc.setClientOnACFS(true);
                wc.setShared(true);
            } else if (homeShared != null &&
                homeShared.equals("TRUE")) {
                wc.setShared(true);
            }
            // The local path becomes both the client path and the home path.
            if (localHomePath != null) {
                wc.setClientPath(localHomePath);
                wc.setHomePath(localHomePath);
            }
            wcfact.updateWorkingCopy(wc);
            Trace.out("update wc done");

            return GridHomeActionResult.genSuccessOutput(new String[0]);
        } catch (SiteException e) {
            Trace.out("SiteException: "+e.getMessage());
            throw new OperationException(e);
        } catch (ACEException e) {
            Trace.out("ACEException: "+e.getMessage());
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException: "+e.getMessage());
            throw new OperationException(e);
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException: "+e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e) {
            Trace.out("RepositoryException: "+e.getMessage());
            throw new OperationException(e);
        }
    }
    
    /**
     * Replaces the whole access list of the working copy. The user, the creator (added only when
     * different, so the same user is not listed twice) and the GH_WC_ADMIN role each get every
     * Privilege value.
     */
    protected void setACEListOfWC(String wcName, String user, String creator) throws OperationException {
        try {
            WorkingCopyFactory wcfact =
                WorkingCopyFactory.getInstance(m_repository);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            
            ACEFactory acefact = 
                ACEFactory.getInstance(m_repository);
            List<ACE> acelist = new ArrayList<ACE>();
            ACE ace = acefact.buildACE(user);
            ace.setACEType(ACEType.USER);
            List<Privilege> privs = new ArrayList<Privilege>();
            for(Privilege p : Privilege.values()) {
                privs.add(p);
            }
            ace.setPrivileges(privs);
            acelist.add(ace);
            if (!creator.equals(user)) {
                Trace.out("Adding creator " + creator + " to the access list");
                ace = acefact.buildACE(creator);
                ace.setACEType(ACEType.USER);
                ace.setPrivileges(privs);
                acelist.add(ace);
            }
            ace = acefact.buildACE(BuiltInRoles.GH_WC_ADMIN.toString());
            ace.setACEType(ACEType.ROLE);
            ace.setPrivileges(privs);
            acelist.add(ace);
            Trace.out("Updating ACEList of workingcopy " + wcName);
            wc.setACEList(acelist);
            wcfact.updateWorkingCopy(wc);
        } catch (ACEException e) {
            throw new OperationException(e);
        } catch (WorkingCopyException e) {
            throw new OperationException(e);
        } catch (RepositoryException e) {
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            throw new OperationException(e);
        }
    }
    
    protected void setOwnerOfWC(String wcName, String user) throws OperationException {
        try {
            WorkingCopyFactory wcfact =
                WorkingCopyFactory.getInstance(m_repository);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            
            OSUserFactory ofact = 
                OSUserFactory.getInstance(m_repository);
            OSUser owner = null;
            // The owner is fetched if already known. Otherwise it is built with itself as creator
            // and stored.
            try {
                owner = ofact.fetchUser(user);
                Trace.out("User already exists in the repository");
            }
            catch (EntityNotExistsException ene) {
                owner = ofact.buildUser(user);
                owner.setCreator(user);
                
                try {
                    ofact.storeUser(owner);
                }
                catch (EntityAlreadyExistsException aee) {
                    Trace.out("User already stored in the repository. Not an error");
                }
                
            }
            Trace.out("Set the owner to " + user);
            wc.setOwner(owner);
            wcfact.updateWorkingCopy(wc);
        } catch (ACEException e) {
            throw new OperationException(e);
        } catch (OSUserException e) {
            throw new OperationException(e);
        } catch (WorkingCopyException e) {
            throw new OperationException(e);
        } catch (RepositoryException e) {
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            throw new OperationException(e);
        }
    }
    
    @Override
    public String delete() throws OperationException {
        String retval = null;
        
        try {
            preOp();
            retval = internalDelete();
        } catch (OperationException e) {
            Trace.out("OperationException: "+e.getMessage());
            retval = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            throw e;
        } finally {
            // Runs on success and on failure alike. On failure retval already holds the exception
            // output built in the catch, so postOp sees that instead of null before the exception
            // is rethrown.
            retval = postOp(retval);
        }

        return retval;
    }
    
    /**
     * Runs the pre-hooks, removes the home directory tree on every node of the working copy,
     * deletes the repository record, then runs the post-hooks. Each step's failure surfaces as
     * OperationException and stops the steps after it.
     */
    private String deleteSoftware(WorkingCopy wc) throws OperationException {

        RemoteUserInfo uinfo = getRemoteUserInfo();
        String nodeList = null;
        String path = null;
        String owner = null;

        try {
            nodeList = wc.getNodeList();
            path = wc.getCmdLinePath();
            owner = wc.getOwner().getUserName();    
        } catch (WorkingCopyException | OSUserException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        }

        try {
            // The working copy info is fetched lazily and then cached in m_wcInfo. A value set
            // earlier by the caller is reused as is.
            if (m_wcInfo == null) {
                m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));
            }
            setImageTypeForUserAction(m_wcInfo.getImageType());
            createUserActionHandler();
        } catch (EntityNotExistsException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        }

        // The pre-hook runs only when DELETE_WORKINGCOPY user actions are registered and a handler
        // was created. The action files are copied to the same nodes the home is removed from.
        if (!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() 
            && m_uaOp != null) {
            Trace.out("Executing pre-hook for DELETE_WORKINGCOPY");
            m_uaOp.setNodeList(nodeList);
            m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY);
            m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, true);
        }
        
        // Files are removed on the nodes before the repository record is deleted. If the removal
        // throws, the method exits here and the working copy record is kept, so the delete can be
        // run again.
        try {
            writeMessage(m_msgBndl.getMessage("1409", false));
            FileAndDirectoryUtil swhome =
                new FileAndDirectoryUtil(path);
            // The node list is stored as one comma-separated string, e.g. "n1,n2" removes the tree
            // on n1 and n2.
            swhome.removeDirTree(nodeList.split(","), uinfo);
        } catch (FileAndDirectoryException | CompositeOperationException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        }

        try {
            writeMessage(m_msgBndl.getMessage("1173", false));
            WorkingCopyFactory wcfact =
                WorkingCopyFactory.getInstance(m_repository);
            wcfact.deleteWorkingCopy(wc.getWorkingCopyName());
        } catch (WorkingCopyException | RepositoryException |
            ACEException | EntityNotExistsException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        }

        // The post-hook runs only after both the directory removal and the repository delete
        // succeeded. The handler is then cleaned up and cleared so a later call does not reuse it.
        if (!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() 
            && m_uaOp != null) {
            Trace.out("Executing post-hook for DELETE_WORKINGCOPY");
            m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, false);
            m_uaOp.cleanup();
            m_uaOp = null;
        }

        return GridHomeActionResult.genSuccessOutput(new String[0]);
    }
  /**
   * Deletes a working copy, or with -dbname one of its databases. Refusals and cancellations are
   * returned as result strings; other failures are thrown as OperationException.
   */
  private String internalDelete () throws OperationException
  {
    Trace.out("Running delete workingcopy operation");
    String ghopIntrupt = null;
    String status = null;
    String output = null;
    GHCheckPointState.CKPTSTART.toString();
    boolean isDbExistonWC = false;
    getArgValue(GridHomeOption.CLIENT.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String notify = getArgValue(GridHomeOption.NOTIFY.toString());
    String cclist = getArgValue(GridHomeOption.CC.toString());
    String ownerMailId = null;
    String creatorMailId = null;

    String uidstr = getParamValue(InternalParameter.GHOP_UID.toString());
    Trace.out("UID STR is..."+uidstr);

    // A missing or non-numeric GHOP_UID throws NumberFormatException, which no catch below
    // handles.
    Integer ghuid = Integer.parseInt(uidstr);

    Trace.out("GHUID is...."+ghuid);

    // The operation id is registered for cancellation before any checkAndInterrupt call. Each
    // later call returns a non-null result string once a cancel is seen, and that string is
    // returned unchanged.
    m_cancelOp.insertIntoCancelTable(ghuid);

    GridHomeActionResult result = null;
    String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
    String forceFlag = getArgValue(GridHomeOption.FORCE.toString());
    String dbName = getArgValue(GridHomeOption.DBNAME.toString());

    Version wcver = null;
    String[] emailIds = null;

    WCInfo wcInfo = null;
    try
    {
      wcInfo = fetchWCInfo(wcName);
    }
    catch(EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      throw new OperationException(e);
    }

    updateSNPParams(wcInfo);

    String isSingleNodeProvStr = getParamValue(InternalParameter.IS_SINGLE_NODE_PROV.toString());
    // Any value other than null or exactly "FALSE" counts as single-node provisioning. Each
    // specific mode tested below therefore also sets this flag. All the comparisons are
    // case-sensitive.
    m_isSingleNodeProv = ((isSingleNodeProvStr == null) ? false : (!(isSingleNodeProvStr.equals("FALSE"))));
    m_isSNPRHPSToRHPS = ((isSingleNodeProvStr == null) ? false : (isSingleNodeProvStr.equals("RHPS_TO_RHPS")));
    m_isSNPRHPSToRHPC = ((isSingleNodeProvStr == null) ? false : (isSingleNodeProvStr.equals("RHPS_TO_RHPC")));
    m_isSNPRHPCToRHPC = ((isSingleNodeProvStr == null) ? false : (isSingleNodeProvStr.equals("RHPC_TO_RHPC")));
    m_isSNPTo12102RHPC = ((isSingleNodeProvStr == null) ? false : (isSingleNodeProvStr.equals("RHPC_12102")));

    Trace.out("m_isSingleNodeProv: " + m_isSingleNodeProv);
    Trace.out("m_isSNPRHPSToRHPS: " + m_isSNPRHPSToRHPS);
    Trace.out("m_isSNPRHPSToRHPC: " + m_isSNPRHPSToRHPC);
    Trace.out("m_isSNPRHPCToRHPC: " + m_isSNPRHPCToRHPC);
    Trace.out("m_isSNPTo12102RHPC: " + m_isSNPTo12102RHPC);

    try
    {

      ghopIntrupt = checkAndInterrupt(ghuid);
      if(ghopIntrupt != null)
      {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }

      String retVal = null;
      // Deleting a database needs DELETE_DB and deleting a working copy needs DELETE_WC, both
      // checked against the working copy holder.
      if (dbName == null)
        retVal = validateUserPrivs(OperationAccess.OperationType.DELETE_WC.toString(),
                                   HolderType.WORKINGCOPY.toString());
      else
        retVal = validateUserPrivs(OperationAccess.OperationType.DELETE_DB.toString(),
                                   HolderType.WORKINGCOPY.toString());

      ghopIntrupt = checkAndInterrupt(ghuid);
      if(ghopIntrupt != null)
      {
        Trace.out("INterrrupted...");
        return ghopIntrupt;
      }


      result = new GridHomeActionResult(retVal);
      if(!result.isSuccess())
      {
        Trace.out("retVal = " + retVal);
        return retVal;
      }
    }
    catch (GridHomeActionException e)
    {
      Trace.out("GridHomeActionException: " + e.getMessage());
      throw new OperationException(e);
    }

    // The GHC branch runs on the client cluster and the else branch on the server. Both delete the
    // server record last, after local cleanup succeeds.
    if (m_containerType == GHOperationCommonImpl.ContainerType.GHC)
    {
      Trace.out("performing GHC actions");


      try
      {

        ghopIntrupt = checkAndInterrupt(ghuid);
        if(ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }


        String mtPath = wcInfo.getMountPath();

        String user = getParamValue(InternalParameter.USERNAME.toString());

        String wcImgTypeStr = wcInfo.getImageType();
        String wcBaseImgTypeStr = wcInfo.getBaseType();
        String wcUser = wcInfo.getUserName();
        wcUser = parseUser(wcUser);
        
        BaseImageType baseType = null;
        // The image type name may be a user-defined type. If it is not a base type, the stored
        // base type is used. If that also fails, ImageTypeException ends the delete.
        try 
        {
          baseType = BaseImageType.getEnumMember(wcImgTypeStr);
        }
        catch(ImageTypeException e)
        {
          baseType = BaseImageType.getEnumMember(wcBaseImgTypeStr);
        }

        if (baseType == BaseImageType.ORACLEGISOFTWARE)
        {
          String retVal = null;

          // Only software-only GI copies can be deleted from the client. Any other GI copy fails
          // with 1545.
          if(wcInfo.isSWOnly()) 
          {
            Trace.out("Deleting the sw only working copy from GHC");
            
            Trace.out("WC user is " + wcUser);
  
            // A complete working copy is first reported as complete to RHPS
            if(wcInfo.isComplete())
            {
              setParameter(InternalParameter.WC_COMPLETE.toString(), "TRUE");
              retVal = invokeRHPS(ServerProxy.ServerMethod.UPDATE_WC_INFO);
              result = new GridHomeActionResult(retVal);
              if(!result.isSuccess())
              {
                return retVal;
              }
            }

            setParameter(InternalParameter.HOMEPATH.toString(), wcInfo.getHomePath());
            setParameter(InternalParameter.CLUSTERNODES.toString(), wcInfo.getClusterNodes());
            setParameter(InternalParameter.WC_OWNER.toString(), wcUser);
            setParameter(InternalParameter.IMAGE_NAME.toString(), wcInfo.getImageName());
            setParameter(InternalParameter.IMAGE_TYPE.toString(), wcInfo.getImageType());
            setParameter(InternalParameter.BASE_TYPE.toString(), wcInfo.getBaseType());

            String checkPoint = GHOperationType.WC_ADD.GH_WC_MNT.toString();

            // Client-side cleanup runs only if the mount checkpoint was reached and the cluster
            // nodes are known. The server delete then always follows, and its result is returned
            // without mail.
            if (isGHCheckpointExists(checkPoint).equals("TRUE") &&  wcInfo.getClusterNodes() != null)
            {
              Trace.out("Performing client side delete actions");

              deleteInternalRHPC();
            }

            retVal = invokeRHPS(ServerProxy.ServerMethod.DELETE_WORKINGCOPY);

            return retVal;
          }

          throw new OperationException(m_msgBndl.getMessage("1545" , true, wcName));
          
        }

        String stTypeStr = wcInfo.getStorageType();
        String localDG = wcInfo.getLocalDG();
        String localVol = wcInfo.getLocalVol();
        boolean isLocalACFS = wcInfo.isLocalACFS();
        wcInfo.isShared();
        boolean isLastSnap = wcInfo.isLastSnap();
        String homePath = wcInfo.getHomePath();
        String imgName = wcInfo.getImageName();
        String imverstr = wcInfo.getVersion();
        String auPath = wcInfo.getAUPath(); 
        String agPath = wcInfo.getAGPath(); 
        m_nodeListStr = wcInfo.getNodeList();
        Trace.out("m_nodeListStr: " + m_nodeListStr);
        String wcTarget = wcInfo.getTarget();
        Trace.out("wcTarget: " + wcTarget);
        m_isStandalone = ((wcTarget == null) ? false : wcTarget.equals(TargetType.STANDALONE.toString()));
        Trace.out("m_isStandalone: " + m_isStandalone);
        if(m_isSNPRHPCToRHPC)
        {
          Trace.out("Setting m_isSingleNodeProv: " + m_isSingleNodeProv);
          m_isSingleNodeProv = true;
        }

        wcver = imverstr.equals("") ? null : Version.getVersion(imverstr);

        StorageType stType = StorageType.getEnumMember(stTypeStr);
        Trace.out("st type = " + stType.toString());

        ownerMailId = wcInfo.getOwnerMailId();
        creatorMailId = wcInfo.getCreatorMailId();
        Trace.out("Owner mail id is..."+ownerMailId);
        Trace.out("Creator mail id is..."+creatorMailId);

        if (notify != null) 
        {
          // The recipient list is the owner, then the creator if different, then the -cc text
          // verbatim. For example, owner O, creator C and cc L give "O,C,L", and creator equal to
          // owner gives "O,L". A missing owner address returns error 1402.
          StringBuilder sb = new StringBuilder();
          
          if(ownerMailId == null)
          {
            String ownerMailExcept = GridHomeActionResult.generateStatus(
              GridHomeActionResult.ActionStatus.EXCEPTION)
                    + GridHomeActionResult.generateOutput("PrGo", "1402", true, new String[]{user});
            return ownerMailExcept;
          }
          sb.append(ownerMailId);
          if (creatorMailId != null && !creatorMailId.equals(ownerMailId))
          {
            sb.append("," + creatorMailId);
          }
          if (cclist != null) 
          {
            sb.append("," + cclist);
          }

          emailIds = strToArr(sb.toString());
          Trace.out("Mail ids is..."+emailIds);
        }

        String siteName = wcInfo.getSiteName();
        
        Trace.out("siteName: " + siteName + " clusterName: " + clusterName);

        String retVal = validateSitePriv(siteName, GHOperationType.METHOD.DELETE_WORKINGCOPY, false);
        if (!new GridHomeActionResult(retVal).isSuccess())
          return retVal;

        if (stType == StorageType.NFS)
        {
          ImageOperationImpl imgOp = new ImageOperationImpl(m_ghOpCommonImpl, m_msgBndl,  parametersToString(), argumentsToString());
          ImageInfo imgInfo = imgOp.fetchImageInfo(imgName);

          // An NFS copy needs its image's ACFS to be running, or the delete returns 1269 naming
          // the file system and volume device.
          if (!imgInfo.isFSRunning())
          {
            String volDev = imgInfo.getFSvolDev();
            String acfsName = imgInfo.getFSname();
            status = GridHomeActionResult.generateStatus(
              GridHomeActionResult.ActionStatus.EXCEPTION);
            output = GridHomeActionResult.generateOutput("PrGo","1269", true, new String[]{wcName, acfsName, volDev});
            return status + output;
          }

          // Ignore if NotExistsException was thrown while starting NFS
          try
          {
            startNFS(mtPath);
          }
          catch (OperationException e)
          {
            // Only a NotExistsException cause is tolerated, meaning the export was never created.
            // Any other failure is rethrown.
            if (!(e.getCause() instanceof NotExistsException))
              throw e;
            else
              Trace.out("NFS was not created. NotExistsException can be ignored: " + e.getMessage());
          }
        }
        else if (stType == StorageType.RHP_MANAGED)
        {

          // checkACFSRunning returns null when the delete may go on and a ready result string
          // otherwise.
          retVal = checkACFSRunning(homePath, dbName, wcName, GHOperationType.METHOD.DELETE_WORKINGCOPY);
          if (retVal != null)
          {
            return retVal;
          }
        }

        SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
        SoftwareHome swHome = swHomeFact.getSoftwareHome(baseType, m_plsnr, homePath);

        ghopIntrupt = checkAndInterrupt(ghuid);
        if(ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }


        // With -dbname only that database is dropped and the working copy is kept. This needs a DB
        // software home (else 1189) that owns the database (else 1190).
        if (dbName != null)
        {
          if (baseType == BaseImageType.ORACLEDBSOFTWARE)
          { 
            OracleDBHome dbHome = (OracleDBHome)swHome;

            if(m_isSingleNodeProv)
              dbHome.setNodelist(m_nodeListStr);

            isDbExistonWC = dbHome.isDBBelongsToDBHome(homePath, dbName);
            if (!isDbExistonWC)
            {
              status = GridHomeActionResult.generateStatus(
                GridHomeActionResult.ActionStatus.EXCEPTION);
              output = GridHomeActionResult.generateOutput("PrGo","1190", true, new String[]{dbName, wcName});
              return status + output;
            }

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }


            // m_wcInfo is fetched once and reused by the hooks. It is separate from the local
            // wcInfo above.
            if (m_wcInfo == null)
              m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));

            if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_DATABASE).isEmpty())
            {
              executePreDeleteDBUserAction(dbName, dbHome);
            }
            dbHome.deleteDatabase(homePath, dbName, wcUser, wcver);
            // The post-hook runs only if the pre-hook step created m_uaOpForDatabase. The field is
            // cleared after cleanup so the hook cannot run twice.
            if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_DATABASE).isEmpty() && m_uaOpForDatabase != null )
            {
              Trace.out("Executing post-hook for DELETE_DATABASE");
              m_uaOpForDatabase.execute(m_wcInfo, UserActionOperationType.DELETE_DATABASE, false);
              m_uaOpForDatabase.cleanup();
              m_uaOpForDatabase = null;
            }


            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }

            return GridHomeActionResult.genSuccessOutput(new String[0]);
          }
          else
          {
            status = GridHomeActionResult.generateStatus(
              GridHomeActionResult.ActionStatus.EXCEPTION);
            output = GridHomeActionResult.generateOutput("PrGo","1189", true, new String[]{wcImgTypeStr});
            return status + output;
          }

        }

        else
        {

          Trace.out("In ghctl delete workingcopy section ...");
          if (m_wcInfo == null)
            m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));
  
          setImageTypeForUserAction(m_wcInfo.getImageType());
          createUserActionHandler();

          // The pre-hook runs before the database checks below, so it has already run if those
          // checks return 1209 or 1210.
          if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() && m_uaOp != null)
          {
            Trace.out("Executing pre-hook for DELETE_WORKINGCOPY");
            m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY);
            m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, true);
          }


          if (baseType == BaseImageType.ORACLEDBSOFTWARE)
          {
            OracleDBHome dbHome = (OracleDBHome)swHome;
            List<String> dbNameList = dbHome.getDatabaseNames(homePath); 

            // Databases on the home block the delete unless -force is given (1209). Even with
            // -force, any running database blocks it (1210).
            if (dbNameList.size() != 0)
            {
              if (forceFlag == null)
              {
                status = GridHomeActionResult.generateStatus(
                  GridHomeActionResult.ActionStatus.EXCEPTION);
                output = GridHomeActionResult.generateOutput("PrGo","1209", true, new String[]{wcName});
                return status + output;
              }
              else
              {
                List<String> dblist = dbHome.getRunningDBList(homePath, wcver);
                if (dblist.size() != 0)
                {
                  status = GridHomeActionResult.generateStatus(
                    GridHomeActionResult.ActionStatus.EXCEPTION);
                  output = GridHomeActionResult.generateOutput("PrGo","1210", true, new String[]{wcName});
                  return status + output;
                }
              } 
            }  

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }


            // With -force and a missing home directory, isHomeRemovable is set false below so that
            // only metadata and registrations are cleaned.
            boolean isHomeRemovable = checkAttachStatus();

            Trace.out("checking if %s exists ...", homePath);

            ClusterCmd clusterCmd = new ClusterCmd();
            // For single-node provisioning, the stored node list string is used as the single node
            // to check.
            String node2Check = m_isSingleNodeProv ? m_nodeListStr : Cluster.getLocalNode();
            Trace.out("checking if %s exists on node %s in RHPC ...", homePath, node2Check);
            if (!clusterCmd.dirExists(node2Check, homePath))
            {
              Trace.out("%s does not exist on %s", homePath, node2Check);
              if (forceFlag == null)
              {
                Trace.out("-force was not specified ... cannot ignore error");
                throw new OperationException(m_msgBndl.getMessage("1685", true, homePath, node2Check));
              }
              Trace.out("-force was specified ... proceed with deleting wc metadata");
              isHomeRemovable = false;
            }

            if(m_isSingleNodeProv)
            {
              dbHome.setIsSingleNodeProv(true);
              dbHome.setNodelist(m_nodeListStr);
            }

            Trace.out("PLSNR: Removing working copy home...");
            writeMessage(m_msgBndl.getMessage("1409", false));

            dbHome.removeHome(homePath, wcUser, wcName, isHomeRemovable, wcver, stType, auPath);

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }

            // After the home is removed, the attach and clone checkpoints of the add operation are
            // marked failed.
            if (m_isAttachPerformed)
            {
              writeCkptFail(GHOperationType.WC_ADD.GH_WC_ATTACHHOME.toString());
              writeCkptFail(GHOperationType.WC_ADD.GH_WC_CLONE.toString());
            }

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }

            // For LPM-managed homes, the file system at the home is unmounted first and then the
            // AU, AG and home directories are removed. Nodes are the single provisioned node or
            // all active cluster nodes.
            if (auPath != null )
            {
              Trace.out("Cleanup the LPM DB Home and delete au and ag path");
              String[] execNodes = null;
              if (m_isSingleNodeProv)
              {
                 execNodes = new String[]{node2Check};
              }
              else
              {
                 ClusterUtil cUtil = new ClusterUtil();
                 execNodes = cUtil.getActiveNodes();
              }
              Trace.out("Nodes extracted are :" + arrToStr(execNodes));
              GHStorageFactory storageFact = GHStorageFactory.getInstance();
              storageFact.unmountFileSystem(homePath, execNodes, null);
              Trace.out("Going ahead with deletion of aupath and agpath");
              dbHome.deleteHomeDir(auPath,wcUser,execNodes,null);
              dbHome.deleteHomeDir(agPath,wcUser,execNodes,null);
              dbHome.deleteHomeDir(homePath,wcUser,execNodes,null);
            } 
          }

          else if (stType == StorageType.LOCAL)
          {
            Trace.out("PLSNR: Removing working copy home...");
            writeMessage(m_msgBndl.getMessage("1409", false));

            swHome.deleteHomeDir(homePath, wcUser);
          }
          if (stType == StorageType.RHP_MANAGED)
          {
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }


            Trace.out("Is local on ACFS? = " + isLocalACFS);
            Trace.out("home path = " + homePath);

            ASMFactory asmFact = ASMFactory.getInstance();
            AsmClusterFileSystem acfs = null;

            try
            {
              acfs = findACFS(homePath);
            }
            catch (NotExistsException e)
            {
              // no ACFS file system for this home
            }
            ghopIntrupt = checkAndInterrupt(ghuid);
            if (ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }

            if (acfs != null)
            {
              Trace.out("acfs resource = " + acfs.getName());
              m_serverCommon.deleteSnapShot(acfs, getInternalName(wcName, false));
              Trace.out("successfully deleted the snapshot");
            }

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }

            // The ACFS file system and its volume are removed only with the last snapshot, or when
            // no ACFS was found for the home, since the file system is shared by other snapshots.
            if (isLastSnap || acfs == null)
            {
              if (acfs != null)
              {
                try
                {
                  // A file system that is already stopped is not an error.
                  acfs.stop(true);
                }
                catch (AlreadyStoppedException alse)
                {
                  Trace.out("AlreadyStoppedException: " + alse.getMessage());
                }
                Trace.out("stopped the local acfs resource");

                SuperUserCmd su = new SuperUserCmd();
                su.submit("GH_RemoveFS",
                          new String[]{"-device", acfs.getVolumeDevice(), "-force"},
                          m_plsnr);
                Trace.out("deleted the acfs resource");
              }

              ghopIntrupt = checkAndInterrupt(ghuid);
              if(ghopIntrupt != null)
              {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
              }

              Trace.out("Deleting volume storage");
              GHStorageFactory storageFact = GHStorageFactory.getInstance();

              //Since volumes cannot be deleted if they do not exist,
              //surround with a try-catch and ignore NotExistsException.
              try
              {
                Volume volStorage = storageFact.getVolume(asmFact.getDiskGroup(localDG), localVol);

                if (null != volStorage)
                  volStorage.delete();

                Trace.out("deleted the volume storage");

              }
              catch (NotExistsException nee)
              {
                Trace.out("ok to ignore since cannot delete volume if it does not exist");
              }

              ghopIntrupt = checkAndInterrupt(ghuid);
              if(ghopIntrupt != null)
              {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
              }

              // The image's mount directory is storage path/images/<internal image name>. Removal
              // failures are not checked.
              String imgPath = m_ghc.getStoragePath() + File.separator +
                               "images" + File.separator + getInternalName(imgName, true);
              Trace.out("image path = " + imgPath);

              File imgPathFile = new File(imgPath);
              imgPathFile.delete();

            }
          }


          try
          {

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }


            // Local and RHP-managed copies are exported from /mnt/<internal working copy name>.
            // NFS copies use their stored mount path. An export that does not exist is ignored.
            if (stType == StorageType.LOCAL || stType == StorageType.RHP_MANAGED)
            {
              mtPath = "/mnt" + File.separator + getInternalName(wcName, false);
            }
            removeNFS(mtPath);

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
              Trace.out("INterrrupted...");
              return ghopIntrupt;
            }

          }
          catch (NotExistsException e)
          {
            Trace.out("NotExistsException: " + e.getMessage());
          } 
          
        }

        
        ghopIntrupt = checkAndInterrupt(ghuid);
        if(ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }


        // The server record is removed only after every local step succeeded. The client's
        // working-copy-exists flag is then refreshed from wcInfo.
        retVal = invokeRHPS(ServerProxy.ServerMethod.DELETE_WORKINGCOPY);
       
        m_ghc.setWorkingCopyExists(wcInfo.workingCopyExists());

        ghopIntrupt = checkAndInterrupt(ghuid);
        if(ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }


        // The post-hook runs after the server record is gone. The handler is cleared after
        // cleanup.
        if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() && m_uaOp != null)
        {
          Trace.out("Executing post-hook for DELETE_WORKINGCOPY");
          m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, false);
          m_uaOp.cleanup();
          m_uaOp = null;
        }

        retVal =  sendMail(parametersToString(), argumentsToString(), m_msgBndl.getMessage("1405", false), m_msgBndl.getMessage("1406", false, getArgValue(GridHomeOption.WORKINGCOPY.toString())), retVal, notify, emailIds);

        return retVal;
      }
      catch (GridHomeClientException e)
      {
        Trace.out("GridHomeClient Exception: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (GHCommonException e)
      {
        Trace.out("GHCommException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (ClusterException e)
      {
        Trace.out("ClusterException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (ClusterUtilException e)
      {
        Trace.out("ClusterUtilException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (UtilException e)
      {
        Trace.out("UtilException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (AlreadyRunningException e)
      {
        Trace.out("AlreadyRunningException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (GridHomeActionException e)
      {
        Trace.out("GridHomeActionException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (SoftwareHomeException e)
      {
        Trace.out("SoftwareHomeException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (NotExistsException e)
      {
        Trace.out("NotExistsException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (NFSException e)
      {
        Trace.out("NFSException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (SoftwareModuleException e)
      {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (ImageTypeException e) 
      {
        Trace.out("ImageTypeException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch (EntityNotExistsException e) 
      {
        Trace.out("EntityNotExistsException: " + e.getMessage());
        throw new OperationException(e);
      }
      catch(ConfigurationException e)
      {
       Trace.out("ConfigurationException: " +e.getMessage());
       throw new OperationException(e);
      }

    }
    else
    {

      try
      {
        ghopIntrupt = checkAndInterrupt(ghuid);
        if(ghopIntrupt != null)
        {
          Trace.out("INterrrupted...");
          return ghopIntrupt;
        }


        Trace.out("Performing GHS actions for GHC");
        
        Trace.out("wc name is " + wcName);
  
        WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
        
        WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);

        boolean swOnly = wc.isSWOnly();
        String auPath = wc.getAUPath();
        String agPath = wc.getAGPath();
        String mtPath = wc.getMntPath();
        String homePath = wc.getHomePath();
        Trace.out("Home path is :" + homePath);

        String obase = wc.getOBase();
        String inventory = wc.getOraInventory();
  
        String wcImageName = wc.getImageName();
        String wcTarget = wc.getTarget();
        m_isStandalone = ((wcTarget == null) ? false : wcTarget.equals(TargetType.STANDALONE.toString()));
        Trace.out("m_isStandalone in delete: " + m_isStandalone);
        String wcNodeList = wc.getNodeList();
        // The stored node list is a comma-separated string. For example, "n1,n2" gives {"n1",
        // "n2"}.
        if (wcNodeList != null)
          m_nodeList = wcNodeList.split(",");

        String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());

        // A standalone copy with no recorded nodes takes its nodes from -targetnode. Without that
        // option the delete fails with 1584 for a database delete and 1583 for a working copy
        // delete.
        if(m_isStandalone && wcNodeList == null)
        {
          if(targetNode == null)
          {
            Trace.out("-targetnode Option is needed for deleting standalone RAC wc or RAC/RACONENODE db");
            if (dbName != null)
              throw new OperationException(m_msgBndl.getMessage("1584", true));
            else
              throw new OperationException(m_msgBndl.getMessage("1583", true));
          }
          m_nodeList = targetNode.split(",");
          wcNodeList = targetNode;
        }

        ImageFactory ifact = ImageFactory.getInstance(m_repository);
        Image wcImage = ifact.fetchImage(wcImageName);
        ImageType wcImgType = wcImage.getImageType();

        // Generic software copies with known nodes go to deleteSoftware. Without nodes they
        // continue through the common path.
        if (wcImgType.getBaseType() == BaseImageType.SOFTWARE && wcNodeList != null)
        {
          return deleteSoftware(wc);
        }

        SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
        SoftwareHome swHome = swHomeFact.getSoftwareHome(wcImgType.getBaseType(), m_plsnr, homePath);

        // The DB software version comes from the image of this working copy. With none, wcVerstr
        // stays "".
        Version ver = m_serverCommon.getImage(wcName).getdbswVersion();
        
        String wcVerstr = "";

        if(ver != null)
        {
          wcVerstr = ver.toString4();
        }
  
        String wcUser = wc.getOwner().getUserName();
        
        Trace.out("wcUser = " + wcUser);
        wcUser = parseUser(wcUser);
        Trace.out("after splitting, wcUser = " + wcUser);
  
        String uname = getParamValue(InternalParameter.USERNAME.toString());
        Trace.out("dbname is "+dbName);
  
        Trace.out("mtPath is  "+mtPath);
        Trace.out("uname  is  "+uname);
       
        String sudoUser = getArgValue(GridHomeOption.SUDOUSER.toString());
        String root = getArgValue(GridHomeOption.ROOT.toString());

        RemoteUserInfo ruinfo = null;
        RemoteArgs remArgs = null;
        RemoteFactory rfact = RemoteFactory.getInstance();

        if (wcImgType.getBaseType() != BaseImageType.ORACLEGISOFTWARE)
        {
          if (((m_isStandalone || m_isSNPTo12102RHPC) && sudoUser == null) && root == null)
          {
            Trace.out("Credentials required for connecting to remote node are provided.");
            throw new OperationException(m_msgBndl.getMessage("1373", true));
          }

          if ((!m_isStandalone && !m_isSNPTo12102RHPC) && (sudoUser != null || root != null))
          {
            Trace.out("Credentials provided for non-standalone provisioning.");
            throw new OperationException(m_msgBndl.getMessage("1374", true));
          }
        }

       String forceOpt = getArgValue(GridHomeOption.FORCE.toString());
       // -force is refused for GI copies with 1597.
       if (wcImgType.getBaseType() == BaseImageType.ORACLEGISOFTWARE && forceOpt != null)
       {
         throw new OperationException(m_msgBndl.getMessage("1597", true));
       }


       String wcSiteName =  wc.getSiteName();
       String ghsClusterName = new ClusterUtil().getClusterName();
       StorageType stType = wc.getStorageType();
      
       Trace.out("wc site name is "+wcSiteName);
       Trace.out("ghs cluster name is "+ghsClusterName);
      
       if (notify != null) 
       {
         try 
         {
           OSUserFactory osfact = OSUserFactory.getInstance(m_repository);

           OSUser wcowner = wc.getOwner();
           ownerMailId = wcowner.getEmailAddress();

           // A missing creator record is swallowed below, leaving creatorMailId null. A missing
           // owner address fails with 1402 once the block exits.
           String creator = wc.getCreator();
           OSUser cUser = osfact.fetchUser(creator);
           creatorMailId = cUser.getEmailAddress();
           Trace.out("owner mail id is...."+ownerMailId);
           Trace.out("creator mail id is...."+creatorMailId);

         }
         catch (EntityNotExistsException e) 
         {
         }
         Trace.out("Owner mail id is..."+ownerMailId);
         Trace.out("Creator mail id is..."+creatorMailId);
         StringBuilder sb = new StringBuilder();
         if(ownerMailId == null)
         {
           String ownerMailExcept = GridHomeActionResult.generateStatus(
             GridHomeActionResult.ActionStatus.EXCEPTION)
                   + GridHomeActionResult.generateOutput("PrGo", "1402", true, new String[]{wcUser});
           return ownerMailExcept;
         }
         sb.append(ownerMailId);
         if (creatorMailId != null && !creatorMailId.equals(ownerMailId))
         {
           sb.append("," + creatorMailId);
         }
         if (cclist != null) 
         {
           sb.append("," + cclist);
         }
         emailIds = strToArr(sb.toString());
         Trace.out("Mail ids is..."+emailIds);
       }
          

       SiteFactory sFact = SiteFactory.getInstance(m_repository);
       Site wcSite = null;
       String wcSiteVersion = null;
       // The site and its RHPC version are looked up only for non-standalone copies. For
       // standalone copies wcSiteVersion stays null.
       if (!m_isStandalone && wcSiteName != null)
       {
         try
         {
           wcSite = sFact.fetchSite(wcSiteName);
           wcSiteVersion = wcSite.getghcVersion();
         }
         catch(EntityNotExistsException e)
         {
           Trace.out("Entity not exists exception :" +e.getMessage());
           // A missing site is fatal except for a GI copy that never completed, whose client may
           // not have been registered.
           if (wcImgType.getBaseType() != BaseImageType.ORACLEGISOFTWARE || wc.isComplete())
             throw new OperationException(e);
         }
       }

       ghopIntrupt = checkAndInterrupt(ghuid);
       if(ghopIntrupt != null)
       {
         Trace.out("INterrrupted...");
         return ghopIntrupt;
       }


       if((wcImgType.getBaseType() == BaseImageType.ORACLEGISOFTWARE) ||
          (!m_isStandalone && ((!ghsClusterName.equalsIgnoreCase(wcSiteName)) && !m_isSNPTo12102RHPC)))
       {
         Trace.out("Remote Deletion of workingcopy");

         Trace.out("wcSiteName: " + wcSiteName);
         
         setParameter(InternalParameter.MOUNT_PATH.toString(), mtPath);
         setParameter(InternalParameter.HOMEPATH.toString(), homePath);
         setParameter(InternalParameter.WC_OWNER.toString(), wcUser);
         setParameter(InternalParameter.IMAGE_NAME.toString(), wcImageName);
         setParameter(InternalParameter.IMAGE_TYPE.toString(), getImageTypeForClient(wcImgType.toString(), wcImgType.getBaseType().toString(), wcSiteVersion));
         setParameter(InternalParameter.BASE_TYPE.toString(), wcImgType.getBaseType().toString()); 
         setParameter(InternalParameter.STORAGE_TYPE.toString(), stType.toString());
         setParameter(InternalParameter.HOME_SHARED.toString(),  ((wc.isShared())?"TRUE":"FALSE"));
         setParameter(InternalParameter.IS_LAST_SNAP.toString(), isLastSnapOnImage(wc, wcImage));
         setParameter(InternalParameter.AUPATH.toString(), auPath);
         setParameter(InternalParameter.AGPATH.toString(), agPath);
         if(null != wcSiteName)
            setParameter(InternalParameter.WORKINGCOPY_EXISTS.toString(), checkWorkingCopyExists(wcSiteName, true));
         setParameter(InternalParameter.DBSW_VER.toString(), wcVerstr);
         setParameter(InternalParameter.WC_NODELIST.toString(), wcNodeList);  
         if (m_isSingleNodeProv)
         {  
           setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "TRUE");
         } 
         else
         { 
             setParameter(InternalParameter.IS_SINGLE_NODE_PROV.toString(), "FALSE");
         } 

         String localDG = wc.getClientDiskGroup();
         String localVol = wc.getClientVolume();
         if(localDG != null)
         {
           Trace.out("including local diskgroup");
           setParameter(InternalParameter.LOCAL_DG.toString(), localDG);
         }
         if(localVol != null)
         {
           Trace.out("including local volume");
           setParameter(InternalParameter.LOCAL_VOL.toString(), localVol);
         }

         ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         }


         String retVal = null;
         boolean deleteRHPCSucc = false;
         
         if (m_wcInfo == null)
           m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));
         setImageTypeForUserAction(m_wcInfo.getImageType());
         createUserActionHandler();
         // User-action hooks run only for whole working copy deletes. With -dbname they are
         // skipped on this path.
         if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() && dbName == null && m_uaOp != null)
         {
           Trace.out("Executing pre-hook for DELETE_WORKINGCOPY");
           // Both branches pass the stored node list. Only when none is recorded is the node list
           // asked from the cluster behind -targetnode. If that lookup fails, the hook runs with
           // whatever node list the handler already had.
           if (m_nodeList != null)
           {
             m_uaOp.setNodeList(wcNodeList);
           }
           else if (wcNodeList != null)
           {
             m_uaOp.setNodeList(wcNodeList);
           }
           else
           {
             try
             {
               RemoteUserInfo uinfo = getRemoteUserInfo();
               m_uaOp.setNodeList(rfact.getRemoteClusterNodes(homePath, targetNode, uinfo));
             }
             catch(CompositeOperationException | ExecException | OperationException e)
             {
               Trace.out("Non fatal error. Need to run useraction only on targetNode in this case");
             }
           }
           m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY);
           m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, true);
         }
         if (wcImgType.isType(BaseImageType.ORACLEGISOFTWARE))
         {
           Trace.out("Performing delete working copy for ORACLEGISOFTWARE image type workingcopy");
           String clusterNodes = null;
           String[] clusterNodeArray = null; 
           String[] remoteNodes = null;
           String[] invDelArr = null;
           RemoteUserInfo uinfo = null; 
           Version siteVer = null;

           if (null != wcSiteVersion)
           {
             siteVer = Version.getVersion(wcSiteVersion);
           } 
           // Remote credentials are needed for any copy that is not software-only. A software-only
           // copy needs them only when it sits on another cluster whose site version is unknown or
           // before 12.2, because then the server works on the nodes directly.
           if (!swOnly || (!ghsClusterName.equalsIgnoreCase(wcSiteName) && 
                           (siteVer == null || Version.isPre122(siteVer))))
           {
             uinfo = getRemoteUserInfo();
           }    

          if (!swOnly && wc.isComplete())
          {
            //check if any other site has this gi wc mapped
            //if yes, give the list of site names and quit.
            Trace.out("Checking if there are wcopies assciated with the site of this gi wc");
             WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
             List<WorkingCopy> wclist = wcFact.fetchWorkingCopiesByClient(wcSiteName);

             StringBuffer sb = null;
             for(WorkingCopy eachWC : wclist)
             {
               String eachWCSiteName = eachWC.getSiteName();
               if (wcSiteName != null && eachWCSiteName != null &&
                   wcSiteName.equalsIgnoreCase(eachWCSiteName))
               {
                 String eachWCName = eachWC.getWorkingCopyName();
                 Trace.out("wc " +  eachWCName + " exists for this site");
                 if (eachWCName.equalsIgnoreCase(wcName) || (!eachWC.isComplete()))
                 {
                   //ignore giwcopy itself of the site or of the software-only
                   Trace.out("ignore giwcopy itself of the site or of the software-only");
                 }
                 else
                 {
                   if (null == sb)
                      sb = new StringBuffer(eachWCName);
                   else
                   {
                     sb.append(",");
                     sb.append(eachWCName);
                   }
                 }  
               }
             }
             
             // Other complete copies on the same site block deletion of its GI copy. They are
             // listed comma-joined in error 1131.
             if (sb != null)
                throw new OperationException(m_msgBndl.getMessage("1131", true, new Object[]{wcSiteName, sb.toString()}));
          }
           OracleGIHome giHome = (OracleGIHome)swHomeFact.getSoftwareHome(wcImgType.getBaseType(), m_plsnr, homePath);

           setParameter(InternalParameter.ORACLE_BASE.toString(), obase);
           setParameter(InternalParameter.INVENTORY.toString(), inventory); 

           setParameter(InternalParameter.CLUSTERNODES.toString(), wcNodeList);
           Trace.out("Cluster Nodes is "+wcNodeList);

           boolean isWcComplete = wc.isComplete();
           Trace.out("is Working copy complete "+isWcComplete);

           String ckptName = GHOperationType.WC_GI_ADD.GH_GI_RSLOCAL.toString();

           // An incomplete copy takes the partial-cleanup path when it is software-only or when
           // the RSLOCAL checkpoint was never reached. An incomplete copy past RSLOCAL falls
           // through to the full deinstall below.
           if (!isWcComplete && (swOnly || !isGHCheckpointExists(ckptName).equals("TRUE")))
           {
              ckptName = GHOperationType.WC_ADD.GH_WC_MNT.toString();

              setParameter(InternalParameter.WC_COMPLETE.toString(), "FALSE");
              // Partial deletion runs here unless the copy is software-only on a site of version
              // 12.2 or later. Those copies are removed by the client itself through invokeRHPC. A
              // null site version counts as pre-12.2.
              if (!(swOnly && siteVer != null && !Version.isPre122(siteVer) ))
              {
                deletePartialWCGI(wcName, uinfo, swOnly);
                
                if (null != auPath)
                {
                  cleanupLPM(false, uinfo, false);
                } 
              }
              else //software only working copies on 12.2 or later clusters
              {

                // Delete on the client if the mount checkpoint exists or the home is LPM managed
                if ((isGHCheckpointExists(ckptName).equals("TRUE")) || (null != auPath))
                {
                   Trace.out("connect to GHC");
                   retVal = invokeRHPC(wcSiteName, ClientProxy.ClientMethod.DELETE_WORKINGCOPY);

                   result = new GridHomeActionResult(retVal);
                   Trace.out("GHC retval is....." + retVal);
                   if(!result.isSuccess())
                   {
                      return retVal;
                   }
                }
                
                // If the optional snapshot checkpoint exists, delete the temporary snapshot
                ckptName = GHOperationType.WC_GI_ADD.GH_GI_SNAPEXP.toString();

                // The temporary snapshot is removed only for non-LPM homes. Failure to remove it
                // is reported as warning 1548 and does not stop the delete.
                if (isGHCheckpointExists(ckptName).equals("TRUE") && 
                     (null == auPath))
                {
                   Trace.out("Snapshot checkpoint found to exist");
                   String tmpSnapName = readGHCheckpointProperty(ckptName, "TMPSNAP", false);
                   Trace.out("snap Name from checkpoint is :"+tmpSnapName);
                   try
                   {
                      deleteSnapandExport(wcImageName, tmpSnapName);
                   }
                   catch (OperationException oe)
                   {
                      //Ignore   
                      Trace.out("Ignored: OperationException :" + oe.getMessage());
                      writeMessage(m_msgBndl.getMessage("1548", false, wcImageName, oe.getMessage()));
                   }                   
                }
                
              }
           }
           else if (swOnly)
           {                
              //Mark the complete software only working copy as incomplete
              //so that the delete can be rerun.
              Trace.out("Mark out the complete s/w only working copy as incomplete to allow re-runs");
              wc.setComplete(false);
              wcfact.updateWorkingCopy(wc);

              // The record is now stored as incomplete, but the client is still told
              // WC_COMPLETE=TRUE so it treats the home as a finished copy.
              setParameter(InternalParameter.WC_COMPLETE.toString(), "TRUE");

              if ((siteVer != null && !Version.isPre122(siteVer)) 
                  && !ghsClusterName.equalsIgnoreCase(wcSiteName))
              {
                 Trace.out("connect to GHC");
                 retVal = invokeRHPC(wcSiteName, ClientProxy.ClientMethod.DELETE_WORKINGCOPY);

                 result = new GridHomeActionResult(retVal);
                 Trace.out("GHC retval is....." + retVal);
                 if(!result.isSuccess())
                 {
                    return retVal;
                 }
              }
              else
              {
                //detach and remove the home directly on the cluster nodes
                Trace.out("Delete the s/w only pre122 cluster");
                
                // With no recorded node list, neither detach nor directory removal happens here.
                // Detach runs once, on the first node; the directories are removed on every node.
                if (null != m_nodeList)
                {
                  detachOracleHome(wcName, m_nodeList[0], uinfo);
                  deleteOracleHomeDirs(m_nodeList, uinfo, swOnly, null);
                }
              }
           }
           else
           {
            try
            {
              if(!swOnly)
              {
                // A full GI deinstall needs -targetnode (error 1525) to reach the cluster.
                if(targetNode == null)
                {
                  throw new OperationException(m_msgBndl.getMessage("1525", true));
                }

                // A complete copy asks the live cluster for its nodes. An incomplete one uses the
                // list saved in the COPYLOCALNODE checkpoint by an earlier attempt.
                if (isWcComplete)
                {
                  Trace.out("extract cluster nodes");

                  clusterNodes = rfact.getRemoteClusterNodes(homePath, targetNode, uinfo);
                }
                else
                {
                  ckptName = GHOperationType.WC_GI_ADD.GH_GI_COPYLOCALNODE.toString();
                  clusterNodes = readGHCheckpointProperty(ckptName, "CLUSTERNODES", false);
                }
                Trace.out("Cluster nodes retrieved is " +clusterNodes);
                setParameter(InternalParameter.CLUSTERNODES.toString(), clusterNodes);

                if(null != clusterNodes)
                  clusterNodeArray = clusterNodes.split(",");
              }

              // The first cluster node is passed to deinstallGI as the local node and the rest as
              // remote nodes. For example, "n1,n2,n3" gives n1 and {n2, n3}. With a single node,
              // remoteNodes stays null and the directory cleanup after the deinstall is skipped.
              if(clusterNodeArray.length > 1)
              {
                remoteNodes = new String[clusterNodeArray.length -1];
                for(int i=1; i<clusterNodeArray.length;i++)
                 {
                   remoteNodes[i-1]=clusterNodeArray[i];
                 }

              }
              if(isWcComplete)
              {
                //Check that every node in the cluster uses this home as its CRS home

                String crsHome = null;
                StringBuffer sb = null;
                for (String clNode : clusterNodeArray)
                {
                  crsHome = rfact.getCRSHomeOfRemoteCluster(clNode, uinfo, false);
                  Trace.out("crsHome on node" + clNode +"is" + crsHome);
                  if (!crsHome.equalsIgnoreCase(homePath))
                  {
                    if (null == sb)
                       sb = new StringBuffer(clNode);
                    else 
                    {
                       sb.append(",");
                       sb.append(clNode);
                    }
                  }  
                }

                // Every node whose CRS home differs from this copy's home is listed, comma-joined,
                // in error 1722 (for example "n2,n3"), and nothing is removed.
                if (sb != null)
                {
                  throw new OperationException(m_msgBndl.getMessage("1722", true, wcName, sb.toString()));
                }

                // The copy is marked incomplete and its nodes are saved under the COPYLOCALNODE
                // checkpoint before the deinstall. If the deinstall fails, a rerun sees an
                // incomplete copy and reads the nodes back from that checkpoint (see the else
                // branch above) instead of querying a cluster that may be half removed.
                wc.setComplete(false);
                wcfact.updateWorkingCopy(wc);
                ckptName = GHOperationType.WC_GI_ADD.GH_GI_COPYLOCALNODE.toString();
                writeGHCheckpointProperty(ckptName, "CLUSTERNODES",
                                          arrToStr(clusterNodeArray));
              }
              else
              {
                invDelArr = getInventoryDeleteNodes(homePath, clusterNodeArray, uinfo, wcUser);
              }
              Trace.out("Setup bootstrap and delete remote nodes by invoking the deinstall tool");
              // LPM homes use the deinstallGI variant with extra flags. Both variants pass
              // !isWcComplete.
              if (null != auPath)
              {
                giHome.deinstallGI(homePath, wcUser, wcName, clusterNodeArray[0], remoteNodes,
                                   uinfo, false, true, !isWcComplete, ver);
              }
              else
              {
                giHome.deinstallGI(homePath, wcUser, wcName, clusterNodeArray[0], remoteNodes, uinfo,
                                !isWcComplete, ver);
              }
            }
            catch (CompositeOperationException e)
            {
              Trace.out(e.getMessage());
              throw new OperationException(e);

            }
            catch(SoftwareHomeException e)
            {
              Trace.out(e.getMessage());
              throw new OperationException(e);
            }
            // LPM cleanup runs after the deinstall whether or not the copy was complete.
            if(null != auPath)
            {
              cleanupLPM(isWcComplete, uinfo, false);
            }
            if(!isWcComplete && null != remoteNodes)
            {
              try
              {
                Trace.out("Cleanup software on all nodes, if not cleaned by deinstall tool");
                ckptName = GHOperationType.WC_GI_ADD.GH_GI_RSREMOTE.toString();

                // Directories are removed unless the RSREMOTE checkpoint both exists and reads
                // "TRUE". Failures here only produce warning 1546, so the metadata delete still
                // goes ahead.
                if (!((isGHCheckpointExists(ckptName).equals("TRUE")) && 
                       readGHCheckpoint(ckptName).equals("TRUE")))
                {
                   deleteOracleHomeDirs(clusterNodeArray, uinfo, false, invDelArr);
                }  
              }
              catch(OperationException oe)
              {
                //Ignore   
                Trace.out("Ignore Exception to delete files: " + oe.getMessage());
                writeMessage(m_msgBndl.getMessage("1546", false,  oe.getMessage()));
              }
             
            }
           }
           // Reaching here means every GI step succeeded or threw, so server cleanup may proceed.
           deleteRHPCSucc = true;
         }
         else
         {
           Trace.out("Connecting to RHPC to invoke DELETE_WORKINGCOPY...");
           retVal = invokeRHPC(wcSiteName, ClientProxy.ClientMethod.DELETE_WORKINGCOPY);

           result = new GridHomeActionResult(retVal);
           // Server-side metadata is removed only when the client reports success. Otherwise the
           // client's result string is still mailed and returned as the outcome.
           if(result.isSuccess())
           {
             deleteRHPCSucc = true;
           }
         }

         ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         }


         if(deleteRHPCSucc)
         {
           Trace.out("Performing GHS side actions");

           // A database-only delete leaves the working copy record on the server.
           if (dbName == null)
           {


             ghopIntrupt = checkAndInterrupt(ghuid);
             if(ghopIntrupt != null)
             {
               Trace.out("INterrrupted...");
               return ghopIntrupt;
             }


             retVal = deleteInternalRHPS();

             //for a GI working copy that is not software only,
             //also delete its site if the site exists
             if((wcImgType.isType(BaseImageType.ORACLEGISOFTWARE)) && !swOnly)
             {
               if (wcSite != null)
               {
                 Trace.out("Calling delete for giwcopysite "+wcSiteName);
                 setArgument(GridHomeOption.CLIENT.toString(), wcSiteName);
                 SiteOperationImpl siteOp = new SiteOperationImpl(m_ghOpCommonImpl, m_msgBndl, parametersToString(), argumentsToString()); 
                 siteOp.internalDeleteClient();
                 Trace.out("Site "+wcSiteName+" deleted");
               }

             }
             ghopIntrupt = checkAndInterrupt(ghuid);
             if(ghopIntrupt != null)
             {
               Trace.out("INterrrupted...");
               return ghopIntrupt;
             }

           }
         }
         if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() && dbName == null && m_uaOp != null)
         {
           Trace.out("Executing post-hook for DELETE_WORKINGCOPY");
           m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, false);
           m_uaOp.cleanup();
           m_uaOp = null;
         }
         retVal =  sendMail(parametersToString(), argumentsToString(), m_msgBndl.getMessage("1405", false), m_msgBndl.getMessage("1406", false, getArgValue(GridHomeOption.WORKINGCOPY.toString())), retVal, notify, emailIds);

         return retVal;
       }

       ghopIntrupt = checkAndInterrupt(ghuid);
       if(ghopIntrupt != null)
       {
         Trace.out("INterrrupted...");
         return ghopIntrupt;
       }

       String retVal = null;

       // NFS copies need their ACFS running before any local delete. A non-null result is returned
       // as is.
       if (stType == StorageType.NFS)
       {
         retVal = checkACFSRunning(homePath, dbName, wcName, GHOperationType.METHOD.DELETE_WORKINGCOPY);
         if (retVal != null)
         {
           return retVal;
         }
       }

       boolean isSA11204Cluster = false;
       String targetRHPHelperSHLoc = null;
       String targetRHPHelperJarLoc = null;

       // Standalone parameters are reset first, so stale values from the request do not reach
       // later steps.
       if (m_isStandalone || m_isSNPTo12102RHPC)
       {
         setParameter(InternalParameter.IS_STANDALONE_PROVISIONING.toString(), "TRUE");
         setParameter(InternalParameter.IS_STANDALONE_11204_CLUSTER.toString(), "FALSE");
         setParameter(InternalParameter.STANDALONE_CRSHOME.toString(), null);
         setParameter(InternalParameter.STANDALONE_11204_CLUSTERNAME.toString(), null);

         boolean isSACluster = false;
         String crsHome = null;
         String clusterVerStr = null;
         Version clusterVer = null;
         String SAClusterName = null;

         try
         {
           ruinfo = getRemoteUserInfo();
           remArgs = new RemoteArgs(ruinfo);
           if (!m_isSNPTo12102RHPC)
           {
              isSACluster = rfact.isRemoteNodePartOfCluster(m_nodeList[0], ruinfo);
           }
           Version _11204TargetVersion = Version.get11204Version();
           Trace.out("isSACluster:: " + isSACluster);

           if (isSACluster)
           {
             crsHome = rfact.getCRSHomeOfRemoteCluster(m_nodeList[0], ruinfo, true);
             Trace.out("crsHome on remote SA Cluster: " + crsHome);
             clusterVerStr = rfact.getClusterwareVersion(crsHome, m_nodeList[0], ruinfo);
             Trace.out("SAClusterVerStr :: " + clusterVerStr);
             clusterVer = Version.getVersion(clusterVerStr);
             // Only a clusterware version equal to Version.get11204Version() switches on the 11204
             // handling and passes that cluster's CRS home and name on to later steps.
             if (clusterVer.equals(_11204TargetVersion))
             {
               setParameter(InternalParameter.IS_STANDALONE_11204_CLUSTER.toString(), "TRUE");
               isSA11204Cluster = true;
               setParameter(InternalParameter.STANDALONE_CRSHOME.toString(), crsHome);
               SAClusterName = rfact.getRemoteClusterName(crsHome, m_nodeList[0], ruinfo);
               Trace.out("SAClusterName: " + SAClusterName);
               setParameter(InternalParameter.STANDALONE_11204_CLUSTERNAME.toString(), SAClusterName);
             }
           }
         }
         catch(CompositeOperationException e)
         {
           Trace.out(e);
           throw new OperationException(e);
         }
         catch(InvalidArgsException e)
         {
           Trace.out(e);
           throw new OperationException(e);
         }
         catch(ExecException e)
         {
           Trace.out(e);
           throw new OperationException(e);
         }
       }

       String wcPath = wc.getHomePath();

       if (dbName != null)
       {
         if (!wcImgType.isType(BaseImageType.ORACLEDBSOFTWARE))
         {
           status = GridHomeActionResult.generateStatus(
                GridHomeActionResult.ActionStatus.EXCEPTION);
           output = GridHomeActionResult.generateOutput("PrGo","1189", true, new String[]{wcImgType.toString()});
           return status + output;          
         } 

         wcver = Version.getVersion(wcVerstr);
         OracleDBHome dbHome = (OracleDBHome)swHome;
         dbHome.setSiteName(wcSiteName);
         if (m_isStandalone || m_isSingleNodeProv)
           dbHome.setNodelist(wcNodeList);

         if (m_isStandalone || m_isSNPTo12102RHPC)
         { 
           dbHome.setRemoteUserInfo(ruinfo);
           dbHome.setStandAlone(true);

           // Database membership is checked only on an 11204 cluster. Any other standalone target
           // assumes the database belongs to the home.
           if (isSA11204Cluster)
           { 
             dbHome.set11204TC(true);
             Trace.out("Checking if db: " + dbName + " belongs to specified home: " + wcPath);
             isDbExistonWC = dbHome.isDBBelongsToDBHome(wcPath, dbName, wcUser);
             Trace.out("Done with checking if db: " + dbName + " belongs to specified home: " + wcPath + " :: " + isDbExistonWC);
           }
           else
           {  
             Trace.out("Setting isDbExistonWC to true");
             isDbExistonWC = true;
           }
         }
         else
         {
           isDbExistonWC = dbHome.isDBBelongsToDBHome(wcPath, dbName);
         }
         
         if (!isDbExistonWC)
         {
           status = GridHomeActionResult.generateStatus(
                GridHomeActionResult.ActionStatus.EXCEPTION);
           output = GridHomeActionResult.generateOutput("PrGo","1190", true, new String[]{dbName, wcName});
           return status + output;
         }

         ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         }


         if (m_wcInfo == null)
           m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));

         if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_DATABASE).isEmpty())
         {
           executePreDeleteDBUserAction(dbName, dbHome);
         }
         Trace.out("Before Deleting database..");
         dbHome.deleteDatabase(wcPath, dbName, wcUser, wcver);
         if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_DATABASE).isEmpty() && m_uaOpForDatabase != null)
         {
           Trace.out("Executing post-hook for DELETE_DATABASE");
           m_uaOpForDatabase.execute(m_wcInfo, UserActionOperationType.DELETE_DATABASE, false);
           m_uaOpForDatabase.cleanup();
           m_uaOpForDatabase = null;
         }

         ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         } 
       }
       else 
       {
         ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         }


         Trace.out("In ghctl delete workingcopy section ...");
         if (m_wcInfo == null)
           m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));

         setImageTypeForUserAction(m_wcInfo.getImageType());
         createUserActionHandler();
         if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() && m_uaOp != null)
         {
           Trace.out("Executing pre-hook for DELETE_WORKINGCOPY");
           m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY);
           m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, true);
         }
         if(wcImgType.isType(BaseImageType.ORACLEDBSOFTWARE))
         {
           wcver = Version.getVersion(wcVerstr);
           List<String> dbNameList = new ArrayList<String>();
           OracleDBHome dbHome = (OracleDBHome)swHome;
           dbHome.setSiteName(wcSiteName);
           if (m_isStandalone || m_isSingleNodeProv)
           {
              Trace.out("Node is being set to value: " + wcNodeList);
              dbHome.setIsSingleNodeProv(true);
              dbHome.setNodelist(wcNodeList);
           }
           if (m_isStandalone || m_isSNPTo12102RHPC)
           {
              dbHome.setStandAlone(true);
              dbHome.setRemoteUserInfo(ruinfo);
              // On standalone targets, database names are listed only for an 11204 cluster with a
              // pre-12c home. Otherwise the list stays empty and the 1209/1210 checks are skipped.
              if (isSA11204Cluster)
              { 
                if (Version.isPre12c(wcver))
                {
                   dbNameList = dbHome.getDatabaseNames(wcPath, wcUser);
                }
              }
           }
           else
           {
             dbNameList = dbHome.getDatabaseNames(wcPath); 
           }

           if (dbNameList.size() != 0)
           {
             if (forceFlag == null)
             {
                status = GridHomeActionResult.generateStatus(
                  GridHomeActionResult.ActionStatus.EXCEPTION);
                output = GridHomeActionResult.generateOutput("PrGo","1209", true, new String[]{wcName});
                return status + output;
             }
             else
             {
                List<String> dblist;
                // Standalone targets check running databases against the listed names as the home
                // owner. Others check by home and version.
                if (m_isStandalone)
                {
                   Trace.out("gettign DB List from getRunningDBListSA...");
                   dblist = dbHome.getRunningDBListSA(wcPath , dbNameList, wcUser);
                   Trace.out("Done getting dbNamesList...");
                }
                else
                {
                   dblist = dbHome.getRunningDBList(wcPath, wcver);
                }

                if (dblist.size() != 0)
                {
                   status = GridHomeActionResult.generateStatus(
                      GridHomeActionResult.ActionStatus.EXCEPTION);
                   output = GridHomeActionResult.generateOutput("PrGo","1210", true, new String[]{wcName});
                   return status + output;
                }
             }
           }

           ghopIntrupt = checkAndInterrupt(ghuid);
           if(ghopIntrupt != null)
           {
             Trace.out("INterrrupted...");
             return ghopIntrupt;
           }

           boolean isHomeRemovable = checkAttachStatus();

           ghopIntrupt = checkAndInterrupt(ghuid);
           if(ghopIntrupt != null)
           {
             Trace.out("INterrrupted...");
             return ghopIntrupt;
           }


           // verify if homePath exists 
           if(!ghsClusterName.equalsIgnoreCase(wcSiteName))
           { 
             Trace.out("checking if %s exists on %s ...", wcPath, wcNodeList);
             if (!rfact.isDirExists(wcPath, wcNodeList, new RemoteArgs(ruinfo)))
             {
               Trace.out("%s does not exist on %s", wcPath, wcNodeList);
               if (forceFlag == null)
               {
                 Trace.out("-force was not specified ... cannot ignore error");
                 throw new OperationException(m_msgBndl.getMessage("1685", true, wcPath, wcNodeList));
               }
               Trace.out("-force was specified ... proceed with deleting wc metadata");
               isHomeRemovable = false;
             }
           }
           else
           {

             ClusterCmd clusterCmd = new ClusterCmd();
             // A blank or null node list falls back to the local node.
             String node2Check = (((wcNodeList != null) && (!wcNodeList.trim().isEmpty()))? (wcNodeList) : Cluster.getLocalNode());
             Trace.out("checking if %s exists on node %s in RHPS ...", wcPath, node2Check);
             if (!clusterCmd.dirExists(node2Check, wcPath))
             {
               Trace.out("%s does not exist on %s", wcPath, node2Check);
               if (forceFlag == null)
               {
                 Trace.out("-force was not specified ... cannot ignore error");
                 throw new OperationException(m_msgBndl.getMessage("1685", true, wcPath, node2Check));
               }
               Trace.out("-force was specified ... proceed with deleting wc metadata");
               isHomeRemovable = false;
             }
           }
          
           Trace.out("PLSNR: Removing working copy home...");
           writeMessage(m_msgBndl.getMessage("1409", false));

          dbHome.removeHome(wcPath, wcUser, wcName, isHomeRemovable, wcver, stType, auPath);
          Trace.out("Call to removeHome Completed...");

        ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         }

         
           // Only the ATTACHHOME checkpoint is marked failed on this path. The client path also
           // marks CLONE.
           if (m_isAttachPerformed)
           {
             writeCkptFail(GHOperationType.WC_ADD.GH_WC_ATTACHHOME.toString());
           }
         }
         else if (stType == StorageType.LOCAL)
         {
           Trace.out("PLSNR: Removing working copy home...");
           writeMessage(m_msgBndl.getMessage("1409", false));

           swHome.deleteHomeDir(wcPath, wcUser);
         }

         ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         }

         // Storage is removed for every image type, after the home itself.
         removeStorageForWC();

         ghopIntrupt = checkAndInterrupt(ghuid);
         if(ghopIntrupt != null)
         {
           Trace.out("INterrrupted...");
           return ghopIntrupt;
         }

         if(!m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_WORKINGCOPY).isEmpty() && m_uaOp != null)
         {
           Trace.out("Executing post-hook for DELETE_WORKINGCOPY");
           m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETE_WORKINGCOPY, false);
           m_uaOp.cleanup();
           m_uaOp = null;
         }
       } 
       
       // Reaching here always reports success. sendMail may still change the returned string.
       retVal = GridHomeActionResult.genSuccessOutput(new String[0]);

       retVal = sendMail(parametersToString(), argumentsToString(), m_msgBndl.getMessage("1405", false), m_msgBndl.getMessage("1406", false, getArgValue(GridHomeOption.WORKINGCOPY.toString())), retVal, notify, emailIds);
       return retVal;
     }
      catch(RepositoryException | ACEException | WorkingCopyException |
           SoftwareHomeException | OSUserException | EntityNotExistsException | 
           ClusterUtilException | GridHomeActionException | ImageException | ImageTypeException | 
           SiteException | InvalidArgsException | ConfigurationException | ClusterException e)
      {
        Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
        throw new OperationException(e);
      }
      catch(SoftwareModuleException e)
      {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        throw new OperationException(e);
      }
   }
  }
   /**
    * Deletes a working copy's export and storage. GI-software images drop their temporary snapshot
    * and export. Other images stop and remove the NFS export, then remove either the working
    * copy's storage or, for a database template, its snapshot.
    */
   String deleteInternalRHPS() throws OperationException
   {
      // Set container type
      validateContainer(GHOperationCommonImpl.ContainerType.GHS, "WCOI_deleteInternalRHPS-01");

      // return value
      String retval = null;

      boolean force = true;
      // Set only after getExportFS returns, so the export is removed only if it was found.
      boolean isExportfsExist = false;

      try
      {      
         WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
         String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
         String dbtmplopt = getArgValue(GridHomeOption.DBTEMPLATE.toString());
         String dbname = getArgValue(GridHomeOption.DBNAME.toString());

         String baseImageType = getParamValue(InternalParameter.BASE_TYPE.toString());
         String imgName = getParamValue(InternalParameter.IMAGE_NAME.toString());
         String expName = null;
         boolean remtmplPath = false;

         if(null != baseImageType && 
            baseImageType.equals(BaseImageType.ORACLEGISOFTWARE.toString()))
         {
            Trace.out("Deleting the export resource for wc " + wcName + " for image " + imgName);
            // Example: image "IMG1" and working copy "WC1" give "tmpIMG1WC1".
            String snapName = "tmp" + imgName + wcName;
            deleteSnapandExport(imgName, snapName);
         }
         else
         {
            // template option is <image>:<path>
            // or <image>
            if(dbtmplopt != null && dbname != null)
            {
               Trace.out("dbtemplate option is " + dbtmplopt);
               Trace.out("dbname option is " + dbname);
               // Template mode needs both the template and the database name; with either missing,
               // the working copy's own export and storage are handled instead.
               remtmplPath = true;
            }

            if(remtmplPath)
            {
               Trace.out("setting template path image as export name");
               // Element 0 is always the image name, whether or not a ":path" part follows.
               String[] tmpArray = dbtmplopt.split(":");
               String client = getArgValue(GridHomeOption.CLIENT.toString());
               // With no client given, the cluster name keys the snapshot.
               if(client == null)
                  client = getParamValue(InternalParameter.CLUSTERNAME.toString());
               String snapName = client + dbname;
               // Example: client "c1" and dbname "orcl" give snapshot "c1orcl", appended after '_'
               // to the template image's internal name.
               expName = getInternalName(tmpArray[0], true) + '_' + snapName;
               Trace.out("Export resource name is : " + expName);
            }
            else
               expName = getInternalName(wcName, false);
            
            // Any exception thrown here aborts the operation before the export is stopped.
            wcfact.fetchWorkingCopy(wcName);
            try
            {
               HANFSFactory nfsfact = HANFSFactory.getInstance();
               ExportFS expfs = nfsfact.getExportFS(expName);
               isExportfsExist = true;
            
               Trace.out("PLSNR: Stopping export file system...");
               writeMessage(m_msgBndl.getMessage("1171", false));
               expfs.stop(force);
               Trace.out("PLSNR: Export file system stopped.");
            }
            catch (NotExistsException e)
            {
               // A missing export is not an error; the flag stays false, so removal is skipped.
               Trace.out("NotExistsException:  " + e.getMessage());
            }
            catch (AlreadyStoppedException e)
            {
               // The flag is already true, so an export that was already stopped is still removed.
               Trace.out("AlreadyStoppedException:  " + e.getMessage());
            }
               
            if (isExportfsExist)
            {
               SuperUserCmd sCmd = new SuperUserCmd();
               Trace.out("PLSNR: Removing export file system...");
               writeMessage(m_msgBndl.getMessage("1172", false));
               sCmd.submit("GH_RemoveExportFS", new String[] {"-name", expName});
               Trace.out("PLSNR: Export file system removed.");
            }
         }
         
         // The GI-software branch also reaches here, because remtmplPath stays false there.
         if(!remtmplPath)
         {
            Trace.out("PLSNR: Removing storage for working copy...");
            writeMessage(m_msgBndl.getMessage("1173", false));
            removeStorageForWC();
            Trace.out("PLSNR: Storage removed.");
         }
         else 
         {
            // Only the "<image>:<path>" form has a snapshot to delete; a bare "<image>" leaves
            // nothing more to remove.
            if(dbtmplopt.contains(":"))
            {
               // delete the snapshot if it is template
               String client = getArgValue(GridHomeOption.CLIENT.toString());
               if(client == null)
                  client = getParamValue(InternalParameter.CLUSTERNAME.toString());
               String snapName = client + dbname;
               String[] tmpArray = dbtmplopt.split(":");

               // From here on, imgName names the template image, not the working copy's image.
               imgName = tmpArray[0];
               ImageFactory ifact = ImageFactory.getInstance(m_repository);
               Image dbtmplImage = ifact.fetchImage(imgName);
               AsmClusterFileSystem acfs = findACFS(dbtmplImage.getHomePath());
               Trace.out("Deleting snapshot for db template image " + snapName);
               writeMessage(m_msgBndl.getMessage("1291", false, new Object[] {snapName}));
               m_serverCommon.deleteSnapShot(acfs, snapName);
               Trace.out("Snapshot deleted.");
            }
         }
         
         retval = GridHomeActionResult.genSuccessOutput(new String[0]);
      }
      catch (ImageException e)
      {
         // Each checked failure is traced and rethrown wrapped in OperationException, so null is
         // never returned.
         Trace.out("ImageException:  " + e.getMessage());
         throw new OperationException(e);
      }
      catch (EntityNotExistsException e)
      {
         Trace.out("EntityNotExistsException:  " + e.getMessage());
         throw new OperationException(e);
      }
      catch (WorkingCopyException e)
      {
         Trace.out("WorkingCopyException:  " + e.getMessage());
         throw new OperationException(e);
      }
      catch (RepositoryException e)
      {
         Trace.out("RepositoryException:  " + e.getMessage());
         throw new OperationException(e);
      }
      catch (NotExistsException e)
      {
         Trace.out("NotExistsException:  " + e.getMessage());
         throw new OperationException(e);
      }
      catch (UtilException e)
      {
         Trace.out("UtilException:  " + e.getMessage());
         throw new OperationException(e);
      }
      catch (SoftwareModuleException e)
      {
         Trace.out("SoftwareModuleException:  " + e.getMessage());
         throw new OperationException(e);
      }

      return retval;
   }

    /**
     * Deletes a working copy on the GHC and returns a formatted result string. User-level refusals
     * come back as an EXCEPTION status string instead of being thrown. Checked failures from the
     * storage and cluster layers are wrapped in OperationException.
     */
    String deleteInternalRHPC() throws OperationException {
        validateContainer(GHOperationCommonImpl.ContainerType.GHC, 
                                                "WCOI_deleteInternalRHPC-01");
        String wcImgTypeStr = getParamValue(InternalParameter.IMAGE_TYPE.toString());
        String wcBaseImgTypeStr = getParamValue(InternalParameter.BASE_TYPE.toString());
        String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
        String homePath = null;
        BaseImageType baseType = null;
        try {
            // IMAGE_TYPE is tried first and BASE_TYPE is the fallback. If both fail to map, the
            // thrown exception wraps the first failure, not the second.
            baseType = BaseImageType.getEnumMember(wcImgTypeStr);
        } catch (ImageTypeException e) {
            try {
               baseType = BaseImageType.getEnumMember(wcBaseImgTypeStr);
            } catch (ImageTypeException ie) {
               Trace.out("ImageTypeException: " + ie.getMessage());
               throw new OperationException(e);
            }
        }
        // Software-only GI copies use their own cleanup path and return here, so none of the NFS,
        // ACFS or volume handling below runs for them.
        if (baseType == BaseImageType.ORACLEGISOFTWARE) {
           Trace.out("Perform operations for cleanup of s/w only GI WC on GHC");
           String clusterNodesStr = getParamValue(InternalParameter.CLUSTERNODES.toString());
           homePath = getParamValue(InternalParameter.HOMEPATH.toString());
           Trace.out("ClusterNodes is " + clusterNodesStr);
           // The first listed node performs the detach, and every listed node has its home
           // directories deleted.
           String[] clusterNodes = clusterNodesStr.split(",");
           String mtPath = "/mnt" + File.separator + getInternalName(wcName, false);
           String isWcComplete = getParamValue(InternalParameter.WC_COMPLETE.toString());
           String auPath = getParamValue(InternalParameter.AUPATH.toString());
           // An AUPATH value takes precedence over the completion flag and sends cleanup through
           // cleanupLPM alone.
           if (null != auPath) {
                   cleanupLPM(true, null, true);
           } else if ("TRUE".equals(isWcComplete)) {
              detachOracleHome(wcName, clusterNodes[0], null);
              deleteOracleHomeDirs(clusterNodes, null, true, null);
           } else {
              try {
                 detachOracleHome(wcName, clusterNodes[0], null);
              } catch (OperationException oe) { 
                 Trace.out("Ignored: Operation exception " + oe.getMessage());
                 writeMessage(m_msgBndl.getMessage("1547", false, new String[]{oe.getMessage()}));
              }
              try {
                 deleteOracleHomeDirs(clusterNodes, null, true, null);
              } catch (OperationException oe) {
                 Trace.out("Ignored: Operation exception " + oe.getMessage());
                 writeMessage(m_msgBndl.getMessage("1546", false, new String[]{oe.getMessage()}));
              }
              Trace.out("Remove mount point :" + mtPath);
              try {
                 removeNFS(mtPath);
              } catch (NFSException ne) {
                 Trace.out("Ignored: NFS Exception " + ne.getMessage());
                 writeMessage(m_msgBndl.getMessage("1549", false, new String[]{ne.getMessage()}));
              } catch (AlreadyRunningException ne) {
                 Trace.out("Ignored: AlreadyRunningException " + ne.getMessage());
              } catch (NotExistsException ne) {
                 Trace.out("Ignored: NotExistsException " + ne.getMessage());
              } catch (SoftwareModuleException ne) {
                 Trace.out("Ignored: SoftwareModuleException " + ne.getMessage());
                 writeMessage(m_msgBndl.getMessage("1549", false, new String[]{ne.getMessage()}));
              } catch (ClusterException ne) {
                 Trace.out("Ignored: ClusterException " + ne.getMessage());
                 writeMessage(m_msgBndl.getMessage("1549", false, new String[]{ne.getMessage()}));
              } catch (ClusterUtilException ne) {
                 Trace.out("Ignored: ClusterUtilException " + ne.getMessage());
                 writeMessage(m_msgBndl.getMessage("1549", false, new String[]{ne.getMessage()}));
              } catch (UtilException ne) {
                 Trace.out("Ignored: UtilException " + ne.getMessage());
                 writeMessage(m_msgBndl.getMessage("1549", false, new String[]{ne.getMessage()}));
              }
           }
           return GridHomeActionResult.genSuccessOutput(new String[0]);
        }
        String ckptState = GHCheckPointState.CKPTSTART.toString();
        boolean isDbExistonWC = false;
	try {
	    String dbName = getArgValue(GridHomeOption.DBNAME.toString());
	    String forceFlag = getArgValue(GridHomeOption.FORCE.toString());
            String mtPath = getParamValue(InternalParameter.MOUNT_PATH.toString());
            homePath = getParamValue(InternalParameter.HOMEPATH.toString());
            String username = getParamValue(InternalParameter.USERNAME.toString());
            String wcOwner = getParamValue(InternalParameter.WC_OWNER.toString());
            String wcNodeList = getParamValue(InternalParameter.WC_NODELIST.toString());
            String imageName = getParamValue(InternalParameter.IMAGE_NAME.toString());
            String isSingleNodeProvStr = getParamValue(InternalParameter.IS_SINGLE_NODE_PROV.toString());
            // This local variable, not the field of the same name, decides single-node handling in
            // the rest of this method.
            boolean m_isSingleNodeProv = (isSingleNodeProvStr != null && isSingleNodeProvStr.equals("TRUE"));
            String stTypeStr = getParamValue(InternalParameter.STORAGE_TYPE.toString());
            StorageType stType = StorageType.getEnumMember(stTypeStr);
            String localDG = getParamValue(InternalParameter.LOCAL_DG.toString());
            String localVol = getParamValue(InternalParameter.LOCAL_VOL.toString());
            boolean isLocalACFS = (localVol != null);
            String isSharedStr = getParamValue(InternalParameter.HOME_SHARED.toString());
            boolean isShared = (isSharedStr != null && isSharedStr.equals("TRUE"));
            String isLastSnapStr = getParamValue(InternalParameter.IS_LAST_SNAP.toString());
            boolean isLastSnap = (isLastSnapStr != null && isLastSnapStr.equals("TRUE"));
            String workingCopyExistsStr = getParamValue(InternalParameter.WORKINGCOPY_EXISTS.toString());
            boolean workingCopyExists = (workingCopyExistsStr != null && workingCopyExistsStr.equals("TRUE"));
            String wcVerstr = getParamValue(InternalParameter.DBSW_VER.toString());
            String clusterName = (new ClusterUtil()).getClusterName();
            String auPath = getParamValue(InternalParameter.AUPATH.toString());
            String agPath = getParamValue(InternalParameter.AGPATH.toString());

            /*
             * If -dbname is used along with a RHPC SI working copy, throw an exception.
             */
            if (dbName != null && baseType == BaseImageType.SOFTWARE) {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1189", true, new String[]{wcImgTypeStr});
                return (status + output);
            }
            Trace.out("Starting oraclehome deletion");
            if (stType == StorageType.NFS) {
               try {
                  startNFS(mtPath);
               } catch (OperationException e) {
                 if (e.getCause() instanceof NotExistsException) 
                    Trace.out("NotExistsException: " + e.getMessage());
                 else
                    throw e;
               }
            } else if (stType == StorageType.RHP_MANAGED) {

                // check to see if acfs is running
                String retVal = checkACFSRunning(homePath, dbName, wcName, GHOperationType.METHOD.DELETE_WORKINGCOPY);
                // A non-null value is already a complete formatted result and is returned
                // unchanged.
                if (retVal != null) {
                   return retVal;
                }
            }
            // acquire sw home, it should exists
            SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
            SoftwareHome swHome = swHomeFact.getSoftwareHome(baseType,
                                                             m_plsnr, homePath);
            if (baseType == BaseImageType.ORACLEDBSOFTWARE) {
                // The version parsed here is passed to the database delete, the running-database
                // check and the home removal.
                Version wcver = Version.getVersion(wcVerstr);
                /*
                 * Acuire and populate OracleDBHome entity with home and version info.
                 */
                OracleDBHome dbHome = (OracleDBHome) swHome;
                if (m_isSingleNodeProv) {
                    // This is a single node provisioning.
                    Trace.out("Setting isSingleNodeProv flag");
                    dbHome.setIsSingleNodeProv(true);
                    dbHome.setNodelist(wcNodeList);
                }

	    // With -dbname, only that database is deleted and the method returns before the home is
	    // removed. A database not registered under this home is refused with 1190.
	    if (dbName != null) {
                /*
                 * Delete the database if it belongs to this working copy home.
                 */
                isDbExistonWC = dbHome.isDBBelongsToDBHome(homePath, dbName);
                if (!isDbExistonWC) {
                    String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                    String output = GridHomeActionResult.generateOutput("PrGo", "1190", true,
                                                       new String[]{dbName, wcName});
                    return (status + output);
                }
                try {
                    // Working copy info is fetched at most once. If the entity is missing,
                    // m_wcInfo stays null and both DELETE_DATABASE hooks are skipped.
                    if (m_wcInfo == null)
                        m_wcInfo = fetchWCInfo(getArgValue(GridHomeOption.WORKINGCOPY.toString()));
                } catch (EntityNotExistsException e) {
                    Trace.out("EntityNotExistsException: " + e.getMessage());
                    Trace.out("Will be handled later");
                }
                if (m_wcInfo != null &&
                   !m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_DATABASE).isEmpty()) {
                   executePreDeleteDBUserAction(dbName, dbHome);
                }
                dbHome.deleteDatabase(homePath, dbName, wcOwner, wcver);
                if (m_wcInfo != null &&
                    !m_wcInfo.getAllUserActionList(UserActionOperationType.DELETE_DATABASE).isEmpty() &&
                    m_uaOpForDatabase != null) {
                    Trace.out("Executing post-hook for DELETE_DATABASE");
                    m_uaOpForDatabase.execute(m_wcInfo, UserActionOperationType.DELETE_DATABASE, false);
                    m_uaOpForDatabase.cleanup();
                    // The post-hook runner is cleaned up and cleared after one run.
                    m_uaOpForDatabase = null;
                }
                return GridHomeActionResult.genSuccessOutput(new String[0]);
            }
            //check if there are dbs still exist on this wc
            List<String> dbNameList = dbHome.getDatabaseNames(homePath);
            //if dblist is not empty, remove the wc_home only
            //when -force flag is specified.
            if (dbNameList.size() != 0) {
                // Registered databases block removal unless -force is given (1209). Even with
                // -force, any running database blocks it (1210).
                if (forceFlag == null) {
                    String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                    String output = GridHomeActionResult.generateOutput("PrGo", "1209", true,
                                                          new String[]{wcName});
                    return (status + output);
                } else { //if -force specified, check if all dbs are shutdown.
                    List<String> dblist = dbHome.getRunningDBList(homePath, wcver);
                    if (dblist.size() != 0) {
                        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                        String output = GridHomeActionResult.generateOutput("PrGo", "1210", true,
                                                                 new String[]{wcName});
                        return (status + output);
                    }
                }
            }
            // Attach status decides whether the home directory itself is removed. If the directory
            // is missing and -force is set, this is overridden to false so that only the metadata
            // goes.
            boolean isHomeRemovable = checkAttachStatus();
            Trace.out("checking if %s exists ...", homePath);
            ClusterCmd clusterCmd = new ClusterCmd();
            // For single-node provisioning, the node list value is used directly as one node name.
            String node2Check =  m_isSingleNodeProv ? wcNodeList :
                                                      Cluster.getLocalNode();
            Trace.out("checking if %s exists on node %s in RHPC ...", new Object[]{homePath, node2Check});
            if (!clusterCmd.dirExists(node2Check, homePath)) {
                Trace.out("%s does not exist on %s", new Object[]{homePath, node2Check});
                if (forceFlag == null) {
                    Trace.out("-force was not specified ... cannot ignore error");
                    throw new OperationException(m_msgBndl.getMessage("1685", true,
                                                new Object[]{homePath, node2Check}));
                } else {
                    Trace.out("-force was specified ... proceed with deleting wc metadata");
                    isHomeRemovable = false;
                }
            }
            /*
             * Remove the working copy home.
             */
            Trace.out("PLSNR: Removing working copy home...");
            writeMessage(m_msgBndl.getMessage("1409", false));
            dbHome.removeHome(homePath, wcOwner, wcName, 
                              isHomeRemovable, wcver, stType, auPath);
            if (m_isAttachPerformed) {
               // mark the attach and clone checkpoints as failed
              writeCkptFail(GHOperationType.WC_ADD.GH_WC_ATTACHHOME.toString());
              writeCkptFail(GHOperationType.WC_ADD.GH_WC_CLONE.toString());
            }
            // For an LPM home, the file system is unmounted on every target node before the au, ag
            // and home directories are deleted from those nodes.
            if (auPath != null) {
               Trace.out("Cleanup the LPM DB Home and delete au and ag path");
               String[] execNodes = null;
               if (m_isSingleNodeProv) {
                  execNodes = new String[] {node2Check};
               } else {
                  execNodes = (new ClusterUtil()).getActiveNodes();
               }
               Trace.out("Nodes extracted are :" + arrToStr(execNodes));
               GHStorageFactory storageFact =
                  GHStorageFactory.getInstance();
               storageFact.unmountFileSystem(homePath, execNodes, null);
               Trace.out("Going ahead with deletion of aupath and agpath");
               dbHome.deleteHomeDir(auPath, wcOwner, execNodes, null);
               dbHome.deleteHomeDir(agPath, wcOwner, execNodes,null);
               dbHome.deleteHomeDir(homePath, wcOwner, execNodes,null);
            }
        } else if (stType == StorageType.LOCAL) {
            Trace.out("PLSNR: Removing working copy home...");
            writeMessage(m_msgBndl.getMessage("1409", false));
            swHome.deleteHomeDir(homePath, wcOwner);
        }

        // The snapshot for this copy is always dropped when its ACFS exists. The whole file system
        // and volume are removed only for the last snapshot, or when no ACFS was found.
        if (stType == StorageType.RHP_MANAGED) {

            ASMFactory asmFact = ASMFactory.getInstance();

            AsmClusterFileSystem acfs = null;
            try {
                acfs = findACFS(homePath);
            } catch (NotExistsException e) {
                Trace.out("ACFS resource does not exist");
            }

            if(acfs != null) {
                Trace.out("acfs resource = " + acfs.getName());

                m_serverCommon.deleteSnapShot(acfs, getInternalName(wcName, false));
                Trace.out("successfully deleted the snapshot");
            }

            /*
             * If this was the last snapshot, or no ACFS was found,
             * delete the ACFS and its volume.
             */
            if (isLastSnap || acfs == null) {
                // have to delete entire acfs
                if(acfs != null) {
                    // stop the acfs running on the local node
                    String imgPath = acfs.getMountPoint();
                    Trace.out("image path = " + imgPath);

                    try {
                        // The resource is stopped before its device is removed. An already stopped
                        // resource counts as done.
                        acfs.stop(true);
                    }
                    catch (AlreadyStoppedException e) {
                        // we can ignore this exception
                        Trace.out("AlreadyStoppedException encounted, ok to ignore");
                    }
                    Trace.out("stopped the local acfs resource");

                    SuperUserCmd su = new SuperUserCmd();
                    su.submit("GH_RemoveFS", new String[]{"-device", 
                acfs.getVolumeDevice(), "-force"}, m_plsnr);

                    Trace.out("deleted the acfs resource");

                    File imgPathFile = new File(imgPath);
                    // File.delete removes only an empty directory. A non-empty mount point stays
                    // in place, and no error is raised.
                    imgPathFile.delete();
                }
                // deleting volume
                Trace.out("Deleting volume storage");
                GHStorageFactory storageFact =
                                    GHStorageFactory.getInstance();
                try {
                    // The volume is deleted even when no ACFS was found, using the LOCAL_DG and
                    // LOCAL_VOL parameters. A volume that no longer exists is tolerated.
                    Volume volStorage = storageFact.getVolume( 
                             asmFact.getDiskGroup(localDG), localVol);
                    if (null != volStorage) {
                        volStorage.delete();
                    }
                    Trace.out("deleted the volume storage");
                }
                catch (NotExistsException nee){
                    // already deleted, ok to ignore
                    Trace.out("ok to ignore since cannot delete volume if it does not exist");
                }
            } 
        }

        if( stType == StorageType.LOCAL || 
                                 stType == StorageType.RHP_MANAGED) {
            // For LOCAL and RHP_MANAGED storage, the NFS export lives under /mnt with the copy's
            // internal name, so the path is switched before removeNFS. NFS storage keeps HOMEPATH.
            homePath = "/mnt" + File.separator +
                        getInternalName(wcName, false);
        }

        // remove the NFS mount of the home
        Trace.out("unmounting the file system");
        try {
            // A missing export is tolerated, so a repeated delete still reports success.
            removeNFS(homePath);
            Trace.out("OracleHome deleted");

        } catch (NotExistsException e) {
                Trace.out("NotExistsException: " + e.getMessage());
        }
        // The GHC's working-copy flag is set from the WORKINGCOPY_EXISTS parameter. A missing or
        // non-TRUE value sets it to false.
        m_ghc.setWorkingCopyExists(workingCopyExists);
        Trace.out("OracleHome deleted");

        return GridHomeActionResult.genSuccessOutput(new String[0]);
	} catch (SoftwareHomeException e) {
		Trace.out("SoftwareHomeException: " + e.getMessage());
		throw new OperationException(e);
	} catch (GHCommonException e) {
		Trace.out("GHCommonException: " + e.getMessage());
		throw new OperationException(e);
	} catch (AlreadyRunningException e) {
		Trace.out("AlreadyRunningException: " + e.getMessage());
		throw new OperationException(e);
	} catch (NotExistsException e) {
		Trace.out("NotExistsException: " + e.getMessage());
		throw new OperationException(e);
	} catch (NFSException e) {
		Trace.out("NFSException: " + e.getMessage());
		throw new OperationException(e);
	} catch (UtilException e) {
		Trace.out("SRVMHelper-removenfs failed with UtilException"
				+ e.getMessage());
		throw new OperationException(e);
	} catch (ClusterException e) {
		Trace.out("ClusterException: " + e.getMessage());
		throw new OperationException(e);
	} catch (ClusterUtilException e) {
		Trace.out("ClusterUtilException: " + e.getMessage());
		throw new OperationException(e);
	} catch (SoftwareModuleException e) {
		Trace.out("SoftwareModuleException: " + e.getMessage());
		throw new OperationException(e);
	} catch (ConfigurationException e) {
		Trace.out("ConfigurationException: " + e.getMessage());
		throw new OperationException(e);

	}
   }

    /**
     * Deletes the working copy's ACFS snapshot if one was created, then drops its owner from the
     * volume device unless still needed, deletes the repository record, its checkpoint directory
     * and, for non-SOFTWARE images, matching move/upgrade checkpoints. Every listed failure is
     * wrapped in OperationException.
     */
    private void removeStorageForWC()
            throws OperationException {
        getParamValue(InternalParameter.CLUSTERNAME.toString());
        try {
            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
            Trace.out("Workingcopy Name = " + wcName);

            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            if (!m_isStandalone) {
                String serverPath = wc.getServerPath();
                String ckptName = GHOperationType.WC_ADD.GH_WC_CRSNAP.toString();
                Trace.out("Check point Name is...." + ckptName);
                boolean isACFSCreated = false;
                // The snapshot is deleted only when the working copy add operation recorded its
                // create-snapshot checkpoint as "TRUE"; for any other value this block does
                // nothing.
                if ((readGHCheckpoint(ckptName)).equals("TRUE")) {
                    Trace.out("Check point create snapshot. SUCCESS...");
                    isACFSCreated = true;
                }
                if (isACFSCreated) {
                    Trace.out("storage type = " + wc.getStorageType().toString());
                    Trace.out("ACFS snapshot was created.....");
                    AsmClusterFileSystem acfs = findACFS(serverPath);
                    Trace.out(String.format("PLSNR: Deleting snapshot for working copy %s with working copy path %s...",
                            wcName, serverPath));
                    writeMessage(m_msgBndl.getMessage("1174", false, new Object[]{wcName, serverPath}));
                    // The snapshot is looked up by the internal name, the same name that keys the
                    // checkpoint directory below.
                    m_serverCommon.deleteSnapShot(acfs, getInternalName(wcName, false));

                    Trace.out("PLSNR: Snapshot deleted.");

                    ClusterUtil clusterUtil = new ClusterUtil();
                    String ghsClusterName = clusterUtil.getClusterName();
                    // ACFS user cleanup runs only when this server's cluster is the working copy's
                    // site (compared case-insensitively) and storage is NFS or RHP_MANAGED.
                    if (ghsClusterName.equalsIgnoreCase(wc.getSiteName()) &&
                            (wc.getStorageType() == StorageType.NFS || wc.getStorageType() == StorageType.RHP_MANAGED)) {
                        boolean isOtherSnapshotsOwner = false;
                        List<WorkingCopy> wcList = wcfact.fetchAllWorkingCopies();
                        String user = wc.getOwner().toString();
                        String splitUser = splitClientID(user)[0];
                        // When the owner's user part is the CRS user, the user is never removed
                        // from the ACFS device.
                        if (splitUser.equals(new Util().getCRSUser())) {
                            isOtherSnapshotsOwner = true;
                        } else {
                            // Another working copy, not this one, with the same full owner string
                            // on the same disk group (compared case-insensitively) and the same
                            // volume still needs the owner's access, so the user is kept.
                            for (WorkingCopy everyWc : wcList) {
                                if (wcName.equals(everyWc.getWorkingCopyName()))
                                    continue;
                                if (user.equals(everyWc.getOwner().toString()) &&
                                        wc.getDiskGroup().equalsIgnoreCase(everyWc.getDiskGroup()) &&
                                        wc.getVolume().equals(everyWc.getVolume())) {
                                    isOtherSnapshotsOwner = true;
                                    break;
                                }
                            }
                        }

                        if (!isOtherSnapshotsOwner) {
                            // The removal command takes the bare user part of the client ID, not
                            // the full owner string compared above.
                            user = splitClientID(user)[0];
                            String volDev = acfs.getVolumeDevice();
                            writeMessage(m_msgBndl.getMessage("_020", false, new Object[]{user, volDev}));
                            SuperUserCmd sCmd = new SuperUserCmd();
                            String cmd = "removeUserFromACFS";
                            String[] exportArgs = {cmd, user, volDev};
                            Trace.out("Remove ACFS User Command is ..." + cmd);
                            sCmd.submit("GH_SRVMHELPER", exportArgs);
                            Trace.out("User " + user + "has been removed from ACFS device" + volDev);
                        }
                    }
                }
            }

            ImageFactory ifact = ImageFactory.getInstance(m_repository);
            Image img = ifact.fetchImage(wc.getImageName());
            ImageType imgType = img.getImageType();
            Trace.out("deleting workingcopy from repository");
            wcfact.deleteWorkingCopy(wcName);

            Trace.out("deleting the checkpoint file");
            GHCheckPoints wcCkpt;
            wcCkpt = new GHCheckPointsImpl(getInternalName(wcName, false));

            // The file name is read before the cache is cleared; a null name means no checkpoint
            // directory is removed.
            String ckptFname = wcCkpt.getGHCkptfname();
            wcCkpt.clearGHCkptCache();

            Trace.out("check existence of  ckpt file " + ckptFname);
            if (ckptFname != null) {
                // Removes the parent directory of the checkpoint file, that is the working copy's
                // whole checkpoint base, on the local node only.
                String dirPath = (new File(ckptFname)).getParentFile().getAbsolutePath();
                Trace.out("Deleting ckpt base of this wc " + dirPath);
                String[] localNode = new String[]{Cluster.getLocalNode()};
                FileAndDirectoryUtil dir;
                dir = new FileAndDirectoryUtil(dirPath);
                dir.removeDir(null, localNode);
                Trace.out("Removed successfuly");
            }
            /*
             * remove the ghckpt of move upgrade  as well
             */
            if (imgType.getBaseType() != BaseImageType.SOFTWARE) {
                removeMoveUpgrChkPtFilePath(wcName);
            }
        } catch (AsmClusterFileSystemException |
                AdminHelperException |
                ClusterUtilException |
                ClusterException |
                FileAndDirectoryException |
                UtilException |
                EntityNotExistsException |
                ACEException |
                WorkingCopyException |
                RepositoryException |
                NotExistsException |
                ImageException |
                ImageTypeException |
                GHCommonException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        } catch (SoftwareModuleException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        }
    }

    /**
     * Remove the move/upgrade checkpoint directories
     * of the given wc
     * @param wcName
     * @throws OperationException
     */
    private void removeMoveUpgrChkPtFilePath(String wcName)
            throws OperationException {
        File ckptFilePath;
        try {
            String dirPath;

            GridHomeFactory ghFac = GridHomeFactory.getInstance();
            GridHomeServer ghs = ghFac.getGridHomeServer();
            String ckptBase = ghs.getCkptBase(); // get the ckptBase path

            // get the list of file names in the ckpt base directory
            ckptFilePath = new File(ckptBase);
            // File.list returns null when the checkpoint base is not a directory or cannot be
            // read; that case removes nothing.
            String[] filesPath = ckptFilePath.list();
            if (filesPath == null) {
                return;
            }

            /*
             * A move/upgrade checkpoint directory is named after its
             * source and destination working copies joined by '+'.
             * Remove those whose source or destination is wcName.
             */
            String[] localNode = new String[]{Cluster.getLocalNode()};
            for (String fpath : filesPath ) {
                dirPath = ckptBase + File.separator + fpath;
                File file = new File(dirPath);
                Trace.out("directory path = " + dirPath);

                // check whether file is directory
                if (file.isDirectory()) {
                    // working copy directory are appended with +
                    int index = fpath.lastIndexOf("+");
                    if (index != -1) {
                        String srcName = fpath.substring(0, index);
                        String destName = fpath.substring(index + 1);
                        Trace.out("srcName = " + srcName + ", destName = " + destName);
                        // delete the directory only if the directory corresponds to wcName
                        if (srcName.equals(wcName) || destName.equals(wcName)) {
                            GHCheckPoints wcCkpt;
                            wcCkpt = new GHCheckPointsImpl(fpath);
                            String ckptFname = wcCkpt.getGHCkptfname();
                            wcCkpt.clearGHCkptCache();

                            // A matching directory is removed only when its checkpoint file name
                            // is non-null.
                            if (ckptFname != null) {
                                Trace.out("Deleting ckpt base of previous move/upgrade operation: " + ckptFname);

                                FileAndDirectoryUtil dir;
                                dir = new FileAndDirectoryUtil(dirPath);
                                dir.removeDir(null, localNode);
                                Trace.out("Removed successfuly");
                            }
                        }
                    }
                }
            }
        } catch (ClusterException |
                FileAndDirectoryException |
                GHCommonException |
                GridHomeServerException |
                NotExistsException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        } catch (SoftwareModuleException e) {
            Trace.out(e.getClass().getName() + " : " + e.getMessage());
            throw new OperationException(e);
        }
    }

    /**
     * Fetches the working copy name based on the Source Home Path and Target Node if
     * specified.
     *
     * @param option fetch option
     * @return working copy name corresponding to the Source Home Path
     * @throws OperationException
     */
    String fetchWCName(String option)
            throws OperationException {
        // The empty string is the "no working copy found" result.
        String wcName = "";
        // Without a repository, the server is asked instead; a failed result is thrown with all
        // its outputs, and a missing WORKINGCOPY return value yields null.
        if (!isRepositoryAvailable()) {
            Trace.out("Fetching working copy name from GHS ...");
            try {
                String retVal =
                        invokeRHPS(ServerProxy.ServerMethod.FETCH_WC_NAME, option);
                Trace.out("retVal = " + retVal);
                GridHomeActionResult result = new GridHomeActionResult(retVal);
                if (!result.isSuccess()) {
                    throw new OperationException(result.getAllOutputs());
                }
                Map<String, String> retArgs = result.getReturnValues();
                wcName = retArgs.get(GridHomeOption.WORKINGCOPY.toString());
                Trace.out("Fetched working copy name from GHS: " + wcName);

                return wcName;

            } catch (GridHomeActionException e) {
                Trace.out("GridHomeActionException " + e.getMessage());
                throw new OperationException(e);
            }
        }

        Trace.out("Fetching working copy from repository ...");
        WorkingCopy wc = null;
        String clusterName = null;
        try {
            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);

            // Only this option performs a lookup; any other option returns the empty name.
            if (option.equals("fetch_by_homePath_nodeName")) {
                String homePath = getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());
                String nodeName = getArgValue(GridHomeOption.TARGETNODE.toString());

                if (homePath == null) {
                    Trace.out("Home path is not specified, no working copy is found");
                    return wcName;
                }

                homePath = homePath.trim();
                // get rid of trailing separator if any
                if (homePath.endsWith(File.separator) && homePath.length() > 1) {
                    homePath = homePath.substring(0, homePath.length() - 1);
                }

                // With no target node, the cluster name comes from the internal parameter and a
                // null node is passed to the lookup.
                if (nodeName == null) {
                    clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
                } else {
                    // Only the first of a comma-separated list is used: "n1,n2" gives "n1".
                    nodeName = nodeName.split(",")[0];
                    RemoteUserInfo uinfo = getRemoteUserInfo();
                    // The helper runs as the owner of bin/oracle in the home and reports the
                    // cluster name seen on that node.
                    String srcHomeUsr = RemoteFactory.getInstance().getFileOwner(homePath + File.separator +
                                    "bin" + File.separator + "oracle",
                            nodeName, uinfo);
                    Trace.out("Home user is..." + srcHomeUsr);
                    RHPHELPERUtil rhphelper = new RHPHELPERUtil(homePath, uinfo, srcHomeUsr);
                    clusterName = rhphelper.getClusterName(nodeName);
                }

                Trace.out("homePath: " + homePath + ", site: " + clusterName +
                        ", node: " + nodeName);

                wc = wcfact.fetchWorkingCopyByNode(homePath, clusterName, nodeName);
            }

            if (wc != null ) {
                wcName = wc.getWorkingCopyName();
            }
            Trace.out("working copy name is: " + wcName);

            return wcName;
        } catch (RepositoryException |
                WorkingCopyException |
            InvalidArgsException |
            CmdToolUtilException |
            CompositeOperationException |
            ExecException e) {
            Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(), e.getMessage()});
            throw new OperationException(e);
        }
    }

    /**
     * Fetches the info corresponding to the specified workingCopy name
     *
     * @param wcName working copy name
     * @return wc info object
     * @throws EntityNotExistsException if wcName doesn't exist
     * @throws OperationException       if an error occurs during fetching
     */
    WCInfo fetchWCInfo(String wcName)
            throws EntityNotExistsException, OperationException {
        // The WORKINGCOPY argument is replaced by wcName for the call and restored in finally, so
        // the caller's value is back in place whether the fetch succeeds or throws.
        String wcArg = getArgValue(GridHomeOption.WORKINGCOPY.toString());
        setArgument(GridHomeOption.WORKINGCOPY.toString(), wcName);
        try {
            return internalFetchWCInfo(wcName);
        } catch (EntityNotExistsException | OperationException e) {
            throw e;
        } finally {
            setArgument(GridHomeOption.WORKINGCOPY.toString(), wcArg);
        }
    }

    /**
     * @return an object with all the information on working copy
     */
    private WCInfo internalFetchWCInfo(String wcName) throws EntityNotExistsException, OperationException {
        WCInfo wcInfo = null;   

        // Two sources give the same result type. Without a local repository the GHS is asked
        // through invokeRHPS; otherwise the WCInfo is built from the repository and from queries
        // on the home.
        if (!isRepositoryAvailable()) {
            Trace.out("Fetching working copy info from GHS ...");

            try {
                // Invoke the GHS fetch method for the working copy
                String retVal = invokeRHPS(ServerProxy.ServerMethod.FETCH_WC_INFO, wcName);
                Trace.out("retVal = " + retVal);

                GridHomeActionResult result = new GridHomeActionResult(retVal);

                // A failed result whose text contains PRGR-118 becomes EntityNotExistsException,
                // so callers can tell a missing working copy apart from other failures. Any other
                // failure becomes OperationException.
                if (!result.isSuccess()) {
                    // The operation failed
                    if (retVal.contains("PRGR-118")) {
                        // The working copy does not exist
                        throw new EntityNotExistsException(result.getAllOutputs());
                    } else {
                        throw new OperationException(result.getAllOutputs());
                    }
                }
                
                Trace.out("Fetched working copy info from GHS");

                Map<String, String> retArgs = result.getReturnValues();
                // The server's return values are used as the WCInfo map as they stand.
                wcInfo = new WCInfo(wcName, retArgs);

                return wcInfo;
            } catch (GridHomeActionException e) {
                Trace.out("GridHomeActionException " + e.getMessage());

                throw new OperationException(e);
            }
        } else {
            Trace.out("Fetching working copy info from repository ...");

            // Flags are carried as the strings "TRUE" and "FALSE" because everything ends up in a
            // String map. workingCopyExists defaults to "TRUE" and is only rechecked for cluster,
            // non-software-only copies. dbNames, patches, bugs and wcver start empty rather than
            // null.
            String dbNames = "";
            String mntPath = null;
            String uname = null;
            String siteName = null;
            Version siteVer = null;
            boolean isSiteRHPEnabled = false;
            String imageType = null;
            String baseTypeName = null;
            String wcver = "";
            WorkingCopy wc = null;
            Image img = null;
            ImageType imgType = null;
            BaseImageType baseType = null;
            String obase = null;
            String oraInventory = null;
            String isComplete = "FALSE";
            String storageType = null;
            String localDG = null;
            String localVol = null;
            String isLocalACFS = "FALSE";
            String homePath = null;
            String homeShared = "FALSE";
            String isLastSnap = "FALSE";
            String workingCopyExists = "TRUE";
            String imgName = null;
            String patches = "";
            String bugs = "";
            String isQueryWC = null;
            String isAddDB = null;
            String isAddImg = null;
            String isAddWC = null;
            String isMovDB = null;

            String isSTypeCommitted = "FALSE";
            String cmdLineSType = null;
            String isUserCommitted = "FALSE";
            String cmdLineUser = null;
            String isPathCommitted = "FALSE";
            String cmdLinePath = null;
            String isSiteCommitted = "FALSE";
            String cmdLineSite = null;
            String isImageCommitted = "FALSE";
            String cmdLineImage = null;
            String clusterNodes = null;
            String allClusterNodes = null;
            String wcTarget = null;
            boolean isSWOnly = false;
            String auPath=null;
            String agPath = null;
            String wcNodeListStr = null;
            String wcSNPType = null;
            StringBuilder errMsg = null;
            String groupsStr = null;
            String userActionCount = null;
            String baseUserActionCount = null;
            int uaCount = 0;
            List<String> userActionKeys = new ArrayList<String>();
            List<String> userActionValues = new ArrayList<String>();
            List<String> baseUserActionKeys = new ArrayList<String>();
            List<String> baseUserActionValues = new ArrayList<String>();
            String notify = null;
            String ownerMailId = null;
            String creatorMailId = null;
            String isObaseCommitted = "FALSE";
            String targetType = null;
            String node = null;

            // Check if notify option was given
            notify = getArgValue(GridHomeOption.NOTIFY.toString());

            String clusterType = null;
            String clusterMode = null;
            String clusterClass = null;

            // Get DB fetch information
            isQueryWC = getParamValue(InternalParameter.IS_QUERY_WC.toString());
            // Each flag counts as set only when its value is exactly "TRUE"; null means absent.
            isAddDB = getParamValue(InternalParameter.IS_ADD_DB.toString());
            isAddImg = getParamValue(InternalParameter.IS_ADD_IMG.toString());
            isAddWC = getParamValue(InternalParameter.IS_ADD_WC.toString());
            isMovDB = getParamValue(InternalParameter.IS_MOV_DB.toString());

            // First handle the fetching of working copy information from
            // the repository
            ImageTypeFactory itfact = null;
            // Assigned in the try below, where every catch throws, so it is definitely assigned.
            // Its real value is computed from the target further down.
            boolean isStandaloneWC; 
            
            // EntityNotExistsException is rethrown unchanged so the caller still sees "not found".
            // Every other repository failure is wrapped in OperationException.
            try {
                wc = m_serverCommon.getWorkingCopy(wcName);
                img = m_serverCommon.getImage(wcName);
                // The factory is needed later to fetch each base image type while collecting base
                // user actions.
                itfact=ImageTypeFactory.getInstance(m_repository);
                isStandaloneWC=false;
            } catch (EntityNotExistsException e) {
                Trace.out("EntityNotExistsException: " + e);
                throw e;
            } catch (ImageException e) {
                Trace.out("ImageException: " + e);
                throw new OperationException(e);
            } catch (ImageTypeException e) {
                Trace.out("ImageTypeException: " + e);
                throw new OperationException(e);
            } catch (RepositoryException e) {
                Trace.out("RepositoryException: " + e);
                throw new OperationException(e);
            } catch (WorkingCopyException e) {
                Trace.out("WorkingCopyException: " + e);
                throw new OperationException(e);
            }

            try {           
                Trace.out("wcName=%s", wcName);

                imgName = img.getImageName();
                imgType = img.getImageType();
                baseType = img.getImageType().getBaseType();
                mntPath = wc.getMntPath();

                Trace.out("imgName=%s, imageType=%s, baseType=%s, mntPath=%s",
                          imgName, imageType, baseTypeName, mntPath);
                
                // Fetch the cluster version of the site
                siteName = wc.getSiteName();
                Trace.out("siteName: " + siteName);
                node = wc.getNodeList();
                // A named, non-STANDALONE site is looked up for its version and RHP flag. A lookup
                // failure is fatal only for a complete working copy. For an incomplete one,
                // siteVer stays null and "siteVersion" is left out of the result. A failure
                // reading the version after the site is found is only traced.
                if (siteName != null && !siteName.trim().isEmpty() && !siteName.contains("STANDALONE")) {
                    
                    //Fetch Cluster Info
                    SiteFactory sFact = SiteFactory.getInstance(m_repository);
                    try {
                        Site site = sFact.fetchSite(siteName);
                        try {
                            siteVer = site.getClusterVersion();
                            // A GHS site counts as RHP enabled as well
                            isSiteRHPEnabled = site.isRHPEnabled() || (site.getSiteType() == SiteType.GHS);
                            Trace.out(
                                "Workingcopy exists on %sRHP cluster",
                                isSiteRHPEnabled ? "" : "non-");
                        } catch (SiteException e) {
                            Trace.out("Site exception while getting cluster version: " + e.getMessage());
                        }
                    } catch (SiteException e) {
                        Trace.out("Site exception while fetching the site: " + e.getMessage());
                        if (wc.isComplete()) {
                            throw new OperationException(e);
                        }
                    } catch (EntityNotExistsException e) {
                        Trace.out("Entity not exists " + e.getMessage());
                        if (wc.isComplete()) {
                            throw new OperationException(e);
                        }
                    }
                } else if (siteName != null && siteName.contains("STANDALONE") && (node == null || node.trim().isEmpty())) {
                        // This working copy is a RAC working copy
                        Trace.out("WC is a RAC home on a 11.2 cluster");
                        // Treat the site as an 11.2.0.4 cluster
                        siteVer = Version.get11204Version();
                }
                
                
                groupsStr = Utils.enumMap2String(wc.getGroups());
                Trace.out("groups= " + groupsStr);

                Version ver = img.getdbswVersion();

                if (ver != null) {
                    wcver = ver.toString4();
                }

                uname = wc.getOwner().getUserName();
                // Only the first element of the split owner name is passed as the owner to the
                // home queries.
                String[] usrArr = splitClientID(uname);
                String wcOwner = usrArr[0];


                imageType = imgType.toString();
                Trace.out("siteName=%s, wcver=%s, uname=%s, imageType=%s", siteName, wcver, uname, imageType);

                baseTypeName = imgType.getBaseType().toString();
                obase = wc.getOBase();
                oraInventory = wc.getOraInventory();
                Trace.out("baseTypeName=%s, obase=%s, oraInventory=%s", baseTypeName, obase, oraInventory);

                if (wc.isComplete()) {
                    isComplete = "TRUE";
                }
                
                storageType = wc.getStorageType().toString();
                localDG = wc.getClientDiskGroup();
                Trace.out("isComplete=%s, storageType=%s, localDG=%s", isComplete, storageType, localDG);
                
                localVol = wc.getClientVolume();
                if (wc.isClientOnACFS()) {
                    isLocalACFS = "TRUE";
                }
                
                homePath = wc.getHomePath();
                Trace.out("localVol=%s, isLocalACFS=%s, homePath=%s", localVol, isLocalACFS, homePath);
                
                if (wc.isShared()) {
                    homeShared = "TRUE";
                }

                wcTarget = wc.getTarget();
                // A working copy is standalone only when its target equals the STANDALONE target
                // type. A null target counts as not standalone.
                isStandaloneWC = ((wcTarget != null) && wcTarget.equals(TargetType.STANDALONE.toString())) ? true : false;
                Trace.out("isStandaloneWC = " + isStandaloneWC);
                
                wcSNPType = wc.getSingleNodeProvisioningType();
                wcNodeListStr = wc.getNodeList();
                if (wcNodeListStr != null) {
                    Trace.out("wcNodeListStr: " + wcNodeListStr);
                } else {
                    Trace.out("wcNodeListStr is null");
                }
                // The site name is compared with this cluster name to decide whether queries run
                // locally or through the client.
                String ghsClusterName = new ClusterUtil().getClusterName();
                Trace.out("ghs clustername = " + ghsClusterName);
                
                
                // First based on cluster name decide on local/remote handling
                // The queries should be run in the destination cluster
                if (!isStandaloneWC && imgType.isType(BaseImageType.ORACLEDBSOFTWARE)) {
                    // First see if the query target is local or remote
                    if (isTargetCluster(ghsClusterName, siteName)) {
                    // The node will be passed only for RAC configuration where
                    // we want to execute the query only on the node on which the working
                    // copy is registered
                    String wcLocalNode = null;
                    
                    // Only the first entry of the comma-separated node list is used, so "n1,n2"
                    // runs the queries on n1. Without a list the local node is used, and its
                    // ClusterException is handled at the end of this try.
                    if (wcNodeListStr != null) {
                        wcLocalNode = wcNodeListStr.split(",")[0];
                    } else {
                        wcLocalNode = Cluster.getLocalNode();
                    }
                    
                    Trace.out("The queries will be run on node: " + wcLocalNode);
                    
                    // Usual info fetch call
                    OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();

                    // A failure to list databases is tolerated only for a working copy query. The
                    // message is kept in errMsg and returned as "exceptionMsgs"; in every other
                    // case it aborts the fetch.
                    try {
                        List<String> dbNameList = dbHomeImpl.getDatabaseNames(homePath);
                        dbNames = dbNameList.toString();
                    } catch (SoftwareHomeException she) {
                        if ((isQueryWC != null) && isQueryWC.equals("TRUE")) {
                            // When doing a query wc, store the SoftwareHomeException
                            // message and relay it to the user at the end of query
                            errMsg = new StringBuilder(she.getMessage());
                        } else {
                            throw new OperationException(she);
                        }
                    }

                    // Patches are read only for query, add-database, move-database or add-image
                    // requests. Otherwise patches stays empty.
                    if (((isQueryWC != null) && isQueryWC.equals("TRUE")) ||
                        ((isAddDB != null) && isAddDB.equals("TRUE")) ||
                        ((isMovDB != null) && isMovDB.equals("TRUE")) ||
                        ((isAddImg != null) && isAddImg.equals("TRUE"))) {
                        // Get the patches
                        try {
                            patches = dbHomeImpl.getIdPatches(wcLocalNode, homePath, img.getdbswVersion(), wcOwner, false);
                        } catch (SoftwareHomeException she) {
                            Trace.out("SoftwareHomeException while getting patch info: %s", she.getMessage());
                            String err = m_msgBndl.getMessage("1364", true, wcName);

                            if ((isQueryWC != null) && isQueryWC.equals("TRUE")) {
                                // Errors are accumulated, separated by LSEP, so that a query
                                // reports every failed lookup rather than only the last one.
                                errMsg =
 (errMsg == null) ? new StringBuilder(err + LSEP + she.getMessage()) :
 errMsg.append(LSEP + err + LSEP + she.getMessage());
                            } else {
                                throw new OperationException(err,she);
                            } 
                        }
                    }

                    // Get the bugnumber
                    try {
                        // The same four request flags gate the bug-number lookup; without any of
                        // them bugs stays empty.
                        if (((isAddDB != null) && isAddDB.equals("TRUE")) ||
                            ((isAddImg != null) && isAddImg.equals("TRUE")) ||
                            ((isMovDB != null) && isMovDB.equals("TRUE")) || 
                            ((isQueryWC != null) && isQueryWC.equals("TRUE"))) {
                            bugs = dbHomeImpl.getBugNumbers(wcLocalNode, homePath, img.getdbswVersion(), wcOwner, false);
                        }
                    } catch (SoftwareHomeException she) {
                        Trace.out("SoftwareHomeException: while getting bug nums" + she.getMessage());
                        if ((isQueryWC != null) && isQueryWC.equals("TRUE")) {
                            errMsg = (errMsg == null) ?  new StringBuilder(she.getMessage()) : errMsg.append(LSEP + she.getMessage());
                        } else {
                            throw new OperationException(she);
                        }
                    } 
                    } else {
                    // remote querywc call
                    setParameter(InternalParameter.DB_HOME.toString(), homePath);
                    setParameter(InternalParameter.DBSW_VER.toString(), wcver);
                    
                    setParameter(InternalParameter.WC_OWNER.toString(), wcOwner);
                    // The node list is passed only when the working copy has one.
                    if (wcNodeListStr != null) {
                        setParameter(InternalParameter.WC_NODELIST.toString(), wcNodeListStr);
                    }

                    // Database names, patches and bugs are fetched from the client only for a
                    // complete working copy. Otherwise they stay empty.
                    if (wc.isComplete()) {

                        // Fetch the dbnames, bug numbers and patches through the client

                        String supwrd = getArgValue(GridHomeOption.SUPERUSER_PASSWORD.toString());
                        String rootOp = getArgValue(GridHomeOption.ROOT.toString());
                        // The superuser password and root option are read before unset122Args runs
                        // so they can be put back after the client call. They are restored only
                        // for a pre-12.2 site version. Root is restored as an empty value, and
                        // only if it was given at all.
                        unset122Args(siteVer);
                        String retVal = invokeRHPC(siteName, ClientProxy.ClientMethod.FETCH_DBINFO);
                        
                        // restore the sudo credentials
                        if (Version.isPre122(siteVer)) {
                            if (rootOp != null) {
                                setArgument(GridHomeOption.ROOT.toString(), "");
                            }
                            setArgument(GridHomeOption.SUPERUSER_PASSWORD.toString(), supwrd);
                        }
                        

                        GridHomeActionResult result = new GridHomeActionResult(retVal);
                        Trace.out("GHC retval: " + retVal);

                        // Consume the answer from the GHC
                        if (!result.isSuccess()) {
                            // && binds tighter than ||, so this means a query request or an
                            // add-database request. On this path errMsg is still null, so a new
                            // builder is started.
                            if ((isQueryWC != null) && isQueryWC.equals("TRUE") || ((isAddDB != null) && isAddDB.equals("TRUE"))) {
                                    // Store the failure and relay it to the user
                                    // at the end of query
                                    Trace.out("Fetch of DB info failed: " + retVal);
                                    errMsg = new StringBuilder(result.getAllOutputs());
                            } else {
                                throw new OperationException(result.getAllOutputs());
                            }
                        } else {

                            // Get back the dbnames, bugs and patches.
                            Map<String, String> retArgs = result.getReturnValues();
                            // A key missing from the client's reply yields null, and that null is
                            // returned under the same key.
                            dbNames = retArgs.get("dbnames");
                            patches= retArgs.get("idPatches");
                            bugs           = retArgs.get("wcBugNumbers");

                        } // result.isSuccess
                    }
                    }
                } else if (imgType.isType(BaseImageType.ORACLEDBSOFTWARE)) {
                        // querywc for standalone home
                        // get target node information from cmd line and use sudo process to fetch the bug fixes
                        String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
                        String supasswd = getArgValue(GridHomeOption.SUPERUSER_PASSWORD.toString());
                        if ((targetNode != null) && (supasswd != null)) {
                            RemoteUserInfo uinfo = getRemoteUserInfo();
                            Trace.out("retrieving bug fixes in home ...");
                            try {
                                Map<String, String> srcInfo = fetchRemoteSRCHomeInfo(homePath, uinfo, targetNode, false);
                                bugs = srcInfo.get("srcHomeBugNums");
                                Trace.out("Home contains bug fixes : %s",bugs);
                            } catch (OperationException e) {
                                Trace.out("OperationException thrown while  fetching bug fixes from home " + e.getMessage());
                            }
                        }
                    }
                    
                Trace.out("homeShared=%s, wcTarget=%s, bugs=%s, dbNames=%s, patches=%s", homeShared, wcTarget, bugs, dbNames, patches);
                
                //Get Cluster attributes
                ClusterType cType = wc.getClusterType();
                // A null cluster type, mode or class is stored as a null value under its key.
                if(null != cType) {
                    clusterType = cType.toString();
                }
                Trace.out("Cluster Type is :"+clusterType);
               
                
                ClusterMode cMode = wc.getClusterMode();
                if(null != cMode) {
                    clusterMode = cMode.toString();
                }
                Trace.out("Cluster Mode is :"+clusterMode);
                
                
                ClusterClassification cClass =  wc.getClusterClassification();
                if(null != cClass) {
                    clusterClass = cClass.toString();
                }
                Trace.out("Cluster Class is :"+clusterClass);
                
                
                auPath = wc.getAUPath();
                agPath = wc.getAGPath();
                
                // Get cluster nodes and bug nums and idPatches.
                // The name of the remote cluster is the one passed in. Applies to calls from GHC as well
                isSWOnly   = wc.isSWOnly();
                // For a software-only GI home, both node lists come straight from the working
                // copy's node list.
                if (imgType.isType(BaseImageType.ORACLEGISOFTWARE)) {
                    if(isSWOnly) {
                        clusterNodes = wc.getNodeList();
                        allClusterNodes = clusterNodes; 
                    }   
                    
                    String verStr = img.getVersionStr();
                    Trace.out("Version fetched from image is " + verStr);
                    
                    // From 12.2 on, GI data is read locally when the site is the GHS cluster and
                    // through FETCH_GIINFO otherwise. Older homes are read on the target node,
                    // using the given superuser credentials.
                    if(!Version.isPre122(Version.getVersion(verStr))) {
                        // get idPatches and cluster nodes locally or through the FETCH_GIINFO call
                        try {
                            setParameter(InternalParameter.DBSW_VER.toString(), verStr);
                            setParameter(InternalParameter.DB_HOME.toString(), homePath);
                            setParameter(InternalParameter.WC_OWNER.toString(), wcOwner); 
                            if (siteName.equalsIgnoreCase(ghsClusterName)) {
                    
                                if(!isSWOnly) {
                                    // Both node lists put the local host first, then every other
                                    // name in the order ClusterUtil returns them, and the trailing
                                    // comma is dropped. Example: local host n2, active nodes
                                    // [n1,n2,n3] gives "n2,n1,n3". With no other nodes the result
                                    // is just "n2". allClusterNodes uses getNodeNames, so it can
                                    // list nodes that are not active.
                                    Trace.out("Fetch clusternode information from GHS");
                                    //fetch Node list of CRS cluster
                                    String[] clNodes =  new ClusterUtil().getActiveNodes();
                                    String[] allClNodes = new ClusterUtil().getNodeNames();
                                    Trace.out("clNodes "+clNodes);
                                    Trace.out("allClNodes "+allClNodes);
                                    //appending local host to start of the string
                                    String localHostName = null;
                                    try {
                                        localHostName = new Util().getLocalHostName();
                                    } catch (UtilException e) {
                                        Trace.out("InvalidActionArgumentException: " + e.getMessage());
                                        throw new OperationException(m_msgBndl.getMessage("1713", true, wcName), e);
                                    }
                                    StringBuffer nodeResult = new StringBuffer();  
                                    nodeResult.append(localHostName).append(","); 
                                    for(int i=0;i<clNodes.length;i++) {
                                        if(!clNodes[i].equals(localHostName)){
                                            nodeResult.append(clNodes[i]).append(",");
                                        }
                                    }
                                    nodeResult.deleteCharAt(nodeResult.length()-1);
                                    clusterNodes = nodeResult.toString();
                                    Trace.out("list of cluster nodes = " + clusterNodes);
                                    nodeResult = new StringBuffer();  
                                    nodeResult.append(localHostName).append(","); 
                                    for(int i=0;i<allClNodes.length;i++) {
                                        if(!allClNodes[i].equals(localHostName)){
                                            nodeResult.append(allClNodes[i]).append(",");
                                        }
                                    }
                                    nodeResult.deleteCharAt(nodeResult.length()-1);
                                    allClusterNodes = nodeResult.toString();
                                    Trace.out("list of all cluster nodes = %s", allClusterNodes);
                                }
                                
                                if(verStr!=null) {
                                    Version versn = Version.getVersion(verStr); 
                                    OracleGIHomeImpl giHomeImpl = new OracleGIHomeImpl();
                                    try {
                                        // Without a node list the home is queried locally;
                                        // otherwise it is queried on the first listed node.
                                        if(wcNodeListStr == null) {
                                            bugs = giHomeImpl.getBugNumbers(homePath, versn, wcOwner);
                                            patches = giHomeImpl.getIdPatches(homePath, versn, wcOwner);
                                        } else {
                                            String wcNode = wcNodeListStr.split(",")[0];
                                            bugs = giHomeImpl.getBugNumbers(wcNode, homePath, versn, wcOwner, false);
                                            patches = giHomeImpl.getIdPatches(wcNode, homePath, versn, wcOwner, false);
                                        }
                                    } catch (SoftwareHomeException e) {
                                        Trace.out("SoftwareHomeException: " + e.getMessage());
                                        throw new OperationException(e);
                                    }
                                }
                            } else { // If different cluster name, we assume that the GHS is GHC. If not, we will fail later
                                Trace.out("Fetch clusternode information from GHC");
                                String retVal = invokeRHPC(siteName, ClientProxy.ClientMethod.FETCH_GIINFO);
                                GridHomeActionResult result = new GridHomeActionResult(retVal);
                                Trace.out("GHC retval is....." + retVal);
                                // Consume the answer from the GHC
                                if (!result.isSuccess()) {
                                    if ((isQueryWC != null) && isQueryWC.equals("TRUE")) {
                                        Trace.out("Fetch of GI info failed: " + retVal);
                                        errMsg = (errMsg == null) ? new StringBuilder(result.getAllOutputs()) :
 errMsg.append(LSEP + result.getAllOutputs());
                                    } else {
                                        throw new OperationException(result.getAllOutputs());
                                    }
                                } else {
                                    Map<String, String> retArgs = result.getReturnValues();
                                    // Get back the clusternode, bugs, patches
                                    if (!isSWOnly) {           
                                        clusterNodes = retArgs.get("clusterNodes");
                                        allClusterNodes = retArgs.get("allClusterNodes");
                                    } 
                                    bugs           = retArgs.get("wcBugNumbers");
                                    patches        = retArgs.get("idPatches");
                                }
                            }
                        } catch (OperationException oe) { // Catching the exception and we wont be displaying anything
                            Trace.out("Ignore operation exception.We won't display any clusternodes :" + oe.getMessage());
                        }
                    } else {
                        String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
                        String supasswd = getArgValue(GridHomeOption.SUPERUSER_PASSWORD.toString());
                        // This branch runs only when both a target node and a superuser password
                        // were given. Any failure inside it is traced and ignored, so clusterNodes
                        // and bugs may stay unset.
                        if ((targetNode != null) && (supasswd != null)) {
                            try {
                                RemoteFactory rfact = RemoteFactory.getInstance();
                                RemoteUserInfo uinfo = getRemoteUserInfo();
                                // invoke method for fetching cluster nodes if home is not SwOnly   
                                Trace.out("For pre122 releases extract cluster nodes");
                                // Cluster nodes are fetched only for a home that is not
                                // software-only.
                                if (!isSWOnly) {
                                    String clusterNodesRemote = rfact.getRemoteClusterNodes(homePath, targetNode, uinfo);
                                    Trace.out("ClusterNodesRemote accessed is  :" + clusterNodesRemote);
                                    if (null != clusterNodesRemote) {
                                        String[] clusterNodesArr = clusterNodesRemote.split(",");
                                        clusterNodes = arrToStr(clusterNodesArr);
                                        Trace.out("Cluster nodes retrieved is " + clusterNodes);
                                    }
                                }
                                Map<String, String> srcInfo = null;
                                srcInfo = fetchRemoteSRCHomeInfo(homePath, uinfo, targetNode, false);
                                bugs = srcInfo.get("srcHomeBugNums");
                                Trace.out("Home bug nums are...%s", bugs);
                            } catch (InvalidArgsException | ExecException | CompositeOperationException | OperationException e) {
                                Trace.out("Ignore errors during getting clusternodes: %s: %s", e.getClass().getSimpleName(), e.getMessage());
                                // Ignore errors while getting cluster nodes
                            }
                        }
                    }
                }

                Trace.out("isSWOnly=%b, patches=%s, clusterNodes=%s, bugs=%s", isSWOnly, patches, clusterNodes, bugs);
                isLastSnap = isLastSnapOnImage(wc, img);

                // Check to see if we can find a working copy for this image now on the
                // site.  This assumes all working copies are unique for this image and site.
                // We should probably allow for non-unique working copies and query for this
                // specific working copy.
                if (!isSWOnly && !isStandaloneWC) {
                    // Only cluster, non-software-only working copies are checked against the site;
                    // the others keep the default "TRUE".
                    workingCopyExists = checkWorkingCopyExists(siteName, true);
                }

                Trace.out("isLastSnap=%s, workingCopyExists=%s", isLastSnap, workingCopyExists);

                // A GI base type leaves cmdLineStorageType null and sTypeCommitted "FALSE".
                if ((baseType != BaseImageType.ORACLEGISOFTWARE)) {
                    cmdLineSType = wc.getCmdLineStorageType().toString();

                    if (wc.isStorageTypeCommitted()) {
                        isSTypeCommitted = "TRUE";
                    }
                }

                cmdLineUser = wc.getCmdLineUser().toString();
                Trace.out("cmdLineSType%s, isSTypeCommitted=%s, cmdLineUser=%s", cmdLineSType, isSTypeCommitted, cmdLineUser);

                if (wc.isUserCommitted()) {
                    isUserCommitted = "TRUE";
                }

                cmdLinePath = "";
                /*
                 * User may choose not to specify the help paths. Here,
                 * don't throw the NullpointerException. It should display nothing.
                 */
                if (null != wc.getCmdLinePath()) {
                    cmdLinePath = wc.getCmdLinePath().toString();
                }

                Trace.out("isUserCommitted=%s,  cmdLinePath=%s", isUserCommitted, cmdLinePath);

                if (wc.isPathCommitted()) {
                    isPathCommitted = "TRUE";
                }
                Trace.out("isPathCommitted: " + isPathCommitted);

                // For a software-only working copy, cmdLineSite is never set and is returned as
                // null.
                if (!isSWOnly && (wc.getCmdLineSite() != null)) {
                    cmdLineSite = wc.getCmdLineSite().toString();
                }
                
                Trace.out("isPathCommitted=%s, cmdLineSite=%s", isPathCommitted, cmdLineSite);
                
                if (wc.isSiteCommitted()) {
                    isSiteCommitted = "TRUE";
                }

                cmdLineImage = wc.getCmdLineImage().toString();
                Trace.out("isSiteCommitted=%s, cmdLineImage=%s", isSiteCommitted, cmdLineImage);

                if (wc.isImageCommitted()) {
                    isImageCommitted = "TRUE";
                }  

                Trace.out("isImageCommitted=%s", isImageCommitted);
                targetType = wc.getTarget();
                Trace.out("targetType: " + targetType);
                
                // Check if notify option was given
                if (notify != null) {
                    // Mail addresses are looked up only when notify was requested. If the creator
                    // is not found, ownerMailId keeps any value already read, and both addresses
                    // fall back to "" in the result.
                    try {
                        OSUserFactory osfact = OSUserFactory.getInstance(m_repository);
                        OSUser wcowner = wc.getOwner();
                        ownerMailId = wcowner.getEmailAddress();
                        String creator =  wc.getCreator();
                        OSUser cUser = osfact.fetchUser(creator);
                        creatorMailId = cUser.getEmailAddress();
                        Trace.out("ownerMailId=%s, creatorMailId=%s", ownerMailId, creatorMailId);
                    } catch (EntityNotExistsException ex) {
                        // Ignored: the missing mail addresses are sent back empty
                    }
                }

                if (wc.isOracleBaseCommitted()) {
                    isObaseCommitted = "TRUE";
                }
                Trace.out("isObaseCommitted=%s", isObaseCommitted);
                
                Trace.out("Fetching useraction info...");
                
                // Keys run "useraction0" to "useraction{n-1}", and "uacount" holds n.
                List<UserActionGetter> userActionList = imgType.getUserActionList();
                userActionCount = String.valueOf(userActionList.size());
                Trace.out("UA_COUNT = " + userActionCount);
                for (Integer i = 0 ; i < userActionList.size(); i++) {
                    String key = "useraction" + i.toString();
                    String value = userActionList.get(i).cvt2String();
                    userActionKeys.add(key);
                    userActionValues.add(value);
                }
                
                List<UserActionGetter> baseUserActionList = null;
                String baseImgTypeStr = null;
                BaseImageType baseImgTypeCopy = baseType;
                ImageType tempImgType = imgType;

                Trace.out("Adding base user action list ...");
                // Walks the base-type chain upward, one level per pass, and stops only after
                // handling the BASESOFTWARE level, so the body runs at least once. Each level's
                // list is reversed before it is appended, and the whole list is reversed once more
                // below. Example: the first base level has [a1,a2] and BASESOFTWARE has [b1,b2].
                // After the loop the list is [a2,a1,b2,b1]; after the final reverse it is
                // [b1,b2,a1,a2]. BASESOFTWARE actions come first, and each level keeps its own
                // order.
                do {
                    baseImgTypeCopy = tempImgType.getBaseImageType();
                    Trace.out("Adding user action list for imagetype " + baseImgTypeCopy.toString());
                    tempImgType = itfact.fetchImageType(baseImgTypeCopy.toString());
                    userActionList = tempImgType.getUserActionList();
                    Collections.reverse(userActionList);
                    
                    if (baseUserActionList == null) {
                        baseUserActionList = userActionList;
                    } else {
                        baseUserActionList.addAll(userActionList);
                    }
                } while (baseImgTypeCopy != BaseImageType.BASESOFTWARE);
                
                // Since we have gotten the userActionList in the reverse order starting from 
                // BASESOFTWARE, the baseUserActionList is in the REVERSE order.  Therefore,
                // we must reverse it to put it back in the proper order.
                Collections.reverse(baseUserActionList);
                    
                // Keys run "baseuseraction0" onward, and "uabasecount" holds the count.
                baseUserActionCount = String.valueOf(baseUserActionList.size());
                for (Integer i = 0 ; i < baseUserActionList.size(); i++) {
                    String key = "baseuseraction" + i.toString();
                    String value = baseUserActionList.get(i).cvt2String();
                    baseUserActionKeys.add(key);
                    baseUserActionValues.add(value);
                }
                
                Trace.out("Done fetching all useraction info...");
            } catch (ClusterException e) {
                Trace.out("ClusterException while trying Cluster.getLocalNode(): " + e);
                throw new OperationException(e);
            } catch (ClusterUtilException e) {
                Trace.out("ClusterUtilException: " + e);
                throw new OperationException(e);
            } catch (ConfigurationException e) {
                Trace.out("ConfigurationException: " + e);
                throw new OperationException(e);
            } catch (ImageException e) {
                Trace.out("ImageException: " + e);
                throw new OperationException(e);
            } catch (ImageTypeException e) {
                Trace.out("ImageTypeException: " + e);
                throw new OperationException(e);
            } catch (OSUserException e) {
                Trace.out("OSUserException: " + e);
                throw new OperationException(e);
            } catch (GridHomeActionException e) {
                Trace.out("GridHomeActionException: " + e);
                throw new OperationException(e);
            } catch (WorkingCopyException e) {
                Trace.out("WorkingCopyException: " + e);
                throw new OperationException(e);
            } catch (RepositoryException e) {
                Trace.out("WorkingCopyException: " + e);
                throw new OperationException(e);
            } catch (SiteException e) {
                Trace.out("SiteException: " + e);
                throw new OperationException(e);
            }

            // Many values are stored even when null. siteVersion, exceptionMsgs, wcTargetType,
            // aupath and agpath are added only when present.
            Map<String, String> wcInfoArgs = new HashMap<String, String>();

            String callerVersion = this.getParamValue(InternalParameter.VERSION.toString());
            
            String SAClusterName = this.getParamValue(InternalParameter.STANDALONE_11204_CLUSTERNAME.toString());
           // The image type is passed through getImageTypeForClient with the caller's version, so
           // the name returned depends on that version.
           wcInfoArgs.put("imageType", getImageTypeForClient(imageType, baseTypeName, callerVersion));
            wcInfoArgs.put("baseType", baseTypeName);
            wcInfoArgs.put("mntPath", mntPath);
            wcInfoArgs.put("uname", uname);
            wcInfoArgs.put("siteName", siteName);
            if (null != siteVer) {
                wcInfoArgs.put("siteVersion", siteVer.toString());
            }
            wcInfoArgs.put("siteRHPEnabled", Boolean.toString(isSiteRHPEnabled));
            wcInfoArgs.put("wcver", wcver);
            wcInfoArgs.put("groups", groupsStr);
            wcInfoArgs.put("obase", obase);
            wcInfoArgs.put("oraInventory", oraInventory);

            wcInfoArgs.put("storageType", storageType);
            wcInfoArgs.put("localDG", localDG);
            wcInfoArgs.put("localVol", localVol);
            wcInfoArgs.put("localACFS", isLocalACFS);
            wcInfoArgs.put("imageName", imgName);
            wcInfoArgs.put("homePath", homePath);
            wcInfoArgs.put("homeShared", homeShared);
            wcInfoArgs.put("localShared", homeShared); /* Duplicate of homeShared */
            wcInfoArgs.put("localLastSnap", isLastSnap);
            wcInfoArgs.put("workingCopyExists", workingCopyExists);
            wcInfoArgs.put("isComplete", isComplete);

            wcInfoArgs.put("dbnames", dbNames);
            wcInfoArgs.put("idPatches",patches);
            wcInfoArgs.put("wcBugNumbers", bugs);

            wcInfoArgs.put("cmdLineStorageType", cmdLineSType);
            wcInfoArgs.put("sTypeCommitted", isSTypeCommitted);
            wcInfoArgs.put("cmdLineUser", cmdLineUser);
            wcInfoArgs.put("userCommitted", isUserCommitted);
            wcInfoArgs.put("cmdLinePath", cmdLinePath);
            wcInfoArgs.put("pathCommitted", isPathCommitted);
            wcInfoArgs.put("cmdLineSite", cmdLineSite);
            wcInfoArgs.put("siteCommitted", isSiteCommitted);
            wcInfoArgs.put("cmdLineImage", cmdLineImage);
            wcInfoArgs.put("imageCommitted", isImageCommitted);
            wcInfoArgs.put("target", wcTarget);
            wcInfoArgs.put("SNP_TYPE", wcSNPType);
            wcInfoArgs.put("node", wcNodeListStr);
            wcInfoArgs.put("clusterType",clusterType);
            wcInfoArgs.put("clusterMode", clusterMode);
            wcInfoArgs.put("clusterClass",clusterClass);
            //Add clusternodes directly 
            wcInfoArgs.put("clusterNodes",clusterNodes);
            wcInfoArgs.put("allClusterNodes",allClusterNodes);
            wcInfoArgs.put("ownerEmail", ownerMailId != null? ownerMailId : "");
            wcInfoArgs.put("creatorEmail", creatorMailId != null? creatorMailId : "");
            wcInfoArgs.put("obaseCommitted", isObaseCommitted);
            if(errMsg != null) {
                wcInfoArgs.put("exceptionMsgs",errMsg.toString());
            } 
            wcInfoArgs.put("SAClusterName", SAClusterName != null ? SAClusterName : "");
            
            if (targetType != null) {
                wcInfoArgs.put("wcTargetType", targetType);
            }
            
            wcInfoArgs.put("wcNode", node);
            wcInfoArgs.put("SAClusterName", SAClusterName != null ? SAClusterName : "");
            wcInfoArgs.put("isSWOnly",isSWOnly ? "TRUE" : "FALSE");
            
            if(null!=auPath) {
                wcInfoArgs.put("aupath",auPath);
            }
            if(null!=agPath) {
                wcInfoArgs.put("agpath",agPath);
            }
            wcInfoArgs.put("uacount",userActionCount);
            for (int i = 0 ; i < userActionKeys.size() ; i++) {
                wcInfoArgs.put(userActionKeys.get(i), userActionValues.get(i));
            }
            wcInfoArgs.put("uabasecount",baseUserActionCount);
            for (int i = 0 ; i < baseUserActionKeys.size() ; i++) {
                wcInfoArgs.put(baseUserActionKeys.get(i), baseUserActionValues.get(i));
            }
            Trace.out("WCInfo = " + wcInfoArgs.toString());
            return new WCInfo(wcName, wcInfoArgs);
        }
    }

    /**
     * Any OperationException is turned into exception output before it is rethrown. postOp in the
     * finally block therefore always receives a result string. It receives null only when preOp or
     * internalQuery throws an unchecked exception.
     */
    @Override
    public String query() throws OperationException {
        String retval = null;
        try {
            preOp();
            retval = internalQuery();
        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            retval = GridHomeActionResult.genExceptionOutput(new String[]{ e.getMessage() });
            throw e;
        } finally {
            retval = postOp(retval);
        }

        return retval;
    }
    /**
     * When a working copy is named, this gathers its DB names, cluster nodes, patches and bug
     * numbers and stores them as parameters. It must do so before the RHPS call below, because
     * queryInternalRHPS reads them through getParamValue.
     */
    private String internalQuery() throws OperationException { 
        Trace.out("Running query workingcopy operation");
        String errMsg = null;

        String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());

        // Sets the query flag before anything else, so every later step in this request sees it.
        setParameter(InternalParameter.IS_QUERY_WC.toString(), "TRUE");

        try {
            if (wcName != null) {
                WCInfo wcInfo = fetchWCInfo(wcName);
               
                wcInfo.getImageType();
                String baseTypeStr = wcInfo.getBaseType();
                BaseImageType baseType = BaseImageType.getEnumMember(baseTypeStr);
                String wcTarget = wcInfo.getTarget();
                boolean isStandaloneWC = wcTarget != null && wcTarget.equals(TargetType.STANDALONE.toString());

                wcInfo.getAUPath();
                wcInfo.getAGPath();

                // Database names are passed on only for non-standalone DB working copies. For
                // other working copies DB_NAMES is left unset, and the output treats it as empty.
                if (!isStandaloneWC && baseType == BaseImageType.ORACLEDBSOFTWARE) {

                    String dbNames = wcInfo.getDBNames();
                    Trace.out("dbNames = " + dbNames);
                    setParameter(InternalParameter.DB_NAMES.toString(), dbNames);
                }

                // For gi pass on the nodes of the cluster
                if (baseType == BaseImageType.ORACLEGISOFTWARE) {
                    setParameter(InternalParameter.CLUSTER_NODES.toString(), wcInfo.getAllClusterNodes());

                }

                // ID_PATCHES and BUG_NUMS are always set, to "" for base types other than DB and
                // GI. Later steps can therefore find them set, and never null, after a named
                // query.
                String idPatches = "";
                String bugNums = "";
                if (baseType == BaseImageType.ORACLEDBSOFTWARE || baseType == BaseImageType.ORACLEGISOFTWARE) {
                    idPatches = wcInfo.getIDPatches();
                    bugNums = wcInfo.getWCBugNumbers();

                }
                Trace.out("idPatches = " + idPatches);
                Trace.out("bugNums = " + bugNums);
                setParameter(InternalParameter.ID_PATCHES.toString(), idPatches);
                setParameter(InternalParameter.BUG_NUMS.toString(), bugNums);
                // collected error messages are appended to a successful output below
                if (wcInfo.getExceptionMsgs() != null) {
                    errMsg = wcInfo.getExceptionMsgs();
                }
            }

            String configWCOutput = null;
            if (isGHC()) {
                configWCOutput = invokeRHPS(ServerProxy.ServerMethod.CONFIG_WORKINGCOPY);
            } else {
                configWCOutput = queryInternalRHPS();
            }
            
            GridHomeActionResult result = new GridHomeActionResult(configWCOutput);
            
            // Errors collected by WCInfo are merged only into a successful result. A failed result
            // is returned unchanged, so its own error is not hidden by the collected messages.
            if ((errMsg == null || !result.isSuccess())) {
                return configWCOutput;
            }
            Trace.out("All output is......" + result.getAllOutputs());
            // A successful result with collected errors is reported as an exception. The output is
            // all the normal output, then a line separator, then the collected messages.
            return GridHomeActionResult.genExceptionOutput(new String[] {
                    result.getAllOutputs() + LSEP + errMsg });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException: " + e);
            throw new OperationException(e);
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            throw new OperationException(e);
        } catch (ImageTypeException e) {
            Trace.out("ImageTypeException: " + e.getMessage());
            throw new OperationException(e);
        }
    }
    /**
     * This is the server-side query and it must run in the GHS container. An access denial is
     * returned as exception output and is not thrown. Every repository exception is wrapped in
     * OperationException.
     */
    String queryInternalRHPS() throws OperationException {
    	
        validateContainer(GHOperationCommonImpl.ContainerType.GHS, "WCOI_queryInternalRHPS-01");

        try {            
            String userName  = getParamValue(InternalParameter.USERNAME.toString());
            String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
            String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());

            boolean isAllow = false;
            OperationAccess opAcc = new OperationAccess(m_repository);
            if (wcName != null ) {
            	
                WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
                WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
                // A named working copy is checked against its own ACE list. The fetch happens
                // first, so a working copy that does not exist fails with EntityNotExistsException
                // before any access decision is made.
                isAllow = opAcc.allowOperation(OperationAccess.OperationType.CONFIG_WC, userName, 
                			clusterName, getArgumentsMap(), HolderType.WORKINGCOPY, wc.getACEList());
            } else {
            	isAllow = opAcc.allowOperation(OperationAccess.OperationType.CONFIG_WC, userName, 
            			clusterName, getArgumentsMap());
            }
            
            if (!isAllow) {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1048", true, new String[]{userName });
                return status + output;
            }
                        
            String imgName = getArgValue(GridHomeOption.IMAGE.toString());
            String clientName = getArgValue(GridHomeOption.CLIENT.toString());

           
            // verify client exists
            if (clientName != null) {
                SiteFactory sfact = SiteFactory.getInstance(m_repository);
                sfact.fetchSite(clientName);
            }       

            // With no working copy name, the result is a listing. Which listing depends on whether
            // an image, a client, both or neither was given.
            if (wcName == null) {
                // wc name not provided: list working copies, filtered by image and/or client
                if ((imgName == null) && (clientName == null)){
                    // get the list of available working copies
                	return listWorkingCopy(clusterName);
                } else if (clientName == null) {
                    return listWorkingCopyForImage(imgName);
                } else { 
                    if (imgName == null) {
                        return listWorkingCopyForClient(clientName);
                    }
                    else
                    {
                    	    return listWorkingCopyForImageAndClient(imgName, clientName);
                    }
                }
            }
            
            String dbNames = getParamValue(InternalParameter.DB_NAMES.toString());           
            String wcPatches = getParamValue(InternalParameter.ID_PATCHES.toString());
            
            String clusterNodes = getParamValue(InternalParameter.CLUSTER_NODES.toString());
            
            String wcBugs = getParamValue(InternalParameter.BUG_NUMS.toString());
            
            String bugNumsDelta = "";
            String patchesDelta = "";
            Image img = m_serverCommon.getImage(wcName);
            // Deltas are computed only when both bug and patch parameters are present. Otherwise
            // both deltas stay "".
            if ( wcBugs != null && wcPatches != null)
            {           
                // split(",") turns "1,2,3" into three entries. An empty string gives one empty
                // entry, not an empty list.
                List<String> wcBugList = Arrays.asList(wcBugs.split(",")); // wc bugs
                List<String> wcPatchList = Arrays.asList(wcPatches.split(",")); // wc patches               
                bugNumsDelta = getDelta(wcBugList, img.getBugNumbersList());
                patchesDelta = getDelta(wcPatchList, img.getPatchesList()); 
            }
                       
            return findWorkingCopy(clusterName, wcName, dbNames, wcPatches, clusterNodes, bugNumsDelta, patchesDelta);
           
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            throw new OperationException(e);            
        } catch (ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            throw new OperationException(e);            
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);                        
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            throw new OperationException(e);                        
        } catch (SiteException e) {
            Trace.out("SiteException:  " + e.getMessage());
            throw new OperationException(e);                        
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            throw new OperationException(e);
        }
    }
    /**
     * The success header is written before the details. If outputWorkingCopy returns exception
     * output, that output follows the header in the same string.
     */
    private String findWorkingCopy(String clusterName, String wcName, String dbNames, 
    		String wcPatches, String clusterNodes,String bugNumsDelta, String patchesDelta) throws OperationException 
    {
        try {
            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);            
            StringBuilder retVal = new StringBuilder (GridHomeActionResult.genSuccessOutput(new String[] {}));                     
            retVal.append(outputWorkingCopy(wc, dbNames, wcPatches, clusterNodes, bugNumsDelta, patchesDelta));
            return retVal.toString();
            
        } catch (ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            throw new OperationException(e);            
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            throw new OperationException(e);            
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);                        
        } catch (ImageTypeException e) {
            Trace.out("ImageTypeException:  " + e.getMessage());
            throw new OperationException(e);                        
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            throw new OperationException(e);                        
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            throw new OperationException(e);
        }
    }
    private StringBuilder outputWorkingCopy(WorkingCopy wc, String dbNames, String patches, String clusterNodes, String bugNumsDelta, 
    		String patchesDelta) throws ACEException, EntityNotExistsException, ImageException, 
    		RepositoryException, WorkingCopyException, ImageTypeException {
    	   	
    	// Index 0 is used for a single working copy. The index only labels the EM block built at
    	// the end of the overload below.
    	return outputWorkingCopy(wc, dbNames, patches, clusterNodes, bugNumsDelta, patchesDelta, 0);
    	
    }
    
    /**
     * Builds the description of one working copy in one of two formats. If m_isCapSOutput is set,
     * it writes EM key/value entries. Otherwise it writes PrGo messages. Every field is written in
     * both branches, so a field added to one format needs its counterpart in the other.
     */
    private  StringBuilder outputWorkingCopy(WorkingCopy wc, String dbNames, 
            String patches, String clusterNodes, String bugNumsDelta, String patchesDelta, int index) throws ACEException, 
            EntityNotExistsException, ImageException, RepositoryException, 
            WorkingCopyException, ImageTypeException {

        Image img = m_serverCommon.getImage(wc.getWorkingCopyName());
        ImageType imgType = img.getImageType();
        
        // A missing or unparsable caller version is treated as 12.2 or later. The
        // ConfigurationException is only traced.
        String callerVersion = getParamValue(InternalParameter.VERSION.toString());
        boolean callerVersionPre122 = false;
		try {
			if (callerVersion != null && Version.isPre122(Version.getVersion(callerVersion))) {
			    callerVersionPre122 = true;
			}
		} catch (ConfigurationException e) {
            Trace.out("Configuration Exception: " + e.getMessage());
		}
		
		// Callers older than 12.2 get only an exception result for GI working copies, and no
		// details are written.
		if (callerVersionPre122 && imgType.isType(BaseImageType.ORACLEGISOFTWARE)) {
			Trace.out("pre 12.2 cannot query gi wc");
            StringBuilder result = new StringBuilder(GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION));
			result.append(GridHomeActionResult.generateOutput("PrGo", "1576", true, new String[]{callerVersion}));
			return result;
		}

		StringBuilder retVal = new StringBuilder();
        if(m_isCapSOutput)
        {
            retVal.append(GridHomeActionResult.generateEMOutput("entity_type", "WORKINGCOPY"));
            retVal.append(GridHomeActionResult.generateEMOutput("workingcopy_name", wc.getWorkingCopyName()));
            retVal.append(GridHomeActionResult.generateEMOutput("image_name", wc.getImageName()));
        }
        else
        {
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1023", false, new String[]{ wc.getWorkingCopyName() }));
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1012", false, new String[]{ wc.getImageName() }));
        }
        String wcGroups  = Utils.enumMap2String(wc.getGroups());
        if (wcGroups != null) {
            wcGroups = OracleProvGroupsImpl
                    .alterGroupsStrFormat(wcGroups);
            if(m_isCapSOutput)
            {
                retVal.append(GridHomeActionResult.generateEMOutput("workingcopy_groups", wcGroups));
            }
            else
            {
                retVal.append(GridHomeActionResult.generateOutput("PrGo", "1616", false,
                        new String[]{ wcGroups }));
            }
        }

        try {            
            // A working copy with no owner reports a null owner. An OSUserException from the owner
            // lookup drops everything built so far and returns only exception output.
            String owner = wc.getOwner() != null ? wc.getOwner().getUserName() : null;
            if(m_isCapSOutput)
            {
                retVal.append(GridHomeActionResult.generateEMOutput("owner", owner));
            }
            else
            {
                retVal.append(GridHomeActionResult.generateOutput("PrGo", "1089", false, new String[]{ owner }));
            }
        } catch (OSUserException e) {
            Trace.out("OSUserException:  " + e.getMessage());
            StringBuilder result = new StringBuilder(GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION));
            result.append(GridHomeActionResult.generateOutput("PrGo", "1091", true, new String[]{ wc.getWorkingCopyName() }));
            return result;
        }
        
        String wcSiteName = wc.getSiteName();
        Trace.out("wcSiteName: " + wcSiteName);
        // The standalone site name "STANDALONE$" is shown as an empty site.
        if (wcSiteName != null && wcSiteName.equals("STANDALONE$")) {
            wcSiteName = "";
        }
        
        if(m_isCapSOutput)
        {
           retVal.append(GridHomeActionResult.generateEMOutput("site", wcSiteName));
        }
        else
        {
           retVal.append(GridHomeActionResult.generateOutput("PrGo", "1013", false, new String[]{ wcSiteName }));
        }
        
        StringBuilder sb = null;
        String acePriv = null;
        List<ACE> acelist = wc.getACEList();
        for (ACE ace : acelist) {          
            String aceStr = ace.toString();
            // This keeps everything before the last ':', for example "a:b:c" gives "a:b". An ACE
            // string without ':' makes substring(0, -1) throw StringIndexOutOfBoundsException.
            acePriv = aceStr.substring(0, aceStr.lastIndexOf(":"));
            Trace.out("CONFI WC: ACE String without privs is..." + acePriv);
            // In EM mode all ACEs are joined with commas into one access_control entry, which is
            // "" when the list is empty. Text mode writes one message per ACE.
            if(m_isCapSOutput)
            {
                if (sb == null)
                {
                    sb = new StringBuilder(acePriv);
                }
                else
                {
                    sb.append("," + acePriv);
                }
            }
            else
            {
                retVal.append(GridHomeActionResult.generateOutput("PrGo", "1086", false, new String[]{ acePriv }));
            }
        }
                        
        String imageType = getImageTypeForClient(imgType.toString(), imgType.getBaseType().toString(), callerVersion);        
        if(m_isCapSOutput)
        {
            retVal.append(GridHomeActionResult.generateEMOutput("access_control", sb == null ? "" : sb.toString()));
            retVal.append(GridHomeActionResult.generateEMOutput("software_home_path", wc.getHomePath()));
            // getStorageType() must not return null here, because its toString() is called in both
            // formats.
            retVal.append(GridHomeActionResult.generateEMOutput("storage_type", wc.getStorageType().toString()));
            retVal.append(GridHomeActionResult.generateEMOutput("image_type", imageType));
        }
        else
        {
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1016", false, new String[]{ wc.getHomePath() }));
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1230", false, new String[]{ wc.getStorageType().toString() }));
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1066", false, new String[]{ imageType }));
        }
        
        if (imgType.isType(BaseImageType.ORACLEGISOFTWARE)) {
            if(m_isCapSOutput)
            {
                retVal.append(GridHomeActionResult.generateEMOutput("is_sw_only", Boolean.toString(wc.isSWOnly())));
            }
            else
            {
                retVal.append(GridHomeActionResult.generateOutput("PrGo", "1652", false, new String[]{ Boolean.toString(wc.isSWOnly()) }));
            }
        }
        
        if(m_isCapSOutput)
        {
            // EM output replaces a null path with "". Text output passes the path through as it
            // is.
            String auPath = wc.getAUPath();
            String agPath = wc.getAGPath();
            if (auPath == null)
            {
                auPath = "";
            }
            if (agPath == null)
            {
                agPath = "";
            }
            retVal.append(GridHomeActionResult.generateEMOutput("gold_image_path", auPath));
            retVal.append(GridHomeActionResult.generateEMOutput("silver_image_path", agPath));
        }
        else
        {
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1563", false,
                    new String[]{wc.getAUPath()}));
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1564", false,
                    new String[]{wc.getAGPath()}));
        }       
             
        String wcTarget = wc.getTarget();
        boolean isStandaloneWC = wcTarget != null && wcTarget.equals(TargetType.STANDALONE.toString());
        String wcSNPType = wc.getSingleNodeProvisioningType();
        // A "RHPC_12102" provisioning type leaves out the DB section below, just like a standalone
        // target.
        boolean is12102RHPC = "RHPC_12102".equals(wcSNPType);

        // configured DBs and patches are reported for non-standalone DB working copies
        if (imgType.isType(BaseImageType.ORACLEDBSOFTWARE) && !isStandaloneWC && !is12102RHPC) {       
            // This drops the first and last characters, for example "[a,b]" gives "a,b". A
            // non-empty dbNames of length 1 would throw.
            String configuredDBs = (dbNames == null || dbNames.equals("")) ? "" : dbNames.substring(1, dbNames.length() - 1);

            if(m_isCapSOutput)
            {
                String oBase = wc.getOBase();
                retVal.append(GridHomeActionResult.generateEMOutput("oraclebase", oBase));
                retVal.append(GridHomeActionResult.generateEMOutput("configured_dbs", configuredDBs));
                retVal.append(GridHomeActionResult.generateEMOutput("available_patches", patches));
            }
            else
            {
                retVal.append(GridHomeActionResult.generateOutput("PrGo", "1063", false, new String[]{ wc.getOBase() }));
                retVal.append(GridHomeActionResult.generateOutput("PrGo", "1155", false, new String[]{ configuredDBs }));
                // The patches message depends on whether the caller is older than 12.2.
                if (callerVersionPre122) {
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1295", false, new String[]{ patches }));
                } else {
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1575", false, new String[]{ patches }));
                }
            }
        } 


        // Missing cluster type, mode and classification are reported as a single space, not as
        // empty.
        if (imgType.isType(BaseImageType.ORACLEGISOFTWARE)) {
            if(m_isCapSOutput)
            {
                retVal.append(GridHomeActionResult.generateEMOutput("cluster_name", wc.getSiteName()));
                if ( wc.getClusterType() != null ) {
                    retVal.append(GridHomeActionResult.generateEMOutput("cluster_type", wc.getClusterType().toString()));
                }
                else {
                    retVal.append(GridHomeActionResult.generateEMOutput("cluster_type", " "));
                }
                if ( wc.getClusterMode() != null ) {                
                    retVal.append(GridHomeActionResult.generateEMOutput("cluster_mode", wc.getClusterMode().toString()));
                }
                else {
                    retVal.append(GridHomeActionResult.generateEMOutput("cluster_mode", " "));
                }
                if (wc.getClusterClassification() != null) {
                    retVal.append(GridHomeActionResult.generateEMOutput("cluster_class", wc.getClusterClassification().toString()));
                } else {
                    retVal.append(GridHomeActionResult.generateEMOutput("cluster_class", " "));
                }
                retVal.append(GridHomeActionResult.generateEMOutput("cluster_nodes", clusterNodes));         
            }
            else
            {
                retVal.append(GridHomeActionResult.generateOutput("PrGo", "1330", false, new String[] {wc.getSiteName()}));
                retVal.append(GridHomeActionResult.generateOutput("PrGo", "1328", false, new String[] {wc.getClusterType() != null ? wc.getClusterType().toString() : " "}));
                retVal.append(GridHomeActionResult.generateOutput("PrGo", "1631", false, new String[] {wc.getClusterMode() != null ? wc.getClusterMode().toString() : " "}));
                // In text mode the GI image version decides the output. A pre-12.2 image reports
                // cluster nodes with a different message and leaves out the classification. EM
                // mode always writes cluster_class.
                Version giVersion = m_serverCommon.getImage(wc.getWorkingCopyName()).getdbswVersion();
                Trace.out("Version fetched from gi image is " + giVersion.toString());
                if (Version.isPre122(giVersion)) {
                    Trace.out("Pre 12.2 gi wc");
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1621", false, new String[] {clusterNodes}));
                } else {
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1639", false, new String[] {wc.getClusterClassification() != null ? wc.getClusterClassification().toString() : " "}));
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1329", false, new String[] {clusterNodes}));  
                }
            }
        } 

        // report patches and bug numbers that differ from the image
        if (!callerVersionPre122 && (imgType.isType(BaseImageType.ORACLEDBSOFTWARE) || imgType.isType(BaseImageType.ORACLEGISOFTWARE))) {
				// Callers older than 12.2 skip this whole section. For GI, the available patches
				// are written here. For DB they were already written in the DB section, so they
				// are not repeated.
				Version imageVersion = m_serverCommon.getImage(wc.getWorkingCopyName()).getdbswVersion();
				Trace.out("Version fetched from image is " + imageVersion.toString());
                if(m_isCapSOutput)
                {
                    if(imgType.isType(BaseImageType.ORACLEGISOFTWARE))
                    {
                        retVal.append(GridHomeActionResult.generateEMOutput("available_patches", patches));
                    }
                    retVal.append(GridHomeActionResult.generateEMOutput("patches_delta", patchesDelta));
                    retVal.append(GridHomeActionResult.generateEMOutput("bugnums_delta", bugNumsDelta));
                }
                else if (imgType.isType(BaseImageType.ORACLEGISOFTWARE) && Version.isPre122(imageVersion)) {
                    Trace.out("Pre 12.2 gi wc");  
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1663", false,
                        new String[]{ patches }));
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1625", false,
                        new String[]{ patchesDelta }));
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1626", false,
                        new String[]{ bugNumsDelta }));
                } else {
                    if(imgType.isType(BaseImageType.ORACLEGISOFTWARE))
                    {
                        retVal.append(GridHomeActionResult.generateOutput("PrGo", "1575", false,
                            new String[]{ patches }));
                    }
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1574", false,
                        new String[]{ patchesDelta }));
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1570", false,
                        new String[]{ bugNumsDelta }));    
                } 
		}
        // complete
        String isComplete = wc.isComplete() ? "TRUE" : "FALSE";

        if(m_isCapSOutput)
        {
            retVal.append(GridHomeActionResult.generateEMOutput("complete", isComplete));
        }
        else
        {
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1154", false, new String[]{ isComplete }));
        }
        if(m_isCapSOutput)
        {
            Trace.out("retVal: " + retVal.toString());
            // In EM mode the whole block is wrapped as a single entry labelled with index.
            retVal = new StringBuilder(GridHomeActionResult.generateEMOutput(index, retVal.toString()));
        }
        
        Trace.out("retVal: " + retVal.toString());
        return retVal;
    }
  /**
   * Builds the detailed entry for one working copy. Patches and bug numbers are gathered only for
   * DB and GI base types, and the deltas compare them with the copy's image.
   */
  private StringBuilder sOutputWorkingCopy(WorkingCopy wc, int index) throws ACEException,
  EntityNotExistsException, ImageException, RepositoryException, WorkingCopyException, 
  ImageTypeException, OperationException
  {
    String wcName = wc.getWorkingCopyName();
    WCInfo wcInfo = fetchWCInfo(wcName);
    String baseTypeStr = wcInfo.getBaseType();
    BaseImageType baseType = BaseImageType.getEnumMember(baseTypeStr);

    String clusterNodes = "";
    String dbNames = "";
    String wcTarget = wcInfo.getTarget();
    boolean isStandaloneWC = (wcTarget != null) && 
       (wcTarget.equals(TargetType.STANDALONE.toString()));

    // Database names are shown only for DB copies that are not standalone.
    if (!isStandaloneWC && (baseType == BaseImageType.ORACLEDBSOFTWARE))
    {
      dbNames = wcInfo.getDBNames(); 
      Trace.out("dbNames = " + dbNames);
    }
      
   /*
    *  fetch cluster nodes if the working copy is a grid working copy.
    */
    if (baseType == BaseImageType.ORACLEGISOFTWARE)
    {
      // Cluster nodes are reported only for GI copies.
      clusterNodes = wcInfo.getClusterNodes();
    }

    String wcPatches = "";
    String wcBugs = "";
    if (baseType == BaseImageType.ORACLEDBSOFTWARE || 
        baseType == BaseImageType.ORACLEGISOFTWARE)
    {
      wcPatches = wcInfo.getIDPatches();
      wcBugs = wcInfo.getWCBugNumbers();
    }

    Trace.out("wcPatches = " + wcPatches);
    Trace.out("wcBugs = " + wcBugs);

    String patchesDelta = "";
    String bugNumsDelta = "";

    Image img = m_serverCommon.getImage(wcName);
       
    // For base types other than DB and GI the strings stay "", and "".split(",") yields a
    // one-element list holding an empty string, so the deltas are still computed. They are skipped
    // only when a getter returned null.
    if ((wcBugs != null) && (wcPatches != null))
    {
      List<String> wcBugList = Arrays.asList(wcBugs.split(","));
      List<String> wcPatchList = Arrays.asList(wcPatches.split(","));

      // Compute delta
      bugNumsDelta = getDelta(wcBugList, img.getBugNumbersList());
      patchesDelta = getDelta(wcPatchList, img.getPatchesList());
    }
    return outputWorkingCopy(wc, dbNames, wcPatches, 
                             clusterNodes, bugNumsDelta, patchesDelta, index); 

  }

  private String listWorkingCopy(String clusterName)
  throws OperationException
  {
    try
    {
      WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);

      List<WorkingCopy> wcList = wcFact.fetchAllWorkingCopies();
  
      // An empty result yields message 1026 instead of an empty listing.
      if (wcList.size() == 0)
        return GridHomeActionResult.genSuccessOutput(
                                    new String[]{m_msgBndl.getMessage("1026", false)});
  
      return listWorkingCopyCommon(wcList);
    }
    catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      throw new OperationException(e);
    }
  }

  private String listWorkingCopyForImage(String imageName)
  throws OperationException
  {
    try
    {
      ImageFactory ifact = ImageFactory.getInstance(m_repository);
      Image image = ifact.fetchImage(imageName);
      List<WorkingCopy> wcList = getWorkingCopyForImage(image);
  
      // An existing image with no copies yields message 1102, naming the image.
      if (wcList.size() == 0)
        return GridHomeActionResult.genSuccessOutput(
                                    new String[]{m_msgBndl.getMessage("1102", false,
                                                                      new Object[]{imageName})});
  
      return listWorkingCopyCommon(wcList);
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch(ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
  }

  private String listWorkingCopyForClient(String clientName)
  throws OperationException
  {
    try
    {
      WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
      List<WorkingCopy> wcList = wcFact.fetchWorkingCopiesByClient(clientName);
  
      // A client without copies yields message 1278, naming the client.
      if (wcList.size() == 0)
        return GridHomeActionResult.genSuccessOutput(
                                    new String[]{m_msgBndl.getMessage("1278", false,
                                                                      new Object[]{clientName})});
 
     return listWorkingCopyCommon(wcList);
    }
    catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
  }

  private String listWorkingCopyForImageAndClient(String imageName, String clientName)
  throws OperationException
  {
    try
    {
      ImageFactory imgFact = ImageFactory.getInstance(m_repository);
      // verifies that the image exists
      imgFact.fetchImage(imageName);

      WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
      List<WorkingCopy> wcList = wcFact.fetchWorkingCopiesByImageAndClient(imageName,
                                                                           clientName);
  
      // An existing image with no copies for this client yields message 1279.
      if (wcList.size() == 0)
        return GridHomeActionResult.genSuccessOutput(
                                    new String[]{
                                           m_msgBndl.getMessage("1279", false,
                                           new Object[]{imageName, 
                                                        clientName})});
 
     return listWorkingCopyCommon(wcList);
    }
    catch (ImageException e)
    {
      Trace.out("ImageException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Collects the output for each copy behind one empty success header. The detailed per-copy
   * format is used only when m_isCapSOutput is set; otherwise only the name is listed.
   */
  private String listWorkingCopyCommon(List<WorkingCopy> wcList)
  throws WorkingCopyException
  {
    StringBuilder retVal = new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[]{}));
    
    Trace.out("number of working copies = " + wcList.size());
    
    int index = 0;
    for (WorkingCopy wc : wcList)
    {
      // In this mode a copy that fails to load is traced and skipped. index advances only on
      // success, so the printed entries stay numbered without gaps.
      if (m_isCapSOutput)
      { 
        try
        {
          retVal.append(sOutputWorkingCopy(wc, index));
          ++index;
        }
        catch(ACEException | EntityNotExistsException | ImageException | RepositoryException|
              WorkingCopyException | ImageTypeException|OperationException e)
        {
          // ignore exception for a WC, and print next WC
          Trace.out("%s: %s for working copy %s", e.getClass().getSimpleName(),
                    e.getMessage(), wc.getWorkingCopyName());
        }
          
      }
      else retVal.append(
               GridHomeActionResult.generateOutput("PrGo",
                                                   "1023",
                                                   false,
                                                   new String[]{wc.getWorkingCopyName()}));
    }
    return retVal.toString();
  }

  /**
   * Answers "TRUE" or "FALSE" as a plain string, not wrapped in action output.
   */
  private String checkWorkingCopyExists(String clientName, boolean toBeDeleted)
          throws OperationException
  {
    // Allowed only in a GHS container.
    validateContainer(GHOperationCommonImpl.ContainerType.GHS, "WCOI_checkWorkingCopyExists-01");

    try
    {
      WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);

      List<WorkingCopy> wcList = wcFact.fetchWorkingCopiesByClient(clientName);

      Trace.out("number of existing working copies = " + wcList.size());

      // When the copy is about to be deleted, a single remaining copy counts as none, because
      // after deletion the client would have no working copies left. An empty list always gives
      // "FALSE".
      if ((wcList.size() == 0) || (toBeDeleted && wcList.size() <= 1))
      {
        return "FALSE";
      } else {
        return "TRUE";
      }
    }
    catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException:  " + e.getMessage());
      throw new OperationException(e);
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException:  " + e.getMessage());
      throw new OperationException(e);
    }
  }
  
  /**
   * Decides whether the command must ask for a password. The answer is "TRUE" or "FALSE" wrapped
   * in success output. Without a working copy argument it is always "FALSE".
   */
  public String isPromptPass() throws OperationException
  {
    Trace.out("Checking whether password prompt is required");
    String promptVal = "FALSE";

    final String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
    final String imageName = getArgValue(GridHomeOption.IMAGE.toString());
    final String softwareOnly = getArgValue(GridHomeOption.SOFTWARE_ONLY.toString());
    final String targetnode = getArgValue(GridHomeOption.TARGETNODE.toString());
    final String client = getArgValue(GridHomeOption.CLIENT.toString());
    if(null != wcName)
    {

      final String verb = getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
      final String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
      Trace.out("Passed verb :" + verb + ", noun: " + noun);
      try
      {
        // verb must be set whenever a working copy is named, since it is dereferenced here. Verbs
        // other than "delete" and "add" leave the answer "FALSE".
        if(verb.equals("delete"))
        {
          final WCInfo wcInfo = fetchWCInfo(wcName);
          final String wcBaseImgTypeStr = wcInfo.getBaseType();
          final BaseImageType baseType = BaseImageType.getEnumMember(wcBaseImgTypeStr);

          // GI copies are checked only when not running in a GHC container. Copies that are not
          // software-only always prompt.
          if(baseType == BaseImageType.ORACLEGISOFTWARE &&
                  m_containerType != GHOperationCommonImpl.ContainerType.GHC)
          {
            Trace.out("Checking whether the password prompt is required for delete working copy");
            final boolean swOnly = wcInfo.isSWOnly();
            if(swOnly)
            {
              final String ghsClusterName = getRHPSClusterName();
              final String wcSiteName = wcInfo.getSiteName();
              // A software-only GI copy on the server's own cluster never needs a password. The
              // site names are compared ignoring case.
              if (ghsClusterName.equalsIgnoreCase(wcSiteName))
                promptVal = "FALSE";
              else {
                SiteFactory sFact = SiteFactory.getInstance(m_repository);
                try {
                    final Site site = sFact.fetchSite(wcSiteName);
                    final Version ver = Version.getVersion(site.getghcVersion());
                    final boolean isPre122 = Version.isPre122(ver);
                    if(isPre122)
                      promptVal = "TRUE";
                    else
                      promptVal = "FALSE";

                }catch (EntityNotExistsException oe) {
                    Trace.out("EntityNotExistsException :" + oe.getMessage());
                    promptVal = "TRUE";
                }catch (SiteException oe) {
                    Trace.out("SiteException:" + oe.getMessage());
                    promptVal = "TRUE";
                }catch(ConfigurationException oe){
                    Trace.out("ConfigurationException :" + oe.getMessage());
                    promptVal = "TRUE";
                }
              }
            }
            else{
              promptVal = "TRUE";  
            }
          }
          else if(baseType == BaseImageType.ORACLEDBSOFTWARE)
          {
            Trace.out("Checking whether the password prompt is required for delete DB WC/ database");
            // For DB copies only the "workingcopy" and "database" nouns are evaluated. Other nouns
            // keep "FALSE".
            if(noun.equals("workingcopy") ||
                    noun.equals("database"))
            {
              promptVal = isPswdReqForDBWcopy(wcInfo);
            }
          }
          else if(baseType == BaseImageType.SOFTWARE &&
                  wcInfo.getNode() != null)
          {
            promptVal = "TRUE";
          }
        }
        else if(verb.equals("add"))
        {
          Trace.out("Checking whether the password prompt is required for add working copy");
          // For software-only adds a client takes precedence over a target node. With neither, no
          // prompt is needed.
          if(softwareOnly != null)
          {
            if(null != client)
            {
              try
              {
                SiteFactory sFact = SiteFactory.getInstance(m_repository);
                final Site site = sFact.fetchSite(client);
                final Version ver = Version.getVersion(site.getghcVersion());
                if(Version.isPre122(ver))
                  promptVal = "TRUE";
                else
                  promptVal = "FALSE";
              }
              catch (EntityNotExistsException | SiteException | ConfigurationException oe)
              {
                Trace.out("Exception :" + oe.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] {oe.getMessage()});
              }
            }
            else if(null != targetnode)
            {
              promptVal = "TRUE";
            }
            else
            {
              promptVal = "FALSE";  
            }
          }
          else
          {
            final String node = getArgValue(GridHomeOption.NODE.toString());
            final String dbName = getArgValue(GridHomeOption.DBNAME.toString());
            final String dbType = getArgValue(GridHomeOption.DBTYPE.toString());
            Trace.out("node: " + node);
            if(!noun.equals("workingcopy"))
            {
              if(noun.equals("database"))
              {
                final WCInfo wcInfo = fetchWCInfo(wcName);
                promptVal = isPswdReqForDBWcopy(wcInfo);
              }
            }
            else
            {
              // A separate image operation sharing the same context, parameters and arguments is
              // created only to read the image's base type.
              final ImageOperationImpl imgOp = new ImageOperationImpl(m_ghOpCommonImpl,
                      m_msgBndl,parametersToString(),
                      argumentsToString());
              final ImageInfo imgInfo = imgOp.fetchImageInfo(imageName);
              if(BaseImageType.getEnumMember(imgInfo.getBaseType()) == BaseImageType.SOFTWARE &&
                      node != null)
              {
                // A SOFTWARE image placed on an explicit node always prompts, and returns before
                // the database checks.
                return GridHomeActionResult.genSuccessOutput(new String[] {"TRUE"});
              }
              else
              {
                // Single-instance case: either no database name was given, or the type is
                // "SINGLE".
                final boolean sidbCond = (dbName == null || "SINGLE".equals(dbType));
                int nodeListLen = 0;
                if(node != null)
                  nodeListLen = node.split(",").length;
                // Cluster-database case: no client, at least one node, a database name, and a type
                // other than "SINGLE". nodeListLen stays 0 when no node was given.
                final boolean racdbCond = (client == null && nodeListLen >= 1 ) &&
                    dbName != null && !"SINGLE".equals(dbType);
                // With a client site, the prompt depends only on the client's version: pre-12.2
                // prompts, later versions do not.
                if(sidbCond && client != null)
                {
                  SiteFactory sFact = SiteFactory.getInstance(m_repository);
                  final Site site = sFact.fetchSite(client);
                  final Version ver = Version.getVersion(site.getghcVersion());
                  if(Version.isPre122(ver))
                  {
                    Trace.out("Provisioning wc on 12.1.0.2 cluster.");
                    promptVal = "TRUE";
                  }
                  else
                  {
                    Trace.out("Provisioning wc on 12.2 or higher cluster.");
                    promptVal = "FALSE";
                  }
                }
                else if(sidbCond && targetnode != null)
                {
                  Trace.out("Provisioning wc on pre 12.1.0.2 cluster.");
                  promptVal = "TRUE";
                }
                else if(sidbCond || racdbCond)
                {
                  // Only the first listed node decides whether the target belongs to the current
                  // cluster.
                  final boolean stat = isActiveNode(node.split(",")[0]);
                  Trace.out("stat: " + stat);
                  if(stat)
                  {
                    Trace.out("Provisioning wc on a node that is part of the current cluster.");
                    promptVal = "FALSE";
                  }
                  else if(m_containerType == GHOperationCommonImpl.ContainerType.GHS)
                  {
                    Trace.out("Provisioning wc on  a node that is not " +
                            " part of the current cluster.");
                    promptVal = "TRUE";
                  }
                  else
                  {
                    // Outside a GHS container, a node that is not part of the current cluster is
                    // an error rather than a prompt.
                    final String sMsg = m_msgBndl.getMessage("1006", true);
                    return GridHomeActionResult.genExceptionOutput(new String[]{sMsg});
                  }
                }
              }
            }
          }
        }
      }
      catch (ImageTypeException oe){
        Trace.out("Ignored: ImageTypeException :" + oe.getMessage());
      }catch (EntityNotExistsException oe){
        Trace.out("Ignored: EntityNotExistsException :" + oe.getMessage());
      }catch (SiteException oe){
        Trace.out("Ignored: SiteException:" + oe.getMessage());
      }catch(ConfigurationException oe){
        Trace.out("Ignored: ConfigurationException :" + oe.getMessage());
      }catch (RepositoryException oe){
        Trace.out("Ignored: RepositoryException :" + oe.getMessage());
      }
    }

    return GridHomeActionResult.genSuccessOutput(new String[]{promptVal});
  }
  
  /**
   * Has nothing to export, so it returns an empty success result.
   */
  @Override
  public String export() throws OperationException {
    String sMsg = GridHomeActionResult.genSuccessOutput(new String[]{});

    return sMsg;
  }

	/**
	 * Provisions grid software only. In a GHC container the request is forwarded to the server.
	 * Otherwise a missing user, groups or Oracle base is taken from the client cluster's GI home
	 * if a client is named, from the target node's cluster if a target node is named, and from the
	 * local GI home if neither is.
	 */
	private String addGISWOnly(String imgTypeStr, String verstr) throws OperationException{

		Trace.out ("m_groups: " + m_groups);
		Trace.out ("m_user: %s", m_user);
		Trace.out ("USER arg: %s", getArgValue(GridHomeOption.USER.toString()));

		String targetnodeName = getArgValue(GridHomeOption.TARGETNODE.toString());

		// log obase
		String obase = getArgValue(GridHomeOption.ORACLEBASE.toString());
		Trace.out ("oraclebase: %s", obase);

		String verb = getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
		String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());

		// check for local and path 
		final String local = getArgValue(GridHomeOption.LOCAL.toString());
		final String path = getArgValue(GridHomeOption.PATH.toString());

		boolean isSrcWCLPM = false;

		String srcWCLPM = getParamValue(InternalParameter.USE_LPM.toString());
		// Only the exact string "TRUE" marks an LPM source; "true" or any other value leaves the
		// flag false.
		if (null != srcWCLPM && srcWCLPM.equals("TRUE"))
		{
			isSrcWCLPM = true;
		}

		Trace.out ("isSrcWCLPM: " + isSrcWCLPM);

		// Without local, a path is required unless the source is an LPM home.
		if ((local == null) && (path == null) && !isSrcWCLPM) {
			Trace.out ("path option is mandatory if source wc is not an LPM home");
			throw new OperationException(m_msgBndl.getMessage("1724", true)) ;
		}

		// For a new gihome (verb neither move nor upgrade), an Oracle base is accepted only on a
		// local request outside a GHC container with no client or target node. verb and noun must
		// be set by this point.
		if ((!verb.equals("move")) && (!verb.equals("upgrade")) && (noun.equals("gihome")) &&
				((m_containerType == GHOperationCommonImpl.ContainerType.GHC) || (m_ghcName != null) || (targetnodeName != null) || (local == null)) && (obase != null)) {
			Trace.out ("oraclebase option is not allowed");
			throw new OperationException(m_msgBndl.getMessage("1721", true));
		}

		// read groups from the active GI home if not passed in
		if (m_containerType == GHOperationCommonImpl.ContainerType.GHC) {
			// CLIENT and IMAGE_TYPE are set before forwarding so the server request names this
			// cluster and the image type.
			Trace.out("provisioning software only on GHC");
			Trace.out("local arg is " + local);
			
			String groups = getArgValue(GridHomeOption.GROUPS.toString());
			String ghcClustName = getParamValue(InternalParameter.CLUSTERNAME.toString());
			Trace.out("GHC cluster name is : "+ghcClustName);

			setArgument(GridHomeOption.CLIENT.toString(), ghcClustName);
			setParameter(InternalParameter.IMAGE_TYPE.toString(), imgTypeStr); 

			if (null != local)
			{
				// With local, the node comes from CLIENT_NODE, and groups and Oracle base are not
				// filled in from the GI home.
				String localNode = getParamValue(InternalParameter.CLIENT_NODE.toString());
				setArgument(GridHomeOption.NODE.toString(), localNode);
			}
			else if ((groups == null) || (obase == null))
			{
				String srcHome = null;
				try {
					srcHome = new Util().getCRSHome();
				} catch (UtilException ue) {
					throw new OperationException(ue);
				}

				Map<String, String> srcInfo = fetchSRCHomeInfo(srcHome);
				// no group, default to active GI stack
				if (groups == null) {
					// get info about active grid home
					m_groups  = OracleProvGroupsImpl.alterGroupsStrFormat(srcInfo.get("srcHomeGroups"));
					// This branch also writes the groups back as the GROUPS argument; the branches
					// below update only m_groups.
					setArgument(GridHomeOption.GROUPS.toString(),  m_groups);
					Trace.out("groups from active gi home "+  m_groups);					
				}
				// if no oraclebase, pass the src oracle base
				if (obase == null)
				{
					setArgument(GridHomeOption.ORACLEBASE.toString(), srcInfo.get("srcHomeOBase"));
					Trace.out("set oracle base to "+srcInfo.get("srcHomeOBase"));
				}
			}

			Trace.out("Now make the call to the GHS to perform actions");
			return invokeRHPS(ServerProxy.ServerMethod.ADD_WORKINGCOPY);			
		}
		else {			
			String groups = getArgValue(GridHomeOption.GROUPS.toString());
			RemoteUserInfo uinfo = null;
			String srcHomeUsr = null;

			if (m_ghcName != null) 
			{
				Trace.out("Setting m_user to crsUser of GI stack on remote clust");

				// The client cluster's CRS user replaces m_user and the USER argument. If the site
				// is not in the repository, the request's user is kept.
				try {
					// get the crsuser
					SiteFactory sFact = SiteFactory.getInstance(m_repository);
					Site site = sFact.fetchSite(m_ghcName);
					String crsUser = site.getCRSUser();
					Trace.out("crsUser = "+crsUser);

					if (crsUser != null) {
						m_user = crsUser;
						setArgument(GridHomeOption.USER.toString(), crsUser);
					}

				} catch (RepositoryException | SiteException e) {
					Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
					throw new OperationException(e);
				} catch (EntityNotExistsException e) {
					Trace.out("Ignoring EntityNotExistsException: " + e.getMessage());
				}

				// fetch src home info if necessary
				// if oraclebase is null or groups is null but local is not set
				if (((groups == null) && (local == null)) || (obase == null))
				{
					// Source home info is fetched only when groups must be defaulted (no groups
					// and no local) or no Oracle base was given.
					try {
						String retVal = invokeRHPC(m_ghcName, ClientProxy.ClientMethod.FETCH_SRCHOMEINFO);
						GridHomeActionResult result = new GridHomeActionResult(retVal);
						// cmd failed, give up and propogate the error through 
						if (!result.isSuccess()) {
							// A failed remote fetch is returned as this method's result rather
							// than thrown.
							return retVal;
						}

						Map<String, String> srcInfo = result.getReturnValues();
						// no group, default to active GI stack
						if (groups == null  && local == null) {
							// get info about active grid home
							m_groups  = OracleProvGroupsImpl.alterGroupsStrFormat(srcInfo.get("srcHomeGroups"));
							Trace.out("groups from active gi home "+  m_groups);
						}
						// if no oraclebase, pass the src oracle base
						if (obase == null)
						{
							setArgument(GridHomeOption.ORACLEBASE.toString(), srcInfo.get("srcHomeOBase"));
							Trace.out("set oracle base to "+srcInfo.get("srcHomeOBase"));
						}
					}
					catch (GridHomeActionException ghe) {
						throw new OperationException(ghe);
					}
				}

			}
			if (targetnodeName != null) 
			{
				Trace.out("Setting m_user to remote cluster's site user");
				try	{
					uinfo = getRemoteUserInfo();
					RemoteFactory rfact = RemoteFactory.getInstance();
					// Without remote user info nothing is fetched, srcHomeUsr stays null and
					// m_user is left unchanged.
					if (uinfo != null)
					{
						String remoteClusterHome = rfact.getCRSHomeOfRemoteCluster(targetnodeName, uinfo,false);
						Map<String, String> srcInfo = fetchRemoteSRCHomeInfo(remoteClusterHome, uinfo, targetnodeName, true);

						srcHomeUsr = srcInfo.get("srcHomeUser");

						// no group, default to active GI stack
						if ((groups == null) && (local == null)) {
							// get info about active grid home
							m_groups  = OracleProvGroupsImpl.alterGroupsStrFormat(srcInfo.get("srcHomeGroups"));
							Trace.out("groups from active gi home "+  m_groups);
						}
						// if no oraclebase, pass the src oracle base
						if (obase == null)
						{
							setArgument(GridHomeOption.ORACLEBASE.toString(), srcInfo.get("srcHomeOBase"));
							Trace.out("set oracle base to "+srcInfo.get("srcHomeOBase"));
						}
					}
					Trace.out("srcHomeUsr in addGIswonly= "+ srcHomeUsr);
					if (srcHomeUsr != null)
					{
						// This runs after the client-cluster block, so when both are given the
						// target node's home user wins over the client's CRS user.
						m_user = srcHomeUsr;
						setArgument(GridHomeOption.USER.toString(), srcHomeUsr);
					}

				} catch (InvalidArgsException | ExecException e) {
					Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
					throw new OperationException(e);
				}
			}

			// local cluster: if oraclebase is null or groups is null but local is not set
			if ((targetnodeName == null) && (m_ghcName == null) && 
					(((groups == null) && (local == null)) || (obase == null)))
			{
				// Reached only when neither a client cluster nor a target node is named.
				String srcHome = null;
				try {
					srcHome = new Util().getCRSHome();
				} catch (UtilException ue) {
					throw new OperationException(ue);
				}

				Map<String, String> srcInfo = fetchSRCHomeInfo(srcHome);
				if ((groups == null) && (local == null)) {
					// get info about active grid home
					m_groups  = OracleProvGroupsImpl.alterGroupsStrFormat(srcInfo.get("srcHomeGroups"));
					Trace.out("groups from active gi home "+  m_groups);
				}
				// if no oraclebase, pass the src oracle base
				if (obase == null)
				{
					setArgument(GridHomeOption.ORACLEBASE.toString(), srcInfo.get("srcHomeOBase"));
					Trace.out("set oracle base to "+srcInfo.get("srcHomeOBase"));
				}				
			}
			// true selects the software-only path of internalAddGI; addGI and addSoftwareType pass
			// false.
			return internalAddGI(imgTypeStr, verstr, true);
		}
	}

	private String addSoftwareType(String imgTypeStr) throws OperationException {
		// No version is passed for a software type.
		return internalAddGI(imgTypeStr, null, false);
	}

	private String addGI(String imgTypeStr, String verstr) throws OperationException {
		return internalAddGI(imgTypeStr, verstr, false);
	}

	/**
	 * Snapshots and exports the image and the rhpboot area, chowns both to user, mounts them under
	 * /mnt on remoteNode, copies to remotePath, then unmounts and deletes the snapshots. Commit
	 * flags are stored in the repository as each stage completes.
	 */
	private String addSoftware(ImageTypeInfo imageType, 
			String[] nodeList,
			String remoteNode, String remotePath, String user, RemoteUserInfo userInfo) throws OperationException
	{
		// Initialize internal variables

		GridHomeActionResult result = null;
		GHStorageFactory storageFact = null;

		String imgHavip = null;
		String imgExpPath = null;
		String imgSnapName = null;

		String rhpBootHavip = null;
		String rhpBootSnapName = null;
		String rhpBootExpPath = null;
		WorkingCopyFactory wcfact = null;
		WorkingCopy wc = null;
		boolean isImgMounted = false;
		boolean isRhpBootMounted = false;

		new Transfer();

		String[] remoteNodeArr = new String[] {remoteNode};

		try
		{
			wcfact = WorkingCopyFactory.getInstance(m_repository);
			wc = wcfact.fetchWorkingCopy(m_wcName);
		}
		catch (RepositoryException|WorkingCopyException|EntityNotExistsException e)
		{
			Trace.out (e.getClass().getName() + " : " + e.getMessage());
			throw new OperationException(e);
		}

		// Create temporary mount points, snapshot and referenced paths

		try
		{
			Trace.out("Creating temporary snapshot of image path  and exporting it");
			// Image "img1" and working copy "wc1" give "tmpimg1wc1"; the rhpboot snapshot below
			// appends "rhpboot".
			String tmpSnapName = "tmp" + m_imgName + m_wcName;
			String retVal = createSnapandExport(m_imgName, tmpSnapName, false, remoteNode);
			result = new GridHomeActionResult(retVal);
			if (!result.isSuccess()) {
				Trace.out("Error exporting snapshot");
				// A failed export is returned as output before any repository flag is set.
				return retVal;
			}
			Map<String,String> retArgs = result.getReturnValues();
			imgHavip = retArgs.get("havipname");
			imgExpPath = retArgs.get("tmplPath");
			imgSnapName = retArgs.get("snapName");
			try
			{
				// Image, site and local node are marked committed only after the image snapshot is
				// exported.
				wc.setImageCommitted(true);
				wc.setSiteCommitted(true);
				wc.setlocalnodeCommitted(true);
				wcfact.updateWorkingCopy(wc);
			}
			catch (WorkingCopyException | ACEException | RepositoryException e)
			{
				Trace.out (e.getClass().getName() + " : " + e.getMessage());
				throw new OperationException(e);
			}
		}
		catch (GridHomeActionException e)
		{
			Trace.out (e.getClass().getName() + " : " + e.getMessage());
			throw new OperationException(e);
		}

		try
		{

			Trace.out("Creating snapshot and exporting rhpboot area...");
			String rhpbootdir = getRHPBootArea();

			String tmpSnapName = "tmp" + m_imgName + m_wcName + "rhpboot";
			String homePath = null;
			AsmClusterFileSystem acfs = null;
			writeMessage(this.m_msgBndl.getMessage("1325", false, new Object[] {tmpSnapName}));

			// create a snapshot of the 'rhpboot' area
			try {
				acfs = findACFS(rhpbootdir);
				Trace.out("Creating snapshot " + tmpSnapName);
				homePath = createSnapShot(acfs, tmpSnapName, null, this.getImageSizeToBeCreated(m_serverCommon.getDirSize(rhpbootdir), BaseImageType.SOFTWARE));
				Trace.out("Snapshot created.");
				homePath += File.separator + "rhpboot";
				Trace.out("Snapshot created and homepath is: " + homePath);
			} catch (AlreadyExistsException e) {				
				// snapshot already exists, reuse its path
				Trace.out("snapshot for db template image already created");
				// This matches the path of a fresh snapshot (mount point, snapshot directory,
				// snapshot name, rhpboot), so a snapshot left from an earlier run is reused.
				homePath = acfs.getMountPoint() + File.separator + GHConstants.SNAPSHOT_PATH + File.separator + tmpSnapName + File.separator + "rhpboot";
			}

			// start exporting the file system
			String expName = getInternalName(m_imgName, true) + '_' + tmpSnapName;
			// The export name is the image's internal name, then '_', then the snapshot name.
			rhpBootHavip = startExportFS(expName, homePath, remoteNode).getHostAddress();
			rhpBootExpPath = homePath;
			rhpBootSnapName = tmpSnapName;
		}

		catch (NotExistsException|SoftwareModuleException|MaxSnapReachedException|VerificationException|InvalidPathException|UtilException|ResultValuesUnavailableException e)
		{
			Trace.out(e.getClass().getName()+ " : "+ e.getMessage());
			throw new OperationException(e);
		}

		// change owner of snapshot

		try
		{	
			writeMessage(this.m_msgBndl.getMessage(PrGhMsgID.CHANGING_OWNER, false, new Object[] {user}));
			RemoteFactory rfact = RemoteFactory.getInstance();
			IDInfo idInfo = rfact.getIDInfo(user, remoteNode, userInfo);

			// IDs are resolved on remoteNode, so the exported trees get the numeric uid and
			// primary gid known there.
			int uid = idInfo.getUserIDInfo().getID();
			int groupid = idInfo.getPrimaryGroupIDInfo().getID();
			Trace.out("User ID: " + uid + " Group ID: " + groupid);

			Trace.out("Changing ownership of the snapshots...");
			Trace.out("Paths that need to be chowned are: " + imgExpPath + ", " + rhpBootExpPath);

			Transfer.changeOwnerAndGroupId(imgExpPath, String.valueOf(uid), String.valueOf(groupid), null, null);
			Transfer.changeOwnerAndGroupId(rhpBootExpPath, String.valueOf(uid), String.valueOf(groupid), null, null);
			// The user is marked committed only after both paths are chowned.
			wc.setUserCommitted(true);
			wcfact.updateWorkingCopy(wc);
		}
		catch (ExecException|TransferException|InvalidArgsException|WorkingCopyException|ACEException|RepositoryException e)
		{

			Trace.out (e.getClass().getName() + " : " + e.getMessage());
			throw new OperationException(e);
		}

		String mntPath = "/mnt" + File.separator + m_wcName;
		FileAndDirectoryUtil dir = new FileAndDirectoryUtil(mntPath);
		// This name is fixed, unlike the image mount point, which is per working copy.
		String rhpBootMntPath = "/mnt" + File.separator + "rhpboot";
		FileAndDirectoryUtil rhpbootdir         =       new FileAndDirectoryUtil(rhpBootMntPath);

		MountType mnttype = MountType.RW;

		try
		{
			// Create the mount path directories
			try
			{
				Trace.out("Creating mount path: " + mntPath);
				// The directories are created as root on remoteNode only, not on the other nodes
				// of nodeList.
				dir.createDir("root", remoteNodeArr, userInfo);
				rhpbootdir.createDir("root", remoteNodeArr, userInfo);
			}
			catch (FileAndDirectoryException | CompositeOperationException e)
			{
				Trace.out (e.getClass().getName() + " : " + e.getMessage());
				throw new OperationException (e);
			}

			// Mount the exported snapshot
			Trace.out("Mounting snapshots ...");
			writeMessage(m_msgBndl.getMessage("_004", false));
			storageFact = GHStorageFactory.getInstance();
			storageFact.mountFileSystem(imgHavip, imgExpPath, mntPath, mnttype, remoteNodeArr, userInfo);
			isImgMounted = true;
			storageFact.mountFileSystem(rhpBootHavip, rhpBootExpPath, rhpBootMntPath, mnttype, remoteNodeArr, userInfo);
			isRhpBootMounted = true;
		}

		catch (GHCommonException e)
		{
			Trace.out (e.getClass().getName() + " : " + e.getMessage());
			throw new OperationException (e);
		}

		try
		{
			// The node list is stored before the copy starts.
			wc.setNodeList(m_nodeListStr);
			wcfact.updateWorkingCopy(wc);
		}
		catch (WorkingCopyException|ACEException|RepositoryException e)
		{
			Trace.out (e.getClass().getName() + " : " + e.getMessage());
			throw new OperationException(e);
		}

		try
		{
			writeMessage(m_msgBndl.getMessage("_022", false));
			// A single target node uses the regular rhpboot copy; several nodes use the copy without user equivalence
			if (nodeList == null || nodeList.length < 2) {
				// remoteNodeArr holds only remoteNode; nodeList is used only when it has two or
				// more nodes.
				Transfer.copyUsingRHPBoot(rhpBootMntPath, mntPath, userInfo, user, remotePath, remoteNodeArr, remoteNode);
			} else {
				Transfer.copyNoUserEqRHPBoot(rhpBootMntPath, mntPath, userInfo, user, remotePath, nodeList, remoteNode);
			}
			Trace.out("Copy of files are completed...");
		}

		catch (TransferException e)
		{
			Trace.out (e.getClass().getName() + " : " + e.getMessage());
			throw new OperationException(e);
		}

		finally
		{
			// This cleanup covers only the copy step, so failures before it leave mounts,
			// snapshots and exports in place. Each mount is released before its directory is
			// removed, and both before the snapshots and exports are deleted. An exception thrown
			// here replaces one from the copy.
			try {
				// Unmount temporary snapshot
				storageFact.unmountFileSystem(mntPath, remoteNodeArr, userInfo);
				// Removing mount path directories
				Trace.out("Removing mount path: " + mntPath);
				dir.removeDir(remoteNodeArr, userInfo);

				storageFact.unmountFileSystem(rhpBootMntPath, remoteNodeArr, userInfo);
				Trace.out("Removing mount path: " + rhpBootMntPath);
				rhpbootdir.removeDir(remoteNodeArr, userInfo);

				deleteSnapandExport(m_imgName, imgSnapName);
				deleteRHPBootSnapandExport(m_imgName,rhpBootSnapName);

			} catch (GHCommonException |FileAndDirectoryException |CompositeOperationException e) {
				Trace.out (e.getClass().getName() + " : " + e.getMessage());
				throw new OperationException (e);
			}
		}			

		// set wc status
		setWCComplete();
		// Completion is recorded after cleanup and before user actions. Actions run only if the
		// image type defines ADD_WORKINGCOPY actions and an operation was prepared; it is then
		// cleaned up and cleared so it runs once.
		if ((!imageType.getAllUserActionList(UserActionOperationType.ADD_WORKINGCOPY).isEmpty()) && (m_uaOp != null)) {
			
			m_uaOp.execute(m_imageTypeInfo, UserActionOperationType.ADD_WORKINGCOPY, false);
			m_uaOp.cleanup();
			m_uaOp = null;
		}
		writeMessage(m_msgBndl.getMessage("_031", false));
		return GridHomeActionResult.genSuccessOutput();
	}

    /**
     * Adds a GI working copy. With swOnly set, a software only GI working copy
     * is added.
     */
    private String internalAddGI(String imgTypeStr,  String verstr, boolean swOnly)
    throws OperationException {
        // Returns a serialized GridHomeActionResult. Failure results from remote calls and
        // validation are returned as is, while local errors are thrown as OperationException. Each
        // step is checkpointed, so a rerun with the same working copy name skips the steps that
        // already succeeded.
        Trace.out("Running add workingcopy operation for GI");
        String retVal = null; //return value
        GridHomeActionResult result = null; //result object
        String remoteClName = m_ghcName;
        String giresponsefile = getArgValue(GridHomeOption.RESPONSEFILE.toString()); //path to local gi_response file
        String tmplResponseFilePath = null; //template response file inside the image
        String giuser = m_user;    //GI User
        String ginodelistopt = getArgValue(GridHomeOption.CLUSTERNODES.toString());   //Node list for GI silent install as supplied in cmdline
        String gihomePath = getArgValue(GridHomeOption.PATH.toString()); //absolute path where the working copy should be added
        String ignorePreReq = getArgValue(GridHomeOption.IGNOREPREREQ.toString());
        String appuser = getParamValue(InternalParameter.USERNAME.toString());    //App User
        String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString()); // clusterName
        String targetnodeName = getArgValue(GridHomeOption.TARGETNODE.toString()); //targetnode
        String havipName = "";    //vipName
        String expPath = "";      //ExportPath
        String oraclebase = getArgValue(GridHomeOption.ORACLEBASE.toString()); // OracleBase
        List<String> rspnodeList = null; //nodeList as in the responsefile
        List<String> ginodeList = null; //GI nodes on which oracleHome need to be installed
        HashMap<String, String> giNodeRoleMap = null; //GI node roles map provided in response file
        List<String> giHubNodelist = null; //List of hub nodes provided in the response file
        List<String> giLeafNodelist = null; //List of leaf nodes provided in the response file
        String giLocalHubNode = null; //GI local hub node
        String[] giRemHubNodes = null; //GI remote hub nodes
        String[] clusterNodesNoInventory = null; //Clusternodes that do not have an inventory.xml
        // Passed to the 12.2 handler so the install does not run the root scripts. This method
        // runs them itself as separate checkpointed steps.
        boolean executeRootScript = false; //Set it to false such that the RHP does not run the root script
        BaseImageType baseType = null;
        String rspHomePath = null; //HomePath as present in responsefile
        String rspclName = null; //Client name as supplied in responsefile
        RemoteUserInfo uinfo = null;
        GHStorageFactory storageFact = null;
        SoftwareHomeFactory swfact = null;
        OracleGIHome gihome = null;
        Version imver = null;
        String propPath = null;
        String scriptLoc = null;
        String tmpSnapName = null;
        ClusterType clusterType = null;
        ClusterMode clusterMode = null;
        ClusterClassification clusterClass = null;
        String srcgiNodes = getParamValue(InternalParameter.CLUSTER_NODES.toString());
        String ckptName = null; //Name of the checkpoint
        WorkingCopy wc = null;
        String ghopIntrupt = null;
        String localnodefirstrun = null;
        boolean isLocalnodeexist = false;
        String[] clusterNodes_final = null;  //cluster node list for GI silent install
        String remoteClusterHome = null;
        String asmClientData = getArgValue(GridHomeOption.ASMCLIENTDATA.toString());
        String gnsClientData = getArgValue(GridHomeOption.GNSCLIENTDATA.toString());
        String clusterManifestFile = getArgValue(GridHomeOption.CLUSTERMANIFEST.toString());
        String local = getArgValue(GridHomeOption.LOCAL.toString());
        String inventoryLoc = getArgValue(GridHomeOption.INVENTORY.toString());
        GIResponseFileHandler rspHandler = null;
        boolean isPre122 = false;
        boolean isPre12c = false;
        String gilocalnode = null;
        String[] clusterNodes = null;
        String[] remNodeList = null; // List of remaining nodes
        String[] nodeList = null;
        String mntPath = null; //MountPath
        String temppath = null;
        boolean isSwOnlyNoGHC = false;
        boolean isSwOnlyGHC = false;
        boolean isSwOnlyGHS = false;
        String committedRspFile = null;
        String remoteClusterNodesNoGHCStr = null;
        String versionStrNoGHC = null;
        boolean isOpMoveorUpg = false;
        boolean isOpUpg = false;
        Image img = null;
        boolean isLPMEnabled = false;
        boolean isSrcWCLPM = false;
        String aupath = getArgValue(GridHomeOption.AUPATH.toString()); // Absolute path for LPM golden image
        String agpath = getArgValue(GridHomeOption.AGPATH.toString()); // Absolute path for LPM silver image
        boolean isSoftwareType = false;
        boolean isNonrollingGIMove = false;
        // Only the presence of the option counts; its value is ignored.
        boolean skipcopy = getArgValue(GridHomeOption.SKIPCOPY.toString()) != null;
        // With a null or empty version, imver stays null and both pre-release flags stay false, so
        // the version checks below treat the image as 12.2 or later.
        if (verstr != null && ! verstr.isEmpty()) {
            try {
                imver = Version.getVersion(verstr);
                isPre122 = Version.isPre122(imver);
                isPre12c = Version.isPre12c(imver);
            } catch (ConfigurationException e) {
                Trace.out("ConfigurationException: " + e.getMessage());
                throw new OperationException(e);
            }
        }
        ImageTypeInfo imgType = null;
        try {
            ImageTypeOperationImpl imgTypeOp =
                new ImageTypeOperationImpl(m_ghOpCommonImpl, this.m_msgBndl,
                    parametersToString(), argumentsToString());
            imgType = imgTypeOp.fetchImageTypeInfo(imgTypeStr);
            baseType = imgType.getBaseType();
            if (BaseImageType.SOFTWARE == baseType)
                isSoftwareType = true;
        } catch (EntityNotExistsException | ImageTypeException e) {
            Trace.out(e.getClass().getName() + " : " + e);
            throw new OperationException(e);
        }

        // An AU path turns on LPM, which is rejected with message 1589 for images older than 12.2.
        if (aupath != null) {
            Trace.out("aupath = " + aupath);
            if (isPre122) {
                throw new OperationException(this.m_msgBndl.getMessage("1589", true));
            }
            isLPMEnabled = true;
        }
        // When the source working copy of a software only add uses LPM, the AG path and home path
        // come from the internal SRCHOME and AGPATH parameters, not from the command line.
        if (swOnly) {
            String srcWCLPM = getParamValue(InternalParameter.USE_LPM.toString());
            if (null != srcWCLPM && srcWCLPM.equals("TRUE")) {
                isSrcWCLPM = true;
            }
            if (isSrcWCLPM) {
                agpath = getParamValue(InternalParameter.AGPATH.toString());
                gihomePath = getParamValue(InternalParameter.SRCHOME.toString());
            }
        } else if (giresponsefile == null && !isSoftwareType) {
            throw new OperationException(this.m_msgBndl.getMessage("1615", true));
        }
        GHOperationType.METHOD action = GHOperationType.METHOD.ADD_WORKINGCOPY;
        String verb = getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
        String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
        // Check if gihome is moved or upgraded
        Trace.out("noun is " + noun);
        Trace.out("verb is " + verb);
        // Noun and verb must be set, because equals is called on them directly. "gihome move" and
        // "gihome upgrade" switch the action away from ADD_WORKINGCOPY.
        if (noun.equals("gihome")) {
            if (verb.equals("move")) {
                action = GHOperationType.METHOD.MOVE_GIHOME;
            } else if (verb.equals("upgrade")) {
                action = GHOperationType.METHOD.UPGRADE_GIHOME;
            }
        }
        // The nonrolling flag matters only for move/upgrade. There it allows a target node
        // together with a 12.2 or later GHC.
        if (action.equals(GHOperationType.METHOD.MOVE_GIHOME) || action.equals(GHOperationType.METHOD.UPGRADE_GIHOME)) {
            isOpMoveorUpg = true;
            String nonRollingArg = getArgValue(GridHomeOption.NONROLLING.toString());
            isNonrollingGIMove = (nonRollingArg != null);
            Trace.out("isNonRolling : " + isNonrollingGIMove);
        }
        if (action.equals(GHOperationType.METHOD.UPGRADE_GIHOME)) {
            isOpUpg = true;
        }

        setParameter(InternalParameter.IMAGE_TYPE.toString(), imgTypeStr);
        // Software only adds take one of three paths. With a client whose site is older than 12.2,
        // or a missing site during move/upgrade, there is no GHC, and a target node is required.
        // With a 12.2 or later client, a GHC is used, and a target node is rejected unless this is
        // a nonrolling move. With no client, a target node means no GHC, and otherwise the install
        // happens on the server itself.
        if (swOnly && !isSoftwareType) {
            if (null != remoteClName) {
                try {
                    SiteFactory sFact = SiteFactory.getInstance(m_repository);
                    Site site = sFact.fetchSite(remoteClName);
                    Version siteVer = Version.getVersion(site.getghcVersion());
                    if (Version.isPre122(siteVer)) {
                        if (null == targetnodeName) {
                            throw new OperationException(this.m_msgBndl.getMessage("1560", true));
                        }
                        isSwOnlyNoGHC = true;
                    } else {
                        if (null != targetnodeName && !isNonrollingGIMove) {
                            throw new OperationException(this.m_msgBndl.getMessage("1561", true));
                        }
                        isSwOnlyGHC = true;
                    }
                } catch (ConfigurationException e) {
                    Trace.out("ConfigurationException: " + e.getMessage());
                    throw new OperationException(e);
                } catch (EntityNotExistsException e) {
                    Trace.out("EntityNotExistsException :" + e.getMessage());
                    if (!isOpMoveorUpg) {
                        throw new OperationException(e);
                    }
                    Trace.out("Ignoring EntityNotExistsException for move or upgrade case");
                    isSwOnlyNoGHC = true;
                } catch (SiteException e) {
                    Trace.out("SiteException :" + e.getMessage());
                    throw new OperationException(e);
                } catch (RepositoryException e) {
                    Trace.out("RepositoryException :" + e.getMessage());
                    throw new OperationException(e);
                }
            } else if (null != targetnodeName) {
                isSwOnlyNoGHC = true;
            } else {
                isSwOnlyGHS = true;
            }
            Trace.out("Is software only , GHS : " + isSwOnlyGHS);
            Trace.out("Is software only , GHC : " + isSwOnlyGHC);
            Trace.out("Is software only , No GHC : " + isSwOnlyNoGHC);
            Trace.out("Is Source WC based on LPM for move operation " + isSrcWCLPM);
        }
        try {
            setParameter(InternalParameter.IMAGE_TYPE.toString(), imgType.toString());
            setParameter(InternalParameter.BASE_TYPE.toString(), imgType.getBaseType().toString());
            String imageTypeName = imgType.getImageTypeName();

            //Get the image type handler
            setImageTypeForUserAction(imageTypeName);
            // Execute the UA script for createworkingcopy op only if UA scripts are
            // configured for the given add_workingcopy op and this execution
            // has NOT happened previously.
            if (! m_imageTypeInfo.getAllUserActionList(
                    UserActionOperationType.ADD_WORKINGCOPY).isEmpty() && 
                    m_uaOp == null) {
                Trace.out("Executing pre-useraction for ADD_WORKINGCOPY ...");
                createUserActionHandler();
                m_uaOp.setSoftwareOnly(swOnly);
                m_uaOp.setNodeList(srcgiNodes);
                m_uaOp.copyUserActionFiles(m_imageTypeInfo,
                    UserActionOperationType.ADD_WORKINGCOPY, imver);
                m_uaOp.execute(m_imageTypeInfo,
                        UserActionOperationType.ADD_WORKINGCOPY, true);
                setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaOp.getUADirPath());
            }

        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException: " + e.getMessage());
            // not throwing an exception here, if image type does not exist,
            // it will be caught in a later stage
            Trace.out("Image does not exist. Exception will be caught later ...");
        } catch (ImageTypeException e) {
            Trace.out("ImageTypeException: " + e.getMessage());
            throw new OperationException(e);
        }
        //Registering the GHUID in the Cancel Table
        String uidstr = getParamValue(InternalParameter.GHOP_UID.toString());
        Trace.out("UID STR is..."+uidstr);
        // Integer.parseInt throws NumberFormatException on a null or non-numeric GHOP_UID. The id
        // is registered in the cancel table before any of the checkAndInterrupt calls that read
        // it.
        Integer ghuid = Integer.parseInt(uidstr);
        Trace.out("GHUID is...."+ghuid);
        m_cancelOp.insertIntoCancelTable(ghuid);

        // Remote user info is needed only where this server reaches the nodes itself: a full GI
        // install, or software only without a GHC. It is never needed for the software base type.
        if ((! swOnly || isSwOnlyNoGHC) && !isSoftwareType) {
            uinfo = getRemoteUserInfo();
        }
        // For the software base type, the first node in m_nodeList becomes the final node list,
        // and all of its nodes become the GI node list.
        if (isSoftwareType && m_nodeList != null) {
            clusterNodes_final = new String[] {m_nodeList[0]};
            ginodeList = Arrays.asList(m_nodeList);
            uinfo = getRemoteUserInfo();
        }
        // A software only add gets its nodes from the CLUSTER_NODES parameter, split on commas
        // without trimming. It is skipped when the software type already set ginodeList.
        if (swOnly && srcgiNodes != null && ginodeList == null) {
            Trace.out("Creating giNodeList from " + srcgiNodes);
            String[] tmpArray = srcgiNodes.split(",");
            ginodeList = new ArrayList<>();
            for (int i = 0; i < tmpArray.length; i++) {
                ginodeList.add(tmpArray[i]);
            }
        }

        int imageSizeGB;
        try {
            ImageFactory ifact = ImageFactory.getInstance(m_repository);
            img = ifact.fetchImage(m_imgName);
            // The size is divided by 1048576 (1024*1024) with integer division, and 1 is added, so
            // any remainder rounds up. Example: 3000000 / 1048576 = 2, plus 1 = 3. An exact
            // multiple also gains one extra unit. This value is later passed to the free space
            // checks on the cluster nodes and on the AU/AG paths.
            imageSizeGB = img.getImageSize() / 1048576 + 1;
            Trace.out("Size of image is " + imageSizeGB + " GB");
            setParameter(InternalParameter.IMAGE_SIZE.toString(),
                         new Integer(img.getImageSize()).toString());

        } catch(ImageException e) {
            Trace.out("ImageException: " + e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e) {
            Trace.out("RepositoryException: " + e.getMessage());
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException: " + e.getMessage());
            throw new OperationException(e);
        }

        EnumMap<OracleGroupsEnum, String> giGroups = null;

        if (!swOnly && ! isSoftwareType) {
            Trace.out("Processing response file " + giresponsefile);

            try {
                String imgHomePath = img.getHomePath();
                tmplResponseFilePath = imgHomePath + File.separator + "inventory" + 
                    File.separator + "response" +
                    File.separator + "grid_install.rsp";
                Trace.out("Template response file is at "+ tmplResponseFilePath);
                // The response file handler is picked by image version: before 12c, 12c before
                // 12.2, or 12.2 and later. Only the 12.2 handler supports the root script, cluster
                // type and manifest overrides.
                if (isPre12c) {
                    rspHandler = new GIResponseFileHandler112(giresponsefile, tmplResponseFilePath);
                } else if (isPre122) {
                    rspHandler = new GIResponseFileHandler12102(giresponsefile, tmplResponseFilePath);
                } else {
                    rspHandler = new GIResponseFileHandler122(giresponsefile, tmplResponseFilePath);
                }
                //do substitution
                rspHandler.overrideOracleHome(gihomePath);
                rspHandler.overrideOracleBase(oraclebase);
                rspHandler.overrideClient(remoteClName);
                rspHandler.overrideNodeList(ginodelistopt);
                if (rspHandler instanceof GIResponseFileHandler122) {
                    ((GIResponseFileHandler122) rspHandler).overrideExecuteRootScript(executeRootScript);
                }

                try {
                    GridHomeFactory ghFac = GridHomeFactory.getInstance();
                    GridHomeServer ghs = ghFac.getGridHomeServer();

                    // The checkpoint base for this working copy holds the response file and data
                    // files saved before root.sh. Reruns compare against those files and copy from
                    // them.
                    m_wcCkptBase = ghs.getCkptBase() + File.separator + 
                        getInternalName(m_wcName, false);
                    Trace.out("Checkpoint FS base is " + m_wcCkptBase);
                } catch(SoftwareModuleException | NotExistsException e) {
                    Trace.out(e.getClass().getSimpleName() + " : " +
                              e.getMessage());
                    throw new OperationException(e);
                }

                if (asmClientData != null && asmClientData.length() >0) {
                    rspHandler.overrideASMClientData(asmClientData);
                }
                if (gnsClientData != null && gnsClientData.length() >0) {
                    rspHandler.overrideGNSClientData(gnsClientData);
                }
                if (!isPre122 && clusterManifestFile != null && !clusterManifestFile.trim().isEmpty()) {
                    ((GIResponseFileHandler122) rspHandler).overrideClusterManifestFile(clusterManifestFile);
                }

                try {
                    // Groups the user supplied replace those in the response file. Otherwise OSDBA
                    // and OSASM are taken from the file, and OSOPER only when the file sets one.
                    giGroups = getGIGroups(m_groups, img.getVersion());
                    // If OSDBA, OSOPER and OSASM groups are supplied by the user, use them,
                    // otherwise take them from the response file
                    if (giGroups.containsKey(OracleGroupsEnum.OSDBA)) {
                        rspHandler.overrideOSDbaGroup(giGroups.get(OracleGroupsEnum.OSDBA));
                    }else{
                        giGroups.put(OracleGroupsEnum.OSDBA,rspHandler.getDBAGroup()); 
                    }

                    if (giGroups.containsKey(OracleGroupsEnum.OSOPER)) {
                        rspHandler.overrideOSOperGroup(giGroups.get(OracleGroupsEnum.OSOPER).toString());
                    }else{
                        if( rspHandler.getOPERGroup() != null) {
                            giGroups.put(OracleGroupsEnum.OSOPER,rspHandler.getOPERGroup()); 
                        }
                    }

                    if (giGroups.containsKey(OracleGroupsEnum.OSASM)) {
                        rspHandler.overrideOSAsmGroup(giGroups.get(OracleGroupsEnum.OSASM).toString());
                    }else {
                        giGroups.put(OracleGroupsEnum.OSASM, rspHandler.getASMGroup());
                    }
                } catch (SoftwareHomeException se) {
                    Trace.out("SoftwareHomeException " + se.getMessage());
                    throw new OperationException(se);
                } catch (InvalidArgsException ie) {
                    Trace.out("InvalidArgsException " + ie.getMessage());
                    throw new OperationException(ie);
                } catch (StoreException ce) {
                    Trace.out("StoreException "+ ce.getMessage());
                    throw new OperationException(ce);
                } catch (SoftwareModuleException me) {
                    Trace.out("SoftwareModuleException "+ me.getMessage());
                    throw new OperationException(me);
                }

                // Validation runs after all overrides, so the command line values are checked too.
                rspHandler.isValidResponseFile();

                //get metadata info from the response file
                String grpStr = Utils.enumMap2String(giGroups);
                Trace.out("Oracle groups: " + grpStr);
                setParameter(InternalParameter.GROUPS.toString(), grpStr);
                // From here on the response file, with its overrides applied, is the source for
                // nodes, client, Oracle base, home path and inventory.
                ginodeList = rspHandler.getNodeList();
                remoteClName = rspHandler.getClient();
                oraclebase  = rspHandler.getOracleBase();
                gihomePath  = rspHandler.getOracleHome();
                inventoryLoc     = rspHandler.getInventoryLoc();
                if (rspHandler instanceof GIResponseFileHandler122) {
                    clusterType = ((GIResponseFileHandler122) rspHandler).getClusterType();
                    clusterMode = ClusterMode.getEnumMember(((GIResponseFileHandler122) rspHandler).getClusterMode());
                    clusterClass = ((GIResponseFileHandler122) rspHandler).getClusterClassification();
                } else if (rspHandler instanceof GIResponseFileHandler12102) {
                    clusterMode = ClusterMode.getEnumMember(((GIResponseFileHandler12102) rspHandler).getClusterMode());
                }
                boolean isASMClient = false;
                // The cluster is treated as an ASM client when ASM client data is given or the
                // file's storage option is CLIENT_ASM_STORAGE. That lets an existing site pass the
                // check below.
                if ((asmClientData != null && asmClientData.length() > 0) ||
                    (rspHandler.getASMStorageOption() != null &&
                     rspHandler.getASMStorageOption().equals("CLIENT_ASM_STORAGE"))) {
                    isASMClient = true;
                }
                Trace.out("Is ASM Client?: " + isASMClient);
                // Application clusters require a member cluster manifest in the response file.
                // Otherwise error 1688 is thrown.
                if (clusterType != null && clusterType.equals(ClusterType.APPLICATION)) {
                    Trace.out("Make sure member cluster manifest file was supplied for application cluster");
                    String manifestFile = ((GIResponseFileHandler122) rspHandler).getClusterManifestFile();
                    if (manifestFile == null || manifestFile.trim().length() == 0) {
                        throw new OperationException(this.m_msgBndl.getMessage("1688", true));
                    }
                }
                //check if the client is already registered in the repository
                //if yes, then throw an exception
                try {
                    // The client name must differ, ignoring case, from the name of the cluster
                    // this server runs on.
                    if (remoteClName.equalsIgnoreCase(clusterName)) {
                        throw new OperationException(MessageBundle.getMessage(
                                   PrGrMsgID.CLIENT_NAME_EQ_GHS, true, new Object[]{remoteClName}));
                    }
                    SiteFactory sfact = SiteFactory.getInstance(m_repository);
                    sfact.fetchSite(remoteClName);
                    boolean rerun = false;
                    // Dont fail on site if this is a rerun use case
                    try {
                        WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
                        wc = wcfact.fetchWorkingCopy(m_wcName);
                        rerun = true;
                        Trace.out("wc does exist - rerun");
                    } catch (EntityNotExistsException e) {
                        Trace.out("wc does not exist - expected");
                    } catch (WorkingCopyException we) {
                        throw new OperationException(we);
                    }

                    // An existing site is accepted only for an ASM client, a rerun of the same
                    // working copy, or when a cluster manifest is given.
                    if (!isASMClient && !rerun && clusterManifestFile == null) {
                        throw new OperationException(
                                   MessageBundle.getMessage(
                                      PrGrMsgID.SITE_ALREADY_EXISTS, true,
                                      new Object[] { remoteClName }));
                    }
                } catch (EntityNotExistsException e) {
                    Trace.out("Expected: Site does not exist, will have to be created :" + e.getMessage());
                } catch (SiteException | RepositoryException e) {
                      Trace.out("Exception hit while accessing site info: " + e.getMessage());
                      throw new OperationException(e);
                } 
                //Nodelist in the responsefile takes priority
                //unless user explicitly wants to override it.
                if (ginodelistopt == null) {
                    ginodelistopt = rspHandler.getClusterNodesStr();
                    if (ginodelistopt != null) {
                        setParameter(InternalParameter.CLUSTER_NODES.toString(), ginodelistopt);
                    }
                }

                // Now update AbstractOperation paramsList and argsList so
                // RHPC can use them 
                setArgument(GridHomeOption.CLIENT.toString(), remoteClName);
                setArgument(GridHomeOption.ORACLEBASE.toString(), oraclebase);
                Trace.out("Params: CLUSTER_NODES: " + ginodelistopt);

                if (!isSoftwareType)
                    setParameter(InternalParameter.IMAGE_VERSION.toString(), verstr);
                setParameter(InternalParameter.CLUSTER_TYPE.toString(), (clusterType != null) ? clusterType.toString() : null);
                setParameter(InternalParameter.CLUSTER_MODE.toString(), (clusterMode != null) ? clusterMode.toString() : null);
                setParameter(InternalParameter.CLUSTER_CLASS.toString(), (clusterClass != null) ? clusterClass.toString() : null);

                validateArgsForWC();
                //handle flex clusters: hub nodes first, then leaf nodes
                if ((!isPre122 && clusterType != null && clusterType.equals(ClusterType.FLEX)) ||
                      (!isPre12c && isPre122 && clusterMode != null && clusterMode.equals(ClusterMode.FLEX))) {
                    giNodeRoleMap = rspHandler.getClusterNodeRoles();
                    giHubNodelist = getHubNodes(giNodeRoleMap);
                    giLeafNodelist = getLeafNodes(giNodeRoleMap);
                    giLocalHubNode = getFirstNodeGI(giHubNodelist);
                    giRemHubNodes = getRemNodesGI(giHubNodelist);
                    ginodeList = new ArrayList<>();
                    ginodeList.add(giLocalHubNode);
                    Trace.out( "GI local HUB node = " + giLocalHubNode);
                    //test if HUB nodes are configured
                    if(giRemHubNodes !=null && giRemHubNodes.length > 0 ){
                        Trace.out( "Remote HUB nodes are:");
                        //add remote HUB node list to ginodeList
                        for (String hNode: giRemHubNodes) {
                            ginodeList.add(hNode);
                            Trace.out( "HUB node: " +hNode);
                        }
                    }
                    //test if LEAF nodes are configured
                    if (giLeafNodelist !=null && giLeafNodelist.size() > 0 ) {
                        Trace.out( "LEAF nodes are:");
                        //add LEAF node list to ginodeList
                        for (String lNode: giLeafNodelist) {
                            ginodeList.add(lNode);
                            Trace.out( "LEAF node: " +lNode);
                        }
                    }
                    Trace.out( "GI node list = " + ginodeList.toString());
                }

            } catch (GIResponseFileHandlerException e) {
                Trace.out("GIResponseFileHandlerException: " + e.getMessage());
                throw new OperationException(e);
            } catch (ImageException e) {
                Trace.out("ImageException: " + e.getMessage());
                throw new OperationException(e);
            } catch (GHValidationException e) {
                Trace.out("Exception: " + e.getMessage());
                throw new OperationException(e);
            }
            // The final node list keeps the response file order, or the hub-first order for a flex
            // cluster. Its first entry is the local node.
            clusterNodes_final = ginodeList.toArray(new String[ginodeList.size()]);
            for (int i=0; i<clusterNodes_final.length; i++) {
                Trace.out(clusterNodes_final[i]);
            }
            Trace.out( "Client Name is "+remoteClName);
            Trace.out( "GI Home Path is "+gihomePath);
            Trace.out("oracle base is "+oraclebase);
            Trace.out("Cluster Type is " + clusterType);
        } else if(! isSoftwareType){
            // This is a software only working copy

            // get the groups from the image
            EnumMap<OracleGroupsEnum, String> imgGroups = null;
            try {
                imgGroups = img.getGroups();
            } catch (ImageException ie) {
                Trace.out(ie);
                throw new OperationException(ie);
            }
            Trace.out("imgGroups: " + Utils.enumMap2String(imgGroups));
            boolean filterInput = true;

            // for local deployment or skipcopy, input groups are not filtered
            if ((null != getArgValue(GridHomeOption.LOCAL.toString())) || (null != getArgValue(GridHomeOption.SKIPCOPY.toString()))) {
                filterInput = false;
            }
            Trace.out("filterInput: " + filterInput);

            Trace.out("m_groups before calling getGISWGroups " + m_groups);
            try {
                giGroups = getGISWGroups(m_groups, imgGroups, img.getVersion(), filterInput );
            } catch (SoftwareHomeException se) {
                Trace.out("SoftwareHomeException " + se.getMessage());
                throw new OperationException(se);
            } catch (InvalidArgsException ie) {
                Trace.out("InvalidArgsException " + ie.getMessage());
                throw new OperationException(ie);
            } catch (StoreException ce) {
                Trace.out("StoreException "+ ce.getMessage());
                throw new OperationException(ce);
            } catch (SoftwareModuleException me) {
                Trace.out("SoftwareModuleException "+ me.getMessage());
                throw new OperationException(me);
            }
            String grpStr = Utils.enumMap2String(giGroups);
            Trace.out("Oracle groups: " + grpStr);
            setParameter(InternalParameter.GROUPS.toString(), grpStr);
        }

        Trace.out("Inventory Location is  " + inventoryLoc);

        // Without a GHC and outside move/upgrade, only the target node is installed.
        if (isSwOnlyNoGHC && !isOpMoveorUpg) {
            Trace.out("Setting ginodeList for swonlyNoGHC");
            clusterNodes_final = new String[] {targetnodeName};
            ginodeList = Arrays.asList(clusterNodes_final);
        }
        // Software only on the server: the client is this server's own cluster. A missing
        // inventory location is derived from the path of inventory.xml by going up two levels.
        // Example: /a/inv/x/inventory.xml gives /a/inv.
        if(isSwOnlyGHS) {
            remoteClName = clusterName;

            if (null == inventoryLoc) {
                String inventoryFile = null;
                try 
                {
                    inventoryFile = VerificationUtil.getInventoryFileLocation();
                }
                catch (InvalidOUIInventoryDataException e)
                {
                    Trace.out("InvalidOUIInventoryDataException caught " + e.getMessage());
                    throw new OperationException(e);
                }
                if ((inventoryFile != null) && (inventoryFile.length() > 0)) {
                    Trace.out("VerificationUtil returned inventory:" + inventoryFile);
                    // Compute the oraInventory directory from the returned path to the
                    // inventory.xml file.
                    File invFile = new File(inventoryFile);
                    String parentDir = invFile.getParent();
                    if (null != parentDir) {
                        invFile = new File(parentDir);
                        inventoryLoc = invFile.getParent();
                    }
                    Trace.out("OraInventory Path: " + inventoryLoc);
                }
            }
        } else if (isSwOnlyNoGHC) {
          // If inventory location, client name or nodes are not yet set, retrieve them
          if (null == inventoryLoc || null == remoteClName || (null == srcgiNodes)) {
            try {
                 RemoteFactory rfact = RemoteFactory.getInstance();
                 remoteClusterHome = rfact.getCRSHomeOfRemoteCluster(targetnodeName, uinfo, false);
                 Map<String, String> srcInfo = fetchRemoteSRCHomeInfo(remoteClusterHome, uinfo, targetnodeName, true);
                 if (null == inventoryLoc) 
                     inventoryLoc = srcInfo.get("oraInventory");
                 if (remoteClName == null) 
                     remoteClName = srcInfo.get("srcHomeClusterName");
                 Trace.out("Remote cluster name is set to " + remoteClName);
                 setArgument(GridHomeOption.CLIENT.toString(), remoteClName);
                 versionStrNoGHC = srcInfo.get("srcHomeVer");

                if (srcgiNodes == null) {
                  remoteClusterNodesNoGHCStr = srcInfo.get("srcHomeClusterNodes");
                  // put the target node first in the node list
                  if (targetnodeName != null) {
                    // Moves the target node to the front of the comma separated node list. A value
                    // of 0 means it is already first, and -1 means it is absent; both leave the
                    // list as it is. Example: for "n1,n2,n3" with target n2, the index is 3 and
                    // the next comma is at 5, giving "n2," + "n1," + "n3" = "n2,n1,n3".
                    int targetnodeIndex = remoteClusterNodesNoGHCStr.indexOf(targetnodeName);
                    if (targetnodeIndex > 0) {
                      int targetnodeEndIndex = remoteClusterNodesNoGHCStr.indexOf(",", targetnodeIndex+1);
                      if (targetnodeEndIndex > 0) {
                        remoteClusterNodesNoGHCStr = (targetnodeName + "," + remoteClusterNodesNoGHCStr.substring(0, targetnodeIndex) +
                                                      remoteClusterNodesNoGHCStr.substring(targetnodeEndIndex+1));
                      } else {
                        // No comma follows, so the target is the last entry, and the -1 drops the
                        // comma in front of it. Example: "n1,n2" with target n2 gives "n2," + "n1"
                        // = "n2,n1".
                        remoteClusterNodesNoGHCStr = (targetnodeName + "," + remoteClusterNodesNoGHCStr.substring(0, targetnodeIndex-1));
                      }
                    }
                  }
                  Trace.out("Remote cluster nodes retreived are " + remoteClusterNodesNoGHCStr);
                  setParameter(InternalParameter.CLUSTERNODES.toString(), remoteClusterNodesNoGHCStr);
                  String[] tmpArray = remoteClusterNodesNoGHCStr.split(",");
                  ginodeList = new ArrayList<>();
                  for (int i = 0; i < tmpArray.length; i++) {
                    ginodeList.add(tmpArray[i]);
                  }
                }

            } catch (InvalidArgsException| ExecException e) {
                Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(),
                          e.getMessage()});
                throw new OperationException(e);
            }
          }
        } else if (isSwOnlyGHC && null == inventoryLoc) {
            //connect to the client and fetch the oraInventory location
            try {
                Trace.out("Fetching the info from GHC");
                // The GHC is asked for its source home info. A failed result is returned as is and
                // is not thrown.
                retVal = invokeRHPC(remoteClName, ClientProxy.ClientMethod.FETCH_SRCHOMEINFO);
                result =  new GridHomeActionResult(retVal);
                if (! result.isSuccess()) {
                    return retVal;
                }

                Map<String, String> srcInfo = result.getReturnValues();
                inventoryLoc = srcInfo.get("oraInventory");
            } catch (GridHomeActionException ghe) {
                throw new OperationException(ghe);
            }
        }

        Trace.out("Inventory location is : " + inventoryLoc + " , client name is : " + remoteClName);
        try {
            // A complete working copy with this name returns error 1022 as output. An incomplete
            // one makes this a rerun, so the command options must match the first run.
            wc = m_serverCommon.getWorkingCopy(m_wcName);
            // A complete workingcopy with this name already exists
            if(wc.isComplete()) {
                String wcExistsErrMsg = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
                    + GridHomeActionResult.generateOutput("PrGo", "1022", true,
                                new String[] { m_wcName});
                Trace.out("Throwing wc name exists exception: "+wcExistsErrMsg);
                return wcExistsErrMsg;
            }
            // An incomplete workingcopy means a rerun: verify that the given
            // arguments are the same for both runs of the command.
            setParameter(InternalParameter.ADD_WC_RERUN.toString(), "TRUE");
            verifyRerunCommandOptions(wc);
            if (!swOnly) {
                ckptName = GHOperationType.WC_GI_ADD.GH_GI_RSLOCAL.toString();
                committedRspFile = readGHCheckpointProperty(ckptName, "RSPFILE", false);
                if ((null != committedRspFile) && !committedRspFile.equals("FALSE")) {
                    Trace.out("Committed responsefile : " + committedRspFile);
                    Trace.out("ckpt base : " + m_wcCkptBase);

                    // On a rerun of a full GI add, the response file must match the one committed
                    // at GH_GI_RSLOCAL. isModifiedResponseFile is expected to throw when it
                    // differs.
                    rspHandler.isModifiedResponseFile(committedRspFile, m_wcCkptBase);
                    Trace.out("On re-run the response file was found same as original");
                } else {
                    committedRspFile = null;
                    Trace.out("No response file committed yet, setup one later");
                }
            }
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException: " + e.getMessage());
            // Nothing to do, continue adding a new one
            // just check if there is already a grid home at the remote location
            if (!swOnly && ! isSoftwareType) {
                RemoteFactory rfact = RemoteFactory.getInstance();
                // For a new full GI add, every target node must be free of an existing CRS home.
                // An ExecException from the lookup is the expected no-home result; a home that is
                // found raises error 1562.
                for (String node : clusterNodes_final) {
                    Trace.out("Executing remote factory to check and get if there is cluster home on node " + node);
                    try {
                        remoteClusterHome = rfact.getCRSHomeOfRemoteCluster(node, uinfo, true);
                        Trace.out("Error : CRS Home on node " + node + " is at " + remoteClusterHome);
                        throw new OperationException(this.m_msgBndl.getMessage("1562", true,
                                new Object[]{node, remoteClusterHome}));
                    } catch(InvalidArgsException ie) {
                        Trace.out("Invalid Args exception :" + ie.getMessage());
                        throw new OperationException(ie);
                    } catch(ExecException ee){
                        // Expected: no cluster home on this node
                        Trace.out("Exec Exception, expected here :" + ee.getMessage());
                    }
                }
            }    
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopy Exception: " + e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException re) {
            Trace.out("Repository Exception: " + re.getMessage());
            throw new OperationException(re);
        } catch (GIResponseFileHandlerException e) {
            Trace.out("GIResponseFileHandlerException: " + e.getMessage());
            throw new OperationException(e);
        }

        ckptName = GHOperationType.WC_GI_ADD.GH_GI_ADD.toString();
        // GH_GI_ADD is started here and marked successful only at the end, after every step.
        // Software only on the server marks it earlier.
        writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

        // if there is an existing workingcopy, update it otherwise build a new one 
        WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);

        // Without a client name the working copy is recorded against this server's own cluster.
        String giClient = (remoteClName == null)? clusterName : remoteClName;

        try {
            Trace.out("gi home path is " + gihomePath);
            // Another working copy on the same client, compared case-insensitively, must not
            // already use this path or a parent of it. The separator is appended before the prefix
            // test, so an existing /u01/gi rejects /u01/gi and /u01/gi/sub but not /u01/gi2. A
            // source working copy on LPM skips this check, because its home path comes from
            // SRCHOME and is already in use.
            if (!isSrcWCLPM && gihomePath != null) {

                Trace.out("Checking if path %s is used by another wc on giclient %s",
                        new Object[]{gihomePath, giClient});
                WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
                List<WorkingCopy> WCList = wcFact.fetchAllWorkingCopies();

                // iterate all workingcopies
                for(WorkingCopy wcopy : WCList) {
                    Trace.out("wc: %s", wcopy.getWorkingCopyName());
                    String homePath = wcopy.getHomePath();
                    Trace.out("wc home path: %s, wc site: %s", new Object[]{homePath,
                            wcopy.getSiteName()});

                    // another wc on the same client must not use this path or a parent of it
                    if (! m_wcName.equals(wcopy.getWorkingCopyName())
                            && giClient.equalsIgnoreCase(wcopy.getSiteName())
                            && homePath != null
                            && (homePath.equals(gihomePath) ||
                                gihomePath.startsWith(homePath + File.separator))) {
                        throw new OperationException(this.m_msgBndl.getMessage("1273", true,
                                new Object[]{gihomePath, wcopy.getWorkingCopyName(), giClient}));
                    }
                }
            }
            // If the working copy exists, this is a rerun, and only fields not yet committed are
            // rewritten. If it does not, the EntityNotExistsException branch builds a new one.
            wc = wcfact.fetchWorkingCopy(m_wcName);

            Trace.out("Workingcopy already exists in the repository");
            boolean updateWC = false;

            // since wc exists on rerun, if commit flags are not set, set the values again
            if(! wc.isImageCommitted()) {
                Trace.out("Setting image again on rerun");
                wc.setImageName(m_imgName);
                wc.setCmdLineImage(m_imgName);
                updateWC = true;
            }

            if(! wc.isSiteCommitted()) {
                Trace.out("Setting site again on rerun");
                wc.setSiteName(remoteClName);
                wc.setCmdLineSite(remoteClName);
                updateWC = true;
            }

            if(! wc.isPathCommitted() && gihomePath != null) {
                Trace.out("Setting path again on rerun");
                wc.setHomePath(gihomePath);
                wc.setCmdLinePath(gihomePath);
                updateWC = true;
            }

            if(! wc.isOracleBaseCommitted()) {
                Trace.out("Setting oraclebase again on rerun");
                wc.setOBase(oraclebase);
                wc.setOraInventory(inventoryLoc);
                wcfact.updateWorkingCopy(wc);
            }

            if(! wc.isAUPathCommitted()) {
                Trace.out("Setting AU path again on rerun");
                wc.setAUPath(aupath);
                wc.setCmdLineAUPath(aupath);
                wcfact.updateWorkingCopy(wc);
            }

            if(! wc.isAGPathCommitted()) {
                Trace.out("Setting AG path again on rerun");
                wc.setAGPath(agpath);
                wc.setCmdLineAGPath(agpath);
                wcfact.updateWorkingCopy(wc);
            }

            // The owner is giuser@client, falling back to the requesting user. When that differs
            // from the stored owner, the access list and owner are replaced.
            if(! wc.isUserCommitted()) {
                Trace.out("Setting user again on rerun");
                String user = null;
                if (giuser != null) {
                    user = getClientID(giuser, giClient);
                } else {
                    user = getClientID(appuser, giClient);
                    giuser = appuser;
                }
                wc.setCmdLineUser(user);
                String creator = getClientID(appuser, clusterName);
                wc.setCreator(creator);
                updateWC = true;
                // If the owner changed, update the access list and set the new owner
                if(!wc.getOwner().equals(user)) { 
                    Trace.out("On rerun of the command, user@client changed.");
                    setACEListOfWC(m_wcName, user, creator);
                    setOwnerOfWC(m_wcName, user);
                }
            }

            // A non-empty GI node list replaces the stored node list on every rerun.
            if(ginodeList != null && ginodeList.size() > 0) {
                Trace.out( "GI node list = " + ginodeList.toString());
                String[] ginodeArr = ginodeList.toArray(new String[ginodeList.size()]);
                String ginodesStr = arrToStr(ginodeArr);
                Trace.out("Set the node list to " + ginodesStr);
                wc.setNodeList(ginodesStr);
                updateWC = true;
            }

            if(updateWC) {
                wcfact.updateWorkingCopy(wc);
            }
        } catch (WorkingCopyException we) {
            // System error, throw exception
            throw new OperationException(we);
        } catch (ACEException ae) {
            // System error, throw exception
            throw new OperationException(ae);
        } catch (RepositoryException re) {
            // System error, throw exception
            throw new OperationException(re);
        } catch (EntityNotExistsException e) {
            // Nothing exists in the repository, build a new working copy and store it
            try {
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

                wc = wcfact.buildWorkingCopy(m_wcName);
                wc.setCmdLinePath(gihomePath);
                wc.setHomePath(gihomePath);
                wc.setAUPath(aupath);
                wc.setCmdLineAUPath(aupath);
                wc.setAGPath(agpath);
                wc.setCmdLineAGPath(agpath);
                wc.setCmdLineSite(giClient);
                wc.setSiteName(giClient);
                wc.setCmdLineImage(m_imgName);
                wc.setImageName(m_imgName);
                wc.setOBase(oraclebase);
                wc.setOraInventory(inventoryLoc);
                // Cluster metadata depends on the version. 12c before 12.2 stores only the mode;
                // 12.2 and later store type, mode and classification; software only stores none
                // and sets the SW-only flag. A full add before 12c stores none here.
                if (!swOnly && !isPre12c && isPre122)
                {
                    wc.setClusterMode(clusterMode);
                }
                else if (!swOnly && !isPre122) 
                {
                   wc.setClusterType(clusterType);
                   wc.setClusterMode(clusterMode);
                   wc.setClusterClassification(clusterClass);
                }
                else if (swOnly) 
                {
                  wc.setSWOnly(true);
                  wc.setClusterType(null);
                  wc.setClusterMode(null);
                  wc.setClusterClassification(null);
                }
                // Set the groups
                Trace.out("Set groups");
                String grpStr = getParamValue(InternalParameter.GROUPS.toString());
                Trace.out("groups: " + grpStr);
                EnumMap<OracleGroupsEnum, String> groupMap;
                try {
                    // The groups come from the GROUPS parameter set from the response file or the
                    // image. A name that does not parse fails with message 1069.
                    groupMap = OracleProvGroupsImpl.grpStr2EnumMap(grpStr);
                } catch (EnumConstNotFoundException ee) {
                    throw new OperationException(this.m_msgBndl.getMessage("1069", true,
                                  new Object[]{"WorkingCopyOp-getOracleGroupsEnumMember-3"}));
                }
                wc.setGroups(groupMap);
                // Set the storagetype to local
                StorageType stType = StorageType.LOCAL;
                // a local software only deployment without a path is RHP managed
                if (swOnly && ((null != local)) && (null == gihomePath))
                    stType = StorageType.RHP_MANAGED;
                wc.setStorageType(stType);
                // Set user (aka owner)

                String user = null;
                if (giuser != null) {
                    user = getClientID(giuser, giClient);
                } else {
                    user = getClientID(appuser, giClient);
                    giuser = appuser;
                }
                wc.setCmdLineUser(user);
                String giowner = getClientID(giuser, giClient);
                String creator = getClientID(appuser, clusterName);

                Trace.out("GI Owner of the workingcopy is" + giowner);
                Trace.out("Creator of the GI workingcopy is" + creator);

                wc.setCreator(creator);

                // Set AccessList of the workingcopy
                ACEFactory acefact = ACEFactory.getInstance(m_repository);
                // The owner gets every privilege, and the creator gets the same if it is a
                // different user. The GH_WC_ADMIN role is always added.
                List<ACE> acelist = new ArrayList<>();

                // Add the user@client to the accesslist
                ACE ace = acefact.buildACE(user);
                ace.setACEType(ACEType.USER);
                List<Privilege> privs = new ArrayList<>();
                for (Privilege p : Privilege.values()) {
                    privs.add(p);
                }
                ace.setPrivileges(privs);
                acelist.add(ace);

                // If creator is different, add it to the access list
                if (! creator.equals(user)) {
                    Trace.out("Adding creator " + creator +
                              " to the access list");

                    ace = acefact.buildACE(creator);
                    ace.setACEType(ACEType.USER);
                    ace.setPrivileges(privs);
                    acelist.add(ace);
                }

                // Add GH_WC_ADMIN to the accesslist
                ace = acefact.buildACE(BuiltInRoles.GH_WC_ADMIN.toString());
                ace.setACEType(ACEType.ROLE);
                ace.setPrivileges(privs);
                acelist.add(ace);

                wc.setACEList(acelist);

                // The owner is the os user giuser@clientID.
                // if the owner is not registered add the os user and set this as the owner
                // of the workingcopy
                OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
                OSUser owner = null;
                try {
                    owner = ofact.fetchUser(giowner);
                    Trace.out("User already exists in the repository");
                } catch (EntityNotExistsException ene) {
                    // The fetch and the store are separate calls, so a user stored in between is
                    // accepted.
                    owner = ofact.buildUser(giowner);
                    // Another thread may have stored the user after the fetch above
                    try {
                        ofact.storeUser(owner);
                    } catch (EntityAlreadyExistsException aee) {
                        Trace.out("User already stored in the repository. Not an error");
                    }
                }
                Trace.out("Set the owner to " + giowner);
                wc.setOwner(owner);

                // Set GI node list 
                if (ginodeList != null && ginodeList.size() > 0) {
                    Trace.out( "GI node list = " + ginodeList.toString());
                    String[] ginodeArr = ginodeList.toArray(new String[ginodeList.size()]);
                    String ginodesStr = arrToStr(ginodeArr);
                    Trace.out("Set the node list to " + ginodesStr);
                    wc.setNodeList(ginodesStr);
                }

                // now store the workingcopy in the repository
                Trace.out("PLSNR: Storing WC metadata in repository for working copy " + wc.getWorkingCopyName() + "...");
                writeMessage(this.m_msgBndl.getMessage("_008", false, new Object[]{wc.getWorkingCopyName()}));
                wcfact.storeWorkingCopy(wc);
                Trace.out("PLSNR: WC metadata stored.");
            } catch (RepositoryException re) {
                // System error, throw exception
                throw new OperationException(re);
            } catch(WorkingCopyException we) {
                // System error, throw exception
                throw new OperationException(we);
            } catch (ACEException ae) {
                // system error, throw exception
                throw new OperationException(ae);
            } catch(OSUserException oe) {
                // system error, throw exception
                throw new OperationException(oe);
            } catch(EntityAlreadyExistsException eae) {
                // system error, throw exception
                throw new OperationException(eae);
            }
        } 

        // if skipcopy is set, the working copy is complete here
        if (skipcopy) {
            setWCComplete();
            retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
            String ckptname = GHOperationType.WC_ADD.GH_WC_ADD.toString();
            writeCkptSuc(ckptname);
            return retVal;
        }

        // SSH is set up for the GI node list when there is one, otherwise for m_nodeList, and for
        // neither when both are null.
        boolean isSetupSSH = getArgValue(GridHomeOption.SETUPSSH.toString()) != null;
        if (isSetupSSH) {
            //setup SSH
            if (ginodeList != null) {
                Trace.out("Setting up SSH for nodes " +
                          Utils.strListToList(ginodeList));
                setupPasswordlessSSH(Utils.convertListToStringArray(ginodeList), uinfo, giuser);
                Trace.out("Done setting up SSH.");
            } else if (m_nodeList != null) {
                Trace.out("Setting up SSH for nodes "+
                          Utils.strArrToList(m_nodeList));
                setupPasswordlessSSH(m_nodeList, uinfo, giuser);
                Trace.out("Done setting up SSH.");
            }
        }

        // The software base type finishes in addSoftware, with the first listed node as local
        // node.
        if (isSoftwareType && (m_nodeList != null)) {
          // Add software only working copy and return immediately
          return addSoftware(imgType, m_nodeList, m_nodeList[0], gihomePath, giuser, uinfo);
        }

        // ginodeList must be non-null here. Its first node is the local node, and the rest are the
        // remote nodes that run root.sh later.
        if (!swOnly || isSwOnlyNoGHC) {
            //Populate local and remote nodelist
            gilocalnode = getFirstNodeGI(ginodeList);
            clusterNodes = new String[ginodeList.size()];
            ginodeList.toArray(clusterNodes);
            remNodeList = getRemNodesGI(ginodeList);
            Trace.out( "GI Local node is " + gilocalnode);
            if(null != remNodeList ) {
                Trace.out( "Remote nodes are ");
                for (int i = 0; i<remNodeList.length; i++)
                    Trace.out(remNodeList[i]);
            }
        }

        // Software only on the server clones locally through addInternalRHPS. It skips the
        // snapshot, mount and remote steps and returns from here.
        if(isSwOnlyGHS) {
            // Case of software only on GHS: clone and configure it locally
            retVal = addInternalRHPS();
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_ADD.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);

            setWCComplete();

            // Execute the post UA script if UA scripts are configured for
            // add_workingcopy and the pre-useraction has run
            if (! m_imageTypeInfo.getAllUserActionList(
                     UserActionOperationType.ADD_WORKINGCOPY).isEmpty() &&
                        m_uaOp != null) {
                m_uaOp.execute(m_imageTypeInfo,
                        UserActionOperationType.ADD_WORKINGCOPY, false);
                m_uaOp.cleanup();
                m_uaOp = null;
            }

            writeMessage(this.m_msgBndl.getMessage("_031", false));

            return retVal;    
        }

        ckptName = GHOperationType.WC_GI_ADD.GH_GI_SNAPEXP.toString();
        writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
        // break out in between checks
        ghopIntrupt = checkAndInterrupt(ghuid);
        if(ghopIntrupt != null) 
          {
            Trace.out("Interrupted ....");
            // Each interrupt check throws the cancel message, so a rerun resumes from the last
            // successful checkpoint.
            throw new OperationException(ghopIntrupt);
          }

        // create temp snapshot and export it
        tmpSnapName = "tmp" + m_imgName + m_wcName;

     // This step is checkpointed. On the first run the snapshot is created and exported, and its
     // VIP, export path and snapshot name are stored as checkpoint properties. On a rerun after
     // success, those three values are read back instead, and nothing is recreated.
     if(!readGHCheckpoint(ckptName).equals("TRUE")) {
        writeGHCheckpointProperty(ckptName, "GILOCALNODE", gilocalnode);
        Trace.out("Creating temporary snapshot and exporting it");
        if (isSwOnlyGHC) {
          retVal = createSnapandExport(m_imgName, tmpSnapName, true, gilocalnode);
        }
        else {
          retVal = createSnapandExport(m_imgName, tmpSnapName, false, gilocalnode);
        }

        //deserialize result
        try {
            result =  new GridHomeActionResult(retVal);
        } catch (GridHomeActionException e) {
           Trace.out("GridHomeActionException: " + e.getMessage());
           throw new OperationException(e);
        }
        // On failure the snapshot name is still written to the checkpoint before the failure
        // result is returned to the caller, not thrown.
        if (! result.isSuccess()) {
            writeGHCheckpointProperty(ckptName, "TMPSNAP", tmpSnapName);
            Trace.out("retVal = " + retVal);
            return retVal;
        }

        // operation was succesful - parse the return results
        Map<String,String> retArgs = result.getReturnValues();
        havipName = retArgs.get("havipname");
        expPath = retArgs.get("tmplPath");
        tmpSnapName = retArgs.get("snapName");

        writeGHCheckpointProperty(ckptName, "TMPSNAP", tmpSnapName);
        writeGHCheckpointProperty(ckptName, "EXPPATH", expPath);
        writeGHCheckpointProperty(ckptName, "HAVIP", havipName);
        // update the workingcopy to indicate that the snapshot part is done.
        try {
            // Committing image, site and local node stops the rerun branch above from overwriting
            // these fields with values from a later command line.
            wc.setImageCommitted(true);
            wc.setSiteCommitted(true);
            wc.setlocalnodeCommitted(true);
            wcfact.updateWorkingCopy(wc);
        } catch(WorkingCopyException we) {
            Trace.out("WorkingCopyException: " + we.getMessage());
            throw new OperationException(we);
        } catch(ACEException ae) {
            Trace.out("ACEException: " + ae.getMessage());
            // system error, throw exception
            throw new OperationException(ae);
        } catch (RepositoryException re) {
            // System error, throw exception
            Trace.out("RepositoryException: " + re.getMessage());
            throw new OperationException(re);
        }
        writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
     } else {
       havipName = readGHCheckpointProperty(ckptName, "HAVIP", false);
       expPath = readGHCheckpointProperty(ckptName, "EXPPATH", false);
       tmpSnapName = readGHCheckpointProperty(ckptName, "TMPSNAP", false);
       // A rerun, except with a GHC, must still list the node that acted as local node on the
       // first run. The export and mount were prepared for that node, so a missing node returns
       // error 1340 as output instead of continuing.
       if (! isSwOnlyGHC) {
        localnodefirstrun = readGHCheckpointProperty(ckptName, "GILOCALNODE", false);
        // When the response file path did not fill clusterNodes_final, the list built from
        // ginodeList further up is used for the check.
        if (null == clusterNodes_final) {
          clusterNodes_final = clusterNodes;
        }
        for (int i=0; i< clusterNodes_final.length; i++) {
         Trace.out("node is "+clusterNodes_final[i].trim());
         Trace.out("localnode in first run is"+localnodefirstrun);
         if (clusterNodes_final[i].trim().equals(localnodefirstrun)) {
            Trace.out("local node exists on rerun "+localnodefirstrun);
            isLocalnodeexist = true;
         }
        }
        if (!isLocalnodeexist) {
          String wcExistsErrMsg = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
            + GridHomeActionResult.generateOutput("PrGo", "1340", true,
                                new String[] {localnodefirstrun});
          Trace.out("local node does not exist exception: "+wcExistsErrMsg);
          return wcExistsErrMsg;
        }  
       }
     }
     // Initialize gihome object
     try {
        swfact = SoftwareHomeFactory.getInstance();
        gihome = (OracleGIHome)swfact.getSoftwareHome(imgType.getBaseType(), m_plsnr);
        String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
        String client = getArgValue(GridHomeOption.CLIENT.toString());
        // The home targets the client cluster when a client is set, otherwise the target node.
        if (client != null)
           gihome.setRemClusterOrNode(client, true);
        else 
           gihome.setRemClusterOrNode(targetNode, false);

        setParameter(InternalParameter.IMAGE_SIZE.toString(), new Integer(img.getImageSize()).toString());

        //create temporary location on rhpservice node if it does not exist
        temppath = expPath + File.separator +"/crs/install/rhpdata";
        Trace.out("creating temporary directory as RHPS gi user "+temppath);
        String crsUser=new Util().getCRSUser();
        Trace.out("crs User of the RHPS: "+crsUser);
        //get one node of the RHPS 
        GridHomeFactory ghFact = GridHomeFactory.getInstance();
        GridHomeServer ghs       = ghFact.getGridHomeServer();

        List<Node> ghsNodes = ghs.crsResource().fetchRunningNodes();

        if (!ghsNodes.isEmpty()) {
           String nodeName = ghsNodes.get(0).getName();
           Trace.out("RHPS running node: " + nodeName);  
           String[] nList   = new String[]{nodeName};        
           FileAndDirectoryUtil dir = new FileAndDirectoryUtil(temppath);
           dir.createDir(crsUser,nList);
        }
     } catch(SoftwareHomeException e) {
        Trace.out("SoftwareHomeException: " + e.getMessage());
        throw new OperationException(e);
     } catch(SoftwareModuleException e) {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        throw new OperationException(e);
     } catch (ImageTypeException e) {
        Trace.out("ImageTypeException: " + e.getMessage());
        throw new OperationException(e);
     } catch(UtilException e){
        Trace.out("UtilException: "+e.getMessage());
        throw new OperationException(e);
     }catch(ImageException e){
        Trace.out("ImageException: "+e.getMessage());
        throw new OperationException(e);
     }catch(NotExistsException nee){
        Trace.out("NotExistsException: "+nee.getMessage());
        throw new OperationException(nee);
     }catch(FileAndDirectoryException fade){
        Trace.out("NodeException: "+fade.getMessage());
        throw new OperationException(fade);
     }catch(NodeException ne){
        Trace.out("NodeException: "+ne.getMessage());
        throw new OperationException(ne);
     }catch(CRSException ce){
        Trace.out("CRSException: "+ce.getMessage());
        throw new OperationException(ce);
     }

     Trace.out("havip value = " + havipName);
     Trace.out("export path is  = " + expPath);
     Trace.out("snap name is  = " + tmpSnapName);

     List<String> dataFiles = new ArrayList<>();

     // Mount path /mnt/<workingcopy name> on the nodes
     mntPath = "/mnt" + File.separator + m_wcName;

     // With a GHC, the client mounts and installs, using the VIP and export path passed in
     // parameters. A failed result from the client is returned unchanged.
     if (isSwOnlyGHC) {

        // Set the havip and export path and call RHP Client
        setParameter(InternalParameter.HAVIPNAME.toString(), havipName);
        setParameter(InternalParameter.EXPORTPATH.toString(), expPath);

        setParameter(InternalParameter.EFFECTIVE_USER.toString(), getEffectiveUser());

        Trace.out("Connecting to GHC...");
        writeMessage(this.m_msgBndl.getMessage("_014", false));
        writeMessage(this.m_msgBndl.getMessage("_015", false));

        retVal = invokeRHPC(remoteClName, ClientProxy.ClientMethod.ADD_WORKINGCOPY);
        writeMessage(this.m_msgBndl.getMessage("_002", false));

        //deserialize result
        try {
            result =  new GridHomeActionResult(retVal);
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            throw new OperationException(e);
        }

        if (! result.isSuccess()) {
            return retVal;
        } 
     } else if (! isSwOnlyNoGHC) {
            try {
                // copy the response file, asm client data, gns client data to temp location
             if(null == committedRspFile) {
              if(asmClientData != null && asmClientData.length() >0) {
                 rspHandler.overrideASMClientData(mntPath+"/crs/install/rhpdata"+File.separator+"asmclientdata.txt");
                Trace.out("copying asm client data " +asmClientData);
                dataFiles.add(asmClientData);
              }
              if(gnsClientData != null && gnsClientData.length() >0) {
                 rspHandler.overrideGNSClientData(mntPath+"/crs/install/rhpdata"+File.separator+"gnsclientdata.txt");
                Trace.out("copying gns client data " +gnsClientData);
                dataFiles.add(gnsClientData);
              }

              // The manifest keeps its file name but is read from the rhpdata directory under the
              // mount.
              if (!isPre122 && clusterManifestFile != null && !clusterManifestFile.trim().isEmpty()) {
                 String overrideFilePath = mntPath + "/crs/install/rhpdata" + File.separator +
                                           Paths.get(clusterManifestFile).getFileName().toString();
                 ((GIResponseFileHandler122)rspHandler).overrideClusterManifestFile(overrideFilePath);
                 Trace.out("overwrote clusterManifest param in response file with : %s", overrideFilePath);
                 Trace.out("copying cluster manifest file %s ...", clusterManifestFile) ; 
                 dataFiles.add(clusterManifestFile);
              }

              //Generate new response file
              giresponsefile = rspHandler.generateResponseFile(getRHPTempDir() + File.separator + 
                          new File(giresponsefile).getName());
              Trace.out("Responsefile generated is " + giresponsefile);
              dataFiles.add(giresponsefile);
             } else {
                //on re-run, use the committed responsefile
                giresponsefile = temppath + File.separator + committedRspFile;
                String rspFileAtFirst = m_wcCkptBase + File.separator + committedRspFile;
                Trace.out("copying responsefile " + rspFileAtFirst);
                dataFiles.add(rspFileAtFirst);
             }
             boolean isbug23108094Fixed = false;
             if (!isPre122 && isbug23108094Fixed) {
                propPath = giresponsefile;
             } else {
                propPath = gihome.createConfigPropertyFile(giresponsefile, m_wcName, isPre122);
             }
             Trace.out("copying propfile " + propPath);
             dataFiles.add(propPath);

             // check the checkpoint file to see if chown was done
             ckptName = GHOperationType.WC_GI_ADD.GH_GI_CHOWN.toString();

             // Before the chown checkpoint succeeds, the data files are copied with a plain local
             // copy. After it, the export already carries the GI user's numeric uid and primary
             // gid, so the files are copied and given the same ids through the GH_SRVMHELPER
             // superuser command.
             if(!readGHCheckpoint(ckptName).equals("TRUE")) {
               for (String copyFile: dataFiles) {
                  gihome.copyLocal(copyFile, temppath);
               }
             } else {
                Trace.out("First chown step is already done");
                // use numerical user and group ids for the gi user
                int uid = 0;
                int groupid = 0;

                try {
                    RemoteFactory rfact = RemoteFactory.getInstance();
                    IDInfo idInfo = rfact.getIDInfo(giuser, gilocalnode, uinfo);
                    uid = idInfo.getUserIDInfo().getID();
                    groupid = idInfo.getPrimaryGroupIDInfo().getID();

                    Trace.out("User ID: " + uid + " Group ID: " + groupid);

                    String cmd = "copyAndChown";
                    String[] cmdArgs = new String[] { cmd, String.valueOf(uid),
                                                      String.valueOf(groupid), Utils.strListToList2(dataFiles), temppath };

                    // execute superuser command
                    SuperUserCmd sCmd = new SuperUserCmd();
                    sCmd.submit("GH_SRVMHELPER", cmdArgs);
                } catch (NotExistsException | UtilException | InvalidArgsException | AdminHelperException | ExecException e) {
                    Trace.out("Exception: " + e);
                    throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                } catch(SoftwareModuleException e) {
                   Trace.out("Exception: " + e);
                   throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                }
             }
            } catch (SoftwareHomeException e) {
                Trace.out("SoftwareHomeException: " + e.getMessage());
                throw new OperationException(e);
            } catch (GIResponseFileHandlerException e) {
                Trace.out("GIResponseFileHandlerException: " + e.getMessage());
                throw new OperationException(e);
            }
     }

        // A full GI add and software only without a GHC mount the export on the local node only,
        // read-write.
        if(!swOnly || isSwOnlyNoGHC ) {
            // mount the RHPS directory on the local node
            nodeList = new String[1];
            nodeList[0] = gilocalnode;
            // Set the mount type to RW always.
            MountType mnttype = MountType.RW;

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null)
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }

            writeMessage(MessageBundle.getMessage(PrGhMsgID.CHANGING_OWNER, false, new Object[]{giuser}));
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_CHOWN.toString();

            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

            // The export is given the GI user's numeric uid and primary gid as looked up on the
            // local node, so those ids apply on the node that mounts it. After that, the user is
            // committed.
            if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                // use numerical user and group ids for the gi user
                int uid = 0;
                int groupid = 0;
                try {
                    RHPHELPERUtil.copyScriptAndJars(expPath, false, imver);
                    RemoteFactory rfact = RemoteFactory.getInstance();
                    IDInfo idInfo = rfact.getIDInfo(giuser, gilocalnode, uinfo);
                    uid = idInfo.getUserIDInfo().getID();
                    groupid = idInfo.getPrimaryGroupIDInfo().getID();

                    Trace.out("User ID: " + uid + " Group ID: " + groupid);
                    Trace.out("Changing owner of the snapshot...");
                    new Transfer();
                    Transfer.changeOwnerAndGroupId(expPath, String.valueOf(uid), String.valueOf(groupid), null, null);
                }catch(ExecException | TransferException | CmdToolUtilException | InvalidArgsException e)
                {
                    Trace.out("Exception: " + ((ManageableEntityException) e).getMessage());
                    throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                }
                try {
                    wc.setUserCommitted(true);
                    wcfact.updateWorkingCopy(wc);
                } catch (WorkingCopyException we) {
                    Trace.out("WorkingCopyException: " + we.getMessage());
                    throw new OperationException(we);
                } catch(ACEException ae) {
                    Trace.out("ACEException: " + ae.getMessage());
                    throw new OperationException(ae);
                } catch(RepositoryException re) {
                    Trace.out("RepositoryException: " + re.getMessage());
                    throw new OperationException(re);
                }
                // Remote cluster data found without a GHC is saved here, because a rerun reads it
                // back below instead of from the first run's variables.
                if (isSwOnlyNoGHC && srcgiNodes == null) {
                   writeGHCheckpointProperty(ckptName, "CLUSTERNODESTR", remoteClusterNodesNoGHCStr);
                   writeGHCheckpointProperty(ckptName, "CLUSTERNAME",       remoteClName);
                   writeGHCheckpointProperty(ckptName, "REMOTE_CRS_HOME",  remoteClusterHome);
                   writeGHCheckpointProperty(ckptName, "REMOTE_CRS_HOME_VER",  versionStrNoGHC);
                }
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            } else if (isSwOnlyNoGHC && srcgiNodes == null) {
               // on rerun, read back the remote cluster data
               remoteClusterNodesNoGHCStr =  readGHCheckpointProperty(ckptName, "CLUSTERNODESTR", false);
               remoteClName =  readGHCheckpointProperty(ckptName, "CLUSTERNAME", false);
               remoteClusterHome =  readGHCheckpointProperty(ckptName, "REMOTE_CRS_HOME", false);
               versionStrNoGHC =  readGHCheckpointProperty(ckptName, "REMOTE_CRS_HOME_VER", false);
               Trace.out("Extracted cluster nodes stirng " + remoteClusterNodesNoGHCStr);
               Trace.out("Extracted cluster name is " + remoteClName);
               Trace.out("Extracted remote cluster home is " + remoteClusterHome);
               Trace.out("Extracted remote cluster home version is " + versionStrNoGHC);
            }
            // break out in between checks
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
              {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
              }
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_MNT.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

            if (!readGHCheckpoint(ckptName).equals("TRUE")) {
                // create the mount path on the node list
                try {
                  // The mount path is created and mounted unless this is a non-NFS copy with
                  // prerequisites ignored and no GHC. That case copies directly from the image
                  // home.
                  if ( isNFSCopy() || (null == ignorePreReq) || (! isSwOnlyNoGHC)) {
                    Trace.out("Creating mount path: " + mntPath);
                    FileAndDirectoryUtil dir = new FileAndDirectoryUtil(mntPath);
                    dir.createDir("root", nodeList, uinfo);
                  }
                } catch(FileAndDirectoryException | CompositeOperationException e) {
                    Trace.out("FileAndDirectoryException: " +e.getMessage());
                    throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                }

                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }

            if (isNFSCopy() || (null == ignorePreReq) ||
                (! isSwOnlyNoGHC)) {
                writeMessage(this.m_msgBndl.getMessage("_004", false));
                try {
                  Trace.out("Mounting snapshot " + tmpSnapName);
                  storageFact = GHStorageFactory.getInstance();
                  storageFact.mountFileSystem(havipName, expPath, mntPath, mnttype, nodeList, uinfo);
                } catch(GHCommonException e) {
                  Trace.out("GHCommException: " + e.getMessage());
                  throw new OperationException(e);
                } 
            }
            // Redetermine the site information and gi nodes
            if (isSwOnlyNoGHC) {
              try {
                 if (srcgiNodes == null) {
                   Trace.out("setup the clusterNodes for the noGHC cluster");
                   clusterNodes_final = remoteClusterNodesNoGHCStr.split(",");
                   clusterNodes = clusterNodes_final;
                   wc.setNodeList(remoteClusterNodesNoGHCStr);
                   Version ver = Version.getVersion(versionStrNoGHC);
                   isPre12c = Version.isPre12c(ver);
                 }  else {
                   remoteClName = getParamValue(InternalParameter.SRCHOME_SITE.toString());
                   remoteClusterHome =  getArgValue(GridHomeOption.SOURCEHOME_PATH.toString());
                   String versionStr = getParamValue(InternalParameter.SRCHOME_VER.toString());
                   Version ver = Version.getVersion(versionStr);
                   isPre12c = Version.isPre12c(ver);
                   clusterNodes_final = ginodeList.toArray(new String[ginodeList.size()]);
                 }
                 wc.setSiteName(remoteClName);
                 wcfact.updateWorkingCopy(wc);
                 setArgument(GridHomeOption.CLIENT.toString(), remoteClName);  
              } catch(WorkingCopyException we) {
                 Trace.out("WorkingCopyException: " + we.getMessage());
                 throw new OperationException(we);
              } catch(ACEException ae) {
                 Trace.out("ACEException: " + ae.getMessage());
                 throw new OperationException(ae);
              } catch(RepositoryException re) {
                  Trace.out("RepositoryException: " + re.getMessage());
                  throw new OperationException(re);
              } catch (ConfigurationException ce) {
                  Trace.out("ConfigurationException: " + ce.getMessage());
                  throw new OperationException(ce);
              }
            }

            // Validation runs on the server against the mounted response file, with the mount
            // path, export path and nodes passed as parameters. A failed result is returned as
            // output.
            if (null == ignorePreReq && !isSwOnlyNoGHC) {
                // validation
                try { 
                    validateArgsForVerifyDiscover(); 

                    String mntResponseFile = mntPath + "/crs/install/rhpdata"+ File.separator + new File(giresponsefile).getName();
                    Trace.out("Mounted resposneFile path is :" + mntResponseFile);
                    setArgument(GridHomeOption.RESPONSEFILE.toString(), mntResponseFile);

                    setParameter(InternalParameter.MOUNT_PATH.toString(), mntPath);
                    setParameter(InternalParameter.EXPORTPATH.toString(), expPath);
                    setParameter(InternalParameter.CLUSTERNODES.toString(), list2String(ginodeList) );
                    SiteOperationImpl siteOp = new SiteOperationImpl(m_ghOpCommonImpl, this.m_msgBndl,
                        parametersToString(), argumentsToString());
                    retVal = siteOp.RHPSValidateDiscover();

                    //deserialize result
                    GridHomeActionResult ghr = new GridHomeActionResult(retVal);

                    if (! ghr.isSuccess()) {
                      return retVal;
                    } 
                } catch (GridHomeActionException e) {
                    Trace.out("GridHomeActionException: " + e.getMessage());
                    throw new OperationException(e);
                } catch (GHValidationException e) {
                    Trace.out("GHValidationException: " + e.getMessage());
                    throw new OperationException(e);
                } 
            }

            // break out in between checks
            ghopIntrupt = checkAndInterrupt(ghuid);
            if (ghopIntrupt != null)
              {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
              }
            // Home, base and inventory directories are created on every cluster node, owned by the
            // GI user. The Oracle base is committed only after they exist.
            try {
                Trace.out("Creating oracle home path: " + gihomePath);
                FileAndDirectoryUtil dir = new FileAndDirectoryUtil(gihomePath);
                dir.createDir(giuser, clusterNodes, uinfo);

                Trace.out("Creating oracle base path: " + oraclebase);
                dir = new FileAndDirectoryUtil(oraclebase);
                dir.createDir(giuser, clusterNodes, uinfo);

                if (inventoryLoc != null) {
                     Trace.out("Creating inventory path location: " + inventoryLoc);
                     dir = new FileAndDirectoryUtil(inventoryLoc);
                     dir.createDir(giuser, clusterNodes, uinfo);
                }

                dir.createDir(giuser, clusterNodes, uinfo);
                try {
                    wc.setOracleBaseCommitted(true);
                    wcfact.updateWorkingCopy(wc);
                } catch (WorkingCopyException we) {
                    Trace.out("WorkingCopyException: " + we.getMessage());
                    throw new OperationException(we);
                } catch(ACEException ae) {
                    Trace.out("ACEException: " + ae.getMessage());
                    throw new OperationException(ae);
                } catch(RepositoryException re) {
                    Trace.out("RepositoryException: " + re.getMessage());
                    throw new OperationException(re);
                }

                if (isNFSCopy()  || (null == ignorePreReq) || 
                     (! isSwOnlyNoGHC)) {
                  Trace.out("mnt Path :"+ mntPath );
                  RHPHELPERUtil rhphelper = new RHPHELPERUtil(mntPath, uinfo, giuser, false,
                      false, imver);
                  //check if there is enough space on the clusterNodes to copy the image
                  if (!skipcopy && !isSwOnlyGHC && !isSwOnlyGHS) {
                      setParameter(InternalParameter.CLUSTERNODES.toString(), list2String(ginodeList));
                      Trace.out("Check on nodes " + clusterNodes + " if sufficient space is available on path " +gihomePath);
                      rhphelper.checkEnoughSpace(clusterNodes, gihomePath, imageSizeGB);
                  }
                }
                // LPM needs an AG and an AU directory on every node. A missing AU path is derived
                // from the AG path, and both need room for the image.
                if (isLPMEnabled) {
                    // For LPM, create two more directories - one for AU and one
                    // for AG
                    RHPHELPERUtil rhphelper = new RHPHELPERUtil(mntPath, uinfo, giuser, false,
                                                                false, imver);
                    // Create path for AG
                    try {
                        Trace.out("Creating directory " + agpath + " for silver image, AG");
                        dir = new FileAndDirectoryUtil(agpath);
                        dir.createDir(giuser, clusterNodes, uinfo);
                    } catch(FileAndDirectoryException ade) {
                        Trace.out("FileAndDirectoryException: " + ade.getMessage());
                        throw new OperationException("1566", ade);
                    }
                    // Create path for AU
                    try {
                        Trace.out("Creating directory " + aupath + " for gold image, AU");
                        if (aupath == null) {
                            aupath = getGoldImagePath(agpath);
                        }
                        dir = new FileAndDirectoryUtil(aupath);
                        dir.createDir(giuser, clusterNodes, uinfo);
                    } catch(FileAndDirectoryException ade) {
                        Trace.out("FileAndDirectoryException: " + ade.getMessage());
                        throw new OperationException("1565", ade);
                    }
                    Trace.out("Check if there is enough space " + imageSizeGB + " on" +
                              " AU and AG path filesystems");
                    rhphelper.checkEnoughSpace(clusterNodes, aupath, imageSizeGB);
                    rhphelper.checkEnoughSpace(clusterNodes, agpath, imageSizeGB);
                }
            } catch(FileAndDirectoryException | CompositeOperationException | InvalidArgsException | CmdToolUtilException e)
            {
                Trace.out("Exception: " + ((ManageableEntityException) e).getMessage());
                throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
            }

            // break out in between checks
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }

            // copy the image to the cluster nodes; the node list is stored in the
            // checkpoint so that a rerun can check it
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_COPYLOCALNODE.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            // A rerun after a full copy only syncs the rhpdata directory. First, the inventory,
            // Oracle base, path and node list must match the values committed on the first run;
            // validateCommittedArg checks each one that is committed.
            if(!skipcopy && readGHCheckpoint(ckptName).equals("TRUE")) {
                // on a rerun, some extra checks need to be done
                String isWCRerun = getParamValue(InternalParameter.ADD_WC_RERUN.toString());
                if(isWCRerun != null && isWCRerun.equals("TRUE")) {
                    // get the oraclebase from the workingcopy
                    String obaseAtFirst = wc.getOBase();
                    String obaseAtRerun = getArgValue(GridHomeOption.ORACLEBASE.toString());
                    boolean isObaseCommitted = wc.isOracleBaseCommitted();

                    String inventoryAtFirst = wc.getOraInventory();
                    if(isObaseCommitted) {
                        validateCommittedArg (GridHomeOption.INVENTORY.toString(), inventoryAtFirst, inventoryLoc);
                        validateCommittedArg(GridHomeOption.ORACLEBASE.toString(), obaseAtFirst, obaseAtRerun);
                    }

                    String pathAtFirst = wc.getCmdLinePath();

                    // get the committed info for path
                    boolean isPathCommitted = wc.isPathCommitted();

                    if(isPathCommitted) {
                        validateCommittedArg (GridHomeOption.PATH.toString(), pathAtFirst, gihomePath);
                    }

                    // check cluster nodes against the nodes stored in the checkpoint
                    boolean isNodesCommitted = wc.isclusternodesCommitted();
                    // These are the nodes recorded when the full copy started, in the CLUSTERNODES
                    // property written below.
                    String clusterNodesStr = readGHCheckpointProperty(ckptName, "CLUSTERNODES", false);
                    Trace.out("Cluster nodes extracted from checkpoint is :"+clusterNodesStr);

                    if (isNodesCommitted) {
                        validateCommittedArg (GridHomeOption.CLUSTERNODES.toString(), clusterNodesStr, list2String(ginodeList)); 
                    }

                    // sync only rhpdata
                    String srcPath = mntPath+File.separator+"/crs/install/rhpdata"; 
                    try {
                      String destPath;
                      if (isLPMEnabled) {
                          destPath = aupath + File.separator + "/crs/install/rhpdata";
                          Trace.out("Sync path " + srcPath + " and " + destPath);
                      } else {
                          destPath = gihomePath + File.separator + "/crs/install/rhpdata";
                          Trace.out("Sync path " + srcPath + " and " + destPath);
                      }
                      new Transfer();
                      // No GHC, non-NFS copies are the only case that copies straight from the
                      // image home. Every other case copies through the mounted export with the
                      // helper on the local node.
                      if (!isNFSCopy() && isSwOnlyNoGHC) {
                        Trace.out("Performing copy directly without NFS");
                        Transfer.copy(new Util().getCRSHome(), img.getHomePath(), uinfo, giuser, destPath, clusterNodes);  
                      } else {
                        Trace.out("Performing copy using rhphelper over NFS");
                        Transfer.copy(expPath,  mntPath,  uinfo,  giuser,  srcPath, destPath, clusterNodes, gilocalnode, imver);
                      }
                    } catch(TransferException | UtilException | ImageException e)
                    {
                        Trace.out(e.getClass().getName() + ": " + e.getMessage());
                        throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                    }
                }

            } else if (!skipcopy) {
                // fresh command run - copy everything from the mount path
                writeMessage(this.m_msgBndl.getMessage("_022", false));
                // The node list is stored before copying, so a rerun can compare its nodes with
                // the ones that received the first copy.
                writeGHCheckpointProperty(ckptName, "CLUSTERNODES", arrToStr(clusterNodes));
                try {
                  String destPath;
                  if (isLPMEnabled) {
                      destPath = aupath;
                  } else {
                      destPath = gihomePath;
                  }  
                  new Transfer();
                  if (!isNFSCopy() && isSwOnlyNoGHC) {
                    Trace.out("Performing copy directly without NFS");
                    Transfer.copy(new Util().getCRSHome(), img.getHomePath(), uinfo, giuser, destPath, clusterNodes);  
                  } else {
                    Trace.out("Performing copy using rhphelper over NFS");
                    Transfer.copy(expPath,  mntPath,  uinfo,  giuser,  mntPath, destPath, clusterNodes, gilocalnode, imver);
                  }
                } catch(TransferException | UtilException | ImageException e)
                {
                    Trace.out(e.getClass().getName() + ": " + e.getMessage());
                    throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                }
                // Path, AU path and cluster nodes are committed only after the copy succeeds. From
                // then on, a rerun must repeat the same values and no longer overwrites the path.
                try {
                    wc.setPathCommitted(true);
                    wc.setAUPathCommitted(true);
                    wc.setclusternodesCommitted(true);
                    wcfact.updateWorkingCopy(wc);
                } catch(WorkingCopyException we) {
                    Trace.out("WorkingCopyException: " + we.getMessage());
                    throw new OperationException(we);
                } catch(ACEException ae) {
                    Trace.out("ACEException: " + ae.getMessage());
                    throw new OperationException(ae);
                } catch(RepositoryException re) {
                    Trace.out("RepositoryException: " + re.getMessage());
                    throw new OperationException(re);
                }

                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }

            // LPM setup, if enabled on the command line
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_LPMSETUP.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            // The step runs if it has not succeeded, or if failed nodes were recorded. In the
            // second case it is limited to the recorded nodes. removeLPM is a cleanup run before
            // setup, and its errors are logged and ignored.
            if(!readGHCheckpoint(ckptName).equals("TRUE") ||
               readGHCheckpointProperty(ckptName, "FAILED_NODES", false).equals("TRUE")) {  
                if(readGHCheckpointProperty(ckptName, "FAILED_NODES", false).equals("TRUE"))
                {
                  String list = readGHCheckpointProperty(ckptName, "FAILED_NODES", true);
                  Trace.out("Re-running on failed nodes "+list);
                  clusterNodes = Utils.convertStringToArray(list);
                }   

                if (isLPMEnabled) {
                    try {
                        gihome.removeLPM(aupath, clusterNodes, uinfo);
                    } catch (SoftwareHomeException e) {
                        Trace.out(
                            "Hit %s while performing a precautionary cleanup of olfsdriver with %s. Exception Ignored...",
                            new Object[]{e.getClass().getSimpleName(), e.getMessage()});
                    }
                    try {
                        gihome.setupLPM(aupath, agpath, gihomePath, clusterNodes, uinfo);
                    } catch (SoftwareHomeException e) {
                        Trace.out("SoftwareHomeException: " + e.getMessage());
                        throw new OperationException(e);
                    }
                }
                writeGHCheckpointProperty(ckptName, "LPMSETUP", "TRUE");
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }

            // If LPM is enabled, then mount the layered filesystem
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_LPMMOUNT.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            // Mount failures on some nodes are stored as FAILED_NODES, and the operation fails. A
            // rerun repeats the layered mount only on those nodes.
            if(!readGHCheckpoint(ckptName).equals("TRUE") ||
               readGHCheckpointProperty(ckptName, "FAILED_NODES", false).equals("TRUE")) {  
                if(readGHCheckpointProperty(ckptName, "FAILED_NODES", false).equals("TRUE"))
                {
                  String list = readGHCheckpointProperty(ckptName, "FAILED_NODES", true);
                  Trace.out("Re-running on failed nodes "+list);
                  clusterNodes = Utils.convertStringToArray(list);
                }   

                if (isLPMEnabled) {
                    try {
                      storageFact = GHStorageFactory.getInstance();
                      storageFact.mountLayeredFileSystem(aupath, agpath, gihomePath, clusterNodes, uinfo, giuser);
                    } catch (GHCommonException e) {
                      Trace.out("SoftwareHomeException: " + e.getMessage());
                      throw new OperationException(e);
                    } catch (CompositeOperationException e) {
                        List<String> failedNodes = processCompOpException(e);
                        if (failedNodes.size() > 0) {
                          String failNodeList =
                              Utils.strArrToString(failedNodes.toArray(new String[failedNodes.size()]), ",");
                          writeGHCheckpointProperty(ckptName, "FAILED_NODES", failNodeList);
                          throw new OperationException(PrGsMsgID.MOUNT_OLFS_FAILED_NODES, e, aupath, agpath, gihomePath,
                              failNodeList);
                        }
                    }
                }
                // The AG path is committed even when LPM is not enabled, so the rerun branch stops
                // resetting it.
                try {
                    wc.setAGPathCommitted(true);
                    wcfact.updateWorkingCopy(wc);
                } catch (WorkingCopyException we) {
                    Trace.out("WorkingCopyException: " + we.getMessage());
                    throw new OperationException(we);
                } catch (ACEException ae) {
                    Trace.out("ACEException: " + ae.getMessage());
                    throw new OperationException(ae);
                } catch (RepositoryException re) {
                    Trace.out("RepositoryException: " + re.getMessage());
                    throw new OperationException(re);
                }
                writeGHCheckpointProperty(ckptName, "LPMMOUNT", "TRUE");
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_CLONE.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            // Clone failures that carry a CompositeOperationException store the failed nodes in
            // the checkpoint's CLUSTERNODES property. A rerun then clones only on those nodes. An
            // empty value and "FALSE" both mean none were recorded, so the full final node list is
            // used.
            if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                try {
                    // on rerun, clone only on the nodes that failed before
                    String failNodes = readGHCheckpointProperty(
                    ckptName, "CLUSTERNODES", false);
                    String[] execNode;
                    if (!failNodes.isEmpty() && !failNodes.equals("FALSE")) {
                        execNode = strToArr(failNodes);
                    } else {
                        execNode = clusterNodes_final;
                    } 
                    Trace.out("Executing clone in nodes: %s", Arrays.toString(execNode));
                    if(!swOnly) {
                        gihome.instantiateAndRelinkFiles(gihomePath, m_wcName, oraclebase,
                                null, giuser, false, imver, execNode,
                                uinfo, inventoryLoc, giresponsefile,
                                tmplResponseFilePath);
                    } else {
                        Trace.out("swonly clone action");
                        gihome.instantiateAndRelinkFiles(gihomePath, m_wcName, oraclebase,
                                null, giuser, false, imver, execNode,
                                uinfo, inventoryLoc, giGroups);
                    }
                } catch (SoftwareHomeException e) {
                    if (e.getCause() instanceof CompositeOperationException) {
                       Trace.out("need to save the fail nodes to rerun");
                       CompositeOperationException coe = (CompositeOperationException) e.getCause();
                       Set<Object> failNode = coe.getFailures();
                       String[] failNodeArr = failNode.toArray(new String[0]);
                       Trace.out("fail nodes are: %s", failNode.toString());
                       writeGHCheckpointProperty(ckptName, "CLUSTERNODES", arrToStr(failNodeArr));
                    }                 
                    Trace.out("SoftwareHomeException: " + e.getMessage());
                    throw new OperationException(e);
                }

                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }
        }

        // Without a GHC, root.sh runs on every final node in a single call, instead of local node
        // first.
        if (isSwOnlyNoGHC) {
            try {
                scriptLoc = gihomePath + File.separator + "root.sh";
                Trace.out("Executing root script");
                gihome.executeRootScript(gihomePath, scriptLoc, clusterNodes_final, uinfo);
            } catch (SoftwareHomeException e) {
                Trace.out("SoftwareHomeException: " + e.getMessage());
                throw new OperationException(e);
            }
        }

        if(!swOnly) {
            // break out in between checks
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }

            try {
                // execute orainstRoot as root on all the nodes
                scriptLoc = inventoryLoc + File.separator + "orainstRoot.sh";
                gihome.executeRootScript(gihomePath, scriptLoc, clusterNodes_final, uinfo);
            } catch (SoftwareHomeException e) {
                Trace.out("SoftwareHomeException: " + e.getMessage());
                throw new OperationException(e);
            }

            // break out in between checks
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }

            ckptName = GHOperationType.WC_GI_ADD.GH_GI_CONFIG.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                try {
                    gihome.giConfig(gihomePath, m_wcName, giuser, giresponsefile, ignorePreReq, imver, nodeList, uinfo);
                } catch (SoftwareHomeException e) {
                    Trace.out("SoftwareHomeException: " + e.getMessage());
                    throw new OperationException(e);
                }
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }

            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }

            //Now run the root script on the local node
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_RSLOCAL.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                committedRspFile = readGHCheckpointProperty(ckptName, "RSPFILE", false);
                // commit the response file before running the root script so that
                // reruns can use it
                if(null == committedRspFile || committedRspFile.equals("FALSE")) {
                    String rspFile = new File(giresponsefile).getName();
                    Trace.out("Committing response file " + rspFile);
                    writeGHCheckpointProperty(ckptName, "RSPFILE", rspFile);

                    // copy the files to the checkpoint base so that the reruns work properly
                    for (String copyFile : dataFiles) {
                        try {
                            gihome.copyLocal(copyFile, m_wcCkptBase);
                        } catch (SoftwareHomeException se) {
                            Trace.out(se.getClass().getSimpleName()
                                    + " : " + se.getMessage());
                            throw new OperationException(se);
                        }
                    }
                }
                // Execute root script of local node
                try {
                    scriptLoc = gihomePath + File.separator + "root.sh";
                    // In a flex cluster the first hub node runs root.sh first. Otherwise the first
                    // node of the GI node list does.
                    if (giLocalHubNode != null) {
                        Trace.out( "Executing root script on HUB node %s", giLocalHubNode);
                        gihome.executeRootScript(gihomePath, scriptLoc, new String[] { giLocalHubNode } , uinfo);
                    } else {
                        Trace.out( "Executing root script on node %s", gilocalnode);
                        gihome.executeRootScript(gihomePath, scriptLoc, new String[] { gilocalnode } , uinfo);
                    }
                } catch (SoftwareHomeException e) {
                    Trace.out("SoftwareHomeException: " + e.getMessage());
                    throw new OperationException(e);
                }
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }

            // run the root script on remote nodes
            if (null != remNodeList) { //If multinode cluster
                ghopIntrupt = checkAndInterrupt(ghuid);
                if(ghopIntrupt != null)
                {
                    Trace.out("Interrupted ....");
                    throw new OperationException(ghopIntrupt);
                }

                ckptName = GHOperationType.WC_GI_ADD.GH_GI_RSREMOTE.toString();
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
                if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                    try {
                        scriptLoc = gihomePath + File.separator +"root.sh";
                        // Flex clusters run the remaining hub nodes before any leaf node. This
                        // matches the hub-then-leaf order built from the response file.
                        if (null != giRemHubNodes) {
                            Trace.out( "Executing root script on remaining HUB nodes");
                            gihome.executeRootScript(gihomePath, scriptLoc, giRemHubNodes, uinfo);
                            if (giLeafNodelist !=null && giLeafNodelist.size() > 0) {
                                Trace.out( "Executing root script on remaining LEAF nodes");
                                String[] giLeafNodesArr = giLeafNodelist.toArray(new String[0]);
                                gihome.executeRootScript(gihomePath, scriptLoc, giLeafNodesArr, uinfo);
                            }
                        } else {
                            Trace.out( "Executing root script on remaining nodes");
                            gihome.executeRootScript(gihomePath, scriptLoc, remNodeList, uinfo);
                        }
                    } catch (SoftwareHomeException e) {
                        Trace.out("SoftwareHomeException: " + e.getMessage());
                        throw new OperationException(e);
                    }
                    writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
                }
            }

            // break out in between checks
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
            {
                Trace.out("Interrupted ....");
                throw new OperationException(ghopIntrupt);
            }

            // Run config tool commands
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_CFGTOOLCMD.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                boolean iscfgRerun = false;
                String isWCRerun = getParamValue(InternalParameter.ADD_WC_RERUN.toString());
                String iscfgtoolRerun = readGHCheckpointProperty(ckptName, "CFGTOOLRUNONCE", false);

                // Config tool commands are flagged as a rerun only when this run is a rerun and an
                // earlier attempt failed. The failure records CFGTOOLRUNONCE below.
                if(isWCRerun != null && isWCRerun.equals("TRUE") && iscfgtoolRerun != null && iscfgtoolRerun.equals("TRUE"))  {
                    iscfgRerun = true;
                }
                try {
                    gihome.executeConfigToolCommands(gihomePath, new String[] {gilocalnode},
                            propPath, giuser, uinfo, iscfgRerun, imver);
                } catch (SoftwareHomeException e) {
                    Trace.out("SoftwareHomeException: " + e.getMessage());
                    writeGHCheckpointProperty(ckptName, "CFGTOOLRUNONCE", "TRUE");
                    throw new OperationException(e);
                }
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
            }
        } 

        //delete the copy of the clusterManifest file from the temp path
        if (clusterManifestFile != null)
        {
             try {
                 String clusterManifestFileName = Paths.get(clusterManifestFile).getFileName().toString();
                 Trace.out("path "+ temppath + File.separator +clusterManifestFileName );
                 String cmd = "removeFiles";
                 String[] cmdArgs = new String[] { cmd,
                           temppath + File.separator +clusterManifestFileName,
                           "NOT_SPECIFIED" };
                 // execute superuser command
                 SuperUserCmd sCmd = new SuperUserCmd();
                 sCmd.submit("GH_SRVMHELPER", cmdArgs);
                 Trace.out("Deleted file "+ temppath + File.separator +clusterManifestFileName );
             } catch (NotExistsException| UtilException | SoftwareModuleException e) {
                 Trace.out("During delete of clusterManifestFile, Ignoring %s: %s",
                         new Object[]{e.getClass().getSimpleName(), e.getMessage()});
             }
        }

        boolean siteExists = true;
        // Without a GHC, the cluster is registered as a site only if it is not already one.
        if (isSwOnlyNoGHC) {
            // Check site availability
            try {
                SiteFactory sfact = SiteFactory.getInstance(m_repository);
                sfact.fetchSite(remoteClName);
            } catch (EntityNotExistsException e) {
                Trace.out("Site does not exist, will have to be created :" + e.getMessage());
                siteExists = false;
            } catch (SiteException e) {
                Trace.out("Site Exception:" + e.getMessage());
                throw new OperationException(e);
            } catch (RepositoryException e) {
                Trace.out("Repository Exception:" + e.getMessage());
                throw new OperationException(e);
            }
        } 

        if (!swOnly) {
            // For 12c and later, the GHC is configured from <client>.xml in temppath, and the
            // owner gets the GH_CA role if missing. Pre-12c clusters are registered instead.
            if (!isPre12c) {
                String clientXmlName = remoteClName + ".xml";
                String clientblobFile = temppath + File.separator + clientXmlName ;

                Trace.out("configuring GHC with client blob file " + clientblobFile);

                // break out in between checks
                ghopIntrupt = checkAndInterrupt(ghuid);
                if(ghopIntrupt != null) 
                {
                    Trace.out("Interrupted ....");
                    throw new OperationException(ghopIntrupt);
                }
                ckptName = GHOperationType.WC_GI_ADD.GH_GI_GHCCONFIG.toString();
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

                if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                    setParameter(InternalParameter.CLIENTCRED_VERSION.toString(), verstr);
                    configureGHC(temppath, clientXmlName);
                    writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
                }

                // add GH_CA role to the owner after configuring the client
                try {
                    OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
                    OSUser owner = wc.getOwner();
                    RoleFactory rfact = RoleFactory.getInstance(m_repository);

                    Role caRole = rfact.fetchRole(BuiltInRoles.GH_CA.toString());
                    List<Role> rolelist = owner.getRoles();

                    Trace.out("Setting GH_CA role for owner " + owner.toString());

                    if(! rolelist.contains(caRole)) {
                        rolelist.add(caRole);
                        owner.setRoles(rolelist);
                        ofact.updateUser(owner);
                    }
                } catch(EntityNotExistsException e) {
                    throw new OperationException(e);
                } catch (OSUserException e){
                    throw new OperationException(e);
                } catch (RepositoryException e){
                    throw new OperationException(e);
                } catch (RoleException e) {
                    throw new OperationException(e);
                } catch (WorkingCopyException e){
                    throw new OperationException(e);
                }
            } else {
                registerPre12cCluster(gihomePath, giuser, gilocalnode, uinfo);
            }
            try {
                // The cluster mode is read from the installed home, and the node list is cleared
                // once installation is done.
                wc.setClusterMode(getClusterMode(gilocalnode, imver, gihomePath));
                wc.setNodeList(null);
                wcfact.updateWorkingCopy(wc);
            } catch(WorkingCopyException | ACEException | RepositoryException we) {
                Trace.out("%s: %s", new Object[]{we.getClass().getSimpleName(), we.getMessage()});
                throw new OperationException(we);
            }
        } else if (isSwOnlyNoGHC && ! siteExists) {
            registerCluster(remoteClName, versionStrNoGHC, false);
        } 

        retVal = GridHomeActionResult.genSuccessOutput(new String[0]);
        // Set the workingcopy to complete now that all op steps are done
        ckptName = GHOperationType.WC_GI_ADD.GH_GI_ADD.toString();
        writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);

        setWCComplete();

        // break out in between checks
        ghopIntrupt = checkAndInterrupt(ghuid);
        // From here on the working copy is already marked complete, so an interrupt returns its
        // message as output instead of throwing.
        if(ghopIntrupt != null) 
            {
              Trace.out("Interrrupted...");
              return ghopIntrupt;
            }

        // The RHP client is added and started only for a full GI add of 12.2 or later. If the
        // client is already running, the error is ignored.
        if (!swOnly && !isPre122) {
            ckptName = GHOperationType.WC_GI_ADD.GH_GI_RHPC_ADD.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            if(!readGHCheckpoint(ckptName).equals("TRUE")) {
                // Do GNS Lookup Request here so that RHPC registration wont fail
                try {
                   GNSFactory gnsfact = GNSFactory.getInstance();
                   GNS gns = gnsfact.getGNS();
                   String vipAddr = null;
                   String subdomain = null;
                    boolean isgnsResExists = gns.isGNSConfigured(); 
                    Trace.out("Going to query GNS before adding client");
                    if (isgnsResExists) {
                      Trace.out("GNS Server Cluster");
                      // Get GNS server cluster VIP
                      GNSVIP vip = gnsfact.getVIP();
                      vipAddr = vip.getIPAddress();
                      Trace.out("GNS Server Cluster VIP address " + vipAddr);
                      subdomain = gns.getSubdomain();
                      Trace.out("Subdomain is :"+subdomain);

                      String svcName = "._OraGhs._tcp";

                      // look up the host/port of the GH Server GNS record, retrying for up to 30 seconds
                      Trace.out("svcName: " + svcName + ", clusterName: " + clusterName);

                      String[] hostPortArr = null;

                      long beginTime = System.currentTimeMillis();
                      long currentTime = beginTime;
                      GNSException gnsException = null;
                      boolean gnsQuerySuccess = false;
                      // The GNS lookup is retried for up to 30 seconds, with a 3 second pause
                      // after each failure, which gives about ten attempts. The loop always runs
                      // at least once, because the elapsed time starts at 0. When every attempt
                      // fails, the last GNSException is attached to error 1555.
                      while ((currentTime - beginTime) < 30000L)
                      {
                        try {
                          hostPortArr = gnsfact.executeDNSQueryForHostPort(
                              vipAddr,
                              subdomain,
                              svcName,
                              clusterName);
                          Trace.out("Host is...." + hostPortArr[0] + "  port is...." + hostPortArr[1]);
                          gnsQuerySuccess = true;
                          break;
                        }
                        catch(GNSException e)
                        {
                          Trace.out("GNSException OK: " + e.getMessage());
                          gnsException = e;
                          try
                          {
                            Thread.sleep(3000L);
                          }catch(InterruptedException e1)
                          {
                            Trace.out("InterruptedException: " + e1.getMessage());
                          }
                          currentTime = System.currentTimeMillis();
                        }
                      }
                      if (!gnsQuerySuccess)
                      {
                        Trace.out("OperationException: " + gnsException.getMessage());
                        throw new OperationException(this.m_msgBndl.getMessage("1555", true), gnsException);
                      }

                      Trace.out("Now can continue with adding client...");

                    } else {
                        Trace.out("No GNS resource");
                    }
                }
                catch (GNSVIPException |VIPNotFoundException | NotExistsException e) {
                    Trace.out("Exception: " + e.getMessage());
                    throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                }
                catch (GNSException e) {
                    Trace.out("Exception: " + e.getMessage());
                    throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                } catch(SoftwareModuleException e)
                {
                    Trace.out("SoftwareModuleException: " + e.getMessage());
                    throw new OperationException(this.m_msgBndl.getMessage("1703", true, new Object[]{m_wcName}), e);
                }
                // Get the clientdata xml path
                String clFile = mntPath + "/crs/install/rhpdata"+ File.separator + remoteClName + ".xml" ;
                Trace.out("adding GHC with client blob file " + clFile);  
                try {
                    gihome.addRHPC(gihomePath, clFile,
                            new String[] { gilocalnode }, uinfo,
                            false, isPre122);
                    writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
                } catch (SoftwareHomeException e) {
                    Trace.out("SoftwareHomeException: " + e.getMessage());
                    throw new OperationException(e);
                }
            }

            // break out in between checks
            ghopIntrupt = checkAndInterrupt(ghuid);
            if(ghopIntrupt != null) 
              {
                Trace.out("Interrrupted...");
                return ghopIntrupt;
              }

            try {
                gihome.startRHPC(gihomePath, new String[] {gilocalnode}, uinfo);
            } catch (SoftwareHomeException e) {
                Trace.out("Failed to start RHPC: %s", e.getMessage());
                if (!e.getMessage().contains("PRCC-1014")) {
                    throw new OperationException(e);
                } 
                // the client was already running, continue
                Trace.out("Ignore and continue: PRCC-1014 : rhpclient was already running");
            }
        }

        // unmount the temp mount point
        if ((isNFSCopy() || (null == ignorePreReq) || (! isSwOnlyNoGHC)) && !isSwOnlyGHC) {
          ckptName = GHOperationType.WC_GI_ADD.GH_GI_UNMNT.toString();
          writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

          if(!readGHCheckpoint(ckptName).equals("TRUE")) {
              Trace.out("Unmount the temp mount point");
              try {
                  storageFact = GHStorageFactory.getInstance();
                  storageFact.unmountFileSystem(mntPath, nodeList, uinfo); 
              } catch(GHCommonException e)
              {
                  Trace.out("GHCommException: " + e.getMessage());
                  throw new OperationException(e);
              } 
              writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSUC, false);
          }
        } 

        writeMessage(this.m_msgBndl.getMessage("_003", false));

        // The temporary snapshot created and exported at GH_GI_SNAPEXP is removed after all the
        // steps that read from the mount.
        deleteSnapandExport(m_imgName, tmpSnapName);

        // Execute the post UA script if UA scripts are configured for
        // add_workingcopy and the pre-useraction has run
        if (! m_imageTypeInfo.getAllUserActionList(
                 UserActionOperationType.ADD_WORKINGCOPY).isEmpty() &&
                    m_uaOp != null) {

            m_uaOp.execute(m_imageTypeInfo,
                    UserActionOperationType.ADD_WORKINGCOPY, false);
            m_uaOp.cleanup();
            m_uaOp = null;
        }

        writeMessage(this.m_msgBndl.getMessage("_031", false));

        return retVal;
    }

/* 
 * Get the Hub nodes
 */
    private List<String> getHubNodes(HashMap <String, String> nodeRoleMap) 
    {
        // Returns null, not an empty list, for a null or empty map. A node whose role is null
        // throws here. Role matching is case-sensitive.
        if (nodeRoleMap == null || nodeRoleMap.size() == 0) 
            return null;

        List<String> hubNodelist = new ArrayList<>();
        for (String node: nodeRoleMap.keySet()) {
            String role = nodeRoleMap.get(node);
            if (role.equals(NODE_ROLE_HUB)) {
                hubNodelist.add(node);
             } 
        }

        return hubNodelist;
    }

    /*
     * Get the leaf nodes
     */
    private List<String> getLeafNodes(HashMap <String, String> nodeRoleMap) 
    {
        // Same contract as getHubNodes: null for a null or empty map, and only exact "LEAF" roles
        // are kept.
        if (nodeRoleMap == null || nodeRoleMap.size() == 0) 
            return null;

        List<String> leafNodelist = new ArrayList<>();
        for (String node: nodeRoleMap.keySet()) {
            String role = nodeRoleMap.get(node);
            if (role.equals(NODE_ROLE_LEAF)) {
                leafNodelist.add(node);
             } 
        }

        return leafNodelist;
    }


    @Override
    public String addnodes() throws OperationException {
        
        String retval = null;

        try {
            preOp(false);
            retval = internalAddNodes();
        }catch(OperationException e) {
            Trace.out("OperationException: "+e.getMessage());
            retval = GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});         
            throw e;
        }finally {
            // postOp runs on success and on failure. On failure it receives the generated error
            // output rather than null, and the exception is still rethrown.
            retval = postOp(retval);
        }
        return retval;
    }

    private String internalAddNodes() throws OperationException {
            
        Trace.out("Performing addnodes operation ...");
        WCInfo wc = null;
        String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
        // Default error result. Each branch below overwrites it.
        String retval = GridHomeActionResult.genExceptionOutput(new String[]{"WorkingCopyOp-addnodes-error0"});
        String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
        String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());

        // make sure noun is workingcopy or we are in GHS
        if (! (GridHomeOption.WORKINGCOPY.toString().equals(noun)) && ! isGHS() ) {
            throw new OperationException(m_msgBndl.getMessage("1654", true));
        }
      
        // validate if working copy exists or not
        if (wcName != null) {
            wc = validateWC4AddDeleteNodes(wcName);
        }

        // check if we are adding node to database home
        if (GridHomeOption.WORKINGCOPY.toString().equals(noun)) {

            Trace.out("Adding nodes to a database home ...");
            Version siteVersion = wc.getSiteVersion();
            String siteName = wc.getSiteName();

            if (Version.isPre122(siteVersion)) {
                // pre12.2
                retval = addnodesDBHome(false);
            } else {
                // 12.2
                // check if we are in GHS and run the database add nodes through JMX
                if (isGHS() && !clusterName.equalsIgnoreCase(siteName)) {
                    Trace.out("Connecting to 12.2 RHPC through JMX ...");
                    writeMessage(m_msgBndl.getMessage("_014",false));
                    retval = invokeRHPC(siteName, ClientProxy.ClientMethod.ADDNODES_DBHOME);
                } else {
                    retval = addnodesDBHome(true);
                }
            }
        } else {
            // we are adding nodes to a cluster - This should be GHS
            Trace.out("Adding nodes to a cluster ...");
            setClientWorkingCopy();
            retval = addnodesGI();
        }

        return retval;
    }
    
    
    /**
     * Pre-12.2 sites (is122RHP false) need a superuser password to get root credentials, and every
     * new node must already be a cluster member. For 12.2 a password is rejected and uinfo stays
     * null. Every listed failure is reported as message 1540 with the working copy name and the
     * node argument, either of which may still be null if the failure came early.
     */
    String addnodesDBHome(boolean is122RHP) throws OperationException {
        String               wcName = null, nodeArg = null;        
    
        try {
            OracleDBHomeImpl dbHome = new OracleDBHomeImpl(m_plsnr);
            Trace.out("Adding nodes to database home ...");
            String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
            String client = getArgValue(GridHomeOption.CLIENT.toString());
            // set the cluster or node based on client if specified else targetnode
            if (client != null) {
                dbHome.setRemClusterOrNode(client, true);
            } else {
                dbHome.setRemClusterOrNode(targetNode, false);
            }
    
            wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
          
            WCInfo wc = fetchWCInfo(wcName);
            // Kept in the field so the user-action steps below work on this same working copy.
            m_wcInfo = wc;
            String wcPath = wc.getHomePath();
            String auPath = wc.getAUPath();
            String agPath = wc.getAGPath();
            String wcUser = ServerCommon.splitClientID(wc.getUserName())[0];
            String wcStgTypeStr = wc.getStorageType();   
            StorageType wcStorageType = StorageType.getEnumMember(wcStgTypeStr);

            nodeArg = getArgValue(GridHomeOption.NODE.toString());
            // Split on commas with no trimming, so "n1, n2" yields " n2" with a leading space.
            String[] newNodes = nodeArg.split(",");
    
            String password = getArgValue(GridHomeOption.SUPERUSER_PASSWORD.toString());
    
            RemoteUserInfo uinfo = null;
            RemoteArgs remArgs = null;
            boolean isIgnorePrereq = getArgValue(GridHomeOption.IGNOREPREREQ.toString()) != null;
            List<String> clusterNodes = null;
            
            if (! is122RHP) {
                if (password == null)
                     throw new OperationException(m_msgBndl.getMessage("1373", true));
                     
                targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
    
                Trace.out("Retrieving root credentials ...");
                 // get the user information
                uinfo = getRemoteUserInfo();
                remArgs = new RemoteArgs(uinfo);
                remArgs.setAsUser(wcUser);
    
                // retrieve nodes of the cluster
                RHPHELPERUtil rhphelper = new RHPHELPERUtil(wcPath, uinfo, wcUser);
                clusterNodes = rhphelper.getClusterNodes(targetNode);
                // Confirm that all new_nodes are member of the target cluster
                for (String newNode : newNodes) {
                    if (!clusterNodes.contains(newNode)) {
                        Trace.out("node %s doesn't belong to target cluster", newNode);
                        String clusterName = rhphelper.getClusterName(targetNode);
                        throw new OperationException (m_msgBndl.getMessage("1679", true, newNode, clusterName));
                    }
                }
            } else {
                // 12.2 RHP
                if (password != null) 
                    throw new OperationException(m_msgBndl.getMessage("1374", true));
                 
                clusterNodes = Arrays.asList(dbHome.getClusterNodes());

                // pick an existing node that is a member of the target cluster.
                List<String> existingNodes = new ArrayList<String>(clusterNodes);
                existingNodes.removeAll(Arrays.<String>asList(newNodes));
                targetNode = existingNodes.get(0);
            }
    
            Version imver = Version.getVersion(wc.getVersion());   
            // call setup ssh for all nodes including new_nodes
            boolean isSetupSSH = getArgValue (GridHomeOption.SETUPSSH.toString()) != null; 
            if (isSetupSSH)
            {
                // Copied for the same reason: clusterNodes may be a fixed-size list, so add would
                // fail on it.
                List<String> allNodes = new ArrayList<String>(clusterNodes);
                for (String newNode : newNodes)
                    allNodes.add(newNode);
                Trace.out ("Setting up SSH for nodes " + Utils.strListToList(allNodes));
                setupPasswordlessSSH(Utils.convertListToStringArray(allNodes)
                    , uinfo, wcUser);
                Trace.out ("Done setting up SSH.");
            }


            Trace.out("Executing pre-useraction for ADDNODE_WORKINGCOPY if configured");
            // Pre user actions run before any home setup on the new nodes. Post actions run only
            // after the root script succeeds.
            if (m_wcInfo != null) {
                if (!m_wcInfo.getAllUserActionList(UserActionOperationType.ADDNODE_WORKINGCOPY).isEmpty()) {
                    Trace.out("Executing pre-useraction for ADDNODE_WORKINGCOPY");
                    if (m_uaOp == null)
                        createUserActionHandler();
                    m_uaOp.setNodeList(nodeArg);
                    m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.ADDNODE_WORKINGCOPY);
                    m_uaOp.execute(m_wcInfo, UserActionOperationType.ADDNODE_WORKINGCOPY, true);
                    setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaOp.getUADirPath());                      
                }
            }

            // Layered home: create the three directories on the new nodes, copy the home from this
            // host, and mount the layers before attaching and adding the nodes. The order matters
            // because attach needs the mounted path.
            if (auPath != null) {
                // create directory path for added nodes
                dbHome.createDir(wcUser, auPath, newNodes, uinfo);
                dbHome.createDir(wcUser, agPath, newNodes, uinfo);
                dbHome.createDir(wcUser, wcPath, newNodes, uinfo);
                String node = new Util().getLocalHostName();
                dbHome.copyHome(wcPath, wcPath, auPath, node, wcUser, newNodes, uinfo, imver);
                GHStorageFactory storageFact = GHStorageFactory.getInstance();
                storageFact.mountLayeredFileSystem(auPath, agPath, wcPath,  newNodes, wcUser);
                Trace.out("Call add db home to use LPM");         
                dbHome.attachHome(wcPath, wcName, wcUser, wc.isShared(), 
                                  newNodes, /*setup*/true, uinfo);
                dbHome.addNode(wcPath, wcUser, newNodes, /*dynamic addition to cluster*/ false, targetNode, uinfo, imver, isIgnorePrereq);
            } else if(wcStorageType == StorageType.LOCAL) {
                // Local storage uses dynamic addition to the cluster, with no separate attach
                // step.
                dbHome.addNode(wcPath, wcUser, newNodes, /*dynamic addition to cluster*/ true, targetNode, uinfo, imver, isIgnorePrereq);
            } else {
                // Other storage: the home path is assumed reachable on the new nodes, so the home
                // is only attached and then the nodes are added.
                dbHome.attachHome(wcPath, wcName, wcUser, wc.isShared(), 
                                  newNodes, /*setup*/true, uinfo);
                dbHome.addNode(wcPath, wcUser, newNodes, /*dynamic addition to cluster*/ false, targetNode, uinfo, imver, isIgnorePrereq);
            }
            // Root scripts run on the new nodes in every storage case, after addNode.
            dbHome.executeRootScript(wcPath, newNodes, uinfo, null, null);

            if (m_uaOp != null) { 
                if (m_wcInfo != null) {
                    if (!m_wcInfo.getAllUserActionList(UserActionOperationType.ADDNODE_WORKINGCOPY).isEmpty()) {
                        Trace.out("Executing post useraction for ADDNODE_WORKINGCOPY...");
                        m_uaOp.execute(m_wcInfo, UserActionOperationType.ADDNODE_WORKINGCOPY, false);
                        m_uaOp.cleanup();
                        // Cleared so a later call creates a fresh handler instead of reusing this
                        // one.
                        m_uaOp = null;
                     }
                 }
            }
        } catch (EntityNotExistsException e) {
            Trace.out("Attempt to extend DB home failed with exception %s : %s"
                      , e.getClass().getName(), e.getMessage());
            throw new OperationException(m_msgBndl.getMessage("1540", true, wcName, nodeArg), e);            
        } catch (EnumConstantNotPresentException e) {
                Trace.out("Attempt to extend DB home failed with exception %s : %s"
                          , e.getClass().getName(), e.getMessage());
                throw new OperationException(m_msgBndl.getMessage("1540", true, wcName, nodeArg), e);
        } catch (UtilException | GHCommonException | CmdToolUtilException
                | ExecException | OperationException e) {
            Trace.out ("Attempt to extend DB home failed with exception %s : %s"
                       , e.getClass().getName(), e.getMessage());
            throw new OperationException(m_msgBndl.getMessage("1540", true, wcName, nodeArg), e);
        }
        catch (InvalidArgsException e) {
            Trace.out ("Attempt to extend DB home failed with exception %s : %s"
                       , e.getClass().getName(), e.getMessage());
            throw new OperationException(m_msgBndl.getMessage("1540", true, wcName, nodeArg), e);
        } catch (SoftwareHomeException e) {
            Trace.out ("Attempt to extend DB home failed with exception %s : %s"
                       , e.getClass().getName(), e.getMessage());
            throw new OperationException(m_msgBndl.getMessage("1540", true, wcName, nodeArg), e);
        } catch (ConfigurationException e) {
            Trace.out ("Attempt to extend DB home failed with exception %s : %s"
                       , e.getClass().getName(), e.getMessage());
            throw new OperationException(m_msgBndl.getMessage("1540", true, wcName, nodeArg), e);
        }
        return GridHomeActionResult.genSuccessOutput(new String[0]);
    }

    /**
       Adds a set of nodes to a Grid Infrastructure cluster
       @return the success output of the operation
     **/
    String addnodesGI()
        throws OperationException {

        Trace.out("Adding nodes to cluster ...");
        String nodes[] = null;
        try {
            GHValidation ghv =
                new GHValidation(m_containerType,
                                 getParametersMap(),
                                 getArgumentsMap());
            ghv.preNodeAddVal(m_plsnr);

            String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
            String force = getArgValue(GridHomeOption.FORCE.toString());
            WCInfo wc = fetchWCInfo(wcName);
            m_wcInfo = wc;
            String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
            String siteName = wc.getSiteName();
            String verStr = wc.getVersion();
            Version ver = Version.getVersion(verStr);
            boolean isPre122 = Version.isPre122(ver);
            boolean isPre12c = Version.isPre12c(ver);
            String path = wc.getHomePath();

            boolean isGNSConfigured = false;

            // To determine the nodes which are already in the cluster
            String node = getArgValue(GridHomeOption.TARGETNODE.toString());
            // Without -targetnode the version must be 12.2 or later, and the reference node comes
            // from the site or the local host.
            if (node == null) {
                if (isPre122) {
                    // In "<12.2" path, '-targetnode' option is a pre-requisite
                    // for both 'Standard Cluster' type and 'Non-GI Standalone
                    // Cluster' type without GNS. In this path, it is 'Standard
                    // Cluster' type.
                    throw new OperationException(
                        m_msgBndl.getMessage("1496", true));
                }
                // A differing site name means the image's cluster is not the one running this
                // code, so node list and GNS state are fetched from that site's client.
                if (!clusterName.equalsIgnoreCase(siteName)) {
                    setParameter(InternalParameter.WC_HOME_PATH.toString(),
                                 path);
                    // This node does not belong to cluster attached to the
                    // Image
                    String retVal = invokeRHPC(siteName,
                                               ClientProxy.ClientMethod.FETCH_GIINFO);
                    GridHomeActionResult result =
                        new GridHomeActionResult(retVal);
                    Trace.out("GHC retval: %s", retVal);

                    if (!result.isSuccess()) {
                        Trace.out("Fetch of GI info failed: %s", retVal);
                        throw new OperationException(result.getAllOutputs());
                    }
                    Map<String, String> retArgs = result.getReturnValues();
                    String nodeList = retArgs.get("clusterNodes");
                    // The first node of the remote cluster serves as the reference node. Example:
                    // "n1,n2,n3" gives "n1", and a single name is used whole.
                    int index = nodeList.indexOf(",");
                    node = (index == -1 ) ? nodeList : nodeList.substring(0, index);

                    // Boolean.valueOf gives true only for "true" in any case. A missing key yields
                    // false.
                    isGNSConfigured = Boolean.valueOf(retArgs.get("isGNSConfigured"));
                } else {
                    // Pick any node of current cluster
                    node = new Util().getLocalHostName();
                    // Get the value of GNS for current cluster
                    GNSFactory gnsFact = GNSFactory.getInstance();
                    Trace.out("Getting GNS configuration");
                    isGNSConfigured = gnsFact.isGNSConfigured();
                    Trace.out("Is GNS Configured : %b ",
                              new Object[] { isGNSConfigured});
                }
            } else { // 'targetnode' option is specified
                // With -targetnode the version must be before 12.2, and that node must already
                // belong to the cluster.
                if (!isPre122) {
                    // In ">=12.2" path, '-targetnode' option is a pre-requisite
                    // for 'Domain Cluster' type
                    throw new OperationException(m_msgBndl.getMessage("1689",
                            true, new Object[]{verStr}));
                }
                // Validate whether 'targetnode' is part of this cluster
                RemoteUserInfo ruinfo;
                try {
                    ruinfo = getRemoteUserInfo();
                    RemoteFactory rfact = RemoteFactory.getInstance();
                    if (!rfact.isRemoteNodePartOfCluster(node, ruinfo)) {
                        throw new OperationException(
                                m_msgBndl.getMessage("1677", true,
                                        new Object[]{verStr}));
                    }
                } catch (InvalidArgsException | ExecException e) {
                    // Failures to reach or query the target node are reported with the same 1677
                    // message as a negative answer, keeping the cause.
                    Trace.out("failed to verify target node: %s: %s",
                            new Object[]{e.getClass().getSimpleName(),
                                         e.getMessage()});
                    throw new OperationException(
                            m_msgBndl.getMessage("1677", true,
                                    new Object[]{verStr}), e);
                }
            }

            // check if addnodes needs to be performed
            // based on cluster mode
            boolean isFlex = false;
            // Without working copy info, query the cluster mode from the home
            if (wc != null) {
                // A stored cluster type wins over the cluster mode. A type other than FLEX or
                // APPLICATION leaves isFlex false.
                String cltypeStr = wc.getClusterType();
                String clModeStr = wc.getClusterMode();
                Trace.out("Cluster type is :" + cltypeStr);
                // If the install carries a cluster type string in its
                // metadata, the install type is determined from there. Else
                // the cluster mode is used to determine it.
                if (cltypeStr != null) {
                    ClusterType cltype =
                        ClusterType.getEnumMember(cltypeStr);
                    if (ClusterType.FLEX == cltype) {
                        isFlex = true;
                    } else if (ClusterType.APPLICATION == cltype) {
                        isFlex = false;
                    }
                } else if (clModeStr != null) {
                    Trace.out("Cluster mode is :" + clModeStr);
                    ClusterMode clmode =
                        ClusterMode.getEnumMember(clModeStr);
                    if (clmode == ClusterMode.FLEX) {
                        isFlex = true;
                    } else {
                        isFlex = false;
                    }
                }
            } else {
                ClusterMode clmode = getClusterMode(node, ver, path);
                if (clmode == ClusterMode.FLEX) {
                    isFlex = true;
                } else {
                    isFlex = false;
                }
            }
            Trace.out("is Flex cluster " + isFlex);
            String clusternodes =
                getArgValue(GridHomeOption.NEWNODES.toString());

            // NEWNODES holds comma-separated entries of "name:vip" or "name:vip:role". Each entry
            // must carry at least a name and a VIP. Example: "n4:n4-vip:LEAF,n5:n5-vip" gives
            // nodes {n4,n5}, vips {n4-vip,n5-vip}, and on a flex cluster roles {LEAF,HUB}.
            String[] nodeInfoArr = clusternodes.split(",");
            String nodeInfo[] = nodeInfoArr[0].split(":");
            nodes = new String[nodeInfoArr.length];
            String vips[] = new String[nodeInfoArr.length];
            // roles stays null unless the cluster is flex. That null is passed on to
            // updateRolesArray and instantiateAddParams.
            String roles[] = null;

            // if flex, we must parse out the node roles in addition to the nodenames and VIP
            if (isFlex) {
                roles = new String[nodeInfoArr.length];
                if (nodeInfo.length == 3) {
                    roles[0] = nodeInfo[2];
                } else {
                    // to handle batch addnode where Node Role information is
                    // missing set role to HUB
                    roles[0] = NODE_ROLE_HUB;
                }
            } else {
                if (nodeInfo.length == 3) {
                    // User specified Node Role. This feature is applicable
                    // only on Domain clusters.
                    throw new OperationException(
                            m_msgBndl.getMessage("1495", true));
                }
            }

            // If GNS is not configured and newly added node
            // is a leaf node, we must throw exception.
            if (roles != null && roles[0].equalsIgnoreCase(NODE_ROLE_LEAF)
                        && !isGNSConfigured) {
                throw new OperationException(
                        m_msgBndl.getMessage("1687", true,
                        new Object[]{nodeInfo[0]}));
            }
            nodes[0] = nodeInfo[0];
            vips[0] = nodeInfo[1];
            // Starts at 1 because entry 0 was parsed and role-checked above.
            for (int i = 1; i < nodeInfoArr.length; i++) {
                nodeInfo = nodeInfoArr[i].split(":");
                nodes[i] = nodeInfo[0];
                vips[i] = nodeInfo[1];
                if (!isFlex) {
                    continue;
                }
                if (nodeInfo.length == 3) {
                    roles[i] = nodeInfo[2];
                    Trace.out("Node role :%s",roles[i]);
                    // If GNS is not configured and newly added node
                    // is a leaf node, we must throw exception.
                    if (roles[i].equalsIgnoreCase(NODE_ROLE_LEAF)
                            && !isGNSConfigured) {
                        throw new OperationException(
                                m_msgBndl.getMessage("1687", true,
                                        new Object[]{nodes[i]}));
                    }
                } else {
                    // to handle batch addnode where Node Role information is
                    // missing set role to HUB
                    roles[i] = NODE_ROLE_HUB;
                }
            }

            // When adding the local node, we have to throw an exception since the local node
            // should already exist in the cluster
            if (getArgValue(GridHomeOption.TARGETNODE.toString()) != null) {
                // Only with -targetnode is the reference node known to be a cluster member, so
                // none of the new nodes may equal it.
                for (String nodeName : nodes) {
                    if (nodeName.equalsIgnoreCase(node)) {
                        // Currently, GHC assumes that local node is already part of cluster
                        // Hence, we throw an exception.
                        throw new OperationException(
                                m_msgBndl.getMessage("1677", true, new Object[]{verStr}));
                    }
                }
            }

            // Set up passwordless SSH between the existing cluster nodes
            // and the new nodes
            boolean isSetupSSH = (getArgValue(GridHomeOption.SETUPSSH.toString())
                    != null) ? true : false;
            // The SETUPSSH option only needs to be present; its value is not read.
            if (isSetupSSH) {
                // Obtain the list of cluster nodes
                RemoteUserInfo uinfo = getRemoteUserInfo();
                RemoteFactory rf = RemoteFactory.getInstance();
                String remoteHome = rf.getCRSHomeOfRemoteCluster(node, uinfo, false);
                String nodelist = rf.getRemoteClusterNodes(remoteHome, node, uinfo);
                // The first field of the split client ID is the user name SSH is set up for.
                String forUser = splitClientID(wc.getUserName())[0];

                // Build a list of nodes where SSH has to be setup
                StringJoiner sjoin = new StringJoiner(",");
                // The existing cluster nodes and the new nodes are joined into one comma-separated
                // list. Duplicates are not removed.
                sjoin.add(nodelist);
                for (String nodeName : nodes) {
                    sjoin.add(nodeName);
                }
                nodelist = sjoin.toString();

                Trace.out("Setting up SSH for nodes " + nodelist);
                setupPasswordlessSSH(nodelist.split(","), uinfo, forUser);
                Trace.out("Done setting up SSH.");
            }

            //Executing pre useractions
            Trace.out("Executing pre-useraction for ADDNODE_GIHOME if configured");
            // Pre-step user actions run only when the working copy lists ADDNODE_GIHOME actions.
            // The handler is created lazily and reused for the post step.
            if(m_wcInfo != null && !m_wcInfo.getAllUserActionList(UserActionOperationType.ADDNODE_GIHOME).isEmpty()) {
              Trace.out("Executing pre-useraction for ADDNODE_GIHOME");
              if (m_uaOp == null) {
                  createUserActionHandler();
              }

             // User actions run on the new nodes only.
             m_uaOp.setNodeList(Utils.strArrToString(nodes, ","));
              //copying all UA files to the local Node UA location
              m_uaOp.copyUserActionFiles(m_wcInfo, UserActionOperationType.ADDNODE_GIHOME);
              m_uaOp.execute(m_wcInfo, UserActionOperationType.ADDNODE_GIHOME, true);
              //set the UA directory path in plugin param folder
              //if the following steps failed, but continue
              //the operation with no 'Resume', the next
              //cleanup step will cleanup all the useraction files
              //across all nodes based on the param:UA_BASEDIR
              setParameter(InternalParameter.UA_BASEDIR.toString(),
                            m_uaOp.getUADirPath());
            }

            FileAndDirectoryUtil dir = new FileAndDirectoryUtil(path);
            SoftwareHomeFactory swFact = SoftwareHomeFactory.getInstance();
            OracleGIHome giHome =
                (OracleGIHome)swFact.getSoftwareHome(BaseImageType.ORACLEGISOFTWARE,
                                                     m_plsnr);
            String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
            String client = getArgValue(GridHomeOption.CLIENT.toString());
            // If client is not null, then we are acting on a remote node or cluster
            if (client != null) {
                // A client names a remote cluster or node. Otherwise the target node is used,
                // which is null on the 12.2-or-later path.
                giHome.setRemClusterOrNode(client, true);
            } else {
                giHome.setRemClusterOrNode(targetNode, false);
            }
            String obase = wc.getOracleBase();
            String oraInventory = wc.getOraInventory();
            String auPath = wc.getAUPath();
            String agPath = wc.getAGPath();
            String owner = splitClientID(wc.getUserName())[0];
            boolean isShared = wc.isShared();
            RemoteUserInfo uinfo = getRemoteUserInfo();

            // create the oracle home directory in all the nodes to be added
            Trace.out("Creating oracle home path: %s", path);
            // Home, base and inventory directories are created on the new nodes only, owned by the
            // working copy's user, before any copy step. LPM paths follow only when set.
            dir.createDir(owner, nodes, uinfo);

            // create the oracle base directory in all the nodes to be added
            Trace.out("Creating oracle base path: %s", obase);
            dir = new FileAndDirectoryUtil(obase);
            dir.createDir(owner, nodes, uinfo);

            // create the inventory directory in all the nodes to be added
            Trace.out("Creating inventory path: %s", oraInventory);
            dir = new FileAndDirectoryUtil(oraInventory);
            dir.createDir(owner, nodes, uinfo);

                  // create LPM local mount path
            if (null != auPath) {
                Trace.out("Creating auPath " + auPath);
                dir = new FileAndDirectoryUtil(auPath);
                dir.createDir(owner, nodes, uinfo);
            }

            // create LPM base image path
            if (null != agPath) {
                Trace.out("Creating agPath " + agPath);
                dir = new FileAndDirectoryUtil(agPath);
                dir.createDir(owner, nodes, uinfo);
            }

            String ckptName;
            String storedNodeList = null;
            String sucNodes = null;
            String allSucNodes = null;
            String[] nodesArray = null;
            String vipArray[] = null;
            String[] roleArray = null;

            // Verify if the checkpoint has to be used 
            // and the file is created based on the siteName
            String ckptFileName = siteName;
            Trace.out("Checkpoint file name is..." + ckptFileName);
            setParameter(InternalParameter.CHKPT_NAME.toString(),
                         ckptFileName);

            // Verify the checkpoint state of the addnode operation
            ckptName = GHOperationType.ADDNODE_GI.GH_GI_ADD_NODE.toString();
            // Checkpoint helpers answer with the strings "TRUE" or "FALSE", not booleans, so they
            // are compared as strings.
            if (isGHCheckpointExists(ckptName).equals("TRUE")) {
                // If addnode operation has to be forced 
                // delete the existing checkpoint state
                if (null != force) {
                    writeMessage(m_msgBndl.getMessage("1622", false));
                    Trace.out("deleting the checkpoint file");
                    deleteGHCkptFile(ckptFileName);
                } else {
                    sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
                    storedNodeList = readGHCheckpointProperty(ckptName, "NODELIST", false);
                    // Fast exit for a rerun: if every requested node is already in SUCNODES, the
                    // call returns success with no output. The file is deleted only when the
                    // stored list is complete too. Example: NODELIST "n4,n5", SUCNODES "n4",
                    // request "n4" returns success and keeps the file for n5.
                    if (isEqualNodeList(sucNodes, arrToStr(nodes))) {
                        if (isEqualNodeList(sucNodes, storedNodeList)) {
                            // Remove checkpoint file on all nodes
                            deleteGHCkptFile(ckptFileName);
                        }
                        // Operation was completed earlier but checkpoint
                        // file has not been deleted. Return with success.
                        // Note that the user will not be informed of the
                        // success info.  This is because this is a fresh
                        // invocation and should have been independent of
                        // the earlier successful execution.
                        return GridHomeActionResult.
                                genSuccessOutput(new String[] {});
                    }
                    // The checkpoint file was found, but the nodelist
                    // passed in is not a proper subset of the stored
                    // nodeList. This is an error and no further action
                    // should be taken.
                    if (!isProperSubset(storedNodeList, nodes)) {
                        Trace.out("a previously failed addnode operation "
                            + "detected and current node list is not a subset of "
                            + storedNodeList);
                        throw new OperationException(
                            m_msgBndl.getMessage("1623", true, new Object[] {storedNodeList}));
                    }
                }
            }


            // Write the ckpt state for addnode operation on all
            // nodes. The addnode operation has started...
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

            // Write the stored node list on all nodes. Actual nodes
            // to be added all need to be included from this edit forward
            if ((null == storedNodeList) ||
                storedNodeList.isEmpty() ||
                storedNodeList.equals("FALSE")) {
                // The first invocation fixes NODELIST, which every "done" check compares against.
                // Later runs may only pass a proper subset. A "FALSE" value is treated like an
                // absent one, as in each SUCNODES check below.
                storedNodeList = arrToStr(nodes);
                writeGHCheckpointProperty(ckptName, "NODELIST", arrToStr(nodes));
            }

            // For 12c and later, copy, optional LPM setup and mount, cloning and orainstRoot.sh
            // all run before crsconfig_addparams. Before 12c, orainstRoot.sh runs only after
            // addparams.
            if(!isPre12c) {
                ckptName = GHOperationType.ADDNODE_GI.GH_GI_COPY_HOME.toString();
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
                // Step to copy home from source (remote node) to destination(local) after
                // validating that the home is not already copied
                if (!readGHCheckpoint(ckptName).equals("TRUE")) {
                    // Every stage follows this resume pattern. A "TRUE" stage state means the
                    // stage is done and is skipped. Otherwise the stage's SUCNODES narrows the
                    // requested nodes to those not yet done, and a null array means none remain.
                    // After success the new nodes merge into SUCNODES, and the stage is marked
                    // done once that union equals the stored node list.
                    sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
                    Trace.out("Sucnodes is " + sucNodes);
                    if (!sucNodes.isEmpty() && !sucNodes.equals("FALSE")) {
                        nodesArray = updateNodesArray(nodes, sucNodes);
                    } else {
                        nodesArray = nodes;
                    }
                    // If all nodes have not been processed, continue.
                    if (null != nodesArray) {
                        Trace.out("Copying oracle home path: %s on nodes %s",
                                  new Object[] { path, arrToStr(nodesArray) });
                        if (auPath != null) { // do LPM install
                            // operates at a level of single image and node list
                            // We retry for the entire node list for the image
                            giHome.copyHome(path, path, auPath, node, owner, nodesArray, uinfo, ver);
                        } else {
                            // copyHome(source, image, dest...)
                            // regular install use path,path,sourceNode
                            giHome.copyHome(path, path, path, node, owner, nodesArray, uinfo, ver);
                        }

                        allSucNodes = mergeNodes(sucNodes, nodesArray);
                        Trace.out("Successful copy operation, update the checkpoint "
                                  + "with the list of all successful nodes: " + allSucNodes);
                        if (isEqualNodeList(allSucNodes, storedNodeList)) {
                            writeCkptSuc(ckptName);
                        } else {
                            writeGHCheckpointProperty
                            (ckptName,
                             "SUCNODES",
                             mergeNodes(sucNodes, nodesArray));
                        }
                    }
                }

                if (null != auPath) {
                    Trace.out("checkpoint the setup lpm operation");
                    ckptName = GHOperationType.ADDNODE_GI.GH_GI_SETUP_LPM.toString();
                    writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);

                    if (!readGHCheckpoint(ckptName).equals("TRUE")) {
                        sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
                        Trace.out("sucNodes is = " + sucNodes);
                        if (!sucNodes.isEmpty() && !sucNodes.equals("FALSE")) {
                            nodesArray = updateNodesArray(nodes, sucNodes);
                        } else {
                            nodesArray = nodes;
                        }
                        // If all nodes have not been processed, continue.
                        if (null != nodesArray) {
                            try {

                                // Cleanup after previous incomplete attempt
                                // First drop the olfsdriver
                                giHome.removeLPM(auPath,
                                        nodesArray, uinfo);
                            } catch (SoftwareHomeException e) {
                                // Because we are calling cleanup in the above statement, any
                                // "could not lookup olfsdriver" errors returned by
                                // removeLPM() need to be ignored because they could
                                // have really taken place in previous attempts.
                                Trace.out("Hit %s while performing a precautionary cleanup"
                                          + " of olfsdriver with %s. Exception Ignored...",
                                          new Object[] { e.getClass().getSimpleName(), e.getMessage()
                                          });
                            }
                            try {
                                // We retry for the entire node list for the image
                                Trace.out("setup LPM on nodes %s", arrToStr(nodesArray));
                                giHome.setupLPM(auPath, agPath, path,
                                                nodesArray,
                                                uinfo);
                                allSucNodes = mergeNodes(sucNodes, nodesArray);
                                Trace.out("Successful setup LPM operation, update the checkpoint "
                                          + "with the list of all successful nodes: " + allSucNodes);
                                if (isEqualNodeList(allSucNodes, storedNodeList)) {
                                    writeCkptSuc(ckptName);
                                } else {
                                    writeGHCheckpointProperty
                                    (ckptName,
                                     "SUCNODES",
                                     mergeNodes(sucNodes, nodesArray));
                                }
                            } catch (SoftwareHomeException e) {
                                Trace.out("SoftwareHomeException: " + e.getMessage());
                                // A setup failure leaves this stage's SUCNODES unchanged, so the
                                // next attempt repeats setup for the whole nodesArray after the
                                // cleanup above.
                                throw new OperationException(e);
                            }
                        }
                    }

                    Trace.out("checkpoint the mount lpm operation");
                    ckptName = GHOperationType.ADDNODE_GI.GH_GI_MOUNT_LPM.toString();
                    writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
                    if (!readGHCheckpoint(ckptName).equals("TRUE")) {
                        sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
                        Trace.out("sucNodes is = " + sucNodes);
                        if (!sucNodes.isEmpty() && !sucNodes.equals("FALSE")) {
                            nodesArray = updateNodesArray(nodes, sucNodes);
                        } else {
                            nodesArray = nodes;
                        }
                        // If all nodes have not been processed, continue.
                        if (null != nodesArray) {
                            try {
                                Trace.out("mount LPM on nodes %s", arrToStr(nodesArray));
                                // We retry for the entire node list for the image
                                GHStorageFactory storageFact = GHStorageFactory.getInstance();
                                storageFact.mountLayeredFileSystem(auPath,
                                                                   agPath,
                                                                   path,
                                                                   nodesArray,
                                                                   uinfo,
                                                                   owner);
                                allSucNodes = mergeNodes(sucNodes, nodesArray);
                                Trace.out("Successful mount LPM operation, update the checkpoint "
                                          + "with the list of all successful nodes: " + allSucNodes);
                                if (isEqualNodeList(allSucNodes, storedNodeList)) {
                                    writeCkptSuc(ckptName);
                                } else {
                                    writeGHCheckpointProperty
                                    (ckptName,
                                     "SUCNODES",
                                     mergeNodes(sucNodes, nodesArray));
                                }
                            } catch (GHCommonException | CompositeOperationException e) {
                                Trace.out("Exception: " + e.getMessage());
                                throw new OperationException(e);
                            }
                        }
                    }
                }       // end if (null != auPath)
                Trace.out("Cloning home: %s", wcName);

                ckptName = GHOperationType.ADDNODE_GI.GH_GI_CLONE_HOME.toString();
                writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
                if (!readGHCheckpoint(ckptName).equals("TRUE")) {
                    sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
                    Trace.out("sucNodes is = " + sucNodes);
                    if (!sucNodes.isEmpty() && !sucNodes.equals("FALSE")) {
                        nodesArray = updateNodesArray(nodes, sucNodes);
                    } else {
                        nodesArray = nodes;
                    }

                    // If all nodes have not been processed, continue.
                    if (null != nodesArray) {
                        Trace.out("Cloning oracle home : %s on nodes %s",
                                  new Object[] { wcName, arrToStr(nodesArray) });
                        giHome.instantiateAndRelinkFiles(path, wcName, obase, null, owner, isShared,
                                                         ver, nodesArray, uinfo, oraInventory);

                        allSucNodes = mergeNodes(sucNodes, nodesArray);
                        Trace.out("Successful clone operation, update the checkpoint "
                                  + "with the list of all successful nodes: " + allSucNodes);
                        if (isEqualNodeList(allSucNodes, storedNodeList)) {
                            writeCkptSuc(ckptName);
                        } else {
                            writeGHCheckpointProperty (ckptName,"SUCNODES",mergeNodes(sucNodes, nodesArray));
                        }
                    }
                }
                // Root script orainstRoot.sh is to be executed before root.sh is applied
                // on new nodes
                String script = oraInventory + File.separator + "orainstRoot.sh";

                // Retry is not checkpointed for scripts
                Trace.out("Executing %s", script);
                // orainstRoot.sh is neither checkpointed nor narrowed. A resumed run executes it
                // again on every requested node.
                giHome.executeRootScript(path, script, nodes, uinfo);
            }

            Trace.out("Instantiating crsconfig_addparams");


            ckptName = GHOperationType.ADDNODE_GI.GH_GI_ADDNODE_SCRIPT.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            if (!readGHCheckpoint(ckptName).equals("TRUE")) {
                sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
                Trace.out("Suc nodes is " + sucNodes);
                if (!sucNodes.isEmpty() && !sucNodes.equals("FALSE")) {
                    nodesArray = updateNodesArray(nodes, sucNodes);
                    // The VIP and role arrays are narrowed with the same SUCNODES so their indexes
                    // stay aligned with nodesArray. For a non-flex cluster, roles is null.
                    vipArray = updateVIPArray(nodes, sucNodes, vips);
                    roleArray = updateRolesArray(nodes, sucNodes, roles);
                } else {
                    nodesArray = nodes;
                    vipArray = vips;
                    roleArray = roles;
                }

                // If all nodes have not been processed, continue.
                if (null != nodesArray) {
                    Trace.out("Instantiating crsconfig_addparams on nodes %s "
                              + "with vips %s ", new Object[]
                              { arrToStr(nodesArray), arrToStr(vipArray) });
                    // The reference node is an existing member; only nodesArray, vipArray and
                    // roleArray describe nodes being added.
                    giHome.instantiateAddParams(node, path, ver, owner, uinfo,
                                                nodesArray, vipArray, roleArray);
                    allSucNodes = mergeNodes(sucNodes, nodesArray);
                    Trace.out("Successful addnode operation, update the checkpoint "
                              + "with the list of all successful nodes: " + allSucNodes);
                    if (isEqualNodeList(allSucNodes, storedNodeList)) {
                        writeCkptSuc(ckptName);
                    } else {
                        writeGHCheckpointProperty (ckptName,"SUCNODES",mergeNodes(sucNodes, nodesArray));
                    }
                }
            }

            // Versions before 12c
            if (isPre12c) {
                // Root script orainstRoot.sh is to be executed before root.sh is applied
                // on new nodes
                String script = oraInventory + File.separator + "orainstRoot.sh";

                // Retry is not checkpointed for scripts
                Trace.out("Executing %s", script);
                // Use giHome.executeRootScript which has remote ops while executing scripts
                giHome.executeRootScript(path, script, nodes, uinfo);
            }

            // Now run the root.sh script on the new selected nodes
            String script = path + File.separator + "root.sh";
            Trace.out("Executing %s", script);

            ckptName = GHOperationType.ADDNODE_GI.GH_GI_ROOT_SCRIPT.toString();
            writeGHCheckpoint(ckptName, GHCheckPointState.CKPTSTART, true);
            if (!readGHCheckpoint(ckptName).equals("TRUE")) {
                sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
                Trace.out("Success nodes is " + sucNodes);
                if (!sucNodes.isEmpty() && !sucNodes.equals("FALSE")) {
                    nodesArray = updateNodesArray(nodes, sucNodes);
                } else {
                    nodesArray = nodes;
                }

                // If all nodes have not been processed, continue.
                if (null != nodesArray) {
                    Trace.out("Executing root script on nodes %s ",
                              arrToStr(nodesArray));
                    // Retry is acceptable for scripts
                    giHome.executeRootScript(path, script, nodesArray, uinfo);
                    allSucNodes = mergeNodes(sucNodes, nodesArray);
                    Trace.out("Successful root script execution operation, update the checkpoint "
                              + "with the list of all successful nodes: " + allSucNodes);

                    if (isEqualNodeList(allSucNodes, storedNodeList)) {
                        writeCkptSuc(ckptName);
                    } else {
                        writeGHCheckpointProperty
                        (ckptName,
                         "SUCNODES",
                         mergeNodes(sucNodes, nodesArray));
                    }
                }
            }

            // Write the new set of successful nodes to the ckpt successNodes list
            ckptName = GHOperationType.ADDNODE_GI.GH_GI_ADD_NODE.toString();
            // The overall SUCNODES collects every node named in any completed call. Example:
            // NODELIST "n4,n5", a first call finishing "n4", then a call with "n5" merges to
            // "n4,n5" and the checkpoint file is deleted.
            sucNodes = readGHCheckpointProperty(ckptName, "SUCNODES", false);
            allSucNodes = mergeNodes(sucNodes, nodes);

            Trace.out("All successful nodes are " + allSucNodes);
            // If all nodes specified in the original addnodes call have been successfully
            // added, purge the checkpoint file.
            if (isEqualNodeList(allSucNodes, storedNodeList)) {
                Trace.out("deleting the checkpoint file");
                deleteGHCkptFile(ckptFileName);
            } else {
                // Write to checkpoint that allSucNodes have been completed
                writeGHCheckpointProperty(ckptName, "SUCNODES", allSucNodes);
            }
            Trace.out("Addnode operation completed");

            // Post validation runs after the checkpoint file has been deleted or updated.
            ghv.postNodeAddVal(m_plsnr);

            // Post-step user actions run only if the pre step created the handler. It is cleaned
            // up and cleared afterwards, so it is not reused.
            if (m_uaOp!=null && m_wcInfo!=null && !m_wcInfo.getAllUserActionList(UserActionOperationType.ADDNODE_GIHOME).isEmpty()) {
                Trace.out("Executing post useraction for ADDNODE_GIHOME...");
                m_uaOp.execute(m_wcInfo, UserActionOperationType.ADDNODE_GIHOME, false);
                m_uaOp.cleanup();
                m_uaOp = null;
            }
        } catch (EntityNotExistsException | GHValidationException
                    | SoftwareHomeException e) {
            Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(),
                                            e.getMessage()});
            // These exceptions are wrapped directly, so their own message reaches the caller.
            throw new OperationException(e);
        } catch (ConfigurationException
                    | CompositeOperationException
                    | UtilException
                    | FileAndDirectoryException
                    | VIPNotFoundException e) {
            Trace.out("%s: %s", new Object[]{e.getClass().getSimpleName(),
                                            ((CommonBaseException) (Object) e).getMessage()});
            // These failures are reported with the generic 1706 message listing the requested
            // nodes, with the original exception as the cause.
            throw new OperationException(
                    m_msgBndl.getMessage("1706", true, new Object[]{Utils.strArrToString(nodes, ",")}), e);
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: %s", e.getMessage());
            throw new OperationException(
                    m_msgBndl.getMessage("1706", true, new Object[]{Utils.strArrToString(nodes, ",")}), e);
        }
        // Success carries no output lines.
        return GridHomeActionResult.genSuccessOutput(new String[] {});
    }

  // Get working copy name from client for addnode and deletenodes API
  private void setClientWorkingCopy() throws OperationException {
    final String client = getArgValue(GridHomeOption.CLIENT.toString());
    if (client == null) {
      // Client was not supplied. 
      return;
    }

    try {
      // Fails through SiteException or EntityNotExistsException if the client is not a known site,
      // before any working copy is looked up.
      SiteFactory sFact = SiteFactory.getInstance(m_repository);
      sFact.fetchSite(client);

      WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
      List<WorkingCopy> wclist = wcFact.fetchWorkingCopiesByClient(client);

      // Only the first complete, non-software-only working copy whose image is of type
      // ORACLEGISOFTWARE is taken. It replaces any WORKINGCOPY argument already set.
      for (WorkingCopy wcopy : wclist) {
        ImageType imgType = m_serverCommon.getImage(wcopy.getWorkingCopyName()).getImageType();
        if (!wcopy.isSWOnly() && wcopy.isComplete() && imgType != null
            && imgType.isType(BaseImageType.ORACLEGISOFTWARE)) {
          setArgument(GridHomeOption.WORKINGCOPY.toString(), wcopy.getWorkingCopyName());
          break;
        }
      }

      // This also passes when a WORKINGCOPY argument was set before the call and no copy on the
      // client matched.
      String wcopyName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
      // The missing-copy message depends on the verb: 1624 for addnode, 1638 for anything else.
      if (null == wcopyName) {
        String verb = getParamValue(InternalParameter.RHPCTL_CMDLINE_VERB.toString());
        if (verb.equals("addnode"))
          throw new OperationException(m_msgBndl.getMessage("1624", true, client));
        else
          throw new OperationException(m_msgBndl.getMessage("1638", true, client));
      } else {
        Trace.out("Working copy %s  found on the client %s", wcopyName, client);
      }
    } catch (WorkingCopyException | EntityNotExistsException | SiteException | RepositoryException 
          | ImageException | ImageTypeException e) {
      Trace.out("%s: %s", e.getClass().getSimpleName(), e.getMessage());
      throw new OperationException(e); 
    }
  }

  @Override
  public String deletenodes() throws OperationException {
    String retval = null;

    try {
      preOp(false);
      retval = internalDeleteNodes();
    } catch (OperationException e) {
      Trace.out("OperationException: " + e.getMessage());
      retval = GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
      throw e;
    } finally {
      // postOp runs on both success and failure. On failure it receives the generated exception
      // output, but the OperationException is still rethrown.
      retval = postOp(retval);
    }

    return retval;
  }

  private String internalDeleteNodes() throws OperationException {
    Trace.out("Performing deletenodes operation ...");
    WCInfo wc = null;
    // This placeholder error output is replaced on every path that returns normally.
    String retval =
        GridHomeActionResult.genExceptionOutput(new String[] { "WorkingCopyOp-deletenodes-error0" });
    String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());

    // Only the working copy noun is served everywhere. Cluster deletenodes is accepted only when
    // isGHS() is true.
    if (!GridHomeOption.WORKINGCOPY.toString().equals(noun) && !isGHS()) {
      throw new OperationException(m_msgBndl.getMessage("1654", true));
    }

    if (wcName != null) {
      wc = validateWC4AddDeleteNodes(wcName);
    }
    // This API supports deletenodes from both database and cluster working copy.
    if (GridHomeOption.WORKINGCOPY.toString().equals(noun)) {
      // Delete nodes from a database working copy
      Trace.out("Deleting nodes from a database home ...");
      Version siteVersion = wc.getSiteVersion();
      String siteName = wc.getSiteName();
      // Pre-12.2 sites are handled locally with root credentials. A 12.2 or later site on another
      // cluster is forwarded to that cluster's RHPC. Otherwise it is handled locally without
      // credentials.
      if (Version.isPre122(siteVersion)) {
        // The database home to be deleted is on a pre-12.2 site.
        retval = deletenodesDBHome(false);
      } else if (isGHS() && !clusterName.equalsIgnoreCase(siteName)) {
        // If site is greater than or equal to 12.2 and this RHPC is
        // different from the RHPC on which deletenodes is
        // being requested, invokeRHPC is used. 
        Trace.out("Connecting to 12.2 RHPC through JMX ...");
        writeMessage(m_msgBndl.getMessage("_014", false));
        retval = invokeRHPC(siteName, ClientProxy.ClientMethod.DELETENODES_DBHOME);
      } else {
        retval = deletenodesDBHome(true);
      }
    } else {
      // Delete nodes from a cluster working copy
      Trace.out("Deleting nodes from a cluster ...");
      // Resolves the cluster working copy from the client before deletenodesGI runs.
      setClientWorkingCopy();
      retval = deletenodesGI();
    }

    return retval;
  }

  String deletenodesDBHome(boolean is122RHP) throws OperationException {
    String wcName = null;
    String nodeArg = null;
    
    try {
      // Extract arguments
      OracleDBHomeImpl dbHome = new OracleDBHomeImpl(m_plsnr);

      Trace.out("Deleting nodes from database home ...");
      final String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
      final String client = getArgValue(GridHomeOption.CLIENT.toString());
      if (client != null) {
        dbHome.setRemClusterOrNode(client, true);
      } else {
        dbHome.setRemClusterOrNode(targetNode, false);
      }

      wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
      final WCInfo wc = fetchWCInfo(wcName);
      final String wcPath = wc.getHomePath();
      final String auPath = wc.getAUPath();
      final String agPath = wc.getAGPath();
      // Only the user part of the client-qualified user name is used for running commands.
      final String wcUser = ServerCommon.splitClientID(wc.getUserName())[0];
      final String wcStgTypeStr = wc.getStorageType();
      final StorageType wcStorageType = StorageType.getEnumMember(wcStgTypeStr);
      final Version wcVer = Version.getVersion(wc.getVersion());

      nodeArg = getArgValue(GridHomeOption.NODE.toString());
      // Node names are split on commas with no trimming, so " n2" will not match "n2" in the
      // cluster node list. nodes[0] is also the node used below to query the cluster through the
      // helper.
      final String[] nodes = nodeArg.split(",");
      final List<String> nodeList = new ArrayList<String>(Arrays.asList(nodes));
      // The superuser password is required for pre-12.2 sites and rejected otherwise.
      final String superUser = getArgValue(GridHomeOption.SUPERUSER_PASSWORD.toString());
      RemoteUserInfo uinfo = null;
      RHPHELPERUtil rhphelper = null;
      // Pre-12.2 sites need the superuser password to get root credentials. On 12.2 or later it is
      // rejected with 1374.
      if (!is122RHP) {
        if (superUser == null) {
          throw new OperationException(m_msgBndl.getMessage("1373", true));
        }
        // Retrieve Root password, if any
        Trace.out("Retrieving root credentials ...");
        uinfo = getRemoteUserInfo();
      } else if (superUser != null) {
        throw new OperationException(m_msgBndl.getMessage("1374", true));
      }
      List<String> clusterNodes = null;
      // uinfo stays null for 12.2 or later, or when no root credentials are found. In that case
      // cluster membership and running instances are read through dbHome directly, not through the
      // RHPHELPER utility on nodes[0].
      if (uinfo == null) {
        clusterNodes = Arrays.asList(dbHome.getClusterNodes());
      } else {
        rhphelper = new RHPHELPERUtil(wcPath, uinfo, wcUser);
        clusterNodes = rhphelper.getClusterNodes(nodes[0]);
      }
      // Refuses to remove every node of the home. With cluster nodes n1,n2,n3, "n2,n3" leaves [n1]
      // and proceeds, but "n1,n2,n3" leaves nothing and fails with 1537.
      final List<String> remainingNodes = new ArrayList<String>(clusterNodes);
      remainingNodes.removeAll(nodeList);
      if (remainingNodes.isEmpty()) {
        throw new OperationException(m_msgBndl.getMessage("1537", true, wcName));
      }

      Trace.out("Deleting DB Home on nodes: " + nodeList);
      Trace.out("remainingNodes: " + remainingNodes);

      // Check for running database instances from node list
      Map<String, List<String>> dbNodes = null;
      if (uinfo == null) {
        dbNodes = dbHome.getRunningNodes(wcPath);
      } else {
        dbNodes = dbHome.getRunningNodes(wcPath, nodes[0], uinfo,
            wcUser);
      }
      // A node that runs several databases from this home is listed only once in the 1538 message.
      List<String> errNodes = new ArrayList<String>();
      for (String db : dbNodes.keySet()) {
        for (String node : dbNodes.get(db)) {
          if (nodeList.contains(node) && !errNodes.contains(node)) {
            errNodes.add(node);
          }
        }
      }
      if (!errNodes.isEmpty()) {
        throw new OperationException(m_msgBndl.getMessage("1538", true, wcName,
            Utils.strListToList2(errNodes)));
      }

      // Stop the listener on the nodes being deleted.
      dbHome.stopListener(wcPath, wcUser, nodes, uinfo);

      // update inventory of each node being deleted
      // need to update inventory before actually removing the node
      for (String node : nodes) {
        Trace.out("updating inventory on node being deleted.." + node);
        dbHome.updateNodeList(wcPath, wcUser, new String[] { node }, true, wc.isShared(), uinfo);
      }

      // A local home with no AU path is deinstalled on the deleted nodes. Any other home is only
      // detached, because its files may still serve the remaining nodes.
      if (wcStorageType == StorageType.LOCAL && auPath == null) {
        Trace.out("Executing 'deinstall -local' on nodes :" + nodeList);
        dbHome.deleteHome(wcPath, wcName, wcUser, wcVer, true, nodes, uinfo);
      } else {
        Trace.out("Detaching home ...");
        dbHome.detachHome(wcPath, wcName, wcUser, false, nodes, true,
            uinfo);
        if (auPath != null) {
          // Acfs mounted home unmount from the nodes being deleted
          final GHStorageFactory storageFact = GHStorageFactory.getInstance();
          storageFact.unmountFileSystem(wcPath, nodes, uinfo);

          FileAndDirectoryUtil dir = new FileAndDirectoryUtil(wcPath);
          dir.removeDir(null, nodes);
          dir = new FileAndDirectoryUtil(auPath);
          dir.removeDir(null, nodes);
          dir = new FileAndDirectoryUtil(agPath);
          dir.removeDir(null, nodes);
        }
      }

      Trace.out("updating inventory on remaining nodes ...");
      // update inventory of remaining nodes in the cluster :
      dbHome.updateNodeList(wcPath, wcUser, remainingNodes.toArray(new String[remainingNodes
          .size()]), true, wc.isShared(), uinfo);
    } catch (FileAndDirectoryException | CmdToolUtilException | GHStorageException e) {
      Trace.out("Attempt to delete DB home failed with exception %s : %s", 
           e.getClass().getName(), e.getMessage());
      // Every failure is reported with message 1541. wcName or nodeArg is null if the failure
      // happens before that argument is read.
      throw new OperationException(m_msgBndl.getMessage("1541", true, new Object[] { wcName,
          nodeArg }), e);
    } catch (ConfigurationException | GHCommonException e) {
      Trace.out("Attempt to delete DB home failed with exception %s : %s",
            e.getClass().getName(), e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1541", true, new Object[] { wcName,
            nodeArg }), e);
    } catch (EntityNotExistsException e) {
      Trace.out("Attempt to delete DB home failed with exception %s : %s",
            e.getClass().getName(), e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1541", true, new Object[] { wcName,
            nodeArg }), e);
    } catch (EnumConstantNotPresentException e) {
      Trace.out("Attempt to delete DB home failed with exception %s : %s",
            e.getClass().getName(), e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1541", true, new Object[] { wcName,
            nodeArg }), e);
    } catch (InvalidArgsException e) {
      Trace.out("Attempt to delete DB home failed with exception %s : %s",
            e.getClass().getName(), e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1541", true, new Object[] { wcName,
            nodeArg }), e);
    } catch (SoftwareHomeException e) {
      Trace.out("Attempt to delete DB home failed with exception %s : %s",
            e.getClass().getName(), e.getMessage());
      throw new OperationException(m_msgBndl.getMessage("1541", true, new Object[] { wcName,
            nodeArg }), e);
    }

    return GridHomeActionResult.genSuccessOutput(new String[] {});
  }

  /*
   * Delete the selected nodes in active cluster from the GI working copy
   */
  String deletenodesGI() throws OperationException
  {
    Trace.out("Deleting nodes from cluster ...");
    String wcName = getArgValue(GridHomeOption.WORKINGCOPY.toString());
    String nodeArg = getArgValue(GridHomeOption.NODE.toString());
    String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
    String clusterName = getParamValue(InternalParameter.CLUSTERNAME
        .toString());
    WCInfo wc = null;
    boolean isFlex = false;
    int totalHubCount = 0;
    int index = 0;
    ArrayList<String> hubNodesList = new ArrayList<String>();
    RemoteUserInfo uinfo = this.getRemoteUserInfo();
    String[] clusterNodeArray = null;
    GridHomeActionResult result = null;
    String retVal = null;
    try
    {

      wc = this.fetchWCInfo(wcName);
      m_wcInfo = wc;
      String siteName = wc.getSiteName();
      Version wcVer = Version.getVersion(wc.getVersion());
      String homePath = wc.getHomePath();
      String auPath = wc.getAUPath();
      String agPath = wc.getAGPath();
      String user = parseUser(wc.getUserName());
      boolean isShared = wc.isShared();
      String cltypeStr = wc.getClusterType();
      Trace.out("Cluster type is :" + cltypeStr);
      ClusterType cltype = (cltypeStr != null ? ClusterType
          .getEnumMember(cltypeStr) : null);

      // Before 12.2 the node list is read through RHPHELPERUtil on targetNode, so targetNode is
      // required (message 1590). From 12.2 on, targetNode is rejected (message 1591).
      if (Version.isPre122(wcVer))
      {
        if (targetNode == null)
        {
          throw new OperationException(m_msgBndl.getMessage("1590", true));
        }

        // Releases before 12c are never treated as flex. From 12c up to 12.2 the cluster mode
        // decides, and from 12.2 on the cluster type decides.
        if (Version.isPre12c(wcVer))
        {
          isFlex = false;
        }
        else
        {
          String clmodeStr = wc.getClusterMode();
          Trace.out("Cluster mode is :" + clmodeStr);
          ClusterMode clmode = (clmodeStr != null ? ClusterMode
              .getEnumMember(clmodeStr) : null);
          if (clmode == ClusterMode.FLEX)
          {
            isFlex = true;
          }
          else
          {
            isFlex = false;
          }
        }
        Trace.out("For pre122 releases extract cluster nodes");
        RHPHELPERUtil rhphelper = new RHPHELPERUtil(homePath, uinfo, user);
        if (isFlex)
        {
          Map<String, String> clusterNodeMap = rhphelper
              .getClusterNodesRoles(targetNode);
          clusterNodeArray = new String[clusterNodeMap.size()];
          index = 0;
          for (String node : clusterNodeMap.keySet())
          {
            clusterNodeArray[index++] = node;
            String role = clusterNodeMap.get(node);
            Trace.out("Node is " + node + " role is " + role);
            if ("HUB".equalsIgnoreCase(role))
            {
              hubNodesList.add(node.toLowerCase());
            }
          }
        }
        else
        {
          List<String> clusterNodes = rhphelper.getClusterNodes(targetNode);
          Trace.out("Cluster nodes retrieved is "
              + list2String(clusterNodes));
          clusterNodeArray = clusterNodes.toArray(new String[clusterNodes
              .size()]);
        }
      }
      else
      // ver >=12.2
      {
        if (ClusterType.FLEX == cltype)
        {
          isFlex = true;
        }

        if (null != targetNode)
        {
          throw new OperationException(m_msgBndl.getMessage("1591", true));
        }

        // When the working copy's site is not this cluster, the node list and roles are fetched
        // from that site's client.
        if (!clusterName.equalsIgnoreCase(siteName))
        {
          // fetch-gi info
          Trace.out("connect to GHC " + siteName);
          retVal = invokeRHPC(siteName, ClientProxy.ClientMethod.FETCH_GIINFO);
          result = new GridHomeActionResult(retVal);
          Trace.out("GHC retval is....." + retVal);
          if (result.isSuccess())
          {
            Map<String, String> retArgs = result.getReturnValues();
            // The value has the form "node:role,node:role". A node with no role part is still
            // listed but is never counted as a hub.
            String clusterNodesString = retArgs.get("clusterNodesRoles");

            // Split array by delimiter ','
            String[] clusterNode = clusterNodesString.split(",");
            clusterNodeArray = new String[clusterNode.length];

            index = 0;
            for (String node : clusterNode)
            {
              // Split each cluster node by delimiter ':'
              String[] nodeWithRole = node.split(":");
              clusterNodeArray[index++] = nodeWithRole[0];
              if (nodeWithRole.length > 1
                  && "HUB".equalsIgnoreCase(nodeWithRole[1]))
              {
                hubNodesList.add(nodeWithRole[0].toLowerCase());
              }
            }
          }
          else
          {
            // A failed fetch returns the client's result string unchanged instead of throwing.
            return (retVal);
          }
        }
        else
        {
          // gridhome is local to the cluster
          // get the cluster nodes information
          Trace.out("retrieving cluster nodes for RHPS");
          ClusterwareInfo cInfo = new ClusterwareInfo();
          Map<String, NodeRole> nodesRolesMap = cInfo.getClusterNodeActiveRoles(homePath);
          clusterNodeArray = new String[nodesRolesMap.size()];

          index = 0;
          for (Map.Entry<String,NodeRole> nodeRoleMap : nodesRolesMap.entrySet()) 
          {
            String nodeKey = nodeRoleMap.getKey();
            String nodeValue = nodeRoleMap.getValue().getRoleStr();

            Trace.out("cluster node = " + nodeKey);
            Trace.out("cluster node role = " + nodeValue);

            clusterNodeArray[index++] = nodeKey;
            if (clusterNodeArray != null
                && "HUB".equalsIgnoreCase(nodeValue))
            {
              hubNodesList.add(nodeKey.toLowerCase());
            }
          }

        }
      }

      // Cluster node names are lowercased so that they compare equal to the lowercased,
      // domain-stripped names from the node argument.
      for (index = 0; index < clusterNodeArray.length; index++)
      {
        clusterNodeArray[index] = clusterNodeArray[index].toLowerCase();
      }

      String[] nodesToBeDeleted = nodeArg.split(",");
      for (index = 0; index < nodesToBeDeleted.length; index++)
      {
        // Only the part before the first dot is kept, so "Node2.dom" becomes "node2".
        String[] rawNodeArr = nodesToBeDeleted[index].split("\\.");
        nodesToBeDeleted[index] = rawNodeArr[0].toLowerCase();

      }
      // Total no of hub nodes, required for RAC Flex
      totalHubCount = hubNodesList.size();

      // clusterNode is local/modifiable cluster node list used for
      // deleteNode
      // operation
      ArrayList<String> clusterNodeList = new ArrayList<String>(Arrays
          .asList(clusterNodeArray));
      ArrayList<String> hubNodesToDel = new ArrayList<String>();
      ArrayList<String> notInClusterNodes = new ArrayList<String>();

      // A duplicate name in the node argument fails here: its first copy is removed from
      // clusterNodeList, so the second is no longer found and goes to notInClusterNodes, which
      // raises message 1592.
      for (String deleteNode : nodesToBeDeleted)
      {
        if (clusterNodeList.contains(deleteNode))
        {
          if (isFlex)
          {
            if (hubNodesList.contains(deleteNode))
            {
              hubNodesList.remove(deleteNode);
              hubNodesToDel.add(deleteNode);
            }
          }
          clusterNodeList.remove(deleteNode);
        }
        else
        {
          notInClusterNodes.add(deleteNode);
        }
      }

      // Checking list size for the case, when nodes in -node argument
      // doesn't present in Cluster nodes
      if (notInClusterNodes.size() > 0)
      {
        Trace.out("Error , node not present in the list of nodes of the given cluster");
        throw new OperationException(m_msgBndl.getMessage("1592", true,
            new Object[] { list2String(notInClusterNodes), wcName }));
      }

      // Checking list size for the case, when all hub nodes getting
      // deleted by user.
      if (isFlex && hubNodesList.size() == 0)
      {
        Trace.out("Error , cannot delete all hub nodes");
        throw new OperationException(m_msgBndl.getMessage("1593", true,
            new Object[] { list2String(hubNodesToDel) }));
      }

      // Checking list size for the case, when all nodes getting
      // deleted by user.
      if (clusterNodeList.size() == 0)
      {
        Trace.out("Error , all nodes cannot be deleted");
        throw new OperationException(m_msgBndl.getMessage("1594", true,
            new Object[] { nodeArg }));
      }

      Trace.out("Processed the node lists, current value of node lists are");
      Trace.out("Remaining cluster nodes:");
      for (String node : clusterNodeList)
      {
        Trace.out("NodeName: " + node);
      }

      Trace.out("Remaining HUB nodes:");
      for (String node : hubNodesList)
      {
        Trace.out("NodeName: " + node);
      }

      Trace.out("HUB nodes to be deleted:");
      for (String node : hubNodesToDel)
      {
        Trace.out("NodeName: " + node);
      }

      // Check if the Checkpoint exists or not
      String ckptFileName = siteName;
      Trace.out("Checkpoint file name is..." + ckptFileName);
      this.setParameter(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
      String ckptName = GHOperationType.ADDNODE_GI.GH_GI_ADD_NODE.toString();

      // Deleted nodes are dropped from the stored add-node checkpoint lists SUCNODES and NODELIST,
      // so that the checkpoint no longer names them.
      if (this.isGHCheckpointExists(ckptName).equals("TRUE"))
      {
        String sucNodes = this.readGHCheckpointProperty(ckptName, "SUCNODES",
            false);
        String storedNodes = this.readGHCheckpointProperty(ckptName,
            "NODELIST", false);

        // Arrays.asList returns a fixed-size list, so it is wrapped in an ArrayList; without the
        // copy, the remove calls below would throw UnsupportedOperationException.
        List<String> sucNodeList = new ArrayList<String>(Arrays.asList(sucNodes
            .split(",")));
        List<String> storedNodeList = new ArrayList<String>(Arrays
            .asList(storedNodes.split(",")));

        for (String deleteNode : nodesToBeDeleted)
        {
          if (sucNodeList.contains(deleteNode))
          {
            Trace.out("Removing %s from success node list", deleteNode);
            sucNodeList.remove(deleteNode);
          }
          if (storedNodeList.contains(deleteNode))
          {
            Trace.out("Removing %s from stored node list", deleteNode);
            storedNodeList.remove(deleteNode);
          }
        }

        this.writeGHCheckpointProperty(ckptName, "SUCNODES",
            list2String(sucNodeList));
        this.writeGHCheckpointProperty(ckptName, "NODELIST",
            list2String(storedNodeList));
      }

      // The pre user action runs only if the working copy defines DELETENODE_GIHOME actions. It
      // receives the nodes being deleted as a comma-separated list.
      Trace
          .out("Executing pre-useraction for DELETENODE_GIHOME if configured");
      if (!(m_wcInfo == null)
          && !m_wcInfo.getAllUserActionList(
              UserActionOperationType.DELETENODE_GIHOME).isEmpty())
      {
        Trace.out("Executing pre-useraction for DELETENODE_GIHOME");

        if (m_uaOp == null)
        {
          createUserActionHandler();
        }

        m_uaOp.setNodeList(Utils.strArrToString(nodesToBeDeleted, ","));
        m_uaOp.copyUserActionFiles(m_wcInfo,
            UserActionOperationType.DELETENODE_GIHOME);
        m_uaOp.execute(m_wcInfo, UserActionOperationType.DELETENODE_GIHOME,
            true);
        this.setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaOp
            .getUADirPath());
      }

      SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
      OracleGIHome giHome = (OracleGIHome) swfact.getSoftwareHome(
          BaseImageType.ORACLEGISOFTWARE, m_plsnr);

      // Set for remote op
      String client = getArgValue(GridHomeOption.CLIENT.toString());
      // With a client argument the operation targets that remote cluster. Otherwise it targets
      // targetNode, which is always null from 12.2 on.
      if (client != null)
      {
        giHome.setRemClusterOrNode(client, true);

      }
      else
      {
        giHome.setRemClusterOrNode(targetNode, false);
      }

      // Unpinning is done only for releases before 12.2.
      if (Version.isPre122(wcVer))
      {
        // Unpin the nodes
        giHome.unPinNodes(homePath, nodesToBeDeleted, uinfo);
      }

      // Delete the nodes from Inventory
      for (String node : nodesToBeDeleted)
      {
        giHome.updateNodeList(homePath, user, new String[] { node }, false,
            false, uinfo);
      }

      if (isShared)
      {
        Trace.out("Home is on shared location");
        giHome.executeDeconfigRootScript(homePath, nodesToBeDeleted, uinfo);
        // Detach the home
        giHome.detachHome(homePath, wcName, user, false, nodesToBeDeleted,
            false, uinfo);
      }
      else
      {
        Trace.out("Home is non-shared , execute deinstall -local");
        Trace.out("AUPath is " + auPath);
        boolean skipDelete = false;
        // When an AU path is set, deinstall skips deletion, and the LPM cleanup below runs after
        // every node has been handled.
        if (auPath != null)
        {
          skipDelete = true;
        }
        for (String node : nodesToBeDeleted)
        {
          giHome.deinstallGI(homePath, user, wcName, node, uinfo, skipDelete,
              wcVer);
        }
      }

      // Both CRS delete calls below need a surviving node to run from. The 1593 check guarantees
      // that hubNodesList.get(0) exists for flex clusters, and the 1594 check guarantees that
      // clusterNodeList.get(0) exists otherwise. A flex delete that removes no hub node makes no
      // CRS delete call.
      if (isFlex && totalHubCount != hubNodesList.size())
      {
        // There are some hub nodes remaining in the cluster , hence update
        // the inventory with HUB nodes.
        giHome.updateNodeList(homePath, user, hubNodesList
            .toArray(new String[hubNodesList.size()]), false, isShared, uinfo);
      }
      else
      {
        // Otherwise update the inventory with the remaining cluster nodes.
        giHome.updateNodeList(homePath, user, clusterNodeList
            .toArray(new String[clusterNodeList.size()]), false, isShared,
            uinfo);
      }

      // Delete the node from CRS
      if (isFlex && hubNodesToDel.size() > 0)
      {
        // PreCondition is , at least 1hub node, which is present after
        // deleting all the hub nodes
        // present in the Hub node list to delete.
        giHome.deleteNode(homePath, hubNodesList.get(0), hubNodesToDel
            .toArray(new String[hubNodesToDel.size()]), uinfo);
      }
      else if (!isFlex)
      {
        // PreCondition is at least one node must be passed for Legacy
        // Gridhome, so that the command execution
        // doesn't happen on the node to be deleted. The 1st node present
        // in the list suffice > 0 nodes.
        giHome.deleteNode(homePath, clusterNodeList.get(0), nodesToBeDeleted,
            uinfo);
      }

      // Clean up LPM leftovers once all nodes have been processed
      if (auPath != null)
      {
        // The cleanup reads the node argument and the paths through parameters, so they are set
        // first.
        Trace.out("Cleanup LPM leftovers after all operations");
        this
            .setParameter(InternalParameter.CLUSTERNODES.toString(), nodeArg);
        setParameter(InternalParameter.AUPATH.toString(), auPath);
        setParameter(InternalParameter.AGPATH.toString(), agPath);
        setParameter(InternalParameter.HOMEPATH.toString(), homePath);
        cleanupLPM(true, uinfo, false);
      }

      // Executing user action post action.
      if (!(m_uaOp == null)
          && !(m_wcInfo == null)
          && !m_wcInfo.getAllUserActionList(
              UserActionOperationType.DELETENODE_GIHOME).isEmpty())
      {
        // The post action runs only when the pre action created the handler. The handler is then
        // cleaned up and cleared, so a later call builds a new one.
        Trace.out("Executing post useraction for DELETENODE_GIHOME...");
        m_uaOp
            .execute(m_wcInfo, UserActionOperationType.DELETENODE_GIHOME, false);
        m_uaOp.cleanup();
        m_uaOp = null;
      }

    }
    catch (CmdToolUtilException | ConfigurationException
        | EntityNotExistsException | GridHomeActionException
        | InstallException | InvalidArgsException | SoftwareHomeException e)
    {
      // The listed checked exceptions are all rethrown wrapped in OperationException.
      Trace
          .out("%s: %s", new Object[] { e.getClass().getSimpleName(),
              e.getMessage() });
      throw new OperationException(e);
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException " + e.getMessage());
      throw new OperationException(e);
    }

    // On success nothing is returned to the caller beyond the success marker.
    return GridHomeActionResult.genSuccessOutput(new String[0]);
  }

  /**
   * Returns false when the attach checkpoint exists and failed. When no attach checkpoint exists,
   * it also returns false if the clone checkpoint reads FALSE. m_isAttachPerformed becomes true
   * only for a successful attach checkpoint.
   */
  private boolean checkAttachStatus() throws OperationException
  {
    boolean isHomeRemovable = true;
    // This is reset on every call so that a result from an earlier call cannot carry over.
    m_isAttachPerformed = false;

    String ckptAttachName = GHOperationType.WC_ADD.GH_WC_ATTACHHOME
        .toString();
    String ckptCloneName = GHOperationType.WC_ADD.GH_WC_CLONE.toString();

    if (this.isGHCheckpointExists(ckptAttachName).equals("TRUE"))
    {
      if (this.readGHCheckpoint(ckptAttachName).equals("FALSE"))
      {
        Trace.out("Checkpoint status for " + ckptAttachName + " is FAIL");
        isHomeRemovable = false;
      }
      else
      {
        Trace.out("Checkpoint status for " + ckptAttachName + " is SUCCESS");
        m_isAttachPerformed = true;
      }
    }
    else
    {
      if (this.readGHCheckpoint(ckptCloneName).equals("FALSE"))
      {
        Trace.out("Checkpoint status for " + ckptCloneName + " is FAIL/NOT EXIST");
        isHomeRemovable = false;
      }
    }
    Trace.out("isHomeRemovable: " + isHomeRemovable + " isAttachPerformed: "
        + m_isAttachPerformed);
    return isHomeRemovable;
  }

  private WCInfo validateWC4AddDeleteNodes(String wcName)
      throws OperationException
  {
    // A null or blank name is rejected before any lookup.
    if (wcName == null || wcName.trim().isEmpty())
      throw new OperationException(m_msgBndl.getMessage("1069", true,
          new Object[] { "WorkingCopyOp-validateWC4AddDeleteNodes-error0" }));

    Trace.out("Validating working copy %s ...", wcName);
    WCInfo wc = null;
    try
    {
      wc = fetchWCInfo(wcName);
    } catch (EntityNotExistsException e)
    {
      Trace.out(e);
      throw new OperationException(e);
    }
    // An incomplete working copy, or a software-only one, cannot have nodes added or deleted.
    if (!wc.isComplete())
      throw new OperationException(m_msgBndl.getMessage("1499", true,
          new Object[] { wcName }));

    if (wc.isSWOnly())
      throw new OperationException(m_msgBndl.getMessage("1498", true,
          new Object[] { wcName }));

    // The command noun decides the expected base type: the WORKINGCOPY noun requires a database
    // home, and any other noun requires a GI home.
    String noun = getParamValue(InternalParameter.RHPCTL_CMDLINE_NOUN
        .toString());
    boolean isDBHomeOp = GridHomeOption.WORKINGCOPY.toString()
        .equals(noun);
    String baseImgtype = wc.getBaseType();
    if (isDBHomeOp
        && !baseImgtype.equals(BaseImageType.ORACLEDBSOFTWARE.toString()))
    {
      throw new OperationException(m_msgBndl.getMessage("1539", true,
          new Object[] { wcName, baseImgtype }));
    }

    if (!isDBHomeOp
        && !baseImgtype.equals(BaseImageType.ORACLEGISOFTWARE.toString()))
    {
      throw new OperationException(m_msgBndl.getMessage("1497", true,
          new Object[] { wcName, baseImgtype }));
    }

    String node = wc.getNode();
    // a dbhome working copy must not be bound to a node
    if (isDBHomeOp && node != null && !node.trim().isEmpty())
    {
      throw new OperationException(m_msgBndl.getMessage("1535", true,
          new Object[] { wcName }));
    }

    String site = wc.getSiteName();
    Trace.out("home is on site %s", site);
    validateSitePriv(site, GHOperationType.METHOD.ADDNODES_WC, true);

    return wc;
  }

  /**
   * The client argument overrides the cluster name, and the user argument overrides the username
   * parameter. For standalone provisioning the client ID is built from
   * STANDALONE_11204_CLUSTERNAME if it is set, otherwise from the node argument.
   */
  private String getEffectiveUser() throws OperationException
  {

    // Determine the clustername
    String clustername = getParamValue(InternalParameter.CLUSTERNAME.toString());
    String client = getArgValue(GridHomeOption.CLIENT.toString());
    String effectiveCluster = (client == null ? clustername : client);
    String username = getParamValue(InternalParameter.USERNAME.toString());
    String user = getArgValue(GridHomeOption.USER.toString());
    String effectiveUser = (user == null ? username : user);

    Trace.out("Effective user: " + effectiveUser + ", effective cluster: "
        + effectiveCluster);

    String isStandalone = getParamValue(InternalParameter.IS_STANDALONE_PROVISIONING
        .toString());
    if (isStandalone != null && isStandalone.equals("TRUE"))
    {
      String SAClusterName = getParamValue(InternalParameter.STANDALONE_11204_CLUSTERNAME
          .toString());
      Trace.out("SAClusterName: " + SAClusterName);
      String effUser = null;

      if (SAClusterName != null)
      {
        effUser = getClientID(effectiveUser, SAClusterName);
      }
      else
      {
        // Get the node name from the command line
        String node = getArgValue(GridHomeOption.NODE.toString());
        effUser = getClientID(effectiveUser, node);
      }
      Trace.out("Effective User in standalone case: " + effUser);
      return effUser;
    }
    else
    {
      return getClientID(effectiveUser, effectiveCluster);
    }

  }

  private void setImageTypeForUserAction(String imageTypeName)
      throws OperationException, EntityNotExistsException
  {
    ImageTypeOperationImpl imgTypOp = new ImageTypeOperationImpl(
        m_ghOpCommonImpl, m_msgBndl, this.parametersToString(),
        this.argumentsToString());
    m_imageTypeInfo = imgTypOp.fetchImageTypeInfo(imageTypeName);
  }

  private void createUserActionHandler() throws OperationException
  {
    m_uaOp = new UserActionOperationImpl(
        m_ghOpCommonImpl, m_msgBndl, this.parametersToString(),
        this.argumentsToString());
  }

  /**
   * Runs at most once per handler: nothing happens if m_uaOp already exists. Image info is fetched
   * only when not already cached in m_imgInfo.
   */
  private void executePreAddWCUserAction(String imageName, boolean isShared)
      throws OperationException
  {
    try
    {
      if (m_uaOp == null)
      {
        Trace.out("Executing pre-useraction for ADD_WORKINGCOPY ...");

        // Fetch image information
        if (m_imgInfo == null)
        {
          ImageOperationImpl imgOp = new ImageOperationImpl(
              m_ghOpCommonImpl, m_msgBndl, this.parametersToString(),
              this.argumentsToString());
          m_imgInfo = imgOp.fetchImageInfo(imageName);
        }

        String imgVersionStr = m_imgInfo.getVersion();
        Version imgVersion = null;
        // A null or empty image version leaves imgVersion null when the user action files are
        // copied.
        if (imgVersionStr != null && !imgVersionStr.isEmpty())
        {
          imgVersion = Version.getVersion(m_imgInfo.getVersion());
        }
        Trace.out("Image version object retrieved");

        // Fetch details from image
        String imageTypeName = m_imgInfo.getImageType();
        // The image type must be loaded before the handler copies files, because
        // copyUserActionFiles reads m_imageTypeInfo.
        setImageTypeForUserAction(imageTypeName);
        createUserActionHandler();
        Trace.out("Fetched image type information");
        m_uaOp.setIsShared(isShared);

        // Copy user action files and execute pre-useraction
        Trace.out("User actions are ready to be initialized...");
        m_uaOp.copyUserActionFiles(m_imageTypeInfo,
            UserActionOperationType.ADD_WORKINGCOPY, imgVersion);
        m_uaOp.execute(m_imageTypeInfo, UserActionOperationType.ADD_WORKINGCOPY,
            true);
        this.setParameter(InternalParameter.UA_BASEDIR.toString(), m_uaOp
            .getUADirPath());
      }
    }
    catch (EntityNotExistsException e)
    {
      // The image may not exist; log and continue, the error surfaces later.
      Trace.out("EntityNotExistsException: " + e.getMessage());
      // A missing image is logged but not rethrown, so the add working copy operation continues
      // without user actions.
      Trace.out("Image does not exist. Exception will be caught later ...");
    }
    catch (ConfigurationException e)
    {
      Trace.out("ConfigurationException: " + e.getMessage());
      throw new OperationException(e);
    }
  }

    /*
     * Executes DELETE_DATABASE useraction for a given dbName.
     */
    private void executePreDeleteDBUserAction(String dbName, OracleDBHome dbHome) throws OperationException {
        // Lazy create the user action ops if absent
        if (m_uaOpForDatabase == null) {
            // The pre-delete user action runs only while m_uaOpForDatabase is null. Once it has
            // been built, later calls skip the hook entirely, whichever database they name.
            try
            {
                // Pass the args to UserAction
                Trace.out("Executing pre-hook for DELETE_DATABASE");
                setImageTypeForUserAction(m_wcInfo.getImageType());
                m_uaOpForDatabase = new UserActionOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                        parametersToString(), argumentsToString());
                String nodes = "";
                if (!dbHome.isRemote())
                {
                    Trace.out("Getting info for local database...");
                    DatabaseFactory df = DatabaseFactory.getInstance();
                    Database db = df.getDatabase(dbName, df.getSupportedDatabaseVersion(dbName));
                    // Get nodes for run preDelete User actions
                    List<Node> runningNodes = db.crsResource().fetchRunningNodes();
                    // Nodes where the database is running take priority. Only when none are
                    // running does the method fall back to configured nodes: the admin-configured
                    // list, or the servers of a server group.
                    if (!runningNodes.isEmpty())
                    {
                        for (Node runningNode : runningNodes)
                        {
                            // Names are joined with commas, so running nodes n1 and n2 give
                            // "n1,n2".
                            if (nodes.isEmpty())
                                nodes = runningNode.getName();
                            else
                                nodes += "," + runningNode.getName();
                        }
                    }
                    else
                    {
                        if (db.isAdminManaged())
                            nodes = Utils.strListToList2(db.getAdminDBConfiguredNodes());
                        else
                        {
                            List<ServerGroup> sgList = db.serverGroups();

                            if (sgList.size() > 0)
                            {
                                // Only the first server group is used. With no server group, nodes
                                // stays empty.
                                ServerGroup sg = sgList.get(0);
                                List<Server> servers = sg.configuredServers();

                                for (Server server : servers)
                                {
                                    if (nodes.isEmpty())
                                        nodes = server.node().getName();
                                    else
                                        nodes += "," + server.node().getName();
                                }
                            }
                        }
                    }
                }
                else
                {
                    // contact remote homes for nodes info
                    if(m_wcInfo.getNode() != null)
                    {
                        nodes = m_wcInfo.getNode();
                    }
                    else
                    {
                        // execute remote command
                        String targetNode = this.getArgValue(GridHomeOption.TARGETNODE.toString());
                        RemoteUserInfo uinfo = this.getRemoteUserInfo();
                        Map<String, List<String> > dbMap =
                                ((OracleDBHomeImpl) dbHome).getRunningNodes(m_wcInfo.getHomePath(), targetNode, uinfo,
                                                                splitClientID(m_wcInfo.getUserName())[0]);
                        List<String> nodelist = dbMap.get(dbName);
                        nodes = Utils.strListToList2(nodelist);
                    }
                }
                Trace.out("Nodelist for pre delete db useraction: " + nodes);
                // An empty node list is never passed on, so the user action keeps whatever node
                // list it would otherwise use.
                if (!nodes.isEmpty())
                    m_uaOpForDatabase.setNodeList(nodes);

                // Set the the DB Name.
                m_uaOpForDatabase.setDBName(dbName);

                // The user action files are copied before the action is executed for
                // DELETE_DATABASE.
                m_uaOpForDatabase.copyUserActionFiles(m_wcInfo,
                        UserActionOperationType.DELETE_DATABASE);
                m_uaOpForDatabase.execute(m_wcInfo,
                        UserActionOperationType.DELETE_DATABASE, true);
            }
            catch (CRSException | ServerException | NodeException | NotExistsException | EntityNotExistsException
                    | SoftwareHomeException e)
            {
                Trace.out(e.getClass().getSimpleName() + ": " + e.getMessage());
                // Both catch blocks report the same message 1714 naming the database and the home,
                // with the cause chained.
                throw new OperationException(
                        m_msgBndl.getMessage("1714", true, new Object[] {dbName, dbHome}),
                        e);
            }
            catch (SoftwareModuleException e)
            {
                Trace.out("SoftwareModuleException: " + e.getMessage());
                throw new OperationException(
                        m_msgBndl.getMessage("1714", true, new Object[] {dbName, dbHome}),
                        e);
            }
            
        }

    }
    
    /**
     * Deletes the export and the ACFS snapshot taken for the given image
     * @param imgName
     * @param snapName
     * @throws OperationException
     */
    void deleteSnapandExport(final String imgName, final String snapName) throws OperationException 
    {
        // The export name is the internal image name joined to the snapshot name with an
        // underscore. An internal name "ab" and snapshot "s1" give "ab_s1".
        String imgName2 = getInternalName( imgName, true ) ;
        String expName = imgName2 + '_' + snapName  ;
        Trace.out( "export path name is " + expName ) ;

        try 
        {
            // The export is removed before the snapshot. If deleteExport throws, the snapshot is
            // left in place.
            deleteExport( expName ) ;
            ImageFactory ifact = ImageFactory.getInstance( m_repository ) ;
            // The image is fetched by the name as given, not the internal name. Its home path
            // locates the ACFS that holds the snapshot.
            Image img = ifact.fetchImage( imgName ) ;
            String imgHomePath = img.getHomePath() ;
            Trace.out( "image home path " + imgHomePath ) ;
            AsmClusterFileSystem acfs = findACFS( imgHomePath ) ;
            m_serverCommon.deleteSnapShot( acfs, snapName ) ;
        }
        catch (ImageException ie) 
        {
            throw new OperationException(ie);
        }
        catch (RepositoryException ie) 
        {
            throw new OperationException(ie);
        }
        catch (NotExistsException ie) 
        {
            throw new OperationException(ie);
        }
        catch (EntityNotExistsException ie) 
        {
            throw new OperationException(ie);
        }
    }
    void configureGHC(String temppath, String clXmlName) throws OperationException
    {
        // The blob is written directly under temppath. For example, "/tmp/x" and "c.xml" give
        // "/tmp/x/c.xml", using the platform separator.
        String blobFile = temppath+File.separator+clXmlName; 
        String retVal=null;
        Trace.out("blobFile = "+blobFile);
        try
        {    
            SiteOperationImpl siteOp = new SiteOperationImpl(m_ghOpCommonImpl,
            m_msgBndl, parametersToString(), argumentsToString());
            retVal = siteOp.addInternalRHPS();
            Trace.out("retVal = "+retVal);
            GridHomeActionResult result = new GridHomeActionResult(retVal);
            String[] outputArr = result.getOutput();
            // If addInternalRHPS reports failure, nothing is written and the method returns
            // without throwing.
            if(result.isSuccess())
            {   
                // The first output element is the credential text that becomes the blob file
                // content.
                Trace.out(outputArr[0]);
                IDInfo idInfo;
                Transfer trans = new Transfer();
                boolean ownerChanged = false;
                
                try
                {
                    // The caller's own user and group IDs are read first so ownership can be
                    // handed back afterwards. A failure here is reported as message 1635 with
                    // m_user, or the USERNAME parameter when m_user is null.
                    idInfo = getUserGroups();
                }
                catch (OperationException e)
                {
                    String username;
                    // Give a more appropriate message
                    if (m_user != null)
                        username = m_user;
                    else
                    {
                        username = this.getParamValue(
                                InternalParameter.USERNAME.toString());
                    }
                    throw new OperationException(
                            m_msgBndl.getMessage("1635", true,
                            new Object[] {username}), e);
                }
                int uid = idInfo.getUserIDInfo().getID();
                int groupid = idInfo.getPrimaryGroupIDInfo().getID();
                Trace.out("User ID: " + uid + " Group ID: " + groupid);
                
                try
                {   
                    IDInfoOperationImpl idInfoOp = 
                                    new IDInfoOperationImpl(m_ghOpCommonImpl, m_msgBndl,
                                    parametersToString(), argumentsToString());
                    String appuser = this.getParamValue(
                            InternalParameter.USERNAME.toString());
                    IDInfo appidInfo;
                    appidInfo = idInfoOp.getIDInfo(appuser);
                    int appuid = appidInfo.getUserIDInfo().getID();
                    int appgroupid = appidInfo.getPrimaryGroupIDInfo().getID(); 
                    Trace.out("appuser ID: " + appuid + " appuser group ID: " + appgroupid);
                        
                        
                    Trace.out("Changing owner of the blobFile directory...");
                    // Ownership of temppath moves to the USERNAME account before the blob is
                    // written, non-recursively. The finally block restores the caller's uid and
                    // gid recursively, so the new blob file ends up owned by the caller too.
                    Transfer.changeOwnerAndGroupId(temppath, 
                        String.valueOf(appuid), String.valueOf(appgroupid), null, null, false);
                    // Set only after the change succeeds, so the finally block restores ownership
                    // only when it was actually changed.
                    ownerChanged = true;
                    PrintWriter pw = new PrintWriter(blobFile);
                    pw.print(outputArr[0]);
                    pw.close();
                    Trace.out("Completed generating blobFile = "+blobFile);
                }
                catch (OperationException | FileNotFoundException e)
                {
                    Trace.out("Failed to export the client credential %s: %s",
                            new Object[] {e.getClass().getSimpleName(), e.getMessage()});
                    throw new OperationException(e);
                }
                finally
                {
                    if (ownerChanged)
                    {
                        Trace.out("Changing the owner of the blobFile directory recursively...");
                        Transfer.changeOwnerAndGroupId(temppath, 
                            String.valueOf(uid), String.valueOf(groupid), null, null, true);
                    }
                }
            }
        }
        catch(GridHomeActionException | TransferException e)
        {
            Trace.out("%s: %s", new Object[] {e.getClass().getSimpleName(), 
                    e.getMessage()});
            throw new OperationException(e);
        }
    }
    
    /*
     * Registers the cluster as a Site. For a standalone home call with isStandalone
     * as true and the version of the home. Otherwise call with isStandalone as false;
     * the version may then be null, in which case it is fetched from the cluster home
     * on the target node.
     */
    protected void registerCluster(final String clusterName, String versionStr, boolean isStandalone)
            throws OperationException {
        try {
            Trace.out("Registering %s cluster with version %s as a Site ...", new Object[] {clusterName, versionStr});
            SiteFactory sfact = SiteFactory.getInstance(m_repository);
            // An EntityAlreadyExistsException from storing the site is swallowed, so an existing
            // registration counts as success.
            Site site = sfact.buildSite(clusterName);
            if (isStandalone) {
                site.setSiteType(SiteType.STANDALONE);
            } else {                              // non rhp user
                site.setSiteType(SiteType.NORHP);
                String targetnode = getArgValue(GridHomeOption.TARGETNODE.toString());
                // With no target node but a root or sudo user given, the first entry of the NODE
                // option is used. "n1,n2" gives "n1".
                if (targetnode == null && ((getArgValue(GridHomeOption.ROOT.toString()) != null) || getArgValue(GridHomeOption.SUDOUSER.toString()) != null))
                {
                    targetnode = getArgValue(GridHomeOption.NODE.toString());
                    targetnode = targetnode!=null ? targetnode.split(",")[0] : null; 
                }
                    
                // The version and CRS user are fetched remotely only when no version was passed
                // and a node is known. Otherwise versionStr is stored as passed, possibly null,
                // and no CRS user is set.
                if (versionStr == null && targetnode != null)
                {
                    RemoteUserInfo uinfo = getRemoteUserInfo();
                    Trace.out("Executing remote factory to get cluster home on targetnode");
                    RemoteFactory rfact = RemoteFactory.getInstance();
                    String remoteClusterHome = rfact.getCRSHomeOfRemoteCluster(targetnode, uinfo, false);
                    Trace.out("Cluster Home is " + remoteClusterHome);
                    Map<String, String> homeInfo = fetchRemoteSRCHomeInfo(remoteClusterHome, uinfo, targetnode, true, true);
                    versionStr = homeInfo.get("srcHomeVer");
                    Trace.out("versionString is " + versionStr);
                    String user = homeInfo.get("srcHomeUser");
                    Trace.out("user is " + user);
                    site.setCRSUser(user);
                }
            }
            // Clusters registered here are always stored as not RHP-enabled and not managed.
            site.setIsRHPEnabled(false);
            site.setIsManaged(false);
            site.setClusterVersion(versionStr);
            sfact.storeSite(site);
        } catch (EntityAlreadyExistsException e) {
            // If someone else has done that just ignore this
            // exception.
            Trace.out("ignoring EntityAlreadyExistsException during register cluster");
        } catch (InvalidArgsException | ExecException | RepositoryException | SiteException e) {
            Trace.out("failed to register cluster due to %s : %s", new Object[] {e.getClass().getName(), e.getMessage()});
            // Failures are reported as message 1705 naming the cluster.
            throw new OperationException(m_msgBndl.getMessage("1705", true, new Object[] {clusterName}), e);
        }
    }

    void registerPre12cCluster(final String gihomePath, final String giuser, final String targetNode,
            final RemoteUserInfo uinfo) throws OperationException {
        String clusterName = null;
        try {
            Trace.out("Registering 11.2 cluster as a Site ...");
            // The cluster name comes from the RHP helper on the target node. The version comes
            // from the SQL*Plus version of the GI home.
            RHPHELPERUtil rhphelper = new RHPHELPERUtil(gihomePath, uinfo, giuser);
            clusterName = rhphelper.getClusterName(targetNode);
            Trace.out("Cluster name  is " + clusterName);

            SQLPLUSUtil sqlplus = new SQLPLUSUtil(gihomePath, uinfo);
            Version clusterVersion = sqlplus.getSQLPLUSVersion(targetNode);
            Trace.out("Cluster version  is " + clusterVersion.toString());
            SiteFactory sfact = SiteFactory.getInstance(m_repository);
            Site site = sfact.buildSite(clusterName);
            site.setSiteType(SiteType.NORHP);

            site.setIsRHPEnabled(false);
            // Unlike registerCluster, this site is stored as managed, with the given GI user as
            // its CRS user.
            site.setIsManaged(true);
            site.setClusterVersion(clusterVersion.toString());
            Trace.out("Setting site user to ", giuser);
            site.setCRSUser(giuser);

            sfact.storeSite(site);
        } catch (InvalidArgsException | CmdToolUtilException e) {
            Trace.out(e);
            // clusterName is still null in this message if looking up the name itself failed.
            throw new OperationException(m_msgBndl.getMessage("1705", true, new Object[] {clusterName}), e);
        } catch (EntityAlreadyExistsException e) {
            // If someone else has done that just ignore this
            // exception.
            Trace.out(e);
        } catch (RepositoryException | SiteException e) {
            Trace.out(e);
            // Repository and site errors are wrapped without a message from the bundle.
            throw new OperationException(e);
        }
    }

    /**
     * Cleanup additional component of GI partially created working copy
     * 
     * @param wcName
     *            Working copy name
     * @param uinfo
     *            Userinfo to execute remote commands
     * @param isSwOnly
     *            Shows whether s/w only GI or not
     * 
     */
    private void deletePartialWCGI(String wcName, RemoteUserInfo uinfo, boolean isSwOnly) {
        String imageName = getParamValue(InternalParameter.IMAGE_NAME.toString());
        String homePath = getParamValue(InternalParameter.HOMEPATH.toString());
        String user = getParamValue(InternalParameter.WC_OWNER.toString());
        // The mount point is fixed under /mnt. Working copy "wc1" gives "/mnt/wc1".
        String mntPath = "/mnt" + File.separator + wcName;
        String clusterNodes[] = null;
        String clusterNodesStr = null;
        String ckptNameMnt = GHOperationType.WC_ADD.GH_WC_MNT.toString();
        String ckptName = GHOperationType.WC_GI_ADD.GH_GI_SNAPEXP.toString();
        String localNode=null;

        // get cluster nodes from InternalParameters and split to list
        if (isSwOnly)
            clusterNodesStr = getParamValue(InternalParameter.CLUSTERNODES.toString());

        if (null != clusterNodesStr)
            clusterNodes = clusterNodesStr.split(",");

        // Every cleanup step catches its own failure, traces it and writes a warning, so later
        // steps still run. A failure while reading a checkpoint ends the cleanup quietly. This
        // method never throws.
        try
        {
            // Cleanup is driven by the snapshot checkpoint. It records the local node and the
            // temporary snapshot name used later.
            if (isGHCheckpointExists(ckptName).equals("TRUE"))
            {
                Trace.out("Snapshot checkpoint found to exist");

                localNode = readGHCheckpointProperty(ckptName,
                        "GILOCALNODE",
                        false);
                Trace.out("Extracted local node from checkpoint is " + localNode);

                String tmpSnapName = readGHCheckpointProperty(ckptName,
                        "TMPSNAP",
                        false);
                // ckptName is reused here. Home and mount cleanup runs if either the GI mount
                // checkpoint or the working-copy mount checkpoint exists.
                ckptName = GHOperationType.WC_GI_ADD.GH_GI_MNT.toString();
                if (isGHCheckpointExists(ckptName).equals("TRUE") || isGHCheckpointExists(ckptNameMnt).equals("TRUE"))
                {
                    Trace.out("Mount checkpoint found");

                    try
                    {
                        // The home is detached before its directories are deleted.
                        detachOracleHome(wcName, localNode, uinfo);
                    }
                    catch (OperationException oe)
                    {
                        Trace.out("Ignored: Operation exception during detach oracle home :" +
                                oe.getMessage());
                        writeMessage(m_msgBndl.getMessage("1547", false, new String[] {oe.getMessage()}));
                    }
                    
                    try 
                    {
                        String invDelArr[] = null;
                        if (!isSwOnly) 
                        {
                            // get the name of copylocalnode chkpoint
                            ckptName = GHOperationType.WC_GI_ADD.GH_GI_COPYLOCALNODE.toString();
                            // we find the above checkpoint already created
                            if (isGHCheckpointExists(ckptName).equals("TRUE")) 
                            {
                                Trace.out("Copy check point found, extract cluster nodes to delete oracle home directories");
                                clusterNodesStr = readGHCheckpointProperty(ckptName, 
                                        "CLUSTERNODES", false);
                                Trace.out("Cluster nodes extracted from checkpoint is :" + clusterNodesStr);
                                if (null != clusterNodesStr)
                                    clusterNodes = clusterNodesStr.split(",");
                            }
                            Trace.out("Homepath is " + homePath + " and user is " + user);
                            invDelArr = getInventoryDeleteNodes(homePath, clusterNodes, uinfo, user);
                        }
                        deleteOracleHomeDirs(clusterNodes, uinfo, isSwOnly, invDelArr);
                    }
                    catch (OperationException oe)
                    {
                        Trace.out("Ignored: Operation exception during delete oracle home :" +
                                oe.getMessage());
                        writeMessage(m_msgBndl.getMessage("1546", false, new String[] {oe.getMessage()}));
                    }
                    
                    try
                    {
                        Trace.out("Unmount the remote mount directory");
    
                        // For a software-only home, the first cluster node replaces the local node
                        // read from the checkpoint.
                        if (isSwOnly && null!=clusterNodes)
                            localNode = clusterNodes[0];
    
                        // With no local node, the unmount and mount-directory removal are skipped.
                        if (localNode != null)
                        {
                            GHStorageFactory storageFact = GHStorageFactory.getInstance();
                            // The file system is unmounted before its mount directory is removed
                            // on the same node.
                            storageFact.unmountFileSystem(mntPath, new String[] {localNode}, uinfo);
                            FileAndDirectoryUtil dir = new FileAndDirectoryUtil(mntPath);
                            dir.removeDir(new String[] {localNode}, uinfo);
                        }
                    }
                    catch(GHCommonException e)
                    {
                        Trace.out("Ignored: GHCommonException during unmount: " +
                                e.getMessage());
                        writeMessage(m_msgBndl.getMessage("1549", false, new String[] {e.getMessage()}));
                    }
                    catch(FileAndDirectoryException fe)
                    {
                        Trace.out("Ignored: FileAndDirectory exception during deletion of mount path:" +
                        fe.getMessage());
                        writeMessage(m_msgBndl.getMessage("1549", false, new String[] {fe.getMessage()}));
                    }
                    catch(CompositeOperationException ce)
                    {
                        Trace.out("Ignored: CompositeOperationexception during unmount of mount path:" +
                                ce.getMessage());
                        writeMessage(m_msgBndl.getMessage("1549", false, new String[] {ce.getMessage()}));
                    }
                }
                try
                {
                    // The snapshot and export are removed last, whether or not a mount checkpoint
                    // was found.
                    deleteSnapandExport(imageName, tmpSnapName);
                }
                catch (OperationException oe)
                {
                    Trace.out("Ignored: OperationException during delete snapshot : " +
                            oe.getMessage());
                    writeMessage(m_msgBndl.getMessage("1548", false, new String[] {imageName, oe.getMessage()}));
                }
            }
            else    
            {
                // Since there are no checkpoints, we are dealing with partial s/w only gi wc at GHS that needs to be cleaned
                Trace.out("Deleting partial s/w only GI WC on GHS");
                try
                {
                    // With no snapshot checkpoint, the partial copy is treated as software-only.
                    // Detach runs against the first cluster node from the parameters.
                    detachOracleHome(wcName, clusterNodes[0], uinfo);
                }
                catch (OperationException oe)
                {
                    Trace.out("Ignored: Operation exception during detach oracle home :" +
                            oe.getMessage());
                    writeMessage(m_msgBndl.getMessage("1547", false, new String[] {oe.getMessage()}));
                }
                try
                {
                    deleteOracleHomeDirs(clusterNodes, uinfo, isSwOnly, null);
                }
                catch (OperationException oe)
                {
                    Trace.out("Ignored: Operation exception during delete oracle home :" +
                            oe.getMessage());
                    writeMessage(m_msgBndl.getMessage("1546", false, new String[] {oe.getMessage()}));
                }
            }
        }
        catch (OperationException oe)
        {
            // Errors while reading the checkpoints are ignored
            Trace.out("Ignored: Operation exception during read of checkpoints for cleanup of " +
                   "partial GI :" + oe.getMessage());
        }
    }

    /**
     * Detach the earlier attached Oracle Home, if the clone checkpoint exists
     * 
     * @param wcName
     *            Working copy name
     * @param localNode
     *            Local node
     * @param uinfo
     *            Userinfo
     * 
     */
    private void detachOracleHome(String wcName, String localNode, RemoteUserInfo uinfo)
            throws OperationException
    {
        Trace.out("trying to detach oracle home on the remote local node at:" + localNode);
        String userName = getParamValue(InternalParameter.WC_OWNER.toString());
        String homePath = getParamValue(InternalParameter.HOMEPATH.toString());
        String ckptName = GHOperationType.WC_GI_ADD.GH_GI_CLONE.toString();

        // Detach does nothing unless the clone checkpoint exists.
        if (isGHCheckpointExists(ckptName).equals("TRUE"))
        {
            Trace.out("clone checkpoint found, go ahead with detach home");
            try
            {
                SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
                OracleGIHome gihome = (OracleGIHome) swfact.getSoftwareHome(BaseImageType.ORACLEGISOFTWARE, m_plsnr);
                String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
                String client = getArgValue(GridHomeOption.CLIENT.toString());
                // A CLIENT value takes precedence over TARGETNODE, and the true flag is passed
                // only in that case.
                if (client != null)
                {
                    gihome.setRemClusterOrNode(client, true);
                }
                else
                {
                    gihome.setRemClusterOrNode(targetNode, false);
                }
                // The home is detached only on the given local node.
                gihome.detachHome(homePath, wcName, userName, false, new String[]
                    {localNode}, false, uinfo);
            }
            catch (SoftwareHomeException se)
            {
                Trace.out("Software Home exception during detach home : " + se.getMessage());
                throw new OperationException(se);
            }
            catch (SoftwareModuleException sm)
            {
                Trace.out("Software module exception during detach home : " + sm.getMessage());
                throw new OperationException(sm);
            }
        }
    }     // sudo_user

/******************************************************************************
     Method: deleteOracleHomeDirs
     Description: This Method would try to delete oracle home folder and,
     unless software only, the oracle base, inventory and oraInst locations.
******************************************************************************/
    private void deleteOracleHomeDirs(String nodeArr[], RemoteUserInfo uinfo, boolean swOnly,String invDelNodeArr[])
      throws OperationException
    {
      //Delete the oracle home , base and inventory directories
      Trace.out("trying to delete the oracle home directories");
      String obase = getParamValue(InternalParameter.ORACLE_BASE.toString());
      String inventory = getParamValue(InternalParameter.INVENTORY.toString());
      String homePath = getParamValue(InternalParameter.HOMEPATH.toString());

      String userName = null;
      String ckptNameCopyLoc = GHOperationType.WC_ADD.GH_WC_LOCAL_COPY.toString();
      String ckptNameCopyRem = GHOperationType.WC_ADD.GH_WC_LOCAL_REMCOPY.toString();

      String[] clusterNodes = nodeArr;
      String ckptName = GHOperationType.WC_GI_ADD.GH_GI_COPYLOCALNODE.
	toString();

      // The checkpoint check returns the string "TRUE", not a boolean. Nothing is deleted unless
      // one of the three copy checkpoints exists.
      if (isGHCheckpointExists(ckptName).equals("TRUE") ||
	  isGHCheckpointExists(ckptNameCopyLoc).equals("TRUE") ||
	  isGHCheckpointExists(ckptNameCopyRem).equals("TRUE"))
      {
	Trace.out
	  ("Copy check point found, go ahead with deletinng oracle home directories");
	// For a full (not software-only) home, the node list saved in the GI copy checkpoint replaces
	// nodeArr. A null property keeps nodeArr.
	if (! swOnly)
	{
	  String clusterNodesStr = readGHCheckpointProperty(ckptName,
							   "CLUSTERNODES",
							   false);
	  Trace.out("Cluster nodes extracted from checkpoint is :" +
		    clusterNodesStr);
	  if (null != clusterNodesStr)
	  {
	    clusterNodes = clusterNodesStr.split(",");
	  }
	}

	try
	{
	  Trace.out("deleting oracle home path: " + homePath);
	  FileAndDirectoryUtil dir = new FileAndDirectoryUtil(homePath);
	  // Without remote user info, removeDir is called with a null user name. Otherwise the tree is
	  // removed as that user.
	  if (null == uinfo)
	  {
	    dir.removeDir(userName, clusterNodes);
	  }
	  else
	  {
	    dir.removeDirTree(clusterNodes, uinfo);
	  }
	  if (! swOnly)
	  {
	    // Base, inventory and the oraInst location are removed only for a full home and only on
	    // invDelNodeArr. Each removal ignores its own failure so that the others still run.
	    if (null != invDelNodeArr)
	    {
	    try
	    {
	      Trace.out("deleting oracle base path: " + obase);
	      dir = new FileAndDirectoryUtil(obase);
	      dir.removeDirTree(invDelNodeArr, uinfo);
	    }
	    catch (oracle.gridhome.impl.common.FileAndDirectoryException e)
	    {
	      Trace.out("Ignoring the exception to delete files " + e.getMessage());
	    }

	    try 
	    {
	      Trace.out("deleting oracle inventory path: " + inventory);
	      dir = new FileAndDirectoryUtil(inventory);
	      dir.removeDirTree(invDelNodeArr, uinfo);
	    } 
	    catch (oracle.gridhome.impl.common.FileAndDirectoryException e) 
	    {
	      Trace.out("Ignoring the exception to delete files " + e.getMessage());
	    }

	    try
	    {
	      UnixSystem system = (UnixSystem)(new SystemFactory()).CreateSystem();
	      String oraInstFileLoc = system.getOraInstLoc();
	      dir = new FileAndDirectoryUtil(oraInstFileLoc);
	      dir.removeDirTree(invDelNodeArr, uinfo);
	     }
	    catch (oracle.gridhome.impl.common.FileAndDirectoryException e)
	    {
	      Trace.out("Ignoring the exception to delete files " + e.getMessage());
	    }
	   }
	  }
	}
	catch (FileAndDirectoryException | CompositeOperationException e)
	{
	  Trace.out("FileAndDirectory exception during deletion of home :" +
		    e.getMessage());
	  throw new OperationException(m_msgBndl.
		getMessage("1704", true), e);
	}
      }
    }

/******************************************************************************
     Method: cleanupLPM
     Description: This Method would unmount file system of home, remove mount
     registration and delete aupath, agpath. Applicable to cluster nodes
******************************************************************************/
    private void cleanupLPM(boolean isComplete, RemoteUserInfo uinfo, 
			    boolean isSwOnly)
      throws OperationException
    {
      String homePath = getParamValue(InternalParameter.HOMEPATH.toString());
      String clusterNodesStr = getParamValue(InternalParameter.
					     CLUSTERNODES.toString());
      String userName = null;
      String auPath = getParamValue(InternalParameter.AUPATH.toString());
      String agPath = getParamValue(InternalParameter.AGPATH.toString());

      String [] clusterNodes = null;
      if (null != clusterNodesStr)
      {
	clusterNodes = clusterNodesStr.split(",");
      }
      String ckptName = GHOperationType.WC_GI_ADD.GH_GI_COPYLOCALNODE.
	toString();
      // Unless this is a complete cleanup, the node list stored by the GI copy checkpoint replaces
      // the CLUSTERNODES parameter. If that property is null, the parameter value stays.
      if (! isComplete &&
	  isGHCheckpointExists(ckptName).equals("TRUE"))
      {
	Trace.out
	  ("Copy check point found, extract clusterNodes from checkpoint");
	clusterNodesStr = readGHCheckpointProperty(ckptName,
						   "CLUSTERNODES",
						   false);
	Trace.out("Cluster nodes extracted from checkpoint is :" +
		  clusterNodesStr);
	if (null != clusterNodesStr)
	{
	  clusterNodes = clusterNodesStr.split(",");
	}
      }

      // With no node list from either source, nothing is unmounted or deleted.
      if (null != clusterNodes)
      {
	// A software-only home only has auPath removed, and a failure here always ends the operation,
	// even when isComplete is false.
	if (isSwOnly)
	{
	  try
	  {
	    Trace.out("deleting aupath: " + auPath);
	    FileAndDirectoryUtil dir = new FileAndDirectoryUtil(auPath);
	    dir.removeDir(userName, clusterNodes);
	  }
	  catch (FileAndDirectoryException e)
	  {
	    Trace.out("FileAndDirectoryException :" + e.getMessage());
	    throw new OperationException(m_msgBndl.
	     getMessage("1704", true), e);
	  }
	}
	else
	{
	  // When isComplete is set, every step runs and any failure is thrown. Otherwise a step runs
	  // only if its checkpoint was reached, and failures are written as messages so that the
	  // remaining steps still run.
	  ckptName = GHOperationType.WC_GI_ADD.GH_GI_LPMMOUNT.toString();
	  if (isComplete ||
	      isGHCheckpointExists(ckptName).equals("TRUE"))
	  {
	    try
	    {
	      GHStorageFactory storageFact = GHStorageFactory.getInstance();
	      storageFact.unmountFileSystem(homePath, clusterNodes, uinfo);
	    }
	    catch (GHCommonException e)
	    {
	      Trace.out("GHCommException: " + e.getMessage());
	      if (isComplete)
	      {
		throw new OperationException(e);
	      }
	      else
	      {
		writeMessage(m_msgBndl.getMessage("1549",
			     false, new String[]{e.getMessage()}));
	      }
	    }
	  }
	  ckptName = GHOperationType.WC_GI_ADD.GH_GI_LPMSETUP.toString();
	  if (isComplete ||
	      isGHCheckpointExists(ckptName).equals("TRUE"))
	  {
	    try
	    {
	      SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
	      OracleGIHome gihome = (OracleGIHome)
	         (swfact.getSoftwareHome(BaseImageType.ORACLEGISOFTWARE,
				      m_plsnr));
	      // auPath is passed to removeLPM, so the directory itself is deleted only after this
	      // step.
	      gihome.removeLPM(auPath, clusterNodes, uinfo);
	    }
	    catch (SoftwareModuleException e)
	    {
	      Trace.out("SoftwareModuleException :" + e.getMessage());
	      if (isComplete)
	      {
		throw new OperationException(m_msgBndl.
	        getMessage("1704", true), e);
	      }
	      else
	      {
		writeMessage(m_msgBndl.getMessage("1549",
			     false, new String[]{e.getMessage()}));
	      }
	    }
	    catch (SoftwareHomeException e)
	    {
	      Trace.out("SoftwareHomeException :" + e.getMessage());
	      if (isComplete)
	      {
		throw new OperationException(e);
	      }
	      else
	      {
		writeMessage(m_msgBndl.getMessage("1549",
			     false, new String[]{e.getMessage()}));
	      }
	    }
	  }
	  try
	  {
	    Trace.out("deleting aupath: " + auPath);
	    FileAndDirectoryUtil dir = new FileAndDirectoryUtil(auPath);
	    dir.removeDirTree(clusterNodes, uinfo);

	    Trace.out("deleting agPath : " + agPath);
	    dir = new FileAndDirectoryUtil(agPath);
	    dir.removeDirTree(clusterNodes, uinfo);
	  }
	  catch (FileAndDirectoryException | CompositeOperationException e)
	  {
	    Trace.out("FileAndDirectoryException " + e.getMessage());
	    if (isComplete)
	    {
	      throw new OperationException(m_msgBndl.
	       getMessage("1704", true), e);
	    }
	    else
	    {
	      writeMessage(m_msgBndl.getMessage("1546",
			   false, new String[]{e.getMessage()}));
	    }
	  }
	}
      }
    }

/******************************************************************************   
     Method: processCompOpException
     Description: This Method process CompositeOperationException and returns
     list of failed nodes
******************************************************************************/
    private List<String> processCompOpException(CompositeOperationException e)
    {
      List<String> failedNodes = new ArrayList<String>();
      Set<Object> failNodes = new HashSet<Object>();
      Map<String, CommandResult> resultMap = null;

      failNodes = e.getFailures();

      Object []array = failNodes.toArray();
      for (int i=0; i<array.length; i++)
      {
	Trace.out("Processing node " + array[i]);
	resultMap = e.getResultMap();
	int oscode = resultMap.get(array[i]).getOSErrCode();
	// Failing nodes whose result has OS error code 32 are dropped. Every other failing node is
	// returned by its string form, so an exception with no failures yields an empty list.
	if (oscode == 32)
	{
	  Trace.out("Ignoring mount busy or already exists error");
	}
	else
	{
	  failedNodes.add(array[i].toString());
	}
      }
      return failedNodes;
    }
    
/******************************************************************************   
     Method: getGoldImagePath
     Description: This Method returns gold image directory using agpath
******************************************************************************/
    private String getGoldImagePath(String agpath)
    {
      Trace.out("Processing AG path " + agpath + " to formulate gold image path");
      // Expects at least one separator before the last component; with none, ind is 0 and
      // substring is called with -1. Example with "/": "/u01/rhp/ag/db1" gives substr
      // "/u01/rhp/ag" and returns "/u01/rhp/ag/../images".
      String [] values = agpath.split(Constants.FILE_SEPARATOR);
      int num = values.length;
      int ind=agpath.lastIndexOf(values[num-1]);
      String substr = agpath.substring(0, ind-1);
      Trace.out("One directory up the AG path " + substr);
      String aupath=substr + Constants.FILE_SEPARATOR + ".." +
                    Constants.FILE_SEPARATOR + "images";
      Trace.out("Computed AU path = " + aupath);
      return aupath;
    }

/******************************************************************************   
     Method: isPswdReqForDBWcopy
     Description: This Method returns whether password is required for database
     working copy copy operation
******************************************************************************/
    private String isPswdReqForDBWcopy(WCInfo wcInfo)
    {
      // Only a standalone working copy or single-node type "RHPC_12102" gives "TRUE". Every other
      // type, including null, gives "FALSE". The result is a string, not a boolean.
      boolean isSAWC = wcInfo.isStandalone();

      //Stand alone
      if (isSAWC)
      {
	return "TRUE";
      }

      String SNP_WC_Type = wcInfo.getSingleNodeProvisioningType();
      if (SNP_WC_Type != null)
      {
	//RHPC
	if (SNP_WC_Type.equals("RHPC_12102"))
	{
	  return "TRUE";
	}
	else if (SNP_WC_Type.equals("RHPS_TO_RHPC")  ||
	         SNP_WC_Type.equals("RHPS_TO_RHPS") ||
	         SNP_WC_Type.equals("RHPC_TO_RHPC"))
	{
	  return "FALSE";
	}
      }

      //multiple node                                                                                                           
      // Or Cluster (RAC and RHPS)                                                                                              
      return "FALSE";
    }

/******************************************************************************   
     Method: getDBGroups
     Description: This Method returns database groups
******************************************************************************/
  private EnumMap getDBGroups(String groupsStr, EnumMap imgGroups, Version ver, boolean filterInput)    
       throws SoftwareHomeException, InvalidArgsException,
              SoftwareModuleException, OperationException       
     {                                                                                                                            
       Trace.out("In getDBGroups");                                                                             
       SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();                                                       
       OracleProvGroups provGrps = swHomeFact.
         getOracleProvGroups(BaseImageType.ORACLEDBSOFTWARE, ver, groupsStr, filterInput);
       // With SKIPCOPY given, missing mandatory groups are an error (1762). Otherwise missing
       // groups are filled in from the user's primary and secondary groups.
       if (provGrps.groupsMissing())                                                                                             
       {
	 if (null != getArgValue(GridHomeOption.SKIPCOPY.toString()) &&
	     ! provGrps.mandatoryGroupsFound())
	 {
	   throw new OperationException(m_msgBndl.getMessage(
		     "1762", true, new Object[]{groupsStr}));
	 }

	IDInfo idInfo;                                                                                                                     
	try                                                                                                                        
	{                                                                                                                          
	  idInfo = getUserGroups();                                                                                                        
	}                                                                                                                          
	catch (OperationException e)                                                                                               
	{                                                                                                                          
	  Trace.out("OperationException: " + e.getMessage());                                                                            
	  // Names the same user that getUserGroups looks up: m_user first, then the USERNAME
	  // parameter.
	  String username = ((m_user != null) ? m_user :  
	    getParamValue(InternalParameter.USERNAME.toString()));                                                        
	  throw new OperationException(m_msgBndl.getMessage                                                                        
				       ("1635", true,                                                                  
					new Object[]{username}), e);                                                        

	}                                                                                                                          
	String userPriGroup = idInfo.getPrimaryGroupIDInfo().getName();                                                            
	List<String> userGroups = new ArrayList<String>();                                                                              
	List<NameAndID> userGroupsInfo = idInfo.getGroupsInfo();                                                                       
	for (NameAndID grpInfo: userGroupsInfo)                                                                                        
	{                                                                                                                          
	  userGroups.add(grpInfo.getName());                                                                                               
	}                                                                                                                          
	provGrps.applyDefaults(imgGroups, userPriGroup, userGroups);                                                               
       }                                                                                                                             
       return provGrps.getGroups();                                                                                              
     }  
     
/******************************************************************************   
     Method: getGIGroups
     Description: This Method returns GI groups
******************************************************************************/
  private EnumMap getGIGroups(String groupsStr, Version ver) throws
  	         SoftwareHomeException, InvalidArgsException,
              SoftwareModuleException
    {
      Trace.out("In getGIGroups");
      SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
      OracleProvGroups provGrps = swHomeFact.
	getOracleProvGroups(BaseImageType.ORACLEGISOFTWARE, ver, groupsStr);
      // No defaults are applied here, so missing groups remain missing in the returned map.
      return provGrps.getGroups();
    }

/******************************************************************************   
     Method: getGISWGroups
     Description: This Method returns GI software groups
******************************************************************************/
  private EnumMap getGISWGroups(String groupsStr, EnumMap imgGroups, 
				Version ver, boolean filterInput)
       throws SoftwareHomeException, InvalidArgsException,
              SoftwareModuleException, OperationException       
     {                                                                                                                            
       Trace.out("In getGISWGroups");                                                                             
       SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();                                                       
       OracleProvGroups provGrps = swHomeFact.getOracleProvGroups(
				   BaseImageType.ORACLEGISOFTWARE,
				   ver, groupsStr, filterInput);
 
       // Unlike getDBGroups, defaults are applied only when filterInput is false. With filterInput
       // set, the groups are returned as parsed even if some are missing.
       if (!filterInput && provGrps.groupsMissing())
       {
	 if (null != getArgValue(GridHomeOption.SKIPCOPY.toString()) &&
	     ! provGrps.mandatoryGroupsFound())
	 {
	   throw new OperationException(m_msgBndl.getMessage("1762",
				        true, new Object[]{groupsStr}));
	 }

	IDInfo idInfo;                                                                                                                     
	try                                                                                                                        
	{                                                                                                                          
	  idInfo = getUserGroups();                                                                                                        
	}                                                                                                                          
	catch (OperationException e)                                                                                               
	{                                                                                                                          
	  Trace.out("OperationException: " + e.getMessage());                                                                            
	  String username = ((m_user != null) ? m_user :  
	    getParamValue(InternalParameter.USERNAME.toString()));                                                        
	  throw new OperationException(m_msgBndl.getMessage                                                                        
				       ("1635", true,                                                                  
					new Object[]{username}), e);                                                        

	}                                                                                                                          
	String userPriGroup = idInfo.getPrimaryGroupIDInfo().getName();                                                            
	List<String> userGroups = new ArrayList<String>();                                                                              
	List<NameAndID> userGroupsInfo = idInfo.getGroupsInfo();                                                                       
	for (NameAndID grpInfo: userGroupsInfo)                                                                                        
	{                                                                                                                          
	  userGroups.add(grpInfo.getName());                                                                                               
	}                                                                                                                          
	provGrps.applyDefaults(imgGroups, userPriGroup, userGroups);                                                               
       }                                                                                                                             
       return provGrps.getGroups();                                                                                              
     }  

/******************************************************************************   
     Method: isProperSubset
     Description: This Method returns true or false depending on whether every
     node of the 2nd input list is present in the first list or not
******************************************************************************/
    private boolean isProperSubset(String nodeListStr, String[] nodeArr)
    {
      // The string "FALSE" is treated the same as an empty stored list. An empty nodeArr returns
      // true, and equal lists also return true. nodeListStr must not be null.
      if (nodeListStr.isEmpty() || nodeListStr.equals("FALSE") || nodeArr == null)
      {
        return false;
      }
      List<String> nodeListStored =
		    new ArrayList<String>(Arrays.asList(nodeListStr.split(",")));
      for (String node:nodeArr)
      {
        if (!nodeListStored.contains(node))
        {
          //Some node not present in clusterNodes stored
          return false;
        }
      }
      //All arrayList nodes present in stored clusterNodes
      return true;
    }
/******************************************************************************   
     Method: getUserGroups
     Description: This Method returns user id information
******************************************************************************/
    private IDInfo getUserGroups()
      throws OperationException
    {                                                                            
      IDInfoOperationImpl idInfoOp = new IDInfoOperationImpl(m_ghOpCommonImpl, m_msgBndl, 
							      parametersToString(), argumentsToString());
      IDInfo idInfo=null;
      String username=null;
      String giLocalNode=null;
      
      if (m_user != null)
      {                                                                        
	username = m_user;
      }                                                                      
      else                                                                   
      {                                                                      
        username = getParamValue(InternalParameter.USERNAME.toString());     
      }                                                                          
      String targetNode = getArgValue(GridHomeOption.TARGETNODE.toString());
      String ckptName = GHOperationType.WC_GI_ADD.GH_GI_SNAPEXP.toString();
      if (isGHCheckpointExists(ckptName).equals("TRUE"))
      {
        giLocalNode = readGHCheckpointProperty(ckptName, "GILOCALNODE", false);
      }
      Trace.out("user:"+username+" client:"+m_ghcName+" nodeList:"+m_nodeListStr+" targetNode:"+targetNode+" giLocalNode:"+giLocalNode+" sudoUser:"+m_sudouser+" isRoot:"+m_isRoot);
      // The lookup is done here, not on a remote node, when neither sudo nor root information is
      // set, or when no node is known from m_nodeList, the TARGETNODE argument or the GILOCALNODE
      // checkpoint property.
      if ((m_sudouser == null && m_isRoot == null) || (m_nodeList == null && targetNode == null && giLocalNode == null)) {
         if (m_containerType == GHOperationCommonImpl.ContainerType.GHS && m_ghcName != null) {
           Trace.out("client "+m_ghcName);
           try{
               SiteFactory sFact = SiteFactory.getInstance(m_repository);
               Site site = sFact.fetchSite(m_ghcName);
               Version siteVersion = site.getClusterVersion();
               Trace.out("siteversion "+siteVersion.toString());
               if (!Version.isPre122(siteVersion))
               {
                   // Only sites at 12.2 or later are looked up by site name. Any site, repository
                   // or missing-entity error ends the operation.
                   idInfo = idInfoOp.getIDInfo(username,m_ghcName); 
               }
               else{
                   // A pre-12.2 site with sudo or root information set reaches here only because
                   // no node was known. No lookup is made in that case and null is returned.
                   if (m_sudouser == null && m_isRoot == null)
                   {
                   // don't support pre-12.2 client
                       Trace.out("Internal error encountered for all pre 12.2 client");
                       throw new OperationException(m_msgBndl.getMessage("1657", true));
                   }
               }
            } catch (SiteException|RepositoryException|EntityNotExistsException e) {
                  throw new OperationException(e);
            } 
         } 
         else {
             // Outside the server container, or with no site name, the user is looked up by name
             // alone.
             idInfo = idInfoOp.getIDInfo(username);
         }          
      } 
      else{
           // look up the user on the first known node
	    RemoteUserInfo uinfo = getRemoteUserInfo();
            String node=null;
            if (m_nodeList != null) {
                   // m_nodeList is only tested for null, but the node is taken from m_nodeListStr,
                   // so both fields must be set together and describe the same nodes. Only the
                   // first entry is used, e.g. "n1,n2" gives "n1".
                   node = m_nodeListStr.split(",")[0];
            }else{
                   if (targetNode != null) {
                        node = targetNode.split(",")[0];
                   }else{
                        node = giLocalNode;
                   }
            }
            Trace.out("node "+node);
            idInfo = idInfoOp.getIDInfo(username, node, uinfo);
        }
        return idInfo;
    }
    
/******************************************************************************   
     Method: isEqualNodeList
     Description: This Method returns true or false depending on whether 2nd input
     list is same as first list or not
******************************************************************************/  
    private boolean isEqualNodeList(String nodeListStr1, String nodeListStr2)
    {
      // Order is ignored. The lists must have the same number of entries and every entry of the
      // first must appear in the second, e.g. "n1,n2" and "n2,n1" give true.
      if (nodeListStr1.isEmpty() || nodeListStr1.equals("FALSE") ||
	  nodeListStr2.isEmpty() || nodeListStr2.equals("FALSE"))
      {
        return false;
      }
      List<String> nodeListStored1 =
	new ArrayList<String>(Arrays.asList(nodeListStr1.split(",")));
      List<String> nodeListStored2 =
	new ArrayList<String>(Arrays.asList(nodeListStr2.split(",")));

      if (nodeListStored1.size() != nodeListStored2.size())
      {
	return false;
      }
      
      for (String node:nodeListStored1)
      {
        if (!nodeListStored2.contains(node))
        {
          return false;
        }
      }
      
      return true;
    }
    
/******************************************************************************   
     Method: mergeNodes
     Description: This Method merge input list with succeed node list
******************************************************************************/      
    private String mergeNodes(String sucNodes, String nodesArray[])
    {
      // An empty stored list or "FALSE" yields just the input nodes. Otherwise input nodes keep
      // their order and succeeded nodes not already present are appended, e.g. [n1,n2] with
      // "n2,n3" gives n1,n2,n3.
      if (sucNodes.isEmpty() || sucNodes.equals("FALSE"))
      {
        return arrToStr(nodesArray);
      }

      ArrayList<String> nodesList = new ArrayList<String>(Arrays.asList(nodesArray));
      List<String> sucNodeList =
	          new ArrayList<String>(Arrays.asList(sucNodes.split(",")));
      for (String node:sucNodeList)
      {
        if (!nodesList.contains(node))
        {
          nodesList.add(node);
        }
      }
      return list2String(nodesList);
    }

/******************************************************************************   
     Method: updateNodesArray
     Description: This Method update the node array based on succeed node
******************************************************************************/   
    private String[] updateNodesArray(String nodes[], String sucNodes)
    {
      ArrayList<String> nodesList = new ArrayList<String>();
      List<String> sucNodeList =
		  new ArrayList<String>(Arrays.asList(sucNodes.split(",")));
      for (String node:nodes)
      {
        if (!sucNodeList.contains(node))
        {
          nodesList.add(node);
        }
      }

      // Returns null rather than an empty array when every node has succeeded, so callers must
      // test for null. Example: [n1,n2,n3] with "n2" gives [n1,n3]. An empty sucNodes splits to
      // one empty entry, so nothing is removed.
      if (nodesList.isEmpty())
      {
        return null;
      }
      return nodesList.toArray(new String[nodesList.size()]);
    }

/******************************************************************************   
     Method: updateVIPArray
     Description: This Method update the vip array based on succeed node
******************************************************************************/   
    private String[] updateVIPArray(String nodes[], 
						  String sucNodes, String vips[])
    {
      ArrayList<String> vipsList = new ArrayList<String>();
      List<String> sucNodeList =
		  new ArrayList<String>(Arrays.asList(sucNodes.split(",")));
      // vips is parallel to nodes and must be at least as long. Kept entries stay in node order,
      // so they line up with the result of updateNodesArray for the same inputs.
      for (int i = 0; i < nodes.length; i++)
      {
        if (!sucNodeList.contains(nodes[i]))
        {
          vipsList.add(vips[i]);
        }
      }

      if (vipsList.isEmpty())
      {
        return null;
      }
      return vipsList.toArray(new String[vipsList.size()]);
    }

 /******************************************************************************   
     Method: updateRolesArray
     Description: This Method update the role array based on succeed node list
******************************************************************************/    
    private String[] updateRolesArray(String nodes[], 
						  String sucNodes, String roles[])
    {
      ArrayList<String> rolesList = new ArrayList<String>();
      List<String> sucNodeList =
	  new ArrayList<String>(Arrays.asList(sucNodes.split(",")));
      // roles is parallel to nodes, as in updateVIPArray. Returns null when every node has
      // succeeded.
      for (int i = 0; i < nodes.length; i++)
      {
        if (!sucNodeList.contains(nodes[i]))
        {
          rolesList.add(roles[i]);  
        }
      }

      if (rolesList.isEmpty())
      {
        return null;
      }
      return rolesList.toArray(new String[rolesList.size()]);
    }   
  
 /******************************************************************************   
     Method: checkOraInstFile
     Description: This Method checks oraInst file in input node list
******************************************************************************/
    private void checkOraInstFile(String nodes[], RemoteUserInfo uinfo)
                                                   throws OperationException
    {
      ArrayList<String> nodeArrList = new ArrayList<String>();
      ArrayList<String> nodeArrListWithFile = new ArrayList<String>();
      
      UnixSystem system = (UnixSystem)(new SystemFactory()).CreateSystem();
      String oraInstFileLoc = system.getOraInstLoc();

      RemoteFactory rFact = RemoteFactory.getInstance();
      for (String node : nodes)
      {
	try
	{
	  // A node whose check fails is put in neither list and does not stop the loop.
	  if (! rFact.isFileExists(oraInstFileLoc, node, uinfo))
	  {
	    nodeArrList.add(node);
	  }
	  else
	  {
            nodeArrListWithFile.add(node);
	  }
	}
	catch (InvalidArgsException|ExecException e)
	{
	  Trace.out("Ignore failure to identify if orainst file exists :" +
	    e.getMessage());
	}
      }
      
      // Any node that already has the oraInst file fails the whole call with message 1636 listing
      // those nodes.
      if (! nodeArrListWithFile.isEmpty())
      {
        throw new OperationException
	(m_msgBndl.getMessage("1636", false,
	      new Object[]{Utils.strListToList2(nodeArrListWithFile)}));
      }
    
    }

   
    // check if the inventory on given node can be removed from the home location.
    // oraInventory should not be null and not be referenced with other home_location
    private String[] getInventoryDeleteNodes(String crsHome, String[] nodeArr, RemoteUserInfo uinfo, String user) {

        ArrayList<String> nodesList = new ArrayList <String>();

        try {
            RHPHELPERUtil rhphelper = new RHPHELPERUtil(crsHome, uinfo, user);
            if(null != nodeArr) {
                for(String node : nodeArr) {
                    // A failure on one node skips only that node.
                    try{
                        String[] lsWorkingCopies = rhphelper.getOracleHomes(node);
                        // A node qualifies only when exactly one home is reported and it is empty
                        // or the same path as crsHome; a null result or a second home excludes it.
                        if(null != lsWorkingCopies && lsWorkingCopies.length == 1 &&
                                (lsWorkingCopies[0].isEmpty() || isSamePath(crsHome, lsWorkingCopies[0])))
                            nodesList.add(node);
                    } catch(CmdToolUtilException | InvalidArgsException | OperationException cue) {
                        // continue next node
                        Trace.out("Exception on checking inventory on node " + node
                                + " with message " + cue.getMessage());
                    }
                }
            }
        } catch(CmdToolUtilException | InvalidArgsException ue) {
            // just trace log and ignore exception
            Trace.out("Ignore Exception : " + ue.getMessage());
        }

        if(!nodesList.isEmpty()) {
            return nodesList.toArray(new String[nodesList.size()]);
        }
        // Returns null, never an empty array, when no node qualifies, including when nodeArr is
        // null or the helper cannot be created.
        return null;
    }

}
