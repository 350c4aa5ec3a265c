package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.nfs.NFS;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.nfs.NFSFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.storage.GHStorageException;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Contains the common implementations for workingcopy operations
 */
public class WorkingCopyOperationImpl extends BaseOperationImpl implements WorkingCopyOperation {

  String m_imgName = null;

  String m_wcName = null;

  String m_dbName = null;

  String m_user = null;

  /**
   * Null when no nodes were given. A non-null list sends SOFTWARE images to addSoftwareType.
   */
  String[] m_nodeList = null;

  /**
   * Non-null when the working copy is provisioned to a client cluster.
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

  String m_groups = null;

  boolean m_isStandalone = false;

  boolean m_isSNPTo12102RHPC = false;

  boolean m_isSNPRHPSToRHPS = false;

  boolean m_isSNPRHPSToRHPC = false;

  boolean m_isSingleNodeProv = false;

  boolean m_isLocalCopy = false;

  /**
   * ImgInfo's reference
   */
  protected ImageInfo m_imgInfo = null;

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

}
