package lt.meltelix.pki.signatures.validation.certificate;

/**
 * The result of the certificate validation process: Status-object containing the status of the
 * certificate validation.
 *
 */
public interface CertificateCheckResult {

    /**
     * Whether certificate validation passed.
     */
    boolean isValid();

    boolean isSelfSigned();

    /**
     * toString returns the description, so CERTIFICATE_INVALID prints with a space.
     */
    public static enum CertificateStatusCode
    {
        /**
         * Descriptions match the constant names for the first two codes.
         */
        VALIDATION_PASSED("VALIDATION_PASSED"),
        VALIDATION_PASSED_WITH_WARNING("VALIDATION_PASSED_WITH_WARNING"),
        CERTIFICATE_INVALID("CERTIFICATE INVALID");

        private final String description;

        private CertificateStatusCode(String description) {
            this.description = description;
        }

        @Override
        public String toString() {
            // Because of the space, parsing this text back with valueOf fails for
            // CERTIFICATE_INVALID.
            return description;
        }
    }

}
