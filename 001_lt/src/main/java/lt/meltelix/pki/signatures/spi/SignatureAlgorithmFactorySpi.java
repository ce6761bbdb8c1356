package lt.meltelix.pki.signatures.spi;

import java.security.Provider;
import java.security.Signature;

import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;

/**
 * This interface provides a mechanism to retrieve an implementation of a
 * given {@link Signature} algorithm.
 */
public interface SignatureAlgorithmFactorySpi
{

  /**
   * Returns a concrete implementation of a {@link Signature} algorithm.
   *
   * @param signatureAlgorithm The signature algorithm.
   * @param provider The provider to be used.
   *
   * @return The implementation of <tt>signatureAlgorithm</tt>.
   */
  Signature getInstance(String signatureAlgorithm, Provider provider);

  /**
   * Converts a signature value of a signature produced with the given
   * algorithm from an XML-compatible format into an implementation-specific
   * format.
   *
   * @param signatureAlgorithmURI
   *     The signature algorithm.
   * @param signatureValue
   *     The signature.
   *
   * @return The implementation-specific signature value.
   */
  byte[] xmlToJavaSignature(
      SignatureAlgorithm2 signatureAlgorithmURI, byte[] signatureValue);
}
