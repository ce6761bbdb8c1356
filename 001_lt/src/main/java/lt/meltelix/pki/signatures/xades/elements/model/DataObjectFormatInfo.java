package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * The values DataObjectFormat.create writes into a DataObjectFormat element.
 */
public interface DataObjectFormatInfo {

	String getDigestValue();
	
	ObjectIdentifier getAlgorithm();
	
	String getCertificateId();
	
	String getIssuerName();
	
	String getSerialNumber();
	
}
