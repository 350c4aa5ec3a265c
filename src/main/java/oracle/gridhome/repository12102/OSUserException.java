/*
 * Checked exception for OS user failures, built from a message only.
 */
package oracle.gridhome.repository12102;

/**
 * Raised by the OS users of the 12.1.0.2 repository.
 */
public class OSUserException extends StoreException {

  public OSUserException(String msg) {
    super(msg);
  }
}
