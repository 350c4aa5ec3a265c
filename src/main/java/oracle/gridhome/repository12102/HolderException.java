/*
 * Checked exception for holder failures, built from a message only.
 */
package oracle.gridhome.repository12102;

/**
 * Raised by the holders of the 12.1.0.2 repository.
 */
public class HolderException extends StoreException {

  public HolderException(String msg) {
    super(msg);
  }
}
