/*
 * Carries a plain message up to StoreException, with no message key or cause.
 */
package oracle.gridhome.repository12102;

/**
 * Raised by the working copies of the 12.1.0.2 repository.
 */
public class WorkingCopyException extends StoreException {

  public WorkingCopyException(String msg) {
    super(msg);
  }
}
