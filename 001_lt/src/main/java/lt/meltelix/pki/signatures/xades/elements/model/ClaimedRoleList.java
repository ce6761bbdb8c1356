package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * Holds the claimed roles in their document order.
 */
public interface ClaimedRoleList {
	
	/**
	 * The wildcard lets implementations return lists of their own role subtype.
	 */
	List<? extends ClaimedRoleInfo> getRoles();
}
