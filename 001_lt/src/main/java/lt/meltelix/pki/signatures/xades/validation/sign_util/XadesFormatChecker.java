/*
 * Checks a parsed XAdES signature against format rules and throws OwnSignException at the first
 * rule broken, so each call reports at most one ErrorItem. checkTimeStampCounts compares each kind
 * of timestamp with per-type limits taken from a map, and checkUnsupportedElements rejects
 * attribute and counter-signature elements. checkLevel runs, for the claimed level, a
 * required-fields check and then an illegal-fields check. The required checks build on each other
 * (EPES on BES, T on BES or EPES, C on T, X on C, X-L on X, A on T) and pass the caller's error
 * code down, so a base field missing from an X signature is reported with the X code. All methods
 * are static and share no state.
 */
package lt.meltelix.pki.signatures.xades.validation.sign_util;

import java.util.List;
import java.util.Map;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.XadesLevel;
import lt.meltelix.pki.signatures.xades.XadesSignature;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.elements.CompleteRevocationRefs;
import lt.meltelix.pki.signatures.xades.elements.CrlRefs;
import lt.meltelix.pki.signatures.xades.elements.CrlValues;
import lt.meltelix.pki.signatures.xades.elements.OcspRefsElement;
import lt.meltelix.pki.signatures.xades.elements.OcspValuesElement;
import lt.meltelix.pki.signatures.xades.elements.RefsOnlyTimeStampBase;
import lt.meltelix.pki.signatures.xades.elements.RevocationValuesElement;
import lt.meltelix.pki.signatures.xades.elements.SigAndRefsTimeStampBase;
import lt.meltelix.pki.signatures.xades.elements.TimestampBaseElement;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.signature.XMLSignature;

/**
 * @description Pasirašyto dokumento tikrinimo / validavimo modulis
 */
public class XadesFormatChecker {

    /**
     * Patikrinti timestamp count
     * @param xadesSignature
     * @param supportedProfileProperties
     * @throws OwnSignException
     */
    public static void checkTimeStampCounts(final XadesSignature xadesSignature,
                                      final Map<TimeStampType, Integer> supportedProfileProperties)
        throws OwnSignException {

        // The signature, SigAndRefs, RefsOnly and archive timestamp lists are counted only when
        // unsigned signature properties exist; without them none of these four lists is checked.
        if (xadesSignature.getUnsignedSignatureProperties() != null) {
            List xadesSignatureTimestampList = xadesSignature.getSignatureTimestampList();
            // ####### SignatureTimeStamp #############
            if (xadesSignatureTimestampList != null) {
                // A type that is not a key in the map gets limit 0. With map {Signature=1}, two
                // SignatureTimeStamps fail with count 2 and limit 1, and if Signature is not a key
                // at all, even one SignatureTimeStamp fails.
                int maxLimit = countOf(supportedProfileProperties, TimeStampType.Signature);
                checkCount("SignatureTimeStamp", xadesSignatureTimestampList.size(), maxLimit);
            }

            List<SigAndRefsTimeStampBase> sigAndRefsTimestamps = xadesSignature.getSigAndRefsTimestampList();
            if (sigAndRefsTimestamps != null) {
                int maxSigAndRefsStamp = countOf(supportedProfileProperties, TimeStampType.SigAndRefs);
                int maxSigAndRefsStampV2 = countOf(supportedProfileProperties, TimeStampType.SigAndRefsV2);
                // The list holds both the plain and the V2 form. Each scope is counted against its
                // own limit, and entries with any other scope are counted in neither total.
                int sigAndRefsStamp = 0;
                int sigAndRefsStampV2 = 0;
                // ############# SigAndRefsTimeStamp #############
                for (SigAndRefsTimeStampBase sigAndRefsTimeStampBase : sigAndRefsTimestamps) {
                    if (sigAndRefsTimeStampBase.getScope() == TimeStampType.SigAndRefs) {
                        sigAndRefsStamp++;
                    } else if (sigAndRefsTimeStampBase.getScope() == TimeStampType.SigAndRefsV2) {
                        sigAndRefsStampV2++;
                    }
                }
                // The plain count is checked before the V2 count, so when both exceed their limits
                // the SigAndRefsTimeStamp error is the one thrown.
                checkCount("SigAndRefsTimeStamp", sigAndRefsStamp, maxSigAndRefsStamp);
                checkCount("xades141:SigAndRefsTimeStampV2", sigAndRefsStampV2, maxSigAndRefsStampV2);
            }

            List<RefsOnlyTimeStampBase> refsOnlyTimestamps = xadesSignature.getRefsOnlyTimestampList();
            if (refsOnlyTimestamps != null) {
                int maxRefsOnlyStamp = countOf(supportedProfileProperties, TimeStampType.RefsOnly);
                int maxRefsOnlyStampV2 = countOf(supportedProfileProperties, TimeStampType.RefsOnlyV2);
                // Counted like the SigAndRefs list. With limits RefsOnly=1 and RefsOnlyV2=0, a
                // single V2 entry passes the plain check and fails at the V2 check with count 1
                // and limit 0.
                int refsOnlyStamp = 0;
                int refsOnlyStampV2 = 0;
                // ########### RefsOnlyTimeStamp ############
                for (RefsOnlyTimeStampBase refsOnlyTimeStampBase : refsOnlyTimestamps) {
                    if (refsOnlyTimeStampBase.getScope() == TimeStampType.RefsOnly) {
                        refsOnlyStamp++;
                    } else if (refsOnlyTimeStampBase.getScope() == TimeStampType.RefsOnlyV2) {
                        refsOnlyStampV2++;
                    }
                }
                checkCount("RefsOnlyTimeStamp", refsOnlyStamp, maxRefsOnlyStamp);
                checkCount("xades141:RefsOnlyTimeStampV2", refsOnlyStampV2, maxRefsOnlyStampV2);
            }

            List<TimestampBaseElement> archiveTimestamps = xadesSignature.getArchiveTimestampList();
            if (archiveTimestamps != null) {
                int maxArchiveTimeStamp = countOf(supportedProfileProperties, TimeStampType.Archive);
                int maxArchiveTimeStampV2 = countOf(supportedProfileProperties, TimeStampType.ArchiveV2);
                // V2 is tested first in the loop, which changes only which branch matches, not the
                // totals; the plain ArchiveTimeStamp count is still checked first below.
                int archiveTimeStamp = 0;
                int archiveTimeStampV2 = 0;
                // #############  ArchiveTimeStamp ##############
                for (TimestampBaseElement archiveTimeStampBase : archiveTimestamps) {
                    if (archiveTimeStampBase.getScope() == TimeStampType.ArchiveV2) {
                        archiveTimeStampV2++;
                    } else if (archiveTimeStampBase.getScope() == TimeStampType.Archive) {
                        archiveTimeStamp++;
                    }
                }

                checkCount("ArchiveTimeStamp", archiveTimeStamp, maxArchiveTimeStamp);
                // The V2 archive count is reported under the element name
                // xades141:ArchiveTimeStamp.
                checkCount("xades141:ArchiveTimeStamp", archiveTimeStampV2, maxArchiveTimeStampV2);
            }
        }

        // The data-object timestamp counts depend on SignedDataObjectProperties being present, not
        // on the unsigned signature properties.
        if (xadesSignature.getSignedDataObjectProperties() != null) {
            // The data-object lists are raw types, so only their sizes are compared with the
            // limits and the entries' scopes are not inspected.
            List allDataObjectsTimestamps = xadesSignature.getAllDataObjectsTimestampList();
            if (allDataObjectsTimestamps != null) {
                int maxLimit = countOf(supportedProfileProperties, TimeStampType.AllDataObjects);
                // AllDataObjectsTimeStamp
                checkCount("AllDataObjectsTimeStamp", allDataObjectsTimestamps.size(), maxLimit);
            }

            List individualDataObjectsTimestamps = xadesSignature.getIndividualDataObjectsTimestampList();
            if (individualDataObjectsTimestamps != null) {
                int maxLimit = countOf(supportedProfileProperties, TimeStampType.IndividualDataObject);
                // IndividualDataObjectsTimeStamp
                checkCount("IndividualDataObjectsTimeStamp", individualDataObjectsTimestamps.size(), maxLimit);
            }
        }
    }

    /**
     * Reads the limit for one timestamp type. A missing key yields 0, which means any occurrence
     * of that type fails. A null map throws NullPointerException from get.
     */
    private static int countOf(final Map<TimeStampType, Integer> supportedProfileProperties,
                        TimeStampType timestampProperty) {

        final Integer limit = supportedProfileProperties.get(timestampProperty);

        if (limit != null) {
            return limit;
        }

        return 0;
    }

    /**
     * Fails only when count is strictly above the limit, so a count equal to maxLimit passes. The
     * ErrorItem carries the element name, the actual count and the limit, for example
     * (ArchiveTimeStamp, 3, 2).
     */
    private static void checkCount(final String elementName, final int count, final int maxLimit)
            throws OwnSignException {

        if (count > maxLimit) {
            final ErrorItem error = new ErrorItem(ErrorItem.FormatError.FORMAT_INVALID_ELEMENT_COUNT,
                    elementName, count, maxLimit);

            throw new OwnSignException(error);
        }
    }

    /**
     * These checks run only when unsigned signature properties are present, and in a fixed order,
     * so the first element found is the one reported. A counter-signature list that is null or
     * empty passes.
     */
    public static void checkUnsupportedElements(final XadesSignature xadesSignature) throws OwnSignException {
        if (xadesSignature.getUnsignedSignatureProperties() != null) {
            if (xadesSignature.getAttributeCertificateRefs() != null) {
                final ErrorItem error = new ErrorItem(ErrorItem.FormatError.FORMAT_UNSUPPORTED_SIGNATURE_ELEMENT,
                        "AttributeCertificateRefs");
                throw new OwnSignException(error);
            }

            if (xadesSignature.getAttributeRevocationRefs() != null) {
                final ErrorItem error = new ErrorItem(ErrorItem.FormatError.FORMAT_UNSUPPORTED_SIGNATURE_ELEMENT,
                        "AttributeRevocationRefs");
                throw new OwnSignException(error);
            }

            if (xadesSignature.getAttrAuthoritiesCertValues() != null) {
                final ErrorItem error = new ErrorItem(ErrorItem.FormatError.FORMAT_UNSUPPORTED_SIGNATURE_ELEMENT,
                        "AttrAuthoritiesCertValues");
                throw new OwnSignException(error);
            }

            if (xadesSignature.getAttributeRevocationValues() != null) {
                final ErrorItem error = new ErrorItem(ErrorItem.FormatError.FORMAT_UNSUPPORTED_SIGNATURE_ELEMENT,
                        "AttributeRevocationValues");
                throw new OwnSignException(error);
            }

            if (!isNullOrEmpty(xadesSignature.getCounterSignatures())) {
                final ErrorItem error = new ErrorItem(ErrorItem.FormatError.FORMAT_UNSUPPORTED_SIGNATURE_ELEMENT,
                        "CounterSignature");
                throw new OwnSignException(error);
            }
        }
    }

    /**
     * The required check runs before the illegal check, so a signature that lacks a required
     * element is reported as missing even if it also carries forbidden ones. A level outside the
     * seven cases ends in FORMAT_UNKNOWN_XADES_FORMAT with its label, and a null level throws
     * NullPointerException at the switch.
     */
    public static void checkLevel(final XadesSignature xadesSignature, final XadesLevel level) throws OwnSignException{

        switch (level) {
            case XADES_BES:
                XadesFormatChecker.checkBesRequired(xadesSignature);
                XadesFormatChecker.checkBesIllegal(xadesSignature);
                break;
            case XADES_EPES:
                XadesFormatChecker.checkEpesRequired(xadesSignature);
                XadesFormatChecker.checkEpesIllegal(xadesSignature);
                break;
            case XADES_T:
                XadesFormatChecker.checkTRequired(xadesSignature);
                XadesFormatChecker.checkTIllegal(xadesSignature);
                break;
            case XADES_C:
                XadesFormatChecker.checkCRequired(xadesSignature);
                XadesFormatChecker.checkCIllegal(xadesSignature);
                break;
            case XADES_X:
                XadesFormatChecker.checkXRequired(xadesSignature);
                XadesFormatChecker.checkXIllegal(xadesSignature);
                break;
            case XADES_X_L:
                XadesFormatChecker.checkXLRequired(xadesSignature);
                XadesFormatChecker.checkXLIllegal(xadesSignature);
                break;
            case XADES_A:
                XadesFormatChecker.checkARequired(xadesSignature);
                XadesFormatChecker.checkAIllegal(xadesSignature);
                break;
            default:
                throw new OwnSignException(new ErrorItem(ErrorItem.FormatError.FORMAT_UNKNOWN_XADES_FORMAT, level.getLabel()));
        }

    }

    /**
     * Base of every required-fields check. errorCode is the level code chosen by the public entry
     * point, and the string in each ErrorItem names the missing element.
     */
    private static void checkSignatureFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        XMLSignature rawSignature = xadesSignature.getXmlSignature();
        // This null test must come before the Reference count below, which calls getSignedInfo on
        // the same object.
        if (rawSignature == null) {
            ErrorItem error = new ErrorItem(errorCode, "Signature");
            throw new OwnSignException(error);
        }


        if (xadesSignature.getSigningCertificate() == null) {
            ErrorItem error = new ErrorItem(errorCode, "X509Certificate");
            throw new OwnSignException(error);
        }

        // getLength on SignedInfo counts its Reference entries, so a SignedInfo with no references
        // fails under the name Reference.
        if (rawSignature.getSignedInfo().getLength() < 1) {
            ErrorItem error = new ErrorItem(errorCode, "Reference");
            throw new OwnSignException(error);
        }

    }

    /**
     * Public BES entry point that fixes the BES code. checkBesFields takes any code so that the
     * higher levels can reuse it.
     */
    public static void checkBesRequired(final XadesSignature xadesSignature) throws OwnSignException {
        checkBesFields(xadesSignature, ErrorItem.FormatError.FORMAT_NO_XADES_BES_REQUIRED_FIELD);
    }

    /**
     * Adds three BES elements to the base checks. They are tested in order and the first missing
     * one ends the check: a signature lacking both QualifyingProperties and SignedProperties
     * reports only QualifyingProperties.
     */
    private static void checkBesFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {

        checkSignatureFields(xadesSignature, errorCode);

        if (xadesSignature.getQualifyingProperties() == null) {
            ErrorItem error = new ErrorItem(errorCode, "QualifyingProperties");
            throw new OwnSignException(error);
        }

        if (xadesSignature.getSignedSignatureProperties() == null) {
            ErrorItem error = new ErrorItem(errorCode, "SignedProperties");
            throw new OwnSignException(error);
        }

        if (xadesSignature.getSigningCertificateOrV2() == null) {
            ErrorItem error = new ErrorItem(errorCode, "SigningCertificate");
            throw new OwnSignException(error);
        }

    }

    /**
     * EPES entry point. Its code also covers BES fields missing from a signature checked as EPES.
     */
    public static void checkEpesRequired(final XadesSignature xadesSignature) throws OwnSignException {
        checkEpesFields(xadesSignature, ErrorItem.FormatError.FORMAT_NO_XADES_EPES_REQUIRED_FIELD);
    }

    /**
     * BES fields are checked before the policy, so a missing signing certificate is reported ahead
     * of a missing SignaturePolicyIdentifier.
     */
    private static void checkEpesFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        checkBesFields(xadesSignature, errorCode);

        if (xadesSignature.getSignaturePolicyIdentifier() == null) {
            ErrorItem error = new ErrorItem(errorCode, "SignaturePolicyIdentifier");
            throw new OwnSignException(error);
        }
    }

    public static void checkTRequired(final XadesSignature xadesSignature) throws OwnSignException {
        checkTFields(xadesSignature, ErrorItem.FormatError.FORMAT_NO_XADES_T_REQUIRED_FIELD);
    }

    private static void checkTFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {

        // With a policy present, T is checked on the EPES base, otherwise on the BES base. The
        // EPES check only adds the policy test, which cannot fail on this branch, so both branches
        // require the same fields.
        if (xadesSignature.getSignaturePolicyIdentifier() != null) {
            checkEpesFields(xadesSignature, errorCode);
        } else {
            checkBesFields(xadesSignature, errorCode);
        }

        // T and every level built on it require a SignatureTimeStamp.
        requireSignatureTimeStamp(xadesSignature, errorCode);
    }

    public static void checkCRequired(final XadesSignature xadesSignature) throws OwnSignException {
        checkCFields(xadesSignature, ErrorItem.FormatError.FORMAT_NO_XADES_C_REQUIRED_FIELD);
    }

    /**
     * C adds CompleteCertificateRefs and CompleteRevocationRefs, with at least one OCSP or CRL
     * reference, to all the T requirements.
     */
    private static void checkCFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        checkTFields(xadesSignature, errorCode);

        checkCompleteRefs(xadesSignature, errorCode);
    }

    public static void checkXRequired(final XadesSignature xadesSignature) throws OwnSignException {
        checkXFields(xadesSignature, ErrorItem.FormatError.FORMAT_NO_XADES_X_REQUIRED_FIELD);
    }

    /**
     * X adds at least one SigAndRefsTimeStamp or RefsOnlyTimeStamp on top of the C requirements.
     */
    private static void checkXFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        checkCFields(xadesSignature, errorCode);

        requireSigAndRefsOrRefsOnlyTimeStamp(xadesSignature, errorCode);
    }

    public static void checkXLRequired(final XadesSignature xadesSignature) throws OwnSignException {
        checkXLFields(xadesSignature, ErrorItem.FormatError.FORMAT_NO_XADES_X_L_REQUIRED_FIELD);
    }

    /**
     * X-L adds CertificateValues and RevocationValues, with at least one OCSP or CRL value, on top
     * of X.
     */
    private static void checkXLFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        checkXFields(xadesSignature, errorCode);

        checkRevocationValues(xadesSignature, errorCode);
    }

    public static void checkARequired(final XadesSignature xadesSignature) throws OwnSignException {
        checkAFields(xadesSignature, ErrorItem.FormatError.FORMAT_NO_XADES_A_REQUIRED_FIELD);
    }

    /**
     * A requires the T fields plus an ArchiveTimeStamp. The C, X and X-L elements are not demanded
     * here; checkAIllegalFields decides when they may appear.
     */
    private static void checkAFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        checkTFields(xadesSignature, errorCode);

        requireArchiveTimeStamp(xadesSignature, errorCode);
    }

    private static void requireSignatureTimeStamp(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        // A null list and an empty list both count as a missing SignatureTimeStamp.
        if (isNullOrEmpty(xadesSignature.getSignatureTimestampList())) {
            ErrorItem error = new ErrorItem(errorCode, "SignatureTimeStamp");
            throw new OwnSignException(error);
        }
    }

    private static void checkCompleteRefs(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        // CompleteCertificateRefs
        if (xadesSignature.getCompleteCertificateRefs() == null) {
            ErrorItem error = new ErrorItem(errorCode, "CompleteCertificateRefs");
            throw new OwnSignException(error);
        }

        // The checks run in order: CompleteCertificateRefs, then CompleteRevocationRefs, then a
        // nonzero total of OCSP and CRL references.
        final CompleteRevocationRefs completeRevocationRefs = xadesSignature.getCompleteRevocationRefs();
        if (completeRevocationRefs == null) {
            ErrorItem error = new ErrorItem(errorCode, "CompleteRevocationRefs");
            throw new OwnSignException(error);
        } else {
            // OCSPRef / CRLRef
            try {
                // A missing OcspRefs or CrlRefs element counts as zero. OcspRefs with an empty
                // list and no CrlRefs give 0 and 0 and fail with OCSPRef/CRLRef, while a single
                // CRL reference on its own passes.
                int ocspCount = 0;
                OcspRefsElement ocspRefsElement = completeRevocationRefs.getOcspRefs();
                if (ocspRefsElement != null) {
                    ocspCount = ocspRefsElement.getOcspRefs().size();
                }
                int crlCount = 0;
                CrlRefs crlRefs = completeRevocationRefs.getCrlRefs();
                if (crlRefs != null) {
                    crlCount = crlRefs.getCrlRefList().size();
                }

                if (ocspCount == 0 && crlCount == 0) {
                    ErrorItem error = new ErrorItem(errorCode, "OCSPRef/CRLRef");
                    throw new OwnSignException(error);
                }
            } catch (SimpleXAdESException ex) {
                // A call in the try may throw SimpleXAdESException. Its own ErrorItem is rethrown,
                // with the cause's stack trace attached, in place of the level code passed in.
                ErrorItem error = ex.getError();
                error.captureStackTrace(ex);

                throw new OwnSignException(error);
            }
        }
    }

    private static void requireSigAndRefsOrRefsOnlyTimeStamp(XadesSignature xadesSignature, ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        // Either kind of timestamp satisfies X on its own; the check fails only when both lists
        // are null or empty.
        if (isNullOrEmpty(xadesSignature.getSigAndRefsTimestampList()) && isNullOrEmpty(xadesSignature.getRefsOnlyTimestampList())) {
            ErrorItem error = new ErrorItem(errorCode, "SigAndRefsTimeStamp/RefsOnlyTimeStamp");
            throw new OwnSignException(error);
        }
    }

    private static void checkRevocationValues(XadesSignature xadesSignature, ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        // CertificateValues
        if (xadesSignature.getCertificateValues() == null) {
            ErrorItem error = new ErrorItem(errorCode, "CertificateValues");
            throw new OwnSignException(error);
        }

        // RevocationValues
        RevocationValuesElement revocationValuesElement = xadesSignature.getRevocationValues();
        if (revocationValuesElement == null) {
            ErrorItem error = new ErrorItem(errorCode, "RevocationValues");
            throw new OwnSignException(error);
        } else {
            // OCSPValues / CRLValues
            try {
                // A missing OcspValues or CrlValues element counts as zero, so only a list with at
                // least one entry satisfies the rule.
                int ocspCount = 0;
                OcspValuesElement ocspValues = revocationValuesElement.getOcspValues();
                if (ocspValues != null) {
                    ocspCount = ocspValues.getOcspValues().size();
                }
                int crlCount = 0;
                CrlValues crlValues = revocationValuesElement.getCrlValues();
                if (crlValues != null) {
                    crlCount = crlValues.getCrlValues().size();
                }

                if (ocspCount == 0 && crlCount == 0) {
                    ErrorItem error = new ErrorItem(errorCode, "OCSPValues & CRLValues");
                    throw new OwnSignException(error);
                }
            } catch (SimpleXAdESException ex) {
                // The same handling as in checkCompleteRefs: the ErrorItem carried by the caught
                // exception is reused with its stack trace captured.
                ErrorItem error = ex.getError();
                error.captureStackTrace(ex);

                throw new OwnSignException(error);
            }
        }
    }

    private static void requireArchiveTimeStamp(XadesSignature xadesSignature, ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        // A null or empty archive list both count as missing, which fails every A signature
        // without an ArchiveTimeStamp.
        if (isNullOrEmpty(xadesSignature.getArchiveTimestampList())) {
            ErrorItem error = new ErrorItem(errorCode, "ArchiveTimeStamp");
            throw new OwnSignException(error);
        }
    }

    // ################################## False documents checker #################################

    public static void checkBesIllegal(final XadesSignature xadesSignature) throws OwnSignException {
        checkBesIllegalFields(xadesSignature, ErrorItem.FormatError.FORMAT_XADES_BES_ILLEGAL_FIELD);
    }

    /**
     * BES may carry none of the checked timestamp kinds and no policy identifier, since a policy
     * is what the EPES check requires. The first offending element is the one reported.
     */
    private static void checkBesIllegalFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        checkNoSignatureTimeStamp(xadesSignature, errorCode);

        checkNoSigAndRefsOrRefsOnlyTimeStamp(xadesSignature, errorCode);

        checkNoArchiveTimeStamp(xadesSignature, errorCode);

        if (xadesSignature.getSignaturePolicyIdentifier() != null) {
            ErrorItem error = new ErrorItem(errorCode, "SignaturePolicyIdentifier");
            throw new OwnSignException(error);
        }
    }

    public static void checkEpesIllegal(final XadesSignature xadesSignature) throws OwnSignException {
        checkEpesIllegalFields(xadesSignature, ErrorItem.FormatError.FORMAT_XADES_EPES_ILLEGAL_FIELD);
    }

    /**
     * EPES forbids the same timestamps as BES but allows the policy identifier.
     */
    private static void checkEpesIllegalFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        checkNoSignatureTimeStamp(xadesSignature, errorCode);

        checkNoSigAndRefsOrRefsOnlyTimeStamp(xadesSignature, errorCode);

        checkNoArchiveTimeStamp(xadesSignature, errorCode);
    }

    // T
    public static void checkTIllegal(final XadesSignature xadesSignature) throws OwnSignException {
        checkTIllegalFields(xadesSignature, ErrorItem.FormatError.FORMAT_XADES_T_ILLEGAL_FIELD);
    }

    private static void checkTIllegalFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        // Passing true lets a T signature keep CompleteCertificateRefs and
        // AttributeCertificateRefs, while CompleteRevocationRefs or AttributeRevocationRefs still
        // fail.
        checkRefsAbsent(xadesSignature, errorCode, true);

        // Neleidžiama turėti RefsOnlyTimeStamp arba SigAndRefsTimeStamp
        checkNoSigAndRefsOrRefsOnlyTimeStamp(xadesSignature, errorCode);

        checkNoArchiveTimeStamp(xadesSignature, errorCode);
    }

    public static void checkCIllegal(final XadesSignature xadesSignature) throws OwnSignException {
        checkCIllegalFields(xadesSignature, ErrorItem.FormatError.FORMAT_XADES_C_ILLEGAL_FIELD);
    }

    /**
     * Only these two checks run, so references, values and SignatureTimeStamp are not restricted
     * at level C.
     */
    private static void checkCIllegalFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        // Neleidžiama turėti RefsOnlyTimeStamp arba SigAndRefsTimeStamp
        checkNoSigAndRefsOrRefsOnlyTimeStamp(xadesSignature, errorCode);

        // Neleidžiama turėti ArchiveTimeStamp
        checkNoArchiveTimeStamp(xadesSignature, errorCode);
    }

    public static void checkXIllegal(final XadesSignature xadesSignature) throws OwnSignException {
        checkXIllegalFields(xadesSignature, ErrorItem.FormatError.FORMAT_XADES_X_ILLEGAL_FIELD);
    }

    private static void checkXIllegalFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        // Neleidžiama turėti ArchiveTimeStamp
        checkNoArchiveTimeStamp(xadesSignature, errorCode);

        // CertificateValues / RevocationValues
        if (xadesSignature.getCertificateValues() != null && xadesSignature.getRevocationValues() != null) {
            ErrorItem error = new ErrorItem(errorCode, "CertificateValues/RevocationValues");
            throw new OwnSignException(error);
        }
    }

    // X-L
    public static void checkXLIllegal(final XadesSignature xadesSignature) throws OwnSignException {
        checkXLIllegalFields(xadesSignature, ErrorItem.FormatError.FORMAT_XADES_X_L_ILLEGAL_FIELD);
    }

    /**
     * X-L restricts only the archive timestamp.
     */
    private static void checkXLIllegalFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        // Neleidžiama turėti ArchiveTimeStamp
        checkNoArchiveTimeStamp(xadesSignature, errorCode);
    }

    // A
    public static void checkAIllegal(final XadesSignature xadesSignature) throws OwnSignException {
        checkAIllegalFields(xadesSignature, ErrorItem.FormatError.FORMAT_XADES_A_ILLEGAL_FIELD);
    }

    private static void checkAIllegalFields(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        List<SigAndRefsTimeStampBase> sigAndRefsTimestamps = xadesSignature.getSigAndRefsTimestampList();
        List<RefsOnlyTimeStampBase> refsOnlyTimeStamps = xadesSignature.getRefsOnlyTimestampList();

        // Enforces all or nothing for the X-level set. When CompleteCertificateRefs,
        // CompleteRevocationRefs and at least one SigAndRefs or RefsOnly timestamp are all
        // present, nothing is checked. When any one of them is missing, none of the four reference
        // elements and none of those timestamps may appear. For example, both refs present without
        // such a timestamp enters the branch and fails on CompleteCertificateRefs.
        boolean noTimestamps = isNullOrEmpty(sigAndRefsTimestamps)
                && isNullOrEmpty(refsOnlyTimeStamps);

        if (xadesSignature.getCompleteCertificateRefs() == null
                || xadesSignature.getCompleteRevocationRefs() == null
                || noTimestamps) {
            checkNoRefs(xadesSignature, errorCode);

            checkNoSigAndRefsOrRefsOnlyTimeStamp(xadesSignature, errorCode);
        }
    }

    /**
     * Called only by the BES and EPES illegal checks, so levels T and above may carry a
     * SignatureTimeStamp.
     */
    private static void checkNoSignatureTimeStamp(final XadesSignature xadesSignature,
                                                final ErrorItem.ErrorCode formatError)
            throws OwnSignException {

        List timestamps = xadesSignature.getSignatureTimestampList();

        if (!isNullOrEmpty(timestamps)) {
            ErrorItem error = new ErrorItem(formatError, "SignatureTimeStamp");
            throw new OwnSignException(error);
        }
    }

    /**
     * With the flag false, all four reference elements are forbidden.
     */
    private static void checkNoRefs(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        checkRefsAbsent(xadesSignature, errorCode, false);
    }

    /**
     * The revocation refs are checked in every call; the flag only decides whether
     * CompleteCertificateRefs and AttributeCertificateRefs are checked too. The checks run in
     * order and the first element present is reported.
     */
    private static void checkRefsAbsent(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode,
                                 final boolean allowCertificateReferences)
            throws OwnSignException {

        if (!allowCertificateReferences && xadesSignature.getCompleteCertificateRefs() != null) {
            ErrorItem error = new ErrorItem(errorCode, "CompleteCertificateRefs");
            throw new OwnSignException(error);
        }

        if (xadesSignature.getCompleteRevocationRefs() != null) {
            ErrorItem error = new ErrorItem(errorCode, "CompleteRevocationRefs");
            throw new OwnSignException(error);
        }

        if (!allowCertificateReferences && xadesSignature.getAttributeCertificateRefs() != null) {
            ErrorItem error = new ErrorItem(errorCode, "AttributeCertificateRefs");
            throw new OwnSignException(error);
        }

        if (xadesSignature.getAttributeRevocationRefs() != null) {
            ErrorItem error = new ErrorItem(errorCode, "AttributeRevocationRefs");
            throw new OwnSignException(error);
        }
    }

    private static void checkNoSigAndRefsOrRefsOnlyTimeStamp(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {
        // SigAndRefs is tested before RefsOnly, so when both are present the SigAndRefsTimeStamp
        // name is reported.
        if (!isNullOrEmpty(xadesSignature.getSigAndRefsTimestampList())) {
            ErrorItem error = new ErrorItem(errorCode, "SigAndRefsTimeStamp");
            throw new OwnSignException(error);
        }

        if (!isNullOrEmpty(xadesSignature.getRefsOnlyTimestampList())) {
            ErrorItem error = new ErrorItem(errorCode, "RefsOnlyTimeStamp");
            throw new OwnSignException(error);
        }
    }

    private static void checkNoArchiveTimeStamp(final XadesSignature xadesSignature, final ErrorItem.ErrorCode errorCode)
            throws OwnSignException {

        // Every illegal check except A's calls this, so only a signature checked as A may carry an
        // archive timestamp.
        List<TimestampBaseElement> timestamps = xadesSignature.getArchiveTimestampList();

        if (!isNullOrEmpty(timestamps)) {
            ErrorItem error = new ErrorItem(errorCode, "ArchiveTimeStamp");
            throw new OwnSignException(error);
        }
    }

    /**
     * Treats null and empty alike; every presence and absence check in this class relies on that.
     */
    private static <E> boolean isNullOrEmpty(List<E> list) {
        return list == null || list.isEmpty();
    }
}
