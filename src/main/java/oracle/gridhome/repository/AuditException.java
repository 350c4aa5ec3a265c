/*
 * Checked exception for audit records, built from plain text, from a message key resolved with its
 * arguments through MessageBundle, or from a key, its arguments and a cause.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised by audit records and their factory.
 */
public class AuditException extends StoreException {

  public AuditException(String msg) {
    super(msg);
  }

  public AuditException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public AuditException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
