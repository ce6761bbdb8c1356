/*
 * Supplies X.509 extension wrappers to the service interface by delegating to
 * X509CertificateExtensions.
 */
package lt.meltelix.pki.signatures.certificate;

import java.security.cert.X509Extension;

import lt.meltelix.pki.signatures.api.certificate.extension.Marker;
import lt.meltelix.pki.signatures.spi.X509ExtensionFactorySpi;

/**
 * X509Extension instance factory.
 */
public final class X509ExtensionFactory implements X509ExtensionFactorySpi {

    @Override
    public <T extends Marker> T getInstance(Class<T> type, X509Extension ext, String oid) {
        // The requested type is not consulted; the result depends only on the extension and the
        // OID.
        return X509CertificateExtensions.get(ext, oid);
    }
}
