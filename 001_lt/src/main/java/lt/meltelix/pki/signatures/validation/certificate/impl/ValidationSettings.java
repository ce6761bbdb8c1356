package lt.meltelix.pki.signatures.validation.certificate.impl;

import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;

/**
 * Mutable settings adapted from a ValidationPolicy; the setters let the factories override single
 * switches.
 */
public interface ValidationSettings extends ValidationPolicy {

	void setIssuerSearchEnabled(boolean value);
	
	void setRetryWithIssuers(boolean value);
	
	boolean isIssuerSearchEnabled();
	
	boolean isRetryWithIssuers();
	
	void setAnyPolicyAllowed(boolean value);
	
	boolean isAnyPolicyAllowed();
	
	void setStrictOcsp(boolean value);
	
	boolean isStrictOcsp();
}
