package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * Wraps the signature policy id info and its validation flag.
 */
public interface SignaturePolicyInfo {

	SignaturePolicyIdInfo getSignedDataInfo();
	
	boolean isValidated();
}
