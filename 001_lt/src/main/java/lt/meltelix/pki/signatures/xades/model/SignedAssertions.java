/*
 * Implements the signed assertion list with only a field and a getter; SignerAttributes accepts an
 * instance and returns it from getSignedAssertions.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.util.List;

import lt.meltelix.pki.signatures.xades.elements.model.SignedAssertionList;
import lt.meltelix.pki.signatures.xades.elements.model.SignedAssertionInfo;

/**
 * Nothing sets signedAssertions, so getSignedAssertions always returns null.
 */
public class SignedAssertions implements SignedAssertionList {

  private List<? extends SignedAssertionInfo> signedAssertions;

  @Override
  public List<? extends SignedAssertionInfo> getSignedAssertions() {
    return this.signedAssertions;
  }

}
