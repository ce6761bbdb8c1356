package lt.meltelix.pki.signatures.xades.model;

import java.util.List;

import lt.meltelix.pki.signatures.xades.elements.model.AttributeCertificateHolder;
import lt.meltelix.pki.signatures.xades.elements.model.AttributeCertificateList;

/**
 * Nothing sets roles, so getAttributeCertificates always returns null.
 */
public class CertifiedRoles implements AttributeCertificateList {

  private List<? extends AttributeCertificateHolder> roles;


  @Override
  public List<? extends AttributeCertificateHolder> getAttributeCertificates() {
    return roles;
  }

}
