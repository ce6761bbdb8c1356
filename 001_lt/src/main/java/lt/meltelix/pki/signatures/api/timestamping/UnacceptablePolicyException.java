/*
 * The RequestRejectedException subtype that getInstance returns when failureInfo equals 256; its
 * constructor is package-private.
 */
package lt.meltelix.pki.signatures.api.timestamping;

public class UnacceptablePolicyException extends RequestRejectedException {

    UnacceptablePolicyException(int status, String statusString, Integer failureInfo, String message) {
        super(status, statusString, failureInfo, message);
    }

}
