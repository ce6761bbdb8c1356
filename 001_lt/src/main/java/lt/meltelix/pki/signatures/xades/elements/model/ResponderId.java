package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A responder identified by a name and a value.
 */
public interface ResponderId {

	String getName();
	
	String getValue();
}
