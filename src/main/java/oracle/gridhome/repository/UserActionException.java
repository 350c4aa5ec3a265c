package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Exception thrown by the user action interface and its implementation
 *
 */
public class UserActionException extends StoreException {

  /**
   * @param msg the exception message
   * @see StoreException#StoreException(String)
   */
  public UserActionException(String msg) {
    super(msg);
  }

  /**
   * @param key message key resolved through the message bundle
   * @param args arguments for the message
   */
  public UserActionException(MessageKey key, Object... args) {
    // The key and arguments are resolved to text at once, so only the formatted message is kept.
    super(MessageBundle.getMessage(key, true, args));
  }
}
