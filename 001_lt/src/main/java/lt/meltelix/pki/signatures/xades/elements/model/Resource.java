package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * Any item identified by an id and a uri.
 */
public interface Resource {

	String getId();

	String getUri();
}
