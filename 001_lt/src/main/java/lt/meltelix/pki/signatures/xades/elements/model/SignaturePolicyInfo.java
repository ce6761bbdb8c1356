package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * Wraps the signed data info and its validation flag.
 */
public interface SignaturePolicyInfo {

	SignedDataInfo getSignedDataInfo();
	
	boolean isValidated();
}
