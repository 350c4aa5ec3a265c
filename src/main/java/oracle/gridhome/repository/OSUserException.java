/*
 * Checked exception for OS users, built from plain text, from a message key resolved through
 * MessageBundle, or from that key plus a cause.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised by OS users.
 */
public class OSUserException extends StoreException {

  public OSUserException(String msg) {
    super(msg);
  }

  public OSUserException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public OSUserException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
