/*
 * Checked exception for failures in setting up the persistence unit, built from plain text, from a
 * message key resolved through MessageBundle with arguments, or from those plus a cause.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised when the persistence unit cannot be set up.
 */
public class PersistenceException extends Exception {

  public PersistenceException(String msg) {
    super(msg);
  }

  public PersistenceException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public PersistenceException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
