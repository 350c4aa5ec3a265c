/*
 * OperationException is a checked exception that carries either a ready message or the text
 * MessageBundle builds from a message key and its arguments. In the two-part constructors the
 * cause's message goes on its own line after the main message, and it is added only when both the
 * cause and its message are non-null.
 */
package oracle.gridhome.impl.operation;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Failure of an operation. It carries the already formatted message, or one formatted from a
 * message ID and its arguments, and the cause if any. GHOperationCommonImpl turns it into an
 * exception-status result for the caller.
 */
public class OperationException extends Exception
{
  private static final long serialVersionUID = 1L;

  public OperationException(String msg)
  {
    super(msg);
  }

  /**
   * The cause must not be null, because its message is read to form this one.
   */
  public OperationException(Throwable cause)
  {
    super(cause.getMessage(), cause);
  }

  /** The message; the cause's message follows on its own line. */
  public OperationException(String msg, Throwable cause)
  {
    // With a null cause, or a cause without a message, the result is msg alone; the line separator
    // is the platform's.
    super(msg + ((cause != null && cause.getMessage() != null)
                 ? System.getProperty("line.separator") + cause.getMessage() : ""), cause);
  }

  /**
   * The message of the given ID, with its prefix, formatted with args.
   */
  public OperationException(MessageKey id, Object... args)
  {
    super(MessageBundle.getMessage(id, true, args));
  }

  /**
   * The message of the given ID formatted with args; the cause's message follows on its own line.
   */
  public OperationException(MessageKey id, Throwable cause, Object... args)
  {
    super(MessageBundle.getMessage(id, true, args)
          + ((cause != null && cause.getMessage() != null)
             ? System.getProperty("line.separator") + cause.getMessage() : ""), cause);
  }
}
