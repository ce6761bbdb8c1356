/*
 * A SignatureException subtype with no state of its own, built either empty or from a message and
 * a cause.
 */
package lt.meltelix.pki.signatures.api.signing.mobile;

import java.security.SignatureException;

public class OutstandingTransactionException extends SignatureException {

    public OutstandingTransactionException() {
        super();
    }

    public OutstandingTransactionException(String message, Throwable cause) {
        super(message, cause);
    }

}
