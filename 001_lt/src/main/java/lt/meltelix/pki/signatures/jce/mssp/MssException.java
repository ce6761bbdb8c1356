/*
 * An IOException that carries one of a small set of error codes, built either directly or from a
 * service status that toErrorCode maps to a code. getMessage prefixes the code name, and a
 * status-built exception also carries the status name.
 */
package lt.meltelix.pki.signatures.jce.mssp;

import java.io.IOException;

public class MssException extends IOException
{
    public enum ErrorCode
    {
        CANCELLED_BY_USER,
        OPERATION_TIMEOUT,
        SIGNATURE_CREATION_DEVICE_UNREACHABLE,
        OUTSTANDING_TRANSACTION,
        UNAUTHORIZED_ACCESS,
        UNKNOWN_USER,
        SERVICE_ERROR
    }

    private ErrorCode errorCode;

    public MssException(MssStatus mssStatus, String description, Throwable cause)
    {
        // For example, status USER_CANCEL with description "x" stores code CANCELLED_BY_USER and
        // message "USER_CANCEL: x", so getMessage gives "CANCELLED_BY_USER: USER_CANCEL: x". A
        // null status gives SERVICE_ERROR and keeps the description as it is.
        this(toErrorCode(mssStatus), mssStatus != null ? formatMessage(mssStatus.name(), description) : description, cause);
    }

    public MssException(ErrorCode errorCode)
    {
        this(errorCode, null, null);
    }

    public MssException(ErrorCode errorCode, String description, Throwable cause)
    {
        super(description, cause);
        this.errorCode = errorCode;
    }

    private static ErrorCode toErrorCode(MssStatus mssStatus)
    {
        // Statuses without a case here, and null, fall through to SERVICE_ERROR; UNKNOWN_CLIENT
        // and NO_CERT_FOUND both map to UNKNOWN_USER.
        if (mssStatus != null)
            switch (mssStatus)
            {
                case USER_CANCEL: return ErrorCode.CANCELLED_BY_USER;
                case EXPIRED_TRANSACTION: return ErrorCode.OPERATION_TIMEOUT;
                case OUTSTANDING_TRANSACTION: return ErrorCode.OUTSTANDING_TRANSACTION;
                case UNKNOWN_CLIENT:
                case NO_CERT_FOUND: return ErrorCode.UNKNOWN_USER;
                case OTA_ERROR: return ErrorCode.SIGNATURE_CREATION_DEVICE_UNREACHABLE;
                case UNAUTHORIZED_ACCESS: return ErrorCode.UNAUTHORIZED_ACCESS;
            }
        return ErrorCode.SERVICE_ERROR;
    }

    public ErrorCode getErrorCode()
    {
        return errorCode;
    }

    @Override
    public String getMessage()
    {
        String message = super.getMessage();
        return message != null ? formatMessage(errorCode.name(), message) : errorCode.name();
    }

    /**
     * Returns the stored description alone, without the code prefix that getMessage adds.
     */
    @Override
    public String getLocalizedMessage()
    {
        return super.getMessage();
    }

    @Override
    public String toString()
    {
        return formatMessage(getClass().getName(), getMessage());
    }

    private static String formatMessage(String error, String description)
    {
        return error + ": " + description;
    }
}
