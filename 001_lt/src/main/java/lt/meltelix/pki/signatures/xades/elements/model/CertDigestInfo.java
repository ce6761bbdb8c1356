package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * Certificate digest identified by an id and a uri.
 */
public interface CertDigestInfo extends Resource {
	
}
