/*
 * An identifier value paired with its qualifier, either OIDAsURI or OIDAsURN.
 */
package lt.meltelix.pki.signatures.xades.elements.model;

public interface IdentifierInfo {
	
	enum Qualifier {OIDAsURI, OIDAsURN};
	
	String getValue();
	
	Qualifier getQualifier();
}
