package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An item that exposes a single string value.
 */
public interface NamedValue {

	String getValue();
}
