package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * Timestamp details identified by an id and a uri.
 */
public interface TimestampInfo extends Resource {
	
}
