/*
 * Captures a certificate's issuer distinguished name, in RFC 2253 string form, and its serial
 * number at construction, for the issuer-serial part of a certificate reference.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.math.BigInteger;
import java.security.cert.X509Certificate;

import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.xades.elements.model.IssuerSerialInfo;

class IssuerSerial  implements IssuerSerialInfo {

  private String issuerName;
  private BigInteger serialNumber;

  IssuerSerial(X509Certificate certificate) {
    issuerName = X509CertificateUtils.getIssuerDNStringRFC2253(certificate);
    serialNumber = certificate.getSerialNumber();
  }

  @Override
  public String getIssuerName() {
    return issuerName;
  }

  @Override
  public String getSerialNumber() {
    // The serial is held as a BigInteger and rendered in decimal, so large serials keep every
    // digit.
    return serialNumber.toString();
  }

}
