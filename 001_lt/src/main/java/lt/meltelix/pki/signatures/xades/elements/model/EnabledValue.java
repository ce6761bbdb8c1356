package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A transform item with a single string value.
 */
public interface EnabledValue extends TransformInfo {

	String getValue();
}
