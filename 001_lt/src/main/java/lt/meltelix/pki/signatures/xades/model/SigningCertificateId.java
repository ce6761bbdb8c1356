/*
 * Builds the reference to a signing certificate from the certificate itself: its digest, its
 * issuer name and serial, optionally the IssuerSerialV2 encoding, and an optional URI. All of it
 * is computed once in the constructor, so the getters only read fields.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.security.cert.X509Certificate;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.xades.elements.IssuerSerialV2Element;
import lt.meltelix.pki.signatures.xades.elements.model.CertInfo;
import lt.meltelix.pki.signatures.xades.elements.model.IssuerSerialInfo;
import lt.meltelix.pki.signatures.xades.elements.model.CertDigestInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

public class SigningCertificateId implements CertInfo {

  private final CertDigestInfo certificateDigest;
  private final IssuerSerialInfo issuerSerial;
  private final String issuerSerialV2;

  private final String uri;

  public SigningCertificateId(X509Certificate cert) {
    this(cert, null, null);
  }

  public SigningCertificateId(X509Certificate cert, DigestAlgorithm digestAlgorithm, String uri) {
    this(cert, digestAlgorithm, uri, false);
  }

  public SigningCertificateId(X509Certificate cert, DigestAlgorithm digestAlgorithm, String uri, boolean useV2) {
    // A null algorithm falls back to CertificateDigest's one-argument form, which takes its
    // algorithm from DigestFactory.
    certificateDigest = digestAlgorithm != null ? new CertificateDigest(cert, digestAlgorithm) : new CertificateDigest(cert);
    issuerSerial = new IssuerSerial(cert);
    // The V2 value is computed only on request. Both shorter constructors pass false, so for them
    // getIssuerSerialV2 returns null.
    if (useV2) {
      try {
        issuerSerialV2 = IssuerSerialV2Element.encodeCertificate(cert);
      } catch(SimpleXAdESException e) {
        // The checked SimpleXAdESException is wrapped unchecked, so the constructor declares no
        // exception and construction fails as a whole.
        throw new RuntimeException("Exception was thrown during calculating IssuerSerialV2 Base64: ", e);
      }
    } else {
      issuerSerialV2 = null;
    }
    this.uri = uri;
  }


  @Override
  public CertDigestInfo getCertDigest() {
    return certificateDigest;
  }

  @Override
  public IssuerSerialInfo getIssuerSerial() {
    return issuerSerial;
  }

  @Override
  public String getIssuerSerialV2() {
    return issuerSerialV2;
  }

  @Override
  public String getUri() {
    return uri;
  }

}
