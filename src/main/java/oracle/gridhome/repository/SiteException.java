/*
 * Exception for site operations whose message is either given as text or looked up from the
 * message bundle by key and arguments, optionally with a cause.
 */
package oracle.gridhome.repository;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Raised by sites.
 */
public class SiteException extends StoreException {

  public SiteException(String msg) {
    super(msg);
  }

  public SiteException(MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args));
  }

  public SiteException(Throwable t, MessageKey key, Object ... args) {
    super(MessageBundle.getMessage(key, true, args), t);
  }
}
