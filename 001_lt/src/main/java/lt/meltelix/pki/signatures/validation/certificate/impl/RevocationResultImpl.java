/*
 * Holds the outcome of one revocation check: the chosen revocation item, a status derived from it,
 * and the errors gathered while exploring. The package constructor computes every field once from
 * ExploredRevocationData, so getters only return stored values. The kept
 * CertificateRevocationCache is used to look up the chosen token's validation result, and dispose
 * refreshes it together with the item's external data.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificateRevocationCheck;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationData;
import lt.meltelix.pki.signatures.validation.core.Revocation;
import lt.meltelix.pki.signatures.validation.core.RevocationType;

public class RevocationResultImpl implements CertificateRevocationCheck {

    private RevocationStatus status;
    /**
     * The most acceptable item found, which may still be unacceptable. A null value maps to
     * REVOCATION_DATA_MISSING.
     */
    private RevocationDataInfo<? extends Revocation> revocationData;

    /**
     * RevocationChecker passes this only for a revocation dated before the validation time. Its
     * presence forces the status to REVOCED.
     */
    private ErrorItem revocationError;

    private ErrorItem acceptabilityError;
    /**
     * Unlike acceptabilityError, which belongs to the chosen item, this field and
     * rejectedRevocationErrors describe the explored data as a whole.
     */
    private ErrorItem infrastructureError;

    private List<ErrorItem> rejectedRevocationErrors;

    private CertificateRevocationCache revocationDataChecker;

    private RevocationResultImpl(RevocationStatus status, RevocationDataInfo<? extends Revocation> revocationData, CertificateRevocationCache revocationDataChecker,
                                 ErrorItem revocationError,
                                 ErrorItem acceptabilityError,
                                 ErrorItem infrastructureError,
                                 List<ErrorItem> rejectedRevocationErrors) {

        this.status = status;
        this.revocationData = revocationData;
        this.revocationDataChecker = revocationDataChecker;

        this.revocationError = revocationError;

        this.acceptabilityError = acceptabilityError;
        this.infrastructureError = infrastructureError;

        this.rejectedRevocationErrors = rejectedRevocationErrors;
    }

    RevocationResultImpl(ExploredRevocationData exploredData, CertificateRevocationCache checker, ErrorItem revocationError) {
        this(resolveStatus(exploredData.getMostAcceptableData(), revocationError), exploredData.getMostAcceptableData(), checker, revocationError,
                getErrorOf(exploredData.getMostAcceptableData()), exploredData.createError(), exploredData.getErrors(true));
    }

    public final RevocationStatus getStatus() {
        return status;
    }

    @Override
    public final RevocationType getRevocationSource() {
        return this.revocationData != null ? this.revocationData.getType() : null;
    }

    public final Revocation getRevocationToken() {
        return this.revocationData != null ? this.revocationData.getRevocationData() : null;
    }

    /**
     * The result is looked up in the cache, keyed by the token, on each call rather than stored in
     * this object.
     */
    final RevocationDataValidationResult getRevocationDataValidationResult() {
        Revocation t = getRevocationToken();
        if (t != null) {
            return this.revocationDataChecker.getObjectRevocationData(t);
        }
        return null;
    }

    /**
     * True only when there is a chosen item and that item reports itself as external.
     */
    public final boolean hasRevocationData() {
        return this.revocationData != null && this.revocationData.isExternal();
    }

    public final ErrorItem getRevocationError() {
        return this.revocationError;
    }

    public final ErrorItem getInfrastructureError() {
        return infrastructureError;
    }

    public final ErrorItem getAcceptabilityError() {
        return acceptabilityError;
    }

    public final List<ErrorItem> getRejectedRevocationErrors() {
        return rejectedRevocationErrors;
    }

    final RevocationDataInfo<? extends Revocation> getRevocationData() {
        return revocationData;
    }

    /**
     * Free the underlying revocation data and validation checker if it was loaded.
     */
    public final void dispose() {
        if (this.revocationData != null) {
            this.revocationData.clearExternalData();
        }
        if (this.revocationDataChecker != null) {
            this.revocationDataChecker.refresh();
        }
    }

    @Override
    public final String toString() {
        return describe(0);
    }

    /**
     * Builds a CRLF-separated report in which each nested line is indented one level deeper than
     * the heading. The item and the data validation result format themselves at that deeper level.
     */
    final String describe(int level) {
        StringBuilder sb = new StringBuilder();
        CertificateStoreUtils.appendIndent(sb, level);
        sb.append("- CertificateRevocationValidationResult:\r\n");
        ++level;
        CertificateStoreUtils.appendIndent(sb, level);
        sb.append("- Status: ").append(this.getStatus()).append("\r\n");
        if (this.revocationData != null) {
            sb.append(this.revocationData.format(level)).append("\r\n");
        } else {
            CertificateStoreUtils.appendIndent(sb, level);
            sb.append("- Revocation Data: NULL\r\n");
        }
        CertificateStoreUtils.appendIndent(sb, level);
        sb.append("- Revocation error: ").append(this.revocationError).append("\r\n");
        CertificateStoreUtils.appendIndent(sb, level);
        sb.append("- Acceptability error: ").append(this.acceptabilityError).append("\r\n");
        CertificateStoreUtils.appendIndent(sb, level);
        sb.append("- Infrastructure error: ").append(this.infrastructureError).append("\r\n");
        for (ErrorItem e : this.rejectedRevocationErrors) {
            CertificateStoreUtils.appendIndent(sb, level);
            sb.append("- Rejected internal revocation data error: ").append(e).append("\r\n");
        }
        RevocationDataValidationResult revocationDataValidation = this.getRevocationDataValidationResult();
        if (revocationDataValidation != null) {
            sb.append(revocationDataValidation.format(level));
        } else {
            CertificateStoreUtils.appendIndent(sb, level);
            sb.append("- RevocationDataValidationResult: NULL\r\n");
        }
        return sb.toString();
    }

    /**
     * Order matters: a revocation error wins even over unacceptable data. Otherwise acceptable
     * data gives NOT_REVOCED, which includes a REVOKED item whose revocation date is not before
     * the validation time. Unacceptable data gives REVOCATION_DATA_UNACCEPTABLE, and no data gives
     * REVOCATION_DATA_MISSING.
     */
    private static RevocationStatus resolveStatus(CertificateValidationData cvd, ErrorItem error) {
        if (error != null) {
            return RevocationStatus.REVOCED;
        }
        if (cvd != null) {
            if (cvd.getSuitability().isAcceptable()) {
                return RevocationStatus.NOT_REVOCED;
            }
            return RevocationStatus.REVOCATION_DATA_UNACCEPTABLE;
        } else {
            return RevocationStatus.REVOCATION_DATA_MISSING;
        }
    }

    /**
     * Returns null when there is no chosen item.
     */
    private static ErrorItem getErrorOf(CertificateValidationData cvd) {
        if (cvd != null) {
            return cvd.getError();
        }
        return null;
    }
}
