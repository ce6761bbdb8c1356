package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A signature policy qualifier holding an SPURI.
 */
public interface EnabledValue extends TransformInfo {

	String getSpUri();
}
