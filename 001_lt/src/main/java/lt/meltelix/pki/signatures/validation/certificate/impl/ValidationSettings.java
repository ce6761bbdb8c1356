/*
 * Extends the validation policy with setters for the revocation and AIA/fallback switches and
 * getters for extra path-building and OCSP options.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;

public interface ValidationSettings extends ValidationPolicy {

	void setCrlEnabled(boolean value);
	
	void setOcspEnabled(boolean value);
	
	boolean isIssuerSearchEnabled();
	
	boolean isRetryWithIssuers();
	
	void setAiaEnabled(boolean value);
	
	boolean isAnyPolicyAllowed();
	
	void setFallbackEnabled(boolean value);
	
	boolean isStrictOcsp();
}
