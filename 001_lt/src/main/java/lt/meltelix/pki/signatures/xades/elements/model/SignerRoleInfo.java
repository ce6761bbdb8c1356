package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * Groups the claimed roles, certified roles and signed assertions of a signer role.
 */
public interface SignerRoleInfo {

    ClaimedRoleList getClaimedRoles();
	
	/**
	 * CertifiedRoles returns a null role list, so the roles may be null.
	 */
	CertifiedRoleList getCertifiedRoles();

	SignedAssertionList getSignedAssertions();
}
