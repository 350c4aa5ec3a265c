/*
 * Checked base exception built from a message alone or with a cause. It does not extend the
 * same-named class of the repository package.
 */
package oracle.gridhome.repository12102;

/**
 * Base of the exceptions of the 12.1.0.2 repository's stored entities.
 */
public class StoreException extends Exception {

  public StoreException(String msg) {
    super(msg);
  }

  public StoreException(String msg, Throwable t) {
    super(msg, t);
  }
}
