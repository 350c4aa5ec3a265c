package oracle.gridhome.repository;

import java.util.List;

/**
 * Getter interface for user actions associated with an image
 *
 */

public interface UserActionGetter extends Store {

  public String getUserActionName();
  public String getActionScript();
  public String getActionFile();    		// e.g. /tmp/myscript.sh
  public boolean isPre();                   // true -> pre, false -> post
  /**
   * Both declare UserActionException, the same checked exception their enums' getEnumMember raises
   * for unknown text.
   */
  public UserActionOperationType getOpType() throws UserActionException ;
  public UserAction.OnError getOnError();              // e.g. CONTINUE
  public UserAction.RunScope getRunScope() throws UserActionException;              // e.g. ONENODE
  public List<ImageTypeGetter> getImageTypeList();
  public String cvt2String();


}
