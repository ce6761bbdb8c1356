package lt.meltelix.pki.signatures.validation.certificate.impl;

import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.validation.ErrorItem;

/**
 * Thrown when validation error occurs.
 * Holds the {@link lt.meltelix.pki.signatures.validation.ErrorItem} object.
 */
public class OwnCertificateException extends GeneralPKIException {

  /** Stores an error. */
  private ErrorItem errorItem;

  /** Creates exception with "certificate.validation.failed" code. */
  public OwnCertificateException(final ErrorItem errorItem) {
    // This convenience constructor always uses the fixed code "certificate.validation.failed".
    this("certificate.validation.failed", errorItem);
  }

  /**
   * Creates exception with the given error code and error.
   *
   * @param errorCodeKey      error code key.
   * @param errorItem         the error; its message is passed to the base exception.
   */
  protected OwnCertificateException(final String errorCodeKey, final ErrorItem errorItem) {
    // The error item must not be null: its message is read before the field is set.
    super(errorCodeKey, errorItem.getMessage());
    this.errorItem = errorItem;
  }

  /**
   * Returns error.
   * @return error
   */
  public ErrorItem getError() {
    return errorItem;
  }

  /**
   * Generates string representation of this exception.
   * @return the string representation
   */
  @Override
  public String toString() {
    final StringBuilder result = new StringBuilder();

    // The output has the form SimpleName[errorCode, errorItem], built from the error code plus the
    // item's own toString.
    result.append(getClass().getSimpleName()).append("[").append(getErrorCode()).append(", ").
        append(errorItem.toString()).
        append("]");

    return result.toString();
  }
}
