/*
 * Wraps one or more signing-certificate identifiers. The single-identifier constructor puts it in
 * a one-element list and delegates, so both paths go through the emptiness check.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.util.Arrays;
import java.util.List;

import lt.meltelix.pki.signatures.xades.elements.model.CertInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SigningCertificateInfo;

public class CertificateIdentifiers implements SigningCertificateInfo {

  List<? extends CertInfo> identifiers;

  public CertificateIdentifiers(SigningCertificateId identifier) {
    this(Arrays.asList(identifier));
  }

  public CertificateIdentifiers(List<? extends CertInfo> identifiers) {
    // An empty list is rejected, and a null list throws from isEmpty. An accepted list is stored
    // as given, not copied.
    if (identifiers.isEmpty()) {
      throw new IllegalArgumentException("Non empty list of certificate identifiers is required");
    }
    this.identifiers = identifiers;
  }

  @Override
  public List<? extends CertInfo> getCerts() {
    return identifiers;
  }


}
