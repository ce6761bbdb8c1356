/*
 * Signals an ADoc packaging failure tagged with one of three ErrorCode values; both constructors
 * pass only this enum to the superclass, and getErrorCode casts the inherited code back to it.
 */
package lt.meltelix.adoc.packaging;

import lt.meltelix.adoc.AdocException;

public final class AdocPackagingException extends AdocException
{
    public enum ErrorCode

    {
        PACKAGING_CONVENTIONS_VIOLATED,
        MALFORMED_METADATA_FILE,
        SPECIFICATION_ID_NOT_PRESENT
    }


    public AdocPackagingException(ErrorCode errorCode, String message) { super(errorCode, message); }
    public AdocPackagingException(ErrorCode errorCode, String message, Throwable cause)
    {
        super(errorCode, message, cause);
    }

    @Override
    public ErrorCode getErrorCode() { return (ErrorCode) this.errorCode; }
}
