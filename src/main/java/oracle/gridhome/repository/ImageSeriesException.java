/*
 * Checked exception for image series, built from plain text, from a message key resolved through
 * MessageBundle with its arguments, or from those plus a cause.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised by image series.
 */
public class ImageSeriesException extends StoreException {

  public ImageSeriesException(String msg) {
    super(msg);
  }

  public ImageSeriesException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public ImageSeriesException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
