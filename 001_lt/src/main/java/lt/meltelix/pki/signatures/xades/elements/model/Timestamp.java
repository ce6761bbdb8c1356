package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An XAdES object element representing a timestamp.
 */
public interface Timestamp extends XadesObjectData {

}
