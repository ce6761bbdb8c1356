package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * The values DataObjectFormat.create writes into a DataObjectFormat element.
 */
public interface DataObjectFormatInfo {

	String getDescription();
	
	/**
	 * The same ObjectIdentifier type that CommitmentTypeIdInfo extends.
	 */
	ObjectIdentifier getObjectIdentifier();
	
	String getMimeType();
	
	String getEncoding();
	
	String getObjectReference();
	
}
