package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.operation.ImageOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.ImageTypeFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.UserActionGetter;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

public class ImageOperationImpl extends BaseOperationImpl implements ImageOperation {


    /**
     * Without a local repository, the image info comes from the server as returned values.
     * Otherwise it is built from the repository, including the user actions of the image type and
     * of every base type down to BASESOFTWARE.
     */
    ImageInfo fetchImageInfo(String imgName) throws EntityNotExistsException, OperationException {
        if (!isRepositoryAvailable()) {
            Trace.out("Fetching image info from GHS ...");
            ImageInfo imgInfo = null;
            try {
                String retVal = invokeRHPS(ServerProxy.ServerMethod.FETCH_IMG_INFO, imgName);
                Trace.out("retVal = " + retVal);

                GridHomeActionResult result = new GridHomeActionResult(retVal);
                if (!result.isSuccess()) {
                    // A failure whose text contains PRGR-114 is raised as
                    // EntityNotExistsException, the same type the repository branch throws for a
                    // missing image. Any other failure becomes OperationException.
                    if (retVal.contains("PRGR-114")) {
                        throw new EntityNotExistsException(result.getAllOutputs());
                    } else {
                        throw new OperationException(result.getAllOutputs());
                    }
                } else {
                    Trace.out("Fetched image info from GHS");
                    Map<String, String> retArgs = result.getReturnValues();
                    imgInfo = new ImageInfo(imgName,retArgs);
                    return imgInfo;
                }
            } catch (GridHomeActionException e) {
                Trace.out("GridHomeActionException " + e.getMessage());
                throw new OperationException(e);
            }
        } else {
            Trace.out("Fetching working copy info from repository ...");
            String callerVersion      = null;
            String imageType          = null;
            String baseType           = null;
            String imageSize          = null;
            String imver              = "";
            String groups             = null;
            String homePath           = null;
            String platform           = null;
            String volDev             = null;
            String acfsName           = null;
            String isComplete         = "FALSE";
            String isFSRunning        = null;
            String callMethod         = null;
            Image img                 = null;
            ImageType imgType         = null;
            BaseImageType baseImgType = null;
            String dbtmplPath         = null;
            String isValidDbTmplPath  = null;
            String bugNumbers         = null;
            String ownerMailId        = null;
            String creatorMailId      = null;
            String userActionCount    = null;
            String baseUserActionCount= null;
            int uaCount               = 0;
            List<String> userActionKeys = new ArrayList<String>();
            List<String> userActionValues = new ArrayList<String>();
            List<String> baseUserActionKeys = new ArrayList<String>();
            List<String> baseUserActionValues = new ArrayList<String>();            
            Map<String,String> paramsMap = ServerCommon.processParameters(parametersToString());
            dbtmplPath    = paramsMap.get(InternalParameter.TMPLPATH.toString());
            callerVersion = paramsMap.get(InternalParameter.VERSION.toString());
            Map<String,String> argsMap = null;
            try {
                Trace.out("Going to process arguments");
                argsMap = this.m_serverCommon.processArgs(argumentsToString());
            } catch (InvalidActionArgumentException e) {
                Trace.out("InvalidActionArgumentException: " + e);
                throw new OperationException(e);
            }
            String notifyOpt = argsMap.get(GridHomeOption.NOTIFY.toString());
            String userOpt   = argsMap.get(GridHomeOption.USER.toString());
            String clientOpt = argsMap.get(GridHomeOption.CLIENT.toString());
            String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
            String appUser     = paramsMap.get(InternalParameter.USERNAME.toString());
            // The client defaults to the cluster name. The creator is always the calling user on
            // the cluster, while the owner is the user option, or else the calling user, on the
            // client.
            String client      = (clientOpt != null)?clientOpt:clusterName;
            String creator     = getClientID(appUser, clusterName);
            String user        = null;
            if (userOpt != null) {
                user = getClientID(userOpt,client);
            } else {
                user = getClientID(appUser,client);
            }
            try {
                ImageFactory ifact     = ImageFactory.getInstance(this.m_serverCommon.getRepository());
                ImageTypeFactory itfact= ImageTypeFactory.getInstance(m_repository);
                img = ifact.fetchImage(imgName);
                imgType = img.getImageType();
                baseImgType = imgType.getBaseType();
                Version ver = img.getdbswVersion();
                // With no DB software version, imver stays "" rather than null.
                if (ver != null) {
                    imver = ver.toString4();
                }
                groups = Utils.enumMap2String(img.getGroups());
                imageType = img.getImageType().toString();
                baseType = img.getImageType().getBaseType().toString();
                imageSize = new Integer(img.getImageSize()).toString();
                homePath = img.getHomePath();
                platform = img.getPlatform();
                bugNumbers = list2String(img.getBugNumbersList());
                Trace.out("Bug numbers are: %s",bugNumbers);
                
                Trace.out("Fetching useraction info...");
                List<UserActionGetter> userActionList = imgType.getUserActionList();
		String key = null; 
		String value = null; 
		userActionCount = String.valueOf(userActionList.size());
		Trace.out("UA_COUNT = "+userActionCount); 
		// Keys run from useraction0 to useraction(N-1), with N sent as "uacount". The base actions
		// use baseuseraction0.. and "uabasecount", so a reader of the map can rebuild both lists
		// in order.
		for(Integer i = 0; i<userActionList.size(); i++) {
			key = "useraction" + i.toString();
			value = userActionList.get(i).cvt2String();
                        userActionKeys.add(key);
                        userActionValues.add(value);                        
		}

                // Fetch the user actions of all the base image types as well
                List<UserActionGetter> baseUserActionList = null; 
                String baseImgTypeStr = null; 
                BaseImageType baseImgTypeCopy = baseImgType; 
                ImageType tempImgType = imgType; 
                Trace.out("Adding base user action list ...");
                // The walk always runs at least once, so baseUserActionList is never null at the
                // reverse below. It fetches each base type in turn and stops only after the
                // BASESOFTWARE level's own actions have been added, so those actions are always
                // included.
                do { 
                         baseImgTypeCopy = tempImgType.getBaseImageType(); 
                         Trace.out("Adding user action list for imagetype " +  
                                   baseImgTypeCopy.toString()); 
	                 tempImgType = itfact.fetchImageType(baseImgTypeCopy.toString());
                         userActionList = tempImgType.getUserActionList(); 
                         // Each level's list is reversed in place and appended, and the whole list
                         // is reversed once more after the loop. For example, with levels [a1,a2]
                         // then [b1,b2], this builds [a2,a1,b2,b1], which becomes [b1,b2,a1,a2].
                         // The deepest base's actions come first and each level keeps its own
                         // order.
                         Collections.reverse(userActionList);                          
                         if (baseUserActionList == null) { 
                                 baseUserActionList = userActionList; 
                         } else {
                                 baseUserActionList.addAll(userActionList); 
                         } 
                } while (baseImgTypeCopy != BaseImageType.BASESOFTWARE); 

                // The reversal has to wait until every level has been appended, or the per-level
                // order would not come out as described above.
                Collections.reverse(baseUserActionList);
                baseUserActionCount = String.valueOf(baseUserActionList.size());
		for(Integer i = 0; i<baseUserActionList.size(); i++) {
			key = "baseuseraction" + i.toString();
			value = baseUserActionList.get(i).cvt2String();
                        baseUserActionKeys.add(key);
                        baseUserActionValues.add(value);                        
		}
                Trace.out("Done fetching all useraction info...");

                // Bug numbers are joined with commas, for example ["1","2"] gives "1,2". An empty
                // list gives "". The isEmpty guard keeps deleteCharAt from running on an empty
                // builder.
                List<String> bugNums = img.getBugNumbersList();
                StringBuilder bugs = new StringBuilder();
                if (!bugNums.isEmpty()) {
                    for (String bug : bugNums) {
                        bugs.append(bug);
                        bugs.append(",");
                    }
                    bugs.deleteCharAt(bugs.length() - 1);
                }
                bugNumbers = bugs.toString();

                // Only a complete image is looked up on ACFS. For an incomplete one, imFSdev,
                // imFSname and isFSRunning stay null and isComplete stays "FALSE".
                if (img.isComplete()) {
                    isComplete = "TRUE";
                    AsmClusterFileSystem acfs = findACFS(homePath);
                    volDev = acfs.getVolumeDevice();
                    acfsName = acfs.getName();
                    if (acfs.isRunning()) {
                        isFSRunning = "TRUE";
                    } else {
                        isFSRunning = "FALSE";
                    }
                }
                Trace.out("Validating db template path....");
                // The template path is checked only for a complete image and only when the value
                // contains ':'. It must split into exactly two parts, and the second part is taken
                // relative to the image home. For example, "x:t/a.dbc" checks <home>/t/a.dbc.
                // Since split drops trailing empties, "x:" gives one part and no check. Whenever
                // no check runs, isValidDbTmplPath stays null.
                if (dbtmplPath != null) {
                    if (img.isComplete() && dbtmplPath.contains(":")) {
                            Trace.out("template path is......." + dbtmplPath);
                            String[] tmpArray = dbtmplPath.split(":");
                            if (tmpArray.length == 2) {
                                String tmplImgPath = img.getHomePath();
                                Trace.out("Image Home path: " +tmplImgPath);
                                String tmplpath = tmplImgPath + File.separator + tmpArray[1] ;
                                File tmplFile = new File(tmplpath);
                                Trace.out("Template path is..." + tmplpath);
                                if(!tmplFile.exists()) {
                                        Trace.out("Template file path "+tmplpath+ " does not exist" ); 
                                        isValidDbTmplPath="FALSE";
                                }
                                else
                                {
                                        Trace.out("Template file path "+tmplpath+" exists" );      
                                        isValidDbTmplPath="TRUE";     
                                }
                            }
                            Trace.out("Is template path exists value..." +isValidDbTmplPath);
                    }
                 }

                // Email addresses are looked up only when the notify option is given. A user
                // missing from the repository is skipped, so its email stays null and is sent as
                // "". If the creator is missing, the owner is not looked up either.
                if (notifyOpt != null) {
                    OSUserFactory ofact = OSUserFactory.getInstance(this.m_serverCommon.getRepository());
                    OSUser owner = null;
                    OSUser creatorUser = null;
                    try {
                        creatorUser = ofact.fetchUser(creator);
                        creatorMailId = creatorUser.getEmailAddress();
                        // When owner and creator are the same client ID, the creator's address is
                        // reused instead of fetching the user twice.
                        if ( !user.equals(creator)) {
                            Trace.out("owner and creator are not equal..");
                            owner = ofact.fetchUser(user);
                            Trace.out("User already exists in the repository");
                            ownerMailId = owner.getEmailAddress();
                        } else {
                            ownerMailId = creatorMailId;
                        }
                    } catch (EntityNotExistsException e) {
                        // Ignoring the Exception if user is not added.
                        // Not added user will not get the email notification.

                    }
                }
            } catch(ImageException e) {
                Trace.out("ImageException: " + e);
                throw new OperationException(e);
            } catch(ImageTypeException e) {
                Trace.out("ImageTypeException: " + e);
                throw new OperationException(e);
            } catch (RepositoryException e) {
                Trace.out("RepositoryException: " + e);
                throw new OperationException(e);
            } catch (EntityNotExistsException e) {
                Trace.out("EntityNotExistsException: " + e);
                throw e; 
            } catch (SoftwareModuleException e) {
                Trace.out("SoftwareModuleException: " + e);
                throw new OperationException(e);            		
            } catch (NotExistsException e) {
                Trace.out("NotExistsException: " + e);
                throw new OperationException(e);            		
            } catch (OSUserException e) {
                Trace.out("OSUserException: " + e);
                throw new OperationException(e);            		
            } catch (OperationException e) {
                Trace.out("OperationException: " + e);
                throw new OperationException(e);
            }

            Map<String,String> imgInfoArgs = new HashMap<String,String> ();
            // The type sent back depends on the caller's version, which may be null if that
            // parameter was not passed.
            imgInfoArgs.put("imageType", getImageTypeForClient(imageType, baseType, callerVersion));
            imgInfoArgs.put("baseType", baseType);
            imgInfoArgs.put("imver", imver); 
            imgInfoArgs.put("groups", groups);
            imgInfoArgs.put("imgSize", imageSize);
            imgInfoArgs.put("homePath", homePath);
            imgInfoArgs.put("platform", platform);
            imgInfoArgs.put("isValiddbTmplPath", isValidDbTmplPath);
            imgInfoArgs.put("imFSdev", volDev);
            imgInfoArgs.put("imFSname", acfsName);
            imgInfoArgs.put("isComplete", isComplete); 
            imgInfoArgs.put("isFSRunning", isFSRunning); 
            imgInfoArgs.put("imgBugNumbers", bugNumbers);
            imgInfoArgs.put("ownerEmail", (ownerMailId != null)?ownerMailId:"");
            imgInfoArgs.put("creatorEmail", (creatorMailId != null)?creatorMailId:"");
            imgInfoArgs.put("uacount", userActionCount);
            for (int i = 0; i<userActionKeys.size();i++) {
                        imgInfoArgs.put(userActionKeys.get(i),userActionValues.get(i));
            }
            imgInfoArgs.put("uabasecount",baseUserActionCount);
            for (int i = 0; i<baseUserActionKeys.size();i++) {
                        imgInfoArgs.put(baseUserActionKeys.get(i),baseUserActionValues.get(i));
            }
            
            return new ImageInfo(imgName,imgInfoArgs);
        }
    }




    /**
     * Checks the path on the rhpctl node, or on the local host when a client option is given.
     * SOFTWARE needs no check. An Oracle DB home must have bin/oracle and must not have
     * bin/crsd.bin. Every other type must have bin/crsd.bin.
     */
    private void pathValidation(String path, BaseImageType baseType) throws OperationException {
        Trace.out("Validating path");
        String rhpctlNode = getParamValue(InternalParameter.CLIENT_NODE.toString());
        String clientOpt = getArgValue(GridHomeOption.CLIENT.toString());
        try {
            // The host name is resolved before the SOFTWARE check, so a UtilException fails even a
            // SOFTWARE path.
            if ( null != clientOpt ) {
                rhpctlNode = new Util().getLocalHostName();
            }
        } catch (UtilException e) {
            Trace.out("Exception " + e.getMessage());
            throw new OperationException(e);
        }
        if (baseType == BaseImageType.SOFTWARE) {
            Trace.out("Nothing to validate since type is  not Oracle DB Home");
            return;
        }
        Trace.out("Validating path " + path + " is of type " + baseType.toString());
        String orclpath = path + File.separator + "bin" + File.separator + "oracle";
        String crsdpath = path + File.separator + "bin" + File.separator + "crsd.bin";
        FileAndDirectoryUtil orclfile = new FileAndDirectoryUtil(orclpath);
        FileAndDirectoryUtil crsdfile = new FileAndDirectoryUtil(crsdpath);
        Trace.out("oracle file path is " + orclpath);
        Trace.out("crsd file path is " + crsdpath);
        try {
            if (baseType == BaseImageType.ORACLEDBSOFTWARE) {
                if (!orclfile.exists(rhpctlNode)) {
                    Trace.out("Oracle binary does not exist");
                    Object[] msgArgs = {path};
                    throw new OperationException(m_msgBndl.getMessage("1449",true,msgArgs));
                } else if (crsdfile.exists(rhpctlNode)) {
                    Trace.out("CRS Home is specifh    ed for the path");
                    Object[] msgArgs = {path};
                    throw new OperationException(m_msgBndl.getMessage("1449",true,msgArgs));
                } else {
                    Trace.out("This is an Oracle db home");
                }
            } else {
                if (!crsdfile.exists(rhpctlNode)) {
                    Trace.out("Invalid CRS Home is specified for the path");
                    Object[] msgArgs = {path};
                    throw new OperationException(m_msgBndl.getMessage("1450",true,msgArgs));
                }
            }
        } catch (FileAndDirectoryException e) {
            Trace.out("FileAndDirectoryException: " + e.getMessage());
            throw new OperationException(e);
        }
    }

    /**
     * For a DB home the owner may not be given and is read from the path on the client node. Any
     * other type defaults to the current OS user. The resolved owner is returned.
     */
    private String ownerValidation(String owner, String path, BaseImageType baseType) throws OperationException {
        Trace.out("Owner = " + owner);
        Trace.out("Path = " + path);
        Trace.out("BaseType = " + baseType.toString());
        try {
            if (baseType == BaseImageType.ORACLEDBSOFTWARE) {
                Trace.out("Specified owner = " + owner );
                if (owner != null) {
                    throw new OperationException(m_msgBndl.getMessage("1451",true,new Object[]{owner,path}));
                } else {
                    String ghctlNode = getParamValue(InternalParameter.CLIENT_NODE.toString());
                    String clientOpt = getArgValue(GridHomeOption.CLIENT.toString());
                    if ( null != clientOpt ) {
                        ghctlNode = new Util().getLocalHostName();
                    }                                          
                    owner = getOracleUser(path, ghctlNode);
                    Trace.out("Owner has been set to " + owner);
                }
            } else {
                if (owner == null) {
                    owner = new Util().getCurrentUser();
                    Trace.out("Owner has been set to " + owner);
                }
            }
        } catch (UtilException e) {
            Trace.out("UtilException: " + e.getMessage());
            throw new OperationException(e);                
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: " + e.getMessage());
            throw new OperationException(e);                
        } catch (NotExistsException e) {
            Trace.out("NotExistsException: " + e.getMessage());
            throw new OperationException(e);                
        }
        return owner;
    }

    /**
     * Same rules as the local check, but each file is tested on the given node as uInfo through
     * RemoteFactory. Remote execution errors are wrapped in OperationException.
     */
    private void pathValidation(String path, BaseImageType baseType, String node, RemoteUserInfo uInfo)
                                               throws OperationException {

        Trace.out("Validating path %s on remote node %s is of type %s ...",path, node, baseType.toString());
        if (baseType == BaseImageType.SOFTWARE) {
            Trace.out("Nothing to validate since type is  not Oracle DB Home");
            return;
        }
        String orclpath = path + File.separator + "bin" + File.separator + "oracle";
        String crsdpath = path + File.separator + "bin" + File.separator + "crsd.bin";
        Trace.out("oracle file path is %s",orclpath);
        Trace.out("crsd file path is %s",crsdpath);
        try {
            RemoteFactory rf = RemoteFactory.getInstance();
            if (baseType == BaseImageType.ORACLEDBSOFTWARE) {
                if (!rf.isFileExists(orclpath, node, uInfo)) {
                    Trace.out("Oracle binary does not exist");
                    throw new OperationException(m_msgBndl.getMessage("1449",true,new Object[]{path}));
                } else {
                    Trace.out("Oracle binary exists. Checking if crsd.bin exists ...");
                    if (rf.isFileExists(crsdpath, node, uInfo)) {
                        Trace.out("%s is not an Oracle DB home", path);
                        throw new OperationException(m_msgBndl.getMessage("1449",true,new Object[]{path}));
                    } else {
                        Trace.out("%s is an Oracle db home", path);
                    }
                }
            } else {
                if (!rf.isFileExists(crsdpath, node, uInfo)) {
                    Trace.out("%s is not a CRS home", path);
                    throw new OperationException(m_msgBndl.getMessage("1450",true,new Object[]{path}));
                }
            }
        } catch (ExecException|InvalidArgsException e) {
            Trace.out(e.getClass().getName());
            Trace.out(e);
            throw new OperationException(e);
        }
    }


    // This method validates the version information of the source image such as gold image, existing home path etc.
    private void validateImageSourceVersion(Version version, BaseImageType baseType) throws OperationException
    {
        if(baseType == BaseImageType.ORACLEDBSOFTWARE)
        {
            // Pre 11.2 database versions are rejected, except 10.2.0.5 and later releases before 11i
            if(Version.isPre112(version)) // pre 11.2
            {
                if(!Version.isPre11i(version)) // 11i or above
                {
                    // For example, 11.1 lands here, since it is before 11.2 but not before 11i.
                    throw new OperationException(m_msgBndl.getMessage("1266", true, new Object[]{version}));
                }
                else // pre 11i
                {
                    if(Version.isPre10205(version)) // Pre 10.2.0.5 not allowed
                    {
                        throw new OperationException(m_msgBndl.getMessage("1265", true, new Object[]{version}));
                    }
                }
            }
        }
        else
        {
            // Reject the operation for the other homes since pre 11.2 versions are not allowed.
            if(Version.isPre112(version))
            {
                throw new OperationException(m_msgBndl.getMessage("1324", true, new Object[]{version}));
            }
        }
    }


    /**
     * A null argument leaves that field unchanged. The image is fetched, changed in memory and
     * written back with one updateImage call. If nothing is set, the fetched image is written back
     * as is.
     */
    private void updateImage(String imgName,
                             Integer imgSize,
                             Integer platformID,
                             List<String> patches,
                             List<String> bugNumbers,
                             Boolean isComplete)
                             throws ACEException, ImageException, EntityNotExistsException, RepositoryException {
        Trace.out("updating metadata of image %s ...", imgName);
        ImageFactory imageFact = ImageFactory.getInstance(m_repository);
        Image image = imageFact.fetchImage(imgName);
        if(imgSize != null) {
            Trace.out("Setting image size to %d ...", imgSize);
            image.setImageSize(imgSize);
            Trace.out("set image size to %d", imgSize);
        }
        if(platformID != null) {
            // The platform ID is stored as its decimal string.
            image.setPlatform(platformID.toString());
            Trace.out("set image platform to %d", platformID.intValue());
        }
        if(patches != null) {
            image.setPatchesList(patches);
            Trace.out("set patches list to %s", patches.toString());
        }
        if(bugNumbers != null) {
            image.setBugNumbersList(bugNumbers);
            Trace.out("set bug numbers to %s", bugNumbers.toString());
        }
        if(isComplete != null) {
            image.setComplete(isComplete);
            Trace.out("isComplete = %s", isComplete.toString());
        }

        Trace.out("updating image metadata ...");
        imageFact.updateImage(image);
        Trace.out("updated image metadata");
    }


    /**
     * Writes the image name into .provisioned_by_rhp under the home. A write failure is raised as
     * OperationException.
     */
    private void createRHPMarkerFile(String homePath, String imageName) throws OperationException {
        try {
            Trace.out("Creating rhp marker file");
            String rhpMarkerPath =  homePath + File.separator + ".provisioned_by_rhp";
            FileAndDirectoryUtil rhpMarker = new FileAndDirectoryUtil(rhpMarkerPath);
            rhpMarker.writeFile(imageName);
            Trace.out("RHP marker file created");
        } catch (FileAndDirectoryException e) {
            Trace.out("FileAndDirectoryException: " + e.getMessage());
            throw new OperationException(e);
        }
    }


}
