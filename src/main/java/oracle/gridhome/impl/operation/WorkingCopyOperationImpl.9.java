package oracle.gridhome.impl.operation;

import java.io.File;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.TargetType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.storage.MaxSnapReachedException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;

/**
 * Working copy operation that checks a rerun's command options against the values recorded on the
 * first run. It also creates and exports an ACFS snapshot for a database template.
 */
public class WorkingCopyOperationImpl extends BaseOperationImpl implements WorkingCopyOperation 
{
  /**
   * Node list that a standalone (SIDB) working copy's first-run target is compared with on rerun.
   */
  String m_nodeListStr = null;
  /**
   * Set from the CLIENT option as a side effect of verifyUserOptionOnRerun.
   */
  String m_ghcName = null;
  /**
   * When this or m_isSingleNodeProv is set, a DB software rerun with no storage type defaults to
   * LOCAL without calling getStorageType.
   */
  boolean m_isStandalone = false;
  boolean m_isSingleNodeProv = false; 
 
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
  

}
