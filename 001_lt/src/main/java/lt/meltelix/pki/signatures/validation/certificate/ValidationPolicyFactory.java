/*
 * Hands out the default ValidationPolicy through DefaultCertificateValidationPolicy.create.
 */
package lt.meltelix.pki.signatures.validation.certificate;

import lt.meltelix.pki.signatures.validation.certificate.impl.DefaultCertificateValidationPolicy;

/**
 * Get certificate validation policy.
 *
 * @see ValidationPolicy
 */
public class ValidationPolicyFactory {

    public static ValidationPolicy getDefault() {
        return DefaultCertificateValidationPolicy.create();
    }

}
