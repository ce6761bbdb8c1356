/*
 * Implements the certified-role list with only a field and a getter, so it can be passed where
 * SignerAttributes expects a CertifiedRoles.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.util.List;

import lt.meltelix.pki.signatures.xades.elements.model.CertifiedRoleInfo;
import lt.meltelix.pki.signatures.xades.elements.model.CertifiedRoleList;

/**
 * Nothing sets roles, so getRoles always returns null.
 */
public class CertifiedRoles implements CertifiedRoleList {

  private List<? extends CertifiedRoleInfo> roles;


  @Override
  public List<? extends CertifiedRoleInfo> getRoles() {
    return roles;
  }

}
