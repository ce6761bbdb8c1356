/*
 * A TimeStampException subtype without extra state. UnauthorizedAccessException extends it, so
 * catching this type also catches that one.
 */
package lt.meltelix.pki.signatures.api.timestamping;

public class TimeStampServiceCallException extends TimeStampException {

    public TimeStampServiceCallException() {
        super();
    }

    public TimeStampServiceCallException(String message) {
        super(message);
    }

    public TimeStampServiceCallException(String message, Throwable cause) {
        super(message, cause);
    }

}
