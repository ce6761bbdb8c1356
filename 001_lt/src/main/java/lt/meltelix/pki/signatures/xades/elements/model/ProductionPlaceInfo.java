package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * Issuer, serial, subject and key identifier values for a profile.
 */
public interface ProductionPlaceInfo {

	String getIssuer();
	
	String getVersion();
	
	String getSerialNumber();
	
	String getSubject();

	String getKeyIdentifier();
}
