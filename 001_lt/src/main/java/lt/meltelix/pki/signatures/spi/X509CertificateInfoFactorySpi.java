package lt.meltelix.pki.signatures.spi;

import java.io.InputStream;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import lt.meltelix.pki.signatures.api.certificate.CRLInfo;
import lt.meltelix.pki.signatures.api.certificate.CertificateInfo;

/**
 * This SPI interface gives access to {@link CertificateInfo} and {@link
 * CRLInfo} instances.
 */
public interface X509CertificateInfoFactorySpi
{
  /**
   * Wraps an already parsed certificate.
   */
  CertificateInfo getCertificateInfo(X509Certificate x509Certificate);

  /**
   * Parses a certificate from the stream. Parsing failures surface as CertificateException.
   */
  CertificateInfo getCertificateInfo(InputStream stream) throws CertificateException;

  /**
   * Builds a {@link CRLInfo} from an {@link InputStream}.
   *
   * @param stream The data stream.
   *
   * @return The new {@link CRLInfo} instance.
   *
   * @throws CRLException If an exception occurs.
   */
  CRLInfo getCRLInfo(InputStream stream) throws CRLException;

  /**
   * Builds a {@link CRLInfo} from a {@link java.security.cert.X509CRL} string.
   *
   * @param crlString The CRL as a string.
   *
   * @return The new {@link CRLInfo} instance.
   *
   * @throws CRLException If an exception occurs.
   */
  CRLInfo getCRLInfo(String crlString) throws CRLException;

}
