package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A digest: its algorithm URI and its Base64 value.
 */
public interface DigestAlgAndValueInfo {

	/**
	 * Returned as a URI string, not as a Java algorithm name.
	 */
	String getDigestAlgorithm();

	String getDigestValue();
}
