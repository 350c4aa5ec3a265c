/*
 * Declares the operations for roles, images, series, working copies, databases, clients, users,
 * user actions, image types, audits, and moveGIHome and upgradeGIHome. Nearly every method takes a
 * command string and an oplog id, returns a String and declares plain Exception. serverVersion
 * takes no arguments, and authStart and cancelOperation declare no checked exception.
 * GHOperationCommon lists the same methods with the same parameters, mostly under GHException, and
 * names writeAudit as writeRecord.
 */
package oracle.gridhome.mbean;

/**
 * Its methods carry no GHS or GHC suffix, unlike ServerMBean and ClientMBean, which repeat many of
 * these names with a suffix added (addRole and addRoleGHS, for example).
 */
public interface GHOperation
{
    /**
     * The only method without parameters; it returns the version as a String, not as a structured
     * value.
     */
    public String serverVersion() throws Exception;
    
    public String addRole( String command, String oplogId ) throws Exception;
    
    public String configRole( String command, String oplogId ) throws Exception;
    
    public String deleteRole( String command, String oplogId ) throws Exception;
    
    public String grantRole( String command, String oplogId ) throws Exception;
    
    public String revokeRole( String command, String oplogId ) throws Exception;
    
    public String addImage( String command, String oplogId ) throws Exception;
    
    public String importIntoImage( String command, String oplogId ) throws Exception;
    
    public String deleteImage( String command, String oplogId ) throws Exception;
    
    public String configImage( String command, String oplogId ) throws Exception;
    
    public String promoteImage( String command, String oplogId ) throws Exception;
    
    public String addImageVisibility( String command, String oplogId ) throws Exception;
    
    public String delImageVisibility( String command, String oplogId ) throws Exception;
    
    public String modifyImage(String command, String oplogId) throws Exception;
    
    public String addSeries( String command, String oplogId ) throws Exception;
    
    public String insertImageIntoSeries( String command, String oplogId ) throws Exception;
    
    public String deleteSeries( String command, String oplogId ) throws Exception;
    
    public String deleteImageFromSeries( String command, String oplogId ) throws Exception;
    
    public String configSeries( String command, String oplogId ) throws Exception;
    
    public String subscribeSeries( String command, String oplogId ) throws Exception;
    
    public String unsubscribeSeries( String command, String oplogId ) throws Exception;
    
    public String addWorkingCopy( String command, String oplogId ) throws Exception;

    public String addDatabase( String command, String oplogId ) throws Exception;

    public String moveDatabase( String command, String oplogId ) throws Exception;

    public String upgradeDatabase( String command, String oplogId ) throws Exception;

    public String deleteWorkingCopy( String command, String oplogId ) throws Exception;

    /**
     * Despite the is prefix, it returns a String rather than a boolean and takes the same command
     * and oplog id as its neighbours.
     */
    public String isPromptPass( String command, String oplogId ) throws Exception;

    /**
     * The declaration order differs from GHOperationCommon, which places deleteDatabase right
     * after addDatabase; Java ignores order, so compare the two interfaces by name.
     */
    public String deleteDatabase( String command, String oplogId ) throws Exception;

    public String configWorkingCopy( String command, String oplogId ) throws Exception;
    
    public String configServer( String command, String oplogId ) throws Exception;
    
    public String resetServer( String command, String oplogId ) throws Exception;
    
    public String addClient( String command, String oplogId ) throws Exception;
    
    public String verifyClient( String command, String oplogId ) throws Exception;
    
    public String discoverClient( String command, String oplogId ) throws Exception;
    
    public String exportClient( String command, String oplogId ) throws Exception;
    
    public String deleteClient( String command, String oplogId ) throws Exception;
    
    public String configClient( String command, String oplogId ) throws Exception;
    
    public String modifyClient(String command, String oplogId) throws Exception;
    
    public String configUser( String command, String oplogId ) throws Exception;
    
    public String deleteUser( String command, String oplogId ) throws Exception;

    public String addnodesWorkingCopy(String command, String oplogId) throws Exception;

    public String deletenodesWorkingCopy(String command, String oplogId) throws Exception;
    
    /**
     * Declares no checked exception, so an implementation cannot throw one; any failure has to
     * come back in the returned String or as an unchecked exception.
     */
    public String authStart( String command, String oplogId );
    
    /**
     * Has the same no-checked-exception contract as authStart; cancelOperationGHS in ServerMBean
     * and cancelOperation in GHOperationCommon also declare none.
     */
    public String cancelOperation( String command, String oplogId );

    public String registerUser( String command, String oplogId ) throws Exception;
    public String modifyUser( String command, String oplogId ) throws Exception;
    public String unregisterUser( String command, String oplogId ) throws Exception;

    /**
     * The user action methods and the image type methods after them also declare plain Exception
     * in GHOperationCommon, where most other methods declare GHException.
     */
    public String addUserAction( String command, String oplogId ) throws Exception;
    public String modifyUserAction( String command, String oplogId ) throws Exception;
    public String queryUserAction( String command, String oplogId ) throws Exception;
    public String deleteUserAction( String command, String oplogId ) throws Exception;

    public String addImageType( String command, String oplogId ) throws Exception;
    public String modifyImageType( String command, String oplogId ) throws Exception;
    public String queryImageType( String command, String oplogId ) throws Exception;
    public String allowImageType( String command, String oplogId ) throws Exception;
    public String disallowImageType( String command, String oplogId ) throws Exception;
    public String deleteImageType( String command, String oplogId ) throws Exception;

    public String moveGIHome(String command, String oplogId ) throws Exception;

    public String upgradeGIHome(String command, String oplogId ) throws Exception;

    /**
     * AuditOperation offers query, delete and modify, all without arguments; it has nothing that
     * matches writeAudit.
     */
    public String queryAudit(String command, String oplogId) throws Exception;

    public String deleteAudit(String command, String oplogId) throws Exception;

    public String modifyAudit(String command, String oplogId) throws Exception;

    /**
     * GHOperationCommon names the matching method writeRecord, the only name the two interfaces do
     * not share; ServerMBean keeps this name as writeAuditGHS.
     */
    public String writeAudit( String command, String oplogId ) throws Exception;

    /**
     * addnodesDatabase and deletenodesDatabase take the same two arguments as addnodesWorkingCopy
     * and deletenodesWorkingCopy.
     */
    public String addnodesDatabase(String command, String oplogId) throws Exception;

    public String deletenodesDatabase(String command, String oplogId) throws Exception;
}
