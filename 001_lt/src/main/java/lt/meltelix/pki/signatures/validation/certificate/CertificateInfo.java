/*
 * Read-only view that joins one X509Certificate with a Date, its CertificateCheckResult and its
 * CertificateRevocationCheck outcome.
 */
package lt.meltelix.pki.signatures.validation.certificate;

import java.security.cert.X509Certificate;
import java.util.Date;

/**
 * Certificate information.
 *
 */
public interface CertificateInfo {

    X509Certificate getCertificate();

    Date getValidDate();

    CertificateCheckResult getValidationResult();

    CertificateRevocationCheck getRevocationResult();

}
