package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A signing certificate is exposed as a list of assertions.
 */
public interface SigningCertificateInfo extends AssertionList {

}
