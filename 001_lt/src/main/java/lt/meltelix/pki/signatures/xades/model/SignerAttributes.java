package lt.meltelix.pki.signatures.xades.model;

import lt.meltelix.pki.signatures.xades.elements.model.AttributeCertificateList;
import lt.meltelix.pki.signatures.xades.elements.model.CertificateRefs;
import lt.meltelix.pki.signatures.xades.elements.model.SignatureDetails;
import lt.meltelix.pki.signatures.xades.elements.model.ClaimedRoleList;

/**
 * Holds claimed roles, certified roles and signed assertions. Any of them may be null, since the
 * constructors do not check.
 */
public class SignerAttributes implements SignatureDetails {

  private ClaimedRoleList claimedRoles;
  private AttributeCertificateList certifiedRoles;
  private CertificateRefs signedAssertions;

  
  /**
   * Signed assertions are left null.
   */
  public SignerAttributes(ClaimedRoles claimedRoles, CertifiedRoles certifiedRoles) {
    this(claimedRoles, certifiedRoles, null);
  }
  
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
  public AttributeCertificateList getCertifiedRoles() {
    return this.certifiedRoles;
  }

  @Override
  public CertificateRefs getSignedAssertions() {
    return this.signedAssertions;
  }



}
