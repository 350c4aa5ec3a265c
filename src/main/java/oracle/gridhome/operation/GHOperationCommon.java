/*
 * Declares the same operations as GHOperation, with the same names and parameters, but declares
 * GHException in place of plain Exception for most of them. Three groups break that pattern.
 * authStart and cancelOperation declare no checked exception, and the user action and image type
 * methods still declare Exception. The audit write method is named writeRecord instead of
 * writeAudit. Every method takes a command and an oplog id and returns a String, except
 * serverVersion, which takes nothing.
 */
package oracle.gridhome.operation;

import oracle.gridhome.container.GHException;

public interface GHOperationCommon
{
    /**
     * The only method here without arguments.
     */
    public String serverVersion() throws GHException;
    
    public String addRole( String command, String oplogId ) throws GHException;
    
    public String configRole( String command, String oplogId ) throws GHException;
    
    public String deleteRole( String command, String oplogId ) throws GHException;
    
    public String grantRole( String command, String oplogId ) throws GHException;
    
    public String revokeRole( String command, String oplogId ) throws GHException;
    
    public String addImage( String command, String oplogId ) throws GHException;

    public String importIntoImage( String command, String oplogId ) throws GHException;

    public String deleteImage( String command, String oplogId ) throws GHException;
    
    public String configImage( String command, String oplogId  ) throws GHException;
    
    public String promoteImage( String command, String oplogId  ) throws GHException;

    public String addImageVisibility( String command, String oplogId ) throws GHException;
    
    public String delImageVisibility( String command, String oplogId ) throws GHException;
    
    public String modifyImage( String command, String oplogId ) throws GHException;

    public String addSeries( String command, String oplogId ) throws GHException;

    public String insertImageIntoSeries( String command, String oplogId ) throws GHException;

    public String deleteSeries( String command, String oplogId ) throws GHException;

    public String deleteImageFromSeries( String command, String oplogId ) throws GHException;

    public String configSeries( String command, String oplogId  ) throws GHException;
    
    public String subscribeSeries( String command, String oplogId ) throws GHException;
    
    public String unsubscribeSeries( String command, String oplogId ) throws GHException;
    
    public String addWorkingCopy( String command, String oplogId ) throws GHException;

    public String addDatabase( String command, String oplogId ) throws GHException;

    /**
     * Declared right after addDatabase here but after isPromptPass in GHOperation; resetServer and
     * configServer are also swapped. Order has no meaning in Java, so match the two interfaces by
     * name.
     */
    public String deleteDatabase( String command, String oplogId ) throws GHException;

    public String moveDatabase( String command, String oplogId ) throws GHException;

    public String upgradeDatabase( String command, String oplogId ) throws GHException;

    public String deleteWorkingCopy( String command, String oplogId ) throws GHException;

    public String isPromptPass( String command, String oplogId ) throws GHException;

    public String configWorkingCopy( String command, String oplogId ) throws GHException;

    public String resetServer( String command, String oplogId ) throws GHException;

    public String configServer( String command, String oplogId ) throws GHException;

    public String addClient( String command, String oplogId ) throws GHException;

    public String verifyClient( String command, String oplogId ) throws GHException;

    public String discoverClient( String command, String oplogId ) throws GHException;

    public String exportClient( String command, String oplogId ) throws GHException;

    public String deleteClient( String command, String oplogId ) throws GHException;

    public String configClient( String command, String oplogId ) throws GHException;

    public String modifyClient( String command, String oplogId ) throws GHException;

    public String configUser( String command, String oplogId  ) throws GHException;

    public String deleteUser( String command, String oplogId ) throws GHException;

    public String addnodesWorkingCopy(String command, String oplogId) throws GHException;

    public String deletenodesWorkingCopy(String command, String oplogId) throws GHException;
    
    /**
     * No throws clause, so an implementation can signal failure only through the returned String
     * or an unchecked exception, and callers get no compile-time prompt to handle errors.
     */
    public String authStart( String command, String oplogId );
    
    /**
     * Same contract as authStart; cancelOperationGHS in ServerMBean also declares nothing.
     */
    public String cancelOperation( String command, String oplogId );

    /**
     * The audit methods come before registerUser here, while GHOperation lists them near its end;
     * their names match apart from writeRecord.
     */
    public String queryAudit(String command, String oplogId) throws GHException;

    public String deleteAudit(String command, String oplogId) throws GHException;

    public String modifyAudit(String command, String oplogId) throws GHException;

    /**
     * Counterpart of writeAudit in GHOperation and writeAuditGHS in ServerMBean; it is the only
     * name this interface does not share with GHOperation.
     */
    public String writeRecord(String command, String oplogId) throws GHException;

    public String registerUser( String command, String oplogId ) throws GHException;
    public String modifyUser( String command, String oplogId ) throws GHException;
    public String unregisterUser( String command, String oplogId ) throws GHException;

    /**
     * These four declare Exception rather than GHException, so a caller typed against this
     * interface must handle Exception for them even where it catches only GHException for the
     * other methods.
     */
    public String addUserAction( String command, String oplogId  ) throws Exception;
    public String modifyUserAction( String command, String oplogId  ) throws Exception;
    public String queryUserAction( String command, String oplogId  ) throws Exception;
    public String deleteUserAction( String command, String oplogId  ) throws Exception;

    /**
     * The six image type methods share that broader Exception clause.
     */
    public String addImageType( String command, String oplogId  ) throws Exception;
    public String modifyImageType( String command, String oplogId  ) throws Exception;
    public String queryImageType( String command, String oplogId  ) throws Exception;
    public String allowImageType( String command, String oplogId  ) throws Exception;
    public String disallowImageType( String command, String oplogId  ) throws Exception;
    public String deleteImageType( String command, String oplogId  ) throws Exception;

    public String moveGIHome(String command, String oplogId) throws GHException;

    public String upgradeGIHome(String command, String oplogId) throws GHException;

    public String addnodesDatabase(String command, String oplogId) throws GHException;

    public String deletenodesDatabase(String command, String oplogId) throws GHException;

}
