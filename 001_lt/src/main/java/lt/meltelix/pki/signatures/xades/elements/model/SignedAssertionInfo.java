package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An XAdES object element written as a SignedAssertion.
 */
public interface SignedAssertionInfo extends XadesObjectData {

}
