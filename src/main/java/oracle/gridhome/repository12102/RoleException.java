/*
 * Checked exception for role failures, built from a message only.
 */
package oracle.gridhome.repository12102;

/**
 * Raised by the roles of the 12.1.0.2 repository.
 */
public class RoleException extends StoreException {

  public RoleException(String msg) {
    super(msg);
  }
}
