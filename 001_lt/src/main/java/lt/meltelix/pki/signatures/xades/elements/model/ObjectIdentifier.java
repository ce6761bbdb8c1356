package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An identifier value with its type and qualifier uris.
 */
public interface ObjectIdentifier {

	IdentifierInfo getType();
	
	String getValue();
	
	UriList getQualifiers();
}
