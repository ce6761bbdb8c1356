package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An XAdES object element representing a signature timestamp.
 */
public interface SignatureTimestamp extends XadesObjectData {
	
}
