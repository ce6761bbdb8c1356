/*
 * Full outcome of validating one certificate: an overall Status and invalidity reason, path and
 * cumulative certificate details, grouped revocation results, errors and warnings. Both enums
 * carry a rank, so callers can keep the worse of two values with isWorseThan, and a display text
 * that toString returns.
 */
package lt.meltelix.pki.signatures.validation.certificate;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.MutableValidationContext;

/**
 * Certificate validation result.
 *
 */
public interface CertificateValidationResult {

    Status getStatus();

    CertificateStatusReason getInvalidityReason();

    CertificatePathInfo getPathInfo();

    CertificatePathValidationStatus getPathValidationResult();

    CertificateInfo getCumulativeResult();

    Collection<? extends CertificateValidationErrors> getRevocationResults();

    Integer getGracePeriod();

    List<ErrorItem> getErrors();

    List<ErrorItem> getWarnings();



    void collect(MutableValidationContext context, boolean isValidSig);

    List<ErrorItem> getErrorsFor(X509Certificate certificate, Date timeValidation);

    String describe(int i);
    
    /**
     * Ranks run 0 to 3 in declaration order, so VALID_WARNING.isWorseThan(VALID) is true and
     * INVALID is worse than every other status.
     */
    public static enum Status
    {
        VALID("Certificate status VALID", 0),
        VALID_WARNING("Certificate status VALID_WARNING", 1),
        INCOMPLETE_VALIDATION("Certificate status INCOMPLETE VALIDATION", 2),
        INVALID("Certificate status INVALID", 3);

        private final String description;
        private final int rank;

        private Status(String description, int rank)
        {
            this.description = description;
            this.rank = rank;
        }


        /**
         * The comparison is strictly greater, so a value is never worse than itself.
         */
        public boolean isWorseThan(Status status) {
            return rank > status.rank;
        }

        @Override
        public String toString()
        {
            return description;
        }
    }

    /**
     * Ranks have gaps and differ from the ordinals. REVOCATION_DATA_INVALID is 12 and
     * CERTIFICATE_REVOKED is 34, so revoked counts as worse; CERTIFICATE_INVALID at 46 ranks
     * worst.
     */
    public static enum CertificateStatusReason
    {
        NONE("NONE", 0),
        UNRELIABLE_REVOCATION_DATA("UNRELIABLE REVOCATION DATA", 1),
        RESOURCE_MISSING("RESOURCE MISSING", 2),
        REVOCATION_DATA_INVALID("REVOCATION DATA INVALID", 12),
        CERTIFICATE_UNTRUSTED("CERTIFICATE UNTRUSTED", 23),
        CERTIFICATE_REVOKED("CERTIFICATE REVOKED", 34),
        CERTIFICATE_INVALID_PERIOD("CERTIFICATE INVALID PERIOD", 45),
        CERTIFICATE_INVALID("CERTIFICATE INVALID", 46);

        private final String description;
        private final int rank;

        private CertificateStatusReason(String description, int rank)
        {
            this.description = description;
            this.rank = rank;
        }

        public boolean isWorseThan(CertificateStatusReason reason) {
            return rank > reason.rank;
        }

        @Override
        public String toString()
        {
            return description;
        }
    }
}
