/*
 * Walks every certificate result inside a XAdES validation result and offers each error item to a
 * hook chosen by the certificate's role. The order is signer certificate, then signature,
 * sig-and-refs and archive time stamp certificates, each followed by the certificates of its OCSP
 * and CRL revocation responses. A hook returning false stops the whole walk. The default hooks
 * accept everything, so subclasses override only the roles they care about.
 */
package lt.meltelix.adoc.impl.signatures.validation;

import java.util.Collection;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificatePathInfo;
import lt.meltelix.pki.signatures.validation.certificate.CertificatePathValidationStatus;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationErrors;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.core.RevocationType;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationResult;
import lt.meltelix.pki.signatures.xades.validation.XadesValidationResult;

abstract class ValidationResultVisitor {

    /**
     * Returns true only when the walk finishes; the && chain skips the remaining groups once one
     * returns false.
     */
    final boolean validateResult(XadesValidationResult validationResult) {
        return checkCertificate(validationResult.getSignerCertificateValidation(), true, this::acceptSignerCertError)
                && checkTimeStamps(validationResult.getSignatureTimeStampResults())
                && checkTimeStamps(validationResult.getSigAndRefsTimeStampResults())
                && checkTimeStamps(validationResult.getArchiveTimeStampResults());
    }

    /**
     * Each time stamp's certificate is checked, including its revocation responses, through the
     * TSA hook. A null list means nothing to visit.
     */
    private boolean checkTimeStamps(List<TimeStampValidationResult> timeStampValidationResults) {
        if (timeStampValidationResults != null) {
            for (TimeStampValidationResult tR : timeStampValidationResults) {
                CertificateValidationResult timeStampCertificateResult = tR.getCertificateResult();
                if (!checkCertificate(timeStampCertificateResult, true, this::acceptTsaCertError)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Visits the certificate's own errors first, then its path validation errors, both with the
     * same path info, and then its revocation responses. The first rejected item ends the check
     * with false.
     */
    private boolean checkCertificate(CertificateValidationResult certResult,
                                     boolean checkRevocation,
                                     ErrorItemAcceptor acceptor) {
        if (certResult != null) {

            List<ErrorItem> errors = certResult.getErrors();
            if (errors != null) {
                for (ErrorItem errItem : errors) {
                    if (!acceptor.accept(errItem, certResult.getPathInfo())) {
                        return false;
                    }
                }
            }

            CertificatePathValidationStatus status = certResult.getPathValidationResult();
            if (status != null) {
                List<ErrorItem> pathErrors = status.getErrors();
                if (pathErrors != null) {
                    for (ErrorItem errItem : pathErrors) {
                        if (!acceptor.accept(errItem, certResult.getPathInfo())) {
                            return false;
                        }
                    }
                }
            }

            // Revocation response certificates are checked with checkRevocation false, so the walk
            // descends only one level into revocation data.
            if (checkRevocation) {
                Collection<? extends CertificateValidationErrors> retrievalsErr = certResult.getRevocationResults();
                if (retrievalsErr != null) {
                    for (CertificateValidationErrors rErr : retrievalsErr) {
                        CertificateValidationResult certificateValidationResult = rErr.getResult();
                        // Revocation entries without a certificate result are skipped.
                        if (certificateValidationResult == null) continue;

                        RevocationType revocationType = rErr.getRevocationType();
                        // An OCSP entry is offered to the OCSP hook, a CRL entry to the CRL hook.
                        // A null revocation type throws NullPointerException.
                        switch (revocationType) {
                            case OCSP:
                                if (!checkCertificate(certificateValidationResult, false, this::acceptOcspCertError)) {
                                    return false;
                                }
                                break;
                            case CRL:
                                if (!checkCertificate(certificateValidationResult, false, this::acceptCrlCertError)) {
                                    return false;
                                }
                                break;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * The default hooks accept every item, which lets the walk run to the end.
     */
    protected boolean acceptSignerCertError(ErrorItem errItem, CertificatePathInfo info) {
        return true;
    }

    protected boolean acceptTsaCertError(ErrorItem errItem, CertificatePathInfo info) {
        return true;
    }

    protected boolean acceptOcspCertError(ErrorItem errItem, CertificatePathInfo info) {
        return true;
    }

    protected boolean acceptCrlCertError(ErrorItem errItem, CertificatePathInfo info) {
        return true;
    }

    /**
     * Implemented by method references to the four hooks; returning false stops the walk.
     */
    interface ErrorItemAcceptor {
        boolean accept(ErrorItem item, CertificatePathInfo pathInfo);
    }
}
