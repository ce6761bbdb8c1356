package lt.meltelix.pki.signatures.services.crl;

import java.security.cert.X509CRL;

/**
 * Provides CRL from some source.
 */
public interface CrlSource {

  /**
   * Get CRL from source.
   * @return CRL.
   * @throws OwnCRLException if error occurred.
   */
  X509CRL fetch() throws OwnCRLException;

}
