package lt.meltelix.pki.signatures.services.ocsp;

import java.security.cert.X509Certificate;

import org.bouncycastle.cert.ocsp.OCSPResp;

/**
 * Provides OCSP from some source.
 */
public interface OcspSource {

  /**
   * Queries for OCSP.
   * @param issuerCert issuer of checked certificate.
   * @param checkedCert checked certificate.
   * @param digestAlgorithmOid digest algorithm OID.
   * @return validated OCSPResp.
   * @throws OwnOCSPException if error occurred.
   */
  OCSPResp request(X509Certificate issuerCert, X509Certificate checkedCert,
                          String digestAlgorithmOid) throws OwnOCSPException;

}
