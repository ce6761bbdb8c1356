/*
 * SignatureException subtype without extra state, created empty or from a message and cause.
 */
package lt.meltelix.pki.signatures.api.signing;

import java.security.SignatureException;

public class SigningTimeoutException extends SignatureException {

  public SigningTimeoutException() {
  }

  public SigningTimeoutException(String message, Throwable cause) {
    super(message, cause);
  }
}
