package lt.meltelix.pki.signatures.spi;

import java.security.cert.X509Extension;

import lt.meltelix.pki.signatures.api.certificate.extension.Marker;

/**
 * This SPI interface gives access to certificate and CRL extension wrapper
 * instances.
 */
public interface X509ExtensionFactorySpi
{
  /**
   * Returns the extension wrapper of type <code>targetType</code> built from
   * the {@link X509Extension} <code>extension</code>.
   *
   * @param targetType The {@link Marker} class of interest.
   * @param extension The Java {@link X509Extension} implementation.
   * @param supportedExtensionsOID The extension OID.
   *
   * @return The extension wrapper instance.
   */
  <T extends Marker> T getInstance(Class<T> targetType,
      X509Extension extension, String supportedExtensionsOID);
}
