package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A signing certificate identified by its digest, issuer serial, IssuerSerialV2 value and URI.
 */
public interface CertInfo {

	CertDigestInfo getCertDigest();
	
	IssuerSerialInfo getIssuerSerial();
	
	/**
	 * A plain String, separate from the structured getIssuerSerial value.
	 */
	String getIssuerSerialV2();
	
	String getUri();
}
