/*
 * The RequestRejectedException subtype that getInstance returns when failureInfo equals 4; its
 * constructor is package-private.
 */
package lt.meltelix.pki.signatures.api.timestamping;

public class BadDataFormatException extends RequestRejectedException {

    BadDataFormatException(int status, String statusString, Integer failureInfo, String message) {
        super(status, statusString, failureInfo, message);
    }

}
