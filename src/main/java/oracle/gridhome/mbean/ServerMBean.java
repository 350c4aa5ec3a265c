/*
 * Declares operations named with a GHS suffix, each returning a String. Many repeat a GHOperation
 * name with the suffix added, but the parameters vary by group. The checkpoint methods add a
 * phaseId. The fetch methods add one lookup key (wcName, category, seriesName, imageType or
 * ghuser), and validateUserPrivsGHS adds a role and a userName. Three of the MoveDB methods add a
 * client, home or details string, and isUIDSetGHS and removeUIDGHS take only an Integer uid. Every
 * method declares Exception except cancelOperationGHS, which declares none.
 */
package oracle.gridhome.mbean;

public interface ServerMBean
{
    public String addRoleGHS( String command, String oplogId ) throws Exception;
    
    public String configRoleGHS( String command, String oplogId ) throws Exception;
    
    public String deleteRoleGHS( String command, String oplogId ) throws Exception;  
    
    public String grantRoleGHS( String command, String oplogId ) throws Exception;
        
    public String revokeRoleGHS( String command, String oplogId ) throws Exception;
    
    public String configClientGHS( String command, String oplogId ) throws Exception;
    
    public String configServerGHS( String command, String oplogId ) throws Exception;
    
    public String addImageGHS( String command, String oplogId ) throws Exception;
    
    public String importIntoImageGHS( String command, String oplogId ) throws Exception;
    
    public String deleteImageGHS( String command, String oplogId ) throws Exception;
    
    public String configImageGHS( String command, String oplogId ) throws Exception;
    
    public String promoteImageGHS( String command, String oplogId ) throws Exception;

    public String modifyImageGHS( String command, String oplogId ) throws Exception;
    
    public String addImageVisibilityGHS( String command, String oplogId ) throws Exception;
    
    public String delImageVisibilityGHS( String command, String oplogId ) throws Exception;
    
    public String addSeriesGHS( String command, String oplogId ) throws Exception;
    
    public String insertImageIntoSeriesGHS( String command, String oplogId ) throws Exception;
    
    public String deleteSeriesGHS( String command, String oplogId ) throws Exception;
    
    public String deleteImageFromSeriesGHS( String command, String oplogId ) throws Exception;
    
    public String configSeriesGHS( String command, String oplogId ) throws Exception;
    
    public String addWorkingCopyGHS( String command, String oplogId ) throws Exception;
    
    public String deleteWorkingCopyGHS( String command, String oplogId ) throws Exception;
    
    public String configWorkingCopyGHS( String command, String oplogId ) throws Exception;
    
    public String gateOperationGHS(String command, String oplogId ) throws Exception;

    public String cleanupImgExportFSGHS(String command, String oplogId) throws Exception;
    
    public String setWcCompleteGHS( String command, String oplogId ) throws Exception;
    
    /**
     * Takes only the oplog id and no command; removeAllFromActiveOTGHS has the same one-argument
     * shape.
     */
    public String updateGHCinfoGHS( String oplogId ) throws Exception;
    
    /**
     * Each write variant (plain, Property, PropertyData) has a read variant below with an
     * identical signature, and deleteGHCkptFileGHS and isGHCheckpointExistsGHS take the same three
     * arguments; keep all eight in step when one of them changes.
     */
    public String writeGHCheckpointGHS( String command, String oplogId, String phaseId ) throws Exception;
    
    public String writeGHCheckpointPropertyGHS( String command, String oplogId, String phaseId ) throws Exception;

    public String writeGHCheckpointPropertyDataGHS( String command, String oplogId, String phaseId ) throws Exception;
    
    /**
     * Uses the short Ckpt spelling where its neighbours spell out Checkpoint, so search for both
     * spellings when tracing checkpoint calls.
     */
    public String deleteGHCkptFileGHS( String command, String oplogId, String phaseId ) throws Exception;
        
    public String readGHCheckpointGHS( String command, String oplogId, String phaseId ) throws Exception;
    
    public String readGHCheckpointPropertyGHS( String command, String oplogId, String phaseId ) throws Exception;
    
    public String readGHCheckpointPropertyDataGHS( String command, String oplogId, String phaseId ) throws Exception;
    
    /**
     * Returns a String rather than a boolean, so the caller has to read the answer from the text.
     */
    public String isGHCheckpointExistsGHS( String command, String oplogId, String phaseId ) throws Exception;
    
    public String configUserGHS( String command, String oplogId ) throws Exception;
    
    public String deleteUserGHS( String command, String oplogId ) throws Exception;
    
    /**
     * role comes before userName; both are Strings, so swapping them still compiles.
     */
    public String validateUserPrivsGHS( String command, String oplogId, String role, String userName ) throws Exception;
    
    /**
     * Each fetch method appends a single String key after command and oplogId, so the compiler
     * cannot catch a key passed to the wrong fetch method.
     */
    public String fetchWCInfoGHS( String command, String oplogId, String wcName ) throws Exception;
    
    public String fetchWCNameGHS( String command, String oplogId, String category ) throws Exception;
    
    public String fetchImgInfoGHS( String command, String oplogId, String seriesName ) throws Exception;
    
    public String fetchImageTypeInfoGHS( String command, String oplogId, String imageType ) throws Exception;
    
    public String exporttmplPathGHS( String command, String oplogId ) throws Exception;
    
    public String updateWCInfoGHS( String command, String oplogId ) throws Exception;
    
    public String cleanupWCExportFSGHS( String command, String oplogId ) throws Exception;
    
    /**
     * The only method here with no throws clause; an implementation can report failure only
     * through the String or an unchecked exception.
     */
    public String cancelOperationGHS( String command, String oplogId);
    
    /**
     * Keyed by a boxed Integer uid instead of a command and oplog id; a null uid compiles, and its
     * handling is up to the implementation.
     */
    public String isUIDSetGHS( Integer uid ) throws Exception;
    
    public String removeUIDGHS( Integer uid ) throws Exception;
    
    public String addUserActionGHS( String command, String oplogId ) throws Exception;
    public String modifyUserActionGHS( String command, String oplogId ) throws Exception;
    public String queryUserActionGHS( String command, String oplogId ) throws Exception;
    public String deleteUserActionGHS( String command, String oplogId ) throws Exception;

    public String addImageTypeGHS( String command, String oplogId ) throws Exception;
    public String modifyImageTypeGHS( String command, String oplogId ) throws Exception;
    public String queryImageTypeGHS( String command, String oplogId ) throws Exception;
    public String allowImageTypeGHS( String command, String oplogId ) throws Exception;
    public String disallowImageTypeGHS( String command, String oplogId ) throws Exception;
    public String deleteImageTypeGHS( String command, String oplogId ) throws Exception;

    public String storeMoveDBStatesGHS( String command, String oplogId ) throws Exception;

    /**
     * Adds sourceClientName and destinationHome after the usual pair; both are Strings, so the
     * caller alone keeps their order right.
     */
    public String endBatchMoveGHS( String command, String oplogId, String sourceClientName, String destinationHome ) throws Exception;

    /**
     * getMoveDBStateDetailsGHS and modifyMoveDBStateGHS carry what to read or set as a single
     * String, so its format is agreed between caller and implementation rather than checked by the
     * type system.
     */
    public String getMoveDBStateDetailsGHS( String command, String oplogId, String detailsRequested ) throws Exception;

    public String modifyMoveDBStateGHS( String command, String oplogId, String detailsToSet ) throws Exception;

    public String registerUserGHS( String command, String oplogId ) throws Exception;
    public String modifyUserGHS( String command, String oplogId ) throws Exception;
    public String unregisterUserGHS( String command, String oplogId ) throws Exception;

    public String subscribeSeriesGHS( String command, String oplogId ) throws Exception;
    public String unsubscribeSeriesGHS( String command, String oplogId ) throws Exception;

    public String insertIntoActiveOTGHS( String command, String oplogId ) throws Exception;

    public String removeFromActiveOTGHS( String command, String oplogId ) throws Exception;

    /**
     * Unlike insertIntoActiveOTGHS and removeFromActiveOTGHS, it takes no command, only the oplog
     * id.
     */
    public String removeAllFromActiveOTGHS(String oplogId) throws Exception;

    public String queryAuditGHS (String command, String oplogId) throws Exception;

    public String deleteAuditGHS(String command, String oplogId) throws Exception;

    public String modifyAuditGHS(String command, String oplogId) throws Exception;

    /**
     * Keeps the writeAudit name from GHOperation, not writeRecord from GHOperationCommon.
     */
    public String writeAuditGHS(String command, String oplogId) throws Exception;

    /**
     * ghuser is a third String after command and oplogId; throws has an extra space, which has no
     * effect.
     */
    public String fetchCopyListenerInfoGHS( String command, String oplogId, String ghuser ) throws  Exception;
    public String updateRepositoryGHS( String command, String oplogId) throws Exception;
    
}
