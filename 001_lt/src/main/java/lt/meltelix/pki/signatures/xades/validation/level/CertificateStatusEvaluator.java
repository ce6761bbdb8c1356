/*
 * Maps a certificate validation result, or the signer certificate result inside a timestamp
 * result, onto a ValidationStatus used for signature level resolution. Both public getStatus
 * methods end in evaluateStatus. It reads the overall status and, when needed, the invalidity
 * reason. It may also compare the end certificate's notAfter against the validation date from
 * ExternalResources, or scan the issuers' revocation results for an untrusted certificate. A null
 * result, or a path without an end certificate, yields UNTRUSTED.
 */
package lt.meltelix.pki.signatures.xades.validation.level;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;

import lt.meltelix.pki.signatures.validation.core.MutableValidationContext;
import lt.meltelix.pki.signatures.validation.certificate.CertificatePathInfo;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationErrors;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationResult;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.validation.external.ExternalResources;

class CertificateStatusEvaluator {

    /**
     * Delegates using the timestamp's certificate result, so result itself must not be null or
     * getCertificateResult throws NullPointerException.
     */
    public static ValidationStatus getStatus(TimeStampValidationResult result, boolean strictTimestampValidityCheck, ExternalResources externalResources) {
        return getStatus(result.getCertificateResult(), strictTimestampValidityCheck, externalResources);
    }

    public static ValidationStatus getStatus(CertificateValidationResult result, boolean strictTimestampValidityCheck, ExternalResources externalResources) {
        if (result != null) {
            X509Certificate cert = getX509Certificate(result);
            if (cert != null) {
                return evaluateStatus(cert, result, strictTimestampValidityCheck, externalResources);
            }
        }
        return ValidationStatus.UNTRUSTED;
    }

    private static ValidationStatus evaluateStatus(
            X509Certificate cert,
            CertificateValidationResult result,
            boolean strictTimestampValidityCheck,
            ExternalResources externalResources) {
        try {
            switch (result.getStatus()) {
                case VALID:
                case VALID_WARNING:
                    // In strict mode a valid result counts as FULL without the incompleteness
                    // check; otherwise any data left behind by collect downgrades it to
                    // MISSING_DATA.
                    if (strictTimestampValidityCheck || !hasIncompleteData(result)) {
                        return ValidationStatus.FULL;
                    } else {
                        return ValidationStatus.MISSING_DATA;
                    }

                case INCOMPLETE_VALIDATION:
                    // A reason other than these three matches no case, so control falls through
                    // into the INVALID case below and the second switch decides; a null reason
                    // throws NullPointerException in either switch.
                    switch (result.getInvalidityReason()) {
                        case UNRELIABLE_REVOCATION_DATA:
                        case RESOURCE_MISSING:
                            // A notAfter earlier than the validation date gives
                            // MISSING_DATA_NO_HOPE; a notAfter on or after it gives MISSING_DATA.
                            Date now = externalResources.getValidationDate();
                            if (cert.getNotAfter().before(now)) {
                                return ValidationStatus.MISSING_DATA_NO_HOPE;
                            } else {
                                return ValidationStatus.MISSING_DATA;
                            }
                        case REVOCATION_DATA_INVALID:
                            if (hasUntrustedCertificate(result)) {
                                return ValidationStatus.UNTRUSTED;
                            } else {
                                return ValidationStatus.MISSING_DATA;
                            }
                    }
                case INVALID:
                    break;
                // Any status besides VALID, VALID_WARNING, INCOMPLETE_VALIDATION and INVALID maps
                // straight to INVALID.
                default:
                    return ValidationStatus.INVALID;
            }
            // Reached for INVALID results and for incomplete ones whose reason the inner switch
            // left unmatched; only invalid revocation data or an untrusted certificate avoid
            // INVALID.
            switch (result.getInvalidityReason()) {
                case REVOCATION_DATA_INVALID:
                    if (hasUntrustedCertificate(result)) {
                        return ValidationStatus.UNTRUSTED;
                    } else {
                        return ValidationStatus.MISSING_DATA;
                    }
                case CERTIFICATE_UNTRUSTED:
                    return ValidationStatus.UNTRUSTED;
                default:
                    return ValidationStatus.INVALID;
            }
        } catch (ExternalResourceException e) {
            // A failure to obtain the validation date is rethrown unchecked, so callers receive a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Collects into a fresh context with the flag set to true; any entry left in that context
     * marks the result as incomplete.
     */
    private static boolean hasIncompleteData(CertificateValidationResult result) {
        MutableValidationContext context = new MutableValidationContext();
        result.collect(context, true);
        return !context.isEmpty();
    }

    /**
     * True as soon as one revocation result carries a certificate result whose reason is
     * CERTIFICATE_UNTRUSTED; a null collection or a null entry result counts as not untrusted.
     */
    private static boolean hasUntrustedCertificate(CertificateValidationResult result) {
        Collection<? extends CertificateValidationErrors> errors = result.getRevocationResults();
        if (errors != null) {
            for (CertificateValidationErrors item : errors) {
                CertificateValidationResult issuerResult = item.getResult();
                if (issuerResult != null && issuerResult.getInvalidityReason() == CertificateValidationResult.CertificateStatusReason.CERTIFICATE_UNTRUSTED) {
                    return true;
                }
            }
        }
        return false;
    }

    private static X509Certificate getX509Certificate(CertificateValidationResult result) {
        CertificatePathInfo pathInfo = result.getPathInfo();
        if (pathInfo != null) {
            return pathInfo.getEndCertificate();
        }
        return null;
    }
}
