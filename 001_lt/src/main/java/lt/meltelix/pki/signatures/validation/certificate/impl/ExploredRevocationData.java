/*
 * Collects the OCSP or CRL revocation data gathered for one certificate, together with the calls
 * to revocation services that failed, and turns them into a best candidate and into error reports.
 * Each addData call ranks the new data against the current best through
 * RevocationChecks.isRevocationDataSuitable; the loser is stored as a RejectedRevocationData
 * tagged with an Acceptability state and may be logged. Failed service calls are kept apart as
 * FailedRevocationCall entries. Once collection is done, callers read getMostAcceptableData or
 * hasAcceptableData, and createError and getErrors build ErrorItem results from the same lists.
 * hasRevocationData lets a caller skip a source that was already tried.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.Revocation;
import lt.meltelix.pki.signatures.validation.core.RevocationType;

/**
 * Records and explores revocation data received.
 *
 */
final class ExploredRevocationData {
	/**
	 * Shared logger for the rejection warnings that logOutcome writes.
	 */
	private static final Log LOG = Log.of();
	
    /**
     * How createOutcome classifies a rejected entry: ACCEPTABLE when its suitability is acceptable
     * and no error was given, ACCEPTABLE_INVALID_DATA when it is acceptable but was added with an
     * error, and NON_ACCEPTABLE when its suitability is not acceptable. getErrors and logOutcome
     * branch on this value, and ACCEPTABLE entries yield neither an error nor a log line.
     */
    private enum Acceptability {
        ACCEPTABLE, NON_ACCEPTABLE, ACCEPTABLE_INVALID_DATA
    }
    /**
     * Best data so far, or null. Comparing against null always counts as suitable, so the first
     * data added without an error always takes this slot. A later error-free addition replaces it
     * whenever it ranks higher.
     */
    private RevocationDataInfo<? extends Revocation> mostAcceptableData = null;
    /**
     * Every displaced or losing data item, in the order it was added; getErrors and the fallback
     * in getMostAcceptableData read from it.
     */
    private List<RejectedRevocationData> rejectedData = new ArrayList<RejectedRevocationData>();
    /**
     * Service calls that produced no data, filled by addOcspFailure and addCrlFailure. A single
     * entry is enough for createError to report a service failure.
     */
    private List<FailedRevocationCall> failedCalls = new ArrayList<FailedRevocationCall>();
    // flag describing whether attempt to access external service (getting CRL or OCSP data) has been performed?
    private boolean attemptToExternalPerformed = false;
    //***
    // External services should be used or not
    //***
    private boolean externalServicesShouldBeUsed;

    /**
     * This flag is read only by createError, and only when no acceptable data exists and no
     * external attempt was recorded.
     */
    ExploredRevocationData(boolean externalServicesShouldBeUsed) {
        this.externalServicesShouldBeUsed = externalServicesShouldBeUsed;
    }

    /**
     * Adds data without an error, so it competes for the best slot.
     */
    final void addData(RevocationDataInfo<? extends Revocation> data) {
        addData(data, null);
    }

    final void addData(RevocationDataInfo<? extends Revocation> data, ErrorItem err) {
        // Only external data that has a URL counts as an attempt; internal data, or data without a
        // URL, leaves the flag unchanged.
        if (data.isExternal() && (data.getUrl() != null)) {
            this.attemptToExternalPerformed = true;
        }

        RejectedRevocationData outcome = null;
        // Data added with an error never competes for the best slot, even while no best exists
        // yet; it goes straight to the rejected list.
        if (err != null) {
            outcome = createOutcome(data, err);
        } else if (RevocationChecks.isRevocationDataSuitable(data, mostAcceptableData)) {
            // The first suitable data has nothing to displace. Each later winner pushes the
            // previous best into the rejected list.
            if (mostAcceptableData != null) {
                outcome = createOutcome(mostAcceptableData);
            }
            mostAcceptableData = data;
        } else {
            outcome = createOutcome(data);
        }
        if (outcome != null) {
            this.rejectedData.add(outcome);
            logOutcome(outcome);
        }
    }

    private static RejectedRevocationData createOutcome(RevocationDataInfo<? extends Revocation> data) {
        return createOutcome(data, null);
    }

    /**
     * Suitability is checked first, so for non-acceptable data the given err is ignored and the
     * data's own getError is stored instead.
     */
    private static RejectedRevocationData createOutcome(RevocationDataInfo<? extends Revocation> data, ErrorItem err) {
        if (!data.getSuitability().isAcceptable()) {
            return new RejectedRevocationData(Acceptability.NON_ACCEPTABLE, data, data.getError());
        } else if (err != null) {
            return new RejectedRevocationData(Acceptability.ACCEPTABLE_INVALID_DATA, data, err);
        } else {
            // ACCEPTABLE entries carry a null error, which is why getErrors contributes nothing
            // for them.
            return new RejectedRevocationData(Acceptability.ACCEPTABLE, data, null);
        }
    }

    //***
    // Adds OCSP error data
    //***
    final void addOcspFailure(URL ocspUrl, ErrorItem err) {
        addFailedCall(RevocationType.OCSP, ocspUrl, err);
    }

    //****
    // Adds CRL error data
    //****
    final void addCrlFailure(URL crlUrl, ErrorItem err) {
        addFailedCall(RevocationType.CRL, crlUrl, err);
    }

    /**
     * Every recorded failure counts as an external attempt, even when url is null. A null URL is
     * stored as null, and hasRevocationData never matches it.
     */
    private void addFailedCall(RevocationType type, URL url, ErrorItem err) {
        this.attemptToExternalPerformed = true;
        FailedRevocationCall fail = new FailedRevocationCall(type, (url != null) ? url.toString() : null, err);
        this.failedCalls.add(fail);
    }

    //***
    // Is this revocation information already received?
    //***
    public boolean hasRevocationData(RevocationType type, URL url) {
        // url must not be null, because its toString is called here. A match needs both the same
        // RevocationType and an equal URL string, so a CRL recorded from a URL does not match an
        // OCSP query for that same URL.
        String strUrl = url.toString();

        // Search in failed requests
        for (FailedRevocationCall fail : failedCalls) {
            if (fail.getType() == type) {
                if ((fail.getUrl() != null) && fail.getUrl().equals(strUrl)) {
                    return true;
                }
            }
        }

        // Search in rejected data
        for (RejectedRevocationData rejected : rejectedData) {
            RevocationDataInfo<? extends Revocation> info = rejected.getData();
            if (info.getType() == type) {
                URL revUrl = info.getUrl();
                if ((revUrl != null) && (revUrl.toString().equals(strUrl))) {
                    return true;
                }
            }
        }

        // The best entry is checked last, and its answer is returned directly because no list
        // remains to search.
        if (mostAcceptableData != null) {
            if (mostAcceptableData.getType() == type) {
                URL revUrl = mostAcceptableData.getUrl();
                return (revUrl != null) && (revUrl.toString().equals(strUrl));
            }
        }

        // no data
        return false;
    }

    final boolean hasAcceptableData() {
        // The best data can itself have a non-acceptable suitability, because the first error-free
        // addition always takes the slot; in that case this returns false.
        return (mostAcceptableData != null) && mostAcceptableData.getSuitability().isAcceptable();
    }

    final RevocationDataInfo<? extends Revocation> getMostAcceptableData() {
        if (mostAcceptableData != null) {
            return mostAcceptableData;
        }

        // If there is no single most acceptable;
        RevocationDataInfo<? extends Revocation> mostAcceptable = null;
        // This fallback runs only when every added item came with an error, since the first
        // error-free addition always fills mostAcceptableData. It returns the highest-ranked of
        // those items, or null if nothing was added at all.
        for (RejectedRevocationData r : rejectedData) {
            RevocationDataInfo<? extends Revocation> info = r.getData();
            if (RevocationChecks.isRevocationDataSuitable(info, mostAcceptable)) {
                mostAcceptable = info;
            }
        }

        return mostAcceptable;
    }

    /////////////////////////////
    // Gathering errors
    ////////////////////////////

    //***
    // Creates error object if revocation services failed or external services were not used
    //***
    final ErrorItem createError() {
        // Failed calls take priority: when any exist, the error lists every failed call and the
        // missing-data check below is never reached.
        if (!this.failedCalls.isEmpty()) {
            return new ErrorItem(ErrorItem.CertificateError.CERT_REVOCATION_DATA_SERVICES_FAILED,
                    ErrorItem.ErrorKind.REVOCATION_INFRASTRUCTURE_ERROR, describeFailedCalls(failedCalls));
        }

        // We have not any acceptable data
        if (!this.hasAcceptableData() && externalServicesShouldBeUsed && !this.attemptToExternalPerformed) {
            // We have not used any external requests
            return new ErrorItem(ErrorItem.CertificateError.CERT_REVOCATION_SERVICES_UNSPECIFIED,
                    ErrorItem.ErrorKind.REVOCATION_INFRASTRUCTURE_ERROR);
        }

        // Null means there is nothing to report: acceptable data exists, external services were
        // not required, or an external attempt was recorded.
        return null;
    }

    /**
     * With ignoreExternal set, rejected entries from external sources are dropped before they are
     * classified. Every ACCEPTABLE_INVALID_DATA error is collected. Among NON_ACCEPTABLE entries
     * only the one ranked higher by isRevocationDataSuitable is kept, and its error is added only
     * when no invalid-data error was found. For example, one invalid-data entry plus two
     * non-acceptable entries give a one-element list holding the invalid-data error.
     */
    final List<ErrorItem> getErrors(boolean ignoreExternal) {
        List<ErrorItem> result = new ArrayList<ErrorItem>();

        RejectedRevocationData leastAcceptable = null;
        Iterator<RejectedRevocationData> iter = rejectedData.iterator();
        while (iter.hasNext()) {
            RejectedRevocationData rejected = iter.next();
            RevocationDataInfo<? extends Revocation> info = rejected.getData();
            if (ignoreExternal && info.isExternal()) {
                continue;
            }

            // ACCEPTABLE entries match no case and are skipped.
            switch (rejected.getState()) {
                case ACCEPTABLE_INVALID_DATA:
                    result.add(rejected.getError());
                    break;

                case NON_ACCEPTABLE:
                    RevocationDataInfo<? extends Revocation> leastInfo = (leastAcceptable != null) ? leastAcceptable.getData() : null;
                    if (RevocationChecks.isRevocationDataSuitable(info, leastInfo)) {
                        leastAcceptable = rejected;
                    }
                    break;
            }
        }

        // Most acceptable error must be returned if results are empty
        if (result.isEmpty() && (leastAcceptable != null)) {
            result.add(leastAcceptable.getError());
        }
        return result;
    }

    /**
     * Joins the failed calls as type, then the URL in parentheses when present, then " : " and the
     * message, with ", " between calls. For example, an OCSP failure with a URL followed by a CRL
     * failure without one gives "OCSP(<url>) : <msg>, CRL : <msg>". Every call must carry an
     * error, because getMessage is called on it.
     */
    private static String describeFailedCalls(List<FailedRevocationCall> failedCall) {
        StringBuilder builder = new StringBuilder();
        boolean comma = false;
        for (FailedRevocationCall call : failedCall) {
            if (comma) {
                builder.append(", ");
            } else {
                comma = true;
            }
            builder.append(call.getType());
            String strUrl = call.getUrl();
            String msg = call.getError().getMessage();
            if (strUrl != null) {
                builder.append("(");
                builder.append(strUrl);
                builder.append(")");
            }
            builder.append(" : ");
            builder.append(msg);
        }

        return builder.toString();
    }

    /**
     * Only ACCEPTABLE_INVALID_DATA entries, and NON_ACCEPTABLE entries that are external and have
     * a URL, are logged; the {0} placeholder is filled with the error message.
     */
    private void logOutcome(RejectedRevocationData data) {
        RevocationDataInfo<? extends Revocation> info = data.getData();
        switch (data.getState()) {
            case ACCEPTABLE_INVALID_DATA:
                String acceptableDataFormat = info.getType().name() + ": Rejected " + describeSource(info) + " data. Reason: {0}";
                LOG.warn(acceptableDataFormat, data.getError().getMessage());
                break;
            case NON_ACCEPTABLE:
                URL url = info.getUrl();
                if (info.isExternal() && (url != null)) {
                    String format = info.getType().name() + "(" + url.toString() + "): Rejected " + describeSource(info) + " data. Reason: {0}";
                    LOG.warn(format, data.getError().getMessage());
                }
                break;
        }
    }

    private static String describeSource(RevocationDataInfo<? extends Revocation> info) {
        return info.isExternal() ? "external" : "internal";
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with CRLF line ends: the two flags, then the best data indented
        // through format(2), then one line for each rejected entry and each failed call.
        StringBuilder ret = new StringBuilder();

        ret.append("ExploredRevocationData(");
        ret.append(" externalServicesShouldBeUsed: ").append(this.externalServicesShouldBeUsed);
        ret.append(", attemptToExternalPerformed: ").append(this.attemptToExternalPerformed);
        ret.append("):\r\n");

        if (mostAcceptableData != null) {
            ret.append("  - mostAcceptableData = \r\n").append(mostAcceptableData.format(2)).append("\r\n");
        } else {
            ret.append("  - mostAcceptableData = NULL\r\n");
        }

        for (RejectedRevocationData data : rejectedData) {
            ret.append("  - ").append(data.toString()).append("\r\n");
        }
        for (FailedRevocationCall call : failedCalls) {
            ret.append("  - ").append(call.toString()).append("\r\n");
        }

        return ret.toString();
    }
    
    ///////////////////////////////////////////////
    // Inner classes
    ///////////////////////////////////////////////

    private static final class RejectedRevocationData {
        /**
         * Set by createOutcome; error is null exactly when the state is ACCEPTABLE.
         */
        private Acceptability state;
        private RevocationDataInfo<? extends Revocation> data;
        private ErrorItem error;

        private RejectedRevocationData(Acceptability status, RevocationDataInfo<? extends Revocation> data, ErrorItem err) {
            this.state = status;
            this.data = data;
            this.error = err;
        }

        public Acceptability getState() {
            return this.state;
        }

        public RevocationDataInfo<? extends Revocation> getData() {
            return this.data;
        }

        public ErrorItem getError() {
            return this.error;
        }

        @Override
        public String toString() {
            return "RejectedRevocationData: " + this.state
                    + ", reason: " + this.error + "\r\n"
                    + this.data.format(4);
        }
    }

    private static final class FailedRevocationCall {
        private RevocationType type;
        /**
         * The URL kept as a string, or null when the failure had none. hasRevocationData compares
         * it by string.
         */
        private String url;
        private ErrorItem error;

        private FailedRevocationCall(RevocationType type, String url, ErrorItem err) {
            this.type = type;
            this.url = url;
            this.error = err;
        }

        final RevocationType getType() {
            return this.type;
        }

        final String getUrl() {
            return this.url;
        }

        final ErrorItem getError() {
            return this.error;
        }

        @Override
        public String toString() {
            return "FailedRevocationCall: " + this.type
                    + " (" + this.url + "), reason: " + this.error;
        }

    }


}
