/*
 * Another SignatureException subtype without fields, constructed either empty or from a message
 * plus a cause.
 */
package lt.meltelix.pki.signatures.api.signing.mobile;

import java.security.SignatureException;

public class UnknownUserException extends SignatureException {

    public UnknownUserException() {
        super();
    }

    public UnknownUserException(String message, Throwable cause) {
        super(message, cause);
    }

}
