/*
 * Checked exception for holders, built from plain text, from a message key resolved through
 * MessageBundle with its arguments, or from those plus an underlying cause.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised by holders, the per-kind lists of access control entries.
 */
public class HolderException extends StoreException {

  public HolderException(String msg) {
    super(msg);
  }

  public HolderException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public HolderException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
