/*
 * Holds the validation outcome for one certificate in a chain, and later checks can only make it
 * worse. create maps the single-certificate check status to a starting status and reason.
 * applyRevocationResult and applyRevocationData then fold in revocation findings through
 * updateStatus and updateInvalidityReason, each of which keeps the worse of the old and new value.
 * Results are linked to their issuer through setParent, so describe and release walk from this
 * certificate up the chain. Revocation data is not stored; it is fetched from the revocation cache
 * each time it is requested.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.security.cert.X509Certificate;
import java.util.Date;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificateInfo;
import lt.meltelix.pki.signatures.validation.certificate.CertificateRevocationCheck;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationErrors;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult.Status;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult.CertificateStatusReason;
import lt.meltelix.pki.signatures.validation.certificate.CertificateCheckResult;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;

public class CertificateCumulativeValidationResult implements CertificateInfo {

	private X509Certificate certificate;
	private Date validDate;

	private Status status;

	private CertificateStatusReason invalidityReason;

	/**
	 * Link to the result for the issuing certificate; it is null at the top of the chain or until
	 * setParent is called.
	 */
	private CertificateCumulativeValidationResult parent = null;

	private CertificateCheckResultImpl validation;
	/**
	 * Queried on every getRevocationResult and describe call instead of a stored result; release
	 * refreshes it.
	 */
	private CertificateRevocationCache revocationChecker;

	private CertificateCumulativeValidationResult(X509Certificate certificate, Date validDate, Status status,
			CertificateStatusReason invalidityReason, CertificateCheckResultImpl validation, CertificateRevocationCache revocationChecker) {
		this.certificate = certificate;
		this.validDate = validDate;
		this.status = status;
		this.invalidityReason = invalidityReason;
		this.validation = validation;
		this.revocationChecker = revocationChecker;
	}

	/**
	 * Derives the starting state from the single-certificate check. A passed check gives VALID
	 * with NONE. A warning gives VALID_WARNING, with CERTIFICATE_INVALID_PERIOD as the reason when
	 * validation.isValid() is false. An invalid certificate gives INVALID with
	 * CERTIFICATE_INVALID, or CERTIFICATE_INVALID_PERIOD when isValid() is false. Any other status
	 * code throws IllegalArgumentException.
	 */
	static CertificateCumulativeValidationResult create(X509Certificate certificate, Date validDate,
			CertificateCheckResultImpl validation, CertificateRevocationCache revocationChecker) {

		Status certStatus;
		CertificateStatusReason invalidityReason;

		CertificateCheckResult.CertificateStatusCode oneCertificateStatus = validation.getStatus();
		switch (oneCertificateStatus) {
		case VALIDATION_PASSED:
			certStatus = Status.VALID;
			invalidityReason = CertificateStatusReason.NONE;
			break;

		case VALIDATION_PASSED_WITH_WARNING:
			certStatus = Status.VALID_WARNING;
			if (validation.isValid())
				invalidityReason = CertificateStatusReason.NONE;
			else
				invalidityReason = CertificateStatusReason.CERTIFICATE_INVALID_PERIOD;
			break;

		case CERTIFICATE_INVALID:
			certStatus = Status.INVALID;

			if (validation.isValid())
				invalidityReason = CertificateStatusReason.CERTIFICATE_INVALID;
			else
				invalidityReason = CertificateStatusReason.CERTIFICATE_INVALID_PERIOD;
			break;

		default:
			throw new IllegalArgumentException("Unsuspected certificate validation status OneCertificateValidationResult.STATUS." + oneCertificateStatus);
		}

		return new CertificateCumulativeValidationResult(certificate, validDate, certStatus, invalidityReason, validation, revocationChecker);
	}

	final void setParent(CertificateCumulativeValidationResult parent) {
		this.parent = parent;
	}

	/**
	 * A null revocation result leaves status and reason untouched. Example: for a VALID result
	 * whose certificate is REVOCED, a RAISE_ERROR fallback policy makes it INVALID with reason
	 * CERTIFICATE_REVOKED. Under any other policy, VALID_WARNING is offered to updateStatus
	 * instead, still with that reason.
	 */
	final void applyRevocationResult(RevocationResultImpl certificateRevocationValidationResult, ValidationPolicy policy) {
		if (certificateRevocationValidationResult != null) {
			CertificateRevocationCheck.RevocationStatus revStatus = certificateRevocationValidationResult.getStatus();

			switch (revStatus) {
			case NOT_REVOCED:
				break;

			case REVOCED:
				if (policy.getRevocationFallbackPolicy() == ValidationPolicy.ErrorLevel.RAISE_ERROR)
					updateStatus(Status.INVALID);
				else
					updateStatus(Status.VALID_WARNING);
				updateInvalidityReason(CertificateStatusReason.CERTIFICATE_REVOKED);
				break;

			// Unacceptable revocation data never makes the certificate INVALID here, whatever the
			// policy; it only offers INCOMPLETE_VALIDATION.
			case REVOCATION_DATA_UNACCEPTABLE:
				updateStatus(Status.INCOMPLETE_VALIDATION);
				updateInvalidityReason(CertificateStatusReason.UNRELIABLE_REVOCATION_DATA);
				break;

			// Missing data can make the certificate INVALID only under a RAISE_ERROR final policy;
			// otherwise it offers INCOMPLETE_VALIDATION.
			case REVOCATION_DATA_MISSING:
				if (policy.getRevocationFinalPolicy() == ValidationPolicy.ErrorLevel.RAISE_ERROR)
					updateStatus(Status.INVALID);
				else
					updateStatus(Status.INCOMPLETE_VALIDATION);
				updateInvalidityReason(CertificateStatusReason.RESOURCE_MISSING);
				break;

			default:
				throw new IllegalArgumentException(
						"Unsuspected certificate revocation validation status CertificateRevocationValidationResult.STATUS." + revStatus);
			}
		}
	}

	/**
	 * The argument must be non-null, because its status and signer result are read at once. The
	 * data status is applied first. Then, if present, the result for the certificate that signed
	 * the revocation data is merged in, so a problem with that signer also degrades this
	 * certificate.
	 */
	final void applyRevocationData(RevocationDataValidationResult certificateRevocationDataValidationResult,
			ValidationPolicy policy) {
		final CertificateValidationErrors.SignatureDataStatus revocationDataStatus = certificateRevocationDataValidationResult.getStatus();
		final CertificateValidationResultImpl signingCertValidationResult = certificateRevocationDataValidationResult.certificateInfo();

		switch (revocationDataStatus) {
		case VALID_DATA:
			break;

		case VALID_DATA_WARNING:
			updateStatus(Status.VALID_WARNING);
			break;

		// A validated signing certificate adds nothing at this step; its own result is merged
		// below.
		case VALIDATED_SIGNING_CERTIFICATE:
			break;

		case SIGNING_CERTIFICATE_UNKNOWN:
			updateStatus(Status.INCOMPLETE_VALIDATION);
			updateInvalidityReason(CertificateStatusReason.RESOURCE_MISSING);
			break;

		case INVALID_DATA:
			if (policy.getRevocationFinalPolicy() == ValidationPolicy.ErrorLevel.RAISE_ERROR) {
				updateStatus(Status.INVALID);
			} else {
				updateStatus(Status.INCOMPLETE_VALIDATION);
			}
			updateInvalidityReason(CertificateStatusReason.REVOCATION_DATA_INVALID);
			break;

		default:
			throw new IllegalArgumentException("Unsuspected revocation data validation status "
					+ "RevocationDataValidationResult.RevocationDataStatus." + revocationDataStatus);
		}

		// The validation result of the revocation data signing certificate may be missing
		if (signingCertValidationResult != null) {
			Status signingCertStatus = signingCertValidationResult.getStatus();
			// With a warning-level policy an invalid signing certificate only
			// makes the validation incomplete
			if (signingCertStatus == Status.INVALID
					&& policy.getRevocationFinalPolicy() == ValidationPolicy.ErrorLevel.RAISE_WARNING) {
				signingCertStatus = Status.INCOMPLETE_VALIDATION;
			}
			updateStatus(signingCertStatus);

			CertificateStatusReason certificateInvalidityReason = signingCertValidationResult.getInvalidityReason();
			// Reasons worse than REVOCATION_DATA_INVALID are reported as
			// REVOCATION_DATA_INVALID
			if (certificateInvalidityReason.isWorseThan(CertificateStatusReason.REVOCATION_DATA_INVALID)) {
				updateInvalidityReason(CertificateStatusReason.REVOCATION_DATA_INVALID);
			} else {
				updateInvalidityReason(certificateInvalidityReason);
			}
		}
	}

	/**
	 * Keeps the worse of the current and the given status and ignores a better or equal one, so
	 * the status only degrades over successive apply calls.
	 */
	private void updateStatus(Status status) {
		if (status.isWorseThan(this.status)) {
			this.status = status;
		}
	}

	/**
	 * Follows the same one-way rule as updateStatus, applied to the reason.
	 */
	private void updateInvalidityReason(CertificateStatusReason reason) {
		// DO NOT REPLACE THE NEW REVOCATION STATUS WITH A NONE,
		// OTHERWISE, THE RESULT CAN BE INTERPRETED AS VALID
		if (reason.isWorseThan(invalidityReason)) {
			invalidityReason = reason;
		}
	}

	@Override
	public final X509Certificate getCertificate() {
		return certificate;
	}

	@Override
	public final Date getValidDate() {
		return validDate;
	}

	public final Status getStatus() {
		return status;
	}

	public final CertificateStatusReason getInvalidityReason() {
		return invalidityReason;
	}

	final CertificateCumulativeValidationResult getParent() {
		return parent;
	}

	@Override
	public final CertificateCheckResult getValidationResult() {
		return getCertificateValidation();
	}

	final CertificateCheckResultImpl getCertificateValidation() {
		return validation;
	}

	@Override
	public final CertificateRevocationCheck getRevocationResult() {
		return computeRevocationResult();
	}

	/**
	 * describe treats a null return as absent revocation data and prints NULL.
	 */
	final RevocationResultImpl computeRevocationResult() {
		return revocationChecker.getCertificateRevocationData(certificate, validDate);
	}

	@Override
	public final String toString() {
		return describe(0);
	}

	/**
	 * Prints the header at level, this result's own fields one level deeper, and the parent two
	 * levels deeper than the header, recursing up the chain. Example: at level 0 the header is at
	 * 0, the fields and the "Parent:" line are at 1, and the parent's header is at 2.
	 */
	final String describe(int level) {
		StringBuilder sb = new StringBuilder();

		CertificateStoreUtils.appendIndent(sb, level);
		sb.append("- CertificateCumulativeValidationResult for '").append(certificate.getSubjectDN()).append("' valid from ")
				.append(ErrorItem.formatDate(certificate.getNotBefore())).append(" :\r\n");

		level++;
		CertificateStoreUtils.appendIndent(sb, level);
		sb.append("- Certificate to be valid date: ").append(validDate != null ? ErrorItem.formatDate(validDate) : "NULL").append("\r\n");

		CertificateStoreUtils.appendIndent(sb, level);
		sb.append("- Status: ").append(status).append("\r\n");
		CertificateStoreUtils.appendIndent(sb, level);
		sb.append("- Invalidity Reason: ").append(invalidityReason).append("\r\n");

		sb.append(validation.describe(level));

		RevocationResultImpl revStatus = computeRevocationResult();
		if (revStatus != null)
			sb.append(revStatus.describe(level));
		else {
			CertificateStoreUtils.appendIndent(sb, level);
			sb.append("- CertificateRevocationValidationResult: NULL\r\n");
		}

		if (parent != null) {
			CertificateStoreUtils.appendIndent(sb, level);
			sb.append("- Parent: \r\n");
			sb.append(parent.describe(level + 1));
		}

		return sb.toString();
	}

	/**
	 * Releases the issuer chain first, recursing through parent, then this result's check data,
	 * and finally refreshes the revocation cache.
	 */
	public final void release() {
		if (parent != null)
			parent.release();
		if (validation != null)
			validation.release();
		if (revocationChecker != null)
			revocationChecker.refresh();
	}
}
