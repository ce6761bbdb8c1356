package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An object identifier used as a commitment type id.
 */
public interface CommitmentTypeIdInfo extends ObjectIdentifier {

}
