package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An XAdES object element written as an OtherAttributeCertificate.
 */
public interface OtherAttributeCertificateInfo extends XadesObjectData {

}
