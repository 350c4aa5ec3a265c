/*
 * Checked exception for a repository that cannot be built, made from plain text, from a message
 * key resolved through MessageBundle with arguments, or from those plus a cause.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised when the repository factory cannot build a repository.
 */
public class RepositoryFactoryException extends Exception {

  public RepositoryFactoryException(String msg) {
    super(msg);
  }

  public RepositoryFactoryException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public RepositoryFactoryException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
