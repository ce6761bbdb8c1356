package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * Holds the role entries in their document order.
 */
public interface SignerRoles {

	List<? extends lt.meltelix.pki.signatures.xades.elements.model.ClaimedRole> getRoleEntries();
}
