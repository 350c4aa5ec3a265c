package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised by image types, e.g. for a name that is no base image type.
 */
public class ImageTypeException extends StoreException {

  public ImageTypeException(String msg) {
    super(msg);
  }

  public ImageTypeException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public ImageTypeException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
