/*
 * The RequestRejectedException subtype that getInstance returns when failureInfo equals 128; its
 * constructor is package-private.
 */
package lt.meltelix.pki.signatures.api.timestamping;

public class BadAlgorithmException extends RequestRejectedException {

    BadAlgorithmException(int status, String statusString, Integer failureInfo, String message) {
        super(status, statusString, failureInfo, message);
    }

}
