/*
 * Accumulates the outcome of level resolution. It holds a status that can only move down through
 * ValidationStatus.lower, the earliest signature timestamp time, and the first timestamp's
 * coverage data, certificate and canonicalization method. Callers set a level and add statuses and
 * timestamp entries. They then read getStatus to decide whether to raise the level, and finally
 * call build to produce the ValidationReport.
 */
package lt.meltelix.pki.signatures.xades.validation.level;

import java.security.cert.X509Certificate;
import java.util.Date;

import lt.meltelix.pki.signatures.xades.elements.TimestampBaseElement;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

/**
 * Provides information how full this signature is according to LT and LTA signatures.
 */
final class ValidationStateBuilder {
    /**
     * Starts at the best status; each addStatus keeps it or lowers it.
     */
    private ValidationStatus status = ValidationStatus.FULL;
    private lt.meltelix.pki.signatures.api.levels.SignatureLevel level = lt.meltelix.pki.signatures.api.levels.SignatureLevel.B;
    /**
     * Earliest signature timestamp time; null until the first addSignature call with updateDate
     * true.
     */
    private Date validationDate;
    private lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo signature;
    private X509Certificate signingCertificate;
    private lt.meltelix.pki.signatures.api.params.CanonicalizationMethod signaturePolicy;

    ValidationStateBuilder() {
    }


    void addStatus(ValidationStatus status) {
        this.status = ValidationStatus.lower(this.status, status);
    }


    boolean addEntry(ValidationStatus status, Date validationDate) {
        return addSignature(status, validationDate, false, null, null, null);
    }

    boolean addSignature(ValidationStatus status, Date validationDate, boolean updateDate,
                         lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo signature, X509Certificate cert, TimestampBaseElement timestampInfo) {

        // INVALID and UNTRUSTED entries return false and leave the status, date and stored data
        // unchanged.
        if (isFailure(status)) {
            return false;
        }

        // Only the first non-null coverage info is kept, together with its certificate and
        // canonicalization method; later ones are ignored.
        if (this.signature == null && signature != null) {
            this.signature = signature;
            this.signingCertificate = cert;
            this.signaturePolicy = getSignaturePolicy(timestampInfo);
        }

        // the status is only taken into account once a validation date has been recorded
        if (this.validationDate != null) {
            addStatus(status);
        }

        if (updateDate) {
            // The date is set after the status step, so the entry that first sets it does not have
            // its own status counted.
            updateValidationDate(validationDate);
        }

        return true;
    }

    void updateValidationDate(Date timestampTime) {
        // Keeps the earliest time, so a later timestamp never moves the date forward;
        // timestampTime must be non-null.
        if (validationDate == null || timestampTime.before(validationDate)) {
            validationDate = timestampTime;
        }
    }

    void setLevel(lt.meltelix.pki.signatures.api.levels.SignatureLevel level) {
        this.level = level;
    }

    ValidationStatus getStatus() {
        return status;
    }

    private static boolean isFailure(ValidationStatus status) {
        switch (status) {
            case INVALID:
            case UNTRUSTED:
                return true;
        }
        return false;
    }


    /**
     * Any SimpleXAdESException from reading or mapping the canonicalization URI yields null
     * instead of failing the build.
     */
    private static lt.meltelix.pki.signatures.api.params.CanonicalizationMethod getSignaturePolicy(TimestampBaseElement timestampInfo) {
        try {
            if (timestampInfo == null) {
                return null;
            }
            String policyName = timestampInfo.getCanonicalizationAlgorithm();
            if (policyName == null) {
                return null;
            }
            return lt.meltelix.pki.signatures.api.params.CanonicalizationMethod.forUri(policyName);
        } catch (SimpleXAdESException e) {
            return null;
        }
    }

    ValidationReport build() {
        Date longTermValidityDate = null;
        // Only LTA reports a long-term validity date, taken from the notAfter of the stored
        // timestamp certificate.
        if (level == lt.meltelix.pki.signatures.api.levels.SignatureLevel.LTA) {
            if (signingCertificate != null) {
                longTermValidityDate = signingCertificate.getNotAfter();
            }
        }
        return new ValidationReport(level, isLongTermValid(), longTermValidityDate, signature, signingCertificate, signaturePolicy);
    }

    private boolean isLongTermValid() {
        // LTA always counts as long-term valid; otherwise MISSING_DATA and FULL count as reachable
        // and every other status does not.
        if (level == lt.meltelix.pki.signatures.api.levels.SignatureLevel.LTA) {
            return true;
        }
        switch (this.status) {
            case INVALID:
            case UNTRUSTED:
            case MISSING_DATA_NO_HOPE:
                return false;

            case MISSING_DATA:
            case FULL:
                return true;
        }
        return false;
    }
}
