package lt.meltelix.pki.signatures.xades.model;

import java.util.List;

import lt.meltelix.pki.signatures.xades.elements.model.CertificateRefs;
import lt.meltelix.pki.signatures.xades.elements.model.SignatureRef;

/**
 * Nothing sets references, so getSignedAssertions always returns null.
 */
public class ReferenceList implements CertificateRefs {

  private List<? extends SignatureRef> references;

  @Override
  public List<? extends SignatureRef> getSignedAssertions() {
    return this.references;
  }

}
