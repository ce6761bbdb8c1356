package lt.meltelix.pki.signatures.validation.certificate;

import lt.meltelix.pki.signatures.validation.core.RevocationType;

/**
 * Revocation check result.
 *
 */
public interface CertificateRevocationCheck {

    /**
     * States of a revocation check, from not revoked to revoked.
     */
    public enum RevocationStatus
    {
        NOT_REVOCED,
        /**
         * Certificate is valid, but revocation data is of kind that is unacceptable.
         */
        REVOCATION_DATA_UNACCEPTABLE,

        /**
         * not revoked or unknown - we failed to check it
         */
        REVOCATION_DATA_MISSING,
        /**
         * certificate is revoked
         */
        REVOCED
    }

    RevocationType getRevocationSource();

    RevocationStatus getStatus();
}
