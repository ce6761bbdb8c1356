package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A named option whose enabled flag is boxed and may be null.
 */
public interface Option {

	String getName();
	
	Boolean isEnabled();
}
