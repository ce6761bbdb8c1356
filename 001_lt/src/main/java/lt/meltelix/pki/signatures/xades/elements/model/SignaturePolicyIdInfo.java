package lt.meltelix.pki.signatures.xades.elements.model;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;

/**
 * Groups the policy identifier, transforms, hash and qualifiers of a signature policy.
 */
public interface SignaturePolicyIdInfo {

	PolicyIdentifier getPolicyIdentifier();

	/**
	 * These transforms are applied to the policy content before hashing; SignaturePolicyId applies
	 * them in list order.
	 */
	TransformList getTransforms();
	
	/**
	 * Builds a digest reference from the given signature document. Throws on invalid XML security
	 * structures.
	 */
	SigPolicyHashInfo getPolicyHash(Document dsig) throws XMLSecurityException;

	SigPolicyQualifierList getPolicyQualifiers();
}
