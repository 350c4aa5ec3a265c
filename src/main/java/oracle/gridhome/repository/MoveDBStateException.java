/*
 * Exception for move-state errors, built from a plain message or from a MessageBundle lookup of a
 * message key with arguments, optionally keeping the causing Throwable.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

public class MoveDBStateException extends StoreException {
  
  public MoveDBStateException(String msg) {
    super(msg);
  }

  public MoveDBStateException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }
  
  public MoveDBStateException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
