/*
 * Subtype of SignatureServiceCallException, so handlers catching that class also catch this one.
 */
package lt.meltelix.pki.signatures.api.signing;

public class UnauthorizedAccessException extends SignatureServiceCallException {

  public UnauthorizedAccessException() {
  }

  public UnauthorizedAccessException(String message, Throwable cause) {
    super(message, cause);
  }

}
