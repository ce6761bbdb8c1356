/*
 * Direct SignatureException subtype, not under SignatureServiceCallException, created empty or
 * with message and cause.
 */
package lt.meltelix.pki.signatures.api.signing;

import java.security.SignatureException;

public class UnreachableDeviceException extends SignatureException {

  public UnreachableDeviceException() {
  }

  public UnreachableDeviceException(String message, Throwable cause) {
    super(message, cause);
  }
}
