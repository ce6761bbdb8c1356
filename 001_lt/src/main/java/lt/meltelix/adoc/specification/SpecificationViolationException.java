/*
 * Signals that document content breaks a specification rule, carrying one of the listed error
 * codes.
 */
package lt.meltelix.adoc.specification;

import lt.meltelix.adoc.AdocException;

public final class SpecificationViolationException extends AdocException {

	public enum ErrorCode {
		ILLEGAL_FILE_FORMAT,
		UNDETERMINED_FILE_FORMAT,
		INVALID_FILE_FORMAT,
		ENTRY_ALREADY_EXISTS,
		ILLEGAL_FILE_NAME
	}

	public SpecificationViolationException(ErrorCode errorCode, String message) {
		super(errorCode, message);
	}

	public SpecificationViolationException(ErrorCode errorCode, String message, Throwable cause) {
		super(errorCode, message, cause);
	}

	@Override
	public ErrorCode getErrorCode() {
		// Narrows the stored code to this enum; both constructors here take only ErrorCode values.
		return (ErrorCode) errorCode;
	}
	
}
