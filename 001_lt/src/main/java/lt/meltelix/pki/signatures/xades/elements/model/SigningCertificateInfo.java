package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A signing certificate is exposed as a list of Cert entries.
 */
public interface SigningCertificateInfo extends CertList {

}
