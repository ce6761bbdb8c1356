/*
 * Holds certificates split into primary and secondary CertificateCollections and builds new
 * sources from other sources, validations or chains. Each builder starts from an empty instance
 * and feeds collections through copyFrom or copySource into CertificateCollection.addAll. A
 * CertificateCollection passed that way is nested as a child rather than copied, and empty ones
 * are dropped. Combined views such as getCertificates and certificateIterator are rebuilt on each
 * call and list primary certificates before secondary ones.
 */
package lt.meltelix.pki.signatures.validation.core;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Iterator;

public class DualCertificateSourceImpl implements DualCertificateSource {

    /**
     * Shared instance returned by every empty() call; its collections are the same objects each
     * time.
     */
    private static final DualCertificateSourceImpl EMPTY = new DualCertificateSourceImpl();

    private CertificateCollection primary;
    private CertificateCollection secondary;

    public DualCertificateSourceImpl(Collection<X509Certificate> primary) {
        this(primary, null);
    }


    public DualCertificateSourceImpl(Collection<X509Certificate> primary, Collection<X509Certificate> secondary) {
        this.primary = new CertificateCollection();
        this.secondary = new CertificateCollection();

        if (primary != null)
            this.primary.addAll(primary);

        if (secondary != null)
            this.secondary.addAll(secondary);
    }


    private DualCertificateSourceImpl() {
        this.primary = new CertificateCollection();
        this.secondary = new CertificateCollection();
    }


    /**
     * All of the source's certificates go to primary. A null source gives a new empty instance
     * rather than the shared one.
     */
    public static DualCertificateSourceImpl ofPrimary(CertificateSource src) {
        if (src != null)
            return new DualCertificateSourceImpl(src.getCertificates());
        else
            return new DualCertificateSourceImpl();
    }


    public static DualCertificateSourceImpl ofSecondary(CertificateSource src) {
        if (src != null)
            return new DualCertificateSourceImpl(null, src.getCertificates());
        else
            return new DualCertificateSourceImpl();
    }


    public static DualCertificateSourceImpl empty() {
        return EMPTY;
    }


    @Override
    final public boolean isEmpty() {
        return primary.isEmpty() && secondary.isEmpty();
    }


    @Override
    public CertificateCollection getCertificates() {
        // Nests both collections in a fresh one. Because addAll skips empty collections, a side
        // with no certificates adds no child.
        CertificateCollection cs = new CertificateCollection();
        cs.addAll(primary);
        cs.addAll(secondary);
        return cs;
    }


    @Override
    public CertificateCollection getPrimary() {
        return primary;
    }


    @Override
    public CertificateCollection getSecondary() {
        return secondary;
    }


    @Override
    public Iterator<X509Certificate> certificateIterator() {
        return getCertificates().iterator();
    }


    @Override
    final public Iterator<X509Certificate> primaryIterator() {
        return primary.iterator();
    }


    @Override
    final public Iterator<X509Certificate> secondaryIterator() {
        return secondary.iterator();
    }


    /**
     * Leaves this instance unchanged. The result nests this source's collections first and then
     * those of the given source, which is skipped when null or empty.
     */
    final public DualCertificateSourceImpl mergeWith(DualCertificateSource source) {
        DualCertificateSourceImpl result = new DualCertificateSourceImpl();

        result.copyFrom(this);

        if (source != null)
            result.copyFrom(source);

        return result;
    }


    public static DualCertificateSourceImpl fromValidations(ValidationSource... validations) {
        DualCertificateSourceImpl result = new DualCertificateSourceImpl();

        if (validations != null)
            for (ValidationSource validation : validations)
                if (validation != null)
                    result.copyFrom(validation.getDualCertificateSource());

        return result;
    }


    /**
     * Calls getCertificates on each chain's source, which for a dual source already joins primary
     * and secondary, so everything gathered here lands in primary.
     */
    public static DualCertificateSourceImpl fromChains(Collection<ValidationContext> chains) {
        DualCertificateSourceImpl result = new DualCertificateSourceImpl();

        if (chains != null)
            for (ValidationContext chain : chains)
                if (chain != null)
                    result.copySource(chain.getCertificateSource());

        return result;
    }


    private void copyFrom(DualCertificateSource source) {
        if (source != null && !source.isEmpty()) {
            primary.addAll(source.getPrimary());
            secondary.addAll(source.getSecondary());
        }
    }


    private void copySource(CertificateSource source) {
        if (source != null && !source.isEmpty()) {
            primary.addAll(source.getCertificates());
        }
    }


    @Override
    public DualCertificateSource merge(DualCertificateSource certSource) {
        return mergeWith(certSource);
    }

}
