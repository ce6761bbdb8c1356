/*
 * Configuration failure with its own error codes; because the only constructor takes ErrorCode,
 * the cast in getErrorCode holds.
 */
package lt.meltelix.adoc;

public final class AdocConfigurationException extends AdocException
{
    public enum ErrorCode
    {
        UNKNOWN_SPECIFICATION
    }

    public AdocConfigurationException(ErrorCode errorCode, String description)
    {
        super(errorCode, description);
    }

    @Override
    public ErrorCode getErrorCode()
    {
        return (ErrorCode) errorCode;
    }

}
