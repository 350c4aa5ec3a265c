/*
 * Checked exception for images, built from plain text, from a message key resolved through
 * MessageBundle, or from that key plus a cause.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised by images.
 */
public class ImageException extends StoreException {

  public ImageException(String msg) {
    super(msg);
  }

  public ImageException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public ImageException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
