package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.asm.Volume;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeServerException;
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
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPoints;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.impl.common.GHCheckPointsImpl;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.operation.ImageOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Image delete and query operations. Each public path splits on the container type: the GHC side
 * forwards the request to the server through invokeRHPS, and the GHS side does the work against
 * the repository and storage.
 */
public class ImageOperationImpl extends BaseOperationImpl
                implements ImageOperation {
    ///////////////////////////////////////////////////////////////////
    ///////////////////    Delete operation    ////////////////////////
    ///////////////////////////////////////////////////////////////////
    private String internalDelete()
                    throws OperationException 
    {
        String retVal = null;
        String seriesName = null;

        // On the client, the local NFS resource (named by the internal image name) is stopped and
        // removed before the server is asked to delete the image. A missing resource is not an
        // error.
        if (m_containerType == GHOperationCommonImpl.ContainerType.GHC ) {
            // delete at GHC side
            try {
                String imgName = getInternalName(getArgValue(GridHomeOption.IMAGE.toString()), true);
                Trace.out("Image Name is....." + imgName);
                NFSFactory nfsFact = NFSFactory.getInstance();
                try {
                    NFS nfs = nfsFact.getNFSbyName(imgName);
                    Trace.out("NFS resource exist...so stop and deleting it..");
                    try{
                        // The resource must be stopped before it can be removed. An already
                        // stopped resource is tolerated.
                        nfs.stop(true);
                    }
                    catch (AlreadyStoppedException ase)
                    {
                        Trace.out("AlreadyStoppedException: " + ase.getMessage());
                    }
                    try{
                        nfs.remove(true);
                    }
                    catch (AlreadyRunningException ase)
                    {
                        Trace.out("AlreadyStoppedException: " + ase.getMessage());
                    }
                    Trace.out("NFS resource deleted..");
                } catch (NotExistsException e) {
                    Trace.out("NFS resource doesnot exists..." + e.getMessage());
                }
                // The server delete runs whether or not a local NFS resource existed.
                retVal = invokeRHPS(ServerProxy.ServerMethod.DELETE_IMAGE);
            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                throw new OperationException(e);
            } catch (NFSException e) {
                Trace.out("OperationException: " + e.getMessage());
                throw new OperationException(e);
            } catch (SoftwareModuleException e){
                Trace.out("OperationException: " + e.getMessage());
                throw new OperationException(e);
            }
        } else {
            // delete at GHS side
            retVal = deleteInternalRHPS();
        }
        
        // Send metadata changed mail ... if ImageSeries is subscribed
        try {
            GridHomeActionResult result = new GridHomeActionResult(retVal);
            if (result.isSuccess()) {
                // get values returned
                Map<String, String> retArgs = result.getReturnValues();
                seriesName = retArgs.get("series");
                String email = retArgs.get("email"); 
            }
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            throw new OperationException(e);
        }       
        
        // Null and empty are both treated as "not in any series". The GHS side writes "series="
        // with an empty value when no series matched, so in that case no mail is sent.
        if (seriesName != null && !seriesName.equals("")) {
            return sendMail(parametersToString(), argumentsToString(), 
                            m_msgBndl.getMessage("1400", false), 
                            m_msgBndl.getMessage("1401", false, 
                                                 new Object[] {
                                                    getArgValue(GridHomeOption.IMAGE.toString()), 
                                                    seriesName}),
                            retVal);
        }
       
        return retVal;
    }
    
    /**
     * Server-side delete. The steps run in this order: authorization, refusal if working copies
     * use the image, export removal, file system or snapshot removal, volume removal, series
     * cleanup, repository delete, image-exists flag refresh, checkpoint file removal. No completed
     * step is undone when a later one throws.
     */
    String deleteInternalRHPS() throws OperationException 
    {
        validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_deleteInternalRHPS-01");
        String[] emailAddress = null;
        String seriesName = null;
        try {
            ImageFactory fact = ImageFactory.getInstance(m_repository);
            String imageName = getArgValue(GridHomeOption.IMAGE.toString());
            Trace.out("image name = " + imageName); 
            // The image is fetched before the authorization check because its ACE list is needed
            // for it. An unknown name surfaces as EntityNotExistsException.
            Image image = fact.fetchImage(imageName);
            
            // Step 0: check authorization
            String userName = getParamValue(InternalParameter.USERNAME.toString());
            String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
            if (!new OperationAccess(m_repository).allowOperation( OperationAccess.OperationType.DELETE_IMAGE, 
                                                                   userName, 
                                                                   clusterName, 
                                                                   getArgumentsMap(),
                                                                   HolderType.IMAGE, 
                                                                   image.getACEList() )) {
                throw new OperationException(
                                m_msgBndl.getMessage("1038", true, 
                                new Object[]{userName}));
            
            }
            
            // Step 1: image is referred by WC, return 1079
            // check if there's any WC based on the image
            List<WorkingCopy> wclist = getWorkingCopyForImage(image);
            // sb stays null until the first working copy is found and then collects a comma-joined
            // list, e.g. "wc1,wc2". Any working copy aborts the delete before anything is removed.
            StringBuilder sb = null;
            for (WorkingCopy wc : wclist) {
                if (sb == null) {
                    sb = new StringBuilder(wc.getWorkingCopyName());
                } else {
                    sb.append("," + wc.getWorkingCopyName());
                }
            }
            if (sb != null) {
                // throw exception
                throw new OperationException(m_msgBndl.getMessage("1079", true, new Object[]{imageName, sb.toString()}));
            }
            
            GHStorageFactory storageFact = GHStorageFactory.getInstance();
            SuperUserCmd su = new SuperUserCmd();
            
            // Step 2: remove nfs resource
            try {
                HANFSFactory nfsFact = HANFSFactory.getInstance();
                String expName = getInternalName(imageName, true);
                // lookup nfs
                ExportFS expfs = nfsFact.getExportFS(expName);
                // The export is stopped before GH_RemoveExportFS is submitted. If stop reports it
                // already stopped, the catch below is taken and the removal command is not
                // submitted.
                expfs.stop(true);
                // now delete
                su.submit("GH_RemoveExportFS", new String[]{"-name", expName});
            } catch (NotExistsException e) {
                Trace.out("ExportFS doesn't exist");
            } catch (AlreadyStoppedException e) {
                Trace.out("ExportFS alredy stopped");
            } 

            String imageHomePath=image.getHomePath();
            
            ASMFactory asmFact = ASMFactory.getInstance();

            // Only images with both a disk group and a volume have storage to clean up. Others go
            // straight to the series step.
            if(null!=image.getDiskGroup()&&null!=image.getVolume()){
                // ilistSize counts every image on this disk group and volume, including this one.
                // If it is 1, this image owns the volume, so the whole file system and volume are
                // removed. If it is larger, only this image's snapshot is removed. For example,
                // with three images sharing a volume, only the last one left deletes the volume.
                List<Image> ilist = fact.fetchImagesByDgAndVolume(image.getDiskGroup(), image.getVolume());
                int ilistSize = ilist.size();
            
                if (null!=imageHomePath){
                    // Step 3: remove snapshot
                    Trace.out("PLSNR: Finding ACFS file system of the image " + imageName +" with imageHomePath "+imageHomePath+"...");   
                    writeMessage(m_msgBndl.getMessage("1180", false, 
                                                      new Object[]{imageName, imageHomePath}));
                    // lookup the cluster file system
                    AsmClusterFileSystem acfs = findACFS(imageHomePath);
                    if (ilistSize == 1) {
                        if (acfs == null) {
                            Trace.out("ACFS file system does not exist. Skip Deletion.");
                        }
                        else {
                            Trace.out("ACFS file system found.");
                            // The file system is stopped before GH_RemoveFS force-removes its
                            // volume device.
                            acfs.stop(true);
                            
                            Volume volume = asmFact.getVolume(image.getVolume(), 
                                                              image.getDiskGroup());
                            storageFact.getACFS(volume);

                            su.submit("GH_RemoveFS", 
                                      new String[]{"-device", acfs.getVolumeDevice(), 
                                                   "-force"}, m_plsnr);
                        }
                    }
                    else {
                        // A snapshot is deleted only when the file system was found and storage
                        // reports a snapshot with the image's internal name under its mount point.
                        if (acfs != null && storageFact.isSNAP(getInternalName(imageName, true),acfs.getMountPoint())) {
                            // need to clean snapshot first
                            Trace.out("PLSNR: Deleting snapshot for image " + imageName);
                            writeMessage(m_msgBndl.getMessage("1175", false, new Object[]{imageName}));
                            m_serverCommon.deleteSnapShot(acfs,getInternalName(imageName, true));
                            Trace.out("PLSNR: Snapshot deleted.");
                        }
                    }
                }
                // The volume is removed even when imageHomePath is null, as long as no other image
                // uses it. A volume that is already gone is logged and skipped.
                if (ilistSize == 1) {
                    try {
                        Trace.out("Removing volume device");
                        String imageDiskGroup=image.getDiskGroup();
                        String imageVolume=image.getVolume();
                        if(null!=imageDiskGroup&&null!=imageVolume){
                            oracle.gridhome.storage.Volume volStorage = storageFact.getVolume(asmFact.getDiskGroup(imageDiskGroup),
                                                            imageVolume);                           
                            if(null!=volStorage)
                                volStorage.delete();
                        }

                    } catch (NotExistsException e) {
                        Trace.out("Volume device does not exist. Skip Deletion.");
                    }
                }
            }
            
            // Step4: remove the image from series.
            ImageSeriesFactory isFact = ImageSeriesFactory.getInstance(m_repository);
            // Every series is scanned because the image may belong to several, and each one is
            // updated. seriesName and emailAddress keep the values of the last matching series
            // only.
            List<ImageSeries> allSeries = isFact.fetchAllImageSeries();
            for (ImageSeries is : allSeries) {
                if (m_serverCommon.isImageExistsinList(is.getImages(), image)) {
                    // if image belong to series,then remove image from series
                    Trace.out("PLSNR: Removing image from the series " + is.getSeriesName() + "...");    
                    writeMessage(m_msgBndl.getMessage("1176", false, new Object[]{is.getSeriesName()}));
                    is.removeImageFromSeries(image);
                    isFact.updateImageSeries(is);
                    Trace.out("PLSNR: Image removed from the series.");
                    // get subscribed user list in the series
                    List<OSUser> usrList = is.getSubscribedUsers();
                    emailAddress = getEmailAddresses(usrList);
                    // put series name in message
                    seriesName = is.getSeriesName();
                }
            }
 
            // Step5: delete the image from the repository
            Trace.out("PLSNR: Deleting image from the repository...");    
            writeMessage(m_msgBndl.getMessage("1177", false));
                   
            // The repository record is deleted only after storage and series cleanup succeed. A
            // failure in an earlier step throws, so the record stays in place and the delete can
            // be retried.
            fact.deleteImage(imageName);           
            
            Trace.out("PLSNR: Image deleted.");
            
            try {
                // The image-exists flag is recomputed from the images that remain after this
                // delete.
                List<Image> allImagelist = fact.fetchAllImages();   
                if (allImagelist.size() > 0) {
                    m_ghs.setImageExists(true);
                } else {
                    m_ghs.setImageExists(false);
                }
            } 
            catch (GridHomeServerException e) {
                Trace.out("GridHomeActionException: " + e.getMessage());
                throw new OperationException(e);
                        
            }
            Trace.out("deleting the checkpoint file");
            // The checkpoint is keyed by the internal image name. Its cache is cleared before the
            // file is deleted. A null file name means there is nothing to remove, and File.delete
            // reports failure by returning false, not by throwing.
            GHCheckPoints wcCkpt = new  GHCheckPointsImpl(getInternalName(
                            imageName,true));
            String ckptFname = wcCkpt.getGHCkptfname();
            wcCkpt.clearGHCkptCache();
            Trace.out("check existence of  ckpt file "+ckptFname );
            if (ckptFname != null) {
                Trace.out("deleting ckpt file "+ckptFname);
                File reader = new File(ckptFname);
                reader.delete();
            }
           
            // The success value carries "series" and "email" entries, which internalDelete reads
            // back to decide whether to send mail.
            String retVal= GridHomeActionResult.genSuccessRetValue(new String[]{
                                            "series=" + (seriesName != null ? seriesName : ""),                                            
                                            "email=" + Utils.strArrToString(emailAddress, ",")
            });
            return retVal;
        } catch (AlreadyStoppedException e) {
            Trace.out("AlreadyStoppedException:  " + e.getMessage());
            throw new OperationException(e);

        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            throw new OperationException(e);

        } catch (ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch (NotExistsException e) {
            Trace.out("NotExistsException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch (AdminHelperException e) {
            Trace.out("AdminHelperException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch (AsmClusterFileSystemException e) {
            Trace.out("AsmClusterFileSystemException:  " + e.getMessage());
            throw new OperationException(e);
            
        }  catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);
            
        }  catch (ImageSeriesException e) {
            Trace.out("ImageSeriesException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch (GHCommonException e) {
            Trace.out("GHCommonException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch (UtilException e){
            Trace.out("UtilException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e){
            Trace.out("RepositoryException encountered");
            throw new OperationException(e);
       }

    }
    
    /**
     * Deletes every image one at a time through deleteInternalRHPS, so each image gets the same
     * authorization and working-copy checks. The first failure stops the loop and leaves the
     * remaining images in place.
     */
    public void deleteAllImagesRHPS()
                    throws OperationException
    {
        validateContainer(GHOperationCommonImpl.ContainerType.GHS, "deleteAllImagesRHPS-01");
        try {
            ImageFactory imageFact = ImageFactory.getInstance(m_repository);
            List<Image> imgList = imageFact.fetchAllImages();
            if (imgList.size() == 0) {
                Trace.out("No image is configured.");
            } else {
                Trace.out("number of images = " + imgList.size());
                for (Image image : imgList) {
                    // deleteInternalRHPS reads the image name from the arguments, so the IMAGE
                    // argument is overwritten for each image. After the loop it holds the last
                    // image's name.
                    setArgument(GridHomeOption.IMAGE.toString(), image.getImageName());

                    // Note: retVal of deleteInternal is not used
                    deleteInternalRHPS();
                    Trace.out("Image has been deleted: " + getArgValue(GridHomeOption.IMAGE.toString()));
                }
            }
            Trace.out("All images cleared.");

        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e){
            Trace.out("RepositoryException:  " + e.getMessage());
            throw new OperationException(e);
       }
    }
    
    ///////////////////////////////////////////////////////////////////
    ///////////////////    Query/List operation    ///////////////////
    //////////////////////////////////////////////////////////////////
    
    @Override
    public String query() throws OperationException {
        String retval = null;
        try {
            // postOp runs in the finally block on both paths. On failure, retval is set to the
            // exception output before postOp runs, and the exception is rethrown afterwards.
            preOp();
            retval = internalQuery();
            

        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            
            retval = GridHomeActionResult.genExceptionOutput(new String[]{
                            e.getMessage()}
                            );
            throw e;
        } finally {

            retval = postOp(retval);

        }
        
        
        return retval;
    }
    
    private String internalQuery() throws OperationException {
        // The client forwards the query to the server as CONFIG_IMAGE.
        if (m_containerType == GHOperationCommonImpl.ContainerType.GHC ) {
            // query at GHC side
            return invokeRHPS(ServerProxy.ServerMethod.CONFIG_IMAGE);
        } else {
            // query at GHS side
            return queryInternalRHPS();
        }
    }
    String queryInternalRHPS() throws OperationException
    {
        validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_queryInternalRHPS-01");
        try {
            // check authorization
            String userName = getParamValue(InternalParameter.USERNAME.toString());
            String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
            String imageName = getArgValue(GridHomeOption.IMAGE.toString());
            boolean isAllow = false;

            OperationAccess opAcc = new OperationAccess(m_repository);
            // With an image name, authorization is checked against that image's ACEs. Without one,
            // the general CONFIG_IMAGE check applies. A missing image fails here, before the
            // access check.
            if (imageName != null) {
                ImageFactory imageFact = ImageFactory.getInstance(m_repository);
                Image image = imageFact.fetchImage(imageName);
                isAllow = opAcc.allowOperation( OperationAccess.OperationType.CONFIG_IMAGE, 
                                                userName, 
                                                clusterName, 
                                                getArgumentsMap(),
                                                HolderType.IMAGE, 
                                                image.getACEList());
            } else {
                isAllow = opAcc.allowOperation( OperationAccess.OperationType.CONFIG_IMAGE, 
                             userName, clusterName, 
                             getArgumentsMap());
            }
            if (!isAllow) {
                throw new OperationException(
                                m_msgBndl.getMessage("1039", true, 
                                new Object[]{userName}));
            }

            if (imageName != null) {
                //find image
                boolean isDbTemplateSet = getArgValue(GridHomeOption.DBTEMPLATE.toString())!=null;
                if (!isDbTemplateSet) {
                    return find(imageName);
                } else {
                    return find(imageName, isDbTemplateSet);
                }
            } else {
                //list images                
                String type = getArgValue(GridHomeOption.IMAGETYPE.toString());
                String ver = getArgValue(GridHomeOption.VERSION.toString());
                // VERSION takes precedence. DBVERSION is used only when VERSION is absent.
                if (ver == null) {
                    ver =getArgValue(GridHomeOption.DBVERSION.toString());
                }
                String plat = getArgValue(GridHomeOption.PLATFORM.toString());
                if (plat != null) {
                    // The platform name is replaced by its numeric ID as a decimal string before
                    // listing. An unknown name (ID -1) is rejected with the list of valid names.
                    int platID = GHValidation.getPlatID(plat);
                    if (platID == -1) {
                        throw new OperationException(
                                        m_msgBndl.getMessage("1315", true,
                                                             new Object[]{plat, GHValidation.getPlatNames()}));
                    }
                    plat = Integer.toString(platID);
                }

                return list(type, ver, plat);
            }
        }  catch ( ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch ( EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch ( ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e){
            Trace.out("RepositoryException:  " + e.getMessage());
            throw new OperationException(e);
       }
    }
    
    /**
     * find image information
     */
    private String find(String imgName)
                    throws OperationException
    {
        return find(imgName, false);
    }
    
    /**
     * The output is the success header followed by the image details. The DB template view is
     * allowed only for ORACLEDBSOFTWARE images; other types fail with message 1544.
     */
    private String find(String imgName, boolean isDbTemplateSet)
                    throws OperationException
    {
        try {
            ImageFactory imageFact = ImageFactory.getInstance(m_repository);
            Image image = imageFact.fetchImage(imgName);
            StringBuilder retVal = new StringBuilder(
                            GridHomeActionResult.genSuccessOutput(new String[0]));
            if (isDbTemplateSet) {
                if (!image.getImageType().isType(BaseImageType.ORACLEDBSOFTWARE)) {
                    throw new OperationException(m_msgBndl.getMessage("1544", true));
                } else {
                    retVal.append(output(image, isDbTemplateSet));
                }
            } else {
                retVal.append(output(image));
            }

            return retVal.toString();

        } catch ( EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            throw new OperationException(e);
        
        } catch ( ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch ( ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);
            
        } catch ( ImageTypeException e) {
            Trace.out("ImageTypeException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e){
            Trace.out("RepositoryException:  " + e.getMessage());
            throw new OperationException(e);
        } catch(java.lang.SecurityException e) {
            Trace.out("SecurityException:  " + e.getMessage());
            throw new OperationException(e); 
        }
    }
}
