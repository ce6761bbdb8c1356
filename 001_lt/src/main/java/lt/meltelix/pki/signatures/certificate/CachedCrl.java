/*
 * Wraps a native X509CRL together with its parsed CertificateList so the CRL can act as a
 * CertificateSigner and check whether a candidate certificate issued it. Instances come from
 * fromCrl, which keeps them in a shared cache with weak keys and soft values, so equal CRLs reuse
 * one object and its lazily computed authority key identifier. Signature checks run through the
 * CertificateSigner default method, which calls back into the accessors here for the issuer,
 * algorithm, signed bytes and signature.
 */
package lt.meltelix.pki.signatures.certificate;

import java.lang.ref.SoftReference;
import java.security.GeneralSecurityException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Optional;
import java.util.WeakHashMap;

import javax.security.auth.x500.X500Principal;

import lt.meltelix.pki.signatures.api.certificate.CRLInfo;
import lt.meltelix.pki.signatures.api.certificate.extension.AuthorityKeyIdentifier2;
import lt.meltelix.pki.signatures.api.certificate.extension.KeyIdentifierHolder;

import org.bouncycastle.asn1.x509.CertificateList;

final class CachedCrl extends CRLInfo implements CertificateSigner {

    private final static lt.meltelix.pki.signatures.api.logging.Log logger =
            lt.meltelix.pki.signatures.api.logging.Log.of();

    /**
     * Cache keys are weak and values are soft, so entries may vanish under memory pressure; lookup
     * depends on CRLInfo equality. The map is not synchronized itself; access is guarded by fromCrl.
     */
    private final static WeakHashMap<CachedCrl, SoftReference<CachedCrl>> cache = new WeakHashMap<>();

    private final CertificateList certList;

    /* can be null */
    private volatile Optional<AuthorityKeyIdentifier2> keyIdentifier;

    private CachedCrl(X509CRL nativeCrl, CertificateList certList) {
        super(nativeCrl);
        this.certList = certList;
    }

    /**
     * Builds a probe instance and returns the cached equal instance if its soft reference is still
     * live. Otherwise it caches the probe and returns it, so the probe is thrown away whenever a
     * live cached instance exists.
     */
    static synchronized CachedCrl fromCrl(X509CRL nativeCrl, CertificateList certList) {
        CachedCrl crl = new CachedCrl(nativeCrl, certList);
        SoftReference<CachedCrl> ref = cache.get(crl);
        CachedCrl instance = ref != null ? ref.get() : null;
        if (instance != null) {
            return instance;
        }

        cache.put(crl, new SoftReference<>(crl));
        return crl;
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

        return keyIdentifier.isPresent() ? keyIdentifier.get().getKeyIdentifier() : null;
    }

    @Override
    public X500Principal getIssuer() {
        return crl.getIssuerX500Principal();
    }

    @Override
    public String getSigAlgName() {
        return crl.getSigAlgName();
    }

    @Override
    public byte[] getTbsBytes() throws GeneralSecurityException {
        return crl.getTBSCertList();
    }

    @Override
    public byte[] getSignatureBytes() {
        return crl.getSignature();
    }

    @Override
    public void onSignatureError(GeneralSecurityException ex) {
        // A failed verification is logged here, and matchesCertificate then reports no match.
        logger.error(ex);
    }
}
