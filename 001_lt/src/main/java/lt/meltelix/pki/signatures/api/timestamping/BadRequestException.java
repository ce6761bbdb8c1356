/*
 * The RequestRejectedException subtype that getInstance returns when failureInfo equals 32; its
 * constructor is package-private.
 */
package lt.meltelix.pki.signatures.api.timestamping;

public class BadRequestException extends RequestRejectedException {

    BadRequestException(int status, String statusString, Integer failureInfo, String message) {
        super(status, statusString, failureInfo, message);
    }

}
