package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An encoded text value with an optional Id and the XAdES Encoding of its content.
 */
public interface EncodedTextInfo {

	String getValue();

	String getId();

	Encoding getEncodingType();

	/**
	 * Values of the XAdES Encoding attribute.
	 */
	enum Encoding {
		DER, BER, CER, PER, XER;

		public String getEncodingName() {
			// The constant name becomes the fragment: DER gives the v1.2.2 namespace URI followed
			// by "#DER", so renaming a constant changes its URI.
			return "http://uri.etsi.org/01903/v1.2.2#" + name();
		}
	}
}
