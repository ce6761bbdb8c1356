/*
 * Base class for XAdES signature validators that supplies the shared validation steps: structure
 * and format checks, per-element checks, timestamp validation with the choice of a validation
 * time, level checks, signing-certificate path validation and assembly of the final result.
 * Subclasses drive one signature at a time through these steps, using a ValidationState that holds
 * the detected level, the chosen validation time and the stored timestamp results. An
 * ErrorItemCollector keyed by TimeStampType gathers the messages. Each optional check takes its
 * on/off flag and ErrorAction from ValidationSettings and records failures through reportItem.
 * validateLevels and the result builders read the timestamp results that determineValidationTime
 * stores in the state, so a null list seen before that step counts as valid.
 */
package lt.meltelix.pki.signatures.xades.validation;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import lt.meltelix.pki.signatures.validation.AbstractSignatureValidation;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.HasReferences;
import lt.meltelix.pki.signatures.validation.certificate.CertificateInfo;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.certificate.SigningTimeParameters;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.certificate.impl.CertificateValidatorImpl;
import lt.meltelix.pki.signatures.validation.core.CertificateSet;
import lt.meltelix.pki.signatures.validation.core.DualCertificateSourceImpl;
import lt.meltelix.pki.signatures.validation.core.ErrorItemCollector;
import lt.meltelix.pki.signatures.validation.core.MutableValidationContext;
import lt.meltelix.pki.signatures.validation.core.RevocationSourceImpl;
import lt.meltelix.pki.signatures.validation.core.ValidationContext;
import lt.meltelix.pki.signatures.validation.core.ValidationDataList;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;
import lt.meltelix.pki.signatures.validation.core.ValidationSource;
import lt.meltelix.pki.signatures.validation.core.ValidationSourceImpl;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.validation.core.timestamp.DigestProvider;
import lt.meltelix.pki.signatures.validation.external.DefaultExternalResources;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.validation.external.ExternalResources;
import lt.meltelix.pki.signatures.validation.reference.ReferenceItem;
import lt.meltelix.pki.signatures.validation.SignatureValidation.ValidationFailure;
import lt.meltelix.pki.signatures.validation.SignatureValidation.ValidationStatus;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampTimeConstraints;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationConfig;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationResult;
import lt.meltelix.pki.signatures.validation.timestamp.impl.TimeStampConfigImpl;
import lt.meltelix.pki.signatures.validation.timestamp.impl.TimeStampValidationResultImpl;
import lt.meltelix.pki.signatures.validation.timestamp.impl.TimeStampValidatorImpl;
import lt.meltelix.pki.signatures.xades.XadesLevel;
import lt.meltelix.pki.signatures.xades.XadesSignature;
import lt.meltelix.pki.signatures.xades.elements.SignaturePolicyIdentifier;
import lt.meltelix.pki.signatures.xades.elements.CommitmentTypeIndicationElement;
import lt.meltelix.pki.signatures.xades.elements.CompleteCertificateRefs;
import lt.meltelix.pki.signatures.xades.elements.CompleteRevocationRefs;
import lt.meltelix.pki.signatures.xades.elements.AbstractPostalAddress;
import lt.meltelix.pki.signatures.xades.elements.AbstractSignedElement;
import lt.meltelix.pki.signatures.xades.elements.ReferencingElement;
import lt.meltelix.pki.signatures.xades.elements.SigningTime;
import lt.meltelix.pki.signatures.xades.profile.Profile;
import lt.meltelix.pki.signatures.xades.profile.Xades141Profile;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampDigestFactory;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampUtils;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;
import lt.meltelix.pki.signatures.xades.validation.level.LevelResolver;
import lt.meltelix.pki.signatures.xades.validation.level.ValidationReport;
import lt.meltelix.pki.signatures.xades.validation.sign_util.OwnSignException;
import lt.meltelix.pki.signatures.xades.validation.sign_util.XadesFormatChecker;
import lt.meltelix.pki.signatures.xades.validation.sign_util.XadesSignatureChecks;
import lt.meltelix.pki.signatures.xades.validation.structure.XadesStructureValidator;

import org.apache.xml.security.Init;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@SuppressWarnings({"CheckStyle", "JavaDoc"})
public abstract class AbstractXadesValidator implements ExternalDataValidator {

    static {
        Init.init();
    }

    // Profile handed to every XadesStructureValidator built in validateXadesFormat; it starts as
    // the Xades141Profile singleton, and because the field is protected a subclass can swap it
    // before validation.
    protected Profile xadesProvider = Xades141Profile.getInstance();
    // Supplies the fallback validation date, signature-policy bytes for the policy hash check and,
    // only when it is a DefaultExternalResources, the extra validation data returned by
    // getRevocationData.
    protected ExternalResources resourceProvider;
    // Extra validators that runSubValidators calls in the order they were added; the list allows
    // duplicates, so a validator added twice runs twice.
    protected List<SignatureValidator> subValidators = new ArrayList<>();

    // Stores the resources without checking them; determineValidationTime and the policy hash step
    // in validateElements dereference this field, so a null here surfaces there.
    protected AbstractXadesValidator(final ExternalResources resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public void addSubValidator(final SignatureValidator subValidator) {
        subValidators.add(subValidator);
    }

    // Returns false at the first failing stage: structure validation, then the allowed-profile
    // check and the level check, then timestamp counts and unsupported elements, then the
    // signature container check. Each OwnSignException adds its ErrorItem as an error and ends the
    // method, so a later stage runs only when every earlier one passed; ExternalResourceException
    // is passed to the caller.
    protected boolean validateXadesFormat(final XadesSignature signature, final ValidationState state, final ValidationSettings settings, final ValidationErrorList errors) throws ExternalResourceException {
        // A new structure validator is built on each call from the profile field as it is at that
        // moment.
        final XadesStructureValidator xadesValidator = new XadesStructureValidator(this.xadesProvider);
        if (!xadesValidator.validate(signature, errors)) {
            return false;
        }
        try {
            // A type outside the allowed policy profiles is reported at the configured level.
            // Validation stops here only if the item is raised as an error, so a warning or an
            // ignored action lets the format checks continue.
            if (settings.isPolicyCheckEnabled() && !settings.getPolicyProfiles().contains(state.signatureType)) {
                // The detected signature type, as a string, is the message parameter, so the
                // report names the format that was refused.
                final ErrorItem item = new ErrorItem(ErrorItem.FormatError.FORMAT_ILLEGAL_XADES_FORMAT, state.signatureType.toString());
                if (!reportItem(errors, settings.getPolicyCheckLevel(), item))
                    return false;
            }
            // checkLevel compares the signature content against state.signatureType; it runs even
            // when the profile check above only warned.
            XadesFormatChecker.checkLevel(signature, state.signatureType);
        } catch (OwnSignException e) {
            // The exception's stack trace is attached to its ErrorItem before the item is
            // recorded; every catch block in this class repeats this step.
            e.getError().captureStackTrace(e);
            errors.addError(e.getError());
            return false;
        }
        try {
            // The allowed number of timestamps per kind comes from settings.getLevelCounts().
            XadesFormatChecker.checkTimeStampCounts(signature, settings.getLevelCounts());
            XadesFormatChecker.checkUnsupportedElements(signature);
        } catch (OwnSignException e) {
            e.getError().captureStackTrace(e);
            errors.addError(e.getError());
            return false;
        }
        try {
            // Reached only when every format stage above succeeded.
            XadesSignatureChecks.validateSignatureContainer(signature);

        } catch (OwnSignException e) {
            e.getError().captureStackTrace(e);
            errors.addError(e.getError());
            return false;
        }
        return true;
    }

    // Unlike validateXadesFormat, runs every enabled check instead of stopping at the first
    // failure, and folds each outcome into one of six flags whose AND is returned. Failures go
    // through reportItem with the level configured for that check, so only RAISE_ERROR turns a
    // flag false. For example, with the signature check level at RAISE_WARNING, a failing
    // verifyReferenceData adds a warning and valid1 stays true.
    protected boolean validateElements(final XadesSignature signature, final ValidationSettings settings, final ValidationErrorList errors) throws ExternalResourceException {

        boolean valid1 = true;
        boolean valid2 = true;
        boolean valid3 = true;
        boolean valid4 = true;
        boolean valid5 = true;
        boolean valid6 = true;
        if (settings.isSignatureCheckEnabled()) {
            // verifyReferenceData runs only while the timestamp check flag is off; with that flag
            // on, the validateSignatureValue step below is taken instead.
            if (!settings.isTimestampCheckEnabled()) {
                try {
                    XadesSignatureChecks.verifyReferenceData(signature.getXmlSignature().getSignedInfo());
                } catch (OwnSignException e) {
                    e.getError().captureStackTrace(e);
                    valid1 &= reportItem(errors, settings.getSignatureCheckLevel(), e.getError());
                }
            }
            try {
                // Revocation flag, strict mode, chain depth and timeout all come from settings and
                // are passed through unchanged.
                XadesSignatureChecks.validateSignedPropertiesReferences(signature.getXmlSignature(), settings.isRevocationCheckEnabled(), settings.isStrictMode(), settings.getChainDepth(), settings.getTimeoutMillis());
            } catch (OwnSignException e) {
                e.getError().captureStackTrace(e);
                valid1 &= reportItem(errors, settings.getSignatureCheckLevel(), e.getError());
            }
        }
        if (settings.isTimestampCheckEnabled()) {
            try {
                // The signing certificate is passed for the signature value check, together with
                // the signature-check flag; a failure is reported at the timestamp check level but
                // still clears valid1.
                XadesSignatureChecks.validateSignatureValue(signature.getXmlSignature(), signature.getSigningCertificate(), settings.isSignatureCheckEnabled());
            } catch (OwnSignException e) {
                e.getError().captureStackTrace(e);
                valid1 &= reportItem(errors, settings.getTimestampCheckLevel(), e.getError());
            }
        }
        if (settings.isArchiveCheckEnabled()) {
            try {
                // Both signing-certificate checks share the archive flag and fold into valid2, but
                // the issuer-serial check uses the refs check level rather than the archive level.
                XadesSignatureChecks.validateSignatureCertificates(signature.getSigningCertificateOrV2(), signature.getSigningCertificate());
            } catch (OwnSignException e) {
                e.getError().captureStackTrace(e);
                valid2 &= reportItem(errors, settings.getArchiveCheckLevel(), e.getError());
            }
            try {
                XadesSignatureChecks.validateSigningCertIssuerSerial(signature.getSigningCertificateOrV2(), signature.getSigningCertificate());
            } catch (OwnSignException e) {
                e.getError().captureStackTrace(e);
                valid2 &= reportItem(errors, settings.getRefsCheckLevel(), e.getError());
            }
        }
        if (settings.isTimestampDigestEnabled()) {
            // The policy element may be null; each step below tests for that before using it.
            final SignaturePolicyIdentifier refs = signature.getSignaturePolicyIdentifier();
            if (refs == null) {
                // The missing element's name is the message parameter, so the report names the
                // absent field.
                final ErrorItem item = new ErrorItem(ErrorItem.FormatError.FORMAT_NO_XADES_EPES_REQUIRED_FIELD, "SignaturePolicyIdentifier");
                valid3 &= reportItem(errors, settings.getTimestampDigestLevel(), item);
            }
            // The later policy steps run only while valid3 is still true and the policy element
            // is present. A missing policy element fails them when its level is RAISE_ERROR.
            if (valid3 && refs != null && settings.isArchiveDigestEnabled()) {
                try {
                    // When both the implied and the explicit flags are set, a failure here is
                    // dropped, and the explicit step below drops its own failure the same way, so
                    // neither form on its own fails the signature.
                    XadesSignatureChecks.validateImpliedPolicy(refs);
                } catch (OwnSignException e) {
                    if (!settings.isSignatureDigestEnabled()) {
                        e.getError().captureStackTrace(e);
                        valid3 &= reportItem(errors, settings.getTimestampDigestLevel(), e.getError());
                    }
                }
            }
            if (valid3 && refs != null && settings.isSignatureDigestEnabled()) {
                try {
                    XadesSignatureChecks.validateExplicitPolicy(refs);
                } catch (OwnSignException e) {
                    if (!settings.isArchiveDigestEnabled()) {
                        e.getError().captureStackTrace(e);
                        valid3 &= reportItem(errors, settings.getTimestampDigestLevel(), e.getError());
                    }
                }
                if (settings.isPolicyIdCheckEnabled()) {
                    // policyId stays null when the element path throws before the assignment,
                    // which keeps the hash check below from running.
                    String policyId = null;
                    try {
                        // A SimpleXAdESException from reading the identifier and an
                        // OwnSignException from validatePolicyKnown are both reported at the
                        // policy level; after the latter, policyId is already set.
                        policyId = refs.getPolicyId().getPolicyId().getIdentifier().getValue();
                        XadesSignatureChecks.validatePolicyKnown(policyId, settings.getAllowedPolicies());
                    } catch (SimpleXAdESException e) {
                        final ErrorItem item = e.getError();
                        item.captureStackTrace(e);
                        valid3 &= reportItem(errors, settings.getPolicyLevel(), item);
                    } catch (OwnSignException e) {
                        e.getError().captureStackTrace(e);
                        valid3 &= reportItem(errors, settings.getPolicyLevel(), e.getError());
                    }
                    // The hash check needs the digest flag, an identifier that was read, and
                    // valid3 still true; the policy bytes are fetched from resourceProvider by
                    // that identifier, and an ExternalResourceException from the fetch leaves this
                    // method.
                    if (settings.isDigestCheckEnabled() && policyId != null && valid3) {
                        try {
                            XadesSignatureChecks.validatePolicyHash(refs, policyId, this.resourceProvider.getSignaturePolicyData2(policyId));
                        } catch (OwnSignException e) {
                            e.getError().captureStackTrace(e);
                            valid3 &= reportItem(errors, settings.getDigestLevel(), e.getError());
                        }
                    }
                }
            }
        }
        if (settings.isChainCheckEnabled()) {
            try {
                // The signing-time presence check is gated by the chain check flag and reported at
                // the chain check level.
                XadesSignatureChecks.validateSigningTimePresent(signature.getSigningTime());
            } catch (OwnSignException e) {
                e.getError().captureStackTrace(e);
                valid4 &= reportItem(errors, settings.getChainCheckLevel(), e.getError());
            }
        }
        if (settings.isCertPathCheckEnabled()) {
            try {
                // The presence check and the URI check of commitment types below fold into the
                // same flag, valid5, each at its own level.
                XadesSignatureChecks.validateCommitmentTypesPresent(signature.getCommitmentTypeIndications());
            } catch (OwnSignException e) {
                e.getError().captureStackTrace(e);
                valid5 &= reportItem(errors, settings.getCertPathCheckLevel(), e.getError());
            }
        }
        if (settings.isCrlFreshCheckEnabled()) {
            try {
                XadesSignatureChecks.validateCommitmentTypes(signature.getCommitmentTypeIndications(), settings.isAcceptUnknown(), settings.getAcceptedUris());
            } catch (OwnSignException e) {
                e.getError().captureStackTrace(e);
                valid5 &= reportItem(errors, settings.getCrlFreshCheckLevel(), e.getError());
            }
        }
        if (settings.isChronologyCheckEnabled()) {
            try {
                // Timestamp lists are passed in this order: signature, SigAndRefs, RefsOnly,
                // archive, all-data-objects, individual-data-objects; the tolerance in
                // milliseconds comes from settings.
                XadesSignatureChecks.validateTimestampChronology(
                    signature.getSignatureTimestamps(),
                    signature.getSigAndRefsTimestamps(),
                    signature.getRefsOnlyTimestamps(),
                    signature.getArchiveTimestamps(),
                    signature.getAllDataObjectsTimestamps(), signature.getIndividualDataObjectsTimestamps(),
                    settings.getTimeToleranceMillis()
                );
            } catch (OwnSignException e) {
                e.getError().captureStackTrace(e);
                valid6 &= reportItem(errors, settings.getTimeCheckLevel(), e.getError());
            }
        }
        // One false flag is enough to fail the whole element check.
        return valid1 && valid2 && valid3 && valid4 && valid5 && valid6;
    }

    // Walks the level ladder T, C, X, X_L, A, entering each deeper block only when the signature
    // type reaches that level, and calls flushKey on the collector for the timestamp types that
    // belong to each reached level. For an XADES_X signature this flushes Signature, checks the
    // signature timestamp results and the complete certificate refs, flushes SigAndRefs and
    // RefsOnly and checks their results; the X_L and A blocks are skipped.
    protected boolean validateLevels(
        final XadesSignature signature,
        final ValidationState state,
        final ValidationSettings settings,
        final boolean checkTimeGap,
        final ErrorItemCollector<TimeStampType> collector
    ) {

        boolean valid1 = true;
        boolean valid2 = true;
        boolean valid3 = true;
        boolean valid4 = true;
        boolean valid5 = true;
        boolean valid6 = true;

        // allValid counts a null list as valid, so a T-level signature with no stored signature
        // timestamp results passes this step.
        if (state.signatureType.isAtLeast(XadesLevel.XADES_T)) {
            collector.flushKey(TimeStampType.Signature);
            valid2 = allValid(state.getSignatureResults());
            if (state.signatureType.isAtLeast(XadesLevel.XADES_C)) {
                final CompleteCertificateRefs refs = signature.getCompleteCertificateRefs();
                // Without CompleteCertificateRefs the check is skipped; a failure goes straight
                // into the collector as an error, not through reportItem, so no setting can lower
                // it.
                if (refs != null) {
                    try {
                        XadesSignatureChecks.validateCompleteCertificateRefs(refs);
                    } catch (OwnSignException e) {
                        e.getError().captureStackTrace(e);
                        collector.addError(e.getError());
                        valid3 = false;
                    }
                }
                if (state.signatureType.isAtLeast(XadesLevel.XADES_X)) {
                    collector.flushKey(TimeStampType.SigAndRefs);
                    collector.flushKey(TimeStampType.RefsOnly);
                    valid4 = allValid(state.getSigAndRefsResults()) && allValid(state.getRefsOnlyResults());
                    // The grace period check runs only when checkTimeGap is false and OCSP
                    // freshness checking is on. It is reported with RAISE_WARNING, for which
                    // reportItem returns true, so valid1 never becomes false here.
                    if (!checkTimeGap && settings.isOcspFreshCheckEnabled()) {
                        // getGracePeriodDays returns 0 when there is no certificate status, and
                        // the gracePeriod > 0 test then skips the check.
                        final int gracePeriod = state.getGracePeriodDays();
                        if (gracePeriod > 0 && !XadesSignatureChecks.isTimeDifferenceAtLeast(state.validationTime, getEarliestTime(signature), gracePeriod)) {
                            final ErrorItem item = new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_UPGRADED_BEFORE_GRACE_PERIOD, ErrorItem.ErrorKind.GRACE_PERIOD_NOT_ELAPSED_ERROR);
                            valid1 &= reportItem(collector, ValidationSettings.ErrorAction.RAISE_WARNING, item);
                        }
                    }
                    if (state.signatureType.isAtLeast(XadesLevel.XADES_X_L)) {
                        // Reuses refs read at the C level; a missing CompleteCertificateRefs skips
                        // the certificate values check too.
                        if (settings.isCertCheckEnabled() && refs != null) {
                            try {
                                XadesSignatureChecks.validateCertificateValues(
                                    signature.getCompleteCertificateRefs(),
                                    signature.getCertificateValues(),
                                    signature.getCertificates()
                                );
                            } catch (OwnSignException e) {
                                final ErrorItem error = e.getError();
                                error.captureStackTrace(e);
                                valid5 &= reportItem(collector, settings.getSignatureDigestLevel(), error);
                            }
                        }
                        if (settings.isCrlCheckEnabled()) {
                            // CRL refs and OCSP refs are each checked against the signature's own
                            // validation data; the revocation refs element is read separately for
                            // each check.
                            final CompleteRevocationRefs revRefs = signature.getCompleteRevocationRefs();
                            if (revRefs != null) {
                                try {
                                    XadesSignatureChecks.validateCrlRefs(
                                        revRefs,
                                        signature.getValidationData().getValidationData()
                                    );
                                } catch (OwnSignException e) {
                                    final ErrorItem error = e.getError();
                                    error.captureStackTrace(e);
                                    valid5 &= reportItem(collector, settings.getUriCheckLevel(), error);
                                }
                            }
                        }
                        if (settings.isOcspCheckEnabled()) {
                            final CompleteRevocationRefs revRefs = signature.getCompleteRevocationRefs();
                            if (revRefs != null) {
                                try {
                                    XadesSignatureChecks.validateOcspRefs(
                                        revRefs,
                                        signature.getValidationData().getValidationData()
                                    );
                                } catch (OwnSignException e) {
                                    final ErrorItem error = e.getError();
                                    error.captureStackTrace(e);
                                    valid5 &= reportItem(collector, settings.getOcspCheckLevel(), error);
                                }
                            }
                        }
                        if (state.signatureType.isAtLeast(XadesLevel.XADES_A)) {
                            // Archive and ArchiveV2 results share one list in ValidationState, so
                            // one allValid call covers both kinds.
                            collector.flushKey(TimeStampType.Archive);
                            collector.flushKey(TimeStampType.ArchiveV2);
                            valid6 = allValid(state.getArchiveResults());
                        }
                    }
                }
            }
        }
        return valid1 && valid2 && valid3 && valid4 && valid5 && valid6;
    }

    // Validates the signing certificate at the given date using the chain sources from
    // createChainValidator. The level sets the flags: for XADES_T the T flag is true, the
    // at-most-X flag is true, allowExpired is true and noCheck is false; for XADES_A the T flag is
    // true, the at-most-X flag is false, allowExpired is false and noCheck is true. The
    // xadesProvider parameter is an ExternalResources and hides the Profile field of the same
    // name.
    protected CertificateValidationResult buildSigningCertResult(
        final XadesSignature signature,
        final ValidationPolicy validationPolicy,
        final XadesLevel expectedType,
        final Date date,
        final boolean archive,
        final ExternalResources xadesProvider
    ) throws ExternalResourceException {
        final SigningTimeParameters params = new SigningTimeParameters(
            date,
            expectedType.isAtLeast(XadesLevel.XADES_T),
            signature.getValidationReport(),
            xadesProvider.getValidationDate(),
            validationPolicy.getMaxRevocationAgeSeconds(),
            validationPolicy.getMaxClockSkewSeconds(),
            validationPolicy.getCacheMaxAgeSeconds(),
            validationPolicy.getCacheRetrySeconds(),
            expectedType.isAtMost(XadesLevel.XADES_X)
        );
        final boolean allowExpired;
        final boolean noCheck;
        // The split is at X_L: levels at or above it get allowExpired false and noCheck true,
        // lower levels get the reverse.
        if (expectedType.isAtLeast(XadesLevel.XADES_X_L)) {
            allowExpired = false;
            noCheck = true;
        } else {
            allowExpired = true;
            noCheck = false;
        }
        return CertificateValidatorImpl.createWithOptions(validationPolicy, params, allowExpired, noCheck, archive, xadesProvider)
            .validate(signature.getSigningCertificate(), createChainValidator(signature));
    }

    // Three cases: with no extra resource data, only the signature's own validation data is used;
    // when the signature's data is empty, the resource data alone is used as a secondary result;
    // otherwise the two are combined with the signature's data first.
    private ValidationSource createChainValidator(final XadesSignature signature) throws ExternalResourceException {
        final ValidationContext allData = getRevocationData(false);
        if (allData == null || allData.isEmpty()) {
            return ValidationSourceImpl.fromResult(signature.getValidationData());
        }
        final ValidationContext context = signature.getValidationData();
        if (context.isEmpty()) {
            return ValidationSourceImpl.fromSecondaryResult(allData);
        }
        return ValidationSourceImpl.fromValidations(
            ValidationSourceImpl.fromResult(context),
            ValidationSourceImpl.fromSecondaryResult(allData)
        );
    }

    // full is passed straight to getValidationPolicy; any provider that is not a
    // DefaultExternalResources yields null, which the callers treat like empty data.
    private ValidationContext getRevocationData(final boolean full) throws ExternalResourceException {
        if (this.resourceProvider instanceof DefaultExternalResources) {
            final DefaultExternalResources defaultExternalResources = (DefaultExternalResources) this.resourceProvider;
            return defaultExternalResources.getValidationPolicy(full);
        } else {
            return null;
        }
    }

    // VALID and VALID_WARNING count as valid and the other two listed states do not; the final
    // return covers any other constant, because a switch without default does not end the method.
    // A null status makes the switch throw NullPointerException.
    protected static boolean isCertificateValid(final CertificateValidationResult result) {
        final CertificateValidationResult.Status certificateStatus = result.getStatus();
        switch (certificateStatus) {
            case VALID:
            case VALID_WARNING:
                return true;
            case INCOMPLETE_VALIDATION:
            case INVALID:
                return false;
        }
        return false;
    }

    // Wraps each path error as a CERT_PATH_VALIDATION_FAILED error and each path warning as a
    // warning of the same kind, both carrying the signing certificate's subject and notBefore; a
    // null list adds nothing.
    protected void reportCertPathErrors(final CertificateValidationResult result, final ValidationErrorList errors, final X509Certificate signingCert) {
        final String subject = ErrorItem.formatSubject(signingCert);
        final String notBefore = ErrorItem.formatNotBefore(signingCert);
        final List<ErrorItem> pathErrorList = result.getErrors();
        if (pathErrorList != null) {
            for (final ErrorItem pathError : pathErrorList) {
                errors.addError(new ErrorItem(
                    ErrorItem.CertificateError.CERT_PATH_VALIDATION_FAILED,
                    pathError,
                    new Object[]{subject, notBefore}
                ));
            }
        }
        final List<ErrorItem> pathWarningList = result.getWarnings();
        if (pathWarningList != null) {
            for (final ErrorItem pathWarning : pathWarningList) {
                errors.addWarning(new ErrorItem(
                    ErrorItem.CertificateError.CERT_PATH_VALIDATION_FAILED,
                    pathWarning,
                    new Object[]{subject, notBefore}
                ));
            }
        }
    }

    // Fills a fresh context from the result through collect(context, false), then turns what it
    // holds into warnings only. Any certificate present adds one intermediate-missing warning per
    // certificate; any OCSP or CRL entry adds revocation warnings. The method returns false when
    // either set is non-empty, yet adds no errors, so the caller decides how to treat the false.
    protected boolean checkCertificateStatus(final CertificateValidationResult result, final ValidationErrorList errors) {
        final MutableValidationContext context = new MutableValidationContext();
        result.collect(context, false);
        boolean valid = true;
        final CertificateSet certificateSet = context.getCertificates();
        if (!certificateSet.isEmpty()) {
            valid = false;
            final Iterator<X509Certificate> certIt = certificateSet.certificateIterator();
            while (certIt.hasNext()) {
                final X509Certificate cert = certIt.next();
                final String subject = ErrorItem.formatSubject(cert);
                final String notBefore = ErrorItem.formatNotBefore(cert);
                errors.addWarning(new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_INTERMEDIATE_CERT_MISSING, ErrorItem.ErrorKind.MISSING_INTERMEDIATE_CERTIFICATE, new Object[]{subject, notBefore}));
            }
        }
        final ValidationDataList dataSet = context.getData();
        if (!dataSet.isEmpty()) {
            valid = false;
            final List<X509Certificate> certList = new ArrayList<>();
            // OCSP responses and CRLs are mapped to certificates through context.getCertificate;
            // entries with no certificate are dropped, and the same certificate can be listed once
            // per entry.
            Iterator<?> reIt = dataSet.allOcspResponseIterator();
            while (reIt.hasNext()) {
                final X509Certificate cert = context.getCertificate(reIt.next());
                if (cert != null) {
                    certList.add(cert);
                }
            }
            reIt = dataSet.allCrlIterator();
            while (reIt.hasNext()) {
                final X509Certificate cert = context.getCertificate(reIt.next());
                if (cert != null) {
                    certList.add(cert);
                }
            }
            // When no entry maps to a certificate, a single generic warning is added without
            // certificate details.
            if (certList.isEmpty()) {
                errors.addWarning(new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_REVOCATION_DATA_MISSING, ErrorItem.ErrorKind.MISSING_RELIABLE_REVOCATION_DATA));
            } else {
                // validationDate stays null when the result has no cumulative info, and null is
                // then passed to getErrorsFor.
                Date validationDate = null;
                final CertificateInfo certificateInfo = result.getCumulativeResult();
                if (certificateInfo != null) {
                    validationDate = certificateInfo.getValidDate();
                }
                for (final X509Certificate c : certList) {
                    final String subject2 = ErrorItem.formatSubject(c);
                    final String notBefore2 = ErrorItem.formatNotBefore(c);
                    // Each certificate gets one warning per revocation error found at that date,
                    // or one plain warning naming only the certificate when there are none.
                    final List<ErrorItem> revocationErrors = result.getErrorsFor(c, validationDate);
                    if (!revocationErrors.isEmpty()) {
                        for (final ErrorItem error : revocationErrors) {
                            errors.addWarning(new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_REVOCATION_DATA_MISSING, ErrorItem.ErrorKind.MISSING_RELIABLE_REVOCATION_DATA, new Object[]{error, subject2, notBefore2}));
                        }
                    } else {
                        errors.addWarning(new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_REVOCATION_DATA_MISSING, ErrorItem.ErrorKind.MISSING_RELIABLE_REVOCATION_DATA, new Object[]{subject2, notBefore2}));
                    }
                }
            }
        }
        return valid;
    }

    // Validates timestamp lists from the outermost inward and picks the validation time. Archive
    // timestamps go first with no reference coverage; SigAndRefs and RefsOnly are each checked
    // against the archive answer; signature timestamps are checked against the earlier of those
    // two answers, or the archive answer when both are null. Returns false only when the signing
    // time cannot be read.
    protected boolean determineValidationTime(
        final XadesSignature signature,
        final ValidationState state,
        final ValidationSettings settings,
        final ErrorItemCollector<TimeStampType> collector
    ) throws ExternalResourceException {

        final Date defaultDate = this.resourceProvider.getValidationDate();
        // Every archive timestamp is validated and stored under the ArchiveV2 type, and
        // checkTimeGap is false only for this list.
        final CoverageInfo archiveAnswer = validateTimestampList(
            TimeStampType.ArchiveV2,
            signature.getArchiveTimestamps(),
            signature.getArchiveTimestampList(),
            false,
            signature,
            state,
            collector,
            settings.getArchiveTimeSource(),
            null,
            defaultDate
        );
        final CoverageInfo sigAndRefsAnswer = validateTimestampList(
            TimeStampType.SigAndRefs,
            signature.getSigAndRefsTimestamps(),
            signature.getSigAndRefsTimestampList(),
            true,
            signature,
            state,
            collector,
            settings.getCertTimeSource(),
            archiveAnswer,
            defaultDate
        );
        final CoverageInfo refsOnlyAnswer = validateTimestampList(
            TimeStampType.RefsOnly,
            signature.getRefsOnlyTimestamps(),
            signature.getRefsOnlyTimestampList(),
            true,
            signature,
            state,
            collector,
            settings.getRevocationTimeSource(),
            archiveAnswer,
            defaultDate
        );
        // Picks the earlier of the two answers: SigAndRefs at 10:00 and RefsOnly at 11:00 gives
        // 10:00; equal times give the RefsOnly answer, because before() is false for equal dates.
        CoverageInfo newerCoverage;
        if (sigAndRefsAnswer != null) {
            if (refsOnlyAnswer != null) {
                if (sigAndRefsAnswer.getTime().before(refsOnlyAnswer.getTime())) {
                    newerCoverage = sigAndRefsAnswer;
                } else {
                    newerCoverage = refsOnlyAnswer;
                }
            } else {
                newerCoverage = sigAndRefsAnswer;
            }
        } else if (refsOnlyAnswer != null) {
            newerCoverage = refsOnlyAnswer;
        } else {
            newerCoverage = archiveAnswer;
        }
        final CoverageInfo sigAnswer = validateTimestampList(
            TimeStampType.Signature,
            signature.getSignatureTimestamps(),
            signature.getSignatureTimestampList(),
            true,
            signature,
            state,
            collector,
            settings.getTimeSource(),
            newerCoverage,
            defaultDate
        );
        // An accepted signature timestamp takes priority over every outer answer as the validation
        // time.
        if (sigAnswer != null) {
            newerCoverage = sigAnswer;
        }
        if (newerCoverage != null) {
            state.setValidationTime(newerCoverage.getTime());
        } else {
            final SigningTime signingTime = signature.getSigningTime();
            // The claimed signing time is used only when the time check is on and the element
            // exists; otherwise the resource provider's date is used.
            if (settings.isTimeCheckEnabled() && signingTime != null) {
                try {
                    state.setValidationTime(signingTime.getSigningDate());
                } catch (SimpleXAdESException e) {
                    final ErrorItem error = e.getError();
                    error.captureStackTrace(e);
                    // An unreadable signing time is always raised as an error, whatever the
                    // settings say.
                    reportItem(collector, ValidationSettings.ErrorAction.RAISE_ERROR, error);
                    return false;
                }
            } else {
                state.setValidationTime(this.resourceProvider.getValidationDate());
            }
        }
        return true;
    }

    // coverage and elements are parallel lists read at the same index, so elements needs at least
    // as many entries as coverage. Entries are processed from last to first. With checkTimeGap
    // false and a null compareCoverage, for times t1<t2<t3 in list order, t3 is checked against
    // defaultDate and, if accepted, becomes the reference for t2, and so on; with checkTimeGap
    // true every entry uses compareCoverage.
    private CoverageInfo validateTimestampList(
        final TimeStampType type,
        final List<CoverageInfo> coverage,
        final List<? extends ReferencingElement> elements,
        final boolean checkTimeGap,
        final XadesSignature signature,
        final ValidationState state,
        final ErrorItemCollector<TimeStampType> collector,
        final TimeStampValidationConfig config,
        final CoverageInfo compareCoverage,
        final Date defaultDate
    ) throws ExternalResourceException {
        if (coverage == null || coverage.isEmpty()) {
            return null;
        }
        CoverageInfo earliestCoverage = null;
        CoverageInfo validCoverage = compareCoverage;
        final int count = coverage.size();
        final TimeStampValidationResult[] results = new TimeStampValidationResult[count];
        for (int i = count - 1; i >= 0; i--) {
            final CoverageInfo coverageInfo = coverage.get(i);
            final ReferencingElement refElement = elements.get(i);
            try {
                // The digest input is built from the element's scope, the XML signature, the
                // element and its canonicalization algorithm.
                final DigestProvider digestProvider = TimeStampDigestFactory.createProvider(
                    refElement.getScope(), signature.getXmlSignature(),
                    refElement.getElement(), refElement.getCanonicalizationAlgorithm()
                );
                results[i] = validateTimestamp(
                    coverageInfo,
                    digestProvider,
                    config,
                    validCoverage,
                    signature,
                    state,
                    this.resourceProvider,
                    defaultDate
                );
            } catch (SimpleXAdESException e) {
                // A parse failure becomes an INVALID result carrying the error, so the loop goes
                // on to the remaining entries.
                results[i] = TimeStampValidationResultImpl.invalid(
                    e.getError(),
                    coverageInfo
                );
            }
            // A result counts as accepted when it is VALID or when its only fault is an untrusted
            // certificate; only accepted entries can become the earliest answer.
            if (results[i].getStatus() == TimeStampValidationResult.Status.VALID || isUntrustedOnly(results[i])) {
                if (earliestCoverage == null || coverageInfo.getTime().before(earliestCoverage.getTime())) {
                    earliestCoverage = coverageInfo;
                }
                // without checkTimeGap an accepted timestamp becomes the reference for the following ones
                if (!checkTimeGap) {
                    validCoverage = coverageInfo;
                }
            }
        }
        if (results.length > 0) {
            // Results are stored in the state and their non-valid messages are sent to the
            // collector under the same type; an ExternalResourceException earlier in the loop
            // leaves before anything is stored.
            state.addResults(type, results);
            addResults(type, results, collector);
            // Returns the earliest accepted entry, or null when no entry was accepted.
            // results.length always equals coverage.size(), which the check above keeps above
            // zero.
            return earliestCoverage;
        }
        return null;
    }

    // True only for an INVALID result with a certificate result whose error count equals the
    // timestamp's error count and whose invalidity reason is CERTIFICATE_UNTRUSTED. For example,
    // one timestamp error, one path error and reason untrusted gives true; two timestamp errors
    // against one path error gives false. The counts are compared by size alone.
    private static boolean isUntrustedOnly(final TimeStampValidationResult result) {
        if (result.getStatus() == TimeStampValidationResult.Status.INVALID) {
            final List<ErrorItem> errors = result.getErrors();
            final CertificateValidationResult certResult = result.getCertificateResult();
            if (certResult != null) {
                final List<ErrorItem> pathErrors = certResult.getErrors();
                if (errors.size() == pathErrors.size())
                    return certResult.getInvalidityReason() == CertificateValidationResult.CertificateStatusReason.CERTIFICATE_UNTRUSTED;
            }
        }
        return false;
    }

    // Every non-VALID result, including untrusted-only results that validateTimestampList
    // accepted, adds its errors as primary and its warnings as secondary under the given type.
    private static void addResults(
        final TimeStampType type,
        final TimeStampValidationResult[] results,
        final ErrorItemCollector<TimeStampType> collector
    ) {
        for (final TimeStampValidationResult result : results) {
            if (result.getStatus() != TimeStampValidationResult.Status.VALID) {
                collector.addPrimaryErrors(type, result.getErrors());
                collector.addSecondaryErrors(type, result.getWarnings());
            }
        }
    }

    // Validates one timestamp against a reference date: the earliest accepted outer coverage with
    // the gap check on, or defaultDate with it off. Without a reference coverage, certificates
    // come from every gathered context but revocation data only from the stored result reports,
    // with the full resource data added as secondary. With a reference coverage, the whole
    // gathered collection serves both roles, with the non-full resource data as secondary.
    private TimeStampValidationResult validateTimestamp(
        final CoverageInfo coverageInfo, final DigestProvider digestProvider,
        final TimeStampValidationConfig config, final CoverageInfo earliestCoverage,
        final XadesSignature signature, final ValidationState state,
        final ExternalResources xadesProvider, final Date defaultDate
    ) throws ExternalResourceException {
        final Date refDate;
        final boolean checkTimeGap;
        if (earliestCoverage != null) {
            refDate = earliestCoverage.getTime();
            checkTimeGap = true;
        } else {
            refDate = defaultDate;
            checkTimeGap = false;
        }
        // Contexts are gathered in this order: the signature's two data sources, the contexts of
        // stored coverages, then the reports of stored results; the ArrayList keeps duplicates
        // that appear across these sources.
        final Collection<ValidationContext> collection = new ArrayList<>();
        collection.addAll(signature.getValidationDataList());
        collection.addAll(signature.getValidationDataCollection());
        collection.addAll(state.getSignatureValidationData());
        final Collection<ValidationContext> validationData2 = state.getArchiveValidationData();
        collection.addAll(validationData2);
        final ValidationSource secDigest;
        if (earliestCoverage == null) {
            final DualCertificateSourceImpl certificateSource1 = DualCertificateSourceImpl.fromChains(collection);
            final RevocationSourceImpl revocationSource1 = RevocationSourceImpl.fromChains(validationData2);
            ValidationContext allData = getRevocationData(true);
            if (allData != null && !allData.isEmpty()) {
                secDigest = ValidationSourceImpl.fromValidations(
                    new ValidationSourceImpl(certificateSource1, revocationSource1),
                    ValidationSourceImpl.fromSecondaryResult(allData)
                );
            } else {
                secDigest = new ValidationSourceImpl(certificateSource1, revocationSource1);
            }
        } else {
            ValidationContext allData = getRevocationData(false);
            if (allData != null && !allData.isEmpty()) {
                secDigest = ValidationSourceImpl.fromValidations(
                    ValidationSourceImpl.fromChains(collection),
                    ValidationSourceImpl.fromSecondaryResult(allData)
                );
            } else {
                secDigest = ValidationSourceImpl.fromChains(collection);
            }
        }
        final ValidationPolicy validationPolicy2 = config.getCertificateOptions();
        // The constraints carry the reference date, the gap flag, the default date and the
        // timestamp's own time, plus age and clock limits from the config's certificate options.
        final TimeStampTimeConstraints timeConstraints = new TimeStampTimeConstraints(
            refDate,
            checkTimeGap,
            signature.getValidationReport(),
            defaultDate,
            coverageInfo.getTime(),
            config.getMaxAgeHours(),
            validationPolicy2.getMaxRevocationAgeSeconds(),
            validationPolicy2.getMaxClockSkewSeconds(),
            validationPolicy2.getCacheMaxAgeSeconds(),
            validationPolicy2.getCacheRetrySeconds()
        );
        return TimeStampValidatorImpl.create(
            config, timeConstraints, xadesProvider
        ).validate(coverageInfo, digestProvider, secDigest);
    }

    // Validates a timestamp against its own time, or the provider's validation date when that time
    // is null, with the gap flag on. Unlike validateTimestamp, no resource data is added;
    // certificates come from all gathered contexts and revocation data only from the stored result
    // reports.
    protected TimeStampValidationResult validateTimestampNoDate(
        final CoverageInfo coverageInfo, final DigestProvider digestProvider,
        final TimeStampValidationConfig config,
        final XadesSignature signature,
        final ValidationState state,
        final ExternalResources xadesProvider
    ) throws ExternalResourceException {

        final Collection<ValidationContext> collection = new ArrayList<>();
        collection.addAll(signature.getValidationDataList());
        collection.addAll(signature.getValidationDataCollection());
        collection.addAll(state.getSignatureValidationData());
        final Collection<ValidationContext> validationData2 = state.getArchiveValidationData();
        collection.addAll(validationData2);
        final DualCertificateSourceImpl certificateSource1 = DualCertificateSourceImpl.fromChains(collection);
        final RevocationSourceImpl revocationSource1 = RevocationSourceImpl.fromChains(validationData2);
        final ValidationSourceImpl secDigest = new ValidationSourceImpl(certificateSource1, revocationSource1);
        TimeStampValidationConfig revocationConfig = config;
        // When the given config has revocation checking off, a copyOf result with it switched on
        // is used instead, so revocation is always checked here.
        if (!config.isCheckRevocation()) {
            revocationConfig = TimeStampConfigImpl.copyOf(config);
            revocationConfig.setCheckRevocation(true);
        }
        final Date refDate = coverageInfo.getTime();
        final Date validationTimestamp;
        if (refDate == null)
            validationTimestamp = xadesProvider.getValidationDate();
        else
            validationTimestamp = refDate;
        final ValidationPolicy validationPolicy2 = revocationConfig.getCertificateOptions();
        final TimeStampTimeConstraints timeConstraints = new TimeStampTimeConstraints(
            validationTimestamp,
            true,
            signature.getValidationReport(),
            validationTimestamp,
            validationTimestamp,
            revocationConfig.getMaxAgeHours(),
            validationPolicy2.getMaxRevocationAgeSeconds(),
            validationPolicy2.getMaxClockSkewSeconds(),
            validationPolicy2.getCacheMaxAgeSeconds(),
            validationPolicy2.getCacheRetrySeconds()
        );
        return TimeStampValidatorImpl.create(revocationConfig, timeConstraints, xadesProvider).validate(coverageInfo, digestProvider, secDigest);
    }

    // Runs the sub-validators into the collector when checkArchive is set, ignoring their boolean
    // result, and then always builds the result through createInvalidResult. That method throws
    // IllegalArgumentException when the signature element exists and the collector holds neither
    // errors nor warnings.
    protected XadesValidationResult validateArchive(
        final ErrorItemCollector<TimeStampType> collector,
        final XadesSignature signature,
        final ValidationState state,
        final ValidationSettings settings,
        final boolean checkArchive
    ) {
        if (checkArchive) {
            runSubValidators(signature, state, settings, collector);
        }
        return createInvalidResult(collector, signature, state);
    }

    // Each sub-validator gets an adapter that exposes the state's reference collection. Any issue,
    // warnings included, is copied into errors and makes the method return false.
    protected boolean runSubValidators(final XadesSignature signature, final ValidationState state, final ValidationSettings settings, final ValidationErrorList errors) {
        boolean valid = true;
        final ContextAdapter adapter = new ContextAdapter(signature, state);
        for (final SignatureValidator validator : this.subValidators) {
            final ValidationErrorList paErrors = validator.validate(signature, adapter);
            if (paErrors.hasIssues()) {
                errors.addErrors(paErrors.getErrors());
                errors.addWarnings(paErrors.getWarnings());
                valid = false;
            }
        }
        return valid;
    }

    // Takes the latest SigAndRefs time and the latest RefsOnly time and returns the earlier of the
    // two. For example, latest SigAndRefs 12:00 and latest RefsOnly 09:00 gives 09:00; when only
    // one exists that one is returned; when neither exists the latest archive time is returned
    // instead.
    protected static Date getEarliestTime(final XadesSignature signature) {
        final Date certDate = TimeStampUtils.getLatestDate(signature.getSigAndRefsTimestamps());
        final Date revokeDate = TimeStampUtils.getLatestDate(signature.getRefsOnlyTimestamps());
        if (revokeDate == null && certDate == null) {
            return TimeStampUtils.getLatestDate(signature.getArchiveTimestamps());
        }
        if (revokeDate == null) {
            return certDate;
        }
        if (certDate == null) {
            return revokeDate;
        }
        // When the two times are equal, after() is false and revokeDate is returned, which has the
        // same value.
        if (revokeDate.after(certDate))
            return certDate;

        return revokeDate;
    }

    // RAISE_ERROR records an error and returns false; RAISE_WARNING records a warning and returns
    // true; any other action, null included, records nothing and returns true. An
    // ErrorItemCollector is passed here as well, because callers use it as a ValidationErrorList.
    protected static boolean reportItem(final ValidationErrorList errors, final ValidationSettings.ErrorAction errorAction, final ErrorItem errorItem) {
        if (errorAction == ValidationSettings.ErrorAction.RAISE_ERROR) {
            errors.addError(errorItem);
            return false;
        }
        if (errorAction == ValidationSettings.ErrorAction.RAISE_WARNING) {
            errors.addWarning(errorItem);
            return true;
        }
        return true;
    }

    // Flushes every pending key and reports SIGNATURE_VALID with no failure, passing the
    // collector's contents as they are, even when it holds errors.
    protected XadesValidationResult createValidResult(
        final ErrorItemCollector<TimeStampType> collector,
        final XadesSignature signature,
        final ValidationState state
    ) {
        collector.flushAll();
        return createResult(signature.getXmlSignature().getElement().getOwnerDocument(), ValidationStatus.SIGNATURE_VALID, null, collector, signature, state);
    }

    // Flushes first, so pending keyed items count in the checks below. Without a signature
    // element, a fresh list with one no-signature error replaces the collector and no document is
    // given. Errors give SIGNATURE_INVALID; warnings give a status from the most severe failure,
    // adjusted by the certificate status. For example, warnings with no failure and a certificate
    // status of INCOMPLETE_VALIDATION with reason RESOURCE_MISSING give
    // SIGNATURE_INCOMPLETE_VALIDATION with MISSING_RELIABLE_VALIDATION_DATA.
    protected XadesValidationResult createInvalidResult(
        final ErrorItemCollector<TimeStampType> collector,
        final XadesSignature signature,
        final ValidationState state
    ) {
        collector.flushAll();
        final Element signatureElement = signature.getXmlSignature().getElement();
        if (signatureElement == null) {
            final ErrorItem errorItem = new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_NO_SIGNATURE);
            final ValidationErrorList tmpErrors = new ValidationErrorList();
            tmpErrors.addError(errorItem);
            return createResult(null, ValidationStatus.SIGNATURE_INVALID, null, tmpErrors, signature, state);
        }
        if (collector.hasErrors()) {
            return createResult(signatureElement.getOwnerDocument(), ValidationStatus.SIGNATURE_INVALID, null, collector, signature, state);
        }
        if (collector.hasWarnings()) {
            ValidationFailure failure = AbstractSignatureValidation.findMostSevereFailure(collector.getWarnings());
            ValidationStatus status;
            if (failure != null) {
                status = ValidationStatus.SIGNATURE_INCOMPLETE_VALIDATION;
            } else {
                status = ValidationStatus.SIGNATURE_VALID;
            }
            // A certificate status of VALID or VALID_WARNING leaves the warning-based status as it
            // is; only the two cases below change it.
            if (state.certificateStatus != null) {
                final CertificateValidationResult.Status certStatus = state.certificateStatus.getStatus();
                switch (certStatus) {
                    case INCOMPLETE_VALIDATION:
                        status = ValidationStatus.SIGNATURE_INCOMPLETE_VALIDATION;
                        // A failure found among the warnings is kept; the certificate reason fills
                        // in a failure only when none was found, and only for the three
                        // revocation-related reasons.
                        if (failure == null) {
                            final CertificateValidationResult.CertificateStatusReason reason = state.certificateStatus.getInvalidityReason();
                            switch (reason) {
                                case RESOURCE_MISSING:
                                case REVOCATION_DATA_INVALID:
                                case UNRELIABLE_REVOCATION_DATA:
                                    failure = ValidationFailure.MISSING_RELIABLE_VALIDATION_DATA;
                                    break;
                            }
                        }
                        break;
                    case INVALID:
                        status = ValidationStatus.SIGNATURE_INVALID;
                        break;
                }
            }
            return createResult(signatureElement.getOwnerDocument(), status, failure, collector, signature, state);
        }
        // Reached only when the collector holds no errors and no warnings.
        throw new IllegalArgumentException("errList must not be empty");
    }

    // Bundles the state, the signature's timestamp result lists and the certificate status into
    // the result. The reference collection is computed once and cached in the state, while the
    // property report and the level report are rebuilt on every call.
    protected XadesValidationResult createResult(
        final Document doc,
        final ValidationStatus status,
        final ValidationFailure failure,
        final ValidationErrorList errors,
        final XadesSignature signature,
        final ValidationState state
    ) {
        return new XadesValidationResult(status
            , failure
            , state.signatureType
            , state.originalType
            , state.upgraded
            , doc
            , errors
            , signature.getSigningCertificate()
            , state.certificateStatus
            , state.getSignatureResults()
            , state.getSigAndRefsResults()
            , state.getRefsOnlyResults()
            , state.getArchiveResults()
            , state.getValidationCollection(signature)
            , buildReport(signature)
            , createLevelReport(signature, state, this.resourceProvider));
    }

    // Reads each reported property on its own, so one unreadable element yields null or false for
    // that property without affecting the others. Each timestamp date list is null when its source
    // list is null, which differs from an empty list.
    protected static XadesValidationResult.XadesProperties buildReport(final XadesSignature signature) {
        Calendar signingTime = getSigningTimeCalendar(signature);
        XadesValidationResult.SignerRole signerRole = getSignerRole(signature);
        XadesValidationResult.SignatureProductionPlace productionPlace = getProductionPlace(signature);
        boolean implicitPolicy = getPolicyFlag(signature);
        String policyIdentifier = getPolicyIdentifier(signature);
        List<String> commitmentTypes = getCommitmentTypes(signature);
        List<Date> signatureTimestamps = extractDates(signature.getSignatureTimestamps());
        List<Date> certificateRefTimestamps = extractDates(signature.getSigAndRefsTimestamps());
        List<Date> revocationRefTimestamps = extractDates(signature.getRefsOnlyTimestamps());
        List<Date> archiveTimestamps = extractDates(signature.getArchiveTimestamps());
        return new XadesValidationResult.XadesProperties(signingTime, signerRole, productionPlace, implicitPolicy, policyIdentifier, commitmentTypes, signatureTimestamps, certificateRefTimestamps, revocationRefTimestamps, archiveTimestamps);
    }

    // A signing time that cannot be parsed is reported as null, the same as a missing one.
    private static Calendar getSigningTimeCalendar(final XadesSignature signature) {
        final SigningTime signingTime = signature.getSigningTime();
        if (signingTime != null) {
            try {
                return signingTime.getSigningTime();
            } catch (SimpleXAdESException e) {
                return null;
            }
        }
        return null;
    }

    private static XadesValidationResult.SignerRole getSignerRole(final XadesSignature signature) {
        // Takes the signer role element in either form and wraps it as is; null when absent.
        final AbstractSignedElement claimedRole = signature.getSignerRoleOrV2();
        if (claimedRole != null) {
            return new XadesValidationResult.SignerRole(claimedRole.getElement());
        }
        return null;
    }

    private static XadesValidationResult.SignatureProductionPlace getProductionPlace(final XadesSignature signature) {
        final AbstractPostalAddress address = signature.getSignatureProductionPlaceOrV2();
        if (address != null) {
            try {
                // A failure reading any one address field drops the whole production place rather
                // than keeping the fields already read.
                return new XadesValidationResult.SignatureProductionPlace(
                    address.getCountryName(),
                    address.getAddressLine(),
                    address.getCity(),
                    address.getStateOrProvince(),
                    address.getPostalCode()
                );
            } catch (SimpleXAdESException e) {
                return null;
            }
        }
        return null;
    }

    private static boolean getPolicyFlag(final XadesSignature signature) {
        final SignaturePolicyIdentifier signaturePolicyIdentifier = signature.getSignaturePolicyIdentifier();
        if (signaturePolicyIdentifier != null) {
            try {
                // Missing or unreadable policy data both give false, so false does not show
                // whether a policy exists.
                return signaturePolicyIdentifier.isImplied();
            } catch (SimpleXAdESException e) {
                return false;
            }
        }
        return false;
    }

    private static String getPolicyIdentifier(final XadesSignature signature) {
        final SignaturePolicyIdentifier signaturePolicyIdentifier = signature.getSignaturePolicyIdentifier();
        if (signaturePolicyIdentifier != null) {
            try {
                // Null for an implied policy with no identifier, as well as for a missing or
                // unreadable one.
                if (!signaturePolicyIdentifier.hasPolicyId()) {
                    return null;
                }
                return signaturePolicyIdentifier.getPolicyId().getPolicyId().getIdentifier().getValue();
            } catch (SimpleXAdESException e) {
                return null;
            }
        }
        return null;
    }

    // Null when the signature has no indication list. A parse error stops the loop but keeps the
    // identifiers read so far: with three indications where the second fails, the list holds only
    // the first.
    private static List<String> getCommitmentTypes(final XadesSignature signature) {
        List<String> commitmentTypes = null;
        final List<CommitmentTypeIndicationElement> indicationElements = signature.getCommitmentTypeIndications();
        if (indicationElements != null) {
            commitmentTypes = new ArrayList<>();
            try {
                for (final CommitmentTypeIndicationElement indicationElement : indicationElements) {
                    commitmentTypes.add(indicationElement.getCommitmentTypeId().getIdentifier().getValue());
                }
            } catch (SimpleXAdESException e) {
            }
        }
        return commitmentTypes;
    }

    // Keeps the coverage order, one date per entry.
    private static List<Date> extractDates(final List<CoverageInfo> coverageList) {
        List<Date> dates = null;
        if (coverageList != null){
            dates = new ArrayList<Date>();
            for( CoverageInfo coverage : coverageList) {
                dates.add(coverage.getTime());
            }
        }
        return dates;
    }

    // fixed is true only when the signature was upgraded from below X_L to X_L or higher: original
    // XADES_T upgraded to XADES_X_L gives true, while an original XADES_X_L gives false.
    private static ValidationReport createLevelReport(XadesSignature signature, ValidationState state, final ExternalResources xadesProvider) {
        final boolean fixed = state.upgraded && state.originalType.isBelow(XadesLevel.XADES_X_L) && state.signatureType.isAtLeast(XadesLevel.XADES_X_L);
        return LevelResolver.resolve(signature,
                state.getArchiveResults(),
                state.getRefsOnlyResults(),
                state.getSigAndRefsResults(),
                state.getSignatureResults(),
                state.certificateStatus,
                fixed,
                xadesProvider
        );
    }

    // True when any stored result in any of the four lists is not VALID; untrusted-only timestamps
    // that were accepted still count as invalid here, and null lists count as valid.
    protected static boolean hasInvalidLists(ValidationState state) {
        return !allValid(state.getSignatureResults()) ||
            !allValid(state.getSigAndRefsResults()) ||
            !allValid(state.getRefsOnlyResults()) ||
            !allValid(state.getArchiveResults());
    }

    private static boolean allValid(final List<TimeStampValidationResult> results) {
        if (results != null) {
            for (final TimeStampValidationResult result : results) {
                if (result.getStatus() != TimeStampValidationResult.Status.VALID)
                    return false;
            }
        }
        return true;
    }

    // Mutable state for one signature's validation run. originalType is fixed at construction
    // while signatureType can change through setSignatureType; the result lists stay null until
    // their first entry, and the getters hand out the live lists.
    protected static class ValidationState {
        @SuppressWarnings("CheckStyle")
        protected XadesLevel signatureType;
        @SuppressWarnings("CheckStyle")
        protected XadesLevel originalType;
        @SuppressWarnings("CheckStyle")
        protected boolean upgraded = false;
        @SuppressWarnings("CheckStyle")
        protected Date validationTime = null;
        @SuppressWarnings("CheckStyle")
        protected CoverageInfo signatureTimeStamp = null;
        @SuppressWarnings("CheckStyle")
        protected CoverageInfo sigAndRefsTimeStamp = null;
        @SuppressWarnings("CheckStyle")
        protected CoverageInfo refsOnlyTimeStamp = null;
        @SuppressWarnings("CheckStyle")
        protected CoverageInfo archiveTimeStamp = null;
        @SuppressWarnings("CheckStyle")
        protected CertificateValidationResult certificateStatus = null;
        private List<TimeStampValidationResult> signatureResults = null;
        private List<TimeStampValidationResult> sigAndRefsResults = null;
        private List<TimeStampValidationResult> refsOnlyResults = null;
        private List<TimeStampValidationResult> archiveResults = null;
        /**
         * Cache filled on the first getValidationCollection call and never cleared.
         */
        private Collection<ReferenceItem> validationCollection = null;

        protected ValidationState(final XadesLevel signatureType) {
            this.originalType = signatureType;
            this.signatureType = signatureType;
        }

        /**
         * Computed from the state as it is at the first call; later changes to the state are not
         * reflected. A null from ResultCollector leaves the cache empty, so the next call computes
         * it again.
         */
        public Collection<ReferenceItem> getValidationCollection(final XadesSignature signature) {
            if (this.validationCollection == null) {
                this.validationCollection = ResultCollector.validate(signature, this);
            }
            return this.validationCollection;
        }

        protected void setSignatureType(final XadesLevel signatureType) {
            this.signatureType = signatureType;
        }

        protected void setUpgraded(final boolean upgraded) {
            this.upgraded = upgraded;
        }

        protected void setValidationTime(final Date validationTime) {
            this.validationTime = validationTime;
        }

        protected void setSignatureTimeStamp(final CoverageInfo signatureTimeStamp) {
            this.signatureTimeStamp = signatureTimeStamp;
        }

        protected void setSigAndRefsTimeStamp(final CoverageInfo certsTimeStamp) {
            this.sigAndRefsTimeStamp = certsTimeStamp;
        }

        protected void setRefsOnlyTimeStamp(final CoverageInfo revValsTimeStamp) {
            this.refsOnlyTimeStamp = revValsTimeStamp;
        }

        protected void setArchiveTimeStamp(final CoverageInfo archiveTimeStamp) {
            this.archiveTimeStamp = archiveTimeStamp;
        }

        protected void setCertificateStatus(final CertificateValidationResult certificateStatus) {
            this.certificateStatus = certificateStatus;
        }

        /**
         * Routes each result to its list. Archive and ArchiveV2 share the archive list, and any
         * other type constant adds nothing.
         */
        private void addResults(
            final TimeStampType type,
            final TimeStampValidationResult[] results
        ) {
            switch (type) {
                case Signature:
                    for (final TimeStampValidationResult result : results)
                        addSignatureResult(result);
                    break;
                case SigAndRefs:
                    for (final TimeStampValidationResult result : results)
                        addSigAndRefsResult(result);
                    break;
                case RefsOnly:
                    for (final TimeStampValidationResult result : results)
                        addRefsOnlyResult(result);
                    break;
                case Archive:
                case ArchiveV2:
                    for (final TimeStampValidationResult result : results)
                        addArchiveResult(result);
                    break;
            }
        }

        protected void addSignatureResult(final TimeStampValidationResult result) {
            // Each list is created on its first add, so a null list means no result of that kind
            // was stored.
            if (this.signatureResults == null)
                this.signatureResults = new ArrayList<>();

            this.signatureResults.add(result);
        }

        protected void addSigAndRefsResult(final TimeStampValidationResult result) {
            if (this.sigAndRefsResults == null)
                this.sigAndRefsResults = new ArrayList<>();

            this.sigAndRefsResults.add(result);
        }

        protected void addRefsOnlyResult(final TimeStampValidationResult result) {
            if (this.refsOnlyResults == null)
                this.refsOnlyResults = new ArrayList<>();

            this.refsOnlyResults.add(result);
        }

        protected void addArchiveResult(final TimeStampValidationResult result) {
            if (this.archiveResults == null)
                this.archiveResults = new ArrayList<>();
            this.archiveResults.add(result);
        }

        protected List<TimeStampValidationResult> getSignatureResults() {
            return this.signatureResults;
        }

        protected List<TimeStampValidationResult> getSigAndRefsResults() {
            return this.sigAndRefsResults;
        }

        protected List<TimeStampValidationResult> getRefsOnlyResults() {
            return this.refsOnlyResults;
        }

        protected List<TimeStampValidationResult> getArchiveResults() {
            return this.archiveResults;
        }

        /**
         * Gathers the validation contexts of the four single stored coverages; empty contexts are
         * skipped and the HashSet drops entries that are equal.
         */
        public Collection<ValidationContext> getSignatureValidationData() {
            final Collection<ValidationContext> data = new HashSet<>();
            addCertificates(data, this.signatureTimeStamp);
            addCertificates(data, this.sigAndRefsTimeStamp);
            addCertificates(data, this.refsOnlyTimeStamp);
            addCertificates(data, this.archiveTimeStamp);
            return data;
        }

        private static void addCertificates(final Collection<ValidationContext> data, final CoverageInfo timeStampInfo) {
            if (timeStampInfo != null) {
                final ValidationContext validation = timeStampInfo.getValidationContext();
                if (validation != null && !validation.isEmpty()) {
                    data.add(validation);
                }
            }
        }

        /**
         * Gathers the validation reports of every stored result in all four lists, skipping empty
         * reports; the HashSet drops entries that are equal.
         */
        public Collection<ValidationContext> getArchiveValidationData() {
            final Collection<ValidationContext> data = new HashSet<>();
            addValidationReports(data, this.signatureResults);
            addValidationReports(data, this.sigAndRefsResults);
            addValidationReports(data, this.refsOnlyResults);
            addValidationReports(data, this.archiveResults);
            return data;
        }

        private static void addValidationReports(final Collection<ValidationContext> data, final List<TimeStampValidationResult> results) {
            if (results != null) {
                for (final TimeStampValidationResult result : results) {
                    final ValidationContext validation = result.getValidationReport();
                    if (validation != null && !validation.isEmpty()) {
                        data.add(validation);
                    }
                }
            }
        }

        /**
         * Returns 0 when there is no certificate status, which makes validateLevels skip its grace
         * period check; otherwise returns the result's own value when it sets one.
         */
        int getGracePeriodDays() {
            if (this.certificateStatus != null) {
                final Integer gracePeriod = this.certificateStatus.getGracePeriod();
                if (gracePeriod != null)
                    return gracePeriod;
                // the certificate result sets no grace period
                return 24;
            }
            return 0;
        }
    }

    // Gives sub-validators the signature's reference collection through HasReferences, taken from
    // the state's lazily built cache.
    protected static class ContextAdapter implements HasReferences {
        private final XadesSignature context;
        private final ValidationState state;

        public ContextAdapter(final XadesSignature context, final ValidationState state) {
            this.context = context;
            this.state = state;
        }

        @Override
        public Collection<ReferenceItem> getReferences() {
            // The first call, from any adapter or from createResult, fixes the collection for the
            // rest of the run.
            return this.state.getValidationCollection(context);
        }
    }
}
