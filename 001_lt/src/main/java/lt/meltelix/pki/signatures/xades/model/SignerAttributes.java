package lt.meltelix.pki.signatures.xades.model;

import lt.meltelix.pki.signatures.xades.elements.model.AttributeCertificateList;
import lt.meltelix.pki.signatures.xades.elements.model.CertificateRefs;
import lt.meltelix.pki.signatures.xades.elements.model.SignatureDetails;
import lt.meltelix.pki.signatures.xades.elements.model.ClaimedRoleList;

/**
 * Holds claimed roles, signer roles and references. Any of them may be null, since the
 * constructors do not check.
 */
public class SignerAttributes implements SignatureDetails {

  private ClaimedRoleList claimedRoles;
  private AttributeCertificateList signerRoles;
  private CertificateRefs references;

  
  /**
   * References are left null.
   */
  public SignerAttributes(ClaimedRoles claimedRoles, SignerRoleList signerRoles) {
    this(claimedRoles, signerRoles, null);
  }
  
  public SignerAttributes(ClaimedRoles claimedRoles, SignerRoleList signerRoles, ReferenceList references) {
    super();
    this.claimedRoles = claimedRoles;
    this.signerRoles = signerRoles;
    this.references = references;
  }


  @Override
  public ClaimedRoleList getClaimedRoles() {
    return this.claimedRoles;
  }

  @Override
  public AttributeCertificateList getCertifiedRoles() {
    return this.signerRoles;
  }

  @Override
  public CertificateRefs getSignedAssertions() {
    return this.references;
  }



}
