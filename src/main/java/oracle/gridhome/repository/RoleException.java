/*
 * Exception for role operations whose message is either given as text or looked up from the
 * message bundle by key and arguments, optionally with a cause.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised by roles.
 */
public class RoleException extends StoreException {

  public RoleException(String msg) {
    super(msg);
  }

  public RoleException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public RoleException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
