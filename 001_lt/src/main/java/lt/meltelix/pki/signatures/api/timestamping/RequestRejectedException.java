/*
 * A TimeStampException that keeps the status, status text and failure code of a rejected request.
 * Callers go through the static getInstance, because every constructor in this hierarchy is
 * package-private. That factory picks a more specific subclass from the failure code.
 */
package lt.meltelix.pki.signatures.api.timestamping;

public class RequestRejectedException extends TimeStampException {

    private final int status;
    private final String statusString;
    private final Integer failureInfo;

    RequestRejectedException(int status, String statusString, Integer failureInfo, String message) {
        super(message);
        this.status = status;
        this.statusString = statusString;
        this.failureInfo = failureInfo;
    }

    /**
     * Only an exact match on one of the six listed codes selects a subclass. A null code, or a
     * combined value such as 36 (4 plus 32), matches no case and falls through to the plain base
     * class.
     */
    public static RequestRejectedException getInstance(int status, String statusString, Integer failureInfo, String message) {
        if (failureInfo != null) {
            switch (failureInfo) {
                case 4: return new BadDataFormatException(status, statusString, failureInfo, message);
                case 32: return new BadRequestException(status, statusString, failureInfo, message);
                case 128: return new BadAlgorithmException(status, statusString, failureInfo, message);
                case 256: return new UnacceptablePolicyException(status, statusString, failureInfo, message);
                case 512: return new TimeNotAvailableException(status, statusString, failureInfo, message);
                case 1073741824: return new SystemFailureException(status, statusString, failureInfo, message);
            }
        }
        return new RequestRejectedException(status, statusString, failureInfo, message);
    }

    public String getStatusString() {
        return statusString;
    }

}
