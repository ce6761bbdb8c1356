/*
 * Read-only view of a certificate path as java.security.cert types: TrustAnchor, end and trusted
 * certificates, CertPath, certificate list and a trust-anchor-only flag.
 */
package lt.meltelix.pki.signatures.validation.certificate;

import java.security.cert.CertPath;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.List;

/**
 * Certificate path info.
 *
 */
public interface CertificatePathInfo {

    TrustAnchor getTrustAnchor();

    X509Certificate getEndCertificate();

    CertPath getCertPath();

    List<X509Certificate> getCertificates();

    X509Certificate getTrustedCertificate();

    boolean isTrustAnchorOnly();


}
