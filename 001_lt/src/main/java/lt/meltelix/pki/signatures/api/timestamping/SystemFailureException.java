/*
 * The RequestRejectedException subtype that getInstance returns when failureInfo equals
 * 1073741824; its constructor is package-private.
 */
package lt.meltelix.pki.signatures.api.timestamping;

public class SystemFailureException extends RequestRejectedException {

    SystemFailureException(int status, String statusString, Integer failureInfo, String message) {
        super(status, statusString, failureInfo, message);
    }

}
