/*
 * Converts a PKI-library XadesValidationResult for one signature entry into the ADOC
 * SignatureValidationResult. fromValidationResult maps the library status to an Indication, picks
 * a summary message, and turns every error and warning into a ValidationError. Five error kinds
 * map to codes directly. Other items go to ErrorItemResultBuilder, which walks the result with
 * ValidationResultVisitor to find the certificate the item belongs to. Time stamp results are
 * paired by index with XML signed properties of the entry. Instances are built only through
 * fromValidationResult, and the getters and toDetailedString only read the stored fields.
 */
package lt.meltelix.adoc.impl.signatures.validation;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.signatures.core.SignatureValidationResult;
import lt.meltelix.adoc.signatures.core.TrustedCertPathResult;
import lt.meltelix.adoc.signatures.core.ValidationError;
import lt.meltelix.adoc.signatures.core.ValidationFlags;
import lt.meltelix.adoc.signatures.core.XadesLevel;
import lt.meltelix.adoc.signatures.xades.XmlQualifyingProperties;
import lt.meltelix.adoc.signatures.xades.XmlSignedProperties;
import lt.meltelix.adoc.signatures.xades.XmlSignedProperty;
import lt.meltelix.adoc.signatures.xades.XmlSignedSignatureProperties;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.SignatureValidation;
import lt.meltelix.pki.signatures.validation.certificate.CertificatePathInfo;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationResult;
import lt.meltelix.pki.signatures.xades.validation.XadesValidationResult;
import lt.meltelix.pki.signatures.xades.validation.level.ValidationReport;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

final class ValidationResultImpl implements SignatureValidationResult {

    /**
     * Used only to debug-log the raw library result at the start of fromValidationResult.
     */
    private final static Log log = Log.of();

    private final Indication status;
    /**
     * Set only when the status is INCOMPLETE_VALIDATION and the failure reason is one of three
     * mapped values; otherwise null.
     */
    private final SubIndication incompleteReason;
    private final TrustedCertPathResult signerCertResult;
    /**
     * Each of these three lists holds one entry per library time stamp result, in library order,
     * and is empty when the library gave none.
     */
    private final List<ValidationFlags> signatureTimeStampResults;
    private final List<ValidationFlags> sigAndRefsTimeStampResults;
    private final List<ValidationFlags> archiveTimeStampResults;
    /**
     * The first error or warning message chosen by fromValidationResult; null for VALID results or
     * when no item exists.
     */
    private final String errorMessage;
    /**
     * Null for VALID results; otherwise all errors followed by all warnings.
     */
    private final List<ValidationError> allErrors;
    /**
     * Both format fields are null when the library level name has no counterpart in the ADOC
     * XadesLevel enum.
     */
    private final XadesLevel signatureFormat;
    private final XadesLevel initialSignatureFormat;
    /**
     * Taken from the library's isUpgraded flag.
     */
    private final boolean modified;
    private final int gracePeriodInHours;
    private final Date signatureTimeStampDate;
    /**
     * Null when the library returned no digest bytes.
     */
    private final ValidationInfo certDigest;
    private final X509Certificate signerCert;
    private final ValidationReport xadesValidationContext;
    private final Signature2 signatureEntry;
    /**
     * Stores every argument by reference; lists and dates are not copied.
     */
    public ValidationResultImpl(Indication status,
                                SubIndication incompleteReason,
                                String errorMessage,
                                List<ValidationError> allErrors,
                                TrustedCertPathResult signerCertResult,
                                List<ValidationFlags> signatureTimeStampResults,
                                List<ValidationFlags> sigAndRefsTimeStampResults,
                                List<ValidationFlags> archiveTimeStampResults,
                                XadesLevel signatureFormat,
                                XadesLevel initialSignatureFormat,
                                boolean modified,
                                int gracePeriodInHours,
                                Date signatureTimeStampDate,
                                ValidationInfo certDigest,
                                X509Certificate signerCert,
                                ValidationReport xadesValidationContext,
                                Signature2 signatureEntry) {
        this.status = status;
        this.incompleteReason = incompleteReason;
        this.errorMessage = errorMessage;
        this.allErrors = allErrors;
        this.signerCertResult = signerCertResult;
        this.signatureTimeStampResults = signatureTimeStampResults;
        this.sigAndRefsTimeStampResults = sigAndRefsTimeStampResults;
        this.archiveTimeStampResults = archiveTimeStampResults;
        this.signatureFormat = signatureFormat;
        this.initialSignatureFormat = initialSignatureFormat;
        this.modified = modified;
        this.gracePeriodInHours = gracePeriodInHours;
        this.signatureTimeStampDate = signatureTimeStampDate;
        this.certDigest = certDigest;
        this.signerCert = signerCert;
        this.xadesValidationContext = xadesValidationContext;
        this.signatureEntry = signatureEntry;
    }

    /**
     * Builds the result in four steps: status and message, the two format levels, the certificate
     * digest, and time stamp results paired with XML properties. The signature entry must be
     * non-null because its qualifying properties are read.
     */
    public static SignatureValidationResult fromValidationResult(XadesValidationResult result,
                                                                 Signature2 signatureEntry) {
        Indication status;
        SubIndication incompleteReason = null;
        String errorMessage = null;
        List<ValidationError> allErrors = null;

        SignatureValidation.ValidationStatus rStatus = result.getStatus();

        log.debug("SIGNATURES _result: \r\n {0}", result);

        // SIGNATURE_VALID becomes VALID, SIGNATURE_INCOMPLETE_VALIDATION becomes
        // INCOMPLETE_VALIDATION, and any other status becomes INVALID.
        if (rStatus == SignatureValidation.ValidationStatus.SIGNATURE_VALID) {
            status = Indication.VALID;
        } else {
            if (rStatus == SignatureValidation.ValidationStatus.SIGNATURE_INCOMPLETE_VALIDATION) {
                status = Indication.INCOMPLETE_VALIDATION;

                // For incomplete validation the message comes from the first warning only; errors
                // are not consulted for it.
                List<ErrorItem> warnings = result.getWarnings();
                if (warnings != null && !warnings.isEmpty()) {
                    ErrorItem errorItem = warnings.get(0);
                    errorMessage = errorItem.getMessage();
                }

                SignatureValidation.ValidationFailure failure = result.getFailureReason();
                // The failure reason must be non-null here, since a switch on null throws
                // NullPointerException. Failure values without a case leave incompleteReason null.
                switch (failure) {
                    case GRACE_PERIOD_NOT_COMPLETED:
                        incompleteReason = SubIndication.GRACE_PERIOD_NOT_COMPLETED;
                        break;
                    case RESOURCE_RECEIVING_FAILED:
                        incompleteReason = SubIndication.INFRASTRUCTURE_NOT_RESPONDING;
                        break;
                    case MISSING_RELIABLE_VALIDATION_DATA:
                        incompleteReason = SubIndication.VALIDATION_DATA_NOT_AVAILABLE;
                        break;
                    default:
                        break;
                }
                allErrors = collectErrors(result);
            } else {
                status = Indication.INVALID;

                // For INVALID the first error message wins, with the first warning as a fallback.
                // For example, with no errors and warnings [w1, w2] the message is w1's.
                List<ErrorItem> errors = result.getErrors();
                if (errors != null && !errors.isEmpty()) {
                    ErrorItem errorItem = errors.get(0);
                    errorMessage = errorItem.getMessage();
                }
                if (errorMessage == null) {
                    List<ErrorItem> warnings = result.getWarnings();
                    if (warnings != null && !warnings.isEmpty()) {
                        ErrorItem errorItem = warnings.get(0);
                        errorMessage = errorItem.getMessage();
                    }
                }
                allErrors = collectErrors(result);
            }
        }

        lt.meltelix.pki.signatures.xades.XadesLevel lvl = result.getSignatureFormatLevel();
        XadesLevel level = null;
        try {
            // Maps by constant name and leaves the level null for an unknown name. A null library
            // level is not caught and fails on name().
            level = XadesLevel.valueOf(lvl.name());
        } catch (IllegalArgumentException ex) {
        }

        lt.meltelix.pki.signatures.xades.XadesLevel ilvl = result.getSignatureFormatBeforeValidation();
        XadesLevel signatureFormatBeforeValidation = null;
        try {
            signatureFormatBeforeValidation = XadesLevel.valueOf(ilvl.name());
        } catch (IllegalArgumentException ex) {
        }

        DigestValue certDigest = null;
        // A digest is recorded only when the library returned bytes; the name alone is not enough.
        if (result.getDigestBytes() != null) {
            certDigest = new DigestValue(result.getDigestName(), result.getDigestBytes());
        }

        List<XmlSignedProperty> signatureCrsList = null;
        List<XmlSignedProperty> sigAndRefsCrsList = null;
        List<XmlSignedProperty> archiveCrsList = null;
        // The three XML lists are paired by position with the time stamp lists. Certificates go
        // with signature time stamps, policies with sig-and-refs time stamps, and signer roles
        // with archive time stamps.
        XmlSignedSignatureProperties signedSignatureProperties = getTimeStampResults(signatureEntry);
        if (signedSignatureProperties != null) {
            signatureCrsList = signedSignatureProperties.getCertificates();
            sigAndRefsCrsList = signedSignatureProperties.getPolicies();
            archiveCrsList = signedSignatureProperties.getSignerRoles();
        }

        // The signer certificate validation is converted through toCertDigest, and each time stamp
        // list through toValidationResults.
        return new ValidationResultImpl(status,
                incompleteReason,
                errorMessage,
                allErrors,
                toCertDigest(result.getSignerCertificateValidation()),
                toValidationResults(result.getSignatureTimeStampResults(), signatureCrsList),
                toValidationResults(result.getSigAndRefsTimeStampResults(), sigAndRefsCrsList),
                toValidationResults(result.getArchiveTimeStampResults(), archiveCrsList),
                level,
                signatureFormatBeforeValidation,
                result.isUpgraded(),
                result.getGracePeriodHours(),
                getSignatureTimeStampDate(result),
                certDigest,
                result.getSignerCertificate(),
                result.getXadesDetails(),
                signatureEntry);
    }

    /**
     * Converts with the ADOC CertificateValidationResult class, which shares its simple name with
     * the library type and is therefore fully qualified. Null input gives null.
     */
    private static TrustedCertPathResult toCertDigest(CertificateValidationResult certificateValidationResult) {
        if (certificateValidationResult != null) {
            return lt.meltelix.adoc.impl.signatures.validation.CertificateValidationResult.fromContext(certificateValidationResult);
        } else {
            return null;
        }
    }

    /**
     * Walks qualifying properties, then signed properties, then signed signature properties, and
     * returns null as soon as any level is missing.
     */
    private static XmlSignedSignatureProperties getTimeStampResults(Signature2 signatureEntry) {
        XmlQualifyingProperties qualifyingProperties = signatureEntry.getQualifyingProperties();
        if (qualifyingProperties != null) {
            XmlSignedProperties signedProperties = qualifyingProperties.getSignedProperties();
            if (signedProperties != null) {
                return signedProperties.getSignedSignatureProperties();
            }

        }

        return null;
    }

    /**
     * Pairs each time stamp result with the XML entry at the same index. When the XML list is
     * shorter or null, the extra results get null. For example, 3 time stamps and 2 XML entries
     * give a null entry for the third. A null time stamp list yields an empty list.
     */
    private static List<ValidationFlags> toValidationResults(List<TimeStampValidationResult> timeStampValidationResultList,
                                                             List<XmlSignedProperty> certRefList) {
        List<ValidationFlags> result = new ArrayList<>();
        if (timeStampValidationResultList != null) {
            for (int i = 0; i < timeStampValidationResultList.size(); i++) {
                TimeStampValidationResult tResult = timeStampValidationResultList.get(i);
                XmlSignedProperty xmlCRS = null;
                if (certRefList != null) {
                    try {
                        xmlCRS = certRefList.get(i);
                    } catch (IndexOutOfBoundsException ce) {
                        // no XML element for this time stamp
                    }
                }
                // Uses the ADOC SignatureValidationResult class, fully qualified because the
                // interface this class implements has the same simple name.
                ValidationFlags vr = lt.meltelix.adoc.impl.signatures.validation.SignatureValidationResult.create(tResult, xmlCRS);
                result.add(vr);


            }
        }
        return result;
    }

    /**
     * Returns the first signature time stamp date as picked by DataUtils.first.
     */
    private static Date getSignatureTimeStampDate(XadesValidationResult result) {
        List<Date> signatureTimeStamps = result.getSignatureTimeStamps();
        return DataUtils.first(signatureTimeStamps);
    }

    /**
     * Errors come first, then warnings, each mapped by toResult. Null lists are skipped, so two
     * null lists give an empty list.
     */
    private static List<ValidationError> collectErrors(XadesValidationResult result) {
        List<ErrorItem> errors = result.getErrors();
        List<ErrorItem> warnings = result.getWarnings();
        List<ValidationError> errorList = new ArrayList<>();
        if (errors != null) {
            for (ErrorItem errorItem : errors) {
                errorList.add(toResult(result, errorItem));
            }
        }
        if (warnings != null) {
            for (ErrorItem errorItem : warnings) {
                errorList.add(toResult(result, errorItem));
            }
        }
        return errorList;
    }

    private static ValidationError toResult(XadesValidationResult result, ErrorItem errorItem) {
        ErrorItem.ErrorKind errorKind = errorItem.getKind();
        // Five infrastructure and missing-signer-certificate kinds map straight to codes with no
        // certificate list. Every other kind is resolved against the certificate results by
        // ErrorItemResultBuilder.
        switch (errorKind) {
            case MISSING_TSA_SIGNING_CERT:
                return new SignatureValidationError(ValidationError.ErrorCode.TSA_CERTIFICATE_NOT_TRUSTED, errorItem.getMessage(), null);
            case MISSING_OCSP_SIGNING_CERT:
                return new SignatureValidationError(ValidationError.ErrorCode.OCSP_CERTIFICATE_NOT_TRUSTED, errorItem.getMessage(), null);
            case MISSING_CRL_SIGNING_CERT:
                return new SignatureValidationError(ValidationError.ErrorCode.CRL_CERTIFICATE_NOT_TRUSTED, errorItem.getMessage(), null);
            case TIMESTAMPING_INFRASTRUCTURE_ERROR:
                return new SignatureValidationError(ValidationError.ErrorCode.TSA_NOT_RESPONDING, errorItem.getMessage(), null);
            case TIMESTAMPING_INFRASTRUCTURE_AUTHENTIFICATION_ERROR:
                return new SignatureValidationError(ValidationError.ErrorCode.TSA_UNAUTHORIZED, errorItem.getMessage(), null);
            default:
                return ErrorItemResultBuilder.buildResult(errorItem, result);
        }
    }

    @Override
    public Indication getIndication() {
        return status;
    }

    /**
     * Read from the signature entry at call time rather than stored separately.
     */
    @Override
    public String getSignatureId() {
        return signatureEntry.getSignatureId();
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

    @Override
    public List<ValidationError> getErrors() {
        // Null when the indication is VALID.
        return allErrors;
    }

    @Override
    public X509Certificate getSigningCertificate() {
        return signerCert;
    }

    @Override
    public TrustedCertPathResult getCertPath() {
        return signerCertResult;
    }

    @Override
    public Signature2 getSignature() {
        return signatureEntry;
    }

    @Override
    public String toString() {
        return toDetailedString(false);
    }

    /**
     * The short form prints the signer certificate as class name plus short description and omits
     * the certificate path and time stamp lists. The full form prints the certificate object and
     * all four lists. A null signer certificate is printed as is in both forms.
     */
    public String toDetailedString(boolean isFull) {
        ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("status", status)
                .append("incompleteReason", incompleteReason)
                .append("errorMessage", errorMessage)
                .append("allErrors", allErrors)
                .append("signatureFormat", signatureFormat)
                .append("initialSignatureFormat", initialSignatureFormat)
                .append("modified", modified)
                .append("gracePeriodInHours", gracePeriodInHours)
                .append("signatureTimeStampDate", signatureTimeStampDate)
                .append("certDigest", certDigest);
        if (isFull || signerCert == null) {
            tsb.append("signerCert", signerCert);
        } else {
            String description = signerCert.getClass().getSimpleName()
                    + ' ' + X509CertificateUtils.getShortCertificateDescription(signerCert);
            tsb.append("signerCert", description);
        }
        if (isFull) {
            tsb.append("signerCertificateValidationResult", signerCertResult);
            tsb.append("signatureTimeStampValidationResultList", signatureTimeStampResults);
            tsb.append("sigAndRefsTimeStampValidationResultList", sigAndRefsTimeStampResults);
            tsb.append("archiveTimeStampValidationResultList", archiveTimeStampResults);
        }
        tsb.append("signatureEntry", signatureEntry);
        return tsb.toString();
    }

    /**
     * Holds the digest algorithm name and raw bytes as given; toString prints the bytes as hex.
     */
    private static class DigestValue implements ValidationInfo {
        private final String algorithm;
        private final byte[] bytes;

        public DigestValue(String algorithm, byte[] bytes) {
            this.algorithm = algorithm;
            this.bytes = bytes;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(getClass().getSimpleName())
                    .append(" [")
                    .append("algorithm: ")
                    .append(algorithm)
                    .append(", ")
                    .append("bytes: '")
                    .append(bytes == null ? "null" : DataUtils.toHex(bytes))
                    .append("'")
                    .append("]");
            return builder.toString();
        }
    }

    /**
     * Finds which certificate an error item belongs to. It visits every certificate result of the
     * validation result. When a visited error is the target item or one of its causes, it records
     * a ValidationError naming that certificate path's end certificate and stops the walk.
     */
    private static class ErrorItemResultBuilder extends ValidationResultVisitor {

        private final ErrorItem errorItem;
        /**
         * Stays null when no visited certificate error matches or the matching error has no mapped
         * code.
         */
        private ValidationError result;

        private ErrorItemResultBuilder(ErrorItem errorItem) {
            this.errorItem = errorItem;
        }

        /**
         * Falls back to SIGNATURE_ERROR with no certificates when the walk produces no result.
         */
        static ValidationError buildResult(ErrorItem errorItem, XadesValidationResult context) {
            ErrorItemResultBuilder builder = new ErrorItemResultBuilder(errorItem);
            builder.validateResult(context);
            if (builder.result != null) return builder.result;
            return new SignatureValidationError(ValidationError.ErrorCode.SIGNATURE_ERROR, errorItem.getMessage(), null);
        }

        /**
         * Each of the four hooks supplies the role-specific not-trusted, expired and not-valid-yet
         * codes for its certificate role.
         */
        @Override
        protected boolean acceptSignerCertError(ErrorItem errorItem, CertificatePathInfo certInfo) {

            return checkCertificateError(errorItem,
                    certInfo,
                    ValidationError.ErrorCode.SIGNER_CERTIFICATE_NOT_TRUSTED,
                    ValidationError.ErrorCode.SIGNER_CERTIFICATE_EXPIRED,
                    ValidationError.ErrorCode.SIGNER_CERTIFICATE_NOT_VALID_YET);
        }

        @Override
        protected boolean acceptTsaCertError(ErrorItem errorItem, CertificatePathInfo certInfo) {

            return checkCertificateError(errorItem,
                    certInfo,
                    ValidationError.ErrorCode.TSA_CERTIFICATE_NOT_TRUSTED,
                    ValidationError.ErrorCode.TSA_CERTIFICATE_EXPIRED,
                    ValidationError.ErrorCode.TSA_CERTIFICATE_NOT_VALID_YET);
        }

        @Override
        protected boolean acceptOcspCertError(ErrorItem errorItem, CertificatePathInfo certInfo) {

            return checkCertificateError(errorItem,
                    certInfo,
                    ValidationError.ErrorCode.OCSP_CERTIFICATE_NOT_TRUSTED,
                    ValidationError.ErrorCode.OCSP_CERTIFICATE_EXPIRED,
                    ValidationError.ErrorCode.OCSP_CERTIFICATE_NOT_VALID_YET);
        }

        @Override
        protected boolean acceptCrlCertError(ErrorItem errorItem, CertificatePathInfo certInfo) {

            return checkCertificateError(errorItem,
                    certInfo,
                    ValidationError.ErrorCode.CRL_CERTIFICATE_NOT_TRUSTED,
                    ValidationError.ErrorCode.CRL_CERTIFICATE_EXPIRED,
                    ValidationError.ErrorCode.CRL_CERTIFICATE_NOT_VALID_YET);
        }

        /**
         * Returns false to stop the visit as soon as the target is found, even when no code is
         * set. For example, a matching certificate error other than expired or not-valid-yet
         * leaves result null, and buildResult falls back to SIGNATURE_ERROR. Returns true to keep
         * visiting.
         */
        private boolean checkCertificateError(ErrorItem errorItem,
                                              CertificatePathInfo certInfo,
                                              ValidationError.ErrorCode certNotTrustedCode,
                                              ValidationError.ErrorCode certExpiredCode,
                                              ValidationError.ErrorCode certNotValidYetCode) {
            // The parameter shadows the field: this.errorItem is the target being classified,
            // while errorItem is the error currently visited.
            if (containsItem(this.errorItem, errorItem)) {
                if (errorItem.getKind() == ErrorItem.ErrorKind.UNTRUSTED_CERT) {
                    setResult(certNotTrustedCode, certInfo);
                } else {
                    // Codes that are not a CertificateError, or other constants of it, set no
                    // result.
                    if (errorItem.getCode() instanceof ErrorItem.CertificateError) {
                        switch ((ErrorItem.CertificateError) errorItem.getCode()) {
                            case CERT_CERTIFICATE_EXPIRED:
                                setResult(certExpiredCode, certInfo);
                                break;
                            case CERT_CERTIFICATE_NOT_VALID_JET:
                                setResult(certNotValidYetCode, certInfo);
                                break;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Compares by identity along the cause chain of root. For example, with target A caused by
         * B, visiting B or A matches, while an equal but distinct object does not.
         */
        private static boolean containsItem(ErrorItem root, ErrorItem test) {
            if (root == test) return true;
            ErrorItem causeItem = root.getCauseItem();
            if (causeItem != null) {
                return containsItem(causeItem, test);
            }
            return false;
        }

        /**
         * The message comes from the target item, and the certificate list holds only the end
         * certificate of the visited path.
         */
        private void setResult(ValidationError.ErrorCode code, CertificatePathInfo certInfo) {
            this.result = new SignatureValidationError(code,
                    errorItem.getMessage(), Collections.singletonList(certInfo.getEndCertificate()));
        }
    }
}
