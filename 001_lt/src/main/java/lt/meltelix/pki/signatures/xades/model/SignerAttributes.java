/*
 * Groups a signer's role information for the signed properties. The constructors take the concrete
 * ClaimedRoles, CertifiedRoles and SignedAssertions classes, while the getters return only their
 * interface types, so anyone building the model must use these classes.
 */
package lt.meltelix.pki.signatures.xades.model;

import lt.meltelix.pki.signatures.xades.elements.model.CertifiedRoleList;
import lt.meltelix.pki.signatures.xades.elements.model.SignedAssertionList;
import lt.meltelix.pki.signatures.xades.elements.model.SignerRoleInfo;
import lt.meltelix.pki.signatures.xades.elements.model.ClaimedRoleList;

/**
 * Holds claimed roles, certified roles and signed assertions. Any of them may be null, since the
 * constructors do not check.
 */
public class SignerAttributes implements SignerRoleInfo {

  private ClaimedRoleList claimedRoles;
  private CertifiedRoleList certifiedRoles;
  private SignedAssertionList signedAssertions;

  
  /**
   * Signed assertions are left null.
   */
  public SignerAttributes(ClaimedRoles claimedRoles, CertifiedRoles certifiedRoles) {
    this(claimedRoles, certifiedRoles, null);
  }
  
  /**
   * Each value is stored as given; none is copied or checked.
   */
  public SignerAttributes(ClaimedRoles claimedRoles, CertifiedRoles certifiedRoles, SignedAssertions signedAssertions) {
    super();
    this.claimedRoles = claimedRoles;
    this.certifiedRoles = certifiedRoles;
    this.signedAssertions = signedAssertions;
  }


  @Override
  public ClaimedRoleList getClaimedRoles() {
    return this.claimedRoles;
  }

  @Override
  public CertifiedRoleList getCertifiedRoles() {
    return this.certifiedRoles;
  }

  @Override
  public SignedAssertionList getSignedAssertions() {
    return this.signedAssertions;
  }



}
