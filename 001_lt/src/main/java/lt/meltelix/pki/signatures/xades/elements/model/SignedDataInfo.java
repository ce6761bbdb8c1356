package lt.meltelix.pki.signatures.xades.elements.model;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;

/**
 * Groups the policy, commitments and claimed roles of the signed data.
 */
public interface SignedDataInfo {

	PolicyIdentifier getPolicyIdentifier();

	TransformList getTransforms();
	
	/**
	 * Builds a digest reference from the given signature document. Throws on invalid XML security
	 * structures.
	 */
	DigestReference parseDocument(Document dsig) throws XMLSecurityException;

	ItemList getClaimedRoles();
}
