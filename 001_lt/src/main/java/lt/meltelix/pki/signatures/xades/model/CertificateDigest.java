/*
 * Computes the digest that identifies a certificate: the constructor hashes the certificate's DER
 * encoding with the given or default algorithm. It keeps the algorithm URI and the Base64 digest,
 * and the getters return them unchanged.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Base64;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.xades.DigestFactory;
import lt.meltelix.pki.signatures.xades.elements.model.CertDigestInfo;

class CertificateDigest  implements CertDigestInfo {
  
  private final String algorithm;
  private final String digestValue;

  CertificateDigest(X509Certificate certificate) {
    // The algorithm comes from DigestFactory.getDefaultDigest().
    this(certificate, DigestFactory.getDefaultDigest());
  }
  
  CertificateDigest(X509Certificate certificate, DigestAlgorithm digestAlgorithm) {
    algorithm = digestAlgorithm.getUri();
    try {
      // The digest is taken over getEncoded's bytes. An encoding failure is rethrown unchecked, so
      // construction fails instead of leaving digestValue unset.
      digestValue = digestAlgorithm.digest(certificate.getEncoded()).encode(Base64.getEncoder());
    } catch (CertificateEncodingException e) {
      throw new RuntimeException(e);
    }
  }
  
  @Override
  public String getDigestAlgorithm() {
    return algorithm;
  }
  
  @Override
  public String getDigestValue() {
    return digestValue;
  }
  
}
