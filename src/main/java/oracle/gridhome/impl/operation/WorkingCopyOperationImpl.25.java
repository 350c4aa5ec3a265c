package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.IDInfo;
import oracle.cluster.remote.NameAndID;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.FileAndDirectoryException;
import oracle.gridhome.impl.common.FileAndDirectoryUtil;
import oracle.gridhome.operation.WorkingCopyOperation;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.swhome.OracleGIHome;
import oracle.gridhome.swhome.OracleProvGroups;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nativesystem.UnixSystem;
import oracle.ops.mgmt.trace.Trace;

/**
 * Working copy operation: removes home, base and inventory directories and LPM setup during
 * cleanup, resolves database and GI groups, and keeps node, VIP and role lists in step with nodes
 * already done.
 */
public class WorkingCopyOperationImpl
    extends BaseOperationImpl
    implements WorkingCopyOperation
  {

    // m_user, m_nodeListStr, m_nodeList, m_ghcName, m_isRoot and m_sudouser
    // decide which user and node are used when looking up user groups
    String m_user = null;         // oracle software owner    
    /**
     * m_nodeListStr and m_nodeList hold the same nodes as text and as an array; getUserGroups
     * relies on both being set together.
     */
    String m_nodeListStr = null;  // cluster nodes             
    String m_nodeList[] = null;   // cluster nodes             
    String m_ghcName = null;	  // site name                 
    String m_isRoot=null;         // whether current user is privileged user or not
    String m_sudouser = null;     // sudo_user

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
  }
