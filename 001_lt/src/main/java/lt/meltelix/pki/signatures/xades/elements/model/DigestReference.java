package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A resource that serves as a digest reference.
 */
public interface DigestReference extends Resource {

}
