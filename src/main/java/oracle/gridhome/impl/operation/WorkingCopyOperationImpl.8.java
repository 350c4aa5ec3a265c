package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.remote.DirectoryImpl;
import oracle.cluster.nfs.NFS;
import oracle.cluster.nfs.NFSFactory;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteArgs;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.OSUserException;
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
import oracle.gridhome.storage.MountType;
import oracle.gridhome.swhome.OracleDBHome;
import oracle.gridhome.swhome.OracleGIHome;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

public class WorkingCopyOperationImpl extends BaseOperationImpl implements
                                                               WorkingCopyOperation
{
   String    m_wcName                = null;
   String    m_user                  = null;
   String    m_nodeListStr           = null;
   String[]  m_nodeList              = null;
   boolean   m_isSNPTo12102RHPC      = false;
   boolean   m_isSingleNodeProv      = false;
   
   //variables for user action
   protected UserActionOperationImpl m_uaOp  = null;
   protected UserActionOperationImpl m_uaOpForDatabase = null;
   protected ImageTypeInfo m_imageTypeInfo = null;
   protected WCInfo          m_wcInfo                   = null;
   protected ImageInfo       m_imgInfo                  = null;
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
                            String snapName = imgName + "_" + dbname;
                            Trace.out("Creating temporary snapshot and exporting it");
                            String retVal = createSnapandExport(imgName, snapName, false, nodesArr[0]);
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
               // directory on each node and delete the temporary snapshot.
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
                        m_serverCommon.deleteSnapShot(acfs, getInternalName(wcName, false));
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

}
