/*
 * Checked exception always built with a message and the runtime exception it wraps.
 */
package oracle.gridhome.repository12102;

/**
 * Raised by the 12.1.0.2 repository when its database cannot be reached or a query fails.
 */
public class RepositoryException extends Exception {

  public RepositoryException(String msg, Throwable t) {
    super(msg, t);
  }
}
