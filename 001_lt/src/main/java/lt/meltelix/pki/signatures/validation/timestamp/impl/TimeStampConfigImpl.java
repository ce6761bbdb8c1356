/*
 * Mutable settings for timestamp validation. A new instance has every check enabled, both error
 * modes at RAISE_ERROR and a 24-hour maximum age, all taken from the interface constants; only the
 * certificate policy is fixed at construction. createDefault pairs these defaults with a
 * certificate policy adjusted for TSA certificates, and copyOf transfers every setting of another
 * config onto a new instance.
 */
package lt.meltelix.pki.signatures.validation.timestamp.impl;

import java.util.Arrays;

import org.bouncycastle.asn1.x509.KeyPurposeId;

import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicyFactory;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationConfig;

public class TimeStampConfigImpl implements TimeStampValidationConfig {
	
	/**
	 * Private, so instances come only from createDefault or copyOf, and the certificate policy
	 * cannot be replaced afterwards.
	 */
	private TimeStampConfigImpl(ValidationPolicy certificateOptions) {
		this.certificateOptions = certificateOptions;
	}
	
	public static TimeStampValidationConfig createDefault() {
		return new TimeStampConfigImpl(createDefaultOptions());
	}
	
	
	/**
	 * The new instance holds the same ValidationPolicy object as the source, so changes to that
	 * policy show through both configs.
	 */
	public static TimeStampConfigImpl copyOf(TimeStampValidationConfig other) {
		TimeStampConfigImpl copy = new TimeStampConfigImpl(other.getCertificateOptions());
		
		copy.setCheckDigest(other.isCheckDigest());
		copy.setCheckTsaSignature(other.isCheckTsaSignature());
		copy.setDigestErrorMode(other.getDigestErrorMode());
		copy.setTsaErrorMode(other.getTsaErrorMode());
		
		copy.setCheckSigningCert(other.isCheckSigningCert());
		copy.setCheckRevocation(other.isCheckRevocation());
		copy.setMaxAgeHours(other.getMaxAgeHours());
		return copy;
	}
	
	private boolean checkDigest = true;
	public boolean checkTsaSignature = true;
	/**
	 * Starts at the interface constant certificateErrorMode, which is RAISE_ERROR.
	 */
	public ErrorMode digestErrorMode = certificateErrorMode;
	/**
	 * Qualified because the field shares its name with the interface constant; an unqualified name
	 * would be an illegal self-reference in this field's initializer.
	 */
	public ErrorMode tsaErrorMode = TimeStampValidationConfig.tsaErrorMode;
	
	public void setCheckDigest(boolean checkDigest) {
		this.checkDigest = checkDigest;
	}
	
	public void setCheckTsaSignature(boolean checkWholeTsa) {
		this.checkTsaSignature = checkWholeTsa;
	}
	
	public void setDigestErrorMode(ErrorMode errorMode) {
		this.digestErrorMode = errorMode;
	}

	
	public void setTsaErrorMode(ErrorMode errorMode) {
		this.tsaErrorMode = errorMode;
	}

	@Override
	public boolean isCheckDigest() {
		return checkDigest;
	}
	@Override
	public boolean isCheckTsaSignature() {
		return checkTsaSignature;
	}
	@Override
	public ErrorMode getDigestErrorMode() {
		return digestErrorMode;
	}
	@Override
	public ErrorMode getTsaErrorMode() {
		return tsaErrorMode;
	}
	
	public boolean checkSigningCert = true;
	public boolean checkRevocation = true;
	private ValidationPolicy certificateOptions;
	
	public void setCheckSigningCert(boolean checkSigningCert) {
		this.checkSigningCert = checkSigningCert;
	}
	
	@Override
	public boolean isCheckSigningCert() {
		return checkSigningCert;
	}
	
	@Override
	public ValidationPolicy getCertificateOptions() {
		return certificateOptions;
	}

	/**
	 * Declared on the interface, so callers holding only TimeStampValidationConfig can switch it;
	 * TimeStampValidatorImpl also uses this flag to decide whether to fetch intermediate TSA CA
	 * certificates.
	 */
	@Override
	public void setCheckRevocation(boolean checkRevocation) {
		this.checkRevocation = checkRevocation;
	}
	
	@Override
	public boolean isCheckRevocation() {
		return checkRevocation;
	}
	
	/**
	 * Defaults to the interface's 24 hours, qualified for the same self-reference reason as
	 * tsaErrorMode.
	 */
	private Integer maxAgeHours = TimeStampValidationConfig.maxAgeHours;
	
	public void setMaxAgeHours(Integer maxAgeHours) {
		this.maxAgeHours = maxAgeHours;
	}
	
	@Override
	public Integer getMaxAgeHours() {
		return maxAgeHours;
	}

	// default certificate options for TSA certificates: the signer checks are off, only time stamping usage is required
	private static ValidationPolicy createDefaultOptions() {
		// The factory default is adjusted in place, and the adjusted policy becomes the new
		// config's certificate options.
		ValidationPolicy options = ValidationPolicyFactory.getDefault();
		options.setKeyUsageEnabled(false);
		options.setQualifiedEnabled(false);
		options.setCheckSecureDevice(false);
		options.setExplicitPolicyRequired(false);
		options.setTrustAnchorCheckEnabled(false);
		options.setAcceptedPolicies(Arrays.asList(KeyPurposeId.id_kp_timeStamping.getId()));
		return options;
		
	}
	
	
}
