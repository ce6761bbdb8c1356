/*
 * Carries an error code plus the ErrorItem behind a failed XML conversion, taking the message and
 * cause from that item and printing both code and item in toString.
 */
package lt.meltelix.pki.signatures.util;

import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.validation.ErrorItem;

/**
 * This exception reflects an error during an XML conversion.
 */
public class XMLConversionException extends GeneralPKIException
{
  private ErrorItem error = null;

  public XMLConversionException(String errorCode, ErrorItem error)
  {
    // error must be non-null, since its message and cause are read before the field is set.
    super(errorCode, error.getMessage(), error.getCause());
    this.error = error;
  }

  public ErrorItem getError()
  {
    return error;
  }

  @Override
  public String toString()
  {
    final StringBuilder toStringBuilder = new StringBuilder();
    toStringBuilder.append(this.getClass().getSimpleName());
    toStringBuilder.append("[");
    toStringBuilder.append(this.getErrorCode());
    toStringBuilder.append(", ");
    toStringBuilder.append(this.error.toString());
    toStringBuilder.append("]");
    return toStringBuilder.toString();
  }
}
