/*
 * Settings contract for timestamp validation: which checks run (message imprint, TSA usage,
 * signing certificate, revocation), how digest and TSA failures are graded, the certificate policy
 * and a maximum age; the constants give implementations their defaults.
 */
package lt.meltelix.pki.signatures.validation.timestamp;

import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;

public interface TimeStampValidationConfig {
	
	/**
	 * RAISE_ERROR sends a finding to the error list, RAISE_WARNING to the warning list.
	 */
	public static enum ErrorMode {
		RAISE_WARNING,
		RAISE_ERROR,
	}

	public static final ErrorMode certificateErrorMode = ErrorMode.RAISE_ERROR;
	public static final ErrorMode tsaErrorMode = ErrorMode.RAISE_ERROR;
	public static final Integer maxAgeHours = Integer.valueOf(24);
	
	boolean isCheckDigest();
	boolean isCheckTsaSignature();
	ErrorMode getDigestErrorMode();
	ErrorMode getTsaErrorMode();
	
	
	boolean isCheckSigningCert();
	ValidationPolicy getCertificateOptions();
	void setCheckRevocation(boolean checkRevocation);
	boolean isCheckRevocation();
	Integer getMaxAgeHours();
	
	

}
