/*
 * SignatureException subtype created empty, with a message and cause, or with only a cause, whose
 * description then becomes the message.
 */
package lt.meltelix.pki.signatures.api.signing;

import java.security.SignatureException;

public class SigningCancelledException extends SignatureException {

  public SigningCancelledException() {
  }

  public SigningCancelledException(String message, Throwable cause) {
    super(message, cause);
  }

  public SigningCancelledException(Throwable cause) {
    super(cause);
  }
}
