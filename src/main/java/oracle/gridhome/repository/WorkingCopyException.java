/*
 * Exception for working-copy operations whose message is either given as text or looked up from
 * the message bundle by key and arguments, optionally with a cause.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised by working copies.
 */
public class WorkingCopyException extends StoreException {

  public WorkingCopyException(String msg) {
    super(msg);
  }

  public WorkingCopyException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public WorkingCopyException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
