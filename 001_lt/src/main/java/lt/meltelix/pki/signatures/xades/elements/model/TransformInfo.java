package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An XAdES object item carrying enabled and digested flags.
 */
public interface TransformInfo extends XadesObjectData {

	boolean isEnabled();
	
	boolean isDigested();
}
