/*
 * Checked exception for image series failures, built from a message only.
 */
package oracle.gridhome.repository12102;

/**
 * Raised by the image series of the 12.1.0.2 repository.
 */
public class ImageSeriesException extends StoreException {

  public ImageSeriesException(String msg) {
    super(msg);
  }
}
