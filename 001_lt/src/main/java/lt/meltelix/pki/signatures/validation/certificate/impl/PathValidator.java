/*
 * Decides whether a built certificate path is acceptable and reports it as a
 * CertificatePathResult. A path that is only a trust anchor passes at once, and a path without a
 * trust anchor gets an untrusted-issuer item. Otherwise an optional timestamp-selector check runs,
 * then, if that raised no error, a PKIX validation through the configured provider. Each finding
 * goes through applyErrorAction, which files it as an error or a warning by policy level, and the
 * final status follows from what was filed.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertSelector;
import java.security.cert.Certificate;
import java.security.cert.PKIXParameters;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lt.meltelix.pki.signatures.util.ProviderLoader;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificatePathInfo;
import lt.meltelix.pki.signatures.validation.certificate.CertificatePathValidationStatus.CertificatePathStatus;
import lt.meltelix.pki.signatures.validation.certificate.CertificateTimeParameters;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy.ErrorLevel;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.validation.external.ExternalResources;

import org.bouncycastle.jcajce.PKIXExtendedParameters;

/**
 * Validator of path using PKIX algorithm.
 */
public final class PathValidator {

	private ValidationPolicy options;
	private CertificateTimeParameters certificateSource;
	private ExternalResources resourceLoader;
	
	PathValidator(ValidationPolicy options, CertificateTimeParameters certificateSource, ExternalResources resourceLoader) {
		this.options = options;
		this.certificateSource = certificateSource;
		this.resourceLoader = resourceLoader;
	}
	
	public final CertificatePathResult validate(CertificatePathInfo pathInfo) throws ExternalResourceException {
		if (pathInfo.isTrustAnchorOnly()) {
			return CertificatePathResult.create(CertificatePathStatus.VALIDATION_PASSED, null, null);
		}
		
		ValidationErrorList errorSetRegistry = new ValidationErrorList();
		// Without a trust anchor no PKIX run is possible; the item names the issuer at list index
		// 1 when the list has two or more entries, otherwise the target's own issuer name.
		if (pathInfo.getTrustAnchor() == null) {
			X509Certificate certificate = pathInfo.getEndCertificate();
			X509Certificate issuer = null;
			List certs = pathInfo.getCertificates();
			if (certs.size() > 1) {
				issuer = (X509Certificate) certs.get(1);
			}
			
			ErrorItem error;
			if (issuer != null) {
				error = new ErrorItem(ErrorItem.CertificateError.CERT_UNTRUSTED_ISSUER, 
						ErrorItem.ErrorKind.UNTRUSTED_CERT, certificate, ErrorItem.formatSubject(issuer), ErrorItem.formatNotBefore(issuer));
			} else {
				error = new ErrorItem(ErrorItem.CertificateError.CERT_UNTRUSTED_ISSUER, 
						ErrorItem.ErrorKind.UNTRUSTED_CERT, certificate, ErrorItem.formatIssuer(certificate));
			}
			// The trust-anchor policy level decides the outcome: an error gives
			// CERTIFICATE_PATH_UNTRUSTED, while a warning, or a level that drops the item, gives
			// VALIDATION_PASSED_WITH_WARNING.
			applyErrorAction(errorSetRegistry, options.getTrustAnchorPolicy(), error);
			
			CertificatePathStatus status;
			if (errorSetRegistry.hasErrors()) {
				status = CertificatePathStatus.CERTIFICATE_PATH_UNTRUSTED;
			} else {
				status = CertificatePathStatus.VALIDATION_PASSED_WITH_WARNING;
			}
			return CertificatePathResult.create(status, errorSetRegistry.getErrors(), errorSetRegistry.getWarnings());	
		}
		
		CertificatePathStatus status;
		X509Certificate certificate = pathInfo.getEndCertificate();
		// When enabled, a selector supplied for the trust anchor at the validation time must match
		// the end certificate; no trusted certificate or no selector means no check, and a
		// mismatch is filed at the timestamp policy level.
		if (options.isTimestampEnabled() && pathInfo.getCertificates() != null) {
			X509Certificate trustAnchor = pathInfo.getTrustedCertificate();
			ErrorItem error;
			if (trustAnchor != null) {	
				CertSelector selector = resourceLoader.getCertSelector(certificateSource.getValidationTime(), trustAnchor);
				if (selector != null && !selector.match(certificate)) {
					error = new ErrorItem(ErrorItem.CertificateError.CERT_FAILED_ADDITIONAL_CONSTRAINTS, 
							ErrorItem.ErrorKind.UNTRUSTED_CERT, pathInfo.getEndCertificate());
					applyErrorAction(errorSetRegistry, options.getTimestampPolicy(), error);
				}	
			}	
		}
		
		// PKIX runs only if nothing so far was filed as an error, and a PKIX failure is always an
		// error, whatever the policies say.
		if (!errorSetRegistry.hasErrors()) {
			ErrorItem error = findPathError(pathInfo, certificateSource.getValidationTime());
			if (error != null) {
				applyErrorAction(errorSetRegistry, ErrorLevel.RAISE_ERROR, error);
			}
		}
		// For example, a timestamp mismatch filed as a warning plus a clean PKIX run gives
		// VALIDATION_PASSED_WITH_WARNING.
		if (errorSetRegistry.hasErrors()) {
			status = CertificatePathStatus.CERTIFICATE_PATH_INVALID;
		} else if (errorSetRegistry.hasWarnings()) {
			status = CertificatePathStatus.VALIDATION_PASSED_WITH_WARNING;
		} else {
			status = CertificatePathStatus.VALIDATION_PASSED;
		}
		return CertificatePathResult.create(status, errorSetRegistry.getErrors(), errorSetRegistry.getWarnings());
	}

	/**
	 * Runs the provider's PKIX validator on the path's CertPath at the validation time, with the
	 * path's trust anchor as the only anchor, revocation checking off and policy restrictions
	 * relaxed; returns null on success or an error item on failure.
	 */
	private ErrorItem findPathError(CertificatePathInfo pathInfo, Date validationTime) {
		try {
			Set suppressed = new HashSet();
			suppressed.add(pathInfo.getTrustAnchor());
			PKIXParameters pkixPath = new PKIXParameters(suppressed);
			pkixPath.setTargetCertConstraints(null);
			pkixPath.setCertStores(null);
			pkixPath.setDate(validationTime);
			
			List certPathCheckers = new ArrayList();
			// The QC statements checker is always attached; the extended key usage checker joins
			// only when accepted policies are configured, and it is tied to the end certificate.
			certPathCheckers.add(new QcStatementsPathChecker());
			Collection acceptedPolicies = options.getAcceptedPolicies();
			if (acceptedPolicies != null && !acceptedPolicies.isEmpty()) {
				X509Certificate certificate = pathInfo.getEndCertificate();
				certPathCheckers.add(new ExtendedKeyUsageCertPathChecker(certificate, acceptedPolicies));
			}
			
			pkixPath.setCertPathCheckers(certPathCheckers);
			pkixPath.setRevocationEnabled(false);
			pkixPath.setPolicyQualifiersRejected(false);
			pkixPath.setAnyPolicyInhibited(false);
			pkixPath.setExplicitPolicyRequired(false);
			pkixPath.setPolicyMappingInhibited(false);
			
			PKIXExtendedParameters.Builder pkixExtendedBuilder = new PKIXExtendedParameters.Builder(pkixPath);
			
			pkixExtendedBuilder.setValidityModel(0);
			pkixExtendedBuilder.setUseDeltasEnabled(true);
			
			PKIXExtendedParameters pkixExtendedParams = pkixExtendedBuilder.build();
			CertPathValidator pathValidator = CertPathValidator.getInstance("PKIX", ProviderLoader.getProvider());
			
			CertPath path = pathInfo.getCertPath();
			try {
				pathValidator.validate(path, pkixExtendedParams);
			} catch (CertPathValidatorException exception) {
				
			    String badCertificateId = null;
			    String badCertificateDate = null;
				// The index is -1 when the failure is not tied to one certificate, and then the
				// item carries no subject or date.
				int index = exception.getIndex();
				if (index > -1) {
				    Certificate cert = (Certificate)path.getCertificates().get(index);
				    if (cert instanceof X509Certificate) {
				        badCertificateId = ErrorItem.formatSubject((X509Certificate) cert);
				        badCertificateDate = ErrorItem.formatNotBefore((X509Certificate) cert);
				    }
				}
				if (badCertificateId != null) {
				    return new ErrorItem(ErrorItem.CertificateError.CERT_ON_PATH_VALIDATION_FAILED, 
				            ErrorItem.ErrorKind.UNTRUSTED_CERT, exception, pathInfo.getEndCertificate(), badCertificateId, badCertificateDate);
				} else {
				    return new ErrorItem(ErrorItem.CertificateError.CERT_ON_PATH_VALIDATION_FAILED, 
				            ErrorItem.ErrorKind.UNTRUSTED_CERT, exception, pathInfo.getEndCertificate());    
				}
			}
			return null;
		} catch (InvalidAlgorithmParameterException e) {
            // Parameter and algorithm failures become unchecked exceptions, so validate never
            // reports them as path errors.
            throw new IllegalArgumentException("Illegal parameter ExtendedPKIXParameters passed for procedure", e);
        } catch (NoSuchAlgorithmException e) {
        	String message = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, e, "PKIX").getMessage();
        	throw new RuntimeException(message, e);
		}
	}
	
	/**
	 * Returns true only when the level is neither RAISE_ERROR nor RAISE_WARNING, in which case the
	 * item is dropped.
	 */
	private static boolean applyErrorAction(ValidationErrorList errorSetRegistry, ErrorLevel level, ErrorItem item) {
		if (level == ErrorLevel.RAISE_ERROR) {
			errorSetRegistry.addError(item);
			return false;
		}
		if (level == ErrorLevel.RAISE_WARNING) {
			errorSetRegistry.addWarning(item);
			return false;
		}
		return true;
	}
}
