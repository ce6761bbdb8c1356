/*
 * Checks the algorithms used by a signature's references against a restriction table that a
 * subclass supplies through getRestrictions. Each breach becomes an error item tagged with the
 * validator's name. validate walks the references from the notary and skips those whose origin is
 * a timestamp authority signature. For each remaining reference it picks one of four outcomes:
 * forbidden, forbidden after a date, non-reliable, or non-reliable after a date. Findings are
 * gathered as value-equal RestrictionError objects before conversion, so identical findings from
 * several references are reported once, and missing dates fall back to Clock.now() through
 * nowIfNull.
 */
package lt.meltelix.adoc.impl.signatures.validation.algorithm;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import lt.meltelix.adoc.impl.signatures.validation.algorithm.AlgorithmRestrictionErrorItem.RestrictionCode;
import lt.meltelix.pki.signatures.api.clock.Clock;
import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.HasReferences;
import lt.meltelix.pki.signatures.validation.reference.ReferenceItem;
import lt.meltelix.pki.signatures.validation.reference.ReferenceOrigin;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;
import lt.meltelix.pki.signatures.xades.XadesSignature;
import lt.meltelix.pki.signatures.xades.validation.SignatureValidator;

public abstract class AlgorithmValidator implements SignatureValidator {

    private final String validatorName;

    protected AlgorithmValidator(String validatorName) {
        this.validatorName = validatorName;
    }

    @Override
    public ValidationErrorList validate(XadesSignature signature, HasReferences notary) {
        ValidationErrorList validationErrors = new ValidationErrorList();

        // This is a set, not a list: equal findings merge, and the output order follows hash
        // iteration rather than reference order.
        Set<RestrictionError> errors = new HashSet<>();
        Map<Enum, AlgorithmRestriction> restrictions = getRestrictions();
        for (ReferenceItem ref : notary.getReferences()) {
            if (ref.getOrigin() == ReferenceOrigin.TSA_Signature) {
                continue; // timestamp authority signatures are not checked
            }
            // A type missing from the table, a null type included, gets no restriction and is
            // forbidden outright. This path reports the reference index as the key length, whereas
            // the restricted path below reports it only when includesValue is true.
            AlgorithmRestriction restriction = restrictions.get(ref.getType());
            if (restriction == null) {
                errors.add(RestrictionError.ofForbidden(algorithmName(ref), ref.getIndex()));
                continue;
            }
            // Unrestricted entries skip every date check. pending stays true until a forbidden
            // finding is added, so a reference gets at most one finding, either forbidden or
            // non-reliable, never both.
            if (restriction.isRestricted()) {
                Date forbiddenAfter = null;
                boolean pending = true;
                Integer keyLength = null;
                // The key length shown in messages comes from the reference index only when the
                // restriction depends on it. The index is still passed to both date lookups either
                // way.
                if (restriction.includesValue()) {
                    keyLength = ref.getIndex();
                }
                forbiddenAfter = restriction.getForbiddenAfter(ref.getIndex());
                if (forbiddenAfter == null) { // no date for this value => error
                    errors.add(RestrictionError.ofForbidden(algorithmName(ref), keyLength));
                    pending = false;
                } else {
                    // Only the check date is compared here, which is the result covered date by
                    // default. Date.after is strict, so a check date exactly equal to the limit
                    // passes.
                    Date checkDate = getCheckDate(ref);
                    if (checkDate.after(forbiddenAfter)) { // check the check date against the restriction
                        errors.add(RestrictionError.ofForbiddenAfter(algorithmName(ref), forbiddenAfter, keyLength));
                        pending = false;
                    }
                }
                if (pending) {
                    Date nonReliableAfter = restriction.getNonReliableAfter(ref.getIndex());
                    if (nonReliableAfter == null) { // no date for this value => error
                        errors.add(RestrictionError.ofNonReliable(algorithmName(ref), keyLength));
                    } else {
                        // Both covered dates are tested, and a missing one means now. Example:
                        // with a limit in the past and a null source covered date, the limit is
                        // before now, so ALGO_NON_RELIABLE_AFTER is added.
                        Date resultEnd = nowIfNull(ref.getResultCoveredDate());
                        Date sourceEnd = nowIfNull(ref.getSourceCoveredDate());
                        if (nonReliableAfter.before(resultEnd) || nonReliableAfter.before(sourceEnd)) { // covered dates reach past the reliability limit
                            errors.add(RestrictionError.ofNonReliableAfter(algorithmName(ref), nonReliableAfter, keyLength));
                        }
                    }
                }
            }
        }
        for (RestrictionError error : errors) {
            validationErrors.addError(error.toErrorItem(validatorName));
        }
        return validationErrors;
    }

    /**
     * Implementations return the restrictions applicable to this validator
     *
     * @return The map of enum values of algorithm with their respective restrictions
     */
    protected abstract Map<Enum, AlgorithmRestriction> getRestrictions();

    /**
     * Supplies the date compared with forbiddenAfter; subclasses may override it to choose another
     * date.
     */
    protected Date getCheckDate(ReferenceItem ref) {
        return nowIfNull(ref.getResultCoveredDate());
    }

    protected Date nowIfNull(Date date) {
        return date == null ? Clock.now() : date;
    }

    /**
     * Builds the name shown in messages. With no type it uses the reference's own name. Signature
     * references use the SignatureAlgorithm2 description, and the cast assumes that enum type.
     * Digests have underscores turned into hyphens, so SHA_256 becomes SHA-256, and everything
     * else uses the bare enum name.
     */
    private static String algorithmName(ReferenceItem ref) {
        Enum type = ref.getType();
        if (type == null) {
            return ref.getName();
        }
        switch (ref.getReferenceType()) {
            case Signature:
                return ((SignatureAlgorithm2) type).getDescription();
            case Digest:
                return type.name().replaceAll("_", "-");
            default:
                return type.name();
        }
    }

    /**
     * Value object for one finding. equals and hashCode cover all four fields, so the HashSet in
     * validate drops duplicates. date is null for the two codes that carry no date.
     */
    private static class RestrictionError {

        private final RestrictionCode code;
        private final String algorithm;
        private final Integer keyLength;
        private final Date date;

        static RestrictionError ofForbidden(String algorithm, Integer keyLength) {
            return new RestrictionError(RestrictionCode.ALGO_FORBIDDEN, algorithm, keyLength, null);
        }

        static RestrictionError ofForbiddenAfter(String algorithm, Date forbiddenAfter, Integer keyLength) {
            return new RestrictionError(RestrictionCode.ALGO_FORBIDDEN_AFTER, algorithm, keyLength, forbiddenAfter);
        }

        static RestrictionError ofNonReliable(String algorithm, Integer keyLength) {
            return new RestrictionError(RestrictionCode.ALGO_NON_RELIABLE, algorithm, keyLength, null);
        }

        static RestrictionError ofNonReliableAfter(String algorithm, Date nonReliableAfter, Integer keyLength) {
            return new RestrictionError(RestrictionCode.ALGO_NON_RELIABLE_AFTER, algorithm, keyLength, nonReliableAfter);
        }

        private RestrictionError(RestrictionCode code, String algorithm, Integer keyLength, Date date) {
            this.code = code;
            this.algorithm = algorithm;
            this.keyLength = keyLength;
            this.date = date;
        }

        /**
         * Parameter order is the validator name, then the algorithm, then the formatted date for
         * the dated codes, then the key length when present.
         */
        private ErrorItem toErrorItem(String validatorName) {
            switch (code) {
                case ALGO_FORBIDDEN:
                case ALGO_NON_RELIABLE:
                    if (keyLength != null) {
                        return new AlgorithmRestrictionErrorItem(code, validatorName, algorithm, keyLength.toString());
                    } else {
                        return new AlgorithmRestrictionErrorItem(code, validatorName, algorithm);
                    }
                case ALGO_FORBIDDEN_AFTER:
                case ALGO_NON_RELIABLE_AFTER:
                    if (keyLength != null) {
                        return new AlgorithmRestrictionErrorItem(code, validatorName, algorithm, ErrorItem.formatDate(date), keyLength.toString());
                    } else {
                        return new AlgorithmRestrictionErrorItem(code, validatorName, algorithm, ErrorItem.formatDate(date));
                    }
                default:
                    throw new RuntimeException("Unexpected error code " + code);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RestrictionError)) return false;
            RestrictionError that = (RestrictionError) o;
            return code == that.code &&
                    Objects.equals(algorithm, that.algorithm) &&
                    Objects.equals(keyLength, that.keyLength) &&
                    Objects.equals(date, that.date);
        }

        @Override
        public int hashCode() {
            return Objects.hash(code, algorithm, keyLength, date);
        }
    }
}
