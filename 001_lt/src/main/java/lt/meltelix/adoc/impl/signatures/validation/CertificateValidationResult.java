/*
 * Carries the outcome of a certificate path check: the trust anchor, the certificate path and the
 * revocation protocol that was used. fromContext converts the PKI library's certificate result
 * into this form; the revocation type is read from the library's cumulative result. The anchor and
 * path are exposed through TrustedCertPathResult, while the revocation type shows up only in
 * toString and is carried over by clone.
 */
package lt.meltelix.adoc.impl.signatures.validation;

import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.List;

import lt.meltelix.adoc.signatures.core.TrustedCertPathResult;
import lt.meltelix.adoc.signatures.infrastructure.RevocationCheckingService;
import lt.meltelix.pki.signatures.validation.certificate.CertificateInfo;
import lt.meltelix.pki.signatures.validation.certificate.CertificatePathInfo;
import lt.meltelix.pki.signatures.validation.certificate.CertificateRevocationCheck;
import lt.meltelix.pki.signatures.validation.core.RevocationType;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Certificate validation result
 */
public class CertificateValidationResult
        implements TrustedCertPathResult {

    /**
     * All three fields may be null, and they all stay null when the library result carries no path
     * info.
     */
    private TrustAnchor trustAnchor = null;
    private CertPath certPath = null;
    private RevocationCheckingService.Type revocationType = null;

    /**
     * Constructor.
     */
    public CertificateValidationResult(TrustAnchor trustAnchor, CertPath certPath, RevocationCheckingService.Type revocationType) {
        this.trustAnchor = trustAnchor;
        this.certPath = certPath;
        this.revocationType = revocationType;
    }

    /**
     * @param   context Certificare validation context
     * @return  Certificate validation result
     */
    public static TrustedCertPathResult fromContext(
            lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult context
    ) {

        CertificatePathInfo pathInfo = context.getPathInfo();
        // The anchor and path come from the path info, and the revocation type is worked out
        // separately from the cumulative certificate result.
        if (pathInfo != null)
            return new CertificateValidationResult(pathInfo.getTrustAnchor(), pathInfo.getCertPath(), determineRevocationType(context));
        // Without path info the result has no anchor, path or revocation type, so both getters
        // return null.
        return new CertificateValidationResult(null, null, null);
    }

    /**
     * @param context
     * @return Type of protocol used during the certificate validation.
     */
    private static RevocationCheckingService.Type determineRevocationType(
            lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult context
    ) {

        // Follows cumulative result, then revocation check, then revocation source; a null at any
        // of these steps gives a null type.
        CertificateInfo certInfo = context.getCumulativeResult();
        if (certInfo != null) {
            CertificateRevocationCheck check = certInfo.getRevocationResult();
            if (check != null) {
                RevocationType type = check.getRevocationSource();
                if (type == null)
                    return null;
                // Only OCSP and CRL map to a service type; a source other than these two falls
                // through to the final null.
                switch (type) {
                    case OCSP: return RevocationCheckingService.Type.OCSP;
                    case CRL: return RevocationCheckingService.Type.CRL;
                }
            }
        }
        return null;
    }

    @Override
    public TrustAnchor getTrustAnchor() {

        return trustAnchor;
    }

    @Override
    public CertPath getCertPath() {

        return certPath;
    }

    @Override
    public Object clone() {
        // The new instance shares the same anchor, path and type objects rather than copies of
        // them.
        return new CertificateValidationResult(trustAnchor, certPath, revocationType);
    }

    @Override
    public String toString() {
        final ToStringBuilder ts = new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE);
        if (certPath != null) {
            final List certs = certPath.getCertificates();
            // A path with no certificates prints "empty"; otherwise certificates are numbered from
            // 1, e.g. certpath(1), certpath(2), and each is cast to X509Certificate.
            if (certs == null || certs.isEmpty()) {
                ts.append("certpath", "empty");
            } else {
                int i = 0;
                for (Certificate cert : (List<Certificate>) certs) {
                    ts.append("certpath(" + (++i) + ")", (X509Certificate) cert);
                }
            }
        }
        if (trustAnchor != null) {
            // Only the subject DN of the anchor's trusted certificate is printed.
            ts.append("trustAnchor", trustAnchor.getTrustedCert().getSubjectDN());
        }
        // Appended even when null, so the field always appears in the output.
        ts.append("revocationCheckingServiceType", revocationType);
        return ts.toString();
    }
}
