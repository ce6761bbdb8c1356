package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An XAdES object element referencing revocation data.
 */
public interface RevocationRef extends XadesObjectData {

}
