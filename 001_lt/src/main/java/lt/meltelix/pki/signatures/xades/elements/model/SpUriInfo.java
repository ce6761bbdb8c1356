package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A signature policy qualifier holding an SPURI.
 */
public interface SpUriInfo extends SigPolicyQualifierInfo {

	/**
	 * The policy URI as plain text; no URI syntax is checked here.
	 */
	String getSpUri();
}
