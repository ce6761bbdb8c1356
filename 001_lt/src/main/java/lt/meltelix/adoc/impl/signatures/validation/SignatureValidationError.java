/*
 * Holds an error code and a message, both returned through ValidationError. The details list is
 * stored as well. The constructor is package-private, so these objects are created only inside
 * this package.
 */
package lt.meltelix.adoc.impl.signatures.validation;

import java.util.List;

import lt.meltelix.adoc.signatures.core.ValidationError;

public class SignatureValidationError implements ValidationError {

    private ErrorCode code;
    private String message;
    private List<?> details;

    /**
     * Constructor.
     */
    SignatureValidationError(ErrorCode code, String message, List<?> details) {


        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public ErrorCode getErrorCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Prints only the code and the quoted message, e.g. SignatureValidationError{code=X,
     * message='text'}; details are left out.
     */
    @Override
    public String toString() {
        //noinspection StringBufferReplaceableByString
        return new StringBuilder("SignatureValidationError{").
                append("code=").
                append(code).
                append(", message='").
                append(message).
                append('\'').
                append('}').toString();
    }
}
