/*
 * Joins the JDK certificate path builder and validator result types, exposing the trust anchor and
 * the certificate path together.
 */
package lt.meltelix.adoc.signatures.core;

import java.security.cert.CertPath;
import java.security.cert.CertPathBuilderResult;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.TrustAnchor;

public interface TrustedCertPathResult extends CertPathBuilderResult, CertPathValidatorResult
{
    TrustAnchor getTrustAnchor();
    CertPath getCertPath();
}
