/*
 * Checked exception for repository failures, built from plain text, from a message key resolved
 * through MessageBundle with its arguments, or from those plus the underlying cause.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised by the repository when the database cannot be reached or a query or transaction fails.
 */
public class RepositoryException extends Exception {

  public RepositoryException(String msg) {
    super(msg);
  }

  public RepositoryException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public RepositoryException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
