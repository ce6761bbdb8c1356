/*
 * The RequestRejectedException subtype that getInstance returns when failureInfo equals 512; its
 * constructor is package-private.
 */
package lt.meltelix.pki.signatures.api.timestamping;

public class TimeNotAvailableException extends RequestRejectedException {

    TimeNotAvailableException(int status, String statusString, Integer failureInfo, String message) {
        super(status, statusString, failureInfo, message);
    }

}
