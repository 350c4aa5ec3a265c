/*
 * Checked exception for unparsable access control entries, with or without the cause.
 */
package oracle.gridhome.repository12102;

/**
 * Raised by the access control entries of the 12.1.0.2 repository.
 */
public class ACEException extends StoreException {

  public ACEException(String msg) {
    super(msg);
  }

  public ACEException(String msg, Throwable t) {
    super(msg, t);
  }
}
