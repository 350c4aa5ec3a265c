/*
 * Checked exception for site failures, built from a message only.
 */
package oracle.gridhome.repository12102;

/**
 * Raised by the sites of the 12.1.0.2 repository.
 */
public class SiteException extends StoreException {

  public SiteException(String msg) {
    super(msg);
  }
}
