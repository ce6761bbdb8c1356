/*
 * An exception built from an ErrorItem. It uses the fixed code "signature.creation.failed" and
 * takes its message and cause from that item, which getError and toString expose later.
 */
package lt.meltelix.pki.signatures.creation.composer;

import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.validation.ErrorItem;

public class OwnSignatureCreationException extends GeneralPKIException {
	private ErrorItem	m_error	= null;

	/**
	 * A null err fails here, because its message and cause are read before the field is set.
	 */
	public OwnSignatureCreationException(ErrorItem err) {
		super("signature.creation.failed", err.getMessage(), err.getCause());
		m_error = err;
	}

	public ErrorItem getError() {
		return m_error;
	}

	@Override
	public String toString() {
		// Gives, for example, "OwnSignatureCreationException[<error code>, <err.toString()>]",
		// using the error code held by the superclass.
		return new StringBuilder().append(getClass().getSimpleName())
				.append("[").append(getErrorCode()).append(", ")
				.append(m_error.toString()).append("]").toString();
	}
}
