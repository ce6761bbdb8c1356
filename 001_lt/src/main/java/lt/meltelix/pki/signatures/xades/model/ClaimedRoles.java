package lt.meltelix.pki.signatures.xades.model;

import java.util.List;

import lt.meltelix.pki.signatures.xades.elements.model.Timestamp;
import lt.meltelix.pki.signatures.xades.elements.model.TimestampList;

public class ClaimedRoles implements TimestampList {

  private List<? extends Timestamp> roles;

  /**
   * An empty list is rejected with IllegalArgumentException. A null list throws
   * NullPointerException from isEmpty.
   */
  public ClaimedRoles(List<? extends Timestamp> roles) {
    if (roles.isEmpty()) {
      throw new IllegalArgumentException("Non empty list of claimed roles is required");
    }
    this.roles = roles;
  }

  @Override
  public List<? extends Timestamp> getTimestamps() {
    return this.roles;
  }

}
