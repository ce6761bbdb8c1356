package lt.meltelix.pki.signatures.xades.model;

import lt.meltelix.pki.signatures.xades.elements.model.ClaimedRoleInfo;

/**
 * Its qualifying properties are always null.
 */
public class ClaimedRole extends XmlObjectData implements ClaimedRoleInfo {

  public ClaimedRole(String objectId) {
    super(objectId, null);
  }

}
