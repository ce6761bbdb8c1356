/*
 * Holds the outcome of validating one certificate: a status, an invalidity reason, error and
 * warning lists, and the path info, path result, cumulative per-certificate chain and revocation
 * cache it was built from. The package-level create merges the path validation status with the
 * cumulative status, keeping the worse one. It then walks the cumulative chain through getParent
 * three times to gather certificate errors, revocation status errors and revocation data errors.
 * The public create builds a bare VALID result for a single certificate, collect feeds
 * certificates and revocation data into a MutableValidationContext, and release frees what the
 * held objects keep.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.CertificateError;
import lt.meltelix.pki.signatures.validation.ErrorItem.CrlError;
import lt.meltelix.pki.signatures.validation.ErrorItem.ErrorCode;
import lt.meltelix.pki.signatures.validation.ErrorItem.ErrorKind;
import lt.meltelix.pki.signatures.validation.ErrorItem.OcspError;
import lt.meltelix.pki.signatures.validation.certificate.CertificateInfo;
import lt.meltelix.pki.signatures.validation.certificate.CertificatePathValidationStatus;
import lt.meltelix.pki.signatures.validation.certificate.CertificateRevocationCheck.RevocationStatus;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationErrors;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult.Status;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult.CertificateStatusReason;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy.ErrorLevel;
import lt.meltelix.pki.signatures.validation.certificate.CertificatePathValidationStatus.CertificatePathStatus;
import lt.meltelix.pki.signatures.validation.core.MutableValidationContext;
import lt.meltelix.pki.signatures.validation.core.RevocationType;

/**
 * Every field is set only in the private constructor, so instances come from the two create
 * factories.
 */
public class CertificateValidationResultImpl implements CertificateValidationResult  {

	private Status status;
	private CertificateStatusReason invalidityReason;
	
	private List<ErrorItem> errors;
	private List<ErrorItem> warnings;

	private CertificatePathInfo pathInfo;
	/**
	 * Null in results made by the single-certificate create; describe prints a NULL line in its
	 * place.
	 */
	private CertificatePathResult pathValidationResult = null;
	private CertificateCumulativeValidationResult cumulativeResult = null;
	/**
	 * May be null when a caller of the package-level create passes null; getAllRevocationResults,
	 * getGracePeriod, the collect helpers and release check for that before use.
	 */
	private CertificateRevocationCache revocationResults;

	private CertificateValidationResultImpl(Status status, CertificateStatusReason invalidityReason, CertificatePathInfo pathInfo, CertificatePathResult pathValidationResult, CertificateCumulativeValidationResult cumulativeResult, CertificateRevocationCache revocationResults, List<ErrorItem> errors, List<ErrorItem> warnings) {

		this.status = status;
		this.invalidityReason = invalidityReason;
		this.pathInfo = pathInfo;
		this.pathValidationResult = pathValidationResult;
		this.cumulativeResult = cumulativeResult;
		this.revocationResults = revocationResults;
		this.errors = errors;
		this.warnings = warnings;
	}

	/**
	 * cumulativeResult is dereferenced without a check, so it must be non-null, while
	 * pathValidationResult may be null. Errors land in a fixed order: path errors first, then
	 * certificate errors for the whole chain, then revocation status errors, then revocation data
	 * errors.
	 */
	static CertificateValidationResultImpl create(CertificatePathInfo pathInfo, CertificatePathResult pathValidationResult, CertificateCumulativeValidationResult cumulativeResult, CertificateRevocationCache revocationResults, ValidationPolicy policy) {

		Status status = Status.VALID;
		CertificateStatusReason invalidityReason = CertificateStatusReason.NONE;

		List<ErrorItem> errors = new ArrayList<ErrorItem>();
		List<ErrorItem> warnings = new ArrayList<ErrorItem>();

		// With no path result the status stays VALID and the reason NONE, so only the cumulative
		// result can lower them.
		if (pathValidationResult != null) {

			CertificatePathStatus pathValidationStatus = pathValidationResult.getStatus();
			switch (pathValidationStatus) {

			case VALIDATION_PASSED:
				status = Status.VALID;
				invalidityReason = CertificateStatusReason.NONE;
				break;

			case VALIDATION_PASSED_WITH_WARNING:
				status = Status.VALID_WARNING;
				invalidityReason = CertificateStatusReason.NONE;
				break;

			case CERTIFICATE_PATH_UNTRUSTED:
				status = Status.INVALID;
				invalidityReason = CertificateStatusReason.CERTIFICATE_UNTRUSTED;
				break;

			// An invalid path is reported with the same reason as an untrusted one,
			// CERTIFICATE_UNTRUSTED.
			case CERTIFICATE_PATH_INVALID:
				status = Status.INVALID;
				invalidityReason = CertificateStatusReason.CERTIFICATE_UNTRUSTED;
				break;

			// Any path status not listed above aborts the whole build with an exception instead of
			// yielding a result.
			default:
				throw new IllegalArgumentException("Unsuspected certificate path validation status OneCertificatePathValidationResult.STATUS." + pathValidationStatus);
			}

			errors.addAll(pathValidationResult.getErrors());
			warnings.addAll(pathValidationResult.getWarnings());
		}
		// The worse status wins, as judged by isWorseThan: a path result of VALID_WARNING with a
		// cumulative INVALID gives INVALID, while a cumulative VALID leaves VALID_WARNING.
		Status cumulativeStatus = cumulativeResult.getStatus();
		if (cumulativeStatus.isWorseThan(status)) {
			status = cumulativeStatus;
		}

		// The reason is merged on its own, so the final reason may come from a different source
		// than the final status.
		CertificateStatusReason cumulativeReason = cumulativeResult.getInvalidityReason();
		if (cumulativeReason.isWorseThan(invalidityReason)) {
			invalidityReason = cumulativeReason;
		}

		// Collect errors and warnings from the whole certificate path
		collectCertificateErrors(errors, warnings, cumulativeResult, true);
		// Each pass starts at the certificate being validated with the flag true and recurses to
		// its issuers with false, so only issuer errors get wrapped with the issuer's subject and
		// start date.
		collectRevocationStatusErrors(errors, warnings, policy, cumulativeResult, true);
		collectRevocationDataErrors(errors, warnings, policy, cumulativeResult, true);

		return new CertificateValidationResultImpl(status, invalidityReason, pathInfo, pathValidationResult, cumulativeResult, revocationResults, errors, warnings);
	}

	@Override
	final public Status getStatus() {
		return status;
	}

	@Override
	final public CertificateStatusReason getInvalidityReason() {
		return invalidityReason;
	}

	@Override
	final public lt.meltelix.pki.signatures.validation.certificate.CertificatePathInfo getPathInfo() {
		// The public getters hand out the package types behind interface types; the Raw variants
		// give package code the concrete types.
		return getPathInfoRaw();
	}

	final CertificatePathInfo getPathInfoRaw() {
		return pathInfo;
	}

	@Override
	final public CertificatePathValidationStatus getPathValidationResult() {
		return getPathValidationResultRaw();
	}

	final CertificatePathResult getPathValidationResultRaw() {
		return pathValidationResult;
	}

	@Override
	final public CertificateInfo getCumulativeResult() {
		return getCumulativeResultRaw();
	}

	final CertificateCumulativeValidationResult getCumulativeResultRaw() {
		return cumulativeResult;
	}

	@Override
	final public Collection<? extends CertificateValidationErrors> getRevocationResults() {
		return getAllRevocationResults();
	}

	/**
	 * A fresh empty list stands in for a missing cache so callers can always iterate.
	 */
	final Collection<RevocationDataValidationResult> getAllRevocationResults() {
		if (revocationResults == null) {
			return new ArrayList<RevocationDataValidationResult>();
		}
		return revocationResults.getAllObjectRevocationData();
	}

	@Override
	final public Integer getGracePeriod() {

		// The result is the largest validity period across all certificate revocation data, with
		// -1 as a floor: periods 10, null and 30 give 30, and no non-null period gives null. A
		// reported 0 is returned as 0, since it exceeds -1.
		Integer gracePeriod = -1; // -1 means the grace period is undefined, so null is returned at the end

		if (revocationResults != null) {

			for (RevocationResultImpl revocationResult : revocationResults.getAllCertificateRevocationData()) {
				if (revocationResult != null) {
					RevocationDataInfo revocationData = revocationResult.getRevocationData();
					if (revocationData != null) {
						Integer validityGracePeriod = revocationData.getValidityPeriod();
						if (validityGracePeriod != null) {
							gracePeriod = Math.max(gracePeriod, validityGracePeriod);
						}
					}
				}
			}
		}

		if (gracePeriod > -1) {
			return gracePeriod;
		} else {
			return null;
		}
	}


	/**
	 * The internal list itself is returned, so changes made by a caller show up in this result and
	 * in its report.
	 */
	@Override
	final public List<ErrorItem> getErrors() {
		return errors;
	}

	@Override
	final public List<ErrorItem> getWarnings() {
		return warnings;
	}

	/**
	 * The empty list returned when there is no path info cannot be modified.
	 */
	final public Collection<X509Certificate> getCertificates() {
		if (pathInfo != null) {
			return pathInfo.getExternalCertificates();
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * True only when path info exists and reports itself as external.
	 */
	public boolean hasTrustedChain() {
		return pathInfo != null && pathInfo.isExternal();
	}

	@Override
	public final void collect(
			MutableValidationContext v,
			boolean onlyExternal
	) {
		// Certificates are added before revocation data; collectCertificates reads pathInfo
		// without a null check.
		collectCertificates(v, onlyExternal);
		collectRevocationData(v);
	}

	@Override
	public List<ErrorItem> getErrorsFor(
			X509Certificate cert,
			Date validationTime
	) {
		// Looks up the revocation data stored for this certificate at the given time and returns
		// its rejected revocation errors, or an empty list when nothing is stored.
		RevocationResultImpl res = this.revocationResults.getCertificateRevocationData(cert, validationTime);
		if(res != null) {
			return res.getRejectedRevocationErrors();
		}else {
			return Collections.emptyList();
		}
	}

	/**
	 * Builds a result with only a single-certificate path: no path result and no cumulative
	 * result, status VALID, reason NONE, empty error lists and an empty revocation cache, so no
	 * revocation errors are gathered.
	 */
	public static CertificateValidationResult create(X509Certificate endCertificate) {

		CertificatePathInfo pathInfo = new CertificatePathBuilder().validateSingle(endCertificate);
		CertificateValidationResultImpl result = new CertificateValidationResultImpl(
				Status.VALID,
				CertificateStatusReason.NONE,
				pathInfo,
				null,
				null,
				new CertificateRevocationCache(),
				new ArrayList<ErrorItem>(),
				new ArrayList<ErrorItem>()
		);
		return result;
	}

	@Override
	public final String toString() {
		return describe(0);
	}

	@Override
	public final String describe(int indent) {
		return buildReport(indent, true);
	}

	/**
	 * Lines end in CRLF and child sections are indented one level deeper. Nested reports for
	 * revocation signers are built with includeAllRevocationObjects false, so they do not list
	 * their own revocation objects and the recursion stops after one level.
	 */
	private String buildReport(int indent, boolean includeAllRevocationObjects) {

		StringBuilder result = new StringBuilder();

		CertificateStoreUtils.appendIndent(result, indent);
		result.append("CertificateValidationResult:\r\n");

		indent += 1;
		CertificateStoreUtils.appendIndent(result, indent);
		result.append("- Status: ").append(status).append("\r\n");
		CertificateStoreUtils.appendIndent(result, indent);
		result.append("- Invalidity Reason: ").append(invalidityReason).append("\r\n");
		CertificateStoreUtils.appendIndent(result, indent);
		// Prints null when getGracePeriod finds no validity period.
		result.append("- Grace-period: ").append(getGracePeriod()).append("\r\n");

		if (pathInfo != null) {
			result.append(pathInfo.describe(indent));
		} else {
			CertificateStoreUtils.appendIndent(result, indent);
			result.append("- CertificatePathInfo: NULL" + "\r\n");
		}

		if (pathValidationResult != null) {
			result.append(pathValidationResult.describe(indent));
		} else {
			CertificateStoreUtils.appendIndent(result, indent);
			result.append("- OneCertificatePathValidationResult: NULL" + "\r\n");
		}

		CertificateStoreUtils.appendErrorsAndWarnings(result, indent, errors, warnings);

		if (cumulativeResult != null) {
			result.append(cumulativeResult.describe(indent));
		} else {
			CertificateStoreUtils.appendIndent(result, indent);
			result.append("- CertificateCumulativeValidationResult: NULL" + "\r\n");
		}

		if (includeAllRevocationObjects) {
			CertificateStoreUtils.appendIndent(result, indent);
			result.append("- ALL RevocationDataValidationResults collection:" + "\r\n");
			// Only revocation results that carry a signer certificate result add a nested report.
			for (RevocationDataValidationResult element : getAllRevocationResults()) {
				CertificateValidationResultImpl certificateInfo = element.certificateInfo();
				if (certificateInfo != null) {
					result.append(certificateInfo.buildReport(indent + 1, false));
				}
			}
		}

		return result.toString();
	}

	/**
	 * Recurses from the given cumulative result through getParent until it has none, so the depth
	 * equals the chain length. The flag is true only on the first call; issuer errors are wrapped
	 * through wrapOnPathError.
	 */
	private static void collectCertificateErrors(List<ErrorItem> errors, List<ErrorItem> warnings, CertificateCumulativeValidationResult cumulativeResult, boolean isRootCertificate) {

		CertificateCheckResultImpl validation = cumulativeResult.getCertificateValidation();
		X509Certificate certificate = cumulativeResult.getCertificate();

		if (validation != null) {
			for (ErrorItem error : validation.getErrors()) {
				errors.add(wrapOnPathError(error, certificate, isRootCertificate));
			}
			for (ErrorItem warning : validation.getWarnings()) {
				warnings.add(wrapOnPathError(warning, certificate, isRootCertificate));
			}
		}

		CertificateCumulativeValidationResult issuer_cumulativeResult = cumulativeResult.getParent();
		if (issuer_cumulativeResult != null) {

			collectCertificateErrors(errors, warnings, issuer_cumulativeResult, false);
		}
	}

	private static void collectRevocationStatusErrors(List<ErrorItem> errors, List<ErrorItem> warnings, ValidationPolicy policy, CertificateCumulativeValidationResult cumulativeResult, boolean isRootCertificate) {

		RevocationResultImpl revocationResult = cumulativeResult.computeRevocationResult();
		if (revocationResult != null) {

			X509Certificate certificate = cumulativeResult.getCertificate();

			RevocationStatus status = revocationResult.getStatus();
			switch (status) {

				// Unacceptable revocation data never fails the result: both its acceptability
				// error and its infrastructure error become warnings whatever the policy.
				case REVOCATION_DATA_UNACCEPTABLE:
					// Non-critical, treat always as warning
					ErrorItem acceptabilityError = revocationResult.getAcceptabilityError();
					if (acceptabilityError != null) {
						warnings.add(wrapOnPathError(acceptabilityError, certificate, isRootCertificate));
					}
					ErrorItem infrastructureError = revocationResult.getInfrastructureError();
					if (infrastructureError != null) {
						warnings.add(wrapOnPathError(infrastructureError, certificate, isRootCertificate));
					}
					break;

				// The infrastructure error is used if present; otherwise a
				// CERT_REVOCATION_DATA_MISSING error is built, with the acceptability error as
				// cause when there is one.
				case REVOCATION_DATA_MISSING:
					ErrorItem missingDataError = revocationResult.getInfrastructureError();
					if (missingDataError == null) {
						ErrorItem cause = revocationResult.getAcceptabilityError();
						if (cause != null) {
							missingDataError = new ErrorItem(CertificateError.CERT_REVOCATION_DATA_MISSING, ErrorKind.MISSING_RELIABLE_REVOCATION_DATA, cause);
						} else {
							missingDataError = new ErrorItem(CertificateError.CERT_REVOCATION_DATA_MISSING, ErrorKind.MISSING_RELIABLE_REVOCATION_DATA);
						}
					}
					// The final revocation policy decides: RAISE_ERROR makes it an error,
					// RAISE_WARNING a warning, and any other level drops it.
					if (policy.getRevocationFinalPolicy() == ErrorLevel.RAISE_ERROR) {
						errors.add(wrapOnPathError(missingDataError, certificate, isRootCertificate));
					} else if (policy.getRevocationFinalPolicy() == ErrorLevel.RAISE_WARNING) {
						warnings.add(wrapOnPathError(missingDataError, certificate, isRootCertificate));
					}
					break;

				// A revoked certificate is governed by the fallback policy rather than the final
				// policy, with the same three outcomes.
				case REVOCED:
					ErrorItem revocationError = revocationResult.getRevocationError();
					if (policy.getRevocationFallbackPolicy() == ErrorLevel.RAISE_ERROR) {
						errors.add(wrapOnPathError(revocationError, certificate, isRootCertificate));
					} else if (policy.getRevocationFallbackPolicy() == ErrorLevel.RAISE_WARNING) {
						warnings.add(wrapOnPathError(revocationError, certificate, isRootCertificate));
					}
					break;
			// Other revocation statuses add nothing at this level, but the walk still continues to
			// the issuer below.
			default:
				break;
			}
		}

		CertificateCumulativeValidationResult issuer_cumulativeResult = cumulativeResult.getParent();
		if (issuer_cumulativeResult != null) {

			collectRevocationStatusErrors(errors, warnings, policy, issuer_cumulativeResult, false);
		}
	}

	/**
	 * Walks the chain like the other collectors, here reporting problems in the revocation data
	 * itself and in the validation of the certificate that signed it.
	 */
	private static void collectRevocationDataErrors(List<ErrorItem> errors, List<ErrorItem> warnings, ValidationPolicy policy, CertificateCumulativeValidationResult cumulativeResult, boolean isRootCertificate) {

		RevocationResultImpl revocationResult = cumulativeResult.computeRevocationResult();
		if (revocationResult != null) {

			X509Certificate certificate = cumulativeResult.getCertificate();

			RevocationDataValidationResult revocationDataResult = revocationResult.getRevocationDataValidationResult();
			if (revocationDataResult != null) {

				// Collecting error from actual validation of revocation data
				switch (revocationDataResult.getStatus()) {
					// A data warning is always kept as a warning, whatever the policy.
					case VALID_DATA_WARNING:
						ErrorItem warning = revocationDataResult.getError();
						if (warning != null) {
							warnings.add(wrapOnPathError(warning, certificate, isRootCertificate));
						}
						break;
					// Invalid data and an unknown signing certificate share the final policy; a
					// null error adds nothing.
					case INVALID_DATA:
					case SIGNING_CERTIFICATE_UNKNOWN:
						ErrorItem invalidityError = revocationDataResult.getError();
						if (invalidityError != null && policy.getRevocationFinalPolicy() == ErrorLevel.RAISE_ERROR) {
							errors.add(wrapOnPathError(invalidityError, certificate, isRootCertificate));
						} else if (invalidityError != null && policy.getRevocationFinalPolicy() == ErrorLevel.RAISE_WARNING) {
							warnings.add(wrapOnPathError(invalidityError, certificate, isRootCertificate));
						}
						break;
				default:
					break;
				}

				CertificateValidationResultImpl certificateInfo = revocationDataResult.certificateInfo();
				if (certificateInfo != null) {

					// Collecting errors from validation of the certificate that signed the revocation data
					List<ErrorItem> signerErrors = certificateInfo.getErrors();
					// Signer errors are wrapped twice: first under the OCSP or CRL signing-path
					// code carrying the signer's subject and start date, then by wrapOnPathError
					// when the certificate is an issuer.
					signerErrors = wrapSignerErrors(signerErrors, revocationResult.getRevocationSource(), certificateInfo.getPathInfo().getEndCertificate());
					for (ErrorItem error : signerErrors) {

						// Under any policy level other than the two below, signer errors are
						// dropped.
						if (policy.getRevocationFinalPolicy() == ErrorLevel.RAISE_ERROR) {
							errors.add(wrapOnPathError(error, certificate, isRootCertificate));

						} else if (policy.getRevocationFinalPolicy() == ErrorLevel.RAISE_WARNING) {
							warnings.add(wrapOnPathError(error, certificate, isRootCertificate));
						}
					}

					List<ErrorItem> signerWarnings = certificateInfo.getWarnings();
					signerWarnings = wrapSignerErrors(signerWarnings, revocationResult.getRevocationSource(), certificateInfo.getPathInfo().getEndCertificate());
					for (ErrorItem warning : signerWarnings) {

						// Signer warnings stay warnings regardless of policy.
						warnings.add(wrapOnPathError(warning, certificate, isRootCertificate));
					}
				}
			}
		}

		CertificateCumulativeValidationResult issuer_cumulativeResult = cumulativeResult.getParent();
		if (issuer_cumulativeResult != null) {

			collectRevocationDataErrors(errors, warnings, policy, issuer_cumulativeResult, false);
		}
	}

	/**
	 * The certificate being validated keeps its errors as they are; an issuer's error is nested
	 * under CERT_ON_PATH_VALIDATION_FAILED with the issuer's formatted subject and not-before date
	 * as parameters, so the report names which certificate on the path failed.
	 */
	private static ErrorItem wrapOnPathError(ErrorItem error, X509Certificate certificate, boolean isRootCertificate) {

		if (isRootCertificate) {
			return error;
		} else {

			return new ErrorItem(CertificateError.CERT_ON_PATH_VALIDATION_FAILED, error, new Object[]{ErrorItem.formatSubject(certificate), ErrorItem.formatNotBefore(certificate)});
		}
	}

	/**
	 * Returns a new list with each error nested under a code chosen by the revocation source; a
	 * null list yields an empty list.
	 */
	static List<ErrorItem> wrapSignerErrors(List<ErrorItem> errors, RevocationType revocationSource, X509Certificate certificate) {

		List<ErrorItem> wrapped = new ArrayList<ErrorItem>();
		if (errors != null) {

			ErrorCode parentCode = null;
			// OCSP and CRL pick their signing-path code; for any other source the code passed on
			// stays null.
			switch (revocationSource) {

				case OCSP:
					parentCode = OcspError.OCSP_SIGNING_CERT_PATH_VALIDATION_FAILED;
					break;

				case CRL:
					parentCode = CrlError.CRL_SIGNING_CERT_PATH_VALIDATION_FAILED;
					break;
				default:
					break;
			}

			// Subject and start date are formatted once and reused for every error; without a
			// certificate the wrapped errors get an empty parameter array.
			if (certificate != null) {

				String subjectFormated = ErrorItem.formatSubject(certificate);
				String notBeforeDateFormated = ErrorItem.formatNotBefore(certificate);
				for (ErrorItem error : errors) {
					wrapped.add(new ErrorItem(parentCode, error, new Object[]{subjectFormated, notBeforeDateFormated}));
				}
			} else {
				for (ErrorItem error : errors) {
					wrapped.add(new ErrorItem(parentCode, error, new Object[0]));
				}
			}
		}

		return wrapped;
	}

	/**
	 * Adds the path's external certificates, then the trusted certificate too when onlyExternal is
	 * set and the path is external, then lets the revocation cache add its certificates under the
	 * same flag.
	 */
	final void collectCertificates(MutableValidationContext v, boolean onlyExternal) {

		Collection<X509Certificate> externalCertificates = pathInfo.getExternalCertificates();
		if (externalCertificates != null) {
			v.addCertificates(externalCertificates);
		}

		if (onlyExternal && pathInfo.isExternal()) {
			// In case of external trusted certificate add it too
			X509Certificate trustedCertificate = this.getPathInfo().getTrustedCertificate();
			if (trustedCertificate != null) {
				v.addCertificate(trustedCertificate);
			}
		}

		CertificateRevocationCache revData = getRevocationResultsRaw();
		if (revData != null) {
			revData.collectCertificates(v, onlyExternal);
		}
	}

	/**
	 * Delegates entirely to the revocation cache; with no cache nothing is added.
	 */
	final void collectRevocationData(MutableValidationContext v) {
		CertificateRevocationCache revData = getRevocationResultsRaw();
		if (revData != null) {
			revData.collectRevocationData(v);
		}
	}

	final CertificateRevocationCache getRevocationResultsRaw() {
		return revocationResults;
	}

	/**
	 * Clears the path's external certificates, releases the path and cumulative results and
	 * refreshes the revocation cache; status, reason and the error lists are untouched, so they
	 * still answer after release.
	 */
	public final void release() {
		if (pathInfo != null) {
			pathInfo.clearExternalCertificates();
		}
		if (pathValidationResult != null) {
			pathValidationResult.release();
		}
		if (cumulativeResult != null) {
			cumulativeResult.release();
		}
		if (revocationResults != null) {
			revocationResults.refresh();
		}
	}
}
