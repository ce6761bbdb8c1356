/*
 * Exposes the ErrorItem list of a certificate path validation and defines four path statuses, each
 * carrying a display text that toString returns in place of the constant name.
 */
package lt.meltelix.pki.signatures.validation.certificate;

import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;

/**
 * Certificate path validation status.
 *
 */
public interface CertificatePathValidationStatus {

    List<ErrorItem> getErrors();


    public static enum CertificatePathStatus {
        VALIDATION_PASSED("VALIDATION_PASSED"),
        VALIDATION_PASSED_WITH_WARNING("VALIDATION_PASSED_WITH_WARNING"),
        CERTIFICATE_PATH_UNTRUSTED("CERTIFICATE PATH UNTRUSTED"),
        CERTIFICATE_PATH_INVALID("CERTIFICATE PATH INVALID");

        private final String description;

        private CertificatePathStatus(String description) {
            this.description = description;
        }

        /**
         * The failure statuses print with spaces, e.g. CERTIFICATE_PATH_INVALID prints
         * "CERTIFICATE PATH INVALID".
         */
        @Override
        public String toString() {
            return description;
        }
    }

}
