/*
 * Composing failure that carries an ErrorItem under a caller-chosen error code; the message and
 * cause are taken from the item, which must not be null.
 */
package lt.meltelix.pki.signatures.xades.creation;

import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.validation.ErrorItem;

public class SignatureComposingException extends GeneralPKIException {
	private ErrorItem error = null;

	public SignatureComposingException(String errorCode, ErrorItem error) {
		super(errorCode, error.getMessage(), error.getCause());
		this.error = error;
	}

	public ErrorItem getError() {
		return error;
	}

	/**
	 * Renders as the simple class name followed by the code and the item's text in brackets.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getSimpleName())
				.append("[")
				.append(this.getErrorCode())
				.append(", ")
				.append(error.toString())
				.append("]");
		return sb.toString();
	}
}
