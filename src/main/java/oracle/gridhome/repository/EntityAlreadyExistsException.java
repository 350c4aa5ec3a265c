/*
 * Checked exception for a duplicate key, built from plain text, from a message key resolved
 * through MessageBundle with its arguments, or from those plus the underlying cause.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised when an entity is stored under a key that is already in the repository.
 */
public class EntityAlreadyExistsException extends Exception {

  public EntityAlreadyExistsException(String msg) {
    super(msg);
  }

  public EntityAlreadyExistsException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public EntityAlreadyExistsException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
