/*
 * Checked creation failure that carries an ErrorItem; the error code is fixed, while the message
 * and cause come from the item, so the item must not be null.
 */
package lt.meltelix.pki.signatures.xades.creation;

import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.validation.ErrorItem;

public class OwnSignatureCreationException extends GeneralPKIException {
	private ErrorItem error = null;

	public OwnSignatureCreationException(ErrorItem error) {
		super("signature.creation.failed", error.getMessage(), error.getCause());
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
