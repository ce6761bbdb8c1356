/*
 * Pairs a dual certificate source with a dual revocation source. It exposes both through the dual
 * getters and through the plain ValidationContext getters. The factory methods build both halves
 * from the same input. The merge methods return new instances built from merged copies and leave
 * this instance unchanged.
 */
package lt.meltelix.pki.signatures.validation.core;

import java.util.Collection;

public class ValidationSourceImpl implements ValidationSource {

    /**
     * Shared instance built on the shared empty certificate and revocation sources.
     */
    private static final ValidationSourceImpl EMPTY = new ValidationSourceImpl(
            DualCertificateSourceImpl.empty(), RevocationSourceImpl.empty());

    private DualCertificateSourceImpl certificates;
    private RevocationSourceImpl revocations;


    /**
     * A null argument is replaced by the matching shared empty source, so the getters never return
     * null.
     */
    public ValidationSourceImpl(DualCertificateSourceImpl certificates, RevocationSourceImpl revocations) {
        if (certificates != null)
            this.certificates = certificates;
        else
            this.certificates = DualCertificateSourceImpl.empty();

        if (revocations != null)
            this.revocations = revocations;
        else
            this.revocations = RevocationSourceImpl.empty();
    }


    /**
     * Stores the result's certificates and revocation data as primary. A null result gives an
     * instance with new empty halves.
     */
    public static ValidationSourceImpl fromResult(ValidationContext result) {
        if (result != null)
            return new ValidationSourceImpl(DualCertificateSourceImpl.ofPrimary(result.getCertificateSource()),
                    RevocationSourceImpl.fromSource(result.getValidationData()));
        else
            return new ValidationSourceImpl(DualCertificateSourceImpl.ofPrimary(null),
                    RevocationSourceImpl.fromSource(null));
    }


    /**
     * Same as fromResult, but stores the result's data as secondary.
     */
    public static ValidationSourceImpl fromSecondaryResult(ValidationContext result) {
        if (result != null)
            return new ValidationSourceImpl(DualCertificateSourceImpl.ofSecondary(result.getCertificateSource()),
                    RevocationSourceImpl.fromSecondary(result.getValidationData()));
        else
            return new ValidationSourceImpl(DualCertificateSourceImpl.ofSecondary(null),
                    RevocationSourceImpl.fromSecondary(null));
    }


    public static ValidationSource empty() {
        return EMPTY;
    }


    @Override
    final public boolean isEmpty() {
        return certificates.isEmpty() && revocations.isEmpty();
    }


    @Override
    public DualCertificateSource getDualCertificateSource() {
        return getDualCertificates();
    }


    final public DualCertificateSourceImpl getDualCertificates() {
        return certificates;
    }


    @Override
    public RevocationSource getValidationData() {
        return revocations;
    }


    final public RevocationSourceImpl getDualRevocations() {
        return revocations;
    }


    @Override
    public DualRevocationSource getDualRevocationSource() {
        return getDualRevocations();
    }


    @Override
    public CertificateSource getCertificateSource() {
        return getDualCertificates();
    }


    /**
     * otherSource must not be null, because its certificate and revocation sources are read
     * directly.
     */
    @Override
    final public ValidationSource mergeWith(ValidationSource otherSource) {
        return new ValidationSourceImpl(
                this.certificates.mergeWith(otherSource.getDualCertificateSource()),
                this.revocations.merge(otherSource.getDualRevocationSource())
        );
    }


    @Override
    final public ValidationSource mergeCertificates(DualCertificateSource certSource) {

        // Passing null to merge yields a fresh copy of this revocation data, so only the
        // certificates change.
        return new ValidationSourceImpl(
                this.certificates.mergeWith(certSource),
                this.revocations.merge((DualRevocationSource) null)
        );
    }


    /**
     * Both halves are gathered from the same validations, and each keeps its primary and secondary
     * split.
     */
    public static ValidationSource fromValidations(ValidationSource... validations) {
        return new ValidationSourceImpl(
                DualCertificateSourceImpl.fromValidations(validations),
                RevocationSourceImpl.fromValidations(validations));
    }


    /**
     * All of each chain's certificates and revocation data end up on the primary side.
     */
    public static ValidationSource fromChains(Collection<ValidationContext> chains) {
        return new ValidationSourceImpl(
                DualCertificateSourceImpl.fromChains(chains),
                RevocationSourceImpl.fromChains(chains));
    }
}
