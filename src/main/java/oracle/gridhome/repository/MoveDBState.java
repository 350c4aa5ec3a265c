/*
 * Describes the persisted state of moving databases from a source Oracle home to a destination
 * home for a cluster and target site, with the database names split into batches. Callers read the
 * current and previous batch, record each batch's outcome or skip it, and check isMoveComplete.
 * The BatchCheckpoint value records how far the current batch has got. Flags such as smart move,
 * keep placement, revert, rollback and non-rolling shape how the move runs.
 */
package oracle.gridhome.repository;

import java.util.List;
import java.util.Map;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.database.StopOptions;

public interface MoveDBState extends Store {

  public String getSourceOracleHome();

  public String getDestOracleHome();

  public String getSourceWorkingCopyName();

  public void setSourceWorkingCopyName(String wcName)
    throws InvalidArgsException;

  public String getDestWorkingCopyName();

  public String getClusterName();

  public String getTargetSite();

  public boolean isDestOracleHome();

  public List<String> getDBNames();

  public void setDBInfos(List<String> dbNames)
    throws InvalidArgsException;

  /**
   * Each inner list is one batch of database names; getBatch, getCurrBatch and getPrevBatch all
   * read from this list of lists.
   */
  public void setBatches(List<List<String>> batches)
    throws InvalidArgsException;

  public List<List<String>> getBatches();

  public List<String> getBatch(int index)
      throws InvalidArgsException;

  /**
   * Reading the current or previous batch can fail with MoveDBStateException, whereas getBatch
   * reports a bad index through InvalidArgsException.
   */
  public List<String> getCurrBatch()
    throws MoveDBStateException;

  public List<String> getPrevBatch()
    throws MoveDBStateException;

  public int getNumBatchesCompleted();

  /**
   * Records the outcome of the current batch; skipCurrBatch marks it as skipped instead, and
   * getSkippedBatches returns the skipped ones as Integer values.
   */
  public void updateCurrBatchStatus(boolean status)
    throws MoveDBStateException;

  public void skipCurrBatch()
    throws MoveDBStateException;

  public List<Integer> getSkippedBatches();

  public boolean isMoveComplete();

  public boolean isSmartmove();

  public boolean isRevert();

  public void setRevert(boolean revert);

  public boolean isKeepPlacement();

  public boolean isDisconnect();

  public boolean isNoreplay();

  public int getDrainTimeout();

  /**
   * The stop option is held as a plain string; getStopOptionEnum converts it to the StopOptions
   * type and may throw MoveDBStateException.
   */
  public String getStopOption();

  public StopOptions getStopOptionEnum()
      throws MoveDBStateException;

  /**
   * Service state maps a String to a String, and database state maps a String to a list of
   * Strings; both setters can reject their argument with InvalidArgsException.
   */
  public Map<String, String> getInitialSvcState();

  public void setInitialSvcState(Map<String, String> map)
      throws InvalidArgsException;

  public Map<String, List<String>> getInitialDBState();

  public void setInitialDBState(Map<String, List<String>> map)
      throws InvalidArgsException;

  public boolean isDefaultGIMove();

  public void setIsDefaultGIMove(boolean defaultGIMove);

  public boolean areBugNumbersSame();

  public void setAreBugNumbersSame(boolean equal);

  public boolean isRollback();

  public void setRollback(boolean rollback);

  public boolean isNonrolling();

  public void setNonrolling(boolean nonrolling);

  public void setBatchCkpt(BatchCheckpoint batchCkpt)
      throws InvalidArgsException, MoveDBStateException;

  public BatchCheckpoint getBatchCkpt()
      throws MoveDBStateException ;

  public boolean isNoDataPatch();

  public void setNoDataPatch(boolean noDataPatch);
  
  /**
   * Checkpoints within a batch; each constant carries the string that toString returns and
   * getEnumMember matches, which is not always the constant name, for example
   * GET_SERVICE_STATUS_SUCCESS stores GET_SVC_STATUS_SUCCESS.
   */
  enum BatchCheckpoint {
    START("START"),
    GI_PREUA_SUCCESS("GI_PRE_USERACTIONS_SUCCESS"),
    DB_PREUA_SUCCESS("DB_PRE_USERACTIONS_SUCCESS"),
    DB_ROLLBACK_SQLPATCH_SUCCESS("DB_ROLLBACK_SQLPATCH_SUCCESS"),
    COPY_DB_CONFIG_SUCCESS("COPY_DB_CONFIG_SUCCESS"),
    MODIFY_DB_HOME_SUCCESS("MODIFY_DB_HOME_SUCCESS"),
    GET_DB_STATUS_SUCCESS("GET_DB_STATUS_SUCCESS"),
    GET_SERVICE_STATUS_SUCCESS("GET_SVC_STATUS_SUCCESS"),
    RELOCATE_RONDB_SUCCESS("RELOCATE_RONDB_SUCCESS"),
    RELOCATE_SERVICE_SUCCESS("RELOCATE_SERVICE_SUCCESS"),
    STOP_SERVICE_SUCCESS("STOP_SERVICE_SUCCESS"),
    STOP_DB_SUCCESS("STOP_DB_SUCCESS"),
    GI_PREPATCH_SUCCESS("GI_PREPATCH_SUCCESS"),
    GI_POSTPATCH_SUCCESS("GI_POSTPATCH_SUCCESS"),
    START_DB_SUCCESS("START_DB_SUCCESS"),
    KEEPPLACEMENT_SUCCESS("KEEPLACEMENT_SUCCESS"),
    START_SERVICE_SUCCESS("START_SERVICE_SUCCESS"),
    DB_APPLY_SQLPATCH_SUCCESS("DB_APPLY_SQLPATCH_SUCCESS"),
    INVENTORY_UPDATE_SUCCESS("INVENTORY_UPDATE_SUCCESS"),
    TOGGLE_GISWONLY_FLAG_SUCCESS("TOGGLE_GISWONLY_FLAG_SUCCESS"),
    DB_POSTUA_SUCCESS("DB_POST_USERACTIONS_SUCCESS"),
    GI_POSTUA_SUCCESS("GI_POST_USERACTIONS_SUCCESS"),
    INVALID("INVALID_STATE");
    
    private String m_batchCkpt;
    
    private BatchCheckpoint(String batchCkpt) {
      m_batchCkpt = batchCkpt;
    }
    
    public String toString() {
      return m_batchCkpt;
    }

    /**
     * Case-insensitive lookup by stored string, not by constant name: "get_svc_status_success"
     * gives GET_SERVICE_STATUS_SUCCESS, while "GET_SERVICE_STATUS_SUCCESS" or null matches nothing
     * and yields INVALID rather than an exception.
     */
    public static BatchCheckpoint getEnumMember(String batchCkpt) {
      final BatchCheckpoint retval = INVALID;
      for (BatchCheckpoint val : BatchCheckpoint.values()) {
        if (val.toString().equalsIgnoreCase(batchCkpt))
          return val;
      }
      return retval;
    }
  }
}
