package lt.meltelix.pki.signatures.validation.certificate;

import lt.meltelix.pki.signatures.validation.core.RevocationType;

/**
 * Grouped revocation errors.
 *
 */
public interface CertificateValidationErrors {

    /**
     * Status of signature data, from valid to invalid.
     */
    public static enum SignatureDataStatus
    {
        /** Signature is valid. */
        VALID_DATA,

        /** Signature is valid, but there are some warnings. */
        VALID_DATA_WARNING,

        /**
         * Signing certificate was validated.
         */
        VALIDATED_SIGNING_CERTIFICATE,

        /**
         * Signing certificate status is unknown.
         */
        SIGNING_CERTIFICATE_UNKNOWN,

        /** Signature is invalid. */
        INVALID_DATA
    }

    /**
     * Whether these errors come from OCSP or CRL data.
     */
    RevocationType getRevocationType();

    /**
     * The certificate validation result these errors belong to.
     */
    CertificateValidationResult getResult();



}
