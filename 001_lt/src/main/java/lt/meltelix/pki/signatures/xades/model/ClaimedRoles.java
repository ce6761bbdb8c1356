/*
 * Holds a signer's claimed roles as a non-empty list, which getRoles returns as given.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.util.List;

import lt.meltelix.pki.signatures.xades.elements.model.ClaimedRoleInfo;
import lt.meltelix.pki.signatures.xades.elements.model.ClaimedRoleList;

public class ClaimedRoles implements ClaimedRoleList {

  private List<? extends ClaimedRoleInfo> roles;

  public ClaimedRoles(List<? extends ClaimedRoleInfo> roles) {
    // A null list fails here with a NullPointerException rather than the IllegalArgumentException.
    if (roles.isEmpty()) {
      throw new IllegalArgumentException("Non empty list of claimed roles is required");
    }
    this.roles = roles;
  }

  @Override
  public List<? extends ClaimedRoleInfo> getRoles() {
    return this.roles;
  }

}
