/*
 * Wraps an X509CRL, forwards the X509Extension queries to it, and caches its thisUpdate and
 * nextUpdate as Instants when constructed. Equality depends entirely on the wrapped CRL through
 * sameCrl. Instances come from load or loadFromString, which get the X509CertificateInfoFactorySpi
 * implementation through ProvidedService and let it parse the stream or string.
 */
package lt.meltelix.pki.signatures.api.certificate;

import java.io.InputStream;
import java.security.cert.CRLException;
import java.security.cert.X509CRL;
import java.security.cert.X509Extension;
import java.time.Instant;
import java.util.Arrays;
import java.util.Date;
import java.util.Optional;
import java.util.Set;

import lt.meltelix.pki.signatures.api.certificate.extension.DeltaCRLIndicator;
import lt.meltelix.pki.signatures.spi.ProvidedService;
import lt.meltelix.pki.signatures.spi.X509CertificateInfoFactorySpi;

/**
 * A decorator for {@link X509CRL} that covers additional CRL information.
 */
public abstract class CRLInfo implements X509Extension {

    private static final ProvidedService<X509CertificateInfoFactorySpi> providerService =
            new ProvidedService<>(X509CertificateInfoFactorySpi.class);

    protected final X509CRL crl;

    private final Instant thisUpdate;

    private final Instant nextUpdate;

    /**
     * The crl argument must be non-null because getThisUpdate is called on it at once. A CRL
     * without a nextUpdate leaves that field null.
     */
    protected CRLInfo(final X509CRL crl) {
        this.crl = crl;
        this.thisUpdate = crl.getThisUpdate().toInstant();
        this.nextUpdate = Optional.ofNullable(crl.getNextUpdate())
                .map(Date::toInstant)
                .orElse(null);
    }

    public final X509CRL getCrl() {
        return crl;
    }

    @Override
    public boolean hasUnsupportedCriticalExtension() {
        return crl.hasUnsupportedCriticalExtension();
    }

    @Override
    public Set<String> getCriticalExtensionOIDs() {
        return crl.getCriticalExtensionOIDs();
    }

    @Override
    public Set<String> getNonCriticalExtensionOIDs() {
        return crl.getNonCriticalExtensionOIDs();
    }

    @Override
    public byte[] getExtensionValue(final String oid) {
        return crl.getExtensionValue(oid);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof CRLInfo))
            return false;

        final CRLInfo that = (CRLInfo) o;
        return sameCrl(this.crl, that.crl);
    }

    @Override
    public final int hashCode() {
        // Hashes only thisUpdate. This stays consistent with equals because sameCrl never reports
        // a match for CRLs whose thisUpdate values differ.
        return crl.getThisUpdate().hashCode();
    }

    /**
     * Returns true when DeltaCRLIndicator.of gives a non-null result for this CRL. It tests for
     * that one extension, not for whether a CRL exists.
     */
    public static boolean isPresent(final X509CRL crl) {
        return DeltaCRLIndicator.of(crl) != null;
    }

    /**
     * Cheap checks run first: a different thisUpdate or different delta-indicator status returns
     * false before the full encodings are fetched and compared byte by byte. A CRLException from
     * either encoding counts as not equal.
     */
    public static boolean sameCrl(final X509CRL c1, final X509CRL c2) {
        if (c1 == c2)
            return true;
        try {
            return c1.getThisUpdate().equals(c2.getThisUpdate())
                    && isPresent(c1) == isPresent(c2)
                    && Arrays.equals(c1.getEncoded(), c2.getEncoded());
        } catch (CRLException e) {
            return false;
        }
    }

    public static CRLInfo load(final InputStream stream) throws CRLException {
        return providerService.getProvider(true).getCRLInfo(stream);
    }

    public static CRLInfo loadFromString(final String contents) throws CRLException {
        return providerService.getProvider(true).getCRLInfo(contents);
    }
}
