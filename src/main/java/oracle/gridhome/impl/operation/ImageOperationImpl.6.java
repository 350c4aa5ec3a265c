package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.operation.ImageOperation;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.ops.mgmt.trace.Trace;

/**
 * Implements the image operations shown here: detail output, listing by type, version, platform or
 * site, and promotion of an image's state together with its role-based access.
 */
public class ImageOperationImpl extends BaseOperationImpl implements ImageOperation {

   private StringBuilder outputTemplates(String homePath) throws SecurityException {

       
       String defaultTemplatePath = 
           File.separator + "assistants" + File.separator + "dbca" + 
           File.separator + "templates";
       StringBuilder retVal = new StringBuilder();
       StringBuilder seedTemplateFileNames = new StringBuilder();
       StringBuilder noSeedTemplateFileNames = new StringBuilder();

       String indent = "    ";

       File dir = new File(homePath+defaultTemplatePath);
       Trace.out("template path" + homePath + defaultTemplatePath);
       String separator = "";
       
       // The CapS output expects a comma-separated value, while plain output puts one name per
       // indented line.
       if(m_isCapSOutput) separator = ",";
       else separator = LSEP + indent;
       
       if (dir.isDirectory()){
           String[] templateList = dir.list();
           // An empty templates directory still emits both template entries, with empty values.
           if (templateList.length > 0) {
             for (String templateFileName : templateList) {
                 Trace.out(templateFileName.toString());
                 if (templateFileName.endsWith(".dbc")) {
                   // Under the CapS flag the first name gets no separator, giving "a.dbc,b.dbc".
                   // Otherwise every name, the first included, is prefixed with a line separator
                   // and indent, so each sits on its own indented line.
                   if(seedTemplateFileNames.toString().equals("") && m_isCapSOutput)
                     seedTemplateFileNames.append(templateFileName.toString());
                   else
                     seedTemplateFileNames.append(separator + templateFileName.toString());
                 } else if (templateFileName.endsWith(".dbt")) {
                   if(noSeedTemplateFileNames.toString().equals("") && m_isCapSOutput)
                     noSeedTemplateFileNames.append(templateFileName.toString());
                   else
                     noSeedTemplateFileNames.append(separator + templateFileName.toString());
                 }
               }
             }
           
           if(m_isCapSOutput) {
               retVal.append(GridHomeActionResult.generateEMOutput("template_with_data_file", 
                                                                   seedTemplateFileNames.toString()));
               retVal.append(GridHomeActionResult.generateEMOutput("template_without_data_file", 
                                                                   noSeedTemplateFileNames.toString()));
           }
           else {
               retVal.append(GridHomeActionResult.generateOutput("PrGo", "1168", false, 
                                                                 new String[]{seedTemplateFileNames.toString()}));
               retVal.append(GridHomeActionResult.generateOutput("PrGo", "1169", false, 
                                                                 new String[]{noSeedTemplateFileNames.toString()}));
           }
       } else {
           // Reached when the home has no templates directory. The message names the absolute path
           // that was checked.
           String abPath = dir.getAbsolutePath();
           retVal.append(GridHomeActionResult.generateOutput("PrGo", "1170", true, new String[]{abPath}));
       }
       return retVal;
   }

   /**
    * Defaults to index 0 and no template listing.
    */
   StringBuilder output(Image image) throws ACEException, ImageException, ImageTypeException {
       return output(image, 0, false);
   }
   
   StringBuilder output(Image image, int index) throws ACEException, ImageException, ImageTypeException {
       return output(image, index, false);
   }

   StringBuilder output(Image image, boolean isDbTemplateSet) throws ACEException, ImageException, ImageTypeException {
       return output(image, 0, isDbTemplateSet);
   }
   
   StringBuilder output(Image image, int index, boolean isDbTemplateSet) throws ACEException, ImageException, 
                                                                                ImageTypeException {

       StringBuilder retVal = new StringBuilder();
       
       if(m_isCapSOutput) {
           retVal.append(GridHomeActionResult.generateEMOutput("entity_type", "IMAGE"));
           retVal.append(GridHomeActionResult.generateEMOutput("image_name", image.getImageName()));
       }
       else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1012", false, new String[]{image.getImageName()}));

       try {
           String owner = 
               image.getOwner() != null ? image.getOwner().getUserName() : null;
           if(m_isCapSOutput) retVal.append(GridHomeActionResult.generateEMOutput("owner", owner));
           else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1089", false, new String[]{owner}));
       } catch (OSUserException e) {
           Trace.out("OSUserException:  " + e.getMessage());
           StringBuilder result =
               new StringBuilder(GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION));
           result.append(GridHomeActionResult.generateOutput("PrGo", "1090", true, 
                                                             new String[]{image.getImageName()}));
           return result;
       }

       if(m_isCapSOutput) retVal.append(GridHomeActionResult.generateEMOutput("site", image.getSiteName()));
       else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1013", false, new String[]{image.getSiteName()}));

       // ACE
       StringBuilder sb = null;
       
       // Under the CapS flag all ACEs are joined with commas into one access_control value.
       // Otherwise each ACE gets its own line.
       List<ACE> acelist = image.getACEList();
       for (ACE ace : acelist) {
           String aceStr = ace.toString();
           // Drops everything from the last ':' of the ACE string onward, so "a:b:c" shows as
           // "a:b". An ACE string with no ':' makes substring throw
           // StringIndexOutOfBoundsException.
           String acePriv = aceStr.substring(0,aceStr.lastIndexOf(":"));
           Trace.out("CONFIG IMAGE: ACE String without privs is..." + acePriv);

           if(m_isCapSOutput) {
            if(sb == null) sb = new StringBuilder(acePriv);
            else sb.append("," + acePriv);
           } 
           else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1086", false, new String[]{acePriv}));
       }
       // An image with no ACEs still emits the access_control key, with an empty value.
       if(m_isCapSOutput) 
           retVal.append(GridHomeActionResult.generateEMOutput("access_control", 
                                                                sb == null ? "" : sb.toString()));

       String imageState = 
           image.getImageState() == null ? "" : image.getImageState().toString();
       String imageSize = 
           new Integer(image.getImageSize() / 1024).toString().trim();
       String rhpctlVersion = 
           getParamValue(InternalParameter.VERSION.toString());
       String imageType = 
           image.getImageType() == null ? "" : getImageTypeForClient(image.getImageType().toString(),
                                                            image.getImageType().getBaseType().toString(),
                                                            rhpctlVersion);

       if(m_isCapSOutput) {
           retVal.append(GridHomeActionResult.generateEMOutput("parent_image", 
                                                               image.getPrevImage() == null ? "" : image.getPrevImage()));
           retVal.append(GridHomeActionResult.generateEMOutput("software_home_path", image.getHomePath()));
           retVal.append(GridHomeActionResult.generateEMOutput("image_state", imageState));
           retVal.append(GridHomeActionResult.generateEMOutput("image_size", imageSize));
           retVal.append(GridHomeActionResult.generateEMOutput("image_type", imageType));
       } else {
           retVal.append(GridHomeActionResult.generateOutput("PrGo", "1015", false, 
                                                             new String[]{image.getPrevImage()}));
           retVal.append(GridHomeActionResult.generateOutput("PrGo", "1016", false, 
                                                             new String[]{image.getHomePath()}));
           retVal.append(GridHomeActionResult.generateOutput("PrGo", "1017", false, 
                                                             new String[]{imageState}));
           retVal.append(GridHomeActionResult.generateOutput("PrGo", "1018", false, 
                                                             new String[]{imageSize}));
           retVal.append(GridHomeActionResult.generateOutput("PrGo", "1066", 
                                                             false, new String[]{imageType}));
       }

       // Version, groups, platform and patches are shown only for GI or DB software images.
       if (image.getImageType().isType(BaseImageType.ORACLEGISOFTWARE) || 
           image.getImageType().isType(BaseImageType.ORACLEDBSOFTWARE)) {

           if(m_isCapSOutput) retVal.append(GridHomeActionResult.generateEMOutput("image_version", image.getVersionStr()));
           else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1080", false, new String[]{image.getVersionStr()}));

           // Display image groups
           String imgGroups = Utils.enumMap2String(image.getGroups());
           // The groups entry is left out entirely when no groups string is produced.
           if (imgGroups != null) {
               imgGroups = 
                       OracleProvGroupsImpl.alterGroupsStrFormat(imgGroups);
               
               if(m_isCapSOutput) retVal.append(GridHomeActionResult.generateEMOutput("image_groups", imgGroups));
               else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1617", false, new String[]{imgGroups}));
           }

           // The platform is stored as a numeric string. A non-numeric value makes
           // Integer.parseInt throw NumberFormatException, which is unchecked and propagates to
           // the caller.
           String platform = image.getPlatform() == null ? "" :
               GHValidation.getPlatName(Integer.parseInt(image.getPlatform()));

           if(m_isCapSOutput) retVal.append(GridHomeActionResult.generateEMOutput("image_platform", platform));
           else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1259", false, new String[]{platform}));

           List<String> patchesList = image.getPatchesList();
           sb = null;
           for (String IDp : patchesList) {
               if(sb == null) sb = new StringBuilder(IDp);
               else sb.append("," + IDp);
           }

           if(m_isCapSOutput) retVal.append(GridHomeActionResult.generateEMOutput("patches", 
                                                                                   sb == null ? "" : sb.toString()));
           else {
               retVal.append(GridHomeActionResult.generateOutput("PrGo", "1295", false, 
                                                                 new String[]{sb == null ? "" : sb.toString()}));
               // The non-rolling patch flag appears only in plain output, not in CapS output.
               retVal.append(GridHomeActionResult.generateOutput("PrGo", "1715", false, 
                                                                 new String[]{image.containsNonrollingPatch() ? "TRUE" : "FALSE"}));
           }
       }
       
       String isComplete = image.isComplete() ? "TRUE" : "FALSE";
       if(m_isCapSOutput) retVal.append(GridHomeActionResult.generateEMOutput("complete", isComplete));
       else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1154", false, new String[]{isComplete}));
       Trace.out("retVal: " + retVal.toString());
       if (isDbTemplateSet) {
           retVal.append(outputTemplates(image.getHomePath()));
       }
       // Under the CapS flag everything built above, templates included, is wrapped into one block
       // numbered by index. That is why the template output is appended before this line.
       if(m_isCapSOutput) retVal = new StringBuilder(GridHomeActionResult.generateEMOutput(index, retVal.toString()));
       Trace.out("retVal: " + retVal.toString());
       return retVal;
   }

    private String list(String type, String ver, String plat)
        throws OperationException {

        try {
            ImageFactory imageFact =
                ImageFactory.getInstance(m_repository);
            ImageTypeFactory imageTypeFact =
                ImageTypeFactory.getInstance(m_repository);
            List<Image> imgList;
            if (type != null) {
                ImageType imageType = imageTypeFact.fetchImageType(type);

                // A version filter is rejected for plain SOFTWARE types (1452), and the DBVERSION
                // option is rejected for GI software types (1632).
                if(ver != null && imageType.getBaseType() == BaseImageType.SOFTWARE) {
                    throw new OperationException(m_msgBndl.getMessage("1452", true));
                }

                if(getArgValue(GridHomeOption.DBVERSION.toString()) != null && 
                    imageType.getBaseType() == BaseImageType.ORACLEGISOFTWARE) {
                    throw new OperationException(m_msgBndl.getMessage("1632", true));
                }

                boolean isBuiltIn = false;
                try {
                	BaseImageType.getEnumMember(type);
                	isBuiltIn = true;
                } catch(ImageTypeException e) {
                	isBuiltIn = false;
                }
                
                isBuiltIn = false;
                
                if(isBuiltIn != false) {
                	imgList = imageFact.fetchImagesByType(type);
                }
                else {
                	imgList = imageFact.fetchImagesByBaseType(type);
                }
                
            } else if(getArgValue(GridHomeOption.DBVERSION.toString()) != null) {
            	imgList = imageFact.fetchImagesByBaseType(BaseImageType.ORACLEDBSOFTWARE.toString());
            }
            else {
                imgList = imageFact.fetchAllImages();
            }

            // The version filter runs on the list already narrowed by type, so both conditions
            // apply.
            if (ver != null) {
                imgList = imageFact.fetchImagesByVersionFromList(ver, imgList);
            }

            // Filters in place, so the list from the fetches above must support Iterator.remove.
            // The match is exact and case-sensitive, and images with a null platform are always
            // removed.
            if (plat != null) {
                Iterator<Image> iter = imgList.listIterator(); 
                while (iter.hasNext()) {
                    Image img = iter.next();
                    if (!plat.equals(img.getPlatform())) {
                        iter.remove();
                    }
                }
            }
            
            
            Trace.out("After querying all images");
            // An empty result is still a success. Message 1025 is used only when no type, version
            // or platform filter was given, and 1316 otherwise.
            if (imgList.size() == 0) {
                if(type == null && ver == null && plat == null)
                    return GridHomeActionResult.genSuccessOutput(new String [] 
                            { m_msgBndl.getMessage("1025", false) });
                return GridHomeActionResult.genSuccessOutput(new String [] 
                        { m_msgBndl.getMessage("1316", false) });
            }
            
            StringBuilder retVal = 
                new StringBuilder(GridHomeActionResult.genSuccessOutput(new String[0]));
            Trace.out("number of images = " + imgList.size());
            
            int index = 0;
            
            // Under the CapS flag each image gets its full detail block. index only advances after
            // a successful output, so the numbering stays contiguous when an image is skipped for
            // an ACEException. Other exceptions from output still abort the whole listing. Plain
            // output lists names only.
            for (Image image : imgList) {
                if(m_isCapSOutput) {
                    try { retVal.append(output(image, index)); index++;}
                    catch(ACEException e) {
                        Trace.out("ACEException for image "+image.getImageName()+": "+
                                  e.getMessage()); 
                    }
                } 
                else retVal.append(GridHomeActionResult.generateOutput("PrGo", "1012", false, new String[]{image.getImageName()}));
            }

            return retVal.toString();
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (ImageTypeException e) {
            Trace.out("ImageTypeException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException caused because "+
                      "Image Type not found in validating version option: "+ e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            throw new OperationException(e);
        }
    }


    private String listSiteImages(String siteName) throws OperationException {
        try {
            SiteFactory siteFact =
                SiteFactory.getInstance(m_repository);
            // Called only so an unknown site fails with EntityNotExistsException or SiteException
            // before any images are read.
            siteFact.fetchSite(siteName);
            ImageFactory imageFact =
                ImageFactory.getInstance(m_repository);
            List<Image> allImages = imageFact.fetchAllImages();
            Trace.out("After querying all images");
            // An empty repository returns message 1025 even though the site itself exists.
            if (allImages.size() == 0) {
                return GridHomeActionResult.genSuccessOutput(new String [] 
                        { m_msgBndl.getMessage("1025", false) });
            }

            StringBuilder retVal =
                new StringBuilder(GridHomeActionResult.genSuccessOutput(new String [] 
                        { }));
            boolean imageFound = false;
            for (Image image : allImages) {
                // Site names are compared case-insensitively. If none match, the result is still a
                // success, with message 1061 appended.
                if (image.getSiteName().equalsIgnoreCase(siteName)) {
                    imageFound = true;
                    retVal.append(GridHomeActionResult.generateOutput("PrGo", "1012", false, 
                                                                      new String[]{image.getImageName()}));
                }
            }

            if (!imageFound) {
                return retVal.append(GridHomeActionResult.generateOutput("PrGo", "1061", false, new String[0])).toString();
            } 
            else return retVal.toString();
        } catch(EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            throw new OperationException(e);
        }
        catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            throw new OperationException(e);
        } catch (SiteException e) {
            Trace.out("SiteException:  " + e.getMessage());
            throw new OperationException(e);
        }
    }

    @Override
    public String promote() throws OperationException {

        String retval = null;
        // postOp runs in the finally block on both success and failure. On failure retval is first
        // replaced by the exception output, but the rethrow means the value postOp returns is
        // never handed back.
        try {
                preOp();
                retval = internalPromote();
            } 
        catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            retval = GridHomeActionResult.genExceptionOutput(new String [] { e.getMessage() });
            throw e;
        }
        finally {
                retval = postOp(retval);
            }
        return retval;
    }

    private String internalPromote() throws OperationException {
        // On a GHC container the request is forwarded to the server. Otherwise it is run here,
        // where validateContainer requires GHS.
        if (m_containerType == GHOperationCommonImpl.ContainerType.GHC) {
            return invokeRHPS(ServerProxy.ServerMethod.PROMOTE_IMAGE);
        } else {
            return promoteInternalRHPS();
        }
    }

    String promoteInternalRHPS() throws OperationException {
        
        validateContainer(GHOperationCommonImpl.ContainerType.GHS, "IOI_promoteInternalRHPS-01");
        String imageName = getArgValue(GridHomeOption.IMAGE.toString());
        
        try {
            ImageFactory imageFact =
                ImageFactory.getInstance(m_repository);
            Image image = imageFact.fetchImage(imageName);

            String userName = getParamValue(InternalParameter.USERNAME.toString());
            String clusterName = getParamValue(InternalParameter.CLUSTERNAME.toString());
            OperationAccess opAcc = new OperationAccess(m_repository);
            // Access is checked against the image's ACE list as it is before this promotion
            // changes it.
            boolean checkResult = 
            opAcc.allowOperation(OperationAccess.OperationType.PROMOTE_IMAGE, userName, clusterName,
                                 getArgumentsMap(), HolderType.IMAGE, image.getACEList());
            
            if(!checkResult) {
                throw new OperationException(m_msgBndl.getMessage("1133", true, new Object[]{userName}));
            }
            
            String state = getArgValue(GridHomeOption.STATE.toString());

            image.getImageState();
            ImageState istate = ImageState.getEnumMember(state);
            image.setImageState(istate);
            image.getCreator();
            ACEFactory acefact = ACEFactory.getInstance(m_repository);
            List<ACE> acelist = new ArrayList<ACE>();
            
            getClientID(userName, clusterName);
            
            List<Privilege> allPrivs = new ArrayList<Privilege>();
            for(Privilege p : Privilege.values()) allPrivs.add(p);
            
            // Keep user entries and any role other than the state roles, which are replaced below
            List<ACE> currACEList = image.getACEList();
            // Because the old state roles are always dropped here, repeated promotions never pile
            // up; at most one state role is left after the switch below.
            for(ACE currACE : currACEList) {
                if(currACE.getACEType() == ACEType.USER) {
                    acelist.add(currACE);
                } else {
                    if(!currACE.getName().equalsIgnoreCase(BuiltInRoles.GH_IMG_TESTABLE.toString()) &&
                       !currACE.getName().equalsIgnoreCase(BuiltInRoles.GH_IMG_RESTRICT.toString()) &&
                       !currACE.getName().equalsIgnoreCase(BuiltInRoles.OTHER.toString())) {
                        acelist.add(currACE);
                    }
                }
            }
            

            // Each state adds a role with READ only: RESTRICTED adds GH_IMG_RESTRICT, TESTABLE
            // adds GH_IMG_TESTABLE and PUBLISHED adds OTHER. Any other state keeps only the
            // entries retained above, so the image ends up with no state role.
            switch(istate) {
            case RESTRICTED:
                ACE ace = acefact.buildACE(BuiltInRoles.GH_IMG_RESTRICT.toString());
                ace.setACEType(ACEType.ROLE);
                List<Privilege> privs = new ArrayList<Privilege>(1);
                privs.add(Privilege.READ);
                ace.setPrivileges(privs);
                acelist.add(ace);
                break;
            case TESTABLE:
                ace = acefact.buildACE(BuiltInRoles.GH_IMG_TESTABLE.toString());
                ace.setACEType(ACEType.ROLE);
                privs = new ArrayList<Privilege>(1);
                privs.add(Privilege.READ);
                ace.setPrivileges(privs);
                acelist.add(ace);
                break;
            case PUBLISHED:
                ace = acefact.buildACE(BuiltInRoles.OTHER.toString());
                ace.setACEType(ACEType.ROLE);
                privs = new ArrayList<Privilege>(1);
                privs.add(Privilege.READ);
                ace.setPrivileges(privs);
                acelist.add(ace);
            default:
            }
            
            // The new state and the rebuilt ACE list are saved together by this single updateImage
            // call.
            image.setACEList(acelist);
            imageFact.updateImage(image);
            return GridHomeActionResult.genSuccessOutput(new String[0]);
        }  catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            throw new OperationException(e);
        }  catch (ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            throw new OperationException(e);
        }  catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            throw new OperationException(e);
        }  catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            throw new OperationException(e);
        }
    }
}
