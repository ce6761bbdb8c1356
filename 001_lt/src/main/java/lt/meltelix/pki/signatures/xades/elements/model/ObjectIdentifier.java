package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An identifier with its description and documentation reference uris.
 */
public interface ObjectIdentifier {

	IdentifierInfo getIdentifier();
	
	String getDescription();
	
	UriList getDocumentationReferences();
}
