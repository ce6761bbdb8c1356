/*
 * Validates an RFC 3161 timestamp token in one pass, collecting problems into a
 * ValidationErrorList instead of stopping at the first one. doValidate first checks that the
 * digest algorithm is known and compares the message imprint with a freshly computed digest of the
 * covered data. It then gathers trusted and intermediate TSA certificates from the external
 * resources, locates the TSA signer certificate, checks its time-stamping usage and validates it
 * as a certificate. The config decides which steps run and how failures are graded, and the final
 * status comes from the certificate outcome and the collected list.
 */
package lt.meltelix.pki.signatures.validation.timestamp.impl;

import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.tsp.TimeStampTokenInfo;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.DigestValue;
import lt.meltelix.pki.signatures.services.timestamp.OwnTimeStampException;
import lt.meltelix.pki.signatures.services.timestamp.TimeStampCertificates;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificateTimeParameters;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy.ErrorLevel;
import lt.meltelix.pki.signatures.validation.certificate.impl.CertificateValidationResultImpl;
import lt.meltelix.pki.signatures.validation.certificate.impl.CertificateValidatorImpl;
import lt.meltelix.pki.signatures.validation.core.CertificateCollection;
import lt.meltelix.pki.signatures.validation.core.DualCertificateSource;
import lt.meltelix.pki.signatures.validation.core.DualCertificateSourceImpl;
import lt.meltelix.pki.signatures.validation.core.ValidationContext;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;
import lt.meltelix.pki.signatures.validation.core.ValidationSource;
import lt.meltelix.pki.signatures.validation.core.ValidationSourceImpl;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.validation.core.timestamp.DigestProvider;
import lt.meltelix.pki.signatures.validation.external.CertificateId;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.validation.external.ExternalResources;
import lt.meltelix.pki.signatures.validation.external.TsaCertificateLookup;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationConfig;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationConfig.ErrorMode;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationResult;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationResult.Status;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidator;

public class TimeStampValidatorImpl implements TimeStampValidator {

	/**
	 * Fixed per instance; the same config, time parameters and external resources apply to every
	 * validate call.
	 */
	private TimeStampValidationConfig config;
	/**
	 * Supplies the validation time for TSA certificate lookups and is handed to the certificate
	 * validator.
	 */
	private CertificateTimeParameters certificatePolicy;
	/**
	 * May be null; then no trusted or intermediate TSA certificates are fetched and empty
	 * collections are used instead.
	 */
	private ExternalResources externalResources;
	
	
	private TimeStampValidatorImpl(TimeStampValidationConfig config, CertificateTimeParameters certificatePolicy,
			ExternalResources externalResources) {
		super();
		this.config = config;
		this.certificatePolicy = certificatePolicy;
		this.externalResources = externalResources;
	}


	public static TimeStampValidator create(TimeStampValidationConfig config, 
			CertificateTimeParameters certificatePolicy, ExternalResources externalResources) {
		return new TimeStampValidatorImpl(config, certificatePolicy, externalResources);
	}
	
	@Override
	public final TimeStampValidationResult validate(CoverageInfo timeStamp, DigestProvider dataDigest, ValidationSource tsaSource) throws ExternalResourceException {
		return doValidate(timeStamp, dataDigest, tsaSource);
	}
	
	
	/**
	 * Status starts VALID and only ever moves to INVALID_WARNING or INVALID. Each check appends to
	 * errorList instead of returning early, so one call can report several problems; the final
	 * block then derives the status from that list unless the certificate step already set
	 * INVALID.
	 */
	final TimeStampValidationResultImpl doValidate(CoverageInfo timeStamp, DigestProvider dataDigest, ValidationSource tsaSource) throws ExternalResourceException {
		Status status = Status.VALID;
		
		
		CertificateValidationResult certificateResult = null;
		ValidationErrorList errorList = new ValidationErrorList();
		try {
			// An unknown digest algorithm is always an error, whatever the config says, and
			// validation carries on.
			checkAlgorithmSupported(timeStamp);
		}
		catch(OwnTimeStampException e) {
			ErrorItem error = e.getError();
			error.captureStackTrace(e);
			reportIssue(errorList, ErrorMode.RAISE_ERROR, error);
		}
		// When the algorithm is unknown, this block reports it a second time under the digest
		// error mode.
		if (config.isCheckDigest()) {
			String algoId = timeStamp.getDigestAlgorithmId();
			try {
				DigestAlgorithm digestAlgorithm = DigestAlgorithm.forOid(algoId);
				if (digestAlgorithm == null) {
					throw new NoSuchAlgorithmException(algoId);
				}
				// The covered data is hashed with the algorithm named in the token so the result
				// can be compared byte for byte with the message imprint.
				DigestValue digestValue = dataDigest.computeDigest(digestAlgorithm);
				checkMessageImprint(timeStamp, digestValue);
			}
			catch(NoSuchAlgorithmException e) {
				ErrorItem error = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, algoId, e);
				reportIssue(errorList, config.getDigestErrorMode(), error);
			}
			catch (OwnTimeStampException e) {
				ErrorItem error = e.getError();
				error.captureStackTrace(e);
				reportIssue(errorList, config.getDigestErrorMode(), error);
			}
		}
		
		CertificateCollection tsaTrustedCertificates = null;
		if (externalResources != null) {
			// The lookup key is derived from the timestamp token itself.
			TsaCertificateLookup lookup = new TsaCertificateLookup(new CertificateId(timeStamp.getTimeStampToken()));
			Collection<X509Certificate> tsaTemp = externalResources.getTrustedCACertificatesForTSA2(certificatePolicy.getValidationTime(), lookup);
			if (tsaTemp != null) {
				tsaTrustedCertificates = new CertificateCollection(tsaTemp);
			} 
		}
		// Replacing null with an empty collection keeps every iterator passed to
		// findSignerCertificate non-null.
		if (tsaTrustedCertificates == null) {
			tsaTrustedCertificates = new CertificateCollection();
		}
		
		ValidationContext tsaContext = timeStamp.getValidationContext();
		
		CertificateCollection intermediateCertificates = null;
		// Intermediate TSA CA certificates are fetched only when revocation checking is on;
		// otherwise the collection stays empty, which also changes the branch chosen in
		// selectValidationSource.
		if(config.isCheckRevocation() && externalResources != null) {
			Collection<X509Certificate> tsaTemp = externalResources.getIntermediateCACertificatesForTSA2(certificatePolicy.getValidationTime());
			if (tsaTemp != null) {
				intermediateCertificates = new CertificateCollection(tsaTemp);
			} 
		}
		if(intermediateCertificates == null) {
			intermediateCertificates = new CertificateCollection();
		}

		
		DualCertificateSource docSource = tsaSource.getDualCertificateSource();
		CertificateCollection embeddedCertificates = tsaContext.getCertificateSource().getCertificates();

		// Candidates come from the token's embedded certificates, the trusted TSA set, the
		// document's primary source, the intermediate set and the document's secondary source; a
		// null result means none matched.
		X509Certificate tsaCertificate = TimeStampCertificates.findSignerCertificate(
				timeStamp.getTimeStampToken(), 
				embeddedCertificates.iterator(),
				tsaTrustedCertificates.iterator(), 
				docSource.primaryIterator(),
				intermediateCertificates.iterator(),
				docSource.secondaryIterator());
		
		// Without a found certificate the usage check is skipped; a missing certificate is
		// reported only by the signing-certificate block, so with that check off it yields no
		// error.
		if(config.isCheckTsaSignature() && tsaCertificate != null) {
			try {
				TimeStampCertificates.validateTimeStampingUsage(timeStamp.getTimeStampToken(), tsaCertificate);
			} catch (OwnTimeStampException e) {
				ErrorItem error = e.getError();
				error.captureStackTrace(e);
				// The usage failure is wrapped inside an RFC 3161 compliance error that names the
				// timestamp.
				error = new ErrorItem(ErrorItem.TimestampError.TIMESTAMP_DO_NOT_MEET_RFC3161, error, new Object[]{timeStamp.getName()});
				reportIssue(errorList, config.getTsaErrorMode(), error);
			}
		}
		
		if (config.isCheckSigningCert()) {
			// Certificate problems are graded by the policy's signer level, not by the config's
			// error modes.
			ValidationPolicy options = config.getCertificateOptions();
			if (tsaCertificate == null) {
				ErrorItem error = new ErrorItem(
						ErrorItem.TimestampError.TIMESTAMP_UNKNOWN_CERT_OR_INVALID,
						ErrorItem.ErrorKind.MISSING_TSA_SIGNING_CERT,
						new Object[]{timeStamp.getName()});
				reportCertificateIssue(errorList, options.getSignerPolicy(), error);
			}
			else {
				
				ValidationSource effectiveSource = selectValidationSource(tsaSource, tsaContext, intermediateCertificates);
				
				// The TSA certificate is validated against the trusted TSA collection and the
				// merged source, using the shared time parameters and the config's revocation
				// setting.
				certificateResult = CertificateValidatorImpl.createWithOptions(
						options, 
						certificatePolicy, 
						config.isCheckRevocation(),
						true,
						config.isCheckRevocation(),
						externalResources).validate(tsaCertificate, tsaTrustedCertificates, effectiveSource);
				CertificateValidationResult.Status certificateStatus = certificateResult.getStatus();
				
				// VALID_WARNING and INCOMPLETE_VALIDATION become a TIMESTAMP_UNTRUSTED_TSA warning
				// naming the TSA's subject and issuer; INVALID becomes the same item graded by the
				// signer policy; other statuses leave the status as it is.
				switch(certificateStatus) {
				case VALID_WARNING: {
					status = Status.INVALID_WARNING;
					
					List<ErrorItem> warnings = certificateResult.getWarnings();
					// Only the first certificate warning is wrapped; a certificate result with
					// this status must carry at least one warning, or get(0) throws.
					ErrorItem mainWarning = warnings.get(0);
					
					errorList.addWarning(new ErrorItem(ErrorItem.TimestampError.TIMESTAMP_UNTRUSTED_TSA, 
							mainWarning,
							new Object[] {
								timeStamp.getName(),
								ErrorItem.formatSubject(tsaCertificate),
								ErrorItem.formatIssuer(tsaCertificate)}));
					break;
				}
				case INCOMPLETE_VALIDATION: {
					// This case is always a warning, whatever the signer policy level.
					status = Status.INVALID_WARNING;
					
					List<ErrorItem> warnings = certificateResult.getWarnings();
					ErrorItem mainWarning = warnings.get(0);
					
					errorList.addWarning(new ErrorItem(ErrorItem.TimestampError.TIMESTAMP_UNTRUSTED_TSA, 
							mainWarning,
							new Object[] {
								timeStamp.getName(),
								ErrorItem.formatSubject(tsaCertificate),
								ErrorItem.formatIssuer(tsaCertificate)}));
					break;
				}
				case INVALID: {
					// Status becomes INVALID even if the signer policy downgrades or drops the
					// error, because the final block leaves INVALID untouched.
					status = Status.INVALID;
					
					List<ErrorItem> errors = certificateResult.getErrors();
					ErrorItem mainError = errors.get(0);
					
					ErrorItem error = new ErrorItem(ErrorItem.TimestampError.TIMESTAMP_UNTRUSTED_TSA, 
							mainError,
							new Object[] {
								timeStamp.getName(),
								ErrorItem.formatSubject(tsaCertificate),
								ErrorItem.formatIssuer(tsaCertificate)});
					reportCertificateIssue(errorList, options.getSignerPolicy(), error);
					break;
				}
				// For any other certificate status the timestamp keeps its current status, which
				// the final block may still lower because of earlier digest or usage findings.
				default: {
					break;
				}
				}
				
			}
			
		}
		else {
			// Without the certificate check, the result only wraps the found certificate, which may
			// be null.
			certificateResult = CertificateValidationResultImpl.create(tsaCertificate);
		}
		
		// Example: a digest mismatch under RAISE_WARNING with a VALID certificate leaves status
		// VALID through the switch; the warning list then holds one item, so status becomes
		// INVALID_WARNING.
		if (status != Status.INVALID) {
			// mark Stamp invalid is there is any error
			List<ErrorItem> errors = errorList.getErrors();
			List<ErrorItem> warnings = errorList.getWarnings();
			if (errors != null && errors.size() > 0) {
				status = Status.INVALID;
			}
			else if (warnings != null && warnings.size() > 0) {
				status = Status.INVALID_WARNING;
			}
		}
		
		
		// The result's constructor takes its errors and warnings from errorList.
		return new TimeStampValidationResultImpl(status, timeStamp, certificateResult, errorList);
	}

	
	
	
	/**
	 * Combines the document's validation source with the timestamp's own validation context and
	 * the intermediate CA certificates, merging only the parts that are non-empty; the four
	 * branches cover each combination.
	 */
	private static ValidationSource selectValidationSource(ValidationSource docSource, ValidationContext tsaContext,
			CertificateCollection knownCertificates) {
		ValidationSource effectiveSource;
		if (tsaContext.isEmpty() && knownCertificates.isEmpty()) {
			// doc CRLs, no TSA CRLs, no intermediate certificates
			effectiveSource =docSource;
		}
		else if (!tsaContext.isEmpty() && knownCertificates.isEmpty()) {
			// no doc CRLs, TSA CRLs, no intermediate certificates
			
			effectiveSource = docSource.mergeWith(ValidationSourceImpl.fromResult(tsaContext));
		}
		else if (tsaContext.isEmpty() && !knownCertificates.isEmpty()) {
			// doc CRLs, intermediate certificates
			
			effectiveSource = docSource.mergeCertificates(new DualCertificateSourceImpl(null, knownCertificates));
		}
		else {
			// Both the timestamp context and the intermediate certificates are present, so all
			// three sources are combined.
			ValidationSourceImpl tsaSource = ValidationSourceImpl.fromResult(tsaContext);
			ValidationSourceImpl knownSource = new ValidationSourceImpl(new DualCertificateSourceImpl(null, knownCertificates), null);
			effectiveSource = ValidationSourceImpl.fromValidations(docSource, tsaSource, knownSource);
		}
		return effectiveSource;
	}


	
	/**
	 * The thrown error names the timestamp and the unrecognised algorithm identifier.
	 */
	private static void checkAlgorithmSupported(CoverageInfo timeStamp) throws OwnTimeStampException {
		String algoId = timeStamp.getDigestAlgorithmId();
		if (DigestAlgorithm.forOid(algoId) == null) {
			throw new OwnTimeStampException(new ErrorItem(ErrorItem.TimestampError.TIMESTAMP_UNSUPPORTED_ALGO,
					timeStamp.getName(), algoId));
		}
	}
	
	private static void checkMessageImprint(CoverageInfo timeStamp, DigestValue digestVal) throws OwnTimeStampException {
		TimeStampToken token = timeStamp.getTimeStampToken();
		
		TimeStampTokenInfo tokenInfo = token.getTimeStampInfo();
		byte[] tokenDigest = tokenInfo.getMessageImprintDigest();
		byte[] contentDigest = digestVal.getDigest();
		
		// Arrays.equals needs equal length and every byte equal, so an imprint of a different
		// length never matches.
		boolean matches = Arrays.equals(contentDigest, tokenDigest);
		if(!matches) {

			ErrorItem error = new ErrorItem(ErrorItem.TimestampError.TIMESTAMP_DATA_MODIFIED, 
					timeStamp.getName());
			throw new OwnTimeStampException(error);
		}
	}
	
	/**
	 * Routes an item by mode: RAISE_ERROR goes to errors and RAISE_WARNING to warnings; any other
	 * value, such as null, drops the item and returns true.
	 */
	private static boolean reportIssue(ValidationErrorList errorList, ErrorMode errorMode, ErrorItem error) {
		if (errorMode == ErrorMode.RAISE_ERROR) {
			errorList.addError(error);
			return false;
		}
		else if(errorMode == ErrorMode.RAISE_WARNING) {
			errorList.addWarning(error);
			return false;
		}
		return true;// no error
		
	}
	
	
	/**
	 * Same routing as reportIssue, but keyed on the certificate policy's ErrorLevel.
	 */
	private static boolean reportCertificateIssue(ValidationErrorList errorList, ErrorLevel level, ErrorItem error) {
		if (level == ErrorLevel.RAISE_ERROR) {
			errorList.addError(error);
			return false;
		}
		else if(level == ErrorLevel.RAISE_WARNING) {
			errorList.addWarning(error);
			return false;
		}
		return true;// no error
		
	}
	
}
