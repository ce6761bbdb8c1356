/*
 * Wraps timestamping failures in a GeneralPKIException that carries an ErrorItem. The
 * TimeStampException constructor maps each known subtype to a TimestampError and ErrorKind. It
 * then delegates to the ErrorItem constructor, which copies the item's message and cause into the
 * superclass and keeps the item for getError and toString.
 */
package lt.meltelix.pki.signatures.services.timestamp;

import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.api.timestamping.InvalidResponseException;
import lt.meltelix.pki.signatures.api.timestamping.RequestRejectedException;
import lt.meltelix.pki.signatures.api.timestamping.TimeStampException;
import lt.meltelix.pki.signatures.api.timestamping.UnauthorizedAccessException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.ErrorKind;
import lt.meltelix.pki.signatures.validation.ErrorItem.TimestampError;

public class OwnTimeStampException extends GeneralPKIException {

  private ErrorItem error = null;

  public OwnTimeStampException(final TimeStampException ex, final String serviceUrl) {
    this(createErrorItem(ex, serviceUrl));
  }

  /**
   * Rejected requests keep the service URL and the server's status string, and unauthorized access
   * is marked as an authentication error. Invalid responses omit the URL, and any other
   * TimeStampException is treated as a failure to connect.
   */
  private static ErrorItem createErrorItem(final TimeStampException ex, final String serviceUrl) {
    if (ex instanceof RequestRejectedException) {
      return new ErrorItem(TimestampError.TIMESTAMP_RESPONSE_ERROR,
        ErrorKind.TIMESTAMPING_INFRASTRUCTURE_ERROR, ex, serviceUrl,
        ((RequestRejectedException) ex).getStatusString());
    } else if (ex instanceof UnauthorizedAccessException) {
      return new ErrorItem(TimestampError.TIMESTAMP_USER_UNAUTHORIZED,
        ErrorKind.TIMESTAMPING_INFRASTRUCTURE_AUTHENTIFICATION_ERROR,
        ex, serviceUrl);
    } else if (ex instanceof InvalidResponseException) {
      return new ErrorItem(TimestampError.TIMESTAMP_RESPONSE_INVALID,
        ErrorKind.TIMESTAMPING_INFRASTRUCTURE_ERROR, ex);
    } else {
      return new ErrorItem(TimestampError.TIMESTAMP_CANNOT_CONNECT,
        ErrorKind.TIMESTAMPING_INFRASTRUCTURE_ERROR,
        ex, serviceUrl);
    }
  }

  public OwnTimeStampException(final ErrorItem error) {
    super("own.timestamp.failed", error.getMessage(), error.getCause());
    this.error = error;
  }

  public ErrorItem getError() {
    return error;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    // Renders as ClassName[errorCode, error] and relies on error having been set by the
    // constructor.
    sb.append(this.getClass().getSimpleName()).append("[").append(this.getErrorCode()).append(", ").append(error.toString()).append("]");
    return sb.toString();
  }
}
