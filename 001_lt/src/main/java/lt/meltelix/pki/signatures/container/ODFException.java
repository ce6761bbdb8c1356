/*
 * Turns a container ErrorItem into a GeneralPKIException with the fixed code
 * "odf.container.structure.failed". The message and cause are taken from the item, and the item
 * itself is kept for getError and toString.
 */
package lt.meltelix.pki.signatures.container;

import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.validation.ErrorItem;

public class ODFException extends GeneralPKIException {

	private ErrorItem error = null;

	public ODFException(ErrorItem error) {
		super("odf.container.structure.failed", error.getMessage(), error.getCause());
		this.error = error;
	}

	public ErrorItem getError() {
		return error;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName()).append("[")
				.append(getErrorCode()).append(", ").append(error.toString()).append("]");
		return builder.toString();
	}		

}
