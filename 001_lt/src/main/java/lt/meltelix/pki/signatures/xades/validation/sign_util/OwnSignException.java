/*
 * Wraps a single ErrorItem in an exception. The item's message becomes the exception message, and
 * the error code is signature.validation.failed unless a subclass passes its own. The error must
 * not be null, because its message is read in the constructor.
 */
package lt.meltelix.pki.signatures.xades.validation.sign_util;

import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.validation.ErrorItem;

public class OwnSignException extends GeneralPKIException{

    /**
     * Klaida
     */
    private ErrorItem error;

    public OwnSignException(final ErrorItem error) {
        this("signature.validation.failed", error);
    }

    protected OwnSignException(final String errorCode, final ErrorItem error) {
        super(errorCode, error.getMessage());

        this.error = error;
    }

    public ErrorItem getError() {
        return error;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        // The text has the form SimpleName[errorCode, item], for example
        // OwnSignException[signature.validation.failed, ...].
        buffer.append(getClass().getSimpleName()).append("[")
                .append(getErrorCode()).append(", ").append(error.toString()).append("]");

        return buffer.toString();
    }
}
