package lt.meltelix.pki.signatures.validation.external;

/**
 * Lookup class for general certificate
 */
public class CertificateLookup extends CertificateIdHolder {

	/**
	 * Constructor
	 * 
	 * @param certificateId - Certificate identificator.
	 */
	public CertificateLookup(CertificateId certificateId) {
		// Passes the identifier to the base holder unchanged.
		super(certificateId);
	}

}
