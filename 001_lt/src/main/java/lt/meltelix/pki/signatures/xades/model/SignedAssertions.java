package lt.meltelix.pki.signatures.xades.model;

import java.util.List;

import lt.meltelix.pki.signatures.xades.elements.model.CertificateRefs;
import lt.meltelix.pki.signatures.xades.elements.model.SignatureRef;

/**
 * Nothing sets signedAssertions, so getSignedAssertions always returns null.
 */
public class SignedAssertions implements CertificateRefs {

  private List<? extends SignatureRef> signedAssertions;

  @Override
  public List<? extends SignatureRef> getSignedAssertions() {
    return this.signedAssertions;
  }

}
