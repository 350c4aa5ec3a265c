/*
 * Keeps one cancel flag per operation UID, shared by the thread that runs the operation and the
 * one that cancels it, so it is held in a concurrent map.
 */
package oracle.gridhome.impl.operation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.ops.mgmt.trace.Trace;

/**
 * The cancel table of the server: every running operation that can be cancelled enters its UID
 * (GHOP_UID); cancelOperation marks it, and the operation sees the mark at its next
 * checkAndInterrupt.
 */
public class CancelOperation
{
  /**
   * Absent means not entered, FALSE means entered and running, and TRUE means cancel was asked
   * for.
   */
  private final Map<Integer, Boolean> m_cancelTable = new ConcurrentHashMap<Integer, Boolean>();
  private GHOperationCommonImpl m_ghOpCommImpl;

  public CancelOperation(GHOperationCommonImpl ghOpCommImpl)
  {
    m_ghOpCommImpl = ghOpCommImpl;
  }

  /** Enters the operation, not cancelled; an operation already entered keeps its mark. */
  public void insertIntoCancelTable(Integer uid)
  {
    // putIfAbsent leaves an existing TRUE in place, so a cancel recorded before this call is not
    // reset.
    m_cancelTable.putIfAbsent(uid, Boolean.FALSE);
    Trace.out("Operation %d entered in the cancel table", uid);
  }

  /** Marks the operation as cancelled (or not). */
  public void updateCancelValueOfUID(int uid, boolean cancel)
  {
    // put also creates the entry, so a UID never entered can still be marked.
    m_cancelTable.put(Integer.valueOf(uid), Boolean.valueOf(cancel));
  }

  public boolean isUIDSet(Integer uid)
  {
    // An absent UID gives null from get, and TRUE.equals(null) is false, so an unknown operation
    // reads as not cancelled.
    return Boolean.TRUE.equals(m_cancelTable.get(uid));
  }

  public void removeUID(Integer uid)
  {
    m_cancelTable.remove(uid);
  }
}
