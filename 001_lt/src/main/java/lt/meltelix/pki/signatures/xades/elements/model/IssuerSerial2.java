package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * Digest, algorithm and issuer-serial data for a certificate.
 */
public interface IssuerSerial2 {

	String getDigestValue();
	
	ObjectIdentifier getAlgorithm();
	
	String getCertificateId();
	
	String getIssuerName();
	
	String getSerialNumber();
	
}
