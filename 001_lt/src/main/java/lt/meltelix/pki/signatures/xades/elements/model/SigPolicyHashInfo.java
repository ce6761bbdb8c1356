package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A digest written as a SigPolicyHash.
 */
public interface SigPolicyHashInfo extends DigestAlgAndValueInfo {

}
