package oracle.gridhome.impl.operation;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

public class WorkingCopyOperationImpl extends BaseOperationImpl implements WorkingCopyOperation
{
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
}
