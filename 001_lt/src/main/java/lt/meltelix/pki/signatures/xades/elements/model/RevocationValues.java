package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * Revocation values are exposed as a list of assertions.
 */
public interface RevocationValues extends AssertionList {

}
