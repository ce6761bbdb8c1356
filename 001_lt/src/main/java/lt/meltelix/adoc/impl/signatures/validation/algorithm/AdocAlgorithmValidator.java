/*
 * Supplies the algorithm rules for ADOC signature checking: two static tables map signature,
 * digest, canonicalization and transform enum constants to restrictions, and the specification
 * given at construction picks one of them. The validate loop in the parent class looks up each
 * reference's algorithm in the chosen table, so any constant missing from it is reported as
 * forbidden. The default table accepts the SHA-1 based algorithms only up to a fixed cutoff. The
 * ADOC_V20 table leaves them out, along with the with-comments canonicalizations, so they fail
 * outright.
 */
package lt.meltelix.adoc.impl.signatures.validation.algorithm;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.adoc.specification.PredefinedSpecification;
import lt.meltelix.pki.signatures.api.params.CanonicalizationMethod;
import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.api.params.Transform;
import lt.meltelix.pki.signatures.validation.reference.ReferenceItem;

public class AdocAlgorithmValidator extends AlgorithmValidator {

    /**
     * Shared by every SHA-1 entry of the default table. It forbids use after the cutoff, but its
     * reliability limit is the FarFuture date, so a non-reliable finding would need a covered date
     * beyond that.
     */
    private static final AlgorithmRestriction cutoff2019;

    static {
        // clear() zeroes every field before set, so the cutoff falls at midnight at the start of
        // that day in the JVM's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2019, Calendar.JULY, 01);
        cutoff2019 = new DatedAlgorithmRestriction(calendar.getTime(), FarFuture.getFarFuture());
    }

    /**
     * Keys mix several enum types, and enum constants compare by identity, so
     * CanonicalizationMethod.C14N_OMIT_COMMENTS and Transform.C14N_OMIT_COMMENTS are separate
     * entries and each must be listed. Example: a SHA_1 digest reference whose result covered date
     * is after the cutoff gets ALGO_FORBIDDEN_AFTER, named "SHA-1", carrying the cutoff date. One
     * covered before the cutoff passes.
     */
    private static final Map<Enum, AlgorithmRestriction> defaultRestrictions = new HashMap<Enum, AlgorithmRestriction>() {
        {
            put(SignatureAlgorithm2.RSA_SHA_1, cutoff2019);
            put(SignatureAlgorithm2.DSA_SHA_1, cutoff2019);
            put(SignatureAlgorithm2.RSA_SHA_256, UnrestrictedAlgorithm.getInstance());
            put(SignatureAlgorithm2.ECDSA_SHA_256, UnrestrictedAlgorithm.getInstance());


            put(DigestAlgorithm.SHA_1, cutoff2019);
            put(DigestAlgorithm.SHA_256, UnrestrictedAlgorithm.getInstance());

            put(CanonicalizationMethod.C14N_WITH_COMMENTS, UnrestrictedAlgorithm.getInstance());
            put(CanonicalizationMethod.C14N_OMIT_COMMENTS, UnrestrictedAlgorithm.getInstance());
            put(CanonicalizationMethod.C14N11_OMIT_COMMENTS, UnrestrictedAlgorithm.getInstance());
            put(CanonicalizationMethod.C14N11_WITH_COMMENTS, UnrestrictedAlgorithm.getInstance());

            put(Transform.BASE64, UnrestrictedAlgorithm.getInstance());
            put(Transform.TRANSFORM_XPATH, UnrestrictedAlgorithm.getInstance());
            put(Transform.C14N_WITH_COMMENTS, UnrestrictedAlgorithm.getInstance());
            put(Transform.C14N_OMIT_COMMENTS, UnrestrictedAlgorithm.getInstance());
            put(Transform.C14N11_OMIT_COMMENTS, UnrestrictedAlgorithm.getInstance());
            put(Transform.C14N11_WITH_COMMENTS, UnrestrictedAlgorithm.getInstance());
        }
    };

    /**
     * Used only for ADOC_V20. It adds the SHA-224, SHA-384 and SHA-512 variants, exclusive
     * canonicalization and TRANSFORM_XPATH2FILTER. Every entry here is unrestricted, so an
     * algorithm either passes all checks or, when absent, is reported as ALGO_FORBIDDEN.
     */
    private static final Map<Enum, AlgorithmRestriction> v20Restrictions = new HashMap<Enum, AlgorithmRestriction>() {
        {
            put(SignatureAlgorithm2.RSA_SHA_224, UnrestrictedAlgorithm.getInstance());
            put(SignatureAlgorithm2.RSA_SHA_256, UnrestrictedAlgorithm.getInstance());
            put(SignatureAlgorithm2.RSA_SHA_384, UnrestrictedAlgorithm.getInstance());
            put(SignatureAlgorithm2.RSA_SHA_512, UnrestrictedAlgorithm.getInstance());
            put(SignatureAlgorithm2.DSA_SHA_256, UnrestrictedAlgorithm.getInstance());
            put(SignatureAlgorithm2.ECDSA_SHA_224, UnrestrictedAlgorithm.getInstance());
            put(SignatureAlgorithm2.ECDSA_SHA_256, UnrestrictedAlgorithm.getInstance());
            put(SignatureAlgorithm2.ECDSA_SHA_384, UnrestrictedAlgorithm.getInstance());
            put(SignatureAlgorithm2.ECDSA_SHA_512, UnrestrictedAlgorithm.getInstance());

            put(DigestAlgorithm.SHA_224, UnrestrictedAlgorithm.getInstance());
            put(DigestAlgorithm.SHA_256, UnrestrictedAlgorithm.getInstance());
            put(DigestAlgorithm.SHA_384, UnrestrictedAlgorithm.getInstance());
            put(DigestAlgorithm.SHA_512, UnrestrictedAlgorithm.getInstance());

            put(CanonicalizationMethod.C14N_OMIT_COMMENTS, UnrestrictedAlgorithm.getInstance());
            put(CanonicalizationMethod.C14N11_OMIT_COMMENTS, UnrestrictedAlgorithm.getInstance());
            put(CanonicalizationMethod.C14N_EXCL_OMIT_COMMENTS, UnrestrictedAlgorithm.getInstance());

            put(Transform.BASE64, UnrestrictedAlgorithm.getInstance());
            put(Transform.TRANSFORM_XPATH, UnrestrictedAlgorithm.getInstance());
            put(Transform.TRANSFORM_XPATH2FILTER, UnrestrictedAlgorithm.getInstance());

            put(Transform.C14N_OMIT_COMMENTS, UnrestrictedAlgorithm.getInstance());
            put(Transform.C14N11_OMIT_COMMENTS, UnrestrictedAlgorithm.getInstance());
            put(Transform.C14N_EXCL_OMIT_COMMENTS, UnrestrictedAlgorithm.getInstance());
        }
    };

    private final AdocSpecification specification;

    public AdocAlgorithmValidator(String validatorName, AdocSpecification specification) {
        super(validatorName);
        this.specification = specification;
    }

    @Override
    protected final Map<Enum, AlgorithmRestriction> getRestrictions() {
        // The table is chosen by comparing specification ids, not object identity. Any id other
        // than ADOC_V20's, including other predefined ones, falls back to the default table.
        return PredefinedSpecification.ADOC_V20.getId().equals(specification.getId()) ? v20Restrictions : defaultRestrictions;
    }

    /**
     * Declared final, so subclasses cannot move the forbidden-after check off the result covered
     * date. A reference without that date is checked against the current time.
     */
    @Override
    protected final Date getCheckDate(ReferenceItem ref) {
        return nowIfNull(ref.getResultCoveredDate());
    }
}
