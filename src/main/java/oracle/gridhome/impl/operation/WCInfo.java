/*
 * Read-only view of a working copy, backed by a map of string attributes. The constructor parses
 * only the optional site version. Every other getter reads its key on each call, returning null
 * for a missing key, and converts where needed into booleans, a Version, an OracleGroupsEnum map
 * or a TargetType. User-action lookups pass the whole map to
 * ImageTypeInfo.internalGetAllUserActionList, and toString serializes the non-null entries.
 */
package oracle.gridhome.impl.operation;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.database.OracleGroupsEnum;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.resources.PrCgMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.gridhome.impl.swhome.OracleProvGroupsImpl;
import oracle.gridhome.repository.TargetType;
import oracle.gridhome.repository.UserActionGetter;
import oracle.gridhome.repository.UserActionOperationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;

public class WCInfo
{
	/**
	 * Kept by reference from the constructor, not copied, so every getter except getSiteVersion
	 * reflects the map's current contents.
	 */
	private Map<String, String> m_wcAttrs;
	private String              m_wcName;
    /**
     * Null when the siteVersion key is absent; otherwise fixed at construction.
     */
    private Version             m_siteVersion = null;

    public WCInfo(String wcName, Map<String, String> wcAttrs) throws OperationException
	{
		m_wcName = wcName;
		m_wcAttrs = wcAttrs;

        try
        {
            // Only a present siteVersion is parsed, and a malformed one makes construction fail
            // with the ConfigurationException as cause.
            String siteVersion = m_wcAttrs.get("siteVersion");
            if (null != siteVersion)
                m_siteVersion = Version.getVersion(siteVersion);
        }
        catch (ConfigurationException e)
        {
            Trace.out(e);
            throw new OperationException(e);
        }
	}

	public String getName()
	{
		return this.m_wcName;
	}

	public String getImageName()
	{
		// Each plain getter like this returns the attribute's string as stored, or null when the
		// key is absent.
		return (String)m_wcAttrs.get("imageName");
	}

	public String getImageType()
	{
		return (String)m_wcAttrs.get("imageType");
	}

	public String getBaseType()
	{
		return (String)m_wcAttrs.get("baseType");
	}

	public String getMountPath()
	{
		return (String)m_wcAttrs.get("mntPath");
	}

	public String getUserName()
	{
		return (String)m_wcAttrs.get("uname");
	}

    public String getSiteName()
	{
        return (String)m_wcAttrs.get("siteName");
	}

    public Version getSiteVersion()
    {
        return m_siteVersion;
    }

    public boolean isSiteRHPEnabled()
    {
        // Boolean.valueOf ignores case, so "true" and "TRUE" both give true and a missing key
        // gives false; the other flag getters accept only the exact uppercase "TRUE".
        return Boolean.valueOf((String)m_wcAttrs.get("siteRHPEnabled"));
    }

	/**
	 * Returns the raw wcver string; getVersionObject parses the same value.
	 */
	public String getVersion()
	{
		return (String)m_wcAttrs.get("wcver");
	}

	public Version getVersionObject() throws OperationException
	{
    	try {
    		// A malformed or missing wcver is traced with the exception class and message, then
    		// rethrown as an OperationException.
    		return Version.getVersion(getVersion());
    	} catch (ConfigurationException e) {
    		Trace.out("failed to retrieve version due to %s : %s",
    				new Object[]{e.getClass().getName(), e.getMessage()});
    		throw new OperationException(e);
    	}
	}

	public EnumMap<OracleGroupsEnum, String> getGroups() throws OperationException
	{
		// An unknown group name in the groups string becomes an internal-error OperationException
		// tagged "WCInfo-getOracleGroupsEnumMember-1"; the original exception reaches only the
		// trace log.
		String grpStr = (String)m_wcAttrs.get("groups");
		EnumMap<OracleGroupsEnum, String> groupMap = null;

		try
		{
		  	groupMap = OracleProvGroupsImpl.grpStr2EnumMap(grpStr);
		}
		catch (EnumConstNotFoundException e)
		{
			Trace.out(e);
			throw new OperationException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR, "WCInfo-getOracleGroupsEnumMember-1" );
		}
		return groupMap;
	}

	public String getOracleBase()
	{
		return (String)m_wcAttrs.get("obase");
	}

	public String getOraInventory()
	{
		return (String)m_wcAttrs.get("oraInventory");
	}

	/**
	 * Like the other flag getters, this is true only for the exact string "TRUE"; a missing key,
	 * "true" or any other value gives false.
	 */
	public boolean isComplete()
	{
		String isWCComp = (String)m_wcAttrs.get("isComplete");
		return "TRUE".equals(isWCComp);
	}

	public String getDBNames()
	{
		return (String)m_wcAttrs.get("dbnames");
	}

	String getHomePath()
	{
		return (String)m_wcAttrs.get("homePath");
	}

	String getStorageType()
	{
		return (String)m_wcAttrs.get("storageType");
	}

	String getLocalDG()
	{
		return (String)m_wcAttrs.get("localDG");
	}

	String getLocalVol()
	{
		return (String)m_wcAttrs.get("localVol");
	}

	public boolean isLocalACFS()
	{
		String isLocalACFS = (String)m_wcAttrs.get("localACFS");
		return "TRUE".equals(isLocalACFS);
	}

	public boolean isShared()
	{
		String isShared = (String)m_wcAttrs.get("homeShared");
		return "TRUE".equals(isShared);
	}

	public boolean isLastSnap()
	{
		String isLastSnap = (String)m_wcAttrs.get("localLastSnap");
		return "TRUE".equals(isLastSnap);
	}

	public boolean workingCopyExists()
	{
		String workingCopyExists = (String)m_wcAttrs.get("workingCopyExists");
		return "TRUE".equals(workingCopyExists);
	}

    public String getIDPatches()
    {
        return (String)m_wcAttrs.get("idPatches");
    }

    public String getWCBugNumbers()
    {
        return (String)m_wcAttrs.get("wcBugNumbers");
    }

    /**
     * Each command-line value and its Committed flag are separate keys, and neither getter
     * consults the other.
     */
    String getCmdLineStorageType()
	{
		return (String)m_wcAttrs.get("cmdLineStorageType");
	}

	public boolean isStorageTypeCommitted()
	{
		String isSTCommitted = (String)m_wcAttrs.get("sTypeCommitted");
		return "TRUE".equals(isSTCommitted);
	}

	String getCmdLineUser()
	{
		return (String)m_wcAttrs.get("cmdLineUser");
	}

	public boolean isUserCommitted()
	{
		String isUserCommitted = (String)m_wcAttrs.get("userCommitted");
		return "TRUE".equals(isUserCommitted);
	}

	String getCmdLinePath()
	{
		return (String)m_wcAttrs.get("cmdLinePath");
	}

	public boolean isPathCommitted()
	{
		String isPathCommitted = (String)m_wcAttrs.get("pathCommitted");
		return "TRUE".equals(isPathCommitted);
	}

    String getCmdLineSite()
    {
        return (String)m_wcAttrs.get("cmdLineSite");
    }

    public boolean isSiteCommitted()
    {
        String isSiteCommitted = (String)m_wcAttrs.get("siteCommitted");
        return "TRUE".equals(isSiteCommitted);
    }

    String getCmdLineImage()
	{
		return (String)m_wcAttrs.get("cmdLineImage");
	}

	public boolean isImageCommitted()
	{
		String isImageCommitted = (String)m_wcAttrs.get("imageCommitted");
		return "TRUE".equals(isImageCommitted);
	}

	public boolean isOracleBaseCommitted()
	{
		String isObaseCommitted = (String)m_wcAttrs.get("obaseCommitted");
		return "TRUE".equals(isObaseCommitted);
	}

	public String getOwnerMailId()
	{
		return (String)m_wcAttrs.get("ownerEmail");
	}

	public String getCreatorMailId()
	{
		return (String)m_wcAttrs.get("creatorEmail");
	}

	public boolean isStandalone()
	{
		// A missing target type means not standalone; otherwise the stored name is mapped through
		// TargetType.getEnumMember and compared by identity.
		if(m_wcAttrs.get("wcTargetType") == null)
			return false;
		return TargetType.STANDALONE == 
		TargetType.getEnumMember((String)m_wcAttrs.get("wcTargetType"));
	}

	public String getNode() {
		return (String)m_wcAttrs.get("wcNode");
	}

	public String getTarget() {
		return (String)m_wcAttrs.get("target");
	}

	/**
	 * clusterNodes and allClusterNodes are separate keys, returned as stored strings without any
	 * splitting.
	 */
	public String getClusterNodes() {
		return m_wcAttrs.get("clusterNodes");
	}

	public String getAllClusterNodes() {
		return m_wcAttrs.get("allClusterNodes");
	}

	public String getExceptionMsgs() {
		return m_wcAttrs.get("exceptionMsgs");
	}

	public String toString()
	{
		List<String> args = new ArrayList<String>();
		// Entries with null values are left out, and pairs follow the map's iteration order.
		for (String key : m_wcAttrs.keySet())
		{
			String val = m_wcAttrs.get(key);
			if (val != null)
				args.add(key + "=" + val);
		}
		String [] argsArr = args.toArray(new String[0]);
		return GridHomeActionResult.genSuccessRetValue(argsArr);
	}

	public String getClusterType()
	{
		return (String)m_wcAttrs.get("clusterType");
	}

	public String getClusterMode()
	{
		return (String)m_wcAttrs.get("clusterMode");
	}

	public String getClusterClassification()
	{
		return (String)m_wcAttrs.get("clusterClass");
	}

	public boolean isSWOnly()
	{
		String isSWOnly = (String)m_wcAttrs.get("isSWOnly");
		return "TRUE".equals(isSWOnly);
	}

	public String getNodeList()
	{
		return (String)m_wcAttrs.get("node");
	}



	public List<UserActionGetter> getAllUserActionList(UserActionOperationType opType, boolean isPre) throws OperationException
	{
    	// isPre is boxed into a Boolean here; the single-argument overload passes null for that
    	// argument instead.
    	return ImageTypeInfo.internalGetAllUserActionList( opType, new Boolean(isPre), m_wcAttrs );
	}

	public List<UserActionGetter> getAllUserActionList(UserActionOperationType opType) throws OperationException
	{
		return ImageTypeInfo.internalGetAllUserActionList( opType, null, m_wcAttrs );
	}
	
	public String getAUPath()
	{
		return (String)m_wcAttrs.get("aupath");
	}

	public String getAGPath()
	{
		return (String)m_wcAttrs.get("agpath");
	}

	/**
	 * Read from the uppercase key SNP_TYPE, unlike the camel-case keys used elsewhere.
	 */
	public String getSingleNodeProvisioningType()
	{
		return (String)m_wcAttrs.get("SNP_TYPE");
	}

}
