/*
 * Matches X509 certificates during a certificate store lookup. A candidate must first equal the
 * target certificate by X509CertificateUtils.isCertEqual, and then pass the remaining
 * X509CertStoreSelector criteria. Both match overloads lead into the Object form, which rejects
 * anything that is not an X509Certificate.
 */
package lt.meltelix.pki.signatures.validation.certificate;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;

import org.bouncycastle.x509.X509CertStoreSelector;

public class CertificateSelector extends X509CertStoreSelector {

    public CertificateSelector(X509Certificate targetCertificate) {
        setCertificate(targetCertificate);
    }

    @Override
    public boolean match(Object obj)
    {
        if (obj instanceof X509Certificate)
        {
            X509Certificate x509cert = (X509Certificate)obj;
            X509Certificate target = this.getCertificate();
            // With no target set, the identity test is skipped and only the base criteria decide.
            if (target != null && !X509CertificateUtils.isCertEqual(x509cert, target))
            {
                return false;
            }
            try {
                // the certificate was already compared above, so the base match skips it
                this.setCertificate(null);
                return super.match(obj);
            } finally {
                // Restored in finally, so the selector keeps its target even when the base match
                // throws.
                this.setCertificate(target);
            }
        }
        return false;
    }

    @Override
    public boolean match(Certificate obj)
    {
        return match((Object)obj);
    }

}
