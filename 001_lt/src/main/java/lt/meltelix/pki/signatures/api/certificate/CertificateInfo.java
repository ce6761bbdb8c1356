/*
 * Wraps an X509Certificate, forwards the X509Extension queries to it, and caches its validity
 * bounds as Instants. Subclasses decide through matchesCertificate whether another certificate
 * corresponds to this one, and isSelfMatching runs that test on the wrapped certificate. Equality
 * uses sameCertificate. Instances come from forCertificate or load, which delegate to the
 * X509CertificateInfoFactorySpi implementation obtained through ProvidedService.
 */
package lt.meltelix.pki.signatures.api.certificate;

import java.io.InputStream;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.cert.X509Extension;
import java.time.Instant;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

import lt.meltelix.pki.signatures.spi.ProvidedService;
import lt.meltelix.pki.signatures.spi.X509CertificateInfoFactorySpi;

public abstract class CertificateInfo implements X509Extension {

    private static final ProvidedService<X509CertificateInfoFactorySpi> providerService =
            new ProvidedService<>(X509CertificateInfoFactorySpi.class);

    protected final X509Certificate certificate;

    private final Instant notBefore;

    private final Instant notAfter;

    protected CertificateInfo(final X509Certificate certificate) {
        // A null certificate fails here with NullPointerException before any date fields are read.
        this.certificate = Objects.requireNonNull(certificate);
        this.notBefore = certificate.getNotBefore().toInstant();
        this.notAfter = certificate.getNotAfter().toInstant();
    }

    public final X509Certificate getCertificate() {
        return certificate;
    }

    @Override
    public boolean hasUnsupportedCriticalExtension() {
        return certificate.hasUnsupportedCriticalExtension();
    }

    @Override
    public Set<String> getCriticalExtensionOIDs() {
        return certificate.getCriticalExtensionOIDs();
    }

    @Override
    public Set<String> getNonCriticalExtensionOIDs() {
        return certificate.getNonCriticalExtensionOIDs();
    }

    @Override
    public byte[] getExtensionValue(final String oid) {
        return certificate.getExtensionValue(oid);
    }

    public abstract boolean matchesCertificate(final X509Certificate other);

    public final boolean isSelfMatching() {
        return matchesCertificate(this.certificate);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof CertificateInfo))
            return false;

        final CertificateInfo that = (CertificateInfo) o;
        return sameCertificate(this.certificate, that.certificate);
    }

    @Override
    public final int hashCode() {
        // Combines the serial number and notBefore as 31 * serial.hashCode() +
        // notBefore.hashCode(). sameCertificate requires both values to match, so certificates it
        // treats as equal always get equal hashes.
        int result = certificate.getSerialNumber().hashCode();
        result = 31 * result + notBefore.hashCode();
        return result;
    }

    /**
     * Serial number and notBefore are compared before the costlier comparison of encoded bytes. An
     * encoding failure counts as a mismatch. Two null arguments return true, but a single null
     * throws NullPointerException.
     */
    public static boolean sameCertificate(final X509Certificate c1, final X509Certificate c2) {
        if (c1 == c2)
            return true;
        try {
            return c1.getSerialNumber().equals(c2.getSerialNumber())
                    && c1.getNotBefore().equals(c2.getNotBefore())
                    && Arrays.equals(c1.getEncoded(), c2.getEncoded());
        } catch (CertificateEncodingException e) {
            return false;
        }
    }

    public static CertificateInfo forCertificate(final X509Certificate certificate) {
        return providerService.getProvider(true).getCertificateInfo(certificate);
    }

    public static CertificateInfo load(final InputStream stream) throws CertificateException {
        return providerService.getProvider(true).getCertificateInfo(stream);
    }
}
