package lt.meltelix.pki.signatures.validation.core;

/**
 * Revocation data types enum
 *
 */
public enum RevocationType {
	/**
	 * OCSP Response type
	 */
	OCSP,
	
	/**
	 * CRL Type
	 */
	CRL
	
	;
}
