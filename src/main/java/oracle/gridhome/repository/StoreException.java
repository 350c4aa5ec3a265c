/*
 * Checked base exception for stored-entity failures. It is built from literal text, from text plus
 * a cause, or from a message-bundle key with arguments and an optional cause; the subclasses
 * beside it use the same shapes.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Base of the exceptions of the stored entities (images, types, users, roles, sites, working
 * copies, ...). The message is resolved from the bundle at construction.
 */
public class StoreException extends Exception {

  public StoreException(String msg) {
    super(msg);
  }

  public StoreException(String msg, Throwable t) {
    super(msg, t);
  }

  public StoreException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public StoreException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
