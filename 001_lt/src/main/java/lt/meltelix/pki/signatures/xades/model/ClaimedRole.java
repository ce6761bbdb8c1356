/*
 * A signer role claimed as plain text, stored in XmlObjectData's text field.
 */
package lt.meltelix.pki.signatures.xades.model;

import lt.meltelix.pki.signatures.xades.elements.model.ClaimedRoleInfo;

/**
 * Its attributes are always null.
 */
public class ClaimedRole extends XmlObjectData implements ClaimedRoleInfo {

  public ClaimedRole(String text) {
    super(text, null);
  }

}
