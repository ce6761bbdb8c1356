package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * Wraps the signature policy id info and its policy-implied flag.
 */
public interface SignaturePolicyInfo {

	SignaturePolicyIdInfo getSignaturePolicyId();
	
	/**
	 * A primitive boolean, so unlike getSignaturePolicyId this never returns null.
	 */
	boolean isImplied();
}
