/*
 * Declares operations named with a GHC suffix, each called with a command string and an oplog id
 * and each answering with a String. Most methods take exactly that pair. copyFromGHC,
 * executeUserActionsGHC and runCommandGHC add entity and name arguments, followed by a path, a
 * phase or a cluster-wide flag, and fetchActiveOperationTableGHC takes no arguments.
 */
package oracle.gridhome.mbean;

/**
 * Each method returns a String and declares plain Exception. ClientOperation declares the same 28
 * methods with the same parameters but throws GHException, except importIntoImageGHC, which throws
 * Exception in both. Keep the two lists in step when adding or changing a method.
 */
public interface ClientMBean
{
    public String addWorkingCopyGHC( String command, String oplogId ) throws Exception;
    public String deleteWorkingCopyGHC( String command, String oplogId ) throws Exception;
    public String validateWCArgsGHC( String command, String oplogId ) throws Exception ;
    public String moveDBSharedCheckGHC( String command, String oplogId ) throws Exception;
    public String moveDatabaseGHC( String command, String oplogId ) throws Exception;
    public String fetchSRCHomeInfoGHC( String command, String oplogId ) throws Exception;
    public String fetchDBInfoGHC( String command, String oplogId ) throws Exception;
    public String addDatabaseGHC( String command, String oplogId ) throws Exception;
    public String validateGHCNotRunningGHC( String command, String oplogId ) throws Exception;
    public String fetchGIInfoGHC( String command, String oplogId ) throws Exception;
    /**
     * The only method with no parameters, so its result cannot depend on a command or oplog id
     * supplied by the caller.
     */
    public String fetchActiveOperationTableGHC() throws Exception;
    public String moveGIHomeGHC( String command, String oplogId ) throws Exception;
    /**
     * The only method with a path argument; entity and name come before it, in the same order that
     * executeUserActionsGHC and runCommandGHC use.
     */
    public String copyFromGHC( String command, String oplogId, String entity, String name, String path ) throws Exception;
    /**
     * isClusterWide is a boxed Boolean, so a caller can pass null; how a null is treated is up to
     * the implementing class.
     */
    public String executeUserActionsGHC( String command, String oplogId, String entity, String name, String phase, Boolean isClusterWide ) throws Exception;
    public String cleanupGHC(String command, String oplogId) throws Exception;
    /**
     * Takes the same entity, name and phase arguments as executeUserActionsGHC, in the same order,
     * but has no cluster-wide flag.
     */
    public String runCommandGHC(String command, String oplogId, String entity, String name, String phase) throws Exception;
    public String addnodesDBHomeGHC(String command, String oplogId) throws Exception;
    public String deletenodesDBHomeGHC(String command, String oplogId) throws Exception;
    public String addOrDeleteNodes4DBGHC(String command, String oplogId) throws Exception;
    public String importIntoImageGHC(String command, String oplogId) throws Exception;
    public String addnodesClusterGHC(String command, String oplogId) throws Exception;
    /**
     * insertIntoActiveOTGHC and removeFromActiveOTGHC form a pair with identical signatures;
     * ServerMBean declares the same pair with the GHS suffix.
     */
    public String insertIntoActiveOTGHC( String command, String oplogId ) throws Exception;
    public String removeFromActiveOTGHC( String command, String oplogId ) throws Exception;
    public String addWorkingCopySNPGHC( String command, String oplogId ) throws Exception;
    public String fetchIDInfoGHC( String command, String oplogId ) throws Exception;
    public String mountGHC( String command, String oplogId ) throws Exception;
    public String executeRHPHelperGHC(String command, String oplogId) throws Exception;
    public String giPatchinProgressGHC(String command, String oplogId) throws Exception;
}
