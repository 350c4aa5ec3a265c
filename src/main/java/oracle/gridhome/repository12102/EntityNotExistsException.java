/*
 * Checked exception carrying only a message; unlike the entity exceptions, it is not a
 * StoreException.
 */
package oracle.gridhome.repository12102;

/**
 * Raised by the 12.1.0.2 repository for an entity that is not stored.
 */
public class EntityNotExistsException extends Exception {

  public EntityNotExistsException(String msg) {
    super(msg);
  }
}
