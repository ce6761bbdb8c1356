package lt.meltelix.pki.signatures.validation.external;

/**
 * Lookup class for TSA certificate
 */
public class TsaCertificateLookup extends CertificateIdHolder {

	/**
	 * Constructor
	 * 
	 * @param certificateId - Certificate identificator.
	 */
	public TsaCertificateLookup(CertificateId certificateId) {
		// Passes the identifier to the base holder unchanged.
		super(certificateId);
	}

}
