package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An item with an Id.
 */
public interface NamedValue {

	String getId();
}
