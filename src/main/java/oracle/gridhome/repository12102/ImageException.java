/*
 * Checked exception for image failures, always built with a message and a cause.
 */
package oracle.gridhome.repository12102;

/**
 * Raised by the images of the 12.1.0.2 repository.
 */
public class ImageException extends StoreException {

  public ImageException(String msg, Throwable t) {
    super(msg, t);
  }
}
