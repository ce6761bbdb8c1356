/*
 * Adapts an X509Certificate so it can be tested against candidate issuer certificates through
 * CertificateSigner, feeding that default check the certificate's issuer name, signature
 * algorithm, TBS bytes and signature. The authority key identifier is computed on first request
 * and kept for later calls.
 */
package lt.meltelix.pki.signatures.certificate;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Optional;

import javax.security.auth.x500.X500Principal;

import lt.meltelix.pki.signatures.api.certificate.CertificateInfo;
import lt.meltelix.pki.signatures.api.certificate.extension.AuthorityKeyIdentifier2;
import lt.meltelix.pki.signatures.api.certificate.extension.KeyIdentifierHolder;
import lt.meltelix.pki.signatures.api.logging.Log;

final class CertificateWrapper extends CertificateInfo implements CertificateSigner {

    private final static Log logger = Log.of();

    /* can be null */
    private volatile Optional<AuthorityKeyIdentifier2> keyIdentifier;

    CertificateWrapper(X509Certificate x509CertificateNative) {
        super(x509CertificateNative);
    }

    @Override
    public boolean matchesCertificate(X509Certificate x509CertificateNative) {
        return CertificateSigner.super.matchesCertificate(x509CertificateNative);
    }

    @Override
    public KeyIdentifierHolder.KeyIdentifier getKeyIdentifier2() {
        if (keyIdentifier == null) {
            keyIdentifier = Optional.ofNullable(AuthorityKeyIdentifier2.of(this));
        }

        // A null return makes matchesCertificate skip the key identifier comparison.
        return keyIdentifier.isPresent() ? keyIdentifier.get().getKeyIdentifier() : null;
    }

    @Override
    public X500Principal getIssuer() {
        return certificate.getIssuerX500Principal();
    }

    @Override
    public String getSigAlgName() {
        return certificate.getSigAlgName();
    }

    @Override
    public byte[] getTbsBytes() throws GeneralSecurityException {
        return certificate.getTBSCertificate();
    }

    @Override
    public byte[] getSignatureBytes() {
        return certificate.getSignature();
    }

    @Override
    public void onSignatureError(GeneralSecurityException ex) {
        // Only logged; the caller treats the failure as no match.
        logger.error(ex);
    }
}
