/*
 * A TimeStampException subtype with no fields of its own, offering empty, message-only and
 * message-with-cause constructors.
 */
package lt.meltelix.pki.signatures.api.timestamping;

public class InvalidResponseException extends TimeStampException {

    public InvalidResponseException() {
        super();
    }

    public InvalidResponseException(String message) {
        super(message);
    }

    public InvalidResponseException(String message, Throwable cause) {
        super(message, cause);
    }

}
