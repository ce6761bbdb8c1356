package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An XAdES object element referencing a document.
 */
public interface DocumentRef extends XadesObjectData {

}
