/*
 * Turns an ErrorItem into a GeneralPKIException. It passes the error code "xades.failed" and the
 * item's message and cause to the superclass, and keeps the item for getError.
 */
package lt.meltelix.pki.signatures.xades.util;

import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.validation.ErrorItem;

/**
 * Wrapper for a {@link ErrorItem} providing an exception.
 */
public class SimpleXAdESException extends GeneralPKIException {

    private ErrorItem error = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        // Renders as ClassName[errorCode, item], using the item's own toString.
        buffer.append(getClass().getSimpleName()).append("[").append(getErrorCode()).append(", ").append(error.toString()).append("]");
        return buffer.toString();
    }

    public SimpleXAdESException(ErrorItem error) {
        // The error must be non-null, because its message and cause are read here.
        super("xades.failed", error.getMessage(), error.getCause());
        this.error = error;
    }

    public ErrorItem getError() {
        return error;
    }

}
