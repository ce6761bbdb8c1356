package lt.meltelix.pki.signatures.validation.core;

/**
 * Base interface for grouping all kinds of validation information pieces
 * Check possibly required source for revocation data
 *
 */
public interface ValidationContext {

	/**
	 * @return true if context is empty
	 */
	boolean isEmpty();
	
	
	/**
	 * @return certificate source
	 */
	CertificateSource getCertificateSource();
	

	/**
	 * @return validation data - revocation...
	 */
	RevocationSource getValidationData();
	
}
