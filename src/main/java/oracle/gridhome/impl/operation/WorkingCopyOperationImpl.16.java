package oracle.gridhome.impl.operation;
import java.util.Arrays;
import java.util.List;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.TargetType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs the query-workingcopy command. It works in two stages: internalQuery gathers details of one
 * working copy and stores them as internal parameters, then queryInternalRHPS reads those
 * parameters back on the server side.
 */
public class WorkingCopyOperationImpl extends BaseOperationImpl implements WorkingCopyOperation {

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

}
