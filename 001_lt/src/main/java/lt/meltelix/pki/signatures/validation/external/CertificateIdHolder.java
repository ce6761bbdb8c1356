package lt.meltelix.pki.signatures.validation.external;

/**
 * Base class for certificate lookups
 */
public abstract class CertificateIdHolder {

	/**
	 * Set once by the constructor; no accessor is provided here.
	 */
	private CertificateId certificateId;

	/**
	 * Default constructor
	 * 
	 * @param certificateId - Certificate identificator.
	 */
	public CertificateIdHolder(CertificateId certificateId)
	{
		this.certificateId = certificateId;
	}
	
}
