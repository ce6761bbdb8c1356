/*
 * Extends the certificate lookup holder with a revocation source type and a second certificate
 * identity, both kept alongside the first identity stored by CertificateIdHolder.
 */
package lt.meltelix.pki.signatures.validation.external;

/**
 * Revocation info lookup class
 */
public class RevocationLookup extends CertificateIdHolder {

	private RevocationSource.SourceType sourceType;
	private CertificateId certificateId2;	
	
	public RevocationLookup(RevocationSource.SourceType sourceType, CertificateId certificateId, CertificateId certificateId2) {
		super(certificateId);
		this.sourceType = sourceType;
		this.certificateId2 = certificateId2;
	}

}
