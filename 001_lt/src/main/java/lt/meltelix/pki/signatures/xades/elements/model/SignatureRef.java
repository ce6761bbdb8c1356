package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An XAdES object element used as a certificate reference.
 */
public interface SignatureRef extends XadesObjectData {

}
