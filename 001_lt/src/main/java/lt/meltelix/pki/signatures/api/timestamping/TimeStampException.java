/*
 * The base GeneralSecurityException for time-stamping failures. InvalidResponseException,
 * RequestRejectedException and TimeStampServiceCallException each extend it directly.
 */
package lt.meltelix.pki.signatures.api.timestamping;

import java.security.GeneralSecurityException;

public class TimeStampException extends GeneralSecurityException {

    public TimeStampException() {
        super();
    }

    public TimeStampException(String message) {
        super(message);
    }

    public TimeStampException(String message, Throwable cause) {
        super(message, cause);
    }

}
