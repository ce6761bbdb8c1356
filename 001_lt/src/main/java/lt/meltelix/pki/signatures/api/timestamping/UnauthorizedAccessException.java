/*
 * A subtype of TimeStampServiceCallException with only empty and message-only constructors, so it
 * never carries a cause.
 */
package lt.meltelix.pki.signatures.api.timestamping;

public class UnauthorizedAccessException extends TimeStampServiceCallException {

    public UnauthorizedAccessException() {
        super();
    }

    public UnauthorizedAccessException(String message) {
        super(message);
    }

}
