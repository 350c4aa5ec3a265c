/*
 * A StoreException whose message can be built from a message key and its arguments, optionally
 * keeping the original cause.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised by access control entries: a bad ACE string, type or privilege.
 */
public class ACEException extends StoreException {

  public ACEException(String msg) {
    super(msg);
  }

  /**
   * The message is resolved through MessageBundle from the key and args when the exception is
   * constructed.
   */
  public ACEException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public ACEException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
