package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An XAdES object element representing a claimed role.
 */
public interface ClaimedRoleInfo extends XadesObjectData {

}
