/*
 * Bundles four separately supplied lists of time-stamp validation results into one holder so they
 * can travel together and be read back by category. The constructor stores each list reference as
 * given, with no copying or null checks, and each getter returns that same reference.
 */
package lt.meltelix.pki.signatures.xades.validation;

import java.util.List;

import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationResult;

public class TimeStampValidationResults {

    /**
     * A null list passed to the constructor stays null here, so readers must check for null as
     * well as for empty.
     */
    private List<TimeStampValidationResult> signatureTimeStamps;
    private List<TimeStampValidationResult> sigAndRefsTimeStamps;
    private List<TimeStampValidationResult> refsOnlyTimeStamps;
    private List<TimeStampValidationResult> archiveTimeStamps;

    public TimeStampValidationResults(
            List<TimeStampValidationResult> signatureTimeStamps,
            List<TimeStampValidationResult> sigAndRefsTimeStamps,
            List<TimeStampValidationResult> refsOnlyTimeStamps,
            List<TimeStampValidationResult> archiveTimeStamps
    ) {
        this.signatureTimeStamps = signatureTimeStamps;
        this.sigAndRefsTimeStamps = sigAndRefsTimeStamps;
        this.refsOnlyTimeStamps = refsOnlyTimeStamps;
        this.archiveTimeStamps = archiveTimeStamps;
    }

    public List<TimeStampValidationResult> getSignatureTimeStampResults() {
        return signatureTimeStamps;
    }

    public List<TimeStampValidationResult> getSigAndRefsTimeStampResults() {
        return sigAndRefsTimeStamps;
    }

    public List<TimeStampValidationResult> getRefsOnlyTimeStampResults() {
        return refsOnlyTimeStamps;
    }

    public List<TimeStampValidationResult> getArchiveTimeStampResults() {
        return archiveTimeStamps;
    }
}
