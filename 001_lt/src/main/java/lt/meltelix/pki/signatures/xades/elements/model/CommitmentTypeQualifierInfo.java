package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An XAdES object element written as a CommitmentTypeQualifier.
 */
public interface CommitmentTypeQualifierInfo extends XadesObjectData {

}
