package lt.meltelix.pki.signatures.services.crl;

import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.validation.ErrorItem;

/**
 * Exception thrown when one or more error have occurred during CRL source processing.
 */
public class OwnCRLException extends GeneralPKIException {

  private ErrorItem error = null;

  /**
   * Creates CRL source processing exception from {@link ErrorItem} instance.
   * @param srcError error item.
   */
  public OwnCRLException(ErrorItem srcError) {
    // The fixed code "own.crl.failed" tags every CRL failure, while message and cause come from
    // the error item, so srcError must not be null.
    super("own.crl.failed", srcError.getMessage(), srcError.getCause());
    this.error = srcError;
  }

  /**
   * Returns internal error item.
   * @return error item.
   */
  public ErrorItem getError() {
    return error;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Relies on the error passed to the constructor; it is never reassigned, so it stays non-null.
    sb.append(this.getClass().getSimpleName())
        .append("[")
        .append(getErrorCode())
        .append(", ")
        .append(error.toString())
        .append("]");

    return sb.toString();
  }

}
