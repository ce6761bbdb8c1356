package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A digest: its algorithm URI and its Base64 value.
 */
public interface Resource {

	String getDigestAlgorithm();

	String getDigestValue();
}
