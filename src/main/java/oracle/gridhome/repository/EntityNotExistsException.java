/*
 * Checked exception for a lookup that finds nothing, built from plain text, from a message key
 * resolved through MessageBundle with its arguments, or from those plus the cause.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised when no entity is stored under the key looked up.
 */
public class EntityNotExistsException extends Exception {

  public EntityNotExistsException(String msg) {
    super(msg);
  }

  public EntityNotExistsException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public EntityNotExistsException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
