/*
 * Signals a failed signature creation, from user cancellation and timeouts to device, user or
 * certificate problems. Its only constructor requires one of these seven codes and a cause, and
 * getErrorCode casts the inherited code back to this enum.
 */
package lt.meltelix.adoc.signatures.creation;

import lt.meltelix.adoc.AdocException;

public final class SignatureCreationException extends AdocException
{
    public enum ErrorCode
    {
        CANCELLED_BY_USER,
        OPERATION_TIMEOUT,
        SIGNATURE_CREATION_DEVICE_UNREACHABLE,
        OUTSTANDING_TRANSACTION,
        UNKNOWN_USER,
        CERTIFICATE_EXTRACTION_ERROR,
        SIGNATURE_CREATION_ERROR
    }

    public SignatureCreationException(ErrorCode errorCode, String message, Throwable cause)
    {
        super(errorCode, message, cause);
    }

    @Override
    public ErrorCode getErrorCode() { return (ErrorCode) this.errorCode; }
}
