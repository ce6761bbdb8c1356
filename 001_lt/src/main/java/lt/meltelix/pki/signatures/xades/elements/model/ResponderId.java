package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An issuer name with a serial number.
 */
public interface ResponderId {

	String getIssuerName();
	
	String getSerialNumber();
}
