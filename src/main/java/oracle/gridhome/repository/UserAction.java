/*
 * Defines the contract for a stored user action tied to an image: setters that can reject values
 * with UserActionException, and two nested enums whose string forms are parsed back through their
 * lookup methods. Reading is inherited from UserActionGetter, so an object built and stored by
 * UserActionFactory is changed through this interface and read through the getter one.
 */
package oracle.gridhome.repository;

import oracle.gridhome.resources.PrGrMsgID;

/**
 * Interface for user actions which are associated with an image
 *
 */
public interface UserAction extends UserActionGetter {

  public enum RunScope {
    ALLNODES("ALLNODES"), ONENODE("ONENODE"), AUTO("AUTO");

    private String m_runScope;

    private RunScope(String runScope) {
      m_runScope = runScope;
    }

    @Override
    public String toString() {
      return m_runScope;
    }

    /**
     * Matches the text case-insensitively against each scope's string, so "onenode" gives ONENODE.
     * Any other input, null included, matches nothing and ends in a UserActionException keyed by
     * INVALID_RUNSCOPE.
     */
    public static RunScope getEnumMember(String runScope) throws UserActionException {
      for (RunScope scope : RunScope.values()) {
        if (scope.m_runScope.equalsIgnoreCase(runScope)) {
          return scope;
        }
      }
      throw new UserActionException(PrGrMsgID.INVALID_RUNSCOPE, runScope);
    }
  }

  public enum OnError {
    ABORT("ABORT"), CONTINUE("CONTINUE");

    private String m_onError;

    private OnError(String onError) {
      m_onError = onError;
    }

    @Override
    public String toString() {
      return m_onError;
    }

    /**
     * Uses the same lookup as RunScope: "continue" gives CONTINUE. Unknown text or null throws a
     * UserActionException keyed by INVALID_ONERROR.
     */
    public static OnError getEnumMember(String onError) throws UserActionException {
      for (OnError err : OnError.values()) {
        if (err.m_onError.equalsIgnoreCase(onError)) {
          return err;
        }
      }
      throw new UserActionException(PrGrMsgID.INVALID_ONERROR, onError);
    }
  }

  public void setUserActionName(String userActionName) throws UserActionException;

  public void setActionScript(String actionScript) throws UserActionException;

  public void setActionFile(String actionFile) throws UserActionException;

  /**
   * A single flag selects when the action runs: true for pre, false for post, matching isPre in
   * the getter interface.
   */
  public void setPreOrPost(boolean isPre) throws UserActionException;

  public void setOpType(UserActionOperationType opType) throws UserActionException;

  public void setOnError(OnError onError) throws UserActionException;

  public void setRunScope(RunScope runScope) throws UserActionException;

  @Override
  public String toString();

}
