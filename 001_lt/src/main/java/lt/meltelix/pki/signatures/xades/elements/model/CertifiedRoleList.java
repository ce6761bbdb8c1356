/*
 * Exposes a signer role's certified roles as a list of CertifiedRoleInfo items.
 */
package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

public interface CertifiedRoleList {

	List<? extends CertifiedRoleInfo> getRoles();
}
