/*
 * Holds, as a JPA entity, the persisted state of one move between a source and a destination home:
 * the homes and working copies, the databases, the node batches with a checkpoint per batch, and
 * option flags. Batch progress is a single index, m_lastCompleteBatch, that counts up in normal
 * mode and down in revert mode. getCurrBatch, updateCurrBatchStatus, skipCurrBatch, the checkpoint
 * accessors and isMoveComplete all share the same completion test. Lists and maps are flattened
 * into delimited strings (";;;", ",", ":", "|") on write and split apart again in the getters.
 * When m_isRevert is set, the home and working-copy getters swap source and destination.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Basic;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.StopOptions;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.repository.MoveDBState;
import oracle.gridhome.repository.MoveDBStateException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Mapped to table MOVE; the element collections below are stored in their own collection tables
 * (DBS, BATCHES, SVCSTATE, SKIPPEDBATCHES, INITDBSTATE).
 */
@Entity
@Table(name = "MOVE")
class MoveDBStateImpl extends StoreImpl implements MoveDBState {

  /**
   * Primary key: site + ";;;" + a home. The first constructor uses the destination home and the
   * second uses the source home, so both sides of one move can have separate rows.
   */
  @Id
  @Column(name = "KEY")
  private String m_key;

  @Basic
  @Column(name = "SRCHOME")
  private String m_srcHome;

  @Basic
  @Column(name = "DSTHOME")
  private String m_destHome;

  @Basic
  @Column(name = "SRCWC")
  private String m_srcWC;

  @Basic
  @Column(name = "DSTWC")
  private String m_destWC;

  @Basic
  @Column(name = "CLUSTERNAME")
  private String m_cmdClusterName;

  @Basic
  @Column(name = "SITE")
  private String m_targetSite;

  /**
   * The first constructor and setDBInfos both store the caller's list reference rather than a
   * copy.
   */
  @ElementCollection
  @CollectionTable(name = "DBS")
  private List<String> m_dbNames = new ArrayList<>();

  // Format of each entry in below collection is:
  // (node1,node2,node3:<batch checkpoint>)
  // e.g. (node1,node2:START)
  @ElementCollection
  @CollectionTable(name = "BATCHES")
  private List<String> m_batches = new ArrayList<>();

  @Basic
  @Column(name = "SMARTMOVE")
  private boolean m_isSmartmove;

  @Basic
  @Column(name = "REVERT")
  private boolean m_isRevert;

  @Basic
  @Column(name = "ABORT")
  private boolean m_isAbort;

  @Basic
  @Column(name = "KEEPPLACE")
  private boolean m_isKeepPlacement;

  @Basic
  @Column(name = "STOPOPTION")
  private String m_stopOption; // stop db option followed by '|' and the
                               // nodatapatch flag

  @Basic
  @Column(name = "DISCONNECT")
  private boolean m_isDisconnect;

  @Basic
  @Column(name = "NOREPLAY")
  private boolean m_isNoreplay;

  /**
   * Set to true only by the first constructor and to false only by the second; nothing else
   * changes it.
   */
  @Basic
  @Column(name = "ISDEST")
  private boolean m_isDst;

  @Basic
  @Column(name = "DRAINTIME")
  private int m_drainTimeout;

  /**
   * Each entry is "key;;;value", written by setInitialSvcState and split back apart by
   * getInitialSvcState.
   */
  @ElementCollection
  @CollectionTable(name = "SVCSTATE")
  private List<String> m_initialSvcState = new ArrayList<>();

  /**
   * Zero-based index of the last finished batch; -1 means none is finished yet. The current batch
   * is always index + 1. A forward move is complete at batches.size() - 1; a revert counts down
   * and is complete at -2, which is reached once batch 0 is handled. Example with 3 batches going
   * forward: -1, 0, 1, 2 (complete).
   */
  @Basic
  @Column(name = "CURRBATCH")
  private int m_lastCompleteBatch;

  /**
   * Zero-based indexes of skipped batches, recorded by skipCurrBatch in the order they were
   * skipped.
   */
  @ElementCollection
  @CollectionTable(name = "SKIPPEDBATCHES")
  private List<Integer> m_skippedBatches = new ArrayList<>();

  @Basic
  @Column(name = "DEFAULTGIMOVE")
  private boolean m_isDefaultGIMove;

  @Basic
  @Column(name = "BUGNUMSAME")
  private boolean m_areBugNumsSame;

  @Basic
  @Column(name = "ROLLBACK")
  private boolean m_isRollback;

  @Basic
  @Column(name = "NONROLLING")
  private boolean m_isNonrolling;

  /**
   * Each entry is "db;;;nodes". getInitialDBState splits the nodes part on commas.
   */
  @ElementCollection
  @CollectionTable(name = "INITDBSTATE")
  private List<String> m_initialDBState = new ArrayList<>();

  /**
   * The three spare columns are not read or written anywhere in this class.
   */
  @Basic
  @Column(name = "SPARE1")
  private String m_spare1 = null;

  @Basic
  @Column(name = "SPARE2")
  private String m_spare2 = null;

  @Basic
  @Column(name = "SPARE3")
  private String m_spare3 = null;

  /**
   * No-argument constructor for the persistence provider to use when it loads rows.
   */
  public MoveDBStateImpl()
  {
  }

  /**
   * Builds the destination-side record. Every argument except the booleans and drainTimeout is
   * checked first, and any failure throws InvalidArgsException with a distinct tag. Every batch
   * starts at checkpoint START, and m_lastCompleteBatch starts at -1.
   */
  public MoveDBStateImpl(String srcHome, String destHome, String destWC,
                         String clusterName, String srcSite,
                         List<String> dbNames,
                         List<List<String>> bulkBatchNodes, boolean isSmartmove,
                         boolean isKeepPlacement, String stopOption,
                         boolean isDisconnect, boolean isNoreplay,
                         int drainTimeout) throws InvalidArgsException
  {
    if (srcHome == null || srcHome.trim().isEmpty())
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-constr-error1"});
    }
    if (destHome == null || destHome.trim().isEmpty())
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-constr-error2"});
    }
    if (destWC == null || destWC.trim().isEmpty())
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-constr-error3"});
    }
    if (clusterName == null || clusterName.trim().isEmpty())
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-constr-error4"});
    }
    if (srcSite == null || srcSite.trim().isEmpty())
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-constr-error5"});
    }
    // The list is rejected if it is empty or holds a null. An accepted list is stored as is.
    if (dbNames == null || dbNames.isEmpty() || dbNames.contains(null))
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-setDBNames-error6"});
    }
    if (bulkBatchNodes == null || bulkBatchNodes.isEmpty() ||
        bulkBatchNodes.contains(null))
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-setBatches-error7"});
    }
    if (stopOption == null || stopOption.trim().isEmpty())
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-setBatches-error8"});
    }

    // Keyed by the destination home, unlike the second constructor.
    m_key = srcSite + ";;;" + destHome;

    m_srcHome = srcHome;
    m_destHome = destHome;
    m_cmdClusterName = clusterName;
    m_targetSite = srcSite;

    m_dbNames = dbNames;
    // Each node list becomes one "nodes:START" entry, following the format in the field comment.
    // Batch order is kept, so list position is the batch index.
    for (List<String> batch : bulkBatchNodes)
    {
      m_batches.add(
          Utils.strListToList2(batch) + ":" + BatchCheckpoint.START.toString());
    }

    m_isSmartmove = isSmartmove;
    m_isRevert = false;
    m_isKeepPlacement = isKeepPlacement;
    m_stopOption = stopOption + "|" + Boolean.FALSE.toString(); // add
                                                                // "nodatapatch"
                                                                // flag, false
    m_isDisconnect = isDisconnect;
    m_isNoreplay = isNoreplay;
    m_drainTimeout = drainTimeout;
    // -1 makes getCurrBatch return batch index 0 first.
    m_lastCompleteBatch = -1;

    m_isDst = true;
    // The source working copy is empty here; setSourceWorkingCopyName accepts only a non-blank
    // value.
    m_srcWC = "";
    m_destWC = destWC;

    m_isDefaultGIMove = false;
    m_areBugNumsSame = false;
  }

  /**
   * Builds the source-side record. Unlike the first constructor, srcWC only has to be non-null, so
   * an empty name is accepted. Fields not assigned here keep their initializers or Java defaults.
   */
  public MoveDBStateImpl(String srcHome, String srcWC, String destHome,
                         String destWC,
                         String site) throws InvalidArgsException
  {
    if (srcHome == null || srcHome.trim().isEmpty())
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-constr2-error1"});
    }
    if (site == null || site.trim().isEmpty())
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-constr2-error2"});
    }
    if (srcWC == null)
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-constr2-error3"});
    }
    if (destHome == null || destHome.trim().isEmpty())
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-constr2-error4"});
    }
    if (destWC == null || destWC.trim().isEmpty())
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-constr2-error5"});
    }

    // Keyed by the source home, unlike the first constructor.
    m_key = site + ";;;" + srcHome;

    m_srcHome = srcHome;
    m_targetSite = site;
    m_isDst = false;
    m_srcWC = srcWC;
    m_destHome = destHome;
    m_destWC = destWC;

    m_isDefaultGIMove = false;
    m_areBugNumsSame = false;
  }

  @Override
  public String getSourceOracleHome()
  {
    // In revert mode source and destination swap roles, so this returns the stored destination
    // home. The other home and working-copy getters swap the same way.
    return m_isRevert ? m_destHome : m_srcHome;
  }

  @Override
  public String getDestOracleHome()
  {
    return m_isRevert ? m_srcHome : m_destHome;
  }

  @Override
  public String getSourceWorkingCopyName()
  {
    return m_isRevert ? m_destWC : m_srcWC;
  }

  /**
   * Always writes the stored source field. In revert mode the new value therefore shows up through
   * getDestWorkingCopyName.
   */
  @Override
  public void setSourceWorkingCopyName(String srcWC)
     throws InvalidArgsException
  {
    if (srcWC == null || srcWC.trim().isEmpty())
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-setSrcWCName-error1"});
    }
    m_srcWC = srcWC;
  }

  @Override
  public String getDestWorkingCopyName()
  {
    return m_isRevert ? m_srcWC : m_destWC;
  }

  @Override
  public String getClusterName()
  {
    return m_cmdClusterName;
  }

  @Override
  public String getTargetSite()
  {
    return m_targetSite;
  }

  @Override
  public boolean isDestOracleHome()
  {
    return m_isDst;
  }

  @Override
  public List<String> getDBNames()
  {
    return m_dbNames;
  }

  /**
   * Replaces the whole database list with the caller's reference after the same empty/null checks
   * the constructor uses.
   */
  @Override
  public void setDBInfos(List<String> dbInfos) throws InvalidArgsException
  {
    if (dbInfos == null || dbInfos.isEmpty() || dbInfos.contains(null))
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-dbInfos"});
    }
    m_dbNames = dbInfos;
  }

  /**
   * Rebuilds the batch list in the new order, keeping each batch's checkpoint when an old batch
   * has the same node set. Any other batch starts at START. m_lastCompleteBatch is left unchanged,
   * so the index now points into the new list.
   */
  @Override
  public void setBatches(List<List<String>> newBatches)
     throws InvalidArgsException
  {
    if (newBatches == null || newBatches.isEmpty() ||
        newBatches.contains(null))
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-setBatches-batches"});
    }

    Trace.out("current batches : %s", m_batches.toString());
    // Snapshot of the old entries, taken before m_batches is replaced, so their checkpoints can
    // still be looked up.
    List<String> currBatches = new ArrayList<>(m_batches);
    m_batches = new ArrayList<>(); // clear,create new list, then populate

    for (List<String> newBatch : newBatches)
    {
      String ckpt = MoveDBState.BatchCheckpoint.START.toString();
      Trace.out("checking if batch %s already exists ...", newBatch);
      for (String currBatch : currBatches)
      {
        Trace.out("checking curr batch %s ...", currBatch);
        // vals[0] is the comma-separated node list and vals[1] is the checkpoint.
        String vals[] = currBatch.split(":");
        List<String> currBatchNodes =
                                    new ArrayList<>(Arrays.asList(
                                                          vals[0].split(
                                                                      ","))); 
        // Matching ignores order: new batch [n2, n1] matches old "n1,n2:X" and inherits X. If
        // several old entries match, the last one wins.
        if (newBatch.size() == currBatchNodes.size() &&
            newBatch.containsAll(currBatchNodes))
        {
          ckpt = vals[1];
        }
      }
      m_batches.add(Utils.strListToList2(newBatch) + ":" + ckpt);
    }
    Trace.out("new batches : %s", m_batches.toString());
  }

  /**
   * Get a list of all batches from the repository.
   *
   * @return Batches to be patched at once.
   */
  @Override
  public List<List<String>> getBatches()
  {
    // Returns fresh mutable lists holding only the node names, with the checkpoint suffix dropped.
    List<List<String>> batches = new ArrayList<>();
    for (String batch : m_batches)
    {
      batches.add(
          new ArrayList<>(Arrays.asList(batch.split(":")[0].split(","))));
    }
    return batches;
  }

  /**
   * Get a single batch from the repository based on the batch number.
   *
   * @param batch is the batch number.
   * @return Nodes in the batch.
   * @throws InvalidArgsException if given batch number is less than 1 or if
   *                              there are not enough batches to be looked up.
   */
  @Override
  public List<String> getBatch(int batch) throws InvalidArgsException
  {
    // batch is 1-based, so 1 maps to list index 0. Zero, negatives and values above the batch
    // count are rejected.
    if (batch <1 || batch >m_batches.size())
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-getBatch-error1"});
    }
    // Arrays.asList returns a fixed-size list, so callers cannot add or remove nodes from it.
    return Arrays.asList(m_batches.get(batch - 1).split(":")[0].split(","));
  }

  /**
   * Get the batch which has not yet been patched. If the move is complete, an
   * exception is thrown.
   *
   * @return Nodes in a batch to be patched.
   */
  @Override
  public synchronized List<String> getCurrBatch() 
    throws MoveDBStateException
  {
    // Same completion test as isMoveComplete; once the move is complete there is no current batch
    // to return.
    if ((!m_isRevert && m_lastCompleteBatch == m_batches.size() - 1) ||
        (m_isRevert && m_lastCompleteBatch == -2))
    {
      throw new MoveDBStateException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 "MDBRepos-getCurrBatch-error1");
    }

    // In both directions the current batch is the one after the index.
    return Arrays.asList(
               m_batches.get(m_lastCompleteBatch + 1).split(":")[0].split(","));
  }

  /**
   * Get the last patched batch. An exception is thrown if the last completed batch is
   * negative (i.e. nothing was patched yet).
   * 
   * @return Nodes in the last patched batch.
   */
  @Override
  public synchronized List<String> getPrevBatch() 
    throws MoveDBStateException
  {
    // Covers -1 (forward, nothing done yet) and -2 (revert finished).
    if (m_lastCompleteBatch <0 )
    {
      throw new MoveDBStateException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 "MDBRepos-getPrevBatch-error1");
    }
    return Arrays.asList(m_batches.get(m_lastCompleteBatch).split(":")[0].split(","));
  }

  /**
   * Get the index of the first incomplete batch. If the move is complete, then this number
   * will be equal to the number of batches.
   * 
   * @return Batch index to be patched.
   */
  @Override
  public synchronized int getNumBatchesCompleted()
  {
    // Example: with m_lastCompleteBatch = 1, this returns 2, meaning batches 0 and 1 are done.
    return m_lastCompleteBatch + 1;
  }

  /**
   * Update the status of the current batch. If all batches are complete, an exception is
   * thrown.
   * 
   * @param isSucc whether the current batch completed successfully
   * @throws MoveDBStateException if the move is already complete
   */
  @Override
  public synchronized void updateCurrBatchStatus(boolean isSucc)
    throws MoveDBStateException
  {
    if ((!m_isRevert && m_lastCompleteBatch == m_batches.size() - 1) ||
        (m_isRevert && m_lastCompleteBatch == -2))
    {
      throw new MoveDBStateException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 "MDBRepos-updCurrBatch-error1");
    }

    // When isSucc is false the index stays put, so the same batch remains current for another
    // attempt.
    if (isSucc && !m_isRevert)
    {
      m_lastCompleteBatch++;
    }
    else if (isSucc && m_isRevert)
    {
      m_lastCompleteBatch--;
    }
  }

  @Override
  public synchronized void skipCurrBatch() throws MoveDBStateException
  {
    if ((!m_isRevert && m_lastCompleteBatch == m_batches.size() - 1) ||
        (m_isRevert && m_lastCompleteBatch == -2))
    {
      throw new MoveDBStateException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 "MDBRepos-skipCurrBatch-error1");
    }

    // A skip is logged and then advances exactly like a success, so the move can still reach
    // completion.
    if (!m_isRevert)
    {
      m_skippedBatches.add(m_lastCompleteBatch + 1);
      m_lastCompleteBatch++;
    }
    else
    {
      // Records the current batch index (index + 1) and then moves the index down as a revert
      // success would.
      m_skippedBatches.add(m_lastCompleteBatch + 1);
      m_lastCompleteBatch--;
    }
  }

  @Override
  public synchronized List<Integer> getSkippedBatches()
  {
    // Returns the live field list, not a copy.
    return m_skippedBatches;
  }

  @Override
  public synchronized boolean isMoveComplete()
  {
    return (!m_isRevert && m_lastCompleteBatch == m_batches.size() - 1) ||
        (m_isRevert && m_lastCompleteBatch == -2);
  }

  @Override
  public boolean isSmartmove()
  {
    return m_isSmartmove;
  }

  @Override
  public boolean isRevert()
  {
    return m_isRevert;
  }

  @Override
  public void setRevert(boolean isRevert)
  {
    m_isRevert = isRevert;
  }

  @Override
  public boolean isKeepPlacement()
  {
    return m_isKeepPlacement;
  }

  @Override
  public boolean isDisconnect()
  {
    return m_isDisconnect;
  }

  @Override
  public boolean isNoreplay()
  {
    return m_isNoreplay;
  }

  @Override
  public int getDrainTimeout()
  {
    return m_drainTimeout;
  }

  // strip off '|truth' in the db, which is used for nodatapatch flag
  @Override
  public String getStopOption()
  {
    // String.split takes a regex, so the pipe is escaped. Example: "<opt>|true" yields "<opt>".
    return m_stopOption.split("\\|")[0];
  }

  @Override
  public StopOptions getStopOptionEnum() throws MoveDBStateException
  {
    try
    {
      // strip off '|truth' in the db, which is used for nodatapatch flag
      return StopOptions.getEnumMember(getStopOption());
    }
    catch (DatabaseException e)
    {
      // When the stored option is not a known StopOptions member, this logs and the method returns
      // null instead of throwing.
      Trace.out("stop option was not specified by user : %s", e.getMessage());
    }
    return null;
  }

  @Override
  public Map<String, String> getInitialSvcState()
  {
    // Each "a;;;b" entry becomes map key a and value b, which reverses setInitialSvcState.
    // Duplicate keys keep the last entry.
    Map<String, String> state = new HashMap<>();

    for (String item : m_initialSvcState)
    {
      String[] vals = item.split(";;;");
      String node = vals[0];
      String svc = vals[1];
      state.put(node, svc);
    }

    return state;
  }

  @Override
  public void setInitialSvcState(Map<String, String> initSvcState)
     throws InvalidArgsException
  {
    if (initSvcState == null || initSvcState.isEmpty() ||
        initSvcState.containsKey(null) || initSvcState.containsValue(null))
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-setInitSvcState-error1"});
    }
    // Clearing first means repeated calls replace the entries rather than add to them.
    m_initialSvcState.clear(); // clear before setting.

    for (String svc : initSvcState.keySet())
    {
      String nodes = initSvcState.get(svc);
      m_initialSvcState.add(svc + ";;;" + nodes);
    }
  }

  @Override
  public Map<String, List<String>> getInitialDBState()
  {
    Map<String, List<String>> state = new HashMap<>();

    // Guards against a null collection on loaded rows; if it is null, an empty map is returned.
    if (m_initialDBState != null)
    {
      for (String item : m_initialDBState)
      {
        String[] vals = item.split(";;;");
        String db = vals[0];
        List<String> nodes =
                           new ArrayList<>(Arrays.asList(vals[1].split(",")));
        state.put(db, nodes);
      }
    }

    return state;
  }

  @Override
  public void setInitialDBState(Map<String, List<String>> initDBState)
     throws InvalidArgsException
  {
    if (initDBState == null || initDBState.isEmpty() ||
        initDBState.containsKey(null) || initDBState.containsValue(null))
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-setInitDBState-error1"});
    }
    m_initialDBState.clear(); // clear before setting.

    for (String db : initDBState.keySet())
    {
      // Copies the node list before flattening it into "db;;;nodes".
      List<String> nodes = new ArrayList<>(initDBState.get(db));
      m_initialDBState.add(db + ";;;" + Utils.strListToList2(nodes));
    }
  }

  @Override
  public boolean isDefaultGIMove()
  {
    return m_isDefaultGIMove;
  }

  @Override
  public void setIsDefaultGIMove(boolean isDefaultGIMove)
  {
    m_isDefaultGIMove = isDefaultGIMove;
  }

  @Override
  public boolean areBugNumbersSame()
  {
    return m_areBugNumsSame;
  }

  @Override
  public void setAreBugNumbersSame(boolean areBugNumsSame)
  {
    m_areBugNumsSame = areBugNumsSame;
  }

  @Override
  public boolean isRollback()
  {
    return m_isRollback;
  }

  @Override
  public void setRollback(boolean isRollback)
  {
    m_isRollback = isRollback;
  }

  @Override
  public boolean isNonrolling()
  {
    return m_isNonrolling;
  }

  @Override
  public void setNonrolling(boolean isNonrolling)
  {
    m_isNonrolling = isNonrolling;
  }

  /**
   * Overwrites only the checkpoint part of the current batch (index + 1) and keeps its node list.
   * Fails once the move is complete.
   */
  @Override
  public void setBatchCkpt(BatchCheckpoint ckpt) throws InvalidArgsException, MoveDBStateException
  {
    if (ckpt == null)
    {
      throw new InvalidArgsException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 new Object[] {"MDBRepos-setBatchCkpt-error1"});
    }
    if ((!m_isRevert && m_lastCompleteBatch == m_batches.size() - 1) ||
        (m_isRevert && m_lastCompleteBatch == -2))
    {
      throw new MoveDBStateException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 "MDBRepos-setBatchCkpt-error2");
    }
    String newVal =
            m_batches.get(m_lastCompleteBatch + 1).split(":")[0] + ":" + ckpt.toString();
    m_batches.set(m_lastCompleteBatch + 1, newVal);
  }

  @Override
  public BatchCheckpoint getBatchCkpt() throws MoveDBStateException
  {
    if ((!m_isRevert && m_lastCompleteBatch == m_batches.size() - 1) ||
        (m_isRevert && m_lastCompleteBatch == -2))
    {
      throw new MoveDBStateException(
                 PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                 "MDBRepos-getBatchCkpt-error1");
    }
    // Reads the checkpoint stored after ":" on the current batch and maps it back to the enum.
    String ckpt = m_batches.get(m_lastCompleteBatch + 1).split(":")[1];
    return BatchCheckpoint.getEnumMember(ckpt);
  }

  @Override
  public boolean isNoDataPatch()
  {
    // A stop option without a "|" part, or with anything other than "true" after it, reads as
    // false.
    String[] vals = m_stopOption.split("\\|");
    return vals.length > 1 && Boolean.valueOf(vals[1]);
  }

  @Override
  public void setNoDataPatch(boolean isNoDataPatch)
  {
    // store "nodatapatch" into stopoption as part of string
    String[] vals = m_stopOption.split("\\|");
    // Keeps the stop-option part and rewrites only the flag. Example: "<opt>|false" becomes
    // "<opt>|true".
    m_stopOption = vals[0] + "|" + Boolean.toString(isNoDataPatch);
  }

  @Override
  public String toString()
  {
    // Returns the primary key, "site;;;home".
    return m_key;
  }
}
