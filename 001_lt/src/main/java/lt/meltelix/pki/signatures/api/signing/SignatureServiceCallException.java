/*
 * SignatureException subtype, parent of UnauthorizedAccessException, created empty or with a
 * message and cause.
 */
package lt.meltelix.pki.signatures.api.signing;

import java.security.SignatureException;

public class SignatureServiceCallException extends SignatureException {

  public SignatureServiceCallException() {
  }

  public SignatureServiceCallException(String message, Throwable cause) {
    super(message, cause);
  }
}
