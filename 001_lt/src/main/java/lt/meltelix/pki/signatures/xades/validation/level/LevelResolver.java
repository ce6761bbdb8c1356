/*
 * Works out the XAdES signature level reached, and the long-term validity report, from the
 * signature profile and the validation results of its timestamps and originator certificate.
 * resolveLevel picks a starting level from the profile, then folds statuses into one
 * ValidationStateBuilder. BES and EPES profiles get a status from the signing certificate's
 * expiry. Timestamped profiles get statuses from each timestamp list and from the originator
 * certificate, all through CertificateStatusEvaluator. Only when the folded status is still FULL
 * is the level raised from T to LT, or to LTA for XADES_A. The builder then produces the
 * ValidationReport.
 */
package lt.meltelix.pki.signatures.xades.validation.level;

import java.security.cert.X509Certificate;
import java.util.List;

import lt.meltelix.pki.signatures.validation.certificate.CertificatePathInfo;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.validation.external.ExternalResources;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationResult;
import lt.meltelix.pki.signatures.xades.XadesProfile;
import lt.meltelix.pki.signatures.xades.XadesSignature;
import lt.meltelix.pki.signatures.xades.elements.TimestampBaseElement;

public class LevelResolver {

    /**
     * All work happens in resolveLevel. Any timestamp list may be null and is then skipped, but a
     * null originatorCert makes a timestamped profile INVALID.
     */
    public static ValidationReport resolve(XadesSignature sig,
                                           List<TimeStampValidationResult> xadesTSPs,
                                           List<TimeStampValidationResult> xadesCVPs,
                                           List<TimeStampValidationResult> xadesSigAndRefsTimestamps,
                                           List<TimeStampValidationResult> xadesArchiveTimestamps,
                                           CertificateValidationResult originatorCert,
                                           boolean strictTimestampValidityCheck,
                                           ExternalResources externalResources) {
        return resolveLevel(sig, xadesTSPs, xadesCVPs, xadesSigAndRefsTimestamps, xadesArchiveTimestamps, originatorCert, strictTimestampValidityCheck, externalResources);

    }

    private static ValidationReport resolveLevel(XadesSignature sig,
                                                 List<TimeStampValidationResult> xadesTSPs,
                                                 List<TimeStampValidationResult> xadesCVPs,
                                                 List<TimeStampValidationResult> xadesSigAndRefsTimestamps,
                                                 List<TimeStampValidationResult> xadesArchiveTimestamps,
                                                 CertificateValidationResult originatorCert,
                                                 boolean strictTimestampValidityCheck,
                                                 ExternalResources externalResources) {

        // One builder per call holds the lowest status, the earliest signature timestamp time and
        // the first timestamp's data; it starts at level B with status FULL.
        ValidationStateBuilder builder = new ValidationStateBuilder();

        XadesProfile xadesProfile = sig.getProfile();
        // With no profile the signature cannot be classified, so the report says level B with
        // status INVALID.
        if (xadesProfile == null) {
            builder.addStatus(ValidationStatus.INVALID);
        } else {
            // A profile with no case here leaves the builder untouched, at level B and FULL.
            switch (xadesProfile) {
                case XADES_BES:
                case XADES_EPES:
                    // applyBesStatus only adds MISSING_DATA_NO_HOPE, MISSING_DATA or UNTRUSTED, so
                    // these profiles never end with status FULL and stay at B.
                    builder.setLevel(lt.meltelix.pki.signatures.api.levels.SignatureLevel.B);
                    applyBesStatus(builder, sig, externalResources);
                    break;

                case XADES_T:
                case XADES_C:
                case XADES_X:
                case XADES_X_L:
                    // C, X and X-L take the same path as T: the level starts at T and is lifted
                    // only by the check below.
                    builder.setLevel(lt.meltelix.pki.signatures.api.levels.SignatureLevel.T);
                    applyTimestampStatus(builder, sig,
                            xadesTSPs,
                            xadesCVPs,
                            xadesSigAndRefsTimestamps,
                            xadesArchiveTimestamps,
                            originatorCert,
                            strictTimestampValidityCheck,
                            externalResources);
                    // The builder's status is still FULL only if no entry that was counted, and
                    // not the originator certificate, lowered it.
                    if (builder.getStatus() == ValidationStatus.FULL) {
                        builder.setLevel(lt.meltelix.pki.signatures.api.levels.SignatureLevel.LT);
                    }
                    break;

                case XADES_A:
                    // Same folding as the T group, but a FULL status lifts the level to LTA, which
                    // build then treats as long-term valid and gives a validity date.
                    builder.setLevel(lt.meltelix.pki.signatures.api.levels.SignatureLevel.T);
                    applyTimestampStatus(builder, sig,
                            xadesTSPs,
                            xadesCVPs,
                            xadesSigAndRefsTimestamps,
                            xadesArchiveTimestamps,
                            originatorCert,
                            strictTimestampValidityCheck,
                            externalResources
                    );
                    if (builder.getStatus() == ValidationStatus.FULL) {
                        builder.setLevel(lt.meltelix.pki.signatures.api.levels.SignatureLevel.LTA);
                    }
                    break;

            }
        }
        return builder.build();
    }

    private static void applyBesStatus(ValidationStateBuilder builder, XadesSignature sig, ExternalResources res) {
        try {
            X509Certificate certificate = sig.getSigningCertificate();
            if (certificate != null) {
                // A signing certificate whose notAfter is before the validation date gives
                // MISSING_DATA_NO_HOPE, otherwise MISSING_DATA; with no signing certificate the
                // status is UNTRUSTED.
                if (certificate.getNotAfter().before(res.getValidationDate())) {
                    builder.addStatus(ValidationStatus.MISSING_DATA_NO_HOPE);
                } else {
                    builder.addStatus(ValidationStatus.MISSING_DATA);
                }
            } else {
                builder.addStatus(ValidationStatus.UNTRUSTED);
            }
        } catch (ExternalResourceException e) {
            // A failure to obtain the validation date is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    private static void applyTimestampStatus(ValidationStateBuilder builder, XadesSignature sig,
                                             List<TimeStampValidationResult> xadesTSPs,
                                             List<TimeStampValidationResult> xadesCVPs,
                                             List<TimeStampValidationResult> xadesSigAndRefsTimestamps,
                                             List<TimeStampValidationResult> xadesArchiveTimestamps,
                                             CertificateValidationResult originatorCert,
                                             boolean strictTimestampValidityCheck,
                                             ExternalResources externalResources) {
        // Order matters: signature timestamps go first because only they set the builder's
        // validation date, and CVP, SigAndRefs and archive entries count only once that date
        // exists. The originator certificate status is then added in any case.
        if (originatorCert != null) {
            addSigningEntries(builder, sig, xadesTSPs, strictTimestampValidityCheck, externalResources);
            addTimestampEntries(builder, xadesCVPs, strictTimestampValidityCheck, externalResources);
            addTimestampEntries(builder, xadesSigAndRefsTimestamps, strictTimestampValidityCheck, externalResources);
            addTimestampEntries(builder, xadesArchiveTimestamps, strictTimestampValidityCheck, externalResources);
            builder.addStatus(CertificateStatusEvaluator.getStatus(originatorCert, strictTimestampValidityCheck, externalResources));
        } else {
            // Without an originator certificate result, no timestamp is examined and the status
            // drops to INVALID.
            builder.addStatus(ValidationStatus.INVALID);
        }

    }

    private static void addSigningEntries(ValidationStateBuilder builder, XadesSignature sig, List<TimeStampValidationResult> xadesTSPs, boolean strictTimestampValidityCheck, ExternalResources externalResources) {
        List<? extends TimestampBaseElement> timestampEntries = sig.getArchiveTimestampList();
        // The signature's timestamp list must hold at least as many entries as xadesTSPs, or get
        // throws IndexOutOfBoundsException.
        if (timestampEntries != null && xadesTSPs != null) {
            // results and timestamp entries are matched by index, walked from the last one
            for (int idx = xadesTSPs.size() - 1; idx >= 0; idx--) {
                TimeStampValidationResult result = xadesTSPs.get(idx);
                if (result != null) {
                    // The first result processed, at the highest index, only sets the validation
                    // date, because addSignature checks the date before setting it. For example,
                    // with two MISSING_DATA results, index 1 sets the date and only index 0 lowers
                    // the status to MISSING_DATA. With a single result, its status is never
                    // counted.
                    ValidationStatus status = CertificateStatusEvaluator.getStatus(result, strictTimestampValidityCheck, externalResources);
                    lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo data = result.getTimeStampData();
                    X509Certificate cert = getCertificate(result);
                    // A failing status (INVALID or UNTRUSTED) is dropped here entirely: it sets no
                    // date and stores no data.
                    builder.addSignature(status, data.getTime(), true, data, cert, timestampEntries.get(idx));
                }
            }
        }
    }

    private static void addTimestampEntries(ValidationStateBuilder builder, List<TimeStampValidationResult> list, boolean strictTimestampValidityCheck, ExternalResources externalResources) {
        if (list != null) {
            for (TimeStampValidationResult result : list) {
                // Each entry must be non-null and carry time-stamp data, since both are
                // dereferenced. These calls never set the validation date, and INVALID or
                // UNTRUSTED entries are ignored.
                builder.addEntry(CertificateStatusEvaluator.getStatus(result, strictTimestampValidityCheck, externalResources), result.getTimeStampData().getTime());
            }
        }
    }

    /**
     * Walks the timestamp's certificate result to its path's end certificate, returning null when
     * either link is missing.
     */
    private static X509Certificate getCertificate(TimeStampValidationResult result) {
        CertificateValidationResult certResult = result.getCertificateResult();
        if (certResult != null) {
            CertificatePathInfo pathInfo = certResult.getPathInfo();
            if (pathInfo != null) {
                return pathInfo.getEndCertificate();
            }
        }
        return null;
    }
}
