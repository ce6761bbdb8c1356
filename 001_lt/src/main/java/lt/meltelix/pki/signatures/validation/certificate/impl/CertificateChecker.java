/*
 * Runs a fixed sequence of checks on one X.509 certificate: signature algorithm, key usage,
 * qualified status, pseudonym, self-signed and validity at the validation time from the time
 * parameters. Each check signals failure by throwing OwnCertificateException with an ErrorItem.
 * validate catches it, attaches the stack trace and lets handleFailure turn the policy's level
 * into an error, a warning or nothing. The outcome is packed into a CertificateCheckResultImpl
 * with the valid, self-signed and qualified flags and the collected list. Instances are built
 * inside this package and hold the policy and time parameters for every call.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;

import lt.meltelix.pki.signatures.api.certificate.CertificateInfo;
import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.CertificateError;
import lt.meltelix.pki.signatures.validation.certificate.CertificateTimeParameters;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy.ErrorLevel;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.jce.PrincipalUtil;
import org.bouncycastle.jce.X509Principal;

public final class CertificateChecker
{
	private ValidationPolicy policy;
	private CertificateTimeParameters context;

	CertificateChecker(ValidationPolicy policy, CertificateTimeParameters context)
	{
		this.policy = policy;
		this.context = context;
	}

	/**
	 * The ca flag picks which key usage rule applies and suppresses qualified and self-signed
	 * reports for CA certificates. Only the validity check can turn the valid flag false; other
	 * failures only add entries to the list.
	 */
	public final CertificateCheckResultImpl validate(X509Certificate cert, boolean ca)
	{
		ValidationErrorList errorList = new ValidationErrorList();

		try{
			checkSignatureAlgorithm(cert);
		}catch(OwnCertificateException e){
			ErrorItem i = e.getError();
			i.captureStackTrace(e);
			// An unknown signature algorithm is always reported as a warning, whatever the policy
			// says.
			handleFailure(errorList, ErrorLevel.RAISE_WARNING, i);
		}

		if(!ca){
			if(policy.isKeyUsageEnabled()){
				try{
					checkEndCertKeyUsage(cert);
				}catch(OwnCertificateException e){
					ErrorItem i = e.getError();
					i.captureStackTrace(e);
					handleFailure(errorList, policy.getKeyUsagePolicy(), i);
				}
			}
		}else{
			if(policy.isKeyUsageEnabled()){
				try{
					checkCaKeyUsage(cert);
				}catch(OwnCertificateException e){
					ErrorItem i = e.getError();
					i.captureStackTrace(e);
					handleFailure(errorList, policy.getKeyUsagePolicy(), i);
				}
			}
		}

		
		// Qualified status is computed even when the qualified check is disabled, so the result
		// flag is set in every case; a failure is reported only for end certificates with the
		// check enabled.
		boolean qualified = false;
		try{
			checkQualified(cert);
			qualified = true;
		}catch(OwnCertificateException e){
			if(!ca && policy.isQualifiedEnabled()){
				ErrorItem i = e.getError();
				i.captureStackTrace(e);
				handleFailure(errorList, policy.getQualifiedPolicy(), i);
			}
		}

		if(policy.isPseudonymEnabled()){
			try{
				checkPseudonym(cert);
			}catch(OwnCertificateException e){
				ErrorItem i = e.getError();
				i.captureStackTrace(e);
				handleFailure(errorList, policy.getPseudonymLevel(), i);
			}
		}

		// selfSigned is set when checkSelfSigned throws. For CA certificates it goes into the
		// result but is never reported as a failure.
		boolean selfSigned = false;

		try{
			checkSelfSigned(cert);
		}catch(OwnCertificateException e){
			selfSigned = true;
			if(!ca && policy.isSelfSignedEnabled()){
				ErrorItem i = e.getError();
				i.captureStackTrace(e);
				handleFailure(errorList, policy.getSelfSignedLevel(), i);
			}
		}

		// valid stays true when the notAfter check is disabled. With it enabled, an expired
		// certificate under RAISE_WARNING yields valid=false plus a warning; under any level other
		// than error or warning it stays true with nothing recorded.
		boolean valid = true;
		if(policy.isNotAfterCheckEnabled()){
			try{
				checkValidity(cert, context.getValidationTime());
			}catch(OwnCertificateException e){
				ErrorItem i = e.getError();
				i.captureStackTrace(e);
				valid = handleFailure(errorList, policy.getNotAfterPolicy(), i);
			}
		}

		return CertificateCheckResultImpl.create(valid, selfSigned, qualified, errorList);
	}

	private static void checkSignatureAlgorithm(X509Certificate cert) throws OwnCertificateException
	{
		String oid = cert.getSigAlgOID();
		// A null lookup means the OID maps to no known algorithm, and the OID is reported with the
		// error.
		SignatureAlgorithm2 algorithm = SignatureAlgorithm2.forAnyIdentifier(oid);
		if(algorithm == null){
			ErrorItem i = new ErrorItem(CertificateError.CERT_UNSUPPORTED_ALGO, oid);
			throw new OwnCertificateException(i);
		}
	}

	private static void checkEndCertKeyUsage(X509Certificate cert) throws OwnCertificateException
	{
		// getKeyUsage returns null when the extension is absent, and then the check passes.
		// Indices 5 and 6 are the keyCertSign and cRLSign bits, which an end certificate must not
		// assert.
		boolean[] keyUsage = cert.getKeyUsage();
		if(keyUsage != null){
			if(keyUsage[5]){
				ErrorItem i = new ErrorItem(CertificateError.CERT_END_CERT_ILLEGAL_KEY_USAGE,
									Extension.keyUsage.getId() + "[5]");
				throw new OwnCertificateException(i);
			}

			if(keyUsage[6]){
				ErrorItem i = new ErrorItem(CertificateError.CERT_END_CERT_ILLEGAL_KEY_USAGE,
									Extension.keyUsage.getId() + "[6]");
				throw new OwnCertificateException(i);
			}
		}
	}

	private static void checkCaKeyUsage(X509Certificate cert) throws OwnCertificateException
	{
		boolean[] keyUsage = cert.getKeyUsage();
		if(keyUsage != null){
			// When key usage is present, a CA certificate must assert keyCertSign (bit 5). An
			// absent extension passes.
			if(!keyUsage[5]){
				ErrorItem i = new ErrorItem(CertificateError.CERT_CA_CERT_MISSING_KEY_USAGE,
									Extension.keyUsage.getId() + "[5]");
				throw new OwnCertificateException(i);
			}
		}
	}

	private static void checkQualified(X509Certificate cert) throws OwnCertificateException
	{
		boolean qualified = X509CertificateUtils.isQualified(cert);
		if(!qualified){
			ErrorItem i = new ErrorItem(CertificateError.CERT_NOT_QUALIFIED);
			throw new OwnCertificateException(i);
		}
	}

	private static void checkPseudonym(X509Certificate cert) throws OwnCertificateException
	{
		try{
			X509Principal subjectPrincipal = PrincipalUtil.getSubjectX509Principal(cert);
			// Any pseudonym value in the subject name fails the check. An encoding failure is
			// rethrown unchecked and escapes validate.
			List pseudonyms = subjectPrincipal.getValues(X509Principal.PSEUDONYM);
			if(pseudonyms != null && pseudonyms.size() > 0){
				ErrorItem i = new ErrorItem(CertificateError.CERT_USE_PSEUDONYM);
				throw new OwnCertificateException(i);
			}
		}catch(CertificateEncodingException e){
			throw new RuntimeException(e);
		}
	}

	private static void checkSelfSigned(X509Certificate cert) throws OwnCertificateException
	{
		CertificateInfo cinf = CertificateInfo.forCertificate(cert);
		if(cinf.isSelfMatching()){
			ErrorItem i = new ErrorItem(CertificateError.CERT_SELF_SIGNED);
			throw new OwnCertificateException(i);
		}
	}

	private static void checkValidity(X509Certificate cert, Date validationTime) throws OwnCertificateException
	{
		try{
			// Expired and not-yet-valid are reported as separate errors, each with the relevant
			// bound (notAfter or notBefore) and the validation time, both formatted.
			cert.checkValidity(validationTime);
		}catch(java.security.cert.CertificateExpiredException e){
			ErrorItem i = new ErrorItem(CertificateError.CERT_CERTIFICATE_EXPIRED, e,
				new Object[]{ErrorItem.formatDate(cert.getNotAfter()), ErrorItem.formatDate(validationTime)});
			throw new OwnCertificateException(i);
		}catch(java.security.cert.CertificateNotYetValidException e){
			ErrorItem i = new ErrorItem(CertificateError.CERT_CERTIFICATE_NOT_VALID_JET, e,
				new Object[]{ErrorItem.formatDate(cert.getNotBefore()), ErrorItem.formatDate(validationTime)});
			throw new OwnCertificateException(i);
		}
	}

	/**
	 * Returns false when something was recorded as an error or warning, and true when the level
	 * ignores the failure. validate uses the return value only for the validity flag.
	 */
	private static boolean handleFailure(ValidationErrorList errorList, ErrorLevel lev, ErrorItem err)
	{
		if(lev == ErrorLevel.RAISE_ERROR){
			errorList.addError(err);
			return false;
		}else if(lev == ErrorLevel.RAISE_WARNING){
			errorList.addWarning(err);
			return false;
		}else{
			return true;
		}
	}
}
