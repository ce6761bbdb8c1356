package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An issuer name with a serial number.
 */
public interface IssuerSerialInfo {

	String getIssuerName();
	
	/**
	 * A string rather than a number; IssuerSerial gives it in decimal.
	 */
	String getSerialNumber();
}
