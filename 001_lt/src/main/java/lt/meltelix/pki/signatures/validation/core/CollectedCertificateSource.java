/*
 * Keeps one CertificateCollection and exposes it through the CertificateSource methods. Plain
 * certificate lists given to the constructor are copied into that collection's own list.
 * combineSources instead nests each chain's CertificateCollection as a child, so the combined
 * source holds references to those collections rather than copies. toCertStore separately wraps
 * any certificate collection in a JCA CertStore.
 */
package lt.meltelix.pki.signatures.validation.core;

import java.security.GeneralSecurityException;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Iterator;

import lt.meltelix.pki.signatures.util.ProviderLoader;

/**
 * Basic certificate source implementation.
 */
public class CollectedCertificateSource implements CertificateSource {

    /**
     * Shared instance returned by every empty() call; its collection is the same object each time.
     */
    private static final CollectedCertificateSource EMPTY = new CollectedCertificateSource();

    private CertificateCollection certificates;


    public CollectedCertificateSource(Collection<X509Certificate> certificates) {
        this.certificates = new CertificateCollection();

        if (certificates != null)
            this.certificates.addAll(certificates);
    }


    private CollectedCertificateSource() {
        this.certificates = new CertificateCollection();
    }


    public static CertificateSource empty() {
        return EMPTY;
    }


    @Override
    final public boolean isEmpty() {
        return certificates.isEmpty();
    }


    @Override
    public CertificateCollection getCertificates() {
        return certificates;
    }


    @Override
    final public Iterator<X509Certificate> certificateIterator() {
        return certificates.iterator();
    }


    /**
     * Builds a new source whose collection nests the certificate collection of each non-null
     * chain. Null chains, null sources and empty sources are skipped.
     */
    static CertificateSource combineSources(Collection<ValidationContext> chains) {
        CollectedCertificateSource result = new CollectedCertificateSource();
        if (chains != null)
            for (ValidationContext chain : chains)
                if (chain != null)
                    addSource(result, chain.getCertificateSource());

        return result;
    }


    private static void addSource(CollectedCertificateSource result, CertificateSource src) {
        if (src != null && !src.isEmpty())
            result.certificates.addAll(src.getCertificates());
    }


    /**
     * Build CertStore for collection of certificates.
     *
     * @param certificates Certificate collection
     * @return CertStore
     */
    public static CertStore toCertStore(Collection<? extends X509Certificate> certificates) {
        try {
            // Uses the "Collection" CertStore type from the provider given by ProviderLoader; any
            // GeneralSecurityException is rethrown unchecked.
            return CertStore.getInstance("Collection", new CollectionCertStoreParameters(certificates),
                    ProviderLoader.getProvider());

        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

}
