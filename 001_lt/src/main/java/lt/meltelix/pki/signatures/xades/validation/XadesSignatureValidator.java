/*
 * Validates a XAdES signature and, along the way, adds time-stamps and validation data to bring it
 * up to a configured target level. validate runs the base-class format, element and
 * validation-time checks, may request a signature time-stamp, and checks the signing certificate.
 * It then calls validateSignatureStage, which adds T, C, X, X-L and A parts in that order; each
 * step is guarded by a needs... predicate and carried out by an extendTo... method. Requested
 * time-stamps are validated and kept in the ValidationState so that later steps and the
 * grace-period check can reuse them. Validation data built from the certificate status is cached
 * in an instance field that validate resets first, so concurrent validate calls on one instance
 * share that cache.
 */
package lt.meltelix.pki.signatures.xades.validation;

import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.List;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.DigestValue;
import lt.meltelix.pki.signatures.api.timestamping.TimeStampException;
import lt.meltelix.pki.signatures.api.timestamping.TimeStampService;
import lt.meltelix.pki.signatures.api.timestamping.TimeStampToken2;
import lt.meltelix.pki.signatures.services.timestamp.OwnTimeStampException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificateInfo;
import lt.meltelix.pki.signatures.validation.certificate.CertificateRevocationCheck;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.certificate.impl.DefaultCertificateValidationPolicy;
import lt.meltelix.pki.signatures.validation.core.ErrorItemCollector;
import lt.meltelix.pki.signatures.validation.core.MutableValidationContext;
import lt.meltelix.pki.signatures.validation.core.ValidationContext;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.validation.core.timestamp.DigestProvider;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.validation.external.ExternalResources;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationResult;
import lt.meltelix.pki.signatures.xades.XadesLevel;
import lt.meltelix.pki.signatures.xades.XadesSignature;
import lt.meltelix.pki.signatures.xades.elements.ReferencingElement;
import lt.meltelix.pki.signatures.xades.elements.TimestampBaseElement;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampDigestFactory;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;
import lt.meltelix.pki.signatures.xades.validation.sign_util.XadesSignatureChecks;

import org.w3c.dom.DOMException;

/**
 * Validates a XAdES signature and extends it up to the configured format.
 */
public class XadesSignatureValidator extends AbstractXadesValidator {
    /**
     * Validation settings.
     */
    private XadesSettings policy;
    /**
     * Signature format to perform extension up to.
     */
    private final XadesLevel format;
    /**
     * Flags telling up to which levels the signature may be extended.
     */
    private final boolean hasTLevel;
    /**
     * Set only when includeValidationData is true and the target is C or above; it gates the C
     * refs step and also feeds keepItNeeded.
     */
    private final boolean hasCLevel;
    /**
     * The two X flags split on policy.isLenient() and exclude each other. The trusted one leads to
     * a SigAndRefs time-stamp through needsXLevelCheck, and the untrusted one to a RefsOnly
     * time-stamp through needsSecondXLevelCheck.
     */
    private final boolean hasXLevelTrusted;
    private final boolean hasXLevelUntrusted;
    /**
     * Unlike the C and X flags, this does not depend on includeValidationData, so X-L values can
     * be wanted even when C refs and X time-stamps are not.
     */
    private final boolean hasXLLevel;
    /**
     * The two archive flags split on policy.isFallbackEnabled() and exclude each other. Without
     * fallback, a plain archive time-stamp is added; with fallback, the archive chain is extended
     * and an ArchiveV2 time-stamp is added.
     */
    private final boolean hasArchiveUnflagged;
    private final boolean hasArchiveLevel;

    /**
     * Creates the validator.
     *
     * @param policy                initial validation settings
     * @param resources             timestamp and validation data resource provider.
     * @param format                signature format to perform extension up to.
     * @param includeValidationData whether C and X level extensions are allowed.
     */
    public XadesSignatureValidator(XadesSettings policy, ExternalResources resources, XadesLevel format, boolean includeValidationData) throws IllegalArgumentException {
        // The resources are handed to the base class, and this class later reads them as
        // resourceProvider for time-stamp requests and the validation date.
        super(resources);
        this.policy = policy;
        this.format = format;
        // A null format is rejected first, because the next check would call format.getLabel() to
        // build its message.
        if (this.format == null) {
            ErrorItem error = new ErrorItem(ErrorItem.FormatError.FORMAT_UNKNOWN_XADES_FORMAT, "NULL");
            throw new IllegalArgumentException(error.getMessage());
        }
        // Only T, C, X, X-L and A are accepted as targets; any other level, such as XADES_EPES,
        // throws IllegalArgumentException with FORMAT_ILLEGAL_INITIAL_VALIDATION_FORMAT.
        if ((this.format != XadesLevel.XADES_T) && (this.format != XadesLevel.XADES_C) &&
                (this.format != XadesLevel.XADES_X) && (this.format != XadesLevel.XADES_X_L) &&
                (this.format != XadesLevel.XADES_A)) {
            ErrorItem error = new ErrorItem(ErrorItem.FormatError.FORMAT_ILLEGAL_INITIAL_VALIDATION_FORMAT, format.getLabel());
            throw new IllegalArgumentException(error.getMessage());
        }
        // The flags are derived once from the target, includeValidationData and the policy's
        // lenient and fallback switches. Only the C and X flags are gated by
        // includeValidationData, so a target of XADES_X_L with it set to false still sets
        // hasXLLevel.
        this.hasTLevel = format.isAtLeast(XadesLevel.XADES_T);
        this.hasCLevel = includeValidationData && format.isAtLeast(XadesLevel.XADES_C);
        this.hasXLevelTrusted = includeValidationData && format.isAtLeast(XadesLevel.XADES_X) && policy.isLenient();
        this.hasXLevelUntrusted = includeValidationData && format.isAtLeast(XadesLevel.XADES_X) && !policy.isLenient();
        this.hasXLLevel = format.isAtLeast(XadesLevel.XADES_X_L);
        this.hasArchiveUnflagged = format.isAtLeast(XadesLevel.XADES_A) && (!policy.isFallbackEnabled());
        this.hasArchiveLevel = format.isAtLeast(XadesLevel.XADES_A) && policy.isFallbackEnabled();
    }

    /**
     * Runs the stages in order and stops at the first failing gate. Each early exit returns
     * validateArchive's result, while a full run ends in createValidResult or createInvalidResult.
     */
    @Override
    public XadesValidationResult validate(XadesSignature sig) throws ExternalResourceException {
        // Collects the errors and warnings of every stage; the final verdict also requires that it
        // holds no errors.
        ErrorItemCollector errors = new ErrorItemCollector<>();
        // The state starts from the signature's current level and gathers the validation time,
        // time-stamp tokens, their results and the certificate status across the stages.
        ValidationState state = new ValidationState(sig.getLevel());
        // Clears the per-call cache, so that validation data built from a previous signature's
        // certificate status is not reused.
        cachedValidationData = null;
        boolean continueValidation = true;
        // The last argument to validateArchive is false only when the format check fails; every
        // later early exit passes true.
        if (false == super.validateXadesFormat(sig, state, policy, errors)) {
            return validateArchive(errors, sig, state, policy, false);
        }
        if (false == super.validateElements(sig, policy, errors)) {
            return validateArchive(errors, sig, state, policy, true);
        }
        if (false == super.determineValidationTime(sig, state, policy, errors)) {
            return validateArchive(errors, sig, state, policy, true);
        }
        // Request a signature time-stamp if the signature has none
        if (state.signatureType.isBelow(XadesLevel.XADES_T) && hasTLevel &&
                (!extendToSignature(sig, state, errors)) &&
                (state.signatureTimeStamp == null)) {
            // Reached only when the signature is below T, a T target is set, the time-stamp
            // request or its validation failed, and no token was obtained. If a token was obtained
            // but failed validation, signatureTimeStamp is set and validation continues. On
            // success, extendToSignature has already moved the validation time to the token's
            // time.
            return validateArchive(errors, sig, state, policy, true);
        }
        // Get the status of the signing certificate
        CertificateValidationResult statusResult = buildSigningCertResult(sig,
                certificateForFormat(state.signatureType),
                state.signatureType, state.validationTime, true,
                resourceProvider);
        // The stored status is what every needs... predicate and createValidationData read later,
        // so it must be set before validateSignatureStage runs.
        state.setCertificateStatus(statusResult);
        reportCertPathErrors(statusResult, errors, sig.getSigningCertificate());
        boolean isCertificateValid = isCertificateValid(state.certificateStatus);
        // Passed on to validateLevels and validateSignatureStage; when it is true, the
        // grace-period hold-back and check are both skipped.
        boolean unreliableCertificateValidity = !isCertificateValid;
        // An INVALID certificate skips validateLevels. It stops early only when hasInvalidLists
        // reports so; otherwise it goes on to the extension stage.
        if (state.certificateStatus.getStatus() == CertificateValidationResult.Status.INVALID) {
            if (hasInvalidLists(state)) {
                return validateArchive(errors, sig, state, policy, true);
            }
        } else if (false == super.validateLevels(sig, state, policy, unreliableCertificateValidity, errors)) {
            return validateArchive(errors, sig, state, policy, true);
        }
        // For signatures already at X-L or above, the certificate status must pass
        // checkCertificateStatus before any change to the signature is attempted.
        if (state.signatureType.isAtLeast(XadesLevel.XADES_X_L)) {
            if (!checkCertificateStatus(statusResult, errors)) {
                return validateArchive(errors, sig, state, policy, true);
            }
        }
        // format.isBelow(signatureType) means the signature is already above the target, so
        // upgradeLevel is asked to bring it down to the target, for example an A signature with
        // target X_L. A failure is reported with FORMAT_XADES_FORMAT_REDUCE_FAILED.
        if (continueValidation && this.policy.isFormatExtensionEnabled() && format.isBelow(state.signatureType)) {
            continueValidation = extendToFormat(sig, state, format, errors);
        }
        // Validation data and time-stamps; this stage runs even if the format change failed
        continueValidation = continueValidation & validateSignatureStage(sig, state, errors, unreliableCertificateValidity);
        // Sub-validators run whatever the stage results were, so their findings are reported for
        // failing signatures too.
        runSubValidators(sig, state, policy, errors);
        // OK if all stages passed and signing certificate is valid
        if (continueValidation && isCertificateValid && !errors.hasErrors()) {
            return createValidResult(errors, sig, state);
        }
        return createInvalidResult(errors, sig, state);
    }

    /**
     * Returns the certificate policy, with extended key usage and revocation checks turned on
     * when the signature is at most X level and the target format is at least C.
     */
    private ValidationPolicy certificateForFormat(XadesLevel signatureType) {
        // The configured policy is returned unchanged unless a flag must be switched on. In that
        // case, the object from DefaultCertificateValidationPolicy.copyOf is modified instead of
        // the one from getCertificateContext.
        ValidationPolicy certificatePolicy = policy.getCertificateContext();
        // Applies only to signatures at X or below with a target of C or above, which are the
        // cases where C, X, X-L or A data may be built from this certificate result.
        if (signatureType.isAtMost(XadesLevel.XADES_X) && format.isAtLeast(XadesLevel.XADES_C)) {
            boolean extKeyUsage = certificatePolicy.isExtendedKeyUsageEnabled();
            boolean isRevocationEnabled = certificatePolicy.isRevocationChecked();
            // A replacement policy is made only when at least one of the two flags is off; when
            // both are already on, the configured policy is used as is.
            if (!extKeyUsage || !isRevocationEnabled) {
                certificatePolicy = DefaultCertificateValidationPolicy.copyOf(certificatePolicy);
                certificatePolicy.setExtendedKeyUsageEnabled(true);
                certificatePolicy.setRevocationChecked(true);
            }
        }
        return certificatePolicy;
    }

    /**
     * Extends the signature up to the configured levels and checks the grace period.
     */
    private boolean validateSignatureStage(final XadesSignature sig, final ValidationState state,
                                           final ValidationErrorList errors, final boolean untrustedValidity) throws ExternalResourceException {
        // Bring the signature back to XAdES-T when needed
        if (needsSignatureExtension(sig, state)) {
            // needsSignatureExtension holds when X-L values are wanted and available but the
            // signature, still below X-L, already carries some reference elements. It is first
            // brought back to T so that the steps below see a level under C and add the references
            // again from the current data.
            if (!extendToFormat(sig, state, XadesLevel.XADES_T, errors)) {
                return false;
            }
        }
        // If signature has no T, try add it
        if (state.signatureType.isBelow(XadesLevel.XADES_T) && needsTLevelExtension(state.certificateStatus)) {
            // extendToTimestamp reuses a token obtained earlier in validate, if there is one,
            // before requesting a new time-stamp.
            if (!extendToTimestamp(sig, state, errors)) {
                return false;
            }
        }
        // If signature has no C, try add it
        if (state.signatureType.isBelow(XadesLevel.XADES_C) && needsCLevelExtension(state.certificateStatus)) {
            // extendToCLevel returns true without adding anything or changing the level when the
            // collected validation data is empty.
            if (!extendToCLevel(sig, state, errors)) {
                return false;
            }
        }
        // True when any level beyond T is to be added; only then can the grace period hold back
        // extension or reduce the signature.
        boolean keepItNeeded =
                this.hasCLevel || hasXLevelTrusted || hasXLevelUntrusted || hasXLLevel || hasArchiveLevel;
        // While the grace period is in use, the further levels are not added
        boolean keepItForOneMore = !untrustedValidity && policy.isGracePeriodEnabled() && keepItNeeded
                && state.originalType.isAtMost(XadesLevel.XADES_EPES)
                && (0 < state.getGracePeriodDays());
        // Add the X, X-L and A levels when needed
        if (!keepItForOneMore) {
            // Skipped as a whole while keepItForOneMore holds, which requires a reliable
            // certificate, the grace period enabled, later levels wanted, an original level of
            // EPES or below, and a positive grace period. Here, lenient policies add a SigAndRefs
            // time-stamp.
            if (state.signatureType.isBelow(XadesLevel.XADES_X) && needsXLevelCheck(sig, state.certificateStatus)) {
                if (!extendToXLevel(sig, state, errors)) {
                    return false;
                }
            }
            // Non-lenient policies add a RefsOnly time-stamp instead. Because the two X flags
            // exclude each other, at most one of this step and the previous one runs.
            if (state.signatureType.isBelow(XadesLevel.XADES_X) && needsSecondXLevelCheck(sig, state.certificateStatus)) {
                if (!extendToXRefs(sig, state, errors)) {
                    return false;
                }
            }
            // The X-L values are the same cached data that extendToCLevel embeds as complete refs.
            if (state.signatureType.isBelow(XadesLevel.XADES_X_L) && needsXLLevelExtension(state.certificateStatus)) {
                if (!extendToXLLevel(sig, state, errors)) {
                    return false;
                }
            }
            // There is no level check here, so an already archived signature gets another archive
            // time-stamp. Without fallback, a plain archive time-stamp is added when a valid
            // certificate's signature has at least one signature time-stamp.
            if (needsArchiveCheck(sig, state.certificateStatus)) {
                if (!extendToArchiveV1(sig, state, errors)) {
                    return false;
                }
            }
            // With fallback, the validation data from earlier time-stamp results is embedded
            // first, and only afterwards is the ArchiveV2 time-stamp requested and added.
            if (needsSecondArchiveCheck(sig, state.certificateStatus)) {
                if (!extendArchiveChain(sig, state, errors)) {
                    return false;
                }
                if (!extendToArchiveV2(sig, state, errors)) {
                    return false;
                }
            }
        }
        // Check whether the grace period has already ended
        if (keepItNeeded && (!untrustedValidity) && policy.isGracePeriodEnabled()) {
            // The grace check runs only with a reliable certificate, with later levels wanted, and
            // with the grace period enabled in the policy.
            int days = state.getGracePeriodDays();
            if (0 < days) {
                // The reference time is chosen by priority: the validation time while extension is
                // held back; else the SigAndRefs, RefsOnly or archive time-stamp time; else the
                // provider's validation date.
                Date graceTime = null;
                if (keepItForOneMore) {
                    graceTime = state.validationTime;
                } else if (state.sigAndRefsTimeStamp != null) {
                    graceTime = state.sigAndRefsTimeStamp.getTime();
                } else if (state.refsOnlyTimeStamp != null) {
                    graceTime = state.refsOnlyTimeStamp.getTime();
                } else if (state.archiveTimeStamp != null) {
                    graceTime = state.archiveTimeStamp.getTime();
                } else {
                    graceTime = resourceProvider.getValidationDate();
                }
                // The grace period counts as not ended while validationTime and graceTime are less
                // than days apart. With keepItForOneMore, both are the same instant, a difference
                // of zero, which is below any positive days, so a held-back extension always lands
                // here.
                if (!XadesSignatureChecks.isTimeDifferenceAtLeast(state.validationTime, graceTime, days)) {
                    // Grace period has not ended yet: the signature is reduced to XAdES-T
                    errors.addWarning(new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_GRACE_PERIOD_NOT_ENDED,
                            ErrorItem.ErrorKind.GRACE_PERIOD_NOT_ELAPSED_ERROR,
                            new Object[]{ErrorItem.formatSubject(sig.getSigningCertificate()),
                                    ErrorItem.formatNotBefore(sig.getSigningCertificate())}));
                    // The signature and the state are both set to T, and a signature already at T
                    // is left as it is.
                    try {
                        if (state.signatureType != XadesLevel.XADES_T) {
                            sig.upgradeLevel(XadesLevel.XADES_T);
                            state.setSignatureType(XadesLevel.XADES_T);
                            state.setUpgraded(true);
                        }
                    } catch (SimpleXAdESException xadesError) {
                        ErrorItem xadesFault = xadesError.getError();
                        xadesFault.captureStackTrace(xadesError);
                        errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_REDUCE_FAILED, xadesFault,
                                new Object[]{XadesLevel.XADES_T.getLabel(), state.signatureType.getLabel()}));
                        return false;
                    } catch (DOMException xadesError) {
                        errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_REDUCE_FAILED,
                                xadesError, new Object[]{XadesLevel.XADES_T.getLabel(), state.signatureType.getLabel()}));
                        return false;
                    }
                    // Even after a successful reduction the stage returns false, so validate
                    // produces an invalid result while the grace period is running.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when X-L values are wanted, the validation data is non-empty, the signature is below
     * X-L, and it holds at least one of the four kinds of reference elements. The cache is built
     * here only if the first condition holds, because of short-circuit evaluation.
     */
    private boolean needsSignatureExtension(XadesSignature sig, ValidationState state) {
        return needsXLLevelExtension(state.certificateStatus) && !isRevocationDataEmpty(state)
                && state.signatureType.isBelow(XadesLevel.XADES_X_L)
                && ((sig.getCompleteCertificateRefs() != null) ||
                        (sig.getCompleteRevocationRefs() != null) ||
                        (sig.getAttributeCertificateRefs() != null) ||
                        (sig.getAttributeRevocationRefs() != null));
    }

    /**
     * For an invalid certificate, the reason selects which policy level decides: an invalid period
     * uses getDefaultLevel, untrusted uses getArchiveLevel, and revoked uses getExtendedLevel.
     * Other reasons that no case names deny the time-stamp.
     */
    private boolean needsTLevelExtension(CertificateValidationResult status) {
        boolean ok = false;
        if (this.hasTLevel) {
            if (isCertificateValid(status)) {
                ok = true;
            } else {
                CertificateValidationResult.CertificateStatusReason reason = status.getInvalidityReason();
                switch (reason) {
                    case CERTIFICATE_INVALID_PERIOD:
                        ok = policy.getDefaultLevel().isAtLeast(XadesLevel.XADES_T);
                        break;
                    case CERTIFICATE_UNTRUSTED:
                        ok = policy.getArchiveLevel().isAtLeast(XadesLevel.XADES_T);
                        break;
                    case CERTIFICATE_REVOKED:
                        ok = policy.getExtendedLevel().isAtLeast(XadesLevel.XADES_T);
                        break;
                    // Unlike in the C, X, X-L and A predicates, these three revocation-data
                    // reasons permit a T time-stamp outright.
                    case UNRELIABLE_REVOCATION_DATA:
                    case RESOURCE_MISSING:
                    case REVOCATION_DATA_INVALID:
                        ok = true;
                        break;
                    default:
                        break;
                }
            }
        }
        return ok;
    }

    /**
     * A valid certificate still gets no C refs when its cumulative revocation result is REVOCED or
     * REVOCATION_DATA_MISSING; a null cumulative result allows them.
     */
    private boolean needsCLevelExtension(CertificateValidationResult status) {
        boolean ok = false;
        if (this.hasCLevel) {
            if (isCertificateValid(status)) {
                CertificateInfo certInfo = status.getCumulativeResult();
                if (certInfo != null && certInfo.getRevocationResult().getStatus() == CertificateRevocationCheck.RevocationStatus.REVOCED) {
                    ok = false;
                } else if (certInfo != null && certInfo.getRevocationResult().getStatus() == CertificateRevocationCheck.RevocationStatus.REVOCATION_DATA_MISSING) {
                    ok = false;
                } else {
                    ok = true;
                }
            } else {
                // Uses the same reason-to-policy mapping as needsTLevelExtension, compared against
                // C; here the revocation-data reasons deny extension.
                CertificateValidationResult.CertificateStatusReason reason = status.getInvalidityReason();
                switch (reason) {
                    case CERTIFICATE_INVALID_PERIOD:
                        ok = policy.getDefaultLevel().isAtLeast(XadesLevel.XADES_C);
                        break;
                    case CERTIFICATE_UNTRUSTED:
                        ok = policy.getArchiveLevel().isAtLeast(XadesLevel.XADES_C);
                        break;
                    case CERTIFICATE_REVOKED:
                        ok = policy.getExtendedLevel().isAtLeast(XadesLevel.XADES_C);
                        break;
                    case UNRELIABLE_REVOCATION_DATA:
                    case RESOURCE_MISSING:
                    case REVOCATION_DATA_INVALID:
                        ok = false;
                        break;
                    default:
                        break;
                }
            }
        }
        return ok;
    }

    /**
     * The two X predicates share isXCertificateValid and differ only in which of the exclusive
     * lenient flags they require.
     */
    private boolean needsXLevelCheck(XadesSignature sig, CertificateValidationResult status) {
        return hasXLevelTrusted && isXCertificateValid(sig, status);
    }

    private boolean needsSecondXLevelCheck(XadesSignature sig, CertificateValidationResult status) {
        return hasXLevelUntrusted && isXCertificateValid(sig, status);
    }

    /**
     * For a valid certificate, X requires the signature to already hold both complete certificate
     * refs and complete revocation refs. If extendToCLevel skipped them because the data was empty
     * and none were present before, no X time-stamp follows.
     */
    private boolean isXCertificateValid(XadesSignature sig, CertificateValidationResult status) {
        boolean ok = false;
        if (isCertificateValid(status)) {
            ok = (sig.getCompleteCertificateRefs() != null) && (sig.getCompleteRevocationRefs() != null);
        } else {
            // The same reason mapping, compared against X; revocation-data reasons and unnamed
            // reasons deny.
            CertificateValidationResult.CertificateStatusReason reason = status.getInvalidityReason();
            switch (reason) {
                case CERTIFICATE_INVALID_PERIOD:
                    ok = policy.getDefaultLevel().isAtLeast(XadesLevel.XADES_X);
                    break;
                case CERTIFICATE_UNTRUSTED:
                    ok = policy.getArchiveLevel().isAtLeast(XadesLevel.XADES_X);
                    break;
                case CERTIFICATE_REVOKED:
                    ok = policy.getExtendedLevel().isAtLeast(XadesLevel.XADES_X);
                    break;
                case UNRELIABLE_REVOCATION_DATA:
                case RESOURCE_MISSING:
                case REVOCATION_DATA_INVALID:
                    ok = false;
                    break;
                default:
                    break;
            }
        }
        return ok;
    }

    /**
     * Valid certificates always qualify once hasXLLevel is set; invalid ones follow the same
     * reason mapping, compared against X-L.
     */
    private boolean needsXLLevelExtension(CertificateValidationResult status) {
        boolean ok = false;
        if (this.hasXLLevel) {
            if (isCertificateValid(status)) {
                ok = true;
            } else {
                CertificateValidationResult.CertificateStatusReason reason = status.getInvalidityReason();
                switch (reason) {
                    case CERTIFICATE_INVALID_PERIOD:
                        ok = policy.getDefaultLevel().isAtLeast(XadesLevel.XADES_X_L);
                        break;
                    case CERTIFICATE_UNTRUSTED:
                        ok = policy.getArchiveLevel().isAtLeast(XadesLevel.XADES_X_L);
                        break;
                    case CERTIFICATE_REVOKED:
                        ok = policy.getExtendedLevel().isAtLeast(XadesLevel.XADES_X_L);
                        break;
                    case UNRELIABLE_REVOCATION_DATA:
                    case RESOURCE_MISSING:
                    case REVOCATION_DATA_INVALID:
                        ok = false;
                        break;
                    default:
                        break;
                }
            }
        }
        return ok;
    }

    /**
     * The two archive predicates share needsArchiveData and differ only in which of the exclusive
     * fallback flags they require.
     */
    private boolean needsArchiveCheck(XadesSignature sig, CertificateValidationResult status) {
        return hasArchiveUnflagged && needsArchiveData(sig, status);
    }

    private boolean needsSecondArchiveCheck(XadesSignature sig, CertificateValidationResult status) {
        return hasArchiveLevel && needsArchiveData(sig, status);
    }

    /**
     * For a valid certificate, archiving needs a non-empty signature time-stamp list, and a null
     * list counts as empty. Invalid certificates follow the reason mapping against A.
     */
    private boolean needsArchiveData(XadesSignature sig, CertificateValidationResult status) {
        boolean ok = false;
        if (isCertificateValid(status)) {
            List stamps = sig.getSignatureTimestampList();
            ok = (stamps != null) && (!stamps.isEmpty());
        } else {
            CertificateValidationResult.CertificateStatusReason reason = status.getInvalidityReason();
            switch (reason) {
                case CERTIFICATE_INVALID_PERIOD:
                    ok = policy.getDefaultLevel().isAtLeast(XadesLevel.XADES_A);
                    break;
                case CERTIFICATE_UNTRUSTED:
                    ok = policy.getArchiveLevel().isAtLeast(XadesLevel.XADES_A);
                    break;
                case CERTIFICATE_REVOKED:
                    ok = policy.getExtendedLevel().isAtLeast(XadesLevel.XADES_A);
                    break;
                case UNRELIABLE_REVOCATION_DATA:
                case RESOURCE_MISSING:
                case REVOCATION_DATA_INVALID:
                    ok = false;
                    break;
                default:
                    break;
            }
        }
        return ok;
    }

    /**
     * Request and validate a signature time-stamp.
     */
    private boolean extendToSignature(XadesSignature sig, ValidationState state, ValidationErrorList errors)
            throws ExternalResourceException {
        // The four request methods share one flow. Each builds a digest provider for its type and
        // lets timestampStage request a token and store it in the state. It then validates that
        // token against its type's time source and records and reports the result.
        TimeStampType type = TimeStampType.Signature;
        DigestAlgorithm algorithm = createDigest();
        DigestProvider digestHandler = createTimestampHandler(type, sig);
        if (false == timestampStage(type, digestHandler, algorithm, state, resourceProvider, errors)) {
            return false;
        }
        TimeStampValidationResult result = validateTimestampNoDate(state.signatureTimeStamp, digestHandler,
                policy.getTimeSource(), sig, state, resourceProvider);
        // The result is recorded even when it is not VALID, so extendArchiveChain can later draw
        // validation data from it.
        state.addSignatureResult(result);
        reportTimestampErrors(result, errors);
        // Time-stamp is not valid, stop further validation.
        if (result.getStatus() != TimeStampValidationResult.Status.VALID) {
            // Only this request method moves the validation time, and only when its token is
            // VALID.
            return false;
        }
        // Use the time-stamp time as the validation time.
        state.setValidationTime(state.signatureTimeStamp.getTime());
        return true;
    }

    /**
     * Request and validate a SigAndRefs time-stamp.
     */
    private boolean extendToSigAndRefs(XadesSignature sig, ValidationState state, ValidationErrorList errors)
            throws ExternalResourceException {
        TimeStampType type = TimeStampType.SigAndRefs;
        DigestAlgorithm algorithm = createDigest();
        DigestProvider digestHandler = createTimestampHandler(type, sig);
        // On success, timestampStage has stored the token in state.sigAndRefsTimeStamp, which the
        // next step reads. On failure, nothing is stored.
        if (false == timestampStage(type, digestHandler, algorithm, state, resourceProvider, errors)) {
            return false;
        }
        // SigAndRefs tokens are checked against policy.getCertTimeSource(), unlike signature
        // tokens.
        TimeStampValidationResult result = validateTimestampNoDate(state.sigAndRefsTimeStamp, digestHandler,
                policy.getCertTimeSource(), sig, state, resourceProvider);
        state.addSigAndRefsResult(result);
        reportTimestampErrors(result, errors);
        return (result.getStatus() == TimeStampValidationResult.Status.VALID);
    }

    /**
     * Request and validate a RefsOnly time-stamp.
     */
    private boolean extendToRefsOnly(XadesSignature sig, ValidationState state, ValidationErrorList errors)
            throws ExternalResourceException {
        TimeStampType type = TimeStampType.RefsOnly;
        DigestAlgorithm algorithm = createDigest();
        DigestProvider digestHandler = createTimestampHandler(type, sig);
        if (false == timestampStage(type, digestHandler, algorithm, state, resourceProvider, errors)) {
            return false;
        }
        // RefsOnly tokens are checked against policy.getRevocationTimeSource().
        TimeStampValidationResult result = validateTimestampNoDate(state.refsOnlyTimeStamp, digestHandler,
                policy.getRevocationTimeSource(), sig, state, resourceProvider);
        state.addRefsOnlyResult(result);
        reportTimestampErrors(result, errors);
        return (result.getStatus() == TimeStampValidationResult.Status.VALID);
    }

    /**
     * Request and validate an archive time-stamp.
     */
    private boolean extendToArchive(XadesSignature sig, ValidationState state, boolean isV2, ValidationErrorList errors)
            throws ExternalResourceException {
        // Both archive variants share state.archiveTimeStamp and policy.getArchiveTimeSource();
        // only the time-stamp type passed to the digest provider and to the request differs.
        TimeStampType type = isV2 ? TimeStampType.ArchiveV2 : TimeStampType.Archive;
        DigestAlgorithm algorithm = createDigest();
        DigestProvider digestHandler = createTimestampHandler(type, sig);
        if (false == timestampStage(type, digestHandler, algorithm, state, resourceProvider, errors)) {
            return false;
        }
        TimeStampValidationResult result = validateTimestampNoDate(state.archiveTimeStamp, digestHandler,
                policy.getArchiveTimeSource(), sig, state, resourceProvider);
        state.addArchiveResult(result);
        reportTimestampErrors(result, errors);
        return (result.getStatus() == TimeStampValidationResult.Status.VALID);
    }

    /**
     * Changes the signature to the given format.
     */
    private boolean extendToFormat(XadesSignature sig, ValidationState state, XadesLevel format, ValidationErrorList errors) {
        // Used both to bring the signature down to the target in validate and to go back to T in
        // validateSignatureStage. The state takes the level the signature reports rather than the
        // requested one, and it is marked upgraded only when upgradeLevel returns true.
        try {
            boolean isExtended = sig.upgradeLevel(format);
            state.setSignatureType(sig.getLevel());
            if (isExtended) {
                state.setUpgraded(true);
            }
            return true;
        } catch (SimpleXAdESException xadesError) {
            ErrorItem xadesFault = xadesError.getError();
            xadesFault.captureStackTrace(xadesError);
            // An exception from upgradeLevel leaves the state unchanged; a format-reduce error
            // naming the requested and current levels is recorded, and false is returned.
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_REDUCE_FAILED, xadesFault,
                    new Object[]{format.getLabel(), state.signatureType.getLabel()}));
            return false;
        } catch (DOMException xadesError) {
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_REDUCE_FAILED, xadesError,
                    new Object[]{format.getLabel(), state.signatureType.getLabel()}));
            return false;
        }
    }

    /**
     * When the state already holds a signature token, it is embedded as is with no new request.
     * Otherwise one is requested, and if the request or its validation fails, nothing is embedded.
     */
    private boolean extendToTimestamp(XadesSignature sig, ValidationState state, ValidationErrorList errors) throws ExternalResourceException {
        if ((state.signatureTimeStamp == null) && (!extendToSignature(sig, state, errors))) {
            return false;
        }
        try {
            sig.addSignatureTimestamp(state.signatureTimeStamp);
            state.setSignatureType(XadesLevel.XADES_T);
            state.setUpgraded(true);
            return true;
        } catch (SimpleXAdESException xadesError) {
            ErrorItem xadesFault = xadesError.getError();
            xadesFault.captureStackTrace(xadesError);
            // The error names T as the target and the level the state held before the failure.
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_EXTEND_FAILED, xadesFault,
                    new Object[]{XadesLevel.XADES_T.getLabel(), state.signatureType.getLabel()}));
            return false;
        } catch (DOMException xadesError) {
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_EXTEND_FAILED, xadesError,
                    new Object[]{XadesLevel.XADES_T.getLabel(), state.signatureType.getLabel()}));
            return false;
        }
    }

    private boolean extendToCLevel(XadesSignature sig, ValidationState state, ValidationErrorList errors) throws ExternalResourceException {
        try {
            // Empty validation data counts as success, leaving both the signature and the level as
            // they were.
            if (isRevocationDataEmpty(state)) {
                return true;
            }
            // getCachedValidationData builds the data from the certificate status on first use in
            // this run; extendToXLLevel embeds the same object.
            sig.addCompleteRefs(getCachedValidationData(state));
            state.setSignatureType(XadesLevel.XADES_C);
            state.setUpgraded(true);
            return true;
        } catch (SimpleXAdESException xadesError) {
            ErrorItem xadesFault = xadesError.getError();
            xadesFault.captureStackTrace(xadesError);
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_EXTEND_FAILED, xadesFault,
                    new Object[]{XadesLevel.XADES_C.getLabel(), state.signatureType.getLabel()}));
            return false;
        } catch (DOMException xadesError) {
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_EXTEND_FAILED, xadesError,
                    new Object[]{XadesLevel.XADES_C.getLabel(), state.signatureType.getLabel()}));
            return false;
        }
    }

    /**
     * A SigAndRefs token already in the state is reused; otherwise one is requested and must
     * validate as VALID before it is embedded.
     */
    private boolean extendToXLevel(XadesSignature sig, ValidationState state, ValidationErrorList errors) throws ExternalResourceException {
        if ((state.sigAndRefsTimeStamp == null) && (!extendToSigAndRefs(sig, state, errors))) {
            return false;
        }
        try {
            sig.addSigAndRefsTimestamp(state.sigAndRefsTimeStamp);
            state.setSignatureType(XadesLevel.XADES_X);
            state.setUpgraded(true);
            return true;
        } catch (SimpleXAdESException xadesError) {
            ErrorItem xadesFault = xadesError.getError();
            xadesFault.captureStackTrace(xadesError);
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_EXTEND_FAILED, xadesFault,
                    new Object[]{XadesLevel.XADES_X.getLabel(), state.signatureType.getLabel()}));
            return false;
        } catch (DOMException xadesError) {
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_EXTEND_FAILED, xadesError,
                    new Object[]{XadesLevel.XADES_X.getLabel(), state.signatureType.getLabel()}));
            return false;
        }
    }

    /**
     * Same pattern as extendToXLevel, but for a RefsOnly token; both set the level to X.
     */
    private boolean extendToXRefs(XadesSignature sig, ValidationState state, ValidationErrorList errors) throws ExternalResourceException {
        if ((state.refsOnlyTimeStamp == null) && (!extendToRefsOnly(sig, state, errors))) {
            return false;
        }
        try {
            sig.addRefsOnlyTimestamp(state.refsOnlyTimeStamp);
            state.setSignatureType(XadesLevel.XADES_X);
            state.setUpgraded(true);
            return true;
        } catch (SimpleXAdESException xadesError) {
            ErrorItem xadesFault = xadesError.getError();
            xadesFault.captureStackTrace(xadesError);
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_EXTEND_FAILED, xadesFault,
                    new Object[]{XadesLevel.XADES_X.getLabel(), state.signatureType.getLabel()}));
            return false;
        } catch (DOMException xadesError) {
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_EXTEND_FAILED, xadesError,
                    new Object[]{XadesLevel.XADES_X.getLabel(), state.signatureType.getLabel()}));
            return false;
        }
    }

    /**
     * Empty validation data counts as success without raising the level, just as in
     * extendToCLevel.
     */
    private boolean extendToXLLevel(XadesSignature sig, ValidationState state, ValidationErrorList errors) throws ExternalResourceException {
        try {
            if (isRevocationDataEmpty(state)) {
                return true;
            }
            sig.addValidationValues(getCachedValidationData(state));
            state.setSignatureType(XadesLevel.XADES_X_L);
            state.setUpgraded(true);
            return true;
        } catch (SimpleXAdESException xadesError) {
            ErrorItem xadesFault = xadesError.getError();
            xadesFault.captureStackTrace(xadesError);
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_EXTEND_FAILED, xadesFault,
                    new Object[]{XadesLevel.XADES_X_L.getLabel(), state.signatureType.getLabel()}));
            return false;
        } catch (DOMException xadesError) {
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_EXTEND_FAILED, xadesError,
                    new Object[]{XadesLevel.XADES_X_L.getLabel(), state.signatureType.getLabel()}));
            return false;
        }
    }

    private boolean extendToArchiveV1(XadesSignature sig, ValidationState state, ValidationErrorList errors) throws ExternalResourceException {
        // Plain archive time-stamp, used on the path without fallback.
        return extendToArchiveLevel(sig, state, false, errors);
    }

    private boolean extendToArchiveV2(XadesSignature sig, ValidationState state, ValidationErrorList errors) throws ExternalResourceException {
        // ArchiveV2 time-stamp, used on the fallback path after extendArchiveChain.
        return extendToArchiveLevel(sig, state, true, errors);
    }

    private boolean extendToArchiveLevel(XadesSignature sig, ValidationState state, boolean isV2, ValidationErrorList errors)
            throws ExternalResourceException {
        // An archive token already in the state from earlier in this run is reused instead of
        // requesting a new one.
        if ((state.archiveTimeStamp == null) && (false == extendToArchive(sig, state, isV2, errors))) {
            return false;
        }
        try {
            sig.addArchiveTimestamp(state.archiveTimeStamp, isV2);
            state.setSignatureType(XadesLevel.XADES_A);
            state.setUpgraded(true);
            return true;
        } catch (SimpleXAdESException xadesError) {
            ErrorItem xadesFault = xadesError.getError();
            xadesFault.captureStackTrace(xadesError);
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_EXTEND_FAILED, xadesFault,
                    new Object[]{XadesLevel.XADES_A.getLabel(), state.signatureType.getLabel()}));
            return false;
        } catch (DOMException xadesError) {
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_EXTEND_FAILED, xadesError,
                    new Object[]{XadesLevel.XADES_A.getLabel(), state.signatureType.getLabel()}));
            return false;
        }
    }

    /**
     * Embeds the validation data gathered by earlier time-stamp validations into the time-stamp
     * elements it belongs to. Without an ArchiveV2 in the signature, each time-stamp list is
     * paired by index with its result list. Otherwise, earlier data is merged into the latest
     * ArchiveV2 element, and only archive time-stamps after it get their own data.
     */
    private boolean extendArchiveChain(XadesSignature signature, ValidationState state, ValidationErrorList errors)
            throws ExternalResourceException {
        TimestampBaseElement firstArchiveV2 = null;
        // -1 means that no ArchiveV2 element was found.
        int firstArchiveV2Index = -1;
        List timestampElements = signature.getArchiveTimestampList();
        if (timestampElements != null) {
            // Search from the end for the latest ArchiveV2 time-stamp
            for (int index = timestampElements.size() - 1; index >= 0; index--) {
                // Scanning from the end finds the latest ArchiveV2; for example, scopes [Archive,
                // ArchiveV2, Archive] give index 1.
                TimestampBaseElement timestampInfo = (TimestampBaseElement) timestampElements.get(index);
                if (timestampInfo.getScope() == TimeStampType.ArchiveV2) {
                    firstArchiveV2 = timestampInfo;
                    firstArchiveV2Index = index;
                    break;
                }
            }
        }
        try {
            // Elements and results are matched by position, so element i receives the report of
            // result i.
            if (firstArchiveV2Index < 0) {
                // A single timestamp chain
                extendRemaining(signature.getSignatureTimestampList(), state.getSignatureResults(), signature, state);
                extendRemaining(signature.getSigAndRefsTimestampList(), state.getSigAndRefsResults(), signature, state);
                extendRemaining(signature.getRefsOnlyTimestampList(), state.getRefsOnlyResults(), signature, state);
                extendRemaining(signature.getArchiveTimestampList(), state.getArchiveResults(), signature, state);
            } else {
                // The ArchiveV2 index is passed as the count of earlier archive results whose data
                // is merged in.
                MutableValidationContext validationData = collectValidationData(firstArchiveV2Index, state);
                if (!validationData.isEmpty()) {
                    signature.addTimestamp(firstArchiveV2, validationData);
                    state.setUpgraded(true);
                }
                // Only archive entries after the ArchiveV2 are handled one by one; with index 1 in
                // a list of 3, extendFrom starts at 2.
                extendFrom(signature.getArchiveTimestampList(), state.getArchiveResults(), firstArchiveV2Index + 1, signature, state);
            }
        } catch (SimpleXAdESException xadesError) {
            ErrorItem xadesFault = xadesError.getError();
            xadesFault.captureStackTrace(xadesError);
            errors.addError(
                    new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_EXTEND_FAILED, xadesFault, new Object[]{format.getLabel(), state.signatureType.getLabel()}));
            return false;
        } catch (DOMException xadesError) {
            errors.addError(new ErrorItem(ErrorItem.FormatError.FORMAT_XADES_FORMAT_EXTEND_FAILED, xadesError,
                    new Object[]{format.getLabel(), state.signatureType.getLabel()}));
            return false;
        }
        return true;
    }

    private static void extendRemaining(List<? extends ReferencingElement> elements,
                                        List<TimeStampValidationResult> results, XadesSignature sig,
                                        ValidationState state) throws SimpleXAdESException, DOMException,
            ExternalResourceException {
        extendFrom(elements, results, 0, sig, state);
    }

    private static void extendFrom(List<? extends ReferencingElement> elements,
                                   List<TimeStampValidationResult> results, int i, XadesSignature sig,
                                   ValidationState state) throws SimpleXAdESException, DOMException,
            ExternalResourceException {
        // A null element list or result list skips the work. When the lengths differ, only the
        // common prefix is paired: 3 elements and 2 results handle indexes 0 and 1.
        if ((elements != null) && (results != null)) {
            int count = Math.min(elements.size(), results.size());
            for (; i < count; i++) {
                MutableValidationContext validationData = isUntrustedOnly(results.get(i));
                // Elements whose result has an empty report are left untouched and do not mark the
                // state upgraded.
                if (!validationData.isEmpty()) {
                    sig.addTimestamp(elements.get(i), validationData);
                    state.setUpgraded(true);
                }
            }
        }
    }

    /**
     * Starts from the report of the archive result at index count, or from an empty context when
     * there is no such result. It then merges every signature, SigAndRefs and RefsOnly report,
     * followed by the archive reports before count. With count 2 and 3 archive results, it starts
     * from result 2 and merges results 0 and 1.
     */
    private MutableValidationContext collectValidationData(int count, ValidationState state)
            throws ExternalResourceException {
        MutableValidationContext validationData;
        List results = state.getArchiveResults();
        if ((results != null) && (count < results.size())) {
            validationData = isUntrustedOnly((TimeStampValidationResult) results.get(count));
        } else {
            validationData = new MutableValidationContext();
        }
        collectInto(state.getSignatureResults(), validationData);
        collectInto(state.getSigAndRefsResults(), validationData);
        collectInto(state.getRefsOnlyResults(), validationData);
        if (results != null) {
            // The limit keeps the loop inside the result list when count exceeds its size.
            for (int i = 0, limit = Math.min(count, results.size()); i < limit; i++) {
                MutableValidationContext another = isUntrustedOnly((TimeStampValidationResult) results.get(i));
                if (!another.isEmpty()) {
                    validationData.mergeFrom(another);
                }
            }
        }
        return validationData;
    }

    /**
     * Merges each non-empty report into the target; a null result list adds nothing.
     */
    private static void collectInto(List<TimeStampValidationResult> results, MutableValidationContext validationData) {
        if (results != null) {
            for (TimeStampValidationResult result : results) {
                MutableValidationContext another = isUntrustedOnly(result);
                if (!another.isEmpty()) {
                    validationData.mergeFrom(another);
                }
            }
        }
    }

    private static DigestProvider createTimestampHandler(TimeStampType type, XadesSignature sig) {
        // The provider is built from the signature's XML, the time-stamp type and the factory's
        // canonicalization URI.
        return TimeStampDigestFactory.createProvider(type, sig.getXmlSignature(), null,
                TimeStampDigestFactory.getCanonicalizationUri());
    }

    /**
     * A failure to compute the digest is recorded as an error, but a failed request to the
     * time-stamp service only as a warning. Both return false before anything is stored in the
     * state, while ExternalResourceException propagates to the caller.
     */
    private static boolean timestampStage(TimeStampType type, DigestProvider digestHandler,
                                          DigestAlgorithm algorithm, ValidationState state, ExternalResources resourceProvider, ValidationErrorList errors)
            throws ExternalResourceException {
        DigestValue tsDigest;
        try {
            tsDigest = buildTimestampRequest(digestHandler, algorithm);
        } catch (OwnTimeStampException xadesError) {
            ErrorItem xadesFault = xadesError.getError();
            xadesFault.captureStackTrace(xadesError);
            errors.addError(xadesFault);
            return false;
        }
        CoverageInfo timestamp;
        try {
            timestamp = requestTimestamp(type, tsDigest, resourceProvider);
        } catch (OwnTimeStampException xadesError) {
            ErrorItem xadesFault = xadesError.getError();
            xadesFault.captureStackTrace(xadesError);
            errors.addWarning(new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_TIMESTAMPING_FAILED,
                    xadesFault, new Object[]{type.getQualifiedName()}));
            return false;
        }
        // Stores the token in the state slot for its type; Archive and ArchiveV2 share one slot,
        // and other types store nothing.
        switch (type) {
            case Signature: {
                state.setSignatureTimeStamp(timestamp);
                break;
            }
            case SigAndRefs: {
                state.setSigAndRefsTimeStamp(timestamp);
                break;
            }
            case RefsOnly: {
                state.setRefsOnlyTimeStamp(timestamp);
                break;
            }
            case Archive:
            case ArchiveV2: {
                state.setArchiveTimeStamp(timestamp);
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Computes the digest to be time-stamped.
     */
    private static DigestValue buildTimestampRequest(DigestProvider digestHandler, DigestAlgorithm algorithm)
            throws OwnTimeStampException {
        return digestHandler.computeDigest(algorithm);
    }

    /**
     * Submits the time-stamp request to the time-stamping server.
     */
    private static CoverageInfo requestTimestamp(TimeStampType type, DigestValue digest,
                                                 ExternalResources resourceProvider) throws ExternalResourceException, OwnTimeStampException {
        // The service URI is read before the request so that it can go into both the coverage info
        // and the wrapped exception.
        TimeStampService service = resourceProvider.getTimestampClient();
        String uri = String.valueOf(service.getUri());
        try {
            TimeStampToken2 token = service.request(digest);
            return new CoverageInfo(type.getQualifiedName(), token, uri);
        } catch (TimeStampException timestampError) {
            // The TimeStampException is wrapped together with the URI, and timestampStage turns it
            // into a SUB_SIGNATURE_TIMESTAMPING_FAILED warning.
            throw new OwnTimeStampException(timestampError, uri);
        }
    }

    /**
     * A per-run cache of validation data built from the signing certificate status. validate
     * resets it, and getCachedValidationData fills it lazily, so every C and X-L step of one run
     * uses the same data.
     */
    private ValidationContext cachedValidationData = null;

    private boolean isRevocationDataEmpty(ValidationState state) {
        // Calling this also fills the cache when it is still empty for this run.
        return getCachedValidationData(state).isEmpty();
    }

    private ValidationContext getCachedValidationData(ValidationState state) {
        // The status is read only on the first call in a run; later changes to
        // state.certificateStatus are not reflected.
        if (cachedValidationData == null) {
            cachedValidationData = createValidationData(state.certificateStatus);
        }
        return cachedValidationData;
    }

    private static ValidationContext createValidationData(CertificateValidationResult status) {
        // Each call gathers the status's data into a new mutable context.
        MutableValidationContext validationData = new MutableValidationContext();
        status.collect(validationData, true);
        return validationData;
    }

    private static MutableValidationContext isUntrustedOnly(TimeStampValidationResult r) {
        // Returns the validation report of a time-stamp result; every caller treats an empty
        // report as nothing to embed or merge.
        return r.getValidationReport();
    }

    @SuppressWarnings("unchecked")
    private static void reportTimestampErrors(TimeStampValidationResult stampResult, ValidationErrorList errors) {
        List stampErrors = stampResult.getErrors();
        if (stampErrors != null) {
            for (ErrorItem validationFault : (List<ErrorItem>) stampErrors) {
                errors.addError(new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_INVALID_RECEIVED_TIMESTAMP,
                        validationFault, new Object[]{stampResult.getTimeStampData().getTimeStampToken()}));
            }
        }
        List stampWarnings = stampResult.getWarnings();
        if (stampWarnings != null) {
            for (ErrorItem validationFault : (List<ErrorItem>) stampWarnings) {
                errors.addWarning(new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_INVALID_RECEIVED_TIMESTAMP,
                        validationFault, new Object[]{stampResult.getTimeStampData().getTimeStampToken()}));
            }
        }
    }

    private DigestAlgorithm createDigest() {
        try {
            // The digest algorithm is looked up by the name policy.getSignatureNamespace()
            // returns. An unknown name becomes an unchecked RuntimeException that propagates out
            // of validate instead of being recorded in errors.
            return DigestAlgorithm.fromName(policy.getSignatureNamespace());
        } catch (NoSuchAlgorithmException digestError) {
            throw new RuntimeException("Validation parameters defines unsupported digest algorithm", digestError);
        }
    }
}
