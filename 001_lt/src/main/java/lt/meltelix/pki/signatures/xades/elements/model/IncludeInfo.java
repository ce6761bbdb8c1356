package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An Include reference: its URI and a referencedData flag that may be null.
 */
public interface IncludeInfo {

	String getUri();
	
	/**
	 * Boxed Boolean, so an absent referencedData flag can be null.
	 */
	Boolean isReferencedData();
}
