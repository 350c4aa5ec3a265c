/*
 * Declares the same GHC-suffixed methods as ClientMBean, with matching parameters, but declares
 * GHException where ClientMBean declares plain Exception. A caller typed against this interface
 * can therefore catch GHException for every method except one. The declaration order differs from
 * ClientMBean, so pair the methods by name.
 */
package oracle.gridhome.operation;

import oracle.gridhome.container.GHException;

public interface ClientOperation
{
    public String addWorkingCopyGHC( String command, String oplogId ) throws GHException;
    public String deleteWorkingCopyGHC( String command, String oplogId ) throws GHException;
    public String validateWCArgsGHC( String command, String oplogId ) throws GHException ;
    public String moveDatabaseGHC( String command, String oplogId ) throws GHException;
    public String fetchSRCHomeInfoGHC( String command, String oplogId ) throws GHException;
    public String fetchDBInfoGHC( String command, String oplogId ) throws GHException;
    public String addDatabaseGHC( String command, String oplogId ) throws GHException;
    public String validateGHCNotRunningGHC( String command, String oplogId ) throws GHException;
    public String moveDBSharedCheckGHC( String command, String oplogId ) throws GHException;
    public String fetchGIInfoGHC( String command, String oplogId ) throws GHException;
    public String moveGIHomeGHC( String command, String oplogId ) throws GHException;
    /**
     * The only method without parameters; it sits after moveGIHomeGHC here but earlier in
     * ClientMBean, which makes no difference to Java.
     */
    public String fetchActiveOperationTableGHC() throws GHException;
    public String copyFromGHC( String command, String oplogId, String entity, String name, String path ) throws GHException;
    /**
     * isClusterWide is boxed, so null compiles; what a null means is left to the implementation.
     */
    public String executeUserActionsGHC( String command, String oplogId, String entity, String name, String phase, Boolean isClusterWide ) throws GHException;
    public String cleanupGHC(String command, String oplogId) throws GHException;
    public String runCommandGHC(String command, String oplogId, String entity, String name, String phase) throws GHException;
    public String addnodesDBHomeGHC(String command, String oplogId) throws GHException;
    public String deletenodesDBHomeGHC(String command, String oplogId) throws GHException;
    public String addOrDeleteNodes4DBGHC(String command, String oplogId) throws GHException;
    /**
     * Still declares Exception, so a caller using this interface must catch or rethrow Exception
     * here, even though GHException covers every other method.
     */
    public String importIntoImageGHC(String command, String oplogId) throws Exception;
    public String addnodesClusterGHC(String command, String oplogId) throws GHException;
    public String addWorkingCopySNPGHC( String command, String oplogId ) throws GHException;
    public String insertIntoActiveOTGHC( String command, String oplogId ) throws GHException;
    public String removeFromActiveOTGHC( String command, String oplogId ) throws GHException;
    public String fetchIDInfoGHC(String command, String oplogId) throws GHException;
    public String mountGHC( String command, String oplogId ) throws GHException;
    public String executeRHPHelperGHC(String command, String oplogId) throws GHException;
    public String giPatchinProgressGHC(String command, String oplogId) throws GHException;
}
