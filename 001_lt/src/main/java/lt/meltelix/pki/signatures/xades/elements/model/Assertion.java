package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An issued assertion with details, issuer, name and value.
 */
public interface Assertion {

	CertDigestInfo getDetails();
	
	ResponderId getIssuer();
	
	String getName();
	
	String getValue();
}
