package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * Holds the signed assertions in their document order.
 */
public interface SignedAssertionList {

	/**
	 * SignedAssertions returns null here, so callers must allow a null list.
	 */
	List<? extends SignedAssertionInfo> getSignedAssertions();
}
