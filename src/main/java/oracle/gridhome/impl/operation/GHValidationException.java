/*
 * Reports a failed argument check of an operation, carrying either a formatted message or the
 * message and cause of the exception that made the check fail.
 */
package oracle.gridhome.impl.operation;

/**
 * A failed check of the arguments of an operation (GHValidation): carries the formatted message
 * or the message of the exception that made the check fail.
 */
public class GHValidationException extends Exception
{
  private static final long serialVersionUID = 1L;

  public GHValidationException(String msg)
  {
    super(msg);
  }

  public GHValidationException(Throwable cause)
  {
    // cause must not be null, since its message is read here.
    super(cause.getMessage(), cause);
  }
}
